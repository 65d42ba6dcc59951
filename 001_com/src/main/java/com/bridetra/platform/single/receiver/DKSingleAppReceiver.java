/*
 * Reacts to the system broadcast sent after a package is installed. It first hands the game ID and
 * package extras to a separate handler when either one passes a string check. It then takes the
 * installed package name from the intent's data string and looks up a stored value for that name.
 * Only when that value is non-zero does it record an install count, reporting it directly or
 * through a fallback call, depending on whether an application context value is available.
 */
package com.bridetra.platform.single.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridetra.platform.single.g.b;
import com.bridetra.platform.single.util.DKStringUtil;
import com.bridetra.platform.single.util.H;
import com.bridetra.platform.single.util.P;
import com.bridetra.platform.single.util.i;

public class DKSingleAppReceiver extends BroadcastReceiver {

    /**
     * Length of the data URI prefix, 8, so that substring from this index turns
     * "package:com.example.game" into "com.example.game".
     */
    private static final int PACKAGE_NAME_START_INDEX = ("package:")
            .length();
    private static H log = H.a(DKSingleAppReceiver.class
            .getSimpleName());

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with no intent or no action end here; only ACTION_PACKAGE_ADDED is handled
        // below, and any other action falls through with no effect.
        if (null == intent || null == intent.getAction()) {
            log.c("onReceive intent == null");
            return;
        }

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            // 获取多酷游戏ID和包名
            String gpAppID = intent.getStringExtra("gp_game_id");
            String gpAppPackage = intent.getStringExtra("gp_game_pkg");

            if (!DKStringUtil.a(gpAppID) || !DKStringUtil.a(gpAppPackage)) {
                log.f("游戏安装完成： " + gpAppPackage);
                com.bridetra.platform.single.gameplus.d.a.a(gpAppID, gpAppPackage);
            }

            String data = intent.getDataString();
            log.c("onReceive ACTION_PACKAGE_ADDED");

            // The data string must be longer than the prefix so the extracted package name is
            // never empty.
            if (null != data && data.length() > PACKAGE_NAME_START_INDEX) {
                String packageName = data.substring(PACKAGE_NAME_START_INDEX);// 安装应用的包名
                // 统计应用下载后安装
                Long downloadId = P.a(context).b(packageName);
                // 说明是非激活状态，不做统计
                if (downloadId.longValue() == 0L) {
                    // A zero lookup result ends handling without recording any install.
                    return;
                } else {
                    log.c("onReceive  downloadId != 0");
                }
                b appContext = b.c();
                // When the app context gives a non-null value, install_num is reported at once
                // with two empty strings and a count of 1; otherwise the key is passed to i.g
                // instead.
                if (null != appContext.f()){//此处是防止，应用推出移除，统计app下载结束。
                    com.bridetra.platform.single.o.a.a().a("install_num",
                            new String(), new String(),1);
                } else {
                    log.c("onReceive  appcontext == null");
                    i.g("install_num");  
                }

            } else {
                log.c("onReceive  data <= PACKAGE_NAME_START_INDEX");
            }
        }
    }

}
