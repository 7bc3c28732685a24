/*
 * When clicked, removes the jodi at a fixed position from the adapter's list and passes the change
 * to updateTotals on the hosting activity, chosen by the concrete type of the adapter's context
 * among three activity classes, before refreshing the list.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.pritador.project.sg.ActivityDigitBasedJodi;
import com.pritador.project.ls.ActivityGroupJodi;
import com.pritador.project.ls.ActivityJodiCount;
import com.pritador.project.sg.pojo.DigitBasedJodi;

public class JodiItemRemoveListener implements View.OnClickListener {
    public final JodiAdapter adapter;
    /**
     * Fixed when the listener is created, so it points at the intended row only while the list has
     * not shifted since then.
     */
    public final int position;

    public JodiItemRemoveListener(JodiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The jodi and amount are read before removal because updateTotals receives them together
        // with the already shortened list.
        DigitBasedJodi current = adapter.jodis.get(position);
        String jodi = current.getJodi();
        String amount = current.getMoney();
        adapter.jodis.remove(position);
        Context c = adapter.context;
        if (c instanceof ActivityDigitBasedJodi) {
            ((ActivityDigitBasedJodi) c).updateTotals(adapter.jodis, jodi, amount);
        } else if ((c instanceof ActivityJodiCount)) {
            ((ActivityJodiCount) c).updateTotals(adapter.jodis, jodi, amount);
        } else if ((c instanceof ActivityGroupJodi)) {
            ((ActivityGroupJodi) c).updateTotals(adapter.jodis, jodi, amount);
        }

        adapter.notifyDataSetChanged();
    }
}
