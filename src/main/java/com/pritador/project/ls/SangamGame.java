/*
 * Runs a betting form for one bazar, where the user enters an amount against each of ten digit
 * labels, sees a running total, and sends the accepted amounts as one bid. onCreate reads the
 * bazar and game names from the launching intent, builds a Retrofit ApiService, then requests the
 * wallet balance and the list of dates. The static handlers parse the JSON reply text into the
 * wallet label and the date spinner. All ten amount fields share this activity as their
 * TextWatcher, so onTextChanged recomputes every amount and the shown total on any keystroke.
 * place_bet_sangam validates each digit, collects Game entries in the shared games list and sends
 * a UserBid guarded by the placingState latch; onBetResponse then either shows the thank-you
 * dialog, which finishes the activity, or reopens the latch and resets the form.
 */
package com.pritador.project.ls;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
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



import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DataLin;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;


import utils.AppUtils;

import data.api.ApiService;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



import app.ui.SangamBetCallback;
import app.ui.SangamDatesCallback;
import app.ui.SangamWalletCallback;


import common.Helpers;


import app.ui.LoadingDialogHelper;


import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registered in onCreate as the TextWatcher of all ten amount fields, so the three TextWatcher
 * callbacks receive edits from any of them without being told which field changed.
 */
public class SangamGame extends AppCompatActivity implements TextWatcher {
    public TextView titleText;
    public Spinner dateSpinner;
    /**
     * Filled by onDatesResponse, which appends without clearing, so a second successful dates
     * reply would add its dates after the ones already held.
     */
    public ArrayList<String> dates=new ArrayList<>();
    public ArrayAdapter<String> dateAdapter;
    /**
     * Created in onCreate before fetchWallet runs, because fetchWallet shows its loadingDialog at
     * once.
     */
    public LoadingDialogHelper progressDialog;

    /**
     * One amount field per digit, each paired with the label of the same name on the next line;
     * that label's text is read as the digit's bet number when a bid is placed.
     */
    public EditText zeroBet,oneBet,twoBet,threeBet,fourBet,fiveBet,sixBet,sevenBet,eightBet,nineBet;
    public TextView zeroText,oneText,twoText,threeText,fourText,fiveText,sixText,sevenText,eightText,nineText;

    /**
     * Per-digit amounts as last computed by onTextChanged. Each is 0 when its field is empty, not
     * above zero, or rejected by isValidAmount. total is their sum and is only displayed; the bid
     * total is computed separately from the field texts.
     */
    public double zeroAmount ,oneAmount,twoAmount, threeAmount, fourAmount, fiveAmount,
            sixAmount, sevenAmount, eightAmount, nineAmount,total;

    public TextView totalText;
    public TextView walletText;

    /**
     * Both come from the launching intent in onCreate and are sent with each bid; bazarName also
     * titles the screen and is the argument of the dates request.
     */
    public String gameName,bazarName;


    /**
     * Built in onCreate; every request in this class goes through it, so it must exist before
     * fetchWallet, the dates request, submitBid or update run.
     */
    public ApiService apiService;

        /**
         * Holds the entries built by the latest place_bet_sangam attempt. The same list object is
         * handed to the UserBid, and it is emptied at the start of each attempt, by clear and on a
         * refused or unreadable bid reply.
         */
        public ArrayList<Game> games = AppUtils.newList();
        /**
         * Holds either "no", meaning a bid may be started, or "yes", meaning one is in progress;
         * place_bet_sangam reads and sets it.
         */
        public String placingState ;

        /**
         * Starts with the latch open so the first call to place_bet_sangam goes ahead.
         */
        public SangamGame() {
            new ArrayList<Game>();
            placingState = "no";
        }

