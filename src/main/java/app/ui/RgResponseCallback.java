package app.ui;

import android.util.Log;

import ga.b;
import ga.d_2;
import ga.n_2;

import util.AppUtils;

/**
 * Passes a non-null body to InstantWarliFragment3.loadResults. Both callbacks dismiss the loading
 * dialog first.
 */
public class RgResponseCallback implements d_2<String>
{


    @Override
    public void b(b<String> call, n_2<String> response) {
        rgActivity.loadingDialog.dismiss();
        // A null body, or response.b() being false, is ignored with no message.
        if(response.b()) {
            String postResponse = response.b;
            if(postResponse != null) {
                Log.i("onSuccess", postResponse);
                try {
                    InstantWarliFragment3.loadResults(rgActivity, response.b);
                } catch(Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

        }

    }

    @Override
    public void a(b<String> call, Throwable t) {
        rgActivity.loadingDialog.dismiss();
        AppUtils.showError(rgActivity.i());

    }

    public RgResponseCallback(InstantWarliFragment3 rgActivity) {
        this.rgActivity = rgActivity;
    }

    public final InstantWarliFragment3 rgActivity;
}
