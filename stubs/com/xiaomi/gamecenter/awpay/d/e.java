// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay.d;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Files in the app's files directory (obfuscated name): a write, b delete, c read. */
public final class e {
    private e() {
    }

    public static boolean a(Context context, String name, String data) {
        if (data == null) {
            return false;
        }
        try {
            Files.write(new File(context.getFilesDir(), name).toPath(), data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    public static boolean b(Context context, String name) {
        return new File(context.getFilesDir(), name).delete();
    }

    /** The file's text, or null when it cannot be read. */
    public static String c(Context context, String name) {
        try {
            return new String(Files.readAllBytes(new File(context.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            return null;
        }
    }
}
