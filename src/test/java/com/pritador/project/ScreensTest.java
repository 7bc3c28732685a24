/*
 * Robolectric tests that open each screen reached from the profile and home tabs and wait until
 * the text the screen fetched from a per-test backend appears in its view tree. setUp starts the
 * backend, creates an account whose balance is 500 and writes that account's profile into the
 * app's preferences. It must run before any screen opens, because the screens read the stored
 * profile id from there. Assertions read the backend's lastRequest map, keyed by endpoint name and
 * then by form field, and its recorded dashboard data, to check what each screen sent. tearDown
 * stops the backend so the next test starts from an empty one.
 */
package com.pritador.project;

import static com.pritador.project.AppTestSupport.idleUntilShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityFeedback;
import com.pritador.project.ls.ActivityInstantDeposit;
import com.pritador.project.ls.DailyBhav;
import com.pritador.project.ls.MyMonthlyReports;
import com.pritador.project.ls.WalletsReport;
import com.pritador.project.ls.paymero.LiveResultActivity;
import com.pritador.project.sg.ActivityBankDetails;
import com.pritador.project.sg.ActivityDepositWithdrawal;
import com.pritador.project.sg.ActivityNoticeBoard;
import com.pritador.project.sg.ContactUs;
import com.pritador.project.sg.HowToPlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import backend.Backend;
import utils.AppUtils;

