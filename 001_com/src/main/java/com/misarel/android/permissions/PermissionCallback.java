package com.misarel.android.permissions;

/**
 * Result of a runtime permission request made through PermissionProxy. Lua implements it through
 * LuaJava proxies, so it stays an interface.
 */
public interface PermissionCallback {
    /**
     * 全部权限已允许
     */
    void onGrant();

    /**
     * 被拒绝，但还可以再次询问；permission 为被拒绝的权限名
     */
    void onDeny(String permission);

    /**
     * 被拒绝且勾选了不再询问；permission 为被拒绝的权限名
     */
    void onDenyNeverAsk(String permission);
}
