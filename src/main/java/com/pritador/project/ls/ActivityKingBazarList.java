package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import b9.e0_2;

import com.pritador.game.eight.R;

import e.f_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import u7.BazarListCallback;
import u7.FetchWalletCallback;

import x1.ApiUtils;
import y7.LoadingDialog;
import y9.k_2;
import h8.AppUtils;
import i8.ApiService;

import x7.Bazar;

/**
 * Screen listing the bazars, with the wallet balance in the header.
 */
public class ActivityKingBazarList extends f_2 {
    public String todayDate = "";
    public String empId;
    public ApiService apiService;
    public LoadingDialog loadingDialog;
    public ImageView backButton;
    public ImageView loaderButton;
    public TextView walletView;
    public RecyclerView recyclerView;
    public List<Bazar> bazarList = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_king_bazar_list);
        y().c();

        loadingDialog = new LoadingDialog(this);
        walletView = findViewById(R.id.txt_wallet_amount);
        backButton = findViewById(R.id.img_back);
        loaderButton = findViewById(R.id.img_loader);
        recyclerView= findViewById(R.id.list_king_bazar);

        c1.a prefsStore = (c1.a) AppUtils.prefs(this);
        empId = prefsStore.getString("sp_emp_id", null);
        prefsStore.getString("sp_emp_name", null);

        p9.a logging = new p9.a();
        e0_2.a clientBuilder = ApiUtils.clientBuilder(
                logging,
                p9.a.a_2.BODY,
                logging
        );
        e0_2 client = new e0_2(clientBuilder);
        o_2 excluder = o_2.d;
        x_2 longPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList factories = ApiUtils.joinLists(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(
                excluder,
                namingPolicy,
                map,
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                longPolicy,
                factories
        );
        w9.o_2.b apiConfig = ApiUtils.retrofitBuilder(
                "https://backend.example/");
        k_2 converter = new k_2();
        x9.a factory = ApiUtils.converterFactory(
                apiConfig.d,
                converter,
                gson
        );

        apiService = (ApiService) ApiUtils.createService(apiConfig.d, factory, apiConfig, client, ApiService.class);

        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        // todayDate uses the device's default time zone and locale, formatted as year-month-day.
        todayDate = date.format(currentTime);


            // The bazar list is requested only here, once per creation. Neither onResume nor the
            // loader button asks for it again.
            try {
                apiService
                        .getBazars()
                        .D(new
                                BazarListCallback(this));
            } catch (Exception e) {
                loadingDialog.dismiss();
                e.printStackTrace();
            }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loaderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchBazars(empId);
            }
        });
    }

    /**
     * Despite its name, this requests only the wallet. Does nothing for an empty id. A failure
     * while issuing the request dismisses the loading dialog and is printed.
     */
    public final void fetchBazars(String empId) {
        if (AppUtils.isNotEmpty( empId)) {

            try {
                loadingDialog.dialog.show();

                try {
                    apiService
                            .getWallet(empId)
                            .D(new FetchWalletCallback(this));
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the wallet payload, where data holds the balance as text when Code is "200".
     */
    public static void handleBazarsResponse(ActivityKingBazarList activityKingBazarList, String rawResponse) {
        try {
            JSONObject response = new JSONObject(rawResponse);
            String HttpResult = response.optString("Code");


            if (HttpResult.equals("200")) {

                String wallet = response.optString("data");
                System.out.println(wallet);
                activityKingBazarList.showWallet(wallet);

            } else {
                String description = response.optString("message");
                Toast.makeText(activityKingBazarList, "" + description, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the balance through putString and apply directly, where the other activities go
     * through ApiUtils.saveString.
     */
    public final void showWallet(String wallet) {
        System.out.println(wallet);
        walletView.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            // save to prefences
            c1.a prefsStore = (c1.a) AppUtils.prefs(this);
            c1.a.a_2 editor = (c1.a.a_2) prefsStore.edit();
            editor.putString(
                    "sp_wallet",
                    wallet
            );

            editor.apply();
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, which itself does not
        // request the wallet.
        fetchBazars(empId);

    }

}
