/*
 * Runs a single-digit betting screen with ten amount fields (one per digit label), a running
 * total, a date picker and a wallet balance, and sends the accepted amounts as one bid. onCreate
 * wires the views, builds the Retrofit ApiService and starts a wallet request. The activity is the
 * TextWatcher for all ten fields, so onTextChanged keeps the per-digit amounts and the shown total
 * in step with what is typed. place_bet_sangam turns the fields into DataF entries in betList,
 * wraps them with user, bazar, date and game data in a UserBidKing and passes it to submitBid. The
 * static onBidResponse and onWalletResponse take the activity and a raw JSON string, and lead to a
 * thank-you dialog that closes the screen, a form reset, or a wallet update stored in shared
 * preferences. betState and the loading dialog are shared across these steps: they are set when a
 * submission starts and reset on the failure paths of place_bet_sangam and onBidResponse.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBidKing;

import app.ui.KingGameSangamCallback;
import app.ui.KingGameSangamResponseCallback;
import app.ui.LoadingDialogHelper;


import data.api.ApiService;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;


import org.json.JSONException;
import org.json.JSONObject;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;




import utils.AppUtils;

import helpers.CommonHelpers;

/**
 * Registered in onCreate as the TextWatcher of all ten amount EditTexts, so the three TextWatcher
 * methods below run for an edit in any of them.
 */
public class ActivityKingGameSangam  extends AppCompatActivity implements TextWatcher {

