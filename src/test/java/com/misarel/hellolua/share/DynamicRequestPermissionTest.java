/*
 * Checks DynamicRequestPermission.requestFragmetPermission, which takes a comma-separated list of
 * permission ids and a callback. Ids 1 and 2 ask for fine location and camera under request code
 * 123, 4 asks for reading storage, and 9 asks for nothing. When nothing is left to ask, the
 * callback's first button is answered with true at once; otherwise the answer waits for the
 * activity's permission result, giving button1 with true when all are granted and button2 with
 * false when one is denied. Results with another request code add nothing. The script callback
 * records each answer, in order, in answers.
 */
package com.misarel.hellolua.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DynamicRequestPermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private final List<String> answers = new ArrayList<>();
    private final ITrafficAlertDialogCallback script = new ITrafficAlertDialogCallback() {
        @Override
        public void onButton1Click(boolean result) {
            answers.add("button1:" + result);
        }

        @Override
        public void onButton2Click(boolean result) {
            answers.add("button2:" + result);
        }
    };

    @Before
    public void setUp() {
        main = Launcher.start(null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /** The system's answer to the last request, from the permission state the user left. */
    private ShadowActivity.PermissionsRequest answerLastRequest() {
        MainActivity activity = main.get();
        // Robolectric records the request instead of showing a dialog; it stays null while no
        // request has been made.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Each result is read from the current grant state, so grants made after the request
            // but before this call count as the user's choice.
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        // Handing the results to the activity stands in for the system's reply; idling runs any
        // answer it posts.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
        return request;
    }

    @Test
    public void grantedRequestAnswersButton1() {
        DynamicRequestPermission.getInstance().requestFragmetPermission("1,2", script);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest request = answerLastRequest();
        assertEquals(123, request.requestCode);
        // Ids "1,2" give the permissions in that order.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA},
                request.requestedPermissions);
        assertEquals(List.of("button1:true"), answers);
    }

    @Test
    public void theAlbumAsksToReadStorageAndAnUnknownIdAnswersNothingEarly() {
        DynamicRequestPermission.getInstance().requestFragmetPermission("4,9", script);
        // No answer yet, since the storage request is still open; id 9 adds nothing to it.
        assertEquals(List.of(), answers);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(main.get()).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aDenialAnswersButton2() {
        DynamicRequestPermission.getInstance().requestFragmetPermission("1,2", script);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answerLastRequest();
        // Camera stays denied, so the single answer is button2 with false.
        assertEquals(List.of("button2:false"), answers);
    }

    @Test
    public void heldOrUnknownPermissionsAnswerAtOnceAndOtherResultsAreIgnored() {
        // Granted before asking, so neither call opens a request and each answers true at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DynamicRequestPermission.getInstance().requestFragmetPermission("5,6", script);
        DynamicRequestPermission.getInstance().requestFragmetPermission("9", script);
        assertNull(shadowOf(main.get()).getLastRequestedPermission());
        assertEquals(List.of("button1:true", "button1:true"), answers);

        // Request code 7 is not the 123 used above, so this result must not add an answer.
        main.get().onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(2, answers.size());
    }
}
