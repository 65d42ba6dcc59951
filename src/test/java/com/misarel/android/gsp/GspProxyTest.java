/*
 * Starts the app against a local server that answers the GSP config request, then checks the
 * request URL, the app ids and secret the app read, and the module set-up driven by the answer.
 * The JSON reply configures a DC module with a unique key and a notification module. The test
 * waits for DC init to finish before it reads that key. It then checks that setting the game user
 * id also reaches the customer-support params. Tear-down stops the app before it closes the
 * server.
 */
package com.misarel.android.gsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.misarel.android.Idle;
import com.misarel.android.LocalServer;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspTestEnv;
import com.misarel.gsp.android.HEJiraParams;
import com.misarel.gsp.android.dc.Config;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.hellolua.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GspProxyTest {
    private ActivityController<MainActivity> main;
    private LocalServer server;

    @After
    public void tearDown() throws Exception {
        GspTestEnv.stopApp(main);
        server.close();
    }

    @Test
    public void startInitialisesGspFromThePlistIdsAndLoadsTheConfiguredModules() throws Exception {
        server = new LocalServer(200, "{\"config_version\":\"3\",\"modules\":{"
                + "\"DC\":{\"unique_key\":\"animal_gsp\"},"
                + "\"NOTIFICATION\":{\"is_open\":\"false\",\"service_type\":\"GCN\"}}}");

        main = GspTestEnv.startApp(server);

        // take() gives back the request the server recorded, which the assertions expect to be the
        // config fetch made during start-up, with the app id in the path and the bundle id and a
        // signature in the query.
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
