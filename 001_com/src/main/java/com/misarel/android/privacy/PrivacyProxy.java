/*
 * Tracks whether the user has accepted the game's user agreement and privacy policy, and shows the
 * consent dialog that records that acceptance. Acceptance is stored as a boolean under
 * "privacy_first_alert" through Cocos2dxHelper and also pushed into GspMetaInfo. A skip flag makes
 * both getters report acceptance whatever is stored. showDialog builds its body text from an
 * ordered list of span models, where clickable spans open a web page through the main activity.
 * The confirm button persists acceptance before the caller's callback runs, while the close button
 * writes nothing. A single instance is created lazily behind double-checked locking.
 */
package com.misarel.android.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.permissions.TwoChoicesCallback;
import com.misarel.dialogplus.DialogPlus;
import com.misarel.dialogplus.DialogPlusBuilder;
import com.misarel.dialogplus.OnClickListener;
import com.misarel.dialogplus.ViewHolder;
import com.misarel.gsp.android.GspMetaInfo;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PrivacyProxy {
    private static final String TAG = "com.misarel.android.privacy.PrivacyProxy";
    /**
     * volatile is required for the double-checked locking in getInstance, so a thread that skips
     * the lock sees a fully constructed object.
     */
    private static volatile PrivacyProxy instance = null;
    public static PrivacyProxy getInstance() {
        if(instance == null) {
            synchronized(PrivacyProxy.class) {
                if(instance == null) {
                    instance = new PrivacyProxy();
                    instance.init();
                }
            }
        }

        return instance;
    }

    private SharedPreferences sharedPreferences = null;
    /**
     * Held only in this in-memory singleton; nothing shown writes it to storage.
     */
    private boolean skipPrivacyCheck = false;


    /**
     * Writes the persistent Cocos2dx key and the GspMetaInfo flag together, so both sources report
     * agreement afterwards.
     */
    public void setHasAgreed() {
        Cocos2dxHelper.setBoolForKey("privacy_first_alert", true);
        GspMetaInfo.setUserPrivacyHasAgreed(true);
    }

    /**
     * Passing false only clears the local flag; an agreement already set in GspMetaInfo by an
     * earlier true call stays set.
     */
    public void setSkipPrivacyCheck(boolean skip) {
        skipPrivacyCheck = skip;
        if(skipPrivacyCheck) {
            GspMetaInfo.setUserPrivacyHasAgreed(true);
        }
    }

    /**
     * Returns the stored key, defaulting to false when it has never been written, unless the skip
     * flag forces true.
     */
    public boolean getHasAgreed() {
        if(skipPrivacyCheck) {
            return true;
        }
        return Cocos2dxHelper.getBoolForKey("privacy_first_alert", false);
    }

    /**
     * Same rule as the no-argument overload, but the stored value is read through the supplied
     * Context.
     */
    public boolean getHasAgreed(Context context) {
        if(skipPrivacyCheck) {
            return true;
        }
        return Cocos2dxHelper.getBoolForKey(context, "privacy_first_alert", false);
    }


    /**
     * Builds ten spans in display order: 0 intro, 1 user agreement, 2 "和", 3 privacy policy, 4
     * closing text, 5 second intro, 6 user agreement, 7 "和", 8 privacy policy, 9 closing line.
     * Positions 1 and 6 are the values that showDialog's click listener maps to the agreement
     * page, so reordering or inserting spans here shifts which link opens which page.
     */
    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        List<SpanTextView.BaseSpanModel> spanModels = new ArrayList<>();

        // 欢迎语
        SpanTextView.TextSpanModel welcome_model = new SpanTextView.TextSpanModel();
        welcome_model.setContent("\t\t\t欢迎您使用本游戏，在使用本游戏前，请您充分阅读并理解");
        spanModels.add(welcome_model);

        // 用户协议
        SpanTextView.ClickSpanModel userAgreet_model = new SpanTextView.ClickSpanModel();
        userAgreet_model.setContent("《用户协议》");
        spanModels.add(userAgreet_model);

        // 和
        SpanTextView.TextSpanModel and_model = new SpanTextView.TextSpanModel();
        and_model.setContent("和");
        spanModels.add(and_model);

        // 隐私政策
        SpanTextView.ClickSpanModel privacyAgreet_model = new SpanTextView.ClickSpanModel();
        privacyAgreet_model.setContent("《隐私政策》");
        spanModels.add(privacyAgreet_model);

        // 尾语
        SpanTextView.TextSpanModel end_model = new SpanTextView.TextSpanModel();
        end_model.setContent("各条款，了解我们对于个人信息的处理规则和权限申请的目的，特别提醒您注意前述协议中关于我们免除自身责任、限制您的权利的相关条款及争议解决方式、司法管辖等内容。\n\n");
        spanModels.add(end_model);

        // 请您详细
        SpanTextView.TextSpanModel please_model = new SpanTextView.TextSpanModel();
        please_model.setContent("\t\t\t如您已详细阅读并同意");
        spanModels.add(please_model);

        // 用户协议
        SpanTextView.ClickSpanModel userAgreet_model1 = new SpanTextView.ClickSpanModel();
        userAgreet_model1.setContent("《用户协议》");
        spanModels.add(userAgreet_model1);

        // 和
        SpanTextView.TextSpanModel and_model1 = new SpanTextView.TextSpanModel();
        and_model1.setContent("和");
        spanModels.add(and_model1);

        // 隐私政策
        SpanTextView.ClickSpanModel privacyAgreet_model1 = new SpanTextView.ClickSpanModel();
        privacyAgreet_model1.setContent("《隐私政策》");
        spanModels.add(privacyAgreet_model1);

        // 尾语
        SpanTextView.TextSpanModel end_model1 = new SpanTextView.TextSpanModel();
        end_model1.setContent("，请点击“同意”并开始游戏。");
        spanModels.add(end_model1);

        return spanModels;
    }

    /**
     * Variant that adds a children's privacy guide link, giving fourteen spans. Here the
     * user-agreement links sit at indices 1 and 8, the privacy links at 3 and 10, and the
     * children's guide at 5 and 12. A click handler for this list therefore needs its own position
     * mapping rather than the 1/6 check in showDialog.
     */
    private List<SpanTextView.BaseSpanModel> createJPSpanTexts(){
        List<SpanTextView.BaseSpanModel> spanModels = new ArrayList<>();

        // 欢迎语
        SpanTextView.TextSpanModel welcome_model = new SpanTextView.TextSpanModel();
        welcome_model.setContent("\t\t\t欢迎您使用本游戏，在使用本游戏前，请您充分阅读并理解");
        spanModels.add(welcome_model);

        // 用户协议
        SpanTextView.ClickSpanModel userAgreet_model = new SpanTextView.ClickSpanModel();
        userAgreet_model.setContent("《用户协议》");
        spanModels.add(userAgreet_model);

        SpanTextView.TextSpanModel and_model = new SpanTextView.TextSpanModel();
        and_model.setContent("、");
        spanModels.add(and_model);

        // 隐私政策
        SpanTextView.ClickSpanModel privacyAgreet_model = new SpanTextView.ClickSpanModel();
        privacyAgreet_model.setContent("《隐私政策》");
        spanModels.add(privacyAgreet_model);

        SpanTextView.TextSpanModel and_model1 = new SpanTextView.TextSpanModel();
        and_model1.setContent("和");
        spanModels.add(and_model1);

        SpanTextView.ClickSpanModel childrenPrivacyPolicy_model = new SpanTextView.ClickSpanModel();
        childrenPrivacyPolicy_model.setContent("《儿童隐私保护指引协议》");
        spanModels.add(childrenPrivacyPolicy_model);

        // 尾语
        SpanTextView.TextSpanModel end_model = new SpanTextView.TextSpanModel();
        end_model.setContent("各条款，了解我们对于个人信息的处理规则和权限申请的目的，特别提醒您注意前述协议中关于我们免除自身责任、限制您的权利的相关条款及争议解决方式、司法管辖等内容。\n\n");
        spanModels.add(end_model);

        // 请您详细
        SpanTextView.TextSpanModel please_model = new SpanTextView.TextSpanModel();
        please_model.setContent("\t\t\t如您已详细阅读并同意");
        spanModels.add(please_model);

        // 用户协议
        SpanTextView.ClickSpanModel userAgreet_model1 = new SpanTextView.ClickSpanModel();
        userAgreet_model1.setContent("《用户协议》");
        spanModels.add(userAgreet_model1);

        SpanTextView.TextSpanModel and_model2 = new SpanTextView.TextSpanModel();
        and_model2.setContent("、");
        spanModels.add(and_model2);

        // 隐私政策
        SpanTextView.ClickSpanModel privacyAgreet_model1 = new SpanTextView.ClickSpanModel();
        privacyAgreet_model1.setContent("《隐私政策》");
        spanModels.add(privacyAgreet_model1);

        // 和
        SpanTextView.TextSpanModel and_model3 = new SpanTextView.TextSpanModel();
        and_model3.setContent("和");
        spanModels.add(and_model3);

        // 儿童隐私保护指引协议
        SpanTextView.ClickSpanModel childrenPrivacyPolicy_model1 = new SpanTextView.ClickSpanModel();
        childrenPrivacyPolicy_model1.setContent("《儿童隐私保护指引协议》");
        spanModels.add(childrenPrivacyPolicy_model1);

        // 尾语
        SpanTextView.TextSpanModel end_model1 = new SpanTextView.TextSpanModel();
        end_model1.setContent("，请点击“同意”并开始游戏。");
        spanModels.add(end_model1);

        return spanModels;
    }

    private void init() {

    }

    /**
     * 隐私协议弹框
     *
     * @param context  context
     * @param callback 回调
     */
    public void showDialog(final Context context, final TwoChoicesCallback callback) {
        DialogPlusBuilder builder = DialogPlus.newDialog(context);

        // Inflated with a null parent because the dialog builder attaches the view itself through
        // the ViewHolder.
        View content = LayoutInflater.from(context).inflate(R.layout.privacy_content, null);

        // The view id is spelled as declared in the layout resources, so it must match that name
        // exactly.
        SpanTextView spanTextView = (SpanTextView) content.findViewById(R.id.pricacy_text);
        List<SpanTextView.BaseSpanModel> spanModels = createSpanTexts();
        spanTextView.setText(spanModels, new SpanTextView.SpanClickListener() {
            @Override
            public void OnClickListener(int pos) {
                Intent agreenIntent = new Intent();
                agreenIntent.setAction(Intent.ACTION_VIEW);
                Uri uri = null;
                // Only positions 1 and 6 open the agreement page; every other clicked position,
                // including both privacy-policy links, falls through to the privacy page.
                if (pos == 1 || pos == 6) {
                    uri = Uri.parse("https://www.studio.example/site/protocol/");
                } else {
                    uri = Uri.parse("https://game.studio.example/policy/privacy.html");
                }
                agreenIntent.setData(uri);

                // The page opens through the activity stored in MainActivityHolder, not through
                // the Context passed to showDialog.
                MainActivityHolder.ACTIVITY.startActivity(agreenIntent);
            }
        });

        builder.setContentHolder(new ViewHolder(content));
        builder.setFooter(R.layout.privacy_footer);
        builder.setHeader(R.layout.privacy_header);
        // With cancel disabled, back presses and outside taps do not dismiss the dialog, so it
        // closes only through the footer buttons handled below.
        builder.setCancelable(false);
        builder.setGravity(Gravity.CENTER);
        // Leaves 80 on the left and right sides and none on the top and bottom, while the
        // wrap-content sizes below let the content set its own width and height.
        builder.setMargin(80,0,80,0);
        builder.setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setContentBackgroundResource(R.drawable.permission_corner_background);

        builder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Agreement is saved before dismissing and before onConfirm, so code in the
                // callback already sees getHasAgreed return true.
                if (view.getId() == R.id.footer_confirm_button) {
                    setHasAgreed();
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                } else if (view.getId() == R.id.footer_close_button) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }
        });

        // The listener and layout settings must all be applied before create(), because they are
        // passed to the dialog through the builder.
        final DialogPlus dialog = builder.create();
        dialog.show();

    }
}
