/*
 * Runs a screen where the user picks number chips, enters one stake per number and submits them as
 * a single bid. The zero button puts a fixed list of 76 numbers straight into topChips as selected
 * chips, and each digit button fills its own group from DatabaseHelper. Regular77ChipCheckListener
 * and Regular77ChipCloseListener move zero-list chips between topChips and zeroChips and call
 * refreshTotal. On start the screen builds apiService and requests the game, the wallet balance
 * and the date list; the static on...Response methods parse reply JSON and update the wallet text,
 * the date spinner and, through the spinner, the open and close radios. place_bet_single checks
 * balance, stake, selection, session and date, turns every chip in topChips into a game entry and
 * sends one UserBid, while betState blocks a second submit until a reply or a refused check clears
 * it.
 */
package com.pritador.project.ls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiService;

import b9.e0_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import database.DatabaseHelper;

import e.f_2;

import helpers.ApiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import listeners.BazarGamesCallback;
import listeners.BidCallback;
import listeners.EightChipListener;
import listeners.FiveChipListener;
import listeners.FourChipListener;
import listeners.GameCallback;
import listeners.NineChipListener;
import listeners.OneChipListener;
import listeners.SevenChipListener;
import listeners.SixChipListener;
import listeners.ThreeChipListener;
import listeners.TwoChipListener;
import listeners.WalletCallback;

import loading.LoadingDialog;

import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import utils.AppUtils;

import y9.k_2;

/**
 * The static response handlers and the listener classes read and change the screen's views and
 * state directly through these public fields.
 */
public class ActivityRegular77Pana9CutChart extends f_2 implements View.OnClickListener {

    /**
     * topChips holds the selected chips whose numbers are bid on, zeroChips holds unselected chips
     * from the zero list, and each other group holds the chips of one digit button.
     */
    public ChipGroup zeroChips, topChips, oneChips,twoChips,threeChips,fourChips,fiveChips,sixChips,sevenChips,eightChips, nineChips;
    public TextView oneButton, zeroButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton;
    public TextView walletText,gameAppText,howToPlayText;
    public RadioButton openRadio, closeRadio;
    public Spinner dateSpinner;
    public String youtubeId;
    public String gameName;
    public EditText amountField;
    public ArrayAdapter dateAdapter;
    public ArrayList<Game> games = ApiUtils.newGameList();
    /**
     * Date entries from the last dates reply; the spinner shows their date strings, and its
     * listener finds an entry again by that string.
     */
    public ArrayList<DatesResponse> dates = ApiUtils.newDateList();
    public TextView totalText;
    public View pointsView;
    /**
     * betState is a busy flag: "no" lets place_bet_single start a bid, and "yes" is set while one
     * is checked or sent, then reset on every refused check and on a failed or unparseable reply.
     */
    public String bazarGames, betState = "no";
    /**
     * Each counter goes up once for each successful fill by the matching button handler.
     */
    public int zeroTaps = 0,oneTaps=0, twoTaps = 0,threeTaps=0,fourTaps=0,fiveTaps=0,sixTaps=0,sevenTaps=0,eightTaps=0,nineTaps=0;
    public LoadingDialog loader;
    public DatabaseHelper pannaHelper;
    /**
     * The fixed list of 76 three-character numbers used by the zero button; the digit handlers
     * later point this field at their database lists.
     */
    public List<String> pannaNumbers = Arrays.asList("128", "137", "146", "236", "245", "380", "470", "138", "147", "156", "237", "246", "480", "570", "148", "157", "238", "247", "256", "346", "580", "670", "130", "158", "167", "248", "257", "347", "356", "680", "140", "168", "230", "258", "348", "357", "690", "780", "150", "178", "240", "268", "358", "367", "457", "124", "160", "250", "269", "278", "340", "368", "467", "125", "134", "170", "260", "350", "378", "468", "126", "135", "180", "270", "360", "450", "478", "568", "127", "136", "145", "235", "280", "370", "460", "578");
    /**
     * Holds the original list so zero_tv can restore it after a digit handler has reassigned
     * pannaNumbers.
     */
    private final List<String> zeroNumbers = pannaNumbers;
    /**
     * Game id from the bid extra: it is shown in gameAppText, sent to getGame and put in the bid.
     */
    public String gameBids;
    /**
     * True until the zero button's chips are placed. While true, Regular77ChipCheckListener skips moving
     * chips, so setChecked(true) inside addBetChip leaves them in topChips.
     */
    public boolean restoringChips = true;
    public LinearLayout zeroLayout,oneLayout,totalLayout,twoLayout,threeLayout,fourLayout,fiveLayout,sixLayout,sevenLayout,eightLayout,nineLayout;

