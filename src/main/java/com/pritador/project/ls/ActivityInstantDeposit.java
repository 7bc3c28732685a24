/*
 * Opens the deposit screen and requests the user's wallet balance right away. It builds the API
 * from CryptoUtil.getClient(), shows the loading dialog and sends the employee id from
 * preferences. The response goes to a callback that receives this activity, and nothing in this
 * class dismisses the dialog.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.InstantDepositResponseCallback;

import data.api.ApiService;
import crypto.CryptoUtil;
import utils.AppUtils;
import app.ui.LoadingDialogHelper;

public class ActivityInstantDeposit extends AppCompatActivity {
    public ApiService api;
    public LoadingDialogHelper progressDialog;


    public TextView walletText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instant_deposit_layout);
        getSupportActionBar().hide();
        // Looked up before the request starts, so it is already set when any response arrives on
        // the main thread.
        walletText = (TextView) findViewById(R.id.tvWallet);
        this.progressDialog = new LoadingDialogHelper(this);
        api = CryptoUtil.getClient().create(ApiService.class);
        progressDialog.loadingDialog.show();
        String param1 = AppUtils.getPrefs(ActivityInstantDeposit.this).getString("sp_emp_id", null);

        api.fetchWallet(param1).enqueue(new InstantDepositResponseCallback(ActivityInstantDeposit.this));
    }

    public void back(View v) {
        finish();
    }
}
