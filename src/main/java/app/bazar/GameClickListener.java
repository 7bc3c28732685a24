/*
 * Handles a tap on a row bound by GameListAdapter. The row's game name picks an activity class and
 * a display label, and the adapter's bid, open, close, time, date and status strings are copied
 * into the intent as extras. The activity is then started through the adapter's context.
 * GameListAdapter creates one listener per bind, passing itself, the holder and the row's model,
 * so the adapter fields are read at tap time from the adapter that bound the row; a name with no
 * case starts nothing.
 */
package app.bazar;

import android.content.Intent;
import android.view.View;

import com.pritador.project.sg.ActivityRegular52PanaChart;
import com.pritador.project.sg.ActivityRegular56PanaChart;
import com.pritador.project.sg.ActivityRegular77Pana9CutChart;
import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;
import com.pritador.project.sg.ActivityRegularEvenOddPana;
import com.pritador.project.sg.ActivityRegularFavoritePana;
import com.pritador.project.sg.ActivityRegularLinePanaChart;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;
import com.pritador.project.sg.ActivityRegularPannaDifference;
import com.pritador.project.sg.ActivityRegularPannaFamily;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;
import com.pritador.project.sg.ActivityStarLineChoicePanna;
import com.pritador.project.sg.ActivityStarLineDPMotor;
import com.pritador.project.sg.ActivityStarLineGameSingleDigit;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;
import com.pritador.project.sg.ActivityStarLineGameTriplePatti;
import com.pritador.project.sg.ActivityStarLineSPMotor;
import com.pritador.project.sg.ActivityStarLineTwoDigitPanel;
import com.pritador.project.sg.pojo.BazarGamesModel;

public class GameClickListener implements View.OnClickListener {
    public final GameListAdapter adapter;
    public final GameListAdapter.GameHolder holder;
    /**
     * Captured at bind time; only its game name is read here.
     */
    public final BazarGamesModel model;

    @Override
    public void onClick(View v) {
        // Both start null. Every case sets both, and the default returns first, so the extras
        // below are put only on a built intent.
        String name = null;
        Intent intent = null;

        // A null game name throws NullPointerException here before any case is tried.
        switch (model.getGameName()) {

            // Cases match case-sensitively and spell Family and Difference with "Panna", the same
            // spelling GameListAdapter's icon switch uses.
            case "Panna Family":
                intent = new Intent(this.adapter.context, ActivityRegularPannaFamily.class);
                name = "PANA FAMILLY";
                break;

            case "Single Digit":
                intent = new Intent(this.adapter.context, ActivityStarLineGameSingleDigit.class);
                // The label sent as the name extra is not always the row name: Single Digit
                // becomes "Single Digits", and several others are upper-cased.
                name = "Single Digits";
                break;

            case "Single Pana":
                intent = new Intent(this.adapter.context, ActivityStarLineGameSinglePatti.class);
                name = "Single Patti";
                break;

            case "Double Pana":
                // Double Pana opens the same activity class as Single Pana; the two intents differ
                // only in the name extra, "Double Patti" against "Single Patti".
                intent = new Intent(this.adapter.context, ActivityStarLineGameSinglePatti.class);
                name = "Double Patti";
                break;

            case "Triple Pana":
                intent = new Intent(this.adapter.context, ActivityStarLineGameTriplePatti.class);
                name = "Triple Patti";
                break;

            case "Two Digit Panel":
                intent = new Intent(this.adapter.context, ActivityStarLineTwoDigitPanel.class);
                name = "TWO DIGIT PANEL";
                break;

            case "Choice Pana":
                intent = new Intent(this.adapter.context, ActivityStarLineChoicePanna.class);
                name = "CHOICE PANNA";
                break;

            case "SP Motor":
                intent = new Intent(this.adapter.context, ActivityStarLineSPMotor.class);
                name = "SP Motor";
                break;

            case "DP Motor":
                intent = new Intent(this.adapter.context, ActivityStarLineDPMotor.class);
                name = "DP Motor";
                break;

            case "Panna Difference":
                intent = new Intent(this.adapter.context, ActivityRegularPannaDifference.class);
                name = "PANA DIFFRENCE";
                break;

            case "Favorite Pana":
                intent = new Intent(this.adapter.context, ActivityRegularFavoritePana.class);
                name = "FAVORITE PANA";
                break;

            case "Non Favorite Pana":
                intent = new Intent(this.adapter.context, ActivityRegularNonFavoritePana.class);
                name = "NON FAVORITE PANA";
                break;

            case "Even Odd Pana":
                intent = new Intent(this.adapter.context, ActivityRegularEvenOddPana.class);
                name = "EVEN ODD PANA";
                break;

            case "Touch(Chipke) Pana":
                intent = new Intent(this.adapter.context, ActivityRegularTouchChipkePana.class);
                name = "TOUCH(CHIPKE) PANA";
                break;

            case "Untouch(Bikhre) Pana":
                intent = new Intent(this.adapter.context, ActivityRegularUntouchBikhrePana.class);
                name = "UNTOUCH(BIKHRE) PANA";
                break;

            case "Line Pana Chart":
                intent = new Intent(this.adapter.context, ActivityRegularLinePanaChart.class);
                name = "LINE PANA CHART";
                break;

            case "All Figure Half Red Pana":
                intent = new Intent(this.adapter.context, ActivityRegularAllFigureHalfRedPana.class);
                name = "ALL FIGURE HALF RED PANA";
                break;

            case "52 Pana Chart":
                intent = new Intent(this.adapter.context, ActivityRegular52PanaChart.class);
                name = "52 PANA CHART";
                break;

            case "56 Pana Chart":
                intent = new Intent(this.adapter.context, ActivityRegular56PanaChart.class);
                name = "56 PANA CHART";
                break;

            case "77 Pana 9 Cut Chart":
                intent = new Intent(this.adapter.context, ActivityRegular77Pana9CutChart.class);
                name = "77 PANA 9 CUT CHART";
                break;

            // A tap on any other name returns here, leaving the row inert.
            default:
                return;
        }

        intent.putExtra("name", name);
        // bid carries the gameName passed to GameListAdapter's constructor; any extra is null if
        // the adapter was built with null for it.
        intent.putExtra("bid", adapter.bid);
        intent.putExtra("open", adapter.open);
        intent.putExtra("close", adapter.close);
        intent.putExtra("time", adapter.time);
        intent.putExtra("date", adapter.date);
        intent.putExtra("status", adapter.status);
        // startActivity runs on the adapter's context, the same one used to inflate the rows.
        adapter.context.startActivity(intent);
    }

    /**
     * Called from GameListAdapter.onBindViewHolder, once per bind, with the model at that
     * position.
     */
    public GameClickListener(GameListAdapter gameListAdapter, GameListAdapter.GameHolder gameHolder, BazarGamesModel model) {
        this.adapter = gameListAdapter;
        this.holder = gameHolder;
        this.model = model;
    }
}
