/*
 * Runs a screen where the user enters bid digits and an amount, picks Open or Close for a date,
 * has the server expand the digits into SP, DP and TP panna entries, and places those entries as
 * bets against the wallet balance. onCreate builds one Retrofit ApiService and starts the wallet
 * and date requests. Static handle methods parse raw JSON strings and write into the activity's
 * public lists, spinner and text views. Panna entries collect in pannaList, dpList and tpList, and
 * also in selectedPannas for the totals. place_bet_triple turns the three category lists into up
 * to six UserBid objects, and submitBid sends them one at a time, each next bid started from the
 * previous success, so the bid fields and sent flags are state shared between those two methods.
 */
package com.pritador.project.sg;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LoadingDialogHelper;
import app.ui.PannaDifferenceCallback;
import app.ui.PannaDifferenceCallback2;
import app.ui.RegularChoicePannaAdapter;
import app.ui.RegularPannaDifferenceCallback;


import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.RegularChoicePanna;
import com.pritador.project.sg.pojo.UserBid;

import data.api.ApiService;


import common.Helpers;


import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import utils.AppUtils;


public class ActivityRegularPannaDifference extends AppCompatActivity {

    /**
     * Each flag marks that its matching bid has already been handed to submitBid. place_bet_triple
     * resets all six to false, and the submitBid callback checks them to pick the next bid, so a
     * bid goes out at most once per placement.
     */
    public boolean pannaOpenSent = false;
    public boolean pannaCloseSent = false;
    public boolean dpOpenSent = false;
    public boolean dpCloseSent = false;
    public boolean tpOpenSent = false;
    public boolean tpCloseSent = false;

