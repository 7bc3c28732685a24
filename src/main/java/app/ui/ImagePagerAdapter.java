package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each entry of layouts is one page, inflated from that layout resource.
 */
public class ImagePagerAdapter extends w1.a {
    public int[] layouts;
    public LayoutInflater inflater;

    public ImagePagerAdapter(int[] layouts, Context context) {
        this.layouts = layouts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int c() {
        return layouts.length;
    }
    @Override
    public boolean g(View view, Object o) {
        return view == o;
    }
    @Override
    public Object f(ViewGroup container, int position) {
        // The inflated view is added to the container and also returned as the page key, which is
        // why g compares by identity and a removes the object as a View.
        View view = inflater.inflate(layouts[position], container, false);
        container.addView(view);

        return view;
    }
    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
