package com.pritador.project;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pritador.game.eight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.WithdrawalFragment;
import backend.Backend;

/** Files brought in by the last pass over the left-out list. */
@RunWith(RobolectricTestRunner.class)
public class LeftOutPassTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        backend.accounts.addUser("9876543210", "secret1", "Asha").put("balance", "5000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** An IFSC typed on the withdrawal page fills the bank name (BankListCallback). */
    @Test
    public void anIfscTypedOnTheWithdrawalPageFillsTheBankName() throws Exception {
        Activity dashboard = AppTestSupport.signInToDashboard("9876543210", "secret1");
        dashboard.findViewById(R.id.txt_wallet).performClick();
        androidx.fragment.app.FragmentActivity wallet =
                (androidx.fragment.app.FragmentActivity) AppTestSupport.launch(AppTestSupport.awaitStarted(dashboard));
        ((ViewPager) wallet.findViewById(R.id.viewpager_reports)).setCurrentItem(1);
        WithdrawalFragment[] page = new WithdrawalFragment[1];
        AppTestSupport.idleUntil("the withdrawal page", () -> {
            for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
                if (f instanceof WithdrawalFragment && f.getView() != null) page[0] = (WithdrawalFragment) f;
            }
            return page[0] != null;
        });
        page[0].ifscInput.setText("HDFC0004321");
        AppTestSupport.idleUntil("the bank's name", () -> "HDFC Bank".equals(page[0].bankNameInput.getText().toString()));
    }
}
