/*
 * Runs the login screen. onCreate builds an ApiService the same way Sign_Up does and wires the
 * eye-icon toggle on the password field. Login_sign_in checks the phone and password, shows the
 * loading dialog and calls loginRequest. loginRequest sends the login call with device
 * identifiers, the stored token and the forceLogin flag, and hands the reply to a LoginCallback.
 * That callback dismisses the dialog and, through ForceLoginListener, can call loginRequest again
 * after forceLogin is set to "Yes". The remaining methods open the forgot-password and sign-up
 * screens.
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

import b9.e0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import dialogs.LoadingDialog;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import network.ApiUtils;

import p7.o_2;

import services.ApiService;

import session.SessionManager;

import utils.AppUtils;

import y9.k_2;

public class Sign_in extends f_2 {

    public TextInputEditText mobileEditText, passwordEditText;

    public LoadingDialog progressDialog;
    public ApiService api;
    /**
     * forceLogin is sent with every login call; it starts as "No", and in this code only
     * ForceLoginListener changes it, to "Yes". mob keeps the last phone that passed validation.
     */
    public String mob, forceLogin = "No";
    public boolean passwordVisible = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        y().c();

        mobileEditText = (TextInputEditText) findViewById(R.id.sign_in_email_et);

        passwordEditText = (TextInputEditText) findViewById(R.id.sign_in_password_et);

        progressDialog = new LoadingDialog(this);

        // Builds the HTTP client, the JSON configuration and the API service
        final p9.a loggingInterceptor = new p9.a();
        // The client, JSON configuration and service are built exactly as in Sign_Up, against the
        // same base address.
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

        w9.o_2.b retrofitBuilder = ApiUtils.retrofitBuilder("https://backend.example/");


        k_2 converter = new k_2();
        final x9.a enryption = ApiUtils.createClientFactory(
                retrofitBuilder.d,
                converter,
                ezyConfig
        );
        api = ApiUtils.createService(
                retrofitBuilder.d,
                enryption,
                retrofitBuilder,
                client,
                ApiService.class
        );

        passwordEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same right-edge hit test as Sign_Up. On finger lift, a raw X within the right
                // drawable's width of the field's right edge toggles visibility and consumes the
                // event; anything else returns false.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getRawX() >= (passwordEditText.getRight() - passwordEditText.getCompoundDrawables()[2].getBounds().width())) {

                        Drawable drawable;
                        Rect bounds;

                        if (passwordVisible) {
                            passwordVisible = false;
                            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            // Resetting the selection keeps the cursor at the end after the input
                            // type changes.
                            passwordEditText.setSelection(passwordEditText.length());
                            drawable = f.a.a(Sign_in.this, R.drawable.hide_passwd);
                            bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        } else {
                            passwordVisible = true;
                            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            passwordEditText.setSelection(passwordEditText.length());
                            drawable = f.a.a(Sign_in.this, R.drawable.show_passwd);
                            bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        // Bounds must be set before setCompoundDrawables, or the icon is not
                        // drawn.
                        drawable.setBounds(bounds);
                        passwordEditText.setCompoundDrawables(null, null, drawable, null);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void Login_sign_in(View v) {
        final String mobile = mobileEditText.getText().toString().trim();
        final String password = passwordEditText.getText().toString().trim();

        // The phone must be ten digits starting with 6 to 9, such as "9123456789"; here the
        // password only has to be non-empty, unlike the 4-character minimum in Sign_Up.
        if (!mobile.matches("[6-9][0-9]{9}")) {
            AppUtils.showMessage(this, "Please enter valid mobile no");
        } else if (!AppUtils.isNotEmpty(password)) {
            AppUtils.showMessage(this, "Please enter password");
        } else {
            mob = mobile;
            // The dialog is shown before loginRequest, and LoginCallback dismisses it on both the
            // response and the failure path.
            progressDialog.dialog.show();
            loginRequest(mobile, password);
        }
    }

    /**
     * Called both from the form and from ForceLoginListener, which passes the phone and password
     * kept in LoginCallback; forceLogin is read at call time.
     */
    public final void loginRequest(final String mobileOrEmail, final String password) {
        String deviceModel = AppUtils.getDeviceId(this);
        String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getInstance is called and null-checked before the static SessionManager.context is read;
        // token is null if sp_token was never stored.
        Objects.requireNonNull(SessionManager.getInstance(this));
        String token = AppUtils.getPrefs(SessionManager.context).getString("sp_token", null);
        try {
            // If any of the three values is empty, no LoginCallback is created, so the dialog is
            // dismissed here instead.
            if (AppUtils.isNotEmpty(mobileOrEmail, password, deviceModel)) {
                // The argument order is phone, password, "22.8", "sampleapp", device id,
                // forceLogin, ANDROID_ID, token. LoginCallback keeps the phone and password so a
                // forced retry can resend them.
                api.login(mobileOrEmail, password, "22.8", "sampleapp", deviceModel, forceLogin, android_id, token)
                        .D(new LoginCallback(this, mobileOrEmail, password));
            } else {
                progressDialog.dismiss();
                AppUtils.showMessage(this, "Something Went Wrong!");
            }
        } catch (Exception e) {
            // An exception while building or sending the call is only printed.
            e.printStackTrace();
        }
    }

    public void forget_password(View v) {
        Intent sendOtpIntent = new Intent(this, ForgetPassword.class);
        startActivity(sendOtpIntent);
    }

    public void sign_up(View v) {
        Intent getOtpIntent = new Intent(this, Sign_Up.class);
        // Opens Sign_Up in a cleared task, mirroring Log_in in Sign_Up, so the two screens replace
        // each other instead of stacking.
        getOtpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(getOtpIntent);
    }
}
