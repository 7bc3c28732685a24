package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import b9.e0_2;

import com.pritador.game.eight.R;

import e.f_2;
import e.r_2;

import h8.AppUtils;

import i8.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import u7.n00;

import x1.ApiUtils;

import y7.LoadingDialog;

import y9.k_2;

public class SUpiGatewayActivity extends f_2 {
    public LinearLayout aPay, paytm, bhim, phonePey_ll;
    public LoadingDialog loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supi_gateway);

        // Initialize loading dialog
        loadingDialog = new LoadingDialog(this);

        // Initialize UI components
        LinearLayout gPay = findViewById(R.id.llsUpiGooglePay);
        paytm = findViewById(R.id.llsUpiPaytm);
        bhim = findViewById(R.id.llsUpiBhim);
        aPay = findViewById(R.id.llsUpiAmazonPay);
        phonePey_ll = findViewById(R.id.llsUpiPhonePe);

        r_2 actionBar = (r_2) y();
        actionBar.e.setTitle("");
        y().d(true);
        y().e(true);

        // Initialize the API service
        p9.a loggingInterceptor = new p9.a();
        e0_2 apiClient = new e0_2(ApiUtils.newClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor));

        e_2 gson = new e_2(o_2.d, c_2.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, x_2.DEFAULT, ApiUtils.combineLists(new ArrayList<>(), new ArrayList<>()));
        w9.o_2.b builder = ApiUtils.newApiBuilder("https://backend.example/");
        x9.a configuration = ApiUtils.newConverterFactory(builder.d, new k_2(), gson);

        apiService = (ApiService) ApiUtils.createService(
                builder.d,
                configuration,
                builder,
                apiClient,
                ApiService.class);

        // Show loading dialog
        loadingDialog.dialog.show();

        // Fetch data from API
        apiService.getUpiDetails().D(new n00(this));

    }

    @Override
    public boolean C() {
        finish();
        return super.C();
    }

    public void sUpiPhonePe(View view)
    {
        // PhonePe App Package name is com.phonepe.app
        String APP_PACKAGE_NAME = "com.phonepe.app";
        if (!AppUtils.isAppInstalled(APP_PACKAGE_NAME, getPackageManager())) {
            Log.e("SUpiGateway", "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.");
            Toast.makeText(this, "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.", Toast.LENGTH_SHORT).show();
            return;
        }


        Intent i = getIntent();
        String trId = i.getStringExtra("UPI_ID");
        String tr = i.getStringExtra("MERCHANT_CODE");
        String name = i.getStringExtra("NAME");
        String amt = i.getStringExtra("NOTE");
        String rt = getIntent().getStringExtra("AMOUNT");


        Intent intent = new Intent(this, OurUpiActivity.class);
        intent.putExtra("UPI_NAME", "PhonePe");
        intent.putExtra("AMOUNT", rt);
        intent.putExtra("UPI_ID", trId);
        intent.putExtra("MERCHANT_CODE", tr);
        intent.putExtra("NAME", name);
        intent.putExtra("NOTE", amt);
        startActivity(intent);
        finish();
    }

    public void sUpiPaytm(View view)
    {
        String APP_PACKAGE_NAME = "net.one97.paytm";
        if (AppUtils.isAppInstalled(APP_PACKAGE_NAME, getPackageManager())) {
            Intent i = getIntent();
            String trId = i.getStringExtra("UPI_ID");
            String tr = i.getStringExtra("MERCHANT_CODE");
            String name = i.getStringExtra("NAME");
            String amt = i.getStringExtra("NOTE");
            String rt = getIntent().getStringExtra("AMOUNT");


            Intent intent = new Intent(this, OurUpiActivity.class);
            intent.putExtra("UPI_NAME", "Paytm");
            intent.putExtra("AMOUNT", rt);
            intent.putExtra("UPI_ID", trId);
            intent.putExtra("MERCHANT_CODE", tr);
            intent.putExtra("NAME", name);
            intent.putExtra("NOTE", amt);
            startActivity(intent);
            finish();
        } else {
            Log.e("SUpiGateway", "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.");
            Toast.makeText(this, "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.", Toast.LENGTH_SHORT).show();
        }
    }

    public void sUpiAmazonPay(View view)
    {
        String APP_PACKAGE_NAME = "in.amazon.mShop.android.shopping";
        if (AppUtils.isAppInstalled(APP_PACKAGE_NAME, getPackageManager())) {

            Intent i = getIntent();
            String trId = i.getStringExtra("UPI_ID");
            String tr = i.getStringExtra("MERCHANT_CODE");
            String name = i.getStringExtra("NAME");
            String amt = i.getStringExtra("NOTE");
            String rt = getIntent().getStringExtra("AMOUNT");


            Intent intent = new Intent(this, OurUpiActivity.class);
            intent.putExtra("UPI_NAME", "AmazonPay");
            intent.putExtra("AMOUNT", rt);
            intent.putExtra("UPI_ID", trId);
            intent.putExtra("MERCHANT_CODE", tr);
            intent.putExtra("NAME", name);
            intent.putExtra("NOTE", amt);
            startActivity(intent);
            finish();

        } else {
            Log.e("SUpiGateway", "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.");
            Toast.makeText(this, "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.", Toast.LENGTH_SHORT).show();
        }

    }

    public void sUpiBhim(View view)
    {
        String APP_PACKAGE_NAME = "in.org.npci.upiapp";
        if (AppUtils.isAppInstalled(APP_PACKAGE_NAME, getPackageManager())) {
            Intent i = getIntent();
            String trId = i.getStringExtra("UPI_ID");
            String tr = i.getStringExtra("MERCHANT_CODE");
            String name = i.getStringExtra("NAME");
            String amt = i.getStringExtra("NOTE");
            String rt = getIntent().getStringExtra("AMOUNT");


            Intent intent = new Intent(this, OurUpiActivity.class);
            intent.putExtra("UPI_NAME", "Bhim");
            intent.putExtra("AMOUNT", rt);
            intent.putExtra("UPI_ID", trId);
            intent.putExtra("MERCHANT_CODE", tr);
            intent.putExtra("NAME", name);
            intent.putExtra("NOTE", amt);
            startActivity(intent);
            finish();

        } else {
            Log.e("SUpiGateway", "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.");
            Toast.makeText(this, "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.", Toast.LENGTH_SHORT).show();
        }
    }

    public void sUpiGooglePay(View view) {
        String APP_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user";
        // GPay App Package name is com.google.android.apps.nbu.paisa.user
        if (!AppUtils.isAppInstalled(APP_PACKAGE_NAME, getPackageManager())) {
            Log.e("SUpiGateway", "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.");
            Toast.makeText(this, "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent i = getIntent();
        String trId = i.getStringExtra("UPI_ID");
        String tr = i.getStringExtra("MERCHANT_CODE");
        String name = i.getStringExtra("NAME");
        String amt = i.getStringExtra("NOTE");
        String rt = getIntent().getStringExtra("AMOUNT");


        Intent intent = new Intent(this, OurUpiActivity.class);
        intent.putExtra("UPI_NAME", "GooglePay");
        intent.putExtra("AMOUNT", rt);
        intent.putExtra("UPI_ID", trId);
        intent.putExtra("MERCHANT_CODE", tr);
        intent.putExtra("NAME", name);
        intent.putExtra("NOTE", amt);
        startActivity(intent);
        finish();
    }
}
