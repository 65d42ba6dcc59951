/*
 * Gives every AppReporter callback an empty body, so subclasses override only the events they
 * handle.
 */
package com.misarel.android.dc;

public abstract class BaseAppReporter implements AppReporter {
    @Override
    public void onRegister(String s, boolean b) {

    }

    @Override
    public void onLogin(String s, boolean b) {

    }

    @Override
    public void onPurchase(String s, String s1, String s2, int i, String s3, boolean b, int i1) {

    }

    @Override
    public void onDayStay(int day) {

    }
}
