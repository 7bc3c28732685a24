/*
 * Builds a betting screen where digit buttons fill chip groups with three-digit numbers, and the
 * zero button puts a default set of already-checked chips into topChips. The entered amount times
 * the number of chips in topChips gives the total. onCreate wires the views and a Retrofit
 * ApiService, then asks for the draw dates and the wallet balance. The static handle*Response
 * methods parse the JSON replies into spinner dates, wallet text or a result dialog.
 * place_bet_single turns each chip in topChips into a Game inside one UserBid and submits it, and
 * the status field blocks a second submit while one is in progress.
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


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import app.ui.ActivityRegularLinePanaChartCallback;
import app.ui.LinePanaChartChipListener;
import app.ui.LinePanaChipListener;
import app.ui.LinePanaChipListener2;
import app.ui.LinePanaChipListener3;
import app.ui.LinePanaChipToggleListener;
import app.ui.LoadingDialogHelper;
import app.ui.PanaChartChipCheckListener;
import app.ui.RegularLinePanaChartCallback;
import app.ui.RegularLinePanaChartChipListener;
import app.ui.RegularLinePanaChipListener;
import app.ui.RegularLinePanaChipListener2;
import app.ui.RegularLinePanaResponseCallback;

import helper.NumberChipFactory;

import data.api.ApiService;

import common.Helpers;



import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import utils.AppUtils;


/**
 * The public fields are read and written by LinePanaChipCheckedListener and
 * ChipCloseClickListener, which hold a reference to this activity.
 */
public class ActivityRegularLinePanaChart extends AppCompatActivity implements View.OnClickListener {

    /**
     * Default 50-entry chip list. Each digit handler overwrites this field, so zero_tv adds the 50
     * defaults only after setting it back from zeroValues.
     */
    public List<String> numbers = Arrays.asList("100", "290", "380", "470", "560",
            "110", "129", "138", "147", "156", "256", "247", "238", "229", "120",
            "356", "347", "239", "338", "130", "456", "447", "348", "249", "140",
            "150", "259", "358", "457", "556", "160", "269", "368", "467", "566",
            "170", "279", "378", "477", "567", "180", "289", "388", "478", "568",
            "190", "299", "389", "479", "569");
    /**
     * This is captured when the object is built, while numbers still points at the default list.
     * Later reassignments of numbers leave it unchanged.
     */
    private final List<String> zeroValues = numbers;
    /**
     * The bid identifier from the launching intent. It is shown as the title text, used as the key
     * for the date request, and copied into the submitted bid.
     */
    public String gameBid;
    /**
     * Collects one Game per non-empty chip in topChips while place_bet_single builds a bid. It is
     * cleared only in handleBidResponse, when the reply is not a success or cannot be parsed.
     */
    public ArrayList<Game> games = new ArrayList<>();



    public TextView walletTv;
    public String gameName;
    public TextView gameTitleTv;
    public TextView totalTv;
    public EditText amountEdt;
    public Spinner dateSpinner;
    public RadioButton openRadio, closeRadio;


    public ArrayAdapter dateAdapter;
    /**
     * Filled by handleDateResponse. The spinner listener looks up the selected date here to decide
     * which sessions can be picked.
     */
    public ArrayList<DatesResponse> dates = Helpers.newArrayList();


    /**
     * Submit guard: "yes" while a bid is being built or waiting for its reply, "no" otherwise.
     * place_bet_single compares it with ==, which matches because every assignment uses the same
     * "no" and "yes" literals.
     */
    public String status = "no";
    public LoadingDialogHelper loader;


    /**
     * Holds the chips that will be bet, since both the total and the submitted games count its
     * children. selectedChips receives the chips that are unchecked or closed out of it.
     */
    public ChipGroup topChips;
    public ChipGroup selectedChips, chipGroupOne, chipGroupTwo, chipGroupThree,
            chipGroupFour, chipGroupFive, chipGroupSix, chipGroupSeven, chipGroupEight, chipGroupNine;

    /**
     * Hidden in onCreate and shown by LinePanaChipCheckedListener on the first check change after
     * restoring becomes false.
     */
    public View placeholderView;

    public LinearLayout totalLayout;

    public TextView zeroButton, oneButton, twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton, eightButton, nineButton;


    public LinearLayout zeroLayout, oneLayout, twoLayout, threeLayout, fourLayout, fiveLayout,
            sixLayout, sevenLayout, eightLayout, nineLayout;

