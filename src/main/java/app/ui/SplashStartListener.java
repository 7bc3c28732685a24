/*
 * On click, creates a new LaunchTask inner-class instance bound to the splash screen and calls its
 * execute with an empty argument array.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.SplashScreen;

public class SplashStartListener implements android.view.View.OnClickListener {
    public final SplashScreen screen;

    public SplashStartListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.new LaunchTask().execute(new String[0]);
    }
}
