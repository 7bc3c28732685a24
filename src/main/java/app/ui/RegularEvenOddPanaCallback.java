package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularEvenOddPana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the wallet result for ActivityRegularEvenOddPana. On failure it only prints the stack
 * trace.
 */
public class RegularEvenOddPanaCallback implements ga.d_2<String> {

    public final ActivityRegularEvenOddPana activity;

    public RegularEvenOddPanaCallback(ActivityRegularEvenOddPana channeller) {
        this.activity = channeller;
    }

    @Override
    public void a(ga.b<String> call, Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // The loader is dismissed up front, so every outcome below, including handleWalletResult,
        // starts with it closed.
        this.activity.loader.dismiss();
        JSONObject jSONObject = null;
        // When response.b() is false, the error message comes from the JSON in response.c.z()
        // under "message".
        if (!response.b()) {
            this.activity.loader.dismiss();
            try {
                this.activity.loader.dismiss();
                System.out.println("dsegfff");
                jSONObject = new JSONObject(response.c.z());
                Toast.makeText(this.activity, jSONObject.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.b != null) {
            try {
                ActivityRegularEvenOddPana.handleWalletResult(this.activity, response.b);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Returning here keeps the "onEmptyResponse" log for the two error branches only.
            return;
        } else {
            this.activity.loader.dismiss();
            System.out.println("dsegfff");
            try {
                // A parse failure leaves jSONObject null before the toast tries to read it.
                jSONObject = new JSONObject(response.c.z());
            } catch (JSONException e3) {
                e3.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            try {
                Toast.makeText(this.activity, jSONObject.getString("message"), 1).show();
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
