/*
 * Passes a string reply, together with the fragment, to InstantWarliFragment3.loadResults after
 * dismissing the fragment's loading dialog. A transport failure shows AppUtils' network error
 * through the fragment's host activity.
 */
package app.ui;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

public class RgResponseCallback implements Callback<String>
{


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        rgActivity.loadingDialog.dismissLoading();
        // A null body, or response.isSuccessful() being false, is ignored with no message.
        if(response.isSuccessful()) {
            String postResponse = response.body();
            if(postResponse != null) {
                Log.i("onSuccess", postResponse);
                try {
                    // body() is read again here and returns the same string already null-checked
                    // in postResponse. Exceptions from loadResults are printed and swallowed.
                    InstantWarliFragment3.loadResults(rgActivity, response.body());
                } catch(Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        rgActivity.loadingDialog.dismissLoading();
        // getActivity() returns null once the fragment is detached from its activity.
        AppUtils.showNetworkError(rgActivity.getActivity());

    }

    public RgResponseCallback(InstantWarliFragment3 rgActivity) {
        this.rgActivity = rgActivity;
    }

    public final InstantWarliFragment3 rgActivity;
}
