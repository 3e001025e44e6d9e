/*
 * Shows one row per OfficeLeaveBean, with a name, a leave_time text built from the bean's count
 * and a round avatar. Tapping a row opens AllSimpleRcvActivity, passing the row's qjlist as JSON
 * under "key_all" and its name under "name". The adapter works on its own copy of the list passed
 * in. setDatas replaces that copy on page 1 and appends to it on later pages.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.module.leave.AllSimpleRcvActivity;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.OfficeLeaveBean;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OfficeLeaveAdapter extends RecyclerView.Adapter<OfficeLeaveAdapter.ViewHolder> {

    private List<OfficeLeaveBean> mList;

    public OfficeLeaveAdapter(List<OfficeLeaveBean> list) {
        // The argument must be an ArrayList or the cast throws ClassCastException; clone makes a
        // shallow copy, so later changes to the caller's list do not change the rows.
        mList =  (List<OfficeLeaveBean>)((ArrayList<OfficeLeaveBean>) list).clone();
    }

    @Override
    public OfficeLeaveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office_notice, parent, false);
        return new OfficeLeaveAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OfficeLeaveAdapter.ViewHolder holder, int position) {
        // The right-side image is made visible on every bind.
        holder.mImgRight.setVisibility(View.VISIBLE);
        OfficeLeaveBean data = mList.get(position);
        holder.mName.setText(data.getName());
        // Every ".0" in the count is removed before it is formatted into leave_time, e.g. "3.0"
        // becomes "3" while "2.5" stays as it is.
        holder.mRight.setText(holder.itemView.getContext().getString(R.string.leave_time,
                data.getCsnum().replace(".0", "")));
        ImageUtils.ShowCircleIV(holder.mIcon, Constants_Api.BaseURL +
                ImageUtils.getImageUrl(data.getPhoto()));
        // A new listener is set on each bind, so a recycled row opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), AllSimpleRcvActivity.class);
                Gson gson = new Gson();
                intent.putExtra("key_all", gson.toJson(data.getQjlist()));
                intent.putExtra("name", data.getName());
                intent.setFlags(11);
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.right)
        TextView mRight;
        @Bind(R.id.icon)
        CircleImageView mIcon;
        @Bind(R.id.img_right)
        ImageView mImgRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Page 1 starts a fresh list and higher pages append to it. The adapter is not notified here,
     * so callers refresh it themselves afterwards.
     */
    public void setDatas(int page, List<OfficeLeaveBean> datas) {
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(datas);
    }
}
