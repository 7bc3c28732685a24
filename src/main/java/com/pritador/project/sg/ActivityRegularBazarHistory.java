/*
 * Shows a history screen with three tabs, "Win", "Lose" and "My Bid", in a ViewPager linked to a
 * TabLayout. setupTabs builds a new FragmentTabAdapter, fills its fragments and titles lists in
 * matching order, and binds it to the pager. The refresh button runs setupTabs again, replacing
 * the adapter and its fragments. onResume notifies whichever adapter is current, which relies on
 * onCreate having built one first.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import app.ui.TransactionsFragment;
import app.ui.PendingTransactionsFragment2;
import app.ui.FragmentTabAdapter;
import app.ui.BitTransactionFragment;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityRegularBazarHistory extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView refreshButton;
    public FragmentTabAdapter pagerAdapter;

    /**
     * setupTabs must run here, because onResume uses pagerAdapter right after.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regular_bazar_history_activity_layout);
        getSupportActionBar().hide();

        refreshButton = findViewById(R.id.dash_report_update);
        tabLayout = (TabLayout) findViewById(R.id.tablayout_reports);
        viewPager = (ViewPager) findViewById(R.id.viewpager_reports);
        setupTabs();

        // the update button rebuilds the tabs
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the same views up again, then swaps in a new adapter holding new fragment
                // instances.
                tabLayout = (TabLayout) findViewById(R.id.tablayout_reports);
                viewPager = (ViewPager) findViewById(R.id.viewpager_reports);
                setupTabs();
                refreshButton = findViewById(R.id.dash_report_update);
            }
        });

    }

    @Override
    public  void onResume()
    {
        super.onResume();
        // Asks the pager to refresh its pages each time the screen returns to the foreground.
        pagerAdapter.notifyDataSetChanged();
    }

    public final void setupTabs() {
        //adding the fragments with their tab titles
        pagerAdapter = new FragmentTabAdapter(Objects.requireNonNull(getSupportFragmentManager()));
        // The fragments and titles lists are index-matched: the fragment at position i gets the
        // tab titled titles[i].
        pagerAdapter.fragments.add(new TransactionsFragment());
        pagerAdapter.titles.add("Win");
        pagerAdapter.fragments.add(new BitTransactionFragment());
        pagerAdapter.titles.add("Lose");
        pagerAdapter.fragments.add(new PendingTransactionsFragment2());
        pagerAdapter.titles.add("My Bid");
        pagerAdapter.notifyDataSetChanged();
        // A limit of 2 keeps both other pages alive from any position, so all three fragments stay
        // loaded.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);  //connecting a tablayout to a viewpager
    }

    public void back(View v) {
        finish();
    }

    static {
        // Assigning a static field before its declaration is allowed in a static initializer when
        // the assignment uses its simple name.
        defaultIndex = 0;
    }

    final public static int defaultIndex;
}
