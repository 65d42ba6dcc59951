// Stand-in for Qihoo 360's game SDK (Matrix, com.qihoo.gamecenter.sdk; not served; a plain stand-in).
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

/** The SDK's screen for pay, leaderboard and the like; shows nothing here. */
public class ContainerActivity extends Activity {
}
