/*
 * Shows the signed-in user's wallet balance and a list of withdrawal entries. onCreateView
 * inflates the layout and reads the stored user id. It then builds an ApiService over Retrofit and
 * enqueues a balance request and a withdrawal-list request, each with a callback that is given
 * this fragment. The two static parse methods take the fragment and a raw JSON reply:
 * parseWalletResponse hands the balance to updateWallet, and parseHistoryResponse rebuilds
 * all_fundsList and hands it to populateList. Both parse methods write to views, so onCreateView
 * must have run before either is called.
 */
package com.pritador.project.sg.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.api.ApiService;

import bazar.WithdrawAdapter;

import callbacks.BalanceCallback;
import callbacks.WithdrawCallback;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.CancelWithdraw;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.LoadingDialogHelper;

import android.content.SharedPreferences;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import utils.AppUtils;

public class CancelWithdrawFragment extends Fragment {
    public TextView walletText;
    public RecyclerView history_list;
    public TextView empty_txt;
    public LoadingDialogHelper progressDialog;
    public WithdrawAdapter mAdapter;
    public ArrayList<CancelWithdraw> all_fundsList = new ArrayList<>();
    public LinearLayoutManager linearLayoutManager;
    public ApiService apiService;

    /**
     * Only Code "200" rebuilds the list from the "data" array, and Code "203" with data "No Record
     * Found" goes straight to populateList. Any other reply shows the server's "message" as a
     * toast and returns before populateList, so the screen stays as it was.
     */
    public static void parseHistoryResponse(CancelWithdrawFragment withdrawFragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                withdrawFragment.all_fundsList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    CancelWithdraw fundHistory = new CancelWithdraw();
                    // The first three fields use optString, so a missing key gives "". The rest
                    // use getString, so a row missing "debited", "market", "commission", "time",
                    // "payment_id" or "id" throws. That ends the parse in the catch below with the
                    // list partly rebuilt and populateList never called.
                    JSONObject object = jsonArray.getJSONObject(i);
                    fundHistory.setDate(object.optString("date"));
                    fundHistory.setParticular(object.optString("particular"));
                    fundHistory.setCredited(object.optString("credited"));
                    fundHistory.setDebited(object.getString("debited"));
                    fundHistory.setMarket(object.getString("market"));
                    fundHistory.setCommission(object.getString("commission"));
                    fundHistory.setTime(object.getString("time"));
                    fundHistory.setPayment_id(object.getString("payment_id"));
                    fundHistory.setId(object.getString("id"));
                    // The list is cleared before the loop, so a repeated reply replaces the rows
                    // already held.
                    withdrawFragment.all_fundsList.add(fundHistory);
                    System.out.println(withdrawFragment.all_fundsList.size());

                }
            } else if (jsonObject.optString("data").equalsIgnoreCase("No Record Found") && jsonObject.optString("Code").equals("203")) {
                // no records: fall through and populate the (empty) list
            } else {
                Toast.makeText(withdrawFragment.getActivity(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            withdrawFragment.populateList(withdrawFragment.all_fundsList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only Code "200" updates the wallet. optString turns a missing "data" into "", which
     * updateWallet turns down with its own toast. Any other code shows the server's "message" as a
     * toast.
     */
    public static void parseWalletResponse(CancelWithdrawFragment withdrawFragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String balance = jsonObject.optString("data");
                System.out.println(balance);
                withdrawFragment.updateWallet(balance);
            } else {
                Toast.makeText(withdrawFragment.getActivity(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty list gets a new vertical layout manager and a new WithdrawAdapter on every call,
     * so each reply replaces the adapter rather than updating it. An empty list only shows
     * empty_txt and refreshes an adapter already set by an earlier call, if there is one.
     */
    public final void populateList(ArrayList<CancelWithdraw> all_fundsList) {
        if (all_fundsList.size() > 0) {
            System.out.println(all_fundsList.size());
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            history_list.setLayoutManager(linearLayoutManager);
            mAdapter = new WithdrawAdapter(getActivity(), all_fundsList, this);
            history_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            empty_txt.setVisibility(View.GONE);
        } else {
            empty_txt.setVisibility(View.VISIBLE);
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cancel_withdraw, container, false);


        progressDialog = new LoadingDialogHelper(getActivity());

        walletText = root.findViewById(R.id.wallet_text_v_payment_wallet);

        // The result is null when the key was never stored, and AppUtils.isNotEmpty below decides
        // whether any request is sent.
        SharedPreferences prefGet = AppUtils.getPrefs(getActivity());
        final String us_id = prefGet.getString("sp_emp_id", null);
        prefGet.getString("sp_emp_name", null);

        history_list = root.findViewById(R.id.recycler_history_his);
        empty_txt = root.findViewById(R.id.live_orders_info_tv_his);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level BODY logs the full request and response bodies of every call made through this
        // client.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();

        Gson serializer = new GsonBuilder().setLenient().create();

        Retrofit.Builder serviceBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://gamesite.example/"));
        // Scalars is added before Gson, and Retrofit uses the first converter that accepts a type,
        // so String-typed replies arrive raw. That suits the parse methods, which take the JSON as
        // a String.
        serviceBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(serializer));
        apiService = serviceBuilder.client(client).build().create(ApiService.class);


        Log.d("USER_ID", "user_id: " + us_id);

        // This placeholder stays until a balance reply reaches updateWallet.
        walletText.setText("Point 0.0");

        if (AppUtils.isNotEmpty(us_id)) {
            progressDialog.loadingDialog.show();
            try {

                apiService.getWalletBalance(us_id).enqueue(new BalanceCallback(this));

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // When the id is missing, neither request is sent and only the "Name NotFound!" toast
        // appears.
        if (AppUtils.isNotEmpty(us_id)) {
            {
                if (AppUtils.isNotEmpty(us_id)) {
                    try {

                        apiService.walletWithdraw(us_id).enqueue(new WithdrawCallback(this));

                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(getActivity(), "Name NotFound!", Toast.LENGTH_SHORT).show();
        }


        return root;
    }

    /**
     * A balance such as "25.5" is saved under "sp_wallet" and shown as "Point 25.5". An empty one
     * leaves the label at its previous text, for example the "Point 0.0" placeholder.
     */
    public final void updateWallet(String balance) {
        System.out.println(balance);

        if (AppUtils.isNotEmpty(balance)) {
            AppUtils.getPrefs(getActivity()).edit().putString("sp_wallet", balance).apply();
            walletText.setText("Point " + balance);
        } else Toast.makeText(getActivity(), "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }
}
