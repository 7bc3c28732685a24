/*
 * An activity that shows a betting screen for whichever game variation is picked in a spinner, and
 * keeps the displayed wallet balance current. onCreate copies bid, time, date and status from the
 * launching Intent, reads the employee id from preferences, fills the spinner from the variation
 * list and selects the starting variation. Each selection builds a fresh fragment for that
 * variation, with those values as arguments, and puts it in the container. Every onResume asks the
 * API for the balance, holds the loading dialog open until a callback runs, and writes a
 * successful balance to the view and to preferences.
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

import api.ApiService;

import com.pritador.game.eight.R;

import dialog.LoadingDialog;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import network.RetrofitProvider;

import org.json.JSONException;
import org.json.JSONObject;

import r0.r_2;

import shared.Shortcuts;

import ui.ChoicePanaFragment;
import ui.DpMotorFragment;
import ui.PanaFragment;
import ui.SingleDigitFragment;
import ui.SpMotorFragment;
import ui.TriplePanaFragment;
import ui.TwoDigitPanelFragment;

import util.AppUtils;

import w9.d_2;
import w9.n_2;

public class ActivityStarLinePlayGames extends f_2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * bid, time, date and status are set once from Intent extras in onCreate and passed unchanged
     * into every fragment built by the spinner listener.
     */
    public String bid;
    public String date;
    public String empId;
    /**
     * Overwritten on every spinner selection, so it always holds the name mapped from the most
     * recent variation label.
     */
    public String gameName;
    /**
     * Maps spinner labels to game names; a label with no entry yields a null gameName, which is
     * then passed as the fragment's "name".
     */
    public HashMap<String, String> variationMap;
    public TextView walletAmountView;
    public String time;
    public String status;
    /**
     * Shown at the start of fetchWallet and dismissed in both the failure and the response
     * callback, so it never outlives a request.
     */
    public LoadingDialog loadingDialog;
    /**
     * Built in onCreate, which runs before the first onResume, so fetchWallet always has a service
     * to call.
     */
    public ApiService apiService;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.regular_bazar_play_games_layout);
        y().c();
        this.loadingDialog = new LoadingDialog(this);
        this.walletAmountView = (TextView) findViewById(R.id.txt_wallet_amount);
        Intent intent = getIntent();
        this.bid = intent.getStringExtra("bid");
        this.time = intent.getStringExtra("time");
        this.date = intent.getStringExtra("date");
        this.status = intent.getStringExtra("status");
        // Null when no id is stored; the value is sent as-is to getWalletBalance.
        this.empId = ((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
        this.apiService = RetrofitProvider.getRetrofit().b(ApiService.class);
        // variation_list supplies the spinner labels in display order, and bazar_games names the
        // label to select first.
        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("variation_list");
        final String stringExtra = intent.getStringExtra("bazar_games");
        // The extra must deserialize to a HashMap of String to String, because values are read
        // back as game names.
        this.variationMap = (HashMap) intent.getSerializableExtra("variation_map");
        Spinner spinner = (Spinner) findViewById(R.id.spinner_variation);
        // A Spinner also reports the selection made at the end of onCreate, so the first fragment
        // is opened through this same listener.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The label text is used both as the key into variationMap and as the switch key
                // below.
                String variation = adapterView.getItemAtPosition(position).toString();
                r_2 fragmentManager = ActivityStarLinePlayGames.this.t();
                r0.a fragmentTransaction = new r0.a(fragmentManager);
                ActivityStarLinePlayGames activityStarLinePlayGames = ActivityStarLinePlayGames.this;
                activityStarLinePlayGames.gameName = activityStarLinePlayGames.variationMap.get(variation);
                Fragment fragment = null;
                // Each variation opens its own betting fragment with the same arguments
                switch (variation) {
                    case "Choice Pana": {
                        String name = ActivityStarLinePlayGames.this.gameName;
                        String bid = ActivityStarLinePlayGames.this.bid;
                        String time = ActivityStarLinePlayGames.this.time;
                        String date = ActivityStarLinePlayGames.this.date;
                        String status = ActivityStarLinePlayGames.this.status;
                        Fragment choicePanaFragment = new ChoicePanaFragment();
                        // Each branch builds the same five keys: bundleOf supplies name and bid,
                        // then time, date and status are added, so every fragment reads identical
                        // argument keys.
                        Bundle arguments = Shortcuts.bundleOf("name", name, "bid", bid);
                        arguments.putString("time", time);
                        arguments.putString("date", date);
                        arguments.putString("status", status);
                        choicePanaFragment.x0(arguments);
                        fragment = choicePanaFragment;
                        break;
                    }
                    case "Two Digit Panel": {
                        String name = ActivityStarLinePlayGames.this.gameName;
                        String bid = ActivityStarLinePlayGames.this.bid;
                        String time = ActivityStarLinePlayGames.this.time;
                        String date = ActivityStarLinePlayGames.this.date;
                        String status = ActivityStarLinePlayGames.this.status;
                        Fragment twoDigitPanelFragment = new TwoDigitPanelFragment();
                        Bundle arguments = Shortcuts.bundleOf("name", name, "bid", bid);
                        arguments.putString("time", time);
                        arguments.putString("date", date);
                        arguments.putString("status", status);
                        twoDigitPanelFragment.x0(arguments);
                        fragment = twoDigitPanelFragment;
                        break;
                    }
                    case "DP Motor": {
                        String name = ActivityStarLinePlayGames.this.gameName;
                        String bid = ActivityStarLinePlayGames.this.bid;
                        String time = ActivityStarLinePlayGames.this.time;
                        String date = ActivityStarLinePlayGames.this.date;
                        String status = ActivityStarLinePlayGames.this.status;
                        Fragment dpMotorFragment = new DpMotorFragment();
                        Bundle arguments = Shortcuts.bundleOf("name", name, "bid", bid);
                        arguments.putString("time", time);
                        arguments.putString("date", date);
                        arguments.putString("status", status);
                        dpMotorFragment.x0(arguments);
                        fragment = dpMotorFragment;
                        break;
                    }
                    case "SP Motor": {
                        String name = ActivityStarLinePlayGames.this.gameName;
                        String bid = ActivityStarLinePlayGames.this.bid;
                        String time = ActivityStarLinePlayGames.this.time;
                        String date = ActivityStarLinePlayGames.this.date;
                        String status = ActivityStarLinePlayGames.this.status;
                        Fragment spMotorFragment = new SpMotorFragment();
                        Bundle arguments = Shortcuts.bundleOf("name", name, "bid", bid);
                        arguments.putString("time", time);
                        arguments.putString("date", date);
                        arguments.putString("status", status);
                        spMotorFragment.x0(arguments);
                        fragment = spMotorFragment;
                        break;
                    }
                    // Both labels share PanaFragment and differ only in the name looked up from
                    // variationMap, e.g. "Double Pana" gives variationMap.get("Double Pana").
                    case "Single Pana":
                    case "Double Pana": {
                        String name = ActivityStarLinePlayGames.this.gameName;
                        String bid = ActivityStarLinePlayGames.this.bid;
                        String time = ActivityStarLinePlayGames.this.time;
                        String date = ActivityStarLinePlayGames.this.date;
                        String status = ActivityStarLinePlayGames.this.status;
                        Fragment panaFragment = new PanaFragment();
                        Bundle arguments = Shortcuts.bundleOf("name", name, "bid", bid);
                        arguments.putString("time", time);
                        arguments.putString("date", date);
                        arguments.putString("status", status);
                        panaFragment.x0(arguments);
                        fragment = panaFragment;
                        break;
                    }
                    case "Single Digit": {
                        String name = ActivityStarLinePlayGames.this.gameName;
                        String bid = ActivityStarLinePlayGames.this.bid;
                        String time = ActivityStarLinePlayGames.this.time;
                        String date = ActivityStarLinePlayGames.this.date;
                        String status = ActivityStarLinePlayGames.this.status;
                        Fragment singleDigitFragment = new SingleDigitFragment();
                        Bundle arguments = Shortcuts.bundleOf("name", name, "bid", bid);
                        arguments.putString("time", time);
                        arguments.putString("date", date);
                        arguments.putString("status", status);
                        singleDigitFragment.x0(arguments);
                        fragment = singleDigitFragment;
                        break;
                    }
                    case "Triple Pana": {
                        String name = ActivityStarLinePlayGames.this.gameName;
                        String bid = ActivityStarLinePlayGames.this.bid;
                        String time = ActivityStarLinePlayGames.this.time;
                        String date = ActivityStarLinePlayGames.this.date;
                        String status = ActivityStarLinePlayGames.this.status;
                        Fragment triplePanaFragment = new TriplePanaFragment();
                        Bundle arguments = Shortcuts.bundleOf("name", name, "bid", bid);
                        arguments.putString("time", time);
                        arguments.putString("date", date);
                        arguments.putString("status", status);
                        triplePanaFragment.x0(arguments);
                        fragment = triplePanaFragment;
                        break;
                    }
                    default:
                        fragment = null;
                        break;
                }
                fragmentTransaction.h(R.id.llContainer, fragment, null);
                fragmentTransaction.d();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The adapter shows the variation list with one layout for the closed spinner and another
        // for the open dropdown.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, stringArrayListExtra);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spinner.setAdapter(arrayAdapter);
        // getPosition finds the label's index in the list, e.g. list ["Single Digit", "Triple
        // Pana"] with bazar_games "Triple Pana" selects position 1.
        spinner.setSelection(arrayAdapter.getPosition(stringExtra));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one after onCreate, so the
        // balance refreshes after the user comes back from other screens.
        fetchWallet();
    }

    public void fetchWallet() {
        // The dialog goes up before the request is queued; whichever callback runs takes it down
        // again.
        this.loadingDialog.dialog.show();
        this.apiService.getWalletBalance(this.empId).D(new d_2<String>() {
            @Override
            public void a(w9.b<String> apiCall, Throwable th) {
                ActivityStarLinePlayGames.this.loadingDialog.dismiss();
                AppUtils.showNetworkError(ActivityStarLinePlayGames.this);
            }

            @Override
            public void b(w9.b<String> apiCall, n_2<String> apiResponse) {
                ActivityStarLinePlayGames.this.loadingDialog.dismiss();
                if (apiResponse.b()) {
                    String responseBody = apiResponse.b;
                    if (responseBody != null) {
                        ActivityStarLinePlayGames activityStarLinePlayGames = ActivityStarLinePlayGames.this;
                        String walletJson = responseBody;
                        try {
                            JSONObject jSONObject = new JSONObject(walletJson);
                            // optString turns any value into text, so both "200" and a numeric 200
                            // match; any other code leaves the view and stored balance unchanged.
                            if (jSONObject.optString("Code").equals("200")) {
                                String optString = jSONObject.optString("data");
                                activityStarLinePlayGames.walletAmountView.setText(optString);
                                // Stored under "sp_wallet", the same key ActivityStarLineResults
                                // uses for the balance.
                                c1.a.a_2 editor = (c1.a.a_2) ((c1.a) AppUtils.getPreferences(activityStarLinePlayGames)).edit();
                                editor.putString("sp_wallet", optString);
                                editor.apply();
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed; the dialog has already been
                            // dismissed above, so it does not stay on screen.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Takes a View so it can be bound as a click handler; it just closes this activity.
     */
    public void back(View view) {
        finish();
    }
}
