/*
 * Shows a list of InstantWarliModel records parsed from a JSON reply. onCreateView inflates the
 * layout, reads sp_emp_id from preferences, builds the Retrofit ApiService and posts a
 * WinBetRunnable with that id 300 ms later. The static loadResults takes the fragment and a JSON
 * string, turns the "data" array into models and passes them to showResults, which either fills
 * the RecyclerView or shows the empty-state text. recyclerView, infoText and api are assigned in
 * onCreateView, so loadResults and showResults rely on it having run first on the same fragment.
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
import com.pritador.project.sg.pojo.InstantWarliModel;
import data.api.ApiService;

import java.util.ArrayList;
import utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
        // A fresh LinearLayoutManager and adapter are built on every call, so repeated calls
        // replace the whole list rather than appending to it.
        if (resultsArray.size() > 0) {
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new InstantWarliAdapter(getActivity(), resultsArray);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            infoText.setVisibility(View.GONE);
        } else {
            infoText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instant_warli_fragment_layout, container, false);
        loadingDialog = new LoadingDialogHelper(getActivity());

        final SharedPreferences storage = AppUtils.getPrefs(this.getActivity());
        // sp_emp_id is null when it was never stored; it is passed to WinBetRunnable unchanged.
        String gameId = storage.getString("sp_emp_id", null);
        storage.getString("sp_emp_name", null);

        recyclerView = view.findViewById(R.id.rvTransaction);
        infoText = view.findViewById(R.id.tvTransaction);

        if (AppUtils.isNotEmpty("playsatta")) {
            // The runnable runs on this thread only after onCreateView returns. By then api, which is
            // assigned further down, is already set.
            new Handler().postDelayed(new WinBetRunnable(this, gameId), 300);
        } else {
            Toast.makeText(this.getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // Network and API setup
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call made through this
        // client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson accepts slightly malformed JSON instead of failing the conversion.
        Gson gson = new GsonBuilder().setLenient().create();
        // Scalars is registered before Gson, so calls typed as String get the raw body text; the
        // order matters because Retrofit uses the first converter that accepts the type.
        api = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);

        return view;
    }

    /**
     * Acts only when the top-level "Code" string is "200"; optString returns "" for a missing key,
     * so such replies are ignored. Example: {"Code":"200","data":[]} yields an empty list, and
     * showResults makes infoText visible.
     */
    public static void loadResults(InstantWarliFragment3 fragment, String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            String Code = jObj.optString("Code");
            if (Code.equals("200")) {
                JSONArray dataArray = jObj.getJSONArray("data");
                ArrayList<InstantWarliModel> resultsArray = new ArrayList<>();

                for (int i = 0; i < dataArray.length(); i++) {
                    InstantWarliModel model = new InstantWarliModel();
                    JSONObject dataObject = dataArray.getJSONObject(i);

                    // getString and getInt throw JSONException on a missing or mistyped key, which
                    // aborts the whole parse and leaves the view unchanged, even if earlier rows
                    // were fine.
                    model.setBazar_name(dataObject.getString("bazar_name"));
                    model.setTransaction_id(dataObject.getString("transaction_id"));
                    model.setRound_id(dataObject.getInt("round_id"));
                    model.setDate(dataObject.getString("date"));
                    model.setGame(dataObject.getInt("game"));
                    model.setPoint(dataObject.getInt("point"));
                    model.setStatus(dataObject.getString("status"));
                    model.setWinningPoint(dataObject.getInt("winningPoint"));
                    model.setCommission(dataObject.getString("commission"));
                    model.setWalletTransfer(dataObject.getInt("walletTransfer"));
                    model.setTime(dataObject.getString("time"));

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
