package com.pritador.project.sg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ui.ValueDecoder;

import b8.o_2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import data.api.ApiService;

import ga.d_2;
import ga.n_2;

import helper.AppUtils;

import ia.k_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import l9.e0_2;

import org.json.JSONException;
import org.json.JSONObject;

import t.f_2;

import util.CommonUtils;

import z7.c_2;
import z7.e_2;
import z7.x_2;

/**
 * Sets a new password for the user id passed as the "id" extra. Success returns to Sign_in.
 */
public class ResetPassword extends f_2 {
    public TextInputEditText newPasswordEt;
    public TextInputEditText confirmPasswordEt;
    public ProgressDialog progressDialog;
    public String userId;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        t().f();

        Intent intent = getIntent();
        userId = intent.getStringExtra("id");
        newPasswordEt = findViewById(R.id.create_password_et_reset);
        confirmPasswordEt = findViewById(R.id.conform_password_et_reset);
        z9.a logger = new z9.a();
        e0_2.a builder = AppUtils.newClientBuilder(logger, z9.a.a_2.NONE, logger);
        e0_2 httpClient = new e0_2(builder);
        o_2 requestConfig = o_2.l;
        x_2 cacheMode = x_2.DEFAULT;
        c_2 converterMode = c_2.IDENTITY;
        HashMap settingsMap = new HashMap<>();
        ArrayList adapterFactories = AppUtils.joinLists(new ArrayList<>(), new ArrayList<>());

        e_2 clientConfig = new e_2(
                requestConfig,
                converterMode,
                settingsMap,
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                cacheMode,
                adapterFactories
        );

        ga.o_2.b retrofitBuilder = AppUtils.builderForUrl("https://backend.example/");
        // Choose the data converter and call factory
        k_2 converterFactory = new k_2();
        ha.a callFactory = AppUtils.addFactories(retrofitBuilder.d, converterFactory, clientConfig);
        // Create the service instance
        apiService = (ApiService) AppUtils.createService(retrofitBuilder.d, callFactory, retrofitBuilder, httpClient, ApiService.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Reset Password!.......");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    /**
     * Checks network first, then that both fields match, then the id. Two empty fields count as
     * equal, and no length check happens here.
     */
    public void conform(View view) {
        String newPassword = AppUtils.inputText(newPasswordEt);
        String conformPassword = AppUtils.inputText(confirmPasswordEt);
        String message;
        try {
            if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
                if (newPassword.equals(conformPassword)){
                    if (CommonUtils.isNotEmpty(userId)){
                        performReset(userId, newPassword);
                    }else {
                        message="Something went Wrong!";
                        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                    }
                }else {
                    message="MisMatch Password!";
                    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
                }
            } else {
                message="Please Check Network!";
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Network and id are checked again because this method can run without conform. The id and the
     * password both pass through ValueDecoder.encode and asText, and only those results are sent.
     */
    public final void performReset(String sentUserId, String password) {
        try {

            if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
                if (CommonUtils.isNotEmpty(sentUserId)) {
                    ValueDecoder valueDecoder = new ValueDecoder();
                    String encodedData = valueDecoder.encode(sentUserId);
                    String encodedId = ValueDecoder.asText(encodedData);
                    String encodedData2 = valueDecoder.encode(password);
                    String encodedPassword = ValueDecoder.asText(encodedData2);
                    ga.b<String> call = apiService.resetPassword(encodedId, encodedPassword);

                    d_2<String> callback = new d_2<String>() {
                        @Override
                        public void b(ga.b<String> call, n_2<String> response) {
                            if (response.b()) {
                                // A null body falls through to parsing the text from
                                // response.c.z() as JSON for its "message".
                                String message = response.b;
                                if (message != null) {
                                    try {
                                        String responseBody = (String) message;
                                        handleResetResponse(ResetPassword.this, responseBody);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    System.out.println("dsegfff");
                                    try {
                                        // A read or parse failure is only printed, so no message
                                        // is shown in that case.
                                        JSONObject message2 = new JSONObject(response.c.z());
                                        Toast.makeText(ResetPassword.this, message2.getString("message"), Toast.LENGTH_LONG).show();
                                    } catch (JSONException e3) {
                                        e3.printStackTrace();
                                    } catch (IOException e4) {
                                        e4.printStackTrace();
                                    }
                                    Log.i("onEmptyResponse", "Returned empty response");
                                }
                            } else {
                                progressDialog.dismiss();
                                try {
                                    progressDialog.dismiss();
                                    System.out.println("dsegfff");
                                    JSONObject message3 = new JSONObject(response.c.z());
                                    Toast.makeText(ResetPassword.this, message3.getString("message"), Toast.LENGTH_LONG).show();
                                } catch (Exception e5) {
                                    e5.printStackTrace();
                                }
                                Log.i("onEmptyResponse", "Returned empty response");
                            }
                        }

                        @Override
                        public void a(ga.b<String> call, Throwable t) {
                            // Only prints the throwable. The user sees no message, and the
                            // progress dialog is not touched.
                            t.printStackTrace();
                        }
                    };
                    call.D(callback);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * On Code "200" this opens Sign_in and finishes this screen, so Back does not return to it.
     * Any other code shows the server message. Malformed JSON is only printed.
     */
    public static void handleResetResponse(ResetPassword resetPassword, String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            String statusCode = jsonObject.optString("Code");

            if ("200".equals(statusCode)) {
                Toast.makeText(resetPassword, "Your password has successfully changed", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(resetPassword, Sign_in.class);
                resetPassword.startActivity(intent);
                resetPassword.finish();
            } else {
                String definedMessage = jsonObject.optString("message");
                Toast.makeText(resetPassword, "" + definedMessage, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
