/*
 * Binds paged questionnaire records to rows showing title, teacher and class, edit date and
 * submission count. onCreateViewHolder attaches the click handler and onBindViewHolder writes the
 * row's position into the view's tag. The handler passes that tag to the listener, so a click
 * reports the position last bound to that view. setDatas and getDatas work on the list given to
 * the constructor, which must be non-null and mutable.
 */
package com.elterel.txsupermanager.activity.module.survey;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.SurveyBean;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

/**
 * Questionnaire list. A row click reports the row's position to the OnItemClickListener, which
 * must be set before the rows are created.
 */
public class TodaySurveyAdapter extends RecyclerView.Adapter<TodaySurveyAdapter.ViewHolder> {

    private List<SurveyBean> datas;
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    public TodaySurveyAdapter(List<SurveyBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
        if (onItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Integer cast reads back the position stored by onBindViewHolder, which
                    // runs before a row is shown.
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            });
        }
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live backing list, so a clicked position can be mapped to its SurveyBean.
     */
    public List<SurveyBean> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        SurveyBean surveyInfo = datas.get(position);
        holder.title.setText(DecodeUtil.getUtf8Str(surveyInfo.getTitle()));
        holder.tvName.setText(surveyInfo.getTeaname() + "  " + surveyInfo.getClassname());
        // The T between date and time becomes a space before DateUtil.getYear formats the value.
        holder.timeTV.setText(DateUtil.getYear(surveyInfo.getEdittime().replace("T", " ")));
        // The count sits between a prefix and a suffix, so a count of 5 reads "已提交5份".
        holder.count.setText("已提交" + surveyInfo.getCount() + "份");
    }

    /**
     * Page 1 replaces the list and later pages append. The caller notifies the adapter.
     */
    public void setDatas(int page, List<SurveyBean> datas) {
        // Passing getDatas() back in with page 1 clears the list before the copy and leaves no
        // rows.
        if (page == 1) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tvName;
        TextView timeTV;
        TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            timeTV = (TextView) itemView.findViewById(R.id.timeTV);
            count = (TextView) itemView.findViewById(R.id.count);
        }
    }
}
