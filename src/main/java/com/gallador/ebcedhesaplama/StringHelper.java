package com.gallador.ebcedhesaplama;

public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String join(String separator, String[] values) {
        return String.join(separator, values);
    }
}
