/*
 * Shows the current exit-game native ad in a frameless dialog and passes its events to the game.
 * Once the view exists, showAd takes the ad entry the manager currently points at and registers
 * interaction, dislike and, for one pattern type, video listeners. It then binds the entry to a
 * new ad container and places that container in the inflated layout. Each forwarded SDK event
 * reaches the manager's ExitGameAdCallBack through runOnGLThread. The static _instance is set
 * while a dialog exists, and the manager checks it so a second dialog is not opened.
 */
package com.misarel.AndroidAnimal.ads.sigmob2.exitad;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.misarel.AndroidAnimal.ads.sigmob2.R;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdContainer;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.android.MainActivityHolder;

public class ExitGameAdDialogFragment extends DialogFragment {
    private static final String TAG = ExitGameAdDialogFragment.class.getSimpleName();

    /**
     * Renderer used in the last showAd call, kept so setFeedbackVisible can reach it; it stays
     * null until showAd has finished binding, so earlier calls do nothing.
     */
    private NativeAdActivityRender _render = null;
    /**
     * Ad entry bound by showAd; onDestroy releases it through destroy().
     */
    public HetbsNativeAdData _adData = null;
    private FrameLayout adContainer;
    /**
     * Becomes true once a back-key DOWN reaches this dialog and is never reset afterwards. An UP
     * whose DOWN was delivered elsewhere therefore does not close the dialog.
     */
    private boolean keyDownd = false;

