package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.List;
import java.util.function.Consumer;

import model.LiveResultItem;

/** The live results list (one row per site: name and address) and the tutorials list (title and video address). */
public class LiveResultAdapter extends RecyclerView.Adapter<LiveResultAdapter.Holder> {
    public final Context context;
    public final List<LiveResultItem> items;
    /** Opens a row's address when set (the tutorials list plays the video it names); the live results leave it unset. */
    public Consumer<String> opener;

    public LiveResultAdapter(Context context, List<LiveResultItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_live_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(items.get(position).siteName);
        holder.url.setText(items.get(position).siteUrl);
        if (opener != null) {
            holder.itemView.setOnClickListener(v -> opener.accept(items.get(holder.getAdapterPosition()).siteUrl));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One site row. */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name, url;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_site_name);
            url = view.findViewById(R.id.txt_site_url);
        }
    }
}
