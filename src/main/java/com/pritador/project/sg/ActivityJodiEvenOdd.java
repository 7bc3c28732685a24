/*
 * Runs a screen for jodi bets on two-digit numbers split into four digit-parity sets, with one
 * amount applied to every selected number. onCreate builds a Retrofit ApiService and requests the
 * bet dates and the wallet balance. The static handle* methods turn raw JSON response strings into
 * spinner dates, wallet text or the bet outcome. A set's button moves all 25 of its numbers as
 * checked chips into selectedChipGroup, and the per-set chip listeners then move single chips
 * between that group and their set group, calling updateTotal each time. place_bet_jodi turns the
 * selected chips into a UserBid, and betState lets only one bet request start at a time.
 */
package com.pritador.project.sg;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.content.SharedPreferences;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.AppUtils;
import common.CommonUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import data.api.ApiService;



import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.ui.JodiEvenOddCallback;
import app.ui.JodiEvenOddResponseCallback;
import app.ui.JodiResultCallback;
import app.ui.LoadingDialogHelper;


import helper.NumberChipFactory;


public class ActivityJodiEvenOdd extends AppCompatActivity {

    /**
     * Each successful dates response appends to this list, which then backs the spinner's adapter.
     */
    public ArrayList<String> dates = new ArrayList<>();
    public EditText amountEditText;
    public TextView totalText;
    public LinearLayout totalLayout;
    public Spinner dateSpinner;
    public ArrayAdapter dateAdapter;
    public TextView gameNameText;
    /**
     * Read from the intent's "bid" and "name" extras. bidValue is also the title text, the key for
     * the dates request and part of the bid details.
     */
    public String bidValue, gameName;
    /**
     * Rebuilt from the selected chips on each bet attempt, and cleared when the server rejects a
     * bet.
     */
    public ArrayList<Game> games = new ArrayList<>();
    public String empId;
    /**
     * Holds "no" or "yes". place_bet_jodi only proceeds while it is "no" and sets it to "yes"
     * until a failure path sets it back, so taps made during a request do nothing.
     */
    public String betState = "no";
    /**
     * Each flag stays true until its set's numbers have been added in bulk. While it is true, that
     * set's chip listener ignores check changes, so the bulk add can place the chips itself.
     */
    public boolean zeroInitializing = true, oneInitializing = true, twoInitializing = true, threeInitializing = true;
    /**
     * The four set groups hold the unselected chips of each set. selectedChipGroup holds the
     * chosen chips, and its child count drives every total.
     */
    public ChipGroup zeroChipGroup, oneChipGroup, twoChipGroup, threeChipGroup,selectedChipGroup;
    public ApiService apiService;
    public static final int defaultCode = 0;
    public TextView walletText;
    public LoadingDialogHelper loader;

    public LinearLayout zeroLayout, oneLayout, twoLayout, threeLayout;

    public int selectedCount = 0;
    public TextView zeroButton,oneButton,twoButton,threeButton;

    /**
     * Twenty-five numbers whose tens and units digits are both even. With the three lists below,
     * the four sets cover 00 to 99 exactly once each, 25 numbers per set.
     */
    public final List<String> zeroNumbers = Arrays.asList(
            "00", "20", "40", "60", "80",
            "02", "22", "42", "62", "82",
            "04", "24", "44", "64", "84",
            "06", "26", "46", "66", "86",
            "08", "28", "48", "68", "88"
    );

    /**
     * Tens digit even, units digit odd.
     */
    public final List<String> oneNumbers = Arrays.asList(
            "01", "21", "41", "61", "81",
            "03", "23", "43", "63", "83",
            "05", "25", "45", "65", "85",
            "07", "27", "47", "67", "87",
            "09", "29", "49", "69", "89"
    );


    /**
     * Both digits odd.
     */
    public final List<String> twoNumbers = Arrays.asList(
            "11", "31", "51", "71", "91",
            "13", "33", "53", "73", "93",
            "15", "35", "55", "75", "95",
            "17", "37", "57", "77", "97",
            "19", "39", "59", "79", "99"
    );

    /**
     * Tens digit odd, units digit even.
     */
    public final List<String> threeNumbers = Arrays.asList(
            "10", "30", "50", "70", "90",
            "12", "32", "52", "72", "92",
            "14", "34", "54", "74", "94",
            "16", "36", "56", "76", "96",
            "18", "38", "58", "78", "98"
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_even_odd);
        getSupportActionBar().hide();



