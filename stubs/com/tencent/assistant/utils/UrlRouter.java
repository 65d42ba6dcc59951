// Stand-in for the app-store "superapp" SDK's page router (the SDK core is not served by any registry).
package com.tencent.assistant.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the SDK's page for a url. The SDK's pages are not rebuilt here, so the url is only
 * recorded, for a test to read.
 */
public class UrlRouter {
    private static final List<String> routed = new ArrayList<String>();

    public static synchronized void route(String url) {
        routed.add(url);
    }

    /** Test hook: the urls routed so far, oldest first; clear() empties the record. */
    public static synchronized List<String> routed() {
        return routed;
    }
}
