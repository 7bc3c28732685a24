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

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.InstantWarliModel;
import data.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists InstantWarliModel rows for the stored player. The rows are fetched after a short delay and
 * filled in by loadResults.
 */
public class InstantWarliFragment3 extends Fragment {
    public static final int FLAG = 0;
    public RecyclerView recyclerView;
    public ApiService api;
    public TextView infoText;
    public LinearLayoutManager layoutManager;
    public InstantWarliAdapter adapter;
    public LoadingDialogHelper loadingDialog;

    // Shows results in the list, or the empty-state text if there are none
    public final void showResults(ArrayList<InstantWarliModel> resultsArray) {
        // Each call makes a new adapter, so the list shows only the latest results.
        if (resultsArray.size() > 0) {
            layoutManager = new LinearLayoutManager(i());
            layoutManager.A1(1); // 1 = vertical
            recyclerView.setLayoutManager(layoutManager);
            adapter = new InstantWarliAdapter(i(), resultsArray);
            adapter.a_4.b();
            recyclerView.setAdapter(adapter);
            infoText.setVisibility(View.GONE);
        } else {
            infoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instant_warli_fragment_layout, container, false);
        loadingDialog = new LoadingDialogHelper(i());

        final q1.a storage = (q1.a) ErrorUtils.AppUtils.getPreferences(this.i());
        // The player id goes to WinBetRunnable. It is null when nothing is stored.
        String gameId = storage.getString("sp_emp_id", null);
        storage.getString("sp_emp_name", null);

        recyclerView = view.findViewById(R.id.rvTransaction);
        infoText = view.findViewById(R.id.tvTransaction);

        if (ErrorUtils.AppUtils.isNotEmpty("playsatta")) {
            // The runnable runs on this thread only after O returns. By then api, which is
            // assigned further down, is already set.
            new Handler().postDelayed(new WinBetRunnable(this, gameId), 300);
        } else {
            Toast.makeText(this.i(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // Network and API setup
        z9.a httpLogger = new z9.a();
        z9.a.a_2 httpLoggingLevel = z9.a.a_2.BODY;
        l9.e0_2.a okHttpClient = AppUtils.AppUtils.buildHttpClient(httpLogger, httpLoggingLevel, httpLogger);
        final l9.e0_2 client = new l9.e0_2(okHttpClient);
        b8.o_2 rxJava2RequestConfig = b8.o_2.l;
        z7.x_2 cacheMode = z7.x_2.DEFAULT;
        z7.c_2 gsonConverterMode = z7.c_2.IDENTITY;
        HashMap properties = new HashMap<>();
        ArrayList reqParams = AppUtils.AppUtils.combineLists(new ArrayList<>(), new ArrayList<>());

        z7.e_2 configuration = new z7.e_2(rxJava2RequestConfig, gsonConverterMode, properties, false, false,
                false, true, false, true, false, cacheMode, reqParams);
        ga.o_2.b retrofitBuilder = AppUtils.AppUtils.newRetrofitBuilder("https://api.example/");
        ia.k_2 converter = new ia.k_2();
        ha.a retrofit2CallFactory = AppUtils.AppUtils.addConverters(retrofitBuilder.d, converter, configuration);
        // Each call to O builds a new client and a new api instance.
        this.api = (ApiService) AppUtils.AppUtils.createService(retrofitBuilder.d, retrofit2CallFactory, retrofitBuilder, client, ApiService.class);

        return view;
    }

    /**
     * Parses a results reply. Only a "Code" of "200" reaches showResults. Other codes and invalid
     * JSON change nothing on screen.
     */
    public static void loadResults(InstantWarliFragment3 fragment, String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String Code = jObj.optString("Code");
            if (Code.equals("200")) {
                // getJSONArray throws when "data" is missing. In that case the reply is dropped
                // and the screen is left unchanged.
                JSONArray dataArray = jObj.getJSONArray("data");
                ArrayList<InstantWarliModel> resultsArray = new ArrayList<>();

                for (int i = 0; i < dataArray.length(); i++) {
                    InstantWarliModel model = new InstantWarliModel();
                    JSONObject dataObject = dataArray.getJSONObject(i);

                    model.setBazar_name(dataObject.getString("bazar_name"));
                    model.setTransaction_id(dataObject.getString("transaction_id"));
                    // getInt also accepts numeric strings, so "12" gives 12 and "12.7" gives 12. A
                    // value like "" or "abc" throws.
                    model.setRound_id(dataObject.getInt("round_id"));
                    model.setDate(dataObject.getString("date"));
                    model.setGame(dataObject.getInt("game"));
                    model.setPoint(dataObject.getInt("point"));
                    model.setStatus(dataObject.getString("status"));
                    model.setWinningPoint(dataObject.getInt("winningPoint"));
                    // commission is kept as a String, while the point fields are ints.
                    model.setCommission(dataObject.getString("commission"));
                    model.setWalletTransfer(dataObject.getInt("walletTransfer"));
                    model.setTime(dataObject.getString("time"));

                    // One bad entry throws before this point, so the whole reply is dropped and
                    // showResults is not called.
                    resultsArray.add(model);
                }

                // Show results
                fragment.showResults(resultsArray);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