        //for getting employee Id.......
        SharedPreferences prefs = AppUtils.getPrefs(this);
        // Null when the preference has not been stored. It is used only for the wallet request,
        // because place_bet_jodi reads the id from preferences again.
        empId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        loader = new LoadingDialogHelper(this);


        // Create the HTTP client with a body-level logging interceptor
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        // The scalars converter is registered first, so it handles any String or primitive body.
        // Other types fall through to the lenient Gson converter.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://service.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(okHttpClient)
                .build()
                .create(ApiService.class);


        // for hooking the widgets
        gameNameText = findViewById(R.id.text_v_game_app_jodi);
        dateSpinner = findViewById(R.id.date_architecture);
        walletText = findViewById(R.id.text_v_wallet_jodi_game);
        amountEditText = findViewById(R.id.amount_edt_jodi_game);
        zeroChipGroup = findViewById(R.id.group_chips_single_zero);
        oneChipGroup = findViewById(R.id.group_chips_single_one);
        twoChipGroup = findViewById(R.id.group_chips_single_two);
        threeChipGroup = findViewById(R.id.group_chips_single_three);
        selectedChipGroup = findViewById(R.id.chip_group);
        zeroLayout = findViewById(R.id.linear0);
        oneLayout = findViewById(R.id.linear1);
        twoLayout = findViewById(R.id.linear2);
        threeLayout = findViewById(R.id.linear3);
        totalText = findViewById(R.id.total_tv_jodi);
        zeroButton = findViewById(R.id.zero_button);
        oneButton = findViewById(R.id.one_button);
        twoButton = findViewById(R.id.two_button);
        threeButton = findViewById(R.id.three_button);




        //for reading the game details from the intent.......
        bidValue = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");

        totalLayout = findViewById(R.id.linear_total);
        amountEditText.setText("");

        new NumberChipFactory(this);


