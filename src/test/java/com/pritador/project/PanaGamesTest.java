/*
 * Drives each pana game screen of a regular bazar through Robolectric against a local backend
 * whose bazar clock is pinned, then checks what the screen shows and which bids the backend
 * records. Every test starts with setUp, which starts the backend, prepares the device and signs
 * in a user holding 1000 points. It then opens a screen through open, fills fields with type and
 * ask or placeFirstChip, presses Submit and waits until the user's balance drops. The backend
 * keeps the user's balance in the map held by user, so awaitBalance and bids read the backend's
 * state directly rather than the screen.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityRegularChoicePanna;
import com.pritador.project.sg.ActivityRegularEvenOddPana;
import com.pritador.project.sg.ActivityRegularFavoritePana;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;
import com.pritador.project.sg.ActivityRegularPannaDifference;
import com.pritador.project.sg.ActivityRegularPannaFamily;
import com.pritador.project.sg.ActivityRegularTwoDigitPanel;
import com.pritador.project.sg.pojo.RegularChoicePanna;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.RegularChoicePannaAdapter;
import backend.Backend;

/** The pana games of a regular bazar, each opened as its menu entry opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PanaGamesTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so no test sees another test's bids or
     * balance.
     */
    private Backend backend;
    /**
     * The backend's own record for the signed-in user, so changes such as a new balance show up
     * here without asking the screen.
     */
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        // The backend must run before the device is set up and the user is signed in, because both
        // talk to it.
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        user = AppTestSupport.signedInUser(backend, "1000");
        // Pinning the bazar clock at 09:00 keeps the sessions open, so the Open radio can be
        // chosen; aClosedSessionCannotBeChosen moves it to 13:00 instead.
        backend.bazars.clock = LocalTime.of(9, 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the game as its menu entry does and waits for the wallet and the dates. */
    private Activity open(Class<?> screen, String label, int wallet, int dates) throws Exception {
        // The game name and the label are both set to the menu label, which is the text the bids
        // later carry as their game name.
        Activity game = AppTestSupport.launch(AppTestSupport.gameIntent(screen, label, label));
        TextView balance = game.findViewById(wallet);
        Spinner spinner = game.findViewById(dates);
        // The screen is ready only when the wallet shows the 1000 points set in setUp and the date
        // spinner holds its two dates; typing or submitting earlier could race the loading
        // requests.
        AppTestSupport.idleUntil("the wallet and dates", () -> "1000".equals(balance.getText().toString())
                && spinner.getAdapter() != null && spinner.getAdapter().getCount() == 2);
        return game;
    }

    /**
     * Works only on ids that are EditText views; any other view fails the cast.
     */
    private static void type(Activity game, int id, String text) {
        ((EditText) game.findViewById(id)).setText(text);
    }

    private static String text(Activity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** The bids the stand-in recorded for the user: "game digits points session" each. */
    private List<String> bids() {
        // The list is not filtered by user, which is enough here because setUp signs in a single
        // user.
        List<String> bids = new ArrayList<>();
        for (Map<String, String> bid : backend.history.bids) {
            bids.add(bid.get("game_name") + " " + bid.get("game") + " " + bid.get("money") + " " + bid.get("game_type"));
        }
        return bids;
    }

    private void awaitBalance(String balance) {
        // The wait polls the backend's record, so it passes once the server has charged the bid,
        // whatever the screen shows.
        AppTestSupport.idleUntil("the balance " + balance, () -> balance.equals(user.get("balance")));
    }

    /** Asks a triple-panel screen (Choice Pana, Two Digit Panel, Family, Difference) for its panas. */
    private static void ask(Activity game, String button, String amount) {
        ((RadioButton) game.findViewById(R.id.open_rd_triple)).setChecked(true);
        // The amount is typed after the Open session is checked and before the button is clicked,
        // because the click reads both.
        type(game, R.id.amountEditText, amount);
        AppTestSupport.clickText(game, button);
    }

    @Test
    public void choicePanaPlacesTheChosenPanas() throws Exception {
        // All four triple-panel screens share the triple wallet and spinner ids, which is why one
        // open call serves them all.
        Activity game = open(ActivityRegularChoicePanna.class, "Choice Pana", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        ((CheckBox) game.findViewById(R.id.cbSP)).setChecked(true);
        type(game, R.id.etLeftDigit, "1");
        type(game, R.id.etMiddleDigit, "2");
        type(game, R.id.etRightDigit, "3");
        // Only SP is checked and the digits are 1, 2 and 3, so Add lists the single pana 123.
        ask(game, "Add", "10");
        // The bid count shows "1" once the listed panas have come back from the backend.
        AppTestSupport.idleUntil("the panas", () -> "1".equals(text(game, R.id.txt_bids)));
        // One pana at 10 points gives a total of 10.
        assertEquals("10", text(game, R.id.txt_total));
        AppTestSupport.clickText(game, "Submit");
        awaitBalance("990");
        // The bid carries the kind after a hyphen in its game name, the digits, the points and the
        // Open session.
        assertEquals(List.of("Choice Panna-SP 123 10 Open"), bids());
    }

    @Test
    public void twoDigitPanelPlacesThePanasHoldingBothDigits() throws Exception {
        Activity game = open(ActivityRegularTwoDigitPanel.class, "Two Digit Panel", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        // Two digits are the shortest input this screen takes; a single digit is refused in
        // twoDigitPanelListsThePanasHoldingBothDigits.
        type(game, R.id.edtSPMotor, "12");
        ask(game, "Add", "10");
        // Ten panas at 10 points each give the total of 100 waited for here.
        AppTestSupport.idleUntil("the panas", () -> "100".equals(text(game, R.id.txt_total)));
        AppTestSupport.clickText(game, "Submit");
        // 1000 minus the 100 charged leaves 900.
        awaitBalance("900");
        assertEquals(10, bids().size());
        // 112 holds the digit 1 twice, so it is placed under the DP kind.
        assertTrue(bids().contains("TWO DIGIT PANEL-DP 112 10 Open"));
    }

    @Test
    public void panaFamilyPlacesThePanasFamily() throws Exception {
        Activity game = open(ActivityRegularPannaFamily.class, "Pana Family", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        // A family needs all three digits; two digits are refused in
        // panaFamilyListsThePanasReachedThroughCuts.
        type(game, R.id.edtSPMotor, "123");
        ask(game, "Add", "5");
        // The family of 123 has eight panas, so 8 at 5 points each makes 40, and the balance falls
        // from 1000 to 960.
        AppTestSupport.idleUntil("the panas", () -> "40".equals(text(game, R.id.txt_total)));
        AppTestSupport.clickText(game, "Submit");
        awaitBalance("960");
        // 678 is the family member in which each digit of 123 is replaced by its cut.
        assertTrue(bids().contains("PANA FAMILLY-SP 678 5 Open"));
    }

    @Test
    public void panaDifferencePlacesThePanasOfTheDifference() throws Exception {
        Activity game = open(ActivityRegularPannaDifference.class, "Pana Difference", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        // A difference of 0 still yields ten panas: 50 at 5 points each is 10 bids.
        type(game, R.id.edtSPMotor, "0");
        ask(game, "Add", "5");
        AppTestSupport.idleUntil("the panas", () -> "50".equals(text(game, R.id.txt_total)));
        AppTestSupport.clickText(game, "Submit");
        awaitBalance("950");
        assertEquals(10, bids().size());
    }

    /** Shows a chip screen's first group, chooses its first chip and places the bid. */
    private void placeFirstChip(Activity game, String amount) {
        // The cast ties this helper to the Even Odd Pana screen; the chip names arrive from the
        // backend after the screen opens, so the group tab is clicked only once they are there.
        AppTestSupport.idleUntil("the Even Even Odd panas", () -> !((ActivityRegularEvenOddPana) game).zeroChipNames.isEmpty());
        AppTestSupport.clickText(game, "Even Even Odd");
        // The Even Even Odd tab fills this group with one chip per pana.
        ViewGroup offered = game.findViewById(R.id.group_chips_single_zero);
        AppTestSupport.idleUntil("the chips", () -> offered.getChildCount() > 0);
        ((RadioButton) game.findViewById(R.id.open_rd)).setChecked(true);
        type(game, R.id.amount_edt_single, amount);
        ((Chip) offered.getChildAt(0)).setChecked(true);
        // With one chip checked, the total equals the typed amount, which shows that the amount
        // and the chip have both been read.
        AppTestSupport.idleUntil("the total", () -> amount.equals(text(game, R.id.total_tv_single)));
        AppTestSupport.clickText(game, "Submit");
    }

    @Test
    public void evenOddPanaPlacesAChosenPana() throws Exception {
        Activity game = open(ActivityRegularEvenOddPana.class, "Even Odd Pana", R.id.text_v_wallet_single_game,
                R.id.date_architectureS);
        // One chip at 20 points takes 20 from the 1000.
        placeFirstChip(game, "20");
        awaitBalance("980");
        assertEquals(1, bids().size());
    }

    /** Shows a list screen's favourite panas (all chosen), leaves out the first one and places the rest. */
    private List<String> placeAllButFirst(Activity game) {
        // Clicking the "0" tab shows the favourite panas, all checked at first.
        AppTestSupport.clickText(game, "0");
        ViewGroup chosen = game.findViewById(R.id.group_top_chips);
        // Sixty chips must be present before one is unchecked, or the later counts would not
        // match.
        AppTestSupport.idleUntil("the chips", () -> chosen.getChildCount() == 60);
        ((RadioButton) game.findViewById(R.id.open_rd)).setChecked(true);
        type(game, R.id.amount_edt_single, "5");
        Chip first = (Chip) chosen.getChildAt(0);
        first.setChecked(false);
        // Sixty panas at 5 points would be 300; leaving out the first gives 59 times 5, that is
        // 295.
        AppTestSupport.idleUntil("the total", () -> "295".equals(text(game, R.id.total_tv_single)));
        AppTestSupport.clickText(game, "Submit");
        // 1000 minus 295 leaves 705.
        awaitBalance("705");
        assertEquals(59, bids().size());
        // The text of the unchecked chip and the first recorded bid let each caller check which
        // pana was left out and which one was placed first.
        return List.of(first.getText().toString(), bids().get(0));
    }

    @Test
    public void favoritePanaPlacesTheChosenFavorites() throws Exception {
        Activity game = open(ActivityRegularFavoritePana.class, "Favorite Pana", R.id.text_v_wallet_single_game,
                R.id.date_architectureS);
        // 137 is left out, so the first bid placed is 236.
        assertEquals(List.of("137", "Favorite Pana 236 5 Open"), placeAllButFirst(game));
    }

    @Test
    public void nonFavoritePanaPlacesTheChosenPanas() throws Exception {
        Activity game = open(ActivityRegularNonFavoritePana.class, "Non Favorite Pana", R.id.text_v_wallet_single_game,
                R.id.date_architectureS);
        // On this screen 128 is left out, and the first bid placed is 146.
        assertEquals(List.of("128", "Non Favorite Pana 146 5 Open"), placeAllButFirst(game));
    }

    /** The panas a triple-panel screen lists after asking the stand-in, in order. */
    private static List<String> listed(Activity game, int id) {
        RecyclerView list = game.findViewById(id);
        // The adapter is set only after the backend answers, so its presence means the list has
        // been filled.
        AppTestSupport.idleUntil("the panas", () -> list.getAdapter() != null);
        List<String> panas = new ArrayList<>();
        // Reads the adapter's pannas field directly, in its own order, rather than the rows laid
        // out on screen.
        for (RegularChoicePanna panna : ((RegularChoicePannaAdapter) list.getAdapter()).pannas) {
            panas.add(panna.getPanna());
        }
        return panas;
    }

    @Test
    public void choicePanaListsThePanasWithTheDigitsInTheirPlaces() throws Exception {
        Activity game = open(ActivityRegularChoicePanna.class, "Choice Pana", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        // Checking SP, DP and TP together lets the list hold panas of all three kinds.
        for (int box : new int[]{R.id.cbSP, R.id.cbDP, R.id.cbTP}) {
            ((CheckBox) game.findViewById(box)).setChecked(true);
        }
        type(game, R.id.etLeftDigit, "1");
        type(game, R.id.etMiddleDigit, "1");
        ask(game, "Add", "5");
        // With left and middle both 1, every listed pana begins with 11, and the triple 111 comes
        // last.
        assertEquals(List.of("110", "112", "113", "114", "115", "116", "117", "118", "119", "111"), listed(game, R.id.rvChoicePanna));
    }

    @Test
    public void choicePanaNeedsAKindOfPana() throws Exception {
        Activity game = open(ActivityRegularChoicePanna.class, "Choice Pana", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        type(game, R.id.etLeftDigit, "1");
        ask(game, "Add", "5");
        // With no kind checked, Add shows this toast, and the test reads it at once with no wait.
        assertEquals("Please Select SP,DP or TP CheckBox", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoDigitPanelListsThePanasHoldingBothDigits() throws Exception {
        Activity game = open(ActivityRegularTwoDigitPanel.class, "Two Digit Panel", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        type(game, R.id.edtSPMotor, "1");
        ask(game, "Add", "5");
        // A single digit is refused with this toast; the screen keeps running, so the same Add
        // button is tried again below.
        assertEquals("Please Enter Bid Digits!!!", ShadowToast.getTextOfLatestToast());
        type(game, R.id.edtSPMotor, "12");
        AppTestSupport.clickText(game, "Add");
        // Each listed pana holds both 1 and 2, including 112 and 122, in which one of them appears
        // twice.
        assertEquals(List.of("120", "123", "124", "125", "126", "127", "128", "129", "112", "122"), listed(game, R.id.rvTwoDigitPanel));
    }

    @Test
    public void panaFamilyListsThePanasReachedThroughCuts() throws Exception {
        Activity game = open(ActivityRegularPannaFamily.class, "Pana Family", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        type(game, R.id.edtSPMotor, "12");
        ask(game, "Add", "5");
        // Two digits are too few for a family, so the same toast as for Two Digit Panel appears.
        assertEquals("Please Enter Bid Digits!!!", ShadowToast.getTextOfLatestToast());
        type(game, R.id.edtSPMotor, "123");
        AppTestSupport.clickText(game, "Add");
        // Eight panas, sorted ascending, reached from 123 by cutting one or more of its digits.
        assertEquals(List.of("123", "128", "137", "178", "236", "268", "367", "678"), listed(game, R.id.rvSPMotor));
    }

    @Test
    public void panaDifferenceListsThePanasWhoseEndsDifferByTheDigit() throws Exception {
        Activity game = open(ActivityRegularPannaDifference.class, "Pana Difference", R.id.text_v_wallet_triple,
                R.id.city_spinner_architech_triple);
        type(game, R.id.edtSPMotor, "9");
        ask(game, "Add", "5");
        // Each listed pana has its first and last digits 9 apart; 190 is among them, and 100 and
        // 110 come at the end.
        assertEquals(List.of("120", "130", "140", "150", "160", "170", "180", "190", "100", "110"), listed(game, R.id.rvSPMotor));
    }

    @Test
    public void evenOddPanaOffersThePanasOfEachPattern() throws Exception {
        Activity game = open(ActivityRegularEvenOddPana.class, "Even Odd Pana", R.id.text_v_wallet_single_game,
                R.id.date_architectureS);
        // The chip names come from the backend, so the tab is clicked only once they have arrived.
        AppTestSupport.idleUntil("the Even Even Odd panas", () -> !((ActivityRegularEvenOddPana) game).zeroChipNames.isEmpty());
        AppTestSupport.clickText(game, "Even Even Odd");
        ViewGroup offered = game.findViewById(R.id.group_chips_single_zero);
        AppTestSupport.idleUntil("the chips", () -> offered.getChildCount() > 0);
        for (int i = 0; i < offered.getChildCount(); i++) {
            String pana = ((TextView) offered.getChildAt(i)).getText().toString();
            // Digit characters start at '0', whose code is 48 and even, so the code of a character
            // has the same parity as its digit: for 245, '2' and '4' are even and '5' is odd.
            assertTrue(pana, pana.charAt(0) % 2 == 0 && pana.charAt(1) % 2 == 0 && pana.charAt(2) % 2 == 1);
        }
        // 245 is the first chip offered under Even Even Odd.
        assertEquals("245", ((TextView) offered.getChildAt(0)).getText().toString());
    }

    @Test
    public void nonFavoritePanaRefusesATotalEqualToTheWallet() throws Exception {
        // Sixty panas at 5 points make exactly 300, so the total equals the wallet.
        user.put("balance", "300");
        Activity game = AppTestSupport.launch(AppTestSupport.gameIntent(ActivityRegularNonFavoritePana.class,
                "Non Favorite Pana", "Non Favorite Pana"));
        AppTestSupport.idleUntil("the wallet", () -> "300".equals(text(game, R.id.text_v_wallet_single_game)));
        // The wait below stands in for the open helper here, because open expects a balance of
        // 1000.
        AppTestSupport.clickText(game, "0");
        ((RadioButton) game.findViewById(R.id.open_rd)).setChecked(true);
        type(game, R.id.amount_edt_single, "5");
        // At 300 all sixty panas are still checked, so the total equals the wallet.
        AppTestSupport.idleUntil("the total", () -> "300".equals(text(game, R.id.total_tv_single)));
        AppTestSupport.clickText(game, "Submit");
        // A total equal to the wallet is refused as well, not only a total above it.
        assertEquals("You don't have sufficient wallet amount Please Deposite your account !", ShadowToast.getTextOfLatestToast());
        // No bid reaches the backend, so the refusal happens before any request is sent.
        assertTrue(bids().isEmpty());
    }

    @Test
    public void aClosedSessionCannotBeChosen() throws Exception {
        // At 13:00 both sessions are closed, so neither radio can be chosen.
        backend.bazars.clock = LocalTime.of(13, 0);
        Activity game = open(ActivityRegularFavoritePana.class, "Favorite Pana", R.id.text_v_wallet_single_game,
                R.id.date_architectureS);
        // Only the Open radio is awaited, because both are disabled once the session times have
        // loaded.
        AppTestSupport.idleUntil("the sessions", () -> !game.findViewById(R.id.open_rd).isEnabled());
        assertTrue(!game.findViewById(R.id.close_rd).isEnabled());
    }
}
