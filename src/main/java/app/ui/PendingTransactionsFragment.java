/*
 * Lists pending result rows as ResultItem entries in a RecyclerView. onCreateView binds
 * recyclerView and emptyText, posts a PendingStatusUpdater with the stored sp_emp_id to run after
 * 300 ms, empties items and builds the Retrofit service. loadPendingRows parses a JSON reply and
 * appends each row to the shared items list. It then rebinds the list with a new ResultAdapter or
 * shows the empty text. items is cleared only in onCreateView, so each load adds to whatever
 * earlier loads left.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bazar.ResultAdapter;
import model.ResultItem;

import com.pritador.game.eight.R;

import data.api.ApiService;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class PendingTransactionsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ResultAdapter adapter;
    public ArrayList<ResultItem> items = new ArrayList<>();
    public TextView emptyText;

    public ApiService service;

    public static void loadPendingRows(PendingTransactionsFragment fragment, String json) {
        try {
            JSONObject mainObject = new JSONObject(json);

            // optString gives "" for a missing Code. Such replies, like any code other than "200",
            // change nothing on screen.
            if (mainObject.optString("Code").equals("200")) {
                JSONArray dataArray = mainObject.getJSONArray("data");

                // Rows are appended one by one. If row three of five lacks money, rows one and two
                // stay in items, the catch skips the rebind, and the screen keeps its old list.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject data_list = dataArray.getJSONObject(i);
                    // The arguments are positional and follow ResultItem's constructor order. Only
                    // time uses optString, so a missing time becomes "" while any other missing
                    // key throws.
                    fragment.items.add(new ResultItem(
                            data_list.getString("id"),
                            data_list.getString("bazar"),
                            data_list.getString("game"),
                            data_list.getString("game_type"),
                            data_list.optString("time"),
                            data_list.getString("result_date"),
                            data_list.getString("money"),
                            data_list.getString("status"),
                            data_list.getString("winning_amount"),
                            data_list.getString("commission")
                    ));
                    System.out.println("id" + fragment.items.size());
                }

                // This checks the accumulated items, not just this reply. A reply with an empty
                // data array still shows earlier rows if any remain.
                if (fragment.items.size() > 0) {
                    System.out.println(fragment.items.size());
                    fragment.layoutManager = new LinearLayoutManager(fragment.getActivity());
                    fragment.layoutManager.setOrientation(RecyclerView.VERTICAL);
                    // A fresh layout manager and adapter replace whatever recyclerView held
                    // before.
                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.adapter = new ResultAdapter(fragment.getActivity(), fragment.items);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.emptyText.setVisibility(View.GONE);
                } else {
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.king_pending_fragment, viewGroup, false);

        SharedPreferences prefs = AppUtils.getPrefs(getActivity());
        String do_login = prefs.getString("sp_emp_id", null);
        Log.e("USER_ID", "user_id " + do_login);
        prefs.getString("sp_emp_name", null);

        recyclerView = inflate.findViewById(R.id.recycler_transaction_pending);
        emptyText = inflate.findViewById(R.id.live_orders_info_tv);

        if (AppUtils.isNotEmpty("playsatta")) {
            // This is posted on this thread's looper, so the task starts only after onCreateView
            // returns. By then items.clear() and the service build below have already run.
            new Handler().postDelayed(new PendingStatusUpdater(this, do_login), 300);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        items.clear();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        service = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);

        return inflate;
    }
}
