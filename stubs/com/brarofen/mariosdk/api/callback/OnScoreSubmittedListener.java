// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.callback;

import com.brarofen.mariosdk.api.model.result.WandouGamesError;

public interface OnScoreSubmittedListener {
    void onScoreSubmittedSuccess(long leaderboardId, double score);

    void onScoreSubmittedFailed(WandouGamesError error, long leaderboardId, double score);
}
