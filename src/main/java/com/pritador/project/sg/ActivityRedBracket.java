/*
 * Lets the user select two-digit numbers as chips, enter one stake per number, and submit them as
 * a single bid for a chosen date. onCreate builds a Retrofit ApiService and starts asynchronous
 * requests: dates and the patti list when both the "bid" and "name" extras are present, and the
 * wallet balance when an employee id is stored. The static methods loadDates, loadJodiList,
 * loadWallet and onBetResponse take this activity and a raw JSON string, check its "Code" field
 * for "200", and update views or shared lists. Totals are always the stake times the number of
 * chips in chipGroup. place_bet_jodi builds one Game per non-empty chip into games and sends a
 * UserBid, while submitState blocks a second submission until a failure resets it.
 */
package com.pritador.project.sg;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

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

import app.ui.LoadingDialogHelper;
import app.ui.RedBracketCallback;
import app.ui.RedBracketCallback2;
import app.ui.RedBracketCallback3;
import app.ui.BracketChipCheckListener;
import app.ui.RedBracketResponseCallback;


import helper.NumberChipFactory;

import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import data.api.ApiService;
import utils.AppUtils;
import common.Helpers;

public class ActivityRedBracket extends AppCompatActivity {

    /**
     * Assigned 0 by the static initializer at the end of the class.
     */
    public static final int initialIndex;

    public ApiService apiService;

    /**
     * chipGroup's child count drives every total and the bid loop; zeroChipGroup receives the
     * fixed chips that addChips builds from jodiList.
     */
    public ChipGroup chipGroup, zeroChipGroup;
    public LinearLayout zeroLayout, totalLayout;
    public TextView     jodiTv, walletAmountTv, totalText, zeroButton;
    public EditText     amountEt;
    public Spinner      dateSpinner;

    /**
     * Seeded with one empty placeholder in onCreate; loadJodiList clears and refills it only on a
     * "200" response.
     */
    public ArrayList<JodiResponseJ> jodiResponses = new ArrayList<>();
    /**
     * Twenty fixed strings filled in onCreate; zero_tv passes them to addChips, which renders them
     * in list order.
     */
    public ArrayList<String>    jodiList        = new ArrayList<>();
    /**
     * loadDates appends to this list without clearing it, and the spinner adapter is built over
     * this same list object.
     */
    public ArrayList<String>    dates           = new ArrayList<>();
    /**
     * Emptied at the start of each submit attempt and again when the bid response fails or cannot
     * be parsed.
     */
    public ArrayList<Game> games = new ArrayList<>();

    public ArrayAdapter dateAdapter;

    /**
     * empId comes from the "sp_emp_id" preference; bid and gameName come from the "bid" and "name"
     * intent extras.
     */
    public String empId, bid, gameName;
    public int zeroCount = 0;

    /**
     * Set to "yes" when a submit starts and back to "no" on each validation failure and on an
     * error response, so repeated taps do nothing while a request is pending.
     */
    public String submitState = "no";
    public NumberChipFactory chipHelper;

    public LoadingDialogHelper progressHelper;

