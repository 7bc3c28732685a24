package com.pritador.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * Starts the app as a phone would (`mvn -B -ntp test -Dtest=AppStart`): the server stand-in on
 * 127.0.0.1, the manifest's LAUNCHER activity, then each activity the app starts, until one waits
 * for the user. Prints that screen's visible views and writes a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity current = AppTestSupport.launch(launcher);
        System.out.println("Started " + current.getClass().getName());
        Intent next;
        while ((next = settle(current)) != null) {
            current = AppTestSupport.launch(next);
            System.out.println("Started " + current.getClass().getName());
        }
        View screen = current.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen = dialog.getWindow().getDecorView();
        }
        System.out.println("Waiting for the user on " + current.getClass().getSimpleName() + ":");
        System.out.print(AppTestSupport.describe(screen));
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/AppStart-" + current.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
        backend.stop();
    }

    /**
     * Runs the app until it starts another activity (returned) or has been quiet for two seconds
     * (null: it waits for the user). Permission prompts are answered "Allow" on the way.
     */
    private static Intent settle(Activity activity) throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (AppTestSupport.allowRequestedPermissions(activity)) {
                quietSince = System.currentTimeMillis();
            }
            Intent next = AppTestSupport.nextStartedActivity(activity);
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }
}
