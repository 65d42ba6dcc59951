package com.misarel.dialogplus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A dialog drawn as an overlay over the activity's content: a dimmed full-screen layer holding
 * header, content holder and footer. Built by DialogPlusBuilder (DialogPlus.newDialog). The
 * overlay takes every touch, so the screen below cannot be used while it shows. Call show() and
 * dismiss() on the UI thread.
 */
public class DialogPlus {
    private static final int DIM_COLOR = 0x80000000;

    private final Activity activity;
    private final boolean cancelable;
    private final OnClickListener onClickListener;
    private final FrameLayout rootView;

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    DialogPlus(DialogPlusBuilder builder) {
        activity = findActivity(builder.context);
        if (activity == null) {
            throw new IllegalArgumentException("DialogPlus needs an activity context");
        }
        cancelable = builder.cancelable;
        onClickListener = builder.onClickListener;

        LayoutInflater inflater = LayoutInflater.from(activity);

        // 背景遮罩：点击内容以外的区域时，可取消的对话框关闭
        rootView = new FrameLayout(activity);
        rootView.setBackgroundColor(DIM_COLOR);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
        // The back key closes a cancelable dialog; a non-cancelable one swallows it.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && cancelable) {
                    dismiss();
                }
                return true;
            }
        });

        LinearLayout contentContainer = new LinearLayout(activity);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // Touches on the content must not reach the dim layer.
        contentContainer.setClickable(true);
        if (builder.contentBackgroundResource != 0) {
            contentContainer.setBackgroundResource(builder.contentBackgroundResource);
        } else {
            contentContainer.setBackgroundColor(Color.WHITE);
        }
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                builder.contentWidth, builder.contentHeight, builder.gravity);
        containerParams.setMargins(builder.margin[0], builder.margin[1], builder.margin[2], builder.margin[3]);
        rootView.addView(contentContainer, containerParams);

        if (builder.headerLayoutId != 0) {
            View header = inflater.inflate(builder.headerLayoutId, contentContainer, false);
            bindClicks(header);
            contentContainer.addView(header);
        }

        if (builder.holder instanceof ListHolder) {
            ((ListHolder) builder.holder).setAdapter(builder.adapter);
        }
        View holderView = builder.holder.getView(inflater, contentContainer);
        // Weight 1 lets a long content shrink (and scroll) so the footer stays on screen.
        contentContainer.addView(holderView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        if (builder.footerLayoutId != 0) {
            View footer = inflater.inflate(builder.footerLayoutId, contentContainer, false);
            bindClicks(footer);
            contentContainer.addView(footer);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Every view with an id in the tree reports its clicks to the builder's OnClickListener.
     */
    private void bindClicks(View view) {
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(DialogPlus.this, v);
                    }
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(group.getChildAt(i));
            }
        }
    }

    /**
     * Adds the overlay on top of the activity's content. Does nothing while already showing.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        ViewGroup parent = (ViewGroup) decorView.findViewById(android.R.id.content);
        if (parent == null) {
            parent = (ViewGroup) decorView;
        }
        parent.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.bringToFront();
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Removes the overlay. Does nothing when it is not showing.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }
}
