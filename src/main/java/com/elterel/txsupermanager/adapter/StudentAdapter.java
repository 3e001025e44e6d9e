/*
 * Shows students in item_student_follow rows, each with a round photo, a name and a follow count,
 * and reports row taps to one listener. onBindViewHolder stores each row's position as the view's
 * tag, and the click handler made in onCreateViewHolder reads it back to tell the listener which
 * item was tapped. The listener must be set before rows are created, since only rows created while
 * it is non-null get a click handler.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.StudentBean;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.ViewHolder> {
    /**
     * The caller's list is kept as passed, not copied, so refreshData changes the very list the
     * caller handed in.
     */
    private List<StudentBean> datas;
    private Context context;

    public StudentAdapter(List<StudentBean> datas) {
        this.datas = datas;
    }

    @Override
    public StudentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_follow, parent, false);
        if (onItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the Integer stored by onBindViewHolder, so a tap reports the
                    // position from the row's latest bind.
                    onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            });
        }
        return new ViewHolder(v);
    }

    public List<StudentBean> getDatas() {
        return datas;
    }

    public void refreshData(List<StudentBean> datas) {
        // Clearing and refilling keeps the same list object the adapter holds;
        // notifyDataSetChanged then redraws every row against the new contents.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(StudentAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final StudentBean data = datas.get(position);
        holder.userName.setText(data.getStuName());
        holder.foucs.setText("关注亲:" + data.getAttCount());
        String photo = data.getStuPhoto();
        // For example, if getImageUrl gives "../up/a.jpg", the replace gives "/view/up/a.jpg", and
        // BaseURL is put in front on the next line.
        photo = ImageUtils.getImageUrl(photo).replace("../", "/view/");
        ImageUtils.ShowCircleIV(holder.ivIcon, Constants_Api.BaseURL + photo);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        CircleImageView ivIcon;
        @Bind(R.id.userName)
        TextView userName;
        @Bind(R.id.foucs)
        TextView foucs;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
