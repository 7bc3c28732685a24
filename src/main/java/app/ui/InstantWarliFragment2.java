/*
 * Fragment that shows InstantWarliModel items in a recycler view. onCreateView inflates the
 * layout, creates a loading helper, reads the stored employee id and posts an IdLookupRunnable
 * with it 300 ms later. It also clears the item list and builds a Retrofit ApiService with full
 * body logging. The static populateList parses a reply into items appended to warliItems and
 * passes that list to showWarliList.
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

import data.api.ApiService;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.InstantWarliModel;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class InstantWarliFragment2 extends Fragment {
    public RecyclerView recyclerView;
    public TextView infoText;
    public LinearLayoutManager layoutManager;
    public ApiService apiClient;
    public InstantWarliAdapter adapter;
    public LoadingDialogHelper bazarAdapter;
    /**
     * Filled only by populateList, which appends; the clear in onCreateView is what keeps a new
     * view from repeating older entries.
     */
    public ArrayList<InstantWarliModel> warliItems = new ArrayList<>();

    /**
     * Static so callers can pass the fragment in. A JSON error, such as a missing key in one
     * entry, stops the loop and leaves the entries already parsed in warliItems without showing
     * them.
     */
    public static void populateList(InstantWarliFragment2 fragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Code is compared in string form, so 200 and "200" both pass; other codes are ignored
            // with no message.
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    InstantWarliModel model = new InstantWarliModel();
                    JSONObject obj = dataArray.getJSONObject(i);

                    // Every key is read with a get call, so each entry needs all eleven keys, with
                    // values convertible to the requested type.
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
                // The whole accumulated list is shown, not only this reply's entries.
                fragment.showWarliList(fragment.warliItems);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instant_warli_fragment_layout, container, false);
        bazarAdapter = new LoadingDialogHelper(getActivity());
        SharedPreferences preferenceStore = AppUtils.getPrefs(getActivity());
        String empId = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvTransaction);
        infoText = (TextView) view.findViewById(R.id.tvTransaction);
        if (AppUtils.isNotEmpty("playsatta")) {
            // The Handler uses the main looper, so the task runs on the UI thread only after
            // onCreateView has returned and apiClient below has been assigned.
            new Handler().postDelayed(new IdLookupRunnable(this, empId), 300L);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        warliItems.clear();

        // API client with body logging
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // The scalars converter is registered first, so String reply types come back as raw text;
        // lenient Gson tolerates loosely formed JSON for other types.
        Gson gson = new GsonBuilder().setLenient().create();
        apiClient = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);
        return view;
    }

    /**
     * An empty list shows the info text and keeps any earlier adapter. Otherwise a new vertical
     * layout manager and adapter replace the old ones.
     */
    public final void showWarliList(ArrayList<InstantWarliModel> list) {
        if (list.size() > 0) {
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new InstantWarliAdapter(getActivity(), list);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            infoText.setVisibility(View.GONE);
        } else {
            infoText.setVisibility(View.VISIBLE);
        }
    }
}
