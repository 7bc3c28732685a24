package com.pritador.project.sg;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.StarLineBazarItem;
import app.ui.LoadingDialogHelper;
import app.ui.StarLineBazarListCallback;
import app.ui.StarLineBazarListCallback2;
import data.api.ApiService;
import helpers.CommonHelpers;
import utils.AppUtils;

/**
 * The starline bazar list with the wallet balance in the header, written from its callbacks:
 * app.ui.StarLineBazarListCallback2 fills the list (app.bazar.StarLineBazarAdapter, whose rows open
 * each bazar's starline results) and app.ui.StarLineBazarListCallback hands the wallet reply to
 * onWalletResponse.
 */
public class ActivityStarLineBazarList extends AppCompatActivity {
    public String empId;
    public ApiService apiService;
    /** The loading dialog (LoadingDialogHelper's), which the callbacks dismiss. */
    public Dialog loader;
    public ImageView backButton;
    public ImageView loaderButton;
    public TextView walletView;
    public RecyclerView recyclerView;
    public List<StarLineBazarItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_bazar_list);
        getSupportActionBar().hide();

        loader = new LoadingDialogHelper(this).loadingDialog;
        walletView = findViewById(R.id.txt_wallet_amount);
        backButton = findViewById(R.id.img_back);
        loaderButton = findViewById(R.id.img_loader);
        recyclerView = findViewById(R.id.list_star_line_bazar);

        SharedPreferences prefsStore = AppUtils.getPrefs(this);
        empId = prefsStore.getString("sp_emp_id", null);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        // The bazar list is requested once per creation; the wallet on every resume and on the loader button.
        try {
            loader.show();
            apiService.getStarlineBazars().enqueue(new StarLineBazarListCallback2(this));
        } catch (Exception e) {
            loader.dismiss();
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
                fetchWallet(empId);
            }
        });
    }

    /** Requests the wallet; does nothing for an empty id. */
    public final void fetchWallet(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            try {
                loader.show();
                apiService.getWallet(empId).enqueue(new StarLineBazarListCallback(this));
            } catch (Exception e) {
                loader.dismiss();
                e.printStackTrace();
            }
        }
    }

    /**
     * The wallet reply: data holds the balance when Code is "200", otherwise the server's message
     * is shown.
     */
    public static void onWalletResponse(ActivityStarLineBazarList activity, String rawResponse) {
        try {
            JSONObject response = new JSONObject(rawResponse);
            if (response.optString("Code").equals("200")) {
                activity.showWallet(response.optString("data"));
            } else {
                Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Shows the balance and keeps it under sp_wallet, as the other screens do. */
    public final void showWallet(String wallet) {
        walletView.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            CommonHelpers.putAndApply(AppUtils.getPrefs(this).edit(), "sp_wallet", wallet);
        } else {
            Toast.makeText(this, R.string.starline_list_wallet_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchWallet(empId);
    }
}
