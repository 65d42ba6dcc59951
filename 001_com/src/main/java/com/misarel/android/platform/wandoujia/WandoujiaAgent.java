/*
 * Lazily builds one process-wide WandouGames client from the main activity, an app id, a secret
 * and an icon. It then attaches an account listener and a message listener, both of which only
 * log. The delegates in this package reach the client through getInstance().getWandouGames().
 */
package com.misarel.android.platform.wandoujia;

import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.brarofen.mariosdk.api.WandouGames;
import com.brarofen.mariosdk.api.callback.OnMessageReceivedListener;
import com.brarofen.mariosdk.api.callback.WandouAccountListener;
import com.brarofen.mariosdk.api.model.MessageEntity;

public class WandoujiaAgent {
  private static final String TAG = WandoujiaAgent.class.getSimpleName();

  /**
   * Created on the first getInstance call and reused by every later call.
   */
  private static WandoujiaAgent instance;

  private WandouGames wandouGames;

  private WandoujiaAgent() {
    WandouAccountListener accountListener = new WandouAccountListener() {

      @Override
      public void onLoginSuccess() {
        Log.d(TAG, "wandoujia - onLoginSuccess");
      }

      @Override
      public void onLoginFailed(int errCode, String msg) {
        Log.d(TAG, "wandoujia - onLoginFailed.code=" + errCode + ",msg=" + msg);

      }

      @Override
      public void onLogoutSuccess() {
        Log.d(TAG, "wandoujia - onLogoutSuccess");
      }
    };

    OnMessageReceivedListener messageReceivedListener = new OnMessageReceivedListener() {

      @Override
      public void onMessageReceived(MessageEntity messageEntity) {
        Log.d(TAG, "wandoujia - onMessageReceived");
      }
    };

    wandouGames = new WandouGames.Builder(MainActivityHolder.ACTIVITY, 0L, "YOUR_APP_SECRET")
        .setIconResource(R.drawable.icon_wdj).create();

    // The listeners are attached once here, so each login, login failure, logout and message event
    // of this client is logged under TAG.
    wandouGames.addWandouAccountListener(accountListener);
    wandouGames.setLogEnabled(true);
    wandouGames.registerMessageListener(messageReceivedListener);
  }

  public static WandoujiaAgent getInstance() {
    if (instance == null) {
      instance = new WandoujiaAgent();
    }

    return instance;
  }

  /**
   * Returns the client built in the constructor. The null check only logs, so callers must still
   * handle a null result themselves.
   */
  public WandouGames getWandouGames() {
    if (wandouGames == null) {
      Log.d(TAG, "wandouGames is null");
    }
    return wandouGames;
  }

}
