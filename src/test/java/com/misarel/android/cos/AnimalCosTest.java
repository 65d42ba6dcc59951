package com.misarel.android.cos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnimalCosTest {
    private ActivityController<MainActivity> main;
    private final byte[] data = "head picture".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(AnimalCos.class, "singleton", null);
        main = Launcher.start(null);
        Cocos2dxRenderer.clearNotifications();
    }

    @After
    public void tearDown() {
        AnimalCos.tsCleanup();
        ShadowLooper.idleMainLooper();
        main.pause().stop().destroy();
    }

    /** What the native side heard through nativeUploadCallback: "key,errno,hint" each. */
    private static List<String> uploads() {
        ShadowLooper.idleMainLooper();
        List<String> seen = new ArrayList<>();
        for (Cocos2dxRenderer.Notification n : Cocos2dxRenderer.getNotifications()) {
            if (n.name.equals("cos_upload")) {
                seen.add(n.param);
            }
        }
        return seen;
    }

    private File stored(String bucket, String key) {
        return new File(main.get().getFilesDir(), "cos/ap-guangzhou/" + bucket + "/" + key);
    }

    @Test
    public void uploadIsStoredAndReportedToNativeCode() throws Exception {
        AnimalCos.tsSetup("ap-guangzhou", "avatars-1250", "id-1", "key-1");
        AnimalCos.tsUpload("head/42.png", data);
        assertEquals(List.of("head/42.png,0,"), uploads());
        assertArrayEquals(data, Files.readAllBytes(stored("avatars-1250", "head/42.png").toPath()));

        AnimalCos.tsCleanup();
        AnimalCos.tsUpload("head/43.png", data);
        assertEquals(List.of("head/42.png,0,", "head/43.png,1,no setup."), uploads());
    }

    @Test
    public void failedUploadsCarryTheReason() {
        AnimalCos.tsSetup("ap-guangzhou", "avatars-1250", "id-1", "");
        AnimalCos.tsUpload("head/42.png", data);
        assertEquals(List.of("head/42.png,1,com.tencent.cos.xml.exception.CosXmlServiceException: "
                + "AccessDenied: no secret id or key"), uploads());
        assertFalse(stored("avatars-1250", "head/42.png").exists());

        // A second setup is ignored while the first service lives; after cleanup it takes effect.
        AnimalCos.tsSetup("ap-guangzhou", "avatars-1250", "id-1", "key-1");
        AnimalCos.tsUpload("head/44.png", data);
        assertEquals(2, uploads().size());
        AnimalCos.tsCleanup();
        AnimalCos.tsSetup("ap-guangzhou", "avatars-1250", "id-1", "key-1");
        AnimalCos.tsUpload("../../escape", data);
        List<String> seen = uploads();
        assertEquals(3, seen.size());
        assertEquals("head/44.png,1,com.tencent.cos.xml.exception.CosXmlServiceException: "
                + "AccessDenied: no secret id or key", seen.get(1));
        assertEquals("../../escape,1,exception: com.tencent.cos.xml.exception.CosXmlClientException: "
                + "key leads out of the bucket: ../../escape\n", seen.get(2));
    }
}
