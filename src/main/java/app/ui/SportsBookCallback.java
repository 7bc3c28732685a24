package app.ui;

import com.pritador.project.sg.SportsBookActivity;

public class SportsBookCallback implements ga.d_2<String> {
    public final SportsBookActivity activity;
    public final Decryptor decoder;

    public SportsBookCallback(SportsBookActivity activity, Decryptor decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        AppUtils.AppUtils.logError(t, AppUtils.AppUtils.messageBuilder("onFailure "), "SportsBookActivity");
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Decode and handler errors are caught and printed, so a bad body never reaches
        // handleResponse.
        try {
            activity.loader.dismiss();
            // The body is decoded only when response.b() is true.
            if (response.b()) {
                byte[] decoded = decoder.decode(response.b);
                // The bytes become a String using the platform default charset, which is UTF-8 on
                // Android.
                String decryptedResponse = new String(decoded);
                SportsBookActivity.handleResponse(activity, decryptedResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
