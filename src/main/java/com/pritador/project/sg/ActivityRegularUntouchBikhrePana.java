/*
 * Runs a bet entry screen. On start it builds a Retrofit service and asks the server for the dates
 * of the game named in the intent and for the user's wallet balance, and the static on*Response
 * methods carry the raw JSON text into the spinner, the wallet view or the thank-you dialog. A
 * digit button fills that digit's chip group from numberHelper, while the zero button puts the
 * built-in pairNumbers list straight into topChips as selected chips. Chips move between topChips
 * and chipsZero through UntouchChipCheckedListener and UntouchChipCloseListener, and each move
 * reruns updateTotal, whose total is the typed amount times the number of chips in topChips.
 * place_bet_single checks wallet, amount, date and Open/Close, turns each topChips chip into a
 * Game and sends one UserBid, while the submitting flag stays "yes" until a reply or a failed
 * check resets it.
 */
package com.pritador.project.sg;

import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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

import app.ui.LoadingDialogHelper;
import app.ui.RegularUntouchBikhrePanaChipListener;
import app.ui.RegularUntouchChipCheckListener;
import app.ui.UntouchBikhrePanaChipListener2;
import app.ui.RegularChipCheckListener;
import app.ui.RegularUntouchBikhrePanaChipListener2;
import app.ui.UntouchBikhreChipListener;
import app.ui.UntouchBikhrePanaChipCheckListener;
import app.ui.UntouchBikhrePanaChipListener;
import app.ui.RegularUntouchChipListener;
import app.ui.RegularUntouchBikhrePanaCallback;
import app.ui.UntouchBikhrePanaResponseCallback;
import app.ui.UntouchBikhreResultCallback;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import data.api.ApiService;

import helper.NumberChipFactory;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import utils.AppUtils;
import common.Helpers;


