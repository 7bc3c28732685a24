/*
 * Shows game history as a pager with three tabs whose content depends on which of two radio
 * buttons is checked. Checking either button sets showSsg and rebuilds the tabs. The refresh icon
 * rebuilds them with the current flag, and onResume asks the current adapter to refresh. Every
 * rebuild replaces the adapter, so tabAdapter refers to the one attached to the pager.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.TabPagerAdapter;

public class ActivityGameHistory extends AppCompatActivity {
    public static final int DEFAULT_TAB_INDEX = 0;
    public TabPagerAdapter tabAdapter;
    public RadioButton wacRadio;
    public RadioButton ssgRadio;
    /**
     * Passed to the adapter on each rebuild. True is the mode used before any radio button is
     * checked.
     */
    public boolean showSsg = true;
    public ImageView refreshButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Builds a fresh adapter each time and keeps it in tabAdapter, so onResume refreshes the
     * adapter currently shown. The titles are added before notifyDataSetChanged() is called.
     */
    public final void setupTabs() {
        TabPagerAdapter gameHistoryAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.showSsg);
        this.tabAdapter = gameHistoryAdapter;
        gameHistoryAdapter.titles.add("Win");
        gameHistoryAdapter.titles.add("Cancel");
        gameHistoryAdapter.titles.add("My Bid");
        gameHistoryAdapter.notifyDataSetChanged();
        // A limit of 3 is more than the page count, so all three pages stay alive.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setAdapter(gameHistoryAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000L);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history);
        getSupportActionBar().hide();
        this.refreshButton = (ImageView) findViewById(R.id.dash_report_update);

        this.tabLayout = (TabLayout) findViewById(R.id.tablayout_reports);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager_reports);
        this.ssgRadio = (RadioButton) findViewById(R.id.rbSSG);
        this.wacRadio = (RadioButton) findViewById(R.id.rbWAC);
        // Only the checked event acts, so moving from one button to the other causes a single
        // rebuild. The button being unchecked fires with false and is ignored.
        this.ssgRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ActivityGameHistory.this.showSsg = true;
                    ActivityGameHistory.this.setupTabs();
                }
            }
        });
        this.wacRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ActivityGameHistory.this.showSsg = false;
                    ActivityGameHistory.this.setupTabs();
                }
            }
        });
        // Runs after both views are found, because setupTabs uses them. It also runs before
        // onResume, which needs tabAdapter to be set.
        setupTabs();
        this.refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int tabIndex = ActivityGameHistory.DEFAULT_TAB_INDEX;
                ActivityGameHistory.this.setupTabs();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate always runs before the first onResume, so tabAdapter is already assigned here.
        this.tabAdapter.notifyDataSetChanged();
    }
}
