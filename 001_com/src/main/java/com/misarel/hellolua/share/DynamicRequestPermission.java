/*
 * Requests runtime permissions from a comma-separated list of numeric ids. Each id maps to an
 * Android permission, and the ungranted ones are requested together with request code 123. If none
 * are missing, the callback's onButton1Click(true) runs at once. The callback is kept in the
 * singleton so the permission-result handler can fetch it with getCallBackFunction and match
 * getRequestCode.
 */
package com.misarel.hellolua.share;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.misarel.android.MainActivityHolder;

public class DynamicRequestPermission {

    // 1: gps, 2: camera, 3:send_sms, 4: photo album , 5:read phone stat,6: write external storage
    private static final int WRITE_EXTERNAL_STORAGE = 6;
    private static final int PHONE_STATE = 5;
    private static final int PHOTO_ALLOW = 4;
    private static final int SMS_ALLOW = 3;
    private static final int CAMERA_ALLOW = 2;
    private static final int GPS_ALLOW = 1;
    /**
     * Overwritten by each requestFragmetPermission call, so only the latest caller's callback can
     * be reached when a result arrives.
     */
    private ITrafficAlertDialogCallback _callbackFunc = null;

    private static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    private static final DynamicRequestPermission instance = new DynamicRequestPermission();

    public static DynamicRequestPermission getInstance() {
        return instance;
    }

    public void requestFragmetPermission(String ids, ITrafficAlertDialogCallback callbackFunc) {
        _callbackFunc = callbackFunc;
        String[] requestPermissionList = new String[0];
        //首先判断动态权限是否授权
        String[] fragmetList = ids.split(",");
        for (int i=0; i<fragmetList.length; i++) {
            int id = Integer.parseInt(fragmetList[i]);
            String permission = Manifest.permission.CAMERA;
            switch (id) {
                case 1:
                    permission = Manifest.permission.ACCESS_FINE_LOCATION;
                    break;
                case 2:
                    permission = Manifest.permission.CAMERA;
                    break;
                case 3:
                    permission = "";
                    break;
                case 4:
                    permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                    break;
                case 5:
                    permission = Manifest.permission.READ_PHONE_STATE;
                    break;
                case 6:
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    break;
                // An unknown id is skipped, and the remaining ids are still checked.
                default:
                    continue;
            }

            int hasRequestPermission = ContextCompat.checkSelfPermission(MainActivityHolder.ACTIVITY, permission);
            //检查当前是否已有该权限
            if (hasRequestPermission != PackageManager.PERMISSION_GRANTED) {
                //如果没有权限，加入待申请列表
                requestPermissionList = insertStr(requestPermissionList,  permission);
            }
        }

        // When everything is granted, the callback runs synchronously on the calling thread;
        // otherwise it is not called here.
        if (requestPermissionList.length > 0) {
            ActivityCompat.requestPermissions(MainActivityHolder.ACTIVITY, requestPermissionList, REQUEST_CODE_ASK_CALL_PHONE);
        } else {
            if(_callbackFunc != null) {
                _callbackFunc.onButton1Click(true);
            }
        }
    }

    /**
     * Returns a new array one slot longer with str appended, leaving arr unchanged.
     */
    private static String[] insertStr(String[] arr,String str) {
        int size = arr.length;
        String[] tmp = new String[size + 1];
        System.arraycopy(arr, 0, tmp, 0, size);
        tmp[size] = str;
        return tmp;
    }

    public ITrafficAlertDialogCallback getCallBackFunction() {
        return _callbackFunc;
    }

    public int getRequestCode() {
        return REQUEST_CODE_ASK_CALL_PHONE;
    }
}
