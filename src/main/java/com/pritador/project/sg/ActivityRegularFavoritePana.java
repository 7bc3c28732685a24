/*
 * Lets the user pick three-digit numbers as chips and bid one amount on each chip. onCreate builds
 * a Retrofit ApiService, requests the dates for the "bid" intent extra and the wallet balance, and
 * wires the date spinner and the amount watcher. The static handle* methods parse raw JSON strings
 * into the date spinner, the wallet text or the bid result. Tapping a digit label fills that
 * digit's chip group once. Zero chips move between selectedChipGroup and topChipGroup, and the
 * total is the amount times the number of chips in topChipGroup. place_bet_single checks the
 * wallet, amount, date and open/close choice, builds one Game per top chip and posts a UserBid,
 * with betStatus blocking a second submission.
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

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import common.Helpers;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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


import helper.NumberChipFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;




import app.ui.FavoritePanaChipListener;
import app.ui.FavoritePanaCallback;
import app.ui.FavoritePanaCallback2;
import app.ui.RegularFavoritePanaChipListener5;
import app.ui.RegularFavoritePanaChipListener4;
import app.ui.LoadingDialogHelper;
import app.ui.RegularFavoritePanaChipListener;
import app.ui.RegularFavoritePanaCallback;
import app.ui.FavoritePanaChipCheckListener;
import app.ui.RegularFavoritePanaChipListener6;
import app.ui.RegularFavoritePanaChipListener3;
import app.ui.RegularFavoritePanaChipListener2;


import utils.AppUtils;


/**
 * Shared state for this screen; the chip listener classes and callbacks receive the activity and
 * read or write its public fields directly. As a View.OnClickListener, its onClick removes the
 * clicked chip from selectedChipGroup.
 */
public class ActivityRegularFavoritePana extends AppCompatActivity implements View.OnClickListener{

    public EditText amountEdit;
    public RadioButton openRadio;
    public RadioButton closeRadio;
    public TextView gameNameText, walletText,zeroText, oneText, twoText, threeText,
            fourText, fiveText, sixText, sevenText, eightText, nineText;
    public ChipGroup selectedChipGroup, oneChipGroup,  twoChipGroup, threeChipGroup, fourChipGroup,
            chipGroupFive, chipGroupSix, chipGroupSeven, chipGroupEight, chipGroupNine, topChipGroup;
    /**
     * Both come from intent extras ("name" and "bid"); bidNumber is shown as the title, used as
     * the key for the date request and sent as the bid number.
     */
    public String gameName, bidNumber;
    public ArrayAdapter dateAdapter;
    public Spinner dateSpinner;
    public View panelView;
    public TextView totalText;
    public LinearLayout totalLayout, zeroLayout, oneLayout, twoLayout, threeLayout, fourLayout, fiveLayout, sixLayout,
            sevenLayout, eightLayout, nineLayout;
    /**
     * Supplies the chip lists for digits 1 to 9; digit 0 uses the built-in numberList instead.
     */
    public NumberChipFactory numberProvider;
    public LoadingDialogHelper loadingHelper;
    public ApiService apiService;

    /**
     * These 60 entries are the default list for zero_tv. Every other digit handler overwrites this
     * field with the provider's list, so zero_tv sets it back from zeroValues to show these
     * entries.
     */
    public List<String> numberList = Arrays.asList(
            "137", "236", "245", "560", "579", "678",
            "246", "345", "480", "570", "589", "679",
            "120", "139", "157", "580", "670", "689",
            "130", "158", "248", "590", "680", "789",
            "159", "230", "357", "456", "690", "780",
            "123", "150", "178", "240", "268", "790",
            "124", "160", "179", "250", "359", "890",
            "125", "134", "170", "260", "350", "468",
            "135", "180", "234", "360", "379", "568",
            "127", "145", "235", "280", "460", "569"

    );
    /**
     * Keeps a second reference to the initial list, because the digit 1 to 9 handlers reassign
     * numberList and zero_tv must be able to get the original back.
     */
    private final List<String> zeroValues = numberList;
    /**
     * Filled by place_bet_single with one Game per top chip, and cleared by handleBetResponse when
     * the bid fails or its reply cannot be parsed.
     */
    public ArrayList<Game> games=new ArrayList<>();
    /**
     * Filled by handleDatesResponse; the spinner listener searches it by date string to decide
     * which radios to enable.
     */
    public ArrayList<DatesResponse> dateList = AppUtils.newList();
    /**
     * "no" lets place_bet_single start a submission, and it sets "yes" before validating. Every
     * rejecting branch and every failed response set it back to "no"; after a successful bid it
     * stays "yes" until the screen finishes.
     */
    public String betStatus = "no";
    /**
     * Each digit handler increments its own counter once per successful fill; because the label is
     * then disabled, a counter normally goes no higher than 1.
     */
    public int zeroCount=0,oneCount=0,twoCount=0,threeCount=0,fourCount=0,fiveCount=0,sixCount=0,sevenCount=0,eightCount=0,nineCount=0;
    /**
     * While true, RegularFavoritePanaChipCheckListener returns early, so the setChecked(true) in
     * addChip during the first zero fill neither moves chips nor recomputes the total.
     * addZeroChips clears it, and nothing sets it back.
     */
    public boolean initializing = true;

