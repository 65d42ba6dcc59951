/*
 * Sells an item through the WandouPay plugin, logging the player in first when the games client
 * has no current player. The constructor queues setup of the pay implementation, agent and
 * PayConfig on the UI thread, and buy reposts itself to the UI thread until that setup has run.
 * buy reads productId and price from params; doPayment turns the price into an order amount and
 * starts payment on the UI thread, and the results reach the callback on the GL thread.
 */
package com.misarel.android.platform.wandoujia;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PaymentDelegate;
import com.brarofen.mariosdk.api.callback.OnLoginFinishedListener;
import com.brarofen.mariosdk.api.model.LoginFinishType;
import com.brarofen.mariosdk.api.model.UnverifiedPlayer;
import com.brarofen.mariosdk.api.model.WandouPlayer;
import com.brarofen.sdk.plugin.paydef.PayCallBack;
import com.brarofen.sdk.plugin.paydef.User;
import com.brarofen.sdk.plugin.paydef.WandouOrder;
import com.brarofen.sdk.plugin.paydef.WandouPay;
import com.brarofen.sdk.plugin.paysdkimpl.PayConfig;
import com.brarofen.sdk.plugin.paysdkimpl.WandouPayImpl;

import java.util.Collections;
import java.util.Map;

public class WandoujiaPaymentDelegate implements PaymentDelegate {
  private static final String TAG = WandoujiaPaymentDelegate.class.getSimpleName();

  /**
   * Application name placed in each WandouOrder.
   */
  private static final String APP_NAME = "开心消消乐";

  /**
   * Used by buy as the readiness flag; wandoupay is assigned before it in the same runnable, and
   * volatile makes the write visible to any thread that calls buy.
   */
  private volatile WandoujiaAgent wandoujiaAgent;

  private WandouPay wandoupay;

  /**
   * The agent, the pay implementation and PayConfig are set up on the UI thread. An earlier buy
   * waits for this on the UI thread.
   */
  public WandoujiaPaymentDelegate() {
    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        wandoupay = new WandouPayImpl();
        wandoujiaAgent = WandoujiaAgent.getInstance();

        PayConfig.init(MainActivityHolder.ACTIVITY, String.valueOf(0L), "YOUR_APP_SECRET", false);
      }
    });
  }

  @Override
  public void buy(final Map<String, String> params, final InvokeCallback callback) {
    if (wandoujiaAgent == null) {
      // The UI-thread setup is queued ahead of this, so the agent is set when it runs.
      MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // When this reposted call runs, setup has finished, so the null check passes and the
          // purchase goes ahead.
          buy(params, callback);
        }
      });
      return;
    }
    final String productId = params.get("productId");
    // Double.valueOf throws if price is missing or not numeric, and that exception reaches the
    // caller instead of the callback.
    final double price = Double.valueOf(params.get("price"));

    Log.d(TAG, "buy:productId=" + productId + ",price=" + price + ",callback==null?" + (callback == null));

    WandouPlayer currentPlayer = wandoujiaAgent.getWandouGames()
        .getCurrentPlayerInfo();
    // A missing player, or one with a null id, counts as logged out: the login screen is shown,
    // and payment goes on only after it finishes.
    if (currentPlayer == null || currentPlayer.getId() == null) {
      InvokeCallback loginCallBack = new InvokeCallback() {

        @Override
        public void onSuccess(Object result) {
          doPayment(productId, price, callback);
        }

        @Override
        public void onError(final int errorCode, final String errExtra) {
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              callback.onError(errorCode, errExtra);
            }
          });

        }

        @Override
        public void onCancel() {
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              callback.onCancel();
            }
          });
        }
      };

      final InvokeCallback finalLoginCallBack = loginCallBack;

      MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          wandoujiaAgent.getWandouGames().showLoginActivity(new OnLoginFinishedListener() {
            @Override
            public void onLoginFinished(
                LoginFinishType loginFinishType,
                UnverifiedPlayer unverifiedPlayer) {
              // Only CANCEL stops the purchase; any other finish type goes on to doPayment through
              // onSuccess.
              if (loginFinishType == LoginFinishType.CANCEL) {
                finalLoginCallBack.onCancel();
              } else {
                finalLoginCallBack.onSuccess(null);
              }

            }
          });
        }
      });

      return;

    }

    doPayment(productId, price, callback);
  }

  private void doPayment(String productId, double price,
      final InvokeCallback callback) {
    // price is in yuan, the order amount in fen
    long amount = Math.round(price * 100);
    // Example: a price of 0.29 gives 28.999999999999996 after multiplying by 100, and rounding
    // turns that into 29, where truncation would give 28.
    Long total_fee = amount;
    final WandouOrder order = new WandouOrder(APP_NAME, productId, total_fee);

    final PayCallBack payCallback = new PayCallBack() {
      @Override
      public void onSuccess(User user, WandouOrder order) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

          @Override
          public void run() {
            // Success carries an empty map, with no order details.
            callback.onSuccess(Collections.emptyMap());
          }
        });
      }

      @Override
      public void onError(User user, WandouOrder order) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

          @Override
          public void run() {
            // Every plugin error is reported as code 0 with the text "onError"; the user and the
            // order are not inspected.
            callback.onError(0, "onError");
          }
        });
      }
    };

    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Payment is launched from the UI thread with the main activity as its context.
        wandoupay.pay(MainActivityHolder.ACTIVITY, order, payCallback);
      }
    });
  }

}
