/*
 * Screen for entering, totalling and submitting pairs of one single digit and one three-character
 * pana, with the layout's mode deciding which field holds which. onCreate builds the Retrofit
 * ApiService, asks for the wallet balance and the dates for the game passed in the intent, and
 * wires the two input watchers, the suggestion lists, the add button and the row-removal listener.
 * The static handle*Response methods take the activity and a raw JSON string, check "Code" against
 * "200" and push the results into the wallet label, the date spinner or the thank-you dialog.
 * Added entries live in bets, while the running totals are kept only as text in totalAmount and
 * totalBid, which placebet reads back before building a UserBid and sending it through submitBid.
 */
package com.pritador.project.sg;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import app.ui.HalfSangamCallback;
import app.ui.HalfSangamCallback2;
import app.ui.HalfSangamResponseCallback;
import app.ui.LoadingDialogHelper;


import app.bazar.SangamAdapter;

import helper.NumberChipFactory;

import common.Helpers;


import java.util.ArrayList;
import java.util.HashMap;


import model.Bid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.api.ApiService;


import utils.AppUtils;


public class ActivityHalfSangam extends AppCompatActivity {
    /**
     * Built once in onCreate; every request on this screen, from the wallet and dates to
     * suggestions and bid submission, goes through this instance.
     */
    public ApiService apiService;
    /**
     * totalAmount and totalBid hold the running totals as plain text; add, remove and placebet
     * read them back with Integer.parseInt, so they must always contain an integer string.
     */
    public TextView walletView, digitLabel, openPanaLabel, gameNameView, totalAmount, totalBid, addMore;
    public EditText openDigitInput, closePanaInput;
    public String gameName;
    public LinearLayout openDigitLayout, closePanaLayout;
    public Spinner dateSpinner;
    public ListView openDigitList, closePanaList;
    /**
     * Backing lists for the two suggestion ListViews; they are cleared and refilled in place by
     * the watchers and by the getFullSangam responses.
     */
    public ArrayList<String> openDigitItems, closePanaItems;
    /**
     * One shared slot for whichever ArrayAdapter was built last: the date spinner, the digit list
     * or the pana list; views already given an adapter keep their own reference.
     */
    public ArrayAdapter suggestionAdapter;
    /**
     * Scratch value recomputed from the totalAmount text each time an entry is added or removed.
     */
    public int totalPoints = 0;
    public EditText pointsInput;
    /**
     * Rebuilt from bets on every placebet call, one Game per entry, and handed to the UserBid.
     */
    public ArrayList<Game> games = new ArrayList<>();
    /**
     * Entries added by the add button, each with pana "first-second" and its points; every change
     * to it is followed by a notify call on betAdapter.
     */
    public ArrayList<Bid> bets;
    public SangamAdapter betAdapter;
    public RecyclerView betsRecycler;
    /**
     * Intent extra "bid"; it is shown as the title, used to request the dates and sent as the bid
     * digit on submission.
     */
    public String gameBid;
    /**
     * Filled by handleDatesResponse, which clears it first so a repeated response does not
     * duplicate dates.
     */
    public ArrayList<DatesResponse> dates = AppUtils.newList();
    /**
     * Either "no" or "yes"; set to "yes" when a submission starts and set back to "no" on each
     * failure path, so a second tap cannot send another bid while one is pending.
     */
    public String bidInProgress = "no";
    /**
     * True means the first field takes one digit and the second a pana; false swaps the roles.
     * Only openDigit toggles it, never the radio group.
     */
    public boolean openMode = true;
    public RadioGroup modeGroup;
    public RadioButton openRadio;
    public LoadingDialogHelper loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_half_sangam);
        getSupportActionBar().hide();
        // The three lists are created before any watcher, adapter or click handler can touch them.
        bets = new ArrayList<>();
        openDigitItems = new ArrayList<>();
        closePanaItems = new ArrayList<>();
        betsRecycler = (RecyclerView) findViewById(R.id.recycler_sangam);
        // Created before fetchWallet is called, because fetchWallet shows this loader's dialog.
        loader = new LoadingDialogHelper(ActivityHalfSangam.this);
        addMore = (TextView) findViewById(R.id.addmorehalf);
        SharedPreferences pref = AppUtils.getPrefs(ActivityHalfSangam.this);
        // May be null when no id is stored; fetchWallet then does nothing.
        String empId = pref.getString("sp_emp_id", null);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies for every call made through this
        // client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is registered first, so Call<String> results arrive as raw text
        // for the handle*Response parsers, while object bodies such as UserBid fall through to
        // Gson.
        apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);
        // The request is enqueued, and Retrofit on Android delivers its callback on the main
        // thread after onCreate returns, so walletView is assigned by the time the balance is
        // shown.
        fetchWallet(empId);
        gameNameView = (TextView) findViewById(R.id.text_v_game_app_half);
        dateSpinner = (Spinner) findViewById(R.id.date_half);
        walletView = (TextView) findViewById(R.id.text_v_wallet_gameAppC_half);
        gameBid = getIntent().getStringExtra("bid");
        gameName = getIntent().getStringExtra("name");
        openDigitInput = (EditText) findViewById(R.id.openhalfpana);
        closePanaInput = (EditText) findViewById(R.id.closehalfpana);
        pointsInput = (EditText) findViewById(R.id.enter_points);
        totalAmount = (TextView) findViewById(R.id.halftotalamount);
        totalBid = (TextView) findViewById(R.id.halftotalbid);
        openDigitLayout = (LinearLayout) findViewById(R.id.ltopendigit);
        closePanaLayout = (LinearLayout) findViewById(R.id.ltopenclosepana);
        openDigitList = (ListView) findViewById(R.id.listview_open_digit);
        closePanaList = (ListView) findViewById(R.id.listviewopenclosepana);
        new NumberChipFactory(ActivityHalfSangam.this);
        // Both intent extras must be present. gameBid, not gameName, becomes the title and the key
        // for the date request.
        if (AppUtils.isNotEmpty(gameName,gameBid)) {
            gameNameView.setText(gameBid);
            String name = gameBid;
            try
            {
                Call<String> call = apiService.getBazarDate(name);
                call.enqueue(new HalfSangamCallback(ActivityHalfSangam.this));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        } else {
            // No dates are requested on this path, so the spinner stays empty and placebet later
            // stops at its empty-date check.
            Toast.makeText(ActivityHalfSangam.this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }
        openRadio = (RadioButton) findViewById(R.id.open_rd_half);
        RadioButton closeRadio = (RadioButton)findViewById(R.id.close_rd_half);
        openPanaLabel = (TextView) findViewById(R.id.txt_open_pana);
        digitLabel = (TextView) findViewById(R.id.txt_digit);
        modeGroup = (RadioGroup)findViewById(R.id.radio_group_half);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only relabels the two fields; it leaves openMode, the input length filters and the list
        // heights alone, which openDigit changes.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (openRadio.isChecked()) {
                    openPanaLabel.setText("CLOSE PANA");
                    digitLabel.setText("OPEN DIGIT");
                } else {
                    openPanaLabel.setText("OPEN PANA");
                    digitLabel.setText("CLOSE DIGIT");
                }
            }
        });
        // Handles the first field. In open mode it holds a single digit and the suggestion list
        // just echoes it; otherwise it holds a pana and suggestions come from getFullSangam.
        openDigitInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Single-digit case: no request is made, and the one-item list makes the layout
                // visible so the user must tap the echoed value before adding.
                if (openMode) {
                    if (AppUtils.isEmpty(openDigitInput)) {
                        openDigitLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        openDigitItems.clear();
                        String value = openDigitInput.getText().toString();
                        openDigitItems.add(value);
                        showDigitSuggestions(ActivityHalfSangam.this, openDigitItems);
                    }
                } else {
                    // Emptying the list and notifying the current adapter hides stale server
                    // suggestions at once, because the adapter is built over this same list
                    // object.
                    openDigitItems.clear();
                    if (openDigitList.getAdapter() != null) {
                        ((ArrayAdapter) openDigitList.getAdapter()).notifyDataSetChanged();
                    }
                    // Re-enables adding on every edit; it is only turned off again when the
                    // ordering check below fails.
                    addMore.setClickable(true);
                    openDigitList.setNestedScrollingEnabled(true);
                    if (AppUtils.isEmpty(openDigitInput)) {
                        openDigitLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        // Runs when a character is appended after the first (start ≥ 1, before 0).
                        // For example "53" gives second 3 < first 5, so it shows an error,
                        // disables add and hides the list; "35" passes and requests suggestions.
                        // Deletions and the first character take the else branch without the
                        // check.
                        if (start >= 1 && before == 0) {
                            int first = Integer.parseInt(String.valueOf(s.charAt(0)));
                            int second = Integer.parseInt(String.valueOf(s.charAt(1)));
                            if (start == 2) {
                                int last = Integer.parseInt(String.valueOf(s.charAt(2)));
                            }
                            if (second < first) {
                                openDigitInput.setError("Please enter a valid pana");
                                addMore.setClickable(false);
                                openDigitLayout.setVisibility(View.GONE);
                                return;
                            } else {
                                openDigitLayout.setVisibility(View.GONE);
                                openDigitItems.clear();
                                String value = Helpers.getText(openDigitInput);
                                // Sends the whole current text; each element of the response's
                                // "data" array becomes one suggestion string.
                                Call<String> call = apiService.getFullSangam(value);
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> stringCall, Response<String> stringResponse) {
                                        if (stringResponse.isSuccessful() && stringResponse.body() != null) {
                                            try
                                            {
                                                String body = stringResponse.body();
                                                openDigitItems.clear();
                                                JSONObject object = new JSONObject(body);
                                                JSONObject newObj = new JSONObject(object.toString());
                                                JSONArray array = newObj.getJSONArray("data");
                                                for (int j = 0; j < array.length(); j++) {
                                                    openDigitItems.add(array.get(j).toString());
                                                }
                                                // Replaces the list's adapter with a new one over
                                                // openDigitItems, filled from this response.
                                                showDigitSuggestions(ActivityHalfSangam.this, openDigitItems);
                                            }
                                            catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });
                            }
                        } else {
                            // First character or a deletion: suggestions are requested with no
                            // ordering check.
                            openDigitLayout.setVisibility(View.GONE);
                            openDigitItems.clear();
                            String value = Helpers.getText(openDigitInput);
                            Call<String> call = apiService.getFullSangam(value);
                            call.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> stringCall, Response<String> stringResponse) {
                                    if (stringResponse.isSuccessful() && stringResponse.body() != null) {
                                        try
                                        {
                                            String body = stringResponse.body();
                                            openDigitItems.clear();
                                            JSONObject object = new JSONObject(body);
                                            JSONObject newObj = new JSONObject(object.toString());
                                            JSONArray array = newObj.getJSONArray("data");
                                            for (int j = 0; j < array.length(); j++) {
                                                openDigitItems.add(array.get(j).toString());
                                            }
                                            showDigitSuggestions(ActivityHalfSangam.this, openDigitItems);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            });
                        }
                    }
                }
                // Reached only when the field is not empty. The layout is shown before the async
                // response fills it, and while it stays visible the add button refuses with
                // "Please select ...".
                openDigitLayout.setVisibility(View.VISIBLE);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Mirror of the first watcher with the roles reversed: in open mode this field holds a
        // pana with server suggestions and the ordering check, otherwise a single echoed digit.
        closePanaInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (openMode) {
                    closePanaItems.clear();
                    if (closePanaList.getAdapter() != null) {
                        ((ArrayAdapter) closePanaList.getAdapter()).notifyDataSetChanged();
                    }
                    addMore.setClickable(true);
                    closePanaList.setNestedScrollingEnabled(true);
                    if (AppUtils.isEmpty(closePanaInput)) {
                        closePanaLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        // Same ordering check as the first field: a typed "42" is rejected, while
                        // "24" requests suggestions.
                        if (start >= 1 && before == 0) {
                            int first = Integer.parseInt(String.valueOf(s.charAt(0)));
                            int second = Integer.parseInt(String.valueOf(s.charAt(1)));
                            if (start == 2) {
                                int last = Integer.parseInt(String.valueOf(s.charAt(2)));
                            }
                            if (second < first) {
                                closePanaInput.setError("Please enter a valid pana");
                                addMore.setClickable(false);
                                closePanaLayout.setVisibility(View.GONE);
                                return;
                            } else {
                                closePanaLayout.setVisibility(View.GONE);
                                closePanaItems.clear();
                                String value = Helpers.getText(closePanaInput);
                                Call<String> call = apiService.getFullSangam(value);
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> stringCall, Response<String> stringResponse) {
                                        if (stringResponse.isSuccessful() && stringResponse.body() != null) {
                                            try
                                            {
                                                String body = stringResponse.body();
                                                closePanaItems.clear();
                                                JSONObject object = new JSONObject(body);
                                                JSONObject newObj = new JSONObject(object.toString());
                                                JSONArray array = newObj.getJSONArray("data");
                                                for (int j = 0; j < array.length(); j++) {
                                                    closePanaItems.add(array.get(j).toString());
                                                }
                                                // Fills the pana list's adapter; visibility was
                                                // already set on the main path.
                                                showPanaSuggestions(ActivityHalfSangam.this, closePanaItems);
                                            }
                                            catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });
                            }
                        } else {
                            closePanaLayout.setVisibility(View.GONE);
                            closePanaItems.clear();
                            String value = Helpers.getText(closePanaInput);
                            Call<String> call = apiService.getFullSangam(value);
                            call.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> stringCall, Response<String> stringResponse) {
                                    if (stringResponse.isSuccessful() && stringResponse.body() != null) {
                                        try
                                        {
                                            String body = stringResponse.body();
                                            closePanaItems.clear();
                                            JSONObject object = new JSONObject(body);
                                            JSONObject newObj = new JSONObject(object.toString());
                                            JSONArray array = newObj.getJSONArray("data");
                                            for (int j = 0; j < array.length(); j++) {
                                                closePanaItems.add(array.get(j).toString());
                                            }
                                            showPanaSuggestions(ActivityHalfSangam.this, closePanaItems);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            });
                        }
                    }
                } else {
                    if (AppUtils.isEmpty(closePanaInput)) {
                        closePanaLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        // Single-digit case for this field: the typed value is echoed as the only
                        // item.
                        closePanaItems.clear();
                        String value = closePanaInput.getText().toString();
                        closePanaItems.add(value);
                        showPanaSuggestions(ActivityHalfSangam.this, closePanaItems);
                    }
                }
                // Visible until an item is tapped, which blocks the add button through its
                // visibility check.
                closePanaLayout.setVisibility(View.VISIBLE);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        openDigitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // setText fires the watcher at once, and that watcher makes the layout visible
                // again, so the hide on the next line must come after it.
                openDigitInput.setText(adapterView.getItemAtPosition(i).toString());
                openDigitLayout.setVisibility(View.GONE);
                openDigitInput.clearFocus();
                // Empties the list behind the digit adapter; a later suggestion response may
                // refill it.
                openDigitItems.clear();
            }
        });
        closePanaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // As with the first list, setText re-triggers the watcher, which shows the layout,
                // and the following line hides it.
                closePanaInput.setText(adapterView.getItemAtPosition(i).toString());
                closePanaLayout.setVisibility(View.GONE);
                closePanaInput.clearFocus();
            }
        });
        // Checks run in order: empty digit, empty pana, empty points, then either suggestion
        // layout still visible, meaning no value was picked yet. Only when all pass are the points
        // checked by AppUtils.isValidAmount.
        addMore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (AppUtils.isEmpty(openDigitInput)) {
                    Toast.makeText(ActivityHalfSangam.this, "Digit can't empty", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.textEquals(closePanaInput, "")) {
                    Toast.makeText(ActivityHalfSangam.this, "Pana can't empty", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.textEquals(pointsInput, "")) {
                    Toast.makeText(ActivityHalfSangam.this, "Points can't empty", Toast.LENGTH_SHORT).show();
                } else if (openDigitLayout.getVisibility() == View.VISIBLE) {
                    Toast.makeText(ActivityHalfSangam.this, openMode ? "Please select open digit" : "Please select open pana", Toast.LENGTH_SHORT).show();
                } else if (closePanaLayout.getVisibility() == View.VISIBLE) {
                    Toast.makeText(ActivityHalfSangam.this, openMode ? "Please select close pana" : "Please select close digit", Toast.LENGTH_SHORT).show();
                } else {
                    String openValue = openDigitInput.getText().toString();
                    String closeValue = closePanaInput.getText().toString();
                    if (AppUtils.isValidAmount(String.valueOf(pointsInput.getText().toString()))) {
                        Bid list = new Bid();
                        // Stored as first field, dash, second field: open mode with digit "5" and
                        // pana "123" gives "5-123", and the other mode with "123" and "5" gives
                        // "123-5".
                        list.pana = openValue + "-" + closeValue;
                        list.points = AppUtils.toInt(pointsInput);
                        bets.add(list);
                        // The entry was appended, so its index is size − 1.
                        betAdapter.notifyItemInserted(bets.size() - 1);
                        // Clearing the fields fires both watchers, which hide the layouts on empty
                        // text; the explicit hides below cover both modes either way.
                        openDigitInput.setText("");
                        closePanaInput.setText("");
                        pointsInput.setText("");
                        openDigitLayout.setVisibility(View.GONE);
                        closePanaLayout.setVisibility(View.GONE);
                        openDigitInput.requestFocus();
                        betsRecycler.scrollToPosition(bets.size() - 1);
                        // The entry count is kept as text so placebet and the remove listener can
                        // read it back.
                        totalBid.setText(bets.size()+"");
                        for (int i = 0; i < bets.size(); i++) {
                            totalPoints = Integer.parseInt(totalAmount.getText().toString()) + (bets.get(i).points);
                        }
                        totalAmount.setText(totalPoints+"");
                    } else {
                        Toast.makeText(ActivityHalfSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Assigned before any click can happen, since the add button's handler reads betAdapter
        // only when tapped.
        betAdapter = new SangamAdapter(this, bets);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        betsRecycler.setLayoutManager(layoutManager);
        betsRecycler.setAdapter(betAdapter);
        betAdapter.notifyDataSetChanged();
        // Lives on the adapter instance, so clearall must carry it over to any replacement
        // adapter.
        betAdapter.clickListener = new SangamAdapter.OnSangamClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The entry's points are subtracted before removal, while position still points at
                // it: a total of 150 minus an entry of 50 gives 100.
                totalPoints = Integer.parseInt(totalAmount.getText().toString()) - bets.get(position).points;
                totalAmount.setText(totalPoints+"");
                bets.remove(position);
                totalBid.setText(bets.size()+"");
                betAdapter.notifyItemRangeRemoved(position, 1);
                betAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Layout click handler; closes the screen without submitting.
     */
    public void back(View view) {
        finish();
    }

    public void onClick(View v) {
        Chip chip = (Chip) v;
    }

    /**
     * Skips everything, including the loader, when the id is null or empty. Otherwise it shows the
     * loader and enqueues the balance request handled by HalfSangamResponseCallback.
     */
    public final void fetchWallet(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            try
            {
                loader.loadingDialog.show();
                try
                {
                    Call<String> call = apiService.getWalletBalance(empId);
                    call.enqueue(new HalfSangamResponseCallback(ActivityHalfSangam.this));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always writes the value to the wallet label, even when empty, which placebet later reads as
     * the balance. Only a non-empty value is saved under "sp_wallet".
     */
    public final void showWallet(String balance) {
        System.out.println(balance);
        walletView.setText(balance);
        if (AppUtils.isNotEmpty(balance)) {
            AppUtils.putString(AppUtils.getPrefs(ActivityHalfSangam.this).edit(), "sp_wallet", balance);
        } else {
            Toast.makeText(ActivityHalfSangam.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles openMode and swaps the fields' maximum lengths between 1 and 3. The single-value
     * list gets 50dp and the pana list 500dp, since the first shows one echoed item and the second
     * a server list. Text already typed is not cleared.
     */
    public void openDigit(View v) {
        openMode = !openMode;
        if (openMode) {
            digitLabel.setText("OPEN DIGIT");
            openPanaLabel.setText("CLOSE PANA");
            openDigitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            closePanaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            ViewGroup.LayoutParams openParams = openDigitLayout.getLayoutParams();
            openParams.height = AppUtils.dpToPx(ActivityHalfSangam.this,50f);
            openDigitLayout.setLayoutParams(openParams);
            ViewGroup.LayoutParams closeParams = closePanaLayout.getLayoutParams();
            closeParams.height = AppUtils.dpToPx(ActivityHalfSangam.this,500f);
            closePanaLayout.setLayoutParams(closeParams);
        } else {
            digitLabel.setText("OPEN PANA");
            openPanaLabel.setText("CLOSE DIGIT");
            openDigitInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            closePanaInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            ViewGroup.LayoutParams openParams = closePanaLayout.getLayoutParams();
            openParams.height = AppUtils.dpToPx(ActivityHalfSangam.this,50f);
            closePanaLayout.setLayoutParams(openParams);
            ViewGroup.LayoutParams closeParams = openDigitLayout.getLayoutParams();
            closeParams.height = AppUtils.dpToPx(ActivityHalfSangam.this,500f);
            openDigitLayout.setLayoutParams(closeParams);
        }
    }

    /**
     * Layout click handler that validates the totals, then submits all entries as one UserBid.
     */
    public void placebet(View view) {
        Double walletAmount = AppUtils.toDouble(walletView);
        // Appending ".0" turns the integer text, e.g. "150", into "150.0" for comparison with the
        // wallet.
        Double totalDebit = Double.parseDouble(totalAmount.getText().toString() + ".0");
        int total =Integer.parseInt(totalAmount.getText().toString());
        // An empty list leaves the total at "0", so this catches a submission with no entries.
        if(total==0){
            Toast.makeText(ActivityHalfSangam.this, "Please add atleast one pana", Toast.LENGTH_SHORT).show();
        }
        else if (totalDebit >= walletAmount) {
            Toast.makeText(ActivityHalfSangam.this, "You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
        } else {
            // The loader stays up and the flag stays "yes" until handleBidResponse, or an error
            // branch below, resets them.
            if (bidInProgress == "no") {
                bidInProgress = "yes";
                loader.loadingDialog.show();
                int bidAmount = Integer.parseInt(totalAmount.getText().toString().trim());
                if (AppUtils.isValidAmount(String.valueOf(bidAmount))) {
                    Object selectedDate = dateSpinner.getSelectedItem();
                    // Null when no dates were loaded; the empty string then takes the "Fields
                    // Should be not empty!" branch.
                    String date = selectedDate != null ? selectedDate.toString() : "";
                    SharedPreferences pref = AppUtils.getPrefs(ActivityHalfSangam.this);
                    String empId = pref.getString("sp_emp_id", null);
                    String bidDigit = gameBid;
                    String gameName1 = gameName;
                    // Cleared so a retry after a failed submission does not resend the previous
                    // attempt's games.
                    games.clear();
                    for (int i = 0; i < bets.size(); i++) {
                        Game game = new Game();
                        DataF data = new DataF();
                        System.out.println("jodi" + bidAmount);
                        String betPoints = AppUtils.concat(new StringBuilder(), bets.get(i).points, "");
                        AppUtils.printLabeled("jodi", betPoints, System.out);
                        if (AppUtils.isNotEmpty(betPoints)) {
                            // Repeats the check on the whole total, not on the single entry's
                            // points.
                            if (AppUtils.isValidAmount(String.valueOf(bidAmount))) {
                                // AppUtils.fillGame copies this entry's pana and points into the
                                // Game and its DataF.
                                AppUtils.fillGame(data, bets.get(i).pana, bets.get(i).points, game, data);
                                games.add(game);
                            } else {
                                Toast.makeText(ActivityHalfSangam.this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            games.remove(game);
                        }
                    }
                    if (AppUtils.isNotEmpty(date)) {
                        UserBid bid = new UserBid();
                        // The employee id, the fixed tag, the game name and the games go in first;
                        // setBidDetails then adds the total, gameBid and the chosen date.
                        AppUtils.fillBid(bid,games,empId,"playsatta",gameName1);
                        AppUtils.setBidDetails(bidAmount,bid,bidDigit,date,gameName1);
                        submitBid(bid);
                    } else {
                        // Both early exits reset the flag and dismiss the loader so the user can
                        // try again.
                        bidInProgress = "no";
                        loader.dismissLoading();
                        Snackbar snackbar = Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    bidInProgress = "no";
                    loader.dismissLoading();
                    Snackbar snackbar = Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
        }
    }

    /**
     * Enqueues the bid; HalfSangamCallback2 receives the result.
     */
    public final void submitBid(UserBid bid) {
        try
        {
            Call<String> call = apiService.placeUserBet(bid);
            call.enqueue(new HalfSangamCallback2(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Layout click handler that empties the list and resets both totals to "0".
     */
    public void clearall(View view) {
        totalBid.setText("0");
        totalAmount.setText("0");
        bets.clear();
        // The removal listener sits on the adapter, so it is copied to the new instance; without
        // this, tapping a row after clearing would no longer remove it.
        SangamAdapter.OnSangamClickListener clickListener = betAdapter.clickListener;
        betAdapter = new SangamAdapter(this, bets);
        betAdapter.clickListener = clickListener;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        betsRecycler.setLayoutManager(layoutManager);
        betsRecycler.setAdapter(betAdapter);
        betAdapter.notifyDataSetChanged();
    }

    /**
     * On success the loader is dismissed and a non-cancelable dialog shows the server message. Its
     * OK button finishes the activity, so bidInProgress is never reset on this path.
     */
    public final void showThankYouDialog(String message) {
        loader.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView text = (TextView) dialogView.findViewById(R.id.txt_message);
        text.setText(message);
        TextView okButton = (TextView) dialogView.findViewById(R.id.buttonOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Parses the balance reply. optString returns "" for a missing "Code", so such replies take
     * the toast branch. Malformed JSON is only logged, and neither this method nor showWallet
     * dismisses the loader.
     */
    public static void handleWalletResponse(ActivityHalfSangam page,String response)
    {
        try {
            JSONObject jsonBody = new JSONObject(response);
            String statusCode = jsonBody.optString("Code");
            if (statusCode.equals("200")) {
                String data1 = jsonBody.optString("data");
                System.out.println(data1);
                page.showWallet(data1);
            } else {
                Toast.makeText(page, jsonBody.optString("message") + "", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each DatesResponse into its date string for the spinner. An empty list only toasts and
     * leaves the spinner's previous adapter, if any, in place.
     */
    public final void showDates(ArrayList<DatesResponse> date) {
        ArrayList<String> dateList = new ArrayList<>();
        if (date.size() > 0) {
            for (int i = 0; i < date.size(); i++) {
                dateList.add(date.get(i).getDate1());
                System.out.println(dateList.size());
            }
            suggestionAdapter = new ArrayAdapter(ActivityHalfSangam.this, R.layout.support_simple_spinner_dropdown_item, dateList);
            dateSpinner.setAdapter(suggestionAdapter);
        } else {
            Toast.makeText(ActivityHalfSangam.this, "Date Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills page.dates from "data". Each entry needs "date", "game_type1" and "game_type2": a
     * missing key makes getString throw, so the catch skips showDates and leaves the list partly
     * filled.
     */
    public static void handleDatesResponse(ActivityHalfSangam page,String response)
    {
        try {
            System.out.println("any");
            page.dates.clear();
            JSONObject jsonBody = new JSONObject(response);
            String statusCode = jsonBody.optString("Code");
            if (statusCode.equals("200")) {
                JSONArray array = jsonBody.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    DatesResponse game = new DatesResponse();
                    JSONObject newObject = array.getJSONObject(i);
                    game.setDate1(newObject.getString("date"));
                    game.setGameType1(newObject.getString("game_type1"));
                    game.setGameType2(newObject.getString("game_type2"));
                    page.dates.add(game);
                    System.out.println(page.dates.size());
                }
                page.showDates(page.dates);
            } else {
                Toast.makeText(page, jsonBody.optString("message") + "", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A "200" code shows the thank-you dialog with the server message. Any other code, or
     * unparsable JSON, silently resets the flag and the loader so placebet can be tried again.
     */
    public static void handleBidResponse(ActivityHalfSangam page,String response)
    {
        try {
            JSONObject jsonBody = new JSONObject(response);
            String statusCode = jsonBody.optString("Code");
            if (statusCode.equals("200")) {
                String dt = jsonBody.optString("message");
                page.showThankYouDialog(dt);
            } else {
                page.bidInProgress = "no";
                page.loader.dismissLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            page.bidInProgress = "no";
            page.loader.dismissLoading();
        }
    }

    /**
     * ArrayAdapter keeps the given list object, so later clear() calls on openDigitItems followed
     * by notifyDataSetChanged empty the shown list without building a new adapter.
     */
    public static void showDigitSuggestions(ActivityHalfSangam page, ArrayList suggestions) {
        page.suggestionAdapter = new ArrayAdapter(page, R.layout.spinner_txt, suggestions);
        page.suggestionAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        page.suggestionAdapter.notifyDataSetChanged();
        page.openDigitList.setAdapter(page.suggestionAdapter);
    }

    /**
     * Same as showDigitSuggestions, but for the pana list backed by closePanaItems.
     */
    public static void showPanaSuggestions(ActivityHalfSangam page, ArrayList panaSuggestions) {
        page.suggestionAdapter = new ArrayAdapter(page, R.layout.spinner_txt, panaSuggestions);
        page.suggestionAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        page.suggestionAdapter.notifyDataSetChanged();
        page.closePanaList.setAdapter(page.suggestionAdapter);
    }

    /**
     * Layout click handler that refetches the balance for the stored employee id; a missing id
     * makes fetchWallet do nothing.
     */
    public void update(View view) {
        SharedPreferences pref = AppUtils.getPrefs(ActivityHalfSangam.this);
        String empId = pref.getString("sp_emp_id", null);
        fetchWallet(empId);
    }
}
