/*
 * Plain holder of dialog text sizes in pixels, colors as ints and asset file names, which the
 * dialogs read while building their views; createDeafultHolder fills in one standard set.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.graphics.Color;

import com.tencent.assistant.GlobalManager;
import com.tencent.assistant.utils.DensityUtil;

/**
 * Dialog样式配置类
 *
 */
public class DialogStyleHolder {

    public int titleSize;
    
    public int titleColor;
    
    public int contentSize;

    public int contentColor;
    
    public int dividerColor;
    
    public int okBtnTxtSize;
    
    public int okBtnTxtColor;

    public int cancelBtnTxtSize;

    public int cancelBtnTxtColor;
    
    public String dialogBgAssets;

    public String okBtnBgAssetsSmall;
    
    public String okBtnBgAssetsMid;
    
    public String okBtnBgAssetsLarge;
    
    public String cancelBtnBgAssets;

    /**
     * GlobalManager's context must be available, because the dp sizes are turned into pixels with
     * it. Colors become ints through Color.parseColor. dividerColor is not set, so it stays 0. The
     * small, mid and large ok-button assets let each dialog pick a size: SDKDialog10 uses small
     * and SDKDialog1 large.
     */
    public static DialogStyleHolder createDeafultHolder() {
        Context context = GlobalManager.self().getContext();
        DialogStyleHolder holder = new DialogStyleHolder();
        holder.titleSize = DensityUtil.dip2px(context, 14f);
        holder.titleColor = Color.parseColor("#343434");
        holder.contentSize = DensityUtil.dip2px(context, 13f);
        holder.contentColor = Color.parseColor("#8d8d8d");
        holder.okBtnTxtSize = DensityUtil.dip2px(context, 12f);
        holder.okBtnTxtColor = Color.parseColor("#00a3ef");
        holder.cancelBtnTxtSize = DensityUtil.dip2px(context, 13f);
        holder.cancelBtnTxtColor = Color.parseColor("#858d8b");
        holder.dialogBgAssets = "dialog_bg.9.png";
        holder.okBtnBgAssetsSmall = "S_button.png";
        holder.okBtnBgAssetsMid = "M_button.png";
        holder.okBtnBgAssetsLarge = "L_button.png";
        holder.cancelBtnBgAssets =  "M_cancel_button.png";

        return holder;
    }
}
