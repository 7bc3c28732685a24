package com.pritador.project.ls.paymero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import api.ApiService;

import b9.e0_2;

import callback.BankSelectionCallback;

import com.pritador.game.eight.R;

import dialog.LoadingDialog;

import e.f_2;
import e.r_2;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import util.ApiUtils;

import y9.k_2;

/**
 * Lets the user pick a bank, then forwards the amount, the bank code and the personal details to
 * PaymeroNetBankingActivity.
 */
public class PaymeroBankSelectionActivity extends f_2 {

    public RadioGroup bankRadioGroup;
    /**
     * These defaults only last until onCreate: getStringExtra returns null for a missing extra,
     * and that null replaces the empty string. bankCode stays "" until a bank is checked.
     */
    public String bankCode = "", amount = "", city = "", postcode = "", firstname = "", lastname = "", email = "", mobile = "", address = "";
    public LoadingDialog loadingDialog;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paymero_bank_selection);

        ((r_2) y()).e.setTitle("Select Bank");
        y().d(true);
        y().e(true);

        amount = getIntent().getStringExtra("AMOUNT");

        firstname = getIntent().getStringExtra("firstname");
        lastname = getIntent().getStringExtra("lastname");
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        city = getIntent().getStringExtra("city");
        postcode = getIntent().getStringExtra("postcode");
        address = getIntent().getStringExtra("address");

        loadingDialog = new LoadingDialog(this);
        p9.a loggingInterceptor = new p9.a();
        e0_2.a clientBuilder = ApiUtils.createClientBuilder(
                loggingInterceptor,
                p9.a.a_2.BODY,
                loggingInterceptor
        );

        e0_2 apiCall2 = new e0_2(clientBuilder);

        e_2 config = new e_2(
                o_2.d,
                c_2.IDENTITY,
                new HashMap<>(),
                false,
                false,
                false,
                true,
                false,
                true,
                false,
                x_2.DEFAULT,
                ApiUtils.createInterceptors(
                    new ArrayList<>(),
                    new ArrayList<>()
                )
        );
        // Create config
        w9.o_2.b apiRequestConfig = ApiUtils.createRequestConfig(
                "https://gamehost.example/"
        );
        k_2 jsonConverter = new k_2();
        
        // Create client factory
        x9.a apiBuilder1 = ApiUtils.createClientFactory(
                apiRequestConfig.d,
                jsonConverter,
                config
        );

        apiService = (ApiService) ApiUtils.createService(
                apiRequestConfig.d,
                apiBuilder1,
                apiRequestConfig,
                apiCall2,
                ApiService.class
        );

        bankRadioGroup = findViewById(R.id.radio_group);
        bankRadioGroup.setOrientation(RadioGroup.VERTICAL);
        // Each change of selection overwrites bankCode with the checked button's tag as text; a
        // button without a tag gives the string "null", not "".
        bankRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.getChildAt(checkedId);
                bankCode = String.valueOf(checkedRadioButton.getTag());
                Toast.makeText(PaymeroBankSelectionActivity.this, ApiUtils.stringBuilder("bank code: ").append(bankCode).toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // The dialog is shown before the bank list request is queued; the callback is handed this
        // activity.
        loadingDialog.dialog.show();
        apiService.getBankList().D(new BankSelectionCallback(this));

    }

    /**
     * Continues only once a bank has been picked, which relies on bankCode starting as "". On
     * success this screen is finished, so Back does not return to it.
     */
    public void BankSelectNext(View view) {
        if (!bankCode.isEmpty()) {
            Intent intent = new Intent(this, PaymeroNetBankingActivity.class);
            intent.putExtra("AMOUNT", amount);
            intent.putExtra("BANK_CODE", bankCode);

            intent.putExtra("firstname", firstname);
            intent.putExtra("lastname", lastname);
            intent.putExtra("email", email);
            intent.putExtra("mobile", mobile);
            intent.putExtra("city", city);
            intent.putExtra("postcode", postcode);
            intent.putExtra("address", address);

            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "Please select your bank", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishes the activity before delegating to the superclass.
     */
    @Override
    public boolean C() {
        finish();
        return super.C();
    }

    /**
     * Closes the screen without forwarding anything.
     */
    public void cancel(View view) {
        finish();
    }
}
