/*
 * Lets a user stake amounts on each of the ten digits 0 to 9 for one bazar, then submits them as
 * one bid. onCreate takes the bazar, game type, time slot and status from the fragment arguments.
 * onCreateView builds the Retrofit client, asks for the wallet balance, fills a date spinner with
 * up to three dates and, on each selection, asks for data for that bazar and date. The ten amount
 * fields share one TextWatcher that keeps the running total. Place Bet checks that total, builds
 * one DataF per filled digit into betList and posts a UserBidKing. handleBidResponse then either
 * shows a dialog that closes the activity or resets the form, and submitFlag and betList carry the
 * state between those two steps.
 */
package com.pritador.project.ls;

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

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import data.api.ApiService;

import callbacks.KingDigitBidCallback;
import callbacks.KingDigitDatesCallback;
import callbacks.KingDigitWalletCallback;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBidKing;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.ui.LoadingDialogHelper;
import android.content.SharedPreferences;


import org.json.JSONException;
import org.json.JSONObject;

import outline.Outline;


import utils.AppUtils;


/**
 * The fragment is the text watcher for all ten amount fields and the click listener for Clear and
 * Place Bet. onClick therefore tells its sources apart by view id. onTextChanged does not know
 * which field changed, so it recomputes every digit on each change.
 */
public class FragmentKingGameSecondDigit extends Fragment implements TextWatcher, View.OnClickListener {

    /**
     * Holds the spinner's current item in dd-MM-yyyy form. It is set only by the spinner listener
     * and is turned into yyyy-MM-dd just before a bid is sent.
     */
    public String selectedDate = "";
    /**
     * Per-digit amounts kept between text changes. onTextChanged rewrites each one and
     * totalBetAmount is their sum. They are separate from the same-named local Strings in onClick.
     */
    public double zeroAmount, oneAmount, twoAmount, threeAmount, fourAmount, fiveAmount, sixAmount, sevenAmount, eightAmount, nineAmount, totalBetAmount;
    public RadioButton openRadio, closeRadio;
    public TextView placeBetButton, clearButton, gameNameText;
    public ApiService apiService;
    public LoadingDialogHelper progressDialog;
    public String bazarName;
    /**
     * The value "Select Time" blocks Place Bet. The value is compared exactly, so a different
     * spelling passes the check.
     */
    public String timeSlot = "";
    public String gameType = "";
    /**
     * Checked in onCreateView: if it contains "Running For Tomorrow", today's date is not offered
     * in the spinner.
     */
    public String gameStatus = "";
    public TextView walletText;
    public EditText zeroEdit, oneEdit, twoEdit, threeEdit, fourEdit, fiveEdit,
            sixEdit, sevenEdit, eightEdit, nineEdit;

    public TextView zeroLabel, oneLabel, twoLabel, threeLabel, fourLabel, fiveLabel,
            sixLabel, sevenLabel, eightLabel, nineLabel;
    public Spinner dateSpinner;
    public TextView totalText;

    /**
     * Cleared each time a date is selected, just before the dates request goes out.
     */
    public ArrayList<String> spinnerItems = new ArrayList<>();
    /**
     * Backing list of the date spinner's adapter, in dd-MM-yyyy form. It holds two or three
     * entries depending on gameStatus.
     */
    public ArrayList<String> dateOptions = new ArrayList<>();
    /**
     * Entries of the bid being assembled. onClick appends one per accepted digit, and the list
     * object itself is handed to the request as list_game.
     */
    public ArrayList<DataF> betList = new ArrayList<>();
    public ArrayList<DatesResponse> datesResponseList = new ArrayList<>();
    /**
     * Compared against "no" before a submission starts. It is set to "yes" while a bid is pending
     * and back to "no" on the reset paths.
     */
    public String submitFlag = "no";

