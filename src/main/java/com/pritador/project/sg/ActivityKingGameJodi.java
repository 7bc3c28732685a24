/*
 * Screen for placing jodi bids on one bazar. onCreate builds the Retrofit service, offers up to
 * three bid dates, loads the game's akda/patti table and the wallet balance, and watches the
 * amount field to keep a running total. The static on…Response handlers parse raw JSON strings
 * passed back by the callback objects and write into this activity's public fields. zero_tv turns
 * the locally stored numbers into selectable chips. place_bet_jodi turns every chip in chipGroup
 * into a bid line, sends one UserBidKing request, and uses betInProgress to block a second submit
 * until a failure resets it.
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
import android.util.Log;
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
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.JodiResponseJ;
import com.pritador.project.sg.pojo.UserBidKing;

import app.ui.KingGameJodiCallback;
import app.ui.KingGameJodiCallback2;
import app.ui.KingGameJodiChipListener;
import app.ui.KingGameJodiCallback3;
import app.ui.LoadingDialogHelper;
import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;
import helpers.CommonHelpers;

import data.api.ApiService;

import helper.NumberChipFactory;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;


public class ActivityKingGameJodi extends AppCompatActivity {
    public Spinner dateSpinner;
    public TextView titleText, walletText, zeroButton;
    public EditText amountEdit;
    public String bazarName;
    public String gameName = "", gameTime="";
    public ChipGroup singleZeroGroup, chipGroup;
    public String empId;
    /**
     * Rows parsed from the games response; onJodiResponse rebuilds this list and also writes each
     * row into database.
     */
    public ArrayList<JodiResponseJ> responses = new ArrayList<>();
    /**
     * Bid lines that place_bet_jodi collects and sends in the request; only onBidResponse clears
     * it, on a non-200 code or unparsable JSON.
     */
    public ArrayList<DataF> bidList=new ArrayList<>();
    public ArrayList<String> dateList = new ArrayList<>();
    /**
     * Counts zero_tv presses that found data; zero_tv is the only code that increments it.
     */
    public int zeroCount = 0;
    public LinearLayout resultLayout, totalLayout;
    public TextView totalText;
    /**
     * betInProgress is "yes" while a submission is pending and "no" otherwise; status is the
     * launch "status" extra and decides whether today is offered as a date.
     */
    public String betInProgress="no",status="";
    public LoadingDialogHelper progressDialog;

    /**
     * Local store of akda/patti pairs, filled by onJodiResponse and queried by zero_tv.
     */
    public NumberChipFactory database;

    public ArrayList<String> zeroNumbers;
    public ApiService apiService;

    /**
     * Handles the wallet response text. On Code "200" the "data" string is passed to setWallet and
     * becomes the shown balance; any other code toasts the server message, and malformed JSON is
     * only printed.
     */
    public static void onWalletResponse(ActivityKingGameJodi activity, String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            if(jsonObject.optString("Code").equals("200"))
            {
                String wallet =jsonObject.optString("data");
                System.out.println(wallet);
                activity.setWallet(wallet);
            }
            else
            {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the total as amount times the number of chips in chipGroup. The loop's step comes
     * from CommonHelpers.showTotalAndNext, which receives the running total and totalText along
     * with the index. With amount 10 and three chips, amountTot reaches 30.
     */
    public static void refreshTotal(ActivityKingGameJodi activity) {
        int amount = CommonHelpers.intOf(activity.amountEdit);
        int amountTot = 0;
        for (int index = 0; index < activity.chipGroup.getChildCount(); index = CommonHelpers.showTotalAndNext(amountTot, activity.totalText, index, 1)) {
            amountTot = amountTot + amount;
            activity.totalLayout.setVisibility(View.VISIBLE);
            activity.totalText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one checkable chip per string to singleZeroGroup. Each chip gets its own
     * KingGameJodiChipListener bound to this activity and that chip. The group is made visible
     * inside the loop, so an empty list leaves its visibility unchanged.
     */
    public final void addChips(ArrayList<String> data) {
        for (int index = 0; index < data.size(); index++) {
            String key = data.get(index);
            Chip chipc = new Chip(this, null);
            chipc.setText(key);

            chipc.setClickable(true);
            chipc.setCheckable(true);
            singleZeroGroup.setVisibility(View.VISIBLE);
            singleZeroGroup.removeView(chipc);

            chipc.setOnCheckedChangeListener(new KingGameJodiChipListener(this, chipc));

            singleZeroGroup.addView(chipc);

        }
    }


    /**
     * Requests the balance for empId only when the id is non-empty; in that case the loading
     * dialog is shown first. An empty id skips both the dialog and the request.
     */
    public final void fetchWallet(String empId) {

        if (AppUtils.isNotEmpty(empId)) {
            progressDialog.loadingDialog.show();

            try {
                apiService.getWalletBalance(empId).enqueue(new KingGameJodiCallback2(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.king_activity_jodi_games_ex);
        getSupportActionBar().hide();
        SharedPreferences sp = AppUtils.getPrefs(this);
        // Employee id from preferences key "sp_emp_id"; it can be null, and fetchWallet checks it
        // before use.
        empId = sp.getString("sp_emp_id", null);
        sp.getString("sp_emp_name", null);
        progressDialog = new LoadingDialogHelper(this);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered before Gson, so String-typed responses arrive as raw
        // bodies that the static handlers parse with org.json. Lenient Gson handles the other
        // response types.
        this.apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        titleText = findViewById(R.id.text_v_game_app_jodi);
        RelativeLayout relativeLayoutOne = findViewById(R.id.linear_one);

        dateSpinner = findViewById(R.id.date_architecture);
        walletText = findViewById(R.id.text_v_wallet_jodi_game);
        amountEdit = findViewById(R.id.amount_edt_jodi_game);
        singleZeroGroup = findViewById(R.id.group_chips_single_zero);
        chipGroup = findViewById(R.id.chip_group);
        resultLayout = findViewById(R.id.linear0);

        totalText = findViewById(R.id.total_tv_jodi);
        totalText.setText("0.0");
        zeroButton = findViewById(R.id.zero_button);

        // bazarName must be set before the date logic below, because isSpecialSlotA and
        // isSpecialSlotB compare it.
        bazarName = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");

        gameName = getIntent().getStringExtra("name");
        gameTime = getIntent().getStringExtra("time");

        totalLayout = findViewById(R.id.linear_total);

        database =new NumberChipFactory(this);
        status=getIntent().getStringExtra("status");

        // Holds the number of days in the current month, for example 31, and is used to detect the
        // month's last day.
        int yesterdayDate=Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);

        // Today is moved one day forward when it is the month's last day for a slot-B bazar, or
        // the 1st for a slot-A bazar. For example, on the 31st of a 31-day month with bazar
        // "Gali", the first offered date becomes the next day.
        if (yesterdayDate==currentDate && isSpecialSlotB()|| 1==currentDate && isSpecialSlotA()){
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        Date todayDate = calendar.getTime();
        // Each later candidate starts one day after the previously chosen date and goes through
        // the same skip test, so the three dates strictly increase. The last-day comparison still
        // uses the current month's length.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int tomorrowDate=calendar.get(Calendar.DAY_OF_MONTH);

        if (yesterdayDate==tomorrowDate && isSpecialSlotB()||1==tomorrowDate && isSpecialSlotA()){
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        Date tomorrowDate2 = calendar.getTime();

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int dayAfterTomorrowDate=calendar.get(Calendar.DAY_OF_MONTH);

        if (yesterdayDate==dayAfterTomorrowDate && isSpecialSlotB()|| 1==dayAfterTomorrowDate && isSpecialSlotA()){
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        Date dayAfterTomorrowDate2 = calendar.getTime();

        String todayString = simpleDateFormat.format(todayDate);
        String currentDateString1 = simpleDateFormat.format(tomorrowDate2);
        String currentDateString2 = simpleDateFormat.format(dayAfterTomorrowDate2);


        // When status contains "Running For Tomorrow", today is left out and the spinner offers
        // only the two later dates; status must be non-null here.
        if (!status.contains("Running For Tomorrow")){
            dateList.add(todayString);
        }
        dateList.add(currentDateString1);
        dateList.add(currentDateString2);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, dateList);
        dateSpinner.setAdapter(arrayAdapter);

        // The games table is requested only when both the game name and the bazar name are
        // present; the game name is sent as the request parameter.
        if (AppUtils.isNotEmpty(gameName, bazarName)) {
            titleText.setText(bazarName);
            String num = gameName;
            try {
                apiService.getGamesPatti(num).enqueue(new KingGameJodiCallback(this));
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        fetchWallet(empId);

        // Keeps the total live. For a positive, valid amount the total is amount times the chip
        // count in chipGroup, so amount 20 with 4 chips shows 80. An invalid amount toasts and
        // falls back to refreshTotal, and zero, negative or unreadable input resets the total to
        // "0.0".
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!isAmountEmpty(amountEdit)) {
                    String valueString = CommonHelpers.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(valueString)) {

                        if (AppUtils.isValidAmount(valueString)) {
                            int amount = CommonHelpers.intOf(amountEdit);

                            int amountTot = 0;
                            // With no chips in chipGroup this loop does not run, and totalText
                            // keeps whatever value it had before.
                            for (int index = 0; index < chipGroup.getChildCount(); index++) {

                                amountTot = amountTot + amount;
                                if(AppUtils.isValidAmount(String.valueOf(amount))){
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(amountTot));
                                }
                                else {
                                    Toast.makeText(ActivityKingGameJodi.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityKingGameJodi.this);
                                }

                            }
                            return;
                        }

                        Toast.makeText(ActivityKingGameJodi.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        refreshTotal(ActivityKingGameJodi.this);
                        return;
                    }
                }

                totalText.setText("0.0");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

    }

    /**
     * Shows the balance and saves it under "sp_wallet" when it is non-empty. An empty value is
     * still written to the text view but is not saved, and a toast reports it.
     */
    public final void setWallet(String wallet) {
        System.out.println(wallet);
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet))
            CommonHelpers.putAndApply(AppUtils.getPrefs(this).edit(), "sp_wallet", wallet);
        else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Click handler that submits a bid. It checks, in order: a time is chosen, the total is below
     * the wallet balance, the total is not "0.0", no submission is pending, the amount is positive
     * and valid, and the date parses. Every refusal after the pending flag is set clears the flag
     * and dismisses the loading dialog, so the button works again.
     */
    public void place_bet_jodi(View v) {

        String msg = null;

        if (!"Select Time".equals(gameTime)) {
            Double wallet = CommonHelpers.doubleOf(walletText);

            // A total equal to the balance is refused too: with wallet 100 and total 100 the
            // deposit message appears.
            if (CommonHelpers.doubleOf(totalText) >= wallet) {
                msg = "You don't have sufficient wallet amount Please Deposite your account !";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
            else if (!totalText.getText().toString().equals("0.0")) {
                // Stops double taps. The flag is set to "yes" here and reset on every failure path
                // and by onBidResponse on failure. On success it stays "yes", and the thank-you
                // dialog closes the activity.
                if (betInProgress == "no"){
                    betInProgress="yes";
                    progressDialog.loadingDialog.show();
                    if (!isAmountEmpty(amountEdit)) {
                        int amt = CommonHelpers.intOf(amountEdit);
                        String amtString = String.valueOf(amt);



                        if (AppUtils.isValidAmount(amtString)) {
                            int totalAmt = 0;
                            String date = dateSpinner.getSelectedItem().toString();
                            DateFormat fDate;
                            String date1 = "";
                            try {
                                // The spinner text in day-month-year form is rewritten as
                                // year-month-day for the request. A parse failure leaves date1
                                // empty, which makes the check below abort with the empty-fields
                                // snackbar.
                                Date date2 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
                                fDate = new SimpleDateFormat("yyyy-MM-dd");
                                date1 = fDate.format(date2);


                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            SharedPreferences prefs = AppUtils.getPrefs(this);
                            String dapEmpId = prefs.getString("sp_emp_id", null);

                            String bazarName = this.bazarName;
                            String gameName = this.gameName;

                            // Builds one bid line per chip in chipGroup, each with the same
                            // amount, so totalAmt ends as amount times the chip count. Chips with
                            // empty text add no line.
                            for (int index = 0; index < chipGroup.getChildCount(); index++) {
                                Game game = new Game();
                                DataF dataL = new DataF();

                                totalAmt = totalAmt + amt;
                                System.out.println("jodi" + totalAmt);

                                Chip chip = (Chip) chipGroup.getChildAt(index);
                                final String patti = CommonHelpers.textOf(chip);
                                CommonHelpers.printLabeled("jodi", patti, System.out);

                                if (AppUtils.isNotEmpty(patti)) {
                                    if (AppUtils.isValidAmount(String.valueOf(amt))) {

                                        // fillBet receives dataL twice along with the Game object;
                                        // only dataL is appended to bidList.
                                        CommonHelpers.fillBet(dataL, patti, String.valueOf(amt), game, dataL);
                                        bidList.add(dataL);
                                    } else {
                                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    bidList.remove(game);
                                }

                            }

                            if (!AppUtils.isNotEmpty(date1)) {
                                betInProgress = "no";
                                progressDialog.dismissLoading();
                                Snackbar.make(v, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                return;
                            }

                            System.out.println("amt" + totalAmt);

                            if (AppUtils.isNotEmpty(String.valueOf(totalAmt))) {
                                // The request carries the app id, time, bazar, converted date, the
                                // employee id re-read from preferences, the game type and the
                                // accumulated bidList.
                                UserBidKing userBid = new UserBidKing();
                                userBid.setApp("YOUR_APP_ID");
                                userBid.setTime(gameTime);
                                userBid.setBazar_name(bazarName);
                                userBid.setDate(date1);
                                userBid.setDp_id(dapEmpId);
                                userBid.setGame_type(gameName);
                                userBid.setList_game(bidList);

                                Log.e("POJO", "userBid " + userBid);

                                submitBid(userBid);
                            } else {
                                betInProgress = "no";
                                progressDialog.dismissLoading();
                                Snackbar snackbar =  Snackbar.make(v, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG);

                                snackbar.show();
                            }

                        }
                        else {
                            betInProgress = "no";
                            progressDialog.dismissLoading();
                            Snackbar snackbar =  Snackbar.make(v, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }

                    } else {
                        betInProgress = "no";
                        progressDialog.dismissLoading();
                        Snackbar snackbar =  Snackbar.make(v, "Please select at least one number!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                }

            }

            else {
                msg = "Please Select Number !";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            msg = "Please Select Time!!!";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * True for zero or negative amounts; how blank or non-numeric text is read depends on
     * CommonHelpers.intOf.
     */
    public final boolean isAmountEmpty(EditText data) {
        return CommonHelpers.intOf(data) <= 0;
    }

    /**
     * Case-insensitive match of bazarName against the bazars whose 1st-of-month date is skipped in
     * onCreate; bazarName must be non-null.
     */
    public boolean isSpecialSlotA(){
        return bazarName.equalsIgnoreCase("Disawar") || bazarName.equalsIgnoreCase("Balaji") ||
                bazarName.equalsIgnoreCase("Janta") || bazarName.equalsIgnoreCase("Metro")||
                bazarName.equalsIgnoreCase("Gali Gold") || bazarName.equalsIgnoreCase("Kalyan Gold")||
                bazarName.equalsIgnoreCase("Disawar Gold") || bazarName.equalsIgnoreCase("Rajdhani Gold") ||
                bazarName.equalsIgnoreCase("Kuber") || bazarName.equalsIgnoreCase("Dhanlaxmi") ||
                bazarName.equalsIgnoreCase("Mumbai");
    }

    /**
     * Case-insensitive match against the bazars whose last-day-of-month date is skipped in
     * onCreate.
     */
    public boolean isSpecialSlotB(){
        return bazarName.equalsIgnoreCase("Faridabad")|| bazarName.equalsIgnoreCase("Ghaziabad") ||
                bazarName.equalsIgnoreCase("Gali");
    }

    /**
     * Sends the assembled bid; KingGameJodiCallback3 is given this activity so it can hand the
     * response back.
     */
    public final void submitBid(UserBidKing userBid) {
        try {
            apiService.placeKingBazarBet(userBid).enqueue(new KingGameJodiCallback3(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Code "200" the server message goes into the thank-you dialog. Any other code resets the
     * pending flag, loading dialog, amount, bid lines and total so the user can retry. Unparsable
     * JSON resets the flag, dialog and bid lines but keeps the amount.
     */
    public static void onBidResponse(ActivityKingGameJodi activity, String responseBody) {
        try {

            String msg;
            JSONObject jsonObject = new JSONObject(responseBody);
            String code = jsonObject.optString("Code");
            if(code.equals("200"))
            {
                msg = jsonObject.optString("message");
                new DataLin();
                activity.showThankYou(msg);
            }
            else{

                activity.betInProgress="no";
                activity.progressDialog.dismissLoading();
                activity.amountEdit.setText("");
                activity.bidList.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.betInProgress="no";
            activity.progressDialog.dismissLoading();
            activity.bidList.clear();
        }

    }

    /**
     * Dismisses the loading dialog, then shows a non-cancelable dialog with the message. Its OK
     * button closes both the dialog and the activity, which is the only way out after a successful
     * bid.
     */
    public final void showThankYou(String msg) {
        progressDialog.dismissLoading();

        // The content root is passed only so inflation gets layout params; attaching is false
        // because the dialog takes the view.
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView txtMsg;
        txtMsg=dialogView.findViewById(R.id.txt_message);
        txtMsg.setText(msg);

        TextView buttonOk = dialogView.findViewById( R.id.buttonOk);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });

    }

    public void back(View view) {
        ActivityKingGameJodi.this.finish();
    }

    public void clear_text_jodi(View view){
        amountEdit.setText("");
    }

    public void update(View view) {
        // The refresh button requests the balance again through the same empty-id check.
        fetchWallet(empId);
    }

    /**
     * Clears the local number store before parsing, so a non-200 or unparsable response leaves it
     * empty and zero_tv then reports no data. Each item is kept in both responses and database;
     * akda is read as an int for responses but as a string for the store.
     */
    public static void onJodiResponse(ActivityKingGameJodi activity, String responseBody) {

        try {
            activity.database.clearAll();
            JSONObject jsonObject = new JSONObject(responseBody);
            String code = jsonObject.optString("Code");
            if(code.equals("200"))
            {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                activity.responses.clear();

                for (int index = 0; index < dataArray.length(); index++) {

                    JSONObject object = dataArray.getJSONObject(index);

                    JodiResponseJ data=new JodiResponseJ();
                    data.setAkda(String.valueOf(object.getInt("akda")));
                    data.setPatti(object.getString("patti"));
                    activity.responses.add(data);
                    activity.database.insertPatti(object.getString("akda"),object.getString("patti"));
                    System.out.println(activity.responses.size());

                }
            }
            else{
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills chips from the numbers stored under key "0", so onJodiResponse must have run first.
     * After a non-empty result the zero button is disabled so the same chips are not added twice;
     * an empty result only toasts and leaves the button enabled.
     */
    public void zero_tv(View view) {

        zeroNumbers = database.getNumbers("0");

        if (zeroNumbers.size() > 0) {
            this.zeroCount = this.zeroCount + 1;
            resultLayout.setVisibility(View.VISIBLE);
            addChips(zeroNumbers);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }
}
