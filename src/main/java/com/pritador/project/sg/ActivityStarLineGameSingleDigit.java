/*
 * Runs a betting screen for the ten single digits 0 to 9 at one star line bazar: the user types an
 * amount beside each digit, picks a date and time, and submits them together as one bid. onCreate
 * reads the bazar, game, date, time and status from the launching intent, builds the Retrofit
 * ApiService, requests the wallet balance and fills the date spinner, whose selection requests the
 * time list. Every keystroke in any amount field reruns onTextChanged, which recomputes all ten
 * per-digit amounts and the shown total. place_bet checks the total, turns valid fields into DataF
 * entries in betList and hands a UserBidStarLine to submitBid. The static response handlers then
 * either show a closing dialog or reset the form and the betInProgress guard.
 */
package com.pritador.project.sg;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import data.api.ApiService;


import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBidStarLine;

import helpers.CommonHelpers;
import androidx.appcompat.app.AlertDialog;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;


import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.LoadingDialogHelper;
import app.ui.StarLineSingleDigitCallback;
import app.ui.StarLineSingleDigitCallback2;
import app.ui.StarLineTimeCallback2;

import utils.AppUtils;


/**
 * Implements TextWatcher itself, so one watcher instance is shared by all ten amount fields and
 * cannot tell them apart.
 */
public class ActivityStarLineGameSingleDigit extends AppCompatActivity implements TextWatcher {

    /**
     * Built once in onCreate; every network call on this screen goes through it, so it must exist
     * before any listener or button fires.
     */
    public ApiService apiService;
    /**
     * Amount fields for digits 0 to 9. Each one is paired with the label of the same digit, whose
     * text is sent as the bet number.
     */
    public EditText zeroInput;
    public EditText oneInput;
    public TextView gameTitleText;
    public EditText twoInput;
    public EditText threeInput;
    public EditText fourInput;
    public EditText fiveInput;
    public EditText sixInput;
    public EditText sevenInput;
    public EditText eightInput;
    public EditText nineInput;
    /**
     * Digit labels. place_bet sends their text, not a hard-coded digit, as the bet number.
     */
    public TextView zeroLabel;
    public TextView oneLabel;
    public TextView twoLabel;
    public TextView threeLabel;
    public TextView fourLabel;
    public TextView fiveLabel;
    public TextView sixLabel;
    public TextView sevenLabel;
    public TextView eightLabel;
    public TextView nineLabel;
    /**
     * totalText shows the sum as String.valueOf of a double, so an empty form reads 0.0, and
     * place_bet compares against that exact text. walletText holds the balance from showWallet and
     * is read back as a number when betting.
     */
    public TextView totalText, walletText;
    /**
     * Sum of the ten per-digit amounts, rebuilt from scratch at the end of every onTextChanged
     * call.
     */
    public double totalAmount = 0;
    /**
     * Per-digit amounts cached between keystrokes. Each onTextChanged call rewrites all ten of
     * them, whichever field changed.
     */
    public double zeroAmount = 0;
    public double oneAmount = 0;
    public double twoAmount = 0;
    public double threeAmount = 0;
    public double fourAmount = 0;
    /**
     * Filled from the intent extra bid and also shown as the screen title.
     */
    public String bazarName;
    /**
     * Filled from the intent extra name and sent as the game name of the bid.
     */
    public String gameName;
    public double fiveAmount = 0;
    public double sixAmount = 0;
    public double sevenAmount = 0;
    public double eightAmount = 0;
    public double nineAmount = 0;
    public TextView dateText, timeText;
    /**
     * These start as the intent's date and time and are then replaced by the spinner choices.
     * place_bet sends both, and the time also serves as the open/close value of the bid.
     */
    public String selectedDate = "", selectedTime = "";
    /**
     * Both are hidden in onCreate, so this screen offers no open or close choice.
     */
    public RadioButton openRadio, closeRadio;
    public Spinner dateSpinner, timeSpinner;
    /**
     * Cleared whenever a date is picked, just before the time list request for that date goes out.
     */
    public ArrayList<String> timeList = new ArrayList<>();
    public ArrayAdapter<String> timeAdapter;
    /**
     * Holds today's date only when the status mentions running for today, followed by tomorrow's
     * date in every case, so it has one or two entries.
     */
    public ArrayList<String> dateList = new ArrayList<>();
    /**
     * Emptied when a submission attempt starts, then filled from the fields; also emptied by
     * clear(View) or by a failed bet response.
     */
    public ArrayList<DataF> betList = new ArrayList<>();
    public ArrayList<DatesResponse> resultList = new ArrayList<>();
    public ArrayAdapter<String> arrayAdapter;
    /**
     * Its dialog is shown before the first wallet request and before each bet attempt.
     */
    public LoadingDialogHelper loadingHelper;
    /**
     * Guards against double submission, holding the strings yes and no. It is set to yes when an
     * attempt starts and returned to no by the invalid-field path and by both failure paths of
     * handleBetResponse. A successful bet leaves it at yes until the screen closes.
     */
    public String betInProgress = "no";
    /**
     * Intent extra searched for the phrase that decides whether today is offered in the date list.
     */
    public String status = "";


