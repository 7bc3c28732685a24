/*
 * Lets a logged-in user load and submit payout bank details. On creation it builds its own
 * Retrofit client, encrypts the stored user id with ValueEncoder and passes the result through the
 * static ValueEncoder.encode, then asks the server for any saved details, which
 * BankDetailsCallback receives. Typing an IFSC code of exactly 11 characters starts a lookup whose
 * reply goes to IfscCallback. pressSubmit validates all four fields, sends each value through the
 * same encrypt-then-encode pair to the submit endpoint, and hands the reply to BankSubmitCallback.
 * The loading dialog is shown before the load and submit requests, and this class dismisses it
 * only when building one of them throws.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;

import api.ApiService;

import core.BankDetailsCallback;
import core.BankSubmitCallback;
import core.IfscCallback;
import core.ValueEncoder;

import dialogs.LoadingDialog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

public class ActivityBankDetails extends AppCompatActivity {

    public TextInputEditText txtIfsc;
    public TextInputEditText txtBankName;
    public TextInputEditText txtAccountNo;
    public TextInputEditText txtName;
    public TextView btnSubmit;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreate from the "sp_emp_id" preference, which gives null when no id is stored.
     */
    public String empId = "";
    public LoadingDialog progressDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);

        getSupportActionBar().hide();
        progressDialog = new LoadingDialog(this);

        // Initialize UI elements
        txtName = findViewById(R.id.txtName);
        txtAccountNo = findViewById(R.id.txtAcNo);
        txtIfsc = findViewById(R.id.txtIfsc);
        txtBankName = findViewById(R.id.txtBankName);
        btnSubmit = findViewById(R.id.btnSubmit);

        // Get logged-in user ID
        empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing, so request and response bodies stay out of
        // the log for this screen.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        // A lenient Gson accepts slightly malformed JSON instead of throwing.
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is added first, so the Call<String> endpoints below get the raw
        // response text. Retrofit uses the first factory that can handle a type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);
        // Fetch existing bank details
        try {
            // The dialog is shown before the request and is left to the callback to close unless
            // building the call throws below.
            progressDialog.dialog.show();
            ValueEncoder valueEncoder = new ValueEncoder();
            // The id is first encrypted with this ValueEncoder instance and then passed through
            // the static encode. pressSubmit uses the same two steps.
            String encodeAccountId = valueEncoder.encrypt(empId);
            encodeAccountId = ValueEncoder.encode(encodeAccountId);

            Call<String> call = apiService.getBankDetails(encodeAccountId);
            call.enqueue(new BankDetailsCallback(this, valueEncoder));
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dialog.dismiss();
        }
        txtIfsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String ifscCode = charSequence.toString();
                // Any edit that leaves exactly 11 characters fires a lookup. Replacing one
                // character of a full code drops the length to 10 and brings it back to 11, so a
                // second request is sent.
                if (ifscCode.length() == 11) {
                    try {
                        // The server is asked only when validateIfsc returns true for the field.
                        if (AppUtils.validateIfsc(txtIfsc, true, "Please enter valid IFSC code")) {
                            // Fetch bank details from IFSC API
                            String ifsc_code = txtIfsc.getText().toString().trim();
                            Call<String> call = apiService.fetchIfscDetails(ifsc_code);
                            call.enqueue(new IfscCallback(ActivityBankDetails.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    public void pressSubmit(View view) {

        boolean check = true;
        // Each validator sits before "&& check", so it runs even after an earlier field has
        // failed. check ends true only if all four pass.
        check = AppUtils.validateRequired(txtName, "Please enter bank holder name") && check;
        check = AppUtils.validateAccount(txtAccountNo, true, "Please enter valid bank account number") && check;
        check = AppUtils.validateIfsc(txtIfsc, true, "Please enter valid IFSC code") && check;
        check = AppUtils.validateRequired(txtBankName, "Please enter bank name") && check;


        if (check) {
            try {
                progressDialog.dialog.show();
                String name = txtName.getText().toString().trim();
                String accountNo = txtAccountNo.getText().toString().trim();
                String ifsc = txtIfsc.getText().toString().trim();
                String bankName = txtBankName.getText().toString().trim();

                // A fresh encoder is made for each submit, and every one of the five values goes
                // through encrypt followed by the static encode.
                ValueEncoder valueEncoder = new ValueEncoder();
                String encodeAccountId = valueEncoder.encrypt(empId);
                encodeAccountId = ValueEncoder.encode(encodeAccountId);

                String encodeName = valueEncoder.encrypt(name);
                encodeName = ValueEncoder.encode(encodeName);

                String encodeAccountNo = valueEncoder.encrypt(accountNo);
                encodeAccountNo = ValueEncoder.encode(encodeAccountNo);

                String encodeIfsc = valueEncoder.encrypt(ifsc);
                encodeIfsc = ValueEncoder.encode(encodeIfsc);

                String encodeBankName = valueEncoder.encrypt(bankName);
                encodeBankName = ValueEncoder.encode(encodeBankName);

                // The arguments follow the order id, holder name, account number, IFSC, bank name.
                Call<String> call = apiService.submitBankDetails(encodeAccountId, encodeName, encodeAccountNo, encodeIfsc, encodeBankName);
                call.enqueue(new BankSubmitCallback(this));
            } catch (Exception e) {
                // A failure while encoding or building the call dismisses the dialog, because no
                // callback will close it.
                e.printStackTrace();
                progressDialog.dialog.dismiss();
            }
        }
    }

    public void back(View view) {
        finish();
    }
}
