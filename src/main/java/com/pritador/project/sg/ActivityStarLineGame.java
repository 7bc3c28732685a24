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
 * each game). The callback hands the adapter bid, open, date, status, type and tag as its bazar, open, close,
 * time, date and status, so the fields hold those extras in that order.
 */
public class ActivityStarLineGame extends AppCompatActivity {
    public LoadingDialogHelper loadingDialog;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public String bid;
    public String open;
    /** The bazar's close time (the adapter's close). */
    public String date;
    /** The time slot (the adapter's time). */
    public String status;
    /** The playing date (the adapter's date). */
    public String type;
    /** The bazar's status (the adapter's status). */
    public String tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_game);
        getSupportActionBar().hide();
        loadingDialog = new LoadingDialogHelper(this);
        recyclerView = findViewById(R.id.list_star_line_games);
        emptyView = findViewById(R.id.txt_star_line_empty);
        bid = getIntent().getStringExtra("bid");
        open = getIntent().getStringExtra("open");
        date = getIntent().getStringExtra("close");
        status = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("date");
        tag = getIntent().getStringExtra("status");
        ((TextView) findViewById(R.id.txt_star_line_bazar)).setText(bid);
        loadingDialog.loadingDialog.show();
        CryptoUtil.getClient().create(ApiService.class).getStarlineGames(bid).enqueue(new StarLineGameCallback(this));
    }
}
