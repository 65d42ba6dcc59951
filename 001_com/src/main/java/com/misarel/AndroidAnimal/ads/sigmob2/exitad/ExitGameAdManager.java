/*
 * Loads native ad data for the exit-game dialog, keeps it, and opens the dialog on request.
 * initExitGameAd has to run first: it stores the ids and callback, initializes the SDK and starts
 * the first load, and any load attempted before then does nothing. A successful load stores a list
 * of entries. Each later loadNativeAd call moves to the next entry and requests again only when
 * the list is used up. The loading flag and retry count are static and shared by every caller of
 * the lazily created singleton.
 */
package com.misarel.AndroidAnimal.ads.sigmob2.exitad;

import android.content.Context;
import android.util.Log;

import com.misarel.AndroidAnimal.ads.sigmob2.SigmobAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAd;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdRequest;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.UserIdHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExitGameAdManager {
    /**
     * Defaults kept when initExitGameAd receives an empty id or key.
     */
    private String _appId = "YOUR_APP_ID";
    private String _appKey = "YOUR_APP_KEY";

    /**
     * Created on the first getInstance call, without synchronization.
     */
    private static ExitGameAdManager _instance = null;
    private String placementId = "YOUR_PLACEMENT_ID";
    /**
     * Position in unifiedADDataList of the entry getData returns; loadNativeAd advances it and a
     * successful load resets it to 0.
     */
    private int dataIndex = 0;
    /**
     * Entries from the last successful load; set to null while a new request is pending, so
     * getData returns null during loading.
     */
    private List<HetbsNativeAdData> unifiedADDataList;
    /**
     * Built on the first request that reaches the network and reused afterwards, so the placement,
     * user id and width from that moment stay in effect.
     */
    private HetbsNativeAd windNativeUnifiedAd;
    /**
     * Set once by initExitGameAd; it blocks repeated initialization and makes loads before
     * initialization no-ops.
     */
    private boolean inited = false;

    /**
     * -1 means not yet computed; the first request computes it once.
     */
    private int adWidth = -1;

    /**
     * getInstance never returns null, so this always initializes and returns true.
     */
    public static boolean initMgr(String appId, String appKey, String placement, ExitGameAdCallBack cb, boolean useMediation, boolean isDebug) {
        Log.d("devlog", "-----------initMgr-----------");
        ExitGameAdManager instance = getInstance();
        if (instance != null) {
            instance.initExitGameAd(appId, appKey, placement, cb, useMediation, isDebug);
            return true;
        }
        return false;
    }

    public void initExitGameAd(String appId, String appKey, String placement, ExitGameAdCallBack cb, boolean useMediation, boolean isDebug) {
        Log.d("devlog", "-----------initExitGameAd-----------");

        // A repeated call is ignored completely, including any new callback or placement passed to
        // it.
        if (inited) {
            return;
        }

        // An empty string keeps the default value; a null argument throws a NullPointerException
        // at length().
        if (appId.length() > 0) {
            this._appId = appId;
        }

        if (appKey.length() > 0) {
            this._appKey = appKey;
        }

        // App info is handed to the SDK wrapper before it is initialized with the mediation and
        // debug flags.
        SigmobAd.INSTANCE.setAppInfo(this._appId, this._appKey);
        SigmobAd.INSTANCE.initWindSdk(useMediation, isDebug);

        if (placement.length() > 0) {
            placementId = placement;
        }
        // The callback and inited flag are set before loadNativeAd, which returns early unless
        // inited is true.
        _callBack = cb;
        inited = true;
        loadNativeAd();
    }

    public static ExitGameAdManager getInstance() {
        if (_instance == null) {
            _instance = new ExitGameAdManager();
        }

        return _instance;
    }

    /**
     * Returns the entry at dataIndex without advancing, or null when nothing is loaded or the
     * index is past the end.
     */
    public HetbsNativeAdData getData() {
        if (unifiedADDataList == null || dataIndex >= unifiedADDataList.size()) {
            return null;
        }

        return unifiedADDataList.get(dataIndex);
    }


    ExitGameAdCallBack _callBack = null;

    public ExitGameAdCallBack getCallback() {
        return _callBack;
    }


    /**
     * Returns true once the fragment transaction is committed; the commit runs asynchronously, so
     * the fragment reads the entry later through getData.
     */
    public boolean showNativeAd() {
        Log.d("devlog", "-----------showNativeAd-----------");
        HetbsNativeAdData data = getData();
        if (data != null) {
            Log.d("devlog", "-----------showNativeAd2-----------");
            ExitGameAdDialogFragment fragment = new ExitGameAdDialogFragment();
            MainActivityHolder.ACTIVITY.getFragmentManager().beginTransaction().add(fragment, "exitGameAd").commit();
            return true;
        }
        return false;
    }

    /**
     * True from the moment a request starts until the SDK reports success or error; while true,
     * loadNativeAd sends no new request.
     */
    static public boolean isLoading = false;
    /**
     * Counts consecutive load failures; a successful load resets it to 0.
     */
    static public int retryTimes = 0;

    static public void tryLoadNativeAd() {
        Log.d("devlog", "-----------tryLoadNativeAd-----------");
        if (ExitGameAdManager.getInstance().inited) {
            Log.d("devlog", "-----------tryLoadNativeAd2-----------");
            ExitGameAdManager.getInstance().loadNativeAd();
        }
    }

    /**
     * Converts pixels to dips and rounds to the nearest integer; for example, 1080 px at density
     * 2.75 gives 392.73 + 0.5, which truncates to 393.
     */
    public static int screenWidthAsIntDips(Context context) {
        return (int) ((context.getResources().getDisplayMetrics().widthPixels) /
                (context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * With a 3-entry list and dataIndex 0, the first call moves the index to 1 and returns, and
     * the second moves it to 2. The third moves it to 3, which is not below 3, so it goes on to
     * request new data. The index is incremented even when it then stops because a load is already
     * running.
     */
    public void loadNativeAd() {
        Log.d("devlog", "-----------loadNativeAd-----------");
        if (!inited) {
            return;
        }

        // 还有未展示的广告数据时，切换到下一条
        if (unifiedADDataList != null && ++dataIndex < unifiedADDataList.size()) {
            // Another stored entry is available, so no request is made.
            return;
        }

        if (isLoading) {
            return;
        }

        // getData now returns null until onFeedAdLoad stores a new list, so showNativeAd returns
        // false in the meantime.
        unifiedADDataList = null;
        if (windNativeUnifiedAd == null) {
            if (adWidth < 0) {
                // The screen width in dips minus 20, so a 393-dip screen requests 373.
                adWidth = screenWidthAsIntDips(MainActivityHolder.ACTIVITY) - 20;
            }
            String uid = UserIdHolder.getUserId();
            Map<String, Object> requestOptions = new HashMap<>();
            // String.valueOf turns a null user id into the text "null".
            requestOptions.put("user_id", String.valueOf(uid));
            requestOptions.put("ad_key_width", adWidth);
            requestOptions.put("ad_key_height", 0);
            windNativeUnifiedAd = new HetbsNativeAd(MainActivityHolder.ACTIVITY,
                    new HetbsNativeAdRequest(placementId, uid, 3, requestOptions));
        }

        Log.d("devlog", "-----------load 2-----------");
        // Set before loadAd so that a nested call during the request returns early.
        isLoading = true;
        windNativeUnifiedAd.loadAd(new HetbsNativeAd.NativeAdLoadListener() {

            @Override
            public void onError(HetbError hetbsAdError, String s) {
                // The flag is cleared before the retry below, otherwise tryLoadNativeAd would stop
                // at the isLoading check.
                ExitGameAdManager.isLoading = false;
                Log.d("devlog", "onError:" + hetbsAdError.toString() + ":" + s);
                int errCode = hetbsAdError.getErrorCode();
                String msg = hetbsAdError.getMessage();
                ExitGameAdCallBack cb = _callBack;
                ExitGameAdManager.this.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onLoadAdFailed(errCode, msg);
                        }
                    }
                });

                // Retries while retryTimes is 0 or 1, so one failing chain makes at most three
                // attempts. Because the counter is not reset when retrying stops, later failures
                // do not retry until a load succeeds.
                if (retryTimes >= 2) {
                    return;
                }
                retryTimes++;
                tryLoadNativeAd();
            }

            @Override
            public void onFeedAdLoad(String placementId) {
                Log.d("devlog", "onFeedAdLoad");
                // Both flags are cleared even when the list turns out empty. In that case
                // unifiedADDataList stays null and neither a success nor a failure callback is
                // sent.
                isLoading = false;
                retryTimes = 0;
                List<HetbsNativeAdData> dataList = windNativeUnifiedAd.getNativeADDataList();
                if (dataList != null && dataList.size() > 0) {
                    Log.d("devlog", "onFeedAdLoad: data count :" + dataList.size());
                    unifiedADDataList = dataList;
                    // Restarts at the first entry of the new list.
                    dataIndex = 0;
                    ExitGameAdCallBack cb = _callBack;
                    ExitGameAdManager.this.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onLoadAdSuccess();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts to the static activity's runOnGLThread, like the fragment does.
     */
    private void runOnGLThread(Runnable r) {
        MainActivityHolder.ACTIVITY.runOnGLThread(r);
    }

    public static boolean tryShowNativeAd() {
        Log.d("devlog", "tryShowNativeAd");
        // No new dialog is opened while one exists or has not yet been dismissed or destroyed.
        if (ExitGameAdDialogFragment._instance == null) {
            return getInstance().showNativeAd();
        }
        return false;
    }
}
