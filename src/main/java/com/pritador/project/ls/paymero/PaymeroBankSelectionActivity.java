/*
 * Lets the user pick a bank and forwards that choice to the net banking screen. onCreate reads the
 * amount and seven contact-detail extras, builds an ApiService and requests the bank list through
 * PaymeroBankSelectionCallback, which gets this activity and its public radio group and dialog.
 * Checking a radio button stores that button's tag in bankCode. BankSelectNext then passes the
 * amount, the bank code and every contact field to PaymeroNetBankingActivity. The radio group
 * therefore has to be filled and a button checked before Next goes anywhere.
 */
package com.pritador.project.ls.paymero;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import data.api.ApiService;

import app.payment.callback.PaymeroBankSelectionCallback;

import com.pritador.game.eight.R;

import app.ui.LoadingDialogHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;


public class PaymeroBankSelectionActivity extends AppCompatActivity {

    public RadioGroup bankRadioGroup;
    /**
     * onCreate replaces these empty defaults with getStringExtra results, which are null for any
     * extra the caller left out. Only bankCode keeps "" until a button is checked, and
     * BankSelectNext relies on that.
     */
    public String bankCode = "", amount = "", city = "", postcode = "", firstname = "", lastname = "", email = "", mobile = "", address = "";
    public LoadingDialogHelper loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_bank_selection);

        getSupportActionBar().setTitle("Select Bank");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        amount = getIntent().getStringExtra("AMOUNT");

        firstname = getIntent().getStringExtra("firstname");
        lastname = getIntent().getStringExtra("lastname");
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        city = getIntent().getStringExtra("city");
        postcode = getIntent().getStringExtra("postcode");
        address = getIntent().getStringExtra("address");

        loadingDialog = new LoadingDialogHelper(this);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://gamehost.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(client).build().create(ApiService.class);

        bankRadioGroup = findViewById(R.id.radio_group);
        bankRadioGroup.setOrientation(RadioGroup.VERTICAL);
        bankRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag becomes the bank code. String.valueOf turns a null tag
                // into the text "null", which is not empty and so passes the check in
                // BankSelectNext.
                RadioButton checkedRadioButton = (RadioButton) group.getChildAt(checkedId);
                bankCode = String.valueOf(checkedRadioButton.getTag());
                Toast.makeText(PaymeroBankSelectionActivity.this, "bank code: " + bankCode, Toast.LENGTH_SHORT).show();
            }
        });

        loadingDialog.loadingDialog.show();
        apiService.getBankList().enqueue(new PaymeroBankSelectionCallback(this));

    }

    /**
     * This is a click handler named in the layout. An empty bankCode means no bank has been picked
     * yet, so the user gets a toast and stays on this screen. Otherwise the next screen is started
     * and this one finishes, so pressing Back there skips this screen.
     */
    public void BankSelectNext(View view) {
        if (!bankCode.isEmpty()) {
            Intent intent = new Intent(this, PaymeroNetBankingActivity.class);
            intent.putExtra("AMOUNT", amount);
            intent.putExtra("BANK_CODE", bankCode);

            intent.putExtra("firstname", firstname);
            intent.putExtra("lastname", lastname);
            intent.putExtra("email", email);
            intent.putExtra("mobile", mobile);
            intent.putExtra("city", city);
            intent.putExtra("postcode", postcode);
            intent.putExtra("address", address);

            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "Please select your bank", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * This is a click handler from the layout. It closes the screen and forwards nothing.
     */
    public void cancel(View view) {
        finish();
    }
}
