/*
 * Shows OfficeEmergencyBean rows in a RecyclerView, each with a teacher name, a formatted count
 * and a round photo from the server. The adapter keeps its own list. That list starts as a copy of
 * the constructor's list and is then replaced or extended by setDatas, and every bind and the item
 * count read it. Rows use the item_office_notice layout, whose views the holder gets through
 * ButterKnife.
 */
package com.elterel.txsupermanager.activity.module.emergency;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.OfficeEmergencyBean;
import com.elterel.txsupermanager.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OfficeEmergencyAdapter extends RecyclerView.Adapter<OfficeEmergencyAdapter.ViewHolder> {
    private List<OfficeEmergencyBean> mList;

    public OfficeEmergencyAdapter(List<OfficeEmergencyBean> data) {
        // The argument must be an ArrayList or the cast throws ClassCastException. clone makes a
        // shallow copy, so later changes to the caller's list don't reach the adapter.
        mList = (List<OfficeEmergencyBean>) ((ArrayList) data).clone();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office_notice, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OfficeEmergencyBean data = mList.get(position);
        holder.mName.setText(data.getTeaname());
        holder.mRight.setText(holder.itemView.getContext().getResources().getString(R.string.count, data.getCsnum()));
        // The photo path goes through ImageUtils.getImageUrl and gets Constants_Api.BaseURL in
        // front to form the full address.
        ImageUtils.ShowCircleIV(holder.mIcon, Constants_Api.BaseURL + ImageUtils.getImageUrl(data.getPhoto()));
    }

    /**
     * load more datas ,or first page datas
     *
     * @param page  page
     * @param datas datas
     */
    public void setDatas(int page, List<OfficeEmergencyBean> datas) {
        // Page 1 empties the list first so the new page replaces it; any other page appends, e.g.
        // 20 rows plus page 2 of 20 gives 40.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.icon)
        CircleImageView mIcon;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.right)
        TextView mRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