    /**
     * Builds the screen in a fixed order: intent extras, then view lookups, then the ApiService.
     * The wallet request and the spinner listeners registered afterwards depend on the ApiService
     * already existing.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below, because those lookups search this layout.
        setContentView(R.layout.star_line_activity_game_app_c);

        getSupportActionBar().hide();

        loadingHelper = new LoadingDialogHelper(this);
        // Employee id from shared preferences. It is null when none is stored, and the wallet
        // request below is then skipped.
        String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        // Extras from the launching intent: bid is the bazar name, name is the game, and time,
        // date and status seed the selection.
        bazarName = getIntent().getStringExtra("bid");
        gameName = getIntent().getStringExtra("name");
        selectedTime = getIntent().getStringExtra("time");
        selectedDate = getIntent().getStringExtra("date");
        status = getIntent().getStringExtra("status");

        dateText = findViewById(R.id.txt_date);
        timeText = findViewById(R.id.txt_time);

        // Shows the preset date and time from the intent. The spinner listeners later replace the
        // stored values but not these texts.
        dateText.setText(selectedDate);
        timeText.setText(selectedTime);

        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        closeRadio = findViewById(R.id.close_rd);

        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);

        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);

        zeroLabel = findViewById(R.id.zero_tv);
        oneLabel = findViewById(R.id.one_tv);
        CoordinatorLayout coordinatorL = findViewById(R.id.coordinate_l);
        twoLabel = findViewById(R.id.two_tv);
        threeLabel = findViewById(R.id.three_tv);
        fourLabel = findViewById(R.id.four_tv);
        fiveLabel = findViewById(R.id.five_tv);
        sixLabel = findViewById(R.id.six_tv);
        sevenLabel = findViewById(R.id.seven_tv);
        eightLabel = findViewById(R.id.eight_tv);
        nineLabel = findViewById(R.id.nine_tv);
        TextView totalLabel = findViewById(R.id.total_tv);

        zeroInput = findViewById(R.id.zero_et);
        oneInput = findViewById(R.id.one_et);
        twoInput = findViewById(R.id.two_et);
        threeInput = findViewById(R.id.three_et);
        fourInput = findViewById(R.id.four_et);
        fiveInput = findViewById(R.id.five_et);
        sixInput = findViewById(R.id.six_et);
        sevenInput = findViewById(R.id.seven_et);
        eightInput = findViewById(R.id.eight_et);
        nineInput = findViewById(R.id.nine_et);
        totalText = findViewById(R.id.total_et);
        // Seeds the total as 0.0, the exact text place_bet treats as nothing selected.
        totalText.setText("0.0");

        gameTitleText = findViewById(R.id.text_v_game_app);
        // The title shows the bazar name, not the game name.
        gameTitleText.setText(bazarName);
        timeSpinner = findViewById(R.id.spinner_time);
        dateSpinner = findViewById(R.id.spinner_date);
        walletText = findViewById(R.id.text_v_wallet_gameAppC);

        // Logs the full request and response bodies of every call made through this client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson accepts slightly malformed JSON. The scalars converter is added first so
        // String return types receive the raw body, which the handlers below parse by hand with
        // JSONObject.
        Gson gson = new GsonBuilder().setLenient().create();
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://service.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        // The balance is fetched only when an id is stored, and the loading dialog is shown before
        // the request is enqueued.
        if (AppUtils.isNotEmpty(empId)) {
          loadingHelper.loadingDialog.show();

            try {

                Call<String> call = apiService.getWalletBalance(empId);
                try {
                    // enqueue runs the request off the main thread and passes the result to the
                    // callback, which receives this activity.
                    call.enqueue(new StarLineSingleDigitCallback(this));
                }catch (Exception e){

                    try {
                        e.printStackTrace();
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Today's date is read from this calendar first, and the same calendar is then moved
        // forward one day to read tomorrow's date.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        Calendar calendar1 = java.util.Calendar.getInstance();
        Calendar calendar2 = java.util.Calendar.getInstance();
        Date date = calendar.getTime();
        calendar.add(java.util.Calendar.DAY_OF_YEAR, 1);
        Date date2 = calendar.getTime();

        // Define the desired format
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // The calendar already sits one day ahead, so adding two more puts it three days past
        // today.
        calendar.add(java.util.Calendar.DAY_OF_YEAR, 2);
        Date afterTomorrow = calendar.getTime();

        String formattedCurrentDate = dateFormat.format(date);

        String formattedTomorrowDate = dateFormat.format(date2);
        String formattedTomorrowDate2 = dateFormat.format(afterTomorrow);

        // Today is offered only while the status contains this phrase, and tomorrow is added in
        // every case. With status "Running For Today" the list is [today, tomorrow]; with any
        // other status it is [tomorrow].
        if(status.contains("Running For Today")){
            dateList.add(formattedCurrentDate);
        }
        dateList.add(formattedTomorrowDate);

        // This adapter holds dates despite its name. Once the spinner has an adapter, Android
        // normally reports its first entry as selected, which runs the date listener below and
        // requests times.
        ArrayAdapter<String> timeArrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateList);


        dateSpinner.setAdapter(timeArrayAdapter);

        System.out.println(formattedCurrentDate);
        System.out.println(formattedTomorrowDate);

        // One shared watcher: a change in any of the ten fields reruns the whole calculation in
        // onTextChanged.
        zeroInput.addTextChangedListener(this);
        oneInput.addTextChangedListener(this);
        twoInput.addTextChangedListener(this);
        threeInput.addTextChangedListener(this);
        fourInput.addTextChangedListener(this);
        fiveInput.addTextChangedListener(this);
        sixInput.addTextChangedListener(this);
        sevenInput.addTextChangedListener(this);
        eightInput.addTextChangedListener(this);
        nineInput.addTextChangedListener(this);

        // Selecting all text on focus lets a newly typed amount replace the old one instead of
        // being appended to it. The same listener is repeated for each of the ten fields.
        zeroInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    zeroInput.selectAll();
                }
            }
        });

        oneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    oneInput.selectAll();
                }
            }
        });

        twoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    twoInput.selectAll();
                }
            }
        });

        threeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    threeInput.selectAll();
                }
            }
        });


        fourInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    fourInput.selectAll();
                }
            }
        });

        fiveInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    fiveInput.selectAll();
                }
            }
        });

        sixInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    sixInput.selectAll();
                }
            }
        });

        sevenInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    sevenInput.selectAll();
                }
            }
        });

        eightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    eightInput.selectAll();
                }
            }
        });

        nineInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    nineInput.selectAll();
                }
            }
        });


        // Each pick replaces selectedTime, which place_bet checks against the prompt text and then
        // sends as the bid's time.
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTime = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedTime);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing a date replaces selectedDate, clears timeList and requests that bazar's times
        // for the chosen date.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDate = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedDate);
                String bazar_name = bazarName;
                // The chosen date is passed in the second argument of getStarlineTimeList, under a
                // local named for the game.
                String game_name = selectedDate;

                timeList.clear();
                try {

                    // The callback receives this activity. An exception thrown while building or
                    // enqueuing the call is only printed, so the time list stays empty.
                    apiService.getStarlineTimeList(bazar_name, game_name).enqueue(new StarLineTimeCallback2(ActivityStarLineGameSingleDigit.this));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Label text for a digit, used as the bet number.
     */
    private String getLabelText(TextView label) {
        return label.getText().toString();
    }

