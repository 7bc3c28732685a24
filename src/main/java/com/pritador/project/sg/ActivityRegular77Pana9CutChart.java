/*
 * Runs a screen where the user picks three-digit numbers as chips, enters one amount per chip and
 * submits them as a single bid for a chosen date and an Open or Close session. onCreate builds the
 * Retrofit service, binds the views and enqueues a date request and a wallet request with callback
 * objects that receive this activity. The static on…Response methods each take this activity and a
 * raw JSON body, act only when its "Code" is "200", and otherwise show its "message". Chips in
 * topChips are the selected numbers: updateTotal, the amount watcher and place_bet_single all
 * price them as amount times topChips' child count, while Regular77ChipCheckListener and
 * Regular77ChipCloseListener move chips between topChips and zeroChips. betStatus is set to "yes"
 * before a submission and back to "no" when a check fails or the server rejects the bid, so a
 * second tap cannot send a bid while one is pending.
 */
package com.pritador.project.sg;

import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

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
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import utils.AppUtils;

import helper.NumberChipFactory;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.ui.ActivityRegular77Pana9CutChartCallback;
import app.ui.ChartChipCheckListener;
import app.ui.Cut9ChipToggleListener;
import app.ui.CutChartChipCheckListener;
import app.ui.LoadingDialogHelper;
import app.ui.Pana9CutChartChipListener;
import app.ui.Pana9CutChipListener;
import app.ui.Pana9CutResponseCallback;
import app.ui.Regular77ChipListener;
import app.ui.Regular77ChipListener2;
import app.ui.Regular77Pana9CutChartCallback;
import app.ui.RegularChart77ChipListener;
import app.ui.RegularChart77Pana9CutChipListener;

import common.Helpers;


/**
 * As a View.OnClickListener the activity itself can be set on chip views; see onClick at the end.
 */
public class ActivityRegular77Pana9CutChart extends AppCompatActivity implements View.OnClickListener {

    public TextView zeroText , oneText  , twoText , threeText , fourText , fiveText, sixText , sevenText , eightText , nineText ,titleText , walletText;
    public LinearLayout zeroLayout, oneLayout, twoLayout, threeLayout, fourLayout, fiveLayout, sixLayout, sevenLayout, eightLayout, nineLayout , totalLayout  ;
    public RadioButton closeRadio, openRadio;
    public EditText amountEdit;
    /**
     * zero_tv builds its chips from this list. Each digit handler overwrites it with
     * numberHelper.getNumbers(digit), and zero_tv sets it back from zeroValues first, so it always
     * uses this one.
     */
    public List<String> panaNumbers = Arrays.asList(new String[]{"128", "137", "146", "236", "245", "380", "470", "138",
            "147", "156", "237", "246", "480", "570", "148", "157", "238", "247", "256", "346", "580", "670", "130",
            "158", "167", "248", "257", "347", "356", "680", "140", "168", "230", "258", "348", "357", "690", "780",
            "150", "178", "240", "268", "358", "367", "457", "124", "160", "250", "269", "278", "340", "368", "467",
            "125", "134", "170", "260", "350", "378", "468", "126", "135", "180", "270", "360", "450", "478", "568",
            "127", "136", "145", "235", "280", "370", "460", "578"});
    /**
     * Holds the same 76-number list object panaNumbers starts with, so reassigning panaNumbers in
     * the digit handlers leaves this pointing at the fixed list.
     */
    private final List<String> zeroValues = panaNumbers;
    public LoadingDialogHelper loadingHelper;
    public String bidId, gameName;
    public ChipGroup zeroChips,oneChips,twoChips,threeChips,fourChips,fiveChips,sixChips,sevenChips,eightChips,nineChips, topChips;
    /**
     * Rebuilt from topChips by place_bet_single on every submission and cleared when the server
     * rejects the bid or its reply cannot be parsed.
     */
    public ArrayList<Game> bets = new ArrayList();
    public  View pView ;
    public  TextView totalText ;
    /**
     * Cleared and refilled by onDatesResponse; the spinner listener looks selections up here by
     * their date text.
     */
    public ArrayList<DatesResponse> dates = Helpers.newArrayList();
    public ArrayAdapter dateAdapter;
    public Spinner dateSpinner;
    public NumberChipFactory numberHelper ;

