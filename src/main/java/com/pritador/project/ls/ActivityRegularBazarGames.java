/*
 * Runs the play screen for one bazar. onCreate takes the bazar name, open and close times and
 * result from the launching intent and shows them in the header. It then builds a Retrofit client
 * and requests the bazar's game list, the bazar details and, from onResume, the wallet balance.
 * populateGames turns a game-list reply into a three-column grid. It keeps only entries whose
 * status is 1 and shows or hides the not-found label. The click listeners and the public methods
 * taking a View each start one game screen. Each passes the same four extras: bid (the displayed
 * bazar name), open, close and a game label under name.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;
import com.pritador.project.sg.ABRCutGamesEX;
import com.pritador.project.sg.ActivityDPMotor;
import com.pritador.project.sg.ActivityDigitBasedJodi;
import com.pritador.project.sg.ActivityRedBracket;
import com.pritador.project.sg.ActivityRegularChoicePanna;
import com.pritador.project.sg.ActivityRegularPannaDifference;
import com.pritador.project.sg.ActivityRegularPannaFamily;
import com.pritador.project.sg.ActivityRegularTwoDigitPanel;
import com.pritador.project.sg.ActivitySPMotor;
import com.pritador.project.sg.HalfRedGamesEX;
import com.pritador.project.sg.JodiGamesEX;
import com.pritador.project.sg.PrimeJodiGamesEX;
import com.pritador.project.sg.SinglePattiGamesEX;
import com.pritador.project.sg.TriplePattiGame;
import com.pritador.project.sg.pojo.BazarGamesModel;

import java.util.ArrayList;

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

import app.ui.PlayGamesBazarCallback;
import app.ui.PlayGamesCallback;

import app.bazar.BazarGamesAdapter2;

import app.ui.LoadingDialogHelper;

import utils.AppUtils;
import data.api.ApiService;

/**
 * Fields are public and populateGames is static with the activity as a parameter, so code outside
 * this class can read these views and times and fill the grid.
 */
public class ActivityRegularBazarGames extends AppCompatActivity {

