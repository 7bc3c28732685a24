package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MotorResponseCallback implements ga.d_2<String> {
    public final ActivityRegularDPMotor motor;
    public MotorResponseCallback(ActivityRegularDPMotor motor) {
        this.motor = motor;
    }

    @Override
    public void a(final ga.b<String> call, final Throwable t) {
        motor.loader.dismiss();
        t.printStackTrace();
    }

    @Override
    public void b(final ga.b<String> call, final ga.n_2<String> response) {
        motor.loader.dismiss();
        if (response.b()) {
            // When b is null and parsing c.z() fails, obj stays null, so the getString below
            // throws and the catch prints it instead of toasting.
            if (response.b == null) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response.c.z());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(motor, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
                return;
            }

            try {
                // Exceptions from the handler are caught and printed, so the callback itself does
                // not throw.
                ActivityRegularDPMotor.handleMotorResponse(motor, response.b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Here a parse failure or a missing "message" key skips the toast.
            try {
                JSONObject obj = new JSONObject(response.c.z());
                Toast.makeText(motor, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
