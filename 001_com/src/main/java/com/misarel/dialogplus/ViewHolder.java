package com.misarel.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Content holder for a ready-made view, e.g. one inflated by the caller.
 */
public class ViewHolder implements Holder {
    private final View contentView;

    public ViewHolder(View contentView) {
        if (contentView == null) {
            throw new IllegalArgumentException("ViewHolder needs a content view");
        }
        this.contentView = contentView;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // A view can have one parent only; take it out of an earlier dialog first.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }
}
