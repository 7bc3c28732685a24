package listeners;

import android.view.View;

import com.pritador.project.sg.ui.dashboard.HistoryFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The history tab's show/hide reply: closes the loading dialog and hides each optional row the
 * server's "data" marks "Hide" (exchange, lottery, instant warli).
 */
public class ShowHideCallback implements Callback<String> {
    public final HistoryFragment fragment;

    public ShowHideCallback(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismissLoading();
        try {
            JSONObject data = new JSONObject(response.body()).getJSONObject("data");
            show(fragment.exchangeHistoryLayout, data.optString("exchange"));
            show(fragment.lotteryHistoryLayout, data.optString("lottery"));
            show(fragment.instantWarliLayout, data.optString("instant_warli"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Hides the view when its status is "Hide", else shows it. */
    public static void show(View row, String status) {
        row.setVisibility("Hide".equals(status) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismissLoading();
    }
}
