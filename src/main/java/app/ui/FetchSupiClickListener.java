/*
 * Shows the fragment's loading dialog, then asynchronously asks apiService for the "SUPI" gateway.
 * The reply goes to a YoutubeLinkCallback8 built with the same fragment.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit2.Call;

import android.view.View;

public class FetchSupiClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public FetchSupiClickListener(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingDialog.loadingDialog.show();

        Call<String> call = fragment.apiService.getGateway("SUPI");
        // enqueue returns at once and nothing in this method dismisses the dialog.
        call.enqueue(new YoutubeLinkCallback8(fragment));
    }
}
