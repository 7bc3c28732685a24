package com.pritador.project.ls;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import b9.e0_2;

import com.pritador.game.eight.R;
import com.pritador.project.ls.datamodel.Request;
import com.pritador.project.ls.datamodel.Root;

import e.f_2;

import h8.AppUtils;

import i8.ApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONException;
import org.json.JSONObject;

import p7.o_2;

import u7.SsgProvidersCallback;
import u7.ValueEncoder;
import u7.WalletResponseCallback;

import x1.ApiUtils;

import x7.ProviderModel;

import y7.LoadingDialog;

import y9.k_2;

/**
 * Fixed "Live Casino - SSG" screen. Unlike the provider list, it reads no intent extras and does
 * not refresh the balance in onResume.
 */
public class ActivityWacSsg extends f_2 {

    public LoadingDialog loader;


    public TextView walletAmount;
    public RecyclerView providerList;
    public ImageView backButton;
    public ImageView reloadButton;

    public String userId;

    public Root root;
    public Request request;

    public ApiService apiService;
    public List<ProviderModel> providers = new ArrayList<>();
    public String currentDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssg_game_list);


        String menu = "Live Casino - SSG";
        TextView menuName = findViewById(R.id.text_v);
        menuName.setText(menu);

        y().c();
        loader = new LoadingDialog(this);
        walletAmount = (TextView) findViewById(R.id.txt_wallet_amount);
        backButton = (ImageView) findViewById(R.id.img_back);
        reloadButton = findViewById(R.id.img_loader);
        providerList = (RecyclerView) findViewById(R.id.list_king_bazar);
        c1.a prefs = (c1.a) (AppUtils.getPrefs(ActivityWacSsg.this));
        userId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        p9.a loggingInterceptor = new p9.a();
        e0_2.a builder = ApiUtils.createClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);

        e0_2 client = new e0_2(builder);
        ApiService apiInterface;
        e_2 config = new e_2(o_2.d, c_2.IDENTITY, new HashMap<>(), false, false,
                false, true, false, true, false, x_2.DEFAULT, ApiUtils.createList(new ArrayList(), new ArrayList()));
        w9.o_2.b apiInfo = ApiUtils.createRequestConfig("https://service.example/");
        k_2 converterFactory = new k_2();
        x9.a factory = ApiUtils.createClientFactory(apiInfo.d, converterFactory, config);
        apiInterface = (ApiService) ApiUtils.createService(apiInfo.d, factory, apiInfo, client, ApiService.class);
        apiService = apiInterface;
        // The balance is loaded only here and when the reload button is tapped.
        loadWallet(userId);

        Date c = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        currentDate = df.format(c);


        try {
            // Re-reads the same sp_emp_id key as userId. There is no empty check here, so a null
            // id is still prepared and sent.
            String id = ((c1.a) AppUtils.getPrefs(ActivityWacSsg.this)).getString("sp_emp_id", null);
            ValueEncoder encoder = new ValueEncoder();
            // The callback gets the same encoder instance and the raw id as well as the encoded
            // value.
            apiService.getEncodedBalance(ValueEncoder.wrap(encoder.prepare(id))).D(new SsgProvidersCallback(ActivityWacSsg.this, encoder, id));
        } catch (Exception e) {
            e.printStackTrace();
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWallet(userId);
            }
        });
    }


    /**
     * Sends nothing unless AppUtils.isNotEmpty accepts the id. The dialog is dismissed here only
     * when the call throws at once.
     */
    public final void loadWallet(String id) {

        if (AppUtils.isNotEmpty(id)) {
            try {
                loader.dialog.show();
                try {
                    apiService.getBalance(id).D(new WalletResponseCallback(ActivityWacSsg.this));
                } catch (Exception e) {
                    loader.dismiss();
                    e.printStackTrace();
                }
            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    }


    /**
     * Any response is shown, but only a non-empty one is cached under sp_wallet. An empty one
     * shows a toast instead.
     */
    public final void showWallet(String response) {
        System.out.println(response);
        walletAmount.setText(response);
        if (AppUtils.isNotEmpty(response)) {
            c1.a prefs = (c1.a) (AppUtils.getPrefs(ActivityWacSsg.this));
            c1.a.a_2 editor = (c1.a.a_2) prefs.edit();
            ApiUtils.putPref(editor, "sp_wallet", response);
        } else {
            Toast.makeText(ActivityWacSsg.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Expects {"Code":"200","data":…}. optString turns a numeric 200 into "200" as well. A missing
     * Code gives "" and falls to the toast. Malformed JSON is only logged, and the screen is left
     * unchanged.
     */
    public static void showWalletResponse(ActivityWacSsg gameProviderListActivityV2, String response) {
        // A null activity fails here with NullPointerException, before any parsing.
        Objects.requireNonNull(gameProviderListActivityV2);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String Code = jsonObject.optString("Code");

            if (Code.equals("200")) {
                String walletAmount = jsonObject.optString("data");

                System.out.println(walletAmount);
                gameProviderListActivityV2.showWallet(walletAmount);

            } else {
                // The "" + keeps the toast text a String. A missing message shows an empty toast.
                Toast.makeText(gameProviderListActivityV2, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
