package com.pritador.project.ls.paymero;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.SharedPreferences;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;


import c8.AtompayCallback;
import c8.GrezpayCallback;
import app.payment.callback.PaymeroUserDetailsSabpaisaWebClient;
import c8.InstamojoCallback;
import c8.JnetCallback;
import c8.Pay5Callback;
import app.payment.callback.DashboardBackListener;
import app.payment.callback.DashboardExitListener;
import app.payment.callback.DashboardLaunchListener;
import c8.PaymentStatusCallback;
import c8.PaymentSubmitCallback;
import app.payment.callback.PaymeroUserDetailsWebClient;
import app.payment.callback.LocationPermissionListener;
import app.payment.callback.SettingsPermissionListener;
import app.payment.callback.ProfileCallback;
import app.payment.callback.DashboardHomeListener;
import c8.RushpayCallback;
import app.payment.callback.PaymeroUserDetailsHtmlCallback;
import app.payment.callback.UpiPaymentHandler;
import c8.UpiNetBankingCallback;
import app.payment.callback.PaymeroUserDetailsUrlCallback;
import c8.UserDetailsCallback;
import c8.ZaakpayCallback;
import c8.ZenpayNetBankingCallback;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;

import data.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.ValueEncoder;


import app.ui.LoadingDialogHelper;

public class PaymeroUserDetailsActivity extends AppCompatActivity implements LocationListener {

    // API Service and UI Components
    public ApiService api;
    public TextInputLayout upiLayout;
    
