package com.misarel.android.gsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.misarel.android.ApplicationHelper;
import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspTestEnv;
import com.misarel.gsp.android.HEJiraParams;
import com.misarel.gsp.android.dc.Config;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.StartupConfig;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GspProxyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private LocalServer server;

    @After
    public void tearDown() throws Exception {
        GspTestEnv.restoreProxy();
        main.pause().stop().destroy();
        server.close();
        StartupConfig.init(app);
        resetGspProxy();
        GspMetaHive.getInstance().init(app, null, null);
    }

    /** A new game process: GspProxy not started yet. */
    private static void resetGspProxy() throws Exception {
        Field instance = GspProxy.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void startInitialisesGspFromThePlistIdsAndLoadsTheConfiguredModules() throws Exception {
        server = new LocalServer(200, "{\"config_version\":\"3\",\"modules\":{"
                + "\"DC\":{\"unique_key\":\"animal_gsp\"},"
                + "\"NOTIFICATION\":{\"is_open\":\"false\",\"service_type\":\"GCN\"}}}");
        GspTestEnv.proxyGspServerTo(server);
        String plist = ApplicationHelper.extractAssetsToString(app, "StartupConfig.plist")
                .replaceFirst("(<key>GspAppId</key>\\s*)<string></string>", "$1<string>100</string>")
                .replaceFirst("(<key>GspSecretKey</key>\\s*)<string></string>", "$1<string>s3cret</string>");
        File dir = Files.createTempDirectory("cfg").toFile();
        Files.write(new File(dir, "StartupConfig.plist").toPath(), plist.getBytes(StandardCharsets.UTF_8));
        StartupConfig.init(dir);
        resetGspProxy();
        GspDcAgent.setInitFinishFlag(false);
        GspDcAgent.setCustomTestURL(server.url("/restapi.php")); // the DC module's uploads stay local

        main = Launcher.start(null);

        LocalServer.Request config = server.take();
        assertTrue(config.uri, config.uri.startsWith("http://m.cn.game-services.example/rest_v2/app_100/config?"));
        assertTrue(config.uri, config.uri.contains("bundle_id=com.misarel.AndroidAnimal") && config.uri.contains("&sig="));
        assertEquals("100", GspMetaHive.getInstance().getGspAppId());
        assertEquals("s3cret", GspMetaHive.getInstance().getGspAppSecret());
        assertEquals("he", GspMetaHive.getInstance().getGamePlatform());
        // The DC module was configured from the answer.
        Idle.until("DC module init", GspDcAgent::isInitFinishFlag);
        assertEquals("animal_gsp", Config.getUniqueKey());

        // Every module the manifest lists hears the game user id, customer support too.
        GspEnvironment.getInstance().setGameUserId("u7");
        assertEquals("u7", HEJiraParams.getInstace().getUid());
    }
}
