/*
 * Lets the user pick a bank from a list of radio buttons and hands the choice to the redirect
 * screen. onCreate reads the amount from the Intent and the employee id from shared preferences,
 * makes the back and cancel buttons close the screen, and binds each radio button. Pressing
 * deposit turns the first checked button into a fixed code string. openRedirect then starts
 * PaymentYarRedirectUrl with the amount, that code and the id as extras, without finishing this
 * screen, so going back returns here.
 */
package com.pritador.project.sg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.pritador.game.eight.R;

import android.content.SharedPreferences;

import utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentYarDeposit extends AppCompatActivity {


    public Button depositButton;
    public Button cancelButton;
    public ImageView backButton;

    public RadioButton axisBank;
    public RadioButton barodaBank;
    public RadioButton hdfcBank;
    public RadioButton idbiBank;
    public RadioButton standardCharteredBank;
    public RadioButton iciciBank;
    public RadioButton kotakMahindraBank;
    public RadioButton canaraBank;
    public RadioButton yesBank;
    public RadioButton stateBank;
    public RadioButton centralBank;
    public RadioButton indianBank;
    public RadioButton karnatakaBank;
    public RadioButton unionBank;
    public RadioButton punjabNationalBank;
    public RadioButton indiaBank;

    public String amount;
    /**
     * Read from shared preferences under sp_emp_id. It is null when absent and is then passed on
     * as null.
     */
    public String empId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("Payment yarpay deposit 111111111");
        Intent intent=getIntent();
        // The payment_amount extra is kept as a String and forwarded untouched. It is null if the
        // caller did not set it.
        amount=intent.getStringExtra("payment_amount");
        setContentView(R.layout.activity_yarpay);

        getSupportActionBar().hide();
        SharedPreferences prefsStore= AppUtils.getPrefs(this);
        String contact=prefsStore.getString("sp_emp_contact",null);
        empId = prefsStore.getString("sp_emp_id",null);
        backButton=(ImageView)findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cancelButton=(Button)findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        depositButton=(Button)findViewById(R.id.yar_deposit);
        // Map the selected bank to its gateway code
        depositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts empty and each branch replaces it. The final else returns first, so an
                // empty code is never sent.
                String bankCode="";
                // Buttons are tested in this fixed order and the first checked one wins, so if
                // more than one were checked, the earlier one in the chain is used.
                if(axisBank.isChecked())
                {
                    bankCode="YP_AXIS";
                }
                else if(barodaBank.isChecked())
                {
                    bankCode="YP_BRDA";
                }
                else if(indiaBank.isChecked())
                {
                    bankCode="YP_BOIN";
                }
                else if(canaraBank.isChecked())
                {
                    bankCode="YP_CANBK";
                }
                else if(centralBank.isChecked())
                {
                    bankCode="YP_CBOI";
                }
                else if(hdfcBank.isChecked())
                {
                    bankCode="YP_HDFC";
                }
                else if(iciciBank.isChecked())
                {
                    bankCode="YP_ICICI";
                }
                else if(idbiBank.isChecked())
                {
                    bankCode="YP_IDBI";
                }
                else if(indianBank.isChecked())
                {
                    bankCode="YP_INDNB";
                }
                else if(karnatakaBank.isChecked())
                {
                    bankCode="YP_KARBK";
                }
                else if(kotakMahindraBank.isChecked())
                {
                    bankCode="YP_KOTBK";
                }
                else if(punjabNationalBank.isChecked())
                {
                    bankCode="YP_PNJB";
                }
                else if(standardCharteredBank.isChecked())
                {
                    bankCode="YP_SCTRD";
                }
                else if(stateBank.isChecked())
                {
                    bankCode="YP_SBIN";
                }
                else if(unionBank.isChecked())
                {
                    bankCode="YP_UNBOI";
                }
                else if(yesBank.isChecked())
                {
                    bankCode="YP_YESB";
                }
                else
                {
                    // With nothing selected the user gets a toast and no screen is started.
                    Toast.makeText(PaymentYarDeposit.this,"Please select bank type",Toast.LENGTH_LONG).show();
                    return;
                }
                openRedirect(bankCode);

            }
        });
        // These fields are assigned after the listener is registered but still within onCreate.
        // Clicks are delivered only after onCreate returns, so the handler never sees them null.
        axisBank=(RadioButton)findViewById(R.id.axis_bank);
        barodaBank=(RadioButton)findViewById(R.id.baroda_bank);
        indiaBank=(RadioButton)findViewById(R.id.india_bank);
        canaraBank=(RadioButton)findViewById(R.id.canara_bank);
        centralBank=(RadioButton)findViewById(R.id.central_bank);
        hdfcBank=(RadioButton)findViewById(R.id.hdfc_bank);
        iciciBank=(RadioButton)findViewById(R.id.icici_bank);
        idbiBank=(RadioButton)findViewById(R.id.idbi_bank);
        indianBank=(RadioButton)findViewById(R.id.indian_bank);
        karnatakaBank=(RadioButton)findViewById(R.id.karanataka_bank);
        kotakMahindraBank=(RadioButton)findViewById(R.id.kotak_mahindra_bank);
        punjabNationalBank=(RadioButton)findViewById(R.id.punjab_national_bank);
        standardCharteredBank=(RadioButton)findViewById(R.id.standard_chatered_bank);
        stateBank=(RadioButton)findViewById(R.id.state_bank);
        unionBank=(RadioButton)findViewById(R.id.union_bank);
        yesBank=(RadioButton)findViewById(R.id.yes_bank);


    }


    /**
     * The extra keys amount, depositBankCode and dp_id are the ones PaymentYarRedirectUrl reads to
     * build its deposit URL.
     */
    public final void openRedirect(String bankCode) {
        Intent intent=new Intent(this,PaymentYarRedirectUrl.class);
        intent.putExtra("amount",amount);
        intent.putExtra("depositBankCode",bankCode);
        intent.putExtra("dp_id",empId);

        startActivity(intent);
    }
    /**
     * Takes a View so it can serve as a click handler. It does the same as the back and cancel
     * buttons.
     */
    public void back(View view){
        finish();
    }
}
