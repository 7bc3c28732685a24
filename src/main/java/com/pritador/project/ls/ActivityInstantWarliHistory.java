/*
 * Shows three history lists, Win, Lose and My Bid, as tabs over a ViewPager. setupTabs builds a
 * new FragmentTabAdapter with new fragment instances each time it runs: once in onCreate and again
 * whenever the refresh button is tapped. onResume depends on that first call having set
 * pagerAdapter.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.InstantWarliFragment;
import app.ui.FragmentTabAdapter;
import app.ui.InstantWarliFragment2;
import app.ui.InstantWarliFragment3;

public class ActivityInstantWarliHistory extends AppCompatActivity {

    public static final int DEFAULT_TAB = 0;
    //tab layout
    public TabLayout tabLayout;
    //adapter
    public FragmentTabAdapter pagerAdapter;
    //viewpager
    public ViewPager viewPager;
    //update
    public ImageView reportUpdateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instant_warli_history_activity_layout);
        getSupportActionBar().hide();
        //layout binding---------------------------------------------------
        reportUpdateButton = findViewById(R.id.dash_report_update);
        tabLayout = findViewById(R.id.tablayout_reports);
        viewPager = findViewById(R.id.viewpager_reports);
        setupTabs();
        // The handler looks up the same views again by ID, which returns the views already bound,
        // then rebuilds the tabs so each list starts from new fragments.
        reportUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //layout binding---------------------------------------------------
                tabLayout =  findViewById(R.id.tablayout_reports);
                viewPager =  findViewById(R.id.viewpager_reports);
                setupTabs();
                reportUpdateButton =  findViewById(R.id.dash_report_update);
            }
        });
    }

    /*Under back press -end the activity*/
    public void back(View vIew) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pagerAdapter is not null here because onCreate calls setupTabs before the activity
        // resumes.
        pagerAdapter.notifyDataSetChanged();
    }


    public final void setupTabs() {
        //create object of adapter
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Fragments and titles are added in pairs, and this order sets the tab order: index 0 is
        // Win, 1 is Lose, 2 is My Bid.
        pagerAdapter.fragments.add(new InstantWarliFragment3());
        pagerAdapter.titles.add("Win");
        pagerAdapter.fragments.add(new InstantWarliFragment());
        pagerAdapter.titles.add("Lose");
        pagerAdapter.fragments.add(new InstantWarliFragment2());
        pagerAdapter.titles.add("My Bid");
        //update adapter
        pagerAdapter.notifyDataSetChanged();
        //apply adapter
        viewPager.setOffscreenPageLimit(2);
        // The offscreen limit of 2 with three pages keeps all three fragments alive whichever tab
        // is shown.
        viewPager.setAdapter(pagerAdapter);
        //tab and viewpager to adapter
        tabLayout.setupWithViewPager(viewPager);
    }
}
