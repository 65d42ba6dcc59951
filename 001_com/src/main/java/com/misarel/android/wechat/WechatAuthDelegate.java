/*
 * Implements the WeChat account on top of BaseAuthorizeDelegate by passing requests to the shared
 * WechatAuthProxy. login and qrLogin store the caller's callback in loginCb and wrap it in a
 * callback that parses the proxy's JSON reply. That wrapper saves openId and accessToken through
 * saveLoginInfo and posts success, error or cancel to the GL thread of
 * MainActivityHolder.ACTIVITY; the proxy request itself is posted to the UI thread. logout clears
 * the saved info. Leaderboards, scores, friends and role creation either do nothing or report that
 * they are not supported.
 */
package com.misarel.android.wechat;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.BaseAuthorizeDelegate;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权模块.
 */
public class WechatAuthDelegate extends BaseAuthorizeDelegate {
  private final String LOG_TAG = "WechatAuthDelegate";
  private WechatAuthProxy proxy;


  /**
   * Hold the values from the last login or getUserProfile; isLogin reads getOpenId instead of
   * these fields.
   */
  private String openId = null;
  private String accessToken = null;
  /**
   * Callback of the latest login or qrLogin. The wrappers read this field only when they deliver,
   * so a newer call replaces the receiver of any reply still pending.
   */
  private InvokeCallback loginCb;

  public WechatAuthDelegate() {
    this.proxy = WechatAuthProxy.get();
  }

