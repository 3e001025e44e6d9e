/*
 * Shows office modules with their counts in a RecyclerView. One click listener per created row
 * reads the position tag written in onBindViewHolder and forwards it to the listener field. That
 * field is checked at click time, so setListener can be called before or after rows are created.
 */
package com.elterel.txsupermanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.OfficeStaticBean;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

/**
 * One row per office module with its publication count. Row clicks go to the listener given to
 * setListener.
 */
public class OffiiceStatisticRcvAdapter extends RecyclerView.Adapter<OffiiceStatisticRcvAdapter.ViewHolder> {

    private List<OfficeStaticBean> mlist;
    private RecyclerItemClickManager.OnItemClickListener listener;

    public OffiiceStatisticRcvAdapter(List<OfficeStaticBean> list) {
        // The list is kept without a copy and must be non-null, since getItemCount reads its size
        // directly.
        this.mlist = list;
    }

    public void setListener(RecyclerItemClickManager.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeclassrcv_item, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The int cast unboxes the Integer tag stored by onBindViewHolder.
                    listener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.tv_name.setText(mlist.get(position).getName());
        // Appending "" makes the count a string; if getBsnum returns an int, setText(int) would
        // instead treat it as a string resource id.
        holder.tv_count.setText(mlist.get(position).getBsnum() + "");
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.item_mrv_homeclass);
            tv_count = (TextView) itemView.findViewById(R.id.count_item);
        }
    }
}
