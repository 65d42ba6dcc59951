package com.misarel.android.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the WebView of a web page (WebViewActivity, WebViewFrame): JavaScript and DOM storage
 * on, links opened in the same view, and a JavaScript object "WebViewLogic" whose closeWebView()
 * asks the owner of the page to close it. The WebView set up last is kept until onDestroy.
 */
public abstract class WebViewLogic {
    static final String JS_NAME = "WebViewLogic";

    private static WebView sWebView;

    /** Closes the page; called on the UI thread when the page asks for it. */
    public abstract void closeWebView();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView(WebView webView, String url, final Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void closeWebView() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebViewLogic.this.closeWebView();
                    }
                });
            }
        }, JS_NAME);
        sWebView = webView;
        // A null URL leaves the view empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Stops and releases the WebView set up last. */
    public static void onDestroy() {
        if (sWebView != null) {
            sWebView.removeJavascriptInterface(JS_NAME);
            sWebView.stopLoading();
            sWebView.destroy();
            sWebView = null;
        }
    }
}
