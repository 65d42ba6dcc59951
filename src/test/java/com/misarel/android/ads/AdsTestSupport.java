package com.misarel.android.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import com.misarel.android.MainActivityHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Shared by the ad tests: a recording game callback and small UI steps. */
public final class AdsTestSupport {
    private AdsTestSupport() {
    }

    /** Records each event as "name:placement[:detail]" in arrival order. */
    public static class Recorder implements InvokeCallbackAds {
        public final List<String> events = new ArrayList<>();
        public String lastErrorMsg;

        @Override
        public void onLoadStart(String pid, String reason) {
            events.add("loadStart:" + pid + ":" + reason);
        }

        @Override
        public void onAdsReady(String pid) {
            events.add("ready:" + pid);
        }

        @Override
        public void onAdsFinished(String pid, int state, String info) {
            events.add("finished:" + pid + ":" + state);
        }

        @Override
        public void onAdsClicked(String pid) {
            events.add("clicked:" + pid);
        }

        @Override
        public void onAdsError(String pid, int code, String msg) {
            events.add("error:" + pid + ":" + code);
            lastErrorMsg = msg;
        }

        @Override
        public void onAdsPlayed(String pid, String info) {
            events.add("played:" + pid);
        }

        /** The events so far, then forgets them. */
        public List<String> take() {
            List<String> out = new ArrayList<>(events);
            events.clear();
            return out;
        }
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The view with this tag in the latest dialog, or else in the game activity. */
    public static View find(String tag) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.getWindow().getDecorView().findViewWithTag(tag) : null;
        return v != null ? v : MainActivityHolder.ACTIVITY.getWindow().getDecorView().findViewWithTag(tag);
    }

    public static void click(String tag) {
        View v = find(tag);
        if (v == null) {
            throw new AssertionError("no view tagged " + tag);
        }
        v.performClick();
        idle();
    }
}