    // Handles the server reply to a placed bid
    public static void handleBidResponse(FragmentKingGameSecondDigit fragment, String response) {
        // Takes the raw reply text, not a parsed object. All reads use optString, so a missing
        // "Code" gives an empty string and takes the failure branch.
        try {
            JSONObject object = new JSONObject(response);
            // Only a Code of exactly "200" counts as success. The success path leaves the fields,
            // betList and submitFlag untouched, because the dialog's OK button finishes the
            // activity.
            if (object.optString("Code").equals("200")) {
                fragment.showThankYouDialog(object.optString("message"));
            } else {
                // On a refusal the whole form is reset as the Clear button does, plus the loading
                // dialog is dismissed and submitFlag is reopened. The server's message is then
                // shown, so the user must re-enter every amount.
                fragment.progressDialog.dismissLoading();
                fragment.submitFlag = "no";
                fragment.betList.clear();
                fragment.zeroEdit.setText("");
                fragment.oneEdit.setText("");
                fragment.twoEdit.setText("");
                fragment.threeEdit.setText("");
                fragment.fourEdit.setText("");
                fragment.fiveEdit.setText("");
                fragment.sixEdit.setText("");
                fragment.sevenEdit.setText("");
                fragment.eightEdit.setText("");
                fragment.nineEdit.setText("");
                fragment.totalText.setText("0.0");
                AppUtils.showMessage(fragment.getActivity(), object.optString("message"));
            }
        } catch (JSONException e) {
            // Reached when the reply is not a JSON object. The flag and list are reset so another
            // attempt can be made, but the fields keep their amounts and no message is shown.
            e.printStackTrace();
            fragment.progressDialog.dismissLoading();
            fragment.submitFlag = "no";
            fragment.betList.clear();
        }
    }

