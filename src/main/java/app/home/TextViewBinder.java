/*
 * Implements TextListener by holding the TextView passed to its constructor; this class declares
 * no methods of its own.
 */
package app.home;

import android.widget.TextView;

import com.pritador.project.sg.ui.home.HomeFragment;

import listeners.TextListener;

public class TextViewBinder implements TextListener {

    public final TextView textView;

    public TextViewBinder(HomeFragment homeFragment, TextView info9) {
        this.textView = info9;
    }

}
