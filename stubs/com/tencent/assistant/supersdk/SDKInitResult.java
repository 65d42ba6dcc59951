// Stand-in for the app-store "superapp" SDK's init result (the SDK core is not served by any registry).
package com.tencent.assistant.supersdk;

public class SDKInitResult {
    /** 0 on success. */
    public int resultCode;
}
