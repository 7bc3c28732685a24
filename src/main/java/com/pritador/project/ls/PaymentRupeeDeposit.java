/*
 * Form screen whose mode comes from intent extras: "type" picks deposit or withdrawal, and
 * "requestfor" picks between "cod" and anything else. onCreate builds the ApiService through
 * ApiUtils helpers, reads the employee id from preferences and binds the views. For a deposit that
 * is not "cod", it sets the titles and fetches the profile at once through DepositInitCallback.
 * Form submission and the back button are handed to DepositClickListener and BackClickListener,
 * each given this activity. loadProfile is a separate static entry that re-fetches the profile
 * through DepositRequestCallback.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiService;

import b9.e0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import common.ApiUtils;

import dialog.LoadingDialog;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import support.BackClickListener;
import support.DepositClickListener;
import support.DepositInitCallback;
import support.DepositRequestCallback;
import support.ValueEncoder;

import util.AppUtils;

import y9.k_2;

public class PaymentRupeeDeposit extends f_2 {

    public String paymentAmount;
    public String requestFor;
    public String requestType;
    public String empId;
    public ApiService apiService;
    public ImageView backButton;
    public TextView statusText;
    public TextView actionText;
    public LinearLayout depositButton;
    public TextInputEditText city;
    public TextInputEditText address;
    public TextInputEditText postcode;
    public TextInputEditText email;
    public TextInputEditText mobile;
    public LoadingDialog progressDialog;
    public static final int DEFAULT_CODE = 0;
    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;

    /**
     * Sends refreshProfile with the encoded employee id and hands the response to
     * DepositRequestCallback with the same encoder. If building the call throws, the dialog is
     * dismissed and a failure toast is shown, so the user is not left behind a spinner.
     */
    public static void loadProfile(PaymentRupeeDeposit deposit) {
        try {
            deposit.progressDialog.dialog.show();
            ValueEncoder encoder = new ValueEncoder();
            deposit.apiService
                    .refreshProfile(ValueEncoder.encode(encoder.encrypt(deposit.empId)))
                    .D(new DepositRequestCallback(deposit, encoder));
        } catch (Exception e) {
            e.printStackTrace();
            deposit.progressDialog.dismiss();
            Toast.makeText(deposit, "Deposit failed. Please try again", 0).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rupeepay_cod);
        this.progressDialog = new LoadingDialog(this);
        p9.a loggingInterceptor = new p9.a();
        e0_2.a builder = ApiUtils.newClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 apiClient = new e0_2(builder);
        e_2 gson = new e_2(
                o_2.d,
                c_2.IDENTITY,
                new HashMap(),
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                x_2.DEFAULT,
                ApiUtils.combineLists(new ArrayList(), new ArrayList())
        );
        w9.o_2.b requestConfig = ApiUtils.newRetrofitBuilder("https://api.example/");
        x9.a converterFactory = ApiUtils.addConverters(requestConfig.d, new k_2(), gson);
        this.apiService = (ApiService) ApiUtils.createService(requestConfig.d, converterFactory, requestConfig, apiClient, ApiService.class);
        Intent intent = getIntent();
        // Any of these extras may be null; a null "type" makes the equals check below throw, and
        // the catch only prints it, leaving both texts unset.
        this.paymentAmount = intent.getStringExtra("payment_amount");
        this.requestFor = intent.getStringExtra("requestfor");
        this.requestType = intent.getStringExtra("type");
        // null when the "sp_emp_id" preference was never stored.
        this.empId = ((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
        this.backButton = findViewById(R.id.img_back);
        this.statusText = findViewById(R.id.text_v);
        this.actionText = findViewById(R.id.btn_txt);
        this.firstNameInput = (TextInputEditText) findViewById(R.id.firstname);
        this.lastNameInput = (TextInputEditText) findViewById(R.id.lastname);
        this.city = (TextInputEditText) findViewById(R.id.city);
        this.address = (TextInputEditText) findViewById(R.id.address);
        this.postcode = (TextInputEditText) findViewById(R.id.postcode);
        this.email = (TextInputEditText) findViewById(R.id.email);
        this.mobile = (TextInputEditText) findViewById(R.id.mobile);
        this.depositButton = (LinearLayout) findViewById(R.id.deposit_money);
        y().c();
        try {
            // Three outcomes: "deposit" with anything other than "cod" sets the net-banking titles
            // and fetches the profile; "deposit" with "cod" sets only the status text; any other
            // type is treated as a withdrawal, e.g. type "withdraw" with amount "500" shows
            // "Withdrawal Money 500 INR".
            if (this.requestType.equals("deposit")) {
                if (!this.requestFor.equals("cod")) {
                    this.statusText.setText("Deposit NetBanking");
                    this.actionText.setText("Deposit Money " + this.paymentAmount + " INR");
                    ValueEncoder encoder = new ValueEncoder();
                    this.apiService
                            .fetchProfile(ValueEncoder.encode(encoder.encrypt(this.empId)))
                            .D(new DepositInitCallback(this, encoder));
                } else {
                    this.statusText.setText("Deposit Cod");
                }
            } else {
                this.statusText.setText("Withdrawal Cod");
                this.actionText.setText("Withdrawal Money " + this.paymentAmount + " INR");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These listeners sit outside the try, so they are attached even when the mode checks
        // above throw.
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.depositButton.setOnClickListener(new DepositClickListener(this));
    }


}
