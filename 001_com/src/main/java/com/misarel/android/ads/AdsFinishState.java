package com.misarel.android.ads;

/**
 * How a played ad ended, reported through InvokeCallbackAds.onAdsFinished as getState(). The game
 * gives the reward only for kCompleted.
 */
public enum AdsFinishState {
    /**
     * the ad was watched to the end (rewarded)
     */
    kCompleted(1),
    /**
     * the ad was closed or skipped before the reward
     */
    kNotCompleted(0);

    private final int state;

    AdsFinishState(int state) {
        this.state = state;
    }

    /**
     * get the state value passed to the game
     *
     * @return 1 completed, 0 not completed
     */
    public int getState() {
        return state;
    }
}
