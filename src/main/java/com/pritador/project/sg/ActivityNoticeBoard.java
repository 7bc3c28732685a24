/*
 * Loads the notice board. onCreate builds a Retrofit service over an OkHttp client with 100-second
 * connect and read timeouts and full body logging, then shows the loading dialog. It then enqueues
 * the notice request with a NoticeBoardCallback that receives this activity.
 */
package com.pritador.project.sg;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import app.ui.LoadingDialogHelper;
import app.ui.NoticeBoardCallback;

import data.api.ApiService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import model.NoticeItem;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

public class ActivityNoticeBoard extends AppCompatActivity {

    public RecyclerView noticeList;

    /**
     * Starts empty; no code in this class adds to it.
     */
    public List<NoticeItem> noticeItems = new ArrayList<>();

    public ApiService apiService;

    public LoadingDialogHelper progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice_board);

        getSupportActionBar().hide();

        noticeList = findViewById(R.id.list_notice_board);

        progressDialog =new LoadingDialogHelper(this);

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(100L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(100L, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(logger);

        OkHttpClient okHttpClient =  clientBuilder.build();

        String baseUrl = "https://api.backend.example/";
        Gson gson = new GsonBuilder().setLenient().create();


        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl(baseUrl));
        // The scalars converter comes before Gson so String-typed responses stay raw text; lenient
        // Gson accepts loosely formed JSON for the other types.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(okHttpClient).build().create(ApiService.class);

        // The dialog is shown before the request so it covers the whole network wait; nothing in
        // this class dismisses it.
        progressDialog.loadingDialog.show();
        apiService.getNotice("YOUR_APP_ID").enqueue(new NoticeBoardCallback(this));
    }
}