    /**
     * Reads stored ids, fills the fixed number list, binds views, starts the network requests and
     * attaches the stake watcher.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_braces);
        getSupportActionBar().hide();
        SharedPreferences sh = AppUtils.getPrefs(ActivityRedBracket.this);
        empId = sh.getString("sp_emp_id", null);
        sh.getString("sp_emp_name", null);

        progressHelper = new LoadingDialogHelper(ActivityRedBracket.this);

        jodiList.add("11");
        jodiList.add("16");
        jodiList.add("22");
        jodiList.add("27");
        jodiList.add("33");
        jodiList.add("38");
        jodiList.add("44");
        jodiList.add("49");
        jodiList.add("55");
        jodiList.add("50");
        jodiList.add("66");
        jodiList.add("61");
        jodiList.add("77");
        jodiList.add("72");
        jodiList.add("88");
        jodiList.add("83");
        jodiList.add("99");
        jodiList.add("94");
        jodiList.add("00");
        jodiList.add("05");

        // BODY level logs full request and response bodies; lenient Gson accepts loosely formed
        // JSON.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered before Gson, so endpoints declared to return String
        // get the raw body, which the static loaders parse themselves.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://betting-api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        jodiTv = (TextView) findViewById(R.id.text_v_game_app_jodi);
        RelativeLayout linearTop = findViewById(R.id.linear_one);

        dateSpinner = findViewById(R.id.date_architecture);

        walletAmountTv = (TextView) findViewById(R.id.text_v_wallet_jodi_game);
        amountEt =  (EditText) findViewById(R.id.amount_edt_jodi_game);
        zeroChipGroup = (ChipGroup) findViewById(R.id.group_chips_single_zero);
        chipGroup = (ChipGroup) findViewById(R.id.chip_group);
        zeroLayout = findViewById(R.id.linear0);
        totalText =  (TextView) findViewById(R.id.total_tv_jodi);
        zeroButton = findViewById(R.id.zero_button);

        bid = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        totalLayout = findViewById(R.id.linear_total);

        chipHelper = new NumberChipFactory(this);
        // Cleared before the watcher is attached, so this reset triggers no total calculation.
        amountEt.setText("");

        // Dates and patti are requested only when both extras are non-empty; the wallet still
        // loads below either way.
        if (AppUtils.isNotEmpty(gameName, bid)) {
            jodiTv.setText(bid);

            // The "bid" extra is sent as the game type for the date lookup.
            String gameType = bid;

            try {
                apiService.getJodiDate(gameType).enqueue(new RedBracketCallback2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            jodiResponses.add(new JodiResponseJ("",""));

            try {
                // The patti request always uses the fixed type "Jodi".
                apiService.getGamesPatti("Jodi").enqueue(new RedBracketCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            Toast.makeText(ActivityRedBracket.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        loadRecords(empId);

        // Each edit recomputes the total as stake times chip count: stake 10 with 3 chips sets the
        // text to 10, 20, then 30. With no chips the loop does not run and the text keeps its old
        // value.
        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A stake of zero or less resets the total text to "0.0" instead of computing it.
                if (!isAmountEmpty(amountEt)) {
                    String etXAmount = Helpers.getText(ActivityRedBracket.this.amountEt);
                    if (AppUtils.isNotEmpty(etXAmount)) {
                        if(AppUtils.isValidAmount(etXAmount)){
                            int amounts = AppUtils.toInt(ActivityRedBracket.this.amountEt);
                            int total = 0;
                            for (int i = 0; i < chipGroup.getChildCount(); i++) {
                                total += amounts;
                                if (AppUtils.isValidAmount(String.valueOf(amounts))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityRedBracket.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    // updateTotal redoes the calculation from the current field
                                    // after the warning.
                                    updateTotal(ActivityRedBracket.this);
                                }
                            }
                        } else {
                            Toast.makeText(ActivityRedBracket.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            updateTotal(ActivityRedBracket.this);
                        }
                    } else {
                        totalText.setText("0.0");
                    }
                } else {
                    totalText.setText("0.0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Builds one checkable chip per string, each with its own BracketChipCheckListener, and
     * appends it to zeroChipGroup; calling it twice would add a second copy of each chip, which
     * zero_tv avoids by disabling its button.
     */
    public final void addChips(ArrayList<String> notChosen) {
        for (int i = 0; i < notChosen.size(); i++) {
            final String player = notChosen.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(player);
            chip.setClickable(true);
            chip.setCheckable(true);
            zeroChipGroup.setVisibility(View.VISIBLE);
            zeroChipGroup.removeView(chip);
            chip.setOnCheckedChangeListener(new BracketChipCheckListener(this, chip));
            zeroChipGroup.addView(chip);
        }
    }

