package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.MyMonthlyReports;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monthly reports response. If response.b() is true and response.b holds a string, it goes to the
 * screen's parser. Otherwise the "message" field of the JSON read from response.c.z() is toasted.
 */
public class MyMonthlyReportsCallback implements ga.d_2<String> {

    public final MyMonthlyReports reports;

    public MyMonthlyReportsCallback(MyMonthlyReports reports) {
        this.reports = reports;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String bodyData =(String) response.b;
            if (bodyData != null) {
                Log.i("onSuccess", (String )response.b);
                String qWErfwfFewfGEvwe=(String) response.b;
                try {
                    MyMonthlyReports.onReportsLoaded(reports, qWErfwfFewfGEvwe);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                JSONObject object = null;
                // The dialog is dismissed before the error body is read, so it closes even when
                // reading or parsing fails.
                reports.progressDialog.dismiss();
                System.out.println("dsegfff");
                try {
                    object = new JSONObject(response.c.z());
                    Toast.makeText(reports, object.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            JSONObject jsonObject = null;
            reports.progressDialog.dismiss();
try {
    reports.progressDialog.dismiss();
    System.out.println("dsegfff");
    jsonObject = new JSONObject(response.c.z());
    Toast.makeText(reports, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
} catch (Exception e) {
    e.printStackTrace();
}
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}
