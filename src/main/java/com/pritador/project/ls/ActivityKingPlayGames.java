/*
 * Hosts the game-variation picker for one bazaar: a spinner of "First Digit", "Second Digit" and
 * "Jodi" swaps a fragment into llContainer and passes along the intent's name, bid, time and
 * status values. The selected label replaces gameName, so each fragment's "name" argument is the
 * variation rather than the original extra. apiService is built in onCreate. Every onResume shows
 * the loading dialog and requests the wallet balance through a PlayGamesWalletCallback that
 * receives this activity.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import data.api.ApiService;

import com.pritador.game.eight.R;

import app.ui.LoadingDialogHelper;

import androidx.appcompat.app.AppCompatActivity;


import java.util.ArrayList;

import crypto.CryptoUtil;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fragments.JodiFragment;
import ui.PlayGamesWalletCallback;

import utils.AppUtils;

public class ActivityKingPlayGames extends AppCompatActivity {

    public ApiService apiService;
    public LoadingDialogHelper loadingDialog;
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

        getSupportActionBar().hide();



        loadingDialog = new LoadingDialogHelper(this);

        Intent m = getIntent();

        this.gameName = m.getStringExtra("name");
        this.bazarId = m.getStringExtra("bid");
        this.gameTime = m.getStringExtra("time");
        this.gameStatus = m.getStringExtra("status");

        // empId is null when "sp_emp_id" is not stored, and onResume still sends it to getWallet.
        this.empId = AppUtils.getPrefs(ActivityKingPlayGames.this)
                .getString("sp_emp_id", null);

        apiService = CryptoUtil.getClient().create(ApiService.class);

        // This order is the spinner's order, and these exact strings are the cases matched in the
        // switch below.
        variations.add("First Digit");
        variations.add("Second Digit");
        variations.add("Jodi");

        walletText = (TextView) findViewById(R.id.txt_wallet_amount);

        final Spinner spinner = (Spinner) findViewById(R.id.spinner_variation);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String selectedValue = parent.getItemAtPosition(pos).toString();

                FragmentManager manager = getSupportFragmentManager();

                FragmentTransaction transaction = manager.beginTransaction();

                Fragment f = null;

                gameName = selectedValue;

                // Both digit cases create FragmentKingGameSecondDigit; they differ only in the
                // "name" argument, "First Digit" or "Second Digit".
                switch(selectedValue) {

                    case "First Digit": {

                        f = new FragmentKingGameSecondDigit();

                        FragmentKingGameSecondDigit gridFragment = (FragmentKingGameSecondDigit) f;
                        Bundle args = new Bundle();
                        args.putString("name", gameName);
                        args.putString("bid", bazarId);
                        args.putString("time", gameTime);
                        args.putString("status", gameStatus);

                        gridFragment.setArguments(args);

                        break;
                    }

                    case "Second Digit": {

                        f = new FragmentKingGameSecondDigit();

                        FragmentKingGameSecondDigit gridFragment = (FragmentKingGameSecondDigit) f;
                        Bundle args = new Bundle();
                        args.putString("name", gameName);
                        args.putString("bid", bazarId);
                        args.putString("time", gameTime);
                        args.putString("status", gameStatus);

                        gridFragment.setArguments(args);

                        break;
                    }

                    case "Jodi": {

                        f = new JodiFragment();

                        JodiFragment gridFragment = (JodiFragment) f;
                        Bundle args = new Bundle();
                        args.putString("name", gameName);
                        args.putString("bid", bazarId);
                        args.putString("time", gameTime);
                        args.putString("status", gameStatus);

                        gridFragment.setArguments(args);

                        break;
                    }
                }
                // replace removes whatever fragment the container held, so only the latest
                // variation is shown; f is null only for a label outside the three listed.
                transaction.replace(R.id.llContainer, f, null);
                transaction.commit();

            }

            @Override
            public void onNothingSelected(AdapterView<?> p1) {

            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item,
                this.variations);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown);

        spinner.setAdapter(adapter);

        // Starts on the entry whose text equals the intent's "name" extra.
        spinner.setSelection(adapter.getPosition(gameName));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first, so the balance is fetched again
        // each time.
        loadingDialog.loadingDialog.show();

        apiService.getWallet(empId).enqueue(new PlayGamesWalletCallback(this));
    }

    public void back(View view){
        finish();
    }
}
