/*
 * Robolectric tests for the splash screen. It sends a status request carrying the app's version
 * and name, then chooses what to do from the answer. A current app moves on to MainActivity. A
 * version older than the server's gets an update dialog. A server message is shown as a toast and
 * the splash stays. A stored active profile goes straight to the dashboard. A build tagged
 * test-keys gets an exit dialog, and no status request is sent at all. runSplash keeps answering
 * the permission prompt while it polls for the next screen, because the splash only moves on once
 * permissions are granted.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.SplashScreen;
import com.pritador.project.sg.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs the splash until it starts another screen, answering the permission prompt with Allow. */
    private Intent runSplash(SplashScreen splash) {
        // A one-element array lets the polling lambda hand the intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil("the splash to open the next screen", () -> {
            // The permission request can appear at any poll, so every poll grants whatever has
            // been asked for.
            AppTestSupport.allowRequestedPermissions(splash);
            next[0] = AppTestSupport.nextStartedActivity(splash);
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void currentAppGoesOnToMainScreenWithTheServersBackground() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = runSplash(splash);

        // getStatus fields arrive encoded and Backend.decode reverses that. The app reports
        // version 22.8 under the name "playsatta".
        assertEquals("22.8", Backend.decode(backend.lastRequest.get("getStatus").get("version")));
        assertEquals("playsatta", Backend.decode(backend.lastRequest.get("getStatus").get("app")));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = AppTestSupport.launch(next);
        ImageView background = main.findViewById(R.id.ivMainBg);
        // The loading dialog closes once the app-screen request has been answered, so the
        // background is set by then.
        AppTestSupport.idleUntil("the loading dialog to close", () -> !((MainActivity) main).progressHelper.loadingDialog.isShowing());
        // Unlike getStatus, getAppScreen sends the app name unencoded.
        assertEquals("playsatta", backend.lastRequest.get("getAppScreen").get("app"));
        assertNotNull(background.getDrawable());
        String screen = AppTestSupport.describe(main.getWindow().getDecorView());
        // The message argument prints the whole described screen when the Sign in and Sign up
        // buttons are missing.
        assertTrue(screen, screen.contains("\"Sign in\"") && screen.contains("\"Sign up\""));
    }

    @Test
    public void olderAppShowsTheUpdateDialog() {
        // The server's version 23.0 is higher than the app's 22.8, which takes the splash down the
        // update path.
        backend.currentVersion = "23.0";
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AppTestSupport.idleUntil("the update dialog", () -> {
            AppTestSupport.allowRequestedPermissions(splash);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog counts only when it is showing and has the buttonOk view, so other
            // dialogs, such as the permission flow, are not mistaken for it.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.buttonOk) != null;
        });
        // The download link taken from the server's answer must end with the app's file path.
        assertTrue(splash.downloadLink.endsWith("files/app.apk"));
        assertNull(AppTestSupport.nextStartedActivity(splash));
    }

    @Test
    public void serverRefusalShowsItsMessageAndStaysOnSplash() {
        // A status message makes the server refuse the status request with this text.
        backend.statusMessage = "Server under maintenance";
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AppTestSupport.idleUntil("the server's message", () -> "Server under maintenance".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.allowRequestedPermissions(splash);
        // Four idle seconds give any delayed move to another screen time to happen, so the null
        // check below means the splash really stayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(AppTestSupport.nextStartedActivity(splash));
        assertEquals("", splash.status);
    }

    @Test
    public void storedActiveProfileOpensTheDashboard() {
        // A stored id with status Active is taken as signed in.
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("sp_emp_id", "7").putString("sp_emp_name", "Asha")
                .putString("sp_emp_contact_status", "Active").commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(ActivityDashboard.class.getName(), runSplash(splash).getComponent().getClassName());
    }

    @Test
    public void testKeysBuildGetsTheExitDialogAndNoStatusCheck() {
        // Build tags containing test-keys make the splash show its exit dialog right away on
        // setup.
        ShadowBuild.setTags("test-keys");
        Robolectric.buildActivity(SplashScreen.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Even after four idle seconds no status request has been sent.
        assertNull(backend.lastRequest.get("getStatus"));
    }
}
