package com.pritador.project.ls;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DataLin;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import android.content.SharedPreferences;

import utils.AppUtils;
import common.Helpers;

import data.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import callback.SingleDigitBidCallback;
import callback.SingleDigitDatesCallback;
import callback.SingleDigitWalletCallback;


import app.ui.LoadingDialogHelper;


public class ActivitySingleDigit extends AppCompatActivity implements TextWatcher {

    /**
     * Used only by the verbose log in afterTextChanged.
     */
    private static final String TAG = "Log_tag";
    /**
     * place_bet reads each label's text with Helpers.getText and sends it as the digit for that
     * row, so changing a label's text changes what is submitted for that digit.
     */
    public TextView zeroLabel, oneLabel, twoLabel, threeLabel, fourLabel, fiveLabel, sixLabel, sevenLabel, eightLabel, nineLabel;
    /**
     * Holds the last parsed amount for each digit and their sum, all rewritten by onTextChanged on
     * every keystroke. An empty field counts as 0.0, and a field under ten still counts at its
     * typed value.
     */
    public double zeroAmount, oneAmount, twoAmount, threeAmount, fourAmount, fiveAmount, sixAmount, sevenAmount, eightAmount, nineAmount, totalAmount;
    /**
     * The ten inputs in digit order 0 to 9. In onCreate each one gets this activity as its
     * TextWatcher and a listener that selects its whole text on focus.
     */
    public EditText zeroInput, oneInput, twoInput, threeInput, fourInput, fiveInput, sixInput, sevenInput, eightInput, nineInput;
    /**
     * totalView and walletView are read back as data by place_bet, not only displayed. The total
     * text has the String.valueOf(double) form, such as "25.0", and the wallet text is whatever
     * showWallet last set.
     */
    public TextView totalView, walletView, gameNameView;
    /**
     * Holds the rows of the bid being built. place_bet appends to this list without clearing it
     * first, so it has to be empty when a submission starts. clear, the failure branches of
     * handleBidListResponse and the missing-field branch of place_bet each empty it.
     */
    public ArrayList<Game> games = new ArrayList<>();
    /**
     * Holds every date entry received. handleDatesResponse appends to this list without clearing
     * it, and the spinner listener looks entries up by their date text.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();
    /**
     * The spinner listener enables and colours these radios for each selected date, and getBetType
     * reads which one is checked.
     */
    public RadioButton openRadio, closeRadio;
    public ArrayAdapter<String> dropdownAdapter;
    public Spinner dateSpinner;
    /**
     * bazarName comes from the "bid" extra and is used both to request dates and as the bid's
     * bazar name. gameName comes from the "name" extra.
     */
    public String bazarName, gameName;
    /**
     * Holds "no" while no bid is in flight and "yes" from the moment place_bet starts building
     * rows until a failure branch sets it back. place_bet compares it with ==. That comparison
     * matches only because every assignment uses the same string literals, which Java interns.
     */
    public String betState = "no";
    /**
     * Built once in onCreate and used for the wallet, dates and bid calls.
     */
    public ApiService apiService;
    /**
     * Shown through its own loadingDialog field and hidden with dismissLoading.
     */
    public LoadingDialogHelper loadingDialog;

