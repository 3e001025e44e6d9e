/*
 * RecyclerView adapter that lists AllHomeAndMemberBean rows in the three_class_member layout,
 * choosing each row's content from its type value. Type 1 shows class name and count with no
 * image, and type 2 shows a teacher name and count plus a teacher photo fetched with Glide.
 * setDatas changes the constructor's list in place, and both onBindViewHolder and getItemCount
 * read from that list.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.AllHomeAndMemberBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AllHomeAndClassAdapter extends  RecyclerView.Adapter<AllHomeAndClassAdapter.ViewHolder>{
   /**
    * Kept by reference, not copied, so changes made by setDatas also show up in the list the
    * caller passed in.
    */
   List<AllHomeAndMemberBean> mdata;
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

    public AllHomeAndClassAdapter(List<AllHomeAndMemberBean> mdata, Context context) {
        super();
        this.mdata=mdata;
        this.context = context;
    }

    /**
     * Page 1 replaces the contents, and higher pages append, so pages must arrive in order for
     * rows to line up. This method does not notify the RecyclerView.
     */
    public void setDatas(int page,List<AllHomeAndMemberBean> datas){
        if (page == 1){
            mdata.clear();
        }

        mdata.addAll(datas);
    }



    @Override
    public AllHomeAndClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.three_class_member,parent,false);

        return new AllHomeAndClassAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AllHomeAndClassAdapter.ViewHolder holder, int position) {
            // The type value picks the branch; a holder whose row has another type keeps whatever
            // text and image visibility it already had.
            int type = mdata.get(position).getType();
            if (type==1){
                holder.tv_class.setText(mdata.get(position).getClassname());
                // Prefixing "" makes the argument a String, so setText never gets a bare number.
                holder.tv_resele.setText(""+mdata.get(position).getClasscon());
                holder.img.setVisibility(View.GONE);
            }else if (type==2){
                // Logs the teacher name followed by the literal "NoNull" for each type 2 row.
                Log.e("----t=2---",mdata.get(position).getTeaname()+"NoNull");
                holder.tv_class.setText(mdata.get(position).getTeaname());
                holder.tv_resele.setText(""+mdata.get(position).getClasscon());
                // Strips every "../.." from teaphoto before prefixing BaseURL, giving an absolute
                // address. touxiangm appears when loading fails, and the image is made visible
                // after the load request.
                Glide.with(context).load(Constants_Api.BaseURL+mdata.get(position).getTeaphoto().replace("../..","")).fitCenter().error(R.drawable.touxiangm).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.img);
                holder.img.setVisibility(View.VISIBLE);

           }

    }


    @Override
    public int getItemCount() {
        return mdata.size();
    }

}
