package app.ui;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.pritador.game.eight.R;

public class ManualTabCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final HostFragment host;

    public ManualTabCheckListener(HostFragment host) { this.host = host; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking does nothing; only checking shows the manual tab.
        if (isChecked) {
            d1.r_2 fm = host.s();
            // Reuses a fragment already tagged "Manual" if there is one, else creates it; it is
            // added under the same tag so a later lookup finds it.
            Fragment f = fm.H("Manual");
            if (f == null) {
                f = new ManualDepositFragment();
            }
            d1.a ft = new d1.a(fm);
            ft.h(R.id.llContainer, f, "Manual");
            ft.c(null);
            ft.d();
        }
    }
}
