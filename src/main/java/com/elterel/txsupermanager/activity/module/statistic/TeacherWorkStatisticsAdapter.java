/*
 * Fills a RecyclerView with one row per TeacherBean, showing the teacher's name, a post count and
 * a circular photo, and uses the same row layout as the student adapter. The list is the caller's
 * own and is changed in place by setDatas according to the page number. Rows have no click
 * handling.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.TeacherBean;
import com.elterel.txsupermanager.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherWorkStatisticsAdapter extends RecyclerView.Adapter<TeacherWorkStatisticsAdapter.ViewHolder> {
    /**
     * This is the caller's list, not a copy, so setDatas changes what the caller holds.
     */
    private List<TeacherBean> datas;
    private Context context;

    public TeacherWorkStatisticsAdapter(List<TeacherBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Page 1 replaces the rows and other pages append them, for example 10 new items after 10 old
     * rows give 20. The caller must notify the adapter afterwards.
     */
    public void setDatas(int page, List<TeacherBean> datas) {
        if (page == 1) this.datas.clear();
        this.datas.addAll(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_work_statistics, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeacherBean data = datas.get(position);
        holder.tvClassName.setText(data.getTeaname());
        // The count uses the first non-empty value in the order sendcon, usercon, usersendcon, and
        // 0 when all are empty. For example, sendcon "" and usercon "12" shows "发布量 : 12".
        String count = "0";
        if (!TextUtils.isEmpty(data.getSendcon())) {
            count = data.getSendcon();
        } else if (!TextUtils.isEmpty(data.getUsercon())) {
            count = data.getUsercon();
        } else if (!TextUtils.isEmpty(data.getUsersendcon())) {
            count = data.getUsersendcon();
        }
        holder.tvProportion.setText("发布量 : " + count);
        // teaphoto is preferred, and userphoto is used when teaphoto is null or empty; for
        // example, teaphoto "" with userphoto set shows the user photo.
        String s = TextUtils.isEmpty(data.getTeaphoto()) ? data.getUserphoto() : data.getTeaphoto();
        // The chosen path goes through getImageUrl and is then prefixed with BaseURL.
        String photo = Constants_Api.BaseURL + ImageUtils.getImageUrl(s);
        ImageUtils.ShowCircleIV(holder.icon, photo);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_class_name)
        TextView tvClassName;
        @Bind(R.id.icon)
        CircleImageView icon;
        @Bind(R.id.tv_proportion)
        TextView tvProportion;

        /**
         * Binds the row's three views through the generated ViewBinder, which throws if any id is
         * missing from the row layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
