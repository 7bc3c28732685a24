/*
 * Retrofit callback for the 56 pana chart request. A successful, non-null body is handed to the
 * activity's static handleWalletResponse. Otherwise the "message" field of the error body's JSON
 * is shown as a long toast. A transport failure shows the exception text as a toast. The loading
 * dialog is dismissed on every path.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular56PanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class Regular56ChartCallback implements Callback<String> {
    public final ActivityRegular56PanaChart chart;

    public Regular56ChartCallback(ActivityRegular56PanaChart chart) {
        this.chart = chart;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        chart.loadingDialog.dismissLoading();
        // getMessage may be null, so toString is the fallback, which at least gives the exception
        // class name.
        Toast.makeText(chart, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> e) {
        chart.loadingDialog.dismissLoading();
        if (e.isSuccessful()) {
            String body = e.body();
            // Any exception from handleWalletResponse is logged and ends the call, with no toast.
            if (body != null)
                try {
                    ActivityRegular56PanaChart.handleWalletResponse(chart, body);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            chart.loadingDialog.dismissLoading();
            JSONObject jSONObject;
            try {
                // Reached only for a successful reply with a null body. JSON or read errors leave
                // the object null, and the null check below then skips the toast.
                jSONObject = e.errorBody() != null ? new JSONObject(e.errorBody().string()) : null;
            } catch (JSONException j) {
                j.printStackTrace();
                jSONObject = null;
            } catch (IOException j) {
                j.printStackTrace();
                jSONObject = null;
            }
            try {
                if (jSONObject != null)
                    Toast.makeText(chart, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException j) {
                j.printStackTrace();
                return;
            }
        } else {
            chart.loadingDialog.dismissLoading();
            try {
                chart.loadingDialog.dismissLoading();
                // For non-2xx replies, a missing error body, malformed JSON or a missing "message"
                // all land in the catch and are only logged.
                JSONObject jSONObject = new JSONObject(e.errorBody().string());
                Toast.makeText(chart, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
        }
    }
}
