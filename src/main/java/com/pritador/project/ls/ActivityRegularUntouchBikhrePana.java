/*
 * Shows a betting screen in which the user picks three-digit numbers as chips, enters one amount
 * per number, chooses a date and an Open or Close session, and submits the bid to a remote
 * service. onCreate builds the HTTP client and service, binds the views and then asks for dates,
 * the wallet balance and games. Each reply arrives through a callback object, and the static
 * onXResponse methods turn it back into screen state. Chips move between zeroChipGroup, which
 * holds unselected chips, and topChipGroup, which holds selected ones. The total is always the
 * amount times the number of chips in topChipGroup. The bet field stops a second submission until
 * the first one finishes.
 */
package com.pritador.project.ls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import handlers.OneChipListener;
import handlers.TwoChipListener;
import handlers.ThreeChipListener;
import handlers.FourChipListener;
import handlers.FiveChipListener;
import handlers.SixChipListener;
import handlers.SevenChipListener;
import handlers.EightChipListener;
import handlers.NineChipListener;
import handlers.BetCallback;
import handlers.GamesCallback;
import handlers.WalletCallback;
import handlers.DatesCallback;

import database.DatabaseHelper;

import util.ApiUtils;

import dialog.LoadingDialog;

import y9.k_2;

import common.AppUtils;
import network.ApiService;

public class ActivityRegularUntouchBikhrePana extends f_2 implements View.OnClickListener {
    /**
     * Filled again from topChipGroup on each submission, and emptied when a bid is rejected or its
     * reply cannot be parsed.
     */
    public ArrayList<Game> games = ApiUtils.newGameList();
    public ArrayList<DatesResponse> dates = ApiUtils.newDatesList();
    /**
     * Fixed set of fifty three-digit strings, none with a repeated digit, which zero_tv turns into
     * preselected chips. It does not come from numberHelper.
     */
    public List<String> numbers = Arrays.asList("135", "136", "137", "138", "139", "146", "147", "148", "149", "157", "158", "159", "168", "169", "179", "240", "246", "247", "248", "249", "250", "257", "258", "259", "260", "268", "269", "270", "279", "280", "350", "357", "358", "359", "360", "368", "369", "370", "379", "380", "460", "468", "469", "470", "479", "480", "570", "579", "580", "680");
    public EditText amount_edt;
    public TextView total_tv;
    public TextView game_app_tv;
    public TextView wallet_tv;
    public TextView howToPlay;
    public Spinner date_spinner;
    public ChipGroup topChipGroup;
    public ChipGroup zeroChipGroup;
    public ChipGroup oneChipGroup;
    public ChipGroup twoChipGroup;
    public ChipGroup threeChipGroup;
    public ChipGroup fourChipGroup;
    public ChipGroup fiveChipGroup;
    public ChipGroup sixChipGroup;
    public ChipGroup sevenChipGroup;
    public ChipGroup eightChipGroup;
    public ChipGroup nineChipGroup;

    /**
     * Enabled or disabled per date by the spinner listener. place_bet_single reads which one is
     * checked to choose "Open" or "Close".
     */
    public RadioButton open_rd, close_rd;
    public LoadingDialog progressDialog;
    public View panelView;
    public int zeroPressCount = 0;
    public int onePressCount = 0;
    public int twoPressCount = 0;
    public int threePressCount = 0;
    public int fourPressCount = 0;
    public int fivePressCount = 0;
    public int sixPressCount = 0;
    public int sevenPressCount = 0;
    public int eightPressCount = 0;
    public int ninePressCount = 0;
    // true while the zero chips are being added; check changes are ignored then
    public boolean chipsLoading = true;

    /**
     * Source of the chip lists for digits 1 to 9, queried by the string key of the digit.
     */
    public DatabaseHelper numberHelper;
    public ArrayAdapter spinnerArrayAdapter;
    /**
     * bid holds the "bid" extra, which is shown in game_app_tv and sent as the game name. game
     * holds the "name" extra and is sent as the game type.
     */
    public String bid, game;

    public String bazarGames;
    // "yes" while a bet is being submitted, blocks a second submission
    public String bet = "no";
    public String videoUrl;

    public ApiService apiService;
    public TextView btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
    public LinearLayout linearLayout0, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9;
    public LinearLayout lin_total;

