/*
 * Shows the user's bid transactions in a vertical RecyclerView inflated from win_fragment.
 * onCreateView reads the stored employee id, schedules a WinRequestRunnable 300 ms later and
 * builds apiService. parseTransactions turns a JSON reply whose "Code" is "200" into BitTrasaction
 * objects. It hands them to showTransactions, which either installs a new adapter or, for an empty
 * list, reveals infoText.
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

import data.api.ApiService;
import utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionsFragment extends Fragment {

    public TextView infoText;

    public BidTransactionAdapter adapter;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public ApiService apiService;



    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view1 = inflater.inflate(R.layout.win_fragment, container, false);

        SharedPreferences sharedPrefs = AppUtils.getPrefs(getActivity());
        // A missing sp_emp_id yields null, which is passed to WinRequestRunnable unchanged.
        String empId = sharedPrefs.getString("sp_emp_id", null);
        sharedPrefs.getString("sp_emp_name", null);
        recyclerView = view1.findViewById(R.id.recycler_transaction_win);
        infoText = view1.findViewById(R.id.live_orders_info_tv);

        if (AppUtils.isNotEmpty("playsatta")) {

            Handler handler = new Handler();
            // The Handler is bound to the main thread that runs onCreateView. By the time the
            // runnable runs, this method has returned and apiService below has been assigned.
            handler.postDelayed(new WinRequestRunnable(this, empId), 300);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }





        // Logging interceptor at BODY level, added to the HTTP client
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // ScalarsConverterFactory is registered before the Gson factory, so String-typed responses
        // come back as raw text. The lenient Gson only handles other types.
        Gson gson = new GsonBuilder().setLenient().create();
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);

        return view1;

    }

    public final void showTransactions(ArrayList<BitTrasaction> bitTrasactions) {

        // A non-empty list replaces the layout manager and adapter on each call. An empty list
        // leaves any existing adapter in place and only shows infoText.
        if (bitTrasactions.size() > 0) {
            System.out.println(bitTrasactions.size());

            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            recyclerView.setLayoutManager(layoutManager);

            adapter = new BidTransactionAdapter(getActivity(), bitTrasactions);
            adapter.notifyDataSetChanged();

            recyclerView.setAdapter(adapter);

            infoText.setVisibility(View.GONE);



        } else {

            infoText.setVisibility(View.VISIBLE);

        }

    }



    public static final int INITIAL_INDEX = 0;

    public static void parseTransactions(TransactionsFragment fragment, String json) {

        // Any JSONException aborts the whole parse, for example a missing field in a single entry.
        // No partial list is shown, and showTransactions is not called.
        try {

            JSONObject jsonObject = new JSONObject(json);

            ArrayList<BitTrasaction> userBidList = new ArrayList<>();



            // optString returns an empty string when "Code" is absent, so such a reply is ignored
            // like any non-200 code. Both the string "200" and the number 200 match.
            if (jsonObject.optString("Code").equals("200")) {

                final JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = INITIAL_INDEX; i < jsonArray.length(); i++) {

                    BitTrasaction bidHistoryModel = new BitTrasaction();



                    final JSONObject object = jsonArray.getJSONObject(i);

                    // getString throws for a missing key, so every entry must carry all twelve
                    // fields read here. For example, an entry without "dtime" ends the parse.
                    bidHistoryModel.setBazarName(object.getString("bazar_name"));

                    bidHistoryModel.setDate(object.getString("date"));

                    bidHistoryModel.setGame(object.getString("game"));

                    bidHistoryModel.setGameName(object.getString("game_name"));

                    bidHistoryModel.setGameType(object.getString("game_type"));

                    bidHistoryModel.setMoney(object.getString("money"));

                    bidHistoryModel.setStatus(object.getString("status"));

                    bidHistoryModel.setTime(object.getString("time"));

                    bidHistoryModel.setWalletTransfer(object.getString("walletTransfer"));

                    bidHistoryModel.setWiningAmount(object.getString("winningAmount"));

                    bidHistoryModel.setCommission(object.getString("commission"));

                    bidHistoryModel.setDtime(object.getString("dtime"));

                    userBidList.add(bidHistoryModel);

                }

                // This call is reached for every "200" reply, even one with an empty data array,
                // which then shows infoText.
                fragment.showTransactions(userBidList);

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

}
