/*
 * Holds the fixed ids, keys and key names that the sns package uses for QQ and WeChat. It has
 * per-channel app id and key pairs, parameter names such as ret, msg, access_token and openid,
 * channel numbers, and three enums that tie a channel name to a WeChat app id for payment, sharing
 * or authorization. Interface fields are implicitly public static final, so the String and int
 * constants here are compile-time constants that callers copy in when they are compiled.
 * WeChatConfig picks one entry from each enum per PlatformType and reads its string through
 * getWxAppId.
 */
package com.misarel.android.sns;

public interface SnsAppConstants {

    // QQ常量
    String QQ_APPID = "YOUR_QQ_APPID";
    String QQ_APPID_HEADQQ = "YOUR_HEADQQ_APPID";
    String QQ_APPID_V2 = "YOUR_QQ_APPID_V2";

    String QQ_APPKEY_V2 = "YOUR_QQ_APPKEY_V2";
    String QQ_APPKEY = "YOUR_QQ_APPKEY";

    /**
     * Key names and fixed values rather than credentials; QQ_SESSION_ID and QQ_OPENID both hold
     * "openid", so code that looks up either one reads the same key.
     */
    String QQ_MSG = "msg";
    String QQ_RET = "ret";
    String QQ_EXPIRES_IN = "expires_in";
    String QQ_ACCESS_TOKEN = "access_token";
    String QQ_OPENID = "openid";
    String QQ_LOGIN_OPENID = "login_openid";
    String QQ_PAY_TOKEN = "pay_token";
    String QQ_PF = "pf";
    String QQ_PF_VALUE = "openmobile_android-2001-android";
    String QQ_PF_KEY = "pfkey";
    String QQ_PF_KEY_VALUE = "pfkey";
    String QQ_SESSION_ID = "openid";
    String QQ_SESSION_ID_NO_LOGIN = "hy_gameid";
    String QQ_SESSION_TYPE = "kp_actoken";
    String QQ_SESSION_TYPE_NO_LOGIN = "st_dummy";
    String QQ_PLATFORM_NAME = "yingyongbao";
    String KUAISHOU_QQ_APPID = "YOUR_KUAISHOU_QQ_APPID";
    String QQ_SCOPE = "all";
    String QQ_EVN_RELEASE = "release";
    String QQ_EVN_TEST = "test";
    // MSDK 微信参数 --- BEGIN
    /**
     * MSDK的微信的GAME APP ID
     */
    String MSDK_WX_APPID = "YOUR_MSDK_WX_APPID";
    /**
     * From here each channel mostly comes as an _APPID/_APPKEY pair; WX_APPID stands alone with no
     * matching key constant.
     */
    String MSDK_WX_APPKEY = "YOUR_MSDK_WX_APPKEY";

    String WX_APPID = "YOUR_WX_APPID";

    String JJ_WX_APPID = "YOUR_JJ_WX_APPID";
    String JJ_WX_APPKEY = "YOUR_JJ_WX_APPKEY";

    String DEFAULT_WX_APPID = "YOUR_DEFAULT_WX_APPID";
    String DEFAULT_WX_APPKEY = "YOUR_DEFAULT_WX_APPKEY";

    String DK_WX_APPID = "YOUR_DK_WX_APPID";
    String DK_WX_APPKEY = "YOUR_DK_WX_APPKEY";

    String MIPAD_WX_APPID = "YOUR_MIPAD_WX_APPID"; // 小米平板
    String MIPAD_WX_APPKEY = "YOUR_MIPAD_WX_APPKEY";

    String QQ_WX_APPID = "YOUR_QQ_WX_APPID"; // 应用宝
    String QQ_WX_APPKEY = "YOUR_QQ_WX_APPKEY";

    String QIHOO_WX_APPID = "YOUR_QIHOO_WX_APPID"; // 奇虎360
    String QIHOO_WX_APPKEY = "YOUR_QIHOO_WX_APPKEY";

    String SJ_WX_APPID = "YOUR_SJ_WX_APPID";
    String SJ_WX_APPKEY = "YOUR_SJ_WX_APPKEY";

    String VIVO_WX_APPID = "YOUR_VIVO_WX_APPID"; // VIVO
    String VIVO_WX_APPKEY = "YOUR_VIVO_WX_APPKEY";

    String WANDOUJIA_WX_APPID = "YOUR_WANDOUJIA_WX_APPID"; // 豌豆荚
    String WANDOUJIA_WX_APPKEY = "YOUR_WANDOUJIA_WX_APPKEY";

    String EGAME_WX_APPID = "YOUR_EGAME_WX_APPID"; // EGame
    String EGAME_WX_APPKEY = "YOUR_EGAME_WX_APPKEY";

    String LENOVO_PRE_WX_APPID = "YOUR_LENOVO_PRE_WX_APPID";
    String LENOVO_PRE_WX_APPKEY = "YOUR_LENOVO_PRE_WX_APPKEY";

