/*
 * Starts a wallet payment and holds a WebView for the page that follows. onCreate reads the
 * amount, WALLET_CODE, the contact extras and the stored employee id, shows the loading dialog and
 * calls payWallet. The result goes to NetBankingPageHandler, which gets this activity so it can
 * reach webView and the dialog. PaymeroWalletBridge lets page script open the dashboard through
 * the main-thread handler.
 */
package com.pritador.project.ls.paymero;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import data.api.ApiService;

import app.payment.callback.NetBankingPageHandler;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;

import utils.AppUtils;

import app.ui.LoadingDialogHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;


public class PaymeroWalletActivity extends AppCompatActivity {

    public String amount = "", empId = "", walletCode = "", firstname = "", lastname = "", email = "", mobile = "", city = "", postcode = "", address = "";
    public WebView webView;
    public LoadingDialogHelper loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_wallet);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        webView = findViewById(R.id.webView);

        amount = getIntent().getStringExtra("AMOUNT");
        walletCode = getIntent().getStringExtra("WALLET_CODE");

        firstname = getIntent().getStringExtra("firstname");
        lastname = getIntent().getStringExtra("lastname");
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        city = getIntent().getStringExtra("city");
        postcode = getIntent().getStringExtra("postcode");
        address = getIntent().getStringExtra("address");

        // These lines log under the net banking tag, so wallet entries appear mixed with net
        // banking ones and are told apart by the wallet_code text.
        Log.d("PaymeroNetBanking", "amount: " + amount);
        Log.d("PaymeroNetBanking", "wallet_code: " + walletCode);

        loadingDialog = new LoadingDialogHelper(this);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://gamehost.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(client).build().create(ApiService.class);

        // Without a stored "sp_emp_id", empId becomes null, the default given to getString.
        empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);

        loadingDialog.loadingDialog.show();

        // The order is empId, amount, address, city, postcode, first and last name, email, mobile,
        // and finally the wallet code. A string swapped here would still compile.
        apiService.payWallet(empId, amount, address, city, postcode, firstname, lastname, email, mobile, walletCode).enqueue(new NetBankingPageHandler(this));

    }

    /**
     * This handler belongs to the main thread, because the activity is constructed there. The
     * bridge uses it to leave WebView threads.
     */
    public final Handler handler = new Handler();

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    public class PaymeroWalletBridge {

        /**
         * The Context passed in is unused. The outer activity instance is used instead.
         */
        public PaymeroWalletBridge(Context context) {}

        @JavascriptInterface
        public void doneClick() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(PaymeroWalletActivity.this, ActivityDashboard.class);
                    startActivity(i);
                }
            });
        }
    }
}
