/*
 * Runs the jodi betting screen: it loads the bid dates, the akda/patti numbers and the wallet
 * balance, and keeps a live total of the stake while the user types an amount. onCreate builds one
 * Retrofit ApiService that every request here shares, and sends the requests whose callbacks take
 * this activity. The static handlers below parse each raw JSON string into the shared fields:
 * dateList feeds the date spinner, numberCache holds the numbers that zero_tv turns into chips,
 * and the wallet text is used by the bet check. place_bet_jodi turns each chip in chipGroup into a
 * Game entry and submits a UserBid. The betInProgress flag stops a second bet from being sent
 * until handleBetResponse settles the first.
 */
package com.pritador.project.sg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pritador.project.sg.pojo.JodiResponseJ;
import com.pritador.project.sg.pojo.UserBid;

import data.api.ApiService;

import common.Helpers;

import helper.NumberChipFactory;


import java.util.ArrayList;
import java.util.HashMap;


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

import app.ui.JodiGamesCallback;
import app.ui.JodiGamesCallback2;
import app.ui.JodiGamesCallback3;
import app.ui.JodiGamesChipListener;
import app.ui.JodiGamesResponseCallback;
import app.ui.LoadingDialogHelper;

import utils.AppUtils;


public class JodiGamesEX extends AppCompatActivity {
    /**
     * Read from the "sp_emp_id" preference in onCreate and may be null, in which case
     * fetchGameData sends no wallet request.
     */
    public String employeeId;
    public ArrayAdapter dateAdapter;
    public LinearLayout totalLayout;
    public TextView totalText, gameTitle, walletText;
    public Spinner dateSpinner;
    public EditText amountEdt;
    public ChipGroup chipGroup, singleZeroChips;
    public LinearLayout zeroLayout;
    public LoadingDialogHelper progressHelper;
    /**
     * One entry per item of a successful numbers response; loadJodiNumbers refills it on each
     * code-200 reply.
     */
    public ArrayList<JodiResponseJ> responseList = new ArrayList<>();
    /**
     * Only dateList is initialised here; selectedNumbers stays null until zero_tv assigns it from
     * numberCache. populateDates appends to dateList and never clears it.
     */
    public ArrayList<String> selectedNumbers, dateList = new ArrayList<>();
    public TextView zeroButton;
    public String bidValue;
    public ArrayList<Game> gameList = new ArrayList<>();
    /**
     * Counts the successful presses of the zero button; zero_tv disables that button after the
     * first success, so it stays at most 1 while the activity lives.
     */
    public int zeroClicks = 0;
    public String gameName;
    /**
     * Maps an akda key to its numbers; loadJodiNumbers clears and refills it, and zero_tv reads
     * the "0" key.
     */
    public NumberChipFactory numberCache;

    public ApiService apiService;

