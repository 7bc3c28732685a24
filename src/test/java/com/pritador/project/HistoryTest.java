/*
 * Checks the history and report screens against rows seeded into the Backend for one user. setUp
 * adds that user, seeds their history, and writes the user's id, name and contact into the app's
 * shared preferences; the screens then show that user's rows, as the test that swaps only the id
 * shows. Most tests launch a screen with a bare intent and poll its rendered text until the
 * expected labels appear, since rows arrive asynchronously. The last test goes through the
 * dashboard's History tab, checks which entries it shows or hides, and follows each entry's
 * started intent into its screen.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.ActivityGameHistory;
import com.pritador.project.ls.ActivityInstantWarliHistory;
import com.pritador.project.ls.ReportsFragment;
import com.pritador.project.ls.WalletsReport;
import com.pritador.project.sg.ActivityDepositWithdrawal;
import com.pritador.project.sg.ui.dashboard.HistoryFragment;
import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityExchangeHistory;
import com.pritador.project.sg.ActivityKingGameReports;
import com.pritador.project.sg.ActivityLotteryHistory;
import com.pritador.project.sg.ActivityRegularBazarHistory;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Seed;
import utils.AppUtils;

/** The history screens, each opened with the intent the History tab starts, showing the signed-in user's rows. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private Backend backend;
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // The user is created directly in the backend rather than through sign-in; the prefs
        // written next are what identify them to the screens.
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        Seed.history(backend.history, user.get("id"));
        // commit() writes synchronously, so the prefs are in place before the first screen is
        // launched.
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.get("id"))
                .putString("sp_emp_name", "Asha").putString("sp_emp_contact", "9876543210")
                .putString("sp_emp_contact_status", "Active").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The intent carries no extras, matching what the History tab starts for most rows.
     */
    private Activity open(Class<? extends Activity> screen) throws Exception {
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static String shown(Activity activity) {
        // Flattens the text of the whole view tree; calling it afresh on every poll picks up rows
        // added since the last call.
        return AppTestSupport.describe(activity.getWindow().getDecorView());
    }

    @Test
    public void regularBazarHistoryShowsWinsLossesAndBids() throws Exception {
        // A pending bid dated today, formatted as "yyyy-MM-dd 11:00:00", gives the "Today's Bid"
        // page a row.
        backend.history.addBid(user.get("id"), "regular", "Sridevi", "Jodi", "77", "30", "Pending", "0",
                LocalDate.now() + " 11:00:00");
        Activity screen = open(ActivityRegularBazarHistory.class);
        // One label from each of the three pages, so the wait ends only when all three have
        // loaded.
        AppTestSupport.idleUntil("the three pages", () -> shown(screen).contains("950")
                && shown(screen).contains("Milan Day") && shown(screen).contains("Sridevi"));
        String text = shown(screen);
        assertTrue(text, text.contains("Win") && text.contains("Lose") && text.contains("My Bid"));
        assertTrue(text, text.contains("Today's Bid"));
        // None of the pages fell back to the empty message.
        assertFalse(text, text.contains("No records found"));
    }

    @Test
    public void exchangeHistoryShowsTheExchangeBets() throws Exception {
        Activity screen = open(ActivityExchangeHistory.class);
        AppTestSupport.idleUntil("the exchange rows", () -> shown(screen).contains("Kalyan")
                && shown(screen).contains("Milan Day") && shown(screen).contains("Rajdhani"));
    }

    @Test
    public void lotteryHistoryShowsTheLotteryTransactions() throws Exception {
        Activity screen = open(ActivityLotteryHistory.class);
        AppTestSupport.idleUntil("the lottery rows", () -> shown(screen).contains("Kalyan 5")
                && shown(screen).contains("Milan Day 42") && shown(screen).contains("Rajdhani 128"));
    }

    @Test
    public void gameHistoryShowsWonCancelledAndOpenGames() throws Exception {
        // Seed.games adds the live-game rows; Seed.history in setUp does not, as the empty test
        // below relies on.
        Seed.games(backend.history, user.get("id"));
        Activity screen = open(ActivityGameHistory.class);
        AppTestSupport.idleUntil("the game rows", () -> shown(screen).contains("Teen Patti")
                && shown(screen).contains("Andar Bahar") && shown(screen).contains("Roulette"));
        assertTrue(shown(screen).contains("380"));
    }

    @Test
    public void gameHistoryIsEmptyWithoutGames() throws Exception {
        // Without Seed.games the game history pages stay empty even though setUp seeded other
        // history.
        Activity screen = open(ActivityGameHistory.class);
        AppTestSupport.idleUntil("the empty pages", () -> shown(screen).contains("No records found"));
        assertFalse(shown(screen).contains("Teen Patti"));
    }

    @Test
    public void instantWarliHistoryShowsWonLostAndOpenBids() throws Exception {
        Activity screen = open(ActivityInstantWarliHistory.class);
        AppTestSupport.idleUntil("the instant warli rows", () -> shown(screen).contains("Kalyan")
                && shown(screen).contains("Milan Day") && shown(screen).contains("Rajdhani"));
        assertTrue(shown(screen).contains("950"));
    }

    @Test
    public void kingGameReportsShowWonLostAndOpenBids() throws Exception {
        Activity screen = open(ActivityKingGameReports.class);
        AppTestSupport.idleUntil("the king rows", () -> shown(screen).contains("Kalyan")
                && shown(screen).contains("Milan Day") && shown(screen).contains("Rajdhani"));
        assertTrue(shown(screen).contains("950"));
    }

    @Test
    public void starLineReportsShowWonLostAndOpenBids() throws Exception {
        // ReportsFragment is launched like the other screens, so it is an Activity subclass
        // despite its name.
        Activity screen = open(ReportsFragment.class);
        AppTestSupport.idleUntil("the star line rows", () -> shown(screen).contains("Kalyan")
                && shown(screen).contains("Milan Day") && shown(screen).contains("Rajdhani"));
        assertTrue(shown(screen).contains("950"));
    }

    @Test
    public void reportPagesAreEmptyForAUserWithoutBids() throws Exception {
        Map<String, String> other = backend.accounts.addUser("9876500000", "secret2", "Ravi");
        // Only the id is switched to the new user; the other prefs still hold the first user's
        // name and contact.
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", other.get("id")).commit();
        for (Class<? extends Activity> type : List.of(ActivityGameHistory.class, ActivityInstantWarliHistory.class,
                ActivityKingGameReports.class, ReportsFragment.class)) {
            Activity screen = open(type);
            AppTestSupport.idleUntil("the empty pages of " + type.getSimpleName(), () -> shown(screen).contains("No records found"));
            // Neither seeded history text nor game text may leak into another user's screens.
            assertFalse(shown(screen).contains("Milan Day") || shown(screen).contains("Teen Patti"));
        }
    }

    /** The History tab of the signed-in dashboard: its show/hide rows, and each row opening its screen with the user's rows. */
    @Test
    public void historyTabOpensEachHistoryScreen() throws Exception {
        Seed.games(backend.history, user.get("id"));
        // Picasso.get() takes its context from this provider, which has to be set up explicitly
        // under Robolectric before the dashboard loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity dashboard = open(ActivityDashboard.class);
        dashboard.findViewById(R.id.navigation_dashboard).performClick();
        // A one-slot array lets the polling lambda hand the fragment out, since lambdas can only
        // capture effectively final locals.
        HistoryFragment[] tab = new HistoryFragment[1];
        AppTestSupport.idleUntil("the History tab", () -> {
            Fragment host = ((ActivityDashboard) dashboard).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // The nav host's primary navigation fragment is the tab currently shown; the wait also
            // requires its view to exist before its layouts are used.
            Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return page instanceof HistoryFragment && (tab[0] = (HistoryFragment) page).getView() != null;
        });
        HistoryFragment history = tab[0];
        // Visibility is set once the server's answer arrives, so the test waits on the exchange
        // row before asserting the other two.
        AppTestSupport.idleUntil("the show/hide answer", () -> history.exchangeHistoryLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, history.lotteryHistoryLayout.getVisibility());
        assertEquals(View.VISIBLE, history.instantWarliLayout.getVisibility());

        // Each row holds the entry to tap, the screen it must start, and text expected on that
        // screen (null: the screen is only launched, its text unchecked).
        Object[][] rows = {
                {history.liveGamesLayout, ActivityGameHistory.class, "Teen Patti"},
                {history.regularBazarLayout, ActivityRegularBazarHistory.class, "Milan Day"},
                {history.instantWarliLayout, ActivityInstantWarliHistory.class, "Rajdhani"},
                {history.kingBazarLayout, ActivityKingGameReports.class, "Rajdhani"},
                {history.starLineLayout, ReportsFragment.class, "Rajdhani"},
                {history.depositRequestLayout, ActivityDepositWithdrawal.class, "Deposit"},
                {history.withdrawRequestLayout, ActivityDepositWithdrawal.class, "Withdrawal"},
                {history.accountStatementLayout, WalletsReport.class, null},
                {history.exchangeHistoryLayout, ActivityExchangeHistory.class, "Rajdhani"},
                {history.lotteryHistoryLayout, ActivityLotteryHistory.class, "Rajdhani 128"},
        };
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            // Reads the intent recorded by the tap instead of starting it, so its target and
            // extras can be asserted first.
            Intent started = AppTestSupport.nextStartedActivity(dashboard);
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            if (row[0] == history.depositRequestLayout) {
                // The deposit entry asks the shared deposit/withdrawal screen to hide its withdraw
                // part.
                assertTrue(started.getBooleanExtra("hide_withdraw", false));
            }
            // Launching the recorded intent keeps the extras the tab put on it.
            Activity screen = AppTestSupport.launch(started);
            if (row[2] != null) {
                AppTestSupport.idleUntil(row[2] + " on " + row[1], () -> shown(screen).contains((String) row[2]));
            }
        }
    }
}
