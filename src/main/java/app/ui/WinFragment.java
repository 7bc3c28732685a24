/*
 * Shows a list of winning results. onCreateView reads the stored user id, posts a FetchIframeTask
 * after 300 ms and builds the Retrofit ApiService, while populateWinList turns a JSON reply into
 * ResultItem rows in the recycler view. The info text is shown when the reply holds no rows and
 * hidden when it holds some.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bazar.ResultAdapter;
import model.ResultItem;
import utils.AppUtils;
import data.api.ApiService;

public class WinFragment extends Fragment {

    public RecyclerView recyclerView;
    public ApiService apiService;
    public ResultAdapter adapter;
    public LinearLayoutManager layoutManager;
    public static final int DEFAULT_INDEX = 0;

    public TextView infoText;

    /**
     * Takes the fragment as a parameter and touches its views, so onCreateView must already have
     * set recyclerView and infoText, and the call must run on the thread that owns those views.
     */
    public static void populateWinList(WinFragment host, String body) {
        try {
            System.out.println("any");
            JSONObject json = new JSONObject(body);
            // optString compares as text, so both 200 and "200" match; any other code leaves the
            // list and info text unchanged.
            if (json.optString("Code").equals("200")) {
                JSONArray jsonArray2 = json.getJSONArray("data");
                ArrayList<ResultItem> list = new ArrayList<>();

                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject obj = jsonArray2.getJSONObject(i);

                    // All ten fields are read with getString, so one missing key throws, the whole
                    // reply is dropped in the catch below and the views keep their previous state.
                    list.add(new ResultItem(
                            obj.getString("id"),
                            obj.getString("bazar"),
                            obj.getString("game"),
                            obj.getString("game_name"),
                            obj.getString("time"),
                            obj.getString("result_date"),
                            obj.getString("money"),
                            obj.getString("status"),
                            obj.getString("winning_amount"),
                            obj.getString("commission")
                    ));
                    System.out.println("id" + list.size());
                }

                if (list.size() > 0) {
                    System.out.println(list.size());
                    // A new layout manager and adapter are made on each call, replacing any
                    // earlier list.
                    host.layoutManager = new LinearLayoutManager(host.getActivity());
                    host.layoutManager.setOrientation(RecyclerView.VERTICAL);
                    host.recyclerView.setLayoutManager(host.layoutManager);
                    host.adapter = new ResultAdapter(host.getActivity(), list);
                    host.adapter.notifyDataSetChanged();
                    host.recyclerView.setAdapter(host.adapter);

                    host.infoText.setVisibility(View.GONE);
                } else {
                    host.infoText.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.win_fragment, container, false);
        SharedPreferences sp = AppUtils.getPrefs(getActivity());
        // Null when no id is stored, and it is passed on unchanged to FetchIframeTask.
        String id = sp.getString("sp_emp_id", null);
        sp.getString("sp_emp_name", null);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_transaction_win);
        infoText = (TextView) rootView.findViewById(R.id.live_orders_info_tv);

        // The check is on a fixed literal, not on stored data, so the branch taken depends only on
        // AppUtils.isNotEmpty.
        if (AppUtils.isNotEmpty("playsatta")) {
            // The Handler is bound to this thread's looper, so the task runs no sooner than 300 ms
            // later and only after this method has returned, by which time apiService and both
            // views are set.
            new Handler().postDelayed(new FetchIframeTask(this, id), 300L);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        // HTTP client with body logging and the API service built on it
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converter factories in the order they were added: the scalars factory
        // handles String and primitive types first, and the lenient Gson factory takes the rest.
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://games.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);

        return rootView;
    }
}
