/*
 * Builds a list of two-digit jodi bids from one entered digit and an amount, then places them for
 * a chosen date. The user types a digit into the left or the right box, and typing in one clears
 * the other. getDigitBasedJodiValidation asks the server for jodis for that side and digit.
 * onJodiListResponse turns the returned strings into entries carrying the current amount, skips
 * any already listed, appends the rest to jodiBids and the adapter, and refreshes the total and
 * count. onDatesResponse fills the date spinner and onWalletResponse the balance. place_bet_jodi
 * validates the form, converts jodiBids into a UserBid and submits it. A 200 reply opens a
 * thank-you dialog whose OK button refetches and clears the form.
 */
package com.pritador.project.sg;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.content.SharedPreferences;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.AppUtils;
import common.CommonUtils;
import helper.NumberChipFactory;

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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.DigitBasedJodi;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import app.ui.ActivityDigitBasedJodiCallback;
import app.ui.DigitBasedJodiCallback;
import app.ui.DigitBasedJodiCallback2;
import app.ui.DigitJodiCallback;
import app.ui.JodiAdapter;
import app.ui.LoadingDialogHelper;

import data.api.ApiService;











import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class ActivityDigitBasedJodi extends AppCompatActivity {

    public EditText leftDigitEdit;
    public EditText rightDigitEdit;
    public EditText amountEdit;

    public TextView totalText;
    public TextView bidsCountText;

    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<Game> games = new ArrayList<>();
    /**
     * The bids to be placed, each pairing a jodi string with the amount in force when it was
     * added. Duplicates are kept out with contains, which relies on DigitBasedJodi's equals.
     */
    public ArrayList<DigitBasedJodi> jodiBids = new ArrayList<>();

    public TextView gameTitleText;

    public RecyclerView recyclerView;
    public ArrayAdapter dateAdapter;
    public Spinner dateSpinner;

    public ApiService apiService;
    public LoadingDialogHelper loadingDialog;
    public TextView walletText;
    /**
     * Null until the first non-empty jodi list arrives, which creates it; later lists reuse it,
     * and clear_triple checks for null before clearing it.
     */
    public JodiAdapter jodiAdapter;
    public String empId;
    public TextView totalJodiText;
    /**
     * Filled from the name intent extra; place_bet_jodi sends it as the game name.
     */
    public String leftDigit;
    /**
     * Filled from the bid intent extra; it is shown as the title, sent to getJodiDate, and passed
     * to setBidDetails as the open-time argument.
     */
    public String rightDigit;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_digit_based);
        getSupportActionBar().hide();

        SharedPreferences sharedPref = AppUtils.getPrefs(ActivityDigitBasedJodi.this);
        // May be null; fetchDates then sends nothing, and place_bet_jodi reads the preference
        // again on its own.
        empId = sharedPref.getString("sp_emp_id", null);
        String empName = sharedPref.getString("sp_emp_name", null);

        loadingDialog = new LoadingDialogHelper(this);
        LinearLayout linear0 = findViewById(R.id.linear0);

        leftDigitEdit = findViewById(R.id.edt_left_digit);
        rightDigitEdit = findViewById(R.id.edt_right_digit);
        amountEdit = findViewById(R.id.amountEditText);

        totalText = findViewById(R.id.txt_total);
        recyclerView = findViewById(R.id.rvDigitBasedJodi);
        bidsCountText = findViewById(R.id.txt_bids);

        HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor();
        httpLogger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLogger).build();
        // Retrofit uses the first converter that can handle a type, so Scalars, added first,
        // handles String-typed calls as raw body text, and lenient Gson handles the rest.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://betting-api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(client)
                .build()
                .create(ApiService.class);

        TextView game_name = findViewById(R.id.text_v_game_app_jodi);
        rightDigit = (String) getIntent().getStringExtra("bid");
        String openTime = (String) getIntent().getStringExtra("open");
        String closeTime = (String) getIntent().getStringExtra("close");
        leftDigit = (String) getIntent().getStringExtra("name");

        gameTitleText = game_name;

        final RelativeLayout linearLayout = findViewById(R.id.linear_one);

        dateSpinner = (Spinner) findViewById(R.id.date_architecture);
        walletText = findViewById(R.id.text_v_wallet_jodi_game);
        totalJodiText = findViewById(R.id.total_tv_jodi);
        TextView zero_button = findViewById(R.id.zero_button);
        new NumberChipFactory(this);

        // Both extras must be non-empty; otherwise the title stays unset, no jodi-date request is
        // sent, and a toast reports the missing name.
        if (AppUtils.isNotEmpty(leftDigit, rightDigit)) {
            game_name.setText(rightDigit);
            getJodiDate(rightDigit);

        } else {
            Toast.makeText(ActivityDigitBasedJodi.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the extras were present.
        fetchDates(empId);

        leftDigitEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Clearing the right box fires the right watcher, which sees an empty box and does
            // nothing, so the two watchers do not keep clearing each other.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (leftDigitEdit.getText().length() > 0) {
                    rightDigitEdit.getText().clear();
                }
            }
        });

        rightDigitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Mirrors the left watcher, so after either edit at most one box holds a digit.
                if (rightDigitEdit.getText().length() > 0) {
                    leftDigitEdit.getText().clear();
                }
            }
        });

        // The selection is not tracked here; place_bet_jodi reads the spinner's current item when
        // it submits.
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Does nothing for a null or empty id; otherwise it shows the loading dialog and enqueues a
     * getWallet request for that id.
     */
    public final void fetchDates(String str) {
        if (AppUtils.isNotEmpty(str)) {
            loadingDialog.loadingDialog.show();
            try {
                apiService.getWallet(str).enqueue(new DigitBasedJodiCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }


    }
//-------------JodiList--------

    public static void onJodiListResponse(ActivityDigitBasedJodi digitBasedJodiActivity, String str) {
        // Reads data as an array of jodi strings without checking Code. Each jodi takes the amount
        // typed right now, so earlier batches keep their own amounts. For example, assuming equals
        // compares jodi and money: with 12 at 10 already listed, a reply of [12, 13] at amount 10
        // adds only 13, while at amount 20 both are added.
        try {

            JSONArray jsonArray = new JSONObject(str).getJSONArray("data");
            ArrayList<DigitBasedJodi> _temp = new ArrayList<DigitBasedJodi>();

            for (int i = 0; i < jsonArray.length(); i++) {
                DigitBasedJodi jodi = new DigitBasedJodi();
                jodi.setJodi(jsonArray.getString(i));
                jodi.setMoney(digitBasedJodiActivity.getAmount());
                if (!digitBasedJodiActivity.jodiBids.contains(jodi)) {
                    _temp.add(jodi);
                }
            }
            // Empty when the reply held no items or every item was already listed; either way
            // nothing changes and the toast asks for valid digits.
            if (_temp.isEmpty()) {
                Toast.makeText(digitBasedJodiActivity, "Please enter valid digits", Toast.LENGTH_SHORT).show();
            } else {
                digitBasedJodiActivity.jodiBids.addAll(_temp);

                // The first batch builds the adapter with a vertical layout manager; later batches
                // are appended to the adapter's jodis list and the whole list is redrawn.
                if (digitBasedJodiActivity.jodiAdapter == null) {
                    digitBasedJodiActivity.jodiAdapter = new JodiAdapter(digitBasedJodiActivity, _temp);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(digitBasedJodiActivity, 1, false);
                    digitBasedJodiActivity.recyclerView.setLayoutManager(linearLayoutManager);
                    digitBasedJodiActivity.recyclerView.setAdapter(digitBasedJodiActivity.jodiAdapter);

                } else {
                    digitBasedJodiActivity.jodiAdapter.jodis.addAll(_temp);
                    digitBasedJodiActivity.jodiAdapter.notifyDataSetChanged();
                }

                // A null second argument leaves jodiBids as it is, so this only recomputes the
                // shown total and count.
                digitBasedJodiActivity.updateTotals(digitBasedJodiActivity.jodiBids, null, null);
            }

        } catch (Exception jSONException) {
            jSONException.printStackTrace();
        }
    }

    //-------------Dates--------

    public static void onDatesResponse(ActivityDigitBasedJodi digitBasedJodiActivity, String str) {
        // Only a Code of "200" fills the spinner. Each data item must be an object with a date
        // string; a missing key throws JSONException, which skips building the adapter. A new
        // adapter over dates is built on each success.
        try {
            JSONObject resData = new JSONObject(str);
            if (resData.optString("Code").equals("200")) {
                JSONArray jsonArray = resData.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    new DatesResponse();
                    String date = jsonArray.getJSONObject(i).getString("date");
                    digitBasedJodiActivity.dates.add(date);
                }
                digitBasedJodiActivity.dateAdapter = new ArrayAdapter<>(digitBasedJodiActivity, R.layout.support_simple_spinner_dropdown_item, digitBasedJodiActivity.dates);
                digitBasedJodiActivity.dateSpinner.setAdapter(digitBasedJodiActivity.dateAdapter);
            } else {
                Toast.makeText(digitBasedJodiActivity, ("" + resData.optString("message")), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    //-------------Wallet--------

    public static void onWalletResponse(ActivityDigitBasedJodi digitBasedJodiActivity, String str) {
        // Same Code check as the other handlers; on 200 the data string goes to updateWallet.
        try {
            JSONObject resData = new JSONObject(str);
            if (resData.optString("Code").equals("200")) {
                digitBasedJodiActivity.updateWallet(resData.optString("data"));
            } else {
                Toast.makeText(digitBasedJodiActivity, ("" + resData.optString("message")), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

/**
 * Closes the loading dialog, then shows a non-cancelable dialog with the server message. OK
 * refetches through update, resets the form and list through clear_triple, then closes the dialog.
 * Both are called with a null View, which neither method reads.
 */
public final void showThankYouDialog(String message) {
    loadingDialog.dismissLoading();
    ViewGroup viewGroup = findViewById(android.R.id.content);
    View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(dialogView);
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
    alertDialog.setCancelable(false);

    TextView messageText = dialogView.findViewById(R.id.txt_message);
    messageText.setText(message);

    TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
    buttonOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Handle the click event
            update(null);
            clear_triple(null);
            alertDialog.dismiss();
        }
    });
}

    /**
     * Unlike the other requests, this one shows no loading dialog, and a failure to enqueue is
     * only printed.
     */
    private void getJodiDate(String bidValue) {
        try {
            apiService.getJodiDate(bidValue).enqueue(new DigitJodiCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a digit in one box and an amount accepted by AppUtils.isValidAmount. It sends type
     * "left" when the left box has text, otherwise "right", with that box's digit. For example, an
     * empty left box and right "4" send right and 4. The watchers normally leave only one box
     * filled; if both held text, left would win.
     */
    public void getDigitBasedJodiValidation(final View view) {
        if (getLeftDigit().isEmpty() && getRightDigit().isEmpty()) {

            Toast.makeText(this, "Please Enter Bid Digit!!!", Toast.LENGTH_SHORT).show();
        } else if (AppUtils.isValidAmount(getAmount())) {

            String type = getLeftDigit().isEmpty() ? "right" : "left";
            String digit = getLeftDigit().isEmpty() ? getRightDigit() : getLeftDigit();

            try {
                loadingDialog.loadingDialog.show();
                apiService.getDigitBasedJodi(type, digit).enqueue(new ActivityDigitBasedJodiCallback(this));
            } catch (Exception e) {
                loadingDialog.dismissLoading();
                e.printStackTrace();
            }
        } else {

            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Read fresh on each call, so each jodi gets the amount typed when its list arrives, not when
     * its digit was entered.
     */
    public String getAmount() {
        return AppUtils.textOf(amountEdit);
    }

    public String getLeftDigit() {
        return AppUtils.textOf(leftDigitEdit);
    }

    public String getRightDigit() {
        return AppUtils.textOf(rightDigitEdit);
    }

    //------------On Update Wallet

    public final void updateWallet(String str) {
        // place_bet_jodi compares the bid total against the text shown here; only a non-empty
        // value is saved under sp_wallet.
        walletText.setText(str);
        if (AppUtils.isNotEmpty(str)) {
            AppUtils.putString(AppUtils.getPrefs(ActivityDigitBasedJodi.this).edit(), "sp_wallet", str);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    //----On----Jodi---Bid----Response

    public static void onJodiBidResponse(ActivityDigitBasedJodi digitBasedJodiActivity, String str) {

        // On 200, showThankYouDialog takes over and closes the loading dialog itself. Otherwise
        // the loading dialog closes, the amount box and totalJodiText are cleared, and the server
        // message is shown; jodiBids, the list and the bid count stay as they were.
        try {
            JSONObject resData = new JSONObject(str);
            if (resData.optString("Code").equals("200")) {

                digitBasedJodiActivity.showThankYouDialog(resData.optString("message"));

            } else {
                digitBasedJodiActivity.loadingDialog.dismissLoading();
                digitBasedJodiActivity.amountEdit.setText("");
                digitBasedJodiActivity.games.clear();
                digitBasedJodiActivity.totalJodiText.setText("");
                Toast.makeText(digitBasedJodiActivity, ("" + resData.optString("message")), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException jSONException) {
            // A parse error closes the loading dialog and shows no message.
            jSONException.printStackTrace();
            digitBasedJodiActivity.loadingDialog.dismissLoading();
            digitBasedJodiActivity.games.clear();

        }
    }

    /**
     * A non-null second argument replaces jodiBids' contents with _Jodi first. The total is the
     * integer sum of each entry's money and the count is the list size, so amounts 10, 10 and 25
     * show 45 and 3. Money that is not an integer throws NumberFormatException to the caller.
     */
    public void updateTotals(ArrayList<DigitBasedJodi> _Jodi, String s, String e) {
        if (s != null) {
            DigitBasedJodi digitBasedJodi = new DigitBasedJodi();
            digitBasedJodi.setJodi(s);
            digitBasedJodi.setMoney(e);
            jodiBids.clear();
            jodiBids.addAll(_Jodi);

        }

        int _tsize = _Jodi.size();
        int total = 0;
        for (int i = 0; i < _Jodi.size(); i++) {
            total = total + Integer.parseInt(_Jodi.get(i).getMoney());
        }

        totalText.setText(String.valueOf(total));
        bidsCountText.setText(String.valueOf(_tsize));

    }

    public void back(View view) {
        finish();
    }

    /**
     * Empties both digit boxes, the amount, jodiBids and the adapter's list, and sets the total
     * and count to 0; totalJodiText and the date spinner keep their contents.
     */
    public void clear_triple(View view) {

        leftDigitEdit.setText("");
        rightDigitEdit.setText("");
        amountEdit.setText("");

        jodiBids.clear();

        if (jodiAdapter != null) {
            jodiAdapter.clearJodis();
        }

        totalText.setText("0");
        bidsCountText.setText("0");
    }

    /**
     * The checks run in a fixed order and the first failure shows its toast: wallet, amount
     * present, amount valid, a digit entered, list non-empty, date selected. The wallet check also
     * refuses a total equal to the balance; for example, total 100 with wallet 100 is refused. The
     * amount and digit boxes are checked even though each listed jodi already carries its own
     * amount.
     */
    public void place_bet_jodi(View view) {

        String msg = "";

        if (AppUtils.toDouble(totalText) >= AppUtils.toDouble(walletText)) {

            msg = "You don't have sufficient wallet amount" + " Please Deposite your account !";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

        } else if (getAmount().equals("")) {
            msg = "Please Enter Amount !";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isValidAmount(getAmount())) {
            msg = "Bet amount should greater or equal to 5!";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else if (getLeftDigit().isEmpty() && getRightDigit().isEmpty()) {
            msg = "Please Enter Bid Digit!!!";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            if (!jodiBids.isEmpty()) {
                Object selectedDate = dateSpinner.getSelectedItem();
                if (selectedDate == null) {
                    Toast.makeText(this, "Date not Found!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String anList = selectedDate.toString();
                SharedPreferences sharedPref = AppUtils.getPrefs(ActivityDigitBasedJodi.this);
                // Reads the preference again instead of the field, so the field is shadowed for
                // the rest of this block.
                String empId = sharedPref.getString("sp_emp_id", null);
                // The bid extra becomes the open-time argument of setBidDetails, and the name
                // extra becomes the game name.
                String openTime = rightDigit;
                String closeTime = leftDigit;

                // Each jodi becomes a Game wrapping a DataF that holds the jodi as its game and
                // its money.
                ArrayList<Game> list_gm = new ArrayList();
                for (int i = 0; i < jodiBids.size(); i++) {
                    DigitBasedJodi jodi = jodiBids.get(i);
                    Game game = new Game();
                    DataF data = new DataF();
                    data.setGame(jodi.getJodi());
                    data.setMoney(jodi.getMoney());
                    game.setDataF(data);
                    list_gm.add(game);
                }
                // The same integer sum as updateTotals; three jodis at 10 give 30.
                int amount = 0;
                for (int i = 0; i < jodiBids.size(); i++) {
                    amount = amount + Integer.parseInt(jodiBids.get(i).getMoney());
                }
                UserBid userBidRequest = new UserBid();
                userBidRequest.setList_game(list_gm);
                userBidRequest.setDp_id(empId);
                userBidRequest.setApp("YOUR_APP_ID");
                userBidRequest.setGame_name(closeTime);
                // Passes the summed amount, the selected date text and the fixed "Jodi" label
                // along with the request.
                AppUtils.setBidDetails(amount, userBidRequest, openTime, anList, "Jodi");

                submitBid(userBidRequest);
            } else {
                msg = "Please add Jodi with + Add More button";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reloads through fetchDates with the employee id read in onCreate.
     */
    public void update(View view) {
        fetchDates(empId);
    }

    /**
     * Shows the loading dialog before enqueueing. It is closed by showThankYouDialog or by
     * onJodiBidResponse's failure paths, not here, and a failure to enqueue is only printed.
     */
    public final void submitBid(UserBid userBidRequest) {
        try {
            loadingDialog.loadingDialog.show();
            apiService.placeUserBet(userBidRequest).enqueue(new DigitBasedJodiCallback2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
