/*
 * Fills the module grid from PluginBean entries and reuses cells through a ViewHolder stored in
 * the view tag. Each icon name is first looked up as a drawable in the app package and is
 * otherwise loaded over the network with Glide. An empty name leaves the cell without an icon.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.PluginBean;
import com.elterel.txsupermanager.utils.ImageUtils;

import java.util.List;

/**
 * Module grid: one cell per plugin, icon above name. Padding plugins give blank cells.
 */
public class AllTabGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<PluginBean> datas;

    public AllTabGridViewAdapter(Context context, List<PluginBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Exposes the live list so a click position can be mapped to its plugin.
     */
    public List<PluginBean> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_all_tab_grid, parent, false);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PluginBean data = datas.get(position);
        // Cancels any Glide load still tied to this recycled ImageView, so an earlier plugin's
        // network image cannot replace the icon set below.
        Glide.clear(holder.ivIcon);
        String plugimg = data.getPlugimg();
        if (TextUtils.isEmpty(plugimg)) {
            holder.ivIcon.setImageDrawable(null);
        } else {
            // getIdentifier returns 0 when no drawable has this name. A plugimg naming a bundled
            // drawable is therefore shown from resources, and any other value is treated as a
            // server path.
            int resId = context.getResources().getIdentifier(plugimg, "drawable", context.getPackageName());
            if (resId != 0) {
                holder.ivIcon.setImageResource(resId);
            } else {
                // The remote address is Constants_Api.BaseURL followed by
                // ImageUtils.getImageUrl(plugimg); the loading drawable shows while the image
                // loads and stays if it fails.
                Glide.with(context).load(Constants_Api.BaseURL + ImageUtils.getImageUrl(plugimg))
                        .error(R.drawable.iv_img_loading)
                        .placeholder(R.drawable.iv_img_loading)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.ivIcon);
            }
        }
        holder.tvName.setText(data.getPlugname());
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
    }
}
