/*
 * Runs the bottom-navigation dashboard. onCreate builds an ApiService through the Outline helpers
 * and reads dp_id and mobile from the launching intent. It then sends the stored token with dp_id
 * through loadProfile and hands a HomeFragment with the frame_container id to an r0.a transaction.
 * Later taps on the bar go through navigationListener, which picks a fragment per menu id and
 * passes it to showFragment. showResponseMessage is a static helper that takes the activity and a
 * JSON string and shows that reply's message as a toast.
 */
package com.pritador.project.ls;

import a9.e0_2;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import api.ApiService;

import app.TokenCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritador.game.eight.R;
import com.pritador.project.ls.ui.home.HomeFragment;

import data.TokenManager;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONException;
import org.json.JSONObject;

import outline.Outline;

import p7.o_2;

import r0.r_2;

import util.Checks;

import x9.k_2;

public class DashBoard extends f_2 {

    /**
     * Both are set in onCreate from the dp_id and mobile intent extras, and either stays null when
     * its extra is absent. dpId is passed straight to loadProfile.
     */
    public String mobile, dpId;
    public static final int defaultIndex = 0;
    /**
     * Assigned once in onCreate before loadProfile runs; loadProfile dereferences it, so a call
     * made before that assignment would fail with a NullPointerException.
     */
    public ApiService api;

    /**
     * The body is empty, so the three-second delayed post in onCreate only schedules this call and
     * changes nothing.
     */
    public final void setupNothing() {

    }

    /**
     * Returns true for the four listed menu ids, which lets the bar mark the tapped item as
     * selected. Any other id returns false before showFragment is reached.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Fragment selectedFragment;
            switch (item.getItemId()) {
                case R.id.navigation_shop:
                    selectedFragment = new HomeFragment();
                    break;
                case R.id.navigation_gifts:
                    // Gifts, cart and profile each get a new plain Fragment, which supplies no
                    // view of its own.
                    selectedFragment = new Fragment();
                    break;
                case R.id.navigation_cart:
                    selectedFragment = new Fragment();
                    break;
                case R.id.navigation_profile:
                    selectedFragment = new Fragment();
                    break;
                default:
                    return false;
            }
            showFragment(DashBoard.this, selectedFragment);
            return true;
        }
    };

    /**
     * Static, with the activity as an explicit argument, so the anonymous listener can pass
     * DashBoard.this. Each call builds a fresh r0.a over the object from t(), gives it
     * frame_container and the fragment, then calls c(null) and d().
     */
    public static void showFragment(DashBoard dashBoard, Fragment fragment) {
        r_2 fragmentManager = dashBoard.t();
        r0.a fragmentTransaction = new r0.a(fragmentManager);
        fragmentTransaction.h(R.id.frame_container, fragment);
        fragmentTransaction.c(null);
        fragmentTransaction.d();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The user_id and user_name values are read and discarded, so these two calls change no
        // state.
        getIntent().getStringExtra("user_id");
        getIntent().getStringExtra("user_name");
        // Checks.isValid is given a fixed literal, so the outcome depends only on how Checks
        // treats that string and never on user input.
        if (Checks.isValid("playsatta")) {
            // A Handler built with no looper is tied to the thread running onCreate, the main
            // thread, so setupNothing runs there after 3000 ms.
            new Handler().postDelayed(
                    () -> {
                        setupNothing();
                    }, 3000);
        }


        // The same o9.a instance is passed twice to Outline.newLoggingClientBuilder, together with
        // its BODY level, and e0_2 is built from the builder it returns.
        o9.a interceptor = new o9.a();
        e0_2.a client = Outline.newLoggingClientBuilder(interceptor, o9.a.a_2.BODY, interceptor);
        e0_2 client1 = new e0_2(client);
        o_2 excluder = o_2.d;
        x_2 serializationPolicy = x_2.DEFAULT;
        c_2 namingPolicy = c_2.IDENTITY;
        HashMap map = new HashMap();
        ArrayList factories = Outline.combineLists(new ArrayList(), new ArrayList());
        // The booleans are positional, so swapping any two of them changes the e_2 configuration
        // without a compile error.
        e_2 configuration = new e_2(excluder, namingPolicy, map, false, false,
                false, true, false,
                true, false, serializationPolicy, factories);
        v9.o_2.b retrofitBuilder = Outline.newRetrofitBuilder("https://backend.example/");
        k_2 converter = new k_2();
        w9.a converterFactory = Outline.newConverterFactory(retrofitBuilder.d, converter, configuration);
        // The service is created from the builder's d field, the converter factory and client1;
        // loadProfile depends on this field being set here.
        this.api = (ApiService) Outline.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, client1, ApiService.class);

        // The token comes from the TokenManager instance obtained for this context and is passed
        // to loadProfile unchanged.
        TokenManager user = TokenManager.getInstance(this);
        String token = user.getToken();
        dpId = getIntent().getStringExtra("dp_id");

        getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");


        // Called before the navigation view and the first fragment are set up, using the dpId just
        // read from the intent.
        loadProfile(dpId, token);

        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(navigationListener);

        // The cast assumes the navigation view's parent is a CoordinatorLayout; under any other
        // parent the cast throws a ClassCastException.
        BottomNavigationBehavior behavior = new BottomNavigationBehavior();
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) navView.getLayoutParams();
        p.setBehavior(behavior);
        // The first HomeFragment goes through the same h and d calls as showFragment but without
        // the c(null) step.
        Fragment selectedFragment = new HomeFragment();
        r_2 fragmentManager = t();
        r0.a fragmentTransaction = new r0.a(fragmentManager);
        fragmentTransaction.h(R.id.frame_container, selectedFragment);
        fragmentTransaction.d();
    }

    /**
     * Builds the sendToken call from id and token and passes it a TokenCallback holding this
     * activity through D. A null id or token is passed along unchanged.
     */
    public final void loadProfile(String id, String token) {
        this.api.sendToken(id, token).D(new TokenCallback(this));
    }

    /**
     * Parses the reply and toasts its message field; both branches of the Code "200" test build
     * the same text. optString gives an empty string for a missing message, so the toast is blank
     * in that case. Invalid JSON only prints a stack trace, and no toast appears.
     */
    public static void showResponseMessage(DashBoard dashBoard, String any) {
        System.out.println("any");
        try {
            JSONObject jsonObject = new JSONObject(any);
            String result = jsonObject.optString("Code");
            Toast.makeText(dashBoard, result.equals("200") ? "" + jsonObject.optString("message")
                    : "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Any exception from unregisterReceiver is printed and swallowed, so onPause always
            // returns normally.
            unregisterReceiver(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
