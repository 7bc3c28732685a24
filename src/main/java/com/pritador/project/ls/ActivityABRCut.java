/*
 * Lets a user pick three-digit numbers from chip panels, stake one amount on each, choose a date
 * and an Open or Close session, and send the bid to a remote API. onCreate builds the API service,
 * binds the views, requests the dates for the game passed in the intent and requests the wallet
 * balance. Pressing a digit button fills that digit's chip row, and checking a chip moves it
 * between its row, selectedChipGroup and unselectedChipGroup; each move recomputes the total shown
 * under the amount field. handleDates, handleWallet and handleBet are static and take the activity
 * plus a raw JSON string; they accept only a "Code" of "200" and otherwise toast the server
 * message. place_bet_single builds the payload from the chips still in selectedChipGroup, and
 * betStatus blocks repeat taps until a failure path or a failed response sets it back to "no".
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
import android.widget.CompoundButton;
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

import e.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import n7.e_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import callbacks.BidCallback;
import callbacks.DatesCallback;
import callbacks.WalletCallback;

import database.DatabaseHelper;

import y9.k_2;

import utils.AppUtils;

import network.ApiService;

import helpers.ApiUtils;

import dialogs.LoadingDialog;

/**
 * Acts as its own chip click listener: onClick removes the clicked view from unselectedChipGroup,
 * and the view must be a Chip or the cast throws.
 */
public class ActivityABRCut extends f_2 implements View.OnClickListener {

    /**
     * Digit buttons zero to nine; each is disabled once its chip row has been filled, so a row is
     * filled at most once per screen.
     */
    public TextView gameNameView, walletView,totalView,zeroButton,oneButton,twoButton
            ,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton
            ,nineButton;
    /**
     * One row per digit, made visible by its button; totalLayout holds the total and is shown only
     * once a total has been computed.
     */
    public LinearLayout zeroRow,oneRow,twoRow,threeRow,fourRow,fiveRow,sixRow
            ,sevenRow,eightRow,nineRow,totalLayout;
    public EditText amountEdit;
    public Spinner dateSpinner;
    /**
     * Value of the intent extra "bid": it is shown as the title, sent to getDates, and later
     * passed to setBidDetails as the bid date.
     */
    public String bid;
    /**
     * betStatus works as a two-state lock, "no" meaning a bid may be started and "yes" meaning one
     * is in progress.
     */
    public String gameName,betStatus = "no";
    public ArrayAdapter dateAdapter;
    public RadioButton openRadio, closeRadio;

    /**
     * selectedChipGroup holds the numbers that will be bid on; unselectedChipGroup receives chips
     * the user has unchecked or closed; the others are the per-digit rows.
     */
    public ChipGroup unselectedChipGroup, selectedChipGroup,oneChipGroup,twoChipGroup
            ,threeChipGroup,fourChipGroup,fiveChipGroup,sixChipGroup,sevenChipGroup
            ,eightChipGroup,nineChipGroup;

    /**
     * Hidden in onCreate and shown by the first chip move.
     */
    public View betPanel;
    /**
     * Rebuilt on each bid attempt from the chips in selectedChipGroup; handleBet clears it on a
     * failed response.
     */
    public ArrayList<Game> games = ApiUtils.newGameList();
    /**
     * Filled by handleDates and read by the spinner listener to enable or disable the Open and
     * Close radios for the chosen date.
     */
    public ArrayList<DatesResponse> dates = ApiUtils.newDateList();

    /**
     * Each counter goes up by one when its digit row is filled.
     */
    public int zeroCount=0,oneCount=0,twoCount=0,threeCount=0,fourCount=0,fiveCount=0
            ,sixCount=0,sevenCount=0,eightCount=0,nineCount=0;

    public ApiService apiService;
    public LoadingDialog loader;
    /**
     * Source of the chip numbers for digits one to nine, queried through getNumbers with the digit
     * as a string.
     */
    public DatabaseHelper numberProvider;
    /**
     * The fixed chips offered by zero_tv, also kept in zeroNumbers. The digit buttons replace
     * this reference with database results.
     */
    public List<String> numbers = Arrays.asList("135","137",
            "139","157","159","179","240","246","248","260","268","280","357",
            "359","379","460","468","480","579","680");
    /**
     * Field initializers run in order, so this captures the 20-entry list before any digit button
     * reassigns numbers.
     */
    private final List<String> zeroNumbers = numbers;

