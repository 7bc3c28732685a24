package com.pritador.project.sg;

import android.os.Bundle;
import android.widget.EditText;

import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.UserBidStarLine;

import java.util.ArrayList;

import app.ui.StarLineDpMotorResponseCallback;
import app.ui.StarLineDpResponseCallback;

/**
 * The starline DP Motor game (app.bazar.GameClickListener's "DP Motor" row): the SP Motor screen
 * with the double panas of the entered digits, its wallet reply going through
 * StarLineDpMotorResponseCallback and its bid reply through StarLineDpResponseCallback.
 */
public class ActivityStarLineDPMotor extends ActivityStarLineSPMotor {
    /** The points field, cleared when the server refuses the bid. */
    public EditText inputField;
    /** The panas of the bid last sent. */
    public ArrayList<DataF> bidList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputField = amountEdit;
    }

    /** The double panas of the digits, one of each pair doubled: 123 gives 112, 122, 113, 133, 223 and 233. */
    public static ArrayList<String> dpPanas(String digits) {
        String d = inPanaOrder(digits);
        ArrayList<String> panas = new ArrayList<>();
        for (int i = 0; i < d.length(); i++) {
            for (int j = i + 1; j < d.length(); j++) {
                panas.add("" + d.charAt(i) + d.charAt(i) + d.charAt(j));
                panas.add("" + d.charAt(i) + d.charAt(j) + d.charAt(j));
            }
        }
        return panas;
    }

    @Override
    public ArrayList<String> panasOf(String digits) {
        return dpPanas(digits);
    }

    @Override
    public int minimumDigits() {
        return 2;
    }

    @Override
    public void send(UserBidStarLine bid) {
        bidList = bid.getList_game();
        apiService.placeStarlineBet(bid).enqueue(new StarLineDpResponseCallback(this));
    }

    public void onBidPlaced(String message) {
        showThankYou(message);
    }

    @Override
    public void fetchWallet(String id) {
        apiService.getWalletBalance(id).enqueue(new StarLineDpMotorResponseCallback(this));
    }

    /** The wallet reply. */
    public static void handleResponse(ActivityStarLineDPMotor activity, String body) {
        showWallet(activity.walletView, body);
    }
}
