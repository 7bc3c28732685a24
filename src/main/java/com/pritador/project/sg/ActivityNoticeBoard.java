package com.pritador.project.sg;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import b8.o_2;

import com.pritador.game.eight.R;

import app.ui.LoadingDialog;
import app.ui.NoticeBoardCallback;

import data.api.ApiService;

import ia.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l9.e0_2;

import model.NoticeItem;

import t.f_2;

import z7.c_2;
import z7.e_2;
import z7.x_2;

/**
 * Loads the notice list once, when the screen is created.
 */
public class ActivityNoticeBoard extends f_2 {

    public RecyclerView noticeList;

    public List<NoticeItem> noticeItems = new ArrayList<>();

    public ApiService apiService;

    public LoadingDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice_board);

        t().f();

        noticeList = findViewById(R.id.list_notice_board);

        progressDialog =new LoadingDialog(this);

        z9.a tmpStatsLogger = new z9.a();
        tmpStatsLogger.d(z9.a.a_2.BODY);

        e0_2.a tmpBuilder = new e0_2.a();
        TimeUnit tmpUnit = TimeUnit.SECONDS;
        tmpBuilder.b(100L, tmpUnit);
        tmpBuilder.c(100L, tmpUnit);
        tmpBuilder.a(tmpStatsLogger);

        e0_2 okHttpClient =  new e0_2(tmpBuilder);

        String baseUrl = "https://api.backend.example/";
        HashMap map = new HashMap<>();
        ArrayList list = l2.a.D(new ArrayList<>(), new ArrayList<>());
        e_2 serviceConfig = new e_2(o_2.l, c_2.IDENTITY, map, false, false, false, true, false, true, false, x_2.DEFAULT, list);


        ga.o_2.b retrofitBuilder = l2.a.F(baseUrl);
        ha.a callFactory = l2.a.G(retrofitBuilder.d, new k_2(), serviceConfig);
        apiService = (ApiService) l2.a.f(retrofitBuilder.d, callFactory, retrofitBuilder, okHttpClient, ApiService.class);

        // The loading dialog is shown before the request is sent. The request uses the same app id
        // string as bids placed in ActivityKingGameJodi.
        progressDialog.loadingDialog.show();
        apiService.getNotice("YOUR_APP_ID").D(new NoticeBoardCallback(this));
    }
}
