/*
 * Holds a toolbar and looks up its amount and order ID text views once, at construction; if the
 * toolbar lacks either ID, that field is null.
 */
package app.checkout.ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pritador.game.eight.R;

public class ToolbarHolder {
    public Toolbar toolbar;
    public TextView orderIdView, amountView;

    public ToolbarHolder(Toolbar toolbar) {
        this.toolbar = toolbar;
        amountView = toolbar.findViewById(R.id.amountTV);
        orderIdView = toolbar.findViewById(R.id.orderIdTV);
    }
}
