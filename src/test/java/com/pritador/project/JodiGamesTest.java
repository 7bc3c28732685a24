/*
 * Drives the jodi bidding screens against the test's Backend, with a signed-in user holding 1000
 * and the bazar clock at 9:00. open waits for the wallet text and a non-empty date spinner, whose
 * view ids the caller passes. Tests either pick jodis by chips or preset kinds, or type digits and
 * points and press "+ Add More" to get the rows; they then submit and compare the recorded bid
 * digits and the balance, which drops by points × number of jodis. Other tests check refusals that
 * send nothing, and one swaps the placeBid endpoint so that it fails once.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityGroupJodi;
import com.pritador.project.ls.ActivityJodiCount;
import com.pritador.project.ls.ActivityRegularBazarGames;
import com.pritador.project.sg.ActivityDigitBasedJodi;
import com.pritador.project.sg.ActivityJodiEvenOdd;
import com.pritador.project.sg.PrimeJodiGamesEX;
import com.pritador.project.sg.pojo.DigitBasedJodi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** The jodi screens (prime, count, even-odd, group, digit based), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JodiGamesTest {

    private Backend backend;
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        user = AppTestSupport.signedInUser(backend, "1000");
        backend.bazars.clock = LocalTime.of(9, 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the screen with its menu entry's extras and waits for the wallet and the dates. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<T> screen, String game, String label, int wallet, int dates)
            throws Exception {
        T page = (T) AppTestSupport.launch(AppTestSupport.gameIntent(screen, game, label));
        // Wallet and dates arrive in separate replies, so each is awaited on its own; any number
        // of dates above zero will do.
        AppTestSupport.idleUntil("the wallet", () -> "1000".equals(((TextView) page.findViewById(wallet)).getText().toString()));
        AppTestSupport.idleUntil("the dates", () -> ((Spinner) page.findViewById(dates)).getCount() > 0);
        return page;
    }

    @Test
    public void primeJodiBidsTheChosenPrimes() throws Exception {
        PrimeJodiGamesEX page = open(PrimeJodiGamesEX.class, "Prime Jodi", "PRIME JODI", R.id.text_v_wallet_jodi_game, R.id.date_architecture);
        // The zero key fills singleZeroChips with the jodis to pick from.
        page.findViewById(R.id.zero_button).performClick();
        ((Chip) page.singleZeroChips.getChildAt(0)).setChecked(true);
        ((Chip) page.singleZeroChips.getChildAt(0)).setChecked(true);
        page.amountEdit.setText("10");
        // The first chip is checked twice; the result is two jodis, "11" and "13", so 2 × 10 = 20.
        assertEquals("20", page.totalText.getText().toString());
        AppTestSupport.clickText(page, "Submit");
        AppTestSupport.idleUntil("the bid", () -> !backend.history.bids.isEmpty());
        assertEquals(List.of("11", "13"), AppTestSupport.bidDigits(backend));
        // 1000 − 20 = 980.
        assertEquals("980", user.get("balance"));
    }

    @Test
    public void primeJodiSentAgainAfterARefusalBidsEachPrimeOnce() throws Exception {
        // Keeps the real endpoint so the replacement can put it back.
        Backend.Endpoint placeBid = backend.endpoints.get("placeBid");
        // The replacement restores the real endpoint and throws a 500 refusal, so only the first
        // submit fails.
        backend.endpoints.put("placeBid", form -> {
            backend.endpoints.put("placeBid", placeBid);
            throw new Backend.Refusal(500, "Try again");
        });
        PrimeJodiGamesEX page = open(PrimeJodiGamesEX.class, "Prime Jodi", "PRIME JODI", R.id.text_v_wallet_jodi_game, R.id.date_architecture);
        page.findViewById(R.id.zero_button).performClick();
        ((Chip) page.singleZeroChips.getChildAt(0)).setChecked(true);
        ((Chip) page.singleZeroChips.getChildAt(0)).setChecked(true);
        page.amountEdit.setText("10");
        AppTestSupport.clickText(page, "Submit");
        // betState back at "no" means the screen accepts another submit after the refusal.
        AppTestSupport.idleUntil("the refusal", () -> "Try again".equals(ShadowToast.getTextOfLatestToast()) && "no".equals(page.betState));
        AppTestSupport.clickText(page, "Submit");
        AppTestSupport.idleUntil("the bid", () -> !backend.history.bids.isEmpty());
        // Each prime is bid once, so two rows, not four, and 20 is debited only once.
        assertEquals(List.of("11", "13"), AppTestSupport.bidDigits(backend));
        assertEquals("980", user.get("balance"));
    }

    @Test
    public void jodiEvenOddBidsEveryJodiOfTheChosenKind() throws Exception {
        ActivityJodiEvenOdd page = open(ActivityJodiEvenOdd.class, "Jodi Even Odd", "JODI EVEN ODD", R.id.text_v_wallet_jodi_game, R.id.date_architecture);
        AppTestSupport.clickText(page, "Odd Odd");
        List<String> chosen = AppTestSupport.texts(page.selectedChipGroup);
        // 5 odd digits × 5 odd digits = 25 jodis.
        assertEquals(25, chosen.size());
        for (String jodi : chosen) {
            assertTrue(jodi, (jodi.charAt(0) - '0') % 2 == 1 && (jodi.charAt(1) - '0') % 2 == 1);
        }
        page.amountEditText.setText("5");
        // 5 points × 25 = 125.
        assertEquals("125", page.totalText.getText().toString());
        AppTestSupport.clickText(page, "Submit");
        AppTestSupport.idleUntil("the bid", () -> backend.history.bids.size() == 25);
        assertEquals(chosen, AppTestSupport.bidDigits(backend));
        // 1000 − 125 = 875.
        assertEquals("875", user.get("balance"));
    }

    @Test
    public void aTotalAtTheBalanceIsRefusedAndNothingIsSent() throws Exception {
        ActivityJodiEvenOdd page = open(ActivityJodiEvenOdd.class, "Jodi Even Odd", "JODI EVEN ODD", R.id.text_v_wallet_jodi_game, R.id.date_architecture);
        AppTestSupport.clickText(page, "Even Even");
        // Even Even gives 5 × 5 = 25 jodis, and 40 × 25 = 1000 equals the balance; a total equal
        // to the balance is still refused.
        page.amountEditText.setText("40");
        AppTestSupport.clickText(page, "Submit");
        assertEquals("You don't have sufficient wallet amount Please Deposite your account !", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so no bid is recorded.
        assertTrue(backend.history.bids.isEmpty());
    }

    /** Types the digits and points, asks the server for the jodis ("+ Add More") and waits for the rows. */
    private void addJodis(Activity page, String field, String digits, String points, int rows) {
        ((EditText) page.findViewById(page.getResources().getIdentifier(field, "id", page.getPackageName()))).setText(digits);
        ((EditText) page.findViewById(R.id.amountEditText)).setText(points);
        AppTestSupport.clickText(page, "+ Add More");
        // txt_bids shows the row count; the wait ends when it equals the expected number of rows.
        AppTestSupport.idleUntil("the jodis", () -> ((TextView) page.findViewById(R.id.txt_bids)).getText().toString().equals(String.valueOf(rows)));
    }

    private static List<String> rows(List<DigitBasedJodi> jodis) {
        // Keeps each jodi's text in list order, so it can be compared with the submitted bid
        // digits.
        List<String> texts = new ArrayList<>();
        for (DigitBasedJodi jodi : jodis) {
            texts.add(jodi.getJodi());
        }
        return texts;
    }

    @Test
    public void digitBasedJodiBidsTheTenJodisOfTheLeftDigit() throws Exception {
        ActivityDigitBasedJodi page = open(ActivityDigitBasedJodi.class, "Digit Based Jodi", "DIGIT BASED JODI", R.id.text_v_wallet_jodi_game, R.id.date_architecture);
        // Left digit 3 gives the ten jodis 30 through 39.
        addJodis(page, "edt_left_digit", "3", "10", 10);
        assertEquals(List.of("30", "31", "32", "33", "34", "35", "36", "37", "38", "39"), rows(page.jodiBids));
        // 10 points × 10 jodis = 100.
        assertEquals("100", page.totalText.getText().toString());
        AppTestSupport.clickText(page, "Submit");
        AppTestSupport.idleUntil("the bid", () -> backend.history.bids.size() == 10);
        assertEquals(List.of("30", "31", "32", "33", "34", "35", "36", "37", "38", "39"), AppTestSupport.bidDigits(backend));
        // 1000 − 100 = 900.
        assertEquals("900", user.get("balance"));
    }

    @Test
    public void digitBasedJodiOnTheRightListsTheJodisEndingInIt() throws Exception {
        ActivityDigitBasedJodi page = open(ActivityDigitBasedJodi.class, "Digit Based Jodi", "DIGIT BASED JODI", R.id.text_v_wallet_jodi_game, R.id.date_architecture);
        addJodis(page, "edt_right_digit", "7", "5", 10);
        // Right digit 7 gives every jodi ending in 7, from 07 to 97.
        assertEquals(List.of("07", "17", "27", "37", "47", "57", "67", "77", "87", "97"), rows(page.jodiBids));
    }

    @Test
    public void aDigitWithoutJodisAddedIsRefused() throws Exception {
        ActivityDigitBasedJodi page = open(ActivityDigitBasedJodi.class, "Digit Based Jodi", "DIGIT BASED JODI", R.id.text_v_wallet_jodi_game, R.id.date_architecture);
        page.leftDigitEdit.setText("3");
        page.amountEdit.setText("10");
        AppTestSupport.clickText(page, "Submit");
        // Typed digits alone are not bids; the list must be filled with "+ Add More" first.
        assertEquals("Please add Jodi with + Add More button", ShadowToast.getTextOfLatestToast());
        page.amountEdit.setText("4");
        AppTestSupport.clickText(page, "+ Add More");
        // 4 points is below the minimum of 5, so no rows are added.
        assertEquals("Bet amount should greater or equal to 5!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.history.bids.isEmpty());
    }

    @Test
    public void jodiCountFromItsMenuTileBidsEveryJodiOfTheEnteredDigits() throws Exception {
        // The game menu's tile puts no "bazar_games": the screen asks for the dates of no bazar.
        Activity menu = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(),
                ActivityRegularBazarGames.class).putExtra("name", "Kalyan").putExtra("open", "10:00 AM").putExtra("close", "12:00 PM"));
        // Waits until the menu shows the bazar name in quotes, i.e. its rows have loaded.
        AppTestSupport.idleUntilShown(menu, "\"Kalyan\"");
        // Scans every touchable view and clicks the one whose text matches the jodi count tile
        // string.
        for (View tile : menu.getWindow().getDecorView().getTouchables()) {
            // The tile, not the server's game row of the same name (whose row, not its text, takes the tap).
            if (tile instanceof TextView && menu.getString(R.string.bazar_tile_jodi_count).contentEquals(((TextView) tile).getText())) {
                tile.performClick();
            }
        }
        Intent started = AppTestSupport.awaitStarted(menu);
        // The started intent carries no "bazar_games" extra.
        assertNull(started.getStringExtra("bazar_games"));
        ActivityJodiCount page = (ActivityJodiCount) AppTestSupport.launch(started);
        AppTestSupport.idleUntil("the dates", () -> page.spinner_dates.getCount() > 0);
        // Digits "12" give every pair of them: 11, 12, 21, 22.
        addJodis(page, "edt_left_digit", "12", "10", 4);
        assertEquals(List.of("11", "12", "21", "22"), rows(page.jodi_list));
        // 10 points × 4 jodis = 40.
        assertEquals("40", page.txt_total.getText().toString());
        AppTestSupport.clickText(page, "Submit");
        AppTestSupport.idleUntil("the bid", () -> backend.history.bids.size() == 4);
        assertEquals(List.of("11", "12", "21", "22"), AppTestSupport.bidDigits(backend));
        // 1000 − 40 = 960.
        assertEquals("960", user.get("balance"));
    }

    @Test
    public void groupJodiBidsTheJodiItsReverseAndItsCuts() throws Exception {
        ActivityGroupJodi page = open(ActivityGroupJodi.class, "Group Jodi", "Group Jodi", R.id.text_v_wallet_jodi_game, R.id.date_architecture);
        addJodis(page, "edt_left_digit", "12", "5", 8);
        // For "12": the jodi, its reverse 21, then cuts that add 5 to a digit mod 10: 17/71 (2→7),
        // 62/26 (1→6) and 67/76 (both).
        List<String> group = List.of("12", "21", "17", "71", "62", "26", "67", "76");
        assertEquals(group, rows(page.selectedJodis));
        AppTestSupport.clickText(page, "Submit");
        AppTestSupport.idleUntil("the bid", () -> backend.history.bids.size() == 8);
        assertEquals(group, AppTestSupport.bidDigits(backend));
        // 5 points × 8 jodis = 40, so 1000 − 40 = 960.
        assertEquals("960", user.get("balance"));
    }
}
