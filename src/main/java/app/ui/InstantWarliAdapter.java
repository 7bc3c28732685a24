/*
 * Binds a list of InstantWarliModel records to RecyclerView rows, one row per model, each inflated
 * from instant_warli_history_adapter_layout. The view holder looks up the row's eleven TextViews
 * once per row view. onBindViewHolder then overwrites every one of them from the model at that
 * position, so a recycled row keeps nothing from its earlier model.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.InstantWarliModel;

import java.util.ArrayList;

public class InstantWarliAdapter extends RecyclerView.Adapter<InstantWarliAdapter.InstantWarliViewHolder> {
    public final Context context;
    /**
     * The list is kept as given and getItemCount reads its size on each call. Changes to it appear
     * only after the adapter is notified.
     */
    public final ArrayList<InstantWarliModel> models;

    public InstantWarliAdapter(Context context, ArrayList<InstantWarliModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public InstantWarliViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the layout's own params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.instant_warli_history_adapter_layout, parent, false);
        return new InstantWarliViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InstantWarliViewHolder holder, int position) {
        InstantWarliModel currentModel = models.get(position);
        holder.bazarName.setText(currentModel.getBazar_name());
        holder.transactionId.setText(currentModel.getTransaction_id());
        // Several values are wrapped in String.valueOf so that a number is shown as text. An int
        // passed straight to setText would instead be looked up as a string resource id.
        holder.roundId.setText(String.valueOf(currentModel.getRound_id()));
        holder.date.setText(currentModel.getDate());
        holder.game.setText(String.valueOf(currentModel.getGame()));
        holder.point.setText(String.valueOf(currentModel.getPoint()));
        holder.status.setText(currentModel.getStatus());
        holder.winningPoint.setText(String.valueOf(currentModel.getWinningPoint()));
        holder.commission.setText(currentModel.getCommission());
        holder.walletTransfer.setText(String.valueOf(currentModel.getWalletTransfer()));
        holder.time.setText(currentModel.getTime());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Holds the row's TextViews so that binding a recycled row does not call findViewById again.
     */
    public static class InstantWarliViewHolder extends RecyclerView.ViewHolder {
        public final TextView bazarName;
        public final TextView transactionId;
        public final TextView roundId;
        public final TextView date;
        public final TextView game;
        public final TextView point;
        public final TextView status;
        public final TextView winningPoint;
        public final TextView commission;
        public final TextView walletTransfer;
        public final TextView time;

        public InstantWarliViewHolder(View itemView) {
            super(itemView);

            bazarName = itemView.findViewById(R.id.tvBazarName);
            transactionId = itemView.findViewById(R.id.tvTransactionId);
            roundId = itemView.findViewById(R.id.tvRoundId);
            date = itemView.findViewById(R.id.tvDate);
            game = itemView.findViewById(R.id.tvGame);
            point = itemView.findViewById(R.id.tvPoint);
            status = itemView.findViewById(R.id.tvStatus);
            winningPoint = itemView.findViewById(R.id.tvWinningPoint);
            commission = itemView.findViewById(R.id.tvCommission);
            walletTransfer = itemView.findViewById(R.id.tvWalletTransfer);
            time = itemView.findViewById(R.id.tvTime);

        }
    }
}
