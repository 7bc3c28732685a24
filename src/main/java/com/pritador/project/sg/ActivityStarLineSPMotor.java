package com.pritador.project.sg;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.project.sg.pojo.StarLineChoicePanna;

import java.util.ArrayList;

/**
 * The starline SP Motor screen that lists its pannas in PannaChoiceAdapter (app/ui's
 * PannaRemoveClickListener2 names it) is not in the tree; the SP Motor game is sg.ActivitySPMotor,
 * which keeps no panna list. Only the member that listener calls is declared here.
 */
public abstract class ActivityStarLineSPMotor extends AppCompatActivity {

    public abstract void updateTotals(ArrayList<StarLineChoicePanna> pannas, String panna, String points);
}
