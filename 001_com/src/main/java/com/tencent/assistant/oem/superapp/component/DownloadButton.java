/*
 * A RelativeLayout that centers one text view and turns the DownloadState of one DownloadInfo into
 * a label, a text color and a background asset. setDownloadInfo paints the state the info already
 * holds and registers this view with AppStateManager under the info's ticket. Later
 * onAppStateChange calls for that ticket are posted to the main thread and repainted through
 * updateStateBtn. onBtnClick picks a pause, continue, start, install or open call from the state
 * stored in the DownloadInfo. mCurrentResourceHolder keeps the last applied ButtonResource so that
 * a paint with the same look can be skipped.
 */
package com.tencent.assistant.oem.superapp.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.utils.Logger;
import com.tencent.assistant.utils.MainHandler;
import com.tencent.assistant.oem.superapp.state.DownloadStates.DownloadState;
import com.tencent.assistant.oem.superapp.download.DownloadInfo;
import com.tencent.assistant.oem.superapp.download.DownloadManager;
import com.tencent.assistant.oem.superapp.install.InstallManager;
import com.tencent.assistant.oem.superapp.manager.AppOpener;
import com.tencent.assistant.oem.superapp.manager.AppStateManager;
import com.tencent.assistant.oem.superapp.manager.BackgroundSetter;
import com.tencent.assistant.oem.superapp.ui.listener.DefaultClickListener;

public class DownloadButton extends RelativeLayout implements AppStateManager.AppStateListener {


    /**
     * Inner label view; text, color and background updates go to it, while the minimum width in
     * updateText is set on this layout.
     */
    private TextView mDownloadButton;

    /**
     * Resource applied by the last paint that passed the change check; it is null until then, so
     * the first paint with a non-empty label always applies its background.
     */
    private ButtonResource mCurrentResourceHolder;

    private DownloadState mLastState;

    private Context mContext;

    /**
     * One reusable runnable for every posted repaint; each post overwrites its state field, so a
     * run that happens after a newer post paints the newer state.
     */
    private final UpdateStateTask mUpdateStateBtnRunnable = new UpdateStateTask();

    public DownloadButton(Context context) {
        super(context);
        mContext = context;
        initView ();
    }
    
