package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the king-game sangam reply. The dialog closed here is walletText.
 */
public class KingGameSangamCallback implements ga.d_2<String> {
    public final ActivityKingGameSangam sangam;

    public KingGameSangamCallback(ActivityKingGameSangam sangam) {
        this.sangam = sangam;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // It is dismissed up front so every reply closes it. The later dismiss calls repeat this.
        sangam.walletText.dismiss();
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String serverResponse = response.b;

                try {
                    ActivityKingGameSangam.parseResponse(sangam, serverResponse);
                    // Both the success path and its catch return early. The trailing log therefore
                    // runs only when b is null or b() is false.
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {

                sangam.walletText.dismiss();

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.c.z());
                    Toast.makeText(sangam, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            sangam.walletText.dismiss();

            JSONObject jObjError = null;
            try {
                sangam.walletText.dismiss();

                jObjError = new JSONObject(response.c.z());
                Toast.makeText(sangam, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only when b() is false or b is null.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();

    }
}
