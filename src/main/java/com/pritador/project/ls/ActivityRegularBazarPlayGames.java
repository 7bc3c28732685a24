/*
 * Runs the play screen for one bazar. onCreate reads the bazar's bid, open and close values, a
 * list of game variations and a label-to-name map from the starting intent, then fills a spinner
 * with the variations. Whenever a variation is chosen, the listener builds the fragment for that
 * label, gives it a bundle with the shared values and the mapped name, and hands it to a
 * transaction aimed at R.id.llContainer. Separately, each onResume asks ApiService for the wallet
 * balance, shows it in the header and saves it under sp_wallet in the app preferences. The
 * listener and loadWallet read fields that only onCreate sets, so onCreate must run before either.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pritador.game.eight.R;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiService;
import dialogs.LoadingDialog;
import helpers.ApiUtils;
import network.ApiClient;
import r0.r_2;
import utils.AppUtils;
import w9.d_2;
import w9.n_2;

import fragments.Abr100Fragment;
import fragments.AbrCutFragment;
import fragments.AllFigureHalfRedPanaFragment;
import fragments.ChoicePanaFragment;
import fragments.DigitBasedJodiFragment;
import fragments.DpMotorFragment;
import fragments.EvenOddPanaFragment;
import fragments.FavoritePanaFragment;
import fragments.FullSangamFragment;
import fragments.GroupJodiFragment;
import fragments.HalfRedFragment;
import fragments.HalfSangamFragment;
import fragments.JodiCountFragment;
import fragments.JodiEvenOddFragment;
import fragments.JodiFragment;
import fragments.LinePanaChartFragment;
import fragments.NonFavoritePanaFragment;
import fragments.Pana52ChartFragment;
import fragments.Pana56ChartFragment;
import fragments.Pana77ChartFragment;
import fragments.PanaDifferenceFragment;
import fragments.PanaFamilyFragment;
import fragments.PrimeJodiFragment;
import fragments.RedBracketFragment;
import fragments.SingleDigitFragment;
import fragments.SingleDoublePanaFragment;
import fragments.SpMotorFragment;
import fragments.TouchPanaFragment;
import fragments.TriplePanaFragment;
import fragments.TwoDigitPanelFragment;
import fragments.UntouchPanaFragment;

/**
 * Screen state is kept in public fields so the anonymous listener and the wallet callback can read
 * and write it without passing it around.
 */
