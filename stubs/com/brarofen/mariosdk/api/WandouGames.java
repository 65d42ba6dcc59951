// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brarofen.mariosdk.api.callback.OnInviteFinishedListener;
import com.brarofen.mariosdk.api.callback.OnLeaderboardFinishedListener;
import com.brarofen.mariosdk.api.callback.OnLoginFinishedListener;
import com.brarofen.mariosdk.api.callback.OnLogoutFinishedListener;
import com.brarofen.mariosdk.api.callback.OnMessageReceivedListener;
import com.brarofen.mariosdk.api.callback.OnScoreSubmittedListener;
import com.brarofen.mariosdk.api.callback.WandouAccountListener;
import com.brarofen.mariosdk.api.model.InviterHistory;
import com.brarofen.mariosdk.api.model.LoginFinishType;
import com.brarofen.mariosdk.api.model.LogoutFinishType;
import com.brarofen.mariosdk.api.model.UnverifiedPlayer;
import com.brarofen.mariosdk.api.model.WandouPlayer;
import com.brarofen.mariosdk.api.model.result.InviteResult;
import com.brarofen.mariosdk.api.model.result.WandouGamesError;

import java.util.ArrayList;
import java.util.List;

/**
 * Wandoujia account and social features. Nobody signs in by default: login answers CANCEL. A test
 * may call setSignedInPlayer; login then signs that player in, with a token made from the id and
 * the app key. The player has the friends and inviters a test's own setFriends / setInviters give
 * (ids w7001, ... and w8001, ...); the invite screen invites nobody unless a test's
 * setInvitesFriends(true) lets it invite every friend. Listener answers come later on the main
 * looper; getFriends and getInviterHistory answer at once.
 */
public class WandouGames {
    private static WandouPlayer candidate;
    private static WandouPlayer current;
    private static final List<String> friends = new ArrayList<String>();
    private static final List<String> inviters = new ArrayList<String>();
    private static boolean invitesFriends;
    private static int leaderboardsShown;

    private final long appKey;
    private final List<WandouAccountListener> accountListeners = new ArrayList<WandouAccountListener>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private WandouGames(long appKey) {
        this.appKey = appKey;
    }

    /** Test hook: the player that signs in (null id, the default: nobody); signs the last one out. */
    public static void setSignedInPlayer(String id, String nick) {
        candidate = id == null ? null : new WandouPlayer(id, nick);
        current = null;
    }

    /** Test hook: the player's friends. */
    public static void setFriends(String... nicks) {
        set(friends, nicks);
    }

    /** Test hook: who invited the player. */
    public static void setInviters(String... nicks) {
        set(inviters, nicks);
    }

    /** Test hook: whether the invite screen invites every friend (false, the default: nobody). */
    public static void setInvitesFriends(boolean all) {
        invitesFriends = all;
    }

    private static void set(List<String> list, String[] values) {
        list.clear();
        for (String v : values) {
            list.add(v);
        }
    }

    public static class Builder {
        private final long appKey;

        public Builder(Context context, long appKey, String appSecret) {
            this.appKey = appKey;
        }

        public Builder setIconResource(int resId) {
            return this;
        }

        public WandouGames create() {
            return new WandouGames(appKey);
        }
    }

    public void addWandouAccountListener(WandouAccountListener listener) {
        accountListeners.add(listener);
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void registerMessageListener(OnMessageReceivedListener listener) {
    }

    public WandouPlayer getCurrentPlayerInfo() {
        return current;
    }

    public boolean isLoginned() {
        return current != null;
    }

    public void login(final OnLoginFinishedListener listener) {
        final WandouPlayer who = candidate;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (who == null) {
                    listener.onLoginFinished(LoginFinishType.CANCEL, null);
                    return;
                }
                current = who;
                for (WandouAccountListener l : accountListeners) {
                    l.onLoginSuccess();
                }
                String token = "wdj-" + Integer.toHexString((who.getId() + appKey).hashCode());
                listener.onLoginFinished(LoginFinishType.LOGIN, new UnverifiedPlayer(who.getId(), token));
            }
        });
    }

    public void showLoginActivity(OnLoginFinishedListener listener) {
        login(listener);
    }

    public void logout(final OnLogoutFinishedListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                current = null;
                for (WandouAccountListener l : accountListeners) {
                    l.onLogoutSuccess();
                }
                listener.onLoginFinished(LogoutFinishType.LOGOUT_SUCCESS);
            }
        });
    }

    public void startInviteActivity(final OnInviteFinishedListener listener) {
        final int count = current != null && invitesFriends ? friends.size() : 0;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onInviteFinished(new InviteResult(count));
            }
        });
    }

    /** Friends from index start to end (exclusive); empty when nobody is signed in. */
    public List<WandouPlayer> getFriends(long start, long end) {
        List<WandouPlayer> list = new ArrayList<WandouPlayer>();
        for (int i = (int) start; current != null && i < friends.size() && i < end; i++) {
            list.add(new WandouPlayer("w" + (7001 + i), friends.get(i)));
        }
        return list;
    }

    public List<InviterHistory> getInviterHistory(int start, int end) {
        List<InviterHistory> list = new ArrayList<InviterHistory>();
        for (int i = start; current != null && i < inviters.size() && i < end; i++) {
            list.add(new InviterHistory("w" + (8001 + i), inviters.get(i)));
        }
        return list;
    }

    /** How many times the leaderboard screen was opened. */
    public static int getLeaderboardsShown() {
        return leaderboardsShown;
    }

    public void startLeaderboardActivity(final OnLeaderboardFinishedListener listener) {
        leaderboardsShown++;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onLeaderboardFinished();
            }
        });
    }

    public void submitScore(long leaderboardId, double score) {
    }

    public void submitScoreOneShot(final long leaderboardId, final double score, final OnScoreSubmittedListener listener) {
        final boolean signedIn = current != null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    listener.onScoreSubmittedSuccess(leaderboardId, score);
                } else {
                    listener.onScoreSubmittedFailed(
                            new WandouGamesError(WandouGamesError.ErrorType.NOT_LOGIN, "not login"), leaderboardId, score);
                }
            }
        });
    }
}
