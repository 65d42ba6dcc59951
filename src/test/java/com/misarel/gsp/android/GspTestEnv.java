package com.misarel.gsp.android;

import android.app.Application;
import android.content.Context;
import com.misarel.android.LocalServer;
import com.misarel.android.gsp.GspProxy;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.StartupConfig;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test setup for GSP: the GSP server's host is fixed in GspEnvironment, so requests to it go
 * through a JVM proxy (a ProxySelector for that host only) to a local server; the app started
 * with GSP ids; and the module config GSP cached from an earlier run.
 */
public final class GspTestEnv {
    private static ProxySelector before;

    private GspTestEnv() {
    }

    /** Sends HTTP to *.game-services.example through the local server; all else goes direct. */
    public static void proxyGspServerTo(LocalServer server) {
        before = ProxySelector.getDefault();
        final Proxy local = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                return Collections.singletonList(host != null && host.endsWith("game-services.example") ? local : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    public static void restoreProxy() {
        if (before != null) {
            ProxySelector.setDefault(before);
            before = null;
        }
    }

    /** The config GSP's server gave in an earlier run ({"modules": modulesJson}), nothing loaded yet. */
    public static void cachedConfig(Context context, String modulesJson) throws Exception {
        GspLocalSetting.getInstance().setStringValueByKey(context, GspLocalSetting.KEY.game_config_info_json_fromat,
                "{\"config_version\":\"1\",\"modules\":" + modulesJson + "}");
        ReflectionHelpers.setField(GspConfigManager.getInstance(), "modules", null);
    }

    /**
     * Starts the app as a new game process whose StartupConfig.plist has GSP ids (app 100, secret
     * s3cret), so its start initialises GSP; the GSP server and the DC module's uploads are the
     * local server.
     */
    public static ActivityController<MainActivity> startApp(LocalServer server) throws Exception {
        proxyGspServerTo(server);
        Launcher.startupConfig(plist -> plist
                .replaceFirst("(<key>GspAppId</key>\\s*)<string></string>", "$1<string>100</string>")
                .replaceFirst("(<key>GspSecretKey</key>\\s*)<string></string>", "$1<string>s3cret</string>"));
        ReflectionHelpers.setStaticField(GspProxy.class, "instance", null);
        GspDcAgent.setInitFinishFlag(false);
        GspDcAgent.setCustomTestURL(server.url("/restapi.php"));
        return Launcher.start(null);
    }

    /** Ends what startApp began: the app stopped, the packaged settings back, GSP not started. */
    public static void stopApp(ActivityController<MainActivity> main) {
        Application app = RuntimeEnvironment.getApplication();
        restoreProxy();
        main.pause().stop().destroy();
        StartupConfig.init(app);
        ReflectionHelpers.setStaticField(GspProxy.class, "instance", null);
        GspMetaHive.getInstance().init(app, null, null);
    }
}
