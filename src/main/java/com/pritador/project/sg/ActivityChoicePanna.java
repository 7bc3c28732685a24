/*
 * Drives a screen for placing one three-digit Choice Panna bet: the user picks left, middle and
 * right digits from spinners, a date, Open or Close, one of SP, DP or TP, and an amount whose
 * total is three times the typed value. onCreate wires the views, builds the ApiService and
 * requests the wallet balance and the bazar's dates. The static handlers parse JSON bodies whose
 * "Code" must be "200" and pass results to showWallet, populateDates or the thank-you dialog.
 * Picking a date enables or disables Open and Close through updateOptionAvailability.
 * place_bet_triple validates the input, queues a Game entry in games and sends a UserBid through
 * submitBid, with submitState blocking a second send until onBetResponse resets it on failure or
 * the dialog finishes the activity.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import b8.o_2;

import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DataLin;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import app.ui.ActivityChoicePannaCallback;
import app.ui.ChoicePannaResponseCallback;
import app.ui.LoadingDialogHelper;
import app.ui.PannaResponseCallback;

import data.api.ApiService;

import ia.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import l9.e0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t.f_2;

import z7.c_2;
import z7.e_2;
import z7.x_2;

import common.AppUtils;

import util.Utils;

/**
 * Holds every view, the selected digits and the queued entries as public fields, so the static
 * handlers below can reach them through the activity passed in.
 */
public class ActivityChoicePanna extends f_2 {
    /**
     * The date spinner shows the date strings of the dates list in the same order; the three digit
     * spinners feed selectedLeftDigit, selectedMiddleDigit and selectedRightDigit.
     */
    public Spinner leftDigitSpinner, middleDigitSpinner, rightDigitSpinner, dateSpinner;
    /**
     * The left list starts from whatever AppUtils.createDigitList returns and onCreate appends to
     * it, while the middle and right lists start empty and are filled only in onCreate.
     */
    public List<String> leftDigitOptions = AppUtils.createDigitList(), middleDigitOptions = new ArrayList<>(), rightDigitOptions = new ArrayList<>();
    public RadioButton spRadio, dpRadio, tpRadio, openRadio, closeRadio;
    public ApiService apiService;
    public TextView bazarNameText;
    public String bazarName;
    public String gameName;
    public TextView totalText, walletText, leftDigitText, middleDigitText, rightDigitText;
    public EditText amountField;
    public LoadingDialogHelper loader;
    /**
     * Bet entries sent inside the next UserBid; clear_triple and both failure paths of
     * onBetResponse empty it.
     */
    public ArrayList<Game> games = new ArrayList();
    /**
     * Date entries parsed by onDatesResponse; updateOptionAvailability looks them up by the date
     * text shown in the spinner.
     */
    public ArrayList<DatesResponse> dates = new ArrayList();
    public ArrayAdapter<String> dateAdapter;
    // submitState guards against sending the same bet twice while a request is running
    public String submitState = "no", selectedLeftDigit = "", selectedRightDigit = "", selectedMiddleDigit = "";

