/*
 * Tests BoostProxy's static performance hints, which go to a HyperBoostUnitClient through
 * BoostManager. BoostManager._instance is cleared before and after each test so tryRegister builds
 * a fresh manager; the manufacturer set through ShadowBuild decides whether a boost wrapper is
 * created, and HyperBoostUnit.setSupported decides whether its connection succeeds. The connection
 * result arrives through the main looper, so register idles it. Each hint returns true only once
 * registered, and the client's last action string shows what was forwarded.
 */
package com.misarel.AndroidAnimal.boostMgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.coloros.ocs.hyperboost.HyperBoostUnit;
import com.coloros.ocs.hyperboost.HyperBoostUnitClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/** Performance hints from the game's Lua, handed to OPPO's HyperBoost on OPPO devices. */
@RunWith(RobolectricTestRunner.class)
public class BoostProxyTest {

    @Before
    public void setUp() {
        BoostManager._instance = null; // a new game process
    }

    @After
    public void tearDown() {
        // Support is static, so it is switched off for the tests that follow.
        HyperBoostUnit.setSupported(false);
        BoostManager._instance = null;
    }

    private static void register() {
        BoostProxy.tryRegister();
        // Before this idle, isRegistered cannot yet reflect the connection.
        ShadowLooper.idleMainLooper(); // the connection result arrives
    }

    @Test
    public void onOppoWithHyperBoostTheHintsReachIt() {
        ShadowBuild.setManufacturer("OPPO");
        HyperBoostUnit.setSupported(true);
        register();
        assertNotNull(BoostManager.getInstance()._boostIns);
        assertTrue(BoostProxy.isRegistered());
        assertTrue(BoostProxy.onGameStart());

        HyperBoostUnitClient client = HyperBoostUnit.getHyperBoostClient(RuntimeEnvironment.getApplication());
        assertTrue(BoostProxy.onStartLoading(2, 5000));
        // The client receives the duration before the level: onStartLoading(2, 5000) becomes
        // "loading 5000 2".
        assertEquals("loading 5000 2", client.getLastAction());
        assertTrue(BoostProxy.tryStartBurst(3, 800));
        assertEquals("burst 800 3", client.getLastAction());
        assertTrue(BoostProxy.tryStartIO(1, 300));
        assertEquals("ddr 300 1", client.getLastAction());
        assertTrue(BoostProxy.tryStartGpu(9, 100)); // levels above 3 count as 3
        assertEquals("gpu 100 3", client.getLastAction());
        assertTrue(BoostProxy.tryThreadBind(7, true));
        assertEquals("bind 7 true", client.getLastAction());
        assertTrue(BoostProxy.onStopBoost());
        assertTrue(BoostProxy.onGameEnd());
    }

    @Test
    public void otherDevicesOrNoHyperBoostAnswerFalse() {
        ShadowBuild.setManufacturer("Google");
        register();
        // For any other manufacturer no wrapper is made, and every hint answers false.
        assertEquals(null, BoostManager.getInstance()._boostIns);
        assertFalse(BoostProxy.isRegistered() || BoostProxy.onGameStart() || BoostProxy.onStartLoading(1, 1000)
                || BoostProxy.onStopBoost() || BoostProxy.tryThreadBind(1, false));

        // An OPPO device without the service: the wrapper loads but its connection fails.
        BoostManager._instance = null;
        ShadowBuild.setManufacturer("OPPO");
        register();
        assertNotNull(BoostManager.getInstance()._boostIns);
        // With the wrapper present but support off, the failed connection keeps every hint false.
        assertFalse(BoostProxy.isRegistered() || BoostProxy.onGameStart() || BoostProxy.tryStartGpu(2, 100)
                || BoostProxy.onStopBoost());
    }
}
