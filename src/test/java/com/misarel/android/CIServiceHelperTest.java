/*
 * Tests the development CI log service as MainActivity starts it. The startup plist is rewritten
 * so CIServiceEnabled is true and the CI base URL points at a LocalServer. The server answers
 * "9.9" to the version poll and "ok" to everything else. requestsUntilVersionPoll gathers the
 * requests made up to that poll, which is the order the assertions rely on. tearDown stops the
 * service, clears the singleton, closes the server and re-reads StartupConfig, so the edited plist
 * does not carry over.
 */
package com.misarel.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.StartupConfig;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The development CI log service, started by MainActivity when StartupConfig enables it. */
@RunWith(RobolectricTestRunner.class)
public class CIServiceHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by startWithCiService, so every test must call it before tearDown runs.
     */
    private ActivityController<MainActivity> main;
    private LocalServer server;

    @After
    public void tearDown() throws Exception {
        CIServiceHelper.getInstance().stopService();
        // Clears the singleton so the next test builds a new helper against its own server.
        ReflectionHelpers.setStaticField(CIServiceHelper.class, "instance", null);
        main.pause().stop().destroy();
        server.close();
        // Reloads the startup config from the app, dropping the edited plist from
        // startWithCiService.
        StartupConfig.init(app);
    }

    /** Starts the app with the CI service on and pointed at the local server. */
    private void startWithCiService() throws Exception {
        // Any path with the version-poll script gets "9.9", so the service sees a newer build;
        // every other request gets "ok".
        server = new LocalServer(r -> LocalServer.reply(r, 200,
                (r.uri.contains("/latestversion_session.php") ? "9.9" : "ok").getBytes(StandardCharsets.UTF_8)));
        // The regex keeps the key and its whitespace ($1) and flips only the false value. The CI
        // URL is swapped for the local server's /ci base.
        Launcher.startupConfig(plist -> plist.replaceFirst("(<key>CIServiceEnabled</key>\\s*)<false/>", "$1<true/>")
                .replace("http://127.0.0.1:8080/ci/", server.url("/ci")));
        main = Launcher.start(null);
    }

    /** Requests up to (and including) the first version poll. */
    private List<String> requestsUntilVersionPoll() throws InterruptedException {
        // Each entry is "METHOD uri", with "<body>" added when the request had a body, so upload
        // contents can be matched with endsWith.
        List<String> uris = new ArrayList<>();
        String uri;
        do {
            LocalServer.Request r = server.take();
            uri = r.method + " " + r.uri + (r.body.isEmpty() ? "" : " <" + r.body + ">");
            uris.add(uri);
        } while (!uri.contains("/latestversion_session.php"));
        return uris;
    }

    private static String find(List<String> uris, String part) {
        for (String u : uris) {
            if (u.contains(part)) {
                return u;
            }
        }
        // Lists every request seen, which shows what was sent when an expected request is missing.
        throw new AssertionError(part + " not in " + uris);
    }

    @Test
    public void registersTheDeviceAndUploadsCrashFiles() throws Exception {
        // Three crash sources: a .stacktrace in the files dir, plus a Java crash and a native dump
        // under the crash-log dir.
        File stacktrace = new File(app.getFilesDir(), "1700000000.stacktrace");
        File javaCrash = new File(MetaInfo.getCrashLogDir(), "1.0/ANDROID_JAVA_1700000000.crash");
        File nativeDump = new File(MetaInfo.getCrashLogDir(), "native/1700000001.dmp");
        javaCrash.getParentFile().mkdirs();
        nativeDump.getParentFile().mkdirs();
        Files.write(stacktrace.toPath(), "trace one".getBytes(StandardCharsets.UTF_8));
        Files.write(javaCrash.toPath(), "java crash".getBytes(StandardCharsets.UTF_8));
        Files.write(nativeDump.toPath(), "native dump".getBytes(StandardCharsets.UTF_8));

        startWithCiService();
        List<String> uris = requestsUntilVersionPoll();

        String register = find(uris, "/ci/create_udid.php?project=com.misarel.AndroidAnimal");
        // Registration is a GET that names the project and carries version=1.0.
        assertTrue(register, register.startsWith("GET ") && register.contains("&version=1.0"));
        assertTrue(find(uris, "/ci/log_java_crash.php?file=java.crash.").endsWith("<trace one>"));
        assertTrue(find(uris, "&file=java.crash.").endsWith("<java crash>"));
        assertTrue(find(uris, "&file=android.crash.").endsWith("<native dump>"));
        // Each crash file is deleted once its upload has been made.
        assertFalse(stacktrace.exists() || javaCrash.exists() || nativeDump.exists());

        // The newer build the server names is offered, once the service thread has had the reply.
        String offer = "New version '9.9' has been built, do you want to download it?";
        // The dialog is raised after the service thread has read the reply, so Idle.until polls
        // until the latest dialog shows the offer text.
        Idle.until("the offer", () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && offer.equals(String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage()));
        });
    }

    @Test
    public void aMissingFilesFolderDoesNotStopTheService() throws Exception {
        Field filesDir = MetaInfo.class.getDeclaredField("filesDir");
        filesDir.setAccessible(true);
        Object before = filesDir.get(null);
        // Points MetaInfo's files dir at a folder that does not exist, so the .stacktrace lookup
        // has nothing to read.
        filesDir.set(null, new File(app.getCacheDir(), "gone").getPath());
        try {
            File javaCrash = new File(MetaInfo.getCrashLogDir(), "1.0/ANDROID_JAVA_1700000002.crash");
            javaCrash.getParentFile().mkdirs();
            Files.write(javaCrash.toPath(), "still sent".getBytes(StandardCharsets.UTF_8));

            startWithCiService();
            List<String> uris = requestsUntilVersionPoll();
            // The Java crash under the crash-log dir is still uploaded even though the files
            // folder is gone.
            assertTrue(find(uris, "&file=java.crash.").endsWith("<still sent>"));
        } finally {
            // Restores the real files dir even if the test fails.
            filesDir.set(null, before);
        }
    }
}
