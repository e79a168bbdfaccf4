package com.gallador.ebcedhesaplama;

import android.text.TextUtils;

public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String join(String separator, String[] values) {
        return TextUtils.join(separator, values);
    }
}
