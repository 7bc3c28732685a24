/*
 * Runs a betting screen where the user types a four-digit number with strictly rising digits, an
 * amount, a date and an Open or Close session, then submits one bet costing four times the amount.
 * onCreate binds the views, builds a Retrofit ApiService, and enqueues a wallet-balance request
 * and a dates request whose callback objects receive this activity. The static handle methods
 * parse raw JSON reply text: dates fill datesResponseArrayList and the spinner, the balance fills
 * walletText, and a bid reply either shows a closing dialog or resets the form. Choosing a date
 * re-enables or disables the session radios through updateRadioColors, and place_bet_triple reads
 * all of this state before calling submitBid. The bidStatus flag and finalGameArrayList are shared
 * between place_bet_triple and handleBidResponse across the asynchronous request.
 */
package com.pritador.project.sg;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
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
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DataLin;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import app.ui.ActivitySPMotorCallback;
import app.ui.LoadingDialogHelper;
import app.ui.SPMotorCallback;
import app.ui.SpMotorBidCallback;


import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



import data.api.ApiService;
import utils.AppUtils;
import common.Helpers;

public class ActivitySPMotor extends AppCompatActivity {
    public LoadingDialogHelper loadingHelper;
    public LinearLayout possibilityLayout;
    public TextView firstText,secondText,thirdText,fourthText;
    public EditText amountEdit,fourDigitEdit;
    public TextView totalText;
    public TextView gameAppText;
    public String bidType;
    public Spinner dateSpinner;
    public TextView walletText;
    public ArrayAdapter<String> dateAdapter;
    /**
     * Games collected for the next submission; place_bet_triple adds one per attempt, and
     * clear_triple, a failed bid reply or a JSON error empties it.
     */
    public ArrayList<Game> finalGameArrayList=AppUtils.newList();
    /**
     * Appended to by handleDatesResponse without being reset, and searched by date text in
     * updateRadioColors, so a date string here must equal the spinner item text to match.
     */
    public ArrayList<DatesResponse> datesResponseArrayList = new ArrayList<>();
    /**
     * Submission guard holding "no" or "yes": set to "yes" just before the request is sent and put
     * back to "no" on each validation failure and on a failed or unparsable bid reply.
     */
    public String bidStatus="no";
    public ApiService apiService;
    public   String gameName;
    /**
     * Enabled state is driven per date by updateRadioColors; place_bet_triple only counts a radio
     * that is both checked and enabled.
     */
    public RadioButton openRadio,closeRadio;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pritador.game.eight.R.layout.activity_s_p_motor);
        getSupportActionBar().hide();
        loadingHelper = new LoadingDialogHelper(this);
        possibilityLayout = findViewById(com.pritador.game.eight.R.id.layout_posibility);

        firstText =findViewById(com.pritador.game.eight.R.id.txt_first);
        secondText =findViewById(com.pritador.game.eight.R.id.txt_second);
        thirdText =findViewById(com.pritador.game.eight.R.id.txt_third);
        fourthText =findViewById(com.pritador.game.eight.R.id.txt_fourth);

        amountEdit = findViewById(com.pritador.game.eight.R.id.amountEditText);
        fourDigitEdit = findViewById(com.pritador.game.eight.R.id.edt_four_digit_number);
        totalText = findViewById(com.pritador.game.eight.R.id.txt_total);
        // Cleared before the amount watcher is attached further down, so this assignment does not
        // run the total calculation.
        amountEdit.setText("");
        SharedPreferences prefs = AppUtils.getPrefs(this);
        // May be null when no id is stored; fetchWallet then sends no request and shows no loading
        // dialog.
        String  spEmpId = prefs.getString("sp_emp_id", null);

        // The "bid" extra is shown as the heading, sent to getDates, and later becomes the games
        // value of the submitted bid.
        bidType = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
         gameName = getIntent().getStringExtra("name");

        RadioGroup radioGroup=findViewById(com.pritador.game.eight.R.id.radio_group_r_triple);
          openRadio = findViewById(com.pritador.game.eight.R.id.open_rd_triple);
          closeRadio =findViewById(com.pritador.game.eight.R.id.close_rd_triple);

        TextView key0 = (TextView) findViewById(com.pritador.game.eight.R.id.zero_tv_triple);
        TextView key1 = (TextView)findViewById(com.pritador.game.eight.R.id.one_tv_triple);
         CoordinatorLayout coordinatorLayout =  findViewById(com.pritador.game.eight.R.id.coordinate_l_triple);
        TextView key2 = (TextView)findViewById(com.pritador.game.eight.R.id.two_tv_triple);
        TextView key3 = (TextView)findViewById(com.pritador.game.eight.R.id.three_tv_triple);
        TextView key4 = (TextView)findViewById(com.pritador.game.eight.R.id.four_tv_triple);
        TextView key5 = (TextView)findViewById(com.pritador.game.eight.R.id.five_tv_triple);
        TextView key6 = (TextView)findViewById(com.pritador.game.eight.R.id.six_tv_triple);
        TextView key7 = (TextView)findViewById(com.pritador.game.eight.R.id.seven_tv_triple);
        TextView key8 = (TextView)findViewById(com.pritador.game.eight.R.id.eight_tv_triple);
        TextView key9 = (TextView)findViewById(com.pritador.game.eight.R.id.nine_tv_triple);
        gameAppText = findViewById(com.pritador.game.eight.R.id.text_v_game_app_triple);
        gameAppText.setText(bidType);
        dateSpinner = findViewById(com.pritador.game.eight.R.id.city_spinner_architech_triple);
        walletText=findViewById(com.pritador.game.eight.R.id.text_v_wallet_triple);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // ScalarsConverterFactory is added before the Gson one, so endpoints returning String get
        // the raw reply text, which the static handlers parse with org.json.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        // The wallet request shows the loading dialog, while the dates request below is enqueued
        // without one.
        fetchWallet(spEmpId);
        try {
            apiService.getDates(bidType)
                    .enqueue(new ActivitySPMotorCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On each date choice the selected text is passed to updateRadioColors so the Open and
        // Close radios match that date's entry.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

                // Showing selected spinner item
                System.out.println("selected categaries "+item);
                updateRadioColors(ActivitySPMotor.this, datesResponseArrayList,item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do Nothing
            }
        });
        // Same selection handling as above: the chosen date text drives updateRadioColors.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

                // Showing selected spinner item
                System.out.println("selected categaries "+item);
                updateRadioColors(ActivitySPMotor.this, datesResponseArrayList,item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do Nothing
            }
        });

        // Digits must rise strictly and the first one may not be 0, 7, 8 or 9
        fourDigitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // s is the whole current text, not just the typed character; every setText below runs
            // this watcher again with the shortened text, so a correction is checked once more at
            // its new length.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String firstDigit = String.valueOf(s);
                if (firstDigit.length() == 1){
                    possibilityLayout.setVisibility(View.GONE);
                    char secondDigit = firstDigit.charAt(0);
                    Log.d("test_first_digit",String.valueOf(secondDigit));
                    int s1 = Integer.parseInt(String.valueOf(firstDigit.charAt(0)));
                    // A lone first digit of 0, 7, 8 or 9 empties the field.
                    if (firstDigit.equals("0") || firstDigit.equals("9") || firstDigit.equals("8") || firstDigit.equals("7")){
                        fourDigitEdit.setText("");
                    }
                }
                if (firstDigit.length() == 2){
                    possibilityLayout.setVisibility(View.GONE);
                    char secondDigit = firstDigit.charAt(1);
                    Log.d("test_second_digit",String.valueOf(secondDigit));
                    int sd = Integer.parseInt(String.valueOf(firstDigit.charAt(1)));
                    int sd1 = Integer.parseInt(String.valueOf(firstDigit.charAt(0)));
                    // If the first digit is not smaller than the second, the second is dropped;
                    // for "53", 5 >= 3 leaves "5". The forbidden-first-digit check after it still
                    // looks at the original two characters.
                    if (Integer.parseInt(String.valueOf(firstDigit.charAt(0))) >= sd){
                        Log.d("test_",String.valueOf(secondDigit));
                        fourDigitEdit.setText(""+firstDigit.charAt(0));
                    }
                    if (AppUtils.digitAt(firstDigit,0) == 0 || AppUtils.digitAt(firstDigit,0) == 9 || AppUtils.digitAt(firstDigit,0) == 8 || AppUtils.digitAt(firstDigit,0) == 7){
                        Log.d("test_",String.valueOf(secondDigit));
                        fourDigitEdit.setText("");
                    }
                }

                if (firstDigit.length() == 3){
                    possibilityLayout.setVisibility(View.GONE);
                    char secondDigit = firstDigit.charAt(2);
                    Log.d("test_third_digit",String.valueOf(secondDigit));
                    int td = Integer.parseInt(String.valueOf(firstDigit.charAt(2)));
                    int td1 = AppUtils.digitAt(firstDigit,1);
                    // Later setText calls win over earlier ones: for "254", 2 < 5 keeps the first
                    // test quiet and 5 >= 4 cuts the text to "25"; for "524" the first test cuts
                    // it to "5".
                    if (AppUtils.digitAt(firstDigit,0) >= td1){
                        Log.d("test_",String.valueOf(firstDigit.charAt(1)));
                        fourDigitEdit.setText(""+firstDigit.charAt(0));
                    }
                    if (AppUtils.digitAt(firstDigit,1) >= td){
                        Log.d("test_",String.valueOf(firstDigit.charAt(1)));
                        fourDigitEdit.setText(String.valueOf(firstDigit.charAt(0))+ firstDigit.charAt(1));
                    }
                    if (AppUtils.digitAt(firstDigit,0) == 0 || AppUtils.digitAt(firstDigit,0) == 9 || AppUtils.digitAt(firstDigit,0) == 8 || AppUtils.digitAt(firstDigit,0) == 7){
                        Log.d("test_",String.valueOf(firstDigit.charAt(1)));
                        fourDigitEdit.setText("");
                    }
                }

                if (firstDigit.length() == 4){
                    char secondDigit = firstDigit.charAt(3);
                    Log.d("test_fourth_digit",String.valueOf(secondDigit));
                    int fo = Integer.parseInt(String.valueOf(firstDigit.charAt(3)));
                    // A fourth digit not above the third is removed, keeping the first three; for
                    // "1355", 5 >= 5 gives "135".
                    if (AppUtils.digitAt(firstDigit,2) >= fo){
                        Log.d("test_",String.valueOf(firstDigit.charAt(2)));
                        fourDigitEdit.setText(""+s.charAt(0)+s.charAt(1)+ String.valueOf(s.charAt(2)));
                    }else {
                        int fo2 = AppUtils.digitAt(firstDigit,2);
                        int fo3 = AppUtils.digitAt(firstDigit,1);
                        // Reaching this branch means the third digit is below the fourth; a broken
                        // order earlier (for instance "3257", where 3 >= 2) clears the whole entry
                        // and hides the possibilities.
                        if (AppUtils.digitAt(firstDigit,0) >= fo3 || AppUtils.digitAt(firstDigit,1) >= fo2){
                            Log.d("test_",String.valueOf(firstDigit.charAt(1)));
                            fourDigitEdit.setText("");
                            possibilityLayout.setVisibility(View.GONE);
                        }else {
                            if (AppUtils.digitAt(firstDigit,0) == 0 || AppUtils.digitAt(firstDigit,0) == 9 || AppUtils.digitAt(firstDigit,0) == 8 || AppUtils.digitAt(firstDigit,0) == 7){
                                Log.d("test_",String.valueOf(firstDigit.charAt(1)));
                                fourDigitEdit.setText("");
                            }else {

                                // The four three-digit combinations are only logged here; the same
                                // strings are written to the views below.
                                String success1 = ""+firstDigit.charAt(0)+firstDigit.charAt(1)+String.valueOf(firstDigit.charAt(2));
                                String success2 = ""+firstDigit.charAt(0)+firstDigit.charAt(1)+String.valueOf(firstDigit.charAt(3));
                                String success3 = ""+firstDigit.charAt(1)+firstDigit.charAt(2)+String.valueOf(firstDigit.charAt(3));
                                String success4 = ""+firstDigit.charAt(0)+firstDigit.charAt(2)+String.valueOf(firstDigit.charAt(3));

                                Log.d("test_success1",success1);
                                Log.d("test_success2",success2);
                                Log.d("test_success3",success3);
                                Log.d("test_success4",success4);

                                possibilityLayout.setVisibility(View.VISIBLE);
                                // For "1357" the views read 135, 137, 157 (thirdText, digits 0, 2,
                                // 3) and 357 (fourthText, digits 1, 2, 3); thirdText and
                                // fourthText are assigned in swapped order relative to the success
                                // names.
                                firstText.setText(""+firstDigit.charAt(0)+firstDigit.charAt(1)+ String.valueOf(firstDigit.charAt(2)));
                                secondText.setText(""+firstDigit.charAt(0)+firstDigit.charAt(1)+ String.valueOf(firstDigit.charAt(3)));
                                fourthText.setText(""+firstDigit.charAt(1)+firstDigit.charAt(2)+ String.valueOf(firstDigit.charAt(3)));
                                thirdText.setText(""+firstDigit.charAt(0)+firstDigit.charAt(2)+ String.valueOf(firstDigit.charAt(3)));
                            }
                        }
                        // Refreshed whenever the fourth digit exceeds the third, even if the entry
                        // was just cleared; with amount 10 the total reads "4 * 10 = 40".
                        if (!AppUtils.textEquals(amountEdit,"")){
                            int amt = AppUtils.toInt(amountEdit);
                            totalText.setText("4 * "+amt+" = "+(amt*4));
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
                // The total is four times the amount because one stake is placed on each of the
                // four three-digit combinations.
                if (AppUtils.textEquals(amountEdit,"")){
                    totalText.setText("");
                }else {
                    int amt = AppUtils.toInt(amountEdit);
                    totalText.setText("4 * "+amt+" = "+(amt*4));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }
    /**
     * Only sends the request when the id is non-empty; the loading dialog is shown first and is
     * expected to be closed by the reply path.
     */
    public final void fetchWallet(String spEmpId) {
        if (AppUtils.isNotEmpty(spEmpId)) {
            try {
                loadingHelper.loadingDialog.show();
                try {
                    apiService.getWalletBalance(spEmpId)
                            .enqueue(new SPMotorCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void place_bet_triple(View view) {
        String mcJodi;

        // A radio disabled for the chosen date counts as no choice, leaving mcJodi null, which
        // ends in the "Please Select Open Or Close!" toast further down.
        if (openRadio.isChecked() && openRadio.isEnabled()){
            mcJodi ="Open";
        }
        else if (closeRadio.isChecked() && closeRadio.isEnabled()){
            mcJodi ="Close";
        }else {
            mcJodi = null;
        }
        Double walletBal = AppUtils.toDouble(walletText);
        // ".0" is appended before parsing, so "10" becomes 10.0 and an empty field becomes ".0",
        // which parses to 0.0 and reaches the empty-amount check unless the balance is zero or
        // less.
        Double am = Double.parseDouble(amountEdit.getText().toString()+".0");
        // The comparison is >=, so a stake equal to the balance is refused: amount 25 with wallet
        // 100 gives 100 >= 100.
        if (am * 4 >= walletBal){
            Toast.makeText(ActivitySPMotor.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }
        else if (AppUtils.textEquals(amountEdit,"")){
            Toast.makeText(ActivitySPMotor.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        }else {
            // Returns while a previous submission is still marked in progress, so repeated taps
            // send only one request.
            if (bidStatus != "no"){
                return;
            }
            // Set before any network call; every early failure below must reset it to "no" and
            // dismiss the loading dialog, or later taps return at the guard above.
            bidStatus="yes";
            loadingHelper.loadingDialog.show();
            if (AppUtils.isNotEmpty(mcJodi) && !mcJodi.equals("NULL")) {
                if (AppUtils.toInt(amountEdit) > 0) {
                    // The submitted amount is the stake times four; "10" becomes "40".
                    String amount = String.valueOf(Integer.parseInt(amountEdit.getText().toString().trim()) * 4);
                    // Only the length is checked here; the digit rules are enforced while typing
                    // by the four-digit watcher.
                    if (AppUtils.textEquals(fourDigitEdit,"") || fourDigitEdit.getText().toString().length() != 4){
                        bidStatus="no";
                        loadingHelper.dismissLoading();
                        Snackbar.make(view, "Please enter a 4 digit number", Snackbar.LENGTH_LONG).show();
                    }else {

                        if (AppUtils.isValidAmount(amount)) {

                            // The selected item is null when no dates were loaded into the
                            // spinner.
                            if (dateSpinner.getSelectedItem() == null) {
                                bidStatus="no";
                                loadingHelper.dismissLoading();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                return;
                            }
                            String selected_date = dateSpinner.getSelectedItem().toString();
                            SharedPreferences prefs = AppUtils.getPrefs(this);
                            String text = prefs.getString("sp_emp_id", null);
                            String games = bidType;
                            String name = gameName;
                            Game game = new Game();

                            DataF dataF1 = new DataF();
                            // The running total starts from zero, so sumAmt equals the four-times
                            // amount, for example 0 + 40 = 40.
                            String amt = "0";

                            int amt1 = (Integer.parseInt(String.valueOf(amt)));
                            int sumAmt = amt1 + Integer.parseInt(amount);
                            System.out.println("jodi" + sumAmt);
                            String jodi = Helpers.getText(fourDigitEdit);
                            System.out.println("jodi" + jodi);
                            // The whole four-digit string is the bet number; one Game is built
                            // from it and the four-times amount and appended to
                            // finalGameArrayList.
                            if (AppUtils.isNotEmpty(jodi)) {

                                if (AppUtils.isValidAmount(amount)) {
                                    AppUtils.fillGame(dataF1, jodi, Integer.parseInt(amount), game, dataF1);
                                    finalGameArrayList.add(game);
                                } else Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            } else
                                finalGameArrayList.remove(game);

                            if (AppUtils.isNotEmpty(selected_date)) {
                                System.out.println("amt" + sumAmt);
                                if (AppUtils.isNotEmpty(String.valueOf(sumAmt))) {
                                    UserBid userBid = new UserBid();
                                    // The bid is built from every Game in finalGameArrayList, the
                                    // stored employee id, a fixed tag and the game name, then
                                    // given the total, game type, date and session.
                                    AppUtils.fillBid(userBid, finalGameArrayList, text, "playsatta", name);
                                    AppUtils.setBidDetails(sumAmt, userBid, games, selected_date, mcJodi);
                                    // On this path bidStatus stays "yes" and the loading dialog
                                    // stays up until the bid reply is handled.
                                    submitBid(userBid);
                                } else {
                                    bidStatus="no";
                                    loadingHelper.dismissLoading();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                }
                            } else{
                                bidStatus="no";
                                loadingHelper.dismissLoading();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                                }

                        } else{
                            bidStatus="no";
                            loadingHelper.dismissLoading();
                            Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();

                        }

                    }
                } else {
                    bidStatus="no";
                    loadingHelper.dismissLoading();
                    Snackbar.make(view, "Please enter a amount!", Snackbar.LENGTH_LONG).show();
                }
            } else {
                bidStatus="no";
                loadingHelper.dismissLoading();
                Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Asynchronous; the callback object receives this activity, and exceptions thrown while
     * enqueueing are only printed.
     */
    public final void submitBid(UserBid userBid) {
        try {
            apiService.placeUserBet(userBid)
                    .enqueue(new SpMotorBidCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The text is written even when empty, so walletText can end up blank; place_bet_triple later
     * parses this text as the balance.
     */
    public final void updateWallet(String balance1) {
        System.out.println(balance1);
        walletText.setText(balance1);
        // A non-empty balance is also kept in preferences under "sp_wallet".
        if (!AppUtils.isNotEmpty(balance1)) {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences prefs = AppUtils.getPrefs(this);
            SharedPreferences.Editor editor = prefs.edit();
            AppUtils.putString(editor, "sp_wallet", balance1);
        }
    }
    /**
     * mcJodi here carries the selected date text; every entry whose date equals it sets the
     * radios, so with duplicate dates the last match decides. Each radio is disabled and shown in
     * the error colour or enabled in green.
     */
    public static void updateRadioColors(ActivitySPMotor activitySPMotor, ArrayList<DatesResponse> datesResponseArrayList, String mcJodi) {
        for (DatesResponse datesResponse : datesResponseArrayList) {
            if (datesResponse.getDate1().equals(mcJodi)) {
                if (AppUtils.printedTypeEquals(datesResponse,AppUtils.stringBuilder("dff"),System.out,"NULL")) {
                    activitySPMotor.openRadio.setTextColor(activitySPMotor.getResources().getColor(com.pritador.game.eight.R.color.errorColor));
                    activitySPMotor.openRadio.setEnabled(false);
                } else {
                    activitySPMotor.openRadio.setTextColor(activitySPMotor.getResources().getColor(com.pritador.game.eight.R.color.green));
                    activitySPMotor.openRadio.setEnabled(true);
                }

                // The close session is unavailable when game_type2 is the literal text "NULL".
                if (datesResponse.getGameType2().equals("NULL")) {
                    activitySPMotor.closeRadio.setTextColor(activitySPMotor.getResources().getColor(com.pritador.game.eight.R.color.errorColor));
                    activitySPMotor.closeRadio.setEnabled(false);
                } else {
                    activitySPMotor.closeRadio.setTextColor(activitySPMotor.getResources().getColor(com.pritador.game.eight.R.color.green));
                    activitySPMotor.closeRadio.setEnabled(true);
                }
            }
        }
    }
    /**
     * Closes the loading dialog, then shows a non-cancellable message; its OK button dismisses the
     * dialog and finishes the activity, so bidStatus is never reset on this path.
     */
    public final void showThankYouDialog(String message) {
        loadingHelper.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
// Inflate the dialog with custom view
        View dialogView = LayoutInflater.from(this).inflate(com.pritador.game.eight.R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setView(dialogView);
         AlertDialog alertDialog = builder.create();
        alertDialog.show();
  alertDialog.setCancelable(false);
        TextView textMessage = dialogView.findViewById(com.pritador.game.eight.R.id.txt_message);
        textMessage.setText(message);
        TextView buttonOk = dialogView.findViewById(com.pritador.game.eight.R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });

    }
    /**
     * Spinner items are the date strings in list order, so position i matches entry i; a new
     * adapter replaces the old one on each call, and an empty list leaves the spinner as it was
     * and shows a toast.
     */
    public final void populateDateSpinner(ArrayList<DatesResponse> newsList) {
        ArrayList<String> citiesList = new ArrayList<>();

        if (newsList.size() > 0) {
            for (int i = 0; i < newsList.size(); i++) {
                citiesList.add(newsList.get(i).getDate1());
                System.out.println(citiesList.size());


            }
            dateAdapter = new ArrayAdapter<String>(this, com.pritador.game.eight.R.layout.support_simple_spinner_dropdown_item, citiesList);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    public void back(View view) {
        finish();
    }

    /**
     * Clearing the amount runs its watcher, which blanks the total; the four-digit field and
     * possibility views are left unchanged.
     */
    public void clear_triple(View view) {
        amountEdit.setText("");
        finalGameArrayList.clear();

    }

    /**
     * Reads the stored id again and refetches the balance.
     */
    public void update(View view) {
        SharedPreferences prefs = AppUtils.getPrefs(this);
        String spEmpId = prefs.getString("sp_emp_id", null);
        fetchWallet(spEmpId);
    }
    /**
     * Code is compared as text, and optString yields an empty string when it is missing, so a
     * reply without Code goes to the message toast. A missing date or game type key throws
     * JSONException: entries already added stay in the list, but the spinner is not filled.
     */
    public static void handleDatesResponse(ActivitySPMotor activitySPMotor, String response){
        try {
            System.out.println("any");
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject object = data.getJSONObject(i);
                    String date = object.getString("date");
                    String gameType1 = object.getString("game_type1");
                    String gameType2 = object.getString("game_type2");

                    datesResponse.setDate1(date);
                    datesResponse.setGameType1(gameType1);
                    datesResponse.setGameType2(gameType2);

                    activitySPMotor.datesResponseArrayList.add(datesResponse);
                    System.out.println(activitySPMotor.datesResponseArrayList.size());
                }
                activitySPMotor.populateDateSpinner(activitySPMotor.datesResponseArrayList);
            } else
                Toast.makeText(activitySPMotor, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The data field is taken as text whatever its JSON type and handed to updateWallet; a non-200
     * code only shows the server message.
     */
    public static void handleWalletResponse(ActivitySPMotor activitySPMotor, String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String data = jsonObject.optString("data");
                System.out.println(data);
                activitySPMotor.updateWallet(data);

            } else
                Toast.makeText(activitySPMotor, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * On a 200 code the data array is read into DataLin objects and the server message is shown in
     * the closing dialog.
     */
    public static void handleBidResponse(ActivitySPMotor activitySPMotor, String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String message = jsonObject.optString("message");

                ArrayList<DataLin> leg_data=new ArrayList<>();
                DataLin datum1 = new DataLin();
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    String id = object.getString("id");
                    String game = object.getString("game");
                    String money = object.getString("money");
                    datum1.setGame(game);
                    datum1.setId(id);
                    datum1.setMoney(money);
                    leg_data.add(datum1);
                    System.out.println(leg_data.size());
                }
                activitySPMotor.showThankYouDialog(message);
            } else{
                // A rejected bid re-opens submission, empties the game list and clears the amount,
                // so the next attempt starts with a fresh list.
                activitySPMotor.bidStatus="no";
                activitySPMotor.loadingHelper.dismissLoading();
                activitySPMotor.finalGameArrayList.clear();
                activitySPMotor.amountEdit.setText("");
                Toast.makeText(activitySPMotor, ""+jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // On unparsable reply text the flag, loading dialog and game list are reset, but the
            // amount is kept and no message is shown.
            e.printStackTrace();
            activitySPMotor.bidStatus="no";
            activitySPMotor.loadingHelper.dismissLoading();
            activitySPMotor.finalGameArrayList.clear();
        }
    }
}
