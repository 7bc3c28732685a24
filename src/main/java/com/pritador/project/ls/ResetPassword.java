/*
 * Screen for choosing a new password for a user id passed in the launching intent. onCreate reads
 * that id, binds the two fields, builds the API service and installs eye-icon toggles on both
 * fields. conform validates the entries and sends the id and the password encrypted and encoded.
 * The static handleResetResponse turns the JSON reply into a toast and, on success, opens Sign_in.
 * onCreate must have set userId and apiService before conform runs.
 */
package com.pritador.project.ls;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import b9.e0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import e.f_2;

import h8.AppUtils;

import i8.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import u7.ValueEncoder;
import u7.m00;

import x1.ApiUtils;

import y9.k_2;

public class ResetPassword extends f_2 {

    public TextInputEditText create_password_et_reset,conform_password_et_reset;
    /**
     * Read from the "id" extra in onCreate. It may be null, and then conform sends nothing.
     */
    public String userId;
    /**
     * Tracks whether the first field currently shows its text. Each tap on its right icon flips
     * it.
     */
    public boolean isPasswordVisible = false;
    public ApiService apiService;
    public ProgressDialog progressDialog;
    /**
     * Visibility flag for the confirm field, kept apart from the first so each field toggles on
     * its own.
     */
    public boolean isConform = false;