    /**
     * apiService must exist before the three requests at the end of setup, so the client and
     * service are built first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_untouch_bikhre_pana);

        y().c();

        // The employee id is read once here for the first wallet request. update and
        // place_bet_single read it again from the same preferences.
        c1.a sp = (c1.a) AppUtils.getPreferences(ActivityRegularUntouchBikhrePana.this);
        String empId = sp.getString("sp_emp_id", null);
        sp.getString("sp_emp_name", null);
        progressDialog = new LoadingDialog(ActivityRegularUntouchBikhrePana.this);

        // A body-level logging interceptor goes into the HTTP client. The Gson instance and
        // converter factory are then combined with the Retrofit builder to create the ApiService
        // proxy.
        p9.a loggingInterceptor = new p9.a();
        e0_2.a clientBuilder = ApiUtils.loggingClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 client = new e0_2(clientBuilder);
        o_2 excluder = o_2.d;
        x_2 longPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = ApiUtils.joinLists(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(excluder, namingPolicy, typeAdapters, false, false, false, true, false, true, false, longPolicy, factories);
        w9.o_2.b retrofitBuilder = ApiUtils.retrofitBuilder("https://betting-host.example/");
        k_2 converter = new k_2();
        x9.a converterFactory = ApiUtils.converterFactory(retrofitBuilder.d, converter, gson);
        apiService = (ApiService) ApiUtils.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, client, ApiService.class);

        howToPlay = findViewById(R.id.tvHowToPlay);
        game_app_tv = findViewById(R.id.text_v_game_app_single);
        LinearLayout lin1 = findViewById(R.id.linear_oneS);
        date_spinner = findViewById(R.id.date_architectureS);

        wallet_tv = findViewById(R.id.text_v_wallet_single_game);

        amount_edt = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        open_rd = findViewById(R.id.open_rd);
        lin_total = findViewById(R.id.linear_total);
        close_rd = findViewById(R.id.close_rd);

        // The "open" and "close" extras are read but not kept. Only bid, name and bazar_games are
        // stored.
        bid = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        game = getIntent().getStringExtra("name");
        bazarGames = getIntent().getStringExtra("bazar_games");
        topChipGroup = findViewById(R.id.group_top_chips);
        zeroChipGroup = findViewById(R.id.group_chips_single_zero);
        oneChipGroup = findViewById(R.id.group_chips_single_one);
        twoChipGroup = findViewById(R.id.group_chips_single_two);
        threeChipGroup = findViewById(R.id.group_chips_single_three);
        fourChipGroup = findViewById(R.id.group_chips_single_four);
        fiveChipGroup = findViewById(R.id.group_chips_single_five);
        sixChipGroup = findViewById(R.id.group_chips_single_six);
        sevenChipGroup = findViewById(R.id.group_chips_single_seven);
        eightChipGroup = findViewById(R.id.group_chips_single_eight);
        nineChipGroup = findViewById(R.id.group_chips_single_nine);

        panelView = findViewById(R.id.view_p);

        total_tv = findViewById(R.id.total_tv_single);

        amount_edt.setText("");

        btn0 = findViewById(R.id.zero_button);
        btn1 = findViewById(R.id.one_t);
        btn2 = findViewById(R.id.two_t);
        btn3 = findViewById(R.id.three_t);
        btn4 = findViewById(R.id.four_t);
        btn5 = findViewById(R.id.five_t);
        btn6 = findViewById(R.id.six_t);
        btn7 = findViewById(R.id.seven_t);
        btn8 = findViewById(R.id.eight_t);
        btn9 = findViewById(R.id.nine_t);

        linearLayout0 = findViewById(R.id.linear0);
        linearLayout1 = findViewById(R.id.linear1);
        linearLayout2 = findViewById(R.id.linear2);
        linearLayout3 = findViewById(R.id.linear3);
        linearLayout4 = findViewById(R.id.linear4);
        linearLayout5 = findViewById(R.id.linear5);
        linearLayout6 = findViewById(R.id.linear6);
        linearLayout7 = findViewById(R.id.linear7);
        linearLayout8 = findViewById(R.id.linear8);
        linearLayout9 = findViewById(R.id.linear9);

        numberHelper = new DatabaseHelper(ActivityRegularUntouchBikhrePana.this);

        // Dates are requested only when both the name and the bid are non-empty. Otherwise the
        // spinner stays empty and any submission fails the date check.
        if (AppUtils.isNotEmpty(game, bid)) {
            game_app_tv.setText(bid);
            getDates(bid);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // fetchWallet shows the loading dialog only for a non-empty id. The next line shows it
        // anyway, so it stays visible while the games request runs.
        fetchWallet(empId);
        progressDialog.dialog.show();
        getGames(bazarGames);

        // The video app URI is tried first. If no activity can handle it, startActivity throws
        // ActivityNotFoundException and the web URL built from the same videoUrl opens instead.
        howToPlay.setOnClickListener(v -> {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, ApiUtils.uriOf(ApiUtils.builderOf("vnd.youtube:"), videoUrl));
            Intent webIntent = new Intent(Intent.ACTION_VIEW, ApiUtils.uriOf(ApiUtils.builderOf("http://www.youtube.com/watch?v="), videoUrl));
            try {
                startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {
                startActivity(webIntent);
            }
        });

        // The panel and total stay hidden until a chip moves. UntouchChipCheckListener shows the
        // panel, and updateTotal or the amount watcher shows the total.
        panelView.setVisibility(View.GONE);
        total_tv.setVisibility(View.GONE);

        // The selected date string is matched against each DatesResponse. A session whose type is
        // the literal "NULL" gets the error color and cannot be chosen. For example, game_type1
        // "NULL" with any other game_type2 disables Open and enables Close. If two entries share a
        // date, the later one decides.
        date_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
                String spinnerItem = adapterView.getItemAtPosition(i).toString();

                for (DatesResponse model : dates) {
                    String bidDate = model.getDate1();
                    if (bidDate.equals(spinnerItem)) {
                        String openTime = model.getGameType1();
                        String closeTime = model.getGameType2();
                        if (openTime.equals("NULL")) {
                            open_rd.setTextColor(getResources().getColor(R.color.errorColor));
                            open_rd.setEnabled(false);
                        } else {
                            open_rd.setTextColor(getResources().getColor(R.color.green));
                            open_rd.setEnabled(true);
                        }
                        if (closeTime.equals("NULL")) {
                            close_rd.setTextColor(getResources().getColor(R.color.errorColor));
                            close_rd.setEnabled(false);
                        } else {
                            close_rd.setTextColor(getResources().getColor(R.color.green));
                            close_rd.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        amount_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The total is recomputed on every keystroke. Empty text resets the display to
                // "0.0". An amount rejected by isValidAmount shows a toast and falls back to
                // updateTotal.
                if (!isAmountEmpty(amount_edt)) {
                    String text = ApiUtils.textOf(amount_edt);
                    if (AppUtils.isNotEmpty(text)) {
                        if (AppUtils.isValidAmount(text)) {
                            int betAmount = ApiUtils.amountOf(amount_edt);
                            int finalTotal = 0;
                            // One amount is added per selected chip. For example, amount 10 with
                            // three chips gives 10, 20 and then 30. With no selected chips the
                            // loop never runs, and total_tv keeps its previous text.
                            for (int i3 = 0; i3 < topChipGroup.getChildCount(); i3++) {
                                int totalCount = 1;
                                finalTotal += (betAmount * totalCount);
                                if (AppUtils.isValidAmount(String.valueOf(betAmount))) {
                                    lin_total.setVisibility(View.VISIBLE);
                                    total_tv.setVisibility(View.VISIBLE);
                                    total_tv.setText(String.valueOf(finalTotal));
                                } else {
                                    Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    ActivityRegularUntouchBikhrePana.updateTotal(ActivityRegularUntouchBikhrePana.this);
                                }
                            }
                        } else {
                            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            ActivityRegularUntouchBikhrePana.updateTotal(ActivityRegularUntouchBikhrePana.this);
                        }
                    } else {
                        total_tv.setText("0.0");
                    }
                } else {
                    total_tv.setText("0.0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The games request is handed to GamesCallback, which receives the reply.
     */
    private void getGames(String gameData) {
        apiService.getGames(gameData).D(new GamesCallback(ActivityRegularUntouchBikhrePana.this));
    }