    /**
     * Reads the employee id and the "bid" and "name" intent extras, builds the API client, and
     * starts the requests. The date and numbers requests go out only when both extras are
     * non-empty, but the wallet request always goes through fetchGameData. The amount watcher is
     * added last, so it sees only the user's edits, not the setText("") above it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_games_ex);
        getSupportActionBar().hide();
        SharedPreferences prefs = AppUtils.getPrefs(this);
        employeeId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        progressHelper = new LoadingDialogHelper(this);

        // Level BODY logs the full request and response bodies of every call made through this
        // client.
        HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor();
        httpLogger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLogger).build();
        Gson serviceConfig = new GsonBuilder().setLenient().create();
        // The scalars converter is added first, so endpoints that return String get the raw body
        // text, which the static handlers below parse with org.json. Gson is lenient for any typed
        // bodies.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://games-api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(serviceConfig))
                .client(client)
                .build()
                .create(ApiService.class);
        // Initialize views
        gameTitle = findViewById(R.id.text_v_game_app_jodi);
        RelativeLayout toolbar = findViewById(R.id.linear_one);
        dateSpinner = findViewById(R.id.date_architecture);
        walletText = findViewById(R.id.text_v_wallet_jodi_game);
        amountEdt = findViewById(R.id.amount_edt_jodi_game);
        singleZeroChips = findViewById(R.id.group_chips_single_zero);
        chipGroup = findViewById(R.id.chip_group);
        zeroLayout = findViewById(R.id.linear0);
        totalText = findViewById(R.id.total_tv_jodi);
        zeroButton = findViewById(R.id.zero_button);
        bidValue = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        totalLayout = findViewById(R.id.linear_total);
        amountEdt.setText("");
        numberCache = new NumberChipFactory(this);
        if (AppUtils.isNotEmpty(gameName, bidValue)) {
            gameTitle.setText(bidValue);
            // enqueue is asynchronous, so network failures reach the callback. The catch only
            // covers exceptions thrown while the call is created or queued.
            try {
                apiService.getJodiDate(bidValue)
                        .enqueue(new JodiGamesResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                apiService.getGamesPatti(gameName)
                        .enqueue(new JodiGamesCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(JodiGamesEX.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // Runs even when the game extras are missing, so the wallet balance still loads.
        fetchGameData(employeeId);
        amountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the total as amount × number of chips in chipGroup on every edit. For
            // example, typing 10 with 3 chips runs the loop three times and leaves totalText at
            // "30". If chipGroup has no children, the loop never runs and totalText keeps its last
            // value.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A zero or negative amount resets the total to "0.0" without any message.
                if (!isAmountNotPositive(amountEdt)) {
                    String input = Helpers.getText(amountEdt);
                    if (AppUtils.isNotEmpty(input)) {
                        if (AppUtils.isValidAmount(input)) {
                            int bet = AppUtils.toInt(amountEdt);
                            int totalAmount = 0;

                            // The validity check uses the same bet on each pass, so either every
                            // pass writes the running total or every pass shows the minimum-amount
                            // toast.
                            for (int j = 0; j < chipGroup.getChildCount(); j++) {
                                totalAmount += bet;
                                if (AppUtils.isValidAmount(String.valueOf(bet))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(totalAmount));
                                } else {
                                    updateTotal(JodiGamesEX.this);
                                    Toast.makeText(JodiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            updateTotal(JodiGamesEX.this);
                            Toast.makeText(JodiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // A positive amount that still yields empty text also resets the total.
                        totalText.setText("0.0");
                    }
                }else {
                    totalText.setText("0.0");
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Holds "yes" while a bid is being submitted and "no" otherwise. Every exit path after it is
     * set to "yes" must put it back to "no" and dismiss the loading dialog, or later bets are
     * ignored.
     */
    public String betInProgress = "no";