    /**
     * The checks run in order and stop at the first failure with a toast: empty password, then
     * empty confirmation, then mismatch. Both entries are trimmed first, so "abc " and "abc" count
     * as a match.
     */
    public void conform(View view)
    {
        String cre_password = create_password_et_reset.getText().toString().trim();
        String conform_password = conform_password_et_reset.getText().toString().trim();


        if (!AppUtils.isNotEmpty(cre_password))
        {
            AppUtils.showToast(this,"Please enter password");
            return;
        }

        if (!AppUtils.isNotEmpty(conform_password))
        {
            AppUtils.showToast(this,"Please enter confirm password");
            return;
        }

        if (!cre_password.equals(conform_password))
        {
            AppUtils.showToast(this,"Password mismatch");
            return;
        }


        try {
            // With no network or no user id the request is skipped and no toast is shown.
            if (AppUtils.isNetworkAvailable(getApplicationContext()) && AppUtils.isNotEmpty(userId))
            {
                ValueEncoder valueEncoder = new ValueEncoder();
                // Each value is encrypted first and the result then encoded. One ValueEncoder
                // instance serves both values.
                String id_encValue = ValueEncoder.encode(valueEncoder.encrypt(userId));
                String Password_encValue = ValueEncoder.encode(valueEncoder.encrypt(cre_password));

                apiService.resetPassword(id_encValue, Password_encValue).D(new m00(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, so a response handler can pass the activity in. Success means the "Code" field
     * equals the string "200". A missing field gives an empty string through optString and counts
     * as failure. On success it shows a toast and starts Sign_in without finishing this screen.
     */
    public static void handleResetResponse(ResetPassword login, String response) {
        JSONObject object = null;
        try {
            object = new JSONObject(response);

            if (object.optString("Code").equals("200")) {

                AppUtils.showToast(login,"Your password has successfully changed");
                login.startActivity(new Intent(login, Sign_in.class));


            } else {

                // Shows the server's message. If the reply has no message field, optString yields
                // an empty string and the toast is blank.
                AppUtils.showToast(login,""+object.optString("message"));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        y().c();

        // Null when the launching intent carries no "id" extra.
        userId = getIntent().getStringExtra("id");

        create_password_et_reset = findViewById(R.id.create_password_et_reset);
        conform_password_et_reset = findViewById(R.id.conform_password_et_reset);



        p9.a interceptor = new p9.a();
        e0_2 apiClient = new e0_2(ApiUtils.newClientBuilder(interceptor, p9.a.a_2.NONE, interceptor));

        e_2 gson = new e_2(o_2.d, c_2.IDENTITY, new HashMap(), false, false, false, true, false, true, false, x_2.DEFAULT, ApiUtils.combineLists(new ArrayList(), new ArrayList()));
        w9.o_2.b builder = ApiUtils.newApiBuilder("https://backend.example/");
        x9.a configuration = ApiUtils.newConverterFactory(builder.d, new k_2(), gson);

        apiService = (ApiService) ApiUtils.createService(builder.d,
                configuration,
                builder,
                apiClient,
                ApiService.class);

        // Spinner dialog given its message and style here. This method does not show it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Reset Password!.......");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        create_password_et_reset.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index into getCompoundDrawables, whose array order is left, top, right, bottom,
                // so 2 is the icon at the right end.
                final int DRAWABLE_RIGHT = 2;

                // Only the finger lift is handled, so one tap flips the state once, not on both
                // down and up.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Drawable passwordDrawable = create_password_et_reset.getCompoundDrawables()[DRAWABLE_RIGHT];
                    // The tap counts as on the icon when its x position lies within one icon width
                    // of the field's right edge. The field must have a right drawable, because its
                    // bounds are read here.
                    if (event.getRawX() >= (create_password_et_reset.getRight() - passwordDrawable.getBounds().width())) {
                        if (isPasswordVisible) {
                            create_password_et_reset.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            // Changing the input type moves the cursor, so it is put back after
                            // the last character.
                            create_password_et_reset.setSelection(create_password_et_reset.length());
                            Drawable hidePasswordDrawable = f.a.a(ResetPassword.this, R.drawable.hide_passwd);
                            hidePasswordDrawable.setBounds(0, 0, hidePasswordDrawable.getIntrinsicWidth(), hidePasswordDrawable.getIntrinsicHeight());
                            create_password_et_reset.setCompoundDrawables(null, null, hidePasswordDrawable, null);
                            isPasswordVisible = false;
                        } else {
                            create_password_et_reset.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            create_password_et_reset.setSelection(create_password_et_reset.length());
                            Drawable showPasswordDrawable = f.a.a(ResetPassword.this, R.drawable.show_passwd); // Set visible password icon
                            showPasswordDrawable.setBounds(0, 0, showPasswordDrawable.getIntrinsicWidth(), showPasswordDrawable.getIntrinsicHeight());
                            create_password_et_reset.setCompoundDrawables(null, null, showPasswordDrawable, null);
                            isPasswordVisible = true;
                        }
                        // Consuming the event keeps the field from treating the icon tap as an
                        // ordinary tap in the text.
                        return true;
                    }
                }
                // Taps elsewhere fall through, so normal focus and cursor placement still work.
                return false;
            }
        });

        // Mirror of the first listener, using the confirm field and the isConform flag.
        conform_password_et_reset.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Drawable passwordDrawable = conform_password_et_reset.getCompoundDrawables()[DRAWABLE_RIGHT];
                    if (event.getRawX() >= (conform_password_et_reset.getRight() - passwordDrawable.getBounds().width())) {
                        if (isConform) {
                            conform_password_et_reset.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            conform_password_et_reset.setSelection(conform_password_et_reset.length());
                            Drawable hidePasswordDrawable = f.a.a(ResetPassword.this, R.drawable.hide_passwd);
                            hidePasswordDrawable.setBounds(0, 0, hidePasswordDrawable.getIntrinsicWidth(), hidePasswordDrawable.getIntrinsicHeight());
                            conform_password_et_reset.setCompoundDrawables(null, null, hidePasswordDrawable, null);
                            isConform = false;
                        } else {
                            conform_password_et_reset.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            conform_password_et_reset.setSelection(conform_password_et_reset.length());
                            Drawable showPasswordDrawable = f.a.a(ResetPassword.this, R.drawable.show_passwd); // Set visible password icon
                            showPasswordDrawable.setBounds(0, 0, showPasswordDrawable.getIntrinsicWidth(), showPasswordDrawable.getIntrinsicHeight());
                            conform_password_et_reset.setCompoundDrawables(null, null, showPasswordDrawable, null);
                            isConform = true;
                        }
                        return true;
                    }
                }
                return false;
            }
        });




    }
}
