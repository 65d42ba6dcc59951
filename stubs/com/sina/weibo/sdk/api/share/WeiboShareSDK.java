// Stand-in for the Weibo SDK (com.sina.weibo.sdk; not served by any registry; a plain stand-in).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Sharing through the Weibo client. No client is installed by default. A test may call
 * setInstalledClientApi with the API level of an installed client; requests are then handed to it
 * (getLastRequest) and the client replies later by bringing the app back with an intent whose
 * extra "_weibo_resp_errcode" holds its answer.
 */
public final class WeiboShareSDK {
    private static int clientApi = 0;
    private static BaseRequest lastRequest;

    private WeiboShareSDK() {
    }

    /** Test hook: the API level of the installed Weibo client (0, the default: none). */
    public static void setInstalledClientApi(int api) {
        clientApi = api;
        lastRequest = null;
    }

    /** The last request a client received (null if none). */
    public static BaseRequest getLastRequest() {
        return lastRequest;
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return clientApi > 0;
            }

            @Override
            public boolean isWeiboAppInstalled() {
                return clientApi > 0;
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                return clientApi > 0;
            }

            @Override
            public int getWeiboAppSupportAPI() {
                return clientApi;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                if (clientApi <= 0) {
                    return false;
                }
                lastRequest = request;
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (intent == null || !intent.hasExtra("_weibo_resp_errcode")) {
                    return false;
                }
                handler.onResponse(new BaseResponse(intent.getIntExtra("_weibo_resp_errcode", 2),
                        intent.getStringExtra("_weibo_resp_errstr")));
                return true;
            }
        };
    }
}
