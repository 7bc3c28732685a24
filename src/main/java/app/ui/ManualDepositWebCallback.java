/*
 * Handles the manual deposit reply. The string body is passed through the ValueEncoder's decode,
 * and the result opens in AppWebView as the "game_url" extra with type "ManualDepositRpUpi". A
 * transport failure shows the shared network error instead. In both callbacks the fragment's
 * progress dialog is closed first.
 */
package app.ui;

import core.ValueEncoder;

import retrofit2.Response;

import retrofit2.Call;

import retrofit2.Callback;

import android.content.Intent;

import com.pritador.project.sg.AppWebView;

import utils.AppUtils;

public class ManualDepositWebCallback implements Callback<String> {
    public final ManualDepositFragment fragment;
    public final ValueEncoder decoder;

    public ManualDepositWebCallback(ManualDepositFragment fragment, ValueEncoder decoder) {
        this.fragment = fragment;
        this.decoder = decoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismissLoading();
        // Nothing opens unless response.isSuccessful() is true and the body is non-null. The dialog is
        // dismissed either way.
        if (response.isSuccessful()) {
            if (response.body() == null) {
                return;
            }
            try {
                String token = response.body();

                Intent intent = new Intent(fragment.getActivity(), AppWebView.class);
                intent.putExtra("type", "ManualDepositRpUpi");
                // Any exception from decoding or from starting the activity is caught and printed,
                // leaving the user on the current screen with no message.
                intent.putExtra("game_url", new String(decoder.decode(token)));
                fragment.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismissLoading();
        AppUtils.showNetworkError(fragment.getActivity());
    }
}
