/*
 * Lets the user pick one of five UPI payment apps and passes the payment details on to
 * OurUpiActivity. onCreate builds the API service, shows the loading dialog and queues a UPI
 * details request whose callback receives this activity. Each of the five click handlers first
 * checks that its app package is installed. If it is missing, the handler logs, shows a toast and
 * stays here. Otherwise it copies the payment extras from the launching intent, adds a UPI_NAME
 * label, starts OurUpiActivity and finishes this screen.
 */
package com.pritador.project.ls;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pritador.game.eight.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

import data.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import u7.UpiDetailsCallback;


import app.ui.LoadingDialogHelper;

public class SUpiGatewayActivity extends AppCompatActivity {
    /**
     * Rows for four of the options. The fifth row is only held in a local variable inside
     * onCreate.
     */
    public LinearLayout aPay, paytm, bhim, phonePey_ll;
    /**
     * Shown in onCreate before the UPI details request. The helper's loadingDialog field is the
     * dialog that gets shown.
     */
    public LoadingDialogHelper loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supi_gateway);

        // Initialize loading dialog
        loadingDialog = new LoadingDialogHelper(this);

        // Initialize UI components
        LinearLayout gPay = findViewById(R.id.llsUpiGooglePay);
        paytm = findViewById(R.id.llsUpiPaytm);
        bhim = findViewById(R.id.llsUpiBhim);
        aPay = findViewById(R.id.llsUpiAmazonPay);
        phonePey_ll = findViewById(R.id.llsUpiPhonePe);

        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that provides one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        // Shows the up arrow. Pressing it reaches onSupportNavigateUp, which finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Initialize the API service
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies for every call made through this
        // client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        // Retrofit tries converters in the order they were added. The scalars converter handles
        // plain String and primitive types, and Gson handles the rest, in lenient mode so loosely
        // formed JSON is still read.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(client).build().create(ApiService.class);

        // Show loading dialog
        loadingDialog.loadingDialog.show();

        // Fetch data from API
        apiService.getUpiDetails().enqueue(new UpiDetailsCallback(this));

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing first means the up arrow closes this screen and returns to whatever launched
        // it.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Handles the missing-app case with an early return. Some handlers use if/else instead, with
     * the same outcome.
     */
    public void sUpiPhonePe(View view)
    {
        // PhonePe App Package name is com.phonepe.app
        String APP_PACKAGE_NAME = "com.phonepe.app";
        // The install check happens before anything is read from the intent, so a missing app
        // leaves this screen open and unchanged.
        if (!AppUtils.isAppInstalled(APP_PACKAGE_NAME, getPackageManager())) {
            Log.e("SUpiGateway", "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.");
            Toast.makeText(this, "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Extras are copied under the same keys, so OurUpiActivity receives what launched this
        // screen, and a missing extra arrives there as null. The local names do not match the
        // keys: amt holds NOTE and rt holds AMOUNT.
        Intent i = getIntent();
        String trId = i.getStringExtra("UPI_ID");
        String tr = i.getStringExtra("MERCHANT_CODE");
        String name = i.getStringExtra("NAME");
        String amt = i.getStringExtra("NOTE");
        String rt = getIntent().getStringExtra("AMOUNT");

        // UPI_NAME tells OurUpiActivity which app was chosen. Each handler sets its own fixed
        // label.
        Intent intent = new Intent(this, OurUpiActivity.class);
        intent.putExtra("UPI_NAME", "PhonePe");
        intent.putExtra("AMOUNT", rt);
        intent.putExtra("UPI_ID", trId);
        intent.putExtra("MERCHANT_CODE", tr);
        intent.putExtra("NAME", name);
        intent.putExtra("NOTE", amt);
        startActivity(intent);
        // Finishing removes this picker from the back stack, so going back from OurUpiActivity
        // skips it.
        finish();
    }

    /**
     * Same check-and-forward flow as sUpiPhonePe, with its own package name and UPI_NAME label.
     */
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
            // Missing app: the message names the package, and the user stays here to pick another
            // option.
            Log.e("SUpiGateway", "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.");
            Toast.makeText(this, "UPI App with package '" + APP_PACKAGE_NAME + "' is not installed on this device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same check-and-forward flow, for a different package and label.
     */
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

    /**
     * Same check-and-forward flow once more, with its own package and label.
     */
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

    /**
     * Same flow again, using the early-return style of sUpiPhonePe.
     */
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
