// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.android.hms.agent.game;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a login's signature: gameAuthSign must be a Base64 SHA256withRSA signature of
 * appId + cpId + ts + playerId under the given Base64 X.509 public key. Anything else (no
 * signature, a key that does not decode, a wrong signature) fails. The answer comes later on the
 * main looper.
 */
public final class GameLoginSignUtil {
    private GameLoginSignUtil() {
    }

    public static void checkLoginSign(final String appId, String cpId, String privateKey, String publicKey,
                                      GameUserData userData, final ICheckLoginSignHandler handler) {
        boolean ok;
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(key);
            sig.update((appId + cpId + userData.getTs() + userData.getPlayerId()).getBytes(StandardCharsets.UTF_8));
            ok = sig.verify(Base64.decode(userData.getGameAuthSign(), Base64.DEFAULT));
        } catch (Exception e) {
            ok = false;
        }
        final boolean success = ok;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onCheckResult(success ? "0" : "-1", success ? "success" : "sign check failed", success);
            }
        });
    }
}
