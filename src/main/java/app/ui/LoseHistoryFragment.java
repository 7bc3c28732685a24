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

import adapters.LoseHistoryAdapter;
import com.pritador.game.eight.R;
import common.CommonUtils;
import data.api.ApiService;
import models.BidHistoryModel;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists entries from a JSON response in a RecyclerView. infoText is shown when the list is empty.
 */
public class LoseHistoryFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;

    public LinearLayoutManager layoutManager;
    public LoseHistoryAdapter adapter;
    public RecyclerView recyclerView;
    public TextView infoText;
    public ApiService apiService;

    // Parses the response and shows the entries, or the info text when there are none.
    public static void loadOrders(LoseHistoryFragment fragment, String paymentResponse) {
        Objects.requireNonNull(fragment);
        try {
            JSONObject object = new JSONObject(paymentResponse);
            // optString gives "" when "Code" is absent. Any value other than "200" changes no
            // view, and infoText keeps its previous state.
            String status = object.optString("Code");
            if (status.equals("200")) {
                // "data" must be an array. Every key except "time" is read with getString, so one
                // missing key throws JSONException and no rows are shown. A missing "time" becomes
                // "".
                JSONArray jsonArray = object.getJSONArray("data");
                ArrayList<BidHistoryModel> mList = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    BidHistoryModel modell = new BidHistoryModel(jsonObject.getString("id"), jsonObject.getString("bazar"), jsonObject.getString("game"), jsonObject.getString("game_type"),
                            jsonObject.optString("time"), jsonObject.getString("result_date"), jsonObject.getString("money"), jsonObject.getString("status"),
                            jsonObject.getString("winning_amount"), jsonObject.getString("commission"));

                    mList.add(modell);
                    System.out.println("id" + mList.size());
                }

                // An empty array shows infoText. The layout manager and adapter are rebuilt on
                // every call, replacing earlier ones.
                if (mList.size() > 0) {
                    System.out.println(mList.size());
                    fragment.layoutManager = new LinearLayoutManager(fragment.i());

                    fragment.layoutManager.A1(1);

                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.adapter = new LoseHistoryAdapter(fragment.i(), mList);

                    fragment.adapter.a_4.b();
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.infoText.setVisibility(View.GONE);

                } else {
                    fragment.infoText.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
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
        // Both values default to null, so empeId can be null when passed to BidLossRunnable.
        q1.a prefStore = (q1.a) CommonUtils.getPreferences(i());
        final String empeId = prefStore.getString("sp_emp_id", null);
        final String name = prefStore.getString("sp_emp_name", null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_transaction_lose);
        infoText = (TextView) view.findViewById(R.id.live_orders_info_tv_lose);
        // The runnable is posted only when this check passes. Otherwise only a toast appears.
        if (CommonUtils.isNameFound("playsatta")) {
            {
                // The Handler posts to the thread running onCreateView. The runnable therefore
                // runs at least 300 ms later and only after this method returns, so apiService
                // below is already assigned by then.
                new Handler().postDelayed(new BidLossRunnable(this, empeId), 300);

            }

        } else {
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        z9.a logger = new z9.a();
        l9.e0_2.a clientBuilder = AppUtils.newClientBuilder(logger, z9.a.a_2.BODY, logger);
        l9.e0_2 httpClient = new l9.e0_2(clientBuilder);
        b8.o_2 excluder = b8.o_2.l;
        z7.x_2 longPolicy = z7.x_2.DEFAULT;
        z7.c_2 namingPolicy = z7.c_2.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = AppUtils.mergeLists(new ArrayList<>(), new ArrayList<>());
        z7.e_2 gson = new z7.e_2(excluder, namingPolicy, typeAdapters, false, false, false, true, false, true, false,
                longPolicy, factories);
        // apiService is built from this base URL, the logging HTTP client and the JSON converter.
        // It is replaced each time the view is created.
        ga.o_2.b retrofitBuilder = AppUtils.newRetrofitBuilder("https://backend.example/");
        ia.k_2 converter = new ia.k_2();
        ha.a callFactory = AppUtils.addConverters(retrofitBuilder.d, converter, gson);
        apiService = (ApiService) AppUtils.createService(retrofitBuilder.d, callFactory, retrofitBuilder, httpClient, ApiService.class);


        return view;
    }// end of 'onCreateView()'
}
