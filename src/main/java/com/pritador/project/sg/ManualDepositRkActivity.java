/*
 * Runs the manual deposit screen: the amount comes from the "AMOUNT" extra and cannot be edited,
 * and the user enters a UTR after paying. onCreate loads the deposit account and the UPI list
 * through callbacks that receive this activity, and onResume refreshes the wallet balance each
 * time the screen is shown. submitDeposit reads the user's stored details, passes each value
 * through ValueEncoder, sends them with the amount and UTR, and shows an in-process dialog when
 * the server accepts the request. The preset amount labels and the deposit button hand their
 * clicks to listener classes that also hold this activity.
 */
package com.pritador.project.sg;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.SharedPreferences;

import retrofit2.Call;


import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import data.api.ApiService;

import crypto.CryptoUtil;

import common.Helpers;

import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AmountIncrement10000ClickListener;
import app.ui.DashboardRedirectListener2;
import core.ValueEncoder;
import app.ui.DepositAmountClickListener7;
import app.ui.IncrementAmountClickListener2;
import app.ui.IncrementAmountClickListener3;
import app.ui.IncrementBy3000Listener;
import app.ui.LoadingDialogHelper;
import app.ui.ManualDepositClickListener;
import app.ui.ManualDepositIncrementListener;
import app.ui.ManualDepositProfileCallback;
import app.ui.ManualDepositResponseCallback;
import app.ui.QrDepositCallback;
import app.ui.UpiPaymentClickListener;

import utils.AppUtils;

