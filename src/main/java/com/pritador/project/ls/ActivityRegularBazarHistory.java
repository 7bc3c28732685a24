/*
 * Shows bet history in three tabs (Win, Lose and My Bid) held in a ViewPager. It also has two
 * links that open the star line and king game report screens. setupTabs builds a new
 * TabPagerAdapter with new fragments each time it runs. It runs from onCreate and from the refresh
 * image. onResume asks whichever adapter is current to refresh.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import ui.LoseFragment;
import ui.MyBidFragment;
import ui.TabPagerAdapter;
import ui.WinFragment;

public class ActivityRegularBazarHistory extends AppCompatActivity {
    public LinearLayout starLineLayout;
    public LinearLayout kingBazarLayout;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public static final int defaultTab = 0;
    public ImageView updateImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regular_bazar_history_activity_layout);
        getSupportActionBar().hide();
        starLineLayout = findViewById(R.id.layout_star_line);
        kingBazarLayout = findViewById(R.id.layout_king_bazar);

        updateImage = findViewById(R.id.dash_report_update);
        tabLayout = findViewById(R.id.tablayout_reports);
        viewPager = findViewById(R.id.viewpager_reports);

        setupTabs();

        updateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-finds the same views, then rebuilds every tab with new fragment instances and
                // replaces the pager's adapter.
                tabLayout = findViewById(R.id.tablayout_reports);
                viewPager = findViewById(R.id.viewpager_reports);
                setupTabs();
                updateImage = findViewById(R.id.dash_report_update);
            }
        });
        starLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityRegularBazarHistory.this, ActivityStarLineReports.class);
                startActivity(intent);
            }
        });
        kingBazarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityRegularBazarHistory.this, ActivityKingGameReports.class);
                startActivity(intent);
            }
        });

    }


    public void back(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pagerAdapter is non-null here because onCreate always calls setupTabs before the first
        // resume.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Each title is added right after its fragment, so titles and fragments line up by index. The
     * pager must get the adapter before setupWithViewPager links the tabs to it.
     */
    public final void setupTabs() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragments.add(new WinFragment());
        pagerAdapter.titles.add("Win");
        pagerAdapter.fragments.add(new LoseFragment());
        pagerAdapter.titles.add("Lose");
        pagerAdapter.fragments.add(new MyBidFragment());
        pagerAdapter.titles.add("My Bid");
        pagerAdapter.notifyDataSetChanged();
        // A limit of 2 with three pages keeps every page alive, since from any page the others are
        // at most two away.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

}
