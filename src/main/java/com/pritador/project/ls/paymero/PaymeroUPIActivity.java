package com.pritador.project.ls.paymero;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import api.ApiService;

import b9.e0_2;

import callback.UpiCallback;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;

import common.AppUtils;

import dialog.LoadingDialog;

import e.f_2;
import e.r_2;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import util.ApiUtils;

import y9.k_2;

/**
 * Sends the UPI payment request with the amount, the UPI id and the personal-detail extras.
 */
public class PaymeroUPIActivity extends f_2 {


    /**
     * Missing extras arrive as null and replace these defaults; PaymeroUPIFormActivity sets only
     * AMOUNT and UPI.
     */
    public String amount = "", empId = "", upi = "", firstname = "", lastname = "", email = "", mobile = "", city = "", postcode = "", address = "";
    public WebView webView;
    public LoadingDialog loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_u_p_i);

        ((r_2) y()).e.setTitle("");
        y().d(true);
        y().e(true);

        webView = findViewById(R.id.webView);

        amount = getIntent().getStringExtra("AMOUNT");
        upi = getIntent().getStringExtra("UPI");

        firstname = getIntent().getStringExtra("firstname");
        lastname = getIntent().getStringExtra("lastname");
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        city = getIntent().getStringExtra("city");
        postcode = getIntent().getStringExtra("postcode");
        address = getIntent().getStringExtra("address");

        Log.d("PaymeroUPI", ApiUtils.stringBuilder("amount: ").append(amount).toString());
        Log.d("PaymeroUPI", "upi: " + upi);

        loadingDialog = new LoadingDialog(this);

        p9.a loggingInterceptor = new p9.a();
        e0_2.a clientBuilder = ApiUtils.createClientBuilder(
                loggingInterceptor,
                p9.a.a_2.BODY,
                loggingInterceptor
        );

        e0_2 apiCall2 = new e0_2(clientBuilder);

        e_2 config = new e_2(
                o_2.d,
                c_2.IDENTITY,
                new HashMap<>(),
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                x_2.DEFAULT,
                ApiUtils.createInterceptors(
                    new ArrayList<>(),
                    new ArrayList<>()
                )
        );
        // Create config
        w9.o_2.b apiRequestConfig = ApiUtils.createRequestConfig(
                "https://gamehost.example/"
        );
        k_2 jsonConverter = new k_2();
        
        // Create client factory
        x9.a apiBuilder1 = ApiUtils.createClientFactory(
                apiRequestConfig.d,
                jsonConverter,
                config
        );

        apiService = (ApiService) ApiUtils.createService(
                apiRequestConfig.d,
                apiBuilder1,
                apiRequestConfig,
                apiCall2,
                ApiService.class
        );

        // If "sp_emp_id" was never stored, empId is null and is sent in the request as null.
        empId = ((c1.a) AppUtils.getPrefs(this)).getString("sp_emp_id", null);

        loadingDialog.dialog.show();

        // Argument order must match the payUpi declaration; all ten are Strings, so a swap still
        // compiles.
        apiService.payUpi(empId, amount, address, city, postcode, firstname, lastname, email, mobile, upi).D(new UpiCallback(this));

    }

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper.
     */
    public final Handler handler = new Handler();

    @Override
    public boolean C() {
        finish();
        return super.C();
    }

    public class PaymeroUPIBridge {

        public PaymeroUPIBridge(Context context) {}

        @JavascriptInterface
        public void doneClick() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(PaymeroUPIActivity.this, ActivityDashboard.class);
                    // This screen is not finished here, so it stays on the back stack under the
                    // dashboard.
                    startActivity(i);
                }
            });
        }
    }
}
