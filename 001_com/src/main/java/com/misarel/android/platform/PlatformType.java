/*
 * Enumerates distribution channels, each identified by a channel string, and resolves per-channel
 * settings from config classes. platformTypeOf maps a channel string to a constant, and the static
 * checks test the current platform held in MainActivityHolder against fixed groups of constants.
 * Each constant looks up its WeChat account and permission info on first use and caches them in
 * instance fields. The WX app-id getters and the permission flags read through those caches,
 * giving null or false when a channel has no entry.
 */
package com.misarel.android.platform;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.permissions.PlatformPermConfig;
import com.misarel.android.sns.WeChatConfig;

public enum PlatformType {
    // 应用宝
    QQ("yingyongbao"),
    YYB_CENTER("yybcenter"), // 俗称大厅
    YYB_MARKET("yybmarket"),
    YYB_JINSHAN("yybjinshan"), // 金山渠道
    YYB_BROWSER("yybbrowser"), //游盒
    YYB_ZONE("yybzone"), // QQ空间
    YYB_VIDEO("yybvideo"), // 视频
    YYB_NEWS("yybnews"), // 资讯
    YYB_QQ("yybqq"), // qq游戏
    YYB_PC("yybpc"), // pc游戏
    YYB_CORE("yybcore"), // soloLaunch
    YYB_SHOP("yybshop"), // 积分商城
    YYB_TMS_CENTER("yybtmscenter"), // 腾讯手机管家
    YYB_TMS_SHOP("yybtmsshop"), // 腾讯手机管家
    YYB_MANAGER("yybmanager"), // 腾讯应用宝管家
    YYB_TONGXIN("yybtongxin"), // 同信

    MI("mi"),
    // 多酷
    BRIDETRA("bridetra"),
    // 豌豆荚
    WANDOUJIA("wandoujia"),
    // 官网
    HE("he"),
    // 云测试
    HE_CLOUDTEST("he_cloudtest"),
    // 官网广告推广
    HE_AD("he_ad"),
    // 官网共享奖励
    HE_SHARE("he_share"),
    // 广告头条
    HE_AD_TT("he_ad_tt"),
    // 广告头条01渠道 试玩广告
    HE_AD_TT01("he_ad_tt01"),
    // Mobile Market
    MOBILE_MM("mobilemm"),
    // Spring Market
    SPRING_MM("springmm"),
    //Android Market
    ANDROID_MM("androidmm"),
    // 360
    QIHOO360("360"),
    // 360网神，创造启动器
    QIHOO360_WS("360_ws"),
    //189general
    CT_189STORE("189store"),
    // CMGame(移动游戏基地)
    CMGAME("cmgame"),
    // baiduapp(百度应用商店)
    BAIDUAPP("baiduapp"),
    // 小米平板
    MIPAD("mipad"),
    //百度91
    BAIDU_91("91"),
    //hao123
    HAO_123("hao123"),
    //百度贴吧
    BAIDU_TIEBA("tieba"),
    //金立预装
    JINLI_PRE("jinli_pre"),
    //华为预装
    HUAWEI_PRE("huawei_pre"),
    //华为梦想家联合登陆
    HUAWEI("huawei"),
    //酷派预装
    COOLPAD_PRE("coolpad_pre"),
    //联想预装
    LENOVO_PRE("lenovo_pre"),
    // DOOV预装
    DOOV_PRE("doov_pre"),
    // 米TALK
    MITALK("mitalk"),
    // 联通手机联动专区
    CUCCWO("cuccwo"),
    // 苏宁
    SJ("sj"),
    // VIVO渠道
    VIVO("vivo"),
    JJ("jj"),
    // 安智渠道
    AN_ZHI("anzhi"),
    // 当游渠道
    DK("dk"),
    // 中兴mini预装
    ZTE_MINI_PRE("zte_mini_pre"),
    // 中兴预装
    ZTE_PRE("zte_pre"),
    // 华硕预装
    ASUS_PRE("asus_pre"),
    // leshop渠道
    LESHOP("leshop"),
    // 今立渠道
    JINLI("jinli"),
    // OPPO渠道
    OPPO("oppo"),
    // BBK渠道
    BBK("bbk"),
    // WECHAT_ANDROID 微信
    WECHAT_ANDROID("wechat_android"),
    // TF 腾飞分发平台
    TF("tf"),
    PLAY_DEMO("play_demo"),
    HE_AD_GDT("he_ad_gdt"),

