/*
 * Feeds a RecyclerView with leave records, one row per LeaveBean, showing the date range, the
 * decoded reason and the requester's name. The adapter holds the caller's list directly: setDatas
 * clears it for page 1 and appends otherwise, and getDatas returns that same list.
 * onBindViewHolder stores each row's position in its view tag, and the click listener attached in
 * onCreateViewHolder reads it back.
 */
package com.elterel.txsupermanager.activity.module.leave;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.LeaveBean;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

public class TodayLeaveAdapter extends RecyclerView.Adapter<TodayLeaveAdapter.ViewHolder> {

    private List<LeaveBean> datas;
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    public TodayLeaveAdapter(List<LeaveBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_teacherleave_today, parent, false);
        // The listener is attached only to views created after setOnItemClickListener, so it must
        // be set before the RecyclerView creates its first rows.
        if (onItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            });
        }
        ViewHolder viewHolder = new TodayLeaveAdapter.ViewHolder(v);
        return viewHolder;
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<LeaveBean> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // The tag is set on every bind, so a recycled view reports its current position, not the
        // one it was created with.
        holder.itemView.setTag(position);
        LeaveBean leaveInfo = datas.get(position);

        // The server date's T separator becomes a space so the first pattern can parse it. Only
        // the date part is kept for display.
        String startDate = DateUtil.dateStrToDateStr("yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd",
                leaveInfo.getStartdate().replace("T", " "));
        String endDate = DateUtil.dateStrToDateStr("yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd",
                leaveInfo.getEnddate().replace("T", " "));
        holder.timeTV.setText("请假时间 : " + startDate + " 至 " + endDate);
        holder.reasonTV.setText(DecodeUtil.getUtf8Str(leaveInfo.getLeavename()));
        holder.leavePeople.setText("请假人 "+leaveInfo.getFamname());
    }

    public void setDatas(int page, List<LeaveBean> datas) {
        if (page == 1) {
            // Clearing changes the list given to the constructor. Neither branch notifies the
            // RecyclerView of the change.
            this.datas.clear();
        }
        this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.timeTV)
        TextView timeTV;
        @Bind(R.id.reasonTV)
        TextView reasonTV;
        @Bind(R.id.leavePeople)
        TextView leavePeople;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
