/*
 * Screen for picking three-digit numbers as chips and placing one stake on each selected number as
 * a single bid for a chosen date and Open or Close session. onCreate builds the Retrofit
 * ApiService, binds the views, requests the dates for the intent's bid id and the wallet balance,
 * and hands each enqueued call a callback built with this activity. The static loadDates,
 * handleWalletResponse and handleBidResponse take that activity and the raw response text and fill
 * the spinner, the wallet text or the result dialog. Chips move between checkedChips and
 * uncheckedChips through their listeners, and each move calls refreshTotal so totalTv tracks stake
 * times checked chips. place_bet_single turns checkedChips into Game entries in the shared games
 * list, wraps them in a UserBid and sends it with submitBid, using betStatus to block a second
 * submit while one is pending.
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

import android.os.Bundle;
import android.content.SharedPreferences;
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

import app.ui.LoadingDialogHelper;
import app.ui.NonFavoritePanaCallback;
import app.ui.NonFavoritePanaChipCheckListener;
import app.ui.NonFavoritePanaChipListener;
import app.ui.NonFavoritePanaChipListener2;
import app.ui.NonFavoritePanaChipListener3;
import app.ui.NonFavoriteResponseCallback;
import app.ui.RegularNonFavoriteChipListener;
import app.ui.RegularNonFavoriteChipListener2;
import app.ui.RegularNonFavoritePanaChipListener;
import app.ui.RegularNonFavoritePanaChipListener2;
import app.ui.RegularNonFavoritePanaChipListener3;
import app.ui.RegularNonFavoritePanaResponseCallback;

import data.api.ApiService;

import helper.NumberChipFactory;

import utils.AppUtils;

import common.Helpers;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



public class ActivityRegularNonFavoritePana extends AppCompatActivity implements View.OnClickListener {

    /**
     * One stake for every checked chip: the total is this amount times the number of chips in
     * checkedChips.
     */
    public EditText amountEdt;
    public TextView gameTitleTv,zeroButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,
            sevenButton,eightButton,nineButton;
    /**
     * checkedChips holds the selected numbers and is the only group place_bet_single reads.
     * uncheckedChips holds digit-zero chips that are not selected. The other nine groups each show
     * one digit's list and are filled by their own add method.
     */
    public ChipGroup checkedChips, uncheckedChips,oneChips,twoChips,threeChips,fourChips,fiveChips,sixChips
        ,sevenChips,eightChips,nineChips;
    public View viewP;
    public LinearLayout zeroLayout,oneLayout,twoLayout,threeLayout,fourLayout,fiveLayout,sixLayout,
            sevenLayout,eightLayout,nineLayout,totalLayout;
    public String gameName;
    /**
     * Starts as the list shown by zero_tv. Every other digit handler overwrites it with that
     * digit's list, and zero_tv sets it back from zeroValues.
     */
    public List<String> pannaNumbers = Arrays.asList(
            "128", "146", "290", "380", "470", "489","129", "138",
            "147", "156", "237", "390","148", "238", "247", "256",
            "346", "490","149", "167", "239", "257", "347", "356",
            "140", "168", "249", "258", "267", "348","169", "259",
            "349", "358", "367", "457","269", "278", "340", "368",
            "458", "467","189", "279", "369", "378", "459", "567",
            "126", "270", "289", "450", "469", "478","136", "190",
            "370", "389", "479", "578"
    );
    /**
     * Keeps the first list object so zero_tv can restore it after a digit handler has pointed
     * pannaNumbers at another list.
     */
    private final List<String> zeroValues = pannaNumbers;
    public NumberChipFactory pannaProvider;
    /**
     * Game entries for the bid under construction, filled by place_bet_single and cleared by
     * handleBidResponse when a bid fails or its reply is not JSON.
     */
    public ArrayList<Game> games = new ArrayList<>() ;
    public ArrayList<DatesResponse> dates = AppUtils.newList();
    public Spinner dateSpinner;
    public TextView walletTv;
    public String bidId;
    public TextView totalTv;
    public ArrayAdapter dateAdapter;
    public ApiService apiService;
    /**
     * Holds "no" while no bid request is pending and "yes" from the moment place_bet_single starts
     * one. Each failure path sets it back to "no". A successful reply leaves it at "yes".
     */
    public String betStatus = "no";
    public RadioButton openRadio;
    public RadioButton closeRadio;
    public int zeroCount = 0;
    public int oneCount = 0;
    public int twoCount = 0;
    public int threeCount = 0;
    public int fourCount = 0;
    public int fiveCount = 0;
    public int sixCount = 0;
    public int sevenCount = 0;
    public int eightCount = 0;
    public int nineCount = 0;
    /**
     * Stays true until addZeroChips has added every zero chip. While it is true the check listener
     * returns early, so the setChecked(true) inside addChip leaves each chip in checkedChips.
     */
    public boolean initialLoad = true;
    /**
     * Loading dialog shown by fetchWallet and place_bet_single. Failure paths and showThankYou
     * dismiss it.
     */
    public LoadingDialogHelper loader;

    public ActivityRegularNonFavoritePana() {
    }

    /**
     * Casts the clicked view to Chip, so it may only be registered on chips. Removing a chip that
     * is not a child of uncheckedChips changes nothing.
     */
    @Override
    public void onClick(View v) {
        Chip chip  = (Chip) v;
        uncheckedChips.removeView(chip);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_favorite_pana);
        getSupportActionBar().hide();

        SharedPreferences prefs = AppUtils.getPrefs(this);
        // Either preference may be absent and read as null. fetchWallet skips the request when
        // AppUtils.isNotEmpty rejects the id.
        String empId = prefs.getString("sp_emp_id", null);
        String empName = prefs.getString("sp_emp_name", null);
        loader = new LoadingDialogHelper(this);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including the employee id and bid
        // contents.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson accepts slightly malformed JSON instead of failing on it.
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered before Gson, and Retrofit tries converters in order,
        // so String responses arrive as raw text for the static handlers to parse with org.json.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);
        gameTitleTv = findViewById(R.id.text_v_game_app_single);
        LinearLayout gameTime = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletTv = findViewById(R.id.text_v_wallet_single_game);
        amountEdt = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);
        bidId = getIntent().getStringExtra("bid");
        String open = getIntent().getStringExtra("open");
        String close = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        checkedChips = findViewById(R.id.group_top_chips);
        uncheckedChips = findViewById(R.id.group_chips_single_zero);
        oneChips = findViewById(R.id.group_chips_single_one);
        twoChips = findViewById(R.id.group_chips_single_two);
        threeChips = findViewById(R.id.group_chips_single_three);
        fourChips = findViewById(R.id.group_chips_single_four);
        fiveChips = findViewById(R.id.group_chips_single_five);
        sixChips = findViewById(R.id.group_chips_single_six);
        sevenChips = findViewById(R.id.group_chips_single_seven);
        eightChips = findViewById(R.id.group_chips_single_eight);
        nineChips = findViewById(R.id.group_chips_single_nine);
        viewP = findViewById(R.id.view_p);
        totalTv = findViewById(R.id.total_tv_single);
        // Starts with an empty amount, so the TextWatcher below sees an empty field and the total
        // shows "0.0" until a stake is typed.
        amountEdt.setText("");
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
        pannaProvider = new NumberChipFactory(this);
        // Both the name and the bid id must be present. The title shows the bid id, and the bid id
        // is also the key for the dates request.
        if (AppUtils.isNotEmpty(gameName,bidId)) {
            gameTitleTv.setText(bidId);
            String bidValue = bidId;
            try {
                // enqueue returns at once. The dates arrive later through the callback, so the
                // spinner is empty until loadDates runs.
                apiService.getBazarDate(bidValue).enqueue(new RegularNonFavoritePanaResponseCallback(this));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // The wallet request is sent even when the dates request was skipped.
        fetchWallet(empId);
        // Stays hidden until the check listener first moves a chip.
        viewP.setVisibility(View.GONE);
        totalTv.setVisibility(View.GONE);
        // Matches the selected spinner text against each entry's date and enables Open only when
        // game_type1 is not the literal "NULL", and Close likewise for game_type2. For example,
        // game_type1 "NULL" and game_type2 "X" give a red, disabled Open and a green, enabled
        // Close. A radio that stays checked after being disabled is still ignored by
        // place_bet_single, because it also checks isEnabled.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedDate = adapterView.getItemAtPosition(i).toString();
                for (DatesResponse dr : dates) {
                    if (dr.getDate1().equals(selectedDate)) {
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
        amountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the total on every keystroke as amount times the number of checked chips.
            // For example, 10 with three checked chips writes 10, 20, then 30, so 30 is shown.
            // With no checked chips the loop never runs and totalTv keeps its old text. Empty
            // input shows "0.0". An amount that AppUtils.isValidAmount rejects shows a toast and
            // falls back to refreshTotal.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isAmountEmpty(amountEdt)) {
                    String amountStr = Helpers.getText(amountEdt);
                    if (AppUtils.isNotEmpty(amountStr)) {
                        if (AppUtils.isValidAmount(amountStr)) {
                            int amount = AppUtils.toInt(amountEdt);
                            int total = 0;
                            for (int i = 0; i < checkedChips.getChildCount(); i++) {
                                total += amount;
                                if (AppUtils.isValidAmount(String.valueOf(amount))){
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalTv.setVisibility(View.VISIBLE);
                                    totalTv.setText(String.valueOf(total));
                                }else {
                                    Toast.makeText(ActivityRegularNonFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityRegularNonFavoritePana.this);
                                }
                            }
                        } else {
                            Toast.makeText(ActivityRegularNonFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    } else {
                        totalTv.setText("0.0");
                    }
                } else {
                    totalTv.setText("0.0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    // Recomputes the total stake of the selected chips and shows it
    public static void refreshTotal(ActivityRegularNonFavoritePana pana) {
        // Does nothing when the amount is empty, so totalTv keeps its previous text. This method
        // is static and takes the activity so the chip listeners can call it after moving a chip.
        if (!pana.isAmountEmpty(pana.amountEdt)) {
            int amount = AppUtils.toInt(pana.amountEdt);
            int total = 0;
            // The loop counter advances through AppUtils.showTotalAndNext, which receives the
            // running total and totalTv on each pass. The loop ends once the value it returns
            // reaches the number of checked chips.
            for (int i = 0; i < pana.checkedChips.getChildCount(); i = AppUtils.showTotalAndNext(total, pana.totalTv, i, 1)) {
                total += amount;
                pana.totalLayout.setVisibility(View.VISIBLE);
                pana.totalTv.setVisibility(View.VISIBLE);
            }
        }
    }

    //Method to Fetch the Wallet Balance
    public final void fetchWallet(String empId) {
        // An id that isEnabled rejects sends no request and shows no loader.
        if (AppUtils.isNotEmpty(empId)){
            try {
                // The dialog is shown before the request is sent, and nothing in this method
                // dismisses it.
                loader.loadingDialog.show();
                try {
                    apiService.getWalletBalance(empId).enqueue(new NonFavoritePanaCallback(this));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //Method To Populate the Spinner
    public final void populateDates(ArrayList<DatesResponse> dates) {
        // Spinner items are the bare date strings in response order. The selection listener maps a
        // chosen string back to its DatesResponse by comparing dates.
        List<String> datesList = new ArrayList<>();
        if (dates.size() > 0) {
            for (int i = 0; i < dates.size(); i++) {
                datesList.add(dates.get(i).getDate1());
            }
            dateAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, datesList);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            // With an empty list the spinner keeps whatever adapter it already had.
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each call makes a new chip. With unchecked false it goes checked, with its close icon shown,
     * into checkedChips. With unchecked true it goes unchecked into uncheckedChips without calling
     * setChecked, so its listener does not fire.
     */
    public final void addChip(String text,boolean unchecked) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        uncheckedChips.setVisibility(View.VISIBLE);
        uncheckedChips.removeView(chip);
        // The listener is attached before setChecked(true), so it fires for pre-checked chips too.
        // initialLoad makes it return early after it wires up the close icon.
        chip.setOnCheckedChangeListener(new RegularNonFavoritePanaChipCheckListener(this,chip));
        ViewGroup group = unchecked ? uncheckedChips : checkedChips;
        if (!unchecked) {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
        }
        group.addView(chip);
    }

    /**
     * Only called from zero_tv, which disables its button, so initialLoad turns false once and the
     * zero list is added only once.
     */
    public final void addZeroChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            addChip(num,false);
        }
        initialLoad = false;
    }
    /**
     * Chips for the other digits go into their own group, start unchecked, and get a
     * digit-specific listener. What checking one does depends on that listener class.
     */
    public final void addOneChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            Chip chip = new Chip(this);
            chip.setText(num);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            oneChips.addView(chip);
            oneChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new  NonFavoritePanaChipListener2(this,chip));
        }
    }

    /**
     * Same setup as addOneChips, placed in twoChips with NonFavoritePanaChipListener3.
     */
    public final void addTwoChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            Chip chip = new Chip(this);
            chip.setText(num);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            twoChips.addView(chip);
            twoChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new NonFavoritePanaChipListener3(this,chip));
        }
    }

    /**
     * Same setup, placed in threeChips with RegularNonFavoriteChipListener.
     */
    public final void addThreeChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            Chip chip = new Chip(this);
            chip.setText(num);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            threeChips.addView(chip);
            threeChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularNonFavoriteChipListener(this,chip));
        }
    }
    /**
     * Same setup, placed in fourChips with RegularNonFavoriteChipListener2.
     */
    public final void addFourChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            Chip chip = new Chip(this);
            chip.setText(num);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            fourChips.addView(chip);
            fourChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularNonFavoriteChipListener2(this,chip));
        }
    }
    /**
     * Same setup, placed in fiveChips with RegularNonFavoritePanaChipListener.
     */
    public final void addFiveChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            Chip chip = new Chip(this);
            chip.setText(num);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            fiveChips.addView(chip);
            fiveChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularNonFavoritePanaChipListener(this,chip));
        }
    }
    /**
     * Same setup, placed in sixChips with RegularNonFavoritePanaChipListener2.
     */
    public final void addSixChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            Chip chip = new Chip(this);
            chip.setText(num);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            sixChips.addView(chip);
            sixChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularNonFavoritePanaChipListener2(this,chip));
        }
    }
    /**
     * Same setup, placed in sevenChips with RegularNonFavoritePanaChipListener3.
     */
    public final void addSevenChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            Chip chip = new Chip(this);
            chip.setText(num);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            sevenChips.addView(chip);
            sevenChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularNonFavoritePanaChipListener3(this,chip));
        }
    }

    /**
     * Same setup, placed in eightChips with NonFavoritePanaChipListener.
     */
    public final void addEightChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            Chip chip = new Chip(this);
            chip.setText(num);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            eightChips.addView(chip);
            eightChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new NonFavoritePanaChipListener(this,chip));
        }
    }
    /**
     * Same setup, placed in nineChips with NonFavoritePanaChipCheckListener.
     */
    public final void addNineChips(List<String> nums) {
        for (int i = 0; i < nums.size(); i++) {
            String num = nums.get(i);
            Chip chip = new Chip(this);
            chip.setText(num);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            nineChips.addView(chip);
            nineChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new NonFavoritePanaChipCheckListener(this,chip));
        }
    }

    /**
     * Re-reads the employee id from preferences on each tap, so the balance refresh follows
     * whatever id is stored now.
     */
    public void update(View view){
        SharedPreferences prefs = AppUtils.getPrefs(this);
        String empId = prefs.getString("sp_emp_id", null);
        fetchWallet(empId);
    }

    /**
     * The parameter shadows the field of the same name. Callers pass amountEdt, so the result
     * reflects the stake field.
     */
    public final boolean isAmountEmpty(EditText amountEdt) {
        if (AppUtils.textLength(amountEdt) <= 0) {
            return true;
        }
        return false;
    }
    public void place_bet_single(View view) {
        // Refreshes totalTv first, so the wallet comparison uses the current chips rather than a
        // stale figure.
        refreshTotal(this);
        String message ="" ;
        Double wallet = AppUtils.toDouble(walletTv);
        double total = AppUtils.toDouble(totalTv);
        // A total equal to the balance is also refused. For example, a wallet of 100 and a total
        // of 100 shows the deposit toast.
        if (total >= wallet) {
            message = "You don't have sufficient wallet amount Please Deposite your account !";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.textEquals(amountEdt, "")) {
            // While a request is pending, betStatus is "yes" and further taps do nothing. Every
            // early exit below sets it back to "no" and dismisses the loader so the user can try
            // again.
            if (betStatus == "no"){
                betStatus = "yes";
                loader.loadingDialog.show();
                if (!isAmountEmpty(amountEdt)) {
                    int amount = AppUtils.toInt(amountEdt);
                    if (AppUtils.isValidAmount(String.valueOf(amount))){
                        // The spinner has no selected item when no dates have loaded.
                        if (dateSpinner.getSelectedItem() == null) {
                            betStatus = "no";
                            loader.dismissLoading();
                            Snackbar.make(view, "Fields Should be not empty!", 0).show();
                            return;
                        }
                        String date = dateSpinner.getSelectedItem().toString();
                        SharedPreferences prefs = AppUtils.getPrefs(this);

                        String empId = prefs.getString("sp_emp_id", null);
                        String gId = bidId;
                        String gName = gameName;
                        String gType = null;

                        // gType stays null when neither radio is both checked and enabled, which
                        // leads to the Open or Close prompt.
                        if (openRadio.isChecked() && openRadio.isEnabled()) {
                            gType = "Open";
                        } else if (closeRadio.isChecked() && closeRadio.isEnabled()) {
                            gType = "Close";
                        }
                        if (AppUtils.isNotEmpty(gType) && !gType.equals("NULL")){
                            int zeroTotal = 0;

                            // Adds one Game per checked chip at the same stake, and zeroTotal
                            // becomes amount times the chip count. For example, 10 on four chips
                            // gives 40.
                            for (int i = 0; i < checkedChips.getChildCount(); i++) {
                                Game game = new Game();
                                DataF data = new DataF();
                                Chip chip = (Chip) checkedChips.getChildAt(i);
                                String text = AppUtils.chipText(chip);
                                zeroTotal += amount;
                                if (AppUtils.isNotEmpty(text)) {
                                    if (AppUtils.isValidAmount(String.valueOf(amount))){
                                        AppUtils.fillGame(data, text, amount, game, data);
                                        games.add(game);
                                    }else {
                                        Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    games.remove(game);
                                }
                            }
                            if (AppUtils.isNotEmpty(date)) {
                                // The summed stake must pass isValidAmount. With no checked chips
                                // zeroTotal is 0 and goes through this check.
                                if (AppUtils.isValidAmount(String.valueOf(zeroTotal))) {
                                    UserBid bid = new UserBid();
                                    AppUtils.fillBid(bid, games, empId, "playsatta", gName);
                                    AppUtils.setBidDetails(zeroTotal, bid, gId, date, gType);
                                    // The request is asynchronous. betStatus stays "yes" and the
                                    // loader stays up until handleBidResponse runs.
                                    submitBid(bid);
                                } else {
                                    betStatus = "no";
                                    loader.dismissLoading();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", 0).show();
                                }
                            } else {
                                betStatus = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Fields Should be not empty!", 0).show();
                            }
                        }
                        else{
                            betStatus = "no";
                            loader.dismissLoading();
                            Snackbar.make(view, "Please Select Open Or Close!", 0).show();
                        }
                    }else {
                        betStatus = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Bet amount should greater or equal to 5!", 0).show();
                    }
                } else {
                    betStatus = "no";
                    loader.dismissLoading();
                    Snackbar.make(view, "Please select atleast one number!",0).show();
                }
            }
        } else {
            message = "Please Enter Amount !";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void submitBid(UserBid bid) {
        try {
            // Only errors raised while building or enqueuing the call land here. Network errors go
            // to the callback.
            apiService.placeUserBet(bid).enqueue(new NonFavoriteResponseCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadDates(ActivityRegularNonFavoritePana context, String response){
        try {
            // Clearing first means a repeated load replaces the list instead of appending
            // duplicate dates.
            context.dates.clear();
            JSONObject object = new JSONObject(response);
            String message = object.optString("message");
            // optString turns a numeric 200 into "200", so the check passes whether the server
            // sends Code as a number or a string.
            if (object.optString("Code").equals("200")) {
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    DatesResponse response1 = new DatesResponse();
                    JSONObject object1 = array.getJSONObject(i);
                    // getString throws when a field is missing. The rest of the array is then
                    // skipped, dates stays partly filled and populateDates is not called.
                    response1.setDate1(object1.getString("date"));
                    response1.setGameType1(object1.getString("game_type1"));
                    response1.setGameType2(object1.getString("game_type2"));
                    context.dates.add(response1);
                }
                context.populateDates(context.dates);
            } else {
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * On failure the amount, games and total are reset so the user can retry. If the body is not
     * JSON, only betStatus, the loader and the games are reset.
     */
    public static void handleBidResponse(ActivityRegularNonFavoritePana context, String response) {
        try {
            JSONObject object = new JSONObject(response);
            String message = object.optString("message");
            if (object.optString("Code").equals("200")) {
                // On success betStatus stays "yes", so no second bid can be sent. The dialog's OK
                // button closes the activity.
                context.showThankYou(message);
            } else {
                context.betStatus = "no";
                context.loader.dismissLoading();
                context.amountEdt.setText("");
                context.games.clear();
                context.totalTv.setText("0.0");
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            context.betStatus = "no";
            context.loader.dismissLoading();
            context.games.clear();
        }
    }

    public static void handleWalletResponse(ActivityRegularNonFavoritePana context, String response) {
        try {
            JSONObject object = new JSONObject(response);
            String code = object.optString("Code");
            String message = object.optString("message");
            if (code.equals("200")) {
                // A missing data field reads as an empty string, which showWallet reports with a
                // toast.
                String totalAmt = object.optString("data");
                context.showWallet(totalAmt);
            } else {
                // Neither branch dismisses the loader that fetchWallet showed.
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showWallet(String totalAmt) {
        // The text is set even when empty. Only a non-empty balance is cached in preferences under
        // "sp_wallet".
        walletTv.setText(totalAmt);
        if (AppUtils.isNotEmpty(totalAmt)) {
            SharedPreferences prefs = AppUtils.getPrefs(this);
            AppUtils.putString(prefs.edit(), "sp_wallet", totalAmt);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showThankYou(String message) {
        loader.dismissLoading();
        // The content root is passed as the parent with attachToRoot false, so the layout's
        // parameters are resolved while the dialog, not the root, owns the view.
        final ViewGroup nullParent = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, nullParent, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Back presses and outside taps cannot close the dialog, so the OK button is the only way
        // out, and it also finishes the activity.
        dialog.setCancelable(false);
        TextView textViewMessage = dialogView.findViewById(R.id.txt_message);
        textViewMessage.setText(message);
        TextView textView = dialogView.findViewById(R.id.buttonOk);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    public void back(View view){
        finish();
    }
    public void clear_text_single(View view) {
        // Clearing the field fires the TextWatcher, which resets totalTv to "0.0".
        amountEdt.setText("");
    }

    /**
     * Sets pannaNumbers back from zeroValues first. The button is disabled afterwards
     * so the chips are not added twice.
     */
    public void zero_tv(View view) {
        // Restoring pannaNumbers first means the zero chips come from the initial list even if
        // another digit was tapped earlier.
        pannaNumbers = zeroValues;
        if (pannaNumbers.size() > 0){
            zeroCount += 1;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(pannaNumbers);
            zeroButton.setEnabled(false);
        }else{
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces pannaNumbers with digit 1's list; zero_tv sets it back from zeroValues when it is
     * tapped later.
     */
    public void one_tv(View view){
        pannaNumbers = pannaProvider.getNumbers("1");
        if (pannaNumbers.size() > 0) {
            oneCount += 1;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(pannaNumbers);
            oneButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv with digit 2, twoLayout and addTwoChips. The button is disabled so the
     * list is added only once.
     */
    public void two_tv(View view){
        pannaNumbers = pannaProvider.getNumbers("2");
        if (pannaNumbers.size() > 0) {
            twoCount += 1;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(pannaNumbers);
            twoButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv for digit 3.
     */
    public void three_tv(View view){
        pannaNumbers = pannaProvider.getNumbers("3");
        if (pannaNumbers.size() > 0) {
            threeCount += 1;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(pannaNumbers);
            threeButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv for digit 4.
     */
    public void four_tv(View view){
        pannaNumbers = pannaProvider.getNumbers("4");
        if (pannaNumbers.size() > 0) {
            fourCount += 1;
           fourLayout.setVisibility(View.VISIBLE);
           addFourChips(pannaNumbers);
            fourButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv for digit 5.
     */
    public void five_tv(View view){
        pannaNumbers = pannaProvider.getNumbers("5");
        if (pannaNumbers.size() > 0) {
            fiveCount += 1;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(pannaNumbers);
            fiveButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv for digit 6.
     */
    public void six_tv(View view){
        pannaNumbers = pannaProvider.getNumbers("6");
        if (pannaNumbers.size() > 0) {
            sixCount += 1;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(pannaNumbers);
            sixButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv for digit 7.
     */
    public void seven_tv(View view){
        pannaNumbers = pannaProvider.getNumbers("7");
        if (pannaNumbers.size() > 0) {
            sevenCount += 1;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(pannaNumbers);
            sevenButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv for digit 8.
     */
    public void eight_tv(View view){
        pannaNumbers = pannaProvider.getNumbers("8");
        if (pannaNumbers.size() > 0) {
            eightCount += 1;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(pannaNumbers);
            eightButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as one_tv for digit 9.
     */
    public void nine_tv(View view){
        pannaNumbers = pannaProvider.getNumbers("9");
        if (pannaNumbers.size() > 0) {
            nineCount += 1;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(pannaNumbers);
            nineButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
