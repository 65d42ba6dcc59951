// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served; a plain stand-in).
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's QQ profile. Answers for the token's open id when QQ knows that user and the
 * token is the one its login gave (see Tencent.setSignedInUser); otherwise error 100030 (not
 * authorised). The answer is given at once.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        String openId = token == null ? null : token.getOpenId();
        String nickname = Tencent.nicknameOf(openId);
        if (nickname == null || !("at-" + token.getAppId() + "-" + openId).equals(token.getAccessToken())) {
            listener.onError(new UiError(100030, "not authorised", null));
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put("ret", 0);
            jo.put("nickname", nickname);
            jo.put("figureurl_qq_1", "figure/" + openId + "/40");
            jo.put("figureurl_qq_2", "figure/" + openId + "/100");
            listener.onComplete(jo);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
    }
}
