/*
 * Collects bet amounts for ten labelled entries, keeps a running total, and submits them as one
 * bid for a chosen draw date. onCreate reads the game details from the launching intent, builds
 * the HTTP service, starts a wallet fetch, fills the date spinner and wires listeners on the ten
 * fields. Every keystroke in any field runs onTextChanged, which re-derives the per-field amounts
 * and the total shown in totalBetView. place_bet_sangam turns the fields into DataF entries in
 * betList, wraps them in a UserBidKing and passes it to submitBid. Server replies come back
 * through the static handleWalletResponse and handleBetResponse, which take the activity as a
 * parameter and update its views, betList and betStatusFlag.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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

import api.ApiService;

import b9.e0_2;

import callback.BidCallback;
import callback.WalletCallback;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBidKing;

import e.f_2;

import helper.ApiUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import ui.LoadingDialog;

import util.AppUtils;

import y9.k_2;

/**
 * Registers itself as the TextWatcher for all ten amount fields, so one onTextChanged serves every
 * field and cannot tell which field changed.
 */
public class ActivityKingGameSangam extends f_2 implements TextWatcher {
    /**
     * Spinner choices as day-month-year strings. Built once in onCreate with two or three entries,
     * and read back at submit time through the spinner's selected item.
     */
    public ArrayList<String> dateOptions = new ArrayList<>();
    /**
     * bidValue comes from the "bid" extra; it is shown in gameAppText and sent as the bazar name.
     * gameName comes from the "name" extra and is sent as the game type.
     */
    public String bidValue, gameName = "";

    /**
     * status decides whether today is offered as a date. gameTime comes from the "time" extra and
     * is sent as the bid time. Both stay "" until onCreate reads the intent.
     */
    public String status = "", gameTime = "";
    /**
     * Ten amount inputs. Each is paired by name with the label of the same name below, and that
     * label's text is sent as the bet number.
     */
    public EditText zeroBet, threeBet, oneBet, fourBet, twoBet, fiveBet, sixBet, sevenBet, eightBet, nineBet;
    /**
     * The ten labels hold the number text sent with each amount. totalBetView shows the running
     * total and is also the "place" value checked before submitting. walletView shows the balance
     * from the last wallet fetch.
     */
    public TextView totalBetView, gameAppText, walletView, zeroLabel,oneLabel, twoLabel;
    public TextView threeLabel,fourLabel,fiveLabel,sixLabel, sevenLabel, eightLabel, nineLabel;
    /**
     * Last accepted amount per digit, kept between keystrokes. The total is always summed from
     * these, and a field that fails the minimum counts as 0.
     */
    public double zeroAmount,oneAmount, twoAmount, threeAmount, fourAmount, fiveAmount, sixAmount, sevenAmount, eightAmount, nineAmount;
    /**
     * Sum of the ten per-field amounts. It is rewritten at the end of every onTextChanged and
     * shown in totalBetView as a double, so 10 and 20 display as "30.0".
     */
    public double totalAmount;
    /**
     * Holds the draw dates, despite its name. Its selected item is parsed as day-month-year in
     * place_bet_sangam.
     */
    public Spinner citySpinner;

    /**
     * Shared busy indicator. fetchWallet and place_bet_sangam show it. It is dismissed when a
     * submit check fails, when a bid reply is handled, and when the thank-you dialog opens.
     */
    public LoadingDialog progressDialog;

