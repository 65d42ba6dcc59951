/*
 * Reads the device's hardware step-counter sensor and keeps the latest cumulative count for
 * callers to poll. All state is static and shared across the singleton. onActivityCreate stores
 * the holder activity and then calls onCreate, which builds the SensorManager and the listener. So
 * onCreate must have run before getCurDeviceIsCanGetStep, startListener, endListener or
 * getStepCounter use those fields. startListener registers the listener only when the device lists
 * a TYPE_STEP_COUNTER sensor, and endListener unregisters it. Each sensor event overwrites the
 * count that getStepCounter returns.
 */
package com.misarel.android.step;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.utils.LogUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.List;

public class StepManager implements SocialPlatformHelper {

    private final static String TAG = "StepManager";

    private static StepManager inst;
    private static Context activity;
    private static SensorManager mSensorManager;
    /**
     * True between a registering startListener call and the next endListener call. It keeps
     * startListener from registering the same listener twice.
     */
    public static boolean mbStartListener;
    private static MySensorEventListener mListener;

    public static StepManager getInstance() {
        if(inst == null) {
            inst = new StepManager();
        }
        return inst;
    }

    @Override
    public void onAppAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void onApplicationCreate(Application app) {

    }

    @Override
    public void onApplicationTerminate(Application app) {

    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // The activity has to be set first, because onCreate calls getSystemService on it.
        StepManager.getInstance().setActivity(MainActivityHolder.ACTIVITY);
        StepManager.getInstance().onCreate();
        LogUtils.i(TAG, "StepManager init...");

    }

    public void setActivity(Cocos2dxActivity gameActivity){
        this.activity = gameActivity;
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityRestart() {

    }



    /**
     * Calls getSystemService on the stored activity, so it throws a NullPointerException if
     * setActivity has not run. Calling it again replaces the listener, and a listener that is
     * still registered is then no longer reachable through mListener.
     */
    public static void onCreate(){
        mSensorManager = ((SensorManager)
                activity.getSystemService(Context.SENSOR_SERVICE));
        mListener = new MySensorEventListener();
    }

    /**
     * Returns without doing anything when there is no activity, when no step-counter sensor
     * exists, or when listening has already started.
     */
    public static void startListener() {

        if (activity == null) {
            return;
        }
        if(getCurDeviceIsCanGetStep() && !mbStartListener){
            mbStartListener = true;
            mSensorManager.registerListener(mListener,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    /**
     * Clears the flag even if startListener never registered anything. unregisterListener with
     * only a listener removes it from every sensor it was registered for.
     */
    public static void endListener() {

        if (activity == null) {
            return;
        }

        mbStartListener = false;
        mSensorManager.unregisterListener(mListener);
    }

    public static Boolean getIsStartListener() {

        return mbStartListener;
    }


    /**
     * Counts the step-counter entries in the full sensor list and returns true for one or more.
     * For example, a count of 0 gives false and a count of 2 gives true.
     */
    public static Boolean getCurDeviceIsCanGetStep() {
        //统计设备上的计步传感器
        int isCanStepNum = 0;
        List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
        for (Sensor eachSensor : sensors) {
            if (eachSensor.getType() == Sensor.TYPE_STEP_COUNTER){
                isCanStepNum++;
            }

        }

        if(isCanStepNum > 0){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns 0 until the first step-counter event arrives, and the cached value after that.
     */
    public static int getStepCounter() {

        return mListener.mStepCounter;
    }

    static class MySensorEventListener implements SensorEventListener {

        /**
         * Written on the sensor callback thread and read by getStepCounter.
         */
        public int mStepCounter = 0;

        @Override
        public void onSensorChanged(SensorEvent event) {//传感器的值发生变化的时候就会执行这个方法

            System.out.println("@@@:"+event.sensor.getType()+"--"+Sensor.TYPE_STEP_DETECTOR+"--"+Sensor.TYPE_STEP_COUNTER);
            // Events from other sensor types leave the count unchanged, although they are still
            // logged.
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                System.out.println("mStepCounter init");
                // A step counter reports a running total since the last reboot as a float in
                // values[0], and the int cast drops any fraction.
                mStepCounter = (int)event.values[0];
            }
            String msg = String.format("设备检测到您自开机以来总数为%d步",mStepCounter);
            System.out.println(msg);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
