/*
 * Lets a user set a new password for the account id passed in the "id" extra. onCreate builds a
 * Retrofit ApiService and a progress dialog; conform compares the two fields and passes a matching
 * password to performReset, which encodes both values with ValueEncoder and enqueues
 * resetPassword. A successful reply body goes to handleResetResponse, which opens Sign_in and
 * finishes on Code "200" and otherwise shows the server message. Error bodies are parsed for a
 * "message" to show, and every reply path outside handleResetResponse dismisses progressDialog.
 */
package com.pritador.project.sg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import core.ValueEncoder;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;

import data.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import common.Helpers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class ResetPassword extends AppCompatActivity {
    public TextInputEditText newPasswordEt;
    public TextInputEditText confirmPasswordEt;
    public ProgressDialog progressDialog;
    /**
     * Value of the "id" extra, null when the extra is absent; conform goes on only if
     * AppUtils.isNotEmpty accepts it.
     */
    public String userId;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        getSupportActionBar().hide();

        Intent intent = getIntent();
        userId = intent.getStringExtra("id");
        newPasswordEt = findViewById(R.id.create_password_et_reset);
        confirmPasswordEt = findViewById(R.id.conform_password_et_reset);
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // Level NONE logs nothing, so request bodies with the encoded values are not written to
        // the log.
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logger).build();

        Gson clientConfig = new GsonBuilder().setLenient().create();

        // Scalars comes before Gson so Call<String> replies arrive as raw text; Retrofit uses the
        // first converter that accepts the type, and Gson accepts every type.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        // Choose the data converters
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(clientConfig));
        // Create the service instance
        apiService = retrofitBuilder.client(httpClient).build().create(ApiService.class);

        // Dismissed by the reply callbacks in performReset.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Reset Password!.......");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    /**
     * Checks run in order: network, match, id, and each failure shows its own snackbar. Two empty
     * fields count as a match, and nothing here checks length. Any exception is printed and
     * ignored.
     */
    public void conform(View view) {
        String newPassword = Helpers.getText(newPasswordEt);
        String conformPassword = Helpers.getText(confirmPasswordEt);
        String message;
        try {
            if (AppUtils.isInternetAvailable(getApplicationContext())) {
                if (newPassword.equals(conformPassword)){
                    if (AppUtils.isNotEmpty(userId)){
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
     * password both pass through ValueEncoder.encode and toText, and only those results are sent.
     */
    public final void performReset(String sentUserId, String password) {
        try {

            // Failing either check returns with no message to the user.
            if (AppUtils.isInternetAvailable(getApplicationContext())) {
                if (AppUtils.isNotEmpty(sentUserId)) {
                    ValueEncoder encoder = new ValueEncoder();
                    String encodedId = ValueEncoder.toText(encoder.encode(sentUserId));
                    String encodedPassword = ValueEncoder.toText(encoder.encode(password));
                    Call<String> call = apiService.resetPassword(encodedId, encodedPassword);

                    Callback<String> callback = new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // isSuccessful covers HTTP codes 200 to 299; handleResetResponse
                            // judges the JSON "Code" inside the body separately.
                            if (response.isSuccessful()) {
                                // A null body falls through to parsing the text from
                                // response.errorBody().string() as JSON for its "message".
                                String message = response.body();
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
                                        // With no error body the text "{}" is parsed,
                                        // getString("message") then throws JSONException, and no
                                        // toast appears.
                                        JSONObject message2 = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                                        Toast.makeText(ResetPassword.this, message2.getString("message"), Toast.LENGTH_LONG).show();
                                    } catch (JSONException e3) {
                                        e3.printStackTrace();
                                    } catch (IOException e4) {
                                        e4.printStackTrace();
                                    }
                                    Log.i("onEmptyResponse", "Returned empty response");
                                }
                            } else {
                                // Any failure here, whether a null errorBody, unreadable text or a
                                // missing "message", is caught and leaves only the log line.
                                progressDialog.dismiss();
                                try {
                                    progressDialog.dismiss();
                                    System.out.println("dsegfff");
                                    JSONObject message3 = new JSONObject(response.errorBody().string());
                                    Toast.makeText(ResetPassword.this, message3.getString("message"), Toast.LENGTH_LONG).show();
                                } catch (Exception e5) {
                                    e5.printStackTrace();
                                }
                                Log.i("onEmptyResponse", "Returned empty response");
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Prints the throwable, dismisses the progress dialog and tells
                            // the user the request did not complete.
                            t.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(ResetPassword.this, "Network error, please try again", Toast.LENGTH_LONG).show();
                        }
                    };
                    // enqueue runs the request off the main thread and calls these methods back on
                    // it, so they can update views.
                    call.enqueue(callback);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The literal comes first in equals, and optString returns an empty string for a missing key,
     * so a reply without "Code" takes the message path and shows an empty toast if "message" is
     * missing too. Invalid JSON is only printed.
     */
    public static void handleResetResponse(ResetPassword resetPassword, String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            String statusCode = jsonObject.optString("Code");

            if ("200".equals(statusCode)) {
                Toast.makeText(resetPassword, "Your password has successfully changed", Toast.LENGTH_SHORT).show();
                // Finishing after starting Sign_in removes this screen from the back stack.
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
