/*
 * Lets a user choose pana codes from eight even/odd patterns and bet on them for a chosen date and
 * an Open or Close session. onCreate builds the ApiService and requests bazar info, the wallet
 * balance, the bazar games and the eight pattern lists. The handlers for those lists fill one list
 * per pattern button and also the shared SP, DP and TP lists. Tapping a pattern button turns its
 * list into checkable chips. The chips in selectedChips, together with the typed amount, drive the
 * running total and the bet, which place_bet_single splits into up to three UserBid objects that
 * submitBid sends one after another. The static helpers near the end take the activity as a
 * parameter and update its fields and views from JSON response text.
 */
package com.pritador.project.ls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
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

import api.ApiService;

import b9.e0_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import database.DatabaseHelper;

import dialogs.LoadingDialog;

import e.f_2;

import helpers.ApiUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import listeners.FiveChipListener;
import listeners.FourChipListener;
import listeners.GameInfoCallback;
import listeners.GameNameCallback;
import listeners.OneChipListener;
import listeners.SevenChipListener;
import listeners.SixChipListener;
import listeners.ThreeChipListener;
import listeners.TwoChipListener;
import listeners.WalletCallback;
import listeners.ZeroChipListener;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import utils.AppUtils;

import w9.d_2;
import w9.n_2;

import y9.k_2;

/**
 * The activity is its own View.OnClickListener. Its onClick treats every view it receives as a
 * Chip, so it must only be registered on chips.
 */
public class ActivityRegularEvenOddPana extends f_2 implements View.OnClickListener {
    /**
     * Each of the eight pattern groups holds the chips of one pattern: zeroChips for EEO, oneChips
     * for EOO, twoChips for OOE, threeChips for EOE, fourChips for EEE, fiveChips for OEE,
     * sixChips for OEO and sevenChips for OOO. selectedChips is separate. Its child count and chip
     * texts are what the totals and place_bet_single use.
     */
    public ChipGroup zeroChips, selectedChips, oneChips, twoChips, threeChips, fourChips, fiveChips, sixChips, sevenChips;
    /**
     * Each pattern layout becomes visible the first time its button produces chips. totalLayout is
     * shown whenever a total is written into totalText.
     */
    public LinearLayout zeroLayout, oneLayout, twoLayout, threeLayout, fourLayout, fiveLayout, sixLayout, sevenLayout, totalLayout;
    public RadioButton openRadio, closeRadio;
    public EditText amountEdit;
    /**
     * walletText and totalText are more than display fields. place_bet_single reads both back as
     * numbers to decide whether the wallet covers the bet, so their text must be numeric when a
     * bet is placed.
     */
    public TextView zeroButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, totalText, walletText, gameAppText,
            howToPlayText;
    /**
     * bazarName comes from the "bid" intent extra. It is shown in the header, sent to getBazarInfo
     * and copied into every bid as the bazar name. bazarGames comes from the "bazar_games" extra
     * and only feeds getBazarGames.
     */
    public String bazarName, gameName, bazarGames;
    /**
     * youtubeId is read when the how-to-play text is clicked, not when the listener is set.
     * Whatever value it holds at click time goes into both the app URI and the web URI.
     */
    public String youtubeId;
    /**
     * Each numbered list holds every code of one pattern, across that pattern's SP, DP and TP
     * arrays. spPanas, dpPanas and tpPanas pool codes from all eight patterns. A code listed by
     * two patterns therefore appears twice, which does not affect the contains checks that sort
     * selected chips into bids.
     */
    public ArrayList<String> fourPanaList, zeroPanaList, onePanaList, twoPanaList, threePanaList, fivePanaList, sixPanaList, sevenPanaList,
            spPanas, dpPanas, tpPanas;
    /**
     * These flags record which of the current placement's bids have already been sent.
     * place_bet_single clears all three, then sets the flag of the first bid it sends. submitBid
     * sets each later flag just before sending that bid, so no bid goes out twice in one chain.
     */
    public boolean spPending, dpPending, tpPending;
    /**
     * These hold the bids built by the latest place_bet_single call. A null bid means no selected
     * chip fell into that class, and submitBid's chain skips it.
     */
    public UserBid dpBid, tpBid, spBid;
    /**
     * games is cleared by onBetResult when a bet response's Code is not "200". dates is refilled
     * from scratch by onDatesResponse, and the spinner's selection is matched back against it.
     */
    public ArrayList<Game> games = ApiUtils.newGameList();
    public ArrayList<DatesResponse> dates = ApiUtils.newDatesList();
    /**
     * Each counter goes up once per successful tap of its pattern button. After that tap the
     * button is disabled, so from these taps the counter reaches at most 1.
     */
    public int zeroClicks = 0, oneClicks = 0, twoClicks = 0, threeClicks = 0, fourClicks = 0, fiveClicks = 0, sixClicks = 0, sevenClicks = 0;
    public Spinner dateSpinner;
    /**
     * dateAdapter is replaced on every populateDateSpinner call that has at least one date. A call
     * with no dates leaves the spinner's previous adapter in place.
     */
    public ArrayAdapter dateAdapter;
    /**
     * The loading dialog is shown before the wallet, games and bet requests. The bet paths in
     * submitBid, onBetResult and showThankYouDialog dismiss it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Assigned in onCreate before any request is made. Every request in this class, including
     * later bets and wallet refreshes, goes through this instance.
     */
    public ApiService apiService;
    public View divider;

    /**
     * Adds one checkable, white, rounded chip to zeroChips for each EEO code, each with a
     * ZeroChipListener bound to this activity and that chip. Existing chips are never cleared, so
     * a second call with the same list would show every code twice. zero_tv prevents this by
     * disabling its button after the first call. An empty list adds nothing and leaves the group's
     * visibility unchanged, because the visibility call sits inside the loop.
     */
    public final void addZeroChips(ArrayList zeroPanaList) {
        for (int i = 0; i < zeroPanaList.size(); i++) {
            String code = ((String) zeroPanaList.get(i)).toString();
            // The null attribute set means the chip's look comes from its defaults plus the
            // setters that follow.
            final Chip chip = new Chip(this, null);
            chip.setText(code);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            zeroChips.setVisibility(View.VISIBLE);
            zeroChips.addView(chip);
            // The listener is attached last, and nothing checks the chip before this point, so it
            // only sees state changes made by later taps.
            chip.setOnCheckedChangeListener(new ZeroChipListener(this, chip));
        }
    }

