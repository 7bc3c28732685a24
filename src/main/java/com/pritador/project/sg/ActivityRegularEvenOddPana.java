/*
 * Runs a betting screen where the user picks pana values from eight chip groups, enters one amount
 * that applies to each pick, and submits the picks split into SP, DP and TP bids. onCreate builds
 * a Retrofit ApiService and requests the bazar's dates and the wallet balance. It also fires eight
 * getOddEven requests, whose SP, DP and TP arrays fill one chip-name list per group and the shared
 * spNumbers, dpNumbers and tpNumbers lists. Tapping a group button turns that group's list into
 * checkable chips. topChipGroup's children count as the current picks for the amount watcher,
 * updateTotal and place_bet_single. place_bet_single validates the input, builds up to three
 * UserBid objects and passes the first to submitBid, which sends the rest one at a time and
 * finishes in handleBidResult.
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
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import data.api.ApiService;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import utils.AppUtils;


import common.Helpers;


import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.ui.EvenOddChipListener;
import app.ui.EvenOddChipListener2;
import app.ui.LoadingDialogHelper;
import app.ui.PanaChipToggleListener;
import app.ui.RegularEvenOddChipCheckListener;
import app.ui.RegularEvenOddChipListener;
import app.ui.RegularEvenOddChipListener2;
import app.ui.RegularEvenOddChipListener3;
import app.ui.RegularEvenOddPanaCallback;
import app.ui.RegularEvenOddPanaChipListener;
import app.ui.RegularEvenOddPanaResponseCallback;

import helper.NumberChipFactory;


/**
 * Screen activity that also acts as a click listener: onClick takes the clicked view as a Chip and
 * removes it from zeroChipGroup. Most state is public so the listener and callback classes in
 * app.ui, which receive this activity, can reach it.
 */
public class ActivityRegularEvenOddPana extends AppCompatActivity implements View.OnClickListener {
    /**
     * Its loadingDialog is shown before the wallet request and before the first bid is sent. The
     * bid paths close it through dismissLoading in submitBid, handleBidResult and showThankYou.
     */
    public LoadingDialogHelper loader;
    /**
     * Built once in onCreate. Each screen request goes through it: dates, wallet, the eight
     * getOddEven lists and placeUserBet.
     */
    public ApiService apiService;
    public Spinner dateSpinner;
    /**
     * Holds the date1 strings of the dates list, in the same order, so a spinner position maps to
     * the DatesResponse at that index.
     */
    public ArrayAdapter dateAdapter;
    public TextView titleTv;
    /**
     * Read from the "name" extra. The shown code only checks it for emptiness before the dates
     * request is sent.
     */
    public String gameName;
    /**
     * Read from the "bid" extra. It serves as the screen title, the key for getBazarDate and the
     * bazar_name of each UserBid.
     */
    public String bazarName;

    /**
     * One chip-name list per group button, zero to seven. Each is filled by one getOddEven
     * response, with its SP entries first, then DP, then TP, and is read when that group's button
     * is tapped.
     */
    public ArrayList<String> zeroChipNames;
    public ArrayList<String> oneChipNames;
    public ArrayList<String> twoChipNames;
    public ArrayList<String> threeChipNames;
    public ArrayList<String> fourChipNames;
    public ArrayList<String> fiveChipNames;
    public ArrayList<String> sixChipNames;
    public ArrayList<String> sevenChipNames;
    public LinearLayout totalLayout;
    public TextView walletTv;
    public EditText amountEdt;
    public RadioButton openRd;
    public RadioButton closeRd;
    /**
     * Its children are read as the currently selected panas. The watcher multiplies the amount by
     * their count, and place_bet_single reads each child's text to build the bids.
     */
    public ChipGroup topChipGroup;
    public ChipGroup zeroChipGroup;
    public ChipGroup oneChipGroup;
    public ChipGroup twoChipGroup;
    public ChipGroup threeChipGroup;
    public ChipGroup fourChipGroup;
    public ChipGroup fiveChipGroup;
    public ChipGroup sixChipGroup;
    public ChipGroup sevenChipGroup;
    public View separatorView;
    public TextView totalTv;
    /**
     * spNumbers, dpNumbers and tpNumbers gather the SP, DP and TP entries of all eight responses.
     * They are used only to sort each selected pana into a bid, with SP tested first, then DP,
     * then TP.
     */
    public ArrayList<String> spNumbers;
    public ArrayList<String> dpNumbers;
    public ArrayList<String> tpNumbers;
    /**
     * Each group button is disabled after its first successful tap, so its chips are added only
     * once.
     */
    public TextView zeroButton;
    public TextView oneButton;
    public TextView twoButton;
    public TextView threeButton;
    public TextView fourButton;
    public TextView fiveButton;
    public TextView sixButton;
    public TextView sevenButton;
    /**
     * Containers that stay hidden until their group's button has data to show.
     */
    public LinearLayout zeroLayout;
    public LinearLayout oneLayout;
    public LinearLayout twoLayout;
    public LinearLayout threeLayout;
    public LinearLayout fourLayout;
    public LinearLayout fiveLayout;
    public LinearLayout sixLayout;
    public LinearLayout sevenLayout;

    /**
     * Bids built by the latest place_bet_single call. A null means that class had no selected
     * pana.
     */
    public UserBid spBid,tpBid,dpBid;
    /**
     * A flag is set to true once its bid has been handed to submitBid in the current batch.
     * submitBid uses the flags to pick which bid to send next.
     */
    public boolean spBidPending,dpBidPending,tpBidPending;



    /**
     * Cleared by handleBidResult after a refused or unparsable bid response; the shown code never
     * adds to it.
     */
    public ArrayList<Game> games = new ArrayList<>();
    /**
     * Filled only by loadDates, which clears it first. The date spinner's listener searches it by
     * date1 to enable or disable the Open and Close options.
     */
    public ArrayList<DatesResponse> dates = AppUtils.newList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return
        // nothing.
        setContentView(R.layout.activity_even_odd_pana);