    String DOOV_PRE_WX_APPID = "YOUR_DOOV_PRE_WX_APPID";
    String DOOV_PRE_WX_APPKEY = "YOUR_DOOV_PRE_WX_APPKEY";

    String ZTE_PRE_WX_APPID = "YOUR_ZTE_PRE_WX_APPID";
    String ZTE_PRE_WX_APPKEY = "YOUR_ZTE_PRE_WX_APPKEY";

    String COOLPAD_PRE_WX_APPID = "YOUR_COOLPAD_PRE_WX_APPID";
    String COOLPAD_PRE_WX_APPKEY = "YOUR_COOLPAD_PRE_WX_APPKEY";

    String HUAWEI_PRE_WX_APPID = "YOUR_HUAWEI_PRE_WX_APPID";
    String HUAWEI_PRE_WX_APPKEY = "YOUR_HUAWEI_PRE_WX_APPKEY";

    String ZTE_MINI_WX_APPID = "YOUR_ZTE_MINI_WX_APPID";
    String ZTE_MINI_WX_APPKEY = "YOUR_ZTE_MINI_WX_APPKEY";

    String JINLI_PRE_WX_APPID = "YOUR_JINLI_PRE_WX_APPID";
    String JINLI_PRE_WX_APPKEY = "YOUR_JINLI_PRE_WX_APPKEY";

    String ASUS_WX_APPID = "YOUR_ASUS_WX_APPID";
    String ASUS_WX_APPKEY = "YOUR_ASUS_WX_APPKEY";

    String ANZHI_WX_APPID = "YOUR_ANZHI_WX_APPID";
    String ANZHI_WX_APPKEY = "YOUR_ANZHI_WX_APPKEY";

    /**
     * The WXJP group carries its own MSDK key, Midas app id and QQ id/key besides its WeChat pair,
     * so it is a fuller set than the other channel pairs.
     */
    String WXJP_WX_APPID = "YOUR_WXJP_WX_APPID";

    String WXJP_WX_APPKEY = "YOUR_WXJP_WX_APPKEY";
    String WXJP_MSDK_KEY = "YOUR_WXJP_MSDK_KEY";

    String WXJP_MIDAS_APPID = "YOUR_WXJP_MIDAS_APPID";
    String WXJP_QQ_APPID = "YOUR_WXJP_QQ_APPID";
    String WXJP_QQ_APPKEY = "YOUR_WXJP_QQ_APPKEY";
    /*
     * MSDK mi
     */
    int MI_APP_ID = 0;
    String MI_APP_KEY = "YOUR_MI_APP_KEY";
    String MI_PLATFORM_NAME = "mi";

    /**
     * Holds the same literal as QQ_APPID_HEADQQ but is a separate constant, so editing one leaves
     * the other unchanged.
     */
    String AD_QQ_APPID="YOUR_HEADQQ_APPID";
    String AD_QQ_APPKEY = "YOUR_AD_QQ_APPKEY";

    /**
     * 关于多个微信渠道的渠道号
     */
    String CHANNEL_91 = "14076";
    String CHANNEL_BRIDETRA = "12999";
    String CHANNEL_BAIDUAPP = "13744";
    String CHANNEL_HAO123 = "14446";
    String CHANNEL_TIEBA = "14447";



    // MSDK 微信参数 --- END
    enum WechatPaymentAppId {
        MSDK(MSDK_WX_APPID),
        HE(WX_APPID),
        HE_AD("YOUR_HE_AD_WX_APPID"),
        WANDOUJIA("YOUR_WANDOUJIA_PAY_WX_APPID"),
        QIHOO("YOUR_QIHOO_PAY_WX_APPID"),
        JINLI_PRE("YOUR_JINLI_PRE_PAY_WX_APPID"),
        HUAWEI("YOUR_HUAWEI_PAY_WX_APPID"),
        COOLPAD_PRE("YOUR_COOLPAD_PRE_PAY_WX_APPID"),
        LENOVO_PRE("YOUR_LENOVO_PRE_PAY_WX_APPID"),
        SJ("YOUR_SJ_PAY_WX_APPID"),
        ZTE_MINI_PRE("YOUR_ZTE_MINI_PRE_PAY_WX_APPID"),
        ASUS_PRE("YOUR_ASUS_PRE_PAY_WX_APPID"),
        ANZHI(ANZHI_WX_APPID),
        DK("YOUR_DK_PAY_WX_APPID"),
        MI("YOUR_MI_PAY_WX_APPID"),
        LESHOP("YOUR_LESHOP_PAY_WX_APPID"),
        JINLI("YOUR_JINLI_PAY_WX_APPID"),
        DOOV_PRE("YOUR_DOOV_PRE_PAY_WX_APPID"),
        ZTE_PRE(ZTE_PRE_WX_APPID),
        EGAME("YOUR_EGAME_PAY_WX_APPID"),
        HE_AD_QQ("YOUR_HE_AD_QQ_WX_APPID"),
        HE_AD_QQ_SELF("YOUR_HE_AD_QQ_SELF_WX_APPID"),
        HE_AD_WECHAT("YOUR_HE_AD_QQ_SELF_WX_APPID");

