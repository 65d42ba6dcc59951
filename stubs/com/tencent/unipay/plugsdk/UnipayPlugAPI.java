// Stand-in for the Tencent Unipay plug-in SDK (com.tencent.unipay.plugsdk, not served; a plain stand-in).
package com.tencent.unipay.plugsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Tencent's in-game currency purchase (SaveGoods). No Unipay service stands behind the stand-in:
 * binding it finds nothing, and every SaveGoods ends unpaid (resultCode 2, "cancelled"); without
 * an open id or pay token Unipay asks for a login instead. Answers come later on the main looper.
 */
public class UnipayPlugAPI {
    private IUnipayServiceCallBack callBack;

    public UnipayPlugAPI(Context context) {
    }

    public void setCallBack(IUnipayServiceCallBack callBack) {
        this.callBack = callBack;
    }

    public void bindUnipayService() {
    }

    public void unbindUnipayService() {
    }

    public void setEnv(String env) {
    }

    public void setOfferId(String offerId) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void SaveGoods(String userId, String userKey, String sessionId, String sessionType, String zoneId,
                          String pf, String pfKey, String tokenUrl, byte[] resData, String remark)
            throws RemoteException {
        final IUnipayServiceCallBack cb = callBack;
        if (cb == null) {
            return;
        }
        final boolean noLogin = userId == null || userId.length() == 0 || userKey == null || userKey.length() == 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (noLogin) {
                        cb.UnipayNeedLogin();
                    } else {
                        cb.UnipayCallBack(2, 0, 1, 0, 0, "cancelled", null);
                    }
                } catch (RemoteException e) {
                    // nothing stands behind the stand-in to report to
                }
            }
        });
    }
}
