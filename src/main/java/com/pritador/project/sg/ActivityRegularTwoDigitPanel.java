/*
 * Runs the screen where a user picks a market date and an Open or Close side, sends entered digits
 * to the server to be expanded into SP, DP and TP pannas, and places bets on the collected pannas.
 * onCreate builds the Retrofit service, asks for the wallet balance and the market's dates, and
 * wires the date spinner so that it enables or disables the two side radios. The static
 * handle*Response methods take raw JSON strings and write into the activity's lists and views. The
 * three kind lists, selectedPannas and the adapter are shared state that refreshTotals and
 * clear_triple keep in step. place_bet_triple splits the pannas into up to six UserBid batches,
 * and submitBid sends them one after another, each only after the previous reply carried Code 200.
 */
package com.pritador.project.sg;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;
import common.Helpers;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LoadingDialogHelper;
import app.ui.RegularChoicePannaAdapter;
import app.ui.RegularTwoDigitPanelResponseCallback;
import app.ui.TwoDigitPanelCallback;
import app.ui.TwoDigitPanelCallback2;


import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.RegularChoicePanna;
import com.pritador.project.sg.pojo.UserBid;


import data.api.ApiService;



import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import utils.AppUtils;


public class ActivityRegularTwoDigitPanel extends AppCompatActivity {
    public TextView walletText, bazarText;
   public EditText amtv;
   public EditText dgts;
    public RadioButton openRadio, closeRadio;
    /**
     * t_tv shows the summed points and b_tv the number of selected pannas; refreshTotals writes
     * both, clear_triple resets them to 0, and place_bet_triple reads t_tv as the bid total.
     */
    public TextView t_tv,b_tv;
   /**
    * Filled by handleDatesResponse; the spinner listener searches it by date text to decide which
    * sides are open for the chosen date.
    */
   public ArrayList<DatesResponse> dates = new ArrayList<>();
   /**
    * Pannas grouped by kind (SP, DP, TP). handlePannaResponse adds only those not already present,
    * refreshTotals removes deselected ones, and place_bet_triple builds one bid per kind and side
    * from these lists.
    */
   public ArrayList<RegularChoicePanna> beanList_SP = new ArrayList<>();
   public ArrayList<RegularChoicePanna> beanList_DP = new ArrayList<>();
   public ArrayList<RegularChoicePanna> beanList_TP = new ArrayList<>();
    public String bazarName;
    public Spinner dateSpinner;
    public ArrayAdapter<String> dateAdapter;
    public ArrayList<Game> games = AppUtils.newList();

    public RecyclerView rv;
    public RegularChoicePannaAdapter adapter; // Adapter for RecyclerView
    public LoadingDialogHelper loadingDialog;
    public ApiService apiService;
    /**
     * One pending bid per kind and side, rebuilt on each place_bet_triple call; a null entry means
     * that combination has no pannas in the current batch.
     */
    public UserBid spOpenBid, spCloseBid, dpOpenBid, dpCloseBid, tpOpenBid, tpCloseBid;



    /**
     * Each flag is set just before its bid is submitted, so the chain in submitBid's onResponse
     * can skip bids already sent and pick the next pending one.
     */
    public boolean spOpenSent, spCloseSent, dpOpenSent, dpCloseSent, tpOpenSent, tpCloseSent;


    /**
     * Finishes a bet submission from the server's JSON reply: Code "200" shows the thank-you
     * dialog, which also dismisses the loading dialog, and any other code or unparsable text
     * dismisses loading and, for a parsed reply, clears the amount field and toasts the server
     * message.
     */
    public static void handleBidResponse(ActivityRegularTwoDigitPanel activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("Code");
            // optString returns an empty string when "Code" is absent, so a reply without a code
            // takes the failure branch rather than throwing.
            if (code.equals("200")) {
                String successMessage = jsonObject.optString("message");
                activity.showThankYouDialog(successMessage);

            } else {
                activity.loadingDialog.dismissLoading();
                activity.games.clear();
                activity.amtv.setText("");
                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException j) {
            j.printStackTrace();
            activity.loadingDialog.dismissLoading();
            activity.games.clear();
        }
    }

