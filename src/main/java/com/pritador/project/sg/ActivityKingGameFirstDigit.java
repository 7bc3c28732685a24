/*
 * Runs a screen for betting on a single digit. It has ten amount fields, one for each digit 0–9,
 * which feed a running total, and a submit handler turns the filled fields into a bet list sent to
 * the server. onCreate reads the game, type, time, status and result from the launching intent,
 * builds the API service, asks for the wallet balance, and fills the date spinner with up to three
 * dates, stepping past closed month-boundary days. Picking a date clears the time choices and
 * requests the time list for that date, and every edit in any amount field reruns onTextChanged,
 * which recomputes all ten per-digit fields and totalText. place_bet validates the form, uses
 * betState to block a second submission, builds a UserBidKing and posts it, and the static
 * handlers turn the server's JSON replies into a wallet display, a thank-you dialog or a form
 * reset.
 */
package com.pritador.project.sg;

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

import b8.RequestConfig;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBidKing;

import app.ui.GameFirstDigitCallback;
import app.ui.KingFirstDigitCallback;
import app.ui.KingGameFirstDigitCallback;
import app.ui.LoadingDialogHelper;

import ia.DefaultConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import l2.AppUtils;

import l9.HttpClient;
import l9.HttpClient.HttpClientBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import q1.PrefsStore;
import q1.PrefsStore.PrefsEditor;

import r8.CommonUtils;

import data.api.ApiService;

import t.AlertDialog;
import t.BaseActivity;

import z7.ConverterMode;
import z7.ServiceConfig;
import z7.CacheMode;

import z9.HttpLogger;
import z9.HttpLogger.LogLevel;

import ga.HttpRequest.RetrofitBuilder;

import ha.CallFactory;

/**
 * The activity is itself the TextWatcher for all ten amount fields, so a change in any one of them
 * runs the same onTextChanged and recomputes the whole total.
 */
public class ActivityKingGameFirstDigit extends BaseActivity implements TextWatcher {

    /**
     * The digit labels (zeroText to nineText) supply the points value sent with each bet, because
     * place_bet reads them with AppUtils.textOf. walletText and totalText are parsed back into
     * numbers when the user submits.
     */
    public TextView oneText, twoText, threeText, fourText, fiveText, sixText, sevenText, eightText, nineText,
            zeroText, totalText, walletText, timeText, dateText, gameNameText, resultText;
    public EditText oneEdit, twoEdit, threeEdit, fourEdit, fiveEdit, sixEdit, sevenEdit, eightEdit, nineEdit, zeroEdit;
    /**
     * These hold the per-digit amounts as onTextChanged last computed them. totalBet is their sum,
     * and its String.valueOf form is what totalText shows.
     */
    public double  oneBet, twoBet, threeBet, fourBet, fiveBet, sixBet, sevenBet, eightBet, nineBet,zeroBet,totalBet;
    public Spinner timeSpinner,dateSpinner;
    /**
     * selectedTime starts from the intent's "time" extra and is overwritten by the time spinner.
     * status comes from the "status" extra and decides whether today's date is offered.
     */
    public String gameName,selectedTime = "",gameType = "",status = "";
    public RadioButton closeRadio,openRadio;
    /**
     * timeChoices is emptied each time a date is picked, just before the time list for that date
     * is requested.
     */
    public ArrayList<String> timeChoices = new ArrayList<String>();
    /**
     * dateOptions holds dd-MM-yyyy strings. These are the items of the date spinner, and place_bet
     * later reparses the chosen one.
     */
    public ArrayList<String> dateOptions = new ArrayList<String>();
    /**
     * place_bet appends one DataF for each filled field. Every failure path and clear() empty this
     * list so that a retry does not resend earlier entries.
     */
    public ArrayList<DataF> betList = new ArrayList<>();
    public ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    public ApiService apiService;
    /**
     * betState is "no" while the form is idle and becomes "yes" once a submission starts. Server
     * rejection, an unparsable reply or missing request fields set it back to "no"; on success the
     * activity finishes instead.
     */
    public String betState = "no";
    public String  selectedDate = "";
    public ArrayAdapter<String> dateAdapter;
    /**
     * The loader is shown while the wallet balance or a bet submission is pending, and it is
     * dismissed by the reply handlers.
     */
    public LoadingDialogHelper loader;

