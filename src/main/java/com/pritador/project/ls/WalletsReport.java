/*
 * Wallet screen with two tabs, an account statement and requests, under a balance label. onCreate
 * fills the pager's parallel fragment and title lists, builds the API client, and calls
 * fetchWalletBalance, which requests the balance for the stored employee id with a
 * WalletsReportCallback. handleWalletResponse is a static entry point that parses the raw reply
 * and passes its "data" field to showWalletBalance, which caches and shows the value. update
 * repeats the fetch.
 */
package com.pritador.project.ls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.ui.FundsHistoryFragment;
import u7.RequestsFragment;
import app.ui.WalletsReportCallback;

import data.api.ApiService;
import utils.AppUtils;
import app.ui.LoadingDialogHelper;
import app.ui.TabPagerAdapter2;

public class WalletsReport extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ApiService api;
    public TextView walletText;
    public LoadingDialogHelper loadingDialog;
    public TabPagerAdapter2 pagerAdapter;

    /**
     * Success needs "Code" to be the string "200"; anything else shows the server's "message" as a
     * toast, and a parse failure is only printed.
     */
    public static void handleWalletResponse(WalletsReport report, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                // optString returns an empty string when "data" is missing, and showWalletBalance
                // then shows its not-found toast.
                String data = object.optString("data");
                System.out.println(data);
                report.showWalletBalance(data);
            } else {
                Toast.makeText(report, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallets_history);
        getSupportActionBar().hide();

        loadingDialog = new LoadingDialogHelper(this);
        viewPager = findViewById(R.id.viewpager_reports_payrolls);
        tabLayout = findViewById(R.id.tablayout_reports_payrolls);
        // setupWithViewPager runs before any adapter is set; the TabLayout builds its tabs once
        // the adapter is attached below.
        tabLayout.setupWithViewPager(viewPager);
        ImageView deposit_amount = findViewById(R.id.deposit_amount);
        ImageView withdraw_amount = findViewById(R.id.withdraw_amount);
        walletText=findViewById(R.id.wallet_text_v_payment_wallet);

        viewPager.setAdapter(null);
        // fragments and titles are paired by index, so each fragment must be added with its title
        // in the same order.
        pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager());
        pagerAdapter.fragments.add(new FundsHistoryFragment());
        pagerAdapter.titles.add("ACCOUNT STATMENT");
        pagerAdapter.fragments.add(new RequestsFragment());
        pagerAdapter.titles.add("REQUESTS");
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        api = retrofitBuilder.client(client).build().create(ApiService.class);

        fetchWalletBalance();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Resets the label to "0.0" first; with no stored id no request is sent and the label stays at
     * 0.0.
     */
    public final void fetchWalletBalance() {
        SharedPreferences spref= AppUtils.getPrefs(this);
        String empId=spref.getString("sp_emp_id",null);
        String empName=spref.getString("sp_emp_name",null);
        walletText.setText("0.0");
        if(AppUtils.isNotEmpty(empId)) {
            // Shown before the request; dismissing it is not done anywhere in this class.
            loadingDialog.loadingDialog.show();
            try {
                api.getWalletBalance(empId).enqueue(new WalletsReportCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Reruns the same fetch, so the label briefly reads 0.0 again.
     */
    public void update(View view) {
        fetchWalletBalance();
    }

    public final void showWalletBalance(String wallet_amt) {

        System.out.println(wallet_amt);
        // Only a value that passes AppUtils.isNotEmpty is saved under "sp_wallet" and shown;
        // otherwise the label keeps the 0.0 set by the fetch.
        if(AppUtils.isNotEmpty(wallet_amt)) {
            SharedPreferences prefs = AppUtils.getPrefs(this);
            prefs.edit().putString("sp_wallet", wallet_amt).apply();
            walletText.setText(""+wallet_amt);
        }else{
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
