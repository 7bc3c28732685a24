/*
 * Runs the registration screen. onCreate wires the views, builds an ApiService and asks it for the
 * state list. The static populateStates and populateCities each take the activity and a JSON
 * string and fill the matching spinner. sign_up checks the fields in a fixed order, stops at the
 * first failure with one message, and otherwise sends an OTP request for the mobile number with a
 * RegistrationCallback carrying every entered value. submitRegistration sends the full register
 * request and hands its result to a RegisterCallback. That request adds device identifiers and the
 * state and city held in selectedState and selectedCity.
 */
package com.pritador.project.ls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import b9.e0_2;

import callbacks.CitySelectedListener;
import callbacks.RegisterCallback;
import callbacks.RegistrationCallback;
import callbacks.StateSelectedListener;
import callbacks.StatesCallback;
import callbacks.TermsCallback;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritador.game.eight.R;

import dialogs.LoadingDialog;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import models.City;
import models.State;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import network.ApiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import services.ApiService;

import session.SessionManager;

import utils.AppUtils;

import y9.k_2;

public class Sign_Up extends f_2 {

    public ApiService api;
    public ImageView regenButton;
    public CaptchaImageView captchaView;
    public Spinner stateSpinner, citySpinner;
    public LoadingDialog progressDialog;
    public RadioButton maleButton, femaleButton;
    public MaterialCheckBox termsCheckBox;
    public TextView termsLabel;
    /**
     * selectedState and selectedCity start empty and this class never assigns them again; sign_up
     * rejects them while empty or still equal to the spinner placeholders "Select State" and
     * "Select City".
     */
    public String selectedCity = "", selectedState = "";
    /**
     * stateNames and cityNames back the spinners and begin with a placeholder entry. On a first
     * fill, spinner position p above 0 matches index p - 1 in stateList or cityList.
     */
    public List<State> stateList = new ArrayList<>();
    public List<String> stateNames = new ArrayList<>();
    public List<City> cityList = new ArrayList<>();
    public List<String> cityNames = new ArrayList<>();

    public static final int DEFAULT_COUNT;
    /**
     * c toggles between 0 and 1 in looking_around to track whether the referral field is showing.
     */
    public int c;
    public LinearLayout stateLayout;
    public LinearLayout cityLayout;
    public TextInputEditText passwordEditText, confirmPasswordEditText, mobileEditText, nameEditText, lastNameEditText, referralCodeEditText;

    public TextInputLayout referralCodeLayout;
    /**
     * termsAccepted mirrors the terms checkbox through its change listener; sign_up refuses to go
     * on while it is false.
     */
    public boolean termsAccepted;

    /**
     * Each password field has its own visibility flag, so toggling one leaves the other field's
     * input type and icon unchanged.
     */
    public boolean passwordVisible = false;
    public boolean confirmPassordVisible = false;

