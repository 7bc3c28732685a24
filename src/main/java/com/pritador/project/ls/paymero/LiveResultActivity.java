package com.pritador.project.ls.paymero;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import adapter.LiveResultAdapter;

import api.ApiService;

import b9.e0_2;

import callback.LiveResultCallback;

import com.pritador.game.eight.R;

import dialog.LoadingDialog;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import model.LiveResultItem;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import util.ApiUtils;

import y9.k_2;

/**
 * Screen that loads the live result list into a RecyclerView once, when it is created.
 */
public class LiveResultActivity extends f_2 {

    public ArrayList<LiveResultItem> results;
    public LiveResultAdapter adapter;
    public RecyclerView recyclerView;
    public ApiService apiService;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_result);
        y().c();

        recyclerView = findViewById(R.id.recyclerView);

        // The same list object is kept in results and handed to the adapter, so both refer to one
        // list.
        results = new ArrayList<>();
        adapter = new LiveResultAdapter(this, results);

        recyclerView.setAdapter(adapter);

        loadingDialog = new LoadingDialog(this);

        // Each activity builds its own client and service here; the payment screens repeat the
        // same setup, so a change to the host or settings must be made in every copy.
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

        // The loading dialog is shown before the request is queued; the callback is handed this
        // activity.
        loadingDialog.dialog.show();
        apiService.getLiveResult("playsatta").D(new LiveResultCallback(this));

    }
}
