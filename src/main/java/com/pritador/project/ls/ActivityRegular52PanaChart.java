/*
 * Lets the user pick three-digit numbers as Material chips, apply one amount to each and submit
 * them together as one bet. onCreate wires the views, builds apiService and starts the
 * game-details, wallet and bazar-games requests. The static handlers onDatesResponse,
 * onWalletResponse and onBetResponse take the activity and a raw JSON string, and write the
 * results into its fields and views. Digit buttons load number lists into chip groups, and every
 * total is the amount times the child count of selectedChips. place_bet_single validates the input
 * and sends one UserBid, while betState blocks a second submission until a failure or
 * onBetResponse resets it.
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

import b9.ApiClient;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import e.AlertDialog;
import e.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import n7.CacheMode;
import n7.ConfigMode;
import n7.HttpConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.DefaultModule;
import p9.LoggingInterceptor;

import u7.BazarGamesCallback;
import u7.BidResponseCallback;
import u7.EightChipCheckListener;
import u7.FiveChipCheckListener;
import u7.FourChipCheckListener;
import u7.GameDetailsCallback;
import u7.NineChipCheckListener;
import u7.OneChipCheckListener;
import u7.SevenChipCheckListener;
import u7.SixChipCheckListener;
import u7.ThreeChipCheckListener;
import u7.TwoChipCheckListener;
import u7.WalletCallback;

import database.DatabaseHelper;
import w9.ApiRequestBuilder;

import x1.ApiUtils;
import x9.ApiClientFactory;

import y9.JsonConverter;

import c1.PrefsStore;
import h8.AppUtils;
import i8.ApiService;
import y7.LoadingDialog;

public class ActivityRegular52PanaChart extends BaseActivity implements View.OnClickListener {

    /**
     * Supplies the number lists for digits 1 to 9 through getNumbers. Digit 0 uses the fixed
     * zeroNumbers list instead.
     */
    public DatabaseHelper numberProvider;
    /**
     * place_bet_single clears games before appending, so an attempt that stopped at a later check
     * is not resent. A non-200 bet response clears it too.
     */
    public ArrayList<Game> games = ApiUtils.getGames();
    /**
     * Filled by onDatesResponse. The spinner listener searches it by date string to enable or
     * disable Open and Close.
     */
    public ArrayList<DatesResponse> dates = ApiUtils.getDates();
    /**
     * place_bet_single parses the text of walletText as the balance and the text of totalText as
     * the total, so what these views display is what the funds check compares.
     */
    public TextView walletText,gameNameText,totalText,zeroButton,oneButton,
            twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,
            eightButton,nineButton;
    public EditText amountEdit;
    /**
     * zeroLayout to nineLayout are made visible by the matching digit button. totalLayout is shown
     * whenever a total is computed.
     */
    public LinearLayout zeroLayout,oneLayout,twoLayout,threeLayout,fourLayout,
            fiveLayout,sixLayout,sevenLayout,eightLayout,nineLayout,totalLayout;
    public TextView howToPlayText;
    public Spinner dateSpinner;
    public ArrayAdapter dateAdapter;
    /**
     * Only the children of selectedChips are counted in totals and submitted. unselectedChips
     * holds zero-digit chips that were unchecked or closed, and oneChips to nineChips hold each
     * digit's loaded chips.
     */
    public ChipGroup selectedChips,unselectedChips,oneChips,twoChips,
            threeChips,fourChips,fiveChips,sixChips,sevenChips,eightChips,nineChips;
    /**
     * Takes the values "no" and "yes". place_bet_single sets "yes" before it goes on, and only its
     * failure paths or onBetResponse set "no" again, so taps while a bet is pending do nothing.
     */
    public String betState = "no";
    public LoadingDialog loader;
    public ApiService apiService;
    /**
     * place_bet_single sends "Open" when openRadio is checked, otherwise "Close" when closeRadio
     * is, and refuses the bet when neither is checked.
     */
    public RadioButton openRadio,closeRadio;
    /**
     * Both come from intent extras. gameBid feeds the details request, the title text and the bid
     * details, and gameName goes into the bid.
     */
    public String gameBid,gameName;
    public View resultPanel;
    /**
     * zero_tv uses this list as it stands when tapped. Each digit button overwrites it with
     * numberProvider.getNumbers for that digit, so zero_tv first puts back the fixed list kept in
     * zeroNumbers.
     */
    public List<String> panaNumbers = Arrays.asList("137", "146", "380", "579", "678", "237", "246", "345", "480", "570", "120", "139", "157", "238", "580", "149", "248", "257", "680", "789", "159", "230", "258", "357", "456", "780", "123", "169", "240", "268", "358", "179", "250", "278", "359", "890", "260", "350", "378", "468", "567", "135", "234", "270", "379", "469", "190", "235", "280", "370", "460", "578");
    /**
     * This is the same list object as the initial panaNumbers, so it still holds the 52 fixed
     * entries after the digit buttons point panaNumbers at other lists.
     */
    private final List<String> zeroNumbers = panaNumbers;
    /**
     * Each counter rises only on a tap that found numbers, and that tap also disables its button.
     */
    public int zeroTapCount= 0,oneTapCount=0,twoTapCount=0,threeTapCount=0,
            fourTapCount=0,fiveTapCount=0,sixTapCount=0,sevenTapCount=0,
            eightTapCount=0,nineTapCount=0;
    /**
     * videoId is read when the how-to-play text is tapped, so the tap uses whatever value the
     * field holds at that moment.
     */
    public String videoId,bazarGames;
    // To distinguish between the initial chip addition and user interactions
    public boolean initializing = true;

    /*==========onCreate============*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_52_pana_chart);
        getSupportActionBar().hide();

        /*=============Pref==============*/
        PrefsStore preferences = (PrefsStore) AppUtils.getPrefs(this);
        // Without a stored id this is null, and fetchWalletBalance then sends no request.
        String mEmpId = preferences.getString("sp_emp_id", null);
        String mEmpName = preferences.getString("sp_emp_name", null);
        /*=============Pref==============*/

        /*========Initialize Loader/Dialog==========*/
        loader = new LoadingDialog(this);

        /*===========ApiClient=========*/
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // Builds the HTTP client with loggingInterceptor at level BODY. apiClient is handed to
        // createService below.
        ApiClient.ApiClientBuilder builder = ApiUtils.createClientBuilder(loggingInterceptor, LoggingInterceptor.Level.BODY, loggingInterceptor);
        ApiClient apiClient = new ApiClient(builder);
        /*===========ApiClient=========*/

        /*==========ApiHelperSetup========*/
        DefaultModule moduleInstance = DefaultModule.instance;
        ConfigMode configMode = ConfigMode.DEFAULT;
        CacheMode cacheMode = CacheMode.IDENTITY;
        HashMap headers = new HashMap<>();
        ArrayList httpInterceptors = new ArrayList<>();
        ArrayList apiHelpers = new ArrayList<>();
        ArrayList apiHelpers1 = ApiUtils.buildList(httpInterceptors, apiHelpers);
        HttpConfig config = new HttpConfig(
                moduleInstance, cacheMode, headers, false, false,
                false, true, false, true,
                false, configMode, apiHelpers1);
        /*==========ApiHelperSetup========*/
        ApiRequestBuilder.ApiRequestConfig apiRequestConfig = ApiUtils.createRequestConfig("https://api.example/");
        /*================================Api Setup=================================*/
        JsonConverter jsonConverter = new JsonConverter();
        ApiClientFactory factory = ApiUtils.createClientFactory(apiRequestConfig.baseUrl, jsonConverter, config);
        // Every request method in this class enqueues a call on apiService with a callback built
        // from this activity.
        apiService = (ApiService) ApiUtils.createService(apiRequestConfig.baseUrl, factory, apiRequestConfig, apiClient, ApiService.class);
        /*================================Api Setup=================================*/

        howToPlayText = findViewById(R.id.tvHowToPlay);
        gameNameText =findViewById(R.id.text_v_game_app_single);
        LinearLayout doubleTitleLayout = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText =findViewById(R.id.text_v_wallet_single_game);
        amountEdit =findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);

        /*====gameName====*/
        gameBid = getIntent().getStringExtra("bid");
        // Missing extras come back as null. Only gameName and gameBid are checked before use,
        // while bazarGames goes straight into getBazarGames.
        String gameOpen = getIntent().getStringExtra("open");
        String gameClose = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        bazarGames = getIntent().getStringExtra("bazar_games");

        /*====Chips====*/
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
        // Runs before the TextWatcher is attached later in onCreate, so clearing the field here
        // starts no total update.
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

        zeroLayout = findViewById(R.id.linear0);
        oneLayout = findViewById(R.id.linear1);
        twoLayout = findViewById(R.id.linear2);
        threeLayout = findViewById(R.id.linear3);
        fourLayout = findViewById(R.id.linear4);
        fiveLayout = findViewById(R.id.linear5);
        sixLayout = findViewById(R.id.linear6);
        sevenLayout = findViewById(R.id.linear7);
        eightLayout = findViewById(R.id.linear8);
        nineLayout = findViewById(R.id.linear9);

        // Must exist before any digit button other than zero is tapped, since those taps read
        // their lists from it.
        numberProvider = new DatabaseHelper(this);

        // Both name and bid must be non-empty, otherwise no details request is sent and only a
        // toast appears. The title shows the bid value.
        if (AppUtils.isNotEmpty(gameName, gameBid)){
            gameNameText.setText(gameBid);
            /*===API call=========*/
            String bid=gameBid;
            // An exception while creating or enqueuing the call is printed, and the screen keeps
            // running without game details.
            try {
                apiService.getGameDetails(bid).enqueue(new GameDetailsCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else { Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show(); }

        // Does nothing when the employee id is null or empty.
        fetchWalletBalance(mEmpId);

        // Shown for the startup requests. fetchWalletBalance may already have shown it just
        // before.
        loader.dialog.show();

        /*===API call=========*/

        apiService.getBazarGames(bazarGames).enqueue(new BazarGamesCallback(this));

        howToPlayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both intents use the same videoId. The app scheme is tried first, and the web
                // URL is opened only when no activity can handle that scheme.
                Intent appIntent = new Intent(Intent.ACTION_VIEW, ApiUtils.concat(ApiUtils.buildUriBase("vnd.youtube:"), videoId));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, ApiUtils.concat(ApiUtils.buildUriBase("http://www.youtube.com/watch?v="), videoId));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            }
        });

        // Stays hidden until Regular52ChipCheckListener shows it after the first user change to a chip.
        resultPanel.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's first child is the view showing the current selection, and it is
                // recoloured white on each pick.
                TextView tv=(TextView)parent.getChildAt(0);
                tv.setTextColor(getResources().getColor(R.color.colorWhite));
                // The selected text must equal a DatesResponse date1 exactly. With no matching
                // entry the radios keep their previous state.
                String selectedDate = parent.getItemAtPosition(position).toString();
                // For the matching date, Open is enabled only when game_type1 is not the literal
                // "NULL", and Close only when game_type2 is not. Disabling a radio also
                // unchecks it.
                for (DatesResponse response : dates) {
                    // Every entry is checked, so with duplicate dates the last match decides each
                    // radio.
                    if (response.getDate1().equals(selectedDate)){
                        if (response.getGameType1().equals("NULL")){
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setChecked(false);
                            openRadio.setEnabled(false);
                        }else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (response.getGameType2().equals("NULL")){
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke. When there is text, the trimmed value must be non-empty
                // and pass isValidBetAmount, and then the total is the amount times the selected
                // chip count, written after each chip. Example: amount 10 with 3 selected chips
                // writes 10, 20, then 30.
                if (!isAmountNotPositive(amountEdit)) {
                    String amount = ApiUtils.getTrimmedText(amountEdit);

                    if (AppUtils.isNotEmpty(amount)) {
                        if (AppUtils.isValidBetAmount(amount)){
                            int initialAmount = ApiUtils.getAmount(amountEdit);

                            // With no selected chips the loop never runs, so the total view keeps
                            // its previous text.
                            int totalPoints = 0;

                            for (int j = 0; j < selectedChips.getChildCount(); j++) {
                                totalPoints += initialAmount;
                                int finalInitialAmount = initialAmount;

                                // Tests the int from getAmount, not the trimmed string tested
                                // above. A failure here toasts and calls updateTotal once for each
                                // chip in the loop.
                                if (AppUtils.isValidBetAmount(String.valueOf(finalInitialAmount))){
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalText.setVisibility(View.VISIBLE);
                                    totalText.setText(String.valueOf(totalPoints));
                                }else {
                                    Toast.makeText(ActivityRegular52PanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    updateTotal(ActivityRegular52PanaChart.this);
                                }
                            }
                        }else {
                            /*===Minimum amount===*/
                            Toast.makeText(ActivityRegular52PanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            updateTotal(ActivityRegular52PanaChart.this);
                        }
                    } else {
                        // Whitespace-only text trims to empty and resets the total to "0.0".
                        totalText.setText("0.0");
                    }
                }else{
                    // An emptied field shows "0.0". This includes clear_text_single and the reset
                    // in onBetResponse.
                    totalText.setText("0.0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Its single View parameter lets the layout bind it as an onClick handler.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Shows the loader, then enqueues the wallet request with a WalletCallback built from this
     * activity. Exceptions from either step are printed and ignored.
     */
    public final void fetchWalletBalance(String mEmpId) {
        if (AppUtils.isNotEmpty(mEmpId)) {
            /*===API call====*/
            try {
                loader.dialog.show();
                try {
                    apiService.getWalletBalance(mEmpId).enqueue(new WalletCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*==========thankYou Dialog============*/
    public final void showThankYouDialog(String msg) {
        // Called from onBetResponse on success. The dialog cannot be cancelled, so its OK button
        // is the only way out, and that button also finishes the activity.
        loader.hide();

        // The content view is used only for layout params. With attachToRoot set to false, the
        // dialog does the attaching.
        ViewGroup conLayout = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, conLayout, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);

        TextView message = dialogView.findViewById(R.id.txt_message);
        message.setText(msg);

        TextView closeButton = dialogView.findViewById(R.id.buttonOk);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
    }
    /*==========thankYou Dialog============*/


    // Method to populate the spinner
    public final void populateDateSpinner(ArrayList<DatesResponse> dates) {
        ArrayList<String> dateList = new ArrayList<>();

        // Add dates from the response
        if (dates.size() > 0){
            // The loop has no body. addDateItem receives the current entry, dateList, the index
            // and a step of 1, and its return value becomes the next index, so the loop ends when
            // that value reaches dates.size().
            for (int i = 0; i < dates.size(); i = ApiUtils.addDateItem(dates.get(i), dateList, i, 1)) {
            }

            // Create an ArrayAdapter and set it to the Spinner
            dateAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, dateList);
            dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            // Each non-empty response replaces the adapter. An empty list leaves the old adapter
            // in place and only toasts.
            dateSpinner.setAdapter(dateAdapter);
        }else {
            Toast.makeText(ActivityRegular52PanaChart.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears dates before parsing, so a non-200 Code or a parse error leaves the list empty or
     * partly filled while the spinner keeps its old adapter. Code is compared as the string "200",
     * and optString gives "" when the key is missing, which fails the check. Each entry needs
     * date, game_type1 and game_type2, because getString throws JSONException on a missing key and
     * that stops the loop.
     */
    public static void onDatesResponse(ActivityRegular52PanaChart activity, String response) {
        try {
            activity.dates.clear();
            JSONObject jsonObject = new JSONObject(response);
            String Status = jsonObject.optString("Code");
            String message = jsonObject.optString("message");
            if (Status.equals("200")) {

                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    DatesResponse dates = new DatesResponse();

                    JSONObject dataObject = data.getJSONObject(i);
                    String date1 = dataObject.getString("date");
                    String gameType1 = dataObject.getString("game_type1");
                    String gameType2 = dataObject.getString("game_type2");

                    dates.setDate1(date1);
                    dates.setGameType1(gameType1);
                    dates.setGameType2(gameType2);

                    activity.dates.add(dates);
                }
                // The spinner is rebuilt only after every entry has parsed.
                activity.populateDateSpinner(activity.dates);
            } else {
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Enqueues the bid with a BidResponseCallback built from this activity.
     */
    public final void submitBid(UserBid bid) {
        /*====API call*/
        try {
            apiService.submitBid(bid).enqueue(new BidResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*==========onClick============*/
    public void clear_text_single(View view) {
        // Clearing the field fires the amount TextWatcher, which resets the total to "0.0".
        amountEdit.setText("");
    }

    /*Zero Button Start*/

    public final void addBetChip(String chipText, boolean isClosable) {
        // Builds one zero-digit chip. With isClosable true the chip goes unchecked into
        // unselectedChips, and with false it goes checked, with a close icon, into selectedChips.
        // The close-icon handler calls this with true, so a removed chip comes back as a new
        // unchecked chip with the same text.
        Chip chip = new Chip(this, null);
        chip.setText(chipText);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        // Made visible in both branches, so the group appears as soon as the first zero chip is
        // built.
        unselectedChips.setVisibility(View.VISIBLE);
        unselectedChips.removeView(chip);

        // Must be set before setChecked(true) below. That call fires Regular52ChipCheckListener, and the
        // listener installs the close-icon handler. While initializing is true the listener
        // returns right after that, so the chip is not moved a second time.
        chip.setOnCheckedChangeListener(new Regular52ChipCheckListener(this,chip));

        // On this branch the chip is never checked, so its listener first runs when the user taps
        // it.
        if (isClosable) {
            unselectedChips.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedChips.addView(chip);
        }
    }

    /**
     * Casts the clicked view to Chip, so any other view type throws ClassCastException. It removes
     * that chip from unselectedChips.
     */
    @Override
    public void onClick(View view) {
        Chip chip = (Chip) view;
        unselectedChips.removeView(chip);
    }

    /**
     * Every chip is added checked into selectedChips. initializing is cleared only after the whole
     * loop, so these checks made by the code never move a chip, while later user changes do.
     */
    public final void addZeroChips(List<String> chipTexts) {
        for (String chipText : chipTexts) {
            addBetChip(chipText,false);
        }
        // After initialization, set the flag to false
        initializing = false;
    }

    public void zero_tv(View view) {
        panaNumbers = zeroNumbers;
        // The 52 fixed entries become 52 checked chips, so an amount of 10 then totals 520. The
        // button is disabled afterwards, so the zero chips are added only once.
        if (panaNumbers.size()>0){
            zeroTapCount++;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(panaNumbers);
            zeroButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /*Zero Button End*/

    /*One Button Start*/
    public final void addOneChips(List<String> chipTexts) {
        // These chips start unchecked in oneChips and are handled by OneChipCheckListener, not
        // Regular52ChipCheckListener. The other digit groups follow the same pattern with their own group
        // and listener.
        for (String chipText : chipTexts) {
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);

            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));

            // The listener is set after addView, and the chip is never checked here, so nothing
            // fires while the list loads.
            oneChips.addView(chip);
            oneChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new OneChipCheckListener(this,chip));
        }
    }

    /**
     * Points panaNumbers at digit 1's list. An empty list only toasts and leaves the button
     * enabled for another try. On success the button is disabled, so the list is not loaded twice.
     */
    public void one_tv(View view) {
        panaNumbers=numberProvider.getNumbers("1");
        if (panaNumbers.size()>0){
            oneTapCount++;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(panaNumbers);
            oneButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /*One Button End*/

    /*Two Button Start*/
    public final void addTwoChips(List<String> chipTexts) {
        // Same build as addOneChips, into twoChips with TwoChipCheckListener. setVisibility runs
        // on every pass, though only the first pass changes anything.
        for (String chipText : chipTexts) {
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);

            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));

            twoChips.addView(chip);
            twoChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new TwoChipCheckListener(this,chip));
        }
    }

    /**
     * Leaves panaNumbers pointing at digit 2's list, which is why zero_tv restores its own list
     * first.
     */
    public void two_tv(View view) {
        panaNumbers=numberProvider.getNumbers("2");
        if (panaNumbers.size()>0){
            twoTapCount++;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(panaNumbers);
            twoButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /*Two Button End*/

    /*Three Button Start*/
    public final void addThreeChips(List<String> chipTexts) {
        for (String chipText : chipTexts) {
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);

            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));

            threeChips.addView(chip);
            threeChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new ThreeChipCheckListener(this,chip));
        }
    }

    /**
     * Digit 3 follows the one_tv steps. An empty list keeps threeButton enabled.
     */
    public void three_tv(View view) {
        panaNumbers=numberProvider.getNumbers("3");
        if (panaNumbers.size()>0){
            threeTapCount++;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(panaNumbers);
            threeButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /*Three Button End*/

    /*Four Button Start*/
    public final void addFourChips(List<String> chipTexts) {
        for (String chipText : chipTexts) {
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);

            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));

            fourChips.addView(chip);
            fourChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new FourChipCheckListener(this,chip));
        }
    }

    /**
     * Digit 4 follows the one_tv steps, with fourChips and FourChipCheckListener.
     */
    public void four_tv(View view) {
        panaNumbers=numberProvider.getNumbers("4");
        if (panaNumbers.size()>0){
            fourTapCount++;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(panaNumbers);
            fourButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /*Four Button End*/

    /*Five Button Start*/
    public final void addFiveChips(List<String> chipTexts) {
        for (String chipText : chipTexts) {
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);

            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));

            fiveChips.addView(chip);
            fiveChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new FiveChipCheckListener(this, chip));
        }
    }

    /**
     * Digit 5 follows the one_tv steps. fiveTapCount rises only when numbers were found.
     */
    public void five_tv(View view) {
        panaNumbers=numberProvider.getNumbers("5");
        if (panaNumbers.size()>0){
            fiveTapCount++;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(panaNumbers);
            fiveButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /*Five Button End*/

    /*Six Button Start*/
    public final void addSixChips(List<String> chipTexts) {
        for (String chipText : chipTexts) {
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);

            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));

            sixChips.addView(chip);
            sixChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new SixChipCheckListener(this, chip));
        }
    }

    /**
     * Digit 6 follows the one_tv steps, with sixChips shown through sixLayout.
     */
    public void six_tv(View view) {
        panaNumbers=numberProvider.getNumbers("6");
        if (panaNumbers.size()>0){
            sixTapCount++;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(panaNumbers);
            sixButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /*Six Button End*/

    /*Seven Button Start*/
    public final void addSevenChips(List<String> chipTexts) {
        for (String chipText : chipTexts) {
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);

            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));

            sevenChips.addView(chip);
            sevenChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new SevenChipCheckListener(this, chip));
        }
    }

    /**
     * Digit 7 follows the one_tv steps. The loaded chips start unchecked in sevenChips.
     */
    public void seven_tv(View view) {
        panaNumbers=numberProvider.getNumbers("7");
        if (panaNumbers.size()>0){
            sevenTapCount++;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(panaNumbers);
            sevenButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /*Seven Button End*/

    /*Eight Button Start*/
    public final void addEightChips(List<String> chipTexts) {
        for (String chipText : chipTexts) {
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);

            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));

            eightChips.addView(chip);
            eightChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new EightChipCheckListener(this, chip));
        }
    }

    /**
     * Digit 8 follows the one_tv steps, with eightChips and EightChipCheckListener.
     */
    public void eight_tv(View view) {
        panaNumbers=numberProvider.getNumbers("8");
        if (panaNumbers.size()>0){
            eightTapCount++;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(panaNumbers);
            eightButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /*Eight Button End*/

    /*Nine Button Start*/
    public final void addNineChips(List<String> chipTexts) {
        for (String chipText : chipTexts) {
            Chip chip = new Chip(this, null);
            chip.setText(chipText);
            chip.setClickable(true);
            chip.setCheckable(true);

            chip.setChipCornerRadius(15);
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));

            nineChips.addView(chip);
            nineChips.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new NineChipCheckListener(this, chip));
        }
    }

    /**
     * Digit 9 follows the one_tv steps. nineButton is disabled only after a non-empty list.
     */
    public void nine_tv(View view) {
        panaNumbers=numberProvider.getNumbers("9");
        if (panaNumbers.size()>0){
            nineTapCount++;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(panaNumbers);
            nineButton.setEnabled(false);
        }else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    /*Nine Button End*/

    public void update(View view) {
        // Reads the employee id again on each tap, so the refresh uses the currently stored id.
        PrefsStore preferences = (PrefsStore) AppUtils.getPrefs(this);
        String mEmpId = preferences.getString("sp_emp_id", null);
        fetchWalletBalance(mEmpId);
    }


    /**
     * Called from the amount watcher and from Regular52ChipCheckListener, with the activity passed
     * in. When the amount field has text, the total is the amount times the child count of
     * selectedChips. On each step the loop passes the running total and totalText to
     * incrementIndex, whose return value is the next index. Example: amount 20 with 4 selected
     * chips gives running totals of 20, 40, 60 and 80. With an empty field or no selected chips,
     * the total views are not touched.
     */
    public static void updateTotal(ActivityRegular52PanaChart activity){
        if (!activity.isAmountNotPositive(activity.amountEdit)) {

            int initialAmount = ApiUtils.getAmount(activity.amountEdit);

            int totalPoints = 0;

            for (int j = 0; j < activity.selectedChips.getChildCount(); j = ApiUtils.incrementIndex(totalPoints, activity.totalText, j, 1)) {
                totalPoints += initialAmount;

                activity.totalLayout.setVisibility(View.VISIBLE);
                activity.totalText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void place_bet_single(View view) {
        // Both values are parsed from view text, so the funds check uses the total as last
        // displayed, not the one built below.
        Double walletBalance = ApiUtils.getDoubleValue(walletText);

        double cuttingTotal = ApiUtils.getTextDouble(totalText);

        // Stays empty on every path except the funds and empty-amount rejections. A total equal to
        // the balance is also rejected: a total of 100 with a balance of 100 fails.
        String validationMsg = "";
        /*===Validate Wallet Balance===*/
        if (cuttingTotal >= walletBalance) {
            validationMsg = "You don't have sufficient wallet amount Please Deposite your account !";
        } else {
            /*==========Check Fields are Empty or Not============*/
            if (ApiUtils.isTextEqual(amountEdit, "")) {
                validationMsg = "Please Enter Amount !";
            /*==============Check Amount while user number selected============*/
            } else {
                // Set to "yes" before any further check. Each rejection below sets it back to "no"
                // and hides the loader, while a submission leaves it "yes" until onBetResponse. If
                // it is already "yes", the tap returns with no message.
                if (betState == "no") {
                    betState = "yes";
                    loader.dialog.show();

                    if (selectedChips.getChildCount() > 0){
                        // Uses getAmountInt here, while the totals elsewhere use getAmount.
                        int initialAmount = ApiUtils.getAmountInt(amountEdit);
                        if (AppUtils.isValidBetAmount(String.valueOf(initialAmount))){
                            Object selectedDate = dateSpinner.getSelectedItem();
                            // With no selected item the date becomes "", so the date check further
                            // down rejects the bet.
                            String gameDate = selectedDate == null ? "" : selectedDate.toString();

                            PrefsStore preferences = (PrefsStore) AppUtils.getPrefs(this);
                            String mEmpId = preferences.getString("sp_emp_id", null);

                            String gameBid = this.gameBid;
                            String gameName = this.gameName;
                            String gameType = null;

                            if (openRadio.isChecked()) {
                                gameType = "Open";
                            }else if (closeRadio.isChecked()){
                                gameType = "Close";
                            }

                            if (!AppUtils.isNotEmpty(gameType) || gameType.equals("NULL")){
                                betState = "no";
                                loader.hide();
                                Snackbar.make(view, "Please Select Open Or Close!",Snackbar.LENGTH_LONG).show();
                            }else {
                                // totalPoints grows by the amount for every selected chip, even
                                // one whose text is empty or fails the amount check, so it always
                                // equals amount times chip count. Example: an amount of 10 with 5
                                // chips sends 50.
                                int totalPoints = 0;
                                this.games.clear();
                                for (int j = 0; j < selectedChips.getChildCount(); j++) {
                                    /*================Submit Data to bid===============*/
                                    Game game = new Game();
                                    DataF dataF = new DataF();

                                    Chip chip = (Chip) selectedChips.getChildAt(j);
                                    String chipText = ApiUtils.getChipText(chip);

                                    totalPoints += initialAmount;

                                    if (AppUtils.isNotEmpty(chipText)){
                                        int finalInitialAmount = initialAmount;
                                        if (AppUtils.isValidBetAmount(String.valueOf(finalInitialAmount))){
                                            // fillGame receives dataF twice, plus the chip text,
                                            // the amount and game. The filled game is then added
                                            // to games.
                                            ApiUtils.fillGame(dataF, chipText, initialAmount, game, dataF);

                                            this.games.add(game);
                                        }else {
                                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        this.games.remove(game);
                                    }
                                }

                                // Check if the field is not empty
                                if (AppUtils.isNotEmpty(gameDate)) {
                                    int finalTotalPoints = totalPoints;
                                    // Checks the summed total, not the per-number amount.
                                    if (AppUtils.isValidBetAmount(String.valueOf(finalTotalPoints))){
                                        UserBid bid = new UserBid();
                                        // The bid carries the games built above, the employee id
                                        // and gameName. fillBidDetails then adds the total,
                                        // gameBid, the date and gameType.
                                        ApiUtils.fillBid(bid, this.games, mEmpId, "playsatta", gameName);
                                        ApiUtils.fillBidDetails(totalPoints, bid, gameBid, gameDate, gameType);

                                        this.submitBid(bid);
                                    }else {
                                        betState = "no";
                                        loader.hide();
                                        Snackbar.make(view, "Bet amount should greater or equal to 5!",Snackbar.LENGTH_LONG).show();
                                    }
                                } else {
                                    betState = "no";
                                    loader.hide();
                                    Snackbar.make(view, "Fields Should be not empty!",Snackbar.LENGTH_LONG).show();
                                }
                            }
                        }else {
                            betState = "no";
                            loader.hide();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!",Snackbar.LENGTH_LONG).show();
                        }
                    }else {
                        betState = "no";
                        loader.hide();
                        Snackbar.make(view, "Please select atleast one number!",Snackbar.LENGTH_LONG).show();
                    }
                }
                // Reached after every outcome of the betState branch, including a repeated tap, so
                // the toast below runs only for the funds or empty-amount messages.
                return;
            }
        }
        Toast.makeText(this, validationMsg, Toast.LENGTH_SHORT).show();

    }

    /**
     * True when the text length is zero or less, that is, when nothing is typed. The numeric value
     * is not checked, so "0" counts as present.
     */
    public final boolean isAmountNotPositive(EditText bhAmt){
        return ApiUtils.getTextLength(bhAmt) <= 0;
    }

    /**
     * The text is shown even when it is empty. Only a non-empty value is written to preferences
     * under "sp_wallet", through ApiUtils.putString.
     */
    public final void setWalletBalance(String response){
        walletText.setText(response);
        if (AppUtils.isNotEmpty(response)) {
            PrefsStore preferences = (PrefsStore) AppUtils.getPrefs(this);
            PrefsStore.Editor editor = (PrefsStore.Editor) preferences.edit();
            ApiUtils.putString(editor, "sp_wallet", response);
        }else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a Code of "200" updates the wallet. data is read with optString, so a missing key gives
     * "" and setWalletBalance toasts instead of storing. Parse errors are printed, and the wallet
     * text is left as it was.
     */
    public static void onWalletResponse(ActivityRegular52PanaChart activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String Status = jsonObject.optString("Code");
            String message = jsonObject.optString("message");
            if (Status.equals("200")) {
                String data = jsonObject.optString("data");

                activity.setWalletBalance(data);
            } else {
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On "200" the thank-you dialog hides the loader and later closes the screen, so betState is
     * not reset. Any other Code reopens submission: betState becomes "no", the loader is hidden,
     * the amount is cleared, games is emptied and the total shows "0.0". On a parse error only
     * betState and the loader are reset.
     */
    public static void onBetResponse(ActivityRegular52PanaChart activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String Status = jsonObject.optString("Code");
            String message = jsonObject.optString("message");
            if (Status.equals("200")) {
                activity.showThankYouDialog(jsonObject.optString("message"));
            } else {
                activity.betState = "no";
                activity.loader.hide();
                activity.amountEdit.setText("");
                activity.games.clear();
                activity.totalText.setText("0.0");
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.betState = "no";
            activity.loader.hide();
        }
    }
}
