/*
 * Static wrappers over TextUtils: one tests for null or empty text, the other joins an array with
 * a separator. The private constructor prevents instances.
 */
package com.gallador.ebcedhesaplama;

import android.text.TextUtils;

public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isNullOrEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String join(String separator, String[] values) {
        return TextUtils.join(separator, values);
    }
}
