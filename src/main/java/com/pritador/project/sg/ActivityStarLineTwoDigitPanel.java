/*
 * Runs a star line two-digit panel betting screen. The user enters at least two digits and an
 * amount and asks the server for matching pannas; the SP, DP and TP pannas it returns are listed,
 * totalled and kept per group. Placing the bet turns each non-empty group into one UserBidStarLine
 * and sends the groups one at a time, SP then DP then TP, each only after the server accepts the
 * one before. The bid and sent-flag fields are the state shared between place_bet_triple and the
 * placeBid callbacks. The wallet balance is fetched at start and again from the thank-you dialog,
 * then shown and stored in shared preferences under sp_wallet.
 */
package com.pritador.project.sg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.StarLineChoicePanna;
import com.pritador.project.sg.pojo.UserBidStarLine;

import data.api.ApiService;

import android.content.SharedPreferences;

import app.ui.LoadingDialogHelper;
import app.ui.PannaChoiceAdapter;
import app.ui.StarLinePanelCallback;
import app.ui.StarLineTwoDigitPanelCallback;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;


public class ActivityStarLineTwoDigitPanel extends AppCompatActivity {
    public LoadingDialogHelper loader;
    public EditText amountEditText;
    public EditText digitsEditText;
    public TextView totalView;
    public TextView bidsView;
    public TextView timeView;
    public String time;
    public String bidValue;
    public ApiService apiService;
    public TextView gameTitleView;
    public TextView walletView;
    public RecyclerView recyclerView;
    public ArrayList<Game> games = AppUtils.newList();
    /**
     * Every panna currently listed for betting, across all three groups; place_bet_triple refuses
     * to bet while it is empty, and updateTotals counts and sums it.
     */
    public ArrayList<StarLineChoicePanna> pannaList = AppUtils.newList();

    /**
     * Per-group lists of the listed pannas, filled by addBidsFromResponse. They let it skip
     * duplicates within a group, and place_bet_triple builds one bid from each.
     */
    public ArrayList<StarLineChoicePanna> spPannas = new ArrayList<>();
    public ArrayList<StarLineChoicePanna> dpPannas = new ArrayList<>();
    public ArrayList<StarLineChoicePanna> tpPannas = new ArrayList<>();

    /**
     * The request built for each group in the current placement, or null when that group has no
     * pannas. The matching sent flags mark which requests are already queued, so the placeBid
     * chain sends each one at most once.
     */
    public UserBidStarLine spBid, dpBid, tpBid;

    public boolean spSent, dpSent, tpSent;

    public PannaChoiceAdapter adapter;

    public ArrayList<String> dates = new ArrayList<>();

    public Spinner dateSpinner;

