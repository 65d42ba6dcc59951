// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay.d;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES helper (obfuscated name): the key is the first 16 characters of the given text. */
public final class b {
    private b() {
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
        return c;
    }

    /** Encrypts the content as Base64 text; null when that fails. */
    public static String a(String key, String content) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                    .doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts Base64 text made by a(). */
    public static String b(String key, String data) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)),
                StandardCharsets.UTF_8);
    }
}
