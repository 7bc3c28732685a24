/*
 * Runs a betting screen with ten amount fields, each paired with a label, for a bazar name and
 * game name taken from the launching intent. onCreate binds the views, builds a Retrofit
 * ApiService with body logging and lenient Gson, and starts two requests: the wallet balance and
 * the dates for the bazar. The static onDatesResponse, onWalletResponse and onBidResponse each
 * take this activity and a JSON body carrying a Code field, and update its dates, wallet text,
 * loader and inputs. Every keystroke reruns onTextChanged, which rebuilds the ten amounts and the
 * total; place_bet_triple checks that total against the wallet, collects the filled rows into
 * games and submits a UserBid. The games list and the betInProgress flag are shared across these
 * steps, and both are reset when a bid is refused or its reply cannot be parsed.
 */
package com.pritador.project.sg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import data.api.ApiService;


import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DataLin;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;



import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import common.Helpers;

import app.ui.LoadingDialogHelper;
import app.ui.TriplePattiCallback;
import app.ui.TriplePattiCallback2;
import app.ui.TriplePattiResponseCallback;

import utils.AppUtils;


public class TriplePattiGame extends AppCompatActivity implements TextWatcher {

    /**
     * Per-field amounts rebuilt in onTextChanged. Each is 0 when its field is blank or parses to
     * zero or less, and the ten together sum to totalAmount.
     */
    public double zeroAmount;
    public double oneAmount;
    public double twoAmount;
    public double threeAmount;
    public double fourAmount;
    public double fiveAmount;
    public double sixAmount;
    public double sevenAmount;
    public double nineAmount;
    public double eightAmount;

    /**
     * Sum of the ten amounts, recomputed on every text change and written to totalText with
     * String.valueOf. An empty form therefore shows "0.0", the exact text place_bet_triple treats
     * as nothing entered.
     */
    public double totalAmount;

    /**
     * Amount inputs. Each one reports to this activity as its TextWatcher and selects all its text
     * when it gains focus.
     */
    public EditText zeroEdit;
    public EditText oneEdit;
    public EditText twoEdit;
    public EditText threeEdit;
    public EditText fourEdit;
    public EditText fiveEdit;
    public EditText sixEdit;
    public EditText sevenEdit;
    public EditText eightEdit;
    public EditText nineEdit;

    /**
     * totalText holds the running total as text and is parsed again in place_bet_triple. The ten
     * digit TextViews supply the label sent with each row's amount.
     */
    public TextView totalText;
    public TextView zeroText;
    public TextView oneText;
    public TextView twoText;
    public TextView threeText;
    public TextView fourText;
    public TextView fiveText;
    public TextView sixText;
    public TextView sevenText;
    public TextView eightText;
    public TextView nineText;

    /**
     * Open and close choices. The selected date's game types decide whether each is enabled, and
     * getSelectedGameType ignores a checked button that is disabled.
     */
    public RadioButton openRadio;
    public RadioButton closeRadio;

    /**
     * walletText shows the balance passed to showWallet, and place_bet_triple parses it as the
     * spending limit. gameAppText shows the bazar name.
     */
    public TextView walletText;
    public TextView gameAppText;

    /**
     * Filled by populateDates. Its labels are the date1 values in the order of dates, and
     * selecting one drives the radio buttons.
     */
    public Spinner dateSpinner;
    public ArrayAdapter<String> dateAdapter;

    /**
     * Rows of the pending bid. place_bet_triple appends to this list and hands this same list to
     * the UserBid, so it is emptied on every local failure, on a refused reply and by clear_triple
     * before another bid is built.
     */
    public ArrayList<Game> games = new ArrayList<>();

    /**
     * Taken from the intent extras "name" and "bid". Both are sent with the bid, and bazarName
     * also selects which dates are requested.
     */
    public String gameName;
    public String bazarName;

    /**
     * Filled by onDatesResponse, which appends to it. The spinner listener searches it by date
     * string.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();

    /**
     * Holds "no" or "yes". It is set to "yes" when a bid starts so that a second tap sends
     * nothing, and it is set back to "no" when the bid stops early or its reply is refused or
     * unreadable.
     */
    public String betInProgress = "no";
    /**
     * Progress dialog shown before the wallet request and before a bid. A bid reply, or any early
     * exit from a started bid, dismisses it.
     */
    public LoadingDialogHelper loader;
    /**
     * Built in onCreate. fetchWallet and submitBid call it, so neither may run before onCreate has
     * set it.
     */
    public ApiService api;