    /**
     * Takes the raw response body; on a JSONException it only logs, so the wallet label keeps its
     * old text.
     */
    public static void onWalletResponse(ActivityChoicePanna activityChoicePanna, String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optString turns a numeric Code into text as well, so both 200 and "200" count as
            // success.
            if (jSONObject.optString("Code").equals("200")) {
                String optString = jSONObject.optString("data");
                System.out.println(optString);
                activityChoicePanna.showWallet(optString);
                return;
            }
            // Any other Code shows the server's message; the "" prefix turns a missing message
            // into an empty toast rather than a null one.
            Toast.makeText(activityChoicePanna, "" + jSONObject.optString("message"), 0).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Code "200" counts as success. The server message then goes to the thank-you dialog,
     * whose OK button finishes the activity. On any other code, submitState, the loader, the
     * queued entries and the amount are reset so the user can try again. A 200 body without a
     * "data" array throws before the dialog, and the catch applies the same reset.
     */
    public static void onBetResponse(ActivityChoicePanna context, String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.optString("Code").equals("200")) {
                String message1 = jsonObject.optString("message");
                ArrayList games1 = new ArrayList<>();
                DataLin location = new DataLin();
                JSONArray jsonArr = jsonObject.getJSONArray("data");
                // Each record needs id, game and money; getString throws on a missing key, which
                // sends control to the catch and its reset before any dialog appears.
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject obj = jsonArr.getJSONObject(i);
                    String id = obj.getString("id");
                    String game = obj.getString("game");
                    String money = obj.getString("money");
                    location.setGame(game);
                    location.setId(id);
                    location.setMoney(money);
                    games1.add(location);
                    System.out.println(games1.size());
                }
                context.showThankYouDialog(message1);
            } else {
                context.submitState = "no";
                context.loader.dismissLoading();
                context.games.clear();
                context.amountField.setText("");
                Toast.makeText(context, jsonObject.optString("message"), 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            context.submitState = "no";
            context.loader.dismissLoading();
            context.games.clear();
            context.amountField.setText("");
        }
    }

