/*
 * Parses the reply text held in response.b as JSON and requires a "response" object with link,
 * username, status and token. When status is "0", it saves link in activity.webUrl, loads it into
 * webView and configures the WebView settings. Every other outcome hides loadingView and shows
 * webView. Where response.c is present and its text parses, a toast also shows its message field.
 * Only the status "0" path leaves loadingView untouched here.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.pritador.project.sg.ActivitySsg;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

// Loads the link returned by the server into the activity's WebView
public class WebViewResponseCallback2 implements ga.d_2<String> {
    /**
     * The activity whose webView, loadingView and webUrl this callback writes.
     */
    public final ActivitySsg activity;

    public WebViewResponseCallback2(ActivitySsg activity) {
        this.activity = activity;
    }

    /**
     * Takes one of three paths. If response.b() is true and b is set, b is parsed. If response.b()
     * is true with b null, or response.b() is false, webView is revealed and c's message is
     * toasted if possible.
     */
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);

        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", "Response received");
                String respo = response.b;

                // Attempt to parse the response JSON
                try {
                    JSONObject jsonObject = new JSONObject(respo);
                    JSONObject ni = jsonObject.getJSONObject("response");
                    String link = ni.getString("link");
                    // username and token are read only so that they are required. If either is
                    // missing, getString throws and the catch reveals webView instead of loading
                    // the link.
                    ni.getString("username");
                    // getString turns a numeric status into text, so both 0 and "0" match below.
                    String status = ni.getString("status");
                    ni.getString("token");

                    // For any status other than "0", the WebView is revealed without loading
                    // anything.
                    if (status.equals("0")) {
                        activity.webUrl = link;  // Save the link in activity
                        activity.webView.loadUrl(link);

                        // Configure WebView settings
                        WebSettings mWebSettings = activity.webView.getSettings();
                        mWebSettings.setJavaScriptEnabled(true);
                        activity.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                        activity.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        activity.webView.getSettings().setAppCacheEnabled(true);
                        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        mWebSettings.setDomStorageEnabled(true);
                        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                        mWebSettings.setUseWideViewPort(true);
                        mWebSettings.setSavePassword(false);
                        mWebSettings.setSaveFormData(true);
                        mWebSettings.setEnableSmoothTransition(true);
                        activity.webView.getSettings().setLoadsImagesAutomatically(true);
                        activity.webView.setWebViewClient(activity.new CustomWebViewClient(null));
                        // -1 is WebSettings.LOAD_DEFAULT. Because it is set later, it replaces the
                        // LOAD_CACHE_ELSE_NETWORK mode chosen above.
                        mWebSettings.setCacheMode(-1);
                        activity.webView.getSettings().setDomStorageEnabled(true);
                        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                    } else {
                        activity.loadingView.setVisibility(View.GONE);
                        activity.webView.setVisibility(View.VISIBLE);
                    }
                    // Returning here, as the catch also does, means the onEmptyResponse log at the
                    // end runs only for the other two paths.
                    return;
                } catch (Exception e) {
                    // Catches any exception, including one thrown while configuring webView, and
                    // falls back to showing webView with loadingView hidden.
                    activity.loadingView.setVisibility(View.GONE);
                    activity.webView.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.loadingView.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // jObjError stays null when c is absent or its text fails to parse, and that
                    // skips the toast below.
                    if (response.c != null) jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            try {
                activity.loadingView.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                // c is not checked for null here. A null c raises NullPointerException, which the
                // catch absorbs, so only the toast is skipped.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    /**
     * A failure prints the stack trace, hides loadingView and shows webView.
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingView.setVisibility(View.GONE);
        activity.webView.setVisibility(View.VISIBLE);
    }
}
