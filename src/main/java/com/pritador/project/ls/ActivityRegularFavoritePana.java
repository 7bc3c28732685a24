/*
 * Betting screen where the user picks three-digit numbers as chips, enters one amount per number,
 * chooses a date and an Open or Close session, and submits a bid through ApiService. Each digit
 * button loads that digit's numbers into its own ChipGroup: digit zero uses the built-in
 * numberList, and the other digits use DatabaseHelper.getNumbers. For digit zero,
 * ChipCheckedListener moves checked chips into topChips, and topChips is the only group read when
 * totals and bids are computed. Replies for dates, wallet and bid arrive as strings through the
 * static handle* methods, which fill the spinner, the wallet text and the result dialog. The
 * betStatus field stops a second submission while one is pending.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import h8.AppUtils;

import i8.ApiService;

import u7.BidCallback;
import u7.DatesCallback;
import u7.EightChipsCheckedListener;
import u7.FiveChipsCheckedListener;
import u7.FourChipsCheckedListener;
import u7.NineChipsCheckedListener;
import u7.OneChipsCheckedListener;
import u7.SevenChipsCheckedListener;
import u7.SixChipsCheckedListener;
import u7.ThreeChipsCheckedListener;
import u7.TwoChipsCheckedListener;
import u7.WalletCallback;

import database.DatabaseHelper;

import x1.ApiUtils;

import y7.LoadingDialog;

import y9.k_2;

/**
 * Also acts as a click listener; onClick removes the clicked chip from zeroChips.
 */
public class ActivityRegularFavoritePana extends f_2 implements View.OnClickListener{

    public TextView zeroButton;
    public TextView oneButton;
    public TextView twoButton;
    public TextView threeButton;
    public TextView fourButton;
    public TextView fiveButton;
    public TextView sixButton;
    public TextView sevenButton;
    public TextView eightButton;
    public TextView nineButton;
    public LinearLayout zeroRow;
    public LinearLayout oneRow;
    public LinearLayout twoRow;
    public LinearLayout threeRow;
    public LinearLayout fourRow;
    public LinearLayout fiveRow;
    public LinearLayout sixRow;
    public LinearLayout sevenRow;
    public LinearLayout eightRow;
    public LinearLayout nineRow;
    public ChipGroup zeroChips;
    public ChipGroup oneChips;
    public ChipGroup twoChips;
    public ChipGroup threeChips;
    public ChipGroup fourChips;
    public ChipGroup fiveChips;
    public ChipGroup sixChips;
    public ChipGroup sevenChips;
    public ChipGroup eightChips;
    public ChipGroup nineChips;
    public ChipGroup topChips;
    public DatabaseHelper numberHelper;
    /**
     * Fixed-size list from Arrays.asList holding the digit-zero numbers. Each digit button
     * reassigns it to the list it loaded, so it always holds the list loaded last.
     */
    public List<String> numberList =  Arrays.asList(
            "137","236","245","560","579","678"
            ,"246","345","480","570","589","679"
            ,"120","139","157","580","670","689","130"
            ,"158","248","590","680","789","159","230"
            ,"357","456","690","780","123","150","178","240"
            ,"268","790","124","160","179","250","359","890"
            ,"125","134","170","260","350","468","135","180"
            ,"234","360","379","568","127","145","235","280"
            ,"460","569");
    /**
     * Second reference to the built-in list, so zero_tv can restore it after other buttons have
     * replaced numberList.
     */
    private final List<String> zeroNumbers = numberList;

    public EditText amountEdit;
    public TextView walletText;
    public TextView gameNameText;
    public String gameId;
    public String gameName;
    public RadioButton openRadio;
    public RadioButton closeRadio;
    public LinearLayout totalRow;
    public TextView totalText;
    /**
     * Rebuilt from topChips on each submission. It is cleared at the start of place_bet_single and
     * again after a rejected bid.
     */
    public ArrayList<Game> games= ApiUtils.newGameList();
    public Spinner dateSpinner;
    /**
     * Date entries from the last dates response. The spinner listener looks up the selected date
     * string here to enable or disable the session radios.
     */
    public ArrayList<DatesResponse> dates=ApiUtils.newDatesList();
    public ArrayAdapter dateAdapter;
    public LoadingDialog progressDialog;
    /**
     * Submission flag. "no" lets place_bet_single proceed, and it is set to "yes" before the
     * request. Every failure path sets it back to "no". The success path leaves it at "yes"
     * because the thank-you dialog then closes the screen.
     */
    public String betStatus ="no";