  @Override
  public void login(final InvokeCallback callback) {
    loginCb = callback;
    InvokeCallback cb = new InvokeCallback() {
      @Override
      public void onSuccess(Object result) {
        try {
          // The reply is turned into text with String.valueOf and parsed as JSON.
          JSONObject json = new JSONObject(String.valueOf(result));
          // A missing errcode throws inside this inner try and is ignored, so the reply goes on to
          // token parsing. The same happens when a nonzero code comes without errmsg.
          try {
            // A nonzero errcode ends the flow: -2 maps to cancel, and any other code is passed on
            // with its errmsg.
            int errCode = json.getInt("errcode");
            if (errCode != 0) {
              if (errCode == -2) {
                onCancel();
              } else {
                onError(errCode, json.getString("errmsg"));
              }
              return;
            }
          } catch(JSONException jsonException) {}

          // If any of these five keys is absent, the exception reaches the outer catch, which
          // reports error -1.
          final String accessToken = json.getString("access_token");
          final String openid = json.getString("openid");
          final String refreshToken = json.getString("refresh_token");
          final String scope = json.getString("scope");
          final String unionid = json.getString("unionid");

          final Map resultMap = new HashMap<String, String>();
          resultMap.put("openId", openid);
          resultMap.put("accessToken", accessToken);
          resultMap.put("refreshToken", refreshToken);
          resultMap.put("scope", scope);
          resultMap.put("unionid", unionid);

          WechatAuthDelegate.this.openId = openid;
          WechatAuthDelegate.this.accessToken = accessToken;

          saveLoginInfo(WechatAuthDelegate.this.openId, WechatAuthDelegate.this.accessToken, "");

          // Success is delivered on the GL thread; the null check covers a login started with a
          // null callback.
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              if (loginCb != null) {
                loginCb.onSuccess(resultMap);
              }
            }
          });
        } catch (JSONException e) {
          onError(-1, "Login error,json error!");
        }
      }

      @Override
      public void onError(final int errorCode, final String errExtra) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            if (loginCb != null) {
              loginCb.onError(errorCode, errExtra);
            }
          }
        });
      }

      @Override
      public void onCancel() {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            if (loginCb != null) {
              loginCb.onCancel();
            }
          }
        });
      }

    };
    // The proxy request is posted to the UI thread, while results come back on the GL thread
    // through the wrapper above.
    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        proxy.sendAuthRequest(cb);
      }
    });
  }

  @Override
  public void logout(InvokeCallback callback) {
    // Clears the stored login info and reports success with a null result.
    clearLoginInfo();
    if (callback != null) {
      callback.onSuccess(null);
    }
  }

  @Override
  public boolean isLogin() {
    // Logged in means that getOpenId returns a non-null value.
    return getOpenId() != null;
  }

  @Override
  protected String getSharedPrefName() {
    return "wechat_count_info";
  }

  @Override
  public void showLeaderBoard() {
    return;
  }

  @Override
  public Map<String, String> getAccountInfo() {
    return getLoginAccountInfo();
  }

  @Override
  public void submitUserScore(long leaderBoardId, double value, InvokeCallback callback) {
    return;
  }

  @Override
  public void createRole(String serverName, String credential) {

  }

  @Override
  public void inviteFriends(InvokeCallback callback) {
    // Friend invites and friend lists are not supported; they answer error -1 when a callback is
    // given.
    if (callback != null) {
      callback.onError(-1, "not support!");
    }
  }

  @Override
  public void getFriends(long gameId, long userId, InvokeCallback callback) {
    if (callback != null) {
      callback.onError(-1, "not support!");
    }
  }

  @Override
  public void getUserProfile(InvokeCallback callback) {
    // Uses the values from getOpenId and getAccessToken rather than the fields, and copies them
    // into the fields before the proxy call.
    this.openId = getOpenId();
    this.accessToken = getAccessToken();
    proxy.getUserProfile(callback, this.accessToken, this.openId);
  }

  /**
   * Follows the same flow as login, but the proxy also receives the signature, nonce string and
   * timestamp for the QR-code request. Reply parsing, saving and delivery match login.
   */
  @Override
  public void qrLogin(final InvokeCallback callback, final String signature, final String noncestr, final String timestamp) {
    loginCb = callback;

    Log.d(LOG_TAG, "qrlogin success:");
    InvokeCallback cb = new InvokeCallback() {
      @Override
      public void onSuccess(Object result) {
        Log.d(LOG_TAG, "qrlogin success:");
        try {
          JSONObject json = new JSONObject(String.valueOf(result));
          try {
            int errCode = json.getInt("errcode");
            if (errCode != 0) {
              if (errCode == -2) {
                onCancel();
              } else {
                onError(errCode, json.getString("errmsg"));
              }
              return;
            }
          } catch(JSONException jsonException) {

          }
          final String accessToken = json.getString("access_token");
          final String openid = json.getString("openid");
          final String refreshToken = json.getString("refresh_token");
          final String scope = json.getString("scope");
          final String unionid = json.getString("unionid");
          final Map resultMap = new HashMap<String, String>();
          resultMap.put("openId", openid);
          resultMap.put("accessToken", accessToken);
          resultMap.put("refreshToken", refreshToken);
          resultMap.put("scope", scope);
          resultMap.put("unionid", unionid);

          WechatAuthDelegate.this.openId = openid;
          WechatAuthDelegate.this.accessToken = accessToken;

          saveLoginInfo(WechatAuthDelegate.this.openId, WechatAuthDelegate.this.accessToken, "");

          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              Log.d(LOG_TAG,"qrlogin success:" + "runOnGLThread");
              if (loginCb != null) {
                loginCb.onSuccess(resultMap);
              }
            }
          });
        } catch (JSONException e) {
          onError(-1, "Login error,json error!");
        }
      }

      @Override
      public void onError(final int errorCode, final String errExtra) {
        Log.d(LOG_TAG, "qrlogin onError:");
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            if (loginCb != null) {
              loginCb.onError(errorCode, errExtra);
            }
          }
        });
      }

      @Override
      public void onCancel() {
        Log.d(LOG_TAG,"qrlogin onCancel:");
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            if (loginCb != null) {
              loginCb.onCancel();
            }
          }
        });
      }

    };
    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        proxy.sendAuthRequestQr(cb, signature, noncestr, timestamp);
      }
    });

  }
}
