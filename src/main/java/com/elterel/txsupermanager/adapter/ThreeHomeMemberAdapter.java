/*
 * Lists teachers in three_class_member rows like ThreeHomeMeAdapter, but over a fixed list: there
 * is no setDatas, and each photo is loaded with Glide straight from getTeaphoto, with no base
 * address added and no path rewriting. The list is kept by reference, so changes the caller makes
 * to it show once the adapter is notified.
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
import com.elterel.txsupermanager.bean.ThreeMemberBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ThreeHomeMemberAdapter extends RecyclerView.Adapter<ThreeHomeMemberAdapter.ViewHolder> {
    public Context context;
    List<ThreeMemberBean> mlist;

    public ThreeHomeMemberAdapter(List<ThreeMemberBean> mlis,Context context) {
        this.context=context;
        this.mlist = mlis;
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
        // Glide gets the raw teaphoto value, so it must already be a full, loadable address; no
        // error image or cache strategy is set here.
        Glide.with(context).load(mlist.get(position).getTeaphoto()).into(holder.img);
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
