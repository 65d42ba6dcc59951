// Stand-in for the app-store "superapp" SDK's file-size text (the SDK core is not served by any registry).
package com.tencent.assistant.utils;

import java.util.Locale;

public class SizeFormatter {
    /** 512 gives "512B", 1536 "1.5KB", 3145728 "3.0MB". */
    public static String format(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024f * 1024 * 1024));
    }
}
