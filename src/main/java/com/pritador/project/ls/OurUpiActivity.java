/*
 * Collects a depositor's name, address and contact details, checks them when the deposit button is
 * pressed, and submits them with the intent's amount to the server. As the registered
 * PaymentStatusListener, it also reports UPI transaction outcomes back to the server. onCreate
 * builds the shared ApiService, reads the employee id from preferences, wires the button, and at
 * once starts a profile fetch. Each request shows the loading dialog first and hands the response
 * to a callback object that receives this activity. Three of those callbacks also receive the same
 * ValueEncoder used for the request. Every value sent goes through encoder.encode and then
 * ValueEncoder.toText.
 */
package com.pritador.project.ls;


import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import data.api.ApiService;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;


import app.ui.LoadingDialogHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import app.ui.UpiPaymentCallback;
import app.ui.TransactionStatusCallback;
import app.ui.UpiProfileCallback;
import app.ui.OurUpiCallback2;
import app.ui.OurUpiCallback;
import core.ValueEncoder;

import utils.AppUtils;

public class OurUpiActivity extends AppCompatActivity implements PaymentStatusListener {
    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText cityInput;
    public TextInputEditText addressInput;
    public TextInputEditText postcodeInput;
    public TextInputEditText emailInput;
    public TextInputEditText mobileInput;
    public LinearLayout depositButton;
    /**
     * Shared loading dialog, shown before each network call in this class; nothing in this class
     * hides it.
     */
    public LoadingDialogHelper progressDialog;
    /**
     * Created in onCreate, and every method here that sends a request reads it, so none of them
     * can run before onCreate has finished.
     */
    public ApiService apiService;
    /**
     * The "" initializer is replaced in onCreate, so this is null rather than empty when the
     * launching intent has no "AMOUNT" extra.
     */
    public String amount = "";
    /**
     * Read from the "sp_emp_id" preference in onCreate; null if that preference was never stored,
     * and it is encoded and sent as is.
     */
    public String empId = "";
    public String unusedText = "";

