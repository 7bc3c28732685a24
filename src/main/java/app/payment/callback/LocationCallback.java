/*
 * Network callback that parses latitude and longitude from the response's "data" field and passes
 * them to the activity's updateLocation. A failed call shows the app's network error instead.
 */
package app.payment.callback;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import org.json.JSONObject;

import utils.AppUtils;

public class LocationCallback implements d_2<String> {
    public final PaymeroUserDetailsActivity activity;

    public LocationCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b<String> call, Throwable t) {
        AppUtils.showNetworkError(activity);
    }

    @Override
    public void b(b<String> call, n_2<String> response) {
        if (response.b() && null != response.b) {
            try {
                // "data" holds two comma-separated coordinates
                String[] parts = new JSONObject(response.b).getString("data").split(",");
                // e.g. data "25.6,85.1" sets latitude 25.6 and longitude 85.1. Fewer than two
                // parts or a bad number throws and is caught, which skips updateLocation, though
                // latitude may already have changed.
                activity.latitude = Double.parseDouble(parts[0]);
                activity.longitude = Double.parseDouble(parts[1]);
                activity.updateLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
