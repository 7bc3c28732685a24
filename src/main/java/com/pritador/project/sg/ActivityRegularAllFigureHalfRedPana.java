/*
 * Screen where a player picks panas and a per-pana amount and posts them as up to two bets. On
 * start it builds a Retrofit service and requests the bazar's dates and the wallet balance, and
 * the static handle*Response methods parse those JSON replies into the date spinner and the wallet
 * text. Chips move between groups: the zero button places all 50 built-in panas in topChips as
 * selected, and AllFigureHalfRedChipCheckListener and the close-icon listener move single chips
 * between topChips and zeroChips. The shown total is the amount times the number of top chips.
 * Placing a bet validates the form, splits the top chips into a single-pana and a double-pana bid,
 * and submitBid sends them one after another, sending the second only after a "200" reply to the
 * first. The initializing flag, openBid, closeBid and their pending flags are the state these
 * steps share.
 */
package com.pritador.project.sg;

import android.content.SharedPreferences;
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

import data.api.ApiService;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import helper.NumberChipFactory;


import helper.AppHelper;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.ui.AllFigureHalfPanaCallback;
import app.ui.AllFigureHalfRedChipListener;
import app.ui.AllFigureHalfRedChipListener2;
import app.ui.AllFigureHalfRedPanaChipCheckListener;
import app.ui.HalfRedPanaChipToggleListener;
import app.ui.LoadingDialogHelper;
import app.ui.RegularAllFigureChipListener;
import app.ui.RegularAllFigureHalfRedChipListener;
import app.ui.RegularAllFigureHalfRedPanaCallback;
import app.ui.RegularAllFigureHalfRedPanaChipListener;
import app.ui.RegularAllFigureHalfRedPanaChipListener2;
import app.ui.RegularAllFigureHalfRedPanaChipListener3;

import utils.AppUtils;


/**
 * Implements View.OnClickListener; its onClick treats the clicked view as a Chip and drops it from
 * zeroChips.
 */
public class ActivityRegularAllFigureHalfRedPana extends AppCompatActivity implements View.OnClickListener {
    public ArrayAdapter dateAdapter;
    public ApiService apiService;
    final ArrayList<String> panaList = new ArrayList<>();
    final ArrayList<String> panaListI = new ArrayList<>();
    /**
     * Cleared by handleBetResponse on a refused or unparsable bet reply.
     */
    public ArrayList<Game> gameList = new ArrayList<>();
    /**
     * gameName comes from the "name" extra and is only tested for emptiness; bazarName comes from
     * the "bid" extra, is shown as the title, is used to request dates and is sent as each bid's
     * bazar name.
     */
    public String  gameName,bazarName;
    public EditText amountEdit;
    public RadioButton openRadio, closeRadio;
    public TextView gameNameText, walletText, totalText;
    public LinearLayout totalLayout;
    public Spinner dateSpinner;
    public View panelView;
    public LoadingDialogHelper progressDialog;
    /**
     * Filled by handleDatesResponse; the date spinner listener looks up the selected date string
     * here to enable or disable the Open and Close radios.
     */
    public ArrayList<DatesResponse> dateList = AppHelper.newList();
    public TextView zeroButton, oneButton, twoButton, threeButton, fourButton,
            fiveButton, sixButton, sevenButton, eightButton, nineButton;
    public LinearLayout zeroLayout, oneLayout, twoLayout, threeLayout, fourLayout,
            fiveLayout, sixLayout, sevenLayout, eightLayout, nineLayout;
    /**
     * zeroChips holds panas from the zero list that are currently unselected; topChips holds the
     * selected panas, and its child count drives both the displayed total and which panas are bid.
     */
    public ChipGroup zeroChips, oneChips, twoChips, threeChips, fourChips, fiveChips,
            sixChips, sevenChips, eightChips, nineChips,topChips;
    public int zeroTapCount = 0, oneTapCount = 0, twoTapCount = 0, threeTapCount = 0,
            fourTapCount = 0, fiveTapCount = 0, sixTapCount = 0, sevenTapCount = 0,
            eightTapCount = 0, nineTapCount = 0;

