/*
 * Drives two account flows through the real screens under Robolectric, against a local backend
 * whose accounts and last requests the tests read back. Each test gets a fresh backend, a fresh
 * device and one registered user from setUp, and tearDown stops the backend. The first test signs
 * in, hands the app a push token, logs out from the profile tab and signs in again, then checks
 * that the session service still reports that token. The second test walks the forgotten-password
 * path from the launch screen to a new password without any stored contact on the device.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pritador.game.eight.R;
import com.pritador.project.ls.MyFirebaseMessagingService;
import com.pritador.project.ls.OtpVerification;
import com.pritador.project.ls.SessionService;
import com.pritador.project.sg.MainActivity;
import com.pritador.project.sg.ResetPassword;
import com.pritador.project.sg.Sign_in;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Map;

import backend.Backend;
import utils.AppUtils;

/** Log-out keeps what the session end keeps; the OTP screen on a phone with no stored contact. */
@RunWith(RobolectricTestRunner.class)
public class LogOutAndPasswordResetTest {

    private Backend backend;
    /**
     * The registered user's record, read after each flow; the checks expect it to show values the
     * backend changed, such as the password set through the reset screen.
     */
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // Picasso.get() takes its context from PicassoProvider, and Robolectric does not create
        // content providers by itself, so screens that load images through Picasso need this step
        // first.
        Robolectric.setupContentProvider(PicassoProvider.class);
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void afterProfileLogOutAndSigningInAgainTheSessionCheckRuns() throws Exception {
        Activity dashboard = AppTestSupport.signInToDashboard("9876543210", "secret1");
        // The token arrives before log-out, so the second sign-in can show that it survived the
        // session ending.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-1");
        dashboard.findViewById(R.id.navigation_notifications).performClick();
        AppTestSupport.idleUntil("the profile tab", () -> dashboard.findViewById(R.id.switch_user_tv) != null);
        // Switching user acts as the log-out: it must open sign-in and clear the stored user id
        // kept under sp_emp_id.
        dashboard.findViewById(R.id.switch_user_tv).performClick();
        assertEquals(Sign_in.class.getName(), AppTestSupport.awaitStarted(dashboard).getComponent().getClassName());
        assertNull(AppUtils.getPrefs(RuntimeEnvironment.getApplication()).getString("sp_emp_id", null));

        AppTestSupport.signInToDashboard("9876543210", "secret1");
        // Robolectric records started services instead of running them, so the service that
        // sign-in asked for is built here from that very intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<SessionService> service = Robolectric.buildService(SessionService.class, started).create();
        // The session check runs off the main thread, so the test idles until the request arrives;
        // it must carry the token from before log-out and this user's id.
        AppTestSupport.idleUntil("a session check", () -> backend.lastRequest.containsKey("checkSession"));
        assertEquals("push-token-1", backend.lastRequest.get("checkSession").get("token"));
        assertEquals(user.get("id"), backend.lastRequest.get("checkSession").get("userID"));
        service.destroy();
    }

    @Test
    public void onAFreshInstallForgottenPasswordReachesTheOtpScreenAndResets() throws Exception {
        // Nothing is signed in or stored on this fresh device, so the OTP screen has only the
        // typed number to show.
        Activity main = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppTestSupport.clickText(main, "Sign in");
        Activity signIn = AppTestSupport.launch(AppTestSupport.awaitStarted(main));
        AppTestSupport.clickText(signIn, "Forgot password?");
        Activity forget = AppTestSupport.launch(AppTestSupport.awaitStarted(signIn));
        ((EditText) forget.findViewById(R.id.email_forgot_et)).setText("9876543210");
        AppTestSupport.clickText(forget, "Send OTP");
        OtpVerification otp = (OtpVerification) AppTestSupport.launch(AppTestSupport.awaitStarted(forget));
        // The hint masks all but the last three digits of the typed number: the ten digits
        // 9876543210 become seven stars followed by 210.
        assertEquals("Enter the OTP sent to *******210", otp.hintView.getText().toString());

        String code = user.get("otp");
        EditText[] boxes = {otp.otpOne, otp.otpTwo, otp.otpThree, otp.otpFour};
        // Each of the four boxes takes one character of the user's code, so the loop needs a code
        // of at least four characters.
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
        AppTestSupport.clickText(otp, "Verify");
        Intent reset = AppTestSupport.awaitStarted(otp);
        assertEquals(ResetPassword.class.getName(), reset.getComponent().getClassName());
        Activity resetScreen = AppTestSupport.launch(reset);
        ((EditText) resetScreen.findViewById(R.id.create_password_et_reset)).setText("newpass9");
        ((EditText) resetScreen.findViewById(R.id.conform_password_et_reset)).setText("newpass9");
        // Success returns to sign-in, and the backend's record of the user then holds the new
        // password.
        AppTestSupport.clickText(resetScreen, "Reset password");
        assertEquals(Sign_in.class.getName(), AppTestSupport.awaitStarted(resetScreen).getComponent().getClassName());
        assertEquals("newpass9", user.get("password"));
    }
}
