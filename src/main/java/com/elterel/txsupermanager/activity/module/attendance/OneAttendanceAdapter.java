/*
 * Binds a fixed-order array of count strings to rows. Each row takes its icon and label from
 * parallel static tables at the same index and its count from the array.
 */
package com.elterel.txsupermanager.activity.module.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elterel.txsupermanager.R;

/**
 * One student's attendance totals: the counts arrive as {late, leave early, leave, truancy}, one
 * row each.
 */
public class OneAttendanceAdapter extends RecyclerView.Adapter<OneAttendanceAdapter.ViewHolder> {

    /**
     * Indexed by row position in the same order as counts, so counts may hold at most four entries
     * or binding runs past these tables.
     */
    private static final String[] LABELS = {"迟到", "早退", "请假", "旷课"};
    private static final int[] ICONS = {R.drawable.late, R.drawable.late, R.drawable.leave, R.drawable.truancy};

    /**
     * Held as passed, without a copy; the row count is its length, so it must not be null.
     */
    private String[] counts;

    public OneAttendanceAdapter(String[] counts) {
        this.counts = counts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_attendance, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.icon.setImageResource(ICONS[position]);
        holder.type.setText(LABELS[position]);
        // The count is shown as given, followed by a space and the unit suffix; e.g. "3" shows as
        // "3 次".
        holder.count.setText(counts[position] + " 次");
    }

    @Override
    public int getItemCount() {
        return counts.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView type;
        TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_attendance_type);
            type = (TextView) itemView.findViewById(R.id.tv_attendance_type);
            count = (TextView) itemView.findViewById(R.id.tv_attendance_count);
        }
    }
}
