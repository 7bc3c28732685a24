/*
 * Lets the user build a list of two-digit jodi bids for one game and submit them together as one
 * bid. onCreate reads the game from intent extras, builds the Retrofit API, and requests the play
 * dates and the wallet balance. Entering a digit and an amount fetches matching jodis, which are
 * appended to selectedJodis and shown in the recycler. place_bet_jodi checks the inputs and the
 * wallet, turns the list into a UserBid and posts it. The static handle methods take the activity
 * and a raw JSON string and treat a Code of "200" as success. clear_triple resets selectedJodis,
 * the adapter and the total views together.
 */
package com.pritador.project.ls;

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

import android.os.Bundle;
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


import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.ui.GroupJodiCallback;
import app.ui.JodiAdapter;
import app.ui.GroupJodiResponseCallback;
import app.ui.ActivityGroupJodiCallback;
import ui.PlaceBidCallback;


import data.api.ApiService;
import utils.AppUtils;
import app.ui.LoadingDialogHelper;
import database.DatabaseHelper;

public class ActivityGroupJodi extends AppCompatActivity {
    public TextView totalAmountText, bidCountText, gameNameText, walletText, totalTv;
    public static final int DEFAULT_TAB_INDEX = 0;
    public EditText digitEdit, amountEdit;
    public RecyclerView digitRecycler;
    public LoadingDialogHelper progressDialog;
    public JodiAdapter digitAdapter;
    public String gameName;
    /**
     * Filled by handleDatesResponse and shown in the date spinner. The selected entry becomes the
     * bid's play date.
     */
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<Game> games = new ArrayList<>();
    public ApiService api;
    /**
     * Holds every jodi added so far, each carrying the amount typed when it was fetched. The
     * totals and the submitted bid are built from this list.
     */
    public ArrayList<DigitBasedJodi> selectedJodis = new ArrayList<>();
    public String gameBid;
    public Spinner dateSpinner;
    public ArrayAdapter dateAdapter;

    public String employeeId;

