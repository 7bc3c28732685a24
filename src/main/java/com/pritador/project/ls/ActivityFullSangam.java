/*
 * Runs a screen for building and submitting a list of bets, each pairing an open pana and a close
 * pana with a number of points. Typing in either pana field runs a digit-order check and, when it
 * passes, asks gameApi.searchPana for matching values that fill a pick list below the field. The
 * add button moves a chosen pair into bets and keeps the count and total views current. placebet
 * turns bets into Game objects inside a UserBid and hands it to submitBid, with placingState
 * blocking a second attempt while one is pending. The static handle methods read JSON replies for
 * the wallet, the date list and a bet submission, and the displayed total text, not a field, is
 * what adding, removing and placebet all read back.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BetListAdapter;

import api.ApiService;

import b9.e0_2;

import callbacks.BetSubmitCallback;
import callbacks.GameDetailsCallback;
import callbacks.WalletFetchCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import database.DatabaseHelper;

import dialogs.LoadingDialog;

import e.f_2;

import helpers.ApiUtils;

import java.util.ArrayList;
import java.util.HashMap;

import models.Bet;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import prefs.PrefsStore;

import utils.AppUtils;

import w9.d_2;
import w9.n_2;

import y9.k_2;

public class ActivityFullSangam extends f_2 implements View.OnClickListener {
    /**
     * walletText holds the balance that placebet parses as the spending limit; the three inputs
     * are read only by the add button.
     */
    public TextView walletText;public EditText openPanaInput,closePanaInput,pointsInput;
    public Spinner dateSpinner;
    public ListView openPanaList,closePanaList;
    public TextView totalAmountText,totalBidsText;
    public TextView addButton;
    public ArrayAdapter dateAdapter;
    public ArrayList<Bet> bets;
    public BetListAdapter betsAdapter;
    public RecyclerView betsRecycler;
    /**
     * Working copy of the points total. Adding and removing both rebuild it from the displayed
     * totalAmountText, so the text is the value that counts, and clear_triple resets only the
     * text.
     */
    public int totalAmount=0;
    public ArrayAdapter openPanaAdapter, closePanaAdapter;
    /**
     * The populate methods wrap these same lists, so clearing them in the watchers empties what a
     * pick list shows once its adapter is notified.
     */
    public ArrayList<String> openPanaItems;
    public ArrayList<String> closePanaItems;
    /**
     * Rebuilt from bets on each placebet attempt and handed to ApiUtils.fillBid; emptied again
     * when a bet reply carries a code other than 200.
     */
    public ArrayList<Game> games = new ArrayList<>();
    /**
     * gameName and gameBid come from the launching intent's "name" and "bid" extras; placebet
     * sends gameName as the slot and gameBid as the bid id, and refuses to submit when the slot is
     * empty.
     */
    public String   gameName;
    public String    gameBid;public LoadingDialog progressDialog;
    public TextView gameTitleText;
    /**
     * "no" lets placebet start a submission and "yes" blocks it. Every refusal inside placebet,
     * and a non-200 or unreadable bet reply, put it back to "no".
     */
    public String placingState ="no";
    /**
     * Built once in onCreate; every request in this activity goes through it, so it must exist
     * before loadWallet or any watcher runs.
     */
    public ApiService gameApi;

    /**
     * Makes a fresh ArrayAdapter over the given list on each call and attaches it. The watchers
     * pass the openPanaItems field itself, so the adapter and that field are one list.
     */
    public static void populateOpenPanaList(ActivityFullSangam activity, ArrayList<String> openPanaItems) {
        activity.openPanaAdapter = new ArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item,
                openPanaItems);
        activity.openPanaAdapter.notifyDataSetChanged();
        activity.openPanaList.setAdapter(activity.openPanaAdapter);

    }

    /**
     * Same as populateOpenPanaList, for the close pick list and closePanaItems.
     */
    public static void populateClosePanaList(ActivityFullSangam activity, ArrayList<String> closePanaItems) {
        activity.closePanaAdapter = new ArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item,
                closePanaItems);
        activity.closePanaAdapter.notifyDataSetChanged();
        activity.closePanaList.setAdapter(activity.closePanaAdapter);

    }

    /**
     * The reply's "Code" must read "200"; optString turns a numeric 200 into that text as well.
     * The "data" value, taken as text, then goes to showWalletBalance. Any other code shows the
     * server's "message" as a toast, and unparseable text is only printed, leaving the old balance
     * on screen.
     */
    public static void handleWalletResponse(ActivityFullSangam activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String eWalletMoney = jsonObject.optString("data");
                System.out.println(eWalletMoney);
                activity.showWalletBalance(eWalletMoney);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects "data" to be an array of objects that each carry a "date" string. Every date is
     * collected in order and becomes a spinner choice, replacing any earlier adapter. A missing
     * array or a missing "date" throws JSONException, which is printed. The spinner then keeps its
     * previous choices, because the adapter is set only after the loop finishes.
     */
    public static void handleDatesResponse(ActivityFullSangam activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            ArrayList<String> dates = new ArrayList<>();
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    new DatesResponse();
                    dates.add(jsonArray.getJSONObject(i).getString("date"));
                }
                activity.dateAdapter = new ArrayAdapter(activity, R.layout.simple_spinner_dropdown_item, dates);
                activity.dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                activity.dateSpinner.setAdapter(activity.dateAdapter);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With "Code" 200 the server message goes to the thank-you dialog and nothing else is reset
     * here. Any other code sets the guard back to "no", hides the loading dialog and empties
     * games, with no message shown. A parse failure resets the guard and hides the dialog but
     * leaves games as it is.
     */
    public static void handleBetResponse(ActivityFullSangam activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                activity.showThankYouDialog(jsonObject.optString("message"));
                return;
            }
            activity.placingState = "no";
            activity.progressDialog.hide();
            activity.games.clear();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.placingState = "no";
            activity.progressDialog.hide();
            return;
        }
    }

    /**
     * Skips the request when AppUtils.isNotEmpty rejects the id. Otherwise it shows the loading
     * dialog and asks gameApi for the wallet with a WalletFetchCallback bound to this activity.
     * Exceptions raised while setting up the call are printed and not rethrown.
     */
    public final void loadWallet(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            try {
                progressDialog.dialog.show();
                try {
                    gameApi.getWallet(empId).D(new WalletFetchCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties bets and sets both counters to "0". A new BetListAdapter replaces the old one, so
     * the old adapter's remove listener is read before the swap; without it, removing a row would
     * no longer update the totals. The view parameter is never read, which lets showThankYouDialog
     * pass null.
     */
    public void clear_triple(View view) {
        // totalAmount itself keeps its old value; the next add or remove recomputes it from this
        // text.
        totalBidsText.setText("0");
        totalAmountText.setText("0");
        bets.clear(); // Clear your data source
        BetListAdapter.OnBetRemoveListener removeListener = betsAdapter.removeListener;
        betsAdapter = new BetListAdapter(this, bets);
        betsAdapter.removeListener = removeListener;
        betsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        betsRecycler.setAdapter(betsAdapter); // Set the adapter again
        betsAdapter.notifyDataSetChanged(); // Notify the adapter about the change
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_sangam);
        y().c();

        // These lists must exist before the watchers, the adapters and the add button below use
        // them.
        bets = new ArrayList<>();
        openPanaItems = new ArrayList<>();
        closePanaItems = new ArrayList<>();
        betsRecycler = findViewById(R.id.recycler_sangam);
        progressDialog = new LoadingDialog(this);
        addButton=findViewById(R.id.addmore);
        ScrollView scrollView=findViewById(R.id.scrollviewfullsangam);

        PrefsStore prefs=(PrefsStore) AppUtils.getPrefs(this);
        // Null when the preference is absent; loadWallet then skips the request if
        // AppUtils.isNotEmpty rejects it.
        final String empId = prefs.getString("sp_emp_id", null);
        p9.a logging = new p9.a();
        e0_2.a clientBuilder = ApiUtils.newClientBuilder(logging, p9.a.a_2.BODY, logging);
        e0_2 apiClient = new e0_2(clientBuilder);

        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = ApiUtils.newInterceptors(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(o_2.d, c_2.IDENTITY,
                instanceCreators, false, false, false, true, false, true, false,
                x_2.DEFAULT, factories);

        // The base address is fixed here, and the service created from it becomes gameApi.
        w9.o_2.b requestBuilder = ApiUtils.newRequestBuilder("https://games.example/");
        x9.a converterFactory = ApiUtils.newClientFactory(requestBuilder.d, new k_2(), gson);
        gameApi = (ApiService) ApiUtils.createService(requestBuilder.d, converterFactory, requestBuilder, apiClient, ApiService.class);

        loadWallet(empId);

        gameTitleText=findViewById(R.id.text_v_game_app);
        dateSpinner=findViewById(R.id.date_architectureS);

        openPanaInput=findViewById(R.id.enter_open_pana);
        closePanaInput=findViewById(R.id.enter_close_pana);
        pointsInput=findViewById(R.id.enter_points);

        totalAmountText=findViewById(R.id.totalamount);
        totalBidsText=findViewById(R.id.totalbids);

        openPanaList = findViewById(R.id.listview_open_pana);
        closePanaList=findViewById(R.id.listview_close_pana);

        walletText=findViewById(R.id.text_v_wallet_gameAppC);

        // Both extras are needed: without a non-empty name and bid the game details are never
        // requested and only a toast appears.
        gameBid= getIntent().getStringExtra("bid");
        gameName= getIntent().getStringExtra("name");

        DatabaseHelper dbHelper = new DatabaseHelper(this);

        if (AppUtils.isNotEmpty(gameName,gameBid)) {


            // The title shows the bid value, not the name.
            gameTitleText.setText(gameBid);
            String bid = gameBid;
            try {
                gameApi.getGameDetails(bid).D(new GameDetailsCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(ActivityFullSangam.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // Each change first re-enables addButton and empties the suggestions. The position of the
        // edit then decides whether the digit order is checked before searching.
        openPanaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addButton.setClickable(true);
                openPanaItems.clear();
                openPanaList.setNestedScrollingEnabled(true);

                // Empty text skips every check and falls through to the final hide.
                if(!ApiUtils.isEmptyText(openPanaInput)) {
                    openPanaList.setVisibility(View.GONE);
                    // start is where the change began and before is how many characters it
                    // replaced, so start >= 1 with before == 0 is an insertion after the first
                    // character. With the third character just typed, the text passes when third
                    // >= second, or when second > first and third is 0. At any other insertion
                    // point only the first two values are compared.
                    int pana2,pana3;
                    // the typed digits are checked before the matching panas are searched
                    if(start >= 1 && before==0) {
                        pana2= ApiUtils.digitAt(s, 0);
                        pana3 = ApiUtils.digitAt(s, 1);
                        // Example: "124" passes since 4 >= 2. "190" fails the first test because 0
                        // < 9, but passes the second since 9 > 1 and the last value is 0. "132"
                        // fails both and is marked invalid.
                        if (start == 2) {
                            int pana4= ApiUtils.digitAt(s, 2);
                            if (pana4 >= pana3) {
                                openPanaList.setVisibility(View.GONE);
                                openPanaItems.clear();
                                final String panaString = ApiUtils.textOf(openPanaInput);
                                // The list is hidden and emptied before the request and made
                                // visible right after the callback is handed over. Its rows come
                                // from populateOpenPanaList when the callback's b method parses a
                                // reply.
                                w9.b<String> stringCall = gameApi.searchPana(panaString);
                                stringCall.D(new d_2<String>() {
                                    @Override
                                    public void b(w9.b<String> call, n_2<String> response) {
                                        if (response.b()) {
                                            Object body = response.b;
                                            if (body != null) {
                                                try {
                                                    String json = (String) body;
                                                    openPanaItems.clear();
                                                    JSONObject jsonObjectx = new JSONObject(json);
                                                    JSONObject jsonObject = new JSONObject(jsonObjectx.toString());
                                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        String pana = jsonArray.get(i).toString();
                                                        openPanaItems.add(pana);
                                                    }
                                                    populateOpenPanaList(ActivityFullSangam.this, openPanaItems);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void a(w9.b<String> call, Throwable t) {
                                        t.printStackTrace();
                                        AppUtils.showNetworkError(ActivityFullSangam.this);
                                    }
                                });
                                // Returning skips the final hide, which runs only for empty text
                                // or a failed order check.
                                openPanaList.setVisibility(View.VISIBLE);
                                return;
                            } else if (pana3 > pana2  && pana4 == 0)
                            {
                                openPanaList.setVisibility(View.GONE);
                                openPanaItems.clear();
                                final String panaString = ApiUtils.textOf(openPanaInput);
                                w9.b<String> stringCall = gameApi.searchPana(panaString);
                                stringCall.D(new d_2<String>() {
                                    @Override
                                    public void b(w9.b<String> call, n_2<String> response) {
                                        if (response.b()) {
                                            Object body = response.b;
                                            if (body != null) {
                                                try {
                                                    String json = (String) body;
                                                    openPanaItems.clear();
                                                    JSONObject jsonObjectx = new JSONObject(json);
                                                    JSONObject jsonObject = new JSONObject(jsonObjectx.toString());
                                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        String pana = jsonArray.get(i).toString();
                                                        openPanaItems.add(pana);
                                                    }
                                                    populateOpenPanaList(ActivityFullSangam.this, openPanaItems);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void a(w9.b<String> call, Throwable t) {
                                        t.printStackTrace();
                                        AppUtils.showNetworkError(ActivityFullSangam.this);
                                    }
                                });
                                openPanaList.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                // A failed check marks the field, blocks the add button until the
                                // next edit, and falls through to hide the list.
                                openPanaInput.setError("Please enter a valid pana");
                                addButton.setClickable(false);
                            }
                        } else {
                            // Second character typed, or an insertion further along: only the
                            // first two values are compared, so "34" passes and "43" fails.
                            if (pana3 >= pana2) {
                                openPanaList.setVisibility(View.GONE);
                                openPanaItems.clear();
                                final String panaString = ApiUtils.textOf(openPanaInput);
                                w9.b<String> stringCall = gameApi.searchPana(panaString);
                                stringCall.D(new d_2<String>() {
                                    @Override
                                    public void b(w9.b<String> call, n_2<String> response) {
                                        if (response.b()) {
                                            Object body = response.b;
                                            if (body != null) {
                                                try {
                                                    String json = (String) body;
                                                    openPanaItems.clear();
                                                    JSONObject jsonObjectx = new JSONObject(json);
                                                    JSONObject jsonObject = new JSONObject(jsonObjectx.toString());
                                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        String pana = jsonArray.get(i).toString();
                                                        openPanaItems.add(pana);
                                                    }
                                                    populateOpenPanaList(ActivityFullSangam.this, openPanaItems);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void a(w9.b<String> call, Throwable t) {
                                        t.printStackTrace();
                                        AppUtils.showNetworkError(ActivityFullSangam.this);
                                    }
                                });
                                openPanaList.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                openPanaInput.setError("Please enter a valid pana");
                                addButton.setClickable(false);
                            }

                        }
                    } else {
                        // Edits that start at the first character or replace text, such as a
                        // deletion or the setText from picking a row, search with no order check.
                        openPanaList.setVisibility(View.GONE);
                        openPanaItems.clear();
                        final String panaString = ApiUtils.textOf(openPanaInput);
                        w9.b<String> stringCall = gameApi.searchPana(panaString);
                        stringCall.D(new d_2<String>() {
                            @Override
                            public void b(w9.b<String> call, n_2<String> response) {
                                if (response.b()) {
                                    Object body = response.b;
                                    if (body != null) {
                                        try {
                                            String json = (String) body;
                                            openPanaItems.clear();
                                            JSONObject jsonObjectx = new JSONObject(json);
                                            JSONObject jsonObject = new JSONObject(jsonObjectx.toString());
                                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String pana = jsonArray.get(i).toString();
                                                openPanaItems.add(pana);
                                            }
                                            populateOpenPanaList(ActivityFullSangam.this, openPanaItems);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void a(w9.b<String> call, Throwable t) {
                                t.printStackTrace();
                                AppUtils.showNetworkError(ActivityFullSangam.this);
                            }
                        });
                        openPanaList.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                openPanaList.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so the rows from the last search are cleared and the
                // adapter notified until a new reply refills the list.
                openPanaItems.clear();
                if (openPanaAdapter != null) openPanaAdapter.notifyDataSetChanged();
            }
        });

        closePanaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addButton.setClickable(true);
                int pana2,pana3;
                int pana4;
                closePanaItems.clear();
                closePanaList.setNestedScrollingEnabled(true);
                if(!ApiUtils.isEmptyText(closePanaInput)) {
                    // Same order checks as the open pana watcher. Each edit here also makes
                    // addButton clickable again before the checks decide whether to disable it.
                    if (start >= 1 && before==0) {
                        // pana4 is declared outside the branch so the else-if test below can read
                        // it, too.
                        pana2=ApiUtils.digitAt(s, 0);
                        pana3=ApiUtils.digitAt(s, 1);
                        if (start == 2) {
                            pana4= ApiUtils.digitAt(s, 2);
                            if (pana4>=pana3){
                                closePanaList.setVisibility(View.GONE);
                                closePanaItems.clear();
                                final String panaString = ApiUtils.textOf(closePanaInput);
                                w9.b<String> stringCall=gameApi.searchPana(panaString);
                                stringCall.D(new d_2<String>() {
                                    @Override
                                    public void b(w9.b<String> call, n_2<String> response) {
                                        if (response.b()) {
                                            Object body = response.b;
                                            if (body != null) {
                                                try {
                                                    String json = (String) body;
                                                    closePanaItems.clear();
                                                    JSONObject jsonObjectx = new JSONObject(json);
                                                    JSONObject jsonObject = new JSONObject(jsonObjectx.toString());
                                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        String pana = jsonArray.get(i).toString();
                                                        closePanaItems.add(pana);
                                                    }
                                                    populateClosePanaList(ActivityFullSangam.this, closePanaItems);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    @Override
                                    public void a(w9.b<String> call, Throwable t) {
                                        t.printStackTrace();
                                        AppUtils.showNetworkError(ActivityFullSangam.this);
                                    }
                                });
                                closePanaList.setVisibility(View.VISIBLE);
                                return;
                            } else if (pana3>pana2 && pana4==0){
                                closePanaList.setVisibility(View.GONE);
                                closePanaItems.clear();
                                final String panaString = ApiUtils.textOf(closePanaInput);
                                w9.b<String> stringCall=gameApi.searchPana(panaString);
                                stringCall.D(new d_2<String>() {
                                    @Override
                                    public void b(w9.b<String> call, n_2<String> response) {
                                        if (response.b()) {
                                            Object body = response.b;
                                            if (body != null) {
                                                try {
                                                    String json = (String) body;
                                                    closePanaItems.clear();
                                                    JSONObject jsonObjectx = new JSONObject(json);
                                                    JSONObject jsonObject = new JSONObject(jsonObjectx.toString());
                                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        String pana = jsonArray.get(i).toString();
                                                        closePanaItems.add(pana);
                                                    }
                                                    populateClosePanaList(ActivityFullSangam.this, closePanaItems);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    @Override
                                    public void a(w9.b<String> call, Throwable t) {
                                        t.printStackTrace();
                                        AppUtils.showNetworkError(ActivityFullSangam.this);
                                    }
                                });
                                closePanaList.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                closePanaInput.setError("Please enter a valid pana");
                                addButton.setClickable(false);
                            }
                        } else {
                            if (pana3>=pana2){
                                closePanaList.setVisibility(View.GONE);
                                closePanaItems.clear();
                                final String close = ApiUtils.textOf(closePanaInput);
                                w9.b<String> stringCall=gameApi.searchPana(close);
                                stringCall.D(new d_2<String>() {
                                    @Override
                                    public void b(w9.b<String> call, n_2<String> response) {
                                        if (response.b()) {
                                            Object body = response.b;
                                            if (body != null) {
                                                try {
                                                    String json = (String) body;
                                                    closePanaItems.clear();
                                                    JSONObject jsonObjectx = new JSONObject(json);
                                                    JSONObject jsonObject = new JSONObject(jsonObjectx.toString());
                                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        String pana = jsonArray.get(i).toString();
                                                        closePanaItems.add(pana);
                                                    }
                                                    populateClosePanaList(ActivityFullSangam.this, closePanaItems);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    @Override
                                    public void a(w9.b<String> call, Throwable t) {
                                        t.printStackTrace();
                                        AppUtils.showNetworkError(ActivityFullSangam.this);
                                    }
                                });
                                closePanaList.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                closePanaInput.setError("Please enter a valid pana");
                                addButton.setClickable(false);
                            }
                        }
                    } else {
                        // Deletions, replacements and edits at the first character search without
                        // the order check, as in the open field.
                        closePanaList.setVisibility(View.GONE);
                        closePanaItems.clear();
                        final String panaString = ApiUtils.textOf(closePanaInput);
                        w9.b<String> stringCall=gameApi.searchPana(panaString);
                        stringCall.D(new d_2<String>() {
                            @Override
                            public void b(w9.b<String> call, n_2<String> response) {
                                if (response.b()) {
                                    Object body = response.b;
                                    if (body != null) {
                                        try {
                                            String json = (String) body;
                                            closePanaItems.clear();
                                            JSONObject jsonObjectx = new JSONObject(json);
                                            JSONObject jsonObject = new JSONObject(jsonObjectx.toString());
                                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String pana = jsonArray.get(i).toString();
                                                closePanaItems.add(pana);
                                            }
                                            populateClosePanaList(ActivityFullSangam.this, closePanaItems);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            @Override
                            public void a(w9.b<String> call, Throwable t) {
                                t.printStackTrace();
                                AppUtils.showNetworkError(ActivityFullSangam.this);
                            }
                        });
                        closePanaList.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                closePanaList.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                closePanaItems.clear();
                if (closePanaAdapter != null) closePanaAdapter.notifyDataSetChanged();
            }
        });

        // setText runs the open watcher again with start 0, which takes the unchecked branch,
        // starts a new search and shows the list. Hiding the list right afterwards leaves it
        // closed, and the add button treats a hidden list as a made selection.
        openPanaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPanaInput.setText(parent.getItemAtPosition(position).toString());
                openPanaList.setVisibility(View.GONE);
            }
        });
        // Same as the open list: the hide after setText undoes the visibility the close watcher
        // sets during setText.
        closePanaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                closePanaInput.setText(parent.getItemAtPosition(position).toString());
                closePanaList.setVisibility(View.GONE);
            }
        });

        // Checks run in order and stop at the first failure: open empty, close empty, points
        // empty, either pick list still visible, then AppUtils.isValidAmount on the points text. A
        // bet is added only when all of them pass.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ApiUtils.isEmptyText(openPanaInput)){
                    Toast.makeText(com.pritador.project.ls.ActivityFullSangam.this, "Open pana can't be empty", Toast.LENGTH_SHORT).show();
                } else if(ApiUtils.matchesEmpty(closePanaInput, "")){
                    Toast.makeText(com.pritador.project.ls.ActivityFullSangam.this, "Close pana can't be empty", Toast.LENGTH_SHORT).show();
                } else if(ApiUtils.matchesEmpty(pointsInput, "")){
                Toast.makeText(com.pritador.project.ls.ActivityFullSangam.this, "Points can't be empty", Toast.LENGTH_SHORT).show();
            } else if(openPanaList.getVisibility() == View.VISIBLE){
                    Toast.makeText(com.pritador.project.ls.ActivityFullSangam.this, "Please select open pana", Toast.LENGTH_SHORT).show();
                } else if(closePanaList.getVisibility()==View.VISIBLE){
                    Toast.makeText(com.pritador.project.ls.ActivityFullSangam.this,"Please select close pana", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.isValidAmount(String.valueOf(pointsInput.getText().toString()))){

                // The name joins the two panas with a hyphen, so "123" and "456" give "123-456";
                // the amount comes from ApiUtils.getAmount on the points field.
                bets.add(new Bet(openPanaInput.getText().toString() + "-"+closePanaInput.getText().toString(), ApiUtils.getAmount(pointsInput)));
                // Clearing the fields runs both watchers with empty text, which hides the lists
                // and empties their items.
                openPanaInput.setText("");
                closePanaInput.setText("");
                pointsInput.setText("");
                betsRecycler.scrollToPosition(bets.size() - 1);
                openPanaList.setVisibility(View.GONE);
                closePanaList.setVisibility(View.GONE);
                totalBidsText.setText(String.valueOf(bets.size()));
                // Each pass sets totalAmount to the displayed total plus the current bet's amount,
                // since the field's own value cancels out and the text does not change inside the
                // loop. The last pass therefore uses the newly added bet. Example: shown "10",
                // bets worth 10 and 20, the loop ends at 10 + 20 = 30.
                for (int i = 0; i < bets.size(); i++) {
                    totalAmount = totalAmount + Integer.parseInt(totalAmountText.getText().toString()) - totalAmount + bets.get(i).amount;
                }
                totalAmountText.setText(String.valueOf(totalAmount));

            }else {
                    Toast.makeText(com.pritador.project.ls.ActivityFullSangam.this, "Bet amount should greater or equal to 5!",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The remove listener is attached here; clear_triple hands it on to its new adapter.
        betsAdapter = new BetListAdapter(this, bets);
        betsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        betsRecycler.setAdapter(betsAdapter);
        betsAdapter.notifyDataSetChanged();
        // The amount at pos is read before the bet is removed, so this order matters. The new
        // total is the displayed total minus that amount, so "30" minus a bet of 10 gives 20. The
        // count is then taken from the shorter list.
        betsAdapter.removeListener = new BetListAdapter.OnBetRemoveListener() {
            @Override
            public void onBetRemove(View view, int pos) {
                totalAmount = totalAmount + Integer.parseInt(totalAmountText.getText().toString()) - totalAmount - bets.get(pos).amount;
                totalAmountText.setText(String.valueOf(totalAmount));
                bets.remove(pos);
                totalBidsText.setText(String.valueOf(bets.size()));
                betsAdapter.notifyItemRemoved(pos);
                betsAdapter.notifyDataSetChanged();
            }
        };

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Tests run in this order: a zero total, then a total at or above the balance, then the
     * placingState guard. With a balance of 100, a total of 100 is refused and 99 goes on. Past
     * the guard every refusal sets placingState back to "no" and hides the loading dialog so a
     * later tap can retry. The one path that reaches submitBid leaves both for the bet reply to
     * handle.
     */
    public void placebet(View view ){

        // The balance comes from walletText through ApiUtils.parseBalance. The total is parsed as
        // a double, with ".0" appended, and again as an int, so the text must be a plain whole
        // number such as "30".
        Double walletAmount = ApiUtils.parseBalance(walletText);
        Double totalAm= Double.parseDouble(totalAmountText.getText().toString() + ".0");
        int totamont=Integer.parseInt(totalAmountText.getText().toString());
        if (totamont==0){
            Toast.makeText(ActivityFullSangam.this, "Please add atleast one pana",
                    Toast.LENGTH_SHORT).show();
        } else if(totalAm>=walletAmount) {
            Toast.makeText(ActivityFullSangam.this, "You don't have sufficient wallet amount Please Deposite your account !",
                    Toast.LENGTH_SHORT).show();
        } else {

            // Only a "no" guard lets a new attempt start; it becomes "yes" before the loading
            // dialog shows.
            if (placingState == "no") {
                placingState = "yes";
                progressDialog.dialog.show();

                // Totals below 1 end here with a snackbar; points then carries the same total into
                // the checks and the bid.
                if (!(Integer.parseInt(totalAmountText.getText().toString()) < 1)) {
                    int points = Integer.parseInt(totalAmountText.getText().toString().trim());

                       if(AppUtils.isValidAmount(String.valueOf(points))){

                           // With no selected item the date falls back to the empty string, which
                           // the date check further down turns into the "Fields Should be not
                           // empty!" snackbar when isNotEmpty rejects it.
                           String date=dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString();

                           PrefsStore prefs=(PrefsStore) AppUtils.getPrefs(this);
                           String empId=prefs.getString("sp_emp_id", null);
                           String gameBids = gameBid;
                           String slot=gameName;
                           // A missing slot, taken from the "name" extra, stops the attempt before
                           // any Game is built.
                           if (!AppUtils.isNotEmpty(slot) ) {
                               placingState = "no";
                               progressDialog.hide();
                               Snackbar.j(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).k();
                           } else {

                               // Each queued bet becomes one Game appended to games. games is
                               // emptied first, so an attempt refused below leaves nothing behind.
                               games.clear();
                               // Each bet's name and amount go into a fresh Game and DataF through
                               // ApiUtils.fillGame, and the Game is appended to games. The
                               // validity check inside looks at points, the whole total, so it
                               // gives one answer for every bet of the attempt.
                               for (int i = 0; i < bets.size(); i++) {
                                   Game game = new Game();
                                   DataF odata = new DataF();

                                   // Prints the total and then each bet's amount to standard
                                   // output under the "jodi" label.
                                   ApiUtils.logValue("jodi",points,System.out);

                                   String number=(bets.get(i).name);
                                   int amount=(bets.get(i).amount);

                                   ApiUtils.logValue("jodi",amount,System.out);

                                   if (AppUtils.isNotEmpty(String.valueOf(amount))){
                                       if (AppUtils.isValidAmount(String.valueOf(points))){
                                           ApiUtils.fillGame(odata, number, amount, game, odata);
                                           games.add(game);
                                       }else {
                                           Toast.makeText(com.pritador.project.ls.ActivityFullSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                       }

                                   }else {
                                       games.remove(game);
                                   }
                               }
                               // The bid is sent only with a non-empty date. fillBid attaches
                               // games, the employee id, the fixed "playsatta" value and the slot,
                               // and fillBidDetails adds the points total, bid id, date and slot.
                               if (AppUtils.isNotEmpty(date)) {
                                   if(AppUtils.isValidAmount(String.valueOf(points))) {
                                       String active="playsatta";
                                       UserBid usersBid = new UserBid();
                                       ApiUtils.fillBid(usersBid,games,empId,active,slot);
                                       ApiUtils.fillBidDetails(points, usersBid,gameBids,date,slot);
                                       submitBid(usersBid);
                                   }else{
                                       placingState = "no";
                                       progressDialog.hide();
                                       Snackbar.j(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
                                   }
                               } else {
                                   placingState = "no";
                                   progressDialog.hide();
                                   Snackbar.j(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).k();
                               }
                           }
                       }else{
                           placingState = "no";
                           progressDialog.hide();
                           Snackbar.j(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
                       }
                } else {
                    placingState = "no";
                    progressDialog.hide();
                    Snackbar.j(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).k();

                }
            }
        }
    }

    /**
     * Hands the bid to gameApi.placeBet with a BetSubmitCallback bound to this activity;
     * exceptions while starting the call are only printed.
     */
    public final void submitBid(UserBid usersBid) {
        try {
            gameApi.placeBet(usersBid).D(new BetSubmitCallback(ActivityFullSangam.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the text as given, even when empty. A non-empty value is also stored under "sp_wallet"
     * in the preferences; an empty one gets a toast instead. placebet later parses walletText, so
     * this text is the spending limit.
     */
    public final void showWalletBalance(String eWalletMoney) {
        System.out.println(eWalletMoney);
        walletText.setText(eWalletMoney);

        if (AppUtils.isNotEmpty(eWalletMoney)) {
            PrefsStore prefs=(PrefsStore) AppUtils.getPrefs(this);
            ApiUtils.saveString((PrefsStore.Editor) prefs.edit(), "sp_wallet", eWalletMoney);
        } else {
            Toast.makeText(com.pritador.project.ls.ActivityFullSangam.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the loading dialog, then shows the thank-you layout with the server message.
     */
    public final void showThankYouDialog(String bMessage) {
        progressDialog.hide();
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(ActivityFullSangam.this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        //Now we need an AlertDialog.Builder object
        e.e_2.a builder = new e.e_2.a(ActivityFullSangam.this);

        //setting the view of the builder to our custom view that we already inflated
        builder.b(dialogView);

        //finally creating the alert dialog and displaying it
        e.e_2 alertDialog = builder.a();
        alertDialog.show();

        // With cancel turned off, the OK button is the only way the dialog closes.
        alertDialog.setCancelable(false);

        TextView txt_message = dialogView.findViewById(R.id.txt_message);
        txt_message.setText(bMessage);

        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the wallet, empties the bets and totals, then dismisses. Passing null
                // works because neither update nor clear_triple reads its view.
                update(null);
                clear_triple(null);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Closes this screen; the view is not read.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        Chip chip = (Chip) view;
    }

    /**
     * Re-reads the stored employee id and calls loadWallet, which skips the request when the id is
     * empty; the view is not read.
     */
    public void update(View view) {
        PrefsStore prefs=(PrefsStore) AppUtils.getPrefs(this);
        loadWallet(prefs.getString("sp_emp_id", null));
    }
}
