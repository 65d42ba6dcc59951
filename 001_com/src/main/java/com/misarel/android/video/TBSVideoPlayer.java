/*
 * Opens videos in the Tencent TBS player through a lazily created singleton. The context comes
 * from the holder's activity on first use, and each open call is posted to that activity's UI
 * thread.
 */
package com.misarel.android.video;

import android.content.Context;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.tencent.smtt.sdk.TbsVideo;

import java.util.Map;

public class TBSVideoPlayer {
    private static TBSVideoPlayer instance = null;

    private Context context;

    /**
     * The context is captured once here, so this player keeps the activity that was current when
     * getInstance first ran.
     */
    private TBSVideoPlayer() {

        context = MainActivityHolder.ACTIVITY;
    }

    public static TBSVideoPlayer getInstance() {
        if (instance == null) {
            instance = new TBSVideoPlayer();
        }
        return instance;
    }

    public boolean canUseVideo() {
        return TbsVideo.canUseTbsPlayer(this.context);

    }

    public void openVideo(final String path) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TbsVideo.openVideo(context, path);
            }
        });

    }

    public void openVideo(final String path, final java.util.Map<String, String> bundle) {
        Bundle b = new Bundle();

        // A null map gives an empty bundle. Each value must parse as a decimal int (for example
        // "3" becomes 3), or parseInt throws before anything is posted.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                b.putInt(key, Integer.parseInt(bundle.get(key)));
            }
        }

        final Bundle finalB = b;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TbsVideo.openVideo(context, path, finalB);
            }
        });
    }
}
