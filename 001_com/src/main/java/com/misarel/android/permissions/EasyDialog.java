/*
 * A modal dialog with a title, content text and confirm/cancel buttons, laid out by
 * R.layout.easy_dialog. Content and listener come through the constructors, while title and button
 * labels come through chained setters. initView copies these values into the views only once, in
 * onCreate, so setters called after the dialog is first shown do not update it. Cancel notifies
 * the listener with false and dismisses; submit notifies with true and leaves dismissing to the
 * listener.
 */
package com.misarel.android.permissions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.misarel.android.R;

/**
 * 带标题、内容以及确定/取消按钮的简单对话框
 */
public class EasyDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String content;
    private String title;
    private TextView contentTxt, titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private String positiveName;
    private String negativeName;
    private OnCloseListener listener;

    public EasyDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public EasyDialog(Context context, int themeResId,String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public EasyDialog(Context context, int themeResId,String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    /**
     * Leaves content and listener null, so the content view is shown empty and button clicks
     * notify no one.
     */
    protected EasyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }

    public EasyDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EasyDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public EasyDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_dialog);
        // With both set, back presses and outside touches are ignored and only the buttons react.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        contentTxt.setText(content);
        // An empty or null label keeps whatever text the layout defines for that button; the same
        // holds for the title.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }

        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();

        } else if (id == R.id.submit) {
            // Unlike cancel, submit does not dismiss; the listener must close the dialog itself.
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    /**
     * 点击确定和取消的接口
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
