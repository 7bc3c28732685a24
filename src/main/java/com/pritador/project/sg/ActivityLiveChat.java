/*
 * Shows the live chat screen by inflating its layout; the activity keeps no state and has no logic
 * of its own.
 */
package com.pritador.project.sg;

import android.os.Bundle;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityLiveChat extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_live_chat);
    }
}
