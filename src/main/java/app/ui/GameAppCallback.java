/*
 * Implements ga.d_2 for String replies to a GameAppC request. In b, when response.b() is true and
 * the field response.b is non-null, that string is logged and passed to GameAppC.handleResponse.
 * Otherwise the loading dialog is dismissed, and response.c.z() is parsed as JSON so its "message"
 * can be toasted. a dismisses the dialog, logs the Throwable and toasts a fixed network message.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.GameAppC;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAppCallback implements ga.d_2<String> {
    public final GameAppC gameApp;
    public GameAppCallback(GameAppC gameApp) {
        this.gameApp = gameApp;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String jsonresponse = response.b;
                try {
                    // Unlike every other branch, this path does not dismiss loadingDialog itself.
                    GameAppC.handleResponse(gameApp, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                gameApp.loadingDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(gameApp, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                gameApp.loadingDialog.dismiss();
                // Any failure reading or parsing response.c.z(), or a missing "message" key, is
                // caught and printed with no toast.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(gameApp, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        gameApp.loadingDialog.dismiss();
        Log.e("onFailure", "Request failed", t);
        Toast.makeText(gameApp, "Network error", Toast.LENGTH_LONG).show();
    }
}
