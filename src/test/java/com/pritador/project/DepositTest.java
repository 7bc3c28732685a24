package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.ManualDepositFragment;

import com.pritador.game.eight.R;
import com.pritador.project.sg.AppWebView;
import com.pritador.project.sg.ManualDepositRushpay5000Activity;

import com.pritador.project.sg.ActivityDepositWithdrawal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import utils.AppUtils;

/** The manual deposit page on the wallet screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    private Backend backend;
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        user.put("balance", "500");
        user.put("email", "asha@example.com");
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.get("id"))
                .putString("sp_emp_name", "Asha").putString("sp_emp_contact", "9876543210").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the wallet screen and puts the manual deposit page in it, as the Deposit page's Manual choice does. */
    private ManualDepositFragment openManualDeposit() throws Exception {
        FragmentActivity wallet = (FragmentActivity) AppTestSupport.launch(
                new Intent(RuntimeEnvironment.getApplication(), ActivityDepositWithdrawal.class));
        ManualDepositFragment manual = new ManualDepositFragment();
        wallet.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, manual, "Manual").commitNow();
        AppTestSupport.idleUntil("the ways and their limits", () -> manual.maxAmount > 0 && manual.paymentMethods.get("bank") != null);
        manual.bankIcon.performClick();
        assertEquals("Min 500, max 20000", manual.instanceLimitView.getText().toString());
        return manual;
    }

    @Test
    public void manualDepositChecksTheAmountAndIsPendingInTheRequests() throws Exception {
        ManualDepositFragment manual = openManualDeposit();
        assertEquals(View.GONE, manual.rpPayIcon.getVisibility());
        assertEquals("001122334455", manual.accountNumberView.getText().toString());
        manual.mbDeposit.performClick();
        assertEquals("Please Enter Utr Number", ShadowToast.getTextOfLatestToast());
        manual.utrInput.setText("UTR123456");
        manual.mbDeposit.performClick();
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        manual.amount300.performClick();
        manual.mbDeposit.performClick();
        assertEquals("Amount must be between 500 and 20000", ShadowToast.getTextOfLatestToast());
        manual.amount500.performClick();
        manual.amount1000.performClick();
        assertEquals("1800", manual.amountInput.getText().toString());
        manual.mbDeposit.performClick();
        AppTestSupport.idleUntil("the deposit request", () -> !backend.payments.deposits.isEmpty());
        Map<String, String> deposit = backend.payments.deposits.get(0);
        assertEquals("1800", deposit.get("amount"));
        assertEquals("UTR123456", deposit.get("utr"));
        assertEquals("NetBanking", deposit.get("mode"));
        String requests = backend.endpoints.get("getFundRequests").answer(Map.of("empId", user.get("id"))).toString();
        assertTrue(requests, requests.contains("\"type\":\"Deposit\"") && requests.contains("\"status\":\"Pending\""));
        assertEquals("500", user.get("balance"));
    }

    /** The Rushpay page as the automatic page's Rushpay 5000 choice opens it, with the amount typed there. */
    private ManualDepositRushpay5000Activity openRushpay(String amount) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualDepositRushpay5000Activity.class).putExtra("AMOUNT", amount);
        ManualDepositRushpay5000Activity page = (ManualDepositRushpay5000Activity) AppTestSupport.launch(intent);
        AppTestSupport.idleUntil("the wallet balance", () -> "500".contentEquals(page.walletText.getText()));
        return page;
    }

    @Test
    public void rushpayDepositOpensTheGatewayPageAndStaysPending() throws Exception {
        ManualDepositRushpay5000Activity page = openRushpay("5000");
        page.findViewById(R.id.tvRushpay10000).performClick();
        assertEquals("15000", page.amountInput.getText().toString());
        page.findViewById(R.id.mbRushpayDeposit).performClick();
        Intent web = AppTestSupport.awaitStarted(page);
        assertEquals(AppWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("ManualDepositRpUpi", web.getStringExtra("type"));
        Map<String, String> deposit = backend.payments.deposits.get(0);
        assertEquals(backend.url() + "gatewayPage?id=" + deposit.get("id"), web.getStringExtra("game_url"));
        assertEquals("15000", deposit.get("amount"));
        assertEquals("Rushpay", deposit.get("mode"));
        assertEquals("Pending", backend.endpoints.get("gatewayPage").answer(Map.of("id", deposit.get("id"))).get("status"));
        assertEquals("500", user.get("balance"));
    }

    @Test
    public void rushpayDepositChecksTheAmountBeforeAnyRequest() throws Exception {
        ManualDepositRushpay5000Activity page = openRushpay("");
        String[][] cases = {{"", "Please Enter Amount"}, {"4999", "Amount must be between 5000 and 50000"},
                {"50001", "Amount must be between 5000 and 50000"}};
        for (String[] c : cases) {
            page.amountInput.setText(c[0]);
            page.findViewById(R.id.mbRushpayDeposit).performClick();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(backend.payments.deposits.isEmpty());
    }
}
