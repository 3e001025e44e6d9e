/*
 * Shows one card per DailyBean in a RecyclerView and opens DailyDetailActivity for a card. The
 * owner supplies the list, optional click and long-click listeners and further pages through
 * setDatas; onBindViewHolder turns each bean into a summary line and two date texts. Tapping a
 * card's rl_go area serialises that bean to JSON under the "content" extra, which
 * DailyDetailActivity.fillData parses back.
 */
package com.elterel.txsupermanager.activity.module.daily;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.DailyBean;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DateUtils;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.google.gson.Gson;

import java.util.List;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.ViewHolder> {


    /**
     * Kept by reference, not copied: setDatas clears and appends to this same list, so it must be
     * mutable, and getDatas hands it out for direct changes.
     */
    private List<DailyBean> datas;
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;
    private RecyclerItemClickManager.OnItemLongClickListener onItemLongClickListener;

    public DailyAdapter(List<DailyBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily, parent, false);
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(RecyclerItemClickManager.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public List<DailyBean> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Listeners are attached only when already set at bind time. Setting one later affects
        // only rows bound afterwards. They read the position from the card's tag.
        holder.llContent.setTag(position);
        if (null != onItemClickListener) {
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            });
        }
        if (null != onItemLongClickListener) {
            holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener.onItemLongClick(v, (Integer) v.getTag());
                }
            });
        }

        final DailyBean data = datas.get(position);
        StringBuilder sb = new StringBuilder();
        sb.append("访问量" + data.getFwcon() + "次");
        sb.append("，访问人数" + data.getUseNum() + "人");
        // Math.round after Double.valueOf makes the rate a whole number, so 87.6 shows as 88 and
        // 87.4 as 87.
        sb.append("，活跃率" + Math.round(Double.valueOf(data.getStrper())) + "%");
        sb.append("，家长点赞" + data.getFampracon() + "次，评论" + data.getFamrecon() + "次");
        sb.append("，总点赞" + data.getUserpracon() + "次，评论" + data.getUserRecon() + "次");
        sb.append("，总发布" + getAllPut(data) + "次。");

        holder.tvContent.setText(sb);

        // edittime must match yyyy-MM-dd HH:mm:ss; this line keeps only its date part, the next
        // turns it into milliseconds and lets DateUtil derive the text from that timestamp.
        holder.tvDiaryDate.setText(DateUtil.dateStrToDateStr("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", data.getEdittime()) + " 管理日报");
        holder.tvDate.setText(DateUtil.getDescriptionTimeFromTimestamp(DateUtils.strToDate("yyyy-MM-dd HH:mm:ss", data.getEdittime()).getTime()));

        // The listener closes over this row's bean, so a recycled holder gets a fresh listener on
        // every bind and opens the bean it currently shows.
        holder.rlGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Intent intent = new Intent(holder.itemView.getContext(), DailyDetailActivity.class);
                Bundle b = new Bundle();
                // The detail screen reads this same "content" key and rebuilds the bean from the
                // JSON with Gson.
                b.putString("content", gson.toJson(data));
                intent.putExtras(b);
                holder.itemView.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Adds the seven per-category counts through Integer.valueOf, the same seven that
     * DailyChildAdapter lists one per row on the detail screen; counts 2, 0, 1, 0, 3, 1 and 5 give
     * 12.
     */
    private int getAllPut(DailyBean data) {
        return Integer.valueOf(data.getHomWorkCon()) + Integer.valueOf(data.getLeaveCon()) + Integer.valueOf(data.getGrowthCon()) +
                Integer.valueOf(data.getAnnCon()) + Integer.valueOf(data.getHonorcon()) + Integer.valueOf(data.getClassactcon()) + Integer.valueOf(data.getAttcon());
    }

    /**
     * Page 1 replaces the rows and any other page appends, e.g. page 1 with 10 beans leaves 10
     * rows and page 2 with 10 more leaves 20. No notify call is made here, so the RecyclerView
     * shows the change only once the adapter is notified.
     */
    public void setDatas(int page, List<DailyBean> datas) {
        if (page == 1) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the views of one item_daily row; the constructor binds the annotated fields through
     * ButterKnife, which requires every id to be present in that layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_diary_date)
        TextView tvDiaryDate;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.rl_go)
        RelativeLayout rlGo;
        @Bind(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
