/*
 * Lets a user stake one amount on every jodi number chip for a bazaar and date, using the backend
 * for results, wallet balance and bet submission. onCreate reads the employee id and intent
 * extras, builds apiService, fills the date spinner and starts the results and wallet requests.
 * The static loadJodiResults, handleWalletResponse and handleBetResponse parse each raw JSON reply
 * into the activity's fields and views. Typing an amount sets totalText to the amount times the
 * chips in numberChips, and place_bet_jodi turns those chips into DataF entries of one
 * UserBidKing. betInProgress and the loading dialog stay set from a submit until handleBetResponse
 * ends the screen or resets them.
 */
package com.pritador.project.ls;

import android.content.Intent;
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

import api.ApiService;

import b9.e0_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.JodiResponseJ;
import com.pritador.project.sg.pojo.UserBidKing;

import database.DatabaseHelper;

import dialogs.LoadingDialog;

import e.f_2;

import helpers.ApiUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import ui.BidCallback;
import ui.ChipCheckedListener;
import ui.JodiResultsCallback;
import ui.WalletCallback;

import utils.AppUtils;

import y9.k_2;

public class ActivityKingGameJodi extends f_2 {
    public LinearLayout totalLayout;
    public TextView totalText, gameAppTitle, zeroButton;
    public ChipGroup singleZeroChips, numberChips;
    public TextView walletText;
    /**
     * Local store of akda and patti pairs. loadJodiResults empties and refills it from each
     * results reply, and zero_tv reads the numbers for key "0" from it.
     */
    public DatabaseHelper jodiDataStore;
    public EditText amountEdit;
    public Spinner  dateSpinner;
    public LinearLayout zeroLayout;
    public ApiService apiService;
    public String bazarName;
    public String gameType = "";
    public String gameTime = "";
    /**
     * Parsed results in reply order, cleared before each refill from a code "200" reply.
     */
    public ArrayList<JodiResponseJ> jodiResults = new ArrayList<>();
    /**
     * Backing list for dateSpinner: two or three "dd-MM-yyyy" strings, built once in onCreate.
     */
    public ArrayList<String> dateOptions = new ArrayList<>();
    /**
     * Null until zero_tv runs, then holds the numbers read for key "0".
     */
    public ArrayList<String> selectedNumbers ;

    /**
     * DataF entries built by place_bet_jodi and sent as the bid's list. It is not emptied before a
     * new loop, only by handleBetResponse on a failed or unreadable reply.
     */
    public ArrayList<DataF> bets = new ArrayList<>();
    public String empId;
    public LoadingDialog loadingDialog;

