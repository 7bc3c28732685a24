/*
 * Starts a UPI payment and holds a WebView for the page that follows. onCreate reads the amount
 * and UPI id from PaymeroUPIFormActivity, the contact extras and the stored employee id. It shows
 * the loading dialog and calls payUpi, with PaymeroUPICallback given this activity to reach
 * webView and the dialog. PaymeroUPIBridge lets page script return to the dashboard through the
 * main-thread handler.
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

import app.payment.callback.PaymeroUPICallback;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;

import utils.AppUtils;

import app.ui.LoadingDialogHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;


public class PaymeroUPIActivity extends AppCompatActivity {

    public String amount = "", empId = "", upi = "", firstname = "", lastname = "", email = "", mobile = "", city = "", postcode = "", address = "";
    public WebView webView;
    public LoadingDialogHelper loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_u_p_i);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        webView = findViewById(R.id.webView);

        // getStringExtra yields null for any of these extras that the launching intent did not
        // put.
        amount = getIntent().getStringExtra("AMOUNT");
        upi = getIntent().getStringExtra("UPI");

        firstname = getIntent().getStringExtra("firstname");
        lastname = getIntent().getStringExtra("lastname");
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        city = getIntent().getStringExtra("city");
        postcode = getIntent().getStringExtra("postcode");
        address = getIntent().getStringExtra("address");

        Log.d("PaymeroUPI", "amount: " + amount);
        Log.d("PaymeroUPI", "upi: " + upi);

        loadingDialog = new LoadingDialogHelper(this);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://gamehost.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(client).build().create(ApiService.class);

        // This is null when the "sp_emp_id" preference was never stored, since null is the default
        // given.
        empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);

        loadingDialog.loadingDialog.show();

        // payUpi takes the same argument order as payNetBanking, with the UPI id last in place of
        // the bank code.
        apiService.payUpi(empId, amount, address, city, postcode, firstname, lastname, email, mobile, upi).enqueue(new PaymeroUPICallback(this));

    }

    /**
     * This handler is created with the activity on the main thread, so runnables posted from
     * bridge calls run where activities can be started.
     */
    public final Handler handler = new Handler();

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    public class PaymeroUPIBridge {

        /**
         * The constructor ignores its Context. The activity is reached as the outer instance.
         */
        public PaymeroUPIBridge(Context context) {}

        @JavascriptInterface
        public void doneClick() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(PaymeroUPIActivity.this, ActivityDashboard.class);
                    startActivity(i);
                }
            });
        }
    }
}