    /**
     * Each count goes up when its digit button adds chips. The button is disabled right after, so
     * another press cannot add the same chips twice.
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

    public NumberChipFactory chipHelper;
    /**
     * Stays true until addTopChips finishes. While it is true, LinePanaChipCheckedListener only
     * attaches its close handler and returns, so the setChecked(true) calls made while placing the
     * default chips do not move them between groups.
     */
    public boolean restoring = true;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_pana_chart);
        getSupportActionBar().hide();

        SharedPreferences appSharedPrefs = AppUtils.getPrefs(this);
        // fetchWallet skips its request when this id is null or empty.
        String employee_id = appSharedPrefs.getString("sp_emp_id", null);
        appSharedPrefs.getString("sp_emp_name", null);
        loader = new LoadingDialogHelper(this);

        // BODY level logs full request and response bodies for every call made through apiService.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered before Gson, so any call typed as String gets the
        // raw body, which the handlers parse with org.json. Lenient Gson accepts loosely formed
        // JSON for the other types.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://service.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient).build().create(ApiService.class);
        gameTitleTv = findViewById(R.id.text_v_game_app_single);
        LinearLayout linearLayout = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletTv = findViewById(R.id.text_v_wallet_single_game);
        amountEdt = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);
        gameBid = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");

        topChips = findViewById(R.id.group_top_chips);
        selectedChips = findViewById(R.id.group_chips_single_zero);
        chipGroupOne = findViewById(R.id.group_chips_single_one);
        chipGroupTwo = findViewById(R.id.group_chips_single_two);
        chipGroupThree = findViewById(R.id.group_chips_single_three);
        chipGroupFour = findViewById(R.id.group_chips_single_four);
        chipGroupFive = findViewById(R.id.group_chips_single_five);
        chipGroupSix = findViewById(R.id.group_chips_single_six);
        chipGroupSeven = findViewById(R.id.group_chips_single_seven);
        chipGroupEight = findViewById(R.id.group_chips_single_eight);
        chipGroupNine = findViewById(R.id.group_chips_single_nine);
        placeholderView = findViewById(R.id.view_p);
        totalTv = findViewById(R.id.total_tv_single);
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
        chipHelper = new NumberChipFactory(this);

        // The date request is made only when both the name and bid extras are non-empty. The
        // wallet request below runs either way.
        if (AppUtils.isNotEmpty(gameName,gameBid)) {
            gameTitleTv.setText(gameBid);

            try {
                // Until populateDates sets an adapter, dateSpinner.getSelectedItem() returns null,
                // and place_bet_single checks for that.
                apiService.getBazarDate(gameBid).enqueue(new ActivityRegularLinePanaChartCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        fetchWallet(employee_id);
        // Both views stay hidden until a chip check change or a valid amount makes them visible.
        placeholderView.setVisibility(View.GONE);
        totalTv.setVisibility(View.GONE);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String date = parent.getItemAtPosition(position).toString();
                // enable open/close only where the selected date offers that session
                for (DatesResponse dates1 : dates)
                {
                    // If the same date appears more than once, each match applies its states
                    // again, so the last entry wins.
                    if (dates1.getDate1().equals(date))
                    {

                        // The literal string "NULL" from the server marks the open session as
                        // unavailable. Its radio is disabled and coloured as an error, and
                        // place_bet_single then ignores it even if it is checked.
                        if (dates1.getGameType1().equals("NULL"))
                        {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        }
                        else
                        {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }

                        // The same rule is applied independently to the close session through
                        // game_type2.
                        if (dates1.getGameType2().equals("NULL"))
                        {
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setEnabled(false);
                        }
                        else
                        {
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

        amountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the total as amount times the number of chips in topChips on every
                // keystroke. Example: amount 10 with 3 chips writes 10, 20, then 30. With no chips
                // the loop never runs and the total text is left as it was.
                if (!isAmountZero(amountEdt)) {
                    String amount = Helpers.getText(amountEdt);
                    if (AppUtils.isNotEmpty(amount)) {
                        if (AppUtils.isValidAmount(amount)) {
                            int amt = Helpers.readInt(amountEdt);
                            int i;
                            int totalAmount = 0;
                            for (i = 0; i < topChips.getChildCount(); i++) {
                                totalAmount = totalAmount + amt;
                                if (AppUtils.isValidAmount(String.valueOf(amt))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalTv.setVisibility(View.VISIBLE);
                                    totalTv.setText(String.valueOf(totalAmount));
                                } else {
                                    Toast.makeText(ActivityRegularLinePanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityRegularLinePanaChart.this);
                                }
                            }
                        } else {
                            // An amount that AppUtils.isValidAmount rejects shows the
                            // minimum-amount toast, then refreshTotal recomputes from the current
                            // field.
                            Toast.makeText(ActivityRegularLinePanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityRegularLinePanaChart.this);
                        }
                    } else
                        totalTv.setText("0.0");
                } else
                    totalTv.setText("0.0");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Adds one checkable chip per string to chipGroupOne and shows the group. Calling it twice
     * adds duplicate chips, which one_tv prevents by disabling its button.
     */
    public final void addChipsToOne(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupOne.addView(chip);
            chipGroupOne.setVisibility(View.VISIBLE);
            // Set listener for checked state
            chip.setOnCheckedChangeListener(new LinePanaChipListener(ActivityRegularLinePanaChart.this, chip));
        }
    }

    /**
     * Same pattern as addChipsToOne. Only the target group and the listener class differ.
     */
    public final void addChipsToTwo(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupTwo.addView(chip);
            chipGroupTwo.setVisibility(View.VISIBLE);
            // Set listener for checked state
            chip.setOnCheckedChangeListener(new LinePanaChipListener2(ActivityRegularLinePanaChart.this, chip));
        }
    }

    public final void addChipsToThree(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupThree.addView(chip);
            chipGroupThree.setVisibility(View.VISIBLE);
            // Set listener for checked state
            chip.setOnCheckedChangeListener(new LinePanaChipListener3(ActivityRegularLinePanaChart.this, chip));

        }
    }

    /**
     * Same pattern, with PanaChartChipCheckListener attached to each chip in chipGroupFour.
     */
    public final void addChipsToFour(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupFour.addView(chip);
            chipGroupFour.setVisibility(View.VISIBLE);
            // Set listener for checked state
            chip.setOnCheckedChangeListener(new PanaChartChipCheckListener(ActivityRegularLinePanaChart.this, chip));

        }
    }

    public final void addChipsToFive(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupFive.addView(chip);
            chipGroupFive.setVisibility(View.VISIBLE);
            // Set listener for checked state
            chip.setOnCheckedChangeListener(new LinePanaChartChipListener(ActivityRegularLinePanaChart.this, chip));

        }
    }

    /**
     * Same pattern, with RegularLinePanaChipListener attached to each chip in chipGroupSix.
     */
    public final void addChipsToSix(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupSix.addView(chip);
            chipGroupSix.setVisibility(View.VISIBLE);
            // Set listener for checked state
            chip.setOnCheckedChangeListener(new RegularLinePanaChipListener(ActivityRegularLinePanaChart.this, chip));

        }
    }

    public final void addChipsToSeven(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupSeven.addView(chip);
            chipGroupSeven.setVisibility(View.VISIBLE);
            // Set listener for checked state
            chip.setOnCheckedChangeListener(new RegularLinePanaChipListener2(ActivityRegularLinePanaChart.this, chip));

        }
    }

    public final void addChipsToEight(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupEight.addView(chip);
            chipGroupEight.setVisibility(View.VISIBLE);
            // Set listener for checked state
            chip.setOnCheckedChangeListener(new RegularLinePanaChartChipListener(ActivityRegularLinePanaChart.this, chip));

        }
    }

    /**
     * Same pattern, with LinePanaChipToggleListener attached to each chip in chipGroupNine.
     */
    public final void addChipsToNine(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupNine.addView(chip);
            chipGroupNine.setVisibility(View.VISIBLE);
            // Set listener for checked state
            chip.setOnCheckedChangeListener(new LinePanaChipToggleListener(ActivityRegularLinePanaChart.this, chip));

        }
    }

    /**
     * Replaces the numbers field with the list NumberChipFactory returns for "1". An empty list
     * only shows a toast and leaves the button enabled for another try. Otherwise the layout is
     * shown, the chips are added and the button is disabled.
     */
    public void one_tv(View view) {
        numbers = chipHelper.getNumbers("1");
        if (numbers.size() > 0) {
            oneCount++;
            oneLayout.setVisibility(View.VISIBLE);
            addChipsToOne(numbers);
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as one_tv, for "2" and chipGroupTwo.
     */
    public void two_tv(View view) {
        numbers = chipHelper.getNumbers("2");
        if (numbers.size() > 0) {
            twoCount++;
            twoLayout.setVisibility(View.VISIBLE);
            addChipsToTwo(numbers);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void three_tv(View view) {
        numbers = chipHelper.getNumbers("3");
        if (numbers.size() > 0) {
            threeCount++;
            threeLayout.setVisibility(View.VISIBLE);
            addChipsToThree(numbers);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as one_tv, for "4" and chipGroupFour.
     */
    public void four_tv(View view) {
        numbers = chipHelper.getNumbers("4");
        if (numbers.size() > 0) {
            fourCount++;
            fourLayout.setVisibility(View.VISIBLE);
            addChipsToFour(numbers);
            fourButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void five_tv(View view) {
        numbers = chipHelper.getNumbers("5");
        if (numbers.size() > 0) {
            fiveCount++;
            fiveLayout.setVisibility(View.VISIBLE);
            addChipsToFive(numbers);
            fiveButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void six_tv(View view) {
        numbers = chipHelper.getNumbers("6");
        if (numbers.size() > 0) {
            sixCount++;
            sixLayout.setVisibility(View.VISIBLE);
            addChipsToSix(numbers);
            sixButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as one_tv, for "7" and chipGroupSeven.
     */
    public void seven_tv(View view) {
        numbers = chipHelper.getNumbers("7");
        if (numbers.size() > 0) {
            sevenCount++;
            sevenLayout.setVisibility(View.VISIBLE);
            addChipsToSeven(numbers);
            sevenButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void eight_tv(View view) {
        numbers = chipHelper.getNumbers("8");
        if (numbers.size() > 0) {
            eightCount++;
            eightLayout.setVisibility(View.VISIBLE);
            addChipsToEight(numbers);
            eightButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as one_tv, for "9" and chipGroupNine.
     */
    public void nine_tv(View view) {
        numbers = chipHelper.getNumbers("9");
        if (numbers.size() > 0) {
            nineCount++;
            nineLayout.setVisibility(View.VISIBLE);
            addChipsToNine(numbers);
            nineButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the digit handlers, this one does not fetch a list; it reuses whatever the numbers
     * field holds once set back from zeroValues.
     */
    public void zero_tv(View view) {
        numbers = zeroValues;
        if (numbers.size() > 0) {
            zeroCount++;
            zeroLayout.setVisibility(View.VISIBLE);
            // Unlike the digit handlers, these chips go into topChips already checked, so they
            // count toward the total at once.
            addTopChips(numbers);

            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns restoring off only after every default chip is placed; from then on, check changes
     * move chips between groups. zero_tv disables its button after calling this, so that path
     * cannot run it twice.
     */
    public final void addTopChips(List<String> chipList) {

        for (int i = 0; i < chipList.size(); i++) {
            String chipText = chipList.get(i);

            addChipToGroup(chipText, false);
        }
        restoring = false;
    }

    /**
     * With fromTopToSelected true, the chip goes unchecked into selectedChips, which is how
     * ChipCloseClickListener returns a removed bet chip. With false, the chip is checked, shows
     * its close icon and goes into topChips.
     */
    public final void addChipToGroup(String text, boolean fromTopToSelected) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);

        selectedChips.setVisibility(View.VISIBLE);
        selectedChips.removeView(chip);
        // Set listener for checked state

        chip.setOnCheckedChangeListener(new LinePanaChipCheckedListener(ActivityRegularLinePanaChart.this, chip));

        if (fromTopToSelected) {
            selectedChips.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChips.addView(chip);
        }
    }

    /**
     * Checks the wallet, amount, date and session, then builds one Game per chip in topChips and
     * submits a UserBid. Every failure after status becomes "yes" sets it back to "no" and
     * dismisses the loader, so the user can try again.
     */
    public void place_bet_single(View view) {
        // Recomputes the total first, so the wallet check uses the current amount and chip count.
        refreshTotal(this);
        Double walletAmount = Helpers.doubleOf(walletTv);

        // A total equal to the wallet is refused too. With a wallet of 100, a total of 100 fails
        // and 95 passes.
        if (Helpers.doubleOf(totalTv) >= walletAmount) {
            Toast.makeText(ActivityRegularLinePanaChart.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {

            if (!Helpers.textEquals(amountEdt, "")) {
                // While status is "yes", another tap does nothing and shows no message.
                if (status == "no") {
                    status = "yes";
                    loader.loadingDialog.show();

                    //then proceed with the new status
                    if (!isAmountZero(amountEdt)) {

                        int amt = Helpers.readInt(amountEdt);

                        if (AppUtils.isValidAmount(String.valueOf(amt))) {
                            int totalAmount = 0;
                            // The spinner has no item if it has no adapter, which happens when the
                            // date response was empty or has not arrived yet.
                            if (dateSpinner.getSelectedItem() == null) {
                                status = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                return;
                            }
                            String gameDate = dateSpinner.getSelectedItem().toString();
                            SharedPreferences appSharedPrefs = AppUtils.getPrefs(ActivityRegularLinePanaChart.this);
                            String employee_id = appSharedPrefs.getString("sp_emp_id", null);
                            String game_bid = gameBid;
                            String game_name = gameName;
                            String game_type = null;
                            // A radio counts only if it is both checked and enabled, so a checked
                            // session that a date change disabled is treated as no choice.
                            if (openRadio.isChecked() && openRadio.isEnabled()) {
                                game_type = "Open";
                            } else if (closeRadio.isChecked() && closeRadio.isEnabled()) {
                                game_type = "Close";
                            }
                            if (AppUtils.isNotEmpty(game_type) && !game_type.equals("NULL")) {
                                // totalAmount grows by amt for every chip, even one with empty
                                // text, so it ends as amt times the child count. Amount 10 with 4
                                // chips gives 40, which must then pass isValidAmount.
                                for (int i = 0; i < topChips.getChildCount(); i++) {
                                    Game game = new Game();
                                    DataF dataF = new DataF();
                                    // The cast expects every child of topChips to be a Chip, which
                                    // holds for every chip added here.
                                    String split_bet_no = Helpers.chipText((Chip) topChips.getChildAt(i));
                                    totalAmount = totalAmount + amt;
                                    if (AppUtils.isNotEmpty(split_bet_no)) {
                                        if (AppUtils.isValidAmount(String.valueOf(amt))) {
                                            Helpers.fillGame(dataF, split_bet_no, amt, game, dataF);
                                            games.add(game);
                                        } else {
                                            Toast.makeText(ActivityRegularLinePanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        games.remove(game);
                                    }
                                }
                                if (AppUtils.isNotEmpty(gameDate)) {
                                    if (AppUtils.isValidAmount(String.valueOf(totalAmount))) {

                                        UserBid bid = new UserBid();
                                        Helpers.fillBid(bid, games, employee_id, "playsatta", game_name);
                                        Helpers.fillBidTotals(totalAmount, bid, game_bid, gameDate, game_type);
                                        // status is left at "yes" after submitting.
                                        // handleBidResponse sets it back to "no" when the reply
                                        // fails or cannot be parsed.
                                        submitBid(bid);
                                    } else {
                                        status = "no";
                                        loader.dismissLoading();
                                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    status = "no";
                                    loader.dismissLoading();
                                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                status = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                            }

                        } else {
                            status = "no";
                            loader.dismissLoading();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }

                    } else {
                        status = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    }

                }
            } else {
                Toast.makeText(ActivityRegularLinePanaChart.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Manual wallet refresh. It sends the same request as onCreate, with the id read again from
     * preferences.
     */
    public void update(View view) {
        SharedPreferences appSharedPrefs = AppUtils.getPrefs(ActivityRegularLinePanaChart.this);
        String employee_id = appSharedPrefs.getString("sp_emp_id", null);
        fetchWallet(employee_id);
    }

    /**
     * Returns true for any value of 0 or less, so negative input counts as zero.
     */
    public final boolean isAmountZero(EditText editText) {
        int amount = Helpers.readInt(editText);
        if (amount <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Static, with callers passing the activity. Each pass adds the amount once per chip in
     * topChips and shows the total views, and the loop step goes through
     * Helpers.showTotalAndAdvance with the running total and totalTv. With a non-positive amount
     * or no chips, nothing is updated and the previous total text stays.
     */
    public static void refreshTotal(ActivityRegularLinePanaChart refreshTotal) {
        if (!refreshTotal.isAmountZero(refreshTotal.amountEdt)) {
            int amt = Helpers.readInt(refreshTotal.amountEdt);
            int totalAmount = 0;
            for (int i = 0; i < refreshTotal.topChips.getChildCount(); i = Helpers.showTotalAndAdvance(totalAmount, refreshTotal.totalTv, i, 1)) {
                totalAmount = totalAmount + amt;
                refreshTotal.totalLayout.setVisibility(View.VISIBLE);
                refreshTotal.totalTv.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void submitBid(UserBid bid) {


        try {
            // The reply goes to RegularLinePanaChartCallback, which is given this activity.
            apiService.placeUserBet(bid).enqueue(new RegularLinePanaChartCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code is read with optString, so a numeric 200 in the JSON also matches "200". Success shows
     * the thank-you dialog and leaves status at "yes". Failure resets status, amount, games and
     * total, while a parse error resets status and games but keeps the amount.
     */
    public static void handleBidResponse(ActivityRegularLinePanaChart chart, String res) {
        try {
            JSONObject obj = new JSONObject(res);

            if (obj.optString("Code").equals("200")) {
                chart.showThankYou(obj.optString("message"));
            } else {
                chart.status = "no";
                chart.loader.dismissLoading();
                chart.amountEdt.setText("");
                chart.games.clear();
                chart.totalTv.setText("0.0");
                Toast.makeText(chart, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            chart.status = "no";
            chart.loader.dismissLoading();
            chart.games.clear();
        }
    }

    public static void handleWalletResponse(ActivityRegularLinePanaChart responseminus, String res) {

        try {
            JSONObject obj = new JSONObject(res);

            if (obj.optString("Code").equals("200")) {
                // optString returns an empty string when data is missing, and updateWallet reports
                // that case with a toast.
                String data = obj.optString("data");
                responseminus.updateWallet(data);
            } else {
                Toast.makeText(responseminus, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view is updated even with an empty value, but only a non-empty balance is saved under
     * sp_wallet, so the stored value keeps the last non-empty balance.
     */
    public final void updateWallet(String wallet) {
        walletTv.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            SharedPreferences.Editor walletPrefs = (AppUtils.getPrefs(this)).edit();
            Helpers.putAndApply(walletPrefs, "sp_wallet", wallet);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back presses and outside touches cannot dismiss the dialog. Its OK button both closes it and
     * finishes the activity.
     */
    public final void showThankYou(String msg) {
        loader.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog thankYouAlert = builder.create();
        thankYouAlert.show();
        thankYouAlert.setCancelable(false);
        TextView tiv_message = dialogView.findViewById(R.id.txt_message);
        tiv_message.setText(msg);

        TextView tiv_ok = dialogView.findViewById(R.id.buttonOk);
        tiv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankYouAlert.dismiss();
                finish();
            }
        });

    }

    /**
     * Keeps the reply order in the spinner. An empty reply sets no adapter, so getSelectedItem
     * stays null. Once an adapter is set, the first date is selected, which runs the spinner
     * listener's session check.
     */
    public final void populateDates(ArrayList<DatesResponse> response) {
        ArrayList<String> drawDate = new ArrayList<String>();
        if (response.size() > 0) {
            for (int i = 0; i < response.size(); i++) {
                drawDate.add(response.get(i).getDate1());
            }
            dateAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, drawDate);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(ActivityRegularLinePanaChart.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * dates is cleared first so a repeated reply does not pile up entries. getString throws on a
     * missing date, game_type1 or game_type2 field, which stops the loop with dates partly filled
     * and the spinner not updated.
     */
    public static void handleDateResponse(ActivityRegularLinePanaChart chart, String s) {
        try {
            chart.dates.clear();
            JSONObject obj = new JSONObject(s);

            if (obj.optString("Code").equals("200")) {
                JSONArray dataArray = obj.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {

                    DatesResponse dates1 = new DatesResponse();
                    JSONObject dataobj = dataArray.getJSONObject(i);

                    dates1.setDate1(dataobj.getString("date"));
                    dates1.setGameType1(dataobj.getString("game_type1"));
                    dates1.setGameType2(dataobj.getString("game_type2"));

                    chart.dates.add(dates1);
                }
                chart.populateDates(chart.dates);

            } else {
                Toast.makeText(chart, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clear_text_single(View view) {
        amountEdt.setText("");
    }

    public void back(View view) {
        finish();
    }

    /**
     * Assigned in onCreate before any request is sent. Every network call here goes through it.
     */
    public ApiService apiService;

    @Override
    public void onClick(View v) {

        // The cast requires the clicked view to be a Chip. Removing it detaches the chip from
        // selectedChips only.
        Chip chip = ((Chip) v);
        selectedChips.removeView(chip);

    }

    /**
     * Skips the request silently when the id is null or empty. Otherwise it shows the loading
     * dialog before enqueuing, and the reply goes to RegularLinePanaResponseCallback.
     */
    public final void fetchWallet(String employee_id) {
        if (AppUtils.isNotEmpty(employee_id)) {
            try {
                loader.loadingDialog.show();

                try {
                    apiService.getWalletBalance(employee_id).enqueue(new RegularLinePanaResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
