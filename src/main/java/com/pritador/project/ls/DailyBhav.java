/*
 * Shows the daily rate lists in three vertical lists filled from the server. onCreate builds a
 * Retrofit service over an OkHttp client that logs full request and response bodies, then requests
 * the main list with a DailyBhavCallback. The static onBhavResponse parses the reply text into
 * BhavResponse items and calls showBhavList. showBhavList fills the main list and only then
 * requests the starline and king lists through their own callbacks. The apiService field is
 * therefore shared by every request and must be set in onCreate before any reply is handled.
 */
package com.pritador.project.ls;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.BhavResponse;

import androidx.appcompat.app.AppCompatActivity;

import data.api.ApiService;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.BhavAdapter;
import app.ui.DailyBhavCallback;
import app.ui.DailyBhavCallback2;
import app.ui.DailyBhavCallback3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DailyBhav extends AppCompatActivity {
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

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is added before Gson, and Retrofit tries converter factories in
        // the order they are added, so String replies arrive as raw text that onBhavResponse
        // parses itself.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://server.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(okHttpClient).build().create(ApiService.class);

        getSupportActionBar().hide();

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
                    // Only exceptions raised while building or queuing the call land in this
                    // catch; the reply itself is handled later through DailyBhavCallback.
                    apiService.getBhav("playsatta").enqueue(new DailyBhavCallback(this));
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

    /**
     * Receives either the parsed list or, on bad JSON, an empty one. A non-empty list gets a fresh
     * adapter and infoText is hidden; an empty list shows infoText instead. In both cases the
     * starline and king requests fire afterwards, so those lists load even when the main one is
     * empty.
     */
    public final void showBhavList(ArrayList<BhavResponse> bhavList){
        if(bhavList.size()>0){
            System.out.println(bhavList.size());
            // Orientation 1 is vertical, the same value the next line sets explicitly.
            layoutManager=new LinearLayoutManager(DailyBhav.this,1,false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            bhavRecycler.setLayoutManager(layoutManager);
            bhavAdapter=new BhavAdapter(DailyBhav.this, bhavList);
            bhavAdapter.notifyDataSetChanged();
            bhavRecycler.setAdapter(bhavAdapter);
            infoText.setVisibility(View.GONE);
        }else{
            infoText.setVisibility(View.VISIBLE);
        }
        apiService.getStarlineBhav().enqueue(new DailyBhavCallback2(DailyBhav.this));
        apiService.getKingBhav().enqueue(new DailyBhavCallback3(DailyBhav.this));
    }



    /**
     * Expects a JSON object whose Code is the text "200" and whose data array holds objects with
     * bhav and game; a missing bhav or game becomes an empty string through optString. Example:
     * {"Code":"200","data":[{"game":"A","bhav":"9"}]} yields one item. Any other code only toasts
     * the server message and never calls showBhavList, so the starline and king lists are not
     * requested in that case.
     */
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
            // Malformed JSON, or a 200 reply without a data array, ends up here; passing an empty
            // list still shows infoText and still starts the other two requests.
            e.printStackTrace();
            Toast.makeText(activity, "Server Error!", Toast.LENGTH_SHORT).show();
            activity.showBhavList(new ArrayList<BhavResponse>());
        }
    }

    public void back(View view) {
        finish();
    }


}
