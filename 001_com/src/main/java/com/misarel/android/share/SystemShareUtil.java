/*
 * Builds ACTION_SEND intents that share text, images, links or files, either with a fixed target
 * component or through the system chooser. Each public share method fills an intent, merges the
 * caller's string extras through putExtra, and hands it to startActivityForResult. That method
 * checks that some activity resolves the intent, launches it on the UI thread and reports to the
 * callback on the GL thread. Local paths become URIs through FileUtils.getExternalDirUri using the
 * activity in MainActivityHolder, which must be set before any call.
 */
package com.misarel.android.share;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.FileUtils;

import java.util.Map;
import java.util.Set;

public class SystemShareUtil {
    /**
     * Request code passed with every launch, so the result comes back to the held activity under
     * 25000.
     */
    public static final int REQUEST_SYS_SHARE = 25000;

    private static SystemShareUtil instance;

    /**
     * Lazily creates the one shared instance; the lock is taken only while the field is still
     * null.
     */
    public static SystemShareUtil getInstance() {
        if (instance == null) {
            synchronized (SystemShareUtil.class) {
                if (instance == null) {
                    instance = new SystemShareUtil();
                }
            }
        }
        return instance;
    }

    private SystemShareUtil() {
    }

    /**
     * In the timeline branch the intent is typed as an image even for text, with the text in a
     * custom extra and the image attached only when non-null; otherwise the text goes as plain
     * EXTRA_TEXT.
     */
    public void shareTextToWechat(boolean share2Timeline, final String text, String image, Map<String, String> extra, final InvokeCallback callback) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        if (share2Timeline) {
            intent.setType("image/*");
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            intent.putExtra("Kdescription", text);
            intent.putExtra("Ksnsupload_empty_img", true);
            if (image != null) {
                intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getExternalDirUri(MainActivityHolder.ACTIVITY, image));
            }
        } else {
            intent.setType("text/*");
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        putExtra(intent, extra);
        startActivityForResult(intent, REQUEST_SYS_SHARE, callback);
    }

    /**
     * Unlike the other share methods, this one catches a failure to turn the path into a URI. It
     * reports code -3 with the path on the GL thread and returns without launching anything.
     */
    public void shareImageToWechat(boolean share2Timeline, final String imageUrl, String title, Map<String, String> extra, final InvokeCallback callback) {
        Log.d(TAG, "imageUrl=" + imageUrl);
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        if (share2Timeline) {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            intent.putExtra("Kdescription", title);
        } else {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        }
        Uri uri;
        try {
            uri = FileUtils.getExternalDirUri(MainActivityHolder.ACTIVITY, imageUrl);
        } catch (Exception e) {
            Log.e(TAG, "shareImageToWechat fail:" + e.getMessage());
            if (callback != null) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(-3, "file path=" + imageUrl);
                    }
                });
            }
            return;
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        putExtra(intent, extra);
        startActivityForResult(intent, REQUEST_SYS_SHARE, callback);
    }

    /**
     * The text is always sent to the same fixed component, whatever share2Timeline-style flag is
     * passed.
     */
    public void shareTextToQQ(boolean share2QZone, String text, Map<String, String> extra, InvokeCallback callback) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        intent.putExtra(Intent.EXTRA_TEXT, text);

        putExtra(intent, extra);
        startActivityForResult(intent, REQUEST_SYS_SHARE, callback);
    }

    /**
     * A null image still launches the target, just with no stream attached.
     */
    public void shareImageToQQ(boolean share2QZone, String image, Map<String, String> extra, InvokeCallback callback) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        if (image != null) {
            intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getExternalDirUri(MainActivityHolder.ACTIVITY, image));
        }
        putExtra(intent, extra);
        startActivityForResult(intent, REQUEST_SYS_SHARE, callback);
    }

    /**
     * Shown through a chooser with an empty title. The resolve check then runs on the chooser
     * intent rather than on the inner ACTION_SEND intent.
     */
    public void shareImage(String imageUrl, String title, String msg, Map<String, String> extras, final InvokeCallback callback) {
        Log.d(TAG, "imageUrl=" + imageUrl);
        Uri imageUri = FileUtils.getExternalDirUri(MainActivityHolder.ACTIVITY, imageUrl);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_SUBJECT, msg);
        putExtra(intent, extras);
        startActivityForResult(Intent.createChooser(intent, ""), REQUEST_SYS_SHARE, callback);
    }

    /**
     * The link travels as EXTRA_TEXT, with title and msg as the title and subject extras, and is
     * also shown through a chooser.
     */
    public void shareLink(String linkUrl, String title, String msg, Map<String, String> extras, final InvokeCallback callback) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_TEXT, linkUrl);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_SUBJECT, msg);
        putExtra(intent, extras);
        startActivityForResult(Intent.createChooser(intent, ""), REQUEST_SYS_SHARE, callback);
    }

    /**
     * Runs after the fixed extras are set, so a caller key such as EXTRA_TEXT replaces the value
     * already put; a null map adds nothing.
     */
    private void putExtra(Intent intent, Map<String, String> extras) {
        if (intent == null || extras == null) {
            return;
        }
        Set<String> keys = extras.keySet();
        for (String key : keys) {
            intent.putExtra(key, extras.get(key));
        }
    }

    /**
     * Success means only that a matching activity exists and its launch was posted. Nothing waits
     * for the share to finish, so callers cannot tell completion or cancel from this callback.
     */
    private void startActivityForResult(final Intent intent, final int requestCode, final InvokeCallback callback) {
        ResolveInfo resolve = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // With no matching activity, the callback gets code -2 and nothing is started.
        if (resolve == null) {
            if (callback != null) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(-2, "no resolve activity");
                    }
                });
            }
            return;
        }
        // The launch and the success callback are posted to different threads, so the callback may
        // run before the activity actually starts.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivityHolder.ACTIVITY.startActivityForResult(intent, requestCode);
            }
        });
        if (callback != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                }
            });
        }
    }

    /**
     * Lets callers name any package and activity, so the resolve check in startActivityForResult
     * is what catches an app that is not installed.
     */
    public void shareTextToApp(String packageName, String activityName, final String text, Map<String, String> extras, final InvokeCallback callback) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.setComponent(new ComponentName(packageName, activityName));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        putExtra(intent, extras);
        startActivityForResult(intent, REQUEST_SYS_SHARE, callback);
    }

    /**
     * fileType is set as given, so it must be a MIME type such as image/png for the target to
     * match.
     */
    public void shareFileToApp(String packageName, String activityName, String fileType, String uri, Map<String, String> extras, final InvokeCallback callback) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(fileType);
        intent.setComponent(new ComponentName(packageName, activityName));
        if (uri != null) {
            // web links go as text, local paths as a stream
            if (uri.startsWith("http")) {
                intent.putExtra(Intent.EXTRA_TEXT, uri);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getExternalDirUri(MainActivityHolder.ACTIVITY, uri));
            }
        }
        putExtra(intent, extras);
        startActivityForResult(intent, REQUEST_SYS_SHARE, callback);
    }

    private PackageManager getPackageManager() {
        return MainActivityHolder.ACTIVITY.getPackageManager();
    }


    /**
     * Log tag shared by the debug and error messages in the share methods.
     */
    private static final String TAG = SystemShareUtil.class.getSimpleName();
}
