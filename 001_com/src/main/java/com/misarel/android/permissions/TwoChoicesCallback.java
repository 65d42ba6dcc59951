package com.misarel.android.permissions;

/**
 * The user's answer to a dialog with a confirm and a cancel button (privacy consent, permission
 * explanation). Lua may implement it, so it stays an interface.
 */
public interface TwoChoicesCallback {
    /**
     * 点击确定/同意
     */
    void onConfirm();

    /**
     * 点击取消/不同意
     */
    void onCancel();
}