    // Payment related variables
    public String amount = "", gateway = "", userId = "";
    public LoadingDialogHelper progressDialog;
    public String referenceId;
    public WebView webView;
    public ScrollView scrollView;
    public final Handler handler = new Handler();
    //Rush apcopay
    public LinearLayout rushpayLayout, apcopayLayout;
    //location Payment
    public double latitude, longitude;
    public Location lastLocation;// location
    public int coordinateCount = 12;
    public double[] latitudes = {
            25.416676, 21.779188, 21.164993,
            23.125587, 22.511976, 12.695032,
            23.302189, 9.515625, 20.484348,
            24.953514, 21.092159, 25.563322
    };
    public double[] longitudes = {
            86.129379, 87.744629, 81.775307,
            88.546867, 88.250992, 78.621887,
            81.356804, 78.100014, 86.119194,
            84.011787, 71.770462, 84.869804
    };
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public LocationManager locationManager;
    // Form Input Fields
    public TextInputEditText firstNameInput, lastNameInput, cityInput, addressInput, postcodeInput, emailInput, mobileInput, upiInput;
    public LinearLayout depositMoneyLayout;
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymero_user_details);

        amount = getIntent().getStringExtra("AMOUNT");
        gateway = getIntent().getStringExtra("GATEWAY");

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        
        initializeUIComponents();
        initializeServices();
        setupUserId();
        configureUpiLayout();
        setupClickListeners();
        loadUserProfile();
    }
    
    private void initializeUIComponents() {
        LinearLayout returnlay = (LinearLayout) findViewById(R.id.mContainer);
        firstNameInput = (TextInputEditText) findViewById(R.id.firstname);
        lastNameInput = (TextInputEditText) findViewById(R.id.lastname);
        cityInput = (TextInputEditText) findViewById(R.id.city);
        addressInput = (TextInputEditText) findViewById(R.id.address);
        postcodeInput = (TextInputEditText) findViewById(R.id.postcode);
        emailInput = (TextInputEditText) findViewById(R.id.email);
        mobileInput = (TextInputEditText) findViewById(R.id.mobile);
        depositMoneyLayout = (LinearLayout) findViewById(R.id.deposit_money);
        rushpayLayout = (LinearLayout) findViewById(R.id.llRushpay);
        apcopayLayout = (LinearLayout) findViewById(R.id.llApcopay);
        upiInput = (TextInputEditText) findViewById(R.id.txtUpi);
        upiLayout = (TextInputLayout) findViewById(R.id.layoutUpi);
        webView = (WebView) findViewById(R.id.webView);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        progressDialog = new LoadingDialogHelper(PaymeroUserDetailsActivity.this);
    }
    
    private void initializeServices() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logger).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://payments.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        api = retrofitBuilder.client(client).build().create(ApiService.class);
    }
    
    private void setupUserId() {
        SharedPreferences prefs = AppUtils.getPrefs(PaymeroUserDetailsActivity.this);
        userId = prefs.getString("sp_emp_id", null);
    }
    
    private void configureUpiLayout() {
        if (gateway.equals("PaymeroUPI") || gateway.equals("ZenpayUPI") || gateway.equals("SabpaisaUPI")) {
            upiLayout.setVisibility(View.VISIBLE);
        }
    }
    
    private void setupClickListeners() {
        depositMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String firstname = firstNameInput.getText().toString();
                String lastname = lastNameInput.getText().toString();
                String email = emailInput.getText().toString();
                String mobile = mobileInput.getText().toString();
                String city = cityInput.getText().toString();
                String postcode = postcodeInput.getText().toString();
                String address = addressInput.getText().toString();
                String upi = upiInput.getText().toString();
                if (firstname.equals("") || lastname.equals("") || email.equals("") || mobile.equals("") || city.equals("") || postcode.equals("")) {
                    Toast.makeText(PaymeroUserDetailsActivity.this, "Please input all data correctly!", Toast.LENGTH_SHORT).show();
                } else {
                    if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid email", Toast.LENGTH_SHORT).show();
                    } else if (!mobile.matches("[6-9][0-9]{9}")) {
                        Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid mobile no.", Toast.LENGTH_SHORT).show();
                    } else if (postcode.length() != 6) {
                        Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid postcode", Toast.LENGTH_SHORT).show();
                    } else if (gateway.equals("PaymeroUPI")) {
                        Pattern pattern = Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
                        Matcher matcher = pattern.matcher(upi);
                        if (upi.equals("")) {
                            Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter UPI id", Toast.LENGTH_SHORT).show();
                        } else if (!matcher.matches()) {
                            Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid UPI id", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(PaymeroUserDetailsActivity.this, PaymeroUPIActivity.class);
                            intent.putExtra("AMOUNT", amount);
                            intent.putExtra("UPI", upi);
                            intent.putExtra("firstname", firstname);
                            intent.putExtra("lastname", lastname);
                            intent.putExtra("email", email);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("city", city);
                            intent.putExtra("address", address);
                            intent.putExtra("postcode", postcode);
                            startActivity(intent);
                            finish();
                        }
                    } else if (gateway.equals("PaymeroWallet")) {
                        Intent intent = new Intent(PaymeroUserDetailsActivity.this, PaymeroWalletSelectionActivity.class);
                        intent.putExtra("AMOUNT", amount);
                        intent.putExtra("firstname", firstname);
                        intent.putExtra("lastname", lastname);
                        intent.putExtra("email", email);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("city", city);
                        intent.putExtra("address", address);
                        intent.putExtra("postcode", postcode);
                        startActivity(intent);
                        finish();
                    } else if (gateway.equals("PaymeroNetBanking")) {
                        Intent intent = new Intent(PaymeroUserDetailsActivity.this, PaymeroBankSelectionActivity.class);
                        intent.putExtra("AMOUNT", amount);
                        intent.putExtra("firstname", firstname);
                        intent.putExtra("lastname", lastname);
                        intent.putExtra("email", email);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("city", city);
                        intent.putExtra("address", address);
                        intent.putExtra("postcode", postcode);
                        startActivity(intent);
                        finish();
                    } else if (gateway.equals("SabpaisaNetBanking")) {
                        progressDialog.loadingDialog.show();
                        String firstname12 = firstNameInput.getText().toString();
                        String lastname12 = lastNameInput.getText().toString();
                        String email12 = emailInput.getText().toString();
                        String mobile12 = mobileInput.getText().toString();
                        String city12 = cityInput.getText().toString();
                        String address12 = addressInput.getText().toString();
                        api.initiateSabpaisaNetBanking(userId, amount, city12, address12, firstname12, lastname12, email12, mobile12)
                            .enqueue(new PaymeroUserDetailsHtmlCallback(PaymeroUserDetailsActivity.this));
                    } else if (gateway.equals("SabpaisaUPI")) {
                        Pattern pattern = Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
                        Matcher matcher = pattern.matcher(upi);
                        if (upi.equals("")) {
                            Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter UPI id", Toast.LENGTH_SHORT).show();
                        } else if (matcher.matches()) {
                            progressDialog.loadingDialog.show();
                            String firstname1 = firstNameInput.getText().toString();
                            String lastname1 = lastNameInput.getText().toString();
                            String email1 = emailInput.getText().toString();
                            String mobile1 = mobileInput.getText().toString();
                            String city1 = cityInput.getText().toString();
                            String address1 = addressInput.getText().toString();
                            String postcode1 = postcodeInput.getText().toString();
                            String upiid1 = upiInput.getText().toString();
                            api.initiateSabpaisaUpi(userId, amount, city1, address1, firstname1, lastname1, email1, mobile1, postcode1, upiid1)
                                .enqueue(new PaymeroUserDetailsUrlCallback(PaymeroUserDetailsActivity.this));
                        } else {
                            Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid UPI id", Toast.LENGTH_SHORT).show();
                        }
                    } else if (gateway.equals("JTUPI")) {
                        if (ContextCompat.checkSelfPermission(PaymeroUserDetailsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PaymeroUserDetailsActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1221);
                        } else {
                            startLocationPayment();
                        }
                    } else if (gateway.equals("JTNetBanking")) {
                        if (ContextCompat.checkSelfPermission(PaymeroUserDetailsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PaymeroUserDetailsActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1221);
                        } else {
                            startLocationPayment();
                        }
                    } else if (gateway.equals("Apcopay")) {
                        progressDialog.loadingDialog.show();
                        String firstname12 = firstNameInput.getText().toString();
                        String lastname12 = lastNameInput.getText().toString();
                        String email12 = emailInput.getText().toString();
                        String mobile12 = mobileInput.getText().toString();
                        String city12 = cityInput.getText().toString();
                        String postcode12 = postcodeInput.getText().toString();
                        String address12 = addressInput.getText().toString();
                        api.initiateJnet(userId, amount, address12, firstname12, lastname12, email12, mobile12, city12, postcode12, "jnet")
                            .enqueue(new JnetCallback(PaymeroUserDetailsActivity.this));
                    } else if (gateway.equals("Rushpay")) {
                        DepositRushHtmlPage();
                    } else if (gateway.equals("Instamojo")) {
                        progressDialog.loadingDialog.show();
                        String firstname12 = firstNameInput.getText().toString();
                        String lastname12 = lastNameInput.getText().toString();
                        String email12 = emailInput.getText().toString();
                        String mobile12 = mobileInput.getText().toString();
                        String city12 = cityInput.getText().toString();
                        String postcode12 = postcodeInput.getText().toString();
                        String address12 = addressInput.getText().toString();
                        api.initiateInstamojo(userId, amount, address12, firstname12, lastname12, email12, mobile12, city12, postcode12)
                            .enqueue(new InstamojoCallback(PaymeroUserDetailsActivity.this));
                    } else if (gateway.equals("Pay5")) {
                        progressDialog.loadingDialog.show();
                        String firstname12 = firstNameInput.getText().toString();
                        String lastname12 = lastNameInput.getText().toString();
                        String email12 = emailInput.getText().toString();
                        String mobile12 = mobileInput.getText().toString();
                        String city12 = cityInput.getText().toString();
                        String postcode12 = postcodeInput.getText().toString();
                        String address12 = addressInput.getText().toString();
                        api.initiatePay5(userId, amount, address12, firstname12, lastname12, email12, mobile12, city12, postcode12)
                            .enqueue(new Pay5Callback(PaymeroUserDetailsActivity.this));
                    } else if (gateway.equals("Grezpay")) {
                        deposit();
                    } else if (gateway.equals("Zaakpay")) {
                        Zaakpay();
                    } else if (gateway.equals("Atompay")) {
                        Atompay();
                    } else if (gateway.equals("ZenpayNetBanking")) {
                        ZenpayNetBanking();
                    } else if (gateway.equals("ZenpayUPI")) {
                        Pattern pattern = Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
                        Matcher matcher = pattern.matcher(upi);
                        if (upi.equals("")) {
                            Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter UPI id", Toast.LENGTH_SHORT).show();
                        } else if (matcher.matches()) {
                            depositMoney(PaymeroUserDetailsActivity.this);
                        } else {
                            Toast.makeText(PaymeroUserDetailsActivity.this, "Please enter valid UPI id", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }
    
    private void loadUserProfile() {
        try {
            progressDialog.loadingDialog.show();
            ValueEncoder encoder1 = new ValueEncoder();
            api.loadProfile(
                ValueEncoder.toText(encoder1.encode(userId))
            ).enqueue(new ProfileCallback(PaymeroUserDetailsActivity.this, encoder1));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        progressDialog.loadingDialog.show();
        SharedPreferences prefs = AppUtils.getPrefs(PaymeroUserDetailsActivity.this);
        String PLAYER_ID = prefs.getString("sp_emp_id", null);
        api.loadUserDetails(
            PLAYER_ID
        ).enqueue(new UserDetailsCallback(PaymeroUserDetailsActivity.this));
    }

    public static void depositMoney(PaymeroUserDetailsActivity activity) {
        try {
            activity.progressDialog.loadingDialog.show();
            String firstname = activity.firstNameInput.getText().toString();
            String lastname = activity.lastNameInput.getText().toString();
            String email = activity.emailInput.getText().toString();
            String mobile = activity.mobileInput.getText().toString();
            String city = activity.cityInput.getText().toString();
            String postcode = activity.postcodeInput.getText().toString();
            String address = activity.addressInput.getText().toString();
            String upi = activity.upiInput.getText().toString();
            ValueEncoder encoder1 = new ValueEncoder();
            ApiService apiService = activity.api;
            apiService.startPayment(ValueEncoder.toText(encoder1.encode(activity.userId)), ValueEncoder.toText(encoder1.encode(activity.amount)),
                    ValueEncoder.toText(encoder1.encode(address)), ValueEncoder.toText(encoder1.encode(firstname)),
                    ValueEncoder.toText(encoder1.encode(lastname)), ValueEncoder.toText(encoder1.encode(email)),
                    ValueEncoder.toText(encoder1.encode(mobile)), ValueEncoder.toText(encoder1.encode(city)),
                    ValueEncoder.toText(encoder1.encode(postcode)), ValueEncoder.toText(encoder1.encode(upi)))
                    .enqueue(new PaymentSubmitCallback(activity));
        } catch (Exception exception) {
            Log.i("PaymeroUserDetail", "Exception: " + exception.getMessage());
        }
    }

    public static void checkPaymentStatus(PaymeroUserDetailsActivity activity) {
        try {
            activity.progressDialog.loadingDialog.show();
            ValueEncoder encoder1 = new ValueEncoder();
            activity.api.getPaymentStatus(ValueEncoder.toText(encoder1.encode(activity.userId)))
                    .enqueue(new PaymentStatusCallback(activity, encoder1));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void startLocationPayment() {
        try {

            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || networkEnabled) {

                if (networkEnabled) {
                    try {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                60000,
                                10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }

                if (gpsEnabled) {
                    if (lastLocation == null) {
                        try {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                    60000,
                                    10, this);
                            if (locationManager != null) {
                                lastLocation = locationManager
                                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (lastLocation != null) {
                                    latitude = lastLocation.getLatitude();
                                    longitude = lastLocation.getLongitude();
                                }
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a known location, fall back to one of the preset coordinates
        if (lastLocation == null) {
            Random rand = new Random();
            int randomIndex = rand.nextInt(coordinateCount);

            latitude = latitudes[randomIndex];
            longitude = longitudes[randomIndex];
        }

        if (gateway.equals("JTUPI")) {
            try {
                progressDialog.loadingDialog.show();
                String firstname1 = firstNameInput.getText().toString();
                String lastname1 = lastNameInput.getText().toString();
                String email1 = emailInput.getText().toString();
                String mobile1 = mobileInput.getText().toString();
                String city1 = cityInput.getText().toString();
                String postcode1 = postcodeInput.getText().toString();
                String address1 = addressInput.getText().toString();
                ValueEncoder encoder1 = new ValueEncoder();
                ApiService apiService = api;
                apiService.initiateJtPayment(ValueEncoder.toText(encoder1.encode(userId)), ValueEncoder.toText(encoder1.encode(amount)),
                        ValueEncoder.toText(encoder1.encode(address1)), ValueEncoder.toText(encoder1.encode(firstname1)),
                        ValueEncoder.toText(encoder1.encode(lastname1)), ValueEncoder.toText(encoder1.encode(email1)),
                        ValueEncoder.toText(encoder1.encode(mobile1)), ValueEncoder.toText(encoder1.encode(city1)),
                        ValueEncoder.toText(encoder1.encode(postcode1)), ValueEncoder.toText(encoder1.encode("UPIINTENT")),
                        ValueEncoder.toText(encoder1.encode(String.valueOf(latitude))),
                        ValueEncoder.toText(encoder1.encode(String.valueOf(longitude))),
                        ValueEncoder.toText(encoder1.encode("Poker")))
                        .enqueue(new UpiPaymentHandler(PaymeroUserDetailsActivity.this, encoder1));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (gateway.equals("JTNetBanking")) {
            try {
                progressDialog.loadingDialog.show();
                String firstname1 = firstNameInput.getText().toString();
                String lastname1 = lastNameInput.getText().toString();
                String email1 = emailInput.getText().toString();
                String mobile1 = mobileInput.getText().toString();
                String city1 = cityInput.getText().toString();
                String postcode1 = postcodeInput.getText().toString();
                String address1 = addressInput.getText().toString();
                ValueEncoder encoder1 = new ValueEncoder();
                ApiService apiService = api;
                apiService.initiateJtPayment(ValueEncoder.toText(encoder1.encode(userId)), ValueEncoder.toText(encoder1.encode(amount)),
                        ValueEncoder.toText(encoder1.encode(address1)), ValueEncoder.toText(encoder1.encode(firstname1)),
                        ValueEncoder.toText(encoder1.encode(lastname1)), ValueEncoder.toText(encoder1.encode(email1)),
                        ValueEncoder.toText(encoder1.encode(mobile1)), ValueEncoder.toText(encoder1.encode(city1)),
                        ValueEncoder.toText(encoder1.encode(postcode1)), "",
                        ValueEncoder.toText(encoder1.encode(String.valueOf(latitude))),
                        ValueEncoder.toText(encoder1.encode(String.valueOf(longitude))),
                        ValueEncoder.toText(encoder1.encode("Poker")))
                        .enqueue(new UpiNetBankingCallback(PaymeroUserDetailsActivity.this, encoder1));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    public void Zaakpay() {
        try {
            progressDialog.loadingDialog.show();
            String firstname = firstNameInput.getText().toString();
            String lastname = lastNameInput.getText().toString();
            String email = emailInput.getText().toString();
            String mobile = mobileInput.getText().toString();
            String city = cityInput.getText().toString();
            String postcode = postcodeInput.getText().toString();
            String address = addressInput.getText().toString();
            ValueEncoder encoder1 = new ValueEncoder();
            ApiService apiService = api;
            apiService.initiateZaakpay(ValueEncoder.toText(encoder1.encode(userId)), ValueEncoder.toText(encoder1.encode(amount)),
                    ValueEncoder.toText(encoder1.encode(address)), ValueEncoder.toText(encoder1.encode(firstname)),
                    ValueEncoder.toText(encoder1.encode(lastname)), ValueEncoder.toText(encoder1.encode(email)),
                    ValueEncoder.toText(encoder1.encode(mobile)), ValueEncoder.toText(encoder1.encode(city)),
                    ValueEncoder.toText(encoder1.encode(postcode)))
                    .enqueue(new ZaakpayCallback(PaymeroUserDetailsActivity.this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void Atompay() {
        try {
            progressDialog.loadingDialog.show();
            String firstname = firstNameInput.getText().toString();
            String lastname = lastNameInput.getText().toString();
            String email = emailInput.getText().toString();
            String mobile = mobileInput.getText().toString();
            String city = cityInput.getText().toString();
            String postcode = postcodeInput.getText().toString();
            String address = addressInput.getText().toString();
            ValueEncoder encoder1 = new ValueEncoder();
            ApiService apiService = api;
            apiService.initiateAtompay(ValueEncoder.toText(encoder1.encode(userId)), ValueEncoder.toText(encoder1.encode(amount)),
                    ValueEncoder.toText(encoder1.encode(address)), ValueEncoder.toText(encoder1.encode(firstname)),
                    ValueEncoder.toText(encoder1.encode(lastname)), ValueEncoder.toText(encoder1.encode(email)),
                    ValueEncoder.toText(encoder1.encode(mobile)), ValueEncoder.toText(encoder1.encode(city)),
                    ValueEncoder.toText(encoder1.encode(postcode)))
                    .enqueue(new AtompayCallback(PaymeroUserDetailsActivity.this));
        } catch (Exception exception) {
            Log.i("PaymeroUserDetail", "Exception: " + exception.getMessage());
        }
    }

    public void deposit() {
        try {
            progressDialog.loadingDialog.show();
            Log.d("PaymeroUserDetail", "user_id: " + userId);
            String firstname = firstNameInput.getText().toString();
            String lastname = lastNameInput.getText().toString();
            String email = emailInput.getText().toString();
            String mobile = mobileInput.getText().toString();
            String city = cityInput.getText().toString();
            String postcode = postcodeInput.getText().toString();
            String address = addressInput.getText().toString();
            ValueEncoder encoder1 = new ValueEncoder();
            ApiService apiService = api;
            apiService.initiateGrezpay(ValueEncoder.toText(encoder1.encode(userId)), ValueEncoder.toText(encoder1.encode(amount)),
                    ValueEncoder.toText(encoder1.encode(address)), ValueEncoder.toText(encoder1.encode(firstname)),
                    ValueEncoder.toText(encoder1.encode(lastname)), ValueEncoder.toText(encoder1.encode(email)),
                    ValueEncoder.toText(encoder1.encode(mobile)), ValueEncoder.toText(encoder1.encode(city)),
                    ValueEncoder.toText(encoder1.encode(postcode)), ValueEncoder.toText(encoder1.encode(referenceId)))
                    .enqueue(new GrezpayCallback(PaymeroUserDetailsActivity.this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void showPaymentInProcessDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PaymeroUserDetailsActivity.this);
        builder.setCancelable(false);
        Drawable icon = getResources().getDrawable(R.drawable.ic_warning_20);
        DialogInterface.OnClickListener onClickListener = new DashboardBackListener(PaymeroUserDetailsActivity.this);
        String okText = "Ok";
        String title = "Payment Status";
        String message = "Your payment is in process";
        builder.setIcon(icon);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okText, onClickListener);
        builder.create().show();
    }

    /** Asks for the details the profile and the stored preferences could not fill (email or address). */
    public static void promptMissingDetails(PaymeroUserDetailsActivity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setIcon(activity.getResources().getDrawable(R.drawable.ic_warning_20));
        builder.setTitle("Profile Details");
        builder.setMessage("Please enter your email and address to continue");
        builder.setPositiveButton("Ok", null);
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4600) {
            if (data == null) {
                Log.e("PaymeroUserDetail", "Intent Data is null. User cancelled");
                return;
            }

            String message = data.getStringExtra("response");
            // Parsing the Response
            if (message == null) {
                Log.d("PaymeroUserDetail", "Payment Response is null");
                return;
            }

            Map<String, String> parameters = parseQueryString(message);
            message = parameters.get("Status").equalsIgnoreCase("Success") ? "Your transaction is success" : "Your transaction is failed";
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PaymeroUserDetailsActivity.this);
            builder.setCancelable(false);
            Drawable icon = getResources().getDrawable(R.drawable.ic_warning_20);
            DialogInterface.OnClickListener onClickListener = new DashboardExitListener(PaymeroUserDetailsActivity.this);
            String okText = "Ok";
            String title = "Payment Status";
            builder.setIcon(icon);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(okText, onClickListener);
            builder.create().show();

        } else if (requestCode == 4400) {
            if (data == null) {
                Log.e("PaymeroUserDetail", "Intent Data is null. User cancelled");
                showPaymentInProcessDialog();
                return;
            } else {
                String message = data.getStringExtra("response");
                // Parsing the Response
                if (message == null) {
                    Log.d("PaymeroUserDetail", "Payment Response is null");
                    showPaymentInProcessDialog();
                    return;
                } else {
                    Map<String, String> parameters = parseQueryString(message);
                    message = parameters.get("Status").equalsIgnoreCase("Success") ? "Your transaction is success" : "Your transaction is failed";
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PaymeroUserDetailsActivity.this);
                    builder.setCancelable(false);
                    Drawable icon = getResources().getDrawable(R.drawable.ic_warning_20);
                    DialogInterface.OnClickListener onClickListener = new DashboardHomeListener(PaymeroUserDetailsActivity.this);
                    String okText = "Ok";
                    String title = "Payment Status";
                    builder.setIcon(icon);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(okText, onClickListener);
                    builder.create().show();
                }
            }
        } else if (requestCode == 4500) {
            if (data == null) {
                Log.e("PaymeroUserDetail", "Intent Data is null. User cancelled");
                return;
            }

            String message = data.getStringExtra("response");
            // Parsing the Response
            if (message == null) {
                Log.d("PaymeroUserDetail", "Payment Response is null");
            } else {

                Map<String, String> parameters = parseQueryString(message);
                message = parameters.get("Status").equalsIgnoreCase("Success") ? "Your transaction is success" : "Your transaction is failed";
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PaymeroUserDetailsActivity.this);
                builder.setCancelable(false);
                Drawable icon = getResources().getDrawable(R.drawable.ic_warning_20);
                DialogInterface.OnClickListener onClickListener = new DashboardLaunchListener(PaymeroUserDetailsActivity.this);
                String okText = "Ok";
                String title = "Payment Status";
                builder.setIcon(icon);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(okText, onClickListener);
                builder.create().show();
            }
        }
    }

    public final Map<String, String> parseQueryString(String parameters) {
        String keyValuePairs[] = parameters.split("&");

        Map<String, String> parameterMap = new HashMap<String, String>();

        for (String keyValuePair : keyValuePairs) {
            String[] keyValue = keyValuePair.split("=", 2);
            parameterMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return parameterMap;
    }

    public void ZenpayNetBanking() {
        try {
            progressDialog.loadingDialog.show();
            String firstname = firstNameInput.getText().toString();
            String lastname = lastNameInput.getText().toString();
            String email = emailInput.getText().toString();
            String mobile = mobileInput.getText().toString();
            String city = cityInput.getText().toString();
            String postcode = postcodeInput.getText().toString();
            String address = addressInput.getText().toString();
            ValueEncoder encoder1 = new ValueEncoder();
            ApiService apiService = api;
            apiService.initiateZenpayNetBanking(ValueEncoder.toText(encoder1.encode(userId)), ValueEncoder.toText(encoder1.encode(amount)),
                    ValueEncoder.toText(encoder1.encode(address)), ValueEncoder.toText(encoder1.encode(firstname)),
                    ValueEncoder.toText(encoder1.encode(lastname)), ValueEncoder.toText(encoder1.encode(email)),
                    ValueEncoder.toText(encoder1.encode(mobile)), ValueEncoder.toText(encoder1.encode(city)),
                    ValueEncoder.toText(encoder1.encode(postcode)))
                    .enqueue(new ZenpayNetBankingCallback(PaymeroUserDetailsActivity.this));
        } catch (Exception exception) {
            Log.i("PaymeroUserDetail", "Exception: " + exception.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1221) {
            if (ContextCompat.checkSelfPermission(PaymeroUserDetailsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocationPayment();
            } else {
                MaterialAlertDialogBuilder builder;
                DialogInterface.OnClickListener onClickListener;
                String message, title, okText;

                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    builder = new MaterialAlertDialogBuilder(PaymeroUserDetailsActivity.this);
                    builder.setCancelable(false);
                    Drawable icon = getResources().getDrawable(R.drawable.ic_warning_20);
                    onClickListener = new LocationPermissionListener(PaymeroUserDetailsActivity.this);
                    message = "Location permission is required for payment";
                    title = "Location Permission";
                    okText = "Ok";
                    builder.setIcon(icon);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(okText, onClickListener);
                    builder.create().show();
                } else {
                    builder = new MaterialAlertDialogBuilder(PaymeroUserDetailsActivity.this);
                    builder.setCancelable(false);
                    Drawable icon = getResources().getDrawable(R.drawable.ic_warning_20);
                    onClickListener = new SettingsPermissionListener(PaymeroUserDetailsActivity.this);
                    message = "Location permission is required for payment. Go to settings and enable it";
                    title = "Location Permission";
                    okText = "Ok";
                    builder.setIcon(icon);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton(okText, onClickListener);
                    builder.create().show();
                }

            }
        }
    }

    public void DepositRushHtmlPage() {
        try {
            progressDialog.loadingDialog.show();
            String firstname1 = firstNameInput.getText().toString();
            String lastname1 = lastNameInput.getText().toString();
            String email1 = emailInput.getText().toString();
            String mobile1 = mobileInput.getText().toString();
            String city1 = cityInput.getText().toString();
            String postcode1 = postcodeInput.getText().toString();
            String address1 = addressInput.getText().toString();
            ValueEncoder encoder1 = new ValueEncoder();
            ApiService apiService = api;
            apiService.initiateRushpay(ValueEncoder.toText(encoder1.encode(userId)), ValueEncoder.toText(encoder1.encode(amount)),
                    ValueEncoder.toText(encoder1.encode(address1)), ValueEncoder.toText(encoder1.encode(firstname1)),
                    ValueEncoder.toText(encoder1.encode(lastname1)), ValueEncoder.toText(encoder1.encode(email1)),
                    ValueEncoder.toText(encoder1.encode(mobile1)), ValueEncoder.toText(encoder1.encode(city1)))
                    .enqueue(new RushpayCallback(PaymeroUserDetailsActivity.this, encoder1));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void loadPageUrl(PaymeroUserDetailsActivity activity, String pageUrl) {
        activity.progressDialog.loadingDialog.show();
        WebAppBridge webAppBridge1 = activity.new WebAppBridge(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.addJavascriptInterface(webAppBridge1, "AndroidFunction");
        activity.webView.setWebViewClient(new PaymeroUserDetailsWebClient(activity));
        activity.webView.getSettings().setLoadsImagesAutomatically(true);
        activity.webView.getSettings().setDomStorageEnabled(true);
        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        activity.webView.getSettings().setLoadWithOverviewMode(true);
        activity.webView.getSettings().setUseWideViewPort(true);
        activity.webView.getSettings().setBuiltInZoomControls(false);
        activity.webView.getSettings().setSupportZoom(false);
        activity.webView.loadUrl(pageUrl);
    }

    public static void loadHtmlPage(PaymeroUserDetailsActivity activity, String pageData) {
        activity.progressDialog.loadingDialog.show();
        WebAppBridge webAppBridge1 = activity.new WebAppBridge(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.addJavascriptInterface(webAppBridge1, "AndroidFunction");
        activity.webView.setWebViewClient(new PaymeroUserDetailsSabpaisaWebClient(activity));
        activity.webView.getSettings().setLoadsImagesAutomatically(true);
        activity.webView.getSettings().setDomStorageEnabled(true);
        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        activity.webView.getSettings().setLoadWithOverviewMode(true);
        activity.webView.getSettings().setUseWideViewPort(true);
        activity.webView.getSettings().setBuiltInZoomControls(false);
        activity.webView.getSettings().setSupportZoom(false);
        activity.webView.loadData(pageData, "text/html; charset=utf-8", "UTF-8");
    }

    public class WebAppBridge {
        public WebAppBridge(Context context) {

        }

        @JavascriptInterface
        public void doneClick() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(PaymeroUserDetailsActivity.this, ActivityDashboard.class);
                    startActivity(i);
                }
            });
        }
    }

    public void onRushApcopayOk(View view) {
        startActivity(new Intent(this, ActivityDashboard.class));
    }
}
