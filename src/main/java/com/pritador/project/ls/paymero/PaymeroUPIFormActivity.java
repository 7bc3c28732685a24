package com.pritador.project.ls.paymero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pritador.game.eight.R;

import e.f_2;
import e.r_2;

import util.ApiUtils;

/**
 * Collects a UPI id and passes only AMOUNT and UPI to PaymeroUPIActivity; the personal-detail
 * extras that screen reads are not set, so they arrive there as null.
 */
public class PaymeroUPIFormActivity extends f_2 {

    public EditText upiInput;
    public String amount = "", upi = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_u_p_i_form);

        ((r_2) y()).e.setTitle("");
        y().d(true);
        y().e(true);

        amount = getIntent().getStringExtra("AMOUNT");

        upiInput = findViewById(R.id.txtUPI);
    }

    @Override
    public boolean C() {
        finish();
        return super.C();
    }

    public void pressSubmitUPI(View view) {
        upi = ApiUtils.getText(upiInput);
        // An empty entry keeps the user on this screen with a prompt.
        if (!upi.isEmpty()) {
            Intent intent = new Intent(this, PaymeroUPIActivity.class);
            intent.putExtra("AMOUNT", amount);
            intent.putExtra("UPI", upi);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "Please enter UPI Id", Toast.LENGTH_SHORT).show();
        }
    }
}