    /**
     * Validates the wallet, amount and date, builds one Game per chip in chipGroup, and hands a
     * UserBid to submitBid. The three checks before the flag is set return without touching the
     * flag or the loading dialog. After the flag is set, every failure branch resets both, and
     * only the submit path leaves the flag at "yes" until handleBetResponse answers.
     */
    public void place_bet_jodi(View view) {
        double walletValue = AppUtils.toDouble(walletText);
        double totalAmount = AppUtils.toDouble(totalText);
        // The bet is refused when the displayed total equals or exceeds the wallet. For example, a
        // wallet of 100 rejects a total of 100.
        if (totalAmount >= walletValue) {
            Toast.makeText(JodiGamesEX.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
            return; // Exit if wallet amount is insufficient
        }
        if (Helpers.getText(amountEdt).equals("")) {
            Toast.makeText(JodiGamesEX.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares by reference; the field is only ever assigned the literals "no" and "yes", so
        // it matches the "no" literal only while that value is held.
        if (betInProgress != "no") {
            return;
        }

        betInProgress = "yes";
        progressHelper.loadingDialog.show();

        // This branch runs only after an empty amount has already been rejected above, so reaching
        // else means the amount parsed to zero or less.
        if (!isAmountNotPositive(amountEdt)) {
            int bet = AppUtils.toInt(amountEdt);
            if (AppUtils.isValidAmount(String.valueOf(bet))) {
                int totalAmountJodi = 0;
                // A spinner with no dates yet yields null, which would fail the toString below, so
                // it is handled first.
                if (dateSpinner.getSelectedItem() == null) {
                    betInProgress = "no";
                    progressHelper.dismissLoading();
                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                    return;
                }
                String date = dateSpinner.getSelectedItem().toString();
                String name = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                // The "bid" extra is sent as the game name and the "name" extra as the type name.
                String game_name = bidValue;
                String type_name = gameName;

                // Build a game entry for each chip
                gameList.clear();
                // The count of entries in gameList can be smaller than the number of chips,
                // because chips with empty text are skipped.
                for (int i = 0; i < chipGroup.getChildCount(); i++) {
                    Game game = new Game();
                    DataF dataF = new DataF();
                    // Added before the text check, so every chip counts toward the total,
                    // including those whose text is empty. For example, a bet of 20 with 4 chips
                    // gives a total of 80.
                    totalAmountJodi += bet;
                    System.out.println("jodi" + totalAmountJodi);
                    String defaultType = "jodi";

                    Chip chip = (Chip) chipGroup.getChildAt(i);
                    String chipText = Helpers.getText(chip);
                    System.out.println(defaultType + chipText);

                    // The chip's own text is the number placed in the Game entry through
                    // AppUtils.fillGame.
                    if (AppUtils.isNotEmpty(chipText)) {
                        if (AppUtils.isValidAmount(String.valueOf(bet))) {
                            // Fill data using helper
                            AppUtils.fillGame(dataF, chipText, bet, game, dataF);
                            // gameList is emptied before this loop, so each attempt sends only
                            // the current chips.
                            gameList.add(game);
                        } else {
                            Toast.makeText(JodiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        gameList.remove(game);
                    }
                }

                // Final validation
                if (AppUtils.isNotEmpty(date)) {
                    System.out.println("amt" + totalAmountJodi);
                    // With at least one chip and a bet that passed the checks above, the total is
                    // positive. It is zero only when chipGroup has no children.
                    if (totalAmountJodi > 0) {
                        // Create bid details using helper
                        UserBid bidDetails = new UserBid();
                        // The total, game name, date and the literal "Jodi" are added next by
                        // setBidDetails, so both helpers fill the same UserBid before it is sent.
                        AppUtils.fillBid(bidDetails, gameList, name, "playsatta", type_name);
                        AppUtils.setBidDetails(totalAmountJodi, bidDetails, game_name, date, "Jodi");

                        // Submit bid
                        submitBid(bidDetails);
                    } else {
                        betInProgress = "no";
                        progressHelper.dismissLoading();
                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    betInProgress = "no";
                    progressHelper.dismissLoading();
                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                }
            } else {
                betInProgress = "no";
                progressHelper.dismissLoading();
                Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
            }
        } else {
            betInProgress = "no";
            progressHelper.dismissLoading();
            Snackbar.make(view, "Please select at least one number!", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true for an amount of 0 or less, so callers treat only strictly positive amounts as
     * usable.
     */
    public final boolean isAmountNotPositive(EditText amountEdt) {
        int amountInteger = AppUtils.toInt(amountEdt);
        return amountInteger <= 0;
    }

    /**
     * Makes one checkable chip per string and adds it to singleZeroChips, which is a different
     * group from the chipGroup that the totals and bids read. Each chip gets its own
     * JodiGamesChipListener bound to this activity and that chip.
     */
    public final void addChips(ArrayList<String> listData) {
        for (int loop = 0; loop < listData.size(); loop++) {
            String data1 = listData.get(loop);
            Chip chip2 = new Chip(JodiGamesEX.this, null);
            chip2.setText(data1);
            chip2.setClickable(true);
            chip2.setCheckable(true);
            singleZeroChips.setVisibility(View.VISIBLE);
            singleZeroChips.removeView(chip2);
            // The listener receives the chip itself, so each check-state change can be tied to the
            // number it shows.
            chip2.setOnCheckedChangeListener(new JodiGamesChipListener(this, chip2));
            singleZeroChips.addView(chip2);
        }
    }

    /**
     * Shows the loading dialog and requests the balance for the given id. An empty or null id does
     * nothing, so no dialog appears.
     */
    public final void fetchGameData(String employeeId) {
        if(AppUtils.isNotEmpty(employeeId)) {
            progressHelper.loadingDialog.show();

            try {
                // The reply goes to JodiGamesCallback2. handleWalletResponse below parses this
                // kind of wallet reply and updates the display.
                apiService.getWalletBalance(employeeId)
                        .enqueue(new JodiGamesCallback2(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the bid asynchronously. The loading dialog and betInProgress stay as place_bet_jodi
     * left them until the reply is handled.
     */
    public final void submitBid(UserBid postJodiBid) {
        try {
            apiService.placeUserBet(postJodiBid)
                    .enqueue(new JodiGamesCallback3(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Always shows the given text, even when empty, but stores it under "sp_wallet" only when it
     * is non-empty. An empty value instead shows a toast.
     */
    public final void updateWalletBalance(String wallet) {
        System.out.println(wallet);
        walletText.setText(wallet);
        if(AppUtils.isNotEmpty(wallet)){
            AppUtils.getPrefs(this).edit().putString("sp_wallet", wallet).apply();
        }else {
            Toast.makeText(JodiGamesEX.this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the loading dialog and shows a non-cancelable message dialog whose OK button
     * dismisses it and finishes the activity. That is how a successful bet leaves this screen, so
     * betInProgress is never reset on success.
     */
    public final void showThankYouDialog(String message) {
        progressHelper.dismissLoading();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Because the dialog cannot be cancelled, the OK button is the only way to close it.
        dialog.setCancelable(false);

        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        txtMessage.setText(message);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Takes the activity as a parameter so it can be called from outside an instance. A reply
     * whose "Code" is "200" has each "date" in its "data" array appended to dateList, and a new
     * adapter is then set on the spinner. Any other code shows the "message" field in a toast.
     */
    public static void populateDates(JodiGamesEX ex, String response) {
        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");

            // optString gives an empty string when "Code" is missing, so such replies take the
            // error branch instead of throwing.
            if (code.equals("200")) {
                // Parse the data array
                JSONArray dataArray = jsonObject.getJSONArray("data");

                // Loop through each date object and add to the list
                for (int i = 0; i < dataArray.length(); i++) {
                    new DatesResponse();
                    JSONObject dateObject = dataArray.getJSONObject(i);
                    String date1 = dateObject.getString("date");
                    // A missing "data" array or "date" key throws JSONException. It is only
                    // logged, and the spinner is left without a new adapter.
                    ex.dateList.add(date1);
                }
                ArrayList<String> list = ex.dateList;
                ex.dateAdapter = new ArrayAdapter<>(ex, R.layout.support_simple_spinner_dropdown_item, list);
                ex.dateSpinner.setAdapter(ex.dateAdapter);
            } else {
                // Display error message
                String message = jsonObject.optString("message");
                Toast.makeText(ex, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * On code "200" it passes the "data" field as text to updateWalletBalance. Any other code
     * shows the server's "message". Malformed JSON is only logged.
     */
    public static void handleWalletResponse(JodiGamesEX ex, String response) {
        try {
            JSONObject json = new JSONObject(response);
            String code = json.optString("Code");

            if (code.equals("200")) {
                // Get wallet balance from the data field
                String walletBalance = json.optString("data");
                System.out.println(walletBalance);
                ex.updateWalletBalance(walletBalance);  // Update the wallet display
            } else {
                // Display error message
                String message = json.optString("message");
                Toast.makeText(ex, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * On code "200" it reads id, game and money from each "data" entry and then shows the
     * thank-you dialog with the server message. Any other code resets the bet flag, loading
     * dialog, amount, game list and total so the user can try again.
     */
    public static void handleBetResponse(JodiGamesEX ex, String response) {
        try {
            JSONObject json = new JSONObject(response);
            String code = json.optString("Code");

            if (code.equals("200")) {
                // Bet placed successfully, get the message
                String message = json.optString("message");

                // Create an instance of DataLin and populate it
                DataLin dataLin = new DataLin();

                // Parse the returned entries
                JSONArray dataArray = json.getJSONArray("data");
                // Each entry must have id, game and money, or JSONException sends control to the
                // catch below before the dialog is shown.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataItem = dataArray.getJSONObject(i);
                    String id = dataItem.getString("id");
                    String dataF = dataItem.getString("game");
                    String d = dataItem.getString("money");

                    // Set values to DataLin
                    dataLin.setGame(dataF);
                    dataLin.setId(id);
                    dataLin.setMoney(d);
                }

                // Show the thank you message in a dialog
                ex.showThankYouDialog(message);
            } else {
                // Clearing the amount also fires the amount watcher, which recomputes the total
                // before totalText is set to "0.0" below.
                ex.betInProgress = "no";
                ex.progressHelper.dismissLoading();
                ex.amountEdt.setText("");
                // Handle failed response
                ex.gameList.clear();
                ex.totalText.setText("0.0");
                String message = json.optString("message");
                Toast.makeText(ex, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the error-code branch, this path leaves the amount field and total as they
            // were, so the user can resend without retyping.
            ex.betInProgress = "no";
            ex.progressHelper.dismissLoading();
            ex.gameList.clear();
        }
    }
    public void update(View view) {
        fetchGameData(employeeId);
    }
    /**
     * Each step writes the running total into totalText.
     */
    public static void updateTotal(JodiGamesEX ex) {
        int bet = AppUtils.toInt(ex.amountEdt);
        int totalAmount = 0;

        // When chipGroup has no children, the loop never runs and totalText and the layout
        // visibility stay as they were. For example, an amount of 10 with 3 chips writes 10, 20
        // and finally 30.
        for (int i = 0; i < ex.chipGroup.getChildCount(); i++) {
            totalAmount += bet;
            ex.totalText.setText(String.valueOf(totalAmount));
            ex.totalLayout.setVisibility(View.VISIBLE);
            ex.totalText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * numberCache is cleared before parsing, so a failed or non-200 reply leaves it empty, while
     * responseList is cleared only on success. Each entry adds its akda and patti to both
     * responseList and numberCache.
     */
    public static void loadJodiNumbers(JodiGamesEX ex, String response) {
        try {
            ex.numberCache.clearAll();

            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");

            if (code.equals("200")) {
                // Parse the data array
                JSONArray dataArray = jsonObject.getJSONArray("data");
                ex.responseList.clear();
                JodiResponseJ responseObject = new JodiResponseJ();
                for (int i = 0; i < dataArray.length(); i++) {
                    responseObject = new JodiResponseJ();
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    // akda goes through getInt here but getString below, so a string value such as
                    // "07" becomes "7" in responseList but stays "07" as the numberCache key.
                    responseObject.setAkda(String.valueOf(dataObject.getInt("akda")));
                    responseObject.setPatti(dataObject.getString("patti"));
                    ex.responseList.add(responseObject);
                    ex.numberCache.insertPatti(dataObject.getString("akda"), dataObject.getString("patti"));
                    System.out.println(ex.responseList.size());
                }
            } else {
                // Display error message
                String message = jsonObject.optString("message");
                Toast.makeText(ex, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void back(View view) {
        finish();
    }
    public void clear_text_jodi(View view) {
        amountEdt.setText("");
    }
    /**
     * Loads the numbers stored under key "0" in numberCache as chips. It works only after
     * loadJodiNumbers has filled the cache; otherwise it shows a not-found toast.
     */
    public void zero_tv(View view) {
        selectedNumbers = numberCache.getNumbers("0");
        if (selectedNumbers.size() > 0) {
            ++zeroClicks;

            zeroLayout.setVisibility(View.VISIBLE);
            addChips(selectedNumbers);
            // Disabling the button stops the same numbers from being added to singleZeroChips a
            // second time.
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(JodiGamesEX.this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
}