    private String getInputText(EditText input) {
        return input.getText().toString();
    }

    /**
     * Amount as a double via CommonHelpers.doubleOf, used for the per-digit amounts in the running
     * total.
     */
    private double parseAmount(EditText input) {
        return CommonHelpers.doubleOf(input);
    }

    /**
     * Reads the wallet or total text as a double for the checks in place_bet.
     */
    private double getTextAmount(TextView text) {
        return CommonHelpers.doubleOf(text);
    }

    /**
     * True for zero or negative amounts. The text is parsed as an integer by
     * CommonHelpers.intOf.
     */
    public final boolean isAmountEmpty(EditText input) {
        int amount = parseInt(input);
        return amount <= 0;
    }

    /**
     * Integer reading of a field via CommonHelpers.intOf. isAmountEmpty relies on it to treat zero
     * or less as empty.
     */
    private int parseInt(EditText input) {
        return CommonHelpers.intOf(input);
    }


    /**
     * Forwards the bet number, amount text and game to CommonHelpers.fillBet. Every caller passes
     * the same DataF as both the first and the last argument.
     */
    private void addBet(String input, DataF dataF, String betNum, String betAmount, Game game, DataF dataF2) {
        CommonHelpers.fillBet(dataF, betNum, betAmount, game, dataF2);
    }