    static {
        DEFAULT_COUNT = 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        y().c();

        stateSpinner = (Spinner) findViewById(R.id.spinner_state);
        citySpinner = (Spinner) findViewById(R.id.spinner_city);
        stateLayout = findViewById(R.id.llState);
        cityLayout = findViewById(R.id.llCity);
        termsCheckBox = findViewById(R.id.checkBox);
        termsLabel = findViewById(R.id.lblTerms);
        maleButton = findViewById(R.id.rbMale);
        femaleButton = findViewById(R.id.rbFemale);
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                termsAccepted = b;
            }
        });
        termsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown before the terms request goes out, and TermsCallback
                // is given this activity.
                progressDialog.dialog.show();
                api.getTerms()
                        .D(new TermsCallback(Sign_Up.this));
            }
        });
        regenButton = (ImageView) findViewById(R.id.regen);
        TextInputEditText captchaInput = findViewById(R.id.captchaInput);

        captchaView = (CaptchaImageView) findViewById(R.id.image);
        captchaView.setIsDotNeeded(true);

        regenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captchaView.refresh();
            }
        });
        TextInputEditText emailEditText = (TextInputEditText) findViewById(R.id.txtEmail);
        passwordEditText = (TextInputEditText) findViewById(R.id.create_password_et);
        confirmPasswordEditText = (TextInputEditText) findViewById(R.id.conform_password_et);
        mobileEditText = (TextInputEditText) findViewById(R.id.user_mobile_et);
        nameEditText = (TextInputEditText) findViewById(R.id.name_edt);
        lastNameEditText = findViewById(R.id.last_name_edt);
        referralCodeEditText = (TextInputEditText) findViewById(R.id.create_Referal_code_et);
        referralCodeLayout = findViewById(R.id.referral_code_text);
        progressDialog = new LoadingDialog(this);

        // Builds the HTTP client, the JSON configuration and the API service
        final p9.a loggingInterceptor = new p9.a();
        // The same p9.a instance is passed twice along with p9.a.a_2.NONE, and the resulting
        // builder is wrapped into the e0_2 client below.
        final e0_2.a httpClient = ApiUtils.httpClient(
                loggingInterceptor,
                p9.a.a_2.NONE,
                loggingInterceptor
        );

        e0_2 client = new e0_2(httpClient);
        ArrayList cloneEncryption = ApiUtils.newList(new ArrayList<>(), new ArrayList<>());
        e_2 ezyConfig = new e_2(
                o_2.d,
                c_2.IDENTITY,
                new HashMap<>(),

                false,
                false,
                false,

                true,
                false,
                true,
                false,
                x_2.DEFAULT, cloneEncryption

        );

        // The builder's d field goes to both the client factory and createService, so the JSON
        // handling and the service share one source.
        w9.o_2.b retrofitBuilder = ApiUtils.retrofitBuilder("https://backend.example/");

        k_2 converter = new k_2();
        final x9.a enryption = ApiUtils.createClientFactory(
                retrofitBuilder.d,
                converter,
                ezyConfig
        );

        // api is assigned before the states request and before any click handler can run, so every
        // later request can use it.
        api = ApiUtils.createService(
                retrofitBuilder.d,
                enryption,

                retrofitBuilder,
                client,
                ApiService.class
        );
        // The states request is made once per onCreate; an exception while building or sending it
        // is only printed and the screen keeps running.
        try {
            api.getStates().D(new StatesCallback(Sign_Up.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Spinner selection is handled by separate listener classes that each receive this
        // activity.
        stateSpinner.setOnItemSelectedListener(new StateSelectedListener(this));
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));


        passwordEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On finger lift, a touch counts as a tap on the eye icon when its raw X lies
                // within the right compound drawable's width of the field's right edge. For
                // example, with getRight at 900 and an icon 60 wide, any raw X from 840 up
                // toggles. Other touches return false so normal editing goes on.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getRawX() >= (passwordEditText.getRight() - passwordEditText.getCompoundDrawables()[2].getBounds().width())) {
                        Drawable drawable;
                        Rect bounds;

                        // The flag and input type flip together. Hidden uses
                        // TYPE_TEXT_VARIATION_PASSWORD with the hide_passwd icon, and visible uses
                        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD with show_passwd.
                        if (passwordVisible) {
                            passwordVisible = false;
                            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            // Changing the input type can move the cursor, so it is put back at
                            // the end of the text.
                            passwordEditText.setSelection(passwordEditText.length());
                            drawable = f.a.a(Sign_Up.this, R.drawable.hide_passwd);
                            bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        } else {
                            passwordVisible = true;
                            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            passwordEditText.setSelection(passwordEditText.length());
                            drawable = f.a.a(Sign_Up.this, R.drawable.show_passwd);
                            bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        // setCompoundDrawables draws nothing until bounds are set, so the drawable
                        // gets its intrinsic size first.
                        drawable.setBounds(bounds);
                        passwordEditText.setCompoundDrawables(null, null, drawable, null);
                        // Returning true consumes the tap so it is not also handled as a touch in
                        // the text.
                        return true;
                    }
                }
                return false;
            }
        });


        confirmPasswordEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Same right-edge hit test and toggle as the password field, but driven by
                    // confirmPassordVisible.
                    if (motionEvent.getRawX() >= (confirmPasswordEditText.getRight() - confirmPasswordEditText.getCompoundDrawables()[2].getBounds().width())) {
                        Drawable drawable;
                        Rect bounds;

                        if (confirmPassordVisible) {
                            confirmPassordVisible = false;
                            confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confirmPasswordEditText.setSelection(confirmPasswordEditText.length());
                            drawable = f.a.a(Sign_Up.this, R.drawable.hide_passwd);
                            bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        } else {
                            confirmPassordVisible = true;
                            confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            confirmPasswordEditText.setSelection(confirmPasswordEditText.length());
                            drawable = f.a.a(Sign_Up.this, R.drawable.show_passwd);
                            bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        drawable.setBounds(bounds);
                        confirmPasswordEditText.setCompoundDrawables(null, null, drawable, null);
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Validates the form in a fixed order and shows only the first failing message; the OTP
     * request is sent only when every check passes.
     */
    public void sign_up(View v) {
        String name = nameEditText.getText().toString().trim();
        String lastname = lastNameEditText.getText().toString().trim();
        String mob = mobileEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        String confirmPass = confirmPasswordEditText.getText().toString().trim();
        String gEmail = name.replaceAll(" ", "").toLowerCase() + lastname.replaceAll(" ", "").toLowerCase() + new Random().nextInt(100) + "@gmail.com";
        String referralCode = referralCodeEditText.getText().toString().trim();
        Objects.requireNonNull(SessionManager.getInstance(this));
        // getInstance is called and null-checked before SessionManager.context is read; token is
        // null when no sp_token value has been stored.
        String token = AppUtils.getPrefs(SessionManager.context).getString("sp_token", null);
        String gender = null;
        if (!AppUtils.isNotEmpty(name)) {
            AppUtils.showMessage(this, "Please enter first name");
        } else if (name.length() <= 3) {
            AppUtils.showMessage(this, "First name field accept min. 4 character");
        } else if (!AppUtils.isNotEmpty(lastname)) {
            AppUtils.showMessage(this, "Please enter last name");
        } else if (!mob.matches("[6-9][0-9]{9}")) {
            AppUtils.showMessage(this, "Please enter valid mobile no");
        } else if (!AppUtils.isNotEmpty(password)) {
            AppUtils.showMessage(this, "Please enter password");
        } else if (password.length() < 4) {
            AppUtils.showMessage(this, "Password length is minimum 4 character");
        } else if (!AppUtils.isNotEmpty(confirmPass)) {
            AppUtils.showMessage(this, "Please enter confirm password");
        } else if (!(password.equals(confirmPass))) {
            AppUtils.showMessage(this, "Password mismatch");
        } else if (!(AppUtils.isNotEmpty(selectedState)) || selectedState.equals("Select State")) {
            AppUtils.showMessage(this, "Select state");
        } else if (!(AppUtils.isNotEmpty(selectedCity)) || selectedCity.equals("Select City")) {
            AppUtils.showMessage(this, "Select city");
        } else if (!termsAccepted)
            AppUtils.showMessage(this, "Please Accept terms & conditions");
        else if (!captchaView.getCaptchaCode().equalsIgnoreCase(((TextInputEditText) findViewById(R.id.captchaInput)).getText().toString().trim()))
            AppUtils.showMessage(this, "Please enter valid captcha");

        else {
            // gender stays null when neither radio button is checked and is passed on that way.
            if (maleButton.isChecked()) {
                gender = "Male";
            } else if (femaleButton.isChecked()) {
                gender = "Female";
            }
            try {
                // The dialog is shown before the request; if building or sending the call throws,
                // it is dismissed here so it does not stay on screen.
                progressDialog.dialog.show();
                api.sendOtp(mob)
                        .D(new RegistrationCallback(this, name, lastname, gEmail, password, mob, "sampleapp", token, referralCode, gender));
            } catch (Exception e) {
                progressDialog.dismiss();
            }


        }
    }

    /**
     * Sends the register request using selectedState and selectedCity as they stand at call time.
     * s goes in the slot after gEmail, s1 after selectedCity, and "22.8" sits between referralCode
     * and selectedState. The device id and the ANDROID_ID secure setting are read fresh on each
     * call.
     */
    public final void submitRegistration(String name, String lastname, String mob, String password, String gEmail, String s, String referralCode, String s1) {

        String deviceManufacturer = AppUtils.getDeviceId(this);
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        api.register(
                name,
                lastname,
                mob,
                password,
                gEmail,
                s,
                referralCode,
                "22.8",
                selectedState,
                selectedCity,
                s1,
                deviceManufacturer,
                android_id

        ).D(new RegisterCallback(this));
    }

    public void Log_in(View View) {
        Intent intent = new Intent(this, Sign_in.class);
        // NEW_TASK with CLEAR_TASK clears the current task before Sign_in starts, so back does not
        // return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void looking_around(View view) {
        // The first tap (c == 0) shows the referral field and sets c to 1; the next tap hides it
        // and resets c to 0.
        if (c == 0) {
            c++;
            referralCodeLayout.setVisibility(View.VISIBLE);
        } else {
            referralCodeLayout.setVisibility(View.GONE);
            c = 0;
        }
    }

    public static void populateStates(Sign_Up signUp, String s) {
        try {
            // The placeholder is added before parsing, so it is in stateNames even when the code
            // is not 200 or the JSON fails to parse.
            signUp.stateNames.add("Select State");
            JSONObject jsonObject = new JSONObject(s);
            List<State> states = new ArrayList<>();
            // Expects an object whose Code is "200" and whose data array holds objects with id and
            // state keys. optString gives an empty string for a missing Code, which takes the else
            // branch and shows the message field, empty if absent.
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Each entry adds a State to stateList and its name to stateNames in the same
                    // order, keeping the lists aligned after the placeholder.
                    State state = new State(object.getString("id"), object.getString("state"));
                    signUp.stateList.add(state);
                    signUp.stateNames.add(object.getString("state"));
                }

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(signUp, R.layout.simple_spinner_dropdown_item, signUp.stateNames);

                adapter.setDropDownViewResource(R.layout.spinner_dropdown);
                signUp.stateSpinner.setAdapter(adapter);

                // The state layout is made visible only after the adapter is set, and only on a
                // 200 response.
                signUp.stateLayout.setVisibility(View.VISIBLE);
            } else {
                AppUtils.showMessage(signUp, "" + jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void populateCities(Sign_Up signUp, String s) {
        // cityNames is emptied and given a fresh placeholder on each call, so the city spinner
        // lists only the entries from the latest response.
        signUp.cityNames.clear();
        signUp.cityNames.add("Select City");
        try {
            JSONObject jsonObject = new JSONObject(s);
            List<City> cities = new ArrayList<>();
            // Same response shape as the states call, except each entry carries only a city key.
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    City city = new City(object.getString("city"));
                    signUp.cityList.add(city);
                    signUp.cityNames.add(object.getString("city"));
                }

                ArrayAdapter<String> cityAdapter =
                        new ArrayAdapter<String>(signUp, R.layout.simple_spinner_dropdown_item, signUp.cityNames);
                cityAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                signUp.citySpinner.setAdapter(cityAdapter);
                signUp.cityLayout.setVisibility(View.VISIBLE);
            } else {
                AppUtils.showMessage(signUp, "" + jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
