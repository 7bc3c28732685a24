/*
 * Fills star_line_result_row rows with the time and result of each StarLineResult, in list order.
 * Rows have no click action, and the list is stored as given, so the caller must notify the
 * adapter after changing it.
 */
package app.bazar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.List;

import model.StarLineResult;

/** The starline results grid (StarLineResultsResponseCallback): each slot's time and result. */
public class StarLineResultAdapter extends RecyclerView.Adapter<StarLineResultAdapter.Holder> {
    private final List<StarLineResult> results;
    private final Context context;

    public StarLineResultAdapter(List<StarLineResult> results, Context context) {
        this.results = results;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView itself adds the row to the parent.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.star_line_result_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes the list directly, and binding reads only the time and result
        // getters.
        StarLineResult result = results.get(position);
        holder.time.setText(result.getTime());
        holder.result.setText(result.getResult());
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView result;

        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.txt_star_line_time);
            result = view.findViewById(R.id.txt_star_line_result);
        }
    }
}
