package com.misarel.gsp.android.base;

/**
 * Result codes reported to CallbackModuleInit / CallbackGetConfigInfo.
 */
public enum GspErrorCode {
    /* 成功 */SUCCESS(0),
    /* 模块未加载或初始化失败 */MODULE_ERROR(1),
    /* 没有模块配置（未配置、获取失败且无缓存） */CONFIG_ERROR(2),;

    private final int code;

    GspErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
