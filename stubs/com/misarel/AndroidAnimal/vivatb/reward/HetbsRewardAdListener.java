// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.reward;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

public interface HetbsRewardAdListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(HetbError error, String placementId);

    void onVideoAdPlayStart(AdInfo adInfo);

    void onVideoAdPlayEnd(AdInfo adInfo);

    void onVideoAdClicked(AdInfo adInfo);

    void onVideoAdClosed(AdInfo adInfo);

    void onVideoAdPlayError(HetbError error, String placementId);

    void onVideoRewarded(AdInfo adInfo, HetbsRewardInfo rewardInfo);
}
