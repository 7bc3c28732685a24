/*
 * Runs a two-digit "Jodi" betting screen. The 100 numbers from 00 to 99 are split into four parity
 * groups, and each group's button loads its 25 numbers as chips, all preselected. Chips move
 * between their own group and one shared selected group, and the shown total is always the amount
 * times the number of selected chips. onCreate builds the API service and requests dates, wallet
 * and bazar games. The static handle*Response methods parse the JSON replies, treating Code "200"
 * as success, and write back into this activity's fields. place_bet_jodi validates the wallet,
 * amount and date, then builds a UserBid from the selected chips, while betState blocks a second
 * submit until a reply or local failure resets it.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import b9.e0_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import e.f_2;

import api.ApiService;
import callbacks.BazarGamesCallback;
import callbacks.DatesCallback;
import callbacks.PlaceBetCallback;
import callbacks.WalletCallback;
import database.DatabaseHelper;
import dialogs.LoadingDialog;
import helpers.ApiUtils;
import p7.o_2;
import utils.AppUtils;
import y9.k_2;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, the number lists and the bet state are public fields, so the static response handlers
 * below can read and change them on the activity instance they are given.
 */
public class ActivityJodiEvenOdd extends f_2 {
    public static final int ZERO = 0 ;
    /**
     * Appended to both how-to-play URIs in onCreate, so both the app intent and the web intent
     * open the same video.
     */
    public String videoId;
    public TextView howToPlayText;
    public Spinner dateSpinner;
    public ArrayAdapter dateAdapter;

    /**
     * Chips leave their own group (zero, one, two or three) and join selectedGroup when checked,
     * and they go back when unchecked. Only selectedGroup's child count and chip texts feed the
     * totals and the bet.
     */
    public ChipGroup zeroGroup, oneGroup, twoGroup, threeGroup, selectedGroup;
    public LinearLayout totalLayout, zeroLayout, oneLayout, twoLayout, threeLayout;
    public EditText amountEdit;
    public TextView  walletText,
            totalText, zeroButton, oneButton, twoButton, threeButton;

    public String  bidValue, gameName;
    public String userId, bazarGames;

    /**
     * Both digits even: tens from 0,2,4,6,8 times units from 0,2,4,6,8, giving 25 entries. The
     * four lists together hold each number from 00 to 99 exactly once.
     */
    public final List<String> zeroNumbers = Arrays.asList("00", "20", "40", "60", "80", "02", "22", "42", "62", "82", "04", "24", "44", "64", "84", "06", "26", "46", "66", "86", "08", "28", "48", "68", "88");
    /**
     * Tens digit even and units digit odd, for example "21" is tens 2 and units 1, giving 25
     * entries.
     */
    public final List<String> oneNumbers = Arrays.asList("01", "21", "41", "61", "81", "03", "23", "43", "63", "83", "05", "25", "45", "65", "85", "07", "27", "47", "67", "87", "09", "29", "49", "69", "89");
    /**
     * Both digits odd, giving 25 entries.
     */
    public final List<String> twoNumbers = Arrays.asList("11", "31", "51", "71", "91", "13", "33", "53", "73", "93", "15", "35", "55", "75", "95", "17", "37", "57", "77", "97", "19", "39", "59", "79", "99");
    /**
     * Tens digit odd and units digit even, for example "10" is tens 1 and units 0, giving 25
     * entries.
     */
    public final List<String> threeNumbers = Arrays.asList("10", "30", "50", "70", "90", "12", "32", "52", "72", "92", "14", "34", "54", "74", "94", "16", "36", "56", "76", "96", "18", "38", "58", "78", "98");


    public ArrayList<String> dates = new ArrayList<String>();
    public ArrayList<Game> bets = new ArrayList<>();
    /**
     * Raised by one each time a group button loads its numbers.
     */
    public int selectedGroups = 0;
    /**
     * Holds "no" while a bet may be submitted, and "yes" from the moment place_bet_jodi starts
     * until a local failure or a failed server reply sets it back.
     */
    public String betState = "no";

