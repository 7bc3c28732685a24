/*
 * Runs a four-page intro carousel before sign-up. A ViewPager shows the layouts in layoutIds
 * through ImagePagerAdapter, and updateDots redraws one indicator per page with the current one
 * highlighted. Page changes switch the button between next and start and hide skip on the last
 * page. Tapping the button on the last page, or tapping skip while it is visible, opens Sign_Up.
 */
package com.pritador.project.ls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ImagePagerAdapter;
import com.pritador.project.sg.Sign_Up;

public class GuestLog extends AppCompatActivity {

    public Button nextButton ;
    public TextView skipText;

    public static final int START_INDEX = 0;
    /**
     * Sets the page order; its length also sets the number of dots and which index counts as the
     * last page.
     */
    public int[] layoutIds = new int[]{
            R.layout.first_layout,
            R.layout.second_layout,
            R.layout.third_layout,
            R.layout.four_layout
    };
    public ViewPager viewPager;
    public LinearLayout dotsContainer;
    public ImageView[] dotViews;
    public ImagePagerAdapter pagerAdapter;

    /**
     * Updates the status dots on the screen to match current page.
     */
    public final void updateDots(int position) {
        // Rebuilds every dot on each call instead of changing two, so dotViews always has
        // layoutIds.length entries. The null check only guards removeAllViews; addView below still
        // needs the container, which is why onCreate assigns it before the first call.
        if (dotsContainer != null) {
            dotsContainer.removeAllViews();
        }

        dotViews = new ImageView[layoutIds.length];

        for (int i = 0; i < layoutIds.length; i++) {
            dotViews[i] = new ImageView(this);

            dotViews[i].setImageDrawable(getDrawable(position == i
                    ? R.drawable.active_dotts
                    : R.drawable.default_dots));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins are in pixels, 24 on each side.
            lp.setMargins(24, 0, 24,0);
            dotsContainer.addView(dotViews[i], lp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_log);
        getSupportActionBar().hide();

        nextButton=(Button)findViewById(R.id.next_b);
        skipText=(TextView)findViewById(R.id.skip_tv);
        viewPager=(ViewPager)findViewById(R.id.viewPager);

        pagerAdapter = new ImagePagerAdapter(layoutIds, GuestLog.this);
        viewPager.setAdapter(pagerAdapter);
        dotsContainer = findViewById(R.id.pager_dots);
        // The page-change listener does not fire for the starting page, so the dots for page 0 are
        // drawn here directly.
        updateDots(START_INDEX);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);

                // With four layouts, index 3 is the last: the button reads start and skip is
                // hidden.
                if(position == layoutIds.length - 1) {
                    nextButton.setText("start");
                    skipText.setVisibility(View.GONE);
                } else {
                    nextButton.setText("next");
                    skipText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: on page 2, page becomes 3 and the pager moves on; on page 3 it becomes
                // 4, equal to the length, so Sign_Up opens instead. finish is not called, so this
                // screen stays in the back stack.
                int page = viewPager.getCurrentItem() + 1;
                if(page < layoutIds.length) {
                    viewPager.setCurrentItem(page);
                } else {
                    startActivity(new Intent(GuestLog.this, Sign_Up.class));
                }
            }
        });

        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = GuestLog.this;
                activity.startActivity(new Intent(activity, Sign_Up.class));
            }
        });


    }
}
