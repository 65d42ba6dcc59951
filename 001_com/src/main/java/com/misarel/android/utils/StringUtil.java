package com.misarel.android.utils;

/**
 * Null-safe string checks.
 */
public class StringUtil {
    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" or only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Equal strings, two nulls included. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
