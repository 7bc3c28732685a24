/*
 * Fragment that shows the signed-in user's bet transactions in a vertical list, or an info text
 * when there are none. onCreateView reads the stored user id and, when it is present, posts a
 * BetLoseTask built with this fragment and that id; otherwise it shows a toast. parseTransactions
 * turns a JSON reply whose Code is "200" into BitTrasaction objects and hands them to
 * showTransactions, which installs a fresh layout manager and adapter. onCreateView also builds an
 * ApiService over OkHttp with body logging and lenient Gson.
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

        // Only the id decides whether a load is scheduled; the stored name is read but its value
        // is not kept.
        String empID = null;
        SharedPreferences preference = AppUtils.getPrefs(getActivity());
        empID = preference.getString("sp_emp_id", null);
        preference.getString("sp_emp_name", null);

        recycler = (RecyclerView) view.findViewById(R.id.recycler_transaction_lose);
        emptyView = (TextView) view.findViewById(R.id.live_orders_info_tv_lose);

        // Handler() binds to the looper of the calling thread, here the one running onCreateView,
        // so the task runs on that thread 300 ms later.
        if (AppUtils.isNotEmpty(empID)){
            new Handler().postDelayed(new BetLoseTask(this, empID), 300);
        }

        else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        // Level BODY logs headers and full request and response bodies of every call made through
        // this client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Scalars is registered before Gson, so calls typed as String receive the raw body text
        // instead of a Gson conversion.
        api = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);
        return view;

    }

    /**
     * Needs recycler and emptyView from onCreateView. A non-empty list replaces any earlier
     * adapter with a new one and hides the info text; an empty list only shows the info text and
     * leaves any earlier adapter in place.
     */
    public final void showTransactions(ArrayList<BitTrasaction> resultData) {

        if (resultData.size() > 0) {

            System.out.println(resultData.size());
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler.setLayoutManager(layoutManager);
            adapter = new BidTransactionAdapter(getActivity(), resultData);
            adapter.notifyDataSetChanged();
            recycler.setAdapter(adapter);
            emptyView.setVisibility(View.GONE);
        } else {

            emptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Static so a caller holding the fragment can feed it a raw reply. A missing Code reads as an
     * empty string, so it, like any value other than "200", leaves the screen unchanged.
     */
    public static void parseTransactions(BitTransactionFragment screen, String result) {
        try {

            JSONObject reader = new JSONObject(result);
            String code = reader.optString("Code");

            if (code.equals("200")) { //Code: 200 Response
                JSONArray data = reader.getJSONArray("data");

                ArrayList<BitTrasaction> resultData = new ArrayList<>();
                // Each item must carry every key read below: getString throws JSONException on a
                // missing key, which ends the whole parse, so no rows at all are shown, not just
                // the bad one.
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
