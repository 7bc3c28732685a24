/*
 * Shows the how-to-play screen. onCreate builds a Retrofit client the same way ContactUs does,
 * shows the loading dialog, then requests the how-to-play content. The reply goes to
 * HowToPlayCallback together with this activity; textView, link and loadingDialog are public, so
 * that callback can reach them.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;

import app.ui.HowToPlayCallback;
import app.ui.LoadingDialogHelper;

import data.api.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

/** How to play: asks the server for its how-to-play link and shows it (HowToPlayCallback). */
public class HowToPlay extends AppCompatActivity {

    public TextView textView;
    public String link = "";
    public LoadingDialogHelper loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        textView = findViewById(R.id.txt_how_to_play);
        loadingDialog = new LoadingDialogHelper(this);
        ApiService apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(new OkHttpClient()).build().create(ApiService.class);
        // The dialog is shown before the request is queued, so it is already up while the call
        // runs. This class itself has no call that dismisses it.
        loadingDialog.loadingDialog.show();
        apiService.getHowToPlay("playsatta").enqueue(new HowToPlayCallback(this));
    }
}
