/*
 * Fills LotteryHistoryFragment's transaction list from a reply whose "data" array holds one JSON
 * object per entry. Each entry becomes a LotteryHistoryModel, the models go into a new
 * LotteryHistoryAdapter labelled "My Bid" on a vertical LinearLayoutManager, and loadingText is
 * hidden; an empty array shows loadingText instead. Both reply and failure first call
 * dismissLoading on fragment.adapter, and a failure also shows the network error through AppUtils.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.project.sg.pojo.LotteryHistoryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryHistoryResponseCallback implements Callback<String> {

    public final LotteryHistoryFragment fragment;

    public LotteryHistoryResponseCallback(LotteryHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.adapter.dismissLoading();

        // Unsuccessful replies and empty bodies return without touching the list or loadingText.
        if (response.isSuccessful() && response.body() != null) {
            String responseBody = response.body();
            try {
                JSONArray dataArray = new JSONObject(responseBody).getJSONArray("data");
                ArrayList<LotteryHistoryModel> list = new ArrayList<>();
                // getString throws on any missing field, which sends the whole reply to the catch
                // below, so one bad entry means nothing is shown.
                for (int i = 0; i < dataArray.length(); i++) {
                    LotteryHistoryModel model = new LotteryHistoryModel();
                    JSONObject item = dataArray.getJSONObject(i);
                    model.setDate(item.getString("date"));
                    // The "created" field is what fills the model's time, while "date" fills its
                    // date.
                    model.setTime(item.getString("created"));
                    model.setAmount(item.getString("amount"));
                    model.setReason(item.getString("reason"));
                    model.setTransactionId(item.getString("transactionId"));
                    list.add(model);
                }
                if (list.size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    fragment.transactionList.setLayoutManager(layoutManager);
                    RecyclerView.Adapter historyAdapter = new LotteryHistoryAdapter(fragment.getActivity(), list, "My Bid");
                    historyAdapter.notifyDataSetChanged();
                    fragment.transactionList.setAdapter(historyAdapter);
                    fragment.loadingText.setVisibility(View.GONE);
                } else {
                    fragment.loadingText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.adapter.dismissLoading();
        AppUtils.showNetworkError(fragment.getActivity());
    }
}
