/*
 * Runs a screen where a user types stake amounts against ten numbered labels, watches a running
 * total, and submits the filled ones as a single star-line bid for a chosen date and time.
 * onCreate reads the game id, name, time, date and status from the launching intent, wires the
 * views, builds the Retrofit service, fills the date spinner and requests the wallet balance.
 * Every keystroke in any of the ten amount fields reruns onTextChanged, which recomputes all ten
 * cached amounts and the shown total. place_bet_triple checks time, wallet, total and the
 * betPlaced guard, then builds one DataF entry per filled field and sends them through placeBid.
 * handleWalletResponse and handleBidResponse parse JSON replies and update this activity's views,
 * list and guard, which are the state the steps share.
 */
package com.pritador.project.sg;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBidStarLine;

import app.ui.StarLineTimeCallback;
import app.ui.StarLineTriplePattiCallback;
import app.ui.GameStartCallback;
import app.ui.LoadingDialogHelper;
import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;


import data.api.ApiService;

import helpers.CommonHelpers;

import utils.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;


import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;


/**
 * One TextWatcher instance serves all ten amount fields, so onTextChanged cannot tell which field
 * changed and recomputes every field's amount on each call.
 */
public class ActivityStarLineGameTriplePatti extends AppCompatActivity implements TextWatcher {
    public RadioButton closeRadio, openRadio;
    /**
     * Each label's text is read as the number paired with the amount in the matching EditText when
     * a bet entry is built, so the label and field for one number must stay in step.
     */
    public TextView totalText, zeroLabel, oneLabel, twoLabel, threeLabel, fourLabel, fiveLabel, sixLabel, sevenLabel, eightLabel, nineLabel;
    public TextView walletText, gameNameText, dateText, timeText;
    public EditText zeroEdit, oneEdit, twoEdit, threeEdit, fourEdit, fiveEdit, sixEdit, sevenEdit, eightEdit, nineEdit;
    /**
     * Last parsed amount of each field, kept between keystrokes so a change in one field can be
     * summed with the others; totalAmount is their sum and is what totalText displays.
     */
    public double zeroAmount, oneAmount, twoAmount, threeAmount, fourAmount, fiveAmount, sixAmount, sevenAmount, eightAmount, nineAmount, totalAmount;
    public Spinner timeSpinner, dateSpinner;
    /**
     * Reset to a single "Select Time" entry each time a date is chosen, just before the times for
     * that date are requested.
     */
    public ArrayList<String> timeOptions = new ArrayList<>();
    public ArrayList<String> dateOptions = new ArrayList<>();
    public ArrayAdapter<String> timeAdapter;
    public LoadingDialogHelper loading;
    public ApiService apiService;

    /**
     * bid holds the game id from the intent; it is shown as the title and sent as the bazar name.
     * date and time start from the intent and are replaced by the spinner choices; status only
     * decides whether today is offered.
     */
    public String bid, date = "", time = "", name = "", status = "";
    /**
     * Entries for the current submission; cleared at the start of every attempt, on clear and on
     * failure, so entries from an earlier attempt are not sent again.
     */
    public ArrayList<DataF> bets = new ArrayList<DataF>();
    public ArrayList<DatesResponse> datesResponses = new ArrayList<>();
    /**
     * Guard against sending twice, holding "no" or "yes": set to "yes" when a submission starts
     * and set back to "no" only on the failure paths below.
     */
    public String betPlaced = "no";