    /**
     * While true, every chip check listener returns at once, so chips stay where they were placed;
     * only addZeroChips sets it to false, so chips in rows one to nine do not move until zero_tv
     * has run.
     */
    public boolean initializing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_abr_cut_games_ex);

        y().c();

        // The employee id read here is only used for the wallet request at the end of onCreate.
        c1.a sp = (c1.a) AppUtils.getPreferences(ActivityABRCut.this);
        String empId = sp.getString("sp_emp_id", null);
        sp.getString("sp_emp_name", null);

        // Shared by the wallet request and by place_bet_single; handleBet and showThankYou dismiss
        // it.
        loader = new LoadingDialog(ActivityABRCut.this);

        // initialize api service
        p9.a interceptor = new p9.a();

        // The network client, the converter configuration and the service are built once here;
        // apiService must exist before the dates request and fetchWallet below use it.
        b9.e0_2.a clientBuilder = ApiUtils.loggingClientBuilder(interceptor, p9.a.a_2.BODY,interceptor);
        b9.e0_2 apiClient = new b9.e0_2(clientBuilder);
        e_2 defaultConfig = new e_2(o_2.d,
                n7.c_2.IDENTITY,
                new HashMap<>(),
                false, false, false, true,
                false, true, false,
                n7.x_2.DEFAULT,
                ApiUtils.mergeLists(new ArrayList<>(), new ArrayList<>()));
        w9.o_2.b apiRequestConfig = ApiUtils.newApiBuilder("https://backend.example/");
        x9.a apiClientFactory = ApiUtils.converterFactory(apiRequestConfig.d,new k_2(),defaultConfig);
        this.apiService = (ApiService) ApiUtils.createService(apiRequestConfig.d,apiClientFactory,apiRequestConfig,apiClient,ApiService.class);

        gameNameView = findViewById(R.id.text_v_game_app_single);
        LinearLayout oneSRow = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletView = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);

        // "bid" and "name" drive the dates request and the bid payload; the "open" and "close"
        // extras are read but their values are not kept.
        bid = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");


        selectedChipGroup  = findViewById(R.id.group_top_chips);
        // Unselected Chip ChipGroup
        unselectedChipGroup = findViewById(R.id.group_chips_single_zero);
        oneChipGroup = findViewById(R.id.group_chips_single_one);
        twoChipGroup = findViewById(R.id.group_chips_single_two);
        threeChipGroup = findViewById(R.id.group_chips_single_three);
        fourChipGroup = findViewById(R.id.group_chips_single_four);
        fiveChipGroup = findViewById(R.id.group_chips_single_five);
        sixChipGroup = findViewById(R.id.group_chips_single_six);
        sevenChipGroup = findViewById(R.id.group_chips_single_seven);
        eightChipGroup = findViewById(R.id.group_chips_single_eight);
        nineChipGroup = findViewById(R.id.group_chips_single_nine);
        betPanel = findViewById(R.id.view_p);
        totalView = findViewById(R.id.total_tv_single);
        // Starts with an empty amount so the text watcher shows a total of "0.0" on the first edit
        // that clears the field.
        amountEdit.setText("");

        zeroButton = findViewById(R.id.zero_button);
        oneButton = findViewById(R.id.one_t);
        twoButton = findViewById(R.id.two_t);
        threeButton = findViewById(R.id.three_t);
        fourButton = findViewById(R.id.four_t);
        fiveButton = findViewById(R.id.five_t);
        sixButton = findViewById(R.id.six_t);
        sevenButton = findViewById(R.id.seven_t);
        eightButton = findViewById(R.id.eight_t);
        nineButton = findViewById(R.id.nine_t);

        zeroRow = findViewById(R.id.linear0);
        oneRow = findViewById(R.id.linear1);
        twoRow = findViewById(R.id.linear2);
        threeRow = findViewById(R.id.linear3);
        fourRow = findViewById(R.id.linear4);
        fiveRow = findViewById(R.id.linear5);
        sixRow = findViewById(R.id.linear6);
        sevenRow = findViewById(R.id.linear7);
        eightRow = findViewById(R.id.linear8);
        nineRow = findViewById(R.id.linear9);

        // Created before any digit button can be pressed, since each of one_tv to nine_tv queries
        // it.
        numberProvider = new DatabaseHelper(this);



        // The dates are requested only when both the game name and bid are present; otherwise the
        // spinner gets no adapter and has no date to select.
        if (AppUtils.isNotEmpty(gameName, bid)) {
            gameNameView.setText(bid);
            try {
                // The request runs asynchronously and DatesCallback receives the activity;
                // exceptions thrown while starting it are only printed.
                apiService.getDates(bid).D(new DatesCallback(ActivityABRCut.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(ActivityABRCut.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not the dates request was made; it does nothing when no employee id is
        // stored.
        fetchWallet(empId);
        // The bet panel and total stay hidden until the user has moved a chip or typed an amount.
        betPanel.setVisibility(View.GONE);
        totalView.setVisibility(View.GONE);

        // Select spinner item listener
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs when the user picks a date and, on Android, also when the adapter is first set,
            // so the radios are adjusted for the first date without user action.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));

                String dateFromSpinner = parent.getItemAtPosition(position).toString();

                // Every entry whose date equals the chosen text is applied in order, so with
                // duplicate dates the last match decides the radio states.
                for(DatesResponse dateList: dates){
                    if(dateList.getDate1().equals(dateFromSpinner)){
                        // open
                        if (dateList.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                            openRadio.setChecked(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }

                        // close
                        if (dateList.getGameType2().equals("NULL")) {
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setEnabled(false);
                            closeRadio.setChecked(false);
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

            // Recomputes the total on every keystroke: an empty field shows "0.0", and otherwise
            // the stake is added once per selected chip.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isAmountEmpty(amountEdit)) {
                    totalView.setText("0.0");
                } else {
                    String bidAmountStr = ApiUtils.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(bidAmountStr)) {
                        if (AppUtils.isValidAmount(bidAmountStr)) {
                            // Only reached after the text passed isValidAmount, so the integer
                            // read here is the stake applied to every selected number.
                            int quantity = ApiUtils.readInt(amountEdit);
                            int total = 0;
                            // With a stake of 10 and three chips in selectedChipGroup the total
                            // goes 10, 20, 30 and ends at 30; with no selected chips the loop does
                            // not run and the previous total text is left as it was.
                            for (int i = 0; i < selectedChipGroup.getChildCount(); i++) {
                                total=total +  quantity;
                                if (AppUtils.isValidAmount(String.valueOf(quantity))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalView.setVisibility(View.VISIBLE);
                                    totalView.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityABRCut.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    updateTotal(ActivityABRCut.this);
                                }

                            }
                        } else {
                            // An amount that fails validation toasts and falls back to
                            // updateTotal, which recomputes from whatever the field now holds.
                            Toast.makeText(ActivityABRCut.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            updateTotal(ActivityABRCut.this);
                        }
                    } else {

                        // Text present but judged empty by isNotEmpty resets the total to "0.0".
                        totalView.setText("0.0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Place Bid
     *
     * @param view: View
     */
    public void place_bet_single(View view) {



        // Both values are read from the on-screen wallet and total text, so the wallet must have
        // been loaded for this check to use the real balance.
        Double wallet = ApiUtils.doubleOf(walletView);
        double amount =  ApiUtils.parseDouble(totalView);
        // The comparison is greater-or-equal, so a total equal to the wallet is refused: with a
        // wallet of 100 a total of 100 shows the deposit message.
        if (amount >= wallet) {
            Toast.makeText(ActivityABRCut.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }else if (ApiUtils.textEquals(amountEdit, "")) {
            Toast.makeText(ActivityABRCut.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        } else {

            // While a bid is in progress betStatus is "yes" and further taps fall through with no
            // feedback.
            if (betStatus == "no") {
                betStatus = "yes";
                // The loader is shown first; every failure branch below must set betStatus back to
                // "no" and dismiss it so the user can try again.
                loader.dialog.show();

                if (isAmountEmpty(amountEdit)) {
                    betStatus = "no";
                    loader.dismiss();
                    Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                } else {
                    // The stake per number; it is validated again here before any payload is
                    // built.
                    int quantity = ApiUtils.parseInt(amountEdit);
                    if (AppUtils.isValidAmount(String.valueOf(quantity))) {

                        // An unset spinner yields "" rather than null, which the later bidTime
                        // check rejects.
                        String bidTime = dateSpinner.getSelectedItem() != null ? dateSpinner.getSelectedItem().toString() : "";
                        c1.a sp = (c1.a) AppUtils.getPreferences(ActivityABRCut.this);
                        String bidId = sp.getString("sp_emp_id", null);


                        String bidDate = bid;//From intent here its GameName
                        String bidGameName = gameName;


                        // gameType stays null when neither radio is checked, and Open is chosen
                        // first if both report checked.
                        String gameType = null;
                        int totalBid = 0;
                        if (openRadio.isChecked()) {
                            gameType = "Open";
                        } else if (closeRadio.isChecked()) {
                            gameType = "Close";
                        }


                        if (AppUtils.isNotEmpty(gameType) && !gameType.equals("NULL")) {
                            // Cleared so a retry after a failed attempt does not resend numbers
                            // from the previous attempt.
                            games.clear();
                            // Only chips still in selectedChipGroup are bid on; each adds one
                            // stake to totalBid, e.g. a stake of 5 with four chips gives a
                            // totalBid of 20.
                            for (int i = 0; i < selectedChipGroup.getChildCount(); i++) {
                                Game game = new Game();
                                DataF dataF = new DataF();
                                String number = ApiUtils.chipText(((Chip) selectedChipGroup.getChildAt(i)));
                                // totalBid grows for every chip, including ones whose text is
                                // empty and so are not added to games.
                                totalBid = totalBid + quantity;
                                if (AppUtils.isNotEmpty(number)) {
                                    if (AppUtils.isValidAmount(String.valueOf(quantity))) {
                                        // Fills the DataF and Game for this number and stake
                                        // before the game joins the payload list.
                                        ApiUtils.fillGame(dataF,number,quantity,game,dataF);
                                        games.add(game);
                                    } else {
                                        Toast.makeText(ActivityABRCut.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    games.remove(game);
                                }
                            }

                            // The date must be present and the summed stake must pass the same
                            // amount rule as a single stake before anything is sent.
                            if (AppUtils.isNotEmpty(bidTime)) {
                                if (AppUtils.isValidAmount(String.valueOf(totalBid))) {
                                    UserBid userBid = new UserBid();

                                    // Wraps the games list, the employee id, a fixed string and
                                    // the game name into the payload.
                                    ApiUtils.fillUserBid(userBid,games,bidId,"playsatta",bidGameName);


                                    ApiUtils.setBidDetails(totalBid,userBid,bidDate,bidTime,gameType);
                                    // On this path betStatus stays "yes" and the loader stays up
                                    // until handleBet deals with the response.
                                    submitBid(userBid);
                                } else {
                                    // Failure branch: the lock is released and the loader
                                    // dismissed before the message so the user can correct the
                                    // input and retry.
                                    betStatus = "no";
                                    loader.dismiss();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                betStatus = "no";
                                loader.dismiss();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            betStatus = "no";
                            loader.dismiss();
                            Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        betStatus = "no";
                        loader.dismiss();
                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                    }
                }
            }

        }
    }

    /**
     * Go Back
     *
     * @param view: View
     */
    public void back(View view) {
        // Ends the screen without sending anything.
        ActivityABRCut.this.finish();
    }

    /**
     * Clears Text
     *
     * @param view: View
     */
    public void clear_text_single(View view) {
        // Setting the text fires the text watcher, which then shows a total of "0.0".
        amountEdit.setText("");
    }

    /**
     * Onclick Chip
     *
     * @param view: View
     */
    @Override
    public void onClick(View view) {
        // Only the unselected group is touched; a chip in any other group is left in place.
        Chip chip1 = (Chip)view;
        unselectedChipGroup.removeView(chip1);
    }


    /**
     * Each number goes through addChip with false, which places it checked in selectedChipGroup;
     * initializing is cleared only after the whole list, so the listeners fired by those
     * setChecked calls return without moving anything.
     */
    public final void addZeroChips(List<String> chips) {
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            boolean isChecked = false;
            addChip(text, isChecked);
        }
        // From here on every chip check listener acts on user taps; no total is recomputed here,
        // so it updates on the next amount edit or chip move.
        initializing = false;
    }

    /**
     * Reads zeroNumbers, the fixed list, which the other digit buttons do not replace.
     */
    public void zero_tv(View view) {
        // Reads the list fixed at construction, so pressing zero always offers the same 20
        // numbers.
        if (zeroNumbers.size() > 0) {
            zeroCount++;
            zeroRow.setVisibility(View.VISIBLE);
            addZeroChips(zeroNumbers);
            // Disabled so the same chips are not added a second time.
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Adds the chips for digit one
     *
     * @param chips: List<String>
     */
    public final void addOneChips(List<String> chips) {
        // Each number becomes a new checkable chip in oneChipGroup, and the group is made visible
        // as soon as the first chip is added.
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            oneChipGroup.addView(chip);
            oneChipGroup.setVisibility(View.VISIBLE);
            // Checking a chip moves it into selectedChipGroup with a close icon; unchecking moves
            // it into unselectedChipGroup, not back to its digit row.
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Ignored until addZeroChips has cleared initializing, so a tap before then leaves
                // the chip in its row.
                if (initializing) {
                    return;
                }

                // A view can have only one parent, and adding it to another group while still
                // attached throws IllegalStateException, so it is detached first.
                if (((ViewGroup) chip.getParent())!= null){
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }

                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    selectedChipGroup.addView(chip);
                } else {
                    chip.setCloseIconVisible(false);
                    unselectedChipGroup.addView(chip);
                }
                betPanel.setVisibility(View.VISIBLE);
                // Recomputes the total with the new count of selected chips, using the current
                // stake.
                updateTotal(ActivityABRCut.this);

            });

        }
    }
    /**
     * Reads the numbers for digit "1" from the database and, when any come back, shows the row,
     * fills it and disables the button; an empty result only toasts.
     */
    public void one_tv(View view) {
        // Replaces the shared numbers field; zero_tv reads zeroNumbers instead.
        numbers = numberProvider.getNumbers("1");
        if (numbers.size() > 0) {
            oneCount++;
            oneRow.setVisibility(View.VISIBLE);
            addOneChips(numbers);
            // Only disabled after a non-empty result, so an empty result leaves the button usable
            // for another attempt.
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Adds the chips for digit two
     *
     * @param chips: List<String>
     */
    public final void addTwoChips(List<String> chips) {
        // Same chip construction and move-on-check behaviour as addOneChips, targeting
        // twoChipGroup.
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            twoChipGroup.addView(chip);
            twoChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (initializing) {
                    return;
                }

                // Detaches the chip before it is added to the selected or unselected group.
                if (((ViewGroup) chip.getParent())!= null){
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }

                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    selectedChipGroup.addView(chip);
                } else {
                    chip.setCloseIconVisible(false);
                    unselectedChipGroup.addView(chip);
                }
                betPanel.setVisibility(View.VISIBLE);
                updateTotal(ActivityABRCut.this);

            });

        }
    }
    /**
     * Same flow as one_tv with digit "2", also reassigning numbers.
     */
    public void two_tv(View view) {
        numbers = numberProvider.getNumbers("2");
        if (numbers.size() > 0) {
            twoCount++;
            twoRow.setVisibility(View.VISIBLE);
            addTwoChips(numbers);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Adds the chips for digit three
     *
     * @param chips: List<String>
     */
    public final void addThreeChips(List<String> chips) {
        // Same as addOneChips, targeting threeChipGroup.
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            threeChipGroup.addView(chip);
            threeChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (initializing) {
                    return;
                }

                if (((ViewGroup) chip.getParent())!= null){
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }

                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    selectedChipGroup.addView(chip);
                } else {
                    chip.setCloseIconVisible(false);
                    unselectedChipGroup.addView(chip);
                }
                betPanel.setVisibility(View.VISIBLE);
                updateTotal(ActivityABRCut.this);

            });

        }
    }
    /**
     * Same flow as one_tv with digit "3".
     */
    public void three_tv(View view) {
        numbers = numberProvider.getNumbers("3");
        if (numbers.size() > 0) {
            threeCount++;
            threeRow.setVisibility(View.VISIBLE);
            addThreeChips(numbers);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Adds the chips for digit four
     *
     * @param chips: List<String>
     */
    public final void addFourChips(List<String> chips) {
        // Same as addOneChips, targeting fourChipGroup.
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fourChipGroup.addView(chip);
            fourChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (initializing) {
                    return;
                }

                if (((ViewGroup) chip.getParent())!= null ){
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }

                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    selectedChipGroup.addView(chip);
                } else {
                    chip.setCloseIconVisible(false);
                    unselectedChipGroup.addView(chip);
                }
                betPanel.setVisibility(View.VISIBLE);
                updateTotal(ActivityABRCut.this);

            });

        }
    }
    /**
     * Same flow as one_tv with digit "4".
     */
    public void four_tv(View view) {
        numbers = numberProvider.getNumbers("4");
        if (numbers.size() > 0) {
            fourCount++;
            fourRow.setVisibility(View.VISIBLE);
            addFourChips(numbers);
            fourButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Adds the chips for digit five
     *
     * @param chips: List<String>
     */
    public final void addFiveChips(List<String> chips) {
        // Same as addOneChips, targeting fiveChipGroup.
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fiveChipGroup.addView(chip);
            fiveChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (initializing) {
                    return;
                }

                if (((ViewGroup) chip.getParent())!= null){
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }

                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    selectedChipGroup.addView(chip);
                } else {
                    chip.setCloseIconVisible(false);
                    unselectedChipGroup.addView(chip);
                }
                betPanel.setVisibility(View.VISIBLE);
                updateTotal(ActivityABRCut.this);

            });

        }
    }
    /**
     * Same flow as one_tv with digit "5".
     */
    public void five_tv(View view) {
        numbers = numberProvider.getNumbers("5");
        if (numbers.size() > 0) {
            fiveCount++;
            fiveRow.setVisibility(View.VISIBLE);
            addFiveChips(numbers);
            fiveButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Adds the chips for digit six
     *
     * @param chips: List<String>
     */
    public final void addSixChips(List<String> chips) {
        // Same as addOneChips, targeting sixChipGroup.
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sixChipGroup.addView(chip);
            sixChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (initializing) {
                    return;
                }

                if (((ViewGroup) chip.getParent())!= null){
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }

                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    selectedChipGroup.addView(chip);
                } else {
                    chip.setCloseIconVisible(false);
                    unselectedChipGroup.addView(chip);
                }
                betPanel.setVisibility(View.VISIBLE);
                updateTotal(ActivityABRCut.this);

            });

        }
    }
    /**
     * Same flow as one_tv with digit "6".
     */
    public void six_tv(View view) {
        numbers = numberProvider.getNumbers("6");
        if (numbers.size() > 0) {
            sixCount++;
            sixRow.setVisibility(View.VISIBLE);
            addSixChips(numbers);
            sixButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Adds the chips for digit seven
     *
     * @param chips: List<String>
     */
    public final void addSevenChips(List<String> chips) {
        // Same as addOneChips, targeting sevenChipGroup.
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sevenChipGroup.addView(chip);
            sevenChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (initializing) {
                    return;
                }

                if (((ViewGroup) chip.getParent())!= null){
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }

                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    selectedChipGroup.addView(chip);
                } else {
                    chip.setCloseIconVisible(false);
                    unselectedChipGroup.addView(chip);
                }
                betPanel.setVisibility(View.VISIBLE);
                updateTotal(ActivityABRCut.this);

            });

        }
    }
    /**
     * Same flow as one_tv with digit "7".
     */
    public void seven_tv(View view) {
        numbers = numberProvider.getNumbers("7");
        if (numbers.size() > 0) {
            sevenCount++;
            sevenRow.setVisibility(View.VISIBLE);
            addSevenChips(numbers);
            sevenButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Adds the chips for digit eight
     *
     * @param chips: List<String>
     */
    public final void addEightChips(List<String> chips) {
        // Same as addOneChips, targeting eightChipGroup.
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            eightChipGroup.addView(chip);
            eightChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (initializing) {
                    return;
                }

                if (((ViewGroup) chip.getParent())!= null){
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }

                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    selectedChipGroup.addView(chip);
                } else {
                    chip.setCloseIconVisible(false);
                    unselectedChipGroup.addView(chip);
                }
                betPanel.setVisibility(View.VISIBLE);
                updateTotal(ActivityABRCut.this);

            });

        }
    }
    /**
     * Same flow as one_tv with digit "8".
     */
    public void eight_tv(View view) {
        numbers = numberProvider.getNumbers("8");
        if (numbers.size() > 0) {
            eightCount++;
            eightRow.setVisibility(View.VISIBLE);
            addEightChips(numbers);
            eightButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Adds the chips for digit nine
     *
     * @param chips: List<String>
     */
    public final void addNineChips(List<String> chips) {
        // Same as addOneChips, targeting nineChipGroup.
        for (int i = 0; i < chips.size(); i++) {
            String text = chips.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            nineChipGroup.addView(chip);
            nineChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (initializing) {
                    return;
                }

                if (((ViewGroup) chip.getParent())!= null){
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }

                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    selectedChipGroup.addView(chip);
                } else {
                    chip.setCloseIconVisible(false);
                    unselectedChipGroup.addView(chip);
                }
                betPanel.setVisibility(View.VISIBLE);
                updateTotal(ActivityABRCut.this);

            });

        }
    }
    /**
     * Same flow as one_tv with digit "9".
     */
    public void nine_tv(View view) {
        numbers = numberProvider.getNumbers("9");
        if (numbers.size() > 0) {
            nineCount++;
            nineRow.setVisibility(View.VISIBLE);
            addNineChips(numbers);
            nineButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Add Chip
     *
     * @param chipText: String - Chip Text
     * @param checked: Boolean - true to put the chip back unchecked into the unselected group,
     *                 false to add it checked to the selected group
     */
    public final void addChip(String chipText, boolean checked) {
        // Always builds a new chip, so a closed chip comes back as a new view carrying only the
        // old text.
        Chip chip = new Chip(this, null);
        chip.setText(chipText);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        unselectedChipGroup.setVisibility(View.VISIBLE);
        unselectedChipGroup.removeView(chip);
        // The listener is attached before setChecked below so that setChecked(true) runs it, which
        // also gives the chip its close-icon handler.
        chip.setOnCheckedChangeListener(new ChipCheckListener(ActivityABRCut.this,chip));
        if (checked) {
            // This path does not change the checked state, so the listener does not run and the
            // chip gets no close-icon handler until its first check change.
            unselectedChipGroup.addView(chip);
        } else {
            // setChecked(true) fires ChipCheckListener; while initializing is true it returns
            // early, so the addView below is what places the chip.
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedChipGroup.addView(chip);

        }
    }

    /**
     * Get Wallet
     *
     * @param empId: String
     */
    public final void fetchWallet(String empId) {
        // Without an employee id nothing is requested and the loader is not shown.
        if (AppUtils.isNotEmpty(empId)) {
            try {
                // The loader is shown before the request starts; handleWallet does not dismiss it.
                this.loader.dialog.show();
                try {
                    apiService.getWallet(empId).D(new WalletCallback(ActivityABRCut.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Update Wallet Value
     *
     * @param wallet: String
     */
    public final void updateWallet(String wallet) {
        // The text is set even when empty, and the empty case then shows a toast.
        walletView.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {

            c1.a sp = (c1.a) AppUtils.getPreferences(ActivityABRCut.this);
            c1.a.a_2 spEdit = (c1.a.a_2) sp.edit();
            // The balance is also stored under "sp_wallet" so it can be read from preferences
            // later.
            ApiUtils.putString(spEdit,"sp_wallet",wallet);

        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handle Wallet Response
     *
     * @param response: String
     */
    public static void handleWallet(ActivityABRCut activity, String response) {
        // optString returns "" for a missing key, so a response without "Code" takes the error
        // branch and toasts the message, or an empty toast.
        try {
            JSONObject wallet = new JSONObject(response);
            String code = wallet.optString("Code");
            if (code.equals("200")) {
                activity.updateWallet(wallet.optString("data"));
            } else {
                Toast.makeText(activity, "" + wallet.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the bet total from the amount and the selected chips
     *
     * @param activity: ActivityABRCut
     */
    public static void updateTotal(ActivityABRCut activity) {
        // With an empty amount nothing changes, so the total keeps its last text.
        if (!activity.isAmountEmpty(activity.amountEdit)) {
            int quantity = ApiUtils.readInt(activity.amountEdit);
            int total = 0;
            // Each pass adds one stake and hands the running total, the total view and the index
            // to ApiUtils.showTotalAndStep, whose return value is the next index; e.g. a stake of
            // 10 with four selected chips runs totals of 10, 20, 30 and 40.
            for (int i = 0; i < activity.selectedChipGroup.getChildCount(); i = ApiUtils.showTotalAndStep(total,activity.totalView,i,1)) {
                total += quantity;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handle Dates Response
     *
     * @param response: String
     */
    public static void handleDates(ActivityABRCut activity, String response) {
        try {
            // Cleared before parsing, even for a failed code, so each response replaces the list
            // rather than appending to it.
            activity.dates.clear();
            JSONObject datesResponse = new JSONObject(response);
            String code = datesResponse.optString("Code");
            if (code.equals("200")) {
                // getJSONArray and getString throw JSONException when a key is missing, which ends
                // parsing with the dates read so far in the list and the spinner left unfilled.
                JSONArray array = datesResponse.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    DatesResponse date = new DatesResponse();
                    JSONObject names = array.getJSONObject(i);
                    // Each entry needs "date", "game_type1" and "game_type2"; the spinner listener
                    // compares the session types against "NULL".
                    date.setDate1(names.getString("date"));
                    date.setGameType1(names.getString("game_type1"));
                    date.setGameType2(names.getString("game_type2"));
                    activity.dates.add(date);
                }
                // The spinner is rebuilt only after the whole array has been read.
                activity.populateDates(activity.dates);
            } else {
                Toast.makeText(activity, "" + datesResponse.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Populate Dates
     *
     * @param dates: ArrayList<DatesResponse>
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {
        // The loop body is empty: ApiUtils.addDateAndStep takes the entry, the output list and the
        // index, and returns the next index.
        ArrayList<String> dateList = new ArrayList<>();
        if (dates.size() > 0) {
            for (int i = 0; i < dates.size(); i = ApiUtils.addDateAndStep(dates.get(i),dateList,i,1)) {
            }
            // Setting a new adapter replaces any earlier date list and leads to an item selection,
            // which refreshes the radios.
            dateAdapter = new ArrayAdapter<>(ActivityABRCut.this, R.layout.simple_spinner_dropdown_item, dateList);
            dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            dateSpinner.setAdapter(dateAdapter);

        } else {
            Toast.makeText(ActivityABRCut.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Handle Bid Response
     *
     * @param response: String
     */
    public static void handleBet(ActivityABRCut activity, String response) {
        // A "Code" of "200" keeps betStatus at "yes" because the thank-you dialog then closes the
        // screen.
        try {
            JSONObject bidResponse = new JSONObject(response);
            String code = bidResponse.optString("Code");
            if (code.equals("200")) {
                activity.showThankYou(bidResponse.optString("message"));
            } else {
                // Any other code releases the lock, dismisses the loader and resets the amount,
                // the payload list and the total so the user starts over.
                activity.betStatus = "no";
                activity.loader.dismiss();
                activity.amountEdit.setText("");
                activity.games.clear();
                activity.totalView.setText("0.0");
                Toast.makeText(activity, "" + bidResponse.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A response that is not JSON also releases the lock and the loader, but keeps the
            // entered amount and total.
            e.printStackTrace();
            activity.betStatus = "no";
            activity.loader.dismiss();
        }
    }

    /**
     * Display Bid Thank You Dialog
     *
     * @param message: String - Value to be shown
     */
    public final void showThankYou(String message) {
        // The loader from place_bet_single is dismissed first so it does not stay over the dialog.
        loader.dismiss();
        ViewGroup vg = findViewById(android.R.id.content);
        // Inflated against the content view for layout parameters but not attached, since the
        // dialog owns the view.
        View v = LayoutInflater.from(ActivityABRCut.this).inflate(R.layout.thank_you_dialog, vg, false);
        e.e_2.a builder = new e.e_2.a(ActivityABRCut.this);
        builder.b(v);
        e.e_2 dialog = builder.a();
        dialog.show();
        // Not cancelable, so only the OK button closes it, and OK also finishes the activity.
        dialog.setCancelable(false);
        ((TextView) v.findViewById(R.id.txt_message)).setText(message);
        ((TextView) v.findViewById(R.id.buttonOk)).setOnClickListener(v1 -> {
            dialog.dismiss();
            ActivityABRCut.this.finish();
        });
    }

    /**
     * Submit Bid
     */
    public final void submitBid(UserBid bidPayload) {
        try {
            // The request runs asynchronously and BidCallback receives the activity; an exception
            // while starting it is only printed, leaving betStatus at "yes" and the loader
            // showing.
            apiService.placeBid(bidPayload).D(new BidCallback(ActivityABRCut.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update wallet
     *
     * @param view: View
     */
    public void update(View view) {
        // Reads the same stored employee id as onCreate and repeats the wallet request.
        c1.a sp = (c1.a) AppUtils.getPreferences(ActivityABRCut.this);
        String empId = sp.getString("sp_emp_id", null);
        fetchWallet(empId);
    }

    public final boolean isAmountEmpty(EditText editText) {
        // Judged on length alone, so whitespace-only text counts as not empty.
        return ApiUtils.textLength(editText) <= 0;
    }

    /**
     * Check listener used by chips built in addChip; it holds the activity and its own chip so it
     * can move the chip between groups.
     */
    public static class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

        private final ActivityABRCut activity;
        private final Chip chip;

        public ChipCheckListener(ActivityABRCut activity, Chip chip) {
            this.activity = activity;
            this.chip = chip;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Runs on every check change, replacing the close handler each time, and is placed
            // before the initializing check so chips from addZeroChips get it while the screen is
            // still initializing.
            this.chip.setOnCloseIconClickListener(new ChipCloseListener(ChipCheckListener.this));
            if (this.activity.initializing) {
                return;
            }

            // Detached before re-adding because a view may not have two parents.
            if (((ViewGroup) this.chip.getParent())!= null){
                ((ViewGroup) this.chip.getParent()).removeView(this.chip);
            }

            if (isChecked) {
                this.chip.setCloseIconVisible(true);
                this.activity.selectedChipGroup.addView(this.chip);
            } else {
                this.chip.setCloseIconVisible(false);
                activity.unselectedChipGroup.addView(chip);
            }
            this.activity.betPanel.setVisibility(View.VISIBLE);
            // Total is recomputed after each move using the current stake.
            updateTotal(this.activity);
        }
    }

    /**
     * Close-icon handler; it reaches the activity and chip through the check listener it was built
     * with.
     */
    public static class ChipCloseListener implements View.OnClickListener {

        private final ChipCheckListener checkListener;

        public ChipCloseListener(ChipCheckListener listener) {
            this.checkListener = listener;
        }

        @Override
        public void onClick(View v) {
            // Removes the chip from the selected group and adds a new unchecked chip with the same
            // text to the unselected group; the removed chip is not reused.
            this.checkListener.activity.selectedChipGroup.removeView(this.checkListener.chip);
            this.checkListener.activity.addChip(this.checkListener.chip.getText().toString(), true);
            // Runs after the removal, so the total reflects one fewer selected number.
            updateTotal(this.checkListener.activity);
        }
    }

}
