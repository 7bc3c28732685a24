/*
 * Lets the user place a twelve-way bet built from a four-digit number with strictly rising digits.
 * It fetches the wallet balance and a list of dates for the game passed in the launching intent.
 * The user then picks a date and an open or close session, and the number is checked digit by
 * digit as it is typed. Network calls are enqueued with callback objects that receive this
 * activity. The static handle methods parse reply text and write back into the activity's public
 * fields and views, so those fields are state shared between the activity and its replies. The
 * dates list drives both the spinner and updateRadioStates, the wallet text written by showWallet
 * is read again by place_bet_triple, and betStatus blocks a second submission until a rejection or
 * a failed reply resets it.
 */
package com.pritador.project.sg;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DataLin;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import app.ui.DpMotorCallback;
import app.ui.DpMotorResponseCallback2;
import app.ui.PlaceBidCallback;
import app.ui.LoadingDialogHelper;

import data.api.ApiService;

import common.Helpers;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import utils.AppUtils;


/**
 * Holds the views and state of one betting session; the public fields are read and written
 * directly by the static response handlers below.
 */
public class ActivityDPMotor extends AppCompatActivity {

    public TextView gameText;
    public Spinner spinner;
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;
    public TextView sixthText;
    public TextView seventhText;
    public TextView eighthText;
    public TextView ninthText;
    public TextView tenthText;
    public TextView eleventhText;
    public TextView twelfthText;
    public TextView totalText;
    public TextView walletText;
    public EditText fourDigitEdit;
    public EditText amountEdit;
    /**
     * Value of the "bid" intent extra; it is shown in gameText, sent to getBazarDate to fetch
     * dates, and passed into the bid details.
     */
    public String bidValue;
    /**
     * Games sent with the current bid; place_bet_triple clears it before adding the single game
     * built from the number, and failed replies clear it again.
     */
    public ArrayList<Game> games = AppUtils.newList();
    public LinearLayout possibilityLayout;
    /**
     * Value of the "name" intent extra, handed to AppUtils.fillBid as the game name.
     */
    public String gameName;
    public LoadingDialogHelper loadingHelper;
    /**
     * Set to "yes" while a bid request is in flight; place_bet_triple returns early unless it is
     * "no", and the rejection branches and failed replies set it back.
     */
    public String betStatus = "no";
    public RadioButton openRadio, closeRadio;
    /**
     * Filled by handleDatesResponse, which appends without clearing; updateRadioStates searches it
     * by date text.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<DatesResponse>();
    public ArrayAdapter<String> dateAdapter;
    /**
     * Built in onCreate; loadDates, submitBid and the date request all go through it, so none of
     * them may run earlier.
     */
    public ApiService apiService;



