/*
 * Shows exchange history as a pager with three tabs (Win, Loss, My Bid) linked to a TabLayout.
 * onCreate looks up both views and builds the tabs once, and the refresh icon rebuilds them by
 * calling setupTabs again.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import e.f_2;

import ui.LossFragment;
import ui.TabPagerAdapter;
import ui.MyBidFragment;
import ui.WinFragment;

public class ActivityExchangeHistory extends f_2 {
    public static final int DEFAULT_TAB_INDEX = 0;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Each call makes a new adapter with new fragment instances, so a refresh replaces the old
     * pages rather than reloading them. Fragments and titles are appended in matching order, so
     * tab i gets title i.
     */
    public final void setupTabs() {
        TabPagerAdapter tabAdapter = new TabPagerAdapter(t());
        tabAdapter.fragments.add(new WinFragment());
        tabAdapter.titles.add("Win");
        tabAdapter.fragments.add(new LossFragment());
        tabAdapter.titles.add("Loss");
        tabAdapter.fragments.add(new MyBidFragment());
        tabAdapter.titles.add("My Bid");
        tabAdapter.notifyDataSetChanged();
        // With three pages, a limit of 2 keeps every page alive whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_history_activity_layout);
        y().c();
        // Both views must be assigned before setupTabs runs, because it dereferences them.
        tabLayout = (TabLayout) findViewById(R.id.tablayout_reports);
        viewPager = (ViewPager) findViewById(R.id.viewpager_reports);
        ((ImageView) findViewById(R.id.dash_report_update)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int tabIndex = ActivityExchangeHistory.DEFAULT_TAB_INDEX;
                setupTabs();
            }
        });
        setupTabs();
    }
}
