/*
 * Lets the user stake an amount on each of the ten digits 0 to 9 for one bazar, keeps a running
 * total as they type, and sends the stakes as a single bid for a chosen date and time. onCreate
 * reads the intent extras, builds apiService, requests the wallet balance, fills the date spinner
 * with two or three dates and registers the listeners. Choosing a date requests that date's time
 * list, typing in any amount field reruns onTextChanged over all ten fields, and place_bet checks
 * the total against the wallet before building betList and calling submitBids. The static
 * onWalletResponse and onBetResponse take a raw JSON string: they update the wallet, show the
 * thank-you dialog, or reset the form. bidInProgress is the shared flag that blocks a second
 * submission until a failure path sets it back to "no".
 */
package com.pritador.project.sg;

import android.content.SharedPreferences;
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

import b8.o_2;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBidKing;

import app.ui.KingGameSecondDigitCallback;
import app.ui.KingDigitSpinnerCallback;
import app.ui.KingGameCallback;
import app.ui.LoadingDialogHelper;

import ia.k_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import l2.AppUtils;
import l9.e0_2;
import r8.InputValidator;
import data.api.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

import t.f_2;

import z7.c_2;
import z7.e_2;
import z7.x_2;

/**
 * The activity is itself the TextWatcher. One instance is registered on all ten amount fields, so
 * any edit in any field recomputes every per-digit amount and the total, not just the field that
 * changed.
 */
public class ActivityKingGameSecondDigit extends f_2 implements TextWatcher {
    /**
     * Returns true when the integer AppUtils.readAmountInt reads from the field is zero or
     * negative, so "0" counts as zero. onTextChanged uses this first, before any text or minimum
     * check, to force that digit's amount to 0.
     */
    public final boolean isAmountZero(EditText amountKingJodi){
        int amount = AppUtils.readAmountInt(amountKingJodi);
        if (amount<=0){
            return true;
        }else return false;
    }
    /**
     * totalTv shows the sum as String.valueOf(double), so an all-zero form reads "0.0". place_bet
     * compares against exactly that text to detect that no number was entered.
     */
    public TextView totalTv,dateTv,timeTv,resultTv;
    public Spinner timeSpinner,dateSpinner;
    /**
     * One amount field per digit, in digit order. Their raw text is read twice: as numbers in
     * onTextChanged and as bet amounts in place_bet.
     */
    public EditText zeroEt, oneEt, twoEt, threeEt, fourEt, fiveEt, sixEt, sevenEt, eightEt, nineEt;
    /**
     * The text of each label is read with AppUtils.readLabel and becomes the digit of the matching
     * bet entry. An empty label keeps that digit out of the bid.
     */
    public TextView zeroTv, oneTv, twoTv, threeTv, fourTv, fiveTv, sixTv, sevenTv, eightTv, nineTv;
    /**
     * bazarName comes from the "bid" extra and drives the title, the bazar checks and every
     * request. status comes from the "status" extra and only decides whether today's date is
     * offered.
     */
    public String bazarName,status = "";
    /**
     * selectedDate holds the spinner text in day-month-year form and is converted to
     * year-month-day only when a bid is built. selectedTime starts as the "time" extra and is
     * replaced by each time-spinner selection.
     */
    public String selectedDate = "",selectedTime = "",gameType="";

    public TextView walletTv;
    /**
     * Cleared on every date selection, just before the time list for that date is requested.
     */
    public ArrayList<String> pendingItems = new ArrayList<>();
    public ArrayAdapter<String> spinnerAdapter;
    public LoadingDialogHelper loader;
    /**
     * Backing list of the date spinner. It has three entries, or two when status marks the bazar
     * as running for tomorrow.
     */
    public ArrayList<String> dateItems = new ArrayList<>();


    public TextView titleTv;
    public RadioButton openRadio,closeRadio;




    /**
     * Each field caches the last amount onTextChanged read for its digit, including amounts below
     * the minimum. totalAmount is recomputed as their sum at the end of every onTextChanged.
     */
    public double fourAmount,eightAmount,fiveAmount,sevenAmount, sixAmount, nineAmount, zeroAmount,oneAmount, twoAmount, threeAmount,totalAmount;
    /**
     * Collects one DataF per valid digit during place_bet. This same list object, not a copy made
     * here, is passed as the bid's game list. It is emptied by clear and by every failure path.
     */
    public ArrayList<DataF> betList = new ArrayList<>();


