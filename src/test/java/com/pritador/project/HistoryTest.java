package com.pritador.project;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pritador.project.ls.ActivityGameHistory;
import com.pritador.project.ls.ActivityInstantWarliHistory;
import com.pritador.project.sg.ActivityExchangeHistory;
import com.pritador.project.sg.ActivityKingGameReports;
import com.pritador.project.sg.ActivityLotteryHistory;
import com.pritador.project.sg.ActivityRegularBazarHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        user = backend.accounts.addUser("9876543210", "secret1", "Asha");
        Seed.history(backend.history, user.get("id"));
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("sp_emp_id", user.get("id"))
                .putString("sp_emp_name", "Asha").putString("sp_emp_contact", "9876543210")
                .putString("sp_emp_contact_status", "Active").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity open(Class<? extends Activity> screen) throws Exception {
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static String shown(Activity activity) {
        return AppTestSupport.describe(activity.getWindow().getDecorView());
    }

    @Test
    public void regularBazarHistoryShowsWinsLossesAndBids() throws Exception {
        backend.history.addBid(user.get("id"), "regular", "Sridevi", "Jodi", "77", "30", "Pending", "0",
                java.time.LocalDate.now() + " 11:00:00");
        Activity screen = open(ActivityRegularBazarHistory.class);
        AppTestSupport.idleUntil("the three pages", () -> shown(screen).contains("950")
                && shown(screen).contains("Milan Day") && shown(screen).contains("Sridevi"));
        String text = shown(screen);
        assertTrue(text, text.contains("Win") && text.contains("Lose") && text.contains("My Bid"));
        assertTrue(text, text.contains("Today's Bid"));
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
        Seed.games(backend.history, user.get("id"));
        Activity screen = open(ActivityGameHistory.class);
        AppTestSupport.idleUntil("the game rows", () -> shown(screen).contains("Teen Patti")
                && shown(screen).contains("Andar Bahar") && shown(screen).contains("Roulette"));
        assertTrue(shown(screen).contains("380"));
    }

    @Test
    public void gameHistoryIsEmptyWithoutGames() throws Exception {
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
}
