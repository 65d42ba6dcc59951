/*
 * Hosts the OCR detection screen. From API 23 it checks runtime permissions at start; on older
 * devices it adds the detection fragment straight into the container. Touch events with one
 * pointer go to the holder reached through h_3. Two-finger moves compare the pointer spread with
 * the previous one and send a zoom-direction message to that holder's handler. onResume and
 * onPause register and unregister a light-sensor listener on a shared object. Back or cancel
 * reports a user-cancel error to both result listeners, then clears the kit listener.
 */
package com.tencent.ocr.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;

import java.util.ArrayList;

public class OcrDetectActivity extends BaseActivity
{
    /**
     * Tag passed to the permission log calls.
     */
    public static final String i = OcrDetectActivity.class.getSimpleName();
    /**
     * Starts at 1.0 and is overwritten on every second-finger down and every multi-finger move.
     */
    public float       g  = 1.0f;           // 上次两指触碰距离
    /**
     * Set only on the pre-23 path. onActivityResult forwards results to it when present.
     */
    public Fragment    f;
    /**
     * Cast to the fragment's inner type in the touch handlers. While it is null, taps and pinches
     * do nothing.
     */
    public com.tencent.ocr.sdk.holder.a_2 h_3;
    /**
     * 做销毁工作
     */
    @Override
    public void finish()
    {
        // super.finish runs before the shared state is reset.
        super.finish();
        h.b.a.a();
        // Clears the field that onResume sets when a sensor listener exists.
        com.tencent.ocr.sdk.utils.d.b.a.d = null;
        // 关闭窗体动画显示
        this.overridePendingTransition(R.anim.txy_right_in, R.anim.txy_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txy_base_activity_layout);
        // Before API 23 permissions are granted at install, so the fragment is added directly.
        if (Build.VERSION.SDK_INT >= 23) {
            com.tencent.ocr.sdk.utils.e.a_2.a.a(i, "begin askForPermission the sdk version is" + Build.VERSION.SDK_INT);
            h permissionHelper = h.b.a;
            String[] permissions = BaseActivity.e_3;
            // When nothing is missing, b() is called at once. Otherwise the callback is stored on
            // the helper until the request result arrives.
            a_2 permissionCallback = new a_2(this);
            if (Build.VERSION.SDK_INT < 23) {
                permissionCallback.b();
            } else {
                permissionHelper.a = permissionCallback;
                ArrayList<String> deniedPermissions = new ArrayList<>();
                for (int index = 0; index < permissions.length; index++) {
                    // Collects each permission not yet granted. The list is used only for its
                    // size.
                    if (ContextCompat.checkSelfPermission(this, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[index]);
                    }
                }
                // 有未授予的权限时请求全部权限，否则直接继续
                if (deniedPermissions.size() > 0) {
                    // The whole permission array is requested, not just the missing ones, with
                    // request code 100.
                    ActivityCompat.requestPermissions(this, permissions, 100);
                } else {
                    permissionCallback.b();
                }
            }
        }
        else {
            com.tencent.ocr.sdk.utils.e.a_2.a.a(i, "no need to askForPermission the sdk version is" + Build.VERSION.SDK_INT);
            // The fragment is kept in f so activity results can be forwarded to it.
            f = new com.tencent.ocr.sdk.fragment.g();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.txy_fragment_container, f).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 描述：当用户左上角返回或物理返回键时，终止OCR，并回调取消信息及错误码
     */
    @Override
    public void onBackPressed()
    {
        // super finishes the activity first; a() then reports the cancellation.
        super.onBackPressed();
        a();
    }

    /**
     * 描述：终止OCR，并回调取消信息及错误码
     */
    public final void a()
    {
        com.tencent.ocr.sdk.utils.e.a_2.a.b("OcrLog", "onBackPressed!");
        // 用于返回当前用户取消流程
        String error = getResources().getString(R.string.txt_user_cancel_ocr);
        String sdkErrorCode = "OcrSdk.UserCancelOcr";

        // Each listener is notified when set, with the same code, the localized message and an
        // empty third argument.
        ISdkOcrEntityResultListener  ocrEntityListener = com.tencent.ocr.sdk.common.b.a_2.a.b;
        if (ocrEntityListener != null) {
            ocrEntityListener.onProcessFailed(sdkErrorCode, error, "");
        }
        ISDKKitResultListener   kitListener = com.tencent.ocr.sdk.common.b.a_2.a.a;
        if (kitListener != null) {
            kitListener.onProcessFailed(sdkErrorCode, error, "");
        }

        com.tencent.ocr.sdk.common.b.a_2.a.a();
        com.tencent.ocr.sdk.common.b commonHolder = com.tencent.ocr.sdk.common.b.a_2.a;
        // Drops the kit listener read above once it has been told of the cancel.
        if (null != commonHolder.a) {
            commonHolder.a = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (h_3 != null) {
            h_3 = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A single pointer counts as a tap for the holder. Two or more pointers are handled as a
        // pinch.
        int pointCount = event.getPointerCount();
        if (pointCount == 1) {// 单指点按事件
            if (h_3 != null) {
                com.tencent.ocr.sdk.holder.b holder = ((com.tencent.ocr.sdk.fragment.g.a) this.h_3).this$0.y;
                if (holder != null) {
                    holder.a();
                }
            }
            return true;
        }
        int motionAction = event.getAction() & MotionEvent.ACTION_MASK;
        switch (motionAction) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:// 多指按下
                // The spread when the second finger lands becomes the baseline for later moves.
                g = a(event);// 本次两指触碰距离
                break;
            case MotionEvent.ACTION_POINTER_UP:// 多指松开
                break;
            case MotionEvent.ACTION_MOVE:// 触摸点移动
                // Example: with a baseline of 200, a move to 230 calls a(true) and 230 becomes the
                // baseline. A later 210 then calls a(false), and an equal spread sends nothing.
                float pointerSpacing = a(event);// 当前两指触碰距离
                if (pointerSpacing > g) {
                    a(true);
                } else if (pointerSpacing < g) {
                    a(false);
                }
                g = pointerSpacing;
                break;
        }
        // Every event is consumed.
        return true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        com.tencent.ocr.sdk.utils.d instance = com.tencent.ocr.sdk.utils.d.b.a;
        // Unregisters only when registration was recorded and a SensorManager exists. Clearing the
        // flag lets the next onResume register again.
        if (instance.c) { // 是否已注册光线传感器
            SensorManager sensorManager = instance.a;
            if (sensorManager != null) { // SensorManager负责管理传感器
                instance.c = false;
                sensorManager.unregisterListener(instance.b);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        com.tencent.ocr.sdk.utils.d instance = com.tencent.ocr.sdk.utils.d.b.a;
        // Registers once per resume cycle. With no light sensor, no listener is created.
        if (!instance.c) {// 注册光线传感器
            instance.c = true;
            instance.a = (SensorManager) getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = instance.a.getDefaultSensor(Sensor.TYPE_LIGHT);// 获取Android提供的光感应器
            if (sensor != null) {
                instance.b = instance.new a_2();
                instance.a.registerListener(instance.b, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        final com.tencent.ocr.sdk.utils.d sensorHolder = com.tencent.ocr.sdk.utils.d.b.a;
        com.tencent.ocr.sdk.utils.d.c cVar = new com.tencent.ocr.sdk.utils.d.c()
        {
        };
        // The object is attached only when a listener exists.
        if (sensorHolder.b != null) {
            sensorHolder.d = cVar;
        }
    }

    /**
     * 获取两指触碰距离
     */
    public final float a(MotionEvent event)
    {
        // Reads the first two pointers. onTouchEvent calls this only when at least two pointers
        // are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Example: offsets of 30 on x and 40 on y give a distance of 50.
        return (float) Math.sqrt(x * x + y * y);// 两点位距离公式
    }

    /**
     * 两指张开传true，收拢传false，向相机处理器发送消息
     */
    public final void a(boolean flag)
    {
        if (h_3 != null) {
            com.tencent.ocr.sdk.holder.b holder = ((com.tencent.ocr.sdk.fragment.g.a) this.h_3).this$0.y;
            if (null != holder && holder.i != null) {
                Message message = holder.i.obtainMessage();
                // Sends what 4 with arg1 1 for spreading or 0 for pinching. Nothing is sent while
                // h_3, the holder or its handler is null.
                message.what = 4;
                message.arg1 = flag ? 1 : 0;
                holder.i.sendMessage(message);
            }
        }
    }
    public static void a(OcrDetectActivity activity)
    {
        Toast toast = Toast.makeText(activity.getApplicationContext(), "当前光线太暗~", Toast.LENGTH_LONG);
        DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
        Point point = new Point(metrics.widthPixels, metrics.heightPixels);
        // Shows the low-light toast from the top, pushed down by half the screen height; on a
        // 1920-pixel-high screen the offset is 960.
        toast.setGravity(Gravity.TOP, 0, point.y / 2);
        toast.show();
    }
}
