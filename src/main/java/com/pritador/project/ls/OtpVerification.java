/*
 * Screen for entering a code sent to the user's phone, typed into four single-character boxes.
 * onCreate greets the user by stored name with a masked contact, starts a 60 second countdown,
 * reads the phone, from and sendOtp extras and builds the API client. If sendOtp is true it
 * requests a code at once. Focus moves forward as each of the first three boxes gets a character.
 * send joins the boxes in order and posts them for verification, and OtpVerifyCallback handles the
 * reply. resend_coded and requestOtp ask the server for a new code and show its answer.
 */
package com.pritador.project.ls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;

import app.ui.OtpCountDownTimer;
import app.ui.OtpVerifyCallback;

import app.ui.LoadingDialogHelper;

import common.Helpers;

import utils.AppUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import data.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OtpVerification extends AppCompatActivity {

    public EditText otpOne, otpTwo, otpThree, otpFour;
    public TextView resendView, timerView, userNameView, hintView;

    public String phone;
    /**
     * 0 when the starting intent has no "from" extra.
     */
    public int origin = 0;
    public LoadingDialogHelper loader;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verfications);
        getSupportActionBar().hide();
        resendView = findViewById(R.id.lblResend);
        timerView = findViewById(R.id.lblTimer);
        userNameView = findViewById(R.id.tvUserName);
        hintView = findViewById(R.id.tvOtpHint);

        resendView.setEnabled(false);

        SharedPreferences prefs = AppUtils.getPrefs(this);
        final String dpName = prefs.getString("sp_emp_name", null);
        // Mask the contact, leaving its last three characters visible
        final String contact = prefs.getString("sp_emp_contact", getIntent().getStringExtra("phone")).replaceAll("\\w(?=\\w{3})", "*");
        userNameView.setText(String.format(getString(R.string.hello_user), dpName));
        hintView.setText(String.format(getString(R.string.otp_hint), contact));
        // Runs for 60000 ms, ticking every 1000 ms.
        new OtpCountDownTimer(this, 60000, 1000)
                .start();
        phone = getIntent().getStringExtra("phone");
        origin = getIntent().getIntExtra("from", 0);
        boolean sendOtp = getIntent().getBooleanExtra("sendOtp", false);

        loader = new LoadingDialogHelper(this);
        otpOne = findViewById(R.id.otp_one);
        otpTwo = findViewById(R.id.otp_two);
        otpThree = findViewById(R.id.otp_three);
        otpFour = findViewById(R.id.otp_four);

        // Builds the API client; request logging is switched off so phone numbers and codes stay out of the log
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE means the interceptor logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        api = retrofitBuilder.client(client).build().create(ApiService.class);

        // Must follow the api setup, since requestOtp uses it immediately.
        if (sendOtp) requestOtp(phone);

        otpOne.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves on only when the box holds exactly one character; clearing a box does not
                // move focus back.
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

    /**
     * Boxes are joined one to four, so their order is the order of the code. Without a connection
     * the message stays the connection warning. With a connection but no code or phone it becomes
     * "Please enter otp". After a successful enqueue it returns without any message and leaves the
     * loader showing.
     */
    public void send(View view) {
        String otp = Helpers.getText(otpOne) +
                Helpers.getText(otpTwo) +
                Helpers.getText(otpThree) +
                Helpers.getText(otpFour);

        String message = "Please Check internet connection!";

        if (AppUtils.isInternetAvailable(getApplicationContext())) {
            if (AppUtils.isNotEmpty(otp, this.phone)) {
                try {
                    loader.loadingDialog.show();
                    String phone = this.phone;
                    if (AppUtils.isNotEmpty(otp, phone)) {
                        try {
                            api.verifyOtp(phone, otp, "playsatta")
                                    .enqueue(new OtpVerifyCallback(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                message = "Please enter otp";
            }
        }
        AppUtils.showMessage(this, message);
    }

    /**
     * Shows the loader and asks the server to send a code to the given phone. The loader is closed
     * in both the response and the failure callback before any message.
     */
    public final void requestOtp(final String phone) {
        loader.loadingDialog.show();
        if (AppUtils.isNotEmpty("playsatta", phone)) {
            try {
                api.resendCode("playsatta", phone)
                        .enqueue(new Callback<ResendCode>() {

                            @Override
                            public void onResponse(
                                    Call<ResendCode> call,
                                    Response<ResendCode> response) {
                                loader.dismissLoading();
                                if (response.isSuccessful() && response.body() != null) {
                                    ResendCode otp = response.body();
                                    // A successful reply shows the server's message whatever its
                                    // code; only a failed HTTP status or an empty body shows
                                    // "Connection Error!".
                                    if (!otp.getCode().equals("200")) AppUtils.showMessage(OtpVerification.this, otp.getMessage());
                                    if (otp.getCode().equals("200")) {
                                        AppUtils.showMessage(OtpVerification.this, otp.getMessage());
                                    }
                                } else AppUtils.showMessage(OtpVerification.this, "Connection Error!");
                            }

                            @Override
                            public void onFailure(
                                    Call<ResendCode> call, Throwable t) {
                                t.printStackTrace();
                                loader.dismissLoading();
                                // Reached on transport failures such as no connection or a
                                // timeout, not on HTTP error statuses.
                                AppUtils.showNetworkError(OtpVerification.this);
                            }

                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without a phone or a connection this does nothing and shows no message.
     */
    public void resend_coded(View view) {
        String phone = this.phone;
        if (AppUtils.isNotEmpty(phone) && AppUtils.isInternetAvailable(getApplicationContext())) {
            try {
                requestOtp(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