        //checking if the game name and bid are not empty then make call to get the dates....
        if(AppUtils.isNotEmpty(gameName,bidValue)){
            gameNameText.setText(bidValue);
            try {
                apiService.getJodiDate(bidValue).enqueue(new JodiEvenOddResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // The wallet request runs whatever the dates outcome; fetchBalance skips it when the id is
        // empty.
        fetchBalance(empId);


        /// this listener is for tracking amount
        amountEditText.addTextChangedListener(new TextWatcher() {
            ActivityJodiEvenOdd activity = ActivityJodiEvenOdd.this;

            public void afterTextChanged(Editable values){

            }

            public void beforeTextChanged(CharSequence value, int start, int count, int after){

            }

            // Empty text shows 0.0. An amount that AppUtils.isValidAmount rejects shows a toast
            // and falls back to updateTotal. Otherwise the loop adds the amount once per selected
            // chip and writes the running total on each pass: for 10 with three chips the text
            // goes 10, 20, 30. With no chips selected the loop does not run, and the total text
            // keeps its previous value.
            public void onTextChanged(CharSequence value, int start, int before, int count){
                if(!activity.isAmountEmpty(activity.amountEditText)){
                    String amountText = AppUtils.textOf(activity.amountEditText);

                    if(!AppUtils.isNotEmpty(amountText)){
                        activity.totalText.setText("0.0");
                        return;
                    }

                    if(AppUtils.isValidAmount(amountText)){
                        int amount = AppUtils.toInt(activity.amountEditText);
                        int totalAmount = 0;
                        int index = 0;
                        while (true) {
                            if(index >= activity.selectedChipGroup.getChildCount()){
                                break;
                            }
                            totalAmount += amount;

                            // amount does not change inside the loop, so every pass takes the same
                            // branch.
                            if(AppUtils.isValidAmount(String.valueOf(amount))){
                                activity.totalLayout.setVisibility(View.VISIBLE);
                                activity.totalText.setVisibility(View.VISIBLE);
                                activity.totalText.setText(String.valueOf(totalAmount));
                            } else {
                                ActivityJodiEvenOdd.updateTotal(activity);
                                Toast.makeText(activity, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                            index++;
                        }
                        if(index == activity.selectedChipGroup.getChildCount()){
                            return;
                        }
                    } else {
                        Toast.makeText(activity, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        ActivityJodiEvenOdd.updateTotal(activity);
                        return;
                    }
                }else {
                    activity.totalText.setText("0.0");
                }

            }


        });


        // Selections need no handling here, because place_bet_jodi reads the spinner's current
        // item directly when a bet is placed.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });




    }


    /**
     * fills the date spinner from the dates response.....
     */
    public static void handleDatesResponse(ActivityJodiEvenOdd activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optString gives "" for a missing "Code", so only a literal "200" counts as success.
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                // Dates are appended without clearing earlier ones, so a second successful
                // response lists its dates after the first. A missing "data" array or "date" field
                // throws JSONException, which is printed, and the new adapter is then not set.
                for (int i = 0; i < jsonArray.length(); i++) {
                    new DatesResponse();
                    String date = jsonArray.getJSONObject(i).getString("date");
                    activity.dates.add(date);
                }
                activity.dateAdapter = new ArrayAdapter<>(activity,
                        R.layout.support_simple_spinner_dropdown_item, activity.dates);
                activity.dateSpinner.setAdapter(activity.dateAdapter);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * shows the wallet balance from the balance response.....
     */
    public static void handleWalletResponse(ActivityJodiEvenOdd activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // The "data" field is passed on as the balance string. A non-200 code shows the
            // server's message and leaves the wallet text unchanged.
            if (object.optString("Code").equals("200")) {
                activity.updateWallet(object.optString("data"));
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * shows the result of placing a bet, or resets the form on failure.....
     */
    public static void handleBidResponse(ActivityJodiEvenOdd activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // On success betState stays "yes", so no further bet can start while the thank-you
            // dialog is shown; its OK button finishes the activity.
            if (object.optString("Code").equals("200")) {
                activity.showThankYou(object.optString("message"));
            } else {
                // A rejected bet releases the guard and the loader and clears the amount, games
                // and total so the user can start over. The selected chips stay where they are.
                activity.betState = "no";
                activity.loader.dismissLoading();
                activity.amountEditText.setText("");
                activity.games.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable response only releases the guard and the loader; the form keeps its
            // values.
            activity.betState = "no";
            activity.loader.dismissLoading();
        }
    }


    /**
        *this method is for generating chips with numbers......
     */

    public final void addZeroChips(List<String> numbers) {
        // Each number becomes a checked chip in selectedChipGroup. The flag is cleared only after
        // the whole list, so ZeroChipListener does nothing during the loop.
        for (int i = 0; i < numbers.size(); i++) {
            String text = numbers.get(i);
            addZeroChip(text, false);
        }
        zeroInitializing = false;
    }

    /**
     * With b true the chip goes unchecked into zeroChipGroup, which is the path used when a
     * selected chip is closed. With b false it is checked and placed in selectedChipGroup with its
     * close icon showing.
     */
    public final void addZeroChip(String text, boolean b) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        zeroChipGroup.setVisibility(View.VISIBLE);
        chip.setChipCornerRadius(15);
        zeroChipGroup.removeView(chip);
        ZeroChipListener listner = new ZeroChipListener(this, chip);
        chip.setOnCheckedChangeListener(listner);
        if (b){
            zeroChipGroup.addView(chip);
        }else {
            // setChecked fires ZeroChipListener before the chip has a parent. The listener
            // installs the close-icon handler and returns, because this path only runs from
            // addZeroChips while zeroInitializing is true. If the listener moved the chip instead,
            // the addView below would throw, since a view cannot be added while it already has a
            // parent.
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedChipGroup.addView(chip);
        }

    }

    /**
     * Same bulk add as addZeroChips, for the one set and its oneInitializing flag.
     */
    public final void addOneChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String text = numbers.get(i);
            addOneChip(text, false);
        }
        oneInitializing = false;
    }

    /**
     * Same as addZeroChip, but the chip uses oneChipGroup and OneChipListener, and the same
     * initializing flag keeps setChecked from moving it.
     */
    public final void addOneChip(String text, boolean b) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        oneChipGroup.setVisibility(View.VISIBLE);
        chip.setChipCornerRadius(15);
        oneChipGroup.removeView(chip);
        OneChipListener listner = new OneChipListener(this, chip);
        chip.setOnCheckedChangeListener(listner);
        if (b){
            oneChipGroup.addView(chip);
        }else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedChipGroup.addView(chip);
        }

    }





    /**
     * Same bulk add as addZeroChips, for the two set and its twoInitializing flag.
     */
    public final void addTwoChips(List<String> numbers) {

        for (int i = 0; i < numbers.size(); i++) {
            String text = numbers.get(i);
            addTwoChip(text, false);
        }
        twoInitializing = false;

    }

    /**
     * Same as addZeroChip, for twoChipGroup and TwoChipListener.
     */
    public final void addTwoChip(String text, boolean b) {


        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        twoChipGroup.setVisibility(View.VISIBLE);
        twoChipGroup.removeView(chip);
        TwoChipListener listner = new TwoChipListener(this, chip);
        chip.setOnCheckedChangeListener(listner);
        if (b){
            twoChipGroup.addView(chip);
        }else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedChipGroup.addView(chip);
        }
    }

    /**
     * Same bulk add as addZeroChips, for the three set and its threeInitializing flag.
     */
    public final void addThreeChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String text = numbers.get(i);
            addThreeChip(text, false);
        }
        threeInitializing = false;

    }