    /**
     * Built in onCreate; every request on this screen goes through it, so it must exist before
     * fetchWallet or any other request runs.
     */
    public ApiService apiService;

    /**
     * Code "200" shows the thank-you dialog and leaves betState at "yes", so no second bid can
     * start before that dialog closes the screen. A missing Code reads as "" through optString and
     * counts as a failure like any other code: the amount is cleared (the watcher then sets the
     * total to "0.0"), games is emptied and the server message is toasted. Unparseable JSON only
     * frees betState and hides the loader and leaves the inputs as they were.
     */
    public static void onBetResponse(ActivityRegular77Pana9CutChart chart, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                chart.showThankYouDialog(object.optString("message"));
            } else {
                chart.betState = "no";
                chart.loader.hide();
                chart.amountField.setText("");
                chart.games.clear();
                chart.totalText.setText("0.0");
                Toast.makeText(chart, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException neo) {
            neo.printStackTrace();
            chart.betState = "no";
            chart.loader.hide();
        }
    }

    /**
     * Recomputes the total after the selection changes. An empty amount field returns without
     * touching the text, and with no selected chips the loop never runs, so the previous total
     * stays on screen.
     */
    public static void refreshTotal(ActivityRegular77Pana9CutChart chart) {
        if (chart.isAmountEmpty(chart.amountField)) {
            return;
        }
        int amount = ApiUtils.amountOf(chart.amountField);
        int total = 0;
        // one bet of the entered amount per selected chip
        for (int i=0; i<chart.topChips.getChildCount(); i = ApiUtils.showTotalAndStep(total, chart.totalText, i, 1)) {
            total += amount;
            chart.totalLayout.setVisibility(View.VISIBLE);
            chart.totalText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A "200" reply passes the data field to updateWallet; any other code toasts the server
     * message, and unparseable JSON is only printed.
     */
    public static void onWalletResponse(ActivityRegular77Pana9CutChart chart, String response) {
        try { JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                chart.updateWallet(object.optString("data"));
            } else { Toast.makeText(chart, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException neo) { neo.printStackTrace(); }
    }

    /**
     * The list is cleared before parsing, so a non-200 reply leaves dates empty while the spinner
     * keeps its old adapter. getString throws on a missing date, game_type1 or game_type2 key,
     * which drops the rest of the array and skips populateDateSpinner, leaving a partial list.
     */
    public static void onDatesResponse(ActivityRegular77Pana9CutChart chart, String response) {
        try {
            chart.dates.clear();
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    datesResponse.setDate1(jsonObject.getString("date"));
                    datesResponse.setGameType1(jsonObject.getString("game_type1"));
                    datesResponse.setGameType2(jsonObject.getString("game_type2"));
                    chart.dates.add(datesResponse);
                }
                chart.populateDateSpinner(chart.dates);
            } else {
                Toast.makeText(chart, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException neo) {
            neo.printStackTrace();
        }
    }

    /**
     * Creates a fresh chip for a zero-list number. moveFirst true adds it unchecked to zeroChips,
     * as the close icon does when a chip is dropped from the selection. moveFirst false checks it
     * and puts it in topChips; this needs restoringChips to be true, because otherwise the
     * listener would already have added the chip to topChips and the addView below would find it
     * with a parent.
     */
    public final void addBetChip(String text, boolean moveFirst) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15f);
        ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
        chip.setChipBackgroundColor(colorStateList);
        zeroChips.setVisibility(View.VISIBLE);
        zeroChips.removeView(chip);

        // The listener is attached before setChecked so that the first check reaches it and
        // installs the close-icon handler.
        chip.setOnCheckedChangeListener(new Regular77ChipCheckListener(this, chip));

        if (moveFirst) {
            zeroChips.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChips.addView(chip);
        }
    }
    /**
     * str is the stored user id; an id refused by AppUtils.notEmpty sends nothing. The loader is
     * shown before the request, and an exception while starting it is only printed, so the loader
     * stays on screen.
     */
    public final void fetchWallet(String str) {
        if (!AppUtils.notEmpty(str)) {
            return;
        }
        try {
            loader.dialog.show();

            apiService.getWallet(str).D(new WalletCallback(this));
        } catch (Exception neo) {
            neo.printStackTrace();
        }
    }

    /**
     * Every number goes into topChips already checked while restoringChips is true; clearing the
     * flag afterwards lets later check changes move chips between groups. For example, the 76
     * fixed numbers give 76 selected chips, so an amount of 10 then shows a total of 760.
     */
    public final void populateZeroChips(List<String> numbers) {
        for (String num : numbers) {
            addBetChip(num, false);
        }
        restoringChips = false;
    }

    /**
     * Only the spinner's item text comes from dates; the open and close state for a picked item is
     * looked up again by date string in the spinner listener. An empty list toasts and leaves any
     * earlier adapter in place.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> dates) {
        ArrayList<String> list = new ArrayList<>();
    if (dates.size()>0) {
        // collects the dates shown in the spinner
        for (int i = 0; i < dates.size(); i = ApiUtils.addDateAndStep(dates.get(i), list, i, 1)) { }
        dateAdapter = new ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, list);
        dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        dateSpinner.setAdapter(dateAdapter);
    } else
            {
        Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
    }
    }

    /**
     * Adds one unchecked chip per number to oneChips and shows the group. These chips get
     * OneChipListener, not the Regular77ChipCheckListener used for zero-list chips, so the
     * move-between-groups handling above is not attached here.
     */
    public final void populateOneChips(List<String> tQuaS) {
        for (String ton : tQuaS) {
            Chip chip = new Chip(this);
            chip.setText(ton);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
            chip.setChipBackgroundColor(colorStateList);
            oneChips.addView(chip);
            oneChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new OneChipListener(this, chip));
        }
    }
    /**
     * Same build as populateOneChips, for twoChips with TwoChipListener.
     */
    public final void populateTwoChips(List<String> list) {
        for (String s : list) {
            Chip chip = new Chip(this);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
            chip.setChipBackgroundColor(colorStateList);
            twoChips.addView(chip);
            twoChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new TwoChipListener(this, chip));
        }
    }

    /**
     * Same build as populateOneChips, for threeChips with ThreeChipListener.
     */
    public final void populateThreeChips(List<String> threeChip) {
        for (String thre : threeChip) {
            Chip chip = new Chip(this);
            chip.setText(thre);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
            chip.setChipBackgroundColor(colorStateList);
            threeChips.addView(chip);
            threeChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ThreeChipListener(this, chip));
        }
    }

    public final void populateFourChips(List<String> fourChip) {
        for (String four : fourChip) {
            Chip chip = new Chip(this);
            chip.setText(four);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
            chip.setChipBackgroundColor(colorStateList);
            fourChips.addView(chip);
            fourChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FourChipListener(this, chip));
        }
    }
    public final void populateFiveChips(List<String> fiveChip) {
        for (String five : fiveChip) {
            Chip chip = new Chip(this);
            chip.setText(five);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
            chip.setChipBackgroundColor(colorStateList);
            fiveChips.addView(chip);
            fiveChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FiveChipListener(this, chip));
        }
    }

    public final void populateSixChips(List<String> sixChip) {
        for (String six : sixChip) {
            Chip chip = new Chip(this);
            chip.setText(six);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
            chip.setChipBackgroundColor(colorStateList);
            sixChips.addView(chip);
            sixChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SixChipListener(this, chip));
        }
    }
    public final void populateSevenChips(List<String> sevenChip) {
        for (String seven : sevenChip) {
            Chip chip = new Chip(this);
            chip.setText(seven);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
            chip.setChipBackgroundColor(colorStateList);
            sevenChips.addView(chip);
            sevenChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SevenChipListener(this, chip));
        }
    }

    public final void populateEightChips(List<String> eightChip) {
        for (String eight : eightChip) {
            Chip chip = new Chip(this);
            chip.setText(eight);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
            chip.setChipBackgroundColor(colorStateList);
            eightChips.addView(chip);
            eightChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new EightChipListener(this, chip));
        }
    }

    /**
     * Same build as populateOneChips, for nineChips with NineChipListener.
     */
    public final void populateNineChips(List<String> nineChip) {
        for (String nine : nineChip) {
            Chip chip = new Chip(this);
            chip.setText(nine);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            ColorStateList colorStateList = getColorStateList(R.color.colorWhite);
            chip.setChipBackgroundColor(colorStateList);
            nineChips.addView(chip);
            nineChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new NineChipListener(this, chip));
        }
    }

    /**
     * Hides the loader first because the reply has ended the pending bid. The dialog cannot be
     * cancelled, so OK is the only way out; OK dismisses it and finishes the activity, and
     * betState stays "yes" until then.
     */
    public final void showThankYouDialog(String message) {
        loader.hide();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        e.e_2.a builder = new e.e_2.a(this);
        builder.b(dialogView);
        // create alert dialog
        final e.e_2 dialog = builder.a();
        dialog.show();
        dialog.setCancelable(false);
        // Set the message and click listener for OK button
        TextView textMessage = dialogView.findViewById(R.id.txt_message);
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);

        textMessage.setText(message);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * apiService is built before any request below is started. The user id stored under sp_emp_id
     * is used for the wallet request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_77_pana_9_cut_chart);

        y().c();
        c1.a prefsStore = (c1.a) AppUtils.getPrefs(this);
        String userPhone = prefsStore.getString("sp_emp_id", null);
        String userName = prefsStore.getString("sp_emp_name", null);

        loader = new LoadingDialog(this);

        // The objects below feed ApiUtils.createService, which returns apiService; the base URL is
        // set on the builder.
        p9.a loggingInterceptor = new p9.a();
        // Add Logging Interceptor
        e0_2.a apiClientBuilder = ApiUtils.loggingClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 apiClient = new e0_2(apiClientBuilder);

        o_2 nm = o_2.d;
        x_2 conf = x_2.DEFAULT;
        n7.c_2 cache = n7.c_2.IDENTITY;
        HashMap emptyMap = new HashMap<>();
        boolean bool = false;
        e_2 httpConfig = new e_2(nm,cache,emptyMap,
                bool, bool, bool, true, bool, true, bool
                , conf, ApiUtils.mergeLists(new ArrayList(), new ArrayList()));

       // Set Base Url for Api
        w9.o_2.b builder = ApiUtils.retrofitBuilder("https://backend.example/");

        k_2 jsonConverter = new k_2();

        // Create Configured Client Factory
        x9.a clientFactory = ApiUtils.converterFactory(builder.d,jsonConverter ,httpConfig);
        apiService = (ApiService) ApiUtils.createService(builder.d, clientFactory, builder, apiClient, ApiService.class);
        
        howToPlayText = findViewById(R.id.tvHowToPlay);
        gameAppText = findViewById(R.id.text_v_game_app_single);

        LinearLayout linearLayout = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountField = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);

        // bid is the game id and name is the game name sent with the bid; bazar_games is passed to
        // getDates.
        gameBids =  getIntent().getStringExtra("bid");
        String open = getIntent().getStringExtra("open");
        String close =  getIntent().getStringExtra("close");
        gameName =  getIntent().getStringExtra("name");
        bazarGames =  getIntent().getStringExtra("bazar_games");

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

        pointsView = findViewById(R.id.view_p);
        totalText = findViewById(R.id.total_tv_single);

        amountField.setText(String.valueOf(""));

        zeroButton =  findViewById(R.id.zero_button);
        oneButton =  findViewById(R.id.one_t);
        twoButton =  findViewById(R.id.two_t);
        threeButton =  findViewById(R.id.three_t);
        fourButton = findViewById(R.id.four_t);
        fiveButton =  findViewById(R.id.five_t);
        sixButton =  findViewById(R.id.six_t);
        sevenButton =  findViewById(R.id.seven_t);
        eightButton =  findViewById(R.id.eight_t);
        nineButton =  findViewById(R.id.nine_t);

        zeroLayout =  findViewById(R.id.linear0);
        oneLayout =  findViewById(R.id.linear1);
        twoLayout =  findViewById(R.id.linear2);
        threeLayout =  findViewById(R.id.linear3);
        fourLayout =  findViewById(R.id.linear4);
        fiveLayout =  findViewById(R.id.linear5);
        sixLayout =  findViewById(R.id.linear6);
        sevenLayout =  findViewById(R.id.linear7);
        eightLayout =  findViewById(R.id.linear8);
        nineLayout =  findViewById(R.id.linear9);
        // Source of the number lists for the one to nine buttons.
        pannaHelper = new DatabaseHelper(this);

        // Both the name and the id must pass AppUtils.notEmpty before the game request is sent;
        // otherwise only a toast appears, and the wallet and date requests still go out.
        if (!AppUtils.notEmpty(gameName, gameBids)) {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        } else {
            gameAppText.setText(gameBids);

            try {
                apiService.getGame(gameBids).D(new GameCallback(this));
            } catch (Exception neo) {
                neo.printStackTrace();
            }
        }
        fetchWallet(userPhone);

        // Shown again for the date request, because fetchWallet shows it only when a user id is
        // present.
        loader.dialog.show();

        apiService.getDates(bazarGames).D(new BazarGamesCallback(this));

        howToPlayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // open the video in the YouTube app, or in the browser if the app is missing
                Intent intentApp = new Intent(Intent.ACTION_VIEW, ApiUtils.toUri(ApiUtils.urlBuilder("vnd.youtube:"), youtubeId));
                Intent intentBrowser = new Intent(Intent.ACTION_VIEW, ApiUtils.toUri(ApiUtils.urlBuilder("http://www.youtube.com/watch?v="), youtubeId));
                try {
                    startActivity(intentApp);
                } catch (ActivityNotFoundException e1) {
                    startActivity(intentBrowser);
                }
            }
        });

        // Both stay hidden until a zero-list chip changes groups or a valid amount is typed while
        // chips are selected.
        pointsView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
                String selectedDate = parent.getItemAtPosition(position).toString();
                // A game type equal to the literal string "NULL" marks that session as closed for
                // the date: the radio turns the error colour and is disabled, and place_bet_single
                // only accepts a radio that is both checked and enabled. If several entries share
                // the date, the last one decides.
                for (DatesResponse datesResponse : dates) {
                    if (datesResponse.getDate1().equals(selectedDate)) {
                        if (datesResponse.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (datesResponse.getGameType2().equals("NULL")) {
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
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field resets the total to "0.0" whatever is selected.
                if (isAmountEmpty(amountField)) {
                    totalText.setText("0.0");
                } else {
                    String amount = ApiUtils.textOf(amountField);
                    if (AppUtils.notEmpty(amount)) {
                        // When AppUtils.isValidAmount refuses the text, a toast asks for at least
                        // 5 and refreshTotal recomputes from the field.
                        if (AppUtils.isValidAmount(amount)) {
                            int betAmount = ApiUtils.amountOf(amountField);
                            int total = 0;
                            // The running total is written on every pass, so the text ends at chip
                            // count times amount: 3 selected chips at 10 show 30. With no chips
                            // selected the loop does not run and the old total stays.
                            for (int i3 = 0; i3 < topChips.getChildCount(); i3++) {
                                total += betAmount;
                                if (AppUtils.isValidAmount(String.valueOf(betAmount))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityRegular77Pana9CutChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityRegular77Pana9CutChart.this);
                                }
                            }
                        } else {
                            Toast.makeText(ActivityRegular77Pana9CutChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityRegular77Pana9CutChart.this);
                        }
                    } else {
                        totalText.setText("0.0");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Checks only the length reported by ApiUtils.lengthOf, not whether the text parses as a
     * number.
     */
    public final boolean isAmountEmpty(EditText editText) {
        return ApiUtils.lengthOf(editText)<= 0;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the clicked view is a Chip; any other view throws ClassCastException.
        Chip chip = (Chip) v;
        zeroChips.removeView(chip);
    }

    /**
     * The checks run in this order: balance, amount text, busy flag, selection, stake, session,
     * date and total. Every check after betState is set resets it to "no" and hides the loader
     * before showing its message, so the user can try again.
     */
    public void place_bet_single(View view){

        Double walletAmount;
        walletAmount= ApiUtils.boxedDoubleOf(walletText);
        double totalAmount= ApiUtils.doubleOf(totalText);

        // The balance check uses the total as shown, and an equal balance is refused: a wallet of
        // 100 with a total of 100 gives the deposit message.
        if (totalAmount >= walletAmount ){
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }
        else if (ApiUtils.textEquals(amountField, "")) {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }
        else {
            // A tap while a bid is in progress falls through with no message.
            if (betState == "no") {
                betState = "yes";
                loader.dialog.show();

            if (topChips.getChildCount() == 0) {
                betState = "no";
                loader.hide();
                Snackbar.j(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).k();
            } else  {
                // am is the stake per number; the same value is used for every chip.
                int am = ApiUtils.betAmountOf(amountField);
                if (AppUtils.isValidAmount(String.valueOf(am))) {
                    // A spinner with no selection gives an empty date, which is refused further
                    // down after the games list has been built.
                    String date = dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString();
                    c1.a prefsStore = (c1.a) AppUtils.getPrefs(this);
                    String userName = prefsStore.getString("sp_emp_id", null);
                    String selectedGame = gameBids;
                    String selectedGameName = gameName;
                    String betType = null;
                    // Open is tested first; a checked but disabled radio does not count, so a
                    // session marked "NULL" for the picked date cannot be bet on.
                    if (openRadio.isChecked() && openRadio.isEnabled()) {
                        betType = "Open";
                    } else if (closeRadio.isChecked() && closeRadio.isEnabled()) {
                        betType = "Close";
                    }
                    if (!AppUtils.notEmpty(betType) || betType.equals("NULL")) {
                        betState = "no";
                        loader.hide();
                        Snackbar.j(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).k();
                    } else {
                        int total = 0;
                        // Cleared so that entries from an earlier attempt are not sent again.
                        games.clear();
                        for (int i = 0; i < topChips.getChildCount(); i++) {
                            Game games1 = new Game();

                            DataF dataF = new DataF();
                            String number = ApiUtils.chipText((Chip) topChips.getChildAt(i));
                            // total grows once per chip before the text check, so it equals chip
                            // count times stake: 5 chips at 10 give 50, with 5 game entries.
                            total += am;
                            if (AppUtils.notEmpty(number)) {
                                if (AppUtils.isValidAmount(String.valueOf(am))) {
                                    ApiUtils.fillGame(dataF, number, am, games1, dataF);
                                    games.add(games1);
                              } else
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            } else {
                                games.remove(games1);
                            }
                        }
                        if (!AppUtils.notEmpty(date)) {
                            betState = "no";
                            loader.hide();
                            Snackbar.j(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).k();
                        } else {
                            // The UserBid gets the games, the stored user id, the literal
                            // "playsatta" and the game name, then the total, the game id, the date
                            // and the session.
                            if (AppUtils.isValidAmount(String.valueOf(total))) {

                                UserBid userBid = new UserBid();
                                ApiUtils.fillBid(userBid, games, userName, "playsatta", selectedGameName);
                                ApiUtils.fillBidDetails(total, userBid, selectedGame, date, betType);

                                // betState stays "yes" and the loader stays shown until the reply
                                // resets them.
                                submitBid(userBid);
                            } else {
                                betState = "no";
                                loader.hide();
                                Snackbar.j(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
                            }
                        }
                    }
                } else {
                    betState = "no";
                    loader.hide();
                    Snackbar.j(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
                }
            }
        }
        }
    }

    /**
     * BidCallback gets the reply; an exception while starting the request is only printed.
     */
    public final void submitBid(UserBid userBid) {
        try {
          apiService.placeBid(userBid).D(new BidCallback(this));
        } catch (Exception neo) {
            neo.printStackTrace();
        }
    }

    /**
     * The text is set even when empty, so an empty reply blanks the balance that place_bet_single
     * reads. A non-empty value is also written to preferences under sp_wallet through
     * ApiUtils.putString.
     */
    public final void updateWallet(String wallet) {
        walletText.setText(wallet);
        if (AppUtils.notEmpty(wallet)) {
            c1.a prefsStore = (c1.a) AppUtils.getPrefs(this);
            c1.a.a_2 editor = (c1.a.a_2) prefsStore.edit();
            ApiUtils.putString(editor,"sp_wallet",wallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void back(View view){
        finish();
    }

    /**
     * Clearing the field fires the amount watcher, which sets the total to "0.0".
     */
    public void clear_text_single(View view){

        amountField.setText(String.valueOf(""));

    }
    /**
     * Reads the stored id again and asks for the balance; an id refused by AppUtils.notEmpty sends
     * nothing.
     */
    public void update(View view){
        c1.a prefsStore = (c1.a) AppUtils.getPrefs(this);
        String userPhone = prefsStore.getString("sp_emp_id", null);
        fetchWallet(userPhone);

    }

    /**
     * Puts the initial fixed list back into pannaNumbers first, since any digit button replaces
     * it with the digit's list. The button is disabled afterwards, so the group is
     * filled once.
     */
    public void zero_tv(View view){
        // The fixed list is not empty, so populateZeroChips puts every chip straight into topChips
        // as selected and then ends the restoringChips phase.
        pannaNumbers = zeroNumbers;
        List<String> dataZeros = pannaNumbers;
        if (dataZeros.size() > 0) {
            zeroTaps++;
            zeroLayout.setVisibility(View.VISIBLE);
            populateZeroChips(dataZeros);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void one_tv(View view){
        // The database list for digit 1 also becomes pannaNumbers. An empty list toasts and keeps
        // the button enabled so it can be tapped again; a filled group disables the button so its
        // chips are added only once.
        List<String> dataOne = pannaNumbers = pannaHelper.getNumbers("1");
        if (dataOne.size() > 0) {
            oneTaps++;
            oneLayout.setVisibility(View.VISIBLE);
            populateOneChips(dataOne);
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void two_tv(View view){
        List<String> dataTwo = pannaNumbers = pannaHelper.getNumbers("2");
        if (dataTwo.size() > 0) {
            twoTaps++;
            twoLayout.setVisibility(View.VISIBLE);
            populateTwoChips(dataTwo);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void three_tv(View view){
        List<String> dataThree = pannaNumbers = pannaHelper.getNumbers("3");
        if (dataThree.size() > 0) {
            threeTaps++;
            threeLayout.setVisibility(View.VISIBLE);
            populateThreeChips(dataThree);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void four_tv(View view){
        List<String> dataFour = pannaNumbers = pannaHelper.getNumbers("4");
        if (dataFour.size() > 0) {
            fourTaps++;
            fourLayout.setVisibility(View.VISIBLE);
            populateFourChips(dataFour);
            fourButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void five_tv(View view){
        List<String> dataFive = pannaNumbers = pannaHelper.getNumbers("5");
        if (dataFive.size() > 0) {
            fiveTaps++;
            fiveLayout.setVisibility(View.VISIBLE);
            populateFiveChips(dataFive);
            fiveButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void six_tv(View view){
        List<String> dataSix = pannaNumbers = pannaHelper.getNumbers("6");
        if (dataSix.size() > 0) {
            sixTaps++;
            sixLayout.setVisibility(View.VISIBLE);
            populateSixChips(dataSix);
            sixButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void seven_tv(View view){
        List<String> dataSeven = pannaNumbers = pannaHelper.getNumbers("7");
        if (dataSeven.size() > 0) {
            sevenTaps++;
            sevenLayout.setVisibility(View.VISIBLE);
            populateSevenChips(dataSeven);
            sevenButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void eight_tv(View view){
        List<String> dataEight = pannaNumbers = pannaHelper.getNumbers("8");
        if (dataEight.size() > 0) {
            eightTaps++;
            eightLayout.setVisibility(View.VISIBLE);
            populateEightChips(dataEight);
            eightButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void nine_tv(View view){
        // Same flow as one_tv for digit 9; after any digit button, pannaNumbers holds the list of
        // the last one pressed until zero_tv restores the fixed list.
        List<String> dataNine = pannaNumbers = pannaHelper.getNumbers("9");
        if (dataNine.size() > 0) {
            nineTaps++;
            nineLayout.setVisibility(View.VISIBLE);
            populateNineChips(dataNine);
            nineButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

}