    // Split bid objects per category
    public UserBid pannaOpenBid, pannaCloseBid;
    public UserBid dpOpenBid, dpCloseBid;
    public UserBid tpOpenBid, tpCloseBid;
    public TextView bidsText, totalText, walletText;
    public EditText amountEditText, digitsEditText;
    public RecyclerView recyclerView;
    public ApiService apiService;
    public Spinner dateSpinner;
    public RegularChoicePannaAdapter bidAdapter;
    public LoadingDialogHelper loader;
    public String bazarName;
    /**
     * Cleared by handleBidResponse when a bid is refused or its reply cannot be parsed.
     */
    public ArrayList<Game> games = AppUtils.newList();
    public RadioButton openRadio, closeRadio;
    public ArrayAdapter<String> dateAdapter;
    /**
     * Filled by handleDatesResponse. The spinner listener matches the selected text against
     * getDate1 of these entries to decide which radios are usable.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();
    /**
     * Holds every panna entry accepted so far across all three categories, in arrival order. Its
     * size and summed money drive the bids and total text views.
     */
    public ArrayList<RegularChoicePanna> selectedPannas = new ArrayList<>();
    /**
     * These per-category lists receive the SP, DP and TP arrays of the panna reply.
     * place_bet_triple builds bids only from these three lists, not from selectedPannas.
     * Duplicates are rejected through contains, so the lists rely on RegularChoicePanna's equals.
     */
    public ArrayList<RegularChoicePanna> pannaList = new ArrayList<>();
    public ArrayList<RegularChoicePanna> dpList = new ArrayList<>();
    public ArrayList<RegularChoicePanna> tpList = new ArrayList<>();
    public TextView gameNameText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panna_difference);
        // getSupportActionBar returns null when the theme has no action bar, so this line assumes
        // the activity's theme provides one.
        getSupportActionBar().hide();
        loader = new LoadingDialogHelper(this);
        amountEditText = (EditText) findViewById(R.id.amountEditText);
        digitsEditText = (EditText) findViewById(R.id.edtSPMotor);
        totalText = (TextView) findViewById(R.id.txt_total);
        bidsText = (TextView) findViewById(R.id.txt_bids);
        recyclerView = (RecyclerView) findViewById(R.id.rvSPMotor);

        // The employee id from shared preferences keys the wallet request and later becomes the
        // dp_id of every bid. fetchWallet only sends its request when AppUtils.isNotEmpty accepts
        // the id.
        String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        // The intent extra named bid carries the bazar name. It is shown in the header, sent to
        // getBazarDate and copied into each UserBid.
        bazarName = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        getIntent().getStringExtra("name");

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_r_triple);
        openRadio = (RadioButton) findViewById(R.id.open_rd_triple);
        closeRadio = (RadioButton) findViewById(R.id.close_rd_triple);
        TextView zeroButton = (TextView) findViewById(R.id.zero_tv_triple);
        TextView oneButton = (TextView) findViewById(R.id.one_tv_triple);

        CoordinatorLayout coordinateLayout = (CoordinatorLayout) findViewById(R.id.coordinate_l_triple);
        TextView twoButton = (TextView) findViewById(R.id.two_tv_triple);
        TextView threeButton = (TextView) findViewById(R.id.three_tv_triple);

        TextView fourButton = (TextView) findViewById(R.id.four_tv_triple);
        TextView fiveButton = (TextView) findViewById(R.id.five_tv_triple);
        TextView sixButton = (TextView) findViewById(R.id.six_tv_triple);

        TextView sevenButton = (TextView) findViewById(R.id.seven_tv_triple);
        TextView eightButton = (TextView) findViewById(R.id.eight_tv_triple);
        TextView nineButton = (TextView) findViewById(R.id.nine_tv_triple);

        gameNameText = (TextView) findViewById(R.id.text_v_game_app_triple);
        gameNameText.setText(bazarName);
        dateSpinner = (Spinner) findViewById(R.id.city_spinner_architech_triple);
        walletText = (TextView) findViewById(R.id.text_v_wallet_triple);
        // Body-level logging writes full request and response bodies to the log for every call
        // made through this client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converters in the order they were added, so the scalars converter handles
        // String-typed calls such as placeUserBet before the lenient Gson converter is consulted.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://app.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);
        // Both requests run asynchronously. The wallet call shows the loader first, and the date
        // request is handed a PannaDifferenceCallback bound to this activity.
        fetchWallet(empId);
        try {
            apiService.getBazarDate(bazarName).enqueue(new PannaDifferenceCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When a date is chosen, its game_type1 and game_type2 decide whether Open and Close are
        // usable. The literal string NULL disables a radio and colours it with errorColor; any
        // other value enables it in green. For example, a date with game_type1 NULL leaves only
        // Close selectable, and getGameType3 ignores a radio that is checked but disabled.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                String item = parentView.getItemAtPosition(position).toString();
                // If no entry matches the selected text, both radios keep their previous state.
                for (DatesResponse d : dates) {
                    if (d.getDate1().equals(item)) {
                        if (d.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (d.getGameType2().equals("NULL")) {
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setEnabled(false);
                        } else {
                            closeRadio.setTextColor(getResources().getColor(R.color.green));
                            closeRadio.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }

    /**
     * Shows the loading dialog and requests the wallet balance with a
     * RegularPannaDifferenceCallback bound to this activity. It runs once at start and again
     * through update after a successful placement.
     */
    public final void fetchWallet(String sp_emp_id) {
        if (AppUtils.isNotEmpty(sp_emp_id)) {
            try {
                loader.loadingDialog.show();
                try {
                    apiService.getWalletBalance(sp_emp_id).enqueue(new RegularPannaDifferenceCallback(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Parses the wallet reply. A Code equal to the string 200 passes the data field to showWallet;
     * anything else toasts the message field. optString returns an empty string for a missing key,
     * so a reply without Code falls into the toast branch. Malformed JSON is only printed.
     */
    public static void handleWalletResponse(ActivityRegularPannaDifference activity, String responseString) {
        try {
            JSONObject root = new JSONObject(responseString);
            String code = root.optString("Code");
            if (code.equals("200")) {
                activity.showWallet(root.optString("data"));
            } else {
                Toast.makeText(activity, "" + root.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the dates reply and appends one DatesResponse per element of data, taking date,
     * game_type1 and game_type2, then fills the spinner. getString throws on a missing key. That
     * aborts the loop, keeps the entries already appended and skips populateDates.
     */
    public static void handleDatesResponse(ActivityRegularPannaDifference activity, String responseString) {
        try {
            JSONObject root = new JSONObject(responseString);
            String code = root.optString("Code");
            if (code.equals("200")) {
                JSONArray dataArray = root.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    DatesResponse spMotorBid = new DatesResponse();
                    JSONObject rootObject = dataArray.getJSONObject(i);
                    spMotorBid.setDate1(rootObject.getString("date"));
                    spMotorBid.setGameType1(rootObject.getString("game_type1"));

                    spMotorBid.setGameType2(rootObject.getString("game_type2"));
                    activity.dates.add(spMotorBid);
                }
                activity.populateDates(activity.dates);
            } else {
                Toast.makeText(activity, "" + root.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the date strings, in list order, as spinner items. With an empty list the spinner gets
     * no adapter, so getSelectedItem stays null and place_bet_triple later stops with Date Not
     * Found.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {

        ArrayList<String> dateList = new ArrayList<>();

        if (dates.size() > 0) {

            for (int i = 0; i < dates.size(); i++) {

                dateList.add(dates.get(i).getDate1());
            }
            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateList);
            dateSpinner.setAdapter(dateAdapter);
        } else {

            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses the panna-difference reply, whose data object may hold SP, DP and TP arrays of panna
     * strings; an absent array is skipped. Each new entry is stamped with the amount text and the
     * Open/Close choice as they stand when the reply arrives. It is then added both to its
     * category list and to this batch. For example, SP [a, b] with a already in pannaList adds
     * only b. A non-empty batch is appended to selectedPannas and shown, and the totals are
     * recomputed.
     */
    public static void handlePannaResponse(ActivityRegularPannaDifference activity, String responseString) {
        try {
            ArrayList<RegularChoicePanna> bids = new ArrayList<>();
            JSONObject root = new JSONObject(responseString);
            JSONObject dataObject = root.getJSONObject("data");
            JSONArray spArray = dataObject.optJSONArray("SP");
            JSONArray dpArray = dataObject.optJSONArray("DP");
            JSONArray tpArray = dataObject.optJSONArray("TP");

            if (spArray != null) {
                for (int i = 0; i < spArray.length(); i++) {
                    RegularChoicePanna spDigitBid = new RegularChoicePanna();
                    spDigitBid.setPanna(spArray.getString(i));
                    spDigitBid.setMoney(activity.getAmount());
                    spDigitBid.setGameType(activity.getGameType3());
                    // contains uses equals, so a panna entered again is dropped instead of listed
                    // twice.
                    if (!activity.pannaList.contains(spDigitBid)) {
                        bids.add(spDigitBid);
                        activity.pannaList.add(spDigitBid);
                    }
                }
            }

            if (dpArray != null) {
                for (int i = 0; i < dpArray.length(); i++) {
                    RegularChoicePanna spDigitBid = new RegularChoicePanna();
                    spDigitBid.setPanna(dpArray.getString(i));
                    spDigitBid.setMoney(activity.getAmount());
                    spDigitBid.setGameType(activity.getGameType3());
                    if (!activity.dpList.contains(spDigitBid)) {
                        bids.add(spDigitBid);
                        activity.dpList.add(spDigitBid);
                    }
                }
            }

            if (tpArray != null) {
                for (int i = 0; i < tpArray.length(); i++) {
                    RegularChoicePanna spDigitBid = new RegularChoicePanna();
                    spDigitBid.setPanna(tpArray.getString(i));
                    spDigitBid.setMoney(activity.getAmount());
                    spDigitBid.setGameType(activity.getGameType3());
                    if (!activity.tpList.contains(spDigitBid)) {
                        bids.add(spDigitBid);
                        activity.tpList.add(spDigitBid);
                    }
                }
            }
            // An empty batch means every returned panna was already present, or no array had any
            // element.
            if (bids.isEmpty()) {
                Toast.makeText(activity, "Please enter valid digits", Toast.LENGTH_SHORT).show();
            } else {
                activity.selectedPannas.addAll(bids);
                // The first non-empty batch creates the adapter around the batch list itself.
                // Later batches are appended to the adapter's pannas list and redrawn with
                // notifyDataSetChanged.
                if (activity.bidAdapter == null) {
                    activity.bidAdapter = new RegularChoicePannaAdapter(activity, bids);
                    // The integer 1 is LinearLayoutManager's vertical orientation constant, and
                    // false keeps the layout unreversed.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
                    activity.recyclerView.setLayoutManager(layoutManager);
                    activity.recyclerView.setAdapter(activity.bidAdapter);
                } else {
                    activity.bidAdapter.pannas.addAll(bids);
                    activity.bidAdapter.notifyDataSetChanged();
                }
                // Passing null digits takes the recompute-only path of updateTotals, which leaves
                // the category lists untouched.
                activity.updateTotals(activity.selectedPannas, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This View-taking handler checks, in order, the Open/Close choice, the digits, and the amount
     * through AppUtils.isValidAmount, then toasts the first failing message. When all checks pass,
     * it shows the loader and requests the panna difference for the digits with a
     * PannaDifferenceCallback2, and the return skips the toast. An exception thrown while
     * enqueuing dismisses the loader.
     */
    public void getPannaDifferenceValidation(View view) {
        String message = null;
        String gameType = getGameType3();
        String digits = getDigits();
        String amount = getAmount();
        if (gameType == null) {
            message = "Please Select Open Or Close!";
        } else if (digits.isEmpty()) {
            message = "Please Enter Bid Digits!!!";
        } else if (!AppUtils.isValidAmount(amount)) {
            message = "Bet amount should greater or equal to 5!";
        } else {
            try {
                loader.loadingDialog.show();
                apiService.getPannaDifference(getDigits()).enqueue(new PannaDifferenceCallback2(this));
            } catch (Exception e) {
                loader.dismissLoading();
                e.printStackTrace();
            }
            return;

        }

        Toast.makeText(ActivityRegularPannaDifference.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Validates the form, then rebuilds up to six UserBid objects (SP, DP and TP, each split by
     * Open and Close) and starts sending them. The checks stop at the first failure: Open/Close,
     * digits, empty amount, isValidAmount, at least one selected panna, a total strictly below the
     * wallet value, and a selected date. For example, wallet 100 with total 100 is refused, while
     * total 99 passes.
     */
    public void place_bet_triple(View view) {
        String msg = null;
        Double amount = AppUtils.toDouble(walletText);
        Double total = AppUtils.toDouble(totalText);
        String gameType = getGameType3();
        String digits = getDigits();
        String amount2 = getAmount();

        // Bids from an earlier placement must not be sent again
        pannaOpenBid = pannaCloseBid = dpOpenBid = dpCloseBid = tpOpenBid = tpCloseBid = null;
        pannaOpenSent = pannaCloseSent = dpOpenSent = dpCloseSent = tpOpenSent = tpCloseSent = false;

        if (gameType == null) {
            msg = "Please Select Open Or Close!";
        } else if (digits.isEmpty()) {
            msg = "Please Enter Bid Digits!!!";
        } else if (amount2.equals("")) {
            msg = "Please Enter Amount !";
        } else if (!AppUtils.isValidAmount(amount2)) {
            msg = "Bet amount should greater or equal to 5!";

        } else if (selectedPannas.isEmpty()) {
            msg = "Please add Panna with + Add More button";
        } else if (total >= amount) {
            msg = "You don't have sufficient wallet amount Please Deposite your account !";
        } else if (dateSpinner.getSelectedItem() == null) {
            msg = "Date Not Found!";
        } else {
            String date = dateSpinner.getSelectedItem().toString();
            String sp_emp_id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
            String bazarName = this.bazarName;

            if (!pannaList.isEmpty()) {
                int singlePannaTotal = 0, doublePannaCloseTotal = 0;
                ArrayList<Game> singlePannaOpenGames = new ArrayList<>(), doublePannaCloseGames = new ArrayList<>();
                // Each entry joins the Open or Close games list by its own game type, fixed when
                // the panna reply was parsed, so one placement can mix both sessions. Any type
                // other than the exact string Open counts as Close.
                for (int i = 0; i < pannaList.size(); i++) {
                    RegularChoicePanna spPannaDigitBid = pannaList.get(i);
                    Game game = new Game();
                    DataF dataF = new DataF();
                    dataF.setGame(spPannaDigitBid.getPanna());
                    dataF.setMoney(spPannaDigitBid.getMoney());
                    game.setDataF(dataF);
                    if (spPannaDigitBid.getGameType().equals("Open")) {
                        singlePannaOpenGames.add(game);
                    } else doublePannaCloseGames.add(game);
                }


                // The totals are accumulated separately from the game lists, through
                // AppUtils.addMoney on each entry, split by the same Open test.
                for (int i = 0; i < pannaList.size(); i++) {
                    if (pannaList.get(i).getGameType().equals("Open")) {
                        singlePannaTotal = AppUtils.addMoney(pannaList.get(i), singlePannaTotal);
                    } else {
                        doublePannaCloseTotal = AppUtils.addMoney(pannaList.get(i), doublePannaCloseTotal);
                    }
                }

                // A bid is built only for a side that has games. Its total is the accumulated sum
                // as a string, and its game_name names the category.
                if (!singlePannaOpenGames.isEmpty()) {
                    pannaOpenBid = new UserBid();
                    pannaOpenBid.setList_game(singlePannaOpenGames);
                    pannaOpenBid.setDp_id(sp_emp_id);
                    pannaOpenBid.setApp("playsatta");
                    pannaOpenBid.setGame_name("PANA DIFFRENCE-SP");
                    pannaOpenBid.setTotal(String.valueOf(singlePannaTotal));
                    pannaOpenBid.setBazar_name(bazarName);
                    pannaOpenBid.setDate(date);
                    pannaOpenBid.setGame_type("Open");
                }

                if (!doublePannaCloseGames.isEmpty()) {
                    pannaCloseBid = new UserBid();
                    pannaCloseBid.setList_game(doublePannaCloseGames);
                    pannaCloseBid.setDp_id(sp_emp_id);
                    pannaCloseBid.setApp("playsatta");
                    pannaCloseBid.setGame_name("PANA DIFFRENCE-SP");
                    pannaCloseBid.setTotal(String.valueOf(doublePannaCloseTotal));
                    pannaCloseBid.setBazar_name(bazarName);
                    pannaCloseBid.setDate(date);
                    pannaCloseBid.setGame_type("Close");
                }
            }

            // DP entries follow the same split and build as the SP block, under the DP game name.
            if (!dpList.isEmpty()) {
                int doublePannaOpenTotal = 0, doublePannaCloseTotal = 0;
                ArrayList<Game> doublePannaOpenGames = new ArrayList<>(), doublePannaCloseGames = new ArrayList<>();
                for (int i = 0; i < dpList.size(); i++) {
                    RegularChoicePanna dpDigitBid = dpList.get(i);
                    Game game = new Game();
                    DataF dataF = new DataF();
                    dataF.setGame(dpDigitBid.getPanna());
                    dataF.setMoney(dpDigitBid.getMoney());
                    game.setDataF(dataF);
                    if (dpDigitBid.getGameType().equals("Open")) {
                        doublePannaOpenGames.add(game);
                    } else doublePannaCloseGames.add(game);
                }


                for (int i = 0; i < dpList.size(); i++) {
                    if (dpList.get(i).getGameType().equals("Open")) {
                        doublePannaOpenTotal = AppUtils.addMoney(dpList.get(i), doublePannaOpenTotal);
                    } else {
                        doublePannaCloseTotal = AppUtils.addMoney(dpList.get(i), doublePannaCloseTotal);
                    }
                }

                if (!doublePannaOpenGames.isEmpty()) {
                    dpOpenBid = new UserBid();
                    dpOpenBid.setList_game(doublePannaOpenGames);
                    dpOpenBid.setDp_id(sp_emp_id);
                    dpOpenBid.setApp("playsatta");
                    dpOpenBid.setGame_name("PANA DIFFRENCE-DP");
                    dpOpenBid.setTotal(String.valueOf(doublePannaOpenTotal));
                    dpOpenBid.setBazar_name(bazarName);
                    dpOpenBid.setDate(date);
                    dpOpenBid.setGame_type("Open");
                }

                if (!doublePannaCloseGames.isEmpty()) {
                    dpCloseBid = new UserBid();
                    dpCloseBid.setList_game(doublePannaCloseGames);
                    dpCloseBid.setDp_id(sp_emp_id);
                    dpCloseBid.setApp("playsatta");
                    dpCloseBid.setGame_name("PANA DIFFRENCE-DP");
                    dpCloseBid.setTotal(String.valueOf(doublePannaCloseTotal));
                    dpCloseBid.setBazar_name(bazarName);
                    dpCloseBid.setDate(date);
                    dpCloseBid.setGame_type("Close");
                }
            }

            if (!tpList.isEmpty()) {
                // In this block the Open sum is kept in triplePannaCloseTotal and the Close sum in
                // tplePannaOpenTotal. tpOpenBid and tpCloseBid read them crosswise below, so each
                // bid still carries its own side's total. Any change must keep these pairings
                // together.
                int tplePannaOpenTotal = 0, triplePannaCloseTotal = 0;
                ArrayList<Game> triplePannaOpenGames = new ArrayList<>(), triplePannaCloseGames = new ArrayList<>();
                for (int i = 0; i < tpList.size(); i++) {
                    RegularChoicePanna tpDigitBid = tpList.get(i);
                    Game game = new Game();
                    DataF dataF = new DataF();
                    dataF.setGame(tpDigitBid.getPanna());
                    dataF.setMoney(tpDigitBid.getMoney());
                    game.setDataF(dataF);
                    if (tpDigitBid.getGameType().equals("Open")) {
                        triplePannaOpenGames.add(game);
                    } else triplePannaCloseGames.add(game);
                }


                for (int i = 0; i < tpList.size(); i++) {
                    if (tpList.get(i).getGameType().equals("Open")) {
                        triplePannaCloseTotal = AppUtils.addMoney(tpList.get(i), triplePannaCloseTotal);
                    } else {
                        tplePannaOpenTotal = AppUtils.addMoney(tpList.get(i), tplePannaOpenTotal);
                    }
                }

                if (!triplePannaOpenGames.isEmpty()) {
                    tpOpenBid = new UserBid();
                    tpOpenBid.setList_game(triplePannaOpenGames);
                    tpOpenBid.setDp_id(sp_emp_id);
                    tpOpenBid.setApp("playsatta");
                    tpOpenBid.setGame_name("PANA DIFFRENCE-TP");
                    // triplePannaCloseTotal holds the sum of the Open entries here.
                    tpOpenBid.setTotal(String.valueOf(triplePannaCloseTotal));
                    tpOpenBid.setBazar_name(bazarName);
                    tpOpenBid.setDate(date);
                    tpOpenBid.setGame_type("Open");
                }

                if (!triplePannaCloseGames.isEmpty()) {
                    tpCloseBid = new UserBid();
                    tpCloseBid.setList_game(triplePannaCloseGames);
                    tpCloseBid.setDp_id(sp_emp_id);
                    tpCloseBid.setApp("playsatta");
                    tpCloseBid.setGame_name("PANA DIFFRENCE-TP");
                    tpCloseBid.setTotal(String.valueOf(tplePannaOpenTotal));
                    tpCloseBid.setBazar_name(bazarName);
                    tpCloseBid.setDate(date);
                    tpCloseBid.setGame_type("Close");
                }
            }
        }

        // A message is set only when validation failed, and in that case no bid was built, so the
        // send chain below finds all six null.
        if (msg != null) {
            Toast.makeText(ActivityRegularPannaDifference.this, msg, Toast.LENGTH_SHORT).show();
        }

        // Send the first pending bid; the rest follow from the response callback
        if (pannaOpenBid != null) {
            // The flag is set before sending so the callback will not send this bid again. This
            // if-else order matches the callback's order, so the first non-null bid starts the
            // chain. For example, with only pannaOpenBid and dpCloseBid built, pannaOpenBid goes
            // now and dpCloseBid follows its 200 reply.
            pannaOpenSent = true;
            loader.loadingDialog.show();
            submitBid(pannaOpenBid, view);
        } else if (pannaCloseBid != null) {
            pannaCloseSent = true;
            loader.loadingDialog.show();
            submitBid(pannaCloseBid, view);
        } else if (dpOpenBid != null) {
            dpOpenSent = true;
            loader.loadingDialog.show();
            submitBid(dpOpenBid, view);
        } else if (dpCloseBid != null) {
            dpCloseSent = true;
            loader.loadingDialog.show();
            submitBid(dpCloseBid, view);
        } else if (tpOpenBid != null) {
            tpOpenSent = true;
            loader.loadingDialog.show();
            submitBid(tpOpenBid, view);
        } else if (tpCloseBid != null) {
            tpCloseSent = true;
            loader.loadingDialog.show();
            submitBid(tpCloseBid, view);
        }

    }

    /**
     * Returns the raw amount text from Helpers.getText. handlePannaResponse stores this string as
     * each entry's money.
     */
    public String getAmount() {
        return Helpers.getText(amountEditText);
    }

    /**
     * Returns Open or Close only for a radio that is both checked and enabled, so a checked radio
     * later disabled by a date change yields null and the validations ask again. Open wins if both
     * radios qualify.
     */
    public final String getGameType3() {
        if (openRadio.isChecked() && openRadio.isEnabled()) {
            return "Open";
        } else if (closeRadio.isChecked() && closeRadio.isEnabled()) {
            return "Close";
        }
        return null;
    }

    /**
     * The digit text is sent unchanged as the argument of the panna-difference request.
     */
    public String getDigits() {
        return Helpers.getText(digitsEditText);
    }

    /**
     * Sends one bid. After a successful response with a body, the callback sends the next unsent
     * non-null bid in a fixed order: panna Open, panna Close, DP Open, DP Close, TP Open, TP
     * Close. Only a refusal or the response to the final bid reaches handleBidResponse.
     */
    public final void submitBid(final UserBid bid, final View view) {

        try {
            apiService.placeUserBet(bid).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A successful reply with a body advances the chain. A body Code other than
                    // 200 stops it and goes to handleBidResponse, which toasts the refusal; bids
                    // sent earlier in the chain are not undone here.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Send the next pending bid, or finish once all are sent
                            try {
                                // Parsing failures land in the catch below, which dismisses the
                                // loader and ends the chain.
                                if (!new JSONObject(response.body()).optString("Code").equals("200")) {
                                    handleBidResponse(ActivityRegularPannaDifference.this, response.body());
                                } else if (pannaOpenBid != null && !pannaOpenSent) {
                                    pannaOpenSent = true;

                                    submitBid(pannaOpenBid, view);
                                } else if (pannaCloseBid != null && !pannaCloseSent) {
                                    pannaCloseSent = true;

                                    submitBid(pannaCloseBid, view);
                                } else if (dpOpenBid != null && !dpOpenSent) {
                                    dpOpenSent = true;

                                    submitBid(dpOpenBid, view);
                                } else if (dpCloseBid != null && !dpCloseSent) {
                                    dpCloseSent = true;

                                    submitBid(dpCloseBid, view);
                                } else if (tpOpenBid != null && !tpOpenSent) {
                                    tpOpenSent = true;

                                    submitBid(tpOpenBid, view);
                                } else if (tpCloseBid != null && !tpCloseSent) {
                                    tpCloseSent = true;

                                    submitBid(tpCloseBid, view);
                                } else {
                                    // Every built bid has now been sent, so the last reply goes to
                                    // handleBidResponse, which shows the thank-you dialog on 200.
                                    handleBidResponse(ActivityRegularPannaDifference.this, response.body());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loader.dismissLoading();
                            }

                        } else {

                            // A successful status with no body ends the chain without sending the
                            // remaining bids.
                            loader.dismissLoading();
                            if (response.errorBody() == null) return;
                            JSONObject jObjError = null;
                            try {
                                jObjError = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Toast.makeText(ActivityRegularPannaDifference.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // An HTTP error status ends the chain and toasts the message field of the
                        // error body. Any failure while reading it is only printed.
                        loader.dismissLoading();
                        try {
                            loader.dismissLoading();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityRegularPannaDifference.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    // A transport failure ends the chain. Unsent bids keep their false flags until
                    // the next place_bet_triple resets everything.
                    throwable.printStackTrace();
                    loader.dismissLoading();
                    AppUtils.showNetworkError(ActivityRegularPannaDifference.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On Code 200, shows the thank-you dialog with the message. Otherwise it closes the loader,
     * clears games, empties the amount field and toasts the message. Unparseable text only closes
     * the loader and clears games.
     */
    public static void handleBidResponse(ActivityRegularPannaDifference activity, String responseString) {
        try {
            JSONObject root = new JSONObject(responseString);
            String code = root.optString("Code");
            if (code.equals("200")) {
                activity.showThankYou(root.optString("message"));
            } else {
                activity.loader.dismissLoading();
                activity.games.clear();
                activity.amountEditText.setText("");
                Toast.makeText(activity, root.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loader.dismissLoading();
            activity.games.clear();
        }
    }

    /**
     * The parameter shadows the field, so the text view is reached through this. A non-empty
     * balance is also stored under sp_wallet in preferences, and place_bet_triple later reads the
     * balance back from this text view.
     */
    public final void showWallet(String walletText) {
        this.walletText.setText(walletText);
        if (AppUtils.isNotEmpty(walletText)) {
            AppUtils.putString(AppUtils.getPrefs(this).edit(), "sp_wallet", walletText);
        } else {
            Toast.makeText(ActivityRegularPannaDifference.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the loader and shows a dialog with the server message that cannot be cancelled, so
     * only its OK button closes it. That button first refreshes the wallet and clears the form and
     * all panna lists, so the next placement starts empty.
     */
    public final void showThankYou(final String message) {
        loader.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View inflate = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        ((TextView) inflate.findViewById(R.id.txt_message)).setText(message);
        inflate.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                update(null);
                clear_triple(null);
                dialog.dismiss();
            }
        });
    }

    /**
     * With null digits it only recomputes: the count is the size of bids, and the total
     * accumulates through AppUtils.addMoney. With digits, it builds an entry from digits, amount
     * and game type, and removes any equal entry from the category lists. selectedPannas then
     * becomes a copy of bids before the recompute.
     */
    public void updateTotals(ArrayList<RegularChoicePanna> bids, String digits, String amount, String gameType) {
        if (digits != null) {

            RegularChoicePanna spDigitBid = new RegularChoicePanna();
            spDigitBid.setPanna(digits);
            spDigitBid.setMoney(amount);
            spDigitBid.setGameType(gameType);

            if (pannaList.contains(spDigitBid)) {
                pannaList.remove(spDigitBid);
            }

            if (dpList.contains(spDigitBid)) {
                dpList.remove(spDigitBid);
            }

            if (tpList.contains(spDigitBid)) {
                tpList.remove(spDigitBid);
            }
            // bids must not be selectedPannas itself, or clear would empty both lists before the
            // copy.
            selectedPannas.clear();
            selectedPannas.addAll(bids);
        }
        int total = 0;
        int bidQuantity = bids.size();
        for (int i = 0; i < bids.size(); i++) {
            total = AppUtils.addMoney(bids.get(i), total);
        }

        totalText.setText(String.valueOf(total));
        bidsText.setText(String.valueOf(bidQuantity));
    }

    public void back(View view) {
        finish();
    }

    /**
     * Resets the form, all four panna lists, the adapter rows and both counters to zero. The
     * UserBid fields and sent flags are left as they are until the next placement resets them.
     */
    public void clear_triple(View view) {
        this.digitsEditText.setText("");
        this.amountEditText.setText("");
        selectedPannas.clear();
        pannaList.clear();
        dpList.clear();
        tpList.clear();

        if (bidAdapter != null) {
            bidAdapter.clearPannas();
        }
        totalText.setText("0");
        bidsText.setText("0");
    }

    /**
     * Re-reads the employee id from preferences and fetches the wallet again. The thank-you dialog
     * calls it with a null view.
     */
    public void update(View view) {
        fetchWallet(AppUtils.getPrefs(this).getString("sp_emp_id", null));
    }

}
