/*
 * Connects the Vivo ad SDK to the app's AndroidAdsInterface through a single enum instance.
 * initSdk and loadAd first run the shared, memoized SDK start in initADSDK on the UI thread. After
 * that, VivoAdLoader objects load and play ads; getLoader creates one per placement id on first
 * use. Loader events come back through onLoadStart, onAdsLoaded, onAdShown, onAdClicked,
 * onAdClosed and onAdsLoadError. Each event is posted to the GL thread and passed to the one
 * InvokeCallbackAds stored by the latest init call. The _videoInited and _playing flags hold the
 * shared state behind isInitialized and isPlaying.
 */
package com.misarel.AndroidAnimal.vivoads;

import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.ResultCallback;
import com.misarel.android.ResultOnceCallback;
import com.misarel.android.ads.AdsError;
import com.misarel.android.ads.AdsFinishState;
import com.misarel.android.ads.AndroidAdsInterface;
import com.misarel.android.ads.InvokeCallbackAds;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public enum VivoAds implements AndroidAdsInterface {
	INSTANCE;

	private static final String TAG = "niu2xad";
	/**
	 * Receives every forwarded ad event. It is replaced on each initSdkWithOptions call and
	 * checked for null before each use, so events that arrive before any init are dropped.
	 */
	private InvokeCallbackAds callback = null;

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	/**
	 * Second-stage setup, run after the SDK start succeeds. SDK logging is turned on only in the
	 * local development environment.
	 */
	private void _initSdk() {
		VOpenLog.setEnableLog(MainActivityHolder.isLocalDevEnv());

	}

	@Override
	public void initSdk(final String placementId, InvokeCallbackAds callback) {
		initSdkWithOptions(placementId, callback, true, true);
	}

	@Override
	public void initSdkWithOptions(final String placementId, InvokeCallbackAds callback, final boolean isSmartAD,
			final boolean isAdult) {
		// Stored before initialisation starts, so errors from the init attempt below already reach
		// this callback.
		INSTANCE.callback = callback;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initADSDK(new ResultOnceCallback<Boolean>(new ResultCallback<Boolean>() {

					@Override
					public void onSuccess(Boolean aBoolean) {
						try {
							// Once the flag is set, later successful SDK results skip the second
							// stage, so repeated init calls do no extra setup.
							if (!_videoInited) {
								// Stored before _initSdk. The custom controller in initADSDK reads
								// this store each time isCanPersonalRecommend is called, so it
								// sees the caller's choice.
								VivoAdConfigStore.getInstance().setSmartAD(isSmartAD);
								Log.d(TAG, "init begin");
								_initSdk();
								Log.d(TAG, "init end");
								_videoInited = true;
							}
						} catch (Exception e) {
							// A throw in the second stage leaves the module uninitialised, so play
							// and loadAd keep reporting NOT_INIT.
							_videoInited = false;
							INSTANCE.onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
						}
					}

					@Override
					public void onFail(Exception e) {
						INSTANCE.onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
					}
				}));

			}
		});
	}

	@Override
	public void play(final String placementId) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("play: ", "isSupported " + INSTANCE.isSupported() + "isInitialized " + INSTANCE.isInitialized()
						+ "isReady " + INSTANCE.isReady(placementId));
				// The checks run in order: supported, initialised, ready. The first failing check
				// reports an error and nothing plays. "no init 2" and "no init 3" separate the
				// last two cases in logs, though both use NOT_INIT.
				if (!INSTANCE.isSupported()) {
					INSTANCE.onError(AdsError.NOT_SUPPORTED, "no support", placementId);
					return;
				}
				if (!INSTANCE.isInitialized()) {
					INSTANCE.onError(AdsError.NOT_INIT, "no init 2", placementId);
					return;
				}
				if (!INSTANCE.isReady(placementId)) {
					INSTANCE.onError(AdsError.NOT_INIT, "no init 3", placementId);
					return;
				}

				VivoAdLoader adLoader = getLoader(placementId);
				adLoader.play();

			}
		});

	}

	@Override
	public int getRewardAdPrice(String placementId) {
		// Reports a price of zero for every placement.
		return 0;
	}

	@Override
	public boolean isInitialized() {
		return _videoInited;
	}

	private boolean _playing = false;

	@Override
	public boolean isPlaying() {
		return _playing;
	}

	private boolean _videoInited = false;
	private String appId = "";
	private String appKey = "";
	private Map<String, VivoAdLoader> loaders = new HashMap<String, VivoAdLoader>();

	@Override
	public boolean isReady(String placementId) {
		// Returns false instead of throwing: any exception from creating or querying the loader
		// counts as not ready.
		if (!isSupported() || !isInitialized()) {
			return false;
		}
		try {
			return getLoader(placementId).isReady();
		} catch (Exception e) {
			return false;
		}
	}

	public void onAdShown(final String placementId) {
		Log.d(TAG, "   onAdShown");
		// _playing stays true from this show event until onAdClosed resets it.
		_playing = true;
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onAdsPlayed(placementId, "");
				}
			}
		});
	}

	public void onAdClicked(final String placementId) {
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onAdsClicked(placementId);
				}
			}
		});
	}

	public void onAdClosed(final String placementId, final boolean completed) {
		Log.d(TAG, "   onAdClosed" + completed);
		_playing = false;
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					// completed picks the finish state, e.g. a close with completed=false reports
					// the state value of kNotCompleted.
					callback.onAdsFinished(placementId,
							(completed ? AdsFinishState.kCompleted : AdsFinishState.kNotCompleted).getState(),
							"");
				}

			}
		});
	}

	@Override
	public void loadAd(final String placementId, final String reason) {
		Log.d(TAG, "   loadAd");
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// loadAd waits for the same shared SDK start but does not run the second stage.
				// Unless initSdk's second stage has already finished, it reaches the NOT_INIT "no
				// init 1" branch.
				initADSDK(new ResultOnceCallback<Boolean>(new ResultCallback<Boolean>() {

					@Override
					public void onSuccess(Boolean aBoolean) {
						// Posts to the UI thread so the checks and the load run there, whichever
						// thread delivers the SDK result.
						MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!INSTANCE.isSupported()) {
									INSTANCE.onError(AdsError.NOT_SUPPORTED, "no support", placementId);
									return;
								}
								if (!INSTANCE.isInitialized()) {
									INSTANCE.onError(AdsError.NOT_INIT, "no init 1", placementId);
									return;
								}
								// A placement that is already ready is not reloaded and gets no
								// event.
								if (INSTANCE.isReady(placementId)) {
									return;
								}

								VivoAdLoader adLoader = getLoader(placementId);
								adLoader.load(reason);
							}
						});

					}

					@Override
					public void onFail(Exception e) {
						INSTANCE.onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
					}
				}));

			}
		});
	}

	/**
	 * Synchronized so that callers for the same placement id share one loader. A new loader is
	 * registered with this singleton as its callback before it is returned.
	 */
	private synchronized VivoAdLoader getLoader(String placementId) {
		if (!loaders.containsKey(placementId)) {
			VivoAdLoader videoAdHelper = new VivoAdLoader(placementId);
			loaders.put(placementId, videoAdHelper);
			videoAdHelper.setCallback(INSTANCE);
		}
		return loaders.get(placementId);
	}

	public void onLoadStart(final String placementId, final String reason) {
		Log.d(TAG, "   loadAd");
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onLoadStart(placementId, reason);
				}
			}
		});
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	// error

	void onError(final AdsError error, final String extra, final String placementId) {
		Log.d(TAG, "onError:" + error + " extra:" + extra + " placementId:" + placementId);
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					// The error code and the message both come from the AdsError value; the
					// message is built from the extra text.
					callback.onAdsError(placementId, error.getErrorCode(), error.toString(extra));
				}
			}
		});

	}

	private void runOnGLThread(Runnable runnable) {
		MainActivityHolder.ACTIVITY.runOnGLThread(runnable);

	}

	public void onAdsLoaded(final String placementId) {
		Log.d(TAG, "   loadAd");
		runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onAdsReady(placementId);
				}
			}
		});

	}

	public void onAdsLoadError(final String placementId) {
		onError(AdsError.REQUEST_ERROR, "load ad error", placementId);
	}

	/**
	 * Stays null until the SDK start finishes, then holds true or false for good. Every later
	 * initADSDK call is answered at once from this value.
	 */
	private static Boolean initADSDK_Result = null;
	/**
	 * Callers waiting while the SDK start is in flight.
	 */
	private static List<ResultOnceCallback<Boolean>> pending_callbacks = new LinkedList<ResultOnceCallback<Boolean>>();
	/**
	 * Set by the first call that reaches the SDK. While it is set, later calls only queue their
	 * callback.
	 */
	private static boolean initing = false;

	/**
	 * Both callers in this file run it inside UI-thread runnables; the static fields it shares
	 * have no locking.
	 */
	public static void initADSDK(final ResultOnceCallback<Boolean> callback) {
		if (initADSDK_Result != null) {
			if (initADSDK_Result) {
				callback.onSuccess(true);
			} else {
				callback.onFail(new Exception("cached result is failed"));
			}
			return;
		}
		pending_callbacks.add(callback);
		// Example: with 16 callbacks waiting, a 17th is added and the size becomes 17. The oldest,
		// at index 0, is dropped and never receives the result.
		if (pending_callbacks.size() > 16) {
			pending_callbacks.remove(0);
		}
		if (initing)
			return;
		initing = true;
		try {
			Log.d("vivoads", "vivoads start ");
			// Debug output is off. Personalised recommendation is decided by the custom controller
			// each time it is asked, not by a fixed flag.
			VAdConfig config = new VAdConfig.Builder().setMediaId("2ac6debcf23e4a8493c1cb5fadf1cd8d").setDebug(false)
					.setCustomController(new VCustomController() {
						@Override
						public boolean isCanPersonalRecommend() {
							return VivoAdConfigStore.getInstance().getSmartAD();
						}
					}).build();
			VivoAdManager.getInstance().init(MainActivityHolder.ACTIVITY.getApplication(), config, new VInitCallback() {
				@Override
				public void suceess() {
					Log.d("vivoads", "vivoads init success ");
					initADSDK_Result = true;
					// Every waiter receives true, then the list is emptied.
					for (ResultOnceCallback<Boolean> callback : pending_callbacks) {
						callback.onSuccess(initADSDK_Result);
					}
					pending_callbacks.clear();
				}

				@Override
				public void failed(VivoAdError vivoAdError) {
					// msg stays empty when the SDK passes a null error, so waiters get an
					// exception with the text "e:" alone.
					String msg = "";
					if (vivoAdError != null) {
						msg = vivoAdError.getMsg();
					}
					Log.d("vivoads", "vivoads init failed " + msg + " "
							+ (vivoAdError != null ? vivoAdError.getCode() : ""));
					for (ResultOnceCallback<Boolean> callback : pending_callbacks) {
						callback.onFail(new Exception("e:" + msg));
					}
					pending_callbacks.clear();
					// The cached failure makes every later call fail at once with "cached result
					// is failed"; no retry is made.
					initADSDK_Result = false;
				}
			});
		} catch (Exception e) {
			// A throw while building the config or starting the SDK is handled the same way as an
			// SDK-reported failure.
			for (ResultOnceCallback<Boolean> pending : pending_callbacks) {
				pending.onFail(e);
			}
			pending_callbacks.clear();
			initADSDK_Result = false;
			Log.d("vivoads", "vivoads exception  " + e.getMessage());
		}
	}

}