    /**
     * Built once in onCreate. fetchWallet and submitBid use it, so they need onCreate to have run
     * first.
     */
    public ApiService apiService;
    /**
     * Entries collected by place_bet_sangam for one submission. It is emptied by clear and by a
     * failed bid reply; after a successful bid the activity finishes.
     */
    public ArrayList<DataF> betList = new ArrayList<>();
    /**
     * Guards against sending twice. place_bet_sangam sets it to "yes" on entry. It goes back to
     * "no" only when the final check fails, the server answers with a code other than "200", or
     * the bid response is not JSON.
     * After a success the OK button finishes the activity, so it stays "yes".
     */
    public String betStatusFlag="no";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangam);

        y().c();
        progressDialog = new LoadingDialog(this);

        // The employee id saved under "sp_emp_id". It is null when nothing was saved, and then
        // fetchWallet does nothing.
        c1.a sharedPreferences = (c1.a) AppUtils.getPrefs(this);
        String sp_emp_id = sharedPreferences.getString("sp_emp_id", null);

        Intent intent = getIntent();

        // The "bid" extra becomes both the header text and the bazar name on the submitted bid.
        bidValue = intent.getStringExtra("bid");

        String bidResultValue = intent.getStringExtra("open");
        String bidTypeValue = intent.getStringExtra("close");
        gameName = intent.getStringExtra("name");
        RadioGroup radioGroup = findViewById(R.id.radio_group_r_sangam);
        RadioButton radioOpen = findViewById(R.id.open_rd_sangam);
        RadioButton radioClose = findViewById(R.id.close_rd_sangam);
        zeroLabel = findViewById(R.id.zero_tv_sangam);
        oneLabel = findViewById(R.id.one_tv_sangam);
        CoordinatorLayout activityLayout = findViewById(R.id.coordinate_l_sangam);
        twoLabel = findViewById(R.id.two_tv_sangam);
        threeLabel = findViewById(R.id.three_tv_sangam);
        fourLabel = findViewById(R.id.four_tv_sangam);
        fiveLabel = findViewById(R.id.five_tv_sangam);
        sixLabel = findViewById(R.id.six_tv_sangam);
        sevenLabel = findViewById(R.id.seven_tv_sangam);
        eightLabel = findViewById(R.id.eight_tv_sangam);
        nineLabel = findViewById(R.id.nine_tv_sangam);
        TextView totalTvView = findViewById(R.id.total_tv_sangam);

        zeroBet = findViewById(R.id.zero_et_sangam);
        oneBet = findViewById(R.id.one_et_sangam);
        twoBet = findViewById(R.id.two_et_sangam);
        threeBet = findViewById(R.id.three_et_sangam);
        fourBet = findViewById(R.id.four_et_sangam);
        fiveBet = findViewById(R.id.five_et_sangam);
        sixBet = findViewById(R.id.six_et_sangam);
        sevenBet = findViewById(R.id.seven_et_sangam);
        eightBet = findViewById(R.id.eight_et_sangam);
        nineBet = findViewById(R.id.nine_et_sangam);
        totalBetView = findViewById(R.id.total_et_sangam);

        gameAppText = findViewById(R.id.text_v_game_app_sangam);
        // bidValue is shown here as soon as it is read, so the header reflects the launching
        // intent before any network call.
        gameAppText.setText(bidValue);
        citySpinner = findViewById(R.id.city_spinner_architech_sangam);
        walletView = findViewById(R.id.text_v_wallet_sangam);
        //getting wallet
        p9.a loggingInterceptor = new p9.a();
        // The HTTP client logs full request and response bodies through the logging interceptor
        // passed to ApiUtils.loggingBuilder.
        e0_2.a clientBuilder = ApiUtils.loggingBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 okHttpClient = new e0_2(clientBuilder);
        e_2 gson = new e_2(o_2.d, c_2.IDENTITY,
                new HashMap<>(),
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                x_2.DEFAULT,
                ApiUtils.joinLists(new ArrayList<>(), new ArrayList<>()));
        // The converter factory and service below are derived from this builder, so the base URL
        // set here applies to every call on apiService.
        w9.o_2.b retrofitBuilder = ApiUtils.retrofitBuilder("https://backend.example/");
        x9.a converterFactory = ApiUtils.converterFactory(retrofitBuilder.d, new k_2(), gson);
        // apiService must be assigned before the fetchWallet call on the next line, because
        // fetchWallet calls through it at once.
        apiService = (ApiService) ApiUtils.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, okHttpClient, ApiService.class);
        // Starts the wallet load right away. The balance lands in walletView later, through
        // showWallet.
        fetchWallet(sp_emp_id);

         // The intent must carry a "status" extra: the contains call below runs on it directly, so
         // a missing extra fails there.
         gameTime = intent.getStringExtra("time");
         status = intent.getStringExtra("status");

        // The calendar is moved forward one day twice, giving today, today plus one day and today
        // plus two days. All three are formatted with the same day-month-year pattern.
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Advances from tomorrow, not from today, so this is the day after tomorrow.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date dayAfterTomorrow = calendar.getTime();
        String todayDate = dateFormat.format(today);
        String tomorrowDate = dateFormat.format(tomorrow);
        String dayAfterTomorrowDate = dateFormat.format(dayAfterTomorrow);
        // When status contains "Running For Tomorrow", today is left out and the spinner offers
        // two dates instead of three. The first item in the list is the one selected by default.
        if(!status.contains("Running For Tomorrow")){
            dateOptions.add(todayDate);
        }
        dateOptions.add(tomorrowDate);
        dateOptions.add(dayAfterTomorrowDate);
        // The adapter is backed by dateOptions itself, so the spinner lists exactly the strings
        // added above, in that order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateOptions);
        citySpinner.setAdapter(adapter);
        // All ten fields share this activity as their watcher. Any text change, including setText
        // from clear or from handleBetResponse, re-runs the full recompute in onTextChanged.
        zeroBet.addTextChangedListener(this);
        oneBet.addTextChangedListener(this);
        twoBet.addTextChangedListener(this);
        threeBet.addTextChangedListener(this);
        fourBet.addTextChangedListener(this);
        fiveBet.addTextChangedListener(this);
        sixBet.addTextChangedListener(this);
        sevenBet.addTextChangedListener(this);
        eightBet.addTextChangedListener(this);
        nineBet.addTextChangedListener(this);

        // For every delete key event (down and up alike, since the action is not checked), the
        // field's text is set to "0". The listener then returns false, so the EditText still
        // handles the key itself. The same pattern repeats for each of the ten fields.
        zeroBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    zeroBet.setText("0");
                }
                // Returning false leaves the key unconsumed. Returning true would swallow the
                // delete and keep the forced "0" untouched.
                return false;
            }
        });
        oneBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    oneBet.setText("0");
                }
                return false;
            }
        });
        twoBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    twoBet.setText("0");
                }
                return false;
            }
        });
        threeBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    threeBet.setText("0");
                }
                return false;
            }
        });
        fourBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    fourBet.setText("0");
                }
                return false;
            }
        });
        fiveBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    fiveBet.setText("0");
                }
                return false;
            }
        });
        sixBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    sixBet.setText("0");
                }
                return false;
            }
        });
        sevenBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    sevenBet.setText("0");
                }
                return false;
            }
        });
        eightBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    eightBet.setText("0");
                }
                return false;
            }
        });
        nineBet.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    nineBet.setText("0");
                }
                return false;
            }
        });
        // Selects the whole amount when a field gains focus, so the next digit typed replaces the
        // old value. Each of the ten fields gets the same listener.
        zeroBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    zeroBet.selectAll();
                }
            }
        });
        oneBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    oneBet.selectAll();
                }
            }
        });
        twoBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    twoBet.selectAll();
                }
            }
        });
        threeBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    threeBet.selectAll();
                }
            }
        });
        fourBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    fourBet.selectAll();
                }
            }
        });
        fiveBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    fiveBet.selectAll();
                }
            }
        });
        sixBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    sixBet.selectAll();
                }
            }
        });
        sevenBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    sevenBet.selectAll();
                }
            }
        });
        eightBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    eightBet.selectAll();
                }
            }
        });
        nineBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    nineBet.selectAll();
                }
            }
        });


        // Only logs the chosen date. The date actually used is read again from citySpinner when
        // the bet is placed.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Prints the chosen date string through ApiUtils.printLine to standard output.
                ApiUtils.printLine("selected categaries ", adapterView.getItemAtPosition(i).toString(), System.out);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public ActivityKingGameSangam() {
        ArrayList<String> dateOptions = new ArrayList<>();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Logs the edited text after each change. The total is handled in onTextChanged, not here.
        Log.v("Log_tag", ApiUtils.builderOf("After TextChanged")
                .append(s.toString()).toString());
    }

    /**
     * Takes a View parameter, the form used by an XML onClick handler, and closes the screen
     * without submitting.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    /**
     * Each setText("") fires onTextChanged, so the amounts and total are recomputed as the fields
     * empty. The last recompute writes "0.0", which the empty total set below then replaces.
     */
    public void clear(View view) {
        zeroBet.setText("");
        oneBet.setText("");
        twoBet.setText("");
        threeBet.setText("");
        fourBet.setText("");
        fiveBet.setText("");
        sixBet.setText("");
        sevenBet.setText("");
        eightBet.setText("");
        nineBet.setText("");
        // Setting the total to "" also makes the "place" value empty, so a submit right after
        // clear fails its final check.
        totalBetView.setText("");
        // Drops the entries gathered by an earlier place_bet_sangam, so they are not sent again.
        betList.clear();
    }

    /**
     * Recomputes all ten fields on every change, not just the one that was edited. Empty means 0.
     * Filled and at the minimum means the parsed amount. Below the minimum shows a toast and counts
     * as 0. Example: zero=10, one=20, and two goes from empty to "3": the total
     * stays 30.0 and a toast appears. Typing "30" then gives 60.0. A field left below the minimum
     * shows its toast again on every keystroke in any field.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // An amount below the minimum shows a warning and counts as 0
        double edZ, edO, edT, edTH, edF, edFI, edSI, edS, edE, edN;
        // isAmountZero tests for empty text, not a zero value. The text "0" has length 1 and goes
        // on to the isFilled and minimum checks.
        if (isAmountZero(zeroBet)) {
            edZ = 0;
            zeroAmount = edZ;
            totalAmount = fourAmount + edZ + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            // An empty-looking field that fails isFilled is counted as 0, the same as the empty
            // branch above.
            if (AppUtils.isFilled(ApiUtils.inputOf(zeroBet))) {
                // The minimum is decided by AppUtils.isMinAmount on the raw text. Only a passing
                // value is parsed through ApiUtils.amountOf and stored.
                if (AppUtils.isMinAmount(ApiUtils.inputOf(zeroBet))) {
                    edZ = ApiUtils.amountOf(zeroBet);
                    zeroAmount = edZ;
                    totalAmount = fourAmount + edZ + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    // A failing field is stored as 0, so it drops out of the sum even if it had a
                    // valid amount before this keystroke. No intermediate total is written in this
                    // branch.
                    zeroAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }

            } else {
                edZ = 0;
                zeroAmount = edZ;
                totalAmount = fourAmount + edZ + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }

        // Each later block uses the amounts already updated by the blocks above in this call. The
        // final sum below is the one that reaches the view.
        if (isAmountZero(oneBet)) {
            edO = 0;
            oneAmount = edO;
            totalAmount = fourAmount + zeroAmount + edO + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            if (AppUtils.isFilled(ApiUtils.inputOf(oneBet))) {
                if (AppUtils.isMinAmount(ApiUtils.inputOf(oneBet))) {
                    edO = ApiUtils.amountOf(oneBet);
                    oneAmount = edO;
                    totalAmount = fourAmount + zeroAmount + edO + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    oneAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                edO = 0;
                oneAmount = edO;
                totalAmount = fourAmount + zeroAmount + edO + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }

        if (isAmountZero(twoBet)) {
            edT = 0;
            twoAmount = edT;
            totalAmount = fourAmount + zeroAmount + oneAmount + edT + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            if (AppUtils.isFilled(ApiUtils.inputOf(twoBet))) {
                if (AppUtils.isMinAmount(ApiUtils.inputOf(twoBet))) {
                    edT = ApiUtils.amountOf(twoBet);
                    twoAmount = edT;
                    totalAmount = fourAmount + zeroAmount + oneAmount + edT + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    twoAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                edT = 0;
                twoAmount = edT;
                totalAmount = fourAmount + zeroAmount + oneAmount + edT + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }

        if (isAmountZero(threeBet)) {
            edTH = 0;
            threeAmount = edTH;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + edTH + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            if (AppUtils.isFilled(ApiUtils.inputOf(threeBet))) {
                if (AppUtils.isMinAmount(ApiUtils.inputOf(threeBet))) {
                    edTH = ApiUtils.amountOf(threeBet);
                    threeAmount = edTH;
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + edTH + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    threeAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                edTH = 0;
                threeAmount = edTH;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + edTH + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }

        }

        // Same three-way rule as the other fields. Here the fresh value edF takes the first slot
        // of the sum.
        if (isAmountZero(fourBet)) {
            edF = 0;
            fourAmount = edF;
            totalAmount = edF + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            if (AppUtils.isFilled(ApiUtils.inputOf(fourBet))) {
                if (AppUtils.isMinAmount(ApiUtils.inputOf(fourBet))) {
                    edF = ApiUtils.amountOf(fourBet);
                    fourAmount = edF;
                    totalAmount = edF + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fourAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                edF = 0;
                fourAmount = edF;
                totalAmount = edF + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }

        if (isAmountZero(fiveBet)) {
            edFI = 0;
            fiveAmount = edFI;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + edFI + sixAmount + sevenAmount + eightAmount + nineAmount;
        } else {
            if (AppUtils.isFilled(ApiUtils.inputOf(fiveBet))) {
                if (AppUtils.isMinAmount(ApiUtils.inputOf(fiveBet))) {
                    edFI = ApiUtils.amountOf(fiveBet);
                    fiveAmount = edFI;
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + edFI + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fiveAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            } else {
                edFI = 0;
                fiveAmount = edFI;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + edFI + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }

        if (isAmountZero(sixBet)) {
            edSI = 0;
            sixAmount = edSI;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + edSI + sevenAmount + eightAmount + nineAmount;
        } else {
            if (AppUtils.isFilled(ApiUtils.inputOf(sixBet))) {
                if (AppUtils.isMinAmount(ApiUtils.inputOf(sixBet))) {
                    edSI = ApiUtils.amountOf(sixBet);
                    sixAmount = edSI;
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + edSI + sevenAmount + eightAmount + nineAmount;
                } else {
                    sixAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }

            } else {
                edSI = 0;
                sixAmount = edSI;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + edSI + sevenAmount + eightAmount + nineAmount;
            }
        }
        if (isAmountZero(sevenBet)) {
            edS = 0;
            sevenAmount = edS;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + edS + eightAmount + nineAmount;
        } else {
            if (AppUtils.isFilled(ApiUtils.inputOf(sevenBet))) {
                if (AppUtils.isMinAmount(ApiUtils.inputOf(sevenBet))) {
                    edS = ApiUtils.amountOf(sevenBet);
                    sevenAmount = edS;
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + edS + eightAmount + nineAmount;
                } else {
                    sevenAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }

            } else {
                edS = 0;
                sevenAmount = edS;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + edS + eightAmount + nineAmount;
            }
        }

        if (isAmountZero(eightBet)) {
            edE = 0;
            eightAmount = edE;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + edE + nineAmount;
        } else {
            if (AppUtils.isFilled(ApiUtils.inputOf(eightBet))) {
                if (AppUtils.isMinAmount(ApiUtils.inputOf(eightBet))) {
                    edE = ApiUtils.amountOf(eightBet);
                    eightAmount = edE;
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + edE + nineAmount;
                } else {
                    eightAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }

            } else {
                edE = 0;
                eightAmount = edE;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + edE + nineAmount;
            }
        }

        if (isAmountZero(nineBet)) {
            edN = 0;
            nineAmount = edN;
            totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + edN;
        } else {
            if (AppUtils.isFilled(ApiUtils.inputOf(nineBet))) {
                if (AppUtils.isMinAmount(ApiUtils.inputOf(nineBet))) {
                    edN = ApiUtils.amountOf(nineBet);
                    nineAmount = edN;
                    totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + edN;
                } else {
                    nineAmount = 0;
                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }

            } else {
                edN = 0;
                nineAmount = edN;
                totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + edN;
            }
        }


        // Recomputed from the ten stored amounts after every block has run. This overrides each
        // intermediate total, including those from branches that skipped the sum. Example: 10, 20
        // and a below-minimum 3 give 30.0.
        totalAmount = fourAmount + zeroAmount + oneAmount + twoAmount + threeAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        totalBetView.setText(String.valueOf(totalAmount));
    }

    /**
     * True only for an empty field; any text at all, even "0", returns false. ApiUtils.lengthOf
     * gives the length.
     */
    public final boolean isAmountZero(EditText editText) {

        return ApiUtils.lengthOf(editText) <= 0;


    }

    /**
     * Button handler that re-reads the saved employee id and fetches the wallet again. Any id
     * saved since onCreate is picked up.
     */
    public void update(View view) {
        c1.a sp = (c1.a) AppUtils.getPrefs(this);
        String spEmpId = sp.getString("sp_emp_id", null);
        fetchWallet(spEmpId);
    }

    /**
     * Gathers every valid field into betList and sends a single UserBidKing. Per-field problems
     * only raise a toast and leave that field out, and the request still goes out if the final
     * check passes. The flag check at the top stops a second press while a bid is in flight.
     */
    public void place_bet_sangam(View view) {
       // Set to "yes" before any work. It is reset only by the failing final check below or by a
       // failed or unreadable bid reply.
       if(betStatusFlag=="no"){
           betStatusFlag="yes";

           // Shown before validation. The failing-check branch at the end must dismiss it, and so
           // must the reply handling.
           progressDialog.dialog.show();

        //zero
        Game betData0 = new Game();
        DataF data0 = new DataF();
        // Reads the raw field text, not the zeroAmount kept by onTextChanged, so the checks here
        // run again on what is currently typed.
        String insertAmount0 = zeroBet.getText().toString();
        String num0 = ApiUtils.textOf(zeroLabel);
        // Both the amount and the label text must pass isFilled before the field is considered.
        if (AppUtils.isFilled(insertAmount0, num0)) {
            if (AppUtils.isMinAmount(insertAmount0)) {
                // The amount must parse as an int here. "9999" is added to the list, while "10000"
                // gets the upper-limit toast and is left out.
                if (Integer.parseInt(insertAmount0) < 10000) {

                    // ApiUtils.fillBid fills data0 from the label text and the amount; betData0 is
                    // passed to it as well. Only data0 goes into betList.
                    ApiUtils.fillBid(data0, num0, insertAmount0, betData0, data0);
                    betList.add(data0);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            // Runs when the amount or label is not filled. The argument is the Game object just
            // created for this field.
            betList.remove(betData0);

        }

        //one
        Game betData1 = new Game();
        DataF data1 = new DataF();
        String insertAmount1 = oneBet.getText().toString();
        String num1 = ApiUtils.textOf(oneLabel);
        if (AppUtils.isFilled(insertAmount1, num1)) {
            if (AppUtils.isMinAmount(insertAmount1)) {
                if (Integer.parseInt(insertAmount1) < 10000) {

                    ApiUtils.fillBid(data1, num1, insertAmount1, betData1, data1);
                    betList.add(data1);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            betList.remove(betData1);

        }

        //two
        Game betData2 = new Game();
        DataF data2 = new DataF();
        String insertAmount2 = twoBet.getText().toString();
        String num2 = ApiUtils.textOf(twoLabel);
        if (AppUtils.isFilled(insertAmount2, num2)) {
            if (AppUtils.isMinAmount(insertAmount2)) {
                if (Integer.parseInt(insertAmount2) < 10000) {

                    ApiUtils.fillBid(data2, num2, insertAmount2, betData2, data2);
                    betList.add(data2);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            betList.remove(betData2);

        }

        //three
        Game betData3 = new Game();
        DataF data3 = new DataF();
        String insertAmount3 = threeBet.getText().toString();
        String num3 = ApiUtils.textOf(threeLabel);
        if (AppUtils.isFilled(insertAmount3, num3)) {
            if (AppUtils.isMinAmount(insertAmount3)) {
                if (Integer.parseInt(insertAmount3) < 10000) {

                    ApiUtils.fillBid(data3, num3, insertAmount3, betData3, data3);
                    betList.add(data3);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            betList.remove(betData3);

        }

        //four
        Game betData4 = new Game();
        DataF data4 = new DataF();
        String insertAmount4 = fourBet.getText().toString();
        String num4 = ApiUtils.textOf(fourLabel);
        if (AppUtils.isFilled(insertAmount4, num4)) {
            if (AppUtils.isMinAmount(insertAmount4)) {
                if (Integer.parseInt(insertAmount4) < 10000) {

                    ApiUtils.fillBid(data4, num4, insertAmount4, betData4, data4);
                    betList.add(data4);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            betList.remove(betData4);

        }

        //five
        Game betData5 = new Game();
        DataF data5 = new DataF();
        String insertAmount5 = fiveBet.getText().toString();
        String num5 = ApiUtils.textOf(fiveLabel);
        if (AppUtils.isFilled(insertAmount5, num5)) {
            if (AppUtils.isMinAmount(insertAmount5)) {
                if (Integer.parseInt(insertAmount5) < 10000) {

                    ApiUtils.fillBid(data5, num5, insertAmount5, betData5, data5);
                    betList.add(data5);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            betList.remove(betData5);

        }

        //six
        Game betData6 = new Game();
        DataF data6 = new DataF();
        String insertAmount6 = sixBet.getText().toString();
        String num6 = ApiUtils.textOf(sixLabel);
        if (AppUtils.isFilled(insertAmount6, num6)) {
            if (AppUtils.isMinAmount(insertAmount6)) {
                if (Integer.parseInt(insertAmount6) < 10000) {

                    ApiUtils.fillBid(data6, num6, insertAmount6, betData6, data6);
                    betList.add(data6);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            betList.remove(betData6);

        }

        //seven
        Game betData7 = new Game();
        DataF data7 = new DataF();
        String insertAmount7 = sevenBet.getText().toString();
        String num7 = ApiUtils.textOf(sevenLabel);
        if (AppUtils.isFilled(insertAmount7, num7)) {
            if (AppUtils.isMinAmount(insertAmount7)) {
                if (Integer.parseInt(insertAmount7) < 10000) {

                    ApiUtils.fillBid(data7, num7, insertAmount7, betData7, data7);
                    betList.add(data7);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            betList.remove(betData7);

        }

        //eight
        Game betData8 = new Game();
        DataF data8 = new DataF();
        String insertAmount8 = eightBet.getText().toString();
        String num8 = ApiUtils.textOf(eightLabel);
        if (AppUtils.isFilled(insertAmount8, num8)) {
            if (AppUtils.isMinAmount(insertAmount8)) {
                if (Integer.parseInt(insertAmount8) < 10000) {

                    ApiUtils.fillBid(data8, num8, insertAmount8, betData8, data8);
                    betList.add(data8);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            betList.remove(betData8);

        }

        //nine
        Game betData9 = new Game();
        DataF data9 = new DataF();
        String insertAmount9 = nineBet.getText().toString();
        String num9 = ApiUtils.textOf(nineLabel);
        if (AppUtils.isFilled(insertAmount9, num9)) {
            if (AppUtils.isMinAmount(insertAmount9)) {
                if (Integer.parseInt(insertAmount9) < 10000) {

                    ApiUtils.fillBid(data9, num9, insertAmount9, betData9, data9);
                    betList.add(data9);

                } else {
                    Toast.makeText(ActivityKingGameSangam.this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT).show();

                }

            } else {
                Toast.makeText(ActivityKingGameSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

            }

        } else {
            betList.remove(betData9);

        }

        // list is the same ArrayList object as betList, so later changes to betList are visible
        // through it.
        ArrayList<DataF> list = betList;
        c1.a sp = (c1.a) AppUtils.getPrefs(this);
        String spEmpId = sp.getString("sp_emp_id", null);
        String time = bidValue;
        // Takes the displayed spinner string. The spinner always holds at least two entries, so a
        // selection is present.
        String selectedDate = citySpinner.getSelectedItem().toString();
        String reformattedDate = "";
        // Turns the day-month-year spinner text into the year-month-day form sent to the server.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        // If parsing fails, the stack trace is printed and reformattedDate stays "". That empty
        // string is then passed to the isFilled check below.
        try {
            // Parse the input date
            Date date = inputFormat.parse(selectedDate);

            // Format the parsed date in the desired format
            reformattedDate = outputFormat.format(date);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        String selectDate = reformattedDate;
        String gameName = this.gameName;
        // The total's display text serves as the "place" value. After clear it is "", and after
        // any recompute it is a number such as "0.0".
        String place = ApiUtils.textOf(totalBetView);
        // Every value here must pass isFilled before anything is sent. The app name is passed as a
        // literal, so it does not change the outcome.
        if (AppUtils.isFilled(spEmpId, "playsatta", time, selectDate, gameName, place)) {
            UserBidKing userBidKing = new UserBidKing();
            userBidKing.setApp("playsatta");
            // The time field gets gameTime from the "time" extra, while the bazar name below gets
            // bidValue from the "bid" extra.
            userBidKing.setTime(gameTime);
            userBidKing.setBazar_name(time);
            userBidKing.setDate(selectDate);
            userBidKing.setDp_id(spEmpId);
            userBidKing.setGame_type(gameName);
            userBidKing.setList_game(list);
            // Hands off to submitBid. The busy dialog and betStatusFlag stay as they are until the
            // bid reply is handled.
            submitBid(userBidKing);
        } else {
            // Re-enables the button after a failed check, so the user can correct the fields and
            // press again.
            betStatusFlag="no";
            progressDialog.dismiss();
            Toast.makeText(this, "Please enter amount!", Toast.LENGTH_SHORT).show();
        }
       }
    }


    /**
     * Wraps the placeBid call and attaches a BidCallback built with this activity. Any exception
     * raised while starting the call is caught and printed.
     */
    public final void submitBid(UserBidKing userBidKing) {
        try {

            // placeBid returns a call object. D is given the callback that holds a reference to
            // this activity.
            apiService.placeBid(userBidKing).D(new BidCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the balance text as received, even when it is empty. Only a value that passes isFilled
     * is saved to preferences.
     */
    public final void showWallet(String wallAmount) {
        System.out.println(wallAmount);
        walletView.setText(wallAmount);
        if (AppUtils.isFilled(wallAmount)) {
            c1.a sp = (c1.a) AppUtils.getPrefs(ActivityKingGameSangam.this);
            c1.a.a_2 editor = (c1.a.a_2) sp.edit();
            // Saves the balance under "sp_wallet" through ApiUtils.putAndApply, so other screens
            // that read this key see the latest value.
            ApiUtils.putAndApply(editor, "sp_wallet", wallAmount);
        } else {
            // Runs for a value that fails isFilled; walletView has already been set to that value
            // above.
            Toast.makeText(ActivityKingGameSangam.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static, with the activity passed in, so code holding only the response body and the activity
     * can apply the result. Reads "Code" and "data" from a JSON object.
     */
    public static void handleWalletResponse(ActivityKingGameSangam activity, String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // optString returns "" for a missing key, so a reply without "Code" takes the error
            // branch instead of failing.
            String sCode = jsonObject.optString("Code");
            // The code is compared as a string, so a numeric 200 in the JSON matches once
            // optString turns it into "200".
            if (sCode.equals("200")) {
                String walletAmount = jsonObject.optString("data");
                System.out.println(walletAmount);
                activity.showWallet(walletAmount);
            } else {
                // Handle the error response
                String errorMessage = jsonObject.optString("message");
                // Shows the server's "message". When the key is missing, optString gives "" and
                // the toast is blank.
                Toast.makeText(activity, "" + errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not JSON is only printed. No toast appears, and walletView keeps its
            // previous text.
            e.printStackTrace();
        }
    }

    /**
     * Static handler for the bid reply. On success it opens the thank-you dialog; otherwise it
     * resets the form and betStatusFlag so the user can try again.
     */
    public static void handleBetResponse(ActivityKingGameSangam activity, String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            String sCode = jsonObject.optString("Code");
            if (sCode.equals("200")) {
                String sMsg = jsonObject.optString("message");
                ArrayList<String> users = new ArrayList<>();
                // The busy dialog is dismissed inside showThankYouDialog. betStatusFlag stays
                // "yes", so the form cannot be sent again before the activity finishes.
                activity.showThankYouDialog(sMsg);
            } else {
                // Resetting the flag is what lets place_bet_sangam run again after a refused bid.
                activity.betStatusFlag="no";
                activity.progressDialog.dismiss();
                // Emptied before the fields, so a resubmission starts from an empty list.
                activity.betList.clear();
                // Each setText("") fires onTextChanged, so the stored amounts drop to 0 as the
                // fields empty.
                activity.zeroBet.setText("");
                activity.oneBet.setText("");
                activity.twoBet.setText("");
                activity.threeBet.setText("");
                activity.fourBet.setText("");
                activity.fiveBet.setText("");
                activity.sixBet.setText("");
                activity.sevenBet.setText("");
                activity.eightBet.setText("");
                activity.nineBet.setText("");
                // Set after the ten fields, so the "0.0" written by their recomputes is replaced
                // by an empty total.
                activity.totalBetView.setText("");
                String errorMessage = jsonObject.optString("message");
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply that is not JSON resets the flag and the list, but the typed amounts stay in
            // the fields for another try.
            e.printStackTrace();
            activity.betStatusFlag="no";
            activity.progressDialog.dismiss();
            activity.betList.clear();
        }
    }


    /**
     * Replaces the busy dialog with a non-cancellable message dialog. Its OK button is the only
     * way out, and it closes the whole screen.
     */
    public final void showThankYouDialog(String message) {
        progressDialog.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only as a layout parent. attachToRoot is false, so the view
        // is not added to the screen and goes into the dialog instead.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        e.e_2.a builder = new e.e_2.a(ActivityKingGameSangam.this);
        builder.b(dialogView);
        e.e_2 alertDialog = builder.a();

        alertDialog.show();
        // Not cancellable, so back or an outside touch does not close it; the user must press OK.
        alertDialog.setCancelable(false);

        TextView txtMessage = dialogView.findViewById(R.id.txt_message);

        // Set the message dynamically
        txtMessage.setText(message);

        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        // Dismisses the dialog before finishing, so it is closed before the activity goes away.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Ends the activity after a successful bid. That is why betStatusFlag is not reset
                // on this path.
                finish();
            }
        });
    }

    /**
     * Called from onCreate and update. It needs apiService and progressDialog to be set, and it
     * attaches a WalletCallback bound to this activity.
     */
    public final void fetchWallet(String empId) {
        // With no saved employee id, nothing is shown or requested, and walletView keeps its
        // current text.
        if (AppUtils.isFilled(empId)) {
            // The busy dialog is shown before the request starts. If starting the call throws, the
            // exception is only printed below.
            progressDialog.dialog.show();
            try {
                // getWallet takes the employee id. D is given the callback that holds a reference
                // to this activity.
                apiService.getWallet(empId).D(new WalletCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
