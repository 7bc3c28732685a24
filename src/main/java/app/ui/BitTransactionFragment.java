package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.BitTrasaction;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.Helpers;
import data.api.ApiService;
import utils.AppUtils;

/**
 * Lists bid transactions for the user id stored under "sp_emp_id".
 */
public class BitTransactionFragment extends Fragment {

    public RecyclerView recycler;
    public TextView emptyView;
    public LinearLayoutManager layoutManager;
    public BidTransactionAdapter adapter;

    public static final int LOSE_TYPE = 0;
    public ApiService api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lose_fragment, container, false);

        String empID = null;
        q1.a preference = (q1.a) AppUtils.getPreferences(i());
        empID = preference.getString("sp_emp_id", null);
        preference.getString("sp_emp_name", null);

        recycler = (RecyclerView) view.findViewById(R.id.recycler_transaction_lose);
        emptyView = (TextView) view.findViewById(R.id.live_orders_info_tv_lose);

        if (AppUtils.isValid("playsatta")){
            // Handler.postDelayed runs the task at least 300 ms later on this thread's looper.
            // That is after onCreateView has returned, so api below has already been assigned.
            new Handler().postDelayed(new BetLoseTask(this, empID), 300);
        }

        else {
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        // A new client, converter and service are built on every onCreateView.
        z9.a logger = new z9.a();
        l9.e0_2.a clientBuilder = Helpers.newClientBuilder(logger, z9.a.a_2.BODY, logger);
        final l9.e0_2 client = new l9.e0_2(clientBuilder);
        b8.o_2 excluder = b8.o_2.l;
        z7.x_2 serializationPolicy = z7.x_2.DEFAULT;
        z7.c_2 namingPolicy = z7.c_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = Helpers.combineLists(new ArrayList<>(), new ArrayList<>());
        z7.e_2 gson = new z7.e_2(excluder, namingPolicy, typeAdapters, false, false, false, true, false, true, false, serializationPolicy, factories);

        ga.o_2.b serviceBuilder = Helpers.newRetrofitBuilder("https://games.example/");
        ia.k_2 scalarsFactory = new ia.k_2();
        ha.a converterFactory = Helpers.addConverters(serviceBuilder.d, scalarsFactory, gson);
        api = (ApiService) Helpers.buildService(serviceBuilder.d, converterFactory, serviceBuilder, client, ApiService.class);
        return view;

    }

    /**
     * Builds a new layout manager and adapter on each call. An empty list only shows emptyView and
     * leaves any earlier adapter in place.
     */
    public final void showTransactions(ArrayList<BitTrasaction> resultData) {

        if (resultData.size() > 0) {

            System.out.println(resultData.size());
            layoutManager = new LinearLayoutManager(i());
            layoutManager.A1(1);
            recycler.setLayoutManager(layoutManager);
            adapter = new BidTransactionAdapter(i(), resultData);
            adapter.a_4.b();
            recycler.setAdapter(adapter);
            emptyView.setVisibility(View.GONE);
        } else {

            emptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Only a "Code" equal to "200" is used. Rows are collected in a local list, and every field
     * uses getString. One entry missing any key discards the whole batch, and showTransactions is
     * not called, so no partial list is shown.
     */
    public static void parseTransactions(BitTransactionFragment screen, String result) {
        try {

            JSONObject reader = new JSONObject(result);
            String code = reader.optString("Code");

            if (code.equals("200")) { //Code: 200 Response
                JSONArray data = reader.getJSONArray("data");

                ArrayList<BitTrasaction> resultData = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {

                    BitTrasaction bitTrasaction = new BitTrasaction();
                    JSONObject object = data.getJSONObject(i);

                    bitTrasaction.setBazarName(object.getString("bazar_name"));
                    bitTrasaction.setDate(object.getString("date"));
                    bitTrasaction.setGame(object.getString("game"));
                    bitTrasaction.setGameName(object.getString("game_name"));
                    bitTrasaction.setGameType(object.getString("game_type"));
                    bitTrasaction.setMoney(object.getString("money"));
                    bitTrasaction.setStatus(object.getString("status"));
                    bitTrasaction.setTime(object.getString("time"));
                    bitTrasaction.setWalletTransfer(object.getString("walletTransfer"));
                    // The JSON key is spelled "winningAmount", unlike the setter name.
                    bitTrasaction.setWiningAmount(object.getString("winningAmount"));
                    bitTrasaction.setCommission(object.getString("commission"));
                    bitTrasaction.setDtime(object.getString("dtime"));


                    resultData.add(bitTrasaction);
                }
                screen.showTransactions(resultData);
            }
        } catch (JSONException jse) {
            jse.printStackTrace();
        }
    }
}
