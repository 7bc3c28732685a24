package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Window;
import android.widget.ImageView;

import com.pritador.game.eight.R;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoadingDialogHelper {
    public Activity activity;
    public Dialog loadingDialog;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;

        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses cannot close it. Only dismissLoading does.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialogue_in);

        Window window = loadingDialog.getWindow();
        // Throws NullPointerException at once if the dialog has no window.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);

        ImageView loadingImage = loadingDialog.findViewById(R.id.custom_loading_imageView);
        l3.d_2 target = new l3.d_2(loadingImage);

        // Load the animated loader image, keyed by the app's version code
        m2.k_2 requestManager = g3.j_2.e.a(activity);
        Integer loaderResource = R.drawable.loader_sg;
        m2.d_2 builder = requestManager.e(Integer.class);
        Context context = requestManager.a;
        ConcurrentHashMap<String, q2.c_2> signatures = m3.a.a;
        String packageName = context.getPackageName();
        // Signatures are cached per package name in a shared map, so every helper reuses one
        // signature for the app.
        q2.c_2 signature = m3.a.a.get(packageName);
        if (signature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            // Without package info a random UUID is used. It is cached too, so it stays the same
            // for the rest of the process.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            signature = new m3.c_2(version);
            // If another thread stored a signature first, putIfAbsent returns it and that one is
            // used.
            q2.c_2 existing = m3.a.a.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        builder.k(signature);
        builder.q = loaderResource;
        builder.s = true;
        builder.t = R.drawable.loader_sg;
        builder.i();
        builder.y = new k3.a<>();
        builder.d(target);
    }

    public void dismissLoading() {
        // Does nothing once the activity is destroyed, because dismissing a dialog whose window is
        // gone can throw.
        if (!activity.isDestroyed() && (loadingDialog != null)) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
