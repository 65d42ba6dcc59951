// Stand-in for the vivo ad SDK (com.vivo.mobilead; not served; a plain stand-in).
package com.vivo.mobilead.model;

/** Where the "back" button of an ad's landing page returns to: a url and the app's name. */
public class BackUrlInfo {
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.btnName = btnName;
    }

    public String getBtnName() {
        return btnName;
    }
}
