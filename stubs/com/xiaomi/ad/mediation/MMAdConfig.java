// Stand-in for the Xiaomi ad mediation SDK (com.xiaomi.ad.mediation; not served; a plain stand-in).
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/** What a load asks for; a template ad is drawn into the template container. */
public class MMAdConfig {
    public static class Orientation {
        public static final int ORIENTATION_VERTICAL = 1;
    }

    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public int videoOrientation;
    private ViewGroup templateContainer;

    public void setRewardVideoActivity(Activity activity) {
    }

    public void setTemplateContainer(ViewGroup container) {
        this.templateContainer = container;
    }

    public ViewGroup getTemplateContainer() {
        return templateContainer;
    }
}
