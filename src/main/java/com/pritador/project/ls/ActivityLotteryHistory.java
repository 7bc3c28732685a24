/*
 * Shows bid history as three swipeable tabs, Win, Loss and My Bid, backed by a ViewPager.
 * setupTabs builds a fresh TabPagerAdapter with new fragment instances and links the tabs to the
 * pager. onCreate calls it once, and the refresh image calls it again, which replaces every page.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import e.f_2;

import ui.LossFragment;
import ui.MyBidFragment;
import ui.TabPagerAdapter;
import ui.WinFragment;

public class ActivityLotteryHistory extends f_2 {

    public static final int defaultTab;

    static {
        defaultTab = 0;
    }

    public TabLayout reportsTabs;
    public ViewPager reportsPager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_history_activity_layout);

        y().c();

        reportsTabs = findViewById(R.id.tablayout_reports);
        reportsPager = findViewById(R.id.viewpager_reports);

        ImageView refreshView = findViewById(R.id.dash_report_update);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupTabs();
            }
        });
        setupTabs();
    }

    public final void setupTabs() {
        // fragments and titles are parallel lists, so each title must be added right after its
        // fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(t());
        Fragment win = new WinFragment();
        adapter.fragments.add(win);
        adapter.titles.add("Win");
        Fragment loss = new LossFragment();
        adapter.fragments.add(loss);
        adapter.titles.add("Loss");
        Fragment myBid = new MyBidFragment();
        adapter.fragments.add(myBid);
        adapter.titles.add("My Bid");

        adapter.notifyDataSetChanged();

        // With three pages, a limit of 2 keeps every page alive whichever tab is shown.
        reportsPager.setOffscreenPageLimit(2);
        reportsPager.setAdapter(adapter);
        // Must follow setAdapter, since the tabs are built from the pager's adapter.
        reportsTabs.setupWithViewPager(reportsPager);
    }

    public void back(View v){
        finish();
    }

}
