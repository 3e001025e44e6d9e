/*
 * Lists teachers in three_class_member rows with a name, a second value and a photo loaded through
 * Glide. setDatas replaces the held list's contents on page 1 and appends on later pages.
 * onBindViewHolder then builds each photo URL from Constants_Api.BaseURL plus the path that
 * ImageUtils.getImageUrl returns for the teacher's photo.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.ThreeMemberBean;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.socks.library.KLog;

import java.util.List;

public class ThreeHomeMeAdapter extends RecyclerView.Adapter<ThreeHomeMeAdapter.ViewHolder> {
      List<ThreeMemberBean> mlist;
      public Context context;
    /**
     * The context given here is the one every Glide load in onBindViewHolder is tied to; the list
     * is kept by reference, not copied.
     */
    public ThreeHomeMeAdapter(List<ThreeMemberBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }
    /**
     * No notify call happens here; after adding a page, the caller has to refresh the RecyclerView
     * itself.
     */
    public void setDatas(int page,List<ThreeMemberBean> datas) {
        if (page == 1) {
            mlist.clear();
        }
        mlist.addAll(datas);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_class_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_class.setText(mlist.get(position).getTeaname());
        holder.tv_resele.setText(""+mlist.get(position).getClasscon());
        holder.img.setVisibility(View.VISIBLE);
        // A null teaphoto becomes "". Removing "../.." turns "../../up/a.jpg" into "/up/a.jpg".
        KLog.e("picUrl:2131099674"+ImageUtils.getImageUrl(mlist.get(position).getTeaphoto()));
        // If the load fails, the touxiangm drawable is shown; DiskCacheStrategy.SOURCE keeps the
        // downloaded original on disk, so later binds of the same URL can skip the network, and
        // fitCenter scales the picture to fit the view.
        Glide.with(context).load(Constants_Api.BaseURL+ImageUtils.getImageUrl(mlist.get(position).getTeaphoto())).fitCenter().error(R.drawable.touxiangm).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.img);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_class;
        TextView tv_resele;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);
            tv_resele = (TextView) itemView.findViewById(R.id.tv_release);
            img = (ImageView) itemView.findViewById(R.id.imger_icon);
        }
    }
}
