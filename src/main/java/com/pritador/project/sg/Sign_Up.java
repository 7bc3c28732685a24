/*
 * Runs the registration screen: onCreate builds the Retrofit ApiService, requests the state list
 * through SignUpResponseCallback, attaches the state and city spinner listeners and tries to fill
 * latitude and longitude. sign_up validates the form locally and then sends the mobile number to
 * blockMobile, handing every form value to SignUpResponseCallback2. registerUser sends the full
 * registration, and on a "200" code stores the new profile in shared preferences and moves to
 * OtpVerification. The public fields are the state these outside callbacks and listeners work on,
 * since each of them receives the activity itself.
 */
package com.pritador.project.sg;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import data.api.ApiService;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.project.ls.OtpVerification;
import com.pritador.project.sg.pojo.SaveData;

import common.Helpers;

import device.DeviceIdHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.City;
import model.State;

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

import ui.CaptchaRefresher;
import app.ui.LoadingDialogHelper;
import app.ui.SignUpLocationCallback;
import app.ui.SignUpResponseCallback;
import app.ui.SignUpResponseCallback2;
import app.ui.SignUpSpinnerListener;
import app.ui.SignUpSpinnerListener2;
import app.ui.TermsCallback;

import utils.AppUtils;

/**
 * Also registers itself as a LocationListener for network and GPS updates, but its callbacks are
 * empty, so the coordinates sent at registration are whatever latitude and longitude hold at that
 * moment.
 */
public class Sign_Up extends AppCompatActivity implements LocationListener {


    public LoadingDialogHelper loader;
    /**
     * Is 0 while the referral code layout is hidden and 1 while it is shown; looking_around flips
     * it.
     */
    public int mToggleState = DEFAULT_VALUE;
    public static final int DEFAULT_VALUE =0;
    public TextInputEditText emailEt, passwordEt, userMobileEt, nameEt, lastNameEt,
            confirmPasswordEt, referralCodeEt, addressEt, pincodeEt;
    public MaterialCheckBox termsCheckBox;
    /**
     * Start empty, so sign_up rejects the form until something stores a selected state and city
     * here.
     */
    public String city = "", state = "";
    public TextView termsLabel;
    /**
     * Mirrors the terms checkbox and is read by sign_up as one of the last checks.
     */
    public boolean termsAccepted;

    public TextInputLayout referralCodeLayout;
    public ImageView mRegen;
    public CaptchaImageView mImage;

    public ApiService apiService;
    public Spinner stateSpinner, citySpinner;
    public List<State> states = new ArrayList<>();
    /**
     * Holds the "Select State" placeholder at index 0, so stateNames[i] names states[i - 1]: the
     * first parsed state is stateNames[1] and states[0].
     */
    public List<String> stateNames = new ArrayList<>();
    public List<City> cities = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();

    public Location lastLocation;
    public LocationManager locationManager;
    public boolean gpsEnabled = false, networkEnabled = false;
    /**
     * Default to 0.0 and change only when a last known location is found here or set from outside
     * this class.
     */
    public double latitude, longitude;

    public Sign_Up() {

    }

