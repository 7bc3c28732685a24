/*
 * Shows a menu of history and report rows, each opening its own screen. onCreateView binds ten row
 * layouts and ten text views, and it gives each row a click listener that starts an activity by
 * Intent. The deposit and withdraw rows open the same ActivityDepositWithdrawal, and only the
 * deposit row adds an extra. Each onResume shows the loading dialog and requests the show/hide
 * settings, passing this fragment to a ShowHideCallback. The layout and text fields are public and
 * are left set on the fragment for whatever code receives it.
 */
package com.pritador.project.sg.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import data.api.ApiService;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityDepositWithdrawal;
import com.pritador.project.sg.ActivityExchangeHistory;
import com.pritador.project.ls.ActivityGameHistory;
import com.pritador.project.ls.ActivityInstantWarliHistory;
import com.pritador.project.sg.ActivityKingGameReports;
import com.pritador.project.sg.ActivityLotteryHistory;
import com.pritador.project.sg.ActivityRegularBazarHistory;
import com.pritador.project.ls.ReportsFragment;
import com.pritador.project.sg.ActivityDepositWithdrawal;
import com.pritador.project.ls.WalletsReport;

import crypto.CryptoUtil;

import listeners.ShowHideCallback;

import app.ui.LoadingDialogHelper;

public class HistoryFragment extends Fragment {
    public LinearLayout liveGamesLayout, regularBazarLayout, kingBazarLayout, starLineLayout, depositRequestLayout, withdrawRequestLayout,
            accountStatementLayout, exchangeHistoryLayout, lotteryHistoryLayout, instantWarliLayout;
    public TextView liveGamesText, regularBazarText, kingBazarText, starLineText, exchangeHistoryText, lotteryHistoryText,
            depositRequestText, withdrawRequestText, accountStatementText, instantWarliText;
    public LoadingDialogHelper progressDialog;
    public ApiService apiService;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.history_fragment_layout, container, false);

        liveGamesLayout = root.findViewById(R.id.llLiveGamesHistory);
        regularBazarLayout = root.findViewById(R.id.llRegularBazarHistory);
        kingBazarLayout = root.findViewById(R.id.llKingBazarHistory);
        starLineLayout = root.findViewById(R.id.llStarLineHistory);
        depositRequestLayout = root.findViewById(R.id.llDepositRequest);
        withdrawRequestLayout = root.findViewById(R.id.llWithdrawRequest);
        accountStatementLayout = root.findViewById(R.id.llAccountStatement);
        exchangeHistoryLayout = root.findViewById(R.id.llExchangeHistory);
        lotteryHistoryLayout = root.findViewById(R.id.llLotteryHistory);
        instantWarliLayout = root.findViewById(R.id.llInstantWarliHistory);


        liveGamesText = root.findViewById(R.id.tvLiveGamesHistory);
        regularBazarText = root.findViewById(R.id.tvRegularBazarHistory);
        kingBazarText = root.findViewById(R.id.tvlKingBazarHistory);
        starLineText = root.findViewById(R.id.tvStarLineHistory);
        exchangeHistoryText = root.findViewById(R.id.tvExchangeHistory);
        lotteryHistoryText = root.findViewById(R.id.tvLotteryHistory);
        depositRequestText = root.findViewById(R.id.tvDepositRequest);
        withdrawRequestText = root.findViewById(R.id.tvWithdrawRequest);
        accountStatementText = root.findViewById(R.id.tvAccountStatement);
        instantWarliText = root.findViewById(R.id.tvInstantWarliHistory);

        // The Retrofit client comes ready-made from CryptoUtil.getClient() instead of being built
        // here. onResume depends on this field being set first.
        apiService = CryptoUtil.getClient().create(ApiService.class);
        // The dialog is created here because onCreateView runs before onResume, which shows it.
        progressDialog = new LoadingDialogHelper(getActivity());

        liveGamesLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), ActivityGameHistory.class);
            startActivity(ii);
        });

        regularBazarLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), ActivityRegularBazarHistory.class);
            startActivity(ii);
        });

        instantWarliLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), ActivityInstantWarliHistory.class);
            startActivity(ii);
        });

        kingBazarLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), ActivityKingGameReports.class);
            startActivity(ii);
        });

        starLineLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), ReportsFragment.class);
            startActivity(ii);
        });
        // This row differs from the withdraw row only by the boolean extra "hide_withdraw" set to
        // true. The withdraw row sends no extra, so the receiving activity sees whatever default
        // it reads.
        depositRequestLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), ActivityDepositWithdrawal.class);
            ii.putExtra("hide_withdraw", true);
            startActivity(ii);
        });
        withdrawRequestLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), ActivityDepositWithdrawal.class);
            startActivity(ii);
        });
        accountStatementLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), WalletsReport.class);
            startActivity(ii);
        });
        exchangeHistoryLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), ActivityExchangeHistory.class);
            startActivity(ii);
        });
        lotteryHistoryLayout.setOnClickListener(v -> {
            Intent ii = new Intent(getActivity(), ActivityLotteryHistory.class);
            startActivity(ii);
        });


        return root;

    }

    /**
     * This runs on every return to the screen, not only the first, so the show/hide request and
     * the loading dialog repeat each time. The dialog is shown before enqueue so that it is
     * already up while the request is pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        {
            progressDialog.loadingDialog.show();
            apiService.getHistoryShowHide().enqueue(new ShowHideCallback(this));
        }
    }
}
