/*
 * Lets a user pick three-digit numbers as chips, set a stake and a session date, and send one bid
 * that covers every picked chip. Candidate numbers come from a built-in list (zero button) or from
 * DatabaseHelper for each digit button. Chips sit in per-source ChipGroups, and picked ones move
 * into topChips, which alone decides both the displayed total and the games placed in the bid.
 * onCreate wires the views, builds gameApi and starts the game-type, wallet and dates requests.
 * The static on...Response methods parse a JSON reply keyed by a "Code" field and write results
 * back into the activity. betStatus, games, dates and initializing are state shared by the click
 * handlers, the chip listeners and those response methods.
 */
package com.pritador.project.ls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiService;

import b9.e0_2;

import callbacks.GameDatesCallback;
import callbacks.GameTypeCallback;
import callbacks.PlaceBidCallback;
import callbacks.WalletCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import utils.AppUtils;

import y9.k_2;

/**
 * Screen state is kept in public fields so the static response methods and ChipCheckedListener can
 * reach it through an activity reference.
 */
public class
ActivityRegularTouchChipkePana extends f_2 implements View.OnClickListener {
    /**
     * Fixed-size list from Arrays.asList. It is replaced by a database result, never added to,
     * and zero_tv sets it back from zeroNumbers.
     */
    public List<String> panaNumbers = Arrays.asList(
            "120", "123","124","125","126","127","128","129","130",
            "134","140","145","150","156","160","167","170","178","180","189",
            "190","230","234","235","236","237","238","239","245","256",
            "267","278","290","345","346","347","348","349","340","289","489","390","490",
            "356","456","367","458","378","450","389","560","589","670","590","690",
            "457","467","459","478","569","678","679","689","789","780","790","890",
            "567","568","578"
    );
    /**
     * Holds the same list object panaNumbers starts with, not a copy. Once a digit button replaces
     * panaNumbers with a database result, zero_tv can still get the built-in list back from here.
     */
    private final List<String> zeroNumbers = panaNumbers;
    /**
     * Rebuilt from topChips on each bid attempt in place_bet_single and cleared when the server
     * rejects a bid; it is the games list handed to ApiUtils.fillBid.
     */
    public ArrayList<Game> games = new ArrayList<>();
    /**
     * Filled by onDatesResponse. The spinner shows only the date strings, and the spinner listener
     * looks entries up here by date to read their two game types.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();

    /**
     * Casts without checking, so it must only receive clicks from Chip views; the chip is removed
     * from zeroChips and not put anywhere else.
     */
    @Override
    public void onClick(View v) {
        Chip chip = (Chip) v;
        zeroChips.removeView(chip);
    }


    /**
     * Handles a check change on chips made by addNumberChip, moving the chip between zeroChips and
     * topChips and refreshing the total. As an inner class, the bare names topChips, zeroChips,
     * panelView and initializing refer to the enclosing activity; addNumberChip passes that same
     * activity, so activity.topChips and topChips are one group.
     */
    public class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final Chip chip;
        private final ActivityRegularTouchChipkePana activity;

        public ChipCheckedListener(ActivityRegularTouchChipkePana activity, Chip chip) {
            this.activity = activity;
            this.chip = chip;
        }



        /**
         * The close-icon listener is attached before the initializing check, so chips checked
         * during the first zero-list load still get a working close icon even though they are not
         * moved. Example: a chip made by addNumberChip("120", false) fires this with isChecked
         * true during the load; it gets the close listener and returns, staying in topChips where
         * addNumberChip put it.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The close icon sends the chip back to the zero group
            chip.setOnCloseIconClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Move chip from topChips back to zeroChips
                    activity.topChips.removeView(chip);
                    // A fresh chip is made for the same number rather than reusing this one.
                    // Passing true puts the new chip, unchecked, into zeroChips without firing a
                    // check change, and the old chip stays detached.
                    String chipText = chip.getText().toString();
                    activity.addNumberChip(chipText, true);
                    // Runs after the removal so the removed chip no longer counts; with a stake of
                    // 10 and 3 chips left in topChips the total becomes 30.
                    updateTotal(activity);

                }
            });

            // initializing stays true until addZeroChips finishes its loop, which keeps the
            // setChecked(true) calls from that loop from moving chips a second time.
            if (initializing) {
                return;
            }

            // A View can have only one parent, so the chip must be detached from whichever group
            // holds it before addView, which otherwise throws IllegalStateException.
            if (chip.getParent() != null) {
                ((ViewGroup) chip.getParent()).removeView(chip);
            }

            if (isChecked) {
                chip.setCloseIconVisible(true);
                topChips.addView(chip);
            } else {
                chip.setCloseIconVisible(false);
                zeroChips.addView(chip);
            }

            // panelView starts GONE in onCreate and is first shown by a user check change here.
            panelView.setVisibility(View.VISIBLE);
            updateTotal(activity);


        }

    }

    /**
     * The total is the stake times the number of chips in topChips. For example, an amount of 10
     * with 4 chips shows 40. With topChips empty the total is written as 0. Nothing changes while
     * the amount is empty.
     */
    public static void updateTotal(ActivityRegularTouchChipkePana activity) {
        // The amount is parsed only when the field has text, so ApiUtils.parseAmount never
        // receives an empty field from here.
        if (!activity.isAmountEmpty(activity.amountEdit)) {
            int amount = ApiUtils.parseAmount(activity.amountEdit);
            int total = 0;
            // Adding the stake once per chip gives stake times chip count. The visibility calls
            // sit inside the loop, so with no chips they are left as they were.
            for (int i = 0; i < activity.topChips.getChildCount(); i++) {
                total += amount;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
                activity.totalText.setText(String.valueOf(total));
            }
            // Writes the final sum again so that with zero chips the text still becomes 0 and does
            // not keep an older total.
            activity.totalText.setText(String.valueOf(total));
        }
    }

    public TextView howToPlayText, gameNameText;
    public TextView walletText;
    public EditText amountEdit;
    public TextView totalText;
    public ChipGroup topChips;
    public ChipGroup zeroChips;
    public DatabaseHelper numberHelper;
    /**
     * zeroChips holds built-in numbers that are not picked, oneChips to nineChips hold the
     * database numbers for each digit, and topChips holds every picked chip from any source.
     */
    public ChipGroup oneChips,twoChips,threeChips,fourChips,fiveChips,sixChips,sevenChips,eightChips,nineChips;
    public TextView zeroButton, oneText,twoText,threeText,fourText,fiveText,sixText,sevenText,eightText,nineText;
    public LinearLayout zeroLayout, oneLayout,twoLayout,threeLayout,fourLayout,fiveLayout,sixLayout,sevenLayout,eightLayout,nineLayout,totalLayout;
    /**
     * betStatus must read "no" before a bid is sent and is set to "yes" while one is pending;
     * failure branches in place_bet_single and onBetResponse set it back so another attempt can
     * start.
     */
    public String gameBid,gameName,bazarGames,videoUrl,betStatus="no";
    public ApiService gameApi;
    public Spinner dateSpinner;
    public ArrayAdapter spinnerAdapter;
    /**
     * Each counter goes up by one when its button loads at least one number; the button is
     * disabled right after, so a counter changes once per successful load.
     */
    public int zeroTaps=0,oneTaps=0,twoTaps=0,threeTaps=0,fourTaps=0,fiveTaps=0,sixTaps=0,sevenTaps=0,eightTaps=0,nineTaps=0;
    public View panelView;
    public RadioButton openRadio, closeRadio;
    public LoadingDialog loadingDialog;
    /**
     * Cleared at the end of addZeroChips; until then ChipCheckedListener ignores check changes
     * apart from attaching the close-icon listener.
     */
    public boolean initializing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_chipke_pana);
        y().c();

        c1.a sharedPreferences= (c1.a) AppUtils.getPreferences(ActivityRegularTouchChipkePana.this);
        // The stored user id drives fetchWallet; when it is absent no wallet request is made.
        String id=sharedPreferences.getString("sp_emp_id",null);
        sharedPreferences.getString("sp_emp_name",null);

        // Created before any request so fetchWallet and the dates request below can show it.
        loadingDialog = new LoadingDialog(this);

        // gameApi is assembled from a logging client, converter objects and the base address
        // through ApiUtils. Every request in this class goes through it, so it must exist before
        // getGameType, fetchWallet and getGameDates further down.
        p9.a logging = new p9.a();
        e0_2.a clientBuilder = ApiUtils.newClientBuilder(logging, p9.a.a_2.BODY, logging);
        e0_2 networkController = new e0_2(clientBuilder);
        o_2 excluder = o_2.d;
        x_2 longPolicy = x_2.DEFAULT;
        n7.c_2 namingPolicy = n7.c_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = ApiUtils.joinLists(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, typeAdapters, false, false, false, true, false, true, false, longPolicy, factories);
        w9.o_2.b requestConfig = ApiUtils.newRetrofitBuilder("https://games.example/");
        k_2 converter = new k_2();
        x9.a converterFactory = ApiUtils.createConverterFactory(requestConfig.d, converter, gson);
        gameApi = (ApiService) ApiUtils.createService(requestConfig.d, converterFactory, requestConfig, networkController, ApiService.class);

        howToPlayText = findViewById(R.id.tvHowToPlay);
        gameNameText = findViewById(R.id.text_v_game_app_single);
        LinearLayout gamBKView = (LinearLayout) findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio=findViewById(R.id.open_rd);
        totalLayout=findViewById(R.id.linear_total);
        closeRadio=findViewById(R.id.close_rd);

        // The "bid" and "name" extras gate the game-type request and later go into the bid;
        // "bazar_games" is the key sent to getGameDates.
        Intent in = getIntent();
        gameBid = in.getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName=getIntent().getStringExtra("name");

        bazarGames = getIntent().getStringExtra("bazar_games");

        topChips = findViewById(R.id.group_top_chips);
        zeroChips = findViewById(R.id.group_chips_single_zero);
        oneChips = findViewById(R.id.group_chips_single_one);
        twoChips = findViewById(R.id.group_chips_single_two);
        threeChips = findViewById(R.id.group_chips_single_three);
        fourChips = findViewById(R.id.group_chips_single_four);
        fiveChips = findViewById(R.id.group_chips_single_five);
        sixChips = findViewById(R.id.group_chips_single_six);
        sevenChips = findViewById(R.id.group_chips_single_seven);
        eightChips = findViewById(R.id.group_chips_single_eight);
        nineChips = findViewById(R.id.group_chips_single_nine);
        panelView = findViewById(R.id.view_p);
        totalText = findViewById(R.id.total_tv_single);

        // Runs before the TextWatcher is added further down, so clearing the field here does not
        // trigger a total recalculation.
        amountEdit.setText("");

        zeroButton=findViewById(R.id.zero_button);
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

        // Supplies the number lists for the digit buttons one to nine; zero_tv does not use it.
        numberHelper = new DatabaseHelper(ActivityRegularTouchChipkePana.this);

        // The game-type request needs both the name and the bid; without them only a toast is
        // shown, and the wallet and dates requests below still go out.
        if(AppUtils.isNotEmpty(gameName,gameBid)) {
            gameNameText.setText(gameName);
            try {
                gameApi.getGameType(gameBid).D(new GameTypeCallback(this));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // fetchWallet shows the loading dialog only when the id is non-empty; the next line shows
        // it unconditionally for the dates request.
        fetchWallet(id);
        loadingDialog.dialog.show();
        // The dates reply fills the spinner; the open and close radios are set only once a date is
        // selected.
        gameApi.getGameDates(bazarGames).D(new GameDatesCallback(this));

        howToPlayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both intents are built up front from the same videoUrl. The app-scheme intent is
                // tried first; if no installed activity can handle it, startActivity throws
                // ActivityNotFoundException and the web-page intent is used instead.
                Intent appIntent = new Intent(Intent.ACTION_VIEW, ApiUtils.toUri(ApiUtils.newStringBuilder("vnd.youtube:"), videoUrl));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        ApiUtils.toUri(ApiUtils.newStringBuilder("http://www.youtube.com/watch?v="), videoUrl));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }

            }
        });
        // Hidden at start; ChipCheckedListener shows panelView, and the total code paths show
        // totalText once topChips holds at least one chip.
        panelView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Assumes the spinner shows its selected item as a TextView at child 0; the cast
                // fails for any other view there.
                TextView selectedText = (TextView) parent.getChildAt(0);
                selectedText.setTextColor(getResources().getColor(R.color.colorWhite));

                // Each date entry carries two game types, and the string "NULL" marks a session
                // that cannot be bet on, so its radio is disabled and given the error colour.
                // Every entry is checked, so if two entries share a date the last one decides the
                // radios.
                String spinnerValue = parent.getItemAtPosition(position).toString();
                for (DatesResponse response : dates) {
                    if (response.getDate1().equals(spinnerValue)) {
                        if (response.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }

                        if (response.getGameType2().equals("NULL")) {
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
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the total on every edit. Example: typing "20" with 3 chips in
                // topChips sums 20, 40, 60 and shows 60; an empty field shows "0.0".
                if (!isAmountEmpty(amountEdit)) {
                    String amount = ApiUtils.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(amount)) {
                        if (AppUtils.isValidAmount(amount)) {
                            int intAmount = ApiUtils.parseAmount(amountEdit);
                            int total = 0;
                            for (int i = 0; i < topChips.getChildCount(); i++) {
                                total += intAmount;
                                // Repeats the check made two levels up on the parsed value; a
                                // rejection here shows the toast once per chip and falls back to
                                // updateTotal.
                                if (AppUtils.isValidAmount(String.valueOf(intAmount)) == true) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityRegularTouchChipkePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    updateTotal(ActivityRegularTouchChipkePana.this);
                                }
                            }
                        } else {
                            // When the text fails AppUtils.isValidAmount, updateTotal still runs,
                            // so the shown total follows the rejected amount times the chip count.
                            Toast.makeText(ActivityRegularTouchChipkePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            updateTotal(ActivityRegularTouchChipkePana.this);
                        }
                    } else {
                        // Writes "0.0" here, while updateTotal writes whole numbers such as "0" or
                        // "40".
                        totalText.setText("0.0");
                    }
                } else {
                    totalText.setText("0.0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Loads the numbers for digit 1 into oneChips. On an empty result only a toast is shown and
     * the button stays enabled, so it can be tapped again.
     */
    public void one_tv(View view)
    {
        // This replaces panaNumbers; a later zero_tv sets the built-in list back.
        panaNumbers = numberHelper.getNumbers("1");
        if (panaNumbers.size() > 0){
            oneTaps = oneTaps + 1;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(panaNumbers);
            // Disabling the button stops a second load that would add a duplicate set of chips to
            // the group.
            oneText.setEnabled(false);

        }else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as one_tv with the key "2", twoChips and twoText.
     */
    public void two_tv(View view)
    {
        panaNumbers = numberHelper.getNumbers("2");
        if (panaNumbers.size() > 0){
            twoTaps = twoTaps + 1;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(panaNumbers);
            twoText.setEnabled(false);

        }else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv with the key "3", threeChips and threeText.
     */
    public void three_tv(View view)
    {
        panaNumbers = numberHelper.getNumbers("3");
        if (panaNumbers.size() > 0){
            threeTaps = threeTaps + 1;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(panaNumbers);
            threeText.setEnabled(false);

        }else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv with the key "4", fourChips and fourText.
     */
    public void four_tv(View view)
    {
        panaNumbers = numberHelper.getNumbers("4");
        if (panaNumbers.size() > 0){
            fourTaps = fourTaps + 1;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(panaNumbers);
            fourText.setEnabled(false);

        }else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv with the key "5", fiveChips and fiveText.
     */
    public void five_tv(View view)
    {
        panaNumbers = numberHelper.getNumbers("5");
        if (panaNumbers.size() > 0){
            fiveTaps = fiveTaps + 1;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(panaNumbers);
            fiveText.setEnabled(false);

        }else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv with the key "6", sixChips and sixText.
     */
    public void six_tv(View view)
    {
        panaNumbers = numberHelper.getNumbers("6");
        if (panaNumbers.size() > 0){
            sixTaps = sixTaps + 1;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(panaNumbers);
            sixText.setEnabled(false);

        }else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv with the key "7", sevenChips and sevenText.
     */
    public void seven_tv(View view)
    {
        panaNumbers = numberHelper.getNumbers("7");
        if (panaNumbers.size() > 0){
            sevenTaps = sevenTaps + 1;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(panaNumbers);
            sevenText.setEnabled(false);

        }else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv with the key "8", eightChips and eightText.
     */
    public void eight_tv(View view)
    {
        panaNumbers = numberHelper.getNumbers("8");
        if (panaNumbers.size() > 0){
            eightTaps = eightTaps + 1;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(panaNumbers);
            eightText.setEnabled(false);

        }else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv with the key "9", nineChips and nineText.
     */
    public void nine_tv(View view)
    {
        panaNumbers = numberHelper.getNumbers("9");
        if (panaNumbers.size() > 0){
            nineTaps = nineTaps + 1;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(panaNumbers);
            nineText.setEnabled(false);

        }else{
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void zero_tv(View view)
    {
        // Unlike the digit buttons, this does not load a list: it sets the built-in list back,
        // which a digit button may have replaced with its database result.
        panaNumbers = zeroNumbers;
        // zeroNumbers is the non-empty built-in list, so the toast branch is not reached.
        if (panaNumbers.size() > 0){
            zeroTaps = zeroTaps + 1;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(panaNumbers);
            // Disabling the button stops a second run, which would add every built-in number to
            // topChips again as duplicate chips.
            zeroButton.setEnabled(false);

        }else{

            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * The flag reads opposite to its name: true puts an unchecked chip into zeroChips, while false
     * checks the chip and puts it in topChips with its close icon shown. The listener is attached
     * before setChecked(true), so that call fires ChipCheckedListener; passing false is done only
     * from addZeroChips while initializing is true, where the listener returns before adding the
     * chip anywhere itself.
     */
    public void addNumberChip(String number, boolean checked) {
        Chip numberChip = new Chip(this);
        numberChip.setText(number);
        numberChip.setClickable(true);
        numberChip.setCheckable(true);
        numberChip.setChipCornerRadius(15);
        numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        // zeroChips is made visible even when the chip goes to topChips.
        zeroChips.setVisibility(View.VISIBLE);
        zeroChips.removeView(numberChip);
        numberChip.setOnCheckedChangeListener(new ChipCheckedListener(this, numberChip));
        if (checked){
            zeroChips.addView(numberChip);
        }else {
            numberChip.setChecked(true);
            numberChip.setCloseIconVisible(true);
            topChips.addView(numberChip);
        }

        }

    /**
     * Every built-in number goes straight into topChips as a checked chip, so after zero_tv the
     * whole list is picked by default and the user removes numbers by the close icon or by
     * unchecking. With a stake of 10, the total is 10 per number still in topChips.
     */
    public void addZeroChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            addNumberChip(number, false);
        }
        // Set only after the loop, so the listener calls caused by those setChecked(true) calls
        // return early; any chip change after this point moves chips.
        initializing = false;
    }
    /**
     * These chips do not use ChipCheckedListener. The check-change lambda only swaps the chip's
     * click listener: while checked, a click moves the chip from oneChips to topChips; while
     * unchecked, a click moves it from topChips back to oneChips. These moves do not call
     * updateTotal, so the shown total catches up on the next amount edit or zero-chip change,
     * while place_bet_single reads topChips directly.
     */
    public void addOneChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            Chip numberChip = new Chip(this);
            numberChip.setText(number);
            numberChip.setClickable(true);
            numberChip.setCheckable(true);
            numberChip.setChipCornerRadius(15);
            numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            oneChips.addView(numberChip);
            oneChips.setVisibility(View.VISIBLE);

            numberChip.setOnCheckedChangeListener((buttonView,isChecked)->{
                if (isChecked) {
                    numberChip.setCloseIconVisible(true);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oneChips.removeView(numberChip);
                            topChips.addView(numberChip);
                        }
                    });
                }else{
                    numberChip.setCloseIconVisible(false);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topChips.removeView(numberChip);
                            oneChips.addView(numberChip);
                        }
                    });
                }
            });

        }
    }

    /**
     * Same chip handling as addOneChips, with twoChips as the home group.
     */
    public void addTwoChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            Chip numberChip = new Chip(this);
            numberChip.setText(number);
            numberChip.setClickable(true);
            numberChip.setCheckable(true);
            numberChip.setChipCornerRadius(15);
            numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            twoChips.addView(numberChip);
            twoChips.setVisibility(View.VISIBLE);

            numberChip.setOnCheckedChangeListener((buttonView,isChecked)->{
                if (isChecked) {
                    numberChip.setCloseIconVisible(true);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoChips.removeView(numberChip);
                            topChips.addView(numberChip);
                        }
                    });
                }else{
                    numberChip.setCloseIconVisible(false);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topChips.removeView(numberChip);
                            twoChips.addView(numberChip);
                        }
                    });
                }
            });

        }
    }

    /**
     * Same chip handling as addOneChips, with threeChips as the home group.
     */
    public void addThreeChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            Chip numberChip = new Chip(this);
            numberChip.setText(number);
            numberChip.setClickable(true);
            numberChip.setCheckable(true);
            numberChip.setChipCornerRadius(15);
            numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            threeChips.addView(numberChip);
            threeChips.setVisibility(View.VISIBLE);

            numberChip.setOnCheckedChangeListener((buttonView,isChecked)->{
                if (isChecked) {
                    numberChip.setCloseIconVisible(true);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            threeChips.removeView(numberChip);
                            topChips.addView(numberChip);
                        }
                    });
                }else{
                    numberChip.setCloseIconVisible(false);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topChips.removeView(numberChip);
                            threeChips.addView(numberChip);
                        }
                    });
                }
            });

        }
    }

    /**
     * Same chip handling as addOneChips, with fourChips as the home group.
     */
    public void addFourChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            Chip numberChip = new Chip(this);
            numberChip.setText(number);
            numberChip.setClickable(true);
            numberChip.setCheckable(true);
            numberChip.setChipCornerRadius(15);
            numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fourChips.addView(numberChip);
            fourChips.setVisibility(View.VISIBLE);

            numberChip.setOnCheckedChangeListener((buttonView,isChecked)->{
                if (isChecked) {
                    numberChip.setCloseIconVisible(true);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fourChips.removeView(numberChip);
                            topChips.addView(numberChip);
                        }
                    });
                }else{
                    numberChip.setCloseIconVisible(false);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topChips.removeView(numberChip);
                            fourChips.addView(numberChip);
                        }
                    });
                }
            });

        }
    }

    /**
     * Same chip handling as addOneChips, with fiveChips as the home group.
     */
    public void addFiveChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            Chip numberChip = new Chip(this);
            numberChip.setText(number);
            numberChip.setClickable(true);
            numberChip.setCheckable(true);
            numberChip.setChipCornerRadius(15);
            numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fiveChips.addView(numberChip);
            fiveChips.setVisibility(View.VISIBLE);

            numberChip.setOnCheckedChangeListener((buttonView,isChecked)->{
                if (isChecked) {
                    numberChip.setCloseIconVisible(true);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fiveChips.removeView(numberChip);
                            topChips.addView(numberChip);
                        }
                    });
                }else{
                    numberChip.setCloseIconVisible(false);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topChips.removeView(numberChip);
                            fiveChips.addView(numberChip);
                        }
                    });
                }
            });

        }
    }

    /**
     * Same chip handling as addOneChips, with sixChips as the home group.
     */
    public void addSixChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            Chip numberChip = new Chip(this);
            numberChip.setText(number);
            numberChip.setClickable(true);
            numberChip.setCheckable(true);
            numberChip.setChipCornerRadius(15);
            numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sixChips.addView(numberChip);
            sixChips.setVisibility(View.VISIBLE);

            numberChip.setOnCheckedChangeListener((buttonView,isChecked)->{
                if (isChecked) {
                    numberChip.setCloseIconVisible(true);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sixChips.removeView(numberChip);
                            topChips.addView(numberChip);
                        }
                    });
                }else{
                    numberChip.setCloseIconVisible(false);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topChips.removeView(numberChip);
                            sixChips.addView(numberChip);
                        }
                    });
                }
            });

        }
    }

    /**
     * Same chip handling as addOneChips, with sevenChips as the home group.
     */
    public void addSevenChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            Chip numberChip = new Chip(this);
            numberChip.setText(number);
            numberChip.setClickable(true);
            numberChip.setCheckable(true);
            numberChip.setChipCornerRadius(15);
            numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sevenChips.addView(numberChip);
            sevenChips.setVisibility(View.VISIBLE);

            numberChip.setOnCheckedChangeListener((buttonView,isChecked)->{
                if (isChecked) {
                    numberChip.setCloseIconVisible(true);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sevenChips.removeView(numberChip);
                            topChips.addView(numberChip);
                        }
                    });
                }else{
                    numberChip.setCloseIconVisible(false);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topChips.removeView(numberChip);
                            sevenChips.addView(numberChip);
                        }
                    });
                }
            });

        }
    }

    /**
     * Same chip handling as addOneChips, with eightChips as the home group.
     */
    public void addEightChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            Chip numberChip = new Chip(this);
            numberChip.setText(number);
            numberChip.setClickable(true);
            numberChip.setCheckable(true);
            numberChip.setChipCornerRadius(15);
            numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            eightChips.addView(numberChip);
            eightChips.setVisibility(View.VISIBLE);

            numberChip.setOnCheckedChangeListener((buttonView,isChecked)->{
                if (isChecked) {
                    numberChip.setCloseIconVisible(true);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eightChips.removeView(numberChip);
                            topChips.addView(numberChip);
                        }
                    });
                }else{
                    numberChip.setCloseIconVisible(false);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topChips.removeView(numberChip);
                            eightChips.addView(numberChip);
                        }
                    });
                }
            });

        }
    }

    /**
     * Same chip handling as addOneChips, with nineChips as the home group.
     */
    public void addNineChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            Chip numberChip = new Chip(this);
            numberChip.setText(number);
            numberChip.setClickable(true);
            numberChip.setCheckable(true);
            numberChip.setChipCornerRadius(15);
            numberChip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            nineChips.addView(numberChip);
            nineChips.setVisibility(View.VISIBLE);

            numberChip.setOnCheckedChangeListener((buttonView,isChecked)->{
                if (isChecked) {
                    numberChip.setCloseIconVisible(true);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nineChips.removeView(numberChip);
                            topChips.addView(numberChip);
                        }
                    });
                }else{
                    numberChip.setCloseIconVisible(false);
                    numberChip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            topChips.removeView(numberChip);
                            nineChips.addView(numberChip);
                        }
                    });
                }
            });

        }
    }

    /**
     * Clearing the field fires the TextWatcher, which shows "0.0" as the total.
     */
    public void clear_text_single(View view)
    {
        amountEdit.setText("");
    }
    /**
     * Checks the wallet, then the amount text, then the pending flag, then the session and date.
     * Only after all of these does it build a UserBid from the chips in topChips and hand it to
     * submitBid.
     */
    public void place_bet_single(View view) {
        Double wallet = ApiUtils.doubleOf(walletText);
        double total = ApiUtils.doubleValueOf(totalText);
        // Equality also counts as insufficient: with a wallet of 100 and a total of 100 the bid is
        // refused. Both numbers are read from the on-screen texts, so the wallet is whatever
        // showWallet last wrote.
        if (total >= wallet) {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {
            if (!ApiUtils.textEquals(amountEdit, "")) {
                // While betStatus is "yes" a second tap does nothing and shows no message, which
                // stops a double submission while a request is pending.
                if (betStatus == "no") {
                    betStatus = "yes";
                    loadingDialog.dialog.show();
                    if (!isAmountEmpty(amountEdit)) {
                        int amounts = ApiUtils.intOf(amountEdit);
                        if (AppUtils.isValidAmount(String.valueOf(amounts)) == true) {
                            // The spinner has no selection when no dates were loaded
                            Object selectedItem = dateSpinner.getSelectedItem();
                            String selectedDate = selectedItem != null ? selectedItem.toString() : null;
                            c1.a sharedPreferences = (c1.a) AppUtils.getPreferences(ActivityRegularTouchChipkePana.this);
                            String userId = sharedPreferences.getString("sp_emp_id", null);
                            String gameBidValue = gameBid;
                            String gameNameValue = gameName;
                            // Stays null when neither radio is checked; the check below rejects
                            // that case with a snackbar.
                            String gameSession = null;
                            if (openRadio.isChecked()) {
                                gameSession = "Open";
                            } else if (closeRadio.isChecked()) {
                                gameSession = "Close";
                            }
                            if (!AppUtils.isNotEmpty(gameSession) || gameSession.equals("NULL")) {
                                betStatus = "no";
                                loadingDialog.hide();
                                Snackbar.make(
                                        view, "Please Select " +
                                                "Open Or Close!", Snackbar.LENGTH_LONG).show();
                            } else {
                                // amount sums the stake once per chip in topChips, including chips
                                // with empty text; with a stake of 10 and 4 chips it ends at 40,
                                // and that sum is the amount validated and sent.
                                int amount = 0;
                                // Cleared first so a retried tap does not append to the games of
                                // an earlier attempt.
                                games.clear();
                                for (int i = 0; i < topChips.getChildCount(); i++) {
                                    DataF data = new DataF();
                                    Game game = new Game();
                                    // The cast holds because every view added to topChips in this
                                    // class is a Chip.
                                    Chip chip = (Chip) topChips.getChildAt(i);
                                    String gameNumber = ApiUtils.chipText(chip);
                                    amount = amount + amounts;
                                    if (AppUtils.isNotEmpty(gameNumber)) {
                                        if (AppUtils.isValidAmount(String.valueOf(amounts)) == true) {
                                            ApiUtils.fillGame(data, gameNumber, amounts, game, data);
                                            games.add(game);
                                        } else {
                                            Toast.makeText(ActivityRegularTouchChipkePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // If the gameNumber is empty, remove the game from the games list
                                        games.remove(game);
                                    }
                                }
                                // The date check comes after games is built, so a missing date
                                // leaves games filled while nothing is sent.
                                if (!AppUtils.isNotEmpty(selectedDate)) {
                                    betStatus = "no";
                                    loadingDialog.hide();
                                    Snackbar.make(
                                            view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                } else if (AppUtils.isValidAmount(String.valueOf(amount)) == true) {
                                    UserBid userBid = new UserBid();
                                    ApiUtils.fillBid(userBid, games, userId, "playsatta", gameNameValue);
                                    ApiUtils.fillBidDetails(amount, userBid, gameBidValue, selectedDate, gameSession);
                                    // betStatus stays "yes" on this path; onBetResponse is the
                                    // method in this class that sets it back or closes the screen.
                                    submitBid(userBid);
                                } else {
                                    betStatus = "no";
                                    loadingDialog.hide();
                                    Snackbar.make(
                                            view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            betStatus = "no";
                            loadingDialog.hide();
                            Snackbar.make(
                                    view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        betStatus = "no";
                        loadingDialog.hide();
                        Snackbar.make(
                                view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    }


                }
            } else {
                Toast.makeText(ActivityRegularTouchChipkePana.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }

        }


    }
    /**
     * Empty means a length of zero or less as reported by ApiUtils.lengthOf; updateTotal, the
     * TextWatcher and place_bet_single all use it to avoid parsing an empty field.
     */
    public boolean isAmountEmpty(EditText amountEdit) {
            return ApiUtils.lengthOf(amountEdit) <= 0;
    }
    public void back(View view) {
        finish();
    }

    /**
     * Exceptions thrown while starting the request are printed and not passed on to the caller.
     */
    public void submitBid(UserBid userBid) {
        try {
            gameApi.placeBid(userBid).D(new PlaceBidCallback(this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Makes no request and shows no dialog when the id is empty; otherwise the loading dialog is
     * shown before getWallet starts with a WalletCallback. Also reached from update.
     */
    public void fetchWallet(String id) {
        if(AppUtils.isNotEmpty(id)) {
            try {
                loadingDialog.dialog.show();
                gameApi.getWallet(id).D(new WalletCallback(this));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Hides the loading dialog and shows a dialog with the server message that cannot be
     * cancelled; its OK button dismisses the dialog and finishes the activity.
     */
    public void showThankYou(String message) {
        loadingDialog.hide();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        e.e_2.a builder = new e.e_2.a(this);
        builder.b(dialogView);
        e.e_2 b1 = builder.a();
        b1.show();
        b1.setCancelable(false);
        TextView text2 = (TextView) dialogView.findViewById(R.id.txt_message);
        text2.setText(message);

        TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.dismiss();
                finish();
            }
        });
    }

    /**
     * The text is set even when empty; only a non-empty balance is stored under "sp_wallet"
     * through ApiUtils.saveString.
     */
    public void showWallet(String balance) {
        walletText.setText(balance);
        if(AppUtils.isNotEmpty(balance)) {
            c1.a sharedPreferences = (c1.a) AppUtils.getPreferences(ActivityRegularTouchChipkePana.this);
            c1.a.a_2 myEdit = (c1.a.a_2) sharedPreferences.edit();
            ApiUtils.saveString(myEdit, "sp_wallet", balance);
        }else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the user id from preferences on each call, so a refresh uses the currently stored id
     * rather than the one read in onCreate.
     */
    public void update(View view)
    {
        fetchWallet(((c1.a) AppUtils.getPreferences(ActivityRegularTouchChipkePana.this)).getString("sp_emp_id", null));
    }

    /**
     * Code is compared as a string; optString gives "" for a missing key, which fails the "200"
     * test and takes the message branch. On success the "data" value is used as the balance text.
     * JSON that cannot be parsed is only printed.
     */
    public static void onWalletResponse(ActivityRegularTouchChipkePana activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {

                String date = jsonObject.optString("data");
                activity.showWallet(date);
            } else {
                String message = jsonObject.optString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A "200" reply ends the flow through showThankYou; any other code resets the form so a new
     * bid can be entered.
     */
    public static void onBetResponse(ActivityRegularTouchChipkePana activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                String date = jsonObject.optString("message");
                activity.showThankYou(date);
            } else {
                activity.betStatus = "no";
                activity.loadingDialog.hide();
                // Clearing amountEdit also fires the TextWatcher, which writes "0.0"; the setText
                // below gives the same text.
                activity.amountEdit.setText("");
                activity.games.clear();
                activity.totalText.setText("0.0");
                String message = jsonObject.optString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // On JSON that cannot be parsed only the pending flag and the dialog are reset; the
            // amount, games and total are kept.
            e.printStackTrace();
            activity.betStatus = "no";
            activity.loadingDialog.hide();
        }
    }

    /**
     * Only the date strings reach the spinner; once the adapter is set the spinner reports a
     * selection, and its listener sets the radios from that date's game types. With an empty list
     * the adapter is left as it was, so with no earlier adapter getSelectedItem stays null and
     * place_bet_single refuses the bid for a missing date.
     */
    public void addDates(final ArrayList<DatesResponse> responseArrayList) {
        ArrayList<String> gameTypes1 = new ArrayList<>();
        if (responseArrayList.size() > 0) {
            for (int i = 0; i < responseArrayList.size(); i += 1) {
                DatesResponse response = responseArrayList.get(i);
                gameTypes1.add(response.getDate1());
            }
            spinnerAdapter = new ArrayAdapter<>(ActivityRegularTouchChipkePana.this, R.layout.simple_spinner_dropdown_item, gameTypes1);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            dateSpinner.setAdapter(spinnerAdapter);
        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * dates is cleared first, so every response replaces the list rather than appending, and a
     * non-200 reply leaves it empty while the spinner keeps its old adapter. Missing "data",
     * "date", "game_type1" or "game_type2" make getJSONArray or getString throw JSONException. The
     * catch only prints it, so dates may hold the entries read before the failure and addDates is
     * not called.
     */
    public static void onDatesResponse(ActivityRegularTouchChipkePana activity, String response) {
        try {
            activity.dates.clear();
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for(int j=0; j<jsonArray.length(); j++)
                {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject jsonO = jsonArray.getJSONObject(j);
                    datesResponse.setDate1(jsonO.getString("date"));
                    datesResponse.setGameType1(jsonO.getString("game_type1"));
                    datesResponse.setGameType2(jsonO.getString("game_type2"));
                    activity.dates.add(datesResponse);
                }
                // Passing activity.dates itself means the spinner labels and the lookup list come
                // from the same entries.
                activity.addDates(activity.dates);
            } else {
                String message = jsonObject.optString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
