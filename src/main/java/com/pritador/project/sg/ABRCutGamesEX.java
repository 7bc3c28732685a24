/*
 * Lets a user pick three-digit numbers as chips, enter one stake, and place a bet on them for a
 * chosen date and Open or Close session. onCreate builds the Retrofit ApiService. initViews then
 * requests the dates for the "bid" extra, and fetchDates requests the wallet balance. The static
 * parseDates, onWalletResponse and onBetResponse each take the activity and a raw JSON string
 * whose "Code" must be "200". Digit buttons fill rows of chips; the chips in topChipGroup are the
 * selection, and the total is the stake times their count. place_bet_single validates, turns each
 * selected chip into a Game and sends one UserBid, guarded by submitState.
 */
package com.pritador.project.sg;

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
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import app.ui.ABRChipCheckListener;
import app.ui.ABRChipCheckListener2;
import app.ui.ABRChipCheckedListener;
import app.ui.ABRCutChipListener;
import app.ui.ABRCutGamesChipListener;
import app.ui.AbrCutCallback;
import app.ui.AbrCutChipCheckListener;
import app.ui.AbrCutGamesCallback;
import app.ui.ChipCheckListener2;
import app.ui.AbrCutFiveChipListener;
import app.ui.LoadingDialogHelper;
import app.ui.AbrCutWalletCallback;