        /**
         * Set once by the constructor and never written again, since the enum has no setter.
         */
        private String wxAppId;

        private WechatPaymentAppId(String value) {
            wxAppId = value;
        }

        public String getWxAppId() {
            return wxAppId;
        }
    }
    /**
     * Share app ids per channel; YINGYONGBAO, MIPAD, JJ, VIVO and KUAISHOU appear here but not in
     * WechatPaymentAppId. VIVO and ZTE_PRE hold their own literals instead of reading
     * VIVO_WX_APPID and ZTE_PRE_WX_APPID.
     */
    enum WechatShareAppId {
        HE("YOUR_HE_SHARE_WX_APPID"),
        HE_AD("YOUR_HE_AD_WX_APPID"),
        YINGYONGBAO("YOUR_YINGYONGBAO_WX_APPID"),
        WANDOUJIA("YOUR_WANDOUJIA_SHARE_WX_APPID"),
        QIHOO("YOUR_QIHOO_SHARE_WX_APPID"),
        EGAME("YOUR_EGAME_SHARE_WX_APPID"),
        MIPAD("YOUR_MIPAD_SHARE_WX_APPID"),
        JINLI_PRE("YOUR_JINLI_PRE_SHARE_WX_APPID"),
        HUAWEI("YOUR_HUAWEI_SHARE_WX_APPID"),
        COOLPAD_PRE("YOUR_COOLPAD_PRE_SHARE_WX_APPID"),
        LENOVO_PRE("YOUR_LENOVO_PRE_SHARE_WX_APPID"),
        SJ("YOUR_SJ_SHARE_WX_APPID"),
        JJ("YOUR_JJ_SHARE_WX_APPID"),
        DK("YOUR_DK_SHARE_WX_APPID"),
        ZTE_MINI_PRE("YOUR_ZTE_MINI_PRE_SHARE_WX_APPID"),
        ASUS_PRE("YOUR_ASUS_PRE_SHARE_WX_APPID"),
        VIVO("YOUR_VIVO_WX_APPID"),
        ZTE_PRE("YOUR_ZTE_PRE_WX_APPID"),
        DOOV_PRE("YOUR_DOOV_PRE_SHARE_WX_APPID"),
        HE_AD_QQ("YOUR_HE_AD_QQ_WX_APPID"),
        HE_AD_QQ_SELF("YOUR_HE_AD_QQ_SELF_WX_APPID"),
        HE_AD_WECHAT("YOUR_HE_AD_QQ_SELF_WX_APPID"),
        KUAISHOU("YOUR_KUAISHOU_WX_APPID");

        private String wxAppId;

        private WechatShareAppId(String value) {
            this.wxAppId = value;
        }

        public String getWxAppId() {
            return wxAppId;
        }
    }
    /**
     * Authorization app ids, the smallest of the three sets; MITALK and CMGAME exist only here. HE
     * is the entry that the two-argument WeChatAccount.create fills in, and entries such as HE
     * hold the same literal as their WechatShareAppId namesakes, so those platforms get equal
     * share and authorize ids.
     */
    enum WechatAuthorizeAppId {
        HE("YOUR_HE_SHARE_WX_APPID"),
        HE_AD("YOUR_HE_AD_WX_APPID"),
        YINGYONGBAO("YOUR_YINGYONGBAO_WX_APPID"),
        WANDOUJIA("YOUR_WANDOUJIA_SHARE_WX_APPID"),
        EGAME("YOUR_EGAME_SHARE_WX_APPID"),
        JINLI_PRE("YOUR_JINLI_PRE_SHARE_WX_APPID"),
        COOLPAD_PRE("YOUR_COOLPAD_PRE_SHARE_WX_APPID"),
        ZTE_MINI_PRE("YOUR_ZTE_MINI_PRE_SHARE_WX_APPID"),
        MITALK("YOUR_MITALK_WX_APPID"),
        CMGAME("YOUR_CMGAME_WX_APPID"),
        DOOV_PRE("YOUR_DOOV_PRE_SHARE_WX_APPID"),
        HE_AD_QQ("YOUR_HE_AD_QQ_WX_APPID"),
        HE_AD_QQ_SELF("YOUR_HE_AD_QQ_SELF_WX_APPID"),
        HE_AD_WECHAT("YOUR_HE_AD_QQ_SELF_WX_APPID"),
        KUAISHOU("YOUR_KUAISHOU_WX_APPID");

        private String wxAppId;

        private WechatAuthorizeAppId(String value) {
            this.wxAppId = value;
        }

        public String getWxAppId() {
            return wxAppId;
        }
    }
}
