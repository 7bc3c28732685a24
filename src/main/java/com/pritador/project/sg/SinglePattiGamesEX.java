/*
 * Screen for placing single-patti bets: it loads the wallet balance, the list of bettable dates
 * and a table of patti values grouped by digit, then lets the user open per-digit chip lists and
 * submit one bid at a fixed amount per chosen number. onCreate builds the Retrofit client and
 * queues the first requests. The static parse methods take the activity and a JSON string, so
 * response handlers outside the class can push results back into the shared dates and
 * jodiResponses lists, the local patti table and the wallet view. Digit taps read their chips from
 * that local table, so they find nothing until parseJodiList has stored a successful response.
 * Both the running total and place_bet_single treat each child of chipGroupTop as one chosen
 * number, and the status flag blocks a second submit until the current one is rejected or
 * answered.
 */
package com.pritador.project.sg;

import android.database.sqlite.SQLiteDatabase;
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
import com.pritador.project.sg.pojo.DataLin;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.JodiResponse;
import com.pritador.project.sg.pojo.UserBid;

import helper.NumberChipFactory;

import common.Helpers;
import utils.AppUtils;


import java.util.ArrayList;
import java.util.HashMap;


import app.ui.ChipCheckListener5;
import app.ui.LoadingDialogHelper;
import app.ui.PattiChipCheckListener;
import app.ui.SinglePattiCallback;
import app.ui.SinglePattiCallback2;
import app.ui.SinglePattiCallback3;
import listeners.SinglePattiCallback4;
import android.content.SharedPreferences;
import app.ui.SinglePattiChipCheckListener2;
import app.ui.SinglePattiChipListener;
import app.ui.SinglePattiChipListener2;
import app.ui.SinglePattiChipListener4;
import app.ui.SinglePattiChipListener5;
import app.ui.SinglePattiChipListener6;
import app.ui.SinglePattiChipToggleListener2;

import data.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;



/**
 * Activity whose layout buttons call the public one-argument View methods (zero_tv to nine_tv,
 * clear_text_single, update, place_bet_single, back); all state lives in instance fields that the
 * static parse methods also read and write.
 */
public class SinglePattiGamesEX extends AppCompatActivity implements View.OnClickListener {


    public Spinner dateSpinner;
    public LinearLayout linearZero, linearOne, linearTwo, linearThree, linearFour, linearFive, linearSix, linearSeven, linearEight, linearNine;
    public ArrayAdapter dateAdapter;
    public ArrayList<String> chipValues;

    public EditText amountEdt;
    public RadioButton openRb, closeRb;
    public LinearLayout totalLayout;
    public TextView zeroButton, oneText, twoText, threeText, fourText, fiveText, sixText, sevenText, eightText, nineText;
    public ChipGroup chipGroupZero, chipGroupTop,
            chipGroupOne, chipGroupTwo,
            chipGroupThree, chipGroupFour, chipGroupFive, chipGroupSix, chipGroupSeven, chipGroupEight, chipGroupNine;
    public TextView totalTv, gameAppTv, walletTv;
    public View viewP;
    public String bid, gameName;
    ArrayList<Chip> chips = new ArrayList<>();
    ArrayList<String> stringMapArrayList = new ArrayList<>();
    /**
     * Local SQLite helper: parseJodiList empties PATTI_TABLE and refills it with akda/patti pairs,
     * and each digit handler reads its chip values back with getNumbers and the digit as a string.
     */
    public NumberChipFactory cacheDb;
    /**
     * Shared loading dialog: loadDates and place_bet_single show it, and the failure branches,
     * parseLinResponse and showThankYouDialog dismiss it.
     */
    public LoadingDialogHelper progressDialog;

