/*
 * Robolectric tests for the WithdrawMoney page, which withdraws to a bank account and takes a KYC
 * photo. setUp creates an account with a balance of 5000 and stores only its id in the
 * preferences. openWithdrawMoney is the shared path. It waits for the balance, fills in the bank
 * account, and then waits for the bank-name lookup and for selectedMode to be set. Only then do
 * the tests enter an amount or pick a photo source. Results are read from the backend's account
 * record and its dashboard withdrawals list.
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

import androidx.appcompat.app.AlertDialog;

import com.pritador.game.eight.R;
import com.pritador.project.ls.WithdrawMoney;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Map;

import backend.Backend;
import utils.AppUtils;

/** The other version's wallet screen, its withdrawal page and its deposit page, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private Backend backend;
    /**
     * The backend's live account record; its balance field shows whether money moved.
     */
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        user.put("balance", "5000");
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.get("id")).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private WithdrawMoney openWithdrawMoney() throws Exception {
        WithdrawMoney page = (WithdrawMoney) AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), WithdrawMoney.class));
        // The balance text of 5000 shows that the page has loaded the account before anything is
        // typed.
        AppTestSupport.idleUntil("the balance", () -> "5000".equals(page.walletBalanceText.getText().toString()));
        // The bank account option must be checked so the page uses the bank fields typed below.
        page.bankAccountRadio.setChecked(true);
        page.accountHolderInput.setText("Asha Rao");
        page.accountNumberInput.setText("123456789012");
        page.ifscInput.setText("SBIN0001234");
        // Typing the IFSC starts a lookup that fills the bank name. The test waits for it, since
        // the withdrawal needs that name.
        AppTestSupport.idleUntil("the bank's name", () -> "State Bank of India".equals(page.bankNameInput.getText().toString()));
        // Waits until the page has set selectedMode, so the later Withdraw click runs with a mode
        // chosen.
        AppTestSupport.idleUntil("the captcha reply", () -> page.selectedMode != null);
        return page;
    }

    @Test
    public void withdrawMoneyLowersTheBalanceAndRecordsAPendingRequest() throws Exception {
        WithdrawMoney page = openWithdrawMoney();
        // 2000 lies within the 1000 to 50000 range and below the balance of 5000, so it passes
        // every amount check.
        page.amountInput.setText("2000");
        page.findViewById(R.id.bWithdraw).performClick();
        // The page shows an appcompat AlertDialog after a successful withdrawal, which marks when
        // the request has been answered.
        AppTestSupport.idleUntil("the payment dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The balance drops by the amount: 5000 - 2000 = 3000.
        assertEquals("3000", user.get("balance"));
        assertEquals("2000", backend.dashboard.withdrawals.get(0).get("amount"));
        assertEquals("Pending", backend.dashboard.withdrawals.get(0).get("status"));
    }

    @Test
    public void withdrawMoneyBelowTheMinimumSendsNothing() throws Exception {
        WithdrawMoney page = openWithdrawMoney();
        // 500 is under the minimum of 1000, so the page stops it with a snackbar.
        page.amountInput.setText("500");
        page.findViewById(R.id.bWithdraw).performClick();
        AppTestSupport.idleUntil("the amount message",
                () -> AppTestSupport.describe(page.coordinatorLayout).contains("Minimum 1000 - Maximum  50000 Per Withdrawal"));
        // No withdrawal request went out, and the balance stays at 5000.
        assertFalse(backend.lastRequest.containsKey("bankWithdrawal"));
        assertEquals("5000", user.get("balance"));
        // Lets the snackbar time out, so that Material's shared snackbar queue is free for the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The KYC photo is taken into the app's own cache through its provider, and is deleted once read. */
    @Test
    public void kycCameraPhotoGoesThroughTheAppsProviderAndIsDeletedOnceRead() throws Exception {
        WithdrawMoney page = openWithdrawMoney();
        // Picking the camera starts a capture for result, with the output location in
        // EXTRA_OUTPUT.
        page.cameraRadio.performClick();
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A content URI means the camera writes through a provider rather than to a raw file path.
        assertEquals("content", output.getScheme());
        // Writes three bytes through that URI, as a camera app would, to show that the URI is
        // writable.
        try (OutputStream camera = page.getContentResolver().openOutputStream(output)) {
            camera.write(new byte[] {1, 2, 3});
        }
        // The bytes land in the app's cache directory as Pic.jpg.
        File photo = new File(page.getCacheDir(), "Pic.jpg");
        assertTrue(photo.exists());
        // Delivering RESULT_OK makes the page read the photo and then delete the file.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        assertFalse(photo.exists());
        // Waits until the loader dialog has closed after the photo upload, so the test does not
        // end while a request is still running.
        AppTestSupport.idleUntil("the upload's reply", () -> !page.loader.loadingDialog.isShowing());
    }
}
