// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay.d;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hash helper (obfuscated name). */
public final class h {
    private h() {
    }

    /** Lower-case hex MD5 of the bytes. */
    public static String c(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
