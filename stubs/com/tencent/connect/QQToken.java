// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served; a plain stand-in).
package com.tencent.connect;

/**
 * The session a Tencent instance holds: app id, open id and access token.
 */
public class QQToken {
    private final String appId;
    private final String openId;
    private final String accessToken;

    QQToken(String appId, String openId, String accessToken) {
        this.appId = appId;
        this.openId = openId;
        this.accessToken = accessToken;
    }

    String getAppId() {
        return appId;
    }

    String getOpenId() {
        return openId;
    }

    String getAccessToken() {
        return accessToken;
    }

    /** Made by com.tencent.tauth.Tencent for its session. */
    public static QQToken of(String appId, String openId, String accessToken) {
        return new QQToken(appId, openId, accessToken);
    }
}
