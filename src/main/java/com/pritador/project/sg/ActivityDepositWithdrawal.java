/*
 * Shows the wallet balance above a Deposit/Withdrawal tab pager. onCreate reads the stored
 * employee id, builds the API client and the pager, and registers with EventBus. onResume requests
 * the balance for that id whenever the screen comes back. onWalletResponse takes a response body
 * and, on Code 200, hands the balance to updateWalletBalance for display and storage in
 * preferences. The adapter's pageCount is lowered to 1 either at start, from the hide_withdraw
 * intent extra, or later when an EmptyMarker event arrives.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import app.ui.DepositWithdrawalCallback;
import app.ui.DepositWithdrawalCloseListener;
import app.ui.EmptyMarker;
import app.ui.LoadingDialogHelper;
import app.ui.WalletPagerAdapter;

import data.api.ApiService;

import android.content.SharedPreferences;

import utils.AppUtils;

import crypto.CryptoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityDepositWithdrawal extends AppCompatActivity {
    public LoadingDialogHelper loadingDialogHelper;
    public ImageView img_back;
    /**
     * Null when no employee id is stored; onResume then sends no balance request.
     */
    public String empId;
    public ApiService apiService;
    public TextView txt_walletAmount;
    public ViewPager view_pager;
    public TabLayout tab_layout;

    public WalletPagerAdapter pagerAdapter;

    /**
     * Static so a callback object can pass the activity in. Code is compared as the string "200";
     * optString yields an empty string for a missing key, so a reply without Code takes the
     * failure path and toasts the message. Malformed JSON is only printed.
     */
    public static void onWalletResponse(ActivityDepositWithdrawal depositWithdrawal, String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optString("Code").equals("200")) {
                depositWithdrawal.updateWalletBalance(jSONObject.optString("data"));
            } else {

                Toast.makeText(depositWithdrawal, ("" + jSONObject.optString("message")), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.deposit_withdrawal_layout);
        // Registered here and unregistered in onDestroy, so the MAIN-thread subscriber below only
        // runs while the activity exists.
        EventBus.getDefault().register(this);
        getSupportActionBar().hide();

        img_back = (ImageView) findViewById(R.id.img_back);
        txt_walletAmount = (TextView) findViewById(R.id.txt_wallet_amount);
        tab_layout = (TabLayout) findViewById(R.id.tablayout_reports);
        view_pager = (ViewPager) findViewById(R.id.viewpager_reports);

        SharedPreferences SP = AppUtils.getPrefs(ActivityDepositWithdrawal.this);
        empId = SP.getString("sp_emp_id", null);

        loadingDialogHelper = new LoadingDialogHelper(this);
        apiService = CryptoUtil.getClient().create(ApiService.class);

        img_back.setOnClickListener(new DepositWithdrawalCloseListener(this));

        // Titles are added in tab order, Deposit first, then Withdrawal.
        pagerAdapter = new WalletPagerAdapter(getSupportFragmentManager());
        pagerAdapter.titles.add("Deposit");
        pagerAdapter.titles.add("Withdrawal");
        pagerAdapter.notifyDataSetChanged();
        // An offscreen limit of 2 keeps up to two pages alive on each side of the current one, so
        // with two tabs both stay created.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(pagerAdapter);
        tab_layout.setupWithViewPager(view_pager);
        // Defaults to false when the extra is absent, leaving pageCount untouched.
        if (getIntent().getBooleanExtra("hide_withdraw", false)) {
            pagerAdapter.pageCount = 1;
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from another screen refreshes the
        // balance.
        String str = empId;
        if (AppUtils.isNotEmpty(str)) {
            try {
                // The dialog is shown before enqueue; if enqueue throws, the inner catch dismisses
                // it. On success this method does not dismiss it.
                loadingDialogHelper.loadingDialog.show();
                try {
                    apiService.getWalletBalance(str).enqueue(new DepositWithdrawalCallback(this));
                } catch (Exception e) {
                    loadingDialogHelper.dismissLoading();
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawCloseEvent(EmptyMarker emptyMarker) {
        this.pagerAdapter.pageCount = 1;
        this.pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes the activity directly instead of using the default back handling.
     */
    public void onBackPressed() {
        finish();
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The text is set even when empty. Only a non-empty value is saved under sp_wallet, with apply
     * writing in the background; an empty one shows a toast instead.
     */
    public final void updateWalletBalance(String str) {
        txt_walletAmount.setText(str);
        if (AppUtils.isNotEmpty(str)) {
            SharedPreferences.Editor SP_e = AppUtils.getPrefs(ActivityDepositWithdrawal.this).edit();
            SP_e.putString("sp_wallet", str);
            SP_e.apply();
            return;
        }
        Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }
}
