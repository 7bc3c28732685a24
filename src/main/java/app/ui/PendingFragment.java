/*
 * Pending-results screen. onCreateView reads a stored id from shared preferences, finds the list
 * and empty-state views, and schedules GameIdCheckRunnable for this fragment 300 ms later. It also
 * builds the fragment's own ApiService client. The static loadGames turns a JSON reply into
 * ResultItem rows in the items field, binds them to the RecyclerView, and toggles the empty text.
 * Because loadGames uses recyclerView and emptyText, it needs onCreateView to have run first.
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

import com.pritador.game.eight.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bazar.ResultAdapter;
import data.api.ApiService;
import model.ResultItem;

public class PendingFragment extends Fragment {

    /**
     * Returned by getString as null when nothing is stored, and passed on to the runnable
     * unchanged.
     */
    public static final int defaultValue = 0;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ResultAdapter adapter;
    public TextView emptyText;
    public ApiService service;
    public ArrayList<ResultItem> items = new ArrayList<>();
    public PendingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pending_fragment, container, false);

        SharedPreferences sharedPreferences = AppUtils.getPrefs(getContext());
        String gameId = sharedPreferences.getString("sp_emp_id", null);
        sharedPreferences.getString("sp_emp_name", null);
        recyclerView = v.findViewById(R.id.recycler_transaction_pending);
        emptyText = v.findViewById(R.id.live_orders_info_tv);

        // isNotEmpty is given a fixed literal here, so this branch does not depend on stored data.
        if (AppUtils.isNotEmpty("playsatta")) {
            // Handler() uses the current thread's Looper, here the main thread, so the runnable
            // runs on the UI thread once this method has returned and about 300 ms have passed.
            new Handler().postDelayed(new GameIdCheckRunnable(this, gameId), 300);
        } else {
            Toast.makeText(getContext(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }
        // items is a field and outlives the view, so it is emptied on each view creation;
        // loadGames only appends. The clear runs before the delayed runnable can fire.
        items.clear();

        // Service client for this screen, with its own logging and JSON setup
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call made through this
        // client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        // Lenient Gson tolerates loosely formed JSON. The scalars converter is registered first,
        // so String return types are taken as raw text rather than parsed by Gson.
        Gson gson = new GsonBuilder().setLenient().create();
        service = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);


        return v;
    }

    public static void loadGames(PendingFragment fragment, String response) {
        // A null fragment throws NullPointerException here, before any parsing.
        Objects.requireNonNull(fragment);
        try {
           System.out.println("any");
            JSONObject o = new JSONObject(response);
            // Only a "Code" of 200, as a string or a number, is processed. Any other value, or
            // none, leaves the list and the views untouched.
            if (o.optString("Code").equals("200"))
            {
                JSONArray dataArray = o.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject o1 = dataArray.getJSONObject(i);

                    // getString throws if any of these ten keys is missing, which ends the loop.
                    // Rows added before that stay in items but are not shown, because the catch
                    // skips the binding below.
                    ResultItem resultItem = new ResultItem(o1.getString("id"), o1.getString("bazar"), o1.getString("game"), o1.getString("game_name"), o1.getString("time"), o1.getString("result_date"), o1.getString("money"), o1.getString("status"), o1.getString("winning_amount"), o1.getString("commission"));
                    fragment.items.add(resultItem);
                    System.out.println("id" + fragment.items.size());

                }
                if (fragment.items.size() > 0) {
                    System.out.println(fragment.items.size());
                    // A new layout manager and adapter are created on every call and bound to the
                    // whole accumulated items list.
                    fragment.layoutManager = new LinearLayoutManager(fragment.getContext());
                    fragment.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                    fragment.adapter = new ResultAdapter(fragment.getContext(), fragment.items);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.emptyText.setVisibility(View.GONE);

                } else {
                    // Shown only when this reply had no rows and items was already empty.
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