    /**
     * Built by place_bet_single on each submission: openBid carries the single-pana (SP) games and
     * closeBid the double-pana (DP) games, each staying null when no top chip belongs to its list;
     * both use the same Open or Close game type.
     */
    public UserBid openBid;
    public UserBid closeBid;
    public NumberChipFactory numberDataSource;
    /**
     * A flag turns true once its bid has been sent; submitBid's callback sends the next built bid
     * whose flag is still false, so these flags decide the order and stop a bid being sent twice.
     */
    public boolean openBidPending = false;
    public boolean closeBidPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_figure_half_red_pana);
        getSupportActionBar().hide();
        SharedPreferences store = AppUtils.getPrefs(this);
        // May be null when nothing is stored; loadWallet then skips the request.
        final String userId = store.getString("sp_emp_id", null);
        store.getString("sp_emp_name", null);
        progressDialog = new LoadingDialogHelper(this);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies for every call made on this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered before Gson, and Retrofit picks the first converter
        // that accepts a type, so String responses arrive as raw text that the handlers parse with
        // org.json.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient).build().create(ApiService.class);

        gameNameText = findViewById(R.id.text_v_game_app_single);
        LinearLayout linearLayout = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);
        final RadioGroup group = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);

        Intent intent = getIntent();
        bazarName = intent.getStringExtra("bid");
        intent.getStringExtra("open");
        intent.getStringExtra("close");
        gameName = intent.getStringExtra("name");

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


        numberDataSource = new NumberChipFactory(this);

        // Dates are requested only when both extras pass AppUtils.isNotEmpty; otherwise the
        // spinner stays empty and a bet that passes the earlier checks stops at "Date Not Found!".
        if (!(AppUtils.isNotEmpty(gameName,  bazarName))){
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }else{
            gameNameText.setText(bazarName);
            try {
                String bname = bazarName;

                // The request is asynchronous, so the spinner has no items until the reply is
                // handled.
                apiService.getBazarDate(bname).enqueue(new AllFigureHalfPanaCallback(this));
                } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The wallet is loaded whether or not the extras were found.
        loadWallet(userId);

        // The panel stays hidden until AllFigureHalfRedChipCheckListener shows it after a chip's
        // check state changes; the total appears once a valid amount meets at least one top chip.
        panelView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner shows only date strings, so the matching DatesResponse is found by
                // comparing that string with getDate1.
                String dateName = parent.getItemAtPosition(position).toString();
                for (DatesResponse dates : ActivityRegularAllFigureHalfRedPana.this.dateList) {
                    if (dates.getDate1().equals(dateName)) {
                        // The literal text "NULL" from the server marks a session as unavailable:
                        // the radio is disabled and shown red, and getGameType then ignores it
                        // even if it is still checked.
                        if (dates.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }

                        if (dates.getGameType2().equals("NULL")) {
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
                // When isAmountEmpty reports no positive amount or the text is empty, the total
                // resets to "0.0" and nothing is parsed.
                if (isAmountEmpty(amountEdit) || !AppUtils.isNotEmpty(getAmount())) {
                    totalText.setText("0.0");
                    return;
                }
                // On an invalid amount the toast shows and refreshTotalVisibility recomputes the
                // total from the same text.
                if (!AppUtils.isValidAmount(getAmount())) {
                    Toast.makeText(ActivityRegularAllFigureHalfRedPana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                    refreshTotalVisibility(ActivityRegularAllFigureHalfRedPana.this);
                    return;
                }
                int amount = Integer.parseInt(getAmount());
                int total = 0;
                // The loop adds the amount once per top chip, so the result is amount times chip
                // count: an amount of 10 with 3 top chips sets "30". With no top chips the loop
                // body never runs and the total text keeps its previous value.
                for (int i = 0; i < topChips.getChildCount(); i++) {
                    total += amount;
                    if (AppUtils.isValidAmount(String.valueOf(amount))) {
                        totalLayout.setVisibility(View.VISIBLE);
                        totalText.setVisibility(View.VISIBLE);
                        totalText.setText(String.valueOf(total));
                    } else {
                        Toast.makeText(ActivityRegularAllFigureHalfRedPana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        refreshTotalVisibility(ActivityRegularAllFigureHalfRedPana.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    /**
     * Appends one checkable chip per string, in list order, to oneChips and shows the group only
     * if the list is non-empty; calling it again appends duplicates, which one_tv prevents by
     * disabling its button.
     */
    public final void addOneChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            oneChips.addView(chip);
            oneChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularAllFigureHalfRedChipListener(this, chip));
        }
    }

    /**
     * Builds chips the same way as addOneChips; only the target group and the check listener class
     * differ, and the same holds for the builders for three to nine.
     */
    public final void addTwoChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            twoChips.addView(chip);
            twoChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new AllFigureHalfRedChipListener2(this, chip));
        }
    }

    public final void addThreeChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            threeChips.addView(chip);
            threeChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new HalfRedPanaChipToggleListener(this, chip));
        }
    }

    public final void addFourChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            fourChips.addView(chip);
            fourChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularAllFigureChipListener(this, chip));
        }
    }

    public final void addFiveChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            fiveChips.addView(chip);
            fiveChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularAllFigureHalfRedPanaChipListener(this, chip));
        }
    }

    public final void addSixChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            sixChips.addView(chip);
            sixChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularAllFigureHalfRedPanaChipListener2(this, chip));
        }
    }

    public final void addSevenChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            sevenChips.addView(chip);
            sevenChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularAllFigureHalfRedPanaChipListener3(this, chip));
        }
    }

    public final void addEightChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            eightChips.addView(chip);
            eightChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new AllFigureHalfRedChipListener(this, chip));
        }
    }

    public final void addNineChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            nineChips.addView(chip);
            nineChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new AllFigureHalfRedPanaChipCheckListener(this, chip));
        }
    }

    /**
     * Clearing the text fires the amount TextWatcher, which then recomputes the total.
     */
    public void clear_text_single(View view) {
        amountEdit.setText("");
    }

    /**
     * Validates in a fixed order and toasts only the message of the first failing check; on
     * success it builds the bids and starts sending them.
     */
    public void place_bet_single(View view) {
        // Recomputes the total from the current chips first so the wallet check below uses it;
        // when the amount is empty it returns without changing the total.
        refreshTotalVisibility(this);
        String message = null;
        final Double walletBalance = AppHelper.toDouble(walletText);
        final Double totalBalance = AppHelper.toDouble(totalText);


        final String type = this.getGameType();
        if (type == null) {
            message = "Please Select Open Or Close!";
        }else if (topChips.getChildCount() == 0){
            message = "Please Select Pana";
        } else if (getAmount().equals("")) {
            message = "Please Enter Amount !";
        } else if (!AppUtils.isValidAmount(getAmount())) {
            message = "Bet amount should greater or equal to 5!";
        }
        else if (totalBalance>=walletBalance){
            message = "You don't have sufficient wallet amount Please Deposite your account !";
        }
        else if (dateSpinner.getSelectedItem() == null) {
            message = "Date Not Found!";
        }
        else{
            final String date = dateSpinner.getSelectedItem().toString();
            final SharedPreferences sp = AppUtils.getPrefs(this);
            final String userId = sp.getString("sp_emp_id", null);
            // This local shadows the gameName field; the bids carry bazarName, not the "name"
            // extra.
            final String gameName = bazarName;


            final int amount = Integer.parseInt(this.getAmount());
            // Start a fresh batch: a failed or refused earlier submission leaves its bids and flags.
            this.openBid = this.closeBid = null;
            this.openBidPending = this.closeBidPending = false;
            // Despite their names, these lists split by pana kind and not by session: openValues
            // gets SP panas and closeValues DP panas. A top chip whose text is in neither list
            // joins no bid, though it still counts toward the shown total.
            List<String> openValues = new ArrayList<String>();
            List<String> closeValues = new ArrayList<String>();

            // split the selected panas into single panas and double panas
            for (int i = 0; i < topChips.getChildCount(); i++) {
                String number = AppHelper.getChipText((Chip) topChips.getChildAt(i));
                if (singlePanaCodes.contains(number)) {
                    openValues.add(number);
                }else if (doublePanaCodes.contains(number)){
                    closeValues.add(number);
                }
            }

            // Each pana becomes one Game at the full amount, so the bid total is amount times pana
            // count: 4 SP panas at 20 give a total of "80".
            if (!openValues.isEmpty()) {
                ArrayList<Game> halfRedGames = new ArrayList<Game>();
                int half_total_amount = 0;
                for (int i = 0; i < openValues.size(); ++i) {
                    final Game game = new Game();
                    final DataF dataF = new DataF();
                    AppHelper.fillGame(dataF, openValues.get(i), amount, game, dataF);
                    halfRedGames.add(game);
                    half_total_amount += amount;
                }

                this.openBid = new UserBid();

                this.openBid.setList_game(halfRedGames);
                this.openBid.setDp_id(userId);
                this.openBid.setApp("example_app");
                // The game name tag is what separates the SP bid from the DP bid, since both share
                // the date, bazar and game type.
                this.openBid.setGame_name("ALL FIGURE HALF RED PANA-SP");
                this.openBid.setTotal(String.valueOf(half_total_amount));
                this.openBid.setBazar_name(gameName);
                this.openBid.setDate(date);
                this.openBid.setGame_type(this.getGameType());

            }
            if (!closeValues.isEmpty()) {
                ArrayList<Game> halfRedGames = new ArrayList<Game>();
                int half_total_amount = 0;
                for (int i = 0; i < closeValues.size(); ++i) {
                    final Game game = new Game();
                    final DataF dataF = new DataF();
                    AppHelper.fillGame(dataF, closeValues.get(i), amount, game, dataF);
                    halfRedGames.add(game);
                    half_total_amount += amount;
                }

                this.closeBid = new UserBid();

                this.closeBid.setList_game(halfRedGames);
                this.closeBid.setDp_id(userId);
                this.closeBid.setApp("example_app");
                this.closeBid.setGame_name("ALL FIGURE HALF RED PANA-DP");
                this.closeBid.setTotal(String.valueOf(half_total_amount));
                this.closeBid.setBazar_name(gameName);
                this.closeBid.setDate(date);
                this.closeBid.setGame_type(this.getGameType());

            }

            // Only one request starts here, the SP bid first when both exist; the DP bid follows
            // from submitBid's callback after the SP reply has Code "200".
            if (this.openBid != null) {
                this.openBidPending = true;
                // The loading dialog stays up across the whole chain and is dismissed by the reply
                // handling.
                progressDialog.loadingDialog.show();

                submitBid(this.openBid, view);
            }
            else if (this.closeBid != null) {
                this.closeBidPending = true;
                progressDialog.loadingDialog.show();
                submitBid(this.closeBid, view);
            }
            // Returns so that the toast below runs only for a failed check.
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // Digit buttons: show the panas of the tapped digit as chips
    public void zero_tv(View view) {
        // Unlike the other digit buttons, this sets panaCodes back to the built-in list, which
        // another digit button may have replaced with its own list.
        panaCodes = zeroValues;
        // The built-in list has 50 entries, so this branch is always taken; its chips go straight
        // into topChips as selected, not into zeroChips.
        if (panaCodes.size()>0){
            zeroTapCount++;
            zeroLayout.setVisibility(View.VISIBLE);
            addPreselectedChips(panaCodes);
            // Disabling the button keeps the 50 chips from being added a second time.
            zeroButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    public void one_tv(View view) {
        // Replaces the shared panaCodes with this digit's list from NumberChipFactory; zero_tv
        // restores the built-in list before using it.
        panaCodes = numberDataSource.getNumbers("1");
        if (panaCodes.size()>0){
            oneTapCount++;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(panaCodes);
            // Each digit button disables itself after adding its chips, so its group is filled at
            // most once; an empty list leaves the button enabled for another try.
            oneButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    public void two_tv(View view) {
        panaCodes = numberDataSource.getNumbers("2");
        if (panaCodes.size()>0){
            twoTapCount++;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(panaCodes);
            twoButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    public void three_tv(View view) {
        panaCodes = numberDataSource.getNumbers("3");
        if (panaCodes.size()>0){
            threeTapCount++;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(panaCodes);
            threeButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void four_tv(View view) {
        panaCodes = numberDataSource.getNumbers("4");
        if (panaCodes.size()>0){
            fourTapCount++;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(panaCodes);
            fourButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void five_tv(View view) {
        panaCodes = numberDataSource.getNumbers("5");
        if (panaCodes.size()>0){

            fiveTapCount++;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(panaCodes);
            fiveButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void six_tv(View view) {

        panaCodes = numberDataSource.getNumbers("6");
        if (panaCodes.size()>0){
            sixTapCount++;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(panaCodes);
            sixButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void seven_tv(View view) {
        panaCodes = numberDataSource.getNumbers("7");
        if (panaCodes.size()>0){
            sevenTapCount++;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(panaCodes);
            sevenButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void eight_tv(View view) {
        panaCodes = numberDataSource.getNumbers("8");
        if (panaCodes.size()>0) {
            eightTapCount++;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(panaCodes);
            eightButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void nine_tv(View view) {
        panaCodes = numberDataSource.getNumbers("9");
        if (panaCodes.size()>0){
            nineTapCount++;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(panaCodes);
            nineButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    // Add chips
    public final void addPreselectedChips(List<String> list) {
        // Adds every pana as a selected top chip while initializing is still true, which makes the
        // check listener return early instead of moving chips.
        for (int i = 0; i < list.size(); i++) {
            addTopChip(list.get(i), false);
        }
        // Cleared after the loop so that only later check changes, made by the user, move chips
        // and refresh the total; once cleared it is never set back to true.
        initializing = false;
    }

    public final void addTopChip(String text, boolean active) {
        // Always builds a new chip, so a caller that moves a pana, such as the close-icon
        // listener, discards the old chip rather than reusing it.
        final Chip chip = new Chip(this, null);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        zeroChips.setVisibility(View.VISIBLE);
        zeroChips.removeView(chip);
        // The listener is attached before setChecked so that it receives that change and installs
        // the close-icon handler; the initializing flag stops it from also reparenting the chip,
        // which is added to topChips only afterwards.
        chip.setOnCheckedChangeListener(new AllFigureHalfRedChipCheckListener(this, chip));
        // When active is true an unchecked chip goes into zeroChips, which is the path used when a
        // top chip is closed; when it is false a checked chip with its close icon goes into
        // topChips.
        if (active) {
            zeroChips.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChips.addView(chip);
        }
    }


    // Wallet
    public final void loadWallet(String userId){
        // Nothing is requested and no message shows when userId is null or empty.
        if(AppUtils.isNotEmpty((String)userId)){

            try {
                // The dialog is shown here and is not dismissed in this method.
                progressDialog.loadingDialog.show();
                try {
                    apiService.getWalletBalance(userId).enqueue(new RegularAllFigureHalfRedPanaCallback(this));
                }catch (Exception e){e.printStackTrace();}

            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }

    public void back(View view) {
        finish();
    }

    // Open & close
    public String getAmount() {
        // Returns the raw field text from AppHelper.getText; callers check it for emptiness and
        // validity before parsing it.
        final String amount = AppHelper.getText(amountEdit);
        return amount;
    }

    /**
     * Open wins if both radios are checked. Null means neither is checked and enabled, and place_bet_single
     * reports that.
     */
    public final String getGameType() {
        // A radio that the date spinner disabled for a "NULL" session counts as unselected even if
        // it is still checked.
        if (openRadio.isChecked() && openRadio.isEnabled()) {
            return "Open";
        }
        if (closeRadio.isChecked() && closeRadio.isEnabled()) {
            return "Close";
        }
        return null;
    }

    // Update
    public void update(View view) {
        // Re-reads the stored user id on each tap and reloads the wallet balance.
        final SharedPreferences sp = AppUtils.getPrefs(this);
        final String userId = sp.getString("sp_emp_id", null);
        this.loadWallet(userId);
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if a non-Chip view is routed here; removeView does
        // nothing when the chip is not in zeroChips.
        Chip chip = (Chip) view;
        zeroChips.removeView(chip);
    }

    // Single pana
    public final List<String> singlePanaCodes = Arrays.asList(
            "146", "380", "489", "560",
            "138", "156", "237", "570",
            "238", "247", "490", "580",
            "149", "167", "257", "590",
            "168", "249", "267", "348",
            "150", "169", "349", "358",
            "160", "250", "278", "368",
            "279", "350", "378", "459",
            "126", "270", "450", "469",
            "127", "136", "389", "479"
    );

    // Double pana
    public final List<String> doublePanaCodes = Arrays.asList(
            "227", "499", "166", "338", "500",
            "277", "449", "116", "388", "550"
    );

    /**
     * True only until the first zero_tv tap finishes adding its chips;
     * AllFigureHalfRedChipCheckListener reads it.
     */
    public boolean initializing = true;

    /**
     * Recomputes the shown total as amount times top-chip count, returning early and leaving the
     * text unchanged when the amount is empty.
     */
    public static void refreshTotalVisibility(ActivityRegularAllFigureHalfRedPana activity) {
        if (activity.isAmountEmpty(activity.amountEdit)) {
            return;
        }
        int amount = Integer.parseInt(activity.getAmount());
        int total = 0;
        // The loop steps through AppHelper.showTotalAndAdvance, which is handed the running total
        // and the total view, so how far the loop runs and what the view shows depend on that
        // helper's return value.
        for (int i = 0; i < activity.topChips.getChildCount(); i = AppHelper.showTotalAndAdvance(total, activity.totalText, i, 1)) {
            total += amount;
            activity.totalLayout.setVisibility(View.VISIBLE);
            activity.totalText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True for an empty field and also for any value that AppHelper.getAmount reads as zero or
     * negative.
     */
    public final boolean isAmountEmpty(EditText editText) {
        return AppHelper.getAmount(editText) <= 0;
    }
    /**
     * The 40 SP and 10 DP panas merged into one 50-entry list; the digit buttons overwrite this
     * field with their own lists.
     */
    public List<String> panaCodes = Arrays.asList(
            "146", "380", "489", "560",
            "227", "138", "156", "237", "570",
            "499", "238", "247", "490", "580",
            "166", "149", "167", "257", "590",
            "338", "168", "249", "267", "348",
            "500", "150", "169", "349", "358",
            "277", "160", "250", "278", "368", "449",
            "279", "350", "378", "459", "116",
            "126", "270", "450", "469", "388",
            "127", "136", "389", "479", "550");
    /**
     * Initialised after panaCodes in declaration order, so it keeps a reference to the built-in
     * list even after a digit button replaces panaCodes.
     */
    private final List<String> zeroValues = panaCodes;

    // Bid response
    public static void handleBetResponse(ActivityRegularAllFigureHalfRedPana activity, String s) {
        // Code is read with optString, so a numeric 200 and the string "200" both count as
        // success.
        try {
            JSONObject object = new JSONObject(s);
            if (object.optString("Code").equals("200")) {
                // On success the thank-you dialog dismisses the loading dialog, and its OK button
                // closes this screen.
                activity.showThankYouDialog(object.optString("message"));
            } else {
                // On refusal the amount is cleared, which fires the amount watcher, and the total
                // is reset to "0.0"; the selected top chips stay in place for another try.
                activity.progressDialog.dismissLoading();
                activity.amountEdit.setText("");
                activity.gameList.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // An unparsable reply only dismisses the loading dialog and clears gameList, and shows
            // no message.
            e.printStackTrace();
            activity.progressDialog.dismissLoading();
            activity.gameList.clear();
        }
    }

    public static void handleDatesResponse(ActivityRegularAllFigureHalfRedPana activity, String s) {
        try {
            // Cleared before parsing, so a repeated reply replaces the dates instead of appending
            // to them, and a failed reply leaves the list empty.
            activity.dateList.clear();
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesModel = new DatesResponse();
                    JSONObject temp = jsonArray.getJSONObject(i);
                    // getString throws JSONException on a missing key, which aborts the loop;
                    // entries already added stay in dateList, but the spinner is not updated.
                    datesModel.setDate1(temp.getString("date"));
                    datesModel.setGameType1(temp.getString("game_type1"));
                    datesModel.setGameType2(temp.getString("game_type2"));
                    activity.dateList.add(datesModel);
                }
                // The spinner is built from dateList only after every entry has parsed.
                activity.setupDateSpinner(activity.dateList);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void handleWalletResponse(ActivityRegularAllFigureHalfRedPana activity, String s) {
        try {
            JSONObject object = new JSONObject(s);
            if (object.optString("Code").equals("200")) {
                // data is passed on as text even when empty, so updateWallet decides what to show.
                activity.updateWallet(object.optString("data"));
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the wallet text as given and saves a non-empty value under "sp_wallet"; an empty value
     * is still shown but is not saved.
     */
    public final void updateWallet(String wallet) {
        walletText.setText(wallet);

        if (AppUtils.isNotEmpty(wallet)) {
            SharedPreferences.Editor editor = (AppUtils.getPrefs(this)).edit();
            AppHelper.putString(editor, "sp_wallet", wallet);

        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    public final void setupDateSpinner(ArrayList<DatesResponse> list) {
        List<String> dateListSpinner = new ArrayList<>();
        // An empty list leaves the existing adapter in place and only shows a toast.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                dateListSpinner.add(list.get(i).getDate1());
            }
            // The spinner lists the date1 strings in the reply's order; the item-selected listener
            // maps them back to dateList entries.
            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateListSpinner);
            dateSpinner.setAdapter(dateAdapter);
        }else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showThankYouDialog(String message) {
        // Dismisses the loading dialog left up by place_bet_single before showing the result.
        progressDialog.dismissLoading();
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed as parent only for layout parameters; attachToRoot is false,
        // so the view belongs to the dialog alone.
        final View dialogView = LayoutInflater.from(this).inflate(
                R.layout.thank_you_dialog, viewGroup, false
        );
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        dialog.show();
        // Not cancelable, so the only way out is OK, which also closes this screen.
        dialog.setCancelable(false);
        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        txtMessage.setText(message);
        final TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ActivityRegularAllFigureHalfRedPana.this.finish();
            }
        });
    }

    /**
     * Sends one bid; its callback either sends the next unsent bid or ends the batch through
     * handleBetResponse, so a batch with both SP and DP bids runs as two chained requests.
     */
    public final void submitBid(UserBid userBid, View v) {
        try {
            apiService.placeUserBet(userBid).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // On Android, Retrofit runs these callbacks on the main thread, so views can
                    // be updated directly here.
                    if (response.isSuccessful()) {
                        final String responseBody = response.body();
                        // A successful status with no body ends the batch with the loading dialog
                        // dismissed, showing an error message only if one can be read.
                        if (responseBody == null) {
                            ActivityRegularAllFigureHalfRedPana.this.progressDialog.dismissLoading();
                            if (response.errorBody() == null) return;
                            JSONObject errorObj = null;
                            try {
                                errorObj = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Toast.makeText(ActivityRegularAllFigureHalfRedPana.this, errorObj.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        // Example with both bids: the SP reply has Code "200" and closeBid is not
                        // yet pending, so the DP bid is sent; the DP bid's "200" reply finds both
                        // flags set and goes to handleBetResponse. A non-200 reply at either step
                        // goes to handleBetResponse at once, so the DP bid is never sent after a
                        // refused SP bid.
                        try {
                            // submit the remaining bid, if any and this one was accepted, before handling the final response
                            if (!new JSONObject(responseBody).optString("Code").equals("200")) {
                                handleBetResponse(ActivityRegularAllFigureHalfRedPana.this, responseBody);
                            } else if (openBid != null && !openBidPending) {
                                openBidPending = true;
                                submitBid(ActivityRegularAllFigureHalfRedPana.this.openBid, v);
                            }else
                                if (closeBid != null && !closeBidPending) {
                                closeBidPending = true;
                                submitBid(ActivityRegularAllFigureHalfRedPana.this.closeBid, v);
                                } else {
                                    handleBetResponse(ActivityRegularAllFigureHalfRedPana.this, responseBody);
                            }
                        } catch (Exception e) {
                            // A body that is not JSON lands here and only dismisses the loading
                            // dialog.
                            e.printStackTrace();
                            ActivityRegularAllFigureHalfRedPana.this.progressDialog.dismissLoading();
                        }
                        return;
                    }
                    // For a non-2xx status the loading dialog is dismissed and the message field
                    // of the error body is shown if it parses; any failure in reading it is only
                    // logged.
                    ActivityRegularAllFigureHalfRedPana.this.progressDialog.dismissLoading();
                    try {

                        ActivityRegularAllFigureHalfRedPana.this.progressDialog.dismissLoading();
                        JSONObject errorObj2 = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityRegularAllFigureHalfRedPana.this, errorObj2.getString("message"), Toast.LENGTH_LONG).show();

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    // Network or conversion failures dismiss the loading dialog and show the
                    // shared network-error message; an unsent second bid stays unsent until the
                    // next place_bet_single tap rebuilds the batch.
                    throwable.printStackTrace();
                    ActivityRegularAllFigureHalfRedPana.this.progressDialog.dismissLoading();
                    AppUtils.showNetworkError(ActivityRegularAllFigureHalfRedPana.this);
                }
                });
    } catch (Exception e) {
            // Only exceptions thrown while enqueuing are caught here; errors in the reply are
            // handled in the callback.
            e.printStackTrace();
        }
    }

}
