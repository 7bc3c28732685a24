/*
 * Shows the bazar list screen and keeps its wallet label current. onCreate builds a Retrofit
 * ApiService, records today's date and enqueues the bazar list request with a callback given this
 * activity; the back image closes the screen and the loader image requests the wallet again.
 * fetchBazars, run from onResume and the loader, sends a wallet request, and handleBazarsResponse
 * parses that reply into showWallet, which displays the balance and stores it under sp_wallet.
 */
package com.pritador.project.ls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;


import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;


import org.json.JSONException;
import org.json.JSONObject;


import app.ui.BazarListResponseCallback;
import app.ui.KingBazarListCallback;

import app.ui.LoadingDialogHelper;
import utils.AppUtils;
import data.api.ApiService;
import android.content.SharedPreferences;

import model.GameItem;

public class ActivityKingBazarList extends AppCompatActivity {
    /**
     * Set in onCreate as yyyy-MM-dd, formatted in the device's default locale and time zone.
     */
    public String todayDate = "";
    public String empId;
    public ApiService apiService;
    public LoadingDialogHelper loadingDialog;
    public ImageView backButton;
    public ImageView loaderButton;
    public TextView walletView;
    public RecyclerView recyclerView;
    public List<GameItem> bazarList = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_king_bazar_list);
        getSupportActionBar().hide();

        loadingDialog = new LoadingDialogHelper(this);
        walletView = findViewById(R.id.txt_wallet_amount);
        backButton = findViewById(R.id.img_back);
        loaderButton = findViewById(R.id.img_loader);
        recyclerView= findViewById(R.id.list_king_bazar);

        SharedPreferences prefsStore = AppUtils.getPrefs(this);
        // The stored employee id is the only input to the wallet request; when it is null,
        // fetchBazars sends nothing.
        empId = prefsStore.getString("sp_emp_id", null);
        prefsStore.getString("sp_emp_name", null);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = date.format(currentTime);


            // The bazar list is requested once per creation; unlike the wallet it is not requested
            // again on resume.
            try {
                apiService
                        .getBazars()
                        .enqueue(new
                                BazarListResponseCallback(this));
            } catch (Exception e) {
                loadingDialog.dismissLoading();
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

    public final void fetchBazars(String empId) {
        // No request is sent and no loader is shown when the id is null or empty.
        if (AppUtils.isNotEmpty( empId)) {

            try {
                // The loader is shown before enqueueing and dismissed again if enqueue throws.
                loadingDialog.loadingDialog.show();

                try {
                    apiService
                            .getWallet(empId)
                            .enqueue(new KingBazarListCallback(this));
                } catch (Exception e) {
                    loadingDialog.dismissLoading();
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the wallet reply: with Code 200 the data string is passed to showWallet as the
     * balance, otherwise the message is toasted. A missing Code reads as empty and takes the toast
     * branch, and non-JSON text is only printed.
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

    public final void showWallet(String wallet) {
        System.out.println(wallet);
        // The label shows the value even when it is empty. Only a non-empty balance is saved, and
        // apply writes it asynchronously.
        walletView.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            // save to prefences
            SharedPreferences prefsStore = AppUtils.getPrefs(this);
            SharedPreferences.Editor editor = prefsStore.edit();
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
        // onResume also runs right after onCreate, so the wallet is requested each time the screen
        // becomes visible, including the first time.
        fetchBazars(empId);

    }

}
