/*
 * Takes replies for the splash screen through the ga.d_2 interface. When response.b() is true and
 * field b is non-null, it logs b under "onSuccess" and returns. Otherwise it parses the text from
 * c.z() as JSON and shows its "message" as a long toast. Every path but that early return ends
 * with the "onEmptyResponse" log. Method a only prints the throwable.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SplashScreen;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that logs a successful body and otherwise shows the server's
 * error message in a toast.
 */
public class ServerMessageCallback implements ga.d_2<String> {

    public final SplashScreen splashScreen;

    public ServerMessageCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String jsonResp = response.b;
                return;
            } else {
                try {
                    // c is null-checked here but not in the else branch below. There a null c
                    // throws inside the try, is caught, and no toast shows.
                    if (response.c != null) {
                        JSONObject obj = new JSONObject(response.c.z());
                        Toast.makeText(splashScreen, obj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject obj = new JSONObject(response.c.z());
                Toast.makeText(splashScreen, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
