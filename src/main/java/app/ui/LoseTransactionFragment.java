/*
 * Shows a list of transactions in a RecyclerView, with a text view in its place when there are
 * none. onCreateView inflates the layout, schedules an IdSearchRunnable with the stored
 * "sp_emp_id" and builds the Retrofit ApiService. The static parseTransactions turns a JSON reply
 * into BitTrasaction objects and passes them to showTransactions. The ssgEnabled flag from the
 * fragment arguments decides which endpoint cancelTransaction calls, and ResultListCallback
 * handles that reply.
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

import data.api.ApiService;
import utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoseTransactionFragment extends Fragment {
    public ApiService apiService;
    public LinearLayoutManager layoutManager;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public boolean ssgEnabled = true;
    public TransactionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here or this throws; a missing key sets the flag to
        // false, overriding the field's initial true.
        ssgEnabled = getArguments().getBoolean("IS_SSG_ENABLE", false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.lose_fragment, viewGroup, false);
        SharedPreferences with = AppUtils.getPrefs(getContext());
        String empID = with.getString("sp_emp_id", null);
        with.getString("sp_emp_name", null);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_transaction_lose);
        this.emptyView = (TextView) inflate.findViewById(R.id.live_orders_info_tv_lose);
        if (AppUtils.isNotEmpty("playsatta")) {
            // The Handler is bound to the looper of the thread running onCreateView, so the task
            // runs no earlier than 300 ms later and only after this method returns, by which time
            // apiService below has been assigned.
            new Handler().postDelayed(new IdSearchRunnable(LoseTransactionFragment.this, empID), 300L);
        } else {
            Toast.makeText(getContext(), "Name Not Found!", 0).show();
        }
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Converter order matters: Retrofit uses the first factory that accepts a type, so String
        // bodies go through the scalars converter and other types through the lenient Gson.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://service.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);
        return inflate;
    }

    public static void parseTransactions(LoseTransactionFragment fragment, String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.optString("Code");
            // optString gives "" for a missing Code, so any reply without Code "200" is ignored
            // and the list on screen stays as it was.
            if (string.equals("200")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                ArrayList<BitTrasaction> arrayList = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Every element must have all six keys read below; one missing key throws
                    // JSONException, the catch logs it, and nothing is shown.
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    BitTrasaction bitTrasaction = new BitTrasaction();
                    bitTrasaction.setBazarName(jSONObject2.getString("gametypeid"));
                    bitTrasaction.setDate(jSONObject2.getString("created"));
                    bitTrasaction.setGame("");
                    bitTrasaction.setGameName("");
                    bitTrasaction.setGameType("");
                    bitTrasaction.setMoney("");
                    bitTrasaction.setStatus(jSONObject2.getString("status"));
                    bitTrasaction.setTime(jSONObject2.getString("transactiontime"));
                    bitTrasaction.setWalletTransfer(jSONObject2.getString("gamekey"));
                    bitTrasaction.setWiningAmount(jSONObject2.getString("amount"));
                    bitTrasaction.setCommission("");
                    arrayList.add(bitTrasaction);
                }
                fragment.showTransactions(arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showTransactions(ArrayList<BitTrasaction> arrayList) {
        TextView textView;
        int i;
        // A non-empty list replaces the layout manager and adapter on each call and hides the
        // empty view (8 is View.GONE); an empty list shows it (0 is View.VISIBLE).
        if (arrayList.size() > 0) {
            this.layoutManager = new LinearLayoutManager(getContext());
            this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.adapter = new TransactionAdapter(getContext(), arrayList);
            this.adapter.notifyDataSetChanged();
            this.recyclerView.setAdapter(this.adapter);
            textView = this.emptyView;
            i = 8;
        } else {
            textView = this.emptyView;
            i = 0;
        }
        textView.setVisibility(i);
    }

    public final void cancelTransaction(String str) {
        try {
            Call<String> walletDepositReqHistory;
            // The argument flag picks the endpoint: getCasinoHistory with "301" when true,
            // getWacCasinoHistory with "Cancel" when false.
            if (ssgEnabled) {
                walletDepositReqHistory = this.apiService.getCasinoHistory(str, "301");
            } else {
                walletDepositReqHistory = this.apiService.getWacCasinoHistory(str, "Cancel");
            }
            walletDepositReqHistory.enqueue(new ResultListCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
