package app.ui;

import utils.AppUtils;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import com.pritador.project.sg.InstantDepositFragment;

import org.json.JSONObject;


public class InstantDepositCallback2 implements Callback<String> {
    public final InstantDepositFragment fragment;

    public InstantDepositCallback2(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        // Dismissing comes before the isAdded check, so the dialog closes even when the fragment
        // is detached.
        fragment.loadingDialog.dismissLoading();
        if (!fragment.isAdded()) return;
        AppUtils.showNetworkError(fragment.getActivity());
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        // A page left before the reply submits nothing.
        if (!fragment.isAdded()) return;
        // A failed status or a null body leaves the fragment untouched and shows nothing beyond
        // the dismissed dialog.
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject json = new JSONObject(response.body());
                // "12.5,77.25" gives latitude 12.5 and longitude 77.25. Text after a second comma
                // is ignored, and a missing comma throws an ArrayIndexOutOfBoundsException.
                String[] data = json.getString("data").split(",");
                fragment.latitude = Double.parseDouble(data[0]);
                fragment.longitude = Double.parseDouble(data[1]);

                // Modes 1 to 5 each call the submit method the fragment calls for that mode. Any other value stores the coordinates
                // and submits nothing.
                if (fragment.paymentMode == 1) {
                    fragment.submitNetDeposit();
                } else if (fragment.paymentMode == 2) {
                    fragment.submitUpiDeposit();
                } else if (fragment.paymentMode == 3) {
                    fragment.submitCardDeposit();
                } else if (fragment.paymentMode == 4) {
                    fragment.submitBankDeposit();
                } else if (fragment.paymentMode == 5) {
                    fragment.submitDepositRequest();
                }
            } catch (Exception e) {
                // Any failure here, such as a missing "data" key or a non-numeric part, shows the
                // network error and submits nothing.
                e.printStackTrace();
                AppUtils.showNetworkError(fragment.getActivity());
            }
        }
    }
}
