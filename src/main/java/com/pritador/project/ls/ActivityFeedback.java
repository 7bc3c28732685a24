/*
 * Lets the user load and send feedback through a Retrofit API built in onCreate. At startup it
 * encodes the employee id from preferences and requests feedback with it. The submit button sends
 * the plain id, feedbackTarget, an app tag and the typed note. Both calls show the loading dialog
 * first and pass their results to callbacks that receive this activity.
 */
package com.pritador.project.ls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;

import core.ValueEncoder;
import app.ui.FeedbackNameCallback;
import app.ui.FeedbackCallback;


import data.api.ApiService;
import common.Helpers;
import utils.AppUtils;
import app.ui.LoadingDialogHelper;

public class ActivityFeedback extends AppCompatActivity {
    public ApiService api;
    public LoadingDialogHelper progressDialog;
    /**
     * Starts empty and is sent unchanged on submit. This class never sets it, but it is public.
     */
    public String feedbackTarget = "";
    public EditText noteEditText;
    public TextView submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().hide();
        progressDialog = new LoadingDialogHelper(this);


        SharedPreferences prefs = AppUtils.getPrefs(this);
        prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);

        // Logs the full request and response bodies of both calls.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        // Retrofit tries converters in the order they are registered. Scalars comes before Gson,
        // so String-typed responses arrive as raw text and other types go through the lenient Gson
        // instance.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        this.api = retrofitBuilder.client(client).build().create(ApiService.class);
        // An exception while encoding the id or starting the call is only printed, and setup
        // continues with the submit button.
        try {
            progressDialog.loadingDialog.show();
            String param1 = AppUtils.getPrefs(ActivityFeedback.this).getString("sp_emp_id", null);
            ValueEncoder encoder = new ValueEncoder();

            // The id goes through ValueEncoder.encode and then ValueEncoder.toText before it is
            // sent. The submit call below sends the id without this step.
            byte[] encoded = encoder.encode(param1);

            api.fetchFeedback(ValueEncoder.toText(encoded)).enqueue(new FeedbackNameCallback(ActivityFeedback.this));


        } catch (Exception e) {
            e.printStackTrace();
        }
        submitButton = (TextView) findViewById(R.id.btn_feedback);
        noteEditText = (EditText) findViewById(R.id.edit_note_tv);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An empty note stops the submit with a message, and no request is made.
                if (Helpers.getText(noteEditText).equals("")) {
                    AppUtils.showMessage(ActivityFeedback.this, "Please Enter Note");
                    return;
                }
                progressDialog.loadingDialog.show();
                String param1  = AppUtils.getPrefs(ActivityFeedback.this).getString("sp_emp_id", null);
                String target = feedbackTarget;
                String appName = "playsatta";
                String note = noteEditText.getText().toString();

                api.submitFeedback(param1, target, appName, note).enqueue(new FeedbackCallback(ActivityFeedback.this));
            }
        });
    }

    public void back(View v) {
        finish();
    }
}