public class ActivityRegularUntouchBikhrePana extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built once in onCreate; every server call below is enqueued on it, so replies come back
     * through the callback objects rather than as return values.
     */
    public ApiService apiService;
    public TextView walletTv,gameTitleTv;
    public Spinner dateSpinner;
    public ArrayAdapter dateAdapter;
    public TextView zeroButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton,nineButton;
    public EditText amountEdit;
    public LinearLayout oneLayout,twoLayout,threeLayout,fourLayout,fiveLayout,sixLayout,sevenLayout,eightLayout,nineLayout;
    public LinearLayout zeroLayout;
    public LinearLayout totalLayout;
    public View panelView;
    /**
     * topChips holds the numbers currently chosen for betting, and its child count is the
     * multiplier in every total; chipsZero holds zero-group numbers taken out of topChips, which
     * can be checked back in.
     */
    public ChipGroup chipsZero,chipsOne,chipsTwo,chipsThree,chipsFour,chipsFive,chipsSix,chipsSeven,chipsEight,chipsNine,topChips;
    public RadioButton openRadio,closeRadio;
    /**
     * Filled by place_bet_single with one Game per topChips chip and sent inside the UserBid;
     * onBidResponse empties it when a bid is refused or its reply can't be parsed.
     */
    public ArrayList<Game> games;
    /**
     * The digit handlers one_tv to nine_tv replace this list with what numberHelper returns, so
     * zero_tv has to set it back from zeroValues to add these initial values.
     */
    public List<String>  pairNumbers = Arrays.asList("135", "136","137","138","139","146","147","148","149","157","158","159","168","169","179","240","246","247","248","249","250","257","258","259","260","268","269","270","279","280","350","357","358","359","360","368","369","370","379","380","460","468","469","470","479","480","570","579","580","680");
    private final List<String> zeroValues = pairNumbers;
    /**
     * Rebuilt by onDatesResponse from each dates reply; the spinner shows these entries' dates in
     * the same order, and its listener looks entries up here by date text.
     */
    public ArrayList<DatesResponse> dates=Helpers.newArrayList();

    /**
     * submitting is a string flag, "no" or "yes", that blocks a second bid while one is pending;
     * the early returns in place_bet_single and the error branches of onBidResponse set it back to
     * "no".
     */
    public String gameBid,gameName,submitting="no";
    public TextView totalTv;
    /**
     * Created in onCreate before any request is made; its loadingDialog is shown directly and
     * closed through dismissLoading.
     */
    public LoadingDialogHelper loader;
    public NumberChipFactory numberHelper;
    public int zeroCount=0,oneCount=0,twoCount=0,threeCount=0,fourCount=0,fiveCount=0,sixCount=0,sevenCount=0,eightCount=0,nineCount=0;
    public boolean suppressListeners = true; // Initially, prevent listener execution

    /**
     * Only the games list is set here; views, the service and the loader are made in onCreate, and
     * the methods below read them.
     */
    public ActivityRegularUntouchBikhrePana() {
        games = new ArrayList<Game>();
    }

    /**
     * Takes the raw body text of the dates request. The list is cleared first, so a reply whose
     * Code is not "200" leaves it empty while the spinner keeps its old adapter. Each item must
     * carry date, game_type1 and game_type2; a missing key throws JSONException, which is only
     * printed, leaving the items read so far in the list and the spinner not refreshed.
     */
    public static void onDatesResponse(ActivityRegularUntouchBikhrePana pana, String response) {
        try {
            pana.dates.clear();
            JSONObject object = new JSONObject(response);
            // optString returns text, so a Code sent as the number 200 also matches "200"; a
            // missing Code gives an empty string and goes to the message branch.
            if (object.optString("Code").equals("200")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    DatesResponse dateResponse = new DatesResponse();
                    JSONObject item = data.getJSONObject(i);
                    dateResponse.setDate1(item.getString("date"));
                    dateResponse.setGameType1(item.getString("game_type1"));
                    dateResponse.setGameType2(item.getString("game_type2"));
                    pana.dates.add(dateResponse);
                }
                pana.fillDateSpinner(pana.dates);
            } else {
                Toast.makeText(pana, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On "200" only the thank-you dialog is shown: it dismisses the loader, and submitting stays
     * "yes", so the button can't send again before the dialog finishes the activity. On any other
     * Code the screen is reset for another try: flag back to "no", loader closed, amount cleared,
     * games emptied and the total shown as 0.0.
     */
    public static void onBidResponse(ActivityRegularUntouchBikhrePana pana, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                pana.showThankYouDialog(object.optString("message"));
            } else {
                pana.submitting = "no";
                pana.loader.dismissLoading();
                // Clearing the text also runs the amount TextWatcher, which sees an empty field
                // and sets the total to 0.0 on its own.
                pana.amountEdit.setText("");
                pana.games.clear();
                pana.totalTv.setText("0.0");
                Toast.makeText(pana, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that isn't JSON frees the button and the loader, but the typed amount and the
            // shown total stay as they were.
            e.printStackTrace();
            pana.submitting = "no";
            pana.loader.dismissLoading();
            pana.games.clear();
        }
    }

    /**
     * Passes the data field as text to showWallet; a reply that isn't "200" only shows the server
     * message and keeps the old balance on screen.
     */
    public static void onWalletResponse(ActivityRegularUntouchBikhrePana pana, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                pana.showWallet(object.optString("data"));
            } else {
                Toast.makeText(pana, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_untouch_bikhre_pana);
        getSupportActionBar().hide();

        // The employee id saved under sp_emp_id names the user in the wallet request; the name
        // read on the next line is not kept.
        SharedPreferences preference = AppUtils.getPrefs(this);
        String empId = preference.getString( "sp_emp_id", null);
        preference.getString( "sp_emp_name", null);

        loader=new LoadingDialogHelper(ActivityRegularUntouchBikhrePana.this);


        // BODY level writes whole request and response bodies to the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        // The scalars converter is added before Gson, and Retrofit uses the first factory that
        // accepts a type, so String replies reach the on*Response methods as raw text; other types
        // go to the lenient Gson.
        Gson gson = new GsonBuilder().setLenient().create();
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient).build().create(ApiService.class);

        gameTitleTv = (TextView)findViewById(R.id.text_v_game_app_single);
        LinearLayout dateLinear = (LinearLayout)findViewById(R.id.linear_oneS);
        dateSpinner=(Spinner) findViewById(R.id.date_architectureS);
        walletTv = (TextView)findViewById(R.id.text_v_wallet_single_game);
        amountEdit = (EditText)findViewById(R.id.amount_edt_single);
        RadioGroup radioGroup = (RadioGroup)findViewById(R.id.radio_group_r);
        openRadio = (RadioButton)findViewById(R.id.open_rd);
        totalLayout = (LinearLayout)findViewById(R.id.linear_total);
        closeRadio  = (RadioButton)findViewById(R.id.close_rd);

        // gameBid is shown as the title and later sent as dName through fillBidTotals; gameName is
        // passed to fillBid.
        gameBid = getIntent().getStringExtra("bid");
        String open = getIntent().getStringExtra("open");
        String close = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");


        topChips = findViewById(R.id.group_top_chips);

        chipsZero = findViewById(R.id.group_chips_single_zero);
        chipsOne = findViewById(R.id.group_chips_single_one);
        chipsTwo = findViewById(R.id.group_chips_single_two);
        chipsThree = findViewById(R.id.group_chips_single_three);
        chipsFour = findViewById(R.id.group_chips_single_four);
        chipsFive = findViewById(R.id.group_chips_single_five);
        chipsSix = findViewById(R.id.group_chips_single_six);
        chipsSeven = findViewById(R.id.group_chips_single_seven);
        chipsEight = findViewById(R.id.group_chips_single_eight);
        chipsNine = findViewById(R.id.group_chips_single_nine);
        panelView = (View)findViewById(R.id.view_p);
        totalTv = (TextView)findViewById(R.id.total_tv_single);
        amountEdit.setText("");

        zeroButton = (TextView) findViewById(R.id.zero_button);
        oneButton = (TextView) findViewById(R.id.one_t);
        twoButton = (TextView) findViewById(R.id.two_t);
        threeButton = (TextView) findViewById(R.id.three_t);
        fourButton = (TextView) findViewById(R.id.four_t);
        fiveButton = (TextView) findViewById(R.id.five_t);
        sixButton = (TextView) findViewById(R.id.six_t);
        sevenButton = (TextView) findViewById(R.id.seven_t);
        eightButton = (TextView) findViewById(R.id.eight_t);
        nineButton = (TextView) findViewById(R.id.nine_t);

        zeroLayout = (LinearLayout) findViewById(R.id.linear0);
        oneLayout = (LinearLayout) findViewById(R.id.linear1);
        twoLayout = (LinearLayout) findViewById(R.id.linear2);
        threeLayout = (LinearLayout) findViewById(R.id.linear3);
        fourLayout = (LinearLayout) findViewById(R.id.linear4);
        fiveLayout = (LinearLayout) findViewById(R.id.linear5);
        sixLayout = (LinearLayout) findViewById(R.id.linear6);
        sevenLayout = (LinearLayout) findViewById(R.id.linear7);
        eightLayout = (LinearLayout) findViewById(R.id.linear8);
        nineLayout = (LinearLayout) findViewById(R.id.linear9);

        numberHelper = new NumberChipFactory(this);


        // Dates are requested only when both extras are non-empty; otherwise the spinner gets no
        // entries and place_bet_single stops at its null-selection check.
        if (AppUtils.isNotEmpty(gameName,gameBid)) {
            gameTitleTv.setText(gameBid);

            try {
                // The catch only covers exceptions raised while building or enqueuing the call;
                // the request's own outcome goes to UntouchBikhreResultCallback.
                apiService.getBazarDate(gameBid).enqueue(new UntouchBikhreResultCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not a game was found, and does nothing when no employee id is stored.
        fetchWallet(empId);


        // The panel stays hidden until a chip first changes its checked state; the total stays
        // hidden until an amount is typed or a total is recalculated.
        panelView.setVisibility(View.GONE);
        totalTv.setVisibility(View.GONE);



        // Finds the dates entry whose date text equals the picked item and enables the Open or
        // Close radio only when the matching game type isn't the literal string "NULL", colouring
        // it green, or with the error colour when disabled. The loop keeps scanning after a match
        // and returns only when the iterator ends, so if two entries share a date the last one
        // sets the radios.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem=parent.getItemAtPosition(position).toString();
                Iterator dateIterator = dates.iterator();

                while(true) {
                    DatesResponse d;
                    do {
                        if (!dateIterator.hasNext()) {
                            return;
                        }

                        d = (DatesResponse)dateIterator.next() ;

                    } while(!d.getDate1().equals(selectedItem));

                    if (d.getGameType1().equals("NULL")) {
                        openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                        openRadio.setEnabled(false);
                    } else {
                        openRadio.setTextColor(getResources().getColor(R.color.green));
                        openRadio.setEnabled(true);
                    }

                    if (d.getGameType2().equals("NULL")) {
                        closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                        closeRadio.setEnabled(false);
                    } else {
                        closeRadio.setTextColor(getResources().getColor(R.color.green));
                        closeRadio.setEnabled(true);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // On every edit the total is recomputed as amount times the number of topChips chips;
            // for example, 10 with 3 chips shows 10, then 20, then 30, ending at 30. With no chips
            // the loop doesn't run and the shown total is left as it was. An empty field shows
            // 0.0, and an amount isValidAmount rejects shows a toast and falls back to
            // updateTotal.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!isAmountEmpty(amountEdit)) {
                    String amountString = Helpers.getText(amountEdit);
                    if (AppUtils.isNotEmpty(amountString)) {
                        if (!AppUtils.isValidAmount(amountString)) {
                            Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            updateTotal(ActivityRegularUntouchBikhrePana.this);
                        } else {
                            int amount = Helpers.readInt(amountEdit);
                            int total = 0;

                            for (int i = 0; i < topChips.getChildCount(); i++) {
                                total += amount;
                                if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                    totalLayout.setVisibility(View.VISIBLE);
                                    totalTv.setVisibility(View.VISIBLE);
                                    totalTv.setText(String.valueOf(total));
                                } else {
                                    Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    updateTotal(ActivityRegularUntouchBikhrePana.this);
                                }
                            }
                        }
                    }else {
                        totalTv.setText("0.0");
                    }
                }else {
                    totalTv.setText("0.0");
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Bid button handler. updateTotal runs first so that the compared total matches the current
     * amount and chips.
     */
    public void place_bet_single(View view) {
        updateTotal(this);

        double wallet = Helpers.doubleOf(walletTv);
        double totalAmount = Helpers.doubleOf(totalTv);

        // A total equal to the wallet is refused as well as a larger one: with a wallet of 100 and
        // a total of 100 the deposit toast is shown.
        if (totalAmount >= wallet) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Helpers.textEquals(amountEdit, "")) {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs only when no bid is pending: the flag turns "yes" and the loader shows before the
        // remaining checks, which is why each failing branch below resets both.
        if (submitting.equals("no")) {
            submitting = "yes";
            loader.loadingDialog.show();

            if (!isAmountEmpty(amountEdit)) {
                int amount = Helpers.readInt(amountEdit);
                if (AppUtils.isValidAmount(String.valueOf(amount))) {
                    // No spinner item is selected when the dates request failed or returned no
                    // entries.
                    if (dateSpinner.getSelectedItem() == null) {
                        submitting = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    String date = dateSpinner.getSelectedItem().toString();
                    SharedPreferences preference = AppUtils.getPrefs(this);
                    String empId = preference.getString("sp_emp_id", null);
                    String dName = gameBid;
                    String name = gameName;



                    // Open is taken first when its radio is checked, then Close; with neither
                    // checked, type is null going into the check below.
                    String type = openRadio.isChecked()?"Open":closeRadio.isChecked()?"Close":null;
                    if (!AppUtils.isNotEmpty(type) || type.equals("NULL")) {
                        submitting = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Please Select Open Or Close!", Snackbar.LENGTH_LONG).show();
                        return;
                    }


                    int total = 0;

                    // Each chip in topChips becomes one Game built by Helpers.fillGame from its
                    // text and the amount, and total grows by the amount for each chip; 4 chips at
                    // 10 give a total of 40.
                    for (int i = 0; i < topChips.getChildCount(); i++) {
                        Game g = new Game();
                        DataF fa = new DataF();

                        String chipText = Helpers.chipText((Chip) topChips.getChildAt(i));

                        total +=amount;

                            if (AppUtils.isNotEmpty(chipText)) {
                                if (AppUtils.isValidAmount(String.valueOf(amount))) {
                                    Helpers.fillGame(fa, chipText, amount, g, fa);
                                    games.add(g);
                                } else {
                                    Toast.makeText(ActivityRegularUntouchBikhrePana.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                games.remove(g);
                            }

                    }


                    // The total, not the per-chip amount, is checked again below, so with no chips
                    // it is a total of 0 that isValidAmount judges.
                    if (!AppUtils.isNotEmpty(date)) {
                        submitting = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                    } else {
                        if (AppUtils.isValidAmount(String.valueOf(total))) {
                            UserBid a = new UserBid();
                            // fillBid gets the games, employee id and name, and fillBidTotals gets
                            // the total, market, date and Open/Close; the reply to submitBid then
                            // decides the flag in onBidResponse.
                            Helpers.fillBid(a, games, empId, "playsatta", name);
                            Helpers.fillBidTotals(total, a, dName, date, type);
                            this.submitBid(a);
                            return;


                        }

                        submitting = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    submitting = "no";
                    loader.dismissLoading();
                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                }
            } else {
                submitting = "no";
                loader.dismissLoading();
                Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True for an empty field; the TextWatcher, updateTotal and place_bet_single all call it
     * before reading a number from the field.
     */
    public final boolean isAmountEmpty(EditText amountEdit) {
        return Helpers.textLength(amountEdit) <= 0;
    }

    /**
     * Enqueues the bid, whose reply comes back through RegularUntouchBikhrePanaCallback; the catch
     * only covers exceptions raised while building or enqueuing the call.
     */
    public final void submitBid(UserBid b) {
        try {
            apiService.placeUserBet(b).enqueue(new RegularUntouchBikhrePanaCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader and requests the balance only for a non-empty id; the reply is handed to
     * UntouchBikhrePanaResponseCallback.
     */
    public final void fetchWallet(String empId) {
        if (AppUtils.isNotEmpty(empId)){
            try{
                loader.loadingDialog.show();
                try {
                    apiService.getWalletBalance(empId).enqueue(new UntouchBikhrePanaResponseCallback(this));
                }catch (Exception error){
                    error.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies each entry's date text, in list order, into a new adapter so that spinner positions
     * line up with dates; an empty list only shows a toast and keeps whatever adapter was set
     * before.
     */
    public final void fillDateSpinner(ArrayList<DatesResponse> dates) {
        ArrayList<String> dateArray = new ArrayList<>();
        if (dates.size() > 0) {

            for(int i = 0; i < dates.size(); ++i) {
                dateArray.add(dates.get(i).getDate1());
            }

             dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateArray);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(this,"Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text is set even when empty, but only a non-empty balance is saved under sp_wallet, so
     * an empty reply never overwrites the stored value.
     */
    public final void showWallet(String balance) {
        walletTv.setText(balance);
        if (AppUtils.isNotEmpty(balance)) {
            Helpers.putAndApply(AppUtils.getPrefs(this).edit(), "sp_wallet", balance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflating with the content view as parent but attachToRoot false gives the layout its params
     * without adding it to the screen. After setCancelable(false) only the OK button closes the
     * dialog, and it also finishes the activity, ending this bid session.
     */
    public final void showThankYouDialog(String message) {
        loader.dismissLoading();
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, root, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.txt_message)).setText(message);
        ((TextView) dialogView.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    // Shows the total layout for the selected chips; the total text is set by the loop step helper
    public static void updateTotal(ActivityRegularUntouchBikhrePana pana) {
        // An empty amount leaves the total views as they are. The loop counter advances only
        // through Helpers.showTotalAndAdvance, which receives the running total after each
        // addition; amount 20 with 2 chips passes 20, then 40.
        if (!pana.isAmountEmpty(pana.amountEdit)) {
            int amount = Helpers.readInt(pana.amountEdit);
            int total = 0;
            for (int i = 0; i < pana.topChips.getChildCount(); i = Helpers.showTotalAndAdvance(total, pana.totalTv, i, 1)) {
                total +=amount;
                pana.totalLayout.setVisibility(View.VISIBLE);
                pana.totalTv.setVisibility(View.VISIBLE);

            }

        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Clearing the field goes through the TextWatcher, which shows 0.0 as the total.
     */
    public void clear_text_single(View view) {
        amountEdit.setText("");
    }


    /**
     * Builds every zero-group chip through addChip as selected, so they all land in topChips.
     * suppressListeners is still true while this runs, so the setChecked(true) inside addChip
     * doesn't make UntouchChipCheckedListener move them; check changes start moving chips only
     * after the loop.
     */
    public final void addZeroChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            addChip(text, false);
        }
        suppressListeners = false;
    }
    /**
     * Fills chipsOne with one checkable chip per number and shows the group; these chips are not
     * put in topChips here, and their check changes go to RegularUntouchBikhrePanaChipListener.
     */
    public final void addOneChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);

            chipsOne.addView(chip);
            chipsOne.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new RegularUntouchBikhrePanaChipListener(this, chip));
        }
    }
    /**
     * Same steps as addOneChips for chipsTwo, with check changes going to
     * RegularUntouchChipCheckListener.
     */
    public final void addTwoChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);

            chipsTwo.addView(chip);
            chipsTwo.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new RegularUntouchChipCheckListener(this, chip));

        }
    }
    /**
     * Same steps for chipsThree, with UntouchBikhrePanaChipListener2 on each chip.
     */
    public final void addThreeChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);

            chipsThree.addView(chip);
            chipsThree.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new UntouchBikhrePanaChipListener2(this, chip));

        }
    }
    /**
     * Same steps for chipsFour, with RegularChipCheckListener on each chip.
     */
    public final void addFourChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);

            chipsFour.addView(chip);
            chipsFour.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new RegularChipCheckListener(this, chip));

        }
    }
    /**
     * Same steps for chipsFive, with RegularUntouchBikhrePanaChipListener2 on each chip.
     */
    public final void addFiveChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);

            chipsFive.addView(chip);
            chipsFive.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new RegularUntouchBikhrePanaChipListener2(this, chip));

        }
    }
    /**
     * Same steps for chipsSix, with UntouchBikhreChipListener on each chip.
     */
    public final void addSixChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);

            chipsSix.addView(chip);
            chipsSix.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new UntouchBikhreChipListener(this, chip));
        }
    }
    /**
     * Same steps for chipsSeven, with UntouchBikhrePanaChipCheckListener on each chip.
     */
    public final void addSevenChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);

            chipsSeven.addView(chip);
            chipsSeven.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new UntouchBikhrePanaChipCheckListener(this, chip));

        }
    }
    /**
     * Same steps for chipsEight, with UntouchBikhrePanaChipListener on each chip.
     */
    public final void addEightChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);

            chipsEight.addView(chip);
            chipsEight.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new UntouchBikhrePanaChipListener(this, chip));

        }
    }
    /**
     * Same steps for chipsNine, with RegularUntouchChipListener on each chip.
     */
    public final void addNineChips(List<String> digits) {
        for (int i = 0; i < digits.size(); i++) {
            String text = digits.get(i);
            Chip chip = new Chip(this);
            chip.setText(text);
            chip.setClickable(true);
            chip.setCheckable(true);
            chip.setChipCornerRadius(15.0f);

            chipsNine.addView(chip);
            chipsNine.setVisibility(View.VISIBLE);

            chip.setOnCheckedChangeListener(new RegularUntouchChipListener(this, chip));

        }

    }



    @Override
    public void onClick(View v) {
        // The cast needs the clicked view to be a Chip; removing a chip that sits in another group
        // leaves chipsZero unchanged.
        Chip chip = (Chip) v;
        chipsZero.removeView(chip);
    }

    /**
     * Sets pairNumbers back from zeroValues first. Disabling the button means the list is
     * added only once.
     */
    public void zero_tv(View view) {

        pairNumbers = zeroValues;
        if (pairNumbers.size() > 0) {
            zeroCount++;

            zeroLayout.setVisibility(View.VISIBLE);
            addZeroChips(pairNumbers);
            zeroButton.setEnabled(false);

        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Refresh handler: reloads the balance for the stored employee id, with the same loader and
     * callback as at start.
     */
    public void update(View view) {

        SharedPreferences preference = AppUtils.getPrefs(this);
        String empId = preference.getString( "sp_emp_id", null);
        fetchWallet(empId);
    }

    public void one_tv(View view) {


        // numberHelper supplies this digit's numbers. A non-empty list shows the digit's layout
        // and group and disables the button so the group is filled once; an empty list shows a
        // toast and leaves the button usable.
        pairNumbers = numberHelper.getNumbers("1");

        if (pairNumbers.size() > 0) {
            oneCount++;

            oneLayout.setVisibility(View.VISIBLE);
            addOneChips(pairNumbers);
            oneButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void two_tv(View view) {


        // Same steps as one_tv, for digit 2 and chipsTwo.
        pairNumbers = numberHelper.getNumbers("2");

        if (pairNumbers.size() > 0) {
            twoCount++;

            twoLayout.setVisibility(View.VISIBLE);
            addTwoChips(pairNumbers);
            twoButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void three_tv(View view) {


        // Same steps as one_tv, for digit 3 and chipsThree.
        pairNumbers = numberHelper.getNumbers("3");

        if (pairNumbers.size() > 0) {
            threeCount++;

            threeLayout.setVisibility(View.VISIBLE);
            addThreeChips(pairNumbers);
            threeButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void four_tv(View view) {


        // Same steps as one_tv, for digit 4 and chipsFour.
        pairNumbers = numberHelper.getNumbers("4");

        if (pairNumbers.size() > 0) {
            fourCount++;

            fourLayout.setVisibility(View.VISIBLE);
            addFourChips(pairNumbers);
            fourButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void five_tv(View view) {

        // Same steps as one_tv, for digit 5 and chipsFive.
        pairNumbers = numberHelper.getNumbers("5");

        if (pairNumbers.size() > 0) {
            fiveCount++;

            fiveLayout.setVisibility(View.VISIBLE);
            addFiveChips(pairNumbers);
            fiveButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void six_tv(View view) {

        // Same steps as one_tv, for digit 6 and chipsSix.
        pairNumbers = numberHelper.getNumbers("6");

        if (pairNumbers.size() > 0) {
            sixCount++;

            sixLayout.setVisibility(View.VISIBLE);
            addSixChips(pairNumbers);
            sixButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void seven_tv(View view) {



        // Same steps as one_tv, for digit 7 and chipsSeven.
        pairNumbers = numberHelper.getNumbers("7");

        if (pairNumbers.size() > 0) {
            sevenCount++;

            sevenLayout.setVisibility(View.VISIBLE);
            addSevenChips(pairNumbers);
            sevenButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void eight_tv(View view) {

        // Same steps as one_tv, for digit 8 and chipsEight.
        pairNumbers = numberHelper.getNumbers("8");

        if (pairNumbers.size() > 0) {
            eightCount++;

            eightLayout.setVisibility(View.VISIBLE);
            addEightChips(pairNumbers);
            eightButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void nine_tv(View view) {


        // Same steps as one_tv, for digit 9 and chipsNine.
        pairNumbers = numberHelper.getNumbers("9");

        if (pairNumbers.size() > 0) {
            nineCount++;

            nineLayout.setVisibility(View.VISIBLE);
            addNineChips(pairNumbers);
            nineButton.setEnabled(false);
        } else {
            Toast.makeText(this, "Data Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes one checkable chip for the zero group. With isDuplicate false it goes checked, with a
     * close icon, into topChips; with true it goes unchecked into chipsZero, which is how a chip
     * closed from topChips comes back.
     */
    public final void addChip(String text, boolean isDuplicate) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setClickable(true);
        chip.setCheckable(true);
        chip.setChipCornerRadius(15.0f);

        chipsZero.setVisibility(View.VISIBLE);
        chipsZero.removeView(chip);

        // Attached before setChecked(true) so that call reaches the listener, which hooks up the
        // close icon even while listeners are suppressed.
        chip.setOnCheckedChangeListener(new UntouchChipCheckedListener(this, chip));

        if (isDuplicate) {
            chipsZero.addView(chip);
        } else {
            chip.setChecked(true);
            chip.setCloseIconVisible(true);
            topChips.addView(chip);
        }
    }

}
