package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.ActivityWacGameProviderList;
import com.pritador.project.ls.ui.home.HomeFragment;
import com.pritador.project.sg.pojo.BannerModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.BannerPagerAdapter;
import backend.Backend;
import utils.AppUtils;

/** The home tab's banners: each kind opens its screen with its extras; the game screens load the page the server names. */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {

    private Backend backend;
    /**
     * A plain Activity, not the dashboard: it supplies the adapter's context and the prefs that
     * hold the signed-in id, and tap reads the activity starts it records.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        Map<String, String> user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        // The 500 here is the wallet amount that eachBannerKindStartsItsScreen waits for on the
        // provider list.
        user.put("balance", "500");
        home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.getPrefs(home).edit().putString("sp_emp_id", user.get("id")).apply();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the adapter's banner at the position, as the home tab's pager shows it; returns the screen it starts. */
    private static Intent tap(Activity host, BannerPagerAdapter adapter, int position) {
        // The detached container stands in for the pager. Only the one page instantiated into it
        // exists, so findViewById finds that page's image_view.
        FrameLayout container = new FrameLayout(host);
        adapter.instantiateItem(container, position);
        container.findViewById(R.id.image_view).performClick();
        // Null if the click started nothing; permission-prompt intents are passed over, so only a
        // real screen is returned.
        return AppTestSupport.nextStartedActivity(host);
    }

    @Test
    public void theHomeTabsWacAndSsgBannersOpenTheirPages() throws Exception {
        Activity dashboard = AppTestSupport.signInToDashboard("9876543210", "secret1");
        // A one-element array lets the lambda hand back the HomeFragment it found.
        HomeFragment[] tab = new HomeFragment[1];
        // The tab and its adapter appear only after the server's data arrives, so the main looper
        // is run until both exist.
        AppTestSupport.idleUntil("the Home tab's banners", () -> {
            Fragment page = ((ActivityDashboard) dashboard).getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            return page instanceof HomeFragment && (tab[0] = (HomeFragment) page).bannerAdapter != null;
        });
        assertEquals(6, tab[0].bannerAdapter.getCount());

        Intent wac = tap(dashboard, tab[0].bannerAdapter, 4);
        // The URL itself is the assertion message, so a failure shows what was built.
        assertTrue(wac.getStringExtra("game_url"), wac.getStringExtra("game_url").endsWith("&game=101&type=CHARGED"));
        WebView wacView = AppTestSupport.launch(wac).findViewById(R.id.browser);
        // The Wac screen must load game_url exactly as the intent carries it.
        AppTestSupport.idleUntil("the Wac game page", () -> wac.getStringExtra("game_url").equals(loaded(wacView)));

        Activity ssg = AppTestSupport.launch(tap(dashboard, tab[0].bannerAdapter, 5));
        WebView ssgView = ssg.findViewById(R.id.browser);
        AppTestSupport.idleUntil("the SSG game page", () -> backend.games.gameUrl("401").equals(loaded(ssgView)));
        // lastRequest is keyed by endpoint name, and the sent field values are stored encoded,
        // hence Backend.decode before comparing.
        assertEquals("Casino", Backend.decode(backend.lastRequest.get("getGameUrl").get("gaeName")));
    }

    /** Taps the banner of the given kind in a pager adapter hosted as the home tab hosts it; returns the screen it starts. */
    private Intent tap(String kind) {
        // Each field is fixed so that it can be traced: game g7 ends the Wac URL, id 21 becomes
        // the SSG id extra and gameUrl("21"), and parent and provider pass through unchanged.
        BannerModel banner = new BannerModel();
        banner.setMetadata(kind);
        banner.setBanner("b.png");
        banner.setGame("g7");
        banner.setId("21");
        banner.setParent("Casino");
        banner.setProvider("Provider One");
        List<BannerModel> banners = new ArrayList<>();
        banners.add(banner);
        return tap(home, new BannerPagerAdapter(home, banners), 0);
    }

    private static String loaded(WebView view) {
        // Null until the view has loaded something. The callers put the expected URL first in
        // equals, so a null here just means "not yet".
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void eachBannerKindStartsItsScreen() throws Exception {
        assertEquals("com.pritador.project.ls.SportsBookActivity", tap("Exchange").getComponent().getClassName());
        assertEquals("app.ui.SportsBookActivity2", tap("Lottery").getComponent().getClassName());

        Intent casino = tap("Casino");
        assertEquals(ActivityWacGameProviderList.class.getName(), casino.getComponent().getClassName());
        assertEquals("Top Games", casino.getStringExtra("menu"));
        assertEquals("casino", casino.getStringExtra("provider_type"));
        // getIntExtra defaults to 0, so a missing extra fails these assertions instead of
        // matching.
        assertEquals(4, casino.getIntExtra("gameId", 0));
        assertEquals(1, casino.getIntExtra("gameType", 0));
        Intent matka = tap("Matka");
        assertEquals("Live TV\nMatka", matka.getStringExtra("menu"));
        assertEquals(12, matka.getIntExtra("gameId", 0));

        Intent wac = tap("Wac");
        assertEquals("com.pritador.project.sg.AppWebView", wac.getComponent().getClassName());
        assertEquals("Wac", wac.getStringExtra("type"));
        // The token is the profile id stored in setUp under sp_emp_id. pn and lang are fixed, and
        // game=g7 comes from the banner.
        assertTrue(wac.getStringExtra("game_url").endsWith("?token=" + AppUtils.getPrefs(home).getString("sp_emp_id", null)
                + "&pn=YOUR_PARTNER_NAME&lang=en&game=g7&type=CHARGED"));
        Intent ssg = tap("SSG");
        assertEquals("SSG", ssg.getStringExtra("type"));
        assertEquals("21", ssg.getStringExtra("id"));
        assertEquals("Casino", ssg.getStringExtra("parent"));
        assertEquals("Provider One", ssg.getStringExtra("provider"));

        ActivityWacGameProviderList list = (ActivityWacGameProviderList) AppTestSupport.launch(casino);
        AppTestSupport.idleUntil("the providers and balance", () -> list.providers.size() == 2
                && "500".contentEquals(list.walletAmount.getText()));
        assertEquals("Evolution", list.providers.get(0).time);
        assertEquals("Top Games", ((TextView) list.findViewById(R.id.text_v)).getText().toString());
    }

    @Test
    public void gameScreensLoadThePageTheServerNames() throws Exception {
        Activity sports = AppTestSupport.launch(tap("Exchange"));
        // Exchange and Lottery screens show their page in R.id.webView; the SSG and Wac screens
        // use R.id.browser.
        WebView sportsView = sports.findViewById(R.id.webView);
        AppTestSupport.idleUntil("the sports book page", () -> backend.games.gameUrl("sportsbook").equals(loaded(sportsView)));

        Activity lottery = AppTestSupport.launch(tap("Lottery"));
        WebView lotteryView = lottery.findViewById(R.id.webView);
        AppTestSupport.idleUntil("the lottery page", () -> backend.games.gameUrl("lottery").equals(loaded(lotteryView)));

        Activity game = AppTestSupport.launch(tap("SSG"));
        WebView gameView = game.findViewById(R.id.browser);
        AppTestSupport.idleUntil("the SSG game page", () -> backend.games.gameUrl("21").equals(loaded(gameView)));
        assertEquals("Casino", Backend.decode(backend.lastRequest.get("getGameUrl").get("gaeName")));
    }
}
