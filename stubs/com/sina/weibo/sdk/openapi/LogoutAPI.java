// Stand-in for the Weibo SDK (com.sina.weibo.sdk; not served by any registry; a plain stand-in).
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/** Revokes the token; fails for a token that is not live. */
public class LogoutAPI {
    private final Oauth2AccessToken token;

    public LogoutAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    public void logout(final RequestListener listener) {
        final boolean revoked = token != null && SsoHandler.revoke(token.getToken());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (revoked) {
                    listener.onComplete("{\"result\":\"true\"}");
                } else {
                    listener.onWeiboException(new WeiboException("invalid token"));
                }
            }
        });
    }
}
