/*
 * Shows live results in a RecyclerView. onCreate binds an empty list to a LiveResultAdapter,
 * builds a Retrofit ApiService and shows a loading dialog. It then queues an asynchronous
 * getLiveResult call whose LiveResultCallback is given this activity. The results list, adapter
 * and dialog are public fields, so that callback can reach them.
 */
package com.pritador.project.ls.paymero;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import adapter.LiveResultAdapter;

import data.api.ApiService;

import app.payment.callback.LiveResultCallback;

import com.pritador.game.eight.R;

import app.ui.LoadingDialogHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import model.LiveResultItem;

import utils.AppUtils;

public class LiveResultActivity extends AppCompatActivity {

    public ArrayList<LiveResultItem> results;
    public LiveResultAdapter adapter;
    public RecyclerView recyclerView;
    public ApiService apiService;
    public LoadingDialogHelper loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_result);
        getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recyclerView);

        // The list starts empty and goes to the adapter before any request is sent, so the adapter
        // exists before the callback can run.
        results = new ArrayList<>();
        adapter = new LiveResultAdapter(this, results);

        recyclerView.setAdapter(adapter);

        loadingDialog = new LoadingDialogHelper(this);

        // The client logs full request and response bodies. Gson is lenient, so loosely formed
        // JSON still parses. The scalars converter is added before Gson, and Retrofit tries
        // converters in the order they were added, so plain string response types are handled
        // first.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://gamehost.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(client).build().create(ApiService.class);

        // The dialog is shown before enqueue, which returns at once. Dismissing it is left to the
        // callback.
        loadingDialog.loadingDialog.show();
        apiService.getLiveResult("playsatta").enqueue(new LiveResultCallback(this));

    }
}
