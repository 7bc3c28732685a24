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

import data.api.ApiService;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.InstantWarliModel;

import helper.CommonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

/**
 * Shows instant warli transactions. Unlike KingWinFragment, parsed rows accumulate in warliItems.
 */
public class InstantWarliFragment2 extends Fragment {
    public RecyclerView recyclerView;
    public TextView infoText;
    public LinearLayoutManager layoutManager;
    public ApiService apiClient;
    public InstantWarliAdapter adapter;
    public LoadingDialogHelper bazarAdapter;
    public ArrayList<InstantWarliModel> warliItems = new ArrayList<>();

    /**
     * Appends to warliItems and never clears it, so a second response adds to the first. Integer
     * fields use getInt and throw on non-numeric values. A failure partway keeps the rows already
     * appended but skips showWarliList.
     */
    public static void populateList(InstantWarliFragment2 fragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    InstantWarliModel model = new InstantWarliModel();
                    JSONObject obj = dataArray.getJSONObject(i);

                    model.setBazar_name(obj.getString("bazar_name"));
                    model.setTransaction_id(obj.getString("transaction_id"));
                    model.setRound_id(obj.getInt("round_id"));
                    model.setDate(obj.getString("date"));
                    model.setGame(obj.getInt("game"));
                    model.setPoint(obj.getInt("point"));
                    model.setStatus(obj.getString("status"));
                    model.setWinningPoint(obj.getInt("winningPoint"));
                    model.setCommission(obj.getString("commission"));
                    model.setWalletTransfer(obj.getInt("walletTransfer"));
                    model.setTime(obj.getString("time"));

                    fragment.warliItems.add(model);
                }
                fragment.showWarliList(fragment.warliItems);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instant_warli_fragment_layout, container, false);
        bazarAdapter = new LoadingDialogHelper(i());
        q1.a preferenceStore = (q1.a) AppUtils.getPrefs(i());
        String empId = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvTransaction);
        infoText = (TextView) view.findViewById(R.id.tvTransaction);
        if (AppUtils.isAllowed("playsatta")) {
            // The lookup is posted 300 ms ahead, so it runs after this method returns and after
            // apiClient is set.
            new Handler().postDelayed(new IdLookupRunnable(this, empId), 300L);
        } else {
            // Without "playsatta" nothing is fetched; the list stays empty and only the toast
            // shows.
            Toast.makeText(i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // Clearing comes after scheduling but before the posted task runs, so the rows from that
        // lookup land in an emptied list.
        warliItems.clear();

        // API client with body logging
        z9.a logging = new z9.a();
        l9.e0_2.a client = CommonHelper.createBuilder(logging, z9.a.a_2.BODY, logging);
        l9.e0_2 httpClient = new l9.e0_2(client);
        b8.o_2 requestConfig = b8.o_2.l;
        z7.c_2 converterMode = z7.c_2.IDENTITY;
        z7.x_2 cacheMode = z7.x_2.DEFAULT;
        Map mutableMapOf = new HashMap<>();
        ArrayList arrayList = CommonHelper.createList(new ArrayList<>(), new ArrayList<>());
        ga.o_2.b retrofitBuilder = CommonHelper.newRetrofitBuilder("https://backend.example/");
        ia.k_2 converter = new ia.k_2();
        ha.a callFactory = CommonHelper.createCallFactory(retrofitBuilder.d, converter, new z7.e_2(requestConfig, converterMode, mutableMapOf, false, false, false, true, false, true, false, cacheMode, arrayList));
        apiClient = (ApiService) CommonHelper.createService(retrofitBuilder.d, callFactory, retrofitBuilder, httpClient, ApiService.class);
        return view;
    }

    /**
     * An empty list only reveals infoText; any adapter set before stays attached.
     */
    public final void showWarliList(ArrayList<InstantWarliModel> list) {
        if (list.size() > 0) {
            layoutManager = new LinearLayoutManager(i());
            layoutManager.A1(androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new InstantWarliAdapter(i(), list);
            adapter.a_4.b();
            recyclerView.setAdapter(adapter);
            infoText.setVisibility(View.GONE);
        } else {
            infoText.setVisibility(View.VISIBLE);
        }
    }
}
