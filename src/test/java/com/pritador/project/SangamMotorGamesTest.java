/*
 * Checks the motor, sangam and bracket screens, which build panas or pairs from the digits typed,
 * total the bid, refuse bad input and place bids with a local backend. setUp pins the bazar clock
 * at 09:00 and signs in a user holding 1000 points; open builds the screen with its menu extras
 * and waits for the wallet and the dates. Tests then set the screens' fields directly, press
 * Submit and wait for the backend balance to fall, and bids reads what the backend recorded for
 * that user.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.chip.Chip;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.SangamGame;
import com.pritador.project.sg.ActivityDPMotor;
import com.pritador.project.sg.ActivityFullSangam;
import com.pritador.project.sg.ActivityHalfSangam;
import com.pritador.project.sg.ActivityRedBracket;
import com.pritador.project.sg.ActivitySPMotor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Backend;

/** The SP and DP motor, half and full sangam and red bracket screens: their numbers, checks and bids. */
@RunWith(RobolectricTestRunner.class)
public class SangamMotorGamesTest {

    private Backend backend;
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        // The backend must run before the device is set up and the user is added.
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        // At 09:00 both sessions are still open, so the Open and Close radios can be chosen.
        backend.bazars.clock = LocalTime.of(9, 0);
        user = AppTestSupport.signedInUser(backend, "1000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the screen with its menu entry's extras and waits for the wallet and the dates. */
    private <T extends Activity> T open(Class<T> screen, String game, String label, int wallet, int dates) {
        // Robolectric builds the screen through create, start and resume, so it begins loading the
        // wallet and the dates at once.
        T activity = Robolectric.buildActivity(screen, AppTestSupport.gameIntent(screen, game, label)).setup().get();
        AppTestSupport.idleUntil("the wallet and dates", () -> "1000".equals(text(activity, wallet))
                && ((Spinner) activity.findViewById(dates)).getAdapter() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String texts(Activity activity, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // A space is added before every text except the first, so four fields give "a b c d".
            out.append(out.length() > 0 ? " " : "").append(text(activity, id));
        }
        return out.toString();
    }

    /** The user's bids in the stand-in, as "game_name game_type digits:points". */
    private List<String> bids() {
        // Only the signed-in user's bids are kept, ordered as the backend recorded them.
        return backend.history.bids.stream().filter(b -> b.get("user_id").equals(user.get("id")))
                .map(b -> b.get("game_name") + " " + b.get("game_type") + " " + b.get("game") + ":" + b.get("money"))
                .collect(Collectors.toList());
    }

    private void awaitBalance(String balance) {
        // The backend debits the balance only when a bid is accepted, so this wait is also the
        // wait for the bid.
        AppTestSupport.idleUntil("the bid", () -> balance.equals(user.get("balance")));
    }

    @Test
    public void spMotorBidsFourTimesThePointsOnTheFourDigits() {
        ActivitySPMotor screen = open(ActivitySPMotor.class, "SP Motor", "SP Motor", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        assertEquals("Kalyan", text(screen, R.id.text_v_game_app_triple));
        // The screen works out the panas and the total from the edits' text as soon as it changes,
        // which is why the asserts below need no wait.
        screen.fourDigitEdit.setText("1357");
        screen.amountEdit.setText("10");
        // The four panas of the digit set: each leaves out one digit.
        assertEquals("135 137 157 357", texts(screen, R.id.txt_first, R.id.txt_second, R.id.txt_third, R.id.txt_fourth));
        // Four panas at 10 points each give 40, and the balance falls from 1000 to 960.
        assertEquals("4 * 10 = 40", text(screen, R.id.txt_total));
        screen.openRadio.setChecked(true);
        AppTestSupport.clickText(screen, "Submit");
        awaitBalance("960");
        // A single bid carries the four digits and the whole 40, not one bid per pana.
        assertEquals(List.of("SP Motor Open 1357:40"), bids());
    }

    @Test
    public void dpMotorBidsTwelveTimesThePointsAndListsItsTwelvePanas() {
        ActivityDPMotor screen = open(ActivityDPMotor.class, "DP Motor", "DP Motor", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        screen.fourDigitEdit.setText("1234");
        screen.amountEdit.setText("5");
        // 1234 gives twelve DP panas, each pairing two of its digits with one of them repeated.
        assertEquals("112 113 122 114 133 144 223 224 233 244 334 344", texts(screen, R.id.txt_first, R.id.txt_second,
                R.id.txt_third, R.id.txt_fourth, R.id.txt_fifth, R.id.txt_sixth, R.id.txt_7, R.id.txt_8, R.id.txt_9,
                R.id.txt_10, R.id.txt_11, R.id.txt_12));
        // Twelve panas at 5 points each give 60, and 1000 minus 60 leaves 940.
        assertEquals("12 * 5 = 60", text(screen, R.id.txt_total));
        screen.closeRadio.setChecked(true);
        AppTestSupport.clickText(screen, "Submit");
        awaitBalance("940");
        assertEquals(List.of("DP Motor Close 1234:60"), bids());
    }

    /** DP Motor with its dates refused: Submit refuses the bid, closes the loader and frees Submit (no crash). */
    @Test
    public void dpMotorWithoutDatesRefusesTheBidAndLetsTheUserTryAgain() {
        // Every request for dates is refused, so the date spinner is never filled.
        backend.endpoints.put("getBazarDate", form -> {
            throw new Backend.Refusal(500, "No dates");
        });
        ActivityDPMotor screen = Robolectric.buildActivity(ActivityDPMotor.class,
                AppTestSupport.gameIntent(ActivityDPMotor.class, "DP Motor", "DP Motor")).setup().get();
        // The wait is for the refused date request, not for any dates.
        AppTestSupport.idleUntil("the wallet and the refused dates", () -> "1000".equals(text(screen, R.id.text_v_wallet_triple))
                && backend.lastRequest.containsKey("getBazarDate"));
        screen.fourDigitEdit.setText("1234");
        screen.amountEdit.setText("5");
        screen.closeRadio.setChecked(true);
        AppTestSupport.clickText(screen, "Submit");
        // betStatus is "no" after the refusal, the loading dialog is closed and no bid reaches the
        // backend.
        assertEquals("no", screen.betStatus);
        assertFalse(screen.loadingHelper.loadingDialog.isShowing());
        assertEquals(List.of(), bids());
    }

    @Test
    public void motorDigitsMustRiseAndNeedFourOfThem() {
        ActivitySPMotor screen = open(ActivitySPMotor.class, "SP Motor", "SP Motor", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        screen.fourDigitEdit.setText("7");
        // The screen clears the lone digit 7.
        assertEquals("", screen.fourDigitEdit.getText().toString());
        screen.fourDigitEdit.setText("31");
        // 1 is lower than 3, so it is dropped and only 3 remains.
        assertEquals("3", screen.fourDigitEdit.getText().toString());
        screen.fourDigitEdit.setText("356");
        screen.amountEdit.setText("10");
        screen.openRadio.setChecked(true);
        AppTestSupport.clickText(screen, "Submit");
        // The message is found by searching the screen's text, not read from a toast.
        AppTestSupport.idleUntil("the message", () -> AppTestSupport.describe(screen.getWindow().getDecorView())
                .contains("Please enter a 4 digit number"));
        screen.fourDigitEdit.setText("3567");
        // Four panas at 1000 points each come to 4000, which is more than the 1000 in the wallet.
        screen.amountEdit.setText("1000");
        AppTestSupport.clickText(screen, "Submit");
        assertEquals("You don't have sufficient wallet amount Please Deposite your account !", ShadowToast.getTextOfLatestToast());
        // The balance is unchanged and nothing was recorded, so the refusal happens before any
        // request.
        assertEquals("1000", user.get("balance"));
        assertTrue(bids().isEmpty());
    }

    /** Picks the entry from the suggestion list once the stand-in's panas (or the typed digit) fill it. */
    private static void pick(ListView list, String entry) {
        // The list can hold suggestions before the wanted entry arrives, so the wait also requires
        // the entry to be present.
        AppTestSupport.idleUntil("the list of " + entry, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && indexOf(list, entry) >= 0);
        // Clicking by position runs the list's item listener just as a tap would; the view
        // argument is null.
        list.performItemClick(null, indexOf(list, entry), 0);
    }

    private static int indexOf(ListView list, String entry) {
        // Returns the first matching position, or -1 when the entry is absent.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void redBracketBidsTheChosenBrackets() {
        ActivityRedBracket screen = open(ActivityRedBracket.class, "Red Bracket", "Red Bracket", R.id.text_v_wallet_jodi_game,
                R.id.date_architecture);
        AppTestSupport.clickText(screen, "Red brackets");
        // The red brackets the screen lists: each double jodi and the jodi five away from it.
        StringBuilder brackets = new StringBuilder();
        // The chips are read in order, so the order of the expected string matters.
        for (int i = 0; i < screen.zeroChipGroup.getChildCount(); i++) {
            brackets.append(i > 0 ? " " : "").append(((Chip) screen.zeroChipGroup.getChildAt(i)).getText());
        }
        assertEquals("11 16 22 27 33 38 44 49 55 50 66 61 77 72 88 83 99 94 00 05", brackets.toString());
        ((Chip) screen.zeroChipGroup.getChildAt(0)).setChecked(true);
        ((Chip) screen.zeroChipGroup.getChildAt(0)).setChecked(true);
        assertEquals(2, screen.chipGroup.getChildCount());
        screen.amountEt.setText("10");
        // The two chosen brackets, 11 and 16, at 10 points each give 20.
        assertEquals("20", text(screen, R.id.total_tv_jodi));
        AppTestSupport.clickText(screen, "Submit");
        awaitBalance("980");
        assertEquals(List.of("Red Bracket Jodi 11:10", "Red Bracket Jodi 16:10"), bids());
    }

    @Test
    public void halfSangamBidsTheOpenDigitWithTheClosePana() {
        ActivityHalfSangam screen = open(ActivityHalfSangam.class, "Half Sangam", "HALF SANGAM",
                R.id.text_v_wallet_gameAppC_half, R.id.date_half);
        screen.openDigitInput.setText("5");
        pick(screen.openDigitList, "5");
        // Typing part of a pana fills the suggestion list, and pick chooses 123 from it.
        screen.closePanaInput.setText("12");
        pick(screen.closePanaList, "123");
        screen.pointsInput.setText("10");
        screen.addMore.performClick();
        // One pair at 10 points gives 10.
        assertEquals("10", text(screen, R.id.halftotalamount));
        AppTestSupport.clickText(screen, "Submit");
        awaitBalance("990");
        // The open digit and the close pana are joined with a hyphen as the bid's digits.
        assertEquals(List.of("HALF SANGAM HALF SANGAM 5-123:10"), bids());
    }

    @Test
    public void sangamPairsJoinBothSidesAndWaitForAPick() {
        ActivityHalfSangam half = open(ActivityHalfSangam.class, "Half Sangam", "HALF SANGAM",
                R.id.text_v_wallet_gameAppC_half, R.id.date_half);
        // Choosing the Close session swaps the two sides, so the first input now takes an open
        // pana.
        half.findViewById(R.id.close_rd_half).performClick();
        assertEquals("OPEN PANA", text(half, R.id.txt_digit));
        half.openDigitInput.setText("12");
        pick(half.openDigitList, "123");
        half.closePanaInput.setText("5");
        half.pointsInput.setText("10");
        half.addMore.performClick();
        // A typed digit counts only once it is picked from the list, so adding before the pick is
        // refused.
        assertEquals("Please select close digit", ShadowToast.getTextOfLatestToast());
        pick(half.closePanaList, "5");
        half.addMore.performClick();
        // With the sides swapped, the pana comes first and the digit second in the pair.
        assertEquals("123-5", half.bets.get(0).pana);

        ActivityFullSangam full = open(ActivityFullSangam.class, "Full Sangam", "FULL SANGAM",
                R.id.text_v_wallet_gameAppC, R.id.date);
        full.openPanaInput.setText("13");
        // Full sangam needs a pana picked from each list, open and close.
        pick(full.openPanaList, "137");
        full.closePanaInput.setText("45");
        pick(full.closePanaList, "459");
        full.pointsInput.setText("20");
        full.addMoreButton.performClick();
        full.openPanaInput.setText("22");
        full.pointsInput.setText("5");
        full.closePanaInput.setText("45");
        full.addMoreButton.performClick();
        // 22 was typed but never picked, so the second pair is refused and only the first is bid.
        assertEquals("Please select open pana", ShadowToast.getTextOfLatestToast());
        // The bid count stays at 1, so only the 20 points of 137-459 are charged: 1000 minus 20
        // leaves 980.
        assertEquals("1", text(full, R.id.totalbids));
        AppTestSupport.clickText(full, "Submit");
        awaitBalance("980");
        assertEquals(List.of("FULL SANGAM FULL SANGAM 137-459:20"), bids());
    }

    @Test
    public void sangamTileBidsEachDigitWithItsPoints() {
        SangamGame screen = open(SangamGame.class, "Sangam", "Sangam", R.id.text_v_wallet_sangam,
                R.id.city_spinner_architech_sangam);
        screen.zeroBet.setText("20");
        screen.threeBet.setText("15");
        screen.fiveBet.setText("4");
        // Points below 5 are refused with a toast as soon as they are typed, so 4 is left out of
        // the total.
        assertEquals("Bet amount should greater or equal to 5!", ShadowToast.getTextOfLatestToast());
        // 20 plus 15 gives 35.0, shown as a decimal; 1000 minus 35 leaves 965.
        assertEquals("35.0", text(screen, R.id.total_et_sangam));
        AppTestSupport.clickText(screen, "Submit");
        awaitBalance("965");
        // Each digit that has points becomes its own bid, and the digit 5, whose 4 points were
        // refused, gets none.
        assertEquals(List.of("Sangam Sangam 0:20", "Sangam Sangam 3:15"), bids());
    }
}
