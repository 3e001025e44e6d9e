/*
 * Shows a list of ClassHomeBean entries in a RecyclerView, one row each with a name and a count.
 * onCreateViewHolder inflates each row and attaches one click handler to it. onBindViewHolder
 * fills the texts and stores the row position in the item view's tag. The click handler reads that
 * tag back and passes the position to the listener given through setListener. The constructor
 * keeps a reference to the caller's list rather than copying it.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.ClassHomeBean;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

public class HomeClassRcvAdapter extends RecyclerView.Adapter<HomeClassRcvAdapter.ViewHolder>{
    private List<ClassHomeBean> mlist;
    private RecyclerItemClickManager.OnItemClickListener listener;
    private String itmename;
    private Context context;

    public HomeClassRcvAdapter(Context context,List<ClassHomeBean> list){
        this.mlist=list;
        this.context=context;
    }


    @Override
    public HomeClassRcvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.homeclassrcv_item, parent, false);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener can be called after rows have
                // been created; until then a click only logs an error.
                if (listener != null) {
                    //返回条目的位置，位置保存在itemView的tag中

                            listener.onItemClick(v,(int)v.getTag());

                } else {
                    Log.e("我为空", "我没走点击事件");
                }
            }
        });
        return new HomeClassRcvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        itmename=mlist.get(position).getName();
        // The tag must be set before any click, because the handler casts it to int; rebinding a
        // recycled row replaces it with the new position.
        holder.itemView.setTag(position);
        holder.tv_name.setText(mlist.get(position).getName());
        // Adding an empty string passes the count to setText as text; an int passed to setText on
        // its own would be treated as a string resource id.
        holder.tv_count.setText(mlist.get(position).getAdnum()+"");

    }



    @Override
    public int getItemCount() {
        return mlist.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_mrv_homeclass)
        TextView tv_name;
        @Bind(R.id.count_item)
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tv_name and tv_count by id; both ids must exist in homeclassrcv_item.
            ButterKnife.bind(this, itemView);
            Log.e("hhhhhh","ViewHolder");
        }
    }

    public void setListener(RecyclerItemClickManager.OnItemClickListener listener) {
        this.listener = listener;
    }


}
