package com.pritador.project.sg;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.project.sg.pojo.StarLineChoicePanna;

import java.util.ArrayList;

/**
 * The starline DP Motor screen that lists its pannas in PannaChoiceAdapter (app/ui's
 * PannaRemoveClickListener2 names it) is not in the tree; the DP Motor game is sg.ActivityDPMotor,
 * which keeps no panna list. Only the member that listener calls is declared here.
 */
public abstract class ActivityStarLineDPMotor extends AppCompatActivity {

    public abstract void updateTotals(ArrayList<StarLineChoicePanna> pannas, String panna, String points);
}
