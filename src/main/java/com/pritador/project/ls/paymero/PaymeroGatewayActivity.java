/*
 * Offers net banking, UPI and wallet for an amount and gateway given in the intent. The chosen
 * option opens PaymeroUserDetailsActivity with the amount and a GATEWAY value that combines the
 * gateway with the method. onCreate hides the wallet row for three gateway names, shows the
 * loading dialog and requests the gateway list through PaymeroGatewayCallback, which gets this
 * activity. Each option handler finishes this screen after starting the next one.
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
import android.widget.LinearLayout;

import data.api.ApiService;

import app.payment.callback.PaymeroGatewayCallback;

import com.pritador.game.eight.R;

import app.ui.LoadingDialogHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;


public class PaymeroGatewayActivity extends AppCompatActivity {

    /**
     * The launching intent must supply GATEWAY. This value is dereferenced with equals in onCreate
     * and in the net banking and UPI handlers.
     */
    public String amount = "", gateway = "";
    public LinearLayout netBankingLayout, walletLayout, upiLayout, cardsLayout;
    public LoadingDialogHelper loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_gateway);

        loadingDialog = new LoadingDialogHelper(this);

        netBankingLayout = findViewById(R.id.llpaymeroNetBanking);
        walletLayout = findViewById(R.id.llpaymeroWallet);
        upiLayout = findViewById(R.id.llpaymeroUPI);
        cardsLayout = findViewById(R.id.llpaymeroCards);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        amount = getIntent().getStringExtra("AMOUNT");
        gateway = getIntent().getStringExtra("GATEWAY");

        // Only the wallet row is hidden, and only for these three names. For any other gateway,
        // every row keeps the visibility the layout gives it.
        if (gateway.equals("JT") ||
                gateway.equals("Zenpay") ||
                gateway.equals("Sabpaisa")) {

            walletLayout.setVisibility(View.GONE);
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://gamehost.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(client).build().create(ApiService.class);

        loadingDialog.loadingDialog.show();

        apiService.getGateways().enqueue(new PaymeroGatewayCallback(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    public void paymeroNetBanking(View view) {
        Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
        intent.putExtra("AMOUNT", amount);
        // Builds the GATEWAY value for the next screen. Each of the three names checked here gets
        // its own name with "NetBanking" appended. Any other value, known or not, falls through to
        // "PaymeroNetBanking".
        intent.putExtra("GATEWAY", gateway.equals("JT") ? "JTNetBanking" : (gateway.equals("Zenpay") ? "ZenpayNetBanking" : (gateway.equals("Sabpaisa") ? "SabpaisaNetBanking" : "PaymeroNetBanking")));
        startActivity(intent);
        finish();
    }

    public void paymeroUPI(View view) {
        Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
        intent.putExtra("AMOUNT", amount);
        // Uses the same three-way mapping as net banking, with "UPI" as the suffix and
        // "PaymeroUPI" as the fallback.
        intent.putExtra("GATEWAY", gateway.equals("JT") ? "JTUPI" : (gateway.equals("Zenpay") ? "ZenpayUPI" : (gateway.equals("Sabpaisa") ? "SabpaisaUPI" : "PaymeroUPI")));
        startActivity(intent);
        finish();
    }

    public void paymeroWallet(View view) {
        Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
        intent.putExtra("AMOUNT", amount);
        // Sends a fixed value with no mapping. The wallet row that leads here is hidden for the
        // three gateway names that the other handlers map.
        intent.putExtra("GATEWAY", "PaymeroWallet");
        startActivity(intent);
        finish();
    }
}
