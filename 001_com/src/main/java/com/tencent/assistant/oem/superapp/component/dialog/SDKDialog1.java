/*
 * Banner dialog with a full-width banner image at the top, two centered lines of content text
 * below it, a close button in the top right corner and a large ok button at the bottom.
 * RelativeLayout ids tie the views together: 4 for the banner and 2 for the text, so the text sits
 * below the banner and the button below the text. Close and ok clicks go to listener objects built
 * with this dialog.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.tencent.assistant.ui.image.AsyncImageView;
import com.tencent.assistant.ui.image.AsyncImageView.ImageOptions;
import com.tencent.assistant.utils.DensityUtil;
import com.tencent.assistant.manager.DrawableManager;
import com.tencent.assistant.oem.superapp.manager.BackgroundSetter;

public class SDKDialog1 extends BaseDialog {

    private AsyncImageView bannerImage;
    
    private TextView contentText;
    
    private XCancelButton cancelButton;
    
    private Button okButton;

    public SDKDialog1(Context context) {
        super(context);
    }

    /**
     * Runs from onCreate, so attributeSetter and styleHolder must already be set. Sizes, colors
     * and assets come from styleHolder, and the texts and banner URL come from attributeSetter.
     */
    @Override
    protected View createContentView() {
        RelativeLayout contentLayout = new RelativeLayout(context);
        BackgroundSetter.getInstance().setBackground(contentLayout, "dialog_bg.9.png",styleHolder.dialogBgAssets);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // The 16dp bottom padding leaves space between the ok button, the lowest child, and the
        // frame's lower edge.
        contentLayout.setPadding(0, 0, 0, DensityUtil.dip2px(context, 16f));
        
        //banner
        bannerImage = new AsyncImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, DensityUtil.dip2px(context, 112f));
        bannerImage.setId(4);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerImage.updateImageView(attributeSetter.banner.url, ImageOptions.defaultOptions);
        contentLayout.addView(bannerImage,lp);
        //content text
        contentText = new TextView(context);
        contentText.setTextColor(styleHolder.contentColor);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleHolder.contentSize);
        contentText.setText(attributeSetter.content);
        contentText.setId(2);
        // Fixed at two lines with an end ellipsis, so long content is cut and short content still
        // takes the height of two lines.
        contentText.setLines(2);
        contentText.setGravity(Gravity.CENTER);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams contentLayout_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLayout_lp.topMargin = DensityUtil.dip2px(context, 30f);
        contentLayout_lp.addRule(RelativeLayout.BELOW,4);
        contentLayout_lp.leftMargin = DensityUtil.dip2px(context, 15f);
        contentLayout_lp.rightMargin = DensityUtil.dip2px(context, 15f);
        // alignWithParent makes the BELOW rule use the parent as its anchor if the banner cannot
        // be found, for example when it is gone.
        contentLayout_lp.alignWithParent = true;
        contentLayout.addView(contentText,contentLayout_lp);
        
        //cancel button
        cancelButton = new XCancelButton(context);
        cancelButton.setOnClickListener(new SDKDialog1CloseListener(this));
        // The close button has no BELOW rule, so it sits at the top right over the banner; it is
        // added after the banner, so it draws on top of it.
        LayoutParams cancelButton_lp = new LayoutParams(DensityUtil.dip2px(context, 42f), DensityUtil.dip2px(context, 42f));
        cancelButton_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        contentLayout.addView(cancelButton,cancelButton_lp);

        //ok button
        okButton = new Button(context);
        okButton.setBackgroundDrawable(DrawableManager.getInstance().getDrawable(styleHolder.okBtnBgAssetsLarge));
        okButton.setTextColor(styleHolder.okBtnTxtColor);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleHolder.okBtnTxtSize);
        okButton.setText(attributeSetter.okTxt);
        okButton.setSingleLine(true);
        okButton.setOnClickListener(new SDKDialog1OkListener(this));
        // 192x36dp, centered horizontally and 40dp below the content text, with the large ok asset
        // from styleHolder as its background.
        LayoutParams okButton_lp = new LayoutParams(DensityUtil.dip2px(context, 192f), DensityUtil.dip2px(context, 36f));
        okButton_lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        okButton_lp.addRule(RelativeLayout.BELOW,2);
        okButton_lp.topMargin = DensityUtil.dip2px(context, 40f);
        contentLayout.addView(okButton,okButton_lp);
        
        return contentLayout;
    }

}