    /**
     * Turns the server's panna expansion into selected rows. Every panna from the SP, DP and TP
     * arrays gets the amount and side that are current when the reply arrives, not when the
     * request was sent. New pannas go into their kind list, into selectedPannas and into the
     * adapter, and the totals are then recomputed.
     */
    public static void handlePannaResponse(ActivityRegularTwoDigitPanel callback, String json) {
        try {
            // Create a list of RegularChoicePanna objects to store the parsed pannas
            ArrayList<RegularChoicePanna> beanLists = new ArrayList<>();

            // Parse the JSON response into a JSONObject
            JSONObject mainObject = new JSONObject(json);

            // Extract the "data" section, which contains the 'SP', 'DP', and 'TP' arrays
            JSONObject data = mainObject.getJSONObject("data");

            // Parse the arrays if they are present
            JSONArray spArray = data.optJSONArray("SP"); // Default to null if "SP" is missing
            JSONArray dpArray = data.optJSONArray("DP"); // Default to null if "DP" is missing
            JSONArray tpArray = data.optJSONArray("TP"); // Default to null if "TP" is missing

            // Parse "SP" array if it exists
            if (spArray != null) {
                // Example: with "SP": ["123", "145"], amount "10" and Open checked, two pannas are
                // built, each with money "10" and game type "Open"; a missing array is skipped
                // rather than treated as an error.
                for (int i = 0; i < spArray.length(); i++) {
                    RegularChoicePanna planna = new RegularChoicePanna();
                    planna.setPanna(spArray.getString(i));
                    planna.setMoney(callback.getAmount()); // Use entered amount
                    planna.setGameType(callback.getSelectedGameType()); // Use selected game type
                    // Duplicate detection uses RegularChoicePanna.equals through contains, and
                    // only within the same kind list, so entering the same digits twice adds
                    // nothing the second time.
                    if (!callback.beanList_SP.contains(planna)) {
                        beanLists.add(planna); // Add to beanList for adapter
                        callback.beanList_SP.add(planna); // Add to beanList for app
                    }
                }
            }

            // Parse "DP" array if it exists
            if (dpArray != null) {
                for (int i = 0; i < dpArray.length(); i++) {
                    RegularChoicePanna planna = new RegularChoicePanna();
                    planna.setPanna(dpArray.getString(i));
                    planna.setMoney(callback.getAmount()); // Use entered amount
                    planna.setGameType(callback.getSelectedGameType()); // Use selected game type
                    if (!callback.beanList_DP.contains(planna)) {
                        beanLists.add(planna); // Add to beanList for adapter
                        callback.beanList_DP.add(planna); // Add to beanList for app
                    }
                }
            }

            // Parse "TP" array if it exists
            if (tpArray != null) {
                for (int i = 0; i < tpArray.length(); i++) {
                    RegularChoicePanna planna = new RegularChoicePanna();
                    planna.setPanna(tpArray.getString(i));
                    planna.setMoney(callback.getAmount()); // Use entered amount
                    planna.setGameType(callback.getSelectedGameType()); // Use selected game type
                    if (!callback.beanList_TP.contains(planna)) {
                        beanLists.add(planna); // Add to beanList for adapter
                        callback.beanList_TP.add(planna); // Add to beanList for app
                    }
                }
            }

            // If no pannas were added, alert the user
            if (beanLists.isEmpty()) {
                // beanLists is empty when every array was missing or empty or when every panna was
                // already selected, so the same message covers both invalid digits and pure
                // repeats.
                Toast.makeText(callback, "Please enter valid digits", Toast.LENGTH_SHORT).show();
            } else {
                // Add new pannas to the existing selectedPannas ArrayList
                callback.selectedPannas.addAll(beanLists);  // Add new items to selectedPannas
                // Update RecyclerView
                if (callback.adapter == null) {
                    // The first adapter is handed beanLists itself as its backing list; later
                    // replies append to adapter.pannas, so the adapter keeps every row added since
                    // it was created.
                    callback.adapter = new RegularChoicePannaAdapter(callback, beanLists);
                    LinearLayoutManager llm = new LinearLayoutManager(callback, LinearLayoutManager.VERTICAL, false);
                    callback.rv.setLayoutManager(llm);
                    callback.rv.setAdapter(callback.adapter);
                } else {
                    callback.adapter.pannas.addAll(beanLists);
                    callback.adapter.notifyDataSetChanged(); // Notify adapter about the new data
                }
                // Pass the selectedPannas ArrayList to refreshTotals along with other parameters
                callback.refreshTotals(callback.selectedPannas, null, null, null);

            }
        } catch (Exception e) {
        // Any exception, such as a reply without a "data" object, stops parsing here; pannas
        // already added to a kind list stay there, but selectedPannas, the adapter and the totals
        // are not updated for that reply.
        e.printStackTrace();
        }
    }