    /**
     * Parses a wallet-balance reply body. optString returns an empty string when "Code" is absent,
     * so a reply without a code is handled like any non-"200" reply and only shows the server
     * message.
     */
    public static void handleWalletResponse(ActivityKingGameFirstDigit activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                // The "data" value is passed through as text; showWallet displays it and stores
                // it.
                String data = object.optString("data");
                System.out.println(data);
                activity.showWallet(data);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to a bet submission. With Code "200" the server message goes to the
     * thank-you dialog, which closes the screen. Otherwise the form is reset so the user can try
     * again.
     */
    public static void handleBetResponse(ActivityKingGameFirstDigit activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String message = object.optString("message");
                activity.showThankYouDialog(message);
            } else {
                // Reset the form so the user can place the bet again
                activity.loader.dismissLoading();
                // Returning betState to "no" lets place_bet run again. betList must also be
                // emptied, because place_bet only ever appends to it.
                activity.betState = "no";
                activity.betList.clear();
                // Each setText fires onTextChanged, which zeroes the matching per-digit field.
                // Only once all ten are empty is the total written as "0.0".
                activity.zeroEdit.setText("");
                activity.oneEdit.setText("");
                activity.twoEdit.setText("");
                activity.threeEdit.setText("");
                activity.fourEdit.setText("");
                activity.fiveEdit.setText("");
                activity.sixEdit.setText("");
                activity.sevenEdit.setText("");
                activity.eightEdit.setText("");
                activity.nineEdit.setText("");
                // "0.0" is the exact text that place_bet treats as "no number selected".
                activity.totalText.setText("0.0");
                Toast.makeText(activity, object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // If the reply cannot be parsed, the form is unlocked and the pending list is dropped,
            // but the typed amounts are kept so the user can resubmit them unchanged.
            e.printStackTrace();
            activity.loader.dismissLoading();
            activity.betState = "no";
            activity.betList.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_activity_first_digit);

        // The layout's action bar is hidden; this line relies on getSupportActionBar returning a
        // bar for this activity's theme.
        getSupportActionBar().hide();

        loader = new LoadingDialogHelper(this);
        // The stored "sp_emp_id" string identifies the user for the wallet request and is later
        // sent as dp_id. It is null when nothing is stored.
        PrefsStore prefsStore = (PrefsStore) CommonUtils.getPreferences(this);
        String mobile = prefsStore.getString("sp_emp_id", null);

        // The "bid" extra is the game name, used both as bazar name and for the closed-day checks.
        // The "name" extra becomes the game type sent with the bet.
        gameName = getIntent().getStringExtra("bid");
        gameType = getIntent().getStringExtra("name");
        selectedTime = getIntent().getStringExtra("time");
        dateText = findViewById(R.id.txt_date);
        timeText = findViewById(R.id.txt_time);
        resultText = findViewById(R.id.result_tv_play);
        resultText.setText(getIntent().getStringExtra("result"));
        // selectedDate is still empty at this point; the date spinner's listener sets it once a
        // date is chosen.
        dateText.setText(selectedDate);
        timeText.setText(selectedTime);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        closeRadio = findViewById(R.id.close_rd);

        // The open and close choices are hidden, so this screen never asks the user for a session.
        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);
        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);

