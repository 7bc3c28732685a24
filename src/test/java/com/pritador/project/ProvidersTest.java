/*
 * Follows the casino provider screens from a Home banner down to a game page and the SSG page,
 * each run against a local backend with a user holding 500 points. A bare Activity stands in for
 * Home; it gives the Context used to build intents, to host the banner pager and to store the
 * signed-in user id in the preferences. Each test opens one screen, waits until the wallet and the
 * rows have loaded, then taps through and checks both the screen's text and the last request the
 * backend received for each endpoint. signIn must run before a screen opens, because the screens
 * read the user id from the preferences when they load.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityWacGameProviderList;
import com.pritador.project.ls.ActivityWacGameWebView;
import com.pritador.project.ls.ActivityWacSsg;
import com.pritador.project.sg.ActivityWacGameList;
import com.pritador.project.sg.pojo.BannerModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import app.ui.BannerPagerAdapter;
import app.ui.SessionExpiredEvent;
import backend.Backend;
import utils.AppUtils;

/** Game providers: the provider list from a Home banner, a provider's games, the game's page, and the SSG page. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so requests and registrations from one test
     * never carry into the next.
     */
    private Backend backend;
    /**
     * Built before signIn so that its preferences can hold the user id; every intent in this class
     * starts from it.
     */
    private Activity home;
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // Adding the user directly on the backend skips the sign-in screens; the 500 balance set
        // next is the amount the wallet checks wait for.
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        user.put("balance", "500");
        home = Robolectric.buildActivity(Activity.class).setup().get();
        signIn(user.get("id"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void signIn(String id) {
        // Writing an unknown id here, as in the refused-balance tests, makes the backend's balance
        // request fail with its own message.
        AppUtils.getPrefs(home).edit().putString("sp_emp_id", id).apply();
    }

    /** Taps the home tab's "Casino" banner, hosted as the home tab hosts its pager, and opens the provider list it starts. */
    private ActivityWacGameProviderList providerList() throws Exception {
        BannerModel banner = new BannerModel();
        // The metadata "Casino" decides what the banner opens; the tests find that it asks
        // getProviders for game 4 of type 1.
        banner.setMetadata("Casino");
        banner.setBanner("b.png");
        FrameLayout container = new FrameLayout(home);
        // Instantiating the page into a plain container gives the banner the same view the pager
        // would, so its click handler is the real one.
        new BannerPagerAdapter(home, Collections.singletonList(banner)).instantiateItem(container, 0);
        container.findViewById(R.id.image_view).performClick();
        // The click only asks home to start an activity, so the started intent is taken from home
        // and launched by hand.
        ActivityWacGameProviderList list = (ActivityWacGameProviderList) AppTestSupport.launch(AppTestSupport.nextStartedActivity(home));
        // The list is ready only when both providers are shown and the wallet reads the 500 set in
        // setUp.
        AppTestSupport.idleUntil("the providers and balance", () -> rows(list.providerList) == 2
                && "500".contentEquals(list.walletAmount.getText()));
        return list;
    }

    /** Taps the list's row at the position and opens the screen it starts. */
    private static Activity tapRow(Activity screen, RecyclerView list, int position) throws Exception {
        list.getChildAt(position).performClick();
        // The row click starts the next screen through the current one, so the started intent is
        // awaited on that screen and then launched.
        return AppTestSupport.launch(AppTestSupport.awaitStarted(screen));
    }

    private static int rows(RecyclerView list) {
        // Counts laid-out rows rather than adapter items, and reports 0 until an adapter is set,
        // so the waits pass only once rows are on screen.
        return list.getAdapter() == null ? 0 : list.getChildCount();
    }

    private static String text(Activity screen) {
        // The tests look for names wrapped in double quotes in this description, so a name matches
        // only as a whole text.
        return AppTestSupport.describe(screen.getWindow().getDecorView());
    }

    @Test
    public void bannerOpensTheProvidersOfItsGameBesideTheWallet() throws Exception {
        ActivityWacGameProviderList list = providerList();
        // The text is passed as the message, so a failure prints everything the screen showed.
        assertTrue(text(list), text(list).contains("\"EVOLUTION\"") && text(list).contains("\"EZUGI\""));
        assertEquals("Top Games", ((TextView) list.findViewById(R.id.text_v)).getText().toString());
        assertEquals("4", backend.lastRequest.get("getProviders").get("gameId"));
        assertEquals("1", backend.lastRequest.get("getProviders").get("gameType"));
    }

    @Test
    public void aProviderTapListsThatProvidersGames() throws Exception {
        ActivityWacGameProviderList list = providerList();
        ActivityWacGameList games = (ActivityWacGameList) tapRow(list, list.providerList, 1);
        // Row 1 is the second provider, whose id is ezugi.
        assertEquals("ezugi", games.getIntent().getStringExtra("provider_id"));
        AppTestSupport.idleUntil("the games and balance", () -> rows(games.gameList) == 1
                && "500".contentEquals(games.walletTextView.getText()));
        assertTrue(text(games), text(games).contains("\"TEEN PATTI\"") && text(games).contains("\"Top Games\""));
        // The games are requested by provider name, so the id from the row is not what is sent.
        assertEquals("Ezugi", backend.lastRequest.get("getGameList").get("providerName"));
        // Dropping the earlier request first means the wait below passes only if the reload button
        // asks for the balance again.
        backend.lastRequest.remove("getWalletBalance");
        games.reloadButton.performClick();
        AppTestSupport.idleUntil("the balance asked again", () -> backend.lastRequest.containsKey("getWalletBalance"));
        games.backButton.performClick();
        // The back button closes this screen instead of opening another one.
        assertTrue(games.isFinishing());
    }

    @Test
    public void aGameTapLoadsTheGamePageTheServerNames() throws Exception {
        ActivityWacGameProviderList list = providerList();
        ActivityWacGameList games = (ActivityWacGameList) tapRow(list, list.providerList, 0);
        AppTestSupport.idleUntil("the games", () -> rows(games.gameList) == 2);
        // Row 1 of the first provider's games opens the game with id 102.
        ActivityWacGameWebView page = (ActivityWacGameWebView) tapRow(games, games.gameList, 1);
        AppTestSupport.idleUntil("the game page", () -> page.webView != null
                && backend.games.gameUrl("102").equals(shadowOf(page.webView).getLastLoadedUrl()));
        Map<String, String> asked = backend.lastRequest.get("getGameUrl");
        // The request fields arrive encoded, so they are decoded before being compared; the key is
        // spelled gaeName exactly as the screen sends it.
        assertEquals("Casino", Backend.decode(asked.get("gaeName")));
        assertEquals(user.get("id"), Backend.decode(asked.get("userId")));
        // The session's end (another device signed in) closes the game.
        EventBus.getDefault().post(new SessionExpiredEvent());
        // The event reaches the page through EventBus, which is why it finishes at once with no
        // wait.
        assertTrue(page.isFinishing());
    }


    /** Worli-Instant's game page gets app=PS: in place of the app parameter the server's URL has, or added to one without. */
    @Test
    public void worliInstantLoadsItsGamePageWithTheAppParameterSetToPs() throws Exception {
        // Each pair holds the id passed in and the id the backend must build the loaded URL from:
        // an existing app value is replaced, and a missing one is appended.
        String[][] cases = {{"W&app=AB&y=2", "W&app=PS&y=2"}, {"W", "W&app=PS"}};
        for (String[] c : cases) {
            // A new page is launched for each case, so the first case's page cannot satisfy the
            // second wait.
            ActivityWacGameWebView page = (ActivityWacGameWebView) AppTestSupport.launch(new Intent(home, ActivityWacGameWebView.class)
                    .putExtra("id", c[0]).putExtra("parent", "Worli").putExtra("provider", "Matka").putExtra("bazar", "Worli-Instant"));
            AppTestSupport.idleUntil("the game page", () -> page.webView != null
                    && backend.games.gameUrl(c[1]).equals(shadowOf(page.webView).getLastLoadedUrl()));
        }
    }
    @Test
    public void ssgPageRegistersTheUserAndListsItsProviders() throws Exception {
        ActivityWacSsg ssg = (ActivityWacSsg) AppTestSupport.launch(new Intent(home, ActivityWacSsg.class));
        AppTestSupport.idleUntil("the SSG providers and balance", () -> rows(ssg.providerList) == 2
                && "500".contentEquals(ssg.walletAmount.getText()));
        assertTrue(text(ssg), text(ssg).contains("\"HABANERO\"") && text(ssg).contains("\"Live Casino - SSG\""));
        // Opening the page registers the user with the SSG provider under the user's id, with the
        // name given in setUp and INR as the currency.
        Map<String, String> player = backend.providers.ssgPlayers.get(user.get("id"));
        assertEquals("Asha", player.get("firstname"));
        assertEquals("INR", player.get("currency"));
    }

    @Test
    public void aGameWithoutProvidersShowsTheServersMessage() throws Exception {
        Intent intent = new Intent(home, ActivityWacGameProviderList.class).putExtra("menu", "Top Games")
                .putExtra("provider_type", "casino").putExtra("gameId", 7).putExtra("gameType", 1);
        ActivityWacGameProviderList list = (ActivityWacGameProviderList) AppTestSupport.launch(intent);
        AppTestSupport.idleUntil("the message", () -> "No providers for this game".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.providers.size());
    }

    @Test
    public void aRefusedBalanceShowsTheServersMessageOnTheGameList() throws Exception {
        // The id 999 belongs to no user, so the balance request is refused with "User not found".
        signIn("999");
        Intent intent = new Intent(home, ActivityWacGameList.class).putExtra("provider_id", "ezugi").putExtra("provider_name", "Ezugi");
        // Nothing on the screen is checked apart from the toast, so the launched activity is not
        // kept.
        AppTestSupport.launch(intent);
        AppTestSupport.idleUntil("the message", () -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedBalanceShowsTheServersMessageOnTheSsgPage() throws Exception {
        signIn("999");
        ActivityWacSsg ssg = (ActivityWacSsg) AppTestSupport.launch(new Intent(home, ActivityWacSsg.class));
        AppTestSupport.idleUntil("the message", () -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
        // The refused balance leaves the provider list empty.
        assertEquals(0, ssg.providers.size());
    }
}
