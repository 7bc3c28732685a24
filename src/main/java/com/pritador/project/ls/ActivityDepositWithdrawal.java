/*
 * Shows a two-tab deposit and withdrawal pager with the user's wallet balance above it. The
 * balance is requested each time the activity resumes, through the shared ServiceLocator client.
 * The static onWalletResponse parses the raw JSON reply: a Code of "200" puts data into the header
 * and preferences, and any other code toasts the server's message. The activity is registered with
 * the default EventBus between onCreate and onDestroy, and a WithdrawCloseEvent received in that
 * window sets the pager adapter's currentPage to 1 and refreshes it.
 */
package com.pritador.project.ls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import api.ApiService;

import core.BackClickListener;
import core.DepositPagerAdapter;
import core.WalletCallback;
import core.WithdrawCloseEvent;

import dialogs.LoadingDialog;

import network.ServiceLocator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import utils.AppUtils;

public class ActivityDepositWithdrawal extends AppCompatActivity {

    public TabLayout tabLayout;
    public ImageView imgBack;
    public DepositPagerAdapter pagerAdapter;
    public TextView txtWalletAmount;

    public ViewPager viewPager;
    public LoadingDialog progressDialog;
    public String empId;
    public ApiService apiService;

    /**
     * Static, and takes the activity explicitly, so a callback can hand it the response string.
     * optString turns a numeric 200 into "200" as well, and gives "" when Code is missing, which
     * sends the reply to the toast branch.
     */
    public static void onWalletResponse(ActivityDepositWithdrawal activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                activity.updateWalletAmount(jsonObject.optString("data"));
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_withdrawal_layout);
        // Registration here is paired with unregister in onDestroy, so events are delivered only
        // while this instance exists.
        EventBus.getDefault().register(this);
        getSupportActionBar().hide();

        imgBack = findViewById(R.id.img_back);
        txtWalletAmount = findViewById(R.id.txt_wallet_amount);
        tabLayout = findViewById(R.id.tablayout_reports);
        viewPager = findViewById(R.id.viewpager_reports);

        // This can be null. onResume then skips the balance request entirely.
        empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        progressDialog = new LoadingDialog(this);
        apiService = ServiceLocator.getInstance().create(ApiService.class);

        imgBack.setOnClickListener(new BackClickListener(this));

        pagerAdapter = new DepositPagerAdapter(getSupportFragmentManager());
        // Titles are added before refresh. Their order sets the tabs, so index 0 is Deposit and
        // index 1 is Withdrawal.
        pagerAdapter.titles.add("Deposit");
        pagerAdapter.titles.add("Withdrawal");
        pagerAdapter.refresh();
        // A limit of 2 keeps both page fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the balance is reloaded whenever the
        // user comes back to this screen.
        if (AppUtils.isNotEmpty(empId)) {
            try {
                progressDialog.dialog.show();
                try {
                    Call<String> call = apiService.fetchWalletAmount(empId);
                    call.enqueue(new WalletCallback(this));
                } catch (Exception e) {

                    // A failure while creating the call hides the dialog, because no callback will
                    // run to close it.
                    progressDialog.hide();
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, which the adapter refresh needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawCloseEvent(final WithdrawCloseEvent response) {
        pagerAdapter.currentPage = 1;
        pagerAdapter.refresh();
    }

    /**
     * The text is set even when the value is empty, but only a non-empty balance is cached under
     * "sp_wallet".
     */
    public final void updateWalletAmount(String wallet) {
        txtWalletAmount.setText(wallet);

        if (AppUtils.isNotEmpty(wallet)) {
            SharedPreferences.Editor editor = AppUtils.getPrefs(ActivityDepositWithdrawal.this).edit();
            editor.putString("sp_wallet", wallet);
            editor.apply();
        } else {
            Toast.makeText(ActivityDepositWithdrawal.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
