// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, not served; a plain stand-in).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes IWXAPI handles. No WeChat app stands behind the stand-in: by default WeChat is not
 * installed (isWXAppInstalled false, API level 0) and sendReq sends nothing. A test may call
 * setInstalledWeChat to have a WeChat of that API level present; requests it is sent are then kept
 * in sentRequests(), newest last.
 * <p>
 * WeChat answers by starting the app's wxapi entry activity with an intent; handleIntent reads
 * from its extras: "wx_errcode", "wx_errstr" and "wx_transaction" for an answer, or "wx_req_type"
 * and "wx_transaction" for a request of WeChat's own.
 */
public class WXAPIFactory {
    private static int installedApiLevel = 0;
    private static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<BaseReq>());

    private WXAPIFactory() {
    }

    /** Test hook: a WeChat of this API level is installed (0, the default: none). */
    public static void setInstalledWeChat(int apiLevel) {
        installedApiLevel = apiLevel;
        SENT.clear();
    }

    /** Test hook: the requests sent to the installed WeChat. */
    public static List<BaseReq> sentRequests() {
        return new ArrayList<BaseReq>(SENT);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(appId);
    }

    private static final class Api implements IWXAPI {
        Api(String appId) {
        }

        @Override
        public boolean registerApp(String appId) {
            return installedApiLevel > 0;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null) {
                return false;
            }
            if (extras.containsKey("wx_errcode")) {
                BaseResp resp = new BaseResp();
                resp.errCode = extras.getInt("wx_errcode");
                resp.errStr = extras.getString("wx_errstr");
                resp.transaction = extras.getString("wx_transaction");
                handler.onResp(resp);
                return true;
            }
            if (extras.containsKey("wx_req_type")) {
                final int type = extras.getInt("wx_req_type");
                BaseReq req = new BaseReq() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                req.transaction = extras.getString("wx_transaction");
                handler.onReq(req);
                return true;
            }
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installedApiLevel > 0;
        }

        @Override
        public int getWXAppSupportAPI() {
            return installedApiLevel;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (installedApiLevel <= 0 || req == null) {
                return false;
            }
            SENT.add(req);
            return true;
        }
    }
}
