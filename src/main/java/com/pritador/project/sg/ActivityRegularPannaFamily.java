/*
 * Screen for building and submitting panna family bids for one bazar and date. The user enters
 * digits and an amount, and a server lookup returns SP, DP and TP pannas. These are appended,
 * skipping repeats, to per-family lists and to the shared allPannas list shown in a RecyclerView,
 * and the totals are recomputed each time. On submission the family lists are grouped into up to
 * six UserBid requests by family and Open/Close, then sent one after another; each next request
 * starts from the previous success callback, and the Sent flags hold the shared progress. Static
 * handlers take a JSON response string and the activity, and update that activity's fields and
 * views.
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


import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.RegularChoicePanna;
import com.pritador.project.sg.pojo.UserBid;

import app.ui.PannaFamilyResponseCallback;
import app.ui.RegularPannaFamilyCallback;
import app.ui.RegularChoicePannaAdapter;
import app.ui.LoadingDialogHelper;
import app.ui.RegularPannaFamilyResponseCallback;

import data.api.ApiService;

import utils.AppUtils;



import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



import common.Helpers;


/**
 * Holds all screen state in public fields so the static response handlers can reach it through the
 * activity reference they receive.
 */
public class ActivityRegularPannaFamily extends AppCompatActivity {
    public Spinner citySpinner;
    public TextView walletText, totalText, bidsText, gameTitle;
    public String bazarName;
    public EditText digitsEdit, amountEdit;
    /**
     * Emptied after a refused or unparsable bet response.
     */
    public ArrayList<Game> games = AppUtils.newList();

    public RadioButton openRadio, closeRadio;
    /**
     * Date rows from the server; the spinner shows their date strings in the same order, and the
     * selection listener looks rows up here by matching that string.
     */
    public ArrayList<DatesResponse> dates = new ArrayList<>();
    public ArrayAdapter<String> dateAdapter;

    public LoadingDialogHelper loadingHelper;
    public ApiService apiService;
    /**
     * Requests built by place_bet_triple, one per family and session; a null entry means that
     * family had no pannas of that type in the current submission.
     */
    public UserBid spOpenBid, spCloseBid, dpOpenBid, dpCloseBid, tpOpenBid, tpCloseBid;
    /**
     * Progress of the sequential send chain; a flag is set to true just before its bid goes out,
     * which is how placeBid finds the next unsent bid.
     */
    public boolean spOpenSent = false, spCloseSent = false, dpOpenSent = false, dpCloseSent = false, tpOpenSent = false, tpCloseSent = false;
    public RecyclerView recyclerView;
    public RegularChoicePannaAdapter pannaAdapter;
    /**
     * Every panna shown in the list, in order added; its size and summed money drive the bid count
     * and total texts.
     */
    public ArrayList<RegularChoicePanna> allPannas = new ArrayList<>();
    /**
     * The SP, DP and TP lists partition the same entries by family and are what place_bet_triple
     * reads, so they must stay in step with allPannas on add, remove and clear.
     */
    public ArrayList<RegularChoicePanna> spPannas = new ArrayList<>();
    public ArrayList<RegularChoicePanna> dpPannas =new ArrayList<>();
    public ArrayList<RegularChoicePanna> tpPannas =new ArrayList<>();

