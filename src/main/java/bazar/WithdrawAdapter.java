/*
 * Binds each pending withdrawal into a row showing its date and time, particular and debited
 * amount, and wires the row's Cancel button to a cancelWithdraw call. A reply whose "Code" is
 * "200" removes that row, updates the empty-state text and asks for the balance again through
 * BalanceCallback. The list passed to the constructor is kept by reference, so removals here also
 * change the caller's list.
 */
package bazar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.CancelWithdraw;
import com.pritador.project.sg.ui.CancelWithdrawFragment;

import java.util.ArrayList;

import callbacks.BalanceCallback;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * The pending withdrawal requests of the cancel-withdraw tab, one row each with a Cancel button:
 * the server is told, the row goes and the wallet balance is asked for again.
 */
public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.Holder> {
    public final Context context;
    public final ArrayList<CancelWithdraw> items;
    public final CancelWithdrawFragment fragment;

    public WithdrawAdapter(Context context, ArrayList<CancelWithdraw> items, CancelWithdrawFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_cancel_withdraw, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CancelWithdraw item = items.get(position);
        holder.date.setText(item.getDate() + " " + item.getTime());
        holder.particular.setText(item.getParticular());
        holder.amount.setText(item.getDebited());
        // The listener captures the item, not the position, so a row that has since moved still
        // cancels its own request.
        holder.cancel.setOnClickListener(v -> cancel(item));
    }

    private void cancel(CancelWithdraw item) {
        // The id is read from preferences on each click and reused for the balance refresh below.
        String empId = AppUtils.getPrefs(context).getString("sp_emp_id", null);
        fragment.apiService.cancelWithdraw(empId, item.getId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Error bodies are parsed too, so a refusal's "message" still reaches the
                    // toast.
                    JSONObject reply = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    if (reply.optString("Code").equals("200")) {
                        // The index is looked up again because earlier rows may have been removed
                        // since the bind. If the item is already gone, indexOf gives -1, remove
                        // throws, and the catch prints a trace with no toast.
                        int position = items.indexOf(item);
                        items.remove(position);
                        // notifyItemRemoved updates only that row. For example, removing index 2
                        // of 5 shifts rows 3 and 4 up by one.
                        notifyItemRemoved(position);
                        fragment.empty_txt.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        fragment.apiService.getWalletBalance(empId).enqueue(new BalanceCallback(fragment));
                    }
                    // This runs for both outcomes and shows the server's "message". If the reply
                    // has no "message", optString gives an empty string.
                    Toast.makeText(context, reply.optString("message"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // After a network failure the row stays in place.
                AppUtils.showNetworkError(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One request row. */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView date, particular, amount;
        final Button cancel;

        Holder(View view) {
            super(view);
            date = view.findViewById(R.id.txt_withdraw_date);
            particular = view.findViewById(R.id.txt_withdraw_particular);
            amount = view.findViewById(R.id.txt_withdraw_amount);
            cancel = view.findViewById(R.id.btn_cancel_withdraw);
        }
    }
}
