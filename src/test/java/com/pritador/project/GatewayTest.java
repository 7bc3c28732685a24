/*
 * Robolectric tests that take a signed-in user from the wallet screen's deposit page through the
 * gateway choice, the details form and each gateway's pages. They check the order the backend
 * records, the intents started and the final balance. setUp gives the user a 500 balance and the
 * profile fields the details form fills itself from, then signs in. openGateway and openDetails
 * build the chain up to the form. Most waits run the app's looper through idleUntil, while
 * awaitOrder sleeps on the test thread.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.paymero.PaymeroBankSelectionActivity;
import com.pritador.project.ls.ActivityWallet;
import com.pritador.project.ls.PaymentDepositOptions;
import com.pritador.project.ls.paymero.PaymeroGatewayActivity;
import com.pritador.project.ls.paymero.PaymeroNetBankingActivity;
import com.pritador.project.ls.paymero.PaymeroUPIActivity;
import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;
import com.pritador.project.ls.paymero.PaymeroWalletActivity;
import com.pritador.project.ls.paymero.PaymeroWalletSelectionActivity;
import com.pritador.project.sg.PaymentYarDeposit;
import com.pritador.project.sg.PaymentYarRedirectUrl;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import androidx.appcompat.app.AlertDialog;

import backend.Backend;

/** The paymero gateway chain, from the wallet screen's deposit page after sign-in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GatewayTest {

    /**
     * Started in setUp and stopped in tearDown, so orders and users from one test never reach
     * another.
     */
    private Backend backend;
    private Map<String, String> user;
    /**
     * Signed in once per test. Both helpers start from it, so each test walks the deposit chain
     * from the wallet screen again.
     */
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The profile fields set below are what the details form fills itself with. openDetails
        // waits on the postcode to know the profile has loaded.
        user = backend.accounts.addUser("9876543210", "secret1", "Asha Rao");
        // Every unpaid or failed path has to leave this 500. A paid 1000 deposit brings it to
        // 1500.
        user.put("balance", "500");
        user.put("email", "asha@example.com");
        user.put("city", "Pune");
        user.put("address", "12 Park Road");
        user.put("postcode", "411001");
        user.put("upi", "asha@bank");
        dashboard = AppTestSupport.signInToDashboard("9876543210", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The wallet screen's Deposit button, 1000 on its deposit page with the terms accepted, then the gateway's row. */
    private PaymeroGatewayActivity openGateway(int gatewayRow) throws Exception {
        // Each call opens a new wallet screen, so one test may walk the chain twice.
        ActivityWallet wallet = (ActivityWallet) AppTestSupport.launch(new Intent(dashboard, ActivityWallet.class));
        wallet.depositButton.performClick();
        PaymentDepositOptions page = (PaymentDepositOptions) AppTestSupport.launch(AppTestSupport.awaitStarted(wallet));
        // The amount and the accepted terms have to be set before the row click, since the row
        // leads on to the gateway page.
        page.amountEdit.setText("1000");
        page.checkBox.setChecked(true);
        page.findViewById(gatewayRow).performClick();
        return (PaymeroGatewayActivity) AppTestSupport.launch(AppTestSupport.awaitStarted(page));
    }

    /** Opens the gateway choice from the deposit page, picks a way, and fills in nothing more. */
    private PaymeroUserDetailsActivity openDetails(int gatewayRow, int way) throws Exception {
        PaymeroGatewayActivity choice = openGateway(gatewayRow);
        // The gateway choice shows a loading dialog until its list arrives. A way can be tapped
        // only once the dialog is gone.
        AppTestSupport.idleUntil("the gateways", () -> !choice.loadingDialog.loadingDialog.isShowing());
        choice.findViewById(way).performClick();
        PaymeroUserDetailsActivity details = (PaymeroUserDetailsActivity) AppTestSupport.launch(AppTestSupport.awaitStarted(choice));
        // The form fills its fields from the profile after it opens, so the postcode set in setUp
        // shows when loading is done.
        AppTestSupport.idleUntil("the profile", () -> "411001".equals(details.postcodeInput.getText().toString()));
        return details;
    }

    /** Waits, without running the app, until the stand-in has recorded an order. */
    private Map<String, String> awaitOrder() throws InterruptedException {
        // Checks up to 2000 times, 10 ms apart, about 20 seconds. If no order arrives, get(0)
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < 2000 && backend.gateways.orders.isEmpty(); i++) {
            Thread.sleep(10);
        }
        return backend.gateways.orders.get(0);
    }

    @Test
    public void netBankingLoadsTheServersPageAndItsDoneGoesBackUnpaid() throws Exception {
        PaymeroUserDetailsActivity details = openDetails(R.id.layoutPaymero, R.id.llpaymeroNetBanking);
        // The first-name field holds only the first word of the user's full name.
        assertEquals("Asha", details.firstNameInput.getText().toString());
        details.depositMoneyLayout.performClick();
        PaymeroBankSelectionActivity banks = (PaymeroBankSelectionActivity) AppTestSupport.launch(AppTestSupport.awaitStarted(details));
        // Three banks come from the server. Pressing Next before picking one only shows a toast.
        AppTestSupport.idleUntil("the banks", () -> banks.bankRadioGroup.getChildCount() == 3);
        AppTestSupport.clickText(banks, "Next");
        assertEquals("Please select your bank", ShadowToast.getTextOfLatestToast());
        AppTestSupport.clickText(banks, "River Bank");
        AppTestSupport.clickText(banks, "Next");
        Intent next = AppTestSupport.awaitStarted(banks);
        // The chosen bank is passed on by its code, which later shows up in the recorded order.
        assertEquals("RIVB", next.getStringExtra("BANK_CODE"));
        PaymeroNetBankingActivity page = (PaymeroNetBankingActivity) AppTestSupport.launch(next);
        AppTestSupport.idleUntil("the gateway page", () -> shadowOf(page.webView).getLastLoadData() != null);
        Map<String, String> order = backend.gateways.orders.get(0);
        // The fields are joined with spaces so one assertion checks amount, gateway, bank,
        // surname, email, mobile and address.
        assertEquals("1000 PaymeroNetBanking RIVB Rao asha@example.com 9876543210 12 Park Road",
                String.join(" ", order.get("amount"), order.get("gateway"), order.get("bank_code"), order.get("lastname"),
                        order.get("email"), order.get("mobile"), order.get("address")));
        assertEquals(user.get("id"), order.get("user"));
        // The net banking screen shows the HTML the backend returned for the first order instead
        // of loading a URL.
        assertTrue(shadowOf(page.webView).getLastLoadData().data.contains("<h1>Order 1</h1>"));
        // The page's Done button calls the bridge the screen hands the page.
        ((PaymeroNetBankingActivity.PaymeroNetBankingBridge) shadowOf(page.webView).getJavascriptInterface("AndroidFunction")).doneClick();
        assertEquals(ActivityDashboard.class.getName(), AppTestSupport.awaitStarted(page).getComponent().getClassName());
        // Going back through Done leaves the order unpaid and the balance at 500.
        assertEquals("Unpaid", order.get("status"));
        assertEquals("500", user.get("balance"));
    }

    @Test
    public void aFailedUpiReturnFromThePageShowsTheMessageAndGoesToTheDashboard() throws Exception {
        // A made-up app that handles upi: VIEW intents is registered so that the app's hand-over
        // to a UPI app has a target.
        ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.Pay");
        shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(upiApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(upiApp, filter);
        PaymeroUserDetailsActivity details = openDetails(R.id.layoutSubpaisa, R.id.llpaymeroUPI);
        assertEquals(View.VISIBLE, details.upiLayout.getVisibility());
        details.depositMoneyLayout.performClick();
        AppTestSupport.idleUntil("the gateway page", () -> shadowOf(details.webView).getLastLoadedUrl() != null);
        // This gateway loads the order page URL in the details screen's own web view instead of
        // opening another screen.
        assertEquals(backend.url() + "order-page-1", shadowOf(details.webView).getLastLoadedUrl());
        assertEquals("asha@bank SabpaisaUpi", backend.gateways.orders.get(0).get("upiId") + " " + backend.gateways.orders.get(0).get("gateway"));
        // The page hands over to a UPI app; it returns a failure.
        shadowOf(details.webView).getWebViewClient().shouldOverrideUrlLoading(details.webView, "upi://pay?pa=deposits@upi&am=1000");
        ShadowActivity.IntentForResult upi = shadowOf(details).getNextStartedActivityForResult();
        // The hand-over is a chooser started for result with request code 4500.
        assertEquals("4500 " + Intent.ACTION_CHOOSER, upi.requestCode + " " + shadowOf(details).getNextStartedActivity().getAction());
        // RESULT_OK still counts as a failure here, because the response string says
        // Status=FAILURE.
        shadowOf(details).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=1&Status=FAILURE"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.describe(dialog.getWindow().getDecorView()).contains("\"Your transaction is failed\""));
        // Confirming the failure dialog goes to the dashboard, and the balance stays at 500.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(ActivityDashboard.class.getName(), AppTestSupport.awaitStarted(details).getComponent().getClassName());
        assertEquals("500", user.get("balance"));
    }

    @Test
    public void anOrderSetPaidIsCreditedAtTheStatusCheck() throws Exception {
        PaymeroUserDetailsActivity details = openDetails(R.id.layoutZenpay, R.id.llpaymeroUPI);
        details.depositMoneyLayout.performClick();
        // The order is made in the background after the click, so awaitOrder polls the backend's
        // order list.
        Map<String, String> order = awaitOrder();
        assertEquals("1000 ZenpayUPI asha@bank", order.get("amount") + " " + order.get("gateway") + " " + order.get("upi"));
        // Once the backend marks the order paid, the app's status check credits the 1000 and
        // toasts it, giving 500 + 1000 = 1500.
        backend.gateways.setPaid(order.get("id"));
        AppTestSupport.idleUntil("the status", () -> "Payment of 1000 received".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1500", user.get("balance"));
    }

    @Test
    public void theDetailsFormChecksItsFieldsBeforeAnyRequest() throws Exception {
        PaymeroUserDetailsActivity details = openDetails(R.id.layoutPaymero, R.id.llpaymeroUPI);
        // A five-digit mobile number is rejected first. Each check below fixes one field and
        // breaks the next to reach the next message.
        details.mobileInput.setText("12345");
        details.depositMoneyLayout.performClick();
        assertEquals("Please enter valid mobile no.", ShadowToast.getTextOfLatestToast());
        details.mobileInput.setText("9876543210");
        // A UPI id with no @ part is rejected.
        details.upiInput.setText("asha");
        details.depositMoneyLayout.performClick();
        assertEquals("Please enter valid UPI id", ShadowToast.getTextOfLatestToast());
        // An empty postcode gives only the general message.
        details.postcodeInput.setText("");
        details.depositMoneyLayout.performClick();
        assertEquals("Please input all data correctly!", ShadowToast.getTextOfLatestToast());
        details.postcodeInput.setText("411001");
        details.upiInput.setText("asha@bank");
        details.depositMoneyLayout.performClick();
        Intent next = AppTestSupport.awaitStarted(details);
        assertEquals(PaymeroUPIActivity.class.getName() + " asha@bank", next.getComponent().getClassName() + " " + next.getStringExtra("UPI"));
        // The form itself records no order. The order comes from the screen it starts.
        assertTrue(backend.gateways.orders.isEmpty());
    }

    @Test
    public void theWalletIsNotOfferedForZenpayButPaymerosWalletPageLoads() throws Exception {
        PaymeroGatewayActivity zenpay = openGateway(R.id.layoutZenpay);
        // The wallet way is hidden for this gateway, while the other gateway row below offers it.
        assertEquals(View.GONE, zenpay.walletLayout.getVisibility());
        PaymeroUserDetailsActivity details = openDetails(R.id.layoutPaymero, R.id.llpaymeroWallet);
        details.depositMoneyLayout.performClick();
        PaymeroWalletSelectionActivity wallets = (PaymeroWalletSelectionActivity) AppTestSupport.launch(AppTestSupport.awaitStarted(details));
        // Two wallets come from the server. The chosen one's code goes on the recorded order.
        AppTestSupport.idleUntil("the wallets", () -> wallets.walletGroup.getChildCount() == 2);
        AppTestSupport.clickText(wallets, "Mobile Wallet");
        AppTestSupport.clickText(wallets, "Next");
        PaymeroWalletActivity page = (PaymeroWalletActivity) AppTestSupport.launch(AppTestSupport.awaitStarted(wallets));
        AppTestSupport.idleUntil("the gateway page", () -> shadowOf(page.webView).getLastLoadData() != null);
        assertEquals("MWLT PaymeroWallet", backend.gateways.orders.get(0).get("wallet_code") + " " + backend.gateways.orders.get(0).get("gateway"));
    }

    /** The bank deposit page has no caller in the tree: it is started with the extra it reads. */
    @Test
    public void theBankDepositPageOpensTheServersPageAndItsReturnGoesToTheDashboard() throws Exception {
        PaymentYarDeposit deposit = (PaymentYarDeposit) AppTestSupport.launch(
                new Intent(dashboard, PaymentYarDeposit.class).putExtra("payment_amount", "1000"));
        // Pressing deposit with no bank chosen shows only a toast and starts nothing.
        deposit.depositButton.performClick();
        assertEquals("Please select bank type", ShadowToast.getTextOfLatestToast());
        AppTestSupport.clickText(deposit, "SBIN");
        deposit.depositButton.performClick();
        PaymentYarRedirectUrl page = (PaymentYarRedirectUrl) AppTestSupport.launch(AppTestSupport.awaitStarted(deposit));
        // The chosen bank code is sent with a YP_ prefix, together with the amount and the user's
        // id.
        assertEquals(backend.url() + "index.php/api/yaarpay-deposit?amount=1000&depositBankCode=YP_SBIN&dp_id=" + user.get("id"),
                shadowOf(page.webView).getLastLoadedUrl());
        // A failed return URL sends the user to the dashboard and leaves the balance at 500.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, backend.url() + "index.php/api/yaar-pay-return?status=failed");
        assertEquals(ActivityDashboard.class.getName(), AppTestSupport.awaitStarted(page).getComponent().getClassName());
        assertEquals("500", user.get("balance"));
    }
}
