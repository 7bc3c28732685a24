/*
 * Click listener that shows the fragment's loading dialog and requests getYoutubeLink for a fixed
 * id, with YoutubeLinkCallback2 handling the reply.
 */
package app.ui;

import android.view.View;

public class SabpaisaClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public SabpaisaClickListener(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Shown before the request so that it covers the wait.
        host.loadingDialog.loadingDialog.show();
        String video_id = "Sabpaisa";
        host.apiService.getYoutubeLink(video_id).enqueue(new YoutubeLinkCallback2(host));
    }
}