    /**
     * Success means the string field "Code" equals "200". optString gives "" for a missing key, so
     * a body without Code takes the error branch and toasts its message. A body that is not valid
     * JSON is only printed, and no toast is shown.
     */
    public static void handleWalletResponse(ActivitySingleDigit activity, String response) {
        try {
            // converting response to json object
            JSONObject obj = new JSONObject(response);
            if (obj.optString("Code").equals("200")) {
                // optString turns a numeric "data" value into text, so a balance of 150 reaches
                // showWallet as "150".
                String wallet = obj.optString("data");
                System.out.println(wallet);
                activity.showWallet(wallet);
            } else {
                Toast.makeText(activity, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each element of "data" must carry "date", "game_type1" and "game_type2". getString throws on
     * a missing key. When that happens, the entries parsed so far stay in activity.dates but
     * populateDates is skipped, so the spinner is not refreshed.
     */
    public static void handleDatesResponse(ActivitySingleDigit activity, String response) {
        try {
            System.out.println("any");
            // converting response to json object
            JSONObject obj = new JSONObject(response);
            if (obj.optString("Code").equals("200")) {
                JSONArray jsonObj1 = obj.getJSONArray("data");
                for (int i1 = 0; i1 < jsonObj1.length(); i1++) {
                    DatesResponse dates = new DatesResponse();
                    JSONObject jsonObject = jsonObj1.getJSONObject(i1);

                    String date = jsonObject.getString("date");
                    String game_type_one = jsonObject.getString("game_type1");
                    String game_type_two = jsonObject.getString("game_type2");

                    dates.setDate1(date);
                    dates.setGameType1(game_type_one);
                    dates.setGameType2(game_type_two);

                    // Entries go onto the activity's list, not onto a fresh one. A second response
                    // therefore adds its dates after the first, and populateDates then lists both
                    // sets.
                    activity.dates.add(dates);
                    System.out.println(activity.dates.size());
                }
                // Runs once per response, after the whole array has been read, so the spinner is
                // rebuilt from the complete list.
                activity.populateDates(activity.dates);
            } else {
                Toast.makeText(activity, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On "200" the server's message goes to showThankYou, whose OK button ends the screen, so
     * betState and games are not reset on that path. Any other code resets the form: inputs
     * emptied, total shown as "0.0", rows dropped and betState back to "no", so place_bet accepts
     * a new attempt. A parse error resets betState and the rows but keeps the typed amounts.
     */
    public static void handleBidListResponse(ActivitySingleDigit activity, String response) {
        try {

            // converting response to json object
            JSONObject obj = new JSONObject(response);
            if (obj.optString("Code").equals("200")) {


                String message = obj.optString("message");
                    ArrayList<DataLin> games = new ArrayList<>();
                DataLin data = new DataLin();
                // A missing or non-array "data" throws here even after a "200" code. The catch
                // block then unlocks place_bet instead of showing the thank-you dialog.
                JSONArray jsonObj1 = obj.getJSONArray("data");
                for (int i1 = 0; i1 < jsonObj1.length(); i1++) {
                    JSONObject jsonObject = jsonObj1.getJSONObject(i1);
                    String id = jsonObject.getString("id");
                    String game = jsonObject.getString("game");
                    String money = jsonObject.getString("money");

                    data.setGame(game);
                    data.setId(id);
                    data.setMoney(money);

                    games.add(data);
                    System.out.println(games.size());
                }
                 // The message was read before the loop, so whatever the server sent in "message"
                 // is the text of the thank-you dialog.
                 activity.showThankYou(message);

            } else {
                // The dialog is hidden first so the form can be edited again before the toast
                // appears.
                activity.loadingDialog.dismissLoading();
                activity.betState = "no";
                activity.games.clear();
                // Each setText call fires onTextChanged, so the cached amounts drop to 0.0 as the
                // fields are cleared. The explicit "0.0" below keeps the total in the form that
                // place_bet compares against.
                activity.zeroInput.setText("");
                activity.oneInput.setText("");
                activity.twoInput.setText("");
                activity.threeInput.setText("");
                activity.fourInput.setText("");
                activity.fiveInput.setText("");
                activity.sixInput.setText("");
                activity.sevenInput.setText("");
                activity.eightInput.setText("");
                activity.nineInput.setText("");
                activity.totalView.setText("0.0");
                Toast.makeText(activity, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // These three steps keep a malformed response from leaving the dialog up and betState
            // at "yes", which would make place_bet ignore every later tap.
            activity.loadingDialog.dismissLoading();
            activity.betState = "no";
            activity.games.clear();
        }

    }

    /**
     * Puts the date text of every entry, in list order, into dateSpinner. Setting an adapter makes
     * the spinner select its first item, and the listener added in onCreate reports that
     * selection, so the Open and Close radios are set up for the first date without a tap.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {
        ArrayList<String> datesStrings = new ArrayList<>();
        if (dates.size() > 0) {
            for (int i = 0; i < dates.size(); i++) {
                datesStrings.add(dates.get(i).getDate1());
                System.out.println(datesStrings.size());
            }
            // ArrayAdapter built from a layout resource with no field id needs that layout's root
            // to be a TextView. The spinner listener also casts the shown child to TextView to
            // recolour it.
            dropdownAdapter = new ArrayAdapter<>(this,R.layout.simple_spinner_dropdown_item, datesStrings);
            // Specify layout to be used when list of choices appears
            dropdownAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

            // Set adapter to spinner
            dateSpinner.setAdapter(dropdownAdapter);
        } else{
            // dates only ever grows, so an empty list means no entry has been received yet. The
            // spinner keeps no items, and place_bet will then find no selected date.
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the "bid" and "name" extras are stored, as bazarName and gameName. The user id read
     * here decides whether the wallet is requested.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_game_app_c);
        getSupportActionBar().hide();

        loadingDialog = new LoadingDialogHelper(this);
        String id  = AppUtils.getPrefs(this).getString("sp_emp_id",null);
        bazarName = getIntent().getStringExtra("bid");
        String o_time = getIntent().getStringExtra("open");
        String c_time = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        RadioGroup radioGroup = findViewById(R.id.radio_group_r);
        openRadio = findViewById(R.id.open_rd);
        closeRadio = findViewById(R.id.close_rd);
        zeroLabel = findViewById(R.id.zero_tv);
        oneLabel = findViewById(R.id.one_tv);
        CoordinatorLayout layout= (CoordinatorLayout) findViewById(R.id.coordinate_l);
        twoLabel = findViewById(R.id.two_tv);
        threeLabel = findViewById(R.id.three_tv);
        fourLabel = findViewById(R.id.four_tv);
        fiveLabel = findViewById(R.id.five_tv);
        sixLabel = findViewById(R.id.six_tv);
        sevenLabel = findViewById(R.id.seven_tv);
        eightLabel = findViewById(R.id.eight_tv);
        nineLabel = findViewById(R.id.nine_tv);
        TextView totalLabel = findViewById(R.id.total_tv);
        zeroInput = findViewById(R.id.zero_et);
        oneInput = findViewById(R.id.one_et);
        twoInput = findViewById(R.id.two_et);
        threeInput = findViewById(R.id.three_et);
        fourInput = findViewById(R.id.four_et);
        fiveInput = findViewById(R.id.five_et);
        sixInput = findViewById(R.id.six_et);
        sevenInput = findViewById(R.id.seven_et);
        eightInput = findViewById(R.id.eight_et);
        nineInput = findViewById(R.id.nine_et);
        totalView = findViewById(R.id.total_et);
        gameNameView = findViewById(R.id.text_v_game_app);
        // The header shows the bazar name, not gameName.
        gameNameView.setText(bazarName);
        dateSpinner = findViewById(R.id.city_spinner_architech);
        walletView = findViewById(R.id.text_v_wallet_gameAppC);
        // Starts the total in the same "0.0" form that onTextChanged writes, which place_bet's
        // "Please Select Number" check compares against.
        totalView.setText("0.0");

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call made through this
        // client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient apiClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        // Lenient mode lets Gson accept slightly malformed JSON when a body is converted to or
        // from an object.
        Gson gson = new GsonBuilder().setLenient().create();
        // Scalars is registered before Gson, so Retrofit uses it for String and primitive types
        // and falls through to Gson for others such as UserBid. Call<String> results therefore
        // arrive as raw body text, the same kind of string the static handlers take.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(apiClient)
                .build()
                .create(ApiService.class);

        // service call to fetch wallet
        if (AppUtils.isNotEmpty(id)) {
            // The loading dialog appears before the wallet request, and only when a user id is
            // stored.
            loadingDialog.loadingDialog.show();

            try {
                // enqueue returns at once. The catch sees only errors thrown while creating or
                // queuing the call, not network or HTTP failures, which go to the callback.
                apiService.getWallet(id).enqueue(new SingleDigitWalletCallback(this));
            } catch (Exception e) {

                try {
                    e.printStackTrace();
                } catch (Exception ee) {
                    ee.printStackTrace();

                }
            }
        }

        // call the service for dates
    try {
        // Requested whether or not a user id exists, keyed by the bazar name from the intent.
        apiService.getDates(bazarName).enqueue(new SingleDigitDatesCallback(this));
    } catch (Exception e) {
        e.printStackTrace();
    }
        // One watcher serves all ten inputs. onTextChanged does not look at which field changed
        // and recomputes every amount.
        zeroInput.addTextChangedListener(this);
        oneInput.addTextChangedListener(this);
        twoInput.addTextChangedListener(this);
        threeInput.addTextChangedListener(this);
        fourInput.addTextChangedListener(this);
        fiveInput.addTextChangedListener(this);
        sixInput.addTextChangedListener(this);
        sevenInput.addTextChangedListener(this);
        eightInput.addTextChangedListener(this);
        nineInput.addTextChangedListener(this);

        // Selecting all on focus lets a new amount replace the old one instead of being added to
        // it. For example, focusing a field that holds 20 and typing 5 gives 5, not 205.
        zeroInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });


        // Each of the remaining inputs gets the same select-all-on-focus behaviour.
        oneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });

        twoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });


        threeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });

        fourInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });

        fiveInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });
        sixInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });
        sevenInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });
        eightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });
        nineInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText view = (EditText) v;
                    view.selectAll();
                }
            }
        });

        // Runs for every selection, including the one made when the adapter is set. It recolours
        // the closed spinner text white, then handles each radio separately. A radio is enabled
        // and coloured green unless its game type is the exact text "NULL", in which case it is
        // disabled and coloured errorColor.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(ActivitySingleDigit.this.getResources().getColor(R.color.colorWhite));
                // The spinner items are the date strings from populateDates, so toString gives
                // back the same text used for the lookup.
                String values = parent.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + values);
                // Every entry whose date matches is applied in turn, so when a date appears more
                // than once the last matching entry decides the radios.
                for (DatesResponse dates : ActivitySingleDigit.this.dates) {
                    if (dates.getDate1().equals(values)) {
                        // This compares against the four-letter text "NULL", not a Java null. Only
                        // that exact uppercase text disables the radio.
                        if (dates.getGameType1().equals("NULL") ) {
                            ActivitySingleDigit.this.openRadio.setTextColor(ActivitySingleDigit.this.getResources().getColor(R.color.errorColor));
                            ActivitySingleDigit.this.openRadio.setEnabled(false);
                        } else {
                            ActivitySingleDigit.this.openRadio.setTextColor(ActivitySingleDigit.this.getResources().getColor(R.color.green));
                            ActivitySingleDigit.this.openRadio.setEnabled(true);
                        }
                        if (dates.getGameType2().equals("NULL")) {
                            ActivitySingleDigit.this.closeRadio.setTextColor(ActivitySingleDigit.this.getResources().getColor(R.color.errorColor));
                            ActivitySingleDigit.this.closeRadio.setEnabled(false);
                        } else {
                            ActivitySingleDigit.this.closeRadio.setTextColor(ActivitySingleDigit.this.getResources().getColor(R.color.green));
                            ActivitySingleDigit.this.closeRadio.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns "Open" when openRadio is checked, otherwise "Close" when closeRadio is checked,
     * otherwise null. Open takes precedence if both are checked. place_bet treats null as no
     * choice and sends the result as the bid's game type.
     */
    public final String getBetType() {
        String type = null;
        boolean isChecked1 = openRadio.isChecked();
        boolean isChecked2 = closeRadio.isChecked();
        if (isChecked1) {
            type = "Open";
        } else if (isChecked2) {
            type = "Close";
        }

        return type;
    }

    /**
     * True when Helpers.getText returns an empty string for the field. onTextChanged calls it
     * before parsing any amount.
     */
    public final boolean isEmptyInput(EditText input) {
        return Helpers.getText(input).length() <= 0;
    }

    /**
     * Skips empty fields and returns true as soon as one filled field fails AppUtils.isAtLeastTen.
     * With inputs 15, empty and 5, the third field makes it return true, so place_bet refuses
     * before building any row.
     */
    private boolean hasInvalidAmount() {
        EditText[] inputs = {zeroInput, oneInput, twoInput, threeInput, fourInput, fiveInput, sixInput, sevenInput, eightInput, nineInput};
        for (EditText input : inputs) {
            String amount = input.getText().toString();
            if (AppUtils.isNotEmpty(amount) && !AppUtils.isAtLeastTen(amount)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The checks run in a fixed order, and the first failure sets the single toast shown at the
     * end. The order is: Open/Close chosen, total below the wallet, something entered, total at
     * least 10, then no single field under 10. The total must be strictly below the wallet, so
     * with a wallet of 100 and a total of 100.0 the bid is refused. The View parameter is not
     * used.
     */
    public void place_bet(View view) {
        String message = "";
        // get the game type open close
        String gameType = getBetType();

        // a bet type has to be chosen
        if (AppUtils.isNotEmpty(gameType) && !gameType.equals("NULL")) {

            // While a bid is in flight, a tap falls through with message still empty, so repeated
            // taps are silent.
            if (betState == "no") {
                // The wallet is parsed from walletView's text as showWallet set it, not from a
                // stored number.
                Double wallet = AppUtils.toDouble(walletView);

                // Because this check runs first, an empty form with a zero wallet shows the wallet
                // message: 0.0 >= 0.0 is true.
                if (AppUtils.toDouble(totalView) >= wallet) {
                    message = "You don't have sufficient wallet amount Please Deposite your account !";
                } else if (Helpers.getText(totalView).equals("0.0")) {
                    message = "Please Select Number !";
                } else if (Double.parseDouble(totalView.getText().toString()) < 10.0) {
                    message = "Please Enter amount greater than or equal to 10";
                } else if (hasInvalidAmount()) {
                    message = "Bet amount should greater or equal to 10!";
                } else {
                    // fill game list
                    loadingDialog.loadingDialog.show();
                    // From here betState stays "yes" until a failure branch resets it. Every exit
                    // path that does not end in a successful response has to dismiss the dialog
                    // and set it back to "no", as the missing-field branch below does.
                    betState = "yes";
                    // Each digit gets new Game and DataF objects, which go to AppUtils.fillGame
                    // together with the typed points and the label's digit. The Game is then
                    // appended to the shared games list.
                    Game zeroGame = new Game();
                    DataF zeroData = new DataF();
                    String zeroPoints = zeroInput.getText().toString();
                    String zeroBet = Helpers.getText(zeroLabel);
                    String zeroAmount = zeroPoints;

                    // An empty field adds nothing. A field failing AppUtils.isAtLeastTen gets a
                    // refusal above, before any digit is added, so the total sent is the rows'.
                    if (AppUtils.isNotEmpty(zeroPoints, zeroBet)) {
                        if (AppUtils.isAtLeastTen(zeroAmount)) {
                            AppUtils.fillGame(zeroPoints, zeroData, zeroBet, zeroAmount, zeroGame, zeroData);
                            this.games.add(zeroGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(zeroGame);
                    }


                    // Digits 1 to 9 repeat the digit-0 pattern in order. A form with amounts only
                    // on 3 and 7 therefore yields two Game entries, 3 before 7.
                    Game oneGame = new Game();
                    DataF oneData = new DataF();
                    String onePoints = this.oneInput.getText().toString();
                    String oneBet = Helpers.getText(this.oneLabel);
                    String oneAmount = onePoints;

                    if (AppUtils.isNotEmpty(onePoints, oneBet)) {
                        if (AppUtils.isAtLeastTen(oneAmount)) {
                            AppUtils.fillGame(onePoints, oneData, oneBet, oneAmount, oneGame, oneData);
                            this.games.add(oneGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(oneGame);
                    }

                    Game twoGame = new Game();
                    DataF twoData = new DataF();
                    String twoPoints = this.twoInput.getText().toString();
                    String twoBet = Helpers.getText(this.twoLabel);
                    String twoAmount = twoPoints;

                    if (AppUtils.isNotEmpty(twoPoints, twoBet)) {
                        if (AppUtils.isAtLeastTen(twoAmount)) {
                            AppUtils.fillGame(twoPoints, twoData, twoBet, twoAmount, twoGame, twoData);
                            this.games.add(twoGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(twoGame);
                    }

                    Game threeGame = new Game();
                    DataF threeData = new DataF();
                    String threePoints = this.threeInput.getText().toString();
                    String threeBet = Helpers.getText(this.threeLabel);
                    String threeAmount = threePoints;

                    if (AppUtils.isNotEmpty(threePoints, threeBet)) {
                        if (AppUtils.isAtLeastTen(threeAmount)) {
                            AppUtils.fillGame(threePoints, threeData, threeBet, threeAmount, threeGame, threeData);
                            this.games.add(threeGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(threeGame);
                    }

                    Game fourGame = new Game();
                    DataF fourData = new DataF();
                    String fourPoints = this.fourInput.getText().toString();
                    String fourBet = Helpers.getText(this.fourLabel);
                    String fourAmount = fourPoints;

                    if (AppUtils.isNotEmpty(fourPoints, fourBet)) {
                        if (AppUtils.isAtLeastTen(fourAmount)) {
                            AppUtils.fillGame(fourPoints, fourData, fourBet, fourAmount, fourGame, fourData);
                            this.games.add(fourGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(fourGame);
                    }


                    Game fiveGame = new Game();
                    DataF fiveData = new DataF();
                    String fivePoints = this.fiveInput.getText().toString();
                    String fiveBet = Helpers.getText(this.fiveLabel);
                    String fiveAmount = fivePoints;

                    if (AppUtils.isNotEmpty(fivePoints, fiveBet)) {
                        if (AppUtils.isAtLeastTen(fiveAmount)) {
                            AppUtils.fillGame(fivePoints, fiveData, fiveBet, fiveAmount, fiveGame, fiveData);
                            this.games.add(fiveGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(fiveGame);
                    }


                    Game sixGame = new Game();
                    DataF sixData = new DataF();
                    String sixPoints = this.sixInput.getText().toString();
                    String sixBet = Helpers.getText(this.sixLabel);
                    String sixAmount = sixPoints;

                    if (AppUtils.isNotEmpty(sixPoints, sixBet)) {
                        if (AppUtils.isAtLeastTen(sixAmount)) {
                            AppUtils.fillGame(sixPoints, sixData, sixBet, sixAmount, sixGame, sixData);
                            this.games.add(sixGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(sixGame);
                    }


                    Game sevenGame = new Game();
                    DataF sevenData = new DataF();
                    String sevenPoints = this.sevenInput.getText().toString();
                    String sevenBet = Helpers.getText(this.sevenLabel);
                    String sevenAmount = sevenPoints;

                    if (AppUtils.isNotEmpty(sevenPoints, sevenBet)) {
                        if (AppUtils.isAtLeastTen(sevenAmount)) {
                            AppUtils.fillGame(sevenPoints, sevenData, sevenBet, sevenAmount, sevenGame, sevenData);
                            this.games.add(sevenGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(sevenGame);
                    }


                    Game eightGame = new Game();
                    DataF eightData = new DataF();
                    String eightPoints = this.eightInput.getText().toString();
                    String eightBet = Helpers.getText(this.eightLabel);
                    String eightAmount = eightPoints;

                    if (AppUtils.isNotEmpty(eightPoints, eightBet)) {
                        if (AppUtils.isAtLeastTen(eightAmount)) {
                            AppUtils.fillGame(eightPoints, eightData, eightBet, eightAmount, eightGame, eightData);
                            this.games.add(eightGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(eightGame);
                    }


                    Game nineGame = new Game();
                    DataF nineData = new DataF();
                    String ninePoints = this.nineInput.getText().toString();
                    String nineBet = Helpers.getText(this.nineLabel);
                    String nineAmount = ninePoints;

                    if (AppUtils.isNotEmpty(ninePoints, nineBet)) {
                        if (AppUtils.isAtLeastTen(nineAmount)) {
                            AppUtils.fillGame(ninePoints, nineData, nineBet, nineAmount, nineGame, nineData);
                            this.games.add(nineGame);
                        } else {
                            Toast.makeText(this, "Bet amount should greater or equal to 10!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.games.remove(nineGame);
                    }

                    // This local is the same list as the field, so the clear in the else branch
                    // below empties this.games as well.
                    ArrayList<Game> games = this.games;
                    // The user id is read again from preferences here instead of being reused from
                    // onCreate.
                    String dp_id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                    String bazarName = this.bazarName;
                    // With no selected item, for example when no dates were loaded, date is null
                    // and the form takes the failure branch below.
                    Object selectedDate = this.dateSpinner.getSelectedItem();
                    String date = selectedDate == null ? null : selectedDate.toString();
                    String gameName = this.gameName;
                    String gameType2 = this.getBetType();
                    // fill userbid
                    String total = Helpers.getText(this.totalView);

                    // If any of the user id, bazar name, date, game name or total is empty, the
                    // form goes to the else branch, which undoes the lock set above.
                    if (AppUtils.isNotEmpty(dp_id, "YOUR_APP_ID", bazarName, date, gameName,  total)) {
                        UserBid bid = new UserBid();
                        bid.setList_game(games);
                        bid.setDp_id(dp_id);
                        bid.setApp("YOUR_APP_ID");
                        bid.setGame_name(gameName);
                        bid.setTotal(total);
                        bid.setBazar_name(bazarName);
                        bid.setDate(date);
                        bid.setGame_type(gameType2);
                        // The response is handled asynchronously. This method returns with the
                        // loading dialog still shown and betState still "yes".
                        submitBid(bid);
                    } else {
                        // Undoes the lock and drops the rows, so the user can correct the form and
                        // tap again.
                        betState = "no";
                      loadingDialog.dismissLoading();
                        games.clear();
                        Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        } else {
            message = "Please Select Open Or Close!";
        }

        // Only the refusal branches set message. A started or ignored submission leaves it empty,
        // so no toast is shown for those.
        if (!message.equals("")) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes the wallet on demand with the stored user id. Unlike onCreate, it neither checks
     * the id first nor shows the loading dialog. The View parameter is not used.
     */
    public void update(View view) {
        String id =  AppUtils.getPrefs(this).getString("sp_emp_id",null);
        // service call to fetch wallet
        try {
            apiService.getWallet(id).enqueue(new SingleDigitWalletCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues apiService.placeBid with the given UserBid. The log line prints the Call object's
     * description, not the request body; the BODY interceptor logs the body when the request is
     * sent. The catch sees only errors raised while creating or queuing the call.
     */
    public final void submitBid(UserBid userBid) {
        try {
            // create a call object for making http request
            final Call<String> call = apiService.placeBid(userBid);
            Log.d("test_request",call.toString());
            call.enqueue(new SingleDigitBidCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The text is shown exactly as given, even when empty, and place_bet's wallet check parses
     * this same text. Only a non-empty value is saved under "sp_wallet".
     */
    public final void showWallet(String wallet) {
        System.out.println(wallet);
        walletView.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            // store the wallet in shared preferences
            AppUtils.getPrefs(this).edit().putString("sp_wallet", wallet).apply();

        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Hides the loading dialog and shows the server message in a dialog that back presses and
     * outside taps cannot dismiss. Its OK button ends the activity, so after a successful bid the
     * form is never reused.
     */
    public final void showThankYou(String msg) {
        loadingDialog.dismissLoading();

        ViewGroup viewGroup = findViewById(android.R.id.content);

        // The content view is passed as parent with attachToRoot false, so the dialog layout gets
        // parent-based layout params without being added to the screen. AlertDialog attaches it
        // through setView.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);

        TextView tv = dialogView.findViewById(R.id.txt_message);
        tv.setText(msg);

        TextView okBtn = dialogView.findViewById(R.id.buttonOk);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Only logs the text; the total is recomputed in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Log.v(TAG, "After TextChanged" + s.toString());
    }

    /**
     * Required by TextWatcher; nothing needs to happen before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Ends the screen without resetting any state. The View parameter is not used.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Each setText fires onTextChanged, so the cached amounts drop to 0.0 one field at a time, and
     * the final "0.0" and games.clear leave the form as onCreate set it. betState is not touched,
     * so clearing during a submission does not unlock place_bet.
     */
    public void clear(View view) {
        this.zeroInput.setText("");
        this.oneInput.setText("");
        this.twoInput.setText("");
        this.threeInput.setText("");
        this.fourInput.setText("");
        this.fiveInput.setText("");
        this.sixInput.setText("");
        this.sevenInput.setText("");
        this.eightInput.setText("");
        this.nineInput.setText("");
        this.totalView.setText("0.0");
        games.clear();

    }

    /**
     * Rebuilds all ten amounts from their text on every keystroke in any field. A filled field
     * counts at its parsed value even when below ten, with a toast, and an empty field counts as
     * 0.0. With "5" on zero and "20" on one, the total shows "25.0", and the toast for the 5
     * repeats on every later keystroke until that field changes.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String zero_amount;
        if (!isEmptyInput(zeroInput) && AppUtils.isNotEmpty(zero_amount = Helpers.getText(zeroInput))) {
            if (AppUtils.isAtLeastTen(zero_amount)) {
                zeroAmount = AppUtils.toDouble(zeroInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                // The value under ten is still stored, so it shows in the total. place_bet rejects
                // it later through hasInvalidAmount.
                zeroAmount = AppUtils.toDouble(zeroInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty field resets its cached amount, so deleting a number lowers the total at
            // once.
            zeroAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        String one_amount;
        if (!isEmptyInput(oneInput) && AppUtils.isNotEmpty(one_amount = Helpers.getText(oneInput))) {

            if (AppUtils.isAtLeastTen(one_amount)) {
                oneAmount = AppUtils.toDouble(oneInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                oneAmount = AppUtils.toDouble(oneInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }

        } else {
            oneAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        String two_amount;
        if (!isEmptyInput(twoInput) && AppUtils.isNotEmpty(two_amount = Helpers.getText(twoInput))) {
            if (AppUtils.isAtLeastTen(two_amount)) {
                twoAmount = AppUtils.toDouble(twoInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                twoAmount = AppUtils.toDouble(twoInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }

        } else {
            twoAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        String three_amount;
        if (!isEmptyInput(threeInput) && AppUtils.isNotEmpty(three_amount = Helpers.getText(threeInput))) {
            if (AppUtils.isAtLeastTen(three_amount)) {
                threeAmount = AppUtils.toDouble(threeInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                threeAmount = AppUtils.toDouble(threeInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }

        } else {
            threeAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        String four_amount;
        if (!isEmptyInput(fourInput) && AppUtils.isNotEmpty(four_amount = Helpers.getText(fourInput))) {
            if (AppUtils.isAtLeastTen(four_amount)) {
                fourAmount = AppUtils.toDouble(fourInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                fourAmount = AppUtils.toDouble(fourInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }

        } else {
            fourAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        String five_amount;
        if (!isEmptyInput(fiveInput) && AppUtils.isNotEmpty(five_amount = Helpers.getText(fiveInput))) {
            if (AppUtils.isAtLeastTen(five_amount)) {
                fiveAmount = AppUtils.toDouble(fiveInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                fiveAmount = AppUtils.toDouble(fiveInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }

        } else {
            fiveAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        String six_amount;
        if (!isEmptyInput(sixInput) && AppUtils.isNotEmpty(six_amount = Helpers.getText(sixInput))) {

            if (AppUtils.isAtLeastTen(six_amount)) {
                sixAmount = AppUtils.toDouble(sixInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                sixAmount = AppUtils.toDouble(sixInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }

        } else {
            sixAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        String seven_amount;
        if (!isEmptyInput(sevenInput) && AppUtils.isNotEmpty(seven_amount = Helpers.getText(sevenInput))) {

            if (AppUtils.isAtLeastTen(seven_amount)) {
                sevenAmount = AppUtils.toDouble(sevenInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                sevenAmount = AppUtils.toDouble(sevenInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }

        } else {
            sevenAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        String eight_amount;
        if (!isEmptyInput(eightInput) && AppUtils.isNotEmpty(eight_amount = Helpers.getText(eightInput))) {

            if (AppUtils.isAtLeastTen(eight_amount)) {
                eightAmount = AppUtils.toDouble(eightInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                eightAmount = AppUtils.toDouble(eightInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }

        } else {
            eightAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        String nine_amount;
        if (!isEmptyInput(nineInput) && AppUtils.isNotEmpty(nine_amount = Helpers.getText(nineInput))) {

            if (AppUtils.isAtLeastTen(nine_amount)) {
                nineAmount = AppUtils.toDouble(nineInput);
                this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
            } else {
                nineAmount = AppUtils.toDouble(nineInput);
                Toast.makeText(this, "Please Enter amount greater than or equal to 10", Toast.LENGTH_SHORT).show();
            }

        } else {
            nineAmount = 0.0;
            this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        }

        // This sum over all ten cached amounts replaces the partial sums computed above.
        // String.valueOf gives text such as "25.0", which place_bet parses and compares with
        // "0.0".
        this.totalAmount = (((((((((this.zeroAmount + this.fourAmount) + this.oneAmount) + this.twoAmount) + this.threeAmount) + this.fiveAmount) + this.sixAmount) + this.sevenAmount) + this.eightAmount) + this.nineAmount);
        this.totalView.setText(String.valueOf(this.totalAmount));

    }
}
