package com.pritador.project.ls;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import b9.e0_2;

import com.pritador.game.eight.R;

import components.OtpCountDownTimer;
import components.OtpVerifyCallback;

import dialogs.LoadingDialog;

import e.f_2;

import helpers.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import service.ApiService;

import utils.ApiUtils;

import w9.d_2;
import w9.n_2;

import y9.k_2;

/**
 * Takes a four-digit code typed across four one-character fields and verifies it for the phone
 * passed in the intent. It can also request a new code.
 */
public class OtpVerification extends f_2 {

    public EditText otpOne, otpTwo, otpThree, otpFour;
    public TextView resendView, timerView, userNameView, hintView;

    public String phone;
    public int origin = 0;
    public LoadingDialog loader;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verfications);
        y().c();
        resendView = findViewById(R.id.lblResend);
        timerView = findViewById(R.id.lblTimer);
        userNameView = findViewById(R.id.tvUserName);
        hintView = findViewById(R.id.tvOtpHint);

        // Resend starts disabled. The countdown below is given 60000 ms in 1000 ms ticks, which is
        // 60 ticks.
        resendView.setEnabled(false);

        c1.a prefs = (c1.a) AppUtils.getPrefs(this);
        final String dpName = prefs.getString("sp_emp_name", null);
        // Mask the contact, leaving its last three characters visible
        final String contact = prefs.getString("sp_emp_contact", null).replaceAll("\\w(?=\\w{3})", "*");
        userNameView.setText(String.format(getString(R.string.hello_user), dpName));
        hintView.setText(String.format(getString(R.string.otp_hint), contact));
        new OtpCountDownTimer(this, 60000, 1000)
                .start();
        phone = getIntent().getStringExtra("phone");
        // Defaults to 0 when the caller passes no "from" extra.
        origin = getIntent().getIntExtra("from", 0);
        // A code is requested on open only when the caller asks for it. Otherwise the user has to
        // tap resend.
        boolean sendOtp = getIntent().getBooleanExtra("sendOtp", false);

        loader = new LoadingDialog(this);
        otpOne = findViewById(R.id.otp_one);
        otpTwo = findViewById(R.id.otp_two);
        otpThree = findViewById(R.id.otp_three);
        otpFour = findViewById(R.id.otp_four);

        // Builds the API client with request logging
        p9.a logging = new p9.a();
        e0_2.a clientBuilder = ApiUtils.clientBuilderWithLogging(logging, p9.a.a_2.BODY, logging);
        e0_2 client = new e0_2(clientBuilder);
        o_2 excluder = o_2.d;
        x_2 serializationPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList factories = ApiUtils.combineLists(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, map, false, false, false, true, false, true, false, serializationPolicy, factories);
        w9.o_2.b retrofitBuilder = ApiUtils.retrofitBuilder("https://backend.example/");
        k_2 scalarFactory = new k_2();
        x9.a converterFactory = ApiUtils.addConverterFactories(retrofitBuilder.d, scalarFactory, gson);
        api = (ApiService) ApiUtils.buildService(retrofitBuilder.d, converterFactory, retrofitBuilder, client, ApiService.class);

        // Must come after the client setup above, because requestOtp uses api.
        if (sendOtp) requestOtp(phone);

        // Each field moves focus to the next once it holds one character. The fourth field has no
        // watcher, and deleting a character never moves focus back.
        otpOne.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpOne.getText().toString().length() == 1)     //size as per your requirement
                {
                    otpTwo.requestFocus();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        otpTwo.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpTwo.getText().toString().length() == 1)     //size as per your requirement
                {
                    otpThree.requestFocus();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        otpThree.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpThree.getText().toString().length() == 1)     //size as per your requirement
                {
                    otpFour.requestFocus();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void send(View view) {
        // Joined in field order, and an empty field just shortens the result. For example 1,
        // empty, 3, 4 gives "134", which still passes the non-empty check.
        String otp = ApiUtils.textOf(otpOne) +
                ApiUtils.textOf(otpTwo) +
                ApiUtils.textOf(otpThree) +
                ApiUtils.textOf(otpFour);

        // Kept when offline. When online but the code or phone is empty, it is replaced by the
        // prompt to enter the code.
        String message = "Please Check internet connection!";

        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            if (AppUtils.isNotEmpty(otp, this.phone)) {
                try {
                    loader.dialog.show();
                    String phone = this.phone;
                    if (AppUtils.isNotEmpty(otp, phone)) {
                        try {
                            api.verifyOtp(phone, otp, "playsatta")
                                    .D(new OtpVerifyCallback(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here means the toast below appears only when no request was attempted.
                return;
            } else {
                message = "Please enter otp";
            }
        }
        AppUtils.showToast(this, message);
    }

    public final void requestOtp(final String phone) {
        loader.dialog.show();
        if (AppUtils.isNotEmpty("playsatta", phone)) {
            try {
                api.resendCode("playsatta", phone)
                        .D(new d_2<ResendCode>() {

                            @Override
                            public void b(
                                    w9.b<ResendCode> call,
                                    n_2<ResendCode> response) {
                                loader.dismiss();
                                if (response.b()) {
                                    ResendCode otp = response.b;
                                    AppUtils.showToast(OtpVerification.this, otp.getMessage());
                                    if (otp.getCode().equals("200")) {
                                        AppUtils.showToast(OtpVerification.this, otp.getMessage());
                                    }
                                } else AppUtils.showToast(OtpVerification.this, "Connection Error!");
                            }

                            @Override
                            public void a(
                                    w9.b<ResendCode> call, Throwable t) {
                                t.printStackTrace();
                                AppUtils.showConnectionError(OtpVerification.this);
                            }

                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resend_coded(View view) {
        String phone = this.phone;
        // Does nothing, and shows no message, when there is no phone or no network.
        if (AppUtils.isNotEmpty(phone) && AppUtils.isNetworkAvailable(getApplicationContext())) {
            try {
                requestOtp(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
