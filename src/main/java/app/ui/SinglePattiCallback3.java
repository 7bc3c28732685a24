package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response callback for the single patti request. It hands a non-null body to parseLinResponse and
 * shows the "message" field of the error body otherwise.
 */
public class SinglePattiCallback3 implements ga.d_2<String> {
    public final SinglePattiGamesEX screen;

    public SinglePattiCallback3(SinglePattiGamesEX screen) {
        this.screen = screen;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Only prints the error, so progressDialog is not dismissed on this path.
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, final ga.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {

                Log.i("onSuccess", response.b);

                final String respo = response.b;

                try {
                    SinglePattiGamesEX.parseLinResponse(screen, respo);
                    // Both returns skip the final log, so "onEmptyResponse" is written only on the
                    // two error branches.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {

                // Marks status as "no" before closing the dialog and reading the error body.
                screen.status = "no";
                screen.progressDialog.dismiss();
                System.out.println("dsegfff");

                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(screen, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {

            // Dismissed before the try, so the dialog closes even when reading or parsing the
            // error body throws.
            screen.progressDialog.dismiss();

            try {
                screen.progressDialog.dismiss();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(screen, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }
}