    /**
     * Expects a JSON object whose "Code" is "200" and whose "data" array holds objects with "id"
     * and "state". For example {"Code":"200","data":[{"id":"5","state":"Goa"}]} adds one State and
     * makes the spinner list "Select State", "Goa". Any other code shows the server "message" in a
     * toast instead.
     */
    public static void parseStates(Sign_Up up, String s) {
        up.stateNames.add("Select State");
        try {
            JSONObject object = new JSONObject(s);
            new ArrayList<>();
            // optString returns "" for a missing key, so a response without "Code" takes the else
            // branch rather than throwing.
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws JSONException when "id" or "state" is missing, which ends
                    // the loop early: entries already added stay in both lists and the adapter
                    // below is not set.
                    State stateItem = new State(jsonObject.getString("id"), jsonObject.getString("state"));
                    up.states.add(stateItem);
                    up.stateNames.add(jsonObject.getString("state"));
                }
                // The adapter wraps stateNames itself, so spinner position 0 is always the
                // placeholder.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(up.getApplicationContext(),
                        com.pritador.game.eight.R.layout.simple_list_item_1, up.stateNames);
                adapter.setDropDownViewResource(com.pritador.game.eight.R.layout.simple_list_item_1);
                up.stateSpinner.setAdapter(adapter);
            } else {
                Toast.makeText(up, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same response shape as parseStates, with "city" as the only field read from each entry.
     * cityNames is cleared first so the list of an earlier state does not stay in the city
     * spinner.
     */
    public static void parseCities(Sign_Up up, String s) {
        up.cityNames.clear();
        up.cityNames.add("Select City");
        try {
            JSONObject object = new JSONObject(s);
            new ArrayList<>();
            if (object.optString("Code").equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    City cityItem = new City(jsonObject.getString("city"));
                    up.cities.add(cityItem);
                    up.cityNames.add(jsonObject.getString("city"));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(up.getApplicationContext(),
                        com.pritador.game.eight.R.layout.simple_list_item_1, up.cityNames);
                adapter.setDropDownViewResource(com.pritador.game.eight.R.layout.simple_list_item_1);
                up.citySpinner.setAdapter(adapter);
            } else {
                Toast.makeText(up, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the registration with the current state, city, latitude and longitude fields, the
     * device IP, the ANDROID_ID and the fixed string "23.0" alongside the form values. The loader
     * is dismissed first in both callbacks. A "200" code saves the profile and opens
     * OtpVerification, "204" shows the message and clears the referral code, any other code only
     * shows the message, and a non-2xx response or network failure shows a generic retry toast.
     */
    public final void registerUser(String txtname, String txtlastname, String txtmail, String txtpassword,
            String txtmobile, String app, String deviceID, String txtreferralcode, String txtpincode,
            String txtAddress) {
        String deviceIP = AppUtils.getIpAddress(this);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        apiService.registerUser(txtname, txtlastname, txtmail, txtpassword, txtmobile, app, deviceID, "23.0",
                        state, city, txtreferralcode, deviceIP, androidId, latitude, longitude, txtAddress, txtpincode)
                .enqueue(new Callback<SaveData>() {
                    @Override
                    public void onResponse(Call<SaveData> call, Response<SaveData> response) {
                        loader.dismissLoading();
                        if (response.isSuccessful()) {
                            SaveData body = response.body();
                            if (body.getCode().equals("200")) {
                                String name = body.getData().getName();
                                String lastName = body.getData().getLastName();
                                String mobile = body.getData().getMobile();
                                String otp = body.getData().getOtp();
                                String dpId = body.getData().getDpId();
                                String email = body.getData().getEmail();
                                String userState = body.getData().getState();

                                // apply writes the preferences asynchronously, so the OTP screen
                                // is started without waiting for the disk write.
                                SharedPreferences.Editor editor = AppUtils.getPrefs(Sign_Up.this).edit();
                                editor.putString("sp_emp_id", dpId);
                                editor.putString("sp_email", email);
                                editor.putString("sp_emp_name", name);
                                editor.putString("sp_emp_last_name", lastName);
                                editor.putString("sp_emp_state", userState);
                                editor.putString("sp_emp_contact", mobile);
                                // The account is stored as "Inactive" here; Sign_in writes
                                // "Active" only after a successful login.
                                editor.putString("sp_emp_contact_status", "Inactive");
                                editor.apply();

                                Intent intent = new Intent(Sign_Up.this, OtpVerification.class);
                                intent.putExtra("phone", mobile);
                                intent.putExtra("otp", otp);
                                intent.putExtra("app", app);
                                intent.putExtra("name", name);
                                // Passes 1 as "from", the same value Sign_in sends when it routes
                                // an unverified number to OtpVerification.
                                intent.putExtra("from", 1);
                                startActivity(intent);
                                // Finishing removes the filled-in form from the back stack, so
                                // Back from the OTP screen does not return here.
                                finish();
                            } else if (body.getCode().equals("204")) {
                                Toast.makeText(Sign_Up.this, body.getMessage(), Toast.LENGTH_LONG).show();
                                // The only non-success code that also edits the form: the referral
                                // code is cleared so the user can resubmit without it.
                                referralCodeEt.setText("");
                            } else {
                                Toast.makeText(Sign_Up.this, body.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(Sign_Up.this, "Registration failed, please try again", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveData> call, Throwable t) {
                        loader.dismissLoading();
                        t.printStackTrace();
                        Toast.makeText(Sign_Up.this, "Registration failed, please try again", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pritador.game.eight.R.layout.activity_sign_up);
        getSupportActionBar().hide();

        stateSpinner = findViewById(com.pritador.game.eight.R.id.spinner_state);
        citySpinner = findViewById(com.pritador.game.eight.R.id.spinner_city);


        termsCheckBox = findViewById(com.pritador.game.eight.R.id.checkBox);
        termsLabel = findViewById(com.pritador.game.eight.R.id.lblTerms);
        // Keeps termsAccepted equal to the checkbox state on both checking and unchecking.
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    termsAccepted = true;
                }
                else {
                    termsAccepted = false;
                }
            }
        });

        termsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader is shown before the request; TermsCallback receives the activity and
                // handles the response.
                loader.loadingDialog.show();
                apiService.getTermsCondition().enqueue(new TermsCallback(Sign_Up.this));
            }
        });

        // ORs in the underline flag so the label's existing paint flags are kept.
        termsLabel.setPaintFlags(termsLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        mRegen = findViewById(com.pritador.game.eight.R.id.regen);
        TextInputEditText mValue = findViewById(com.pritador.game.eight.R.id.captchaInput);
        mImage = findViewById(com.pritador.game.eight.R.id.image);
        mImage.setIsDotNeeded(true);
        mRegen.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                // Posting the refresher puts the captcha regeneration on the image view's UI
                // queue, after the current click handling finishes.
                CaptchaRefresher refresher = new CaptchaRefresher(mImage);
                mImage.post(refresher);
            }
        });

        emailEt = findViewById(com.pritador.game.eight.R.id.txtEmail);
        passwordEt = findViewById(com.pritador.game.eight.R.id.create_password_et);
        confirmPasswordEt = findViewById(com.pritador.game.eight.R.id.conform_password_et);
        userMobileEt = findViewById(com.pritador.game.eight.R.id.user_mobile_et);

        nameEt = findViewById(com.pritador.game.eight.R.id.name_edt);
        lastNameEt = findViewById(com.pritador.game.eight.R.id.last_name_edt);
        referralCodeEt = findViewById(com.pritador.game.eight.R.id.create_Referal_code_et);
        referralCodeLayout = findViewById(com.pritador.game.eight.R.id.referral_code_text);
        pincodeEt = findViewById(com.pritador.game.eight.R.id.txtPincode);
        addressEt = findViewById(com.pritador.game.eight.R.id.txtAddress);


        loader = new LoadingDialogHelper(this);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing, so request and response bodies, passwords
        // included, are not written to the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        // Lenient Gson accepts slightly malformed JSON from the server instead of failing the
        // call.
        Gson gson = new GsonBuilder().setLenient().create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"));
        // Retrofit tries converters in the order they were added, so String and primitive response
        // types go to the scalars converter and other types, such as SaveData, fall through to
        // Gson.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(httpClient).build().create(ApiService.class);
        try {
            // The try only catches exceptions thrown while creating or queueing the call; network
            // and HTTP errors arrive in the callback.
            apiService.getStateList().enqueue(new SignUpResponseCallback(this));
        } catch (Exception e) {
            // Handle exceptions
            e.printStackTrace();
        }

        // Both listeners receive the activity, so they can reach the lists, spinners and
        // ApiService held in its fields.
        stateSpinner.setOnItemSelectedListener(new SignUpSpinnerListener(this));
        citySpinner.setOnItemSelectedListener(new SignUpSpinnerListener2(this));
        //****************************************Location***********************************************
        try {
            locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
            // getting status of GPS
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With neither provider enabled the coordinates are requested from the server instead,
            // with the loader shown while that call runs.
            if(!gpsEnabled && !networkEnabled) {
                loader.loadingDialog.show();
                apiService.getLatitudeLongitude().enqueue(new SignUpLocationCallback(this));
            }
            else{
                if (networkEnabled) {
                    try {
                        // Asks for updates at most every 60,000 ms (1000 * 60 * 1) and only after
                        // 10 m of movement; a SecurityException is caught when location permission
                        // has not been granted.
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                1000 * 60 * 1,
                                10, this);
                        if (locationManager != null) {
                            // getLastKnownLocation may return null, for example on a fresh device,
                            // and latitude and longitude are then left unchanged.
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                if(gpsEnabled) {
                    // GPS is consulted only when the network provider gave no last location, so
                    // with both enabled and a network fix present the GPS provider is never
                    // registered.
                    if (lastLocation == null) {
                        try {
                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    1000 * 60 * 1,
                                    10, this);
                            if (locationManager != null) {
                                lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if ( lastLocation != null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }


        //****************************************Location***********************************************
        final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        // Prefills the email with the first Google account whose name is a valid email address
        // containing "@gmail.com" and disables the field so it cannot be edited; without such an
        // account the field stays editable and empty.
        for (Account account : AccountManager.get(this).getAccountsByType("com.google")) {
            if (emailPattern.matcher(account.name).matches()) {
                String possibleEmail = account.name;
                if(possibleEmail.contains("@gmail.com")) {
                    emailEt.setText(account.name);
                    emailEt.setEnabled(false);
                    break;
                }
            }
        }
    }

    /**
     * Runs an ordered chain of checks in which the first failing one sets the Snackbar message.
     * For example the first name "Ann" passes the letters-and-spaces pattern but fails the length
     * check with "First name field accept min. 4 character". Only when every check passes is the
     * loader shown and blockMobile queued, and the method returns before the Snackbar.
     */
    public void sign_up(View view) {
        String txtname = Helpers.getText(nameEt);
        String txtlastname = Helpers.getText(lastNameEt);
        String txtmail = Helpers.getText(emailEt);
        String txtpincode = Helpers.getText(pincodeEt);
        String txtAddress = Helpers.getText(addressEt);
        String txtreferralcode = Helpers.getText(referralCodeEt);
        String txtconfirmpassword = Helpers.getText(confirmPasswordEt);
        String txtpassword = Helpers.getText(passwordEt);
        String txtmobile = Helpers.getText(userMobileEt);
        String deviceID = DeviceIdHelper.from(this).getDeviceId();
        Pattern pattern;
        Matcher matcher;
        // Allows only ASCII letters and spaces, so "Ann Lee" passes while "Ann1" or "Zoë" fail.
        final String FULL_NAME_PATTERN= "^[a-zA-Z ]+$";
        pattern = Pattern.compile(FULL_NAME_PATTERN);
        matcher = pattern.matcher(txtname);
        String check = "";
        if(txtname.isEmpty()){
            check = "Please enter first name";
        }
        else if(!matcher.matches()){
            check = "First name field accept only alphabet character";
        }else if(!(txtname.length() > 3)){
            check = "First name field accept min. 4 character";
        }
        else if(txtlastname.isEmpty()){
            check = "Please enter last name";
        }
        else if(txtmail.isEmpty()) {
            check = "Please enter email id";
        }
        else if(!Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE).matcher(txtmail).matches()){
            check = "Please enter valid email id";
        }
        else if(!AppUtils.isNotEmpty(txtname,txtlastname,txtconfirmpassword,txtpassword,txtmobile, "playsatta",txtpincode, txtAddress))
        {
            check = "FIELDS CAN'T BE EMPTY!";
        }
        else if(state == "Select State" || state == ""){
            check = " SELECT STATE !!!";
        }
        else if(city == "Select City" || city == ""){
            check = " SELECT CITY !!!";
        }
        else if(!txtpassword.equals(txtconfirmpassword)){

            check = "PASSWORD MISMATCH!";
        }

        else if(!AppUtils.isValidMobile(txtmobile)) {
            check = "PLEASE ENTER VALID MOBILE NUMBER!";
        }
        else if(!termsAccepted){
            check = "Please Accept terms & conditions!";
        }
        else if(!mImage.getCaptchaCode().equalsIgnoreCase(Helpers.getText(findViewById(com.pritador.game.eight.R.id.captchaInput)))){
            check = "Please enter valid captcha";
        }
        else
        {
            loader.loadingDialog.show();
            try {

                // Registration is not sent from here: all form values and the fixed "playsatta"
                // app string go to SignUpResponseCallback2 together with the blockMobile call.
                apiService.blockMobile(txtmobile)
                        .enqueue(new SignUpResponseCallback2(this,
                                txtname,
                                txtlastname,
                                txtmail,
                                txtpassword,
                                txtmobile,
                                "playsatta",
                                deviceID,
                                txtreferralcode,
                                txtpincode,
                                txtAddress));

            } catch (Exception e) {
                // Handle exceptions
                e.printStackTrace();
            }
            return;
        }
        Snackbar.make(view, check, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Finishing this screen means Back from the sign-in screen does not return to a half-filled
     * form.
     */
    public void Log_in(View view) {
        startActivity(new Intent(Sign_Up.this, Sign_in.class));
        finish();
    }

    /**
     * Each tap flips the referral field: the first tap moves mToggleState from 0 to 1 and shows
     * it, the next sets it back to 0 and hides it.
     */
    public void looking_around(View view) {
        if (mToggleState == DEFAULT_VALUE) {
            mToggleState++;
            referralCodeLayout.setVisibility(View.VISIBLE);
        } else {
            referralCodeLayout.setVisibility(View.GONE);
            mToggleState = DEFAULT_VALUE;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the updates registered in onCreate; otherwise the location manager would keep
        // calling, and keep a reference to, a destroyed activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Empty, so incoming updates never change latitude or longitude.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }
}