    /**
     * Set in onCreate and cleared in onBackPressed and onDestroy.
     * ExitGameAdManager.tryShowNativeAd opens a new dialog only while this is null.
     */
    public static ExitGameAdDialogFragment _instance = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style must be set before super.onCreate and before the dialog is built. Theme 0 lets
        // the platform choose the default theme for STYLE_NO_FRAME.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        super.onCreate(savedInstanceState);
        _instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself.
        View view = inflater.inflate(R.layout.ad_container, container, false);
        adContainer = view.findViewById(R.id.container);
        return view;
    }

    /**
     * Forwards to the renderer and does nothing when showAd returned early or has not run yet.
     */
    public void setFeedbackVisible(boolean show) {
        Log.d(TAG, "_render " + _render);
        if (_render != null) {
            _render.setFeedbackVisible(show);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only the back key is handled here; every other key returns false and keeps the dialog's
        // default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听按键
                    // On the UP that follows a seen DOWN, the event is consumed so the dialog's
                    // default cancel does not run, and onBackPressed does the closing instead.
                    if (keyDownd && event.getAction() == KeyEvent.ACTION_UP) {

                        ExitGameAdDialogFragment.this.onBackPressed();
                        return true;
                    } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The DOWN itself still returns false, so only the release triggers
                        // closing.
                        keyDownd = true;
                    }

                }
                return false;

            }
        });
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showAd runs here because adContainer has just been assigned in onCreateView.
        showAd();
    }

    /**
     * When no ad entry is available, it returns before building anything and the dialog stays
     * empty. Otherwise _adData and _render are filled in only at the very end, after the container
     * has been bound and added.
     */
    public void showAd() {
        Log.d("devlog", "showAd: 1111111111111111111111");

        ExitGameAdManager instance = ExitGameAdManager.getInstance();
        if (instance == null) {
            return;
        }
        // getData does not advance the manager's index, so this is the same entry whose presence
        // let showNativeAd open the dialog.
        HetbsNativeAdData data = instance.getData();
        if (data == null) {
            return;
        }
        // 注意：接入方需要先创建广告容器 hetbsNativeAdContainer
        HetbsNativeAdContainer hper = new HetbsNativeAdContainer(adContainer.getContext());        // 新建广告容器
        // Each handler reads the callback when the event fires, returns early when none is
        // registered, and otherwise posts the call to the GL thread.
        data.setInteractionListener(new HetbsNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
                Log.d("devlog", "----------onADRenderSuccess----------:" + width + ":" + height);
            }

            @Override
            public void onADExposed(AdInfo adInfo) {
                Log.d(TAG, "onADExposed: " + adInfo.getNetworkId());
                // Network id 19 hides the feedback part of the renderer; any other network id
                // shows it.
                if (adInfo.getNetworkId() == 19) {
                    setFeedbackVisible(false);
                } else {
                    setFeedbackVisible(true);
                }
                // Read fresh on each event, so a callback registered after the dialog opened is
                // still reached; captured into a local for use by the runnable.
                ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                if(cb==null){
                    return;
                }
                // The game callback runs on the thread served by the activity's runOnGLThread, not
                // on the thread that delivered the SDK event.
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if(cb!=null){
                            cb.onAdExposed();
                        }
                    }
                });
            }

            @Override
            public void onADClicked(AdInfo adInfo) {
                Log.d(TAG, "onADClicked: ");
                ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                if(cb==null){
                    return;
                }
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if(cb!=null){
                            cb.onAdClicked();
                        }
                    }
                });
            }

            @Override
            public void onADError(AdInfo adInfo, HetbError hetbsAdError) {
                Log.d(TAG, "onADError error code :" + hetbsAdError.toString());
                ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                if(cb==null){
                    return;
                }
                // Code and message are copied into locals before posting, so the runnable captures
                // plain values instead of the error object.
                int errCode = hetbsAdError.getErrorCode();
                String msg = hetbsAdError.getMessage();
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if(cb!=null){
                            cb.onAdError(errCode, msg);
                        }
                    }
                });
            }
        });

        // 注册dislike监听器
        Log.d("devlog", "showAd: getActivity() " + getActivity().toString());
        // Registered against the hosting activity; the handlers only log and pass nothing to the
        // game.
        data.setDislikeInteractionCallback(getActivity(), new HetbsNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                Log.d("devlog","onShow: ");
            }

            @Override
            public void onCancel() {
                Log.d("devlog","onADExposed: ");
            }

            @Override
            public void onSelected(int i, String s, boolean b) {

            }
        });


        // Video events are wired only when getAdPatternType() returns 4; for any other type no
        // onVideo* call reaches the game.
        if (data.getAdPatternType() == 4) {
            data.setMediaListener(new HetbsNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoStart() {  // 视频开始播放
                    Log.d(TAG, "onVideoStart: ");
                    ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if(cb==null){
                        return;
                    }
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if(cb!=null){
                                cb.onVideoStart();
                            }
                        }
                    });
                }

                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                    ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if(cb==null){
                        return;
                    }
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if(cb!=null){
                                cb.onVideoPause();
                            }
                        }
                    });
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                    ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if(cb==null){
                        return;
                    }
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if(cb!=null){
                                cb.onVideoResume();
                            }
                        }
                    });
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                    ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if(cb==null){
                        return;
                    }
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if(cb!=null){
                                cb.onVideoCompleted();
                            }
                        }
                    });
                }

                @Override
                public void onVideoError(HetbError hetbsAdError) {
                    Log.d(TAG, "onVideoError: " + hetbsAdError.toString());
                    ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if(cb==null){
                        return;
                    }
                    int errCode = hetbsAdError.getErrorCode();
                    String msg = hetbsAdError.getMessage();
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if(cb!=null){
                                cb.onVideoError(errCode, msg);
                            }
                        }
                    });
                }

                @Override
                public void onVideoLoad() {    //视频加载完成
                    Log.d(TAG, "onVideoLoad: ");
                    ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
                    if(cb==null){
                        return;
                    }
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if(cb!=null){
                                cb.onVideoLoad();
                            }
                        }
                    });
                }
            });
        }

        // 调用connectAdToView 绑定广告数据与广告容器
        // View的添加，需要接入方手动添加

        NativeAdActivityRender render = new NativeAdActivityRender();
        // Binds the entry to the container through the renderer; the container still has to be
        // placed in the layout below.
        data.connectAdToView(getActivity(), hper, render);
        // 把自渲染View添加到你的容器
        if (adContainer != null) {
            // Clearing first keeps exactly one ad container in the layout if showAd runs again on
            // the same view.
            adContainer.removeAllViews();
            adContainer.addView(hper);
        }

        // Stored only after a successful bind, which is what makes setFeedbackVisible and the
        // destroy in onDestroy take effect.
        _adData = data;
        _render = render;
    }

    /**
     * Runs however the dialog goes away, including after onBackPressed, and releases the bound ad
     * entry.
     */
    public void onDestroy() {
        Log.d("NativeAdActivityRender", "onDestroy: ");
        super.onDestroy();
        _instance = null;

        if (_adData != null) {
            _adData.destroy();
        }
    }

    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
    }

    /**
     * Relies on the static activity held by MainActivityHolder, which must be set while the dialog
     * is alive.
     */
    private void runOnGLThread(Runnable r) {
        MainActivityHolder.ACTIVITY.runOnGLThread(r);
    }

    /**
     * Posts onAdClosed when a callback is registered, then dismisses the dialog.
     */
    public void onBackPressed() {
        ExitGameAdCallBack cb = ExitGameAdManager.getInstance().getCallback();
        if(cb!=null){
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if(cb!=null) {
                        cb.onAdClosed();
                    }
                }
            });
        }
        super.dismiss();
        // Cleared at once, rather than waiting for onDestroy, so tryShowNativeAd can open a new
        // dialog immediately after the back press.
        _instance = null;
    }
}
