/*
 * Shows a user's pending bets from one of two history endpoints, chosen by the IS_SSG_ENABLE
 * argument. onCreateView stores the views, builds apiService, and posts PendingLoadRunnable with
 * the stored sp_emp_id after 300 ms. parseTransactions appends each entry of a reply to the shared
 * transactions list. It then hands that list to showTransactions, which attaches a fresh adapter
 * or shows the empty message.
 */
package app.ui;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.api.ApiService;
import utils.AppUtils;

public class PendingTransactionFragment extends Fragment {

    public static final int DEFAULT_PAGE = 0;

    public RecyclerView transactionList;
    public TextView emptyText;
    public LinearLayoutManager layoutManager;
    public ApiService apiService;
    public TransactionAdapter transactionAdapter;
    /**
     * Shared across reloads: onCreateView clears it and parseTransactions appends to it, so rows
     * accumulate until the view is created again.
     */
    public ArrayList<BitTrasaction> transactions = new ArrayList<>();
    /**
     * Starts as true, but onCreate replaces it with IS_SSG_ENABLE, which is false when that key is
     * absent.
     */
    public boolean ssgEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null; creating the fragment without arguments throws here.
        ssgEnabled = getArguments().getBoolean("IS_SSG_ENABLE", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pending_fragment, container, false);
        SharedPreferences prefs = AppUtils.getPrefs(getActivity());
        String userId = prefs.getString("sp_emp_id", null);
        String userName = prefs.getString("sp_emp_name", null);
        transactionList = view.findViewById(R.id.recycler_transaction_pending);
        emptyText = view.findViewById(R.id.live_orders_info_tv);
        if (AppUtils.isNotEmpty("playsatta")) {
            // The posted runnable runs no sooner than 300 ms later on this thread's looper, after
            // apiService below has been assigned.
            new Handler().postDelayed(new PendingLoadRunnable(this, userId), 300);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        // Clearing here drops rows from an earlier view, so a recreated view starts from an empty
        // list.
        transactions.clear();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://gameserver.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);
        return view;
    }

    /**
     * Must run after onCreateView has set apiService; exceptions while building or enqueuing the
     * call are printed.
     */
    public final void loadTransactions(String userId) {
        try {
            // ssgEnabled selects getCasinoHistory with "300" or getWacCasinoHistory with "Mybid".
            // Both replies go to PendingTransactionCallback.
            if (ssgEnabled) apiService.getCasinoHistory(userId, "300").enqueue(new PendingTransactionCallback(this));
            else apiService.getWacCasinoHistory(userId, "Mybid").enqueue(new PendingTransactionCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty list only shows emptyText; the RecyclerView keeps its previous adapter, if any.
     */
    public final void showTransactions(ArrayList<BitTrasaction> arrayList) {
        if (arrayList.size() > 0) {
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            transactionList.setLayoutManager(layoutManager);
            transactionAdapter = new TransactionAdapter(getActivity(), arrayList);
            transactionAdapter.notifyDataSetChanged();
            transactionList.setAdapter(transactionAdapter);
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a reply whose Code field is the string "200" is parsed; anything else leaves the list
     * and screen unchanged.
     */
    public static void parseTransactions(PendingTransactionFragment fragment, String jsonString) {
        String str1 = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // Each entry needs gametypeid, created, status, transactiontime, gamekey and
                // amount. A missing key throws JSONException, which ends the loop: rows already
                // added stay, but showTransactions is skipped.
                for (int i = 0; i < jsonArray.length(); i++) {
                    BitTrasaction an = new BitTrasaction();
                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                    an.setBazarName(jsnobject.getString("gametypeid"));
                    an.setDate(jsnobject.getString("created"));
                    // Fields this endpoint does not supply are set to the empty string str1.
                    an.setGame(str1);
                    an.setGameName(str1);
                    an.setGameType(str1);
                    an.setMoney(str1);
                    an.setStatus(jsnobject.getString("status"));
                    an.setTime(jsnobject.getString("transactiontime"));
                    an.setWalletTransfer(jsnobject.getString("gamekey"));
                    an.setWiningAmount(jsnobject.getString("amount"));
                    an.setCommission(str1);
                    fragment.transactions.add(an);
                }
                // The whole accumulated list is shown, not just the rows from this reply.
                fragment.showTransactions(fragment.transactions);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
