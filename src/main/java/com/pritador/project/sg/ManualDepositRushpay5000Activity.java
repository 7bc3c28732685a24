/*
 * Runs a deposit page. It reads the user's id, name, contact and e-mail from the app preferences,
 * fills in the amount from the "AMOUNT" extra, and wires the quick-add buttons and the deposit
 * button to listeners that each receive this activity. onCreate requests the payer's account
 * profile once, and onResume requests the wallet balance each time the screen comes back. Both
 * requests show the loading dialog first and pass their reply to a callback. The public fields
 * hold the state that those listeners and callbacks share.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;

import app.ui.AddAmountClickListener2;
import app.ui.AddAmountClickListener3;
import app.ui.AddAmountClickListener4;
import app.ui.AddTenThousandListener;
import app.ui.LoadingDialogHelper;
import app.ui.ManualDepositAddAmountListener;
import app.ui.ManualDepositCallback;
import app.ui.ManualDepositCallback3;
import app.ui.RushpayClickListener;
import core.ValueEncoder;
import data.api.ApiService;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.AppUtils;

/**
 * Rushpay deposit page for 5000 to 50000 points: the amount the deposit page passed as "AMOUNT", quick-add buttons,
 * the payer's profile, the wallet balance and the deposit request.
 */
public class ManualDepositRushpay5000Activity extends AppCompatActivity {
    public TextInputEditText amountInput;
    public TextView walletText;
    public LoadingDialogHelper loadingDialog;
    public ApiService api;
    /**
     * gateway starts with a fixed label, and paymentMethod, remark and deviceId start empty. This
     * class does not assign any of them again.
     */
    public String userId, userName, mobileNumber, email, gateway = "Rushpay", paymentMethod = "", remark = "", deviceId = "";
    /**
     * This class never assigns these fields, so they start out null.
     */
    public String address, city, postcode, firstName, lastName, mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_deposit_rushpay_layout);
        walletText = findViewById(R.id.txt_wallet_amount);
        amountInput = findViewById(R.id.etRushpayAmount);
        loadingDialog = new LoadingDialogHelper(this);
        // Each read falls back to null, so a missing key leaves its field null. userId is used by
        // both requests below.
        userId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        userName = AppUtils.getPrefs(this).getString("sp_emp_name", null);
        mobileNumber = AppUtils.getPrefs(this).getString("sp_emp_contact", null);
        email = AppUtils.getPrefs(this).getString("sp_email", null);

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // Level NONE means the interceptor logs nothing, even though it still sits in the client
        // chain.
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logger).build();
        Gson gson = new GsonBuilder().setLenient().create();
        api = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson))
                .client(client).build().create(ApiService.class);

        amountInput.setText(getIntent().getStringExtra("AMOUNT"));
        findViewById(R.id.tvRushpay10000).setOnClickListener(new AddTenThousandListener(this));
        findViewById(R.id.tvRushpay15000).setOnClickListener(new ManualDepositAddAmountListener(this));
        findViewById(R.id.tvRushpay20000).setOnClickListener(new AddAmountClickListener2(this));
        findViewById(R.id.tvRushpay25000).setOnClickListener(new AddAmountClickListener3(this));
        findViewById(R.id.tvRushpay30000).setOnClickListener(new AddAmountClickListener4(this));
        findViewById(R.id.mbRushpayDeposit).setOnClickListener(new RushpayClickListener(this));
        // The payer's profile (address, names, e-mail, mobile) that the deposit request carries.
        loadingDialog.loadingDialog.show();
        // userId is encoded and then turned into text before sending, the same way AppWebView
        // sends its values. The balance request in onResume sends userId without encoding.
        api.getRuppePayDepositAccount(ValueEncoder.toText(new ValueEncoder().encode(userId))).enqueue(new ManualDepositCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. On the first start, the profile request and the
        // balance request are therefore queued one after the other.
        loadingDialog.loadingDialog.show();
        api.getWalletBalance(userId).enqueue(new ManualDepositCallback3(this));
    }

    /**
     * This is static and takes the activity as an argument. It returns the typed text as it is,
     * which may be empty, without checking that it is a number.
     */
    public static String getAmountText(ManualDepositRushpay5000Activity activity) {
        return activity.amountInput.getText().toString();
    }
}
