/*
 * Implements platform sign-in, logout, invites, friends, profile and leaderboard calls over the
 * shared WandouGames client. Login state lives in two places: the client's current player and a
 * private "wdj_count_info" preferences file that holds openId and accessToken, and isLogin
 * requires the two to agree. The constructor queues the agent lookup on the UI thread, and
 * getAgent makes any earlier call wait for it. Screens are started on the UI thread, and most
 * results reach the InvokeCallback on the GL thread, while getUserProfile answers on the caller's
 * thread.
 */
package com.misarel.android.platform.wandoujia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.AuthorizeDelegate;
import com.misarel.android.platform.model.SimpleUser;
import com.brarofen.mariosdk.api.WandouGames;
import com.brarofen.mariosdk.api.callback.OnInviteFinishedListener;
import com.brarofen.mariosdk.api.callback.OnLeaderboardFinishedListener;
import com.brarofen.mariosdk.api.callback.OnLoginFinishedListener;
import com.brarofen.mariosdk.api.callback.OnLogoutFinishedListener;
import com.brarofen.mariosdk.api.callback.OnScoreSubmittedListener;
import com.brarofen.mariosdk.api.model.LoginFinishType;
import com.brarofen.mariosdk.api.model.LogoutFinishType;
import com.brarofen.mariosdk.api.model.UnverifiedPlayer;
import com.brarofen.mariosdk.api.model.WandouPlayer;
import com.brarofen.mariosdk.api.model.result.InviteResult;
import com.brarofen.mariosdk.api.model.result.WandouGamesError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class WandoujiaAuthorizeDelegate implements AuthorizeDelegate {
  private static final String TAG = WandoujiaPaymentDelegate.class
      .getSimpleName();

  /**
   * volatile, so the value written by the UI-thread runnable is visible to worker threads that
   * call getAgent, such as GetFriendsTask.
   */
  private volatile WandoujiaAgent wandoujiaAgent;
  /**
   * Opened exactly once, when the constructor's runnable ends; countDown sits in finally, so
   * waiters are released even if getInstance throws.
   */
  private final CountDownLatch agentReady = new CountDownLatch(1);

  /**
   * wandoujiaAgent is set by this UI-thread runnable. A call made before it has run waits for it,
   * or fetches the agent itself when made on the UI thread.
   */
  public WandoujiaAuthorizeDelegate() {
    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        try {
          wandoujiaAgent = WandoujiaAgent.getInstance();
        } finally {
          agentReady.countDown();
        }
      }
    });

  }

  /**
   * Returns at once if the agent is already set. On the main thread it must not wait, because the
   * queued runnable needs that same thread and would never run; instead it gets the singleton
   * directly. On any other thread it blocks on the latch. If interrupted, it restores the
   * interrupt flag and returns whatever is set, which may be null.
   */
  private WandoujiaAgent getAgent() {
    if (wandoujiaAgent == null) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        wandoujiaAgent = WandoujiaAgent.getInstance();
      } else {
        try {
          agentReady.await();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    }
    return wandoujiaAgent;
  }

  @Override
  public void login(final InvokeCallback callback) {
    // Cached path: when the stored openId matches the client's current player, the credentials
    // come from preferences and the nick from the client, and no login screen is shown.
    if (isLogin()) {
      SharedPreferences preferences = MainActivityHolder.ACTIVITY
          .getSharedPreferences("wdj_count_info", Context.MODE_PRIVATE);
      String openId = preferences.getString("openId", "");
      String token = preferences.getString("accessToken", "");
      final Map<String, String> result = new HashMap<String, String>();
      result.put("openId", openId);
      result.put("accessToken", token);
      result.put("nick",
          getAgent().getWandouGames().getCurrentPlayerInfo().getNick());
      // Posted to the GL thread so the result arrives on the same thread as the other callbacks.
      MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
        @Override
        public void run() {
          callback.onSuccess(result);
        }
      });
    } else {
      // Opens the client's login flow. Everything after this happens in the listener, which saves
      // the credentials the next isLogin will check.
      getAgent().getWandouGames().login(new OnLoginFinishedListener() {

        @Override
        public void onLoginFinished(LoginFinishType loginFinishType,
            UnverifiedPlayer unverifiedPlayer) {
          Log.d(TAG, "logoutFinishedListener:loginFinishType="
              + loginFinishType.name());
          // Only CANCEL counts as cancellation; every other finish type is treated as success and
          // its player is saved.
          if (loginFinishType == LoginFinishType.CANCEL) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
              @Override
              public void run() {
                callback.onCancel();
              }
            });

          } else {
            SharedPreferences preferences = MainActivityHolder.ACTIVITY
                .getSharedPreferences("wdj_count_info", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            editor.putString("openId", unverifiedPlayer.getId());
            editor.putString("accessToken", unverifiedPlayer.getToken());
            // commit writes synchronously, so a following isLogin sees the new openId straight
            // away.
            editor.commit();

            Log.d(TAG, "wandoujia login success:openId="
                + unverifiedPlayer.getId());

            final Map<String, String> result = new HashMap<String, String>();
            result.put("openId", unverifiedPlayer.getId());
            result.put("accessToken", unverifiedPlayer.getToken());
            // The nick comes from the client's current player, not from unverifiedPlayer.
            result.put("nick", getAgent().getWandouGames()
                .getCurrentPlayerInfo().getNick());

            // This success is posted to the GL thread, as in the cached-login branch above, so
            // callers see login success on a single thread.
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
              @Override
              public void run() {
                callback.onSuccess(result);
              }
            });
          }

        }
      });
    }
  }

  @Override
  public void logout(final InvokeCallback callback) {
    final OnLogoutFinishedListener logoutFinishedListener = new OnLogoutFinishedListener() {

      @Override
      public void onLoginFinished(final LogoutFinishType logoutFinishType) {
        Log.d(TAG, "logoutFinishedListener:logoutFinishType="
            + logoutFinishType.name());

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            // Only LOGOUT_SUCCESS clears the stored credentials. CANCEL maps to onCancel, and any
            // other type maps to onError with code 0, leaving the preferences untouched.
            if (logoutFinishType == LogoutFinishType.LOGOUT_SUCCESS) {
              clearLoginInfo();
              callback.onSuccess(null);
            } else {
              if (logoutFinishType == LogoutFinishType.CANCEL) {
                callback.onCancel();
              } else {
                callback.onError(0, "logout failed");
              }
            }
          }
        });
      }
    };

    // The logout flow is started on the UI thread; its result comes back through the listener
    // above.
    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        getAgent().getWandouGames().logout(logoutFinishedListener);
      }
    });
  }

  /**
   * Removing openId is what makes later isLogin calls return false.
   */
  private void clearLoginInfo() {
    SharedPreferences preferences = MainActivityHolder.ACTIVITY
        .getSharedPreferences("wdj_count_info", Context.MODE_PRIVATE);
    Editor editor = preferences.edit();
    editor.remove("openId");
    editor.remove("accessToken");
    editor.remove("nick");
    editor.commit();
  }

  @Override
  public boolean isLogin() {
    SharedPreferences preferences = MainActivityHolder.ACTIVITY
        .getSharedPreferences("wdj_count_info", Context.MODE_PRIVATE);

    // Defaults to null, so a missing key means logged out without querying the client.
    String openId = preferences.getString("openId", null);
    Log.d(TAG, "isLogin ? openId=" + openId);

    boolean isLogin = false;
    // Example: stored "123", client logged in, current player id "123" gives true; a current
    // player id of "456" gives false, as does a null player.
    if (openId != null && getAgent().getWandouGames().isLoginned()) {
      WandouPlayer currentPlayer = getAgent().getWandouGames()
          .getCurrentPlayerInfo();

      if (currentPlayer != null && openId.equals(currentPlayer.getId())) {
        isLogin = true;
      }
    }

    return isLogin;
  }

  @Override
  public void inviteFriends(final InvokeCallback callback) {
    final OnInviteFinishedListener listener = new OnInviteFinishedListener() {
      @Override
      public void onInviteFinished(InviteResult result) {
        // The invitee count is passed on as a string; for example, 3 invitees gives {"count":
        // "3"}.
        Log.d("WandoujiaAuthorize",
            "invite count = " + result.getInviteeCount());
        final Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("count", String.valueOf(result.getInviteeCount()));
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            callback.onSuccess(resultMap);
          }
        });
      }
    };

    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        getAgent().getWandouGames().startInviteActivity(listener);
      }
    });
  }

  @Override
  public void getFriends(final long start, final long end,
      final InvokeCallback callback) {
    // start and end reach the client unchanged; the task runs getFriends on a worker thread, not
    // on the caller's thread.
    new GetFriendsTask(start, end, callback).execute();
  }

  @Override
  public void getUserProfile(InvokeCallback callback) {
    getAgent().getWandouGames().getCurrentPlayerInfo();
    WandouPlayer currentPlayer = getAgent().getWandouGames()
        .getCurrentPlayerInfo();
    // Answers synchronously on the caller's thread, unlike the other methods. With no current
    // player it reports onError with code 0.
    if (currentPlayer != null) {
      Map<String, String> result = new HashMap<String, String>();
      result.put("openId", currentPlayer.getId());
      result.put("nick", currentPlayer.getNick());
      callback.onSuccess(result);
    } else {
      callback.onError(0, "no current player");
    }
  }

  @Override
  public Map<String, String> getAccountInfo() {
    // Returns null when the client or its current player is missing; otherwise returns openId and
    // nick, but no accessToken.
    Map<String, String> map = null;
    if (getAgent().getWandouGames() != null) {
      WandouPlayer currentPlayer = getAgent().getWandouGames()
          .getCurrentPlayerInfo();
      if (currentPlayer != null) {
        map = new HashMap<String, String>();
        map.put("openId", currentPlayer.getId());
        map.put("nick", currentPlayer.getNick());
      }
    }

    return map;
  }

  @Override
  public void showLeaderBoard() {
    Log.d(TAG, "showPlatformLeaderbord");
    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        // The leaderboard's close event is only logged, and there is no callback to report it.
        getAgent().getWandouGames().startLeaderboardActivity(
            new OnLeaderboardFinishedListener() {

              @Override
              public void onLeaderboardFinished() {
                Log.i(TAG, "wandoujia onLeaderboardFinished");
              }
            });
      }
    });
  }

  @Override
  public void submitUserScore(final long leaderBoardId, final double value,
      final InvokeCallback callback) {
    Log.d(TAG, "submitScore:leaderBoardId=" + leaderBoardId + ",value=" + value);
    // Without a callback the score goes through submitScore with no listener. With a callback,
    // submitScoreOneShot reports the outcome to the listener below, which posts it to the GL
    // thread.
    if (callback == null) {
      getAgent().getWandouGames().submitScore(leaderBoardId, value);
    } else {
      OnScoreSubmittedListener submitListener = new OnScoreSubmittedListener() {

        @Override
        public void onScoreSubmittedSuccess(final long leaderboardId,
            final double score) {
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

            @Override
            public void run() {
              Map<String, String> result = new HashMap<String, String>();
              result.put("leaderboardId", String.valueOf(leaderboardId));
              result.put("score", String.valueOf(score));
              callback.onSuccess(result);
            }
          });

        }

        @Override
        public void onScoreSubmittedFailed(
            final WandouGamesError wandouGamesError, final long leaderboardId,
            final double score) {
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

            @Override
            public void run() {
              // The error code is the ordinal of the error type, so the first constant of that
              // enum gives 0.
              callback.onError(wandouGamesError.getErrorType().ordinal(),
                  wandouGamesError.getMessage());
            }
          });
        }
      };
      getAgent().getWandouGames().submitScoreOneShot(leaderBoardId, value,
          submitListener);
    }
  }

  /**
   * Delivers its result by posting to the GL thread from doInBackground itself, not through
   * onPostExecute.
   */
  private class GetFriendsTask extends AsyncTask<Void, Void, Integer> {
    private long start;
    private long end;
    private InvokeCallback callback;

    public GetFriendsTask(long start, long end, InvokeCallback callback) {
      this.start = start;
      this.end = end;
      this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... params) {
      // Runs on the task's worker thread, so getAgent may block here on the latch until the
      // UI-thread setup finishes.
      WandouGames wdjGames = getAgent().getWandouGames();
      final List<Map<String, String>> result = new ArrayList<Map<String, String>>();

      List<WandouPlayer> playerList = wdjGames.getFriends(start, end);
      // A null or empty friend list still gives onSuccess, with an empty list.
      if (playerList != null && playerList.size() > 0) {
        for (WandouPlayer player : playerList) {
          SimpleUser simpleUser = new SimpleUser(player.getId(), player
              .getNick());
          // Each player becomes a SimpleUser map built from its id and nick.
          result.add(simpleUser.convertToMap());
        }
      }

      Log.d(TAG, "get wandoujia friends:size=" + result.size());

      MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
        @Override
        public void run() {
          callback.onSuccess(result);
        }
      });

      return 0;
    }

  }
}