        getSupportActionBar().hide();

        // "sp_emp_id" is the user id. It is used here to load the wallet, and again in
        // place_bet_single as each bid's dp_id.
        SharedPreferences sharedPref = AppUtils.getPrefs(this);
        String sp_wp = sharedPref.getString("sp_emp_id", null);
        sharedPref.getString("sp_emp_name", null);

        // Must exist before loadWallet, which shows loader.loadingDialog.
        loader = new LoadingDialogHelper(this);


        GridView gridView = (GridView) findViewById(R.id.gridview);
        GridView gridView1 = (GridView) findViewById(R.id.gridview1);
        // The chip-name and number lists are created before the getOddEven requests are enqueued,
        // because those callbacks append to them as soon as responses arrive.
        zeroChipNames = new ArrayList<>();
        oneChipNames = new ArrayList<>();
        twoChipNames = new ArrayList<>();
        threeChipNames = new ArrayList<>();
        fourChipNames = new ArrayList<>();
        fiveChipNames = new ArrayList<>();
        sixChipNames = new ArrayList<>();
        sevenChipNames = new ArrayList<>();


        spNumbers = new ArrayList<>();
        dpNumbers = new ArrayList<>();
        tpNumbers = new ArrayList<>();


        // BODY level logs full request and response bodies, including the bid JSON and the wallet
        // data.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // A lenient Gson accepts slightly malformed JSON instead of throwing while converting.
        Gson gson = new GsonBuilder().setLenient().create();
        // Converter order matters. Retrofit uses the first factory that accepts a type, so String
        // responses come back raw from the scalars converter, and object bodies such as UserBid
        // fall through to Gson.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        titleTv = findViewById(R.id.text_v_game_app_single);
        LinearLayout linearOne = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletTv = findViewById(R.id.text_v_wallet_single_game);
        amountEdt = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRd = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRd = findViewById(R.id.close_rd);
        // The "bid" extra holds the bazar name. The "open" and "close" extras are fetched next,
        // but their values are dropped.
        bazarName = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");


        topChipGroup =  findViewById(R.id.group_top_chips);
        zeroChipGroup = findViewById(R.id.group_chips_single_zero);
        oneChipGroup = findViewById(R.id.group_chips_single_one);
        twoChipGroup = findViewById(R.id.group_chips_single_two);
        threeChipGroup = findViewById(R.id.group_chips_single_three);
        fourChipGroup = findViewById(R.id.group_chips_single_four);
        fiveChipGroup = findViewById(R.id.group_chips_single_five);
        sixChipGroup = findViewById(R.id.group_chips_single_six);
        sevenChipGroup = findViewById(R.id.group_chips_single_seven);
        separatorView = findViewById(R.id.view_p);
        totalTv = findViewById(R.id.total_tv_single);
        amountEdt.setText("");
        zeroButton = findViewById(R.id.zero_button);
        oneButton = findViewById(R.id.one_t);
        twoButton = findViewById(R.id.two_t);
        threeButton = findViewById(R.id.three_t);
        fourButton = findViewById(R.id.four_t);
        fiveButton = findViewById(R.id.five_t);
        sixButton = findViewById(R.id.six_t);
        sevenButton = findViewById(R.id.seven_t);
        TextView eightButton = findViewById(R.id.eight_t);
        TextView nineButton = findViewById(R.id.nine_t);

        zeroLayout = findViewById(R.id.linear0);
        oneLayout = findViewById(R.id.linear1);
        twoLayout = findViewById(R.id.linear2);
        threeLayout = findViewById(R.id.linear3);
        fourLayout = findViewById(R.id.linear4);
        fiveLayout = findViewById(R.id.linear5);
        sixLayout = findViewById(R.id.linear6);
        sevenLayout = findViewById(R.id.linear7);


        new NumberChipFactory(this);

