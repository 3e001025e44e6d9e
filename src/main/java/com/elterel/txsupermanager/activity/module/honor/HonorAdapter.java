/*
 * Binds paged class honour records to cards and opens a tapped picture in PhotoVPagerActivity.
 * onBindViewHolder fills the text fields, decoding title and contents through DecodeUtil. When a
 * record has pictures it builds an image grid from the "|"-separated imgurl. setDatas changes the
 * same list the adapter reads, so the list given to the constructor must be non-null and mutable.
 */
package com.elterel.txsupermanager.activity.module.honor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.adapter.ItemGradAdapter;
import com.elterel.txsupermanager.bean.ClassHonorBean;
import com.elterel.txsupermanager.customerview.WrapGridView;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DecodeUtil;

import java.util.List;

/**
 * Class honour list: title, class and teacher, date, text and pictures of each honour.
 */
public class HonorAdapter extends RecyclerView.Adapter<HonorAdapter.ViewHolder> {

    private Context context;
    private List<ClassHonorBean> datas;

    public HonorAdapter(Context context, List<ClassHonorBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_honor, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassHonorBean honorInfo = datas.get(position);
        holder.title.setText(DecodeUtil.getUtf8Str(honorInfo.getTitle()));
        holder.tvName.setText(honorInfo.getClassname() + "  " + honorInfo.getTeaname() + " 老师");
        // The T between date and time becomes a space before the string goes to DateUtil.getYear.
        holder.timeTV.setText(DateUtil.getYear(honorInfo.getEditdate().replace("T", " ")));
        holder.content.setText(DecodeUtil.getUtf8Str(honorInfo.getContents()));

        // Both branches set visibility because holders are recycled; a card without pictures would
        // otherwise keep the grid of an earlier card.
        if (TextUtils.isEmpty(honorInfo.getImgurl())) {
            holder.gridView.setVisibility(View.GONE);
        } else {
            // The bar is escaped because split takes a regex, in which a bare "|" matches the
            // empty string; "a.jpg|b.jpg" yields two paths.
            final String[] image = honorInfo.getImgurl().split("\\|");
            holder.gridView.setVisibility(View.VISIBLE);
            holder.gridView.setWrapAdapter(new ItemGradAdapter(image, context, "", "", 20));
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid's own click position is the image index; it goes out as "position"
                    // with the whole array as "img", the two extras PhotoVPagerActivity reads.
                    Intent intent = new Intent(context, PhotoVPagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putStringArray("img", image);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Page 1 replaces the list and later pages append. The caller notifies the adapter.
     */
    public void setDatas(int page, List<ClassHonorBean> datas) {
        // With page 1, passing this adapter's own list back in clears it before the copy and
        // leaves it empty.
        if (page == 1) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tvName;
        TextView timeTV;
        TextView content;
        WrapGridView gridView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            timeTV = (TextView) itemView.findViewById(R.id.timeTV);
            content = (TextView) itemView.findViewById(R.id.content);
            gridView = (WrapGridView) itemView.findViewById(R.id.gridView);
        }
    }
}
