/*
 * Only a successful, non-empty reply reaches TransactionsFragment.parseTransactions. Error replies
 * change nothing on screen, and a network failure only prints a trace.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the "Win" bet history reply to TransactionsFragment.parseTransactions. */
public class WinCallback implements Callback<String> {
    public final TransactionsFragment owner;

    public WinCallback(TransactionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            TransactionsFragment.parseTransactions(owner, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
