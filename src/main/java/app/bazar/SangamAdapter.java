/*
 * Shows a list of Bid entries, each row giving the bid's pana, its points and a delete icon. A tap
 * on the icon is passed to the optional OnSangamClickListener along with the row's adapter
 * position. The adapter removes nothing itself, so the listener must change sangams and notify the
 * adapter.
 */
package app.bazar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.ArrayList;

import model.Bid;

public class SangamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<Bid> sangams;

    /**
     * Null until the owner assigns it; delete taps are ignored while it is null.
     */
    public SangamAdapter.OnSangamClickListener clickListener;

    public SangamAdapter(Context context, ArrayList<Bid> sangams) {
        this.context = context;
        this.sangams = sangams;
        // No stable ids, so RecyclerView tracks rows by position only.
        setHasStableIds(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View sangamItemView = LayoutInflater.from(context).inflate(
                R.layout.full_sangam_item_layout, parent, false);
        return new SangamAdapter.SangamHolder(sangamItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SangamAdapter.SangamHolder sangamHolder = (SangamAdapter.SangamHolder) holder;
        Bid item = sangams.get(position);
        sangamHolder.dataText.setText(item.pana);
        // Appending "" turns points into text; a bare int passed to setText would be read as a
        // string resource id.
        sangamHolder.pointsText.setText(item.points+"");

    }

    @Override
    public int getItemCount() {
        return sangams.size();
    }

    /**
     * Inner (non-static) so that onClick can read the adapter's current clickListener.
     */
    public class SangamHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView dataText, pointsText;
        public ImageView deleteButton;

        public SangamHolder(View itemView) {
            super(itemView);
            dataText = itemView.findViewById(R.id.sangamdata);
            pointsText = itemView.findViewById(R.id.points);
            deleteButton = itemView.findViewById(R.id.delete_item);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or a layout is pending, so the listener should check for it before
                // indexing sangams.
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnSangamClickListener {
        void onItemClick(View v, int position);
    }

}
