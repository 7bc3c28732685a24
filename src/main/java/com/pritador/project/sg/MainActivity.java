/*
 * Runs the start screen: it builds a Retrofit ApiService with body logging, scalar and lenient
 * Gson converters, shows the loading dialog, and requests the app screen data with
 * ScreenLinkCallback. The two button handlers open the sign-in or sign-up screen and close this
 * one.
 */
package com.pritador.project.sg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;

import data.api.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

import app.ui.LoadingDialogHelper;
import app.ui.ScreenLinkCallback;

public class MainActivity extends AppCompatActivity {


    public ImageView backgroundImage;
    public LoadingDialogHelper progressHelper;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        progressHelper = new LoadingDialogHelper(this);
        backgroundImage = findViewById(R.id.ivMainBg);

        HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor();
        // BODY logging records the full request and response bodies.
        httpLogger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLogger).build();

        Gson serviceConfig = new GsonBuilder().setLenient().create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(
                AppUtils.baseUrl("https://games-api.example/")
        );
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(serviceConfig));

        // Create API service
        apiService = retrofitBuilder
                .client(client)
                .build()
                .create(ApiService.class);

        // The dialog is shown before the request goes out. ScreenLinkCallback receives this
        // activity, so it can act on the screen once the reply comes back.
        progressHelper.loadingDialog.show();
            apiService.getAppScreen(
                            "playsatta")
                    .enqueue(new ScreenLinkCallback(MainActivity.this));
    }
    /**
     * finish() removes this screen from the back stack, so pressing back from sign-in does not
     * return here. SignUp below does the same.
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
