/*
 * Asks for a UPI id for the amount given as AMOUNT. On submit it forwards both values to
 * PaymeroUPIActivity and closes this screen.
 */
package com.pritador.project.ls.paymero;

import common.Helpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;


public class PaymeroUPIFormActivity extends AppCompatActivity {

    public EditText upiInput;
    public String amount = "", upi = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_u_p_i_form);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        amount = getIntent().getStringExtra("AMOUNT");

        upiInput = findViewById(R.id.txtUPI);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    public void pressSubmitUPI(View view) {
        // The only check made here is for emptiness. Empty input keeps the user on this screen
        // with a toast. Any non-empty value is passed on as UPI, with no format check, and this
        // screen finishes.
        upi = Helpers.getText(upiInput);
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
