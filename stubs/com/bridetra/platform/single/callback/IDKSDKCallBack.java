// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.callback;

/** Every SDK answer: a JSON text with function_code or function_status_code. */
public interface IDKSDKCallBack {
    void onResponse(String response);
}
