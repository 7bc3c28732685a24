/*
 * Shows InstantWarliModel rows for the id stored under sp_emp_id in a RecyclerView. onCreateView
 * binds recyclerView and emptyText, posts a LotteryLoadTask that carries the fragment and that id
 * to run 300 ms later, and builds the Retrofit service. parseWarliList turns a JSON reply into
 * models and passes them to showList. showList either installs a new adapter or reveals the
 * empty-state text. Both paths write the view fields bound in onCreateView, so they must run after
 * it.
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

import utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class InstantWarliFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * These are bound in onCreateView. showList dereferences both recyclerView and emptyText, so
     * calling it before the view exists throws NullPointerException.
     */
    public RecyclerView recyclerView;
    public LoadingDialogHelper loadingDialog;
    public LinearLayoutManager layoutManager;
    public TextView emptyText;
    public InstantWarliAdapter warliAdapter;

    public ApiService service;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.instant_warli_fragment_layout, viewGroup, false);

        loadingDialog = new LoadingDialogHelper(getActivity());

        SharedPreferences prefs = AppUtils.getPrefs(getActivity());
        // do_login is null when sp_emp_id was never stored, and it is passed to the task
        // unchanged.
        String do_login = prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);

        recyclerView = inflate.findViewById(R.id.rvTransaction);
        emptyText = inflate.findViewById(R.id.tvTransaction);

        if (AppUtils.isNotEmpty("playsatta")) {
            // The no-argument Handler posts to this thread's looper, so the task runs only after
            // onCreateView has returned and service below is assigned.
            new Handler().postDelayed(new LotteryLoadTask(this, do_login), 300L);
        } else {
            Toast.makeText(getActivity(), "Name Not Found!", Toast.LENGTH_SHORT).show();
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        // Scalars is registered before Gson, so endpoints declared to return String get the raw
        // body text rather than a Gson parse. The lenient Gson handles the other return types.
        service = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://backend.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApiService.class);

        return inflate;
    }

    public static void parseWarliList(InstantWarliFragment fragment, String json) {
        try {
            JSONObject mainObject = new JSONObject(json);
            // optString yields "" when Code is absent and turns a numeric 200 into "200", so
            // either form passes. Any other code leaves the list and the empty text untouched.
            if (mainObject.optString("Code").equals("200")) {
                JSONArray dataArray = mainObject.getJSONArray("data");
                ArrayList<InstantWarliModel> dataList = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    InstantWarliModel warliModel = new InstantWarliModel();
                    JSONObject data_list = dataArray.getJSONObject(i);

                    // Every field is required. One missing or mistyped key throws JSONException,
                    // the catch below drops the whole batch and showList is never called. For
                    // example, if the second of three rows lacks time, nothing new is shown.
                    warliModel.setBazar_name(data_list.getString("bazar_name"));
                    warliModel.setTransaction_id(data_list.getString("transaction_id"));
                    warliModel.setRound_id(data_list.getInt("round_id"));
                    warliModel.setDate(data_list.getString("date"));
                    warliModel.setGame(data_list.getInt("game"));
                    warliModel.setPoint(data_list.getInt("point"));
                    warliModel.setStatus(data_list.getString("status"));
                    warliModel.setWinningPoint(data_list.getInt("winningPoint"));
                    warliModel.setCommission(data_list.getString("commission"));
                    warliModel.setWalletTransfer(data_list.getInt("walletTransfer"));
                    warliModel.setTime(data_list.getString("time"));

                    dataList.add(warliModel);
                }

                fragment.showList(dataList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This replaces the list rather than appending to it: each non-empty list gets a fresh layout
     * manager and adapter. An empty list only shows emptyText and leaves any earlier adapter on
     * recyclerView.
     */
    public final void showList(ArrayList<InstantWarliModel> dataList_1) {
        if (dataList_1.size() > 0) {
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(layoutManager);
            warliAdapter = new InstantWarliAdapter(getActivity(), dataList_1);
            warliAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(warliAdapter);

            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
