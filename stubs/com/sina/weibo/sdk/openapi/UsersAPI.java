// Stand-in for the Weibo SDK (com.sina.weibo.sdk; not served by any registry; a plain stand-in).
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/** users/show: answers the token's own account, or fails for a token SsoHandler did not issue. */
public class UsersAPI {
    private final Oauth2AccessToken token;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    /**
     * This stub answers from the tokens SsoHandler issued instead of querying Weibo's users/show
     * service over the network, and it fails for any uid other than the token's own account.
     */
    public void show(final long uid, final RequestListener listener) {
        final String[] account = token == null ? null : SsoHandler.accountOf(token.getToken());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null || !account[0].equals(String.valueOf(uid))) {
                    listener.onWeiboException(new WeiboException("invalid token"));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject().put("id", account[0]).put("screen_name", account[1])
                            .put("profile_image_url", "").toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}
