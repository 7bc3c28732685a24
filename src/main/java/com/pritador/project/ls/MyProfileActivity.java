/*
 * Edit-profile screen. onCreate builds a Retrofit ApiService with a body-logging OkHttp client and
 * lenient Gson, and reads the user id from stored preferences. It then shows the loading dialog
 * and requests the profile at once. The update button validates the email field and sends
 * updateEmail with the same id. Replies go to ProfileCallback and UpdateEmailCallback, each built
 * with this activity.
 */
package com.pritador.project.ls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import data.api.ApiService;

import app.ProfileCallback;
import app.UpdateEmailCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import app.ui.LoadingDialogHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import common.Helpers;

import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

public class MyProfileActivity extends AppCompatActivity {

    public MaterialButton btnUpdate;
    public ApiService apiInterface;
    public LoadingDialogHelper progressDialog;
    /**
     * Starts as an empty string and is replaced in onCreate by the sp_emp_id preference. That
     * value is null when the key was never stored, and the null is then sent with both requests.
     */
    public String id = "";

    public TextInputEditText txtEmail;
    public TextInputEditText txtName;
    public TextInputEditText txtMobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        getSupportActionBar().setTitle("Edit Profile");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new LoadingDialogHelper(this);
        txtEmail = (TextInputEditText) findViewById(R.id.txtEmail);
        txtName = (TextInputEditText) findViewById(R.id.txtName);
        txtMobile = (TextInputEditText) findViewById(R.id.txtMobile);
        btnUpdate = (MaterialButton) findViewById(R.id.btnUpdate);

        SharedPreferences prefernce = AppUtils.getPrefs(this);
        id = prefernce.getString("sp_emp_id", null);

        // At BODY level the full request and response bodies are logged, including the email sent
        // by updateEmail.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        // Retrofit tries converter factories in the order they are added, so Scalars comes before
        // Gson and String-typed results are read as raw text.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());

        this.apiInterface = retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(ApiService.class);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = Helpers.getText(txtEmail);
                // An empty field shows a prompt. A non-empty one must also match the pattern
                // before any request goes out.
                if (!email.isEmpty()) {
                    Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$",
                            Pattern.CASE_INSENSITIVE);
                    if (pattern.matcher(email).matches()) {
                        progressDialog.loadingDialog.show();
                        // The field is read a second time here instead of reusing email; both give
                        // the same text.
                        String emails = Helpers.getText(txtEmail);
                        Log.d("MyProfileActivity", "user_id: " + id);
                        apiInterface.updateEmail(id, emails).enqueue(new UpdateEmailCallback(MyProfileActivity.this));
                    } else {
                        Toast.makeText(MyProfileActivity.this, "Please enter valid email id", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyProfileActivity.this, "Please enter email id", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The dialog is shown before the first request, and ProfileCallback receives the activity,
        // giving it access to progressDialog.
        progressDialog.loadingDialog.show();
        Log.d("MyProfileActivity", "user_id: " + id);
        apiInterface.getProfile(id).enqueue(new ProfileCallback(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish is called first, then the superclass result is returned.
        finish();
        return super.onSupportNavigateUp();
    }

}
