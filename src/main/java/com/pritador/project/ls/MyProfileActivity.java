package com.pritador.project.ls;

import a9.e0_2;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import api.ApiService;

import app.ProfileCallback;
import app.UpdateEmailCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import dialog.LoadingDialog;

import e.f_2;
import e.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import outline.Outline;

import p7.o_2;

import util.Checks;

import x9.k_2;

public class MyProfileActivity extends f_2 {

    public MaterialButton btnUpdate;
    public ApiService apiInterface;
    public LoadingDialog progressDialog;
    public String id = "";

    public TextInputEditText txtEmail;
    public TextInputEditText txtName;
    public TextInputEditText txtMobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        ((r_2) y()).e.setTitle("Edit Profile");
        y().e(true);
        y().d(true);

        progressDialog = new LoadingDialog(this);
        txtEmail = (TextInputEditText) findViewById(R.id.txtEmail);
        txtName = (TextInputEditText) findViewById(R.id.txtName);
        txtMobile = (TextInputEditText) findViewById(R.id.txtMobile);
        btnUpdate = (MaterialButton) findViewById(R.id.btnUpdate);

        c1.a prefernce = (c1.a) Checks.getPreferences(this);
        // This is null when the preference was never written, and the value is then sent to both
        // API calls as is.
        id = prefernce.getString("sp_emp_id", null);

        o9.a interceptor = new o9.a();
        e0_2.a client = Outline.newLoggingClientBuilder(interceptor, o9.a.a_2.BODY, interceptor);
        e0_2 client1 = new e0_2(client);
        o_2 excluder = o_2.d;
        x_2 serializationPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap map = new HashMap();
        ArrayList factories = Outline.combineLists(new ArrayList(), new ArrayList());
        e_2 configuration = new e_2(excluder, namingPolicy, map, false, false,
                false, true, false,
                true, false, serializationPolicy, factories);
        v9.o_2.b retrofitBuilder = Outline.newRetrofitBuilder("https://backend.example/");
        k_2 converter = new k_2();
        w9.a converterFactory = Outline.newConverterFactory(retrofitBuilder.d, converter, configuration);

        this.apiInterface = (ApiService) Outline.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, client1, ApiService.class);

        // Empty input and malformed input get separate messages. The request is sent only after
        // both checks pass.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = Outline.textOf(txtEmail);
                if (!email.isEmpty()) {
                    Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
                            Pattern.CASE_INSENSITIVE);
                    if (pattern.matcher(email).matches()) {
                        // Nothing in this class dismisses the dialog, so closing it is left to
                        // UpdateEmailCallback.
                        progressDialog.dialog.show();
                        String emails = Outline.textOf(txtEmail);
                        Log.d("MyProfileActivity", Outline.newStringBuilder("user_id: ").append(id).toString());
                        apiInterface.updateEmail(id, emails).D(new UpdateEmailCallback(MyProfileActivity.this));
                    } else {
                        Toast.makeText(MyProfileActivity.this, "Please enter valid email id", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyProfileActivity.this, "Please enter email id", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The profile request starts on every onCreate with the dialog shown first, and
        // ProfileCallback receives the reply.
        progressDialog.dialog.show();
        Log.d("MyProfileActivity", "user_id: " + id);
        apiInterface.getProfile(id).D(new ProfileCallback(this));
    }

    @Override
    public boolean C() {
        finish();
        return super.C();
    }

}