    /**
     * Reads the market's dates from the reply. Each entry must hold "date", "game_type1" and
     * "game_type2", because getString throws on a missing key, which ends the loop with the
     * earlier entries already stored and the spinner left unfilled.
     */
    public static void handleDatesResponse(ActivityRegularTwoDigitPanel activity, String response) {
        try {
            JSONObject object = new JSONObject(response);

            if (object.optString("Code").equals("200")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    DatesResponse bean = new DatesResponse();
                    JSONObject mainObject = data.getJSONObject(i);
                    bean.setDate1(mainObject.getString("date"));
                    bean.setGameType1(mainObject.getString("game_type1"));
                    bean.setGameType2(mainObject.getString("game_type2"));
                    // Dates are appended to the existing list without clearing it first, so a
                    // second reply would add its dates after the first reply's dates.
                    activity.dates.add(bean);
                }
                activity.populateDateSpinner(activity.dates);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException j) {
            j.printStackTrace();
        }
    }

    /**
     * On Code "200" hands the "data" string to updateWallet as the balance; otherwise the server
     * message is toasted and the wallet text stays as it was.
     */
    public static void handleWalletResponse(ActivityRegularTwoDigitPanel activity, String response) {
        try {
            JSONObject object = new JSONObject(response);

            if (object.optString("Code").equals("200")) {
                activity.updateWallet(object.optString("data"));
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException j) {
            j.printStackTrace();
        }

    }


    /**
     * Does nothing unless AppUtils.isNotEmpty accepts the id, which comes from preferences and
     * can be null. The loading dialog is shown before the request starts.
     */
    public final void fetchWallet(String dp_id) {
        if (AppUtils.isNotEmpty(dp_id)) {
            try {
                loadingDialog.loadingDialog.show();
                Call<String> stringCall = apiService.getWalletBalance(dp_id);
                try {
                    // The callback is given this activity so the wallet reply can be routed back
                    // to the instance that asked for it.
                    stringCall.enqueue(new RegularTwoDigitPanelResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Populate date spinner with the data from the dates list
    public final void populateDateSpinner(ArrayList<DatesResponse> dates) {
        // Only the date text goes into the spinner; the side flags stay in the dates list and are
        // looked up again by text when a date is chosen.
        ArrayList<String> dateStrings = new ArrayList<>();
        // With no dates the spinner keeps its previous adapter, and a toast tells the user
        // instead.
        if (dates.size() > 0) {
            for (int i = 0; i < dates.size(); i++) {
                dateStrings.add(dates.get(i).getDate1());
            }
            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateStrings);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
    // Getter method to fetch the selected game type (Open/Close)
    public final String getSelectedGameType() {
        // Check if Open radio button is selected
        if (openRadio.isChecked() && openRadio.isEnabled()) {
            // A radio counts only when it is both checked and enabled, so a side that the selected
            // date disabled gives null even if it was left checked.
            return "Open";  // Return "Open" if Open radio button is selected
        }
        // Check if Close radio button is selected
        else if (closeRadio.isChecked() && closeRadio.isEnabled()) {
            return "Close";  // Return "Close" if Close radio button is selected
        }
        // If neither is selected, return null
        return null;
    }


    /**
     * Asks the server to expand the entered digits into pannas. It needs a side, at least two
     * characters and an amount accepted by AppUtils.isValidAmount first. If starting the
     * request throws, the loading dialog is dismissed here.
     */
    public void getTwoDigitPanelValidation(View v) {
        // Validate Game Type
        if (getSelectedGameType() == null) {
            Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
        }
        // Validate Bid Digits
        else if (getBidDigits().length() < 2) {
            Toast.makeText(this, "Please Enter Bid Digits!!!", Toast.LENGTH_SHORT).show();
        }
        // Validate Amount
        else if (!AppUtils.isValidAmount(getAmount())) {
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
        // If all validations pass
        else {
            try {
                loadingDialog.loadingDialog.show();
                // The reply goes through TwoDigitPanelCallback2 with this activity, and the dialog
                // shown just above stays up until that reply is handled.
                apiService.getTwoDigitPanel(getBidDigits()).enqueue(new TwoDigitPanelCallback2(this));
            } catch (Exception e) {
                loadingDialog.dismissLoading();
                e.printStackTrace();
            }
        }
    }





    /**
     * Builds the screen state in order: views first, then the API service, then the wallet and
     * date requests, and finally the spinner listener. The bazar name from the "bid" extra is
     * shown and is also the key for fetching dates and for every bid.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_two_digit_panel);
        getSupportActionBar().hide();
        loadingDialog = new LoadingDialogHelper(this);
        amtv = findViewById(R.id.amountEditText);
        dgts = findViewById(R.id.edtSPMotor);
        t_tv = findViewById(R.id.txt_total);
        b_tv = findViewById(R.id.txt_bids);
        rv = findViewById(R.id.rvTwoDigitPanel);
        // The user id is read from preferences under "sp_emp_id"; it can be null, which
        // fetchWallet then ignores.
        SharedPreferences store = AppUtils.getPrefs(this);
        String dp_id = store.getString("sp_emp_id", null);
        bazarName = getIntent().getStringExtra("bid");
       getIntent().getStringExtra("open");
       getIntent().getStringExtra("close");
        getIntent().getStringExtra("name");


        RadioGroup rg = findViewById(R.id.radio_group_r_triple);
        openRadio = findViewById(R.id.open_rd_triple);
        closeRadio = findViewById(R.id.close_rd_triple);
        TextView one = findViewById(R.id.zero_tv_triple);
        TextView two = findViewById(R.id.one_tv_triple);
        CoordinatorLayout mLayout = findViewById(R.id.coordinate_l_triple);
        TextView three = findViewById(R.id.two_tv_triple);
        TextView four = findViewById(R.id.three_tv_triple);
        TextView five = findViewById(R.id.four_tv_triple);
        TextView six = findViewById(R.id.five_tv_triple);
        TextView seven = findViewById(R.id.six_tv_triple);
        TextView eight = findViewById(R.id.seven_tv_triple);
        TextView nine = findViewById(R.id.eight_tv_triple);
        TextView zero = findViewById(R.id.nine_tv_triple);
        bazarText = findViewById(R.id.text_v_game_app_triple);
        bazarText.setText(bazarName);
        dateSpinner = findViewById(R.id.city_spinner_architech_triple);
        walletText = findViewById(R.id.text_v_wallet_triple);

        // Initialize API service
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level makes OkHttp log full request and response bodies, including the bid
        // payloads.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson accepts slightly malformed JSON when serialising or parsing through the
        // Gson converter.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit uses the first converter that can handle a type, so String replies come back
        // raw through the scalars converter, while UserBid request bodies fall through to Gson.
        this.apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://app-server.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        fetchWallet(dp_id);

        try {
            // Retrofit delivers enqueue callbacks on the Android main thread, so no reply can be
            // handled before onCreate returns and the listener below is in place.
            Call<String> dateCall = this.apiService.getBazarDates(bazarName);
            TwoDigitPanelCallback day = new TwoDigitPanelCallback(this);
            dateCall.enqueue(day);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Set listener to handle Spinner selection
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Enables or disables each side according to the date's game types. The Spinner also
            // reports its initial selection after an adapter is set, so the first date's sides are
            // applied without any user input.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedDate = parent.getItemAtPosition(position).toString();
                for (DatesResponse bean : dates) {
                    if (bean.getDate1().equals(selectedDate)) {
                        // Set Open radio button state
                        if (bean.getGameType1().equals("NULL")) {
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));  // Set color to error
                            openRadio.setEnabled(false);  // Disable the Open radio button
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));  // Set color to green
                            openRadio.setEnabled(true);  // Enable the Open radio button
                        }

                        // Set Close radio button state
                        if (bean.getGameType2().equals("NULL")) {
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));  // Set color to error
                            closeRadio.setEnabled(false);  // Disable the Close radio button
                        } else {
                            closeRadio.setTextColor(getResources().getColor(R.color.green));  // Set color to green
                            closeRadio.setEnabled(true);  // Enable the Close radio button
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
     * Validates the form, builds up to six bids from the kind lists, then sends the first pending
     * one; submitBid chains the rest. When validation fails no bid is built, so the send step at
     * the end finds every bid null and sends nothing.
     */
    public void place_bet_triple(View v) {
        // Start a fresh batch so bids from an earlier submission are not sent again
        spOpenBid = spCloseBid = dpOpenBid = dpCloseBid = tpOpenBid = tpCloseBid = null;
        spOpenSent = spCloseSent = dpOpenSent = dpCloseSent = tpOpenSent = tpCloseSent = false;

        // Both values come from on-screen text, so the wallet check uses the balance from the last
        // fetch and the total from the last refreshTotals call.
        Double wallet_value = AppUtils.toDouble(walletText);
        Double bid_tot = AppUtils.toDouble(t_tv);


        // Checks run in this order and only the first failure is reported; the amount must be
        // non-empty before AppUtils.isValidAmount is asked about it.
        if (getSelectedGameType() == null) {
            Toast.makeText(this, "Please Select Open Or Close!", Toast.LENGTH_SHORT).show();
        } else if (getBidDigits().length() < 2) {
            Toast.makeText(this, "Please Enter Bid Digits!!!", Toast.LENGTH_SHORT).show();
        } else if (getAmount().equals("")) {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isValidAmount(getAmount())) {
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        } else if (selectedPannas.isEmpty()) {
            Toast.makeText(this, "Please add Panna with + Add More button", Toast.LENGTH_SHORT).show();
        } else if (!(bid_tot >= wallet_value)) {
            // With no dates loaded the spinner has no item, and returning here keeps the later
            // code from calling toString on null.
            if (dateSpinner.getSelectedItem() == null) {
                Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
                return;
            }
            String date = dateSpinner.getSelectedItem().toString();
            String dp_id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
            String bz_name = bazarName;

            // Create UserBid objects and set data based on game types (Open or Close)
            if (!beanList_SP.isEmpty()) {
                ArrayList<Game> openGames = new ArrayList<>();
                ArrayList<Game> closeGames = new ArrayList<>();

                // Segregate beanList_SP by game_type
                for (int i = 0; i < beanList_SP.size(); i++) {
                    // Each panna becomes a Game wrapping a DataF with the panna text and its
                    // money, the shape the bet request sends.
                    RegularChoicePanna bean = beanList_SP.get(i);
                    Game game = new Game();
                    DataF dataF = new DataF();
                    dataF.setGame(bean.getPanna());
                    dataF.setMoney(bean.getMoney());
                    game.setDataF(dataF);

                    // Any game type other than "Open" is put with the Close games.
                    if (bean.getGameType().equals("Open")) {
                        openGames.add(game);
                    } else {
                        closeGames.add(game);
                    }
                }

                // Calculate total for Open and Close separately
                int op_total = 0, cl_total = 0;
                // Example: SP pannas Open 10, Open 20 and Close 5 yield an Open bid with two games
                // and a Close bid with one, each total taken from AppUtils.addMoney.
                for (int j = 0; j < beanList_SP.size(); j++) {
                    if (beanList_SP.get(j).getGameType().equals("Open")) {
                        op_total = AppUtils.addMoney(beanList_SP.get(j), op_total);
                    } else {
                        cl_total = AppUtils.addMoney(beanList_SP.get(j), cl_total);
                    }
                }

                // Create UserBid for Open games
                if (!openGames.isEmpty()) {
                    spOpenBid = new UserBid();
                    spOpenBid.setList_game(openGames);
                    spOpenBid.setDp_id(dp_id);
                    spOpenBid.setApp("playsatta");
                    spOpenBid.setGame_name("TWO DIGIT PANEL-SP");
                    spOpenBid.setTotal(String.valueOf(op_total));
                    spOpenBid.setBazar_name(bz_name);
                    spOpenBid.setDate(date);
                    spOpenBid.setGame_type("Open");
                }

                // Create UserBid for Close games
                if (!closeGames.isEmpty()) {
                    spCloseBid = new UserBid();
                    spCloseBid.setList_game(closeGames);
                    spCloseBid.setDp_id(dp_id);
                    spCloseBid.setApp("playsatta");
                    spCloseBid.setGame_name("TWO DIGIT PANEL-SP");
                    spCloseBid.setTotal(String.valueOf(cl_total));
                    spCloseBid.setBazar_name(bz_name);
                    spCloseBid.setDate(date);
                    spCloseBid.setGame_type("Close");
                }
            }

            // Same split and totals as for SP, tagged with the DP game name.
            if (!beanList_DP.isEmpty()) {
                ArrayList<Game> openGames = new ArrayList<>();
                ArrayList<Game> closeGames = new ArrayList<>();

                // Segregate beanList_DP by game_type
                for (int i = 0; i < beanList_DP.size(); i++) {
                    RegularChoicePanna bean = beanList_DP.get(i);
                    Game game = new Game();
                    DataF dataF = new DataF();
                    dataF.setGame(bean.getPanna());
                    dataF.setMoney(bean.getMoney());
                    game.setDataF(dataF);

                    if (bean.getGameType().equals("Open")) {
                        openGames.add(game);
                    } else {
                        closeGames.add(game);
                    }
                }

                // Calculate total for Open and Close separately
                int op_total = 0, cl_total = 0;
                for (int j = 0; j < beanList_DP.size(); j++) {
                    if (beanList_DP.get(j).getGameType().equals("Open")) {
                        op_total = AppUtils.addMoney(beanList_DP.get(j), op_total);
                    } else {
                        cl_total = AppUtils.addMoney(beanList_DP.get(j), cl_total);
                    }
                }

                // Create UserBid for Open games
                if (!openGames.isEmpty()) {
                    dpOpenBid = new UserBid();
                    dpOpenBid.setList_game(openGames);
                    dpOpenBid.setDp_id(dp_id);
                    dpOpenBid.setApp("playsatta");
                    dpOpenBid.setGame_name("TWO DIGIT PANEL-DP");
                    dpOpenBid.setTotal(String.valueOf(op_total));
                    dpOpenBid.setBazar_name(bz_name);
                    dpOpenBid.setDate(date);
                    dpOpenBid.setGame_type("Open");
                }

                // Create UserBid for Close games
                if (!closeGames.isEmpty()) {
                    dpCloseBid = new UserBid();
                    dpCloseBid.setList_game(closeGames);
                    dpCloseBid.setDp_id(dp_id);
                    dpCloseBid.setApp("playsatta");
                    dpCloseBid.setGame_name("TWO DIGIT PANEL-DP");
                    dpCloseBid.setTotal(String.valueOf(cl_total));
                    dpCloseBid.setBazar_name(bz_name);
                    dpCloseBid.setDate(date);
                    dpCloseBid.setGame_type("Close");
                }
            }

            if (!beanList_TP.isEmpty()) {
                ArrayList<Game> openGames = new ArrayList<>();
                ArrayList<Game> closeGames = new ArrayList<>();

                // Segregate beanList_TP by game_type
                for (int i = 0; i < beanList_TP.size(); i++) {
                    RegularChoicePanna bean = beanList_TP.get(i);
                    Game game = new Game();
                    DataF dataF = new DataF();
                    dataF.setGame(bean.getPanna());
                    dataF.setMoney(bean.getMoney());
                    game.setDataF(dataF);

                    if (bean.getGameType().equals("Open")) {
                        openGames.add(game);
                    } else {
                        closeGames.add(game);
                    }
                }

                // Calculate total for Open and Close separately
                int op_total = 0, cl_total = 0;
                for (int j = 0; j < beanList_TP.size(); j++) {
                    if (beanList_TP.get(j).getGameType().equals("Open")) {
                        cl_total = AppUtils.addMoney(beanList_TP.get(j), cl_total);
                    } else {
                        op_total = AppUtils.addMoney(beanList_TP.get(j), op_total);
                    }
                }

                // Create UserBid for Open games
                if (!openGames.isEmpty()) {
                    tpOpenBid = new UserBid();
                    tpOpenBid.setList_game(openGames);
                    tpOpenBid.setDp_id(dp_id);
                    tpOpenBid.setApp("playsatta");
                    tpOpenBid.setGame_name("TWO DIGIT PANEL-TP");
                    tpOpenBid.setTotal(String.valueOf(cl_total));
                    tpOpenBid.setBazar_name(bz_name);
                    tpOpenBid.setDate(date);
                    tpOpenBid.setGame_type("Open");
                }

                // Create UserBid for Close games
                if (!closeGames.isEmpty()) {
                    tpCloseBid = new UserBid();
                    tpCloseBid.setList_game(closeGames);
                    tpCloseBid.setDp_id(dp_id);
                    tpCloseBid.setApp("playsatta");
                    tpCloseBid.setGame_name("TWO DIGIT PANEL-TP");
                    tpCloseBid.setTotal(String.valueOf(op_total));
                    tpCloseBid.setBazar_name(bz_name);
                    tpCloseBid.setDate(date);
                    tpCloseBid.setGame_type("Close");
                }
            }
        } else {
            // After this message the method carries on, but all bids were reset to null at the
            // start, so nothing is sent.
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        }

        // Send the sequential API calls
        if (spOpenBid != null) {
            // Order is SP Open, SP Close, DP Open, DP Close, TP Open, TP Close. Example: with only
            // SP Close and TP Open built, SP Close is sent here; its "200" reply makes the chain
            // skip the null and already-sent bids and send TP Open, and TP Open's "200" reply
            // reaches handleBidResponse.
            spOpenSent = true;
            loadingDialog.loadingDialog.show();

            submitBid(spOpenBid, v);
        } else if (spCloseBid != null) {
            spCloseSent = true;
            loadingDialog.loadingDialog.show();

            submitBid(spCloseBid, v);
        } else if (dpOpenBid != null) {
            dpOpenSent = true;
            loadingDialog.loadingDialog.show();

            submitBid(dpOpenBid, v);
        } else if (dpCloseBid != null) {
            dpCloseSent = true;
            loadingDialog.loadingDialog.show();

            submitBid(dpCloseBid, v);
        } else if (tpOpenBid != null) {
            tpOpenSent = true;
            loadingDialog.loadingDialog.show();

            submitBid(tpOpenBid, v);
        } else if (tpCloseBid != null) {
            tpCloseSent = true;
            loadingDialog.loadingDialog.show();

            submitBid(tpCloseBid, v);
        }
    }


    /**
     * Helpers.getText reads the amount field; both getters are read again on every call, so they
     * follow later edits.
     */
    public String getAmount() {
        String am = Helpers.getText(amtv);
        return am;
    }

    public String getBidDigits() {
        String bd = Helpers.getText(dgts);
        return bd;
    }

    /**
     * Sends one bid and, from its reply, either sends the next pending bid or ends the batch. The
     * loading dialog shown by place_bet_triple stays up across the whole chain and is dismissed
     * only when the chain ends or fails.
     */
    public final void submitBid(UserBid bid, View v) {
        try {
            Call<String> userCall = apiService.placeUserBet(bid);
            userCall.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A successful HTTP status only means the transport worked; the JSON "Code"
                    // inside the body still decides whether the chain goes on.
                    if (response.isSuccessful()) {
                        // This branch ends the chain: the error body's message, if any, is read and
                        // shown, and the remaining bids of the batch are not sent.
                        if (response.body() == null) {
                            loadingDialog.dismissLoading();
                            // Loading is already dismissed by then, so without an error body the
                            // batch ends silently.
                            if (response.errorBody() == null) return;
                            JSONObject mainObject = null;
                            try {
                                mainObject = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Toast.makeText(ActivityRegularTwoDigitPanel.this, mainObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            // Send the next pending bid, or finish once all are sent or one is refused
                            if (!new JSONObject(response.body()).optString("Code").equals("200")) {
                                // A refused bid goes straight to handleBidResponse, so the bids
                                // after it are never sent and the amount field is cleared.
                                handleBidResponse(ActivityRegularTwoDigitPanel.this, response.body());
                            } else if (spOpenBid != null && !spOpenSent) {
                                // Setting the flag before submitting keeps the next reply from
                                // choosing this bid again; each bid is sent at most once per
                                // batch.
                                spOpenSent = true;
                                submitBid(spOpenBid, v);
                            } else if (spCloseBid != null && !spCloseSent) {
                                spCloseSent = true;
                                submitBid(spCloseBid, v);
                            } else if (dpOpenBid != null && !dpOpenSent) {
                                dpOpenSent = true;
                                submitBid(dpOpenBid, v);
                            } else if (dpCloseBid != null && !dpCloseSent) {
                                dpCloseSent = true;
                                submitBid(dpCloseBid, v);
                            } else if (tpOpenBid != null && !tpOpenSent) {
                                tpOpenSent = true;
                                submitBid(tpOpenBid, v);
                            } else if (tpCloseBid != null && !tpCloseSent) {
                                tpCloseSent = true;
                                submitBid(tpCloseBid, v);
                            } else {
                                // The last bid's response, or a refusal, reaches handleBidResponse, and
                                // its code and message decide what the user sees.
                                handleBidResponse(ActivityRegularTwoDigitPanel.this, response.body());
                            }
                        } catch (Exception e) {
                            // An unparsable body ends the chain here with only the loading dialog
                            // dismissed.
                            e.printStackTrace();
                            loadingDialog.dismissLoading();
                        }
                    } else {
                        // For HTTP error statuses the server's "message" from the error body is
                        // shown; when the body is missing or not JSON the exception is caught and
                        // nothing is shown.
                        loadingDialog.dismissLoading();
                        try {
                            loadingDialog.dismissLoading();
                            JSONObject mainObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityRegularTwoDigitPanel.this, mainObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Handle failure case
                    t.printStackTrace();
                    // A network failure at any step stops the chain; bids already accepted by the
                    // server stay placed.
                    loadingDialog.dismissLoading();
                    AppUtils.showNetworkError(ActivityRegularTwoDigitPanel.this);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text view always shows the given value; only a value accepted by AppUtils.isNotEmpty is
     * written to preferences under "sp_wallet".
     */
    public final void updateWallet(String balance) {
        walletText.setText(balance);
        if (AppUtils.isNotEmpty(balance)) {
            SharedPreferences.Editor edit = AppUtils.getPrefs(this).edit();
            AppUtils.putString(edit, "sp_wallet", balance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the server's success message in a dialog the user must close with its OK button;
     * closing it triggers a wallet refresh and resets the form.
     */
    public final void showThankYouDialog(String point) {
        loadingDialog.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);

        //finally creating the alert dialog and displaying it
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Made non-cancelable so back presses or outside touches cannot skip the OK handler and
        // its refresh and reset.
        alertDialog.setCancelable(false);
        TextView point1 = dialogView.findViewById(R.id.txt_message);
        point1.setText(point);
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both methods ignore their View argument, so null is enough here.
                update(null); //after click on ok button update wallet
                clear_triple(null); //after click on ok button clear current fill values
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Every selected panna of every kind in arrival order; refreshTotals counts bids and points
     * over it, and place_bet_triple uses its emptiness to require at least one panna.
     */
    public ArrayList<RegularChoicePanna> selectedPannas = new ArrayList<>();

    /**
     * Recounts the bid count and points from arth. When panna is non-null it first removes that
     * panna from the kind lists and makes selectedPannas a copy of arth, so arth is expected to be
     * the list with the panna already removed.
     */
    public void refreshTotals(ArrayList<RegularChoicePanna> arth, String panna, String money, String type) {
        // Remove a deselected panna from the lists
        if (panna != null) {
            // A probe object built from panna, money and type; it matches list entries only as far
            // as RegularChoicePanna.equals compares those fields.
            RegularChoicePanna changedPanna = new RegularChoicePanna();
            changedPanna.setPanna(panna);
            changedPanna.setMoney(money);
            changedPanna.setGameType(type);

            // Remove it from whichever list holds it
            if (beanList_SP.contains(changedPanna)) {
                // remove drops only the first equal entry, which is enough because
                // handlePannaResponse never adds duplicates to a kind list.
                beanList_SP.remove(changedPanna);
            }
            if (beanList_DP.contains(changedPanna)) {
                beanList_DP.remove(changedPanna);
            }
            if (beanList_TP.contains(changedPanna)) {
                beanList_TP.remove(changedPanna);
            }

            // Update selected pannas based on the passed ArrayList (arth)
            selectedPannas.clear();
            selectedPannas.addAll(arth);
        }

        // Example: three pannas in arth give 3 bids, and the points are built by folding each
        // panna's money into the running total through AppUtils.addMoney.
        int totalBids = arth.size();
        int totalPoints = 0;

        // Calculate total points based on the pannas in the passed ArrayList (arth)
        for (int i = 0; i < arth.size(); i++) {
            totalPoints = AppUtils.addMoney(arth.get(i), totalPoints);
        }

        // Update the UI elements with the calculated values
        t_tv.setText(String.valueOf(totalPoints));  // Update total points display
        b_tv.setText(String.valueOf(totalBids));    // Update total bids display
    }

    public void back(View view) {
        finish();
    }

    /**
     * Resets the form, all panna lists and both totals, so the next batch starts empty. The
     * adapter is emptied but kept, so later replies append to it rather than creating a new one.
     */
    public void clear_triple(View v) {
        dgts.setText("");
        amtv.setText("");
        selectedPannas.clear();
        beanList_SP.clear();
        beanList_DP.clear();
        beanList_TP.clear();

        if (adapter != null)
            adapter.clearPannas();
        t_tv.setText("0");
        b_tv.setText("0");
    }


    /**
     * Re-reads the user id from preferences and fetches the balance again, which refreshes
     * walletText through handleWalletResponse.
     */
    public void update(View v) {

        String dp_id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        fetchWallet(dp_id);

    }

}
