/*
 * Runs the jodi bidding screen. The user types a digit and an amount, the server expands the digit
 * into jodis, and the collected jodis are sent as one bid for the date picked in the spinner.
 * onCreate builds a Retrofit ApiService and starts the game details, wallet and dates requests,
 * each enqueued with a callback object given this activity; the static handle…Response methods
 * parse the raw JSON text of a reply and update the screen. jodi_list holds the pending bids and
 * is shared by several methods: handleDigitsResponse appends to it, updateTotals sums it,
 * place_bet_jodi packs it into a UserBid and clear_triple empties it along with the adapter. A bid
 * needs the dates reply to have filled the spinner first.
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

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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


import app.ui.JodiCountResponseCallback;
import app.ui.JodiAdapter;
import app.ui.JodiCountCallback;
import u7.GameDetailsCallback;
import app.ui.JodiCountCallback2;
import app.ui.JodiCountResponseCallback2;

import database.DatabaseHelper;
import app.ui.LoadingDialogHelper;
import data.api.ApiService;

public class ActivityJodiCount extends AppCompatActivity {
    public static final int Zero = 0;
    public String empID;
    public RecyclerView recyclerView;
    /**
     * Pending jodis in the order they were added. Each entry carries the amount typed when its
     * digit was expanded, so entries from different adds may hold different amounts.
     */
    public ArrayList<DigitBasedJodi> jodi_list = new ArrayList<>();

    // widgets
    public EditText ed_left_digit;
    public EditText amountEdit;
    public TextView txt_total;
    public TextView txt_bids;
    /**
     * Built lazily on the first digits reply that adds anything, and null until then, which is why
     * clear_triple checks it before clearing.
     */
    public JodiAdapter digitBasedJodiAdapter;
    public TextView how_to_play, tv_game_app, tv_wallet_bid_game, total_tv_jodi;
    public LoadingDialogHelper loadingDialog;
    public ArrayAdapter<String> adapter_dates;
    public Spinner spinner_dates;
    public String gameName;
    public String bazarId;
    /**
     * Appended to both YouTube URIs by the how-to-play button; no method of this class assigns it.
     */
    public String videoId;
    public String bid;
    /**
     * Filled by handleDatesResponse and used directly as the spinner adapter's backing list.
     */
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<Game> gameArrayList = new ArrayList<>();

    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_count);
        // getSupportActionBar() must return non-null here, so the activity's theme has to supply
        // an action bar or this line throws.
        getSupportActionBar().hide();

        // The id stored under sp_emp_id keys the wallet request; if it is absent the value is null
        // and fetchWallet sends nothing.
        SharedPreferences prefsStore = AppUtils.getPrefs(this);
        empID = prefsStore.getString("sp_emp_id", null);
        prefsStore.getString("sp_emp_name", null);

        loadingDialog = new LoadingDialogHelper(this);
        ed_left_digit = findViewById(R.id.edt_left_digit);
        amountEdit = findViewById(R.id.amountEditText);
        txt_total = findViewById(R.id.txt_total);
        recyclerView= findViewById(R.id.rvDigitBasedJodi);
        txt_bids = findViewById(R.id.txt_bids);

        // BODY level logs the full request and response bodies of every call made through this
        // client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Retrofit tries converter factories in the order they are added, so the scalars converter
        // hands String-typed replies over as raw text for the org.json handlers below, and lenient
        // Gson covers other types.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(client)
                .build()
                .create(ApiService.class);


        how_to_play = findViewById(R.id.tvHowToPlay);
        tv_game_app = findViewById(R.id.text_v_game_app_jodi);
        RelativeLayout one = findViewById(R.id.linear_one);
        spinner_dates = findViewById(R.id.date_architecture);
        tv_wallet_bid_game = findViewById(R.id.text_v_wallet_jodi_game);
        LinearLayout zero = findViewById(R.id.linear0);

        total_tv_jodi = findViewById(R.id.total_tv_jodi);
        TextView clear = findViewById(R.id.zero_button);

        // Extras used: bid is the title, the game details key and the bid session; name is the
        // game name in the payload; bazar_games keys the dates request.
        Intent i = getIntent();
        bid = i.getStringExtra("bid");
        i.getStringExtra("open");
        i.getStringExtra("close");
        gameName = i.getStringExtra("name");
        bazarId = i.getStringExtra("bazar_games");

        new DatabaseHelper(this);

        // Game details are requested only when both the name and bid extras are non-empty;
        // otherwise only a toast is shown and the rest of setup continues.
        if (AppUtils.isNotEmpty(gameName,bid)) {
            tv_game_app.setText(bid);
            //Hit Game Details API
            try {
                apiService
                        .getGameDetails(bid).enqueue(new
                                GameDetailsCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this,"GameName not Found!",Toast.LENGTH_SHORT).show();
        }

        fetchWallet(empID);

        // The loader is shown before the dates request, and handleDatesResponse itself never
        // dismisses it.
        loadingDialog.loadingDialog.show();
        apiService.getDates(bazarId).enqueue(new JodiCountCallback2(this));


        how_to_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the YouTube app's own URI scheme first and, if no activity handles it,
                // falls back to the web watch page for the same id.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:" + videoId));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + videoId));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    startActivity(webIntent);
                }
            }
        });

        spinner_dates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 of a Spinner is the view showing the current selection, so each pick
                // recolours the visible date white; this assumes the item layout's root is a
                // TextView.
                TextView t = (TextView) parent.getChildAt(0);
                t.setTextColor(getResources().getColor(R.color.colorWhite));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public final void fetchWallet(String empId) {
        // A null or empty id skips the request entirely, and the loader is not shown in that case.
        if (AppUtils.isNotEmpty( empId)) {
            loadingDialog.loadingDialog.show();

            try {
                apiService
                        .getWallet(empId).enqueue(new JodiCountResponseCallback2(this));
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
     * Both getters read the field text fresh on every call, so validation and jodi building always
     * see what is typed at that moment.
     */
    public String getAmountText() {
        return AppUtils.textOf(amountEdit);
    }
    public String getDigitText() {
        return AppUtils.textOf(ed_left_digit);
    }


    /**
     * Code and message are read with optString, so a missing Code gives an empty string and takes
     * the error branch, which toasts the message (empty if it is also missing). Only text that is
     * not JSON reaches the catch, where the trace is printed.
     */
    public static void handleWalletResponse(final ActivityJodiCount activity, final String rawResponse) {
        try {
            JSONObject response = new JSONObject(rawResponse);
            String HttpResult = response.optString("Code");

            if (HttpResult.equals("200")) {
                String wallet = response.optString("data");
                activity.showWallet(wallet);
            } else {
                String description = response.optString("message");
                Toast.makeText(activity,""+description, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The label is set even for an empty value, and only a non-empty balance goes to sp_wallet.
     * place_bet_jodi later reads the balance from this label, not from preferences.
     */
    public final void showWallet(String wallet) {
        tv_wallet_bid_game.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            // save to prefences
            SharedPreferences prefsStore = AppUtils.getPrefs(this);
            SharedPreferences.Editor editor = prefsStore.edit();
            AppUtils.putString(
                    editor,
                    "sp_wallet",
                    wallet
            );
        } else {
            Toast.makeText(this,"Wallet Balance not Found!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each element of data must be an object with a date string. getJSONArray and getString throw
     * on a missing key, which ends the loop and skips setting the adapter. Dates are appended to
     * the existing list in reply order.
     */
    public static void handleDatesResponse(ActivityJodiCount activityJodiCount, String s) {
        try {
            JSONObject response = new JSONObject(s);
            String status = response.optString("Code");

            if (status.equals("200")) {

                JSONArray arrayD = response.getJSONArray("data");
                for (int i = 0; i < arrayD.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject data = arrayD.getJSONObject(i);
                    String date = data.getString("date");
                    activityJodiCount.dates.add(date);
                }

                // The adapter wraps the dates list itself, and the spinner's first entry becomes
                // the selection that place_bet_jodi submits unless the user picks another.
                activityJodiCount.adapter_dates = new ArrayAdapter<String>(activityJodiCount, R.layout.simple_spinner_dropdown_item, activityJodiCount.dates);
                activityJodiCount.adapter_dates.setDropDownViewResource(R.layout.spinner_dropdown);
                activityJodiCount.spinner_dates.setAdapter(activityJodiCount.adapter_dates);
            } else {
                String description = response.optString("message");
                Toast.makeText(activityJodiCount,""+description, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void back(View view) {
        finish();
    }


    /**
     * Resets both the form and the pending list. It is called from the layout and after a
     * successful bid, so it must not depend on its view argument.
     */
    public void clear_triple(View view) {
        ed_left_digit.setText("");
        amountEdit.setText("");
        jodi_list.clear();
        if (digitBasedJodiAdapter != null) {
            digitBasedJodiAdapter.clearJodis();
        }
        txt_total.setText("0");
        txt_bids.setText("0");
    }



    /**
     * Checks run in a fixed order and the first failure toasts and stops: wallet cover, amount
     * present, amount valid, digit present. A total equal to the balance is refused, e.g. total
     * 100 with balance 100 fails while 99 passes. The amount and digit fields are checked even
     * though each list entry already carries its own amount.
     */
    public void place_bet_jodi(View view) {

        Double wallet = AppUtils.toDouble(tv_wallet_bid_game);

        if (AppUtils.toDouble(txt_total) >= wallet) {
            Toast
                    .makeText(
                            this,
                            "You don't have sufficient wallet amount Please Deposite your account !",
                            Toast.LENGTH_SHORT
                    )
                    .show();
        } else if (getAmountText().equals("")) {
            Toast
                    .makeText(
                            this,
                            "Please Enter Amount !",
                            Toast.LENGTH_SHORT
                    )
                    .show();
        } else if (!AppUtils.isValidAmount(getAmountText())) {

            Toast.makeText(this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
        } else if (getDigitText().isEmpty()) {

            Toast
                    .makeText(
                            ActivityJodiCount.this,
                            "Please Enter Bid Digit!!!",
                            Toast.LENGTH_SHORT
                    )
                    .show();
        }

        else {
            // Only jodis added through the digits reply are submitted, never the raw field values,
            // so an empty list gets its own toast.
            if (!jodi_list.isEmpty()) {
                String gameType = "Jodi";
                // getSelectedItem() is null until the dates response has filled the spinner, so
                // submitting before that only shows a toast.
                Object selectedDate = spinner_dates.getSelectedItem();
                if (selectedDate == null) {
                    Toast.makeText(this, "Please select a date!", Toast.LENGTH_SHORT).show();
                    return;
                }
                String game_date = selectedDate.toString();
                String dp_id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                // The bid extra is also sent as the game session.
                String gameSession = bid;

                // Each jodi becomes a Game wrapping a DataF that holds the jodi text and that
                // entry's own amount.
                ArrayList<Game> arrayList1 = new ArrayList<>();
                for(int i=0;i<jodi_list.size();i++){
                    DigitBasedJodi jodiBidModel =jodi_list.get(i);
                    Game reg = new Game();
                    DataF innerData = new DataF();
                    innerData.setGame(jodiBidModel.getJodi());
                    innerData.setMoney(jodiBidModel.getMoney());
                    reg.setDataF(innerData);
                    arrayList1.add(reg);
                }
                // The total is the integer sum of the per-entry amounts; e.g. three jodis at 20
                // and two at 10 give 80. A non-integer amount makes parseInt throw
                // NumberFormatException, and nothing in this method catches it.
                int total=0;
                for(int i=0;i<jodi_list.size();i++){
                    total = total + Integer.parseInt(jodi_list.get(i).getMoney());
                }
                UserBid userBidPayLoad = new UserBid();
                userBidPayLoad.setList_game(arrayList1);
                userBidPayLoad.setDp_id(dp_id);
                userBidPayLoad.setApp("playsatta");
                userBidPayLoad.setGame_name(gameName);

                // setBidDetails gets the total, session, date and type with the payload before
                // submitBid sends it.
                AppUtils.setBidDetails(
                        total,
                        userBidPayLoad,
                        gameSession,
                        game_date,
                        gameType
                );

                this.submitBid(userBidPayLoad);
            } else {
                Toast.makeText(this, "Please add Jodi with + Add More button", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the loader before enqueueing; each branch of handleBetResponse, and its parse-error
     * path, dismisses it.
     */
    public final void submitBid(UserBid userBidPayLoad) {
        try {
            loadingDialog.loadingDialog.show();
            apiService
                    .placeBid(userBidPayLoad).enqueue(new JodiCountResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Place Bet

    public static void handleBetResponse(ActivityJodiCount activityJodiCount, String rawResponse) {
        // A Code of 200 opens the thank-you dialog, which dismisses the loader. Any other code
        // dismisses the loader at once and clears the amount, gameArrayList and total_tv_jodi, but
        // leaves jodi_list and the labels from updateTotals as they were, so the same jodis can be
        // sent again.
        try {
            JSONObject response = new JSONObject(rawResponse);
            String HttpResult = response.optString("Code");

            if (HttpResult.equals("200")) {
                String message = response.optString("message");
                activityJodiCount.showThankYouDialog(message);

            } else {
                activityJodiCount.loadingDialog.dismissLoading();
                activityJodiCount.amountEdit.setText("");
                activityJodiCount.gameArrayList.clear();
                activityJodiCount.total_tv_jodi.setText("");
                String description = response.optString("message");
                Toast.makeText(activityJodiCount,""+description, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activityJodiCount.loadingDialog.dismissLoading();
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so its OK button is the only way
     * out; that button refreshes the wallet and clears the form before dismissing.
     */
    public final void showThankYouDialog(String smg) {
        loadingDialog.dismissLoading();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(ActivityJodiCount.this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityJodiCount.this);
        //Setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);
        //finally creating the alert dialog and displaying it
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);

        TextView status_text = dialogView.findViewById(R.id.txt_message);
        status_text.setText(smg);

        TextView yesBtn = dialogView.findViewById(R.id.buttonOk);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null works because neither update nor clear_triple reads its view
                // argument.
                update(null);
                clear_triple(null);
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Layout-facing wrapper that re-requests the wallet for the stored employee id.
     */
    public void update(View view) {
        fetchWallet(empID);
    }

      //Get Digits List API

    public void getDigitBasedJodiValidation(View view) {
        // The digit must be present before the amount is checked. The amount must pass
        // isValidAmount (at least 5, per the message) because every jodi built from the reply
        // copies it.
        if (getDigitText().isEmpty()){
            Toast.makeText(ActivityJodiCount.this,"Please Enter Bid Digit!!!",Toast.LENGTH_SHORT).show();
        }
        else if(!AppUtils.isValidAmount(getAmountText())){
            Toast.makeText(ActivityJodiCount.this,"Bet amount should greater or equal to 5!",Toast.LENGTH_SHORT).show();
        }
        else {
            String digit = getDigitText();
            try {
                loadingDialog.loadingDialog.show();
                apiService
                        .getDigitJodis(digit).enqueue(new JodiCountCallback(this));
            } catch (Exception e) {
                // If enqueueing throws, the loader shown just above is dismissed again.
                loadingDialog.dismissLoading();
                e.printStackTrace();
            }
        }
    }

    /**
     * data is a flat array of jodi strings, and each becomes an entry holding the amount field's
     * text at reply time. Entries that jodi_list already contains, by DigitBasedJodi equality, are
     * dropped; if that leaves nothing, or the array is empty, the user is asked for valid digits.
     * E.g. three new jodis with amount 20 on an empty list show total 60 and bids 3.
     */
    public static void handleDigitsResponse(ActivityJodiCount activityJodiCount, String data) {
        try {
            ArrayList<DigitBasedJodi> jodiBidModels = new ArrayList<>();

            JSONObject response = new JSONObject(data);
            JSONArray arrayData = response.getJSONArray("data");
            for (int i = 0; i < arrayData.length(); i++) {
                DigitBasedJodi jodiBidModel = new DigitBasedJodi();
                jodiBidModel.setJodi(arrayData.getString(i));
                jodiBidModel.setMoney(activityJodiCount.getAmountText());

                if(!activityJodiCount.jodi_list.contains(jodiBidModel)) {
                    jodiBidModels.add(jodiBidModel);
                }
            }

            if(jodiBidModels.isEmpty()){
                Toast.makeText(activityJodiCount,"Please enter valid digits",Toast.LENGTH_SHORT).show();
            }
            else{
                activityJodiCount.jodi_list.addAll(jodiBidModels);
                // On the first batch the adapter is built on this batch's list and attached with a
                // vertical layout manager. Later batches are appended to the adapter's own jodis
                // list, and the whole list is redrawn.
                if(activityJodiCount.digitBasedJodiAdapter==null){
                    activityJodiCount.digitBasedJodiAdapter = new JodiAdapter(activityJodiCount, jodiBidModels);
                    LinearLayoutManager manager = new LinearLayoutManager(activityJodiCount, RecyclerView.VERTICAL, false);
                    activityJodiCount.recyclerView.setLayoutManager(manager);
                    activityJodiCount.recyclerView.setAdapter(activityJodiCount.digitBasedJodiAdapter);
                }else{
                    activityJodiCount.digitBasedJodiAdapter.jodis.addAll(jodiBidModels);
                    activityJodiCount.digitBasedJodiAdapter.notifyDataSetChanged();
                }
                // Totals are recomputed from all of jodi_list, not just the new batch.
                activityJodiCount.updateTotals(activityJodiCount.jodi_list,null,null);

            }

        } catch (Exception e) {
            // Any failure is only printed, whether a bad JSON reply or a non-numeric amount in
            // updateTotals, and changes made before it stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Bids is the entry count and total is the integer sum of the amounts; the labels depend only
     * on finallyBidList. An empty list shows 0 and 0, and a non-integer amount throws
     * NumberFormatException.
     */
    public void updateTotals(ArrayList<DigitBasedJodi> finallyBidList,String path,String total_amount) {
        int bidsInt = finallyBidList.size();
        int totalInt = 0;
        for (int i = 0; i < finallyBidList.size(); i++) {
            totalInt += Integer.parseInt(finallyBidList.get(i).getMoney());
        }

        txt_total.setText(String.valueOf(totalInt));
        txt_bids.setText(String.valueOf(bidsInt));
    }
}
