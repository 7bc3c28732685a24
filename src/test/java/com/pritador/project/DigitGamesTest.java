/*
 * Places bids in the regular digit games under Robolectric against a local Backend, then checks
 * the bids recorded, the balance left afterwards and the messages shown for refused input. Each
 * test starts with a signed-in user holding 1000 points and the bazar clock at 9:00. The open
 * helper launches a game with its menu intent and waits until the wallet and today's date are
 * shown. The bids helper reduces the backend's bid history to this user's regular bids, written as
 * "digits:points". The check helper clicks chips by their label. A test then picks numbers, enters
 * points, chooses a session, submits, and expects the balance to be 1000 minus the total staked.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.ActivitySingleDigit;
import com.pritador.project.sg.ActivityRegularBazarHistory;
import com.pritador.project.sg.JodiGamesEX;
import com.pritador.project.sg.SinglePattiGamesEX;
import com.pritador.project.sg.TriplePattiGame;
import com.pritador.project.sg.ui.dashboard.HistoryFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** The regular digit games (Single Digit, Jodi, Single/Double Patti, Triple Patti), each opened with its menu entry's intent. */
@RunWith(RobolectricTestRunner.class)
public class DigitGamesTest {

    /**
     * Fresh for each test; history.bids records every bid, and bazars.clock sets the time the
     * session checks use.
     */
    private Backend backend;
    /**
     * The backend's live record for the signed-in user; its "balance" entry is checked after each
     * bid.
     */
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        user = AppTestSupport.signedInUser(backend, "1000");
        // At 9:00 today's sessions are still open, which the bidding tests need; the
        // closed-session test moves the clock to 13:00.
        backend.bazars.clock = LocalTime.of(9, 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String shown(Activity activity) {
        // describe renders the screen's view tree as text, as #id "text" entries, so that messages
        // and list rows can be searched for.
        return AppTestSupport.describe(activity.getWindow().getDecorView());
    }

    /** The screen once its wallet and dates have come. */
    private static Activity open(Class<? extends Activity> screen, String game, String label, int wallet) throws Exception {
        Activity activity = AppTestSupport.launch(AppTestSupport.gameIntent(screen, game, label));
        // The date comes from LocalDate.now() in dd-MM-yyyy form, so the wait holds only once the
        // screen lists the device's own today.
        AppTestSupport.idleUntil("the wallet and dates", () -> "1000".equals(((TextView) activity.findViewById(wallet)).getText().toString())
                && shown(activity).contains(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
        return activity;
    }

    /** The user's regular bids the stand-in recorded, as "digits:points". */
    private List<String> bids() {
        // Kept in the order the backend recorded them; bids by other users or of other kinds are
        // skipped.
        List<String> bids = new ArrayList<>();
        for (Map<String, String> bid : backend.history.bids) {
            if (bid.get("user_id").equals(user.get("id")) && bid.get("kind").equals("regular")) {
                bids.add(bid.get("game") + ":" + bid.get("money"));
            }
        }
        return bids;
    }

    /**
     * For each label, clicks the first chip with that text; a label with no chip is passed over
     * without any error.
     */
    private static void check(ChipGroup group, String... numbers) {
        for (String number : numbers) {
            for (int i = 0; i < group.getChildCount(); i++) {
                Chip chip = (Chip) group.getChildAt(i);
                if (chip.getText().toString().equals(number)) {
                    chip.performClick();
                    break;
                }
            }
        }
    }

    /** Jodi: the 0 row's jodis, two chosen at 20 points; the bids show on the History tab's regular bazar My Bid page. */
    @Test
    public void jodiBidIsRecordedAndShownInTheHistory() throws Exception {
        JodiGamesEX jodi = (JodiGamesEX) open(JodiGamesEX.class, "Jodi", "Jodi", R.id.text_v_wallet_jodi_game);
        // The 0 row holds ten jodis, 00 to 09; the test waits until the cache has all of them.
        AppTestSupport.idleUntil("the jodi list", () -> jodi.numberCache.getNumbers("0").size() == 10);
        jodi.findViewById(R.id.zero_button).performClick();
        assertEquals(List.of("00", "01", "02", "03", "04", "05", "06", "07", "08", "09"), AppTestSupport.texts(jodi.singleZeroChips));
        check(jodi.singleZeroChips, "05", "07");
        ((EditText) jodi.findViewById(R.id.amount_edt_jodi_game)).setText("20");
        // Two chips at 20 points each make a total of 40.
        assertEquals("40", ((TextView) jodi.findViewById(R.id.total_tv_jodi)).getText().toString());
        AppTestSupport.clickText(jodi, "Submit");
        // Stops as soon as the screen finishes or both bids are recorded.
        AppTestSupport.idleUntil("the bid", () -> jodi.isFinishing() || bids().size() == 2);
        assertEquals(List.of("05:20", "07:20"), bids());
        // 1000 − 40 = 960.
        assertEquals("960", user.get("balance"));

        // Registered at this point because the dashboard, which loads images, opens next.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity dashboard = AppTestSupport.launch(new Intent(jodi, ActivityDashboard.class));
        dashboard.findViewById(R.id.navigation_dashboard).performClick();
        // A one-element array, so that the lambda below can hand back the fragment it finds.
        HistoryFragment[] tab = new HistoryFragment[1];
        AppTestSupport.idleUntil("the History tab", () -> {
            Fragment host = ((ActivityDashboard) dashboard).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // Once the tab is selected, the History page is the nav host's primary child; its view
            // must exist before its layout can be clicked.
            Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return page instanceof HistoryFragment && (tab[0] = (HistoryFragment) page).getView() != null;
        });
        tab[0].regularBazarLayout.performClick();
        Intent started = AppTestSupport.nextStartedActivity(dashboard);
        assertEquals(ActivityRegularBazarHistory.class.getName(), started.getComponent().getClassName());
        Activity history = AppTestSupport.launch(started);
        AppTestSupport.idleUntil("the My Bid page's bids", () -> shown(history).contains("#game_tv_transaction \"05\"")
                && shown(history).contains("#game_tv_transaction \"07\"") && shown(history).contains("\"Kalyan\""));
    }

    /** Jodi: a bid answered 204 with no body (app/ui/JodiGamesCallback3) closes the loader and frees Submit, no crash. */
    @Test
    public void jodiBidAnsweredWithNoBodyLetsTheUserTryAgain() throws Exception {
        // Every bid call is answered 204 with an empty body.
        backend.endpoints.put("placeUserBet", form -> {
            throw new Backend.Refusal(204, "");
        });
        JodiGamesEX jodi = (JodiGamesEX) open(JodiGamesEX.class, "Jodi", "Jodi", R.id.text_v_wallet_jodi_game);
        AppTestSupport.idleUntil("the jodi list", () -> jodi.numberCache.getNumbers("0").size() == 10);
        jodi.findViewById(R.id.zero_button).performClick();
        check(jodi.singleZeroChips, "05");
        ((EditText) jodi.findViewById(R.id.amount_edt_jodi_game)).setText("20");
        AppTestSupport.clickText(jodi, "Submit");
        // betInProgress going back to "no" means Submit can be pressed again.
        AppTestSupport.idleUntil("the answer", () -> backend.lastRequest.containsKey("placeUserBet") && "no".equals(jodi.betInProgress));
        assertFalse(jodi.progressHelper.loadingDialog.isShowing());
        // Nothing was charged.
        assertEquals("1000", user.get("balance"));
    }

    /** Single Patti: the 1 row lists the single pattis whose digits add up to ...1; two chosen at 10 points in the Open session. */
    @Test
    public void singlePattiBidIsRecorded() throws Exception {
        SinglePattiGamesEX patti = (SinglePattiGamesEX) open(SinglePattiGamesEX.class, "Single Pana", "Single Patti", R.id.text_v_wallet_single_game);
        // The test waits for the patti cache to hold the 1 row.
        AppTestSupport.idleUntil("the patti list", () -> patti.cacheDb.getNumbers("1").size() > 0);
        patti.findViewById(R.id.one_t).performClick();
        // Single pattis whose digit sum ends in 1: 1+2+8 = 11, 5+6+0 = 11, 6+7+8 = 21.
        assertEquals(List.of("128", "137", "146", "236", "245", "290", "380", "470", "489", "560", "579", "678"), AppTestSupport.texts(patti.chipGroupOne));
        check(patti.chipGroupOne, "137", "560");
        patti.findViewById(R.id.open_rd).performClick();
        ((EditText) patti.findViewById(R.id.amount_edt_single)).setText("10");
        // Two pattis at 10 points each: 2 × 10 = 20.
        assertEquals("20", patti.totalTv.getText().toString());
        AppTestSupport.clickText(patti, "Submit");
        AppTestSupport.idleUntil("the bid", () -> bids().size() == 2);
        assertEquals(List.of("137:10", "560:10"), bids());
        assertEquals("Open", backend.history.bids.get(0).get("game_type"));
        // 1000 − 20 = 980.
        assertEquals("980", user.get("balance"));
    }

    /** Double Patti (the same screen by its "name"): the 2 row lists double pattis; without a session nothing is sent. */
    @Test
    public void doublePattiListsDoublePattisAndWantsASession() throws Exception {
        // Same screen as Single Patti; the "Double Pana" name makes it show the double patti rows.
        SinglePattiGamesEX patti = (SinglePattiGamesEX) open(SinglePattiGamesEX.class, "Double Pana", "Double Patti", R.id.text_v_wallet_single_game);
        AppTestSupport.idleUntil("the patti list", () -> patti.cacheDb.getNumbers("2").size() > 0);
        patti.findViewById(R.id.two_t).performClick();
        // Double pattis whose digit sum ends in 2: 1+1+0 = 2, 2+2+8 = 12, 4+9+9 = 22.
        assertEquals(List.of("110", "228", "255", "200", "336", "499", "660", "688", "778"), AppTestSupport.texts(patti.chipGroupTwo));
        check(patti.chipGroupTwo, "228");
        ((EditText) patti.findViewById(R.id.amount_edt_single)).setText("10");
        AppTestSupport.clickText(patti, "Submit");
        // No session radio was chosen, so the screen shows this message and sends no bid.
        AppTestSupport.idleUntil("the message", () -> shown(patti).contains("Please Select Open Or Close!"));
        assertTrue(bids().isEmpty());
        assertEquals("1000", user.get("balance"));
    }

    /** Single Digit: points on two digits add up to the total; the Close session's bid is recorded. */
    @Test
    public void singleDigitBidIsRecorded() throws Exception {
        ActivitySingleDigit digits = (ActivitySingleDigit) open(ActivitySingleDigit.class, "Single Digit", "Single Digits", R.id.text_v_wallet_gameAppC);
        digits.threeInput.setText("20");
        digits.sevenInput.setText("30");
        // 20 + 30 = 50, shown in decimal form.
        assertEquals("50.0", digits.totalView.getText().toString());
        digits.closeRadio.performClick();
        AppTestSupport.clickText(digits, "Submit");
        AppTestSupport.idleUntil("the bid", () -> bids().size() == 2);
        assertEquals(List.of("3:20", "7:30"), bids());
        // Index 1 is the second bid, the one on digit 7.
        assertEquals("Close", backend.history.bids.get(1).get("game_type"));
        assertEquals("Single Digits", backend.history.bids.get(1).get("game_name"));
        // 1000 − 50 = 950.
        assertEquals("950", user.get("balance"));
    }

    /** Single Digit's smallest stake is 10 points (the chip games take 5): a total of 5, or one digit under 10, is refused and nothing is sent. */
    @Test
    public void singleDigitRefusesPointsUnderTen() throws Exception {
        ActivitySingleDigit digits = (ActivitySingleDigit) open(ActivitySingleDigit.class, "Single Digit", "Single Digits", R.id.text_v_wallet_gameAppC);
        // A single 5 is refused with a toast as soon as it is typed, yet the total still counts it
        // as 5.0.
        digits.fourInput.setText("5");
        assertEquals("Please Enter amount greater than or equal to 10", ShadowToast.getTextOfLatestToast());
        assertEquals("5.0", digits.totalView.getText().toString());
        digits.openRadio.performClick();
        // Cleared so that the next assertion sees only the toast from Submit.
        ShadowToast.reset();
        AppTestSupport.clickText(digits, "Submit");
        assertEquals("Please Enter amount greater than or equal to 10", ShadowToast.getTextOfLatestToast());
        // A digit under ten beside a valid one is refused too, rather than left out of a bid whose total counts it.
        digits.oneInput.setText("50");
        // 50 + 5 = 55.0: the total counts the under-ten digit beside the valid one.
        assertEquals("55.0", digits.totalView.getText().toString());
        AppTestSupport.clickText(digits, "Submit");
        assertEquals("Bet amount should greater or equal to 10!", ShadowToast.getTextOfLatestToast());
        // The loader is never shown for a refused bid.
        assertFalse(digits.loadingDialog.loadingDialog.isShowing());
        // A condition that is always true only lets queued work run before the test checks that
        // nothing was recorded.
        AppTestSupport.idleUntil("nothing sent", () -> true);
        assertTrue(bids().isEmpty());
    }

    /** Triple Patti: points on 000 and 555 (5 is enough here); the Open session's bid is recorded. */
    @Test
    public void triplePattiBidIsRecorded() throws Exception {
        TriplePattiGame triple = (TriplePattiGame) open(TriplePattiGame.class, "Triple Pana", "Triple Patti", R.id.text_v_wallet_triple);
        triple.zeroEdit.setText("25");
        triple.fiveEdit.setText("5");
        // 25 + 5 = 30, shown in decimal form.
        assertEquals("30.0", triple.totalText.getText().toString());
        triple.openRadio.performClick();
        AppTestSupport.clickText(triple, "Submit");
        // The test also waits for the loader to close, so the reply is handled before the test
        // ends.
        AppTestSupport.idleUntil("the bid and its reply", () -> bids().size() == 2 && !triple.loader.loadingDialog.isShowing());
        assertEquals(List.of("000:25", "555:5"), bids());
        assertEquals("Triple Patti", backend.history.bids.get(0).get("game_name"));
        // 1000 − 30 = 970.
        assertEquals("970", user.get("balance"));
    }

    /** After the close time today's sessions cannot be chosen (tomorrow's can); a total not below the wallet is refused. */
    @Test
    public void closedSessionsAndTheWalletAreChecked() throws Exception {
        // 13:00 is past today's close, so both session radios open disabled.
        backend.bazars.clock = LocalTime.of(13, 0);
        TriplePattiGame triple = (TriplePattiGame) open(TriplePattiGame.class, "Triple Pana", "Triple Patti", R.id.text_v_wallet_triple);
        assertTrue(!triple.openRadio.isEnabled() && !triple.closeRadio.isEnabled());
        user.put("balance", "40");
        // Clicking the wallet text fetches the balance again, now 40.
        triple.findViewById(R.id.text_v_wallet_triple).performClick();
        AppTestSupport.idleUntil("the new balance", () -> "40".equals(((TextView) triple.findViewById(R.id.text_v_wallet_triple)).getText().toString()));
        // Position 1 of the date spinner is tomorrow, whose sessions are enabled again.
        triple.dateSpinner.setSelection(1);
        AppTestSupport.idleUntil("tomorrow's sessions", () -> triple.openRadio.isEnabled() && triple.closeRadio.isEnabled());
        // A stake of 40 against a wallet of 40 is refused, because the total must be strictly less
        // than the wallet.
        triple.oneEdit.setText("40");
        triple.openRadio.performClick();
        AppTestSupport.clickText(triple, "Submit");
        assertEquals("You don't have sufficient wallet amount Please Deposite your account !", ShadowToast.getTextOfLatestToast());
        assertTrue(bids().isEmpty());
    }
}
