/*
 * Feeds a RecyclerView with one row per GrowthStudentBean, showing a name, a post count and a
 * circular photo, and reuses the teacher statistics row layout. The adapter works directly on the
 * caller's list, and setDatas replaces or extends that list according to the page number.
 * onBindViewHolder stores each row's position as the item view's tag, so the click listener
 * attached in onCreateViewHolder can report which row was tapped.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.GrowthStudentBean;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentGrowthStatisticsAdapter extends RecyclerView.Adapter<StudentGrowthStatisticsAdapter.ViewHolder> {
    /**
     * This is the caller's own list, not a copy, so changes made by setDatas are visible to the
     * caller and the reverse.
     */
    private List<GrowthStudentBean> datas;
    private Context context;

    public StudentGrowthStatisticsAdapter(List<GrowthStudentBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * The listener is attached only to views created while it is set, so it must be set before the
     * rows are first created.
     */
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_work_statistics, parent, false);
        if (onItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the Integer stored during binding; the cast unboxes it into
                    // the position passed on.
                    onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            });
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is refreshed on every bind because a recycled view can move to a new position.
        holder.itemView.setTag(position);
        GrowthStudentBean data = datas.get(position);
        holder.tvClassName.setText(data.getStuname());
        String count = data.getUsersendcon();
        // A null or empty count is shown as 0, so the label reads "发布量 : 0".
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        holder.tvProportion.setText("发布量 : " + count);
        String photo = ImageUtils.getImageUrl(data.getStuphoto());
        // The image path from getImageUrl is prefixed with BaseURL to form the full address.
        photo = Constants_Api.BaseURL + photo;
        ImageUtils.ShowCircleIV(holder.icon, photo);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Page 1 clears the list before adding, and any other page appends; for example, page 2 with
     * 10 items on top of 10 existing rows gives 20. Nothing here notifies the adapter, so the
     * caller must do that.
     */
    public void setDatas(int page, List<GrowthStudentBean> datas) {
        if (page == 1) this.datas.clear();
        this.datas.addAll(datas);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_class_name)
        TextView tvClassName;
        @Bind(R.id.icon)
        CircleImageView icon;
        @Bind(R.id.tv_proportion)
        TextView tvProportion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