    /**
     * Per-digit counters, each raised by one every time the matching button successfully loads
     * chips.
     */
    public int zeroTaps=0;
    public int oneTaps=0;
    public int twoTaps=0;
    public int threeTaps=0;
    public int fourTaps=0;
    public int fiveTaps=0;
    public int sixTaps=0;
    public int sevenTaps=0;
    public int eightTaps=0;
    public int nineTaps=0;
    public View viewPanel;

    public ApiService apiService;
    /**
     * Stays true until addZeroChips finishes. While it is true, ChipCheckedListener ignores check
     * changes, so the programmatic setChecked in addChip does not move chips.
     */
    public boolean initializing = true;

    public ActivityRegularFavoritePana() {
}

    /**
     * Binds the views, builds the service, requests the game's dates and the wallet balance, and
     * installs the spinner and amount listeners. progressDialog and apiService must exist before
     * fetchWallet runs, and topChips, totalRow and totalText must be bound before any amount is
     * typed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_pana);
        y().c();
        /**Shared Values Get and Set in Variable*/
        c1.a sharedPref = (c1.a) AppUtils.getPrefs(this);
        // Employee id from preferences. A null or empty id makes fetchWallet skip the wallet
        // request entirely.
        String strEmpId = sharedPref.getString("sp_emp_id", null);
        String strEmpName = sharedPref.getString("sp_emp_name", null);
        progressDialog = new LoadingDialog(this);
        // A logging HTTP client at BODY level, a converter setup and a base address are combined
        // into the single apiService instance. That instance serves getDates, getWallet and
        // placeBid for the whole class.
        final p9.a httpLoggingInterceptor = new p9.a();
        e0_2 apiClient = new e0_2(ApiUtils.loggingClientBuilder(httpLoggingInterceptor, p9.a.a_2.BODY, httpLoggingInterceptor));
        e_2 httpConfig = new e_2(o_2.d, c_2.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, x_2.DEFAULT, ApiUtils.combineLists(new ArrayList<>(), new ArrayList<>()));
        w9.o_2.b apiRequestConfig = ApiUtils.retrofitBuilder("https://betting.example/");
        apiService = (ApiService) ApiUtils.createService(apiRequestConfig.d,
                ApiUtils.addConverters(
                    apiRequestConfig.d,
                    new k_2(),
                    httpConfig), apiRequestConfig, apiClient, ApiService.class);

        gameNameText = (TextView) findViewById(R.id.text_v_game_app_single);
        LinearLayout linearBet = (LinearLayout) findViewById(R.id.linear_oneS);
        dateSpinner = (Spinner) findViewById(R.id.date_architectureS);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountEdit=findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup=findViewById(R.id.radio_group_r);
        openRadio=findViewById(R.id.open_rd);
        totalRow=findViewById(R.id.linear_total);
        closeRadio=findViewById(R.id.close_rd);
        // Intent extras: "bid" is the game id used for the dates request and the bid, and "name"
        // is the game name placed in the bid.
        gameId = getIntent().getStringExtra("bid");
        String strOpen = getIntent().getStringExtra("open");
        String strClose = getIntent().getStringExtra("close");
        gameName=getIntent().getStringExtra("name");

