/*
 * Drives the wallet screen, the deposit page in the ls package and the UPI deposit screen under
 * Robolectric against a local Backend, and checks what the screens show as well as what the
 * backend records. setUp gives each test a fresh backend and a signed-in user with 5000 points,
 * and tearDown stops that backend. Most tests go through openDepositPage, which launches the
 * deposit page from the dashboard and waits for its balance and payee UPI id before any click.
 * Assertions then read the backend's request and order lists and the user map directly, and
 * several tests confirm that the balance never moves from 5000.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityWallet;
import com.pritador.project.ls.OurUpiActivity;
import com.pritador.project.ls.PaymentDepositOptions;
import com.pritador.project.ls.WalletsReport;
import com.pritador.project.ls.WithdrawMoney;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/** The other version's wallet screen, its deposit page (ls.PaymentDepositOptions) and the UPI deposit screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class DepositOptionsTest {

    /**
     * Fresh for each test; its depositOptions.requests and depositOptions.orders lists show what
     * the screens sent.
     */
    private Backend backend;
    /**
     * The backend's own record for the signed-in account, shared with the backend: entries put
     * here change what later replies carry, and reading "balance" shows whether anything was
     * credited.
     */
    private Map<String, String> user;
    /**
     * Used only as the context for the intents that launch the screens under test.
     */
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // Picasso.get() takes its context from this provider, so the provider must be registered
        // before any screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        // Set before signing in, so the first balance reply already reports 5000, which is the
        // exact text openDepositPage waits for.
        user.put("balance", "5000");
        user.put("last_name", "Rao");
        dashboard = AppTestSupport.signInToDashboard("9876543210", "secret1");
    }

    @After
    public void tearDown() {
        // Stops this test's backend so the next setUp can start a new one.
        backend.stop();
    }

    /** Nothing in the built app starts the wallet screen: it is opened directly, as the signed-in user. */
    private PaymentDepositOptions openDepositPage() throws Exception {
        PaymentDepositOptions page = (PaymentDepositOptions) AppTestSupport.launch(new Intent(dashboard, PaymentDepositOptions.class));
        // Both replies must have arrived: the balance line must read exactly "Available Balance is
        // 5000" and payeeUpiId must be non-empty, so every later click acts on a fully loaded
        // page.
        AppTestSupport.idleUntil("the balance and the UPI account",
                () -> page.walletText.getText().toString().equals("Available Balance is 5000") && !page.payeeUpiId.isEmpty());
        return page;
    }

    /**
     * Polls because the toast can come after idle work; only the latest toast is compared, so an
     * earlier one that was already replaced is not seen.
     */
    private void awaitToast(String text) {
        AppTestSupport.idleUntil("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void walletShowsTheBalanceAndOpensDepositAndWithdraw() throws Exception {
        // This screen words its balance as "Point 5000", unlike the deposit page, so each wait
        // matches its own screen's text.
        ActivityWallet wallet = (ActivityWallet) AppTestSupport.launch(new Intent(dashboard, ActivityWallet.class));
        AppTestSupport.idleUntil("the balance", () -> wallet.balanceText.getText().toString().equals("Point 5000"));
        // The statement must also be loaded before the buttons are clicked.
        AppTestSupport.idleUntil("the account statement", () -> !wallet.history.isEmpty());
        wallet.depositButton.performClick();
        // Each click is checked against the next activity started from the wallet, in order:
        // deposit first, then withdraw.
        assertEquals(PaymentDepositOptions.class.getName(), AppTestSupport.nextStartedActivity(wallet).getComponent().getClassName());
        wallet.withdrawButton.performClick();
        assertEquals(WithdrawMoney.class.getName(), AppTestSupport.nextStartedActivity(wallet).getComponent().getClassName());
    }

    @Test
    public void manualDepositRequestIsRecordedAndOpensTheWalletReport() throws Exception {
        PaymentDepositOptions page = openDepositPage();
        page.amountEdit.setText("500");
        page.noteEdit.setText("by bank");
        AppTestSupport.clickText(page, "Deposit request");
        // The report screen is started only after the request is sent, so the test waits for the
        // start instead of checking at once.
        Intent next = AppTestSupport.awaitStarted(page);
        assertEquals(WalletsReport.class.getName(), next.getComponent().getClassName());
        // Index 0 is the only request sent in this test.
        Map<String, String> request = backend.depositOptions.requests.get(0);
        assertEquals("500", request.get("amount"));
        assertEquals("by bank", request.get("note"));
        // A manual request is recorded as Pending, and the balance check just after shows it is
        // not credited.
        assertEquals("Pending", request.get("status"));
        assertEquals("5000", user.get("balance"));
        // The account statement that opens lists it on its REQUESTS page, as it lists the manual deposit page's.
        Activity report = AppTestSupport.launch(next);
        AppTestSupport.clickText(report, "REQUESTS");
        // The report shows the amount as "500.0", a decimal form of the typed 500, next to its
        // Pending status.
        AppTestSupport.idleUntilShown(report, "#amount_tv_found_tv \"500.0\"", "#status_tv_found_tv \"Pending\"");
    }

    @Test
    public void manualDepositBelowTheMinimumSendsNothing() throws Exception {
        PaymentDepositOptions page = openDepositPage();
        // 299 is one below the 300 minimum, so the page refuses it with a toast and the request
        // list stays empty.
        page.amountEdit.setText("299");
        AppTestSupport.clickText(page, "Deposit request");
        awaitToast("Deposited Amount should be greater than or equal to 300!");
        assertTrue(backend.depositOptions.requests.isEmpty());
    }

    @Test
    public void gatewayNeedsTheTermsAndAnAmountWithinItsLimits() throws Exception {
        PaymentDepositOptions page = openDepositPage();
        // 60000 is above the 50000 maximum, and the range message comes before the terms message
        // even though the box is unticked: the amount is checked first.
        page.amountEdit.setText("60000");
        page.findViewById(R.id.layoutOurUpi).performClick();
        awaitToast("Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS");
        // 600 lies inside 300–50000, so the only check left is the unticked terms box.
        page.amountEdit.setText("600");
        page.findViewById(R.id.layoutOurUpi).performClick();
        awaitToast("Please Accept Terms and Conditions");
        // Neither refused click started any screen.
        assertEquals(null, AppTestSupport.nextStartedActivity(page));
    }

    @Test
    public void onlineOrderStaysUnpaid() throws Exception {
        PaymentDepositOptions page = openDepositPage();
        page.amountEdit.setText("700");
        // This way creates an order even with the terms box unticked; the order stays ACTIVE and
        // the balance stays 5000 because no payment is made.
        page.findViewById(R.id.layoutCashfree).performClick();
        awaitToast("Order created");
        Map<String, String> order = backend.depositOptions.orders.get(0);
        assertEquals("700", order.get("amount"));
        assertEquals("ACTIVE", order.get("status"));
        assertEquals("5000", user.get("balance"));
    }

    @Test
    public void upiGatewayOpensTheUpiScreenOnlyForAnInstalledApp() throws Exception {
        PaymentDepositOptions page = openDepositPage();
        page.amountEdit.setText("800");
        // Ticking the box lets this choice pass its checks and start the screen that lists the UPI
        // apps.
        page.checkBox.setChecked(true);
        page.findViewById(R.id.layoutSUpi).performClick();
        Activity gateway = AppTestSupport.launch(AppTestSupport.awaitStarted(page));
        // Robolectric's package manager does not have this package yet, so the click only shows a
        // toast and starts nothing.
        gateway.findViewById(R.id.llsUpiPhonePe).performClick();
        assertEquals("UPI App with package 'com.phonepe.app' is not installed on this device.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppTestSupport.nextStartedActivity(gateway));
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        // Once the package is in the shadow package manager, the same click goes on to
        // OurUpiActivity, with the app's display name and the amount 800 as extras.
        shadowOf(gateway.getPackageManager()).installPackage(phonePe);
        gateway.findViewById(R.id.llsUpiPhonePe).performClick();
        Intent next = AppTestSupport.nextStartedActivity(gateway);
        assertEquals(OurUpiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PhonePe", next.getStringExtra("UPI_NAME"));
        assertEquals("800", next.getStringExtra("AMOUNT"));
    }

    @Test
    public void upiPaymentCancelledInTheUpiAppShowsTheCancelledDialog() throws Exception {
        PaymentDepositOptions page = openDepositPage();
        page.amountEdit.setText("600");
        page.checkBox.setChecked(true);
        // Put in after the page has loaded but before the UPI screen opens, so the profile that
        // screen fetches already holds them.
        user.put("email", "asha@example.com");
        user.put("postcode", "411001");
        user.put("city", "Pune");
        user.put("state", "Maharashtra");
        page.findViewById(R.id.layoutOurUpi).performClick();
        OurUpiActivity upi = (OurUpiActivity) AppTestSupport.launch(AppTestSupport.awaitStarted(page));
        // Waits for the profile to fill the form and for the loader to close; reading the fields
        // any earlier could find them still empty.
        AppTestSupport.idleUntil("the profile", () -> "Asha".equals(upi.firstNameInput.getText().toString())
                && !upi.progressDialog.loadingDialog.isShowing());
        // The profile's own email, postcode and address stay; only empty ones take a fallback.
        assertEquals("asha@example.com", upi.emailInput.getText().toString());
        assertEquals("411001", upi.postcodeInput.getText().toString());
        // addressInput shows the profile's state value.
        assertEquals("Maharashtra", upi.addressInput.getText().toString());
        // Here the payment ends as a cancellation: the screen shows the cancelled dialog, and the
        // backend marks the order Cancelled without crediting anything.
        upi.depositButton.performClick();
        AppTestSupport.idleUntil("the cancelled dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // describe turns the dialog's view tree into text so that the message can be searched
            // for in it.
            return dialog != null && dialog.isShowing()
                    && AppTestSupport.describe(dialog.getWindow().getDecorView()).contains("Your transaction is cancelled");
        });
        Map<String, String> order = backend.depositOptions.orders.get(0);
        assertEquals("600", order.get("amount"));
        assertEquals("Cancelled", order.get("status"));
        assertEquals("5000", user.get("balance"));
    }
}
