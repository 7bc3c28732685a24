/*
 * Robolectric tests that drive the king bazar screens and the starline game, result and bazar-list
 * screens against a local Backend, checking what each screen shows and which bids reach that
 * backend. Each test gets a fresh backend and a user signed in with a balance of 1000, so most
 * tests wait for a wallet view to read 1000 before typing input. Screens are started either from a
 * built intent carrying the extras a list row would put, or by clicking a row and launching the
 * activity that click started. Bids are read back from the backend's bid history filtered by kind,
 * and the user map's balance shows what was charged; refused input is seen through the latest
 * toast and an empty bid list.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityKingBazarList;
import com.pritador.project.ls.ActivityKingGame;
import com.pritador.project.ls.ActivityKingPlayGames;
import com.pritador.project.ls.ActivityStarLineResults;
import com.pritador.project.sg.ActivityKingGameJodi;
import com.pritador.project.sg.ActivityKingGameSangam;
import com.pritador.project.sg.ActivityStarLineBazarList;
import com.pritador.project.sg.ActivityStarLineChoicePanna;
import com.pritador.project.sg.ActivityStarLineDPMotor;
import com.pritador.project.sg.ActivityStarLineSPMotor;
import com.pritador.project.sg.ActivityStarLineGame;
import com.pritador.project.sg.ActivityStarLineGameSingleDigit;
import com.pritador.project.sg.ActivityStarLineGameTriplePatti;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;
import com.pritador.project.sg.ActivityStarLineTwoDigitPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import backend.Backend;

/** The king bazar screens and the starline games, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KingStarlineTest {

    /**
     * Started fresh for each test and stopped in tearDown, so bid history and balances never carry
     * over between tests.
     */
    private Backend backend;
    /**
     * The signed-in account as a map; tests read its "balance" after a bid and one test writes it
     * directly, so it serves as the live balance the screens charge against.
     */
    private Map<String, String> user;

    /**
     * Order matters: the backend must be running before the device setup and before the user is
     * signed in against it with a balance of 1000.
     */
    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        user = AppTestSupport.signedInUser(backend, "1000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a new filtered list on each call, so a polling condition such as bids("king").size()
     * == 1 sees bids recorded after earlier calls; the list order follows the history order, which
     * the motor tests rely on when comparing game values.
     */
    private List<Map<String, String>> bids(String kind) {
        return backend.history.bids.stream().filter(b -> b.get("kind").equals(kind)).collect(Collectors.toList());
    }

    /** The intent a king bazar row puts (app.bazar.BazarBidAdapter) for the stand-in's first king bazar. */
    private static Intent kingGameIntent() {
        // The extras mirror one king bazar row: id "1", name, time, result "45", date and status
        // "1"; kingBazarList test checks the same name and result on the intent a real row click
        // puts.
        return new Intent(RuntimeEnvironment.getApplication(), ActivityKingGame.class).putExtra("bazar_id", "1")
                .putExtra("bazar", "King Morning").putExtra("time", "11:00 AM").putExtra("result", "45")
                .putExtra("date", "2026-01-01").putExtra("status", "1");
    }

    /** Starts the screen the King game entry opens, as that entry starts it. */
    private Activity fromKingGame(int entry) throws Exception {
        // Launches the king game first, then starts the chosen sub-screen from it, so each
        // sub-screen sees the intent chain a user would produce.
        ActivityKingGame game = (ActivityKingGame) AppTestSupport.launch(kingGameIntent());
        // Entry 0 goes through a real click on the first-digit image; entries 1 and 2 call the
        // jodi and sangam handlers directly with a null view.
        if (entry == 0) {
            game.findViewById(R.id.img_first_digit_game).performClick();
        } else if (entry == 1) {
            game.jodi(null);
        } else {
            game.sangam(null);
        }
        // Launches whatever activity the king game started, so the caller casts to the screen it
        // expects for the entry; for entry 1 that is ActivityKingPlayGames, which itself starts
        // the jodi game.
        return AppTestSupport.launch(AppTestSupport.nextStartedActivity(game));
    }

    @Test
    public void kingBazarListShowsTheStandInsBazarsAndARowOpensItsKingGame() throws Exception {
        ActivityKingBazarList list = (ActivityKingBazarList) AppTestSupport.launch(
                new Intent(RuntimeEnvironment.getApplication(), ActivityKingBazarList.class));
        // The list is ready only when both the two king bazars are loaded and the wallet reads the
        // starting 1000, so the first row exists before it is read and clicked.
        AppTestSupport.idleUntil("the king bazars", () -> list.bazarList.size() == 2 && "1000".equals(list.walletView.getText().toString()));
        assertEquals("King Morning", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.txt_king_bazar_name)).getText().toString());
        list.recyclerView.getChildAt(0).performClick();
        Intent next = AppTestSupport.nextStartedActivity(list);
        assertEquals(ActivityKingGame.class.getName(), next.getComponent().getClassName());
        assertEquals("King Morning", next.getStringExtra("bazar"));
        assertEquals("45", next.getStringExtra("result"));
        // Launches the intent the row click produced rather than a hand-built one, so this checks
        // the row's extras end to end.
        ActivityKingGame game = (ActivityKingGame) AppTestSupport.launch(next);
        AppTestSupport.idleUntil("the wallet", () -> "1000".equals(game.walletView.getText().toString()));
        // The game screen shows the bazar name from the "bazar" extra in upper case: "King
        // Morning" becomes "KING MORNING".
        assertEquals("KING MORNING", game.gameNameView.getText().toString());
    }

    @Test
    public void kingFirstDigitBidIsRecordedAndTheBalanceDrops() throws Exception {
        // Entry 0 is the first-digit path, which opens the digit page of ActivityKingPlayGames.
        ActivityKingPlayGames play = (ActivityKingPlayGames) fromKingGame(0);
        // Waits for both the digit field to exist and the wallet to read 1000, so typing does not
        // race the page loading.
        AppTestSupport.idleUntil("the digit page", () -> play.findViewById(R.id.three_et) != null
                && "1000".equals(((TextView) play.findViewById(R.id.text_v_wallet_gameAppC)).getText().toString()));
        ((EditText) play.findViewById(R.id.three_et)).setText("20");
        // The total updates as soon as the field changes and is shown with one decimal place:
        // typing 20 gives "20.0".
        assertEquals("20.0", ((TextView) play.findViewById(R.id.total_et)).getText().toString());
        play.findViewById(R.id.tvPlaceBet).performClick();
        AppTestSupport.idleUntil("the bid", () -> bids("king").size() == 1);
        Map<String, String> bid = bids("king").get(0);
        assertEquals("First Digit", bid.get("game_name"));
        // The "game" value is the digit of the field that got the amount, here 3 from three_et,
        // and money keeps the whole number "20".
        assertEquals("3", bid.get("game"));
        assertEquals("20", bid.get("money"));
        // Balance falls by the bid amount: 1000 - 20 = 980.
        assertEquals("980", user.get("balance"));
    }

    @Test
    public void kingSangamBidIsRecordedAndTheBalanceDrops() throws Exception {
        ActivityKingGameSangam sangam = (ActivityKingGameSangam) fromKingGame(2);
        AppTestSupport.idleUntil("the wallet", () -> "1000".equals(sangam.walletText.getText().toString()));
        // Fifty points on the digit-5 field gives a "Sangam" bid with game "5" and a balance of
        // 1000 - 50 = 950.
        sangam.fiveEt.setText("50");
        sangam.place_bet_sangam(null);
        AppTestSupport.idleUntil("the bid", () -> bids("king").size() == 1);
        assertEquals("Sangam", bids("king").get(0).get("game_name"));
        assertEquals("5", bids("king").get(0).get("game"));
        assertEquals("950", user.get("balance"));
    }

    @Test
    public void kingJodiPageOpensTheJodiGameWhoseBidIsRecorded() throws Exception {
        ActivityKingPlayGames play = (ActivityKingPlayGames) fromKingGame(1);
        // The jodi entry opens ActivityKingPlayGames, which immediately starts
        // ActivityKingGameJodi; the test follows that second start.
        Intent next = AppTestSupport.nextStartedActivity(play);
        assertEquals(ActivityKingGameJodi.class.getName(), next.getComponent().getClassName());
        ActivityKingGameJodi jodi = (ActivityKingGameJodi) AppTestSupport.launch(next);
        // All 100 jodi values must be loaded before the zero group is built from them.
        AppTestSupport.idleUntil("the jodi list and wallet", () -> jodi.responses.size() == 100
                && "1000".equals(jodi.walletText.getText().toString()));
        // Fills the zero group with its 10 chips; checking chip index 7 yields the jodi "07", so
        // the leading digit comes from the group and the trailing digit from the chip's position.
        jodi.zero_tv(null);
        assertEquals(10, jodi.singleZeroGroup.getChildCount());
        ((Chip) jodi.singleZeroGroup.getChildAt(7)).setChecked(true);
        jodi.amountEdit.setText("10");
        // Passes the amount field as the view argument instead of null.
        jodi.place_bet_jodi(jodi.amountEdit);
        AppTestSupport.idleUntil("the bid", () -> bids("king").size() == 1);
        assertEquals("07", bids("king").get(0).get("game"));
        // One 10-point jodi bid leaves 1000 - 10 = 990.
        assertEquals("990", user.get("balance"));
    }

    @Test
    public void kingDigitChecksRefuseATotalBelowTenAndSendNothing() throws Exception {
        ActivityKingPlayGames play = (ActivityKingPlayGames) fromKingGame(0);
        AppTestSupport.idleUntil("the digit page", () -> play.findViewById(R.id.three_et) != null
                && "1000".equals(((TextView) play.findViewById(R.id.text_v_wallet_gameAppC)).getText().toString()));
        ((EditText) play.findViewById(R.id.three_et)).setText("5");
        play.findViewById(R.id.tvPlaceBet).performClick();
        AppTestSupport.idleUntil("the message", () -> "Please Enter amount greater than or equal to 10".equals(
                ShadowToast.getTextOfLatestToast()));
        assertTrue(bids("king").isEmpty());
    }

    /** The intent GameClickListener puts for a starline game row (the adapter's bazar, time, date and status). */
    private static Intent starlineIntent(Class<?> screen, String label) {
        // Carries the extras GameClickListener puts: the game label as "name", the bazar as "bid",
        // open/close times, the 10:00 AM time, today's date and a running status; the label may be
        // null when opening the game list itself.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("name", label).putExtra("bid", "Kalyan")
                .putExtra("open", "10:00 AM").putExtra("close", "12:00 PM").putExtra("time", "10:00 AM")
                .putExtra("date", LocalDate.now().toString()).putExtra("status", "Running For Today");
    }

    /** Picks the first time slot of a starline game once the stand-in's slots are listed. */
    private static void pickFirstSlot(Spinner times, Supplier<String> picked) {
        // The slot spinner is considered ready when its adapter holds exactly 4 entries.
        AppTestSupport.idleUntil("the time slots", () -> times.getAdapter() != null && times.getAdapter().getCount() == 4);
        // Index 1, not 0, is selected as the first slot; the next wait confirms that this index
        // maps to the 10:00 AM slot through the screen's own selected-time field.
        times.setSelection(1);
        AppTestSupport.idleUntil("the slot", () -> "10:00 AM".equals(picked.get()));
    }

    @Test
    public void starlineSingleDigitBidIsRecordedWithItsSlotAndTheBalanceDrops() throws Exception {
        // Sets the backend clock to 9:00, before the 10:00 AM slot this test picks.
        backend.bazars.clock = LocalTime.of(9, 0);
        ActivityStarLineGameSingleDigit game = (ActivityStarLineGameSingleDigit) AppTestSupport.launch(
                starlineIntent(ActivityStarLineGameSingleDigit.class, "Single Digits"));
        AppTestSupport.idleUntil("the wallet", () -> "1000".equals(game.walletText.getText().toString()));
        // The supplier reads the screen's selected-time field, so pickFirstSlot waits until the
        // screen itself has recorded the slot.
        pickFirstSlot(game.timeSpinner, () -> game.selectedTime);
        ((EditText) game.findViewById(R.id.seven_et)).setText("30");
        game.place_bet(null);
        AppTestSupport.idleUntil("the bid", () -> bids("starline").size() == 1);
        Map<String, String> bid = bids("starline").get(0);
        assertEquals("Single Digits", bid.get("game_name"));
        // The amount in seven_et makes the bid's game "7", and the slot time travels in
        // "game_type"; 30 points leave 970.
        assertEquals("7", bid.get("game"));
        assertEquals("10:00 AM", bid.get("game_type"));
        assertEquals("970", user.get("balance"));
    }

    @Test
    public void starlineTriplePattiBidIsRecordedAndTheBalanceDrops() throws Exception {
        backend.bazars.clock = LocalTime.of(9, 0);
        ActivityStarLineGameTriplePatti game = (ActivityStarLineGameTriplePatti) AppTestSupport.launch(
                starlineIntent(ActivityStarLineGameTriplePatti.class, "Triple Patti"));
        AppTestSupport.idleUntil("the wallet", () -> "1000".equals(game.walletText.getText().toString()));
        // This screen keeps its chosen slot in a field named time rather than selectedTime.
        pickFirstSlot(game.timeSpinner, () -> game.time);
        // The amount in the digit-4 field becomes the triple patti "444"; 40 points leave 960.
        game.fourEdit.setText("40");
        game.place_bet_triple(null);
        AppTestSupport.idleUntil("the bid", () -> bids("starline").size() == 1);
        assertEquals("444", bids("starline").get(0).get("game"));
        assertEquals("960", user.get("balance"));
    }

    @Test
    public void starlineDoublePattiBidIsRecordedAndTheBalanceDrops() throws Exception {
        backend.bazars.clock = LocalTime.of(9, 0);
        ActivityStarLineGameSinglePatti game = (ActivityStarLineGameSinglePatti) AppTestSupport.launch(
                starlineIntent(ActivityStarLineGameSinglePatti.class, "Double Patti"));
        AppTestSupport.idleUntil("the wallet", () -> "1000".equals(game.walletText.getText().toString()));
        pickFirstSlot(game.timeSpinner, () -> game.selectedTime);
        // Waits until the local number store returns panas for digit "1" so the chip group built
        // by one_tv is not empty.
        AppTestSupport.idleUntil("the patti list", () -> game.databaseHelper.getNumbers("1").size() > 0);
        game.one_tv(null);
        Chip first = (Chip) game.oneChips.getChildAt(0);
        // The pana is read from the chip rather than hard-coded, and the next check confirms it
        // has exactly two distinct digits, as a double patti must.
        String patti = first.getText().toString();
        assertEquals(2, patti.chars().distinct().count());
        first.setChecked(true);
        game.amountEdit.setText("25");
        // Passes the amount field as the view argument; the recorded game must equal the chip text
        // and 25 points leave 975.
        game.place_bet_single(game.amountEdit);
        AppTestSupport.idleUntil("the bid", () -> bids("starline").size() == 1);
        assertEquals(patti, bids("starline").get(0).get("game"));
        assertEquals("975", user.get("balance"));
    }

    @Test
    public void starlineResultsListTheStandInsSlotsWithTheirResults() throws Exception {
        // Declares a result of "450-9" for the 11:00 AM slot of today's date before the results
        // screen loads.
        backend.results.declare("Starline Bazar", "Kalyan", LocalDate.now().toString(), "450-9", "11:00 AM");
        ActivityStarLineResults results = (ActivityStarLineResults) AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(),
                ActivityStarLineResults.class).putExtra("bazar_id", "1").putExtra("bazar", "Kalyan"));
        // Three rows are expected; the declared 11:00 AM result shows in row 1, and row 2, with
        // nothing declared, shows the masked "***-*".
        AppTestSupport.idleUntil("the results", () -> results.resultsList.getChildCount() == 3
                && "1000".equals(results.walletAmountView.getText().toString()));
        assertEquals("450-9", ((TextView) results.resultsList.getChildAt(1).findViewById(R.id.txt_star_line_result)).getText().toString());
        assertEquals("***-*", ((TextView) results.resultsList.getChildAt(2).findViewById(R.id.txt_star_line_result)).getText().toString());
        // The bazar name is taken from the "bazar" extra and shown in upper case.
        assertEquals("KALYAN", results.bazarNameView.getText().toString());
    }

    @Test
    public void starlineGameListShowsTheStandInsGamesAndARowOpensItsGame() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityStarLineGame.class)
                .putExtra("bid", "Kalyan").putExtra("open", "10:00 AM").putExtra("close", "12:00 PM").putExtra("time", "10:00 AM")
                .putExtra("date", "2026-12-17").putExtra("status", "Running For Today");
        Activity list = AppTestSupport.launch(intent);
        RecyclerView games = list.findViewById(R.id.list_star_line_games);
        AppTestSupport.idleUntil("the games", () -> games.getChildCount() > 0);
        // Eight games are listed; row 0 is labelled "Single Digit" while the intent it starts
        // carries the name "Single Digits", so label and name differ.
        assertEquals(8, games.getAdapter().getItemCount());
        assertEquals("Single Digit", ((TextView) games.getChildAt(0).findViewById(R.id.tvBazarGames)).getText().toString());
        games.getChildAt(0).performClick();
        Intent next = AppTestSupport.nextStartedActivity(list);
        assertEquals(ActivityStarLineGameSingleDigit.class.getName(), next.getComponent().getClassName());
        // The row passes on the time, date and status extras it received, so the fixed date
        // "2026-12-17" comes back unchanged.
        assertEquals("Single Digits", next.getStringExtra("name"));
        assertEquals("10:00 AM", next.getStringExtra("time"));
        assertEquals("2026-12-17", next.getStringExtra("date"));
        assertEquals("Running For Today", next.getStringExtra("status"));
        // Row 5 opens Choice Panna and names it "CHOICE PANNA".
        games.getChildAt(5).performClick();
        next = AppTestSupport.nextStartedActivity(list);
        assertEquals(ActivityStarLineChoicePanna.class.getName(), next.getComponent().getClassName());
        assertEquals("CHOICE PANNA", next.getStringExtra("name"));
    }

    /** Starts Choice Pana as its game-list row does and adds the SP panas of the digits at the left, middle and right places. */
    private ActivityStarLineChoicePanna choicePanaWith(String left, String middle, String right, String points) throws Exception {
        // Uses the same extras as a game-list row, so the screen has a slot time of 10:00 AM
        // without a spinner pick.
        ActivityStarLineChoicePanna game = (ActivityStarLineChoicePanna) AppTestSupport.launch(
                starlineIntent(ActivityStarLineChoicePanna.class, "CHOICE PANNA"));
        AppTestSupport.idleUntil("the wallet", () -> "1000".equals(game.textWallet.getText().toString()));
        // Only the SP box is checked, so the panas listed are single panas; a blank digit field
        // leaves that place open to every allowed digit.
        game.cbSP.setChecked(true);
        game.etLeftDigit.setText(left);
        game.etMiddleDigit.setText(middle);
        game.etRightDigit.setText(right);
        game.etAmount.setText(points);
        // Lists the panas for the entered digits and points; the wait after it confirms the list
        // was filled.
        game.getChoicePannaPattiValidation(null);
        AppTestSupport.idleUntil("the panas", () -> !game.allPannas.isEmpty());
        return game;
    }

    @Test
    public void starlineChoicePanaBidIsRecordedWithItsSlotAndTheBalanceDrops() throws Exception {
        ActivityStarLineChoicePanna game = choicePanaWith("1", "2", "3", "10");
        // Digits 1, 2 and 3 give the single pana "123", so one row at 10 points makes a total of
        // 10.
        assertEquals("10", game.txtTotal.getText().toString());
        game.place_bet_triple(null);
        AppTestSupport.idleUntil("the bid", () -> bids("starline").size() == 1);
        Map<String, String> bid = bids("starline").get(0);
        // The game name joins the label with the chosen kind as "Choice Panna-SP", and the slot
        // time from the intent goes in "game_type".
        assertEquals("Choice Panna-SP", bid.get("game_name"));
        assertEquals("123", bid.get("game"));
        assertEquals("10:00 AM", bid.get("game_type"));
        assertEquals("990", user.get("balance"));
    }

    @Test
    public void choicePanaRowRemovedLowersTheTotalAndIsNotSent() throws Exception {
        ActivityStarLineChoicePanna game = choicePanaWith("1", "2", "", "10");
        List<String> panas = game.allPannas.stream().map(p -> p.getPanna()).collect(Collectors.toList());
        // With the right place blank, digits 1 and 2 give eight SP panas in this order; 8 rows at
        // 10 points make 80.
        assertEquals(Arrays.asList("120", "123", "124", "125", "126", "127", "128", "129"), panas);
        assertEquals("80", game.txtTotal.getText().toString());
        // Deleting the first row, "120", drops the total to 70 and the bid count to 7.
        game.recyclerChoicePanna.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals("70", game.txtTotal.getText().toString());
        assertEquals("7", game.txtBids.getText().toString());
        game.place_bet_triple(null);
        // Each remaining pana is sent as its own bid, so 7 bids arrive, none for "120", and the
        // balance falls by 70 to 930.
        AppTestSupport.idleUntil("the bids", () -> bids("starline").size() == 7);
        assertTrue(bids("starline").stream().noneMatch(b -> b.get("game").equals("120")));
        assertEquals("930", user.get("balance"));
    }

    @Test
    public void starlineTwoDigitPanelSendsEachKindAsItsOwnBidAndTheBalanceDrops() throws Exception {
        ActivityStarLineTwoDigitPanel game = twoDigitPanelListing12At5();
        // Digits "12" give eight single panas and two double panas; 10 panas at 5 points make the
        // total of 50.
        assertEquals(8, game.spPannas.size());
        assertEquals(2, game.dpPannas.size());
        assertEquals("50", game.totalView.getText().toString());
        game.place_bet_triple(null);
        AppTestSupport.idleUntil("the bids", () -> bids("starline").size() == 10);
        // Each kind is sent under its own game name: eight "TWO DIGIT PANEL-SP" bids and the DP
        // bids "112" and "122" in that order.
        assertEquals(8, bids("starline").stream().filter(b -> b.get("game_name").equals("TWO DIGIT PANEL-SP")).count());
        assertEquals(Arrays.asList("112", "122"), bids("starline").stream()
                .filter(b -> b.get("game_name").equals("TWO DIGIT PANEL-DP")).map(b -> b.get("game")).collect(Collectors.toList()));
        assertEquals("950", user.get("balance"));
    }

    @Test
    public void twoDigitPanelStopsAtARefusedFirstKindAndShowsWhy() throws Exception {
        ActivityStarLineTwoDigitPanel game = twoDigitPanelListing12At5();
        // Writing 20 into the user map lowers the balance below both the 40 of the eight SP panas
        // at 5 points and the 50 total.
        user.put("balance", "20");
        game.place_bet_triple(null);
        // The refusal shows "Insufficient balance", no bid of either kind is recorded, and the
        // balance stays at 20.
        AppTestSupport.idleUntil("the message", () -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bids("starline").isEmpty());
        assertEquals("20", user.get("balance"));
    }

    /** Opens the two digit panel and lists the panas of the digits 12 at 5 points once the wallet shows. */
    private ActivityStarLineTwoDigitPanel twoDigitPanelListing12At5() throws Exception {
        ActivityStarLineTwoDigitPanel game = (ActivityStarLineTwoDigitPanel) AppTestSupport.launch(
                starlineIntent(ActivityStarLineTwoDigitPanel.class, "TWO DIGIT PANEL"));
        // Waits for the wallet so the balance is loaded before the panas are listed and later bet.
        AppTestSupport.idleUntil("the wallet", () -> "1000".equals(game.walletView.getText().toString()));
        game.digitsEditText.setText("12");
        game.amountEditText.setText("5");
        game.getTwoDigitPanelValidation(null);
        // The panel is ready once its pana list is filled, which happens only after the wait.
        AppTestSupport.idleUntil("the panas", () -> !game.pannaList.isEmpty());
        return game;
    }

    @Test
    public void twoDigitPanelRefusesFewerThanTwoDigitsAndSendsNothing() throws Exception {
        ActivityStarLineTwoDigitPanel game = (ActivityStarLineTwoDigitPanel) AppTestSupport.launch(
                starlineIntent(ActivityStarLineTwoDigitPanel.class, "TWO DIGIT PANEL"));
        // A single digit is too few; the toast appears straight away, so it is asserted without
        // waiting.
        game.digitsEditText.setText("1");
        game.amountEditText.setText("5");
        game.getTwoDigitPanelValidation(null);
        assertEquals("Please Enter Bid Digits!!!", ShadowToast.getTextOfLatestToast());
        // Betting with an empty list shows the same message, and no panas or bids exist
        // afterwards.
        game.place_bet_triple(null);
        AppTestSupport.idleUntil("the message", () -> "Please Enter Bid Digits!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(game.pannaList.isEmpty() && bids("starline").isEmpty());
    }

    /** Opens the starline game list and taps the row of the game, as a user does. */
    private Activity fromStarlineGameList(String game) throws Exception {
        // A null label is passed because the list screen itself needs no game name.
        Activity list = AppTestSupport.launch(starlineIntent(ActivityStarLineGame.class, null));
        RecyclerView games = list.findViewById(R.id.list_star_line_games);
        // All eight rows must be laid out before the search, since the rows are looked up by child
        // index.
        AppTestSupport.idleUntil("the games", () -> games.getChildCount() == 8);
        // Finds the row whose label equals the requested game and clicks it; the get throws if no
        // row has that label.
        IntStream.range(0, 8).mapToObj(games::getChildAt).filter(row -> game.equals(
                ((TextView) row.findViewById(R.id.tvBazarGames)).getText().toString())).findFirst().get().performClick();
        return AppTestSupport.launch(AppTestSupport.nextStartedActivity(list));
    }

    /** Lists the game's panas of the digits at the points once the wallet shows. */
    private static List<String> listed(ActivityStarLineSPMotor game, String digits, String points) {
        // Accepts any ActivityStarLineSPMotor, which the DP motor tests also pass in, so
        // ActivityStarLineDPMotor must be a subclass of it.
        AppTestSupport.idleUntil("the wallet", () -> "1000".equals(game.walletView.getText().toString()));
        game.digitsEdit.setText(digits);
        game.amountEdit.setText(points);
        // Lists the panas for the entered digits and points; when the input is refused nothing is
        // added and the returned list is empty.
        game.addPannas(null);
        return game.pannas.stream().map(p -> p.getPanna()).collect(Collectors.toList());
    }

    @Test
    public void starlineSpMotorListsTheSinglePanasOfTheDigitsAndBidsThemWithTheSlot() throws Exception {
        ActivityStarLineSPMotor game = (ActivityStarLineSPMotor) fromStarlineGameList("SP Motor");
        // The digits "4213" give four single panas; 4 rows at 10 points make a total of 40.
        assertEquals(Arrays.asList("123", "124", "134", "234"), listed(game, "4213", "10"));
        assertEquals("40", game.totalView.getText().toString());
        AppTestSupport.idleUntil("the rows", () -> game.recyclerView.getChildCount() == 4);
        // Deleting row 0, "123", leaves 3 bids and a total of 30.
        game.recyclerView.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals("30", game.totalView.getText().toString());
        assertEquals("3", game.bidsView.getText().toString());
        game.place_bet_triple(null);
        AppTestSupport.idleUntil("the bids", () -> bids("starline").size() == 3);
        // Only the three remaining panas are sent, in list order, each named "SP Motor" with the
        // 10:00 AM slot, and 30 points leave 970.
        assertEquals(Arrays.asList("124", "134", "234"), bids("starline").stream().map(b -> b.get("game")).collect(Collectors.toList()));
        assertTrue(bids("starline").stream().allMatch(b -> b.get("game_name").equals("SP Motor") && b.get("game_type").equals("10:00 AM")));
        assertEquals("970", user.get("balance"));
    }

    @Test
    public void starlineDpMotorListsTheDoublePanasOfTheDigitsAndBidsThemWithTheSlot() throws Exception {
        ActivityStarLineDPMotor game = (ActivityStarLineDPMotor) fromStarlineGameList("DP Motor");
        // The digits "201" give six double panas in this order; 6 rows at 5 points make 30.
        assertEquals(Arrays.asList("112", "122", "110", "100", "220", "200"), listed(game, "201", "5"));
        assertEquals("30", game.totalView.getText().toString());
        AppTestSupport.idleUntil("the rows", () -> game.recyclerView.getChildCount() == 6);
        // Row 5 is "200", and deleting it lowers the total to 25.
        game.recyclerView.getChildAt(5).findViewById(R.id.ivDelete).performClick();
        assertEquals("25", game.totalView.getText().toString());
        game.place_bet_triple(null);
        AppTestSupport.idleUntil("the bids", () -> bids("starline").size() == 5);
        assertTrue(bids("starline").stream().allMatch(b -> b.get("game_name").equals("DP Motor") && b.get("game_type").equals("10:00 AM")
                && !b.get("game").equals("200")));
        // The five remaining bids of 5 points leave 975.
        assertEquals("975", user.get("balance"));
    }

    @Test
    public void motorGamesRefuseTooFewDigitsAndPointsBelowTheMinimum() throws Exception {
        ActivityStarLineSPMotor sp = (ActivityStarLineSPMotor) AppTestSupport.launch(starlineIntent(ActivityStarLineSPMotor.class, "SP Motor"));
        // Two digits are too few for the SP motor, so nothing is listed and the digits message is
        // shown.
        assertTrue(listed(sp, "12", "10").isEmpty());
        assertEquals("Please Enter Bid Digits!!!", ShadowToast.getTextOfLatestToast());
        ActivityStarLineDPMotor dp = (ActivityStarLineDPMotor) AppTestSupport.launch(starlineIntent(ActivityStarLineDPMotor.class, "DP Motor"));
        // Here the 4 points are below the DP motor's minimum of 5, and that message is the one
        // shown even though only two digits were entered.
        assertTrue(listed(dp, "12", "4").isEmpty());
        assertEquals("Bet amount should greater or equal to 5!", ShadowToast.getTextOfLatestToast());
        // Betting with no listed panas is refused with a prompt to add panas first.
        dp.place_bet_triple(null);
        assertEquals("Please add Panna with + Add More button", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void starlineBazarListShowsTheStandInsBazarsAndARowOpensItsResults() throws Exception {
        ActivityStarLineBazarList list = (ActivityStarLineBazarList) AppTestSupport.launch(
                new Intent(RuntimeEnvironment.getApplication(), ActivityStarLineBazarList.class));
        // Waits until both bazar names and the 1000 wallet are shown on the list screen.
        AppTestSupport.idleUntilShown(list, "Star Kalyan", "Star Mumbai", "1000");
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        // Each row opens its own bazar's results: the slots the stand-in declares for that bazar today.
        String[][] rows = {{"1", "Star Kalyan", "128-1", "***-*"}, {"2", "Star Mumbai", "***-*", "450-9"}};
        // Each row gives its bazar id and name, then the first two slot results; the third slot
        // always reads "***-*".
        for (int row = 0; row < rows.length; row++) {
            // The same list activity is reused for every row, so each click starts a new results
            // screen from it.
            list.recyclerView.getChildAt(row).performClick();
            Intent next = AppTestSupport.nextStartedActivity(list);
            assertEquals(ActivityStarLineResults.class.getName(), next.getComponent().getClassName());
            assertEquals(rows[row][0], next.getStringExtra("bazar_id"));
            assertEquals(rows[row][1], next.getStringExtra("bazar"));
            ActivityStarLineResults results = (ActivityStarLineResults) AppTestSupport.launch(next);
            AppTestSupport.idleUntil("the results", () -> results.resultsList.getChildCount() == 3);
            // The results screen shows the row's bazar name in upper case.
            assertEquals(rows[row][1].toUpperCase(), results.bazarNameView.getText().toString());
            assertEquals(Arrays.asList(rows[row][2], rows[row][3], "***-*"), IntStream.range(0, 3).mapToObj(i ->
                    ((TextView) results.resultsList.getChildAt(i).findViewById(R.id.txt_star_line_result)).getText().toString()).collect(Collectors.toList()));
        }
    }
}
