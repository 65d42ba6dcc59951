/*
 * Shows a web page in its own activity. It reads a URL and an orientation flag from the launching
 * intent and passes the layout's WebView to a WebViewLogic whose close hook finishes this
 * activity. When destroyed, it runs WebViewLogic's static cleanup.
 */
package com.misarel.android.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.misarel.android.R;

public class WebViewActivity extends Activity {

    private WebView mWebView;
    private WebViewLogic mWebViewLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWebViewLogic = new WebViewLogic() {
            @Override
            public void closeWebView() {
                WebViewActivity.this.close();
            }
        };

        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        String url = intent.getStringExtra("__url");
        String isToFront = intent.getStringExtra("__orientation");

        // A missing or empty "__url" extra falls back to a fixed default address.
        if( url == null || url.equals("")) {
            url = "http://game.example/";
        }

        mWebView = (WebView) findViewById(R.id.web_view);

        mWebViewLogic.initWebView(mWebView, url, this);


        System.out.print("orientation:" + isToFront);

        // Only the exact string "true" forces landscape; null or any other value leaves the
        // requested orientation untouched.
        if ("true".equals(isToFront)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }

    @Override
    public void onDestroy() {
        WebViewLogic.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    public void close() {
        finish();
    }
}