    /**
     * Builds one chip for the even/even group. With isRemove false the chip starts checked inside
     * selectedGroup, which is how the initial load works. With isRemove true it starts unchecked
     * inside zeroGroup, which is how a chip is returned after its close icon is tapped.
     */
    public final void addZeroChip(String text, boolean isRemove) {
        final Chip chip = new Chip(this, null);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        zeroGroup.setVisibility(View.VISIBLE);
        zeroGroup.removeView(chip);

        // Each checked change first installs the close-icon handler, so any chip that has been
        // toggled at least once can be closed.
        chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Closing throws this chip away and builds a new unchecked chip with the same text in
            // zeroGroup, then recomputes the total.
            chip.setOnCloseIconClickListener(v -> {
                selectedGroup.removeView(chip);
                addZeroChip(chip.getText().toString(), true);
                updateTotal(ActivityJodiEvenOdd.this);

            });
            // Stays true during the first addZeroChips loop. The setChecked(true) made while
            // building each chip then stops here, leaving the chip for the builder to place
            // itself.
            if (zeroPending){
                return;
            }
            // Detaching first is required because addView throws when the child still has a
            // parent.
            if(chip.getParent() != null) {

                ((ViewGroup) chip.getParent()).removeView(chip);
            }

            if (isChecked) {
                chip.setCloseIconVisible(true);
                selectedGroup.addView(chip);
            } else {
                chip.setCloseIconVisible(false);
                zeroGroup.addView(chip);
            }
            // Recomputes the total after every move, since the total depends on selectedGroup's
            // child count.
            updateTotal(ActivityJodiEvenOdd.this);
        });

        if (isRemove) {
            zeroGroup.addView(chip);
        } else {
            // Checking the chip fires the listener above while zeroPending is still true. That
            // call only installs the close handler, and the next lines add the chip to
            // selectedGroup.
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedGroup.addView(chip);
        }


    }

    /**
     * Same flow as addZeroChip, for the even/odd numbers, oneGroup and onePending.
     */
    public final void addOneChip(String text, boolean isRemove) {
        final Chip chip = new Chip(this, null);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        oneGroup.setVisibility(View.VISIBLE);
        oneGroup.removeView(chip);
        chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chip.setOnCloseIconClickListener(v -> {
                selectedGroup.removeView(chip);
                addOneChip(chip.getText().toString(), true);
                updateTotal(ActivityJodiEvenOdd.this);

            });
            if (onePending){
                 return;
            }
            if(chip.getParent() != null) {

                ((ViewGroup) chip.getParent()).removeView(chip);
            }

            if (isChecked) {
                chip.setCloseIconVisible(true);
                selectedGroup.addView(chip);
            } else {
                chip.setCloseIconVisible(false);
                oneGroup.addView(chip);
            }
            updateTotal(ActivityJodiEvenOdd.this);
        });

        if (isRemove) {
            oneGroup.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedGroup.addView(chip);
        }


    }

    /**
     * Same flow as addZeroChip, for the odd/odd numbers, twoGroup and twoPending.
     */
    public final void addTwoChip(String text, boolean isRemove) {
        final Chip chip = new Chip(this, null);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        twoGroup.setVisibility(View.VISIBLE);
        twoGroup.removeView(chip);
        chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chip.setOnCloseIconClickListener(v -> {
                selectedGroup.removeView(chip);
                addTwoChip(chip.getText().toString(), true);
                updateTotal(ActivityJodiEvenOdd.this);

            });
            if (twoPending){
                return;
            }
            if(chip.getParent() != null) {

                ((ViewGroup) chip.getParent()).removeView(chip);
            }

            if (isChecked) {
                chip.setCloseIconVisible(true);
                selectedGroup.addView(chip);
            } else {
                chip.setCloseIconVisible(false);
                twoGroup.addView(chip);
            }
            updateTotal(ActivityJodiEvenOdd.this);
        });

        if (isRemove) {
            twoGroup.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedGroup.addView(chip);
        }


    }

    /**
     * Same flow as addZeroChip, for the odd/even numbers, threeGroup and threePending.
     */
    public final void addThreeChip(String text, boolean isRemove) {
        final Chip chip = new Chip(this, null);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        threeGroup.setVisibility(View.VISIBLE);
        threeGroup.removeView(chip);
        chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            chip.setOnCloseIconClickListener(v -> {
                selectedGroup.removeView(chip);
                addThreeChip(chip.getText().toString(), true);
                updateTotal(ActivityJodiEvenOdd.this);

            });
            if (threePending){
                return;
            }
            if(chip.getParent() != null) {

                ((ViewGroup) chip.getParent()).removeView(chip);
            }

            if (isChecked) {
                chip.setCloseIconVisible(true);
                selectedGroup.addView(chip);
            } else {
                chip.setCloseIconVisible(false);
                threeGroup.addView(chip);
            }
            updateTotal(ActivityJodiEvenOdd.this);
        });

        if (isRemove) {
            threeGroup.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedGroup.addView(chip);
        }
    }

    public TextView gameNameText;
    public LoadingDialog loadingDialog;
    public ApiService apiService;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_even_odd);
        y().c();
        c1.a prefs = (c1.a) AppUtils.getPrefs(this);
        // Returns null when the key is absent, and loadUserData then skips the wallet request.
        userId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        loadingDialog = new LoadingDialog(this);
        p9.a logger = new p9.a();
        e0_2.a clientBuilder = ApiUtils.newClientBuilder(logger, p9.a.a_2.BODY,
                logger);
        e0_2 apiClient = new e0_2(clientBuilder);
        e_2 config;
        o_2 defaultModule = o_2.d;
        x_2 configMode = x_2.DEFAULT;
        config = new e_2(defaultModule, c_2.IDENTITY, new HashMap<>(), false, false, false, true, false, true,  false,
                configMode, ApiUtils.combineLists(new ArrayList<>(), new ArrayList<>()));

        w9.o_2.b requestConfig = ApiUtils.newRequestConfig("https://app-server.example/");
        k_2 jsonConverter = new k_2();
        x9.a apiClientFactory = ApiUtils.newClientFactory(requestConfig.d, jsonConverter, config);
        // The single service object used for the dates, wallet, bazar games and bet requests.
        apiService = (ApiService) ApiUtils.createService(requestConfig.d, apiClientFactory, requestConfig,
                apiClient, ApiService.class
        );

        howToPlayText = findViewById(R.id.tvHowToPlay);
        gameNameText = findViewById(R.id.text_v_game_app_jodi);
        dateSpinner = findViewById(R.id.date_architecture);
        walletText = findViewById(R.id.text_v_wallet_jodi_game);
        amountEdit = findViewById(R.id.amount_edt_jodi_game);
        zeroGroup = findViewById(R.id.group_chips_single_zero);
        oneGroup = findViewById(R.id.group_chips_single_one);
        twoGroup = findViewById(R.id.group_chips_single_two);
        threeGroup = findViewById(R.id.group_chips_single_three);
        selectedGroup = findViewById(R.id.chip_group);
        zeroLayout = findViewById(R.id.linear0);
        oneLayout = findViewById(R.id.linear1);
        twoLayout = findViewById(R.id.linear2);
        threeLayout = findViewById(R.id.linear3);
        totalText = findViewById(R.id.total_tv_jodi);

        zeroButton = findViewById(R.id.zero_button);
        oneButton = findViewById(R.id.one_button);
        twoButton = findViewById(R.id.two_button);
        threeButton = findViewById(R.id.three_button);

        // "bid" becomes the title text, the dates request argument and the bid's game number,
        // while "name" becomes the game session sent with the bid.
        bidValue = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        bazarGames = getIntent().getStringExtra("bazar_games");
        totalLayout = findViewById(R.id.linear_total);
        amountEdit.setText("");
        new DatabaseHelper(this);

        // The dates are requested only when both extras are present; otherwise the spinner stays
        // empty and any bet fails the date check.
        if (AppUtils.isNotEmpty(gameName, bidValue)) {
            gameNameText.setText(bidValue);
            try {
                apiService.getDates(bidValue).D(new DatesCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        loadUserData(userId);

    // The loading dialog is shown here, right before the bazar games request.
    loadingDialog.dialog.show();
        apiService.getBazarGames(bazarGames).D(new BazarGamesCallback(this));

        // Tries the video app's URI scheme first and falls back to the web URL when no activity
        // can handle it.
        howToPlayText.setOnClickListener(view -> {
            Intent intent = new Intent("android.intent.action.VIEW",
                    ApiUtils.buildUri(ApiUtils.urlBuilder("vnd.youtube:"), videoId));
            Intent webIntent = new Intent("android.intent.action.VIEW",
                    ApiUtils.buildUri(ApiUtils.urlBuilder("http://www.youtube.com/watch?v="), videoId));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                startActivity(webIntent);
            }
        });
        // Shows the live total as the amount is typed: each selected chip adds one amount, so for
        // an amount of 10 with 25 selected chips the text ends at 250.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isAmountEmpty(amountEdit)) {
                    String amount = ApiUtils.getText(amountEdit);
                    if (AppUtils.isNotEmpty(amount)) {
                        if (AppUtils.isValidAmount(amount)){
                            int bidAmount = ApiUtils.getAmount(amountEdit);
                            // The total is written on every pass, so the last write is amount
                            // times chip count. With no selected chips the loop never runs and the
                            // old total text stays.
                            for (int i=0, total=0; i<selectedGroup.getChildCount(); i++) {
                                total += bidAmount;
                                if (AppUtils.isValidAmount(String.valueOf(bidAmount))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(total));
                                } else {
                                    updateTotal(ActivityJodiEvenOdd.this);
                                    Toast.makeText(ActivityJodiEvenOdd.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // The message names a minimum of 5, while the actual check is
                            // AppUtils.isValidAmount.
                            Toast.makeText(ActivityJodiEvenOdd.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            updateTotal(ActivityJodiEvenOdd.this);

                        }
                    } else {
                        // A blank amount shows "0.0" rather than clearing the total view.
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
        // Recolors the closed spinner's shown item to white after each selection.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) parent.getChildAt(0);
                tv.setTextColor(getResources().getColor(R.color.colorWhite));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Always shows the given text. Only a non-empty value is saved under "sp_wallet", and an empty
     * one raises a toast instead.
     */
    public final void updateWallet(String wallet) {
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            c1.a prefs = (c1.a) AppUtils.getPrefs(this);
            c1.a.a_2 editor = (c1.a.a_2) prefs.edit();
            ApiUtils.putString(editor, "sp_wallet", wallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The pending flag is cleared only after every chip is built, so the listener starts moving
     * chips only for later user toggles.
     */
    public final void addZeroChips(List<String> singles) {
        for (int i = 0; i < singles.size(); i++) {
            addZeroChip(singles.get(i), false);
        }
        zeroPending = false;
    }

    public final void addOneChips(List<String> singles) {
        for (int i = 0; i < singles.size(); i++) {
            addOneChip(singles.get(i), false);
        }
        onePending = false;
    }
    public final void addTwoChips(List<String> singles) {
        for (int i = 0; i < singles.size(); i++) {
            addTwoChip(singles.get(i), false);
        }
        twoPending = false;
    }
    public final void addThreeChips(List<String> singles) {
        for (int i = 0; i < singles.size(); i++) {
            addThreeChip(singles.get(i), false);
        }
        threePending = false;
    }
    /**
     * True when the text length reported by ApiUtils.getTextLength is zero or less.
     */
    public final boolean isAmountEmpty(EditText amountEdit) {
        int size = ApiUtils.getTextLength(amountEdit);
        return size <= 0;
    }
    /**
     * Entry point for the bet button. It runs checks in order: wallet against total, a non-empty
     * amount, the submit guard, a valid amount, then the chip texts and the selected date.
     */
    public void place_bet_jodi(View view) {
        String res;
        Double wallet = ApiUtils.getWalletAmount(walletText);
        double total = ApiUtils.getTotal(totalText);
        // An equal total is rejected too: a wallet of 250 against a total of 250 shows the deposit
        // toast.
        if (total >= wallet) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if (!ApiUtils.isEqualText(amountEdit, "")) {
            // Blocks repeated taps while a bet is being sent. Each failure branch below sets
            // betState back to "no" before returning.
            if (betState == "no") {
                betState = "yes";
                loadingDialog.dialog.show();
                if (!isAmountEmpty(amountEdit)) {
                    int amount = ApiUtils.getAmount(amountEdit);
                    if (AppUtils.isValidAmount(String.valueOf(amount))) {
                        Object selectedDate = dateSpinner.getSelectedItem();
                        String fixPlay = selectedDate != null ? selectedDate.toString() : "";
                        c1.a prefs = (c1.a) AppUtils.getPrefs(this);
                        String emp_id = prefs.getString("sp_emp_id", null);
                        String gameNumber = bidValue;
                        String gameSession = gameName;
                        // totalAmount is computed again from the selected chips instead of read
                        // from totalText. An amount of 10 with 3 chips gives 30 and three Game
                        // entries.
                        int totalAmount = 0;
                        bets.clear();
                        for (int i=0; i<selectedGroup.getChildCount(); i++) {
                            Game game = new Game();
                            DataF dataF = new DataF();
                            // The amount is added before the chip text is checked, so a chip with
                            // empty text still counts toward totalAmount without adding a Game.
                            totalAmount += amount;
                            Chip chip = (Chip) selectedGroup.getChildAt(i);
                            String number = ApiUtils.getChipText(chip);
                            if (AppUtils.isNotEmpty(number)) {
                                if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                    ApiUtils.fillBet(dataF, number, amount, game, dataF);
                                    bets.add(game);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(game);
                            }
                        }
                        Snackbar snackbar;
                        // fixPlay is the spinner's selected date string, or empty when no date has
                        // been loaded.
                        if (AppUtils.isNotEmpty(fixPlay)) {
                            // Stays 0 when no chips are selected, which leads to the message
                            // branch below.
                            if (totalAmount > 0) {
                                UserBid userBid = new UserBid();
                                ApiUtils.fillUserBid(userBid, bets, emp_id, "playsatta",
                                        gameSession);
                                // The bid is marked as game type "Jodi" with the bid number from
                                // the intent and the selected date.
                                ApiUtils.fillBidDetails(totalAmount, userBid, gameNumber, fixPlay, "Jodi");
                                placeBet(userBid);
                                // Returning here leaves the loading dialog open and betState at
                                // "yes" until the reply handler runs.
                                return;
                            } else {
                                betState = "no";
                                loadingDialog.dismiss();
                                res = "Bet amount should greater or equal to 5!";
                                snackbar = Snackbar.make(view, res, Snackbar.LENGTH_LONG);
                            }
                        } else {
                            betState = "no";
                            loadingDialog.dismiss();
                            res = "Fields Should be not empty!";
                            snackbar = Snackbar.make(view, res, Snackbar.LENGTH_LONG);
                        }
                        snackbar.show();
                    } else {
                        betState = "no";
                        loadingDialog.dismiss();
                        res = "Bet amount should greater or equal to 5!";
                        Snackbar snackbar = Snackbar.make(view, res, Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    // Runs when the amount field is empty after the guard has been taken.
                    betState = "no";
                    loadingDialog.dismiss();
                    res = "Please select at least one number!";
                    Snackbar snackbar = Snackbar.make(view, res, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
        } else {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends the bid with a PlaceBetCallback for this activity. Errors thrown while starting the
     * call are only logged.
     */
    public final void placeBet(UserBid userBid) {
        try {
            apiService.placeBet(userBid).D(new PlaceBetCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void clear_text_jodi(View view) {
        amountEdit.setText("");
    }
    /**
     * One flag per group, each true until its group's first bulk load finishes. While a flag is
     * true, checked changes on that group's chips do not move them.
     */
    public boolean zeroPending = true;
    public boolean onePending = true;
    public boolean twoPending = true;
    public boolean threePending = true;

    /**
     * Loads all 25 even/even numbers as selected chips, then disables the button so the group
     * cannot be loaded twice.
     */
    public void zero_tv(View view) {
        if (zeroNumbers.size() > 0) {
            selectedGroups = selectedGroups + 1;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(zeroNumbers);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same as zero_tv, for the even/odd group.
     */
    public void one_tv(View view) {
        if (oneNumbers.size() > 0) {
            selectedGroups = selectedGroups + 1;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(oneNumbers);
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as zero_tv, for the odd/odd group.
     */
    public void two_tv(View view) {
        if (twoNumbers.size() > 0) {
            selectedGroups = selectedGroups + 1;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(twoNumbers);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same as zero_tv, for the odd/even group.
     */
    public void three_tv(View view) {
        if (threeNumbers.size() > 0) {
            selectedGroups = selectedGroups + 1;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(threeNumbers);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void back(View view) {
       finish();
    }
    /**
     * Requests the wallet again, for example after a deposit.
     */
    public void update(View view) {
        loadUserData(userId);
    }

    /**
     * Skips the request for a null or empty user id. Otherwise it shows the loading dialog and
     * passes a WalletCallback for this activity.
     */
    public final void loadUserData(String user) {
        if (AppUtils.isNotEmpty(user)) {
            loadingDialog.dialog.show();
            try {
                apiService.getWallet(user).D(new WalletCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Only Code "200" counts as success, and a missing Code reads as "" through optString, so it
     * takes the failure branch. On failure the amount, bets and total are cleared and betState is
     * reset, so the user can bet again. Malformed JSON is logged, and only betState, the bets and
     * the loading dialog are reset.
     */
    public static void handleBetResponse(ActivityJodiEvenOdd activity, String res) {
        try {
            JSONObject  jsonResp = new JSONObject(res);
            String code = jsonResp.optString("Code");
            if (code.equals("200")) {
                // On success betState stays "yes", and the thank-you dialog ends the activity, so
                // no further bet is possible on this screen.
                activity.showThankYou(jsonResp.optString("message"));
            } else {
                activity. betState = "no";
                activity. loadingDialog.dismiss();
                activity.amountEdit.setText("");
                activity.bets.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, ""+ jsonResp.optString("message"), Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.betState = "no";
            activity.loadingDialog.dismiss();
            activity.bets.clear();
        }
    }
    /**
     * Dismisses the loading dialog, then shows a non-cancelable dialog whose OK button closes both
     * the dialog and the activity.
     */
    public final void showThankYou(String message) {
        loadingDialog.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only for layout parameters, and attachToRoot false keeps the
        // view out of it until the dialog shows it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        e.e_2.a builder = new e.e_2.a(this);
        builder.b(dialogView);
        e.e_2 dialog = builder.a();
        dialog.show();
        dialog.setCancelable(false);
        TextView txtMessage = (TextView) dialogView.findViewById(R.id.txt_message);
        txtMessage.setText(message);
        TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(v -> {
            dialog.dismiss();
           finish();
        });
    }

    /**
     * Repeats the watcher's total for chip moves: an amount of 20 with 4 selected chips ends with
     * 80 shown. With a blank amount or no selected chips, totalText is left unchanged.
     */
    public static void updateTotal(ActivityJodiEvenOdd activity) {
        if (!activity.isAmountEmpty(activity.amountEdit)) {
            int bidAmount = ApiUtils.getAmount(activity.amountEdit);
            // each step writes the running total into totalText and advances the index
            for (int i=0, total=0; i<activity.selectedGroup.getChildCount();
                 i = ApiUtils.setTextAndIncrement(total, activity.totalText, i, 1)) {
                total += bidAmount;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * On Code "200" it appends each element's "date" to dates and rebuilds the spinner adapter.
     * The list is never cleared here, so a second reply adds its dates after the first.
     */
    public static void handleDatesResponse(ActivityJodiEvenOdd activity, String response) {
        try {
            JSONObject jsonResp = new JSONObject(response);
            String code = jsonResp.optString("Code");
            if (code.equals("200")) {
                // getJSONArray and getString throw when "data" or a "date" key is missing, and the
                // catch below only logs it, so the adapter is not rebuilt.
                JSONArray array = jsonResp.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    new DatesResponse();
                    String date = array.getJSONObject(i).getString("date");
                    activity.dates.add(date);
                }
                activity.dateAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_dropdown_item, activity.dates);
                activity.dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                activity.dateSpinner.setAdapter(activity.dateAdapter);
            } else {
                Toast.makeText(activity, ""+ jsonResp.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * On Code "200" it passes the "data" field to updateWallet. Otherwise it shows the server
     * message as a toast.
     */
    public static void handleWalletResponse( ActivityJodiEvenOdd activity,  String response) {
        try {
            JSONObject jsonResp = new JSONObject(response);
            String code = jsonResp.optString("Code");
            if (code.equals("200")) {
                // optString returns "" for a missing field, and updateWallet then shows "Wallet
                // Balance not Found!".
                String data = jsonResp.optString("data");
                activity.updateWallet(data);
            } else {
                Toast.makeText(activity, ""+ jsonResp.optString("message"), Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
