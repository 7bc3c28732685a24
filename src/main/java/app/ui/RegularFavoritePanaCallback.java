package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularFavoritePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularFavoritePanaCallback implements ga.d_2<String> {

    public final ActivityRegularFavoritePana activity;

    public RegularFavoritePanaCallback(ActivityRegularFavoritePana activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b == null) {
                // A successful response with no body closes the dialog and toasts the error JSON's
                // "message".
                activity.loadingHelper.dismissLoading();
                try {
                    JSONObject errorBody = new JSONObject(response.c.z());
                    Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                String body = response.b;
                try {
                    // Exceptions from loadDates are caught and only logged.
                    ActivityRegularFavoritePana.loadDates(activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // The dialog is closed first, so an unreadable error JSON or a missing "message"
                // key still leaves it dismissed.
                activity.loadingHelper.dismissLoading();
                JSONObject errorBody = new JSONObject(response.c.z());
                Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