/** The screens the profile and home tabs open, each showing what it fetches from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Started fresh for each test; its recorded requests and stored rows are what the assertions
     * inspect.
     */
    private Backend backend;
    /**
     * The backend's own record of the account, so a value put here changes what the backend
     * serves.
     */
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        // The screens later show this balance as the exact text "500".
        user.put("balance", "500");
        // the profile as sg.Sign_in stores it
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.get("id"))
                .putString("sp_emp_name", "Asha").putString("sp_emp_contact", "9876543210")
                .putString("sp_emp_contact_status", "Active").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the screen as the profile and home rows do (an intent without extras). */
    private Activity open(Class<? extends Activity> screen) throws Exception {
        // The intent has no extras, so each screen runs with the profile it finds in the
        // preferences.
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void noticeBoardListsTheNotices() throws Exception {
        // idleUntilShown keeps idling until every listed string is somewhere in the screen's view
        // tree.
        idleUntilShown(open(ActivityNoticeBoard.class), "Withdrawals are paid within 24 hours.", "Kalyan is closed on Sunday.");
    }

    @Test
    public void dailyBhavShowsTheRatesOfEachBazarKind() throws Exception {
        // One rate and kind name per bazar kind, so a screen that drew only one kind of bazar
        // fails.
        idleUntilShown(open(DailyBhav.class), "10 ka 950", "Single Pana", "10 ka 1500", "First Digit");
    }

    @Test
    public void monthlyReportsListsTheBidsOfThePickedDates() throws Exception {
        Activity reports = open(MyMonthlyReports.class);
        // The From field is set to 1 December 2026 and the To field to 5 December 2026, through
        // the real picker dialog.
        pickDate(reports, R.id.guest_details_date_tv, 1);
        pickDate(reports, R.id.guest_details_time_tv, 5);
        // The report request is only sent on this click, not when the dates are picked.
        reports.findViewById(R.id.btn_show_result).performClick();
        idleUntilShown(reports, "Kalyan", "950");
        // The To date reaches the server as year-month-day in string2, so 5 December 2026 is sent
        // as "2026-12-05".
        assertEquals("2026-12-05", backend.lastRequest.get("getReports").get("string2"));
        // The whole decor view is searched, so "Milan Day" must be absent everywhere on the screen
        // and not only from the list.
        assertTrue(!AppTestSupport.describe(reports.getWindow().getDecorView()).contains("Milan Day"));
    }

    @Test
    public void liveResultsListTheSites() throws Exception {
        idleUntilShown(open(LiveResultActivity.class), "Kalyan Live", "https://live.example/kalyan");
    }

    @Test
    public void walletsReportShowsBalanceStatementAndRequests() throws Exception {
        // A pending withdrawal of 200 is added before the screen opens, so the requests section
        // has a row to show.
        backend.dashboard.addWithdrawal(user.get("id"), 200);
        Activity report = open(WalletsReport.class);
        // The quotes match how describe writes a view's text, so "\"500\"" only matches a text
        // that is exactly 500. The amount 200 comes back as "200.0".
        idleUntilShown(report, "\"500\"", "ACCOUNT STATMENT", "Deposit", "REQUESTS", "Withdraw", "200.0", "Pending");
    }

    @Test
    public void feedbackRefusesAnEmptyNoteAndSendsATypedOne() throws Exception {
        Activity feedback = open(ActivityFeedback.class);
        // The click is held back until the screen has loaded the user's name into feedbackTarget,
        // so it does not run against a half-loaded screen.
        AppTestSupport.idleUntil("the user's name", () -> "Asha".equals(((ActivityFeedback) feedback).feedbackTarget));
        feedback.findViewById(R.id.btn_feedback).performClick();
        // An empty note is caught on the device with a toast, before anything is sent.
        assertEquals("Please Enter Note", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_note_tv)).setText("Please add more bazars");
        feedback.findViewById(R.id.btn_feedback).performClick();
        // The screen finishes itself only after the note is sent.
        AppTestSupport.idleUntil("the screen to close", feedback::isFinishing);
        // Each stored feedback entry is an array whose index 1 holds the note. A size of 1 proves
        // the empty click sent nothing.
        assertEquals("Please add more bazars", backend.dashboard.feedback.get(0)[1]);
        assertEquals(1, backend.dashboard.feedback.size());
    }

    @Test
    public void depositAndInstantDepositScreensOpenWithTheBalance() throws Exception {
        idleUntilShown(open(ActivityInstantDeposit.class), "\"500\"");
        // hide_withdraw set to true asks the wallet screen to show only its deposit side.
        Activity wallet = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityDepositWithdrawal.class)
                .putExtra("hide_withdraw", true));
        idleUntilShown(wallet, "\"500\"", "Deposit");
        assertTrue(!AppTestSupport.describe(wallet.getWindow().getDecorView()).contains("Withdrawal"));
    }

    @Test
    public void bankDetailsChecksTheFieldsThenSavesAndShowsThem() throws Exception {
        ActivityBankDetails bank = (ActivityBankDetails) open(ActivityBankDetails.class);
        // Typing waits until the saved details have been requested, so the answer to that request
        // cannot overwrite the typed fields afterwards.
        AppTestSupport.idleUntil("the saved details to load", () -> backend.lastRequest.containsKey("getCustomerAccountDetails"));
        bank.holderNameInput.setText("Asha Rao");
        bank.accountNumberInput.setText("12345");
        bank.ifscInput.setText("SBIN0001234");
        // Typing an IFSC starts a lookup that fills the bank name. Submitting before it arrives
        // would send an empty bank name.
        AppTestSupport.idleUntil("the bank's name", () -> "State Bank of India".equals(bank.bankNameInput.getText().toString()));
        bank.submitButton.performClick();
        // Five digits are too few for an account number, so the field gets an error and nothing is
        // saved.
        assertEquals("Please enter valid bank account number", bank.accountNumberInput.getError().toString());
        assertTrue(!backend.dashboard.bankDetails.containsKey(user.get("id")));
        bank.accountNumberInput.setText("123456789012");
        bank.submitButton.performClick();
        // The submit button is hidden once the save succeeds, which marks when the save is done.
        AppTestSupport.idleUntil("the save", () -> bank.submitButton.getVisibility() == View.GONE);
        assertEquals("123456789012", backend.dashboard.bankDetails.get(user.get("id")).get("account"));

        // A second, separate screen shows that the details were stored on the server and are read
        // back from it.
        ActivityBankDetails again = (ActivityBankDetails) open(ActivityBankDetails.class);
        AppTestSupport.idleUntil("the stored details", () -> "Asha Rao".equals(again.holderNameInput.getText().toString()));
        assertEquals("SBIN0001234", again.ifscInput.getText().toString());
    }

    @Test
    public void howToPlayAndContactUsShowWhatTheServerNames() throws Exception {
        idleUntilShown(open(HowToPlay.class), "https://help.example/how-to-play");
        idleUntilShown(open(ContactUs.class), "9800000001");
    }

    /**
     * Clicks the given date field and confirms the year 2026, December and the given day in the
     * picker that the click opened.
     */
    private static void pickDate(Activity activity, int field, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker clamps dates past its maximum. Lifting the maximum lets a December 2026 date
        // through unchanged.
        dialog.getDatePicker().setMaxDate(Long.MAX_VALUE);
        dialog.updateDate(2026, Calendar.DECEMBER, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the dialog is gone, which is after the screen has taken the picked date.
        AppTestSupport.idleUntil("the date to be set", () -> !dialog.isShowing());
    }
}
