/*
 * Sets up a dashboard screen whose bottom navigation bar drives a navigation controller hosted in
 * the layout, and listens for token-related broadcasts. onCreate wires three listeners around that
 * controller: one built from the top-level configuration that reacts to destination changes, one
 * that turns bottom-bar item taps into navigation, and one that reflects destination changes back
 * onto the bar. It then registers one receiver for two broadcast actions. Each delivery shows a
 * toast for its action, reads the stored token, subscribes to the news topic and logs the device
 * token if one exists.
 */
package com.pritador.project.sg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pritador.game.eight.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

import messaging.TopicMessaging;

import navlookup.NavLookup;

import navui.ActionBarDestinationListener;
import navui.BottomNavDestinationListener;
import navui.BottomNavSelectionListener;
import navui.TopLevelConfig;

import tokens.TokenStore;

import base.BaseActivity;

public class ActivityDashboard extends BaseActivity {

    /**
     * token
     */
    public BroadcastReceiver tokenReceiver;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Assumes the activity's theme supplies a support action bar, since getSupportActionBar
        // returns null otherwise.
        getSupportActionBar().hide();

        BottomNavigationView navview = (BottomNavigationView) findViewById(R.id.nav_view);

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        TopLevelConfig.Builder configuration =
                new TopLevelConfig.Builder(R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_cancel_withdraw, R.id.navigation_notifications);
        // Only the top-level destination set is passed on; the other three arguments are null.
        TopLevelConfig appBarConfiguration =
                new TopLevelConfig(configuration.topLevelDestinations, null, null, null);

        NavController navController = NavLookup.findNavController(this, R.id.nav_host_fragment);
        navController.addOnDestinationChangedListener(new ActionBarDestinationListener(this, appBarConfiguration));
        navview.setOnNavigationItemSelectedListener(new BottomNavSelectionListener(navController));

        // The bar is held weakly so the destination listener, which the NavController keeps, does
        // not by itself keep the view alive.
        WeakReference<BottomNavigationView> weakReference = new WeakReference<>(navview);
        navController.addOnDestinationChangedListener(new BottomNavDestinationListener(weakReference, navController));

        tokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                // Each action gets its own toast; an action matching no case skips the switch but
                // still runs the token steps below.
                switch (action) {
                    case "LOGIN_SUCCESS":
                        Toast.makeText(context,  "sdfds4", Toast.LENGTH_SHORT).show();
                        System.out.println("sdfds4");
                                break;


                    case  "token_broadcast":
                        String token = "Token" ;
                        Toast.makeText(context,  token, Toast.LENGTH_SHORT).show();
                        break;


                    case "YES_ACTION":
                         token = "Token13" ;
                        Toast.makeText(context,  token, Toast.LENGTH_SHORT).show();
                        break;

                }

                // Runs after the switch on every delivery, whatever the action was.
                String s = TokenStore.getInstance(getApplicationContext()).getToken();
                System.out.println("token13"+ s);
                TopicMessaging.getInstance().subscribeToTopic("news");

                TokenStore.getInstance(ActivityDashboard.this.getApplicationContext()).getToken();
                // No device token may be available yet.
                String deviceToken = FirebaseInstanceId.getInstance().getToken();
                if (deviceToken != null) {
                    Log.d("TOKEN", deviceToken);
                }

            }
        };
        // The same receiver is registered once per action, so it receives both.
        registerReceiver(tokenReceiver, new IntentFilter("token_broadcast"));
        registerReceiver(tokenReceiver, new IntentFilter("YES_ACTION"));


    }

    @Override
    public boolean onSupportNavigateUp() {
        NavLookup.findNavController(this, R.id.nav_host_fragment);
        throw null;
    }

    /**
     * Inflates the main2 menu into the options menu; returning true lets it be shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2,  menu);
        return true;
    }

}
