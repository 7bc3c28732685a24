/*
 * Lets a user build a bet on three-digit numbers shown as chips, enter one amount per number, pick
 * a date and an Open or Close session, and submit it. Digit buttons fill per-digit chip groups
 * (zero from the built-in list, the rest from DatabaseHelper), and checking a chip moves it into
 * selectedChips, whose child count times the entered amount is the shown total. onCreate builds
 * apiService before it requests dates and the wallet balance, and the static handle*Response
 * methods parse reply text into the dates list and spinner, the wallet field or a thank-you
 * dialog. place_bet_single turns selectedChips into Game objects in games and a UserBid, and
 * betStatus blocks a second submission until a failure resets it. mInit keeps the zero chips'
 * check listener inert while they are first added.
 */
package com.pritador.project.ls;

import android.content.SharedPreferences;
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

import api.ApiService;
import callbacks.BidCallback;
import callbacks.DatesCallback;
import callbacks.WalletCallback;
import database.DatabaseHelper;
import dialogs.LoadingDialog;
import helpers.ApiUtils;
import utils.AppUtils;

import n7.c_2;
import n7.e_2;
import n7.x_2;
import p7.o_2;
import y9.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends f_2 and acts as a click listener; all screen state lives in the public fields below,
 * which the static response handlers reach through the instance passed to them.
 */
