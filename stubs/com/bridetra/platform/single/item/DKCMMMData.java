// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.item;

/** China Mobile MM billing of the goods. */
public class DKCMMMData {
    public DKCMMMData(String appId, String appKey) {
    }

    public void setPaycode(String paycode) {
    }

    public void setSKIN(int skin) {
    }

    public void setUserdata(String userdata) {
    }
}
