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

import data.api.ApiService;
import helpers.AppUtils;
import utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows winning history; which endpoint is called depends on the IS_SSG_ENABLE flag.
 */
public class WinHistoryFragment extends Fragment {
    public static final int DEFAULT_TYPE = 0;
    public RecyclerView transactionList;
    public TextView statusText;
    public LinearLayoutManager layoutManager;
    public TransactionAdapter adapter;
    public ApiService apiService;
    public boolean sspEnabled = true;

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        // This read replaces the field's default of true, and a missing key gives false.
        sspEnabled = o_3.getBoolean("IS_SSG_ENABLE", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.win_fragment, container, false);

        final q1.a prefs = (q1.a) CommonUtils.getPreferences(i());
        final String empId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);

        transactionList = view.findViewById(R.id.recycler_transaction_win);
        statusText = view.findViewById(R.id.live_orders_info_tv);

        if (CommonUtils.isNotEmpty("gamehub")) {
            // The runnable goes to this thread's looper and cannot run before this method returns,
            // so apiService below is already set then; empId may be null.
            new Handler().postDelayed(new IdCheckRunnable(this, empId), 300);
        } else {
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        z9.a loggingInterceptor = new z9.a();
        l9.e0_2.a clientBuilder = AppUtils.loggingClientBuilder(loggingInterceptor, z9.a.a_2.BODY, loggingInterceptor);
        l9.e0_2 client = new l9.e0_2(clientBuilder);
        b8.o_2 excluder = b8.o_2.l;
        z7.x_2 longPolicy = z7.x_2.DEFAULT;
        z7.c_2 namingPolicy = z7.c_2.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList factories = AppUtils.combineLists(new ArrayList<>(), new ArrayList<>());
        z7.e_2 gson = new z7.e_2(excluder, namingPolicy, map, false, false, false, true, false, true, false, longPolicy, factories);

        ga.o_2.b retrofitBuilder =
                AppUtils.newRetrofitBuilder("https://backend.example/");
        ia.k_2 scalarsFactory = new ia.k_2();
        ha.a gsonFactory = AppUtils.gsonConverterFactory(retrofitBuilder.d, scalarsFactory, gson);

        apiService = (ApiService) AppUtils.createService(retrofitBuilder.d, gsonFactory, retrofitBuilder, client, ApiService.class);

        return view;
    }

    public final void loadResults(String empId) {
        try {
            ga.b<String> call = null;

            // With the flag set, getCasinoHistory is called with "302"; otherwise
            // getWacCasinoHistory with "Won". Both replies go to ToastResponseCallback.
            if (sspEnabled) {
                call = apiService.getCasinoHistory(empId, "302");
            }
            else {
                call = apiService.getWacCasinoHistory(empId, "Won");
            }

            call.D(new ToastResponseCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns a Code "200" reply into BitTrasaction rows; any other code leaves the screen
     * unchanged.
     */
    public static void parseWinResponse(WinHistoryFragment host, String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);

            String responseData = jsonObject.optString("Code");
            if (responseData.equals("200")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");

                ArrayList<BitTrasaction> transactionList1 = new ArrayList<>();
                for (int index = 0; index < dataArray.length(); index++) {
                    BitTrasaction transaction = new BitTrasaction();
                    // An entry missing any read key throws JSONException, and then no rows are
                    // shown at all.
                    JSONObject dataObj = dataArray.getJSONObject(index);

                    // gametypeid fills the bazar name and gamekey the wallet transfer, which
                    // TransactionAdapter shows when the name is empty.
                    transaction.setBazarName(dataObj.getString("gametypeid"));

                    transaction.setDate(dataObj.getString("created"));
                    transaction.setGame("");
                    transaction.setGameName("");
                    transaction.setGameType("");
                    transaction.setMoney("");
                    // Every row is marked WIN; unused text fields get "" rather than staying null.
                    transaction.setStatus("WIN");
                    transaction.setTime(dataObj.getString("transactiontime"));
                    transaction.setWalletTransfer(dataObj.getString("gamekey"));
                    transaction.setWiningAmount(dataObj.getString("amount"));
                    transaction.setCommission("");
                    transactionList1.add(transaction);
                }

                host.showTransactions(transactionList1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showTransactions(ArrayList<BitTrasaction> transactionList) {
        // An empty list only shows the status text and keeps any earlier adapter; each non-empty
        // call builds a new layout manager and adapter.
        if (transactionList.size() > 0) {
            layoutManager = new LinearLayoutManager(i());
            layoutManager.A1(RecyclerView.VERTICAL);
            this.transactionList.setLayoutManager(layoutManager);
            adapter = new TransactionAdapter(i(), transactionList);
            adapter.a_4.b();
            this.transactionList.setAdapter(adapter);
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
        }
    }
}
