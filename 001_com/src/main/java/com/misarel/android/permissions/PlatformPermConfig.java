/*
 * Chooses per-platform permission flags and returns them as a fixed PlatformPermInfo value.
 * getPermInfo first consults PlatformType's QQ and Baidu checks, then switches on the given type.
 * Every listed platform gets delayInitSdk true with both strict flags false, while null and
 * unlisted types get all three flags false.
 */
package com.misarel.android.permissions;

import com.misarel.android.platform.PlatformType;

public final class PlatformPermConfig {
    public static PlatformPermInfo getPermInfo(PlatformType platformType) {
        PlatformPermInfo permInfo = null;

        if (platformType != null) {
            // These static checks run before the switch and do not read platformType, though a
            // null type still skips them.
            if (PlatformType.isQQPlatform()) {
                permInfo = PlatformPermInfo.create(false, false, true);
            } else if (PlatformType.isBaiduPlatform()) {
                permInfo = PlatformPermInfo.create(false, false, true);
            } else {
                switch (platformType) {
                    case BBK:
                    case OPPO:
                    case MI:
                    case MIPAD:
                    case MITALK:
                        permInfo = PlatformPermInfo.create(false, false, true);
                        break;
                    case HE_AD_QQ:
                        permInfo = PlatformPermInfo.create(false, false, true);
                        break;
                    case KUAISHOU:
                    case KUAISHOU_CLOUD:
                    case DOUYIN:
                        permInfo = PlatformPermInfo.create(false, false, true);
                        break;
                    default:
                        permInfo = PlatformPermInfo.create();
                        break;
                }
            }
        } else {
            permInfo = PlatformPermInfo.create();
        }

        return permInfo;
    }

    /**
     * Fields are set only in the private constructor and have no setters, so a value cannot change
     * after create.
     */
    public static class PlatformPermInfo {
        private PlatformPermInfo(boolean permRPS, boolean permWES, boolean delayInitSdk) {
            this.permRPS = permRPS;
            this.permWES = permWES;
            this.delayInitSdk = delayInitSdk;
        }

        private boolean permRPS;
        private boolean permWES; // 写本地存储
        private boolean delayInitSdk; // 是否延迟初始化平台sdk

        public static PlatformPermInfo create(boolean permRPS, boolean permWES, boolean delayInitSdk) {
            return new PlatformPermInfo(permRPS, permWES, delayInitSdk);
        }

        /**
         * Defaults every flag to false, the same result returned for a null or unlisted platform.
         */
        public static PlatformPermInfo create() {
            return create(false, false, false);
        }

        public boolean isPermRPSStrict() {
            return permRPS;
        }

        public boolean isPermWESStrict() {
            return permWES;
        }

        public boolean isDelayInitSdk() {
            return delayInitSdk;
        }
    }
}
