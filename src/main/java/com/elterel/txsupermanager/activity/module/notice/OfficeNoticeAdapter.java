/*
 * Feeds a RecyclerView with office notice rows built from OfficeNoticeBean items. The adapter
 * works on its own list: it copies the list it is given in the constructor and then only changes
 * that copy through setDatas. Each bound row shows the name, the read and unread counts as
 * formatted strings, and a circular photo loaded from a server URL.
 */
package com.elterel.txsupermanager.activity.module.notice;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.OfficeNoticeBean;
import com.elterel.txsupermanager.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OfficeNoticeAdapter extends RecyclerView.Adapter<OfficeNoticeAdapter.ViewHolder> {
    private List<OfficeNoticeBean> mList;

    public OfficeNoticeAdapter(List<OfficeNoticeBean> list) {
        // The argument must be an ArrayList or this cast throws. ArrayList.clone makes a shallow
        // copy, so later changes to the caller's list do not reach mList, but the beans themselves
        // are shared.
        mList = (List<OfficeNoticeBean>) ((ArrayList) list).clone();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office_notice, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OfficeNoticeBean data = mList.get(position);
        holder.mName.setText(data.TeaName);
        // YRead fills the format argument of R.string.read. UNRead is placed into R.string.unread
        // the same way on the next line.
        holder.mRead.setText(holder.itemView.getContext().getString(R.string.read, data.YRead));
        holder.mRight.setText(holder.itemView.getContext().getString(R.string.unread, data.UNRead));
        // The path that ImageUtils builds from photo is appended to Constants_Api.BaseURL, so it
        // must be relative to that base.
        ImageUtils.ShowCircleIV(holder.mIcon, Constants_Api.BaseURL + ImageUtils.getImageUrl(data.photo));
    }

    /**
     * Page 1 replaces the whole list and any other page number appends to it. For example, page 1
     * with 10 items leaves 10 rows, and page 2 with 10 more leaves 20. Duplicate items are kept.
     */
    public void setDatas(int page, List<OfficeNoticeBean> datas) {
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

        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.read)
        TextView mRead;
        @Bind(R.id.right)
        TextView mRight;
        @Bind(R.id.icon)
        CircleImageView mIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from the inflated row so that onBindViewHolder can use them
            // right away.
            ButterKnife.bind(this, itemView);
        }
    }
}
