package com.misarel.android.dc;

/**
 * Receives the game's account and purchase milestones for an analytics channel.
 */
public interface AppReporter {
    void onRegister(String s, boolean b);

    void onLogin(String s, boolean b);

    void onPurchase(String s, String s1, String s2, int i, String s3, boolean b, int i1);

    void onDayStay(int day);
}