    /**
     * place_bet_single proceeds only while this is "no"; any other value makes it return without a
     * message.
     */
    public String betStatus = "no";
    public ApiService apiService;
    /**
     * Each digit counter goes up on a successful tap of that digit's button, which then disables
     * the button.
     */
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
     * Stays true until addZeroChips finishes; while true, Regular77ChipCheckListener ignores check
     * changes, which lets addChip check a chip before placing it in topChips.
     */
    public boolean initializing = true;

    public static void onDatesResponse(ActivityRegular77Pana9CutChart chart, String response) {
        try {
            // Cleared before parsing so a repeated response replaces the list instead of appending
            // to it.
            chart.dates.clear();
            JSONObject object = new JSONObject(response);
            // optString yields an empty string when "Code" is missing, so such a body falls to the
            // message toast rather than throwing.
            if (object.optString("Code").equals("200")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject item = data.getJSONObject(i);
                    // Each item needs "date", "game_type1" and "game_type2"; a missing key throws,
                    // is caught below, and leaves dates holding only the items read before it
                    // while the spinner is not repopulated.
                    datesResponse.setDate1(item.getString("date"));
                    datesResponse.setGameType1(item.getString("game_type1"));
                    datesResponse.setGameType2(item.getString("game_type2"));
                    chart.dates.add(datesResponse);
                }
                chart.populateDateSpinner(chart.dates);
            } else {
                Toast.makeText(chart, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onBidResponse(ActivityRegular77Pana9CutChart chart, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                // On success showThankYou dismisses the loading dialog and shows a dialog whose OK
                // button closes this screen.
                chart.showThankYou(object.optString("message"));
            } else {
                // Resets the submission guard so the user can try again, and clears the amount,
                // the bets and the shown total.
                chart.betStatus = "no";
                chart.loadingHelper.dismissLoading();
                chart.amountEdit.setText("");
                chart.bets.clear();
                chart.totalText.setText("0.0");
                Toast.makeText(chart, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not JSON resets the guard, the dialog and the bets, but the amount
            // and total stay as typed.
            e.printStackTrace();
            chart.betStatus = "no";
            chart.loadingHelper.dismissLoading();
            chart.bets.clear();
        }
    }

    public static void onWalletResponse(ActivityRegular77Pana9CutChart chart, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                // The "data" string is shown as the wallet balance and, when non-empty, stored in
                // preferences by showWallet.
                chart.showWallet(object.optString("data"));
            } else {
                Toast.makeText(chart, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_77_pana_9_cut_chart);
        this.getSupportActionBar().hide();
        SharedPreferences sharedPreferences = AppUtils.getPrefs(this);
        String spEmpId = sharedPreferences.getString("sp_emp_id", null);
        sharedPreferences.getString("sp_emp_name", null);
        loadingHelper = new LoadingDialogHelper(this);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Scalars is added first, so String request and response types are handled as raw text for
        // the on…Response methods to parse; Retrofit tries converters in order, and the lenient
        // Gson converter handles other types.
        Gson gson = new GsonBuilder().setLenient().create();
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://service.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient).build().create(ApiService.class);

        titleText = (TextView) findViewById(R.id.text_v_game_app_single);
        LinearLayout linearOneDate = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = (TextView) findViewById(R.id.text_v_wallet_single_game);
        amountEdit = (EditText) findViewById(R.id.amount_edt_single);
        RadioGroup rgr = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);
        // Both the "bid" and "name" extras must be non-empty for the date request below to be
        // sent.
        bidId = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");


        topChips = this.findViewById(R.id.group_top_chips);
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
        pView = this.findViewById(R.id.view_p);
        totalText = this.findViewById(R.id.total_tv_single);
        // Cleared before the TextWatcher is attached further down, so this does not run the total
        // logic.
        amountEdit.setText("");

        zeroText = (TextView) this.findViewById(R.id.zero_button);
        oneText = (TextView) this.findViewById(R.id.one_t);
        twoText = (TextView) this.findViewById(R.id.two_t);
        threeText = (TextView) this.findViewById(R.id.three_t);
        fourText = (TextView) this.findViewById(R.id.four_t);
        fiveText = (TextView) this.findViewById(R.id.five_t);
        sixText = (TextView) this.findViewById(R.id.six_t);
        sevenText = (TextView) this.findViewById(R.id.seven_t);
        eightText = (TextView) this.findViewById(R.id.eight_t);
        nineText = (TextView) this.findViewById(R.id.nine_t);

        zeroLayout = this.findViewById(R.id.linear0);
        oneLayout = this.findViewById(R.id.linear1);
        twoLayout = this.findViewById(R.id.linear2);
        threeLayout = this.findViewById(R.id.linear3);
        fourLayout = this.findViewById(R.id.linear4);
        fiveLayout = this.findViewById(R.id.linear5);
        sixLayout = this.findViewById(R.id.linear6);
        sevenLayout = this.findViewById(R.id.linear7);
        eightLayout = this.findViewById(R.id.linear8);
        nineLayout = this.findViewById(R.id.linear9);
        this.numberHelper = new NumberChipFactory(this);


        // Without both extras no date request is sent, so the spinner has no selection and
        // place_bet_single passes a null date to its empty check.
        if (AppUtils.isNotEmpty(gameName, bidId)) {
            titleText.setText(bidId);
            String url = bidId;
            try {
                // The bid extra doubles as the screen title and as the argument of the date
                // request.
                apiService.getBazarDate(url).enqueue(new ActivityRegular77Pana9CutChartCallback(this));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // Runs whatever the extras held; with no stored sp_emp_id nothing is requested.
        fetchDates(spEmpId);


        // The divider view and total stay hidden until a chip moves through the check listener or
        // a valid amount is typed.
        pView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        dateSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView<?> parent, View view, int position, long id) {
                String selectedDate = parent.getItemAtPosition(position).toString();
                // Every loaded entry is compared, so if several share the selected date the last
                // one decides both radios.
                for (DatesResponse response :  ActivityRegular77Pana9CutChart.this.dates) {
                    if (response.getDate1().equals(selectedDate)) {
                        // A game type of "NULL" disables that session's radio and colors it with
                        // errorColor; any other value enables it and colors it green.
                        if (response.getGameType1().equals("NULL")) {
                            ActivityRegular77Pana9CutChart.this.openRadio.setTextColor(ActivityRegular77Pana9CutChart.this.getResources().getColor(R.color.errorColor));
                            ActivityRegular77Pana9CutChart.this.openRadio.setEnabled(false);
                        } else {
                            ActivityRegular77Pana9CutChart.this.openRadio.setTextColor(ActivityRegular77Pana9CutChart.this.getResources().getColor(R.color.green));
                            ActivityRegular77Pana9CutChart.this.openRadio.setEnabled(true);
                        }
                        if (response.getGameType2().equals("NULL")) {
                            ActivityRegular77Pana9CutChart.this.closeRadio.setTextColor(ActivityRegular77Pana9CutChart.this.getResources().getColor(R.color.errorColor));
                            ActivityRegular77Pana9CutChart.this.closeRadio.setEnabled(false);
                        } else {
                            ActivityRegular77Pana9CutChart.this.closeRadio.setTextColor(ActivityRegular77Pana9CutChart.this.getResources().getColor(R.color.green));
                            ActivityRegular77Pana9CutChart.this.closeRadio.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Total is the amount times the number of chips in topChips; for amount 10 with 4
                // selected chips the text goes 10, 20, 30 and ends at 40. With no selected chips
                // the loop never runs and the total text is left as it was.
                if (!ActivityRegular77Pana9CutChart.this.isAmountEmpty(ActivityRegular77Pana9CutChart.this.amountEdit)) {
                    String amountText = Helpers.getText(ActivityRegular77Pana9CutChart.this.amountEdit);
                    if (AppUtils.isNotEmpty(amountText)) {
                        if (AppUtils.isValidAmount(amountText)) {
                            int eachAmount = Helpers.readInt(ActivityRegular77Pana9CutChart.this.amountEdit);
                            int  totalAmount= 0;
                            for (int i = 0; i < topChips.getChildCount(); i++) {
                                totalAmount = totalAmount + eachAmount;
                                if (AppUtils.isValidAmount(String.valueOf(eachAmount))) {
                                    ActivityRegular77Pana9CutChart.this.totalLayout.setVisibility(View.VISIBLE);
                                    ActivityRegular77Pana9CutChart.this.totalText.setVisibility(View.VISIBLE);
                                    ActivityRegular77Pana9CutChart.this.totalText.setText(String.valueOf(totalAmount));
                                } else {
                                    Toast.makeText(ActivityRegular77Pana9CutChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    ActivityRegular77Pana9CutChart.updateTotal(ActivityRegular77Pana9CutChart.this);
                                }
                            }
                            return;
                        }
                        // An amount that fails isValidAmount shows the toast and falls back to
                        // updateTotal.
                        Toast.makeText(ActivityRegular77Pana9CutChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        ActivityRegular77Pana9CutChart.updateTotal(ActivityRegular77Pana9CutChart.this);
                        return;
                    }
                }
                // An emptied field, including the one clear_text_single produces, shows "0.0".
                ActivityRegular77Pana9CutChart.this.totalText.setText("0.0");
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Shows the loading dialog and requests the wallet balance for empId with
     * Pana9CutResponseCallback; with an empty id neither happens.
     */
    public final void fetchDates(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            try {
                loadingHelper.loadingDialog.show();
                try {
                    apiService.getWalletBalance(empId).enqueue(new Pana9CutResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Copies each entry's date text into a new list in the same order, so spinner position i
     * matches dates index i.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> datesList) {
        List<String> dateList = new ArrayList();

        for (int i = 0; i < datesList.size(); i++) {
            dateList.add(datesList.get(i).getDate1());
        }
        // An empty response keeps whatever adapter the spinner already had and only shows a toast.
        if (datesList.size() > 0) {
            dateAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, dateList);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Goes through addChip with toZeroSection false, so every pana number lands checked, with a
     * close icon, in topChips; initializing is cleared only after the loop so the check listener
     * does not move those chips while they are added.
     */
    public final void addZeroChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            addChip(chipsItems.get(i), false);
        }
        this.initializing = false;
    }

    /**
     * Each digit method builds one checkable chip per number in its own group and attaches its own
     * listener class; while a chip stays in that group, updateTotal and place_bet_single do not
     * count it.
     */
    public final void addOneChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            String number = chipsItems.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            this.oneChips.addView(chip);
            // Visibility is set inside the loop, so an empty list leaves the group as it was.
            this.oneChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Pana9CutChipListener(this, chip));
        }
    }

    public final void addTwoChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            String number = chipsItems.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            this.twoChips.addView(chip);
            this.twoChips.setVisibility(View.VISIBLE);
            // Same build as addOneChips, for digit two's group and listener class.
            chip.setOnCheckedChangeListener(new Regular77ChipListener2(this, chip));
        }
    }

    public final void addThreeChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            String number = chipsItems.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            this.threeChips.addView(chip);
            this.threeChips.setVisibility(View.VISIBLE);
            // Same build as addOneChips, for digit three's group and listener class.
            chip.setOnCheckedChangeListener(new ChartChipCheckListener(this, chip));
        }
    }

    public final void addFourChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            String number = chipsItems.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            this.fourChips.addView(chip);
            this.fourChips.setVisibility(View.VISIBLE);
            // Same build as addOneChips, for digit four's group and listener class.
            chip.setOnCheckedChangeListener(new CutChartChipCheckListener(this, chip));
        }
    }

    public final void addFiveChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            String number = chipsItems.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            this.fiveChips.addView(chip);
            this.fiveChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Pana9CutChartChipListener(this, chip));
        }
    }

