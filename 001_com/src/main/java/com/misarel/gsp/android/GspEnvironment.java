/*
 * Holds the SDK's process-wide state in one eagerly created instance, plus static flags for debug
 * output, remote config reading and the chosen server node. init checks its inputs, records the
 * context and application info, and stores the app id and secret in GspMetaHive. It then finds
 * module classes through meta-data on the GspModuleLoader service, gets each one's singleton by
 * reflection, and asks GspConfigManager for configuration. A module is initialised only when its
 * config callback succeeds, and the caller's CallbackModuleInit hears a result for each module id
 * the config manager reports. setGameUserId, getServerAddress and getAndroidApp expect init to
 * have run first.
 */
package com.misarel.gsp.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.misarel.gsp.android.base.GspErrorCode;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * GSP配置信息
 *
 */
public class GspEnvironment {
    /**
     * The tag is the fully qualified class name.
     */
    private static final String LOG_TAG = GspEnvironment.class.getName();

    private ApplicationInfo androidApp = null;
    private Context androidContext = null;
    /**
     * The constructor is private, so getInstance always hands out this one object.
     */
    private static GspEnvironment instance = new GspEnvironment();

    /**
     * This is static, so each init call overwrites it. It stays QA until then, and
     * getServerAddress reads it.
     */
    private static ServerNode configServerNode = ServerNode.QA;

    /**
     * loadModules fills this during init. setGameUserId and the config callbacks in init read it.
     */
    private Map<GspModuleId, GspModule> moduleHive;

    /**
     * This public mutable static is wrapped by isDebug and setDebug. It is separate from
     * isDebugMode, which reads the manifest flag.
     */
    public static boolean DEBUG = false;

    public static boolean isDebug(){
        return DEBUG;
    }

    public static void setDebug(boolean isDebug){
        DEBUG = isDebug;
    }


    public enum ServerNode {
        QA,
        US,
        CN,
    }

    //配置文件读取与上传配置文件选择
    private static boolean isReadRemoteJsonConfigInfo = true;

    public static boolean isReadRemoteJsonConfigInfo() {
        return isReadRemoteJsonConfigInfo;
    }

    public static void setReadRemoteJsonConfigInfo(boolean _isReadRemoteJsonConfigInfo) {
        isReadRemoteJsonConfigInfo = _isReadRemoteJsonConfigInfo;
    }

    /**
     * module
     */
    public enum GspModuleId {
        /* 广告 */AD("AD"),
        /* 数据分析 */DC("DC"),
        /* 支付 */PAYMENT("PAYMENT"),
        /* 游戏公告 */NOTIFICATION("NOTIFICATION"),
        /* 智能客服 */CUSTOMERSUPPORT("CUSTOMERSUPPORT"),;

        private final String value;

        private GspModuleId(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private GspEnvironment() {
    }

    public String getAppName(Context context) {

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        return appName;
    }

    public int getIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    /**
     * Builds the module map from manifest meta-data. Each key must exactly match a GspModuleId
     * constant name, because valueOf is case-sensitive, and each value is a class name. If the
     * loader service is missing, the result is an empty map. A bad key or class is logged and
     * skipped, so the other modules still load. For example, key "PAYMENT" with a class name as
     * value gives the entry PAYMENT mapped to that class's singleton.
     */
    private Map<GspModuleId, GspModule> loadModules() {
        Map<String, String> moduleConfig = null;
        try {
            moduleConfig = this.getModuleConfig();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "GspModuleLoader not be config at AndroidManifest.xml");
            return new HashMap<GspModuleId, GspModule>();
        }

        Map<GspModuleId, GspModule> modules = new HashMap<GspModuleId, GspModule>();
        for (String key : moduleConfig.keySet()) {
            try {
                // valueOf throws IllegalArgumentException for a key that matches no constant; the
                // catch-all below handles it.
                modules.put(GspModuleId.valueOf(key), this.loadModuleInstance(moduleConfig.get(key)));
                LogUtils.i(LOG_TAG, key + " module load success!");
            } catch (Exception e) {
                Log.e(LOG_TAG, e.toString());
            }
        }

        return modules;
    }

