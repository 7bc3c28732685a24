package com.pritador.project.ls;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b9.e0_2;

import com.pritador.game.eight.R;
import com.pritador.project.ls.pojo.BhavResponse;

import e.f_2;

import i8.ApiService;

import h8.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import u7.BhavAdapter;
import u7.BhavCallback;
import u7.BhavLoadCallback;
import u7.BhavRetryCallback;

import x1.ApiUtils;

import y9.k_2;

public class DailyBhav extends f_2 {
    public ApiService apiService;
    public ProgressDialog progressDialog;
    public RecyclerView starlineRecycler,kingRecycler,bhavRecycler;

    public BhavAdapter bhavAdapter;

    public LinearLayoutManager layoutManager;
    public TextView infoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_bhav);

        p9.a loggingInterceptor = new p9.a();
        e0_2.a clientBuilder = ApiUtils.loggingClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 okHttpClient = new e0_2(clientBuilder);
        HashMap map = new HashMap<>();
        ArrayList factories = ApiUtils.factoryList(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(o_2.d, c_2.IDENTITY, map, false, false, false, true, false, true, false, x_2.DEFAULT, factories);
        w9.o_2.b retrofitBuilder = ApiUtils.builderForUrl("https://server.example/");
        x9.a converterFactory = ApiUtils.createConverterFactory(retrofitBuilder.d, new k_2(), gson);

        apiService = (ApiService) ApiUtils.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, okHttpClient, ApiService.class);

        y().c();

        starlineRecycler=(RecyclerView)findViewById(R.id.recyclerStarline);
        kingRecycler=(RecyclerView)findViewById(R.id.recyclerKing);
        bhavRecycler=(RecyclerView)findViewById(R.id.recycler_in_bhav);
        infoText=(TextView)findViewById(R.id.live_orders_info_tv_bhav);
        progressDialog=new ProgressDialog(DailyBhav.this);
        progressDialog.setMessage(" ");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (AppUtils.isNotEmpty("playsatta")) {

            if (AppUtils.isNotEmpty("playsatta")) {
                try {
                    apiService.getBhav("playsatta").D(new BhavCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(DailyBhav.this, "Server Error!", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(DailyBhav.this, "App Name Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showBhavList(ArrayList<BhavResponse> bhavList){
        if(bhavList.size()>0){
            System.out.println(bhavList.size());
            layoutManager=new LinearLayoutManager(DailyBhav.this,1,false);
            layoutManager.A1(1);
            bhavRecycler.setLayoutManager(layoutManager);
            bhavAdapter=new BhavAdapter(DailyBhav.this, bhavList);
            bhavAdapter.a_4.b();
            bhavRecycler.setAdapter(bhavAdapter);
            infoText.setVisibility(View.GONE);
        }else{
            infoText.setVisibility(View.VISIBLE);
        }
        apiService.getStarlineBhav().D(new BhavLoadCallback(DailyBhav.this));
        apiService.getKingBhav().D(new BhavRetryCallback(DailyBhav.this));
    }



    public static void onBhavResponse(DailyBhav activity, String response) {
        try {

            JSONObject jsonObject=new JSONObject(response);
            BhavResponse bhavResponse=null;
            ArrayList<BhavResponse> bhavList=new ArrayList<>();
            if(jsonObject.optString("Code").equals("200")){
                JSONArray data=jsonObject.getJSONArray("data");
                for(int i=0;i<data.length();i++){
                    bhavResponse=new BhavResponse();

                    JSONObject object=data.getJSONObject(i);
                    bhavResponse.setBhav(object.optString("bhav"));
                    bhavResponse.setGame(object.optString("game"));

                    bhavList.add(bhavResponse);
                    System.out.println(bhavList.size());
                }
                activity.showBhavList(bhavList);
            }else{
                Toast.makeText(activity,""+jsonObject.optString("message"),Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void back(View view) {
        finish();
    }


}
