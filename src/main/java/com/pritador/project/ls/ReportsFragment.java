/*
 * Despite its name, this is an activity. It shows Win, Lose and My Bid reports as three ViewPager
 * tabs built by setupTabs, and the king bazar layout opens ActivityKingGameReports. The refresh
 * image looks up the views again and reruns setupTabs, which builds a new adapter. onResume
 * notifies whichever adapter is current.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.LoseResultFragment;
import app.ui.PendingFragment;
import app.ui.FragmentTabAdapter;
import app.ui.WinFragment;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.project.sg.ActivityKingGameReports;

public class ReportsFragment extends AppCompatActivity {
    public TabLayout tabLayout;

    public ViewPager viewPager;
    public FragmentTabAdapter adapter;

    public static final int defaultIndex = 0;
    public LinearLayout starLineLayout;
    public LinearLayout kingBazarLayout;
    public ImageView updateImage;

    /**
     * Each call creates a fresh FragmentTabAdapter, so repeated calls never append to earlier
     * lists. Fragments and titles are added in matching order: Win, Lose, My Bid. tabLayout and
     * viewPager must already be found before this runs.
     */
    public final void setupTabs() {
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.fragments.add(new WinFragment());
        adapter.titles.add(
                "Win");
        adapter.fragments.add(new LoseResultFragment());
        adapter.titles.add(
                "Lose");
        adapter.fragments.add(new PendingFragment());
        adapter.titles.add(
                "My Bid");
        adapter.notifyDataSetChanged();
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown.
        viewPager.setOffscreenPageLimit(
                2);

        viewPager.setAdapter(adapter);

        // setupWithViewPager builds the tabs from the adapter now set, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reportfrag);

        getSupportActionBar().hide();
        starLineLayout = (LinearLayout) findViewById(R.id.layout_star_line);
        kingBazarLayout = (LinearLayout) findViewById(R.id.layout_king_bazar);
        updateImage = (ImageView) findViewById(R.id.dash_report_update);

        tabLayout = (TabLayout) findViewById(R.id.tablayout_reports);
        viewPager = (ViewPager) findViewById(R.id.viewpager_reports);
        setupTabs();

        updateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ids as in onCreate, so these lookups return the views already held before
                // setupTabs replaces the adapter.
                tabLayout = (TabLayout) findViewById(R.id.tablayout_reports);
                viewPager = (ViewPager) findViewById(R.id.viewpager_reports);
                setupTabs();
                updateImage = (ImageView) findViewById(R.id.dash_report_update);
            }
        });

        starLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent starLineIntent = new Intent(ReportsFragment.this, ReportsFragment.class);
                startActivity(starLineIntent);
            }
        });
        kingBazarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent kingBuzzIntent = new Intent(ReportsFragment.this, ActivityKingGameReports.class);
                startActivity(kingBuzzIntent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter was set by setupTabs in onCreate, which always runs before onResume, so it is
        // not null here.
        adapter.notifyDataSetChanged();
    }
}
