package ui;

import android.view.View;

import com.pritador.project.ls.ActivityRegularBazarList;

/** The regular bazar list's back arrow: closes the list. */
public class BackClickListener implements View.OnClickListener {
    public final ActivityRegularBazarList activity;

    public BackClickListener(ActivityRegularBazarList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
