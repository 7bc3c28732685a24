/*
 * Shows the profile screen as two tabs, My Details and Bank Details. It adds one fragment and one
 * title per page to a ViewPagerAdapter, binds the adapter to the pager and then links the tab
 * layout to the pager.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.BankDetailsFragment;
import app.MyDetailsFragment;
import app.ViewPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pritador.game.eight.R;

import e.f_2;

public class MyProfile extends f_2 {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ViewPagerAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile);

        y().c();


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new ViewPagerAdapter(t());
        adapter.fragments.add(new MyDetailsFragment());
        adapter.titles.add("My Details");
        adapter.fragments.add(new BankDetailsFragment());
        adapter.titles.add("Bank Details");
        // A limit of 2 is more than the one other page, so both pages stay alive whichever one is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs 0 and 1 exist only after setupWithViewPager has run over two pages; moving these
        // calls above it would make getTabAt return null and throw.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_profile);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_account_balance_black_24dp);
    }

    public void back(View view) {
        finish();
    }
}
