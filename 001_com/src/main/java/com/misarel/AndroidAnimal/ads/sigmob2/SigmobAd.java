/*
 * Singleton that serves as the game's rewarded-video backend and is also the listener for every
 * HetbsRewardAd it creates. initSdk or initSdk2 stores a GL-thread-wrapped callback and then, on
 * the UI thread, runs the one-time HetbAd setup in initWindSdk and marks the video side
 * initialised. loadAd, isReady and play all go through getVideoAd, which lazily keeps one ad
 * object per placement id. SDK listener events are turned into InvokeCallbackAds calls. The reward
 * flag set in onVideoRewarded is consumed in onVideoAdClosed to choose the finish state, and each
 * close triggers a new load for that placement.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

import android.util.Log;

import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbConsentStatus;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbUserAgeStatus;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAd;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAdListener;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAdRequest;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardInfo;
import com.misarel.Utils;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.RateLimiter;
import com.misarel.android.UserIdHolder;
import com.misarel.android.ads.AdsError;
import com.misarel.android.ads.AdsFinishState;
import com.misarel.android.ads.AndroidAdsInterface;
import com.misarel.android.ads.InvokeCallbackAds;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public enum SigmobAd implements AndroidAdsInterface, HetbsRewardAdListener {
	INSTANCE;
	private static final String TAG = SigmobAd.class.getSimpleName();
	/**
	 * Sent as both scene_id and scene_desc on every show; it keeps its default until setSceneName
	 * is called.
	 */
	private String mSceneName = "no-name";

	/**
	 * One reward ad per placement id, created on first use and reused for loading, readiness
	 * checks and showing.
	 */
	private Map<String, HetbsRewardAd> videoAdMap = new HashMap<>();
	/**
	 * Set to true by the reward event and read, then reset to false, when the ad closes.
	 */
	private Map<String, Boolean> videoRewardInfoMap = new HashMap<>();
	private Map<String, RateLimiter> rateLimiterMap = new HashMap<>();

	/**
	 * Read only inside the first successful initWindSdk, so setAppInfo must run before that call
	 * to have any effect.
	 */
	private String appId = "1316";
	/**
	 * Guards the one-time SDK setup; setAdult and setPersonalizedAdvertisingOn forward only once
	 * it is true.
	 */
	private boolean _windInited = false;
	/**
	 * Set by the init tasks on the UI thread; play, isReady and loadAd all treat false as not
	 * initialised.
	 */
	private boolean _videoInited = false;
	/**
	 * True from the play-start event until the close event.
	 */
	private boolean _playing = false;

	/**
	 * Replaced on every initSdk or initSdk2; when it is null, every outgoing event is dropped.
	 */
	private SafeInvokeCallbackAds callback = null;

	/**
	 * Only appId is stored; the placementId argument is not kept.
	 */
	public void setAppInfo(final String appId, final String placementId) {
		this.appId = appId;
	}

	/**
	 * Only the first successful call configures the SDK, and later calls ignore their arguments.
	 * JSON keys fall back to userAge 1, isAgeRestrictedUser true and userGDPRConsentStatus true.
	 * For example, {"userAge":12,"userGDPRConsentStatus":false} gives age 12, age-restricted YES
	 * and consent DENIED.
	 */
	public void initWindSdk(boolean personalized, boolean child, String args2) {
		JSONObject args = Utils.safeJsonParse(args2);
		Log.d("niu2x", "initWindSdk initWindSdk2 Begin");
		if (!_windInited) {
			HetbAd ad = HetbAd.sharedAds();
			ad.setAdult(child);
			ad.setPersonalizedAdvertisingOn(personalized);
			ad.setUserAge(args.optInt("userAge", 1));
			ad.setIsAgeRestrictedUser(
					args.optBoolean("isAgeRestrictedUser", true) ?
							HetbUserAgeStatus.WindAgeRestrictedStatusYES : HetbUserAgeStatus.WindAgeRestrictedStatusNO
			);
			ad.setUserGDPRConsentStatus(
					args.optBoolean("userGDPRConsentStatus", true) ?
							HetbConsentStatus.ACCEPT : HetbConsentStatus.DENIED
			);

			Map<String, String> map = new HashMap<>();
			map.put("channel", MainActivityHolder.PLATFORM_NAME);
			ad.initCustomMap(map);
			ad.startWithAppId(MainActivityHolder.ACTIVITY.getApplication(), appId);
			// This flag is set only after startWithAppId returns, so if setup throws, a later call
			// tries again.
			_windInited = true;
			Log.d("niu2x", "initWindSdk initWindSdk2 End");
		}
	}

	public void initWindSdk(boolean personalized, boolean child) {
		initWindSdk(personalized, child, "");
	}

	@Override
	public void initSdk(final String placementId, InvokeCallbackAds callback2) {
		// The callback is assigned before init is posted, so an INIT_FAIL from the UI-thread task
		// can reach it.
		this.INSTANCE.callback = new SafeInvokeCallbackAds(callback2);

		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				try {

					// This path always turns personalized ads off and passes false as the child
					// flag.
					INSTANCE.initWindSdk(false, false);
					_videoInited = true;
				} catch (Exception e) {
					Log.e(TAG, String.valueOf(e.getMessage()), e);
					_videoInited = false;
					INSTANCE.onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
				}
			}
		});
	}

	/**
	 * Converts the AdsError into its numeric code and its text via toString(info); nothing is sent
	 * if no callback is set.
	 */
	void onError(AdsError error, String info, final String placementId) {
		if (this.callback != null) {
			this.callback.onAdsError(
					placementId,
					error.getErrorCode(),
					error.toString(info)
			);
		}
	}

	@Override
	public void initSdkWithOptions(
			String placementId,
			InvokeCallbackAds callback,
			boolean isSmartAD,
			boolean isAdult
	) {
		// isSmartAD becomes the personalized flag and isAdult becomes the child flag inside
		// initWindSdk.
		initSdk2(placementId, callback, isSmartAD, isAdult);
	}

	public void initSdk2(
			final String placementId,
			InvokeCallbackAds callback2,
			final boolean isSmartAD,
			final boolean isAdult
	) {
		this.INSTANCE.callback = new SafeInvokeCallbackAds(callback2);

		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				try {
					initWindSdk(isSmartAD, isAdult);
					_videoInited = true;
				} catch (Exception e) {
					Log.e(TAG, String.valueOf(e.getMessage()), e);
					_videoInited = false;
					onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
				}
			}
		});
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public void onVideoRewarded(AdInfo info, HetbsRewardInfo hetbsRewardInfo) {
		videoRewardInfoMap.put(info.getPlacementId(), true);
	}

	/**
	 * The checks run on the caller's thread and are done in order. Before init finishes, the
	 * caller gets NOT_INIT, and NOT_READY is never reached. isReady may create the ad object as a
	 * side effect.
	 */
	@Override public void play(final String placementId) {
		if (!isInitialized()) {
			onError(AdsError.NOT_INIT, null, placementId);
			return;
		}

		if (!isReady(placementId)) {
			onError(AdsError.NOT_READY, null, placementId);
			return;
		}

		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				try {
					HashMap<String, String> options = new HashMap<String, String>();
					options.put("scene_id", mSceneName);
					options.put("scene_desc", mSceneName);
					getVideoAd(placementId).show(MainActivityHolder.ACTIVITY, options);
				} catch (Exception e) {
					INSTANCE.onError(AdsError.PLAY_ERROR, e.getMessage(), placementId);
				}
			}
		});
	}

	/**
	 * The user id is captured only when the ad is first created, so later user id changes do not
	 * reach an existing placement's request.
	 */
	private HetbsRewardAd getVideoAd(String placementId) {
		HetbsRewardAd ad = videoAdMap.get(placementId);
		if (ad == null) {
			Map<String, Object> mapExt = new HashMap<>();
			String uid = UserIdHolder.getUserId();
			mapExt.put("user_id", uid);

			ad = new HetbsRewardAd(MainActivityHolder.ACTIVITY,
					new HetbsRewardAdRequest(placementId, uid, mapExt));
			ad.setRewardedAdListener(this);

			videoAdMap.put(placementId, ad);
		}

		return ad;
	}

	@Override
	public boolean isInitialized() {
		return this._videoInited;
	}

	@Override
	public boolean isPlaying() {
		return this._playing;
	}

	@Override
	public boolean isReady(String placementId) {
		// Before init this returns false without creating an ad object.
		if (isInitialized()) {
			return getVideoAd(placementId).isReady();
		}
		return false;
	}

	@Override
	public void loadAd(final String placementId, final String load2reason) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				if (isReady(placementId)) {
					return;
				}
				if (!getRateLimiter(placementId).require()) {
					return;
				}
				if (!isInitialized()) {
					INSTANCE.onError(AdsError.NOT_INIT, null, placementId);
					return;
				}
				try {
					getVideoAd(placementId).loadAd();
					onLoadStart(placementId, load2reason);
				} catch (Exception e) {
					INSTANCE.onError(AdsError.REQUEST_ERROR, e.getMessage(), placementId);
				}
			}
		});
	}

	/**
	 * Creates one RateLimiter(5000L) per placement on first request and keeps it for later loads.
	 */
	private RateLimiter getRateLimiter(String placementId) {
		RateLimiter rate = rateLimiterMap.get(placementId);
		if (rate == null) {
			rate = new RateLimiter(5000L);
			rateLimiterMap.put(placementId, rate);
		}
		return rate;
	}

	void onLoadStart(String placementId, String reason) {
		if (this.callback != null) {
			this.callback.onLoadStart(placementId, reason);
		}
	}

	@Override
	public void onVideoAdLoadSuccess(String placementId) {
		if (this.callback != null) {
			this.callback.onAdsReady(placementId);
		}
	}

	@Override
	public void onVideoAdPlayStart(final AdInfo adInfo) {
		// _playing is set before the callback check, so it is tracked even with no callback.
		this._playing = true;
		if (this.callback != null) {
			this.callback.onAdsPlayed(adInfo.getPlacementId(), adInfo.toString());
		}
	}

	@Override
	public void onVideoAdPlayEnd(AdInfo adInfo) {
		Log.d("lance", "------onVideoAdPlayEnd------" + adInfo.getPlacementId());
	}

	@Override
	public void onVideoAdClicked(final AdInfo adInfo) {
		if (this.callback != null) {
			this.callback.onAdsClicked(adInfo.getPlacementId());
		}
	}

	@Override
	public void onVideoAdClosed(final AdInfo adInfo) {
		// For example, if the reward event fired for placement P, the close reports kCompleted and
		// resets P's flag to false, so the next show starts at kNotCompleted. The reload with
		// reason "after_close" runs even without a callback and passes through loadAd's gates.
		this._playing = false;
		if (this.callback != null) {
			AdsFinishState state = AdsFinishState.kNotCompleted;
			Boolean v = videoRewardInfoMap.get(adInfo.getPlacementId());
			if (v != null && v) {
				state = AdsFinishState.kCompleted;
			}

			this.callback.onAdsFinished(adInfo.getPlacementId(), state.getState(), adInfo.toString());

			videoRewardInfoMap.put(adInfo.getPlacementId(), false);
		}
		loadAd(adInfo.getPlacementId(), "after_close");
	}

	@Override
	public void onVideoAdPlayError(final HetbError HetbError, String placementId) {
		// The message stays empty when the error is null or its toString throws, but PLAY_ERROR is
		// still reported.
		String s = "";
		try {

			if (HetbError != null) {
				s = HetbError.toString();
			}
		} catch (Exception ignored) {

		}
		onError(AdsError.PLAY_ERROR, s, placementId);
	}

	@Override
	public void onVideoAdLoadError(HetbError HetbError, String placementId) {
		// A null error is reported as UNKNOWN. Otherwise any exception from building or sending
		// the REQUEST_ERROR is swallowed, and no event is sent.
		if (HetbError == null) {
			onError(AdsError.UNKNOWN, "no thing", placementId);
		} else {
			try {
				onError(AdsError.REQUEST_ERROR, HetbError.toString(), placementId);

			} catch (Exception ignored) {

			}
		}
	}

	/**
	 * Takes effect on the next play, because the options are built when show is posted.
	 */
	public void setSceneName(String name) {
		this.mSceneName = name;
	}

	/**
	 * Runs on the UI thread and does nothing before SDK setup; the value is not stored for later.
	 */
	public void setAdult(final boolean is) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override public void run() {
				if (_windInited) {

					HetbAd.sharedAds().setAdult(is);
				}
			}
		});
	}

	public void setPersonalizedAdvertisingOn(final boolean is) {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override public void run() {
				if (_windInited) {

					HetbAd.sharedAds().setPersonalizedAdvertisingOn(is);
				}
			}
		});
	}
}
