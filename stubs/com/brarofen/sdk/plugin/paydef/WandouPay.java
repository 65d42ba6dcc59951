// Stand-in for Wandoujia's pay SDK (com.brarofen.sdk.plugin; not served; a plain stand-in).
package com.brarofen.sdk.plugin.paydef;

import android.app.Activity;

public interface WandouPay {
    void pay(Activity activity, WandouOrder order, PayCallBack callback);
}
