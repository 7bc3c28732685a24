/*
 * Exercises three deposit flows started from a signed-in dashboard against the test's Backend: the
 * Instant way of the Deposit page, the QR screen reached from the Automatic way, and the rupee
 * deposit form. setUp gives the user a balance of 500, an email and a state, then signs in through
 * the UI and keeps the dashboard that every flow starts from. Tests click through each validation
 * toast in turn, then read the request the backend recorded and the intent the screen started. The
 * completed flows that check the balance leave it at 500, because each only records an "Unpaid" or
 * in-process request.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;


import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.sg.AppWebView;
import com.pritador.project.sg.InstantDepositFragment;
import com.pritador.project.sg.ManualDepositRkActivity;
import com.pritador.project.sg.PaymentRupeeDeposit;
import com.pritador.project.sg.PaymentRupeeRedirectUrl;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import utils.AppUtils;

/** The instant deposit page, the QR deposit screen and the rupee deposit screen, from sign-in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InstantDepositTest {

    private Backend backend;
    private Map<String, String> user;
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // Picasso.get() takes its context from this provider, which must be set up before the
        // dashboard loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        // These are put on the user before sign-in; the rupee form later shows the email and state
        // from the profile.
        user.put("balance", "500");
        user.put("email", "asha@example.com");
        user.put("state", "Maharashtra");
        dashboard = AppTestSupport.signInToDashboard("9876543210", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The Deposit page's Instant way, from the dashboard's wallet link. */
    private InstantDepositFragment openInstantDeposit() throws Exception {
        // Without this permission the fragment could not register for location updates, which the
        // second test checks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The last name that sign-up keeps on the phone; the request needs one (an unset one stops it).
        AppUtils.getPrefs(dashboard).edit().putString("sp_emp_last_name", "Rao").commit();
        InstantDepositFragment page = (InstantDepositFragment) AppTestSupport.openDepositWay(dashboard, R.id.rbInstant, "Instant");
        // The label is set when the way is shown and mobileNumber once the profile reply is in, so
        // both must be present before clicking.
        AppTestSupport.idleUntil("the way and the profile",
                () -> "UPI ID (Instant UPI)".equals(page.upiIdText.getText().toString()) && page.mobileNumber != null);
        return page;
    }

    @Test
    public void instantDepositSendsTheAmountAndOpensTheUnpaidPage() throws Exception {
        InstantDepositFragment page = openInstantDeposit();
        // An empty UPI id is refused before the amount is checked.
        page.depositButton.performClick();
        assertEquals("Please Enter Upi Id", ShadowToast.getTextOfLatestToast());
        page.upiIdInput.setText("asha@upi");
        page.amountInput.setText("200");
        page.depositButton.performClick();
        // 200 is below the 300 minimum.
        assertEquals("Amount should be minimum 300 - maximum  50000", ShadowToast.getTextOfLatestToast());
        page.amountInput.setText("");
        // The quick-amount views add to the cleared amount rather than replacing it: 300 + 5000 =
        // 5300, as recorded below.
        page.amount300View.performClick();
        page.amount5000View.performClick();
        page.depositButton.performClick();
        // Waits for the screen started by the deposit reply and returns its intent.
        Intent web = AppTestSupport.awaitStarted(page.requireActivity());
        assertEquals(AppWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("InstantDeposit", web.getStringExtra("type"));
        Map<String, String> request = backend.instantDeposits.requests.get(0);
        assertEquals("rushPayInstantPayment", request.get("gateway"));
        assertEquals("5300", request.get("amount"));
        assertEquals("asha@upi", request.get("upiId"));
        assertEquals("9876543210", request.get("mobile"));
        // The first recorded request gets order 1, so the link the server returned is passed on
        // unchanged.
        assertEquals(backend.url() + "payPage?order=1", web.getStringExtra("game_url"));
        AppWebView shown = (AppWebView) AppTestSupport.launch(web);
        // The web screen loads exactly the URL from the extra.
        assertEquals(web.getStringExtra("game_url"), shadowOf(shown.browser).getLastLoadedUrl());
        assertEquals("Unpaid", request.get("status"));
        // Only a request is recorded; the balance stays at 500.
        assertEquals("500", user.get("balance"));
    }

    /** Back before the reply closes the page: the reply opens nothing, and the page's location updates end with it. */
    @Test
    public void instantDepositLeftBeforeTheReplyOpensNothingAndStopsItsLocationUpdates() throws Exception {
        InstantDepositFragment page = openInstantDeposit();
        Activity wallet = page.requireActivity();
        LocationManager location = (LocationManager) wallet.getSystemService(Context.LOCATION_SERVICE);
        page.upiIdInput.setText("asha@upi");
        page.amount1000View.performClick();
        page.depositButton.performClick();
        // Clicking deposit registers the fragment itself as a location listener.
        assertTrue(shadowOf(location).getLocationUpdateListeners().contains(page));
        // Leaves the page while the request is still in flight.
        page.getParentFragmentManager().popBackStackImmediate();
        // Both conditions mean the reply has been handled: the request reached the backend and the
        // loading dialog was dismissed.
        AppTestSupport.idleUntil("the reply", () -> !backend.instantDeposits.requests.isEmpty()
                && !page.loadingDialog.loadingDialog.isShowing());
        // The late reply starts no screen from a page that is gone.
        assertEquals(null, AppTestSupport.nextStartedActivity(wallet));
        // Leaving the page removed its location listener.
        assertTrue(shadowOf(location).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void instantDepositWithoutAPhoneLocationTakesTheServersAndTheWaysGateway() throws Exception {
        // Switches the backend's instant mode, which the request's gateway below follows.
        backend.instantDeposits.instantMode = 3;
        LocationManager location = (LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With both providers off the phone has no fix, so the coordinates sent are the ones
        // asserted below rather than a phone location.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        InstantDepositFragment page = openInstantDeposit();
        page.upiIdInput.setText("asha@upi");
        page.amount1000View.performClick();
        page.depositButton.performClick();
        AppTestSupport.awaitStarted(page.requireActivity());
        Map<String, String> request = backend.instantDeposits.requests.get(0);
        assertEquals("zaakpayInstantPayment", request.get("gateway"));
        assertEquals("1000", request.get("amount"));
        assertEquals("19.076", request.get("latitude"));
        assertEquals("72.8777", request.get("longitude"));
    }

    /** The Deposit page's Automatic way: the amount, the terms accepted, then a choice; returns the screen it starts. */
    private Activity openFromAutomaticWay(int choice, String amount) throws Exception {
        // openDepositWay returns the Deposit page's fragment; its root view holds the amount, the
        // terms checkbox and the way choices.
        View page = AppTestSupport.openDepositWay(dashboard, R.id.rbAutomatic, "Automatic").requireView();
        ((TextView) page.findViewById(R.id.edit_amount_edt_deposit)).setText(amount);
        ((CompoundButton) page.findViewById(R.id.checkBox)).setChecked(true);
        // choice is the layout id of one way (layoutRk or layoutRupeepay); its click starts that
        // screen, whose intent is then launched so the caller gets the live Activity.
        page.findViewById(choice).performClick();
        return AppTestSupport.launch(AppTestSupport.awaitStarted((Activity) page.getContext()));
    }

    private ManualDepositRkActivity openQrDeposit(String amount) throws Exception {
        // Launched directly with an AMOUNT extra, so any amount, 100 included, reaches this
        // screen's own range check.
        ManualDepositRkActivity qr = (ManualDepositRkActivity) AppTestSupport.launch(
                new Intent(dashboard, ManualDepositRkActivity.class).putExtra("AMOUNT", amount));
        // The QR name and wallet come from separate replies; both must be shown before the screen
        // is used.
        AppTestSupport.idleUntil("the QR and the balance", () -> "Example Deposits".equals(qr.qrNameText.getText().toString())
                && "500".equals(qr.walletText.getText().toString()));
        return qr;
    }

    @Test
    public void qrDepositShowsTheServersLinkAndSendsTheManualRequest() throws Exception {
        ManualDepositRkActivity qr = (ManualDepositRkActivity) openFromAutomaticWay(R.id.layoutRk, "1000");
        AppTestSupport.idleUntil("the QR", () -> "Example Deposits".equals(qr.qrNameText.getText().toString()));
        // Only the prefix is fixed: the 1000 typed on the Automatic way appears as am=1000, and
        // whatever follows tr=ORD is not checked.
        assertTrue(qr.lastResponse, qr.lastResponse.startsWith("upi://pay?pa=deposits@upi&pn=Example%20Deposits&cu=INR&am=1000&tr=ORD"));
        qr.depositButton.performClick();
        // A missing UTR is refused before anything is sent.
        assertEquals("Please Enter Utr Number", ShadowToast.getTextOfLatestToast());
        qr.utrInput.setText("UTR778899");
        qr.depositButton.performClick();
        AppTestSupport.idleUntil("the deposit request", () -> !backend.payments.deposits.isEmpty());
        Map<String, String> deposit = backend.payments.deposits.get(0);
        assertEquals("1000", deposit.get("amount"));
        assertEquals("UTR778899", deposit.get("utr"));
        // The manual request is recorded with the mode "UPI".
        assertEquals("UPI", deposit.get("mode"));
        // The confirmation arrives in a dialog after the reply, so the test polls the latest
        // dialog's text.
        AppTestSupport.idleUntil("the answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your request is in process"));
        // A manual deposit leaves the balance unchanged.
        assertEquals("500", user.get("balance"));
    }

    @Test
    public void qrDepositRefusesAnAmountOutOfRangeAndAUsedUtr() throws Exception {
        // Seeds an earlier deposit that already used UTR778899, so reusing it must be refused.
        backend.payments.deposits.add(Map.of("utr", "UTR778899", "amount", "1000"));
        ManualDepositRkActivity low = openQrDeposit("100");
        low.utrInput.setText("UTR000001");
        low.depositButton.performClick();
        // The range toast is checked at once, with no wait, straight after the click.
        assertEquals("Amount must be between 300 and 50000", ShadowToast.getTextOfLatestToast());
        ManualDepositRkActivity qr = openQrDeposit("1000");
        qr.utrInput.setText("UTR778899");
        qr.depositButton.performClick();
        // This refusal shows only after a delay, so the test polls for it, unlike the range toast.
        AppTestSupport.idleUntil("the refusal", () -> "UTR number is invalid".equals(ShadowToast.getTextOfLatestToast()));
        // Still just the seeded deposit: the refused request added nothing.
        assertEquals(1, backend.payments.deposits.size());
    }

    @Test
    public void rupeeDepositChecksTheProfileAndOpensTheUnpaidPage() throws Exception {
        PaymentRupeeDeposit form = (PaymentRupeeDeposit) openFromAutomaticWay(R.id.layoutRupeepay, "1000");
        // The mobile field is filled from the profile reply, which marks the form as ready.
        AppTestSupport.idleUntil("the profile", () -> "9876543210".equals(form.mobile.getText().toString()));
        assertEquals("Deposit Money 1000 INR", form.buttonText.getText().toString());
        assertEquals("802164", form.postCode.getText().toString());
        assertEquals("Maharashtra", form.address.getText().toString());
        assertEquals("asha@example.com", form.email.getText().toString());
        form.depositButton.performClick();
        // First and last name are still empty, so the whole form is refused.
        assertEquals("Please input all correctly!", ShadowToast.getTextOfLatestToast());
        form.firstName.setText("Asha");
        form.lastName.setText("Rao");
        form.depositButton.performClick();
        // A valid form starts the redirect screen and, as asserted below, finishes itself.
        Intent next = AppTestSupport.awaitStarted(form);
        assertEquals(PaymentRupeeRedirectUrl.class.getName(), next.getComponent().getClassName());
        Map<String, String> request = backend.instantDeposits.requests.get(0);
        assertEquals("rupee-netbanking", request.get("gateway"));
        assertEquals("1000", request.get("amount"));
        // empId carries the signed-in user's id from the prefs.
        assertEquals(user.get("id"), request.get("empId"));
        // The server's link for the first order is passed on unchanged in the "url" extra.
        assertEquals(backend.url() + "payPage?order=1", next.getStringExtra("url"));
        assertTrue(form.isFinishing());
        PaymentRupeeRedirectUrl page = (PaymentRupeeRedirectUrl) AppTestSupport.launch(next);
        WebView web = page.findViewById(R.id.web_course_e_jodi);
        // The redirect screen's web view loads exactly the URL from the extra.
        assertEquals(next.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertEquals("Unpaid", request.get("status"));
        assertEquals("500", user.get("balance"));
    }

    @Test
    public void rupeeCashDepositIsRecordedAndReturnsToTheDashboard() throws Exception {
        // Starts the form directly with a cash-on-delivery request, bypassing the Deposit page.
        Intent intent = new Intent(dashboard, PaymentRupeeDeposit.class).putExtra("payment_amount", "800")
                .putExtra("requestfor", "cod").putExtra("type", "deposit");
        PaymentRupeeDeposit form = (PaymentRupeeDeposit) AppTestSupport.launch(intent);
        assertEquals("Deposit Cod", form.titleText.getText().toString());
        String[] values = {"Asha", "Rao", "asha@example.com", "9876543210", "Station Road", "Pune", "411001"};
        EditText[] fields = {form.firstName, form.lastName, form.email, form.mobile, form.address, form.city, form.postCode};
        // values[i] goes into fields[i]; the two arrays are paired by index and must stay the same
        // length and order.
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        form.depositButton.performClick();
        Intent next = AppTestSupport.awaitStarted(form);
        // A cash request returns to the dashboard instead of opening a payment page.
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
        Map<String, String> request = backend.instantDeposits.requests.get(0);
        assertEquals("rupee-deposit", request.get("gateway"));
        assertEquals("800", request.get("amount"));
        assertEquals("411001", request.get("postcode"));
        assertEquals("Unpaid", request.get("status"));
        // The request stays "Unpaid" and the balance unchanged.
        assertEquals("500", user.get("balance"));
    }
}