    /**
     * Requests the wallet balance: with a non-empty employee id it shows the loading dialog and
     * enqueues getWalletBalance, while a null or empty id sends nothing. Exceptions thrown while
     * enqueuing are only printed.
     */
    public final void loadDates(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            try {
                loadingHelper.loadingDialog.show();
                apiService.getWalletBalance(empId)
                        .enqueue(new DpMotorResponseCallback2(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts each entry's getDate1 text into the spinner in list order through a new adapter. An
     * empty list leaves the current adapter in place and shows a toast instead.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> dates)
    {
        List<String> coachList = new ArrayList<>();
        int count = dates.size();
        if(count > 0)
        {
            for(int i=0;i<dates.size();i++)
            {
                coachList.add(dates.get(i).getDate1());
                System.out.println(coachList.size());
            }
            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item,coachList);
            spinner.setAdapter(dateAdapter);
        }else
        {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_p_motor);
        getSupportActionBar().hide();
        loadingHelper = new LoadingDialogHelper(this);
        possibilityLayout = findViewById(R.id.layout_posibility);
        firstText = findViewById(R.id.txt_first);
        secondText = findViewById(R.id.txt_second);
        thirdText = findViewById(R.id.txt_third);
        fourthText = findViewById(R.id.txt_fourth);
        amountEdit = findViewById(R.id.amountEditText);
        fourDigitEdit = findViewById(R.id.edt_four_digit_number);
        totalText = findViewById(R.id.txt_total);
        fifthText = findViewById(R.id.txt_fifth);
        sixthText = findViewById(R.id.txt_sixth);
        seventhText = findViewById(R.id.txt_7);
        eighthText = findViewById(R.id.txt_8);
        ninthText = findViewById(R.id.txt_9);
        tenthText = findViewById(R.id.txt_10);
        eleventhText = findViewById(R.id.txt_11);
        twelfthText = findViewById(R.id.txt_12);
        amountEdit.setText("");
        // Employee id stored in preferences under "sp_emp_id"; it is null when absent, in which
        // case loadDates does nothing.
        String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        bidValue = getIntent().getStringExtra("bid");
        String openTime = getIntent().getStringExtra("open");
        String closeTime = getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        final RadioGroup radio_g = (RadioGroup) findViewById(R.id.radio_group_r_triple);
        openRadio = findViewById(R.id.open_rd_triple);
        closeRadio = findViewById(R.id.close_rd_triple);
        TextView zero_tv = (TextView)findViewById(R.id.zero_tv_triple);
        TextView one_tv = (TextView)findViewById(R.id.one_tv_triple);
        CoordinatorLayout coordinate_l = (CoordinatorLayout)findViewById(R.id.coordinate_l_triple);
        TextView two_tv = (TextView)findViewById(R.id.two_tv_triple);
        TextView three_tv = (TextView)findViewById(R.id.three_tv_triple);
        TextView four_tv = (TextView)findViewById(R.id.four_tv_triple);
        TextView five_tv = (TextView)findViewById(R.id.five_tv_triple);
        TextView six_tv = (TextView)findViewById(R.id.six_tv_triple);
        TextView seven_tv= (TextView)findViewById(R.id.seven_tv_triple);
        TextView eight_tv = (TextView)findViewById(R.id.eight_tv_triple);
        TextView nine_tv = (TextView)findViewById(R.id.nine_tv_triple);
        gameText = (TextView)findViewById(R.id.text_v_game_app_triple);
        gameText.setText(bidValue);
        spinner = (Spinner)findViewById(R.id.city_spinner_architech_triple);
        walletText = (TextView)findViewById(R.id.text_v_wallet_triple);
        // BODY level logs the full request and response bodies, bid payloads included.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson accepts loosely formed JSON when a typed body is converted.
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is added before Gson, and Retrofit uses the first converter that
        // accepts a type, so String bodies pass as raw text for the JSONObject parsing done in the
        // handle methods.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://betting-api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        // The wallet and date requests are both asynchronous, so their replies can arrive in
        // either order.
        loadDates(empId);
        String user_value = bidValue;
        // Requests the dates for bidValue; handleDatesResponse turns such a reply into the dates
        // list and the spinner entries.
        try { apiService.getBazarDate(user_value)
                .enqueue(new DpMotorCallback(this));
            } catch (Exception e) {
            e.printStackTrace(); }

        // Each selection looks the chosen date up in dates and enables or disables the open and
        // close radios to match it.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                AppUtils.printLabeled("selected categaries ",selectedItem,System.out);
                updateRadioStates(ActivityDPMotor.this, dates, selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                AppUtils.printLabeled("selected categaries ",selectedItem,System.out);
                updateRadioStates(ActivityDPMotor.this, dates, selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Digits must rise strictly and may not start with 0, 7, 8 or 9;
        // a valid 4 digit number shows its 12 combinations.
        fourDigitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, and calling setText here re-enters this method with the
                // shortened text, so each cut is checked again at its new length.
                String s8 = String.valueOf(s);
                if (s8.length() == 1) {
                    possibilityLayout.setVisibility(View.GONE);

                    Log.d("test_first_digit", String.valueOf(s8.charAt(0)));
                    int one = Integer.parseInt(String.valueOf(s8.charAt(0)));

                    if (s8.equals("0") || s8.equals("9") || s8.equals("8") || s8.equals("7")) {
                        fourDigitEdit.setText("");
                    }
                }
                // The second digit must exceed the first: "31" is cut back to "3" while "34"
                // stays. A forbidden first digit then empties the field.
                if (s8.length() == 2) {
                    possibilityLayout.setVisibility(View.GONE);
                    Log.d("test_second_digit", String.valueOf(s8.charAt(1)));
                    int two = Integer.parseInt(String.valueOf(s8.charAt(1)));
                    int one = Integer.parseInt(String.valueOf(s8.charAt(0)));

                    if (Integer.parseInt(String.valueOf(s8.charAt(0))) >= two) {
                        Log.d("test_", String.valueOf(s8.charAt(1)));
                        fourDigitEdit.setText("" + s8.charAt(0));
                    }

                    if (AppUtils.digitAt(s8,0) == 0 || AppUtils.digitAt(s8,0) == 9 || AppUtils.digitAt(s8,0) == 8 ||
                            AppUtils.digitAt(s8,0) == 7) {
                        Log.d("test_", String.valueOf(s8.charAt(1)));
                        fourDigitEdit.setText("");
                    }

                }

                // Third digit: a pair that does not rise cuts the text back to just before the bad
                // digit, e.g. "352" becomes "35"; the first-digit rule is checked again
                // afterwards.
                if (s8.length() == 3) {
                    possibilityLayout.setVisibility(View.GONE);
                    Log.d("test_third_digit", String.valueOf(s8.charAt(2)));
                    int three = Integer.parseInt(String.valueOf(s8.charAt(2)));
                    int two = AppUtils.digitAt(s8,1);
                    int one = AppUtils.digitAt(s8,0);

                    if (one >= two) {
                        Log.d("test_", String.valueOf(s8.charAt(1)));
                        fourDigitEdit.setText("" + s8.charAt(0));
                    }
                    if (AppUtils.digitAt(s8,1) >= three) {
                        Log.d("test_", String.valueOf(s8.charAt(1)));
                        fourDigitEdit.setText("" + s8.charAt(0) + s8.charAt(1));
                    }

                    if (AppUtils.digitAt(s8,0) == 0 || AppUtils.digitAt(s8,0) == 9 || AppUtils.digitAt(s8,0) == 8 ||
                            AppUtils.digitAt(s8,0) == 7) {
                        Log.d("test_", String.valueOf(s8.charAt(1)));
                        fourDigitEdit.setText("");
                    }

                }
                // The fourth digit is dropped alone if it does not exceed the third ("1233"
                // becomes "123"). Earlier digits that fail to rise clear the whole field and hide
                // the grid. Otherwise a first digit from 1 to 6 shows the twelve combinations, so
                // an accepted number runs from 1234 to 6789.
                if (s8.length() == 4) {
                    Log.d("test_fourth_digit", String.valueOf(s8.charAt(3)));
                    int four = Integer.parseInt(String.valueOf(s8.charAt(3)));
                    int three = AppUtils.digitAt(s8,2);
                    if (three >= four) {
                        Log.d("test_", String.valueOf(s8.charAt(2)));
                        fourDigitEdit.setText("" + s8.charAt(0) + s8.charAt(1) + s8.charAt(2));
                    } else {
                        int two = AppUtils.digitAt(s8,1);
                        int one = AppUtils.digitAt(s8,0);
                        if (one >= two || two >= three) {
                            Log.d("test_", String.valueOf(s8.charAt(1)));
                            fourDigitEdit.setText("");
                            possibilityLayout.setVisibility(View.GONE);
                        } else {
                            if (AppUtils.digitAt(s8,0) == 0 || AppUtils.digitAt(s8,0) == 9 || AppUtils.digitAt(s8,0) == 8 ||
                                    AppUtils.digitAt(s8,0) == 7) {
                                Log.d("test_", String.valueOf(s8.charAt(1)));
                                fourDigitEdit.setText("");
                            } else {
                                // For 1234 the views read, first to twelfth, 112, 113, 122, 114,
                                // 133, 144, 223, 224, 233, 244, 334, 344. Each one pairs two of
                                // the four digits in ascending order with one of them doubled, six
                                // pairs times two.
                                possibilityLayout.setVisibility(View.VISIBLE);
                                firstText.setText("" + s8.charAt(0) + s8.charAt(0) + "" + s8.charAt(1));
                                secondText.setText("" + s8.charAt(0) + s8.charAt(0) + "" + s8.charAt(2));
                                fourthText.setText("" + s8.charAt(0) + s8.charAt(0) + "" + s8.charAt(3));
                                thirdText.setText("" + s8.charAt(0) + s8.charAt(1) + "" + s8.charAt(1));
                                fifthText.setText("" + s8.charAt(0) + s8.charAt(2) + "" + s8.charAt(2));
                                sixthText.setText("" + s8.charAt(0) + s8.charAt(3) + "" + s8.charAt(3));
                                seventhText.setText("" + s8.charAt(1) + s8.charAt(1) + "" + s8.charAt(2));
                                eighthText.setText("" + s8.charAt(1) + s8.charAt(1) + "" + s8.charAt(3));
                                ninthText.setText("" + s8.charAt(1) + s8.charAt(2) + "" + s8.charAt(2));
                                tenthText.setText("" + s8.charAt(1) + s8.charAt(3) + "" + s8.charAt(3));
                                eleventhText.setText("" + s8.charAt(2) + s8.charAt(2) + "" + s8.charAt(3));
                                twelfthText.setText("" + s8.charAt(2) + s8.charAt(3) + "" + s8.charAt(3));
                            }
                        }

                        // Runs whenever the fourth digit exceeds the third, after either inner
                        // branch, so an amount typed earlier shows its total; for example, 10
                        // gives "12 * 10 = 120".
                        if (!AppUtils.textEquals(amountEdit,"")
                        ) {
                            int am = AppUtils.toInt(amountEdit);
                            int TOTAL = am * 12;
                            totalText.setText("12 * "+am+" = "+TOTAL);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty amount clears the total; otherwise the total is the amount times the
                // twelve combinations, so 25 gives "12 * 25 = 300".
                if (AppUtils.textEquals(amountEdit,"")
                ) {
                    totalText.setText("");
                } else {
                    int am = AppUtils.toInt(amountEdit);
                    int TOTAL = am * 12;
                    totalText.setText("12 * "+am+" = "+TOTAL);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Click handler for placing the bid. A session counts only if its radio is both checked and
     * enabled, so one disabled by updateRadioStates leaves type null and later triggers the
     * open-or-close prompt.
     */
    public void place_bet_triple(View v) {
        String type = null;
        if (openRadio.isChecked() && openRadio.isEnabled()) {
            type = "Open";
        } else if (closeRadio.isChecked() && closeRadio.isEnabled()) {
            type = "Close";
        }
        // The balance is read back from the text that showWallet wrote.
        Double walletNumber = AppUtils.toDouble(walletText);
        // Appending ".0" lets an empty field parse as 0.0, so the wallet check can run before the
        // empty check.
        double amount = Double.parseDouble(amountEdit.getText().toString() + ".0");
        // The total bet (the entered amount times 12) must be strictly below the wallet balance;
        // a total equal to the balance is refused.
        if (amount * 12 >= walletNumber) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if (AppUtils.textEquals(amountEdit, "")
        ) {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        } else if (AppUtils.toDouble(amountEdit) < 5) {
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        } else {
            // The flag is set before any network work, so a second tap during a pending bid does
            // nothing.
            if (betStatus != "no") return;
            betStatus = "yes";

            // The loading dialog is shown before the session check, so each rejecting branch below
            // must dismiss it and reset betStatus.
            loadingHelper.loadingDialog.show();
            // A missing session, or the literal text "NULL", resets the flag and stops here.
            if (!AppUtils.isNotEmpty(type) || type.equals("NULL")) {
                betStatus = "no";
                loadingHelper.dismissLoading();
                Toast.makeText(this, "Please Select Open Or Close!", 0).show();
            } else {

                // True when the amount text has no characters.
                boolean status = AppUtils.textLength(amountEdit) <= 0;
                String typeName = type;

                if (status) {
                    betStatus = "no";
                    loadingHelper.dismissLoading();

                    Snackbar.make(v,
                            "Please enter a amount!",
                            Snackbar.LENGTH_LONG).show();

                } else {

                    // Stake for all twelve combinations, parsed from the trimmed text as an int;
                    // 10 becomes 120.
                    int aMount = Integer.parseInt(amountEdit.getText().toString().trim()) * 12;

                    String jodi_value;
                    String selected_date;

                    // Only a number of exactly four characters reaches the bid; the watcher has
                    // already limited it to rising digits.
                    if (!AppUtils.textEquals(fourDigitEdit, "")
                            && fourDigitEdit.getText().toString().length() == 4) {

                        if (AppUtils.isValidAmount(String.valueOf(aMount))) {

                            // A null selection, as when no dates have loaded, becomes empty text,
                            // and the date check below rejects it.
                            String selectedDate = spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();
                            String userId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                            String value2 = bidValue;
                            String value3 = gameName;

                            final Game lsGame = new Game();

                            DataF ls = new DataF();
                            int amount1 = aMount;
                            System.out.println("jodi" + amount1);

                            // Clearing first keeps the bid to the single game built from this
                            // number, even after an earlier attempt.
                            games.clear();
                            jodi_value = Helpers.getText(fourDigitEdit);
                            AppUtils.printLabeled("jodi", jodi_value, System.out);
                            if (AppUtils.isNotEmpty(jodi_value)) {
                                if (!AppUtils.isValidAmount(String.valueOf(aMount))) {

                                    Toast.makeText(ActivityDPMotor.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                } else {
                                    // AppUtils.fillGame receives the number and the twelve-fold
                                    // amount and fills lsGame and ls from them.
                                    AppUtils.fillGame(ls, jodi_value, aMount, lsGame, ls);

                                    games.add(lsGame);
                                }

                            } else {
                                games.remove(lsGame);

                            }


                            // Without a selected date the bid is not sent, and the flag and
                            // loading dialog are reset.
                            if (AppUtils.isNotEmpty(selectedDate)
                            ) {
                                System.out.println("amt" + amount1);
                                if (AppUtils.isNotEmpty(String.valueOf(amount1))
                                ) {
                                    // The request carries the games list, user id and game name,
                                    // then the twelve-fold amount, bidValue, the date and the
                                    // session. betStatus stays "yes" until a reply is handled.
                                    UserBid userBid = new UserBid();
                                    AppUtils.fillBid(userBid, games, userId, "playsatta", value3);
                                    selected_date = selectedDate;
                                    AppUtils.setBidDetails(amount1, userBid, value2, selected_date, typeName);

                                    submitBid(userBid);
                                } else {
                                    betStatus = "no";
                                    loadingHelper.dismissLoading();
                                    Snackbar.make(v,
                                            "Bet amount should greater or equal to 5!",
                                            Snackbar.LENGTH_LONG).show();
                                }


                            } else {
                                betStatus = "no";
                                loadingHelper.dismissLoading();
                                Snackbar.make(v,
                                        "Fields Should be not empty!",
                                        Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            betStatus = "no";
                            loadingHelper.dismissLoading();
                            Snackbar.make(v,
                                    "Bet amount should greater or equal to 5!",
                                    Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        betStatus = "no";
                        loadingHelper.dismissLoading();

                        Snackbar.make(v,
                                "Please enter a 4 digit number",
                                Snackbar.LENGTH_LONG).show();
                    }

                }
            }
        }
    }

    /**
     * Enqueues the bid with a PlaceBidCallback holding this activity; handleBidResponse parses bid
     * reply text. Exceptions while enqueuing are only printed.
     */
    public final void submitBid(UserBid userBid)
    {
        try {
            apiService.placeUserBet(userBid)
                    .enqueue(new PlaceBidCallback(this));
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Shows the balance text, which place_bet_triple later parses, and stores non-empty text in
     * preferences under "sp_wallet". Empty text is still shown, but a toast is raised and nothing
     * is stored.
     */
    public final void showWallet(String wallet)
    {
        System.out.println(wallet);
        walletText.setText(wallet);

        if (AppUtils.isNotEmpty(wallet)) {
            AppUtils.putString(AppUtils.getPrefs(this).edit(), "sp_wallet", wallet);
        } else {
            Toast.makeText(ActivityDPMotor.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT)
                    .show();
        }
    }
    /**
     * Every entry whose date text equals the selection sets both radios, so with duplicate dates
     * the last match wins. A disabled radio is drawn in the error color and ignored by
     * place_bet_triple even when checked.
     */
    public static void updateRadioStates(ActivityDPMotor motor, ArrayList<DatesResponse> dates,String selectedItem1) {
        for (DatesResponse data : dates) {
            if (data.getDate1().equals(selectedItem1)) {
                // The open session's state comes from AppUtils.printedTypeEquals compared against
                // "NULL"; true disables the open radio.
                if (AppUtils.printedTypeEquals(data,AppUtils.stringBuilder("dff"),System.out,"NULL"))
                {
                    motor.openRadio.setTextColor(motor.getResources().getColor(R.color.errorColor));
                    motor.openRadio.setEnabled(false);
                }
                else
                {
                    motor.openRadio.setTextColor(motor.getResources().getColor(R.color.green));
                    motor.openRadio.setEnabled(true);

                }
                // The close session is unavailable when game_type2 holds the text "NULL".
                if (data.getGameType2().equals("NULL")) {
                    motor.closeRadio.setTextColor(motor.getResources().getColor(R.color.errorColor));
                    motor.closeRadio.setEnabled(false);
                } else {
                    motor.closeRadio.setTextColor(motor.getResources().getColor(R.color.green));
                    motor.closeRadio.setEnabled(true);
                }
            }
        }
    }

    /**
     * Parses wallet reply text. Code "200" passes the "data" string to showWallet, and any other
     * code toasts the server message. A malformed body is only printed, leaving the wallet text
     * unchanged.
     */
    public static void handleWalletResponse(ActivityDPMotor motor, String response) {
        try{
            JSONObject jsonObject = new JSONObject(response);

            if(jsonObject.optString("Code").equals("200")){

                String wallet_balance="";
                wallet_balance = jsonObject.optString("data");
                System.out.println(wallet_balance);
                motor.showWallet(wallet_balance);


            }else{
                Toast.makeText(motor, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * On Code "200" it reads each data entry's id, game and money into DataLin, then shows the
     * server message in the thank-you dialog. betStatus is not reset there, because the dialog's
     * button ends the activity. Any other code resets the flag, dismisses loading, clears games
     * and the amount, and toasts the message.
     */
    public static void handleBidResponse(ActivityDPMotor motor, String response) {
        try{
            JSONObject jsonObject = new JSONObject(response);

            if(jsonObject.optString("Code").equals("200")){

                String message = jsonObject.optString("message");
                ArrayList<DataLin> bidLines = new ArrayList<>();
                DataLin line = new DataLin();
                JSONArray array = jsonObject.getJSONArray("data");

                for(int i =0;i<array.length();i++){
                    JSONObject object = array.getJSONObject(i);
                    String id = object.getString("id");
                    String game = object.getString("game");
                    String money = object.getString("money");
                    line.setGame(game);
                    line.setId(id);
                    line.setMoney(money);
                    bidLines.add(line);
                    System.out.println(bidLines.size());
                }
                motor.showThankYouDialog(message);

            }else{
                motor.betStatus = "no";
                motor.loadingHelper.dismissLoading();
                motor.games.clear();
                motor.amountEdit.setText("");
                Toast.makeText(motor, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        }catch (JSONException e) {
            // A missing "data" array or key also lands here, resetting the same state as a
            // rejected reply but showing no message.
            e.printStackTrace();
            motor.betStatus = "no";
            motor.loadingHelper.dismissLoading();
            motor.games.clear();
        }

    }

    /**
     * Each data entry becomes a DatesResponse holding date, game_type1 and game_type2. getString
     * throws on a missing key, which stops the loop with earlier entries already appended and the
     * spinner left unrefreshed.
     */
    public static void handleDatesResponse(ActivityDPMotor motor, String response) {
        try{
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(response);

            if(jsonObject.optString("Code").equals("200")){

                JSONArray array = jsonObject.getJSONArray("data");

                for(int i =0;i<array.length();i++){
                    DatesResponse obj = new DatesResponse();
                    JSONObject object = array.getJSONObject(i);
                    obj.setDate1(object.getString("date"));
                    obj.setGameType1(object.getString("game_type1"));
                    obj.setGameType2(object.getString("game_type2"));
                    motor.dates.add(obj);
                    System.out.println(motor.dates.size());
                }
                // The whole accumulated list is passed, so a repeated reply shows its dates again
                // after the earlier ones.
                motor.populateDateSpinner(motor.dates);

            }else{
                Toast.makeText(motor, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the loading dialog, then shows the message in a dialog that cannot be cancelled.
     * The view is inflated against the content root without attaching, so its layout parameters
     * resolve, and OK closes both the dialog and the activity.
     */
    public final void showThankYouDialog(String response) {
        loadingHelper.dismissLoading();
        final AlertDialog dialog;

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View view = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        TextView message = view.findViewById(R.id.txt_message);
        TextView buttonOk = view.findViewById(R.id.buttonOk);

        message.setText(response);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }
    /**
     * Takes a View so it can serve as a click handler; it closes the screen without any checks.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Empties the amount, whose watcher then clears the total, and drops any prepared games; the
     * number field and session choice are kept.
     */
    public void clear_triple(View view) {
        amountEdit.setText("");
        games.clear();
    }
    /**
     * Re-reads the stored employee id and requests the wallet balance again through loadDates.
     */
    public void update(View view) {
        String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        loadDates(empId);
    }
}
