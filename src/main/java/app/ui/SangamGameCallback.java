/*
 * Implements ga.d_2 for String replies to a SangamGame request. b dismisses the loading dialog at
 * once. Then, when response.b() is true and response.b is non-null, it logs that string and passes
 * it to SangamGame.handleResponse; otherwise it parses response.c.z() as JSON and toasts its
 * "message". a prints the Throwable, dismisses the dialog and toasts the Throwable's message,
 * shown as "null" when it has none.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SangamGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SangamGameCallback implements ga.d_2<String> {
    public final SangamGame sangamGame;
    public SangamGameCallback(SangamGame sangamGame) {
        this.sangamGame = sangamGame;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Prints the response object through its toString before any check.
        System.out.println(response);
        sangamGame.loadingDialog.dismiss();
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String jsonresponse = response.b;
                try {
                    SangamGame.handleResponse(sangamGame, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sangamGame.loadingDialog.dismiss();
                try {
                    // This branch checks response.c for null and catches only JSONException and
                    // IOException, while the branch below catches every Exception.
                    if (response.c != null) {
                        JSONObject jObjError = new JSONObject(response.c.z());
                        Toast.makeText(sangamGame, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            sangamGame.loadingDialog.dismiss();
            try {
                sangamGame.loadingDialog.dismiss();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(sangamGame, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
        sangamGame.loadingDialog.dismiss();
        Toast.makeText(sangamGame, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }
}