    // Handles the dates response and fills the date spinner.
    public static void onDatesResponse(SangamGame game, String response) {
        // Parses the reply text as JSON. A Code of "200" appends each element's date to dates and
        // attaches a new adapter over that list. Any other code, including a missing one, which
        // optString returns as an empty string, shows the reply's message. A parse error, or an
        // element without a date, is only printed; dates appended before the failure stay in the
        // list, but no adapter is set in that call.
        try {
            System.out.println("any");
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    new DatesResponse();
                    String date = jsonArray.getJSONObject(i).getString("date");
                    game.dates.add(date);
                }
                // A fresh adapter is made on each success, wrapping the same dates list, so the
                // spinner shows everything the list holds.
                game.dateAdapter = new ArrayAdapter<>(game,
                        R.layout.support_simple_spinner_dropdown_item, game.dates);
                game.dateSpinner.setAdapter(game.dateAdapter);
            } else {
                Toast.makeText(game, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Handles the wallet response and shows the balance.
    public static void onWalletResponse(SangamGame game, String response) {
        // Uses the same Code check as onDatesResponse. On success the data value, read as text,
        // goes to showWallet. A missing data value gives an empty string, which showWallet reports
        // as not found instead of storing.
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String wallet = object.optString("data");
                System.out.println(wallet);
                game.showWallet(wallet);
            } else {
                Toast.makeText(game, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Handles the bid response; on failure resets the form.
    public static void onBetResponse(SangamGame game, String response) {
        // On Code "200", each element of data is read for id, game and money, and showThankYou
        // receives the reply's message. Any other code reopens the latch, hides the loading
        // dialog, empties games and blanks every amount field and the total before showing the
        // reply's message.
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String message = object.optString("message");
                ArrayList<DataLin> list = new ArrayList<>();
                DataLin lin = new DataLin();
                // getJSONArray throws when data is missing or is not an array, and getString
                // throws for a missing key. Such a reply lands in the catch block, so no thank-you
                // dialog appears even though Code was "200".
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String betGame = jsonObject.getString("game");
                    String money = jsonObject.getString("money");
                    lin.setGame(betGame);
                    lin.setId(id);
                    lin.setMoney(money);
                    list.add(lin);
                    System.out.println(list.size());
                }
                game.showThankYou(message);
            } else {
                game.placingState = "no";
                game.progressDialog.dismissLoading();
                game.games.clear();
                // Each setText("") fires onTextChanged, which rewrites totalText with the
                // recomputed sum, so totalText is blanked only after all ten fields have been
                // cleared.
                game.zeroBet.setText("");
                game.oneBet.setText("");
                game.twoBet.setText("");
                game.threeBet.setText("");
                game.fourBet.setText("");
                game.fiveBet.setText("");
                game.sixBet.setText("");
                game.sevenBet.setText("");
                game.eightBet.setText("");
                game.nineBet.setText("");
                game.totalText.setText("");
                Toast.makeText(game, object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After a parse failure the latch is reopened and the dialog hidden, but the amount
            // fields keep their values, so another call to place_bet_sangam resends the same
            // digits.
            game.placingState = "no";
            game.progressDialog.dismissLoading();
            game.games.clear();
        }
    }

        @Override
        public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before any findViewById, progressDialog must
        // exist before fetchWallet, and apiService must be built before both requests. Watchers
        // and listeners are attached only after all fields are found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangam);
        getSupportActionBar().hide();

        progressDialog = new LoadingDialogHelper(this);

        final RadioGroup radioGroup=(RadioGroup)findViewById(R.id.radio_group_r_sangam);
        final RadioButton openRadioButton=(RadioButton)findViewById(R.id.open_rd_sangam);
        final RadioButton closeRadioButton=(RadioButton)findViewById(R.id.close_rd_sangam);

        zeroText=(TextView)findViewById(R.id.zero_tv_sangam);
        oneText=(TextView)findViewById(R.id.one_tv_sangam);
        CoordinatorLayout coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinate_l_sangam);
        twoText=(TextView)findViewById(R.id.two_tv_sangam);
        threeText=(TextView)findViewById(R.id.three_tv_sangam);
        fourText=(TextView)findViewById(R.id.four_tv_sangam);
        fiveText=(TextView)findViewById(R.id.five_tv_sangam);
        sixText=(TextView)findViewById(R.id.six_tv_sangam);
        sevenText=(TextView)findViewById(R.id.seven_tv_sangam);
        eightText=(TextView)findViewById(R.id.eight_tv_sangam);
        nineText=(TextView)findViewById(R.id.nine_tv_sangam);
        TextView totalTV=(TextView)findViewById(R.id.total_tv_sangam);

        zeroBet=(EditText)findViewById(R.id.zero_et_sangam);
            oneBet=(EditText)findViewById(R.id.one_et_sangam);
            twoBet=(EditText)findViewById(R.id.two_et_sangam);
            threeBet=(EditText)findViewById(R.id.three_et_sangam);
            fourBet=(EditText)findViewById(R.id.four_et_sangam);
            fiveBet=(EditText)findViewById(R.id.five_et_sangam);
            sixBet=(EditText)findViewById(R.id.six_et_sangam);
            sevenBet=(EditText)findViewById(R.id.seven_et_sangam);
            eightBet=(EditText)findViewById(R.id.eight_et_sangam);
            nineBet=(EditText)findViewById(R.id.nine_et_sangam);

        totalText=(TextView)findViewById(R.id.total_et_sangam);
        titleText=(TextView)findViewById(R.id.text_v_game_app_sangam);
        dateSpinner = (Spinner)findViewById(R.id.city_spinner_architech_sangam);
        walletText=(TextView)findViewById(R.id.text_v_wallet_sangam);

        // The stored id may be absent; in that case fetchWallet returns without a request if
        // AppUtils.isNotEmpty rejects it, and a later bid fails the emptiness check in
        // place_bet_sangam.
        String userId=AppUtils.getPrefs(this).getString("sp_emp_id",null);

         bazarName =getIntent().getStringExtra("bid");
         titleText.setText(bazarName);
         String open=getIntent().getStringExtra("open");
         String close=getIntent().getStringExtra("close");
         gameName=getIntent().getStringExtra("name");

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit consults converters in the order added. The scalars converter claims String and
        // primitive types, so those bodies travel as raw text, while other types such as UserBid
        // fall through to the lenient Gson converter. The logging interceptor at BODY level prints
        // full request and response bodies.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        fetchWallet(userId);
        try {
            // This request is queued right after the wallet one, and both run asynchronously, so
            // their replies can arrive in either order.
            apiService.getDates(bazarName).enqueue(new SangamDatesCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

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

            // Any delete key event on this field, key down and key up alike since the action is
            // not checked, replaces its text with "0". Returning false leaves the event
            // unconsumed, so the field still handles the key itself afterwards. The other nine
            // fields repeat this listener.
            zeroBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        zeroBet.setText("0");
                    }
                    return false;
                }
            });
            oneBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        oneBet.setText("0");
                    }
                    return false;
                }
            });
            twoBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        twoBet.setText("0");
                    }
                    return false;
                }
            });
            threeBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        threeBet.setText("0");
                    }
                    return false;
                }
            });
            fourBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        fourBet.setText("0");
                    }
                    return false;
                }
            });
            fiveBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        fiveBet.setText("0");
                    }
                    return false;
                }
            });
            sixBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        sixBet.setText("0");
                    }
                    return false;
                }
            });
            sevenBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        sevenBet.setText("0");
                    }
                    return false;
                }
            });
            eightBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        eightBet.setText("0");
                    }
                    return false;
                }
            });
            nineBet.setOnKeyListener(new View.OnKeyListener(){
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL){
                        nineBet.setText("0");
                    }
                    return false;
                }
            });

            // Selecting the whole text on focus means the next typed character replaces the
            // previous amount, such as the "0" left by the delete handler, instead of being
            // appended to it. The nine listeners below are identical.
            zeroBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });
            oneBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });
            twoBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });

            threeBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });
            fourBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });
            fiveBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });
            sixBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });
            sevenBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });
            eightBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });
            nineBet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((EditText)v).selectAll();
                    }
                }
            });

            // Spinner item selection Listener
            dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int position, long id) {
                    // Selection only prints the item; place_bet_sangam reads the chosen date from
                    // the spinner when a bid is placed.
                    System.out.println("selected categaries " + arg0.getItemAtPosition(position).toString());
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent){
                }
            });
        }


    public final void fetchWallet(String dpID) {
        // With an empty id nothing is shown or sent, so the wallet label keeps its previous text.
        if (!AppUtils.isNotEmpty(dpID)) {
            return;
        }
        // The dialog is shown before the request is queued. It is hidden in showThankYou, in the
        // bid failure branch and in the validation failures of place_bet_sangam.
        // SangamWalletCallback hides it too, once the wallet reply or its failure arrives.
        progressDialog.loadingDialog.show();
        try {
            apiService.getWallet(dpID).enqueue(new SangamWalletCallback(this));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Each of the ten digits goes through the same three checks: a non-empty amount and label, an
     * amount isValidAmount accepts, and a value below 10000. A digit that fails the second or
     * third check only raises a toast; the other digits are still collected, and the bid can go
     * out without it. For example, 50 on zero and 20000 on one gives one toast, a games list
     * holding only the zero entry, and a total of "50.0".
     */
    public void place_bet_sangam(View view){
        // placingState works as a one-bid-at-a-time latch. It is set to "yes" before anything is
        // sent, so further taps do nothing until it goes back to "no". That happens only on a
        // failed validation below or on a failed, refused or unreadable bid reply. On success it stays
        // "yes", because the thank-you dialog ends the activity.
        if (placingState == "no") {
            placingState = "yes";
            // The dialog is shown before validation, so each early exit below has to hide it
            // again.
            progressDialog.loadingDialog.show();
            games.clear();
            /**
             * Zero Bet
             */

            String zero_bet_amount;
            String zero_bet_number;
            Game zeroGame = new Game();
            DataF zeroData = new DataF();

            zero_bet_amount = zeroBet.getText().toString();
            zero_bet_number = Helpers.getText(zeroText);

            if (AppUtils.isNotEmpty(zero_bet_amount, zero_bet_number)) {

                if (AppUtils.isValidAmount(zero_bet_amount)) {

                    // Integer.parseInt is reached only after isValidAmount has passed, and a value
                    // of exactly 10000 is rejected.
                    if (Integer.parseInt(zero_bet_amount) < 10000) {

                        AppUtils.fillGame(zeroData,zero_bet_number, zero_bet_amount, zeroGame, zeroData);

                        // games is emptied at the start of each attempt, so a retry does not resend
                        // the earlier attempt's digits.
                        games.add(zeroGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(zeroGame);
            }

            /**
             * One Bet
             */

            String one_bet_amount;
            String one_bet_number;

            one_bet_amount = oneBet.getText().toString();
            one_bet_number = Helpers.getText(oneText);

            Game oneGame = new Game();
            DataF oneData = new DataF();

            if (AppUtils.isNotEmpty(one_bet_amount, one_bet_number)) {

                if (AppUtils.isValidAmount(one_bet_amount)) {

                    if (Integer.parseInt(one_bet_amount) < 10000) {

                        AppUtils.fillGame(oneData,one_bet_number, one_bet_amount, oneGame, oneData);

                        games.add(oneGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(oneGame);
            }

            /**
             * Two Bet
             */

            String two_bet_amount;
            String two_bet_number;

            two_bet_amount = twoBet.getText().toString();
            two_bet_number = Helpers.getText(twoText);


            Game twoGame = new Game();
            DataF twoData = new DataF();

            if (AppUtils.isNotEmpty(two_bet_amount, two_bet_number)) {

                if (AppUtils.isValidAmount(two_bet_amount)) {

                    if (Integer.parseInt(two_bet_amount) < 10000) {

                        AppUtils.fillGame(twoData,two_bet_number, two_bet_amount, twoGame, twoData);

                        games.add(twoGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(twoGame);
            }

            /**
             * Three Bet
             */

            String three_bet_amount;
            String three_bet_number;

            three_bet_amount = threeBet.getText().toString();
            three_bet_number = Helpers.getText(threeText);


            Game threeGame = new Game();
            DataF threeData = new DataF();

            if (AppUtils.isNotEmpty(three_bet_amount, three_bet_number)) {

                if (AppUtils.isValidAmount(three_bet_amount)) {

                    if (Integer.parseInt(three_bet_amount) < 10000) {

                        AppUtils.fillGame(threeData,three_bet_number, three_bet_amount, threeGame, threeData);

                        games.add(threeGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(threeGame);
            }

            /**
             * Four Bet
             */

            String four_bet_amount;
            String four_bet_number;

            four_bet_amount = fourBet.getText().toString();
            four_bet_number = Helpers.getText(fourText);


            Game fourGame = new Game();
            DataF fourData = new DataF();

            if (AppUtils.isNotEmpty(four_bet_amount, four_bet_number)) {

                if (AppUtils.isValidAmount(four_bet_amount)) {

                    if (Integer.parseInt(four_bet_amount) < 10000) {

                        AppUtils.fillGame(fourData,four_bet_number, four_bet_amount, fourGame, fourData);

                        games.add(fourGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(fourGame);
            }

            /**
             * Five Bet
             */

            String five_bet_amount;
            String five_bet_number;

            five_bet_amount = fiveBet.getText().toString();
            five_bet_number = Helpers.getText(fiveText);


            Game fiveGame = new Game();
            DataF fiveData = new DataF();

            if (AppUtils.isNotEmpty(five_bet_amount, five_bet_number)) {

                if (AppUtils.isValidAmount(five_bet_amount)) {

                    if (Integer.parseInt(five_bet_amount) < 10000) {

                        AppUtils.fillGame(fiveData,five_bet_number, five_bet_amount, fiveGame, fiveData);

                        games.add(fiveGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(fiveGame);
            }

            /**
             * Six Bet
             */

            String six_bet_amount;
            String six_bet_number;

            six_bet_amount = sixBet.getText().toString();
            six_bet_number = Helpers.getText(sixText);


            Game sixGame = new Game();
            DataF sixData = new DataF();

            if (AppUtils.isNotEmpty(six_bet_amount, six_bet_number)) {

                if (AppUtils.isValidAmount(six_bet_amount)) {

                    if (Integer.parseInt(six_bet_amount) < 10000) {

                        AppUtils.fillGame(sixData,six_bet_number, six_bet_amount, sixGame, sixData);

                        games.add(sixGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(sixGame);
            }

            /**
             * Seven Bet
             */

            String seven_bet_amount;
            String seven_bet_number;

            seven_bet_amount = sevenBet.getText().toString();
            seven_bet_number = Helpers.getText(sevenText);


            Game sevenGame = new Game();
            DataF sevenData = new DataF();

            if (AppUtils.isNotEmpty(seven_bet_amount, seven_bet_number)) {

                if (AppUtils.isValidAmount(seven_bet_amount)) {

                    if (Integer.parseInt(seven_bet_amount) < 10000) {

                        AppUtils.fillGame(sevenData,seven_bet_number, seven_bet_amount, sevenGame, sevenData);

                        games.add(sevenGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(sevenGame);
            }

            /**
             * Eight Bet
             */

            String eight_bet_amount;
            String eight_bet_number;

            eight_bet_amount = eightBet.getText().toString();
            eight_bet_number = Helpers.getText(eightText);


            Game eightGame = new Game();
            DataF eightData = new DataF();

            if (AppUtils.isNotEmpty(eight_bet_amount, eight_bet_number)) {

                if (AppUtils.isValidAmount(eight_bet_amount)) {

                    if (Integer.parseInt(eight_bet_amount) < 10000) {

                        AppUtils.fillGame(eightData,eight_bet_number, eight_bet_amount, eightGame, eightData);

                        games.add(eightGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(eightGame);
            }

            /**
             * Nine Bet
             */

            String nine_bet_amount;
            String nine_bet_number;

            nine_bet_amount = nineBet.getText().toString();
            nine_bet_number = Helpers.getText(nineText);


            Game nineGame = new Game();
            DataF nineData = new DataF();

            if (AppUtils.isNotEmpty(nine_bet_amount, nine_bet_number)) {

                if (AppUtils.isValidAmount(nine_bet_amount)) {

                    if (Integer.parseInt(nine_bet_amount) < 10000) {

                        AppUtils.fillGame(nineData,nine_bet_number, nine_bet_amount, nineGame, nineData);

                        games.add(nineGame);

                    } else {
                        Toast toast = Toast.makeText(this, "Bet amount should not be greater or equal to 10000!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                games.remove(nineGame);
            }

            // Validations
            ArrayList<Game> arr = games;

            // The user id is read from preferences again at submit time instead of being kept from
            // onCreate.
            String userId=AppUtils.getPrefs(this).getString("sp_emp_id",null);


            String userId1 = userId;
            // A fixed app tag sent with each bid.
            String app = "playsatta";
            String bazarName1 = bazarName;
            // Before the dates reply has set an adapter, or when it failed, getSelectedItem
            // returns null, so the date becomes empty and the check below rejects the bid.
            Object selectedDate = dateSpinner.getSelectedItem();
            String date = selectedDate == null ? "" : selectedDate.toString();
            String gameName1 = gameName;
            // The total sent is the sum of the amounts the loop above accepted, so amounts of
            // 10000 or more are left out of it.
            String totalAmount=String.valueOf(acceptedAmount(zero_bet_amount, zero_bet_number)
                    + acceptedAmount(one_bet_amount, one_bet_number) + acceptedAmount(two_bet_amount, two_bet_number)
                    + acceptedAmount(three_bet_amount, three_bet_number) + acceptedAmount(four_bet_amount, four_bet_number)
                    + acceptedAmount(five_bet_amount, five_bet_number) + acceptedAmount(six_bet_amount, six_bet_number)
                    + acceptedAmount(seven_bet_amount, seven_bet_number) + acceptedAmount(eight_bet_amount, eight_bet_number)
                    + acceptedAmount(nine_bet_amount, nine_bet_number));

            // A missing user id, an unselected date or no accepted amount all end here. The latch is
            // released so the user can try again.
            if(arr.isEmpty() || !AppUtils.isNotEmpty(userId1, app, bazarName1, date, gameName1, totalAmount)){
                placingState = "no";
                progressDialog.dismissLoading();
                Toast.makeText(this, "Please enter amount!", Toast.LENGTH_SHORT).show();
                return;
            }


            String returnCode = "Sangam";
            if(!AppUtils.isNotEmpty(returnCode)){
                placingState = "no";
                progressDialog.dismissLoading();
                Toast.makeText(this, "Not Found!", Toast.LENGTH_SHORT).show();
            }else{
                String game_name = gameName1;
                // The bid is built from the same values that passed the emptiness check, with the
                // game type fixed to "Sangam".
                String game_type = "Sangam";

                UserBid newBid = new UserBid();

                // The list passed to the bid is the games field itself.
                newBid.setList_game(arr);
                newBid.setDp_id(userId1);
                newBid.setApp(app);
                newBid.setGame_name(game_name);
                newBid.setTotal(totalAmount);
                newBid.setBazar_name(bazarName1);
                newBid.setDate(date);
                newBid.setGame_type(game_type);

                // place_bet_sangam returns right after queuing, with the latch still "yes" and the
                // dialog shown, until a reply handler changes them.
                submitBid(newBid);
            }
        }
    }

    /**
     * Queues the bid asynchronously with a SangamBetCallback that holds this activity; the result
     * is not awaited here.
     */
    public final void submitBid(UserBid bid) {
        try {
            apiService.placeBid(bid).enqueue(new SangamBetCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the per-digit checks from place_bet_sangam and returns the amount when all pass,
     * otherwise 0, so the bid total counts exactly the digits added to games. Example: "50" with a
     * label gives 50.0, while "10000" or "" gives 0.
     */
    private double acceptedAmount(String amount, String number) {
        if (AppUtils.isNotEmpty(amount, number) && AppUtils.isValidAmount(amount)
                && Integer.parseInt(amount) < 10000) {
            return Integer.parseInt(amount);
        }
        return 0;
    }

    /**
     * Shows the text as given, even when empty, and stores a non-empty value under "sp_wallet" in
     * the app preferences through AppUtils.putString.
     */
    public final void showWallet(String walletremaining){
        System.out.println(walletremaining);
        walletText.setText(walletremaining);
        String walletKey="sp_wallet";
        if(AppUtils.isNotEmpty(walletremaining)) {
            AppUtils.putString(AppUtils.getPrefs(this).edit(), walletKey, walletremaining);
        }else{
            Toast.makeText(this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * Hides the loading dialog and shows the reply's message in a dialog inflated from
     * thank_you_dialog. The dialog cannot be dismissed by back or outside taps; its OK view closes
     * it and finishes the activity, so the latch is never reopened after a successful bid.
     */
    public final void showThankYou(String message){
        progressDialog.dismissLoading();
        //Creating custom Dialog for thank you on bid request
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        // Inflating against the content view with attachToRoot false gives the layout its parent's
        // layout parameters without adding it there; the AlertDialog hosts it instead.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        final TextView msg=(TextView)dialogView.findViewById(R.id.txt_message);

        msg.setText(message);

        TextView buttonOk = (TextView) dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Bids total calculation

        if (isAmountZero(zeroBet)) {
            zeroAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(zeroBet))) {
            // An amount that fails isAboveMinimum raises a toast and resets the digit's amount to 0.
            // The toast can repeat on every keystroke while the value stays below the minimum.
            if (AppUtils.isValidAmount(Helpers.getText(zeroBet))) {
                zeroAmount = AppUtils.toDouble(zeroBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                zeroAmount = 0;
            }
        } else {
            zeroAmount = 0;
        }
        if (isAmountZero(oneBet)) {
            oneAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(oneBet))) {
            if (AppUtils.isValidAmount(Helpers.getText(oneBet))) {
                oneAmount = AppUtils.toDouble(oneBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                oneAmount = 0;
            }
        } else {
            oneAmount = 0;
        }
        if (isAmountZero(twoBet)) {
            twoAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(twoBet))) {
            if (AppUtils.isValidAmount(Helpers.getText(twoBet))) {
                twoAmount = AppUtils.toDouble(twoBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                twoAmount = 0;
            }
        } else {
            twoAmount = 0;
        }

        if (isAmountZero(threeBet)) {
            threeAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(threeBet))) {
            if (AppUtils.isValidAmount(Helpers.getText(threeBet))) {
                threeAmount = AppUtils.toDouble(threeBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                threeAmount = 0;
            }
        } else {
            threeAmount = 0;
        }

        if (isAmountZero(fourBet)) {
            fourAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(fourBet))) {
            if (AppUtils.isValidAmount(Helpers.getText(fourBet))) {
                fourAmount = AppUtils.toDouble(fourBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                fourAmount = 0;
            }
        } else {
            fourAmount = 0;
        }
        if (isAmountZero(fiveBet)) {
            fiveAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(fiveBet))) {
            if (AppUtils.isValidAmount(Helpers.getText(fiveBet))) {
                fiveAmount = AppUtils.toDouble(fiveBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                fiveAmount = 0;
            }
        } else {
            fiveAmount = 0;
        }
        if (isAmountZero(sixBet)) {
            sixAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(sixBet))) {
            if (AppUtils.isValidAmount(Helpers.getText(sixBet))) {
                sixAmount = AppUtils.toDouble(sixBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                sixAmount = 0;
            }
        } else {
            sixAmount = 0;
        }

        if (isAmountZero(sevenBet)) {
            sevenAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(sevenBet))) {
            if (AppUtils.isValidAmount(Helpers.getText(sevenBet))) {
                sevenAmount = AppUtils.toDouble(sevenBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                sevenAmount = 0;
            }
        } else {
            sevenAmount = 0;
        }
        if (isAmountZero(eightBet)) {
            eightAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(eightBet))) {
            if (AppUtils.isValidAmount(Helpers.getText(eightBet))) {
                eightAmount = AppUtils.toDouble(eightBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                eightAmount = 0;
            }
        } else {
            eightAmount = 0;
        }
        if (isAmountZero(nineBet)) {
            nineAmount = 0;
        }else if (AppUtils.isNotEmpty(Helpers.getText(nineBet))) {
            if (AppUtils.isValidAmount(Helpers.getText(nineBet))) {
                nineAmount = AppUtils.toDouble(nineBet);
                total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;
            } else {
                Toast toast = Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT);
                toast.show();
                nineAmount = 0;
            }
        } else {
            nineAmount = 0;
        }
        // Only this final sum reaches totalText; it combines the amounts left by every block
        // above.
        total = zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount +eightAmount +nineAmount ;

        // String.valueOf on a double always includes a decimal part, for example "35.0". This text
        // is only shown; place_bet_sangam sums the accepted amounts itself for the bid total.
        totalText.setText(String.valueOf(total));

    }
    /**
     * Returns true when AppUtils.toInt reads the field as zero or negative, which sends
     * onTextChanged down the zero branch.
     */
    public final boolean isAmountZero(EditText amount) {
        return AppUtils.toInt(amount) <= 0;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Only logs the new text; all recalculation happens in onTextChanged.
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }
    /**
     * Closes the screen without placing a bid.
     */
    public void back(View view) {
        finish();
    }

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
        // The total is cleared last on purpose. Each setText("") above fires onTextChanged, which
        // writes the recomputed sum (for example "0.0") into totalText. Clearing it afterwards
        // leaves it empty, so the form shows no total amount.
        totalText.setText("");
        // Emptying games drops the entries from a previous attempt; the latch is left as it is.
        games.clear();
    }

    /**
     * Re-reads the stored user id and refreshes the wallet label, showing the loading dialog again
     * while the request runs.
     */
    public void update(View view) {
        fetchWallet(AppUtils.getPrefs(this).getString("sp_emp_id",null));
    }
}
