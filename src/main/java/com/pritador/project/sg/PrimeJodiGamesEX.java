/*
 * Screen for placing a jodi bet on a fixed set of two-digit prime numbers. onCreate builds a
 * Retrofit ApiService, asks for the dates of the "bid" extra and the wallet of the stored employee
 * id, and ties the amount field to a running total. The zero button turns the prime list into
 * checkable chips in singleZeroChips, while totals and bids are worked out from the children of
 * chipGroup, one amount per child. place_bet_jodi checks wallet, amount and date, builds one Game
 * per chip into gameList and sends a UserBid through submitBid. Replies go to callback objects
 * made with this activity, and the static handle methods parse reply text into the activity's
 * public fields; betState blocks a second submission until some path sets it back.
 */
package com.pritador.project.sg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ChipCheckListener6;
import app.ui.LoadingDialogHelper;
import app.ui.PrimeJodiCallback;
import app.ui.PrimeJodiResponseCallback;
import app.ui.PrimeJodiResponseCallback2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import data.api.ApiService;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.CommonUtils;

import helper.NumberChipFactory;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PrimeJodiGamesEX extends AppCompatActivity {

    public int zeroClickCount;
    public ArrayAdapter dateAdapter;
    public TextView zeroButton;
    /**
     * Twenty-one two-digit primes, 11 through 97, which zero_tv turns into chips.
     */
    public List<String> primeNumbers = Arrays.asList("11", "13", "17", "19", "23", "29", "31", "37", "41", "43", "47",
            "53", "59", "61", "67", "71", "73", "79", "83", "89", "97");
    public LoadingDialogHelper loadingHelper;
    public EditText amountEdit;
    public TextView totalText;
    public LinearLayout totalLayout;
    /**
     * Filled by handleDatesResponse and shown through dateAdapter in dateSpinner.
     */
    public ArrayList<String> dateList = new ArrayList<>();
    public Spinner dateSpinner;
    public TextView walletText;
    /**
     * Chips counted for totals and bids; place_bet_jodi casts each child to Chip, so a child of
     * another view type would fail the cast.
     */
    public ChipGroup chipGroup;
    /**
     * Value of the "bid" extra: shown as the title, sent to getBazarDate and used as the bid's
     * game name.
     */
    public String bidValue;
    /**
     * Value of the "name" extra, passed to fillBid as the game type.
     */
    public String gameName;
    public String empId;
    public TextView gameAppTitle;
    public LinearLayout zeroLayout;
    public ChipGroup singleZeroChips;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Rebuilt on every placement attempt and cleared again when a bid reply fails, so a retry
     * starts empty.
     */
    public ArrayList<Game> gameList = new ArrayList<>();
    public ApiService apiService;
    /**
     * Set to "yes" while a placement is in flight; place_bet_jodi ignores clicks until some path
     * sets it back to "no".
     */
    public String betState = "no";

    // Shows the wallet balance from a successful response, otherwise the server message.
    public static void handleWalletResponse(PrimeJodiGamesEX ex, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optString gives an empty string for a missing "Code", so a reply without it takes
            // the message path.
            if (object.optString("Code").equals("200")) {
                String data = object.optString("data");
                System.out.println(data);
                // updateWallet also saves a non-empty balance to preferences.
                ex.updateWallet(data);
            } else {
                Toast.makeText(ex, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Shows the thank-you dialog after a placed bid, otherwise resets the bet form.
    public static void handleBidResponse(PrimeJodiGamesEX ex, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // On success betState stays "yes", so no further bet is taken; the thank-you dialog's
            // OK button finishes the activity.
            if (object.optString("Code").equals("200")) {
                ex.showThankYouDialog(object.optString("message"));
            } else {
                // Resetting betState and clearing the amount, list and total lets the user build a
                // fresh bet.
                ex.betState = "no";
                ex.loadingHelper.dismissLoading();
                ex.amountEdit.setText("");
                ex.gameList.clear();
                ex.totalText.setText("0.0");
                Toast.makeText(ex, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not JSON unlocks betting but keeps the entered amount and the shown
            // total.
            ex.betState = "no";
            ex.loadingHelper.dismissLoading();
            ex.gameList.clear();
        }
    }

    // Fills the date spinner from the "date" entries of the response.
    public static void handleDatesResponse(PrimeJodiGamesEX ex, String response) {
        try {
            System.out.println("any");
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                // getJSONArray throws when "data" is missing or not an array, which lands in the
                // catch and leaves the spinner unchanged.
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    new DatesResponse();
                    String date = jsonArray.getJSONObject(i).getString("date");
                    // dateList is not cleared first, so a second successful reply appends its
                    // dates after the earlier ones.
                    ex.dateList.add(date);
                }
                // A new adapter is set on each reply rather than notifying the old one.
                ex.dateAdapter = new ArrayAdapter<>(ex, R.layout.support_simple_spinner_dropdown_item, ex.dateList);
                ex.dateSpinner.setAdapter(ex.dateAdapter);
            } else {
                Toast.makeText(ex, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_jodi_games_ex);
        getSupportActionBar().hide();
        // Only the employee id is kept; it drives fetchEmployeeData, and place_bet_jodi reads it
        // from preferences again.
        SharedPreferences prefsStore = AppUtils.getPrefs(this);
        empId = prefsStore.getString("sp_emp_id", null);
        prefsStore.getString("sp_emp_name", null);

        loadingHelper = new LoadingDialogHelper(this);
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logger).build();
        // Scalars is registered before Gson because Retrofit uses the first converter that accepts
        // a type and Gson accepts every type; this keeps Call<String> replies as raw text for the
        // JSONObject parsing in the handlers.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(httpClient)
                .build()
                .create(ApiService.class);
        gameAppTitle = findViewById(R.id.text_v_game_app_jodi);
        RelativeLayout relativeLayout = findViewById(R.id.linear_one);
        dateSpinner = findViewById(R.id.date_architecture);
        walletText = findViewById(R.id.text_v_wallet_jodi_game);

        amountEdit = findViewById(R.id.amount_edt_jodi_game);
        singleZeroChips = findViewById(R.id.group_chips_single_zero);

        chipGroup = findViewById(R.id.chip_group);
        zeroLayout = findViewById(R.id.linear0);
        totalText = findViewById(R.id.total_tv_jodi);
        zeroButton = findViewById(R.id.zero_button);


        Intent intent = getIntent();
        bidValue = intent.getStringExtra("bid");
        intent.getStringExtra("open");
        intent.getStringExtra("close");
        gameName = intent.getStringExtra("name");
        totalLayout = findViewById(R.id.linear_total);

        amountEdit.setText("");



        new NumberChipFactory(this);
        // The dates request needs both extras; without them the title stays unset and the spinner
        // stays empty, so placement later stops at the null-selection check.
        if (AppUtils.isNotEmpty(gameName, bidValue)) {
            gameAppTitle.setText(bidValue);
            String string = bidValue;
            try {
                apiService.getBazarDate(string).enqueue(new PrimeJodiResponseCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }


        // Runs even when the dates request was skipped; it does nothing when no employee id is
        // stored.
        fetchEmployeeData(empId);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a non-empty field leads to a total; an empty field falls through to the
                // zero display at the end.
                if (!isAmountEmpty(amountEdit)) {
                    String jodiString = AppUtils.textOf(amountEdit);
                    if (AppUtils.isNotEmpty(jodiString)) {
                        if (AppUtils.isValidAmount(jodiString)) {
                            int amt2 = AppUtils.toInt(amountEdit);
                            int chipCount = chipGroup.getChildCount();
                            int sum2 = 0;

                            // Worked case: amount "10" with three chips in chipGroup loops three
                            // times and sets the total to 10, 20 and finally 30. With no chips the
                            // loop is skipped and the shown total stays as it was.
                            for (int i = 0; i < chipCount; i++) {
                                int value2 = amt2;
                                String amt = String.valueOf(value2);
                                sum2 = sum2 + amt2;

                                if (AppUtils.isValidAmount(amt)) {
                                    totalLayout.setVisibility(View.VISIBLE);

                                    totalText.setVisibility(View.VISIBLE);
                                    String sum = String.valueOf(sum2);
                                    totalText.setText(sum);
                                } else {
                                    showTotalLayout(PrimeJodiGamesEX.this);
                                    Toast.makeText(PrimeJodiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            }
                            return;
                        }
                        // Text that fails isValidAmount still recomputes the total through
                        // showTotalLayout before the warning.
                        showTotalLayout(PrimeJodiGamesEX.this);
                        Toast.makeText(PrimeJodiGamesEX.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // An empty field shows a zero total.
                totalText.setText("0.0");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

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
     * Each call creates new chips, so a second call would list every number twice; zero_tv
     * disables its button after the first call. Each chip gets its own ChipCheckListener6 bound to
     * this activity and that chip.
     */
    public final void addNumberChips(List<String> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            String number = numbers.get(i);
            final Chip chip = new Chip(this, null);
            chip.setText(number);
            chip.setClickable(true);
            chip.setCheckable(true);
            singleZeroChips.setVisibility(View.VISIBLE);
            chip.setChipCornerRadius(15f);

            singleZeroChips.removeView(chip);




            // Custom ChipCheckListener for chip
            CompoundButton.OnCheckedChangeListener chipCheckListener = new ChipCheckListener6(this, chip);
            chip.setOnCheckedChangeListener(chipCheckListener);


            singleZeroChips.addView(chip);


        }
    }


    /**
     * Shows the loading dialog before enqueueing getWallet; an empty id skips both. If building or
     * enqueueing the call throws, the error is only printed.
     */
    public final void fetchEmployeeData(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            loadingHelper.loadingDialog.show();
            try {
                ApiService apiService = this.apiService;
                Call<String> call = apiService.getWallet(empId);

                call.enqueue(new PrimeJodiResponseCallback2(this));

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public final boolean isAmountEmpty(EditText amountEdit) {
        return AppUtils.textLength(amountEdit) <= 0;
    }

    /**
     * Recomputes amount × chip count. The loop step hands the running sum and totalText to
     * AppUtils.showTotalAndNext along with the index.
     */
    public static void showTotalLayout(PrimeJodiGamesEX ex) {
        int amt2 = AppUtils.toInt(ex.amountEdit);


        int sum2 = 0;

        // After the body for index i the sum equals amount × (i + 1), so with amount 10 and three
        // chips the step receives 10, 20 and 30.
        for (int i = 0; i < ex.chipGroup.getChildCount(); i = AppUtils.showTotalAndNext(sum2, ex.totalText, i, 1)) {
            sum2 = sum2 + amt2;
            ex.totalLayout.setVisibility(View.VISIBLE);
            ex.totalText.setVisibility(View.VISIBLE);
        }
    }




    /**
     * The label is updated even for an empty value, and place_bet_jodi then reads that label as
     * the balance; only a non-empty balance is saved under "sp_wallet".
     */
    public final void updateWallet(String currentWallet) {
        System.out.println(currentWallet);
        walletText.setText(currentWallet);
        if (AppUtils.isNotEmpty(currentWallet)) {
            AppUtils.putString(AppUtils.getPrefs(this).edit(), "sp_wallet", currentWallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }

    }


    public void back(View view) {
        finish();

    }

    public void clear_text_jodi(View view) {
        amountEdit.setText("");
    }

    public void update(View view) {
        fetchEmployeeData(empId);
    }

    /**
     * Checks run in this order: balance, amount text, the in-flight guard, amount validity, date
     * selection, then the chip total. The loading dialog opens before validation, so every later
     * rejection dismisses it and resets betState.
     */
    public void place_bet_jodi(View view) {
        Double walletAmt = AppUtils.toDouble(walletText);
        double totalAmt = AppUtils.toDouble(totalText);
        Snackbar snackbar;
        String message;

        // A total equal to the balance is refused too, before the amount is examined; for example
        // a balance of 30 with a total of 30 stops here.
        if (totalAmt >= walletAmt) {
            message = "You don't have sufficient wallet amount Please Deposite your account !";
            Toast.makeText(PrimeJodiGamesEX.this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        else if (!AppUtils.textEquals(amountEdit, "")) {
            // A click while a bid is pending falls through with no message.
            if (betState == "no") {
                betState = "yes";
                loadingHelper.loadingDialog.show();
                if (!isAmountEmpty(amountEdit)) {
                    int amt = AppUtils.toInt(amountEdit);
                    if (AppUtils.isValidAmount(String.valueOf(amt))) {
                        if (dateSpinner.getSelectedItem() == null) {
                            betState = "no";
                            loadingHelper.dismissLoading();
                            snackbar = Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG);
                            snackbar.show();
                            return;
                        }
                        String date = dateSpinner.getSelectedItem().toString();
                        SharedPreferences prefsJodi = AppUtils.getPrefs(this);
                        // The employee id comes from preferences again, not from empId.
                        String employeeId = prefsJodi.getString("sp_emp_id", null);
                        String gameName2 = bidValue;
                        String gameType = gameName;
                        int totalAmount = 0;
                        gameList.clear();
                        // Worked case: amount 10 with chips "11", "13" and "17" gives totalAmount
                        // 30 and three Game entries, each filled with its chip text and 10. A chip
                        // with empty text still adds to totalAmount but adds no Game.
                        for (int i = 0; i < chipGroup.getChildCount(); i++) {
                            Game game = new Game();
                            DataF dataF = new DataF();
                            totalAmount += amt;
                            System.out.println("jodi" + totalAmount);
                            Chip chip = (Chip) chipGroup.getChildAt(i);
                            String num = AppUtils.chipText(chip);
                            AppUtils.printLabeled("jodi", num, System.out);
                            if (AppUtils.isNotEmpty(num)) {
                                if (AppUtils.isValidAmount(String.valueOf(amt))) {
                                    AppUtils.fillGame(dataF, num, amt, game, dataF);
                                    gameList.add(game);
                                } else {
                                    Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                gameList.remove(game);
                            }
                        }

                        if (AppUtils.isNotEmpty(date)) {
                            System.out.println("amt" + totalAmount);
                            // Zero occurs when chipGroup has no children, since every child adds
                            // amt.
                            if (totalAmount > 0) {
                                UserBid userBid = new UserBid();
                                // fillBid and setBidDetails fill userBid from the collected games,
                                // the ids, the date, the total and the fixed "Jodi" label before
                                // it is sent.
                                AppUtils.fillBid(userBid, gameList, employeeId, "playsatta", gameType);
                                AppUtils.setBidDetails(totalAmount, userBid, gameName2, date, "Jodi");
                                submitBid(userBid);

                            } else {
                                betState = "no";
                                loadingHelper.dismissLoading();
                                snackbar = Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            }
                        } else {
                            betState = "no";
                            loadingHelper.dismissLoading();
                            snackbar = Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    } else {
                        betState = "no";
                        loadingHelper.dismissLoading();
                        snackbar = Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    betState = "no";
                    loadingHelper.dismissLoading();
                    message = "Please select at least one number!";
                    snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
        } else {
            message = "Please Enter Amount !";
            Toast.makeText(PrimeJodiGamesEX.this, message, Toast.LENGTH_SHORT).show();
        }
    }


    public final void submitBid(UserBid userBid) {
        try {
            Call<String> call = apiService.placeBid(userBid);

            PrimeJodiCallback callback = new PrimeJodiCallback(this);
            call.enqueue(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the chip area and builds the prime chips, then disables the button so the chips are
     * built only once.
     */
    public void zero_tv(View view) {
        if (primeNumbers.size() > 0) {
            zeroClickCount++;
            zeroLayout.setVisibility(View.VISIBLE);

            // Add all the numbers to the layout
            addNumberChips(primeNumbers);


            // Disable the zero button
            zeroButton.setEnabled(false);


        } else {
            Toast.makeText(this, "Data NOt FOund!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses loading first so only the dialog remains. The dialog cannot be cancelled, so its
     * OK button is the only way out, and that button ends the activity.
     */
    public final void showThankYouDialog(String message) {
        loadingHelper.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);

        TextView text = dialogView.findViewById(R.id.txt_message);
        text.setText(message);

        dialogView.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
    }



}