    /**
     * Backing list of the spinner adapter, filled once in onCreate with two or three dd-MM-yyyy
     * strings. The adapter reads this list object directly.
     */
    public ArrayList<String> dateOptions = new ArrayList<>();
    public String gameName = "";
    public String gameStatus = "";
    public String gameTime = "";
    /**
     * Bet entries built by place_bet_sangam, one DataF for each accepted digit. The bid uses this
     * list as it is, and clear and the failure branches of onBidResponse empty it.
     */
    public ArrayList<DataF> betList = new ArrayList<>();
    public Spinner dateSpinner;
    /**
     * Digit labels. The text that CommonHelpers.textOf returns for each becomes the digit of a
     * bet, paired with the EditText of the same name.
     */
    public TextView zeroTv, oneTv, twoTv, threeTv, fourTv, fiveTv, sixTv, sevenTv, eightTv, nineTv;
    /**
     * gameAppText shows the bazar name from the intent, walletText the last balance received, and
     * totalBetView the sum written by onTextChanged.
     */
    public TextView gameAppText, walletText, totalBetView;
    public LoadingDialogHelper loader;
    public ApiService apiService;
    public String bazarName;
    /**
     * Amount inputs. Each one is watched by this activity, reset to "0" on the delete key and
     * fully selected when it gains focus.
     */
    public EditText zeroEt, oneEt, twoEt, threeEt, fourEt, fiveEt, sixEt, sevenEt, eightEt, nineEt;
    /**
     * Last accepted amount for each digit, kept by onTextChanged. totalAmount is their sum and is
     * the value written into totalBetView.
     */
    public double zeroAmount, oneAmount, twoAmount, threeAmount,
            fourAmount, fiveAmount, sixAmount,
            sevenAmount, eightAmount, nineAmount,
            totalAmount;
    /**
     * Submission guard. place_bet_sangam does nothing unless this is "no" and sets it to "yes" at
     * once. Only the failure paths set it back, so further taps while a bid is in flight, or after
     * success, are ignored.
     */
    public String betState = "no";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sangam);
        // getSupportActionBar() must return non-null here, which needs a theme that provides an
        // action bar.
        getSupportActionBar().hide();

        // Must be created before fetchWallet runs at the end of this setup, because fetchWallet
        // shows loader.loadingDialog.
        loader = new LoadingDialogHelper(this);
            SharedPreferences p = AppUtils.getPrefs(this);
            // The default is null when the key was never stored. fetchWallet only sends a request
            // when AppUtils.isNotEmpty accepts the id.
            String id = p.getString("sp_emp_id",null);
        // Retrieve the bazarName from the intent
        bazarName = getIntent().getStringExtra("bid");
        String bOpenTime = getIntent().getStringExtra("open");
        String bCloseTime = getIntent().getStringExtra("close");

        // Sent as the bid's game type. place_bet_sangam also requires it to be non-empty before
        // submitting.
        gameName = getIntent().getStringExtra("name");
        RadioGroup radioGroup = findViewById(R.id.radio_group_r_sangam);
        RadioButton openRadioButton = findViewById(R.id.open_rd_sangam);
        RadioButton closeRadioButton = findViewById(R.id.close_rd_sangam);
        zeroTv = findViewById(R.id.zero_tv_sangam);
        oneTv = findViewById(R.id.one_tv_sangam);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinate_l_sangam);
        twoTv = findViewById(R.id.two_tv_sangam);
        threeTv = findViewById(R.id.three_tv_sangam);
        fourTv = findViewById(R.id.four_tv_sangam);
        fiveTv = findViewById(R.id.five_tv_sangam);
        sixTv = findViewById(R.id.six_tv_sangam);
        sevenTv = findViewById(R.id.seven_tv_sangam);
        eightTv = findViewById(R.id.eight_tv_sangam);
        nineTv = findViewById(R.id.nine_tv_sangam);
        TextView totalTv = findViewById(R.id.total_tv_sangam);
        zeroEt = findViewById(R.id.zero_et_sangam);
        oneEt = findViewById(R.id.one_et_sangam);
        twoEt = findViewById(R.id.two_et_sangam);
        threeEt = findViewById(R.id.three_et_sangam);
        fourEt = findViewById(R.id.four_et_sangam);
        fiveEt = findViewById(R.id.five_et_sangam);
        sixEt = findViewById(R.id.six_et_sangam);
        sevenEt = findViewById(R.id.seven_et_sangam);
        eightEt = findViewById(R.id.eight_et_sangam);
        nineEt = findViewById(R.id.nine_et_sangam);
        // Filled only by onTextChanged, and set back to "" by clear and by a failed bid.
        // Submission requires its text to be non-empty.
        totalBetView = findViewById(R.id.total_et_sangam);
        gameAppText = findViewById(R.id.text_v_game_app_sangam);
        gameAppText.setText(bazarName);
        // Date choice for the bid. Its selected item is read when a bid is placed and reformatted
        // there.
        dateSpinner = findViewById(R.id.city_spinner_architech_sangam);
        walletText = findViewById(R.id.text_v_wallet_sangam);

        // Request and response bodies are logged in full. The scalars converter is registered
        // before Gson, and Retrofit uses the first factory that accepts a type. So String
        // responses arrive as raw text, which the static handlers parse with org.json, and other
        // types go through the lenient Gson instance.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient).build().create(ApiService.class);

        // Starts the balance request as soon as the API client exists. The reply arrives
        // asynchronously through KingGameSangamCallback.
        fetchWallet(id);




        gameTime= getIntent().getStringExtra("time");
        // The status extra must be present, because it is searched with contains a few lines
        // below.
        gameStatus= getIntent().getStringExtra("status");


        // One Calendar is advanced a day at a time, and tomorrow and the day after are read after
        // each add. Calendar.add carries over month and year ends, so the three dates are always
        // consecutive.
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = calendar.getTime();

        // Dates are shown as dd-MM-yyyy and converted to yyyy-MM-dd only when a bid is placed.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date dayAfterTomorrow = calendar.getTime();
        String todaydate = dateFormat.format(today);
        String tomorrowdate = dateFormat.format(tomorrow);
        String soonDate = dateFormat.format(dayAfterTomorrow);

        // When the status says the game is running for tomorrow, today is left out, leaving two
        // options instead of three. The spinner then starts on tomorrow, because it selects the
        // first entry by default.
        if(!gameStatus.contains("Running For Tomorrow")){
            dateOptions.add(todaydate);
        }
        dateOptions.add(tomorrowdate);
        dateOptions.add(soonDate);

        // Create an ArrayAdapter using the date options and a default spinner layout
        ArrayAdapter<String> adaptercC = new ArrayAdapter<>(
                this,
                R.layout.support_simple_spinner_dropdown_item,
                dateOptions
        );
        // Apply the adapter to the spinner
        dateSpinner.setAdapter(adaptercC);


        // Recalculate the total whenever a digit amount changes
        zeroEt.addTextChangedListener(this);
        oneEt.addTextChangedListener(this);
        twoEt.addTextChangedListener(this);
        threeEt.addTextChangedListener(this);
        fourEt.addTextChangedListener(this);
        fiveEt.addTextChangedListener(this);
        sixEt.addTextChangedListener(this);
        sevenEt.addTextChangedListener(this);
        eightEt.addTextChangedListener(this);
        nineEt.addTextChangedListener(this);



        // Set backspace key listeners for digit EditTexts
        zeroEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // There is no check of event.getAction(), so this runs for both the down and the
                // up event of a delete. Returning false leaves the event unconsumed, so the
                // field's own delete handling still runs after the text is set to "0". Setting "0"
                // fires onTextChanged, which zeroes that digit's amount.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    zeroEt.setText("0");
                    return false;
                }
                return false;}
        });
        // Same delete handling as the zero field. The remaining nine listeners differ only in the
        // field they reset.
        oneEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    oneEt.setText("0");
                    return false;}
                return false;}
        });
        twoEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    twoEt.setText("0");
                    return false;}
                return false;}
        });
        threeEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    threeEt.setText("0");
                    return false;}
                return false;}
        });
        fourEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    fourEt.setText("0");
                    return false;}
                return false;}
        });

        fiveEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    fiveEt.setText("0");
                    return false;}
                return false;}
        });

        sixEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    sixEt.setText("0");
                    return false;}
                return false;}
        });

        sevenEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    sevenEt.setText("0");
                    return false;}
                return false;}
        });

        eightEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    eightEt.setText("0");
                    return false;}
                return false;}
        });

        nineEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    nineEt.setText("0");
                    return false;}
                return false;}
        });

        // Selecting the whole text on focus lets a newly typed amount replace the current one,
        // such as the "0" left by a delete, instead of being appended to it.
        zeroEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    zeroEt.selectAll();
                }
            }
        });

        oneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    oneEt.selectAll();
                }
            }
        });

        twoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    twoEt.selectAll();
                }
            }
        });

        threeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    threeEt.selectAll();
                }
            }
        });

        fourEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fourEt.selectAll();
                }
            }
        });

        fiveEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fiveEt.selectAll();
                }
            }
        });

        sixEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sixEt.selectAll();
                }
            }
        });

        sevenEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sevenEt.selectAll();
                }
            }
        });

        eightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    eightEt.selectAll();
                }
            }
        });

        nineEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nineEt.selectAll();
                }
            }
        });

        // The selection is only logged. place_bet_sangam reads dateSpinner.getSelectedItem()
        // itself, so nothing here feeds the bid.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item from the spinner
                String selectedCategory = parent.getItemAtPosition(position).toString();
                // Print the selected category
                CommonHelpers.printLabeled("selected categaries ",selectedCategory    ,      System.out);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * Builds and submits the bid. Each of the ten blocks reads one amount and its digit label. A
     * pair is accepted only if both are non-empty, AppUtils.isValidAmount passes and the integer
     * value is below 10000. A rejected field only shows a toast; the other fields are still read,
     * and the bid goes out with whatever was accepted. Example: 50 on digit 3 and 12000 on digit 7
     * submit one entry for 3 and show the upper-limit toast for 7.
     */
    public void place_bet_sangam(View view) {
        if (betState == "no"){
            betState =  "yes";
            // The loader is shown before any validation, so every path that does not reach
            // submitBid has to dismiss it, as the final else branch does.
            loader.loadingDialog.show();
            // first digit
            String fd;
            {
                String dd ;
                DataF dataF = new DataF();
                fd = zeroEt.getText().toString();
                dd = CommonHelpers.textOf(zeroTv);
                // Both the amount and the label must have text. A digit whose label is empty is
                // skipped even when an amount is typed.
                if (AppUtils.isNotEmpty(fd,dd)){
                    if (AppUtils.isValidAmount(fd)){
                        {
                            // The limit is exclusive: 9999 is accepted and 10000 is refused.
                            // Integer.parseInt needs the text to be a whole number at this point.
                            if (Integer.parseInt(fd) < 10000){
                                // Fills the new entry from the digit label dd and the amount text
                                // fd before it is added to betList.
                                CommonHelpers.fillBet(dataF, dd,fd,new Game(),dataF);

                                betList.add(dataF);
                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }
            {
                String dd ;
                DataF dataF = new DataF();
                // Same acceptance rules as the first block, applied to digit one. The blocks that
                // follow repeat them for digits two to nine.
                String sd = oneEt.getText().toString();
                dd = CommonHelpers.textOf(oneTv);
                if (AppUtils.isNotEmpty(sd,dd)){
                    if (AppUtils.isValidAmount(sd)){
                        {
                            if (Integer.parseInt(sd) < 10000){
                                CommonHelpers.fillBet(dataF, dd,sd, new Game(),dataF);
                                betList.add(dataF);
                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }
            {
                String dd ;
                DataF dataF = new DataF();
                String sd = twoEt.getText().toString();
                dd = CommonHelpers.textOf(twoTv);
                if (AppUtils.isNotEmpty(sd,dd)){
                    if (AppUtils.isValidAmount(sd)){
                        {
                            if (Integer.parseInt(sd) < 10000){
                                CommonHelpers.fillBet(dataF, dd,sd, new Game(),dataF);

                                betList.add(dataF);
                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }
            {
                String dd ;
                DataF dataF = new DataF();
                String sd = threeEt.getText().toString();
                dd = CommonHelpers.textOf(threeTv);
                if (AppUtils.isNotEmpty(sd,dd)){
                    if (AppUtils.isValidAmount(sd)){
                        {
                            if (Integer.parseInt(sd) < 10000){
                                CommonHelpers.fillBet(dataF, dd,sd, new Game(),dataF);
                                betList.add(dataF);

                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }
            {
                String dd ;
                DataF dataF = new DataF();
                String sd = fourEt.getText().toString();
                dd = CommonHelpers.textOf(fourTv);
                if (AppUtils.isNotEmpty(sd,dd)){
                    if (AppUtils.isValidAmount(sd)){
                        {
                            if (Integer.parseInt(sd) < 10000){
                                CommonHelpers.fillBet(dataF, dd,sd, new Game(),dataF);
                                betList.add(dataF);
                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }
            {
                String dd ;
                DataF dataF = new DataF();
                String sd = fiveEt.getText().toString();
                dd = CommonHelpers.textOf(fiveTv);
                if (AppUtils.isNotEmpty(sd,dd)){
                    if (AppUtils.isValidAmount(sd)){
                        {
                            if (Integer.parseInt(sd) < 10000){
                                CommonHelpers.fillBet(dataF, dd,sd, new Game(),dataF);
                                betList.add(dataF);
                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }
            {
                String dd ;
                DataF dataF = new DataF();
                String sd = sixEt.getText().toString();
                dd = CommonHelpers.textOf(sixTv);
                if (AppUtils.isNotEmpty(sd,dd)){
                    if (AppUtils.isValidAmount(sd)){
                        {

                            if (Integer.parseInt(sd) < 10000){
                                CommonHelpers.fillBet(dataF, dd,sd, new Game(),dataF);

                                betList.add(dataF);
                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }
            {
                String dd ;
                DataF dataF = new DataF();
                String sd = sevenEt.getText().toString();
                dd = CommonHelpers.textOf(sevenTv);
                if (AppUtils.isNotEmpty(sd,dd)){
                    if (AppUtils.isValidAmount(sd)){
                        {
                            if (Integer.parseInt(sd) < 10000){
                                CommonHelpers.fillBet(dataF, dd,sd, new Game(),dataF);

                                betList.add(dataF);
                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }
            {
                String dd;
                DataF dataF = new DataF();
                String sd = eightEt.getText().toString();
                dd = CommonHelpers.textOf(eightTv);
                if (AppUtils.isNotEmpty(sd,dd)){
                    if (AppUtils.isValidAmount(sd)){
                        {
                            if (Integer.parseInt(sd) < 10000){
                                CommonHelpers.fillBet(dataF, dd,sd, new Game(),dataF);

                                betList.add(dataF);
                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }
            {
                String dd ;
                DataF dataF = new DataF();
                String sd = nineEt.getText().toString();
                dd = CommonHelpers.textOf(nineTv);
                if (AppUtils.isNotEmpty(sd,dd)){
                    if (AppUtils.isValidAmount(sd)){
                        {
                            if (Integer.parseInt(sd) < 10000){
                                CommonHelpers.fillBet(dataF, dd,sd, new Game(),dataF);

                                betList.add(dataF);
                            }else {
                                Toast toast = Toast.makeText(this,"Bet amount should not be greater or equal to 10000!",Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        }
                    }else {
                        Toast toast = Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else {
                    Game game = new Game();
                    betList.remove(game);
                }
            }

            // gB refers to the same list object as betList.
            ArrayList<DataF> gB = betList;

            // Read again from preferences at tap time, so the bid uses the id stored now rather
            // than the one read in onCreate.
            String empId = AppUtils.getPrefs(this).getString("sp_emp_id",null);
            // The adapter always holds at least two dates, so the spinner has a selection here.
            String selectedDate = dateSpinner.getSelectedItem().toString();
            String outputDate = "";
            // Converts the shown dd-MM-yyyy text to yyyy-MM-dd for the request. On a parse failure
            // outputDate stays empty, and the check below then takes the "Please enter amount!"
            // branch.
            try {
                SimpleDateFormat inputDate = new SimpleDateFormat("dd-MM-yyyy");
                Date parsedDate = inputDate.parse(selectedDate);
                SimpleDateFormat formateDate1 = new SimpleDateFormat("yyyy-MM-dd");
                outputDate = formateDate1.format(parsedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Submission needs a user id, bazar name, converted date, game name and a non-empty
            // total. The total text is "0.0" rather than empty once any field has been edited, so
            // the bet list must also hold at least one accepted amount.
            if (AppUtils.isNotEmpty(empId,"sampleapp",bazarName,outputDate,gameName,CommonHelpers.textOf(totalBetView)) && !gB.isEmpty()){
                // The bid carries the fixed app name, the game time from the intent, the bazar,
                // the converted date, the user id, the game type and the accepted entries.
                UserBidKing b = new UserBidKing();
                b.setApp("sampleapp");
                b.setTime(gameTime);
                b.setBazar_name(bazarName);
                b.setDate(outputDate);
                b.setDp_id(empId);
                b.setGame_type(gameName);
                b.setList_game(gB);
                submitBid(b);
            }else {
                // Releases the guard and the loader so the user can correct the amounts and tap
                // again.
                betState =  "no";
                loader.dismissLoading();
                Toast.makeText(this,"Please enter amount!",Toast.LENGTH_SHORT).show();
            }
        }

    }


    public void back(View view) {
        // Closes the screen at once, without asking and without clearing anything first.
        finish();
    }

    /**
     * Each setText("") fires onTextChanged, which recomputes the amounts and rewrites the total.
     * So totalBetView is blanked only after all ten fields, leaving it empty. betList is emptied
     * so that earlier accepted entries are not sent with the next bid.
     */
    public void clear(View view) {
        zeroEt.setText("");
        oneEt.setText("");
        twoEt.setText("");
        threeEt.setText("");
        fourEt.setText("");
        fiveEt.setText("");
        sixEt.setText("");
        sevenEt.setText("");
        eightEt.setText("");
        nineEt.setText("");
        totalBetView.setText("");
        betList.clear();
    }

    /**
     * Refreshes the balance using the id currently stored in preferences, the same way onCreate
     * does.
     */
    public void update(View view) {
        SharedPreferences p = AppUtils.getPrefs(this);
        String id = p.getString("sp_emp_id",null);
        fetchWallet(id);
    }

    /**
     * Does nothing for an empty id, so no loader appears. Otherwise it shows the loader and
     * enqueues the balance call, handing this activity to KingGameSangamCallback. Exceptions
     * thrown while building or enqueueing the call are printed and not rethrown.
     */
    public final void fetchWallet(String user_id){
        if (AppUtils.isNotEmpty(user_id)){
            loader.loadingDialog.show();
            try {
                apiService.getWalletBalance(user_id).enqueue(new KingGameSangamCallback(this));

            }catch (Exception e){
                try {
                    e.printStackTrace();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

        }
    }

    public final boolean isZeroAmount(EditText e){
        // True when the integer that CommonHelpers.intOf reads from the field is zero or negative.
        // onTextChanged uses it to store 0 for a field holding "0", such as after a delete.
        return CommonHelpers.intOf(e) <= 0;
    }
    /**
     * Required by TextWatcher. Nothing needs to happen before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for an edit in any of the ten fields. Its parameters are ignored and all ten fields are
     * read again each time. For each field, a positive value that AppUtils.isValidAmount accepts
     * replaces the stored amount, and a zero or negative value stores 0. A value it rejects shows
     * a toast and keeps the previous amount in the sum. Example: 50 on zero and 20 on three give
     * totalAmount 70.0.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isZeroAmount(zeroEt)){
            String z = CommonHelpers.textOf(zeroEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    zeroAmount = CommonHelpers.doubleOf(zeroEt);
                    // These intermediate totals are overwritten by the final sum computed after
                    // the tenth field.
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    // Every field is checked on every edit, so a rejected value in one field shows
                    // this toast again on each keystroke in any field.
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                zeroAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            zeroAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }

        if (!isZeroAmount(oneEt)){
            String z = CommonHelpers.textOf(oneEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    oneAmount = CommonHelpers.doubleOf(oneEt);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                oneAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            oneAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isZeroAmount(twoEt)){
            String z = CommonHelpers.textOf(twoEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    twoAmount = CommonHelpers.doubleOf(twoEt);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                twoAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            twoAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isZeroAmount(threeEt)){
            String z = CommonHelpers.textOf(threeEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    threeAmount = CommonHelpers.doubleOf(threeEt);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                threeAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            threeAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isZeroAmount(fourEt)){
            String z = CommonHelpers.textOf(fourEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    fourAmount = CommonHelpers.doubleOf(fourEt);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                fourAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            fourAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isZeroAmount(fiveEt)){
            String z = CommonHelpers.textOf(fiveEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    fiveAmount = CommonHelpers.doubleOf(fiveEt);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                fiveAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            fiveAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isZeroAmount(sixEt)){
            String z = CommonHelpers.textOf(sixEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    sixAmount = CommonHelpers.doubleOf(sixEt);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                sixAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            sixAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isZeroAmount(sevenEt)){
            String z = CommonHelpers.textOf(sevenEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    sevenAmount = CommonHelpers.doubleOf(sevenEt);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                sevenAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            sevenAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isZeroAmount(eightEt)){
            String z = CommonHelpers.textOf(eightEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    eightAmount = CommonHelpers.doubleOf(eightEt);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                eightAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            eightAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isZeroAmount(nineEt)){
            String z = CommonHelpers.textOf(nineEt);
            if (AppUtils.isNotEmpty(z)){
                if (AppUtils.isValidAmount(z)){
                    nineAmount = CommonHelpers.doubleOf(nineEt);
                    totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                }else {
                    Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
                }
            }else {
                nineAmount = 0.0;
                totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        }else {
            nineAmount = 0.0;
            totalAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        // The final sum uses the amounts as they stand after all ten fields have been processed.
        // String.valueOf(double) always prints a decimal part, so 70 appears as "70.0".
        totalAmount =  zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        totalBetView.setText(String.valueOf(totalAmount));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only logs the text after the change. The total is already updated in onTextChanged.
        Log.v("Log_tag", CommonHelpers.newBuilder("After TextChanged").append(s.toString()).toString());
    }


    /**
     * Enqueues the bid and hands this activity to KingGameSangamResponseCallback. An exception
     * while enqueueing is only printed; betState and the loader are not changed here.
     */
    public final void submitBid(UserBidKing u){
        try {
            apiService.placeKingBazarBet(u).enqueue(
                    new KingGameSangamResponseCallback(this)
            );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the raw bid response text. Success is the string "200" in the Code field. Because
     * optString returns "" for a missing key, a response without Code takes the failure branch.
     */
    public static void onBidResponse(ActivityKingGameSangam activity1, String str) {

        try {
            JSONObject o = new JSONObject(str);
            if (o.optString("Code").equals("200")){
                String message = o.optString("message");
                ArrayList<String> marketsName = new ArrayList<>();
                // On success, betState stays "yes", so no further bid can be sent. showThankYou
                // dismisses the loader, and its dialog ends the activity.
                activity1.showThankYou(message);
            }else {
                // On a non-success code, the guard, the loader and the entries are reset, and
                // every field is cleared so the next bid starts from scratch.
                activity1.betState = "no";
                activity1.loader.dismissLoading();
                activity1.betList.clear();

                activity1.zeroEt.setText("");
                activity1.oneEt.setText("");
                activity1.twoEt.setText("");
                activity1.threeEt.setText("");
                activity1.fourEt.setText("");
                activity1.fiveEt.setText("");
                activity1.sixEt.setText("");
                activity1.sevenEt.setText("");
                activity1.eightEt.setText("");
                activity1.nineEt.setText("");
                // Set after the fields are cleared, because each cleared field makes onTextChanged
                // rewrite the total. This leaves it blank.
                activity1.totalBetView.setText("");

                // Shows the server's own message, which is empty if the response has none.
                Toast.makeText(activity1, o.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // A body that is not JSON releases the guard, loader and entries but keeps the typed
            // amounts. The next tap rebuilds the entries from the fields.
            e.printStackTrace();
            activity1.betState = "no";
            activity1.loader.dismissLoading();
            activity1.betList.clear();
        }
    }

    /**
     * Handles the raw wallet response text. On Code "200", the text of the data field is taken as
     * the balance. Any other code shows the server message, and parse errors are only printed,
     * leaving the shown balance as it was.
     */
    public static void onWalletResponse(ActivityKingGameSangam a, String res) {

        try {
            JSONObject o = new JSONObject(res);
            if (o.optString("Code").equals("200")){
                String balance = o.optString("data");
                System.out.println(balance);

                a.updateWallet(balance);
            }else {
                Toast.makeText(a, ""+o.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The label is updated even with an empty value. Only a non-empty balance is written to
     * preferences under "sp_wallet"; an empty one keeps the previously stored value and shows a
     * toast.
     */
    public final void updateWallet(String wallet_Balance){
        System.out.println(wallet_Balance);
        String wallet = wallet_Balance;
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)){
            {
                SharedPreferences.Editor editor = AppUtils.getPrefs(this).edit();
                CommonHelpers.putAndApply(editor, "sp_wallet", wallet);
            }
        }else {Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();}
    }

    /**
     * Ends the success path. It dismisses the loader and shows the server message in a dialog
     * whose only exit is the OK button, which also finishes the activity.
     */
    public final void showThankYou(String message) {
        loader.dismissLoading();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflated against the content root so the layout parameters resolve, but not attached to
        // it, because the dialog hosts the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Applied after show, which still works on a showing Dialog. It blocks both back-press and
        // outside-touch dismissal, so the activity can only be left through OK.
        dialog.setCancelable(false);

        // Set the thank you message
        TextView messageTextView = dialogView.findViewById(R.id.txt_message);
        messageTextView.setText(message);

        // Set a click listener for the OK button
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishing returns to the previous screen. Nothing is reset here, because the
                // activity is destroyed.
                finish();
            }
        });

    }
}
