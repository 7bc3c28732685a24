package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritador.game.eight.R;

import e.f_2;

import ui.WalletLoadCallback;

import api.ApiService;
import network.RetrofitClient;
import utils.AppUtils;
import dialog.LoadingDialog;

/**
 * Shows the wallet balance, fetched in onCreate for the stored employee id.
 */
public class ActivityInstantDeposit extends f_2 {
    public ApiService api;
    public LoadingDialog progressDialog;


    public TextView walletText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instant_deposit_layout);
        y().c();
        walletText = (TextView) findViewById(R.id.tvWallet);
        this.progressDialog = new LoadingDialog(this);
        api = RetrofitClient.getRetrofit().b(ApiService.class);
        progressDialog.dialog.show();
        String param1 = ((c1.a) AppUtils.prefs(ActivityInstantDeposit.this)).getString("sp_emp_id", null);

        // This call has no try block, so an exception while building the request propagates out of
        // onCreate with the dialog shown.
        api.fetchWallet(param1).D(new WalletLoadCallback(ActivityInstantDeposit.this));
    }

    public void back(View v) {
        finish();
    }
}
