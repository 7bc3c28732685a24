/*
 * Lets a player build a list of full sangam bids, each an open pana joined to a close pana with a
 * point amount, and submit them for one game and date. onCreate builds the Retrofit service and
 * asks for the wallet balance and the game's dates. It also wires two watchers that request pana
 * suggestions from getFullSangam as digits are typed into the open and close fields. The add
 * button turns the two panas and the points into a Bid in bidList, which SangamAdapter shows,
 * while totalAmountText and totalBidsText track the running sum and count. placebet converts
 * bidList into Game entries inside a UserBid and submits it, and the static handle methods take
 * the callback results back onto the screen.
 */
package com.pritador.project.sg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import app.bazar.SangamAdapter;
import helper.NumberChipFactory;
import model.Bid;
import app.ui.FullSangamCallback2;
import app.ui.FullSangamCallback;
import app.ui.FullSangamCallback3;
import app.ui.LoadingDialogHelper;

import common.Helpers;

import data.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

/**
 * The View.OnClickListener interface is met only by the onClick near the end, which does nothing
 * with the view; adding and removing bids use their own listeners. placebet, clearall, back and
 * update take a single View argument, the signature used by layout onClick handlers.
 */
public class ActivityFullSangam extends AppCompatActivity implements View.OnClickListener{
    /**
     * totalAmountText holds the running point total as plain integer text. placebet, the add
     * button and the remove listener all read it back with Integer.parseInt, so it must only ever
     * hold digits; totalBidsText mirrors bidList.size().
     */
    public TextView gameNameText, walletText,totalAmountText, totalBidsText,addMoreButton;
    public LoadingDialogHelper loader;
    /**
     * Set to "yes" when placebet starts a submission and back to "no" on every rejection or failed
     * reply, so a second tap cannot send the same bids while the first request is pending. After a
     * successful reply it stays "yes" because the dialog then closes the screen.
     */
    public String bidPending = "no";
    /**
     * Both come from the launching intent extras "bid" and "name": gameBid keys the date request
     * and the heading, and gameName goes into the submitted UserBid.
     */
    public String gameBid, gameName;
    /**
     * Bids added by the user, in insertion order. SangamAdapter displays this same list object, so
     * each change here is followed by a notify call on bidAdapter.
     */
    public ArrayList<Bid> bidList;
    public SangamAdapter bidAdapter;
    public RecyclerView bidRecyclerView;
    public Spinner dateSpinner;
    /**
     * Scratch value that each update recomputes from totalAmountText instead of keeping its own
     * sum, so the text view holds the real total.
     */
    public int totalAmount = 0;
    /**
     * Rebuilt from bidList on each placebet call and cleared on each failed reply, so entries from
     * a rejected attempt do not reach the next UserBid.
     */
    public ArrayList<Game> games= new ArrayList<>();
    public EditText openPanaInput, closePanaInput, pointsInput;
    public ListView openPanaList,closePanaList;
    public ApiService apiService;
    /**
     * Backing lists for the two suggestion ListViews. The adapters are built over these same list
     * objects, which is why clearing a list and calling notifyDataSetChanged empties what is
     * shown.
     */
    public ArrayList<String> openPanaSuggestions;
    public ArrayList<String> closePanaSuggestions;
    public ArrayAdapter<String> openPanaAdapter;
    public ArrayAdapter<String> closePanaAdapter;
    /**
     * Dates of the current game as parsed by handleDatesResponse; the spinner shows only their
     * date1 strings, in the same order.
     */
    public ArrayList<DatesResponse> dates = AppUtils.newList();
    public ArrayAdapter<String> dateAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_sangam);
        // requireNonNull makes a theme without an action bar fail at once with a
        // NullPointerException instead of at the hide call.
        Objects.requireNonNull(getSupportActionBar()).hide();
        bidList = new ArrayList<>();
        openPanaSuggestions = new ArrayList<>();
        closePanaSuggestions = new ArrayList<>();
        bidRecyclerView = findViewById(R.id.recycler_sangam);
        loader = new LoadingDialogHelper(ActivityFullSangam.this);
        addMoreButton = findViewById(R.id.addmore);
        ScrollView scrollView = findViewById(R.id.scrollviewfullsangam);
        SharedPreferences sp = AppUtils.getPrefs(this);
        // Null when no employee id was saved; fetchWalletBalance then sends nothing and shows no
        // loader.
        String empId = sp.getString("sp_emp_id", null);
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call made through this
        // client.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        create(AppUtils.baseUrl("https://backend.example/"), new OkHttpClient.Builder().addInterceptor(logger).build());
        fetchWalletBalance(empId);
        gameNameText = findViewById(R.id.text_v_game_app);
        dateSpinner = findViewById(R.id.date);
        openPanaInput = findViewById(R.id.enter_open_pana);
        closePanaInput = findViewById(R.id.enter_close_pana);
        pointsInput = findViewById(R.id.enter_points);
        totalAmountText = findViewById(R.id.totalamount);
        totalBidsText = findViewById(R.id.totalbids);
        openPanaList = findViewById(R.id.listview_open_pana);
        closePanaList = findViewById(R.id.listview_close_pana);
        walletText = findViewById(R.id.text_v_wallet_gameAppC);
        gameBid = getIntent().getStringExtra("bid");
        gameName = getIntent().getStringExtra("name");
        NumberChipFactory chipFactory = new NumberChipFactory(this);
        // Both intent extras must be non-empty. Otherwise no dates are requested, the spinner
        // stays empty, and placebet later stops at its empty-date check.
        if (AppUtils.isNotEmpty(gameName,gameBid))
        {
            // The heading shows gameBid, the same value that fetchDates sends to getBazarDate, not
            // gameName.
            gameNameText.setText(gameBid);
           fetchDates(gameBid);
        }
        else
        {
            Toast.makeText(this, "GameName not Found!", Toast.LENGTH_SHORT).show();
        }

        // Checks the open pana as it is typed and fetches matching suggestions. Each change first
        // makes the add button clickable again and empties the current suggestions, so an old list
        // never stays on screen while a new request runs.
        openPanaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addMoreButton.setClickable(true);
                openPanaSuggestions.clear();
                if (openPanaAdapter != null) openPanaAdapter.notifyDataSetChanged();
                openPanaList.setNestedScrollingEnabled(true);
                // With the field empty no request is made, and control drops to the final
                // statement, which hides the list.
                if(!AppUtils.isEmpty(openPanaInput)) {
                    openPanaList.setVisibility(View.GONE);
                    Call<String> call;
                    // Only an insertion at index one or later is checked against digit order.
                    // Typing the first digit, deleting, or replacing the whole text, as setText
                    // does with start 0, skips the checks and goes to the plain lookup in the else
                    // branch.
                    if(start>=1 && before==0){
                        // pana digits may not decrease; a third digit 0 is accepted after a rising pair
                        int num1Str = Integer.parseInt(String.valueOf(s.charAt(0)));
                        int num2Str = Integer.parseInt(String.valueOf(s.charAt(1)));

                        // start is the insertion index, so start == 2 means the third digit was
                        // just typed. An insertion at index 3 or beyond falls to the two-digit
                        // comparison below. Example: typing 1, 2, 3 gives 3 >= 2 here, and
                        // suggestions for 123 are fetched.
                        if (start == 2) {
                            int num3Str = Integer.parseInt(String.valueOf(s.charAt(2)));
                            if (num3Str >= num2Str) {
                                openPanaList.setVisibility(View.GONE);
                                openPanaSuggestions.clear();
                                String digits = Helpers.getText(openPanaInput);
                                call = apiService.getFullSangam(digits);
                                // The request runs off the main thread and its callback runs
                                // later, after this watcher and afterTextChanged have already
                                // returned.
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            try {
                                                // The body must be a JSON object whose "data" array
                                                // holds the suggestions, and each element is added
                                                // as its string form. A malformed body or a missing
                                                // "data" key is caught and only logged, which leaves
                                                // the list empty.
                                                String aChanged = response.body();
                                                openPanaSuggestions.clear();
                                                JSONObject object = new JSONObject(aChanged);

                                                JSONObject jsonObjectpana = new JSONObject(object.toString());
                                                JSONArray jsonArray = jsonObjectpana.getJSONArray("data");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    String jsonObject1 = jsonArray.get(i).toString();
                                                    openPanaSuggestions.add(jsonObject1);
                                                }
                                                // Builds a fresh adapter over openPanaSuggestions
                                                // and attaches it. Visibility is not touched, so a
                                                // list already hidden by a selection stays hidden.
                                                showOpenPanaSuggestions(ActivityFullSangam.this, openPanaSuggestions);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        t.printStackTrace();
                                    }
                                });
                                // The list is shown right after enqueueing, before any reply. The
                                // early return skips the hide at the end of the method, so while
                                // this list is showing, the add button treats the open pana as not
                                // yet chosen.
                                openPanaList.setVisibility(View.VISIBLE);
                                return;
                            } else if (num2Str > num1Str && num3Str == 0) {
                                openPanaList.setVisibility(View.GONE);
                                openPanaSuggestions.clear();
                                String digits = Helpers.getText(openPanaInput);
                                call = apiService.getFullSangam(digits);
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            try {
                                                String aChanged = response.body();
                                                openPanaSuggestions.clear();
                                                JSONObject object = new JSONObject(aChanged);

                                                JSONObject jsonObjectpana = new JSONObject(object.toString());
                                                JSONArray jsonArray = jsonObjectpana.getJSONArray("data");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    String jsonObject1 = jsonArray.get(i).toString();
                                                    openPanaSuggestions.add(jsonObject1);
                                                }
                                                showOpenPanaSuggestions(ActivityFullSangam.this, openPanaSuggestions);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        t.printStackTrace();
                                    }
                                });

                                openPanaList.setVisibility(View.VISIBLE);
                                return;
                            }else {
                                // Example: 1, 3, 2 fails both tests, since 2 < 3 and 2 is not 0.
                                // The field is flagged, nothing is fetched, and control reaches
                                // the hide at the end.
                                openPanaInput.setError("Please enter a valid pana");
                                // Add stays disabled until a pana field changes again, because
                                // those watchers make it clickable.
                                addMoreButton.setClickable(false);
                            }
                        }
                        else {
                            // Two-digit stage: the second digit must be at least the first.
                            // Example: 3 then 1 gives 1 < 3, so the error below is set instead of
                            // a lookup, while 2 then 2 passes.
                            if (num2Str >= num1Str) {
                                openPanaList.setVisibility(View.GONE);
                                openPanaSuggestions.clear();
                                String digits = Helpers.getText(openPanaInput);
                                call = apiService.getFullSangam(digits);
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            try {
                                                String aChanged = response.body();
                                                openPanaSuggestions.clear();
                                                JSONObject object = new JSONObject(aChanged);

                                                JSONObject jsonObjectpana = new JSONObject(object.toString());
                                                JSONArray jsonArray = jsonObjectpana.getJSONArray("data");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    String jsonObject1 = jsonArray.get(i).toString();
                                                    openPanaSuggestions.add(jsonObject1);
                                                }
                                                showOpenPanaSuggestions(ActivityFullSangam.this, openPanaSuggestions);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        t.printStackTrace();
                                    }
                                });
                                openPanaList.setVisibility(View.VISIBLE);
                                return;
                            }
                            openPanaInput.setError("Please enter a valid pana");
                            addMoreButton.setClickable(false);

                        }


                    }
                    else
                    {
                        // First digit, deletion or whole-text replacement: whatever text is
                        // present is looked up with no digit-order check. Deleting 123 back to 12,
                        // for example, requests suggestions for 12.
                        openPanaList.setVisibility(View.GONE);
                        openPanaSuggestions.clear();
                        String digits = Helpers.getText(openPanaInput);
                        call = apiService.getFullSangam(digits);
                        call.enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if(response.isSuccessful() && response.body()!=null)
                                {
                                    try {
                                        String aChanged = response.body();
                                        openPanaSuggestions.clear();
                                        JSONObject object = new JSONObject(aChanged);

                                        JSONObject jsonObjectpana = new JSONObject(object.toString());
                                        JSONArray jsonArray = jsonObjectpana.getJSONArray("data");
                                        for (int i=0;i<jsonArray.length();i++)
                                        {
                                            String jsonObject1 = jsonArray.get(i).toString();
                                            openPanaSuggestions.add(jsonObject1);
                                        }
                                        showOpenPanaSuggestions(ActivityFullSangam.this, openPanaSuggestions);
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }


                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
                        openPanaList.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                // Reached only when the field is empty or a digit-order check failed, because
                // every lookup path has returned before this.
                openPanaList.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged in the same edit and before any reply can arrive, so it
                // only empties the list that the pending reply will refill.
                openPanaSuggestions.clear();
            }
        });

        // Works like the open pana watcher but for the close field: the same getFullSangam lookup
        // and the same digit-order rules, filling closePanaSuggestions and closePanaList. Unlike
        // the open watcher, it does not hide the list before checking the digits.
        closePanaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addMoreButton.setClickable(true);
                closePanaSuggestions.clear();
                if (closePanaAdapter != null) closePanaAdapter.notifyDataSetChanged();
                closePanaList.setNestedScrollingEnabled(true);
                if(!AppUtils.isEmpty(closePanaInput)) {
                    Call<String> call;
                    if(start>=1 && before==0){
                        int num1Str = Integer.parseInt(String.valueOf(s.charAt(0)));
                        int num2Str = Integer.parseInt(String.valueOf(s.charAt(1)));
                        if (start == 2) {
                            int num3Str = Integer.parseInt(String.valueOf(s.charAt(2)));
                            // Same test as the open field: a third digit at least as large as the
                            // second passes, as in 4, 5, 5 giving 455.
                            if (num3Str >= num2Str)  {
                                closePanaList.setVisibility(View.GONE);
                                closePanaSuggestions.clear();
                                String digits = Helpers.getText(closePanaInput);
                                call = apiService.getFullSangam(digits);
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            try {
                                                String aChanged = response.body();
                                                closePanaSuggestions.clear();
                                                JSONObject object = new JSONObject(aChanged);

                                                JSONObject jsonObjectpana = new JSONObject(object.toString());
                                                JSONArray jsonArray = jsonObjectpana.getJSONArray("data");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    String jsonObject1 = jsonArray.get(i).toString();
                                                    closePanaSuggestions.add(jsonObject1);
                                                }
                                                showClosePanaSuggestions(ActivityFullSangam.this, closePanaSuggestions);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        t.printStackTrace();
                                    }
                                });
                                closePanaList.setVisibility(View.VISIBLE);
                                return;
                            } else if (num2Str > num1Str && num3Str == 0) {
                                closePanaList.setVisibility(View.GONE);
                                closePanaSuggestions.clear();
                                String digits = Helpers.getText(closePanaInput);
                                call = apiService.getFullSangam(digits);
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            try {
                                                String aChanged = response.body();
                                                closePanaSuggestions.clear();
                                                JSONObject object = new JSONObject(aChanged);

                                                JSONObject jsonObjectpana = new JSONObject(object.toString());
                                                JSONArray jsonArray = jsonObjectpana.getJSONArray("data");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    String jsonObject1 = jsonArray.get(i).toString();
                                                    closePanaSuggestions.add(jsonObject1);
                                                }
                                                showClosePanaSuggestions(ActivityFullSangam.this, closePanaSuggestions);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        t.printStackTrace();
                                    }
                                });
                                closePanaList.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                closePanaInput.setError("Please enter a valid pana");
                                // Add becomes clickable again when either pana field changes.
                                addMoreButton.setClickable(false);
                            }
                    }
                        else {
                            // Two-digit stage for the close field: equal or rising digits pass, as
                            // with 2 then 2, and a falling pair sets the error below.
                            if (num2Str >= num1Str)  {
                                closePanaList.setVisibility(View.GONE);
                                closePanaSuggestions.clear();
                                String digits = Helpers.getText(closePanaInput);
                                call = apiService.getFullSangam(digits);
                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        if (response.isSuccessful() && response.body() != null) {
                                            try {
                                                String aChanged = response.body();
                                                closePanaSuggestions.clear();
                                                JSONObject object = new JSONObject(aChanged);

                                                JSONObject jsonObjectpana = new JSONObject(object.toString());
                                                JSONArray jsonArray = jsonObjectpana.getJSONArray("data");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    String jsonObject1 = jsonArray.get(i).toString();
                                                    closePanaSuggestions.add(jsonObject1);
                                                }
                                                showClosePanaSuggestions(ActivityFullSangam.this, closePanaSuggestions);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        t.printStackTrace();
                                    }
                                });
                                closePanaList.setVisibility(View.VISIBLE);
                                return;
                            }
                            closePanaInput.setError("Please enter a valid pana");
                            addMoreButton.setClickable(false);
                        }
                    }
                    else
                    {
                        // No digit check in this branch, so a deletion or a setText from a chosen
                        // suggestion simply requests suggestions for the current text.
                        closePanaList.setVisibility(View.GONE);
                        closePanaSuggestions.clear();
                        String digits = Helpers.getText(closePanaInput);
                        call = apiService.getFullSangam(digits);
                        call.enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if(response.isSuccessful() && response.body()!=null)
                                {
                                    try {
                                        String aChanged = response.body();
                                        closePanaSuggestions.clear();
                                        JSONObject object = new JSONObject(aChanged);

                                        JSONObject jsonObjectpana = new JSONObject(object.toString());
                                        JSONArray jsonArray = jsonObjectpana.getJSONArray("data");
                                        for (int i=0;i<jsonArray.length();i++)
                                        {
                                            String jsonObject1 = jsonArray.get(i).toString();
                                            closePanaSuggestions.add(jsonObject1);
                                        }
                                        showClosePanaSuggestions(ActivityFullSangam.this, closePanaSuggestions);

                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }


                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
                        closePanaList.setVisibility(View.VISIBLE);
                        return;
                    }

                }
                // Hides the list for an empty field or a rejected digit; successful lookups
                // returned earlier.
                closePanaList.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                closePanaSuggestions.clear();
            }
        });




        // Choosing a suggestion copies it into the field. setText fires the watcher, which starts
        // a new lookup and makes the list visible, so the list must be hidden after setText. In
        // the other order the list would stay visible and the add button would keep asking for a
        // selection.
        openPanaList.setOnItemClickListener((parent, view, position, id) -> {
            String selectedValue = parent.getItemAtPosition(position).toString();
            openPanaInput.setText(selectedValue);
            openPanaList.setVisibility(View.GONE);
        });

        // Same order as the open list: setText first, then hide, so the visibility the watcher
        // just set is overridden.
        closePanaList.setOnItemClickListener((parent, view, position, id) -> {
            String selectedValue = parent.getItemAtPosition(position).toString();
            closePanaInput.setText(selectedValue);
            closePanaList.setVisibility(View.GONE);
        });


        // Checks run in order and stop at the first failure. Open pana, close pana and points must
        // be filled, and neither suggestion list may be visible, so a pana whose lookup list is
        // still showing is refused.
        addMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils.isEmpty(openPanaInput))
                {
                    Toast.makeText(ActivityFullSangam.this,"Open pana can't be empty", Toast.LENGTH_SHORT).show();
                }else if(AppUtils.textEquals(closePanaInput,""))
                {
                    Toast.makeText(ActivityFullSangam.this,"Close pana can't be empty", Toast.LENGTH_SHORT).show();
                }else if(AppUtils.textEquals(pointsInput,"")){
                    Toast.makeText(ActivityFullSangam.this,"Points can't be empty", Toast.LENGTH_SHORT).show();
                }else if(openPanaList.getVisibility()== View.VISIBLE){
                    Toast.makeText(ActivityFullSangam.this,"Please select open pana", Toast.LENGTH_SHORT).show();
                } else if (closePanaList.getVisibility()== View.VISIBLE) {
                    Toast.makeText(ActivityFullSangam.this,"Please select close pana", Toast.LENGTH_SHORT).show();
                } else {
                    // AppUtils.isValidAmount decides whether the points are accepted; the
                    // rejection message speaks of a minimum of 5.
                    if (AppUtils.isValidAmount(String.valueOf(pointsInput.getText().toString())))
                    {
                        // The pana is stored as "open-close", so 123 and 456 become 123-456, with
                        // the points read as an int.
                        bidList.add(new Bid(openPanaInput.getText().toString() + "-" + closePanaInput.getText().toString(), AppUtils.toInt(pointsInput)));
                        bidAdapter.notifyItemInserted(bidList.size() - 1);
                        // Clearing the fields fires both pana watchers with empty text, which
                        // hides both lists again.
                        openPanaInput.setText("");
                        closePanaInput.setText("");
                        pointsInput.setText("");
                        bidRecyclerView.scrollToPosition(bidList.size()-1);
                        openPanaList.setVisibility(View.GONE);
                        closePanaList.setVisibility(View.GONE);
                        totalBidsText.setText(""+bidList.size());
                        // Each pass overwrites totalAmount, so the result is the displayed total
                        // plus the points of the last bid, which is the one just added. Example:
                        // total text 30 and a new 20-point bid give 50, however many bids the list
                        // holds.
                        for (int i=0;i<bidList.size();i++)
                        {
                            totalAmount = Integer.parseInt(totalAmountText.getText().toString()) + bidList.get(i).points;
                        }
                        totalAmountText.setText(""+totalAmount);
                    }
                    else
                    {
                        Toast.makeText(ActivityFullSangam.this,"Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });


        // The adapter is created after the listeners above but before onCreate returns, so it
        // exists before the add button can be tapped.
        bidAdapter = new SangamAdapter(ActivityFullSangam.this, bidList);
        bidRecyclerView.setLayoutManager(new LinearLayoutManager(ActivityFullSangam.this, LinearLayoutManager.VERTICAL,false ));
        bidRecyclerView.setAdapter(bidAdapter);
        bidAdapter.notifyDataSetChanged();
        // Removes a tapped bid. Its points are subtracted from the displayed total before it
        // leaves bidList, because after removal the index would point at a different bid. Example:
        // total 50 and removing a 20-point bid shows 30.
        bidAdapter.clickListener = new SangamAdapter.OnSangamClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                totalAmount = Integer.parseInt(totalAmountText.getText().toString()) - bidList.get(position).points;
                totalAmountText.setText(""+totalAmount);
                bidList.remove(position);
                totalBidsText.setText(""+bidList.size());
                bidAdapter.notifyItemRangeRemoved(position,1);
                bidAdapter.notifyDataSetChanged();
            }
        };
        // A selection triggers nothing here; placebet reads dateSpinner.getSelectedItem() at
        // submit time instead.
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
     * Checks the whole slip and submits it. The checks run in order: a zero total means no bids
     * were added, a total at or above the wallet is refused, and bidPending must show that no
     * submission is running. Every rejection after the loader appears resets bidPending and
     * dismisses the loader so the user can try again.
     */
    public void placebet(View view) {

            Double walletAmount = AppUtils.toDouble(walletText);
            // Appending .0 turns the integer text into a decimal string, so 150 becomes 150.0
            // before it is compared with the wallet value. The test is >=, so a total equal to the
            // wallet, such as 100 against 100, is refused.
            Double bidAmount = Double.parseDouble(totalAmountText.getText().toString()+".0");
            int bidAmount1 = Integer.parseInt(totalAmountText.getText().toString());
            if(bidAmount1==0){
                Toast.makeText(ActivityFullSangam.this,"Please add atleast one pana", Toast.LENGTH_SHORT).show();
            }
            else if (bidAmount>=walletAmount){
                Toast.makeText(ActivityFullSangam.this,"You don't have sufficient wallet amount Please Deposite your account !", Toast.LENGTH_SHORT).show();
            }else if (bidPending =="no") {
                bidPending = "yes";
                loader.loadingDialog.show();
                if (Integer.parseInt(totalAmountText.getText().toString()) >= 1) {
                    // jodi is the whole slip total, not one bid's points. It is what isValidAmount
                    // checks here and what setBidDetails receives.
                    int jodi = Integer.parseInt(totalAmountText.getText().toString().trim());
                    if (AppUtils.isValidAmount(String.valueOf(jodi)))
                    {


                        Object selectedDate = dateSpinner.getSelectedItem();
                        // With no dates loaded the spinner has no selected item, which gives an
                        // empty date that the date check below rejects.
                        String date = selectedDate == null ? "" : selectedDate.toString();
                        SharedPreferences sp = AppUtils.getPrefs(this);
                        String empId = sp.getString("sp_emp_id", null);
                        String bid = gameBid;
                        String name = gameName;
                        // An empty game name from the intent stops submission here and clears the
                        // pending state.
                        if(!AppUtils.isNotEmpty(name)){
                            bidPending = "no";
                            loader.dismissLoading();
                            Snackbar.make(view, "Please Select Open Or Close!",Snackbar.LENGTH_LONG).show();
                        }
                        else {
                            // games is emptied before it is rebuilt, so a retry does not send
                            // entries from an earlier attempt a second time.
                            games.clear();
                            for (int i = 0; i < bidList.size(); i++) {
                                Game game = new Game();
                                DataF dataF = new DataF();
                                System.out.println("jodi" + jodi);
                                String atadigit = bidList.get(i).pana;
                                int jodi1 = bidList.get(i).points;
                                System.out.println("jodi" + jodi1);
                                if (AppUtils.isNotEmpty(String.valueOf(jodi1))) {
                                    if (AppUtils.isValidAmount(String.valueOf(jodi))) {
                                        // AppUtils.fillGame writes this bid's pana and points into
                                        // dataF and game, and the Game is then queued for the
                                        // UserBid.
                                        AppUtils.fillGame(dataF, atadigit, jodi1, game, dataF);
                                        games.add(game);
                                    }
                                    else {
                                        Toast.makeText(this, "Bet amount should greater or equal to 5!", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    games.remove(game);
                                }
                            }
                            if (AppUtils.isNotEmpty(date)) {
                                if (AppUtils.isValidAmount(String.valueOf(jodi)))
                                {
                                    // The UserBid gets the games list, the employee id, the fixed
                                    // type string playsatta and the game name. setBidDetails then
                                    // adds the total, game bid, date and name before submitBid
                                    // sends it.
                                    UserBid userBid = new UserBid();
                                    AppUtils.fillBid(userBid, games, empId, "playsatta",name);
                                    AppUtils.setBidDetails(jodi, userBid, bid, date, name);
                                    submitBid(userBid);
                                }
                                else {
                                    bidPending = "no";
                                    loader.dismissLoading();
                                    Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                                }

                            } else {
                                bidPending = "no";
                                loader.dismissLoading();
                                Snackbar.make(view, "Fields Should be not empty!", Snackbar.LENGTH_LONG).show();
                            }
                        }

                    }
                    else
                    {
                        bidPending = "no";
                        loader.dismissLoading();
                        Snackbar.make(view, "Bet amount should greater or equal to 5!", Snackbar.LENGTH_LONG).show();
                    }
                    } else {
                    bidPending = "no";
                    loader.dismissLoading();
                    Snackbar.make(view, "Please select atleast one number!", Snackbar.LENGTH_LONG).show();
                }

            }
    }

    /**
     * Requests the balance only for a non-empty id and shows the loading dialog first; the reply
     * goes to FullSangamCallback3 together with this activity. Exceptions while starting the
     * request are only logged.
     */
    public final void fetchWalletBalance(String empId) {
        if (AppUtils.isNotEmpty(empId)) {
            try {
                loader.loadingDialog.show();
                try {
                    apiService.getWalletBalance(empId).enqueue(new FullSangamCallback3(this));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Static, taking the activity as a parameter, so a callback class holding that activity can
     * hand the reply back. Success is the string "200" in Code, and then "data" holds the balance
     * text. Any other code shows the server message as a toast, and an unparsable body is only
     * logged.
     */
    public static void handleWalletResponse(ActivityFullSangam activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                String wallet = object.optString("data");
                System.out.println(wallet);
                activity.setWalletBalance(wallet);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter receives gameBid from onCreate, and the reply goes to FullSangamCallback with
     * this activity.
     */
    private void fetchDates(String gameName) {
        try {
           apiService.getBazarDate(gameName).enqueue(new FullSangamCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dates is cleared first, so a rejected or unparsable reply leaves it empty. Each "data"
     * element must have date, game_type1 and game_type2 keys. A missing key throws JSONException,
     * which skips populateDates, so the spinner keeps whatever adapter it had.
     */
    public static void handleDatesResponse(ActivityFullSangam activity, String response) {
        try {
            System.out.println("any");
            activity.dates.clear();
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    DatesResponse datesResponse = new DatesResponse();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    datesResponse.setDate1(jsonObject.getString("date"));
                    datesResponse.setGameType1(jsonObject.getString("game_type1"));
                    datesResponse.setGameType2(jsonObject.getString("game_type2"));
                    activity.dates.add(datesResponse);
                    System.out.println(activity.dates.size());
                }
                activity.populateDates(activity.dates);
            } else {
                Toast.makeText(activity, "" + object.optString("message"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the filled UserBid; the reply is handled by FullSangamCallback2 with this activity.
     */
    public final void submitBid(UserBid userBid) {
        try {
            apiService.placeUserBet(userBid).enqueue(new FullSangamCallback2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * On Code "200" the server message appears in the thank-you dialog, which dismisses the
     * loader, and bidPending stays "yes" because that dialog closes the screen. Any other code
     * resets the flag, loader and games without a message so placebet can run again. An unparsable
     * body does the same and also shows a retry toast.
     */
    public static void handleBidResponse(ActivityFullSangam activity, String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("Code").equals("200")) {
                activity.showThankYouDialog(object.optString("message"));
            } else {
                activity.bidPending = "no";
                activity.loader.dismissLoading();
                activity.games.clear();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.bidPending = "no";
            activity.loader.dismissLoading();
            activity.games.clear();
            Toast.makeText(activity, "Something went wrong, please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text view is updated even for an empty value, and placebet later reads the wallet from
     * it. Only a non-empty balance is saved under sp_wallet in the shared preferences.
     */
    public final void setWalletBalance(String wallet) {
        System.out.println(wallet);
        walletText.setText(wallet);
        if (AppUtils.isNotEmpty(wallet)) {
            SharedPreferences sp = AppUtils.getPrefs(this);
            AppUtils.putString(sp.edit(), "sp_wallet", wallet);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * Replaces the adapter on every reply. The adapter is built over the list passed in, which is
     * the activity's openPanaSuggestions, so later clears of that list also empty this adapter.
     */
    public static void showOpenPanaSuggestions(ActivityFullSangam activity, ArrayList<String> arrayList) {
        activity.openPanaAdapter = new ArrayAdapter<>(activity, R.layout.spinner_txt, arrayList);
        if (activity.dateAdapter != null) activity.dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        activity.openPanaAdapter.notifyDataSetChanged();
        activity.openPanaList.setAdapter(activity.openPanaAdapter);
    }

    // Method to show suggestions for close pana
    public static void showClosePanaSuggestions(ActivityFullSangam activity, ArrayList<String> arrayList) {
        activity.closePanaAdapter = new ArrayAdapter<>(activity, R.layout.spinner_txt, arrayList);
        if (activity.dateAdapter != null) activity.dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        activity.closePanaAdapter.notifyDataSetChanged();
        activity.closePanaList.setAdapter(activity.closePanaAdapter);
    }
    /**
     * Only the date1 of each entry reaches the spinner, in reply order, so spinner position j
     * matches dates index j. An empty list shows a toast and leaves the spinner's current adapter
     * in place.
     */
    public final void populateDates (ArrayList < DatesResponse > dates) {
        ArrayList<String> dateList = new ArrayList<>();

        if (dates.size() > 0) {
            for (int j = 0; j < dates.size(); j++) {
                dateList.add(dates.get(j).getDate1());
                System.out.println(dateList.size());
            }
            dateAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, dateList);
            dateSpinner.setAdapter(dateAdapter);
        } else {
            Toast.makeText(this, "Date Not Found!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The dialog cannot be cancelled, so back and outside taps do nothing. OK dismisses it and
     * finishes the activity, which leaves bidPending set because the screen is going away.
     */
    public final void showThankYouDialog(String response) {
        loader.dismissLoading();
        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.thank_you_dialog, viewGroup, false);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView txtMessage = dialogView.findViewById(R.id.txt_message);
        TextView buttonOk = dialogView.findViewById(R.id.buttonOk);
        txtMessage.setText(response);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               alertDialog.dismiss();
               finish();

            }
        });

    }

    /**
     * Resets both counters to 0 and empties bidList, then installs a fresh adapter over the same
     * list. The old click listener is copied across so tapping a bid still removes it. totalAmount
     * itself is left alone, because every later update recomputes it from totalAmountText.
     */
    public void clearall(View view) {
        totalBidsText.setText("0");
        totalAmountText.setText("0");
        bidList.clear();
        SangamAdapter.OnSangamClickListener clickListener = bidAdapter.clickListener;
        bidAdapter = new SangamAdapter(ActivityFullSangam.this, bidList);
        bidAdapter.clickListener = clickListener;
        bidRecyclerView.setLayoutManager(new LinearLayoutManager(ActivityFullSangam.this, LinearLayoutManager.VERTICAL,false ));
        bidRecyclerView.setAdapter(bidAdapter);
        bidAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        Chip chip = (Chip) v;
    }

    /**
     * ScalarsConverterFactory is added before Gson, and Retrofit tries converters in order, so
     * String-typed responses arrive as raw text that the handlers parse with org.json. Lenient
     * Gson accepts loosely formed JSON for any other types.
     */
    private void create(String url,OkHttpClient httpClient) {
        Gson gson = new GsonBuilder().setLenient().create();
        this.apiService = new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient).build().create(ApiService.class);
    }


    public void back(View view) {
        finish();

    }

    /**
     * Refreshes the wallet balance with the saved employee id, through the same fetchWalletBalance
     * path that onCreate uses.
     */
    public void update(View view) {
        SharedPreferences sp = AppUtils.getPrefs(this);
        String empId = sp.getString("sp_emp_id", null);
        fetchWalletBalance(empId);

    }
}
