/*
 * Logs a user in with a mobile number and password. Login_sign_in checks connectivity, non-empty
 * fields and the mobile format, then performLogin sends the credentials with device identifiers
 * and the forceLogin flag. A success saves the session in shared preferences and opens the
 * dashboard. An "already logged in" reply offers a dialog that sets forceLogin to "Yes" and
 * repeats the request, and an unverified-number reply opens OtpVerification.
 */
package com.pritador.project.sg;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import data.api.ApiService;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.ForgetPassword;
import com.pritador.project.ls.OtpVerification;
import com.pritador.project.sg.pojo.LoginResponse;

import common.Helpers;

import device.DeviceIdHelper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.ui.LoadingDialogHelper;

import utils.AppUtils;

public class Sign_in extends AppCompatActivity {

    public TextInputEditText emailEt, passwordEt;
    public LoadingDialogHelper loader;
    public ApiService apiService;
    /**
     * Sent with every login request; it stays "Yes" for later attempts in this activity once the
     * user confirms the other-device dialog.
     */
    public String forceLogin = "No";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pritador.game.eight.R.layout.activity_sign_in);
        getSupportActionBar().hide();

        emailEt = findViewById(com.pritador.game.eight.R.id.sign_in_email_et);
        passwordEt = findViewById(com.pritador.game.eight.R.id.sign_in_password_et);
        loader = new LoadingDialogHelper(this);
        // Builds the same Retrofit setup as the sign-up screen: no HTTP logging, lenient Gson, and
        // the scalars converter tried before Gson.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(httpClient).build().create(ApiService.class);

    }

    /**
     * Shows the loader before anything else; each response callback and the empty-field branch
     * dismiss it. The request goes out only when the email, password, IP and device ID are all
     * non-empty, otherwise a generic toast is shown without contacting the server.
     */
    public final void performLogin(String email, String password){

        loader.loadingDialog.show();

        String deviceIP = AppUtils.getIpAddress(Sign_in.this);
        String androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        String deviceID = DeviceIdHelper.from(this).getDeviceId();

        try {
            if(AppUtils.isNotEmpty(email,password,deviceIP,deviceID)) {

                apiService.login(email, password, "23.0", "playsatta",
                                deviceIP, forceLogin, androidId, deviceID)
                        .enqueue(new Callback<LoginResponse>() {
                            @Override
                            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response)
                            {
                                loader.dismissLoading();
                                if(response.isSuccessful())
                                {
                                    LoginResponse body = response.body();
                                    if (body != null) {
                                        // Success requires both the code "200" and the exact
                                        // message "SUCCESS!"; a "200" with any other message falls
                                        // to the final toast branch.
                                        if (body.getCode().equals("200") && body.getMessage().equals("SUCCESS!")) {

                                            String cwId = body.getDetail().getCwId();
                                            String name = body.getDetail().getName();
                                            String txt_mail = body.getDetail().getEmail();
                                            String profilePhoto = body.getDetail().getProfilePhoto();
                                            String mobile = body.getDetail().getMobile();
                                            String password = body.getDetail().getPassword();
                                            String state = body.getDetail().getState();

                                            SharedPreferences.Editor editor = AppUtils.getPrefs(Sign_in.this).edit();
                                            editor.putString("sp_emp_id", cwId);
                                            editor.putString("sp_email", txt_mail);
                                            // "userlogin" and the "Active" contact status written
                                            // below mark the session as logged in and verified,
                                            // replacing the "Inactive" value Sign_Up writes.
                                            editor.putBoolean("userlogin", true);
                                            editor.putString("sp_emp_name", name);
                                            editor.putString("sp_emp_contact", mobile);
                                            editor.putString("sp_emp_contact_status", "Active");
                                            editor.putString("sp_password", password);
                                            editor.putString("sp_user_pro", profilePhoto);
                                            // Stores the value the user typed, a mobile number by
                                            // Login_sign_in's check, while "sp_email" holds the
                                            // email returned by the server.
                                            editor.putString("sp_empemail", email);
                                            editor.putBoolean("show_banner",true);
                                            editor.putString("sp_emp_state", state);
                                            editor.apply();

                                            Intent intent = new Intent(Sign_in.this, ActivityDashboard.class);
                                            intent.putExtra("dp_id", cwId);
                                            intent.putExtra("name", name);
                                            intent.putExtra("mobile",mobile);
                                            startActivity(intent);
                                            // Finishing keeps the login screen out of the back
                                            // stack, so Back from the dashboard does not return
                                            // here.
                                            finish();

                                        }
                                        else if (body.getCode().equals("400")
                                                && body.getMessage().equals("You Already Login Into Another Device")) {
                                            final AlertDialog.Builder custom = new AlertDialog.Builder(Sign_in.this);
                                            custom.setMessage("You logged in with another device. If you want to continue press Ok.");
                                            custom.setTitle("Logged in with another device");
                                            custom.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // Repeats the request with the same credentials and
                                                    // forceLogin now "Yes"; performLogin shows the
                                                    // loader again itself.
                                                    forceLogin = "Yes";
                                                    performLogin(email, password);
                                                }
                                            });
                                            // A null listener means Cancel only closes the dialog
                                            // and leaves forceLogin as "No".
                                            custom.setNegativeButton("Cancel", null);
                                            AlertDialog alertDialog = custom.create();
                                            // Touching outside the dialog does not dismiss it, so
                                            // the user has to choose OK or Cancel.
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            alertDialog.show();
                                        }
                                        else if (body.getCode().equals("400")
                                                && body.getMessage().equals("Your Mobile Number Is Not Verified!")) {
                                            Toast.makeText(Sign_in.this, body.getMessage(), Toast.LENGTH_LONG).show();
                                            // Uses the number saved by an earlier sign-up or login
                                            // on this device, and falls back to the typed value;
                                            // on a fresh install with no saved prefs the typed
                                            // mobile is sent.
                                            String contact = AppUtils.getPrefs(Sign_in.this).getString("sp_emp_contact", null);
                                            if (contact == null) {
                                                contact = email;
                                            }

                                            Intent intent = new Intent(Sign_in.this, OtpVerification.class);
                                            intent.putExtra("phone", contact);
                                            intent.putExtra("from", 1);
                                            // This screen is not finished, so Back from
                                            // OtpVerification returns to the login form.
                                            intent.putExtra("sendOtp", true);
                                            startActivity(intent);

                                        }
                                        else {
                                            Toast.makeText(Sign_in.this, body.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                                else {
                                    // A non-2xx HTTP response gets a fixed message, while a 2xx
                                    // response with a null body shows nothing after the loader
                                    // closes.
                                    Toast.makeText(Sign_in.this, "Login failed. Please try again.", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginResponse> call, Throwable t) {
                                loader.dismissLoading();
                                t.printStackTrace();
                                Toast.makeText(Sign_in.this, "Something Went Wrong!", Toast.LENGTH_LONG).show();

                            }
                        });
            }
            else {
                loader.dismissLoading();
                Toast.makeText(Sign_in.this, "Something Went Wrong!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The first field is validated as a mobile number despite its email name, so an email address
     * is rejected with "PLEASE ENTER VALID MOBILE". The internet check comes first, so offline
     * users see only the connectivity message.
     */
    public void Login_sign_in(View view) {
        String email = Helpers.getText(emailEt);
        String password = Helpers.getText(passwordEt);
        try {
            String message = "";
            if (AppUtils.isInternetAvailable(getApplicationContext())) {
                if (!AppUtils.isNotEmpty(email,password)) {
                    message = "FIELDS CAN'T BE EMPTY!!";
                } else if (!AppUtils.isValidMobile(email)) {
                    message = "PLEASE ENTER VALID MOBILE";
                } else {
                    performLogin(email, password);
                    // Returning here skips the Snackbar, which is shown only when a check failed.
                    return;
                }
            } else {
                message = "PLEASE CHECK INTERNET!";
            }
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The login screen is kept, so Back from the reset screen returns here.
     */
    public void forget_password(View view) {
        startActivity(new Intent(Sign_in.this, ForgetPassword.class));
    }

    /**
     * Finishing hands control to Sign_Up, whose Log_in in turn finishes it and opens a new
     * Sign_in.
     */
    public void sign_up(View view) {
        startActivity(new Intent(Sign_in.this, Sign_Up.class ));
        finish();
    }


}