    /**
     * Does the same for EOO codes into oneChips, with a OneChipListener per chip. Here the group
     * is made visible after each chip is added rather than before.
     */
    public final void addOneChips(ArrayList onePanaList) {
        for (int i = 0; i < onePanaList.size(); i++) {
            String code = (String) onePanaList.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(code);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            oneChips.addView(chip);
            oneChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new OneChipListener(this, chip));
        }
    }

    /**
     * Builds the OOE chips in twoChips, each paired with a TwoChipListener. Like the other
     * builders, it appends without clearing the group first.
     */
    public final void addTwoChips(ArrayList twoPanaList) {
        for (int i = 0; i < twoPanaList.size(); i++) {
            String code = (String) twoPanaList.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(code);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            twoChips.addView(chip);
            twoChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new TwoChipListener(this, chip));
        }
    }

    /**
     * Builds the EOE chips in threeChips with ThreeChipListener instances. The qualified
     * ActivityRegularEvenOddPana.this is the same context that the other builders pass as this.
     */
    public final void addThreeChips(ArrayList threePanaList) {
        for (int i = 0; i < threePanaList.size(); i++) {
            String code = (String) threePanaList.get(i);
            final Chip chip = new Chip(ActivityRegularEvenOddPana.this, null);
            chip.setText(code);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            threeChips.addView(chip);
            threeChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ThreeChipListener(this, chip));
        }
    }

    /**
     * Builds the EEE chips in fourChips with FourChipListener instances. four_tv calls it only
     * when fourPanaList is non-empty.
     */
    public final void addFourChips(ArrayList fourPanaList) {
        for (int i = 0; i < fourPanaList.size(); i++) {
            String code = (String) fourPanaList.get(i);
            final Chip chip = new Chip((ActivityRegularEvenOddPana) this, null);
            chip.setText(code);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fourChips.addView(chip);
            fourChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FourChipListener(this, chip));
        }
    }

    /**
     * Builds the OEE chips in fiveChips with FiveChipListener instances. It has the same
     * single-call expectation as the other builders.
     */
    public final void addFiveChips(ArrayList fivePanaList) {
        for (int i = 0; i < fivePanaList.size(); i++) {
            String code = (String) fivePanaList.get(i);
            final Chip chip = new Chip((ActivityRegularEvenOddPana) this, null);
            chip.setText(code);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fiveChips.addView(chip);
            fiveChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FiveChipListener(this, chip));
        }
    }

    /**
     * Builds the OEO chips in sixChips, one SixChipListener per chip.
     */
    public final void addSixChips(ArrayList sixPanaList) {
        for (int i = 0; i < sixPanaList.size(); i++) {
            String code = (String) sixPanaList.get(i);
            final Chip chip = new Chip((ActivityRegularEvenOddPana) this, null);
            chip.setText(code);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sixChips.addView(chip);
            sixChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SixChipListener(this, chip));
        }
    }

    /**
     * Builds the OOO chips in sevenChips, one SevenChipListener per chip.
     */
    public final void addSevenChips(ArrayList sevenPanaList) {
        for (int i = 0; i < sevenPanaList.size(); i++) {
            String code = (String) sevenPanaList.get(i);
            final Chip chip = new Chip((ActivityRegularEvenOddPana) this, null);
            chip.setText(code);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sevenChips.addView(chip);
            sevenChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SevenChipListener(this, chip));
        }
    }

    /**
     * Requests the balance for userId, passing a WalletCallback bound to this activity, and shows
     * the loading dialog first. When AppUtils.isNotEmpty rejects the id, as it may for the null
     * default returned when "sp_emp_id" is missing, nothing happens: no dialog and no request.
     */
    public final void fetchWallet(String userId) {
        if (AppUtils.isNotEmpty(userId)) {
            try {
                // The outer try covers showing the dialog. The inner try covers building and
                // handing off the call, so a failure there still leaves the dialog shown.
                loadingDialog.dialog.show();
                try {
                    w9.b<String> callAsync = apiService.getWalletBalance(userId);
                    callAsync.D(new WalletCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Copies each date string in order into a new list and binds it to the spinner with separate
     * item and drop-down layouts. For example, two DatesResponse entries give a two-item spinner.
     * onItemSelected later finds the matching entry by string equality, so two entries with the
     * same date string would both be applied. An empty list shows a toast instead.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> dates) {

        ArrayList<String> list = new ArrayList<>();
        if (dates.size() > 0) {
            for (int i = 0; i < dates.size(); i++) {
                list.add(dates.get(i).getDate1());
                System.out.println(list.size());
            }
            dateAdapter = new ArrayAdapter<>(this,
                    R.layout.simple_spinner_dropdown_item, list);
            dateAdapter
                    .setDropDownViewResource(R.layout.spinner_dropdown);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The setup order matters. The loading dialog must exist before fetchWallet shows it.
     * apiService must be built before the first request. The amount field is cleared before its
     * TextWatcher is attached. The pattern lists must exist before any response handler appends to
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_even_odd_pana);
        y().c();

        c1.a appLevelPrefs = (c1.a) AppUtils.getPreferences(this);
        // The same "sp_emp_id" preference is read again by update and place_bet_single. A missing
        // key yields null, which fetchWallet treats as nothing to fetch.
        String userId = appLevelPrefs.getString("sp_emp_id", null);
        appLevelPrefs.getString("sp_emp_name", null);
        // Created here because fetchWallet, called further down, shows this dialog straight away.
        loadingDialog = new LoadingDialog(this);

        GridView gridview = (GridView) this.findViewById(R.id.gridview);
        GridView gridviewOne = (GridView) this.findViewById(R.id.gridview1);

        // The eleven lists start empty. A pattern button tapped before its response has filled its
        // list shows the not-found toast instead of building chips.
        zeroPanaList = new ArrayList<>();
        onePanaList = new ArrayList<>();
        twoPanaList = new ArrayList<>();
        threePanaList = new ArrayList<>();
        fourPanaList = new ArrayList<>();
        fivePanaList = new ArrayList<>();
        sixPanaList = new ArrayList<>();
        sevenPanaList = new ArrayList<>();
        spPanas = new ArrayList<>();
        dpPanas = new ArrayList<>();
        tpPanas = new ArrayList<>();

        // Builds the HTTP client, converters and service in one place. apiService must be assigned
        // before the requests below, since all of them go through it.
        p9.a loggingInterceptor = new p9.a();
        e0_2.a builder = ApiUtils.newLoggingClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 okHttpClient = new e0_2(builder);
        e_2 httpConfig = new e_2(o_2.d, c_2.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, x_2.DEFAULT, ApiUtils.mergeLists(new ArrayList<>(), new ArrayList<>()));
        w9.o_2.b config = ApiUtils.newRetrofitBuilder("https://games.example/");
        k_2 jsonConverter = new k_2();
        x9.a apiClientFactory = ApiUtils.addConverterFactories(config.d, jsonConverter, httpConfig);
        apiService = (ApiService) ApiUtils.createService(config.d, apiClientFactory, config, okHttpClient, ApiService.class);

        howToPlayText = (TextView) this.findViewById(R.id.tvHowToPlay);
        gameAppText = (TextView) this.findViewById(R.id.text_v_game_app_single);
        LinearLayout linearLayout = findViewById(R.id.linear_oneS);


        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = (TextView) findViewById(R.id.text_v_wallet_single_game);
        amountEdit = (EditText) findViewById(R.id.amount_edt_single);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_r);
        openRadio = (RadioButton) findViewById(R.id.open_rd);
        totalLayout = (LinearLayout) findViewById(R.id.linear_total);
        closeRadio = (RadioButton) findViewById(R.id.close_rd);

        // Reads the intent extras. openTime and closeTime are only kept as locals here. gameName
        // is used only for the check below, while bazarName and bazarGames are kept in fields.
        bazarName = getIntent().getStringExtra("bid");
        String openTime = getIntent().getStringExtra("open");
        String closeTime = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        bazarGames = getIntent().getStringExtra("bazar_games");

        selectedChips = (ChipGroup) findViewById(R.id.group_top_chips);
        zeroChips = (ChipGroup) findViewById(R.id.group_chips_single_zero);
        oneChips = (ChipGroup) findViewById(R.id.group_chips_single_one);
        twoChips = (ChipGroup) findViewById(R.id.group_chips_single_two);
        threeChips = (ChipGroup) findViewById(R.id.group_chips_single_three);
        fourChips = (ChipGroup) findViewById(R.id.group_chips_single_four);
        fiveChips = (ChipGroup) findViewById(R.id.group_chips_single_five);
        sixChips = (ChipGroup) findViewById(R.id.group_chips_single_six);
        sevenChips = (ChipGroup) findViewById(R.id.group_chips_single_seven);
        divider = (View) findViewById(R.id.view_p);

        totalText = (TextView) findViewById(R.id.total_tv_single);
        // Clearing the field before the TextWatcher is attached further down keeps this line from
        // running the total logic during setup.
        amountEdit.setText("");

        zeroButton = (TextView) findViewById(R.id.zero_button);
        oneButton = (TextView) findViewById(R.id.one_t);
        twoButton = (TextView) findViewById(R.id.two_t);
        threeButton = (TextView) findViewById(R.id.three_t);
        fourButton = (TextView) findViewById(R.id.four_t);
        fiveButton = (TextView) findViewById(R.id.five_t);
        sixButton = (TextView) findViewById(R.id.six_t);
        sevenButton = (TextView) findViewById(R.id.seven_t);
        TextView eightButton = (TextView) findViewById(R.id.eight_t);
        TextView nineButton = (TextView) findViewById(R.id.nine_t);


        zeroLayout = (LinearLayout) findViewById(R.id.linear0);
        oneLayout = (LinearLayout) findViewById(R.id.linear1);
        twoLayout = (LinearLayout) findViewById(R.id.linear2);
        threeLayout = (LinearLayout) findViewById(R.id.linear3);
        fourLayout = (LinearLayout) findViewById(R.id.linear4);
        fiveLayout = (LinearLayout) findViewById(R.id.linear5);
        sixLayout = (LinearLayout) findViewById(R.id.linear6);
        sevenLayout = (LinearLayout) findViewById(R.id.linear7);
        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        // The info request and header text need both gameName and bazarName to pass the check.
        // When either fails, only a toast is shown, but the wallet, games and pattern requests
        // below still run.
        if (AppUtils.isNotEmpty(gameName, bazarName)) {
            gameAppText.setText(bazarName);
            String bazarUrl = bazarName;

            try {
                // The bazar name is sent as the request argument unchanged. Any exception thrown
                // while creating or handing off the call is printed and setup carries on.
                w9.b<String> callAsync = apiService.getBazarInfo(bazarUrl);
                callAsync.D(new GameInfoCallback(this));

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        fetchWallet(userId);

        // Shown again here even if fetchWallet already showed it. Showing an already visible
        // dialog is harmless.
        loadingDialog.dialog.show();

        // The games request runs unconditionally, with whatever "bazar_games" held, including
        // null.
        w9.b<String> gamesCall = apiService.getBazarGames(bazarGames);
        gamesCall.D(new GameNameCallback(this));


        // Clicking tries the app-specific URI first. If no activity can handle it, startActivity
        // throws ActivityNotFoundException and the web URI is used instead.
        howToPlayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appIntent = new Intent(Intent.ACTION_VIEW, ApiUtils.toUri(ApiUtils.builderOf("vnd.youtube:"), youtubeId));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        ApiUtils.toUri(ApiUtils.builderOf("http://www.youtube.com/watch?v="), youtubeId));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            }
        });

        // The total row starts hidden. The amount watcher and showTotalRow reveal it once a total
        // is computed.
        divider.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);


        // When the user picks a date, this enables or disables the Open and Close radios from that
        // date's game types. A date string with no matching entry in dates leaves both radios as
        // they were.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view,
                                       int i,
                                       long id) {
                ((TextView) parent.getChildAt(0))
                        .setTextColor(getResources().getColor(R.color.colorWhite));
                String dateSelectedFromSpinner = (String) parent
                        .getItemAtPosition(i)
                        .toString();
                ApiUtils.printJoined("selected categaries ", dateSelectedFromSpinner, System.out);

                // Every entry whose date equals the selection is applied in order, so with
                // duplicate dates the last one decides the radios.
                for (DatesResponse datesResponse : dates) {

                    if (datesResponse.getDate1().equals(dateSelectedFromSpinner)) {
                        // When the helper reports that the date's first game type equals "NULL",
                        // Open is unchecked and disabled. getSelectedSession can then no longer
                        // return "Open" for this date.
                        if (ApiUtils.printGameType1Equals(datesResponse, ApiUtils.builderOf("dff"), System.out, "NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setChecked(false);
                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        // This compares against the literal string "NULL", not a Java null. A null
                        // getGameType2 would throw here.
                        if (datesResponse.getGameType2().equals("NULL")) {
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setChecked(false);
                            closeRadio.setEnabled(false);
                        } else {
                            closeRadio.setTextColor(getResources().getColor(R.color.green));
                            closeRadio.setEnabled(true);
                        }
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Load the pana numbers of each even/odd pattern; every number is also sorted into SP, DP or TP

        // EEO
        w9.b<String> callAsync = apiService.getPanaNumbers("EEO");
        // The EEO response fills zeroPanaList, which feeds zeroChips through zero_tv, and also
        // adds each code to its class list. A failure handled in a() shows the connection error
        // and leaves the lists empty.
        callAsync.D(new d_2<String>() {
            @Override
            public void b(w9.b<String> call, n_2<String> response) {
                // The body is read only when response.b() is true and the field b is non-null.
                // Otherwise the lists stay as they were, with no message shown.
                if (response.b()) {
                    String stringResponse = response.b;
                    if (stringResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            // getJSONObject throws when "data" is missing. The catch below then
                            // prints it, and no code from this response is added.
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            // optJSONArray returns null for a missing or non-array key, so a
                            // pattern with, say, no TP codes simply skips that loop.
                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");


                            // SP codes are added before DP and TP codes, so the chips appear in
                            // SP, DP, TP order. For example, an SP array of 2 codes and a DP array
                            // of 3 give zeroPanaList 5 entries, spPanas 2 and dpPanas 3.
                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    String bidCode;
                                    bidCode = spArray.getString(i);
                                    zeroPanaList.add(bidCode);
                                    spPanas.add(bidCode);
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = dpArray.getString(i);
                                    zeroPanaList.add(bidCode);
                                    dpPanas.add(bidCode);
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = tpArray.getString(i);
                                    zeroPanaList.add(bidCode);
                                    tpPanas.add(bidCode);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            }

            @Override
            public void a(w9.b<String> call, Throwable e) {
                e.printStackTrace();
                AppUtils.showConnectionError(ActivityRegularEvenOddPana.this);
            }


        });


        // EOO
        w9.b<String> callAsyncOne = apiService.getPanaNumbers("EOO");
        // The EOO response fills onePanaList for one_tv, using the same SP, DP, TP parsing as the
        // EEO handler.
        callAsyncOne.D(new d_2<String>() {
            @Override
            public void b(w9.b<String> call, n_2<String> response) {
                if (response.b()) {
                    String stringResponse = response.b;
                    if (stringResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");


                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    String bidCode;
                                    bidCode = spArray.getString(i);
                                    onePanaList.add(bidCode);
                                    spPanas.add(bidCode);
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = dpArray.getString(i);
                                    onePanaList.add(bidCode);
                                    dpPanas.add(bidCode);
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = tpArray.getString(i);
                                    onePanaList.add(bidCode);
                                    tpPanas.add(bidCode);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void a(w9.b<String> call, Throwable e) {
                e.printStackTrace();
                AppUtils.showConnectionError(ActivityRegularEvenOddPana.this);
            }

        });


        // OOE
        w9.b<String> callAsyncEOE = apiService.getPanaNumbers("OOE");
        // The OOE response goes into twoPanaList, read by two_tv, as well as the shared class
        // lists.
        callAsyncEOE.D(new d_2<String>() {
            @Override
            public void b(w9.b<String> call, n_2<String> response) {
                if (response.b()) {
                    String stringResponse = response.b;
                    if (stringResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");


                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    String bidCode;
                                    bidCode = spArray.getString(i);
                                    twoPanaList.add(bidCode);
                                    spPanas.add(bidCode);
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = dpArray.getString(i);
                                    twoPanaList.add(bidCode);
                                    dpPanas.add(bidCode);
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = tpArray.getString(i);
                                    twoPanaList.add(bidCode);
                                    tpPanas.add(bidCode);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void a(w9.b<String> call, Throwable e) {
                e.printStackTrace();
                AppUtils.showConnectionError(ActivityRegularEvenOddPana.this);
            }
        });

        // EOE
        w9.b<String> callOEE = apiService.getPanaNumbers("EOE");
        // The EOE response goes into threePanaList, read by three_tv. Both the call variable and
        // the pattern string name this request, and the pattern string is what reaches the server.
        callOEE.D(new d_2<String>() {
            @Override
            public void b(w9.b<String> call, n_2<String> response) {
                if (response.b()) {
                    String stringResponse = response.b;
                    if (stringResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");


                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    String bidCode;
                                    bidCode = spArray.getString(i);
                                    threePanaList.add(bidCode);
                                    spPanas.add(bidCode);
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = dpArray.getString(i);
                                    threePanaList.add(bidCode);
                                    dpPanas.add(bidCode);
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = tpArray.getString(i);
                                    threePanaList.add(bidCode);
                                    tpPanas.add(bidCode);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void a(w9.b<String> call, Throwable e) {
                e.printStackTrace();
                AppUtils.showConnectionError(ActivityRegularEvenOddPana.this);
            }
        });


        // EEE
        w9.b<String> callEEO = apiService.getPanaNumbers("EEE");
        // The EEE response fills fourPanaList, the list four_tv turns into chips.
        callEEO.D(new d_2<String>() {
            @Override
            public void b(w9.b<String> call, n_2<String> response) {
                if (response.b()) {
                    String stringResponse = response.b;
                    if (stringResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");


                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    String bidCode;
                                    bidCode = spArray.getString(i);
                                    fourPanaList.add(bidCode);
                                    spPanas.add(bidCode);
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = dpArray.getString(i);
                                    fourPanaList.add(bidCode);
                                    dpPanas.add(bidCode);
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = tpArray.getString(i);
                                    fourPanaList.add(bidCode);
                                    tpPanas.add(bidCode);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void a(w9.b<String> call, Throwable e) {
                e.printStackTrace();
                AppUtils.showConnectionError(ActivityRegularEvenOddPana.this);
            }
        });


        // OEE
        w9.b<String> callOEE5 = apiService.getPanaNumbers("OEE");
        // The OEE response fills fivePanaList for five_tv.
        callOEE5.D(new d_2<String>() {
            @Override
            public void b(w9.b<String> call, n_2<String> response) {
                if (response.b()) {
                    String stringResponse = response.b;
                    if (stringResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");


                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    String bidCode;
                                    bidCode = spArray.getString(i);
                                    fivePanaList.add(bidCode);
                                    spPanas.add(bidCode);
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = dpArray.getString(i);
                                    fivePanaList.add(bidCode);
                                    dpPanas.add(bidCode);
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = tpArray.getString(i);
                                    fivePanaList.add(bidCode);
                                    tpPanas.add(bidCode);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void a(w9.b<String> call, Throwable e) {
                e.printStackTrace();
                AppUtils.showConnectionError(ActivityRegularEvenOddPana.this);
            }
        });

        // OEO
        w9.b<String> callOEO5 = apiService.getPanaNumbers("OEO");
        // The OEO response fills sixPanaList for six_tv.
        callOEO5.D(new d_2<String>() {
            @Override
            public void b(w9.b<String> call, n_2<String> response) {
                if (response.b()) {
                    String stringResponse = response.b;
                    if (stringResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");


                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    String bidCode;
                                    bidCode = spArray.getString(i);
                                    sixPanaList.add(bidCode);
                                    spPanas.add(bidCode);
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = dpArray.getString(i);
                                    sixPanaList.add(bidCode);
                                    dpPanas.add(bidCode);
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = tpArray.getString(i);
                                    sixPanaList.add(bidCode);
                                    tpPanas.add(bidCode);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void a(w9.b<String> call, Throwable e) {
                e.printStackTrace();
                AppUtils.showConnectionError(ActivityRegularEvenOddPana.this);
            }
        });


        // OOO
        w9.b<String> callOOO5 = apiService.getPanaNumbers("OOO");
        // The OOO response fills sevenPanaList for seven_tv. All eight handlers append to the same
        // spPanas, dpPanas and tpPanas.
        callOOO5.D(new d_2<String>() {
            @Override
            public void b(w9.b<String> call, n_2<String> response) {
                if (response.b()) {
                    String stringResponse = response.b;
                    if (stringResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            JSONArray spArray = dataObject.optJSONArray("SP");
                            JSONArray dpArray = dataObject.optJSONArray("DP");
                            JSONArray tpArray = dataObject.optJSONArray("TP");


                            if (spArray != null) {
                                for (int i = 0; i < spArray.length(); i++) {
                                    String bidCode;
                                    bidCode = spArray.getString(i);
                                    sevenPanaList.add(bidCode);
                                    spPanas.add(bidCode);
                                }
                            }
                            if (dpArray != null) {
                                for (int i = 0; i < dpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = dpArray.getString(i);
                                    sevenPanaList.add(bidCode);
                                    dpPanas.add(bidCode);
                                }
                            }
                            if (tpArray != null) {
                                for (int i = 0; i < tpArray.length(); i++) {
                                    String bidCode;
                                    bidCode = tpArray.getString(i);
                                    sevenPanaList.add(bidCode);
                                    tpPanas.add(bidCode);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void a(w9.b<String> call, Throwable e) {
                e.printStackTrace();
                AppUtils.showConnectionError(ActivityRegularEvenOddPana.this);
            }
        });


        // Text Change listener on AMOUNT EdtText//


        amountEdit.addTextChangedListener(new TextWatcher() {


            // Only onTextChanged does work. The other two callbacks are empty but required by
            // TextWatcher.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                {
                    // An empty field or one rejected by AppUtils.isNotEmpty resets the total text
                    // to "0.0". This is also how clearing the field, for example from
                    // clear_text_single or onBetResult, resets the shown total.
                    if (!isAmountEmpty(amountEdit)) {
                        String amount = getAmount();
                        if (AppUtils.isNotEmpty(amount)) {
                            if (AppUtils.isValidAmount(amount)) {
                                // Parsing is reached only after AppUtils.isValidAmount has
                                // accepted the text.
                                int amt = Integer.parseInt(getAmount());
                                int total = 0;
                                // The total is the amount times the number of selected chips,
                                // rewritten on each pass. With amount 20 and 4 chips, the text
                                // goes 20, 40, 60 and ends at "80". With no selected chips the
                                // loop does not run, and totalText keeps its previous value.
                                for (int i = 0; i < selectedChips.getChildCount(); i++) {
                                    total += amt;
                                    // This rechecks the parsed form of the amount,
                                    // String.valueOf(amt), which can differ from the typed text;
                                    // for example, "020" becomes "20".
                                    if (AppUtils.isValidAmount(String.valueOf(amt))) {
                                        totalLayout.setVisibility(View.VISIBLE);
                                        totalText.setVisibility(View.VISIBLE);
                                        totalText.setText(String.valueOf(total));
                                    } else {
                                        Toast.makeText(ActivityRegularEvenOddPana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        showTotalRow(ActivityRegularEvenOddPana.this);
                                    }
                                }
                            } else {
                                // A rejected amount shows the minimum-amount toast. showTotalRow
                                // is called regardless, which parses the same text again with
                                // Integer.parseInt.
                                Toast.makeText(ActivityRegularEvenOddPana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                showTotalRow(ActivityRegularEvenOddPana.this);
                            }
                        } else {
                            totalText.setText("0.0");
                        }
                    } else {
                        totalText.setText("0.0");
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Removes the clicked chip from zeroChips only. The cast means any non-Chip view delivered
     * here would throw ClassCastException.
     */
    @Override
    public void onClick(View v) {

        Chip chip = (Chip) v;
        zeroChips.removeView(chip);
    }

    /**
     * Its public void (View) signature is the form that Android's layout onClick attribute
     * requires.
     */
    public void back(View view) {
        finish();
    }

    /**
     * The first tap with a non-empty list reveals the EEO layout, builds its chips and disables
     * the button so the chips are not built twice. An empty list, for example before the EEO
     * response has arrived, only shows a toast and leaves the button enabled for a retry.
     */
    public void zero_tv(View view) {
        if (zeroPanaList.size() > 0) {
            ++zeroClicks;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(zeroPanaList);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Does the same for EOO, through oneLayout, addOneChips and oneButton.
     */
    public void one_tv(View view) {
        if (onePanaList.size() > 0) {
            ++oneClicks;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(onePanaList);
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Does the same for OOE, through twoLayout, addTwoChips and twoButton.
     */
    public void two_tv(View view) {
        if (twoPanaList.size() > 0) {
            ++twoClicks;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(twoPanaList);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Does the same for EOE, through threeLayout, addThreeChips and threeButton.
     */
    public void three_tv(View view) {
        if (threePanaList.size() > 0) {
            ++threeClicks;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(threePanaList);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Does the same for EEE, through fourLayout, addFourChips and fourButton.
     */
    public void four_tv(View view) {
        if (fourPanaList.size() > 0) {
            ++fourClicks;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(fourPanaList);
            fourButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Does the same for OEE, through fiveLayout, addFiveChips and fiveButton.
     */
    public void five_tv(View view) {
        if (fivePanaList.size() > 0) {
            ++fiveClicks;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(fivePanaList);
            fiveButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Does the same for OEO, through sixLayout, addSixChips and sixButton.
     */
    public void six_tv(View view) {
        if (sixPanaList.size() > 0) {
            ++sixClicks;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(sixPanaList);
            sixButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Does the same for OOO, through sevenLayout, addSevenChips and sevenButton.
     */
    public void seven_tv(View view) {
        if (sevenPanaList.size() > 0) {
            ++sevenClicks;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(sevenPanaList);
            sevenButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Re-reads the user id from preferences each time, so a refresh always uses the current stored
     * id, then fetches the balance again.
     */
    public void update(View view) {
        String userId = ((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
        fetchWallet(userId);
    }

    /**
     * Validates the form, sorts the selected chips into SP, DP and TP bids at one amount per chip,
     * and starts sending them. Every failed check falls through to the single toast at the end,
     * using the message of the first failure.
     */
    public void place_bet_single(View view) {
        String errMsg;

        Double wallet = ApiUtils.textAsDouble(walletText);
        // totalAmt is whatever totalText last showed. It is not recomputed here from the current
        // chips and amount.
        Double totalAmt = ApiUtils.textAsDouble(totalText);
        String session = getSelectedSession();


        // Null check for Game Session, Amount, No. of chips on the top linear layout
        if (session == null) {
            errMsg = "Please Select Open Or Close!";
        } else if (selectedChips.getChildCount() == 0) {
            errMsg = "Please Select Pana";

        } else if (getAmount().equals("")) {
            errMsg = "Please Enter Amount !";

        } else if (!AppUtils.isValidAmount(getAmount())) {
            errMsg = "Bet amount should greater or equal to 5!";
        } else if (dateSpinner.getSelectedItem() == null) {
            errMsg = "Date Not Found!";
        } else {
            // A total equal to the wallet is also refused. For example, a wallet of 100 allows a
            // total of 90 but not 100.
            if (totalAmt >= wallet) {
                errMsg = "You don't have sufficient wallet amount Please Deposite your account !";
            } else {
                String selectDate = dateSpinner.getSelectedItem().toString();

                c1.a appLevelPrefs = (c1.a) AppUtils.getPreferences(this);
                String userId = appLevelPrefs.getString("sp_emp_id", null);
                String bazar = bazarName;
                // Safe to parse here because isValidAmount has already accepted this text above.
                int amt = Integer.parseInt(getAmount());
                ArrayList<String> singlePanaList = new ArrayList<>();
                ArrayList<String> doublePanaList = new ArrayList<>();
                ArrayList<String> triplePanaList = new ArrayList<>();
                // A code is checked against spPanas first, then dpPanas, then tpPanas, so a code
                // in more than one class goes to the first. A chip whose text is in none of the
                // three lists is left out of every bid.
                for (int i = 0; i < selectedChips.getChildCount(); i++) {
                    Chip singleChip = (Chip) selectedChips.getChildAt(i);
                    String chipPanaNumber = ApiUtils.chipText(singleChip);
                    if (spPanas.contains(chipPanaNumber)) {
                        singlePanaList.add(chipPanaNumber);

                    } else if (dpPanas.contains(chipPanaNumber)) {
                        doublePanaList.add(chipPanaNumber);

                    } else if (tpPanas.contains(chipPanaNumber)) {
                        triplePanaList.add(chipPanaNumber);

                    }


                }
                // Clearing the bids and flags first stops the submitBid chain from resending bids
                // left over from an earlier placement.
                spBid = dpBid = tpBid = null;
                spPending = dpPending = tpPending = false;
                // Worked example: amount 10 and three selected chips, two in spPanas and one only
                // in dpPanas. spBid gets 2 games with total "20", dpBid gets 1 game with total
                // "10", and tpBid stays null.
                if (!singlePanaList.isEmpty()) {
                    ArrayList<Game> spPanaGameList = new ArrayList<>();
                    int spPanaTotal = 0;
                    for (int i = 0; i < singlePanaList.size(); i++) {
                        Game game = new Game();
                        DataF dataF = new DataF();
                        String digit = singlePanaList.get(i);
                        // The helper receives the DataF, the code and the per-chip amount together
                        // with the Game that is added to the list.
                        ApiUtils.fillGame(dataF, digit, amt, game, dataF);
                        spPanaGameList.add(game);
                        spPanaTotal += amt;

                    }
                    spBid = new UserBid();
                    spBid.setList_game(spPanaGameList);
                    spBid.setDp_id(userId);
                    // Every bid built here carries the same fixed app name. The game name suffix,
                    // -SP, -DP or -TP, is what separates the three bids.
                    spBid.setApp("playsatta");
                    spBid.setGame_name("EVEN ODD PANA-SP");
                    spBid.setTotal(String.valueOf(spPanaTotal));
                    spBid.setBazar_name(bazar);
                    spBid.setDate(selectDate);
                    // The session is read again from the radios rather than reusing the local
                    // session. Both reads come from the same checked state.
                    spBid.setGame_type(getSelectedSession());


                }
                // The DP bid is built exactly like the SP bid, from doublePanaList, with its own
                // running total.
                if (!doublePanaList.isEmpty()) {
                    ArrayList<Game> dpGameList = new ArrayList<>();
                    int dpTotal = 0;

                    for (int i = 0; i < doublePanaList.size(); i++) {
                        Game game = new Game();
                        DataF dataF = new DataF();
                        String digit = doublePanaList.get(i);
                        ApiUtils.fillGame(dataF, digit, amt, game, dataF);
                        dpGameList.add(game);
                        dpTotal += amt;

                    }
                    dpBid = new UserBid();
                    dpBid.setList_game(dpGameList);
                    dpBid.setDp_id(userId);
                    dpBid.setApp("playsatta");
                    dpBid.setGame_name("EVEN ODD PANA-DP");
                    dpBid.setTotal(String.valueOf(dpTotal));
                    dpBid.setBazar_name(bazar);
                    dpBid.setDate(selectDate);
                    dpBid.setGame_type(getSelectedSession());


                }
                // The TP bid follows the same steps. Its game and dataF variables are declared
                // outside the loop, but a fresh pair is created for each code.
                if (!triplePanaList.isEmpty()) {
                    ArrayList<Game> tpGameList = new ArrayList<>();
                    int tpTotal = 0;
                    Game game;
                    DataF dataF;

                    for (int i = 0; i < triplePanaList.size(); i++) {
                        game = new Game();
                        dataF = new DataF();
                        String digit = triplePanaList.get(i);
                        ApiUtils.fillGame(dataF, digit, amt, game, dataF);
                        tpGameList.add(game);
                        tpTotal += amt;

                    }
                    tpBid = new UserBid();
                    tpBid.setList_game(tpGameList);
                    tpBid.setDp_id(userId);
                    tpBid.setApp("playsatta");
                    tpBid.setGame_name("EVEN ODD PANA-TP");
                    tpBid.setTotal(String.valueOf(tpTotal));
                    tpBid.setBazar_name(bazar);
                    tpBid.setDate(selectDate);
                    tpBid.setGame_type(getSelectedSession());


                }
                // Only the first non-null bid is sent here, with its pending flag set first.
                // submitBid then sends the remaining ones, in SP, DP, TP order, as each response
                // arrives.
                if (spBid != null) {
                    spPending = true;
                    loadingDialog.dialog.show();
                    submitBid(spBid, view);
                } else if (dpBid != null) {
                    dpPending = true;
                    loadingDialog.dialog.show();
                    submitBid(dpBid, view);
                } else if (tpBid != null) {
                    tpPending = true;
                    loadingDialog.dialog.show();
                    submitBid(tpBid, view);
                } else {
                    // Reached when every selected chip matched none of the class lists. No request
                    // is made and no message is shown.
                    return;
                }


                return;
            }
        }
        // Only the validation branches that assign errMsg reach this line; every path that builds
        // bids returns before it.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();


    }

    /**
     * Returns the amount text through ApiUtils.textOf. place_bet_single compares the result with
     * "" and parses it.
     */
    public String getAmount() {

        return ApiUtils.textOf(amountEdit);

    }

    /**
     * Maps the radios to the session value placed in every bid. Open wins if both radios were
     * checked, and null means neither is, which place_bet_single reports as a missing session.
     */
    public final String getSelectedSession() {
        String session = null;
        if (openRadio.isChecked()) {
            session = "Open";
        } else if (closeRadio.isChecked()) {
            session = "Close";
        }
        return session;

    }

    /**
     * Treats a text length of zero or less as empty, so a field holding only spaces counts as not
     * empty here.
     */
    public final boolean isAmountEmpty(EditText amountEdit) {

        return ApiUtils.textLength(amountEdit) <= 0;

    }


    // Sends one bid; once it succeeds, the next unsent SP, DP or TP bid follows

    public final void submitBid(final UserBid bid, View v) {
        // Any exception thrown while building or handing off the call is printed. In that case
        // neither the loading dialog nor the pending flags are reset.
        try {
            w9.b<String> callAsync = apiService.placeBet(bid);
            callAsync.D(new d_2<String>() {
                @Override
                public void b(w9.b<String> call, n_2<String> response) {
                    // When response.b() is true and the field b is present, its JSON Code decides
                    // whether the chain continues. When b is null, the message is taken from
                    // response.c.z() instead.
                    if (response.b()) {
                        String stringResponse = response.b;
                        if (stringResponse != null) {
                            try {
                                // This chain keeps the order SP, DP, TP and sends each non-null
                                // bid only once, guarded by its pending flag. onBetResult only
                                // sees the response to the last bid in the chain, or one whose
                                // Code is not "200", which ends the chain.
                                if (!new JSONObject(stringResponse).optString("Code").equals("200")) {
                                    onBetResult(ActivityRegularEvenOddPana.this, stringResponse);
                                } else if (spBid != null && !spPending) {
                                    spPending = true;
                                    submitBid(spBid, v);
                                } else if (dpBid != null && !dpPending) {
                                    dpPending = true;
                                    submitBid(dpBid, v);
                                } else if (tpBid != null && !tpPending) {
                                    tpPending = true;
                                    submitBid(tpBid, v);
                                } else {
                                    onBetResult(ActivityRegularEvenOddPana.this, stringResponse);
                                }
                            } catch (Exception e) {
                                // A body that is not valid JSON ends the chain here, with the
                                // dialog dismissed and no toast.
                                e.printStackTrace();
                                loadingDialog.dismiss();
                            }
                            // Returning here skips the empty-response log line, which only the
                            // error paths reach.
                            return;
                        } else {
                            loadingDialog.dismiss();
                            System.out.println("dsegfff");
                            JSONObject jObjError = null;
                            try {
                                // Falls back to "{}" when response.c is null. The
                                // getString("message") call that follows then throws a
                                // JSONException, which is caught and printed.
                                jObjError = new JSONObject(response.c != null ? response.c.z() : "{}");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Toast.makeText(ActivityRegularEvenOddPana.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        // When response.b() is false, the message is read from response.c.z(). Any
                        // parsing failure is caught without a toast, after the dialog has already
                        // been dismissed.
                        loadingDialog.dismiss();
                        try {
                            loadingDialog.dismiss();
                            JSONObject jObjError = new JSONObject(response.c.z());

                            Toast.makeText(ActivityRegularEvenOddPana.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Log.i("onEmptyResponse", "Returned empty response");
                }


                // A call failure shows the connection error but leaves the loading dialog as it is
                // and the remaining bids unsent.
                @Override
                public void a(w9.b<String> call, Throwable e) {
                    e.printStackTrace();
                    AppUtils.showConnectionError(ActivityRegularEvenOddPana.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is set even when it is empty. Only a non-empty balance is also saved under
     * "sp_wallet"; an empty one shows a toast instead.
     */
    public final void showWallet(String walletBalance) {
        System.out.println(walletBalance);
        walletText.setText(walletBalance);
        if (AppUtils.isNotEmpty(walletBalance)) {
            c1.a appLevelPrefs = (c1.a) AppUtils.getPreferences(this);
            ApiUtils.saveString((c1.a.a_2) appLevelPrefs.edit(), "sp_wallet", walletBalance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows the total row and writes amount times selected-chip count into totalText. The loop's
     * update step, ApiUtils.showTotalAndStep, receives the running total, totalText and the index,
     * and returns the next index. The loop ends once that index reaches the chip count. An empty
     * amount field leaves everything unchanged.
     */
    public static void showTotalRow(ActivityRegularEvenOddPana activityEvenOddPana) {

        if (!activityEvenOddPana.isAmountEmpty(activityEvenOddPana.amountEdit)) {
            int amt = Integer.parseInt(activityEvenOddPana.getAmount());
            int total = 0;
            for (int i = 0; i < activityEvenOddPana.selectedChips.getChildCount();
                 i = ApiUtils.showTotalAndStep(total, activityEvenOddPana.totalText, i, 1)) {
                total += amt;
                activityEvenOddPana.totalLayout.setVisibility(View.VISIBLE);
                activityEvenOddPana.totalText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * A Code of "200" passes the "data" string to showWallet. Any other Code shows the response's
     * message. Text that is not valid JSON is only printed.
     */
    public static void onWalletResponse(ActivityRegularEvenOddPana activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String walletBalance = jsonObject.optString("data");
                System.out.println(walletBalance);
                activity.showWallet(walletBalance);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears dates before parsing, so each response replaces the list instead of adding to it.
     * Each entry needs "date", "game_type1" and "game_type2". A missing key throws, and the
     * spinner is not refreshed, leaving dates holding only the entries parsed before the failure.
     */
    public static void onDatesResponse(ActivityRegularEvenOddPana activity, String response) {
        try {
            System.out.println("any");
            activity.dates.clear();
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject dateObject = jsonArray.getJSONObject(i);
                    datesResponse.setDate1(dateObject.getString("date"));
                    datesResponse.setGameType1(dateObject.getString("game_type1"));
                    datesResponse.setGameType2(dateObject.getString("game_type2"));
                    activity.dates.add(datesResponse);
                    System.out.println(activity.dates.size());
                }
                // Runs only after every entry has parsed, so the spinner never shows part of a
                // response.
                activity.populateDateSpinner(activity.dates);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Code of "200" shows the thank-you dialog with the server message. Any other Code dismisses
     * the loader, clears the amount and games, sets the total to "0.0" and shows the message.
     * Clearing the amount also runs the watcher, which sets "0.0" as well.
     */
    public static void onBetResult(ActivityRegularEvenOddPana activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                activity.showThankYouDialog(jsonObject.optString("message"));
            } else {
                activity.loadingDialog.dismiss();
                activity.amountEdit.setText("");
                activity.games.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * Dismisses the loader and shows the inflated thank_you_dialog layout with the message. The
     * object returned by builder.a() is made non-cancelable, so only its OK button closes it, and
     * that button also finishes the activity.
     */
    public final void showThankYouDialog(String message) {
        loadingDialog.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        e.e_2.a builder = new e.e_2.a(this);
        builder.b(dialogView);
        final e.e_2 dialog = builder.a();
        dialog.show();
        dialog.setCancelable(false);
        TextView textView = (TextView) dialogView.findViewById(R.id.txt_message);
        textView.setText(message);
        TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Clearing the field runs the amount watcher, which resets the total text to "0.0".
     */
    public void clear_text_single(View view) {
        amountEdit.setText("");
    }
}
