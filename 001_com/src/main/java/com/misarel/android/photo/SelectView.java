package com.misarel.android.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;

/**
 * The crop frame drawn over the picture: the square as wide as the display and centred
 * vertically (the same square PhotoView gives DragImageView as its boundary), with the area
 * around it dimmed. It takes no touches, so drags reach the DragImageView below.
 */
public class SelectView extends View {
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectView(Context context) {
        super(context);
        mMaskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setClickable(false);
        setFocusable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int windowW = wm.getDefaultDisplay().getWidth();
        int windowH = wm.getDefaultDisplay().getHeight();
        int top = (windowH - windowW) / 2;
        int bottom = (windowH + windowW) / 2;
        int w = getWidth();
        int h = getHeight();

        canvas.drawRect(0, 0, w, top, mMaskPaint);
        canvas.drawRect(0, bottom, w, h, mMaskPaint);
        canvas.drawRect(windowW, top, w, bottom, mMaskPaint);
        canvas.drawRect(0, top, windowW, bottom, mFramePaint);
    }
}
