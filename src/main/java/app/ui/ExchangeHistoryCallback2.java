/*
 * Retrofit callback that loads exchange bet history into the fragment's list. Both outcomes first
 * dismiss the adapter's loading state; a failure shows a network error, while a successful reply
 * with a body is parsed from its "data" array into ExchangeHistoryModel rows. A non-empty result
 * gets a fresh vertical layout manager and an ExchangeHistoryAdapter tagged "loss" and hides the
 * info text; an empty array shows it.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.project.sg.pojo.ExchangeHistoryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class ExchangeHistoryCallback2 implements Callback<String> {
    public final ExchangeFragment f;

    public ExchangeHistoryCallback2(ExchangeFragment f) {
        this.f = f;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        f.adapter.dismissLoading();
        AppUtils.showNetworkError(f.getActivity());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before any check so the loading state ends even when the body is missing or
        // cannot be parsed.
        f.adapter.dismissLoading();
        // An HTTP error or a null body returns with no change beyond the dismissed loading state.
        if (response.isSuccessful() && response.body() != null) {
            final String result = response.body();
            try {
                // No status code is checked here; the reply only needs a "data" array, otherwise
                // JSONException skips the whole update.
                JSONArray array = new JSONObject(result).getJSONArray("data");
                ArrayList<ExchangeHistoryModel> temp = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    ExchangeHistoryModel model = new ExchangeHistoryModel();
                    JSONObject jsonObject = array.getJSONObject(i);
                    model.setBetDate(jsonObject.getString("bet_date"));
                    model.setMarketId(jsonObject.getString("marketId"));
                    // The key "amount" fills the payable amount and, further down, "created" fills
                    // the bet time, so model names and JSON keys differ.
                    model.setPayableAmount(jsonObject.getString("amount"));
                    model.setTransactionType(jsonObject.getString("transactionType"));
                    model.setTransactionId(jsonObject.getString("transactionId"));
                    model.setBetTime(jsonObject.getString("created"));
                    model.setRun(jsonObject.getString("run"));
                    model.setMarketName(jsonObject.getString("marketName"));
                    model.setRate(jsonObject.getString("rate"));
                    model.setRunnerName(jsonObject.getString("runnerName"));
                    model.setStake(jsonObject.getString("stake"));
                    model.setBetType(jsonObject.getString("betType"));
                    temp.add(model);
                }
                if (temp.size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(f.getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    f.transactionList.setLayoutManager(layoutManager);
                    RecyclerView.Adapter adapter = new ExchangeHistoryAdapter(f.getActivity(), temp, "loss");
                    adapter.notifyDataSetChanged();
                    f.transactionList.setAdapter(adapter);
                    f.loadText.setVisibility(View.GONE);
                } else f.loadText.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
