/*
 * Shows the same web page layout as a full-screen dialog fragment with no title, over the running
 * activity. The URL must be stored through setInitUrl before the view is created, because
 * onCreateView passes it to WebViewLogic.initWebView together with the activity held by
 * MainActivityHolder. The WebViewLogic close hook and the back key both end in close, which
 * dismisses the fragment. onDestroy runs WebViewLogic's static cleanup.
 */
package com.misarel.android.webview;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;

import org.cocos2dx.lib.SafeAreaUtil;

public class WebViewFrame extends DialogFragment {

    private WebView mWebView;
    private WebViewLogic mWebViewLogic;
    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before the dialog exists, so the dialog is built without a title bar
        // and with the full-screen theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
    }

    public void setInitUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_web_view, container, false);
        final View view = rootView.getRootView();
        // The root is padded by the safe-area insets so the page stays inside the usable screen
        // area, and the white background fills the padded margin.
        final SafeAreaUtil.EdgeInsets edgeInsets = com.misarel.android.utils.SafeAreaUtil.getNativeViewEdgeInsets();
        view.setPadding(edgeInsets.getLeft(), edgeInsets.getTop(), edgeInsets.getRight(), edgeInsets.getBottom());
        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mWebView = (WebView) rootView.findViewById(R.id.web_view);
        mWebViewLogic = new WebViewLogic() {
            @Override
            public void closeWebView() {
                WebViewFrame.this.close();
            }
        };
        mWebViewLogic.initWebView(mWebView, mUrl, MainActivityHolder.ACTIVITY);
        setFullScreen();
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed and turned into a close, which keeps the
                // dialog's own back handling from also running. The key-down returns false and
                // passes on.
                if ((keyCode ==  KeyEvent.KEYCODE_BACK)) {
                    if(event.getAction() == KeyEvent.ACTION_UP){
                        onBackPressed(dialog);
                        return true;
                    }
                }
                return false; //默认返回 false
            }
        });
        return dialog;
    }

    public void onBackPressed(final DialogInterface dialog) {
        close();
    }

    public void close() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        WebViewLogic.onDestroy();
        super.onDestroy();
    }

    //隐藏navigationbar
    private void setFullScreen(){
        // The threshold matches SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, which needs API 26; on older
        // devices nothing is changed.
        if (Build.VERSION.SDK_INT >= 26) {
            int contentViewFlags = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // The flags are ORed into the WebView's current visibility, so bits already set are
            // kept.
            contentViewFlags = mWebView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | contentViewFlags;
            mWebView.setSystemUiVisibility(contentViewFlags);
        }
    }

}
