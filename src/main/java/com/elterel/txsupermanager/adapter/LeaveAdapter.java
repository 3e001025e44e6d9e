/*
 * Lists one person's leave records, each row showing the period, the decoded reason and the
 * person's name. The name is shared by every row, and a null list is replaced by an empty one so
 * getItemCount returns 0. Clicking a row passes the whole record on to LeaveContentActivity.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.module.leave.LeaveContentActivity;
import com.elterel.txsupermanager.bean.OfficeLeaveChildBean;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per leave record of one person. A row opens LeaveContentActivity with the record as
 * JSON under "key_all" and the person's name under "name".
 */
public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.ViewHolder> {

    private List<OfficeLeaveChildBean> datas;
    private String name;

    public LeaveAdapter(List<OfficeLeaveChildBean> datas, String name) {
        this.datas = datas == null ? new ArrayList<OfficeLeaveChildBean>() : datas;
        this.name = name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_teacherleave_today, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OfficeLeaveChildBean data = datas.get(position);
        // Each timestamp has its T replaced by a space, then is parsed with the first pattern and
        // rewritten with the second, keeping only the date part; a "yyyy-MM-ddThh:mm:ss" value
        // becomes "yyyy-MM-dd".
        String startDate = DateUtil.dateStrToDateStr("yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd",
                data.leave_date.replace("T", " "));
        String endDate = DateUtil.dateStrToDateStr("yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd",
                data.leave_enddate.replace("T", " "));
        holder.timeTV.setText("请假时间 : " + startDate + " 至 " + endDate);
        holder.reasonTV.setText(DecodeUtil.getUtf8Str(data.leave_explain));
        holder.leavePeople.setText("请假人 " + name);
        // A new listener is set on every bind and captures that bind's data, so a recycled row
        // opens the record it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context comes from the clicked view, so the adapter keeps no Context of its
                // own.
                Context context = v.getContext();
                Intent intent = new Intent(context, LeaveContentActivity.class);
                // Gson writes the bean's fields as one JSON string, which is the form carried in
                // this extra.
                intent.putExtra("key_all", new Gson().toJson(data));
                intent.putExtra("name", name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeTV;
        TextView reasonTV;
        TextView leavePeople;

        public ViewHolder(View itemView) {
            super(itemView);
            timeTV = (TextView) itemView.findViewById(R.id.timeTV);
            reasonTV = (TextView) itemView.findViewById(R.id.reasonTV);
            leavePeople = (TextView) itemView.findViewById(R.id.leavePeople);
        }
    }
}
