package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityWacGameProviderList;
import com.pritador.project.sg.pojo.BannerModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.BannerPagerAdapter;
import backend.Backend;
import utils.AppUtils;

/** The home tab's banners: each kind opens its screen with its extras; the game screens load the page the server names. */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {

    private Backend backend;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        java.util.Map<String, String> user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        user.put("balance", "500");
        home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.getPrefs(home).edit().putString("sp_emp_id", user.get("id")).apply();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the banner of the given kind in a pager adapter hosted as the home tab hosts it; returns the screen it starts. */
    private Intent tap(String kind) {
        BannerModel banner = new BannerModel();
        banner.setMetadata(kind);
        banner.setBanner("b.png");
        banner.setGame("g7");
        banner.setId("21");
        banner.setParent("Casino");
        banner.setProvider("Provider One");
        List<BannerModel> banners = new ArrayList<>();
        banners.add(banner);
        FrameLayout container = new FrameLayout(home);
        new BannerPagerAdapter(home, banners).instantiateItem(container, 0);
        container.findViewById(R.id.image_view).performClick();
        return AppTestSupport.nextStartedActivity(home);
    }

    private static String loaded(WebView view) {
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
        assertEquals(4, casino.getIntExtra("gameId", 0));
        assertEquals(1, casino.getIntExtra("gameType", 0));
        Intent matka = tap("Matka");
        assertEquals("Live TV\nMatka", matka.getStringExtra("menu"));
        assertEquals(12, matka.getIntExtra("gameId", 0));

        Intent wac = tap("Wac");
        assertEquals("com.pritador.project.sg.AppWebView", wac.getComponent().getClassName());
        assertEquals("Wac", wac.getStringExtra("type"));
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
        assertEquals("Top Games", ((android.widget.TextView) list.findViewById(R.id.text_v)).getText().toString());
    }

    @Test
    public void gameScreensLoadThePageTheServerNames() throws Exception {
        Activity sports = AppTestSupport.launch(tap("Exchange"));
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