    /**
     * Clears dateList first so that a repeated response replaces the dates instead of adding to
     * them. optString turns a numeric Code into text, so both 200 and "200" pass.
     */
    public static void handleDatesResponse(ActivityRegularFavoritePana activity, String response) {
        try {
            activity.dateList.clear();
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws if an element lacks date, game_type1 or game_type2. The
                    // catch then leaves dateList partly filled and the spinner unchanged, because
                    // fillDateSpinner is never reached.
                    datesResponse.setDate1(jsonObject.getString("date"));
                    datesResponse.setGameType1(jsonObject.getString("game_type1"));
                    datesResponse.setGameType2(jsonObject.getString("game_type2"));
                    activity.dateList.add(datesResponse);
                }
                activity.fillDateSpinner(activity.dateList);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success showThankYouDialog dismisses the loading dialog and leaves betStatus at "yes". On
     * a non-200 reply the amount, games and total are reset. On a parse error only betStatus, the
     * loading dialog and games are reset.
     */
    public static void handleBetResponse(ActivityRegularFavoritePana activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                activity.showThankYouDialog(object.optString("message"));
            } else {
                activity.betStatus = "no";
                activity.loadingHelper.dismissLoading();
                activity.amountEdit.setText("");
                activity.games.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.betStatus = "no";
            activity.loadingHelper.dismissLoading();
            activity.games.clear();
        }
    }

