/*
 * Robolectric tests that sign in to the dashboard against a backend started fresh for each test,
 * change that backend's bazar or menu state, then drive the Home tab's bazar cards, the game menu
 * they open and the regular bazar list. A card is found by searching the dashboard's view tree,
 * clicked, and judged by the component and extras of the intent it starts. Opened screens are
 * built from those intents with Robolectric. Tests that need the game menu go through menu(),
 * which itself calls card(String), so the dashboard field is set before any
 * awaitStarted(dashboard) call.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.ActivityRegularBazarGames;
import com.pritador.project.ls.ActivityRegularBazarList;
import com.pritador.project.ls.SangamGame;
import com.pritador.project.sg.ActivityRedBracket;
import com.pritador.project.sg.ActivityRegularBazarHistory;
import com.pritador.project.sg.JodiGamesEX;
import com.pritador.project.sg.ui.dashboard.HistoryFragment;
import com.pritador.project.sg.AppWebView;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Bazars;

/** The Home tab's bazar pages (BazarCardAdapter cards), the game menu they open, and the regular bazar list. */
@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {

    /**
     * Created in setUp and stopped in tearDown, so holidays, betting menus, stopped games and the
     * clock set by one test never reach another.
     */
    private Backend backend;
    /**
     * The backend's own record for the signed-in user, so "balance" shows server-side changes,
     * such as 1000 dropping to 960 after two bids of 20.
     */
    private Map<String, String> user;
    /**
     * Stays null until card(String) signs in, so every helper or test that waits on or clicks the
     * dashboard has to call card first.
     */
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        // The backend has to be running before signedInUser below can register the account.
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // Created by hand so that screens loading images through Picasso have the context its
        // provider supplies.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The "1000" matches the wallet text the menu waits for and the starting balance that the
        // bid test reduces to 960.
        user = AppTestSupport.signedInUser(backend, "1000");
    }

    @After
    public void tearDown() {
        // Stopping here frees the backend so the next test's setUp can start a new one.
        backend.stop();
    }

    /** Signs in, waits on the Home tab for the bazar's card and returns it. */
    private View card(String bazar) throws Exception {
        // Each call signs in again and replaces the dashboard, so a test should call card or menu
        // only once.
        dashboard = AppTestSupport.signInToDashboard(user.get("mobile"), "secret1");
        // A one-element array lets the lambda below store the view it finds, since a lambda may
        // only capture effectively final locals.
        View[] card = new View[1];
        // The cards fill in after the bazar list loads, so the whole tree is searched again on
        // every poll until the named card appears.
        AppTestSupport.idleUntil(bazar + "'s card", () -> (card[0] = card(dashboard.getWindow().getDecorView(), bazar)) != null);
        return card[0];
    }

    /**
     * Depth-first search that returns the first view in child order that is a direct child of a
     * RecyclerView and whose bazar-name text equals the name. Requiring the RecyclerView parent
     * keeps a matching name shown outside a list row from counting as a card. Returns null when
     * there is no match.
     */
    private static View card(View view, String bazar) {
        // contentEquals compares the CharSequence from getText as it is, without building a
        // String.
        if (view.getParent() instanceof RecyclerView && view.findViewById(R.id.text_bazar_name) != null
                && bazar.contentEquals(((TextView) view.findViewById(R.id.text_bazar_name)).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = card(((ViewGroup) view).getChildAt(i), bazar);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The id has to exist under the given view and name a TextView, or this throws instead of
     * returning empty.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void aBazarCardOpensItsGameMenu() throws Exception {
        // The backend serves Kalyan with result 123-68-350, open 10:00 AM and close 12:00 PM. The
        // click has to carry these same values as extras to the game menu.
        View card = card("Kalyan");
        assertEquals("123-68-350", text(card, R.id.result_tv_home));
        assertEquals("10:00 AM", text(card, R.id.open_time));
        assertEquals("12:00 PM", text(card, R.id.close_time));
        card.performClick();
        Intent menu = AppTestSupport.awaitStarted(dashboard);
        assertEquals(ActivityRegularBazarGames.class.getName(), menu.getComponent().getClassName());
        assertEquals("Kalyan", menu.getStringExtra("name"));
        assertEquals("10:00 AM", menu.getStringExtra("open"));
        assertEquals("12:00 PM", menu.getStringExtra("close"));
        assertEquals("123-68-350", menu.getStringExtra("result"));
    }

    @Test
    public void aBazarOnHolidayShowsItsToastAndOpensNothing() throws Exception {
        // Added before sign-in, so the holiday is already in the first bazar list the Home tab
        // loads.
        backend.bazars.holidays.add("Kalyan");
        View card = card("Kalyan");
        assertEquals("Today is holiday ! ", text(card, R.id.status_tv_bazar));
        card.performClick();
        // The toast is the status text in upper case, trailing space included.
        assertEquals("TODAY IS HOLIDAY ! ", ShadowToast.getTextOfLatestToast());
        // nextStartedActivity returns null when nothing was started, so this shows the click
        // opened no screen.
        assertNull(AppTestSupport.nextStartedActivity(dashboard));
    }

    @Test
    public void withBettingOnACardCountsDownAndOpensTheGamesPage() throws Exception {
        // With a betting menu enabled the card switches to its betting layout even though the
        // bazar is also on holiday. It shows both the live and the holiday markers, and the click
        // leads to the web page instead of the game menu.
        backend.bazarMenu.bettingMenus.add("Satta");
        backend.bazars.holidays.add("Kalyan");
        View card = card("Kalyan");
        assertEquals("Betting is On", text(card, R.id.status_tv_bazar));
        assertEquals("10:00", text(card, R.id.open_time_no_timer));
        assertEquals("12:00", text(card, R.id.close_time_no_timer));
        assertEquals(View.VISIBLE, card.findViewById(R.id.llLiveTv).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.llHoliday).getVisibility());
        assertEquals("Holiday", text(card, R.id.tvRight));
        // The time fields change to live countdowns after the card appears, so the test waits
        // until both match HH:MM:SS, for example 01:59:30.
        AppTestSupport.idleUntil("the countdowns", () -> text(card, R.id.open_time).matches("\\d\\d:\\d\\d:\\d\\d")
                && text(card, R.id.close_time).matches("\\d\\d:\\d\\d:\\d\\d"));

        card.performClick();
        Intent page = AppTestSupport.awaitStarted(dashboard);
        assertEquals(AppWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("Regular Bazar", page.getStringExtra("type"));
        // Passing the URL as the message puts it in the failure output. It has to hold the result
        // after "/1/" and end with the encoded user id and the app code.
        assertTrue(page.getStringExtra("game_url"), page.getStringExtra("game_url").contains("/1/123-68-350?")
                && page.getStringExtra("game_url").endsWith("&id=" + Backend.encode(user.get("id")) + "&app=SG"));
    }

    @Test
    public void theRegularBazarListShowsTheBazarsAndTheBalance() throws Exception {
        // At 9:00 the clock is before Kalyan's 10:00 AM open, which gives the status "Betting is
        // Running" checked below.
        backend.bazars.clock = LocalTime.of(9, 0);
        ActivityRegularBazarList list = Robolectric.buildActivity(ActivityRegularBazarList.class).setup().get();
        // Waits for both loads at once, the three bazar rows and the 1000 balance, because they
        // arrive separately.
        AppTestSupport.idleUntil("the bazars and the balance", () -> list.bazarRecycler.getChildCount() == 3
                && "1000".contentEquals(list.walletAmountText.getText()));
        assertEquals(View.GONE, list.loadingText.getVisibility());
        assertEquals("Kalyan", text(list.bazarRecycler.getChildAt(0), R.id.text_bazar_name));
        assertEquals("Betting is Running", text(list.bazarRecycler.getChildAt(0), R.id.status_tv_bazar));
        // The back image has to finish the list rather than start another screen.
        list.backImage.performClick();
        assertTrue(list.isFinishing());
    }

    /** Taps Kalyan's card on the Home tab and opens the game menu it starts; returns it once its games, wallet and days show. */
    private ActivityController<ActivityRegularBazarGames> menu() throws Exception {
        // This click sets the dashboard and starts the menu's intent, which Robolectric records
        // but does not launch.
        card("Kalyan").performClick();
        // Building from the recorded intent gives the menu the extras the card put in. setup()
        // takes it through create, start and resume.
        ActivityController<ActivityRegularBazarGames> menu =
                Robolectric.buildActivity(ActivityRegularBazarGames.class, AppTestSupport.awaitStarted(dashboard)).setup();
        // Games, wallet and days come from separate requests, so the test waits until all three
        // are shown before handing the controller back.
        AppTestSupport.idleUntil("the games, wallet and days", () -> menu.get().bazarGamesRecycler.getAdapter() != null
                && "1000".contentEquals(menu.get().walletText.getText()) && menu.get().daysText.length() > 0);
        // The controller is returned instead of the activity so a test can pause and resume the
        // menu to make it reload.
        return menu;
    }

    /**
     * Reads the labels of the attached rows in screen order, trimmed, so it sees only rows the
     * RecyclerView has laid out.
     */
    private static List<String> games(ActivityRegularBazarGames menu) {
        List<String> games = new ArrayList<>();
        for (int i = 0; i < menu.bazarGamesRecycler.getChildCount(); i++) {
            games.add(text(menu.bazarGamesRecycler.getChildAt(i), R.id.tvBazarGames).trim());
        }
        return games;
    }

    @Test
    public void theMenuListsTheServersGamesAndOneTakesABid() throws Exception {
        backend.bazars.clock = LocalTime.of(9, 0);
        // Stopping one game has to remove just that row from the menu and leave the rest in order.
        backend.bazarMenu.stoppedGames.add("Group Jodi");
        ActivityController<ActivityRegularBazarGames> controller = menu();
        ActivityRegularBazarGames menu = controller.get();
        assertEquals("Kalyan", menu.gameNameText.getText().toString());
        assertEquals(" Open  10:00 AM", menu.openText.getText().toString());
        assertEquals("123-68-350", menu.resultText.getText().toString());
        assertEquals("Monday to Sunday", menu.daysText.getText().toString());
        // The expected list is the server's game order with the stopped game removed, so order and
        // filtering are checked together.
        List<String> offered = new ArrayList<>(Arrays.asList(Bazars.GAMES));
        offered.remove("Group Jodi");
        assertEquals(offered, games(menu));
        assertEquals(View.GONE, menu.bazarNotFoundText.getVisibility());

        // After the removal, row 1 is Jodi, which the extras below confirm as both the game and
        // the screen name.
        menu.bazarGamesRecycler.getChildAt(1).performClick();
        Intent started = AppTestSupport.awaitStarted(menu);
        assertEquals(JodiGamesEX.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("Jodi", "Jodi", "Kalyan", "10:00 AM", "12:00 PM"), Arrays.asList(started.getStringExtra("bazar_games"),
                started.getStringExtra("name"), started.getStringExtra("bid"), started.getStringExtra("open"), started.getStringExtra("close")));
        JodiGamesEX jodi = (JodiGamesEX) AppTestSupport.launch(started);
        // Waits until the jodi screen has all ten numbers for digit 0 and the 1000 balance before
        // tapping chips.
        AppTestSupport.idleUntil("the jodi list", () -> jodi.numberCache.getNumbers("0").size() == 10
                && "1000".contentEquals(((TextView) jodi.findViewById(R.id.text_v_wallet_jodi_game)).getText()));
        // The zero button shows the chips for digit 0. Only 05 and 07 are picked, which makes two
        // bids.
        jodi.findViewById(R.id.zero_button).performClick();
        for (int i = 0; i < jodi.singleZeroChips.getChildCount(); i++) {
            TextView chip = (TextView) jodi.singleZeroChips.getChildAt(i);
            if (Arrays.asList("05", "07").contains(chip.getText().toString())) {
                chip.performClick();
            }
        }
        ((TextView) jodi.findViewById(R.id.amount_edt_jodi_game)).setText("20");
        AppTestSupport.clickText(jodi, "Submit");
        // Two bids of 20 each take 1000 down to 960 on the server.
        AppTestSupport.idleUntil("the bid", () -> backend.history.bids.size() == 2);
        assertEquals("960", user.get("balance"));
        // Pausing and resuming makes the menu fetch the balance again, so its wallet text moves
        // from 1000 to 960.
        controller.pause().resume();
        AppTestSupport.idleUntil("the lower balance", () -> "960".contentEquals(menu.walletText.getText()));

        dashboard.findViewById(R.id.navigation_dashboard).performClick();
        HistoryFragment[] tab = new HistoryFragment[1];
        // The History tab's fragment lives in the nav host's child manager and has a view only
        // after navigation finishes, so both are checked on every poll.
        AppTestSupport.idleUntil("the History tab", () -> {
            Fragment page = ((ActivityDashboard) dashboard).getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            return page instanceof HistoryFragment && (tab[0] = (HistoryFragment) page).getView() != null;
        });
        tab[0].regularBazarLayout.performClick();
        Intent history = AppTestSupport.awaitStarted(dashboard);
        assertEquals(ActivityRegularBazarHistory.class.getName(), history.getComponent().getClassName());
        // The history list has to show both numbers bid and the bazar's name.
        AppTestSupport.idleUntilShown(AppTestSupport.launch(history), "#game_tv_transaction \"05\"", "#game_tv_transaction \"07\"", "\"Kalyan\"");
    }

    @Test
    public void aGameTheAppDoesNotKnowOpensNothingAndAKnownOneStillOpens() throws Exception {
        // The served handler is kept so the wrapper can add one row to its real reply instead of
        // building a whole reply itself.
        Backend.Endpoint served = backend.endpoints.get("getBazarGames");
        backend.endpoints.put("getBazarGames", form -> {
            JSONObject reply = served.answer(form);
            // The extra game is active (status 1) but has a name the app does not know.
            reply.getJSONArray("gamelist").put(new JSONObject().put("bazar_name", form.get("bazarName"))
                    .put("game_name", "Lucky Number").put("optional", "").put("status", 1));
            return reply;
        });
        ActivityRegularBazarGames menu = menu().get();
        List<String> offered = new ArrayList<>(Arrays.asList(Bazars.GAMES));
        offered.add("Lucky Number");
        assertEquals(offered, games(menu));

        // Nothing is stopped here, so index GAMES.length is the appended row. Tapping it must
        // start nothing, and the next known row must still work.
        menu.bazarGamesRecycler.getChildAt(Bazars.GAMES.length).performClick();
        assertNull(AppTestSupport.nextStartedActivity(menu));
        menu.bazarGamesRecycler.getChildAt(1).performClick();
        assertEquals(JodiGamesEX.class.getName(), AppTestSupport.awaitStarted(menu).getComponent().getClassName());
    }

    @Test
    public void theFixedTilesOpenTheirScreens() throws Exception {
        ActivityRegularBazarGames menu = menu().get();
        menu.findViewById(R.id.layout_red_bracket).performClick();
        Intent redBracket = AppTestSupport.awaitStarted(menu);
        assertEquals(ActivityRedBracket.class.getName(), redBracket.getComponent().getClassName());
        assertEquals("Red Bracket", redBracket.getStringExtra("name"));
        assertEquals("Kalyan", redBracket.getStringExtra("bid"));
        // The Sangam tile is found by its text. It has to carry the close time as well as its own
        // name.
        AppTestSupport.clickText(menu, "Sangam");
        Intent sangam = AppTestSupport.awaitStarted(menu);
        assertEquals(SangamGame.class.getName(), sangam.getComponent().getClassName());
        assertEquals("Sangam", sangam.getStringExtra("name"));
        assertEquals("12:00 PM", sangam.getStringExtra("close"));
    }

    @Test
    public void aMenuWithoutPlayableGamesShowsTheNotFoundText() throws Exception {
        // Stopping every game leaves the adapter with no items, which has to bring up the
        // not-found text.
        backend.bazarMenu.stoppedGames.addAll(Arrays.asList(Bazars.GAMES));
        ActivityRegularBazarGames menu = menu().get();
        assertEquals(0, menu.bazarGamesRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, menu.bazarNotFoundText.getVisibility());
    }

    @Test
    public void everyGameAndTileOpensADeclaredScreenWithTheBazar() throws Exception {
        ActivityRegularBazarGames menu = menu().get();
        // Gathers every way into a screen: each game row, five fixed tile layouts, and each
        // declared handler that takes a single View, other than update and back. The handlers are
        // called by reflection with a null view.
        List<Runnable> entries = new ArrayList<>();
        for (int i = 0; i < menu.bazarGamesRecycler.getChildCount(); i++) {
            entries.add(menu.bazarGamesRecycler.getChildAt(i)::performClick);
        }
        for (int id : new int[]{R.id.layout_red_bracket, R.id.layout_digit_based_jodi, R.id.layout_sp_motor, R.id.layout_dp_motor, R.id.layout_choice_panna}) {
            entries.add(menu.findViewById(id)::performClick);
        }
        for (Method tile : ActivityRegularBazarGames.class.getDeclaredMethods()) {
            if (Arrays.equals(tile.getParameterTypes(), new Class<?>[]{View.class}) && !Arrays.asList("update", "back").contains(tile.getName())) {
                entries.add(() -> ReflectionHelpers.callInstanceMethod(menu, tile.getName(),
                        ReflectionHelpers.ClassParameter.from(View.class, null)));
            }
        }
        // The count pins down the number of handlers at 14. Adding or removing one fails the test
        // until this number and the coverage are updated.
        assertEquals(Bazars.GAMES.length + 5 + 14, entries.size());
        for (Runnable entry : entries) {
            entry.run();
            // Takes one intent per entry, so each check sees only the intent that entry started.
            Intent started = AppTestSupport.nextStartedActivity(menu);
            // resolveActivity returns non-null only for a component declared in the manifest. The
            // class name is the failure message.
            assertTrue(started.getComponent().getClassName(), menu.getPackageManager().resolveActivity(started, 0) != null);
            assertEquals("Kalyan", started.getStringExtra("bid"));
            assertEquals("10:00 AM", started.getStringExtra("open"));
        }
    }
}