    /**
     * Assigned once in onCreate from AppUtils.createService; every request in this activity goes
     * through it.
     */
    public ApiService apiService;


    public ArrayList<DatesResponse> responseList = new ArrayList<>();

    /**
     * String flag, "no" or "yes". place_bet sets it to "yes" as it starts a submission. It returns
     * to "no" only when the bid fields are incomplete or onBetResponse reports failure or
     * unparseable JSON.
     */
    public String bidInProgress = "no";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every view lookup would
        // return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_activity_second_digit);
        t().f();
        // Created before the wallet request so its dialog can be shown while the balance loads.
        // showThankYouDialog and the failure paths dismiss it later.
        loader = new LoadingDialogHelper(this);
        // Employee id from preferences key "sp_emp_id". When it is missing or empty, the balance
        // request below is skipped.
        String empID=  InputValidator.getPrefs(this).getString("sp_emp_id", null);

        // The three extras set the bazar name, the game type sent with the bid and the starting
        // time value.
        bazarName = getIntent().getStringExtra("bid");
        gameType = getIntent().getStringExtra("name");
        selectedTime = getIntent().getStringExtra("time");
        dateTv= findViewById(R.id.txt_date);
        timeTv= findViewById(R.id.txt_time);
        resultTv= findViewById(R.id.result_tv_play);
        // The "result" extra is shown as-is in the result label.
        resultTv.setText(getIntent().getStringExtra("result"));
        status = getIntent().getStringExtra("status");

        // selectedDate is still "" at this point, so the date label starts blank. The date spinner
        // listener later updates selectedDate but not this label.
        dateTv.setText(selectedDate);
        timeTv.setText(selectedTime);



        RadioGroup radioGroupR = (RadioGroup) findViewById(R.id.radio_group_r);
        openRadio = (RadioButton) findViewById(R.id.open_rd);
        closeRadio = (RadioButton) findViewById(R.id.close_rd);


