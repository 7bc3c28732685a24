/*
 * Fragment that loads the signed-in user's wallet history and shows it in a vertical list, or an
 * info text when empty. onCreateView builds an ApiService over OkHttp with lenient Gson, clears
 * the shared funds list, reads the stored user id and, when it is present, enqueues
 * getWalletHistory with a FragmentResponseCallback. parseFunds turns a reply whose Code is "200"
 * into HistoryFunds items, appends them to funds and calls showFunds, which installs a fresh
 * adapter over that list.
 */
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.content.SharedPreferences;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import data.api.ApiService;
import utils.AppUtils;

public class FundsHistoryFragment extends Fragment {

   

    public RecyclerView recycler;
    public TextView emptyView;
    public ApiService api;
    public LinearLayoutManager layoutManager;
    /**
     * Filled by parseFunds and passed as is to the adapter, so the adapter shows this same list;
     * onCreateView clears it.
     */
    public ArrayList<HistoryFunds> funds = new ArrayList<>();
    public HistoryFundsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_historys, container, false);

        // Building HTTP client to send request & receive response
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing.
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logger).build();
        Gson gson = new GsonBuilder().setLenient().create();

        // Building service to create request + configure response conversion
        Retrofit.Builder serviceBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://games.example/"));
        // Scalars is registered before Gson, so calls typed as String get the raw body.
        serviceBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        api = serviceBuilder.client(client).build().create(ApiService.class);
        // Emptied before any request so a recreated view starts without rows from an earlier load.
        funds.clear();
        String empID = null;
        SharedPreferences preference = AppUtils.getPrefs(getActivity());
        // Null when the key is absent. Only an id that passes isNotEmpty sends the request; otherwise
        // a toast is shown and the list stays empty.
        empID = preference.getString("sp_emp_id", null);
        preference.getString("sp_emp_name", null);

        recycler = (RecyclerView) view.findViewById(R.id.recycler_history_his);
        emptyView = (TextView) view.findViewById(R.id.live_orders_info_tv_his);
        Log.d("USER_ID", "user_id: " + empID);

        if (AppUtils.isNotEmpty(empID)){
            // Calling method from interface ApiService
            if (AppUtils.isNotEmpty(empID)){
                try {
                    // Only enqueues; the reply arrives later through the callback, so the view is
                    // returned before any rows exist.
                    api.getWalletHistory(empID).enqueue(new FragmentResponseCallback(this));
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
            Toast.makeText(getActivity(), "Name NotFound!", Toast.LENGTH_SHORT).show();
        }
        return view;
    }
    /**
     * Static entry for a raw reply. Any Code other than "200", including a missing one, leaves the
     * screen as it is.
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

                    // date, particular and credited use optString and become empty when missing;
                    // the other four use getString, so a missing debited, market, commission or
                    // time throws and stops the loop, leaving earlier items appended but showFunds
                    // not called.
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

                // The whole shared list is passed, so the adapter shows every item collected so
                // far.
                screen.showFunds(screen.funds);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

   
    /**
     * Needs recycler and emptyView from onCreateView. A non-empty list gets a fresh layout manager
     * and adapter and hides the info text; an empty one only shows the text.
     */
    public final void showFunds(ArrayList<HistoryFunds> resultData) {

        if (resultData.size() > 0) {
            System.out.println(resultData.size());
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(null);

            adapter = new HistoryFundsAdapter(getActivity(), resultData);
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
