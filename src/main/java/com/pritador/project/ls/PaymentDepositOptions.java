/*
 * Lets a signed-in user add money to a wallet. The amount typed in one field is checked against
 * per-route bounds and then sent one of four ways: a manual deposit request to the backend, an
 * order created on the backend, a direct UPI app payment through EasyUpiPayment, or a separate
 * gateway screen that receives the amount as intent extras. Setup in onCreate binds the views and
 * builds the Retrofit ApiService through initViews, which also loads the balance, the company list
 * and the UPI payee details; onResume reloads employee details and balance each time the screen
 * returns. Results come back through the PaymentStatusListener callbacks or onActivityResult and
 * are posted by recordUpiPayment or recordOnlinePayment, which open WalletsReport and finish once
 * a "Success" record is accepted. Shared state lives in fields: payee details, amount,
 * paymentMode, termsAccepted and upiApprovalRefNo.
 */
package com.pritador.project.ls;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import data.api.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pritador.game.eight.R;
import com.pritador.project.ls.paymero.PaymeroGatewayActivity;
import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;
import com.pritador.project.sg.PaymentRupeeDeposit;

import core.BalanceCallback;
import core.CashfreeOrderCallback;
import core.CompaniesCallback;
import core.DepositCallback;
import core.EmployeeBalanceCallback;
import core.EmployeeDetailsCallback;
import core.TermsCallback;
import core.ValueEncoder;

import app.ui.LoadingDialogHelper;

import androidx.appcompat.app.AppCompatActivity;
import android.content.SharedPreferences;

import common.Helpers;
import helper.DateUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.shreyaspatil.EasyUpiPayment.EasyUpiPayment;
import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;
import com.shreyaspatil.EasyUpiPayment.model.PaymentApp;
import com.shreyaspatil.EasyUpiPayment.model.TransactionDetails;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements PaymentStatusListener so that each UPI press method can register this same instance
 * with setPaymentStatusListener(this); the library then reports the outcome through the
 * onTransaction* and onAppNotFound methods below.
 */
public class PaymentDepositOptions extends AppCompatActivity implements PaymentStatusListener {
    /**
     * Log tag used by handleWalletResponse, pressCashfree and the gateway branch of
     * onActivityResult; other logs use their own literal tags.
     */
    public String logTag = "PaymentDepositOptions";
    /**
     * Built by initApi, which initViews calls from onCreate, so every request made from a click
     * handler or from onResume relies on onCreate having run first; update rebuilds it.
     */
    public ApiService apiService;
    /**
     * Holds the last amount parsed by a press method; it is overwritten before the range check, so
     * after a rejected press it still holds the rejected value.
     */
    public int amount;
    /**
     * Lower bound for the manual deposit, the order route, the four UPI apps and pressRupepayCod;
     * the gateway press methods compare against their own literal bounds instead, for example 500
     * to 50000 for net banking.
     */
    public int minAmount = 300;
    public EditText amountEdit;
    public EditText noteEdit;
    public AppCompatSpinner companySpinner;
    public TextView walletText;
    public ArrayAdapter<String> companyAdapter;
    /**
     * Rebuilt on every UPI press, so only the most recent payment's object is kept.
     */
    public EasyUpiPayment upiPayment;
    public LinearLayout whatsappLayout;
    public LinearLayout upiLayout;
    public LoadingDialogHelper loader;
    /**
     * The three payee fields start empty and are filled by fetchUpiDetails; each UPI press method
     * treats any one still empty as "not loaded yet" and refetches instead of paying.
     */
    public String payeeName = "";
    public String payeeNote = "";
    public String payeeUpiId = "";
    /**
     * Appended after "+" in the chat link built by the whatsappLayout click handler.
     */
    public String whatsappNumber = "";
    /**
     * Optional code: fetchUpiDetails leaves it empty when the server sends none, and pressOurUpi
     * and pressSUpiWallet pass it on as it is.
     */
    public String merchantCode = "";
    /**
     * Set by each UPI press method to the chosen app's name, then sent as the reference by
     * onTransactionCancelled, onTransactionFailed and, when no approval number arrived,
     * onTransactionSuccess.
     */
    public String paymentMode = "UPI";
    /**
     * Filled from preferences by pressCashfree just before the order request.
     */
    public String employeeContact = "";
    /**
     * Captured once in onCreate from the "sp_emp_id" preference; onResume encodes this value for
     * the employee-details request.
     */
    public String employeeId = "";
    public LinearLayout gatewayContainer;
    public LinearLayout paymeroLayout, rupeepayLayout, subpaisaLayout, payGLayout, apcopayLayout, rushpayLayout,
            ourUpiLayout, cashfreeLayout, instamojoLayout, sUpiLayout, layoutPay5, grezpayLayout, zaakpayLayout,
            atompayLayout, zenpayLayout;
    public LinearLayout paymeroNetBankingLayout, paymeroWalletLayout, paymeroUpiLayout;
    public ImageView rupeepayNetBankingIcon, rupeepayWalletIcon, rupeepayUpiIcon, rupeepayCardIcon;
    public ImageView subpaisaNetBankingIcon, subpaisaWalletIcon, subpaisaUpiIcon, subpaisaCardIcon;
    public ImageView payGNetBankingIcon, payGWalletIcon, payGUpiIcon, payGCardIcon;
    public ImageView apcopayNetBankingIcon, apcopayWalletIcon, apcopayUpiIcon, apcopayCardIcon;
    public ImageView rushpayNetBankingIcon, rushpayWalletIcon, rushpayUpiIcon, rushpayCardIcon;
    public ImageView cashfreeNetBankingIcon, cashfreeWalletIcon, cashfreeUpiIcon, cashfreeCardIcon;
    public ImageView instamojoNetBankingIcon, instamojoWalletIcon, instamojoUpiIcon, instamojoCardIcon;
    public ImageView pay5NetBankingIcon, pay5WalletIcon, pay5UpiIcon, pay5CardIcon;
    public ImageView grezpayNetBankingIcon, grezpayWalletIcon, grezpayUpiIcon, grezpayCardIcon;
    public ImageView zaakpayNetBankingIcon, zaakpayWalletIcon, zaakpayUpiIcon, zaakpayCardIcon;
    public ImageView atompayNetBankingIcon, atompayWalletIcon, atompayUpiIcon, atompayCardIcon;
    public ImageView zenpayNetBankingIcon, zenpayWalletIcon, zenpayUpiIcon, zenpayCardIcon;
    /**
     * One "best choice" badge per payment row, bound in onCreate.
     */
    public LinearLayout paymeroBestChoice, rupeepayBestChoice, subpaisaBestChoice, payGBestChoice,
            apcopayBestChoice, rushpayBestChoice, ourUpiBestChoice, cashfreeBestChoice, instamojoBestChoice,
            sUpiBestChoice, pay5BestChoice, grezpayBestChoice, zaakpayBestChoice, atompayBestChoice,
            zenpayBestChoice;
    public MaterialCheckBox checkBox;
    public TextView lblTerms;
    /**
     * Mirrors the terms checkbox; every gateway press method except pressRupepayCod requires it,
     * while the UPI app buttons, pressCashfree and deposit ignore it.
     */
    public boolean termsAccepted;
    /**
     * Holds the last tutorial link returned by any get*PaymentVideoLinksApi call.
     */
    public String videoLink;
    /**
     * Read only through the static isEnabled accessor.
     */
    public boolean enabled = true;
    /**
     * Approval number saved by onTransactionCompleted and preferred by onTransactionSuccess over
     * paymentMode as the recorded reference.
     */
    private String upiApprovalRefNo;

