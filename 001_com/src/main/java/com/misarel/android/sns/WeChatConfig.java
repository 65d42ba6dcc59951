/*
 * Works out, for a PlatformType, the three WeChat app ids used for sharing, payment and
 * authorization, and returns them together as a WeChatAccount. The lookup first handles a null
 * platform, then a global QQ-platform check, then a switch. Each branch picks enum constants, and
 * WeChatAccount.create turns them into plain strings. Any role left out becomes null, except
 * authorization through the two-argument create, which falls back to HE. No state is kept between
 * calls, and each call builds a new account.
 */
package com.misarel.android.sns;

import com.misarel.android.platform.PlatformType;
import com.misarel.android.sns.SnsAppConstants.WechatAuthorizeAppId;
import com.misarel.android.sns.SnsAppConstants.WechatPaymentAppId;
import com.misarel.android.sns.SnsAppConstants.WechatShareAppId;

public final class WeChatConfig {
    /**
     * 根据平台获取微信的App Ids
     */
    public static WeChatAccount getWeChatAccountByPlatform(PlatformType platformType) {
        // A null platform goes through the two-argument create, so share and payment come back
        // null but authorization still gets HE's id.
        if (null == platformType) {
            return WeChatAccount.create(null, null);
        }

        // 判断QQ
        if (PlatformType.isQQPlatform()) {
            // isQQPlatform is static and does not receive platformType, so its answer does not
            // depend on the argument. When it is true, it overrides every case below, the default
            // included.
            return WeChatAccount.create(WechatShareAppId.YINGYONGBAO, WechatPaymentAppId.MSDK, WechatAuthorizeAppId.YINGYONGBAO);
        }

        // 判断各个平台
        switch (platformType) {
            case MI:
                // Two-argument create: MI resolves to share HE, payment MI and authorize HE, even
                // though no authorize entry is named here.
                return WeChatAccount.create(WechatShareAppId.HE, WechatPaymentAppId.MI);
            case MIPAD:
                // Explicit nulls, unlike the two-argument form: MIPAD ends with null payment and
                // null authorize, while JJ below gets HE for authorize.
                return WeChatAccount.create(WechatShareAppId.MIPAD, null, null);
            case WANDOUJIA:
                return WeChatAccount.create(WechatShareAppId.WANDOUJIA, WechatPaymentAppId.WANDOUJIA, WechatAuthorizeAppId.WANDOUJIA);
            // Both 360 variants fall through to one result.
            case QIHOO360:
            case QIHOO360_WS:
                return WeChatAccount.create(WechatShareAppId.QIHOO, WechatPaymentAppId.QIHOO);
            case CT_189STORE:
                return WeChatAccount.create(WechatShareAppId.EGAME, WechatPaymentAppId.EGAME, WechatAuthorizeAppId.EGAME);
            case JINLI_PRE:
                return WeChatAccount.create(WechatShareAppId.JINLI_PRE, WechatPaymentAppId.JINLI_PRE, WechatAuthorizeAppId.JINLI_PRE);
            case LESHOP:
                return WeChatAccount.create(WechatShareAppId.HE, WechatPaymentAppId.HE);
            case JINLI:
                return WeChatAccount.create(WechatShareAppId.HE, WechatPaymentAppId.HE);
            case HUAWEI_PRE:
                return WeChatAccount.create(WechatShareAppId.HUAWEI, WechatPaymentAppId.HUAWEI);
            case COOLPAD_PRE:
                return WeChatAccount.create(WechatShareAppId.COOLPAD_PRE, WechatPaymentAppId.COOLPAD_PRE,WechatAuthorizeAppId.COOLPAD_PRE);
            case LENOVO_PRE:
                // Authorize is passed as null on purpose to the three-argument form, so LENOVO_PRE
                // gets no authorize id instead of HE's.
                return WeChatAccount.create(WechatShareAppId.LENOVO_PRE, WechatPaymentAppId.LENOVO_PRE, null);
            case SJ:
                return WeChatAccount.create(WechatShareAppId.SJ, WechatPaymentAppId.SJ);
            case DK:
                return WeChatAccount.create(WechatShareAppId.DK, WechatPaymentAppId.DK);
            case JJ:
                // Payment is null here and for VIVO, but authorize is HE through the two-argument
                // overload; callers of getPaymentAppId must expect null.
                return WeChatAccount.create(WechatShareAppId.JJ, null);
            case ZTE_MINI_PRE:
                return WeChatAccount.create(WechatShareAppId.ZTE_MINI_PRE,WechatPaymentAppId.ZTE_MINI_PRE,WechatAuthorizeAppId.ZTE_MINI_PRE);
            case VIVO:
                return WeChatAccount.create(WechatShareAppId.VIVO, null);
            case ASUS_PRE:
                return WeChatAccount.create(WechatShareAppId.ASUS_PRE,WechatPaymentAppId.ASUS_PRE);
            case AN_ZHI:
                return WeChatAccount.create(WechatShareAppId.HE,WechatPaymentAppId.HE);
            case DOOV_PRE:
                return WeChatAccount.create(WechatShareAppId.DOOV_PRE, WechatPaymentAppId.DOOV_PRE, WechatAuthorizeAppId.DOOV_PRE);
            case ZTE_PRE:
                return WeChatAccount.create(WechatShareAppId.HE, WechatPaymentAppId.HE);

            case CMGAME:
                // The only branch that selects WechatAuthorizeAppId.CMGAME.
                return WeChatAccount.create(WechatShareAppId.HE, WechatPaymentAppId.HE, WechatAuthorizeAppId.CMGAME);
            // Five platforms fall through to HE for all three roles, the same result as the
            // default branch.
            case CUCCWO:
            case IQIYI:
            case IQIYI_SPGG:
            case IQIYI_SPGL:
            case IQIYI_SPJC:
                return WeChatAccount.create(WechatShareAppId.HE,
                        WechatPaymentAppId.HE, WechatAuthorizeAppId.HE);
            case CMCCMM:
            case CMCCMM_JS:
            case CMCCMM_ZJ:
                /**
                 * 移动相关的
                 */
                return WeChatAccount.create(WechatShareAppId.HE,
                        WechatPaymentAppId.HE, WechatAuthorizeAppId.HE);
            case MITALK:

                /**
                 * 小米米聊
                 */
                return WeChatAccount.create(WechatShareAppId.HE, null);
            // Eight HE-prefixed platforms share the HE_AD entry for all three roles.
            case HE_SHARE:
            case HE_AD:
            case HE_AD_SHARE:
            case HE_AD_TT:
            case HE_AD_TT01:
            case HE_AD_KS:
            case HE_AD_PDD:
            case HE_AD_GDT:
                return WeChatAccount.create(WechatShareAppId.HE_AD, WechatPaymentAppId.HE_AD, WechatAuthorizeAppId.HE_AD);
            case HE_AD_QQ:
                return WeChatAccount.create(WechatShareAppId.HE_AD_QQ, WechatPaymentAppId.HE_AD_QQ, WechatAuthorizeAppId.HE_AD_QQ);
            case HE_AD_QQ_SELF:
                return WeChatAccount.create(WechatShareAppId.HE_AD_QQ_SELF, WechatPaymentAppId.HE_AD_QQ_SELF, WechatAuthorizeAppId.HE_AD_QQ_SELF);
            case HE_AD_WECHAT:
                return WeChatAccount.create(WechatShareAppId.HE_AD_WECHAT, WechatPaymentAppId.HE_AD_WECHAT, WechatAuthorizeAppId.HE_AD_WECHAT);
            case KUAISHOU:
                // KUAISHOU has no payment id but names its own authorize entry, so payment is null
                // and authorize is KUAISHOU.
                return WeChatAccount.create(WechatShareAppId.KUAISHOU, null, WechatAuthorizeAppId.KUAISHOU);
            default:
                // Every platform not listed above gets HE for share, payment and authorize.
                return WeChatAccount.create(WechatShareAppId.HE, WechatPaymentAppId.HE, WechatAuthorizeAppId.HE);
        }
    }

