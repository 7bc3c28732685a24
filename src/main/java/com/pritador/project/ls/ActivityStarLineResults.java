/*
 * An activity that lists star line results for one bazar on today's date and shows the user's
 * wallet balance. onCreate reads the bazar id and name from the Intent and the employee id from
 * preferences, builds its own Retrofit service, then queues a wallet request and a results
 * request. Each response goes to a separate callback object constructed with this activity.
 * parseWalletResponse turns a wallet JSON body into a showWallet call or a message toast, and
 * tapping the loader image asks for the balance again.
 */
package com.pritador.project.ls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import data.api.ApiService;


import com.pritador.game.eight.R;

import app.ui.LoadingDialogHelper;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import model.StarLineResult;


import org.json.JSONException;
import org.json.JSONObject;


import helpers.CommonHelpers;

import app.ui.StarLineResultsResponseCallback;
import app.ui.StarLineResultsCallback;

import utils.AppUtils;


public class ActivityStarLineResults extends AppCompatActivity {
    public String bazarId = "";
    public TextView bazarNameView;
    public ImageView loaderImage;
    public TextView walletAmountView;
    public LoadingDialogHelper loadingDialog;
    public RecyclerView resultsList;
    public ApiService apiService;
    public String bazarName = "";
    public String currentDate = "";
    public TextView emptyView;
    public List<StarLineResult> resultItems = new ArrayList<>();
    public ImageView backButton;
    public String empId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_star_line_results);
        getSupportActionBar().hide();
        this.loadingDialog = new LoadingDialogHelper(this);
        this.bazarId = getIntent().getStringExtra("bazar_id");
        // The bazar extra must be present: it is upper-cased for the header and sent as the name
        // in the results request.
        this.bazarName = getIntent().getStringExtra("bazar");
        this.walletAmountView = (TextView) findViewById(R.id.txt_wallet_amount);
        this.bazarNameView = (TextView) findViewById(R.id.txt_bazar_name);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.loaderImage = (ImageView) findViewById(R.id.img_loader);
        this.bazarNameView.setText(this.bazarName.toUpperCase());
        this.emptyView = (TextView) findViewById(R.id.txt_empty);
        this.resultsList = (RecyclerView) findViewById(R.id.list_star_line_results);
        SharedPreferences prefsStore = AppUtils.getPrefs(this);
        this.empId = prefsStore.getString("sp_emp_id", null);
        prefsStore.getString("sp_emp_name", null);
        // HTTP client with body logging, Gson and scalar converters for the API service
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson accepts loosely formed JSON; Retrofit tries converters in the order added,
        // so the scalars converter handles plain String bodies before Gson is tried.
        Gson gson = new GsonBuilder().setLenient().create();
        this.apiService = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);
        // The wallet request is queued before the results request, and the two complete
        // independently.
        loadWallet(this.empId);
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        calendar.add(6, 1);
        Date tomorrow = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(6, 2);
        Date inThreeDays = calendar.getTime();
        // Formatted as zero-padded year-month-day, the form sent as the results date.
        this.currentDate = simpleDateFormat.format(time);
        simpleDateFormat.format(tomorrow);
        simpleDateFormat.format(inThreeDays);
        String date = this.currentDate;
        try {
            // If queuing throws, the loading dialog is dismissed here so it does not stay up.
            this.apiService.getStarLineResults(this.bazarName, date).enqueue(new StarLineResultsResponseCallback(this));
        } catch (Exception e) {
            this.loadingDialog.dismissLoading();
            e.printStackTrace();
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStarLineResults.this.finish();
            }
        });
        // Tapping the loader image repeats the wallet request with the same employee id.
        this.loaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStarLineResults activityStarLineResults = ActivityStarLineResults.this;
                activityStarLineResults.loadWallet(activityStarLineResults.empId);
            }
        });
    }

    /**
     * The text is always set, even when empty; only a non-empty balance is saved under
     * "sp_wallet", and an empty one shows a toast instead.
     */
    public final void showWallet(String balance) {
        System.out.println(balance);
        this.walletAmountView.setText(balance);
        if (AppUtils.isNotEmpty(balance)) {
            CommonHelpers.putAndApply(AppUtils.getPrefs(this).edit(), "sp_wallet", balance);
            return;
        }
        Toast.makeText(this, "Wallet Balance not Found!", 0).show();
    }

    /**
     * A null or empty id skips the request entirely, so no loading dialog is shown.
     */
    public final void loadWallet(String employeeId) {
        if (AppUtils.isNotEmpty(employeeId)) {
            try {
                this.loadingDialog.loadingDialog.show();
                try {
                    this.apiService.getWalletBalance(employeeId).enqueue(new StarLineResultsCallback(this));
                } catch (Exception e) {
                    this.loadingDialog.dismissLoading();
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Static so callback classes can pass in the activity; Code "200" sends the "data" value to
     * showWallet, any other code toasts the "message" value.
     */
    public static void parseWalletResponse(ActivityStarLineResults activityStarLineResults, String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optString("Code").equals("200")) {
                String optString = jSONObject.optString("data");
                System.out.println(optString);
                activityStarLineResults.showWallet(optString);
            } else {
                // Concatenating with "" makes the toast text a String even when the message is
                // empty; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activityStarLineResults, "" + jSONObject.optString("message"), 0).show();
            }
        } catch (JSONException e) {
            // An unparsable body is only printed; neither the balance nor a toast is shown.
            e.printStackTrace();
        }
    }
}
