package com.misarel.gsp.android;

import android.content.Context;
import com.misarel.android.LocalServer;
import com.misarel.gsp.android.config.GspConfigManager;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * Test setup for GSP: the GSP server's host is fixed in GspEnvironment, so requests to it go
 * through a JVM proxy (a ProxySelector for that host only) to a local server; and the module
 * config GSP cached from an earlier run.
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
        Field modules = GspConfigManager.class.getDeclaredField("modules");
        modules.setAccessible(true);
        modules.set(GspConfigManager.getInstance(), null);
    }
}