    /**
     * Nothing happens for a null or empty id. Otherwise the loading dialog is shown and the wallet
     * request goes to WalletCallback. Exceptions are only printed.
     */
    public final void fetchWallet(String emp_id) {
        if (AppUtils.isNotEmpty(emp_id)) {
            try {
                progressDialog.dialog.show();
                try {
                    apiService.getWallet(emp_id).D(new WalletCallback(ActivityRegularUntouchBikhrePana.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dates request for the given game name goes to DatesCallback. Failures while building or
     * sending the request are printed, not shown to the user.
     */
    private void getDates(String gamename) {
        try {
            apiService.getDates(gamename).D(new DatesCallback(ActivityRegularUntouchBikhrePana.this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A "Code" of "200" hands the message to showThankYou. That path leaves bet at "yes", so no
     * second bid is possible before the activity finishes. Any other code, and a parse failure,
     * reset bet to "no" and dismiss the dialog so the user can try again. Only the non-200 path
     * also clears the amount and the total.
     */
    public static void onBidResponse(ActivityRegularUntouchBikhrePana activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                activity.showThankYou(object.optString("message"));
            } else {
                activity.bet = "no";
                activity.progressDialog.dismiss();
                activity.amount_edt.setText("");
                activity.games.clear();
                activity.total_tv.setText("0.0");
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.bet = "no";
            activity.progressDialog.dismiss();
            activity.games.clear();
        }
    }

    /**
     * On "Code" "200" the "data" field is passed as a string to updateWallet. Other codes only
     * toast the server message, so wallet_tv keeps its old value.
     */
    public static void onWalletResponse(ActivityRegularUntouchBikhrePana activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                activity.updateWallet(object.optString("data"));
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * dates is cleared before parsing, so an error reply leaves it empty. Each entry must have
     * "date", "game_type1" and "game_type2". If one is missing, getString throws, the entries
     * parsed so far stay in the list, and populateDates is skipped.
     */
    public static void onDatesResponse(ActivityRegularUntouchBikhrePana activity, String response) {
        try {
            activity.dates.clear();
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse model = new DatesResponse();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    model.setDate1(jsonObject.getString("date"));
                    model.setGameType1(jsonObject.getString("game_type1"));
                    model.setGameType2(jsonObject.getString("game_type2"));
                    activity.dates.add(model);
                }
                activity.populateDates(activity.dates);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dates appear in the spinner in the order the server sent them, and they are the strings
     * matched later by the selection listener. An empty list shows a toast and keeps the old
     * adapter.
     */
    public final void populateDates(ArrayList<DatesResponse> model) {
        ArrayList<String> list = new ArrayList<>();
        if (model.size() > 0) {
            for (int i = 0; i < model.size(); i++) {
                list.add(model.get(i).getDate1());
            }
            spinnerArrayAdapter = new ArrayAdapter(this, R.layout.simple_spinner_dropdown_item, list);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            date_spinner.setAdapter(spinnerArrayAdapter);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The steps run in order: the wallet check, a non-empty amount, no pending submission, a valid
     * amount, a chosen session, then the date and total checks. Every failure after bet becomes
     * "yes" sets it back to "no" and dismisses the dialog, so a later attempt can run.
     */
    public void place_bet_single(View view) {
        double wallet = ApiUtils.doubleObjectOf(wallet_tv).doubleValue();
        double currentTotal = ApiUtils.doubleOf(total_tv);
        // The total must be strictly below the wallet balance. With a wallet of 100, a total of
        // 100 is rejected as insufficient.
        if (currentTotal >= wallet) {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if (!ApiUtils.textEquals(amount_edt, "")) {
            if (bet == "no") {

                bet = "yes";
                progressDialog.dialog.show();
                if (isAmountEmpty(amount_edt)) {
                    bet = "no";
                    progressDialog.dismiss();

                    Snackbar.j(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).k();
                } else {
                    // The amount is read again here through betAmountOf and not through the
                    // amountOf call used by the watcher.
                    int betAmount = ApiUtils.betAmountOf(amount_edt);
                    if (AppUtils.isValidAmount(String.valueOf(betAmount))) {
                        Object selectedItem = date_spinner.getSelectedItem();
                        String selectedDate = selectedItem == null ? "" : selectedItem.toString();
                        c1.a sp = (c1.a) AppUtils.getPreferences(ActivityRegularUntouchBikhrePana.this);
                        String empId = sp.getString("sp_emp_id", null);
                        String gameName = bid;
                        String gameType = game;
                        int finalTotal = 0;
                        String openClose = null;
                        // If neither radio is checked, openClose stays null, and the isNotEmpty
                        // check below sends the user to the "Please Select Open Or Close!"
                        // message.
                        if (open_rd.isChecked()) {
                            openClose = "Open";
                        } else if (close_rd.isChecked()) {
                            openClose = "Close";
                        }
                        if (AppUtils.isNotEmpty(openClose)) {
                            if (!openClose.equals("NULL")) {
                                games.clear();
                                // One Game is built per selected chip, each carrying the same
                                // betAmount. finalTotal grows by betAmount for every chip, so
                                // amount 20 with four chips gives 80.
                                for (int i = 0; i < topChipGroup.getChildCount(); i++) {
                                    Game dailyPlayModel_2 = new Game();
                                    DataF betData = new DataF();
                                    Chip chip = (Chip) topChipGroup.getChildAt(i);
                                    String bidNumber = ApiUtils.chipText(chip);
                                    finalTotal += betAmount;
                                    if (AppUtils.isNotEmpty(bidNumber)) {
                                        if (AppUtils.isValidAmount(String.valueOf(betAmount))) {

                                            ApiUtils.fillGame(betData, bidNumber, betAmount, dailyPlayModel_2, betData);
                                            games.add(dailyPlayModel_2);
                                        } else {
                                            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        games.remove(dailyPlayModel_2);
                                    }
                                }
                                // The date comes from the spinner's current item. Without any
                                // loaded dates it is "", and the bid is refused here after the
                                // games list has already been rebuilt.
                                if (!AppUtils.isNotEmpty(selectedDate)) {
                                    bet = "no";
                                    progressDialog.dismiss();
                                    Snackbar.j(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).k();
                                } else {
                                    // The summed total must itself pass isValidAmount before
                                    // fillBid and fillBidDetails build the UserBid sent by
                                    // submitBid.
                                    if (AppUtils.isValidAmount(String.valueOf(finalTotal))) {
                                        UserBid userBid = new UserBid();
                                        ApiUtils.fillBid(userBid, games, empId, "playsatta", gameType);
                                        ApiUtils.fillBidDetails(finalTotal, userBid, gameName, selectedDate, openClose);
                                        submitBid(userBid);
                                    } else {
                                        bet = "no";
                                        progressDialog.dismiss();
                                        Snackbar.j(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
                                    }
                                }
                            } else {
                                bet = "no";
                                progressDialog.dismiss();
                                Snackbar.j(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).k();
                            }
                        } else {
                            bet = "no";
                            progressDialog.dismiss();
                            Snackbar.j(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).k();
                        }
                    } else {
                        bet = "no";
                        progressDialog.dismiss();
                        Snackbar.j(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).k();
                    }
                }
            }
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Length zero is treated as empty. The content is not checked, so "0" counts as a non-empty
     * amount.
     */
    public final boolean isAmountEmpty(EditText editText) {
        return ApiUtils.lengthOf(editText) <= 0;
    }

    /**
     * The bid reply goes to BetCallback. Exceptions while sending are printed, and bet is left at
     * "yes".
     */
    public final void submitBid(UserBid model) {
        try {
            apiService.placeBid(model).D(new BetCallback(ActivityRegularUntouchBikhrePana.this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Every string becomes a checked chip in topChipGroup. chipsLoading must stay true during the
     * loop, because setChecked fires each chip's listener, which would otherwise move the chip. It
     * is cleared only after the last chip, so later user checks are handled normally.
     */
    public final void addZeroChips(List<String> data) {

        for (int i = 0; i < data.size(); i++) {
            addBetChip(data.get(i), false);
        }
        chipsLoading = false;
    }

    /**
     * Recomputes amount × selected-chip count after any chip moves. It does nothing when the
     * amount is empty, and it writes 0 when no chips are selected.
     */
    public static void updateTotal(ActivityRegularUntouchBikhrePana pana) {
        if (!pana.isAmountEmpty(pana.amount_edt)) {
            int betAmount = ApiUtils.amountOf(pana.amount_edt);
            int finalTotal = 0;
            // For example, amount 15 with three selected chips writes 15, 30 and finally 45.
            for (int i = 0; i < pana.topChipGroup.getChildCount(); i++) {
                int totalCount = 1;
                finalTotal += (betAmount * totalCount);
                pana.lin_total.setVisibility(View.VISIBLE);
                pana.total_tv.setVisibility(View.VISIBLE);
                pana.total_tv.setText(String.valueOf(finalTotal));
            }
            pana.total_tv.setText(String.valueOf(finalTotal));
        }
    }

    /**
     * remove=true places an unchecked chip in the zeroChipGroup pool. remove=false places a
     * checked chip with a close icon in topChipGroup. The check listener is attached before
     * setChecked(true), so the first state change already reaches UntouchChipCheckListener, which
     * installs the close-icon handler.
     */
    public final void addBetChip(String text, boolean remove) {
        Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        zeroChipGroup.setVisibility(View.VISIBLE);
        zeroChipGroup.removeView(chip);

        chip.setOnCheckedChangeListener(new UntouchChipCheckListener(ActivityRegularUntouchBikhrePana.this, chip));

        if (remove) {
            zeroChipGroup.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChipGroup.addView(chip);
        }
    }

    /**
     * The wallet is fetched again with the stored employee id, and updateWallet shows the result.
     */
    public void update(View view) {
        c1.a sp = (c1.a) AppUtils.getPreferences(ActivityRegularUntouchBikhrePana.this);
        String empId = sp.getString("sp_emp_id", null);
        fetchWallet(empId);
    }

    public void back(View view) {
        finish();
    }


    /**
     * Clearing the field triggers the TextWatcher, which resets the total display to "0.0".
     */
    public void clear_text_single(View view) {
        amount_edt.setText("");
    }

    /**
     * All fifty fixed numbers are added as selected chips, and the total is recomputed straight
     * away. The button is then disabled so a second press cannot add duplicate chips. The
     * empty-list branch cannot run with the fixed list.
     */
    public void zero_tv(View view) {
        if (numbers.size() > 0) {
            zeroPressCount++;
            linearLayout0.setVisibility(View.VISIBLE);
            addZeroChips(numbers);
            updateTotal(ActivityRegularUntouchBikhrePana.this);
            btn0.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Digits 1 to 9 follow the same pattern. The digit is used as the lookup key, the row is made
     * visible and the chips are added. The button is disabled only after a non-empty result, so an
     * empty result leaves it pressable.
     */
    public void one_tv(View view) {
        List<String> dataList = numberHelper.getNumbers("1");
        if (dataList.size() > 0) {
            onePressCount++;
            linearLayout1.setVisibility(View.VISIBLE);
            addOneChips(dataList);
            btn1.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These chips are added unchecked to their own digit group, not to topChipGroup, and
     * OneChipListener handles their later state changes.
     */
    public final void addOneChips(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
            chip.setText(data.get(i));
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            oneChipGroup.addView(chip);
            oneChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new OneChipListener(ActivityRegularUntouchBikhrePana.this, chip));
        }
    }

    /**
     * The same flow as one_tv, using key "2", twoChipGroup and TwoChipListener.
     */
    public void two_tv(View view) {
        List<String> dataList = numberHelper.getNumbers("2");
        if (dataList.size() > 0) {
            twoPressCount++;
            linearLayout2.setVisibility(View.VISIBLE);
            addTwoChips(dataList);
            btn2.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void addTwoChips(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
            chip.setText(data.get(i));
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            twoChipGroup.addView(chip);
            twoChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new TwoChipListener(ActivityRegularUntouchBikhrePana.this, chip));
        }
    }

    /**
     * The same flow as one_tv, using key "3" and the three-specific group and listener.
     */
    public void three_tv(View view) {
        List<String> dataList = numberHelper.getNumbers("3");
        if (dataList.size() > 0) {
            threePressCount++;
            linearLayout3.setVisibility(View.VISIBLE);
            addThreeChips(dataList);
            btn3.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void addThreeChips(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
            chip.setText(data.get(i));
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            threeChipGroup.addView(chip);
            threeChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new ThreeChipListener(ActivityRegularUntouchBikhrePana.this, chip));
        }
    }

    /**
     * The same flow as one_tv, using key "4" and the four-specific group and listener.
     */
    public void four_tv(View view) {
        List<String> dataList = numberHelper.getNumbers("4");
        if (dataList.size() > 0) {
            fourPressCount++;
            linearLayout4.setVisibility(View.VISIBLE);
            addFourChips(dataList);
            btn4.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void addFourChips(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
            chip.setText(data.get(i));
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fourChipGroup.addView(chip);
            fourChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FourChipListener(ActivityRegularUntouchBikhrePana.this, chip));
        }
    }

    /**
     * The same flow as one_tv, using key "5" and the five-specific group and listener.
     */
    public void five_tv(View view) {
        List<String> dataList = numberHelper.getNumbers("5");
        if (dataList.size() > 0) {
            fivePressCount++;
            linearLayout5.setVisibility(View.VISIBLE);
            addFiveChips(dataList);
            btn5.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void addFiveChips(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
            chip.setText(data.get(i));
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fiveChipGroup.addView(chip);
            fiveChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new FiveChipListener(ActivityRegularUntouchBikhrePana.this, chip));
        }
    }

    /**
     * The same flow as one_tv, using key "6" and the six-specific group and listener.
     */
    public void six_tv(View view) {
        List<String> dataList = numberHelper.getNumbers("6");
        if (dataList.size() > 0) {
            sixPressCount++;
            linearLayout6.setVisibility(View.VISIBLE);
            addSixChips(dataList);
            btn6.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void addSixChips(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
            chip.setText(data.get(i));
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sixChipGroup.addView(chip);
            sixChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SixChipListener(ActivityRegularUntouchBikhrePana.this, chip));
        }
    }

    /**
     * The same flow as one_tv, using key "7" and the seven-specific group and listener.
     */
    public void seven_tv(View view) {
        List<String> dataList = numberHelper.getNumbers("7");
        if (dataList.size() > 0) {
            sevenPressCount++;
            linearLayout7.setVisibility(View.VISIBLE);
            addSevenChips(dataList);
            btn7.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void addSevenChips(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
            chip.setText(data.get(i));
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sevenChipGroup.addView(chip);
            sevenChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new SevenChipListener(ActivityRegularUntouchBikhrePana.this, chip));
        }
    }

    /**
     * The same flow as one_tv, using key "8" and the eight-specific group and listener.
     */
    public void eight_tv(View view) {
        List<String> dataList = numberHelper.getNumbers("8");
        if (dataList.size() > 0) {
            eightPressCount++;
            linearLayout8.setVisibility(View.VISIBLE);
            addEightChips(dataList);
            btn8.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void addEightChips(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
            chip.setText(data.get(i));
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            eightChipGroup.addView(chip);
            eightChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new EightChipListener(ActivityRegularUntouchBikhrePana.this, chip));
        }
    }

    /**
     * The same flow as one_tv, using key "9" and the nine-specific group and listener.
     */
    public void nine_tv(View view) {
        List<String> dataList = numberHelper.getNumbers("9");
        if (dataList.size() > 0) {
            ninePressCount++;
            linearLayout9.setVisibility(View.VISIBLE);
            addNineChips(dataList);
            btn9.setEnabled(false);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void addNineChips(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            Chip chip = new Chip(ActivityRegularUntouchBikhrePana.this);
            chip.setText(data.get(i));
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            nineChipGroup.addView(chip);
            nineChipGroup.setVisibility(View.VISIBLE);
            chip.setOnCheckedChangeListener(new NineChipListener(ActivityRegularUntouchBikhrePana.this, chip));
        }
    }

    /**
     * The text is shown even when it is empty. place_bet_single later reads this field as the
     * balance. Only a non-empty value is passed with the "sp_wallet" key to ApiUtils.putString,
     * together with an editor from the preferences.
     */
    public final void updateWallet(String wallet) {
        wallet_tv.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            c1.a sp = (c1.a) AppUtils.getPreferences(ActivityRegularUntouchBikhrePana.this);
            c1.a.a_2 editor = (c1.a.a_2) sp.edit();
            ApiUtils.putString(editor, "sp_wallet", wallet);
        } else {
            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK, which dismisses it and finishes
     * the activity. Until then bet stays "yes", so the screen cannot send another bid.
     */
    public final void showThankYou(String message) {
        progressDialog.dismiss();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(ActivityRegularUntouchBikhrePana.this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        e.e_2.a builder = new e.e_2.a(ActivityRegularUntouchBikhrePana.this);
        builder.b(dialogView);

        final e.e_2 alertDialog = builder.a();
        alertDialog.show();
        alertDialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.txt_message)).setText(message);

        ((TextView) dialogView.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * The clicked view is cast to Chip and removed from the unselected pool. Its state and the
     * total are not changed here.
     */
    @Override
    public void onClick(View v) {
        Chip deleteChip = (Chip) v;
        zeroChipGroup.removeView(deleteChip);
    }


}
