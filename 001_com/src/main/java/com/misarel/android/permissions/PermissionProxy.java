/*
 * Resolves short permission keys such as "camera" to Android manifest permission strings, checks
 * whether they are granted, and requests them through RxPermissions, reporting each outcome to a
 * PermissionCallback. A single shared instance holds the activity, the RxPermissions wrapper and
 * the init-stage key lists. onActivityCreate must run before any check or request, because those
 * use the activity and the wrapper it sets. At startup the lax init keys that are not yet granted
 * are requested together; whatever the outcome, the init callback is granted, metadata may be
 * refreshed and an init event is dispatched. Denials in the strict or single-permission paths can
 * lead to the app settings screen.
 */
package com.misarel.android.permissions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.misarel.android.BaseActivity;
import com.misarel.android.MetaInfo;
import com.misarel.android.utils.EventDispatchCenter;
import com.misarel.rxpermissions.Permission;
import com.misarel.rxpermissions.RxPermissions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionProxy {
    // instance
    private static volatile PermissionProxy instance = null;

    // Tag
    private static final String TAG = PermissionProxy.class.getName();

    // debug mode
    private boolean isDebugMode = false;

    /**
     * Maps each short key to its manifest permission string and is filled once in the static
     * block; getPermissionKey searches it in the reverse direction, from value to key.
     */
    private static final HashMap<String, String> mPermissionArrays = new HashMap<>();

    static {
        mPermissionArrays.put("camera", Manifest.permission.CAMERA); // 0 可以使用相机（包括闪光灯）
        mPermissionArrays.put("get_accounts", Manifest.permission.GET_ACCOUNTS); // 获取账号权限
        mPermissionArrays.put("access_fine_location", Manifest.permission.ACCESS_FINE_LOCATION); // 精确定位
        mPermissionArrays.put("access_coarse_location", Manifest.permission.ACCESS_COARSE_LOCATION); // 粗略定位
        mPermissionArrays.put("read_phone_state", Manifest.permission.READ_PHONE_STATE);
        mPermissionArrays.put("read_external_storage", Manifest.permission.READ_EXTERNAL_STORAGE); // 5 读外部存储
        mPermissionArrays.put("write_external_storage", Manifest.permission.WRITE_EXTERNAL_STORAGE); // 写外部存储
        mPermissionArrays.put("request_install_packages", Manifest.permission.REQUEST_INSTALL_PACKAGES); // 请求安装包权限
    }

    /**
     * Set by onActivityCreate and granted on the UI thread once the init check finishes.
     */
    private PermissionCallback initPermissionCallback = null;
    private RxPermissions rxPermissions = null;
    private BaseActivity mainActivity = null;

    // multiple Permissions
    private ArrayList<String> initStrictPermKeys = new ArrayList<String>(); // 初始化阶段-申请严格权限
    /**
     * Read by checkInitPermissions, so keys must be added through addInitLaxPerms before
     * onActivityCreate runs that check.
     */
    private ArrayList<String> initLaxPermKeys = new ArrayList<String>(); // 初始化阶段-申请宽松权限

    /**
     * The first null test avoids taking the lock once the instance exists. The second test, inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static PermissionProxy getInstance() {
        if (instance == null) {
            synchronized (PermissionProxy.class) {
                if (instance == null) {
                    instance = new PermissionProxy();
                    instance.init();
                }
            }
        }

        return instance;
    }

    private void init() {
    }

    /**
     * Maps each key through the table in list order, and a key absent from the table adds null at
     * its position. For example, ["camera","read_phone_state"] gives the CAMERA and
     * READ_PHONE_STATE manifest strings in that order.
     */
    private String[] toPermissionStringArr(ArrayList<String> permissions) {
        List permissionValues = new ArrayList<>();
        for (String perm : permissions) {
            permissionValues.add(mPermissionArrays.get(perm));
        }

        String[] permissionArray = (String[]) permissionValues.toArray(new String[0]);
        return permissionArray;
    }

    /**
     * Inverse of toPermissionStringArr, used to hand keys back to the explain dialog; a value with
     * no matching key puts null in the list.
     */
    private ArrayList<String> toPermissionKeyList(String... permissions) {
        ArrayList<String> permissionKeyList = new ArrayList<>();
        for (String perm : permissions) {
            permissionKeyList.add(getPermissionKey(perm));
        }

        return permissionKeyList;
    }

    /**
     * Scans the table's keys in a linear pass and returns the first one whose value equals
     * permValue, or null when none does. Because every value in the table is distinct, the scan
     * order does not change the answer.
     */
    private static String getPermissionKey(String permValue) {
        for (String key : mPermissionArrays.keySet()) {
            if (mPermissionArrays.get(key).equals(permValue)) {
                return key;
            }
        }

        return null;
    }

    /**
     * Runtime permissions do not exist below API 23, so the answer there is true without touching
     * the table.
     */
    public boolean hasPermissions(ArrayList<String> perms) {
        if (Build.VERSION.SDK_INT < 23) {
            Log.w(TAG, "hasPermissions: API version < M, returning true by default");
            return true;
        }

        return hasPermissions(toPermissionStringArr(perms));
    }

    /**
     * check if permission granted
     */
    private boolean hasPermissions(String... perms) {
        if (Build.VERSION.SDK_INT < 23) {
            Log.w(TAG, "hasPermissions: API version < M, returning true by default");
            return true;
        }

        // Every permission is checked with no early exit. A single entry that is not granted makes
        // the answer false, and an empty array yields true.
        boolean result = true;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(mainActivity, perm) != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }

        return result;
    }

    /**
     * 判断是否有某权限
     */
    public boolean hasPermission(String perm) {
        if (Build.VERSION.SDK_INT < 23) {
            Log.w(TAG, "hasPermissions: API version < M, returning true by default");
            return true;
        }
        // "activity_recognition" is not in the table. Below API 29 it counts as granted; otherwise
        // it is checked against its literal manifest name.
        if (perm.equals("activity_recognition")) {
            if (Build.VERSION.SDK_INT < 29) {
                return true;
            }
        }

        boolean result = true;
        // 权限
        String permValue = perm.equals("activity_recognition") ? "android.permission.ACTIVITY_RECOGNITION" : mPermissionArrays.get(perm);
        if (ContextCompat.checkSelfPermission(mainActivity, permValue) != PackageManager.PERMISSION_GRANTED) {
            result = false;
        }

        return result;
    }

    /**
     * Entry point for callers holding keys: converts them to manifest strings and requests them as
     * a strict, non-native call, so every outcome reaches the callback on the GL thread.
     */
    public void requestPermissionsCombined(final ArrayList<String> permissionKeyList, final PermissionCallback callback) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestPermissionsCombined(toPermissionStringArr(permissionKeyList), false, true, callback);
            }
        });
    }

    /**
     * 多个申请权限
     * combined result of each permission
     */
    @SuppressLint({"NewApi", "CheckResult"})
    private void requestPermissionsCombined(final String[] permissions, final boolean isNativeCall, final boolean isStrict, final PermissionCallback callback) {
        // result and msg are fields of this Runnable so that the emission, error and completion
        // handlers below all share them. result stays -1 if completion arrives without any
        // emission.
        mainActivity.runOnUiThread(new Runnable() {
            // 结果 	0 - 允许； 1 - 不允许；2 - 不允许且不再询问；-1 - 异常
            int result = -1;
            // 权限名字
            String msg = null;

            @Override
            public void run() {
                // Each emitted Permission overwrites result and msg, so the last emission decides
                // what completion reports. For example, a denied permission whose rationale flag
                // is true sets result to 1 and msg to its name, and completion then calls
                // onDeny(msg).
                rxPermissions.requestEachCombined(permissions).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (isDebugMode) Log.i(TAG, "Permission result " + permission);

                        if (permission.granted) {
                            result = 0;
                        } else if (permission.shouldShowRequestPermissionRationale) { // 这个值为true只有第1次弹出提示时和再次打开弹出提示时。第2次勾选了不再询问时，其值为false
                            result = 1;
                            msg = permission.name;
                        } else {
                            result = 2;
                            msg = permission.name;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isDebugMode) Log.e(TAG, "requestPermissionsCombined:onError", throwable);

                        // 原生调用直接通过
                        if (isNativeCall) {
                            mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onGrant();
                                }
                            });
                        } else {
                            mainActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onDeny("permission check exception 2");
                                }
                            });
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        if (isDebugMode) Log.i(TAG, "requestPermissionsCombined:OnComplete");

                        if (callback != null) {
                            // Native calls report on the UI thread. A non-strict native call, as
                            // from checkInitPermissions, is granted whatever result holds.
                            if (isNativeCall) {
                                mainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isStrict) {
                                            if (result == 0) {
                                                callback.onGrant();
                                            } else if (result == 1) {
                                                callback.onDeny(msg);
                                            } else if (result == 2) {
                                                callback.onDenyNeverAsk(msg);
                                            } else {
                                                // A strict call that completes with result still -1
                                                // turns the manifest strings back into keys for the
                                                // explain dialog, with the exit flag set.
                                                gotoSettingWithDialog(toPermissionKeyList(permissions), true);
                                            }
                                        } else {
                                            callback.onGrant();
                                        }
                                    }
                                });
                            } else {
                                // Non-native calls report on the GL thread, and a result of -1
                                // opens the settings screen instead of calling back.
                                mainActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result == 0) {
                                            callback.onGrant();
                                        } else if (result == 1) {
                                            callback.onDeny(msg);
                                        } else if (result == 2) {
                                            callback.onDenyNeverAsk(msg);
                                        } else {
                                            gotoSetting();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 单个申请权限
     * result of each permission
     */
    @SuppressLint({"NewApi", "CheckResult"})
    public void requestPermissionsEach(final String permission, final PermissionCallback callback) {
        // Takes one short key rather than a manifest string and follows the combined path's
        // pattern. Here an error opens settings, and completion with result still -1 calls
        // nothing.
        mainActivity.runOnUiThread(new Runnable() {
            // 结果 	0 - 允许； 1 - 不允许；2 - 不允许且不再询问
            int result = -1;
            // 权限名字
            String msg = null;

            @Override
            public void run() {
                rxPermissions.requestEach(mPermissionArrays.get(permission)).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (isDebugMode) Log.i(TAG, "Permission result " + permission);

                        if (permission.granted) {
                            result = 0;
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) { // 这个值为true只有第一次弹出提示时和再次打开弹出提示时。第二次勾选了不再询问时，其值为false
                                result = 1;
                                msg = permission.name;
                            } else {
                                result = 2;
                                msg = permission.name;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isDebugMode) Log.e(TAG, "requestPermissionsEach:onError", throwable);

                        // The error path sends the user to settings without calling the callback.
                        mainActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                gotoSetting();
                            }
                        });
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        if (isDebugMode) Log.i(TAG, "requestPermissionsEach:OnComplete");

                        if (callback != null) {
                            mainActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // While result is still -1, none of these branches match, so
                                    // the callback receives no call.
                                    if (result == 0) {
                                        callback.onGrant();
                                    } else if (result == 1) {
                                        callback.onDeny(msg);
                                    } else if (result == 2) {
                                        callback.onDenyNeverAsk(msg);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs once the init check settles. Its only caller's callback grants on every completion, so
     * this runs whether or not the permissions were actually granted.
     */
    private void onPermissionCheckOver(final ArrayList<String> permissionKeyList) {
        if (initPermissionCallback != null) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initPermissionCallback.onGrant();
                }
            });
        }

        // The list holds only the keys requested in this check. Metadata is therefore refreshed
        // only when read_phone_state was missing and has just been requested, not when it was
        // already granted.
        if (permissionKeyList.contains("read_phone_state")) {
            MetaInfo.refreshMeta(mainActivity);
        }

        // Fired with no payload on every call of this method.
        EventDispatchCenter.getInstance().dispatchEvent("init_permissions_all_granted", null);
    }

    /**
     * 检查Init阶段-宽松系列的权限
     */
    @SuppressLint("NewApi")
    public void checkInitPermissions() {
        // Collects, in their original order, only the lax keys that are not yet granted.
        final ArrayList<String> permissionKeyList = new ArrayList<String>();
        for (String permKey : initLaxPermKeys) {
            if (!hasPermission(permKey)) {
                permissionKeyList.add(permKey);
            }
        }

        // Missing keys are requested as one native, non-strict call whose completion always
        // grants, which is why onDeny and onDenyNeverAsk do nothing here. When no key is missing,
        // the check finishes at once.
        if (permissionKeyList.size() > 0) {
            requestPermissionsCombined(toPermissionStringArr(permissionKeyList), true, false, new PermissionCallback() {
                @Override
                public void onGrant() {
                    onPermissionCheckOver(permissionKeyList);
                }

                @Override
                public void onDeny(String permission) {

                }

                @Override
                public void onDenyNeverAsk(String permission) {

                }
            });

        } else {
            onPermissionCheckOver(permissionKeyList);
        }
    }


    /**
     * go to app's setting
     */
    @SuppressLint("NewApi")
    public void gotoSetting() {
        // Opens this app's details page in system settings using a "package:" URI built from the
        // package name. The work is posted to the UI thread because callers may be on the GL
        // thread.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + MetaInfo.getPackageName());
                intent.setData(uri);
                mainActivity.startActivity(intent);
            }
        });
    }

    /**
     * go to app's setting with dialog
     */
    @SuppressLint("NewApi")
    public void gotoSettingWithDialog(final ArrayList<String> permissionKeyList, final boolean shouldExit) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one; the dialog appears 400 ms after the call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PermissionExplainDialog.showDialog(mainActivity, true, permissionKeyList, new TwoChoicesCallback() {
                    @Override
                    public void onConfirm() {
                        // On confirm the settings page is started first, and only then, if
                        // shouldExit is set, the process is killed. Cancel does nothing.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + MetaInfo.getPackageName());
                        intent.setData(uri);
                        mainActivity.startActivity(intent);

                        if (shouldExit) exitGame();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }, 400);
    }

    /**
     * Ends the app immediately by killing its own process, with no activity teardown.
     */
    private void exitGame() {
        // 自杀 关闭当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * init stage's permissions
     */
    public void addInitStrictPerms(String permKey) {
        this.initStrictPermKeys.add(permKey);
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect the stored
     * keys.
     */
    public ArrayList<String> getInitStrictPerms() {
        return this.initStrictPermKeys;
    }

    public void addInitLaxPerms(String permKey) {
        this.initLaxPermKeys.add(permKey);
    }

    /**
     * Stores the activity and init callback, builds the RxPermissions wrapper from that activity,
     * then runs the init check over the lax keys added so far.
     */
    public void onActivityCreate(BaseActivity activity, PermissionCallback callback) {
        mainActivity = activity;
        initPermissionCallback = callback;
        rxPermissions = new RxPermissions(mainActivity);

        checkInitPermissions();
    }
}
