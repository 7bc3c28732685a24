/*
 * Fragment that lists winning casino transactions. onCreate reads from its arguments which history
 * endpoint to use. onCreateView builds the Retrofit service and posts an IdCheckRunnable with the
 * stored employee ID. loadResults sends the request, and parseWinResponse turns a Code "200" reply
 * into BitTrasaction rows, which showTransactions puts into a TransactionAdapter.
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

import data.api.ApiService;
import utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinHistoryFragment extends Fragment {
    public static final int DEFAULT_TYPE = 0;
    public RecyclerView transactionList;
    public TextView statusText;
    public LinearLayoutManager layoutManager;
    public TransactionAdapter adapter;
    public ApiService apiService;
    public boolean sspEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overrides the field's initial true; an arguments bundle without IS_SSG_ENABLE yields
        // false.
        sspEnabled = getArguments().getBoolean("IS_SSG_ENABLE", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.win_fragment, container, false);

        final SharedPreferences prefs = AppUtils.getPrefs(getActivity());
        final String empId = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);

        transactionList = view.findViewById(R.id.recycler_transaction_win);
        statusText = view.findViewById(R.id.live_orders_info_tv);

        if (AppUtils.isNotEmpty("gamehub")) {
            // The Handler uses the calling thread's looper, so the runnable runs at the earliest
            // after onCreateView returns, by which point apiService below has been built.
            new Handler().postDelayed(new IdCheckRunnable(this, empId), 300);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Scalars is registered before Gson, so String-typed calls receive the raw body text and
        // the lenient Gson handles only other return types.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);

        return view;
    }

    /**
     * Picks the endpoint by sspEnabled: getCasinoHistory with "302" when true, otherwise
     * getWacCasinoHistory with "Won". The reply goes to a ToastResponseCallback bound to this
     * fragment.
     */
    public final void loadResults(String empId) {
        try {
            Call<String> call = null;

            if (sspEnabled) {
                call = apiService.getCasinoHistory(empId, "302");
            }
            else {
                call = apiService.getWacCasinoHistory(empId, "Won");
            }

            // Any exception while building or enqueuing the call is printed, and no request is
            // sent.
            call.enqueue(new ToastResponseCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Static, so a callback can pass the fragment in. Only a Code "200" reply changes the screen;
     * other codes leave the list and status text as they were.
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
                    // getString throws for a missing key, which drops the whole reply: the
                    // exception is printed and nothing is shown.
                    JSONObject dataObj = dataArray.getJSONObject(index);

                    // gametypeid goes into the bazar name and gamekey into the wallet transfer,
                    // the two values TransactionAdapter chooses between for the name column.
                    transaction.setBazarName(dataObj.getString("gametypeid"));

                    transaction.setDate(dataObj.getString("created"));
                    // Game, game name, type, money and commission are left blank, and the status
                    // is fixed to WIN.
                    transaction.setGame("");
                    transaction.setGameName("");
                    transaction.setGameType("");
                    transaction.setMoney("");
                    transaction.setStatus("WIN");
                    transaction.setTime(dataObj.getString("transactiontime"));
                    transaction.setWalletTransfer(dataObj.getString("gamekey"));
                    transaction.setWiningAmount(dataObj.getString("amount"));
                    transaction.setCommission("");
                    transactionList1.add(transaction);
                }

                // Called once with the complete list, even when it is empty, so the empty-state
                // text can show.
                host.showTransactions(transactionList1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showTransactions(ArrayList<BitTrasaction> transactionList) {
        // An empty list makes the status text visible and leaves any earlier adapter in place.
        if (transactionList.size() > 0) {
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            this.transactionList.setLayoutManager(layoutManager);
            // A new layout manager and a new adapter are made on every call rather than updating
            // the existing ones.
            adapter = new TransactionAdapter(getActivity(), transactionList);
            adapter.notifyDataSetChanged();
            this.transactionList.setAdapter(adapter);
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
        }
    }
}
