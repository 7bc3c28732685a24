/*
 * Lets the user pick three-digit numbers as chips and place one bet of the same amount on each
 * selected number. Digit buttons fill one chip group per digit: zero uses a fixed list and the
 * others use NumberChipFactory. Chips moved into topChips form the bet, and the displayed total is
 * the amount times the number of chips in topChips. On creation it requests the dates for the game
 * and the wallet balance through Retrofit, and the static handlers parse the JSON response strings
 * to fill the date spinner, show the balance or report a bid result. place_bet_single checks the
 * wallet, amount, date and open/close choice, builds a UserBid from topChips and submits it, with
 * submitState blocking a second submission while one is pending.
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

import app.ui.TouchChipkePanaChipCheckListener;
import app.ui.RegularTouchChipCheckListener;
import app.ui.RegularTouchChipkeChipListener;
import app.ui.TouchChipListener;
import app.ui.TouchChipkeChipListener;
import app.ui.RegularTouchChipkeChipListener2;
import app.ui.RegularTouchChipListener;
import app.ui.RegularTouchChipkePanaChipListener;
import app.ui.TouchChipkePanaCallback;
import app.ui.RegularTouchChipkePanaCallback;
import app.ui.TouchChipkePanaCallback2;
import app.ui.ChipCheckListener4;
import app.ui.LoadingDialogHelper;

import data.api.ApiService;


import helper.NumberChipFactory;


import helper.AppHelper;







import utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Implements View.OnClickListener so the activity itself can be registered as a click listener;
 * its onClick removes a chip from zeroChips.
 */
public class ActivityRegularTouchChipkePana extends AppCompatActivity implements View.OnClickListener {
    public LoadingDialogHelper loader;
    public ApiService apiService;
    public TextView gameTitle, walletText ,totalText;
    public EditText amountEdit;
    public RadioButton openRadio, closeRadio;
    public LinearLayout totalLayout;
    public Spinner dateSpinner ;
    /**
     * gameName and bidId come from the "name" and "bid" intent extras; bidId is shown as the
     * title, used to request dates and passed to AppHelper.setBidFields with each bid.
     */
    public String gameName , bidId;
    /**
     * 70 three-digit strings. digit buttons replace this list with the list they create, and
     * zero_tv sets it back from zeroValues.
     */
    public List<String> numbers = Arrays.asList("120", "123", "124", "125", "126", "127", "128", "129", "130", "134", "140", "145", "150", "156", "160", "167", "170", "178", "180", "189", "190", "230", "234", "235", "236", "237", "238", "239", "245", "256", "267", "278", "290", "345", "346", "347", "348", "349", "340", "289", "489", "390", "490", "356", "456", "367", "458", "378", "450", "389", "560", "589", "670", "590", "690", "457", "467", "459", "478", "569", "678", "679", "689", "789", "780", "790", "890", "567", "568", "578");
    /**
     * Keeps a reference to the initial list object, so it still holds the 70 entries after the
     * digit buttons reassign numbers; Arrays.asList gives a fixed-size list, so nothing can be
     * added to or removed from it.
     */
    private final List<String> zeroValues = numbers;
    public NumberChipFactory numberHelper;
    public View panel;
    /**
     * topChips holds the selected chips that make up the bet, zeroChips holds chips sent back by
     * the close icon or by unchecking, and each other group holds the chips of one digit.
     */
    public ChipGroup zeroChips, oneChips, twoChips, threeChips, fourChips ,chipsFive ,chipsSix ,chipsSeven ,chipsEight ,chipsNine ,topChips ;

    ArrayList<String> dateData = new ArrayList<>();
    public ArrayAdapter dateAdapter;
    /**
     * One Game per selected chip, appended in place_bet_single and cleared only in handleBidResult
     * on a failed result or a parse error.
     */
    public ArrayList<Game> bidGames;
    /**
     * Filled by loadDates and searched by the spinner listener to decide which of Open and Close
     * may be chosen for the selected date.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();

    public ActivityRegularTouchChipkePana() {
        bidGames = new ArrayList<>();
        // Replaces the list from the field initializer, so dates starts as whatever
        // AppHelper.newList() returns.
        dates = AppHelper.newList();
    }

    /**
     * "no" means a bid may be submitted; place_bet_single sets "yes" and every failure path sets
     * it back, while after a successful bid it stays "yes" until the thank-you dialog finishes the
     * activity.
     */
    public String submitState = "no";

