/*
 * Shows a list of lost bets in a RecyclerView. onCreateView inflates king_lose_fragment, reads the
 * stored employee id, posts a BidLossRunnable with a 300 ms delay and builds a Retrofit ApiService
 * into a field. loadOrders turns a JSON reply into ResultItem rows, or shows the info text when
 * there are none.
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

import app.bazar.ResultAdapter;
import com.pritador.game.eight.R;
import data.api.ApiService;
import model.ResultItem;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoseHistoryFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;

    public LinearLayoutManager layoutManager;
    public ResultAdapter adapter;
    public RecyclerView recyclerView;
    public TextView infoText;
    public ApiService apiService;

    // Parses the response and shows the entries, or the info text when there are none.
    public static void loadOrders(LoseHistoryFragment fragment, String paymentResponse) {
        // A null fragment throws NullPointerException here, before any parsing.
        Objects.requireNonNull(fragment);
        try {
            JSONObject object = new JSONObject(paymentResponse);
            String status = object.optString("Code");
            // Only a "Code" of "200" is handled. optString never returns null, and any other or
            // missing code leaves the views unchanged.
            if (status.equals("200")) {
                JSONArray jsonArray = object.getJSONArray("data");
                ArrayList<ResultItem> mList = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    // getString throws JSONException for any missing key, which abandons the whole
                    // list and shows the info text. Only "time" is read with optString, so it may
                    // be absent.
                    ResultItem modell = new ResultItem(jsonObject.getString("id"), jsonObject.getString("bazar"), jsonObject.getString("game"), jsonObject.getString("game_type"),
                            jsonObject.optString("time"), jsonObject.getString("result_date"), jsonObject.getString("money"), jsonObject.getString("status"),
                            jsonObject.getString("winning_amount"), jsonObject.getString("commission"));

                    mList.add(modell);
                    System.out.println("id" + mList.size());
                }

                // For example, "data": [] gives an empty list and shows the info text. Two entries
                // give a new adapter with two rows and hide the info text.
                if (mList.size() > 0) {
                    System.out.println(mList.size());
                    // A fresh layout manager and adapter are made on each call, so an earlier list
                    // is replaced rather than added to.
                    fragment.layoutManager = new LinearLayoutManager(fragment.getActivity());

                    fragment.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.adapter = new ResultAdapter(fragment.getActivity(), mList);

                    fragment.adapter.notifyDataSetChanged();
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.infoText.setVisibility(View.GONE);

                } else {
                    fragment.infoText.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON or a missing field shows the info text, just as an empty list does.
            fragment.infoText.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Initiates views and other references.
     *
     * @param inflater parser to inflate views from XML layout
     * @param parent   view in which it would be inserted
     * @return fragment's view
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstsanceState) {
        final View view = inflater.inflate(R.layout.king_lose_fragment, parent, false);
        SharedPreferences prefStore = AppUtils.getPrefs(getActivity());
        // getString returns null when no id is stored, and that null is handed to BidLossRunnable
        // as it is.
        final String empeId = prefStore.getString("sp_emp_id", null);
        final String name = prefStore.getString("sp_emp_name", null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_transaction_lose);
        infoText = (TextView) view.findViewById(R.id.live_orders_info_tv_lose);
        if (AppUtils.isNotEmpty("playsatta")) {
            {
                // Handler() binds to the calling thread's looper, so the runnable runs on the main
                // thread only after onCreateView returns. recyclerView, infoText and apiService
                // are all set by then.
                new Handler().postDelayed(new BidLossRunnable(this, empeId), 300);

            }

        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At BODY level the interceptor logs full request and response bodies, headers included.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // setLenient lets Gson accept relaxed JSON syntax.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converter factories in the order they are added. The scalars converter
        // comes first, so String replies reach callbacks as raw text and are not parsed by Gson.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);


        return view;
    }// end of 'onCreateView()'
}
