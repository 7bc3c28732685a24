/*
 * Handles replies for an ActivityRegularSPMotor request through the ga.d_2 interface: method b
 * handles a reply and method a handles a failure. When resp.b() is true and the resp.b field is
 * non-null, that string goes to ActivityRegularSPMotor.handleResponse. Other replies dismiss
 * motor.loadingDialog and try to show, as a long toast, the "message" field of the JSON read from
 * resp.c.z(). Failures show the throwable's message.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularSPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularSPMotorCallback2 implements ga.d_2<String> {

    public final ActivityRegularSPMotor motor;

    public RegularSPMotorCallback2(ActivityRegularSPMotor regularSPMotor) {
        motor = regularSPMotor;
    }

    @Override
    public void b(
            ga.b<String> call,
            ga.n_2<String> resp
    ) {
        if (resp.b()) {
            String responseBody = resp.b;
            if (responseBody != null) {
                try {
                    // Exceptions from handleResponse are printed and swallowed. loadingDialog is
                    // not dismissed on this path.
                    ActivityRegularSPMotor.handleResponse(motor, resp.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Empty body: show the message from the error body
                motor.loadingDialog.dismiss();
                JSONObject jObjError = null;
                try {
                    // resp.c is checked for null here. A parse or read error leaves jObjError
                    // null, so the toast is skipped rather than attempted.
                    if (resp.c != null) {
                        jObjError = new JSONObject(resp.c.z());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(motor, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            motor.loadingDialog.dismiss();
            try {
                motor.loadingDialog.dismiss();
                JSONObject jObjError = new JSONObject(resp.c.z());
                Toast.makeText(motor, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        // Prints the throwable, closes the loading dialog and shows the error.
        throwable.printStackTrace();
        motor.loadingDialog.dismiss();
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Toast.makeText(motor, String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();
    }
}
