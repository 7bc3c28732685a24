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

import data.api.ApiService;
import network.NetworkHelper;
import utils.AppUtils;

public class PendingTransactionFragment extends Fragment {

    public static final int DEFAULT_PAGE = 0;

    public RecyclerView transactionList;
    public TextView emptyText;
    public LinearLayoutManager layoutManager;
    public ApiService apiService;
    public TransactionAdapter transactionAdapter;
    public ArrayList<BitTrasaction> transactions = new ArrayList<>();
    /**
     * Starts as true, but L replaces it with IS_SSG_ENABLE, which is false when that key is
     * absent.
     */
    public boolean ssgEnabled = true;

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        ssgEnabled = o_3.getBoolean("IS_SSG_ENABLE", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pending_fragment, container, false);
        q1.a prefs = (q1.a) AppUtils.getPreferences(i());
        String userId = prefs.getString("sp_emp_id", null);
        String userName = prefs.getString("sp_emp_name", null);
        transactionList = view.findViewById(R.id.recycler_transaction_pending);
        emptyText = view.findViewById(R.id.live_orders_info_tv);
        if (AppUtils.isNotEmpty("playsatta")) {
            // The load is posted 300 ms later. apiService is only assigned further down in this
            // method, and loadTransactions calls it directly.
            new Handler().postDelayed(new PendingLoadRunnable(this, userId), 300);
        } else {
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        // parseTransactions appends to this list, so it is cleared when the view is created to
        // avoid repeating rows from an earlier load.
        transactions.clear();

        z9.a httpLogger = new z9.a();
        l9.e0_2.a builder = NetworkHelper.clientBuilder(httpLogger, z9.a.a_2.BODY, httpLogger);
        l9.e0_2 client = new l9.e0_2(builder);
        ga.o_2.b retrofitBuilder = NetworkHelper.retrofitBuilder("https://gameserver.example/");
        ia.k_2 defaultConverter = new ia.k_2();
        ha.a callFactory = NetworkHelper.gsonConverterFactory(retrofitBuilder.d, defaultConverter, new z7.e_2(b8.o_2.l, z7.c_2.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, z7.x_2.DEFAULT, NetworkHelper.mergeLists(new ArrayList<>(), new ArrayList<>())));
        apiService = (data.api.ApiService) NetworkHelper.createService(retrofitBuilder.d, callFactory, retrofitBuilder, client, data.api.ApiService.class);
        return view;
    }

    public final void loadTransactions(String userId) {
        try {
            // ssgEnabled selects getCasinoHistory with "300" or getWacCasinoHistory with "Mybid".
            // Both replies go to ProfileResultCallback.
            if (ssgEnabled) apiService.getCasinoHistory(userId, "300").D(new ProfileResultCallback(this));
            else apiService.getWacCasinoHistory(userId, "Mybid").D(new ProfileResultCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showTransactions(ArrayList<BitTrasaction> arrayList) {
        // A non-empty list gets a new vertical layout manager and adapter on every call. An empty
        // list only shows the empty text and leaves any earlier adapter in place.
        if (arrayList.size() > 0) {
            layoutManager = new LinearLayoutManager(i());
            layoutManager.A1(RecyclerView.VERTICAL);
            transactionList.setLayoutManager(layoutManager);
            transactionAdapter = new TransactionAdapter(i(), arrayList);
            transactionAdapter.a_4.b();
            transactionList.setAdapter(transactionAdapter);
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses only when "Code" equals the string "200"; any other code leaves the list and the
     * views unchanged. A missing field in any item throws JSONException, which stops the loop:
     * earlier items stay in transactions, but nothing is shown.
     */
    public static void parseTransactions(PendingTransactionFragment fragment, String jsonString) {
        String str1 = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    BitTrasaction an = new BitTrasaction();
                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                    an.setBazarName(jsnobject.getString("gametypeid"));
                    an.setDate(jsnobject.getString("created"));
                    // Fields with no matching key in the reply are set to the empty string.
                    an.setGame(str1);
                    an.setGameName(str1);
                    an.setGameType(str1);
                    an.setMoney(str1);
                    an.setStatus(jsnobject.getString("status"));
                    an.setTime(jsnobject.getString("transactiontime"));
                    // gamekey is stored as walletTransfer, and amount as winingAmount.
                    an.setWalletTransfer(jsnobject.getString("gamekey"));
                    an.setWiningAmount(jsnobject.getString("amount"));
                    an.setCommission(str1);
                    fragment.transactions.add(an);
                }
                fragment.showTransactions(fragment.transactions);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
