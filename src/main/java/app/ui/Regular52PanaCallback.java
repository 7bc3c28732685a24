package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular52PanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Regular52PanaCallback implements ga.d_2<String> {
    public final ActivityRegular52PanaChart activity;

    public Regular52PanaCallback(ActivityRegular52PanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Replies without a usable body dismiss progressDialog and return. Only a body reaches
        // loadDates below.
        if (response.b()) {
            if (response.b == null) {
                this.activity.progressDialog.dismiss();

                try {
                    // JSON and IO failures while reading the error only print a trace.
                    JSONObject error = new JSONObject(response.c.z());
                    Toast.makeText(this.activity, error.getString("message"), 1).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return;
            }
        } else {
            try {
                this.activity.progressDialog.dismiss();
                JSONObject error = new JSONObject(response.c.z());
                Toast.makeText(this.activity, error.getString("message"), 1).show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // This returns even when reading the error fails, so loadDates never sees a failed
                // reply.
                return;
            }
        }

        // Reached only when response.b() holds and response.b is non-null.
        String body = (String)response.b;
        try {
            ActivityRegular52PanaChart.loadDates(this.activity, body);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
