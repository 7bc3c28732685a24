/*
 * Opens the terms and conditions in ActivityWebView once the request succeeds. An unsuccessful
 * status, a null body or a failed call shows a short "Could not load" toast instead. The
 * fragment's loading dialog is closed in every case.
 */
package app.ui;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.content.Intent;
import android.widget.Toast;

import com.pritador.project.sg.ActivityWebView;

public class TermsConditionCallback implements Callback<String> {
    public final AutomaticDepositFragment fragment;

    public TermsConditionCallback(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(fragment.getActivity(), "Could not load terms and conditions", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
        // The body is not passed as its own extra. It is appended to the "type" extra after the
        // "Terms_Condition : " prefix, so the receiver gets both in one string.
        intent.putExtra("type", "Terms_Condition : " + response.body());
        fragment.startActivity(intent);
    }

    /**
     * Dismisses the loading dialog and tells the user that the request failed.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        Toast.makeText(fragment.getActivity(), "Could not load terms and conditions", Toast.LENGTH_SHORT).show();
    }
}
