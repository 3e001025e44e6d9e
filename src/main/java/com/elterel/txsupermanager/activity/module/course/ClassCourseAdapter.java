/*
 * Shows class timetable entries in a RecyclerView and reports row clicks by position. Each row
 * view gets one click listener when it is created. onBindViewHolder stores the current position in
 * the view's tag, and the listener reads that tag and the onItemClickListener field at click time,
 * so the listener may be set or replaced after rows exist.
 */
package com.elterel.txsupermanager.activity.module.course;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.ClassCourseBean;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per class timetable: class, teacher and publication time. A null list (an empty answer
 * from the server) shows no rows.
 */
public class ClassCourseAdapter extends RecyclerView.Adapter<ClassCourseAdapter.ViewHolder> {

    private List<ClassCourseBean> datas;
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    public ClassCourseAdapter(List<ClassCourseBean> datas) {
        this.datas = datas == null ? new ArrayList<ClassCourseBean>() : datas;
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list the adapter displays, so a caller can map a clicked position to its
     * bean; changes made through it need a notify call before they show.
     */
    public List<ClassCourseBean> getDatas() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_course, parent, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rewritten on every bind because recycled views move between positions; without it a
        // click would report a stale index.
        holder.itemView.setTag(position);
        ClassCourseBean data = datas.get(position);
        holder.className.setText(data.getClassname() + " 课程表");
        holder.teacher.setText(data.getTeaname());
        // Swaps the T in a "yyyy-MM-ddTHH:mm:ss" value for a space, giving "yyyy-MM-dd HH:mm:ss";
        // a null datatime throws here.
        holder.time.setText(data.getDatatime().replace("T", " "));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView className;
        TextView teacher;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            className = (TextView) itemView.findViewById(R.id.tv_course_class);
            teacher = (TextView) itemView.findViewById(R.id.tv_course_teacher);
            time = (TextView) itemView.findViewById(R.id.tv_course_time);
        }
    }
}