    /**
     * Takes the activity as a parameter, so callers outside the class can feed it a raw balance
     * response. The "Code" value is read with optString, so both a numeric 200 and the string
     * "200" count as success; the "data" string then goes to saveWalletBalance. Any other code
     * shows the server "message" as a toast, and unparsable text is only logged.
     */
    public static void handleWalletResponse(PaymentDepositOptions options, String response) {
        try {
            JSONObject object = new JSONObject(response);
            Log.d(options.logTag, "walletResponse: " + object);
            if (object.optString("Code").equals("200")) {
                String balance = object.optString("data");
                object.optString("razorpay_app_key");
                options.saveWalletBalance(balance);
            } else {
                // Prefixing with "" turns a missing message into an empty toast rather than a
                // null.
                Toast.makeText(options, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor for the enabled flag.
     */
    public static boolean isEnabled(PaymentDepositOptions options) {
        return options.enabled;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.activity_add_wallet);
        // Assumes the theme provides a support action bar; the up arrow enabled here is handled in
        // onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0F);
        setTitle("");

        // Created before anything can show it, since onResume and the terms label both call
        // loader.loadingDialog.show().
        loader = new LoadingDialogHelper(this);

        // Binds each provider row. The ourUpi and sUpi rows get only a best-choice badge and no
        // net-banking, wallet, UPI or card icons.
        upiLayout               = findViewById(R.id.layoutUpi);
        gatewayContainer        = findViewById(R.id.llPaymentGatewayContainer);
        paymeroLayout           = findViewById(R.id.layoutPaymero);
        rupeepayLayout          = findViewById(R.id.layoutRupeepay);
        subpaisaLayout          = findViewById(R.id.layoutSubpaisa);
        payGLayout              = findViewById(R.id.layoutPayG);
        apcopayLayout           = findViewById(R.id.layoutApcopay);
        rushpayLayout           = findViewById(R.id.layoutRushpay);
        ourUpiLayout            = findViewById(R.id.layoutOurUpi);
        cashfreeLayout          = findViewById(R.id.layoutCashfree);
        instamojoLayout         = findViewById(R.id.layoutInstamojo);
        sUpiLayout              = findViewById(R.id.layoutSUpi);
        layoutPay5              = findViewById(R.id.layoutPay5);
        grezpayLayout           = findViewById(R.id.layoutGrezpay);
        zaakpayLayout           = findViewById(R.id.layoutZaakpay);
        atompayLayout           = findViewById(R.id.layoutAtompay);
        zenpayLayout            = findViewById(R.id.layoutZenpay);

        paymeroNetBankingLayout = findViewById(R.id.llPaymeroNetBanking);
        paymeroWalletLayout     = findViewById(R.id.llPaymeroWallet);
        paymeroUpiLayout        = findViewById(R.id.llPaymeroUpi);
        paymeroBestChoice       = findViewById(R.id.tvPaymeroBestChoice);

        rupeepayNetBankingIcon = findViewById(R.id.ivRupeepayNetBanking);
        rupeepayWalletIcon     = findViewById(R.id.ivRupeepayWallet);
        rupeepayUpiIcon        = findViewById(R.id.ivRupeepayUpi);
        rupeepayCardIcon       = findViewById(R.id.ivRupeepayCard);
        rupeepayBestChoice     = findViewById(R.id.tvRupeepayBestChoice);


        subpaisaNetBankingIcon = findViewById(R.id.ivSubpaisaNetBanking);
        subpaisaWalletIcon     = findViewById(R.id.ivSubpaisaWallet);
        subpaisaUpiIcon        = findViewById(R.id.ivSubpaisaUpi);
        subpaisaCardIcon       = findViewById(R.id.ivSubpaisaCard);
        subpaisaBestChoice     = findViewById(R.id.tvSubpaisaBestChoice);

        payGNetBankingIcon = findViewById(R.id.ivPayGNetBanking);
        payGWalletIcon     = findViewById(R.id.ivPayGWallet);
        payGUpiIcon        = findViewById(R.id.ivPayGUpi);
        payGCardIcon       = findViewById(R.id.ivPayGCard);
        payGBestChoice     = findViewById(R.id.tvPayGBestChoice);


        apcopayNetBankingIcon = findViewById(R.id.ivApcopayNetBanking);
        apcopayWalletIcon     = findViewById(R.id.ivApcopayWallet);
        apcopayUpiIcon        = findViewById(R.id.ivApcopayUpi);
        apcopayCardIcon       = findViewById(R.id.ivApcopayCard);
        apcopayBestChoice     = findViewById(R.id.tvApcopayBestChoice);

        rushpayNetBankingIcon = findViewById(R.id.ivRushpayNetBanking);
        rushpayWalletIcon     = findViewById(R.id.ivRushpayWallet);
        rushpayUpiIcon        = findViewById(R.id.ivRushpayUpi);
        rushpayCardIcon       = findViewById(R.id.ivRushpayCard);
        rushpayBestChoice     = findViewById(R.id.tvRushpayBestChoice);

        ourUpiBestChoice     = findViewById(R.id.tvOurUpiBestChoice);

        cashfreeNetBankingIcon = findViewById(R.id.ivCashfreeNetBanking);
        cashfreeWalletIcon     = findViewById(R.id.ivCashfreeWallet);
        cashfreeUpiIcon        = findViewById(R.id.ivCashfreeUpi);
        cashfreeCardIcon       = findViewById(R.id.ivCashfreeCard);
        cashfreeBestChoice     = findViewById(R.id.tvCashfreeBestChoice);


        instamojoNetBankingIcon = findViewById(R.id.ivInstamojoNetBanking);
        instamojoWalletIcon     = findViewById(R.id.ivInstamojoWallet);
        instamojoUpiIcon        = findViewById(R.id.ivInstamojoUpi);
        instamojoCardIcon       = findViewById(R.id.ivInstamojoCard);
        instamojoBestChoice     = findViewById(R.id.tvInstamojoBestChoice);


        sUpiBestChoice     = findViewById(R.id.tvSUpiBestChoice);

        pay5NetBankingIcon = findViewById(R.id.ivPay5NetBanking);
        pay5WalletIcon     = findViewById(R.id.ivPay5Wallet);
        pay5UpiIcon        = findViewById(R.id.ivPay5Upi);
        pay5CardIcon       = findViewById(R.id.ivPay5Card);
        pay5BestChoice     = findViewById(R.id.tvPay5BestChoice);

        grezpayNetBankingIcon = findViewById(R.id.ivGrezpayNetBanking);
        grezpayWalletIcon     = findViewById(R.id.ivGrezpayWallet);
        grezpayUpiIcon        = findViewById(R.id.ivGrezpayUpi);
        grezpayCardIcon       = findViewById(R.id.ivGrezpayCard);
        grezpayBestChoice     = findViewById(R.id.tvGrezpayBestChoice);

        zaakpayNetBankingIcon = findViewById(R.id.ivZaakpayNetBanking);
        zaakpayWalletIcon     = findViewById(R.id.ivZaakpayWallet);
        zaakpayUpiIcon        = findViewById(R.id.ivZaakpayUpi);
        zaakpayCardIcon       = findViewById(R.id.ivZaakpayCard);
        zaakpayBestChoice     = findViewById(R.id.tvZaakpayBestChoice);


        atompayNetBankingIcon = findViewById(R.id.ivAtompayNetBanking);
        atompayWalletIcon     = findViewById(R.id.ivAtompayWallet);
        atompayUpiIcon        = findViewById(R.id.ivAtompayUpi);
        atompayCardIcon       = findViewById(R.id.ivAtompayCard);
        atompayBestChoice     = findViewById(R.id.tvAtompayBestChoice);

        zenpayNetBankingIcon = findViewById(R.id.ivZenpayNetBanking);
        zenpayWalletIcon     = findViewById(R.id.ivZenpayWallet);
        zenpayUpiIcon        = findViewById(R.id.ivZenpayUpi);
        zenpayCardIcon       = findViewById(R.id.ivZenpayCard);
        zenpayBestChoice     = findViewById(R.id.tvZenpayBestChoice);

        // Read before initViews so that onResume, which runs after onCreate, can encode it.
        employeeId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        amountEdit = findViewById(R.id.edit_amount_edt_deposit);
        whatsappLayout = findViewById(R.id.linear_layout);

        // Must run before the spinner listener below, because initViews is where companySpinner is
        // bound and apiService is built.
        initViews();


        companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedItem = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens a chat with whatsappNumber. The package lookup only acts as a presence check: if
        // the app is not installed it throws NameNotFoundException and a toast is shown instead of
        // the link.
        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://api.whatsapp.com/send?phone=+" + whatsappNumber;

                try {
                    PackageManager pm = getPackageManager();
                    // The returned info is not used; only the exception matters.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    // The intent names no package, so the system picks whichever handler claims
                    // the link.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(PaymentDepositOptions.this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });


        upiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        checkBox   = findViewById(R.id.checkBox);
        lblTerms   = findViewById(R.id.lblTerms);

        // Keeps termsAccepted in step with the box, so the gateway press methods see the current
        // tick state without reading the view.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                termsAccepted = isChecked;
            }
        });

        // Shows the loader and then fetches the terms text; TermsCallback receives the activity
        // for whatever it does with the result.
        lblTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loader.loadingDialog.show();
                apiService.getTermsContent().enqueue(new TermsCallback(PaymentDepositOptions.this));
            }
        });
        // ORing in the underline flag keeps the label's other paint flags.
        lblTerms.setPaintFlags(lblTerms.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * Runs from onCreate and again from update. It binds the form views, builds the API client,
     * loads the balance, fills the company spinner from the static DateUtils.companyNames, asks
     * the server for companies, then builds the client, loads the balance and sets a new adapter a
     * second time before fetching the UPI payee details.
     */
    public final void initViews() {
        SharedPreferences prefs = AppUtils.getPrefs(this);
        String empId = prefs.getString("sp_emp_id", null);
        String empName = prefs.getString("sp_emp_name", null);

        amountEdit = findViewById(R.id.edit_amount_edt_deposit);
        walletText = findViewById(R.id.wallet_text_v_deposit);
        companySpinner = findViewById(R.id.sp_companies);
        CoordinatorLayout mCoordinatorLayout =
                findViewById(R.id.co_ordinator_lau);
        noteEdit = findViewById(R.id.edit_note_tv);

        // Has to come before fetchBalance, which uses apiService.
        initApi();
        fetchBalance(empId);

        String[] companies = DateUtils.companyNames;
        companyAdapter = new ArrayAdapter<>(this,
                R.layout.support_simple_spinner_dropdown_item, companies);
        companySpinner.setAdapter(companyAdapter);

        // The request is asynchronous, so CompaniesCallback runs after this method has returned,
        // by which time the second adapter below is already in place.
        apiService.getCompanies("playsatta").enqueue(new CompaniesCallback(this));

        // Replaces apiService and enqueues a second balance request; each request's callback still
        // fires independently.
        initApi();
        fetchBalance(empId);

        companyAdapter = new ArrayAdapter<>(this,
                R.layout.support_simple_spinner_dropdown_item, companies);
        companySpinner.setAdapter(companyAdapter);

        // Loads the payee details asynchronously; a UPI button pressed before they arrive triggers
        // another fetch rather than a payment.
        fetchUpiDetails();
    }

    /**
     * BODY-level logging writes full request and response bodies to the log. The scalars converter
     * is registered before Gson, and Retrofit tries converters in order, so String-typed responses
     * arrive as raw text, which the callbacks here parse with JSONObject. Lenient Gson accepts
     * loosely formed JSON for the other types.
     */
    public final void initApi() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

        Gson gson = new GsonBuilder().setLenient().create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        apiService = retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(ApiService.class);
    }

    /**
     * Resets the label first so an old balance is not shown while the request runs; with an empty
     * id no request is made and the label stays at 0.0.
     */
    public final void fetchBalance(String empId) {
        walletText.setText("Available Balance is 0.0");
        if (AppUtils.isNotEmpty(empId)) {
            try {
                apiService.getBalance(empId).enqueue(new BalanceCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty balances are rejected with a toast. Otherwise the value is stored under "sp_wallet"
     * with apply, which writes to disk asynchronously, and shown in the label.
     */
    public final void saveWalletBalance(String balance) {
        if (AppUtils.isNotEmpty(balance)) {
            AppUtils.getPrefs(this).edit().putString("sp_wallet", balance).apply();
            walletText.setText("Available Balance is " + balance);
        } else {
            Toast.makeText(this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Click handler that closes the screen; cancel behaves the same way.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Manual deposit request. The amount and note come straight from the form, the type and
     * company are fixed strings, and the request id is the current date-time text from DateUtils.
     * Because dType is always set, the emptiness check effectively tests only the amount; for
     * example "250" is rejected against the minimum of 300, while "300" is submitted.
     */
    public void deposit(View view) {
        SharedPreferences prefs = AppUtils.getPrefs(this);
        String employeeId = prefs.getString("sp_emp_id", null);
        String empCont = prefs.getString("sp_emp_contact", null);

        String dAmt = Helpers.getText(amountEdit);
        String dNote = Helpers.getText(noteEdit);
        String dType = "Deposit";
        String company = "Manual Deposit Request";
        String reqId = DateUtils.getDateTime();

        if (AppUtils.isNotEmpty(dType, dAmt)) {
            // Only the enqueue is inside the try; the integer parse happens before it.
            if (Integer.parseInt(dAmt) >= minAmount) {
                try {
                    // DepositCallback receives the activity to handle the server's reply.
                    apiService.submitDeposit(dNote, company, dType, employeeId, empCont, reqId, dAmt).enqueue(new DepositCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty amount gets the same message as one below the minimum.
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
        }
    }

    public void cancel(View view) {
        finish();
    }

    /**
     * Runs after onCreate and on every return to the screen, for example after a gateway activity
     * closes, so details and balance are refreshed each time. The employee id is encoded with a
     * fresh ValueEncoder, and the same encoder instance goes to EmployeeDetailsCallback.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            loader.loadingDialog.show();
            ValueEncoder vEncoder = new ValueEncoder();

            // Uses the id captured in onCreate, not the one re-read below.
            apiService.getEmployeeDetails(ValueEncoder.toText(vEncoder.encode(employeeId))).enqueue(new EmployeeDetailsCallback(this, vEncoder));


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown again even though the details request may already have shown it; the same dialog
        // object is used both times.
        loader.loadingDialog.show();
        SharedPreferences freshPrefs = AppUtils.getPrefs(this);
        // The balance request re-reads the id from preferences, so it follows any change made
        // since onCreate.
        String freshEmpId = freshPrefs.getString("sp_emp_id", null);
        apiService.getEmployeeBalance(freshEmpId).enqueue(new EmployeeBalanceCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for every item means nothing falls through to the superclass, and only
        // the home arrow actually does anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Order route: no terms check, only the minimum. The order id is "ORD_" followed by 14 digits,
     * hours-minutes-seconds first and then the full date, so two presses within the same second
     * produce the same id. The amount goes as a whole-number string in INR, and
     * CashfreeOrderCallback receives the generated id.
     */
    public void pressCashfree(View v) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= minAmount) {
                // The pattern is formatted with the device's default locale.
                String orderId = "ORD_" + new SimpleDateFormat("HHmmssyyyyMMdd", Locale.getDefault()).format(new Date());
                String amountStr = String.valueOf(amount);

                Log.d(logTag, "order_id: " + orderId);
                Log.d(logTag, "pay_amount: " + amountStr);
                Log.d(logTag, "currency: INR");

                employeeContact = AppUtils.getPrefs(this)
                        .getString("sp_emp_contact", null);

                apiService.createOrder(orderId, amountStr, "INR").enqueue(new CashfreeOrderCallback(this, orderId));
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + " !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a gateway result. The amount is read from the text field at call time rather than from
     * the amount field, the note is empty and the request id is a new date-time string. A null
     * body is ignored silently. Code 200 with status "Success" opens WalletsReport and closes this
     * screen; code 200 with any other status does nothing visible; any other code shows the server
     * message.
     */
    public final void recordOnlinePayment(String cf_id, String transaction_status) {
        SharedPreferences preferences = AppUtils.getPrefs(this);
        String employee_id = preferences.getString("sp_emp_id", null);
        String employee_contact = preferences.getString("sp_emp_contact", null);
        String depost_amount = Helpers.getText(amountEdit);
        String depost_note = "";
        String request_id = DateUtils.getDateTime();

        apiService.saveOnlinePayment(employee_id, request_id, depost_amount, depost_note, transaction_status, cf_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> request, Response<String> response) {
                if (response.body() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Log.d("RESPONSE", "onResponse: " + jsonObject);
                    // getInt throws if "Code" is missing or not numeric; that JSONException is
                    // caught below and only logged.
                    if (jsonObject.getInt("Code") == 200) {
                        if (transaction_status.equals("Success")) {
                            Intent intent = new Intent(PaymentDepositOptions.this, WalletsReport.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {

                        Toast.makeText(PaymentDepositOptions.this, "" + jsonObject.getString("message").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> request, Throwable t) {
                // Network or conversion failures show the shared network-error UI and record
                // nothing.
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    public void pressRechargeWallet(View view) {
    }

    /**
     * Google Pay payment. Each press first requires all three payee fields; if any is empty it
     * starts a refetch and returns, so the user has to press again once the details arrive.
     * paymentMode is set before the range check, so even a rejected press changes it.
     */
    public void pressRechargeUPIGooglePay(View view) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            fetchUpiDetails();
            return;
        }

        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            paymentMode = "GOOGLE_PAY";
            if (amount >= minAmount) {
                EasyUpiPayment.Builder paymentBuilder = new EasyUpiPayment.Builder();
                paymentBuilder.with(this);
                paymentBuilder.setPayeeVpa(payeeUpiId);
                paymentBuilder.setPayeeName(payeeName);
                // Transaction id is the current epoch milliseconds as text.
                paymentBuilder.setTransactionId(String.valueOf(System.currentTimeMillis()));
                // Reference id is a fixed prefix, the epoch milliseconds and a trailing "1"; the
                // clock is read again here, so it can differ from the transaction id by a
                // millisecond.
                paymentBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                paymentBuilder.setDescription(payeeNote);
                // Whole amounts get two decimals, for example 500 becomes "500.00".
                paymentBuilder.setAmount(amount+".00");

                upiPayment = paymentBuilder.build();
                // Preselects the target app; if it is missing the library reports through
                // onAppNotFound.
                upiPayment.setDefaultPaymentApp(PaymentApp.GOOGLE_PAY);
                upiPayment.setPaymentStatusListener(this);
                upiPayment.startPayment();

            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * PhonePe variant: same gate, ids and amount format as the Google Pay method, with paymentMode
     * "PHONE_PE", which later becomes the recorded reference on cancel or failure.
     */
    public void pressRechargeUPIPhonePay(View view) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            fetchUpiDetails();
            return;
        }

        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            paymentMode = "PHONE_PE";
            if (amount >= minAmount) {
                EasyUpiPayment.Builder paymentBuilder = new EasyUpiPayment.Builder();
                paymentBuilder.with(this);
                paymentBuilder.setPayeeVpa(payeeUpiId);
                paymentBuilder.setPayeeName(payeeName);
                paymentBuilder.setTransactionId(String.valueOf(System.currentTimeMillis()));
                paymentBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                paymentBuilder.setDescription(payeeNote);
                paymentBuilder.setAmount(amount+".00");

                upiPayment = paymentBuilder.build();
                upiPayment.setDefaultPaymentApp(PaymentApp.PHONE_PE);
                upiPayment.setPaymentStatusListener(this);
                upiPayment.startPayment();

            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * BHIM variant with paymentMode "BHIM_UPI"; otherwise identical to the other three UPI app
     * methods.
     */
    public void pressRechargeUPIBHIMPay(View view) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            fetchUpiDetails();
            return;
        }

        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            paymentMode = "BHIM_UPI";
            if (amount >= minAmount) {
                EasyUpiPayment.Builder paymentBuilder = new EasyUpiPayment.Builder();
                paymentBuilder.with(this);
                paymentBuilder.setPayeeVpa(payeeUpiId);
                paymentBuilder.setPayeeName(payeeName);
                paymentBuilder.setTransactionId(String.valueOf(System.currentTimeMillis()));
                paymentBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                paymentBuilder.setDescription(payeeNote);
                paymentBuilder.setAmount(amount+".00");

                upiPayment = paymentBuilder.build();
                upiPayment.setDefaultPaymentApp(PaymentApp.BHIM_UPI);
                upiPayment.setPaymentStatusListener(this);
                upiPayment.startPayment();

            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Paytm variant with paymentMode "PAYTM"; otherwise identical to the other three UPI app
     * methods.
     */
    public void pressRechargeUPIPAYTMPay(View view) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            fetchUpiDetails();
            return;
        }

        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            paymentMode = "PAYTM";
            if (amount >= minAmount) {
                EasyUpiPayment.Builder paymentBuilder = new EasyUpiPayment.Builder();
                paymentBuilder.with(this);
                paymentBuilder.setPayeeVpa(payeeUpiId);
                paymentBuilder.setPayeeName(payeeName);
                paymentBuilder.setTransactionId(String.valueOf(System.currentTimeMillis()));
                paymentBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                paymentBuilder.setDescription(payeeNote);
                paymentBuilder.setAmount(amount+".00");

                upiPayment = paymentBuilder.build();
                upiPayment.setDefaultPaymentApp(PaymentApp.PAYTM);
                upiPayment.setPaymentStatusListener(this);
                upiPayment.startPayment();

            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a toast; no payment record is sent when the chosen app is absent.
     */
    @Override
    public void onAppNotFound() {
        Toast.makeText(this, "App Not Found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the approval number for onTransactionSuccess. If this callback arrives before the
     * success callback, that number is recorded; otherwise the success record falls back to
     * paymentMode.
     */
    @Override
    public void onTransactionCompleted(TransactionDetails details) {
        Log.d("TransactionDetails", details.toString());
        upiApprovalRefNo = details.getApprovalRefNo();
    }

    /**
     * Request code 0 is handled as a UPI reply and any other code as a gateway result, and the two
     * branches do not overlap. In the UPI branch a reply that is OK or has result code 11 with
     * data passes its "response" extra on; every other case passes the text "nothing", which
     * handleUpiResult parses as a user cancellation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("test_main ", "response " + resultCode);

        if (requestCode == 0) {
            if (RESULT_OK == resultCode || resultCode == 11) {
                if (data != null) {
                    String trxt = data.getStringExtra("response");
                    Log.e("UPI", "onActivityResult: " + trxt);
                    Log.d("test_UPI", "onActivityResult: " + trxt);
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(trxt);
                    // The single-element list is the form handleUpiResult expects; it reads only
                    // index 0.
                    handleUpiResult(dataList);
                } else {
                    Log.e("UPI", "onActivityResult: " + "Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    handleUpiResult(dataList);
                }
            } else {
                // the user returned from the UPI app without paying
                Log.e("UPI", "onActivityResult: " + "Return data is null");
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                handleUpiResult(dataList);
            }
        }

        // This log runs for every result, including UPI replies.
        Log.d(logTag, "API Response : ");
        String txStatus = "";
        String cf_id = "";

        // Gateway results without data are neither recorded nor announced.
        if (requestCode != 0 && data != null) {
            // Gateway result extras
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Bundle.getString returns null for values that are not strings, so such keys are
                // skipped rather than converted.
                for (String key : bundle.keySet()) {
                    if (bundle.getString(key) != null) {
                        Log.d(logTag, key + " : " + bundle.getString(key));
                        if (key.equals("txStatus")) {
                            // Only the exact text "SUCCESS" maps to "Success"; any other value,
                            // such as "PENDING", is recorded as "Failed".
                            txStatus = bundle.getString(key).equals("SUCCESS") ? "Success" : "Failed";
                        }
                        if (key.equals("referenceId")) {
                            cf_id = bundle.getString(key);
                        }
                    }
                }
            }

            Log.d(logTag, "cf_status: " + txStatus);
            Log.d(logTag, "cf_id: " + cf_id);
            // If no txStatus extra was present the status stays empty, so the toast says the
            // transaction failed and the record is sent with an empty status.
            Toast.makeText(PaymentDepositOptions.this, txStatus.equals("Success") ? "Online Transaction Successful" : "Online Transaction Failed", Toast.LENGTH_SHORT).show();
            recordOnlinePayment(cf_id, txStatus);
        }

    }

    // Parses the "key=value&..." response of the UPI app and records the result.
    public final void handleUpiResult(ArrayList<String> dataList) {
        // The reply is parsed and recorded only when there is an active, connected and available
        // network; offline, the user gets a toast and nothing is sent.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        boolean connected = connectivityManager != null
                && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null
                && activeNetworkInfo.isConnected() && activeNetworkInfo.isConnectedOrConnecting()
                && activeNetworkInfo.isAvailable();
        if (connected) {
            // A null entry is replaced with "discard" below, which has no "=" and so counts as a
            // cancellation.
            String response = dataList.get(0);
            Log.e("UPIPAY", "upiPaymentDataOperation: " + response);
            String[] pairs = (response == null ? "discard" : response).split("&");
            String status = "";
            String paymentCancel = "";
            String approvalRefNo = "";
            // Splits "key=value&key=value" text, matching keys case-insensitively. The status
            // value is lowercased, and either ApprovalRefNo or txnRef fills the reference, with a
            // later match overwriting an earlier one. Any segment without "=" sets the cancel
            // marker. For example "Status=SUCCESS&ApprovalRefNo=77" gives status "success" and
            // reference "77", while "nothing" gives only the cancel marker.
            for (int i = 0; i < pairs.length; i++) {
                // A value that itself contains "=" is cut at it, since only element 1 is used.
                String[] keyValue = pairs[i].split("=");
                if (keyValue.length >= 2) {
                    if (keyValue[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = keyValue[1].toLowerCase();
                    } else if (keyValue[0].toLowerCase().equals("ApprovalRefNo".toLowerCase())
                            || keyValue[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = keyValue[1];
                    }
                } else {
                    paymentCancel = "Payment cancelled by user.";
                }
            }
            // Success wins even if some segment also set the cancel marker.
            if (status.equals("success")) {
                Toast.makeText(this, "Transaction successful.", Toast.LENGTH_SHORT).show();
                Log.d("testing_id", approvalRefNo);
                recordUpiPayment(approvalRefNo, "Success");
                Log.e("UPI", "payment successfull: " + approvalRefNo);
            } else {
                String result;
                // Cancellation applies only when the status is not success; any other outcome,
                // such as "Status=FAILURE", is recorded as "failed payment".
                if ("Payment cancelled by user.".equals(paymentCancel)) {
                    Toast.makeText(this, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
                    Log.e("UPI", "Cancelled by user: " + approvalRefNo);
                    result = "Cancelled by user";
                } else {
                    Toast.makeText(this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
                    Log.e("UPI", "failed payment: " + approvalRefNo);
                    result = "failed payment";
                }
                // The reference may be empty here if the reply carried neither key.
                recordUpiPayment(approvalRefNo, result);
            }
        } else {
            Log.e("UPI", "Internet issue: ");
            Toast.makeText(this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records the app name from paymentMode as the reference, for example "PHONE_PE", because the
     * library provides no reference on cancel.
     */
    @Override
    public void onTransactionCancelled() {
        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
        recordUpiPayment(paymentMode, "Cancelled");
    }

    @Override
    public void onTransactionFailed() {
        Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        // Same fallback as the cancel case; a "Failed" record never opens the report screen.
        recordUpiPayment(paymentMode, "Failed");
    }



    /**
     * Sends the same literal text as both reference and status; since the status is not "Success",
     * an accepted record leaves the user on this screen.
     */
    @Override
    public void onTransactionSubmitted() {
        Toast.makeText(this, "Pending | Submitted", Toast.LENGTH_SHORT).show();
        recordUpiPayment("Pending | Submitted", "Pending | Submitted");
    }

    @Override
    public void onTransactionSuccess() {
        Toast.makeText(this, "Transaction Successfully  ", Toast.LENGTH_SHORT).show();
        // Uses the approval number from onTransactionCompleted when one is set, otherwise the app
        // name.
        recordUpiPayment(upiApprovalRefNo != null ? upiApprovalRefNo : paymentMode, "Success");
    }

    /**
     * UPI counterpart of recordOnlinePayment. It calls saveUpiPayment with the fixed note "Pay Via
     * UPI", reads the amount from the text field at call time, and opens WalletsReport and
     * finishes only when the server answers code 200 and the status passed in is exactly
     * "Success".
     */
    public final void recordUpiPayment(String cf_id, String transaction_status) {
        SharedPreferences preferences = AppUtils.getPrefs(this);
        String employee_id = preferences.getString("sp_emp_id", null);
        String employee_contact = preferences.getString("sp_emp_contact", null);
        String depost_amount = Helpers.getText(amountEdit);
        String request_id = DateUtils.getDateTime();
        String depost_note = "Pay Via UPI";

        apiService.saveUpiPayment(employee_id, request_id, depost_amount, depost_note, transaction_status, cf_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> request, Response<String> response) {
                if (response.body() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Log.d("RESPONSE", "onResponse: " + jsonObject);
                    if (jsonObject.getInt("Code") == 200) {
                        if (transaction_status.equals("Success")) {
                            Intent intent = new Intent(PaymentDepositOptions.this, WalletsReport.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {

                        Toast.makeText(PaymentDepositOptions.this, "" + jsonObject.getString("message").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> request, Throwable t) {
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Loads the payee's UPI id, merchant code, name and note, each decoded with ValueEncoder.
     * Every array entry overwrites the fields, so the last entry wins, and an empty array leaves
     * the previous values. A decode or parse error is caught after whatever fields were already
     * set, so the details can end up partly updated.
     */
    public final void fetchUpiDetails() {
        try {
            apiService.getUpiAccounts().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> request, Response<String> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());

                            final String payoutDetailResponse = response.body();

                            try {
                                JSONObject jsonObject = new JSONObject(payoutDetailResponse);
                                ValueEncoder decrypt = new ValueEncoder();


                                // A response whose Code is not "200" changes nothing and shows
                                // nothing.
                                if (jsonObject.optString("Code").equals("200")) {
                                    JSONArray jArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jArray.length(); i++) {
                                        JSONObject jObj = jArray.getJSONObject(i);

                                        // The decoded value is turned into a String before it is
                                        // stored.
                                        payeeUpiId = new String(decrypt.decode(jObj.optString("upi_id")));

                                        // The merchant code is optional and arrives encrypted
                                        merchantCode = jObj.optString("mcode").isEmpty() ? "" : new String(decrypt.decode(jObj.optString("mcode")));

                                        payeeName = new String(decrypt.decode(jObj.optString("name")));
                                        payeeNote = new String(decrypt.decode(jObj.optString("note")));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returns after any non-null successful body, whether or not it held
                            // usable data.
                            return;
                        }

                        // Reached only for a successful response with an empty body, where
                        // errorBody is null, so "{}" is parsed. getString("message") then throws,
                        // the exception is caught, and no toast appears.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }

                        try {
                            Toast.makeText(PaymentDepositOptions.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // HTTP error: the error body's "message" is shown; a missing body or
                        // non-JSON text is caught and only logged.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(PaymentDepositOptions.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    Log.i("onEmptyResponse", "Returned empty response");
                }

                @Override
                public void onFailure(Call<String> request, Throwable t) {
                    t.printStackTrace();
                    AppUtils.showNetworkError(PaymentDepositOptions.this);
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler that reruns initViews, which rebuilds the client and reloads balance,
     * companies and payee details.
     */
    public void update(View view) {
        initViews();
    }

    /**
     * Cash-on-delivery route: only the shared minimum applies and the terms box is not checked.
     * The amount, the key names and the mode "cod" go through AppUtils.putAmountExtras, "type" is
     * set to "deposit", and this screen finishes after launching, unlike the other gateway
     * launches.
     */
    public void pressRupepayCod(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= minAmount) {
                Intent rupIntent = new Intent(this, PaymentRupeeDeposit.class);
                AppUtils.putAmountExtras(amount, rupIntent, "payment_amount", "requestfor", "cod");
                rupIntent.putExtra("type", "deposit");
                startActivity(rupIntent);
                finish();
            } else {
                Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + "!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Deposited Amount should be greater than or equal to " + minAmount + " !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Net-banking route with inclusive bounds of 500 to 50000 and the terms box required; for
     * example 499 is rejected and 50000 is accepted. It uses the same target activity as the
     * cash-on-delivery route but passes the mode "netbanking" and leaves this screen open.
     */
    public void pressRupepayNetBanking(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 500 && amount <= 50000) {
                if (termsAccepted) {
                    Intent rupIntent = new Intent(this, PaymentRupeeDeposit.class);
                    AppUtils.putAmountExtras(amount, rupIntent, "payment_amount", "requestfor", "netbanking");
                    rupIntent.putExtra("type", "deposit");
                    startActivity(rupIntent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 500 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 500 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a tutorial video for the key "Sabpaisa". The loader is dismissed in both callbacks; an
     * unsuccessful or empty response just closes it. The "link" value is treated as a video id,
     * opened first through the vnd.youtube: scheme and, if no app handles that, through the web
     * watch URL. A missing "link" or a failed fallback launch is caught and logged.
     */
    public void getSabpaisaPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Sabpaisa").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            // The app scheme is tried first; ActivityNotFoundException sends the
                            // user to the browser form instead.
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow as the other video methods, asking the server for the "Apcopay" link.
     */
    public void getApcopayPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Apcopay").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Rushpay".
     */
    public void getRushpayPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Rushpay").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "SUPI".
     */
    public void getSUPIPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("SUPI").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Instamojo".
     */
    public void getInstamojoPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Instamojo").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Pay5".
     */
    public void getPay5PaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Pay5").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Grezpay".
     */
    public void getGrezpayPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Grezpay").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "OurUPI".
     */
    public void getOurUPIPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("OurUPI").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Zaakpay".
     */
    public void getZaakpayPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Zaakpay").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Atompay".
     */
    public void getAtompayPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Atompay").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Zenpay".
     */
    public void getZenpayPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Zenpay").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Payg"; this key's spelling differs from the "JT" label that
     * pressPayG sends.
     */
    public void getPaygPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Payg").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Paymero".
     */
    public void getPaymeroPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Paymero").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * Same flow, with the key "Rupeepay".
     */
    public void getRupeepayPaymentVideoLinksApi(View view) {
        loader.loadingDialog.show();
        apiService.getVideoLink("Rupeepay").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject o = new JSONObject(response.body());
                        videoLink = o.getString("link");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoLink));
                        Intent intentut = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://www.youtube.com/watch?v=" + videoLink));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            startActivity(intentut);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                t.printStackTrace();
                AppUtils.showNetworkError(PaymentDepositOptions.this);
            }
        });
    }

    /**
     * The only gateway route with an upper bound of 100000; it requires 300 to 100000 inclusive
     * and the terms box, then opens PaymeroGatewayActivity with the gateway label "Paymero". This
     * screen stays open, so onResume refreshes the balance on return.
     */
    public void pressPaymero(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 100000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroGatewayActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Paymero");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 100000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 100000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires 300 to 50000 inclusive and the terms box, then opens PaymeroUserDetailsActivity
     * rather than the gateway activity directly, with the label "Apcopay".
     */
    public void pressApcopay(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Apcopay");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks as pressApcopay, opening PaymeroUserDetailsActivity with the label "Atompay".
     */
    public void pressAtompay(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Atompay");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks, opening PaymeroUserDetailsActivity with the label "Rushpay".
     */
    public void pressRushpay(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Rushpay");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks, but opens PaymeroGatewayActivity directly with the label "Zenpay".
     */
    public void pressZenpay(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroGatewayActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Zenpay");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks, opening PaymeroGatewayActivity; the gateway label sent is "JT", not a form of
     * the method's own name.
     */
    public void pressPayG(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroGatewayActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "JT");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same bounds and terms check, but it sends the amount as a string together with the loaded
     * payee details instead of a gateway label. Unlike the UPI app methods, it does not refetch
     * when those details are still empty; it passes them on as they are.
     */
    public void pressOurUpi(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    // Pass payment details to OurUpiActivity
                    Intent intent = new Intent(this, OurUpiActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("UPI_ID", payeeUpiId);
                    intent.putExtra("MERCHANT_CODE", merchantCode);
                    intent.putExtra("NAME", payeeName);
                    intent.putExtra("NOTE", payeeNote);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Identical extras to pressOurUpi, sent to SUpiGatewayActivity; empty payee fields are
     * likewise passed on without a refetch.
     */
    public void pressSUpiWallet(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, SUpiGatewayActivity.class);
                    intent.putExtra("AMOUNT", String.valueOf(amount));
                    intent.putExtra("UPI_ID", payeeUpiId);
                    intent.putExtra("MERCHANT_CODE", merchantCode);
                    intent.putExtra("NAME", payeeName);
                    intent.putExtra("NOTE", payeeNote);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks, opening PaymeroUserDetailsActivity with the label "Pay5".
     */
    public void pressPay5(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Pay5");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks, opening PaymeroUserDetailsActivity with the label "Grezpay".
     */
    public void pressGrezpay(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Grezpay");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks, opening PaymeroUserDetailsActivity with the label "Zaakpay".
     */
    public void pressZaakpay(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Zaakpay");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks, opening PaymeroGatewayActivity; the label sent is "Sabpaisa", the same key
     * getSabpaisaPaymentVideoLinksApi uses.
     */
    public void pressYarPay(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroGatewayActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Sabpaisa");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same checks, opening PaymeroUserDetailsActivity with the label "Instamojo".
     */
    public void pressInstamojo(View view) {
        if (!AppUtils.isEmpty(amountEdit)) {
            amount = AppUtils.toInt(amountEdit);
            if (amount >= 300 && amount <= 50000) {
                if (termsAccepted) {
                    Intent intent = new Intent(this, PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(amount, intent, "AMOUNT", "GATEWAY", "Instamojo");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }

}
