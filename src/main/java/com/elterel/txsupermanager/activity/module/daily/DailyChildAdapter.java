/*
 * Lists the seven per-category publishing counts of one DailyBean as fixed rows on the detail
 * screen. The bean is given once in the constructor; onBindViewHolder picks the text by position
 * and tags each row view with it, so the click listener can report that position to
 * DailyDetailActivity.onItemClick.
 */
package com.elterel.txsupermanager.activity.module.daily;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.DailyBean;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

public class DailyChildAdapter extends RecyclerView.Adapter<DailyChildAdapter.ViewHolder> {

    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;
    private DailyBean data;

    public DailyChildAdapter(DailyBean data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_right, parent, false);
        // The listener is checked when a row is created, not when it is bound, so it has to be set
        // before the RecyclerView creates rows; DailyDetailActivity sets it before setAdapter.
        if (null != onItemClickListener) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            });
        }
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled view reports its current position, and
        // the Integer cast in the click handler relies on it.
        holder.itemView.setTag(position);

        String str = "";

        // Rows 1 to 7 each show one count; row 0, which the item count of 8 includes, matches no
        // case and keeps the empty string.
        switch (position) {
            case 1:
                str = "班级活动发布" + data.getClassactcon() + "次";
                break;
            case 2:
                str = "班级荣誉发布" + data.getHonorcon() + "次";
                break;
            case 3:
                str = "班级通知发布" + data.getAnnCon() + "次";
                break;
            case 4:
                str = "成长记录发布" + data.getGrowthCon() + "次";
                break;
            case 5:
                str = "今日请假次数" + data.getLeaveCon() + "人";
                break;
            case 6:
                str = "作业备忘发布" + data.getHomWorkCon() + "次";
                break;
            case 7:
                str = "今日考勤" + data.getAttcon() + "个班级";
                break;
        }

        holder.tv.setText(str);

    }

    @Override
    public int getItemCount() {
        return 8;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv)
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
