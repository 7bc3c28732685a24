/*
 * Lets the user pick numbers as chips, set one amount per chip, choose a date and an open or close
 * session, and submit them all as one bid. onCreate binds the views, builds apiService and
 * enqueues the dates, wallet and bazar games requests; the handle methods turn raw JSON replies
 * into spinner dates, a wallet balance or a bid result. Zero-group chips move between
 * selectedChips and unselectedChips through LinePanaChipCheckedListener, while groups one to nine
 * load from DatabaseHelper. The total is the per-chip amount times the child count of
 * selectedChips, and betStatus blocks a second submission while one is pending.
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

import api.ApiService;
import database.DatabaseHelper;
import dialog.LoadingDialog;
import e.f_2;
import helpers.ApiUtils;
import n7.x_2;
import p7.o_2;
import utils.AppUtils;
import y9.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listeners.BazarCallback;
import listeners.BidCallback;
import listeners.DatesCallback;
import listeners.EightChipListener;
import listeners.FiveChipListener;
import listeners.FourChipListener;
import listeners.NineChipListener;
import listeners.OneChipListener;
import listeners.SevenChipListener;
import listeners.SixChipListener;
import listeners.ThreeChipListener;
import listeners.TwoChipListener;
import listeners.WalletCallback;

public class ActivityRegularLinePanaChart extends f_2 implements View.OnClickListener {

    /**
     * Per-chip bet amount; the text watcher multiplies it by the number of selected chips to show
     * the total, and place_bet_single reads it again when it builds the bid.
     */
    public EditText amountEdit;
    public TextView walletText;
    public TextView howToPlayText;
    public TextView gameNameText;
    /**
     * Holds the total as text; place_bet_single parses it back with ApiUtils.parseDouble to
     * compare against walletText, so whatever is written here decides the wallet check.
     */
    public TextView totalText;
    public ApiService apiService;
    /**
     * Shown before the wallet, bazar games and bid requests; dismissed by handleBidResponse,
     * showThankYouDialog and each failed check in place_bet_single.
     */
    public LoadingDialog loader;
    public Spinner dateSpinner;
    public LinearLayout totalLayout;
    /**
     * selectedChips holds the chosen chips, and its child count drives both the shown total and
     * the bid list; unselectedChips holds zero-group chips that are not chosen; oneChips to
     * nineChips each hold one digit's loaded numbers.
     */
    public ChipGroup selectedChips,unselectedChips,oneChips,twoChips, threeChips,fourChips,fiveChips,sixChips,sevenChips,eightChips,nineChips;
    public RadioButton openRadio, closeRadio;
    /**
     * Only betStatus gets an initial value here; the other four start null. betStatus is "no"
     * while a bid may be placed and "yes" from the moment place_bet_single starts one.
     */
    public String videoId, gameName,bidName, bazarGames, betStatus ="no";
    /**
     * Filled by handleDatesResponse; the spinner listener scans it by date string to decide which
     * session radios are enabled.
     */
    public ArrayList<DatesResponse> dates = ApiUtils.newDateList();
    /**
     * Replaced with a fresh adapter on each non-empty populateDateSpinner call.
     */
    public ArrayAdapter dateAdapter;
    /**
     * Must stay true while addZeroChips runs. addChip(text, false) checks each chip after
     * attaching LinePanaChipCheckedListener, and with this flag false the listener would move the chip
     * into selectedChips before addChip adds it there itself.
     */
    public boolean isInitializing = true;
    /**
     * Game entries sent inside UserBid, rebuilt from selectedChips on every place_bet_single
     * attempt.
     */
    public ArrayList<Game> games= ApiUtils.newGameList();
    /**
     * Source of the numbers for digits one to nine; getNumbers takes the digit as a string, for
     * example "3" from three_tv.
     */
    public DatabaseHelper numberProvider;

    /**
     * Default list for zero_tv: 50 entries in ten rows of five. one_tv to nine_tv overwrite this
     * field, so zeroNumbers keeps this list for zero_tv.
     */
    public List<String> selectedNumbers = Arrays.asList(
            "100", "290", "380", "470", "560",
            "110", "129", "138", "147", "156",
            "256", "247", "238", "229", "120",
            "356", "347", "239", "338", "130",
            "456", "447", "348", "249", "140",
            "150", "259", "358", "457", "556",
            "160", "269", "368", "467", "566",
            "170", "279", "378", "477", "567",
            "180", "289", "388", "478", "568",
            "190", "299", "389", "479", "569"
    );
    /**
     * Field initializers run in textual order, so this must stay below selectedNumbers or it would
     * capture null; it holds the same list object, not a copy.
     */
    private final List<String> zeroNumbers = selectedNumbers;

    public TextView zeroButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton;
    public LinearLayout zeroLayout,oneLayout,twoLayout,threeLayout,fourLayout,fiveLayout,sixLayout,sevenLayout,eightLayout,nineLayout;
    /**
     * Hidden in onCreate and shown by LinePanaChipCheckedListener on the first check change after
     * initialization ends.
     */
    public View panel;
    /**
     * Each counter goes up once per non-empty load in the matching *_tv handler, which then
     * disables its button.
     */
    public int zeroClicks = 0,oneClicks = 0,twoClicks = 0,threeClicks = 0,fourClicks = 0,fiveClicks = 0,sixClicks = 0,sevenClicks= 0,eightClicks= 0,nineClicks= 0;

    /**
     * Each tag becomes a checked chip in selectedChips, so every entry counts toward the total:
     * with the 50 default numbers and an amount of 10 that is 500. The total itself is not
     * recomputed here and only updates on the next amount edit or chip change.
     */
    public final void addZeroChips(List<String> zeroChips) {
        for (int i = 0; i< zeroChips.size(); i++) {
            String tag = zeroChips.get(i); // Get tag text from zeroChips list
            addChip(tag, false); // Add chip to the UI with the tag text
        }
        isInitializing = false; // Setting isInitializing to false allows triggering the callback
    }

    /**
     * Unlike addChip, these chips start unchecked and stay in oneChips; what a check does is left
     * to OneChipListener. A second call would append a second set, which one_tv prevents by
     * disabling its button.
     */
    public final void addOneChips(List<String> oneChips1) {
        for (int i = 0; i< oneChips1.size(); i++) {
            String tag = oneChips1.get(i); // Get tag text from the list
            Chip chip = new Chip(this); // Create a new Chip
            chip.setText(tag); // Set tag text to the chip
            chip.setClickable(true); // Set chip as clickable
            chip.setCheckable(true); // Set chip as checkable
            chip.setChipCornerRadius(15);
            // Add chip to the chip group
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            // The listener is attached only after the chip joins the group, and nothing here
            // checks the chip, so it does not fire while the group is filled.
            oneChips.addView(chip);
            // The group becomes visible only when at least one chip is added; an empty list leaves
            // its visibility as it was.
            oneChips.setVisibility(View.VISIBLE);

            // Set click listener to handle chip selection

            chip.setOnCheckedChangeListener(new OneChipListener(this, chip));
        }

    }

    /**
     * Builds the digit-two group the same way as addOneChips, with TwoChipListener handling each
     * chip's checks.
     */
    public final void addTwoChips(List<String> twoChips1) {
        for (int i = 0; i< twoChips1.size(); i++) {
            String tag = twoChips1.get(i); // Get tag text from the list
            Chip chip = new Chip(this); // Create a new Chip
            chip.setText(tag); // Set tag text to the chip
            chip.setClickable(true); // Set chip as clickable
            chip.setCheckable(true); // Set chip as checkable
            chip.setChipCornerRadius(15);
            // Add chip to the chip group
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            twoChips.addView(chip);
            twoChips.setVisibility(View.VISIBLE);

            // Set click listener to handle chip selection

            chip.setOnCheckedChangeListener(new TwoChipListener(this, chip));
        }
    }

    /**
     * Chips are created unchecked and the listener is set last, so ThreeChipListener stays silent
     * until the user taps a chip.
     */
    public final void addThreeChips(List<String> threeChips1) {
        for (int i = 0; i< threeChips1.size(); i++) {
            String tag = threeChips1.get(i); // Get tag text from the list
            Chip chip = new Chip(this); // Create a new Chip
            chip.setText(tag); // Set tag text to the chip
            chip.setClickable(true); // Set chip as clickable
            chip.setCheckable(true); // Set chip as checkable
            chip.setChipCornerRadius(15);
            // Add chip to the chip group
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            threeChips.addView(chip);
            threeChips.setVisibility(View.VISIBLE);

            // Set click listener to handle chip selection

            chip.setOnCheckedChangeListener(new ThreeChipListener(this, chip));
        }
    }
    /**
     * Each entry of the list from getNumbers("4") becomes one unchecked chip in fourChips, in list
     * order.
     */
    public final void addFourChips(List<String> fourChips1) {
        for (int i = 0; i< fourChips1.size(); i++) {
            String tag = fourChips1.get(i); // Get tag text from the list
            Chip chip = new Chip(this); // Create a new Chip
            chip.setText(tag); // Set tag text to the chip
            chip.setClickable(true); // Set chip as clickable
            chip.setCheckable(true); // Set chip as checkable
            chip.setChipCornerRadius(15);
            // Add chip to the chip group
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fourChips.addView(chip);
            fourChips.setVisibility(View.VISIBLE);

            // Set click listener to handle chip selection

            chip.setOnCheckedChangeListener(new FourChipListener(this, chip));
        }
    }
    /**
     * The chip count equals the list size; duplicate entries become separate chips with the same
     * text.
     */
    public final void addFiveChips(List<String> fiveChips1) {
        for (int i = 0; i< fiveChips1.size(); i++) {
            String tag = fiveChips1.get(i); // Get tag text from the list
            Chip chip = new Chip(this); // Create a new Chip
            chip.setText(tag); // Set tag text to the chip
            chip.setClickable(true); // Set chip as clickable
            chip.setCheckable(true); // Set chip as checkable
            chip.setChipCornerRadius(15);
            // Add chip to the chip group
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            fiveChips.addView(chip);
            fiveChips.setVisibility(View.VISIBLE);

            // Set click listener to handle chip selection

            chip.setOnCheckedChangeListener(new FiveChipListener(this, chip));
        }
    }

    /**
     * Styling matches addChip (white background, corner radius 15), so the digit groups and the
     * zero group look alike; SixChipListener handles the checks.
     */
    public final void addSixChips(List<String> sixChips1) {
        for (int i = 0; i< sixChips1.size(); i++) {
            String tag = sixChips1.get(i); // Get tag text from the list
            Chip chip = new Chip(this); // Create a new Chip
            chip.setText(tag); // Set tag text to the chip
            chip.setClickable(true); // Set chip as clickable
            chip.setCheckable(true); // Set chip as checkable
            chip.setChipCornerRadius(15);
            // Add chip to the chip group
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sixChips.addView(chip);
            sixChips.setVisibility(View.VISIBLE);

            // Set click listener to handle chip selection

            chip.setOnCheckedChangeListener(new SixChipListener(this, chip));
        }
    }

    /**
     * Chips appear in the order getNumbers("7") returns them.
     */
    public final void addSevenChips(List<String> sevenChips1) {
        for (int i = 0; i< sevenChips1.size(); i++) {
            String tag = sevenChips1.get(i); // Get tag text from the list
            Chip chip = new Chip(this); // Create a new Chip
            chip.setText(tag); // Set tag text to the chip
            chip.setClickable(true); // Set chip as clickable
            chip.setCheckable(true); // Set chip as checkable
            chip.setChipCornerRadius(15);
            // Add chip to the chip group
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            sevenChips.addView(chip);
            sevenChips.setVisibility(View.VISIBLE);

            // Set click listener to handle chip selection

            chip.setOnCheckedChangeListener(new SevenChipListener(this, chip));
        }
    }
    /**
     * EightChipListener is given this activity and the chip, the same pair every per-digit builder
     * passes to its listener.
     */
    public final void addEightChips(List<String> eightChips1) {
        for (int i = 0; i< eightChips1.size(); i++) {
            String tag = eightChips1.get(i); // Get tag text from the list
            Chip chip = new Chip(this); // Create a new Chip
            chip.setText(tag); // Set tag text to the chip
            chip.setClickable(true); // Set chip as clickable
            chip.setCheckable(true); // Set chip as checkable
            chip.setChipCornerRadius(15);
            // Add chip to the chip group
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            eightChips.addView(chip);
            eightChips.setVisibility(View.VISIBLE);

            // Set click listener to handle chip selection

            chip.setOnCheckedChangeListener(new EightChipListener(this, chip));
        }
    }
    /**
     * Like the other per-digit builders, this touches neither selectedChips nor the total
     * directly.
     */
    public final void addNineChips(List<String> nineChips1) {
        for (int i = 0; i< nineChips1.size(); i++) {
            String tag = nineChips1.get(i); // Get tag text from the list
            Chip chip = new Chip(this); // Create a new Chip
            chip.setText(tag); // Set tag text to the chip
            chip.setClickable(true); // Set chip as clickable
            chip.setCheckable(true); // Set chip as checkable
            chip.setChipCornerRadius(15);
            // Add chip to the chip group
            chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
            nineChips.addView(chip);
            nineChips.setVisibility(View.VISIBLE);

            // Set click listener to handle chip selection

            chip.setOnCheckedChangeListener(new NineChipListener(this, chip));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_line_pana_chart);

        y().c();


        // The same preference key is read again by place_bet_single and update, so all three use
        // one stored id.
        c1.a sp = (c1.a) AppUtils.getPrefs(this);
        String userId = sp.getString("sp_emp_id", null);
        String userName = sp.getString("sp_emp_name", null);

        loader = new LoadingDialog(this);
        // The client pieces are assembled through ApiUtils and joined by createService into
        // apiService, which every request on this screen uses, so this block must finish before
        // the first enqueue below.
        p9.a loggingInterceptor = new p9.a();
        e0_2.a builder = ApiUtils.newClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 apiG = new e0_2(builder);
        n7.e_2 httpConfig = new n7.e_2(o_2.d, n7.c_2.IDENTITY,
                new HashMap<>(),
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                x_2.DEFAULT,
                ApiUtils.joinLists(new ArrayList<>(), new ArrayList<>())
        );
        w9.o_2.b apiRequestConfig = ApiUtils.newRetrofitBuilder("https://games.example/");
        k_2 converterFactory = new k_2();
        x9.a apiHttpClientFactory = ApiUtils.addConverterFactories(apiRequestConfig.d, converterFactory, httpConfig);

        apiService = (ApiService) ApiUtils.createService(apiRequestConfig.d, apiHttpClientFactory, apiRequestConfig,apiG,ApiService.class);

        howToPlayText = findViewById(R.id.tvHowToPlay);
        gameNameText = findViewById(R.id.text_v_game_app_single);
        LinearLayout linearLayout = findViewById(R.id.linear_oneS);
        dateSpinner = findViewById(R.id.date_architectureS);
        walletText = findViewById(R.id.text_v_wallet_single_game);
        amountEdit = findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        totalLayout = findViewById(R.id.linear_total);
        closeRadio = findViewById(R.id.close_rd);
        // bidName serves as both the title text and the key for the dates request; bazarGames goes
        // unchanged to getBazarGames.
        bidName = getIntent().getStringExtra("bid");
        String open = getIntent().getStringExtra("open");
        String close = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        bazarGames = getIntent().getStringExtra("bazar_games");

        // selectedChips and unselectedChips are read by the chip listeners, so they must be bound
        // before any chip exists.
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
        panel = findViewById(R.id.view_p);
        totalText = findViewById(R.id.total_tv_single);
        // This runs before the text watcher is attached at the end of onCreate, so it triggers no
        // total update.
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
        // numberProvider has to exist before any digit button is tapped, since one_tv to nine_tv
        // read from it.
        numberProvider = new DatabaseHelper(this);

        // Dates are requested only when both extras are present; otherwise the spinner gets no
        // entries and the session radios keep their layout state.
        if (AppUtils.isNotEmpty(gameName,bidName))
        {
            gameNameText.setText(bidName);

            // An exception while creating or enqueuing the call is printed, and onCreate carries
            // on.
            try {
                apiService.getDates(bidName).enqueue(new DatesCallback(this));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        fetchWallet(userId);


        loader.dialog.show();
        apiService.getBazarGames(bazarGames).enqueue(new BazarCallback(this));

        howToPlayText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tries the video app through the vnd.youtube: scheme first and falls back to the
                // web watch address when no activity can handle it; both URIs end with videoId.
                Intent appIntent = new Intent(Intent.ACTION_VIEW, ApiUtils.toUri(ApiUtils.newStringBuilder("vnd.youtube:"), videoId));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, ApiUtils.toUri(ApiUtils.newStringBuilder("http://www.youtube.com/watch?v="), videoId));
                try {
                    startActivity(appIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            }
        });


        // The panel and the total stay hidden until a chip changes state or the amount produces a
        // total.
        panel.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);
        // For the chosen date, a session whose type is the string "NULL" is unchecked, disabled
        // and coloured as an error, and any other value enables it in green. Example: game_type1
        // "NULL" with any other game_type2 leaves only Close usable.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
                String dateSelected = adapterView.getItemAtPosition(i).toString();
                // The loop does not stop at the first match, so if two entries share a date the
                // last one sets the radios; a date missing from the list changes nothing.
                for(DatesResponse s : dates){

                    if (s.getDate1().equals(dateSelected)){

                        if (s.getGameType1().equals("NULL")){
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setChecked(false);
                            openRadio.setEnabled(false);
                        }else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (s.getGameType2().equals("NULL")){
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

        // Add TextWatcher to listen for changes in the amount EditText
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Check if the amount is valid (greater than zero) and there are selected chips
                if (!isAmountInvalid(amountEdit)) {
                    String amountEditNumber = ApiUtils.getText(amountEdit);
                    if (AppUtils.isNotEmpty(amountEditNumber)){
                            // When the text fails AppUtils.isValidAmount, a toast is shown and
                            // updateTotalVisibility recomputes the total from the current amount.
                            if (AppUtils.isValidAmount(amountEditNumber)) {
                                int amountPerChip = ApiUtils.getAmount(amountEdit);
                                // totalText is rewritten on each pass with the running sum, so it
                                // ends at amount times chip count: 3 chips at 20 show 20, then 40,
                                // then 60. With no selected chips the loop never runs and the
                                // previous total stays.
                                int totalAmount = 0;

                                // Calculate the total amount based on the amount per chip and the number of selected chips
                                for (int b = 0; b < selectedChips.getChildCount(); b++) {
                                    totalAmount += amountPerChip; // Add amountPerChip to totalAmount

                                    // The value checked is the same on every pass, so either every
                                    // pass writes the total or every pass shows the toast.
                                    if (AppUtils.isValidAmount(String.valueOf(amountPerChip))) {
                                        totalLayout.setVisibility(View.VISIBLE);
                                        // Show the totalText and set the total amount
                                        totalText.setVisibility(View.VISIBLE);
                                        totalText.setText(String.valueOf(totalAmount));
                                    } else {
                                        Toast.makeText(ActivityRegularLinePanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        // Update visibility and view elements
                                        updateTotalVisibility(ActivityRegularLinePanaChart.this);
                                    }
                                }
                            } else {
                                Toast.makeText(ActivityRegularLinePanaChart.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                // Update visibility and view elements
                                updateTotalVisibility(ActivityRegularLinePanaChart.this);
                            }
                            // Returning here skips the reset below, so an entered amount that
                            // reaches this branch never falls through to "0.0".
                            return;
                    }
                }
                // No usable amount entered: reset the total
                totalText.setText("0.0");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * isSelected true adds the chip unchecked to unselectedChips; false checks it, shows its close
     * icon and adds it to selectedChips. ChipCloseClickListener passes true to send a removed chip
     * back.
     */
    public final void addChip(final String text, boolean isSelected) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15);
        chip.setChipBackgroundColor(getColorStateList(R.color.colorWhite));
        unselectedChips.setVisibility(View.VISIBLE);
        unselectedChips.removeView(chip);
        // The listener is attached before setChecked(true), so the check fires onCheckedChanged,
        // which installs the close icon handler even while isInitializing keeps the chip where
        // addChip puts it.
        chip.setOnCheckedChangeListener(new LinePanaChipCheckedListener(this, chip)); // Pass current context

        if (isSelected) {
            unselectedChips.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            selectedChips.addView(chip);
        }
    }

    /**
     * The view must be a Chip, or the cast throws ClassCastException; removing a chip that is not
     * in unselectedChips does nothing.
     */
    @Override
    public void onClick(View v) {
        Chip ch = (Chip) v;
        unselectedChips.removeView(ch);
    }

    // Returns true when the entered amount is not a positive number
    public final boolean isAmountInvalid(EditText amountEdit) {
        // Check if the amount is less than or equal to zero
        int parseValue = ApiUtils.getIntValue(amountEdit);
        // Example: "25" gives false, while "0" or a negative entry gives true; how non-numeric
        // text parses is left to ApiUtils.getIntValue.
        return parseValue <= 0;
    }

    // Recalculates the total bet for the selected chips
    public static void updateTotalVisibility(ActivityRegularLinePanaChart chart) {

        // Nothing changes when the amount is zero or negative or no chip is selected, so after the
        // last chip is removed the shown total keeps its old value.
        if (!chart.isAmountInvalid(chart.amountEdit)) {
            int amountPerChip = ApiUtils.getAmount(chart.amountEdit);
            int totalAmount = 0;
            // The index advances through ApiUtils.showTotalAndAdd, which receives the running
            // total after each addition: with 2 chips at 15 it is called with 15 and then 30.
            for (int i = 0; i < chart.selectedChips.getChildCount(); i = ApiUtils.showTotalAndAdd(totalAmount, chart.totalText, i, 1)) {
                totalAmount += amountPerChip;
                chart.totalLayout.setVisibility(View.VISIBLE);
                chart.totalText.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Shows the loader and enqueues getWallet with a WalletCallback; an id that
     * AppUtils.isNotEmpty rejects sends nothing and leaves the loader as it was. Exceptions from
     * either step are printed, not rethrown.
     */
    public final void fetchWallet(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            try {
                loader.dialog.show();
                try {
                    apiService.getWallet(empId).enqueue(new WalletCallback(this));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

    }

    /**
     * The text is shown even when empty, but only a non-empty balance is written to the sp_wallet
     * preference; place_bet_single later reads the balance from walletText, not from preferences.
     */
    public final void updateWallet(String newWallet) {
        walletText.setText(newWallet);
        if (AppUtils.isNotEmpty(newWallet)) {
            c1.a sp = (c1.a) AppUtils.getPrefs(this);
            c1.a.a_2 spEditor = (c1.a.a_2) sp.edit();
            ApiUtils.putAndApply(spEditor, "sp_wallet", newWallet);
        } else {

            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the loader and shows the server message in a dialog whose OK button closes it and
     * finishes the activity, which is why betStatus is not reset on success.
     */
    public final void showThankYouDialog(String messageG) {
        loader.dismiss();
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        e.e_2.a builder = new e.e_2.a(this);
        builder.b(dialogView);
        final e.e_2 alertDialog = builder.a();
        alertDialog.show();
        // Back presses and outside taps cannot close the dialog, so OK is the only way out.
        alertDialog.setCancelable(false);
        TextView message = dialogView.findViewById(R.id.txt_message);
        message.setText(messageG);
        dialogView.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();

            }
        });
    }

    /**
     * Success means Code is exactly the string "200". A missing Code reads as "" and is treated as
     * failure. A reply that is not valid JSON prints the trace, dismisses the loader, clears games
     * and sets betStatus back to "no".
     */
    public static void handleBidResponse(ActivityRegularLinePanaChart activity, String response) {
        try {
            JSONObject jsonObjectP = new JSONObject(response);
            if (jsonObjectP.optString("Code").equals("200")) {
                // Show a dialog with the message from the server
                String message = jsonObjectP.optString("message");
                activity.showThankYouDialog(message);
            } else {
                //show a toast with a failed message
                activity.betStatus="no";
                activity.loader.dismiss();
                activity.amountEdit.setText("");
                // place_bet_single clears games before appending; this clear also keeps the
                // chips of a failed attempt from being sent again on retry. Selected chips on
                // screen are kept.
                activity.games.clear();
                // Clearing the amount just above runs the text watcher; setting the total
                // afterwards makes "0.0" the value that stays.
                activity.totalText.setText("0.0");
                // The server message is shown as is; a missing message gives an empty toast.
                Toast.makeText(activity, "" + jsonObjectP.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.betStatus="no";
            activity.loader.dismiss();
            activity.games.clear();
        }
    }

    /**
     * dates is cleared before parsing, so a failed or non-200 reply leaves it empty while the
     * spinner still shows its old entries, and choosing one then matches nothing. A missing date,
     * game_type1 or game_type2 key throws, keeping the entries parsed so far but skipping
     * populateDateSpinner.
     */
    public static void handleDatesResponse(ActivityRegularLinePanaChart activity, String response) {
        try {
            activity.dates.clear();
            JSONObject jsonObjectP = new JSONObject(response);
            if (jsonObjectP.optString("Code").equals("200")) {
                // A 200 reply without a data array also throws JSONException and ends in the
                // catch.
                JSONArray jsonArray = jsonObjectP.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse md = new DatesResponse();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    md.setDate1(jsonObject1.getString("date"));
                    md.setGameType1(jsonObject1.getString("game_type1"));
                    md.setGameType2(jsonObject1.getString("game_type2"));
                    activity.dates.add(md);
                }
                activity.populateDateSpinner(activity.dates);

            } else {
                // Show the error message from the server
                Toast.makeText(activity, "" + jsonObjectP.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A 200 reply passes its data field to updateWallet; a missing data field becomes "" and leads
     * to the Wallet Balance not Found toast. A reply that is not JSON is only printed.
     */
    public static void handleWalletResponse(ActivityRegularLinePanaChart activity, String response) {
        try {
            JSONObject jsonObjectP = new JSONObject(response);
            if (jsonObjectP.optString("Code").equals("200")) {
                String message = jsonObjectP.optString("data");
                // Update the wallet balance to the newWallet value
                activity.updateWallet(message);
            } else {
                Toast.makeText(activity, "" + jsonObjectP.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter from the date strings in list order; an empty list shows a toast and
     * leaves the current adapter in place.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> dates) {
        ArrayList<String> week = new ArrayList<>();
        if(dates.size()>0) {
            for (int i = 0; i < dates.size(); i++) {
                week.add(dates.get(i).getDate1());
            }

            dateAdapter = new ArrayAdapter<>(ActivityRegularLinePanaChart.this, R.layout.simple_spinner_dropdown_item, week);
            dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            // Setting the adapter makes the spinner select an entry, which runs the listener from
            // onCreate and updates the session radios for that date.
            dateSpinner.setAdapter(dateAdapter);

        }else {
            Toast.makeText(this, "Date Not Found!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in a fixed order: total below balance, amount entered, no bid in flight, a chip
     * selected, valid per-chip amount, session chosen, date present, valid summed amount. The first
     * two run before betStatus changes, so they need no reset.
     */
    public void place_bet_single(final View view) {
        // Get the current wallet balance
        final double walletNumber = ApiUtils.toDouble(walletText);

        double totalNumber = ApiUtils.parseDouble(totalText);
        String message;
        // Check if the wallet amount is sufficient
        if (totalNumber< walletNumber) {
            if (!ApiUtils.textEquals(amountEdit, "")) {

                // Show loader and set betStatus to "yes"
                if (betStatus == "no"){
                    final String betStatus1 = "yes";
                    betStatus = betStatus1;
                    int amount =0;

                    // From here on, every failed check dismisses the loader and sets betStatus
                    // back to "no".
                    loader.dialog.show();

                    if (selectedChips.getChildCount() > 0) {
                        // Get the bet amount per chip
                        int amountPerChip = ApiUtils.getBetAmount(amountEdit);
                        if (AppUtils.isValidAmount(String.valueOf(amountPerChip))) {
                            Object selectedDate = dateSpinner.getSelectedItem();
                            // dateSt is null when the spinner has no selected item, for example
                            // when no dates loaded.
                            String dateSt = selectedDate == null ? null : selectedDate.toString();

                            c1.a sp = (c1.a) AppUtils.getPrefs(this);
                            String userId = sp.getString("sp_emp_id", null);

                            // bidAmount carries bidName into setBidDetails.
                            String bidAmount = bidName;
                            String gameStatus = null;
                            // Open wins when checked; with neither radio checked gameStatus stays
                            // null and the session check fails.
                            if (openRadio.isChecked()) {
                                gameStatus = "Open";
                            } else if (closeRadio.isChecked()) {
                                gameStatus = "Close";
                            }

                            if (AppUtils.isNotEmpty(gameStatus) && !gameStatus.equals("NULL")){

                                games.clear();
                                // Iterate over each selected chip
                                for (int b = 0; b < selectedChips.getChildCount(); b++) {

                                    Game g = new Game();
                                    DataF dataF = new DataF();

                                    Chip chip = (Chip) selectedChips.getChildAt(b);

                                    String selectedChipText = ApiUtils.getChipText(chip);
                                    // amount grows for every selected chip, including ones whose
                                    // text is empty and that are left out of games: 4 chips at 10
                                    // give 40.
                                    amount += amountPerChip;
                                    if (AppUtils.isNotEmpty(selectedChipText)) {
                                        if (AppUtils.isValidAmount(String.valueOf(amountPerChip))) {

                                            // fillGame receives the chip text and the per-chip
                                            // amount, so games follows the order of selectedChips.
                                            ApiUtils.fillGame(dataF, selectedChipText, amountPerChip, g, dataF);

                                            games.add(g);

                                        } else {
                                            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        games.remove(g);
                                    }
                                }

                                if (AppUtils.isNotEmpty(dateSt)) {
                                    if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                        // Sufficient wallet amount, proceed with bet placement
                                        UserBid userBid = new UserBid();
                                        // The bid carries games, the user id, gameName, the summed
                                        // amount, the date and the session; betStatus stays "yes"
                                        // until handleBidResponse reports a failure or the success
                                        // dialog ends the screen.
                                        ApiUtils.fillUserBid(userBid, games, userId, "playsatta", gameName);
                                        ApiUtils.setBidDetails(amount, userBid, bidAmount, dateSt, gameStatus);
                                        submitBid(userBid);

                                    } else {
                                        betStatus = "no";
                                        loader.dismiss();
                                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG)
                                                .k();
                                    }
                                } else {
                                    betStatus = "no";
                                    loader.dismiss();
                                    Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG)
                                            .k();
                                }
                            } else {
                                betStatus = "no";
                                loader.dismiss();
                                Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG)
                                        .k();
                            }
                        } else {
                            betStatus = "no";
                            loader.dismiss();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG)
                                    .k();
                        }


                    }else {
                        betStatus = "no";
                        loader.dismiss();
                        Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG)
                                .k();
                    }
                }

            } else {
                message = "Please Enter Amount !";
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            message = "You don't have sufficient wallet amount Please Deposite your account !";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Enqueues placeBid with a BidCallback built on this activity; an exception while enqueuing is
     * only printed.
     */
    public final void submitBid(UserBid userBid) {

        try {
            apiService.placeBid(userBid).enqueue(new BidCallback(this));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Clearing the field fires the text watcher, which recomputes the shown total from the empty
     * amount.
     */
    public void clear_text_single(View view) {
        amountEdit.setText("");
    }

    /**
     * Reads the stored user id again, so the refresh uses the current id.
     */
    public void update(View view) {
        c1.a sp = (c1.a) AppUtils.getPrefs(this);
        String userId = sp.getString("sp_emp_id", null);
        fetchWallet(userId);
    }

    public void back(View view) {
        finish();
    }

    /**
     * Puts the default list back into selectedNumbers. The button is disabled after the first
     * successful load, so the chips are added once.
     */
    public void zero_tv(View view) {
        // Restoring the alias matters because one_tv to nine_tv may have replaced selectedNumbers
        // with a database list.
        selectedNumbers = zeroNumbers;
        if (selectedNumbers.size()>0) {
            zeroClicks++;
            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(selectedNumbers);
            zeroButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads digit one's numbers; on an empty list the button stays enabled so the user can try
     * again, and the group stays hidden.
     */
    public void one_tv(View view) {
        selectedNumbers = numberProvider.getNumbers("1");
        if (selectedNumbers.size()>0) {
            oneClicks++;
            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(selectedNumbers);
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as one_tv for digit two; selectedNumbers ends up holding whichever digit list was
     * loaded last.
     */
    public void two_tv(View view) {
        selectedNumbers = numberProvider.getNumbers("2");
        if (selectedNumbers.size()>0) {
            twoClicks++;
            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(selectedNumbers);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow for digit three, filling threeChips from getNumbers("3").
     */
    public void three_tv(View view) {
        selectedNumbers = numberProvider.getNumbers("3");
        if (selectedNumbers.size()>0) {
            threeClicks++;
            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(selectedNumbers);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void four_tv(View view) {
        selectedNumbers = numberProvider.getNumbers("4");
        if (selectedNumbers.size()>0) {
            fourClicks++;
            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(selectedNumbers);
            fourButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void five_tv(View view) {
        selectedNumbers = numberProvider.getNumbers("5");
        if (selectedNumbers.size()>0) {
            fiveClicks++;
            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(selectedNumbers);
            fiveButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void six_tv(View view) {
        selectedNumbers = numberProvider.getNumbers("6");
        if (selectedNumbers.size()>0) {
            sixClicks++;
            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(selectedNumbers);
            sixButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void seven_tv(View view) {
        selectedNumbers = numberProvider.getNumbers("7");
        if (selectedNumbers.size()>0) {
            sevenClicks++;
            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(selectedNumbers);
            sevenButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void eight_tv(View view) {
        selectedNumbers = numberProvider.getNumbers("8");
        if (selectedNumbers.size()>0) {
            eightClicks++;
            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(selectedNumbers);
            eightButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After this succeeds, selectedNumbers holds digit nine's list until zero_tv restores the
     * default.
     */
    public void nine_tv(View view) {
        selectedNumbers = numberProvider.getNumbers("9");
        if (selectedNumbers.size()>0) {
            nineClicks++;
            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(selectedNumbers);
            nineButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
