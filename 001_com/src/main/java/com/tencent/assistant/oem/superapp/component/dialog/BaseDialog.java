/*
 * Abstract dialog whose subclasses build their whole view in createContentView, which onCreate
 * calls. Subclasses read attributeSetter and styleHolder there, so both must be set before the
 * first show triggers onCreate. Each show then resizes the window to a centered strip that is
 * 86.5% of the display width.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

/**
 * Dialog基类
 *
 */
public abstract class BaseDialog extends Dialog {

    protected DialogAttributeSetter attributeSetter;

    protected Context context;

    protected DialogStyleHolder styleHolder;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A transparent background (ColorDrawable(0)) lets the content view's own background draw the
     * frame. The no-title feature is requested before addContentView, because Android needs window
     * features before content is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        addContentView(createContentView(), new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    /**
     * Runs after super.show on every call; a 1080px-wide display, for example, gives (int)(1080 *
     * 0.865) = 934px.
     */
    @Override
    public void show() {
        super.show();
        Window mWindow = getWindow();
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.width = (int) (mWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.865f);
        mWindow.setAttributes(lp);
    }

    public void setAttributeSetter(DialogAttributeSetter attributeSetter) {
        this.attributeSetter = attributeSetter;
    }

    public DialogAttributeSetter getAttributeSetter() {
        return attributeSetter;
    }

    public void setStyleHolder(DialogStyleHolder styleHolder) {
        this.styleHolder = styleHolder;
    }

    /**
     * Empty string when no attribute setter is set.
     */
    public String getPageId(){
    	return attributeSetter != null ? attributeSetter.pageId : "";
    }
    
    protected abstract View createContentView();
}
