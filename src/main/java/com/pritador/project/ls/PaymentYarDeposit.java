/*
 * The amount comes from the "payment_amount" extra and the employee id from the "sp_emp_id"
 * preference. The deposit button tests sixteen bank radio buttons in a fixed order and maps the
 * first checked one to a bank code string. If none is checked, a toast is shown instead.
 * openRedirect forwards the amount, code and id as extras to PaymentYarRedirectUrl, which builds
 * the deposit request from them. Both the back and cancel buttons simply finish the screen.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.pritador.game.eight.R;

import e.f_2;

import util.AppUtils;

// YarPay deposit screen.
// Lets the user pick a bank and opens the YarPay redirect page with its bank code.
public class PaymentYarDeposit extends f_2 {

    /**
     * Taken from the "payment_amount" extra and passed on unchanged under the "amount" key.
     */
    public String amount;
    /**
     * From the "sp_emp_id" preference; null if never stored, and passed on under the "dp_id" key.
     */
    public String empId;
    public Button yarDepositButton;
    public Button cancelButton;
    public ImageView backButton;

    // bank radio buttons
    public RadioButton state_bank_radio;
    public RadioButton union_bank_radio;
    public RadioButton yes_bank_radio;
    public RadioButton canara_bank_radio;
    public RadioButton central_bank_radio;
    public RadioButton hdfc_bank_radio;
    public RadioButton icici_bank_radio;
    public RadioButton idbi_bank_radio;
    public RadioButton india_bank_radio;
    public RadioButton baroda_bank_radio;
    public RadioButton indian_bank_radio;
    public RadioButton karnataka_bank_radio;
    public RadioButton axis_bank_radio;
    public RadioButton kotak_bank_radio;
    public RadioButton punjab_bank_radio;
    public RadioButton standard_chartered_radio;

    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("Payment yarpay deposit 111111111");
        amount = getIntent().getStringExtra("payment_amount");
        setContentView(R.layout.activity_yarpay);
        y().c();
        c1.a prefs = (c1.a) AppUtils.getPreferences(this);
        prefs.getString("sp_emp_contact", null);
        empId = prefs.getString("sp_emp_id", null);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        yarDepositButton = findViewById(R.id.yar_deposit);
        // The listener reads radio fields that are assigned further down in onCreate; this works
        // because a click can only be delivered after onCreate has returned.
        yarDepositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // find which bank radio is selected and redirect
                if (axis_bank_radio.isChecked()) {
                    // The first checked radio in this chain decides, e.g. if the layout let the
                    // first-tested and the last-tested both be checked, "YP_AXIS" would be sent.
                    openRedirect("YP_AXIS");
                } else if (baroda_bank_radio.isChecked()) {
                    openRedirect("YP_BRDA");
                } else if (india_bank_radio.isChecked()) {
                    openRedirect("YP_BOIN");
                } else if (canara_bank_radio.isChecked()) {
                    openRedirect("YP_CANBK");
                } else if (central_bank_radio.isChecked()) {
                    openRedirect("YP_CBOI");
                } else if (hdfc_bank_radio.isChecked()) {
                    openRedirect("YP_HDFC");
                } else if (icici_bank_radio.isChecked()) {
                    openRedirect("YP_ICICI");
                } else if (idbi_bank_radio.isChecked()) {
                    openRedirect("YP_IDBI");
                } else if (indian_bank_radio.isChecked()) {
                    openRedirect("YP_INDNB");
                } else if (karnataka_bank_radio.isChecked()) {
                    openRedirect("YP_KARBK");
                } else if (kotak_bank_radio.isChecked()) {
                    openRedirect("YP_KOTBK");
                } else if (punjab_bank_radio.isChecked()) {
                    openRedirect("YP_PNJB");
                } else if (standard_chartered_radio.isChecked()) {
                    openRedirect("YP_SCTRD");
                } else if (state_bank_radio.isChecked()) {
                    openRedirect("YP_SBIN");
                } else if (union_bank_radio.isChecked()) {
                    openRedirect("YP_UNBOI");
                } else if (yes_bank_radio.isChecked()) {
                    openRedirect("YP_YESB");
                } else {
                    // Reached only when none of the sixteen radios is checked; the user stays on
                    // this screen.
                    Toast.makeText(PaymentYarDeposit.this, "Please select bank type", Toast.LENGTH_LONG).show();
                }
            }
        });
        state_bank_radio = findViewById(R.id.state_bank);
        union_bank_radio = findViewById(R.id.union_bank);
        yes_bank_radio = findViewById(R.id.yes_bank);
        canara_bank_radio = findViewById(R.id.canara_bank);
        central_bank_radio = findViewById(R.id.central_bank);
        hdfc_bank_radio = findViewById(R.id.hdfc_bank);
        icici_bank_radio = findViewById(R.id.icici_bank);
        idbi_bank_radio = findViewById(R.id.idbi_bank);
        india_bank_radio = findViewById(R.id.india_bank);
        baroda_bank_radio = findViewById(R.id.baroda_bank);
        indian_bank_radio = findViewById(R.id.indian_bank);
        // The layout ids are spelled differently from the field names (karanataka_bank,
        // standard_chatered_bank), and the layout must keep these exact ids.
        karnataka_bank_radio = findViewById(R.id.karanataka_bank);
        axis_bank_radio = findViewById(R.id.axis_bank);
        kotak_bank_radio = findViewById(R.id.kotak_mahindra_bank);
        punjab_bank_radio = findViewById(R.id.punjab_national_bank);
        standard_chartered_radio = findViewById(R.id.standard_chatered_bank);
    }

    // Opens the YarPay redirect page for the chosen bank code.
    public final void openRedirect(String bankCode) {
        // This screen is not finished, so back navigation from the redirect page returns here.
        Intent intent = new Intent(this, PaymentYarRedirectUrl.class);
        intent.putExtra("amount", amount);
        intent.putExtra("depositBankCode", bankCode);
        // The three keys must match those read in PaymentYarRedirectUrl.onCreate.
        intent.putExtra("dp_id", empId);
        startActivity(intent);
    }
}