        zeroText = findViewById(R.id.zero_tv);
        oneText = findViewById(R.id.one_tv);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinate_l);
        twoText = findViewById(R.id.two_tv);
        threeText = findViewById(R.id.three_tv);
        fourText = findViewById(R.id.four_tv);
        fiveText = findViewById(R.id.five_tv);
        sixText = findViewById(R.id.six_tv);
        sevenText = findViewById(R.id.seven_tv);
        eightText = findViewById(R.id.eight_tv);
        nineText = findViewById(R.id.nine_tv);
        TextView jodiText = findViewById(R.id.total_tv);
        zeroEdit = findViewById(R.id.zero_et);
        oneEdit = findViewById(R.id.one_et);
        twoEdit = findViewById(R.id.two_et);
        threeEdit = findViewById(R.id.three_et);
        fourEdit = findViewById(R.id.four_et);
        fiveEdit = findViewById(R.id.five_et);
        sixEdit = findViewById(R.id.six_et);
        sevenEdit = findViewById(R.id.seven_et);
        eightEdit = findViewById(R.id.eight_et);
        nineEdit = findViewById(R.id.nine_et);
        totalText = findViewById(R.id.total_et);
        totalText.setText("0.0");


        gameNameText = findViewById(R.id.text_v_game_app);
        gameNameText.setText(gameName);
        timeSpinner = (Spinner) findViewById(R.id.spinner_time);
        dateSpinner = (Spinner) findViewById(R.id.spinner_date);
        walletText = findViewById(R.id.text_v_wallet_gameAppC);
        // status must be present in the intent, because the date list below calls contains on it.
        status = getIntent().getStringExtra("status");

        // Assembles the HTTP client with a BODY-level logger, then the service configuration,
        // converter and call factory. createService combines these into the ApiService that every
        // request on this screen uses.
        HttpLogger logger = new HttpLogger();
        HttpClientBuilder clientBuilder = AppUtils.addLogging(logger, LogLevel.BODY, logger);
        HttpClient client = new HttpClient(clientBuilder);
        RequestConfig requestConfig = RequestConfig.DEFAULT;
        CacheMode cacheMode = CacheMode.DEFAULT;
        ConverterMode converterMode = ConverterMode.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList list = AppUtils.combineLists(new ArrayList<>(), new ArrayList<>());
        ServiceConfig serviceConfig = new ServiceConfig(requestConfig, converterMode, map, false, false, false, true, false, true, false, cacheMode, list);
        RetrofitBuilder retrofitBuilder = AppUtils.retrofitBuilder("https://game-api.example/");
        DefaultConverter defaultConverter = new DefaultConverter();
        CallFactory callFactory = AppUtils.createCallFactory(retrofitBuilder.converterFactories, defaultConverter, serviceConfig);
        apiService = (ApiService) AppUtils.createService(retrofitBuilder.converterFactories, callFactory, retrofitBuilder, client, ApiService.class);


        // The balance is requested only when a user id is stored, and the loader goes up first.
        // The reply is delivered to a GameFirstDigitCallback that holds this activity.
        if (CommonUtils.isNotEmpty(mobile)) {
            loader.dialog.show();
            try {
                apiService.getWalletBalance(mobile).enqueue(new GameFirstDigitCallback(this));
            }catch (Exception e){
                try {
                    e.printStackTrace();
                }
                catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        }

        // maxDay is the length of the current month and is computed once, so all three checks
        // below compare against this same value.
        Calendar calendar = Calendar.getInstance();
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.DAY_OF_MONTH);
        // Today is replaced by tomorrow when today is a closed day for this game. For example, on
        // the 1st with a first-day-closed game, date1 becomes the 2nd.
        if ((maxDay == date && isLastDayClosedGame()) || (1 == date && isFirstDayClosedGame())) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date date1 = c.getTime();

        // Each later date is one day after the previous pick, plus at most one skipped day.
        // Example: in a 30-day month on the 29th with a last-day-closed game, date1 is the 29th,
        // the 30th equals maxDay and is skipped so date2 is the next 1st, and date3 is the 2nd.
        c.add(Calendar.DAY_OF_YEAR, 1);
        date = c.get(Calendar.DAY_OF_MONTH);
        if ((maxDay == date && isLastDayClosedGame()) || (1 == date && isFirstDayClosedGame())) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }

        Date date2 = c.getTime();

        c.add(Calendar.DAY_OF_YEAR, 1);
        date = c.get(Calendar.DAY_OF_MONTH);
        if ((maxDay == date && isLastDayClosedGame()) || (1 == date && isFirstDayClosedGame())) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }

        Date date3 = c.getTime();

        String day1 = dateFormat.format(date1);
        String day2 = dateFormat.format(date2);
        String day3 = dateFormat.format(date3);

       // A game whose status contains "Running For Tomorrow" drops the first date, so only the
       // next two dates are offered.
       if (!status.contains("Running For Tomorrow")) {
           dateOptions.add(day1);
       }
        dateOptions.add(day2);
        dateOptions.add(day3);

       // The spinner shows dateOptions in list order. An Android spinner reports its initial
       // selection to its listener, so the first date normally triggers a time-list request
       // without any user action.
       ArrayAdapter aa = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, dateOptions);

        dateSpinner.setAdapter(aa);
        System.out.println(day1);
        System.out.println(day2);
        // All ten fields share this activity as their TextWatcher, so editing any single digit
        // recomputes every per-digit field and the total.
        zeroEdit.addTextChangedListener(this);
        oneEdit.addTextChangedListener(this);
        twoEdit.addTextChangedListener(this);
        threeEdit.addTextChangedListener(this);
        fourEdit.addTextChangedListener(this);
        fiveEdit.addTextChangedListener(this);
        sixEdit.addTextChangedListener(this);
        sevenEdit.addTextChangedListener(this);
        eightEdit.addTextChangedListener(this);
        nineEdit.addTextChangedListener(this);


        // Selecting the whole text on focus means typing replaces the old amount instead of
        // appending digits to it; the same is done for each field below.
        zeroEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        oneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        twoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        threeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        fourEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        fiveEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        sixEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        sevenEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        eightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        nineEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });


        // This only records the chosen label. place_bet compares it with "Select Time" to decide
        // whether a time has been picked.
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                selectedTime = arg0.getItemAtPosition(arg2).toString();
                System.out.println("selected categaries " + selectedTime);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Choosing a date stores it, clears the previous time choices and asks the server for the
        // time list of this game on that date. The reply goes to a KingFirstDigitCallback holding
        // this activity.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                selectedDate = arg0.getItemAtPosition(arg2).toString();
                System.out.println("selected categaries " + selectedDate);
                String bazar_name = gameName;
                String date = selectedDate;
                timeChoices.clear();

                try {
                    apiService.getStarlineTimeList(bazar_name,date).enqueue(new KingFirstDigitCallback(ActivityKingGameFirstDigit.this));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }

    /**
     * Checks run in this order: a time has been chosen, the total is below the wallet, the total
     * is not "0.0", the total is at least 10, no field fails isValidAmount, and no submission is
     * pending. Only after all of them pass are the bets built and sent. Example: wallet 100, digit
     * 0 = 20 and digit 5 = 30 give a total of 50.0, which passes, and betList receives two
     * entries.
     */
    public void place_bet(View view) {
        String message;

        if (selectedTime != "Select Time") {
            // The wallet figure is parsed from the displayed text, so it reflects the last balance
            // showWallet received.
            Double b = AppUtils.toDoubleObject(walletText);

            // The comparison uses >=, so a total equal to the balance is rejected too. With a
            // wallet of 50.0, a total of 50.0 shows the deposit message.
            if ( AppUtils.toDouble(totalText) >= b) {
                message = "You don't have sufficient wallet amount Please Deposite your account !";
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            }else if (totalText.getText().toString().equals("0.0") ) {
                message = "Please Select Number !";
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }

            else if (Double.parseDouble(totalText.getText().toString()) < 10.0) {

                message = "Please Enter amount greater than or equal to 10";
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            } else if (hasInvalidAmount()) {
                Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
            } else if(betState == "no") {

                // betState is set to "yes" before any request is built, so a second tap while the
                // request is in flight falls through every branch and does nothing.
                loader.dialog.show();
                betState = "yes";
                Game game = new Game();
                DataF dataF = new DataF();

                // Each digit block pairs that digit's amount field with its label's text as
                // points. fillBetData fills the fresh DataF and Game from them, and the DataF is
                // appended to betList. A field left empty contributes no entry.
                String amount = zeroEdit.getText().toString();
                String points = AppUtils.textOf(zeroText);
                if (CommonUtils.isNotEmpty(amount, points)) {
                    if (AppUtils.isValidAmount(amount)) {
                        AppUtils.fillBetData(amount, dataF, points, amount, game, dataF);
                        this.betList.add(dataF);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(game);
                }

                // Digits one through nine repeat the same pattern, each with its own fresh Game
                // and DataF, so no entry object is shared between digits.
                Game game1 = new Game();
                DataF dataF1 = new DataF();

                String amount1 = oneEdit.getText().toString();
                String points1 = AppUtils.textOf(oneText);
                if (CommonUtils.isNotEmpty(amount1, points1)) {
                    if (AppUtils.isValidAmount(amount1)) {
                        AppUtils.fillBetData(amount1, dataF1, points1, amount1, game1, dataF1);
                        this.betList.add(dataF1);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(dataF1);
                }

                Game game2 = new Game();
                DataF dataF2 = new DataF();

                String amount2 = twoEdit.getText().toString();
                String points2 = AppUtils.textOf(twoText);
                if (CommonUtils.isNotEmpty(amount2, points2)) {
                    if (AppUtils.isValidAmount(amount2)) {
                        AppUtils.fillBetData(amount2, dataF2, points2, amount2, game2, dataF2);
                        this.betList.add(dataF2);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(dataF2);
                }

                Game game3 = new Game();
                DataF dataF3 = new DataF();

                String amount3 = threeEdit.getText().toString();
                String points3 = AppUtils.textOf(threeText);
                if (CommonUtils.isNotEmpty(amount3, points3)) {
                    if (AppUtils.isValidAmount(amount3)) {
                        AppUtils.fillBetData(amount3, dataF3, points3, amount3, game3, dataF3);
                        this.betList.add(dataF3);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(dataF3);
                }

                Game game4 = new Game();
                DataF dataF4 = new DataF();

                String amount4 = fourEdit.getText().toString();
                String points4 = AppUtils.textOf(fourText);
                if (CommonUtils.isNotEmpty(amount4, points4)) {
                    if (AppUtils.isValidAmount(amount4)) {
                        AppUtils.fillBetData(amount4, dataF4, points4, amount4, game4, dataF4);
                        this.betList.add(dataF4);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(dataF4);
                }

                Game game5 = new Game();
                DataF dataF5 = new DataF();

                String amount5 = fiveEdit.getText().toString();
                String points5 = AppUtils.textOf(fiveText);
                if (CommonUtils.isNotEmpty(amount5, points5)) {
                    if (AppUtils.isValidAmount(amount5)) {
                        AppUtils.fillBetData(amount5, dataF5, points5, amount5, game5, dataF5);
                        this.betList.add(dataF5);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(dataF5);
                }

                Game game6 = new Game();
                DataF dataF6 = new DataF();

                String amount6 = sixEdit.getText().toString();
                String points6 = AppUtils.textOf(sixText);
                if (CommonUtils.isNotEmpty(amount6, points6)) {
                    if (AppUtils.isValidAmount(amount6)) {
                        AppUtils.fillBetData(amount6, dataF6, points6, amount6, game6, dataF6);
                        this.betList.add(dataF6);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(dataF6);
                }

                Game game7 = new Game();
                DataF dataF7 = new DataF();

                String amount7 = sevenEdit.getText().toString();
                String points7 = AppUtils.textOf(sevenText);
                if (CommonUtils.isNotEmpty(amount7, points7)) {
                    if (AppUtils.isValidAmount(amount7)) {
                        AppUtils.fillBetData(amount7, dataF7, points7, amount7, game7, dataF7);
                        this.betList.add(dataF7);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(dataF7);
                }


                Game game8 = new Game();
                DataF dataF8 = new DataF();

                String amount8 = eightEdit.getText().toString();
                String points8 = AppUtils.textOf(eightText);
                if (CommonUtils.isNotEmpty(amount8, points8)) {
                    if (AppUtils.isValidAmount(amount8)) {
                        AppUtils.fillBetData(amount8, dataF8, points8, amount8, game8, dataF8);
                        this.betList.add(dataF8);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(dataF8);
                }

                Game game9 = new Game();
                DataF dataF9 = new DataF();

                String amount9 = nineEdit.getText().toString();
                String points9 = AppUtils.textOf(nineText);
                if (CommonUtils.isNotEmpty(amount9, points9)) {
                    if (AppUtils.isValidAmount(amount9)) {
                        AppUtils.fillBetData(amount9, dataF9, points9, amount9, game9, dataF9);
                        this.betList.add(dataF9);
                    } else {
                        Toast.makeText(ActivityKingGameFirstDigit.this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this.betList.remove(dataF9);
                }

                // list1 refers to the same list object as betList. A later betList.clear() in a
                // reply handler therefore also empties the list already set on submitBet.
                ArrayList<DataF> list1 = this.betList;
                PrefsStore prefsStore = (PrefsStore) CommonUtils.getPreferences(this);
                String mobile = prefsStore.getString("sp_emp_id", null);
                String bazarName = gameName;
                String selectedDate = this.selectedDate;
                String gameType = this.gameType;
                // The spinner's dd-MM-yyyy text is rewritten as yyyy-MM-dd for the request. If
                // parsing fails, outputDateString keeps its initial empty value and is checked
                // below together with the other fields.
                DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
                String inputDateString = selectedDate;
                DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date;
                String outputDateString = "";

                // Date Parsing and Formatting
                try {
                    date = inputFormat.parse(inputDateString);
                    outputDateString = outputFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String gType = gameType;

                String amount10 = AppUtils.textOf(totalText);
                String time = selectedTime;
                // Every value sent must pass CommonUtils.isNotEmpty, including the user id read
                // from preferences and the reformatted date. If any fails, the request is dropped
                // and the form is unlocked.
                if (CommonUtils.isNotEmpty(mobile, "sampleapp", bazarName, outputDateString, gType, amount10, time)) {

                    // Create submitBet POJO object To Send Game Data
                    UserBidKing submitBet = new UserBidKing();
                    submitBet.setApp("sampleapp");
                    // The time comes from the spinner or the intent, the bazar name is the game
                    // name, and dp_id is the stored user id. The entry list is the betList filled
                    // above.
                    submitBet.setTime(selectedTime);
                    submitBet.setBazar_name(bazarName);
                    submitBet.setDate(outputDateString);
                    submitBet.setDp_id(mobile);
                    submitBet.setGame_type(gType);
                    submitBet.setList_game(list1);

                    // The loader and betState stay as they are until a reply handler changes them.
                    submitBid(submitBet);

                } else {
                    // betList is cleared because it was already filled above and would otherwise
                    // be sent twice on the next attempt.
                    betState = "no";
                    betList.clear();
                    loader.dismissLoading();
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();;
                }

            }
        }else {
            // This branch is reached only when selectedTime is the "Select Time" placeholder.
            message = "Please Select Time!!!";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }

    }

  public void back(View v){
        finish();
  }

    /**
     * Re-requests the balance through the same callback as onCreate. It does not show the loader,
     * and it sends whatever id is stored, which may be null.
     */
    public void update(View view) {
        PrefsStore prefsStore = (PrefsStore) CommonUtils.getPreferences(this);
        String mobile = prefsStore.getString("sp_emp_id", null);

        try {
            apiService.getWalletBalance(mobile).enqueue(new GameFirstDigitCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * This is an empty TextWatcher callback; all the recomputation happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Despite the name, this tests only whether the field's text length is zero or less, meaning
     * the field is empty. It does not test the numeric value.
     */
    public final boolean isZeroAmount(EditText editText) {
        return AppUtils.lengthOf(editText) <= 0;
    }

    /**
     * Returns true at the first non-empty field whose text fails isValidAmount. Empty fields are
     * ignored. For example, fields "20", "" and "5" make it return true when it reaches the "5",
     * if that value fails the check.
     */
    private boolean hasInvalidAmount() {
        EditText[] edits = {zeroEdit, oneEdit, twoEdit, threeEdit, fourEdit, fiveEdit, sixEdit, sevenEdit, eightEdit, nineEdit};
        for (EditText edit : edits) {
            String amount = edit.getText().toString();
            if (CommonUtils.isNotEmpty(amount) && !AppUtils.isValidAmount(amount)) {
                return true;
            }
        }
        return false;
    }


    /**
     * The callback's arguments are ignored; every call re-reads all ten fields. An empty field
     * sets its per-digit value to 0. A non-empty field sets it to the field's amount whether or
     * not it passes isValidAmount, and a failing amount also shows a toast. Example: digit 0 =
     * "20", digit 3 = "15" and digit 7 = "5" give 20, 15 and 5 plus one toast, and totalText
     * becomes "40.0", which place_bet later rejects through hasInvalidAmount.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        double zeroAmt;
        double itemBet;

        // zeroAmt and itemBet are scratch values that carry the current digit's amount within each
        // block, whichever digit that is.
        if (!isZeroAmount(zeroEdit)) {
            String amount = AppUtils.inputOf(zeroEdit);
            if (CommonUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    itemBet = AppUtils.amountOf(zeroEdit);
                    zeroBet = itemBet;
                    // The running totals computed inside the blocks are overwritten by the final
                    // sum at the end of this method, so only that final sum reaches the screen.
                    totalBet = oneBet + itemBet + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                } else {
                    itemBet = AppUtils.amountOf(zeroEdit);
                    zeroBet = itemBet;
                    // This toast fires on every edit while the field holds a failing value. Typing
                    // "10" shows it once after the "1" is typed, before the "0" arrives.
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                itemBet = 0.0d;
                zeroBet = 0.0d;
                totalBet = oneBet + itemBet + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }
        } else {
            itemBet = 0.0d;
            zeroBet = 0.0d;
            totalBet = oneBet + itemBet + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
        }

        if (!isZeroAmount(oneEdit)) {
            String amount1 = AppUtils.inputOf(oneEdit);
            if (CommonUtils.isNotEmpty(amount1)) {
                if (AppUtils.isValidAmount(amount1)) {
                    zeroAmt = AppUtils.amountOf(oneEdit);
                    oneBet = zeroAmt;
                    totalBet = zeroBet+ zeroAmt + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                } else {
                    zeroAmt = AppUtils.amountOf(oneEdit);
                    oneBet = zeroAmt;
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmt = 0.0d;
                oneBet = 0.0d;
                totalBet = zeroBet+ zeroAmt + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }
        } else {
            zeroAmt = 0.0d;
            oneBet = 0.0d;
            totalBet = zeroBet+ zeroAmt + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
        }
        if (!isZeroAmount(twoEdit)) {
            String amount2 = AppUtils.inputOf(twoEdit);
            if (CommonUtils.isNotEmpty(amount2)) {
                if (AppUtils.isValidAmount(amount2)) {
                    zeroAmt = AppUtils.amountOf(twoEdit);
                    twoBet = zeroAmt;
                    totalBet = zeroBet+ oneBet + zeroAmt + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                } else {
                    zeroAmt = AppUtils.amountOf(twoEdit);
                    twoBet = zeroAmt;
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmt = 0.0d;
                twoBet = 0.0d;
                totalBet = zeroBet+ oneBet + zeroAmt + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }
        } else {
            zeroAmt = 0.0d;
            twoBet = 0.0d;
            totalBet = zeroBet+ oneBet + zeroAmt + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
        }

        if (!isZeroAmount(threeEdit)) {
            String amount3 = AppUtils.inputOf(threeEdit);
            if (CommonUtils.isNotEmpty(amount3)) {
                if (AppUtils.isValidAmount(amount3)) {
                    zeroAmt = AppUtils.amountOf(threeEdit);
                    threeBet = zeroAmt;
                    totalBet = zeroBet+ oneBet + twoBet + zeroAmt + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                } else {
                    zeroAmt = AppUtils.amountOf(threeEdit);
                    threeBet = zeroAmt;
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmt = 0.0d;
                threeBet = 0.0d;
                totalBet = zeroBet+ oneBet + twoBet + zeroAmt + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }
        } else {
            zeroAmt = 0.0d;
            threeBet = 0.0d;
            totalBet = zeroBet+ oneBet + twoBet + zeroAmt + fourBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
        }

        if (!isZeroAmount(fourEdit)) {
            String amount4 = AppUtils.inputOf(fourEdit);
            if (CommonUtils.isNotEmpty(amount4)) {
                if (AppUtils.isValidAmount(amount4)) {
                    zeroAmt = AppUtils.amountOf(fourEdit);
                    fourBet = zeroAmt;
                    totalBet = zeroAmt+zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
                } else {
                    fourBet = AppUtils.amountOf(fourEdit);
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                fourBet = 0.0d;
                totalBet = 0+zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
            }
        } else {
            fourBet = 0.0d;
            totalBet = 0+zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
        }

        if (!isZeroAmount(fiveEdit)) {
            String amount5 = AppUtils.inputOf(fiveEdit);
            if (CommonUtils.isNotEmpty(amount5)) {
                if (AppUtils.isValidAmount(amount5)) {
                    zeroAmt = AppUtils.amountOf(fiveEdit);
                    fiveBet = zeroAmt;
                    totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + zeroAmt + sixBet + sevenBet + eightBet + nineBet;
                } else {
                    zeroAmt = AppUtils.amountOf(fiveEdit);
                    fiveBet = zeroAmt;
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmt = 0.0d;
                fiveBet = 0.0d;
                totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + zeroAmt + sixBet + sevenBet + eightBet + nineBet;
            }
        } else {
            zeroAmt = 0.0d;
            fiveBet = 0.0d;
            totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + zeroAmt + sixBet + sevenBet + eightBet + nineBet;
        }

        if (!isZeroAmount(sixEdit)) {
            String amount6 = AppUtils.inputOf(sixEdit);
            if (CommonUtils.isNotEmpty(amount6)) {
                if (AppUtils.isValidAmount(amount6)) {
                    zeroAmt = AppUtils.amountOf(sixEdit);
                    sixBet = zeroAmt;
                    totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + zeroAmt + sevenBet + eightBet + nineBet;
                } else {
                    zeroAmt = AppUtils.amountOf(sixEdit);
                    sixBet = zeroAmt;
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmt = 0.0d;
                sixBet = 0.0d;
                totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + zeroAmt + sevenBet + eightBet + nineBet;
            }
        } else {
            zeroAmt = 0.0d;
            sixBet = 0.0d;
            totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + zeroAmt + sevenBet + eightBet + nineBet;
        }

        if (!isZeroAmount(sevenEdit)) {
            String amount7 = AppUtils.inputOf(sevenEdit);
            if (CommonUtils.isNotEmpty(amount7)) {
                if (AppUtils.isValidAmount(amount7)) {
                    zeroAmt = AppUtils.amountOf(sevenEdit);
                    sevenBet = zeroAmt;
                    totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + sixBet + zeroAmt + eightBet + nineBet;
                } else {
                    zeroAmt = AppUtils.amountOf(sevenEdit);
                    sevenBet = zeroAmt;
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmt = 0.0d;
                sevenBet = 0.0d;
                totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + sixBet + zeroAmt + eightBet + nineBet;
            }
        } else {
            zeroAmt = 0.0d;
            sevenBet = 0.0d;
            totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + sixBet + zeroAmt + eightBet + nineBet;
        }

        if (!isZeroAmount(eightEdit)) {
            String amount8 = AppUtils.inputOf(eightEdit);
            if (CommonUtils.isNotEmpty(amount8)) {
                if (AppUtils.isValidAmount(amount8)) {
                    zeroAmt = AppUtils.amountOf(eightEdit);
                    eightBet = zeroAmt;
                    totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + zeroAmt + nineBet;
                } else {
                    zeroAmt = AppUtils.amountOf(eightEdit);
                    eightBet = zeroAmt;
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmt = 0.0d;
                eightBet = 0.0d;
                totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + zeroAmt + nineBet;
            }
        } else {
            zeroAmt = 0.0d;
            eightBet = 0.0d;
            totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + zeroAmt + nineBet;
        }

        if (!isZeroAmount(nineEdit)) {
            String amount9 = AppUtils.inputOf(nineEdit);
            if (CommonUtils.isNotEmpty(amount9)) {
                if (AppUtils.isValidAmount(amount9)) {
                    zeroAmt = AppUtils.amountOf(nineEdit);
                    nineBet = zeroAmt;
                    totalBet = zeroBet+ oneBet  + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + zeroAmt;
                } else {
                    zeroAmt = AppUtils.amountOf(nineEdit);
                    nineBet = zeroAmt;
                    Toast.makeText(ActivityKingGameFirstDigit.this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            } else {
                zeroAmt = 0.0d;
                nineBet = 0.0d;
                totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + zeroAmt;
            }
        } else {
            zeroAmt = 0.0d;
            nineBet = 0.0d;
            totalBet = zeroBet+ oneBet + twoBet + threeBet + fourBet + fiveBet + sixBet + sevenBet + eightBet + zeroAmt;
        }

        // The total is recomputed from all ten per-digit fields after each has been refreshed, so
        // it never depends on the order of the blocks above. String.valueOf gives text such as
        // "40.0" or "0.0", the format place_bet parses and compares.
        totalBet = fourBet + zeroBet + oneBet + twoBet + threeBet + fiveBet + sixBet + sevenBet + eightBet + nineBet;
        totalText.setText(String.valueOf(totalBet));


    }


    /**
     * Each setText fires onTextChanged, which zeroes every per-digit field. The total text is then
     * set to "0.0" and the pending list is dropped. betState is left unchanged.
     */
    public void clear(View view) {

        zeroEdit.setText("");
        oneEdit.setText("");
        twoEdit.setText("");
        threeEdit.setText("");
        fourEdit.setText("");
        fiveEdit.setText("");
        sixEdit.setText("");
        sevenEdit.setText("");
        eightEdit.setText("");
        nineEdit.setText("");
        totalText.setText("0.0");
        betList.clear();

    }


    /**
     * Only logs the new text; all the total handling happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }


    /**
     * Matches the game name case-insensitively against a fixed list of names. The date builder in
     * onCreate uses it to skip the 1st of a month. gameName must not be null here, since
     * equalsIgnoreCase is called on it.
     */
    public boolean isFirstDayClosedGame() {
        if (gameName.equalsIgnoreCase("Disawar") || gameName.equalsIgnoreCase("Balaji") || gameName.equalsIgnoreCase("Janta") || gameName.equalsIgnoreCase("Metro") || gameName.equalsIgnoreCase("Gali Gold") || gameName.equalsIgnoreCase("Kalyan Gold") || gameName.equalsIgnoreCase("Disawar Gold") || gameName.equalsIgnoreCase("Rajdhani Gold") || gameName.equalsIgnoreCase("Kuber") || gameName.equalsIgnoreCase("Dhanlaxmi") || gameName.equalsIgnoreCase("Mumbai")) {
            return true;
        }
        return false;
    }

    /**
     * Matches the game name case-insensitively against a shorter fixed list. The date builder uses
     * it to skip a day equal to maxDay.
     */
    public boolean isLastDayClosedGame() {
        if (gameName.equalsIgnoreCase("Faridabad") || gameName.equalsIgnoreCase("Ghaziabad") || gameName.equalsIgnoreCase("Gali")) {
            return true;
        }
        return false;
    }

    /**
     * The submission reply is delivered to a KingGameFirstDigitCallback that holds this activity.
     * An exception raised while enqueuing is only printed.
     */
    public final void submitBid(UserBidKing submitBet) {

        try {
            apiService.placeKingBazarBet(submitBet).enqueue(new KingGameFirstDigitCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The raw balance text is shown as received, and place_bet later parses that same text. A
     * non-empty value is also stored under "sp_wallet" through AppUtils.putString.
     */
    public final void showWallet(String wallet) {

        System.out.println(wallet);
        walletText.setText(wallet);
        if (CommonUtils.isNotEmpty(wallet)) {
            PrefsStore prefsStore = (PrefsStore) CommonUtils.getPreferences(this);
            PrefsEditor editor = (PrefsEditor) prefsStore.edit();
            AppUtils.putString(editor, "sp_wallet", wallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Dismisses the loader and shows the server message in a dialog. Its only exit is the OK
     * button, which closes the dialog and finishes the activity, so betState is never reset after
     * a successful submission.
     */
    public final void showThankYouDialog(String message) {
        loader.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityKingGameFirstDigit.this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Making the dialog non-cancelable after show still takes effect, so the back key and
        // outside taps cannot dismiss it.
        alertDialog.setCancelable(false);
        TextView textView = dialogView.findViewById(R.id.txt_message);
        textView.setText(message);
        TextView Oky = dialogView.findViewById(R.id.buttonOk);
        Oky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

}
