/*
 * Computes message digests and renders them as lowercase hex: md5 gets an MD5 instance through
 * digest, hashes the bytes in one call and hands the result to toHex.
 */
package com.misarel.android.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest helpers.
 */
public class MathUtil {
    /** MD5 of data as 32 lowercase hex characters. */
    public static String md5(byte[] data) {
        return toHex(digest("MD5").digest(data));
    }

    /** Lowercase hex of bytes, two characters per byte. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask after the arithmetic shift drops sign-extended bits, so byte 0xA7 (-89)
            // gives the digits a and then 7.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    static MessageDigest digest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm + " not supported", e);
        }
    }
}
