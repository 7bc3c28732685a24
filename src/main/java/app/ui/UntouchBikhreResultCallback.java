package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the dates reply for ActivityRegularUntouchBikhrePana.
 */
public class UntouchBikhreResultCallback implements ga.d_2<String> {
    public final ActivityRegularUntouchBikhrePana pana;

    public UntouchBikhreResultCallback(ActivityRegularUntouchBikhrePana activity) {
        this.pana = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // If the check passes and the string is non-null, it goes to loadDates. This path does not
        // dismiss the loader in this method, unlike the error paths.
        if (response.b()) {
            String responseString = response.b;
            if (responseString != null) {
                try {
                    ActivityRegularUntouchBikhrePana.loadDates(pana, responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // When the string is null or the check fails, the error body's "message" is shown
                // as a long toast.
                pana.loader.dismissLoading();
                try {
                    JSONObject jObjError = new JSONObject(response.c.z());
                    Toast.makeText(pana, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                pana.loader.dismissLoading();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(pana, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Failure only prints the throwable.
        t.printStackTrace();
    }
}
