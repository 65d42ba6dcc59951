/*
 * Drives ID card recognition through IdCardIdentify.startIdentifyIDCard and checks what reaches
 * the Calls recorder. A started recognition opens BlankActivity, which identify builds from the
 * started intent and runs until it finishes. OcrSDKKit.setCardResponse decides whether a card is
 * recognised or the recognition counts as cancelled by the user. The static inited flag is reset
 * before each test so the SDK is initialised again.
 */
package com.misarel.android.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.misarel.android.Calls;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IdCardIdentifyTest {
    /**
     * Card JSON the SDK is told to return; it comes back unchanged under idInfo.
     */
    private static final String CARD = "{\"Name\":\"张三\",\"IdNum\":\"110101199003071234\"}";
    private ActivityController<MainActivity> main;
    private ActivityController<BlankActivity> blank;
    private final Calls cb = new Calls();

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(IdCardIdentify.class, "inited", false);
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        OcrSDKKit.setCardResponse(null);
        // blank is set only when a recognition opened the screen, so it is torn down only in that
        // case.
        if (blank != null) {
            blank.pause().stop().destroy();
        }
        main.pause().stop().destroy();
    }

    /** Starts recognition and runs the screen it opens (if any) until the result is in. */
    private void identify(String secretKey) {
        IdCardIdentify.startIdentifyIDCard("tmp-id", secretKey, "", cb);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        if (started != null) {
            assertEquals(BlankActivity.class.getName(), started.getComponent().getClassName());
            // A second identify in the same test first destroys the screen left by the previous
            // one.
            if (blank != null) {
                blank.pause().stop().destroy();
            }
            blank = Robolectric.buildActivity(BlankActivity.class, started).setup();
            ShadowLooper.idleMainLooper();
            // The screen finishes itself once the result has been delivered.
            assertTrue(blank.get().isFinishing());
        }
    }

    @Test
    public void recognisedCardIsHandedBack() {
        OcrSDKKit.setCardResponse(CARD);
        identify("tmp-key");
        assertEquals(List.of("success {idInfo=" + CARD + "}"), cb.seen);
    }

    @Test
    public void cancelledRecognitionIsAnError() {
        identify("tmp-key");
        assertEquals(List.of("error 100 user cancelled,requestId "), cb.seen);
    }

    @Test
    public void failedInitAndFailedStartHaveTheirCodes() {
        // An empty secret key makes init fail with code -20, and no screen opens.
        identify("");
        assertEquals(List.of("error -20 初始化失败~"), cb.seen);
        assertNull(blank);

        identify("tmp-key");
        // The SDK is released behind IdCardIdentify's back: starting the recognition throws.
        OcrSDKKit.getInstance().release();
        // After the release the call fails with -30. The identify in between answered too, so the
        // -30 error is the third entry and also the last.
        identify("tmp-key");
        assertEquals("error -30 调用失败", cb.seen.get(2));
        assertEquals(3, cb.seen.size());
    }
}
