package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import b9.e0_2;

import com.pritador.game.eight.R;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import ui.ValueEncoder;
import ui.FeedbackLoadCallback;
import ui.FeedbackSubmitCallback;

import y9.k_2;

import api.ApiService;
import helpers.ApiUtils;
import utils.AppUtils;
import dialog.LoadingDialog;

/**
 * Loads the user's feedback on start and sends a typed note on submit. Both requests take the
 * employee id from preferences.
 */
public class ActivityFeedback extends f_2 {
    public ApiService api;
    public LoadingDialog progressDialog;
    public String feedbackTarget = "";
    public EditText noteEditText;
    public TextView submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        y().c();
        progressDialog = new LoadingDialog(this);


        // These two reads are discarded; the id is read again where each request needs it.
        c1.a prefs = (c1.a) AppUtils.prefs(this);
        prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);

        p9.a loggingInterceptor = new p9.a();
        p9.a.a_2 level = p9.a.a_2.BODY;

        e0_2.a clientBuilder = ApiUtils.clientBuilder(loggingInterceptor, level, loggingInterceptor);

        e0_2 client  = new e0_2(clientBuilder);

        o_2 defaultModule = o_2.d;
        x_2 configMode = x_2.DEFAULT;
        c_2 cacheMode = c_2.IDENTITY;
        HashMap auth = new HashMap<>();
        ArrayList arrayList = ApiUtils.pairLists(new ArrayList<>(), new ArrayList<>());

        e_2 httpConfig = new e_2(defaultModule, cacheMode, auth, false, false, false, true, false, true, false, configMode, arrayList);

        w9.o_2.b requestConfig = ApiUtils.requestBuilder("https://backend.example/");

        k_2 converter = new k_2();

        x9.a clientFactory = ApiUtils.clientFactory(requestConfig.d, converter, httpConfig);


        this.api = (ApiService) ApiUtils.createService(requestConfig.d, clientFactory, requestConfig, client, ApiService.class);
        // If the load request throws, the error is only printed and the loading dialog stays up.
        // The submit button below is still wired, because this catch falls through.
        try {
            progressDialog.dialog.show();
            String param1 = ((c1.a) AppUtils.prefs(ActivityFeedback.this)).getString("sp_emp_id", null);
            ValueEncoder encoder = new ValueEncoder();

            // Only the load request encodes and wraps the id; the submit request below sends it as
            // stored.
            String encoded = encoder.encode(param1);

            api.fetchFeedback(ValueEncoder.wrap(encoded)).D(new FeedbackLoadCallback(ActivityFeedback.this, encoder));


        } catch (Exception e) {
            e.printStackTrace();
        }
        submitButton = (TextView) findViewById(R.id.btn_feedback);
        noteEditText = (EditText) findViewById(R.id.edit_note_tv);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An empty note is rejected before the dialog is shown, so no request goes out.
                if (ApiUtils.isTextEmpty(noteEditText, "")) {
                    AppUtils.showToast(ActivityFeedback.this, "Please Enter Note");
                    return;
                }
                progressDialog.dialog.show();
                String param1  = ((c1.a) AppUtils.prefs(ActivityFeedback.this)).getString("sp_emp_id", null);
                // Starts as an empty string and nothing in this class assigns it.
                String s = feedbackTarget;
                String s2 = "playsatta";
                String encoded = noteEditText.getText().toString();

                api.submitFeedback(param1, s, s2, encoded).D(new FeedbackSubmitCallback(ActivityFeedback.this));
            }
        });
    }

    public void back(View v) {
        finish();
    }
}
