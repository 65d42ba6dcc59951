package com.misarel.android.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the picture to crop and lets the user move it (one finger) and zoom it (two fingers)
 * under a fixed square frame, the boundary. The picture always covers the boundary, so the
 * selected area lies inside the bitmap.
 */
public class DragImageView extends ImageView {

    /**
     * The part of the bitmap under the boundary. left and top are bitmap pixels; the side in
     * bitmap pixels is screen width × rate (PhotoManager crops with display width × rate).
     */
    public static class SelectedArea {
        public int left;
        public int top;
        public float rate;
    }

    /** How far the user may zoom in, relative to the smallest scale that covers the boundary. */
    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final Rect mBoundary = new Rect();
    private Bitmap mBitmap;
    private int mScreenW;
    private int mScreenH;
    private float mMinScale = 1f;

    private float mLastX;
    private float mLastY;
    private float mLastDistance;
    private boolean mZooming;

    public DragImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** The crop frame, in this view's coordinates. */
    public void setBoundary(int left, int top, int right, int bottom) {
        mBoundary.set(left, top, right, bottom);
        fitBitmap();
    }

    public void setScreen_w(int w) {
        mScreenW = w;
    }

    public void setScreen_h(int h) {
        mScreenH = h;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
        fitBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBitmap();
    }

    /** The frame to fill: the boundary, or the whole view while no boundary is set. */
    private RectF frame() {
        if (!mBoundary.isEmpty()) {
            return new RectF(mBoundary);
        }
        return new RectF(0, 0, getWidth(), getHeight());
    }

    /** Scales the picture to just cover the frame and centres it there. */
    private void fitBitmap() {
        if (mBitmap == null || mBitmap.getWidth() <= 0 || mBitmap.getHeight() <= 0) {
            return;
        }
        RectF f = frame();
        if (f.isEmpty()) {
            return;
        }
        mMinScale = Math.max(f.width() / mBitmap.getWidth(), f.height() / mBitmap.getHeight());
        mMatrix.reset();
        mMatrix.postScale(mMinScale, mMinScale);
        mMatrix.postTranslate(f.centerX() - mBitmap.getWidth() * mMinScale / 2f,
                f.centerY() - mBitmap.getHeight() * mMinScale / 2f);
        setImageMatrix(mMatrix);
    }

    private float currentScale() {
        float[] v = new float[9];
        mMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Moves the picture back so that it covers the frame again. */
    private void clampToFrame() {
        RectF f = frame();
        RectF img = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(img);
        float dx = 0;
        float dy = 0;
        if (img.left > f.left) {
            dx = f.left - img.left;
        } else if (img.right < f.right) {
            dx = f.right - img.right;
        }
        if (img.top > f.top) {
            dy = f.top - img.top;
        } else if (img.bottom < f.bottom) {
            dy = f.bottom - img.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    private static float distance(MotionEvent e) {
        float dx = e.getX(0) - e.getX(1);
        float dy = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mZooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    mLastDistance = distance(event);
                    mZooming = mLastDistance > 10f;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mZooming && event.getPointerCount() >= 2) {
                    float d = distance(event);
                    float factor = d / mLastDistance;
                    float scale = currentScale();
                    float target = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, scale * factor));
                    factor = target / scale;
                    RectF f = frame();
                    mMatrix.postScale(factor, factor, f.centerX(), f.centerY());
                    mLastDistance = d;
                } else if (!mZooming) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                clampToFrame();
                setImageMatrix(mMatrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a finger ends the zoom; dragging resumes after the next down.
                mZooming = false;
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    /** The bitmap area under the boundary (all zero while no bitmap is shown). */
    public SelectedArea getSelectedArea() {
        SelectedArea area = new SelectedArea();
        if (mBitmap == null) {
            return area;
        }
        RectF f = frame();
        float[] v = new float[9];
        mMatrix.getValues(v);
        float scale = v[Matrix.MSCALE_X];
        float transX = v[Matrix.MTRANS_X];
        float transY = v[Matrix.MTRANS_Y];
        area.left = Math.round((f.left - transX) / scale);
        area.top = Math.round((f.top - transY) / scale);
        float side = Math.min(f.width(), f.height()) / scale;
        int screenW = mScreenW > 0 ? mScreenW : getResources().getDisplayMetrics().widthPixels;
        area.rate = side / screenW;
        return area;
    }
}
