package app.ui;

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

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.HistoryFunds;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.Helpers;
import data.api.ApiService;
import utils.AppUtils;

/**
 * Shows the wallet fund history for the user id stored under "sp_emp_id".
 */
public class FundsHistoryFragment extends Fragment {

   

    public RecyclerView recycler;
    public TextView emptyView;
    public ApiService api;
    public LinearLayoutManager layoutManager;
    public ArrayList<HistoryFunds> funds = new ArrayList<>();
    public HistoryFundsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_historys, container, false);

        // Building HTTP client to send request & receive response
        z9.a logger = new z9.a();
        // A new client, converter and service are built on every onCreateView, so nothing is
        // shared with other screens.
        l9.e0_2.a clientBuilder = Helpers.newClientBuilder(logger, z9.a.a_2.BODY, logger);
        final l9.e0_2 client = new l9.e0_2(clientBuilder);
        b8.o_2 excluder = b8.o_2.l;
        z7.x_2 serializationPolicy = z7.x_2.DEFAULT;
        z7.c_2 namingPolicy = z7.c_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = Helpers.combineLists(new ArrayList<>(), new ArrayList<>());
        z7.e_2 gson = new z7.e_2(excluder, namingPolicy, typeAdapters, false, false, false, true, false, true, false, serializationPolicy, factories);

        // Building service to create request + configure response conversion
        ga.o_2.b serviceBuilder = Helpers.newRetrofitBuilder("https://games.example/");
        ia.k_2 scalarsFactory = new ia.k_2();
        ha.a converterFactory = Helpers.addConverters(serviceBuilder.d, scalarsFactory, gson);
        api = (ApiService) Helpers.buildService(serviceBuilder.d, converterFactory, serviceBuilder, client, ApiService.class);
        // parseFunds appends into this field rather than a fresh list. Clearing it here keeps a
        // recreated view from showing every row twice.
        funds.clear();
        String empID = null;
        q1.a preference = (q1.a) AppUtils.getPreferences(i());
        // Null when the key is absent. Only an id that passes isValid sends the request; otherwise
        // a toast is shown and the list stays empty.
        empID = preference.getString("sp_emp_id", null);
        preference.getString("sp_emp_name", null);

        recycler = (RecyclerView) view.findViewById(R.id.recycler_history_his);
        emptyView = (TextView) view.findViewById(R.id.live_orders_info_tv_his);
        Log.d("USER_ID", "user_id: " + empID);

        if (AppUtils.isValid(empID)){
            // Calling method from interface ApiService
            if (AppUtils.isValid(empID)){
                try {
                    // Errors thrown while queuing the request are only printed. The user gets no
                    // message and emptyView keeps its layout state.
                    api.getWalletHistory(empID).D(new FragmentResponseCallback(this));
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception execStrace) {
                        execStrace.printStackTrace();
                    }
                }
            }

        }

        else {
            Toast.makeText(i(), "Name NotFound!", Toast.LENGTH_SHORT).show();
        }
        return view;
    }
    /**
     * Only a "Code" equal to "200" is used. optString gives "" for a missing key, so a body
     * without Code shows nothing and never reveals emptyView.
     */
    public static void parseFunds(FundsHistoryFragment screen, String result) {
        try {

            JSONObject reader = new JSONObject(result);
            String code = reader.optString("Code");
            if (code.equals("200")) {
                JSONArray data = reader.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {

                    HistoryFunds bitTrasaction = new HistoryFunds();
                    JSONObject object = data.getJSONObject(i);

                    // The first three fields use optString, so a missing key becomes "". The last
                    // four use getString, which throws. An entry missing debited, market,
                    // commission or time stops the loop: rows already added stay in funds, but
                    // showFunds is never called.
                    bitTrasaction.setDate(object.optString("date"));
                    bitTrasaction.setParticular(object.optString("particular"));
                    bitTrasaction.setCredited(object.optString("credited"));
                    bitTrasaction.setDebited(object.getString("debited"));
                    bitTrasaction.setMarket(object.getString("market"));
                    bitTrasaction.setCommission(object.getString("commission"));
                    bitTrasaction.setTime(object.getString("time"));

                    screen.funds.add(bitTrasaction);
                    System.out.println(screen.funds.size());
                }

                // The field list itself is handed over, so the new adapter and funds share one
                // list.
                screen.showFunds(screen.funds);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

   
    public final void showFunds(ArrayList<HistoryFunds> resultData) {

        if (resultData.size() > 0) {
            System.out.println(resultData.size());
            layoutManager = new LinearLayoutManager(i());
            layoutManager.A1(1);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(null);

            adapter = new HistoryFundsAdapter(i(), resultData);
            recycler.setAdapter(adapter);
            adapter.a_4.b();
            emptyView.setVisibility(View.GONE);
        } else {
            // Reached only for a 200 response with an empty array. Failures and other codes leave
            // emptyView unchanged.
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
