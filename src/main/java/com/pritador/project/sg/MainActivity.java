package com.pritador.project.sg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import b8.o_2;

import com.pritador.game.eight.R;

import data.api.ApiService;

import common.Helpers;

import ia.k_2;

import java.util.ArrayList;
import java.util.HashMap;

import l9.e0_2;

import t.f_2;

import app.ui.LoadingDialogHelper;
import app.ui.ScreenLinkCallback;

import z7.c_2;
import z7.e_2;
import z7.x_2;

/**
 * Entry screen. It builds the API client and immediately requests the app screen data for
 * "playsatta". The sign-in and sign-up buttons each replace this activity.
 */
public class MainActivity extends f_2 {


    public ImageView backgroundImage;
    public LoadingDialogHelper progressHelper;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        t().f();
        progressHelper = new LoadingDialogHelper(this);
        backgroundImage = findViewById(R.id.ivMainBg);

        z9.a httpLogger = new z9.a();
        e0_2.a httpClientBuilder = Helpers.createClientBuilder(
                httpLogger,
                z9.a.a_2.BODY,
                httpLogger
        );
        e0_2 client = new e0_2(httpClientBuilder);

        o_2 requestConfig = o_2.l;
        x_2 cacheMode = x_2.DEFAULT;
        c_2 converterMode = c_2.IDENTITY;
        HashMap parameters = new HashMap<>();
        ArrayList interceptors = Helpers.createInterceptors(
                new ArrayList<>(),
                new ArrayList<>()
        );

        e_2 serviceConfig = new e_2(
                requestConfig,
                converterMode,
                parameters,
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                cacheMode,
                interceptors
        );

        ga.o_2.b retrofitBuilder = Helpers.createRetrofitBuilder(
                "https://games-api.example/"
        );
        ha.a factory = Helpers.createCallFactory(
                retrofitBuilder.d,
                new k_2(),
                serviceConfig
        );

        // Create API service
        apiService = (ApiService) Helpers.createService(
                retrofitBuilder.d,
                factory,
                retrofitBuilder,
                client,
                ApiService.class
        );

        // The loading dialog is shown before the request, and the activity itself is handed to
        // ScreenLinkCallback.
        progressHelper.loadingDialog.show();
            apiService.getAppScreen(
                            "playsatta")
                    .D(new ScreenLinkCallback(MainActivity.this));
    }
    /**
     * finish() after starting the next screen keeps this screen off the back stack. SignUp does
     * the same.
     */
    public void SignIn(View view) {
        Intent in = new Intent(MainActivity.this, Sign_in.class);
        startActivity(in);
        finish();
    }
    public void SignUp(View view) {
        Intent in = new Intent(MainActivity.this, Sign_Up.class);
        startActivity(in);
        finish();
    }

}
