/*
 * Runs once an APK file is ready: it wipes the app's private "my_app" preference file, then opens
 * the system package installer on that file in a new task. From API 24 the file is passed as a
 * content URI from a FileProvider whose authority is the package name plus ".provider", with read
 * permission granted to the installer. Older versions get a plain file URI.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.pritador.project.sg.SplashScreen;

import java.io.File;

public final class ApkInstallRunnable implements Runnable {

    public final SplashScreen.ApkDownloadTask splashScreen;
    public final File apkFile;

    public ApkInstallRunnable(SplashScreen.ApkDownloadTask splashScreen, File apkFile) {
        this.splashScreen = splashScreen;
        this.apkFile = apkFile;
    }

    @Override
    public final void run() {
        SplashScreen screen = splashScreen.activity;
        File file = apkFile;

        Activity activity = screen;
        // commit() writes synchronously, so the cleared preferences are on disk before the
        // installer activity is started.
        activity.getSharedPreferences("my_app", Context.MODE_PRIVATE).edit().clear().commit();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        // From API 24 the APK has to be shared through a content:// URI
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.a(
                    activity,
                    activity.getPackageName() + ".provider"
            ).b(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }
}