    //爱奇艺
    IQIYI("iqiyi"),
    IQIYI_SPGG("iqiyispgg"),
    IQIYI_SPGL("iqiyispgl"),
    IQIYI_SPJC("iqiyispjc"),

    CMCCMM("cmccmm"),
    CMCCMM_JS("cmccmm_js"),
    CMCCMM_ZJ("cmccmm_zj"),

    //优量汇QQ极速版
    HE_AD_QQ("he_ad_qq"),
    HE_AD_QQ_SELF("he_ad_qq_self"),
    HE_AD_WECHAT("he_ad_wechat"),

    //快手
    HE_AD_KS("he_ad_ks"),
    HE_AD_SHARE("he_ad_share"),
    HE_AD_PDD("he_ad_pdd"),
    KUAISHOU("kuaishou"),
    KUAISHOU_CLOUD("kuaishou_cloud"),

    // 抖音
    DOUYIN("douyin"),

    // 哔哩哔哩
    BILIBILI("bilibili"),

    // 抖音游戏中心
    DOUYIN_GAMECENTER("douyin_gamecenter"),

    // 咪咕云游 open platform
    MIGU("migu_cloud"),

    //小游戏233
    XYX233("xyx233"),

    //华为车机
    HWCAR("hwcar"),

    //比亚迪车机
    BYD_AUTO("byd_auto"),

    //上海蔚来车机
    NIO_AUTO("nio_auto"),

    //吉利
    GEELY_AUTO("geely_auto"),

    //荣耀
    HONOR("honor"),

    HE_TAPTAP("he_taptap"),

    //三星
    SAMSUNG("samsung"),
    /**
     * Ends the constant list; new channels go above this semicolon, and any new YYB_ channel also
     * needs adding to isQQPlatform.
     */
    ;

    /**
     * Compared case-insensitively, so two constants whose names differ only in case would make the
     * later one unreachable from platformTypeOf.
     */
    private String pfName;

    /**
     * Filled lazily by getWeChatAccount; because each constant exists once per process, the cached
     * account is shared by every caller. A null lookup result is not cached, so the lookup reruns
     * on each call.
     */
    private WeChatConfig.WeChatAccount weChatAccount;

    private PlatformPermConfig.PlatformPermInfo permInfo;

    PlatformType(String pfName) {
        this.pfName = pfName;
    }

    public boolean matchPfName(String name) {
        return this.pfName.equalsIgnoreCase(name);
    }

    public WeChatConfig.WeChatAccount getWeChatAccount() {
        if(weChatAccount == null){
            weChatAccount = WeChatConfig.getWeChatAccountByPlatform(this);
        }

        return weChatAccount;
    }

    /**
     * Replaces the looked-up account; passing null makes the next getWeChatAccount repeat the
     * config lookup.
     */
    public void setWeChatAccount(WeChatConfig.WeChatAccount weChatAccount) {
        this.weChatAccount = weChatAccount;
    }

    public String getPfName() {
        return pfName;
    }

    /**
     * Returns null when the channel has no WeChat account; the payment and authorize getters below
     * follow the same rule.
     */
    public String getWXShareAppId(){
        if(getWeChatAccount() != null){
            return getWeChatAccount().getShareAppId();
        }else{
            return null;
        }
    }

    public String getWXPaymentAppId(){
        if(getWeChatAccount() != null){
            return getWeChatAccount().getPaymentAppId();
        }else{
            return null;
        }
    }

    public String getWXAuthorizeAppId(){
        if(getWeChatAccount() != null){
            return getWeChatAccount().getAuthorizeAppId();
        }else{
            return null;
        }
    }

    /**
     * Same lazy caching as getWeChatAccount: looked up once, with a null result retried on later
     * calls.
     */
    public PlatformPermConfig.PlatformPermInfo getPermInfo(){
        if(permInfo == null){
            permInfo = PlatformPermConfig.getPermInfo(this);
        }

        return permInfo;
    }

