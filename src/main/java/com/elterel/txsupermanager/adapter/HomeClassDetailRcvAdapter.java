/*
 * Shows a ranking list in a RecyclerView, one row per HomeClassDetailBean, with its school name
 * and count. Each row's position is saved as the item view's tag at bind time. The click listener
 * set at creation reads it back and passes it to the external item listener. When growth is 4,
 * every row hides its image.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.HomeClassDetailBean;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

public class HomeClassDetailRcvAdapter extends RecyclerView.Adapter<HomeClassDetailRcvAdapter.ViewHolder> {
    public List<HomeClassDetailBean> mlist;
    public Context context;
    /**
     * Fixed at construction, so all rows get the same image visibility and recycled rows never
     * need it restored.
     */
    int growth;
    private RecyclerItemClickManager.OnItemClickListener listener;

    public HomeClassDetailRcvAdapter(List<HomeClassDetailBean> list, Context context, int growth) {
        this.mlist = list;
        this.context = context;
        this.growth = growth;
    }

    public void setListener(RecyclerItemClickManager.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HomeClassDetailRcvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.static_ranking, parent, false);
        // Set once per created view. Clicks only come after a bind, so the tag always holds an
        // Integer position. Without a listener, the click is only logged.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(v, (Integer) v.getTag());
                }else {
                    Log.e("我为空","我没走点击事件");
                }

            }
        });

        ViewHolder viewHolder = new ViewHolder(view);


         return viewHolder;
    }

    @Override
    public void onBindViewHolder(final HomeClassDetailRcvAdapter.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.tv_name.setText(mlist.get(position).getSchname());
        // Appending "" turns the count into a String, so the CharSequence overload of setText is
        // used.
        holder.tv_count.setText(mlist.get(position).getNum() + "");
        if (growth == 4){
            holder.img.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_static_ranking_name)
        TextView tv_name;
        @Bind(R.id.tv_static_ranking_count)
        TextView tv_count;
        @Bind(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
