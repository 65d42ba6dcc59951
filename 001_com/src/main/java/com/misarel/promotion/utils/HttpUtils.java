package com.misarel.promotion.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GETs of the promotion SDK. A status other than 2xx is an IOException.
 */
public class HttpUtils {
    private static final int DOWNLOAD_CONNECT_TIMEOUT = 10000;
    private static final int DOWNLOAD_READ_TIMEOUT = 60000;

    /** Download progress: bytes in the file so far and the whole size. */
    public interface ProgressListener {
        void update(long nowSize, long totalSize);
    }

    /** The body as UTF-8 text. */
    public static String stringFromUrl(String url, int timeoutMs) throws Exception {
        return new String(bytesFromUrl(url, timeoutMs), "UTF-8");
    }

    public static byte[] bytesFromUrl(String url, int timeoutMs) throws Exception {
        HttpURLConnection conn = open(url, timeoutMs, timeoutMs);
        try {
            check(conn);
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out, 0, -1, null);
                return out.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Downloads into destFile. A destFile left by an earlier, broken download is resumed with a
     * Range request; a server that answers 200 instead of 206 sends the whole file, which then
     * replaces it. The listener hears after every chunk, and only when the whole size is known.
     */
    public static void downloadFromUrl(String url, String destFile, ProgressListener listener) throws Exception {
        File file = new File(destFile);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long have = file.isFile() ? file.length() : 0;
        HttpURLConnection conn = open(url, DOWNLOAD_CONNECT_TIMEOUT, DOWNLOAD_READ_TIMEOUT);
        try {
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            if (have > 0 && conn.getResponseCode() == 416) {
                file.delete();
            }
            check(conn);
            boolean resumed = have > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            long start = resumed ? have : 0;
            long length = conn.getContentLength();
            long total = length >= 0 ? start + length : -1;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, resumed);
            try {
                copy(in, out, start, total, listener);
            } finally {
                out.close();
                in.close();
            }
            if (total >= 0 && file.length() != total) {
                throw new IOException("download incomplete: " + file.length() + " of " + total);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        return conn;
    }

    private static void check(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code + " from " + conn.getURL());
        }
    }

    private static void copy(InputStream in, OutputStream out, long now, long total, ProgressListener listener)
            throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
            now += n;
            if (listener != null && total > 0) {
                listener.update(now, total);
            }
        }
    }
}
