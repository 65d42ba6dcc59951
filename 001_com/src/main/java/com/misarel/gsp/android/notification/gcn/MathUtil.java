/*
 * Hashes bytes, strings and files with MD5 or SHA-1 through MessageDigest and renders the digests
 * as lowercase hex. Strings are encoded as UTF-8 before hashing, and every byte-array path goes
 * through digest, which fetches a fresh MessageDigest on each call.
 */
package com.misarel.gsp.android.notification.gcn;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MathUtil {
    /**
     * Each byte is mapped to 0..255 and written as two lowercase hex digits, so -1 becomes "ff"
     * and 10 becomes "0a"; a 16-byte MD5 digest yields 32 characters.
     */
    public static String toViewString(byte[] b) {
        StringBuffer buf = new StringBuffer("");
        for (byte bi : b) {
            int i = bi;
            if (i < 0)
                i += 256;
            if (i < 16)
                buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        return buf.toString();
    }
    public static byte[] md5Bytes(byte[] data) {
        return md5Bytes(data, 0, data.length);
    }
    public static byte[] md5Bytes(byte[] data, int offset, int length) {
        return digest(data, offset, length, "MD5");
    }
    public static byte[] md5Bytes(String str) {
        // UTF-8 support is required on every Java platform, so the null return is not reached in
        // practice.
        try {
            return md5Bytes(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }
    public static String md5(byte[] data) {
        return toViewString(md5Bytes(data));
    }
    public static String md5(byte[] data, int offset, int length) {
        return toViewString(md5Bytes(data, offset, length));
    }
    public static String md5(String str) {
        // A null string gives null here, unlike the byte-array overloads.
        if (str == null)
            return null;
        return toViewString(md5Bytes(str));
    }
    public static String md5(File file) {
        // Returns null for a missing file and after any read or digest error, which is only
        // printed.
        if (!file.exists())
            return null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Reads in 8 KB chunks, so large files are hashed without being loaded whole.
            byte buf[] = new byte[8192];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int len;
            while ((len = in.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            String ret = toViewString(digest.digest());
            return ret;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed on both the success path and the error path.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }
    public static byte[] sha1Bytes(byte[] data) {
        return digest(data, 0, data.length, "SHA1");
    }
    public static byte[] sha1Bytes(String str) {
        try {
            return sha1Bytes(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }
    public static String sha1(byte[] data) {
        return toViewString(sha1Bytes(data));
    }
    public static String sha1(String str) {
        return toViewString(sha1Bytes(str));
    }
    static byte[] digest(byte[] data, int offset, int length, String type) {
        MessageDigest d = null;
        try {
            d = MessageDigest.getInstance(type);
        } catch (NoSuchAlgorithmException ex) {
            // An unavailable algorithm is turned into an unchecked error, so callers need no
            // exception handling.
            throw new InternalError("not support " + type);
        }
        d.update(data, offset, length);
        return d.digest();
    }
}