public class ActivityRegularBazarPlayGames extends f_2 {
    /**
     * Shown at the start of loadWallet and dismissed in both of its callback paths, so a network
     * failure does not leave it on screen.
     */
    public LoadingDialog loader;
    /**
     * Maps each spinner label to the game name that is sent to the fragments under "name"; it
     * comes from the intent's "variation_map" extra.
     */
    public HashMap<String, String> variationMap;
    /**
     * Rewritten on every spinner selection with the mapped value for the chosen label. It is null
     * when the label has no entry in variationMap.
     */
    public String gameName;
    /**
     * These three come straight from the intent extras of the same names and are copied unchanged
     * into every fragment bundle; a missing extra stays null.
     */
    public String bid;
    public String open;
    public String close;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created once in onCreate and reused by every loadWallet call.
     */
    public ApiService walletApi;
    /**
     * Receives the "data" value of a successful wallet response; otherwise it keeps whatever it
     * showed before.
     */
    public TextView txtWallet;
    /**
     * Read from the sp_emp_id preference. It is null when nothing is stored there and is passed to
     * getWallet as is.
     */
    public String empId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regular_bazar_play_games_layout);

        y().c();

        loader = new LoadingDialog(this);

        txtWallet = findViewById(R.id.txt_wallet_amount);

        Intent intent = getIntent();

        bid = intent.getStringExtra("bid");
        open = intent.getStringExtra("open");
        close = intent.getStringExtra("close");
        empId = AppUtils.getPreferences(this).getString("sp_emp_id", null);

        walletApi = ApiClient.getClient().b(ApiService.class);

        // The spinner shows these labels in this order, so spinner positions index into this list.
        ArrayList<String> variationList = intent.getStringArrayListExtra("variation_list");
        String title = intent.getStringExtra("bazar_games");
        // The cast is unchecked: the extra is assumed to hold a HashMap of strings.
        variationMap = (HashMap<String, String>) intent.getSerializableExtra("variation_map");

        Spinner spinner = findViewById(R.id.spinner_variation);
        // The listener is attached before the adapter and the selection, so the first selection
        // the spinner reports already loads a fragment.
        spinner.setOnItemSelectedListener(selectVariation);

        // Initializing an ArrayAdapter
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item, variationList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spinner.setAdapter(spinnerArrayAdapter);

        // Picks the variation the caller asked for by its label. For example, with the list
        // ["Jodi", "Single Digit", "Red Bracket"] and a "bazar_games" extra of "Single Digit",
        // getPosition gives 1. Selecting it leads to SingleDigitFragment. ArrayAdapter.getPosition
        // returns -1 when the label is not in the list.
        int spinnerPosition = spinnerArrayAdapter.getPosition(title);
        spinner.setSelection(spinnerPosition);
    }

    /**
     * Click handler, presumably wired from the layout because it takes a View; it closes the
     * screen and returns to the previous activity.
     */
    public void back(View view) {
        finish();
    }

    // Shows the betting fragment that belongs to the chosen game variation
    private final AdapterView.OnItemSelectedListener selectVariation = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The label text itself drives everything below: it is the key into variationMap and
            // the value the switch compares against, so it must match a case string exactly.
            String selectedItemText = parent.getItemAtPosition(position).toString();

            r_2 fragmentManager = t();
            r0.a fragmentTransaction = new r0.a(fragmentManager);

            Fragment fragment = null;

            // Looked up before the switch because every branch puts it into the bundle under
            // "name".
            gameName = variationMap.get(selectedItemText);

            // Every branch follows the same pattern: create the variation's fragment and build a
            // bundle with bid and open through ApiUtils.bundleOf. It then adds close, name and
            // bazar_games, and gives the bundle to x0 on the fragment. A new variation needs a new
            // case here with the same five keys and a label that matches the spinner list.
            switch (selectedItemText) {
                case "Red Bracket":
                    fragment = new RedBracketFragment();
                    Bundle bundleOk = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleOk.putString("close", close);
                    bundleOk.putString("name", gameName);
                    bundleOk.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleOk);
                    break;
                case "Single Digit":
                    fragment = new SingleDigitFragment();
                    Bundle bundleQt = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleQt.putString("close", close);
                    bundleQt.putString("name", gameName);
                    bundleQt.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleQt);
                    break;
                case "Jodi Count":
                    fragment = new JodiCountFragment();
                    Bundle bundleSi = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleSi.putString("close", close);
                    bundleSi.putString("name", gameName);
                    bundleSi.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleSi);
                    break;
                case "Half Sangam":
                    fragment = new HalfSangamFragment();
                    Bundle bundleD = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleD.putString("close", close);
                    bundleD.putString("name", gameName);
                    bundleD.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleD);
                    break;
                case "Half Red":
                    fragment = new HalfRedFragment();
                    Bundle bundlePh = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundlePh.putString("close", close);
                    bundlePh.putString("name", gameName);
                    bundlePh.putString("bazar_games", selectedItemText);
                    fragment.x0(bundlePh);
                    break;
                case "Full Sangam":
                    fragment = new FullSangamFragment();
                    Bundle bundleOg = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleOg.putString("close", close);
                    bundleOg.putString("name", gameName);
                    bundleOg.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleOg);
                    break;
                case "Digit Based Jodi":
                    fragment = new DigitBasedJodiFragment();
                    Bundle bundleJg = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleJg.putString("close", close);
                    bundleJg.putString("name", gameName);
                    bundleJg.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleJg);
                    break;
                case "SP Motor":
                    fragment = new SpMotorFragment();
                    Bundle bundleSr = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleSr.putString("close", close);
                    bundleSr.putString("name", gameName);
                    bundleSr.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleSr);
                    break;
                case "DP Motor":
                    fragment = new DpMotorFragment();
                    Bundle bundleAo = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleAo.putString("close", close);
                    bundleAo.putString("name", gameName);
                    bundleAo.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleAo);
                    break;
                case "Jodi":
                    fragment = new JodiFragment();
                    Bundle bundleJd = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleJd.putString("close", close);
                    bundleJd.putString("name", gameName);
                    bundleJd.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleJd);
                    break;
                case "Jodi Even Odd":
                    fragment = new JodiEvenOddFragment();
                    Bundle bundleAj = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleAj.putString("close", close);
                    bundleAj.putString("name", gameName);
                    bundleAj.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleAj);
                    break;
                // Both labels share one fragment class. The fragment can only tell them apart by
                // the "bazar_games" value, which is "Single Pana" or "Double Pana".
                case "Single Pana":
                case "Double Pana":
                    fragment = new SingleDoublePanaFragment();
                    Bundle bundleIu = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleIu.putString("close", close);
                    bundleIu.putString("name", gameName);
                    bundleIu.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleIu);
                    break;
                case "Touch(Chipke) Pana":
                    fragment = new TouchPanaFragment();
                    Bundle bundleIs = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleIs.putString("close", close);
                    bundleIs.putString("name", gameName);
                    bundleIs.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleIs);
                    break;
                case "Untouch(Bikhre) Pana":
                    fragment = new UntouchPanaFragment();
                    Bundle bundleIt = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleIt.putString("close", close);
                    bundleIt.putString("name", gameName);
                    bundleIt.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleIt);
                    break;
                case "Favorite Pana":
                    fragment = new FavoritePanaFragment();
                    Bundle bundleGp = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleGp.putString("close", close);
                    bundleGp.putString("name", gameName);
                    bundleGp.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleGp);
                    break;
                case "Non Favorite Pana":
                    fragment = new NonFavoritePanaFragment();
                    Bundle bundlePq = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundlePq.putString("close", close);
                    bundlePq.putString("name", gameName);
                    bundlePq.putString("bazar_games", selectedItemText);
                    fragment.x0(bundlePq);
                    break;
                case "Even Odd Pana":
                    fragment = new EvenOddPanaFragment();
                    Bundle bundleGo = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleGo.putString("close", close);
                    bundleGo.putString("name", gameName);
                    bundleGo.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleGo);
                    break;
                case "Group Jodi":
                    fragment = new GroupJodiFragment();
                    Bundle bundleYg = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleYg.putString("close", close);
                    bundleYg.putString("name", gameName);
                    bundleYg.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleYg);
                    break;
                case "Pana Difference":
                    fragment = new PanaDifferenceFragment();
                    Bundle bundleWq = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleWq.putString("close", close);
                    bundleWq.putString("name", gameName);
                    bundleWq.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleWq);
                    break;
                case "Choice Pana":
                    fragment = new ChoicePanaFragment();
                    Bundle bundleRn = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleRn.putString("close", close);
                    bundleRn.putString("name", gameName);
                    bundleRn.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleRn);
                    break;
                case "Two Digit Panel":
                    fragment = new TwoDigitPanelFragment();
                    Bundle bundleRs = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleRs.putString("close", close);
                    bundleRs.putString("name", gameName);
                    bundleRs.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleRs);
                    break;
                case "52 Pana Chart":
                    fragment = new Pana52ChartFragment();
                    Bundle bundleGl = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleGl.putString("close", close);
                    bundleGl.putString("name", gameName);
                    bundleGl.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleGl);
                    break;
                case "56 Pana Chart":
                    fragment = new Pana56ChartFragment();
                    Bundle bundleYl = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleYl.putString("close", close);
                    bundleYl.putString("name", gameName);
                    bundleYl.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleYl);
                    break;
                case "77 Pana 9 Cut Chart":
                    fragment = new Pana77ChartFragment();
                    Bundle bundleQm = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleQm.putString("close", close);
                    bundleQm.putString("name", gameName);
                    bundleQm.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleQm);
                    break;
                case "Pana Family":
                    fragment = new PanaFamilyFragment();
                    Bundle bundleFr = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleFr.putString("close", close);
                    bundleFr.putString("name", gameName);
                    bundleFr.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleFr);
                    break;
                case "Triple Pana":
                    fragment = new TriplePanaFragment();
                    Bundle bundleKw = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleKw.putString("close", close);
                    bundleKw.putString("name", gameName);
                    bundleKw.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleKw);
                    break;
                case "ABR Cut":
                    fragment = new AbrCutFragment();
                    Bundle bundleYf = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleYf.putString("close", close);
                    bundleYf.putString("name", gameName);
                    bundleYf.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleYf);
                    break;
                case "ABR 100":
                    fragment = new Abr100Fragment();
                    Bundle bundleHf = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleHf.putString("close", close);
                    bundleHf.putString("name", gameName);
                    bundleHf.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleHf);
                    break;
                case "All Figure Half Red Pana":
                    fragment = new AllFigureHalfRedPanaFragment();
                    Bundle bundleIn = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleIn.putString("close", close);
                    bundleIn.putString("name", gameName);
                    bundleIn.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleIn);
                    break;
                case "Prime Jodi":
                    fragment = new PrimeJodiFragment();
                    Bundle bundleGk = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleGk.putString("close", close);
                    bundleGk.putString("name", gameName);
                    bundleGk.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleGk);
                    break;
                case "Line Pana Chart":
                    fragment = new LinePanaChartFragment();
                    Bundle bundleXp = ApiUtils.bundleOf("bid", bid, "open", open);
                    bundleXp.putString("close", close);
                    bundleXp.putString("name", gameName);
                    bundleXp.putString("bazar_games", selectedItemText);
                    fragment.x0(bundleXp);
                    break;
            }

            // The fragment built above goes into the R.id.llContainer view through the
            // transaction. Each new selection creates a fresh fragment instance instead of reusing
            // an earlier one.
            fragmentTransaction.h(R.id.llContainer, fragment, null);
            fragmentTransaction.d();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Runs after onCreate and again each time the screen returns to the foreground, so the balance
     * is refetched every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadWallet();
    }

    // Fetches the wallet balance, shows it and stores it in the preferences
    public void loadWallet() {
        // The dialog is shown before the request starts. Each of the two callback methods below
        // dismisses it, whichever path the request takes.
        loader.dialog.show();
        // The callback object passed to D has two methods. Method a receives a Throwable and shows
        // a connection error; method b receives the response and may update the balance.
        walletApi.getWallet(empId).D(new d_2<String>() {
            @Override
            public void a(w9.b<String> call, Throwable t) {
                // Dismissed first so the error shown next is not covered by the loading dialog.
                loader.dismiss();
                AppUtils.showConnectionError(ActivityRegularBazarPlayGames.this);
            }

            @Override
            public void b(w9.b<String> call, n_2<String> response) {
                loader.dismiss();
                // The body is parsed only when response.b() returns true and the field b is
                // non-null. Otherwise the method ends silently after closing the loader.
                if (response.b() && response.b != null) {
                    try {
                        JSONObject object = new JSONObject(response.b);
                        // optString returns an empty string for a missing key, so the equals check
                        // below cannot hit a null. Only the exact string "200" counts as success,
                        // so a numeric 200 that optString turns into "200" also passes.
                        String code = object.optString("Code");
                        if (code.equals("200")) {
                            // The balance is taken as text from "data" and used unchanged. For a
                            // body like {"Code":"200","data":"150"}, the header shows 150 and
                            // sp_wallet becomes "150".
                            String message = object.optString("data");
                            txtWallet.setText(message);
                            // The same value is saved so other screens can read the last known
                            // balance from sp_wallet. apply writes it in the background rather
                            // than blocking the callback.
                            SharedPreferences.Editor prefsEditor = AppUtils.getPreferences(ActivityRegularBazarPlayGames.this).edit();
                            prefsEditor.putString("sp_wallet", message);
                            prefsEditor.apply();
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is only logged. The header and the stored
                        // balance keep their previous values.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
