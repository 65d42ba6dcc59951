// Stand-in for the Tencent Unipay plug-in SDK (com.tencent.unipay.plugsdk, not served; a plain stand-in).
package com.tencent.unipay.plugsdk;

import android.os.RemoteException;

/**
 * Unipay's answers to the app. UnipayCallBack: resultCode 0 with payState 0 paid, payState 1
 * cancelled; resultCode 2 cancelled; anything else failed.
 */
public interface IUnipayServiceCallBack {
    void UnipayCallBack(int resultCode, int payChannel, int payState, int providerState, int saveNum,
                        String resultMsg, String extendInfo) throws RemoteException;

    void UnipayNeedLogin() throws RemoteException;

    abstract class Stub implements IUnipayServiceCallBack {
    }
}
