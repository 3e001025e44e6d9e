/*
 * Shows OfficeEmergencyTypeBean rows in a RecyclerView, each a code name and a formatted count. It
 * reuses the item_office_notice layout with the icon hidden. The adapter owns a copied list, which
 * setDatas replaces on page 1 or extends on later pages. Each bind and the item count read that
 * list.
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
import com.elterel.txsupermanager.bean.OfficeEmergencyTypeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OfficeEmergencyTypeAdapter extends RecyclerView.Adapter<OfficeEmergencyTypeAdapter.ViewHolder> {
    private List<OfficeEmergencyTypeBean> mList;

    public OfficeEmergencyTypeAdapter(List<OfficeEmergencyTypeBean> data) {
        // The argument must be an ArrayList or the cast throws ClassCastException; clone gives a
        // shallow copy independent of the caller's list.
        mList = (List<OfficeEmergencyTypeBean>) ((ArrayList) data).clone();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office_notice, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OfficeEmergencyTypeBean data = mList.get(position);
        holder.mName.setText(data.codename);
        holder.mRight.setText(holder.itemView.getContext().getResources().getString(R.string.count, data.csnum));
        // The shared row layout carries an icon view these rows don't use, so GONE hides it and
        // frees its space.
        holder.mIcon.setVisibility(View.GONE);
    }

    /**
     * load more datas ,or first page datas
     *
     * @param page  page
     * @param datas datas
     */
    public void setDatas(int page, List<OfficeEmergencyTypeBean> datas) {
        // Page 1 clears before adding, so it replaces the list; later pages append, e.g. 15 rows
        // plus page 2 of 15 gives 30.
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
