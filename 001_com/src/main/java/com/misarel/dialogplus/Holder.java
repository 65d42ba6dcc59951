package com.misarel.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the content view that DialogPlus places between its header and footer.
 */
public interface Holder {
    /**
     * Returns the content view. parent is the dialog's content container; the view is not yet
     * attached to it.
     */
    View getView(LayoutInflater inflater, ViewGroup parent);
}