import data.api.ApiService;
import helper.NumberChipFactory;
import utils.AppUtils;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ABRCutGamesEX extends AppCompatActivity implements View.OnClickListener {

    public TextView walletText;
    public EditText amountEdit;
    public RadioButton openRadio, closeRadio;
    public TextView zeroButton, oneButton, twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton, eightButton, nineButton;
    public LinearLayout row0Layout, row1Layout, row2Layout, row3Layout, row4Layout, row5Layout, row6Layout, row7Layout, row8Layout, row9Layout;
    public ChipGroup chipGroupZero;
    public TextView totalText, gameAppText;
    public ArrayAdapter dateAdapter;
    public ChipGroup chipGroupTwo;
    public LinearLayout totalLayout;
    public ChipGroup chipGroupFour,topChipGroup;
    public ChipGroup chipGroupThree;
    public ChipGroup chipGroupNine;
    public ChipGroup chipGroupEight;
    public ChipGroup chipGroupOne;
    public ChipGroup chipGroupFive;
    public ChipGroup chipGroupSix;
    public ChipGroup chipGroupSeven;
    public View panelView;
    public String gameName, bidNumber;
    public Spinner dateSpinner;
    public NumberChipFactory numberHelper;
    /**
     * Rebuilt from topChipGroup on each submission attempt and emptied by a failed bet response,
     * so entries from an earlier attempt are not sent again.
     */
    public ArrayList<Game> games = new ArrayList<>();
    /**
     * Filled by parseDates; the date spinner's listener searches it for the picked date to enable
     * or disable the Open and Close radio buttons.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();

    /**
     * "no" lets place_bet_single start a submission and "yes" marks one in progress. Every early
     * exit in place_bet_single after it is set, and every failed bet response, sets it back to
     * "no".
     */
    public String submitState = "no";
    public LoadingDialogHelper loader;

    public ApiService apiService;
    public int zeroCount = 0,oneCount = 0,twoCount = 0,threeCount = 0,fourCount = 0,fiveCount = 0
            ,sixCount =0,sevenCount = 0,eightCount = 0,nineCount = 0 ;
    /**
     * Starting list shown by zero_tv. Each one_tv..nine_tv replaces it with the helper's list for
     * that digit; zero_tv sets it back from zeroValues.
     */
    public List<String> numberList = Arrays.asList("135", "137", "139", "157", "159", "179", "240", "246", "248", "260",
            "268", "280", "357", "359", "379", "460", "468", "480", "579", "680");
    /**
     * Keeps a reference to the starting list so zero_tv can restore it after a digit button has
     * pointed numberList at another list.
     */
    private final List<String> zeroValues = numberList;


    /**
     * Binds every view field and reads the intent extras. apiService must already exist, because
     * the date request is queued from here. The "name" and "bid" extras must both be present;
     * otherwise no date request is made and a toast reports the missing game name.
     */
    public final void initViews() {

        gameAppText = findViewById(R.id.text_v_game_app_single);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroupR = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);
        LinearLayout linearOne = findViewById(R.id.linear_oneS);
        bidNumber = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        topChipGroup = findViewById(R.id.group_top_chips);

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

        panelView = findViewById(R.id.view_p);

        totalText = findViewById(R.id.total_tv_single);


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

        row0Layout = findViewById(R.id.linear0);
        row1Layout = findViewById(R.id.linear1);
        row2Layout = findViewById(R.id.linear2);
        row3Layout = findViewById(R.id.linear3);
        row4Layout = findViewById(R.id.linear4);
        row5Layout = findViewById(R.id.linear5);
        row6Layout = findViewById(R.id.linear6);
        row7Layout = findViewById(R.id.linear7);
        row8Layout = findViewById(R.id.linear8);
        row9Layout = findViewById(R.id.linear9);

        numberHelper = new NumberChipFactory(this);



        if (AppUtils.isNotEmpty(gameName, bidNumber)) {

            // The bid extra is both the visible title and the key sent to getBazarDate; a failure
            // while queuing the call is only printed.
            gameAppText.setText(bidNumber);
            String name = bidNumber;

            try {
                apiService.getBazarDate(name).enqueue(new AbrCutGamesCallback(ABRCutGamesEX.this));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears dates before parsing, so a repeated response replaces the list rather than appending
     * to it. Each element needs the string fields date, game_type1 and game_type2. If one is
     * missing, getString throws and the catch prints it. The entries read so far stay in dates but
     * never reach the spinner, because populateDates is skipped.
     */
    public static void parseDates(ABRCutGamesEX activity, String data) {


        try {

            activity.dates.clear();
            JSONObject jsonObject = new JSONObject(data);

            String code = jsonObject.optString("Code");
            // Only a Code of "200" loads dates. Any other code shows the server message and leaves
            // dates empty, since it was cleared above.
            if (code.equals("200")) {

                JSONArray datesArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < datesArray.length(); i++) {

                    DatesResponse dates = new DatesResponse();
                    JSONObject jsonObject1 = datesArray.getJSONObject(i);
                    dates.setDate1(jsonObject1.getString("date"));
                    dates.setGameType1(jsonObject1.getString("game_type1"));
                    dates.setGameType2(jsonObject1.getString("game_type2"));
                    activity.dates.add(dates);
                }
                activity.populateDates(activity.dates);

            } else {

                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the spinner items from the date strings in list order. With an empty list it only
     * shows a toast and leaves the spinner's previous adapter in place.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {

        ArrayList<String> names = new ArrayList<>();

        if (dates.size() > 0) {

            for (int i = 0; i < dates.size(); i++) {

                names.add(dates.get(i).getDate1());
            }

            dateAdapter = new ArrayAdapter<String>(this,
                    R.layout.support_simple_spinner_dropdown_item, names);
            dateSpinner.setAdapter(dateAdapter);

        } else {

            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * On "200" the server message goes to showThankYou, which hides the loader and ends the
     * activity once the user confirms. Any other code unlocks submitState, hides the loader and
     * wipes the amount, games and total so the user starts over. Malformed JSON unlocks and clears
     * games but keeps the entered amount and the displayed total.
     */
    public static void onBetResponse(ABRCutGamesEX activity, String data) {


        try {

            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.optString("Code");

            if (code.equals("200")) {

                activity.showThankYou(jsonObject.optString("message"));

            } else {

                activity.submitState = "no";
                activity.loader.dismissLoading();
                activity.amountEdit.setText("");
                activity.games.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.submitState = "no";
            activity.loader.dismissLoading();
            activity.games.clear();
        }

    }


    /**
     * Computes the total as the stake times the number of chips in topChipGroup, adding the stake
     * once per chip. Example: a stake of 10 with 3 chips writes 10, 20, then 30, and 30 is what
     * stays shown. With no chips, or an empty amount field, nothing is written, so the previous
     * total remains on screen.
     */
    public static void showTotal(ABRCutGamesEX activity) {



        if (!activity.isAmountEmpty(activity.amountEdit)) {

            int amountEdittext = AppUtils.toInt(activity.amountEdit);

            int totalPrice = 0;

            for (int i = 0; i < activity.topChipGroup.getChildCount(); i++) {

                totalPrice = totalPrice + amountEdittext;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
                activity.totalText.setText(String.valueOf(totalPrice));
            }
        }

    }

    /**
     * A "200" response passes the "data" string to setWalletText; any other code shows the message
     * and leaves the wallet text as it was.
     */
    public static void onWalletResponse(ABRCutGamesEX activity, String data) {


        try {

            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.optString("Code");

            if (code.equals("200")) {

                activity.setWalletText(jsonObject.optString("data"));

            } else {

                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs the checks in a fixed order: funds, non-empty amount, submitState, minimum stake,
     * session, date and minimum total, then builds and sends one UserBid. Every check after the
     * loader is shown sets submitState back to "no" and dismisses the loader before returning.
     * Without that, the dialog would stay up and no later submission could start.
     */
    public void place_bet_single(View view) {


        Double walletAmount = AppUtils.toDouble(walletText);
        double payableAmount = AppUtils.toDouble(totalText);

        // The total must be strictly below the wallet balance: a wallet of 100 with a total of 100
        // is refused, while a total of 90 passes. This check runs before the loader is shown, so
        // it needs no reset.
        if (payableAmount >= walletAmount) {

            Toast.makeText(ABRCutGamesEX.this,
                    "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
            return;
        }


        // Validate amount
        if (AppUtils.textEquals(amountEdit, "")) {
            Toast.makeText(ABRCutGamesEX.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            return;
        }

        if (submitState == "no") {

            submitState = "yes";
            loader.loadingDialog.show();
            if (!isAmountEmpty(amountEdit)) {

                int amountNumber = AppUtils.toInt(amountEdit);


                // AppUtils.isValidAmount decides the minimum. The message shown says 5.
                if (!AppUtils.isValidAmount(String.valueOf(amountNumber))) {

                    submitState = "no";
                    loader.dismissLoading();
                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                    return;
                }

                // An empty spinner yields an empty date string, which the date check further down
                // rejects.
                String bidDate = dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString();
                String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                String name = bidNumber;
                String bidSession = null;
                // The session comes from whichever radio is both checked and enabled. A checked
                // radio that the spinner disabled for this date counts as unselected and leaves
                // bidSession null.
                if (openRadio.isChecked() && openRadio.isEnabled()) {

                    bidSession = "Open";

                } else if (closeRadio.isChecked() && closeRadio.isEnabled()) {

                    bidSession = "Close";
                }


                // Also rejects the literal text NULL, the same value the spinner listener treats
                // as an unavailable session.
                if (!AppUtils.isNotEmpty(bidSession) || bidSession.equals("NULL")) {

                    submitState = "no";
                    loader.dismissLoading();
                    Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                    return;

                }

                // Cleared first so games holds only the chips present now.
                games.clear();
                int totalAmount = 0;
                // Each child of topChipGroup is cast to Chip and becomes one Game with the same
                // stake, and totalAmount grows by the stake per chip. Example: a stake of 10 over
                // 3 chips gives totalAmount 30 and three games. A chip with empty text still adds
                // to totalAmount but yields no Game.
                for (int i = 0; i < topChipGroup.getChildCount(); i++) {

                    Game game = new Game();
                    DataF dataF = new DataF();

                    Chip chip = (Chip) topChipGroup.getChildAt(i);
                    String number = AppUtils.chipText(chip);
                    totalAmount = totalAmount + amountNumber;


                    if (!AppUtils.isNotEmpty(number)) {
                        games.remove(game);
                    } else {

                        if (AppUtils.isValidAmount(String.valueOf(amountNumber))) {

                            AppUtils.fillGame(dataF, number, amountNumber, game, dataF);

                            // games is emptied before each attempt and by a failed bet response.
                            games.add(game);
                        } else {


                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();

                        }

                    }

                }


                // The date is checked only after games is built, so on this failure games keeps
                // this attempt's entries until the next attempt clears it.
                if (!AppUtils.isNotEmpty(bidDate)) {
                    submitState = "no";
                    loader.dismissLoading();
                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                    return;
                }


                // The minimum is applied again to the summed amount. The request is then given the
                // games, employee id, game name, bid key, date and session before submitBid queues
                // it.
                if (AppUtils.isValidAmount(String.valueOf(totalAmount))) {

                    UserBid userBidRequest = new UserBid();

                    AppUtils.fillBid(userBidRequest, games, empId, "playsatta", gameName);

                    AppUtils.setBidDetails(totalAmount, userBidRequest, name, bidDate, bidSession);

                    submitBid(userBidRequest);

                } else {

                    submitState = "no";
                    loader.dismissLoading();
                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                }


            } else {

                submitState = "no";
                loader.dismissLoading();
                Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
            }

        }


    }

    /**
     * Queues the bet asynchronously with AbrCutCallback and returns at once. submitState is not
     * reset here; it stays "yes" until a response handler changes it.
     */
    public final void submitBid(UserBid userBidRequest) {

        try {

            apiService.placeUserBet(userBidRequest).enqueue(new AbrCutCallback(ABRCutGamesEX.this));
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }


    }

    /**
     * Shows whatever string arrives, even an empty one, but stores it under "sp_wallet" only when
     * it is non-empty. place_bet_single reads the balance back from walletText, not from
     * preferences.
     */
    public final void setWalletText(String walletBalance) {

        walletText.setText(walletBalance);

        if (AppUtils.isNotEmpty(walletBalance)) {

            AppUtils.putString(AppUtils.getPrefs(this).edit(), "sp_wallet", walletBalance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the wallet balance for the given employee id after showing the loader. A null or
     * empty id returns before anything is shown, and errors while queuing the call are printed and
     * swallowed.
     */
    public final void fetchDates(String empId) {

        if (!AppUtils.isNotEmpty(empId)) return;
        try {
            loader.loadingDialog.show();

            String walletId = empId;
            try {
                apiService.getWalletBalance(walletId).enqueue(new AbrCutWalletCallback(ABRCutGamesEX.this));
            }
            catch (Exception e)
            {
                e.printStackTrace();

            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the wallet balance using the employee id stored in preferences under "sp_emp_id".
     */
    public void update(View view) {

        fetchDates(AppUtils.getPrefs(this).getString("sp_emp_id", null));
    }


    @Override
    public void onClick(View v) {
        // Takes the clicked view to be a Chip and drops it from chipGroupZero; the cast fails for
        // any other kind of view.
        Chip chip = (Chip) v;
        chipGroupZero.removeView(chip);
    }

    public void back(View view) {

        finish();
    }

    /**
     * True until the first addZeroChips run ends. ChipCheckListener ignores check changes while it
     * is true, so building the first row neither moves chips nor recomputes the total.
     */
    public boolean initializing = true;

    /**
     * Creates a fresh chip for one number. With move true it lands unchecked in chipGroupZero, the
     * pool of unselected numbers. With move false it is checked and placed in topChipGroup, the
     * selection. ChipCloseListener uses move true to return a removed number to the pool.
     */
    public final void addSelectedChip(String text, boolean move) {

        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);

        chipGroupZero.setVisibility(View.VISIBLE);
        chip.setChipCornerRadius(15);
        chipGroupZero.removeView(chip);

        // The listener is attached before setChecked(true), so checking the new chip fires it.
        // With initializing still true, the listener only attaches the close-icon handler and
        // returns. This is how chips placed directly in topChipGroup get a working close icon.
        chip.setOnCheckedChangeListener(new ChipCheckListener(this, chip));
        if (move) {
            chipGroupZero.addView(chip);
        } else {

            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChipGroup.addView(chip);
        }
    }

    /**
     * Adds every number as a selected chip, then clears initializing so later check changes move
     * chips between the two groups.
     */
    public final void addZeroChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);
            addSelectedChip(number, false);
        }
        initializing = false;
    }

    /**
     * Fills row one with unchecked chips, one per number, each with its own
     * AbrCutChipCheckListener. The other add...Chips methods below repeat this for their digit
     * with a different listener class.
     */
    public final void addOneChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);

            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);

            chipGroupOne.addView(chip);
            chipGroupOne.setVisibility(View.VISIBLE);
            // Add a CheckChangeListener to each chip
            chip.setOnCheckedChangeListener(new AbrCutChipCheckListener(this, chip));
        }
    }

    public final void addTwoChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);

            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);

            chipGroupTwo.addView(chip);
            chipGroupTwo.setVisibility(View.VISIBLE);
            // Add a CheckChangeListener to each chip

            chip.setOnCheckedChangeListener(new ABRChipCheckListener2(this, chip));

        }
    }

    public final void addThreeChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);

            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);

            chipGroupThree.addView(chip);
            chipGroupThree.setVisibility(View.VISIBLE);
            // Add a CheckChangeListener to each chip

            chip.setOnCheckedChangeListener(new ABRChipCheckListener(this, chip));

        }
    }

    public final void addFourChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);

            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);

            chipGroupFour.addView(chip);
            chipGroupFour.setVisibility(View.VISIBLE);
            // Add a CheckChangeListener to each chip

            chip.setOnCheckedChangeListener(new ABRChipCheckedListener(this, chip));

        }
    }

    public final void addFiveChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);

            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);

            chipGroupFive.addView(chip);
            chipGroupFive.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new AbrCutFiveChipListener(this, chip));

        }
    }

    public final void addSixChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);

            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);

            chipGroupSix.addView(chip);
            chipGroupSix.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new ChipCheckListener2(this, chip));

        }
    }

    public final void addSevenChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);

            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);

            chipGroupSeven.addView(chip);
            chipGroupSeven.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new ABRCutChipListener(this, chip));

        }
    }

    public final void addEightChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);

            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);

            chipGroupEight.addView(chip);
            chipGroupEight.setVisibility(View.VISIBLE);

            // Uses the app.ui ChipCheckListener, not the ChipCheckListener of this package that
            // addSelectedChip uses.
            chip.setOnCheckedChangeListener(new app.ui.ChipCheckListener(this, chip));

        }
    }

    public final void addNineChips(List<String> numbers) {


        for (int i = 0; i < numbers.size(); i++) {

            String number = numbers.get(i);

            Chip chip = new Chip(this);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);

            chipGroupNine.addView(chip);
            chipGroupNine.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new ABRCutGamesChipListener(this, chip));

        }
    }

    /**
     * True when no stake has been typed, that is, when the text length is zero.
     */
    public final boolean isAmountEmpty(EditText editText) {

        return AppUtils.textLength(editText) <= 0;
    }

    public void clear_text_single(View view) {

        amountEdit.setText("");
    }

    /**
     * Sets numberList back to the starting list, which a digit button may replace. The button is then
     * disabled, so the row is filled only once.
     */
    public void zero_tv(View view) {
        numberList = zeroValues;

        if (numberList.size() > 0) {

            zeroCount++;
            row0Layout.setVisibility(View.VISIBLE);
            addZeroChips(numberList);
            zeroButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void one_tv(View view) {

        // numberHelper supplies the numbers for digit "1". An empty list only shows a toast and
        // keeps the button enabled, so it can be tried again; the other digit buttons behave the
        // same.
        numberList = numberHelper.getNumbers("1");

        if (numberList.size() > 0) {

            oneCount++;
            row1Layout.setVisibility(View.VISIBLE);
            addOneChips(numberList);
            oneButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void two_tv(View view) {

        numberList = numberHelper.getNumbers("2");

        if (numberList.size() > 0) {

            twoCount++;
            row2Layout.setVisibility(View.VISIBLE);
            addTwoChips(numberList);
            twoButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void three_tv(View view) {

        numberList = numberHelper.getNumbers("3");

        if (numberList.size() > 0) {

            threeCount++;
            row3Layout.setVisibility(View.VISIBLE);
            addThreeChips(numberList);
            threeButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void four_tv(View view) {

        numberList = numberHelper.getNumbers("4");

        if (numberList.size() > 0) {

            fourCount++;
            row4Layout.setVisibility(View.VISIBLE);
            addFourChips(numberList);
            fourButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void five_tv(View view) {

        numberList = numberHelper.getNumbers("5");

        if (numberList.size() > 0) {

            fiveCount++;
            row5Layout.setVisibility(View.VISIBLE);
            addFiveChips(numberList);
            fiveButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void six_tv(View view) {

        numberList = numberHelper.getNumbers("6");

        if (numberList.size() > 0) {

            sixCount++;
            row6Layout.setVisibility(View.VISIBLE);
            addSixChips(numberList);
            sixButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void seven_tv(View view) {

        numberList = numberHelper.getNumbers("7");

        if (numberList.size() > 0) {

            sevenCount++;
            row7Layout.setVisibility(View.VISIBLE);
            addSevenChips(numberList);
            sevenButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void eight_tv(View view) {

        numberList = numberHelper.getNumbers("8");

        if (numberList.size() > 0) {

            eightCount++;
            row8Layout.setVisibility(View.VISIBLE);
            addEightChips(numberList);
            eightButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void nine_tv(View view) {

        numberList = numberHelper.getNumbers("9");

        if (numberList.size() > 0) {

            nineCount++;
            row9Layout.setVisibility(View.VISIBLE);
            addNineChips(numberList);
            nineButton.setEnabled(false);
        } else {

            Toast.makeText(ABRCutGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the network client and the views, then wires the spinner and amount listeners that
     * keep the session radios and the total in step with user input.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abr_cut_games_ex);
        getSupportActionBar().hide();

        SharedPreferences prefs = AppUtils.getPrefs(this);
        String sessionEmpId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        loader = new LoadingDialogHelper(this);

        // Logs the full request and response bodies through OkHttp's logging interceptor.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(logger).build();

        // The scalars converter is registered before Gson, and Retrofit takes the first converter
        // that handles a type. String responses are therefore read as raw text, matching the
        // strings the static handlers parse with org.json; Gson is lenient for any other type.
        String baseUrl = "https://api.example/";

        // Initialize the single Retrofit instance
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl(baseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(okHttpClient)
                .build()
                .create(ApiService.class);

        // Runs after apiService is built because initViews queues the date request.
        initViews();
        fetchDates(sessionEmpId);
        initViews();
        // The panel and the total stay hidden until a chip changes group or a stake is typed.
        panelView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        // When a date is picked, finds its entry in dates and enables each session radio unless
        // its game type is the literal NULL. A NULL type also turns that radio's text to
        // errorColor instead of green. If several entries share the date, the last one decides.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                // Retrieve the selected item from the spinner
                String selectedDate = adapterView.getItemAtPosition(i).toString();

                // Update radio buttons based on the selected date
                for (DatesResponse dateResponse : dates) {

                    if (dateResponse.getDate1().equals(selectedDate)) {

                        // Update radio button colors and states based on game types
                        if (dateResponse.getGameType1().equals("NULL")) {

                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        }else{

                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (dateResponse.getGameType2().equals("NULL")) {

                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setEnabled(false);
                        }else{

                            closeRadio.setTextColor(getResources().getColor(R.color.green));
                            closeRadio.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Recomputes the total on every text change. A valid stake with chips selected shows the
        // stake times the chip count: 20 with 4 chips shows 80. An invalid stake shows a toast and
        // falls back to showTotal, and an empty field resets the total text to "0.0".
        amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {


                if (!isAmountEmpty(amountEdit)) {
                    String amount = AppUtils.textOf(amountEdit);

                    if (AppUtils.isNotEmpty(amount)) {

                        if (AppUtils.isValidAmount(amount)) {

                            int amountNumber = AppUtils.toInt(amountEdit);

                            int totalPrice = 0;
                            // The running sum is written on each pass, so the last pass leaves the
                            // stake times the chip count on screen.
                            for (int ii=0; ii<topChipGroup.getChildCount();ii++){

                                totalPrice = totalPrice + amountNumber;
                                if (AppUtils.isValidAmount(String.valueOf(amountNumber))) {

                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(totalPrice));

                                } else {


                                    Toast.makeText(ABRCutGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    showTotal(ABRCutGamesEX.this);

                                }
                            }
                            // Returning here limits the "0.0" reset below to an empty field, so a
                            // valid stake with no chips leaves the previous total unchanged.
                            return;
                        } else {


                            Toast.makeText(ABRCutGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            showTotal(ABRCutGamesEX.this);
                            return;

                        }
                    }
                }

                totalText.setText("0.0");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Hides the loader and shows a dialog with the server message that cannot be cancelled. Its OK
     * button dismisses the dialog and finishes the activity, which is the only way out of the
     * dialog.
     */
    public final void showThankYou(String message) {

        loader.dismissLoading();

        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);

        TextView thanksMessage = dialogView.findViewById(R.id.txt_message);
        thanksMessage.setText(message);

        TextView backToHome = dialogView.findViewById(R.id.buttonOk);
        backToHome.setOnClickListener(v -> { alertDialog.dismiss();
        finish();});


    }
}
