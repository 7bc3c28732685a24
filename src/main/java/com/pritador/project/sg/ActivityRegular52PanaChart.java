/*
 * Runs a betting screen for three-digit numbers. At start it loads the bookable dates and the
 * wallet balance from the API, then lets the user pick numbers as Material chips, shows the stake
 * total and posts the bid. Digit buttons fill per-digit chip groups from NumberChipFactory, while
 * the zero button puts its fixed list straight into selectedChips. Chips then move between
 * selectedChips and unselectedChips through Regular52ChipCheckListener and CloseIconListener. The
 * shown total is the entered amount times the number of chips in selectedChips. Responses come
 * back as raw text to the static loadDates, handleWalletResult and handleBetResult, which take the
 * activity explicitly, and submitState blocks a second bid while one is pending.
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

import app.ui.ActivityRegular52PanaChartCallback;
import app.ui.ChipToggleListener;
import app.ui.Panna52ChipCheckListener;
import app.ui.PanaChartCallback;
import app.ui.PanaChartChipListener;
import app.ui.Regular52ChipListener;
import app.ui.Regular52PanaCallback;
import app.ui.Regular52PanaChartChipListener;
import app.ui.Regular52PanaChartChipListener2;
import app.ui.RegularChart52ChipListener;
import app.ui.RegularChart52ChipListener2;
import app.ui.RegularChartChipListener;
import app.ui.LoadingDialogHelper;

import utils.AppUtils;


import helper.NumberChipFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import util.Utils;


import data.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



public class ActivityRegular52PanaChart extends AppCompatActivity implements View.OnClickListener {
    public ChipGroup unselectedChips, selectedChips;
    public ChipGroup chipGroupFour;
    public View progressView;
    public TextView zeroButton;
    public TextView oneButton, twoButton, threeButton, fourButton;
    public TextView fiveButton;
    public TextView sixButton;
    public TextView sevenButton;
    public TextView eightButton;
    public ArrayAdapter dateAdapter;
    public TextView nineButton;
    public Spinner dateSpinner;
    public ApiService apiService;
    /**
     * Fifty-two numbers used by zero_tv. Every other digit button replaces chipValues with the
     * list from source.getNumbers, so zero_tv reads the original list from zeroValues.
     */
    public List<String> chipValues = Arrays.asList("137", "146", "380", "579", "678", "237", "246", "345", "480", "570", "120",
            "139", "157", "238", "580", "149", "248", "257", "680", "789", "159", "230", "258", "357", "456", "780",
            "123", "169", "240", "268", "358", "179", "250", "278", "359", "890", "260", "350", "378", "468", "567",
            "135", "234", "270", "379", "469", "190", "235", "280", "370", "460", "578");
    /**
     * Captured during construction, before any digit handler reassigns chipValues, so it keeps
     * pointing at the fixed-size list built by Arrays.asList; the shown code only reads it.
     */
    private final List<String> zeroValues = chipValues;
    /**
     * Rebuilt from selectedChips on each submit attempt and cleared after a rejected bid;
     * Utils.fillBid puts it into the UserBid.
     */
    public ArrayList<Game> selectedGames = new ArrayList<>();
    public TextView gameTitleText;
    public TextView walletText;
    /**
     * Holds "no" while idle and "yes" from the moment place_bet_single starts a submission until a
     * failure branch or handleBetResult sets it back; while it is "yes" another tap on place-bet
     * does nothing at all.
     */
    public String submitState = "no";
    public LinearLayout totalLayout;
    public RadioButton openRadio, closeRadio;
    public EditText amountEdit;
    public TextView totalText;
    public ChipGroup chipGroupFive, chipGroupSix, chipGroupSeven, chipGroupEight, chipGroupNine, chipGroupOne, chipGroupTwo, chipGroupThree;
    public LinearLayout oneLayout, zeroLayout, threeLayout, twoLayout, fourLayout, fiveLayout;
    public LinearLayout sixLayout, sevenLayout, eightLayout, nineLayout;
    public String gameName, gameBid;
    public int oneCount = 0, zeroCount = 0, twoCount = 0, threeCount = 0, fourCount = 0, fiveCount = 0;
    public int sixCount = 0, sevenCount = 0, eightCount = 0, nineCount = 0;

    /**
     * Entries from the last successful dates response; loadDates refills it and the spinner
     * listener looks up the chosen label here to enable or disable the Open and Close radios.
     */
    public ArrayList<DatesResponse> dates = Utils.newList();
    public LoadingDialogHelper progressDialog;
    public NumberChipFactory source;
    /**
     * Starts true and turns false once addZeroChips finishes. While it is true
     * Regular52ChipCheckListener does not move chips, so the setChecked(true) that addNumberChip
     * makes on each zero-list chip leaves the chip parentless. If the listener moved it, the chip
     * would already sit in selectedChips and addNumberChip's own addView would then fail, because
     * the chip has a parent.
     */
    public boolean restoring = true;

    /**
     * Wires the views, builds the API client and starts two requests: the bookable dates for the
     * bid passed in the intent and the wallet balance for the stored user id. Both results arrive
     * later through callbacks, and the spinner and amount listeners registered at the end work
     * with whatever has arrived by the time the user interacts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_52_pana_chart);
        getSupportActionBar().hide();


        SharedPreferences prefs = AppUtils.getPrefs(this);
        String userId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        progressDialog = new LoadingDialogHelper(ActivityRegular52PanaChart.this);

        // BODY level makes OkHttp log the full request and response bodies of every call made
        // through this client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered before Gson. Retrofit asks converters in order, so
        // any endpoint whose body type is String gets the raw text that the static handlers parse
        // with org.json.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient).build().create(ApiService.class);

        gameTitleText = (TextView) findViewById(R.id.text_v_game_app_single);
        LinearLayout rootLayoutSingle = findViewById(R.id.linear_oneS);
        dateSpinner = (Spinner) findViewById(R.id.date_architectureS);
        walletText = (TextView) findViewById(R.id.text_v_wallet_single_game);
        amountEdit = (EditText) findViewById(R.id.amount_edt_single);
        openRadio = (RadioButton) findViewById(R.id.open_rd);
        totalLayout = (LinearLayout) findViewById(R.id.linear_total);
        closeRadio = (RadioButton) findViewById(R.id.close_rd);
        RadioGroup radioStatusSingle = (RadioGroup) findViewById(R.id.radio_group_r);

        // The bid extra is shown as the title and is also the key for the dates request. The name
        // extra is only checked for presence here and later goes into the bid.
        gameBid = getIntent().getStringExtra("bid");
        String openTime = getIntent().getStringExtra("open");
        String closeTime = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");

        selectedChips = (ChipGroup) findViewById(R.id.group_top_chips);
        unselectedChips = findViewById(R.id.group_chips_single_zero);
        chipGroupOne = (ChipGroup) findViewById(R.id.group_chips_single_one);
        chipGroupTwo = (ChipGroup) findViewById(R.id.group_chips_single_two);
        chipGroupThree = (ChipGroup) findViewById(R.id.group_chips_single_three);
        chipGroupFour = (ChipGroup) findViewById(R.id.group_chips_single_four);
        chipGroupFive = (ChipGroup) findViewById(R.id.group_chips_single_five);
        chipGroupSix = (ChipGroup) findViewById(R.id.group_chips_single_six);
        chipGroupSeven = (ChipGroup) findViewById(R.id.group_chips_single_seven);
        chipGroupEight = (ChipGroup) findViewById(R.id.group_chips_single_eight);
        chipGroupNine = (ChipGroup) findViewById(R.id.group_chips_single_nine);
        progressView = (View) findViewById(R.id.view_p);
        totalText = (TextView) findViewById(R.id.total_tv_single);
        amountEdit.setText("");


        zeroButton = (TextView) findViewById(R.id.zero_button);
        oneButton = (TextView) findViewById(R.id.one_t);
        twoButton = (TextView) findViewById(R.id.two_t);
        threeButton = (TextView) findViewById(R.id.three_t);
        fourButton = (TextView) findViewById(R.id.four_t);
        fiveButton = (TextView) findViewById(R.id.five_t);
        sixButton = (TextView) findViewById(R.id.six_t);
        sevenButton = (TextView) findViewById(R.id.seven_t);
        eightButton = (TextView) findViewById(R.id.eight_t);
        nineButton = (TextView) findViewById(R.id.nine_t);

        zeroLayout = (LinearLayout) findViewById(R.id.linear0);
        oneLayout = (LinearLayout) findViewById(R.id.linear1);
        twoLayout = (LinearLayout) findViewById(R.id.linear2);
        threeLayout = (LinearLayout) findViewById(R.id.linear3);
        fourLayout = (LinearLayout) findViewById(R.id.linear4);
        fiveLayout = (LinearLayout) findViewById(R.id.linear5);
        sixLayout = (LinearLayout) findViewById(R.id.linear6);
        sevenLayout = (LinearLayout) findViewById(R.id.linear7);
        eightLayout = (LinearLayout) findViewById(R.id.linear8);
        nineLayout = (LinearLayout) findViewById(R.id.linear9);

        source = new NumberChipFactory(this);

        // Both extras must be non-empty. Otherwise no dates are requested, the spinner stays
        // empty, and a later bid attempt that gets as far as the date check is refused with
        // "Fields Should be not empty!".
        if (AppUtils.isNotEmpty(gameName, gameBid)) {
            gameTitleText.setText(gameBid);
            // This local shadows the field, so the dates request is keyed by the bid value, not by
            // the name extra.
            String gameName = gameBid;
            try {
                apiService.getBazarDate(gameName).enqueue(new Regular52PanaCallback(ActivityRegular52PanaChart.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the game extras were present; an empty stored id makes loadWallet do
        // nothing.
        loadWallet(userId);
        // The progress marker and the total stay hidden until a chip change or a valid amount
        // shows them.
        progressView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String currentDate = parent.getItemAtPosition(position).toString();
                for (DatesResponse chip : dates) {
                    if (chip.getDate1().equals(currentDate)) {
                        if (chip.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (chip.getGameType2().equals("NULL")) {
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
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The total is the entered amount times the number of chips in selectedChips. It is
            // written once per chip, so the last write wins: amount 10 with 3 selected chips ends
            // at 30. With no selected chips the loop never runs and the old total stays. An empty
            // field shows 0.0. An amount that isValidAmount rejects raises the minimum-amount
            // toast and falls back to refreshTotal.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isAmountEmpty(amountEdit)) {
                    String amounts = Utils.getText(amountEdit);
                    if (AppUtils.isNotEmpty(amounts)) {
                        if (AppUtils.isValidAmount(amounts)) {
                            int count1 = 0;
                            int addAmount = Utils.getInt(amountEdit);
                            for (int position = 0; position < selectedChips.getChildCount(); position++) {
                                count1 += addAmount;
                                if (AppUtils.isValidAmount(String.valueOf(addAmount))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(count1));
                                } else {
                                    Toast.makeText(ActivityRegular52PanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityRegular52PanaChart.this);
                                }
                            }
                        } else {
                            Toast.makeText(ActivityRegular52PanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityRegular52PanaChart.this);
                        }
                    } else {
                        totalText.setText("0.0");
                    }
                } else {
                    totalText.setText("0.0");
                }
            }
        });
    }

    /**
     * Parses the raw dates response into activity.dates and hands the list to populateDates. The
     * list is cleared first, so a repeated response replaces entries instead of appending them.
     * Only a "Code" of "200" is accepted; any other code shows the server message. A missing date
     * or game_type field throws JSONException, which is printed. The list then holds only the
     * entries parsed before the error, and the spinner is not updated.
     */
    public static void loadDates(ActivityRegular52PanaChart activity, String response) {
        try {
            activity.dates.clear();
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.optString("Code").equals("200")) {
                JSONArray dates = jsonObj.getJSONArray("data");
                for (int i = 0; i < dates.length(); i++) {
                    DatesResponse response1 = new DatesResponse();
                    JSONObject c = dates.getJSONObject(i);
                    response1.setDate1(c.getString("date"));
                    response1.setGameType1(c.getString("game_type1"));
                    response1.setGameType2(c.getString("game_type2"));
                    activity.dates.add(response1);
                }
                activity.populateDates(activity.dates);
            } else {
                Toast.makeText(activity, "" + jsonObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On code 200 the thank-you dialog takes over, and it also dismisses the loading dialog. Any
     * other code resets the screen for a retry: submitState goes back to "no", loading is hidden,
     * the amount and collected games are cleared, the total shows 0.0 and the server message
     * appears. Clearing the amount also fires the amount watcher, which writes 0.0 again. A parse
     * error resets only the guard and the loading dialog, leaving the amount and chips as they
     * were.
     */
    public static void handleBetResult(ActivityRegular52PanaChart activity, String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.optString("Code").equals("200")) {
                activity.showThankYou(jsonObj.optString("message"));
            } else {
                activity.submitState = "no";
                activity.progressDialog.dismissLoading();
                activity.amountEdit.setText("");
                activity.selectedGames.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + jsonObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            activity.submitState = "no";
            activity.progressDialog.dismissLoading();
        }
    }

    // Shows the running total for the chips currently selected.
    public static void refreshTotal(ActivityRegular52PanaChart activity) {
        // Adds the amount once per chip in selectedChips: amount 20 with 4 chips runs 20, 40, 60,
        // 80. The advance step is Utils.showTotalAndAdvance, which gets the running total,
        // totalText and the position, and the loop stops once the position it returns reaches the
        // chip count. An empty amount field leaves the display untouched.
        if (!activity.isAmountEmpty(activity.amountEdit)) {
            int addAmount = Utils.getInt(activity.amountEdit);
            int total = 0;
            for (int position = 0; position < activity.selectedChips.getChildCount();
                    position = Utils.showTotalAndAdvance(total, activity.totalText, position, 1)) {
                total += addAmount;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Labels keep the order of the response, so spinner position i matches dates.get(i). An empty
     * list shows a toast and leaves any earlier adapter in place.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {
        List<String> labels = new ArrayList<String>();
        if (dates.size() > 0) {
            for (int i = 0; i < dates.size(); i++) {
                labels.add(dates.get(i).getDate1());
            }
            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, labels);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes the total first so the wallet check sees the current chips, then refuses a total
     * at or above the balance; with wallet 100 and total 100 the bid is refused. After that,
     * submitState must be "no". It is set to "yes" and the loading dialog is shown before the
     * remaining checks, so each failure branch below sets both back and shows a snackbar on the
     * passed view.
     */
    public void place_bet_single(View view) {
        refreshTotal(this);
        Double walletBalance = Utils.parseDouble(walletText);
        double amount = Utils.parseDouble(totalText);
        if (amount >= walletBalance) {
            Toast.makeText(ActivityRegular52PanaChart.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {
            if (!Utils.textEquals(amountEdit, "")) {
                if (submitState == "no") {
                    submitState = "yes";
                    progressDialog.loadingDialog.show();
                    if (!isAmountEmpty(amountEdit)) {
                        int amounts = Utils.getInt(amountEdit);
                        if (AppUtils.isValidAmount(String.valueOf(amounts))) {
                            Object selectedDate = dateSpinner.getSelectedItem();
                            String game_date = selectedDate != null ? selectedDate.toString() : null;
                            SharedPreferences prefs = AppUtils.getPrefs(ActivityRegular52PanaChart.this);
                            String userId = prefs.getString("sp_emp_id", null);
                            String serialNo = gameBid;
                            String gameName = ActivityRegular52PanaChart.this.gameName;
                            String type = null;
                            // Only a radio that is both checked and enabled sets the type, so a
                            // side the selected date marks as "NULL" is never submitted, even if
                            // it was checked before the date changed.
                            if (openRadio.isChecked() && openRadio.isEnabled()) {
                                type = "Open";
                            } else if (closeRadio.isChecked() && closeRadio.isEnabled()) {
                                type = "Close";
                            }
                            if (AppUtils.isNotEmpty(type)) {
                                int totalAmount = 0;
                                if (!type.equals("NULL")) {
                                    // Rebuilt from scratch so a retry after a failure does not
                                    // send games twice. Each chip adds the amount to totalAmount,
                                    // so 5 chips at 10 give 50. A chip with empty text still adds
                                    // to the total but yields no Game.
                                    selectedGames.clear();
                                    for (int position = 0; position < selectedChips.getChildCount(); position++) {
                                        Game selectedGame = new Game();
                                        DataF dataF = new DataF();
                                        String gameNumber = Utils.chipText((Chip) selectedChips.getChildAt(position));
                                        totalAmount += amounts;
                                        if (AppUtils.isNotEmpty(gameNumber)) {
                                            if (AppUtils.isValidAmount(String.valueOf(amounts))) {
                                                Utils.fillGame(dataF, gameNumber, amounts, selectedGame, dataF);
                                                selectedGames.add(selectedGame);
                                            } else {
                                                Toast.makeText(ActivityRegular52PanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            selectedGames.remove(selectedGame);
                                        }
                                    }
                                } else {
                                    submitState = "no";
                                    progressDialog.dismissLoading();
                                    Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                                    return;
                                }
                                // Requires a selected date. The summed total then goes through the
                                // same isValidAmount check as the single amount before the bid is
                                // built and sent.
                                if (AppUtils.isNotEmpty(game_date)) {
                                    if (AppUtils.isValidAmount(String.valueOf(totalAmount))) {
                                        UserBid bid = new UserBid();
                                        Utils.fillBid(bid, selectedGames, userId, "playsatta", gameName);
                                        Utils.fillBidDetails(totalAmount, bid, serialNo, game_date, type);
                                        // Nothing after this resets submitState or the loading
                                        // dialog; handleBetResult does that once the response is
                                        // handled.
                                        submitBid(bid);
                                    } else {
                                        submitState = "no";
                                        progressDialog.dismissLoading();
                                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    submitState = "no";
                                    progressDialog.dismissLoading();
                                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                submitState = "no";
                                progressDialog.dismissLoading();
                                Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            submitState = "no";
                            progressDialog.dismissLoading();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        submitState = "no";
                        progressDialog.dismissLoading();
                        Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    }
                }
            } else {
                // An empty amount gets only a toast; submitState and the loading dialog are
                // untouched because neither has been changed yet.
                Toast.makeText(ActivityRegular52PanaChart.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Queues the request asynchronously, and the response goes to
     * ActivityRegular52PanaChartCallback with this activity. An exception while creating or
     * queuing the call is only printed.
     */
    public final void submitBid(UserBid bid) {
        try {
            apiService.placeUserBet(bid).enqueue(new ActivityRegular52PanaChartCallback(ActivityRegular52PanaChart.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isAmountEmpty(EditText message) {
        return Utils.textLength(message) <= 0;
    }

    public void back(View view) {
        finish();
    }

    /**
     * Clearing the text fires the amount watcher, which resets the shown total to 0.0.
     */
    public void clear_text_single(View view) {
        amountEdit.setText("");
    }

    /**
     * Adds each number as a checked chip in selectedChips, then ends the restoring phase so that
     * later check changes are moved by Regular52ChipCheckListener. An empty list still clears
     * restoring.
     */
    public final void addZeroChips(List<String> result) {
        for (String item : result) {
            addNumberChip(item, false);
        }
        restoring = false;
    }

    /**
     * Uses zeroValues rather than chipValues, which the other digit buttons overwrite. All the
     * numbers land in selectedChips at once, and the button is then disabled so the batch cannot
     * be added twice; each chip there adds to the total.
     */
    public void zero_tv(View view) {
        if (zeroValues.size() > 0) {
            zeroCount++;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(zeroValues);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With selected true the chip goes unchecked into unselectedChips; with false it is checked,
     * shows its close icon and goes into selectedChips. The listener is attached before
     * setChecked, so that check change reaches Regular52ChipCheckListener and gives the chip its
     * close-icon handler. Moving the chip is skipped only while restoring is true. Chips added
     * with true get their close-icon handler on their first check change.
     */
    public final void addNumberChip(String number, boolean selected) {
        Chip chip = new Chip(this);
        chip.setText(number);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        unselectedChips.setVisibility(View.VISIBLE);
        unselectedChips.removeView(chip);
        chip.setOnCheckedChangeListener(new Regular52ChipCheckListener(this, chip));

        if (selected) {
            unselectedChips.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedChips.addView(chip);
        }
    }

    /**
     * Casts the clicked view to Chip, so a non-Chip view throws ClassCastException, then removes
     * it from unselectedChips.
     */
    @Override
    public void onClick(View clickedChip) {
        Chip chip = (Chip) clickedChip;
        unselectedChips.removeView(chip);
    }

    /**
     * Replaces chipValues with NumberChipFactory's numbers for "1" and builds them into
     * chipGroupOne. two_tv through nine_tv follow the same pattern with their own digit, group and
     * listener class. Each disables its button after one non-empty batch; an empty list only shows
     * a toast and leaves the button enabled.
     */
    public void one_tv(View view) {
        chipValues = source.getNumbers("1");

        if (chipValues.size() > 0) {
            oneCount++;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(chipValues);
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chips are added unchecked to the digit's own group, so attaching the listener after addView
     * fires nothing; what a later check does is up to Regular52PanaChartChipListener2, which gets
     * this activity and the chip.
     */
    public final void addOneChips(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            String chipText = result.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupOne.addView(chip);
            chipGroupOne.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular52PanaChartChipListener2(this, chip));
        }
    }

    /**
     * Digit "2"; a second batch is blocked by disabling twoButton.
     */
    public void two_tv(View view) {
        chipValues = source.getNumbers("2");
        if (chipValues.size() > 0) {
            twoCount++;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(chipValues);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like addOneChips, but into chipGroupTwo with PanaChartChipListener.
     */
    public final void addTwoChips(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            String chipText = result.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupTwo.addView(chip);
            chipGroupTwo.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new PanaChartChipListener(this, chip));
        }
    }

    /**
     * Digit "3"; a second batch is blocked by disabling threeButton.
     */
    public void three_tv(View view) {
        chipValues = source.getNumbers("3");
        if (chipValues.size() > 0) {
            threeCount++;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(chipValues);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like addOneChips, but into chipGroupThree with RegularChartChipListener.
     */
    public final void addThreeChips(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            String chipText = result.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupThree.addView(chip);
            chipGroupThree.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularChartChipListener(this, chip));
        }
    }

    /**
     * Digit "4"; a second batch is blocked by disabling fourButton.
     */
    public void four_tv(View view) {
        chipValues = source.getNumbers("4");
        if (chipValues.size() > 0) {
            fourCount++;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(chipValues);
            fourButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like addOneChips, but into chipGroupFour with Regular52ChipListener.
     */
    public final void addFourChips(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            String chipText = result.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupFour.addView(chip);
            chipGroupFour.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular52ChipListener(this, chip));
        }
    }

    /**
     * Digit "5"; a second batch is blocked by disabling fiveButton.
     */
    public void five_tv(View view) {
        chipValues = source.getNumbers("5");
        if (chipValues.size() > 0) {
            fiveCount++;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(chipValues);
            fiveButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like addOneChips, but into chipGroupFive with RegularChart52ChipListener.
     */
    public final void addFiveChips(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            String chipText = result.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupFive.addView(chip);
            chipGroupFive.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularChart52ChipListener(this, chip));
        }
    }

    /**
     * Digit "6"; a second batch is blocked by disabling sixButton.
     */
    public void six_tv(View view) {
        chipValues = source.getNumbers("6");
        if (chipValues.size() > 0) {
            sixCount++;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(chipValues);
            sixButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like addOneChips, but into chipGroupSix with RegularChart52ChipListener2.
     */
    public final void addSixChips(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            String chipText = result.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupSix.addView(chip);
            chipGroupSix.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularChart52ChipListener2(this, chip));

        }
    }

    /**
     * Digit "7"; a second batch is blocked by disabling sevenButton.
     */
    public void seven_tv(View view) {
        chipValues = source.getNumbers("7");
        if (chipValues.size() > 0) {
            sevenCount++;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(chipValues);
            sevenButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like addOneChips, but into chipGroupSeven with ChipToggleListener.
     */
    public final void addSevenChips(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            String chipText = result.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupSeven.addView(chip);
            chipGroupSeven.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ChipToggleListener(this, chip));
        }
    }

    /**
     * Digit "8"; a second batch is blocked by disabling eightButton.
     */
    public void eight_tv(View view) {
        chipValues = source.getNumbers("8");
        if (chipValues.size() > 0) {

            eightCount++;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(chipValues);
            eightButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Like addOneChips, but into chipGroupEight with Regular52PanaChartChipListener.
     */
    public final void addEightChips(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            String chipText = result.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupEight.addView(chip);
            chipGroupEight.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Regular52PanaChartChipListener(this, chip));
        }
    }

    /**
     * Digit "9"; a second batch is blocked by disabling nineButton.
     */
    public void nine_tv(View view) {
        chipValues = source.getNumbers("9");
        if (chipValues.size() > 0) {
            nineCount++;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(chipValues);
            nineButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Like addOneChips, but into chipGroupNine with Panna52ChipCheckListener.
     */
    public final void addNineChips(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            String chipText = result.get(i);
            Chip chip = new Chip(this);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipGroupNine.addView(chip);
            chipGroupNine.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Panna52ChipCheckListener(this, chip));
        }
    }

    /**
     * Re-reads the stored user id and reloads the wallet balance; with no stored id nothing is
     * requested.
     */
    public void update(View view) {
        SharedPreferences prefs = AppUtils.getPrefs(ActivityRegular52PanaChart.this);
        String userId = prefs.getString("sp_emp_id", null);
        loadWallet(userId);
    }

    /**
     * Does nothing for an empty id. Otherwise it shows the loading dialog and queues the balance
     * request, whose response goes to PanaChartCallback; exceptions while queuing are only
     * printed.
     */
    public final void loadWallet(String userId) {
        if (AppUtils.isNotEmpty(userId)) {
            try {
                progressDialog.loadingDialog.show();
                try {
                    apiService.getWalletBalance(userId).enqueue(new PanaChartCallback(ActivityRegular52PanaChart.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On code 200 the "data" field, read as text, becomes the wallet balance. Other codes show the
     * server message and leave the balance text unchanged. place_bet_single later parses that text
     * to compare it with the total.
     */
    public static void handleWalletResult(ActivityRegular52PanaChart activity, String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.optString("Code").equals("200")) {
                activity.updateWallet(jsonObj.optString("data"));
            } else {
                Toast.makeText(activity, "" + jsonObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is set even when empty; an empty balance then shows a toast and is not saved. A
     * non-empty balance is also stored under sp_wallet through Utils.putString.
     */
    public final void updateWallet(String walletBalance) {
        walletText.setText(walletBalance);
        if (AppUtils.isNotEmpty(walletBalance)) {
            SharedPreferences prefs = AppUtils.getPrefs(ActivityRegular52PanaChart.this);
            SharedPreferences.Editor editor = prefs.edit();
            Utils.putString(editor, "sp_wallet", walletBalance);
        } else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loading dialog and shows the server message in a dialog that back or an
     * outside touch cannot close. Its OK button closes the dialog and finishes the activity, so an
     * accepted bid always ends this screen.
     */
    public final void showThankYou(String message) {
        progressDialog.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView thankYouTextView = dialogView.findViewById(R.id.txt_message);
        TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);
        thankYouTextView.setText(message);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

}
