package com.misarel.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * File helpers. Text is read and written as UTF-8.
 */
public class FileUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Authority of the app's FileProvider (declared in the manifest, paths in
     * res/xml/file_paths.xml).
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.misarel.AndroidAnimal.FileProvider";

    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public static String readFileToString(String path) throws IOException {
        return readFileToString(new File(path));
    }

    public static String readFileToString(File file) throws IOException {
        return new String(readFileToBytes(file), UTF_8);
    }

    public static byte[] readFileToBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }

    /**
     * Writes content to file, replacing it; missing parent folders are created.
     */
    public static void writeStringToFile(File file, String content) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            ensureFolder(parent);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write((content == null ? "" : content).getBytes(UTF_8));
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Creates dir with its missing parents.
     *
     * @throws IOException when it does not exist afterwards or is a file
     */
    public static void ensureFolder(File dir) throws IOException {
        if (dir.isDirectory()) {
            return;
        }
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Unable to create folder '" + dir.getPath() + "'");
        }
    }

    /**
     * Moves from to to, replacing an existing to. Falls back to copy and delete when rename is
     * not possible (e.g. across file systems).
     *
     * @throws IOException when from is missing or the move fails
     */
    public static void ensureRename(File from, File to) throws IOException {
        if (!from.exists()) {
            throw new IOException("'" + from.getPath() + "' does not exist");
        }
        if (to.exists() && !deleteRecursively(to)) {
            throw new IOException("Unable to replace '" + to.getPath() + "'");
        }
        if (from.renameTo(to)) {
            return;
        }
        if (from.isDirectory()) {
            throw new IOException("Unable to rename folder '" + from.getPath() + "' to '" + to.getPath() + "'");
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                IOUtils.copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        if (!from.delete()) {
            throw new IOException("Unable to remove '" + from.getPath() + "' after copying it");
        }
    }

    /**
     * ensureRename with paths; false instead of an exception.
     */
    public static boolean renameFile(String from, String to) {
        try {
            ensureRename(new File(from), new File(to));
            return true;
        } catch (IOException e) {
            LogUtils.e("FileUtils", "rename " + from + " -> " + to + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Size of the file in bytes, or of all files in a folder; 0 when it does not exist.
     */
    public static long getFileSizes(String path) {
        return path == null ? 0 : sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += sizeOf(child);
                }
            }
            return size;
        }
        return file.length();
    }

    /**
     * MD5 of the file content, 32 lowercase hex characters.
     */
    public static String getFileMd5(File file) throws IOException {
        MessageDigest digest = MathUtil.digest("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                digest.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return MathUtil.toHex(digest.digest());
    }

    /**
     * Deletes the file, or the folder with its content. True when nothing is left at path.
     */
    public static boolean delete(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * Uri that another app can open for the local file at path: a content Uri of the app's
     * FileProvider from Android 7 on (file:// Uris are refused there), a file Uri before. A
     * "content:" or "file:" Uri string is returned parsed as is.
     *
     * @throws IllegalArgumentException when the file is outside the FileProvider's paths
     */
    public static Uri getExternalDirUri(Context context, String path) {
        if (path.startsWith("content:") || path.startsWith("file:")) {
            return Uri.parse(path);
        }
        File file = new File(path);
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
    }

    /**
     * getExternalDirUri, with read access to the Uri granted to the app packageName.
     */
    public static Uri getExternalDirUriWithPermissionGranted(Context context, String path, String packageName) {
        Uri uri = getExternalDirUri(context, path);
        if ("content".equals(uri.getScheme())) {
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return uri;
    }
}