    /**
     * Reads the four arguments before the view is built, because onCreateView already uses
     * bazarName and gameStatus. Argument keys map as follows: "name" to gameType, "bid" to
     * bazarName, "time" to timeSlot and "status" to gameStatus. If there is no bundle, the three
     * String fields keep their empty defaults and bazarName stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameType = bundle.getString("name");
            bazarName = bundle.getString("bid");
            timeSlot = bundle.getString("time");
            gameStatus = bundle.getString("status");
        }
    }

    /**
     * Builds the whole screen in one pass: view lookups, API client, wallet request, the date
     * list, and the text, focus and selection listeners. The date spinner's first selection
     * triggers the first dates request, so the API client must exist before the adapter is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.king_activity_second_digit, container, false);
        progressDialog = new LoadingDialogHelper(getActivity());
        SharedPreferences pref = AppUtils.getPrefs(getActivity());
        // The stored user id may be null. It gates the wallet request here and is sent as dp_id
        // with a bid.
        String id = pref.getString("sp_emp_id", null);

        RadioGroup rgGender = view.findViewById(R.id.radio_group_r);
        openRadio = view.findViewById(R.id.open_rd);
        closeRadio = view.findViewById(R.id.close_rd);

        placeBetButton = view.findViewById(R.id.tvPlaceBet);
        clearButton = view.findViewById(R.id.tvClear);

        placeBetButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // Both open and close radio buttons stay hidden on this screen, so no open/close choice is
        // read anywhere in this class.
        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);

        openRadio.setVisibility(View.GONE);
        closeRadio.setVisibility(View.GONE);

        zeroLabel = view.findViewById(R.id.zero_tv);
        oneLabel = view.findViewById(R.id.one_tv);
        CoordinatorLayout coordinate_l = view.findViewById(R.id.coordinate_l);

        twoLabel = view.findViewById(R.id.two_tv);
        threeLabel = view.findViewById(R.id.three_tv);
        fourLabel = view.findViewById(R.id.four_tv);
        fiveLabel = view.findViewById(R.id.five_tv);
        sixLabel = view.findViewById(R.id.six_tv);
        sevenLabel = view.findViewById(R.id.seven_tv);
        eightLabel = view.findViewById(R.id.eight_tv);
        nineLabel = view.findViewById(R.id.nine_tv);

        totalText = view.findViewById(R.id.total_tv);
        //edittext
        zeroEdit = view.findViewById(R.id.zero_et);

        oneEdit = view.findViewById(R.id.one_et);

        twoEdit = view.findViewById(R.id.two_et);

        threeEdit = view.findViewById(R.id.three_et);

        fourEdit = view.findViewById(R.id.four_et);

        fiveEdit = view.findViewById(R.id.five_et);

        sixEdit = view.findViewById(R.id.six_et);

        sevenEdit = view.findViewById(R.id.seven_et);

        eightEdit = view.findViewById(R.id.eight_et);

        nineEdit = view.findViewById(R.id.nine_et);

        totalText = view.findViewById(R.id.total_et);
        // Starting the total at "0.0" matters, because onClick treats exactly that text as
        // "nothing selected". onTextChanged also writes totals via String.valueOf(double), which
        // gives "0.0" when all fields are empty.
        totalText.setText("0.0");

        gameNameText = view.findViewById(R.id.text_v_game_app);
        // The screen title shows bazarName, the same value sent as bazar_name and used for the
        // group checks below.
        gameNameText.setText(bazarName);
        dateSpinner = view.findViewById(R.id.spinner_date);
        walletText = view.findViewById(R.id.text_v_wallet_gameAppC);

        // Build the API client
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level makes OkHttp log full request and response bodies, including the bid payload
        // and the wallet reply.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient parsing lets Gson accept slightly malformed JSON from the server instead of
        // failing the call.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converters in the order added. The scalars converter comes first, so
        // String responses such as the raw bid reply reach handleBidResponse as plain text, while
        // object types fall through to Gson.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://betting.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);
        // The wallet is only requested when a user id is stored. The loading dialog is shown first
        // and is not dismissed anywhere in this method.
        if (AppUtils.isNotEmpty(id)) {
            progressDialog.loadingDialog.show();
            try {
                apiService.getWallet(id).enqueue(new KingDigitWalletCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // currentDay is the number of days in the current month, not today's date. It is used
        // below to spot the month's last day.
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        // Since && binds tighter than ||, the check reads as "last day of the month for the second
        // bazar group, or the 1st for the first group". On a match the shown date moves forward
        // one day. For example, on the 31st of a 31-day month, a bazar in the
        // isFaridabadGroupBazar list starts at the 1st, so the options become the 1st, 2nd and
        // 3rd.
        if (currentDay == today && this.isFaridabadGroupBazar() || 1 == today && this.isDisawarGroupBazar()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date date = calendar.getTime();
        // Each later option is one day past the previous one, with the same skip applied. For
        // example, on the 31st a bazar in the isDisawarGroupBazar list keeps the 31st, its next
        // day lands on the 1st and is pushed to the 2nd, and the third option is the 3rd. The
        // comparison still uses this month's currentDay even after the calendar crosses into the
        // next month.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int tomDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (currentDay == tomDay && this.isFaridabadGroupBazar() || 1 == tomDay && this.isDisawarGroupBazar()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date tomDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int dayAD = calendar.get(Calendar.DAY_OF_MONTH);
        if (currentDay == dayAD && this.isFaridabadGroupBazar() || 1 == dayAD && this.isDisawarGroupBazar()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Date tomorrowAfterTomDate = calendar.getTime();

        String currentDate = sdf.format(date);
        String tomorrowDate = sdf.format(tomDate);
        String tomorrowAfterTomDDate = sdf.format(tomorrowAfterTomDate);

        // When the status says the game is running for tomorrow, today's date is dropped and the
        // spinner offers only the two later dates.
        if (!gameStatus.contains("Running For Tomorrow"))
            dateOptions.add(currentDate);
        dateOptions.add(tomorrowDate);
        dateOptions.add(tomorrowAfterTomDDate);

        // Once laid out, an Android Spinner reports its initial selection through onItemSelected.
        // That first callback sets selectedDate to the first entry and sends the first dates
        // request without any user action.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_dropdown_item, dateOptions);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        dateSpinner.setAdapter(adapter);

        System.out.println(currentDate);
        System.out.println(tomorrowDate);

        // One watcher serves all ten fields, and any change in any field reruns the full ten-digit
        // recomputation in onTextChanged.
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

        // Selecting all text on focus means typing into a field replaces its old amount rather
        // than appending digits to it.
        zeroEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        oneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        twoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        threeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        fourEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        fiveEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        sixEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        sevenEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        eightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });
        nineEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((EditText) v).selectAll();
                }
            }
        });

        // Each selection stores the chosen date and asks the server about this bazar on that date.
        // The reply is handled by KingDigitDatesCallback, which is given this fragment.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                selectedDate = parentView.getItemAtPosition(position).toString();
                System.out.println("selected categaries " + selectedDate);
                String bazar = bazarName;
                String date = selectedDate;
                spinnerItems.clear();
                try {
                    apiService.getDates(bazar, date).enqueue(new KingDigitDatesCallback(FragmentKingGameSecondDigit.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Clear and Place Bet are told apart by view id, and any other id does nothing.
        int viewId = v.getId();
        if (viewId == R.id.tvClear) {
            // Clear empties all ten fields. Each setText fires the shared watcher, so the
            // per-digit amounts drop back to zero, and the explicit "0.0" plus betList.clear()
            // finish the reset.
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
            betList.clear();
        } else if (viewId == R.id.tvPlaceBet) {
            // Checks run in a fixed order and the first failure shows its message and stops: time
            // slot, wallet balance, empty selection, and a total under 10.
            if ("Select Time".equals(timeSlot)) {
                AppUtils.showMessage(getActivity(), "Please Select Time!!!");
            } else {
                Double a = Outline.textAsBoxedDouble(walletText);
                // The total must be strictly below the wallet. For example, a total of 100 against
                // a wallet of 100 is refused as insufficient, while 90 passes this check.
                if (Outline.textAsDouble(totalText) >= a) {
                    AppUtils.showMessage(getActivity(), "You don't have sufficient wallet amount Please Deposite your account !");
                } else if (Outline.textEquals(totalText, "0.0")) {
                    AppUtils.showMessage(getActivity(), "Please Select Number !");
                } else if (Double.parseDouble(totalText.getText().toString()) < 10) {
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                } else {
                    // submitFlag turns to "yes" before the request goes out, so a second tap while
                    // a bid is in flight sends nothing. Only a failed or unreadable reply
                    // and the missing-field branch below set it back to "no". After a successful
                    // reply the flag stays "yes", because the screen closes on the dialog's OK.
                    if (submitFlag == "no") {
                        progressDialog.loadingDialog.show();
                        submitFlag = "yes";
                        // Each of the ten blocks below reads the edit field into the *Digit string
                        // and the label into the *Amount string, then passes both to
                        // Outline.fillBet with a fresh Game and DataF.
                        Game singleDigitModel = new Game();
                        DataF singleDigitBetModel = new DataF();
                        String zeroDigit, zeroAmount;
                        zeroDigit = zeroEdit.getText().toString();
                        zeroAmount = Outline.textOf(zeroLabel);
                        // Both the typed amount and the label text must be non-empty for a digit
                        // to enter the bid. Empty fields are simply skipped.
                        if (AppUtils.isNotEmpty(zeroDigit, zeroAmount)) {
                            boolean validZero = AppUtils.isValidAmount(zeroDigit);
                            boolean b = validZero;
                            if (b) {
                                Outline.fillBet(zeroDigit, singleDigitBetModel, zeroAmount, zeroDigit, singleDigitModel, singleDigitBetModel);
                                // betList is not cleared at the start of a submission. It is
                                // emptied only by Clear, a failed reply or a refusal; entries left
                                // from an earlier attempt would be sent again.
                                betList.add(singleDigitBetModel);

                            } else {
                                // A digit whose amount isValidAmount rejects is left out with a
                                // message, but the other accepted digits are still sent in the
                                // same request. The total already checked above still includes the
                                // rejected amount.
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }

                        } else {
                            betList.remove(singleDigitModel);
                        }
                        // New Game and DataF objects are created for every digit. Reusing one
                        // DataF would put the same object into betList several times, and each
                        // later fillBet would overwrite the earlier digit's values.
                        singleDigitModel = new Game();
                        singleDigitBetModel = new DataF();
                        String oneDigit, oneAmount;
                        oneDigit = oneEdit.getText().toString();
                        oneAmount = Outline.textOf(oneLabel);
                        if (AppUtils.isNotEmpty(oneDigit, oneAmount)) {
                            boolean validOne = AppUtils.isValidAmount(oneDigit);
                            boolean b = validOne;
                            if (b) {
                                Outline.fillBet(oneDigit, singleDigitBetModel, oneAmount, oneDigit, singleDigitModel, singleDigitBetModel);
                                betList.add(singleDigitBetModel);

                            } else {
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }
                        } else {
                            betList.remove(singleDigitBetModel);
                        }
                        String twoDigit, twoAmount;
                        singleDigitModel = new Game();
                        singleDigitBetModel = new DataF();
                        twoDigit = twoEdit.getText().toString();
                        twoAmount = Outline.textOf(twoLabel);
                        if (AppUtils.isNotEmpty(twoDigit, twoAmount)) {
                            boolean validTwo = AppUtils.isValidAmount(twoDigit);
                            boolean b = validTwo;
                            if (b) {
                                Outline.fillBet(twoDigit, singleDigitBetModel, twoAmount, twoDigit, singleDigitModel, singleDigitBetModel);
                                betList.add(singleDigitBetModel);

                            } else {
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }
                        } else {
                            betList.remove(singleDigitBetModel);
                        }
                        String threeDigit, threeAmount;
                        singleDigitModel = new Game();
                        singleDigitBetModel = new DataF();
                        threeDigit = threeEdit.getText().toString();
                        threeAmount = Outline.textOf(threeLabel);
                        if (AppUtils.isNotEmpty(threeDigit, threeAmount)) {
                            boolean validThree = AppUtils.isValidAmount(threeDigit);
                            boolean b = validThree;
                            if (b) {
                                Outline.fillBet(threeDigit, singleDigitBetModel, threeAmount, threeDigit, singleDigitModel, singleDigitBetModel);
                                betList.add(singleDigitBetModel);

                            } else {
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }
                        } else {
                            betList.remove(singleDigitBetModel);
                        }
                        String fourDigit, fourAmount;
                        singleDigitModel = new Game();
                        singleDigitBetModel = new DataF();
                        fourDigit = fourEdit.getText().toString();
                        fourAmount = Outline.textOf(fourLabel);
                        if (AppUtils.isNotEmpty(fourDigit, fourAmount)) {
                            boolean validFour = AppUtils.isValidAmount(fourDigit);
                            boolean b = validFour;
                            if (b) {
                                Outline.fillBet(fourDigit, singleDigitBetModel, fourAmount, fourDigit, singleDigitModel, singleDigitBetModel);
                                betList.add(singleDigitBetModel);

                            } else {
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }
                        } else {
                            betList.remove(singleDigitBetModel);
                        }
                        String fiveDigit, fiveAmount;
                        singleDigitModel = new Game();
                        singleDigitBetModel = new DataF();
                        fiveDigit = fiveEdit.getText().toString();
                        fiveAmount = Outline.textOf(fiveLabel);
                        if (AppUtils.isNotEmpty(fiveDigit, fiveAmount)) {
                            boolean validFive = AppUtils.isValidAmount(fiveDigit);
                            boolean b = validFive;
                            if (b) {
                                Outline.fillBet(fiveDigit, singleDigitBetModel, fiveAmount, fiveDigit, singleDigitModel, singleDigitBetModel);
                                betList.add(singleDigitBetModel);

                            } else {
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }
                        } else {
                            betList.remove(singleDigitBetModel);
                        }
                        String sixDigit, sixAmount;
                        singleDigitModel = new Game();
                        singleDigitBetModel = new DataF();
                        sixDigit = sixEdit.getText().toString();
                        sixAmount = Outline.textOf(sixLabel);
                        if (AppUtils.isNotEmpty(sixDigit, sixAmount)) {
                            boolean validSix = AppUtils.isValidAmount(sixDigit);
                            boolean b = validSix;
                            if (b) {
                                Outline.fillBet(sixDigit, singleDigitBetModel, sixAmount, sixDigit, singleDigitModel, singleDigitBetModel);
                                betList.add(singleDigitBetModel);

                            } else {
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }
                        } else {
                            betList.remove(singleDigitBetModel);
                        }
                        String sevenDigit, sevenAmount;
                        singleDigitModel = new Game();
                        singleDigitBetModel = new DataF();
                        sevenDigit = sevenEdit.getText().toString();
                        sevenAmount = Outline.textOf(sevenLabel);
                        if (AppUtils.isNotEmpty(sevenDigit, sevenAmount)) {
                            boolean validSeven = AppUtils.isValidAmount(sevenDigit);
                            boolean b = validSeven;
                            if (b) {
                                Outline.fillBet(sevenDigit, singleDigitBetModel, sevenAmount, sevenDigit, singleDigitModel, singleDigitBetModel);
                                betList.add(singleDigitBetModel);

                            } else {
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }
                        } else {
                            betList.remove(singleDigitBetModel);
                        }
                        String eightDigit, eightAmount;
                        singleDigitModel = new Game();
                        singleDigitBetModel = new DataF();
                        eightDigit = eightEdit.getText().toString();
                        eightAmount = Outline.textOf(eightLabel);
                        if (AppUtils.isNotEmpty(eightDigit, eightAmount)) {
                            boolean validEight = AppUtils.isValidAmount(eightDigit);
                            boolean b = validEight;
                            if (b) {
                                Outline.fillBet(eightDigit, singleDigitBetModel, eightAmount, eightDigit, singleDigitModel, singleDigitBetModel);
                                betList.add(singleDigitBetModel);

                            } else {
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }
                        } else {
                            betList.remove(singleDigitBetModel);
                        }
                        String nineDigit, nineAmount;
                        singleDigitModel = new Game();
                        singleDigitBetModel = new DataF();
                        nineDigit = nineEdit.getText().toString();
                        nineAmount = Outline.textOf(nineLabel);
                        if (AppUtils.isNotEmpty(nineDigit, nineAmount)) {
                            boolean validNine = AppUtils.isValidAmount(nineDigit);
                            boolean b = validNine;
                            if (b) {
                                Outline.fillBet(nineDigit, singleDigitBetModel, nineAmount, nineDigit, singleDigitModel, singleDigitBetModel);
                                betList.add(singleDigitBetModel);

                            } else {
                                AppUtils.showMessage(getActivity(), "Bet amount should greater or equal to 10!");
                            }
                        } else {
                            betList.remove(singleDigitBetModel);
                        }
                        // This is the same list object as betList, not a copy. Any later clear of
                        // betList also empties what was handed to the request.
                        ArrayList<DataF> betModelList = betList;
                        SharedPreferences pref = AppUtils.getPrefs(getActivity());
                        String id = pref.getString("sp_emp_id", null);
                        // The total sent comes from the displayed text, and the time comes from
                        // the timeSlot argument.
                        String yesBidId = "your-app-id", betKey = bazarName, date = selectedDate, game_type = gameType, total = Outline.textOf(totalText), timeSlot1 = timeSlot;
                        Date date1;
                        String dates = "";
                        try {
                            // Turns the spinner's dd-MM-yyyy text into yyyy-MM-dd for the request.
                            // If parsing throws, dates stays empty and is caught by the field
                            // check below.
                            date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
                            dates = new SimpleDateFormat("yyyy-MM-dd").format(date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Every value here must be present before sending, including the converted
                        // date and the stored user id. Otherwise the submission is undone in the
                        // else branch.
                        if (AppUtils.isNotEmpty(id, yesBidId, betKey, dates, game_type, total, timeSlot1)) {
                            UserBidKing userBid = new UserBidKing();
                            userBid.setApp("your-app-id");
                            userBid.setTime(timeSlot);
                            userBid.setBazar_name(betKey);
                            userBid.setDate(dates);
                            userBid.setDp_id(id);
                            userBid.setGame_type(game_type);
                            userBid.setList_game(betModelList);
                            try {
                                // The reply is handled by KingDigitBidCallback, which is given
                                // this fragment. The loading dialog shown at the start stays up
                                // until a reply path dismisses it.
                                apiService.placeKingBazarBet(userBid).enqueue(new KingDigitBidCallback(this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Undoes the submission start so the user can try again: the flag is
                            // reopened, the loading dialog is closed and the partly built betList
                            // is emptied.
                            submitFlag = "no";
                            progressDialog.dismissLoading();
                            betList.clear();
                            AppUtils.showMessage(getActivity(), "Something Went Wrong!!");
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for the wallet balance again with the stored id. Unlike onCreateView, it sends the
     * request even when no id is stored and does not show the loading dialog.
     */
    public void update(View view) {
        SharedPreferences pref = AppUtils.getPrefs(getActivity());
        String id = pref.getString("sp_emp_id", null);
        try {
            apiService.getWallet(id).enqueue(new KingDigitWalletCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each of the ten blocks sets its digit's amount from its field: zero when the field is empty,
     * otherwise the parsed value. The running sum is recomputed after each block, and the final
     * line writes the result to the total text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isEmptyAmount(zeroEdit)) {
            String amount = Outline.editTextOf(zeroEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    zeroAmount = (Outline.editTextAsDouble(zeroEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    // An amount that isValidAmount rejects is still stored and counted in the
                    // total, and only a warning is shown. For example, 15 in the zero field and 5
                    // in the one field shows 20.0 plus the warning, and the warning repeats on
                    // every keystroke in any field while the 5 remains.
                    zeroAmount = (Outline.editTextAsDouble(zeroEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                zeroAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            zeroAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isEmptyAmount(oneEdit)) {
            String amount = Outline.editTextOf(oneEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    oneAmount = (Outline.editTextAsDouble(oneEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    oneAmount = (Outline.editTextAsDouble(oneEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                oneAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            oneAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isEmptyAmount(twoEdit)) {
            String amount = Outline.editTextOf(twoEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    twoAmount = (Outline.editTextAsDouble(twoEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    twoAmount = (Outline.editTextAsDouble(twoEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                twoAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            twoAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isEmptyAmount(threeEdit)) {
            String amount = Outline.editTextOf(threeEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    threeAmount = (Outline.editTextAsDouble(threeEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    threeAmount = (Outline.editTextAsDouble(threeEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                threeAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            threeAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isEmptyAmount(fourEdit)) {
            String amount = Outline.editTextOf(fourEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    fourAmount = (Outline.editTextAsDouble(fourEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fourAmount = (Outline.editTextAsDouble(fourEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                fourAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            fourAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isEmptyAmount(fiveEdit)) {
            String amount = Outline.editTextOf(fiveEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    fiveAmount = (Outline.editTextAsDouble(fiveEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    fiveAmount = (Outline.editTextAsDouble(fiveEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                fiveAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            fiveAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isEmptyAmount(sixEdit)) {
            String amount = Outline.editTextOf(sixEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    sixAmount = (Outline.editTextAsDouble(sixEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sixAmount = (Outline.editTextAsDouble(sixEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                sixAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            sixAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isEmptyAmount(sevenEdit)) {
            String amount = Outline.editTextOf(sevenEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    sevenAmount = (Outline.editTextAsDouble(sevenEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    sevenAmount = (Outline.editTextAsDouble(sevenEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                sevenAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            sevenAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isEmptyAmount(eightEdit)) {
            String amount = Outline.editTextOf(eightEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    eightAmount = (Outline.editTextAsDouble(eightEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    eightAmount = (Outline.editTextAsDouble(eightEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                eightAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            eightAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        if (!isEmptyAmount(nineEdit)) {
            String amount = Outline.editTextOf(nineEdit);
            if (AppUtils.isNotEmpty(amount)) {
                if (AppUtils.isValidAmount(amount)) {
                    nineAmount = (Outline.editTextAsDouble(nineEdit));
                    totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
                } else {
                    nineAmount = (Outline.editTextAsDouble(nineEdit));
                    AppUtils.showMessage(getActivity(), "Please Enter amount greater than or equal to 10");
                }
            } else {
                nineAmount = 0;
                totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
            }
        } else {
            nineAmount = 0;
            totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        }
        // This final sum covers every path, including the rejected-amount branches that skip the
        // per-block sum.
        totalBetAmount = zeroAmount + oneAmount + twoAmount + threeAmount + fourAmount + fiveAmount + sixAmount + sevenAmount + eightAmount + nineAmount;
        // String.valueOf on a double always shows a decimal part. For example, 10 and 25 display
        // as "35.0", which is the text onClick later parses and compares.
        totalText.setText(String.valueOf(totalBetAmount));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only logs the new text, and all total handling is done in onTextChanged.
        Log.v("Log_tag", "After TextChanged" + s.toString());
    }

    /**
     * Emptiness is judged by the length Outline reports for the field, not by its numeric value. A
     * field holding "0" is therefore not empty and goes through the amount checks.
     */
    public final boolean isEmptyAmount(EditText editText) {
        double amt = Outline.editTextLength(editText);
        return amt <= 0;
    }

    /**
     * Bazars in this list skip the 1st of a month when the date options are built. The match
     * ignores case but needs the exact name, spaces included.
     */
    public boolean isDisawarGroupBazar() {
        return bazarName.equalsIgnoreCase("Disawar") || bazarName.equalsIgnoreCase("Balaji") || bazarName.equalsIgnoreCase("Janta") || bazarName.equalsIgnoreCase("Metro") || bazarName.equalsIgnoreCase("Gali Gold") || bazarName.equalsIgnoreCase("Kalyan Gold") || bazarName.equalsIgnoreCase("Disawar Gold") || bazarName.equalsIgnoreCase("Rajdhani Gold") || bazarName.equalsIgnoreCase("Kuber") || bazarName.equalsIgnoreCase("Dhanlaxmi") || bazarName.equalsIgnoreCase("Mumbai");
    }

    /**
     * Bazars in this list skip the last day of the current month when the date options are built.
     */
    public boolean isFaridabadGroupBazar() {
        return bazarName.equalsIgnoreCase("Faridabad") || bazarName.equalsIgnoreCase("Ghaziabad") || bazarName.equalsIgnoreCase("Gali");
    }

    /**
     * Closes the host activity, and with it this fragment.
     */
    public void back(View view) {
        getActivity().finish();
    }

    /**
     * The wallet text is set even when it is empty, so the screen then shows a blank balance
     * alongside the "not found" message. Place Bet later compares the total against whatever this
     * text holds.
     */
    public final void updateWallet(String wallet) {
        System.out.println(wallet);
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            // Saves the latest non-empty balance under "sp_wallet" in the shared preferences
            // returned by AppUtils.getPrefs.
            Outline.putString(AppUtils.getPrefs(getActivity()).edit(), "sp_wallet", wallet);
        } else {
            AppUtils.showMessage(getActivity(), "Wallet Balance not Found!");
        }
    }

    /**
     * Success path after a bid: the loading dialog is closed, and the server's message is shown in
     * a dialog built from thank_you_dialog.
     */
    public final void showThankYouDialog(String message) {
        progressDialog.dismissLoading();
        LayoutInflater li = LayoutInflater.from(getActivity());
        View promptsView = li.inflate(R.layout.thank_you_dialog, null, false);
        AlertDialog alertD = Outline.showDialog(new AlertDialog.Builder(getActivity()), promptsView, false);
        TextView result = promptsView.findViewById(R.id.txt_message);
        result.setText(message);
        TextView dialogButton1 = (TextView) promptsView.findViewById(R.id.buttonOk);
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK closes the dialog and finishes the host activity. That is how the success
                // path ends the screen without resetting the fields or the submit state.
                alertD.dismiss();
                getActivity().finish();
            }
        });
    }
}
