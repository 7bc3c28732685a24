package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularPannaDifference;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes the wallet reply. Body text goes to ActivityRegularPannaDifference.handleWalletResponse;
 * otherwise the "message" from response.c.z() is shown as a long toast.
 */
public class RegularPannaDifferenceCallback implements ga.d_2<String> {
    public final ActivityRegularPannaDifference difference;

    public RegularPannaDifferenceCallback(ActivityRegularPannaDifference difference) {
        this.difference = difference;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // The loader is hidden first, so every reply closes it whichever branch runs.
        difference.loader.hide();

        if (response.b()) {
            if (response.b != null) {
                String jsonResponse =response.b;
                try {
                    ActivityRegularPannaDifference.handleWalletResponse(difference, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                difference.loader.hide();

                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                    Toast.makeText(difference, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            difference.loader.hide();
            // Any failure reading or parsing the error body is caught and only printed.
            try {
                difference.loader.hide();

                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(difference, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
