// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay.model;

/** The pay service's session for this device. */
public class ServiceToken {
    public void setAkey(String akey) {
    }

    public void setKey(String key) {
    }

    public void setMiid(String miid) {
    }

    public void setUid(String uid) {
    }

    public void setT(String t) {
    }

    public void setSession(String session) {
    }
}
