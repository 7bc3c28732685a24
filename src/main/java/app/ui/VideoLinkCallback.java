package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import util.ErrorUtils;

public class VideoLinkCallback implements ga.d_2<String> {
    public final DepositFragment activity;
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Dismissed before any check so the dialog closes whether or not the body is usable.
        activity.loadingDialog.dismiss();
        if (response.b() && response.b != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.b);
                activity.videoId = jsonObject.getString("link");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + activity.videoId));
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + activity.videoId));
                // The vnd.youtube URI is tried first; the web URL is launched only if no activity
                // handles it. If that also fails, the outer catch just prints it.
                try {
                    activity.launchIntent(intent);
                } catch (ActivityNotFoundException ex) {
                    activity.launchIntent(webIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public VideoLinkCallback(DepositFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        activity.loadingDialog.dismiss();
        t.printStackTrace();
        ErrorUtils.showError(activity.i());
    }
}
