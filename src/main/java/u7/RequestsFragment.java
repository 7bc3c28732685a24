/*
 * Inflates the wallet report's requests tab and starts fetching the user's fund requests at once.
 * The employee id comes from the app's preferences and is sent through the CryptoUtil client's
 * ApiService. Each "data" entry becomes a FundRequest for a FundRequestAdapter, and a message
 * shows when the list is empty. The view is returned before the reply arrives.
 */
package u7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.FundRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ui.FundRequestAdapter;

import crypto.CryptoUtil;

import data.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/** The wallet report's REQUESTS tab: the user's deposit and withdrawal requests (FundRequestAdapter). */
public class RequestsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historys, container, false);
        RecyclerView recycler = view.findViewById(R.id.recycler_history_his);
        // Message view shown only when the reply holds no requests.
        TextView emptyView = view.findViewById(R.id.live_orders_info_tv_his);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Null when "sp_emp_id" was never saved; the request is still sent with that value.
        String empId = AppUtils.getPrefs(getActivity()).getString("sp_emp_id", null);
        // A fresh client is built each time the view is created, so recreating the tab sends the
        // request again.
        CryptoUtil.getClient().create(ApiService.class).getFundRequests(empId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // No status check: an error or null body throws here, is caught, and leaves
                    // the list without an adapter.
                    JSONObject reply = new JSONObject(response.body());
                    ArrayList<FundRequest> requests = new ArrayList<>();
                    // optJSONArray gives null for a missing or non-array "data". The loop
                    // condition then skips all entries and the empty message appears.
                    JSONArray data = reply.optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        FundRequest request = new FundRequest();
                        // optString fills "" for any missing key, so an incomplete entry still
                        // becomes a request, just with blank fields.
                        request.setId(item.optString("id"));
                        request.setDate(item.optString("date"));
                        request.setTime(item.optString("time"));
                        request.setAmount(item.optString("amount"));
                        request.setStatus(item.optString("status"));
                        request.setType(item.optString("type"));
                        request.setAttachment(item.optString("attachment"));
                        request.setAdminAllot(item.optString("admin_allot"));
                        request.setNote(item.optString("note"));
                        request.setGet_way(item.optString("get_way"));
                        requests.add(request);
                    }
                    // The adapter is set only after every entry is parsed. If one item is not an
                    // object, getJSONObject throws and nothing is shown.
                    recycler.setAdapter(new FundRequestAdapter(getActivity(), requests));
                    // Example: an empty "data" array yields zero requests, so the message is shown
                    // and the list stays blank.
                    emptyView.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure no adapter is set, and the empty message keeps the visibility the
                // layout gives it.
                t.printStackTrace();
            }
        });
        // Returned immediately; the list fills in later, when the callback runs.
        return view;
    }
}
