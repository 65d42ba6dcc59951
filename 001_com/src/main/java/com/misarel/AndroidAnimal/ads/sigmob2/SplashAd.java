/*
 * Shows a single splash ad and relays its listener events to one SplashAdCallback on the GL
 * thread. showAds2 stores the callback and then, on the UI thread, passes the app id to SigmobAd
 * and runs its one-time SDK setup. It then builds a HetbsSplashAd request with this enum as the
 * listener and calls loadAdAndShow. Each listener override posts a Runnable that reads mCallback
 * when it runs. The load-success event is ignored, and the present event is what signals success.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

import android.util.Log;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAd;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAdListener;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAdRequest;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashEyeAd;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.UserIdHolder;

public enum SplashAd implements HetbsSplashAdListener {

	INSTANCE;

	/**
	 * Holds the most recent splash ad; each showAds2 call replaces it.
	 */
	private HetbsSplashAd mWindSplashAD;
	/**
	 * Shared by all splash ads, so the latest callback also receives events from earlier ones
	 * still running.
	 */
	private SplashAdCallback mCallback;

  public interface SplashAdCallback {
    public void onSplashAdSuccessPresentScreen();
    public void onSplashAdFailToPresent(int err, String pid);
    public void onSplashAdClicked();
    public void onSplashClosed();
  }

  public void showAds2(final String appId, final String appKey, final String pid,
                       final String appTitle, final String appDesc,
                       SplashAdCallback callback,
                       final boolean isSmartAD, final boolean isAdult) {

    // The callback is stored before the work is posted, so it is in place before any listener
    // event can arrive.
    this.mCallback = callback;

    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
      public void run() {
        try {
          String uid = UserIdHolder.getUserId();
          final SigmobAd ad = SigmobAd.INSTANCE;

          // appKey lands in the ignored second parameter. The app id and the two flags matter only
          // if SigmobAd's SDK setup has not yet run.
          ad.setAppInfo(appId, appKey);
          ad.initWindSdk(isSmartAD, isAdult);

          HetbsSplashAdRequest request = new HetbsSplashAdRequest(pid, uid, null);
          request.setDisableAutoHideAd(false);
          request.setAppTitle(appTitle);
          request.setAppDesc(appDesc);

          mWindSplashAD = new HetbsSplashAd(MainActivityHolder.ACTIVITY, request, INSTANCE);
          mWindSplashAD.loadAdAndShow(null);
        } catch (Exception e) {
          // Setup exceptions are only logged, and the callback is not told.
          Log.e("SplashAd", "init error:" + e.getLocalizedMessage());
        }
      }
    });
  }

  private void runOnGLThread(Runnable f) {
  	MainActivityHolder.ACTIVITY.runOnGLThread(f);
	}

	@Override
	public void onSplashAdSuccessPresent(final AdInfo adInfo) {
		runOnGLThread(new Runnable() {
			@Override public void run() {
				if ( INSTANCE.mCallback != null ) {
					INSTANCE.mCallback.onSplashAdSuccessPresentScreen();
				}
			}
		});
	}

	@Override
	public void onSplashAdSuccessLoad(String pid) {
	}

	@Override
	public void onSplashAdFailToLoad(final HetbError error, final String pid) {

		runOnGLThread(new Runnable() {
			@Override public void run() {
				if ( INSTANCE.mCallback != null ) {
					// Reports -111111 when no error object is given, and the error's own code
					// otherwise.
					int err = -111111;
					if ( error != null ) {
						err = error.getErrorCode();
					}
					INSTANCE.mCallback.onSplashAdFailToPresent(err, pid);
				}
			}
		});
	}

	@Override
	public void onSplashAdClicked(AdInfo adInfo) {
		runOnGLThread(new Runnable() {
			@Override public void run() {
				if ( INSTANCE.mCallback != null ) {
					INSTANCE.mCallback.onSplashAdClicked();
				}
			}
		});
	}

	@Override
	public void onSplashClosed(AdInfo adInfo, HetbsSplashEyeAd eyeAd) {
		runOnGLThread(new Runnable() {
			@Override public void run() {
				if ( INSTANCE.mCallback != null ) {
					INSTANCE.mCallback.onSplashClosed();
				}
			}
		});
	}
}