    // Fills the date spinner from the server's list of dates.
    public static void handleDatesResponse(ActivityGroupJodi activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                // Appends to dates without clearing it first, so a second successful response adds
                // its dates after the existing ones.
                for (int i = 0; i < jsonArray.length(); i++) {
                    new DatesResponse();
                    String date = jsonArray.getJSONObject(i).getString("date");
                    activity.dates.add(date);
                }
                (activity.dateAdapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_dropdown_item, activity.dates))
                        .setDropDownViewResource(R.layout.spinner_dropdown);
                activity.dateSpinner.setAdapter(activity.dateAdapter);
            } else {
                // Any other Code shows the server's message. A body that is not valid JSON is only
                // printed.
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When Code is "200", shows the balance from the data field and stores it. Otherwise it shows
     * the server message.
     */
    public static void handleWalletResponse(ActivityGroupJodi activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                activity.showWallet(object.optString("data"));
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, the thank-you dialog takes over and dismisses the loading dialog itself. On
     * failure, the loading dialog is dismissed here and the amount field, games and total_tv are
     * cleared. This code does not touch selectedJodis or the recycler rows.
     */
    public static void handleBidResponse(ActivityGroupJodi activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                activity.showThankYouDialog(object.optString("message"));
            } else {
                activity.progressDialog.dismissLoading();
                activity.amountEdit.setText("");
                activity.games.clear();
                activity.totalTv.setText("");
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Dismissing here as well keeps the loading dialog from staying up when the body is
            // not valid JSON.
            e.printStackTrace();
            activity.progressDialog.dismissLoading();
        }
    }

    // Adds the jodis returned for the entered digit that are not in the list yet.
    public static void handleJodiResponse(ActivityGroupJodi activity, String response) {
        try {
            // Drops entries that selectedJodis.contains reports as present. If none remain, the
            // same message as for invalid digits is shown and nothing is added.
            ArrayList<DigitBasedJodi> newJodis = new ArrayList<>();
            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                DigitBasedJodi jodi = new DigitBasedJodi();
                jodi.setJodi(jsonArray.getString(i));
                // Each jodi takes the amount field's text at this moment, so changing the field
                // later does not change jodis already added.
                jodi.setMoney(activity.getAmount());
                if (!activity.selectedJodis.contains(jodi)) {
                    newJodis.add(jodi);
                }
            }
            if (newJodis.isEmpty()) {
                Toast.makeText(activity, "Please enter valid digits", Toast.LENGTH_SHORT).show();
            } else {
                activity.selectedJodis.addAll(newJodis);
                JodiAdapter adapter = activity.digitAdapter;
                // The first batch creates the adapter and a vertical layout manager. Later batches
                // are appended to the adapter's own list, and the adapter is then notified.
                if (adapter == null) {
                    activity.digitAdapter = new JodiAdapter(activity, newJodis);
                    LinearLayoutManager manager = new LinearLayoutManager(activity, 1, false);
                    activity.digitRecycler.setLayoutManager(manager);
                    activity.digitRecycler.setAdapter(activity.digitAdapter);
                } else {
                    adapter.jodis.addAll(newJodis);
                    adapter.notifyDataSetChanged();
                }
                // Runs after addAll so the totals include the new batch. For example, two new
                // jodis at amount 10 on an empty list give a total of 20 and a count of 2.
                activity.updateTotals(activity.selectedJodis, null, null);
            }
        } catch (Exception e) {
            // Parsing errors, such as a body without a data array, are only printed.
            e.printStackTrace();
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_jodi);
        getSupportActionBar().hide();
        SharedPreferences prefs = AppUtils.getPrefs(this);
        // Kept for loadWallet, which runs again through update when the thank-you dialog is
        // confirmed.
        employeeId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);

        progressDialog = new LoadingDialogHelper(this);
        digitEdit = (EditText) findViewById(R.id.edt_left_digit);
        amountEdit = (EditText) findViewById(R.id.amountEditText);
        totalAmountText = (TextView) findViewById(R.id.txt_total);
        digitRecycler = (RecyclerView) findViewById(R.id.rvDigitBasedJodi);
        bidCountText = (TextView) findViewById(R.id.txt_bids);


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        // Scalars is registered before Gson, so String-typed responses are delivered as raw text
        // rather than parsed by Gson.
        this.api = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(client)
                .build()
                .create(ApiService.class);
        gameNameText = (TextView) findViewById(R.id.text_v_game_app_jodi);
        RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.linear_one);
        dateSpinner = (Spinner) findViewById(R.id.date_architecture);
        walletText = (TextView) findViewById(R.id.text_v_wallet_jodi_game);
        LinearLayout layout = (LinearLayout) findViewById(R.id.linear0);
        totalTv = (TextView) findViewById(R.id.total_tv_jodi);
        TextView zeroButton = (TextView) findViewById(R.id.zero_button);
        gameBid = getIntent().getStringExtra("bid");
        getIntent().getStringExtra("open");
        getIntent().getStringExtra("close");
        gameName = getIntent().getStringExtra("name");
        new DatabaseHelper(this);

        // Both the name and bid extras must pass AppUtils.isNotEmpty. The bid extra is then shown
        // as the title and used to request the play dates. Otherwise only a toast appears and the
        // date spinner stays empty.
        if (AppUtils.isNotEmpty(gameName, gameBid)) {
            gameNameText.setText(gameBid);
            String param1 = gameBid;

            try {
                api.getJodiDate(param1).enqueue(new GroupJodiResponseCallback(ActivityGroupJodi.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // The wallet is requested whether or not the game extras were found.
        loadWallet(employeeId);


        this.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Colours the spinner's displayed selection white. getChildAt(0) is the view that
            // shows the current item.
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(ActivityGroupJodi.this.getResources().getColor(R.color.colorWhite));
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public String getAmount() {
        return AppUtils.textOf(amountEdit);
    }

    public String getDigit() {
        return AppUtils.textOf(digitEdit);
    }


    /**
     * Does nothing for an empty id. Otherwise it shows the loading dialog and starts the wallet
     * request.
     */
    public final void loadWallet(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            progressDialog.loadingDialog.show();
            String param1 = empId;

            try {
                api.getWallet(param1).enqueue(new ActivityGroupJodiCallback(ActivityGroupJodi.this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }



    /**
     * The text view is updated even for an empty value. Only a non-empty balance is saved under
     * sp_wallet in preferences.
     */
    public final void showWallet(String wallet) {
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            SharedPreferences prefs = AppUtils.getPrefs(this);
            AppUtils.putString(prefs.edit(), "sp_wallet", wallet);
            return;
        }
        Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismisses the loading dialog first, then shows a non-cancelable dialog with the server
     * message.
     */
    public final void showThankYouDialog(String message) {
        progressDialog.dismissLoading();
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.txt_message);
        tvMessage.setText(message);
        ((TextView) dialogView.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
            // OK reloads the wallet and resets the fields, the jodi list and the totals before
            // closing, ready for the next bid.
            public void onClick(View view) {
                ActivityGroupJodi.this.update(null);
                ActivityGroupJodi.this.clear_triple(null);
                dialog.dismiss();
            }
        });
    }

    public final void placeBid(UserBid userBid) {
        try {
            progressDialog.loadingDialog.show();
            api.placeBid(userBid).enqueue(new PlaceBidCallback(ActivityGroupJodi.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests jodis only when the digit text is exactly two characters and AppUtils.isValidAmount
     * accepts the amount. For input "4", it stops at the length check. Each failing check sets a
     * message that is shown once at the end, while the request path returns early.
     */
    public void getDigitBasedJodiValidation(View v) {
        String errorMessage;

        if (getDigit().isEmpty()) {
            errorMessage = "Please Enter Bid Digit!!!";
        } else if (getDigit().length() != 2) {
            errorMessage = "Please Enter valid Jodi";
        } else if (AppUtils.isValidAmount(getAmount())) {
            String digit = getDigit();
            try {

                progressDialog.loadingDialog.show();
                api.fetchDigitJodi(digit).enqueue(new GroupJodiCallback(ActivityGroupJodi.this));

            } catch (Exception e) {
                // Dismisses the dialog shown just above if the call cannot be started.
                progressDialog.dismissLoading();
                e.printStackTrace();
            }
            return;
        } else {
            errorMessage = "Bet amount should greater or equal to 5!";
        }
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Recomputes from the whole list instead of adding to the previous total. Every money value
     * must parse as an int, so amounts "10" and "25" give 35 with a count of 2.
     */
    public void updateTotals(ArrayList<DigitBasedJodi> digitBasedJodis, String left, String right) {
        int size = digitBasedJodis.size();
        int total = 0;
        for (int i = 0; i < digitBasedJodis.size(); i++) {
            total += Integer.parseInt(digitBasedJodis.get(i).getMoney());
        }
        totalAmountText.setText(String.valueOf(total));
        bidCountText.setText(String.valueOf(size));
    }

    /**
     * Clears the fields, selectedJodis, the adapter's rows and both counters together, so the
     * screen and the list stay in agreement.
     */
    public void clear_triple(View view) {
        digitEdit.setText("");
        amountEdit.setText("");
        selectedJodis.clear();
        if (digitAdapter != null) {
            digitAdapter.clearJodis();
        }
        totalAmountText.setText("0");
        bidCountText.setText("0");
    }

    /**
     * The checks run in a fixed order and the first failure decides the message. The amount and
     * digit fields must still be filled at submit time, even though each jodi already carries its
     * own amount.
     */
    public void place_bet_jodi(View view) {
        String message;
        Double walletAmount = AppUtils.toDouble(walletText);
        double total = AppUtils.toDouble(totalAmountText);

        // A total equal to the balance is refused as well. For example, a total of 100 against a
        // balance of 100 shows the deposit message.
        if (total >= walletAmount) {

            message = "You don't have sufficient wallet amount Please Deposite your account !";

        }
        //Validation for empty Amount
        else if (getAmount().equals("")) {
            message = "Please Enter Amount !";
        }
        //Validation for Bet Amount should be at least 5
        else if (!AppUtils.isValidAmount(getAmount())) {
            message = "Bet amount should greater or equal to 5!";
        }
        //Validation for Empty Bet Digit

        else if (getDigit().isEmpty()) {
            message = "Please Enter Bid Digit!!!";

        }
        //Validation for Empty Show Added List

        else if (!selectedJodis.isEmpty() && dateSpinner.getSelectedItem() == null) {
            // Reached only when jodis exist but no date is selected. With an empty list, the last
            // branch asks the user to add jodis instead.
            message = "Play date not Found!";
        }
        else if (!selectedJodis.isEmpty()) {
            String playDate = dateSpinner.getSelectedItem().toString();
            String userDp = AppUtils.getPrefs(ActivityGroupJodi.this).getString("sp_emp_id", null);
            String currentGame = gameBid;
            String gameName = this.gameName;
            ArrayList<Game> games = new ArrayList<>();
            // Each jodi becomes a Game wrapping a DataF that holds the jodi as the game and its
            // own amount.
            for (int i = 0; i < selectedJodis.size(); i++) {
                DigitBasedJodi jodi = selectedJodis.get(i);
                Game game = new Game();
                DataF dataF = new DataF();
                dataF.setGame(jodi.getJodi());
                dataF.setMoney(jodi.getMoney());
                game.setDataF(dataF);
                games.add(game);
            }
            // Summed again from the list, so it matches the total view if nothing changed since
            // updateTotals. For example, jodis at 10, 10 and 20 give 40.
            int total_amount = 0;
            for (int j = 0; j < selectedJodis.size(); j++) {
                total_amount = Integer.parseInt(selectedJodis.get(j).getMoney()) + total_amount;
            }
            UserBid bid = new UserBid();
            bid.setList_game(games);
            bid.setDp_id(userDp);
            bid.setApp("playsatta");
            bid.setGame_name(gameName);


            AppUtils.setBidDetails(total_amount, bid, currentGame, playDate, "Jodi");

            placeBid(bid);
            return;

        } else {
            message = "Please add Jodi with + Add More button";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called with null from the thank-you dialog. It reloads the wallet for the stored employee
     * id.
     */
    public void update(View view) {
        loadWallet(employeeId);
    }


}
