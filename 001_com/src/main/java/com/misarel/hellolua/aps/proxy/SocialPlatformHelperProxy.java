/*
 * Relays application and activity lifecycle callbacks to every platform helper that APSManager
 * returns, in list order. Creating the activity first passes a privacy gate. It then registers two
 * permissions as strict or lax and hands off to PermissionProxy. The helpers' own onActivityCreate
 * runs either at once or only after PermissionProxy reports a grant, depending on the platform's
 * delay flag. Once that has run, permissionInit turns true and the gated activity callbacks and
 * onApplicationTerminate are forwarded; before that they return without reaching any helper.
 * Attach, application create, configuration and permission-result callbacks are forwarded with no
 * gate.
 */
package com.misarel.hellolua.aps.proxy;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.SocialPlatformHelperEx;
import com.misarel.android.permissions.PermissionCallback;
import com.misarel.android.permissions.PermissionProxy;
import com.misarel.android.permissions.TwoChoicesCallback;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.aps.APSManager;

public class SocialPlatformHelperProxy implements SocialPlatformHelperEx {

    /**
     * Set true only after doActivityOnCreate has run the helpers' onActivityCreate. The gated
     * callbacks read it, so no helper gets start, resume, result or back events before it was
     * created. In the delayed path it is written from a runnable posted to the UI thread.
     */
    private boolean permissionInit = false;

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static  SocialPlatformHelperProxy instance;

    // 单例模式
    public static SocialPlatformHelperProxy getInstance() {
        if(instance == null){
            instance = new SocialPlatformHelperProxy();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application app, Context base) {
        // Not gated by permissionInit, since these run while the Application is being set up,
        // before any activity exists.
        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onAppAttachBaseContext(app, base);
        }
    }

    public void onApplicationCreate(Application app) {
        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onApplicationCreate(app);
        }
    }

    private void doActivityOnCreate(Bundle savedInstanceState){
        // Runs only on API level 21 and above, and is called before any helper's onActivityCreate.
        if(Build.VERSION.SDK_INT > 20){
            MainActivity.initX5Environment(MainActivityHolder.ACTIVITY);
        }

        for (SocialPlatformHelper platform: APSManager.getInstance().getPlatformHelpers()) {
            platform.onActivityCreate(savedInstanceState);
        }
    }

    /**
     * Puts read_phone_state and write_external_storage into PermissionProxy's strict or lax list
     * according to the platform flags, then starts PermissionProxy for the activity.
     */
    private void handlePermissions(final Bundle savedInstanceState){
        if(MainActivityHolder.PLATFORM.isPermRPSStrict()){
            PermissionProxy.getInstance().addInitStrictPerms("read_phone_state");
        }else{
            PermissionProxy.getInstance().addInitLaxPerms("read_phone_state");
        }

        if(MainActivityHolder.PLATFORM.isPermWESStrict()){
            PermissionProxy.getInstance().addInitStrictPerms("write_external_storage");
        }else{
            PermissionProxy.getInstance().addInitLaxPerms("write_external_storage");
        }

        // With delayed init, creating the helpers waits for onGrant. The deny callbacks do
        // nothing, so after a denial the helpers are not created and permissionInit stays false,
        // which keeps every gated callback silent.
        if(MainActivityHolder.PLATFORM.isDelayInitSdk()){
            PermissionProxy.getInstance().onActivityCreate(
                    MainActivityHolder.ACTIVITY,
                    new PermissionCallback() {
                        @Override
                        public void onGrant() {
                            //初始化可以请求权限的第三方sdk
                            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SocialPlatformHelperProxy.this.doActivityOnCreate(savedInstanceState);
                                    permissionInit = true;
                                }
                            });
                        }
                        @Override
                        public void onDeny(String permission) {

                        }

                        @Override
                        public void onDenyNeverAsk(String permission) {

                        }
                    });
        }else{
            // Without delay, PermissionProxy gets no callback and the helpers are created right
            // away on the calling thread.
            PermissionProxy.getInstance().onActivityCreate(MainActivityHolder.ACTIVITY, null);
            doActivityOnCreate(savedInstanceState);
            permissionInit = true;
        }
    }

    /**
     * Privacy consent comes first. With prior agreement, permissions are handled at once;
     * otherwise the dialog decides, where confirming continues the same path and cancelling ends
     * the process.
     */
    public void onActivityCreate(final Bundle savedInstanceState) {

        if(PrivacyProxy.getInstance().getHasAgreed()){
            handlePermissions(savedInstanceState);
        }else {
            PrivacyProxy.getInstance().showDialog(MainActivityHolder.ACTIVITY, new TwoChoicesCallback() {
                @Override
                public void onConfirm() {
                    handlePermissions(savedInstanceState);
                }

                @Override
                public void onCancel() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(!permissionInit) return;

        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onActivityStart() {
        if(!permissionInit) return;

        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onActivityStart();
        }
    }

    public void onActivityRestart() {
        if(!permissionInit) return;

        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onActivityRestart();
        }
    }

    public void onActivityResume() {
        if(!permissionInit) return;

        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onActivityResume();
        }
    }

    public void onActivityNewIntent(Intent intent) {
        if(!permissionInit) return;

        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onActivityNewIntent(intent);
        }
    }

    public void onActivityPause() {
        if(!permissionInit) return;

        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onActivityPause();
        }
    }

    public void onActivityStop() {
        if(!permissionInit) return;

        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onActivityStop();
        }
    }

    public void onActivityDestroy() {
        if(!permissionInit) return;

        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onActivityDestroy();
        }
    }

    public void onApplicationTerminate(Application app) {
        if(!permissionInit) return;

        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            sdk.onApplicationTerminate(app);
        }
    }

    public boolean onBackPressed() {
        if(!permissionInit) return false;

        boolean handled = false;
        // Only helpers that also implement SocialPlatformHelperEx are asked. Because handled is
        // tested first, once a helper returns true the remaining helpers' onBackPressed is not
        // called. For example, with helpers A (false), B (true) and C, A and B are asked, C is
        // skipped, and true is returned.
        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            if (sdk instanceof SocialPlatformHelperEx) {
                SocialPlatformHelperEx sdkEx = (SocialPlatformHelperEx) sdk;
                if (handled || sdkEx.onBackPressed()) {
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * Unlike the activity callbacks, these three are not gated by permissionInit, and they reach
     * only helpers that implement SocialPlatformHelperEx.
     */
    public void onApplicationConfigurationChanged(Configuration newConfig) {
        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            if (sdk instanceof SocialPlatformHelperEx) {
                SocialPlatformHelperEx sdkEx = (SocialPlatformHelperEx) sdk;
                sdkEx.onApplicationConfigurationChanged(newConfig);
            }
        }
    }

    public void onActivityConfigurationChanged(Configuration newConfig) {
        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            if (sdk instanceof SocialPlatformHelperEx) {
                SocialPlatformHelperEx sdkEx = (SocialPlatformHelperEx) sdk;
                sdkEx.onActivityConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * Raw permission results reach helpers even before their own onActivityCreate has run, because
     * this path ignores permissionInit.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SocialPlatformHelper sdk: APSManager.getInstance().getPlatformHelpers()) {
            if (sdk instanceof SocialPlatformHelperEx) {
                SocialPlatformHelperEx sdkEx = (SocialPlatformHelperEx) sdk;
                sdkEx.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
