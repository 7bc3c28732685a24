/*
 * Parses a JSON reply for ActivityWebView and logs it. It reads "Code" and, when that is "200",
 * the name and mobile fields of "data". A failed call shows the throwable's message in a short
 * toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityWebView;

import helpers.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewResultCallback implements ga.d_2<String> {
    public final ActivityWebView webView;

    public WebViewResultCallback(ActivityWebView webView) {
        this.webView = webView;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Nothing happens when response.b() is false.
        if (response.b()) {
            try {
                JSONObject result = new JSONObject(response.b);
                Log.d("TAG", "onResponse: " + result);
                // getString coerces values, so both "200" and 200 in the JSON match below. A
                // missing key throws JSONException, which is caught and printed.
                String code = result.getString("Code");

                if (code.equals("200")) {
                    JSONObject data = result.getJSONObject("data");
                    String name = data.getString("name");
                    String mobile = data.getString("mobile");
                } else if (code.equals("204")) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        String errorMessage = AppUtils.newStringBuilder("").append(t.getMessage()).toString();
        Toast.makeText(webView, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