public class ManualDepositRkActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public TextView walletText,qrNameText,amount300Text,amount500Text,amount1000Text,amount3000Text,amount5000Text,amount10000Text;
    public TextInputEditText  amountInput,utrInput;
    public ImageView qrCodeImage;
    public MaterialButton depositButton;
    public ApiService apiService;
    public String employeeId;
    public LoadingDialogHelper progressHelper;
    public String empName,empLastName,empContact,upiMode;
    public String lastResponse;
    public String amountValue,utrValue;

    /**
     * Binds the views, fixes the amount from the intent, attaches a separate listener to each
     * preset amount label and to the deposit button, then sends two requests. The ApiService comes
     * from CryptoUtil.getClient() rather than the Retrofit builder used by the other activities.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_deposit_rk_layout);
        getSupportActionBar().hide();

        walletText=findViewById(R.id.txt_wallet_amount);
        qrNameText = findViewById(R.id.tvQrCodeName);
        amount300Text = findViewById(R.id.tvAmount300);
        amount500Text = findViewById(R.id.tvAmount500);
        amount1000Text = findViewById(R.id.tvAmount1000);
        amount3000Text = findViewById(R.id.tvAmount3000);
        amount5000Text = findViewById(R.id.tvAmount5000);
        amount10000Text = findViewById(R.id.tvAmount10000);

        amountInput = findViewById(R.id.etAmount);
        utrInput = findViewById(R.id.etUtr);
        qrCodeImage = findViewById(R.id.ivQrCode);
        depositButton = findViewById(R.id.mbDeposit);
        employeeId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        progressHelper = new LoadingDialogHelper(this);
        apiService = CryptoUtil.getClient().create(ApiService.class);
        amountInput.setText(getIntent().getStringExtra("AMOUNT"));
        // With the field disabled, its text changes only through code, starting from the "AMOUNT"
        // extra.
        amountInput.setEnabled(false);

        amount300Text.setOnClickListener(new IncrementAmountClickListener2(this));
        amount500Text.setOnClickListener(new IncrementAmountClickListener3(this));
        amount1000Text.setOnClickListener(new ManualDepositIncrementListener(this));
        amount3000Text.setOnClickListener(new IncrementBy3000Listener(this));
        amount5000Text.setOnClickListener(new DepositAmountClickListener7(this));
        amount10000Text.setOnClickListener(new AmountIncrement10000ClickListener(this));

        depositButton.setOnClickListener(new ManualDepositClickListener(this) );

        // The employee id is encoded and converted to text before it is sent. It comes from the
        // "sp_emp_id" preference and may be null. The catch only covers exceptions thrown before
        // the call is queued.
        try {
            progressHelper.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            apiService.getDepositAccount(ValueEncoder.toText(encoder.encode(employeeId)))
                    .enqueue(new ManualDepositProfileCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            progressHelper.loadingDialog.show();
            apiService.getUpiList()
                    .enqueue(new QrDepositCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs after onCreate as well as on every return to the screen, so the wallet request also
     * fires on first display. Unlike the requests in onCreate, this one has no try/catch.
     */
    @Override
    public void onResume() {
        super.onResume();
        progressHelper.loadingDialog.show();
            apiService.getWalletBalance(employeeId)
                    .enqueue(new ManualDepositResponseCallback(this));
    }

    /**
     * Shows a non-cancelable note telling the user to submit the UTR and amount after paying. The
     * Ok button is handled by UpiPaymentClickListener.
     */
    public void showUpi(View view) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ManualDepositRkActivity.this);
        builder.setCancelable(false);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
        builder.setIcon(drawable);
        builder.setTitle("Note");
        builder.setMessage("After completion of payment submit the form by add UTR and Amount");
        UpiPaymentClickListener listener = new UpiPaymentClickListener(this);
        builder.setPositiveButton("Ok", listener);
        builder.create().show();

    }
    public void onBack(View view) {
        finish();
    }


    /**
     * Reads the field's current text at call time; submitDeposit uses it.
     */
    public final String getAmount() {
        return Helpers.getText(amountInput);
    }

    public final String getUtr() {
        return Helpers.getText(utrInput);
    }
    /**
     * Shows the loading dialog and submits the stored id, the amount, the UTR, the first name, the
     * last name, the contact and the fixed mode "UPI", in that order, each encoded with one
     * ValueEncoder. Both callback paths and the catch below dismiss the dialog.
     */
    public final void submitDeposit() {
        try {
            progressHelper.loadingDialog.show();
            SharedPreferences prefs = AppUtils.getPrefs(this);
            String name = prefs.getString("sp_emp_id", null);
            String userName = prefs.getString("sp_emp_name", null);
            String surName = prefs.getString("sp_emp_last_name", null);
            String contact = prefs.getString("sp_emp_contact", null);
            // An empty or missing last name is replaced by the first name, so the surname sent is
            // never empty while a first name is stored.
            if (!AppUtils.isNotEmpty(surName)) {
                surName = userName;
            }
            ValueEncoder encoder = new ValueEncoder();
            apiService.submitManualPayment(
                            ValueEncoder.toText(encoder.encode(name)),
                            ValueEncoder.toText(encoder.encode(getAmount())),
                            ValueEncoder.toText(encoder.encode(getUtr())),
                            ValueEncoder.toText(encoder.encode(userName)),
                            ValueEncoder.toText(encoder.encode(surName)),
                            ValueEncoder.toText(encoder.encode(contact)),
                            ValueEncoder.toText(encoder.encode("UPI")))
                    .enqueue(new Callback<String>() {
                        // Any transport failure closes the loading dialog and shows the shared
                        // network error.
                        @Override
                        public void onFailure(Call<String> call, Throwable throwable) {
                            progressHelper.dismissLoading();
                            AppUtils.showNetworkError(ManualDepositRkActivity.this);
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            progressHelper.dismissLoading();
                            // Only a successful reply with a body opens the in-process dialog,
                            // whose Ok button is handled by DashboardRedirectListener2. Any other
                            // reply just closes the loading dialog and shows nothing.
                            if (response.isSuccessful() && response.body() != null) {
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ManualDepositRkActivity.this);
                                builder.setCancelable(false);
                                Drawable drawable = ManualDepositRkActivity.this.getResources()
                                        .getDrawable(R.drawable.ic_warning_20);
                                builder.setIcon(drawable);
                                builder.setTitle("Deposit");
                                builder.setMessage("Your request is in process");
                                DashboardRedirectListener2 listener = new DashboardRedirectListener2(ManualDepositRkActivity.this);
                                builder.setPositiveButton("Ok", listener);
                                builder.create().show();
                            }
                        }
                    });

        } catch (Exception e) {
            // An exception while building or queuing the call still closes the loading dialog and
            // shows the network error, so the screen does not stay blocked.
            e.printStackTrace();
            progressHelper.dismissLoading();
            AppUtils.showNetworkError(ManualDepositRkActivity.this);
        }
    }
}