    // handles the wallet balance response
    public static void handleWalletResponse(ActivityStarLineGameTriplePatti activity, String response) {
        try {
            // The reply arrives as raw text; if it is not valid JSON the exception is only printed
            // and the wallet text keeps its old value.
            JSONObject object = new JSONObject(response);
            // Success is signalled by a Code field equal to the string 200; a reply without Code
            // is treated as a failure and its message is shown.
            if (object.optString("Code").equals("200")) {
                String data = object.optString("data");
                System.out.println(data);
                // The data field is handed on as the balance text; showWallet displays it and
                // saves it to preferences only when it is non-empty.
                activity.showWallet(data);
            } else {
                // The empty-string prefix makes the toast text a String even when the message
                // field is missing.
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // handles the bid placement response; on failure resets the form
    public static void handleBidResponse(ActivityStarLineGameTriplePatti activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                // On success the guard stays "yes" and the fields keep their values; the thank-you
                // dialog closes the activity when its button is pressed.
                activity.showThankYou(object.optString("message"));
            } else {
                // On a rejected bid the guard, loading dialog and entries are reset and every
                // field emptied so the user can start again; each setText also fires
                // onTextChanged, which brings the cached amounts back to zero.
                activity.betPlaced = "no";
                activity.loading.dismissLoading();
                activity.bets.clear();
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
                // Reset to the exact "0.0" text that place_bet_triple treats as no amount entered.
                activity.totalText.setText("0.0");
                Toast.makeText(activity, object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply resets the guard, dialog and entries like a failure, but the
            // amount fields keep their values, so the same bid can be submitted again.
            e.printStackTrace();
            activity.betPlaced = "no";
            activity.loading.dismissLoading();
            activity.bets.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_line_triple_patti);
        getSupportActionBar().hide();


        // Built before fetchWallet runs below, because fetchWallet shows this helper's dialog.
        loading = new LoadingDialogHelper(this);

        // Employee id from the app preferences; null when it was never stored, and fetchWallet
        // sends nothing unless AppUtils.isNotEmpty accepts it.
        String empID = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        //get extra's data
        bid = getIntent().getStringExtra("bid");
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");
        date = getIntent().getStringExtra("date");
        // status is only read by the check that decides whether today's date is offered in the
        // date spinner.
        status = getIntent().getStringExtra("status");

        dateText = findViewById(R.id.txt_date);
        timeText = findViewById(R.id.txt_time);
        // These labels keep the values from the intent; later spinner choices update the date and
        // time fields but not these texts.
        dateText.setText(date);
        timeText.setText(time);
        //initialize
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group_r_triple);
        openRadio = (RadioButton) findViewById(R.id.open_rd_triple);
        closeRadio = (RadioButton) findViewById(R.id.close_rd_triple);
        // The open and close choices are hidden, and nothing in this screen reads either radio
        // button.
        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);
        zeroLabel = findViewById(R.id.zero_tv_triple);
        oneLabel = findViewById(R.id.one_tv_triple);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinate_l_triple);
        twoLabel = findViewById(R.id.two_tv_triple);
        threeLabel = findViewById(R.id.three_tv_triple);
        fourLabel = findViewById(R.id.four_tv_triple);
        fiveLabel = findViewById(R.id.five_tv_triple);
        sixLabel = findViewById(R.id.six_tv_triple);
        sevenLabel = findViewById(R.id.seven_tv_triple);
        eightLabel = findViewById(R.id.eight_tv_triple);
        nineLabel = findViewById(R.id.nine_tv_triple);

        zeroEdit = findViewById(R.id.zero_et_triple);
        oneEdit = findViewById(R.id.one_et_triple);
        twoEdit = findViewById(R.id.two_et_triple);
        threeEdit = findViewById(R.id.three_et_triple);
        fourEdit = findViewById(R.id.four_et_triple);
        fiveEdit = findViewById(R.id.five_et_triple);
        sixEdit = findViewById(R.id.six_et_triple);
        sevenEdit = findViewById(R.id.seven_et_triple);
        eightEdit = findViewById(R.id.eight_et_triple);
        nineEdit = findViewById(R.id.nine_et_triple);

        totalText = findViewById(R.id.total_et_triple);
        // Starts at "0.0", the exact text place_bet_triple treats as nothing entered.
        totalText.setText("0.0");

        gameNameText = findViewById(R.id.text_v_game_app_triple);
        // The game id, not the game name, is what the title shows.
        gameNameText.setText(bid);

        timeSpinner = findViewById(R.id.spinner_time);
        dateSpinner = findViewById(R.id.spinner_date);
        walletText = findViewById(R.id.text_v_wallet_triple);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies for every call made through this
        // service.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered first, so responses declared as String reach the
        // handlers as raw JSON text, while other types go through the lenient Gson converter.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://betting-api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);
        // cal is moved in place: after the +1 step it holds tomorrow, and the later +2 step moves
        // it on to three days ahead.
        Calendar cal = Calendar.getInstance();
        Date dateToday = cal.getTime();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date dateTomorrow = cal.getTime();
        // yyyy-MM-dd is the form in which dates are offered, sent with the time request and placed
        // on the bid.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DAY_OF_YEAR, 2);
        Date dateDayAfterTomorrow = cal.getTime();
        String strToday = dateFormat.format(dateToday);
        String strTomorrow = dateFormat.format(dateTomorrow);
        String strDayAfterTomorrow = dateFormat.format(dateDayAfterTomorrow);
        // Today is offered only when the status text contains "Running For Today"; otherwise
        // tomorrow is the only choice, so the list always has one or two entries.
        if (status.contains("Running For Today")) {
            dateOptions.add(strToday);
        }
        dateOptions.add(strTomorrow);
        // The adapter shows dateOptions directly, and the first entry is selected by default.
        ArrayAdapter dateAdapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, dateOptions);
        dateSpinner.setAdapter(dateAdapter);
        System.out.println(strToday);
        System.out.println(strTomorrow);