    /**
     * The "data" string is passed to setWalletText unchanged; place_bet_single later parses
     * walletText to compare it with the total.
     */
    public static void handleWalletResponse(ActivityRegularFavoritePana activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                activity.setWalletText(object.optString("data"));
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each pass adds the entered amount once per chip in topChipGroup. AppUtils.showTotalAndNext
     * receives the running total and totalText and returns the next index. With no top chips the
     * body never runs, so the total views keep their earlier text and visibility.
     */
    public static void refreshTotal(ActivityRegularFavoritePana activity) {
        if (!activity.isAmountEmpty(activity.amountEdit)) {
            int starting_amount = AppUtils.toInt(activity.amountEdit);
            int total = 0;
            for (int j = 0; j < activity.topChipGroup.getChildCount(); j = AppUtils.showTotalAndNext(total, activity.totalText, j, 1)) {
                total += starting_amount;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_pana);
        getSupportActionBar().hide();
        SharedPreferences prefsStore=AppUtils.getPrefs(this);

        // May be null if nothing was stored; fetchWallet then skips the request.
        String emp_id=prefsStore.getString("sp_emp_id",null);
        prefsStore.getString("sp_emp_name",null);
        loadingHelper = new LoadingDialogHelper(this);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call made through this
        // client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is added before Gson, so Retrofit uses it for String and primitive
        // results; this lets the handle* methods get the raw JSON text.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        gameNameText = findViewById(R.id.text_v_game_app_single);
        LinearLayout layout = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);
        Intent intent = getIntent();
        bidNumber = intent.getStringExtra("bid");
        intent.getStringExtra("open");
        intent.getStringExtra("close");
        gameName = intent.getStringExtra("name");

        topChipGroup = findViewById(R.id.group_top_chips);
        selectedChipGroup = findViewById(R.id.group_chips_single_zero);
        oneChipGroup = findViewById(R.id.group_chips_single_one);
        twoChipGroup = findViewById(R.id.group_chips_single_two);
        threeChipGroup = findViewById(R.id.group_chips_single_three);
        fourChipGroup = findViewById(R.id.group_chips_single_four);
        chipGroupFive = findViewById(R.id.group_chips_single_five);
        chipGroupSix = findViewById(R.id.group_chips_single_six);
        chipGroupSeven = findViewById(R.id.group_chips_single_seven);
        chipGroupEight = findViewById(R.id.group_chips_single_eight);
        chipGroupNine = findViewById(R.id.group_chips_single_nine);
        panelView = findViewById(R.id.view_p);
        totalText = findViewById(R.id.total_tv_single);
        // This runs before the TextWatcher is attached at the end of onCreate, so clearing the
        // field here does not trigger the total logic.
        amountEdit.setText("");
        zeroText = findViewById(R.id.zero_button);
        oneText = findViewById(R.id.one_t);
        twoText = findViewById(R.id.two_t);
        threeText = findViewById(R.id.three_t);
        fourText = findViewById(R.id.four_t);
        fiveText = findViewById(R.id.five_t);
        sixText = findViewById(R.id.six_t);
        sevenText = findViewById(R.id.seven_t);
        eightText = findViewById(R.id.eight_t);
        nineText = findViewById(R.id.nine_t);
        zeroLayout = findViewById(R.id.linear0);
        oneLayout = findViewById(R.id.linear1);
        twoLayout = findViewById(R.id.linear2);
        threeLayout = findViewById(R.id.linear3);
        fourLayout = findViewById(R.id.linear4);
        fiveLayout = findViewById(R.id.linear5);
        sixLayout = findViewById(R.id.linear6);
        sevenLayout = findViewById(R.id.linear7);
        eightLayout = findViewById(R.id.linear8);
        nineLayout = findViewById(R.id.linear9);

        numberProvider = new NumberChipFactory(this);

        // The try/catch only catches exceptions thrown while building or enqueuing the call.
        // Network failures are reported to the Retrofit callback instead.
        if (AppUtils.isNotEmpty(gameName,bidNumber)){
            gameNameText.setText(bidNumber);
            String gameName1 = bidNumber;
            try {
                apiService.getBazarDate(gameName1).enqueue(new RegularFavoritePanaCallback(this));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the game extras were found.
        fetchWallet(emp_id);

        // The panel stays hidden until a zero chip changes state after initialization. The total
        // stays hidden until a valid amount is typed or refreshTotal runs with top chips.
        panelView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Compares the displayed date string with each dateList entry. If several entries
                // have the same date, the last one decides; if none match, the radios keep their
                // previous state.
                String dateSel = adapterView.getItemAtPosition(i).toString();

                // Enable open/close only for the game types available on the chosen date
                for (DatesResponse dr : dateList) {
                    if (dr.getDate1().equals(dateSel)) {
                        // The literal string "NULL" marks a game type that is not available on
                        // that date. The radio is disabled as well as recoloured, so
                        // place_bet_single ignores it even if it is checked.
                        if (dr.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (dr.getGameType2().equals("NULL")) {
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs on every keystroke. For example, an amount of 10 with 3 chips in
                // topChipGroup writes 10, 20 and then 30, so totalText ends at 30. With no top
                // chips the loop does not run and the earlier total remains.
                if (!isAmountEmpty(amountEdit)) {
                    String amount1Str = Helpers.getText(amountEdit);
                    if (AppUtils.isNotEmpty(amount1Str))
                    {
                        if (AppUtils.isValidAmount(amount1Str)) {
                            int starting_amount = AppUtils.toInt(amountEdit);
                            int total = 0;
                            for (int j = 0; j < topChipGroup.getChildCount(); j++) {
                                total += starting_amount;
                                if (AppUtils.isValidAmount(String.valueOf(starting_amount))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityRegularFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityRegularFavoritePana.this);
                                }
                            }
                        } else {
                            // An amount that AppUtils.isValidAmount rejects only shows a message;
                            // refreshTotal still recomputes from the text, so an invalid amount
                            // can still produce a total.
                            Toast.makeText(ActivityRegularFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityRegularFavoritePana.this);
                        }
                    } else {
                        totalText.setText("0.0");
                    }
                } else {
                    // Reached when the field is emptied, for example by clear_text_single, so the
                    // total reads "0.0".
                    totalText.setText("0.0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



    }
    /**
     * isUncheck true puts an unchecked chip into selectedChipGroup; false puts a checked chip with
     * a close icon into topChipGroup. Each call creates a new Chip, so removeView below finds
     * nothing to remove.
     */
    public final void addChip(String number, boolean isUncheck) {
        Chip chip = new Chip(this, null);
        chip.setText(number);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);

        selectedChipGroup.setVisibility(View.VISIBLE);
        selectedChipGroup.removeView(chip);

        // The listener is attached before setChecked(true), so the check fires it. Only the
        // initializing flag stops it from moving the chip during the first zero fill.
        chip.setOnCheckedChangeListener(new RegularFavoritePanaChipCheckListener(this, chip));

        // Add chip to the appropriate ChipGroup
        if (isUncheck) {
            selectedChipGroup.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChipGroup.addView(chip);
        }
    }


    public void back(View view) {
        finish();
    }

    /**
     * Sets numberList back from zeroValues first. Disabling zeroText makes this run once, so
     * the chips are never added twice and initializing is cleared only once.
     */
    public void zero_tv(View v){
        // The list is never empty, so the else branch cannot run for digit zero.
        numberList = zeroValues;
        if (numberList.size()>0){
            zeroCount++;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips( numberList);
            zeroText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void one_tv(View v){
        // Replaces the shared numberList with the provider's list for "1". If that list is empty,
        // only a message appears and the label stays enabled, so the user can try again.
        numberList=numberProvider.getNumbers("1");
        if (numberList.size()>0){
            oneCount++;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips( numberList);
            // Disabling the label stops a second tap from adding the same chips to oneChipGroup
            // again.
            oneText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * two_tv to nine_tv repeat one_tv's steps for their own digit. Each touches only its own
     * counter, layout and chip group; numberList is the only state they share.
     */
    public void two_tv(View v){
        numberList=numberProvider.getNumbers("2");
        if (numberList.size()>0){
            twoCount++;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(numberList);
            twoText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void three_tv(View v){
        numberList=numberProvider.getNumbers("3");
        if (numberList.size()>0){
            threeCount++;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips( numberList);
            threeText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void four_tv(View v){
        numberList=numberProvider.getNumbers("4");
        if (numberList.size()>0){
            fourCount++;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(numberList);
            fourText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void five_tv(View v){
        numberList=numberProvider.getNumbers("5");
        if (numberList.size()>0){
            fiveCount++;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips( numberList);
            fiveText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void six_tv(View v){
        numberList=numberProvider.getNumbers("6");
        if (numberList.size()>0){
            sixCount++;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(numberList);
            sixText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void seven_tv(View v){
        numberList=numberProvider.getNumbers("7");
        if (numberList.size()>0){
            sevenCount++;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips( numberList);
            sevenText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void eight_tv(View v){
        numberList=numberProvider.getNumbers("8");
        if (numberList.size()>0){
            eightCount++;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips( numberList);
            eightText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void nine_tv(View v){
        numberList=numberProvider.getNumbers("9");
        if (numberList.size()>0){
            nineCount++;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(numberList);
            nineText.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    // The chips are added already checked; the check listener ignores them until initializing is cleared
    public final void addZeroChips(List<String> numberList) {
        // Each number goes through addChip with isUncheck false, so every zero chip starts checked
        // in topChipGroup, not in selectedChipGroup.
        for (int i=0;i<numberList.size();i++){
            addChip(numberList.get(i), false);
        }
        // The flag is cleared only after the whole loop, so every chip's initial setChecked(true)
        // hits the guard. Later check changes, including those on chips re-added by the close-icon
        // listener, are fully handled.
        initializing=false;
    }
    public final void addOneChips(List<String> numberList) {
        // These chips start unchecked in oneChipGroup. The listener is attached after addView and
        // no setChecked call follows, so nothing fires during the fill.
        for (int i=0;i<numberList.size();i++){
            String chipText = numberList.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            oneChipGroup.addView(chip);
            oneChipGroup.setVisibility(View.VISIBLE);
            // Digits 1 to 8 each use a different listener class; addNineChips reuses this same
            // RegularFavoritePanaChipListener class.
            chip.setOnCheckedChangeListener(new RegularFavoritePanaChipListener(this, chip));
        }
    }
    public final void addTwoChips(List<String> numberList) {
        for (int i=0;i<numberList.size();i++){
            String chipText = numberList.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            twoChipGroup.addView(chip);
            twoChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularFavoritePanaChipListener2(this, chip));
        }
    }
    public final void addThreeChips(List<String> numberList) {
        for (int i=0;i<numberList.size();i++){
            String chipText = numberList.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            threeChipGroup.addView(chip);
            threeChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularFavoritePanaChipListener3(this, chip));
        }
    }
    public final void addFourChips(List<String> numberList) {
        for (int i=0;i<numberList.size();i++){
            String chipText = numberList.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            fourChipGroup.addView(chip);
            fourChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularFavoritePanaChipListener4(this, chip));
        }
    }
    public final void addFiveChips(List<String> numberList) {
        for (int i=0;i<numberList.size();i++){
            String chipText = numberList.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupFive.addView(chip);
            chipGroupFive.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularFavoritePanaChipListener5(this, chip));
        }
    }
    public final void addSixChips(List<String> numberList) {
        for (int i=0;i<numberList.size();i++){
            String chipText = numberList.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupSix.addView(chip);
            chipGroupSix.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularFavoritePanaChipListener6(this, chip));
        }
    }
    public final void addSevenChips(List<String> numberList) {
        for (int i=0;i<numberList.size();i++){
            String chipText = numberList.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupSeven.addView(chip);
            chipGroupSeven.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FavoritePanaChipCheckListener(this, chip));
        }
    }
    public final void addEightChips(List<String> numberList) {
        for (int i=0;i<numberList.size();i++){
            String chipText = numberList.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupEight.addView(chip);
            chipGroupEight.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FavoritePanaChipListener(this, chip));
        }
    }
    public final void addNineChips(List<String> numberList) {
        for (int i=0;i<numberList.size();i++){
            String chipText = numberList.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupNine.addView(chip);
            chipGroupNine.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularFavoritePanaChipListener(this, chip));
        }
    }

    public void clear_text_single(View view) {
        // The TextWatcher sees the empty text and writes "0.0" into totalText.
        amountEdit.setText("");
    }

    public void place_bet_single(View view) {
        // Recomputes totalText from the current amount and top chips before it is compared with
        // the wallet.
        refreshTotal(this);
        double walletAmount = AppUtils.toDouble(walletText);
        double totalAmount = AppUtils.toDouble(totalText);
        String message = "";
        // A total equal to the balance is rejected too; for example, wallet 100 and total 100 stop
        // the bid here.
        if (totalAmount >= walletAmount) {
            message = "You don't have sufficient wallet amount Please Deposite your account !";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            if (AppUtils.textEquals(amountEdit, "")) {
                message = "Please Enter Amount !";
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else {
                // While a submission is in flight, betStatus is "yes" and a further tap does
                // nothing, without any message.
                if (betStatus.equals("no")) {
                    betStatus = "yes";
                    // The loading dialog is shown before validation, so each rejecting branch
                    // below must dismiss it and set betStatus back to "no".
                    loadingHelper.loadingDialog.show();
                    if (!isAmountEmpty(amountEdit)) {
                        int input = AppUtils.toInt(amountEdit);
                        if (AppUtils.isValidAmount(String.valueOf(input))) {
                            // The selected item is null when no dates have been loaded into the
                            // spinner.
                            if (dateSpinner.getSelectedItem() == null) {
                                betStatus = "no";
                                loadingHelper.dismissLoading();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                return;
                            }
                            String selectedDate = dateSpinner.getSelectedItem().toString();
                            SharedPreferences prefsStore=AppUtils.getPrefs(this);

                            String emp_id=prefsStore.getString("sp_emp_id",null);
                            String number = bidNumber;
                            String gameName = this.gameName;

                            String type = null;
                            // A radio counts only if it is both checked and enabled, so a choice
                            // disabled for the selected date is ignored. Open is tested first.
                            if (openRadio.isChecked() && openRadio.isEnabled()) {
                                type = "Open";
                            } else if (closeRadio.isChecked() && closeRadio.isEnabled()) {
                                type = "Close";
                            }
                            int grandTotal = 0;
                            if ((!AppUtils.isNotEmpty(type)) || type.equals("NULL")) {
                                betStatus = "no";
                                loadingHelper.dismissLoading();
                                message = "Please Select Open Or Close!";
                                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                            } else {
                                // grandTotal grows by the amount once per top chip, before the
                                // chip text is checked; for example, an amount of 10 with 4 top
                                // chips gives 40.
                                for (int j = 0; j < topChipGroup.getChildCount(); j++) {
                                    Game game = new Game();
                                    Chip chip = ((Chip) topChipGroup.getChildAt(j));
                                    DataF dataF = new DataF();
                                    // Get the chip's text
                                    String chipText = AppUtils.chipText(chip);
                                    grandTotal += input;
                                    if (AppUtils.isNotEmpty(chipText)) {
                                        if (AppUtils.isValidAmount(String.valueOf(input))) {
                                            AppUtils.fillGame(dataF,chipText,input,game,dataF);
                                            games.add(game);
                                        } else {
                                            Toast.makeText(ActivityRegularFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        games.remove(game);
                                    }
                                }
                                // The date is checked only after games has been filled, so a
                                // rejection here leaves those Game entries in the list.
                                if ((!AppUtils.isNotEmpty(selectedDate) )) {
                                    betStatus = "no";
                                    loadingHelper.dismissLoading();
                                    message = "Fields Should be not empty!";
                                    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                                } else {
                                    // With no top chips grandTotal is 0, so this check decides
                                    // whether an empty selection can be sent.
                                    if (AppUtils.isValidAmount(String.valueOf(grandTotal))) {
                                        UserBid userBid = new UserBid();
                                        AppUtils.fillBid(userBid,games,emp_id,"playsatta",gameName);
                                        AppUtils.setBidDetails(grandTotal,userBid, number, selectedDate, type);
                                        // betStatus stays "yes" until handleBetResponse sets it
                                        // back on failure, or the thank-you dialog finishes the
                                        // screen.
                                        submitBid(userBid);
                                    } else {
                                        betStatus = "no";
                                        loadingHelper.dismissLoading();
                                        message = "Bet amount should greater or equal to 5!";
                                        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } else {
                            betStatus = "no";
                            loadingHelper.dismissLoading();
                            message = "Bet amount should greater or equal to 5!";
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        betStatus = "no";
                        loadingHelper.dismissLoading();
                        message = "Please select atleast one number!";
                        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
    public final void fillDateSpinner(ArrayList<DatesResponse> dateList){
        ArrayList<String> dateSpinner = new ArrayList<>();
        // An empty list only shows a message and leaves any earlier adapter, and its dates, in the
        // spinner.
        if (dateList.size()>0){
            for (int i=0;i<dateList.size();i++){
                dateSpinner.add(dateList.get(i).getDate1());
            }
            // A new adapter replaces the old one each time, so the spinner shows exactly the dates
            // from the latest response.
            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item,dateSpinner);
            this.dateSpinner.setAdapter(dateAdapter);
        }else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameter has the same name as the field it is normally called with; the result is true
     * when the text length is zero or less.
     */
    public final boolean isAmountEmpty(EditText amountEdit) {
        return AppUtils.textLength(amountEdit)<=0;
    }

    public final void submitBid(UserBid userBid) {
        try {
            // The call is enqueued with a FavoritePanaCallback built on this activity. An
            // exception thrown here is only printed.
            apiService.placeUserBet(userBid).enqueue(new FavoritePanaCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void fetchWallet(String empId) {
        // A null or empty id skips both the request and the loading dialog.
        if (AppUtils.isNotEmpty(empId)) {
            try {
                loadingHelper.loadingDialog.show();
                apiService.getWalletBalance(empId).enqueue(new FavoritePanaCallback2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void update(View view) {
        // Reads the id from preferences again on each call, instead of reusing the value read in
        // onCreate.
        String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        fetchWallet(empId);
    }

    public final void setWalletText(String wallet) {
        // The text is set even when it is empty. Only a non-empty balance is stored under
        // "sp_wallet", so an empty reply does not overwrite the stored value.
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            AppUtils.putString(AppUtils.getPrefs(this)
                    .edit(), "sp_wallet", wallet);
        }
    else {
        Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }
    }
    public final void showThankYouDialog(String messageText) {
        // The dialog is dismissed first because the success branch of handleBetResponse does not
        // dismiss it.
        loadingHelper.dismissLoading();
        // Inflate the custom layout
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        // Create the dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        // Create the dialog and show it
        AlertDialog dialog = builder.create();
        dialog.show();
        // With cancelable false, back presses and outside touches cannot close the dialog. OK is
        // the only way out, and it finishes the activity, so no second bid can be placed from this
        // screen.
        dialog.setCancelable(false);

        // Find the message TextView and OK button
        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        TextView btnOk = dialogView.findViewById(R.id.buttonOk);

        txtMessage.setText(messageText);

        // Handle OK button click
        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the clicked view is a Chip; any other view type throws a
        // ClassCastException.
        Chip chip = (Chip) view;
        selectedChipGroup.removeView(chip);
    }
}
