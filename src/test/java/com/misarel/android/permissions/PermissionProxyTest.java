/*
 * Exercises PermissionProxy's permission checks, its combined and single requests, and its
 * settings dialog inside a launched main activity. Requests open the system permission screen.
 * answerPermissionScreen replies with whatever the shadow application grants at that moment, so a
 * test grants permissions beforehand to mean allow and leaves them ungranted to mean deny. Every
 * callback must arrive on the GL thread, which note asserts before recording the answer. setUp
 * stores the privacy consent and grants the start-up permissions, so launching asks nothing.
 */
package com.misarel.android.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import com.misarel.android.R;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PermissionProxyTest {
    /**
     * Extra keys of the platform's permission request intent for the requested names and their
     * results. The reply intent must use the same keys for the activity to read it.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private final List<String> answers = new ArrayList<>();
    private final PermissionCallback script = new PermissionCallback() {
        @Override
        public void onGrant() {
            note("grant");
        }

        @Override
        public void onDeny(String permission) {
            note("deny:" + permission);
        }

        @Override
        public void onDenyNeverAsk(String permission) {
            note("never:" + permission);
        }
    };

    private void note(String answer) {
        // Fails the test if a callback runs on any thread other than the one Cocos2dxRenderer
        // reports as the GL thread.
        assertEquals("on the GL thread", Cocos2dxRenderer.getGLThreadId(), Thread.currentThread().getId());
        answers.add(answer);
    }

    @Before
    public void setUp() {
        // Privacy already agreed and the start-up permissions held, so the activity sets the proxy
        // up without asking anything.
        app.getSharedPreferences(Cocos2dxHelper.PREFS_NAME, 0).edit().putBoolean("privacy_first_alert", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Launcher.start(null);
        // Idles so the activity's start-up work, including the proxy set-up, is done before a test
        // calls the proxy.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** The system's permission screen answers with the state the user left (grant or deny). */
    private String[] answerPermissionScreen() {
        // Runs pending work so the request intent has been started before it is read.
        ShadowLooper.idleMainLooper();
        Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(NAMES);
        // Each result is the current grant state of that permission, which the test set before
        // calling.
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = app.checkSelfPermission(names[i]);
        }
        // Hands the result back to the activity as the system would, then idles so the proxy's
        // answer is delivered.
        shadowOf(main.get()).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
        ShadowLooper.idleMainLooper();
        return names;
    }

    /**
     * Builds a mutable ArrayList, the list type the proxy's request methods are called with here.
     */
    private static ArrayList<String> keys(String... keys) {
        return new ArrayList<>(List.of(keys));
    }

    @Test
    public void combinedRequestIsGrantedWhenTheUserAllowsAll() {
        PermissionProxy proxy = PermissionProxy.getInstance();
        // Keys are lower-case names mapped to Manifest permissions, for example "camera" to
        // CAMERA, as the asked list shows.
        assertFalse(proxy.hasPermission("camera"));
        proxy.requestPermissionsCombined(keys("camera", "access_fine_location"), script);
        ShadowLooper.idleMainLooper();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        String[] asked = answerPermissionScreen();
        // Both keys are asked in one screen, in the order given.
        assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION), List.of(asked));
        assertEquals(List.of("grant"), answers);
        assertTrue(proxy.hasPermission("camera"));
        assertTrue(proxy.hasPermissions(keys("camera", "access_fine_location")));
    }

    @Test
    public void activityRecognitionIsCheckedOnNewerAndroid() {
        // "activity_recognition" is checked against the ACTIVITY_RECOGNITION permission, so
        // granting it flips the answer.
        assertFalse(PermissionProxy.getInstance().hasPermission("activity_recognition"));
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        assertTrue(PermissionProxy.getInstance().hasPermission("activity_recognition"));
    }

    @Test
    public void denialIsReportedAsDenyOrNeverAskAfterTheRationaleRule() {
        // With a rationale to show, a denied CAMERA is reported as deny. ACCESS_COARSE_LOCATION
        // has no rationale set, so its denial is reported as never-ask.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionProxy.getInstance().requestPermissionsCombined(keys("camera"), script);
        answerPermissionScreen();
        PermissionProxy.getInstance().requestPermissionsEach("access_coarse_location", script);
        answerPermissionScreen();
        assertEquals(List.of("deny:" + Manifest.permission.CAMERA,
                "never:" + Manifest.permission.ACCESS_COARSE_LOCATION), answers);
    }

    @Test
    public void eachRequestOfAHeldPermissionIsGrantedWithoutAsking() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionProxy.getInstance().requestPermissionsEach("camera", script);
        ShadowLooper.idleMainLooper();
        // Drains every intent started for a result and checks that none is a permission request,
        // so a held permission is granted without the system screen.
        for (ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
                started != null; started = shadowOf(main.get()).getNextStartedActivityForResult()) {
            assertNotEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.intent.getAction());
        }
        assertEquals(List.of("grant"), answers);
    }

    @Test
    public void settingsDialogExplainsAndOpensTheAppSettings() {
        PermissionProxy.getInstance().gotoSettingWithDialog(keys("read_phone_state"), false);
        View root = main.get().getWindow().getDecorView();
        ShadowLooper.idleMainLooper();
        // The dialog appears only after a 400 ms delay, so it is absent until the main looper has
        // advanced that far.
        assertNull("shown after 400 ms", root.findViewById(R.id.footer_confirm_button));
        shadowOf(main.get().getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(app.getString(R.string.permission_title_phone),
                ((android.widget.TextView) root.findViewById(R.id.text_view_title)).getText().toString());
        root.findViewById(R.id.footer_confirm_button).performClick();
        ShadowLooper.idleMainLooper();

        Intent settings = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // With false as the second argument, the process keeps running after the settings screen
        // opens, and the dialog is gone.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNull(root.findViewById(R.id.footer_confirm_button));

        // With true, confirming opens the settings and then kills the process.
        PermissionProxy.getInstance().gotoSettingWithDialog(keys("write_external_storage"), true);
        shadowOf(main.get().getMainLooper()).idleFor(Duration.ofMillis(400));
        root.findViewById(R.id.footer_confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the game ends after opening the settings", ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
