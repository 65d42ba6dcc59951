// Stand-in for the com.lee.gallery3d cover-flow gallery (not served by any registry).
package com.lee.gallery3d.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A Gallery; the 3D tilt of the side items is not drawn here. */
public class GalleryFlow extends Gallery {
    public GalleryFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxRotationAngle(int angle) {
    }
}
