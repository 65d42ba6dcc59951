// Stand-in for the app-store "superapp" SDK's prize of a completed task (the SDK core is not served by any registry).
package com.tencent.assistant.supersdk;

public class PrizeInfo {
    public String signature;
    public String appId;
    public int issueNum;
    public long issueTime;
    public int prizeNum;
    public String superUserId;
    public String taskGroup;
    public String taskId;
    public int taskIndex;
    public int totalNum;
    public String userId;
    public String moneyUnit;
}
