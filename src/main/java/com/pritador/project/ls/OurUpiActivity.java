package com.pritador.project.ls;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import api.ApiService;

import b9.e0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import common.ApiUtils;

import dialog.LoadingDialog;

import e.f_2;
import e.r_2;

import java.util.ArrayList;
import java.util.HashMap;

import n7.e_2;
import n7.x_2;

import n8.c_2;

import p7.o_2;

import support.DepositSubmitCallback;
import support.PaymentStatusCallback;
import support.ProfileLoadCallback;
import support.ProfileRefreshCallback;
import support.SendOtpCallback;
import support.ValueEncoder;

import util.AppUtils;

import y9.k_2;

public class OurUpiActivity extends f_2 implements m8.a {
    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText cityInput;
    public TextInputEditText addressInput;
    public TextInputEditText postcodeInput;
    public TextInputEditText emailInput;
    public TextInputEditText mobileInput;
    public LinearLayout depositButton;
    public LoadingDialog progressDialog;
    public ApiService apiService;
    public String amount = "";
    public String empId = "";
    public String unusedText = "";

    public static void loadProfile(OurUpiActivity activity) {
        try {
            activity.progressDialog.dialog.show();
            ValueEncoder encoder = new ValueEncoder();
            String encodedEmpId = ValueEncoder.encode(encoder.encrypt(activity.empId));
            activity.apiService
                    .refreshProfile(encodedEmpId)
                    .D(new ProfileRefreshCallback(activity, encoder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b() {
        try {
            this.progressDialog.dialog.show();
            ValueEncoder encoder = new ValueEncoder();
            this.apiService.sendOtp("Ok").D(new SendOtpCallback(this));
        } catch (Exception e2) {
            StringBuilder message = ApiUtils.newStringBuilder("onFailure ");
            message.append(e2.getMessage());
            Log.d("OurUpiActivity", message.toString());
        }
    }

    // Sends the transaction result to the server.
    @Override
    public void k(c_2 paymentInfo) {
        String status = paymentInfo.d.name();
        String txId = paymentInfo.e;
        String txAmount = paymentInfo.a_4;
        try {
            this.progressDialog.dialog.show();
            ValueEncoder encoder = new ValueEncoder();
            ApiService apiService = this.apiService;
            String encodedStatus = ValueEncoder.encode(encoder.encrypt(status));
            String encodedAmount = ValueEncoder.encode(encoder.encrypt(this.amount));
            String encodedTxId = ValueEncoder.encode(encoder.encrypt(txId));
            String encodedTxAmount = ValueEncoder.encode(encoder.encrypt(txAmount));
            String encodedCurrency = ValueEncoder.encode(encoder.encrypt("INR"));
            apiService
                    .updatePaymentStatus(
                            encodedStatus,
                            encodedAmount,
                            encodedTxId,
                            encodedTxAmount,
                            encodedCurrency,
                            ValueEncoder.encode(encoder.encrypt(this.empId)))
                    .D(new PaymentStatusCallback(this, status));
        } catch (Exception e) {
            StringBuilder message = ApiUtils.newStringBuilder("onFailure ");
            message.append(e.getMessage());
            Log.d("OurUpiActivity", message.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_user_details);
        this.amount = getIntent().getStringExtra("AMOUNT");
        ((r_2) this.y()).e.setTitle("");
        this.y().d(true);
        this.y().e(true);
        this.firstNameInput = (TextInputEditText) findViewById(R.id.firstname);
        this.lastNameInput = findViewById(R.id.lastname);
        this.cityInput = findViewById(R.id.city);
        this.addressInput = findViewById(R.id.address);
        this.postcodeInput = findViewById(R.id.postcode);
        this.emailInput = findViewById(R.id.email);
        this.mobileInput = findViewById(R.id.mobile);
        this.depositButton = findViewById(R.id.deposit_money);
        this.progressDialog = new LoadingDialog(this);
        p9.a loggingInterceptor = new p9.a();
        e0_2.a builder = ApiUtils.newClientBuilder(loggingInterceptor, p9.a.a_2.NONE, loggingInterceptor);
        e0_2 apiClient = new e0_2(builder);
        e_2 gson = new e_2(
                o_2.d,
                n7.c_2.IDENTITY,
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
        this.empId = ((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
        this.depositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String firstName = OurUpiActivity.this.firstNameInput.getText().toString();
                String lastName = OurUpiActivity.this.lastNameInput.getText().toString();
                String email = OurUpiActivity.this.emailInput.getText().toString();
                String mobile = OurUpiActivity.this.mobileInput.getText().toString();
                String city = OurUpiActivity.this.cityInput.getText().toString();
                String postcode = OurUpiActivity.this.postcodeInput.getText().toString();
                String address = OurUpiActivity.this.addressInput.getText().toString();
                if (firstName.equals("") || lastName.equals("") || email.equals("") || mobile.equals("") || city.equals("") || postcode.equals("")) {
                    Toast.makeText(OurUpiActivity.this, "Please input all data correctly!", 0).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid email", 0).show();
                } else if (!mobile.matches("[6-9][0-9]{9}")) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid mobile no.", 0).show();
                } else if (postcode.length() != 6) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid postcode", 0).show();
                } else {
                    OurUpiActivity activity = OurUpiActivity.this;
                    try {
                        activity.progressDialog.dialog.show();
                        String firstNameValue = activity.firstNameInput.getText().toString();
                        String lastNameValue = activity.lastNameInput.getText().toString();
                        String emailValue = activity.emailInput.getText().toString();
                        String mobileValue = activity.mobileInput.getText().toString();
                        String cityValue = activity.cityInput.getText().toString();
                        String postcodeValue = activity.postcodeInput.getText().toString();
                        String addressValue = activity.addressInput.getText().toString();
                        ValueEncoder encoder = new ValueEncoder();
                        activity.apiService
                                .submitDeposit(
                                        ValueEncoder.encode(encoder.encrypt(activity.empId)),
                                        ValueEncoder.encode(encoder.encrypt(activity.amount)),
                                        ValueEncoder.encode(encoder.encrypt(addressValue)),
                                        ValueEncoder.encode(encoder.encrypt(cityValue)),
                                        ValueEncoder.encode(encoder.encrypt(postcodeValue)),
                                        ValueEncoder.encode(encoder.encrypt(firstNameValue)),
                                        ValueEncoder.encode(encoder.encrypt(lastNameValue)),
                                        ValueEncoder.encode(encoder.encrypt(emailValue)),
                                        ValueEncoder.encode(encoder.encrypt(mobileValue))
                                )
                                .D(new DepositSubmitCallback(activity, encoder));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        try {
            this.progressDialog.dialog.show();
            ValueEncoder encoder = new ValueEncoder();
            this.apiService
                    .fetchProfile(ValueEncoder.encode(encoder.encrypt(this.empId)))
                    .D(new ProfileLoadCallback(this, encoder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean C() {
        finish();
        return super.C();
    }
}
