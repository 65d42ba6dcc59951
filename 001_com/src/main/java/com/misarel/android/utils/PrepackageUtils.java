package com.misarel.android.utils;

/**
 * State of a pre-packaged (pre-installed) build. MainActivity sets isPrePackage from
 * StartupConfig. A pre-packaged build starts in no-network mode: network features (e.g. WeChat
 * registration) stay off until the game reports that the user allowed network use
 * (setPrePackageNoNetworkMode(false)).
 */
public class PrepackageUtils {
    private static final PrepackageUtils INSTANCE = new PrepackageUtils();

    public boolean isPrePackage = false;
    private volatile boolean noNetworkMode = true;

    public static PrepackageUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the pre-packaged build is (still) in no-network mode. Only meaningful together with
     * isPrePackage.
     */
    public boolean isPrePackageNoNetworkMode() {
        return noNetworkMode;
    }

    public void setPrePackageNoNetworkMode(boolean noNetwork) {
        this.noNetworkMode = noNetwork;
    }
}
