package com.misarel.android;

import android.os.Looper;
import com.misarel.android.utils.DownloadApkCallback;
import com.misarel.android.utils.HttpCallback;
import com.misarel.android.utils.NewDownloadApkCallback;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the callbacks the code under test makes, as text ("success hello", "error 404", ...),
 * and whether each came on the main looper (the engine's GL thread here).
 */
public class Calls implements InvokeCallback, HttpCallback, DownloadApkCallback, NewDownloadApkCallback {
    public final List<String> seen = new CopyOnWriteArrayList<>();
    public volatile boolean allOnGlThread = true;
    public volatile Object data;

    private void add(String call) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            allOnGlThread = false;
        }
        seen.add(call);
    }

    /** The last call starting with prefix, or null. */
    public String last(String prefix) {
        String found = null;
        for (String s : seen) {
            if (s.startsWith(prefix)) {
                found = s;
            }
        }
        return found;
    }

    public boolean has(String prefix) {
        return last(prefix) != null;
    }

    public int count(String prefix) {
        int n = 0;
        for (String s : seen) {
            if (s.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    @Override public void onSuccess(Object d) { data = d; add("success " + d); }
    @Override public void onCancel() { add("cancel"); }
    @Override public void onError(int code, String message) { add("error " + code + " " + message); }
    @Override public void onSuccess(String body) { add("success " + body); }
    @Override public void onError(int code, String message, String detail) { add("error " + code + " " + message); }
    @Override public void onStart(long id) { add("start " + id); }
    @Override public void onWaitSize(long total) { add("size " + total); }
    @Override public void onProcess(long current, long total) { add("progress " + current + "/" + total); }
    @Override public void onSuccess() { add("success"); }
    @Override public void onError(int code) { add("error " + code); }
    @Override public void onRedirect(String location) { add("redirect " + location); }
}
