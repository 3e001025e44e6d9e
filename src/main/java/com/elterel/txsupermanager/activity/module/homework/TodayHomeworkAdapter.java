/*
 * Supplies homework rows to a RecyclerView. Each row shows a subject badge colored by subject
 * name, the title, the publisher and class with the publisher highlighted, the edit time, the
 * content, and an attachment count. The row's position is stored in its view tag on each bind, so
 * the optional click listener can report which row was tapped. setDatas either replaces the list
 * on page 1 or appends later pages to it.
 */
package com.elterel.txsupermanager.activity.module.homework;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.HomeworkBean;
import com.elterel.txsupermanager.customerview.CircleTextView;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

public class TodayHomeworkAdapter extends RecyclerView.Adapter<TodayHomeworkAdapter.ViewHolder> {
    /**
     * Holds the caller's list object itself, so the clear and addAll calls in setDatas change that
     * same list.
     */
    private List<HomeworkBean> datas;
    /**
     * Read only when a holder is created. A listener must be set before rows are inflated, or
     * those rows get no click handler.
     */
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    public TodayHomeworkAdapter(List<HomeworkBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework, parent, false);
        if (onItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the Integer position written in onBindViewHolder.
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            });
        }
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<HomeworkBean> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rewritten on every bind, so a recycled view reports its current position rather than the
        // one it was created for.
        holder.itemView.setTag(position);

        HomeworkBean homeworkInfo = datas.get(position);
        String type = homeworkInfo.getType();
        holder.icon.setText(type);
        // Ten subject names have their own color; any other type falls to the default color. The
        // badge text is the type itself.
        switch (type) {
            case "数学":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.shuxue));
                break;
            case "语文":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.yuwen));
                break;
            case "英语":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.yingyu));
                break;
            case "物理":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.wuli));
                break;
            case "化学":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.hauxue));
                break;
            case "历史":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.lishi));
                break;
            case "政治":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.zhengzhi));
                break;
            case "地理":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.dili));
                break;
            case "体育":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.tiyu));
                break;
            case "信息":
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.xinxi));
                break;
            default:
                holder.icon.setBackgroundColor(holder.itemView.getResources().getColor(R.color.qita));
                break;
        }
        holder.title.setText(DecodeUtil.getUtf8Str(homeworkInfo.getTitle()));

        // The publisher name comes first, so both spans cover characters 0 to its length. For
        // example, a three-character name is colored and sized 14dp over 0–3, and " 老师 " plus the
        // class name keep the default style.
        String text = homeworkInfo.getPublisher() + "  老师  " + homeworkInfo.getClassName();
        SpannableString str = new SpannableString(text);
        str.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.toolbar_color)), 0, homeworkInfo.getPublisher().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second argument true makes 14 a dip value, so the size scales with screen density.
        str.setSpan(new AbsoluteSizeSpan(14, true), 0, homeworkInfo.getPublisher().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvName.setText(str);


        holder.timeTV.setText(homeworkInfo.getEdittime().replace("T", " "));
        holder.content.setText(DecodeUtil.getUtf8Str(homeworkInfo.getContents()));

        String imageUrl = homeworkInfo.getUrl();
        // The URL field is "|"-separated. An empty string shows 0 attachments, and "a|b|c" splits
        // into three, showing "附件3个".
        if (imageUrl.length() == 0) {
            holder.fujian.setText("附件0个");
        } else {
            final String[] image = imageUrl.split("\\|");
            holder.fujian.setText("附件" + image.length + "个");
        }
    }

    /**
     * Page 1 drops the old rows before adding the new ones. Any other page number appends. Only
     * the list changes here; no notify call is made.
     */
    public void setDatas(int page, List<HomeworkBean> datas) {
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
     * The constructor binds the row's views through ButterKnife, so every field is filled before
     * onBindViewHolder uses it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.icon)
        CircleTextView icon;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.timeTV)
        TextView timeTV;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.fujian)
        TextView fujian;
        @Bind(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