    public LinearLayout zeroLayout,oneLayout,twoLayout,threeLayout,fourLayout,fiveLayout,sixLayout,sevenLayout,eightLayout,nineLayout;

    public TextView zeroText,oneText,twoText,threeText,fourText,fiveText,sixText,sevenText,eightText,nineText;
    public int zeroCount = 0, oneCount = 0, twoCount = 0, threeCount = 0, fourCount = 0, fiveCount = 0,sixCount=0 ,sevenCount=0 , eightCount=0 ,nineCount=0;
    /**
     * Stays true until addZeroChips finishes its loop; while it is true
     * TouchChipkeChipCheckListener returns without moving chips, so the setChecked(true) in
     * addUserChip does not trigger a second move.
     */
    public boolean initializing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_chipke_pana);
        getSupportActionBar().hide();

        // The "sp_emp_id" value is the user id used for the wallet request here and for every bid
        // in place_bet_single.
        SharedPreferences prefs = AppUtils.getPrefs(ActivityRegularTouchChipkePana.this);
        String spEmpId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        // The loader must exist before fetchWallet runs, because fetchWallet shows
        // loader.loadingDialog.
        loader = new LoadingDialogHelper(this);

        // Build the HTTP client and the API service
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call made through this
        // client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson accepts JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converter factories in the order they are added, so any call whose type
        // is String gets the raw text from the scalars converter instead of going through Gson;
        // the static handlers below parse such strings with org.json.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient).build().create(ApiService.class);

        gameTitle = (TextView)findViewById(R.id.text_v_game_app_single);

        LinearLayout singleOne = (LinearLayout)findViewById(R.id.linear_oneS);
        dateSpinner = (Spinner)findViewById(R.id.date_architectureS);
        walletText = (TextView)findViewById(R.id.text_v_wallet_single_game);
        amountEdit = (EditText)findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = (RadioGroup)findViewById(R.id.radio_group_r);
        openRadio = (RadioButton)findViewById(R.id.open_rd);
        totalLayout = (LinearLayout)findViewById(R.id.linear_total);
        closeRadio = (RadioButton)findViewById(R.id.close_rd);

        // Both "bid" and "name" must be non-empty for the dates to be requested.
        bidId = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");

        topChips =  findViewById(R.id.group_top_chips);
        zeroChips =  findViewById(R.id.group_chips_single_zero);
        oneChips =  findViewById(R.id.group_chips_single_one);
        twoChips =  findViewById(R.id.group_chips_single_two);
        threeChips =  findViewById(R.id.group_chips_single_three);
        fourChips =  findViewById(R.id.group_chips_single_four);
        chipsFive =  findViewById(R.id.group_chips_single_five);
        chipsSix =  findViewById(R.id.group_chips_single_six);
        chipsSeven =  findViewById(R.id.group_chips_single_seven);
        chipsEight =  findViewById(R.id.group_chips_single_eight);
        chipsNine =  findViewById(R.id.group_chips_single_nine);

        panel = findViewById(R.id.view_p);
        totalText = (TextView)findViewById(R.id.total_tv_single);

        // Cleared before the TextWatcher is attached, so no total is computed at start-up.
        amountEdit.setText("");

        zeroText = findViewById(R.id.zero_button);
        oneText = findViewById(R.id.one_t);
        twoText = findViewById(R.id.two_t);
        threeText = findViewById(R.id.three_t);
        fourText = findViewById(R.id.four_t);
        fiveText = findViewById(R.id.five_t);
        sixText = findViewById(R.id.six_t);
        sevenText = findViewById(R.id.seven_t);
        eightText = findViewById(R.id.eight_t);
        nineText = findViewById(R.id.nine_t);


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


        // Supplies the number lists for one_tv to nine_tv; zero_tv does not use it.
        numberHelper = new NumberChipFactory(this);

        // When either extra is missing only a toast is shown, the spinner gets no adapter, and
        // place_bet_single later stops at its null-date check.
        if (AppUtils.isNotEmpty(gameName, bidId)) {
            gameTitle.setText(bidId);

            try {
                // Use a callback to handle the response asynchronously
                apiService.getBazarDate(bidId).enqueue(new TouchChipkePanaCallback2(this));
            } catch (Exception e) {
                // Only exceptions thrown while creating or enqueuing the call land here; the
                // response itself arrives later on the callback.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not the game extras were found; fetchWallet does nothing when the user
        // id is missing.
        fetchWallet(spEmpId);

        // The panel stays hidden until TouchChipkeChipCheckListener shows it, and the total until
        // a total is computed.
        panel.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);


        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = adapterView.getItemAtPosition(i).toString();
                // Every date with matching text sets the radio states, so if the same date appears
                // twice the last entry wins.
                for (DatesResponse date : dates){
                    if (date.getDate1().equals(item)){
                        // game_type1 controls Open and game_type2 controls Close; the literal text
                        // "NULL" from the response disables that choice and colours it with
                        // errorColor.
                        if (date.getGameType1().equals("NULL")){
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        }else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (date.getGameType2().equals("NULL")){
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setEnabled(false);
                        }else {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes the total on every keystroke, using the same per-chip sum as
                // updateTotal.
                if (!isAmountInvalid(amountEdit)) {
                    String amount = AppHelper.getText(amountEdit);
                    if (AppUtils.isNotEmpty(amount)) {
                        if (AppUtils.isValidAmount(amount)) {
                            int a = AppHelper.getAmount(amountEdit);
                            // b gains a once for each chip in topChips, giving amount × chip
                            // count; an amount of 10 with 4 selected chips shows 40. With no chips
                            // the loop never runs and totalText keeps its old value.
                            int b = 0;
                            for (int j = 0; j < topChips.getChildCount(); j++) {
                                b = b + a;
                                // The check is repeated on each pass with the same value, so a
                                // rejected amount shows the toast and calls updateTotal once per
                                // chip.
                                if (AppUtils.isValidAmount(String.valueOf(a))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText((String.valueOf(b)));

                                } else {
                                    Toast.makeText(ActivityRegularTouchChipkePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    updateTotal(ActivityRegularTouchChipkePana.this);
                                }
                            }

                        } else {
                            Toast.makeText(ActivityRegularTouchChipkePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            updateTotal(ActivityRegularTouchChipkePana.this);
                        }
                    } else {
                        // An empty amount resets the shown total to "0.0" but leaves the total
                        // views' visibility as it was.
                        totalText.setText("0.0");
                    }
                } else {
                    totalText.setText("0.0");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Loads the digit's list into numbers, shows the digit's layout, fills chipsFive and then
     * disables the button, so the group is filled only once; an empty list only shows a toast and
     * leaves the button enabled for another try.
     */
    public void five_tv(View view) {
        numbers = numberHelper.getNumbers("5");

        if (numbers.size() > 0) {
            fiveCount++;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(numbers);
            fiveText.setEnabled(false);

        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Same steps as five_tv for digit 8, filling chipsEight.
     */
    public void eight_tv(View view) {
        numbers = numberHelper.getNumbers("8");

        if (numbers.size() > 0) {
            eightCount++;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(numbers);
            eightText.setEnabled(false);

        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Same steps as five_tv for digit 9, filling chipsNine.
     */
    public void nine_tv(View view) {
        numbers = numberHelper.getNumbers("9");

        if (numbers.size() > 0) {
            nineCount++;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(numbers);
            nineText.setEnabled(false);

        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Same steps as five_tv for digit 6, filling chipsSix.
     */
    public void six_tv(View view) {
        numbers = numberHelper.getNumbers("6");

        if (numbers.size() > 0) {
            sixCount++;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(numbers);
            sixText.setEnabled(false);

        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Same steps as five_tv for digit 7, filling chipsSeven.
     */
    public void seven_tv(View view) {
        numbers = numberHelper.getNumbers("7");

        if (numbers.size() > 0) {
            sevenCount++;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(numbers);
            sevenText.setEnabled(false);

        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();


        }
    }


    /**
     * Unlike the other digit buttons, this does not call getNumbers. It uses the current numbers
     * list, set back to the initial 70 entries from zeroValues.
     */
    public void zero_tv(View view) {

        // addZeroChips puts each entry straight into topChips as selected, so a single tap selects
        // all 70 numbers for the bet.
        numbers = zeroValues;
        if (numbers.size() > 0) {
            zeroCount++;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(numbers);
            zeroText.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Same steps as five_tv for digit 1, filling oneChips.
     */
    public void one_tv(View view) {
        numbers = numberHelper.getNumbers("1");

        if (numbers.size() > 0) {
            oneCount++;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(numbers);
            oneText.setEnabled(false);

        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Same steps as five_tv for digit 2, filling twoChips.
     */
    public void two_tv(View view) {
        numbers = numberHelper.getNumbers("2");

        if (numbers.size() > 0) {
            twoCount++;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(numbers);
            twoText.setEnabled(false);

        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Same steps as five_tv for digit 3, filling threeChips.
     */
    public void three_tv(View view) {
        numbers = numberHelper.getNumbers("3");

        if (numbers.size() > 0) {
            threeCount++;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(numbers);
            threeText.setEnabled(false);

        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Same steps as five_tv for digit 4, filling fourChips.
     */
    public void four_tv(View view) {
        numbers = numberHelper.getNumbers("4");

        if (numbers.size() > 0) {
            fourCount++;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(numbers);
            fourText.setEnabled(false);

        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();


        }
    }


    /**
     * Each entry becomes a checked chip in topChips through addUserChip; initializing is set to
     * false only after the loop, so the check listener skips moving chips while they are being
     * built and moves them on later taps.
     */
    public final void addZeroChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            addUserChip(text, false);
        }
        initializing = false;
    }

    /**
     * Builds one checkable chip per entry in oneChips; the listener is attached after addView and
     * no chip is checked here, so no listener fires while the group is built. The other add
     * methods differ only in the group and the listener class.
     */
    public final void addOneChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            oneChips.addView(chip);
            oneChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new TouchChipkePanaChipCheckListener(this,chip));
        }
    }

    /**
     * As addOneChips, into twoChips with a ChipCheckListener4 per chip.
     */
    public final void addTwoChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            twoChips.addView(chip);
            twoChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ChipCheckListener4(this,chip));
        }
    }

    /**
     * As addOneChips, into threeChips with a RegularTouchChipCheckListener per chip.
     */
    public final void addThreeChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            threeChips.addView(chip);
            threeChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularTouchChipCheckListener(this,chip));
        }
    }

    /**
     * As addOneChips, into fourChips with a RegularTouchChipkeChipListener per chip.
     */
    public final void addFourChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            fourChips.addView(chip);
            fourChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularTouchChipkeChipListener(this,chip));
        }
    }

    /**
     * As addOneChips, into chipsFive with a TouchChipListener per chip.
     */
    public final void addFiveChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipsFive.addView(chip);
            chipsFive.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new TouchChipListener(this,chip));
        }
    }

    /**
     * As addOneChips, into chipsSix with a TouchChipkeChipListener per chip.
     */
    public final void addSixChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipsSix.addView(chip);
            chipsSix.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new TouchChipkeChipListener(this,chip));
        }
    }

    /**
     * As addOneChips, into chipsSeven with a RegularTouchChipkeChipListener2 per chip.
     */
    public final void addSevenChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipsSeven.addView(chip);
            chipsSeven.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularTouchChipkeChipListener2(this,chip));
        }
    }

    /**
     * As addOneChips, into chipsEight with a RegularTouchChipListener per chip.
     */
    public final void addEightChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipsEight.addView(chip);
            chipsEight.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularTouchChipListener(this,chip));
        }
    }

    /**
     * As addOneChips, into chipsNine with a RegularTouchChipkePanaChipListener per chip.
     */
    public final void addNineChips(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chipsNine.addView(chip);
            chipsNine.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new RegularTouchChipkePanaChipListener(this,chip));
        }
    }




    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException for any view that is not a Chip, so this listener
        // must only be set on chips; removeView does nothing when the chip is not a child of
        // zeroChips.
        Chip chip = (Chip) view;
        zeroChips.removeView(chip);
    }

    public void place_bet_single(View view) {
        // Refreshes totalText first, so the wallet check below compares against the current amount
        // × chip count.
        updateTotal(this);

        // A strict comparison: a wallet of 100 with a total of 100 is refused.
        if (AppHelper.toDouble(walletText) > AppHelper.toDouble(totalText)) {
            if (!AppHelper.isTextEqual(amountEdit, "")) {
                // While a bid is pending submitState is "yes" and further taps do nothing at all.
                if (submitState == "no") {
                    submitState = "yes";
                    // The loader is shown before validation, so each failure branch below must
                    // dismiss it and reset submitState, as they all do.
                    loader.loadingDialog.show();

                    if (!isAmountInvalid(amountEdit)) {
                        int amount = AppHelper.getAmount(amountEdit);
                        if (AppUtils.isValidAmount(String.valueOf(amount))) {
                            // The selected item is null when the spinner never got an adapter, for
                            // example when loading the dates failed or returned none.
                            if (dateSpinner.getSelectedItem() == null) {
                                submitState = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                return;
                            }
                            String date = dateSpinner.getSelectedItem().toString();
                            SharedPreferences prefs = AppUtils.getPrefs(ActivityRegularTouchChipkePana.this);
                            String spEmpId = prefs.getString("sp_emp_id", null);
                            String g = bidId;
                            String gName = gameName;
                            String type = null;
                            // Open is checked first, so it wins if both report checked; type stays
                            // null when neither radio is checked.
                            if(openRadio.isChecked()){
                                type = "Open";
                            } else if (closeRadio.isChecked()) {
                                type = "Close";
                            }

                            if (AppUtils.isNotEmpty(type) && !type.equals("NULL")){
                                // totalAmount adds amount for every chip, including chips with
                                // empty text, so it matches the displayed total: 3 chips at 20
                                // give 60.
                                int totalAmount = 0;
                                for (int i = 0; i < topChips.getChildCount(); i++) {
                                    Chip chip = (Chip) topChips.getChildAt(i);

                                    Game g1 = new Game();
                                    DataF dataF = new DataF();
                                    String ss = AppHelper.getChipText(chip);
                                    totalAmount = totalAmount + amount;
                                    if (AppUtils.isNotEmpty(ss)) {
                                        if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                            // AppHelper.fillGame builds g1 from the chip text and
                                            // the amount before it is added to bidGames.
                                            AppHelper.fillGame(dataF, ss, amount, g1, dataF);
                                            bidGames.add(g1);
                                        }else {
                                            Toast.makeText(ActivityRegularTouchChipkePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        bidGames.remove(g1);
                                    }
                                }
                                if (AppUtils.isNotEmpty(date)) {
                                    if (AppUtils.isValidAmount(String.valueOf(totalAmount))) {
                                        UserBid bidData = new UserBid();
                                        // The bid is assembled from bidGames, the user id, gName,
                                        // the total, bidId, the date and the Open/Close type;
                                        // submitState stays "yes" until handleBidResult decides
                                        // the outcome.
                                        AppHelper.setupBid(bidData, bidGames, spEmpId, "playsatta", gName);
                                        AppHelper.setBidFields(totalAmount, bidData, g, date, type);
                                        submitBid(bidData);
                                    }  else {
                                        submitState = "no";
                                        loader.dismissLoading();
                                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                    }

                                } else {
                                    submitState = "no";
                                    loader.dismissLoading();
                                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                }
                            }else {
                                submitState = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            submitState = "no";
                            loader.dismissLoading();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        submitState = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    }


                }

            } else {
                Toast.makeText(ActivityRegularTouchChipkePana.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Returns true only when the text is empty (length 0); whether the text is a valid amount is
     * checked separately with AppUtils.isValidAmount.
     */
    public final boolean isAmountInvalid(EditText amountEdit) {
        int length = AppHelper.getLength(amountEdit);
        if (length <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public final void submitBid(UserBid bidData) {
        try {
            // Place the user's bet and handle the response asynchronously
            apiService.placeUserBet(bidData).enqueue(new TouchChipkePanaCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * With an empty user id nothing is requested and the loader is not shown.
     */
    public final void fetchWallet(String spEmpId) {
        if (AppUtils.isNotEmpty(spEmpId)) {
            try {
                loader.loadingDialog.show();
                try {
                    // Fetch the user's wallet balance and handle the response asynchronously
                    apiService.getWalletBalance(spEmpId).enqueue(new RegularTouchChipkePanaCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public final void updateWallet(String balance) {
        // The text is set even when the balance is empty; only a non-empty balance is saved under
        // "sp_wallet".
        walletText.setText(balance);
        if (AppUtils.isNotEmpty(balance)) {
            AppHelper.putString(AppUtils.getPrefs(ActivityRegularTouchChipkePana.this).edit(), "sp_wallet", balance);
        } else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-reads the user id from preferences on each tap, so a refresh uses the current stored
     * value.
     */
    public void update(View view) {
        SharedPreferences prefs = AppUtils.getPrefs(ActivityRegularTouchChipkePana.this);
        String spEmpId = prefs.getString("sp_emp_id", null);
        fetchWallet(spEmpId);
    }

    public void clear_text_single(View view) {
        // Clearing fires the TextWatcher, which sets the shown total to "0.0".
        amountEdit.setText("");
    }

    /**
     * With toZero true the new chip is added unchecked to zeroChips; with false it is checked,
     * shows its close icon and goes into topChips.
     */
    public final void addUserChip(String text, boolean toZero) {
        // Create chip
        Chip chip = new Chip(this, null);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        // Update visibility
        zeroChips.setVisibility(View.VISIBLE);
        zeroChips.removeView(chip);

        // Update listener
        chip.setOnCheckedChangeListener(new TouchChipkeChipCheckListener(this, chip));

        // Move the chip to right position
        if (toZero) zeroChips.addView(chip);
        else {
            // This branch relies on initializing being true: otherwise the listener would already
            // add the chip to topChips, and the addView below would throw because the chip would
            // already have a parent.
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChips.addView(chip);
        }
    }

    /**
     * Builds a fresh list of date strings in the order received; the Spinner then reports its
     * first item through the listener set in onCreate, which sets the radio states. An empty list
     * only shows a toast and leaves the old adapter in place.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {
        ArrayList<String> dateData = new ArrayList<>();
        if(dates.size() > 0){
            for (int i = 0; i < dates.size(); i++) {
                DatesResponse item = dates.get(i);
                dateData.add(item.getDate1());
            }

            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateData);
            dateSpinner.setAdapter(dateAdapter);
        }else {
            Toast.makeText(ActivityRegularTouchChipkePana.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    public static void loadDates(ActivityRegularTouchChipkePana activity, String response) {
        try{
            // Cleared first, so a repeated response replaces the dates instead of appending to
            // them.
            activity.dates.clear();
            JSONObject jsonObject = new JSONObject(response);
            // optString returns "" when "Code" is absent, which goes to the message toast; for any
            // code other than "200" the dates stay empty.
            if (jsonObject.optString("Code").equals("200")){
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i=0;i<jsonArray.length();i++) {
                    DatesResponse dates = new DatesResponse();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // getString throws when a field is missing; the catch then leaves the dates
                    // filled only up to that item and never passes them to populateDates.
                    dates.setDate1(jsonObject1.getString("date"));
                    dates.setGameType1(jsonObject1.getString("game_type1"));
                    dates.setGameType2(jsonObject1.getString("game_type2"));
                    activity.dates.add(dates);
                }
                activity.populateDates(activity.dates);
            }else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }


        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Shows the total section for the chips currently selected
    public static void updateTotal(ActivityRegularTouchChipkePana activity) {
        // With an empty amount nothing changes; with no chips in topChips the loop never runs and
        // totalText is left as it was.
        if (!activity.isAmountInvalid(activity.amountEdit)) {
            int a = AppHelper.getAmount(activity.amountEdit);
            int b = 0;
            // The step expression passes the running total to AppHelper.showTotalAndAdvance, and its
            // return value becomes the next index. Amount 10 with 3 chips reaches b = 30.
            for (int i = 0; i < activity.topChips.getChildCount(); i = AppHelper.showTotalAndAdvance(b, activity.totalText, i, 1)) {
                b = b + a;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void handleWalletResult(ActivityRegularTouchChipkePana activity, String response) {
        try{
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")){
                // The "data" field is the balance text; when it is missing optString gives "", and
                // updateWallet then shows its not-found toast.
                activity.updateWallet(jsonObject.optString("data"));
            }else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }


        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void handleBidResult(ActivityRegularTouchChipkePana activity, String response) {
        try{
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")){

                // On success submitState stays "yes", which blocks further bids until the dialog
                // finishes the activity.
                activity.showThankYou(jsonObject.optString("message"));

            }else {
                activity.submitState = "no";
                activity.loader.dismissLoading();
                // Clearing the amount fires the TextWatcher, and the total is then set to "0.0"
                // again explicitly.
                activity.amountEdit.setText("");
                activity. bidGames.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }


        }catch (JSONException e) {
            e.printStackTrace();
            // A response that cannot be parsed resets the state like a failed bid, but keeps the
            // amount and the shown total.
            activity.submitState = "no";
            activity.loader.dismissLoading();
            activity.bidGames.clear();
        }
    }

    public final void showThankYou(String message) {
        loader.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Not cancelable, so the OK button is the only way to close the dialog, and it also
        // finishes the activity.
        alertDialog.setCancelable(false);

        TextView messageTV = (TextView) dialogView.findViewById(R.id.txt_message);
        TextView ok_button = (TextView) dialogView.findViewById(R.id.buttonOk);
       messageTV.setText(message);
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the dialog when user press OK button
                alertDialog.dismiss();
                finish();
            }
        });
    }

}
