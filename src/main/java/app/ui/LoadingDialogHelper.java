/*
 * Builds a loading dialog for an activity: no title, cannot be cancelled, transparent window, with
 * an animated loader image loaded through Glide. The constructor creates the dialog but does not
 * show it, and dismissLoading closes it.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pritador.game.eight.R;

import java.util.Objects;

public class LoadingDialogHelper {
    public Activity activity;
    public Dialog loadingDialog;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;

        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside cannot close the dialog, so a caller that opens it must
        // reach dismissLoading on every path.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialogue_in);

        Window window = loadingDialog.getWindow();
        // requireNonNull throws NullPointerException if the dialog has no window; the transparent
        // background removes the default dialog frame behind the layout.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);

        ImageView loadingImage = loadingDialog.findViewById(R.id.custom_loading_imageView);
        DrawableImageViewTarget target = new DrawableImageViewTarget(loadingImage);

        // Load the animated loader image; Glide keys a resource load by the app's version code
        Glide.with(activity).load(R.drawable.loader_sg)
                .error(R.drawable.loader_sg)
                .into(target);
    }

    public void dismissLoading() {
        // The isDestroyed check means dismiss is never called for a destroyed activity; calling
        // this while the dialog is hidden does nothing, so repeated calls are harmless.
        if (!activity.isDestroyed() && (loadingDialog != null)) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
