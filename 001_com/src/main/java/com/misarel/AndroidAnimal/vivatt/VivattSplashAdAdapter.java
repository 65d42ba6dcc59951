/*
 * Connects the CSJ splash SDK to the HetbsCustomSplashAdapter framework, acting as both the load
 * listener and the splash event listener. loadAd sizes an AdSlot from the real screen or from slot
 * overrides and requests a splash with itself as callback. onSplashRenderSuccess stores the ad,
 * marks it ready and, for bidding type 1, reports its price before load success. showAd renders
 * into the container and, in click-eye mode, registers a listener that builds splashEyeAd. The
 * fields splashAd, adReady and clickEyeMode are shared across these callbacks, and showAd clears
 * adReady after each attempt that does not throw.
 */
package com.misarel.AndroidAnimal.vivatt;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomSplashAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashEyeAd;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 开屏广告适配器
 */
public class VivattSplashAdAdapter extends HetbsCustomSplashAdapter implements CSJSplashAd.SplashAdListener,
        TTAdNative.CSJSplashAdListener {

    /**
     * Set only by onSplashRenderSuccess and cleared by destroyAd; bidding, show and
     * getChannelObject all read it.
     */
    private CSJSplashAd splashAd;

    /**
     * Reset on every load and set when getSplashType() returns 1; while it is true, destroyAd
     * leaves the ad and its listeners attached.
     */
    private boolean clickEyeMode = false;

    /**
     * True from a successful render until the next load, showAd or destroyAd; isReady also
     * requires splashAd to be non-null.
     */
    private boolean adReady = false;

    /**
     * Stays null until the SDK reports the click-eye view is ready to show; getSplashEyeAd returns
     * it as is.
     */
    SplashClickEyeAd splashEyeAd;

    /**
     * Returns the full physical screen size, system bars included: directly on API 17+, through
     * reflection below that. If reflection fails, the error is logged and the metrics are returned
     * at their defaults.
     */
    private static DisplayMetrics getRealDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display defaultDisplay = wm.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealMetrics(displayMetrics);
        } else {
            Class<?> c;
            try {
                c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(defaultDisplay, displayMetrics);
            } catch (Exception e) {
                HeczLog.e(e.getMessage());
            }
        }
        return displayMetrics;
    }

    /**
     * In click-eye mode nothing is released. Otherwise the listeners are detached so no further
     * SDK callbacks reach this adapter, and readiness is dropped.
     */
    @Override
    public void destroyAd() {

        if (splashAd != null && !clickEyeMode) {
            splashAd.setSplashAdListener(null);
            splashAd.setDownloadListener(null);
            splashAd.setSplashClickEyeListener(null);
            splashAd = null;
            adReady = false;
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * A density of zero or below is replaced by 1 to avoid dividing by it; e.g. 1080px at density
     * 3 gives 360 + 0.5, truncated to 360dp.
     */
    public int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public Object getChannelObject() {
        return splashAd;
    }

    /**
     * Copies only request_id into a new map; returns null when there is no ad, no extra info or no
     * request_id.
     */
    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (null != splashAd) {
            Map<String, Object> adInfo = splashAd.getMediaExtraInfo();
            if (null != adInfo) {
                Object requestIdObject = adInfo.get("request_id");
                if (null != requestIdObject) {
                    Map<String, Object> option = new HashMap();
                    option.put("request_id", requestIdObject);
                    return option;
                }
            }
        }
        return null;
    }

    @Override
    public HetbsSplashEyeAd getSplashEyeAd() {
        return splashEyeAd;
    }

    @Override
    public boolean isReady() {
        return adReady && splashAd != null;
    }

    /**
     * Only starts the request; the outcome arrives later through onSplashRenderSuccess,
     * onSplashLoadFail or onSplashRenderFail. Any exception during setup, such as a null
     * extraParams, is reported through callLoadFail.
     */
    @Override
    public void loadAd(Activity activity, ViewGroup contentContainer, Map<String, Object> slotParams,
            Map<String, Object> extraParams) {
        try {
            // Cleared first so state from an earlier ad cannot leak into this load.
            clickEyeMode = false;
            adReady = false;
            if (activity == null) {
                callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null"));
                return;
            }
            // The code id is read from extraParams, not slotParams.
            String adUnitId = (String) extraParams.get("placementId");
            HeczLog.i(getClass().getSimpleName() + " loadAd " + adUnitId);
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
            // Defaults to the full real screen, with the express size in dp, e.g. 1080x2400px at
            // density 3 gives 360x800dp.
            int width = getRealDisplayMetrics(activity).widthPixels;
            int height = getRealDisplayMetrics(activity).heightPixels;
            float expressViewAcceptedWidth = px2dip(activity, width);
            float expressViewAcceptedHeight = px2dip(activity, height);
            // Timeout in seconds; it is multiplied by 1000 when passed to loadSplashAd.
            int loadTimeout = 5;
            // A bad override is printed and skipped, keeping whatever was assigned before the
            // failure; for example, a failed height parse keeps an already applied width override.
            try {
                //特殊广告位判断
                if (getSplashType() == 1) {
                    clickEyeMode = true;
                } else {
                    clickEyeMode = false;
                }

                Object splashWidthObject = slotParams.get("ad_key_width");
                // A width of zero counts as not set, so the screen width stays in use.
                if (null != splashWidthObject && 0 != (int) splashWidthObject) {
                    width = Integer.parseInt(String.valueOf(splashWidthObject));
                    expressViewAcceptedWidth = px2dip(activity, width);
                }

                Object splashHeightObject = slotParams.get("ad_key_height");
                if (null != splashHeightObject && 0 != (int) splashHeightObject) {
                    height = Integer.parseInt(String.valueOf(splashHeightObject));
                    expressViewAcceptedHeight = px2dip(activity, height);
                }

                Object loadTimeoutObject = extraParams.get("load_timeout");
                if (null != loadTimeoutObject) {
                    loadTimeout = Integer.parseInt(String.valueOf(loadTimeoutObject));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The express size is in dp, while the image size stays in pixels.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adUnitId)
                    //模板广告期望尺寸,单位dp
                    .setExpressViewAcceptedSize(expressViewAcceptedWidth, expressViewAcceptedHeight)
                    .setImageAcceptedSize(width, height)
                    .setSupportDeepLink(true)//设置是否支持DeepLink
                    .build();
            // For bidding type 0, the slot is rebuilt identically but carries the bid response
            // string, so the load is tied to that bid.
            if (getBiddingType() == 0) {
                adSlot = new AdSlot.Builder()
                        .setCodeId(adUnitId)
                        .setExpressViewAcceptedSize(expressViewAcceptedWidth, expressViewAcceptedHeight)
                        .setImageAcceptedSize(width, height)
                        .setSupportDeepLink(true)
                        .withBid(getHbResponseStr())
                        .build();
            }
            // This adapter receives the load and render callbacks.
            mTTAdNative.loadSplashAd(adSlot, this, loadTimeout * 1000);

        } catch (Exception e) {
            callLoadFail(
                    new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    /**
     * Does nothing until an ad has rendered. Channel-specific bid info is preferred over the
     * generic info when present. Any exception is printed and swallowed, e.g. a missing price
     * becomes "null" and fails parseDouble.
     */
    @Override
    public void notifyBiddingResult(boolean win, String hbResponseString, Map<String, Object> biddingInfoMap) {
        HeczLog.i(getClass().getSimpleName() + " notifyBiddingResult " + win + ":" + hbResponseString);
        try {
            if (splashAd != null) {
                Map<String, Object> bidInfo_1 = HetbsBidUtil.getBidInfoToOut(win, biddingInfoMap);
                HeczLog.i(
                        getClass().getSimpleName() + " notifyBiddingResult-----1:" + getChannelId() + ":" + win + ":"
                                + biddingInfoMap + ":" + bidInfo_1);
                Map<String, Object> bidInfo_2 = HetbsBidUtil
                        .getBidInfoWithChannel(getChannelId(), win, biddingInfoMap, bidInfo_1);
                HeczLog.i(getClass().getSimpleName() + " notifyBiddingResult-----2:" + bidInfo_2);
                Map<String, Object> info;
                if (bidInfo_2 != null) {
                    info = VivattAdapterProxy.castBiddingInfo(win, bidInfo_2);
                } else {
                    info = VivattAdapterProxy.castBiddingInfo(win, bidInfo_1);
                }
                HeczLog.i(getClass().getSimpleName() + " notifyBiddingResult-----3:" + info);
                // A win reports auctionBidToWin; a loss reports auctionPrice, lossReason and
                // winBidder, each read from the cast map as a string.
                if (win) {
                    splashAd.win(Double.parseDouble(String.valueOf(info.get("auctionBidToWin"))));
                } else {
                    splashAd.loss(Double.parseDouble(String.valueOf(info.get("auctionPrice"))),
                                  String.valueOf(info.get("lossReason")), String.valueOf(info.get("winBidder"))
                    );
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        callSplashAdClick();
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
        callSplashAdClosed();
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        callSplashAdShow();
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        HeczLog.i(getClass().getSimpleName() + " onSplashLoadFail:" + csjAdError.toString());
        callLoadFail(new HetbsAdapterError(csjAdError.getCode(), VivattAdapterProxy.getReason(csjAdError.getMsg()),
                                           csjAdError.getMsg()));
    }

    /**
     * Left empty because readiness is only declared once rendering succeeds.
     */
    @Override
    public void onSplashLoadSuccess() {

    }

    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        callLoadFail(new HetbsAdapterError(csjAdError.getCode(), VivattAdapterProxy.getReason(csjAdError.getMsg()),
                                           csjAdError.getMsg()));
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ttSplashAd) {
        HeczLog.i(getClass().getSimpleName() + " onSplashRenderSuccess");
        if (ttSplashAd == null) {
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "ttSplashAd is null"));
            return;
        }
        this.splashAd = ttSplashAd;
        adReady = true;
        if(getBiddingType() == 1){
            Map<String, Object> bidMap = ttSplashAd.getMediaExtraInfo();
            Object pp = null;
            if (bidMap != null) {
                pp = bidMap.get("price");
            }
            if(pp != null){
                pp = String.valueOf(pp);
            }else {
                pp = "0";
            }
            callLoadBiddingSuccess(new BidPrice(String.valueOf(pp)));
        }

        callLoadSuccess();
    }

    @Override
    public void showAd(Activity activity, ViewGroup contentContainer, Map<String, Object> slotParams) {
        try {
            if (splashAd != null && adReady) {
                if (getBiddingType() == 1) {
                    // eCpm must be a String here; the cast and parse throw otherwise, which ends
                    // in the show-error catch.
                    Object ecpm = slotParams.get("eCpm");
                    if (ecpm != null) {
                        splashAd.setPrice(Double.parseDouble((String) ecpm));
                    }
                }
                splashAd.showSplashView(contentContainer);
                splashAd.setSplashAdListener(this);

                if (clickEyeMode) {
                    // The local copy is captured by the listener, so later changes to the field do
                    // not affect which ad builds the eye view.
                    final CSJSplashAd splashAd = this.splashAd;
                    final View splashView = splashAd.getSplashView();
                    if (splashAd != null && splashView != null && contentContainer != null) {
                        splashAd.setSplashClickEyeListener(new CSJSplashAd.SplashClickEyeListener() {
                            @Override
                            public void onSplashClickEyeReadyToShow(CSJSplashAd readyAd) {
                                // Builds the eye ad from this ad, its view and the container once
                                // the SDK signals it can show.
                                splashEyeAd = new SplashClickEyeAd(splashAd, splashView, contentContainer);
                            }

                            @Override
                            public void onSplashClickEyeClose() {
                                // Forwards the small view's dismissal as true to the eye ad's
                                // listener, if one is registered.
                                if (splashEyeAd != null) {
                                    if (splashEyeAd.getSplashEyeAdListener() != null) {
                                        // 点击眼睛小屏结束
                                        splashEyeAd.getSplashEyeAdListener().onAdDismiss(true);
                                    }
                                }


                            }

                            // 小屏点击，上报广告点击
                            @Override
                            public void onSplashClickEyeClick() {
                                // Clicks on the small view are reported as ordinary splash clicks.
                                callSplashAdClick();
                            }
                        });
                    }
                }

            } else {
                callSplashAdShowError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),
                        "mSplashAD is null"));
            }
            adReady = false;
        } catch (Exception e) {
            callSplashAdShowError(
                    new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }
}
