package com.pritador.project.ls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b9.e0_2;

import com.pritador.game.eight.R;

import e.f_2;

import h8.AppUtils;

import i8.ApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import u7.ProviderListCallback;
import u7.WalletCallback;

import x1.ApiUtils;

import x7.ProviderModel;

import y7.LoadingDialog;

import y9.k_2;

/**
 * Lists the providers for the gameId and gameType passed in the intent, and shows the user's
 * wallet balance.
 */
public class ActivityWacGameProviderList extends f_2 {
    public LoadingDialog loader;
    public TextView walletAmount;
    public RecyclerView providerList;
    public ImageView backButton;
    public ImageView reloadButton;
    public Integer gameId, gameType;
    public String userId;
    public ApiService apiService;
    public List<ProviderModel> providers = new ArrayList<>();
    public String currentDate = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_casino_list);
        Intent intent = getIntent();
        String menu = intent.getStringExtra("menu");
        intent.getStringExtra("provider_type");
        TextView menuName = findViewById(R.id.text_v);
        menuName.setText(menu);
        // A missing extra becomes 0, so the provider request is still sent, with "0" as the id or
        // type.
        gameId = intent.getIntExtra("gameId",0);
        gameType= intent.getIntExtra("gameType",0);

        y().c();
        loader = new LoadingDialog(this);
        walletAmount = (TextView) findViewById(R.id.txt_wallet_amount);
        backButton = (ImageView)findViewById(R.id.img_back);
        reloadButton = findViewById(R.id.img_loader);
        providerList = (RecyclerView) findViewById(R.id.list_king_bazar);
        c1.a prefs = (c1.a) (AppUtils.getPrefs(ActivityWacGameProviderList.this));
        userId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        p9.a loggingInterceptor = new p9.a();
        e0_2.a builder = ApiUtils.createClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);

        e0_2 client = new e0_2(builder);
        ApiService apiInterface;
        e_2 config = new e_2(o_2.d, c_2.IDENTITY, new HashMap<>(), false, false,
                false, true, false, true, false, x_2.DEFAULT, ApiUtils.createList(new ArrayList(), new ArrayList()));
        w9.o_2.b apiInfo = ApiUtils.createRequestConfig("https://service.example/");
        k_2 converterFactory = new k_2();
        x9.a factory = ApiUtils.createClientFactory(apiInfo.d, converterFactory, config);
        apiInterface = (ApiService) ApiUtils.createService(apiInfo.d, factory, apiInfo, client, ApiService.class);
        apiService = apiInterface;
        // onResume runs right after onCreate, so a fresh start sends this balance request twice.
        loadWallet(userId);



        Date c = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        // Local-time date in yyyy-MM-dd form, with a four-digit year and two-digit month and day.
        // The pattern is fixed, so the locale lint warning is suppressed.
        currentDate = df.format(c);

        try {
            String provider = getIntent().getStringExtra("provider_type");
            String gameId = this.gameId.toString();
            String gameType = this.gameType.toString();
            // The provider_type extra goes to the callback unchanged. The catch sees only
            // exceptions thrown while making this call, not a later failed response.
            apiService.getProviders(gameId, gameType).D(new ProviderListCallback(ActivityWacGameProviderList.this, provider));
        } catch (Exception e) {
            loader.dismiss();
            e.printStackTrace();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWallet(userId);
            }
        });

    }

    /**
     * Sends nothing unless AppUtils.isNotEmpty accepts the id. The dialog is shown before the
     * call. This method dismisses it only when the call throws at once; otherwise it is left
     * showing.
     */
    public final void loadWallet(String id) {
        if (AppUtils.isNotEmpty(id)) {
            try {
                loader.dialog.show();
                try {
                    apiService.getBalance(id).D(new WalletCallback(ActivityWacGameProviderList.this));
                } catch (Exception e) {
                    loader.dismiss();
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Any response, even an empty one, is shown as is. Only a non-empty one overwrites the cached
     * sp_wallet value. An empty one keeps the old cache and shows a toast.
     */
    public final void showWallet(String response) {
        System.out.println(response);
        walletAmount.setText(response);
        if (AppUtils.isNotEmpty(response)) {
            c1.a.a_2 editor = (c1.a.a_2) ((c1.a) AppUtils.getPrefs(ActivityWacGameProviderList.this)).edit();
            editor.putString("sp_wallet", response);
            editor.apply();

        } else {
            AppUtils.showToast(ActivityWacGameProviderList.this, "Wallet Balance not Found!");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen refreshes the balance.
        loadWallet(userId);
    }


}
