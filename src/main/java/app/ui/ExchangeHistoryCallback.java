/*
 * Parses a JSON reply whose "data" array holds bet records into ExchangeHistoryModel objects and
 * shows them in the page's RecyclerView through ExchangeHistoryAdapter. The two public
 * constructors pull the loader, list and empty-state text from either page type and hand them to
 * the private one, so afterwards the callback only relies on the shared Fragment base. An empty
 * array makes loadingText visible as the empty-state message; a non-empty one hides it.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

import com.pritador.project.sg.pojo.ExchangeHistoryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills an exchange page's list (ExchangeFragment2, or the Win page ExchangeTransactionFragment,
 * which have the same views) with exchange bet history. The page's loader is dismissed first on
 * both success and failure.
 */
public class ExchangeHistoryCallback implements Callback<String> {
    public final Fragment screen;
    /**
     * Holds the page's LoadingDialogHelper, used here only for dismissLoading.
     */
    public final LoadingDialogHelper adapter;
    public final RecyclerView transactionList;
    public final TextView loadingText;

    public ExchangeHistoryCallback(ExchangeFragment2 screen) {
        this(screen, screen.adapter, screen.transactionList, screen.loadingText);
    }

    public ExchangeHistoryCallback(ExchangeTransactionFragment screen) {
        this(screen, screen.adapter, screen.transactionList, screen.loadingText);
    }

    private ExchangeHistoryCallback(Fragment screen, LoadingDialogHelper adapter, RecyclerView transactionList, TextView loadingText) {
        this.screen = screen;
        this.adapter = adapter;
        this.transactionList = transactionList;
        this.loadingText = loadingText;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        adapter.dismissLoading();
        AppUtils.showNetworkError(screen.getActivity());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        adapter.dismissLoading();

        // An HTTP error status or a null body leaves the list and loadingText as they were, and no
        // message is shown.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }

        try {
            // Every field below is read with getString, so one record missing a key throws
            // JSONException and the whole list is discarded, leaving the screen unchanged.
            JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("data");
            ArrayList<ExchangeHistoryModel> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                ExchangeHistoryModel model = new ExchangeHistoryModel();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                model.setBetDate(jsonObject.getString("bet_date"));
                model.setMarketId(jsonObject.getString("marketId"));
                // Here the JSON key names differ from the setters: "amount" fills setPayableAmount
                // and, below, "created" fills setBetTime.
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
                list.add(model);
            }
            if (list.size() > 0) {
                // A new vertical LinearLayoutManager and adapter are built for each reply,
                // replacing whatever the RecyclerView showed before.
                LinearLayoutManager manager = new LinearLayoutManager(screen.getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                transactionList.setLayoutManager(manager);
                RecyclerView.Adapter historyAdapter = new ExchangeHistoryAdapter(screen.getActivity(), list, "my_bid");
                historyAdapter.notifyDataSetChanged();
                transactionList.setAdapter(historyAdapter);
                loadingText.setVisibility(View.GONE);
            } else {
                loadingText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
