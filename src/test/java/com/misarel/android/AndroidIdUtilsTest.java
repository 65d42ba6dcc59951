package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device id and keychain files on shared storage, which outlive a reinstall. */
@RunWith(RobolectricTestRunner.class)
public class AndroidIdUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A new process (e.g. after a reinstall): the in-memory copies are gone, the files stay. */
    private static void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[] {AndroidIdUtils.class, AndroidKeyChainUtils.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == java.util.Map.class) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        for (Class<?> c : new Class<?>[] {AndroidIdUtils.class, AndroidKeyChainUtils.class}) {
            Field path = c.getDeclaredField("FILE_PATH");
            path.setAccessible(true);
            new File((String) path.get(null)).delete();
        }
        newProcess();
    }

    /**
     * The device's ANDROID_ID. The code reads it through Settings.System, which Android answers
     * from Settings.Secure (a setting moved there); Robolectric keeps the two apart, so it goes in both.
     */
    private void deviceId(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void androidIdStaysTheSameAcrossReinstalls() throws Exception {
        deviceId("a1b2c3");
        assertEquals("a1b2c3", AndroidIdUtils.getAndroidId(app, "animal"));

        // Reinstalled, and the system now reports another id: the stored one is kept.
        newProcess();
        deviceId("ffff0000");
        assertEquals("a1b2c3", AndroidIdUtils.getAndroidId(app, "animal"));
        assertEquals("a1b2c3", AndroidIdUtils.getAndroidIdReadOnly("animal"));
        assertNull(AndroidIdUtils.getAndroidIdReadOnly("never"));
    }

    @Test
    public void aSecondAppIdGetsTheDeviceIdToo() {
        deviceId("a1b2c3");
        assertEquals("a1b2c3", AndroidIdUtils.getAndroidId(app, "animal"));
        assertEquals("a1b2c3", AndroidIdUtils.getAndroidId(app, "other"));
        assertEquals("a1b2c3", AndroidIdUtils.getAndroidIdReadOnly("other"));
    }

    @Test
    public void keyChainKeepsValuesPerAppId() throws Exception {
        assertTrue(AndroidKeyChainUtils.setKeyChain("animal", "token", "t-1"));
        assertTrue(AndroidKeyChainUtils.setKeyChain("other", "token", "t-2"));
        newProcess();
        assertEquals("t-1", AndroidKeyChainUtils.getKeyChain("animal", "token"));
        assertEquals("t-2", AndroidKeyChainUtils.getKeyChain("other", "token"));
        assertEquals("", AndroidKeyChainUtils.getKeyChain("animal", "missing"));
        assertEquals("def", AndroidKeyChainUtils.getKeyChain("animal", "missing", "def"));

        // null data removes the key; an empty key is refused.
        assertTrue(AndroidKeyChainUtils.setKeyChain("animal", "token", null));
        assertEquals("", AndroidKeyChainUtils.getKeyChain("animal", "token"));
        assertFalse(AndroidKeyChainUtils.setKeyChain("animal", "", "x"));
        assertEquals("def", AndroidKeyChainUtils.getKeyChain("animal", null, "def"));
    }
}
