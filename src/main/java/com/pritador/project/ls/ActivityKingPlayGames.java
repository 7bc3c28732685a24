package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import api.ApiService;

import com.pritador.game.eight.R;

import dialogs.LoadingDialog;

import e.f_2;

import helpers.ApiUtils;

import java.util.ArrayList;

import network.RetrofitClient;

import r0.r_2;

import ui.FirstDigitFragment;
import ui.JodiFragment;
import ui.PlayGamesWalletCallback;
import ui.SecondDigitFragment;

import utils.AppUtils;

/**
 * Hosts one of three bet fragments chosen from a spinner and passes the bazar id, time and status
 * to it.
 */
public class ActivityKingPlayGames extends f_2 {

    public ApiService apiService;
    public LoadingDialog loadingDialog;
    public final ArrayList<String> variations = new ArrayList<>();
    public TextView walletText;
    public String empId;
    public String gameName;
    public String bazarId;
    public String gameTime;
    public String gameStatus;
    public final static int defaultPosition;

    static {
        defaultPosition = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.regular_bazar_play_games_layout);

        y().c();



        loadingDialog = new LoadingDialog(this);

        Intent m = getIntent();

        this.gameName = m.getStringExtra("name");
        this.bazarId = m.getStringExtra("bid");
        this.gameTime = m.getStringExtra("time");
        this.gameStatus = m.getStringExtra("status");

        this.empId = ((c1.a) AppUtils.getPrefs(ActivityKingPlayGames.this))
                .getString("sp_emp_id", null);

        apiService = RetrofitClient.getRetrofit().b(ApiService.class);

        variations.add("First Digit");
        variations.add("Second Digit");
        variations.add("Jodi");

        walletText = (TextView) findViewById(R.id.txt_wallet_amount);

        final Spinner spinner = (Spinner) findViewById(R.id.spinner_variation);

        // Each selection puts a new fragment into llContainer. gameName is overwritten with the
        // selected label, so the "name" argument is the variation label.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String selectedValue = parent.getItemAtPosition(pos).toString();

                r_2 manager = t();

                r0.a transaction = new r0.a(manager);

                Fragment f = null;

                gameName = selectedValue;

                // f stays null for any other label, but variations holds only these three.
                switch(selectedValue) {

                    case "First Digit": {

                        f = new FirstDigitFragment();

                        FirstDigitFragment gridFragment = (FirstDigitFragment) f;
                        Bundle args = ApiUtils.bundleOf(
                                "name", gameName,
                                "bid", bazarId
                        );
                        args.putString("time", gameTime);
                        args.putString("status", gameStatus);

                        gridFragment.x0(args);

                        break;
                    }

                    case "Second Digit": {

                        f = new SecondDigitFragment();

                        SecondDigitFragment gridFragment = (SecondDigitFragment) f;
                        Bundle args = ApiUtils.bundleOf(
                                "name", gameName,
                                "bid", bazarId
                        );
                        args.putString("time", gameTime);
                        args.putString("status", gameStatus);

                        gridFragment.x0(args);

                        break;
                    }

                    case "Jodi": {

                        f = new JodiFragment();

                        JodiFragment gridFragment = (JodiFragment) f;
                        Bundle args = ApiUtils.bundleOf(
                                "name", gameName,
                                "bid", bazarId
                        );
                        args.putString("time", gameTime);
                        args.putString("status", gameStatus);

                        gridFragment.x0(args);

                        break;
                    }
                }
                transaction.h(R.id.llContainer, f, null);
                transaction.d();

            }

            @Override
            public void onNothingSelected(AdapterView<?> p1) {

            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item,
                this.variations);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown);

        spinner.setAdapter(adapter);

        // Preselects the variation that matches the intent's "name" extra. getPosition returns -1
        // when the extra is not one of the three labels.
        spinner.setSelection(adapter.getPosition(gameName));

    }

    /**
     * The wallet reloads on every resume, including the first one after onCreate. The loading
     * dialog is shown before the request.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadingDialog.dialog.show();

        apiService.getWallet(empId).D(new PlayGamesWalletCallback(this));
    }

    public void back(View view){
        finish();
    }
}
