/*
 * Removes one panna entry from the choice adapter on click. It tells the hosting activity, found
 * through the adapter's context, to update its totals with the removed panna and amount, and then
 * the adapter redraws.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.pritador.project.sg.ActivityStarLineChoicePanna;
import com.pritador.project.sg.ActivityStarLineDPMotor;
import com.pritador.project.sg.ActivityStarLineSPMotor;
import com.pritador.project.sg.ActivityStarLineTwoDigitPanel;
import com.pritador.project.sg.pojo.StarLineChoicePanna;

public class PannaRemoveClickListener2 implements android.view.View.OnClickListener {

    public final PannaChoiceAdapter pannaAdapter;
    public final int position;

    public PannaRemoveClickListener2(PannaChoiceAdapter a, int pos) {
        this.pannaAdapter = a;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // Panna and money are read before removal, because the item is gone from the list
        // afterwards and updateTotals needs them.
        StarLineChoicePanna item = pannaAdapter.pannas.get(position);
        String pDigit = item.getPanna();
        String pAmount = item.getMoney();
        pannaAdapter.pannas.remove(position);
        Context ctx = pannaAdapter.context;
        // Only these four star line activities get their totals updated; any other context just
        // loses the row.
        if (ctx instanceof ActivityStarLineChoicePanna) {
            ((ActivityStarLineChoicePanna) ctx).updateTotals(pannaAdapter.pannas, pDigit, pAmount);
        } else if (ctx instanceof ActivityStarLineSPMotor) {
            ((ActivityStarLineSPMotor) ctx).updateTotals(pannaAdapter.pannas, pDigit, pAmount);
        } else if (ctx instanceof ActivityStarLineDPMotor) {
            ((ActivityStarLineDPMotor) ctx).updateTotals(pannaAdapter.pannas, pDigit, pAmount);
        } else if (ctx instanceof ActivityStarLineTwoDigitPanel) {
            ((ActivityStarLineTwoDigitPanel) ctx).updateTotals(pannaAdapter.pannas, pDigit, pAmount);
        }

        pannaAdapter.notifyDataSetChanged();
    }
}
