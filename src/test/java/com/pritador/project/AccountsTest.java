/*
 * Robolectric tests that drive the account screens (sign-up, OTP check, sign-in, password reset,
 * code resend) against a Backend started for each test. They type into fields and click views by
 * their text through AppTestSupport. Started activities are captured as intents and launched by
 * hand. Each test then checks the backend's stored account map and the app's preferences.
 * backend.lastRequest records which requests arrived, which lets a test prove that a form sent
 * nothing.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.OtpVerification;
import com.pritador.project.sg.MainActivity;
import com.pritador.project.sg.ResetPassword;
import com.pritador.project.sg.Sign_Up;
import com.pritador.project.sg.Sign_in;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.Backend;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * A new backend is made in setUp and stopped in tearDown, so accounts never carry over between
     * tests.
     */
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

    /**
     * The text is set directly on the EditText, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * This is the same preferences file the app writes the signed-in profile into, so tests can
     * read and seed it.
     */
    private static SharedPreferences prefs() {
        return AppUtils.getPrefs(RuntimeEnvironment.getApplication());
    }

    /**
     * The state list arrives from the backend, so the helper waits until the spinner holds more
     * than one entry before returning the screen.
     */
    private Sign_Up openSignUp() throws Exception {
        Activity main = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppTestSupport.clickText(main, "Sign up");
        Sign_Up signUp = (Sign_Up) AppTestSupport.launch(AppTestSupport.awaitStarted(main));
        AppTestSupport.idleUntil("the state list", () -> signUp.stateSpinner.getCount() > 1);
        return signUp;
    }

    private Sign_in signIn(String mobile, String password) throws Exception {
        // setup() takes the activity through create, start and resume before the fields are typed
        // into.
        Sign_in signIn = Robolectric.buildActivity(Sign_in.class).setup().get();
        type(signIn, R.id.sign_in_email_et, mobile);
        type(signIn, R.id.sign_in_password_et, password);
        AppTestSupport.clickText(signIn, "Sign in");
        return signIn;
    }

    /**
     * Full happy path: a wrong captcha is refused first, then the right one registers an Inactive
     * account. The OTP activates it, and a fresh sign-in refills the cleared preferences from the
     * server.
     */
    @Test
    public void signUpVerifyOtpThenSignInReachesTheDashboard() throws Exception {
        Sign_Up signUp = openSignUp();
        type(signUp, R.id.name_edt, "Asha");
        type(signUp, R.id.last_name_edt, "Rao");
        type(signUp, R.id.txtEmail, "asha@example.com");
        type(signUp, R.id.user_mobile_et, "9876543210");
        type(signUp, R.id.create_password_et, "secret1");
        type(signUp, R.id.conform_password_et, "secret1");
        type(signUp, R.id.txtAddress, "1 Main Road");
        type(signUp, R.id.txtPincode, "400001");
        ((Spinner) signUp.findViewById(R.id.spinner_state)).setSelection(1);
        AppTestSupport.idleUntil("the city list", () -> signUp.citySpinner.getCount() > 1);
        // Index 2 of the city list is expected to be "Pune". The test waits until the screen's
        // city field has taken it.
        signUp.citySpinner.setSelection(2);
        AppTestSupport.idleUntil("the city choice", () -> "Pune".equals(signUp.city));
        signUp.termsCheckBox.setChecked(true);
        type(signUp, R.id.captchaInput, "WRONG1");
        AppTestSupport.clickText(signUp, "Sign up");
        AppTestSupport.idleUntil("the captcha message",
                () -> AppTestSupport.describe(signUp.getWindow().getDecorView()).contains("Please enter valid captcha"));
        // The captcha is refused on the device, before the mobile-number request is ever sent.
        assertNull(backend.lastRequest.get("blockMobile"));
        // The correct code is read from the captcha view itself.
        type(signUp, R.id.captchaInput, signUp.mImage.getCaptchaCode());
        AppTestSupport.clickText(signUp, "Sign up");
        Intent otpIntent = AppTestSupport.awaitStarted(signUp);
        Map<String, String> user = backend.accounts.byMobile("9876543210");
        assertEquals("Maharashtra", user.get("state"));
        assertEquals("Pune", user.get("city"));
        assertEquals("Inactive", user.get("status"));
        // The profile id is already stored at sign-up, before the OTP step.
        assertEquals(user.get("id"), prefs().getString("sp_emp_id", null));

        OtpVerification otp = (OtpVerification) AppTestSupport.launch(otpIntent);
        String code = user.get("otp");
        // The four boxes take one digit each, so the code read from the backend must be four
        // characters long.
        otp.otpOne.setText(code.substring(0, 1));
        otp.otpTwo.setText(code.substring(1, 2));
        otp.otpThree.setText(code.substring(2, 3));
        otp.otpFour.setText(code.substring(3, 4));
        AppTestSupport.clickText(otp, "Verify");
        assertEquals(ActivityDashboard.class.getName(), AppTestSupport.awaitStarted(otp).getComponent().getClassName());
        assertEquals("Active", user.get("status"));

        // commit() clears the preferences at once, so the sign-in must restore id, name and status
        // from its reply.
        prefs().edit().clear().commit();
        Sign_in signIn = signIn("9876543210", "secret1");
        assertEquals(ActivityDashboard.class.getName(), AppTestSupport.awaitStarted(signIn).getComponent().getClassName());
        assertEquals(user.get("id"), prefs().getString("sp_emp_id", null));
        assertEquals("Asha", prefs().getString("sp_emp_name", null));
        assertEquals("Active", prefs().getString("sp_emp_contact_status", null));
    }

    /**
     * The fields are checked in order: a short first name is reported before the missing last
     * name. Neither message sends a request.
     */
    @Test
    public void signUpFormChecksItsFieldsBeforeSendingAnything() throws Exception {
        Sign_Up signUp = openSignUp();
        // "Ash" has three characters, one below the minimum of four.
        type(signUp, R.id.name_edt, "Ash");
        AppTestSupport.clickText(signUp, "Sign up");
        AppTestSupport.idleUntil("the first-name message",
                () -> AppTestSupport.describe(signUp.getWindow().getDecorView()).contains("First name field accept min. 4 character"));
        type(signUp, R.id.name_edt, "Asha");
        AppTestSupport.clickText(signUp, "Sign up");
        AppTestSupport.idleUntil("the last-name message",
                () -> AppTestSupport.describe(signUp.getWindow().getDecorView()).contains("Please enter last name"));
        assertNull(backend.lastRequest.get("blockMobile"));
        assertNull(backend.lastRequest.get("registerUser"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        backend.accounts.addUser("9876543210", "secret1", "Asha");
        Sign_in signIn = signIn("9876543210", "wrong");
        AppTestSupport.idleUntil("the server's message",
                () -> "Wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        // A null here means the wrong password left the app on the sign-in screen.
        assertNull(AppTestSupport.nextStartedActivity(signIn));
        assertNull(prefs().getString("sp_emp_id", null));
    }

    @Test
    public void forgottenPasswordIsResetWithTheOtp() throws Exception {
        Map<String, String> user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        // The contact and name are seeded before the forgot-password flow; the resend test below
        // seeds them the same way.
        prefs().edit().putString("sp_emp_contact", "9876543210").putString("sp_emp_name", "Asha").commit();
        Sign_in signIn = Robolectric.buildActivity(Sign_in.class).setup().get();
        AppTestSupport.clickText(signIn, "Forgot password?");
        Activity forget = AppTestSupport.launch(AppTestSupport.awaitStarted(signIn));
        type(forget, R.id.email_forgot_et, "9876543210");
        AppTestSupport.clickText(forget, "Send OTP");
        OtpVerification otp = (OtpVerification) AppTestSupport.launch(AppTestSupport.awaitStarted(forget));

        String code = user.get("otp");
        // Every box gets the same digit, from "1111" or "2222", picked so the entry differs from
        // the real code. For a code of "1111", the boxes read 2,2,2,2.
        String wrong = code.equals("1111") ? "2222" : "1111";
        for (EditText box : new EditText[]{otp.otpOne, otp.otpTwo, otp.otpThree, otp.otpFour}) {
            box.setText(wrong.substring(0, 1));
        }
        AppTestSupport.clickText(otp, "Verify");
        AppTestSupport.idleUntil("the wrong-OTP message", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppTestSupport.nextStartedActivity(otp));

        otp.otpOne.setText(code.substring(0, 1));
        otp.otpTwo.setText(code.substring(1, 2));
        otp.otpThree.setText(code.substring(2, 3));
        otp.otpFour.setText(code.substring(3, 4));
        AppTestSupport.clickText(otp, "Verify");
        Intent reset = AppTestSupport.awaitStarted(otp);
        assertEquals(ResetPassword.class.getName(), reset.getComponent().getClassName());
        Activity resetScreen = AppTestSupport.launch(reset);
        type(resetScreen, R.id.create_password_et_reset, "newpass9");
        type(resetScreen, R.id.conform_password_et_reset, "newpass9");
        AppTestSupport.clickText(resetScreen, "Reset password");
        assertEquals(Sign_in.class.getName(), AppTestSupport.awaitStarted(resetScreen).getComponent().getClassName());
        // The reset is checked at the backend; the old password is then refused and the new one
        // signs in.
        assertEquals("newpass9", user.get("password"));

        Sign_in old = signIn("9876543210", "secret1");
        AppTestSupport.idleUntil("the refusal", () -> "Wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppTestSupport.nextStartedActivity(old));
        Sign_in fresh = signIn("9876543210", "newpass9");
        assertEquals(ActivityDashboard.class.getName(), AppTestSupport.awaitStarted(fresh).getComponent().getClassName());
    }

    /**
     * The code is fixed at "1234" so that a change is visible after resend. The resend view starts
     * disabled and unlocks after the countdown.
     */
    @Test
    public void resendCodeUnlocksAfterTheCountDownAndIssuesANewOtp() throws Exception {
        Map<String, String> user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        user.put("otp", "1234");
        prefs().edit().putString("sp_emp_contact", "9876543210").putString("sp_emp_name", "Asha").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerification.class)
                .putExtra("phone", "9876543210").putExtra("from", 1);
        OtpVerification otp = (OtpVerification) AppTestSupport.launch(intent);
        assertFalse(otp.resendView.isEnabled());
        // This advances the main looper's clock by 61 seconds and runs every timer due within that
        // time, including the countdown's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(otp.resendView.isEnabled());
        otp.resendView.performClick();
        // The test waits for both the recorded request and the closed loader, so the reply has
        // been handled before the stored code is read.
        AppTestSupport.idleUntil("the new code", () -> backend.lastRequest.containsKey("resendCode") && !otp.loader.loadingDialog.isShowing());
        assertNotEquals("1234", user.get("otp"));
    }
}
