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

import b8.o_2;

import bazar.WithdrawAdapter;

import callbacks.BalanceCallback;
import callbacks.WithdrawCallback;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.CancelWithdraw;

import common.Helpers;

import ia.k_2;

import java.util.ArrayList;
import java.util.HashMap;

import l9.e0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.LoadingDialog;

import util.AppUtils;

import z7.e_2;
import z7.x_2;

/**
 * Shows the wallet balance and the withdraw history for the user id stored in preferences. Both
 * are requested when the view is created.
 */
public class CancelWithdrawFragment extends Fragment {
    public TextView walletText;
    public RecyclerView history_list;
    public TextView empty_txt;
    public LoadingDialog progressDialog;
    public WithdrawAdapter mAdapter;
    public ArrayList<CancelWithdraw> all_fundsList = new ArrayList<>();
    public LinearLayoutManager linearLayoutManager;
    public ApiService apiService;

    /**
     * Parses a history reply. Code "200" adds one row per "data" element. Code "203" with data "No
     * Record Found" shows whatever the list already holds. Any other reply toasts its message and
     * leaves the view as it was.
     */
    public static void parseHistoryResponse(CancelWithdrawFragment withdrawFragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    CancelWithdraw fundHistory = new CancelWithdraw();
                    JSONObject object = jsonArray.getJSONObject(i);
                    fundHistory.setDate(object.optString("date"));
                    fundHistory.setParticular(object.optString("particular"));
                    fundHistory.setCredited(object.optString("credited"));
                    // date, particular and credited use optString and tolerate a missing key. From
                    // debited on, a missing key throws, which ends parsing and skips populateList.
                    // Rows added before it stay in the list but are not shown.
                    fundHistory.setDebited(object.getString("debited"));
                    fundHistory.setMarket(object.getString("market"));
                    fundHistory.setCommission(object.getString("commission"));
                    fundHistory.setTime(object.getString("time"));
                    fundHistory.setPayment_id(object.getString("payment_id"));
                    fundHistory.setId(object.getString("id"));
                    // The list is never cleared here, so a repeated reply appends to the rows
                    // already held.
                    withdrawFragment.all_fundsList.add(fundHistory);
                    System.out.println(withdrawFragment.all_fundsList.size());

                }
            } else if (jsonObject.optString("data").equalsIgnoreCase("No Record Found") && jsonObject.optString("Code").equals("203")) {
                // no records: fall through and populate the (empty) list
            } else {
                Toast.makeText(withdrawFragment.i(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            withdrawFragment.populateList(withdrawFragment.all_fundsList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code "200" updates the balance. "data" is passed on as text with no numeric check.
     */
    public static void parseWalletResponse(CancelWithdrawFragment withdrawFragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                String balance = jsonObject.optString("data");
                System.out.println(balance);
                withdrawFragment.updateWallet(balance);
            } else {
                Toast.makeText(withdrawFragment.i(), "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty list gets a fresh layout manager and adapter on each call, so the adapter always
     * wraps the list passed in. An empty list only shows the placeholder text and refreshes an
     * existing adapter, if there is one.
     */
    public final void populateList(ArrayList<CancelWithdraw> all_fundsList) {
        if (all_fundsList.size() > 0) {
            System.out.println(all_fundsList.size());
            linearLayoutManager = new LinearLayoutManager(i());
            linearLayoutManager.A1(1);
            history_list.setLayoutManager(linearLayoutManager);
            mAdapter = new WithdrawAdapter(i(), all_fundsList, this);
            history_list.setAdapter(mAdapter);
            mAdapter.a_4.b();

            empty_txt.setVisibility(View.GONE);
        } else {
            empty_txt.setVisibility(View.VISIBLE);
            if (mAdapter != null) mAdapter.a_4.b();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cancel_withdraw, container, false);


        progressDialog = new LoadingDialog(i());

        walletText = root.findViewById(R.id.wallet_text_v_payment_wallet);

        q1.a prefGet = (q1.a) AppUtils.getPreferences(i());
        final String us_id = prefGet.getString("sp_emp_id", null);
        prefGet.getString("sp_emp_name", null);

        history_list = root.findViewById(R.id.recycler_history_his);
        empty_txt = root.findViewById(R.id.live_orders_info_tv_his);

        z9.a httpLoggingInterceptor = new z9.a();
        e0_2.a clientBuilder = Helpers.createClientBuilder(httpLoggingInterceptor, z9.a.a_2.BODY, httpLoggingInterceptor);
        e0_2 client = new e0_2(clientBuilder);

        o_2 defaults = o_2.l;
        x_2 longPolicy = x_2.DEFAULT;
        z7.c_2 namingPolicy = z7.c_2.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList factories = Helpers.mergeLists(new ArrayList<>(), new ArrayList<>());
        e_2 serializer = new e_2(defaults, namingPolicy, map, false, false, false, true, false, true, false, longPolicy, factories);

        ga.o_2.b serviceBuilder = Helpers.createServiceBuilder("https://gamesite.example/");
        k_2 scalarFactory = new k_2();
        ha.a converterFactory = Helpers.addConverters(serviceBuilder.d, scalarFactory, serializer);
        apiService = (ApiService) Helpers.createService(serviceBuilder.d, converterFactory, serviceBuilder, client, ApiService.class);


        Log.d("USER_ID", "user_id: " + us_id);

        // Placeholder until the balance reply arrives. It stays if no user id is stored.
        walletText.setText("Point 0.0");

        // With no stored user id, no request is made and only the toast below is shown.
        if (AppUtils.isNotEmpty(us_id)) {
            progressDialog.dialog.show();
            try {

                // The balance and history requests run independently, so either reply may arrive
                // first.
                apiService.getWalletBalance(us_id).D(new BalanceCallback(this));

            } catch (Exception e) {
                // Exceptions raised while queuing a request are only printed, and the screen keeps
                // its placeholder.
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        if (AppUtils.isNotEmpty(us_id)) {
            {
                if (AppUtils.isNotEmpty(us_id)) {
                    try {

                        apiService.walletWithdraw(us_id).D(new WithdrawCallback(this));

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
            Toast.makeText(i(), "Name NotFound!", Toast.LENGTH_SHORT).show();
        }


        return root;
    }

    /**
     * Stores the balance under "sp_wallet" and shows it with a "Point " prefix, so "250" becomes
     * "Point 250". A null or empty balance leaves both unchanged and shows a toast instead.
     */
    public final void updateWallet(String balance) {
        System.out.println(balance);

        if (AppUtils.isNotEmpty(balance)) {
            q1.a.a_2 editor = (q1.a.a_2) ((q1.a) AppUtils.getPreferences(i())).edit();
            Helpers.putString(editor, "sp_wallet", balance);
            walletText.setText("Point " + balance);
        } else Toast.makeText(i(), "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
    }
}
