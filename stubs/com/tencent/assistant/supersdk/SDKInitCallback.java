// Stand-in for the app-store "superapp" SDK's init callback (the SDK core is not served by any registry).
package com.tencent.assistant.supersdk;

public interface SDKInitCallback {
    void onInitFinished(SDKInitResult result);

    void onUserTaskCompleted(PrizeInfo prizeInfo);
}