        // The dates request is sent only when both extras are non-empty. Otherwise a toast is
        // shown, the date spinner stays empty, and place_bet_single later stops at its
        // null-selection check.
        if (AppUtils.isNotEmpty(gameName,bazarName)) {
            String singleLine = bazarName;
            this.titleTv.setText(singleLine);
            String bazarType = bazarName;
            try {
                // The callback receives this activity so it can reach the activity's fields and
                // static handlers when the response arrives.
                apiService.getBazarDate(bazarType).enqueue(new RegularEvenOddPanaResponseCallback(this));
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the dates request was sent. loadWallet does nothing when the stored
        // id is null or empty.
        loadWallet(sp_wp);

        // 8 is View.GONE. The separator and the total stay hidden until the amount watcher or
        // updateTotal makes the total visible.
        this.separatorView.setVisibility(8);
        this.totalTv.setVisibility(8);

        // Runs when the user picks a date, and also when populateDates sets an adapter and the
        // spinner selects its first item. It changes which of Open and Close can be chosen for
        // that date.
        this.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The selected item is a date1 string, because populateDates fills the adapter
                // from date1 values.
                String selList = adapterView.getItemAtPosition(position).toString();
                AppUtils.printLabeled("selected categaries ",selList, System.out);
                // Every DatesResponse whose date1 equals the selection is applied in turn. If
                // dates repeat, the last match decides the radio states.
                for (DatesResponse d : ActivityRegularEvenOddPana.this.dates) {
                    if (d.getDate1().equals(selList)) {
                        PrintStream printStream = System.out;
                        // The open option is disabled when AppUtils.printedTypeEquals matches
                        // "NULL" for this date.
                        if (AppUtils.printedTypeEquals(d, AppUtils.stringBuilder("dff"), printStream, "NULL")) {
                            openRd.setTextColor(getResources().getColor(R.color.errorColor));
                            openRd.setEnabled(false);
                        } else {
                            openRd.setTextColor(getResources().getColor(R.color.green));
                            openRd.setEnabled(true);
                        }
                        // A game_type2 of the literal text "NULL" turns the Close option red and
                        // disables it. Any other value turns it green and enables it again.
                        if (d.getGameType2().equals("NULL")) {
                            closeRd.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRd.setEnabled(false);
                        } else {
                            closeRd.setTextColor(getResources().getColor(R.color.green));
                            closeRd.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The first of eight identical requests. Each one differs only in its code string and in
        // the chip-name list it fills: "EEO" fills zeroChipNames here. Responses can arrive in any
        // order, so the order of the shared number lists depends on timing.
        apiService.getOddEven("EEO").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    // A successful response with no body adds nothing, and so does an unsuccessful
                    // one. The group's button then shows "Data NOt FOund!".
                    if (response.body() != null)
                        try {
                            String jsonResponse = response.body();
                            // Parse the JSON response
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // Get the "data" object from the JSON response
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Get the JSONArrays for SP, DP, and TP
                            JSONArray spArray = dataObject.optJSONArray("SP");
                            // optJSONArray returns null for a missing key, so a response that
                            // lacks DP or TP just skips that loop.
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");
                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    // Every entry goes both to this group's chip list and to the
                                    // shared class list. A pana that appears in several groups is
                                    // stored more than once.
                                    zeroChipNames.add(spArray.getString(i));
                                    spNumbers.add(spArray.getString(i)); // Also add to spNumbers
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    zeroChipNames.add(dpArray.getString(i));
                                    dpNumbers.add(dpArray.getString(i)); // Also add to dpNumbers
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    zeroChipNames.add(tpArray.getString(i));
                                    tpNumbers.add(tpArray.getString(i)); // Also add to tpNumbers
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });


        // Same parse as above. "EOO" fills oneChipNames.
        apiService.getOddEven("EOO").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    if (response.body() != null)
                        try {
                            String jsonResponse = response.body();
                            // Parse the JSON response
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // Get the "data" object from the JSON response
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Get the JSONArrays for SP, DP, and TP
                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");
                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    oneChipNames.add(spArray.getString(i));
                                    spNumbers.add(spArray.getString(i)); // Also add to spNumbers
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    oneChipNames.add(dpArray.getString(i));
                                    dpNumbers.add(dpArray.getString(i)); // Also add to dpNumbers
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    oneChipNames.add(tpArray.getString(i));
                                    tpNumbers.add(tpArray.getString(i)); // Also add to tpNumbers
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Same parse. "OOE" fills twoChipNames.
        apiService.getOddEven("OOE").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    if (response.body() != null)
                        try {
                            String jsonResponse = response.body();
                            // Parse the JSON response
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // Get the "data" object from the JSON response
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Get the JSONArrays for SP, DP, and TP
                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");
                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    twoChipNames.add(spArray.getString(i));
                                    spNumbers.add(spArray.getString(i)); // Also add to spNumbers
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    twoChipNames.add(dpArray.getString(i));
                                    dpNumbers.add(dpArray.getString(i)); // Also add to dpNumbers
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    twoChipNames.add(tpArray.getString(i));
                                    tpNumbers.add(tpArray.getString(i)); // Also add to tpNumbers
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Same parse. "EOE" fills threeChipNames.
        apiService.getOddEven("EOE").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    if (response.body() != null)
                        try {
                            String jsonResponse = response.body();
                            // Parse the JSON response
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // Get the "data" object from the JSON response
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Get the JSONArrays for SP, DP, and TP
                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");
                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    threeChipNames.add(spArray.getString(i));
                                    spNumbers.add(spArray.getString(i)); // Also add to spNumbers
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    threeChipNames.add(dpArray.getString(i));
                                    dpNumbers.add(dpArray.getString(i)); // Also add to dpNumbers
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    threeChipNames.add(tpArray.getString(i));
                                    tpNumbers.add(tpArray.getString(i)); // Also add to tpNumbers
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Same parse. "EEE" fills fourChipNames.
        apiService.getOddEven("EEE").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    if (response.body() != null)
                        try {
                            String jsonResponse = response.body();
                            // Parse the JSON response
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // Get the "data" object from the JSON response
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Get the JSONArrays for SP, DP, and TP
                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");
                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    fourChipNames.add(spArray.getString(i));
                                    spNumbers.add(spArray.getString(i)); // Also add to spNumbers
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    fourChipNames.add(dpArray.getString(i));
                                    dpNumbers.add(dpArray.getString(i)); // Also add to dpNumbers
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    fourChipNames.add(tpArray.getString(i));
                                    tpNumbers.add(tpArray.getString(i)); // Also add to tpNumbers
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Same parse. "OEE" fills fiveChipNames.
        apiService.getOddEven("OEE").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    if (response.body() != null)
                        try {
                            String jsonResponse = response.body();
                            // Parse the JSON response
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // Get the "data" object from the JSON response
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Get the JSONArrays for SP, DP, and TP
                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");
                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    fiveChipNames.add(spArray.getString(i));
                                    spNumbers.add(spArray.getString(i)); // Also add to spNumbers
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    fiveChipNames.add(dpArray.getString(i));
                                    dpNumbers.add(dpArray.getString(i)); // Also add to dpNumbers
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    fiveChipNames.add(tpArray.getString(i));
                                    tpNumbers.add(tpArray.getString(i)); // Also add to tpNumbers
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Same parse. "OEO" fills sixChipNames.
        apiService.getOddEven("OEO").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    if (response.body() != null)
                        try {
                            String jsonResponse = response.body();
                            // Parse the JSON response
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // Get the "data" object from the JSON response
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Get the JSONArrays for SP, DP, and TP
                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");
                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    sixChipNames.add(spArray.getString(i));
                                    spNumbers.add(spArray.getString(i)); // Also add to spNumbers
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    sixChipNames.add(dpArray.getString(i));
                                    dpNumbers.add(dpArray.getString(i)); // Also add to dpNumbers
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    sixChipNames.add(tpArray.getString(i));
                                    tpNumbers.add(tpArray.getString(i)); // Also add to tpNumbers
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Same parse. "OOO" fills sevenChipNames, the last of the eight groups.
        apiService.getOddEven("OOO").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    if (response.body() != null)
                        try {
                            String jsonResponse = response.body();
                            // Parse the JSON response
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // Get the "data" object from the JSON response
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Get the JSONArrays for SP, DP, and TP
                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");
                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    sevenChipNames.add(spArray.getString(i));
                                    spNumbers.add(spArray.getString(i)); // Also add to spNumbers
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    sevenChipNames.add(dpArray.getString(i));
                                    dpNumbers.add(dpArray.getString(i)); // Also add to dpNumbers
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    sevenChipNames.add(tpArray.getString(i));
                                    tpNumbers.add(tpArray.getString(i)); // Also add to tpNumbers
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Recomputes the total on every keystroke as amount times the number of chips in
        // topChipGroup. Changing the chip selection alone does not run this watcher.
        amountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Starts at 0 each time, so the shown total never carries over from an earlier
                // keystroke.
                int total = 0;
                // An empty field skips the whole calculation and falls through to the "0.0" reset
                // at the end.
                if(!isAmountEmpty(amountEdt)){
                    String bet = getAmount();
                    if(AppUtils.isNotEmpty(bet)) {
                        boolean isValidBet = AppUtils.isValidAmount(bet);
                        if(isValidBet) {
                            // The amount is parsed only after AppUtils.isValidAmount has accepted
                            // the text, which keeps non-numeric input away from this parse.
                            int amount = Integer.parseInt(getAmount());
                            // One step per selected chip. For an amount of 10 and 3 chips, total
                            // goes 10, 20, 30 and the text ends as "30". With no chips the loop
                            // never runs, and the total keeps its earlier value.
                            for (int i = 0; i < topChipGroup.getChildCount(); i++) {
                                total += amount;
                                boolean isValidAmount = AppUtils.isValidAmount(String.valueOf(amount));
                                if (isValidAmount) {
                                    // Update UI.
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalTv.setVisibility(View.VISIBLE);
                                    totalTv.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityRegularEvenOddPana.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                                    updateTotal(ActivityRegularEvenOddPana.this);
                                }
                            }
                            // Returning here skips the "0.0" reset, so the computed total stays on
                            // screen.
                            return;
                        }
                        // Invalid amount: the toast gives the minimum of 5, and updateTotal
                        // redraws the total from the current field and chips.
                        Toast.makeText(ActivityRegularEvenOddPana.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                        updateTotal(ActivityRegularEvenOddPana.this);
                        return;
                    }
                }
                // An empty field clears the shown total to "0.0". place_bet_single reads this text
                // as the total amount.
                totalTv.setText("0.0");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Parses the raw dates JSON into the dates list and hands it to populateDates. A Code other
     * than "200" shows the server message instead, and the spinner keeps its old adapter.
     */
    public static void loadDates(ActivityRegularEvenOddPana pana, String date) {
        try {
            System.out.println("any");
            // The list is cleared before parsing, so a failed parse leaves it empty or partly
            // filled rather than stale.
            pana.dates.clear();
            final JSONObject object = new JSONObject(date);
            // optString returns an empty string when "Code" is absent, so a missing code counts as
            // a failure and takes the toast branch.
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArrayData = object.getJSONArray("data");
                for (int i = 0; i < jsonArrayData.length(); i++) {
                    DatesResponse model = new DatesResponse();
                    JSONObject jsonObjectData = jsonArrayData.getJSONObject(i);
                    // getString throws when an entry lacks "date", "game_type1" or "game_type2".
                    // The catch then skips populateDates, and the spinner is not updated.
                    model.setDate1(jsonObjectData.getString("date"));
                    model.setGameType1(jsonObjectData.getString("game_type1"));
                    model.setGameType2(jsonObjectData.getString("game_type2"));
                    pana.dates.add(model);
                    System.out.println(pana.dates.size());
                }
                // Runs once, after every entry has been added, so the spinner sees the whole list.
                pana.populateDates(pana.dates);
            } else {
                Toast.makeText(pana, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds one checkable chip per name to zeroChipGroup and makes the group visible. Each chip
     * gets a PanaChipToggleListener holding this activity and the chip. zero_tv calls it at most
     * once, because the button is then disabled.
     */
    public final void addZeroChips(ArrayList<String> chipNames) {

        for (int i = 0; i < chipNames.size(); i++) {

            String businessName = chipNames.get(i).toString();
            // Passing null attributes gives a chip with default styling. Only the text,
            // checkability and corner radius are set here.
            final Chip leg_chip = new Chip(this, null);
            leg_chip.setText(businessName);
            leg_chip.setClickable(true);
            leg_chip.setCheckable(true);
            leg_chip.setChipCornerRadius(15);
            zeroChipGroup.setVisibility(View.VISIBLE);
            zeroChipGroup.addView(leg_chip);
            // The listener is set after addView, so the checked state set during creation does not
            // trigger it.
            leg_chip.setOnCheckedChangeListener(new PanaChipToggleListener(this, leg_chip));
        }
    }
    /**
     * Same construction as addZeroChips, for oneChipGroup with RegularEvenOddPanaChipListener.
     */
    public final void addOneChips(ArrayList<String> chipNames) {

        for (int i = 0; i < chipNames.size(); i++) {

            String businessName = chipNames.get(i);
            final Chip leg_chip = new Chip(this, null);
            leg_chip.setText(businessName);
            leg_chip.setClickable(true);
            leg_chip.setCheckable(true);
            leg_chip.setChipCornerRadius(15);
            oneChipGroup.addView(leg_chip);
            oneChipGroup.setVisibility(View.VISIBLE);
            leg_chip.setOnCheckedChangeListener(new RegularEvenOddPanaChipListener(this, leg_chip));
        }
    }
    /**
     * Same construction, for twoChipGroup with RegularEvenOddChipCheckListener.
     */
    public final void addTwoChips(ArrayList<String> chipNames) {

        for (int i = 0; i < chipNames.size(); i++) {

            String businessName = chipNames.get(i);
            final Chip leg_chip = new Chip(this, null);
            leg_chip.setText(businessName);
            leg_chip.setClickable(true);
            leg_chip.setCheckable(true);
            leg_chip.setChipCornerRadius(15);
            twoChipGroup.addView(leg_chip);
            twoChipGroup.setVisibility(View.VISIBLE);
            leg_chip.setOnCheckedChangeListener(new RegularEvenOddChipCheckListener(this, leg_chip));
        }
    }
    /**
     * Same construction, for threeChipGroup with RegularEvenOddChipListener.
     */
    public final void addThreeChips(ArrayList<String> chipNames) {

        for (int i = 0; i < chipNames.size(); i++) {

            String businessName = chipNames.get(i);
            final Chip leg_chip = new Chip(this, null);
            leg_chip.setText(businessName);
            leg_chip.setClickable(true);
            leg_chip.setCheckable(true);
            leg_chip.setChipCornerRadius(15);
            threeChipGroup.addView(leg_chip);
            threeChipGroup.setVisibility(View.VISIBLE);
            leg_chip.setOnCheckedChangeListener(new RegularEvenOddChipListener(this, leg_chip));
        }
    }
    /**
     * Same construction, for fourChipGroup with EvenOddChipListener.
     */
    public final void addFourChips(ArrayList<String> chipNames) {

        for (int i = 0; i < chipNames.size(); i++) {

            String businessName = chipNames.get(i);
            final Chip leg_chip = new Chip(this, null);
            leg_chip.setText(businessName);
            leg_chip.setClickable(true);
            leg_chip.setCheckable(true);
            leg_chip.setChipCornerRadius(15);
            fourChipGroup.addView(leg_chip);
            fourChipGroup.setVisibility(View.VISIBLE);
            leg_chip.setOnCheckedChangeListener(new EvenOddChipListener(this, leg_chip));
        }
    }
    /**
     * Same construction, for fiveChipGroup with EvenOddChipListener2.
     */
    public final void addFiveChips(ArrayList<String> chipNames) {

        for (int i = 0; i < chipNames.size(); i++) {

            String businessName = chipNames.get(i);
            final Chip leg_chip = new Chip(this, null);
            leg_chip.setText(businessName);
            leg_chip.setClickable(true);
            leg_chip.setCheckable(true);
            leg_chip.setChipCornerRadius(15);
            fiveChipGroup.addView(leg_chip);
            fiveChipGroup.setVisibility(View.VISIBLE);
            leg_chip.setOnCheckedChangeListener(new EvenOddChipListener2(this, leg_chip));
        }

    }
    /**
     * Same construction, for sixChipGroup with RegularEvenOddChipListener2.
     */
    public final void addSixChips(ArrayList<String> chipNames) {
        for (int i = 0; i < chipNames.size(); i++) {
            String businessName = chipNames.get(i);
            final Chip leg_chip = new Chip(this, null);
            leg_chip.setText(businessName);
            leg_chip.setClickable(true);
            leg_chip.setCheckable(true);
            leg_chip.setChipCornerRadius(15);
            sixChipGroup.addView(leg_chip);
            sixChipGroup.setVisibility(View.VISIBLE);
            leg_chip.setOnCheckedChangeListener(new RegularEvenOddChipListener2(this, leg_chip));
        }
    }
    /**
     * Same construction, for sevenChipGroup with RegularEvenOddChipListener3.
     */
    public final void addSevenChips(ArrayList<String> chipNames) {
        for (int i = 0; i < chipNames.size(); i++) {
            String businessName = chipNames.get(i);
            final Chip leg_chip = new Chip(this, null);
            leg_chip.setText(businessName);
            leg_chip.setClickable(true);
            leg_chip.setCheckable(true);
            leg_chip.setChipCornerRadius(15);
            sevenChipGroup.addView(leg_chip);
            sevenChipGroup.setVisibility(View.VISIBLE);
            leg_chip.setOnCheckedChangeListener(new RegularEvenOddChipListener3(this, leg_chip));
        }
    }
    /**
     * Requests the wallet balance for the given user id. RegularEvenOddPanaCallback receives the
     * reply, and handleWalletResponse parses the raw text. A null or empty id sends nothing and
     * shows no dialog.
     */
    public final void loadWallet(String wp_id) {
        if (AppUtils.isNotEmpty(wp_id)) {
            try {
                // The dialog is shown before the request is enqueued. This method does not close
                // it.
                this.loader.loadingDialog.show();
                try {
                    apiService.getWalletBalance(wp_id).enqueue(new RegularEvenOddPanaCallback(this));
                }catch (Exception e){
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the spinner items from each date1 in list order. An empty list shows "Date Not
     * Found!" and leaves the current adapter in place.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {
        ArrayList<String> categories = new ArrayList<>();
        if (dates.size() > 0) {
            for (int i = 0; i < dates.size(); i++) {
                categories.add(dates.get(i).getDate1());
                System.out.println(categories.size());
            }
            // The adapter is rebuilt on each call rather than updated, so the spinner always
            // matches the latest dates list.
            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, categories);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Validates in a fixed order: Open or Close chosen, at least one pana in topChipGroup, amount
     * entered, amount valid, total below the wallet, a date selected. The first failure shows its
     * toast and stops. On success, it builds the SP, DP and TP bids and starts the submit chain.
     */
    public void place_bet_single(View view) {
        // Both values are parsed from the TextViews, so they reflect the last wallet response and
        // the last total the watcher or updateTotal drew.
        Double totalWalletAmount = AppUtils.toDouble(this.walletTv);

        Double totalAmount = AppUtils.toDouble(this.totalTv);

        String gameType = getSelectedType();
            // getSelectedType returns null only when neither radio button is checked. A disabled
            // option cannot be checked by tapping, so the date's rules apply here.
            if (gameType == null) {
                Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
            }
            else if (topChipGroup.getChildCount() == 0) {
                Toast.makeText(this, "Please Select Pana", Toast.LENGTH_SHORT).show();
            } else if (getAmount().equals("")) {
                Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            } else {
                if (AppUtils.isValidAmount(getAmount())) {
                    // The total must be strictly below the wallet. With a wallet of 100 and a
                    // total of 100, the bet is refused with the deposit toast.
                    if (!(totalAmount >= totalWalletAmount)) {
                        // The spinner has no item when the dates never loaded or came back empty.
                        if (this.dateSpinner.getSelectedItem() == null) {
                            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String dateName = this.dateSpinner.getSelectedItem().toString();
                        SharedPreferences sharedPref = AppUtils.getPrefs(this);
                        // The same stored id that loadWallet used. It becomes each bid's dp_id.
                        String wpId = sharedPref.getString("sp_emp_id", null);
                        String game_name = bazarName;

                        // One amount applies to each selected pana. It is parsed only after
                        // isValidAmount has accepted it.
                        int bid = Integer.parseInt(getAmount());
                        // Start a fresh batch: a failed or refused earlier submission leaves its
                        // bids and flags.
                        spBid = dpBid = tpBid = null;
                        spBidPending = dpBidPending = tpBidPending = false;

                        // Per-class lists of selected panas for this submission only. They start
                        // empty on every call.
                        ArrayList<String> sp = new ArrayList<>();

                        ArrayList<String> dp = new ArrayList<>();

                        ArrayList<String> tp = new ArrayList<>();

                        // Each chip's text is looked up in the shared class lists. SP wins over
                        // DP, and DP over TP, when a value is in more than one list. A chip found
                        // in none of them is left out of every bid.
                        for (int i = 0; i < topChipGroup.getChildCount(); i++) {
                            Chip chip = (Chip) topChipGroup.getChildAt(i);
                            String pana = AppUtils.chipText(chip);

                            if (spNumbers.contains(pana)) {
                                sp.add(pana);
                            } else if (dpNumbers.contains(pana)) {
                                dp.add(pana);
                            } else if (tpNumbers.contains(pana)) {
                                tp.add(pana);
                            }
                        }

                        // Builds one Game per SP pana, each carrying the same bid amount. The bid
                        // total is that amount times the count: 2 SP panas at 10 give a total of
                        // "20".
                        if (!sp.isEmpty()) {
                            ArrayList<Game> list = new ArrayList<>();
                            int totals = 0;
                            for (int i = 0; i < sp.size(); i++) {
                                Game game = new Game();
                                DataF data = new DataF();
                                // AppUtils.fillGame receives the pana, the amount, the Game and
                                // the DataF, and its result is the Game added to the list. The
                                // same DataF is passed in two argument positions.
                                AppUtils.fillGame(data, sp.get(i), bid, game,data);
                                list.add(game);
                                int amount = bid;
                                totals += amount;
                            }
                            // Besides the games, the bid carries the user id, a fixed app tag, the
                            // "EVEN ODD PANA-SP" game name, the total, the bazar, the selected
                            // date and Open or Close.
                            spBid = new UserBid();
                            spBid.setList_game(list);
                            spBid.setDp_id(wpId);
                            spBid.setApp("playsatta");
                            spBid.setGame_name("EVEN ODD PANA-SP");
                            spBid.setTotal(String.valueOf(totals));
                            spBid.setBazar_name(game_name);
                            spBid.setDate(dateName);
                            spBid.setGame_type(getSelectedType());
                        }

                        // Same construction for DP panas, with the "EVEN ODD PANA-DP" game name
                        // and its own total.
                        if (!dp.isEmpty()) {
                            ArrayList<Game> list = new ArrayList<>();
                            int totals1 = 0;
                            for (int i = 0; i < dp.size(); i++) {
                                Game game = new Game();
                                DataF data = new DataF();
                                AppUtils.fillGame(data, dp.get(i), bid, game,data);
                                list.add(game);
                                int amount = bid;
                                totals1 += amount;
                            }
                            dpBid = new UserBid();
                            dpBid.setList_game(list);
                            dpBid.setDp_id(wpId);
                            dpBid.setApp("playsatta");
                            dpBid.setGame_name("EVEN ODD PANA-DP");
                            dpBid.setTotal(String.valueOf(totals1));
                            dpBid.setBazar_name(game_name);
                            dpBid.setDate(dateName);
                            dpBid.setGame_type(getSelectedType());
                        }

                        // Same construction for TP panas, with the "EVEN ODD PANA-TP" game name.
                        if (!tp.isEmpty()) {
                            ArrayList<Game> list = new ArrayList<>();
                            int totals2 = 0;
                            for (int i = 0; i < tp.size(); i++) {
                                Game game = new Game();
                                DataF data = new DataF();
                                AppUtils.fillGame(data, tp.get(i), bid, game,data);
                                list.add(game);
                                int amount = bid;
                                totals2 += amount;
                            }
                            tpBid = new UserBid();
                            tpBid.setList_game(list);
                            tpBid.setDp_id(wpId);
                            tpBid.setApp("playsatta");
                            tpBid.setGame_name("EVEN ODD PANA-TP");
                            tpBid.setTotal(String.valueOf(totals2));
                            tpBid.setBazar_name(game_name);
                            tpBid.setDate(dateName);
                            tpBid.setGame_type(getSelectedType());
                        }

                        // Only the first non-null bid, in SP, DP, TP order, is sent from here,
                        // with its flag set first. submitBid's callback then sends the others. If
                        // no chip matched any class list, all three are null and nothing is sent.
                        if (spBid != null) {
                            spBidPending = true;
                            loader.loadingDialog.show();
                            submitBid(spBid, view);
                        } else if (dpBid != null) {
                            dpBidPending = true;
                            loader.loadingDialog.show();
                            submitBid(dpBid, view);
                        } else if (tpBid != null) {
                            tpBidPending = true;
                            loader.loadingDialog.show();
                            submitBid(tpBid, view);
                        }
                        // Returns after a bid has been sent or, when nothing matched, with nothing
                        // sent, so the deposit toast below is not shown.
                        return;
                    }
                    // Reached when the total is greater than or equal to the wallet.
                    Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
        }

    }
    /**
     * The raw amount text. Callers check it for emptiness or validity before parsing it.
     */
    public String getAmount() {
        return Helpers.getText(this.amountEdt);
    }
    /**
     * Open is checked first, so "Open" is returned if both are somehow checked. null means no
     * choice has been made, which place_bet_single turns into a toast.
     */
    public final String getSelectedType() {
        if (this.openRd.isChecked()) {
            return "Open";
        }
        if (this.closeRd.isChecked()) {
            return "Close";
        }
        return null;
    }
    /**
     * The field counts as empty when AppUtils.textLength reports zero or less.
     */
    public final boolean isAmountEmpty(EditText amountEt) {
        return AppUtils.textLength(amountEt) <= 0;
    }
    /**
     * Redraws the total from the current amount and chip count. It runs after the watcher rejects
     * an amount. An empty field leaves the total untouched.
     */
    public static void updateTotal(ActivityRegularEvenOddPana pana) {
        int tAmount = 0;
        if (!pana.isAmountEmpty(pana.amountEdt)) {
            // The text is parsed as it stands. This method does not check it with isValidAmount
            // first.
            int num = Integer.parseInt(pana.getAmount());
            // Each pass adds the amount and shows the total views. The loop index for the next
            // pass comes from AppUtils.showTotalAndNext, which also receives the running total and
            // totalTv.
            for (int i = 0; i < pana.topChipGroup.getChildCount(); i = AppUtils.showTotalAndNext(tAmount, pana.totalTv, i, 1)) {
                tAmount += num;
                pana.totalLayout.setVisibility(View.VISIBLE);
                pana.totalTv.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Sends one bid. On a successful response with a body, it sends the next bid whose pending
     * flag is still false, in SP, DP, TP order. Once none is left, the last response goes to
     * handleBidResult, and so does a response whose Code is not "200", which ends the chain.
     */
    public final void submitBid(UserBid bean, View v) {
        // A single bid is sent per call. The loader shown by place_bet_single stays up until the
        // chain ends in a dismiss.
        try {
            apiService.placeUserBet(bean).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // An HTTP success with a null body takes the else branch below. An HTTP error
                    // goes to the outer else.
                    if (response.isSuccessful()) {
                        String body = response.body();
                        if (body != null) {
                            String responseX = body;
                            // Send the remaining SP, DP and TP bids one after another
                            try {
                                // A business-level refusal stops the chain at once.
                                // handleBidResult dismisses the loader and shows the server's
                                // message, and later bids in the batch are not sent.
                                if (!new JSONObject(responseX).optString("Code").equals("200")) {
                                    handleBidResult(ActivityRegularEvenOddPana.this, responseX);
                                } else if (spBid != null && !spBidPending) {
                                    spBidPending = true;
                                    submitBid(spBid,v);
                                } else if (dpBid != null && !dpBidPending) {
                                   dpBidPending = true;
                                    submitBid(dpBid,v);
                                } else if (tpBid != null && !tpBidPending) {
                                   tpBidPending = true;
                                    submitBid(tpBid,v);
                                } else {
                                    // All built bids have been sent. Only this final "200"
                                    // response reaches handleBidResult, which shows its message in
                                    // the thank-you dialog.
                                    handleBidResult(ActivityRegularEvenOddPana.this, responseX);
                                }
                            } catch (Exception e) {
                                // A body that is not JSON ends the chain here with only the loader
                                // dismissed. No message is shown.
                                e.printStackTrace();
                                loader.dismissLoading();
                            }
                            return;
                        } else {
                            // Success code with no body: the loader is closed, and the message is
                            // read from the error body, or from an empty JSON object when there is
                            // none.
                            loader.dismissLoading();
                            System.out.println("dsegfff");
                            JSONObject jo = null;
                            try {
                                // With "{}" there is no "message", so the getString below throws
                                // JSONException, which is caught and logged.
                                jo = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                // jo stays null when the error body could not be read or parsed.
                                Toast.makeText(ActivityRegularEvenOddPana.this, jo.getString("message"),Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // HTTP error: the loader is closed, and the server's "message" from the
                        // error body is shown as a long toast. Read or parse failures are caught
                        // and logged.
                        loader.dismissLoading();
                        try {
                            loader.dismissLoading();
                            JSONObject jo = null;
                            jo = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityRegularEvenOddPana.this, jo.getString("message"),Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Logged only on the null-body and HTTP-error paths, because the success path
                    // returns above.
                    Log.i("onEmptyResponse", "Returned empty response");
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network or conversion failure ends the chain. The loader is closed, and
                    // AppUtils.showNetworkError reports it.
                    t.printStackTrace();
                    loader.dismissLoading();
                    AppUtils.showNetworkError(ActivityRegularEvenOddPana.this);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Ends a bid chain. Code "200" opens the thank-you dialog with the server message. Any other
     * code closes the loader, clears the amount, the games list and the shown total, and toasts
     * the message.
     */
    public static void handleBidResult(ActivityRegularEvenOddPana pana, String responseX) {
        try {
            JSONObject object = new JSONObject(responseX);
            if (object.optString("Code").equals("200")) {
                pana.showThankYou(object.optString("message"));
            } else {
                // Clearing the amount also fires the amount watcher, which resets the total text
                // to "0.0" as well.
                pana.loader.dismissLoading();
                pana.amountEdt.setText("");
                pana.games.clear();
                pana.totalTv.setText("0.0");
                Toast.makeText(pana, "" + object.optString("message"),Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Unparsable text only closes the loader and clears games. The amount and total stay
            // as entered.
            e.printStackTrace();
            pana.loader.dismissLoading();
            pana.games.clear();
        }
    }
    /**
     * Parses the wallet reply. With Code "200", the "data" value becomes the new balance;
     * otherwise the server message is toasted. This method does not dismiss the loader.
     */
    public static void handleWalletResponse(ActivityRegularEvenOddPana pana, String responseX) {
        try {
            JSONObject object = new JSONObject(responseX);
            // optString gives an empty string for a missing "data", which setWallet reports as
            // "Wallet Balance not Found!".
            if (object.optString("Code").equals("200")) {
                String wallet = object.optString("data");
                System.out.println(wallet);
                pana.setWallet(wallet);
            } else {
                Toast.makeText(pana, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the balance and stores non-empty values under "sp_wallet" through AppUtils.putString.
     * place_bet_single later parses walletTv to compare it with the total.
     */
    public final void setWallet(String wallet) {
        System.out.println(wallet);
        // The text is set before the emptiness check, so an empty balance still clears the shown
        // wallet.
        this.walletTv.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            SharedPreferences.Editor editor = AppUtils.getPrefs(this).edit();
            AppUtils.putString(editor, "sp_wallet", wallet);
            return;
        }
        Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }
    /**
     * Closes the loader, then shows a non-cancelable dialog with the server message. Its OK button
     * is the only way out, and it finishes the activity.
     */
    public final void showThankYou(String message) {
        this.loader.dismissLoading();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating against the content view with attachToRoot false gives the dialog layout its
        // parent's layout params without adding it to the screen.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Non-cancelable, so back presses and outside taps cannot close it. The user must press
        // OK.
        alertDialog.setCancelable(false);
        TextView tv_messages = dialogView.findViewById(R.id.txt_message);
        tv_messages.setText(message);
        TextView ok_btn = dialogView.findViewById(R.id.buttonOk);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends the screen after a successful submission, so a new bid starts from
                // a fresh screen.
                alertDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Closes the screen without sending anything.
     */
    public void back(View view) {
        finish();
    }
    /**
     * Clearing the text fires the amount watcher, which resets the shown total to "0.0".
     */
    public void clear_text_single(View view) {
        amountEdt.setText("");
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a Chip, or the cast throws ClassCastException. Removal is tried
        // only on zeroChipGroup, so chips in other groups are not affected.
        final Chip chip = (Chip) v;
        zeroChipGroup.removeView(chip);

    }
    /**
     * Counts successful taps on the zero button. The button is disabled after the first tap, so
     * the count stays at 1 at most.
     */
    public int zeroClicks = 0;
    /**
     * Shows the zero group and fills it from zeroChipNames. An empty list, including a response
     * that has not arrived yet, shows a toast and keeps the button enabled so the user can tap
     * again.
     */
    public void zero_tv(View view) {
        if (zeroChipNames.size() > 0){
            zeroClicks++;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(zeroChipNames);
            // Disabling the button stops a second tap from adding a duplicate set of chips.
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
    public int oneClicks=0;
    /**
     * Same flow as zero_tv, for oneChipNames and oneLayout.
     */
    public void one_tv(View view) {
        if(oneChipNames.size() > 0){
            oneClicks++;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(oneChipNames);
            oneButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
    public int twoClicks=0;
    /**
     * Same flow, for twoChipNames and twoLayout.
     */
    public void two_tv(View view) {
        if (twoChipNames.size()>0){
            twoClicks++;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(twoChipNames);
            twoButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
    public int threeClicks=0;
    /**
     * Same flow, for threeChipNames and threeLayout.
     */
    public void three_tv(View view) {
        if (threeChipNames.size()>0){
            threeClicks++;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(threeChipNames);
            threeButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
    public int fourClicks=0;
    /**
     * Same flow, for fourChipNames and fourLayout.
     */
    public void four_tv(View view) {
        if (fourChipNames.size()>0){
            fourClicks++;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(fourChipNames);
            fourButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
    public int fiveClicks = 0;
    /**
     * Same flow, for fiveChipNames and fiveLayout.
     */
    public void five_tv(View view) {
        if (fiveChipNames.size()>0){
            fiveClicks++;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(fiveChipNames);
            fiveButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
    public int sixClicks=0;
    /**
     * Same flow, for sixChipNames and sixLayout.
     */
    public void six_tv(View view) {
        if (sixChipNames.size()>0){
            sixClicks++;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(sixChipNames);
            sixButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
    public int sevenClicks = 0;
    /**
     * Same flow, for sevenChipNames and sevenLayout. Its toast text differs only in
     * capitalization.
     */
    public void seven_tv(View view) {
        if (sevenChipNames.size()>0){
            sevenClicks++;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(sevenChipNames);
            sevenButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reloads the balance with the stored user id, the same way onCreate does. A missing id sends
     * nothing.
     */
    public void update(View view) {
        SharedPreferences sharedPref = AppUtils.getPrefs(this);
        String wpId = sharedPref.getString("sp_emp_id", null);
        loadWallet(wpId);
    }
}
