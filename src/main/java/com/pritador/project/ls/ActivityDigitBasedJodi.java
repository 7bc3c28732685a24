/*
 * Builds and places jodi bids from a single left or right digit. The user enters a digit on one
 * side (typing in one field clears the other) and an amount. getDigitBasedJodiValidation asks the
 * server for the jodis that match that side and digit, and onDigitJodiResponse appends the new
 * ones, each priced at the current amount, to digitBids and the list adapter, then refreshes the
 * count and sum. place_bet_jodi checks the wallet, amount, digit and date, turns digitBids into a
 * UserBid and sends it through placeBid. A successful reply opens a thank-you dialog whose OK
 * reloads the wallet and clears the screen. The static on...Response methods receive the activity
 * and the raw JSON string and update its public fields.
 */
package com.pritador.project.ls;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.DigitBasedJodi;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import api.ApiService;

import core.BetCallback;
import core.DigitBidAdapter;
import core.GameDatesCallback;
import core.JodiWalletCallback;
import core.PlaceBidCallback;

import database.DatabaseHelper;

import dialogs.LoadingDialog;

import helpers.ApiUtils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

import java.util.ArrayList;

public class ActivityDigitBasedJodi extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public TextView txtGameName;
    public TextView txtBids;
    public TextView txtTotal;
    public TextView txtTotalTv;
    public EditText amountEditText;
    public Spinner dateSpinner;

    public ArrayAdapter adapter_battel;
    public ApiService apiService;
    /**
     * Filled by onDatesResponse and shown in dateSpinner. place_bet_jodi reads the selected entry
     * as the bid date.
     */
    public ArrayList<String> dates = ApiUtils.createArrayList();
    /**
     * Taken from the intent's "bid" extra. It is shown as the title and used as the game value for
     * both the date request and the bid.
     */
    public String bidValue;
    public EditText edtLeftDigit;
    public EditText edtRightDigit;
    public DigitBidAdapter bidAdapter;
    public RecyclerView rvDigits;
    public String empId;
    public LoadingDialog progressDialog;
    public TextView txtWalletAmount;
    public String gameName;


    public ArrayList<Game> games = new ArrayList<>();
    /**
     * The authoritative list of added bids. Totals and the placed bid are built from it, while the
     * adapter's own items list is appended separately.
     */
    public ArrayList<DigitBasedJodi> digitBids = new ArrayList<>();

    public static void onDatesResponse(ActivityDigitBasedJodi activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns "" for a missing Code, so such a reply only shows a toast.
            if (jsonObject.optString("Code").equals("200")) {
                // getJSONArray throws when "data" is absent or not an array. The catch below then
                // only prints the stack trace, and the spinner stays unchanged.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    new DatesResponse();
                    String date = jsonArray.getJSONObject(i).getString("date");
                    activity.dates.add(date);
                }
                // A new adapter over the whole dates list replaces any earlier one. The first
                // layout styles the closed spinner and the second styles the dropdown rows.
                activity.adapter_battel = new ArrayAdapter(activity, R.layout.simple_spinner_dropdown_item, activity.dates);
                activity.adapter_battel.setDropDownViewResource(R.layout.spinner_dropdown);
                activity.dateSpinner.setAdapter(activity.adapter_battel);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onWalletResponse(ActivityDigitBasedJodi activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                activity.updateWalletAmount(jsonObject.optString("data"));
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onPlaceBidResponse(ActivityDigitBasedJodi activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // On success the thank-you dialog hides the loading dialog itself.
            if (jsonObject.optString("Code").equals("200")) {
                activity.showThankYouDialog(jsonObject.optString("message"));
            } else {
                // On a rejected bid the amount field, games and total text view are cleared, but
                // digitBids and the adapter keep their entries.
                activity.progressDialog.hide();
                activity.amountEditText.setText("");
                activity.games.clear();
                activity.txtTotalTv.setText("");
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // An unparsable reply still closes the loading dialog and shows a generic toast, so
            // the screen is not left blocked.
            e.printStackTrace();
            activity.progressDialog.hide();
            Toast.makeText(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    public static void onDigitJodiResponse(ActivityDigitBasedJodi activity, String response) {
        try {
            ArrayList<DigitBasedJodi> digitBasedJodiArrayList = new ArrayList<>();
            // "data" is expected to be a plain array of jodi strings. Each one is paired with
            // whatever amount is in the field at this moment.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                DigitBasedJodi digitBasedJodi = new DigitBasedJodi();
                digitBasedJodi.setJodi(jsonArray.getString(i));
                digitBasedJodi.setMoney(activity.getAmount());
                // skip jodis that are already in the bid list
                if (!activity.digitBids.contains(digitBasedJodi)) {
                    digitBasedJodiArrayList.add(digitBasedJodi);
                }
            }
            // The list is empty when the server returns no jodis or every returned one is already
            // present. For example, fetching the same digit twice adds nothing the second time and
            // shows this toast.
            if (digitBasedJodiArrayList.isEmpty()) {
                Toast.makeText(activity, "Please enter valid digits", Toast.LENGTH_SHORT).show();
            } else {
                activity.digitBids.addAll(digitBasedJodiArrayList);
                DigitBidAdapter bidAdapter = activity.bidAdapter;
                if (bidAdapter == null) {
                    // The first batch creates the adapter over that batch's list and sets up the
                    // RecyclerView. Later batches are appended to the adapter's items and the
                    // whole view is redrawn.
                    activity.bidAdapter = new DigitBidAdapter(activity, null, digitBasedJodiArrayList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                    activity.rvDigits.setLayoutManager(linearLayoutManager);
                    activity.rvDigits.setAdapter(activity.bidAdapter);
                } else {
                    bidAdapter.items.addAll(digitBasedJodiArrayList);
                    bidAdapter.notifyDataSetChanged();
                }
                // Totals are computed over all of digitBids, not just this batch.
                activity.updateTotals(activity.digitBids, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_digit_based);

        getSupportActionBar().hide();

        SharedPreferences prefs = AppUtils.getPrefs(this);
        empId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        progressDialog = new LoadingDialog(this);
        edtLeftDigit = findViewById(R.id.edt_left_digit);
        edtRightDigit = findViewById(R.id.edt_right_digit);
        amountEditText = findViewById(R.id.amountEditText);
        txtTotal = findViewById(R.id.txt_total);
        rvDigits = findViewById(R.id.rvDigitBasedJodi);
        txtBids = findViewById(R.id.txt_bids);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies for this client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);

        txtGameName = findViewById(R.id.text_v_game_app_jodi);
        RelativeLayout back = findViewById(R.id.linear_one);
        dateSpinner = findViewById(R.id.date_architecture);
        txtWalletAmount = findViewById(R.id.text_v_wallet_jodi_game);
        LinearLayout temporaryLl = (LinearLayout) findViewById(R.id.linear0);
        txtTotalTv = (TextView) findViewById(R.id.total_tv_jodi);
        TextView zeroBtn = findViewById(R.id.zero_button);

        Intent it = getIntent();
        bidValue = it.getStringExtra("bid");
        String openTime = it.getStringExtra("open");
        String closeTime = it.getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        DatabaseHelper helper = new DatabaseHelper(this);

        // The game dates are requested only when the isNotEmpty check on the name and bid value
        // passes. Otherwise a toast reports the missing game.
        if (AppUtils.isNotEmpty(gameName, bidValue)) {
            txtGameName.setText(bidValue);
            // load the bid dates of this game into the date spinner
            String gameBid = bidValue;
            try {
                // No loading dialog is shown for this request.
                Call<String> call = apiService.fetchGameDates(gameBid);
                call.enqueue(new GameDatesCallback(this));
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // This is called even when empId is null, because fetchWalletAmount itself skips an empty
        // id.
        fetchWalletAmount(empId);

        edtLeftDigit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing...
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a left digit clears the right field. That clear fires the right watcher,
                // but the right field's length is then 0, so it leaves the left field alone and
                // the two watchers do not loop.
                if (edtLeftDigit.getText().length() > 0) {
                    edtRightDigit.getText().clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });
        edtRightDigit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing...
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edtRightDigit.getText().length() > 0) {
                    edtLeftDigit.getText().clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing...
            }
        });

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorWhite));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    /**
     * The amount text as returned by ApiUtils.getInputText. It is compared with "" and later
     * parsed with Integer.parseInt.
     */
    public String getAmount() {
        return ApiUtils.getInputText(amountEditText);
    }

    public String getLeftDigit() {
        return ApiUtils.getInputText(edtLeftDigit);
    }

    public String getRightDigit() {
        return ApiUtils.getInputText(edtRightDigit);
    }

    /**
     * Fetches the wallet balance of the given user.
     */
    public final void fetchWalletAmount(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            // The dialog is shown before the request and is expected to be closed once the wallet
            // reply arrives.
            progressDialog.dialog.show();
            try {
                Call<String> call = apiService.fetchWalletAmount(empId);
                call.enqueue(new JodiWalletCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * The label is updated even when the value is empty, but only a non-empty balance is stored
     * under "sp_wallet".
     */
    public final void updateWalletAmount(String wallet) {
        txtWalletAmount.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            SharedPreferences.Editor editor = AppUtils.getPrefs(this).edit();
            editor.putString("sp_wallet", wallet);
            editor.apply();
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    public void back(View view) {
        finish();
    }


    /**
     * Resets the inputs, digitBids, the adapter and both totals to "0". The games list is not
     * touched.
     */
    public void clear_triple(View v) {
        edtLeftDigit.setText("");
        edtRightDigit.setText("");
        amountEditText.setText("");
        digitBids.clear();
        if (bidAdapter != null) {
            bidAdapter.clear();
        }
        txtTotal.setText("0");
        txtBids.setText("0");
    }

    public void place_bet_jodi(View view) {
        // Wallet and total are both read back from the text views. The total therefore reflects
        // the last updateTotals call.
        Double wallet_amount = ApiUtils.parseWalletAmount(txtWalletAmount);
        double tempAmt = ApiUtils.getAmountValue(txtTotal);
        // An equal total counts as insufficient. A total of 100 against a wallet of 100 is
        // refused.
        if (tempAmt >= wallet_amount) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {
            if (getAmount().equals("")) {
                Toast.makeText(ActivityDigitBasedJodi.this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();

            } else {
                // Minimum is decided by AppUtils.isMinimumBet, and the toast states it as 5.
                if (AppUtils.isMinimumBet(getAmount())) {
                    // A digit must still be in one of the fields even though the bids are already
                    // in digitBids.
                    if (getLeftDigit().isEmpty() && getRightDigit().isEmpty()) {
                        Toast.makeText(this, "Please Enter Bid Digit!!!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!digitBids.isEmpty()) {
                            // The selected item is null while the spinner has no dates, for
                            // example before the dates reply has arrived.
                            if (dateSpinner.getSelectedItem() == null) {
                                Toast.makeText(this, "Please select a date", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String bidDate = dateSpinner.getSelectedItem().toString();
                            // The id is re-read from preferences rather than taken from the empId
                            // field.
                            String dpId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                            String gameBid = bidValue;
                            String gameName = this.gameName;

                            // Each jodi becomes a Game wrapping a DataF with the jodi and the
                            // money stored when it was added, not the amount in the field now.
                            ArrayList<Game> bidData = new ArrayList<>();
                            for (int i = 0; i < digitBids.size(); i++) {
                                DigitBasedJodi bidLitsDigits = digitBids.get(i);
                                Game game = new Game();
                                DataF dataF = new DataF();
                                dataF.setGame(bidLitsDigits.getJodi());
                                dataF.setMoney(bidLitsDigits.getMoney());
                                game.setDataF(dataF);
                                bidData.add(game);
                            }
                            // Each stored money string must parse as an int. Three jodis at "10"
                            // give a total of 30.
                            int total = 0;
                            for (int i = 0; i < digitBids.size(); i++) {
                                total = total + Integer.parseInt(digitBids.get(i).getMoney());
                            }

                            UserBid userBid = new UserBid();
                            userBid.setList_game(bidData);
                            userBid.setDp_id(dpId);
                            userBid.setApp("playsatta");
                            userBid.setGame_name(gameName);
                            // The total, game value, date and "Jodi" type are passed to
                            // ApiUtils.recordBid before the request is sent.
                            ApiUtils.recordBid(total, userBid, gameBid, bidDate, "Jodi");

                            placeBid(userBid);


                        } else {
                            Toast.makeText(this, "Please add Jodi with + Add More button", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(ActivityDigitBasedJodi.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * placed user bid to server
     */
    public final void placeBid(UserBid userBid) {
        // The dialog is closed by onPlaceBidResponse on every path, through showThankYouDialog or
        // an explicit hide.
        try {
            progressDialog.dialog.show();
            Call<String> call = apiService.placeBid(userBid);
            call.enqueue(new PlaceBidCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showThankYouDialog(String msg) {
        progressDialog.hide();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        // setCancelable(false) still applies after show, so only the OK button closes the dialog.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);

        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        txtMessage.setText(msg);
        TextView ok = dialogView.findViewById(R.id.buttonOk);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wallet is reloaded before the screen is cleared. The View argument is
                // unused, so null is passed.
                update(null);
                clear_triple(null);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows the total bet amount and the number of bids in the given list.
     */
    public void updateTotals(ArrayList<DigitBasedJodi> bidList, String actionView, String btnRemove) {
        // The count is the list size and the total is the integer sum of each entry's money. Two
        // bids of "5" and "20" show 2 and 25.
        int bids = bidList.size();
        int total = 0;
        for (int i = 0; i < bidList.size(); i++) {
            total = total + Integer.parseInt(bidList.get(i).getMoney());
        }

        txtTotal.setText(String.valueOf(total));
        txtBids.setText(String.valueOf(bids));
    }

    /**
     * Reloads the wallet balance.
     */
    public void update(View view) {
        fetchWalletAmount(empId);
    }



    /**
     * Asks the server for the jodis that match a single digit. The reply is handled by
     * onDigitJodiResponse.
     */
    public void getDigitBasedJodiValidation(View view) {
        if (getLeftDigit().isEmpty() && getRightDigit().isEmpty()) {
            Toast.makeText(this, "Please Enter Bid Digit!!!", Toast.LENGTH_SHORT).show();
        } else {
            if (AppUtils.isMinimumBet(getAmount())) {

                // The watchers leave at most one field filled, and the non-empty one is used. An
                // empty left and "7" on the right give side "right" and digit "7".
                String side = getLeftDigit().isEmpty() ? "right" : "left";
                String digit = getLeftDigit().isEmpty() ? getRightDigit() : getLeftDigit();
                // fetch the jodis for the given left/right digit from the server
                try {
                    progressDialog.dialog.show();
                    Call<String> call = apiService.fetchDigitBids(side, digit);
                    call.enqueue(new BetCallback(this));

                } catch (Exception e) {
                    // A failure while creating the call hides the dialog, because no callback will
                    // close it.
                    progressDialog.hide();
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(ActivityDigitBasedJodi.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
