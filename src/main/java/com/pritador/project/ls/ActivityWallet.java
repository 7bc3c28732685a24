/*
 * Runs the wallet screen: a balance label, a pager with an account statement tab and a requests
 * tab, a transaction history list, and deposit and withdraw buttons that open their own screens.
 * onCreate builds the pager and an ApiService, then asks for the balance through loadBalance and
 * for the history through getHistory. The replies go to BalanceCallback and HistoryCallback, each
 * given this activity. parseBalance and parseHistory turn reply bodies into showBalance and
 * showHistory calls. Pull-to-refresh and update reload only the balance, and pull-to-refresh is
 * enabled only while the history list is at its top.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;


import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.HistoryFunds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

import data.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.FundsHistoryFragment;
import app.ui.HistoryFundsAdapter;
import app.ui.LoadingDialogHelper;
import app.ui.TabPagerAdapter2;

import android.content.SharedPreferences;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import u7.BalanceCallback;
import u7.HistoryCallback;
import u7.RequestsFragment;

public class ActivityWallet extends AppCompatActivity {

    public LoadingDialogHelper loader;
    /**
     * Filled by parseHistory and handed to the adapter by showHistory. It is cleared only in
     * onCreate, so each parsed reply adds to the rows already held.
     */
    public ArrayList<HistoryFunds> history = new ArrayList<>();
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView depositButton;
    public TextView withdrawButton;
    public RecyclerView historyList;
    public LinearLayoutManager layoutManager;
    public TextView balanceText;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyText;
    public HistoryFundsAdapter historyAdapter;
    /**
     * Holds the two tab fragments and their titles in matching order.
     */
    public TabPagerAdapter2 pagerAdapter;
    public ApiService apiService;

    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0F);
        setTitle("");
        loader = new LoadingDialogHelper(ActivityWallet.this);
        withdrawButton = (TextView) findViewById(R.id.txt_withdraw);
        TextView paymentAmount = (TextView) findViewById(R.id.txt_wallet_amount);
        depositButton = (TextView)findViewById(R.id.txt_deposite);
        viewPager = (ViewPager) findViewById(R.id.viewpager_reports_payrolls);
        tabLayout = (TabLayout) findViewById(R.id.tablayout_reports_payrolls);
        // The tabs are linked before the adapter is set. setupWithViewPager follows later adapter
        // changes, so the tabs fill in when setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);
        ImageView deposit = (ImageView)findViewById(R.id.deposit_amount);
        ImageView withDraw = (ImageView) findViewById(R.id.withdraw_amount);
        balanceText = (TextView)findViewById(R.id.wallet_text_v_payment_wallet);
        viewPager.setAdapter(null);
        pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager());
        FundsHistoryFragment statementFragment = new FundsHistoryFragment();
        // fragments and titles are parallel lists: index 0 is the statement tab and index 1 the
        // requests tab, so each add pair must stay in the same order.
        pagerAdapter.fragments.add(statementFragment);
        pagerAdapter.titles.add("Account Statement");
        RequestsFragment requestsFragment = new RequestsFragment();
        pagerAdapter.fragments.add(requestsFragment);
        pagerAdapter.titles.add("Requests");
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        ApiService apiInterface;
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://service.example/"));
        // Scalars is tried before Gson, so String replies reach the callbacks as raw text for
        // parseBalance and parseHistory to read.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiInterface = retrofitBuilder.client(client).build().create(ApiService.class);
        apiService = apiInterface;
        // Needs apiService and balanceText set above. It shows the loading dialog only when a user
        // id is stored.
        loadBalance();
        // Emptied before the history request so that parseHistory starts from no rows on this
        // screen.
        history.clear();
        SharedPreferences prefs = AppUtils.getPrefs(ActivityWallet.this);
        String userId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        historyList = (RecyclerView) findViewById(R.id.recycler_history_his);
        emptyText = (TextView)findViewById(R.id.live_orders_info_tv_his);
        Log.d("USER_ID", "user_id: " + userId);
        // With no stored user id the history request is skipped and a toast is shown; loadBalance
        // has already skipped its request for the same reason.
        if (AppUtils.isNotEmpty(userId)) {
            if (AppUtils.isNotEmpty(userId)) {
                try {
                    apiService.getHistory(userId).enqueue(new HistoryCallback(ActivityWallet.this));
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(ActivityWallet.this, "Name NotFound!", Toast.LENGTH_SHORT).show();
        }


        swipeRefresh = ((SwipeRefreshLayout) findViewById(R.id.swipeContainer));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once rather than when the reply comes. Only the balance
                // is reloaded, not the history list.
                swipeRefresh.setRefreshing(false);
                loadBalance();
            }
        });

        // Pull-to-refresh only while the list is scrolled to the top
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topRowVerticalPosition;
                // An empty list counts as being at the top, so refresh stays enabled.
                if (historyList.getChildCount() == 0) {
                    topRowVerticalPosition = 0;
                } else {
                    // The top edge of the first attached child goes negative once it scrolls
                    // partly out of view, which disables refresh. For example, a top of -40
                    // disables it and a top of 0 enables it.
                    topRowVerticalPosition = historyList.getChildAt(0).getTop();
                }
                swipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        // Configure the refreshing colors
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        depositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityWallet.this, PaymentDepositOptions.class);
                startActivity(intent);

            }
        });
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityWallet.this, WithdrawMoney.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // Only the Up button has an action, but the method returns true for every item, so no
            // item is passed on to the superclass.
            case android.R.id.home:
                finish();
        }
        return true;
    }


    /**
     * Resets the label to Point 0.0 before asking, so an old value is not shown while the request
     * runs. For a null or empty id nothing is requested and the dialog is not shown.
     */
    public final void loadBalance() {
        SharedPreferences prefs = AppUtils.getPrefs(ActivityWallet.this);
        String userId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        balanceText.setText("Point 0.0");
        if(AppUtils.isNotEmpty(userId)) {
            loader.loadingDialog.show();
            try {

                apiService.getBalance(userId).enqueue(new BalanceCallback(ActivityWallet.this));
            } catch (Exception e) {

                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            }
        }
    }


    /**
     * Does the same reload as pull-to-refresh, which covers the balance only.
     */
    public void update(View view) {
        loadBalance();
    }

    /**
     * A non-empty reply is cached under sp_wallet and shown with a prefix, so 250 becomes Point
     * 250. An empty reply shows a toast and leaves the label as it was, which after loadBalance is
     * Point 0.0.
     */
    public final void showBalance(String response) {
        System.out.println(response);
        if (AppUtils.isNotEmpty(response)) {
            SharedPreferences prefs = AppUtils.getPrefs(ActivityWallet.this);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("sp_wallet", response).apply();
            balanceText.setText("Point "+response);
        } else {
            Toast.makeText(ActivityWallet.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void parseBalance(ActivityWallet activityWallet, String response) {
        // Throws NullPointerException on a null activity before any parsing.
        Objects.requireNonNull(activityWallet);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString accepts Code as either a number or a string. A missing Code becomes an
            // empty string and goes to the message branch.
            String Code = jsonObject.optString("Code");

            if (Code.equals("200")) {

                String walletAmount = jsonObject.optString("data");

                System.out.println(walletAmount);

                activityWallet.showBalance(walletAmount);

            } else {
                Toast.makeText(activityWallet, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed body is only printed, and the label keeps Point 0.0 from loadBalance.
            e.printStackTrace();
        }
    }

    public static void parseHistory(ActivityWallet activityWallet2, String response) {
        Objects.requireNonNull(activityWallet2);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String Code = jsonObject.optString("Code");

            if (Code.equals("200")) {
                // getJSONArray throws when data is missing or is not an array; that lands in the
                // catch below with no rows added.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    HistoryFunds funds = new HistoryFunds();


                    JSONObject obj = jsonArray.getJSONObject(i);

                    // date, particular and credited fall back to empty strings when missing, while
                    // getString throws for the five keys below. A row missing, for example, market
                    // stops the loop there, keeps the rows already added and skips showHistory.
                    String date = obj.optString("date");
                    funds.setDate(date);
                    String particular = obj.optString("particular");
                    funds.setParticular(particular);
                    String credited = obj.optString("credited");
                    funds.setCredited(credited);
                    String debited = obj.getString("debited");
                    funds.setDebited(debited);
                    String gameType = obj.getString("game_type");
                    funds.setGameType(gameType);
                    String market = obj.getString("market");
                    funds.setMarket(market);
                    String commission = obj.getString("commission");
                    funds.setCommission(commission);
                    String time = obj.getString("time");
                    funds.setTime(time);

                    activityWallet2.history.add(funds);

                    System.out.println(activityWallet2.history.size());

                }
                // Called once, after the whole array has been read, with the same list object the
                // activity holds.
                activityWallet2.showHistory(activityWallet2.history);


            } else {
                Toast.makeText(activityWallet2, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public final void showHistory(ArrayList<HistoryFunds> tif) {
        // An empty list only shows the empty-state text and leaves any adapter already on the list
        // in place.
        if (tif.size() > 0) {
            System.out.println(tif.size());
            layoutManager = new LinearLayoutManager(ActivityWallet.this, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            historyList.setLayoutManager(layoutManager);
            // A fresh adapter over the list replaces the old one, so the rows shown match the list
            // as it is now.
            historyList.setAdapter(null);
            historyAdapter = new HistoryFundsAdapter(ActivityWallet.this, tif);
            historyList.setAdapter(historyAdapter);
            pagerAdapter.notifyDataSetChanged();
            emptyText.setVisibility(View.GONE);

        } else {
            emptyText.setVisibility(View.VISIBLE);

        }
    }



}
