/*
 * Receives HMS push callbacks. Only token delivery does any work: the token is forwarded to
 * HuaweiProxy, which hands it to tokenCb on the GL thread. Push messages are acknowledged by
 * returning true, and notification clicks are passed to the superclass.
 */
package com.misarel.android.platform.huawei;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

public class HuaweiPushRevicer extends PushReceiver {
    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {

        return true;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        HuaweiProxy.getInstance().handleTokenSuccess(token);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {

    }


    /**
     * 通知栏消息点击时触发，交给父类处理。
     *
     * @param context event对应的上下文
     * @param event   通知栏点击事件
     * @param bundle  透传信息
     */
    @Override
    @Deprecated
    public void onEvent(Context context, Event event, Bundle bundle) {
        super.onEvent(context, event, bundle);
    }
}
