/*
 * Shows one notice text per row from a list of NoticeItem, with the notice board activity serving
 * as the context that inflates item_notice rows. The list is read at bind and count time, so the
 * caller must notify the adapter after changing it.
 */
package app.bazar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityNoticeBoard;

import java.util.List;

import model.NoticeItem;

/** The notice board's rows: one notice text each. */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.Holder> {
    public final List<NoticeItem> notices;
    public final ActivityNoticeBoard board;

    public NoticeAdapter(List<NoticeItem> notices, ActivityNoticeBoard board) {
        this.notices = notices;
        this.board = board;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The board activity serves as the inflater's context, and attachToRoot stays false
        // because RecyclerView attaches the row.
        return new Holder(LayoutInflater.from(board).inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only the note text is bound, and rows have no click action.
        holder.note.setText(notices.get(position).getNote());
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /** One notice row. */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView note;

        Holder(View view) {
            super(view);
            note = view.findViewById(R.id.txt_notice);
        }
    }
}
