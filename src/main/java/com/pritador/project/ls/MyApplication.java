/*
 * Starts a SessionService only while at least one activity of the app is started, and stops it
 * once the last one stops. A count goes up in onActivityStarted and down in onActivityStopped.
 * Going from zero to one posts the service start one second later on the shared handler. Dropping
 * back to zero cancels that pending post and then stops the service, so leaving within the second
 * never starts it. Every created activity also gets the secure window flag.
 */
package com.pritador.project.ls;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Built while the application object is created, so it posts to the main thread's looper.
     */
    public final Handler handler = new Handler();
    /**
     * Kept so that onActivityStopped can cancel the delayed start if it has not run yet.
     */
    private Runnable startSessionService;
    /**
     * Activities started and not yet stopped; the next activity starts before the previous one
     * stops, so the count stays above zero while moving between screens.
     */
    public int startedActivityCount;
    public static WeakReference<Context> appContextRef;

    public Activity currentActivity = null;

    @Override
    public void onCreate() {
        super.onCreate();
        appContextRef = new WeakReference<>(getApplicationContext());
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Screenshot lock
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        startedActivityCount++;
        if (startedActivityCount == 1) {
            final Intent sessionService = new Intent(MyApplication.this, SessionService.class);
            startSessionService = () -> startService(sessionService);
            // Delayed by 1000 ms rather than started at once.
            handler.postDelayed(startSessionService, 1000);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivityCount == 0) {
            // Has no effect if the start already ran.
            handler.removeCallbacks(startSessionService);
            stopService(new Intent(this, SessionService.class));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
