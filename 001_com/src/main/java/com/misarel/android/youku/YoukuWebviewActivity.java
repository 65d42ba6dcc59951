package com.misarel.android.youku;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Plays a Youku video in a web page (started by DialogUtil.showYoukuView for request 400001).
 * <p>
 * Extra "html_content": either a Youku video id, shown in Youku's embedded player, or a whole
 * HTML page (anything containing '&lt;'), shown as it is. When the page navigates to
 * {@code happyanimal3://youku?result=<URL-encoded text>} the activity finishes with result code
 * 500001 and the extra "result" holding that text still URL-encoded (MainActivity decodes it and
 * passes it to the share callback). Back finishes with RESULT_CANCELED.
 */
public class YoukuWebviewActivity extends Activity {
    public static final String EXTRA_HTML_CONTENT = "html_content";
    public static final String EXTRA_RESULT = "result";
    public static final int RESULT_SHARE = 500001;

    private static final String RESULT_SCHEME = "happyanimal3";
    private static final String PLAYER_URL = "https://player.youku.com/embed/";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mWebView = new WebView(this);
        root.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });

        String content = getIntent().getStringExtra(EXTRA_HTML_CONTENT);
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        mWebView.loadDataWithBaseURL(PLAYER_URL, toHtml(content), "text/html", "utf-8", null);
    }

    /** A Youku id becomes a page with the embedded player; HTML is used as it is. */
    static String toHtml(String content) {
        if (content.contains("<")) {
            return content;
        }
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>"
                + "<body style=\"margin:0;background:#000\">"
                + "<iframe width=\"100%\" height=\"100%\" style=\"position:absolute;border:0\" src=\""
                + PLAYER_URL + Uri.encode(content.trim()) + "\" allowfullscreen></iframe>"
                + "</body></html>";
    }

    /** Takes the share link; other links load in the page. */
    boolean handleUrl(String url) {
        if (url == null || !url.startsWith(RESULT_SCHEME + "://")) {
            return false;
        }
        String encoded = getEncodedQueryParameter(Uri.parse(url), EXTRA_RESULT);
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, encoded == null ? "" : encoded);
        setResult(RESULT_SHARE, data);
        finish();
        return true;
    }

    /** The value of the parameter as it stands in the URL (not decoded). */
    private static String getEncodedQueryParameter(Uri uri, String name) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                return eq < 0 ? "" : pair.substring(eq + 1);
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
