/*
 * Shows a notice board screen. onCreate inflates the layout, finds the notice list, builds an HTTP
 * client and converter configuration, and has ApiUtils create an ApiService for the game server.
 * It then shows the loading dialog and requests the notices, passing a NoticesCallback that
 * receives this activity. Through that activity the callback can reach the public notices list,
 * which starts empty, and the loadingDialog.
 */
package com.pritador.project.ls;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;

import b9.e0_2;

import callbacks.NoticesCallback;

import com.pritador.game.eight.R;

import dialog.LoadingDialog;

import e.f_2;

import helpers.ApiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Notice;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import y9.k_2;

public class ActivityNoticeBoard extends f_2 {
    public ApiService api;
    public RecyclerView noticeList;
    public LoadingDialog loadingDialog;
    public List<Notice> notices = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);
        y().c();
        noticeList=findViewById(R.id.list_notice_board);
        this.loadingDialog = new LoadingDialog(this);
        p9.a httpLoggingInterceptor = new p9.a();
        httpLoggingInterceptor.d(p9.a.a_2.BODY);
        e0_2.a client = new e0_2.a();
        client.b(100, TimeUnit.SECONDS);
        client.c(100, TimeUnit.SECONDS);
        client.a(httpLoggingInterceptor);
        // The client is built from the builder configured just above, so any builder setting must
        // be made before this line to take effect.
        e0_2 client1 = new e0_2(client);
        x_2 configMode = x_2.DEFAULT;
        c_2 cacheMode = c_2.IDENTITY;

        e_2 httpConfig = new e_2(
                o_2.d,
                cacheMode,
                new HashMap<>(),
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                configMode,
                ApiUtils.combineLists(new ArrayList<>(), new ArrayList<>())
        );

        w9.o_2.b config = ApiUtils.createRequestBuilder("https://game-server.example/");
        x9.a clientFactory = ApiUtils.createConverterFactory(config.d, new k_2(), httpConfig);
        this.api = (ApiService) ApiUtils.createService(config.d, clientFactory, config, client1, ApiService.class);
       // The dialog is shown before the request is queued so it is visible while the reply is
       // pending. Nothing in this class dismisses it.
       this.loadingDialog.dialog.show();
        this.api.getNotices("playsatta").D(new NoticesCallback(this));
    }
}
