/*
 * Adapts a list of ClassBean rows to a RecyclerView. Each row shows a class name plus a count line
 * whose label and icons depend on the mode flag given at construction. onBindViewHolder stores
 * each row's position as its view tag, and the click handler reads it back and forwards it to the
 * optional listener. ButterKnife fills the holder's views when the holder is built.
 */
package com.elterel.txsupermanager.activity.module.classwork;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.ClassBean;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

public class ClassWorkStatisticsAdapter extends RecyclerView.Adapter<ClassWorkStatisticsAdapter.ViewHolder> {

    private List<ClassBean> datas;
    private RecyclerItemClickManager.OnItemClickListener listener;
    /**
     * Mode chosen by the caller. 0 shows a read/unread icon; 1, 4 and 5 swap the count label; any
     * other value keeps the default label.
     */
    private int flag;

    public ClassWorkStatisticsAdapter(List<ClassBean> datas, int flag) {
        this.datas = datas;
        this.flag = flag;
    }

    public List<ClassBean> getDatas() {
        return datas;
    }

    public void setListener(RecyclerItemClickManager.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_work_statistics, parent, false);
        // The position comes from the tag rather than a captured value because holders are reused
        // for different rows.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClassWorkStatisticsAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        ClassBean data = datas.get(position);
        holder.tvClassName.setText(data.getClassname());

        // Reset both icons first because a recycled holder may still carry the visibility set for
        // another row.
        holder.ivTip.setVisibility(View.GONE);
        holder.ivRight.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(data.getClasscon())) {
            holder.tvProportion.setText("发布量 : " + data.getClasscon());
        } else {
            holder.tvProportion.setText("");
        }

        switch (flag) {
            case 0:
                holder.ivTip.setVisibility(View.VISIBLE);
                // isatten must hold an integer string. For example, "3" gives the read icon and
                // "0" the unread one, while a non-numeric value makes parseInt throw.
                if (Integer.parseInt(data.getIsatten()) > 0) {
                    holder.ivTip.setImageResource(R.drawable.read);
                } else {
                    holder.ivTip.setImageResource(R.drawable.unread);
                }
                break;
            case 1:
                holder.tvProportion.setText("请假人数 : " + data.getClasscon());
                break;
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
            // shift.
            case 4:
                holder.ivRight.setVisibility(View.INVISIBLE);
                holder.tvProportion.setText("作业提交量 : " + data.getClasscon());
                break;
            case 5:
                holder.tvProportion.setText("提交问卷 : " + data.getClasscon());
                break;
        }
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
            ButterKnife.bind(this, itemView);
        }
    }
}