    /**
     * Takes the raw dates response, appends one DatesResponse per element of "data" to
     * activity.dates and then fills the date spinner from that list.
     */
    public static void onDatesResponse(ActivityChoicePanna activity, String response) {

        try {
            System.out.println("any");
            JSONObject jsonObj = new JSONObject(response);
            // Code "200" is the only success value; any other code just shows the server message
            // and leaves the spinner as it was.
            if (jsonObj.optString("Code").equals("200")) {
                JSONArray jsonArr = jsonObj.getJSONArray("data");
                for (int i = 0; i < jsonArr.length(); i++) {
                    DatesResponse location = new DatesResponse();
                    JSONObject obj = jsonArr.getJSONObject(i);
                    String date = obj.getString("date");
                    String game_type1 = obj.getString("game_type1");
                    String game_type2 = obj.getString("game_type2");
                    location.setDate1(date);
                    location.setGameType1(game_type1);
                    location.setGameType2(game_type2);
                    // An element missing date, game_type1 or game_type2 throws, so the elements
                    // already parsed stay in dates but populateDates is never reached.
                    activity.dates.add(location);
                    System.out.println(activity.dates.size());
                }
                // Runs only after the whole array parsed, so the spinner sees the full list at
                // once.
                activity.populateDates(activity.dates);
            } else {
                Toast.makeText(activity, "" + jsonObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the balance for the given employee id; an empty id skips both the loader and the
     * request.
     */
    public final void fetchWallet(String id) {
        if (Utils.isNotEmpty(id)) {
            try {
                // The loader appears before the request and is not dismissed in this method.
                loader.loadingDialog.show();
                try {
                    apiService.getWalletBalance(id).D(new ActivityChoicePannaCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the date spinner's adapter from the date text of each entry, keeping list order.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {
        ArrayList<String> dateList = new ArrayList<>();
        // With no dates the spinner keeps its old adapter, so no date can be picked and
        // place_bet_triple later stops at its empty date check.
        if (dates.size() <= 0) {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < dates.size(); i++) {
            dateList.add(dates.get(i).getDate1());
            System.out.println(dateList.size());
        }
        // Setting a new adapter makes the spinner report a selection, which runs the date listener
        // and updates the Open and Close radios.
        dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateList);
        dateSpinner.setAdapter(dateAdapter);
    }

    /**
     * Views and lists must be set up before the network requests and listeners below, since the
     * handlers and listeners write to these fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_panna);
        t().f();
        loader = new LoadingDialogHelper(this);
        leftDigitSpinner = (Spinner) findViewById(R.id.spinner_left_digit);
        middleDigitSpinner = (Spinner) findViewById(R.id.spinner_middle_digit);
        rightDigitSpinner = (Spinner) findViewById(R.id.spinner_right_digit);
        tpRadio = findViewById(R.id.radio_btn_tp);
        spRadio =  findViewById(R.id.radio_btn_sp);
        dpRadio =  findViewById(R.id.radio_btn_dp);
        amountField = (EditText) findViewById(R.id.amountEditText);
        totalText = (TextView) findViewById(R.id.txt_total);
        leftDigitText = (TextView) findViewById(R.id.txt_left_digit);
        middleDigitText = (TextView) findViewById(R.id.txt_middle_digit);
        rightDigitText = (TextView) findViewById(R.id.txt_right_digit);

        // Position 0 in each list is the "Select Digit" placeholder, which the bet checks treat
        // the same as no choice.
        leftDigitOptions.add("Select Digit");
        leftDigitOptions.add("1");
        leftDigitOptions.add("2");
        leftDigitOptions.add("3");
        leftDigitOptions.add("4");
        leftDigitOptions.add("5");
        leftDigitOptions.add("6");
        leftDigitOptions.add("7");
        leftDigitOptions.add("8");
        leftDigitOptions.add("9");

        // The middle digit offers 1 to 9 like the left.
        middleDigitOptions.add("Select Digit");
        middleDigitOptions.add("1");
        middleDigitOptions.add("2");
        middleDigitOptions.add("3");
        middleDigitOptions.add("4");
        middleDigitOptions.add("5");
        middleDigitOptions.add("6");
        middleDigitOptions.add("7");
        middleDigitOptions.add("8");
        middleDigitOptions.add("9");

        // Only the right digit offers 0, so 1, 2 and 0 combine to "120".
        rightDigitOptions.add("Select Digit");
        rightDigitOptions.add("0");
        rightDigitOptions.add("1");
        rightDigitOptions.add("2");
        rightDigitOptions.add("3");
        rightDigitOptions.add("4");
        rightDigitOptions.add("5");
        rightDigitOptions.add("6");
        rightDigitOptions.add("7");
        rightDigitOptions.add("8");
        rightDigitOptions.add("9");

        // Employee id stored under "sp_emp_id", or null when absent; fetchWallet skips the request
        // when it is empty.
        String emp_in = ((q1.a) Utils.getPrefs(this)).getString("sp_emp_id", null);
        // The "bid" extra is the bazar name, used both for the dates request and in every UserBid.
        bazarName = getIntent().getStringExtra("bid");
        String open = getIntent().getStringExtra("open");
        String close = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        RadioGroup radio1 = findViewById(R.id.radio_group_r_triple);
        openRadio = findViewById(R.id.open_rd_triple);
        closeRadio = findViewById(R.id.close_rd_triple);
        TextView zeroText = findViewById(R.id.zero_tv_triple);
        TextView oneText = findViewById(R.id.one_tv_triple);
        CoordinatorLayout coordinate = findViewById(R.id.coordinate_l_triple);
        TextView twoText = findViewById(R.id.two_tv_triple);
        TextView threeText = findViewById(R.id.three_tv_triple);
        TextView fourText = findViewById(R.id.four_tv_triple);
        TextView fiveText = findViewById(R.id.five_tv_triple);
        TextView sixText = findViewById(R.id.six_tv_triple);
        TextView sevenText = findViewById(R.id.seven_tv_triple);
        TextView eightText = findViewById(R.id.eight_tv_triple);
        TextView nineText = findViewById(R.id.nine_tv_triple);
        bazarNameText = (TextView) findViewById(R.id.text_v_game_app_triple);
        // The "name" extra is stored in gameName but place_bet_triple overwrites it with the SP,
        // DP or TP label before each bid.
        bazarNameText.setText(bazarName);
        dateSpinner = (Spinner) findViewById(R.id.city_spinner_architech_triple);
        walletText = (TextView) findViewById(R.id.text_v_wallet_triple);
        // Builds the logging HTTP client and the ApiService through AppUtils helpers; the service
        // must exist before fetchWallet and getBazarDate below use it.
        z9.a logging = new z9.a();
        e0_2.a loggingBuilder = AppUtils.createLoggingBuilder(logging, z9.a.a_2.BODY, logging);
        e0_2 client = new e0_2(loggingBuilder);
        o_2 defaultConfig = o_2.l;
        x_2 callAdapterMode = x_2.DEFAULT;
        c_2 converterMode = c_2.IDENTITY;
        HashMap headers = new HashMap<>();
        ArrayList interceptors = AppUtils.createInterceptors(new ArrayList<>(), new ArrayList<>());
        e_2 serviceConfig = new e_2(defaultConfig, converterMode, headers, false, false, false, true, false,
                true, false, callAdapterMode, interceptors);
        ga.o_2.b retrofitBuilder = AppUtils.createRetrofitBuilder("https://panna-api.example/");
        k_2 converterFactory = new k_2();
        ha.a callFactory = AppUtils.createCallFactory(retrofitBuilder.d, converterFactory, serviceConfig);
        apiService = (ApiService) AppUtils.createService(retrofitBuilder.d, callFactory, retrofitBuilder, client, ApiService.class);
        // The wallet request goes out first, then the dates request; neither waits for the other.
        fetchWallet(emp_in);

        try {
            // Asks for the bazar's dates; the response goes to a PannaResponseCallback built
            // around this activity.
            apiService.getBazarDate(bazarName).D(new PannaResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes the chosen date text to updateOptionAvailability, which finds the matching entry
        // in dates.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                String selectedSpinnerText = adapterView.getItemAtPosition(i).toString();
                AppUtils.logMessage("selected categaries ", selectedSpinnerText, System.out);
                ActivityChoicePanna.updateOptionAvailability(ActivityChoicePanna.this, ActivityChoicePanna.this.dates, selectedSpinnerText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The adapters wrap the lists directly, so each spinner shows the placeholder at position
        // 0 first.
        ArrayAdapter arrayAdapterLeftDigit= new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, leftDigitOptions);
        leftDigitSpinner.setAdapter(arrayAdapterLeftDigit);
        ArrayAdapter arrayAdapterMiddleDigit= new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, middleDigitOptions);
        middleDigitSpinner.setAdapter(arrayAdapterMiddleDigit);
        ArrayAdapter arrayAdapterRightDigit= new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, rightDigitOptions);
        rightDigitSpinner.setAdapter(arrayAdapterRightDigit);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                String selectedSpinnerText = adapterView.getItemAtPosition(i).toString();
                AppUtils.logMessage("selected categaries ", selectedSpinnerText, System.out);
                ActivityChoicePanna.updateOptionAvailability(ActivityChoicePanna.this, ActivityChoicePanna.this.dates, selectedSpinnerText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Each digit listener stores the chosen text, placeholder included, and mirrors it in its
        // label; the bet checks reject "" and "Select Digit".
        rightDigitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                String selectedSpinnerText = adapterView.getItemAtPosition(i).toString();
                AppUtils.logMessage("selected categaries ", selectedSpinnerText, System.out);
                ActivityChoicePanna.this.selectedRightDigit = selectedSpinnerText;
                ActivityChoicePanna.this.rightDigitText.setText(selectedSpinnerText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        middleDigitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                String selectedSpinnerText = adapterView.getItemAtPosition(i).toString();
                AppUtils.logMessage("selected categaries ", selectedSpinnerText, System.out);
                ActivityChoicePanna.this.selectedMiddleDigit = selectedSpinnerText;
                ActivityChoicePanna.this.middleDigitText.setText(selectedSpinnerText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        leftDigitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                String selectedSpinnerText = adapterView.getItemAtPosition(i).toString();
                AppUtils.logMessage("selected categaries ", selectedSpinnerText, System.out);
                ActivityChoicePanna.this.selectedLeftDigit = selectedSpinnerText;
                ActivityChoicePanna.this.leftDigitText.setText(selectedSpinnerText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Shows the running total as the amount is typed; only onTextChanged acts.
        amountField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field clears the total instead of parsing.
                String value = charSequence.toString();
                if (value.equals("")) {
                    ActivityChoicePanna.this.totalText.setText("");
                    return;
                }
                // Appends the parsed value times three after the label built from "3 *", the value
                // and " = ", so typing 20 ends the text with 60.
                ActivityChoicePanna.this.totalText.setText(AppUtils.buildText("3 *", value, " = ").append(Integer.parseInt(value) * 3).toString());
            }
        });
    }


    /**
     * The View is read only as the anchor for Snackbars; validation runs in a fixed order and each
     * failure after submitState is set restores it to "no" and dismisses the loader.
     */
    public void place_bet_triple(View v) {
        int total;
        String bazar;
        String gametype = null;
        // gametype stays null when neither Open nor Close is checked, which the per-option checks
        // below catch.
        if (openRadio.isChecked()) {
            gametype = "Open";
        } else if (closeRadio.isChecked()) {
            gametype = "Close";
        }

        // The balance is read back from walletText, so it is whatever showWallet last displayed.
        Double wallet_amount = AppUtils.parseWallet(walletText);
        // Appends ".0" before parsing, so "10" becomes 10.0 and the cost is 30.0; an empty field
        // parses as 0.0.
        Double available_amount = Double.parseDouble(amountField.getText().toString()+".0") * 3.0;
        // A cost equal to the balance is refused too: amount 10 against a wallet of 30.0 gives
        // 30.0 >= 30.0.
        if (available_amount >= wallet_amount) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isEmptyText(amountField, "")) {
            String gameName2;
            String emp_in;
            String date;

            // The three option branches differ only in the game label and in how the Open or Close
            // check is split.
            if (spRadio.isChecked()) {
                // The label is set before the duplicate-send check, so it reflects the chosen
                // option even when the tap is ignored.
                gameName = "Choice Panna-SP";
                // A send already in progress makes the tap return without any message.
                if (submitState != "no") {
                    return;
                }
                // Marking the send and showing the loader come before validation, which is why
                // every failing check below undoes both.
                submitState = "yes";
                loader.loadingDialog.show();
                // Open or Close must be chosen before the amount and digits are checked.
                if (!Utils.isNotEmpty(gametype) || gametype.equals("NULL")) {
                    submitState = "no";
                    loader.dismissLoading();
                    Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
                } else if (isAmountEmpty(amountField)) {
                    submitState = "no";
                    loader.dismissLoading();
                    Snackbar.make(v, "Please enter a amount!", 0).show();
                } else {
                    // The total is three times the trimmed amount, and the bet-size check below is
                    // applied to this total, so a typed 2 is tested as 6.
                    total = Integer.parseInt(amountField.getText().toString().trim()) * 3;
                    // Digits are checked right, then left, then middle, so only the first missing
                    // one is reported.
                    if (selectedRightDigit.equals("") || selectedRightDigit.equals("Select Digit")) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Please enter a right digit", 0).show();
                    } else if (selectedLeftDigit.equals("") || selectedLeftDigit.equals("Select Digit")) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Please enter a left digit", 0).show();
                    } else if (selectedMiddleDigit.equals("") || selectedMiddleDigit.equals("Select Digit")) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Please enter a middle digit", 0).show();
                    } else if (!Utils.isValidBetAmount(String.valueOf(total))) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Bet amount should greater or equal to 5!", 0).show();
                    } else {
                        // An empty date adapter yields no selected item, so date becomes "" and
                        // fails the date check below.
                        date = dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString();
                        // The employee id is read again from preferences so the bid uses the
                        // stored value at send time.
                        emp_in = ((q1.a) Utils.getPrefs(this)).getString("sp_emp_id", null);
                        bazar = bazarName;
                        gameName2 = gameName;
                        // A fresh Game and DataF are built per send and filled by
                        // AppUtils.fillBetEntry.
                        Game gm2 = new Game();
                        DataF df = new DataF();
                        int amt = total + 0;
                        System.out.println("jodi" + amt);
                        // Concatenates the trimmed digits in left, middle, right order, so 1, 2
                        // and 0 give "120".
                        String jodi = selectedLeftDigit.trim() + selectedMiddleDigit.trim() + selectedRightDigit.trim();
                        AppUtils.logMessage("jodi", jodi, System.out);
                        if (Utils.isNotEmpty(jodi)) {
                            if (Utils.isValidBetAmount(String.valueOf(total))) {
                                // The filled entry joins games, and populateBid packs that whole
                                // list into the UserBid.
                                AppUtils.fillBetEntry(df, jodi, total, gm2, df);
                                games.add(gm2);
                            } else {
                                Toast.makeText(this, "Bet amount should greater or equal to 5!", 0).show();
                            }
                        } else {
                            games.remove(gm2);
                        }
                        // The date is checked only after the entry has been added to games.
                        if (!Utils.isNotEmpty(date)) {
                            submitState = "no";
                            loader.dismissLoading();
                            Snackbar.make(v, "Fields Should be not empty!", 0).show();
                        } else {
                            System.out.println("amt" + amt);
                            if (!Utils.isNotEmpty(String.valueOf(amt))) {
                                submitState = "no";
                                loader.dismissLoading();
                                Snackbar.make(v, "Bet amount should greater or equal to 5!", 0).show();
                            } else {
                                // The bid carries the games list, employee id, the literal
                                // "playsatta", the SP label, the total as text, bazar name, date
                                // and Open or Close.
                                UserBid userBid = new UserBid();
                                AppUtils.populateBid(userBid, games, emp_in, "playsatta", gameName2);
                                userBid.setTotal(String.valueOf(amt));
                                userBid.setBazar_name(bazar);
                                userBid.setDate(date);
                                userBid.setGame_type(gametype);
                                // submitState stays "yes" after sending; within this class it
                                // returns to "no" only in onBetResponse's failure paths.
                                submitBid(userBid);
                                return;
                            }
                        }
                    }
                }
            } else if (dpRadio.isChecked()) {
                gameName = "Choice Panna-DP";
                if (submitState != "no") {
                    return;
                }
                submitState = "yes";
                loader.loadingDialog.show();
                // Checks the game type first, like the SP branch.
                if (!Utils.isNotEmpty(gametype)) {
                    submitState = "no";
                    loader.dismissLoading();
                    Toast.makeText(this, "Please Select Open Or Close!", 0).show();
                } else if (gametype.equals("NULL")) {
                    submitState = "no";
                    loader.dismissLoading();
                    Toast.makeText(this, "Please Select Open Or Close!", 0).show();
                } else if (isAmountEmpty(amountField)) {
                    submitState = "no";
                    loader.dismissLoading();
                    Snackbar.make(v, "Please enter a amount!", 0).show();
                } else {
                    total = Integer.parseInt(amountField.getText().toString().trim()) * 3;
                    if (selectedRightDigit.equals("") || selectedRightDigit.equals("Select Digit")) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Please enter a right digit", 0).show();
                    } else if (selectedLeftDigit.equals("") || selectedLeftDigit.equals("Select Digit")) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Please enter a left digit", 0).show();
                    } else if (selectedMiddleDigit.equals("") || selectedMiddleDigit.equals("Select Digit")) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Please enter a middle digit", 0).show();
                    } else if (!Utils.isValidBetAmount(String.valueOf(total))) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Bet amount should greater or equal to 5!", 0).show();
                    } else {
                        date = dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString();
                        emp_in = ((q1.a) Utils.getPrefs(this)).getString("sp_emp_id", null);
                        bazar = bazarName;
                        gameName2 = gameName;
                        Game gm3 = new Game();
                        DataF df2 = new DataF();
                        int amt2 = total + 0;
                        System.out.println("jodi" + amt2);
                        String jodi2 = selectedLeftDigit.trim() + selectedMiddleDigit.trim() + selectedRightDigit.trim();
                        AppUtils.logMessage("jodi", jodi2, System.out);
                        if (Utils.isNotEmpty(jodi2)) {
                            if (Utils.isValidBetAmount(String.valueOf(total))) {
                                AppUtils.fillBetEntry(df2, jodi2, total, gm3, df2);
                                games.add(gm3);
                            } else {
                                Toast.makeText(this, "Bet amount should greater or equal to 5!", 0).show();
                            }
                        } else {
                            games.remove(gm3);
                        }
                        if (!Utils.isNotEmpty(date)) {
                            submitState = "no";
                            loader.dismissLoading();
                            Snackbar.make(v, "Fields Should be not empty!", 0).show();
                        } else {
                            System.out.println("amt" + amt2);
                            if (!Utils.isNotEmpty(String.valueOf(amt2))) {
                                submitState = "no";
                                loader.dismissLoading();
                                Snackbar.make(v, "Bet amount should greater or equal to 5!", 0).show();
                            } else {
                                UserBid userBid2 = new UserBid();
                                AppUtils.populateBid(userBid2, games, emp_in, "playsatta", gameName2);
                                userBid2.setTotal(String.valueOf(amt2));
                                userBid2.setBazar_name(bazar);
                                userBid2.setDate(date);
                                userBid2.setGame_type(gametype);
                                submitBid(userBid2);
                                return;
                            }
                        }
                    }
                }
            } else if (tpRadio.isChecked()) {
                gameName = "Choice Panna-TP";
                if (submitState != "no") {
                    return;
                }
                submitState = "yes";
                loader.loadingDialog.show();
                // Checks the game type first, like the SP branch.
                if (!Utils.isNotEmpty(gametype) || gametype.equals("NULL")) {
                    submitState = "no";
                    loader.dismissLoading();
                    Toast.makeText(this, "Please Select Open Or Close!", 0).show();
                } else if (isAmountEmpty(amountField)) {
                    submitState = "no";
                    loader.dismissLoading();
                    Snackbar.make(v, "Please enter a amount!", 0).show();
                } else {
                    total = Integer.parseInt(amountField.getText().toString().trim()) * 3;
                    if (selectedRightDigit.equals("") || selectedRightDigit.equals("Select Digit")) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Please enter a right digit", 0).show();
                    } else if (selectedLeftDigit.equals("") || selectedLeftDigit.equals("Select Digit")) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Please enter a left digit", 0).show();
                    } else if (selectedMiddleDigit.equals("") || selectedMiddleDigit.equals("Select Digit")) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Please enter a middle digit", 0).show();
                    } else if (!Utils.isValidBetAmount(String.valueOf(total))) {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(v, "Bet amount should greater or equal to 5!", 0).show();
                    } else {
                        date = dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString();
                        emp_in = ((q1.a) Utils.getPrefs(this)).getString("sp_emp_id", null);
                        bazar = bazarName;
                        gameName2 = gameName;
                        Game gm4 = new Game();
                        DataF df3 = new DataF();
                        int amt3 = total + 0;
                        System.out.println("jodi" + amt3);
                        String jodi3 = selectedLeftDigit.trim() + selectedMiddleDigit.trim() + selectedRightDigit.trim();
                        AppUtils.logMessage("jodi", jodi3, System.out);
                        if (Utils.isNotEmpty(jodi3)) {
                            if (Utils.isValidBetAmount(String.valueOf(total))) {
                                AppUtils.fillBetEntry(df3, jodi3, total, gm4, df3);
                                games.add(gm4);
                            } else {
                                Toast.makeText(this, "Bet amount should greater or equal to 5!", 0).show();
                            }
                        } else {
                            games.remove(gm4);
                        }
                        if (!Utils.isNotEmpty(date)) {
                            submitState = "no";
                            loader.dismissLoading();
                            Snackbar.make(v, "Fields Should be not empty!", 0).show();
                        } else {
                            System.out.println("amt" + amt3);
                            if (!Utils.isNotEmpty(String.valueOf(amt3))) {
                                submitState = "no";
                                loader.dismissLoading();
                                Snackbar.make(v, "Bet amount should greater or equal to 5!", 0).show();
                            } else {
                                UserBid userBid3 = new UserBid();
                                AppUtils.populateBid(userBid3, games, emp_in, "playsatta", gameName2);
                                userBid3.setTotal(String.valueOf(amt3));
                                userBid3.setBazar_name(bazar);
                                userBid3.setDate(date);
                                userBid3.setGame_type(gametype);
                                submitBid(userBid3);
                                return;
                            }
                        }
                    }
                }
            } else {
                // Reached when the amount passes its checks but none of SP, DP or TP is checked;
                // submitState is untouched here.
                Toast.makeText(this, "Please Select Any One Option At SP , DP & TP", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when AppUtils.isEmptyText reports the amount field empty.
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any parsed amount of zero or less counts as empty, so "0" is rejected like a blank field.
     */
    public final boolean isAmountEmpty(EditText view) {
        return AppUtils.getAmountValue(view) <= 0;
    }

    /**
     * Sends the bid; the response goes to a ChoicePannaResponseCallback built around this
     * activity, and an exception while sending is only logged.
     */
    public final void submitBid(UserBid bid) {
        try {
            apiService.placeUserBet(bid).D(new ChoicePannaResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always shows the given text, even when empty, before deciding whether to store it.
     */
    public final void showWallet(String wallet) {
        System.out.println(wallet);
        walletText.setText(wallet);
        // Only a non-empty balance is saved under "sp_wallet"; an empty one leaves the stored
        // value unchanged.
        if (Utils.isNotEmpty(wallet)) {
            AppUtils.savePreference((q1.a.a_2) ((q1.a) Utils.getPrefs(this)).edit(), "sp_wallet", wallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", 0).show();
        }
    }

    /**
     * Dismisses the loader first so it does not stay above the dialog.
     */
    public final void showThankYouDialog(String message) {
        loader.dismissLoading();
        // The content root is passed only so the inflated layout gets proper layout params;
        // attachToRoot is false, so the view is not added to it.
        final ViewGroup nullParent = (ViewGroup) findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, nullParent, false);
        t.e_2.a builder = new t.e_2.a(this);
        builder.b(dialogView);
        final t.e_2 alertDialog = builder.a();
        alertDialog.show();
        // With cancel turned off, back or outside taps do not close it, so OK is the only way out,
        // and OK also finishes the activity.
        alertDialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.txt_message)).setText(message);
        ((TextView) dialogView.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                ActivityChoicePanna.this.finish();
            }
        });
    }

    /**
     * Closes the screen without touching games or any request.
     */
    public void back(View v) {
        finish();
    }

    /**
     * Clears the amount, which also clears the total label through the text listener, and drops
     * every queued entry.
     */
    public void clear_triple(View view) {
        amountField.setText("");
        games.clear();
    }

    /**
     * Re-reads the employee id and refreshes the balance, showing the loader again when the id is
     * non-empty.
     */
    public void update(View view) {
        String uid = ((q1.a) Utils.getPrefs(this)).getString("sp_emp_id", null);
        fetchWallet(uid);
    }

    /**
     * Scans every date entry; each one whose date text matches the selection sets both radios, so
     * with duplicate dates the last match decides.
     */
    public static void updateOptionAvailability(ActivityChoicePanna activity, ArrayList<DatesResponse> dates, String selectedDate) {
        Iterator<DatesResponse> it = dates.iterator();
        while (it.hasNext()) {
            DatesResponse d = it.next();
            // Entries whose date text does not match leave the radios unchanged.
            if (d.getDate1().equals(selectedDate)) {
                // Open is disabled and shown in the error colour when AppUtils.checkField matches
                // the entry against the literal "NULL"; otherwise it is enabled in green.
                if (AppUtils.checkField(d, AppUtils.buildKey("dff"), System.out, "NULL")) {
                    activity.openRadio.setTextColor(activity.getResources().getColor(R.color.errorColor));
                    activity.openRadio.setEnabled(false);
                } else {
                    activity.openRadio.setTextColor(activity.getResources().getColor(R.color.green));
                    activity.openRadio.setEnabled(true);
                }
                // Close is disabled in the error colour only when game_type2 is the literal text
                // "NULL", and enabled in green for any other value.
                if (d.getGameType2().equals("NULL")) {
                    activity.closeRadio.setTextColor(activity.getResources().getColor(R.color.errorColor));
                    activity.closeRadio.setEnabled(false);
                } else {
                    activity.closeRadio.setTextColor(activity.getResources().getColor(R.color.green));
                    activity.closeRadio.setEnabled(true);
                }
            }
        }
    }
}
