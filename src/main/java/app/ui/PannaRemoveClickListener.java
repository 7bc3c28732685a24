/*
 * Removes one bet row from RegularChoicePannaAdapter's list when its view is tapped, then tells
 * the hosting activity so it can recompute its totals. The host is found by testing the adapter's
 * context against six activity types; five expose updateTotals and ActivityRegularTwoDigitPanel
 * exposes refreshTotals, each taking the remaining list plus the removed row's number, amount and
 * game type.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ActivityRegularChoicePanna;
import com.pritador.project.sg.ActivityRegularDPMotor;
import com.pritador.project.sg.ActivityRegularPannaDifference;
import com.pritador.project.sg.ActivityRegularPannaFamily;
import com.pritador.project.sg.ActivityRegularSPMotor;
import com.pritador.project.sg.ActivityRegularTwoDigitPanel;
import com.pritador.project.sg.pojo.RegularChoicePanna;

public class PannaRemoveClickListener implements View.OnClickListener {
    public final RegularChoicePannaAdapter adapter;
    /**
     * Fixed when the listener is created, so it indexes the list as it stood at that time.
     */
    public final int position;

    public PannaRemoveClickListener(RegularChoicePannaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row's values are read before remove, because afterwards this index holds the next
        // row or lies past the end.
        RegularChoicePanna panna = adapter.pannas.get(position);
        String number = panna.getPanna();
        String amount = panna.getMoney();
        String game = panna.getGameType();
        adapter.pannas.remove(position);

        // A context matching none of these types still loses the row but gets no totals update.
        if (adapter.context instanceof ActivityRegularChoicePanna) {
            ActivityRegularChoicePanna activity = (ActivityRegularChoicePanna) adapter.context;
            activity.updateTotals(adapter.pannas, number, amount, game);
        } else if (adapter.context instanceof ActivityRegularSPMotor) {
            ActivityRegularSPMotor activity = (ActivityRegularSPMotor) adapter.context;
            activity.updateTotals(adapter.pannas, number, amount, game);
        } else if (adapter.context instanceof ActivityRegularDPMotor) {
            ActivityRegularDPMotor activity = (ActivityRegularDPMotor) adapter.context;
            activity.updateTotals(adapter.pannas, number, amount, game);
        } else if (adapter.context instanceof ActivityRegularTwoDigitPanel) {
            ActivityRegularTwoDigitPanel activity = (ActivityRegularTwoDigitPanel) adapter.context;
            activity.refreshTotals(adapter.pannas, number, amount, game);
        } else if (adapter.context instanceof ActivityRegularPannaDifference) {
            ActivityRegularPannaDifference activity = (ActivityRegularPannaDifference) adapter.context;
            activity.updateTotals(adapter.pannas, number, amount, game);
        } else if (adapter.context instanceof ActivityRegularPannaFamily) {
            ActivityRegularPannaFamily activity = (ActivityRegularPannaFamily) adapter.context;
            activity.updateTotals(adapter.pannas, number, amount, game);
        }
        // The whole list is redrawn, since every row after the removed one has moved up by one
        // position.
        adapter.notifyDataSetChanged();
    }
}
