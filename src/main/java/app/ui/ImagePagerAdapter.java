package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Each entry of layouts is one page, inflated from that layout resource.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public int[] layouts;
    public LayoutInflater inflater;

    public ImagePagerAdapter(int[] layouts, Context context) {
        this.layouts = layouts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return layouts.length;
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflated view is added to the container and also returned as the page key, which is
        // why isViewFromObject compares by identity and destroyItem removes the object as a View.
        View view = inflater.inflate(layouts[position], container, false);
        container.addView(view);

        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