    /**
     * Status text from the launching intent; when it contains Running For Today, today's date is
     * offered for betting as well as tomorrow's.
     */
    public String status = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_two_digit_panel);

        getSupportActionBar().hide();

        loader = new LoadingDialogHelper(this);

        amountEditText = findViewById(R.id.amountEditText);
        digitsEditText = findViewById(R.id.edtSPMotor);
        totalView = findViewById(R.id.txt_total);
        bidsView = findViewById(R.id.txt_bids);
        timeView = findViewById(R.id.txt_time);
        recyclerView = findViewById(R.id.rvTwoDigitPanel);

        SharedPreferences prefs = AppUtils.getPrefs(this);
        // The stored player id drives the wallet request below; loadWallet does nothing when
        // AppUtils.isNotEmpty rejects it.
        String id = prefs.getString("sp_emp_id", null);

        Intent i = getIntent();
        bidValue = i.getStringExtra("bid");
        i.getStringExtra("open");
        i.getStringExtra("close");
        i.getStringExtra("name");
        status = i.getStringExtra("status");
        time = i.getStringExtra("time");
        final RadioGroup radioGroup = findViewById(R.id.radio_group_r_triple);
        RadioButton openRd;
        RadioButton closeRd;
        openRd = findViewById(R.id.open_rd_triple);
        closeRd = findViewById(R.id.close_rd_triple);
        TextView[] rNumber = new TextView[10];
        rNumber[0] = findViewById(R.id.zero_tv_triple);
        rNumber[1] = findViewById(R.id.one_tv_triple);
        CoordinatorLayout tvLayout = findViewById(R.id.coordinate_l_triple);
        rNumber[2] = findViewById(R.id.two_tv_triple);
        rNumber[3] = findViewById(R.id.three_tv_triple);
        rNumber[4] = findViewById(R.id.four_tv_triple);
        rNumber[5] = findViewById(R.id.five_tv_triple);
        rNumber[6] = findViewById(R.id.six_tv_triple);
        rNumber[7] = findViewById(R.id.seven_tv_triple);
        rNumber[8] = findViewById(R.id.eight_tv_triple);
        rNumber[9] = findViewById(R.id.nine_tv_triple);
        gameTitleView = findViewById(R.id.text_v_game_app_triple);
        gameTitleView.setText(bidValue);
        dateSpinner = findViewById(R.id.spinner_date);
        walletView = findViewById(R.id.text_v_wallet_triple);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs complete request and response bodies, including the bid and wallet
        // payloads.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        HashMap map = new HashMap<>();
        // The scalars converter is registered before Gson, and Retrofit uses the first factory
        // that can handle a type, so String responses arrive as the raw body for the JSON parsing
        // in this class.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://bets.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(client).build().create(ApiService.class);
        // Must come after apiService is built just above, since loadWallet queues its request on
        // it.
        loadWallet(id);

        timeView.setText(time);

        Calendar c = Calendar.getInstance();
        Date now = c.getTime();
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        c.add(Calendar.DAY_OF_YEAR, 2);
        String tdy = sdf.format(now);
        String tmrow = sdf.format(tomorrow);
        // Tomorrow is always offered and today only when status says the game is running today, so
        // the spinner holds one or two dates. status must be present in the intent, because
        // contains is called on it directly.
        if (status.contains("Running For Today"))
            dates.add(tdy);
        dates.add(tmrow);

        ArrayAdapter<String> adp = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, dates);
        adp.setDropDownViewResource(R.layout.spinner_dropdown);
        dateSpinner.setAdapter(adp);
    }

    public void place_bet_triple(View view) {

        // every placement starts without bids left over from an earlier one
        spBid = null;
        dpBid = null;
        tpBid = null;
        spSent = false;
        dpSent = false;
        tpSent = false;

        // Both values are parsed from the displayed texts, so the total is whatever updateTotals
        // last showed.
        Double wallet = AppUtils.toDouble(walletView);
        Double bidTotal = AppUtils.toDouble(totalView);

        // Checks run in order and the first failure only shows a toast. The bid fields were just
        // reset to null, so the send step after this chain then sends nothing.
        if (getDigits().length() < 2) {
            Toast.makeText(this, "Please Enter Bid Digits!!!", Toast.LENGTH_SHORT).show();
        } else if (getAmount().equals("")) {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        } else if(!AppUtils.isValidAmount(getAmount())) {
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }else if (pannaList.isEmpty()) {
            Toast.makeText(this, "Please add Panna with + Add More button", Toast.LENGTH_SHORT).show();
        } else if (bidTotal >= wallet) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {
            // dates always holds tomorrow's date, so the spinner has an item selected here.
            String date = dateSpinner.getSelectedItem().toString();
            String app = "YOUR_APP_ID";
            SharedPreferences pref = AppUtils.getPrefs(this);
            String dp_id = pref.getString("sp_emp_id", null);
            String bazar = bidValue;

            // Each group becomes one request. Every panna is copied into a DataF with its panna as
            // game and its amount as money, and the group is tagged by a game name ending in SP,
            // DP or TP while sharing app, time, bazar, date and player id.
            if (!spPannas.isEmpty()) {
                ArrayList<DataF> dataFS = new ArrayList<>();
                for (int i = 0; i < spPannas.size(); i++) {
                    StarLineChoicePanna x = spPannas.get(i);
                    DataF df = new DataF();
                    df.setGame(x.getPanna());
                    df.setMoney(x.getMoney());
                    dataFS.add(df);
                }

                if (!dataFS.isEmpty()) {
                    spBid = new UserBidStarLine();
                    spBid.setApp(app);
                    spBid.setTime(time);
                    spBid.setBazar_name(bazar);
                    spBid.setDate(date);
                    spBid.setDp_id(dp_id);
                    spBid.setGame_name("TWO DIGIT PANEL-SP");
                    spBid.setList_game(dataFS);
                }
            }

            if (!dpPannas.isEmpty()) {
                ArrayList<DataF> dataFS = new ArrayList<>();
                for (int i = 0; i < dpPannas.size(); i++) {
                    StarLineChoicePanna x = dpPannas.get(i);
                    DataF df = new DataF();
                    df.setGame(x.getPanna());
                    df.setMoney(x.getMoney());
                    dataFS.add(df);
                }

                if (!dataFS.isEmpty()) {
                    dpBid = new UserBidStarLine();
                    dpBid.setApp(app);
                    dpBid.setTime(time);
                    dpBid.setBazar_name(bazar);
                    dpBid.setDate(date);
                    dpBid.setDp_id(dp_id);
                    dpBid.setGame_name("TWO DIGIT PANEL-DP");
                    dpBid.setList_game(dataFS);
                }
            }


            if (!tpPannas.isEmpty()) {
                ArrayList<DataF> dataFS = new ArrayList<>();
                for (int i = 0; i < tpPannas.size(); i++) {
                    StarLineChoicePanna x = tpPannas.get(i);
                    DataF df = new DataF();
                    df.setGame(x.getPanna());
                    df.setMoney(x.getMoney());
                    dataFS.add(df);
                }

                if (!dataFS.isEmpty()) {
                    tpBid = new UserBidStarLine();
                    tpBid.setApp(app);
                    tpBid.setTime(time);
                    tpBid.setBazar_name(bazar);
                    tpBid.setDate(date);
                    tpBid.setDp_id(dp_id);
                    tpBid.setGame_name("TWO DIGIT PANEL-TP");
                    tpBid.setList_game(dataFS);
                }
            }
        }

        // Only the first non-null group is sent here, SP before DP before TP. Its flag is set
        // first, so the placeBid callback, which picks the next built group whose flag is clear,
        // does not send it again. Example: with only DP and TP filled, DP goes now and TP after DP
        // is accepted.
        if (spBid != null) {
            spSent = true;
            loader.loadingDialog.show();
            placeBid(spBid, view);
        } else if (dpBid != null) {
            dpSent = true;
            loader.loadingDialog.show();
            placeBid(dpBid, view);
        } else if (tpBid != null) {
            tpSent = true;
            loader.loadingDialog.show();
            placeBid(tpBid, view);
        }
    }

    public String getAmount() {
        return AppUtils.textOf(amountEditText);
    }

    public String getDigits() {
        return AppUtils.textOf(digitsEditText);
    }

    public final void updateWallet(final String wallet) {

        // Set balance in the wallet TextView
        walletView.setText(wallet);

        // Store the wallet balance in SharedPreferences
        if (AppUtils.isNotEmpty(wallet)) {
            // Save the wallet balance in SharedPreferences
            AppUtils.putString(
                    AppUtils.getPrefs(ActivityStarLineTwoDigitPanel.this).edit(),
                    "sp_wallet", wallet
            );
        } else {
            Toast.makeText(ActivityStarLineTwoDigitPanel.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadWallet(String id) {
        if (AppUtils.isNotEmpty(id)) {
            try {
                loader.loadingDialog.show();
                try {
                    apiService.getWalletBalance(id).enqueue(new StarLineTwoDigitPanelCallback(this));
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for the pannas that match the entered digits, and StarLinePanelCallback
     * handles the answer. There is no separate empty-amount check here, so an empty amount is
     * judged only by AppUtils.isValidAmount.
     */
    public void getTwoDigitPanelValidation(View view) {

        if (getDigits().length() < 2) {
            Toast.makeText(this, "Please Enter Bid Digits!!!", Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isValidAmount(getAmount())) {
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        }
        else {
            try {
                loader.loadingDialog.show();
                apiService.getTwoDigitPanel(getDigits()).enqueue(new StarLinePanelCallback(this));
            }
            catch (Exception e) {
                // If building or queueing the call throws, the dialog just opened is closed again.
                loader.dismissLoading();
                e.printStackTrace();
            }
        }
    }

    /**
     * A successful response whose body accepts the bid starts the next unsent group. A rejected body
     * or the response to the last group sent reaches handleBidResponse. A non-success response, a
     * null body or a network failure ends the chain with a message, and the groups after it stay
     * unsent.
     */
    public final void placeBid(UserBidStarLine bid, View view) {
        // The dialog is shown again for every group in the chain, because each response dismisses
        // it before deciding what to send next.
        loader.loadingDialog.show();
        apiService.placeStarlineBet(bid)
                .enqueue(
                        new Callback<String>() {
                            @Override
                            public void onResponse(
                                    Call<String> call, Response<String> response) {

                                loader.dismissLoading();

                                // Every successful response body is checked, and a rejected group
                                // ends the chain.
                                if (response.isSuccessful() && response.body() != null) {
                                    String data = response.body();
                                    try {
                                        // send the bid groups that are still pending, one after another
                                        if (!new JSONObject(data).optString("Code").equals("200")) {
                                            handleBidResponse(ActivityStarLineTwoDigitPanel.this, data);
                                        } else if (spBid != null && !spSent) {
                                            spSent = true;
                                            placeBid(spBid, view);
                                        } else if (dpBid != null && !dpSent) {
                                            dpSent = true;
                                            placeBid(dpBid, view);
                                        } else if (tpBid != null && !tpSent) {
                                            tpSent = true;
                                            placeBid(tpBid, view);
                                        } else {
                                            // Every built group is now flagged as sent, so the
                                            // last accepted body goes to handleBidResponse, which
                                            // shows the thank-you dialog with its message.
                                            handleBidResponse(ActivityStarLineTwoDigitPanel.this, data);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(ActivityStarLineTwoDigitPanel.this, "Bid could not be placed, please try again!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                t.printStackTrace();
                                loader.dismissLoading();
                                Toast.makeText(ActivityStarLineTwoDigitPanel.this, "Bid could not be placed, please try again!", Toast.LENGTH_SHORT).show();

                            }
                        });
    }

    /**
     * On Code 200 the thank-you dialog shows the server message. Otherwise the dialog is closed,
     * the games list and amount field are cleared, and the server message is toasted. Unparseable
     * JSON closes the dialog and clears the games list with no message.
     */
    public static void handleBidResponse(ActivityStarLineTwoDigitPanel panel, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.optString("Code").equals("200")) {
                String message = jsonObject.optString("message");
                panel.showThankYou(message);
            } else {
                panel.loader.dismissLoading();
                panel.games.clear();
                panel.amountEditText.setText("");
                Toast.makeText(panel, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            panel.loader.dismissLoading();
            panel.games.clear();
        }
    }

    /**
     * On Code 200, data is taken as the balance string for updateWallet. Any other code only
     * toasts the message, and invalid JSON is only logged, so in both cases the shown balance
     * stays as it was.
     */
    public static void handleWalletResponse(ActivityStarLineTwoDigitPanel panel, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.optString("Code").equals("200")) {
                String wallet = jsonObject.optString("data");
                panel.updateWallet(wallet);
            } else {
                Toast.makeText(panel, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the loader and shows a dialog that back presses and outside taps cannot dismiss. Its
     * OK button reloads the wallet, resets the form through clear_triple and closes the dialog.
     */
    public final void showThankYou(String message) {
        loader.dismissLoading();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(ActivityStarLineTwoDigitPanel.this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityStarLineTwoDigitPanel.this);
        builder.setView(dialogView);
        final AlertDialog b = builder.create();


        b.show();
        b.setCancelable(false);

        final TextView messageView = dialogView.findViewById(R.id.txt_message);
        messageView.setText(message);
        final TextView button = dialogView.findViewById(R.id.buttonOk);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither handler reads its View argument, so null is passed to both.
                update(null);
                clear_triple(null);
                b.dismiss();
            }
        });

    }

    /**
     * A non-null panna means a removal. The first entry equal to a new panna/money pair is dropped
     * from each group list, with equality defined by StarLineChoicePanna, and pannaList is
     * replaced by otherPannas. otherPannas must then be a different list, since clearing pannaList
     * first would empty it. With a null panna only the counts are recomputed.
     */
    public void updateTotals(ArrayList<StarLineChoicePanna> otherPannas, String panna, String money) {
        if (panna != null) {
            StarLineChoicePanna match = new StarLineChoicePanna();
            match.setPanna(panna);
            match.setMoney(money);

            if (spPannas.contains(match))
                spPannas.remove(match);
            if (dpPannas.contains(match))
                dpPannas.remove(match);
            if (tpPannas.contains(match))
                tpPannas.remove(match);

            pannaList.clear();
            pannaList.addAll(otherPannas);
        }

        int tb = otherPannas.size();

        int total = 0;
        // Money strings are parsed as int, so a non-integer amount throws NumberFormatException.
        // Example: three pannas of 10 give a total of 30 and 3 bids.
        for (int i = 0; i < otherPannas.size(); i++) {
            StarLineChoicePanna op = otherPannas.get(i);
            int x = Integer.parseInt(op.getMoney());
            total += x;
        }

        totalView.setText(String.valueOf(total));
        bidsView.setText(String.valueOf(tb));
    }

    public void back(View view) {
        finish();
    }

    /**
     * Resets the inputs, every panna list and the displayed counts. The list handed to the adapter
     * is not pannaList, so the adapter is cleared through clearPannas; the null check covers a
     * reset before any pannas were fetched.
     */
    public void clear_triple(View view) {
        digitsEditText.setText("");
        amountEditText.setText("");
        pannaList.clear();
        spPannas.clear();
        dpPannas.clear();
        tpPannas.clear();
        if (adapter != null) {
            adapter.clearPannas();
        }
        totalView.setText("0");
        bidsView.setText("0");
    }

    /**
     * Rereads the stored player id instead of keeping one, then refreshes the balance.
     */
    public void update(View view) {
        SharedPreferences prefs = AppUtils.getPrefs(this);
        String id = prefs.getString("sp_emp_id", null);
        loadWallet(id);
    }



    /**
     * Adds the pannas found under data in a panel response, where the SP, DP and TP arrays are
     * each optional, and gives every entry the amount currently typed. An entry already in its
     * group list is skipped, so fetching the same digits twice adds nothing and shows the
     * valid-digits toast. Example: two new SP entries and one new DP entry at 10 add three rows,
     * and the totals then reflect pannaList.
     */
    @SuppressLint("NotifyDataSetChanged")
    public static void addBidsFromResponse(ActivityStarLineTwoDigitPanel panel, String json) {
        try {
            ArrayList<StarLineChoicePanna> pannas = new ArrayList<>();

            JSONObject whole = new JSONObject(json);
            // getJSONObject throws when data is missing or is not an object, and the catch at the
            // end only logs it.
            JSONObject data = whole.getJSONObject("data");
            JSONArray sp = data.optJSONArray("SP");
            JSONArray dp = data.optJSONArray("DP");
            JSONArray tp = data.optJSONArray("TP");

            if (sp != null) {
                for (int i = 0; i < sp.length(); i++) {
                    StarLineChoicePanna p = new StarLineChoicePanna();
                    p.setPanna(sp.getString(i));
                    p.setMoney(panel.getAmount());

                    if (!panel.spPannas.contains(p)) {
                        pannas.add(p);
                        panel.spPannas.add(p);
                    }
                }
            }

            if (dp != null) {
                for (int i = 0; i < dp.length(); i++) {
                    StarLineChoicePanna p = new StarLineChoicePanna();
                    p.setPanna(dp.getString(i));
                    p.setMoney(panel.getAmount());

                    if (!panel.dpPannas.contains(p)) {
                        pannas.add(p);
                        panel.dpPannas.add(p);
                    }
                }
            }

            if (tp != null) {
                for (int i = 0; i < tp.length(); i++) {
                    StarLineChoicePanna p = new StarLineChoicePanna();
                    p.setPanna(tp.getString(i));
                    p.setMoney(panel.getAmount());

                    if (!panel.tpPannas.contains(p)) {
                        pannas.add(p);
                        panel.tpPannas.add(p);
                    }
                }
            }

            if (pannas.isEmpty()) {
                Toast.makeText(panel, "Please enter valid digits", Toast.LENGTH_SHORT).show();
            } else {
                panel.pannaList.addAll(pannas);
                // The first batch creates the adapter on the pannas list itself and sets the
                // layout manager. Later batches append to the adapter's list and refresh the whole
                // view.
                if (panel.adapter == null) {
                    panel.adapter = new PannaChoiceAdapter(panel, pannas);
                    panel.recyclerView.setLayoutManager(new LinearLayoutManager(panel, LinearLayoutManager.VERTICAL, false));
                    panel.recyclerView.setAdapter(panel.adapter);
                } else {
                    panel.adapter.pannas.addAll(pannas);
                    panel.adapter.notifyDataSetChanged();

                }

                // Passing null skips the removal branch and only recounts pannaList.
                panel.updateTotals(panel.pannaList, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
