/*
 * Handles a tap on a game row from BazarGamesAdapter2 by mapping the game's name to the screen for
 * that game. The switch picks an activity class and a display label for each known name; an
 * unknown name leaves the intent null, and the tap does nothing. On a match, the intent carries
 * the raw game name, the label, and the owner's bid, open and close values, and is started from
 * the owner's context.
 */
package app.bazar;

import android.content.Intent;
import android.view.View;

import com.pritador.project.sg.ABRCutGamesEX;
import com.pritador.project.sg.ActivityDigitBasedJodi;
import com.pritador.project.sg.ActivityFullSangam;
import com.pritador.project.ls.ActivityGroupJodi;
import com.pritador.project.sg.ActivityHalfSangam;
import com.pritador.project.ls.ActivityABR100;
import com.pritador.project.ls.ActivityJodiCount;
import com.pritador.project.sg.ActivityJodiEvenOdd;
import com.pritador.project.sg.ActivityRedBracket;
import com.pritador.project.sg.ActivityRegular52PanaChart;
import com.pritador.project.sg.ActivityRegular56PanaChart;
import com.pritador.project.sg.ActivityRegular77Pana9CutChart;
import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;
import com.pritador.project.sg.ActivityRegularChoicePanna;
import com.pritador.project.sg.ActivityDPMotor;
import com.pritador.project.sg.ActivityRegularEvenOddPana;
import com.pritador.project.sg.ActivityRegularFavoritePana;
import com.pritador.project.sg.ActivityRegularLinePanaChart;
import com.pritador.project.sg.ActivityRegularNonFavoritePana;
import com.pritador.project.sg.ActivityRegularPannaDifference;
import com.pritador.project.sg.ActivityRegularPannaFamily;
import com.pritador.project.sg.ActivitySPMotor;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;
import com.pritador.project.sg.ActivityRegularTwoDigitPanel;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;
import com.pritador.project.ls.ActivitySingleDigit;
import com.pritador.project.sg.HalfRedGamesEX;
import com.pritador.project.sg.JodiGamesEX;
import com.pritador.project.sg.PrimeJodiGamesEX;
import com.pritador.project.sg.SinglePattiGamesEX;
import com.pritador.project.sg.TriplePattiGame;
import com.pritador.project.sg.pojo.BazarGamesModel;

public class GameOpenClickListener implements View.OnClickListener {

    public final BazarGamesAdapter2 owner;
    public final BazarGamesAdapter2.GameHolder holder;
    /**
     * Captured at bind time, so the click opens the game the row was showing when it was bound.
     */
    public final BazarGamesModel game;

    public GameOpenClickListener(BazarGamesAdapter2 owner, BazarGamesAdapter2.GameHolder holder, BazarGamesModel game) {
        this.owner = owner; this.holder = holder; this.game = game;
    }

