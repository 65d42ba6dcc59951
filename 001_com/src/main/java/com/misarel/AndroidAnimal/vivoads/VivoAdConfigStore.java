/*
 * Persists one smartAD flag in private SharedPreferences named after the class. A lazily created
 * shared instance reads the stored flag when constructed and writes it back on each set.
 */
package com.misarel.AndroidAnimal.vivoads;

import android.content.Context;
import android.content.SharedPreferences;

import com.misarel.android.MainActivityHolder;

public class VivoAdConfigStore {
    private static VivoAdConfigStore instance = null;
    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized VivoAdConfigStore getInstance() {
        if (null == instance) {
            instance = new VivoAdConfigStore();
        }
        return instance;
    }

    private SharedPreferences cache = null;

    public VivoAdConfigStore() {
         // MainActivityHolder.ACTIVITY must be set before the first getInstance, because the
         // preferences come from it.
         cache = MainActivityHolder.ACTIVITY.getSharedPreferences(getClass().getCanonicalName(), Context.MODE_PRIVATE);
         readFromCache();
    }

    public boolean getSmartAD() {
        return smartAD;
    }

    public void setSmartAD(boolean newSmartAD) {
        smartAD = newSmartAD;
        saveToCache();
    }

    private void saveToCache() {
        SharedPreferences.Editor edit = cache.edit();
        edit.putBoolean("smartAD", smartAD);
        // apply updates memory at once and writes to disk asynchronously.
        edit.apply();
    }

    private void readFromCache() {
        // Defaults to false when nothing has been saved.
        smartAD = cache.getBoolean("smartAD", false);
    }

    /**
     * Field initializers run before the constructor body, so this false does not overwrite the
     * value read from the cache.
     */
    private boolean smartAD = false;
}
