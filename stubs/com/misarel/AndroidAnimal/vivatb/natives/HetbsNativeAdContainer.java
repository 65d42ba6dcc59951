// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.natives;

import android.content.Context;
import android.widget.FrameLayout;

/** The view group a native ad is bound into (connectAdToView). */
public class HetbsNativeAdContainer extends FrameLayout {
    public HetbsNativeAdContainer(Context context) {
        super(context);
    }
}
