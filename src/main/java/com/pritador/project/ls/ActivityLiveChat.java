/*
 * Shows the live chat layout and nothing more; onCreate only sets activity_live_chat as the
 * content view.
 */
package com.pritador.project.ls;

import android.os.Bundle;

import com.pritador.game.eight.R;

import e.f_2;

public class ActivityLiveChat  extends f_2{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
    }

}
