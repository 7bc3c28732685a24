/*
 * Lets a user put the same stake on each of a fixed set of two-digit prime numbers for a chosen
 * date. onCreate builds the ApiService, reads the employee id from preferences and the game id and
 * name from the launching intent, then requests the wallet balance and the list of dates. The
 * static onDatesLoaded, onWalletLoaded and onBetResponse methods parse the JSON text of those
 * replies. Pressing the zero button adds a chip for each prime. The amount watcher and
 * place_bet_jodi multiply the amount by the number of children in numberChips. place_bet_jodi
 * sends one UserBid, and betState blocks a second submission until a failure resets it.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiService;

import b9.e0_2;

import callbacks.BetCallback;
import callbacks.ChipCallback;
import callbacks.DatesCallback;
import callbacks.WalletCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import database.DatabaseHelper;

import dialog.LoadingDialog;

import e.f_2;

import helpers.ApiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import utils.AppUtils;

import y9.k_2;

public class ActivityPrimeJodi extends f_2 {
    public String gameName;

    public ApiService api;
    public String gameId;

    // two-digit prime numbers offered as jodi chips
   public List<String> jodiNumbers= Arrays.asList(new String[]{"11", "13", "17", "19", "23", "29", "31", "37", "41",
           "43", "47", "53", "59", "61", "67", "71", "73", "79", "83", "89", "97"});

    /**
     * Backing list for the date spinner. onDatesLoaded clears and refills it after each reply
     * whose code is 200.
     */
    public ArrayList<String> dates = new ArrayList<>();
    /**
     * Holds one Game per chip while a bet is built. place_bet_jodi clears it before adding games,
     * and onBetResponse clears it on a non-200 reply.
     */
    public ArrayList<Game> games;

    public TextView gameNameView;

    public Spinner dateSpinner;
    public TextView  walletView;
    public String empId;

    public LoadingDialog loadingDialog;
    public EditText amountEdit;
    public ChipGroup singleZeroChips;
    public ChipGroup numberChips;
    public LinearLayout optionsLayout;
    public TextView totalView;
    public LinearLayout totalLayout;

    public static final int ZERO = 0;


    public TextView zeroButton;
    /**
     * Incremented each time zero_tv adds the prime chips.
     */
    public int zeroCount;

    /**
     * Acts as the submission guard. "no" lets place_bet_jodi start a bid and "yes" blocks further
     * taps. It is set back to "no" by each validation failure in place_bet_jodi, and by
     * onBetResponse on a non-200 code or on JSON that cannot be parsed.
     */
    public String betState = "no";
    public ArrayAdapter dateAdapter;


    /**
     * Starts games empty and zeroCount at 0 before onCreate runs.
     */
    public ActivityPrimeJodi() {
        new ArrayList<>();
        this.games = new ArrayList<>();
        this.zeroCount = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prime_jodi_games_ex);
        y().c();

        // The employee id read here is also used later by loadDates from the refresh button.
        c1.a preferences = (c1.a) AppUtils.getPreferences(this);
        this.empId = preferences.getString("sp_emp_id", null);
        preferences.getString("sp_emp_name", null);
        this.loadingDialog = new LoadingDialog(this);
        p9.a httpLoggingInterceptor = new p9.a();
        e0_2.a client = ApiUtils.createClientBuilder(httpLoggingInterceptor, p9.a.a_2.BODY, httpLoggingInterceptor);
        e0_2 client1 = new e0_2(client);
        x_2 configMode = x_2.DEFAULT;
        c_2 cacheMode = c_2.IDENTITY;

        e_2 httpConfig = new e_2(
                o_2.d,
                cacheMode,
                new HashMap<>(),
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                configMode,
                ApiUtils.combineLists(new ArrayList<>(), new ArrayList<>())
        );

        w9.o_2.b config = ApiUtils.createRequestBuilder("https://game-server.example/");
        x9.a clientFactory = ApiUtils.createConverterFactory(config.d, new k_2(), httpConfig);
        this.api = (ApiService) ApiUtils.createService(config.d, clientFactory, config, client1, ApiService.class);
        this.gameNameView = (TextView) findViewById(R.id.text_v_game_app_jodi);
        final RelativeLayout mainLayout = findViewById(R.id.linear_one);

        dateSpinner = findViewById(R.id.date_architecture);
        walletView = findViewById(R.id.text_v_wallet_jodi_game);
        amountEdit = findViewById(R.id.amount_edt_jodi_game);
        singleZeroChips = findViewById(R.id.group_chips_single_zero);
        numberChips = findViewById(R.id.chip_group) ;
        optionsLayout = findViewById(R.id.linear0);
        totalView = findViewById(R.id.total_tv_jodi);

        zeroButton = findViewById(R.id.zero_button);

        // The "bid" extra becomes the game id, which is used for the wallet request and as the
        // game id of the placed bid. The "open" and "close" extras are read but not stored.
        this.gameId = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        this.gameName = getIntent().getStringExtra("name");

        totalLayout = findViewById(R.id.linear_total);
        amountEdit.setText("");
        new DatabaseHelper(this);



        // Both the name and the id must be non-empty. Otherwise no wallet request is made, and
        // walletView is not filled by this method.
        if (AppUtils.isNotEmpty(gameName, gameId)) {
            gameNameView.setText(gameId);
            String gameId = this.gameId;
            try {
                this.api.getWallet(gameId).D(new WalletCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // Dates are requested even when the game check failed. loadDates itself skips the call
        // when empId is empty.
        loadDates(empId);

        // we use this listener so as to take update the amountText to total text just after user input

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Recomputes the total on every edit. Empty text shows "0.0". Otherwise a valid
                // amount is added once for each child of numberChips. For example, 10 with 3 chips
                // gives running sums of 10, 20 and 30, so totalView ends at 30. With no chips
                // totalView is left unchanged.
                if (!isAmountInvalid(amountEdit)) {
                    String amountString = ApiUtils.getText(amountEdit);
                    if (AppUtils.isNotEmpty(amountString)) {

                        if (AppUtils.isValidAmount(amountString)) {

                            int base = ApiUtils.getIntValue(amountEdit);
                            int sum = 0;

                            for (int i3 = 0; i3 < numberChips.getChildCount(); i3++) {
                                sum += base;

                                // Checks the parsed integer again, not the raw text the outer
                                // check used.
                                if (AppUtils.isValidAmount(String.valueOf(base))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalView.setVisibility(View.VISIBLE);
                                    totalView.setText(String.valueOf(sum));
                                } else {
                                    updateTotal(ActivityPrimeJodi.this);
                                    Toast.makeText(ActivityPrimeJodi.this,
                                            "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            // For an invalid amount, updateTotal still recomputes the total from
                            // the current text before the warning is shown.
                            updateTotal(ActivityPrimeJodi.this);
                            Toast.makeText(ActivityPrimeJodi.this,
                                    "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        totalView.setText("0.0");
                    }
                } else {
                    totalView.setText("0.0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        // Turns the shown item's text white on each selection. The spinner's first child is the
        // view that displays the selection.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * True only when the field holds no characters. Whitespace or non-numeric text counts as
     * present.
     */
    public final boolean isAmountInvalid(final EditText amountEdit) {
        return ApiUtils.getTextLength(amountEdit) <= 0;
    }



    /* for update total*/

    public static void updateTotal(ActivityPrimeJodi activity) {

        // Adds base once per child of numberChips. The loop step passes the running sum, totalView
        // and the index to ApiUtils.setTextAndIncrement, and its return value becomes the next
        // index. With no children the body never runs.
        int base = ApiUtils.getIntValue(activity.amountEdit);
        int sum = 0;


        for (int i = 0; i < activity.numberChips.getChildCount();
                i = ApiUtils.setTextAndIncrement(sum, activity.totalView, i, 1)) {
            sum += base;
            activity.totalLayout.setVisibility(View.VISIBLE);
            activity.totalView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Does nothing when empId is empty. Otherwise it shows the loading dialog and queues getDates
     * with a DatesCallback that receives this activity. If queueing throws, the exception is
     * printed and the dialog stays shown.
     */
    public final void loadDates(final String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            loadingDialog.dialog.show();
            try {
                api.getDates(empId).D(new DatesCallback(this));
            } catch (Exception e) {

                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Only "Code" "200" fills the spinner; any other code shows the server's message. The
     * returned dates replace activity.dates, and a new adapter is built on each call. Malformed JSON is only
     * printed, and the spinner is left as it was.
     */
    public static void onDatesLoaded(
            final ActivityPrimeJodi activity, final String responseStr) {

        try {
            System.out.println("any");
            final JSONObject responseObject = new JSONObject(responseStr);
            final JSONArray dateArray;

            // optString returns an empty string when "Code" is absent, so a reply without a code
            // takes the message branch.
            if (responseObject.optString("Code").equals("200")) {
                dateArray = responseObject.getJSONArray("data");
                // Cleared only after getJSONArray succeeds, so a reply without "data" keeps the
                // old dates. A JSONException inside the loop leaves the list partly refilled and
                // no new adapter is built.
                activity.dates.clear();

                for (int i = 0; i < dateArray.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();

                    final JSONObject dateObject = dateArray.getJSONObject(i);
                    String datestamp = dateObject.getString("date");
                     activity.dates.add(datestamp);
                }
                // A new adapter is built over the same dates list on each successful load.
                activity.dateAdapter = new ArrayAdapter(activity, (int) R.layout.simple_spinner_dropdown_item, activity.dates) ;
                activity.dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

                activity.dateSpinner.setAdapter(activity.dateAdapter);

            } else {
                String message = responseObject.optString("message");
                String errorMessage = "" + message;
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (final JSONException jsone) {
            jsone.printStackTrace();
        }
    }

    public static void onWalletLoaded(ActivityPrimeJodi activity, String responseStr) {
        try {
            JSONObject responseObject = new JSONObject(responseStr);
            // Only code 200 passes "data" to updateWallet. Any other code only shows the server's
            // message.
            if (responseObject.optString("Code").equals("200")) {
                String walletBalance = responseObject.optString("data");
                System.out.println(walletBalance);
                activity.updateWallet(walletBalance);
            } else {
                Toast.makeText(activity, "" + responseObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }
    }


    /**
     * Adds one checkable chip per number to singleZeroChips and makes the group visible. Each chip
     * gets a ChipCallback holding this activity and that chip. removeView is given the freshly
     * created chip, which is not yet in the group, so a second call appends another full set.
     */
    public final void addChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {
            final String number = numbers.get(i);

            Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15f);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            singleZeroChips.setVisibility(View.VISIBLE);

            singleZeroChips.removeView(chip);
            chip.setOnCheckedChangeListener(new ChipCallback(this, chip));
            singleZeroChips.addView(chip);
        }
    }


    /**
     * Click handler that checks the balance, the amount, the chip count and the date before
     * building the bid. The balance check refuses when the total is greater than or equal to the
     * wallet, so a total of 100 against a wallet of 100 is refused.
     */
    public void place_bet_jodi(final View view) {
        final Double v = ApiUtils.readDouble(walletView);
        final double l = ApiUtils.readDoubleValue(totalView);

        if (l >= v) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (!ApiUtils.textEquals(amountEdit, "")) {
                // prevent multiple bids...
                if (betState == "no") {
                    betState = "yes";
                    // show loading...
                    loadingDialog.dialog.show();

                    /* first check the chips */
                    if (numberChips.getChildCount() > 0) {
                        // Each failure branch below sets betState back to "no" and dismisses the
                        // dialog before showing its message.
                        int base = ApiUtils.getIntValue(amountEdit);

                        if (AppUtils.isValidAmount(String.valueOf(base))) {
                            // An empty spinner yields an empty date, which is rejected by the date
                            // check further down.
                            final String date = dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString();
                            final String empId = ((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
                            String gameName = ActivityPrimeJodi.this.gameName;
                            String bid = ActivityPrimeJodi.this.gameId;
                            // Cleared so that games from an earlier attempt are not sent again.
                            this.games.clear();
                            int sum = 0;

                            // Each chip adds base to sum even when its text is empty, so an empty
                            // chip counts toward the bid amount but gets no Game. For example,
                            // base 10 with chips "11" and "13" gives a sum of 20 and two games.
                            for (int i = 0; i < numberChips.getChildCount(); i++) {
                                final Game game = new Game();
                                DataF data = new DataF();
                                sum += base;
                                ApiUtils.printInt("jodi", sum, System.out);
                                String num = ApiUtils.getChipText((Chip) numberChips.getChildAt(i));
                                ApiUtils.printString("jodi", num, System.out);

                                if (AppUtils.isNotEmpty(num)) {
                                    if (AppUtils.isValidAmount(String.valueOf(base))) {
                                        ApiUtils.fillGame(data, num, base, game, data);
                                        this.games.add(game);
                                    } else {
                                        Toast.makeText(this, "Bet amount should greater or equal to 5!",
                                                Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                } else {
                                    this.games.remove(game);
                                }
                            }

                            if (AppUtils.isNotEmpty(date)) {
                                ApiUtils.printInt("amt", sum, System.out);
                                String amt = String.valueOf(sum);
                                if (AppUtils.isNotEmpty(amt)) {
                                    UserBid userBid;
                                    UserBid userBid2 = new UserBid();
                                    // The bid gets the games, the employee id, a fixed source
                                    // string and the game name, and then the summed amount, the
                                    // game id, the date and the type "Jodi".
                                    ApiUtils.fillUserBid(userBid2, this.games, empId, "playsatta", gameName);
                                    ApiUtils.fillBidDetails(sum, userBid2, bid, date, "Jodi");
                                    userBid = userBid2;

                                    placeBid(userBid);
                                } else {
                                    betState = "no";
                                    loadingDialog.dismiss();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!",
                                            Snackbar.LENGTH_LONG).k();
                                }
                            } else {
                                betState = "no";
                                loadingDialog.dismiss();
                                Snackbar.make(view, "Fields Should be not empty!",
                                        Snackbar.LENGTH_LONG).k();
                            }
                        } else {
                            betState = "no";
                            loadingDialog.dismiss();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!",
                                    Snackbar.LENGTH_LONG).k();
                        }
                    } else {
                        betState = "no";
                        // dismiss loading...
                        loadingDialog.dismiss();
                        Snackbar.make(view, "Please select at least one number!",
                                Snackbar.LENGTH_LONG).k();
                    }
                }
            } else {
                Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Queues the bid with a BetCallback that receives this activity. If queueing throws, the
     * exception is printed, and betState and the loading dialog stay as place_bet_jodi left them.
     */
    public final void placeBid(final UserBid bid) {
        try {
            this.api.placeBid(bid).D(new BetCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On code 200 the thank-you dialog dismisses the loading dialog, but betState stays "yes", so
     * no second bid can start before the screen finishes. Any other code resets betState and
     * clears the amount, the games and the total for a new attempt. JSON that cannot be parsed
     * only resets betState and dismisses the dialog.
     */
    public static void onBetResponse(ActivityPrimeJodi activity, String resString) {
        try {
            JSONObject response = new JSONObject(resString);
            if (response.optString("Code").equals("200")) {
                // everything is ok..
                final String message = response.optString("message");
                activity.showThankYou(message);
            } else {
                // betting failed
                final String message = "" + response.optString("message");
                activity.betState = "no";
                activity.loadingDialog.dismiss();
                activity.amountEdit.setText("");
                activity.games.clear();
                activity.totalView.setText("0.0");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException je) {
            je.printStackTrace();
            activity.betState = "no";
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * The balance is shown even when it is empty. Only a non-empty balance is written to
     * preferences under "sp_wallet".
     */
    public final void updateWallet(String walletBalance) {
        System.out.println(walletBalance);
        walletView.setText(walletBalance);

        // keep the latest balance in preferences
        if (AppUtils.isNotEmpty(walletBalance)) {
            c1.a.a_2 ed = (c1.a.a_2) ((c1.a) AppUtils.getPreferences(this)).edit();
            ApiUtils.putString(ed, "sp_wallet", walletBalance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be cancelled, so the OK button is the way out. It dismisses the dialog and
     * finishes the activity.
     */
    public final void showThankYou(String message) {
        loadingDialog.dismiss();

        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        e.e_2.a builder = new e.e_2.a(this);
        builder.b(dialogView);
        final e.e_2 dialog = builder.a();
        dialog.show();
        dialog.setCancelable(false);

        TextView msgView = (TextView) dialogView.findViewById(R.id.txt_message);
        final TextView handle = (TextView) dialogView.findViewById(R.id.buttonOk);
        msgView.setText(message);

        handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityPrimeJodi.this.finish();
            }
        });
    }

    public void back(final View view) {
        super.finish();
    }

    public void clear_text_jodi(View view) {
        // Clearing the text fires the amount watcher, which sets the total to "0.0".
        amountEdit.setText("");
    }


    //refresh button
    public void update(View view) {
        // Reuses the employee id read in onCreate. No date request is made if that id was empty.
        loadDates(empId);

    }

    //zero
    public void zero_tv(View view) {
        // jodiNumbers holds 21 fixed entries, so this check passes with the list as defined.
        if(jodiNumbers.size()>0){
            zeroCount++;
            optionsLayout.setVisibility(View.VISIBLE);
            addChips(jodiNumbers);
            // Disabling the button prevents a second press from appending another full set of
            // chips.
            zeroButton.setEnabled(false);
        }else{
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }


    }
}
