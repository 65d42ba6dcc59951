package com.misarel.gsp.android.utils;

/**
 * Base64 (RFC 4648, standard alphabet) decoding of strings the game hands over. Line breaks and
 * other whitespace are ignored; anything else outside the alphabet makes decode throw
 * IllegalArgumentException.
 */
public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(String data) {
        if (data == null) {
            throw new IllegalArgumentException("null data");
        }
        return java.util.Base64.getMimeDecoder().decode(strictlyBase64(data));
    }

    /** The MIME decoder skips unknown characters; this rejects them first. */
    private static String strictlyBase64(String data) {
        StringBuilder sb = new StringBuilder(data.length());
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            boolean ok = (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '+' || c == '/' || c == '=';
            if (!ok) {
                throw new IllegalArgumentException("not base64: '" + c + "' at " + i);
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
