/*
 * Shows the game providers for one menu entry together with the user's wallet balance. onCreate
 * reads the menu title and the numeric game id and type from the launching intent, and the user id
 * from shared preferences. It then builds a Retrofit ApiService and asks for the balance through
 * loadWallet and for the provider list through getProviders. Both replies arrive through callbacks
 * that are handed this activity, and handleProviderResponse and showWallet are the public entry
 * points that fill the list and the balance label. The balance is requested again on each resume
 * and on each tap of the reload button.
 */
package com.pritador.project.ls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

import data.api.ApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import android.content.SharedPreferences;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.ui.ProviderListCallback;
import u7.WalletCallback;

import model.GameItem;

import app.bazar.ProviderGamesAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.LoadingDialogHelper;

public class ActivityWacGameProviderList extends AppCompatActivity {
    public LoadingDialogHelper loader;
    public TextView walletAmount;
    public RecyclerView providerList;
    public ImageView backButton;
    public ImageView reloadButton;
    /**
     * Boxed so onCreate can turn them into request strings with toString; getIntExtra falls back
     * to 0 when an extra is missing, so neither is null after onCreate.
     */
    public Integer gameId, gameType;
    public String userId;
    public ApiService apiService;
    /**
     * Cleared and refilled by handleProviderResponse on every provider reply; the adapter is given
     * this same list object.
     */
    public List<GameItem> providers = new ArrayList<>();
    /**
     * Set once in onCreate to the device's current date in zero-padded yyyy-MM-dd form.
     */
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
        // A missing extra gives 0, which is later sent to the server as the string "0".
        gameId = intent.getIntExtra("gameId",0);
        gameType= intent.getIntExtra("gameType",0);

        getSupportActionBar().hide();
        loader = new LoadingDialogHelper(this);
        walletAmount = (TextView) findViewById(R.id.txt_wallet_amount);
        backButton = (ImageView)findViewById(R.id.img_back);
        reloadButton = findViewById(R.id.img_loader);
        providerList = (RecyclerView) findViewById(R.id.list_king_bazar);
        SharedPreferences prefs = AppUtils.getPrefs(ActivityWacGameProviderList.this);
        // The user id stored under sp_emp_id drives the wallet request here, on reload and in
        // onResume; when none is stored it stays null and loadWallet does nothing.
        userId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call made through this
        // client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        ApiService apiInterface;
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://service.example/"));
        // Retrofit asks converter factories in the order they were added, so String request and
        // response types go through the scalars converter and any other type falls through to the
        // lenient Gson converter.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiInterface = retrofitBuilder.client(client).build().create(ApiService.class);
        apiService = apiInterface;
        // May show the loading dialog before the provider request below is queued.
        loadWallet(userId);



        Date c = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        currentDate = df.format(c);

        try {
            String provider = getIntent().getStringExtra("provider_type");
            // These locals shadow the Integer fields with their string forms; for example, a
            // gameId of 12 is sent as "12".
            String gameId = this.gameId.toString();
            String gameType = this.gameType.toString();
            // The callback gets this activity and the provider_type extra; onCreate does not wait
            // for the reply.
            apiService.getProviders(gameId, gameType).enqueue(new ProviderListCallback(ActivityWacGameProviderList.this, provider));
        } catch (Exception e) {
            // Closes the dialog that loadWallet may have opened just above.
            loader.dismissLoading();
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
     * Does nothing for an id that AppUtils.isNotEmpty rejects. Otherwise it shows the loading
     * dialog first and then queues getBalance with a WalletCallback. Only a failure to queue
     * closes the dialog here; a request that was queued leaves the dialog open for the reply path.
     */
    public final void loadWallet(String id) {
        if (AppUtils.isNotEmpty(id)) {
            try {
                loader.loadingDialog.show();
                try {
                    apiService.getBalance(id).enqueue(new WalletCallback(ActivityWacGameProviderList.this));
                } catch (Exception e) {
                    loader.dismissLoading();
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * The label takes the reply even when it is empty. Only a non-empty reply is cached under
     * sp_wallet; an empty one shows a message instead, and any value cached earlier stays in
     * place.
     */
    public final void showWallet(String response) {
        System.out.println(response);
        walletAmount.setText(response);
        if (AppUtils.isNotEmpty(response)) {
            SharedPreferences.Editor editor = AppUtils.getPrefs(ActivityWacGameProviderList.this).edit();
            editor.putString("sp_wallet", response);
            editor.apply();

        } else {
            AppUtils.showMessage(ActivityWacGameProviderList.this, "Wallet Balance not Found!");
        }
    }
    /**
     * Fills providers from the provider list reply ({"data": [{"id", "name"}, ...]}) and shows them
     * through ProviderGamesAdapter, which carries the menu on. A row shows its time slot as the
     * provider's label and a tap sends its name slot as the provider id (BazarItemClickListener),
     * so the provider's id goes in the name slot and its name in the time slot; its game type is
     * the provider_type extra.
     */
    public static void handleProviderResponse(ActivityWacGameProviderList list, String body) throws JSONException {
        // getJSONArray throws JSONException when data is missing or is not an array; the exception
        // goes to the caller before clear runs, so the old rows are kept.
        JSONArray data = new JSONObject(body).getJSONArray("data");
        // Clearing first makes a repeated reply replace the rows rather than add to them.
        list.providers.clear();
        String type = list.getIntent().getStringExtra("provider_type");
        for (int i = 0; i < data.length(); i++) {
            JSONObject provider = data.getJSONObject(i);
            // optString gives an empty string for a missing key. For example,
            // {"id":"7","name":"Alpha"} becomes a GameItem built from "7", "7" and "Alpha", with
            // the provider_type value sixth and empty strings in the other slots.
            list.providers.add(new GameItem(provider.optString("id"), provider.optString("id"), provider.optString("name"), "", "", type, ""));
        }
        // A new layout manager and adapter are set on every call, so the view always reflects the
        // list just built.
        list.providerList.setLayoutManager(new LinearLayoutManager(list));
        list.providerList.setAdapter(new ProviderGamesAdapter(list.providers, list, list.getIntent().getStringExtra("menu")));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so on first start the balance is requested twice.
        loadWallet(userId);
    }


}
