package com.misarel.promotion.utils;

import android.content.Context;

import java.io.File;

/**
 * Files of the promotion SDK.
 */
public class FileUtils {
    private static final String DOWNLOAD_DIR = "promotion";

    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Where promoted apps are downloaded (no trailing slash): a folder in the app's private files,
     * which the app's FileProvider can hand to the installer.
     */
    public static String getDownloadPath(Context context) {
        File dir = new File(context.getFilesDir(), DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Renames from to to, replacing an existing to. False when it could not. */
    public static boolean renameFile(String from, String to) {
        File src = new File(from);
        File dst = new File(to);
        if (!src.exists()) {
            return false;
        }
        if (dst.exists()) {
            dst.delete();
        }
        return src.renameTo(dst);
    }
}