    public final void addSixChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            String number = chipsItems.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            this.sixChips.addView(chip);
            this.sixChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular77ChipListener(this, chip));
        }
    }

    public final void addSevenChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            String number = chipsItems.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            this.sevenChips.addView(chip);
            this.sevenChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularChart77ChipListener(this, chip));
        }
    }

    public final void addEightChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            String number = chipsItems.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            this.eightChips.addView(chip);
            this.eightChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularChart77Pana9CutChipListener(this, chip));
        }
    }

    public final void addNineChips(List<String> chipsItems) {
        for (int i = 0; i < chipsItems.size(); i++) {
            String number = chipsItems.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            this.nineChips.addView(chip);
            this.nineChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Cut9ChipToggleListener(this, chip));
        }
    }

    /**
     * With toZeroSection true the chip goes unchecked into zeroChips, as the close-icon path uses
     * it; otherwise it is checked and added with a close icon to topChips.
     */
    public final void addChip(String label, final boolean toZeroSection) {
        final Chip chip = new Chip(this, null);
        chip.setText(label);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15.0f);
        this.zeroChips.setVisibility(View.VISIBLE);
        this.zeroChips.removeView(chip);
        // The listener is attached before setChecked below, so it fires while the chip has no
        // parent; the false path is only sound while initializing is true, as inside addZeroChips,
        // since otherwise the listener would add the chip to topChips and the addView below would
        // throw because the chip already has a parent.
        chip.setOnCheckedChangeListener(new Regular77ChipCheckListener(ActivityRegular77Pana9CutChart.this, chip));

        if (toZeroSection) {
            this.zeroChips.addView(chip);
            return;
        }
        chip.setChecked(true);
        chip.setCloseIconVisible(true);
        this.topChips.addView(chip);
    }

    public static void updateTotal(ActivityRegular77Pana9CutChart chart) {
        // Recomputes amount times selected-chip count; for amount 25 with 3 chips in topChips,
        // totalText ends at "75". With an empty amount field or an empty topChips nothing is
        // written, so the previous total text stays.
        if (!chart.isAmountEmpty(chart.amountEdit)) {
            int total = Helpers.readInt(chart.amountEdit);
            int totalAmount = 0;
            // the helper shows the running total in totalText and returns the next index
            for (int i = 0; i < chart.topChips.getChildCount(); i = Helpers.showTotalAndAdvance(totalAmount, chart.totalText, i, 1)) {
                totalAmount += total;
                chart.totalLayout.setVisibility(View.VISIBLE);
                chart.totalText.setVisibility(View.VISIBLE);
            }
        }
    }

    public final boolean isAmountEmpty(EditText amountEdit) {
        // Checks length only, not whether the text is a valid number.
        return Helpers.textLength(amountEdit) <= 0;
    }

    public void place_bet_single(View view) {
        // Refreshes the total first so the wallet comparison uses the current chips and amount.
        updateTotal(this);
        Double walletAmount = Helpers.doubleOf(this.walletText);
        double totalAmount = Helpers.doubleOf(this.totalText);
        String str;
        // A total equal to the wallet is also rejected; for wallet 100 and total 100 the
        // insufficient-balance toast is shown.
        if (totalAmount >= walletAmount) {
            str = "You don't have sufficient wallet amount Please Deposite your account !";
        } else {
        // Only an empty amount string reaches "Please Enter Amount"; every other case is validated
        // inside this branch.
        if (!Helpers.textEquals(this.amountEdit, "")) {
            if (this.betStatus != "no") {
                return;
            }
            // Set before any validation, so each rejection branch below resets it to "no" and
            // dismisses the loading dialog.
            this.betStatus = "yes";
            this.loadingHelper.loadingDialog.show();
            if (!isAmountEmpty(this.amountEdit)) {
                int amountC = Helpers.readInt(this.amountEdit);
                if (AppUtils.isValidAmount(String.valueOf(amountC))) {
                    Object selectedDate = this.dateSpinner.getSelectedItem();
                    String single = selectedDate != null ? selectedDate.toString() : null;
                    SharedPreferences sp = AppUtils.getPrefs(this);
                    String empid = sp.getString("sp_emp_id", null);
                    String gamecode = this.bidId;
                    String gamename = this.gameName;
                    // Open wins if both radios are checked; neither checked gives null and the
                    // snackbar below.
                    String game_typeS = this.openRadio.isChecked() ? "Open" : this.closeRadio.isChecked() ? "Close" : null;
                    if (!AppUtils.isNotEmpty(game_typeS) || game_typeS.equals("NULL")) {
                        this.betStatus = "no";
                        this.loadingHelper.dismissLoading();
                        Snackbar.make(view, "Please Select Open Or Close!", 0).show();
                        return;
                    }
                    // Adds amountC once per child of topChips before each label is checked; 5
                    // chips at 20 gives 100.
                    int  totalAmount1 = 0;
                    // Rebuilt from scratch on each attempt so a failed earlier attempt leaves no
                    // stale entries.
                    this.bets.clear();
                    for (int i = 0; i < this.topChips.getChildCount(); i++) {
                        Game games = new Game();
                        DataF dataF = new DataF();
                        Chip chip = (Chip) this.topChips.getChildAt(i);
                        String number = Helpers.chipText(chip);
                        totalAmount1 = totalAmount1 + amountC;
                        if (AppUtils.isNotEmpty(number)) {
                            if (AppUtils.isValidAmount(String.valueOf(amountC))) {
                                Helpers.fillGame(dataF, number, amountC, games, dataF);
                                this.bets.add(games);
                            } else {
                                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            this.bets.remove(games);
                        }
                    }
                    // An empty date selection, for example before dates load, is rejected here
                    // after the bets list has already been rebuilt.
                    if (AppUtils.isNotEmpty(single)) {
                        if (!AppUtils.isValidAmount(String.valueOf(totalAmount1))) {
                            this.betStatus = "no";
                            this.loadingHelper.dismissLoading();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", 0).show();
                        } else {
                            UserBid userBid1 = new UserBid();
                            // Bets, employee id and game name go into the bid first, then the
                            // total, game code, date and session through the second helper.
                            Helpers.fillBid(userBid1, this.bets, empid, "playsatta", gamename);
                            Helpers.fillBidTotals(totalAmount1, userBid1, gamecode, single, game_typeS);
                            submitBid(userBid1);
                        }
                    } else {
                        this.betStatus = "no";
                        this.loadingHelper.dismissLoading();
                        Snackbar.make(view, "Fields Should be not empty!", 0).show();
                    }
                } else {
                    this.betStatus = "no";
                    this.loadingHelper.dismissLoading();
                    Snackbar.make(view, "Bet amount should greater or equal to 5!", 0).show();
                }
            } else {
                this.betStatus = "no";
                this.loadingHelper.dismissLoading();
                Snackbar.make(view, "Please select atleast one number!", 0).show();
            }
            return;
        }
        str = "Please Enter Amount !";
        }
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public final void submitBid(UserBid userBid) {
        try {
            // The response goes to Regular77Pana9CutChartCallback; an exception while enqueuing is
            // only printed.
            this.apiService.placeUserBet(userBid).enqueue(new Regular77Pana9CutChartCallback(this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void showWallet(String walletData) {
        // Whatever arrives is displayed, even empty text, and place_bet_single later reads this
        // text back as the balance.
        this.walletText.setText(walletData);
        if (AppUtils.isNotEmpty(walletData)) {
            SharedPreferences sp = AppUtils.getPrefs(this);
            SharedPreferences.Editor editor = sp.edit();
            // Only a non-empty balance is stored under "sp_wallet".
            Helpers.putAndApply(editor, "sp_wallet", walletData);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showThankYou(String message) {
        this.loadingHelper.dismissLoading();
        // Inflating against the content view with attachToRoot false resolves the layout
        // parameters without attaching the view there; the dialog gets it through setView.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, (ViewGroup) findViewById(android.R.id.content), false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Non-cancelable, so back presses and outside taps leave it open; only the OK button
        // dismisses it and finishes the activity.
        dialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.txt_message)).setText(message);
        ((TextView) dialogView.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                ActivityRegular77Pana9CutChart.this.finish();
            }
        });
    }

    public void back(View view) {
        finish();
    }

    /**
     * Sets panaNumbers back from zeroValues first. The button is disabled after the
     * first success, so the zero section is filled once.
     */
    public void zero_tv(View view) {
        panaNumbers = zeroValues;
        if (panaNumbers.size() > 0) {
            zeroCount++;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(panaNumbers);
            // Disabling the button prevents a second tap from adding the 76 chips to topChips
            // again.
            zeroText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replacing panaNumbers does not change zero_tv, which sets it back. On an empty result the
     * button stays enabled so the user can retry.
     */
    public void one_tv(View view) {
        panaNumbers = numberHelper.getNumbers("1");

        if (panaNumbers.size() > 0) {
            oneCount++;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(panaNumbers);
            oneText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    public void two_tv(View view) {
        // Same flow as one_tv for digit "2": the list from getNumbers replaces panaNumbers and
        // fills twoChips.
        panaNumbers = numberHelper.getNumbers("2");
        if (panaNumbers.size() > 0) {
            twoCount++;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(panaNumbers);
            twoText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }


    public void three_tv(View view) {
        panaNumbers = numberHelper.getNumbers("3");
        if (panaNumbers.size() > 0) {
            threeCount++;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(panaNumbers);
            threeText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    public void four_tv(View view) {
        // Same flow as one_tv for digit "4", filling fourChips.
        panaNumbers = numberHelper.getNumbers("4");
        if (panaNumbers.size() > 0) {
            fourCount++;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(panaNumbers);
            fourText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void five_tv(View view) {
        panaNumbers = numberHelper.getNumbers("5");
        if (panaNumbers.size() > 0) {
            fiveCount++;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(panaNumbers);
            fiveText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void six_tv(View view) {
        panaNumbers = numberHelper.getNumbers("6");

        if (panaNumbers.size() > 0) {
            sixCount++;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(panaNumbers);
            sixText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void seven_tv(View view) {
        panaNumbers = numberHelper.getNumbers("7");
        if (panaNumbers.size() > 0) {
            sevenCount++;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(panaNumbers);
            sevenText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void eight_tv(View view) {
        // Same flow as one_tv for digit "8", filling eightChips.
        panaNumbers = numberHelper.getNumbers("8");
        if (panaNumbers.size() > 0) {
            eightCount++;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(panaNumbers);
            eightText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void nine_tv(View view) {
        panaNumbers = numberHelper.getNumbers("9");
        if (panaNumbers.size() > 0) {
            nineCount++;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(panaNumbers);
            nineText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    public void clear_text_single(View view) {
        // Clearing the field fires the amount watcher, which shows "0.0".
        amountEdit.setText("");
    }

    public void update(View view) {
        SharedPreferences sp = AppUtils.getPrefs(this);
        // Re-reads sp_emp_id on each tap, then repeats the wallet request with its loading dialog.
        String empid = sp.getString("sp_emp_id", null);
        fetchDates(empid);
    }

    @Override
    public void onClick(View view) {
        // The cast is unchecked, so this listener must only be set on Chip views; removing a chip
        // that is not in zeroChips has no effect.
        Chip chip = (Chip) view;
        this.zeroChips.removeView(chip);
    }
}
