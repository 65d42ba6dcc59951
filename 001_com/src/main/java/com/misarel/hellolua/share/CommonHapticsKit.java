/*
 * Singleton vibration helper over the Vibrator from SensorService. On API 26 and above it plays
 * VibrationEffect one-shots and waveforms with amplitudes. Below that it falls back to the older
 * duration and pattern calls, which ignore amplitude, and isSupport reports false.
 */
package com.misarel.hellolua.share;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class CommonHapticsKit implements IHapticsKit {

    private static CommonHapticsKit instance;

    public static CommonHapticsKit getInstance() {
        if (instance == null) {
            instance = new CommonHapticsKit();
        }
        return instance;
    }

    @Override
    public boolean isSupport() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;

        Vibrator vibrator = SensorService.getInstance().getVibrator();
        if (vibrator == null) {
            return false;
        }
        return vibrator.hasVibrator();
    }

    @Override
    public boolean isSupportAmplitudeControl() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return SensorService.getInstance().getVibrator().hasAmplitudeControl();
        }
        return false;
    }

    @Override
    public void vibrateOnce(long timeOut, int amplitude) {
        Vibrator vibrator = SensorService.getInstance().getVibrator();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // amplitude must be 1 to 255 or VibrationEffect.DEFAULT_AMPLITUDE, or createOneShot
            // throws IllegalArgumentException.
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(timeOut, amplitude);
            vibrator.vibrate(vibrationEffect);
        } else {
            vibrator.vibrate(timeOut);
        }
    }

    @Override
    public void vibrateWave(long[] timings, int[] amplitudes, int repeat) {
        Vibrator vibrator = SensorService.getInstance().getVibrator();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // timings and amplitudes must be the same length. repeat is the index in timings to
            // loop from, or -1 to play once. On older APIs only timings and repeat are used.
            VibrationEffect vibrationEffect = VibrationEffect.createWaveform(timings, amplitudes, repeat);
            vibrator.vibrate(vibrationEffect);
        } else {
            vibrator.vibrate(timings, repeat);
        }
    }

    @Override
    public void cancel() {
        Vibrator vibrator = SensorService.getInstance().getVibrator();
        vibrator.cancel();
    }

}
