/*
 * Shows the Qihoo SDK share screen and maps its JSON result onto an InvokeCallback. doShare hops
 * to the UI thread, where shareImage turns the thumb path into a PNG under the app's files
 * directory. It then builds the share intent and launches it through Matrix.invokeActivity. The
 * public isInviteFriend flag is true from launch until the SDK callback fires, and one lazily
 * created instance bound to the main activity serves all callers.
 */
package com.misarel.android.platform.qihoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class QihooSocialAgent {

    private static final String TAG = QihooSocialAgent.class.getSimpleName();

    private Context mContext;

    private static QihooSocialAgent instance;

    public boolean isInviteFriend;

    /**
     * The first call captures MainActivityHolder.ACTIVITY as the launch context for every later
     * share.
     */
    public static QihooSocialAgent getInstance() {
        if(instance == null) {
            instance = new QihooSocialAgent(MainActivityHolder.ACTIVITY);
        }

        return instance;
    }

    private QihooSocialAgent (Context context) {
        this.mContext = context;
    }

    public void doShare(final String title, final String description, final String img, final String thumb, final InvokeCallback callback) {

        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                shareImage(title, description, img, thumb, callback);
            }
        });
    }

    private static final String FULL_PATH_PREFIX = "apk:/";

    /**
     * Strips the apk:/ prefix, so "apk:/img/a.png" gives "img/a.png"; any other path yields null.
     */
    private String getImagePath(String filePath) {
        String fullPath = null;
        if (filePath.startsWith(FULL_PATH_PREFIX)) {
            fullPath = filePath.substring(FULL_PATH_PREFIX.length(), filePath.length());
        }
        return fullPath;
    }

    /**
     * 从文件系统或 assets 中读取图片
     */
    private Bitmap readImageFromFile(String filePath) {
        Bitmap bitmap = null;

        try {
            InputStream in;
            if (filePath.startsWith("/")) {
                // absolute path: read from the file system
                in = new FileInputStream(filePath);
            } else {
                // Anything not starting with / is opened as an asset after removing an optional
                // apk:/ prefix, so "apk:/icons/t.png" opens the asset "icons/t.png".
                String fullPath = filePath;
                if (filePath.startsWith(FULL_PATH_PREFIX)) {
                    fullPath = filePath.substring(FULL_PATH_PREFIX.length(), filePath.length());
                }
                in = MainActivityHolder.ACTIVITY.getAssets().open(fullPath);
            }

            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            Log.e(TAG, "readImageFromFile error:filePath=" + filePath, e);
        }

        return bitmap;
    }

    /**
     * Caches the thumb as a PNG under a fixed name in the app's files directory and returns that
     * path. The thumb is decoded on every call, but the file is written only when it does not yet
     * exist, so later calls keep the first image even with a different thumb. It throws only when
     * the file is absent and the thumb cannot be read.
     */
    public String getIconPath(String thumb) throws IOException {
        Bitmap mBitmap = readImageFromFile(thumb);
        String iconDir = MainActivityHolder.ACTIVITY.getFilesDir().getAbsolutePath();
        String filePath = iconDir + "/xiaoxiaole.png";
        File f = new File(filePath);
        if (!f.exists()) {
            if (mBitmap == null) {
                throw new IOException("cannot read thumb: " + thumb);
            }
            f.createNewFile();
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(f);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            try {
                fOut.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }

    private void shareImage(final String title, final String description, final String picUrl, final String thumb, final InvokeCallback callback) {
        String temp = null;
        try {
            // If the icon cannot be produced, the path stays null and the share screen is still
            // launched with a null icon.
            temp = getIconPath(thumb);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Set before launch and cleared in onFinished, so it reads true while the SDK share screen
        // is open.
        isInviteFriend = true;
        Intent intent = getShareIntent(title, description, null, temp, null);

        final InvokeCallback currentCallback = callback;

        Matrix.invokeActivity(mContext, intent, new IDispatcherCallback() {

            @Override
            public void onFinished(String data) {
                isInviteFriend = false;
                // A null result returns without calling the callback.
                if (null == data) {
                    return;
                }
                try {
                    JSONObject resultJson = new JSONObject(data);
                    int errno = resultJson.getInt("errno");
                    // All four keys must be present; a missing one throws, is caught below and
                    // leaves the callback uncalled. Unlike payment, results reach the callback
                    // directly, without posting to the GL thread.
                    boolean shareboolean = resultJson.getBoolean("shared");
                    String errMsg = resultJson.getString("errmsg");
                    String wayString = resultJson.getString("share_way");
                    // errno 1 succeeds with a null result map, 0 and any unlisted value cancel,
                    // and -1 reports errmsg.
                    switch (errno) {
                        case 1:
                            currentCallback.onSuccess(null);
                            return;
                        case 0:
                            currentCallback.onCancel();
                            return;
                        case -1:
                            Log.d(TAG, "360share errorCode = " + errno + " errMsg = " + errMsg);
                            currentCallback.onError(errno, errMsg);
                            return;
                        default:
                            currentCallback.onCancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Title, description and icon are always set, but the background and picture extras are
     * skipped when null or empty. shareImage passes null for both, so a share started from there
     * never carries them.
     */
    private Intent getShareIntent(String title, String desc, String picture, String icon, String uibg) {
        Intent intent = new Intent();
        intent.putExtra("function_code", 0x815);
        intent.putExtra("screen_orientation", false);// true横屏，false竖屏。
        if (!TextUtils.isEmpty(uibg)) {
            intent.putExtra("ui_background_pictrue", uibg);
        }
        intent.putExtra("share_title", title);
        intent.putExtra("share_desc", desc);
        if (!TextUtils.isEmpty(picture)) {
            intent.putExtra("share_pic", picture);
        }
        intent.putExtra("share_icon", icon);
        return intent;
    }

}
