/*
 * Sizes grid cells for two columns. Every item takes one span except the last item of an
 * odd-length list, which takes two.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritador.project.sg.ui.home.HomeFragment;

import java.util.ArrayList;

public class BazarSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ArrayList items;

    public BazarSpanSizeLookup(HomeFragment homeFragment, ArrayList items) {
        this.items = items;
    }


    @Override
    public int getSpanSize(int position) {

        // an odd last item spans both columns
        if (items.size() % 2 == 0) {
            // Example: with 4 items every position returns 1; with 5 items, position 4 returns 2
            // and positions 0 to 3 return 1.
            return 1;
        } else if (position == items.size() - 1) {
            return 2;
        }
        return 1;
    }
}