    /**
     * Channels without permission info count as not strict; the WES and delay-init flags below
     * default to false the same way.
     */
    public boolean isPermRPSStrict(){
        if(getPermInfo() != null){
            return getPermInfo().isPermRPSStrict();
        }else {
            return false;
        }
    }

    public boolean isPermWESStrict(){
        if(getPermInfo() != null){
            return getPermInfo().isPermWESStrict();
        }else {
            return false;
        }
    }


    public boolean isDelayInitSdk(){
        if(getPermInfo() != null){
            return getPermInfo().isDelayInitSdk();
        }else {
            return false;
        }
    }

    /**
     * Scans constants in declaration order and returns the first name match ignoring case, e.g.
     * "YYBQQ" gives YYB_QQ. A null or unknown string matches nothing and yields HE.
     */
    public static PlatformType platformTypeOf(String pf) {
        for (PlatformType pft : PlatformType.values()) {
            if (pft.matchPfName(pf)) {
                return pft;
            }
        }
        return HE;
    }

    /**
     * Reads the platform stored in MainActivityHolder rather than parsing any string.
     */
    public static PlatformType currentPlatfrom(){
        return MainActivityHolder.PLATFORM;
    }

    /**
     * True for QQ and for every YYB_ constant (sixteen in all), compared by identity against the
     * current platform.
     */
    public static boolean isQQPlatform(){
        return MainActivityHolder.PLATFORM == PlatformType.YYB_VIDEO || //应用宝 视频
                MainActivityHolder.PLATFORM == PlatformType.YYB_NEWS || //应用宝 资讯
                MainActivityHolder.PLATFORM == PlatformType.YYB_CENTER || //应用宝游戏中心
                MainActivityHolder.PLATFORM == PlatformType.YYB_MARKET || //应用宝 应用市场
                MainActivityHolder.PLATFORM == PlatformType.YYB_JINSHAN || //应用宝 金山渠道
                MainActivityHolder.PLATFORM == PlatformType.YYB_BROWSER || //应用宝 游盒
                MainActivityHolder.PLATFORM == PlatformType.YYB_ZONE || //应用宝 QQ空间
                MainActivityHolder.PLATFORM == PlatformType.YYB_QQ || //应用宝 qq游戏
                MainActivityHolder.PLATFORM == PlatformType.QQ || //应用宝
                MainActivityHolder.PLATFORM == PlatformType.YYB_PC || // pc游戏
                MainActivityHolder.PLATFORM == PlatformType.YYB_CORE || // soloLaunch
                MainActivityHolder.PLATFORM == PlatformType.YYB_SHOP || // 积分商城
                MainActivityHolder.PLATFORM == PlatformType.YYB_TMS_CENTER || // 腾讯手机管家
                MainActivityHolder.PLATFORM == PlatformType.YYB_TMS_SHOP || // 腾讯手机管家
                MainActivityHolder.PLATFORM == PlatformType.YYB_MANAGER || // 腾讯应用宝管家
                MainActivityHolder.PLATFORM == PlatformType.YYB_TONGXIN; // 同信
    }

    /**
     * Adds HE_AD_QQ to the QQ group; HE_AD_QQ_SELF is not included.
     */
    public static boolean isYSDKPlatform(){
        return isQQPlatform()||MainActivityHolder.PLATFORM == PlatformType.HE_AD_QQ;
    }

    /**
     * True only for the five Baidu-related channels listed.
     */
    public static boolean isBaiduPlatform(){
        return MainActivityHolder.PLATFORM == PlatformType.BRIDETRA || //多酷
                MainActivityHolder.PLATFORM == PlatformType.BAIDUAPP || //百度应用商店
                MainActivityHolder.PLATFORM == PlatformType.BAIDU_91 || //百度91助手
                MainActivityHolder.PLATFORM == PlatformType.HAO_123 || //hao123
                MainActivityHolder.PLATFORM == PlatformType.BAIDU_TIEBA; //百度贴吧
    }
}
