/*
 * Hosts the bottom-navigation screen. It connects a BottomNavigationView and the action bar to the
 * navigation host's NavController and marks the four listed menu destinations as top level, so
 * moving between them shows no Up arrow. The bottom bar is shown only when a user id is stored in
 * preferences.
 */
package com.pritador.project.ls;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritador.game.eight.R;

import utils.AppUtils;

public class ActivityDashboard extends AppCompatActivity {

    private AppBarConfiguration appBarConfiguration;

    /**
     * Lets NavigationUI handle Up with the same top-level set built in onCreate.
     * appBarConfiguration is null until onCreate has run.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation
                .findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, appBarConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        getSupportActionBar().hide();

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_cancel_withdraw,
                R.id.navigation_notifications)
                .build();

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);

        // The stored id defaults to null when absent. GONE removes the bar from the layout, so no
        // blank space is left for it.
        if (AppUtils.isNotEmpty(AppUtils.getPrefs(this).getString("sp_emp_id", null))) {
            navView.setVisibility(View.VISIBLE);
        } else {
            navView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

}
