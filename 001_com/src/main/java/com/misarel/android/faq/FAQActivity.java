/*
 * Hosts the FAQ screen by reading the shared config and view delegate from FAQManager, building an
 * FAQLogicBase bound to this activity, and forwarding lifecycle, result and back-key events to it.
 * The logic reaches the root view, closes the screen and launches other activities through the
 * overrides, each routed back to this activity. An invalid config shows a toast and closes the
 * activity before any layout is set.
 */
package com.misarel.android.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.misarel.android.R;

public class FAQActivity extends Activity {
    private final static String TAG = FAQActivity.class.getSimpleName();
    private FAQLogicBase faqLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layoutInDisplayCutoutMode exists from API 28; SHORT_EDGES lets the window extend into a
        // cutout on the short screen edges.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 刘海屏

        FAQConfig FaqConfig=FAQManager.getInstance().getFaqConfig();
        FAQViewDelegate faqViewDelegate=FAQManager.getInstance().getViewDelegate();
        faqLogic = new FAQLogicBase(this, FaqConfig,faqViewDelegate) {
            @Override
            public View getRootView() {
                return FAQActivity.this.findViewById(android.R.id.content).getRootView();
            }

            @Override
            public void dismissView() {
                hideSoftKeyboard();
                FAQActivity.this.finish();
            }

            @Override
            public void startActivity(Intent intent) {
                FAQActivity.this.startActivity(intent);
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                FAQActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        // faqLogic is already assigned here, so onDestroy after this early finish still calls
        // onViewDidDisappear although onViewCreate never ran.
        if (!faqLogic.isConfigValid()) {
            Toast.makeText(getApplicationContext(), "配置错误！", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        WindowManager wm = this.getWindowManager();
        int height= wm.getDefaultDisplay().getHeight();
        int width= wm.getDefaultDisplay().getWidth();
        // Height over width picks the layout: a 1080x1920 portrait screen gives 1.78 and the phone
        // layout, 1536x2048 gives 1.33 and the pad layout, and any landscape screen (ratio below
        // 1) also gets the pad layout.
        if((height*1.0/width)<=1.6){
            setContentView(R.layout.activity_faq_main_pad);
        }else{
            setContentView(R.layout.activity_faq_main);
        }
        faqLogic.onViewCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        faqLogic.onViewDidDisappear();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        faqLogic.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The logic returns true when it handled back itself; otherwise the default handling
        // finishes the activity.
        if (!faqLogic.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
