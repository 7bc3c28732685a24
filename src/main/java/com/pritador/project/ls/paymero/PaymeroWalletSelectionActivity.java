/*
 * Lists the server's wallets as radio buttons and passes the chosen wallet's code to
 * PaymeroWalletActivity, together with the amount and personal details received from the previous
 * screen. onCreate copies the incoming extras into fields, builds a Retrofit ApiService and
 * enqueues the wallet list request while the loading dialog shows. The radio group's listener
 * keeps walletCode current. WalletSelectNext moves on only once walletCode is non-empty.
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

import app.payment.callback.PaymeroWalletSelectionCallback;

import com.pritador.game.eight.R;

import app.ui.LoadingDialogHelper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lets the user pick a wallet, then forwards the amount, the wallet code and the personal details to
 * PaymeroWalletActivity. PaymeroUserDetailsActivity starts it with the same extras as the bank
 * selection; PaymeroWalletSelectionCallback fills walletGroup.
 */
public class PaymeroWalletSelectionActivity extends AppCompatActivity {

    public RadioGroup walletGroup;
    /**
     * These start empty, but getStringExtra returns null for any extra the starting intent lacks,
     * so after onCreate they can hold null, which WalletSelectNext forwards as it is.
     */
    public String walletCode = "", amount = "", city = "", postcode = "", firstname = "", lastname = "", email = "", mobile = "", address = "";
    public LoadingDialogHelper loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_wallet_selection);

        getSupportActionBar().setTitle("Select Wallet");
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
        // At BODY level each request and response is logged with its headers and full body.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://gamehost.example/"));
        // Retrofit tries converters in the order they were added, so String bodies go through the
        // scalars converter and other types through the lenient Gson one.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(client).build().create(ApiService.class);

        walletGroup = findViewById(R.id.radio_group);
        walletGroup.setOrientation(RadioGroup.VERTICAL);
        walletGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.getChildAt(checkedId);
                walletCode = String.valueOf(checkedRadioButton.getTag());
            }
        });

        // The dialog is shown before the request is enqueued, so it covers the wait for the list.
        loadingDialog.loadingDialog.show();
        apiService.getWalletList().enqueue(new PaymeroWalletSelectionCallback(this));
    }

    public void WalletSelectNext(View view) {
        // walletCode is "" until a radio button is checked, so pressing Next before that only
        // shows the toast and keeps the user here.
        if (!walletCode.isEmpty()) {
            Intent intent = new Intent(this, PaymeroWalletActivity.class);
            intent.putExtra("AMOUNT", amount);
            intent.putExtra("WALLET_CODE", walletCode);

            intent.putExtra("firstname", firstname);
            intent.putExtra("lastname", lastname);
            intent.putExtra("email", email);
            intent.putExtra("mobile", mobile);
            intent.putExtra("city", city);
            intent.putExtra("postcode", postcode);
            intent.putExtra("address", address);

            startActivity(intent);
            // Finishing removes this screen, so Back from the wallet screen does not return here.
            finish();
        } else {
            Toast.makeText(this, "Please select your wallet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() ends this screen before the default Up handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * The cancel button's handler leaves without forwarding anything.
     */
    public void cancel(View view) {
        finish();
    }
}
