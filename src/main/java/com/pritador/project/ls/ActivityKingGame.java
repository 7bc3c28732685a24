package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b9.e0_2;

import com.pritador.game.eight.R;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import u7.GameWalletCallback;

import x1.ApiUtils;
import y7.LoadingDialog;
import y9.k_2;
import h8.AppUtils;
import i8.ApiService;

/**
 * Shows one bazar's date, time and result and opens the play screens for it. It passes along the
 * values received in its own intent.
 */
public class ActivityKingGame extends f_2 {
    public static final int ZERO = 0;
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
        y().c();

        new LoadingDialog(this);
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
        // The bazar extra is required, because gameNameView upper-cases it below and a null value
        // throws there.
        gameBazar = extras.getStringExtra("bazar");
        timeValue = extras.getStringExtra("time");
        resultValue = extras.getStringExtra("result");
        dateValue = extras.getStringExtra("date");
        statusValue = extras.getStringExtra("status");

        dateView.setText(dateValue);
        timeView.setText(timeValue);
        resultView.setText(resultValue);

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
        // The wallet is requested here and again in onResume, so opening the screen sends two
        // wallet requests.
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

        // The First Digit and Second Digit launches send the same extras and differ only in name.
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

    /**
     * Unlike the other screens, no loading dialog is shown here. Does nothing for an empty id, and
     * failures while issuing the request are only printed.
     */
    public final void fetchWallet(String empId) {
        if(AppUtils.isNotEmpty(empId)) {
            try {
                apiService
                        .getWallet(empId)
                        .D(new GameWalletCallback(this));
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
     * The text view shows even an empty balance, but only a non-empty one is stored under
     * sp_wallet.
     */
    public final void showWallet(String wallet) {
        System.out.println(wallet);
        walletView.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            // save to prefences
            c1.a prefsStore = (c1.a) AppUtils.prefs(this);
            c1.a.a_2 editor = (c1.a.a_2) prefsStore.edit();
            ApiUtils.saveString(
                    editor,
                    "sp_wallet",
                    wallet
            );

        } else {
            Toast.makeText(this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the digit launches, date and result are not passed here.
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
        fetchWallet(empId);

    }
    /**
     * Opens ActivityKingGameSangam with the same keys as jodi, with name set to Sangam.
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
