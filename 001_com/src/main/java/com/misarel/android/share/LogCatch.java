package com.misarel.android.share;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Local-development log capture. startLogging() copies this process's logcat into
 * <dataDir>/logcat/logcat_<yyyyMMdd_HHmmss>.log on a background thread; grabLog() (called by the
 * crash handler) writes the current logcat buffer to <dataDir>/logcat/crash_<seconds>.log
 * before the process ends. Both do nothing until setContext has been called.
 */
public class LogCatch {
    private static final String TAG = "LogCatch";
    private static final String LOG_DIR = "logcat";

    private static LogCatch instance;

    private Context mContext;
    private Thread mThread;

    private LogCatch() {
    }

    public static synchronized LogCatch getInstance() {
        if (instance == null) {
            instance = new LogCatch();
        }
        return instance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /** Starts the continuous capture once; later calls do nothing while it runs. */
    public synchronized void startLogging() {
        final File dir = getLogDir();
        if (dir == null || mThread != null) {
            return;
        }
        final File file = new File(dir, "logcat_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".log");
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
                    copy(process.getInputStream(), file, true);
                } catch (Exception e) {
                    Log.e(TAG, "logcat capture stopped: " + e);
                } finally {
                    synchronized (LogCatch.this) {
                        mThread = null;
                    }
                }
            }
        }, "LogCatch");
        mThread.setDaemon(true);
        mThread.start();
    }

    /** Writes the logcat buffer as it is now, synchronously, e.g. right after a crash was logged. */
    public static void grabLog() {
        File dir = getInstance().getLogDir();
        if (dir == null) {
            return;
        }
        File file = new File(dir, "crash_" + (System.currentTimeMillis() / 1000) + ".log");
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
            copy(process.getInputStream(), file, false);
            process.destroy();
        } catch (Exception e) {
            Log.e(TAG, "grabLog failed: " + e);
        }
    }

    private File getLogDir() {
        if (mContext == null) {
            return null;
        }
        File dir = new File(mContext.getFilesDir().getParentFile(), LOG_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /** Copies the stream into the file; flushes after each read when live. */
    private static void copy(InputStream in, File file, boolean live) throws IOException {
        OutputStream out = new FileOutputStream(file, true);
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
                if (live) {
                    out.flush();
                }
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
