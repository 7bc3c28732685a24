package com.pritador.project.sg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b8.o_2;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import app.ui.Decryptor;
import app.ui.DepositCloseListener;
import app.ui.DepositDetailsCallback;
import app.ui.LoadingDialogHelper;
import app.ui.PaymentSubmitClickListener;
import app.ui.RupeeDepositProfileCallback;

import ga.n_2;

import ia.k_2;

import java.util.ArrayList;
import java.util.HashMap;

import l9.e0_2;

import org.json.JSONException;
import org.json.JSONObject;

import q1.PrefsStore;

import r8.AppUtils;

import data.api.ApiService;

import t.f_2;

import z7.c_2;
import z7.e_2;
import z7.x_2;

public class PaymentRupeeDeposit extends f_2 {

    public LinearLayout depositButton;
    public ImageView backButton;
    public TextView titleText;
    public TextView buttonText;
    public TextInputEditText firstName;
    public TextInputEditText lastName;
    public TextInputEditText city;
    public TextInputEditText address;
    public TextInputEditText postCode;
    public TextInputEditText email;
    public TextInputEditText mobile;

    public String amount;
    public String requestFor;
    public String empId;
    public String paymentType;
    public static final int DEFAULT_CODE = 0;
    public ApiService api;
    public LoadingDialogHelper loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rupeepay_cod);
        this.loader = new LoadingDialogHelper(this);
        // Build the API client with a body-level logging interceptor
        z9.a httpLogger = new z9.a();
        e0_2.a mHttpClient = l2.a.E(httpLogger, z9.a.a_2.BODY, httpLogger);
        e0_2 mHttpClient2 = new e0_2(mHttpClient);
        o_2 mDefaultRequestConfig = o_2.l;
        x_2 mDefaultCacheConfig = x_2.DEFAULT;
        c_2 mDefaultConverterConfig = c_2.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList arrayList = l2.a.D(new ArrayList<>(), new ArrayList<>());
        e_2 serviceConfigImpl = new e_2(mDefaultRequestConfig, mDefaultConverterConfig, map, false, false, false, true, false, true, false, mDefaultCacheConfig, arrayList);
        ga.o_2.b builder = l2.a.F("https://payments.example/");
        k_2 defaultCallFactory = new k_2();
        ha.a factoryProxy = l2.a.G(builder.d, defaultCallFactory, serviceConfigImpl);
        this.api = (ApiService) l2.a.f(builder.d, factoryProxy, builder, mHttpClient2, ApiService.class);
        Intent intent = getIntent();
        this.amount = intent.getStringExtra("payment_amount");
        this.requestFor = intent.getStringExtra("requestfor");
        this.paymentType = intent.getStringExtra("type");
        this.empId = ((PrefsStore) AppUtils.getPrefs(this)).getString("sp_emp_id", null);
        this.backButton = findViewById(R.id.img_back);
        this.titleText = findViewById(R.id.text_v);
        this.buttonText = findViewById(R.id.btn_txt);
        this.firstName = findViewById(R.id.firstname);
        this.lastName = findViewById(R.id.lastname);
        this.city = findViewById(R.id.city);
        this.address = findViewById(R.id.address);
        this.postCode = findViewById(R.id.postcode);
        this.email = findViewById(R.id.email);
        this.mobile = findViewById(R.id.mobile);
        this.depositButton = findViewById(R.id.deposit_money);
        this.t().f();
        try {
            if (this.paymentType.equals("deposit")) {
                if (!this.requestFor.equals("cod")) {
                    this.titleText.setText("Deposit NetBanking");
                    this.buttonText.setText("Deposit Money " + this.amount + " INR");
                    Decryptor decryptor = new Decryptor();
                    this.api.getRuppePayDepositAccount(Decryptor.encode(decryptor.encrypt(this.empId))).D(new RupeeDepositProfileCallback(this, decryptor));
                } else {
                    this.titleText.setText("Deposit Cod");
                }
            } else {
                this.titleText.setText("Withdrawal Cod");
                this.buttonText.setText("Withdrawal Money " + this.amount + " INR");
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        this.backButton.setOnClickListener(new DepositCloseListener(this));
        this.depositButton.setOnClickListener(new PaymentSubmitClickListener(this));
    }


    public static void requestDeposit(final PaymentRupeeDeposit deposit) {
        try {
            deposit.loader.loadingDialog.show();
            final Decryptor decryptor = new Decryptor();
            deposit.api.getTestViewProfile(Decryptor.encode(decryptor.encrypt(deposit.empId))).D(new DepositDetailsCallback(deposit, decryptor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleDepositResponse(PaymentRupeeDeposit deposit, n_2 response) {
        try {
            if (new JSONObject((String) response.b).getInt("Code") == 200) {
                deposit.startActivity(new Intent(deposit, ActivityDashboard.class));
                deposit.finish();
                return;
            }
            Toast.makeText(deposit, "Deposit faild. error code 1", 0).show();
            deposit.finish();
        } catch (JSONException e) {
            Toast.makeText(deposit, "Deposit faild. error code 2", 0).show();
            deposit.finish();
        }
    }
}