    /**
     * Shown once for each field under the minimum, while the attempt continues with the other
     * fields.
     */
    private void showMinimumAmountError() {
        Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs its checks in this order: a time chosen, total below the wallet, total not 0.0, total
     * at least 10, no attempt in progress. Only after all of them pass are the fields turned into
     * bets and sent.
     */
    public void place_bet(View view) {

        // The spinner prompt text Select Time counts as no time chosen.
        if(selectedTime != "Select Time"){


            // The balance comes from the wallet text on screen, as set by showWallet, not from a
            // fresh request.
            Double walletAmount = CommonHelpers.doubleOf(walletText);


            // A total equal to the wallet is refused as well: a total of 100 against a balance of
            // 100 shows the deposit message.
            if (getTextAmount(totalText) >= walletAmount) {
                Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
            }else if(totalText.getText().toString().equals("0.0")){
                Toast.makeText(this, "Please Select Number !", Toast.LENGTH_SHORT).show();
            }else{

                // The total is parsed again from its text. A total of 5 stops here, and a total of
                // 10 passes.
                if(Double.parseDouble(totalText.getText().toString()) < 10){
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
                else{

                    // Nothing happens while an earlier attempt is still waiting on the server; no
                    // message is shown.
                    if (betInProgress == "no") {

                        // Shown before the fields are read. Any path that does not send the bid
                        // has to dismiss it.
                        loadingHelper.loadingDialog.show();

                        betInProgress = "yes";
                        // Emptied first so that entries from an earlier attempt are not sent
                        // again.
                        betList.clear();
                        Game game = new Game();
                        DataF dataF = new DataF();

                        // Each digit goes through the same steps: a field with text and a label
                        // becomes a DataF when its amount passes AppUtils.isAtLeastTen, and a
                        // smaller amount only shows a message and is left out.
                        String input = getInputText(zeroInput);
                        String betNum = getLabelText(zeroLabel);
                        String betAmount = input;
                        if (AppUtils.isNotEmpty(input, betNum)) {
                            // Amounts that fail here are dropped from the bid without stopping it.
                            // Fields of 5 and 5 give a total of 10, which passes the earlier
                            // check, but neither field passes here, so list_game is sent empty.
                            if (AppUtils.isAtLeastTen(input)) {
                                addBet(input, dataF, betNum, betAmount, game, dataF);
                                betList.add(dataF);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(game);
                        }

                        Game game2 = new Game();
                        DataF dataF2 = new DataF();

                        // Digit one follows the same steps as digit zero, with its own DataF and
                        // Game.
                        String input2 = getInputText(oneInput);
                        String betNum2 = getLabelText(oneLabel);
                        String betAmount2 = input2;
                        if (AppUtils.isNotEmpty(input2, betNum2)) {
                            if (AppUtils.isAtLeastTen(input2)) {
                                addBet(input2, dataF2, betNum2, betAmount2, game2, dataF2);
                                betList.add(dataF2);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(dataF2);
                        }

                        Game game3 = new Game();
                        DataF dataF3 = new DataF();

                        String input3 = getInputText(twoInput);
                        String betNum3 = getLabelText(twoLabel);
                        String betAmount3 = input3;
                        if (AppUtils.isNotEmpty(input3, betNum3)) {
                            if (AppUtils.isAtLeastTen(input3)) {
                                addBet(input3, dataF3, betNum3, betAmount3, game3, dataF3);
                                betList.add(dataF3);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(dataF3);
                        }

                        Game game4 = new Game();
                        DataF dataF4 = new DataF();

                        String input4 = getInputText(threeInput);
                        String betNum4 = getLabelText(threeLabel);
                        String betAmount4 = input4;
                        if (AppUtils.isNotEmpty(input4, betNum4)) {
                            if (AppUtils.isAtLeastTen(input4)) {
                                addBet(input4, dataF4, betNum4, betAmount4, game4, dataF4);
                                betList.add(dataF4);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(dataF4);
                        }

                        Game game5 = new Game();
                        DataF dataF5 = new DataF();

                        // Digit four; the label text, not the field position, decides the bet
                        // number sent.
                        String input5 = getInputText(fourInput);
                        String betNum5 = getLabelText(fourLabel);
                        String betAmount5 = input5;
                        if (AppUtils.isNotEmpty(input5, betNum5)) {
                            if (AppUtils.isAtLeastTen(input5)) {
                                addBet(input5, dataF5, betNum5, betAmount5, game5, dataF5);
                                betList.add(dataF5);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(dataF5);
                        }

                        Game game6 = new Game();
                        DataF dataF6 = new DataF();

                        String input6 = getInputText(fiveInput);
                        String betNum6 = getLabelText(fiveLabel);
                        String betAmount6 = input6;
                        if (AppUtils.isNotEmpty(input6, betNum6)) {
                            if (AppUtils.isAtLeastTen(input6)) {
                                addBet(input6, dataF6, betNum6, betAmount6, game6, dataF6);
                                betList.add(dataF6);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(dataF6);
                        }

                        Game game7 = new Game();
                        DataF dataF7 = new DataF();

                        String input7 = getInputText(sixInput);
                        String betNum7 = getLabelText(sixLabel);
                        String betAmount7 = input7;
                        if (AppUtils.isNotEmpty(input7, betNum7)) {
                            if (AppUtils.isAtLeastTen(input7)) {
                                addBet(input7, dataF7, betNum7, betAmount7, game7, dataF7);
                                betList.add(dataF7);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(dataF7);
                        }

                        Game game8 = new Game();
                        DataF dataF8 = new DataF();

                        String input8 = getInputText(sevenInput);
                        String betNum8 = getLabelText(sevenLabel);
                        String betAmount8 = input8;
                        if (AppUtils.isNotEmpty(input8, betNum8)) {
                            if (AppUtils.isAtLeastTen(input8)) {
                                addBet(input8, dataF8, betNum8, betAmount8, game8, dataF8);
                                betList.add(dataF8);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(dataF8);
                        }

                        Game game9 = new Game();
                        DataF dataF9 = new DataF();

                        String input9 = getInputText(eightInput);
                        String betNum9 = getLabelText(eightLabel);
                        String betAmount9 = input9;
                        if (AppUtils.isNotEmpty(input9, betNum9)) {
                            if (AppUtils.isAtLeastTen(input9)) {
                                addBet(input9, dataF9, betNum9, betAmount9, game9, dataF9);
                                betList.add(dataF9);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(dataF9);
                        }

                        // Last of the ten blocks. After it, betList holds only the fields that
                        // passed, in digit order 0 to 9.
                        Game game10 = new Game();
                        DataF dataF10 = new DataF();

                        String input10 = getInputText(nineInput);
                        String betNum10 = getLabelText(nineLabel);
                        String betAmount10 = input10;
                        if (AppUtils.isNotEmpty(input10, betNum10)) {
                            if (AppUtils.isAtLeastTen(input10)) {
                                addBet(input10, dataF10, betNum10, betAmount10, game10, dataF10);
                                betList.add(dataF10);
                            } else {
                                showMinimumAmountError();
                            }
                        } else {
                            betList.remove(dataF10);
                        }

                        // This is the same list object as betList, not a copy. It was emptied when
                        // this attempt started, so only this attempt's entries are sent.
                        ArrayList<DataF> list_datas = betList;
                        // The id is read again from preferences rather than reused from onCreate,
                        // so a missing id is caught by the check below.
                        String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                        // Fixed app value sent with every bid.
                        String app = "playsatta";
                        String bazarName = this.bazarName;
                        String gameDate = selectedDate;
                        String gameName = this.gameName;
                        // The shown total text is checked for emptiness below but is not copied
                        // into the bid.
                        String amount = getLabelText(totalText);
                        // The selected time also serves as the open/close value.
                        String openClose = selectedTime;

                        // All seven values must be non-empty. A missing stored id or date ends in
                        // the else branch, which releases the guard and the dialog.
                        if (AppUtils.isNotEmpty(empId,app,bazarName,gameDate,gameName,amount,openClose) ) {
                        UserBidStarLine userBid = new UserBidStarLine();
                        userBid.setApp(app);
                        userBid.setTime(openClose);
                        userBid.setBazar_name(bazarName);
                        userBid.setDate(gameDate);
                        userBid.setDp_id(empId);
                        userBid.setGame_name(gameName);
                        userBid.setList_game(list_datas);
                        // Once the request is handed off, the guard stays at yes until a response
                        // handler resets it.
                        submitBid(userBid); // Call a separate method to submit bid
                        } else {
                        // Handle invalid input
                            betInProgress = "no";
                            loadingHelper.dismissLoading();
                        Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                        }

                    }

                }



            }

        }else{
            Toast.makeText(this, "Please Select Time!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds and enqueues the bet call; the callback receives this activity. An exception here is
     * only printed, which leaves the dialog showing and betInProgress at yes.
     */
    public final void submitBid(UserBidStarLine userBid) {
        try {

            Call<String> call = apiService.placeStarlineBet(userBid);
            Log.d("test_single",call.toString());
            call.enqueue(new StarLineSingleDigitCallback2(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Takes a View so it can serve as a layout click handler; it closes the screen without sending
     * any request.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Empties each field, then betList. Each setText fires onTextChanged, which rebuilds the
     * per-digit amounts and the total as the fields empty.
     */
    private void clear(EditText... texts) {
        for (EditText text : texts) {
            text.setText("");
        }
        betList.clear();
    }

    /**
     * After the fields are cleared it writes 0.0 directly, the same text the watcher produces for
     * an empty form.
     */
    public void clear(View view) {
        clear(zeroInput, oneInput, twoInput, threeInput, fourInput, fiveInput, sixInput, sevenInput, eightInput, nineInput);
        totalText.setText("0.0");
    }

    /**
     * Refreshes the balance on demand. Unlike onCreate, it sends the request even when no id is
     * stored and shows no loading dialog.
     */
    public void update(View view) {
        String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);

        try {

            apiService.getWalletBalance(empId).enqueue(new StarLineSingleDigitCallback(this));

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Static, taking the activity and the raw body. A Code of 200 passes data to showWallet, any
     * other code shows the server message as a toast, and text that is not JSON is only printed.
     */
    public static void handleWalletResponse(ActivityStarLineGameSingleDigit activity, String responseString) {
        try {
            JSONObject mainObject = new JSONObject(responseString);
            // Code is compared as text. optString turns a numeric 200 into "200", so a number and
            // a string both match.
            String code = mainObject.optString("Code");
            if (code.equals("200")) {
                String walletBalanceStr = mainObject.optString("data");
                System.out.println(walletBalanceStr);
                activity.showWallet(walletBalanceStr);
            } else {
                Toast.makeText(activity, "" + mainObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On 200 the thank-you dialog takes over and the guard stays at yes. On any other code the
     * form is wiped, the guard released and the message shown as a toast. On unparsable text only
     * the guard, betList and dialog are reset, and the fields keep their amounts.
     */
    public static void handleBetResponse(ActivityStarLineGameSingleDigit activity, String responseString) {
        try {
            JSONObject mainObject = new JSONObject(responseString);
            String code = mainObject.optString("Code");
            if (code.equals("200")) {
                String message = mainObject.optString("message");
                // The success path uses only the message; nothing is read from data.
                ArrayList<DataF> dataFArray = new ArrayList<>();
                activity.showThankYouDialog(message);
            } else {
                activity.loadingHelper.dismissLoading();
                activity.betInProgress = "no";
                activity.betList.clear();
                // Clearing each field fires onTextChanged, so the per-digit amounts fall to zero
                // before the total text is set.
                activity.zeroInput.setText("");
                activity.oneInput.setText("");
                activity.twoInput.setText("");
                activity.threeInput.setText("");
                activity.fourInput.setText("");
                activity.fiveInput.setText("");
                activity.sixInput.setText("");
                activity.sevenInput.setText("");
                activity.eightInput.setText("");
                activity.nineInput.setText("");
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + mainObject.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The dialog is dismissed here as well, so a malformed body does not leave the screen
            // blocked.
            activity.loadingHelper.dismissLoading();
            activity.betInProgress = "no";
            activity.betList.clear();
        }
    }

    /**
     * Shows the balance as given, even when it is empty, and stores it under sp_wallet in
     * preferences only when it is non-empty.
     */
    public final void showWallet(String setWallettext) {
        System.out.println(setWallettext);
        walletText.setText(setWallettext);
        if (AppUtils.isNotEmpty(setWallettext)) {
            CommonHelpers.putAndApply(AppUtils.getPrefs(this).edit(), "sp_wallet", setWallettext);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loading dialog, then shows a dialog with the server message whose OK button
     * closes both the dialog and the activity.
     */
    public final void showThankYouDialog(String message) {
        // Dismiss the loading dialog
        loadingHelper.dismissLoading();
        // The content root is passed only so the inflated layout gets its layout params; attach is
        // false, so the dialog owns the view.
        ViewGroup view = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(ActivityStarLineGameSingleDigit.this).inflate(R.layout.thank_you_dialog, view, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();

        // Show the dialog
        dialog.show();
        // Made non-cancelable after show, so back presses and outside taps leave the dialog open
        // until OK is pressed.
        dialog.setCancelable(false);

        TextView messageTextView = dialogView.findViewById(R.id.txt_message);
        messageTextView.setText(message);

        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the dialog
                dialog.dismiss();
                // Finishing the activity also discards the yes guard and the sent betList.
                finish();
            }
        });
    }

    /**
     * Required by TextWatcher; no work is needed before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * Ignores which field changed and rescans all ten, so each keystroke parses every field. Per
     * field: an integer reading of zero or less sets its amount to 0, and any other amount is
     * stored whether or not it passes isAtLeastTen, with a toast when it does not. Example: fields
     * 0=20 and 1=5, with 5 rejected, give zeroAmount 20 and oneAmount 5, so the total shows 25.0.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A field whose integer reading is zero or less, including one intOf cannot read as a
        // positive number, counts as empty, and its amount becomes 0.
        if (!isAmountEmpty(zeroInput)) {
            String input = getInputText(zeroInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    zeroAmount = parseAmount(zeroInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    // The amount still counts toward the total despite the warning, so the shown
                    // total can include amounts place_bet later drops. A field holding 5 repeats
                    // this toast on every keystroke in any field.
                    zeroAmount = parseAmount(zeroInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            zeroAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        // Digit one; the rules are the same as for digit zero.
        if (!isAmountEmpty(oneInput)) {
            String input = getInputText(oneInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    oneAmount = parseAmount(oneInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    oneAmount = parseAmount(oneInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                oneAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            oneAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isAmountEmpty(twoInput)) {
            String input = getInputText(twoInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    twoAmount = parseAmount(twoInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    twoAmount = parseAmount(twoInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                twoAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            twoAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isAmountEmpty(threeInput)) {
            String input = getInputText(threeInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    threeAmount = parseAmount(threeInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    threeAmount = parseAmount(threeInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                threeAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            threeAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isAmountEmpty(fourInput)) {
            String input = getInputText(fourInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    fourAmount = parseAmount(fourInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fourAmount = parseAmount(fourInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                fourAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            fourAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isAmountEmpty(fiveInput)) {
            String input = getInputText(fiveInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    fiveAmount = parseAmount(fiveInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fiveAmount = parseAmount(fiveInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                fiveAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            fiveAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        // Digit six; the rules are the same, and a change here also repeats any warnings for the
        // other fields.
        if (!isAmountEmpty(sixInput)) {
            String input = getInputText(sixInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    sixAmount = parseAmount(sixInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sixAmount = parseAmount(sixInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                sixAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            sixAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isAmountEmpty(sevenInput)) {
            String input = getInputText(sevenInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    sevenAmount = parseAmount(sevenInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sevenAmount = parseAmount(sevenInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                sevenAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            sevenAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isAmountEmpty(eightInput)) {
            String input = getInputText(eightInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    eightAmount = parseAmount(eightInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    eightAmount = parseAmount(eightInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                eightAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            eightAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        // Digit nine, the last field scanned before the final sum.
        if (!isAmountEmpty(nineInput)) {
            String input = getInputText(nineInput);
            if (AppUtils.isNotEmpty(input)) {
                if (AppUtils.isAtLeastTen(input)) {
                    nineAmount = parseAmount(nineInput);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    nineAmount = parseAmount(nineInput);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                nineAmount = 0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            nineAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        // The final sum covers every branch, including the warning branches that do not update
        // totalAmount themselves.
        totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        // String.valueOf on a double always shows a decimal part, so 0 becomes 0.0, the text
        // place_bet checks for.
        totalText.setText(String.valueOf(totalAmount));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only logs the new text; all total handling happens in onTextChanged.
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }
}
