package com.pritador.project.ls.paymero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import api.ApiService;

import b9.e0_2;

import callback.GatewayCallback;

import com.pritador.game.eight.R;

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
 * Offers net banking, UPI and wallet, and passes AMOUNT plus a combined GATEWAY name to
 * PaymeroUserDetailsActivity.
 */
public class PaymeroGatewayActivity extends f_2 {

    public String amount = "", gateway = "";
    public LinearLayout netBankingLayout, walletLayout, upiLayout;
    public LoadingDialog loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_gateway);

        loadingDialog = new LoadingDialog(this);

        netBankingLayout = findViewById(R.id.llpaymeroNetBanking);
        walletLayout = findViewById(R.id.llpaymeroWallet);
        upiLayout = findViewById(R.id.llpaymeroUPI);

        ((r_2) y()).e.setTitle("");
        y().d(true);
        y().e(true);

        amount = getIntent().getStringExtra("AMOUNT");
        gateway = getIntent().getStringExtra("GATEWAY");

        // The GATEWAY extra must be present, since it is dereferenced here. The wallet option is
        // hidden for the three listed gateways; every other value keeps it.
        if (gateway.equals("JT") ||
                gateway.equals("Zenpay") ||
                gateway.equals("Sabpaisa")) {

            walletLayout.setVisibility(View.GONE);
        }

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

        loadingDialog.dialog.show();

        apiService.getGateways().D(new GatewayCallback(this));
    }

    @Override
    public boolean C() {
        finish();
        return super.C();
    }

    public void paymeroNetBanking(View view) {
        Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
        intent.putExtra("AMOUNT", amount);
        // Maps the gateway to a method-specific name. Each of the three listed values gets its own
        // name ending in "NetBanking"; any other value falls back to the default.
        intent.putExtra("GATEWAY", gateway.equals("JT") ? "JTNetBanking" : (gateway.equals("Zenpay") ? "ZenpayNetBanking" : (gateway.equals("Sabpaisa") ? "SabpaisaNetBanking" : "PaymeroNetBanking")));
        startActivity(intent);
        finish();
    }


    public void paymeroUPI(View view) {
        Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
        intent.putExtra("AMOUNT", amount);
        // Same mapping as for net banking, with names ending in "UPI".
        intent.putExtra("GATEWAY", gateway.equals("JT") ? "JTUPI" : (gateway.equals("Zenpay") ? "ZenpayUPI" : (gateway.equals("Sabpaisa") ? "SabpaisaUPI" : "PaymeroUPI")));
        startActivity(intent);
        finish();
    }

    public void paymeroWallet(View view) {
        Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
        intent.putExtra("AMOUNT", amount);
        // Always sends the same wallet name, whatever gateway came in; only the visibility check
        // in onCreate keeps this option from the three listed gateways.
        intent.putExtra("GATEWAY", "PaymeroWallet");
        startActivity(intent);
        finish();
    }
}
