// Stand-in for the Xiaomi HyAwPay (Alipay) SDK (com.xiaomi.gamecenter.awpay, not served; a plain stand-in).
package com.xiaomi.gamecenter.awpay.model;

/** The pay service's session for this device. */
public class ServiceToken {
    private String akey;
    private String key;
    private String miid;
    private String uid;
    private String t;
    private String session;

    public void setAkey(String akey) {
        this.akey = akey;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMiid(String miid) {
        this.miid = miid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
