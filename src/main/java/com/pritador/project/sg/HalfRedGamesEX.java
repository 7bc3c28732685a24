/*
 * Runs a pair-betting screen for one game. It loads the game's dates and the user's wallet over
 * Retrofit, lets the user pick two-character numbers as chips, totals the amount times the number
 * of picked chips, and submits them as one bid. Digit buttons fill per-digit chip groups, from the
 * fixed zero list or from NumberChipFactory. chipGroupTop is the shared selection that the total
 * and the bid both read. Server replies reach callback classes, and the static parse methods
 * update the spinner, the wallet text or the thank-you dialog. submitState stops a second submit
 * and is set back to "no" when validation fails or the server rejects the bid.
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
import android.widget.CompoundButton;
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

import app.ui.HalfRedChipListener;
import app.ui.HalfRedChipListener2;
import app.ui.HalfRedChipListener3;
import app.ui.HalfRedChipListener4;
import app.ui.HalfRedChipListener5;
import app.ui.ChipCheckListener3;
import app.ui.HalfRedChipToggleListener;
import app.ui.HalfRedGamesChipListener;
import app.ui.HalfRedGamesCallback;
import app.ui.HalfRedGamesCallback2;
import app.ui.HalfRedResponseCallback;
import app.ui.LoadingDialogHelper;

import helper.NumberChipFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

import data.api.ApiService;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The View.OnClickListener part is onClick below, which takes the clicked view as a Chip and
 * removes it from chipGroupZero.
 */
public class HalfRedGamesEX extends AppCompatActivity implements View.OnClickListener{
    /**
     * Per-chip bet amount. Every chip in chipGroupTop is charged this same value.
     */
    public EditText amountEdit;
    public Spinner dateSpinner;
    public ArrayAdapter dateAdapter;
    /**
     * Container and text for the computed total. Both stay hidden until a valid amount meets at
     * least one selected chip.
     */
    public LinearLayout totalLayout;
    public TextView totalText;
    /**
     * Hidden in onCreate and shown once a chip made by addSingleChip changes its checked state
     * after setup.
     */
    public View viewPanel;
    /**
     * Pairs for the zero button. Every other digit button overwrites this field with chipSource
     * pairs, so zero_tv sets it back from zeroValues before using it.
     */
    public List<String> pairList = Arrays.asList("05","16","27","38","49","50","61","72","83","94");
    /**
     * Holds the same list object that pairList starts with. It keeps the ten zero pairs after the
     * digit buttons point pairList at other lists.
     */
    private final List<String> zeroValues = pairList;
    public TextView zeroButton,oneText,twoText,threeText,fourText,fiveText,sixText,sevenText,eightText,nineText;
    /**
     * Each digit has a container that becomes visible on the first successful tap of its button.
     */
    public LinearLayout linearZero,linearOne,linearTwo,linearThree,linearFour,linearFive,linearSix,linearSeven,linearEight,linearNine;
    /**
     * chipGroupTop holds the selected chips that the total and the bid are built from.
     * chipGroupZero holds unselected chips made by addSingleChip. The other groups each hold one
     * digit's chips.
     */
    public ChipGroup chipGroupTop,chipGroupZero,chipGroupOne,chipGroupTwo,chipGroupThree,chipGroupFour,chipGroupFive,chipGroupSix,chipGroupSeven,chipGroupEight,chipGroupNine;
    /**
     * Both come from intent extras. gameBid is shown as the title and sent with the date request
     * and the bid.
     */
    public String gameBid, gameName;
    public TextView walletText, gameTitleText;
    /**
     * Supplies the pair lists for digits one to nine. It is created in onCreate before any digit
     * button can be tapped.
     */
    public NumberChipFactory chipSource;
    public ArrayList<DatesResponse> getDatesResponse = new ArrayList<>();
    public ArrayList<String> dateResponse = new ArrayList<>();
    /**
     * Rebuilt from chipGroupTop on every submit attempt. It is cleared when the server rejects the
     * bid or its reply cannot be parsed.
     */
    public ArrayList<Game> gameList = new ArrayList<>();
    /**
     * Filled by parseDatesResponse and cleared at the start of each dates reply, so repeated
     * replies do not stack up.
     */
    public ArrayList<DatesResponse> dateList = AppUtils.newList();
    public LoadingDialogHelper progressDialog;
    /**
     * Holds "no" or "yes". "yes" means a bid is in flight, and place_bet_single then ignores taps.
     */
    public String submitState="no";
    /**
     * Each counter goes up on a successful tap of its digit button. That button is disabled right
     * after, so in the shown code each counter reaches at most one.
     */
    public int zeroTaps=0,oneTaps=0,twoTaps=0,threeTaps=0,fourTaps=0,fiveTaps=0,sixTaps=0,sevenTaps=0,eightTaps=0,nineTaps=0;

