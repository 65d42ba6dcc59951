package com.misarel.android.faq;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.misarel.android.R;

/**
 * The FAQ screen as a full-screen dialog over the game (the default style of
 * FAQManager.showWithConfig, added under the tag "faqView"). It reads the config and delegate
 * from FAQManager and shares all screen logic with FAQActivity through FAQLogicBase.
 */
public class FAQViewDialog extends DialogFragment {
    private FAQLogicBase faqLogic;
    private View rootView;

    public FAQViewDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style must be set before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);

        faqLogic = new FAQLogicBase(getActivity(), FAQManager.getInstance().getFaqConfig(),
                FAQManager.getInstance().getViewDelegate()) {
            @Override
            public View getRootView() {
                return rootView;
            }

            @Override
            public void dismissView() {
                hideSoftKeyboard();
                dismissAllowingStateLoss();
            }

            @Override
            public void startActivity(Intent intent) {
                FAQViewDialog.this.startActivity(intent);
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                // Started from the fragment, so the result comes back to onActivityResult here.
                FAQViewDialog.this.startActivityForResult(intent, requestCode);
            }
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // The logic consumes back while the page can go back or back is disabled.
                if (!faqLogic.onBackPressed()) {
                    faqLogic.dismissView();
                }
            }
        };
        Window window = dialog.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 刘海屏
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same choice as FAQActivity: height/width <= 1.6 (e.g. 2048x1536) takes the pad layout.
        WindowManager wm = getActivity().getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();
        int layout = (height * 1.0 / width) <= 1.6 ? R.layout.activity_faq_main_pad : R.layout.activity_faq_main;
        rootView = inflater.inflate(layout, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super puts the view into the dialog, so the logic works on an attached layout.
        super.onActivityCreated(savedInstanceState);
        if (!faqLogic.isConfigValid()) {
            Toast.makeText(getActivity().getApplicationContext(), "配置错误！", Toast.LENGTH_LONG).show();
            dismissAllowingStateLoss();
            return;
        }
        faqLogic.onViewCreate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        faqLogic.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // As in FAQActivity, the delegate hears about the close once, when the screen goes away.
        faqLogic.onViewDidDisappear();
    }
}
