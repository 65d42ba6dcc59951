package com.misarel.hellolua.share;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * Holds the device services the game's sensor calls need; for now the Vibrator used by
 * CommonHapticsKit. MainActivity calls onCreate once; before that getVibrator returns null.
 */
public class SensorService {
    private static SensorService instance;

    private Vibrator vibrator;

    // 单例模式
    public static synchronized SensorService getInstance() {
        if (instance == null) {
            instance = new SensorService();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        // The application context keeps the activity from being held here.
        Context context = activity.getApplicationContext();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * The system Vibrator, or null before onCreate.
     */
    public Vibrator getVibrator() {
        return vibrator;
    }
}