    public RecyclerView bazarGamesRecycler;
    public TextView bazarNotFoundText;
    public TextView openText, closeText, resultText, gameNameText, daysText;
    /**
     * Copied from the intent extras in onCreate, so each is null when the extra is missing. They
     * are passed on unchanged to every game screen and to the grid adapter.
     */
    public String openTime, closeTime, bazarName;
    /**
     * Built in onCreate. refreshWallet depends on it, which is safe from onResume because onCreate
     * always runs first.
     */
    public ApiService api;
    public LoadingDialogHelper loader;
    public TextView walletText;
    /**
     * Read from preference key sp_emp_id; it stays null if that key was never written, and is sent
     * as is to getWallet.
     */
    public String empId;
    public LinearLayout redBracketLayout;
    public LinearLayout digitBasedJodiLayout;
    public LinearLayout spMotorLayout;
    public LinearLayout dpMotorLayout;
    public LinearLayout choicePannaLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.play_games_act);
        getSupportActionBar().hide();

        // Created before any request, because the details call below and refreshWallet both show
        // its dialog.
        loader = new LoadingDialogHelper(this);

        redBracketLayout = findViewById(R.id.layout_red_bracket);
        digitBasedJodiLayout = findViewById(R.id.layout_digit_based_jodi);
        spMotorLayout = findViewById(R.id.layout_sp_motor);
        dpMotorLayout = findViewById(R.id.layout_dp_motor);
        choicePannaLayout = findViewById(R.id.layout_choice_panna);
        bazarGamesRecycler = (RecyclerView) findViewById(R.id.rvBazarGames);
        bazarNotFoundText = (TextView) findViewById(R.id.tvBazarNotFound);

        bazarName = getIntent().getStringExtra("name");
        openTime = getIntent().getStringExtra("open");
        closeTime = getIntent().getStringExtra("close");
        // Only shown in the header, not stored in a field and not forwarded to game screens.
        String result = getIntent().getStringExtra("result");

        gameNameText = (TextView) findViewById(R.id.game_name_tv);
        openText = (TextView) findViewById(R.id.open_tv);
        closeText = (TextView) findViewById(R.id.close_tv);
        walletText = (TextView) findViewById(R.id.text_v_wallet_play);

        resultText = (TextView) findViewById(R.id.result_tv_play);
        daysText = (TextView) findViewById(R.id.lblDays);
        // String concatenation keeps the leading space and double spaces, and a null openTime
        // would show as " Open  null".
        openText.setText(" Open  " + openTime);
        closeText.setText(" Close  " + closeTime);
        resultText.setText(result);
        // bid extras are later read back from this view, trimmed, so they carry this bazar name.
        gameNameText.setText(bazarName);

        SharedPreferences prefs = AppUtils.getPrefs(this);
        empId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);

        // OkHttp client that logs full request and response bodies
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies of every request and reply made through this
        // client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        // A lenient Gson accepts slightly malformed JSON instead of failing the conversion.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"));
        // Scalars is registered before Gson. Retrofit uses the first factory that handles a type,
        // so String-typed replies arrive as raw text.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        api = retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(ApiService.class);

        Log.e("DAYS", "name: " + bazarName);

        // This request shows no loading dialog of its own and sits outside the try below;
        // PlayGamesCallback receives this activity to handle the reply.
        api.getBazarGames(bazarName).enqueue(new PlayGamesCallback(this));

        // enqueue is asynchronous, so this catch sees only exceptions thrown while showing the
        // dialog or queuing the call. Reply errors go to the callback.
        try {
            loader.loadingDialog.show();
            api.getBazarDetails(bazarName).enqueue(new PlayGamesBazarCallback(this));
        } catch (Exception e) {
            // Dismisses the dialog shown just above when queuing failed, so it does not stay on
            // screen.
            loader.dismissLoading();
            e.printStackTrace();
        }
        // The five listeners set here differ only in target class and name label. bid is read from
        // the header at click time, not from bazarName directly.
        redBracketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityRegularBazarGames.this, ActivityRedBracket.class);
                intent.putExtra("bid", gameNameText.getText().toString().trim());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                // The fixed game label travels under name. The bazar name this screen itself
                // received under name is forwarded as bid instead.
                intent.putExtra("name", "Red Bracket");
                startActivity(intent);
            }
        });

        digitBasedJodiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityRegularBazarGames.this, ActivityDigitBasedJodi.class);
                intent.putExtra("bid", gameNameText.getText().toString().trim());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "Digit Based Jodi");
                startActivity(intent);
            }
        });

        spMotorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityRegularBazarGames.this, ActivitySPMotor.class);
                intent.putExtra("bid", gameNameText.getText().toString().trim());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "SP Motor");
                startActivity(intent);
            }
        });

        dpMotorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityRegularBazarGames.this, ActivityDPMotor.class);
                intent.putExtra("bid", gameNameText.getText().toString().trim());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "DP Motor");
                startActivity(intent);
            }
        });

        choicePannaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityRegularBazarGames.this, ActivityRegularChoicePanna.class);
                intent.putExtra("bid", gameNameText.getText().toString().trim());
                intent.putExtra("open", openTime);
                intent.putExtra("close", closeTime);
                intent.putExtra("name", "Choice Panna");
                startActivity(intent);
            }
        });
    }

    /**
     * Lets a view refresh the balance on demand through the same path onResume uses.
     */
    public void update(View v) {
        refreshWallet();
    }

    /**
     * SangamGame, ActivitySingleDigit, ActivityJodiCount and ActivityABR100 are in this package,
     * so they need no import.
     */
    public void sangam(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, SangamGame.class);
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Sangam");
        startActivity(intent);
    }

    public void abrCut(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, ABRCutGamesEX.class);
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "ABR CUT");
        startActivity(intent);
    }

    public void primeJodi(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, PrimeJodiGamesEX.class);
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "PRIME JODI");
        startActivity(intent);
    }

    public void singledigit(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, ActivitySingleDigit.class);
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Single Digits");
        startActivity(intent);
    }

    public void triplePatti(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, TriplePattiGame.class);
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Triple Patti");
        startActivity(intent);
    }


    public void jodi(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, JodiGamesEX.class);
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "Jodi");
        startActivity(intent);
    }

    public void jodiCount(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, ActivityJodiCount.class);
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "JODI COUNT");
        startActivity(intent);
    }

    public void halfRed(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, HalfRedGamesEX.class);
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "HALF RED");
        startActivity(intent);
    }

    public void abr100(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, ActivityABR100.class);
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        intent.putExtra("name", "ABR 100");
        startActivity(intent);
    }

    /**
     * finish closes this screen and returns to the one below it in the back stack.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Opens the same class as singlepatti. The name extra is the only difference between the two
     * launches, so changing either label changes what that screen receives.
     */
    public void doublepatti(View view) {
        Intent i1 = new Intent(ActivityRegularBazarGames.this, SinglePattiGamesEX.class);
        i1.putExtra("name", "Double Patti");
        i1.putExtra("bid", gameNameText.getText().toString().trim());
        i1.putExtra("open", openTime);
        i1.putExtra("close", closeTime);
        startActivity(i1);
    }

    public void singlepatti(View view) {
        Intent i1 = new Intent(ActivityRegularBazarGames.this, SinglePattiGamesEX.class);
        i1.putExtra("name", "Single Patti");
        i1.putExtra("bid", gameNameText.getText().toString().trim());
        i1.putExtra("open", openTime);
        i1.putExtra("close", closeTime);
        startActivity(i1);
    }

    /**
     * The methods from here on put name first, but extra order does not matter because extras are
     * looked up by key.
     */
    public void pannaDifference(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, ActivityRegularPannaDifference.class);
        intent.putExtra("name", "PANNA DIFFERENCE");
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        startActivity(intent);
    }


    public void pannaFamily(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, ActivityRegularPannaFamily.class);
        intent.putExtra("name", "PANNA FAMILY");
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        startActivity(intent);
    }

    public void twoDigitPanel(View view) {
        Intent intent = new Intent(ActivityRegularBazarGames.this, ActivityRegularTwoDigitPanel.class);
        intent.putExtra("name", "Two Digit Panel");
        intent.putExtra("bid", gameNameText.getText().toString().trim());
        intent.putExtra("open", openTime);
        intent.putExtra("close", closeTime);
        startActivity(intent);
    }

    /**
     * Must run on the main thread because it changes views. The reply must be a JSON object with a
     * gamelist array. Each entry needs bazar_name, game_name, optional and status, and a missing
     * key throws. The whole parse then stops, and the grid and label keep their previous state.
     */
    public static void populateGames(ActivityRegularBazarGames activity, String responseString) {
        try {
            GridLayoutManager gridLayoutManager;
            ArrayList<BazarGamesModel> allBazarGames = new ArrayList<>();
            ArrayList<String> gameNames = new ArrayList<>();
            JSONObject object = new JSONObject(responseString);
            JSONArray jsonArray = object.getJSONArray("gamelist");

            for (int i = 0; i < jsonArray.length(); i++) {
                // The model is filled before the status check, so entries with any status other
                // than 1 are built and then dropped.
                BazarGamesModel bazarGamesModel = new BazarGamesModel();
                JSONObject bazarObject = jsonArray.getJSONObject(i);

                bazarGamesModel.setBazarName(bazarObject.getString("bazar_name"));
                bazarGamesModel.setGameName(bazarObject.getString("game_name"));
                bazarGamesModel.setOptional(bazarObject.getString("optional"));
                // getInt also accepts a numeric string such as "1". For example, statuses 1, 0 and
                // 1 give two grid items.
                int status = bazarObject.getInt("status");
                if (status == 1) {
                    allBazarGames.add(bazarGamesModel);
                    gameNames.add(bazarObject.getString("game_name"));

                }
            }
            // The adapter gets the activity's own bazar name and times, so grid items carry the
            // same bazar context as the buttons.
            BazarGamesAdapter2 gamesAdapter = new BazarGamesAdapter2(activity, allBazarGames, activity.bazarName, activity.openTime, activity.closeTime);
            // With three columns, seven games fill rows of 3, 3 and 1.
            gridLayoutManager = new GridLayoutManager(activity, 3);
            activity.bazarGamesRecycler.setLayoutManager(gridLayoutManager);
            activity.bazarGamesRecycler.setAdapter(gamesAdapter);
            // An empty result still installs an empty adapter and then shows the not-found label;
            // any item hides it.
            if (allBazarGames.size() > 0)
                activity.bazarNotFoundText.setVisibility(View.GONE);
            else
                activity.bazarNotFoundText.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            // A malformed reply is only printed, and the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Runs after onCreate and again each time the user returns from a game screen, so the balance
     * reloads after play.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshWallet();
    }

    /**
     * Shows the loading dialog, then requests the balance for empId. Retrofit delivers both
     * callbacks on the main thread, and both dismiss the dialog. Only a successful HTTP reply with
     * a non-null body and Code "200" changes anything. Other replies leave the shown balance
     * untouched and show nothing.
     */
    public final void refreshWallet() {
        loader.loadingDialog.show();
        api.getWallet(empId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful()) {
                    String responseBody = response.body();
                    if (responseBody != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // optString returns "" for a missing key and converts a numeric 200 to
                            // "200", so this comparison never throws.
                            String code = jsonObject.optString("Code");
                            if (code.equals("200")) {
                                // A missing data key yields "", which then blanks the shown
                                // balance and the stored value.
                                String walletAmount = jsonObject.optString("data");
                                walletText.setText(walletAmount);

                                SharedPreferences.Editor sp = AppUtils.getPrefs(ActivityRegularBazarGames.this).edit();
                                sp.putString("sp_wallet", walletAmount);
                                // apply saves in the background, so the new sp_wallet value is in
                                // memory at once but may reach disk later.
                                sp.apply();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                loader.dismissLoading();
                // A transport failure shows the shared network error but keeps the previous
                // balance on screen.
                AppUtils.showNetworkError(ActivityRegularBazarGames.this);
            }
        });
    }
}