    /**
     * Shows the loading dialog and requests the balance only when empId is non-empty; otherwise
     * nothing happens.
     */
    public final void loadRecords(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            progressHelper.loadingDialog.show();

            try {
                apiService.getWalletBalance(empId).enqueue(new RedBracketCallback3(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    // Recomputes the total for the selected chips; the helper writes the running total and returns the next index
    public static void updateTotal(ActivityRedBracket activity) {
        int amount = AppUtils.toInt(activity.amountEt);
        int total = 0;
        // The update clause runs after the body, so the helper receives a total that already
        // includes the current chip's stake.
        for (int i = 0; i < activity.chipGroup.getChildCount(); i = AppUtils.showTotalAndNext(total, activity.totalText, i, 1)) {
            total += amount;
            activity.totalLayout.setVisibility(View.VISIBLE);
            activity.totalText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears chipHelper before parsing, so it stays empty on an error code or a JSON failure. On
     * "200" it rebuilds jodiResponses from the "data" array, reading "akda" as an int and "patti"
     * as a string, and inserts each pair into chipHelper.
     */
    public static void loadJodiList(ActivityRedBracket activity, String string) {
        try {
            activity.chipHelper.clearAll();

            JSONObject json = new JSONObject(string);
            String msg1 = json.optString("Code");
            if (msg1.equals("200")) {
                JSONArray Jarray = json.getJSONArray("data");
                activity.jodiResponses.clear();

                JodiResponseJ object = new JodiResponseJ();

                for (int i = 0; i < Jarray.length(); i++) {

                    object = new JodiResponseJ();
                    JSONObject item = Jarray.getJSONObject(i);
                    int akda = item.getInt("akda");
                    object.setAkda(String.valueOf(akda));
                    String jodi = item.getString("patti");
                    object.setPatti(jodi);

                    activity.jodiResponses.add(object);

                    activity.chipHelper.insertPatti(item.getString("akda"), item.getString("patti"));

                    System.out.println(activity.jodiResponses.size());
                }
            } else {
                String error = json.optString("message");
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends each item's "date" to dates, then attaches a new adapter over that list to the
     * spinner; a non-"200" code only shows the server message.
     */
    public static void loadDates(ActivityRedBracket activity, String string) {
        try {
            System.out.println("any");
            JSONObject json = new JSONObject(string);
            String msg1 = json.optString("Code");
            if (msg1.equals("200")) {
                JSONArray Jarray = json.getJSONArray("data");
                for (int i = 0; i < Jarray.length(); i++) {

                    DatesResponse object = new DatesResponse();
                    JSONObject Jasonobject = Jarray.getJSONObject(i);
                    String date = Jasonobject.getString("date");
                    activity.dates.add(date);
                }

                // With no dates the spinner has no selection, so place_bet_jodi later sees an
                // empty date and stops with "Fields Should be not empty!".
                activity.dateAdapter = new ArrayAdapter<String>(activity, R.layout.support_simple_spinner_dropdown_item, activity.dates);
                activity.dateSpinner.setAdapter(activity.dateAdapter);
            } else {
                String error = json.optString("message");
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * On "200" the "data" field is passed as a string to updateWallet; otherwise the server
     * message is shown.
     */
    public static void loadWallet(ActivityRedBracket activity, String response) {
        try {
            JSONObject json = new JSONObject(response);
            String msg1 = json.optString("Code");
            if (msg1.equals("200")) {
                String walletBalance = json.optString("data");
                System.out.println(walletBalance);
                activity.updateWallet(walletBalance);

            } else {
                String error = json.optString("message");
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks run in order: total against wallet, empty stake text, the submitState guard, stake
     * above zero, a valid stake, a non-empty date, then a positive total with at least one game.
     * Each failing branch after the guard resets submitState and dismisses the loading dialog
     * before the message is shown.
     */
    public void place_bet_jodi(View view) {
        String errorMessage;
        double walletAmount = AppUtils.toDouble(ActivityRedBracket.this.walletAmountTv);
        double wall = AppUtils.toDouble(totalText);
        boolean flag;
        // An equal amount is refused too: with wallet 100 and total 100 the bid is blocked, and so
        // is a zero total with a zero wallet.
        if (wall >= walletAmount) {
            errorMessage = "You don't have sufficient wallet amount Please Deposite your account !";
            Toast.makeText(ActivityRedBracket.this, errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            flag = AppUtils.textEquals(ActivityRedBracket.this.amountEt, "");

            if (!flag) {

                // When a submission is already running, the tap does nothing.
                if (submitState == "no") {
                    submitState = "yes";
                    progressHelper.loadingDialog.show();
                    if (!isAmountEmpty(amountEt)) {
                        int amounts = AppUtils.toInt(amountEt);
                        if (AppUtils.isValidAmount(String.valueOf(amounts))) {
                            // An empty spinner yields null here, which becomes "" and fails the
                            // date check below.
                            Object selectedDate = dateSpinner.getSelectedItem();
                            String gameDate = selectedDate == null ? "" : selectedDate.toString();
                            SharedPreferences spE = AppUtils.getPrefs(ActivityRedBracket.this);
                            // Here gameType holds the "name" extra and bidName holds the "bid"
                            // extra.
                            String empId = spE.getString("sp_emp_id", null),
                                    bidName = bid, gameType = gameName;
                            int total = 0;
                            games.clear();
                            // The total grows for every chip, but games only gets chips with
                            // non-empty text. For example, 3 chips at 10 give a total of 30 and
                            // three entries.
                            for (int i = 0; i < chipGroup.getChildCount(); i++) {
                                Game gameObj = new Game();
                                DataF patti = new DataF();
                                total += amounts;
                                int finalTotal = total;
                                System.out.println("jodi" + finalTotal);
                                Chip chip = (Chip) chipGroup.getChildAt(i);
                                String jodi = AppUtils.chipText(chip);
                                AppUtils.printLabeled("jodi", jodi, System.out);
                                if (AppUtils.isNotEmpty(jodi)) {

                                    flag = AppUtils.isValidAmount(String.valueOf(amounts));
                                    if (flag) {

                                        AppUtils.fillGame(patti, jodi, amounts, gameObj, patti);
                                        // games is emptied before this loop, so a retry rebuilds it.
                                        games.add(gameObj);

                                    } else {

                                        Toast.makeText(ActivityRedBracket.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

                                    }

                                } else {

                                    games.remove(gameObj);

                                }


                            }


                            flag = AppUtils.isNotEmpty(gameDate);
                            if (flag) {
                                System.out.println("amt" + total);
                                String data = String.valueOf(total);
                                // A bid is sent only when the total is positive and at least one
                                // chip produced a Game.
                                if (AppUtils.isNotEmpty(data) && total > 0 && !games.isEmpty()) {

                                    String type = "Jodi";
                                    UserBid userBid = new UserBid();
                                    // The literal "playsatta" and gameType go to fillBid, and
                                    // setBidDetails adds the total, bid name, date and the fixed
                                    // type "Jodi".
                                    AppUtils.fillBid(userBid, games, empId, "playsatta", gameType);
                                    AppUtils.setBidDetails(total, userBid, bidName, gameDate, type);
                                    submitBid(userBid);
                                } else {

                                    submitState = "no";
                                    progressHelper.dismissLoading();
                                    final Snackbar snackbar = Snackbar.make(view, "Please select at least one number!", 0);
                                    snackbar.show();

                                }

                            } else {
                                submitState = "no";
                                progressHelper.dismissLoading();
                                final Snackbar snackbar = Snackbar.make(view, "Fields Should be not empty!", 0);
                                snackbar.show();

                            }
                        } else {
                            submitState = "no";
                            progressHelper.dismissLoading();
                            final Snackbar snackbar = Snackbar.make(view, "Bet amount should greater or equal to 5!", 0);
                            snackbar.show();
                        }
                    } else {
                        submitState = "no";
                        progressHelper.dismissLoading();
                        final Snackbar snackbar = Snackbar.make(view, "Please select at least one number!", 0);
                        snackbar.show();
                    }
                }
            } else {
                errorMessage = "Please Enter Amount !";
                Toast.makeText(ActivityRedBracket.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * On "200" each "data" item is read into one DataLin that each iteration overwrites, then the
     * thank-you dialog shows the server message. On any other code the stake, games and total are
     * reset. A JSON failure resets submitState and games but leaves the stake and total text
     * unchanged.
     */
    public static void onBetResponse(ActivityRedBracket activity, String value) {
        try {
            JSONObject json = new JSONObject(value);
            String msg = json.optString("Code");
            if (msg.equals("200")) {

                String id = "",  game = "", money = "";
                String message = json.optString("message");
                DataLin obj1 = new DataLin();

                JSONArray Jarray = json.getJSONArray("data");

                for (int i = 0; i < Jarray.length(); i++) {

                    JSONObject obj = Jarray.getJSONObject(i);
                    id = obj.getString("id");
                    game = obj.getString("game");
                    money = obj.getString("money");

                    obj1.setGame(game);
                    obj1.setId(id);
                    obj1.setMoney(money);

                }


                activity.showThankYou(message);
            } else {
                activity.submitState = "no";
                activity.progressHelper.dismissLoading();
                activity.amountEt.setText("");
                activity.games.clear();
                activity.totalText.setText("0.0");
                String error = json.optString("message");
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            activity.submitState = "no";
            activity.progressHelper.dismissLoading();
            activity.games.clear();
        }
    }

    /**
     * True when the parsed stake is zero or negative, such as "0" or "-5".
     */
    public final boolean isAmountEmpty(EditText editText) {
        boolean boolean1 = false;
        int amount = AppUtils.toInt(editText);
        if (amount <= 0) {
            boolean1 = true;
        }

        return boolean1;
    }


    /**
     * Sends the bid asynchronously; RedBracketResponseCallback receives the result.
     */
    public final void submitBid(UserBid bidObj) {
        try {
            apiService.placeUserBet(bidObj).enqueue(new RedBracketResponseCallback(this));
        } catch (Exception exception3) {
            exception3.printStackTrace();
        }

    }

    /**
     * The text view shows the balance even when it is empty, but it is saved to "sp_wallet" only
     * when non-empty. A duration of 0 is Toast.LENGTH_SHORT.
     */
    public final void updateWallet(String walletBalance)
    {
        System.out.println(walletBalance);
        walletAmountTv.setText(walletBalance);
        boolean  flag = AppUtils.isNotEmpty(walletBalance);

        if (flag) {
            AppUtils.putString(AppUtils.getPrefs(ActivityRedBracket.this).edit(), "sp_wallet", walletBalance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", 0).show();

        }
    }


    /**
     * The dialog cannot be cancelled, so only its OK button closes it, and that also finishes the
     * activity. This is the only way the successful path ends, since submitState is never reset
     * there.
     */
    public final void showThankYou(String message)
    {
        progressHelper.dismissLoading();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(ActivityRedBracket.this).inflate(R.layout.thank_you_dialog, viewGroup, false);


        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRedBracket.this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        TextView txMsg = dialogView.findViewById(R.id.txt_message);
        txMsg.setText(message);
        TextView ok = (TextView) dialogView.findViewById(R.id.buttonOk);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityRedBracket.this.finish();
            }
        });
    }


    public void back ( View view){
        finish();
    }

    /**
     * Clearing the field fires the stake watcher, which recomputes the total from the empty text.
     */
    public void clear_text_jodi(View v) {
        amountEt.setText("");
    }

    /**
     * Reloads the wallet balance, showing the loading dialog again.
     */
    public void update(View v) {
        loadRecords(empId);
    }


    /**
     * Each press adds to zeroCount, shows the fixed chips and disables the button so they are
     * added only once.
     */
    public void zero_tv(View view) {

        if (jodiList.size() > 0) {
            zeroCount++;
            zeroLayout.setVisibility(View.VISIBLE);
            addChips(jodiList);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(ActivityRedBracket.this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }


    static {
        initialIndex = 0;
    }

}