    @Override
    public void onClick(View view) {
        // Both start as null, and only a matching case sets them; the check after the switch
        // relies on this.
        Intent intent = null;
        String name = null;

        // A String switch calls hashCode on its value, so getGameName must not return null or the
        // tap throws a NullPointerException. Matching is exact and case-sensitive: "jodi" or "Jodi
        // " hits no case.
        switch (game.getGameName()) {
            // Each case sets the target class and the label sent as "name". The label's casing is
            // independent of the key: "Jodi" keeps mixed case, while "Prime Jodi" becomes "PRIME
            // JODI".
            case "Jodi": intent = new Intent(owner.context, JodiGamesEX.class); name = "Jodi"; break;
            case "Prime Jodi": intent = new Intent(owner.context, PrimeJodiGamesEX.class); name = "PRIME JODI"; break;
            case "Jodi Count": intent = new Intent(owner.context, ActivityJodiCount.class); name = "JODI COUNT"; break;
            case "Jodi Even Odd": intent = new Intent(owner.context, ActivityJodiEvenOdd.class); name = "JODI EVEN ODD"; break;
            case "Group Jodi": intent = new Intent(owner.context, ActivityGroupJodi.class); name = "Group Jodi"; break;
            case "Digit Based Jodi": intent = new Intent(owner.context, ActivityDigitBasedJodi.class); name = "DIGIT BASED JODI"; break;
            case "Red Bracket": intent = new Intent(owner.context, ActivityRedBracket.class); name = "Red Bracket"; break;
            case "Touch(Chipke) Pana": intent = new Intent(owner.context, ActivityRegularTouchChipkePana.class); name = "TOUCH(CHIPKE) PANA"; break;
            case "Untouch(Bikhre) Pana": intent = new Intent(owner.context, ActivityRegularUntouchBikhrePana.class); name = "UNTOUCH(BIKHRE) PANA"; break;
            case "Even Odd Pana": intent = new Intent(owner.context, ActivityRegularEvenOddPana.class); name = "EVEN ODD PANA"; break;
            // "Single Pana" and "Double Pana" open the same SinglePattiGamesEX screen; the "name"
            // extra ("Single Patti" or "Double Patti") and the "bazar_games" key tell them apart.
            case "Single Pana": intent = new Intent(owner.context, SinglePattiGamesEX.class); name = "Single Patti"; break;
            case "Double Pana": intent = new Intent(owner.context, SinglePattiGamesEX.class); name = "Double Patti"; break;
            // "Triple Pana" goes to its own TriplePattiGame screen rather than SinglePattiGamesEX.
            case "Triple Pana": intent = new Intent(owner.context, TriplePattiGame.class); name = "Triple Patti"; break;
            case "Full Sangam": intent = new Intent(owner.context, ActivityFullSangam.class); name = "FULL SANGAM"; break;
            case "Half Sangam": intent = new Intent(owner.context, ActivityHalfSangam.class); name = "HALF SANGAM"; break;
            case "Half Red": intent = new Intent(owner.context, HalfRedGamesEX.class); name = "HALF RED"; break;
            case "ABR 100": intent = new Intent(owner.context, ActivityABR100.class); name = "ABR 100"; break;
            case "ABR Cut": intent = new Intent(owner.context, ABRCutGamesEX.class); name = "ABR CUT"; break;
            case "DP Motor": intent = new Intent(owner.context, ActivityDPMotor.class); name = "DP Motor"; break;
            case "SP Motor": intent = new Intent(owner.context, ActivitySPMotor.class); name = "SP Motor"; break;
            // "Single Digit" opens ActivitySingleDigit with the label "Single Digits".
            case "Single Digit": intent = new Intent(owner.context, ActivitySingleDigit.class); name = "Single Digits"; break;
            // Labels are sent exactly as written, so the receiving screen gets these strings
            // verbatim.
            case "Pana Family": intent = new Intent(owner.context, ActivityRegularPannaFamily.class); name = "PANA FAMILLY"; break;
            case "Line Pana Chart": intent = new Intent(owner.context, ActivityRegularLinePanaChart.class); name = "LINE PANA CHART"; break;
            case "52 Pana Chart": intent = new Intent(owner.context, ActivityRegular52PanaChart.class); name = "52 PANA CHART"; break;
            case "56 Pana Chart": intent = new Intent(owner.context, ActivityRegular56PanaChart.class); name = "56 PANA CHART"; break;
            case "77 Pana 9 Cut Chart": intent = new Intent(owner.context, ActivityRegular77Pana9CutChart.class); name = "77 PANA 9 CUT CHART"; break;
            case "Two Digit Panel": intent = new Intent(owner.context, ActivityRegularTwoDigitPanel.class); name = "TWO DIGIT PANEL"; break;
            case "Choice Pana": intent = new Intent(owner.context, ActivityRegularChoicePanna.class); name = "CHOICE PANNA"; break;
            case "Non Favorite Pana": intent = new Intent(owner.context, ActivityRegularNonFavoritePana.class); name = "NON FAVORITE PANA"; break;
            case "Favorite Pana": intent = new Intent(owner.context, ActivityRegularFavoritePana.class); name = "FAVORITE PANA"; break;
            case "All Figure Half Red Pana": intent = new Intent(owner.context, ActivityRegularAllFigureHalfRedPana.class); name = "ALL FIGURE HALF RED PANA"; break;
            case "Pana Difference": intent = new Intent(owner.context, ActivityRegularPannaDifference.class); name = "PANA DIFFRENCE"; break;
        }
        // The intent is still null for any name not listed above, so the tap is ignored and
        // nothing starts.
        if (intent == null) {
            return;
        }

        // "bazar_games" carries the original switch key, not the display label.
        intent.putExtra("bazar_games", game.getGameName());
        intent.putExtra("name", name);
        // bid, open and close are read from the owner at tap time rather than when the listener
        // was created, so the adapter's current values are the ones sent.
        intent.putExtra("bid", owner.bid);
        intent.putExtra("open", owner.open);
        intent.putExtra("close", owner.close);
        // Started from owner.context (the adapter's, the game menu) rather than the tapped view's context.
        owner.context.startActivity(intent);
    }
}
