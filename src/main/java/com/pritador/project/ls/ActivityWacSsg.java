/*
 * Shows the SSG live casino screen with the user's wallet balance. onCreate sets a fixed title,
 * reads the user id from shared preferences, builds an ApiService and starts two requests. The
 * first is getBalance with the plain id, sent through loadWallet. The second is getEncodedBalance
 * with the encoded id, whose WacRegistrationCallback is also given the encoder and the plain id.
 * showWalletResponse turns a balance reply body into a label update through showWallet, and the
 * reload button repeats only the plain balance request.
 */
package com.pritador.project.ls;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.datamodel.Request;
import com.pritador.project.ls.datamodel.Root;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import utils.AppUtils;

import data.api.ApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.ui.WacRegistrationCallback;
import core.ValueEncoder;
import app.ui.SsgResponseCallback;

import model.GameItem;

import app.ui.LoadingDialogHelper;

public class ActivityWacSsg extends AppCompatActivity {

    public LoadingDialogHelper loader;


    public TextView walletAmount;
    public RecyclerView providerList;
    public ImageView backButton;
    public ImageView reloadButton;

    public String userId;

    public Root root;
    public Request request;

    public ApiService apiService;
    public List<GameItem> providers = new ArrayList<>();
    public String currentDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssg_game_list);


        String menu = "Live Casino - SSG";
        TextView menuName = findViewById(R.id.text_v);
        menuName.setText(menu);

        getSupportActionBar().hide();
        loader = new LoadingDialogHelper(this);
        walletAmount = (TextView) findViewById(R.id.txt_wallet_amount);
        backButton = (ImageView) findViewById(R.id.img_back);
        reloadButton = findViewById(R.id.img_loader);
        providerList = (RecyclerView) findViewById(R.id.list_king_bazar);
        SharedPreferences prefs = AppUtils.getPrefs(ActivityWacSsg.this);
        // This is null when no id is stored, and loadWallet then skips its request.
        userId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        ApiService apiInterface;
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://service.example/"));
        // Scalars is tried before Gson, so String bodies stay as raw text and other types go
        // through the lenient Gson converter.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiInterface = retrofitBuilder.client(client).build().create(ApiService.class);
        apiService = apiInterface;
        loadWallet(userId);

        Date c = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        currentDate = df.format(c);


        try {
            // Reads the same preference as userId above. This path has no empty check, so a null
            // id is still passed to encode.
            String id = AppUtils.getPrefs(ActivityWacSsg.this).getString("sp_emp_id", null);
            ValueEncoder encoder = new ValueEncoder();
            // The same encoder instance and the plain id are handed to the callback together with
            // this activity.
            apiService.getEncodedBalance(ValueEncoder.toText(encoder.encode(id))).enqueue(new WacRegistrationCallback(ActivityWacSsg.this, encoder, id));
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
     * Skips null or empty ids. The dialog is shown first and is closed here only if queuing
     * throws; a request that was queued leaves it up for the reply path.
     */
    public final void loadWallet(String id) {

        if (AppUtils.isNotEmpty(id)) {
            try {
                loader.loadingDialog.show();
                try {
                    apiService.getBalance(id).enqueue(new SsgResponseCallback(ActivityWacSsg.this));
                } catch (Exception e) {
                    loader.dismissLoading();
                    e.printStackTrace();
                }
            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    }


    /**
     * Always writes the reply into the label. It caches the reply under sp_wallet only when it is
     * non-empty and shows a short toast otherwise.
     */
    public final void showWallet(String response) {
        System.out.println(response);
        walletAmount.setText(response);
        if (AppUtils.isNotEmpty(response)) {
            SharedPreferences prefs = AppUtils.getPrefs(ActivityWacSsg.this);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("sp_wallet", response).apply();
        } else {
            Toast.makeText(ActivityWacSsg.this, "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }


    public static void showWalletResponse(ActivityWacSsg gameProviderListActivityV2, String response) {
        // Fails fast with NullPointerException on a null activity, before any parsing.
        Objects.requireNonNull(gameProviderListActivityV2);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString turns a numeric Code into text, so {"Code":200,"data":"150.5"} and
            // {"Code":"200","data":"150.5"} both pass and show 150.5. A missing Code gives an
            // empty string and goes to the message branch.
            String Code = jsonObject.optString("Code");

            if (Code.equals("200")) {
                String walletAmount = jsonObject.optString("data");

                System.out.println(walletAmount);
                gameProviderListActivityV2.showWallet(walletAmount);

            } else {
                // Shows the server's message, or an empty toast when message is absent.
                Toast.makeText(gameProviderListActivityV2, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not a JSON object only prints the stack trace, and the label is left
            // unchanged.
            e.printStackTrace();
        }
    }
}