        topChips=findViewById(R.id.group_top_chips);
        zeroChips=findViewById(R.id.group_chips_single_zero);
        oneChips=findViewById(R.id.group_chips_single_one);
        twoChips = findViewById(R.id.group_chips_single_two);
        threeChips = findViewById(R.id.group_chips_single_three);
        fourChips = findViewById(R.id.group_chips_single_four);
        fiveChips = findViewById(R.id.group_chips_single_five);
        sixChips = findViewById(R.id.group_chips_single_six);
        sevenChips = findViewById(R.id.group_chips_single_seven);
        eightChips = findViewById(R.id.group_chips_single_eight);
        nineChips = findViewById(R.id.group_chips_single_nine);
        viewPanel=findViewById(R.id.view_p);
        totalText=findViewById(R.id.total_tv_single);
        amountEdit.setText("");
        zeroButton=findViewById(R.id.zero_button);
        oneButton=findViewById(R.id.one_t);
        twoButton=findViewById(R.id.two_t);
        threeButton=findViewById(R.id.three_t);
        fourButton=findViewById(R.id.four_t);
        fiveButton=findViewById(R.id.five_t);
        sixButton=findViewById(R.id.six_t);
        sevenButton=findViewById(R.id.seven_t);
        eightButton=findViewById(R.id.eight_t);
        nineButton=findViewById(R.id.nine_t);
        zeroRow=findViewById(R.id.linear0);
        oneRow=findViewById(R.id.linear1);
        twoRow=findViewById(R.id.linear2);
        threeRow=findViewById(R.id.linear3);
        fourRow=findViewById(R.id.linear4);
        fiveRow=findViewById(R.id.linear5);
        sixRow=findViewById(R.id.linear6);
        sevenRow=findViewById(R.id.linear7);
        eightRow=findViewById(R.id.linear8);
        nineRow=findViewById(R.id.linear9);
        numberHelper=new DatabaseHelper(ActivityRegularFavoritePana.this);
        // Dates are requested only when both name and id are present. Otherwise the spinner stays
        // empty, and any bet later fails the date check with "Fields Should be not empty!".
        if (AppUtils.isNotEmpty(gameName, gameId)) {

            // Shows the game id, not the name.
            gameNameText.setText(gameId);
            try {
                // DatesCallback receives this activity and handles the reply. An exception thrown
                // while issuing the call is only printed, and the screen continues without dates.
                apiService.getDates(gameId).D(new DatesCallback(this));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            Toast.makeText(ActivityRegularFavoritePana.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        fetchWallet(strEmpId);

        // Panel and total stay hidden until a chip moves or a valid amount is typed.
        viewPanel.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
                String strSelDate = parent.getItemAtPosition(position).toString();
                // Every entry whose date equals the selection updates both radios. "NULL" in a
                // game type marks that session as unavailable, so its radio is unchecked and
                // disabled. place_bet_single then finds no session and asks the user to select
                // Open or Close.
                for (DatesResponse dr : dates) {
                    if (dr.getDate1().equals(strSelDate)) {
                        if (dr.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setChecked(false);
                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }

                        if (dr.getGameType2().equals("NULL")) {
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

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Keeps the total in step with the amount field as the user types.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Total equals the amount times the number of chips in topChips, built by adding
                // the amount once per chip. For example, 10 with three chips writes 10, then 20,
                // then 30. With no chips the loop does not run, and the total keeps its previous
                // text.
                if (!isAmountEmpty(amountEdit)) {
                    String amount = ApiUtils.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(amount)) {
                        // An amount rejected by AppUtils.isValidAmount shows a toast and falls
                        // back to refreshTotal.
                        if (AppUtils.isValidAmount(amount)) {
                            int betAmount = ApiUtils.parseAmount(amountEdit);
                            int noOfBet = 0;
                            for (int i = 0; i < topChips.getChildCount(); i++) {
                                noOfBet += betAmount;
                                if (AppUtils.isValidAmount(String.valueOf(betAmount))) {
                                    totalRow.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(noOfBet));
                                } else {
                                    Toast.makeText(ActivityRegularFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityRegularFavoritePana.this);
                                }
                            }

                        } else {
                            Toast.makeText(ActivityRegularFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityRegularFavoritePana.this);
                        }

                    } else {
                        // Field present but text empty after ApiUtils.textOf: the total is reset.
                        dd();
                    }
                } else {
                    // Field empty, for example after clear_text_single, so the total is reset.
                    dd();
                }
            }

            // Resets the total display to "0.0", the same text handleBetResponse writes after a
            // rejected bid.
            private void dd() {
                totalText.setText("0.0");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Button handler that sends one bid covering every chip in topChips at the same amount. Checks
     * run in this order: total below wallet, amount not empty, no request pending, at least one
     * chip, valid amount, session chosen, date selected, valid total. Once the flag is set, each
     * failing check resets it, dismisses the progress dialog and shows a snackbar.
     */
    public void place_bet_single(View v) {
        // Both values are parsed back from the displayed text, so the check uses whatever the last
        // wallet and total updates wrote. The comparison is strict, so a total equal to the
        // balance is refused.
        double dWallet = ApiUtils.parseBoxedDouble(walletText);
        double dTotal = ApiUtils.parseDouble(totalText);
        if (dTotal < dWallet) {
            if (!ApiUtils.textEquals(amountEdit, "")) {
                // Setting the flag before showing the dialog keeps a second tap from sending a
                // duplicate bid. While the flag is "yes", the tap does nothing.
                if (betStatus=="no") {
                    betStatus ="yes";
                    progressDialog.dialog.show();

                    if (topChips.getChildCount() > 0) {

                        int betAmount = ApiUtils.parseBetAmount(amountEdit);
                       if (AppUtils.isValidAmount(String.valueOf(betAmount))) {
                            Object selectedDate = dateSpinner.getSelectedItem();
                            String strDate = selectedDate != null ? selectedDate.toString() : "";

                            c1.a sharedPref = (c1.a) AppUtils.getPrefs(this);
                            String strEmpId = sharedPref.getString("sp_emp_id", null);
                            String strGameId = gameId;
                            String strGame = gameName;

                            String strRate = null;
                            // Open is taken first when checked. A session radio disabled by the
                            // spinner listener leaves strRate null, which fails the next check.
                            if (openRadio.isChecked())//Open
                                strRate = "Open";
                            else if (closeRadio.isChecked())//Close
                                strRate = "Close";

                            if (AppUtils.isNotEmpty(strRate) && !strRate.equals("NULL")) {

                                // totalBetPoint adds the amount for every chip, even a chip with
                                // empty text that yields no Game. For example, amount 20 with four
                                // chips gives 80.
                                int totalBetPoint = 0;
                                // Cleared so that games from an earlier attempt are not sent
                                // again.
                                games.clear();
                                //Top Row Chips
                                for (int i = 0; i < topChips.getChildCount(); i++) {
                                    Game g = new Game();
                                    DataF d = new DataF();
                                    Chip chip = (Chip) topChips.getChildAt(i);
                                    String singleNumberChips = ApiUtils.chipText(chip);
                                    totalBetPoint += betAmount;
                                    if (AppUtils.isNotEmpty(singleNumberChips)) {
                                        if (AppUtils.isValidAmount(String.valueOf(betAmount))) {
                                            // ApiUtils.fillGame receives the chip number, the
                                            // amount, the DataF and the Game, and the Game is then
                                            // added to the list sent with the bid.
                                            ApiUtils.fillGame(d, singleNumberChips, betAmount, g, d);
                                            games.add(g);
                                        } else {
                                            Toast.makeText(ActivityRegularFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        games.remove(g);
                                    }
                                }
                                if (AppUtils.isNotEmpty(strDate)) {

                                    if (AppUtils.isValidAmount(String.valueOf(totalBetPoint))) {

                                        // The bid carries the games, employee id, a fixed source
                                        // string and game name, then the total, game id, date and
                                        // session. submitBid sends it, and BidCallback receives
                                        // the reply.
                                        UserBid confirmBid = new UserBid();
                                        ApiUtils.fillBid(confirmBid, games, strEmpId, "playsatta", strGame);
                                        ApiUtils.fillBidDetails(totalBetPoint, confirmBid, strGameId, strDate, strRate);
                                        submitBid(confirmBid);

                                    } else {
                                        betStatus ="no";
                                        progressDialog.dismiss();
                                        Snackbar.make(v, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                    }

                                } else {
                                    betStatus ="no";
                                    progressDialog.dismiss();
                                    Snackbar.make(v, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                }

                            } else {
                                betStatus ="no";
                                progressDialog.dismiss();
                                Snackbar.make(v, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                            }

                        } else {
                           betStatus ="no";
                           progressDialog.dismiss();
                            Snackbar.make(v, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }

                    } else {
                        betStatus ="no";
                        progressDialog.dismiss();
                        Snackbar.make(v, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    }
                }

            } else {
                Toast.makeText(ActivityRegularFavoritePana.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ActivityRegularFavoritePana.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Adds one chip per number through addChip, then clears initializing so later check changes on
     * these chips reach ChipCheckedListener. The flag is cleared even for an empty list.
     */
    public final void addZeroChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            addChip(number, false);
        }
        initializing = false;
    }
    /**
     * Creates a checkable white chip and attaches ChipCheckedListener before any check change.
     * With checked false, as addZeroChips passes, the chip is checked in code and placed in
     * topChips with its close icon. The listener fires but returns early because initializing is
     * still true. With checked true, the chip goes unchecked into zeroChips. zeroChips is made
     * visible in both cases.
     */
    public final void addChip(String number, boolean checked) {
        Chip chip = new Chip(this);
        chip.setText(number);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            zeroChips.setVisibility(View.VISIBLE);
            zeroChips.removeView(chip);

        chip.setOnCheckedChangeListener(new ChipCheckedListener(this, chip));
        if (checked) {
            zeroChips.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChips.addView(chip);
        }
    }
    /**
     * Adds each number as an unchecked chip to oneChips and passes its check changes to
     * OneChipsCheckedListener. These chips never reach topChips through code shown here.
     */
    public final void addOneChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
                oneChips.addView(chip);
                oneChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new OneChipsCheckedListener(this, chip));
        }
    }

    /**
     * Same pattern for digit two's group, with TwoChipsCheckedListener.
     */
    public final void addTwoChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
                twoChips.addView(chip);
                twoChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new TwoChipsCheckedListener(this, chip));
        }
    }
    /**
     * Same pattern for digit three's group, with ThreeChipsCheckedListener.
     */
    public final void addThreeChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
                threeChips.addView(chip);
                threeChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ThreeChipsCheckedListener(this, chip));
        }
    }
    /**
     * Same pattern for digit four's group, with FourChipsCheckedListener.
     */
    public final void addFourChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
                fourChips.addView(chip);
                fourChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FourChipsCheckedListener(this, chip));
        }
    }
    /**
     * Same pattern for digit five's group, with FiveChipsCheckedListener.
     */
    public final void addFiveChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
                fiveChips.addView(chip);
                fiveChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FiveChipsCheckedListener(this, chip));
        }
    }

    /**
     * Same pattern for digit six's group, with SixChipsCheckedListener.
     */
    public final void addSixChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
                sixChips.addView(chip);
                sixChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SixChipsCheckedListener(this, chip));
        }
    }

    /**
     * Same pattern for digit seven's group, with SevenChipsCheckedListener.
     */
    public final void addSevenChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
                sevenChips.addView(chip);
                sevenChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SevenChipsCheckedListener(this, chip));
        }
    }

    /**
     * Same pattern for digit eight's group, with EightChipsCheckedListener.
     */
    public final void addEightChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
                eightChips.addView(chip);
                eightChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new EightChipsCheckedListener(this, chip));
        }
    }

    /**
     * Same pattern for digit nine's group, with NineChipsCheckedListener.
     */
    public final void addNineChips(List<String> chipList) {
        for (int i = 0; i < chipList.size(); i++) {
            String number = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
                nineChips.addView(chip);
                nineChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new NineChipsCheckedListener(this, chip));
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than a Chip throws ClassCastException here.
        Chip chip = (Chip) v;
        zeroChips.removeView(chip);
    }

    /**
     * Empty means ApiUtils.textLength reports zero or less.
     */
    public final boolean isAmountEmpty(EditText amountEdit) {
        return ApiUtils.textLength(amountEdit)
                <= 0;
    }

    /**
     * Recomputes the total from the amount field and topChips. The loop step is delegated to
     * ApiUtils.showTotalAndStep, which receives the running sum and totalText and returns the next
     * index. With an empty amount or no chips, nothing is changed.
     */
    public static void refreshTotal(ActivityRegularFavoritePana activity) {
        if (!activity.isAmountEmpty(activity.amountEdit)) {
            int betAmount = ApiUtils.parseAmount(activity.amountEdit);
            int noOfBet = 0;
            for (int i = 0; i < activity.topChips.getChildCount(); i = ApiUtils.showTotalAndStep(noOfBet, activity.totalText, i, 1)) {
                noOfBet += betAmount;
                activity.totalRow.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**Hit API For add BID Game*/
    public final void submitBid(UserBid confirmBid) {
        try {
            apiService.placeBid(confirmBid).D(new BidCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the progress dialog and requests the balance, with WalletCallback receiving the reply.
     * A null or empty id skips both steps, so no dialog appears.
     */
    public final void fetchWallet(String strEmpId){
        if (AppUtils.isNotEmpty(strEmpId)) {
            try {
                progressDialog.dialog.show();
                try {
                    apiService.getWallet(strEmpId).D(new WalletCallback(this));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }



    /**
     * Expects a JSON object with "Code". "200" passes "data" to setWallet, and any other code
     * shows "message". optString turns missing keys into empty strings. Malformed JSON is only
     * printed, and the wallet text is left unchanged.
     */
    private void handleWalletResponse(String contentResponse){
        try {
            JSONObject obj = new JSONObject(contentResponse);
            String strCode = obj.optString("Code");
            if (strCode.equals("200")) {
                String strWallet = obj.optString("data");
                setWallet(strWallet);
            } else {
                Toast.makeText(ActivityRegularFavoritePana.this, ""+obj.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Displays the balance and stores it under "sp_wallet". An empty value is still written to the
     * view but not stored, and a toast reports it.
     */
    public final void setWallet(String strWallet) {
        walletText.setText(strWallet);
        if (AppUtils.isNotEmpty(strWallet)) {
            c1.a sharedPref = (c1.a) AppUtils.getPrefs(ActivityRegularFavoritePana.this);
            c1.a.a_2 editor = (c1.a.a_2) sharedPref.edit();
            ApiUtils.saveString(editor, "sp_wallet", strWallet);
        } else {
            Toast.makeText(ActivityRegularFavoritePana.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**Parses the dates response and fills the date spinner*/
    private void handleDatesResponse(String onResponse){
        try {
            dates.clear();
            JSONObject obj2 = new JSONObject(onResponse);
            String strCode1 = obj2.optString("Code");
            if (strCode1.equals("200")) {
                JSONArray datesArray = obj2.getJSONArray("data");
                for (int i = 0; i < datesArray.length(); i++) {
                    DatesResponse dates1=new DatesResponse();
                    JSONObject datesObj=datesArray.getJSONObject(i);
                    String date=datesObj.getString("date");
                    String gameType1=datesObj.getString("game_type1");
                    String gameType2=datesObj.getString("game_type2");
                    dates1.setDate1(date);
                    dates1.setGameType1(gameType1);
                    dates1.setGameType2(gameType2);
                    dates.add(dates1);
                }
                populateDates(dates);
            } else {
                Toast.makeText(ActivityRegularFavoritePana.this, "" + obj2.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Spinner entries are the date strings in response order, and the spinner listener matches
     * them back to dates by string equality. An empty list leaves the previous adapter in place.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {
        final ArrayList<String> dateList = new ArrayList<>();
        if(dates.size()>0){
            for(int i = 0; i < dates.size(); i++){
                DatesResponse dates1=dates.get(i);
                dateList.add(dates1.getDate1());
            }

            dateAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item, dateList);
            dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            dateSpinner.setAdapter(dateAdapter);
        }else{
            Toast.makeText(ActivityRegularFavoritePana.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**Handles the response of the submitted BID*/
    private void handleBetResponse(String contentResponse){
        try {
            JSONObject loginObj = new JSONObject(contentResponse);
            String strCode = loginObj.optString("Code");
            if (strCode.equals("200")) {
                   showThankYou(loginObj.optString("message"));
           } else {
                betStatus ="no";
                progressDialog.dismiss();
                amountEdit.setText("");
                games.clear();
                totalText.setText("0.0");
                Toast.makeText(ActivityRegularFavoritePana.this, "" + loginObj.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
            betStatus ="no";
            progressDialog.dismiss();
        }
    }

    /**
     * Non-cancelable dialog with the server message. Its OK button dismisses it and finishes the
     * activity, so the screen closes after a successful bid.
     */
    public final void showThankYou(String msg) {
        progressDialog.dismiss();
        // The content view is passed only so the layout params resolve. attachToRoot false keeps
        // the inflated view detached until the dialog takes it.
        final ViewGroup nullParent = (ViewGroup) findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, nullParent, false);
        e.e_2.a builder = new e.e_2.a(this);
        builder.b(dialogView);
        final e.e_2 dialog = builder.a();
        dialog.show();
        dialog.setCancelable(false);
        TextView txt_msg = (TextView) dialogView.findViewById(R.id.txt_message);
        txt_msg.setText(msg);
        TextView dialogButton = (TextView) dialogView.findViewById(R.id.buttonOk);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Static entry points that let other classes reach the private response handlers with this
     * activity and the response body.
     */
    public static void handleDatesResponse(ActivityRegularFavoritePana activityMonoBetting, String s) {
        activityMonoBetting.handleDatesResponse(s);
    }

    public static void handleWalletResponse(ActivityRegularFavoritePana activityMonoBetting, String s) {
        activityMonoBetting.handleWalletResponse(s);
    }

    public static void handleBetResponse(ActivityRegularFavoritePana activityMonoBetting, String s) {
        activityMonoBetting.handleBetResponse(s);
    }


    /**
     * Re-reads the employee id from preferences and reloads the wallet balance.
     */
    public void update(View view) {
        c1.a sharedPref = (c1.a) AppUtils.getPrefs(this);
        String strEmpId = sharedPref.getString("sp_emp_id", null);
        fetchWallet(strEmpId);
    }

    public void back(View view) {
        finish();
    }

    public void clear_text_single(View view) {
        // Clearing the field fires the watcher, which finds it empty and sets the total to "0.0".
        amountEdit.setText("");
    }

    /**
     * Puts the starting list back into numberList. The button is disabled after a successful press,
     * so the chips are added only once.
     */
    public void zero_tv(View view) {
        numberList = zeroNumbers;
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            zeroTaps++;
            zeroRow.setVisibility(View.VISIBLE);
            // Every number lands in topChips as checked. The total is not refreshed here because
            // the listener returns early while initializing; it updates on the next amount edit or
            // chip toggle.
            addZeroChips(numberList);
            zeroButton.setEnabled(false);
        }
    }

    public void one_tv(View view) {
        // Loads digit one's numbers from DatabaseHelper and replaces numberList. An empty result
        // shows a toast and leaves the button enabled for another try.
        numberList=numberHelper.getNumbers("1");
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            oneTaps++;
            oneRow.setVisibility(View.VISIBLE);
            addOneChips(numberList);
            oneButton.setEnabled(false);
        }
    }

    public void two_tv(View view) {
        // Same as one_tv, for digit two.
        numberList=numberHelper.getNumbers("2");
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            twoTaps++;
            twoRow.setVisibility(View.VISIBLE);
            addTwoChips(numberList);
            twoButton.setEnabled(false);
        }
    }

    public void three_tv(View view) {
        // Same as one_tv, for digit three.
        numberList=numberHelper.getNumbers("3");
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            threeTaps++;
            threeRow.setVisibility(View.VISIBLE);
            addThreeChips(numberList);
            threeButton.setEnabled(false);
        }
    }

    public void four_tv(View view) {
        // Same as one_tv, for digit four.
        numberList=numberHelper.getNumbers("4");
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            fourTaps++;
            fourRow.setVisibility(View.VISIBLE);
            addFourChips(numberList);
            fourButton.setEnabled(false);
        }
    }

    public void five_tv(View view) {
        // Same as one_tv, for digit five.
        numberList=numberHelper.getNumbers("5");
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            fiveTaps++;
            fiveRow.setVisibility(View.VISIBLE);
            addFiveChips(numberList);
            fiveButton.setEnabled(false);
        }
    }


    public void six_tv(View view) {
        // Same as one_tv, for digit six.
        numberList=numberHelper.getNumbers("6");
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            sixTaps++;
            sixRow.setVisibility(View.VISIBLE);
            addSixChips(numberList);
            sixButton.setEnabled(false);
        }
    }


    public void seven_tv(View view) {
        // Same as one_tv, for digit seven.
        numberList=numberHelper.getNumbers("7");
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            sevenTaps++;
            sevenRow.setVisibility(View.VISIBLE);
            addSevenChips(numberList);
            sevenButton.setEnabled(false);
        }
    }


    public void eight_tv(View view) {
        // Same as one_tv, for digit eight.
        numberList=numberHelper.getNumbers("8");
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            eightTaps++;
            eightRow.setVisibility(View.VISIBLE);
            addEightChips(numberList);
            eightButton.setEnabled(false);
        }
    }

    public void nine_tv(View view) {
        // Same as one_tv, for digit nine; this is the last digit button.
        numberList=numberHelper.getNumbers("9");
        if (!(numberList.size()>0)) {
            Toast.makeText(ActivityRegularFavoritePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        } else {
            nineTaps++;
            nineRow.setVisibility(View.VISIBLE);
            addNineChips(numberList);
            nineButton.setEnabled(false);

        }
    }
}