    /**
     * Wires views, builds the API client, then starts two independent requests: wallet balance and
     * the bazar's dates. The bazar name comes from the intent extra "bid" and is used as the
     * title, the dates request key and the bid's bazar name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panna_family);
        // Assumes the theme provides an action bar, since getSupportActionBar is dereferenced
        // directly.
        getSupportActionBar().hide();
        loadingHelper =new LoadingDialogHelper(this);
        amountEdit = findViewById(R.id.amountEditText);
        digitsEdit = findViewById(R.id.edtSPMotor);
        totalText = findViewById(R.id.txt_total);
        bidsText = findViewById(R.id.txt_bids);
        recyclerView = findViewById(R.id.rvSPMotor);

        SharedPreferences prefs = AppUtils.getPrefs(ActivityRegularPannaFamily.this);
        String spEmpId = prefs.getString("sp_emp_id", null);
        bazarName = getIntent().getStringExtra("bid");
        String open=getIntent().getStringExtra("open");
        String close=getIntent().getStringExtra("close");
        String date=getIntent().getStringExtra("name");

        RadioGroup radioGroup =findViewById(R.id.radio_group_r_triple);

        openRadio = findViewById(R.id.open_rd_triple);
        closeRadio=findViewById(R.id.close_rd_triple);

        TextView mZeroTV= findViewById(R.id.zero_tv_triple);
        TextView mOneTV= findViewById(R.id.one_tv_triple);
        CoordinatorLayout RVLay=findViewById(R.id.coordinate_l_triple);
        TextView mTwoTV= findViewById(R.id.two_tv_triple);
        TextView mThreeTV= findViewById(R.id.three_tv_triple);

        TextView mFourTV= findViewById(R.id.four_tv_triple);
        TextView mFiveTV= findViewById(R.id.five_tv_triple);
        TextView mSixTV= findViewById(R.id.six_tv_triple);
        TextView mSevenTV= findViewById(R.id.seven_tv_triple);
        TextView mEightTV= findViewById(R.id.eight_tv_triple);
        TextView mNineTV= findViewById(R.id.nine_tv_triple);
        gameTitle = findViewById(R.id.text_v_game_app_triple);
        gameTitle.setText(bazarName);

        citySpinner=findViewById(R.id.city_spinner_architech_triple);
        walletText= findViewById(R.id.text_v_wallet_triple);

        // HTTP client with body logging, JSON converter setup and the API service
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level makes OkHttp log full request and response bodies, including the bid
        // payloads.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient parsing lets Gson accept JSON that is not strictly well formed.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converter factories in the order added, so the scalars converter handles
        // String bodies as raw text before Gson; the response handlers rely on this and parse the
        // strings with org.json themselves.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://bets.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);
        // The employee id read from preferences identifies the user here and becomes dp_id on
        // every bid.
        refreshWallet(spEmpId);

        try {
            apiService.getBazarDate(bazarName).enqueue(new RegularPannaFamilyResponseCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Enables each radio per selected date: a game_type value of exactly "NULL" disables it
        // and colours it as an error, and anything else enables it in green. Because getGameType
        // ignores disabled radios, a checked but disabled choice counts as no choice.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String date= parent.getItemAtPosition(position).toString();
                // All rows are scanned, so when several rows share a date string the last one
                // decides; when none match, the radios keep their previous state.
                for (DatesResponse d:dates) {
                    if(d.getDate1().equals(date)){
                        if(d.getGameType1().equals("NULL")){
                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            openRadio.setEnabled(false);
                        }else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));
                            openRadio.setEnabled(true);
                        }

                        if(d.getGameType2().equals("NULL")){
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));
                            closeRadio.setEnabled(false);

                        }else {
                            closeRadio.setTextColor(getResources().getColor(R.color.green));
                            closeRadio.setEnabled(true);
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
     * Does nothing when AppUtils.isNotEmpty rejects the id, so no loading dialog appears;
     * otherwise the dialog is shown before the request is queued.
     */
    public final void refreshWallet(String spEmpId) {
        if (AppUtils.isNotEmpty(spEmpId)) {
            try {
                loadingHelper.loadingDialog.show();
                try {
                    apiService.getWalletBalance(spEmpId).enqueue(new PannaFamilyResponseCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Code is compared as a string, so a numeric 200 in the JSON still matches through optString;
     * a missing Code gives "" and falls to the message toast.
     */
    public static void onWalletResponse(ActivityRegularPannaFamily activity, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.optString("Code").equals("200")) {
                activity.showWallet(jsonObject.optString("data"));
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one RegularChoicePanna per returned digit string, stamped with the amount and
     * Open/Close choice read at response time rather than at request time. For example, if the
     * amount is changed to 20 while the lookup is in flight, the new entries carry 20.
     */
    public static void onPannaFamilyResponse(ActivityRegularPannaFamily activity, String body) {
        try {
            ArrayList<RegularChoicePanna> newPannas = new ArrayList<>();
            // getJSONObject throws when "data" is absent or not an object, which lands in the
            // catch and adds nothing; a missing SP, DP or TP key only skips that family.
            JSONObject data = new JSONObject(body).getJSONObject("data");
            JSONArray spArray = data.optJSONArray("SP");
            JSONArray dpArray = data.optJSONArray("DP");
            JSONArray tpArray = data.optJSONArray("TP");

            if (spArray != null) {
                for (int i = 0; i < spArray.length(); i++) {
                    RegularChoicePanna regularChoicePanna = new RegularChoicePanna();
                    regularChoicePanna.setPanna(spArray.getString(i));
                    regularChoicePanna.setMoney(activity.getAmount());
                    regularChoicePanna.setGameType(activity.getGameType());
                    // An entry is kept only when contains reports it is not already in that
                    // family's list, so tapping add twice with the same digits adds nothing the
                    // second time.
                    if (!activity.spPannas.contains(regularChoicePanna)){
                        newPannas.add(regularChoicePanna);
                        activity.spPannas.add(regularChoicePanna);
                    }

                }
            }
            if (dpArray != null) {
                for (int i = 0; i < dpArray.length(); i++) {
                    RegularChoicePanna regularChoicePanna = new RegularChoicePanna();
                    regularChoicePanna.setPanna(dpArray.getString(i));
                    regularChoicePanna.setMoney(activity.getAmount());
                    regularChoicePanna.setGameType(activity.getGameType());
                    if (!activity.dpPannas.contains(regularChoicePanna)) {
                        newPannas.add(regularChoicePanna);
                        activity.dpPannas.add(regularChoicePanna);
                    }
                }
            }
            if (tpArray != null) {
                for (int i = 0; i < tpArray.length(); i++) {
                    RegularChoicePanna regularChoicePanna = new RegularChoicePanna();
                    regularChoicePanna.setPanna(tpArray.getString(i));
                    regularChoicePanna.setMoney(activity.getAmount());
                    regularChoicePanna.setGameType(activity.getGameType());
                    if (!activity.tpPannas.contains(regularChoicePanna)){
                        newPannas.add(regularChoicePanna);
                        activity.tpPannas.add(regularChoicePanna);
                    }
                }
            }
            // No new entries means every returned panna was already listed, or the data held no
            // families; the user sees the digits message and the list and totals stay unchanged.
            if (newPannas.isEmpty()) {
                Toast.makeText(activity, "Please enter valid digits", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.allPannas.addAll(newPannas);
            // On first use the adapter is created over newPannas; later batches go into the
            // adapter's own pannas list, so the adapter's list and allPannas are grown separately
            // by the same batch.
            if (activity.pannaAdapter == null) {
                activity.pannaAdapter = new RegularChoicePannaAdapter(activity, newPannas);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
                activity.recyclerView.setLayoutManager(layoutManager);
                activity.recyclerView.setAdapter(activity.pannaAdapter);
            } else {
                activity.pannaAdapter.pannas.addAll(newPannas);
                activity.pannaAdapter.notifyDataSetChanged();
            }
            // A null panna means recount only: count and total come from the whole allPannas list.
            activity.updateTotals(activity.allPannas,null,null,null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A Code of 200 ends the chain with the thank-you dialog, which also dismisses loading; any
     * other code or unparsable body dismisses loading here and resets the games list.
     */
    public static void onBetResponse(ActivityRegularPannaFamily activity, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.optString("Code").equals("200")) {
                activity.showThankYou(jsonObject.optString("message"));
            } else {
                activity.loadingHelper.dismissLoading();
                activity.games.clear();
                // Only the amount field is cleared on refusal; the panna lists and digits stay so
                // the user can retry.
                activity.amountEdit.setText("");
                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingHelper.dismissLoading();
            activity.games.clear();
        }
    }
    /**
     * Rows are appended to activity.dates without clearing it first, so a second response would
     * add its dates after the first.
     */
    public static void onDatesResponse(ActivityRegularPannaFamily activity, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse dates = new DatesResponse();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // getString throws when a key is missing; rows already added stay in the list
                    // but populateDates is then skipped, so the spinner is not filled.
                    dates.setDate1(jsonObject1.getString("date"));
                    dates.setGameType1(jsonObject1.getString("game_type1"));
                    dates.setGameType2(jsonObject1.getString("game_type2"));
                    activity.dates.add(dates);
                }
                activity.populateDates(activity.dates);
            } else {
                Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the spinner adapter with the dates' date strings in list order; an empty list
     * leaves the spinner as it was and shows a toast.
     */
    public final void populateDates(ArrayList<DatesResponse> dates) {
        List<String> stringList=new ArrayList<>();
        if(dates.size()>0) {
            for (int i = 0; i <dates.size(); i++) {
                stringList.add(dates.get(i).getDate1());
            }
            dateAdapter = new ArrayAdapter<String>(this,
                    R.layout.support_simple_spinner_dropdown_item, stringList);
            citySpinner.setAdapter(dateAdapter);
        }else {
            Toast.makeText(this, "Date Not Found!" , Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Checks run in order: Open/Close choice, at least three characters of digits, then
     * AppUtils.isValidAmount. Only when all pass is the digits lookup sent, with the loading
     * dialog shown first; each failure shows its own message.
     */
    public void getPannaFamilyValidation(View v){
        String msg;

        if ((getGameType() == null)) {
            msg = "Please Select Open Or Close!";
        } else if (getDigits().length() < 3) {
            msg = "Please Enter Bid Digits!!!";
        } else if (AppUtils.isValidAmount(getAmount())) {
            try {
                loadingHelper.loadingDialog.show();
                apiService.getPannaFamily(getDigits()).enqueue(new RegularPannaFamilyCallback(this));
            } catch (Exception e) {
                loadingHelper.dismissLoading();
                e.printStackTrace();
            }
            return;
        } else {
            msg = "Bet amount should greater or equal to 5!";

        }
        Toast.makeText(ActivityRegularPannaFamily.this, msg , Toast.LENGTH_SHORT).show();
    }

    /**
     * Validation failures leave every bid null after the reset, so the send block at the end
     * starts nothing; all messages are shown through toasts.
     */
    public void place_bet_triple(View v){

        // Start each submission with no pending bids
        spOpenBid = spCloseBid = dpOpenBid = dpCloseBid = tpOpenBid = tpCloseBid = null;
        spOpenSent = spCloseSent = dpOpenSent = dpCloseSent = tpOpenSent = tpCloseSent = false;

        // Both amounts are read from the displayed texts, so the wallet check uses the balance
        // last shown by showWallet.
        Double walletAmount = AppUtils.toDouble(walletText);
        Double totalAmount = AppUtils.toDouble(totalText);
        String msg;
        if ((getGameType() == null)) {
            msg = "Please Select Open Or Close!";
            Toast.makeText(ActivityRegularPannaFamily.this, msg, Toast.LENGTH_SHORT).show();
        } else if (getDigits().length() < 3) {
            msg = "Please Enter Bid Digits!!!";
            Toast.makeText(ActivityRegularPannaFamily.this, msg, Toast.LENGTH_SHORT).show();
        } else if (getAmount().equals("")) {
            msg = "Please Enter Amount !";
            Toast.makeText(ActivityRegularPannaFamily.this, msg, Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isValidAmount(getAmount())) {
            msg = "Bet amount should greater or equal to 5!";
            Toast.makeText(ActivityRegularPannaFamily.this, msg, Toast.LENGTH_SHORT).show();
        } else if (allPannas.isEmpty()) {
            msg = "Please add Panna with + Add More button";
            Toast.makeText(ActivityRegularPannaFamily.this, msg, Toast.LENGTH_SHORT).show();
        } else if (totalAmount >= walletAmount) {
            msg = "You don't have sufficient wallet amount Please Deposite your account !";
            Toast.makeText(ActivityRegularPannaFamily.this, msg, Toast.LENGTH_SHORT).show();
        }
        else if (citySpinner.getSelectedItem() == null) {
            Toast.makeText(ActivityRegularPannaFamily.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
        else {
            // The same date string, id and bazar name go into every bid of this submission.
            String gameDate = citySpinner.getSelectedItem().toString();
            String id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
            String gameName = bazarName;
            // Any game type other than exactly "Open" is filed as Close. Example: SP entries 123
            // Open 10, 128 Open 10 and 137 Close 20 give spOpenBid with two games and total "20",
            // and spCloseBid with one game and total "20".
            if (!spPannas.isEmpty()) {
                ArrayList<Game> spOpenGames = new ArrayList<>();
                ArrayList<Game> spCloseGames = new ArrayList<>();
                for (int i = 0; i < spPannas.size(); i++) {
                    RegularChoicePanna pannaData = spPannas.get(i);
                    Game game = new Game();
                    DataF dataF = new DataF();
                    dataF.setGame(pannaData.getPanna());
                    dataF.setMoney(pannaData.getMoney());
                    game.setDataF(dataF);
                    if (pannaData.getGameType().equals("Open")) {
                        spOpenGames.add(game);
                    } else {
                        spCloseGames.add(game);
                    }
                }
                // Totals are ints accumulated through AppUtils.addMoney, then sent as strings.
                int open = 0;
                int close = 0;
                for (int i = 0; i < spPannas.size(); i++) {
                    if(spPannas.get(i).getGameType().equals("Open")){
                        open = AppUtils.addMoney(spPannas.get(i),open);
                    }else{
                        close=AppUtils.addMoney(spPannas.get(i), close);
                    }
                }
                // A bid object is built only when at least one panna of that type exists, so the
                // send chain below skips empty groups.
                if (!spOpenGames.isEmpty()) {
                    spOpenBid = new UserBid();
                    spOpenBid.setList_game(spOpenGames);
                    spOpenBid.setDp_id(id);
                    spOpenBid.setApp("sampleapp");
                    spOpenBid.setGame_name("PANA FAMILLY-SP");
                    spOpenBid.setTotal(String.valueOf(open));
                    spOpenBid.setBazar_name(gameName);
                    spOpenBid.setDate(gameDate);
                    spOpenBid.setGame_type("Open");
                }
                if (!spCloseGames.isEmpty()) {
                    spCloseBid = new UserBid();
                    spCloseBid.setList_game(spCloseGames);
                    spCloseBid.setDp_id(id);
                    spCloseBid.setApp("sampleapp");
                    spCloseBid.setGame_name("PANA FAMILLY-SP");
                    spCloseBid.setTotal(String.valueOf(close));
                    spCloseBid.setBazar_name(gameName);
                    spCloseBid.setDate(gameDate);
                    spCloseBid.setGame_type("Close");
                }

            }
            if (!dpPannas.isEmpty()) {
                ArrayList<Game> dpOpenGames = new ArrayList<>();
                ArrayList<Game> dpCloseGames = new ArrayList<>();
                for (int i = 0; i < dpPannas.size(); i++) {
                    RegularChoicePanna pannaData = dpPannas.get(i);
                    Game game = new Game();
                    DataF dataF = new DataF();
                    dataF.setGame(pannaData.getPanna());
                    dataF.setMoney(pannaData.getMoney());
                    game.setDataF(dataF);
                    if (pannaData.getGameType().equals("Open")) {
                        dpOpenGames.add(game);
                    } else {
                        dpCloseGames.add(game);
                    }
                }
                int open = 0;
                int close = 0;
                for (int i = 0; i < dpPannas.size(); i++) {
                    if(dpPannas.get(i).getGameType().equals("Open")){
                        open = AppUtils.addMoney(dpPannas.get(i),open);
                    }else{
                        close=AppUtils.addMoney(dpPannas.get(i), close);
                    }
                }

                if (!dpOpenGames.isEmpty()) {
                    dpOpenBid = new UserBid();
                    dpOpenBid.setList_game(dpOpenGames);
                    dpOpenBid.setDp_id(id);
                    dpOpenBid.setApp("sampleapp");
                    dpOpenBid.setGame_name("PANA FAMILLY-DP");
                    dpOpenBid.setTotal(String.valueOf(open));
                    dpOpenBid.setBazar_name(gameName);
                    dpOpenBid.setDate(gameDate);
                    dpOpenBid.setGame_type("Open");
                }
                if (!dpCloseGames.isEmpty()) {
                    dpCloseBid = new UserBid();
                    dpCloseBid.setList_game(dpCloseGames);
                    dpCloseBid.setDp_id(id);
                    dpCloseBid.setApp("sampleapp");
                    dpCloseBid.setGame_name("PANA FAMILLY-DP");
                    dpCloseBid.setTotal(String.valueOf(close));
                    dpCloseBid.setBazar_name(gameName);
                    dpCloseBid.setDate(gameDate);
                    dpCloseBid.setGame_type("Close");
                }
            }
            if (!tpPannas.isEmpty()) {
                ArrayList<Game> tpOpenGames = new ArrayList<>();
                ArrayList<Game> tpCloseGames = new ArrayList<>();
                for (int i = 0; i < tpPannas.size(); i++) {
                    RegularChoicePanna pannaData = tpPannas.get(i);
                    Game game = new Game();
                    DataF dataF = new DataF();
                    dataF.setGame(pannaData.getPanna());
                    dataF.setMoney(pannaData.getMoney());
                    game.setDataF(dataF);
                    if (pannaData.getGameType().equals("Open")) {
                        tpOpenGames.add(game);
                    } else {
                        tpCloseGames.add(game);
                    }
                }
                // Here close sums the Open pannas and open sums the Close ones; tpOpenBid reads
                // close and tpCloseBid reads open, so each bid still gets its own group's total.
                int open = 0;
                int close = 0;
                for (int i = 0; i < tpPannas.size(); i++) {
                    if(tpPannas.get(i).getGameType().equals("Open")){
                        close = AppUtils.addMoney(tpPannas.get(i),close);
                    }else{
                        open=AppUtils.addMoney(tpPannas.get(i), open);
                    }
                }
                if (!tpOpenGames.isEmpty()) {
                    tpOpenBid = new UserBid();
                    tpOpenBid.setList_game(tpOpenGames);
                    tpOpenBid.setDp_id(id);
                    tpOpenBid.setApp("sampleapp");
                    tpOpenBid.setGame_name("PANA FAMILLY-TP");
                    tpOpenBid.setTotal(String.valueOf(close));
                    tpOpenBid.setBazar_name(gameName);
                    tpOpenBid.setDate(gameDate);
                    tpOpenBid.setGame_type("Open");
                }
                if (!tpCloseGames.isEmpty()) {
                    tpCloseBid = new UserBid();
                    tpCloseBid.setList_game(tpCloseGames);
                    tpCloseBid.setDp_id(id);
                    tpCloseBid.setApp("sampleapp");
                    tpCloseBid.setGame_name("PANA FAMILLY-TP");
                    tpCloseBid.setTotal(String.valueOf(open));
                    tpCloseBid.setBazar_name(gameName);
                    tpCloseBid.setDate(gameDate);
                    tpCloseBid.setGame_type("Close");
                }
            }
        }
        // Sends only the first non-null bid in the fixed order; the rest follow from placeBid's
        // success callback. The loading dialog stays up across the whole chain.
        if (spOpenBid != null) {
            spOpenSent = true;
            loadingHelper.loadingDialog.show();
            placeBid(spOpenBid, v);
        } else if (spCloseBid != null) {
            spCloseSent = true;
            loadingHelper.loadingDialog.show();
            placeBid(spCloseBid, v);
        } else if (dpOpenBid != null) {
            dpOpenSent = true;
            loadingHelper.loadingDialog.show();
            placeBid(dpOpenBid, v);
        } else if (dpCloseBid != null) {
            dpCloseSent = true;
            loadingHelper.loadingDialog.show();
            placeBid(dpCloseBid, v);
        }else if (tpOpenBid != null) {
            tpOpenSent = true;
            loadingHelper.loadingDialog.show();
            placeBid(tpOpenBid, v);
        }else if (tpCloseBid != null) {
            tpCloseSent = true;
            loadingHelper.loadingDialog.show();
            placeBid(tpCloseBid, v);
        }
    }

    /**
     * Reads the amount field through Helpers.getText; callers compare it with "" and pass it to
     * AppUtils.isValidAmount.
     */
    public String getAmount() {
        return Helpers.getText(amountEdit);
    }
    /**
     * Returns "Open" or "Close" only for a radio that is both checked and enabled, and null
     * otherwise; the value is stamped on each new panna and compared exactly with "Open" when bids
     * are built.
     */
    public final String getGameType() {
        if (openRadio.isChecked() && openRadio.isEnabled()) {
            return "Open";
        }
        if (closeRadio.isChecked() && closeRadio.isEnabled()) {
            return "Close";
        }
        return null;
    }
    public String getDigits() {
        return Helpers.getText(digitsEdit);
    }
    /**
     * Sends one bid and, from its callback, decides what happens next. The chain stops at the
     * first refusal, error or network failure; bids not yet sent stay unsent, and the next
     * submission resets all bids and flags.
     */
    public final void placeBid(UserBid bid, View v) {

        try {
            apiService.placeUserBet(bid).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // isSuccessful covers HTTP 2xx only; the server's own Code field is checked
                    // separately below.
                    if (response.isSuccessful()) {
                        String body = response.body();
                        // A successful status with a null body stops the chain. The message is
                        // read from the error body when there is one.
                        if (body == null) {
                            loadingHelper.dismissLoading();
                            // With neither body nor error body there is nothing to show, so the
                            // chain ends silently after the dialog is dismissed.
                            if (response.errorBody() == null) return;
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.errorBody().string());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Toast.makeText(ActivityRegularPannaFamily.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The bids are sent one at a time. Each successful response sends the
                            // next bid that is built but not yet sent, in the fixed order SP Open,
                            // SP Close, DP Open, DP Close, TP Open, TP Close. Only a refusal or the
                            // response to the last bid reaches onBetResponse, so the thank-you dialog shows
                            // that bid's message. Each flag is set before its call, so a bid is
                            // never sent twice in one submission.
                            try {
                                // Code is read with optString, so a missing field counts as a
                                // refusal and goes to onBetResponse.
                                if (!new JSONObject(body).optString("Code").equals("200")) {
                                    onBetResponse(ActivityRegularPannaFamily.this, body);
                                } else if (spOpenBid != null && !spOpenSent) {
                                    // Send spOpenBid
                                    spOpenSent = true;
                                    placeBid(spOpenBid, v);
                                } else if (spCloseBid != null && !spCloseSent) {
                                    // Send spCloseBid
                                    spCloseSent = true;
                                    placeBid(spCloseBid, v);
                                } else if (dpOpenBid != null && !dpOpenSent) {
                                    // Send dpOpenBid
                                    dpOpenSent = true;
                                    placeBid(dpOpenBid, v);
                                } else if (dpCloseBid != null && !dpCloseSent) {
                                    // Send dpCloseBid
                                    dpCloseSent = true;
                                    placeBid(dpCloseBid, v);
                                } else if (tpOpenBid != null && !tpOpenSent) {
                                    // Send tpOpenBid
                                    tpOpenSent = true;
                                    placeBid(tpOpenBid, v);
                                } else if (tpCloseBid != null && !tpCloseSent) {
                                    // Send tpCloseBid
                                    tpCloseSent = true;
                                    placeBid(tpCloseBid, v);
                                } else {
                                    // Reached after the last built bid succeeds; Code here is 200,
                                    // so onBetResponse shows the thank-you dialog.
                                    onBetResponse(ActivityRegularPannaFamily.this, body);

                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingHelper.dismissLoading();
                            }
                        }

                    } else {
                        // Non-2xx status: the message is read from the error body; a body that is
                        // not JSON or has no message is only logged, after loading is dismissed.
                        loadingHelper.dismissLoading();
                        try {
                            loadingHelper.dismissLoading();
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityRegularPannaFamily.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


                // Transport failure ends the chain with the shared network error display.
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    t.printStackTrace();
                    loadingHelper.dismissLoading();
                    AppUtils.showNetworkError(ActivityRegularPannaFamily.this);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void back(View view) {
        finish();
    }
    /**
     * Resets inputs, all four panna lists, the adapter's entries and both counters, leaving state
     * as on first load apart from the fetched wallet and dates.
     */
    public void clear_triple(View view) {
        digitsEdit.setText("");
        amountEdit.setText("");
        allPannas.clear();
        spPannas.clear();
        dpPannas.clear();
        tpPannas.clear();
        if (pannaAdapter != null) {
            pannaAdapter.clearPannas();
        }
        totalText.setText("0");
        bidsText.setText("0");
    }

    /**
     * Re-reads the employee id from preferences each time rather than keeping it from onCreate.
     */
    public void update(View view) {
        SharedPreferences prefs = AppUtils.getPrefs(ActivityRegularPannaFamily.this);
        String spEmpId = prefs.getString("sp_emp_id", null);
        refreshWallet(spEmpId);
    }
    /**
     * The text is shown even when empty; only a non-empty balance is saved to preferences under
     * "sp_wallet".
     */
    public final void showWallet(String spWallet) {
        walletText.setText(spWallet);
        if (AppUtils.isNotEmpty(spWallet)) {
            SharedPreferences.Editor editor = AppUtils.getPrefs(this).edit();
            AppUtils.putString(editor, "sp_wallet", spWallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Shown only after a fully accepted submission. The dialog cannot be cancelled, so OK is the
     * only way out, and it refreshes the wallet and clears the form before closing.
     */
    public final void showThankYou(String response) {
        loadingHelper.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        dialog.setCancelable(false);
        TextView message = dialogView.findViewById(R.id.txt_message);
        message.setText(response);
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(null);
                clear_triple(null);
                dialog.dismiss();
            }

        });
    }

    /**
     * Recomputes count and total from pannas. With a non-null panna, matching entries are first
     * removed from the family lists and allPannas is replaced by the contents of pannas.
     */
    public void updateTotals(ArrayList<RegularChoicePanna> pannas, String panna, String money, String gameType) {
        // The probe entry is built from panna, money and gameType, so removal depends on how
        // RegularChoicePanna matches in contains and remove.
        if (panna != null) {
            RegularChoicePanna regularChoicePanna = new RegularChoicePanna();
            regularChoicePanna.setPanna(panna);
            regularChoicePanna.setMoney(money);
            regularChoicePanna.setGameType(gameType);
            if (spPannas.contains(regularChoicePanna)){
                spPannas.remove(regularChoicePanna);
            }
            if (dpPannas.contains(regularChoicePanna)){
                dpPannas.remove(regularChoicePanna);
            }
            if (tpPannas.contains(regularChoicePanna)){
                tpPannas.remove(regularChoicePanna);
            }
            // pannas must be a separate list here: passing allPannas itself with a panna would
            // clear it before copying and leave it empty.
            allPannas.clear();
            allPannas.addAll(pannas);
        }
        // Example: entries with money 10, 10 and 20 give bids "3" and total "40".
        int count = pannas.size();
        int total = 0;
        for (int i = 0; i < pannas.size(); i++) {
            total= AppUtils.addMoney(pannas.get(i),total);
        }
        totalText.setText(String.valueOf(total));
        bidsText.setText(String.valueOf(count));

    }
}
