package com.misarel.hellolua.share;

/**
 * Vibration calls offered to Lua (CommonHapticsKit). amplitude is 1..255, or -1 for the device
 * default; repeat is an index into timings, -1 to play once.
 */
public interface IHapticsKit {
    boolean isSupport();

    boolean isSupportAmplitudeControl();

    void vibrateOnce(long timeOut, int amplitude);

    void vibrateWave(long[] timings, int[] amplitudes, int repeat);

    void cancel();
}
