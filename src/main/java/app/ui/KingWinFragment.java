/*
 * Fragment that shows ResultItem rows in a recycler view. onCreateView inflates the layout, reads
 * the stored employee id, posts a CheckIframeTask with it 300 ms later, and builds a Retrofit
 * ApiService with full body logging and scalar plus lenient Gson converters. The static
 * populateList parses a reply into rows and installs a fresh adapter for them, or shows the info
 * text when there are none.
 */
package app.ui;

import utils.AppUtils;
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

import data.api.ApiService;

import com.pritador.game.eight.R;


import model.ResultItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class KingWinFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView infoText;
    public LinearLayoutManager layoutManager;
    public ApiService apiClient;
    public ResultAdapter adapter;

    /**
     * Rows go into a list local to this call, so each reply replaces the rows shown instead of
     * adding to them.
     */
    public static void populateList(KingWinFragment fragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Code is compared in string form; any other code leaves the screen unchanged with no
            // message.
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<ResultItem> listKingWin = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    // Every key except time is read with getString, so one missing key throws and
                    // the whole reply is dropped; a missing time becomes an empty string.
                    ResultItem user = new ResultItem(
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
                // The info text is shown only for an empty data array; a parse error leaves both
                // the list and the info text as they were.
                if (listKingWin.size() > 0) {
                    System.out.println(listKingWin.size());
                    fragment.layoutManager = new LinearLayoutManager(fragment.getActivity());
                    fragment.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.adapter = new ResultAdapter(fragment.getActivity(), listKingWin);
                    fragment.adapter.notifyDataSetChanged();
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
        SharedPreferences preferenceStore = AppUtils.getPrefs(getActivity());
        // The id is null when none was saved, and it is handed to the task unchanged.
        String empId = preferenceStore.getString("sp_emp_id", null);
        preferenceStore.getString("sp_emp_name", null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_transaction_win);
        infoText = (TextView) view.findViewById(R.id.live_orders_info_tv);
        if (AppUtils.isNotEmpty("playsatta")) {
            // The task runs on the main thread only after onCreateView returns, so apiClient below
            // is already assigned when it starts.
            new Handler().postDelayed(new CheckIframeTask(this, empId), 300L);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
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
}
