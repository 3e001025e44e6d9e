/*
 * Shows classes with their parent-follow counts and forwards row clicks by position. refreshData
 * swaps the contents of the one list the adapter reads and redraws it. The row click handler reads
 * the position from the view tag written in onBindViewHolder.
 */
package com.elterel.txsupermanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.ClassBean;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

/**
 * One row per class with its parent-follow count. The listener is read at click time, so it may be
 * set after the adapter is attached.
 */
public class ParentFollowAdapter extends RecyclerView.Adapter<ParentFollowAdapter.ViewHolder> {

    private List<ClassBean> datas;
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    /**
     * The list is kept, not copied, and must be non-null and mutable, since refreshData clears and
     * refills it in place.
     */
    public ParentFollowAdapter(List<ClassBean> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<ClassBean> getDatas() {
        return datas;
    }

    /**
     * Passing getDatas() here clears the list before the copy and leaves the adapter empty; a null
     * argument throws from addAll after the list is already cleared.
     */
    public void refreshData(List<ClassBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        // Makes the RecyclerView rebind after the in-place change, so callers need not notify it
        // themselves.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_follow, parent, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ClassBean data = datas.get(position);
        holder.className.setText(data.getClassname());
        // The label prefix is followed by getFamfoucs() as returned.
        holder.followCount.setText("家长关注 : " + data.getFamfoucs());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView className;
        TextView followCount;

        public ViewHolder(View itemView) {
            super(itemView);
            className = (TextView) itemView.findViewById(R.id.tv_follow_class);
            followCount = (TextView) itemView.findViewById(R.id.tv_follow_count);
        }
    }
}
