/*
 * Exercises the wallet's Deposit page under Robolectric against a local Backend: the manual way in
 * ManualDepositFragment, the automatic way's gateway choices, and the page for deposits of 5000
 * and up. setUp gives each test a fresh backend and a user with 500 points and an e-mail address.
 * It also writes that user's id, name and contact into the app's preferences, so screens launched
 * directly, without signing in, act as that user. The helpers open each screen and wait for its
 * replies before any click. Tests then read backend.payments.deposits and the user map to check
 * what was requested and that the balance stays at 500.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.ManualDepositFragment;

import com.pritador.game.eight.R;
import com.pritador.project.sg.AppWebView;
import com.pritador.project.sg.ManualDepositRushpay5000Activity;

import com.pritador.project.ls.WalletsReport;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import utils.AppUtils;

/** The wallet's Deposit page, its manual and automatic ways and the large deposit page, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    /**
     * Fresh for each test; a test can replace an entry in its endpoints map to make one call fail,
     * and lastRequest shows which calls arrived.
     */
    private Backend backend;
    /**
     * The backend's live record for the account; its "balance" entry shows whether any deposit was
     * credited.
     */
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        Robolectric.setupContentProvider(PicassoProvider.class);
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        // With 500 points, every wallet text the tests wait for reads 500.
        user.put("balance", "500");
        user.put("email", "asha@example.com");
        // commit writes these preferences at once rather than in the background, so they are in
        // place before openLargeDeposit launches its screen without a sign-in.
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.get("id"))
                .putString("sp_emp_name", "Asha").putString("sp_emp_contact", "9876543210").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs in, opens the wallet from the dashboard's wallet link and picks the Deposit page's Manual way. */
    private ManualDepositFragment openManualDeposit() throws Exception {
        // openDepositWay signs in, reaches the Deposit page and picks the rbManual way; the cast
        // holds because that way shows ManualDepositFragment.
        ManualDepositFragment manual = (ManualDepositFragment) AppTestSupport.openDepositWay(
                AppTestSupport.signInToDashboard("9876543210", "secret1"), R.id.rbManual, "Manual");
        // Clicks wait until maxAmount is positive and the "bank" method has arrived, so the bank
        // icon acts on loaded data.
        AppTestSupport.idleUntil("the ways and their limits", () -> manual.maxAmount > 0 && manual.paymentMethods.get("bank") != null);
        manual.bankIcon.performClick();
        // The bank way's limits are 500 to 20000, the same range the refusal message below
        // repeats.
        assertEquals("Min 500, max 20000", manual.instanceLimitView.getText().toString());
        return manual;
    }

    @Test
    public void manualDepositIsPendingInHistoryAndAGatewayDepositStaysUnpaid() throws Exception {
        ManualDepositFragment manual = openManualDeposit();
        // The bank details the backend sends fill the account number field.
        assertEquals("001122334455", manual.accountNumberView.getText().toString());
        // The checks run in order: UTR first, then an empty amount, then the range. Each failure
        // shows its own toast and sends nothing.
        manual.mbDeposit.performClick();
        assertEquals("Please Enter Utr Number", ShadowToast.getTextOfLatestToast());
        manual.utrInput.setText("UTR123456");
        manual.mbDeposit.performClick();
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        // The amount shortcuts add to the field rather than replace it: 300 alone fails the 500
        // minimum, then 300 + 500 + 1000 gives 1800.
        manual.amount300.performClick();
        manual.mbDeposit.performClick();
        assertEquals("Amount must be between 500 and 20000", ShadowToast.getTextOfLatestToast());
        manual.amount500.performClick();
        manual.amount1000.performClick();
        assertEquals("1800", manual.amountInput.getText().toString());
        manual.mbDeposit.performClick();
        // The request is sent in the background, so the test waits for the first deposit to
        // arrive.
        AppTestSupport.idleUntil("the deposit request", () -> !backend.payments.deposits.isEmpty());
        Map<String, String> deposit = backend.payments.deposits.get(0);
        assertEquals("1800", deposit.get("amount"));
        assertEquals("UTR123456", deposit.get("utr"));
        // The bank way records its mode as NetBanking.
        assertEquals("NetBanking", deposit.get("mode"));
        // The History tab's account statement (WalletsReport) lists it on its REQUESTS page as pending.
        Activity report = AppTestSupport.launch(new Intent(manual.getActivity(), WalletsReport.class));
        AppTestSupport.clickText(report, "REQUESTS");
        // "1800.0" is the report's decimal form of the 1800 request.
        AppTestSupport.idleUntil("the pending request", () -> {
            String shown = AppTestSupport.describe(report.getWindow().getDecorView());
            return shown.contains("#amount_tv_found_tv \"1800.0\"") && shown.contains("#status_tv_found_tv \"Pending\"");
        });
        // Then a gateway deposit from the automatic way: its page opens, the payment stays pending and unpaid.
        FragmentActivity wallet = manual.requireActivity();
        wallet.findViewById(R.id.rbAutomatic).performClick();
        AppTestSupport.idleUntil("the automatic page", () -> wallet.findViewById(R.id.layoutRushpay500) != null);
        ((CompoundButton) wallet.findViewById(R.id.checkBox)).setChecked(true);
        // 6000 is in range and the box is ticked, so this choice starts the large-deposit page
        // with the amount.
        clickWithAmount(wallet, R.id.layoutRushpay500, "6000");
        Activity large = AppTestSupport.launch(AppTestSupport.awaitStarted(wallet));
        // The large page's own button sends the gateway request and opens the web view.
        large.findViewById(R.id.mbRushpayDeposit).performClick();
        assertEquals(AppWebView.class.getName(), AppTestSupport.awaitStarted(large).getComponent().getClassName());
        // Index 1 because the manual request above is index 0; the gateway deposit is still
        // Pending.
        assertEquals("Pending", backend.payments.deposits.get(1).get("status"));
        assertEquals("500", user.get("balance"));
    }

    @Test
    public void rpPayManualDepositIsPendingAndOpensItsPaymentPage() throws Exception {
        // The request carries the payer's last name, which the server holds from sign-up.
        user.put("last_name", "Rao");
        ManualDepositFragment manual = openManualDeposit();
        // paytmId arrives with the payer's details; the test waits for it before choosing the
        // rpPayIcon way.
        AppTestSupport.idleUntil("the payer's details", () -> manual.paytmId != null);
        manual.rpPayIcon.performClick();
        // No UTR is entered: unlike the bank way, this way goes straight to a payment page.
        manual.amountInput.setText("2500");
        manual.mbDeposit.performClick();
        AppWebView page = (AppWebView) AppTestSupport.launch(AppTestSupport.awaitStarted(manual.requireActivity()));
        Map<String, String> deposit = backend.payments.deposits.get(0);
        // The four fields are joined into one string so that a mismatch shows all of them at once.
        assertEquals("2500 RpPay Pending " + user.get("id"),
                deposit.get("amount") + " " + deposit.get("mode") + " " + deposit.get("status") + " " + deposit.get("empId"));
        // The web view loads the backend's gateway page for this deposit's id; fetching that URL
        // shows the amount and the Pending status.
        assertEquals(backend.url() + "gatewayPage?id=" + deposit.get("id"), shadowOf(page.browser).getLastLoadedUrl());
        String shown = AppTestSupport.page(shadowOf(page.browser).getLastLoadedUrl());
        assertTrue(shown, shown.contains("2500 points, Pending"));
    }

    /** The 5000-and-up deposit page as the automatic page's choice for it opens it, with the amount typed there. */
    private ManualDepositRushpay5000Activity openLargeDeposit(String amount) throws Exception {
        // Launched directly with the AMOUNT extra, the same extra the automatic page sends when it
        // starts this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualDepositRushpay5000Activity.class).putExtra("AMOUNT", amount);
        ManualDepositRushpay5000Activity page = (ManualDepositRushpay5000Activity) AppTestSupport.launch(intent);
        // The deposit request carries the payer's profile (its e-mail among it), which the page's other reply brings.
        AppTestSupport.idleUntil("the wallet balance and the profile", () -> "500".contentEquals(page.walletText.getText()) && page.email != null);
        return page;
    }

    @Test
    public void largeDepositOpensTheGatewayPageAndStaysPending() throws Exception {
        ManualDepositRushpay5000Activity page = openLargeDeposit("5000");
        // The 10000 shortcut adds to the 5000 passed in, giving 15000.
        page.findViewById(R.id.tvRushpay10000).performClick();
        assertEquals("15000", page.amountInput.getText().toString());
        page.findViewById(R.id.mbRushpayDeposit).performClick();
        Intent web = AppTestSupport.awaitStarted(page);
        assertEquals(AppWebView.class.getName(), web.getComponent().getClassName());
        // The type extra tells the web view which deposit flow opened it.
        assertEquals("ManualDepositRpUpi", web.getStringExtra("type"));
        Map<String, String> deposit = backend.payments.deposits.get(0);
        // game_url points at the backend's gateway page for this deposit's id.
        assertEquals(backend.url() + "gatewayPage?id=" + deposit.get("id"), web.getStringExtra("game_url"));
        assertEquals("15000", deposit.get("amount"));
        assertEquals("Rushpay", deposit.get("mode"));
        String gatewayPage = AppTestSupport.page(web.getStringExtra("game_url"));
        assertTrue(gatewayPage, gatewayPage.contains("15000 points, Pending"));
        assertEquals("500", user.get("balance"));
    }

    @Test
    public void largeDepositChecksTheAmountBeforeAnyRequest() throws Exception {
        ManualDepositRushpay5000Activity page = openLargeDeposit("");
        // An empty amount, 4999 (one under 5000) and 50001 (one over 50000) must each be refused
        // by the page itself.
        String[][] cases = {{"", "Please Enter Amount"}, {"4999", "Amount must be between 5000 and 50000"},
                {"50001", "Amount must be between 5000 and 50000"}};
        for (String[] c : cases) {
            page.amountInput.setText(c[0]);
            page.findViewById(R.id.mbRushpayDeposit).performClick();
            // c[0] is the assertion message, so a failure names the input that caused it.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(backend.payments.deposits.isEmpty());
    }

    @Test
    public void refusedLargeDepositRequestOpensNothing() throws Exception {
        // Every submit to this endpoint now fails with status 503, so the test can check that the
        // page closes its loader and opens nothing.
        backend.endpoints.put("submitRushpayDeposit", form -> {
            throw new Backend.Refusal(503, "Gateway unavailable");
        });
        ManualDepositRushpay5000Activity page = openLargeDeposit("6000");
        page.findViewById(R.id.mbRushpayDeposit).performClick();
        // Waits until the request has reached the backend and the loader has closed; checking any
        // earlier could pass before the refusal is handled.
        AppTestSupport.idleUntil("the refusal", () -> backend.lastRequest.containsKey("submitRushpayDeposit")
                && !page.loadingDialog.loadingDialog.isShowing());
        assertEquals(null, AppTestSupport.nextStartedActivity(page));
        assertEquals("500", user.get("balance"));
    }

    /** Signs in and opens the wallet from the dashboard's wallet link; its first tab is the Deposit page. */
    private FragmentActivity openDepositPage() throws Exception {
        Activity dashboard = AppTestSupport.signInToDashboard("9876543210", "secret1");
        // The wallet link starts the wallet screen; awaitStarted returns the intent, which launch
        // then turns into the activity.
        dashboard.findViewById(R.id.txt_wallet).performClick();
        return (FragmentActivity) AppTestSupport.launch(AppTestSupport.awaitStarted(dashboard));
    }

    /**
     * The amount is typed before the click because each way reads the field when it is clicked.
     */
    private static void clickWithAmount(FragmentActivity wallet, int way, String amount) {
        ((TextView) wallet.findViewById(R.id.edit_amount_edt_deposit)).setText(amount);
        wallet.findViewById(way).performClick();
    }

    @Test
    public void depositPageShowsTheWaysSwitchedOnAndChecksTheAmount() throws Exception {
        // Setting the instant way to "Hide" makes the page hide its radio button, while the manual
        // one stays visible.
        backend.payments.ways.put("instant", "Hide");
        FragmentActivity wallet = openDepositPage();
        AppTestSupport.idleUntil("the ways", () -> wallet.findViewById(R.id.rbInstant).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rbManual).getVisibility());
        wallet.findViewById(R.id.rbAutomatic).performClick();
        AppTestSupport.idleUntil("the automatic page", () -> wallet.findViewById(R.id.wallet_text_v_deposit) != null
                && "Available Balance is 500".contentEquals(((TextView) wallet.findViewById(R.id.wallet_text_v_deposit)).getText()));
        String range = "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS";
        // An empty amount, 4999 and 50001 all get the same range message; 6000 passes the range
        // check and is stopped only by the unticked terms box.
        String[][] cases = {{"", range}, {"4999", range}, {"50001", range}, {"6000", "Please Accept Terms and Conditions"}};
        for (String[] c : cases) {
            clickWithAmount(wallet, R.id.layoutRushpay500, c[0]);
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // This way has its own maximum of 100000, which its message for 299 shows.
        clickWithAmount(wallet, R.id.layoutPaymero, "299");
        assertEquals("Min deposit amount is 300 POINTS , Max deposit amount is 100000 POINTS", ShadowToast.getTextOfLatestToast());
        // No refused click reached the backend.
        assertTrue(backend.payments.deposits.isEmpty());
    }

    @Test
    public void automaticLargeDepositChoiceOpensItsPageAndTheHowToVideo() throws Exception {
        FragmentActivity wallet = openDepositPage();
        AppTestSupport.idleUntil("the ways", () -> wallet.findViewById(R.id.rbAutomatic) != null);
        wallet.findViewById(R.id.rbAutomatic).performClick();
        AppTestSupport.idleUntil("the automatic page", () -> wallet.findViewById(R.id.layoutRushpay500) != null);
        ((CompoundButton) wallet.findViewById(R.id.checkBox)).setChecked(true);
        // The best-choice link starts a video intent whose data is a vnd.youtube URI.
        wallet.findViewById(R.id.tvRushpay500BestChoice).performClick();
        Intent video = AppTestSupport.awaitStarted(wallet);
        assertEquals("vnd.youtube:howto-rp500", video.getDataString());
        // The choice itself, with 6000 and the terms ticked, then starts the large deposit page
        // with that amount.
        clickWithAmount(wallet, R.id.layoutRushpay500, "6000");
        Intent next = AppTestSupport.awaitStarted(wallet);
        assertEquals(ManualDepositRushpay5000Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("6000", next.getStringExtra("AMOUNT"));
    }
}
