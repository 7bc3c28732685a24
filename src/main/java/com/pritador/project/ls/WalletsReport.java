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

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import u7.AccountStatementFragment;
import u7.RequestsFragment;
import u7.WalletCallback;

import i8.ApiService;
import h8.AppUtils;
import x1.ApiUtils;
import y7.LoadingDialog;
import y9.k_2;
import u7.TabPagerAdapter;

public class WalletsReport extends f_2 {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ApiService api;
    public TextView walletText;
    public LoadingDialog loadingDialog;
    public TabPagerAdapter pagerAdapter;

    /**
     * Only Code "200" updates the balance. Any other code shows the server's message, and
     * unparsable JSON is only logged.
     */
    public static void handleWalletResponse(WalletsReport report, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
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
        y().c();

        loadingDialog = new LoadingDialog(this);
        viewPager = findViewById(R.id.viewpager_reports_payrolls);
        tabLayout = findViewById(R.id.tablayout_reports_payrolls);
        // Linked before the adapter is set. TabLayout follows later adapter changes, so the tabs
        // appear once the adapter below is attached.
        tabLayout.setupWithViewPager(viewPager);
        ImageView deposit_amount = findViewById(R.id.deposit_amount);
        ImageView withdraw_amount = findViewById(R.id.withdraw_amount);
        walletText=findViewById(R.id.wallet_text_v_payment_wallet);

        viewPager.setAdapter(null);
        pagerAdapter = new TabPagerAdapter(t());
        // Titles are matched to fragments by index, so each add pair must stay in the same order.
        pagerAdapter.fragments.add(new AccountStatementFragment());
        pagerAdapter.titles.add("ACCOUNT STATMENT");
        pagerAdapter.fragments.add(new RequestsFragment());
        pagerAdapter.titles.add("REQUESTS");
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        OkHttpClient.Builder apiClientBuilder = ApiUtils.createClientBuilder(loggingInterceptor, HttpLoggingInterceptor.Level.BODY, loggingInterceptor);
        OkHttpClient apiClient = apiClientBuilder.build();

        e_2 httpConfig = new e_2(o_2.d, c_2.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, x_2.DEFAULT, ApiUtils.createConfigList(new ArrayList<>(), new ArrayList<>()));
        w9.o_2.b apiRequestConfig = ApiUtils.createRequestConfig("https://backend.example/");
        x9.a apiClientFactory = ApiUtils.createClientFactory(apiRequestConfig.d, new k_2(), httpConfig);
        api = (ApiService) ApiUtils.createService(apiRequestConfig.d, apiClientFactory, apiRequestConfig, apiClient, ApiService.class);

        fetchWalletBalance();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Resets the display to "0.0" before each request. Without a valid stored id, no request is
     * sent and no loading dialog appears.
     */
    public final void fetchWalletBalance() {
        SharedPreferences spref= AppUtils.getPrefs(this);
        String empId=spref.getString("sp_emp_id",null);
        String empName=spref.getString("sp_emp_name",null);
        walletText.setText("0.0");
        if(AppUtils.isValid(empId)) {
            loadingDialog.dialog.show();
            try {
                api.getWalletBalance(empId).enqueue(new WalletCallback(this));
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
     * Click handler for the refresh control; it repeats the same fetch.
     */
    public void update(View view) {
        fetchWalletBalance();
    }

    public final void showWalletBalance(String wallet_amt) {

        System.out.println(wallet_amt);
        // A valid amount is cached under "sp_wallet" and displayed. An invalid one leaves "0.0"
        // showing and raises a toast.
        if(AppUtils.isValid(wallet_amt)) {
            SharedPreferences prefs = AppUtils.getPrefs(this);
            ApiUtils.saveString(prefs.edit(), "sp_wallet", wallet_amt);
            walletText.setText(""+wallet_amt);
        }else{
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
