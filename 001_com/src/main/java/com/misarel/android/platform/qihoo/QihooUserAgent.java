package com.misarel.android.platform.qihoo;

import android.content.Intent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.SafeInvokeCallback;
import com.misarel.android.utils.LogUtils;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONObject;

/**
 * The 360 account of this process. Login, account switch and logout go through the 360 SDK's
 * account screens (Matrix); the agent keeps the signed-in user and access token. login (unless
 * offline) and changeAccount update both before calling onSuccess, give onCancel when the user
 * backs out and onError(errno, errmsg) otherwise; all three are called on the UI thread. logout
 * clears both and answers onSuccess(null) on the GL thread.
 */
public class QihooUserAgent {
    private static final String TAG = QihooUserAgent.class.getSimpleName();

    /**
     * function_code of the SDK's account screens.
     */
    private static final int FUNCTION_LOGIN = 257;
    private static final int FUNCTION_SWITCH_ACCOUNT = 258;
    private static final int FUNCTION_LOGOUT = 259;

    private static QihooUserAgent instance;

    private QihooUserInfo user;
    private String token;
    /**
     * Set when the user's info could not be had from the game's server. While it is set, login
     * does not show the account screen and answers onSuccess at once with no user, so the game
     * goes on with the account it cached; an account switch clears it.
     */
    private boolean offline;

    private QihooUserAgent() {
    }

    public static synchronized QihooUserAgent getInstance() {
        if (instance == null) {
            instance = new QihooUserAgent();
        }
        return instance;
    }

    /**
     * Null while nobody is signed in.
     */
    public QihooUserInfo getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public void setOfflineState(boolean offline) {
        this.offline = offline;
    }

    public void login(InvokeCallback callback) {
        if (offline && user == null) {
            callback.onSuccess(null);
            return;
        }
        account(FUNCTION_LOGIN, callback);
    }

    public void changeAccount(InvokeCallback callback) {
        account(FUNCTION_SWITCH_ACCOUNT, callback);
    }

    private Intent intent(int functionCode) {
        Intent intent = new Intent(MainActivityHolder.ACTIVITY, ContainerActivity.class);
        intent.putExtra("function_code", functionCode);
        intent.putExtra("screen_orientation", false);
        return intent;
    }

    private void account(int functionCode, final InvokeCallback callback) {
        Matrix.invokeActivity(MainActivityHolder.ACTIVITY, intent(functionCode), new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                LogUtils.d(TAG, "account result: " + data);
                int errno;
                String errmsg = data;
                try {
                    JSONObject json = new JSONObject(data);
                    errno = json.optInt("errno", 0);
                    errmsg = json.optString("errmsg");
                    JSONObject account = errno == 0 ? json.getJSONObject("data") : null;
                    if (account != null) {
                        user = new QihooUserInfo(account.getString("qid"), account.optString("nick"));
                        token = account.getString("access_token");
                        offline = false;
                        callback.onSuccess(user);
                        return;
                    }
                } catch (Exception e) {
                    // A result that is not the expected JSON counts as an error.
                    errno = 0;
                }
                if (errno == -1) {
                    callback.onCancel();
                } else {
                    callback.onError(errno, errmsg);
                }
            }
        });
    }

    public void logout(InvokeCallback callback) {
        final SafeInvokeCallback safeCallback = new SafeInvokeCallback(callback);
        user = null;
        token = null;
        Matrix.execute(MainActivityHolder.ACTIVITY, intent(FUNCTION_LOGOUT), new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                safeCallback.onSuccess(null);
            }
        });
    }
}
