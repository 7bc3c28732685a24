/*
 * Turns a lottery history reply into a list on the LotteryTransactionFragment2 host.
 * dismissLoading is called on the host's adapter field for every outcome. A successful reply with
 * a body has its "data" array mapped, field by field, into LotteryHistoryModel objects, which a
 * new LotteryHistoryAdapter labelled "Win" shows in the recycler view. An empty array shows the
 * empty view instead, and a network failure shows the shared network error.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

import com.pritador.project.sg.pojo.LotteryHistoryModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryHistoryCallback2 implements Callback<String> {
    public final LotteryTransactionFragment2 host;

    public LotteryHistoryCallback2(LotteryTransactionFragment2 fragment2) {
        this.host = fragment2;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.host.adapter.dismissLoading();
        // Unsuccessful replies and empty bodies fall through with nothing shown and the empty view
        // left as it was.
        if (response.isSuccessful() && response.body() != null) {
            LotteryTransactionFragment2 fragment = this.host;
            String body = response.body();
            Objects.requireNonNull(fragment);

            try {
                // A missing "data" key, or any missing field in an item, throws JSONException,
                // which abandons the whole list and not only that item.
                JSONArray data = (new JSONObject(body)).getJSONArray("data");
                ArrayList<LotteryHistoryModel> models = new ArrayList<>();

                for(int i = 0; i < data.length(); ++i) {
                    LotteryHistoryModel model = new LotteryHistoryModel();
                    JSONObject item = data.getJSONObject(i);
                    // "created" is stored as the model's time, and every value is read as a
                    // string; for example, an amount of 50 becomes "50".
                    model.setDate(item.getString("date"));
                    model.setTime(item.getString("created"));
                    model.setAmount(item.getString("amount"));
                    model.setReason(item.getString("reason"));
                    model.setTransactionId(item.getString("transactionId"));
                    models.add(model);
                }

                // The layout manager and adapter are replaced on every non-empty reply, so earlier
                // rows are dropped rather than appended to.
                if (models.size() > 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity());
                    manager.setOrientation(1);
                    fragment.recyclerView.setLayoutManager(manager);
                    RecyclerView.Adapter historyAdapter = new LotteryHistoryAdapter(fragment.getActivity(), models, "Win");
                    // notify the adapter's observers that the data changed
                    historyAdapter.notifyDataSetChanged();
                    fragment.recyclerView.setAdapter(historyAdapter);
                    fragment.emptyView.setVisibility(View.GONE);
                } else {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        this.host.adapter.dismissLoading();
        AppUtils.showNetworkError(this.host.getActivity());
    }
}