    /**
     * Binds the views, reads the intent extras, builds the API client, then starts the wallet and
     * dates requests before it attaches the listeners. Both replies arrive after this method
     * returns, so no handler can see unbound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.triple_patti);
        getSupportActionBar().hide();

        loader=new LoadingDialogHelper(this);
        SharedPreferences prefs = AppUtils.getPrefs(this);
        // Stored employee id, read with null as the default. It is passed to fetchWallet as the
        // wallet key, and fetchWallet sends nothing when AppUtils.isNotEmpty rejects it.
        String spEmpId = prefs.getString("sp_emp_id", null);

        bazarName=getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName=getIntent().getStringExtra("name");

        RadioGroup radioGroup=findViewById(R.id.radio_group_r_triple);
        openRadio=findViewById(R.id.open_rd_triple);
        closeRadio=findViewById(R.id.close_rd_triple);

        zeroText=findViewById(R.id.zero_tv_triple);
        oneText=findViewById(R.id.one_tv_triple);
        CoordinatorLayout coordinator=findViewById(R.id.coordinate_l_triple);
        twoText=findViewById(R.id.two_tv_triple);
        threeText=findViewById(R.id.three_tv_triple);
        fourText=findViewById(R.id.four_tv_triple);
        fiveText=findViewById(R.id.five_tv_triple);
        sixText=findViewById(R.id.six_tv_triple);
        sevenText=findViewById(R.id.seven_tv_triple);
        eightText=findViewById(R.id.eight_tv_triple);
        nineText=findViewById(R.id.nine_tv_triple);


        zeroEdit=findViewById(R.id.zero_et_triple);
        oneEdit=findViewById(R.id.one_et_triple);
        twoEdit=findViewById(R.id.two_et_triple);
        threeEdit=findViewById(R.id.three_et_triple);
        fourEdit=findViewById(R.id.four_et_triple);
        fiveEdit=findViewById(R.id.five_et_triple);
        sixEdit=findViewById(R.id.six_et_triple);
        sevenEdit=findViewById(R.id.seven_et_triple);
        eightEdit=findViewById(R.id.eight_et_triple);
        nineEdit=findViewById(R.id.nine_et_triple);

        totalText=findViewById(R.id.total_et_triple);
        // Starts at "0.0", the same text String.valueOf gives for a zero total. place_bet_triple
        // compares against that exact string.
        totalText.setText("0.0");

        gameAppText=findViewById(R.id.text_v_game_app_triple);
        gameAppText.setText(bazarName);

        dateSpinner=(Spinner) findViewById(R.id.city_spinner_architech_triple);

        walletText=findViewById(R.id.text_v_wallet_triple);

        // Build the HTTP client, the JSON settings and the API service
        HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor();
        // Logs full request and response bodies for every call made through this client.
        httpLogger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLogger).build();
        // Lenient Gson accepts loosely formed JSON that strict parsing would reject.
        Gson jsonConfig = new GsonBuilder().setLenient().create();
        // Retrofit consults converters in the order they are added. Scalar types such as String go
        // to the scalars converter, and other types fall through to Gson.
        api = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://games-backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(jsonConfig))
                .client(client)
                .build()
                .create(ApiService.class);

        // Needs api and loader, which are both set above. The balance reaches walletText only
        // later, through the reply.
        fetchWallet(spEmpId);

        String bazarName = this.bazarName;

        try {
            // Requests the dates for this bazar. The reply fills dates and, through populateDates,
            // the spinner; an exception thrown while enqueuing is only printed, which leaves the
            // spinner empty.
            api.getBazarDate(bazarName).enqueue(new TriplePattiCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every field shares one watcher, so a change in any field recomputes all ten amounts and
        // the total.
        zeroEdit.addTextChangedListener(this);
        oneEdit.addTextChangedListener(this);
        twoEdit.addTextChangedListener(this);
        threeEdit.addTextChangedListener(this);
        fourEdit.addTextChangedListener(this);
        fiveEdit.addTextChangedListener(this);
        sixEdit.addTextChangedListener(this);
        sevenEdit.addTextChangedListener(this);
        eightEdit.addTextChangedListener(this);
        nineEdit.addTextChangedListener(this);

        // Selecting the whole text on focus lets a typed amount replace the old one instead of
        // being added to it. The nine listeners below work the same way.
        zeroEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });
        oneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });
        twoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });
        threeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });
        fourEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });
        fiveEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });
        sixEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });
        sevenEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });
        eightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });
        nineEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean onfocus) {
                if(onfocus)
                {
                    ((EditText)view).selectAll();
                }
            }
        });

        // Finds the chosen label in dates by comparing date strings. A game type equal to the
        // literal "NULL" disables that radio button in errorColor, and any other value enables it
        // in green; if two entries share a date, the last match decides.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String categoryText = adapterView.getItemAtPosition(i).toString();
                System.out.println("selected categaries " + categoryText);
                for (DatesResponse d : dates)
                {
                    if (d.getDate1().equals(categoryText))
                    {
                        PrintStream printStream = System.out;
                        if (d.getGameType1().equals("NULL"))
                        {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        }
                        else
                        {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }
                        if (d.getGameType2().equals("NULL"))
                        {
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setEnabled(false);
                        }
                        else {
                            closeRadio.setTextColor(getResources().getColor(R.color.green));
                            closeRadio.setEnabled(true);
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView){
            }
        });

    }

    /**
     * Parses a dates reply. When Code is "200", each element of data must hold date, game_type1
     * and game_type2. A missing key throws inside the loop, so the items read so far stay in dates
     * but populateDates is never called.
     */
    public static void onDatesResponse(TriplePattiGame tripl, String responseBodyString)
    {
        try {
            System.out.println("any");

            JSONObject jsonObject = new JSONObject(responseBodyString);
            // optString yields empty text when Code is absent and turns a number into text.
            // {"Code":200} therefore matches "200", while a reply with no Code goes to the message
            // branch.
            String responseCode = jsonObject.optString("Code");

            if (responseCode.equals("200"))
            {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i=0;i<jsonArray.length();i++)
                {
                    DatesResponse d=new DatesResponse();
                    JSONObject jsonObject1=jsonArray.getJSONObject(i);
                    String date1=jsonObject1.getString("date");
                    String gameType1=jsonObject1.getString("game_type1");
                    String gameType2=jsonObject1.getString("game_type2");

                    d.setDate1(date1);
                    d.setGameType1(gameType1);
                    d.setGameType2(gameType2);
                    // Appends to the activity's list rather than replacing it, so a second reply
                    // adds its dates after the first.
                    tripl.dates.add(d);
                    System.out.println(tripl.dates.size());

                }
                // Passes the activity's whole list, so the spinner shows every date gathered so
                // far.
                tripl.populateDates(tripl.dates);
            } else {
                String message = jsonObject.optString("message");
                // Shows the server message. When the message key is missing, optString yields
                // empty text and the toast is blank.
                Toast.makeText(tripl, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to a placed bid. On Code "200" it reads each data item and then opens the
     * thank-you dialog with the message. Otherwise it undoes the bid state, clears the form and
     * shows the server message.
     */
    public static void onBidResponse(TriplePattiGame game, String responseBodyString)
    {

        try
        {
            JSONObject jsonObject = new JSONObject(responseBodyString);
            String responseCode = jsonObject.optString("Code");

            if(responseCode.equals("200"))
            {
                String message = jsonObject.optString("message");

                ArrayList<DataLin> games = new ArrayList<>();
                DataLin dataLin = new DataLin();

                // A missing data array, or a missing id, game or money key, throws JSONException.
                // The catch below then runs instead of the thank-you dialog.
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++)
                {
                    JSONObject jsonObject1 = dataArray.getJSONObject(i);
                    String id = jsonObject1.getString("id");
                    String bidGame = jsonObject1.getString("game");
                    String money = jsonObject1.getString("money");
                    dataLin.setGame(bidGame);
                    dataLin.setId(id);
                    dataLin.setMoney(money);
                    games.add(dataLin);
                    System.out.println(games.size());
                }
                game.showThankYouDialog(message);
            } else {
                // Releases the guard and hides the loader so the user can try again.
                game.betInProgress = "no";
                game.loader.dismissLoading();
                // Emptying games drops the rows already sent. Clearing each field fires
                // onTextChanged, which brings the amounts to zero, and the total is also reset
                // directly.
                game.games.clear();
                game.zeroEdit.setText("");
                game.oneEdit.setText("");
                game.twoEdit.setText("");
                game.threeEdit.setText("");
                game.fourEdit.setText("");
                game.fiveEdit.setText("");
                game.sixEdit.setText("");
                game.sevenEdit.setText("");
                game.eightEdit.setText("");
                game.nineEdit.setText("");
                game.totalText.setText("0.0");
                String message = jsonObject.optString("message");
                Toast.makeText(game, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unreadable reply resets the flag, the loader and games but keeps the typed
            // amounts, so the user can resend without retyping.
            game.betInProgress = "no";
            game.loader.dismissLoading();
            game.games.clear();
        }
    }

    /**
     * Handles a wallet reply. On Code "200" it passes the data value as text to showWallet;
     * otherwise it shows the server message.
     */
    public static void onWalletResponse(TriplePattiGame game, String responseBodyString) {
        // Parse the JSON response
        try {
            JSONObject jsonObject = new JSONObject(responseBodyString);

            String responseCode = jsonObject.optString("Code");

            if (responseCode.equals("200")) {
                // optString turns any JSON value into its text, so a numeric balance such as 250.5
                // arrives as "250.5". A missing data key gives empty text, and showWallet then
                // decides with AppUtils.isNotEmpty.
                String data = jsonObject.optString("data");
                System.out.println(data);
                // Handle the wallet amount update
                game.showWallet(data);

            } else {
                String message = jsonObject.optString("message");
                Toast.makeText(game, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loader and enqueues the balance request keyed by the given id, with
     * TriplePattiCallback2 built around this activity. An id rejected by AppUtils.isNotEmpty stops
     * the method before the loader appears. onCreate and update both call it.
     */
    public final void fetchWallet(String mobile)
    {
        if(!AppUtils.isNotEmpty(mobile))
        {
            return;
        }

        try
        {
            // The outer try catches a failure to show the dialog, and the inner try catches a
            // failure to enqueue. Either one is only printed.
            loader.loadingDialog.show();

            try {
                api.getWalletBalance(mobile).enqueue(new TriplePattiCallback2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the spinner labels from date1 in list order, so spinner position i matches dates
     * index i. An empty list shows "Date Not Found!" and leaves any earlier adapter in place.
     */
    public final void populateDates(ArrayList<DatesResponse> dates)
    {
        ArrayList<String> dateList=new ArrayList<>();
        if(dates.size()>0)
        {
            for (int i=0;i<dates.size();i++)
            {
                dateList.add(dates.get(i).getDate1());
                System.out.println(dateList.size());
            }
            // Builds a new adapter on each call instead of updating the old one, so the spinner
            // always shows the full list it was given.
            dateAdapter = new ArrayAdapter<String>(TriplePattiGame.this, R.layout.support_simple_spinner_dropdown_item,dateList);

            dateSpinner.setAdapter(dateAdapter);
        }
        else {
            Toast.makeText(TriplePattiGame.this,"Date Not Found!",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Checks the form in a fixed order: wallet, empty total, total under 5, any failing field,
     * then open or close, then the in-progress guard. Only after all these does it build rows and
     * submit a UserBid. Each refusal shows a toast and changes nothing else.
     */
    public void place_bet_triple(View view)
    {

        // Read before the checks. It is null when no enabled radio button is checked.
        String selectedGameType = getSelectedGameType();

        Double walletAmount = AppUtils.toDouble(walletText);

        // The total must be strictly below the wallet. With wallet 100 and total 100.0 the bid is
        // refused, and because this check runs first, a wallet that parses to 0 gives this message
        // even for a "0.0" total.
        if ((AppUtils.toDouble(totalText) >= walletAmount)) {
            Toast.makeText(TriplePattiGame.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if (totalText.getText().toString().equals("0.0")) {
            Toast.makeText(TriplePattiGame.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(totalText.getText().toString())<5) {
            Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        } else if (hasInvalidAmount()) {
            Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        } else
            {
            // Both a missing choice and the text "NULL" lead to the same message below.
            if (AppUtils.isNotEmpty(selectedGameType))
            {
                if (!selectedGameType.equals("NULL"))
                {
                    // When a bid is already running, the tap does nothing and shows no message.
                    if (betInProgress == "no")
                    {
                        betInProgress = "yes";
                        // From here on, every early exit dismisses the loader and resets
                        // betInProgress.
                        loader.loadingDialog.show();
                        Game game = new Game();
                        DataF dataF = new DataF();

                        // Each of the ten rows uses a fresh Game and DataF. A filled row that
                        // passes AppUtils.isValidAmount is passed to AppUtils.fillGame with its
                        // amount, its digit label and the DataF, and then appended to games.
                        String zeroEdit1 = zeroEdit.getText().toString();
                        String numberText = Helpers.getText(zeroText);

                        // A row is added only when both its amount and its digit label have text.
                        // A row under five was refused above, before any row is added.
                        if (AppUtils.isNotEmpty(zeroEdit1, numberText))
                        {
                            if (AppUtils.isValidAmount(zeroEdit1))
                            {
                                AppUtils.fillGame(zeroEdit1, dataF, numberText, zeroEdit1, game, dataF);

                                games.add(game);
                            } else
                                {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                            {
                            games.remove(game);
                        }

                        Game game1 = new Game();
                        DataF dataF1 = new DataF();

                        String oneEdit1 = oneEdit.getText().toString();
                        String numberText1 = Helpers.getText(oneText);
                        if (AppUtils.isNotEmpty(oneEdit1, numberText1))
                        {
                            if (AppUtils.isValidAmount(oneEdit1))
                            {

                                AppUtils.fillGame(oneEdit1, dataF1, numberText1, oneEdit1, game1, dataF1);
                                games.add(game1);
                            } else
                            {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else
                        {
                            games.remove(game1);
                        }

                        Game game2 = new Game();
                        DataF dataF2 = new DataF();

                        String twoEdit1 = twoEdit.getText().toString();
                        String numberText2 = Helpers.getText(twoText);

                        if (AppUtils.isNotEmpty(twoEdit1, numberText2))
                        {
                            if (AppUtils.isValidAmount(twoEdit1))
                            {
                                AppUtils.fillGame(twoEdit1, dataF2, numberText2, twoEdit1, game2, dataF2);
                                games.add(game2);
                            }
                            else
                                {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else
                        {
                            games.remove(game2);
                        }

                        Game game3 = new Game();
                        DataF dataF3 = new DataF();

                        String threeEdit1 = threeEdit.getText().toString();
                        String numberText3 = Helpers.getText(threeText);

                        if (AppUtils.isNotEmpty(threeEdit1, numberText3))
                        {
                            if (AppUtils.isValidAmount(threeEdit1))
                            {
                                AppUtils.fillGame(threeEdit1, dataF3, numberText3, threeEdit1, game3, dataF3);
                                games.add(game3);
                            }
                            else
                            {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else
                        {
                            games.remove(game3);
                        }

                        Game game4 = new Game();
                        DataF dataF4 = new DataF();

                        String fourEdit1 = fourEdit.getText().toString();
                        String numberText4 = Helpers.getText(fourText);

                        if (AppUtils.isNotEmpty(fourEdit1, numberText4))
                        {
                            if (AppUtils.isValidAmount(fourEdit1))
                            {
                                AppUtils.fillGame(fourEdit1, dataF4, numberText4, fourEdit1, game4, dataF4);
                                games.add(game4);
                            }
                            else
                            {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            games.remove(game4);
                        }

                        Game game5 = new Game();
                        DataF dataF5 = new DataF();

                        String fiveEdit1 = fiveEdit.getText().toString();
                        String numberText5 = Helpers.getText(fiveText);

                        if (AppUtils.isNotEmpty(fiveEdit1, numberText5))
                        {
                            if (AppUtils.isValidAmount(fiveEdit1))
                            {
                                AppUtils.fillGame(fiveEdit1, dataF5, numberText5, fiveEdit1, game5, dataF5);
                                games.add(game5);
                            }
                            else
                            {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else
                        {
                            games.remove(game5);
                        }

                        Game game6 = new Game();
                        DataF dataF6 = new DataF();

                        String sixEdit1 = sixEdit.getText().toString();
                        String numberText6 = Helpers.getText(sixText);

                        if (AppUtils.isNotEmpty(sixEdit1, numberText6))
                        {
                            if (AppUtils.isValidAmount(sixEdit1))
                            {
                                AppUtils.fillGame(sixEdit1, dataF6, numberText6, sixEdit1, game6, dataF6);
                                games.add(game6);
                            }
                            else
                            {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else
                        {
                            games.remove(game6);
                        }

                        Game game7 = new Game();
                        DataF dataF7 = new DataF();

                        String sevenEdit1 = sevenEdit.getText().toString();
                        String numberText7 = Helpers.getText(sevenText);

                        if (AppUtils.isNotEmpty(sevenEdit1, numberText7))
                        {
                            if (AppUtils.isValidAmount(sevenEdit1))
                            {
                                AppUtils.fillGame(sevenEdit1, dataF7, numberText7, sevenEdit1, game7, dataF7);
                                games.add(game7);
                            }
                            else
                            {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else
                        {
                            games.remove(game7);
                        }

                        Game game8 = new Game();
                        DataF dataF8 = new DataF();

                        String eightEdit1 = eightEdit.getText().toString();
                        String numberText8 = Helpers.getText(eightText);

                        if (AppUtils.isNotEmpty(eightEdit1, numberText8))
                        {
                            if (AppUtils.isValidAmount(eightEdit1))
                            {
                                AppUtils.fillGame(eightEdit1, dataF8, numberText8, eightEdit1, game8, dataF8);
                                games.add(game8);
                            }
                            else
                            {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else
                        {
                            games.remove(game8);
                        }

                        Game game9 = new Game();
                        DataF dataF9 = new DataF();

                        String nineEdit1 = nineEdit.getText().toString();
                        String numberText9 = Helpers.getText(nineText);

                        if (AppUtils.isNotEmpty(nineEdit1, numberText9))
                        {
                            if (AppUtils.isValidAmount(nineEdit1))
                            {
                                AppUtils.fillGame(nineEdit1, dataF9, numberText9, nineEdit1, game9, dataF9);
                                games.add(game9);
                            }
                            else
                            {
                                Toast.makeText(TriplePattiGame.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            games.remove(game9);
                        }

                        // Same reference as games, not a copy, so clearing games later also
                        // empties the list held by the UserBid.
                        ArrayList<Game> listGame = games;
                        SharedPreferences prefsStore = AppUtils.getPrefs(this);
                        // The employee id is sent as dp_id. It is read again here rather than
                        // taken from onCreate.
                        String dpId = prefsStore.getString("sp_emp_id", null);

                        String app = "playsatta";

                        String bazarName = this.bazarName;

                        // With no date selected, the rows already appended are removed and the bid
                        // is abandoned before any request is made.
                        if (dateSpinner.getSelectedItem() == null) {
                            betInProgress = "no";
                            games.clear();
                            loader.dismissLoading();
                            Toast.makeText(TriplePattiGame.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String date = dateSpinner.getSelectedItem().toString();

                        String gameName = this.gameName;

                        // Read again just before sending. It matches selectedGameType, since
                        // nothing between the two reads touches the radio buttons.
                        String gameType = getSelectedGameType();

                        // Sends the total exactly as displayed, for example "35.0".
                        String total = Helpers.getText(totalText);

                        // All six values must pass AppUtils.isNotEmpty. The game type is left out
                        // of this check because it was already checked above.
                        if (AppUtils.isNotEmpty(dpId, app, bazarName, date, gameName, total))
                        {

                            UserBid userBid = new UserBid();
                            userBid.setList_game(listGame);
                            userBid.setDp_id(dpId);
                            userBid.setApp(app);
                            userBid.setGame_name(gameName);
                            userBid.setTotal(total);
                            userBid.setBazar_name(bazarName);
                            userBid.setDate(date);
                            userBid.setGame_type(gameType);
                            // Sent asynchronously. betInProgress stays "yes" until a reply resets
                            // it or the thank-you dialog finishes the activity.
                            submitBid(userBid);
                        } else
                        {
                            // Same reset as a missing date. The flag, the rows and the loader go
                            // back to their idle state.
                            betInProgress = "no";
                            games.clear();
                            loader.dismissLoading();
                            Toast.makeText(TriplePattiGame.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else
                {
                    Toast.makeText(TriplePattiGame.this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
                }
            } else
            {
                Toast.makeText(TriplePattiGame.this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Returns "Open", "Close" or null. A checked button that the date listener has disabled counts
     * as no choice, so a stale selection from another date cannot be sent.
     */
    public final String getSelectedGameType()
    {
        if (openRadio.isChecked() && openRadio.isEnabled())
        {
            return "Open";
        } else if (closeRadio.isChecked() && closeRadio.isEnabled())
        {
            return "Close";
        }
        return null;
    }

    /**
     * True when the field parses to zero or less, so "0" and negative input count as empty and add
     * nothing to the total.
     */
    public final boolean isEmptyInput(EditText editText)
    {
        return AppUtils.toDouble(editText) <= 0;
    }

    /**
     * Returns true at the first filled field that fails AppUtils.isValidAmount and skips blank
     * fields. place_bet_triple calls it before any row is built, so a single failing field stops
     * the whole bid.
     */
    private boolean hasInvalidAmount()
    {
        EditText[] edits = {zeroEdit, oneEdit, twoEdit, threeEdit, fourEdit, fiveEdit, sixEdit, sevenEdit, eightEdit, nineEdit};
        for (EditText edit : edits) {
            String amount = edit.getText().toString();
            if (AppUtils.isNotEmpty(amount) && !AppUtils.isValidAmount(amount)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Required by TextWatcher. All the work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    /**
     * Ignores its arguments and rescans all ten fields on each keystroke. A value that fails
     * AppUtils.isValidAmount is still counted in the total, and a toast appears each time any
     * field changes.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        if (isEmptyInput(zeroEdit))
        {
            zeroAmount=0;
        }
        else
        {
            String zeroEditString = Helpers.getText(zeroEdit);
            if(AppUtils.isNotEmpty(zeroEditString))
            {
                if(AppUtils.isValidAmount(zeroEditString))
                {
                    zeroAmount=AppUtils.toDouble(zeroEdit);
                }
                else
                {
                    zeroAmount=AppUtils.toDouble(zeroEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                zeroAmount=0;
            }
        }

        if (isEmptyInput(oneEdit))
        {
            oneAmount=0;
        }
        else
        {
            String oneEditString = Helpers.getText(oneEdit);
            if(AppUtils.isNotEmpty(oneEditString))
            {
                if(AppUtils.isValidAmount(oneEditString))
                {
                    oneAmount=AppUtils.toDouble(oneEdit);
                }
                else
                {
                    oneAmount=AppUtils.toDouble(oneEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                oneAmount=0;
            }

        }

        if (isEmptyInput(twoEdit))
        {
            twoAmount=0;
        }
        else
        {
            String twoEditString = Helpers.getText(twoEdit);
            if(AppUtils.isNotEmpty(twoEditString))
            {
                if(AppUtils.isValidAmount(twoEditString))
                {
                    twoAmount=AppUtils.toDouble(twoEdit);
                }
                else
                {
                    twoAmount=AppUtils.toDouble(twoEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                twoAmount=0;
            }

        }

        if (isEmptyInput(threeEdit))
        {
            threeAmount=0;
        }
        else
        {
            String threeEditString = Helpers.getText(threeEdit);
            if(AppUtils.isNotEmpty(threeEditString))
            {
                if(AppUtils.isValidAmount(threeEditString))
                {
                    threeAmount=AppUtils.toDouble(threeEdit);
                }
                else
                {
                    threeAmount=AppUtils.toDouble(threeEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                threeAmount=0;
            }

        }

        if (isEmptyInput(fourEdit))
        {
            fourAmount=0;
        }
        else
        {
            String fourEditString = Helpers.getText(fourEdit);
            if(AppUtils.isNotEmpty(fourEditString))
            {
                if(AppUtils.isValidAmount(fourEditString))
                {
                    fourAmount=AppUtils.toDouble(fourEdit);
                }
                else
                {
                    fourAmount=AppUtils.toDouble(fourEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                fourAmount=0;
            }

        }

        if (isEmptyInput(fiveEdit))
        {
            fiveAmount=0;
        }
        else
        {
            String fiveEditString = Helpers.getText(fiveEdit);
            if(AppUtils.isNotEmpty(fiveEditString))
            {
                if(AppUtils.isValidAmount(fiveEditString))
                {
                    fiveAmount=AppUtils.toDouble(fiveEdit);
                }
                else
                {
                    fiveAmount=AppUtils.toDouble(fiveEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                fiveAmount=0;
            }

        }


        if (isEmptyInput(sixEdit))
        {
            sixAmount=0;
        }
        else
        {
            String sixEditString = Helpers.getText(sixEdit);
            if(AppUtils.isNotEmpty(sixEditString))
            {
                if(AppUtils.isValidAmount(sixEditString))
                {
                    sixAmount=AppUtils.toDouble(sixEdit);
                }
                else
                {
                    sixAmount=AppUtils.toDouble(sixEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                sixAmount=0;
            }

        }

        if (isEmptyInput(sevenEdit))
        {
            sevenAmount=0;
        }
        else
        {
            String sevenEditString = Helpers.getText(sevenEdit);
            if(AppUtils.isNotEmpty(sevenEditString))
            {
                if(AppUtils.isValidAmount(sevenEditString))
                {
                    sevenAmount=AppUtils.toDouble(sevenEdit);
                }
                else
                {
                    sevenAmount=AppUtils.toDouble(sevenEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                sevenAmount=0;
            }

        }

        if (isEmptyInput(eightEdit))
        {
            eightAmount=0;
        }
        else
        {
            String eightEditString = Helpers.getText(eightEdit);
            if(AppUtils.isNotEmpty(eightEditString))
            {
                if(AppUtils.isValidAmount(eightEditString))
                {
                    eightAmount=AppUtils.toDouble(eightEdit);
                }
                else
                {
                    eightAmount=AppUtils.toDouble(eightEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                eightAmount=0;
            }

        }

        if (isEmptyInput(nineEdit))
        {
            nineAmount=0;
        }
        else
        {
            String nineEditString = Helpers.getText(nineEdit);
            if(AppUtils.isNotEmpty(nineEditString))
            {
                if(AppUtils.isValidAmount(nineEditString))
                {
                    nineAmount=AppUtils.toDouble(nineEdit);
                }
                else
                {
                    nineAmount=AppUtils.toDouble(nineEdit);
                    Toast.makeText(TriplePattiGame.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                nineAmount=0;
            }

        }

        // Example: fields holding 10 and 25 with the rest blank give 35.0, shown as "35.0".
        totalAmount=zeroAmount+oneAmount+twoAmount+threeAmount+fourAmount+fiveAmount+sixAmount+sevenAmount+eightAmount+nineAmount;
        totalText.setText(String.valueOf(totalAmount));
    }

    /**
     * Required by TextWatcher and left empty.
     */
    @Override
    public void afterTextChanged(Editable editable)
    {

    }

    /**
     * Shows the balance text even when it is empty. Only text that passes AppUtils.isNotEmpty is
     * stored in preferences under "sp_wallet"; otherwise a toast reports that no balance was
     * found.
     */
    public final void showWallet(String jsonObject)
    {
        System.out.println(jsonObject);
        String wallet = jsonObject;
        walletText.setText(wallet);
        if(AppUtils.isNotEmpty(wallet))
        {
            AppUtils.getPrefs(this).edit().putString("sp_wallet", wallet).apply();
        }
        else
        {
            Toast.makeText(this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Enqueues the bid, and the reply goes to TriplePattiResponseCallback built around this
     * activity. An exception thrown while enqueuing is only printed.
     */
    public final void submitBid(UserBid userBid)
    {
        try
        {
            api.placeUserBet(userBid).enqueue(new TriplePattiResponseCallback(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shown after a successful bid. It hides the loader and opens a dialog that cannot be
     * cancelled, so only the OK button closes it. Because OK also finishes the activity, games and
     * betInProgress do not need resetting on success.
     */
    public final void showThankYouDialog(String message)
    {
        // Dismiss the loading dialog
        loader.dismissLoading();

        // Inflate the thank you dialog layout
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Uses the content view as the parent only for layout parameters; attachToRoot is false,
        // so the dialog owns the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        // Build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        dialog.show(); // Show the dialog

        // Set the cancelable property
        dialog.setCancelable(false);

        // Set the message text
        TextView messageTextView = dialogView.findViewById(R.id.txt_message);
        messageTextView.setText(message);

        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Close the dialog
                dialog.dismiss();
                // Finishing the activity ends this bid session and returns to the previous screen.
                finish();
            }
        });
    }

    /**
     * Takes a View so it matches the signature of an onClick handler declared in a layout. It
     * closes the screen without checking for a pending bid.
     */
    public void back(View view)
    {
        finish();
    }

    /**
     * Resets the form. Clearing each field fires onTextChanged, which zeroes the amounts; the
     * total text is then set to "0.0" and games is emptied. betInProgress is left unchanged.
     */
    public void clear_triple(View view)
    {
        zeroEdit.setText("");
        oneEdit.setText("");
        twoEdit.setText("");
        threeEdit.setText("");
        fourEdit.setText("");
        fiveEdit.setText("");
        sixEdit.setText("");
        sevenEdit.setText("");
        eightEdit.setText("");
        nineEdit.setText("");

        totalText.setText("0.0");

        games.clear();
    }

    /**
     * Refreshes the balance with the stored employee id. fetchWallet sends nothing when that id is
     * rejected by AppUtils.isNotEmpty.
     */
    public void update(View view)
    {
        SharedPreferences prefsStore = AppUtils.getPrefs(this);
        String emp_id = prefsStore.getString("sp_emp_id", null);
        fetchWallet(emp_id);
    }
}
