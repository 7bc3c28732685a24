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

import adapter.KingWinAdapter;

import data.api.ApiService;

import com.pritador.game.eight.R;

import helper.CommonHelper;

import model.KingWinModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

/**
 * Shows the user's king-win records. onCreateView schedules the lookup and builds this fragment's
 * own API client.
 */
public class KingWinFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView infoText;
    public LinearLayoutManager layoutManager;
    public ApiService apiClient;
    public KingWinAdapter adapter;

    /**
     * Does nothing unless Code is "200", either as a string or a number. Every field except "time"
     * uses getString, so one missing key throws and the whole list is dropped, including rows
     * already parsed.
     */
    public static void populateList(KingWinFragment fragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<KingWinModel> listKingWin = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    KingWinModel user = new KingWinModel(
                            jsonobject.getString("id"),
                            jsonobject.getString("bazar"),
                            jsonobject.getString("game"),
                            jsonobject.getString("game_type"),
                            jsonobject.optString("time"),
                            jsonobject.getString("result_date"),
                            jsonobject.getString("money"),
                            jsonobject.getString("status"),
                            jsonobject.getString("winning_amount"),
                            jsonobject.getString("commission")
                    );
                    listKingWin.add(user);
                    System.out.println("id" + listKingWin.size());
                }
                // Each successful response replaces the layout manager and adapter. An empty array
                // only reveals infoText.
                if (listKingWin.size() > 0) {
                    System.out.println(listKingWin.size());
                    fragment.layoutManager = new LinearLayoutManager(fragment.i());
                    fragment.layoutManager.A1(androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);
                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.adapter = new KingWinAdapter(fragment.i(), listKingWin);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.king_win_fragment, container, false);
        q1.a preferenceStore = (q1.a) AppUtils.getPrefs(i());
        // empId is null when the preference was never saved and is passed on as is.
        String empId = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_transaction_win);
        infoText = (TextView) view.findViewById(R.id.live_orders_info_tv);
        // Posting with a 300 ms delay means the task runs after onCreateView has returned, so
        // apiClient below is already assigned.
        if (AppUtils.isAllowed("playsatta")) {
            new Handler().postDelayed(new CheckIframeTask(this, empId), 300L);
        } else {
            // Without "playsatta" no lookup is scheduled and only the toast appears.
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        // API client with body logging
        z9.a logging = new z9.a();
        l9.e0_2.a client = CommonHelper.createBuilder(logging, z9.a.a_2.BODY, logging);
        l9.e0_2 httpClient = new l9.e0_2(client);
        b8.o_2 requestConfig = b8.o_2.l;
        z7.c_2 converterMode = z7.c_2.IDENTITY;
        z7.x_2 cacheMode = z7.x_2.DEFAULT;
        Map mutableMapOf = new HashMap<>();
        ArrayList arrayList = CommonHelper.createList(new ArrayList<>(), new ArrayList<>());
        // Each instance builds its own client against this base URL rather than sharing one.
        ga.o_2.b retrofitBuilder = CommonHelper.newRetrofitBuilder("https://backend.example/");
        ia.k_2 converter = new ia.k_2();
        ha.a callFactory = CommonHelper.createCallFactory(retrofitBuilder.d, converter, new z7.e_2(requestConfig, converterMode, mutableMapOf, false, false, false, true, false, true, false, cacheMode, arrayList));
        apiClient = (ApiService) CommonHelper.createService(retrofitBuilder.d, callFactory, retrofitBuilder, httpClient, ApiService.class);
        return view;
    }
}
