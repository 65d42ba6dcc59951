/*
 * Adapts the vendor push SDK (com.vivo.push.PushClient) to the app's PushClient interface.
 * registerPush first asks the SDK whether the device is supported, then initializes it and turns
 * push on. When the turn-on callback reports success, it wraps the SDK registration id in a
 * PushMessage tagged "vivo" and passes it to the static listener. The isSupport flag gates the
 * unregister, alias, tag, account and disable methods. The token reaches the app only through
 * sMixMessageProvider, which setMessageListener sets, disable clears and enable restores from
 * messageListener.
 */
package com.misarel.android.platform.vivo.push;

import android.content.Context;
import android.util.Log;

import com.misarel.AndroidAnimal.PushMaster.PushClient;
import com.misarel.AndroidAnimal.PushMaster.PushMessage;
import com.misarel.AndroidAnimal.PushMaster.PushMessageListener;
import com.vivo.push.IPushActionListener;

public class VivoPushClient implements PushClient {
  private static final String TAG = "VivoPushClient";

  /**
   * Set from the SDK support check in registerPush, and cleared on a non-zero turn-on status or a
   * thrown exception, so later calls return early after a failed registration.
   */
  private boolean isSupport;
  private Context context;

  /**
   * Static route for token delivery from the SDK callback; messageListener keeps the last listener
   * given so enable can put it back after disable nulled this one.
   */
  public static PushMessageListener sMixMessageProvider;
  private PushMessageListener messageListener;

  @Override
  public void registerPush(final Context context) {
    isSupport = com.vivo.push.PushClient.getInstance(context).isSupport();
    Log.d(TAG, "registerPush isSupport:" + isSupport);
    if(!isSupport){
      return;
    }
    try {
      this.context = context;
      com.vivo.push.PushClient.getInstance(context).initialize();
      // Status 0 is treated as success and triggers token delivery; any other value only logs and
      // marks the client unsupported.
      com.vivo.push.PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
        @Override public void onStateChanged(int i) {
          if (i != 0) {
            Log.d(TAG, "打开push异常[" + i + "]");
            isSupport = false;
          } else {
            Log.d(TAG, "打开push成功");
            PushMessage message = new PushMessage();
            message.setPlatform("vivo");
            // The registration id is read inside the success callback, after turnOnPush reports 0.
            message.setToken(com.vivo.push.PushClient.getInstance(context).getRegId());
            sMixMessageProvider.onToken(context, message);
          }
        }
      });
    } catch (Exception e) {
      isSupport = false;
      e.printStackTrace();
    }

  }

  @Override public void unRegisterPush(Context context) {
    if(!isSupport){
      return;
    }
    com.vivo.push.PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
      @Override public void onStateChanged(int i) {
        if (i != 0) {
          Log.d(TAG, "关闭push异常[" + i + "]");
        } else {
          Log.d(TAG, "关闭push成功");
        }
      }
    });
  }

  @Override public void setAlias(Context context, final String alias) {
    Log.d(TAG, "setAlias[" + alias + "]" + isSupport);
    if(!isSupport){
      return;
    }
    if(alias == null){
      return;
    }
    com.vivo.push.PushClient.getInstance(context).bindAlias(alias, new IPushActionListener() {
      @Override public void onStateChanged(int i) {
        if (i != 0) {
          Log.d(TAG, "设置别名异常[" + i +  "]");
        } else {
          Log.d(TAG, "设置别名成功");
        }
      }
    });
  }

  @Override public void unsetAlias(Context context, final String alias) {
    Log.d(TAG, "unsetAlias[" + alias + "]" + isSupport);
    if(!isSupport){
      return;
    }
    com.vivo.push.PushClient.getInstance(context).unBindAlias(alias, new IPushActionListener() {
      @Override public void onStateChanged(int i) {
        if (i != 0) {
          Log.d(TAG, "取消别名异常[" + i + "]");
        } else {
          Log.d(TAG, "取消别名成功");
        }
      }
    });
  }

  @Override public void setTags(Context context, String... strings) {
    Log.d(TAG, "setTags[" + strings + "]" + isSupport);
    if(!isSupport){
      return;
    }
  }

  @Override public void unsetTags(Context context, String... strings) {
    Log.d(TAG, "unsetTags[" + strings + "]" + isSupport);
    if(!isSupport){
      return;
    }
  }

  @Override public void setAccount(Context context, String s) {
    Log.d(TAG, "setAccount[" + s + "]" + isSupport);
    if(!isSupport){
      return;
    }
  }

  @Override public void setMessageListener(PushMessageListener pushMessageListener) {
    messageListener = pushMessageListener;
    sMixMessageProvider = pushMessageListener;
  }

  /**
   * Does nothing when unsupported, so the static listener is cleared only for a client that passed
   * the support check.
   */
  @Override public void disable(Context context) {
    if(!isSupport){
      return;
    }
    unRegisterPush(context);
    sMixMessageProvider = null;
  }

  /**
   * registerPush re-runs the SDK support check and resets isSupport, so a client marked
   * unsupported by an earlier failure gets another attempt here.
   */
  @Override public void enable(Context context) {
    if (sMixMessageProvider == null) {
      sMixMessageProvider = messageListener;
    }
    registerPush(context);
  }

  @Override public String getName() {
    return "vivo";
  }
}