    /**
     * Bets gathered for the next submit. They are rebuilt on each attempt and cleared when the
     * server rejects a bid; a success leads to the thank-you dialog, which finishes the screen.
     */
    public ArrayList<Game> games = new ArrayList<>();
    /**
     * Filled by parseJodiList with one entry per item of a successful patti response; it is
     * cleared only when a new successful response arrives.
     */
    public ArrayList<JodiResponse> jodiResponses = new ArrayList<>();
    /**
     * Date rows from the last dates response, in server order; the spinner shows their dates and
     * its listener looks rows up here by exact date text.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();
    public ApiService api;

    /**
     * "no" means a submit may start; place_bet_single sets "yes" before validating and every
     * failure path, plus a rejected or unparsable bid response, sets it back to "no".
     */
    public String status = "no";
    /**
     * Each counter goes up once per successful open of that digit's chip list; the digit's button
     * is disabled right after.
     */
    public int zeroTaps = 0;
    public int oneTaps = 0;
    public int twoTaps = 0;
    public int threeTaps = 0;
    public int fourTaps = 0;
    public int fiveTaps = 0;
    public int sixTaps = 0;
    public int sevenTaps = 0;
    public int eightTaps = 0;
    public int nineTaps = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singlepatti_ex);
        getSupportActionBar().hide();

        // emp_id identifies the user for the wallet request here and for the bid itself; if it is
        // missing, loadDates skips the wallet request.
        SharedPreferences sp = AppUtils.getPrefs(SinglePattiGamesEX.this);
        final String emp_id = sp.getString("sp_emp_id", null);
        sp.getString("sp_emp_name", null);

        progressDialog = new LoadingDialogHelper(this);
        // BODY level logs full request and response bodies of every call made through this client.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logger).build();
        // Lenient Gson accepts slightly malformed JSON instead of failing conversion.
        Gson build = new GsonBuilder().setLenient().create();
        // Retrofit asks converter factories in order, so the scalars converter comes first and can
        // hand raw String bodies back; the static parse methods then read those strings with
        // org.json.
        api = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://service.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(build))
                .client(client)
                .build()
                .create(ApiService.class);


        gameAppTv = findViewById(R.id.text_v_game_app_single);
        LinearLayout linear_one = findViewById(R.id.linear_oneS);

        dateSpinner = findViewById(R.id.date_architectureS);

        walletTv = findViewById(R.id.text_v_wallet_single_game);
        amountEdt = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroupR = findViewById(R.id.radio_group_r);
        openRb = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRb = findViewById(R.id.close_rd);
        bid = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        chipGroupTop = findViewById(R.id.group_top_chips);
        chipGroupZero = findViewById(R.id.group_chips_single_zero);
        chipGroupOne = findViewById(R.id.group_chips_single_one);
        chipGroupTwo = findViewById(R.id.group_chips_single_two);
        chipGroupThree = findViewById(R.id.group_chips_single_three);
        chipGroupFour = findViewById(R.id.group_chips_single_four);
        chipGroupFive = findViewById(R.id.group_chips_single_five);
        chipGroupSix = findViewById(R.id.group_chips_single_six);
        chipGroupSeven = findViewById(R.id.group_chips_single_seven);
        chipGroupEight = findViewById(R.id.group_chips_single_eight);
        chipGroupNine = findViewById(R.id.group_chips_single_nine);
        viewP = findViewById(R.id.view_p);
        totalTv = findViewById(R.id.total_tv_single);
        // Clearing the field runs the text watcher only after it is attached, so this early clear
        // updates nothing else.
        amountEdt.setText("");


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


        linearZero = findViewById(R.id.linear0);

        linearOne = findViewById(R.id.linear1);
        linearTwo = findViewById(R.id.linear2);
        linearThree = findViewById(R.id.linear3);
        linearFour = findViewById(R.id.linear4);
        linearFive = findViewById(R.id.linear5);
        linearSix = findViewById(R.id.linear6);
        linearSeven = findViewById(R.id.linear7);
        linearEight = findViewById(R.id.linear8);
        linearNine = findViewById(R.id.linear9);


        // The patti store must exist before any digit tap, since each tap queries it.
        cacheDb = new NumberChipFactory(this);


        // Both the game name and bid must be present; bid is shown as the title and sent to the
        // dates request, while gameName selects the patti list.
        if (AppUtils.isNotEmpty(gameName, bid)) {
            gameAppTv.setText(bid);

            // Only exceptions raised while creating or queuing the call are caught here; network
            // failures are delivered to the callback instead.
            try {
                api.getDates(bid).enqueue(new SinglePattiCallback4(this));
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                api.getGamesPatti(gameName).enqueue(new SinglePattiCallback2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            Toast.makeText(SinglePattiGamesEX.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }


        // Runs even when the game name is missing, so the wallet balance is still fetched.
        loadDates(emp_id);

        // The total views stay hidden until a valid amount is typed or showTotal runs.
        viewP.setVisibility(View.GONE);
        totalTv.setVisibility(View.GONE);


        // Selecting a date sets up the Open and Close buttons from the matching date row, where
        // the text "NULL" means that session cannot be bet.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedItem);

                // Every row with the same date text is applied in turn, so when dates repeat the
                // last matching row decides the buttons.
                for (DatesResponse myDatum : dates) {
                    if (myDatum.getDate1().equals(selectedItem)) {
                        System.out.println("dff" + myDatum.getGameType1());
                        // A disabled button is also unchecked, so place_bet_single cannot send a
                        // session the selected date does not offer.
                        if (myDatum.getGameType1().equals("NULL")) {
                            openRb.setTextColor(getResources().getColor(R.color.errorColor));
                            openRb.setChecked(false);
                            openRb.setEnabled(false);
                        } else {
                            openRb.setTextColor(getResources().getColor(R.color.green));
                            // Re-enabling does not re-check the button; the user has to pick Open
                            // or Close again after switching dates.
                            openRb.setEnabled(true);
                        }

                        if (myDatum.getGameType2().equals("NULL")) {
                            closeRb.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRb.setChecked(false);
                            closeRb.setEnabled(false);
                        } else {
                            closeRb.setTextColor(getResources().getColor(R.color.green));
                            closeRb.setEnabled(true);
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
                // This method is called to notify you that, within 's', the 'count'
                // characters beginning at 'start' are about to be replaced by new
                // text with length 'after'.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This method is called to notify you that, within 's', the 'count'
                // characters beginning at 'start' have just replaced old text that
                // had length 'before'.


                if (isAmountEmpty(amountEdt)) {
                    // Emptying the field resets the total text without hiding the total views.
                    totalTv.setText("0.0");
                } else {
                    String bet_amount = Helpers.getText(amountEdt);
                    if (AppUtils.isNotEmpty(bet_amount)) {
                        if (AppUtils.isValidAmount(bet_amount)) {
                            int cValue = AppUtils.toInt(amountEdt);
                            int total = 0;
                            // Example: amount 10 with three top chips adds 10 three times and
                            // shows 30; with no top chips the loop never runs and the total text
                            // keeps its previous value.
                            for (int i = 0; i < chipGroupTop.getChildCount(); i++) {

                                total += cValue;
                                if (AppUtils.isValidAmount(String.valueOf(cValue))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalTv.setVisibility(View.VISIBLE);
                                    totalTv.setText(String.valueOf(total));
                                } else {
                                    // The same int value was already checked above, so this branch
                                    // repeats the outer failure handling.
                                    Toast.makeText(SinglePattiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    showTotal(SinglePattiGamesEX.this);
                                }

                            }
                        } else {
                            // An amount that fails the check still gets a total from showTotal, so
                            // the shown total always follows the typed amount and chip count.
                            Toast.makeText(SinglePattiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            showTotal(SinglePattiGamesEX.this);
                        }
                    } else {
                        totalTv.setText("0.0");
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // This method is called to notify you that, somewhere within
                // 's', the text has been changed.
            }
        });


    }

    /**
     * Called with the raw patti-list response; it stores the digit-to-patti pairs both in memory
     * and in the local table that the digit taps read.
     */
    public static void parseJodiList(SinglePattiGamesEX ex, String x) {

        try {
            SQLiteDatabase db = ex.cacheDb.getWritableDatabase();
            // The table is emptied before the response is even parsed, so a failed code or
            // malformed JSON leaves no patti values and every digit tap then shows the not-found
            // toast.
            db.delete("PATTI_TABLE", null, null);
            JSONObject resp = new JSONObject(x);
            // optString returns an empty string for a missing Code, which goes to the message
            // branch like any other non-200 code.
            String Code = resp.optString("Code");

            if (Code.equals("200")) {
                JSONArray data = null;

                JodiResponse jodi_resp;
                ex.jodiResponses.clear();

                data = resp.getJSONArray("data");
                // Each item must carry akda and patti; a missing key throws inside the loop, and
                // rows inserted before it stay in the table.
                for (int i = 0; i < data.length(); i++) {
                    jodi_resp = new JodiResponse();

                    JSONObject jAddress = data.getJSONObject(i);
                    String akda = jAddress.getString("akda");
                    String patti = jAddress.getString("patti");
                    jodi_resp.setAkda(akda);
                    jodi_resp.setPatti(patti);
                    ex.cacheDb.insertPatti(jAddress.getString("akda"), jAddress.getString("patti"));
                    ex.jodiResponses.add(jodi_resp);
                    System.out.println(ex.jodiResponses.size());
                }


            } else {
                Toast.makeText(ex, "" + resp.optString("message"),
                        Toast.LENGTH_SHORT).show();

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * The cast assumes the clicked view is a Chip; the chip is removed from the zero group only,
     * whatever group it came from.
     */
    @Override
    public void onClick(View v) {
        Chip chip = (Chip) v;
        chipGroupZero.removeView(chip);
    }

    /**
     * Digit handlers share chipValues, which always holds the list of the last digit opened; the
     * button is disabled after a successful open so the same chips are not added twice.
     */
    public void zero_tv(View view) {

        chipValues = cacheDb.getNumbers("0");
        if (chipValues.size() > 0) {
            zeroTaps += 1;
            linearZero.setVisibility(View.VISIBLE);
            showZeroChips(chipValues);
            zeroButton.setEnabled(false);

        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds one checkable chip per patti value, in the order the store returned them, each with
     * its own listener bound to that chip.
     */
    public final void showZeroChips(ArrayList<String> jsnlist) {
        for (int i = 0; i < jsnlist.size(); i++) {
            String value = jsnlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);
            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupZero.setVisibility(View.VISIBLE);
            // The chip was created just above and belongs to no group yet, so this removal has
            // nothing to remove.
            chipGroupZero.removeView(chip);
            chip.setOnCheckedChangeListener(new SinglePattiChipListener(SinglePattiGamesEX.this, chip));
            chipGroupZero.addView(chip);
        }

    }

    public void one_tv(View view) {
        chipValues = cacheDb.getNumbers("1");
        if (chipValues.size() > 0) {
            oneTaps += 1;
            linearOne.setVisibility(View.VISIBLE);
            showOneChips(chipValues);
            oneText.setEnabled(false);

        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same chip construction as the zero group, but attached to chipGroupOne with a different
     * listener class.
     */
    public final void showOneChips(ArrayList<String> jsnlist) {
        for (int i = 0; i < jsnlist.size(); i++) {
            String value = jsnlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);
            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupOne.addView(chip);

            chipGroupOne.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SinglePattiChipListener2(SinglePattiGamesEX.this, chip));
        }

    }


    public void two_tv(View view) {
        chipValues = cacheDb.getNumbers("2");
        if (chipValues.size() > 0) {
            twoTaps += 1;
            linearTwo.setVisibility(View.VISIBLE);
            showTwoChips(chipValues);
            twoText.setEnabled(false);

        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Chips for digit 2 use the PattiChipCheckListener class.
     */
    public final void showTwoChips(ArrayList<String> jsonlist) {
        for (int i = 0; i < jsonlist.size(); i++) {
            String value = jsonlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);
            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupTwo.addView(chip);

            chipGroupTwo.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new PattiChipCheckListener(SinglePattiGamesEX.this, chip));
        }


    }

    public void three_tv(View view) {
        chipValues = cacheDb.getNumbers("3");
        if (chipValues.size() > 0) {
            threeTaps += 1;
            linearThree.setVisibility(View.VISIBLE);
            showThreeChips(chipValues);
            threeText.setEnabled(false);

        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Chips for digit 3 use the SinglePattiChipToggleListener2 class.
     */
    public final void showThreeChips(ArrayList<String> jsnOBjlist) {
        for (int i = 0; i < jsnOBjlist.size(); i++) {
            String value = jsnOBjlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);
            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupThree.addView(chip);

            chipGroupThree.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SinglePattiChipToggleListener2(SinglePattiGamesEX.this, chip));
        }

    }

    public void four_tv(View view) {
        chipValues = cacheDb.getNumbers("4");
        if (chipValues.size() > 0) {
            fourTaps += 1;
            linearFour.setVisibility(View.VISIBLE);
            showFourChips(chipValues);
            fourText.setEnabled(false);

        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Chips for digit 4 use SinglePattiChipListener4, the same listener class as digit 5.
     */
    public final void showFourChips(ArrayList<String> jsnlist) {
        for (int i = 0; i < jsnlist.size(); i++) {
            String value = jsnlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);

            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupFour.addView(chip);
            chipGroupFour.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SinglePattiChipListener4(SinglePattiGamesEX.this, chip));
        }


    }

    public void five_tv(View view) {
        chipValues = cacheDb.getNumbers("5");
        if (chipValues.size() > 0) {
            fiveTaps += 1;
            linearFive.setVisibility(View.VISIBLE);
            showFiveChips(chipValues);
            fiveText.setEnabled(false);

        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Chips for digit 5 share SinglePattiChipListener4 with digit 4, so both groups react to
     * checks the same way.
     */
    public final void showFiveChips(ArrayList<String> jsnlist) {
        for (int i = 0; i < jsnlist.size(); i++) {
            String value = jsnlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);

            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupFive.addView(chip);
            chipGroupFive.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SinglePattiChipListener4(SinglePattiGamesEX.this, chip));
        }


    }

    public void six_tv(View view) {
        chipValues = cacheDb.getNumbers("6");
        if (chipValues.size() > 0) {
            sixTaps += 1;
            linearSix.setVisibility(View.VISIBLE);
            showSixChips(chipValues);
            sixText.setEnabled(false);

        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Chips for digit 6 use the SinglePattiChipListener5 class.
     */
    public final void showSixChips(ArrayList<String> jsnlist) {
        for (int i = 0; i < jsnlist.size(); i++) {
            String value = jsnlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);

            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupSix.addView(chip);
            chipGroupSix.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SinglePattiChipListener5(SinglePattiGamesEX.this, chip));
        }


    }

    public void seven_tv(View view) {
        chipValues = cacheDb.getNumbers("7");
        if (chipValues.size() > 0) {
            sevenTaps += 1;
            linearSeven.setVisibility(View.VISIBLE);
            showSevenChips(chipValues);
            sevenText.setEnabled(false);

        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Chips for digit 7 use the ChipCheckListener5 class.
     */
    public final void showSevenChips(ArrayList<String> jsnlist) {
        for (int i = 0; i < jsnlist.size(); i++) {
            String value = jsnlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);

            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupSeven.addView(chip);
            chipGroupSeven.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ChipCheckListener5(SinglePattiGamesEX.this, chip));
        }


    }

    public void eight_tv(View view) {
        chipValues = cacheDb.getNumbers("8");
        if (chipValues.size() > 0) {
            eightTaps += 1;
            linearEight.setVisibility(View.VISIBLE);
            showEightChips(chipValues);
            eightText.setEnabled(false);

        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Chips for digit 8 use the SinglePattiChipListener6 class.
     */
    public final void showEightChips(ArrayList<String> jsnlist) {
        for (int i = 0; i < jsnlist.size(); i++) {
            String value = jsnlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);

            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupEight.addView(chip);

            chipGroupEight.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SinglePattiChipListener6(SinglePattiGamesEX.this, chip));
        }


    }

    public void nine_tv(View view) {
        chipValues = cacheDb.getNumbers("9");
        if (chipValues.size() > 0) {
            nineTaps += 1;
            linearNine.setVisibility(View.VISIBLE);
            showNineChips(chipValues);
            nineText.setEnabled(false);

        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Chips for digit 9 use the SinglePattiChipCheckListener2 class.
     */
    public final void showNineChips(ArrayList<String> jsnlist) {
        for (int i = 0; i < jsnlist.size(); i++) {
            String value = jsnlist.get(i);
            Chip chip = new Chip(SinglePattiGamesEX.this, null);
            chip.setText(value);

            chip.setClickable(true);
            chip.setCheckable(true);
            chipGroupNine.addView(chip);
            chipGroupNine.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SinglePattiChipCheckListener2(SinglePattiGamesEX.this, chip));
        }


    }

    /**
     * True only for zero-length text as returned by Helpers.getText.
     */
    public final boolean isAmountEmpty(EditText x) {
        return (Helpers.getText(x).length() <= 0);
    }

    public void clear_text_single(View view) {
        // Clearing the field triggers the text watcher, which sets the total text to "0.0".
        amountEdt.setText("");
    }

    /**
     * Refresh button: reads the stored user id again and re-requests the wallet balance.
     */
    public void update(View view) {
        SharedPreferences sp = AppUtils.getPrefs(SinglePattiGamesEX.this);
        final String emp_id = sp.getString("sp_emp_id", null);


        loadDates(emp_id);
    }


    /**
     * Despite its name this requests the wallet balance, not the dates; with no user id nothing is
     * sent and the loading dialog is not shown.
     */
    public final void loadDates(String emp_id) {
        if (AppUtils.isNotEmpty(emp_id)) {

            try {
                // The dialog is shown before queuing and stays up until another code path
                // dismisses it.
                progressDialog.loadingDialog.show();
                api.getWallet(emp_id).enqueue(new SinglePattiCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Shows the date text of each row, in list order, so spinner position i matches dates1
     * position i.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> dates1) {

        ArrayList<String> stringList = new ArrayList<>();

        if (dates1.size() > 0) {

            for (int i = 0; i < dates1.size(); i++) {

                stringList.add(dates1.get(i).getDate1());
                System.out.println(stringList.size());
            }

            // Set up dateAdapter to hold game data

            dateAdapter = new ArrayAdapter<String>(
                    this,
                    R.layout.support_simple_spinner_dropdown_item,
                    stringList
            );

            // A new adapter with items makes the spinner select its first entry, which runs the
            // selection listener and sets the Open and Close buttons for that date.
            dateSpinner.setAdapter(dateAdapter);

        } else {
            // With no dates the old adapter, if any, stays in place.
            Toast.makeText(SinglePattiGamesEX.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Submits one bid holding a Game per top chip, each at the typed amount, for the chosen date
     * and session.
     */
    public void place_bet_single(View view) {


        Double wallet_amount = AppUtils.toDouble(walletTv);
        double total_amount = AppUtils.toDouble(totalTv);


        // Equal counts as too little: with a wallet of 100 and a total of 100 the bid is refused.
        if ((total_amount >= wallet_amount)) {
            Toast.makeText(SinglePattiGamesEX.this, "You don't have sufficient wallet amount Please "
                    + "Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {

            if (!Helpers.getText(amountEdt).equals("")) {
                // While a submit is in flight, further taps fall through here and do nothing.
                if (status == "no") {
                    status = "yes";
                    // The dialog is shown before validation, so each failure branch below must
                    // dismiss it and reset status.
                    progressDialog.loadingDialog.show();
                    if (!isAmountEmpty(amountEdt)) {
                        int amountTotal = AppUtils.toInt(amountEdt);

                        if (AppUtils.isValidAmount(String.valueOf(amountTotal))) {
                            // No date is selected while the date list is still empty
                            Object selectedDate = dateSpinner.getSelectedItem();
                            // A null date fails the emptiness check below and ends in the
                            // empty-fields message.
                            String single_date = selectedDate != null ? selectedDate.toString() : null;
                            SharedPreferences sp = AppUtils.getPrefs(SinglePattiGamesEX.this);
                            final String emp_id = sp.getString("sp_emp_id", null);
                            String pana_bid = bid;
                            String gamename = gameName;
                            String radio_result = null;

                            // Open wins when checked; with neither button checked radio_result
                            // stays null and the user is asked to choose.
                            if (openRb.isChecked()) {
                                radio_result = "Open";
                            } else if (closeRb.isChecked()) {
                                radio_result = "Close";
                            }

                            if (AppUtils.isNotEmpty(radio_result)) {
                                if (!radio_result.equals("NULL")) {
                                    int total = 0;
                                    games.clear();

                                    // Example: amount 20 and three top chips gives total 60 and
                                    // three Game entries, one per chip text.
                                    for (int i = 0; i < chipGroupTop.getChildCount(); ++i) {
                                        Game game = new Game();
                                        DataF dataF = new DataF();
                                        // The amount is added for every chip, before its text is
                                        // checked.
                                        total += amountTotal;
                                        System.out.println("jodi" + total);
                                        Chip chip = (Chip) chipGroupTop.getChildAt(i);
                                        String p_jodi = Helpers.getText(chip);
                                        System.out.println("jodi" + p_jodi);


                                        if (AppUtils.isNotEmpty(p_jodi)) {
                                            if (AppUtils.isValidAmount(String.valueOf(amountTotal))) {

                                                // AppUtils.fillGame fills the entry from the chip
                                                // text and the per-number amount.
                                                AppUtils.fillGame(dataF, p_jodi, amountTotal, game,
                                                        dataF);
                                                games.add(game);


                                            } else {
                                                Toast.makeText(SinglePattiGamesEX.this,
                                                        "Bet amount should greater or equal to 5!",
                                                        Toast.LENGTH_SHORT).show();
                                            }


                                        } else {
                                            games.remove(game);
                                        }

                                    }
                                    // The date check runs after the loop, so games may already be
                                    // rebuilt when this fails.
                                    if (AppUtils.isNotEmpty(single_date)) {


                                        // With no top chips the total is 0 and goes through this
                                        // same amount check.
                                        if (AppUtils.isValidAmount(String.valueOf(total))) {

                                            UserBid userBid = new UserBid();
                                            // The bid gets the games list, user id, game name,
                                            // total, bid id, date and session; status stays "yes"
                                            // and the dialog stays up until the response is
                                            // handled.
                                            AppUtils.fillBid(userBid, games, emp_id, "playsatta",
                                                    gamename);
                                            AppUtils.setBidDetails(total, userBid, pana_bid, single_date, radio_result);

                                            submitBid(userBid);


                                        } else {
                                            status = "no";

                                            progressDialog.dismissLoading();
                                            Snackbar.make(view,
                                                    "Bet amount should greater or equal to 5!",
                                                    Snackbar.LENGTH_LONG).show();

                                        }


                                    } else {
                                        status = "no";

                                        progressDialog.dismissLoading();
                                        Snackbar.make(view, "Fields Should be not empty!",
                                                Snackbar.LENGTH_LONG).show();
                                    }

                                } else {
                                    status = "no";
                                    progressDialog.dismissLoading();
                                    Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                                }
                            } else {
                                status = "no";
                                progressDialog.dismissLoading();
                                Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            status = "no";
                            progressDialog.dismissLoading();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        status = "no";
                        progressDialog.dismissLoading();
                        Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    }



                }
            } else {
                Toast.makeText(SinglePattiGamesEX.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }


        }


    }

    /**
     * Logs the request object, then queues it; the outcome is handled asynchronously.
     */
    public final void submitBid(UserBid userBid) {
        Log.d("test_request", userBid.toString());
        try {
            api.placeBid(userBid).enqueue(new SinglePattiCallback3(this));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Takes the bid response: success shows the thank-you dialog, a non-200 code resets the form,
     * and unparsable JSON unlocks submitting while keeping the typed amount.
     */
    public static void parseLinResponse(SinglePattiGamesEX ex, String response) {


        JSONArray data = null;
        try {
            JSONObject jresp = new JSONObject(response);
            String Code = jresp.optString("Code");


            if (Code.equals("200")) {

                String message = jresp.optString("message");
                DataLin dLin = new DataLin();
                data = jresp.getJSONArray("data");
                // Each data item must have id, game and money; a missing key throws and lands in
                // the catch branch, so no thank-you dialog appears.
                for (int i = 0; i < data.length(); i++) {

                    JSONObject jAddress = data.getJSONObject(i);
                    String id = jAddress.getString("id");
                    String game = jAddress.getString("game");
                    String money = jAddress.getString("money");
                    dLin.setGame(game);
                    dLin.setId(id);
                    dLin.setMoney(money);
                }
                // status is left at "yes" because the dialog's only exit finishes the activity.
                ex.showThankYouDialog(message);


            } else {
                ex.status = "no";
                ex.progressDialog.dismissLoading();
                // Clearing the amount runs the text watcher, and the total is then forced to
                // "0.0".
                ex.amountEdt.setText("");
                ex.games.clear();
                ex.totalTv.setText("0.0");
                Toast.makeText(ex, "" + jresp.optString("message"),
                        Toast.LENGTH_SHORT).show();

            }


        } catch (JSONException e) {
            e.printStackTrace();
            ex.status = "no";
            ex.progressDialog.dismissLoading();
            ex.games.clear();
        }


    }

    /**
     * Dismisses the loading dialog, then shows a message dialog that cannot be cancelled, so OK is
     * the only way out, and OK closes this screen too.
     */
    public final void showThankYouDialog(String message) {
        progressDialog.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only for layout parameters; attachToRoot false keeps the view
        // out of it so the dialog can own it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView textMessage = (TextView) dialogView.findViewById(R.id.txt_message);
        textMessage.setText(message);
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    alertDialog.dismiss();
                    finish();
                }
            }
        });
    }


    /**
     * Takes the dates response; the old rows are dropped first, so a failed or malformed response
     * leaves the list empty.
     */
    public static void parseDatesList(SinglePattiGamesEX ex, String response) {


        try {
            System.out.println("any");
            ex.dates.clear();
            JSONObject resp = new JSONObject(response);
            String Code = resp.optString("Code");

            if (Code.equals("200")) {
                JSONArray data = null;

                DatesResponse spinnerData = null;

                data = resp.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    spinnerData = new DatesResponse();

                    JSONObject jData = data.getJSONObject(i);
                    // Each item must carry date, game_type1 and game_type2; the literal text
                    // "NULL" in a type later disables that session's button.
                    String date = jData.getString("date");
                    String game_type1 = jData.getString("game_type1");
                    String game_type2 = jData.getString("game_type2");

                    spinnerData.setDate1(date);
                    spinnerData.setGameType1(game_type1);
                    spinnerData.setGameType2(game_type2);

                    ex.dates.add(spinnerData);
                    System.out.println(ex.dates.size());
                }

                // An empty data array reaches populateDateSpinner and shows its not-found toast.
                ex.populateDateSpinner(ex.dates);


            } else {
                Toast.makeText(ex, "" + resp.optString("message"),
                        Toast.LENGTH_SHORT).show();

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * On Code 200 the data field is read as text, so a numeric balance arrives as its string form
     * and a missing one as an empty string.
     */
    public static void parseWalletResponse(SinglePattiGamesEX ex, String response) {
        try {
            JSONObject resp = new JSONObject(response);
            if (resp.optString("Code").equals("200")) {
                String data = resp.optString("data");
                System.out.println(data);
                ex.updateWallet(data);
            } else {
                Toast.makeText(ex, "" + resp.optString("message"),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is shown even when empty, but only a non-empty balance is saved to preferences
     * under sp_wallet.
     */
    public final void updateWallet(String wallet) {
        System.out.println(wallet);
        walletTv.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {

            AppUtils.getPrefs(SinglePattiGamesEX.this).edit().putString("sp_wallet", wallet).apply();


        } else {
            Toast.makeText(SinglePattiGamesEX.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the screen without sending anything.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Shows amount multiplied by the number of top chips; with no chips the loop never runs and
     * the views stay unchanged.
     */
    public static void showTotal(SinglePattiGamesEX ex) {


        // AppUtils.toInt reads the field as an int, so a fractional amount is never part of this
        // total.
        int cValue = AppUtils.toInt(ex.amountEdt);
        int total = 0;

        // Example: amount 3 with four top chips shows 12; this runs even after the amount failed
        // its check.
        for (int i = 0; i < ex.chipGroupTop.getChildCount(); ++i) {


            total += cValue;
            ex.totalLayout.setVisibility(View.VISIBLE);
            ex.totalTv.setVisibility(View.VISIBLE);
            ex.totalTv.setText(String.valueOf(total));
        }
    }


}
