/*
 * Presents lottery results in three swipeable tabs, Win, Loss and My Bid, linked to a TabLayout.
 * setupTabs builds a fresh adapter with new fragment instances. Both onCreate and the refresh icon
 * call it, so a refresh replaces every page instead of reloading the existing ones.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import app.ui.FragmentTabAdapter;
import app.ui.LotteryHistoryFragment;
import app.ui.LotteryTransactionFragment;
import app.ui.LotteryTransactionFragment2;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityLotteryHistory extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public TabLayout tabLayout;

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lottery_history_activity_layout);

        getSupportActionBar().hide();

        this.tabLayout = (TabLayout) findViewById(R.id.tablayout_reports);

        this.viewPager = (ViewPager) findViewById(R.id.viewpager_reports);

        ((ImageView)findViewById(R.id.dash_report_update)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setupTabs();
            }
        });

        setupTabs();
    }

    public void back(View view){
        ActivityLotteryHistory.this.finish();
    }

    /**
     * Fragments and titles are appended in lockstep, so titles index i labels fragment i; adding a
     * tab requires updating both lists together.
     */
    public final void setupTabs() {

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        LotteryTransactionFragment2 winFragment = new LotteryTransactionFragment2();
        adapter.fragments.add(winFragment);
        adapter.titles.add("Win");

        LotteryTransactionFragment lossFragment = new LotteryTransactionFragment();
        adapter.fragments.add(lossFragment);
        adapter.titles.add("Loss");

        LotteryHistoryFragment betHistory = new LotteryHistoryFragment();
        adapter.fragments.add(betHistory);
        adapter.titles.add("My Bid");

        adapter.notifyDataSetChanged();

        // A limit of 2 covers every other page from any position among three, so all pages stay
        // loaded once the pager is set up.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
    }

}
