/*
 * Receives the String reply that fills InstantWarliFragment2's list. The bazarAdapter loader is
 * hidden on every outcome, and a successful body goes to InstantWarliFragment2.populateList. A
 * transport failure shows the app's network-error message.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class InstantWarliCallback implements Callback<String> {

    public final InstantWarliFragment2 owner;

    public InstantWarliCallback(InstantWarliFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<String> call,
                           Response<String> response) {
        owner.bazarAdapter.dismissLoading();
        // An unsuccessful reply or a null body is dropped without any message once the loader is
        // hidden.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final String respo = response.body();
                try {
                    InstantWarliFragment2.populateList(owner, respo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call,
                          Throwable t) {
        owner.bazarAdapter.dismissLoading();
        AppUtils.showNetworkError(owner.getActivity());
    }
}