        // Both radio buttons stay hidden, so this screen offers no open/close choice and the bid
        // carries none.
        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);
        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);






        zeroTv = findViewById(R.id.zero_tv);
        oneTv = findViewById(R.id.one_tv);
        CoordinatorLayout coordinateL = findViewById(R.id.coordinate_l);
        twoTv = findViewById(R.id.two_tv);
        threeTv = findViewById(R.id.three_tv);
        fourTv = findViewById(R.id.four_tv);
        fiveTv = findViewById(R.id.five_tv);
        sixTv = findViewById(R.id.six_tv);
        sevenTv = findViewById(R.id.seven_tv);
        eightTv = findViewById(R.id.eight_tv);
        nineTv = findViewById(R.id.nine_tv);
        TextView total_tv = findViewById(R.id.total_tv);

        zeroEt = findViewById(R.id.zero_et);
        oneEt = findViewById(R.id.one_et);
        twoEt = findViewById(R.id.two_et);
        threeEt = findViewById(R.id.three_et);
        fourEt = findViewById(R.id.four_et);
        fiveEt = findViewById(R.id.five_et);
        sixEt = findViewById(R.id.six_et);
        sevenEt = findViewById(R.id.seven_et);
        eightEt = findViewById(R.id.eight_et);
        nineEt = findViewById(R.id.nine_et);
        // totalTv comes from the total_et view, not from the total_tv label looked up just above.
        // Starting at "0.0" matches the text place_bet treats as nothing entered.
        totalTv = findViewById(R.id.total_et);
        totalTv.setText("0.0");

        titleTv = (TextView) findViewById(R.id.text_v_game_app);
        titleTv.setText(bazarName);

        timeSpinner = (Spinner) findViewById(R.id.spinner_time);
        dateSpinner = (Spinner) findViewById(R.id.spinner_date);


        walletTv = (TextView) findViewById(R.id.text_v_wallet_gameAppC);
        // init


        z9.a log = new z9.a();
        // Everything built from here to createService is local. The logging setup, client, service
        // settings, converter and call factory exist only to produce apiService.
        e0_2.a builder = AppUtils.configureLogging(log, z9.a.a_2.BODY, log);

        e0_2 client = new e0_2(builder);

        o_2 defaultConfig = o_2.l;
        x_2 cacheMode = x_2.DEFAULT;
        c_2 mode = c_2.IDENTITY;

        HashMap converterHashMap = new HashMap<>();
        ArrayList builderList = AppUtils.createEmptyLists(new ArrayList<>(), new ArrayList<>());

        e_2 serviceConfig = new e_2(defaultConfig, mode, converterHashMap, false, false, false,
                true, false, true, false,
                cacheMode, builderList);



        ga.o_2.b retrofitBuilder = AppUtils.createBuilder("https://api.example/");

        final k_2 dataConverter = new k_2();

        final ha.a callFactory = AppUtils.createCallFactory(retrofitBuilder.d, dataConverter, serviceConfig);

        // The resulting ApiService is used by the wallet, time-list and bid requests. It must
        // exist before the wallet request just below.
        apiService = (ApiService) AppUtils.createService(retrofitBuilder.d, callFactory, retrofitBuilder, client, ApiService.class);


        /**
         *getting wallet balance
         */
        if (InputValidator.isNotEmpty(empID)) {



            // The loading dialog is shown only when an employee id exists. The balance request
            // goes out with a KingGameSecondDigitCallback bound to this activity.
            loader.loadingDialog.show();


            try {

                // An exception while starting the request is only printed, and the loading dialog
                // shown above stays open.
                apiService.getWalletBalance(empID).D(new KingGameSecondDigitCallback(ActivityKingGameSecondDigit.this));
            }catch (Exception e){
                try {
                    e.printStackTrace();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }


        }


        /**
         * set date values to date spinner
         */


        final int lastDate = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        // Day-month-year pattern in the default locale. place_bet parses selectedDate back with
        // the same pattern, so these strings must keep this exact form.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        final Calendar c = Calendar.getInstance();
        // lastDate is the length of the current month and is computed once. Each of the three
        // steps compares against it, even after the dates cross into the next month. Because &&
        // binds tighter than ||, each test reads (last day and group bazar) or (first day and
        // special bazar).
        int date1 = c.get(Calendar.DATE);

        // group bazars skip the last day of the month, special bazars skip the first
        if (lastDate == date1 && isGroupBazar() || 1 == date1 && isSpecialBazar()) {
            // A skipped day is tested only once: the date moves one day forward and is used
            // without a second check.
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        // today may already be tomorrow's calendar date when the skip above fired.
        final Date today = c.getTime();

        // Each step adds one day to the possibly skipped previous date, so the three dates are
        // always distinct and increasing. For a group bazar on the day before a 31-day month's
        // end: today is the 30th, the 31st is skipped so tomorrow is the 1st, and the day after is
        // the 2nd.
        c.add(Calendar.DAY_OF_YEAR, 1);
        int date2 = c.get(Calendar.DATE);

        // For a special bazar on the last day of the month: today stays the last day, tomorrow
        // lands on the 1st and is pushed to the 2nd, and the day after becomes the 3rd.
        if (lastDate == date2 && isGroupBazar() || date2 == 1 && isSpecialBazar()) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        final Date tomorrow = c.getTime();


        c.add(Calendar.DAY_OF_YEAR, 1);
        int date3 = c.get(Calendar.DATE);

        if (lastDate == date3 && isGroupBazar() || date3 == 1 && isSpecialBazar()) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        final Date dayAfterTomorrow = c.getTime();


        String todayStr = df.format(today);
        String tomStr = df.format(tomorrow);
        String dayAfterTomStr = df.format(dayAfterTomorrow);


        // When status contains "Running For Tomorrow", today's date is left out, so the spinner's
        // first and default entry is tomorrow.
        if (!status.contains("Running For Tomorrow")) {
            dateItems.add(todayStr);
        }
        dateItems.add(tomStr);
        dateItems.add(dayAfterTomStr);


        // A Spinner normally reports its initial selection once laid out, so the date listener set
        // below also runs for the first entry, filling selectedDate and loading its times without
        // user action.
        ArrayAdapter dataAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateItems);
        dateSpinner.setAdapter(dataAdapter);
        System.out.println(todayStr);
        System.out.println(tomStr);

        /**
         * apply text change listener to each amount Field
         * so on fly calculation can be done
         */
        zeroEt.addTextChangedListener(this);
        // All ten fields share this watcher. Setting text in code, as clear and onBetResponse do,
        // also triggers the full recalculation.
        oneEt.addTextChangedListener(this);
        twoEt.addTextChangedListener(this);
        threeEt.addTextChangedListener(this);
        fourEt.addTextChangedListener(this);
        fiveEt.addTextChangedListener(this);
        sixEt.addTextChangedListener(this);
        sevenEt.addTextChangedListener(this);
        eightEt.addTextChangedListener(this);
        nineEt.addTextChangedListener(this);
        /**
         *  select all value when focused
         */
        zeroEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Selecting the whole content on focus means typing replaces the old amount instead of
            // appending digits to it.
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        oneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        twoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        threeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        fourEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        fiveEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        sixEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        sevenEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        eightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        nineEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        /**
         * update value of selected time  from spinner
         */

        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // selectedTime takes the spinner item text. place_bet checks this value before
            // anything else and sends it as the bid time.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTime = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedTime);
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        /**
         * update value of selected date from spinner
         */

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The stored value is the spinner string in day-month-year form, exactly as built
                // in onCreate.
                selectedDate = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedDate);


                String bazar = bazarName;
                String dateStr = selectedDate;


                // Emptied so the list starts clean before times for the new date arrive.
                pendingItems.clear();





                try {

                    // The date is sent in the spinner's day-month-year form, unlike the bid, which
                    // sends year-month-day. KingDigitSpinnerCallback handles the reply, and
                    // exceptions while starting the request are only printed.
                    apiService.getStarlineTimeList(bazar,dateStr).D(new KingDigitSpinnerCallback(ActivityKingGameSecondDigit.this));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {


            }
        });


    }

    /**
     * on click listener
     */
    public void back(View v) {
        finish();
    }
    /**
     * Each setText("") runs onTextChanged through the shared watcher. The closing "0.0" leaves
     * exactly the text place_bet reads as no number selected, and betList is emptied so old
     * entries are not resent.
     */
    public void clear(View v) {
        zeroEt.setText("");
        oneEt.setText("");
        twoEt.setText("");
        threeEt.setText("");
        fourEt.setText("");
        fiveEt.setText("");
        sixEt.setText("");
        sevenEt.setText("");
        eightEt.setText("");
        nineEt.setText("");
        totalTv.setText("0.0");
        betList.clear();
    }


    /**
     * Case-insensitive whole-name match against a fixed list. A true result makes onCreate skip
     * the 1st of a month when building the date choices.
     */
    public boolean isSpecialBazar() {

        return bazarName.equalsIgnoreCase("Disawar") ||
                bazarName.equalsIgnoreCase("Balaji") ||
                bazarName.equalsIgnoreCase("Janta") ||
                bazarName.equalsIgnoreCase("Metro") ||
                bazarName.equalsIgnoreCase("Gali Gold") ||
                bazarName.equalsIgnoreCase("Kalyan Gold") ||
                bazarName.equalsIgnoreCase("Disawar Gold") ||
                bazarName.equalsIgnoreCase("Rajdhani Gold") ||
                bazarName.equalsIgnoreCase("Kuber") ||
                bazarName.equalsIgnoreCase("Dhanlaxmi") ||
                bazarName.equalsIgnoreCase("Mumbai");
    }

    /**
     * Whole-name match, so "Gali" qualifies but "Gali Gold" does not; that name is in the special
     * list instead. A true result makes onCreate skip the last day of the month.
     */
    public boolean isGroupBazar() {

        return bazarName.equalsIgnoreCase("Faridabad") ||
                bazarName.equalsIgnoreCase("Ghaziabad") ||
                bazarName.equalsIgnoreCase("Gali");
    }


    /**
     * Checks run in order: time, total against wallet, zero total, total below 10. Only the first
     * failing check sets the toast shown at the end. With a wallet of 100, a total of 100 is
     * refused, a total of 5.0 gets the minimum message, and 50.0 goes on to build the bid.
     */
    public void place_bet(View v) {
        String toast = "";
        if(selectedTime!="Select Time"){
            Double wallet = AppUtils.readWalletAmount(walletTv);
            double amount = AppUtils.readTotalAmount(totalTv);
         // The comparison is >=, so a total equal to the whole balance is refused as insufficient.
         // The wallet value comes from walletTv, which updateWallet fills.
         if (amount >= wallet)  toast = "You don't have sufficient wallet amount Please Deposite your account !";
         else if (totalTv.getText().toString().equals("0.0"))  toast = "Please Select Number !";
         else if(Double.parseDouble(totalTv.getText().toString())<10)toast = "Please Enter amount greater than or equal to 10";
         else{

             // While a submission is marked "yes", a second press does nothing and shows no toast,
             // because toast stays "".
             if (bidInProgress=="no"){




                 loader.loadingDialog.show();

                 // The flag is set before any entry is built. Every exit below that does not send
                 // the bid must set it back.
                 bidInProgress = "yes";




                 // Each digit gets a fresh Game and DataF. The amount is re-read from the field's
                 // text, not from the cached zeroAmount, and the digit from the label.
                 Game zeroJodi = new Game();
                 DataF zeroDataF = new DataF();
                 String zeroJodiAmountText = zeroEt.getText().toString();
                 String zeroJodiBetText = AppUtils.readLabel(zeroTv);

                 if (InputValidator.isNotEmpty(zeroJodiAmountText, zeroJodiBetText)) {


                     // A non-empty amount below the minimum only raises a toast. That digit is
                     // left out, yet the other digits are still submitted. For example, 50 on zero
                     // and 5 on one sends only the zero bet, although the total check counted
                     // 55.0.
                     if(InputValidator.isMinimumAmount(zeroJodiAmountText)) {
                         AppUtils.addBet(zeroJodiAmountText, zeroDataF, zeroJodiBetText, zeroJodiAmountText, zeroJodi, zeroDataF);
                         betList.add(zeroDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(zeroJodi);
                 }



                 // Digit one repeats the zero-digit steps with its own field and label. Each
                 // remaining digit below does the same in order, so betList ends up in digit
                 // order.
                 Game oneJodi = new Game();
                 DataF oneDataF = new DataF();
                 String oneJodiAmountText = oneEt.getText().toString();

                 String oneJodiBetText = AppUtils.readLabel(oneTv);

                 if (InputValidator.isNotEmpty(oneJodiAmountText, oneJodiBetText)) {


                     if(InputValidator.isMinimumAmount(oneJodiAmountText)) {
                         AppUtils.addBet(oneJodiAmountText, oneDataF, oneJodiBetText, oneJodiAmountText, oneJodi, oneDataF);
                         betList.add(oneDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(oneDataF);
                 }

                 // Digit two: included only when both its amount text and label text are non-empty
                 // and the amount passes the minimum check.
                 Game twoJodi = new Game();
                 DataF twoDataF = new DataF();
                 String twoJodiAmountText = twoEt.getText().toString();

                 String twoJodiBetText = AppUtils.readLabel(twoTv);

                 if (InputValidator.isNotEmpty(twoJodiAmountText, twoJodiBetText)) {


                     if(InputValidator.isMinimumAmount(twoJodiAmountText)) {
                         AppUtils.addBet(twoJodiAmountText, twoDataF, twoJodiBetText, twoJodiAmountText, twoJodi, twoDataF);
                         betList.add(twoDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(twoDataF);
                 }



                 // Digit three follows the same rule. A too-small amount shows its own toast, so
                 // several small digits produce several toasts in one press.
                 Game threeJodi = new Game();
                 DataF threeDataF = new DataF();
                 String threeJodiAmountText = threeEt.getText().toString();

                 String threeJodiBetText = AppUtils.readLabel(threeTv);

                 if (InputValidator.isNotEmpty(threeJodiAmountText, threeJodiBetText)) {


                     if(InputValidator.isMinimumAmount(threeJodiAmountText)) {
                         AppUtils.addBet(threeJodiAmountText, threeDataF, threeJodiBetText, threeJodiAmountText, threeJodi, threeDataF);
                         betList.add(threeDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(threeDataF);
                 }



                 // Digit four, built the same way into betList.
                 Game fourJodi = new Game();
                 DataF fourDataF = new DataF();
                 String fourJodiAmountText = fourEt.getText().toString();

                 String fourJodiBetText = AppUtils.readLabel(fourTv);

                 if (InputValidator.isNotEmpty(fourJodiAmountText, fourJodiBetText)) {


                     if(InputValidator.isMinimumAmount(fourJodiAmountText)) {
                         AppUtils.addBet(fourJodiAmountText, fourDataF, fourJodiBetText, fourJodiAmountText, fourJodi, fourDataF);
                         betList.add(fourDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(fourDataF);
                 }


                 // Digit five, built the same way into betList.
                 Game fiveJodi = new Game();
                 DataF fiveDataF = new DataF();
                 String fiveJodiAmountText = fiveEt.getText().toString();

                 String fiveJodiBetText = AppUtils.readLabel(fiveTv);

                 if (InputValidator.isNotEmpty(fiveJodiAmountText, fiveJodiBetText)) {


                     if(InputValidator.isMinimumAmount(fiveJodiAmountText)) {
                         AppUtils.addBet(fiveJodiAmountText, fiveDataF, fiveJodiBetText, fiveJodiAmountText, fiveJodi, fiveDataF);
                         betList.add(fiveDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(fiveDataF);
                 }




                 // Digit six, built the same way into betList.
                 Game sixJodi = new Game();
                 DataF sixDataF = new DataF();
                 String sixJodiAmountText = sixEt.getText().toString();

                 String sixJodiBetText = AppUtils.readLabel(sixTv);

                 if (InputValidator.isNotEmpty(sixJodiAmountText, sixJodiBetText)) {


                     if(InputValidator.isMinimumAmount(sixJodiAmountText)) {
                         AppUtils.addBet(sixJodiAmountText, sixDataF, sixJodiBetText, sixJodiAmountText, sixJodi, sixDataF);
                         betList.add(sixDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(sixDataF);
                 }



                 // Digit seven, built the same way into betList.
                 Game sevenJodi = new Game();
                 DataF sevenDataF = new DataF();
                 String sevenJodiAmountText = sevenEt.getText().toString();

                 String sevenJodiBetText = AppUtils.readLabel(sevenTv);

                 if (InputValidator.isNotEmpty(sevenJodiAmountText, sevenJodiBetText)) {


                     if(InputValidator.isMinimumAmount(sevenJodiAmountText)) {
                         AppUtils.addBet(sevenJodiAmountText, sevenDataF, sevenJodiBetText, sevenJodiAmountText, sevenJodi, sevenDataF);
                         betList.add(sevenDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(sevenDataF);
                 }






                 // Digit eight, built the same way into betList.
                 Game eightJodi = new Game();
                 DataF eightDataF = new DataF();
                 String eightJodiAmountText = eightEt.getText().toString();

                 String eightJodiBetText = AppUtils.readLabel(eightTv);

                 if (InputValidator.isNotEmpty(eightJodiAmountText, eightJodiBetText)) {


                     if(InputValidator.isMinimumAmount(eightJodiAmountText)) {
                         AppUtils.addBet(eightJodiAmountText, eightDataF, eightJodiBetText, eightJodiAmountText, eightJodi, eightDataF);
                         betList.add(eightDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(eightDataF);
                 }


                 // Digit nine is the last entry appended before the list is attached to the bid.
                 Game nineJodi = new Game();
                 DataF nineDataF = new DataF();
                 String nineJodiAmountText = nineEt.getText().toString();

                 String nineJodiBetText = AppUtils.readLabel(nineTv);

                 if (InputValidator.isNotEmpty(nineJodiAmountText, nineJodiBetText)) {


                     if(InputValidator.isMinimumAmount(nineJodiAmountText)) {
                         AppUtils.addBet(nineJodiAmountText, nineDataF, nineJodiBetText, nineJodiAmountText, nineJodi, nineDataF);
                         betList.add(nineDataF);
                     }else {
                         Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                     }
                 }else{


                     betList.remove(nineDataF);
                 }




                 // dataF is only another name for betList; both refer to the same list.
                 ArrayList<DataF> dataF =betList;





                 // Converts the spinner's day-month-year text into the year-month-day form sent
                 // with the bid.
                 String dateStr = "";
                 SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
                 try {
                     Date date = fmt.parse(selectedDate);
                     SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
                     dateStr = fmtOut.format(date);
                 } catch (ParseException e) {
                     e.printStackTrace();
                     // On a parse failure dateStr stays empty, which fails the completeness check
                     // below and leads to the "Something Went Wrong!!" path.
                     dateStr = "";
                 }







                 // Constant app identifier sent with every bid from this screen.
                 String app = "playsatta";
                 String bazar = bazarName;
                 String dateStr1 = dateStr;
                 String gameType = this.gameType;
                 // The employee id is read again from preferences at submit time rather than
                 // reused from onCreate.
                 String dp_id=  InputValidator.getPrefs(this).getString("sp_emp_id", null);
                 // Only used to confirm the total text is non-empty. The bid itself carries the
                 // per-digit amounts inside the game list.
                 String amountText = AppUtils.readLabel(totalTv);
                 String time = selectedTime;









                 // All seven values must be non-empty for the bid to go out. Otherwise the flag,
                 // betList and loader are reset here so the user can press again.
                 if (InputValidator.isNotEmpty(dp_id,app,bazar,dateStr1,gameType,amountText,time)) {



                     UserBidKing bid = new UserBidKing();
                     bid.setApp(app);
                     bid.setTime(time);
                     bid.setBazar_name(bazar);
                     bid.setDate(dateStr1);
                     bid.setDp_id(dp_id);
                     bid.setGame_type(gameType);
                     bid.setList_game(dataF);

                     // From here the outcome depends on the response handling. On failure the flag
                     // is cleared only by onBetResponse.
                     submitBids(bid);



                 }else{
                     bidInProgress = "no";
                     betList.clear();

                     loader.dismissLoading();

                     Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                 }
             }

         }
        } else {
         toast =  "Please Select Time!!!";
        }

        if (!toast.equals("")) {
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the bid with a KingGameCallback bound to this activity. An exception while starting
     * the call is only printed.
     */
    public final void submitBids(UserBidKing bid) {

        try {

            apiService.placeKingBazarBet(bid).D(new KingGameCallback(ActivityKingGameSecondDigit.this));
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Re-requests the balance with the same callback as onCreate. Unlike onCreate, it skips the
     * empty-id check and does not show the loader.
     */
    public void update(View view) {
        String empID=  InputValidator.getPrefs(this).getString("sp_emp_id", null);





        try {
            apiService.getWalletBalance(empID).D(new KingGameSecondDigitCallback(ActivityKingGameSecondDigit.this));
        }catch (Exception e){
            e.printStackTrace();
        }



    }



    /**
     * Required by TextWatcher; all work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    /**
     * The arguments are ignored: every call rescans all ten fields. For each field, a zero or
     * negative amount gives 0, and non-empty text is stored with a toast when it is under the
     * minimum. Typing "50" therefore first shows the toast at "5". With zero at "50" and one at
     * "5", the total becomes 55.0.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The zero check comes first, so "0" or a negative amount clears the digit's share before
        // any text or minimum test.
        if (!isAmountZero(zeroEt)) {
            String amount = AppUtils.readText(zeroEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)){
                    zeroAmount = AppUtils.readAmount(zeroEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    // An amount below the minimum is still stored, so it counts toward the
                    // displayed total while place_bet leaves that digit out.
                    zeroAmount = AppUtils.readAmount(zeroEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                zeroAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            zeroAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }

        // Same three-way rule for digit one. A below-minimum value in any field shows its toast
        // again on every keystroke in any other field.
        if (!isAmountZero(oneEt)) {
            String amount = AppUtils.readText(oneEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)) {
                    oneAmount = AppUtils.readAmount(oneEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    oneAmount = AppUtils.readAmount(oneEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                oneAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            oneAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }

        // Digit two, same rule.
        if (!isAmountZero(twoEt)) {
             String amount = AppUtils.readText(twoEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)) {
                    twoAmount = AppUtils.readAmount(twoEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    twoAmount = AppUtils.readAmount(twoEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                twoAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            twoAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }

        // Digit three, same rule.
        if (!isAmountZero(threeEt)) {
            String amount = AppUtils.readText(threeEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)) {
                    threeAmount = AppUtils.readAmount(threeEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    threeAmount = AppUtils.readAmount(threeEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                threeAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            threeAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }

        // Digit four, same rule.
        if (!isAmountZero(fourEt)) {
            String amount = AppUtils.readText(fourEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)) {
                    fourAmount = AppUtils.readAmount(fourEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    fourAmount = AppUtils.readAmount(fourEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                fourAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            fourAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }

        // Digit five, same rule.
        if (!isAmountZero(fiveEt)) {
            String amount = AppUtils.readText(fiveEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)) {
                    fiveAmount = AppUtils.readAmount(fiveEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    fiveAmount = AppUtils.readAmount(fiveEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                fiveAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            fiveAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }

        // Digit six, same rule.
        if (!isAmountZero(sixEt)) {
            String amount = AppUtils.readText(sixEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)) {
                    sixAmount = AppUtils.readAmount(sixEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    sixAmount = AppUtils.readAmount(sixEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                sixAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            sixAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }

        // Digit seven, same rule.
        if (!isAmountZero(sevenEt)) {
            String amount = AppUtils.readText(sevenEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)){
                    sevenAmount = AppUtils.readAmount(sevenEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    sevenAmount = AppUtils.readAmount(sevenEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                sevenAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            sevenAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }

        // Digit eight, same rule.
        if (!isAmountZero(eightEt)) {
            String amount = AppUtils.readText(eightEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)) {
                    eightAmount = AppUtils.readAmount(eightEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    eightAmount = AppUtils.readAmount(eightEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                eightAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            eightAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }

        // Digit nine, same rule.
        if (!isAmountZero(nineEt)) {
            String amount = AppUtils.readText(nineEt);
            if (InputValidator.isNotEmpty(amount)) {
                if(InputValidator.isMinimumAmount(amount)){
                    nineAmount = AppUtils.readAmount(nineEt);
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

                }else {
                    nineAmount = AppUtils.readAmount(nineEt);
                    Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
                }
            }else{
                nineAmount = 0;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }else{
            nineAmount = 0;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

        }


        // This final sum is the value actually displayed. It also covers the below-minimum
        // branches, which do not update totalAmount themselves.
        totalAmount = fourAmount+zeroAmount+oneAmount+twoAmount+threeAmount+fiveAmount+sixAmount+sevenAmount+eightAmount+nineAmount;

        // String.valueOf gives one decimal or more, so 55 becomes "55.0" and an all-zero form
        // becomes "0.0", the text place_bet checks for.
        totalTv.setText(String.valueOf(totalAmount));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only logs the new text; totals are handled in onTextChanged.
        Log.v("Log_tag","After TextChanged" + s.toString());
    }

    /**
     * handles the wallet balance response
     */
    public static void onWalletResponse(ActivityKingGameSecondDigit activity, String response) {
        // optString returns "" for a missing key, so a reply without "Code" takes the error
        // branch. Malformed JSON is only printed and shows no message.
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String wallet = object.optString("data");
                System.out.println(wallet);
                // On success the "data" value becomes the wallet text, which the next place_bet
                // reads for its balance check.
                activity.updateWallet(wallet);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * handles the place bet response
     */
    public static void onBetResponse(ActivityKingGameSecondDigit activity, String response) {
        // Success opens the thank-you dialog, which dismisses the loader. Any other code fully
        // resets the form and the flag, and shows the server's message.
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String message = object.optString("message");
                new ArrayList<>();
                activity.showThankYouDialog(message);
            } else {
                activity.loader.dismissLoading();
                // Resetting the flag here is what allows another press of place_bet after a
                // refused bid.
                activity.bidInProgress = "no";
                activity.betList.clear();
                // Each cleared field fires onTextChanged, so the cached amounts fall back to zero
                // along with the text.
                activity.zeroEt.setText("");
                activity.oneEt.setText("");
                activity.twoEt.setText("");
                activity.threeEt.setText("");
                activity.fourEt.setText("");
                activity.fiveEt.setText("");
                activity.sixEt.setText("");
                activity.sevenEt.setText("");
                activity.eightEt.setText("");
                activity.nineEt.setText("");
                activity.totalTv.setText("0.0");
                Toast.makeText(activity, object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On unparseable JSON the loader, flag and betList are reset, but the typed amounts
            // stay for another try.
            activity.loader.dismissLoading();
            activity.bidInProgress = "no";
            activity.betList.clear();
        }
    }

    /**
     * The label is updated even when the value is empty. Only a non-empty balance is saved under
     * "sp_wallet"; an empty one shows the not-found toast instead.
     */
    public final void updateWallet(String wallet) {
        System.out.println(wallet);
        walletTv.setText(wallet);
        if (InputValidator.isNotEmpty(wallet)) {


            SharedPreferences.Editor editor = InputValidator.getPrefs(this).edit();

            AppUtils.putString(editor, "sp_wallet", wallet);

        }else{
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loader, then shows the inflated dialog with the server message. The content
     * view is passed only as the inflation parent, with attachToRoot false, so the layout is not
     * added to it.
     */
    public final void showThankYouDialog(String message) {
        loader.dismissLoading();

        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        t.e_2.a builder = new t.e_2.a(this);
        builder.b(dialogView);
        final t.e_2 alertDialog = builder.a();
        alertDialog.show();
        alertDialog.setCancelable(false);


        ((TextView) dialogView.findViewById(R.id.txt_message)).setText(message);

        ((TextView) dialogView.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog also finishes the activity, so after a successful bid the
                // form is not reused and bidInProgress never returns to "no".
                alertDialog.dismiss();
                finish();

            }
        });
    }

}