    /**
     * Static entry point that re-fetches the profile through refreshProfile and hands the response
     * to OurUpiCallback2 along with the encoder instance used here; any exception while building
     * the call is only printed.
     */
    public static void loadProfile(OurUpiActivity activity) {
        try {
            activity.progressDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            String encodedEmpId = ValueEncoder.toText(encoder.encode(activity.empId));
            activity.apiService
                    .refreshProfile(encodedEmpId)
                    .enqueue(new OurUpiCallback2(activity, encoder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the payment library when the user cancels: it shows the dialog and enqueues
     * sendOtp with the literal "Ok", with OurUpiCallback handling the reply; a failure while
     * building the call is only logged under the "OurUpiActivity" tag.
     */
    @Override
    public void onTransactionCancelled() {
        try {
            this.progressDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            this.apiService.sendOtp("Ok").enqueue(new OurUpiCallback(this));
        } catch (Exception e2) {
            StringBuilder message = AppUtils.stringBuilder("onFailure ");
            message.append(e2.getMessage());
            Log.d("OurUpiActivity", message.toString());
        }
    }

    // Sends the transaction result to the server.
    @Override
    public void onTransactionCompleted(TransactionDetails paymentInfo) {
        // The enum constant's name is used as the status text, e.g. a constant SUCCESS is sent
        // (after encoding) as "SUCCESS".
        String status = paymentInfo.getTransactionStatus().name();
        String transactionRefId = paymentInfo.getTransactionRefId();
        String transactionId = paymentInfo.getTransactionId();
        try {
            this.progressDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            ApiService apiService = this.apiService;
            String encodedStatus = ValueEncoder.toText(encoder.encode(status));
            String encodedAmount = ValueEncoder.toText(encoder.encode(this.amount));
            String encodedTxId = ValueEncoder.toText(encoder.encode(transactionRefId));
            String encodedTransactionId = ValueEncoder.toText(encoder.encode(transactionId));
            // Currency is fixed to "INR"; the six encoded values go out in the order status,
            // amount, reference id, transaction id, currency, employee id, and that order must
            // match updatePaymentStatus's parameters.
            String encodedCurrency = ValueEncoder.toText(encoder.encode("INR"));
            // The plain, unencoded status string is also handed to TransactionStatusCallback
            // together with this activity.
            apiService
                    .updatePaymentStatus(
                            encodedStatus,
                            encodedAmount,
                            encodedTxId,
                            encodedTransactionId,
                            encodedCurrency,
                            ValueEncoder.toText(encoder.encode(this.empId)))
                    .enqueue(new TransactionStatusCallback(this, status));
        } catch (Exception e) {
            StringBuilder message = AppUtils.stringBuilder("onFailure ");
            message.append(e.getMessage());
            Log.d("OurUpiActivity", message.toString());
        }
    }

    /**
     * Order matters here: the views, the dialog and apiService are all set up before the button
     * listener is attached and before the opening fetchProfile call, which uses all three.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_user_details);
        // null when the launching intent carried no "AMOUNT" extra.
        this.amount = getIntent().getStringExtra("AMOUNT");
        getSupportActionBar().setTitle("");
        // The up arrow enabled here is handled by onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.firstNameInput = (TextInputEditText) findViewById(R.id.firstname);
        this.lastNameInput = findViewById(R.id.lastname);
        this.cityInput = findViewById(R.id.city);
        this.addressInput = findViewById(R.id.address);
        this.postcodeInput = findViewById(R.id.postcode);
        this.emailInput = findViewById(R.id.email);
        this.mobileInput = findViewById(R.id.mobile);
        this.depositButton = findViewById(R.id.deposit_money);
        this.progressDialog = new LoadingDialogHelper(this);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // With level NONE the interceptor writes nothing to the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        // Lenient parsing lets Gson accept JSON that is not strictly well-formed.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"));
        // The scalars converter is registered first, so String and primitive bodies are handled by
        // it and all other types fall through to Gson.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        this.apiService = retrofitBuilder.client(client).build().create(ApiService.class);
        this.empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        this.depositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String firstName = OurUpiActivity.this.firstNameInput.getText().toString();
                String lastName = OurUpiActivity.this.lastNameInput.getText().toString();
                String email = OurUpiActivity.this.emailInput.getText().toString();
                String mobile = OurUpiActivity.this.mobileInput.getText().toString();
                String city = OurUpiActivity.this.cityInput.getText().toString();
                String postcode = OurUpiActivity.this.postcodeInput.getText().toString();
                String address = OurUpiActivity.this.addressInput.getText().toString();
                // The address is read but not required; if any of the other six fields is empty, a
                // toast is shown and nothing is sent.
                if (firstName.equals("") || lastName.equals("") || email.equals("") || mobile.equals("") || city.equals("") || postcode.equals("")) {
                    Toast.makeText(OurUpiActivity.this, "Please input all data correctly!", 0).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid email", 0).show();
                } else if (!mobile.matches("[6-9][0-9]{9}")) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid mobile no.", 0).show();
                } else if (postcode.length() != 6) {
                    Toast.makeText(OurUpiActivity.this, "Please enter valid postcode", 0).show();
                } else {
                    OurUpiActivity activity = OurUpiActivity.this;
                    try {
                        activity.progressDialog.loadingDialog.show();
                        String firstNameValue = activity.firstNameInput.getText().toString();
                        String lastNameValue = activity.lastNameInput.getText().toString();
                        String emailValue = activity.emailInput.getText().toString();
                        String mobileValue = activity.mobileInput.getText().toString();
                        String cityValue = activity.cityInput.getText().toString();
                        String postcodeValue = activity.postcodeInput.getText().toString();
                        String addressValue = activity.addressInput.getText().toString();
                        ValueEncoder encoder = new ValueEncoder();
                        // Nine encoded values are sent in the order employee id, amount, address,
                        // city, postcode, first name, last name, email, mobile; this order must
                        // match submitDeposit's parameters.
                        activity.apiService
                                .submitDeposit(
                                        ValueEncoder.toText(encoder.encode(activity.empId)),
                                        ValueEncoder.toText(encoder.encode(activity.amount)),
                                        ValueEncoder.toText(encoder.encode(addressValue)),
                                        ValueEncoder.toText(encoder.encode(cityValue)),
                                        ValueEncoder.toText(encoder.encode(postcodeValue)),
                                        ValueEncoder.toText(encoder.encode(firstNameValue)),
                                        ValueEncoder.toText(encoder.encode(lastNameValue)),
                                        ValueEncoder.toText(encoder.encode(emailValue)),
                                        ValueEncoder.toText(encoder.encode(mobileValue))
                                )
                                .enqueue(new UpiPaymentCallback(activity, encoder));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Starts loading the profile as soon as the screen opens, with UpiProfileCallback
        // receiving the result and the encoder.
        try {
            this.progressDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            this.apiService
                    .fetchProfile(ValueEncoder.toText(encoder.encode(this.empId)))
                    .enqueue(new UpiProfileCallback(this, encoder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing before delegating means the up arrow always closes this screen.
        finish();
        return super.onSupportNavigateUp();
    }
}
