/*
 * Builds a starline motor bid. The user enters digits and points, and addPannas turns the digits
 * into panas through panasOf, lists each new one at those points and updates the bid count and
 * total. place_bet_triple sends the list as one UserBidStarLine. Subclasses change the game by
 * overriding panasOf, minimumDigits, send and fetchWallet. The wallet is fetched on creation and
 * again after each placed bid.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.StarLineChoicePanna;
import com.pritador.project.sg.pojo.UserBidStarLine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.stream.Collectors;

import app.ui.BodyCallback;
import app.ui.LoadingDialogHelper;
import app.ui.PannaChoiceAdapter;
import app.ui.StarLineSpResponseCallback;
import data.api.ApiService;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The starline SP Motor game (app.bazar.GameClickListener's "SP Motor" row): every single pana made
 * of three of the entered digits is listed in PannaChoiceAdapter at the entered points, and the list
 * goes out as one starline bid with the game list's time slot. ActivityStarLineDPMotor is the same
 * screen with the double panas.
 */
public class ActivityStarLineSPMotor extends AppCompatActivity {
    public LoadingDialogHelper loader;
    public EditText digitsEdit, amountEdit;
    public TextView totalView, bidsView, walletView;
    public Spinner dateSpinner;
    public RecyclerView recyclerView;
    /**
     * The listed panas. The adapter is built on this same list, and clear_triple empties it in
     * place.
     */
    public ArrayList<StarLineChoicePanna> pannas = new ArrayList<>();
    public PannaChoiceAdapter adapter;
    public ApiService apiService;
    /**
     * The "bid", "name" and "time" extras: the bazar, the game name and the time slot, all shown
     * in the header and put into the bid.
     */
    public String bazar, name, time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_motor);
        getSupportActionBar().hide();
        loader = new LoadingDialogHelper(this);
        digitsEdit = findViewById(R.id.edtSPMotor);
        amountEdit = findViewById(R.id.amountEditText);
        totalView = findViewById(R.id.txt_total);
        bidsView = findViewById(R.id.txt_bids);
        walletView = findViewById(R.id.text_v_wallet_triple);
        dateSpinner = findViewById(R.id.spinner_date);
        recyclerView = findViewById(R.id.rvMotorPanna);
        bazar = getIntent().getStringExtra("bid");
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");
        ((TextView) findViewById(R.id.text_v_game_app_triple)).setText(bazar);
        ((TextView) findViewById(R.id.txt_game_name)).setText(name);
        ((TextView) findViewById(R.id.txt_time)).setText(time);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // The client is built before update(null) below, because that call's wallet request goes
        // through apiService.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(client).build().create(ApiService.class);
        // Fetches the wallet at once when a user id is stored; with none stored, nothing is
        // requested.
        update(null);

        adapter = new PannaChoiceAdapter(this, pannas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The spinner's dates come from the "status" extra, and the chosen one goes into the bid
        // as its date.
        dateSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item,
                playDates(getIntent().getStringExtra("status"))));
    }

    /** Today while the bazar runs for today, and always tomorrow, as the other starline games offer them. */
    private static ArrayList<String> playDates(String status) {
        ArrayList<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Example: a status containing "Running For Today" gives today and tomorrow, in that
        // order; any other status gives only tomorrow.
        if (status.contains("Running For Today")) {
            dates.add(format.format(calendar.getTime()));
        }
        // Adding one day of the year rolls over month and year ends, so the last day of a year
        // gives the first day of the next.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        dates.add(format.format(calendar.getTime()));
        return dates;
    }

    /** The distinct digits in pana order (0 counts as 10). */
    public static String inPanaOrder(String digits) {
        // Duplicates go first, then 0 sorts after 9. Example: "3021" stays "3021" once distinct,
        // and its sort keys 3, 10, 2, 1 order it as "1230".
        return digits.chars().distinct().mapToObj(c -> String.valueOf((char) c))
                .sorted(Comparator.comparingInt(d -> d.equals("0") ? 10 : Integer.parseInt(d))).collect(Collectors.joining());
    }

    /** The single panas made of three of the digits: 1234 gives 123, 124, 134 and 234. */
    public static ArrayList<String> spPanas(String digits) {
        // The three nested indexes pick each set of three distinct digits once, in pana order, so
        // n distinct digits give n(n-1)(n-2)/6 panas. Example: "3021" becomes "1230" and gives
        // 123, 120, 130 and 230.
        String d = inPanaOrder(digits);
        ArrayList<String> panas = new ArrayList<>();
        for (int i = 0; i < d.length(); i++) {
            for (int j = i + 1; j < d.length(); j++) {
                for (int k = j + 1; k < d.length(); k++) {
                    panas.add("" + d.charAt(i) + d.charAt(j) + d.charAt(k));
                }
            }
        }
        return panas;
    }

    /** The panas this game makes of the digits. */
    public ArrayList<String> panasOf(String digits) {
        return spPanas(digits);
    }

    /** The fewest digits that make a pana of this game. */
    public int minimumDigits() {
        return 3;
    }

    /** Lists the game's panas of the digits not listed yet, each at the points; none new gives a message. */
    public void addPannas(View view) {
        String digits = AppUtils.textOf(digitsEdit);
        String points = AppUtils.textOf(amountEdit);
        // The length check counts characters before duplicates are dropped. So "112" passes it yet
        // becomes only "12", makes no pana and leads to the valid-digits message below.
        if (digits.length() < minimumDigits()) {
            Toast.makeText(this, "Please Enter Bid Digits!!!", Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isValidAmount(points)) {
            Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
        } else {
            int before = pannas.size();
            for (String pana : panasOf(digits)) {
                // A pana already listed keeps its first points, so entering the same digits again
                // with other points adds nothing.
                if (pannas.stream().noneMatch(p -> p.getPanna().equals(pana))) {
                    StarLineChoicePanna item = new StarLineChoicePanna();
                    item.setPanna(pana);
                    item.setMoney(points);
                    pannas.add(item);
                }
            }
            // An unchanged size covers both cases: the digits made no pana, or every pana they
            // made was already listed.
            if (pannas.size() == before) {
                Toast.makeText(this, "Please enter valid digits", Toast.LENGTH_SHORT).show();
            } else {
                adapter.notifyDataSetChanged();
                updateTotals(pannas, null, null);
            }
        }
    }

    /** The bids and the total of the listed panas; a removed row is already out of the list. */
    public void updateTotals(ArrayList<StarLineChoicePanna> pannas, String panna, String points) {
        // Each row's money is parsed as a whole number and added; three rows at 10 show a total of
        // 30 and 3 bids.
        int total = 0;
        for (StarLineChoicePanna p : pannas) {
            total += Integer.parseInt(p.getMoney());
        }
        totalView.setText(String.valueOf(total));
        bidsView.setText(String.valueOf(pannas.size()));
    }

    /** Sends the listed panas as one starline bid of the game with the slot and the chosen date. */
    public void place_bet_triple(View view) {
        if (pannas.isEmpty()) {
            Toast.makeText(this, "Please add Panna with + Add More button", Toast.LENGTH_SHORT).show();
        } else if (AppUtils.toDouble(totalView) > AppUtils.toDouble(walletView)) {
            Toast.makeText(this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {
            // Each listed pana becomes a DataF with the pana as its game and the same points
            // string.
            ArrayList<DataF> list = new ArrayList<>();
            for (StarLineChoicePanna p : pannas) {
                DataF item = new DataF();
                item.setGame(p.getPanna());
                item.setMoney(p.getMoney());
                list.add(item);
            }
            UserBidStarLine bid = new UserBidStarLine();
            bid.setApp("playsatta");
            bid.setTime(time);
            bid.setBazar_name(bazar);
            // The selected date from playDates, in yyyy-MM-dd form.
            bid.setDate(dateSpinner.getSelectedItem().toString());
            // The stored user id, read again here rather than kept from update.
            bid.setDp_id(AppUtils.getPrefs(this).getString("sp_emp_id", null));
            bid.setGame_name(name);
            bid.setList_game(list);
            // On a placed bid, showThankYou dismisses the dialog shown here.
            loader.loadingDialog.show();
            send(bid);
        }
    }

    /**
     * Subclasses override this to send the same request through their own callback, as
     * ActivityStarLineDPMotor does.
     */
    public void send(UserBidStarLine bid) {
        apiService.placeStarlineBet(bid).enqueue(new StarLineSpResponseCallback(this));
    }

    /** A placed bid shows the thank-you dialog; a refused one clears the points and shows the server's message. */
    public static void handleBidResponse(ActivityStarLineSPMotor activity, String body) {
        try {
            JSONObject json = new JSONObject(body);
            // optString gives "" for a missing key, so a reply without Code takes the refused
            // branch; a body that is not JSON only prints the stack trace.
            if (json.optString("Code").equals("200")) {
                activity.showThankYou(json.optString("message"));
            } else {
                // Only the points field is cleared; the listed panas keep their points.
                activity.amountEdit.setText("");
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** OK refreshes the wallet and clears the game. */
    public final void showThankYou(String message) {
        loader.dismissLoading();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, findViewById(android.R.id.content), false);
        // The dialog is not cancelable, so it closes only through OK, which also resets the
        // screen.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(false).create();
        dialog.show();
        ((TextView) dialogView.findViewById(R.id.txt_message)).setText(message);
        dialogView.findViewById(R.id.buttonOk).setOnClickListener(v -> {
            // update shows the loading dialog again and refreshes the balance after the bid;
            // clear_triple then empties the inputs and the list.
            update(null);
            clear_triple(null);
            dialog.dismiss();
        });
    }

    /** The wallet reply: a balance is shown and stored under "sp_wallet". */
    public static void showWallet(TextView wallet, String body) {
        // Kept static and given the TextView so that ActivityStarLineDPMotor.handleResponse can
        // call it for its wallet reply; the view's context supplies the prefs and the toast.
        try {
            JSONObject json = new JSONObject(body);
            if (json.optString("Code").equals("200")) {
                wallet.setText(json.optString("data"));
                AppUtils.putString(AppUtils.getPrefs(wallet.getContext()).edit(), "sp_wallet", json.optString("data"));
            } else {
                Toast.makeText(wallet.getContext(), json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void update(View view) {
        // The id is "sp_emp_id" from the app's prefs. An empty or missing id means no request and
        // no dialog.
        String id = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        if (AppUtils.isNotEmpty(id)) {
            loader.loadingDialog.show();
            // fetchWallet can be overridden; the base version dismisses the dialog on both a reply
            // and an error.
            fetchWallet(id);
        }
    }

    public void fetchWallet(String id) {
        apiService.getWalletBalance(id).enqueue(new BodyCallback(this) {
            @Override
            protected void onBody(String body) {
                loader.dismissLoading();
                showWallet(walletView, body);
            }

            @Override
            protected void onError() {
                loader.dismissLoading();
            }
        });
    }

    /**
     * Also the clear button's handler; the view argument is not read, and showThankYou passes
     * null.
     */
    public void clear_triple(View view) {
        digitsEdit.setText("");
        amountEdit.setText("");
        // The list is emptied in place and the adapter redrawn, after which the totals show 0 and
        // 0 bids.
        pannas.clear();
        adapter.notifyDataSetChanged();
        updateTotals(pannas, null, null);
    }

    /**
     * The layout's back button closes the screen.
     */
    public void back(View view) {
        finish();
    }
}
