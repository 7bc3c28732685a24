/*
 * Decodes the reply to a request from SportsBookActivity with the ValueEncoder given at
 * construction and passes the resulting string to SportsBookActivity.loadSportsBookUrl. A failure
 * closes the loader and is logged with "SportsBookActivity" as the tag.
 */
package app.ui;

import com.pritador.project.ls.SportsBookActivity;

import core.ValueEncoder;
import common.CommonUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SportsBookCallback implements Callback<String> {
    public final SportsBookActivity activity;
    public final ValueEncoder decoder;

    public SportsBookCallback(SportsBookActivity activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        CommonUtils.logFailure(t, CommonUtils.builder("onFailure "), "SportsBookActivity");
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Decode and handler errors are caught and printed, so a bad body never reaches
        // loadSportsBookUrl.
        try {
            // The loader is dismissed inside the try but before the status check, so it closes for
            // error replies too.
            activity.loadingDialog.dismissLoading();
            // The body is decoded only when response.isSuccessful() is true.
            if (response.isSuccessful()) {
                byte[] decoded = decoder.decode(response.body());
                // new String(byte[]) decodes the bytes with the platform default charset.
                String decryptedResponse = new String(decoded);
                SportsBookActivity.loadSportsBookUrl(activity, decryptedResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
