/*
 * Connects a Cocos2d-x game to a one-key phone login SDK through one shared instance. setActivity
 * must come first, because init, requestPhone and every result dispatch dereference the stored
 * activity. init records the app credentials, then starts SDK initialization and a phone-info
 * prefetch on the UI thread and marks the instance initialized. requestPhone applies the
 * login-page theme from getAuthenticationConfig, opens the auth page and passes the SDK's final
 * result to dataProcessing, which posts success or error to the stored callback on the GL thread.
 * The verifyCallback field is shared by requestPhone, dataProcessing and the custom "other number"
 * view, so the latest requestPhone call decides who is notified.
 */
package com.misarel.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.misarel.android.utils.AbScreenUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class ShanYanInterface {

    private static final String TAG =ShanYanInterface.class.getName();
   
    // 成员变量
    private boolean initialized = false;    // 是否初始化成功
    /**
     * Replaced on each requestPhone call, including when it fails early. Read later by
     * dataProcessing and by the custom view's click handler, each time from a Runnable posted to
     * the GL thread.
     */
    private ShanYanInvokeCallback verifyCallback = null; //返回结果的回调
    private Cocos2dxActivity activity = null; 
    /**
     * startTime and loginTime only feed the durations written to the log. startTime is set just
     * before the auth page is opened, and loginTime when the page-open listener fires.
     */
    private long startTime ;
    private long loginTime ;
    private long aunthDeltTime;
    private long authTime;

    private String udid = null;
    // 单例
    private static ShanYanInterface inst = null;

    // 获取类实例
    public static ShanYanInterface getInstance()
    {
        // The instance is created on the first call, and every later call returns that same
        // object, so state set through setActivity and init carries over to requestPhone.
        if( inst == null ) inst = new ShanYanInterface();
        return inst;
    }

    // 设置活动
    public void setActivity(Cocos2dxActivity mActivity)
    {
        // Must be called before init or requestPhone, since both use this activity for the
        // application context and for thread dispatch.
        activity = mActivity;
    }

    // 设置UDID
    public void setUdid(String mUDID)
    {
        udid = mUDID;
        Log.d(TAG, "setUdid()" + mUDID);
    }
    /**
     * These fields are only stored and logged. The SDK init call receives the appid parameter
     * directly.
     */
    private String appId = "";
    private String appKey = "";
    // 初始化SDK
    public void init(final String appid, final String appkey)
    {
        Log.d(TAG, "init()" + appid);
       
        appId = appid;
        appKey = appkey;

        // The SDK calls run later on the UI thread, so init returns before any of them, and
        // isInitialized can still be false right after init returns.
        activity.runOnUiThread( new Runnable()
        {
            public void run()
            {
                Log.d(TAG, "init()" + "runOnUI()" + appId);

                Context context = activity.getApplicationContext();

                final long time1 = System.currentTimeMillis();
                // This listener only logs the start time, the elapsed milliseconds and the status.
                // Its code and result never affect the initialized flag.
                OneKeyLoginManager.getInstance().init(activity.getApplicationContext(), appid, new InitListener() {
                    @Override
                    public void getInitStatus(int code, String result) {
                        final long time2 = System.currentTimeMillis();
                        final long deltTime = time2 - time1;
                        String sdkInitlog = "初始化步骤：\n开始时间:"+time1+"      耗时:"+deltTime+"ms"+"\n日志:"+"code="+code+"result="+result+"\n";
                        Log.d(TAG, sdkInitlog);
                    }
                });

                final long time2 = System.currentTimeMillis();

                // The phone-info prefetch is issued straight after init, without waiting for the
                // init listener, and its outcome is only logged.
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        final long time3 = System.currentTimeMillis();
                        final long deltTime = time3 - time2;
                        String preGetMobileLog = "预取号步骤：\n开始时间:"+System.currentTimeMillis()+"      耗时:"+deltTime+"ms"+"\n日志:"+"code="+code+"result="+result+"\n";
                        Log.d(TAG, preGetMobileLog);
                    }
                });

                // Set as soon as both calls have been issued. Neither listener's code changes it.
                initialized = true;  // 初始化标志
            }
        });
    }

    // 请求获取手机号
    public void requestPhone(final ShanYanInvokeCallback cb, final ShanYanInvokeCallback cbOpen)
    {
 
        Log.d(TAG, "requestPhone()");

        verifyCallback = cb;  // 设置回调

        // 未初始化
        if( !initialized )
        {
            Log.d(TAG, "shanyan_not_initialized()");
            activity.runOnGLThread( new Runnable()
            {
                public void run()
                {
                    verifyCallback.onError(-1,"");
                }
            } );
            return;
        }

        // The theme is rebuilt on every request, so its custom view is always created from the
        // current activity's context.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getAuthenticationConfig());
        startTime = System.currentTimeMillis();
		Log.e("fff","LoginStart");
        // Two listeners take part. The first reports whether the auth page opened. The second
        // reports the outcome of the user's action on that page.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(final int code, final String result) {
                final long time4 = System.currentTimeMillis();
                final long deltTime = time4 - startTime;
                loginTime = System.currentTimeMillis();
                String openLoginAuthLog = "拉起授权页步骤：\n开始时间:"+loginTime+"      耗时:"+deltTime+"ms"+"\n日志:"+"code="+code+"result="+result+"\n";
                Log.d(TAG, openLoginAuthLog);
                // Only a failure to open the page, meaning any code other than 1000, goes to
                // cbOpen. After a successful open, nothing happens until the second listener
                // reports.
                if(code != 1000)
                {
                    activity.runOnGLThread( new Runnable()
                    {
                        public void run()
                        {
                            cbOpen.onError(code, result);
                        }
                    } );
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                final long time5 = System.currentTimeMillis();
                // Measures the time from the page-open callback to the login result. For example,
                // loginTime 5000 and time5 8200 give 3200 ms.
                final long deltTime = time5 - loginTime;
                String oneKeyLoginLog = "点击一键登录步骤：\n开始时间:"+System.currentTimeMillis()+"      耗时:"+deltTime+"ms"+"\n日志:"+"code="+code+"result="+result+"\n";
                Log.d(TAG, oneKeyLoginLog);

                // 登录成功或失败的回调
                dataProcessing(code, result);
                // dataProcessing posts the callback before this closes the auth page, so the page
                // is closed whether the login succeeded or failed.
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
    }

    /**
     * Only code 1000 counts as success. The JSON fields are parsed only for logging, and onSuccess
     * receives the raw result string, not the parsed values. If the JSON fails to parse, onError
     * gets the same code and raw result. Any other code, such as a cancel, also goes to onError
     * unchanged.
     */
    private void dataProcessing(final int code, final String result){
        Log.d(TAG, "dataProcessing()" + code + result);
        if (code == 1000) {//获取
            try {
                JSONObject object = new JSONObject(result);
                final String resultAppId = object.optString("appId");
                final String accessToken = object.optString("accessToken");
                final String telecom = object.optString("telecom");
                final String timestamp = object.optString("timestamp");
                final String randoms = object.optString("randoms");
                final String version = object.optString("version");
                final String sign = object.optString("sign");
                final String device = object.optString("device");

                System.out.println("shanyan_appId:"+resultAppId);
                // The access token is masked: "***" is printed when it is non-empty and an empty
                // string otherwise.
                System.out.println("shanyan_accessToken:"+(accessToken.isEmpty() ? "" : "***"));
                System.out.println("shanyan_telecom:"+telecom);
                System.out.println("shanyan_timestamp:"+timestamp);
                System.out.println("shanyan_randoms:"+randoms);
                System.out.println("shanyan_version:"+version);
                System.out.println("shanyan_sign:"+sign);
                System.out.println("shanyan_device:"+device);

                activity.runOnGLThread( new Runnable()
                {
                    public void run()
                    {
                        verifyCallback.onSuccess(result);
                    }
                } );

            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnGLThread( new Runnable()
                {
                    public void run()
                    {
                        verifyCallback.onError(code,result);
                    }
                } );
            }

        } else {//取消或失败

            activity.runOnGLThread( new Runnable()
            {
                public void run()
                {
                    verifyCallback.onError(code,result);
                }
            } );
        }
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    private void requestPermission(String ... permissions)
    {

    }

    /**
     * Returns the height in pixels, or divides it by the density when agreeDp is true. For
     * example, heightPixels 1920 at density 3.0 gives 640, and the cast truncates any fraction.
     */
    public static int getScreenHeight(Context context, boolean agreeDp) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        if (agreeDp) {
            return (int) (screenHeight /dm.density);
        } else {
            return screenHeight;
        }
    }

    /**
     * 根据手机的分辨率从 dp( 像素 ) 的单位 转成 为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 13 dp at density 2.75 gives 35.75 + 0.5 = 36.25, which becomes 36.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * The "other number" text view is centred horizontally 290 dp below the top of the page and is
     * added as a custom view. Drawables are looked up by name, so any that are missing are passed
     * to the builder as null.
     */
    private ShanYanUIConfig getAuthenticationConfig(){

        Context context = activity.getApplicationContext();
         TextView other = new TextView(context);
                other.setText("其他号码登录");
                other.setTextColor(0xFF8B8E95);
                other.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                RelativeLayout.LayoutParams relLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relLayout.setMargins(0, AbScreenUtils.dp2px(context, 290), 0, 0);
                relLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                other.setLayoutParams(relLayout);

         return  new ShanYanUIConfig.Builder().setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")//导航栏标题
                .setNavTextColor(0xFF080808)//标题颜色
                .setNavReturnImgPath(drawableByName(context, "sy_sdk_left"))//图标
                .setAuthBGImgPath(drawableByName(context, "login_bg"))//背景
                .setLogoImgPath(context.getResources().getDrawable(com.misarel.shanyan.R.drawable.icon_new))//logo
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoOffsetY(50)
                .setLogoHidden(false)//隐藏logo
                .setNumberColor(0xff333333)
                .setNumFieldOffsetY(140)
                .setNumberSize(18)//字号
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)//颜色
                .setLogBtnImgPath(drawableByName(context, "onekeybackground"))//登录按钮背景图
                .setLogBtnOffsetY(220)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(45)
                .setAppPrivacyColor(0xff666666,0xFF0085D0)//隐私条款颜色
                .setPrivacyOffsetBottomY(30)
                .setUncheckedImgPath(drawableByName(context, "sy_uncheck"))
                .setCheckedImgPath(drawableByName(context, "sy_check"))
                .setCheckBoxHidden(false)//隐藏单选框
                .setPrivacyState(false)//默认checkbox选中状态
                .setSloganTextColor(0xff999999)
                .setSloganOffsetY(195)
                .setSloganHidden(true)
                .addCustomView(other, true, false, new ShanYanCustomInterface() {
                    // A tap reports -1 with an empty message, the same values as the
                    // not-initialized case, so the caller cannot tell the two apart by code alone.
                    @Override
                    public void onClick(Context context, View view) {
                        Log.d(TAG, "onClick()other");
                        activity.runOnGLThread( new Runnable()
                        {
                            public void run()
                            {
                                verifyCallback.onError(-1,"");
                            }
                        } );
                    }
                })
                .build();
    }
 
    private static Drawable drawableByName(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name. The 0 is mapped to null instead
        // of being passed to getDrawable, which throws for an unknown id.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    private void showUserAgreement() {

        Log.d(TAG, "showUserAgreement()");

         
    }
}
