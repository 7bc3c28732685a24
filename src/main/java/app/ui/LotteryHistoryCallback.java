package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.project.sg.pojo.LotteryHistoryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.ErrorUtils;

/**
 * Fills the lottery transaction list from the "data" array.
 */
public class LotteryHistoryCallback implements ga.d_2<String> {
    public final LotteryTransactionFragment host;

    public LotteryHistoryCallback(LotteryTransactionFragment lotteryTransactionFragment) {
        this.host = lotteryTransactionFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Dismissed before any check, so the loader closes on every response.
        this.host.lotteryAdapter.dismissLoading();
        // A failing check or a null string returns without touching the list or the loading text.
        if (!response.b() || response.b == null) {
            return;
        }
        LotteryTransactionFragment lotteryTransactionFragment = this.host;
        try {
            JSONArray jsonArray = new JSONObject(response.b).getJSONArray("data");
            ArrayList<LotteryHistoryModel> arrayList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                LotteryHistoryModel lotteryHistoryModel = new LotteryHistoryModel();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each entry needs date, created, amount, reason and transactionId. One missing
                // key throws JSONException, and the catch drops the whole batch.
                lotteryHistoryModel.setDate(jsonObject.getString("date"));
                lotteryHistoryModel.setTime(jsonObject.getString("created"));
                lotteryHistoryModel.setAmount(jsonObject.getString("amount"));
                lotteryHistoryModel.setReason(jsonObject.getString("reason"));
                lotteryHistoryModel.setTransactionId(jsonObject.getString("transactionId"));
                arrayList.add(lotteryHistoryModel);
            }
            // A new adapter labelled "Loss" replaces any previous one. 8 is View.GONE, which hides
            // the loading text.
            if (arrayList.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(lotteryTransactionFragment.i());
                linearLayoutManager.A1(1);
                lotteryTransactionFragment.transactionList.setLayoutManager(linearLayoutManager);
                RecyclerView.Adapter lotteryHistoryAdapter = new LotteryHistoryAdapter(lotteryTransactionFragment.i(), arrayList, "Loss");
                lotteryHistoryAdapter.a_4.b();
                lotteryTransactionFragment.transactionList.setAdapter(lotteryHistoryAdapter);
                lotteryTransactionFragment.loadingText.setVisibility(8);
                return;
            }
            // An empty "data" array leaves the list as it was and shows the loading text, since 0
            // is View.VISIBLE.
            lotteryTransactionFragment.loadingText.setVisibility(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable th) {
        // Failure dismisses the loader and shows the network error.
        this.host.lotteryAdapter.dismissLoading();
        ErrorUtils.showNetworkError(this.host.i());
    }
}
