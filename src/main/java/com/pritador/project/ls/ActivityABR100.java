/*
 * Runs a number-betting screen where the user picks numbers as chips, enters one amount per
 * number, chooses a date and an Open or Close session, and submits a bid through Retrofit.
 * onCreate binds the views and starts the dates and wallet requests. Their callback classes
 * receive this activity, and the static handle* methods parse the JSON replies back into the
 * screen. The zero button fills topChipGroup with pre-checked chips from a fixed list.
 * ChipCheckListener and ChipCloseListener then move chips between topChipGroup (selected) and
 * singleChipGroup (unselected). The shown total is always the per-number amount times the chip
 * count in topChipGroup, and bidStatus blocks a second submission while one is pending.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import app.ui.ABR100Callback;
import app.ui.ABR100ChipCheckListener;
import app.ui.Abr100ChipListener;
import app.ui.Abr100ChipListener2;
import app.ui.Abr100ChipListener3;
import app.ui.Abr100FiveChipListener;
import app.ui.Abr100WalletCallback;
import app.ui.AbrGamesResponseCallback;
import app.ui.ExGameChipCheckListener;
import app.ui.GameChipListener;
import app.ui.GamesChipCloseListener;
import app.ui.LoadingDialogHelper;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;

import database.DatabaseHelper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import data.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class ActivityABR100 extends AppCompatActivity implements View.OnClickListener {

    public EditText amountEdit;
    public TextView totalText, gameTitleText, walletView;
    public TextView zeroButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton;
    public LinearLayout zeroRow, oneRow, twoRow, threeRow, fourRow, fiveRow, sixRow, sevenRow, eightRow, nineRow, totalLayout;
    public ChipGroup singleChipGroup, topChipGroup, oneChipGroup, twoChipGroup, threeChipGroup, fourChipGroup, fiveChipGroup, sixChipGroup, sevenChipGroup, eightChipGroup, nineChipGroup;
    public View placeholderView;
    public Spinner dateSpinner;
    /**
     * Fixed three-digit strings used only by zero_tv; the other digit buttons load their numbers
     * from DatabaseHelper instead, so the size check in zero_tv always passes.
     */
    public List<String> numberList = Arrays.asList("120", "123", "124", "125", "126", "127", "128", "129", "130", "134", "136", "138", "140", "145", "146", "147", "148", "149", "150", "156", "158",
            "160", "167", "168", "169", "170", "178", "180", "189", "190", "230", "234", "235", "236", "237", "238", "239", "245", "247", "249", "250", "256", "257", "258", "259", "267", "269", "270", "278",
            "279", "289", "290", "340", "345", "346", "347", "348", "349", "350", "356", "358", "360", "367", "368", "369", "370", "378", "380", "389", "390", "450", "456", "457", "458", "459", "467", "469", "470",
            "478", "479", "489", "490", "560", "567", "568", "569", "570", "578", "580", "589", "590", "670", "678", "679", "689", "690", "780", "789", "790", "890");
    /**
     * Game entries are rebuilt on every submit attempt. handleBidResponse's non-200 branch also
     * clears this list.
     */
    public ArrayList<Game> games = AppUtils.newList();

    public ArrayAdapter dateAdapter;
    /**
     * Filled by handleDatesResponse and searched by the date spinner listener to decide which
     * session radio buttons are enabled.
     */
    public ArrayList<DatesResponse> dates = AppUtils.newList();
    public LoadingDialogHelper loader;
    /**
     * bidStatus is "no" when a submit may start and "yes" while one is running; every validation
     * failure and every failed bid response sets it back to "no".
     */
    public String bidStatus = "no", gameName, gameBid;
    public ApiService apiService;
    public RadioButton closeRadio, openRadio;
    public DatabaseHelper numberHelper;
    /**
     * Each counter rises at most once, because its button is disabled right after the first
     * successful tap.
     */
    public int zeroCount = 0, oneCount = 0, twoCount = 0, threeCount = 0, fourCount = 0, fiveCount = 0, sixCount = 0, sevenCount = 0, eightCount = 0, nineCount = 0;

    // While true, checked-state changes of the chips being added do not move them between groups
    public boolean initialLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abr_100_games_ex);

        getSupportActionBar().hide();

        SharedPreferences preferences = AppUtils.getPrefs(this);
        String userId = preferences.getString("sp_emp_id", null);
        preferences.getString("sp_emp_name", null);

        loader = new LoadingDialogHelper(this);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // Retrofit tries converters in registration order, so scalar types such as String go to
        // the scalars converter before the lenient Gson converter; the logging interceptor records
        // full request and response bodies.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(client)
                .build()
                .create(ApiService.class);


        gameTitleText = findViewById(R.id.text_v_game_app_single);
        LinearLayout oneLayout = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletView = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);
        RadioGroup rg = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);

        // The bid extra is both shown as the title and later sent as the bid number.
        gameBid = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");

        topChipGroup = findViewById(R.id.group_top_chips);
        singleChipGroup = findViewById(R.id.group_chips_single_zero);
        oneChipGroup = findViewById(R.id.group_chips_single_one);
        twoChipGroup = findViewById(R.id.group_chips_single_two);
        threeChipGroup = findViewById(R.id.group_chips_single_three);
        fourChipGroup = findViewById(R.id.group_chips_single_four);
        fiveChipGroup = findViewById(R.id.group_chips_single_five);
        sixChipGroup = findViewById(R.id.group_chips_single_six);
        sevenChipGroup = findViewById(R.id.group_chips_single_seven);
        eightChipGroup = findViewById(R.id.group_chips_single_eight);
        nineChipGroup = findViewById(R.id.group_chips_single_nine);
        placeholderView = findViewById(R.id.view_p);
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

        numberHelper = new DatabaseHelper(this);

        // The dates request needs both the name and bid extras; without them no dates load, the
        // spinner stays empty and place_bet_single later stops at the empty-date check.
        if (AppUtils.isNotEmpty(gameName, gameBid)) {
            gameTitleText.setText(gameBid);
            try {
                apiService.getDates(gameBid).enqueue(new AbrGamesResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(ActivityABR100.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // The wallet is loaded whether or not the game extras were present.
        loadWallet(userId);

        // The total stays hidden until an amount is typed while chips are selected, or until
        // refreshTotal runs with a non-empty amount.
        placeholderView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));

                String date = parent.getItemAtPosition(position).toString();

                // If several entries share the selected date, the last one wins, because the loop
                // keeps overwriting the radio state.
                for (DatesResponse item : dates) {

                    if (item.getDate1().equals(date)) {

                        // A session type equal to the literal text "NULL" disables that radio and
                        // unchecks it, so a session chosen for an earlier date cannot be submitted
                        // for this one.
                        if (item.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                            openRadio.setChecked(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (item.getGameType2().equals("NULL")) {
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

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a non-empty amount that passes AppUtils.isValidAmount updates the total; an
                // empty field falls through to the "0.0" reset below.
                if (!isAmountInvalid(amountEdit)) {

                    String amount = AppUtils.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(amount)) {

                        if (AppUtils.isValidAmount(amount)) {

                            int betAmount = AppUtils.toInt(amountEdit);

                            // Total is the amount times the number of selected chips, e.g. amount
                            // 10 with 3 chips in topChipGroup gives 10, 20, then 30 on screen.
                            // With no selected chips the loop never runs and the old total text
                            // stays.
                            int total = 0;
                            for (int i = 0; i < topChipGroup.getChildCount(); i++) {
                                total += betAmount;
                                if (AppUtils.isValidAmount(String.valueOf(betAmount))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityABR100.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityABR100.this);
                                }
                            }
                        } else {
                            Toast.makeText(ActivityABR100.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityABR100.this);
                        }
                        // Skips the reset so the computed total, or the text set by refreshTotal
                        // after the warning, stays visible.
                        return;
                    }
                }
                totalText.setText("0.0");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Static so the chip listeners can call it. It does nothing when the amount field is empty,
     * leaving whatever total was shown before. Otherwise it adds the amount once per chip in
     * topChipGroup, e.g. 5 per chip with 4 chips ends at 20.
     */
    public static void refreshTotal(ActivityABR100 activity) {
        if (!activity.isAmountInvalid(activity.amountEdit)) {

            int betAmount = AppUtils.toInt(activity.amountEdit);

            int total = 0;
            // the step shows the running total and returns the next index
            for (int i = 0; i < activity.topChipGroup.getChildCount(); i = AppUtils.showTotalAndNext(total, activity.totalText, i, 1)) {
                total += betAmount;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the dates list from a reply whose "Code" must be the string "200". A missing date,
     * game_type1 or game_type2 key makes getString throw. The catch then abandons the loop, keeps
     * the entries already added, and skips populateDates, so the spinner is not updated.
     */
    public static void handleDatesResponse(ActivityABR100 activity, String result) {

        try {
            int k = 0;
            // Cleared first so a repeated reply replaces the dates instead of appending to them.
            activity.dates.clear();

            JSONObject object = new JSONObject(result);
            if (object.optString("Code").equals("200")) {

                JSONArray array = object.getJSONArray("data");

                while (k < array.length()) {

                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject jsonObject = array.getJSONObject(k);

                    datesResponse.setDate1(jsonObject.getString("date"));
                    datesResponse.setGameType1(jsonObject.getString("game_type1"));
                    datesResponse.setGameType2(jsonObject.getString("game_type2"));

                    activity.dates.add(datesResponse);
                    k++;
                }
                activity.populateDates(activity.dates);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the dates into spinner items; an empty list leaves the spinner as it was and only
     * shows a toast.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {

        ArrayList<String> stringList = new ArrayList<>();

        if (dates.size() > 0) {
            // The loop body is empty: the step call receives each date and stringList and returns
            // the next index. The spinner listener matches items by toString against getDate1, so
            // the strings added here must be those date values.
            for (int i = 0; i < dates.size(); i = AppUtils.addDate(dates.get(i), stringList, i, 1)) {
            }
            dateAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, stringList);
            dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(ActivityABR100.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty or null user id skips both the loading dialog and the request; otherwise the reply
     * goes to Abr100WalletCallback with this activity.
     */
    public final void loadWallet(String userId) {

        if (AppUtils.isNotEmpty(userId)) {
            try {
                loader.loadingDialog.show();

                try {
                    apiService.getWallet(userId).enqueue(new Abr100WalletCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "data" is read with optString, so a numeric balance arrives as text and a missing one as an
     * empty string, which updateWallet reports with a toast.
     */
    public static void handleWalletResponse(ActivityABR100 activity, String result) {

        try {
            JSONObject object = new JSONObject(result);
            if (object.optString("Code").equals("200")) {

                String walletBalance = object.optString("data");
                activity.updateWallet(walletBalance);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero differs from the other digits: its chips come from numberList and go straight into
     * topChipGroup already checked, rather than into a per-digit group unchecked.
     */
    public void zero_tv(View view) {
        if (numberList.size() > 0) {
            zeroCount++;
            zeroRow.setVisibility(View.VISIBLE);
            addTopChips(numberList);
            // Disabling the button stops the same chips being added a second time.
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads digit "1" numbers from the database. An empty result only shows a toast and leaves the
     * button enabled, so the tap can be retried.
     */
    public void one_tv(View view) {
        List<String> Onelist = numberHelper.getNumbers("1");
        if (Onelist.size() > 0) {
            oneCount++;
            oneRow.setVisibility(View.VISIBLE);
            addOneChips(Onelist);
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one unchecked white chip per number to oneChipGroup. The listener is attached after
     * addView, so adding a chip never fires it. These chips share the Abr100ChipListener class
     * with the nine chips.
     */
    public final void addOneChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);

            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            int i_color = R.color.colorWhite;
            chip.setChipBackgroundColor(getColorStateList(i_color));
            oneChipGroup.addView(chip);
            oneChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Abr100ChipListener(this, chip));
        }
    }


    public void two_tv(View view) {
        List<String> Twolist = numberHelper.getNumbers("2");
        if (Twolist.size() > 0) {
            twoCount++;
            twoRow.setVisibility(View.VISIBLE);
            addTwoChips(Twolist);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same chip build as addOneChips, but into twoChipGroup with Abr100ChipListener2 deciding what
     * a check does.
     */
    public final void addTwoChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);

            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            int i_color = R.color.colorWhite;
            chip.setChipBackgroundColor(getColorStateList(i_color));
            twoChipGroup.addView(chip);
            twoChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Abr100ChipListener2(this, chip));  // chip listener callback
        }
    }

    public void three_tv(View view) {
        List<String> Threelist = numberHelper.getNumbers("3");
        if (Threelist.size() > 0) {
            threeCount++;
            threeRow.setVisibility(View.VISIBLE);
            addThreeChips(Threelist);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same chip build into threeChipGroup, handled by Abr100ChipListener3.
     */
    public final void addThreeChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);

            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            int i_color = R.color.colorWhite;
            chip.setChipBackgroundColor(getColorStateList(i_color));
            threeChipGroup.addView(chip);
            threeChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Abr100ChipListener3(this, chip));  // chip listener callback
        }
    }

    public void four_tv(View view) {
        List<String> Fourlist = numberHelper.getNumbers("4");
        if (Fourlist.size() > 0) {
            fourCount++;
            fourRow.setVisibility(View.VISIBLE);
            addFourChips(Fourlist);
            fourButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same chip build into fourChipGroup, handled by ABR100ChipCheckListener.
     */
    public final void addFourChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);

            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            int i_color = R.color.colorWhite;
            chip.setChipBackgroundColor(getColorStateList(i_color));
            fourChipGroup.addView(chip);
            fourChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ABR100ChipCheckListener(this, chip));  // chip listener callback
        }
    }

    public void five_tv(View view) {
        List<String> Fivelist = numberHelper.getNumbers("5");
        if (Fivelist.size() > 0) {
            fiveCount++;
            fiveRow.setVisibility(View.VISIBLE);
            addFiveChips(Fivelist);
            fiveButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same chip build into fiveChipGroup, handled by Abr100FiveChipListener.
     */
    public final void addFiveChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);

            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            int i_color = R.color.colorWhite;
            chip.setChipBackgroundColor(getColorStateList(i_color));
            fiveChipGroup.addView(chip);
            fiveChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Abr100FiveChipListener(this, chip));  // chip listener callback
        }
    }

    public void six_tv(View view) {
        List<String> Sixlist = numberHelper.getNumbers("6");
        if (Sixlist.size() > 0) {
            sixCount++;
            sixRow.setVisibility(View.VISIBLE);
            addSixChips(Sixlist);
            sixButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same chip build into sixChipGroup, handled by ExGameChipCheckListener.
     */
    public final void addSixChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);

            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            int i_color = R.color.colorWhite;
            chip.setChipBackgroundColor(getColorStateList(i_color));
            sixChipGroup.addView(chip);
            sixChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ExGameChipCheckListener(this, chip));  // chip listener callback
        }
    }

    public void seven_tv(View view) {
        List<String> Sevenlist = numberHelper.getNumbers("7");
        if (Sevenlist.size() > 0) {
            sevenCount++;
            sevenRow.setVisibility(View.VISIBLE);
            addSevenChips(Sevenlist);
            sevenButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same chip build into sevenChipGroup, handled by GameChipListener.
     */
    public final void addSevenChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);

            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            int i_color = R.color.colorWhite;
            chip.setChipBackgroundColor(getColorStateList(i_color));
            sevenChipGroup.addView(chip);
            sevenChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new GameChipListener(this, chip));  // chip listener callback
        }
    }


    public void eight_tv(View view) {
        List<String> Eightlist = numberHelper.getNumbers("8");
        if (Eightlist.size() > 0) {
            eightCount++;
            eightRow.setVisibility(View.VISIBLE);
            addEightChips(Eightlist);
            eightButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same chip build into eightChipGroup, handled by GamesChipCloseListener.
     */
    public final void addEightChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            int i_color = R.color.colorWhite;
            chip.setChipBackgroundColor(getColorStateList(i_color));
            eightChipGroup.addView(chip);
            eightChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new GamesChipCloseListener(this, chip));  // chip listener callback
        }
    }


    public void nine_tv(View view) {
        List<String> Ninelist = numberHelper.getNumbers("9");
        if (Ninelist.size() > 0) {
            nineCount++;
            nineRow.setVisibility(View.VISIBLE);
            addNineChips(Ninelist);
            nineButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityABR100.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same chip build into nineChipGroup, reusing the Abr100ChipListener class from the one chips.
     */
    public final void addNineChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);

            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            int i_color = R.color.colorWhite;
            chip.setChipBackgroundColor(getColorStateList(i_color));
            nineChipGroup.addView(chip);
            nineChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new Abr100ChipListener(this, chip));  // chip listener callback
        }
    }


    public void back(View view) {
        finish();
    }

    /**
     * Emptying the field fires the amount watcher, which resets the total text to "0.0".
     */
    public void clear_text_single(View view) {
        amountEdit.setText("");
    }

    /**
     * Re-reads the stored user id on each tap, so a refresh uses the current preference value.
     */
    public void update(View view) {

        SharedPreferences preferences = AppUtils.getPrefs(this);
        String userId = preferences.getString("sp_emp_id", null);

        loadWallet(userId);
    }

    /**
     * The balance text is shown even when empty; only a non-empty balance is written to
     * preferences under "sp_wallet".
     */
    public final void updateWallet(String walletBalance) {

        walletView.setText(walletBalance);
        if (AppUtils.isNotEmpty(walletBalance)) {

            SharedPreferences preferences = AppUtils.getPrefs(this);
            SharedPreferences.Editor editor = preferences.edit();
            AppUtils.putString(editor, "sp_wallet", walletBalance);
        } else {
            Toast.makeText(ActivityABR100.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * initialLoad stays true while this batch is checked in addChip, so ChipCheckListener does not
     * move these chips back out of topChipGroup. Every chip added afterwards goes through the
     * normal move logic.
     */
    public final void addTopChips(List<String> input) {
        for (int i = 0; i < input.size(); i++) {
            String chipText = input.get(i);
            addChip(chipText, false);

        }
        initialLoad = false;
    }

    /**
     * With valueChip true the chip goes unchecked into singleChipGroup; with false it goes
     * checked, with a close icon, into topChipGroup. The listener is set before setChecked(true),
     * so that call still runs ChipCheckListener far enough to attach the close-icon handler.
     */
    public final void addChip(String chipText, boolean valueChip) {
        Chip chip = new Chip(this, null);
        chip.setText(chipText);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15f);
        int i_color = R.color.colorWhite;
        chip.setChipBackgroundColor(getColorStateList(i_color));
        singleChipGroup.setVisibility(View.VISIBLE);
        singleChipGroup.removeView(chip);

        chip.setOnCheckedChangeListener(new ChipCheckListener(this, chip));  // chip listener callback

        if (valueChip) {
            singleChipGroup.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChipGroup.addView(chip);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the clicked view is a Chip; any other view type would throw
        // ClassCastException.
        Chip chip = (Chip) v;
        singleChipGroup.removeView(chip);
    }

    /**
     * Checks run in this order: wallet against total, empty amount, the bidStatus guard, amount
     * validity, session, date, then the summed amount. Each failure after the guard is set resets
     * bidStatus to "no" and dismisses the loader.
     */
    public void place_bet_single(View view) {

        String message;
        Double wallet = AppUtils.toDouble(walletView);
        double totalBid = AppUtils.toDouble(totalText);

        // An exactly equal balance is also refused, e.g. wallet 100 with total 100 shows the
        // deposit message.
        if (totalBid >= wallet) {
            message = "You don't have sufficient wallet amount Please Deposite your account !";
        } else {

            if (AppUtils.textEquals(amountEdit, "")) {
                message = "Please Enter Amount !";
            } else {
                // While a submit is pending (bidStatus "yes") the method returns silently, with no
                // message.
                if (bidStatus == "no") {
                    bidStatus = "yes";
                    loader.loadingDialog.show();

                    if (!isAmountInvalid(amountEdit)) {

                        int amount = AppUtils.toInt(amountEdit);

                        if (AppUtils.isValidAmount(String.valueOf(amount))) {

                            Object selectedDate = dateSpinner.getSelectedItem();
                            String bidDate = selectedDate != null ? selectedDate.toString() : null;
                            SharedPreferences preferences = AppUtils.getPrefs(this);
                            String userId = preferences.getString("sp_emp_id", null);
                            String bidNumber = gameBid;
                            String gameName = this.gameName;
                            // Open takes precedence if both radios report checked; neither checked
                            // gives null and stops the submit.
                            String bidType = openRadio.isChecked() ? "Open" : closeRadio.isChecked() ? "Close" : null;

                            if (!AppUtils.isNotEmpty(bidType) || bidType.equals("NULL")) {
                                bidStatus = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                                return;
                            }

                            int totalAmount = 0;
                            // Cleared so a retried submit does not resend games from the previous
                            // attempt.
                            games.clear();
                            for (int i = 0; i < topChipGroup.getChildCount(); i++) {

                                Game game = new Game();
                                DataF dataF = new DataF();


                                Chip chip = (Chip) topChipGroup.getChildAt(i);
                                String betDigit = AppUtils.chipText(chip);
                                // The amount is added for every chip, even one with empty text,
                                // e.g. amount 10 with 4 chips gives totalAmount 40.
                                totalAmount += amount;

                                if (AppUtils.isNotEmpty(betDigit)) {
                                    if (AppUtils.isValidAmount(String.valueOf(amount))) {

                                        AppUtils.fillGame(dataF, betDigit, amount, game, dataF);

                                        games.add(game);
                                    } else {
                                        Toast.makeText(ActivityABR100.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    games.remove(game);
                                }
                            }

                            if (!AppUtils.isNotEmpty(bidDate)) {
                                bidStatus = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                            } else {
                                if (AppUtils.isValidAmount(String.valueOf(totalAmount))) {

                                    UserBid userBid = new UserBid();
                                    AppUtils.fillBid(userBid, games, userId, "playsatta", gameName);

                                    // The summed totalAmount, not the per-chip amount, is stored on
                                    // the bid.
                                    AppUtils.setBidDetails(totalAmount, userBid, bidNumber, bidDate, bidType);

                                    submitBid(userBid);
                                } else {
                                    bidStatus = "no";
                                    loader.dismissLoading();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            bidStatus = "no";
                            loader.dismissLoading();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        bidStatus = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    }
                }
                return;
            }
        }

        // Reached only from the insufficient-wallet and empty-amount branches, since every other
        // path returns above.
        Toast.makeText(ActivityABR100.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * "Invalid" here means only an empty field; the numeric rules live in AppUtils.isValidAmount.
     */
    public final boolean isAmountInvalid(EditText inputNum) {
        return AppUtils.textLength(inputNum) <= 0;
    }

    /**
     * bidStatus stays "yes" here; only handleBidResponse's failure paths set it back.
     */
    public final void submitBid(UserBid userBid) {

        try {
            apiService.placeBid(userBid).enqueue(new ABR100Callback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A "200" reply opens the thank-you dialog and leaves bidStatus "yes", so no second bid can
     * start before the screen closes.
     */
    public static void handleBidResponse(ActivityABR100 activity, String result) {

        try {
            JSONObject object = new JSONObject(result);

            if (object.optString("Code").equals("200")) {
                String message = object.optString("message");
                activity.showThankYou(message);
            } else
            {
                activity.bidStatus = "no";
                activity.loader.dismissLoading();
                // Clearing the amount also fires the amount watcher, which resets the total as
                // well.
                activity.amountEdit.setText("");
                activity.games.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Unparseable replies re-enable submitting but, unlike the non-200 branch, keep the
            // amount and games.
            e.printStackTrace();
            activity.bidStatus = "no";
            activity.loader.dismissLoading();
        }
    }

    /**
     * The dialog cannot be cancelled, so its OK button is the only way out, and that button also
     * finishes the activity.
     */
    public final void showThankYou(String message) {
        loader.dismissLoading();
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityABR100.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);

        TextView msg = dialogView.findViewById(R.id.txt_message);
        msg.setText(message);
        TextView btn = dialogView.findViewById(R.id.buttonOk);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

}