    public ApiService apiService;
    /**
     * Stays true until the first addZeroChips finishes. While it is true, ChipCheckListener
     * ignores check changes, so chips checked during creation are not moved between groups.
     */
    public boolean initializing=true;

    /**
     * Adds each pair as a checked chip straight into chipGroupTop through addSingleChip. It then
     * clears initializing, so later taps on those chips move them between chipGroupTop and
     * chipGroupZero.
     */
    public final void addZeroChips(List<String> pairList) {
        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            addSingleChip(chipText,false);
        }
        initializing=false;
    }

    /**
     * Every parse of the amount field is guarded by this check. True means AppUtils.textLength
     * found nothing to parse.
     */
    public final boolean isAmountNotPositive(EditText amountEdit) {
        return AppUtils.textLength(amountEdit) <= 0;
    }

    /**
     * Sends the bid asynchronously, and the reply goes to HalfRedGamesCallback. An exception
     * thrown while building or enqueuing the call is only printed here. submitState and the
     * loading dialog are not touched.
     */
    public final void submitBid(UserBid userBid) {

        try {
            apiService.placeUserBet(userBid)
                    .enqueue(new HalfRedGamesCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The text view is always set, even to an empty balance, and place_bet_single compares against
     * that text. Only a non-empty balance is written to preferences under "sp_wallet".
     */
    public final void saveWallet(String walletBalance) {
        walletText.setText(walletBalance);
        if (AppUtils.isNotEmpty(walletBalance)) {
            AppUtils.putString(AppUtils.getPrefs(this).edit(), "sp_wallet", walletBalance);

        } else {
            Toast.makeText(HalfRedGamesEX.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends a successful bid. It dismisses the loading dialog and shows a dialog that cannot be
     * cancelled, and its OK button closes the dialog and finishes the activity. submitState is not
     * reset because the screen is closing.
     */
    public final void showThankYouDialog(String Message) {
        progressDialog.dismissLoading();
        LayoutInflater inflater = LayoutInflater.from(this);
        // The content view is passed only so the inflated layout gets parent layout params. With
        // attachToRoot set to false, the dialog takes ownership of the view.
        final ViewGroup decorView = findViewById(android.R.id.content);
        final View alertCustomdialog = inflater.inflate(R.layout.thank_you_dialog, decorView, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(alertCustomdialog);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        dialog.setCancelable(false);
        TextView msg = alertCustomdialog.findViewById(R.id.txt_message);
        msg.setText(Message);
        TextView cancel = alertCustomdialog.findViewById(R.id.buttonOk);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Finishes the activity at once, without any confirmation or cleanup.
     */
    public void back(View view){
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_half_red_games_ex);
        getSupportActionBar().hide();
        SharedPreferences userDetails = AppUtils.getPrefs(this);
        // emp_id may be null when nothing is stored. loadWallet then does nothing, and
        // place_bet_single sends the null id.
        String emp_id = userDetails.getString("sp_emp_id", null);
        String emp_name = userDetails.getString("sp_emp_name", null);
        progressDialog = new LoadingDialogHelper(this);
        HttpLoggingInterceptor originalLogging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call made through this
        // client.
        originalLogging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient loggingOkHttpClient = new OkHttpClient.Builder().addInterceptor(originalLogging).build();
        // The scalars converter is registered first, so String reply types stay raw text for the
        // JSON parse methods below. The lenient Gson converter handles the other types.
        Object retrofitInstance = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://game-server.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(loggingOkHttpClient)
                .build()
                .create(ApiService.class);
        apiService = (ApiService) retrofitInstance;
        gameTitleText = (TextView) findViewById(R.id.text_v_game_app_single);
        LinearLayout linearLayout = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = (TextView) findViewById(R.id.text_v_wallet_single_game);
        amountEdit = (EditText) findViewById(R.id.amount_edt_single);
        RadioGroup radioGroups = (RadioGroup) findViewById(R.id.radio_group_r);
        RadioButton openRadio = (RadioButton) findViewById(R.id.open_rd);
        totalLayout = (LinearLayout) findViewById(R.id.linear_total);
        RadioButton closeRadio = (RadioButton) findViewById(R.id.close_rd);
        gameBid = getIntent().getStringExtra("bid");
        String game_open = getIntent().getStringExtra("open");
        String game_close = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        chipGroupTop = (ChipGroup)findViewById(R.id.group_top_chips);
        chipGroupZero = (ChipGroup)findViewById(R.id.group_chips_single_zero);
        chipGroupOne = (ChipGroup)findViewById(R.id.group_chips_single_one);
        chipGroupTwo = (ChipGroup)findViewById(R.id.group_chips_single_two);
        chipGroupThree = (ChipGroup)findViewById(R.id.group_chips_single_three);
        chipGroupFour = (ChipGroup)findViewById(R.id.group_chips_single_four);
        chipGroupFive = (ChipGroup)findViewById(R.id.group_chips_single_five);
        chipGroupSix = (ChipGroup)findViewById(R.id.group_chips_single_six);
        chipGroupSeven = (ChipGroup)findViewById(R.id.group_chips_single_seven);
        chipGroupEight = (ChipGroup)findViewById(R.id.group_chips_single_eight);
        chipGroupNine = (ChipGroup)findViewById(R.id.group_chips_single_nine);
        viewPanel = findViewById(R.id.view_p);
        totalText = (TextView) findViewById(R.id.total_tv_single);
        // Clears the amount so the total starts from nothing on each new screen.
        amountEdit.setText("");
        zeroButton = (TextView) findViewById(R.id.zero_button);
        oneText = (TextView) findViewById(R.id.one_t);
        twoText = (TextView) findViewById(R.id.two_t);
        threeText = (TextView) findViewById(R.id.three_t);
        fourText = (TextView) findViewById(R.id.four_t);
        fiveText = (TextView) findViewById(R.id.five_t);
        sixText = (TextView) findViewById(R.id.six_t);
        sevenText = (TextView) findViewById(R.id.seven_t);
        eightText = (TextView) findViewById(R.id.eight_t);
        nineText = (TextView) findViewById(R.id.nine_t);
        linearZero = (LinearLayout) findViewById(R.id.linear0);
        linearOne = (LinearLayout) findViewById(R.id.linear1);
        linearTwo = (LinearLayout) findViewById(R.id.linear2);
        linearThree = (LinearLayout) findViewById(R.id.linear3);
        linearFour = (LinearLayout) findViewById(R.id.linear4);
        linearFive = (LinearLayout) findViewById(R.id.linear5);
        linearSix = (LinearLayout) findViewById(R.id.linear6);
        linearSeven = (LinearLayout) findViewById(R.id.linear7);
        linearEight = (LinearLayout) findViewById(R.id.linear8);
        linearNine = (LinearLayout) findViewById(R.id.linear9);
        chipSource = new NumberChipFactory(this);
        // Dates are requested only when both the name and the bid extras are non-empty. Otherwise
        // the spinner stays empty, and place_bet_single stops at its null-selection check.
        if (AppUtils.isNotEmpty(gameName, gameBid)) {
            gameTitleText.setText(gameBid);
            String bid_single1 = gameBid ;
            try {
                // The raw reply goes to HalfRedResponseCallback.
                apiService.getBazarDate(bid_single1)
                        .enqueue(new HalfRedResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(HalfRedGamesEX.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // The wallet is requested whether or not the game extras were present.
        loadWallet(emp_id);
        // The panel and the total stay hidden until a chip toggle or a valid amount with selected
        // chips shows them.
        viewPanel.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String getDateSpinner = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Recomputes the total on each edit of the amount field.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty or unparsable amount shows "0.0" and skips the chip loop.
                if (isAmountNotPositive(amountEdit)) {
                    totalText.setText("0.0");
                    return;
                }

                String amountText = AppUtils.textOf(amountEdit);
                if (!AppUtils.isNotEmpty(amountText)) {
                    totalText.setText("0.0");
                    return;
                }

                // When AppUtils.isValidAmount rejects the text, a toast appears and
                // showTotalIfValid still refreshes the total from whatever number can be parsed.
                if (!AppUtils.isValidAmount(amountText)) {
                    Toast.makeText(HalfRedGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                    showTotalIfValid(HalfRedGamesEX.this);
                    return;
                }

                // Each selected chip adds the same amount, so the last value shown is the amount
                // times the chip count. With amount 10 and four chips, the text shows 10, 20, 30
                // and ends at 40. With no chips the loop does not run and the old total text
                // stays.
                int amount = AppUtils.toInt(amountEdit);
                int sum = 0;
                for (int i = 0; i < chipGroupTop.getChildCount(); i++) {
                    sum += amount;
                    String amountTextBid = String.valueOf(amount);
                    // The checked value never changes inside the loop, so the result is the same
                    // for every chip.
                    if (AppUtils.isValidAmount(amountTextBid)) {
                        totalLayout.setVisibility(View.VISIBLE);
                        totalText.setVisibility(View.VISIBLE);
                        totalText.setText(String.valueOf(sum));
                    } else {
                        Toast.makeText(HalfRedGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        showTotalIfValid(HalfRedGamesEX.this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Static so that chip listeners can refresh the total. The body adds the amount before the
     * update step, so AppUtils.showTotalAndNext gets the running sum after each chip. Amount 5
     * with three chips shows 5, 10, 15. With no chips, the total text and its visibility are left
     * unchanged.
     */
    public static void showTotalIfValid(HalfRedGamesEX activity) {
        // Does nothing when the amount field has nothing to parse, so an emptied field leaves the
        // old total on screen.
        if (!activity.isAmountNotPositive(activity.amountEdit)) {
            int amount = AppUtils.toInt(activity.amountEdit);
            int sum = 0;

            // The helper shows the running total and returns the next index
            for (int i = 0; i < activity.chipGroupTop.getChildCount(); i = AppUtils.showTotalAndNext(sum,activity.totalText,i,1)) {
                sum += amount;
                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With a null or empty id, nothing happens and no loading dialog appears. Otherwise the
     * loading dialog is shown and the reply goes to HalfRedGamesCallback2.
     */
    public final void loadWallet(String emp_id) {
        if (AppUtils.isNotEmpty(emp_id)) {
            try {
                progressDialog.loadingDialog.show();
                try {
                    apiService.getWalletBalance(emp_id)
                           .enqueue(new HalfRedGamesCallback2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Checks in order: the wallet covers the total, the amount is present, no bid is in flight,
     * the amount parses and is valid, a date is selected, and the summed total is valid. Then it
     * builds and sends the bid. Each rejection after submitState is set sets it back to "no" and
     * dismisses the loading dialog.
     */
    public void place_bet_single(View view) {
        // Refreshes totalText first, so the wallet check uses the current amount and chips.
        showTotalIfValid(this);
        Double walletBalance = AppUtils.toDouble(walletText);
        double totalAmount = AppUtils.toDouble(totalText);

        // Equal values are refused as well. A wallet of 100 with a total of 100 shows the
        // insufficient-balance toast.
        if (totalAmount >= walletBalance) {
            Toast.makeText(HalfRedGamesEX.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AppUtils.textEquals(amountEdit, "")) {
            Toast.makeText(HalfRedGamesEX.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            return;
        }

        // A tap while "yes" falls through and does nothing. This blocks duplicate bids until a
        // reply or a failure resets the flag.
        if (submitState.equals("no")) {
            submitState="yes";
            progressDialog.loadingDialog.show();

            if (!isAmountNotPositive(amountEdit)) {

                int singleValue = AppUtils.toInt(amountEdit);
                String singleValueText = String.valueOf(singleValue);

                if (AppUtils.isValidAmount(singleValueText)) {
                    // The selection is null when no dates were loaded, for example after a failed
                    // dates request or empty game extras.
                    if (dateSpinner.getSelectedItem() == null) {
                        submitState="no";
                        progressDialog.dismissLoading();
                        Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    String dateText = dateSpinner.getSelectedItem().toString();
                    SharedPreferences userDetails = AppUtils.getPrefs(this);
                    String emp_id = userDetails.getString("sp_emp_id", null);
                    String bid = gameBid;
                    String game_name = gameName;
                    // Fixed bet type passed to setBidDetails for every bid from this screen.
                    String betType = "Jodi";
                    if (!AppUtils.isNotEmpty(betType)) {
                        submitState="no";
                        progressDialog.dismissLoading();
                        Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();

                    } else {

                        // The bid total is computed again here, separately from totalText. It is
                        // the amount times the number of chips in chipGroupTop, so amount 10 with
                        // three chips gives 30. It is added before the chip text is checked, so a
                        // chip with empty text still counts toward the total.
                        int totalTextValue = 0;
                        // Clearing here keeps a retry from reusing games left by an earlier
                        // rejected attempt.
                        gameList.clear();
                        for (int i = 0; i < chipGroupTop.getChildCount(); i++) {
                            Game single = new Game();
                            DataF data = new DataF();
                            totalTextValue += singleValue;
                            Chip chip = (Chip) chipGroupTop.getChildAt(i);
                            String chipNumber = AppUtils.chipText(chip);
                            // Only chips with non-empty text become games in the bid.
                            if (AppUtils.isNotEmpty(chipNumber)) {

                                if (AppUtils.isValidAmount(singleValueText)) {
                                    int singleAmount = singleValue;
                                AppUtils.fillGame(data,chipNumber,singleAmount,single,data);
                                // gameList is cleared before the loop, so each attempt holds only
                                // the current chips.
                                gameList.add(single);
                            }else {
                                    Toast.makeText(HalfRedGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                gameList.remove(single);
                            }
                        }

                        // After a successful send, the loading dialog stays open and submitState
                        // stays "yes" until the reply is handled.
                        if (AppUtils.isNotEmpty(dateText)) {
                            if (AppUtils.isValidAmount(String.valueOf(totalTextValue))) {
                                UserBid userBid = new UserBid();
                                AppUtils.fillBid(userBid,gameList,emp_id,"playsatta",game_name);
                                AppUtils.setBidDetails(totalTextValue,userBid,bid,dateText,betType);
                                submitBid(userBid);
                            } else {
                                submitState="no";
                                progressDialog.dismissLoading();
                                String single="Bet amount should greater or equal to 5!";
                                Snackbar.make(view, single, Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            submitState="no";
                            progressDialog.dismissLoading();
                            Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                        }
                    }

                } else {
                    submitState="no";
                    progressDialog.dismissLoading();
                    String single="Bet amount should greater or equal to 5!";
                    Snackbar.make(view, single, Snackbar.LENGTH_LONG).show();
                }


            } else {
                submitState="no";
                progressDialog.dismissLoading();
                Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
            }

        }

    }


    /**
     * Maps each DatesResponse to its getDate1 text, keeping the order, and installs a new adapter.
     * An empty list shows a toast and leaves any earlier adapter in place.
     */
    public final void populateDates(ArrayList<DatesResponse> dateArrayList) {
        ArrayList<String> arrayList = new ArrayList<String>();
        if (dateArrayList.size() > 0) {
            for (int i = 0; i < dateArrayList.size(); i++) {
                String data = dateArrayList.get(i).getDate1();
                arrayList.add(data);
            }
            dateAdapter = new ArrayAdapter<String>(HalfRedGamesEX.this, R.layout.support_simple_spinner_dropdown_item, arrayList);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Expects a JSON object whose "Code" string is "200" and whose "data" is an array of objects
     * with "date", "game_type1" and "game_type2". A missing "Code" gives an empty string and takes
     * the message branch. A missing field inside an item throws JSONException, which stops the
     * parse and leaves dateList partly filled with the spinner unchanged.
     */
    public static void parseDatesResponse(HalfRedGamesEX activity, String response) {
        try {
            activity.dateList.clear();
            JSONObject json = new JSONObject(response);
            String statusCode = json.optString("Code");
            if (statusCode.equals("200")) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    DatesResponse dateData = new DatesResponse();
                    JSONObject item = data.getJSONObject(i);
                    String date = item.getString("date");
                    String gameType1 = item.getString("game_type1");
                    String gameType2 = item.getString("game_type2");
                    // Set values from JSON to the object
                    dateData.setDate1(date);
                    dateData.setGameType1(gameType1);
                    dateData.setGameType2(gameType2);
                    // Add the parsed data to the list
                    activity.dateList.add(dateData);
                }
                activity.populateDates(activity.dateList);
            } else {
                String message = json.optString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On "200" it shows the server message in the thank-you dialog. Otherwise it releases the
     * submit lock, hides the loading dialog, and clears the amount, total and built games. A JSON
     * parse failure releases the lock and clears the games but keeps the entered amount.
     */
    public static void parseBidResponse(HalfRedGamesEX activity, String response) {
        try {
            JSONObject json = new JSONObject(response);
            String statusCode = json.optString("Code");
            if (statusCode.equals("200")) {
                String message = json.optString("message");
                activity.showThankYouDialog(message);
            } else {
                activity.submitState="no";
                activity.progressDialog.dismissLoading();
                String message = json.optString("message");
                activity.amountEdit.setText("");
                activity.totalText.setText("0.0");
                activity.gameList.clear();
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.submitState="no";
            activity.progressDialog.dismissLoading();
            activity.gameList.clear();
        }
    }

    /**
     * On "200" the "data" field is read as a string and handed to saveWallet. A missing field
     * gives an empty string, so saveWallet blanks the text and shows its not-found toast.
     */
    public static void parseWalletResponse(HalfRedGamesEX activity, String response) {
        try {
            JSONObject json = new JSONObject(response);
            String statusCode = json.optString("Code");
            if (statusCode.equals("200")) {
                String walletBalance = json.optString("data");
                activity.saveWallet(walletBalance);
            } else {
                String message = json.optString("message");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Any non-Chip view passed here throws ClassCastException.
        Chip clickedChip = (Chip) view;
        chipGroupZero.removeView(clickedChip);
    }


    public void clear_text_single(View view) {
        amountEdit.setText("");
    }

    /**
     * Sets pairList back to the ten zero pairs, since other digit buttons may have pointed it
     * elsewhere. The pairs go straight into chipGroupTop as selected chips. Disabling the button
     * keeps the same ten chips from being added twice.
     */
    public void zero_tv(View view) {

        pairList = zeroValues;
        if(pairList.size()>0){
            zeroTaps++;
            linearZero.setVisibility(View.VISIBLE);
            addZeroChips(pairList);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Each digit button follows this pattern: fetch that digit's pairs, show its container, build
     * unchecked chips in its own group, and disable the button so the chips are built only once.
     * An empty list shows a toast and leaves the button enabled.
     */
    public void one_tv(View view) {

        // Overwrites the shared pairList field. zero_tv sets it back before reading it.
        pairList = chipSource.getNumbers("1");
        if(pairList.size()>0){
            oneTaps++;
            linearOne.setVisibility(View.VISIBLE);
            addOneChips(pairList);
            oneText.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void two_tv(View view) {

        pairList = chipSource.getNumbers("2");
        if(pairList.size()>0){
            twoTaps++;
            linearTwo.setVisibility(View.VISIBLE);
            addTwoChips(pairList);
            twoText.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void three_tv(View view) {

        pairList = chipSource.getNumbers("3");
        if(pairList.size()>0){
            threeTaps++;
            linearThree.setVisibility(View.VISIBLE);
            addThreeChips(pairList);
            threeText.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void four_tv(View view) {

        pairList = chipSource.getNumbers("4");
        if(pairList.size()>0){
            fourTaps++;
            linearFour.setVisibility(View.VISIBLE);
            addFourChips(pairList);
            fourText.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void five_tv(View view) {

        pairList = chipSource.getNumbers("5");
        if(pairList.size()>0){
            fiveTaps++;
            linearFive.setVisibility(View.VISIBLE);
            addFiveChips(pairList);
            fiveText.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void six_tv(View view) {

        pairList = chipSource.getNumbers("6");
        if(pairList.size()>0){
            sixTaps++;
            linearSix.setVisibility(View.VISIBLE);
            addSixChips(pairList);
            sixText.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void seven_tv(View view) {

        pairList = chipSource.getNumbers("7");
        if(pairList.size()>0){
            sevenTaps++;
            linearSeven.setVisibility(View.VISIBLE);
            addSevenChips(pairList);
            sevenText.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void eight_tv(View view) {

        pairList = chipSource.getNumbers("8");
        if(pairList.size()>0){
            eightTaps++;
            linearEight.setVisibility(View.VISIBLE);
            addEightChips(pairList);
            eightText.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    public void nine_tv(View view) {

        pairList = chipSource.getNumbers("9");
        if(pairList.size()>0){
            nineTaps++;
            linearNine.setVisibility(View.VISIBLE);
            addNineChips(pairList);
            nineText.setEnabled(false);
        } else {
            Toast.makeText(HalfRedGamesEX.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Handles chips made by addSingleChip. After setup, checking a chip moves it into chipGroupTop
     * with a close icon, and unchecking moves it back to chipGroupZero. The total is then
     * recomputed.
     */
    private class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

        private final Chip chip;
        private final HalfRedGamesEX activity;
        public ChipCheckListener(HalfRedGamesEX activity, Chip chip) {
            this.activity = activity;
            this.chip = chip;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Set on every check change, even during setup, so chips added checked by addZeroChips
            // get a working close icon. Each call replaces the earlier close listener.
            chip.setOnCloseIconClickListener(new ChipCloseListener(ChipCheckListener.this));

            if (activity.initializing) {
                return;
            }

            // A view can have only one parent, so the chip is detached before addView. Otherwise
            // addView would throw IllegalStateException.
            if (chip.getParent() != null) {
                ViewGroup parent = (ViewGroup) chip.getParent();
                parent.removeView(chip);
            }

            if (isChecked) {
                chip.setCloseIconVisible(true);
                activity.chipGroupTop.addView(chip);
            } else {
                chip.setCloseIconVisible(false);
                activity.chipGroupZero.addView(chip);
            }

            activity.viewPanel.setVisibility(View.VISIBLE);
            HalfRedGamesEX.showTotalIfValid(activity);
        }

    }

    /**
     * Closing a selected chip removes it from chipGroupTop and puts an unchecked copy with the
     * same text into chipGroupZero. The original chip object is dropped. The total is recomputed
     * over the chips left, so three chips at amount 10 go from 30 to 20.
     */
    private class ChipCloseListener implements View.OnClickListener {

        private final ChipCheckListener owner;

        public ChipCloseListener(ChipCheckListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.activity.chipGroupTop.removeView(owner.chip);
            owner.activity.addSingleChip(owner.chip.getText().toString(),true);
            HalfRedGamesEX.showTotalIfValid(owner.activity);
        }
    }
    /**
     * Builds a new chip on every call. With isZeroChip true the chip is added unchecked to
     * chipGroupZero, as the close icon does. With false it is checked and added to chipGroupTop,
     * which in the shown code happens only from addZeroChips.
     */
    public final void addSingleChip(String tag, boolean isZeroChip) {
        Chip chip = new Chip(HalfRedGamesEX.this, null);
        chip.setText(tag);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15.0f);
        chipGroupZero.setVisibility(View.VISIBLE);
        chipGroupZero.removeView(chip);
        // The listener is attached before setChecked(true), so that call reaches
        // ChipCheckListener. There it only attaches the close listener, because initializing is
        // still true. Without that early return, the listener would add the chip to chipGroupTop,
        // and the addView below would throw.
        chip.setOnCheckedChangeListener(new ChipCheckListener(this,chip));
        if (isZeroChip) {
            chipGroupZero.addView(chip);
        }else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            chipGroupTop.addView(chip);
        }
    }

    /**
     * Adds each pair unchecked to chipGroupOne. Check changes go to HalfRedChipToggleListener,
     * which receives this activity and the chip. The eight methods below differ only in their
     * target group and listener class.
     */
    public final void addOneChips(List<String> pairList) {

        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            Chip chip = new Chip(HalfRedGamesEX.this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            chipGroupOne.addView(chip);
            chipGroupOne.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new HalfRedChipToggleListener(this,chip));
        }

    }

    /**
     * Same as addOneChips for chipGroupTwo, also using HalfRedChipToggleListener.
     */
    public final void addTwoChips(List<String> pairList) {

        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            Chip chip = new Chip(HalfRedGamesEX.this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            chipGroupTwo.addView(chip);
            chipGroupTwo.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new HalfRedChipToggleListener(this,chip));
        }

    }

    /**
     * Same pattern for chipGroupThree, with HalfRedChipListener handling check changes.
     */
    public final void addThreeChips(List<String> pairList) {

        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            Chip chip = new Chip(HalfRedGamesEX.this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            chipGroupThree.addView(chip);
            chipGroupThree.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new HalfRedChipListener(this,chip));
        }

    }

    /**
     * Same pattern for chipGroupFour, with HalfRedChipListener2.
     */
    public final void addFourChips(List<String> pairList) {

        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            Chip chip = new Chip(HalfRedGamesEX.this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            chipGroupFour.addView(chip);
            chipGroupFour.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new HalfRedChipListener2(this,chip));
        }

    }

    /**
     * Same pattern for chipGroupFive, with HalfRedChipListener3.
     */
    public final void addFiveChips(List<String> pairList) {

        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            Chip chip = new Chip(HalfRedGamesEX.this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            chipGroupFive.addView(chip);
            chipGroupFive.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new HalfRedChipListener3(this,chip));
        }

    }

    /**
     * Same pattern for chipGroupSix, with HalfRedGamesChipListener.
     */
    public final void addSixChips(List<String> pairList) {

        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            Chip chip = new Chip(HalfRedGamesEX.this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            chipGroupSix.addView(chip);
            chipGroupSix.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new HalfRedGamesChipListener(this,chip));
        }

    }

    /**
     * Same pattern for chipGroupSeven, with HalfRedChipListener4.
     */
    public final void addSevenChips(List<String> pairList) {

        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            Chip chip = new Chip(HalfRedGamesEX.this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            chipGroupSeven.addView(chip);
            chipGroupSeven.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new HalfRedChipListener4(this,chip));
        }

    }

    /**
     * Same pattern for chipGroupEight, with HalfRedChipListener5.
     */
    public final void addEightChips(List<String> pairList) {

        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            Chip chip = new Chip(HalfRedGamesEX.this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            chipGroupEight.addView(chip);
            chipGroupEight.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new HalfRedChipListener5(this,chip));
        }

    }

    /**
     * Same pattern for chipGroupNine, with ChipCheckListener3.
     */
    public final void addNineChips(List<String> pairList) {

        for (int i = 0; i < pairList.size(); i++) {
            String chipText = pairList.get(i);
            Chip chip = new Chip(HalfRedGamesEX.this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);
            chipGroupNine.addView(chip);
            chipGroupNine.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ChipCheckListener3(this,chip));
        }

    }

    /**
     * Reloads the wallet using the stored id, the same way onCreate does. A missing id makes it do
     * nothing.
     */
    public void update(View view) {
        SharedPreferences userDetails = AppUtils.getPrefs(this);
        String emp_id = userDetails.getString("sp_emp_id", null);
        loadWallet(emp_id);
    }
}
