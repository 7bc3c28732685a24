/*
 * Shows a list of FundRequest records in a RecyclerView, one fund_request_data row per item.
 * onCreateViewHolder inflates the row and FundRequestHolder looks up its ten TextViews once;
 * onBindViewHolder then copies the item's fields into them, formats the amount and time, and
 * colours the type label. The list is held by reference, so code that changes it must notify the
 * adapter itself.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.FundRequest;

import java.util.ArrayList;

public class FundRequestAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<FundRequest> items;

    public FundRequestAdapter(Context context, ArrayList<FundRequest> items) {
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fund_request_data, parent, false);
        return new FundRequestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        FundRequestHolder fundRequestHolder = (FundRequestHolder) viewHolder;
        fundRequestHolder.dateText.setText(items.get(position).getDate());
        // The amount string is parsed as a double and passed through AppUtils.round before
        // display, e.g. "1500" is parsed as 1500.0; a non-numeric amount throws
        // NumberFormatException during binding.
        String thirdAmount = String.valueOf(AppUtils.round(Double.parseDouble(items.get(position).getAmount())));
        fundRequestHolder.amountText.setText(thirdAmount);
        fundRequestHolder.statusText.setText(items.get(position).getStatus());
        fundRequestHolder.attachmentText.setText(items.get(position).getAttachment());
        fundRequestHolder.idText.setText(items.get(position).getId());
        fundRequestHolder.adminAllotText.setText(items.get(position).getAdminAllot());
        fundRequestHolder.descriptionText.setText(items.get(position).getNote());
        fundRequestHolder.paymentText.setText(items.get(position).getGet_way());
        // The type is compared ignoring case, so "Deposit" and "DEPOSIT" both get the deposit
        // colour; every other type gets the second colour.
        if (items.get(position).getType().equalsIgnoreCase("deposit")) {
            fundRequestHolder.typeText.setTextColor(Color.parseColor("#25AA31"));
        } else {
            fundRequestHolder.typeText.setTextColor(Color.parseColor("#e52d2b"));
        }
        fundRequestHolder.typeText.setText(items.get(position).getType());


        // A time of exactly one space marks a missing time; otherwise the value is split on spaces
        // and the second piece is shown, so "x 14:05:00" displays "14:05:00", while a value with
        // no space has no second piece and items1[1] throws ArrayIndexOutOfBoundsException.
        if (!items.get(position).getTime().equals(" ")) {
            String dateNotTimeStamp = items.get(position).getTime();
            String[] items1 = dateNotTimeStamp.split(" ");
            String date = items1[0];
            String time = items1[1];
            fundRequestHolder.timeText.setText(time);
        } else {
            fundRequestHolder.timeText.setText("NO Time Available");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the row's TextViews so binding does not repeat findViewById; each field must be
     * paired with its id in the fund_request_data layout.
     */
    public class FundRequestHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView amountText;
        public TextView statusText;
        public TextView attachmentText;
        public TextView idText;
        public TextView adminAllotText;
        public TextView typeText;
        public TextView timeText;
        public TextView paymentText;
        public TextView descriptionText;

        public FundRequestHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.date_tv_found_tv);
            amountText = itemView.findViewById(R.id.amount_tv_found_tv);
            statusText = itemView.findViewById(R.id.status_tv_found_tv);
            attachmentText = itemView.findViewById(R.id.attachment_tv_found_tv);
            adminAllotText = itemView.findViewById(R.id.admin_allot_tv_found_tv);
            idText = itemView.findViewById(R.id.id_tv_found_tv);
            typeText = itemView.findViewById(R.id.type_fund_request);
            timeText = itemView.findViewById(R.id.dtime_tv_found_tv);
            paymentText = itemView.findViewById(R.id.payment_tv_found_tv);
            descriptionText = itemView.findViewById(R.id.description_tv_found_tv);
        }
    }
}
