/*
 * Shows a three-tab history screen, Win, Loss and My Bid, over a ViewPager, with each tab a
 * separate fragment. setupTabs builds a fresh adapter with new fragment instances and attaches it
 * to the pager and tab bar. It runs once in onCreate and again each time the refresh icon is
 * tapped, which replaces every page with a new instance.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import app.ui.ExchangeFragment;
import app.ui.ExchangeFragment2;
import app.ui.ExchangeTransactionFragment;
import app.ui.FragmentTabAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityExchangeHistory extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_history_activity_layout);
        getSupportActionBar().hide();

        this.tabLayout = (TabLayout) findViewById(R.id.tablayout_reports);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager_reports);

        ((ImageView) findViewById(R.id.dash_report_update)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setupTabs();
            }
        });

        setupTabs();
    }

    /**
     * Fragments and titles are added in pairs so that index i of each list matches; the adapter is
     * notified before it is set on the pager.
     */
    public final void setupTabs() {
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.fragments.add(new ExchangeTransactionFragment());
        pagerAdapter.titles.add("Win");
        pagerAdapter.fragments.add(new ExchangeFragment());
        pagerAdapter.titles.add("Loss");
        pagerAdapter.fragments.add(new ExchangeFragment2());
        pagerAdapter.titles.add("My Bid");
        pagerAdapter.notifyDataSetChanged();
        // A limit of 2 keeps up to two pages on each side of the current one, so all three
        // fragments stay created together.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    public void back(View view) {
        finish();
    }
}