public class ActivityRegularNonFavoritePana extends f_2 implements View.OnClickListener{
    /**
     * Rebuilt from selectedChips on each submission attempt and sent inside the UserBid;
     * handleBidResponse clears it when the server rejects the bid.
     */
    public ArrayList<Game> games = ApiUtils.newGameList();
    /**
     * Starting list of 60 numbers. The other digit buttons replace this field with their own list
     * from the database; zero_tv uses the starting list kept in zeroNumbers.
     */
    public List<String> numbers = Arrays.asList("128", "146", "290", "380", "470", "489", "129", "138", "147", "156", "237", "390",
            "148", "238", "247", "256", "346", "490", "149", "167", "239", "257", "347", "356",
            "140", "168", "249", "258", "267", "348", "169", "259", "349", "358", "367", "457",
            "269", "278", "340", "368", "458", "467", "189", "279", "369", "378", "459", "567",
            "126", "270", "289", "450", "469", "478", "136", "190", "370", "389", "479", "578");
    /**
     * Field initializers run in order, so this holds the same list object numbers starts with. The
     * digit buttons assign a new list to numbers rather than changing this one, so zeroNumbers
     * keeps all 60 entries. Arrays.asList gives a fixed-size list, so adding or removing entries
     * would throw.
     */
    private final List<String> zeroNumbers = numbers;
    // Close icon on a selected digit chip unchecks it, so its check listener moves it back
    private final View.OnClickListener digitCloseIconListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((Chip) v).setChecked(false);
        }
    };
    public ApiService apiService;
    /**
     * Shown when a wallet or bid request starts; the rejection paths in place_bet_single, the
     * failure paths of handleBidResponse and showThankYou dismiss it.
     */
    public LoadingDialog loader;
    /**
     * walletText holds the balance that place_bet_single compares against, and totalText holds the
     * amount times chip count that it reads as the bet total.
     */
    public TextView walletText,totalText;
    public EditText amountEdit;
    public Spinner dateSpinner;
    public RadioButton openRadio,closeRadio;
    public TextView txtValueSingle;
    /**
     * selectedChips holds every chip currently in the bet, and its child count drives every total;
     * unselectedChips holds zero chips taken out of the bet, and the nine digit groups hold their
     * digit's chips until checked.
     */
    public ChipGroup selectedChips,unselectedChips,oneChips,twoChips,threeChips,
            fourChips,fiveChips,sixChips,sevenChips,eightChips,nineChips;
    /**
     * Hidden in onCreate and shown by the first chip that changes group.
     */
    public View resultPanel;
    /**
     * Built by populateDates from the date strings and replaced each time dates load.
     */
    public ArrayAdapter dateAdapter;
    /**
     * The digit rows each button reveals; totalLayout wraps the total and is shown once a total is
     * computed.
     */
    public LinearLayout linearOneSingle,linearZeroSingle,linearTwoSingle,linearThreeSingle,linearFourSingle,linearFiveSingle,
            linearSixSingle,linearSevenSingle,linearEightSingle,linearNineSingle,totalLayout;
    /**
     * Name from the Intent; dates are requested only when it and bid are both present, and it is
     * sent in the UserBid.
     */
    public String bidName;
    public ArrayList<DatesResponse> dates = ApiUtils.newDatesList();
    public TextView zeroBtn,oneBtn,twoBtn,threeBtn,fourBtn,fiveBtn,sixBtn,sevenBtn,eightBtn,nineBtn;
    /**
     * Each counter goes up once per tap of its digit button that found numbers; the button is
     * disabled right after, so further taps on it stop reaching the method.
     */
    public int btnTap0,btnTap1,btnTap2,btnTap3,btnTap4,btnTap5,btnTap6,btnTap7,btnTap8,btnTap9;
    /**
     * Queried by the digit buttons with a digit string from "1" to "9"; zero never queries it.
     */
    public DatabaseHelper numberFinder;
    /**
     * Bid id from the launching Intent; it is shown in txtValueSingle, used to request dates, and
     * sent as the bid's id.
     */
    public String bid;
    /**
     * "no" means no submission is in progress. place_bet_single sets "yes" before its later checks
     * and sets it back to "no" on each rejection; handleBidResponse does the same on a failed
     * reply, while after a successful reply it stays "yes" until the thank-you dialog finishes the
     * screen.
     */
    public String betStatus = "no";
    // While true, check changes made while the zero chips are first added are ignored
    public boolean mInit = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_favorite_pana);
        this.y().c();
        SharedPreferences sharedPreferences = AppUtils.getPreferences(ActivityRegularNonFavoritePana.this);
        // getString returns null when no employee id was stored; getWalletApi then skips the
        // request if AppUtils.isNotEmpty rejects it.
        String empID = sharedPreferences.getString("sp_emp_id",null);
        String name = sharedPreferences.getString("sp_emp_name",null);
        // Created before any request, since getWalletApi shows loader.dialog straight away.
        loader = new LoadingDialog(this);
        p9.a apiClientLoggingInterceptor = new p9.a();
        e0_2.a clientBuilder = ApiUtils.loggingClientBuilder(apiClientLoggingInterceptor, p9.a.a_2.BODY,apiClientLoggingInterceptor);
        e0_2 apiClient = new e0_2(clientBuilder);
        o_2 excluder = o_2.d;
        x_2 longPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = ApiUtils.combineLists(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, typeAdapters, false, false, false, true, false, true, false, longPolicy, factories);
        w9.o_2.b retrofitBuilder = ApiUtils.newRetrofitBuilder("https://games.example/");
        k_2 adapterFactory = new k_2();
        x9.a converterFactory = ApiUtils.gsonConverterFactory(retrofitBuilder.d, adapterFactory, gson);
        // The one service instance used for the dates, wallet and bid requests, assembled from the
        // client, the converter factory and the builder from ApiUtils.newRetrofitBuilder.
        apiService = (ApiService) ApiUtils.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, apiClient, ApiService.class);
        txtValueSingle = findViewById(R.id.text_v_game_app_single);
        linearOneSingle = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);
        bid = getIntent().getStringExtra("bid");
        String openTime = getIntent().getStringExtra("open");
        String closeTime = getIntent().getStringExtra("close");
        bidName = getIntent().getStringExtra("name");
        selectedChips = findViewById(R.id.group_top_chips);
        unselectedChips = findViewById(R.id.group_chips_single_zero);
        oneChips = findViewById(R.id.group_chips_single_one);
        twoChips = findViewById(R.id.group_chips_single_two);
        threeChips = findViewById(R.id.group_chips_single_three);
        fourChips = findViewById(R.id.group_chips_single_four);
        fiveChips = findViewById(R.id.group_chips_single_five);
        sixChips = findViewById(R.id.group_chips_single_six);
        sevenChips = findViewById(R.id.group_chips_single_seven);
        eightChips = findViewById(R.id.group_chips_single_eight);
        nineChips = findViewById(R.id.group_chips_single_nine);
        resultPanel = findViewById(R.id.view_p);
        totalText = findViewById(R.id.total_tv_single);
        // Runs before the TextWatcher is attached near the end of onCreate, so clearing the field
        // here fires no total update.
        amountEdit.setText("");
        zeroBtn = findViewById(R.id.zero_button);
        oneBtn = findViewById(R.id.one_t);
        twoBtn = findViewById(R.id.two_t);
        threeBtn = findViewById(R.id.three_t);
        fourBtn = findViewById(R.id.four_t);
        fiveBtn = findViewById(R.id.five_t);
        sixBtn = findViewById(R.id.six_t);
        sevenBtn = findViewById(R.id.seven_t);
        eightBtn = findViewById(R.id.eight_t);
        nineBtn = findViewById(R.id.nine_t);
        linearZeroSingle = findViewById(R.id.linear0);
        // Assigns linearOneSingle a second time, now to R.id.linear1, so this is the row one_tv
        // makes visible, not R.id.linear_oneS found earlier.
        linearOneSingle = findViewById(R.id.linear1);
        linearTwoSingle = findViewById(R.id.linear2);
        linearThreeSingle = findViewById(R.id.linear3);
        linearFourSingle = findViewById(R.id.linear4);
        linearFiveSingle = findViewById(R.id.linear5);
        linearSixSingle = findViewById(R.id.linear6);
        linearSevenSingle = findViewById(R.id.linear7);
        linearEightSingle = findViewById(R.id.linear8);
        linearNineSingle = findViewById(R.id.linear9);
        numberFinder =  new DatabaseHelper(ActivityRegularNonFavoritePana.this);
        // Dates are requested only when both the bid name and bid id came with the Intent;
        // otherwise the spinner never gets an adapter, so place_bet_single finds an empty session
        // and rejects the bet.
        if (AppUtils.isNotEmpty(bidName,bid)){
            txtValueSingle.setText(bid);
            bidNumbers(bid);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"GameName not Found!",Toast.LENGTH_SHORT).show();
        }
        // The wallet request does not depend on the bid check above, so the balance loads even
        // when the game name is missing.
        getWalletApi(empID);
        // Both stay hidden until a chip changes group, which shows resultPanel, or a total is
        // computed from a valid amount and at least one selected chip.
        resultPanel.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
                String date = adapterView.getItemAtPosition(position).toString();
                // The chosen text is matched against date1 of each entry in dates, the list
                // populateDates built the adapter from. Every matching entry is applied in turn,
                // so with duplicate dates the last one decides the radio states.
                for(DatesResponse modelClass_v2Dates : dates) {
                    if (modelClass_v2Dates.getDate1().equals(date)) {
                        // The literal text "NULL" from the server, not a Java null, marks a
                        // session as unavailable. That radio is then greyed out and disabled, and
                        // it is unchecked.
                        if (modelClass_v2Dates.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setChecked(false);
                            openRadio.setEnabled(false);
                        }else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            // Enabling does not check the radio, so after moving from a date where
                            // this session was unchecked the user must pick it again.
                            openRadio.setEnabled(true);
                        }
                        if (modelClass_v2Dates.getGameType2().equals("NULL")){
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setChecked(false);
                            closeRadio.setEnabled(false);
                        }else {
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
        // Only onTextChanged does work, so each edit recomputes the total from the current text.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The shown total is the amount times the number of selected chips. For amount 10
                // with 3 chips the loop adds 10 three times and totalText reads 30; with no
                // selected chips the loop never runs and the previous text stays. An amount
                // isAmountInvalid rejects, or empty text, resets the text to 0.0 through
                // updateTotal.
                if (!isAmountInvalid(amountEdit)){
                    String stringTextAmountSingle = ApiUtils.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(stringTextAmountSingle)) {
                        if (AppUtils.isValidAmount(stringTextAmountSingle)) {
                            int singlAmount = ApiUtils.amountOf(amountEdit);
                            int bidTotal = 0;
                            for (int i3=0;i3<selectedChips.getChildCount();i3++) {
                                bidTotal = bidTotal + singlAmount;
                                if (AppUtils.isValidAmount(String.valueOf(singlAmount))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(bidTotal));
                                } else {
                                    Toast.makeText(ActivityRegularNonFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    refreshTotal(ActivityRegularNonFavoritePana.this);
                                }
                            }
                        } else {
                            // When AppUtils.isValidAmount rejects the entered text, the toast
                            // warns and refreshTotal still recomputes the total from the parsed
                            // amount.
                            Toast.makeText(ActivityRegularNonFavoritePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }else {
                        updateTotal(ActivityRegularNonFavoritePana.this);
                    }
                }else {
                    updateTotal(ActivityRegularNonFavoritePana.this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Resets only the text; the visibility of the total views is left as it was, and the parameter
     * is not read.
     */
    private void updateTotal(ActivityRegularNonFavoritePana activityRegular) {
        totalText.setText("0.0");
    }

    // Recomputes the shown total as the entered amount times the number of selected chips
    public static void refreshTotal(ActivityRegularNonFavoritePana pana) {
        // When isAmountInvalid is true nothing here changes, so the previous total stays on
        // screen.
        if (!pana.isAmountInvalid(pana.amountEdit)) {
            int singleAmount = ApiUtils.amountOf(pana.amountEdit);
            int bidTotal = 0;
            // Cleared first so that with no selected chips the result is 0.0 instead of a stale
            // sum. For amount 20 and 4 selected chips the loop ends with 80.
            pana.totalText.setText("0.0");
            for (int i = 0; i < pana.selectedChips.getChildCount(); i++) {
                bidTotal = bidTotal + singleAmount;
                pana.totalLayout.setVisibility(View.VISIBLE);
                pana.totalText.setVisibility(View.VISIBLE);
                pana.totalText.setText(String.valueOf(bidTotal));
            }
        }
    }

    /**
     * Re-reads the stored employee id and fetches the balance again; the View parameter matches
     * the signature Android uses for onClick methods named in a layout.
     */
    public void update(View view) {
        SharedPreferences sharedPreferences = AppUtils.getPreferences(ActivityRegularNonFavoritePana.this);
        String empID = sharedPreferences.getString("sp_emp_id",null);
        getWalletApi(empID);
    }
    public void back(View view) {
        finish();
    }
    @Override
    public void onClick(View v) {
        // The view is cast without a check, so it must be a Chip; removing a chip that is not a
        // child of unselectedChips leaves the group unchanged.
        Chip chip = (Chip) v;
        unselectedChips.removeView(chip);
    }

    /**
     * Checks run in a fixed order: wallet, amount text, betStatus, chip count, parsed amount,
     * session radio, date and finally the summed total. The loader is shown only after the
     * betStatus check, so each later rejection dismisses it and sets betStatus back to "no" to
     * allow another try.
     */
    public void place_bet_single(View view) {
        Double wallet_amount = ApiUtils.boxedDoubleOf(walletText);
        double total = ApiUtils.doubleOf(totalText);
        // A total equal to the balance is refused too: with 100 in the wallet a total of 100 is
        // rejected and 95 is accepted.
        if (total >= wallet_amount) {
            Toast.makeText(ActivityRegularNonFavoritePana.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }else {
            // An empty amount field is caught here before betStatus changes, so this message needs
            // no reset.
            if (!ApiUtils.textEquals(this.amountEdit,"")) {
                // While a submission is pending, a further tap passes the earlier checks and then
                // does nothing, with no message.
                if (betStatus == "no") {
                    betStatus = "yes";
                    loader.dialog.show();
                    if (selectedChips.getChildCount() > 0) {
                        int singleAmount = ApiUtils.parseAmount(amountEdit);
                        if (AppUtils.isValidAmount(String.valueOf(singleAmount))) {
                            String session = dateSpinner.getSelectedItem() != null ? dateSpinner.getSelectedItem().toString() : "";
                            SharedPreferences sp = AppUtils.getPreferences(ActivityRegularNonFavoritePana.this);
                            String userId = sp.getString("sp_emp_id",null);
                            String blnId = bid;
                            String bid_name_single = bidName;
                            String radio_button_value;
                            // radio_button_value is null when neither radio is checked, which
                            // happens after the spinner listener unchecks a session marked "NULL".
                            if (openRadio.isChecked()) {
                                radio_button_value = "Open";
                            } else if (closeRadio.isChecked()) {
                                radio_button_value = "Close";
                            } else {
                                radio_button_value = null;
                            }
                            if (!AppUtils.isNotEmpty(radio_button_value) || radio_button_value.equals("NULL")){
                                betStatus = "no";
                                loader.dismiss();
                                Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                            }else {
                                int bidTotal = 0;
                                // Cleared so a retry after a rejected attempt does not also send
                                // the numbers gathered last time.
                                games.clear();
                                // bidTotal adds the amount once per selected chip, including a
                                // chip whose text is empty and so adds no Game; with amount 10 and
                                // 3 chips it reaches 30, matching what refreshTotal shows.
                                for (int i=0; i<selectedChips.getChildCount(); i++){
                                    Chip chip = (Chip) selectedChips.getChildAt(i);
                                    Game game = new Game();
                                    DataF dataF = new DataF();
                                    String number = ApiUtils.chipText(chip);
                                    bidTotal = bidTotal + singleAmount;
                                    if (AppUtils.isNotEmpty(number)){
                                        if (AppUtils.isValidAmount(String.valueOf(singleAmount))){
                                            // ApiUtils.fillGame fills the Game and its DataF from
                                            // the chip's number and the per-number amount before
                                            // the Game is added.
                                            ApiUtils.fillGame(dataF,number,singleAmount,game,dataF);
                                            games.add(game);
                                        }else {
                                            Toast.makeText(ActivityRegularNonFavoritePana.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        games.remove(game);
                                    }
                                }
                                // The session is the spinner's selected date string.
                                // getSelectedItem returns null when the spinner has no adapter,
                                // and session is then left empty so this check rejects it.
                                if (AppUtils.isNotEmpty(session)) {
                                    if (AppUtils.isValidAmount(String.valueOf(bidTotal))) {
                                        UserBid userBid = new UserBid();
                                        // The UserBid carries the games list, the user id from
                                        // preferences, a fixed literal string and the bid name;
                                        // fillBidDetails then adds the total, the bid id, the
                                        // chosen date and Open or Close.
                                        ApiUtils.fillUserBid(userBid,games,userId,"playsatta", bid_name_single);
                                        ApiUtils.fillBidDetails(bidTotal,userBid,blnId,session,radio_button_value);
                                        // On this path the loader stays up and betStatus stays
                                        // "yes"; handleBidResponse resets both on a failed reply,
                                        // and showThankYou dismisses the loader on a successful
                                        // one.
                                        submitBid(userBid);
                                    } else {
                                        betStatus = "no";
                                        loader.dismiss();
                                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                    }
                                }else  {
                                    betStatus = "no";
                                    loader.dismiss();
                                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            betStatus = "no";
                            loader.dismiss();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        betStatus = "no";
                        loader.dismiss();
                        Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                    }
                }
            }else {
                Toast.makeText(ActivityRegularNonFavoritePana.this,"Please Enter Amount !",Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * An amount of 0 or below counts as invalid, so 0 and -5 are invalid and 1 is valid; what
     * ApiUtils.readAmount returns for empty or non-numeric text decides those cases.
     */
    public final boolean isAmountInvalid(EditText editText) {
        int amount = ApiUtils.readAmount(editText);
        return amount <= 0;
    }

    /**
     * The request goes through apiService.placeBid with a BidCallback bound to this activity. An
     * exception while issuing it is only printed, and betStatus and the loader are left as
     * place_bet_single set them.
     */
    public final void submitBid(UserBid bid1) {
        try {
            apiService.placeBid(bid1).D(new BidCallback(ActivityRegularNonFavoritePana.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the activity and the raw reply text; a Code of "200" shows the reply's message in the
     * thank-you dialog, and anything else undoes the attempt.
     */
    public static void handleBidResponse(ActivityRegularNonFavoritePana pana, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optString turns a numeric Code into text, so both 200 and "200" in the JSON pass
            // this check; a missing Code gives "" and falls to the failure branch.
            if (object.optString("Code").equals("200")) {
                String message1 = object.optString("message");
                pana.showThankYou(message1);
            } else {
                pana.betStatus = "no";
                pana.loader.dismiss();
                // Clearing amountEdit fires the TextWatcher, and totalText is set to 0.0 right
                // after, so the screen ends at 0.0 whatever the watcher computed. Selected chips
                // are left in place for another try.
                pana.amountEdit.setText("");
                pana.games.clear();
                pana.totalText.setText("0.0");
                // optString yields "" when message is absent, so the toast can be empty.
                Toast.makeText(pana, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            // Text that is not JSON gives no message, but betStatus and the loader are reset so
            // the user can submit again.
            e1.printStackTrace();
            pana.betStatus = "no";
            pana.loader.dismiss();
        }
    }

    /**
     * Updates the balance on a Code of "200"; other replies only show their message, and JSON
     * errors are printed with the shown balance left unchanged.
     */
    public static void handleWalletResponse(ActivityRegularNonFavoritePana pana, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                // The data value is passed as text to updateWallet, which shows a toast when it is
                // empty.
                String wallet = object.optString("data");
                pana.updateWallet(wallet);
            } else {
                Toast.makeText(pana, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void handleDatesResponse(ActivityRegularNonFavoritePana pana, String response) {
        try {
            // The list is emptied before parsing, so on a non-200 reply or malformed text the
            // spinner listener has no entries to match. A missing key in an entry throws
            // JSONException, which leaves the entries parsed so far in dates and skips
            // populateDates.
            pana.dates.clear();
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // game_type1 and game_type2 are read as text; the spinner listener treats the
                    // text "NULL" as a closed session.
                    datesResponse.setDate1(jsonObject.getString("date"));
                    datesResponse.setGameType1(jsonObject.getString("game_type1"));
                    datesResponse.setGameType2(jsonObject.getString("game_type2"));
                    pana.dates.add(datesResponse);
                }
                pana.populateDates(pana.dates);
            } else {
                Toast.makeText(pana, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the loader and shows a dialog that cannot be cancelled, so only its OK button
     * closes it; OK also finishes the activity, and betStatus stays "yes" until then so no second
     * bid can start.
     */
    public final void showThankYou(String str) {
        loader.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated with the content view only for layout parameters and not attached here, since
        // the view is passed to builder.b.
        View dialogView = LayoutInflater.from(ActivityRegularNonFavoritePana.this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        e.e_2.a builder = new e.e_2.a(ActivityRegularNonFavoritePana.this);
        builder.b(dialogView);
        final e.e_2 dialog = builder.a();
        dialog.show();
        dialog.setCancelable(false);
        TextView mesage = dialogView.findViewById(R.id.txt_message);
        mesage.setText(str);
        TextView ok = dialogView.findViewById(R.id.buttonOk);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Setting empty text fires the amount TextWatcher, which recomputes the total shown.
     */
    public void clear_text_single(View view) {
        amountEdit.setText("");
    }

    /**
     * Nothing is requested when the id is empty or null. The loader is shown before the call, and
     * both nested try blocks only print an exception.
     */
    public final void getWalletApi(String str) {
        if (AppUtils.isNotEmpty(str)) {
            try {
                loader.dialog.show();
                try {
                    apiService.getWallet(str).D(new WalletCallback(ActivityRegularNonFavoritePana.this));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the numbers field with the list for "1"; zero_tv is unaffected, as it uses
     * zeroNumbers.
     */
    public void one_tv(View view) { 
        numbers = numberFinder.getNumbers("1");
        // An empty result shows a toast and leaves the button enabled so it can be tapped again.
        // After chips are added the button is disabled, which keeps a second tap from adding the
        // same numbers to oneChips again.
        if (numbers.size() > 0){
            btnTap1++;
            linearOneSingle.setVisibility(View.VISIBLE);
            addOneChips(numbers);
            oneBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same steps as one_tv with the key "2" and twoChips; numbers keeps this list until another
     * digit button replaces it.
     */
    public void two_tv(View view) {
        numbers = numberFinder.getNumbers("2");
        if (numbers.size() > 0){
            btnTap2++;
            linearTwoSingle.setVisibility(View.VISIBLE);
            addTwoChips(numbers);
            twoBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void three_tv(View view) {
        numbers = numberFinder.getNumbers("3");
        if (numbers.size() > 0){
            btnTap3++;
            linearThreeSingle.setVisibility(View.VISIBLE);
            addThreeChips(numbers);
            threeBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void four_tv(View view) {
        numbers = numberFinder.getNumbers("4");
        if (numbers.size() > 0){
            btnTap4++;
            linearFourSingle.setVisibility(View.VISIBLE);
            addFourChips(numbers);
            fourBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void five_tv(View view) {
        numbers = numberFinder.getNumbers("5");
        if (numbers.size() > 0){
            btnTap5++;
            linearFiveSingle.setVisibility(View.VISIBLE);
            addFiveChips(numbers);
            fiveBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void six_tv(View view) {
        numbers = numberFinder.getNumbers("6");
        if (numbers.size() > 0){
            btnTap6++;
            linearSixSingle.setVisibility(View.VISIBLE);
            addSixChips(numbers);
            sixBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void seven_tv(View view) {
        numbers = numberFinder.getNumbers("7");
        if (numbers.size() > 0){
            btnTap7++;
            linearSevenSingle.setVisibility(View.VISIBLE);
            addSevenChips(numbers);
            sevenBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public void eight_tv(View view) {
        numbers = numberFinder.getNumbers("8");
        if (numbers.size() > 0){
            btnTap8++;
            linearEightSingle.setVisibility(View.VISIBLE);
            addEightChips(numbers);
            eightBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The last of the database-backed buttons; like the others, a failed lookup leaves numbers
     * holding the empty result.
     */
    public void nine_tv(View view) {
        numbers = numberFinder.getNumbers("9");
        if (numbers.size() > 0){
            btnTap9++;
            linearNineSingle.setVisibility(View.VISIBLE);
            addNineChips(numbers);
            nineBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Unlike the other digit buttons, this one does no database lookup and uses the starting list
     * kept in zeroNumbers.
     */
    public void zero_tv(View view) {
        if (zeroNumbers.size() > 0){
            btnTap0++;
            linearZeroSingle.setVisibility(View.VISIBLE);
            // addZeroChips puts all these chips straight into selectedChips as checked, but the
            // total is not recomputed until the amount or a chip changes.
            addZeroChips(zeroNumbers);
            zeroBtn.setEnabled(false);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Data Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * isUnselected false adds the chip checked to selectedChips with its close icon, and true adds
     * it unchecked to unselectedChips. Once mInit is false, checking moves the chip to
     * selectedChips and unchecking moves it to unselectedChips, refreshing the total each time.
     */
    public final void addNumberChip(String text, boolean isUnselected) {
        Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        // The unselected group is made visible on every call, including calls that add the chip to
        // selectedChips.
        unselectedChips.setVisibility(View.VISIBLE);
        unselectedChips.removeView(chip);
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The close icon listener is installed on every check change, so a chip created
                // unchecked has none until it is first checked. It drops the chip from
                // selectedChips and adds a fresh unchecked copy with the same text to
                // unselectedChips, leaving the old chip detached.
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedChips.removeView(chip);
                        addNumberChip(chip.getText().toString(), true);
                        refreshTotal(ActivityRegularNonFavoritePana.this);
                    }
                });
                // Comes after the close icon listener is set, so zero chips checked during setup
                // still get one even though they are not moved.
                if (mInit) return;
                // A view can have only one parent, and addView throws IllegalStateException for a
                // chip still attached, so it is detached from whichever group holds it first.
                if (chip.getParent() != null) {
                    ((ViewGroup) chip.getParent()).removeView(chip);
                }
                ViewGroup targetGroup;
                if (isChecked) {
                    chip.setCloseIconVisible(true);
                    targetGroup = selectedChips;
                } else {
                    chip.setCloseIconVisible(false);
                    targetGroup = unselectedChips;
                }
                targetGroup.addView(chip);
                // The result panel becomes visible on the first move and stays visible.
                resultPanel.setVisibility(View.VISIBLE);
                refreshTotal(ActivityRegularNonFavoritePana.this);
            }
        });
        ViewGroup targetChipGroup;
        if (isUnselected) {
            targetChipGroup = unselectedChips;
        } else {
            // Callers passing false must do so while mInit is true, as addZeroChips does;
            // otherwise the check listener would already add the chip to selectedChips before the
            // addView below.
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            targetChipGroup = selectedChips;
        }
        targetChipGroup.addView(chip);
    }
    /**
     * Adds every number as a checked chip. With the 60-number list, selectedChips gets 60 chips,
     * and an amount of 10 then gives a total of 600 once refreshTotal runs.
     */
    public final void addZeroChips(final List<String> numbers) {
        for (int index = 0; index < numbers.size(); index++) {
            final String number = numbers.get(index);
            addNumberChip(number, false);
        }
        // Set only after the loop, so every setChecked(true) made during it hits the early return
        // in the check listener.
        mInit = false;
    }

    /**
     * Chips start unchecked in oneChips. Checking one moves that same Chip object into
     * selectedChips with its close icon, and unchecking it by a tap or by the close icon moves it
     * back, refreshing the total each way. No mInit guard is needed because nothing here checks a
     * chip during setup.
     */
    public final void addOneChips(final List<String> numbers){
            for (int i=0;i<numbers.size();i++){
                final String number = numbers.get(i);
                final Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
                chip.setText(number);
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChipCornerRadius(15);
                chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
                // Added unchecked, so no check event fires during setup and the chip stays in
                // oneChips until tapped.
                oneChips.addView(chip);
                oneChips.setVisibility(View.VISIBLE);
                chip.setOnCloseIconClickListener(digitCloseIconListener);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            // Removed before it is added to selectedChips, as a view with a parent
                            // cannot be added to another group.
                            oneChips.removeView(chip);
                            chip.setCloseIconVisible(true);
                            selectedChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }else {
                            selectedChips.removeView(chip);
                            chip.setCloseIconVisible(false);
                            oneChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }
                });
            }
    }
    /**
     * Same flow as addOneChips, with twoChips as the group a chip returns to when unchecked.
     */
    public final void addTwoChips(final List<String> numbers){
            for (int i=0;i<numbers.size();i++){
                final String number = numbers.get(i);
                final Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
                chip.setText(number);
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChipCornerRadius(15);
                chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
                twoChips.addView(chip);
                twoChips.setVisibility(View.VISIBLE);
                chip.setOnCloseIconClickListener(digitCloseIconListener);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            twoChips.removeView(chip);
                            chip.setCloseIconVisible(true);
                            selectedChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }else {
                            selectedChips.removeView(chip);
                            chip.setCloseIconVisible(false);
                            twoChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }
                });

            }
    }
    public final void addThreeChips(final List<String> numbers){
            for (int i=0;i<numbers.size();i++){
                final String number = numbers.get(i);
                final Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
                chip.setText(number);
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChipCornerRadius(15);
                chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
                threeChips.addView(chip);
                threeChips.setVisibility(View.VISIBLE);
                chip.setOnCloseIconClickListener(digitCloseIconListener);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            threeChips.removeView(chip);
                            chip.setCloseIconVisible(true);
                            selectedChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }else {
                            selectedChips.removeView(chip);
                            chip.setCloseIconVisible(false);
                            threeChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }
                });
            }
    }
    public final void addFourChips(final List<String> numbers){
            for (int i=0;i<numbers.size();i++){
                final String number = numbers.get(i);
                final Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
                chip.setText(number);
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChipCornerRadius(15);
                chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
                fourChips.addView(chip);
                fourChips.setVisibility(View.VISIBLE);
                chip.setOnCloseIconClickListener(digitCloseIconListener);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            fourChips.removeView(chip);
                            chip.setCloseIconVisible(true);
                            selectedChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }else {
                            selectedChips.removeView(chip);
                            chip.setCloseIconVisible(false);
                            fourChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }
                });
            }
    }
    public final void addFiveChips(final List<String> numbers){
            for (int i=0;i<numbers.size();i++){
                final String number = numbers.get(i);
                final Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
                chip.setText(number);
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChipCornerRadius(15);
                chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
                fiveChips.addView(chip);
                fiveChips.setVisibility(View.VISIBLE);
                chip.setOnCloseIconClickListener(digitCloseIconListener);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            fiveChips.removeView(chip);
                            chip.setCloseIconVisible(true);
                            selectedChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }else {
                            selectedChips.removeView(chip);
                            chip.setCloseIconVisible(false);
                            fiveChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }
                });
            }
    }
    public final void addSixChips(final List<String> numbers){
            for (int i=0;i<numbers.size();i++){
                final String number = numbers.get(i);
                final Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
                chip.setText(number);
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChipCornerRadius(15);
                chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
                sixChips.addView(chip);
                sixChips.setVisibility(View.VISIBLE);
                chip.setOnCloseIconClickListener(digitCloseIconListener);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sixChips.removeView(chip);
                            chip.setCloseIconVisible(true);
                            selectedChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }else {
                            selectedChips.removeView(chip);
                            chip.setCloseIconVisible(false);
                            sixChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }
                });
            }
    }

    public final void addSevenChips(final List<String> numbers){
            for (int i=0;i<numbers.size();i++){
                final String number = numbers.get(i);
                final Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
                chip.setText(number);
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChipCornerRadius(15);
                chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
                sevenChips.addView(chip);
                sevenChips.setVisibility(View.VISIBLE);
                chip.setOnCloseIconClickListener(digitCloseIconListener);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sevenChips.removeView(chip);
                            chip.setCloseIconVisible(true);
                            selectedChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }else {
                            selectedChips.removeView(chip);
                            chip.setCloseIconVisible(false);
                            sevenChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }
                });
            }
    }
    public final void addEightChips(final List<String> numbers){
            for (int i=0;i<numbers.size();i++){
                final String number = numbers.get(i);
                final Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
                chip.setText(number);
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChipCornerRadius(15);
                chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
                eightChips.addView(chip);
                eightChips.setVisibility(View.VISIBLE);
                chip.setOnCloseIconClickListener(digitCloseIconListener);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            eightChips.removeView(chip);
                            chip.setCloseIconVisible(true);
                            selectedChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }else {
                            selectedChips.removeView(chip);
                            chip.setCloseIconVisible(false);
                            eightChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }
                });
            }
    }
    /**
     * Like the other digit builders, this never reads or changes mInit; only addZeroChips clears
     * it.
     */
    public final void addNineChips(final List<String> numbers){
            for (int i=0;i<numbers.size();i++){
                final String number = numbers.get(i);
                final Chip chip = new Chip(ActivityRegularNonFavoritePana.this);
                chip.setText(number);
                chip.setClickable(true);
                chip.setCheckable(true);
                chip.setChipCornerRadius(15);
                chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
                nineChips.addView(chip);
                nineChips.setVisibility(View.VISIBLE);
                chip.setOnCloseIconClickListener(digitCloseIconListener);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            nineChips.removeView(chip);
                            chip.setCloseIconVisible(true);
                            selectedChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }else {
                            selectedChips.removeView(chip);
                            chip.setCloseIconVisible(false);
                            nineChips.addView(chip);
                            resultPanel.setVisibility(View.VISIBLE);
                            refreshTotal(ActivityRegularNonFavoritePana.this);
                        }
                    }
                });
            }
    }
    /**
     * The text is set even when empty; a non-empty value is also stored under "sp_wallet" through
     * ApiUtils.putString. place_bet_single later compares the bet total against this text.
     */
    public final void updateWallet(String newBalance) {
        walletText.setText(newBalance);
        if (AppUtils.isNotEmpty(newBalance)) {
            SharedPreferences sp = AppUtils.getPreferences(ActivityRegularNonFavoritePana.this);
            SharedPreferences.Editor spEditor = sp.edit();
            ApiUtils.putString(spEditor, "sp_wallet", newBalance);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    public final void populateDates(ArrayList<DatesResponse> dates) {
        ArrayList date_filter_list = new ArrayList();
        // Dates keep their server order, so spinner position i shows dates.get(i).getDate1().
        // Setting the adapter selects the first item, and the spinner's listener then sets the
        // radio states for that date. An empty list shows a toast and leaves any earlier adapter
        // in place.
        if (dates.size() > 0){
            for (int i = 0; i < dates.size(); i++) {
                DatesResponse model_class_v2_dates_list = dates.get(i);
                String date_arr = model_class_v2_dates_list.getDate1();
                date_filter_list.add(date_arr);
            }
            dateAdapter = new ArrayAdapter(ActivityRegularNonFavoritePana.this, R.layout.simple_spinner_dropdown_item, date_filter_list);
            dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            dateSpinner.setAdapter(dateAdapter);
        }else {
            Toast.makeText(ActivityRegularNonFavoritePana.this,"Date Not Found!",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Requests the dates for the given bid id with a DatesCallback bound to this activity; if
     * issuing the call throws, the exception is only printed and the spinner stays without dates.
     */
    private void bidNumbers(String newBid) {
        try {
            apiService.getDates(newBid).D(new DatesCallback(ActivityRegularNonFavoritePana.this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
