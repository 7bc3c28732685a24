/*
 * Turns the history reply into a list. Each element of the body's "data" array becomes a
 * LotteryHistoryModel, and the models are shown in the host's transactionList through a
 * LotteryHistoryAdapter. loadingText acts as the empty-state view. A failed call dismisses the
 * loader and shows the network error message.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.project.sg.pojo.LotteryHistoryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class LotteryHistoryCallback implements Callback<String> {
    public final LotteryTransactionFragment host;

    public LotteryHistoryCallback(LotteryTransactionFragment lotteryTransactionFragment) {
        this.host = lotteryTransactionFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The loader is dismissed before any early return, so it closes on every reply.
        this.host.lotteryAdapter.dismissLoading();
        // An unsuccessful reply or a null body returns silently, leaving the list and loadingText
        // unchanged.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        LotteryTransactionFragment lotteryTransactionFragment = this.host;
        try {
            // A missing "data" key or a non-object body throws JSONException, which is caught
            // below and nothing is shown.
            JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("data");
            ArrayList<LotteryHistoryModel> arrayList = new ArrayList<>();
            // Every element needs all five keys. One missing key aborts the whole loop, so no list
            // is shown rather than a partial one.
            for (int i = 0; i < jsonArray.length(); i++) {
                LotteryHistoryModel lotteryHistoryModel = new LotteryHistoryModel();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                lotteryHistoryModel.setDate(jsonObject.getString("date"));
                // The "created" field fills the model's time.
                lotteryHistoryModel.setTime(jsonObject.getString("created"));
                lotteryHistoryModel.setAmount(jsonObject.getString("amount"));
                lotteryHistoryModel.setReason(jsonObject.getString("reason"));
                lotteryHistoryModel.setTransactionId(jsonObject.getString("transactionId"));
                arrayList.add(lotteryHistoryModel);
            }
            // For example, an empty "data" array skips this block and shows loadingText, while two
            // entries give a two-row list and hide it.
            if (arrayList.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(lotteryTransactionFragment.getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lotteryTransactionFragment.transactionList.setLayoutManager(linearLayoutManager);
                // The adapter also receives the fixed label "Loss".
                RecyclerView.Adapter lotteryHistoryAdapter = new LotteryHistoryAdapter(lotteryTransactionFragment.getActivity(), arrayList, "Loss");
                lotteryHistoryAdapter.notifyDataSetChanged();
                lotteryTransactionFragment.transactionList.setAdapter(lotteryHistoryAdapter);
                // 8 is View.GONE, which hides loadingText once rows exist.
                lotteryTransactionFragment.loadingText.setVisibility(8);
                return;
            }
            // 0 is View.VISIBLE.
            lotteryTransactionFragment.loadingText.setVisibility(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        this.host.lotteryAdapter.dismissLoading();
        AppUtils.showNetworkError(this.host.getActivity());
    }
}
