// Stand-in for the Xiaomi ad mediation SDK (com.xiaomi.ad.mediation; not served; a plain stand-in).
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads template ads of one position; the answer comes on the main thread: one ad (drawn into the
 * config's template container when shown) when the SDK is initialised and the position filled
 * (MiMoNewSdk.setFill), else an error.
 */
public class MMAdTemplate {
    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    private final Context context;
    private final String positionId;
    private boolean created;

    public MMAdTemplate(Context context, String positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public void onCreate() {
        created = true;
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!created || !MiMoNewSdk.isInited()) {
                    listener.onTemplateAdLoadError(new MMAdError(MiMoNewSdk.ERROR_NOT_INIT, "not initialised"));
                } else if (!MiMoNewSdk.isFilled(positionId)) {
                    listener.onTemplateAdLoadError(new MMAdError(MiMoNewSdk.ERROR_NO_AD, "no ad for " + positionId));
                } else {
                    List<MMTemplateAd> ads = new ArrayList<>();
                    ads.add(new MMTemplateAd(context, positionId, config.getTemplateContainer()));
                    listener.onTemplateAdLoaded(ads);
                }
            }
        });
    }
}
