/*
 * Lists classes in three_class_member rows, showing a class name and a second value, with the
 * row's image hidden. setDatas fills the list held by reference: page 1 replaces its contents, and
 * any other page appends to them.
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
import com.elterel.txsupermanager.bean.ThreeClassBean;

import java.util.List;

public class ThreeHomeClassAdapter extends RecyclerView.Adapter<ThreeHomeClassAdapter.ViewHolder>{
    public Context context;
    List<ThreeClassBean> mdata;

    public ThreeHomeClassAdapter(List<ThreeClassBean> mdat) {
        this.mdata=mdat;
    }
    /**
     * Nothing is notified here, so the caller must call a notify method afterwards, or the
     * RecyclerView keeps drawing with the old item count.
     */
    public void setDatas(int page,List<ThreeClassBean> datas) {
        if (page == 1) {
            mdata.clear();
        }
        mdata.addAll(datas);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_class_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_class.setText(mdata.get(position).getClassname());
        // Concatenating with "" turns whatever getClasscon returns into text before setText sees
        // it.
        holder.tv_resele.setText(""+mdata.get(position).getClasscon());
        // The same layout is used by the teacher adapters, which show this image; here it is set
        // to gone, so it takes no space in the row.
        holder.img.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mdata.size();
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
