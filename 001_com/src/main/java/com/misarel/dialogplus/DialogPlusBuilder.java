package com.misarel.dialogplus;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Collects the settings of a DialogPlus; create() builds the dialog (it is shown by show()).
 * Sizes and margins are in pixels.
 */
public class DialogPlusBuilder {
    final Context context;
    Holder holder;
    int headerLayoutId = 0;
    int footerLayoutId = 0;
    boolean cancelable = true;
    int gravity = Gravity.CENTER;
    BaseAdapter adapter;
    final int[] margin = new int[4];
    int contentWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    int contentBackgroundResource = 0;
    OnClickListener onClickListener;

    DialogPlusBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("DialogPlus needs a context");
        }
        this.context = context;
    }

    /**
     * ViewHolder for a given view, ListHolder for the adapter set by setAdapter. Defaults to a
     * ListHolder.
     */
    public DialogPlusBuilder setContentHolder(Holder holder) {
        this.holder = holder;
        return this;
    }

    /**
     * Layout inflated above the content; its views with an id report clicks.
     */
    public DialogPlusBuilder setHeader(int layoutId) {
        this.headerLayoutId = layoutId;
        return this;
    }

    /**
     * Layout inflated below the content; its views with an id report clicks.
     */
    public DialogPlusBuilder setFooter(int layoutId) {
        this.footerLayoutId = layoutId;
        return this;
    }

    /**
     * When false, neither the back key nor a touch outside the content closes the dialog.
     */
    public DialogPlusBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Position of the content on the screen, a android.view.Gravity value.
     */
    public DialogPlusBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Rows of a ListHolder.
     */
    public DialogPlusBuilder setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public DialogPlusBuilder setMargin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
        return this;
    }

    /**
     * Width of the content, in pixels or MATCH_PARENT / WRAP_CONTENT.
     */
    public DialogPlusBuilder setContentWidth(int width) {
        this.contentWidth = width;
        return this;
    }

    /**
     * Height of the content, in pixels or MATCH_PARENT / WRAP_CONTENT.
     */
    public DialogPlusBuilder setContentHeight(int height) {
        this.contentHeight = height;
        return this;
    }

    /**
     * Background of the content (header, holder and footer together). Without one it is white.
     */
    public DialogPlusBuilder setContentBackgroundResource(int resourceId) {
        this.contentBackgroundResource = resourceId;
        return this;
    }

    public DialogPlusBuilder setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public DialogPlus create() {
        if (holder == null) {
            holder = new ListHolder();
        }
        if (adapter != null && !(holder instanceof ListHolder)) {
            throw new IllegalStateException("setAdapter needs a ListHolder content holder");
        }
        return new DialogPlus(this);
    }
}
