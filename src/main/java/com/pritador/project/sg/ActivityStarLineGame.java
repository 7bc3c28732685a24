/*
 * Shows one starline bazar's games. onCreate copies the intent's extras into public fields and
 * puts the bazar extra in the header. With the loading dialog showing, it then enqueues the games
 * request for that bazar through StarLineGameCallback.
 */
package com.pritador.project.sg;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LoadingDialogHelper;
import app.ui.StarLineGameCallback;

import com.pritador.game.eight.R;

import crypto.CryptoUtil;
import data.api.ApiService;

/**
 * A starline bazar's game list (app.ui.StarLineGameCallback fills it; app.bazar.GameListAdapter's rows open
 * each game with the extras it was opened with).
 */
public class ActivityStarLineGame extends AppCompatActivity {
    public LoadingDialogHelper loadingDialog;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * The "bid" extra, shown as the screen's title and sent as the key of the games request.
     */
    public String bid;
    public String open;
    /** The bazar's close time. */
    public String close;
    /** The time slot. */
    public String time;
    /** The playing date. */
    public String date;
    /** The bazar's status. */
    public String status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_game);
        getSupportActionBar().hide();
        loadingDialog = new LoadingDialogHelper(this);
        recyclerView = findViewById(R.id.list_star_line_games);
        emptyView = findViewById(R.id.txt_star_line_empty);
        // Each extra is read once here, and a missing one leaves its field null.
        bid = getIntent().getStringExtra("bid");
        open = getIntent().getStringExtra("open");
        close = getIntent().getStringExtra("close");
        time = getIntent().getStringExtra("time");
        date = getIntent().getStringExtra("date");
        status = getIntent().getStringExtra("status");
        ((TextView) findViewById(R.id.txt_star_line_bazar)).setText(bid);
        // The dialog is shown before the request goes out, so it covers the whole wait.
        loadingDialog.loadingDialog.show();
        CryptoUtil.getClient().create(ApiService.class).getStarlineGames(bid).enqueue(new StarLineGameCallback(this));
    }
}