    /**
     * Holds the resolved id strings; the constructor is private, so create is the only way to
     * build one.
     */
    public static class WeChatAccount {
        private String shareAppId;
        private String paymentAppId;
        private String authorizeAppId;

        private WeChatAccount(String shareAppId, String paymentAppId, String authorizeAppId) {
            super();
            this.shareAppId = shareAppId;
            this.paymentAppId = paymentAppId;
            this.authorizeAppId = authorizeAppId;
        }

        public static WeChatAccount create(WechatShareAppId shareAppId,
                                           WechatPaymentAppId paymentAppId) {
            // Authorization defaults to WechatAuthorizeAppId.HE, not null, so a caller who wants
            // no authorize id must use the three-argument form with null.
            return create(shareAppId, paymentAppId, WechatAuthorizeAppId.HE);
        }

        public static WeChatAccount create(WechatShareAppId shareAppId,
                                           WechatPaymentAppId paymentAppId, WechatAuthorizeAppId authorizeAppId) {
            // A null enum gives a null string instead of an exception, so each getter below may
            // return null.
            String shareAppIdValue = shareAppId != null ? shareAppId.getWxAppId() : null;
            String paymentAppIdValue = paymentAppId != null ? paymentAppId.getWxAppId() : null;
            String authorizeAppIdValue = authorizeAppId != null ? authorizeAppId.getWxAppId() : null;
            return new WeChatAccount(shareAppIdValue, paymentAppIdValue, authorizeAppIdValue);
        }

        public String getShareAppId() {
            return shareAppId;
        }

        public String getPaymentAppId() {
            return paymentAppId;
        }

        public String getAuthorizeAppId() {
            return authorizeAppId;
        }
    }
}
