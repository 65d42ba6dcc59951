package com.misarel.gsp.android.base.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Hashing and request signing of the GSP protocol.
 */
public final class SecretUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private SecretUtils() {
    }

    /**
     * MD5 of the UTF-8 bytes of {@code str} as 32 lower-case hex characters (callers use the
     * first 10 as a short sign). A null input is hashed as "".
     */
    public static String getMD5Str(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java/Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sign of a GSP server request: MD5 of the parameters sorted by name and joined as
     * {@code k1=v1&k2=v2...}, followed directly by the app secret. Null values count as "".
     * The secret itself is never sent.
     */
    public static String signParams(Map<String, String> params, String secretKey) {
        return getMD5Str(canonicalString(params) + (secretKey == null ? "" : secretKey));
    }

    /**
     * {@code k1=v1&k2=v2...} with the keys in ascending order, values not encoded.
     */
    public static String canonicalString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
            }
        }
        return sb.toString();
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
