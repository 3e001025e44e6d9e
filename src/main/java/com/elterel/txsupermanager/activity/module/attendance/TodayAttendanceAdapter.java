/*
 * Feeds a RecyclerView with attendance records, one row per AttendanceBean showing avatar, name
 * and a status icon. The constructor keeps the caller's list rather than copying it, and setDatas
 * edits that list in place. Clicks reach the listener through the row's tag, which
 * onBindViewHolder sets to the position and the click handler reads back.
 */
package com.elterel.txsupermanager.activity.module.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.AttendanceBean;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TodayAttendanceAdapter extends RecyclerView.Adapter<TodayAttendanceAdapter.ViewHolder> {
    private List<AttendanceBean> datas;

    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    /**
     * 对外提供数据来源
     *
     * @param datas
     */
    public TodayAttendanceAdapter(List<AttendanceBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_attendance, parent, false);
        // The handler is attached only if a listener is already set, so setOnItemClickListener
        // must come before rows are created; earlier rows never report clicks.
        if (onItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            });
        }
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    /**
     * 点击事件ItemClickListener的Set
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<AttendanceBean> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stores the position for the click handler, which casts the tag back to Integer.
        holder.itemView.setTag(position);
        AttendanceBean checkWorkInfo = datas.get(position);
        // For example, if getImageUrl returns "../img/a.jpg", the loaded URL is
        // Constants_Api.BaseURL followed by "/view/img/a.jpg".
        String photo = ImageUtils.getImageUrl(checkWorkInfo.getStuphoto()).replace("../", "/view/");
        ImageUtils.ShowCircleIV(holder.userTX, Constants_Api.BaseURL + photo);
        holder.userName.setText(checkWorkInfo.getStuname());
        // Each status field is compared with "1" and must be non-null. Later checks overwrite
        // earlier ones, so a record with islate and truancy both "1" shows the truancy icon.
        if (checkWorkInfo.getIslate().equals("1")) {
            holder.check.setImageResource(R.drawable.late);
        }
        if (checkWorkInfo.getIsleaveearly().equals("1")) {
            holder.check.setImageResource(R.drawable.late);
        }
        if (checkWorkInfo.getIsleave().equals("1")) {
            // Leave type "1" gets the leave icon; any other value gets the leavething icon.
            if (checkWorkInfo.getLeavetype().equals("1")) {
                holder.check.setImageResource(R.drawable.leave);
            } else {
                holder.check.setImageResource(R.drawable.leavething);
            }
        }
        if (checkWorkInfo.getTruancy().equals("1")) {
            holder.check.setImageResource(R.drawable.truancy);
        }
        // The normal icon is set only when none of the four flags is "1", so every bind sets some
        // icon.
        if (!checkWorkInfo.getIslate().equals("1") && !checkWorkInfo.getIsleaveearly().equals("1") && !checkWorkInfo.getIsleave().equals("1") && !checkWorkInfo.getTruancy().equals("1")) {
            holder.check.setImageResource(R.drawable.nomal);
        }
    }

    public void setDatas(int page, List<AttendanceBean> datas) {
        // Page 1 replaces the rows and other pages append: page 1 with 10 items gives 10 rows,
        // then page 2 with 10 more gives 20.
        if (page == 1) this.datas.clear();
        this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.userTX)
        CircleImageView userTX;
        @Bind(R.id.userName)
        TextView userName;
        @Bind(R.id.check)
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
