package com.misarel.android.utils;

/**
 * Launch information the game reads back: the scheme of the VIEW intent that opened the game
 * (e.g. "happyanimal3"), set by MainActivity.
 */
public class ManifestUtil {
    private static final ManifestUtil INSTANCE = new ManifestUtil();

    private volatile String openScheme;

    public static ManifestUtil getInstance() {
        return INSTANCE;
    }

    public void setOpenScheme(String scheme) {
        this.openScheme = scheme;
    }

    /**
     * Scheme of the last opening URL, lower case; null when the game was not opened by a URL.
     */
    public String getOpenScheme() {
        return openScheme;
    }
}
