/*
 * Shows rows from static_ranking, each pairing a bean's schname with its num. The list is held by
 * reference in a public field, so changes made to it appear once the RecyclerView is notified.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.OfficeStaticeDetailBean;

import java.util.List;

public class OfficeStaticeDetailRcvAdapter extends RecyclerView.Adapter<OfficeStaticeDetailRcvAdapter.ViewHolder> {
    public List<OfficeStaticeDetailBean> mlist;
    public Context context;


    public OfficeStaticeDetailRcvAdapter(List<OfficeStaticeDetailBean> list, Context context) {
        mlist = list;
        this.context = context;
    }

    @Override
    public OfficeStaticeDetailRcvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.static_ranking, parent, false);
        // The list size is logged each time a row is created or bound and each time the count is
        // read.
        Log.e("getItemCount------->", "" + mlist.size());


        return new OfficeStaticeDetailRcvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e("getItemCount------->", "" + mlist.size());

        holder.tv_name.setText(mlist.get(position).getSchname());
        // Adding an empty string turns the number into text, whatever its type, before it is
        // displayed.
        holder.tv_count.setText(mlist.get(position).getNum() + "");

    }


    @Override
    public int getItemCount() {
        Log.e("getItemCount------->", "" + mlist.size());

        return mlist.size();
    }


    /**
     * Looks up both TextViews with findViewById. If static_ranking lacks either id, that field
     * stays null and the setText calls in onBindViewHolder throw.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_name;

        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_static_ranking_name);
            tv_count = (TextView) itemView.findViewById(R.id.tv_static_ranking_count);
        }


    }


}
