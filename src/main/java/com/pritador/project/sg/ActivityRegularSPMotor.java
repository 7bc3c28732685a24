package com.pritador.project.sg;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.project.sg.pojo.RegularChoicePanna;

import java.util.ArrayList;

/**
 * The regular SP Motor screen that lists its pannas in RegularChoicePannaAdapter (app/ui's
 * PannaRemoveClickListener names it) is not in the tree; the SP Motor game is sg.ActivitySPMotor,
 * which keeps no panna list. Only the member that listener calls is declared here.
 */
public abstract class ActivityRegularSPMotor extends AppCompatActivity {

    public abstract void updateTotals(ArrayList<RegularChoicePanna> pannas, String panna, String points, String gameType);
}
