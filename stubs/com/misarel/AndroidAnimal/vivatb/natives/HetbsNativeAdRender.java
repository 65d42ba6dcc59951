// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.natives;

import android.content.Context;
import android.view.View;

/** The app's drawing of a native ad: it makes the ad's view and fills it from the ad's data. */
public interface HetbsNativeAdRender {
    View createView(Context context, int adPatternType);

    void renderAdView(View view, HetbsNativeAdData adData);
}