    /**
     * Same as addZeroChip, for threeChipGroup and ThreeChipListener.
     */
    public final void addThreeChip(String text, boolean b) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        threeChipGroup.setVisibility(View.VISIBLE);
        threeChipGroup.removeView(chip);
        ThreeChipListener listner = new ThreeChipListener(this, chip);
        chip.setOnCheckedChangeListener(listner);
        if (b){
            threeChipGroup.addView(chip);
        }else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedChipGroup.addView(chip);
        }
    }


    /**
        * this method checks if the amount is empty.....
     */
    public final boolean isAmountEmpty( EditText amountEditText) {
        int amount =AppUtils.textLength(amountEditText);

        // Any text, even non-numeric, counts as non-empty; callers do the parsing.
        return amount <= 0;
    }

    /**
     * this method is called when user sets bet.....
     */
    public void place_bet_jodi(View view) {

        // The total is recomputed first, so the wallet check below sees the current selection.
        updateTotal(this);
        Double wallet = AppUtils.toDouble(walletText);
        // The total must be strictly below the wallet value parsed from walletText, so with 100 in
        // the wallet a total of 100 is refused.
        if(AppUtils.toDouble(totalText) >= wallet){
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }else {
            if(!(AppUtils.textEquals(amountEditText, ""))){

                // While betState is "yes" a tap does nothing, so a second request cannot start
                // before a response has been handled.
                if (betState == "no") {
                    betState = "yes";
                    loader.loadingDialog.show();
                    if (!isAmountEmpty(amountEditText)) {
                        int amount = AppUtils.toInt(amountEditText);
                        if(AppUtils.isValidAmount(String.valueOf(amount))) {
                            Object selectedDate = dateSpinner.getSelectedItem();
                            String date = selectedDate == null ? "" : selectedDate.toString();
                            SharedPreferences prefsStore = AppUtils.getPrefs(this);
                            String empId = prefsStore.getString("sp_emp_id", null);
                            String gameName = this.gameName;
                            int totalAmount = 0;

                            // games is rebuilt from scratch on each attempt. totalAmount grows by
                            // the amount once for every selected chip: 20 per number with three
                            // chips gives 60.
                            this.games.clear();
                            for (int i = 0; i < selectedChipGroup.getChildCount(); i++) {
                                Game game = new Game();
                                DataF data = new DataF();
                                totalAmount += amount;
                                Chip chip = (Chip) selectedChipGroup.getChildAt(i);
                                String chipText = AppUtils.chipText(chip);

                                if (AppUtils.isNotEmpty(chipText)) {
                                    if(AppUtils.isValidAmount(String.valueOf(amount))){
                                        AppUtils.fillGame(data, chipText, amount, game, data);
                                        this.games.add(game);
                                    }else {
                                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    this.games.remove(game);
                                }
                            }
                            // The bid is sent only with a selected date and a positive total. Each
                            // failure branch sets betState back to "no" and dismisses the loader
                            // so the user can try again.
                            if (!AppUtils.isNotEmpty(date)) {
                                betState = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                            } else if (totalAmount > 0) {
                                UserBid bid = new UserBid();
                                // fillBid receives the employee id just read from preferences.
                                // setBidDetails then adds the total, bidValue, the date and the
                                // "Jodi" type.
                                AppUtils.fillBid(bid, this.games, empId, "playsatta", gameName);
                                int totAmount = totalAmount;
                                AppUtils.setBidDetails(totAmount, bid, bidValue, date, "Jodi");

                                placeBid(bid);
                            } else {
                                betState = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();

                            }
                        }else {
                            betState = "no";
                            loader.dismissLoading();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        betState = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Please select at least one number!", Snackbar.LENGTH_LONG).show();

                    }

                }

            }else{
                Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }
        }
    }


    public final void placeBid(UserBid bid) {
        try {
            // enqueue returns at once and JodiEvenOddCallback receives the outcome. An exception
            // here is only printed, leaving betState "yes" and the loader as they were.
            apiService.placeUserBet(bid).enqueue(new JodiEvenOddCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void fetchBalance(String empId1) {
        //for checking if respose is not empty then make call......
        if(AppUtils.isNotEmpty(empId1)) {
            // The loader is shown only when a wallet request is actually made; the result arrives
            // asynchronously through JodiResultCallback.
            loader.loadingDialog.show();
            try {
                apiService.getWallet(empId1).enqueue(new JodiResultCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


    /**
        * this method is for updating wallet......
     */
    public void update(View view) {
        // Refreshes the wallet using the employee id read in onCreate.
        fetchBalance(empId);
    }



/**
    * this method recomputes the total for the selected numbers.....
 */
    public static void updateTotal(ActivityJodiEvenOdd activity) {
        // Nothing changes while the amount field is empty.
        if (!activity.isAmountEmpty(activity.amountEditText)) {

            int amount = AppUtils.toInt(activity.amountEditText);
            int totalAmount = 0;
            // After each addition, AppUtils.showTotalAndNext receives the running total, the total
            // view, the index and a step of 1, and its result becomes the next index. For an
            // amount of 5, the first call gets 5 and index 0.
            for (int i = 0; i < activity.selectedChipGroup.getChildCount();
                    i = AppUtils.showTotalAndNext(totalAmount, activity.totalText, i, 1)) {
                totalAmount +=amount;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
            }
        }
    }


/**
    * this method is called when user place bet and gets response....
 */

    public final void showThankYou(String message) {
        // The loader is dismissed before the dialog appears.
        loader.dismissLoading();
       ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
       View view = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       builder.setView(view);

       final AlertDialog dialog = builder.create();
        dialog.show();
        // Because the dialog is non-cancelable, back and outside taps cannot close it; OK
        // dismisses it and finishes the activity, which ends this screen.
        dialog.setCancelable(false);
        TextView messageTextView = view.findViewById(R.id.txt_message);

        messageTextView.setText(message);
        TextView buttonOk = view.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); // Dismiss the dialog
                finish();
            }
        });

    }

    public void back(View view) {
        finish();
    }

    public void clear_text_jodi(View view) {
        // Clearing the field fires the text watcher, which sets the total to 0.0.
        amountEditText.setText("");
    }

    public void zero_tv(View view) {
        // The set list is fixed, so this branch always runs. The whole set is added at once as
        // selected chips, and afterwards its chips move one at a time through ZeroChipListener.
        if(zeroNumbers.size() > 0){

            selectedCount +=1;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(zeroNumbers);
            zeroButton.setEnabled(false);
        }else{
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as zero_tv, for the one set.
     */
    public void one_tv(View view) {
        if(oneNumbers.size() > 0){
            selectedCount +=1;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(oneNumbers);
            oneButton.setEnabled(false);
        }else{
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as zero_tv, for the two set.
     */
    public void two_tv(View view) {

        if(twoNumbers.size() > 0){
            selectedCount +=1;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(twoNumbers);
            twoButton.setEnabled(false);
        }else{
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as zero_tv, for the three set.
     */
    public void three_tv(View view) {

        if(threeNumbers.size() > 0){
            selectedCount +=1;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(threeNumbers);
            threeButton.setEnabled(false);
        }else{
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    public final void updateWallet(String balance) {


        // The text is set even when balance is empty, so an empty value clears the shown wallet.
        // Only a non-empty balance is stored under "sp_wallet".
        walletText.setText(balance);
        if(AppUtils.isNotEmpty(balance)){
            SharedPreferences prefsStore = AppUtils.getPrefs(this);
            SharedPreferences.Editor editor = prefsStore.edit();
            AppUtils.putString(editor, "sp_wallet",balance);
        }else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }


}