    /**
     * Reads meta-data declared on the GspModuleLoader service. It needs androidContext, which init
     * assigns before calling loadModules. Null meta-data values are stored as empty strings.
     */
    private Map<String, String> getModuleConfig() throws PackageManager.NameNotFoundException {
        Map<String, String> config = new HashMap<String, String>();
        ComponentName componentName = new ComponentName(this.androidContext, GspModuleLoader.class);
        ServiceInfo info = this.androidContext.getPackageManager().getServiceInfo(componentName,
                PackageManager.GET_META_DATA);
        if (info.metaData == null) {
            return config;
        }
        for (String key : info.metaData.keySet()) {
            Object value = info.metaData.get(key);
            config.put(key, (value != null ? value.toString() : ""));
            Log.i("GSP_LOADER", "find module config: " + key);
        }
        return config;
    }

    /**
     * Loads the named class and calls its public static no-argument getInstance, with a null
     * receiver because the method is static. The result is cast to GspModule, so any other return
     * type raises ClassCastException, which loadModules catches. An exception thrown inside
     * getInstance is rethrown as GspException.
     */
    private GspModule loadModuleInstance(String name) throws GspException, ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        // get module entire class
        Class<?> clazz = Class.forName(name);
        if (clazz == null) {
            throw new GspException("clazz NOT FOUND: " + name);
        }
        // get module singleton instance
        Object module;
        try {
            Method getInstance = clazz.getMethod("getInstance");
            module = getInstance.invoke(null);
        } catch (InvocationTargetException e) {
            throw new GspException("clazz NOT FOUND: " + name);
        } catch (NoSuchMethodException e) {
            throw new GspException("clazz NOT HAVE getInstance Method: " + name);
        }

        return (GspModule) module;
    }

    /**
     * A null or empty id is rejected before anything changes. A valid id goes first to the meta
     * hive, which persists it when it has a context, and then to every loaded module. One module's
     * GspException is logged and does not stop the rest.
     */
    public void setGameUserId(String userId) throws GspException {
        if (userId == null || "".equals(userId)) {
            throw new GspException("the input param gameUserId is null");
        }

        GspMetaHive.getInstance().setGameUserId(userId);

        //do gameUserId for each modules
        for (GspModuleId id : moduleHive.keySet()) {
            GspModule module = moduleHive.get(id);
            try {
                module.setGameUserId(userId);
            } catch (GspException e) {
                Log.e(LOG_TAG, e.getMessage());
            }

        }
    }

    public GspMetaHive getGspMetaHive() {
        return GspMetaHive.getInstance();
    }

    public static GspEnvironment getInstance() {
        return instance;
    }

