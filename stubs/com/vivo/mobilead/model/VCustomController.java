// Stand-in for the vivo ad SDK (com.vivo.mobilead; not served; a plain stand-in).
package com.vivo.mobilead.model;

/** What the app allows the SDK; personalised recommendation is allowed unless the app says no. */
public class VCustomController {
    public boolean isCanPersonalRecommend() {
        return true;
    }
}
