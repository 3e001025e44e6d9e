/*
 * Lists per-school statistics in a RecyclerView, one row per AllSchoolDataBean. Each row shows the
 * school name and one right-hand label. The label shows the visit count when the bean has one, and
 * otherwise an activity percentage. Row clicks go to an optional listener, which receives the
 * clicked view and the row position.
 */
package com.elterel.txsupermanager.activity.module.statistic;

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
import com.elterel.txsupermanager.bean.AllSchoolDataBean;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

public class AllSchoolPVAdapter extends RecyclerView.Adapter<AllSchoolPVAdapter.ViewHolder>{

    /**
     * The list is kept by reference, not copied, so getDatas returns the same list the adapter
     * reads from.
     */
    private List<AllSchoolDataBean> datas;
    private RecyclerItemClickManager.OnItemClickListener listener;


    public AllSchoolPVAdapter(List<AllSchoolDataBean> datas) {
        this.datas = datas;
    }

    public List<AllSchoolDataBean> getDatas() {
        return datas;
    }

    /**
     * set item click listener
     *
     * @param listener OnItemClickListener
     */
    public void setListener(RecyclerItemClickManager.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AllSchoolPVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_work_statistics, parent, false);
        // One click handler is made per created row. It reads the position from the view's tag,
        // which onBindViewHolder stores, so clicks report the position the row was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are ignored.
                if (null != listener) {
                    listener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new AllSchoolPVAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllSchoolPVAdapter.ViewHolder holder, int position) {

        // Stores the current position, because recycled views are rebound to new positions.
        holder.itemView.setTag(position);
        AllSchoolDataBean bean = datas.get(position);
        holder.tvClassName.setText(bean.getSchname());
        // Visibility and colour are set on every bind so that a recycled row never keeps a state
        // from an earlier position.
        holder.ivTip.setVisibility(View.GONE);
        holder.ivRight.setVisibility(View.INVISIBLE);
        holder.tvRight.setVisibility(View.VISIBLE);
        holder.tvRight.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.toolbar_color));
        String str = bean.getPvnum();
        // An empty pvnum selects the percentage label. For example, a strper of "37.6" is rounded
        // by Math.round to 38 and shown as 38%. An empty strper shows 0%.
        if (TextUtils.isEmpty(str)){
            str = "活跃度 :  "+ Math.round(TextUtils.isEmpty(bean.getStrper())? 0: Double.valueOf(bean.getStrper()))+"%";
        }else{
            // When pvnum is present, it is shown as is and strper is ignored.
            str = "访问 :  "+ bean.getPvnum();
        }
        holder.tvRight.setText(str);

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
        @Bind(R.id.tv_right)
        TextView tvRight;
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
