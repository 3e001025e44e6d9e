/*
 * Shows a ranking of schools, each with a count, as one static_ranking row per WebReleaseBean,
 * using the list passed to the constructor as it is held. The holder's views are filled by
 * ButterKnife when it is constructed.
 */
package com.elterel.txsupermanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.WebReleaseBean;

import java.util.List;

public class WebReleaseAdapter extends RecyclerView.Adapter<WebReleaseAdapter.Viewholder> {
    List<WebReleaseBean> mlist;
    public WebReleaseAdapter(List<WebReleaseBean> list) {
        this.mlist = list;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.static_ranking, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        holder.tv_name.setText(mlist.get(position).getSchname());
        // Appending "" turns the count into a String, so setText takes it as text, whatever
        // numeric type getCounts returns.
        holder.tv_count.setText(mlist.get(position).getCounts()+"");
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
    class Viewholder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_static_ranking_name)
        TextView tv_name;
        @Bind(R.id.tv_static_ranking_count)
        TextView tv_count;
        public Viewholder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills tv_name and tv_count through the matching ViewBinder, so both
            // are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
