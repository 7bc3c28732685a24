/*
 * Collects a player's details for a rupee deposit or withdrawal and talks to the payment backend
 * through a Retrofit ApiService. onCreate builds that client and reads the amount, request kind
 * and payment type from the launching Intent and the employee id from shared preferences. It then
 * sets the title and button text by case and, for a non-cash deposit, sends a profile request at
 * once. requestDeposit shows the dialog and sends a profile request that
 * RupeeDepositProfileCallback answers. handleDepositResponse turns a raw String response into
 * either navigation to the dashboard or a toast, and finishes this screen in each of its branches.
 */
package com.pritador.project.sg;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.pritador.project.ls.ActivityDashboard;
import android.content.SharedPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import core.ValueEncoder;
import app.ui.DepositCloseListener;
import app.ui.RupeeDepositProfileCallback;
import app.ui.LoadingDialogHelper;
import app.ui.PaymentSubmitClickListener;
import app.ui.RupeeDepositProfileCallback;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;


import utils.AppUtils;

import data.api.ApiService;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentRupeeDeposit extends AppCompatActivity {

    public LinearLayout depositButton;
    public ImageView backButton;
    public TextView titleText;
    public TextView buttonText;
    public TextInputEditText firstName;
    public TextInputEditText lastName;
    public TextInputEditText city;
    public TextInputEditText address;
    public TextInputEditText postCode;
    public TextInputEditText email;
    public TextInputEditText mobile;

    public String amount;
    public String requestFor;
    /**
     * Read from shared preferences under sp_emp_id. It is null when not stored, and it is encoded
     * before being sent.
     */
    public String empId;
    public String paymentType;
    public static final int DEFAULT_CODE = 0;
    public ApiService api;
    public LoadingDialogHelper loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rupeepay_cod);
        this.loader = new LoadingDialogHelper(this);
        // Build the API client with a logging interceptor that logs nothing
        HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor();
        httpLogger.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(httpLogger).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://payments.example/"));
        // The scalars converter is registered first, so endpoints declared to return String get
        // the raw body, which handleDepositResponse then parses by hand. Other types fall through
        // to the lenient Gson converter.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        this.api = retrofitBuilder.client(httpClient).build().create(ApiService.class);
        Intent intent = getIntent();
        this.amount = intent.getStringExtra("payment_amount");
        this.requestFor = intent.getStringExtra("requestfor");
        this.paymentType = intent.getStringExtra("type");
        this.empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        this.backButton = findViewById(R.id.img_back);
        this.titleText = findViewById(R.id.text_v);
        this.buttonText = findViewById(R.id.btn_txt);
        this.firstName = findViewById(R.id.firstname);
        this.lastName = findViewById(R.id.lastname);
        this.city = findViewById(R.id.city);
        this.address = findViewById(R.id.address);
        this.postCode = findViewById(R.id.postcode);
        this.email = findViewById(R.id.email);
        this.mobile = findViewById(R.id.mobile);
        this.depositButton = findViewById(R.id.deposit_money);
        getSupportActionBar().hide();
        // A null type or request extra makes equals throw. The catch only prints the trace and
        // leaves the layout's default texts, and the listeners below are still attached.
        try {
            if (this.paymentType.equals("deposit")) {
                // Any deposit whose request kind is not "cod" is treated as net banking; for
                // example, requestfor "upi" also lands here. Only this branch calls the API during
                // onCreate.
                if (!this.requestFor.equals("cod")) {
                    this.titleText.setText("Deposit NetBanking");
                    this.buttonText.setText("Deposit Money " + this.amount + " INR");
                    ValueEncoder encoder = new ValueEncoder();
                    // The id passes through the encoder's encode and then toText before sending,
                    // and the same encoder instance goes to the callback along with this activity.
                    this.api.getRuppePayDepositAccount(ValueEncoder.toText(encoder.encode(this.empId))).enqueue(new RupeeDepositProfileCallback(this, encoder));
                } else {
                    // The cash-deposit branch leaves the button text as the layout sets it.
                    this.titleText.setText("Deposit Cod");
                }
            } else {
                // Every type other than "deposit" is shown as a withdrawal, without looking at
                // requestfor.
                this.titleText.setText("Withdrawal Cod");
                this.buttonText.setText("Withdrawal Money " + this.amount + " INR");
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        this.backButton.setOnClickListener(new DepositCloseListener(this));
        this.depositButton.setOnClickListener(new PaymentSubmitClickListener(this));
    }

    public static void requestDeposit(final PaymentRupeeDeposit deposit) {
        try {
            // The dialog is shown before enqueueing so it is visible for the whole request. Only
            // exceptions thrown while encoding or enqueueing reach the catch, which closes the
            // dialog and tells the user; network outcomes go to the callback.
            deposit.loader.loadingDialog.show();
            final ValueEncoder encoder = new ValueEncoder();
            // Uses getTestViewProfile rather than the endpoint onCreate calls, with the id encoded
            // the same way.
            deposit.api.getTestViewProfile(ValueEncoder.toText(encoder.encode(deposit.empId))).enqueue(new RupeeDepositProfileCallback(deposit, encoder));
        } catch (Exception e) {
            e.printStackTrace();
            deposit.loader.loadingDialog.dismiss();
            Toast.makeText(deposit, "Deposit failed. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    public static void handleDepositResponse(PaymentRupeeDeposit deposit, Response<String> response) {
        try {
            // The body is parsed as a JSON object, and its integer Code field decides the outcome.
            // For example, a body with Code 200 opens the dashboard, while Code 500 gives the
            // error code 1 toast.
            if (new JSONObject(response.body()).getInt("Code") == 200) {
                // The dashboard is started before finish, so this screen leaves the back stack
                // behind it.
                deposit.startActivity(new Intent(deposit, ActivityDashboard.class));
                deposit.finish();
                return;
            }
            Toast.makeText(deposit, "Deposit faild. error code 1", 0).show();
            deposit.finish();
        } catch (JSONException e) {
            Toast.makeText(deposit, "Deposit faild. error code 2", 0).show();
            deposit.finish();
        }
    }
}
