/*
 * RecyclerView adapter that shows AllGrowthBean rows in the three_class_member layout, where the
 * row's type field decides what is shown. Type 1 rows show a class name and count with the image
 * hidden, and type 2 rows show a student name and count with a photo loaded by Glide. setDatas
 * edits the same list object the constructor received, and getItemCount reads that list.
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
import com.elterel.txsupermanager.bean.AllGrowthBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.socks.library.KLog;

import java.util.List;

public class AllGrowthAdapter extends  RecyclerView.Adapter<AllGrowthAdapter.ViewHolder>{
   /**
    * The list passed to the constructor, held by reference, so setDatas changes the caller's list
    * too.
    */
   List<AllGrowthBean> mdata;
    public Context context;


    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_class;
        TextView tv_resele;
        ImageView img;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_class= (TextView) itemView.findViewById(R.id.tv_class);
            tv_resele= (TextView) itemView.findViewById(R.id.tv_release);
            img= (ImageView) itemView.findViewById(R.id.imger_icon);
        }
    }

    public AllGrowthAdapter(List<AllGrowthBean> mdata, Context context) {
        super();
        this.mdata=mdata;
        this.context = context;
    }

    /**
     * Page 1 clears the list before appending, and any other page number appends to the rows
     * already there. No notify call is made here.
     */
    public void setDatas(int page,List<AllGrowthBean> datas){
        if (page == 1){
            mdata.clear();
        }

        mdata.addAll(datas);
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.three_class_member,parent,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KLog.e("adapter====>"+position+"---"+mdata.get(position).getClassname());
        // Only types 1 and 2 set anything; for any other type the holder's views are left as they
        // were.
        int type = mdata.get(position).getType();
        if (type==1){
            holder.tv_class.setText(mdata.get(position).getClassname());
            // Concatenating with "" makes sure setText gets a CharSequence rather than a number.
            holder.tv_resele.setText(""+mdata.get(position).getClasscon());
            holder.img.setVisibility(View.GONE);
        }else if (type==2){
            holder.tv_class.setText(mdata.get(position).getStuname());
            holder.tv_resele.setText(""+mdata.get(position).getClasscon());
            // The URL is BaseURL plus stuphoto with every "../.." removed, so "../../up/a.jpg"
            // becomes BaseURL + "/up/a.jpg". If the load fails, touxiangm is shown, and SOURCE
            // caches the downloaded original on disk.
            Glide.with(context).load(Constants_Api.BaseURL+mdata.get(position).getStuphoto().replace("../..","")).fitCenter().error(R.drawable.touxiangm).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.img);
            holder.img.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

}
