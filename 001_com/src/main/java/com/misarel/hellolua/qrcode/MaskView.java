/*
 * Draws a translucent black frame around a clear rectangle: four bands cover everything above,
 * below, left and right of centerArea, and the area itself is left undrawn.
 */
package com.misarel.hellolua.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {
    private Paint mPaint;

    private Rect centerArea;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Default area used until setCenterArea supplies another. onDraw reads the field on every
        // draw, and setCenterArea does not invalidate, so callers must invalidate after changing
        // it.
        centerArea = new Rect(100, 100, 200, 200);
    }

    public MaskView(Context context) {
        this(context, null);
    }

    public void setCenterArea(Rect rect) {
        centerArea = rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(Color.rgb(0x00, 0x00, 0x00));
        mPaint.setAlpha(200);

        // Example: for a 720x1280 view and area (45,245,675,875), the top band 0–245 and the
        // bottom band 875–1280 span the full width, and the side bands fill 0–45 and 675–720
        // between 245 and 875.
        canvas.drawRect(0, 0, getWidth(), centerArea.top, mPaint);
        canvas.drawRect(0, centerArea.bottom, getWidth(), getHeight(), mPaint);

        canvas.drawRect(0, centerArea.top, centerArea.left, centerArea.bottom, mPaint);
        canvas.drawRect(centerArea.right, centerArea.top, getWidth(), centerArea.bottom, mPaint);
    }
};
