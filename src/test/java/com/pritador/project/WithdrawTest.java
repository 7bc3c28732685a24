/*
 * Robolectric tests for the withdrawal page, a WithdrawalFragment that sits on page 1 of the
 * wallet screen, for the bank details it prefills and for the bank account change request form.
 * Most tests sign in through the dashboard, then open the wallet from the home tab's link and turn
 * the ViewPager to the Withdrawal page. They wait until the fragment exists and shows a loaded
 * balance. The account starts with a balance of 5000. Each test checks what was sent through the
 * backend's lastRequest map and its wallet and dashboard records, and checks the account record's
 * balance to see whether money moved. The change request test also counts SessionExpiredEvents
 * posted on EventBus while its submit runs.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityBankAccountChangeRequestForm;
import com.pritador.project.sg.ActivityBankDetails;
import com.pritador.project.sg.ActivityDepositWithdrawal;
import com.pritador.project.sg.Sign_in;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.util.Map;

import app.ui.WithdrawalFragment;
import app.ui.SessionExpiredEvent;
import backend.Backend;
import utils.AppUtils;

/** The withdrawal page of the wallet screen, the bank details it shows and the bank account change request. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private Backend backend;
    /**
     * The backend's live account record, holding the mobile number used to sign in and the
     * balance.
     */
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // Sets up Picasso's content provider, which Picasso.get() relies on for its context, so
        // screens that load images can run.
        Robolectric.setupContentProvider(PicassoProvider.class);
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        user.put("balance", "5000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity signIn() throws Exception {
        // Signs in with the mobile number and the password that setUp gave the account, and
        // returns the dashboard.
        return AppTestSupport.signInToDashboard(user.get("mobile"), "secret1");
    }

    /** Opens the wallet screen as the home tab's wallet link does and turns to its Withdrawal page. */
    private WithdrawalFragment openWithdrawalPage(Activity dashboard) throws Exception {
        // The wallet link starts ActivityDepositWithdrawal. awaitStarted hands back that intent so
        // it can be launched here.
        dashboard.findViewById(R.id.txt_wallet).performClick();
        ActivityDepositWithdrawal wallet = (ActivityDepositWithdrawal) AppTestSupport.launch(AppTestSupport.awaitStarted(dashboard));
        // Page index 1 must be the Withdrawal page for the lookup below to find the right
        // fragment.
        assertEquals("Withdrawal", wallet.pagerAdapter.getPageTitle(1));
        ((ViewPager) wallet.findViewById(R.id.viewpager_reports)).setCurrentItem(1);
        // ViewPager creates its pages lazily, so the fragment is searched for on each poll and is
        // kept only once it has a view.
        WithdrawalFragment[] page = new WithdrawalFragment[1];
        AppTestSupport.idleUntil("the withdrawal page's balance", () -> {
            for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
                if (f instanceof WithdrawalFragment && f.getView() != null) {
                    page[0] = (WithdrawalFragment) f;
                }
            }
            // The balance reads "0" until the real balance arrives, so any other text means the
            // page has loaded.
            return page[0] != null && !"0".equals(page[0].walletBalanceText.getText().toString());
        });
        return page[0];
    }

    private String shown(WithdrawalFragment page) {
        return AppTestSupport.describe(page.getView());
    }

    @Test
    public void signedInUserSavesBankDetailsWithdrawsAndSeesTheRequestToCancel() throws Exception {
        Activity dashboard = signIn();
        // Bank details are saved first, so that the withdrawal page opened later has something to
        // prefill.
        ActivityBankDetails bank = (ActivityBankDetails) AppTestSupport.launch(new Intent(dashboard, ActivityBankDetails.class));
        AppTestSupport.idleUntil("the bank details form", () -> backend.lastRequest.containsKey("getCustomerAccountDetails"));
        bank.holderNameInput.setText("Asha Rao");
        bank.accountNumberInput.setText("123456789012");
        bank.ifscInput.setText("SBIN0001234");
        AppTestSupport.idleUntil("the bank's name", () -> "State Bank of India".equals(bank.bankNameInput.getText().toString()));
        bank.submitButton.performClick();
        // Waits for the server to hold the saved details before moving on to the wallet.
        AppTestSupport.idleUntil("the save", () -> backend.dashboard.bankDetails.containsKey(user.get("id")));

        WithdrawalFragment page = openWithdrawalPage(dashboard);
        assertEquals("5000", page.walletBalanceText.getText().toString());
        // The holder name, IFSC and bank name are filled from the details saved above.
        AppTestSupport.idleUntil("the saved details", () -> "Asha Rao".equals(page.accountHolderInput.getText().toString()));
        assertEquals("SBIN0001234", page.ifscInput.getText().toString());
        assertEquals("State Bank of India", page.bankNameInput.getText().toString());

        page.amountInput.setText("2000");
        page.withdrawButton.performClick();
        AppTestSupport.idleUntil("the payment dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // A successful withdrawal lowers the balance: 5000 - 2000 = 3000.
        assertEquals("3000", user.get("balance"));
        // The sessionToken is sent encoded. Decoded, it is "wd-" followed by the user id.
        assertEquals("wd-" + user.get("id"), Backend.decode(backend.lastRequest.get("bankWithdrawal").get("sessionToken")));

        // The dashboard's cancel-withdraw tab must then list the new pending request as its only
        // row.
        dashboard.findViewById(R.id.navigation_cancel_withdraw).performClick();
        AppTestSupport.idleUntil("the pending request on the cancel-withdraw tab", () -> {
            RecyclerView list = dashboard.findViewById(R.id.recycler_history_his);
            return list != null && list.getAdapter() != null && list.getChildCount() == 1
                    && AppTestSupport.describe(list).contains("2000");
        });
    }

    @Test
    public void amountChecksShowTheirMessagesAndSendNothing() throws Exception {
        WithdrawalFragment page = openWithdrawalPage(signIn());
        page.accountHolderInput.setText("Asha Rao");
        page.accountNumberInput.setText("123456789012");
        page.ifscInput.setText("SBIN0001234");
        page.bankNameInput.setText("State Bank of India");
        // Pairs of amount and expected message: an empty amount counts as 0, 500 is below the
        // minimum of 1000, and 6000 is above the balance of 5000.
        String[][] cases = {{"", "AMOUNT SHOULD NOT BE 0 FOR WITHDRAW!"}, {"500", "Minimum 1000 - Maximum  50000 Per Withdrawal"},
                {"6000", "AMOUNT SHOULD BE LESS OR EQUAL TO WALLET BALANCE FOR WITHDRAW!"}};
        for (String[] c : cases) {
            page.amountInput.setText(c[0]);
            page.withdrawButton.performClick();
            // The message is searched for in the host's whole window, since it may not sit inside
            // the fragment's own view.
            AppTestSupport.idleUntil(c[1], () -> AppTestSupport.describe(page.getActivity().getWindow().getDecorView()).contains(c[1]));
        }
        // None of the three cases sent a withdrawal request, and the balance is still 5000.
        assertFalse(backend.lastRequest.containsKey("bankWithdrawal"));
        assertEquals("5000", user.get("balance"));
    }

    /** The PAN photo is taken into the app's own cache through its provider, and is deleted once read. */
    @Test
    public void panCameraPhotoGoesThroughTheAppsProviderAndIsDeletedOnceRead() throws Exception {
        WithdrawalFragment page = openWithdrawalPage(signIn());
        // The camera is started for result through the host activity, so both the started intent
        // and the result are handled on the host.
        Activity host = page.requireActivity();
        page.panCameraRadio.performClick();
        Intent capture = shadowOf(host).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A content URI means the camera writes through the app's provider rather than to a raw
        // file path.
        assertEquals("content", output.getScheme());
        try (OutputStream camera = host.getContentResolver().openOutputStream(output)) {
            camera.write(new byte[] {1, 2, 3});
        }
        // The photo lands in the host's cache directory as Pan.jpg.
        File photo = new File(host.getCacheDir(), "Pan.jpg");
        assertTrue(photo.exists());
        // Delivering RESULT_OK makes the page read the photo and then delete the file.
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, null);
        assertFalse(photo.exists());
        AppTestSupport.idleUntil("the upload's reply", () -> !page.loader.loadingDialog.isShowing());
    }

    /** A withdrawal answered 204 with no body (app/ui/WithdrawalFragment) frees Withdraw again and moves no money. */
    @Test
    public void aWithdrawalAnsweredWithNoBodyLetsTheUserTryAgain() throws Exception {
        // Replaces the withdrawal endpoint so that it answers with status 204 and an empty body.
        backend.endpoints.put("bankWithdrawal", form -> {
            throw new Backend.Refusal(204, "");
        });
        WithdrawalFragment page = openWithdrawalPage(signIn());
        page.accountHolderInput.setText("Asha Rao");
        page.accountNumberInput.setText("123456789012");
        page.ifscInput.setText("SBIN0001234");
        page.bankNameInput.setText("State Bank of India");
        page.amountInput.setText("2000");
        page.withdrawButton.performClick();
        // withdrawState goes back to "no" once the empty answer has been handled, after the
        // request has been seen.
        AppTestSupport.idleUntil("the answer", () -> backend.lastRequest.containsKey("bankWithdrawal") && "no".equals(page.withdrawState));
        // No money moved, so the balance is still 5000.
        assertEquals("5000", user.get("balance"));
    }

    @Test
    public void aBlockTheServerReportsShowsItsDialog() throws Exception {
        // The block message is set before the page opens, since the block is reported while the
        // page loads.
        backend.wallet.blockMessage = "Withdrawals are closed on Sunday";
        WithdrawalFragment page = openWithdrawalPage(signIn());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the standard message view of an AlertDialog.
        assertEquals("Withdrawals are closed on Sunday", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Counts SessionExpiredEvents that EventBus delivers to onLogout while this test is
     * registered.
     */
    private int logouts;

    /**
     * EventBus calls this on the posting thread by default, so the count is already updated once
     * the posting code returns.
     */
    @Subscribe
    public void onLogout(SessionExpiredEvent event) {
        logouts++;
    }

    @Test
    public void bankAccountChangeRequestIsCheckedSentAndThenShownAsPending() throws Exception {
        // The form is opened directly rather than through sign-in, so the profile id is stored by
        // hand.
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.get("id")).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBankAccountChangeRequestForm.class);
        ActivityBankAccountChangeRequestForm form = (ActivityBankAccountChangeRequestForm) AppTestSupport.launch(intent);
        AppTestSupport.idleUntil("the bank details request", () -> backend.lastRequest.containsKey("getBankDetails"));
        // Submitting with every field empty stops at the holder name, and nothing is sent.
        form.btnBankAccountChangeRequestForm.performClick();
        assertEquals("Please enter bank holder name", form.txtName.getError().toString());
        assertFalse(backend.lastRequest.containsKey("submitBankChangeRequest"));

        form.txtName.setText("Asha Rao");
        form.txtAcNo.setText("123456789012");
        // Typing the IFSC starts a lookup that fills the bank name. The form waits for it before
        // the other fields are filled.
        form.txtIfsc.setText("HDFC0001234");
        AppTestSupport.idleUntil("the bank's name", () -> "HDFC Bank".equals(form.txtBankName.getText().toString()));
        form.txtUpiId.setText("asha@upi");
        form.txtAadhaarNo.setText("123412341234");
        // The test is registered only around this submit, so logouts counts just the events that
        // the successful request posts.
        EventBus.getDefault().register(this);
        form.btnBankAccountChangeRequestForm.performClick();
        AppTestSupport.idleUntil("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        EventBus.getDefault().unregister(this);
        assertEquals("HDFC0001234", backend.wallet.changeRequests.get(0).get("ifsc"));
        // A successful change request posts exactly one SessionExpiredEvent.
        assertEquals(1, logouts);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change request received", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog closes the form.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("the form to close", form::isFinishing);

        // Reopening with the same intent shows the pending request, with the name filled in and
        // the IFSC locked against editing.
        ActivityBankAccountChangeRequestForm again = (ActivityBankAccountChangeRequestForm) AppTestSupport.launch(intent);
        AppTestSupport.idleUntil("the pending request", () -> "Asha Rao".equals(again.txtName.getText().toString()));
        assertFalse(again.txtIfsc.isEnabled());
    }

    /** An IFSC typed on the withdrawal page fills the bank name (BankListCallback). */
    @Test
    public void anIfscTypedOnTheWithdrawalPageFillsTheBankName() throws Exception {
        WithdrawalFragment page = openWithdrawalPage(signIn());
        // An IFSC typed here fills the bank name through the same kind of lookup as on the bank
        // details form.
        page.ifscInput.setText("HDFC0004321");
        AppTestSupport.idleUntil("the bank's name", () -> "HDFC Bank".equals(page.bankNameInput.getText().toString()));
    }
}
