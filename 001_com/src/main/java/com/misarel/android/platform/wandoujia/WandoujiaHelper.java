/*
 * Reads the current player's inviter history from the shared WandouGames client and returns it as
 * a list of maps built by SimpleUser. The login check runs on the caller's thread; when it fails,
 * "not login" is reported synchronously there. Otherwise the history is fetched and the reply is
 * given on the GL thread.
 */
package com.misarel.android.platform.wandoujia;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.model.SimpleUser;
import com.brarofen.mariosdk.api.WandouGames;
import com.brarofen.mariosdk.api.model.InviterHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WandoujiaHelper {
	private static final String TAG = WandoujiaHelper.class.getSimpleName();

	public static void getInviters(final InvokeCallback callback) {
		final WandouGames wandouGames = WandoujiaAgent.getInstance().getWandouGames();
		if (wandouGames != null && wandouGames.isLoginned()) {

			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				public void run() {
					// The range 0 to 999 is fixed here. A null history still gives onSuccess with
					// an empty list.
					List<InviterHistory> inviters = wandouGames.getInviterHistory(0, 999);
					final List<Map<String, String>> result = new ArrayList<Map<String, String>>();
					if (inviters != null) {
						Log.d(TAG, "-----getInviters ------- size=" + inviters.size());
						for (InviterHistory i : inviters) {
							SimpleUser user = SimpleUser.valueOf(i.getId(),
									i.getWdjNick());
							result.add(user.convertToMap());
							Log.d(TAG, "inviter:id=" + i.getId() + ",name=" + i.getWdjNick());
						}
					}

					callback.onSuccess(result);
				}
			});
		} else {
			callback.onError(0, "not login");
		}
	}
}