    /**
     * Counts zero_tv taps that found stored numbers.
     */
    public int zeroClicks =0;
    /**
     * Submit guard holding "yes" or "no"; place_bet_jodi does nothing while it is "yes".
     */
    public String betInProgress = "no";
    /**
     * Status extra from the intent; when it contains "Running For Tomorrow", today is left out of
     * the date choices.
     */
    public String status = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_activity_jodi_games_ex);

        y().c();

        // empId stays null when "sp_emp_id" is not stored, and fetchWallet then skips the wallet
        // request.
        c1.a prefs = (c1.a) AppUtils.getPrefs(ActivityKingGameJodi.this);
        empId = prefs.getString("sp_emp_id", null);

        prefs.getString("sp_emp_name", null);
        loadingDialog = new LoadingDialog(this);

        p9.a loggingInterceptor = new p9.a();
        e0_2.a builder = ApiUtils.loggingBuilder(loggingInterceptor,
                p9.a.a_2.BODY, loggingInterceptor);
        e0_2 symbol = new e0_2(builder);

        e_2 config = new e_2(o_2.d,
                c_2.IDENTITY,
                new HashMap<>(),
                false, false, false, true, false, true, false,
                x_2.DEFAULT,
                ApiUtils.createList(new ArrayList<>(), new ArrayList<>()));


        // Base URL for every ApiService call made by this screen.
        w9.o_2.b requestConfig = ApiUtils.requestConfig("https://backend.example/");
        k_2 converterFactory = new k_2();

        x9.a apiClientFactory = ApiUtils.clientFactory(requestConfig.d, converterFactory, config);
        // apiService serves getJodiResults, getWallet and submitBid below; each request is given a
        // callback object built with this activity.
        apiService = (ApiService) ApiUtils.createService(requestConfig.d,
                apiClientFactory,
                requestConfig, symbol,
                ApiService.class
        );



        this.gameAppTitle = (TextView) findViewById(R.id.text_v_game_app_jodi);

        RelativeLayout gameAppLayout = (RelativeLayout) findViewById(R.id.linear_one);

        dateSpinner = (Spinner) findViewById(R.id.date_architecture);

        walletText = (TextView) findViewById(R.id.text_v_wallet_jodi_game);

        amountEdit = (EditText) findViewById(R.id.amount_edt_jodi_game);

        singleZeroChips = (ChipGroup) findViewById(R.id.group_chips_single_zero);

        numberChips = (ChipGroup) findViewById(R.id.chip_group);

        zeroLayout = (LinearLayout) findViewById(R.id.linear0);

        totalText = (TextView)findViewById(R.id.total_tv_jodi);
        // "0.0" is the empty-total marker that place_bet_jodi checks before allowing a bid.
        totalText.setText("0.0");

        zeroButton = (TextView) findViewById(R.id.zero_button);

        Intent m = getIntent();

        // "bid" becomes the bazaar name and "name" the game type, and both are sent with the bid;
        // "open" and "close" are read but not kept.
        bazarName = m.getStringExtra("bid");
        m.getStringExtra("open");
        m.getStringExtra("close");
        gameType = m.getStringExtra("name");
        gameTime = m.getStringExtra("time");

        totalLayout = (LinearLayout)findViewById(R.id.linear_total);

        jodiDataStore = new DatabaseHelper(ActivityKingGameJodi.this);

        status = m.getStringExtra("status");

        // Length of today's month, taken once, so all three date checks below compare against this
        // same value.
        final int MAX_DAYS_IN_MONTH = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        // A date is skipped when it is the month's last day for isMonthEndBazar() or the 1st for isSpecialBazar()
        Calendar thisDay = Calendar.getInstance();
        int day = thisDay.get(Calendar.DAY_OF_MONTH);
        // For a month-end bazaar on day 30 of a 30-day month, today is skipped: the first date
        // becomes the 1st of the next month, and the next two are the 2nd and 3rd.
        if ((MAX_DAYS_IN_MONTH == day && isMonthEndBazar()) || (1 == day && isSpecialBazar())) {
            thisDay.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date one = thisDay.getTime();
        thisDay.add(Calendar.DAY_OF_YEAR, 1);

        int nextDay = thisDay.get(Calendar.DAY_OF_MONTH);
        // For a bazaar in isSpecialBazar on day 30 of a 30-day month, the first date stays day 30.
        // The 1st is then skipped, so the second date is the 2nd and the third is the 3rd.
        if ((MAX_DAYS_IN_MONTH == nextDay && isMonthEndBazar()) || (1 == nextDay && isSpecialBazar())) {
            thisDay.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date two = thisDay.getTime();
        thisDay.add(Calendar.DAY_OF_YEAR, 1);

        int lastDay = thisDay.get(Calendar.DAY_OF_MONTH);
        if ((MAX_DAYS_IN_MONTH == lastDay && isMonthEndBazar()) || (1 == lastDay && isSpecialBazar())) {
            thisDay.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date three = thisDay.getTime();
        // Formatting waits until all three dates are fixed, and it uses "dd-MM-yyyy", the same
        // pattern place_bet_jodi parses back.
        String formattedToday = sdfDate.format(one);
        String formattedTomorrow = sdfDate.format(two);
        String formattedDayAfterTomorrow = sdfDate.format(three);

        // When the status contains "Running For Tomorrow", today's slot is dropped, so the spinner
        // offers only the two later dates.
        if (!status.contains("Running For Tomorrow")) {
            dateOptions.add(formattedToday);
        }
        dateOptions.add(formattedTomorrow);
        dateOptions.add(formattedDayAfterTomorrow);


        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, dateOptions);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        dateSpinner.setAdapter(adapter);

        // The results request and the title need both the game type and the bazaar name, but the
        // wallet fetch below runs either way.
        if (AppUtils.isNotEmpty(this.gameType, this.bazarName)) {
            gameAppTitle.setText(bazarName);

            String gameName = this.gameType;

            try {
                apiService.getJodiResults(gameName).D(new JodiResultsCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(ActivityKingGameJodi.this
                    , "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        this.fetchWallet(empId);

        amountEdit.addTextChangedListener(new TextWatcher(){

            public void afterTextChanged(Editable editable) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Recomputes the total on every edit, and empty text resets totalText to "0.0". A
            // valid amount is added once per chip in numberChips, so 10 with four chips shows 40.
            // An amount that fails AppUtils.isValidAmount shows a toast and calls showTotal
            // instead of writing the text.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int i;
                if (!isAmountEmpty(amountEdit)) {
                    String betAmountStr = ApiUtils.getTextValue(amountEdit);
                    int total = 0;
                    int numberAmount;
                    if (AppUtils.isNotEmpty(betAmountStr))  {
                        if (!AppUtils.isValidAmount(betAmountStr)) {
                            Toast.makeText(ActivityKingGameJodi.this, "Bet amount should greater or equal to 5!",
                                    Toast.LENGTH_SHORT).show();
                            showTotal(ActivityKingGameJodi.this);
                        } else {
                             numberAmount = ApiUtils.getAmountValue(amountEdit);
                            for (i = 0; i < numberChips.getChildCount(); i++) {
                                total = (total + numberAmount);
                                if (AppUtils.isValidAmount(String.valueOf(numberAmount))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityKingGameJodi.this, "Bet amount should greater or equal to 5!",
                                            Toast.LENGTH_SHORT).show();
                                    showTotal(ActivityKingGameJodi.this);
                                }
                            }
                        }
                        return;
                    }
                }

                totalText.setText("0.0");
            }
        });

    }

    /**
     * Makes the total row visible while looping once per chip in numberChips. The loop index is
     * advanced by ApiUtils.nextIndex, which is also given the running total and totalText. With no
     * chips, visibility is left unchanged.
     */
    public static void showTotal(ActivityKingGameJodi activity) {
        int amountValue = ApiUtils.getAmountValue(activity.amountEdit);

        int total = 0;

        for (int index = 0; index < activity.numberChips.getChildCount(); index = ApiUtils.nextIndex(total, activity.totalText, index, 1)) {

            int amount = amountValue;

            total += amount;

            activity.totalLayout.setVisibility(View.VISIBLE);

            activity.totalText.setVisibility(View.VISIBLE);
        }
    }

    public void place_bet_jodi(View v)
    {
        // Checks run in this order: a time must be chosen, the total must be below the wallet
        // balance, and totalText must not be "0.0". A total equal to the balance is refused, for
        // example a total of 100 with a wallet of 100.
        if(!"Select Time".equals(this.gameTime))
        {
            Double walletValue = ApiUtils.getWalletValue(walletText);
            if (ApiUtils.getTotalValue(totalText) >= walletValue)
            {
                Toast.makeText(
                        ActivityKingGameJodi.this,
                        "You don't have sufficient wallet amount Please Deposite your account !",

                        Toast.LENGTH_SHORT
                ).show();
            }
            else
            {
                if(!ApiUtils.textEquals(totalText, "0.0"))
                {
                    // Compared with ==, which matches because every assignment to betInProgress in
                    // this class uses the literals "yes" or "no", and Java interns string
                    // literals. While it is "yes", a tap does nothing and shows no message.
                    if (betInProgress == "no")
                    {
                        betInProgress = "yes";

                        // The dialog stays up until a failure branch below, handleBetResponse or
                        // showThankYouDialog dismisses it.
                        loadingDialog.dialog.show();

                        if (!isAmountEmpty(amountEdit)) {

                            int totalBetAmount = 0;

                            int amount;

                            String bid = bazarName;

                            String gameId = gameType;

                            int amountValue = ApiUtils.getBetAmount(amountEdit);

                            if (AppUtils.isValidAmount(String.valueOf(amountValue)))
                            {
                                String formattedDate = "";

                                // The spinner text is "dd-MM-yyyy" and the bid needs "yyyy-MM-dd".
                                // A parse failure leaves formattedDate empty, which leads to the
                                // "Fields Should be not empty!" branch.
                                String selectedDate = dateSpinner.getSelectedItem().toString();
                                try {
                                    Date date = new SimpleDateFormat("dd-MM-yyyy").parse(selectedDate);
                                    formattedDate= new SimpleDateFormat("yyyy-MM-dd").format(date);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // The employee id is read again from preferences at submit time
                                // rather than taken from empId.
                                String appKey = ((c1.a) AppUtils.getPrefs(ActivityKingGameJodi.this))
                                        .getString("sp_emp_id", null);

                                // The index advances at the end of the body, not in the header.
                                // Each chip adds amountValue to totalBetAmount, even a chip with
                                // empty text. For example, three chips at 20 give 60 and, if all
                                // have text, three DataF entries.
                                for (int index = 0; index < numberChips.getChildCount(); index = index){

                                    Game game = new Game();

                                    DataF betNumber = new DataF();

                                    amount = amountValue;

                                    totalBetAmount += amount;

                                    ApiUtils.logValue("jodi", totalBetAmount, System.out);

                                    String numberValue = ApiUtils.chipText((Chip) numberChips.getChildAt(index));

                                    ApiUtils.logText("jodi", numberValue, System.out);

                                    if (AppUtils.isNotEmpty(numberValue)) {

                                        if(AppUtils.isValidAmount(String.valueOf(amountValue)))
                                        {
                                            ApiUtils.populateBet(betNumber, numberValue, amountValue, game, betNumber);

                                            bets.add(betNumber);
                                        }
                                        else
                                        {
                                            Toast.makeText(ActivityKingGameJodi.this,
                                                    "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                    else
                                    {
                                        bets.remove(game);
                                    }

                                    index = index + 1;
                                }

                                if (AppUtils.isNotEmpty(formattedDate)) {

                                    ApiUtils.logValue("amt", totalBetAmount, System.out);

                                    if (AppUtils.isNotEmpty(String.valueOf(totalBetAmount))) {

                                        // The bid carries the app tag, time, bazaar name,
                                        // converted date, employee id, game type and the bets
                                        // list.
                                        UserBidKing userBid = new UserBidKing();

                                        userBid.setApp("playsatta");

                                        userBid.setTime(gameTime);

                                        userBid.setBazar_name(bid);

                                        userBid.setDate(formattedDate);

                                        userBid.setDp_id(appKey);

                                        userBid.setGame_type(gameId);

                                        userBid.setList_game(bets);

                                        // The whole bid is written to the error log under the tag
                                        // "POJO".
                                        Log.e("POJO", "userBid " + userBid);

                                        // betInProgress stays "yes" from here. Only a non-200
                                        // or unreadable reply in handleBetResponse resets it, and
                                        // a 200 reply ends the screen.
                                        submitBid(userBid);

                                    }
                                    else {
                                        // Each failure branch here undoes the start of the submit
                                        // the same way: the guard goes back to "no", the loading
                                        // dialog is dismissed, and a Snackbar appears on the
                                        // tapped view.
                                        this.betInProgress = "no";

                                        loadingDialog.dismiss();

                                        Snackbar.make(v, "Bet amount should greater or equal to 5!", 0).k();
                                    }
                                }
                                else {
                                    this.betInProgress = "no";

                                    loadingDialog.dismiss();

                                    Snackbar.make(v, "Fields Should be not empty!", 0).k();
                                }

                            }
                            else
                            {
                                this.betInProgress = "no";

                                loadingDialog.dismiss();

                                Snackbar.make(v, "Bet amount should greater or equal to 5!", 0).k();
                            }
                        }
                        else
                        {
                            // Reached when the amount field is empty, even though the message is
                            // about numbers.
                            this.betInProgress = "no";

                            loadingDialog.dismiss();

                            Snackbar.make(v, "Please select at least one number!", 0).k();
                        }
                    }
                }
                else
                {
                    // Shown when totalText still reads the "0.0" marker.
                    Toast.makeText(ActivityKingGameJodi.this, "Please Select Number !",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            Toast.makeText(ActivityKingGameJodi.this, "Please Select Time!!!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty means a text length of zero or less, as reported by ApiUtils.getTextLength.
     */
    public final boolean isAmountEmpty(EditText amountEdt){
        return ApiUtils.getTextLength(amountEdt) <= 0;
    }

    /**
     * Case-insensitive match against a fixed list; these bazaars skip the 1st of a month in the
     * date choices. bazarName must be set, since it is dereferenced directly.
     */
    public boolean isSpecialBazar(){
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
     * Case-insensitive match; these bazaars skip the last day of the current month in the date
     * choices. "Gali" matches only exactly, not "Gali Gold".
     */
    public boolean isMonthEndBazar(){
        return bazarName.equalsIgnoreCase("Faridabad") || bazarName.equalsIgnoreCase("Ghaziabad") || bazarName.equalsIgnoreCase("Gali");
    }

    /**
     * Issues the bid request with a BidCallback for this activity; an exception while issuing it
     * is only printed.
     */
    public final void submitBid(UserBidKing userBidJodi) {

        try {
            apiService.submitBid(userBidJodi).D(new BidCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Builds one checkable, white, rounded chip per number and appends it to singleZeroChips,
     * making that group visible. Each chip gets a ChipCheckedListener tied to this activity.
     * Calling it again appends another full set.
     */
    public final void addChips(ArrayList<String> numbers)

    {
        int i;

        for (i = 0; i < numbers.size(); i++) {

            String number = (String) numbers.get(i);
// Create a new Chip
            Chip chip = new Chip(ActivityKingGameJodi.this, null);
// Set some properties for the Chip
            chip.setText(number);

            chip.setClickable(true);

            chip.setCheckable(true);

            chip.setChipCornerRadius(15.0f);

            chip.setChipBackgroundColor(ActivityKingGameJodi.this.getColorStateList(R.color.colorWhite));

            singleZeroChips.setVisibility(View.VISIBLE);

            singleZeroChips.removeView(chip);

            chip.setOnCheckedChangeListener(new ChipCheckedListener(this, chip));
// Add the chip to the ChipGroup
            singleZeroChips.addView(chip);
        }
    }

    /**
     * Runs only with a non-empty id. It shows the loading dialog and leaves the reply to
     * WalletCallback.
     */
    public final void fetchWallet(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            this.loadingDialog.dialog.show();

            try {
                apiService.getWallet(empId).D(new WalletCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * The text view shows the value even when it is empty. Only a non-empty value is saved under
     * "sp_wallet"; otherwise a toast reports it missing.
     */
    public final void updateWallet(String walletMoney) {
        System.out.println(walletMoney);
        walletText.setText(walletMoney);

        if (AppUtils.isNotEmpty(walletMoney)) {
            c1.a.a_2 editor = (c1.a.a_2) ((c1.a) AppUtils.getPrefs(ActivityKingGameJodi.this)).edit();

            ApiUtils.putValue(editor, "sp_wallet", walletMoney);
        } else {
            Toast.makeText(
                    ActivityKingGameJodi.this,
                    "Wallet Balance not Found!",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    /**
     * Shown after a code "200" bid reply. It closes the loading dialog and cannot be cancelled,
     * and its OK button closes it and finishes the activity, so another bid needs a new screen.
     */
    public final void showThankYouDialog(String message){
        this.loadingDialog.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog,viewGroup,false);

        e.e_2.a builder = new e.e_2.a(this);

        builder.b(dialogView);
        final e.e_2 dialog = builder.a();
        dialog.show();
        dialog.setCancelable(false);

        TextView alertMessage = dialogView.findViewById(R.id.txt_message);
        alertMessage.setText(message);

        TextView continueButton = dialogView.findViewById(R.id.buttonOk);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                finish();

            }
        });

    }

    public void back(View v){
        finish();
    }

    public void clear_text_jodi(View view) {
        // Clearing the field fires the amount TextWatcher, which resets totalText to "0.0".
        amountEdit.setText("");
    }

    public void update(View v){
        // Re-requests the balance for the id read in onCreate.
        ActivityKingGameJodi.this.fetchWallet(empId);
    }

    /**
     * Loads the numbers stored for key "0" into singleZeroChips. After the first tap that finds
     * any, zeroButton is disabled so the same chips are not added again. With none stored, only a
     * toast appears.
     */
    public void zero_tv(View view) {

        selectedNumbers = jodiDataStore.getNumbers("0");

        if(selectedNumbers.size() > 0){
            zeroClicks++;
            zeroLayout.setVisibility(View.VISIBLE);
            addChips(selectedNumbers);
            zeroButton.setEnabled(false);
        }else{
            Toast.makeText(ActivityKingGameJodi.this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties jodiDataStore before parsing, so the store stays empty when the reply is malformed
     * or not code "200". For each entry, the list gets akda read as an int and turned back into
     * text, while the store gets the raw string. A JSONException partway through keeps the entries
     * added so far.
     */
    public static void loadJodiResults(ActivityKingGameJodi activity, String responseData) {
        try {
            activity.jodiDataStore.clearAll();
            JSONObject object = new JSONObject(responseData);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");

                activity.jodiResults.clear();
                for (int di = 0; di < jsonArray.length(); di++) {
                    JodiResponseJ responseJ = new JodiResponseJ();
                    JSONObject jsonObject = jsonArray.getJSONObject(di);
                    int akdaNumber = jsonObject.getInt("akda");
                    responseJ.setAkda(String.valueOf(akdaNumber));
                    responseJ.setPatti(jsonObject.getString("patti"));
                    activity.jodiResults.add(responseJ);
                    activity.jodiDataStore.insertPatti(jsonObject.getString("akda"), jsonObject.getString("patti"));
                    System.out.println(activity.jodiResults.size());
                }
            } else {
                // optString gives "" for a missing message, so this toast can be blank.
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException err) {
            err.printStackTrace();
        }
    }

    /**
     * On code "200", passes the "data" string to updateWallet; otherwise it toasts the reply's
     * message. A malformed reply is only printed.
     */
    public static void handleWalletResponse(ActivityKingGameJodi activity, String responseData) {
        try {
            JSONObject jobj = new JSONObject(responseData);
            if (jobj.optString("Code").equals("200")) {
                String walletMoney = jobj.optString("data");
                System.out.println(walletMoney);
                activity.updateWallet(walletMoney);
            } else {
                Toast.makeText(activity, "" + jobj.optString("message"), Toast.LENGTH_SHORT).show();

            }
            return;
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }

    /**
     * On 200, the thank-you dialog closes the loading dialog and then ends the screen. Any other
     * code resets the form so another bet can be placed. A JSONException also resets
     * betInProgress, closes the loading dialog and clears the bets.
     */
    public static void handleBetResponse(ActivityKingGameJodi activity, String responseData) {
        try {
            JSONObject jobj = new JSONObject(responseData);
            if (jobj.optString("Code").equals("200")) {
                activity.showThankYouDialog(jobj.optString("message"));
            } else {
                activity.betInProgress = "no";
                activity.loadingDialog.dismiss();
                activity.amountEdit.setText("");
                activity.bets.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + jobj.optString("message"), Toast.LENGTH_SHORT).show();

            }
            return;
        } catch (JSONException err) {
            // Unlike the non-200 branch, this path leaves the amount field and total as they were.
            err.printStackTrace();
            activity.betInProgress = "no";
            activity.loadingDialog.dismiss();
            activity.bets.clear();
        }
    }

}
