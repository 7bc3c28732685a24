/*
 * Lists regular bazars. onCreate reads the employee id, finds the views, shows the loading dialog
 * and requests the bazar list for "playsatta"; BazarListCallback receives this activity to handle
 * the reply. Every resume, including the first, shows the dialog again and requests the wallet
 * through WalletRefreshCallback.
 */
package com.pritador.project.ls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataItem;

import java.util.ArrayList;

import ui.BackClickListener;
import ui.BazarListCallback;
import ui.WalletRefreshCallback;

import utils.AppUtils;
import data.api.ApiService;
import network.ApiClient;
import app.ui.LoadingDialogHelper;

public class ActivityRegularBazarList extends AppCompatActivity {

    public RecyclerView bazarRecycler;
    public TextView loadingText;
    public ImageView backImage;
    public TextView walletAmountText;

    public LoadingDialogHelper loader;
    public ApiService api;
    /**
     * Final, so the list object itself is never replaced, though its contents can change.
     */
    public final ArrayList<DataItem> items = new ArrayList<>();
    public String empId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_bazar_list);
        getSupportActionBar().hide();
        SharedPreferences prefs = AppUtils.getPrefs(ActivityRegularBazarList.this);
        empId = prefs.getString("sp_emp_id", null);

        backImage = (ImageView) findViewById(R.id.img_back);
        bazarRecycler = (RecyclerView) findViewById(R.id.rvRegularBazar);
        loadingText = (TextView) findViewById(R.id.tvRegularBazarLoading);
        walletAmountText = (TextView) findViewById(R.id.txt_wallet_amount);
        loader = new LoadingDialogHelper(ActivityRegularBazarList.this);

        backImage.setOnClickListener(new BackClickListener(this));

        // Uses the shared ApiClient, unlike the games screen, which builds its own logging client.
        api = ApiClient.getClient().create(ApiService.class);

        loader.loadingDialog.show();
        api.getBazarList("playsatta").enqueue(new BazarListCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch this runs right after onCreate, so both requests can be in flight under
        // one dialog; nothing here dismisses it.
        loader.loadingDialog.show();
        api.getWallet(empId).enqueue(new WalletRefreshCallback(this));
    }
}
