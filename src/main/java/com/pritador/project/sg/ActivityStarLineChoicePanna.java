/*
 * Lets a user collect choice-panna entries of type SP, DP and TP and submit them as starline bets
 * against the wallet balance shown on screen. getChoicePannaPattiValidation sends the checked
 * types, entered digits and amount to the server, and loadPannaList merges the returned pannas
 * into the per-type lists, the combined allPannas list and the RecyclerView adapter, after which
 * updateTotals recounts bids and amount. place_bet_triple validates the form and builds one bid
 * per non-empty type, and submitBid sends those bids one at a time in SP, DP, TP order, ending in
 * handleBetResponse. fetchWalletBalance requests the balance, and handleWalletResponse, given the
 * reply body, writes it on screen through updateWallet. The static handlers take the activity as a
 * parameter and read and write its public fields directly.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.StarLineChoicePanna;
import com.pritador.project.sg.pojo.UserBidStarLine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import helper.AppHelper;

import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import data.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.ui.LoadingDialogHelper;
import app.ui.PannaChoiceAdapter;
import app.ui.StarLineChoicePannaCallback;
import app.ui.StarLineChoicePannaCallback2;

import utils.AppUtils;


public class ActivityStarLineChoicePanna extends AppCompatActivity {

    /**
     * Shared loading dialog: network calls show loader.loadingDialog, and the response paths call
     * dismissLoading.
     */
    public LoadingDialogHelper loader;

    /**
     * bazarName comes from the "bid" extra and is both the screen title and the bazar name sent
     * with every bid. status decides whether today is offered as a bid date. time is shown on
     * screen and sent with each bid.
     */
    public String bazarName, status = "", time;

    public TextView txtTotal, txtBids, txtLeftDigit, txtRightDigit, txtMiddleDigit, txtTime,
            txtGameName, textWallet;

    public RecyclerView recyclerChoicePanna;

    public Spinner spinnerDate, spinnerLeftDigit, spinnerRightDigit, spinnerMiddleDigit;

    public EditText etAmount, etLeftDigit, etMiddleDigit, etRightDigit;

    /**
     * Spinner choices. Index 0 of each list is the "Select Digit" placeholder. Left and middle
     * offer 1 to 9, and right offers 0 to 9.
     */
    public List<String> leftDigits = AppUtils.newList();
    public List<String> middleDigits = new ArrayList<>();
    public List<String> rightDigits = new ArrayList<>();

    /**
     * Every panna currently listed, across all three types. updateTotals counts and sums this
     * list, and clear_triple empties it.
     */
    public ArrayList<StarLineChoicePanna> allPannas = AppUtils.newList();

    /**
     * Per-type lists that place_bet_triple turns into separate bids. loadPannaList adds to them
     * and updateTotals removes from them.
     */
    public ArrayList<StarLineChoicePanna> spPannas = new ArrayList<>();
    public ArrayList<StarLineChoicePanna> dpPannas = new ArrayList<>();
    public ArrayList<StarLineChoicePanna> tpPannas = new ArrayList<>();
    /**
     * Bid dates offered in spinnerDate. Filled once in onCreate with one or two yyyy-MM-dd
     * strings.
     */
    public ArrayList<String> dates = new ArrayList<>();

    /**
     * Null until the first non-empty panna batch arrives, when loadPannaList creates it and
     * attaches it to the RecyclerView.
     */
    public PannaChoiceAdapter adapter;

    public CheckBox cbSP, cbDP, cbTP;

    public ApiService api;

    /**
     * Wires the views, fills the digit spinners, builds the API client, starts the wallet fetch
     * and fills the date spinner, in that order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_choice_panna);
        getSupportActionBar().hide();
        loader = new LoadingDialogHelper(this);

        // Find TextViews for total and bids
        txtTotal = findViewById(R.id.txt_total);
        txtBids = findViewById(R.id.txt_bids);
        txtTime = findViewById(R.id.txt_time);

        spinnerLeftDigit = findViewById(R.id.spinner_left_digit);
        spinnerMiddleDigit = findViewById(R.id.spinner_middle_digit);
        spinnerRightDigit = findViewById(R.id.spinner_right_digit);

        txtLeftDigit = findViewById(R.id.txt_left_digit);
        txtMiddleDigit = findViewById(R.id.txt_middle_digit);
        txtRightDigit = findViewById(R.id.txt_right_digit);

        etAmount = findViewById(R.id.amountEditText);

        etLeftDigit = findViewById(R.id.etLeftDigit);
        etMiddleDigit = findViewById(R.id.etMiddleDigit);
        etRightDigit = findViewById(R.id.etRightDigit);

        RadioButton tp119 = findViewById(R.id.radio_btn_tp);
        RadioButton sp119 = findViewById(R.id.radio_btn_sp);
        RadioButton dp119 = findViewById(R.id.radio_btn_dp);

        recyclerChoicePanna = findViewById(R.id.rvChoicePanna);

        cbSP = findViewById(R.id.cbSP);
        cbDP = findViewById(R.id.cbDP);
        cbTP = findViewById(R.id.cbTP);

        // Each digit list starts with a placeholder so no real digit is selected at first. The
        // listeners below copy whatever is selected, the placeholder included, into the matching
        // TextView.
        leftDigits.add("Select Digit");
        leftDigits.add("1");
        leftDigits.add("2");
        leftDigits.add("3");
        leftDigits.add("4");
        leftDigits.add("5");
        leftDigits.add("6");
        leftDigits.add("7");
        leftDigits.add("8");
        leftDigits.add("9");

        middleDigits.add("Select Digit");
        middleDigits.add("1");
        middleDigits.add("2");
        middleDigits.add("3");
        middleDigits.add("4");
        middleDigits.add("5");
        middleDigits.add("6");
        middleDigits.add("7");
        middleDigits.add("8");
        middleDigits.add("9");

        rightDigits.add("Select Digit");
        rightDigits.add("0");
        rightDigits.add("1");
        rightDigits.add("2");
        rightDigits.add("3");
        rightDigits.add("4");
        rightDigits.add("5");
        rightDigits.add("6");
        rightDigits.add("7");
        rightDigits.add("8");
        rightDigits.add("9");

        // Id stored under "sp_emp_id". It is null when absent, in which case fetchWalletBalance
        // sends nothing.
        String token = AppUtils.getPrefs(this).getString("sp_emp_id", null);

        this.bazarName = getIntent().getStringExtra("bid");
        String open = getIntent().getStringExtra("open");
        String close = getIntent().getStringExtra("close");
        String name = getIntent().getStringExtra("name");
        this.status = getIntent().getStringExtra("status");
        this.time = getIntent().getStringExtra("time");

        RadioGroup radio_group_r_triple = findViewById(R.id.radio_group_r_triple);
        RadioButton open_rd_triple = findViewById(R.id.open_rd_triple);
        RadioButton close_rd_triple = findViewById(R.id.close_rd_triple);
        TextView zero_tv_triple = findViewById(R.id.zero_tv_triple);
        TextView one_tv_triple = findViewById(R.id.one_tv_triple);
        CoordinatorLayout coordinate_l_triple = findViewById(R.id.coordinate_l_triple);
        TextView two_tv_triple = findViewById(R.id.two_tv_triple);
        TextView three_tv_triple = findViewById(R.id.three_tv_triple);
        TextView four_tv_triple = findViewById(R.id.four_tv_triple);
        TextView five_tv_triple = findViewById(R.id.five_tv_triple);
        TextView six_tv_triple = findViewById(R.id.six_tv_triple);
        TextView seven_tv_triple = findViewById(R.id.seven_tv_triple);
        TextView eight_tv_triple = findViewById(R.id.eight_tv_triple);
        TextView nine_tv_triple = findViewById(R.id.nine_tv_triple);

        this.txtGameName = findViewById(R.id.text_v_game_app_triple);
        txtGameName.setText(bazarName);

        spinnerDate = findViewById(R.id.spinner_date);

        textWallet = findViewById(R.id.text_v_wallet_triple);

        // HTTP client with body logging
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call made through this
        // client.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logger).build();

        // Conversion
        HashMap map = new HashMap<>();

        // Setup dependencies

        this.api = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(httpClient).build().create(ApiService.class);

        // This must run after api and loader are set, since it uses both. The scalars converter is
        // registered before Gson, so String-typed calls such as placeStarlineBet get the raw body,
        // which the handlers parse with JSONObject.
        fetchWalletBalance(token);

        txtTime.setText(time);


        // Only today and tomorrow are formatted. tomorrow is captured as a Date before any later
        // change to calendar, so later changes do not affect it.
        Calendar calendar = Calendar.getInstance(); // Get the current date

        // Today's date
        Date today = calendar.getTime();

        // Tomorrow's date
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = calendar.getTime();

        // Format dates
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        String todayString = sdf.format(today);
        String tomorrowString = sdf.format(tomorrow);

        // Populate the list
        if (status.contains("Running For Today")) {
            // Today is offered only while status contains "Running For Today". Otherwise the
            // spinner holds tomorrow alone, so every bid is dated tomorrow.
            dates.add(todayString);
        }
        // Tomorrow is always offered, so the spinner is never empty and getSelectedItem in
        // place_bet_triple has a value.
        dates.add(tomorrowString);

        // Create adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item, dates);

        // Set the dropdown layout
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);

        // Set adapter to spinner
        spinnerDate.setAdapter(adapter);

        // set spinner data
        ArrayAdapter<String> adapter_left = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item, leftDigits);
        adapter_left.setDropDownViewResource(R.layout.spinner_dropdown);
        spinnerLeftDigit.setAdapter(adapter_left);

        ArrayAdapter<String> adapter_middle = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item, middleDigits);
        adapter_middle.setDropDownViewResource(R.layout.spinner_dropdown);
        spinnerMiddleDigit.setAdapter(adapter_middle);

        ArrayAdapter<String> adapter_right = new ArrayAdapter<String>(this, R.layout.simple_spinner_dropdown_item, rightDigits);
        adapter_right.setDropDownViewResource(R.layout.spinner_dropdown);
        spinnerRightDigit.setAdapter(adapter_right);


        // The spinner also reports its initial position 0, so the TextView first shows "Select
        // Digit" until a real digit is picked.
        spinnerRightDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selected_item = parent.getItemAtPosition(position).toString();

                System.out.println("selected categaries " + selected_item);

                txtRightDigit.setText(selected_item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerMiddleDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selected_item = parent.getItemAtPosition(position).toString();

                System.out.println("selected categaries " + selected_item);

                txtMiddleDigit.setText(selected_item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerLeftDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selected_item = parent.getItemAtPosition(position).toString();

                System.out.println("selected categaries " + selected_item);

                txtLeftDigit.setText(selected_item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Up to three bids built by one placement. A type with no pannas keeps its bid null.
     */
    public UserBidStarLine dpBid, spBid, tpBid;

    /**
     * Each flag turns true once its bid has been handed to submitBid, so the response chain never
     * sends the same bid twice.
     */
    public boolean dpBidSent, spBidSent, tpBidSent;

    // place choice panna bids
    public void place_bet_triple(View view) {
        // start each placement without bids left over from an earlier one
        spBid = null;
        dpBid = null;
        tpBid = null;
        spBidSent = false;
        dpBidSent = false;
        tpBidSent = false;
        // Both amounts are parsed from on-screen text: the wallet from the last updateWallet value
        // and the total from updateTotals. For example, wallet 100 and total 150 fail the first
        // check and show the deposit message.
        double walletAmount = AppUtils.toDouble(textWallet);
        double totalAmount = AppUtils.toDouble(txtTotal);
        // message holds the failure text of the next check and is replaced as each check passes,
        // so the toast names the first check that failed. A null message means all checks passed.
        String message = "You don't have sufficient wallet amount Please Deposite your account !";
        if (totalAmount <= walletAmount) {
            message = "Please Enter Amount !";
            if (!getAmountText().equals("")) {
                message = "Bet amount should greater or equal to 5!";
                // An empty amount and an invalid amount give separate messages. isValidAmount
                // decides which amounts are accepted.
                if (AppUtils.isValidAmount(getAmountText())) {
                    message = "Please Add Panna with + Add More button";
                    // At least one type list must hold a panna. Only loadPannaList fills these
                    // lists.
                    if (!spPannas.isEmpty() || !dpPannas.isEmpty() || !tpPannas.isEmpty()) {
                        message = null;
                        // The bid date is the selected spinner entry, already in yyyy-MM-dd form.
                        String date = spinnerDate.getSelectedItem().toString();

                        String token = AppUtils.getPrefs(this).getString("sp_emp_id", null);

                        String gameType = bazarName;

                        // create single patti bet data
                        if (!spPannas.isEmpty()) {

                            // Each panna keeps the amount it was fetched with, so entries in one
                            // bid may carry different amounts if etAmount changed between fetches.
                            ArrayList<DataF> list = new ArrayList<>();
                            for (int i = 0; i < spPannas.size(); i++) {
                                StarLineChoicePanna wp = spPannas.get(i);

                                DataF items = new DataF();

                                items.setGame(wp.getPanna());
                                items.setMoney(wp.getMoney());

                                list.add(items);
                            }
                            if (!list.isEmpty()) {
                                spBid = new UserBidStarLine();

                                spBid.setApp("playsatta");
                                spBid.setTime(time);
                                spBid.setBazar_name(gameType);
                                spBid.setDate(date);
                                spBid.setDp_id(token);
                                // Apart from the panna list, the game name is the only field that
                                // differs between the SP, DP and TP bids.
                                spBid.setGame_name("Choice Panna-SP");
                                spBid.setList_game(list);
                            }
                        }
                        // create double patti bet data
                        if (!dpPannas.isEmpty()) {
                            ArrayList<DataF> list = new ArrayList<>();
                            for (int i = 0; i < dpPannas.size(); i++) {
                                StarLineChoicePanna wp = dpPannas.get(i);

                                DataF items = new DataF();

                                items.setGame(wp.getPanna());
                                items.setMoney(wp.getMoney());

                                list.add(items);
                            }
                            if (!list.isEmpty()) {
                                dpBid = new UserBidStarLine();

                                dpBid.setApp("playsatta");
                                dpBid.setTime(time);
                                dpBid.setBazar_name(gameType);
                                dpBid.setDate(date);
                                dpBid.setDp_id(token);
                                dpBid.setGame_name("Choice Panna-DP");
                                dpBid.setList_game(list);
                            }
                        }
                        // create triple patti bet data
                        if (!tpPannas.isEmpty()) {
                            ArrayList<DataF> list = new ArrayList<>();
                            for (int i = 0; i < tpPannas.size(); i++) {
                                StarLineChoicePanna wp = tpPannas.get(i);

                                DataF items = new DataF();

                                items.setGame(wp.getPanna());
                                items.setMoney(wp.getMoney());

                                list.add(items);
                            }
                            if (!list.isEmpty()) {
                                tpBid = new UserBidStarLine();

                                tpBid.setApp("playsatta");
                                tpBid.setTime(time);
                                tpBid.setBazar_name(gameType);
                                tpBid.setDate(date);
                                tpBid.setDp_id(token);
                                tpBid.setGame_name("Choice Panna-TP");
                                tpBid.setList_game(list);
                            }
                        }
                    }
                }
            }
        }
        // Any failed check ends here with a toast, and no bid is sent, because every bid is still
        // null.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        // Only the first built bid is sent here. Its flag is set first so the callback skips it,
        // and the rest follow from submitBid. Example: SP and TP filled and DP empty means spBid
        // goes now, its Code 200 reply sends tpBid, and the TP reply reaches handleBetResponse.
        if (spBid != null) {
            spBidSent = true;
            loader.loadingDialog.show();
            submitBid(spBid, view);
        } else if (dpBid != null) {
            dpBidSent = true;
            loader.loadingDialog.show();
            submitBid(dpBid, view);
        } else if (tpBid != null) {
            tpBidSent = true;
            loader.loadingDialog.show();
            submitBid(tpBid, view);
        }
    }

    // sends one bid, then the next unsent one, and handles the last response
    public final void submitBid(UserBidStarLine bid, View view) {
        // Shown again for each bid in the chain and dismissed when each response arrives.
        loader.loadingDialog.show();
        api.placeStarlineBet(bid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                // A non-2xx status, a null body or unparsable JSON stops the chain with a generic
                // toast. Later bids stay unsent, and the form and lists are left as they were.
                if (response.isSuccessful()) {
                    String res = response.body();
                    if (res != null) {
                        try {
                            // Bids go out one at a time: this callback sends the next built bid
                            // whose flag is still false, in SP, DP, TP order. A rejected bid or
                            // the last bid in the chain reaches handleBetResponse. The chain moves
                            // on only after a successful response with a non-null body and Code
                            // 200, so after any other outcome the later bids are not sent.
                            if (!new JSONObject(res).optString("Code").equals("200")) {
                                handleBetResponse(ActivityStarLineChoicePanna.this, res);
                            } else if (spBid != null && !spBidSent) {
                                spBidSent = true;
                                submitBid(spBid, view);
                            } else if (dpBid != null && !dpBidSent) {
                                dpBidSent = true;
                                submitBid(dpBid, view);
                            }else if (tpBid != null && !tpBidSent) {
                                tpBidSent = true;
                                submitBid(tpBid, view);
                            } else {
                                // Only this last response's message is shown. Messages from
                                // earlier accepted bids in the chain are not displayed.
                                handleBetResponse(ActivityStarLineChoicePanna.this, res);
                            }
                        } catch(Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityStarLineChoicePanna.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActivityStarLineChoicePanna.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityStarLineChoicePanna.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure also ends the chain. Bids sent before it are not undone here,
                // and the remaining ones are not retried.
                t.printStackTrace();
                loader.dismissLoading();
                Toast.makeText(ActivityStarLineChoicePanna.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Read during validation and again in loadPannaList, where it stamps each new panna with its
     * amount.
     */
    public String getAmountText() {
        return AppUtils.textOf(etAmount);
    }

    /**
     * Asks the server for pannas that match the checked types and entered digits, with
     * StarLineChoicePannaCallback2 as the receiver. When a check fails, no request is made and
     * only the toast appears.
     */
    public void getChoicePannaPattiValidation(View view) {
        String message;
        // Collects the checkbox labels, each followed by a comma. With two boxes labelled SP and
        // TP checked, it holds "SP,TP,".
        StringBuilder builder = new StringBuilder();
        if (cbSP.isChecked()) {
            builder.append(cbSP.getText() + ",");
        }
        if (cbDP.isChecked()) {
            builder.append(cbDP.getText() + ",");
        }
        if (cbTP.isChecked()) {
            builder.append(cbTP.getText() + ",");
        }
        message = "Please Select SP,DP or TP CheckBox";
        if (!(builder.length() == 0)) {
            message = "Please Enter Digit!!!";
            // Passes when at least one of the three digit fields has text. The digits sent come
            // from these EditTexts, not from the spinner selections.
            if (!(AppUtils.isEmpty(etLeftDigit) && AppUtils.isEmpty(etMiddleDigit) && AppUtils.isEmpty(etRightDigit))) {
                message = "Bet amount should greater or equal to 5!";
                if (AppUtils.isValidAmount(getAmountText())) {
                    String types = builder.toString();
                    try {
                        loader.loadingDialog.show();
                        // substring drops the trailing comma, so "SP,TP," is sent as "SP,TP". The
                        // builder is known to be non-empty here, so the index is at least zero.
                        api.getChoicePannaPatti(types.substring(0, types.length() - 1), etLeftDigit.getText().toString(), etMiddleDigit.getText().toString(), etRightDigit.getText().toString()).enqueue(new StarLineChoicePannaCallback2(this));
                    } catch(Exception e) {
                        // The dialog is dismissed here only when building or queuing the call
                        // throws.
                        loader.dismissLoading();
                        e.printStackTrace();
                    }
                    // The return skips the toast below, which appears only when a check failed.
                    return;
                }
            }
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses a body of the form {"data": {"SP": [...], "DP": [...], "TP": [...]}}. Any of the
     * three arrays may be missing and is then skipped, but a missing data object throws and the
     * whole reply is ignored.
     */
    public static void loadPannaList(ActivityStarLineChoicePanna activity, String response) {
        try {
            ArrayList<StarLineChoicePanna> pannaList = new ArrayList<>();
            JSONObject data = new JSONObject(response).getJSONObject("data");
            JSONArray SP = data.optJSONArray("SP");
            JSONArray DP = data.optJSONArray("DP");
            JSONArray TP = data.optJSONArray("TP");
            if (SP != null) {
                for (int i = 0; i < SP.length(); i++) {
                    StarLineChoicePanna panna = new StarLineChoicePanna();
                    panna.setPanna(SP.getString(i));
                    // Every panna in this reply gets the amount in etAmount at the moment the
                    // reply is handled, not when the request was sent.
                    panna.setMoney(activity.getAmountText());
                    // The duplicate check uses contains, so it depends on
                    // StarLineChoicePanna.equals. A panna already in this type list is neither
                    // re-added nor shown again.
                    if (!activity.spPannas.contains(panna)) {
                        pannaList.add(panna);
                        activity.spPannas.add(panna);
                    }
                }
            }
            if (DP != null) {
                for (int i = 0; i < DP.length(); i++) {
                    StarLineChoicePanna panna = new StarLineChoicePanna();
                    panna.setPanna(DP.getString(i));
                    panna.setMoney(activity.getAmountText());
                    if (!activity.dpPannas.contains(panna)) {
                        pannaList.add(panna);
                        activity.dpPannas.add(panna);
                    }
                }
            }
            if (TP != null) {
                for (int i = 0; i < TP.length(); i++) {
                    StarLineChoicePanna panna = new StarLineChoicePanna();
                    panna.setPanna(TP.getString(i));
                    panna.setMoney(activity.getAmountText());
                    if (!activity.tpPannas.contains(panna)) {
                        pannaList.add(panna);
                        activity.tpPannas.add(panna);
                    }
                }
            }
            // Empty means the reply held no new panna, either because the arrays were empty or
            // because every panna was already listed.
            if (pannaList.isEmpty()) {
                Toast.makeText(activity, "Please enter valid digits", Toast.LENGTH_SHORT).show();
            } else {
                activity.allPannas.addAll(pannaList);
                if (activity.adapter == null) {
                    // On the first batch the adapter is built around pannaList. Later batches are
                    // appended to adapter.pannas and the whole view is refreshed.
                    activity.adapter = new PannaChoiceAdapter(activity, pannaList);
                    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    activity.recyclerChoicePanna.setLayoutManager(recyclerLayoutManager);
                    activity.recyclerChoicePanna.setAdapter(activity.adapter);
                } else {
                    activity.adapter.pannas.addAll(pannaList);
                    activity.adapter.notifyDataSetChanged();
                }
                // Passing null for panna makes updateTotals only recount. This matters because the
                // list passed here is allPannas itself.
                activity.updateTotals(activity.allPannas, null, null);
            }
        }  catch (Exception e) {
            // Parse failures are only printed, and no toast is shown for them.
            e.printStackTrace();
        }
    }

    /**
     * Code "200" means data holds the balance string. Any other code shows the server's message,
     * which is blank if the reply has none.
     */
    public static void handleWalletResponse(ActivityStarLineChoicePanna activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String balance = jsonObject.optString("data");

                System.out.println(balance);
                activity.updateWallet(balance);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On Code "200" the thank-you dialog takes over and dismisses the loader itself. Other codes
     * and unparsable bodies dismiss the loader here.
     */
    public static void handleBetResponse(ActivityStarLineChoicePanna activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                activity.showThankYouDialog(jsonObject.optString("message"));
            } else {
                activity.loader.dismissLoading();
                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loader.dismissLoading();
        }
    }

    /**
     * The text view is set even to an empty value, and place_bet_triple later reads that text as
     * the wallet. Only a non-empty balance is saved under "sp_wallet".
     */
    public final void updateWallet(String wallet) {
       System.out.println(wallet);
        textWallet.setText(wallet);
       if (AppUtils.isNotEmpty(wallet)) {
           AppUtils.putString(AppUtils.getPrefs(this).edit(), "sp_wallet", wallet);
       } else {
           Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
       }
    }

    public final void showThankYouDialog(String message) {
        loader.dismissLoading();
        ViewGroup root = findViewById(android.R.id.content);
        // Inflating against the content view with attachToRoot false gives the layout its
        // parameters without adding it to the activity.
        View customView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, root, false);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(customView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Because the dialog cannot be cancelled, back presses and outside taps do not close it.
        // The OK button is the way out, so the wallet refresh and form reset run before it closes.
        alertDialog.setCancelable(false);

        TextView txtMessage = customView.findViewById(R.id.txt_message);
        txtMessage.setText(message);

        TextView buttonOk = customView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both methods ignore their View argument, so null is passed. The wallet is
                // fetched again, and the inputs, panna lists and adapter rows are reset.
                update(null);
                clear_triple(null);
                alertDialog.dismiss();
            }
        });
    }

    // Method to update totals
    public void updateTotals(ArrayList<StarLineChoicePanna> allPannas, String panna, String money) {
        // A non-null panna marks one removed entry. A probe object with that panna and money is
        // removed from any type list that holds an equal entry, and this.allPannas is refilled
        // from the caller's list. That list must be a different object from this.allPannas here,
        // since clear() would empty both.
        if (panna != null) {
            StarLineChoicePanna starLineChoicePanna = new StarLineChoicePanna();
            starLineChoicePanna.setPanna(panna);
            starLineChoicePanna.setMoney(money);
            if (spPannas.contains(starLineChoicePanna)) {
                spPannas.remove(starLineChoicePanna);
            }
            if (dpPannas.contains(starLineChoicePanna)) {
                dpPannas.remove(starLineChoicePanna);
            }
            if (tpPannas.contains(starLineChoicePanna)) {
                tpPannas.remove(starLineChoicePanna);
            }
            this.allPannas.clear();
            this.allPannas.addAll(allPannas);
        }
        // Counts and sums the argument list, not the field. Each money value must be an integer
        // string: three pannas at "10" give total 30 and bids 3, while a value such as "10.5"
        // throws NumberFormatException out of this method.
        int totalBids = allPannas.size();
        int totalAmount = 0;
        for (int i = 0; i < allPannas.size(); i++) {
            StarLineChoicePanna panna1 = allPannas.get(i);
            totalAmount += Integer.parseInt(panna1.getMoney());
        }
        txtTotal.setText(String.valueOf(totalAmount));
        txtBids.setText(String.valueOf(totalBids));
    }

    /**
     * Closes the screen without confirmation, and any listed pannas are discarded with it.
     */
    public void back(View view) {

        finish();
    }

    /**
     * Resets the checkboxes, digit and amount fields, all panna lists and the adapter rows, and
     * sets both totals to zero. The date and digit spinners keep their selections, and the built
     * bids and flags are left for place_bet_triple to reset.
     */
    public void clear_triple(View view) {
        cbSP.setChecked(false);
        cbDP.setChecked(false);
        cbTP.setChecked(false);
        etLeftDigit.setText("");
        etMiddleDigit.setText("");
        etRightDigit.setText("");
        etAmount.setText("");
        allPannas.clear();
        spPannas.clear();
        dpPannas.clear();
        tpPannas.clear();
        if (adapter != null) {
            adapter.clearPannas();
        }
        this.txtTotal.setText("0");
        txtBids.setText("0");
    }

    // get wallet amount
    public void update(View view) {
        // Rereads the stored id on each call, so a changed value in preferences is picked up.
        String token = AppUtils.getPrefs(this).getString("sp_emp_id", null);

        fetchWalletBalance(token);
    }

    public final void fetchWalletBalance(String token) {
        // With no stored id, nothing is sent and no loader is shown.
        if (AppUtils.isNotEmpty(token)) {
            try {
                loader.loadingDialog.show();
                try {
                    // StarLineChoicePannaCallback is given this activity so the reply can be
                    // applied to its views.
                    api.getWalletBalance(token).enqueue(new StarLineChoicePannaCallback(ActivityStarLineChoicePanna.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