        // Requests the balance once at start; the update method repeats this on demand.
        fetchWallet(empID);

// set text watcher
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

        //select all text when a field gains focus
        zeroEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Selecting all on focus lets the first keystroke replace the old amount instead
                // of appending to it.
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });
        oneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });
        twoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });
        threeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });
        fourEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });
        fiveEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });
        sixEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });
        sevenEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });
        eightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });
        nineEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).selectAll();
                }

            }
        });


        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen entry's text; choosing "Select Time" stores that text, which
                // place_bet_triple refuses.
                time = adapterView.getItemAtPosition(i).toString();

                System.out.println("selected categaries " + time);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each date choice becomes the bid date, resets the time list and requests the
                // times for this game id and date; Android also reports the spinner's initial
                // selection once it is laid out, so times are requested at launch for the first
                // date.
                date = adapterView.getItemAtPosition(i).toString();

                System.out.println("selected categaries " + date);
                String gameId = bid;
                String times = date;
                timeOptions.clear();
                timeOptions.add("Select Time");

                try {
                    // The callback is given this activity; an exception while building or queueing
                    // the call is only printed.
                    apiService.getStarLineTimes(gameId, times).enqueue(new StarLineTimeCallback(ActivityStarLineGameTriplePatti.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        // Each field goes through the same three cases: empty gives 0, a value accepted by
        // isValidAmount is stored and summed, and a rejected value is stored anyway with a toast.
        // Example: zero=10 and three=20 with the rest empty end with a total of 30.0.
        if (!isEmptyInput(zeroEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(zeroEdit))) {

            if (AppUtils.isValidAmount(CommonHelpers.textOf(zeroEdit))) {
                zeroAmount = CommonHelpers.doubleOf(zeroEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

            } else {
                // The rejected amount is still kept, so it counts in the total computed at the end
                // of this method; the toast repeats on every keystroke while any field holds such
                // a value.
                zeroAmount = CommonHelpers.doubleOf(zeroEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty field resets its cached amount to 0, so deleting a value removes it from
            // the total.
            zeroAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmptyInput(oneEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(oneEdit))) {
            if (AppUtils.isValidAmount(CommonHelpers.textOf(oneEdit))) {
                oneAmount = CommonHelpers.doubleOf(oneEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;


            } else {
                oneAmount = CommonHelpers.doubleOf(oneEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            oneAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmptyInput(twoEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(twoEdit))) {
            if (AppUtils.isValidAmount(CommonHelpers.textOf(twoEdit))) {
                twoAmount = CommonHelpers.doubleOf(twoEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

            } else {
                twoAmount = CommonHelpers.doubleOf(twoEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            twoAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmptyInput(threeEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(threeEdit))) {
            if (AppUtils.isValidAmount(CommonHelpers.textOf(threeEdit))) {
                threeAmount = CommonHelpers.doubleOf(threeEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

            } else {
                threeAmount = CommonHelpers.doubleOf(threeEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            threeAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        if (!isEmptyInput(fourEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(fourEdit))) {
            if (AppUtils.isValidAmount(CommonHelpers.textOf(fourEdit))) {
                fourAmount = CommonHelpers.doubleOf(fourEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;

            } else {
                fourAmount = CommonHelpers.doubleOf(fourEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            fourAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmptyInput(fiveEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(fiveEdit))) {
            if (AppUtils.isValidAmount(CommonHelpers.textOf(fiveEdit))) {
                fiveAmount = CommonHelpers.doubleOf(fiveEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;


            } else {
                fiveAmount = CommonHelpers.doubleOf(fiveEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            fiveAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmptyInput(sixEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(sixEdit))) {
            if (AppUtils.isValidAmount(CommonHelpers.textOf(sixEdit))) {
                sixAmount = CommonHelpers.doubleOf(sixEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;


            } else {
                sixAmount = CommonHelpers.doubleOf(sixEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            sixAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmptyInput(sevenEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(sevenEdit))) {
            if (AppUtils.isValidAmount(CommonHelpers.textOf(sevenEdit))) {
                sevenAmount = CommonHelpers.doubleOf(sevenEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;


            } else {
                sevenAmount = CommonHelpers.doubleOf(sevenEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            sevenAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmptyInput(eightEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(eightEdit))) {
            if (AppUtils.isValidAmount(CommonHelpers.textOf(eightEdit))) {
                eightAmount = CommonHelpers.doubleOf(eightEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;


            } else {
                eightAmount = CommonHelpers.doubleOf(eightEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            eightAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isEmptyInput(nineEdit) && AppUtils.isNotEmpty(CommonHelpers.textOf(nineEdit))) {
            if (AppUtils.isValidAmount(CommonHelpers.textOf(nineEdit))) {
                nineAmount = CommonHelpers.doubleOf(nineEdit);
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;


            } else {
                nineAmount = CommonHelpers.doubleOf(nineEdit);
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        } else {
            nineAmount = 0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }


        // Final sum over all ten cached amounts; it replaces whatever the branches above computed,
        // so every path ends with the same total.
        totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        // String.valueOf of a double always has a decimal part, so an all-empty form shows exactly
        // "0.0".
        totalText.setText(String.valueOf(totalAmount));

    }

    /**
     * Treats a field as empty when CommonHelpers.lengthOf reports zero characters.
     */
    public final boolean isEmptyInput(EditText editText) {
        if (CommonHelpers.lengthOf(editText) > 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    /**
     * Checks run in this order: a time is chosen, the total is below the wallet, the total is not
     * "0.0", the total is at least 5, and no submission is pending; the first failing check shows
     * its toast and stops.
     */
    public void place_bet_triple(View view) {
        Toast t;
        if (time != "Select Time") {
            Double walletAmount = CommonHelpers.doubleOf(walletText);
            // Goes on only when the total is strictly below the wallet balance. Example: wallet
            // 100 with total 100 shows the deposit message, while total 99 continues.
            if (!(CommonHelpers.doubleOf(totalText) >= walletAmount)) {

                // Compares the shown text, so it matches only the "0.0" that an empty form
                // produces.
                if (!(totalText.getText().toString().equals("0.0"))) {

                    // Example: a total of 4.0 stops here with the minimum-amount toast, while 5.0
                    // continues.
                    if (!(Double.parseDouble(totalText.getText().toString()) < 5)) {
                        // While a request is pending the guard is "yes", so further taps do
                        // nothing and show no toast.
                        if (betPlaced == "no") {
                            loading.loadingDialog.show();
                            // Set before any entry is built so a second tap during this work is
                            // ignored too.
                            betPlaced = "yes";
                            // Starts each attempt from an empty list so entries from an earlier
                            // attempt are dropped.
                            bets.clear();
                            Game game_zero = new Game();
                            DataF dataZero = new DataF();
                            // Each of the ten blocks pairs one field's amount with its label's
                            // number; an amount rejected by isValidAmount is left out with a toast
                            // while the other entries are still sent.
                            String bet1 = zeroEdit.getText().toString();
                            String num = CommonHelpers.textOf(zeroLabel);
                            if (AppUtils.isNotEmpty(bet1, num)) {
                                if (AppUtils.isValidAmount(bet1)) {
                                    CommonHelpers.fillBet(bet1, dataZero, num, bet1, game_zero, dataZero);
                                    // Added only after fillBet has filled it from the amount and
                                    // number.
                                    bets.add(dataZero);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataZero);
                            }


                            Game game_one = new Game();
                            DataF dataOne = new DataF();
                            String bet2 = oneEdit.getText().toString();
                            String num1 = CommonHelpers.textOf(oneLabel);
                            if (AppUtils.isNotEmpty(bet2, num1)) {
                                if (AppUtils.isValidAmount(bet2)) {
                                    CommonHelpers.fillBet(bet2, dataOne, num1, bet2, game_one, dataOne);
                                    bets.add(dataOne);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataOne);
                            }


                            Game game_two = new Game();
                            DataF dataTwo = new DataF();
                            String bet3 = twoEdit.getText().toString();
                            String num2 = CommonHelpers.textOf(twoLabel);
                            if (AppUtils.isNotEmpty(bet3, num2)) {
                                if (AppUtils.isValidAmount(bet3)) {
                                    CommonHelpers.fillBet(bet3, dataTwo, num2, bet3, game_two, dataTwo);
                                    bets.add(dataTwo);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataTwo);
                            }

                            Game game_three = new Game();
                            DataF dataThree = new DataF();
                            String bet4 = threeEdit.getText().toString();
                            String num3 = CommonHelpers.textOf(threeLabel);
                            if (AppUtils.isNotEmpty(bet4, num3)) {

                                if (AppUtils.isValidAmount(bet4)) {
                                    CommonHelpers.fillBet(bet4, dataThree, num3, bet4, game_three, dataThree);
                                    bets.add(dataThree);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataThree);
                            }

                            Game game_four = new Game();
                            DataF dataFour = new DataF();
                            String bet5 = fourEdit.getText().toString();
                            String num4 = CommonHelpers.textOf(fourLabel);
                            if (AppUtils.isNotEmpty(bet5, num4)) {

                                if (AppUtils.isValidAmount(bet5)) {
                                    CommonHelpers.fillBet(bet5, dataFour, num4, bet5, game_four, dataFour);
                                    bets.add(dataFour);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataFour);
                            }


                            Game game_five = new Game();
                            DataF dataFive = new DataF();
                            String bet6 = fiveEdit.getText().toString();
                            String num5 = CommonHelpers.textOf(fiveLabel);
                            if (AppUtils.isNotEmpty(bet6, num5)) {

                                if (AppUtils.isValidAmount(bet6)) {
                                    CommonHelpers.fillBet(bet6, dataFive, num5, bet6, game_five, dataFive);
                                    bets.add(dataFive);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataFive);
                            }

                            Game game_six = new Game();
                            DataF dataSix = new DataF();
                            String bet7 = sixEdit.getText().toString();
                            String num6 = CommonHelpers.textOf(sixLabel);
                            if (AppUtils.isNotEmpty(bet7, num6)) {

                                if (AppUtils.isValidAmount(bet7)) {
                                    CommonHelpers.fillBet(bet7, dataSix, num6, bet7, game_six, dataSix);
                                    bets.add(dataSix);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataSix);
                            }


                            Game game_seven = new Game();
                            DataF dataSeven = new DataF();
                            String bet8 = sevenEdit.getText().toString();
                            String num7 = CommonHelpers.textOf(sevenLabel);
                            if (AppUtils.isNotEmpty(bet8, num7)) {

                                if (AppUtils.isValidAmount(bet8)) {
                                    CommonHelpers.fillBet(bet8, dataSeven, num7, bet8, game_seven, dataSeven);
                                    bets.add(dataSeven);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataSeven);
                            }


                            Game game_eight = new Game();
                            DataF dataEight = new DataF();
                            String bet9 = eightEdit.getText().toString();
                            String num8 = CommonHelpers.textOf(eightLabel);
                            if (AppUtils.isNotEmpty(bet9, num8)) {

                                if (AppUtils.isValidAmount(bet9)) {
                                    CommonHelpers.fillBet(bet9, dataEight, num8, bet9, game_eight, dataEight);
                                    bets.add(dataEight);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataEight);
                            }


                            Game game_nine = new Game();
                            DataF dataNine = new DataF();
                            String bet10 = nineEdit.getText().toString();
                            String num9 = CommonHelpers.textOf(nineLabel);
                            if (AppUtils.isNotEmpty(bet10, num9)) {

                                if (AppUtils.isValidAmount(bet10)) {
                                    CommonHelpers.fillBet(bet10, dataNine, num9, bet10, game_nine, dataNine);
                                    bets.add(dataNine);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                bets.remove(dataNine);
                            }


                            // data refers to the same list object as bets.
                            ArrayList<DataF> data = bets;
                            // The employee id is read again from preferences at submission time
                            // instead of reusing the value read in onCreate.
                            String dp_id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                            String b_id = bid;
                            String dateStr = date;
                            String gName = name;
                            String bTotal = CommonHelpers.textOf(totalText);
                            // If no entry was built or any required value is empty, the guard is reset
                            // and the loading dialog dismissed, so the user can retry on this screen.
                            if (data.isEmpty() || !AppUtils.isNotEmpty(dp_id, "playsatta", b_id, dateStr, gName, bTotal)) {
                                betPlaced = "no";
                                loading.dismissLoading();
                                Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                            } else {
                                // The request carries the spinner date and time, the game id as
                                // bazar name, the intent name as game name and the built entries;
                                // the total is checked above but not put on the request.
                                UserBidStarLine userBid = new UserBidStarLine();
                                userBid.setApp("playsatta");
                                userBid.setTime(time);
                                userBid.setBazar_name(b_id);
                                userBid.setDate(dateStr);
                                userBid.setDp_id(dp_id);
                                userBid.setGame_name(gName);
                                userBid.setList_game(data);
                                // The loading dialog stays open and the guard stays "yes" until
                                // the bid response is handled.
                                placeBid(userBid);


                            }

                        }

                    } else {
                        // Reached for totals under 5, for example 3.0.
                        t = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                        t.show();
                    }

                } else {
                    // Reached when the total text is exactly "0.0", which is what an all-empty
                    // form shows.
                    t = Toast.makeText(this, "Please Select Number !", Toast.LENGTH_SHORT);
                    t.show();
                }

            } else {
                // Reached when the total is equal to or above the balance shown in walletText.
                t = Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT);
                t.show();
            }
        } else {
            // Reached while the time still holds "Select Time".
            t = Toast.makeText(this, "Please Select Time!!!", Toast.LENGTH_SHORT);
            t.show();
        }


    }


    /**
     * Sends the bid asynchronously and gives the callback this activity; an exception while
     * building or queueing the call is only printed.
     */
    public final void placeBid(UserBidStarLine bid) {
        try {
            apiService.placeStarLineBid(bid).enqueue(new GameStartCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void clear_triple(View view) {
        // Each setText fires onTextChanged, which resets the cached amounts to 0; the betPlaced
        // guard is left as it is.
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
        // Also drops any entries built by an earlier attempt.
        bets.clear();
    }

    /**
     * Shows the loading dialog and then requests the balance for empId; nothing is shown or sent
     * when AppUtils.isNotEmpty rejects the id.
     */
    public final void fetchWallet(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            try {
                loading.loadingDialog.show();
                try {
                    apiService.getWalletBalance(empId).enqueue(new StarLineTriplePattiCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the balance text even when it is empty, but saves it under sp_wallet only when it is
     * non-empty; otherwise a toast reports that no balance was found.
     */
    public final void showWallet(String balance) {
        System.out.println(balance);
        walletText.setText(balance);
        if (AppUtils.isNotEmpty(balance)) {
            CommonHelpers.putAndApply(AppUtils.getPrefs(this).edit(), "sp_wallet", balance);
        } else Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismisses the loading dialog first, then shows a dialog that cannot be cancelled, so only
     * its OK button closes it together with this activity.
     */
    public final void showThankYou(String msg) {
        loading.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        final TextView messageTv = dialogView.findViewById(R.id.txt_message);
        // The server's success message is shown as the dialog text.
        messageTv.setText(msg);
        final AlertDialog finalAlertDialog = alertDialog;
        dialogView.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalAlertDialog.dismiss();
                // Finishing ends this screen, so the guard that is still "yes" is never used
                // again.
                ActivityStarLineGameTriplePatti.this.finish();
            }
        });
    }

    /**
     * Takes a View so the layout can bind it as a click handler; it refreshes the balance with the
     * employee id stored in preferences.
     */
    public void update(View view) {
        String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        fetchWallet(empId);
    }

    /**
     * Takes a View for layout binding and closes the screen without sending anything.
     */
    public void back(View view) {
        finish();
    }


}
