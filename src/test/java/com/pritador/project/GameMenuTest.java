package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityRegularBazarList;
import com.pritador.project.sg.AppWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/** The Home tab's bazar pages (BazarCardAdapter cards), the game menu they open, and the regular bazar list. */
@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {

    private Backend backend;
    private Map<String, String> user;
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        user = AppTestSupport.signedInUser(backend, "1000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs in, waits on the Home tab for the bazar's card and returns it. */
    private View card(String bazar) throws Exception {
        dashboard = AppTestSupport.signInToDashboard(user.get("mobile"), "secret1");
        View[] card = new View[1];
        AppTestSupport.idleUntil(bazar + "'s card", () -> (card[0] = card(dashboard.getWindow().getDecorView(), bazar)) != null);
        return card[0];
    }

    private static View card(View view, String bazar) {
        if (view.getParent() instanceof RecyclerView && view.findViewById(R.id.text_bazar_name) != null
                && bazar.contentEquals(((TextView) view.findViewById(R.id.text_bazar_name)).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = card(((android.view.ViewGroup) view).getChildAt(i), bazar);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void aBazarCardOpensItsGameMenu() throws Exception {
        View card = card("Kalyan");
        assertEquals("123-68-350", text(card, R.id.result_tv_home));
        assertEquals("10:00 AM", text(card, R.id.open_time));
        assertEquals("12:00 PM", text(card, R.id.close_time));
        card.performClick();
        Intent menu = AppTestSupport.awaitStarted(dashboard);
        assertEquals("com.pritador.project.ls.ActivityRegularBazarGames", menu.getComponent().getClassName());
        assertEquals("Kalyan", menu.getStringExtra("name"));
        assertEquals("10:00 AM", menu.getStringExtra("open"));
        assertEquals("12:00 PM", menu.getStringExtra("close"));
        assertEquals("123-68-350", menu.getStringExtra("result"));
    }

    @Test
    public void aBazarOnHolidayShowsItsToastAndOpensNothing() throws Exception {
        backend.bazars.holidays.add("Kalyan");
        View card = card("Kalyan");
        assertEquals("Today is holiday ! ", text(card, R.id.status_tv_bazar));
        card.performClick();
        assertEquals("TODAY IS HOLIDAY ! ", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.nextStartedActivity(dashboard));
    }

    @Test
    public void withBettingOnACardCountsDownAndOpensTheGamesPage() throws Exception {
        backend.bazarMenu.bettingMenus.add("Satta");
        backend.bazars.holidays.add("Kalyan");
        View card = card("Kalyan");
        assertEquals("Betting is On", text(card, R.id.status_tv_bazar));
        assertEquals("10:00", text(card, R.id.open_time_no_timer));
        assertEquals("12:00", text(card, R.id.close_time_no_timer));
        assertEquals(View.VISIBLE, card.findViewById(R.id.llLiveTv).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.llHoliday).getVisibility());
        assertEquals("Holiday", text(card, R.id.tvRight));
        AppTestSupport.idleUntil("the countdowns", () -> text(card, R.id.open_time).matches("\\d\\d:\\d\\d:\\d\\d")
                && text(card, R.id.close_time).matches("\\d\\d:\\d\\d:\\d\\d"));

        card.performClick();
        Intent page = AppTestSupport.awaitStarted(dashboard);
        assertEquals(AppWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("Regular Bazar", page.getStringExtra("type"));
        assertTrue(page.getStringExtra("game_url"), page.getStringExtra("game_url").contains("/1/123-68-350?")
                && page.getStringExtra("game_url").endsWith("&id=" + Backend.encode(user.get("id")) + "&app=SG"));
    }

    @Test
    public void theRegularBazarListShowsTheBazarsAndTheBalance() throws Exception {
        backend.bazars.clock = java.time.LocalTime.of(9, 0);
        ActivityRegularBazarList list = Robolectric.buildActivity(ActivityRegularBazarList.class).setup().get();
        AppTestSupport.idleUntil("the bazars and the balance", () -> list.bazarRecycler.getChildCount() == 3
                && "1000".contentEquals(list.walletAmountText.getText()));
        assertEquals(View.GONE, list.loadingText.getVisibility());
        assertEquals("Kalyan", text(list.bazarRecycler.getChildAt(0), R.id.text_bazar_name));
        assertEquals("Betting is Running", text(list.bazarRecycler.getChildAt(0), R.id.status_tv_bazar));
        list.backImage.performClick();
        assertTrue(list.isFinishing());
    }
}
