/*
 * Declares an Activity subclass with no behavior of its own beyond what Activity provides.
 */
package com.misarel.android.platform.huawei;

import android.app.Activity;

public class SplashActivity extends Activity {
}
