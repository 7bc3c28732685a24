/*
 * Drives three chip-based bidding screens under Robolectric against the test's Backend. Each test
 * launches a screen with a game intent and waits until the wallet shows 1000 and the date spinner
 * holds two entries. It then taps the zero key to fill the chips, sets an amount and submits, and
 * checks the bids the backend recorded and the user's balance. The total shown is amount × chip
 * count, and the balance drops by that total. setUp pins the bazar clock to 9:00, so the open
 * session is still selectable unless a test moves the clock; tearDown stops the backend after
 * every test.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityABR100;
import com.pritador.project.sg.ABRCutGamesEX;
import com.pritador.project.sg.HalfRedGamesEX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Half Red, ABR 100 and ABR Cut, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HalfRedAbrGamesTest {

    /**
     * Expected chip order for the Half Red zero key; both the on-screen chips and the submitted
     * bid digits are compared against this exact order.
     */
    private static final List<String> HALF_RED = List.of("05", "16", "27", "38", "49", "50", "61", "72", "83", "94");

    private Backend backend;
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // The returned map is read again after submits, so its "balance" entry shows the server's
        // debit from the starting 1000.
        user = AppTestSupport.signedInUser(backend, "1000");
        // At 9:00 the open session is still ahead; the refusal test moves this to 10:30 to see the
        // open radio disabled.
        backend.bazars.clock = LocalTime.of(9, 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the screen with its menu entry's extras and waits for the wallet and the two dates. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<T> screen, String game, String label) throws Exception {
        // launch returns a plain Activity, hence the unchecked cast to the requested screen type.
        T page = (T) AppTestSupport.launch(AppTestSupport.gameIntent(screen, game, label));
        // Both conditions are needed: the wallet text and the two dates arrive asynchronously, and
        // clicking before both would race those replies.
        AppTestSupport.idleUntil("the wallet and dates", () -> "1000".equals(((TextView) page.findViewById(R.id.text_v_wallet_single_game)).getText().toString())
                && ((Spinner) page.findViewById(R.id.date_architectureS)).getCount() == 2);
        return page;
    }

    @Test
    public void halfRedBidsTheTenHalfRedJodis() throws Exception {
        HalfRedGamesEX page = open(HalfRedGamesEX.class, "Half Red", "HALF RED");
        page.findViewById(R.id.zero_button).performClick();
        assertEquals(HALF_RED, AppTestSupport.texts(page.chipGroupTop));
        page.amountEdit.setText("10");
        // 10 points × 10 jodis = 100.
        assertEquals("100", page.totalText.getText().toString());
        AppTestSupport.clickText(page, "Submit");
        // One bid row per jodi, so the wait ends at exactly 10 rows.
        AppTestSupport.idleUntil("the bid", () -> backend.history.bids.size() == 10);
        assertEquals(HALF_RED, AppTestSupport.bidDigits(backend));
        assertEquals("Jodi", backend.history.bids.get(0).get("game_type"));
        // 1000 − 100 = 900.
        assertEquals("900", user.get("balance"));
    }

    @Test
    public void abr100BidsItsHundredPanas() throws Exception {
        ActivityABR100 page = open(ActivityABR100.class, "ABR 100", "ABR 100");
        page.findViewById(R.id.zero_button).performClick();
        List<String> panas = AppTestSupport.texts(page.topChipGroup);
        assertEquals(100, panas.size());
        // The set size equals the list size only if no pana repeats.
        assertEquals(100, new HashSet<>(panas).size());
        for (String pana : panas) {
            // Each pana has three different digits, e.g. "123" passes and "112" fails.
            assertTrue(pana, pana.chars().distinct().count() == 3);
        }
        page.amountEdit.setText("5");
        // 5 points × 100 panas = 500.
        assertEquals("500", page.totalText.getText().toString());
        // Choosing the open radio is what makes the recorded game_type "Open" below.
        page.openRadio.setChecked(true);
        AppTestSupport.clickText(page, "Submit");
        AppTestSupport.idleUntil("the bid", () -> backend.history.bids.size() == 100);
        assertEquals(panas, AppTestSupport.bidDigits(backend));
        assertEquals("Open", backend.history.bids.get(0).get("game_type"));
        // 1000 − 500 = 500.
        assertEquals("500", user.get("balance"));
    }

    @Test
    public void halfRedsCloseIconPutsTheJodiBackAndLowersTheTotal() throws Exception {
        HalfRedGamesEX page = open(HalfRedGamesEX.class, "Half Red", "HALF RED");
        page.findViewById(R.id.zero_button).performClick();
        page.amountEdit.setText("10");
        ((Chip) page.chipGroupTop.getChildAt(0)).performCloseIconClick();
        assertEquals(HALF_RED.subList(1, 10), AppTestSupport.texts(page.chipGroupTop));
        assertEquals(List.of("05"), AppTestSupport.texts(page.chipGroupZero));
        // 10 points × 9 remaining jodis = 90.
        assertEquals("90", page.totalText.getText().toString());
    }

    @Test
    public void abr100RefusesABidWithoutASessionOnceTheOpenHasPassed() throws Exception {
        // At 10:30 the open session is over, so only the close radio stays enabled; no radio is
        // checked before submitting.
        backend.bazars.clock = LocalTime.of(10, 30);
        ActivityABR100 page = open(ActivityABR100.class, "ABR 100", "ABR 100");
        assertTrue(!page.openRadio.isEnabled() && page.closeRadio.isEnabled());
        page.findViewById(R.id.zero_button).performClick();
        page.amountEdit.setText("5");
        AppTestSupport.clickText(page, "Submit");
        AppTestSupport.idleUntilShown(page, "Please Select Open Or Close!");
        assertTrue(backend.history.bids.isEmpty());
        // The screen's bid status stays "no" and nothing reaches the backend.
        assertEquals("no", page.bidStatus);
    }

    @Test
    public void abrCutBidsItsTwentyCutPanas() throws Exception {
        ABRCutGamesEX page = open(ABRCutGamesEX.class, "ABR Cut", "ABR CUT");
        // Tapping one_t before the zero key switches the panas the zero key lists.
        page.findViewById(R.id.one_t).performClick();
        page.findViewById(R.id.zero_button).performClick();
        List<String> panas = AppTestSupport.texts(page.topChipGroup);
        assertEquals(20, panas.size());
        for (String pana : panas) {
            // c % 2 on character codes keeps digit parity because '0' has an even code; "135"
            // passes (all odd), "134" fails.
            assertTrue(pana, pana.chars().distinct().count() == 3 && pana.chars().map(c -> c % 2).distinct().count() == 1);
        }
        page.amountEdit.setText("10");
        // 10 points × 20 panas = 200.
        assertEquals("200", page.totalText.getText().toString());
        page.closeRadio.setChecked(true);
        AppTestSupport.clickText(page, "Submit");
        AppTestSupport.idleUntil("the bid", () -> backend.history.bids.size() == 20);
        assertEquals(panas, AppTestSupport.bidDigits(backend));
        assertEquals("Close", backend.history.bids.get(0).get("game_type"));
        // 1000 − 200 = 800.
        assertEquals("800", user.get("balance"));
    }
}
