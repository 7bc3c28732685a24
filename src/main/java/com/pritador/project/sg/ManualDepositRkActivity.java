package com.pritador.project.sg;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import data.api.ApiService;

import client.CryptoUtil;

import common.Helpers;

import ga.d_2;
import ga.n_2;

import t.f_2;

import app.ui.AmountIncrement10000ClickListener;
import app.ui.DashboardRedirectListener2;
import app.ui.Decryptor;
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

import util.AppUtils;

/**
 * Manual UPI deposit form. The amount comes from the "AMOUNT" extra, and the user adds the UTR.
 * Every value sent to the server is encrypted and then encoded.
 */
public class ManualDepositRkActivity extends f_2 {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_deposit_rk_layout);
        t().f();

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
        employeeId = ((q1.a) AppUtils.getPrefs(this)).getString("sp_emp_id", null);
        progressHelper = new LoadingDialogHelper(this);
        apiService = CryptoUtil.getApiClient().b(ApiService.class);
        amountInput.setText(getIntent().getStringExtra("AMOUNT"));
        // Typing into the amount is disabled, so it changes only through code.
        amountInput.setEnabled(false);

        amount300Text.setOnClickListener(new IncrementAmountClickListener2(this));
        amount500Text.setOnClickListener(new IncrementAmountClickListener3(this));
        amount1000Text.setOnClickListener(new ManualDepositIncrementListener(this));
        amount3000Text.setOnClickListener(new IncrementBy3000Listener(this));
        amount5000Text.setOnClickListener(new DepositAmountClickListener7(this));
        amount10000Text.setOnClickListener(new AmountIncrement10000ClickListener(this));

        depositButton.setOnClickListener(new ManualDepositClickListener(this) );

        // The profile and UPI-list requests each show the loading dialog and have their own try,
        // so a failure to start one does not skip the other.
        try {
            progressHelper.loadingDialog.show();
            Decryptor decryptor = new Decryptor();
            // The employee id is encrypted and then encoded, the same order submitDeposit uses for
            // every field.
            apiService.getDepositAccount(Decryptor.encode(decryptor.encrypt(employeeId)))
                    .D(new ManualDepositProfileCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            progressHelper.loadingDialog.show();
            apiService.getUpiList()
                    .D(new QrDepositCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs after onCreate and every time the screen returns to the front, so the wallet balance is
     * refreshed after leaving for a payment app.
     */
    @Override
    public void onResume() {
        super.onResume();
        progressHelper.loadingDialog.show();
            apiService.getWalletBalance(employeeId)
                    .D(new ManualDepositResponseCallback(this));
    }

    /**
     * Shows a non-cancelable note telling the user to submit the UTR and amount after paying. The
     * Ok action belongs to UpiPaymentClickListener.
     */
    public void showUpi(View view) {
        m5.b builder = new m5.b(ManualDepositRkActivity.this);
        builder.a_4.n = false;
        Drawable drawable = getResources().getDrawable(R.drawable.ic_warning_20);
        AlertController.b params = builder.a_4;
        params.d = drawable;
        params.e = "Note";
        params.g = "After completion of payment submit the form by add UTR and Amount";
        UpiPaymentClickListener listener = new UpiPaymentClickListener(this);
        params.h = "Ok";
        params.i = listener;
        builder.a().show();

    }
    public void onBack(View view) {
        finish();
    }


    public final String getAmount() {
        return Helpers.readInputText(amountInput);
    }

    public final String getUtr() {
        return Helpers.readInputText(utrInput);
    }
    /**
     * Identity fields are read from prefs at submit time rather than from the fields loaded
     * earlier. Each value, including the fixed mode "UPI", is encrypted and then encoded.
     */
    public final void submitDeposit() {
        try {
            progressHelper.loadingDialog.show();
            q1.a prefs = (q1.a) AppUtils.getPrefs(this);
            String name = prefs.getString("sp_emp_id", null);
            String userName = prefs.getString("sp_emp_name", null);
            String surName = prefs.getString("sp_emp_last_name", null);
            String contact = prefs.getString("sp_emp_contact", null);
            // When no last name is stored, the first name is sent in its place.
            if (!AppUtils.isNotEmpty(surName)) {
                surName = userName;
            }
            Decryptor decryptor = new Decryptor();
            apiService.submitManualPayment(
                            Decryptor.encode(decryptor.encrypt(name)),
                            Decryptor.encode(decryptor.encrypt(getAmount())),
                            Decryptor.encode(decryptor.encrypt(getUtr())),
                            Decryptor.encode(decryptor.encrypt(userName)),
                            Decryptor.encode(decryptor.encrypt(surName)),
                            Decryptor.encode(decryptor.encrypt(contact)),
                            Decryptor.encode(decryptor.encrypt("UPI")))
                    .D(new d_2<String>() {
                        @Override
                        public void a(ga.b<String> call, Throwable throwable) {
                            // A request failure dismisses the loading dialog and shows the shared
                            // error dialog.
                            progressHelper.dismissLoading();
                            AppUtils.showErrorDialog(ManualDepositRkActivity.this);
                        }

                        @Override
                        public void b(ga.b<String> call, n_2<String> response) {
                            progressHelper.dismissLoading();
                            // The confirmation dialog appears only when both checks on the
                            // response pass. Otherwise the loading dialog is dismissed with no
                            // message.
                            if (response.b() && response.b != null) {
                                m5.b builder = new m5.b(ManualDepositRkActivity.this);
                                builder.a_4.n = false;
                                Drawable drawable = ManualDepositRkActivity.this.getResources()
                                        .getDrawable(R.drawable.ic_warning_20);
                                AlertController.b params = builder.a_4;
                                params.d = drawable;
                                params.e = "Deposit";
                                params.g = "Your request is in process";
                                DashboardRedirectListener2 listener = new DashboardRedirectListener2(this);
                                params.h = "Ok";
                                params.i = listener;
                                builder.a().show();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
