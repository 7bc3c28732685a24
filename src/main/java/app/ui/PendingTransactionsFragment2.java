/*
 * Fragment that lists pending bid transactions in a RecyclerView. onCreateView inflates the
 * layout, schedules a GroupIdCheckRunnable with the stored user id after 300 ms, clears the list
 * and builds the Retrofit ApiService. The delayed task runs on the main looper after onCreateView
 * returns, so fields set later in that method, such as apiService, are already assigned when it
 * runs. parseTransactions turns a JSON response with Code "200" into BitTrasaction items in the
 * shared transactions list. showTransactions then binds that list to a new adapter or shows the
 * empty-state text.
 */
package app.ui;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.AppUtils;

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

import data.api.ApiService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingTransactionsFragment2 extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public LinearLayoutManager layoutManager;
    public BidTransactionAdapter adapter;
    public ApiService apiService;

    public RecyclerView transactionList;
    public TextView emptyInfoText;

    /**
     * This list is shared by parseTransactions and showTransactions and is cleared in each
     * onCreateView, so a recreated view starts empty.
     */
    public ArrayList<BitTrasaction> transactions = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pending_fragment, container, false);
        SharedPreferences prefs = AppUtils.getPrefs(getActivity());
        // The user id is null when no value is stored, and it is passed to the runnable as it is.
        String userId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);

        transactionList = rootView.findViewById(R.id.recycler_transaction_pending);
        emptyInfoText = rootView.findViewById(R.id.live_orders_info_tv);

        // The delayed check with the user id starts only when AppUtils.isNotEmpty accepts
        // "playsatta". Otherwise only a toast appears.
        if (AppUtils.isNotEmpty("playsatta")) {
            new Handler().postDelayed(new GroupIdCheckRunnable(this, userId), 300L);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        transactions.clear();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // BODY-level logging records the full headers and bodies of every request and response
        // made through this client.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is added first, so String responses reach the callbacks as raw
        // text; the lenient Gson converter handles other types.
        this.apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);
        return rootView;
    }

    public final void showTransactions(ArrayList<BitTrasaction> transactions) {
        // An empty list shows the empty-info text instead; with items, a new layout manager and a
        // new adapter are built on every call rather than updating the old ones.
        if (transactions.size() > 0) {
            System.out.println(transactions.size());
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            transactionList.setLayoutManager(layoutManager);
            adapter = new BidTransactionAdapter(getActivity(), transactions);
            adapter.notifyDataSetChanged();
            transactionList.setAdapter(adapter);
            // 8 and 0 are the values of View.GONE and View.VISIBLE.
            emptyInfoText.setVisibility(8);
        } else {
            emptyInfoText.setVisibility(0);
        }
    }

    public static void parseTransactions(PendingTransactionsFragment2 host, String responseBody) {
        try {
            JSONObject root = new JSONObject(responseBody);
            // optString returns "" for a missing key, so the response is skipped without an
            // exception; a numeric 200 also matches because optString turns it into "200".
            if (root.optString("Code").equals("200")) {
                JSONArray dataArray = root.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    BitTrasaction item = new BitTrasaction();
                    // Each listed key must exist, because getString throws JSONException; the loop
                    // then stops, items already added stay in the list and showTransactions is not
                    // called.
                    JSONObject obj = dataArray.getJSONObject(i);

                    item.setBazarName(obj.getString("bazar_name"));
                    item.setDate(obj.getString("date"));
                    item.setGame(obj.getString("game"));
                    item.setGameName(obj.getString("game_name"));
                    item.setGameType(obj.getString("game_type"));
                    item.setMoney(obj.getString("money"));
                    item.setStatus(obj.getString("status"));
                    item.setTime(obj.getString("time"));
                    item.setWalletTransfer(obj.getString("walletTransfer"));
                    item.setWiningAmount(obj.getString("winningAmount"));
                    item.setCommission(obj.getString("commission"));
                    item.setDtime(obj.getString("dtime"));

                    host.transactions.add(item);
                }
                // Items are appended, so a second parse without clearing the list shows the
                // earlier items followed by the new ones.
                host.showTransactions(host.transactions);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