    /**
     * GSP 初始化
     *
     * @param context
     * @param appId           GSP APP ID
     * @param appSecret       GSP APP SECRET
     * @param configServerNode GSP 配置服务器节点
     * @param callback        回调接口
     * @throws GspException
     */
    public <T> void init(Context context, String appId, String appSecret, ServerNode configServerNode, final CallbackModuleInit callback) throws GspException {
        LogUtils.d(LOG_TAG, ">>>>> Begin init Gsp Service >>>>>");
        if (context == null) {
            throw new GspException("the context is null");
        }

        // This line and the server node assignment run before the id and secret checks, so a call
        // that then throws has still changed both.
        GspMetaInfo.init(context);

        GspEnvironment.configServerNode = configServerNode;

        if (appId == null || "".equals(appId)) {
            throw new GspException("the gsp app id is null");
        }
        if (appSecret == null || "".equals(appSecret)) {
            throw new GspException("the gsp app secret is null");
        }

        // These are assigned only after validation succeeds; until then getAndroidApp throws.
        this.androidContext = context;
        this.androidApp = this.androidContext.getApplicationInfo();

        // This must come before the server address log below, because getServerAddress throws when
        // the meta hive has no app id.
        GspMetaHive.getInstance().init(context, appId, appSecret);

        LogUtils.d(LOG_TAG, ">>>>> init appid is:" + GspMetaHive.getInstance().getGspAppId());
        // Only the presence of the secret is logged, never its value.
        LogUtils.d(LOG_TAG, ">>>>> init secret is set:" + (GspMetaHive.getInstance().getGspAppSecret() != null));
        LogUtils.d(LOG_TAG, ">>>>> init server address is:" + this.getServerAddress());

        // Modules must be loaded before the config manager starts, because its callbacks look
        // modules up in moduleHive.
        this.moduleHive = this.loadModules();

        // On config success with no loaded module, the callback gets MODULE_ERROR. With a loaded
        // module it gets SUCCESS after module.init, or MODULE_ERROR with the exception text if
        // init throws. Config failures are passed through unchanged.
        GspConfigManager.getInstance().init(context, new CallbackGetConfigInfo() {
            @Override
            public void onSuccessModuleConfig(GspModuleId moduleId) {
                GspModule module = moduleHive.get(moduleId);
                if (module == null) {
                    callback.onMoudleComplete(moduleId, GspErrorCode.MODULE_ERROR
                            , "module " + moduleId + " not load at this app, please check module settings");
                } else {
                    try {
                        module.init(context);
                        callback.onMoudleComplete(moduleId, GspErrorCode.SUCCESS, "");
                    } catch (Exception e) {
                        Log.e(LOG_TAG, e.toString());
                        callback.onMoudleComplete(moduleId, GspErrorCode.MODULE_ERROR, e.toString());
                    }
                }
            }

            @Override
            public void onFailureModuleConfig(GspModuleId moduleId, GspErrorCode errorCode, String message) {
                callback.onMoudleComplete(moduleId, errorCode, message);
            }

        });

    }

    /**
     * Reads through the static instance, which is the same object as this.
     */
    public ApplicationInfo getAndroidApp() throws GspException {
        ApplicationInfo ret = GspEnvironment.instance.androidApp;
        if (ret == null) {
            throw new GspException("androidApp is null,"
                    + "please use GspEnvironment.initGSP() to initialize .");
        }
        return ret;
    }

    /**
     * Reports the app's debuggable manifest flag. Before init, getAndroidApp throws, the exception
     * is swallowed and the result is false.
     */
    public static boolean isDebugMode() {
        boolean ret = false;

        try {
            ret = (GspEnvironment.getInstance().getAndroidApp().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (GspException e) {
            // nothing...
        }

        return ret;
    }

    public Context getAndroidContext() {
        return this.androidContext;
    }

    /**
     * Needs an app id, either in memory or persisted. It maps the static server node to its base
     * address, and QA doubles as the default.
     */
    public String getServerAddress() throws GspException {
        String gspAppId = GspMetaHive.getInstance().getGspAppId();
        if (gspAppId == null || gspAppId.equals("")) {
            throw new GspException("the gsp appid is null, please first use GspEnvironment.init() to initialize .");
        }

        String ret = "";
        switch (GspEnvironment.configServerNode) {
            case QA:
                ret = "http://qa.m.game-services.example";
                break;
            case US:
                ret = "http://m.game-services.example";
                break;
            case CN:
                ret = "http://m.cn.game-services.example";
                break;
            default:
                ret = "http://qa.m.game-services.example";
                break;
        }

        return ret;
    }

    /**
     * isDevEnv and pushUrl are set only through their setters; init does not touch them.
     */
    private boolean isDevEnv = false;
    private String pushUrl = "http://dev.push-server.example/action/notification1";


    public void setDevEnv(boolean isDevEnv) {
        this.isDevEnv = isDevEnv;
    }

    public boolean isDevEnv() {
        return isDevEnv;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * Returns "" when versionName is null or empty, and also when the lookup throws, since
     * versionName is still "" at that point.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm =
                    context.getPackageManager();
            PackageInfo pi =
                    pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;

            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

}
