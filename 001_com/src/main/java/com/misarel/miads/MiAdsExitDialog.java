/*
 * Shows an exit panel with two image buttons above a template ad slot, and passes every user
 * action and ad event to an ExitDialogListener through runOnGLThread. The context, button types
 * and listener are set before showing. onCreateView applies the button types, and onViewCreated
 * finds the ad views and starts the ad load. The load listener keeps the first ad and shows it
 * through the interaction listener, whose events are forwarded by the public onAd methods. A load,
 * render or show failure swaps the placeholder for a default image, and the back key cancels the
 * dialog.
 */
package com.misarel.miads;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.misarel.android.MainActivityHolder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class MiAdsExitDialog extends DialogFragment {

    private final static String TAG = MiAdsExitDialog.class.getSimpleName();

    /**
     * Set by newInstance; initBtn falls back to the host activity when it is null, as it is for a
     * dialog created without newInstance.
     */
    private Context mContext;
    private MMAdTemplate mmAdTemplate;
    private ViewGroup adContainer;
    /**
     * First ad of the latest successful load; it is assigned just before onAdLoaded reads it.
     */
    private MMTemplateAd mmTemplateAd;
    /**
     * Type codes given to setBtn1Type and setBtn2Type and passed back to onButtonTapped; any other
     * value leaves the button's image as inflated, but the button still dismisses and reports.
     */
    public static final int BTN_TYPE_EXIT = 1;
    public static final int BTN_TYPE_GO_ON = 2;
    public static final int BTN_TYPE_START_LEVEL = 3;
    /**
     * Defaults give an exit button first and a continue button second; onCreateView reads them, so
     * changes after the view exists have no effect.
     */
    private int btn1Type = BTN_TYPE_EXIT;
    private int btn2Type = BTN_TYPE_GO_ON;

    private ExitDialogListener dialogListener;

    /**
     * Null until onViewCreated; replaceHolderWithDefault checks for that before swapping the
     * image.
     */
    private ImageView placeHolderView;

    public static MiAdsExitDialog newInstance(Context context) {
        MiAdsExitDialog dialog = new MiAdsExitDialog();
        dialog.setContext(context);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both buttons are set to dismiss, so a tap closes the dialog before the listener hears of
        // it.
        View view = inflater.inflate(R.layout.miads_exit_panel, container, false);
        initBtn(view.findViewById(R.id.miads_exit_dialog_btn1), btn1Type, true);
        initBtn(view.findViewById(R.id.miads_exit_dialog_btn2), btn2Type, true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        placeHolderView = (ImageView) view.findViewById(R.id.miads_exit_dialog_ad_placeholder);
        adContainer = (ViewGroup) view.findViewById(R.id.miads_exit_dialog_ad_container);
        // adContainer must be assigned first, because loadAds configures that field rather than
        // its parameter.
        loadAds(adContainer);
        // Taps outside the panel are ignored, so only a button or the back key closes it.
        getDialog().setCanceledOnTouchOutside(false);
        // Colour 0 is fully transparent ARGB, so only the inflated panel shows and the window
        // background does not.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Scales the whole window content to 94% around the view's pivot, which defaults to its
        // centre.
        getDialog().getWindow().getDecorView().setScaleX(0.94f);
        getDialog().getWindow().getDecorView().setScaleY(0.94f);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key-down cancels, so one press produces one cancel even though the
                // key-up follows.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onExitCancel(true);
                }
                // Every key event is consumed, including the back key-up, so the dialog's default
                // back handling never closes it without going through onExitCancel.
                return true;
            }
        });
    }

    /**
     * Dismisses at once on the caller's thread, then posts onDialogCancel with valid unchanged;
     * the back key always passes true.
     */
    public void onExitCancel(final boolean valid) {
        dismiss();
        if (dialogListener != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    dialogListener.onDialogCancel(valid);
                }
            });
        }
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Picks the button image by type, then wires a click that optionally dismisses and posts
     * onButtonTapped with that same type.
     */
    private void initBtn(View btn, final int btnType, final boolean dismiss) {
        ImageButton mbtn = (ImageButton) btn;
        // The fragment's activity is used when no context was given, so the drawables still
        // resolve.
        if (mContext == null) {
            mContext = getActivity();
        }
        if (btnType == BTN_TYPE_EXIT) {
            mbtn.setImageDrawable(mContext.getResources().getDrawable(R.drawable.miads_exit_panel_btn_exit));
        } else if (btnType == BTN_TYPE_GO_ON) {
            mbtn.setImageDrawable(mContext.getResources().getDrawable(R.drawable.miads_exit_panel_btn_goon));
        } else if (btnType == BTN_TYPE_START_LEVEL) {
            mbtn.setImageDrawable(mContext.getResources().getDrawable(R.drawable.miads_exit_panel_btn_level));
        }
        mbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismiss) {
                    dismiss();
                }
                if (dialogListener != null) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogListener.onButtonTapped(btnType);
                        }
                    });

                }
            }
        });
    }

    /**
     * Builds a template for TEMPLATE_POS_ID, requests a 1920 by 1080 image, clears the container
     * padding so the ad fills it, and loads asynchronously into loadListener. Only exceptions
     * thrown synchronously here are caught; they show the default image and report LOAD_EXCEPTION.
     */
    private void loadAds(ViewGroup container) {
        try {
            mmAdTemplate = new MMAdTemplate(MainActivityHolder.ACTIVITY, MiAdsManager.TEMPLATE_POS_ID);
            mmAdTemplate.onCreate();
            MMAdConfig mAdconfig = new MMAdConfig();

            mAdconfig.imageHeight = 1920;
            mAdconfig.imageWidth = 1080;
            adContainer.setPadding(0, 0, 0, 0);
            mAdconfig.setTemplateContainer(adContainer);
            mmAdTemplate.load(mAdconfig, loadListener);
        } catch (Exception e) {
            Log.e(TAG, "loadAds:" + e.getMessage());
            replaceHolderWithDefault();
            if (dialogListener != null) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogListener.onAdFailed("LOAD_EXCEPTION");
                    }
                });
            }
        }
    }

    /**
     * getResources() throws when the fragment is no longer attached, so the catch keeps a late
     * failure callback from crashing.
     */
    private void replaceHolderWithDefault() {
        try {
            if (placeHolderView != null) {
                placeHolderView.setImageDrawable(getResources().getDrawable(R.drawable.miads_exit_default));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty result counts as a failure, and only the first ad of a non-empty list is
     * kept.
     */
    private MMAdTemplate.TemplateAdListener loadListener = new MMAdTemplate.TemplateAdListener() {

        @Override
        public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
            if (ads != null && ads.size() > 0) {
                mmTemplateAd = ads.get(0);
                onAdLoaded(0);
            } else {
                Log.d("MiAdsExitDialog", "onTemplateAdLoaded empty ad list");
                onAdFailed("empty ad list");
            }
        }

        @Override
        public void onTemplateAdLoadError(MMAdError error) {
            Log.d("MiAdsExitDialog", "onTemplateAdLoaded " + error.toString());
            onAdFailed(error.toString());
        }


    };

    /**
     * Maps the SDK's show, click, dismiss, render-failure and error events onto this dialog's
     * public methods; its own onAdLoaded does nothing because loadListener already reports the
     * load.
     */
    private MMTemplateAd.TemplateAdInteractionListener templateAdInteractionListener = new MMTemplateAd.TemplateAdInteractionListener() {

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdShow() {
            onAdPresent();
        }

        @Override
        public void onAdClicked() {
            onAdClick();
        }

        @Override
        public void onAdDismissed() {
            // Qualified with the outer instance because an unqualified call would resolve to this
            // anonymous listener's own onAdDismissed.
            MiAdsExitDialog.this.onAdDismissed();
        }

        @Override
        public void onAdRenderFailed() {
            onAdFailed("render failed");
        }

        @Override
        public void onError(MMAdError error) {
            // Any exception here, such as calling toString on a null error, is swallowed so it
            // never reaches the SDK.
            try {
                onAdFailed(error.toString());
            } catch (Exception e) {
            }
        }
    };

    public void setBtn1Type(int btn1Type) {
        this.btn1Type = btn1Type;
    }

    public void setBtn2Type(int btn2Type) {
        this.btn2Type = btn2Type;
    }

    /**
     * The listener is read at each event, so a null one silences every notification, but buttons
     * still dismiss.
     */
    public void setDialogListener(ExitDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void onAdPresent() {
        Log.i(TAG, "onAdPresent");
        if (dialogListener != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    dialogListener.onAdPresent();
                }
            });
        }
    }

    public void onAdClick() {
        Log.i(TAG, "onAdClick");
        if (dialogListener != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    dialogListener.onAdClick();
                }
            });
        }
    }

    public void onAdDismissed() {
        Log.i(TAG, "onAdDismissed");
        if (dialogListener != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    dialogListener.onAdDismissed();
                }
            });
        }
    }

    /**
     * Logs, shows the default image, then posts the reason; the message comes from the SDK error,
     * "empty ad list" or "render failed".
     */
    public void onAdFailed(final String s) {
        Log.i(TAG, "onAdFailed:" + s);
        replaceHolderWithDefault();
        if (dialogListener != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    dialogListener.onAdFailed(s);
                }
            });
        }
    }

    /**
     * Shows the kept ad into the container set during loadAds; if showing throws, the default
     * image is shown but onAdLoaded is still posted to the listener.
     */
    public void onAdLoaded(int totalWeights) {
        Log.i(TAG, "onAdLoaded");
        try {
            mmTemplateAd.showAd(templateAdInteractionListener);
        } catch (Exception e) {
            e.printStackTrace();
            replaceHolderWithDefault();
        }
        if (dialogListener != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    dialogListener.onAdLoaded();
                }
            });
        }

    }
}
