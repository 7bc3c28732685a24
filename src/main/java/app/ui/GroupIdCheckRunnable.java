/*
 * Checks the id, reads the stored "sp_iframe" value, and then requests the "Mybid" bet history. A
 * successful body goes to PendingTransactionsFragment2.parseTransactions.
 */
package app.ui;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/** Requests the user's open bids ("Mybid") for PendingTransactionsFragment2, or shows a toast when the id is empty. */
public class GroupIdCheckRunnable implements Runnable {
    public final PendingTransactionsFragment2 host;
    public final String id;

    public GroupIdCheckRunnable(PendingTransactionsFragment2 host, String id) {
        this.host = host;
        this.id = id;
    }

    @Override
    public void run() {
        // An empty id stops the request here.
        if (!AppUtils.isNotEmpty(id)) {
            Toast.makeText(host.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The value is 1 when "sp_iframe" has never been stored.
        int iframe = AppUtils.getPrefs(host.getActivity()).getInt("sp_iframe", 1);
        host.apiService.getBetHistory(id, "Mybid", iframe).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx reply or a null body is dropped without a toast, so the list stays as
                // it was.
                if (response.isSuccessful() && response.body() != null) {
                    PendingTransactionsFragment2.parseTransactions(host, response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure only prints its stack trace.
                t.printStackTrace();
            }
        });
    }
}
