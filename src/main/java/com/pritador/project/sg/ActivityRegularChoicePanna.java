/*
 * Runs one betting screen where a user builds a list of three-digit pannas and places them as bids
 * for a chosen bazar and date. On start it loads the wallet balance and the bazar's open dates,
 * and picking a date enables or disables the Open and Close radios. "+ Add More" sends the chosen
 * SP/DP/TP types and digits to the server, and the returned pannas are added to per-type lists and
 * the recycler, and the totals are updated. Placing the bet splits each type list by Open/Close
 * into up to six UserBid objects and sends them one after another through submitBid. The last
 * reply, or the first one whose Code is not "200", shows a thank-you dialog or a toast.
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

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import common.Helpers;
import android.util.Log;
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

import data.api.ApiService;


import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.RegularChoicePanna;
import com.pritador.project.sg.pojo.UserBid;




import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.ui.LoadingDialogHelper;
import app.ui.RegularChoicePannaAdapter;
import app.ui.RegularChoicePannaCallback;
import app.ui.RegularChoicePannaCallback2;
import app.ui.RegularChoicePannaCallback3;

import utils.AppUtils;


public class ActivityRegularChoicePanna extends AppCompatActivity {

    /**
     * Choices for the three digit spinners. Index 0 of each list is the "Select Digit"
     * placeholder, so real digits start at position 1.
     */
    public List<String> leftDigits = AppUtils.newList();
    public List<String> middleDigits = new ArrayList<>();
    public List<String> rightDigits = new ArrayList<>();
    public Spinner spinnerLeftDigit, spinnerMiddleDigit, spinnerRightDigit;
    public RadioButton openRadio, closeRadio;
    public TextView leftDigitText, middleDigitText, rightDigitText, totalText, bidsText;
    public EditText amountEdit, leftDigitEdit, middleDigitEdit, rightDigitEdit;
    public RecyclerView pannaRecycler;
    public CheckBox spCheck, dpCheck, tpCheck;
    public RegularChoicePannaAdapter pannaAdapter;
    public ApiService gameApi;
    public String bazarName;
    public LoadingDialogHelper loadingDialog;
    /**
     * Up to six bids built by place_bet_triple, one per panna type (SP, DP, TP) and game type
     * (open or close). A null field means that combination has no pannas in the current placement.
     */
    public UserBid spBid, spCloseBid, dpBid, dpCloseBid, tpBid, tpCloseBid;
    /**
     * Each flag is set to true just before its bid is sent, so the response chain in submitBid
     * never sends the same bid twice within one placement.
     */
    public boolean spBidSent=false,spCloseSent=false,dpBidSent=false,dpCloseSent=false,tpBidSent=false,tpCloseSent=false;
    public TextView walletText, gameNameText;
    public Spinner datesSpinner;
    public ArrayAdapter<String> cityAdapter;
    /**
     * Date entries from the bazar-date reply, in the same order as the date spinner's labels, so a
     * selected label can be matched back to its entry.
     */
    public ArrayList<DatesResponse> dateEntries = new ArrayList<>();

    /**
     * allPannas holds every panna shown in the recycler and drives the bid count and total.
     * spPannas, dpPannas and tpPannas hold the same pannas split by type and are what
     * place_bet_triple turns into bids.
     */
    public ArrayList<RegularChoicePanna> allPannas = new ArrayList<>();
    public ArrayList<RegularChoicePanna> spPannas = new ArrayList<>();
    public ArrayList<RegularChoicePanna> dpPannas = new ArrayList<>();
    public ArrayList<RegularChoicePanna> tpPannas = new ArrayList<>();


    /**
     * Binds the views and fills the digit spinners. It builds the Retrofit service, starts the
     * wallet and date requests, and attaches the spinner listeners. The two requests run
     * asynchronously, so the date spinner stays empty until its reply arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_choice_panna);

        getSupportActionBar().hide();

        loadingDialog = new LoadingDialogHelper(this);

        totalText = this.findViewById(R.id.txt_total);
        bidsText = this.findViewById(R.id.txt_bids);
        spinnerLeftDigit = findViewById(R.id.spinner_left_digit);
        spinnerMiddleDigit = findViewById(R.id.spinner_middle_digit);
        spinnerRightDigit = findViewById(R.id.spinner_right_digit);
        leftDigitText = findViewById(R.id.txt_left_digit);
        middleDigitText = findViewById(R.id.txt_middle_digit);
        rightDigitText = findViewById(R.id.txt_right_digit);
        amountEdit = findViewById(R.id.amountEditText);
        leftDigitEdit = findViewById(R.id.etLeftDigit);
        middleDigitEdit = findViewById(R.id.etMiddleDigit);
        rightDigitEdit = findViewById(R.id.etRightDigit);
        RadioButton radioButtonTp = findViewById(R.id.radio_btn_tp);
        RadioButton spBtn = findViewById(R.id.radio_btn_sp);
        RadioButton dpBtn = findViewById(R.id.radio_btn_dp);

        pannaRecycler = findViewById(R.id.rvChoicePanna);
        spCheck = findViewById(R.id.cbSP);
        dpCheck = findViewById(R.id.cbDP);
        tpCheck = findViewById(R.id.cbTP);

        // Left and middle digits run from 1 to 9. The right list below also includes 0.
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
        //-----------------------------middle-----------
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
        //-------------------------right-----------
        rightDigits.add("Select Digit");
        // Unlike the left and middle lists, the right digit list starts at 0, so it has 11 entries
        // counting the placeholder.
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

        // The id stored under this preference key identifies the user to the wallet request. A
        // missing key gives null, and fetchWallet then skips the request.
        SharedPreferences sharedPreferences = AppUtils.getPrefs(this);
        String dpId = sharedPreferences.getString("sp_emp_id", null);

        Intent i = getIntent();
         // The "bid" extra is used as the bazar name. It is shown as the title, sent to the date
         // request, and copied into every bid placed from this screen.
         bazarName = i.getStringExtra("bid");
        String open = i.getStringExtra("open");
        String close = i.getStringExtra("close");
        String name = i.getStringExtra("name");

        RadioGroup rgTriple = findViewById(R.id.radio_group_r_triple);
        openRadio = findViewById(R.id.open_rd_triple);
        closeRadio = findViewById(R.id.close_rd_triple);
        TextView t0 = findViewById(R.id.zero_tv_triple);
        TextView t1 = findViewById(R.id.one_tv_triple);
        CoordinatorLayout coordinateLayout = findViewById(R.id.coordinate_l_triple);
        TextView t2 = findViewById(R.id.two_tv_triple);
        TextView t3 = findViewById(R.id.three_tv_triple);
        TextView t4 = findViewById(R.id.four_tv_triple);
        TextView t5 = findViewById(R.id.five_tv_triple);
        TextView t6 = findViewById(R.id.six_tv_triple);
        TextView t7 = findViewById(R.id.seven_tv_triple);
        TextView t8 = findViewById(R.id.eight_tv_triple);
        TextView t9 = findViewById(R.id.nine_tv_triple);
        gameNameText = findViewById(R.id.text_v_game_app_triple);
        gameNameText.setText(bazarName);

        datesSpinner = findViewById(R.id.city_spinner_architech_triple);
        walletText = findViewById(R.id.text_v_wallet_triple);

        // Logging at BODY level writes full request and response bodies to the log for every call
        // made through this client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered before Gson, so endpoints declared to return String
        // get the raw body text. The callbacks below then parse that text with org.json.
        gameApi = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

       // The wallet request goes out before the date request. Both are asynchronous, so their
       // replies can arrive in either order.
       fetchWallet(dpId);

        String bazar = bazarName;
        try {
            // RegularChoicePannaCallback receives this activity. The date reply is parsed by
            // onDatesResponse, which fills dateEntries and the date spinner.
            gameApi.getBazarDate(bazar).enqueue(new RegularChoicePannaCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When a date is picked, every entry whose date text equals the label updates the radios.
        // If two entries share a date, the last matching one decides the final enabled state.
        datesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

                // Showing selected spinner item
                AppUtils.printLabeled("selected categaries ", item, System.out);
                for (DatesResponse date : dateEntries) {
                    if (date.getDate1().equals(item)) {
                        // For the entry matching the chosen date, the Open radio is enabled or
                        // disabled by AppUtils.printedTypeEquals. The Close radio is disabled when
                        // game_type2 is the literal string "NULL".
                        if (AppUtils.printedTypeEquals(date,AppUtils.stringBuilder("dff"),System.out,"NULL")) {

                            openRadio.setTextColor(getResources().getColor(R.color.errorColor));

                            openRadio.setEnabled(false);
                        } else {
                            openRadio.setTextColor(getResources().getColor(R.color.green));

                            openRadio.setEnabled(true);
                        }
                        // The comparison is case-sensitive against "NULL". A game_type2 of "null"
                        // or an empty string leaves Close enabled.
                        if (date.getGameType2().equals("NULL")) {
                            closeRadio.setTextColor(getResources().getColor(R.color.errorColor));

                            closeRadio.setEnabled(false);
                        } else {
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

        // All three spinners share the support dropdown layout. Each is backed directly by its
        // digit list.
        ArrayAdapter<String> adapterL = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, leftDigits);
        spinnerLeftDigit.setAdapter(adapterL);
        ArrayAdapter<String> adapterM = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, middleDigits);
        spinnerMiddleDigit.setAdapter(adapterM);
        ArrayAdapter<String> adapterR = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, rightDigits);
        spinnerRightDigit.setAdapter(adapterR);
        // The selected text is mirrored into the label beside the spinner. This includes "Select
        // Digit" when position 0 is selected.
        spinnerRightDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                AppUtils.printLabeled("selected categaries ",item,System.out);
                rightDigitText.setText(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Middle spinner works the same way as the right one and writes to middleDigitText.
        spinnerMiddleDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                AppUtils.printLabeled("selected categaries ",item,System.out);
                middleDigitText.setText(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });    spinnerLeftDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                AppUtils.printLabeled("selected categaries ",item,System.out);
                leftDigitText.setText(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




    }

    /**
     * Shows the loading dialog and requests the balance only when AppUtils.isNotEmpty accepts the
     * id. Otherwise no dialog appears and the wallet text keeps its current value. The reply goes
     * to RegularChoicePannaCallback2 for this activity.
     */
    public final void fetchWallet(String dpId) {
        if (AppUtils.isNotEmpty(dpId)) {
            try {
                loadingDialog.loadingDialog.show();
                try {
                    gameApi.getWalletBalance(dpId).enqueue(new RegularChoicePannaCallback2(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handler for adding pannas. The checks run in order: an open/close radio is chosen, at least
     * one type checkbox is ticked, at least one digit field is filled, and AppUtils.isValidAmount
     * accepts the amount. The first failing check shows its toast. When all pass, the request is
     * sent and the method returns without a toast.
     */
    public void getChoicePannaPattiValidation(View view) {
        String message = "";
        if (getGameType2() == null) {
            message = "Please Select Open Or Close!";
        } else {
            // Joins the texts of the ticked checkboxes, each followed by a comma.
            StringBuilder game1 = new StringBuilder();
            if (spCheck.isChecked()) {
                game1.append(spCheck.getText() + ",");
            }
            if (dpCheck.isChecked()) {
                game1.append(dpCheck.getText() + ",");
            }
            if (tpCheck.isChecked()) {
                game1.append(tpCheck.getText() + ",");
            }
            if (game1.length() == 0) {
                message = "Please Select SP,DP or TP CheckBox";
            } else if (AppUtils.isEmpty(leftDigitEdit) && AppUtils.isEmpty(middleDigitEdit) && AppUtils.isEmpty(rightDigitEdit)) {
                message = "Please Enter Digit!!!";
            } else if (AppUtils.isValidAmount(getAmount())) {
                // Drops the trailing comma. For example, if the ticked boxes read SP and TP, game1
                // is "SP,TP," and game11 is "SP,TP".
                String game11 = game1.toString().substring(0, game1.toString().length() - 1);
                try {
                    loadingDialog.loadingDialog.show();
                    // The reply is handled by RegularChoicePannaCallback3. The pannas it yields
                    // reach onPannaResponse.
                    gameApi.getChoicePannaPatti(game11, leftDigitEdit.getText().toString(), middleDigitEdit.getText().toString(), rightDigitEdit.getText().toString()).enqueue(new RegularChoicePannaCallback3(this));
                } catch (Exception e) {
                    // If building or enqueueing the call throws, the dialog shown just above is
                    // closed so it is not left open.
                    loadingDialog.dismissLoading();
                    e.printStackTrace();
                }
                return;
            } else {
                message = "Bet amount should greater or equal to 5!";
            }
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Handles the final bid reply. With Code "200" the thank-you dialog shows the server message
     * and closes the loading dialog itself. Any other code closes the loading dialog and toasts
     * the message. Unparseable text only closes the loading dialog.
     */
    public static void onBidResponse(ActivityRegularChoicePanna activity, String str) {
        try {
            JSONObject object = new JSONObject(str);
            if (object.optString("Code").equals("200")) {
                activity.showThankYouDialog(object.optString("message"));
            } else {
                activity.loadingDialog.dismissLoading();
                Toast.makeText(activity, object.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.loadingDialog.dismissLoading();
        }
    }

    /**
     * Parses the date reply. On Code "200" each element of "data" becomes a DatesResponse appended
     * to dateEntries, and the spinner is then rebuilt from that list. Entries are appended without
     * clearing the list first.
     */
    public static void onDatesResponse(ActivityRegularChoicePanna activity, String str) {
        try {
            System.out.println("any");
            JSONObject object = new JSONObject(str);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse dates1 = new DatesResponse();

                    JSONObject object1 = jsonArray.getJSONObject(i);
                    // getString throws if an element lacks date, game_type1 or game_type2. The
                    // catch below then skips showDates, while the entries already added stay in
                    // dateEntries.
                    dates1.setDate1(object1.getString("date"));
                    dates1.setGameType1(object1.getString("game_type1"));
                    dates1.setGameType2(object1.getString("game_type2"));
                    activity.dateEntries.add(dates1);
                    System.out.println(activity.dateEntries.size());
                }
                activity.showDates(activity.dateEntries);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the spinner labels from each entry's date, in list order, and replaces the spinner's
     * adapter. An empty list leaves the spinner unchanged and shows "Date Not Found!".
     */
    public final void showDates(ArrayList<DatesResponse> dateEntries) {

        ArrayList<String> cityNames = new ArrayList<String>();
        if (dateEntries.size() > 0) {
            for (int i = 0; i < dateEntries.size(); i++) {
                cityNames.add(dateEntries.get(i).getDate1());
                System.out.println(cityNames.size());
            }
            // Initializing an ArrayAdapter
            cityAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, cityNames);

            // Setting the ArrayAdapter data on the Spinner
            datesSpinner.setAdapter(cityAdapter);


        } else {

            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the server's suggested pannas into list rows. The optional "data" arrays SP, DP and TP
     * are each read in turn. Every panna takes the amount and open/close choice in effect when the
     * reply arrives, not when the request was sent.
     */
    public static void onPannaResponse(ActivityRegularChoicePanna activity, String str) {
        try {
            ArrayList<RegularChoicePanna> newPannas = new ArrayList<>();
            // getJSONObject throws if "data" is missing. The catch at the end then swallows it,
            // and nothing is added.
            JSONObject object = new JSONObject(str).getJSONObject("data");
            JSONArray spArray = object.optJSONArray("SP");
            JSONArray dpArray = object.optJSONArray("DP");
            JSONArray tpArray = object.optJSONArray("TP");
            if (spArray != null) {
                for (int i = 0; i < spArray.length(); i++) {
                    RegularChoicePanna panna = new RegularChoicePanna();
                    panna.setPanna(spArray.getString(i));
                    panna.setMoney(activity.getAmount());
                    panna.setGameType(activity.getGameType2());
                    // A panna is skipped when its type list already holds an equal
                    // RegularChoicePanna. For example, pressing "+ Add More" twice with the same
                    // digits, amount and game type adds nothing the second time.
                    if (!activity.spPannas.contains(panna)) {
                        newPannas.add(panna);
                        activity.spPannas.add(panna);
                    }

                }
            }
            if (dpArray != null) {
                for (int i = 0; i < dpArray.length(); i++) {
                    RegularChoicePanna panna = new RegularChoicePanna();
                    panna.setPanna(dpArray.getString(i));
                    panna.setMoney(activity.getAmount());
                    panna.setGameType(activity.getGameType2());
                    if (!activity.dpPannas.contains(panna)) {
                        newPannas.add(panna);
                        activity.dpPannas.add(panna);
                    }
                }
            }
            if (tpArray != null) {
                for (int i = 0; i < tpArray.length(); i++) {
                    RegularChoicePanna panna = new RegularChoicePanna();
                    panna.setPanna(tpArray.getString(i));
                    panna.setMoney(activity.getAmount());
                    panna.setGameType(activity.getGameType2());
                    if (!activity.tpPannas.contains(panna)) {
                        newPannas.add(panna);
                        activity.tpPannas.add(panna);
                    }
                }
            }

            // Reaching here with nothing new covers both empty arrays and a batch made entirely of
            // duplicates.
            if (newPannas.isEmpty()) {
                Toast.makeText(activity, "Please enter valid digits", Toast.LENGTH_SHORT).show();
            } else {
                activity.allPannas.addAll(newPannas);

                // The first batch creates the adapter and layout manager. Later batches are
                // appended to the adapter's pannas list and the whole list is redrawn.
                if (activity.pannaAdapter == null) {
                    activity.pannaAdapter = new RegularChoicePannaAdapter(activity, newPannas);
                    LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                    activity.pannaRecycler.setLayoutManager(manager);
                    activity.pannaRecycler.setAdapter(activity.pannaAdapter);
                } else {
                    activity.pannaAdapter.pannas.addAll(newPannas);
                    activity.pannaAdapter.notifyDataSetChanged();
                }

                // With a null bazarPanna, updateTotals only recounts allPannas and writes the bid
                // count and total to the screen.
                activity.updateTotals(activity.allPannas, null, null, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler for placing the bet. It checks the wallet, the amount, the presence of pannas and a
     * selected date. It then builds up to six bids and sends the first one. The rest follow from
     * submitBid's response handler.
     */
    public void place_bet_triple(View view) {
        // Bids of an earlier placement must not be sent again
        spBid = spCloseBid = dpBid = dpCloseBid = tpBid = tpCloseBid = null;
        spBidSent = spCloseSent = dpBidSent = dpCloseSent = tpBidSent = tpCloseSent = false;

        Double walletAmount = AppUtils.toDouble(walletText);

        double totalAmount = AppUtils.toDouble(totalText);
        // The wallet check runs before the amount checks, so a shortfall is reported even when the
        // amount field is empty.
        if (totalAmount > walletAmount) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else if (getAmount().equals("")) {
            Toast.makeText(this, "Please Enter Amount !", Toast.LENGTH_SHORT).show();
        } else {
            // The amount field is only validated here. Each bid carries the money stored in its
            // panna when it was added, not the current field value.
            if (!AppUtils.isValidAmount(getAmount())) {
                Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
            } else if (spPannas.isEmpty() && dpPannas.isEmpty() && tpPannas.isEmpty()) {
                Toast.makeText(this, "Please Add Panna with + Add More button", Toast.LENGTH_SHORT).show();
            } else if (datesSpinner.getSelectedItem() == null) {
                Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();
            } else {
                // The same date, user id and bazar name go into every bid built below.
                String date = datesSpinner.getSelectedItem().toString();
                SharedPreferences sharedPreferences = AppUtils.getPrefs(this);
                String dpId = sharedPreferences.getString("sp_emp_id", null);
                String gameName = bazarName;
                //-------------------------sp-------
                if (!spPannas.isEmpty()) {
                    ArrayList<Game> gameArrayList = new ArrayList<>();
                    ArrayList<Game> closeSingleffggArrayList = new ArrayList<>();
                    for (int i = 0; i < spPannas.size(); i++) {
                        RegularChoicePanna number = spPannas.get(i);
                        Game game = new Game();
                        DataF dataF = new DataF();
                        dataF.setGame(number.getPanna());
                        dataF.setMoney(number.getMoney());
                        game.setDataF(dataF);

                        if (number.getGameType().equals("Open")) {
                            gameArrayList.add(game);
                        } else {
                            closeSingleffggArrayList.add(game);
                        }

                    }
                    // Each total comes from AppUtils.addMoney, folded over one game type
                    // only, so the open and close bids each carry their own sum.
                    int openTotal = 0;
                    for (int i = 0; i < spPannas.size(); i++) {

                        if (spPannas.get(i).getGameType().equals("Open")) {

                            openTotal = AppUtils.addMoney(spPannas.get(i), openTotal);
                        }
                    }
                    int closeTotal = 0;
                    for (int i = 0; i < spPannas.size(); i++) {
                        if (spPannas.get(i).getGameType().equals("Open")) {

                        } else {
                            closeTotal = AppUtils.addMoney(spPannas.get(i), closeTotal);

                        }
                    }
                    // A bid object is created only for a non-empty list. The other field stays
                    // null from the reset at the top, so the send chain skips it.
                    if (!gameArrayList.isEmpty()) {
                        spBid = new UserBid();
                        spBid.setList_game(gameArrayList);
                        spBid.setDp_id(dpId);
                        spBid.setApp("playsatta");
                        spBid.setGame_name("Choice Panna-SP");
                        spBid.setTotal(String.valueOf(openTotal));
                        spBid.setBazar_name(gameName);
                        spBid.setDate(date);
                        spBid.setGame_type("Open");
                    }
                    if (!closeSingleffggArrayList.isEmpty()) {
                        spCloseBid = new UserBid();
                        spCloseBid.setList_game(closeSingleffggArrayList);
                        spCloseBid.setDp_id(dpId);
                        spCloseBid.setApp("playsatta");
                        spCloseBid.setGame_name("Choice Panna-SP");
                        spCloseBid.setTotal(String.valueOf(closeTotal));
                        spCloseBid.setBazar_name(gameName);
                        spCloseBid.setDate(date);
                        spCloseBid.setGame_type("Close");
                    }

                }
                //_-------------------------dp-------
                if (!dpPannas.isEmpty()) {
                    ArrayList<Game> gameArrayList = new ArrayList<>();
                    ArrayList<Game> closeSingleffggArrayList = new ArrayList<>();
                    for (int i = 0; i < dpPannas.size(); i++) {
                        RegularChoicePanna number = dpPannas.get(i);
                        Game game = new Game();
                        DataF dataF = new DataF();
                        dataF.setGame(number.getPanna());
                        dataF.setMoney(number.getMoney());
                        game.setDataF(dataF);
                        if (number.getGameType().equals("Open")) {
                            gameArrayList.add(game);
                        } else {
                            closeSingleffggArrayList.add(game);
                        }

                    }
                    int openTotal = 0;
                    for (int i = 0; i < dpPannas.size(); i++) {

                        if (dpPannas.get(i).getGameType().equals("Open")) {
                            openTotal = AppUtils.addMoney(dpPannas.get(i), openTotal);

                        }
                    }
                    int closeTotal = 0;
                    for (int i = 0; i < dpPannas.size(); i++) {
                        if (dpPannas.get(i).getGameType().equals("Open")) {

                        } else {
                            closeTotal = AppUtils.addMoney(dpPannas.get(i), closeTotal);


                        }
                    }
                    if (!gameArrayList.isEmpty()) {
                        dpBid = new UserBid();
                        dpBid.setList_game(gameArrayList);
                        dpBid.setDp_id(dpId);
                        dpBid.setApp("playsatta");
                        dpBid.setGame_name("Choice Panna-DP");
                        dpBid.setTotal(String.valueOf(openTotal));
                        dpBid.setBazar_name(gameName);
                        dpBid.setDate(date);
                        dpBid.setGame_type("Open");
                    }
                    if (!closeSingleffggArrayList.isEmpty()) {
                        dpCloseBid = new UserBid();
                        dpCloseBid.setList_game(closeSingleffggArrayList);
                        dpCloseBid.setDp_id(dpId);
                        dpCloseBid.setApp("playsatta");
                        dpCloseBid.setGame_name("Choice Panna-DP");
                        dpCloseBid.setTotal(String.valueOf(closeTotal));
                        dpCloseBid.setBazar_name(gameName);
                        dpCloseBid.setDate(date);
                        dpCloseBid.setGame_type("Close");
                    }

                }
                //_-------------------------tp-------

                if (!tpPannas.isEmpty()) {
                    ArrayList<Game> gameArrayList = new ArrayList<>();
                    ArrayList<Game> closeSingleffggArrayList = new ArrayList<>();
                    for (int i = 0; i < tpPannas.size(); i++) {
                        RegularChoicePanna number = tpPannas.get(i);
                        Game game = new Game();
                        DataF dataF = new DataF();
                        dataF.setGame(number.getPanna());
                        dataF.setMoney(number.getMoney());
                        game.setDataF(dataF);
                        if (number.getGameType().equals("Open")) {
                            gameArrayList.add(game);
                        } else {
                            closeSingleffggArrayList.add(game);
                        }

                    }
                    int closeTotal = 0;
                    for (int i = 0; i < tpPannas.size(); i++) {
                        if (tpPannas.get(i).getGameType().equals("Open")) {
                            closeTotal = AppUtils.addMoney(tpPannas.get(i), closeTotal);

                        } else {

                        }
                    }
                    int openTotal = 0;
                    for (int i = 0; i < tpPannas.size(); i++) {

                        if (tpPannas.get(i).getGameType().equals("Open")) {
                        } else {
                            openTotal = AppUtils.addMoney(tpPannas.get(i), openTotal);
                        }
                    }
                    if (!gameArrayList.isEmpty()) {
                        tpBid = new UserBid();
                        tpBid.setList_game(gameArrayList);
                        tpBid.setDp_id(dpId);
                        tpBid.setApp("playsatta");
                        tpBid.setGame_name("Choice Panna-TP");
                        tpBid.setTotal(String.valueOf(closeTotal));
                        tpBid.setBazar_name(gameName);
                        tpBid.setDate(date);
                        tpBid.setGame_type("Open");
                    }
                    if (!closeSingleffggArrayList.isEmpty()) {
                        tpCloseBid = new UserBid();
                        tpCloseBid.setList_game(closeSingleffggArrayList);
                        tpCloseBid.setDp_id(dpId);
                        tpCloseBid.setApp("playsatta");
                        tpCloseBid.setGame_name("Choice Panna-TP");
                        tpCloseBid.setTotal(String.valueOf(openTotal));
                        tpCloseBid.setBazar_name(gameName);
                        tpCloseBid.setDate(date);
                        tpCloseBid.setGame_type("Close");
                    }

                }
            }
        }
        // Sends the first non-null bid in the fixed order and marks it sent before the call. If
        // validation failed above, all six fields are still null from the reset, so nothing is
        // sent.
        if (spBid != null) {
            spBidSent = true;
            loadingDialog.loadingDialog.show();
            submitBid(spBid, view);

        } else if (spCloseBid != null) {
            spCloseSent = true;
            loadingDialog.loadingDialog.show();
            submitBid(spCloseBid, view);

        } else if (dpBid != null) {
            dpBidSent = true;
            loadingDialog.loadingDialog.show();
            submitBid(dpBid, view);

        } else if (dpCloseBid != null) {
            dpCloseSent = true;
            loadingDialog.loadingDialog.show();
            submitBid(dpCloseBid, view);

        } else if (tpBid != null) {
            tpBidSent = true;
            loadingDialog.loadingDialog.show();
            submitBid(tpBid, view);
        } else if (tpCloseBid != null) {
            tpCloseSent = true;
            loadingDialog.loadingDialog.show();
            submitBid(tpCloseBid, view);
        }


    }

    /**
     * Sends one bid asynchronously. The anonymous callback either continues the chain with the
     * next unsent bid or ends it. A failed send ends the chain, and bids already accepted are not
     * undone.
     */
    public final void submitBid(UserBid bid, View view) {
        try {
            gameApi.placeUserBet(bid).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A successful HTTP status with a body means the server answered, but the JSON
                    // Code field still decides whether the chain continues.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Sends the remaining bids one after another before showing the result
                            try {
                                // Bids go out strictly one at a time in the order SP open, SP
                                // close, DP open, DP close, TP open, TP close. Each success sends
                                // the next bid whose flag is still false. Only the reply to the
                                // last bid, or a reply whose Code is not "200", reaches
                                // onBidResponse, so the thank-you dialog shows that reply's message alone.
                                if (!new JSONObject(response.body()).optString("Code").equals("200")) {
                                    onBidResponse(ActivityRegularChoicePanna.this, response.body());
                                } else if (spBid != null&&!spBidSent) {
                                    spBidSent=true;
                                    submitBid(spBid,view);
                                } else if (spCloseBid != null&&!spCloseSent) {
                                    spCloseSent=true;
                                    submitBid(spCloseBid,view);
                                } else if (dpBid != null&&!dpBidSent) {
                                    dpBidSent=true;
                                    submitBid(dpBid,view);
                                } else if (dpCloseBid != null&&!dpCloseSent) {
                                    dpCloseSent=true;
                                    submitBid(dpCloseBid,view);
                                } else if (tpBid != null&&!tpBidSent) {
                                    tpBidSent=true;
                                    submitBid(tpBid,view);
                                } else if (tpCloseBid != null&&!tpCloseSent) {
                                    tpCloseSent=true;
                                    submitBid(tpCloseBid,view);
                                } else {
                                    onBidResponse(ActivityRegularChoicePanna.this, response.body());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismissLoading();
                            }
                            // Returning here keeps the success path from reaching the
                            // empty-response log line below.
                            return;
                        } else {
                            loadingDialog.dismissLoading();

                            System.out.println("dsegfff");
                            JSONObject jObjError = null;
                            try {
                                // When the body is null, the error body is parsed instead. If it
                                // is absent, "{}" is used, and the getString("message") below then
                                // throws JSONException, so no toast appears.
                                jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                Toast.makeText(ActivityRegularChoicePanna.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                        // A non-2xx status ends the chain. The message comes from the error body's
                        // "message" field, and any parse or read failure is only printed.
                        loadingDialog.dismissLoading();
                        try {
                            loadingDialog.dismissLoading();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(ActivityRegularChoicePanna.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Only the null-body and unsuccessful-status paths reach this line.
                    Log.i("onEmptyResponse", "Returned empty response");
                }


                // Network or conversion failure closes the loading dialog and shows the shared
                // network error. The remaining bids are not sent.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    loadingDialog.dismissLoading();
                    AppUtils.showNetworkError(ActivityRegularChoicePanna.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the wallet reply. On Code "200" the "data" field is passed as a string to
     * updateWallet. Otherwise the server message is toasted. Unparseable text is only printed.
     */
    public static void onWalletResponse(ActivityRegularChoicePanna activity, String str) {
        try {
            JSONObject object = new JSONObject(str);
            if (object.optString("Code").equals("200")) {
                String walletString = object.optString("data");
                System.out.println(walletString);
                activity.updateWallet(walletString);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the amount field through Helpers.getText. Its result is compared with "" and passed to
     * AppUtils.isValidAmount by the callers.
     */
    public String getAmount() {
        return Helpers.getText(amountEdit);
    }

    /**
     * Open takes precedence if both radios report checked. Null means neither is checked: the add
     * handler treats it as a missing choice, and it is also the value stored in pannas.
     */
    public final String getGameType2() {
        if (openRadio.isChecked()) {
            return "Open";
        } else if (closeRadio.isChecked()) {
            return "Close";
        }
        return null;
    }


    /**
     * The wallet text is always replaced, even with an empty value. The value is saved under
     * "sp_wallet" only when AppUtils.isNotEmpty accepts it.
     */
    public final void updateWallet(String string) {
        System.out.println(string);
        walletText.setText(string);
        if (AppUtils.isNotEmpty(string)) {
            AppUtils.putString(AppUtils.getPrefs(this).edit(), "sp_wallet", string);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Closes the loading dialog and shows the non-cancelable result dialog with the server
     * message. OK refreshes the wallet, clears the form and lists, and closes the dialog.
     */
    public final void showThankYouDialog(String alert) {
        loadingDialog.dismissLoading();
        // Inflate the custom layout for the dialog
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only for layout parameters. With attach set to false, the
        // dialog view is not added to the activity's hierarchy.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        // Create the AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        dialog.show();
        // With cancelable set to false, back presses and outside touches do not close the dialog,
        // so OK is the only way out and the refresh and clear always run.
        dialog.setCancelable(false);

        // Find and set up the custom dialog's views
        TextView messageTextView = dialogView.findViewById(R.id.txt_message);
        messageTextView.setText(alert);
        TextView okButtonTextView = dialogView.findViewById(R.id.buttonOk);
        okButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(null);
                clear_triple(null);
                dialog.dismiss();
            }
        });

    }

    /**
     * With a non-null bazarPanna, a panna equal to it is removed from whichever type lists hold
     * it, and allPannas is replaced by the given list. Either way, the bid count is the size of
     * that list and the total is AppUtils.addMoney folded over it from 0.
     */
    public void updateTotals(ArrayList<RegularChoicePanna> pannas, String bazarPanna, String bazarPoints, String bazarType) {

        // The removal panna is built from the three given strings, and remove drops the first
        // element equal to it in each type list. This path also replaces allPannas with the given
        // list before the counts are taken.
        if (bazarPanna != null) {
            RegularChoicePanna panna = new RegularChoicePanna();
            panna.setPanna(bazarPanna);
            panna.setMoney(bazarPoints);
            panna.setGameType(bazarType);
            if (spPannas.contains(panna)) {
                spPannas.remove(panna);
            }
            if (dpPannas.contains(panna)) {
                dpPannas.remove(panna);
            }
            if (tpPannas.contains(panna)) {
                tpPannas.remove(panna);
            }
            allPannas.clear();
            allPannas.addAll(pannas);

        }

        // The bid count is the list size. For example, three pannas give "3", whatever their
        // amounts.
        int bids = pannas.size();

        int total = 0;
        for (int i = 0; i < pannas.size(); i++) {
            total = AppUtils.addMoney(pannas.get(i), total);
        }
        String t = String.valueOf(total);
        String b = String.valueOf(bids);
        totalText.setText(t);
        bidsText.setText(b);
    }

    /**
     * Resets the type checkboxes, digit fields, amount, all four panna lists, the adapter's rows,
     * and the total and bid texts to "0". The open/close radios, the digit spinners and the date
     * selection keep their state.
     */
    public void clear_triple(View view) {

        spCheck.setChecked(false);
        dpCheck.setChecked(false);
        tpCheck.setChecked(false);
        leftDigitEdit.setText("");
        middleDigitEdit.setText("");
        rightDigitEdit.setText("");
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
     * Rereads the stored user id and refreshes the wallet. The thank-you dialog calls it with a
     * null view after a placement.
     */
    public void update(View view) {
        SharedPreferences sharedPreferences = AppUtils.getPrefs(this);
        String dpId = sharedPreferences.getString("sp_emp_id", null);
        fetchWallet(dpId);

    }

}
