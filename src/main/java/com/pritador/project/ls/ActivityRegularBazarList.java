package com.pritador.project.ls;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.pojo.DataItem;

import java.util.ArrayList;

import ui.BackClickListener;
import ui.BazarListCallback;
import ui.WalletRefreshCallback;

import storage.PrefsStore;
import utils.AppUtils;
import service.ApiService;
import network.ServiceHub;
import dialog.LoadingDialog;

/**
 * Lists the regular bazars. The list and the wallet arrive through callbacks that receive this
 * activity.
 */
public class ActivityRegularBazarList extends AppCompatActivity {

    public RecyclerView bazarRecycler;
    public TextView loadingText;
    public ImageView backImage;
    public TextView walletAmountText;

    public LoadingDialog loader;
    public ApiService api;
    /**
     * Final, so the same list instance lasts for the whole life of the activity.
     */
    public final ArrayList<DataItem> items = new ArrayList<>();
    public String empId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_bazar_list);
        getSupportActionBar().hide();
        PrefsStore prefs = (PrefsStore) AppUtils.prefs(ActivityRegularBazarList.this);
        empId = prefs.getString("sp_emp_id", null);

        backImage = (ImageView) findViewById(R.id.img_back);
        bazarRecycler = (RecyclerView) findViewById(R.id.rvRegularBazar);
        loadingText = (TextView) findViewById(R.id.tvRegularBazarLoading);
        walletAmountText = (TextView) findViewById(R.id.txt_wallet_amount);
        loader = new LoadingDialog(ActivityRegularBazarList.this);

        backImage.setOnClickListener(new BackClickListener(this));

        api = ServiceHub.getInstance().create(ApiService.class);

        loader.dialog.show();
        api.getBazarList("playsatta").enqueue(new BazarListCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs right after onCreate too, so on first start the list and wallet requests are
        // both in flight.
        loader.dialog.show();
        api.getWallet(empId).enqueue(new WalletRefreshCallback(this));
    }
}
