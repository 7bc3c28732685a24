/*
 * Shows a provider's game list together with the player's wallet balance. onCreate reads the
 * player id from shared preferences and builds the Retrofit API. It then requests the balance,
 * answered through WacGameListCallback, and the game list for the provider id and name from the
 * intent, answered through GameListCallback, and wires the back and reload buttons. A balance
 * string accepted by handleGamesResponse is shown and saved under sp_wallet by updateWallet.
 */
package com.pritador.project.sg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import data.api.ApiService;

import model.GameItem;

import app.ui.LoadingDialogHelper;
import app.ui.GameListCallback;
import app.ui.WacGameListCallback;

import utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ActivityWacGameList extends AppCompatActivity {

    public List<GameItem> games = new ArrayList<>();

    public LoadingDialogHelper loader;

    public ApiService apiService;

    public TextView walletTextView;
    public ImageView backButton, reloadButton;
    public RecyclerView gameList;

    /**
     * Today's date as yyyy-MM-dd, set once in onCreate.
     */
    public String today = "";

    /**
     * Stored player id, kept so the reload button can fetch the balance again.
     */
    public String playerId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent dataIntent = getIntent();
        String gameType = dataIntent.getStringExtra("game_type");
        System.out.println(gameType);

        setContentView(R.layout.activity_wac_casino_list);

        TextView vTitle = findViewById(R.id.text_v);
        vTitle.setText(dataIntent.getStringExtra("menu"));


        getSupportActionBar().hide();

        loader = new LoadingDialogHelper(this);

        walletTextView = findViewById(R.id.txt_wallet_amount);
        backButton = findViewById(R.id.img_back);
        reloadButton = findViewById(R.id.img_loader);
        gameList = findViewById(R.id.list_king_bazar);

        SharedPreferences pref = AppUtils.getPrefs(this);
        playerId = pref.getString("sp_emp_id", null);
        pref.getString("sp_emp_name", null);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Scalars comes before Gson, so String responses are returned raw for the JSON parsing in
        // this class.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://bets.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(client).build().create(ApiService.class);

        // Runs before the game list request, so the loading dialog it opens is the one closed if
        // that request fails to build.
        loadWallet(playerId);

        Date resultdate = Calendar.getInstance().getInstance().getTime();
        today = new SimpleDateFormat("yyyy-MM-dd").format(resultdate);

        // data
        try {
            Intent intent = getIntent();
            intent.getStringExtra("provider_type");
            String providerId = intent.getStringExtra("provider_id");
            String providerName = intent.getStringExtra("provider_name");

            // Game results are handled by GameListCallback. If building the call throws, the
            // dialog opened by loadWallet is closed.
            apiService.getGameList(providerId, providerName).enqueue(new GameListCallback(ActivityWacGameList.this));
        } catch (Exception e) {
            loader.dismissLoading();
            e.printStackTrace();
        }

        //binding
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWallet(playerId);
            }
        });

    }

    /**
     * Shows the loading dialog and queues the balance request, whose answer goes to
     * WacGameListCallback. If creating or queueing the call throws, the dialog is closed again. An
     * id rejected by AppUtils.isNotEmpty makes it do nothing.
     */
    public final void loadWallet(String id) {
        if (AppUtils.isNotEmpty(id)) {
            try {
                loader.loadingDialog.show();
                try {
                    apiService.getWalletBalance(id).enqueue(new WacGameListCallback(this));
                } catch (Exception e) {
                    loader.dismissLoading();
                    e.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Treats Code 200 as success and passes data to updateWallet as the balance string. Any other
     * code toasts the server message, and bad JSON is only logged, leaving the shown balance as it
     * was.
     */
    public static void handleGamesResponse(ActivityWacGameList activity, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.optString("Code").equals("200")) {
                String wallet = jsonObject.optString("data");
                System.out.println(wallet);
                activity.updateWallet(wallet);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty balance still replaces the shown text but is not saved. apply writes sp_wallet to
     * preferences in the background.
     */
    public final void updateWallet(final String wallet) {
        System.out.println(wallet);
        walletTextView.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            AppUtils.getPrefs(ActivityWacGameList.this).edit()
                    .putString("sp_wallet", wallet).apply();
        } else {
            Toast.makeText(ActivityWacGameList.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }




}
