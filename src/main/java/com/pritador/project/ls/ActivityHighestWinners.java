package com.pritador.project.ls;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import data.api.ApiService;

import network.ApiClient;

import app.ui.LoadingDialogHelper;
import t8.WinnersCallback;

import app.bazar.WinnerAdapter;

import model.WinnerItem;

/**
 * Lists the highest winners. WinnersCallback passes the decoded reply to loadHighestWinners.
 */
public class ActivityHighestWinners extends AppCompatActivity {

    public RecyclerView rvHighestWinners;
    /**
     * Final list shared with the adapter. Items are only ever appended, so a second load would add
     * rows after the first batch.
     */
    public final List<WinnerItem> winnerItems = new ArrayList<>();
    //objects
    public LoadingDialogHelper pgDialog;
    //retrofit
    public ApiService mApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highest_winners);
        getSupportActionBar().hide();
        //layout binding-------------------
        rvHighestWinners = findViewById(R.id.rvHighestWinners);
        //objects and variables initialization---------------------
        pgDialog = new LoadingDialogHelper(this);
        //retrofit api service
        mApiService = ApiClient.getClient().create(ApiService.class);
        //show loading dialog
        pgDialog.loadingDialog.show();

        //send HTTP request using retrofit
        mApiService.getHighestWinners().enqueue(new WinnersCallback(this));
    }

    public void back(View vIew) {
        finish();
    }

    /*Load the Highest winners*/
    public static void loadHighestWinners(ActivityHighestWinners highestWinners, String decodedData) {
        // Bad JSON or a missing "name" or "amount" key is printed and reported in a toast. Rows added before the
        // failure stay in the list, but no adapter is set, so nothing is shown.
        try {
            //create json object for the response
            JSONObject responseObject = new JSONObject(decodedData);

            //array object
            JSONArray jsonArray = responseObject.getJSONArray("data");

            //loop to add winners
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                WinnerItem currWinner = new WinnerItem();
                currWinner.name = jsonObject.getString("name");
                currWinner.amount = jsonObject.getString("amount");
                highestWinners.winnerItems.add(currWinner);
            }

            // Bound once, after the loop, with all rows. An empty "data" array gives an empty
            // list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(highestWinners, RecyclerView.VERTICAL, false);
            highestWinners.rvHighestWinners.setLayoutManager(layoutManager);
            //adapter
            RecyclerView.Adapter adapterWinners = new WinnerAdapter(highestWinners.winnerItems,
                    highestWinners);

            //set to recycler view
            highestWinners.rvHighestWinners.setAdapter(adapterWinners);
            adapterWinners.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(highestWinners, "Could not load the winners list", Toast.LENGTH_LONG).show();
        }
    }
}
