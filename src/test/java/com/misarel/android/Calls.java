package com.misarel.android;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.misarel.android.utils.DownloadApkCallback;
import com.misarel.android.utils.HttpCallback;
import com.misarel.android.utils.NewDownloadApkCallback;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Records the callbacks the code under test makes, as text ("success hello", "error 404 not found",
 * "cancel", "progress 5/10", ...), the data of the last success, and whether every call came on
 * the main looper (the engine stand-in runs its GL thread's work there).
 */
public class Calls implements InvokeCallback, ShanYanInvokeCallback, HttpCallback, DownloadApkCallback,
        NewDownloadApkCallback {
    public final List<String> seen = new CopyOnWriteArrayList<>();
    public volatile boolean allOnGlThread = true;
    public volatile Object data;

    /** Hands a new recorder to the call and returns its first answer, which must come on the GL thread. */
    public static String call(Consumer<InvokeCallback> c) throws InterruptedException {
        Calls cb = new Calls();
        c.accept(cb);
        String first = cb.await();
        assertTrue("answered on the GL thread: " + first, cb.allOnGlThread);
        return first;
    }

    /** Runs the main looper until a call came (failing after 10 s); the first call. */
    public String await() throws InterruptedException {
        Idle.until("a callback", () -> !seen.isEmpty());
        return seen.get(0);
    }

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
