/*
 * Runs each pana chart and pana game screen through the intent its menu entry uses, places bids
 * against the local backend, and checks the bid records and the balance the backend keeps. setUp
 * signs in a user with 1000 points and sets the backend clock to 09:00 so today's sessions are
 * still open. It also caches three pattis for digit 1 in the app's local store. open waits for the
 * wallet and the date spinner before any interaction. awaitBids polls until the backend holds an
 * exact number of bids, because submission finishes off the main thread. In each bid test, the
 * number of panas times the points per pana gives the total deducted.
 */
package com.pritador.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityRegular52PanaChart;
import com.pritador.project.sg.ActivityRegular56PanaChart;
import com.pritador.project.sg.ActivityRegular77Pana9CutChart;
import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;
import com.pritador.project.sg.ActivityRegularLinePanaChart;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.Map;

import backend.Backend;
import helper.NumberChipFactory;

/** The pana charts, touch and untouch panas and all-figure half red pana, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PanaChartsTest {

    private Backend backend;
    private Map<String, String> user;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.setUpDevice();
        user = AppTestSupport.signedInUser(backend, "1000");
        // 09:00 keeps both sessions selectable; aPlayedSessionCannotBeChosen moves the clock to
        // 13:00.
        backend.bazars.clock = LocalTime.of(9, 0);
        // The pattis of digit 1 as the patti screens cache them in the app's store.
        NumberChipFactory store = new NumberChipFactory(RuntimeEnvironment.getApplication());
        for (String patti : new String[]{"128", "137", "146"}) {
            store.insertPatti("1", patti);
        }
        // The store is closed once written; the screens open it again themselves.
        store.close();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the game screen as its menu entry does and waits for the wallet and the dates. */
    private Activity open(Class<?> screen, String game, String label, int wallet, int dates) throws Exception {
        Activity activity = AppTestSupport.launch(AppTestSupport.gameIntent(screen, game, label));
        // The wallet must read the 1000 from setUp and the date spinner must hold two dates,
        // because the clicks that follow depend on both having loaded.
        AppTestSupport.idleUntil("the wallet and dates", () -> "1000".equals(((TextView) activity.findViewById(wallet)).getText().toString())
                && ((Spinner) activity.findViewById(dates)).getCount() == 2);
        return activity;
    }

    /** Digit 1 lists the pattis stored for it; a checked one joins the selection, and the total is points x selected. */
    private void digitOneListsTheStoredPanas(Class<?> screen, String game, String label) throws Exception {
        // All seven screens share the single-game ids for wallet, dates and digit chips, which
        // lets this one helper serve them all.
        Activity activity = open(screen, game, label, R.id.text_v_wallet_single_game, R.id.date_architectureS);
        ChipGroup one = activity.findViewById(R.id.group_chips_single_one);
        activity.findViewById(R.id.one_t).performClick();
        // Only the pattis inserted in setUp appear, in the order they were inserted.
        assertEquals(Arrays.asList("128", "137", "146"), AppTestSupport.texts(one));
        ((Chip) one.getChildAt(1)).setChecked(true);
        assertEquals(Arrays.asList("137"), AppTestSupport.texts(activity.findViewById(R.id.group_top_chips)));
        ((EditText) activity.findViewById(R.id.amount_edt_single)).setText("20");
        // One selected patti at 20 points gives a total of 1 x 20 = 20.
        assertEquals("20", ((TextView) activity.findViewById(R.id.total_tv_single)).getText().toString());
    }

    private void awaitBids(int count) {
        // Bids reach the backend asynchronously, so the test polls for the count instead of
        // reading it once.
        AppTestSupport.idleUntil(count + " bids", () -> backend.history.bids.size() == count);
    }

    /** Opens 52 Pana Chart from the menu, picks the 0 row and puts 5 points on it. */
    private ActivityRegular52PanaChart chart52WithZeroAtFive() throws Exception {
        ActivityRegular52PanaChart chart = (ActivityRegular52PanaChart) open(ActivityRegular52PanaChart.class, "52 Pana Chart",
                "52 PANA CHART", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        // The 0 button selects the row of panas for digit 0.
        chart.findViewById(R.id.zero_button).performClick();
        chart.amountEdit.setText("5");
        return chart;
    }

    @Test
    public void chart52BidsItsFiftyTwoPanas() throws Exception {
        ActivityRegular52PanaChart chart = chart52WithZeroAtFive();
        // 52 panas at 5 points each: 52 x 5 = 260.
        assertEquals("260", chart.totalText.getText().toString());
        chart.openRadio.setChecked(true);
        AppTestSupport.clickText(chart, "Submit");
        awaitBids(52);
        // 1000 - 260 = 740 once all 52 bids are taken.
        assertEquals("740", user.get("balance"));
        assertEquals("137", backend.history.bids.get(0).get("game"));
        // The chart's label is sent as game_name.
        assertEquals("52 PANA CHART", backend.history.bids.get(0).get("game_name"));
    }

    @Test
    public void chart52SubmitWithTheServerDownClosesTheLoaderAndFreesSubmit() throws Exception {
        ActivityRegular52PanaChart chart = chart52WithZeroAtFive();
        chart.openRadio.setChecked(true);
        // Stopping the backend makes the submit request fail; the test checks that the failure
        // still closes the loader and sets submitState back to no.
        backend.stop();
        AppTestSupport.clickText(chart, "Submit");
        // The loader is up right after the click, before the failed request returns.
        assertTrue(chart.progressDialog.loadingDialog.isShowing());
        AppTestSupport.idleUntil("the loader to close", () -> !chart.progressDialog.loadingDialog.isShowing());
        assertEquals("no", chart.submitState);
    }

    @Test
    public void chart56BidsItsFiftySixPanas() throws Exception {
        ActivityRegular56PanaChart chart = (ActivityRegular56PanaChart) open(ActivityRegular56PanaChart.class, "56 Pana Chart",
                "56 PANA CHART", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        chart.findViewById(R.id.zero_button).performClick();
        chart.amountEdit.setText("10");
        // 56 x 10 = 560, which leaves 1000 - 560 = 440.
        assertEquals("560", chart.totalText.getText().toString());
        chart.closeRadio.setChecked(true);
        AppTestSupport.clickText(chart, "Submit");
        awaitBids(56);
        assertEquals("440", user.get("balance"));
        assertEquals("236", backend.history.bids.get(0).get("game"));
        // The Close session is chosen, so game_type reads Close.
        assertEquals("Close", backend.history.bids.get(0).get("game_type"));
    }

    /** The chart's list names 76 different panas (its 77th can't be told from the code), and each is bet once. */
    @Test
    public void chart77BidsEachOfItsPanasOnce() throws Exception {
        ActivityRegular77Pana9CutChart chart = (ActivityRegular77Pana9CutChart) open(ActivityRegular77Pana9CutChart.class,
                "77 Pana 9 Cut Chart", "77 PANA 9 CUT CHART", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        chart.findViewById(R.id.zero_button).performClick();
        chart.amountEdit.setText("5");
        // 76 panas x 5 = 380, which leaves 620.
        assertEquals("380", chart.totalText.getText().toString());
        chart.openRadio.setChecked(true);
        AppTestSupport.clickText(chart, "Submit");
        awaitBids(76);
        assertEquals("620", user.get("balance"));
        assertEquals("128", backend.history.bids.get(0).get("game"));
        // Counting distinct panas checks that no pana in the list is sent twice.
        assertEquals(76, backend.history.bids.stream().map(bid -> bid.get("game")).distinct().count());
    }

    @Test
    public void linePanaChartBidsItsFiftyLinePanas() throws Exception {
        ActivityRegularLinePanaChart chart = (ActivityRegularLinePanaChart) open(ActivityRegularLinePanaChart.class,
                "Line Pana Chart", "LINE PANA CHART", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        chart.findViewById(R.id.zero_button).performClick();
        chart.amountEdt.setText("5");
        // 50 x 5 = 250, which leaves 750.
        assertEquals("250", chart.totalTv.getText().toString());
        ((RadioButton) chart.findViewById(R.id.open_rd)).setChecked(true);
        AppTestSupport.clickText(chart, "Submit");
        awaitBids(50);
        assertEquals("750", user.get("balance"));
        assertEquals("100", backend.history.bids.get(0).get("game"));
    }

    @Test
    public void touchChipkePanaBidsItsSeventyPanas() throws Exception {
        ActivityRegularTouchChipkePana pana = (ActivityRegularTouchChipkePana) open(ActivityRegularTouchChipkePana.class,
                "Touch(Chipke) Pana", "TOUCH(CHIPKE) PANA", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        pana.findViewById(R.id.zero_button).performClick();
        pana.amountEdit.setText("5");
        // 70 x 5 = 350, which leaves 650.
        assertEquals("350", pana.totalText.getText().toString());
        pana.openRadio.setChecked(true);
        AppTestSupport.clickText(pana, "Submit");
        awaitBids(70);
        assertEquals("650", user.get("balance"));
        assertEquals("TOUCH(CHIPKE) PANA", backend.history.bids.get(0).get("game_name"));
    }

    @Test
    public void untouchBikhrePanaBidsItsFiftyPanas() throws Exception {
        ActivityRegularUntouchBikhrePana pana = (ActivityRegularUntouchBikhrePana) open(ActivityRegularUntouchBikhrePana.class,
                "Untouch(Bikhre) Pana", "UNTOUCH(BIKHRE) PANA", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        pana.findViewById(R.id.zero_button).performClick();
        pana.amountEdit.setText("10");
        // 50 x 10 = 500, which leaves 500.
        assertEquals("500", pana.totalTv.getText().toString());
        pana.openRadio.setChecked(true);
        AppTestSupport.clickText(pana, "Submit");
        awaitBids(50);
        assertEquals("500", user.get("balance"));
        assertEquals("135", backend.history.bids.get(0).get("game"));
    }

    /** Untouch Pana: a chip checked and then unchecked (app/ui/UntouchBikhrePanaChipListener2) leaves the bid. */
    @Test
    public void untouchPanaBidsOnlyTheChipsStillChecked() throws Exception {
        ActivityRegularUntouchBikhrePana pana = (ActivityRegularUntouchBikhrePana) open(ActivityRegularUntouchBikhrePana.class,
                "Untouch(Bikhre) Pana", "UNTOUCH(BIKHRE) PANA", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        // The 3 row lists the pattis that another game screen cached.
        pana.numberHelper.insertPatti("3", "148");
        pana.numberHelper.insertPatti("3", "157");
        // The chips for 3 are filled from the store when the 3 button is pressed, so the inserts
        // above must come first.
        pana.findViewById(R.id.three_t).performClick();
        Chip first = (Chip) pana.chipsThree.getChildAt(0);
        Chip second = (Chip) pana.chipsThree.getChildAt(1);
        String kept = second.getText().toString();
        first.setChecked(true);
        second.setChecked(true);
        // Checking both chips and then unchecking the first leaves only the second selected, so a
        // single 10-point bid goes out: 1000 - 10 = 990.
        first.setChecked(false);
        pana.amountEdit.setText("10");
        pana.openRadio.setChecked(true);
        AppTestSupport.clickText(pana, "Submit");
        awaitBids(1);
        assertEquals("990", user.get("balance"));
        assertEquals(kept, backend.history.bids.get(0).get("game"));
    }

    @Test
    public void allFigureHalfRedPanaSendsItsSingleThenDoublePanas() throws Exception {
        ActivityRegularAllFigureHalfRedPana pana = (ActivityRegularAllFigureHalfRedPana) open(ActivityRegularAllFigureHalfRedPana.class,
                "All Figure Half Red Pana", "ALL FIGURE HALF RED PANA", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        pana.findViewById(R.id.zero_button).performClick();
        pana.amountEdit.setText("5");
        // 50 x 5 = 250, which leaves 750.
        assertEquals("250", pana.totalText.getText().toString());
        pana.openRadio.setChecked(true);
        AppTestSupport.clickText(pana, "Submit");
        awaitBids(50);
        assertEquals("750", user.get("balance"));
        // Single panas go out first under the -SP name; the bid at index 40 is already a double
        // pana under the -DP name.
        assertEquals("ALL FIGURE HALF RED PANA-SP", backend.history.bids.get(0).get("game_name"));
        assertEquals("146", backend.history.bids.get(0).get("game"));
        assertEquals("ALL FIGURE HALF RED PANA-DP", backend.history.bids.get(40).get("game_name"));
        assertEquals("227", backend.history.bids.get(40).get("game"));
    }

    @Test
    public void allFigureHalfRedPanaStopsAtARefusedSingleBidAndShowsWhy() throws Exception {
        ActivityRegularAllFigureHalfRedPana pana = (ActivityRegularAllFigureHalfRedPana) open(ActivityRegularAllFigureHalfRedPana.class,
                "All Figure Half Red Pana", "ALL FIGURE HALF RED PANA", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        pana.findViewById(R.id.zero_button).performClick();
        pana.amountEdit.setText("5");
        pana.openRadio.setChecked(true);
        // The balance is lowered after the screen has shown a wallet of 1000, so the screen's own
        // check passes and the refusal comes from the backend.
        user.put("balance", "100");
        AppTestSupport.clickText(pana, "Submit");
        AppTestSupport.idleUntil("the refusal", () -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        // The refused bid stops the run, so no bid is recorded and the balance stays at 100.
        assertTrue(backend.history.bids.isEmpty());
        assertEquals("100", user.get("balance"));
    }

    @Test
    public void chart52DigitOneListsTheStoredPanas() throws Exception {
        digitOneListsTheStoredPanas(ActivityRegular52PanaChart.class, "52 Pana Chart", "52 PANA CHART");
    }

    @Test
    public void chart56DigitOneListsTheStoredPanas() throws Exception {
        digitOneListsTheStoredPanas(ActivityRegular56PanaChart.class, "56 Pana Chart", "56 PANA CHART");
    }

    @Test
    public void chart77DigitOneListsTheStoredPanas() throws Exception {
        digitOneListsTheStoredPanas(ActivityRegular77Pana9CutChart.class, "77 Pana 9 Cut Chart", "77 PANA 9 CUT CHART");
    }

    @Test
    public void linePanaChartDigitOneListsTheStoredPanas() throws Exception {
        digitOneListsTheStoredPanas(ActivityRegularLinePanaChart.class, "Line Pana Chart", "LINE PANA CHART");
    }

    @Test
    public void touchChipkePanaDigitOneListsTheStoredPanas() throws Exception {
        digitOneListsTheStoredPanas(ActivityRegularTouchChipkePana.class, "Touch(Chipke) Pana", "TOUCH(CHIPKE) PANA");
    }

    @Test
    public void untouchBikhrePanaDigitOneListsTheStoredPanas() throws Exception {
        digitOneListsTheStoredPanas(ActivityRegularUntouchBikhrePana.class, "Untouch(Bikhre) Pana", "UNTOUCH(BIKHRE) PANA");
    }

    @Test
    public void allFigureHalfRedPanaDigitOneListsTheStoredPanas() throws Exception {
        digitOneListsTheStoredPanas(ActivityRegularAllFigureHalfRedPana.class, "All Figure Half Red Pana", "ALL FIGURE HALF RED PANA");
    }

    @Test
    public void chartRefusesATotalEqualToTheBalance() throws Exception {
        // The total will be 52 x 5 = 260, exactly the balance; the screen refuses it before
        // sending anything.
        user.put("balance", "260");
        ActivityRegular52PanaChart chart = (ActivityRegular52PanaChart) AppTestSupport.launch(
                AppTestSupport.gameIntent(ActivityRegular52PanaChart.class, "52 Pana Chart", "52 PANA CHART"));
        // launch is used instead of open because open waits for a wallet of 1000.
        AppTestSupport.idleUntil("the wallet", () -> "260".equals(chart.walletText.getText().toString()));
        chart.findViewById(R.id.zero_button).performClick();
        chart.amountEdit.setText("5");
        chart.openRadio.setChecked(true);
        AppTestSupport.clickText(chart, "Submit");
        // The check is made on the screen, so the toast is already there right after the click.
        assertEquals("You don't have sufficient wallet amount Please Deposite your account !", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.history.bids.isEmpty());
    }

    @Test
    public void allFigureHalfRedPanaAsksForTheSessionThenForAPana() throws Exception {
        ActivityRegularAllFigureHalfRedPana pana = (ActivityRegularAllFigureHalfRedPana) open(ActivityRegularAllFigureHalfRedPana.class,
                "All Figure Half Red Pana", "ALL FIGURE HALF RED PANA", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        pana.amountEdit.setText("5");
        AppTestSupport.clickText(pana, "Submit");
        // With points entered but no session chosen, the screen asks for the session first; once
        // Close is chosen and no row is picked, it asks for the pana.
        assertEquals("Please Select Open Or Close!", ShadowToast.getTextOfLatestToast());
        pana.closeRadio.setChecked(true);
        AppTestSupport.clickText(pana, "Submit");
        assertEquals("Please Select Pana", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.history.bids.isEmpty());
    }

    @Test
    public void aPlayedSessionCannotBeChosen() throws Exception {
        // At 13:00 today's sessions count as played, and the screen disables both session radios.
        backend.bazars.clock = LocalTime.of(13, 0);
        ActivityRegularLinePanaChart chart = (ActivityRegularLinePanaChart) open(ActivityRegularLinePanaChart.class,
                "Line Pana Chart", "LINE PANA CHART", R.id.text_v_wallet_single_game, R.id.date_architectureS);
        // The sessions load after the wallet and the dates, so the test waits on the open radio.
        AppTestSupport.idleUntil("today's sessions", () -> !chart.openRadio.isEnabled());
        assertTrue(!chart.closeRadio.isEnabled());
    }
}
