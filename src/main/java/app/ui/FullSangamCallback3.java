package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityFullSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the full-sangam wallet reply. The loader is dismissed before any branch, and the later
 * dismiss calls repeat that.
 */
public class FullSangamCallback3 implements ga.d_2<String> {
    public final ActivityFullSangam sangam;

    public FullSangamCallback3(ActivityFullSangam sangam) {
        this.sangam = sangam;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        sangam.loader.dismiss();
        if (response.b()) {
            if (response.b == null) {
                JSONObject jsonObject = null;

                sangam.loader.dismiss();
                System.out.println("dsegfff");

                try {
                    jsonObject = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(sangam, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("onEmptyResponse", "Returned empty response");

            } else {
                String serverResponse = response.b;

                try {

                   // Any exception from handleWalletResponse is only printed.
                   ActivityFullSangam.handleWalletResponse(sangam, serverResponse);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            sangam.loader.dismiss();

            JSONObject jObjError = null;
            try {
                sangam.loader.dismiss();
                System.out.println("dsegfff");
                jObjError = new JSONObject(response.c.z());
                Toast.makeText(sangam, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This log runs on every b() false reply, even though its text says "empty response".
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Failures only print the trace. The loader was never shown or dismissed here.
        t.printStackTrace();
    }
}
