/*
 * Runs the hub screen for one bazar. It shows the date, time and result passed in its intent,
 * keeps a wallet label current and starts a play screen for each bet type. onCreate reads the
 * extras, builds a Retrofit ApiService and requests the wallet; onResume and the loader image
 * request it again, and onKingGameResponse hands a successful reply to showWallet. The
 * first-digit, second-digit and jodi entries all open ActivityKingPlayGames, differing in the name
 * extra and in which extras they pass, while sangam opens ActivityKingGameSangam.
 */
package com.pritador.project.ls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;



import app.ui.ActivityKingGameCallback;
import com.pritador.project.sg.ActivityKingGameSangam;

import app.ui.LoadingDialogHelper;
import utils.AppUtils;
import data.api.ApiService;
import android.content.SharedPreferences;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityKingGame extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Sent as the open and close extras of every screen started from here, starting as empty
     * strings.
     */
    public String open_value = "";
    public String close_value = "";
    public String gameBazar = "";
    public String timeValue = "";
    public String dateValue = "";
    public String resultValue = "";
    public String statusValue = "";
    public TextView walletView;
    public TextView dateView;
    public TextView timeView;
    public TextView resultView;
    public TextView gameNameView;
    public ImageView backButton;
    public ImageView loaderButton;
    public ImageView firstDigitImage;
    public ImageView secondDigitImage;

    public String empId;
    public ApiService apiService;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_king_game);
        getSupportActionBar().hide();

        new LoadingDialogHelper(this);
        walletView = findViewById(R.id.txt_wallet_amount);
        backButton = findViewById(R.id.img_back);
        loaderButton = findViewById(R.id.img_loader);

        firstDigitImage = findViewById(R.id.img_first_digit_game);
        secondDigitImage = findViewById(R.id.img_second_digit_game);

        dateView = findViewById(R.id.txt_date);
        timeView = findViewById(R.id.txt_time);
        resultView = findViewById(R.id.result_tv_play);
        gameNameView = findViewById(R.id.game_name_tv);

        Intent extras = getIntent();
        extras.getStringExtra("bazar_id");
        // The bazar extra is required: it is uppercased for the title below, which throws
        // NullPointerException if the extra is missing.
        gameBazar = extras.getStringExtra("bazar");
        timeValue = extras.getStringExtra("time");
        resultValue = extras.getStringExtra("result");
        dateValue = extras.getStringExtra("date");
        statusValue = extras.getStringExtra("status");

        // A missing date, time or result extra leaves that label blank, since TextView shows null
        // text as empty.
        dateView.setText(dateValue);
        timeView.setText(timeValue);
        resultView.setText(resultValue);

        SharedPreferences prefsStore = AppUtils.getPrefs(this);
        // The stored employee id is the only input to the wallet request; null means fetchWallet
        // does nothing.
        empId = prefsStore.getString("sp_emp_id", null);
        prefsStore.getString("sp_emp_name", null);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter comes first, so String-typed replies arrive as raw JSON text for
        // onKingGameResponse to parse.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);
        // onResume follows onCreate and requests the wallet again, so a newly opened screen sends
        // two wallet requests.
        fetchWallet(empId);

        gameNameView.setText(gameBazar.toUpperCase());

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

        // The two digit buttons send the same extras, including date and result, and differ only
        // in the name value.
        firstDigitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ActivityKingGame.this, ActivityKingPlayGames.class);
                i.putExtra("bid", gameBazar);
                i.putExtra("open", open_value);
                i.putExtra("close", close_value);
                i.putExtra("name", "First Digit");
                i.putExtra("time", timeValue);
                i.putExtra("date",dateValue);
                i.putExtra("result",resultValue);
                i.putExtra("status", statusValue);
                startActivity(i);

            }
        });

        secondDigitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ActivityKingGame.this, ActivityKingPlayGames.class);
                i.putExtra("bid", gameBazar);
                i.putExtra("open", open_value);
                i.putExtra("close", close_value);
                i.putExtra("name", "Second Digit");
                i.putExtra("time", timeValue);
                i.putExtra("date",dateValue);
                i.putExtra("result",resultValue);
                i.putExtra("status", statusValue);
                startActivity(i);
            }
        });
    }

    public final void fetchWallet(String empId) {
        // Unlike the other screens, no loader is shown here; a null or empty id skips the request.
        if(AppUtils.isNotEmpty(empId)) {
            try {
                apiService
                        .getWallet(empId)
                        .enqueue(new ActivityKingGameCallback(this));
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
     * The wallet reply (ActivityKingGameCallback): data holds the balance when Code is "200", else
     * the message is shown.
     */
    public static void onKingGameResponse(ActivityKingGame activity, String rawResponse) throws JSONException {
        // Parse errors are not caught here, so non-JSON text throws JSONException to the caller. A
        // missing Code reads as an empty string and takes the toast branch.
        JSONObject response = new JSONObject(rawResponse);
        if (response.optString("Code").equals("200")) {
            activity.showWallet(response.optString("data"));
        } else {
            Toast.makeText(activity, "" + response.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    public final void showWallet(String wallet) {
        System.out.println(wallet);
        // The balance is shown even when empty, and only a non-empty value is saved under
        // sp_wallet, written asynchronously by apply.
        walletView.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            // save to prefences
            SharedPreferences prefsStore = AppUtils.getPrefs(this);
            SharedPreferences.Editor editor = prefsStore.edit();
            editor.putString(
                    "sp_wallet",
                    wallet
            ).apply();

        } else {
            Toast.makeText(this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the shared play screen under the name Jodi; unlike the digit buttons it passes no date
     * or result extras.
     */
    public void jodi(View view) {
        Intent i = new Intent(ActivityKingGame.this, ActivityKingPlayGames.class);
        i.putExtra("bid", gameBazar);
        i.putExtra("open", open_value);
        i.putExtra("close", close_value);
        i.putExtra("time", timeValue);
        i.putExtra("name", "Jodi");
        i.putExtra("status", statusValue);
        startActivity(i);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the wallet whenever the screen returns to the foreground, e.g. after a bid
        // placed on a play screen, so the label picks up the new balance.
        fetchWallet(empId);

    }
    /**
     * Sangam has its own screen but gets the same extras as jodi, with the name set to Sangam.
     */
    public void sangam(View view) {
        Intent i = new Intent(ActivityKingGame.this, ActivityKingGameSangam.class);
        i.putExtra("bid", gameBazar);
        i.putExtra("open", open_value);
        i.putExtra("close", close_value);
        i.putExtra("time", timeValue);
        i.putExtra("name", "Sangam");
        i.putExtra("status", statusValue);
        startActivity(i);
    }
}
