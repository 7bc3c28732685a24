/*
 * Runs a betting screen where the user collects three-digit numbers as chips, enters one amount
 * per number and places a bet for a chosen date and an Open or Close slot. onCreate wires the
 * views and a Retrofit ApiService, then requests the game's dates and the wallet balance. The
 * static loadDates, handleWalletResponse and handleBetResponse parse the JSON string replies.
 * Chips move between topChips (selected) and zeroChips through ChipCheckedListener and
 * CloseIconClickListener; once restoring is false these moves call refreshTotal, which sums the
 * amount once per topChips chip. place_bet_single turns the topChips chips into Game entries,
 * builds a UserBid and submits it.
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

import app.ui.ChartChipListener;
import app.ui.LoadingDialogHelper;
import app.ui.Regular56ChartCallback;
import app.ui.Regular56ChipListener;
import app.ui.Regular56ChipListener2;
import app.ui.Regular56PanaChipCheckListener;
import app.ui.Regular56PanaChipListener;
import app.ui.Regular56PanaChipListener2;
import app.ui.Regular56PanaChipListener3;
import app.ui.Regular56PanaChartCallback;
import app.ui.RegularPanaChartCallback2;
import app.ui.RegularPanaChartChipListener;

import helper.NumberChipFactory;

import data.api.ApiService;

import helpers.CommonHelpers;



import utils.AppUtils;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class ActivityRegular56PanaChart extends AppCompatActivity implements View.OnClickListener {
    // Top-level UI elements
    public TextView gameTitleText, oneText, twoText, threeText, fourText, fiveText,
            sixText, sevenText, eightText, nineText, zeroButton, walletText, totalText;

    public View progressView;

    public LinearLayout oneRow, twoRow, threeRow, fourRow, fiveRow,
            sixRow, sevenRow, eightRow, nineRow, totalLayout, zeroRow;

    public ChipGroup topChips, zeroChips, oneChips, twoChips, threeChips,
            fourChips, chipGroupFive, chipGroupSix, chipGroupSeven,
            chipGroupEight, chipGroupNine;

    public Spinner dateSpinner;

    public RadioButton openRadio, closeRadio;

    public EditText amountEdit;

    /**
     * Each counter is incremented by its matching digit handler (zero_tv, one_tv and so on) when
     * that handler's list is non-empty. That handler then disables its own button.
     */
    public int zeroCount = 0, oneCount = 0, twoCount = 0, threeCount = 0,
            fourCount = 0, fiveCount = 0, sixCount = 0, sevenCount = 0,
            eightCount = 0, nineCount = 0;

    /**
     * gameBid comes from the "bid" extra and is used three ways: as the title text, as the id for
     * the date request and as the game code in a bid. gameName comes from the "name" extra and is
     * sent as the bid's game title.
     */
    public String gameBid, gameName;

    /**
     * Supplies the number list for digits one to nine through getNumbers; zero_tv does not use it.
     */
    public NumberChipFactory chartHelper;

    private List<String> comboList1 = new ArrayList<>();
    private List<String> comboList2 = new ArrayList<>();
    /**
     * Default list of 56 three-digit strings, each with strictly ascending digits and no 0.
     * Arrays.asList makes it fixed-size, so add or remove throws UnsupportedOperationException.
     * Every digit handler replaces this list, and zero_tv sets it back from zeroValues, so it
     * always loads this one.
     */
    public List<String> comboList = Arrays.asList(
            "236", "245", "489", "579", "678",
            "237", "246", "345", "589", "679",
            "238", "247", "256", "346", "689",
            "239", "248", "257", "347", "356", "789",
            "249", "258", "267", "348", "456",
            "357", "259", "268", "349", "358", "367", "457",
            "269", "278", "359", "368", "458", "467",
            "279", "369", "378", "459", "468", "567",
            "234", "289", "379", "469", "478", "568",
            "235", "389", "479", "569", "578"
    );
    /**
     * Captures the default list when the instance is built. A digit handler can point comboList at
     * another list, and zero_tv uses this reference to set it back.
     */
    private final List<String> zeroValues = comboList;
    /**
     * Rebuilt by place_bet_single on each submit attempt that reaches the chip loop, and cleared
     * when a bet reply fails or cannot be parsed.
     */
    public ArrayList<Game> selectedGames = new ArrayList<>();
    /**
     * Filled by loadDates. The spinner listener looks up the chosen date here to decide which
     * radios to enable.
     */
    public ArrayList<DatesResponse> dates = CommonHelpers.newArrayList();
    public ArrayAdapter dateAdapter;
    public ApiService apiService;
    public LoadingDialogHelper loadingDialog;
    /**
     * Guards against a second submit. place_bet_single continues only while this is "no" and sets
     * it to "yes"; each validation failure inside that guarded block sets it back, as do a non-200
     * or unparseable bet reply. After a successful reply it stays "yes" until the screen finishes.
     */
    public String betStatus = "no";
    /**
     * Starts true, so the ChipCheckedListener calls fired while restoreTopChips adds checked chips
     * return early. restoreTopChips sets it to false after its loop, and after that, check changes
     * move chips and refresh the total.
     */
    public boolean restoring = true;

    /**
     * Adds each value as a checked chip. On the first call restoring is still true, so addChip's
     * setChecked(true) makes ChipCheckedListener attach the close-icon listener and return;
     * addChip itself then places the chip in topChips. An empty list only clears the flag.
     */
    public final void restoreTopChips(List<String> values) {
        for (int i = 0; i < values.size(); i++) {
            addChip(values.get(i), false);
        }
        restoring = false;
    }

    /**
     * Returns true when CommonHelpers.lengthOf reports zero or less. Callers check this before
     * parsing the amount as an int.
     */
    public final boolean isAmountEmpty(EditText et1) {
        return CommonHelpers.lengthOf(et1) <= 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_56_pana_chart);
        getSupportActionBar().hide();

        // gameType holds the "sp_emp_id" preference. fetchWallet below uses it as the client
        // account id.
        final SharedPreferences sharedPreferences = AppUtils.getPrefs(this);
        String gameType = sharedPreferences.getString("sp_emp_id", null);
        String clientAccountName = sharedPreferences.getString("sp_emp_name", null);

        loadingDialog = new LoadingDialogHelper(this);
        // At BODY level, OkHttp logs the full request and response body of every call made through
        // this client, including bids and wallet replies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered first, so String-typed responses reach the static
        // handlers as raw text for org.json parsing. Gson, set to lenient, handles the types the
        // scalars converter does not.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api-host.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient).build().create(ApiService.class);
        gameTitleText = findViewById(R.id.text_v_game_app_single);
        LinearLayout linear_one = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);

        gameBid = getIntent().getStringExtra("bid");
        String openTime = getIntent().getStringExtra("open");
        String closeTime = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");

        topChips = findViewById(R.id.group_top_chips);
        zeroChips = findViewById(R.id.group_chips_single_zero);
        oneChips = findViewById(R.id.group_chips_single_one);
        twoChips = findViewById(R.id.group_chips_single_two);
        threeChips = findViewById(R.id.group_chips_single_three);
        fourChips = findViewById(R.id.group_chips_single_four);
        chipGroupFive = findViewById(R.id.group_chips_single_five);
        chipGroupSix = findViewById(R.id.group_chips_single_six);
        chipGroupSeven = findViewById(R.id.group_chips_single_seven);
        chipGroupEight = findViewById(R.id.group_chips_single_eight);
        chipGroupNine = findViewById(R.id.group_chips_single_nine);

        progressView = findViewById(R.id.view_p);
        totalText = findViewById(R.id.total_tv_single);
        // The field is cleared before the TextWatcher is attached, so this does not run the total
        // logic.
        amountEdit.setText("");

        zeroButton = findViewById(R.id.zero_button);
        oneText = findViewById(R.id.one_t);
        twoText = findViewById(R.id.two_t);
        threeText = findViewById(R.id.three_t);
        fourText = findViewById(R.id.four_t);
        fiveText = findViewById(R.id.five_t);
        sixText = findViewById(R.id.six_t);
        sevenText = findViewById(R.id.seven_t);
        eightText = findViewById(R.id.eight_t);
        nineText = findViewById(R.id.nine_t);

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
        chartHelper = new NumberChipFactory(this);
        // When the name or bid is missing, only a toast is shown: the title stays unset, no dates
        // are requested and the spinner gets no adapter.
        if (!AppUtils.isNotEmpty(gameName, gameBid)) {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        } else {
            gameTitleText.setText(gameBid);
            String gameId = gameBid;
            try {
                // The reply goes to RegularPanaChartCallback2. An exception thrown while building
                // the call is only printed.
                apiService.getBazarDate(gameId).enqueue(new RegularPanaChartCallback2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the game check passed; with no stored account id, fetchWallet does
        // nothing.
        fetchWallet(gameType);
        // Both start hidden. The TextWatcher and refreshTotal show totalText, and
        // ChipCheckedListener shows progressView on each chip move.
        progressView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        // Set up spinner selection listener
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String selectedDate = adapterView.getItemAtPosition(position).toString();
                // Matches the chosen text against every loaded date; when several entries match,
                // the last one decides. A "NULL" game_type1 disables Open and a "NULL" game_type2
                // disables Close; otherwise each radio is enabled. place_bet_single accepts a
                // radio only when it is both checked and enabled.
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

        amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence chrseq, int i, int i1, int i2) {
                // Recomputes the total on every edit. An empty field shows "0.0". An amount that
                // AppUtils.isValidAmount rejects shows a toast and falls back to refreshTotal.
                // Otherwise the loop adds the amount once per chip in topChips; for example,
                // amount 10 with 3 chips shows 10, then 20, then 30. With no chips the loop never
                // runs, and totalText keeps its previous text.
                if (!isAmountEmpty(amountEdit)) {
                    String amountt = CommonHelpers.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(amountt)) {
                        if (AppUtils.isValidAmount(amountt)) {
                            int amt = CommonHelpers.intOf(amountEdit);
                            int total = 0;
                            for (int z = 0; z < topChips.getChildCount(); z++) {
                                total += amt;
                                if (AppUtils.isValidAmount(String.valueOf(amt))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityRegular56PanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityRegular56PanaChart.this);
                                }
                            }
                        } else {
                            Toast.makeText(ActivityRegular56PanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityRegular56PanaChart.this);
                        }
                    } else {
                        totalText.setText("0.0");
                    }
                } else {
                    totalText.setText("0.0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence chrseq, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    // Load dates into the spinner
    public static void loadDates(ActivityRegular56PanaChart context, String response) {
        // Clears dates first. A non-200 Code only toasts the message, which leaves the list empty
        // while the spinner keeps any adapter it already had.
        try {
            context.dates.clear();
            JSONObject object = new JSONObject(response);
            String code = object.optString("Code");
            if (code.equals("200")) {

                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {

                    DatesResponse response1 = new DatesResponse();

                    JSONObject object1 = array.getJSONObject(i);
                    // getString throws when a key is missing. The catch then leaves dates holding
                    // only the entries parsed so far, and populateDates is never called.
                    String date = object1.getString("date");
                    String gameType1 = object1.getString("game_type1");
                    String gameType2 = object1.getString("game_type2");

                    response1.setDate1(date);
                    response1.setGameType1(gameType1);
                    response1.setGameType2(gameType2);
                    context.dates.add(response1);
                }
                context.populateDates(context.dates);
            } else {
                String message = object.optString("message");
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Populate dates into spinner
    public final void populateDates(ArrayList<DatesResponse> list) {
        ArrayList<String> dateList = new ArrayList<>();
        // An empty list only shows a toast; any adapter set earlier stays on the spinner.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                dateList.add(list.get(i).getDate1());
            }
            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateList);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    // Unchecked chips go back to the zero group, checked ones go to the top group
    public final void addChip(String value, boolean unchecked) {
        Chip chip = new Chip(this, null);
        chip.setText(value);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        zeroChips.setVisibility(View.VISIBLE);
        zeroChips.removeView(chip);
        // The listener is attached before setChecked(true), so checking a new chip fires
        // ChipCheckedListener, and that call is where the close-icon listener gets attached. Chips
        // added with unchecked set to true get that listener only when the user checks them.
        chip.setOnCheckedChangeListener(new ChipCheckedListener(this, chip));

        // CloseIconClickListener passes true to return a number to zeroChips; restoreTopChips
        // passes false.
        if (unchecked) {
            zeroChips.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChips.addView(chip);
        }
    }

    public final void submitBid(UserBid bid) {
        try {
            // The outcome is handled by Regular56PanaChartCallback. An exception thrown while
            // building the call is only printed.
            apiService.placeUserBet(bid).enqueue(new Regular56PanaChartCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Code "200" the thank-you dialog takes over and betStatus stays "yes". Any other code
     * resets the guard, hides the loader, clears the built games and the total, and then toasts
     * the server message. A JSON parse failure resets the guard and the games but keeps the
     * amount.
     */
    public static void handleBetResponse(ActivityRegular56PanaChart context, String response) {
        try {
            JSONObject object = new JSONObject(response);
            String code = object.optString("Code");
            if (code.equals("200")) {
                String msg = object.optString("message");
                context.showThankYou(msg);
            } else {
                context.betStatus = "no";
                context.loadingDialog.dismissLoading();
                // Clearing amountEdit also runs the TextWatcher, which shows "0.0".
                context.amountEdit.setText("");
                context.selectedGames.clear();
                context.totalText.setText("0.0");
                String msg = object.optString("message");
                Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            context.betStatus = "no";
            context.loadingDialog.dismissLoading();
            context.selectedGames.clear();
        }
    }

    /**
     * Adds the amount once per chip in topChips; CommonHelpers.showTotalAndNext, which receives
     * the running total and totalText, computes each loop step. Nothing changes when the amount is
     * empty or topChips has no chips, so totalText keeps its last value.
     */
    public static void refreshTotal(ActivityRegular56PanaChart context) {
        if (!context.isAmountEmpty(context.amountEdit)) {
            int amt = CommonHelpers.intOf(context.amountEdit);
            int total = 0;
            for (int z = 0; z < context.topChips.getChildCount(); z = CommonHelpers.showTotalAndNext(total, context.totalText, z, 1)) {
                total += amt;
                context.totalLayout.setVisibility(View.VISIBLE);
                context.totalText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On Code "200" the "data" field, read as text, becomes the wallet display. Other codes toast
     * the message, and JSON errors are only printed.
     */
    public static void handleWalletResponse(ActivityRegular56PanaChart context, String response) {
        try {
            JSONObject object = new JSONObject(response);
            String code = object.optString("Code");
            if (code.equals("200")) {
                String wallet = object.optString("data");
                context.updateWallet(wallet);
            } else {
                String message = object.optString("message");
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is shown even when it is empty; a non-empty value is also saved under "sp_wallet".
     * place_bet_single reads the balance back from walletText, not from preferences.
     */
    public final void updateWallet(String wallet) {
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            final SharedPreferences sharedPreferences = AppUtils.getPrefs(this);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            CommonHelpers.putAndApply(editor, "sp_wallet", wallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showThankYou(String message) {
        // hiding the loading dialog
        loadingDialog.dismissLoading();
        // showing thank you dialog
        final ViewGroup nullParent = findViewById(android.R.id.content);
        // Inflating against the content view with attachToRoot false lets the dialog layout get
        // its layout params without being added to the activity.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, nullParent, false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();

        dialog.show();
        // Made non-cancelable after show, so back presses and outside taps do not close it; the OK
        // button is the way out.
        dialog.setCancelable(false);

        TextView messageTxt = dialogView.findViewById(R.id.txt_message);
        messageTxt.setText(message);

        TextView okBtn = dialogView.findViewById(R.id.buttonOk);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Finishing ends the screen after a successful bet, so the chips, totals and
                // betStatus need no reset.
                finish();
            }
        });

    }

    /**
     * Emptying the field runs the TextWatcher, which shows "0.0".
     */
    public void clear_text_single(View v) {
        amountEdit.setText("");
    }

    public void back(View v) {
        finish();
    }

    /**
     * Unlike addChip, these builders put chips into the digit's own group with a digit-specific
     * listener from app.ui. The group is made visible only when a chip is added, so an empty list
     * leaves it as it was.
     */
    public final void addOneChips(List<String> list) {
        for (int j = 0; j < list.size(); j++) {
            String nameP = list.get(j);
            Chip chip = new Chip(this, null);
            chip.setText(nameP);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            oneChips.addView(chip);
            oneChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular56PanaChipListener3(this, chip));

        }

    }

    @Override
    public void onClick(View view) {
        // The cast has no check, so this listener must only be set on Chip views. Removing a chip
        // that is not a child of zeroChips does nothing.
        Chip chip = (Chip) view;
        zeroChips.removeView(chip);

    }

    public final void addTwoChips(List<String> list) {
        for (int j = 0; j < list.size(); j++) {
            String nameP = list.get(j);
            Chip chip = new Chip(this, null);
            chip.setText(nameP);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            twoChips.addView(chip);
            twoChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular56ChipListener2(this, chip));
        }

    }

    public final void addThreeChips(List<String> list) {
        for (int j = 0; j < list.size(); j++) {
            String nameP = list.get(j);
            Chip chip = new Chip(this, null);
            chip.setText(nameP);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            threeChips.addView(chip);
            threeChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ChartChipListener(this, chip));
        }

    }

    public final void addFourChips(List<String> list) {
        for (int j = 0; j < list.size(); j++) {
            String nameP = list.get(j);
            Chip chip = new Chip(this, null);
            chip.setText(nameP);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            fourChips.addView(chip);
            fourChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular56PanaChipListener(this, chip));
        }

    }

    public final void addFiveChips(List<String> list) {
        for (int j = 0; j < list.size(); j++) {
            String nameP = list.get(j);
            Chip chip = new Chip(this, null);
            chip.setText(nameP);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupFive.addView(chip);
            chipGroupFive.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular56PanaChipListener2(this, chip));
        }

    }

    public final void addSixChips(List<String> list) {
        for (int j = 0; j < list.size(); j++) {
            String nameP = list.get(j);
            Chip chip = new Chip(this, null);
            chip.setText(nameP);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupSix.addView(chip);
            chipGroupSix.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular56ChipListener(this, chip));

        }

    }

    public final void addSevenChips(List<String> list) {
        for (int j = 0; j < list.size(); j++) {
            String nameP = list.get(j);
            Chip chip = new Chip(this, null);
            chip.setText(nameP);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupSeven.addView(chip);
            chipGroupSeven.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular56PanaChipCheckListener(this, chip));
        }

    }

    public final void addEightChips(List<String> list) {
        for (int j = 0; j < list.size(); j++) {
            String nameP = list.get(j);
            Chip chip = new Chip(this, null);
            chip.setText(nameP);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupEight.addView(chip);
            chipGroupEight.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularPanaChartChipListener(this, chip));
        }

    }

    public final void addNineChips(List<String> list) {
        for (int j = 0; j < list.size(); j++) {
            String nameP = list.get(j);
            Chip chip = new Chip(this, null);
            chip.setText(nameP);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupNine.addView(chip);
            chipGroupNine.setVisibility(View.VISIBLE);
            // Six and nine both use Regular56ChipListener.
            chip.setOnCheckedChangeListener(new Regular56ChipListener(this, chip));

        }

    }

    public void one_tv(View view) {
        // Overwrites comboList; zero_tv sets it back first. An empty result toasts and leaves the
        // button enabled for another try.
        comboList = chartHelper.getNumbers("1");
        if (comboList.size() > 0) {
            oneCount++;
            oneRow.setVisibility(View.VISIBLE);
            addOneChips(comboList);
            oneText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as one_tv for digit 9: the list from getNumbers becomes comboList and
     * fills chipGroupNine.
     */
    public void nine_tv(View view) {
        comboList = chartHelper.getNumbers("9");
        if (comboList.size() > 0) {
            nineCount++;
            nineRow.setVisibility(View.VISIBLE);
            addNineChips(comboList);
            nineText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void eight_tv(View view) {
        comboList = chartHelper.getNumbers("8");
        if (comboList.size() > 0) {
            eightCount++;
            eightRow.setVisibility(View.VISIBLE);
            addEightChips(comboList);
            eightText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void seven_tv(View view) {
        comboList = chartHelper.getNumbers("7");
        if (comboList.size() > 0) {
            sevenCount++;
            sevenRow.setVisibility(View.VISIBLE);
            addSevenChips(comboList);
            sevenText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void six_tv(View view) {
        comboList = chartHelper.getNumbers("6");
        if (comboList.size() > 0) {
            sixCount++;
            sixRow.setVisibility(View.VISIBLE);
            addSixChips(comboList);
            sixText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void five_tv(View view) {
        comboList = chartHelper.getNumbers("5");
        if (comboList.size() > 0) {
            fiveCount++;
            fiveRow.setVisibility(View.VISIBLE);
            addFiveChips(comboList);
            fiveText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void four_tv(View view) {
        comboList = chartHelper.getNumbers("4");
        if (comboList.size() > 0) {
            fourCount++;
            fourRow.setVisibility(View.VISIBLE);
            addFourChips(comboList);
            fourText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void three_tv(View view) {
        comboList = chartHelper.getNumbers("3");
        if (comboList.size() > 0) {
            threeCount++;
            threeRow.setVisibility(View.VISIBLE);
            addThreeChips(comboList);
            threeText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void two_tv(View view) {
        comboList = chartHelper.getNumbers("2");
        if (comboList.size() > 0) {
            twoCount++;
            twoRow.setVisibility(View.VISIBLE);
            addTwoChips(comboList);
            twoText.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void zero_tv(View view) {
        // Fetches nothing: it moves the current comboList into topChips as checked chips. This is
        // the default 56 values, set back from zeroValues.
        comboList = zeroValues;
        if (comboList.size() > 0) {
            zeroCount++;
            zeroRow.setVisibility(View.VISIBLE);
            restoreTopChips(comboList);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-reads the stored account id each time, so a refresh uses whatever id is saved at that
     * moment.
     */
    public void update(View view) {
        final SharedPreferences sharedPreferences = AppUtils.getPrefs(this);
        String clientAccountId = sharedPreferences.getString("sp_emp_id", null);
        fetchWallet(clientAccountId);
    }

    /**
     * Shows the loading dialog, then sends the request, whose reply goes to
     * Regular56ChartCallback; an empty account id skips both steps. Exceptions from showing the
     * dialog or from building the call are printed and swallowed.
     */
    public final void fetchWallet(String clientAccountId) {
        if (AppUtils.isNotEmpty(clientAccountId)) {
            try {
                loadingDialog.loadingDialog.show();
                try {
                    apiService.getWalletBalance(clientAccountId).enqueue(new Regular56ChartCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks run in this order: wallet balance, non-empty amount text, the betStatus guard, a
     * valid amount, an Open or Close slot, a date, and finally a valid total. The loading dialog
     * is shown as soon as the guard passes, so each later failure hides it again and resets
     * betStatus.
     */
    public void place_bet_single(View v) {
        // The total is recomputed first, so the wallet check compares against the current chip
        // count.
        refreshTotal(this);
        double walletAmt = CommonHelpers.doubleOf(walletText);
        double totalAmt = CommonHelpers.doubleOf(totalText);
        // Both sides are parsed from the on-screen text, and an equal balance is rejected: a
        // wallet of 100 with a total of 100 fails, while 101 passes.
        if (totalAmt >= walletAmt) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {
            if (!CommonHelpers.textEquals(amountEdit, "")) {
                if (betStatus == "no") {
                    betStatus = "yes";
                    loadingDialog.loadingDialog.show();
                    if (isAmountEmpty(amountEdit)) {
                        betStatus = "no";
                        loadingDialog.dismissLoading();
                        Snackbar.make(v, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    } else {
                        int amount = CommonHelpers.intOf(amountEdit);
                        if (!AppUtils.isValidAmount(String.valueOf(amount))) {
                            betStatus = "no";
                            loadingDialog.dismissLoading();
                            Snackbar.make(v, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        } else {
                            // The spinner's current text is the bet date. With no adapter it is
                            // null, and the date check below rejects the bet.
                            String betDate = dateSpinner.getSelectedItem() != null ? dateSpinner.getSelectedItem().toString() : null;
                            SharedPreferences sharedPreferences = AppUtils.getPrefs(this);
                            String clientaccountid = sharedPreferences.getString("sp_emp_id", null);
                            String gameCode = gameBid;
                            String gametitle = gameName;
                            String slot = null;
                            // Open wins when both radios qualify. A radio that the spinner
                            // listener disabled cannot supply the slot even if it is checked.
                            if (openRadio.isChecked() && openRadio.isEnabled())
                                slot = "Open";

                            else if (closeRadio.isChecked() && closeRadio.isEnabled())
                                slot = "Close";
                            if (AppUtils.isNotEmpty(slot) && !slot.equals("NULL")) {
                                int totalbid = 0;
                                // Cleared so that a retry does not resend games from an earlier
                                // attempt.
                                selectedGames.clear();
                                for (int i = 0; i < topChips.getChildCount(); i++) {
                                    Game game = new Game();
                                    DataF data = new DataF();
                                    Chip chip = (Chip) topChips.getChildAt(i);
                                    String gameNumber = CommonHelpers.chipText(chip);
                                    // totalbid grows by the amount for every chip, including a
                                    // chip with empty text that is not added as a game. For
                                    // example, amount 10 with four chips gives 40.
                                    totalbid +=amount;
                                    if (AppUtils.isNotEmpty(gameNumber)) {
                                        if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                            // fillGame fills the DataF and the Game from the chip
                                            // text and the amount; the games built here are the
                                            // ones the bid carries.
                                            CommonHelpers.fillGame(data, gameNumber, amount, game, data);
                                            selectedGames.add(game);
                                        } else {
                                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        selectedGames.remove(game);
                                    }
                                }
                                // The date is checked only after the game loop, so selectedGames
                                // is rebuilt even when the bet is then rejected for a missing
                                // date.
                                if (!AppUtils.isNotEmpty(betDate)) {
                                    betStatus = "no";
                                    loadingDialog.dismissLoading();
                                    Snackbar.make(v, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                } else {
                                    // With no chips totalbid is 0, and the bid is sent only if
                                    // AppUtils.isValidAmount accepts the total.
                                    if (AppUtils.isValidAmount(String.valueOf(totalbid))) {
                                        UserBid bid = new UserBid();
                                        // The UserBid carries the account id, the fixed
                                        // "playsatta" value, the game title, the games, the total,
                                        // the game code, the date and the slot. submitBid then
                                        // sends it asynchronously.
                                        CommonHelpers.fillBid(bid, selectedGames, clientaccountid, "playsatta", gametitle);
                                        CommonHelpers.fillBidDetails(totalbid, bid, gameCode, betDate, slot);
                                        submitBid(bid);
                                    } else {
                                        betStatus = "no";
                                        loadingDialog.dismissLoading();
                                        Snackbar.make(v, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                    }
                                }

                            } else {
                                betStatus = "no";
                                loadingDialog.dismissLoading();
                                Snackbar.make(v, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                            }
                        }
                    }

                }

            } else {
                // Reached when the amount text is empty; on this path the loader is not shown and
                // betStatus is not touched.
                Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
