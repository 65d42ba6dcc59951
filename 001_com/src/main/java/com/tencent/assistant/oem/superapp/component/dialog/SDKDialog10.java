/*
 * App download dialog with a banner at the top, then a row that holds the app icon on the left, a
 * small download button on the right and, between them, the app name with its category and file
 * size below it. App fields come from attributeSetter.appInfo, and sizes, colors and assets come
 * from styleHolder, so both must be set before onCreate builds the view. RelativeLayout ids link
 * the pieces: 4 is the banner, 6 the icon, 3 the download button, 1 the title and 8 the category.
 * Each id must be unique within this layout for the rules to resolve. Close and download clicks go
 * to listener objects built with this dialog.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.tencent.assistant.ui.image.AsyncImageView;
import com.tencent.assistant.ui.image.AsyncImageView.ImageOptions;
import com.tencent.assistant.res.ResourceIds;
import com.tencent.assistant.utils.DefaultImageLoader;
import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.utils.SizeFormatter;
import com.tencent.assistant.manager.DrawableManager;
import com.tencent.assistant.oem.superapp.manager.BackgroundSetter;

public class SDKDialog10 extends BaseDialog {

    private AsyncImageView bannerImage;
    
    private AsyncImageView iconImage;
    
    private TextView titleText;
    
    private TextView categoryText;
    
    private TextView sizeText;
    
    private Button downloadButton;
    
    private XCancelButton cancelButton;

    public SDKDialog10(Context context) {
        super(context);
    }

    /**
     * Called from onCreate through BaseDialog. Children draw in the order they are added, so the
     * close button, added after the banner, draws over the banner's top right corner.
     */
    @Override
    protected View createContentView() {
        RelativeLayout contentLayout = new RelativeLayout(context);
        BackgroundSetter.getInstance().setBackground(contentLayout, "dialog_bg.9.png",styleHolder.dialogBgAssets);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout.setPadding(0, 0, 0, DensityUtil.dip2px(context, 16f));
        
        //banner
        bannerImage = new AsyncImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, DensityUtil.dip2px(context, 112f));
        bannerImage.setId(4);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerImage.updateImageView(attributeSetter.banner.url, ImageOptions.defaultOptions);
        contentLayout.addView(bannerImage,lp);

        
        //cancel button
        cancelButton = new XCancelButton(context);
        cancelButton.setOnClickListener(new SDKDialog10CloseListener(this));
        LayoutParams cancelButton_lp = new LayoutParams(DensityUtil.dip2px(context, 42f), DensityUtil.dip2px(context, 42f));
        cancelButton_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        contentLayout.addView(cancelButton,cancelButton_lp);
        
        // icon image
        iconImage = new AsyncImageView(context);
        iconImage.setId(6);
        LayoutParams iconImage_lp = new LayoutParams(DensityUtil.dip2px(context, 56f), DensityUtil.dip2px(context, 56f));
        // The default app icon is decoded and given to the icon view before the icon URL is passed
        // to updateImageView.
        Bitmap defaultIconBmp = new DefaultImageLoader(context).decodeBitmap(ResourceIds.defaultAppIcon);
        iconImage.setDefaultImage(defaultIconBmp);
        iconImage.updateImageView(attributeSetter.appInfo.iconUrl, ImageOptions.defaultOptions);
        iconImage_lp.topMargin = DensityUtil.dip2px(context, 17f);
        iconImage_lp.leftMargin = DensityUtil.dip2px(context, 15f);
        iconImage_lp.addRule(RelativeLayout.BELOW,4);
        contentLayout.addView(iconImage,iconImage_lp);
        
        // download button
        downloadButton = new Button(context);
        downloadButton.setBackgroundDrawable(DrawableManager.getInstance().getDrawable(styleHolder.okBtnBgAssetsSmall));
        downloadButton.setTextColor(styleHolder.okBtnTxtColor);
        // The text size is a fixed 10dp in pixels, not styleHolder.okBtnTxtSize. The label is a
        // fixed 下载 (download), not attributeSetter.okTxt.
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(context, 10f));
        downloadButton.setId(3);
        downloadButton.setText("下载");
        downloadButton.setSingleLine(true);
        downloadButton.setOnClickListener(new SDKDialog10DownloadListener(this));
        // 54x30dp at the right edge, 21dp below the banner and 10dp in from the edge; the title's
        // LEFT_OF rule refers to its id 3.
        LayoutParams downloadButton_lp = new LayoutParams(DensityUtil.dip2px(context, 54f),DensityUtil.dip2px(context, 30f));
        downloadButton_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        downloadButton_lp.addRule(RelativeLayout.BELOW,4);
        downloadButton_lp.topMargin = DensityUtil.dip2px(context,21f);
        downloadButton_lp.rightMargin = DensityUtil.dip2px(context, 10f);
        contentLayout.addView(downloadButton,downloadButton_lp);
        // title text
        titleText = new TextView(context);
        titleText.setTextColor(styleHolder.titleColor);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleHolder.titleSize);
        titleText.setText(attributeSetter.appInfo.appName);
        titleText.setId(1);
        // The title is a single line that ends in an ellipsis. RIGHT_OF the icon and LEFT_OF the
        // download button bound its width on both sides, so a long app name is cut rather than
        // running under the button.
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleText_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleText_lp.topMargin = DensityUtil.dip2px(context, 24f);
        titleText_lp.leftMargin = DensityUtil.dip2px(context, 15f);
        titleText_lp.rightMargin = DensityUtil.dip2px(context, 12f);
        titleText_lp.addRule(RelativeLayout.RIGHT_OF,6);
        titleText_lp.addRule(RelativeLayout.BELOW,4);
        titleText_lp.addRule(RelativeLayout.LEFT_OF,3);
        contentLayout.addView(titleText,titleText_lp);
        
        // category text
        categoryText = new TextView(context);
        // Category and size text share an opaque gray (alpha ff in 0xffc6c6c6) and a 10dp size.
        categoryText.setTextColor(0xffc6c6c6);
        categoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(context, 10f));
        categoryText.setId(8);
        categoryText.setText(attributeSetter.appInfo.categoryName);
        LayoutParams categoryText_lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        categoryText_lp.topMargin = DensityUtil.dip2px(context, 14f);
        // The category's left edge lines up with the title, 14dp below it.
        categoryText_lp.addRule(RelativeLayout.ALIGN_LEFT,1);
        categoryText_lp.addRule(RelativeLayout.BELOW,1);
        contentLayout.addView(categoryText,categoryText_lp);
        
        // size text
        sizeText = new TextView(context);
        sizeText.setTextColor(0xffc6c6c6);
        sizeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(context, 10f));
        sizeText.setText(SizeFormatter.format(attributeSetter.appInfo.fileSize));
        LayoutParams sizeText_lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        sizeText_lp.topMargin = DensityUtil.dip2px(context, 14f);
        sizeText_lp.leftMargin = DensityUtil.dip2px(context, 15f);
        // The size text sits 15dp right of the category and also below the title, so both share
        // one line under the app name.
        sizeText_lp.addRule(RelativeLayout.RIGHT_OF,8);
        sizeText_lp.addRule(RelativeLayout.BELOW,1);
        contentLayout.addView(sizeText,sizeText_lp);
        
        return contentLayout;
    }

}
