/*
 * Builds the king bazar report screen. Three fragments are added to a FragmentTabAdapter with
 * their tab titles, the adapter is attached to a ViewPager, and the TabLayout is linked to that
 * pager.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import app.ui.FragmentTabAdapter;
import app.ui.KingWinFragment;
import app.ui.LoseHistoryFragment;
import app.ui.PendingTransactionsFragment;

/** King bazar reports: the user's king bids in three tabs, Win, Lose and My Bid. */
public class ActivityKingGameReports extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.king_game_reports_activity_layout);
        getSupportActionBar().hide();
        // Each fragment is added just before its title, so the two lists stay in step index for
        // index.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.fragments.add(new KingWinFragment());
        adapter.titles.add("Win");
        adapter.fragments.add(new LoseHistoryFragment());
        adapter.titles.add("Lose");
        adapter.fragments.add(new PendingTransactionsFragment());
        adapter.titles.add("My Bid");
        ViewPager viewPager = findViewById(R.id.viewpager_reports);
        // A limit of 2 keeps all three pages alive from any tab, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tablayout_reports)).setupWithViewPager(viewPager);
    }

    /**
     * Handler for the layout's back button.
     */
    public void back(View view) {
        finish();
    }
}
