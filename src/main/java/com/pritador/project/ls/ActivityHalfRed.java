/*
 * Drives a betting screen where two-digit numbers are picked as chips and sent as one bid to a
 * remote API, with the same amount on each number. onCreate wires the views and a Retrofit
 * service, then requests the game's dates and the wallet balance. The static onWalletResponse,
 * onDatesResponse and onBidResponse handlers parse the JSON replies, fill the wallet text and the
 * date spinner, and report the bid outcome. Selected numbers live in topChips. Each amount edit
 * and each move made through ChipCheckListener recomputes the total as the amount times the number
 * of chips there. place_bet_single checks balance, amount and date, rebuilds GameList from
 * topChips and submits it, using betPending to block a second submit while one is running.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import b9.e0_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import e.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import h8.AppUtils;
import i8.ApiService;
import n7.c_2;
import n7.e_2;
import n7.x_2;
import p7.o_2;
import u7.EightChipListener;
import u7.FiveChipListener;
import u7.FourChipListener;
import u7.GameCallback;
import u7.NineChipListener;
import u7.OneChipListener;
import u7.SevenChipListener;
import u7.SixChipListener;
import u7.SubmitCallback;
import u7.ThreeChipListener;
import u7.TwoChipListener;
import u7.WalletCallback;

import database.DatabaseHelper;
import x1.ApiUtils;
import y7.LoadingDialog;
import y9.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHalfRed extends f_2 implements View.OnClickListener {
    public EditText amountEdit;
    public LinearLayout linear_total;
    public TextView total_tv_single, text_v_game_app_single, walletText;
    public Spinner dateSpinner;

    /**
     * Built by populateDateSpinner from the server's dates; it stays null when no reply has
     * carried any dates.
     */
    public ArrayAdapter dateAdapter;
    public LoadingDialog progressDialog;
    /**
     * Supplies the candidate numbers for digits one to nine through getNumbers; digit zero uses
     * the built-in list instead.
     */
    public DatabaseHelper numberFinder;
    /**
     * The other digit buttons overwrite this list with database results. zero_tv builds its chips
     * from zeroDigits, which keeps the initial values.
     */
    public List<String> digits= Arrays.asList("05","16","27","38","49","50","61","72","83","94");
    private final List<String> zeroDigits = digits;
    /**
     * Both come from the launching intent. The dates are fetched only when both are non-empty, and
     * both are sent with the bid.
     */
    public String bidId, gameName;

    /**
     * Rebuilt from topChips on every submit, and cleared again when the server rejects the bid.
     */
    public ArrayList<Game> GameList = ApiUtils.newGameList();

    /**
     * topChips holds the selected numbers that are priced and submitted, and singleZeroChips holds
     * zero-row numbers that are offered but not selected. The other nine groups show the numbers
     * for digits one to nine.
     */
    public ChipGroup singleZeroChips, singleOneChips, singleTwoChips, singleThreeChips, singleFourChips, singleFiveChips, singleSixChips, singleSevenChips, singleEightChips, singleNineChips, topChips;
    public View pointsView;
    /**
     * Filled by onDatesResponse, which clears it first, so dates from an earlier reply never mix
     * with new ones.
     */
    public ArrayList<DatesResponse> datesList = ApiUtils.newDatesList();
    /**
     * Set to "yes" when a submit starts and back to "no" on each path that ends without success,
     * so the bet button does nothing while a request is out. After a successful bid it stays "yes"
     * until the activity finishes.
     */
    public String betPending = "no";
    /**
     * Each counter goes up once per tap on its digit button, and only when that digit had numbers
     * to show.
     */
    public int zeroCount=0,oneCount=0,twoCount=0,threeCount=0,fourCount=0,fiveCount=0,sixCount=0,sevenCount=0,eightCount=0,nineCount=0;
    public TextView zeroButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton;
    public LinearLayout zeroRow,oneRow,twoRow,threeRow,fourRow,fiveRow,sixRow,sevenRow,eightRow,nineRow;

    /**
     * Created in onCreate before any request is made; the dates, wallet and bid calls all go
     * through it.
     */
    public ApiService apiService;

    // Handles the wallet balance response.
    public static void onWalletResponse(ActivityHalfRed activity, String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            // optString turns the field into text, so a numeric 200 in the reply also matches. A
            // missing or different code shows the server message instead.
            if (jObj.optString("Code").equals("200")) {
                activity.updateWallet(jObj.optString("data"));
            } else {
                Toast.makeText(activity, "" + jObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged, and the wallet text keeps its old
            // value.
            e.printStackTrace();
        }
    }

    // Handles the list of dates available for the game.
    public static void onDatesResponse(ActivityHalfRed activity, String response) {
        try {
            activity.datesList.clear();
            JSONObject jObj = new JSONObject(response);
            if (jObj.optString("Code").equals("200")) {
                // getJSONArray and getString throw when a field is missing, which stops the loop
                // after the entries already added and skips filling the spinner.
                JSONArray data = jObj.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject obj = data.getJSONObject(i);
                    datesResponse.setDate1(obj.getString("date"));
                    datesResponse.setGameType1(obj.getString("game_type1"));
                    datesResponse.setGameType2(obj.getString("game_type2"));
                    activity.datesList.add(datesResponse);
                }
                // Only the 200 path rebuilds the spinner; on any other code the previous adapter,
                // if any, stays in place.
                activity.populateDateSpinner(activity.datesList);
            } else {
                Toast.makeText(activity, "" + jObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Handles the result of placing a bid.
    public static void onBidResponse(ActivityHalfRed activity, String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            if (jObj.optString("Code").equals("200")) {
                // showThankYou dismisses the progress dialog, and its OK button ends the activity.
                // betPending is left at "yes", so no further bet can be sent from this screen.
                activity.showThankYou(jObj.optString("message"));
            } else {
                // A rejection resets the form: the pending flag is freed, and the amount, GameList
                // and total are cleared so the user re-enters the amount. The chips in topChips
                // stay selected.
                activity.betPending = "no";
                activity.progressDialog.dismiss();
                activity.amountEdit.setText("");
                // GameList is also emptied before each submit. On success the activity finishes.
                activity.GameList.clear();
                activity.total_tv_single.setText("0.0");
                Toast.makeText(activity, "" + jObj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // For an unreadable reply only the flag and the progress dialog are reset; the amount,
            // total and GameList keep their values.
            activity.betPending = "no";
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Turns the parsed dates into spinner labels. With an empty list no adapter is set, so if none
     * was set before, getSelectedItem returns null and place_bet_single treats the date as empty.
     */
    public void populateDateSpinner(ArrayList<DatesResponse> datesList) {
        ArrayList<String> spinnerArray = new ArrayList<>();
        if (datesList.size() >0) {
            // the helper adds each date to spinnerArray and returns the next index
            for (int i = 0; i < datesList.size(); i = ApiUtils.addDateAndAdvance(datesList.get(i), spinnerArray, i, 1)) {
            }
            // simple_spinner_dropdown_item draws the closed spinner and spinner_dropdown draws the
            // open list.
            dateAdapter = new ArrayAdapter<String>(
                    this, R.layout.simple_spinner_dropdown_item, spinnerArray);
            dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            dateSpinner.setAdapter(dateAdapter);
        }else{
            Toast.makeText(this,"Date Not Found!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends the activity directly, the same way the OK button of the thank-you dialog does.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Starts the request with a SubmitCallback bound to this activity. An exception while starting
     * the call is only logged and resets neither betPending nor the progress dialog.
     */
    public void submitBid(UserBid datModel){
        try{
            apiService.placeBid(datModel).D(new SubmitCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * An empty employee id does nothing, so no progress dialog appears. Otherwise the dialog is
     * shown before the balance is requested, and the reply goes to a WalletCallback for this
     * activity.
     */
    public void loadWallet(String empID) {
        if(AppUtils.isNotEmpty(empID)) {
            try {
                progressDialog.dialog.show();
                try{
                    apiService.getWalletBalance(empID).D(new WalletCallback(this));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The view shows whatever came back, even an empty value. Only a non-empty balance is saved
     * under "sp_wallet" in the app preferences; an empty one raises a toast.
     */
    public void updateWallet(String wallet){
        walletText.setText(wallet);
        if(AppUtils.isNotEmpty(wallet)){
            ApiUtils.saveString((c1.a.a_2) AppUtils.getPreferences(this).edit(), "sp_wallet", wallet);
        }else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onClick(View chip) {
        // The clicked view must be a Chip or the cast throws. removeView leaves a chip from any
        // other group where it is.
        Chip ch = (Chip) chip;
        singleZeroChips.removeView(ch);
    }

    /**
     * Adds every number as a selected chip in topChips through addChip(s, false). On the first
     * call initializing is still true, so the checked events fired inside addChip return early
     * instead of moving the chips.
     */
    public void addZeroChips(List<String> SZERO) {
        int i;
        for (i = 0; i < SZERO.size(); i++) {
            String s = SZERO.get(i);
            addChip(s, false);
        }
        // From here on, ChipCheckListener moves chips when users check or uncheck them, so this
        // must run only after the initial chips are placed.
        initializing = false;
    }



    /**
     * Shows each number for digit one as an unchecked chip in singleOneChips; what a check does is
     * left to OneChipListener. A second call appends a second set, which one_tv avoids by
     * disabling its button.
     */
    public void addOneChips(List<String> SONE) {
        int i;
        for (i = 0; i < SONE.size(); i++) {
            String s = SONE.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius((float) 15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            singleOneChips.addView(chip);
            // Set inside the loop, so an empty list leaves the group's visibility unchanged.
            singleOneChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new OneChipListener(this,chip));

        }
    }

    /**
     * Same pattern for digit two: unchecked chips in singleTwoChips, each with its own
     * TwoChipListener holding that chip.
     */
    public void addTwoChips(List<String> STWO) {
        int i;
        for (i = 0; i < STWO.size(); i++) {
            String s = STWO.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius((float) 15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            singleTwoChips.addView(chip);
            singleTwoChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new TwoChipListener(this,chip));

        }
    }

    /**
     * Same pattern for digit three, using singleThreeChips and ThreeChipListener.
     */
    public void addThreeChips(List<String> STHREE) {
        int i;
        for (i = 0; i < STHREE.size(); i++) {
            String s = STHREE.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius((float) 15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            singleThreeChips.addView(chip);
            singleThreeChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ThreeChipListener(this,chip));

        }
    }

    /**
     * Same pattern for digit four, using singleFourChips and FourChipListener.
     */
    public void addFourChips(List<String> SFOUR) {
        int i;
        for (i = 0; i < SFOUR.size(); i++) {
            String s = SFOUR.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius((float) 15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            singleFourChips.addView(chip);
            singleFourChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FourChipListener(this,chip));

        }
    }

    /**
     * Same pattern for digit five, using singleFiveChips and FiveChipListener.
     */
    public void addFiveChips(List<String> SFIVE) {
        int i;
        for (i = 0; i < SFIVE.size(); i++) {
            String s = SFIVE.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius((float) 15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            singleFiveChips.addView(chip);
            singleFiveChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FiveChipListener(this,chip));

        }
    }

    /**
     * Same pattern for digit six, using singleSixChips and SixChipListener.
     */
    public void addSixChips(List<String> SSIX) {
        int i;
        for (i = 0; i < SSIX.size(); i++) {
            String s = SSIX.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius((float) 15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            singleSixChips.addView(chip);
            singleSixChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SixChipListener(this,chip));

        }
    }

    /**
     * Same pattern for digit seven, using singleSevenChips and SevenChipListener.
     */
    public void addSevenChips(List<String> SSEVEN) {
        int i;
        for (i = 0; i < SSEVEN.size(); i++) {
            String s = SSEVEN.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius((float) 15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            singleSevenChips.addView(chip);
            singleSevenChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SevenChipListener(this,chip));

        }
    }

    /**
     * Same pattern for digit eight, using singleEightChips and EightChipListener.
     */
    public void addEightChips(List<String> SEIGHT) {
        int i;
        for (i = 0; i < SEIGHT.size(); i++) {
            String s = SEIGHT.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius((float) 15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            singleEightChips.addView(chip);
            singleEightChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new EightChipListener(this,chip));
        }
    }

    /**
     * Same pattern for digit nine, using singleNineChips and NineChipListener.
     */
    public void addNineChips(List<String> SNINE) {
        int i;
        for (i = 0; i < SNINE.size(); i++) {
            String s = SNINE.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(s);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius((float) 15);
            chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
            singleNineChips.addView(chip);
            singleNineChips.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new NineChipListener(this,chip));
        }
    }
    /**
     * Dismisses the progress dialog first, then shows the server message in a dialog whose only
     * way out is OK, which also finishes the activity.
     */
    public void showThankYou(String message){
        progressDialog.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        e.e_2.a builder = new e.e_2.a(this);
        builder.b(dialogView);
        e.e_2 alertDialog = builder.a();
        alertDialog.show();
        // After this, back presses and outside taps cannot close the dialog.
        alertDialog.setCancelable(false);
        TextView msgtext = dialogView.findViewById(R.id.txt_message);
        msgtext.setText(message);
        TextView okButton = dialogView.findViewById(R.id.buttonOk);
        okButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                ActivityHalfRed.this.finish();
            }
        })
        );
    }

    /**
     * True until addZeroChips has placed the zero chips. While it is true, ChipCheckListener
     * ignores check changes apart from attaching the close-icon listener.
     */
    public boolean initializing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_half_red_games_ex);
        y().c();
        // The employee id read here is used only for the first wallet load; place_bet_single and
        // update read it again from preferences.
        c1.a prefs = (c1.a) AppUtils.getPreferences(this);
        final String EmpID = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        progressDialog = new LoadingDialog(this);

        // The logging interceptor is set to BODY level, so request and response bodies are logged.
        p9.a loggingInterceptor = new p9.a();
        e0_2.a clientBuilder = ApiUtils.loggingClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 httpClient = new e0_2(clientBuilder);

        o_2 excluder = o_2.d;
        // This Gson instance becomes the JSON converter of the Retrofit service built below.
        e_2 gson = new e_2(excluder, c_2.IDENTITY, new HashMap<>(),
                false, false, false, true,
                false, true, false,
                x_2.DEFAULT, ApiUtils.concatLists(new ArrayList<>(), new ArrayList<>()));
        w9.o_2.b retrofitBuilder = ApiUtils.retrofitBuilder("https://app.example/");
        // apiService must exist before the dates and wallet requests further down.
        apiService = (ApiService) ApiUtils.createService(retrofitBuilder.d,
                ApiUtils.addConverters(retrofitBuilder.d, new k_2(), gson),
                retrofitBuilder, httpClient, ApiService.class);

        text_v_game_app_single = (TextView) findViewById(R.id.text_v_game_app_single);
        LinearLayout linear_oneS = (LinearLayout) findViewById(R.id.linear_oneS);
        dateSpinner = (Spinner) findViewById(R.id.date_architectureS);
        walletText = (TextView) findViewById(R.id.text_v_wallet_single_game);
        amountEdit = (EditText) findViewById(R.id.amount_edt_single);

        RadioGroup  RG = (RadioGroup) findViewById(R.id.radio_group_r);
        RadioButton open = (RadioButton) findViewById(R.id.open_rd);
        linear_total = (LinearLayout) findViewById(R.id.linear_total);


        RadioButton close = (RadioButton) findViewById(R.id.close_rd);
        // Only bid and name are kept; the open and close extras are read but not stored.
        bidId = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        topChips = findViewById(R.id.group_top_chips);
        singleZeroChips = findViewById(R.id.group_chips_single_zero);
        singleOneChips = findViewById(R.id.group_chips_single_one);
        singleTwoChips = findViewById(R.id.group_chips_single_two);
        singleThreeChips = findViewById(R.id.group_chips_single_three);
        singleFourChips = findViewById(R.id.group_chips_single_four);
        singleFiveChips = findViewById(R.id.group_chips_single_five);
        singleSixChips = findViewById(R.id.group_chips_single_six);
        singleSevenChips = findViewById(R.id.group_chips_single_seven);
        singleEightChips = findViewById(R.id.group_chips_single_eight);
        singleNineChips = findViewById(R.id.group_chips_single_nine);
        pointsView = findViewById(R.id.view_p);
        total_tv_single = (TextView) findViewById(R.id.total_tv_single);
        // Runs before the TextWatcher is attached, so it triggers no total update.
        amountEdit.setText("");
        zeroButton = findViewById(R.id.zero_button);
        oneButton = findViewById(R.id.one_t);
        twoButton = findViewById(R.id.two_t);
        threeButton = findViewById(R.id.three_t);
        fourButton = findViewById(R.id.four_t);
        fiveButton = findViewById(R.id.five_t);
        sixButton = findViewById(R.id.six_t);
        sevenButton = findViewById(R.id.seven_t);
        eightButton = findViewById(R.id.eight_t);
        nineButton = findViewById(R.id.nine_t);
        zeroRow = findViewById(R.id.linear0);
        oneRow = findViewById(R.id.linear1);
        twoRow = findViewById(R.id.linear2);
        threeRow = findViewById(R.id.linear3);
        fourRow = findViewById(R.id.linear4);
        fiveRow = findViewById(R.id.linear5);
        sixRow = findViewById(R.id.linear6);
        sevenRow = findViewById(R.id.linear7);
        eightRow = findViewById(R.id.linear8);
        nineRow = findViewById(R.id.linear9);
        numberFinder = new DatabaseHelper(this);
        // The dates request needs both intent values. If either is missing, only a toast appears
        // and the spinner stays empty, which later stops the submit at the date check.
        if(AppUtils.isNotEmpty(gameName,bidId)){
            // The heading shows bidId, not gameName.
            text_v_game_app_single.setText(bidId);
            String bid = bidId;
            try{
                apiService.getDates(bid).D(new GameCallback(this));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            Toast.makeText(this,"GameName not Found!",Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the dates were requested.
        loadWallet(EmpID);
        // Both stay hidden until an amount entry or a chip move shows them.
        pointsView.setVisibility(View.GONE);
        total_tv_single.setVisibility(View.GONE);
        // Only recolors the shown item white; the selected date is read again in place_bet_single.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
                parent.getItemAtPosition(position).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Recomputes the total on every keystroke as the amount times the number of chips in
        // topChips.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field sets the total text to 0.0 but does not hide the total view.
                if (isAmountInvalid(amountEdit)) {
                    total_tv_single.setText("0.0");
                } else {
                    String EditNum = ApiUtils.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(EditNum)) {
                        if (AppUtils.isValidAmount(EditNum)) {
                            int inputNum1 = ApiUtils.readAmount(amountEdit);
                            int intTotal = 0;
                            // Adds the amount once per chip and writes the running sum each time,
                            // so an amount of 20 with three chips ends at 60. With no chips the
                            // loop does nothing and the total keeps its last text.
                            for (int i = 0; i < topChips.getChildCount(); i++) {
                                intTotal = intTotal+(int) inputNum1;
                                if(AppUtils.isValidAmount(String.valueOf(inputNum1))){
                                    linear_total.setVisibility(View.VISIBLE);
                                    total_tv_single.setVisibility(View.VISIBLE);
                                    total_tv_single.setText(String.valueOf(intTotal));
                                }else{
                                    Toast.makeText(ActivityHalfRed.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityHalfRed.this);
                                }
                            }

                        }else{
                            // The warning does not stop refreshTotal from showing a total for the
                            // rejected amount; place_bet_single repeats the check before sending.
                            Toast.makeText(ActivityHalfRed.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityHalfRed.this);
                        }
                    }else {
                        total_tv_single.setText("0.0");
                    }

                }
            }

            @Override public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * True only for an empty field; the text is not parsed here.
     */
    public boolean isAmountInvalid(EditText editText) {
        return ApiUtils.textLength(editText) <= 0;
    }
    /**
     * Static so the chip listeners can call it with the activity. It does nothing while the amount
     * is empty, so the shown total then keeps its last value.
     */
    public static void refreshTotal(ActivityHalfRed activity) {
        if (!activity.isAmountInvalid(activity.amountEdit)) {
            int inputNum = ApiUtils.readAmount(activity.amountEdit);
            int totalAmount = 0;
            // the helper shows totalAmount in the total view and returns the next index
            for (int i = 0; i < activity.topChips.getChildCount(); i = ApiUtils.showTotalAndAdvance(totalAmount, activity.total_tv_single, i, 1)) {
                totalAmount = totalAmount+(int) inputNum;
                activity.linear_total.setVisibility(View.VISIBLE);
                activity.total_tv_single.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Clearing the field fires the TextWatcher, which sets the total to 0.0.
     */
    public void clear_text_single(View view) {
        amountEdit.setText("");
    }
    /**
     * Checks run in this order: balance, empty amount, the pending flag, then amount validity,
     * date and total. Every failure after the flag is set frees it again and closes the progress
     * dialog.
     */
    public void place_bet_single(View view) {
        Double DcheckBalance = ApiUtils.toDoubleObject(walletText);
        double DTotal = ApiUtils.toDouble(total_tv_single);
        // A total equal to the balance is also refused. The total comes from the total view, so it
        // is the last computed sum and is not recomputed here.
        if(DTotal>=DcheckBalance) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !",Toast.LENGTH_SHORT).show();
        }else if(ApiUtils.textEquals(amountEdit, "")){
            Toast.makeText(this, "Please Enter Amount !",Toast.LENGTH_SHORT).show();
        }else{
            // Blocks a second submit while a request is out.
            if(betPending == "no") {
                betPending = "yes";
                progressDialog.dialog.show();
                if (!isAmountInvalid(amountEdit)) {
                    int inpoutno1 = ApiUtils.parseAmount(amountEdit);
                    if (AppUtils.isValidAmount(String.valueOf(inpoutno1))) {
                        // A spinner without an adapter gives "", which the date check below
                        // rejects.
                        String dateSelected = dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString();
                        String empId = ((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
                        String bidID = bidId;
                        String gamename = gameName;
                        // The bid type sent with every bid from this screen.
                        String requiredString = "Jodi";
                        if(!AppUtils.isNotEmpty(requiredString)){
                            betPending = "no";
                            progressDialog.dismiss();
                            Snackbar.make(view,"Please Select Open Or Close!", Snackbar.LENGTH_LONG).k();

                        } else {

                            // total grows by the amount for every chip in topChips: an amount of
                            // 10 with four chips gives 40, the value sent with the bid.
                            int total = 0;
                            // Cleared first, so a retry after a failed attempt does not send
                            // earlier entries twice.
                            GameList.clear();
                            for (int i = 0; i < topChips.getChildCount(); i++) {
                                String SingleNumbers = null;
                                Game gameSingle = new Game();
                                DataF dataF = new DataF();

                                total += inpoutno1;
                                Chip ca = (Chip) topChips.getChildAt(i);
                                SingleNumbers  = ApiUtils.chipText(ca);
                                // A chip with empty text adds no Game entry.
                                if (AppUtils.isNotEmpty(SingleNumbers)) {
                                    if (AppUtils.isValidAmount(String.valueOf(inpoutno1))) {
                                        ApiUtils.fillGame(dataF, SingleNumbers, inpoutno1, gameSingle, dataF);
                                        GameList.add(gameSingle);
                                    }else{
                                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    GameList.remove(gameSingle);
                                }
                            }
                            // The date is checked only after GameList is built, so a failed date
                            // check still leaves the rebuilt list in place.
                            if(!AppUtils.isNotEmpty(dateSelected)){
                                betPending = "no";
                                progressDialog.dismiss();
                                Snackbar.make(view,"Fields Should be not empty!", Snackbar.LENGTH_LONG).k();
                            }else {
                                // The summed total, not the single amount, is checked again before
                                // the request is built.
                                if (AppUtils.isValidAmount(String.valueOf(total))) {
                                    UserBid gMatka = new UserBid();
                                    // fillBid receives GameList, empId and gamename;
                                    // fillBidDetails receives the total, bidID, the date and the
                                    // bid type.
                                    ApiUtils.fillBid(gMatka, GameList, empId, "playsatta", gamename);
                                    ApiUtils.fillBidDetails(total, gMatka, bidID, dateSelected, requiredString);
                                    submitBid(gMatka);
                                }else{
                                    betPending = "no";
                                    progressDialog.dismiss();
                                    Snackbar.make(view,"Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
                                }
                            }
                        }

                    }else{
                        betPending = "no";
                        progressDialog.dismiss();
                        Snackbar.make(view,"Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
                    }
                } else {
                    betPending = "no";
                    progressDialog.dismiss();
                    Snackbar.make(view,"Please select atleast one number!", Snackbar.LENGTH_LONG).k();

                }
            }

        }

    }

    /**
     * With flag true the chip goes back unselected into singleZeroChips. With flag false it is
     * checked and added to topChips with its close icon showing. The listener is attached before
     * setChecked(true), so flag false must only be used while initializing is true. Otherwise the
     * listener adds the chip to topChips before the addView below adds it again, which Android
     * rejects for a view that already has a parent.
     */
    public void addChip(final String name, boolean flag) {

        final Chip chip = new Chip(this, null);
        chip.setText(name);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius((float) 15);
        chip.setChipBackgroundColor(this.getColorStateList(R.color.colorWhite));
        singleZeroChips.setVisibility(View.VISIBLE);
        singleZeroChips.removeView(chip);

        chip.setOnCheckedChangeListener(new ActivityHalfRed.ChipCheckListener(this, chip));

        if (flag) {
            singleZeroChips.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChips.addView(chip);
        }
    }

    /**
     * Moves a chip between topChips and singleZeroChips when its checked state changes, then
     * refreshes the total.
     */
    public class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
        ActivityHalfRed activity;
        Chip chip;
        ViewGroup viewGroup;

        public ChipCheckListener(ActivityHalfRed activity, Chip chip) {
            this.activity = activity;
            this.chip = chip;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Attached on each change, so a chip gets its close-icon handler only once its state
            // has changed. The zero chips get it from the setChecked call in addChip.
            this.chip.setOnCloseIconClickListener(new ActivityHalfRed.ChipCheckListener.ChipCloseListener(this));
            if (activity.initializing)
                return;
            // The chip has to be detached first, because addView throws for a view that still has
            // a parent.
            if (this.chip.getParent() != null) {
                viewGroup = (ViewGroup) this.chip.getParent();
                viewGroup.removeView(this.chip);
            }
            if (isChecked) {
                this.chip.setCloseIconVisible(true);
                this.activity.topChips.addView(this.chip);
            } else {
                this.chip.setCloseIconVisible(false);
                this.activity.singleZeroChips.addView(this.chip);
            }
            // The points view is shown from the first move on and is never hidden again here.
            this.activity.pointsView.setVisibility(View.VISIBLE);
            ActivityHalfRed.refreshTotal(this.activity);
        }

        /**
         * Close-icon handler for a selected chip. It drops the chip from topChips and puts a new
         * unchecked chip with the same text into singleZeroChips.
         */
        public class ChipCloseListener implements View.OnClickListener {
            private final ActivityHalfRed.ChipCheckListener owner;

            public ChipCloseListener(ActivityHalfRed.ChipCheckListener chipCheckListener) {
                owner = chipCheckListener;
            }

            @Override
            public void onClick(View v) {
                owner.activity.topChips.removeView(owner.chip);
                // A new Chip replaces the old one, so the old chip and its listeners are dropped
                // rather than reused.
                owner.activity.addChip(owner.chip.getText().toString(), true);
                // Runs after the move, so the total counts one chip fewer.
                ActivityHalfRed.refreshTotal(owner.activity);
            }
        }
    }
    public void zero_tv(View view) {
        // zeroDigits is the fixed ten-item list, so these chips go straight into topChips as
        // selected numbers.
        if(zeroDigits.size() > 0){
            zeroCount = zeroCount+1;
            zeroRow.setVisibility(View.VISIBLE);
            addZeroChips(zeroDigits);
            // Disabling the button keeps a second tap from adding the same chips again.
            zeroButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void one_tv(View view) {
        // Replaces digits with the database numbers for "1". An empty result only raises a toast
        // and leaves the button enabled for another try.
        digits = numberFinder.getNumbers("1");
        if(digits.size() > 0){
            oneCount = oneCount+1;
            oneRow.setVisibility(View.VISIBLE);
            addOneChips(digits);
            oneButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void two_tv(View view) {
        // Same as one_tv for the digit 2, with its own row, group and button.
        digits = numberFinder.getNumbers("2");
        if(digits.size() > 0){
            twoCount = twoCount+1;
            twoRow.setVisibility(View.VISIBLE);
            addTwoChips(digits);
            twoButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void three_tv(View view) {
        // Same as one_tv for the digit 3.
        digits = numberFinder.getNumbers("3");
        if(digits.size() > 0){
            threeCount = threeCount+1;
            threeRow.setVisibility(View.VISIBLE);
            addThreeChips(digits);
            threeButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void four_tv(View view) {
        // Same as one_tv for the digit 4.
        digits = numberFinder.getNumbers("4");
        if(digits.size() > 0){
            fourCount = fourCount+1;
            fourRow.setVisibility(View.VISIBLE);
            addFourChips(digits);
            fourButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void five_tv(View view) {
        // Same as one_tv for the digit 5.
        digits = numberFinder.getNumbers("5");
        if(digits.size() > 0){
            fiveCount = fiveCount+1;
            fiveRow.setVisibility(View.VISIBLE);
            addFiveChips(digits);
            fiveButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void six_tv(View view) {
        // Same as one_tv for the digit 6.
        digits = numberFinder.getNumbers("6");
        if(digits.size() > 0){
            sixCount = sixCount+1;
            sixRow.setVisibility(View.VISIBLE);
            addSixChips(digits);
            sixButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void seven_tv(View view) {
        // Same as one_tv for the digit 7.
        digits = numberFinder.getNumbers("7");
        if(digits.size() > 0){
            sevenCount = sevenCount+1;
            sevenRow.setVisibility(View.VISIBLE);
            addSevenChips(digits);
            sevenButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void eight_tv(View view) {
        // Same as one_tv for the digit 8.
        digits = numberFinder.getNumbers("8");
        if(digits.size() > 0){
            eightCount = eightCount+1;
            eightRow.setVisibility(View.VISIBLE);
            addEightChips(digits);
            eightButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void nine_tv(View view) {
        // Same as one_tv for the digit 9.
        digits = numberFinder.getNumbers("9");
        if(digits.size() > 0){
            nineCount = nineCount+1;
            nineRow.setVisibility(View.VISIBLE);
            addNineChips(digits);
            nineButton.setEnabled(false);
        }else{
            Toast.makeText(this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }

    public void update(View view) {
        // Reads the employee id from preferences on each call, so a value saved since onCreate is
        // used. An empty id makes loadWallet do nothing.
        final String EmpID = ((c1.a) AppUtils.getPreferences(this)).getString("sp_emp_id", null);
        loadWallet(EmpID);
    }
}
