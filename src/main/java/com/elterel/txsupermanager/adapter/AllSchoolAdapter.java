/*
 * RecyclerView adapter that lists SchoolBean rows using the item_class_work_statistics layout,
 * with fields bound by ButterKnife. Each row shows only the school name and the ivRight image,
 * because tip and proportion are hidden. onBindViewHolder stores the position in the row view's
 * tag, and the click listener set up in onCreateViewHolder reads that tag to report which row was
 * clicked to an optional listener.
 */
package com.elterel.txsupermanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.SchoolBean;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

/**
 * 描述：学校列表适配器
 */

public class AllSchoolAdapter extends RecyclerView.Adapter<AllSchoolAdapter.ViewHolder> {

    /**
     * Held by reference; getDatas returns this same list, so callers can change the rows directly.
     */
    private List<SchoolBean> datas;
    /**
     * May be null, in which case clicks are ignored.
     */
    private RecyclerItemClickManager.OnItemClickListener listener;

    public AllSchoolAdapter(List<SchoolBean> datas) {
        this.datas = datas;
    }

    public List<SchoolBean> getDatas() {
        return datas;
    }

    public void setListener(RecyclerItemClickManager.OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_work_statistics,
                parent, false);
        // One click handler is attached per created view, and it reads the position at click time,
        // so a recycled row reports the position it currently shows.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The tag is always an Integer, because onBindViewHolder sets it before the
                    // row is shown.
                    listener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Has to be set on each bind, since views are reused for other positions.
        holder.itemView.setTag(position);
        SchoolBean data = datas.get(position);
        holder.tvClassName.setText(data.getSchName());
        // The layout is shared with other lists, so the unused views are hidden again on every
        // bind.
        holder.ivTip.setVisibility(View.GONE);
        holder.ivRight.setVisibility(View.VISIBLE);
        holder.tvProportion.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_class_name)
        TextView tvClassName;
        @Bind(R.id.tv_proportion)
        TextView tvProportion;
        @Bind(R.id.iv_tip)
        ImageView ivTip;
        @Bind(R.id.iv_right)
        ImageView ivRight;

        public ViewHolder(View itemView) {
            super(itemView);
            // Uses the generated binder to fill all four fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }

}