    /**
     * The 12dp text size is converted to pixels and set with COMPLEX_UNIT_PX, so it is not scaled
     * a second time. The text view is made non-clickable and non-focusable so it does not take
     * touches; those go to this layout and to the touch listener set on it. It sits centered in a
     * 22dp-high slot, and this layout wraps its content.
     */
    private void initView (){
        mDownloadButton = new TextView(mContext);
        int height = DensityUtil.dip2px(mContext, 40f);
        mDownloadButton.setHeight(height);
        mDownloadButton.setMinWidth(DensityUtil.dip2px(mContext, 56f));
        
        mDownloadButton.setSingleLine(true);
        
        mDownloadButton.setClickable(false);
        mDownloadButton.setFocusable(false);
        mDownloadButton.setFocusableInTouchMode(false);

        mDownloadButton.setGravity(Gravity.CENTER);
        mDownloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(mContext, 12f));
        RelativeLayout.LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,DensityUtil.dip2px(mContext, 22f));
        //居中
        lp.addRule(CENTER_IN_PARENT,1);
        addView(mDownloadButton, lp);
    
        RelativeLayout.LayoutParams content = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(content);
    }

    DownloadInfo mDownloadInfo;

    /**
     * info must be non-null, since its state and ticket are read at once. The state it already
     * holds is painted first, and then this button is registered for its ticket so that later
     * changes reach onAppStateChange.
     */
    public void setDownloadInfo(DownloadInfo info) {
        mDownloadInfo = info;
        initButtonState(mDownloadInfo.state);
        AppStateManager.getInstance().registerListener(mDownloadInfo.ticket, this);
    }

    /**
     * Wraps the listener in a DownloadButtonTouchListener that also receives this button; a second
     * call replaces the earlier touch listener.
     */
    public void setDefaultClickListener(DefaultClickListener listener) {
        setOnTouchListener(new DownloadButtonTouchListener(this,listener));
    }
    
    /**
     * Empty tickets, and tickets other than the current DownloadInfo's, are ignored; with no info
     * set, every callback is ignored. The repaint is moved onto the main thread through
     * MainHandler, because Android views are updated there.
     */
    @Override
    public void onAppStateChange(String ticket, DownloadState state) {
        if(TextUtils.isEmpty(ticket)){
            return;
        }
        String currentTicket = getDownloadTicket();
        if(currentTicket != null && currentTicket.equals(ticket)){
            MainHandler.get().post(mUpdateStateBtnRunnable.setAppState(state));
        }
    }
    
    /**
     * Does nothing until a DownloadInfo is set. DOWNLOADING pauses, INIT and PAUSED continue,
     * FAILED and REDOWNLOAD start again with the whole info, DOWNLOADED installs and INSTALLED
     * opens; QUEUING and any other state do nothing. The label is not changed here; it is
     * repainted only through setDownloadInfo or onAppStateChange.
     */
    final void onBtnClick(){
        if(mDownloadInfo != null){
            DownloadState state = mDownloadInfo.state;
            Logger.info("DownloadCenter",">>onBtnClick CurrentState:"+state.toString());
            switch(state){
            case DOWNLOADING:
                DownloadManager.getInstance().pauseDownload(mDownloadInfo.ticket, null);
                break;
            case INIT:
            case PAUSED:
                DownloadManager.getInstance().continueDownload(mDownloadInfo.ticket, null);
                break;
            case FAILED:
            case REDOWNLOAD:
                DownloadManager.getInstance().startDownload(mDownloadInfo);
                break;
            case DOWNLOADED:
                InstallManager.getInstance().install(mDownloadInfo);
                break;
            case INSTALLED:
                AppOpener.getInstance().open(mDownloadInfo);
                break;
            case QUEUING:
            default:
                break;
            }
            invalidate();
        }
    }
    
    
    private String getDownloadTicket(){
        return mDownloadInfo != null ? mDownloadInfo.ticket : null;
    }

    private void initButtonState(DownloadState state) {
        updateStateBtn(state);
    }

    /**
     * The repaint goes ahead only when the resolved label is non-empty and differs from the stored
     * holder's titleKey; otherwise it logs and returns without touching the view.
     */
    private void updateStateBtn(DownloadState state) {
        ButtonResource buttonRes = getButtonRes(state);
        String label = buttonRes.resolveLabel(mContext);
        boolean changed = !TextUtils.isEmpty(label) &&
                !(mCurrentResourceHolder != null && label.equals(mCurrentResourceHolder.titleKey));
        
        if (changed) {
            mLastState = state;
        } else {
            Logger.debug("dBtn", "no change for appState");
            return ;
        }

        // A null pointer during the text or color step is printed and swallowed, so the background
        // step below still runs.
        try {
            updateText(label); 
            mDownloadButton.setTextColor(Color.parseColor(buttonRes.textColor));
        } catch(NullPointerException e){
            e.printStackTrace();

        }

        // The comparison is by reference. It matches here because getBgBitmap returns string
        // literals, which Java interns, so the same asset name is the same object.
        if (mCurrentResourceHolder == null || buttonRes.backgroundAsset!= mCurrentResourceHolder.backgroundAsset) {
            try{
            	BackgroundSetter.getInstance().setBackground(mDownloadButton, "blue_button.9.png",buttonRes.backgroundAsset);
            } catch (Throwable e){
                e.printStackTrace();
            }
        }

        if (changed) {
            mCurrentResourceHolder = buttonRes;
        }
    }
    
    /**
     * Null labels are ignored. This layout's minimum width becomes 84dp for labels of four or more
     * characters and 56dp otherwise. Every label getText returns has three characters, because the
     * two-character words keep a middle space, so 下 载 gives 56dp.
     */
    private void updateText(String label){
        if(label != null){
            // resize button by changed content
            if(label.length() >= 4){
                setMinimumWidth(DensityUtil.dip2px(mContext, 84f));
            }else{
                setMinimumWidth(DensityUtil.dip2px(mContext, 56f));
            }
            try{
                mDownloadButton.setText(label);
            } catch(NullPointerException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Only text, textColor and backgroundAsset are filled; titleKey stays null and selected stays
     * false, so resolveLabel returns text.
     */
    private ButtonResource getButtonRes(DownloadState state) {
        ButtonResource res = new ButtonResource();
        res.backgroundAsset = getBgBitmap(state);
        res.textColor = getTextColor(state);
        res.text = getText(state);
        return res;
    }
    
    /**
     * DOWNLOADED gets the yellow asset and INSTALLED the gray one; every other state, including
     * any not listed, falls through to the blue asset, so the empty starting value is never
     * returned.
     */
    private String getBgBitmap(DownloadState state){
    
       String backgroundAsset = "";
        switch (state) {
            case DOWNLOADING:
            case FAILED:
            case QUEUING:
            case INIT:
            case PAUSED:
            case REDOWNLOAD:
            default:
                backgroundAsset = "blue_button.9.png";
                break;
            case DOWNLOADED:
                backgroundAsset = "yellow_button.9.png";
                break;
                
            case INSTALLED:
                backgroundAsset = "gray_button.9.png";
                break;
        }
        return backgroundAsset;
    }

    /**
     * Each label names the action onBtnClick takes: pause for DOWNLOADING, continue for PAUSED,
     * retry for FAILED, install for DOWNLOADED and open for INSTALLED. INIT, REDOWNLOAD and
     * unlisted states show download, and QUEUING shows a waiting label, matching its click doing
     * nothing.
     */
    private String getText(DownloadState state) {
        String text = "下 载";
        switch (state) {
            case DOWNLOADING:
                text = "暂 停";
                break;
            case QUEUING:
                text = "等待中";
                break;
            case INIT:
                text = "下 载";
                break;
            case PAUSED:
                text = "继 续";
                break;
            case FAILED:
                text = "重 试";
                break;
            case DOWNLOADED:
                text = "安 装";
                break;
            case INSTALLED:
                text = "打 开";
                break;
            case REDOWNLOAD:
                text = "下 载";
                break;
            default:
                break;
        }
        return text;
    }


    /**
     * DOWNLOADED gets #ef9c2f to go with its yellow background, and every other state falls to
     * #1ba4ec. updateStateBtn passes the value to Color.parseColor, so it must stay a valid color
     * string.
     */
    private String getTextColor(DownloadState state) {
        String Text_Color_Install = "#ef9c2f";
        String Text_Color_NONE = "#1ba4ec";
        switch (state) {
            case DOWNLOADING:
            case FAILED:
            case QUEUING:
            case INIT:
            case PAUSED:
            case REDOWNLOAD:
            case INSTALLED:
                return Text_Color_NONE;
                
            case DOWNLOADED:
                return Text_Color_Install;
        }
        return Text_Color_NONE;
    }

    /**
     * Look values for one state; a new instance is made for each paint and is kept as
     * mCurrentResourceHolder when it is applied.
     */
    private static class ButtonResource {
        public String text;
        public String textColor;
        public String backgroundAsset;
        public String titleKey;
        boolean selected;

        /**
         * Returns titleKey when selected is set, else text.
         */
        public String resolveLabel(Context context) {
            if (selected)
                return titleKey;
            else
                return text;
        }
    }
    
    /**
     * Posted by onAppStateChange. setAppState returns the same instance so it can go straight into
     * post, and run repaints with the state that was set last.
     */
    private class UpdateStateTask implements Runnable {
        
        DownloadState state;
        public UpdateStateTask setAppState(DownloadState state){
            this.state = state;
            return this;
        }
        @Override
        public void run() {
            updateStateBtn(state);
        }
    }
    
}
