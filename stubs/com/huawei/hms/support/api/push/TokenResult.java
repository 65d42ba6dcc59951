// Stand-in for the Huawei HMS Agent and game/push APIs (com.huawei.android.hms.agent, com.huawei.hms; not served; a plain stand-in).
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.client.Status;

/** Answer of a token request; the token itself comes to PushReceiver.onToken. */
public class TokenResult {
    public TokenResult(Status status) {
    }
}
