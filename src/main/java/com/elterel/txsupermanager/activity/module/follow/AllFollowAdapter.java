/*
 * Feeds a grid of relatives, binding each ParentBean's name and round avatar. getView reuses
 * recycled cells through a ViewHolder kept in the view's tag, so child views are looked up only
 * when a cell is first inflated.
 */
package com.elterel.txsupermanager.activity.module.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.ParentBean;
import com.elterel.txsupermanager.utils.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * One grid cell per relative who follows the student: avatar and name.
 */
public class AllFollowAdapter extends BaseAdapter {

    private Context context;
    private List<ParentBean> datas;

    /**
     * The list is kept as passed and must be non-null, since getCount reads its size directly.
     */
    public AllFollowAdapter(Context context, List<ParentBean> datas) {
        this.context = context;
        this.datas = datas;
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
        // The position doubles as the item id, so ids do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_all_follow, parent, false);
            holder = new ViewHolder();
            holder.icon = (CircleImageView) convertView.findViewById(R.id.iv_follow_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_follow_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ParentBean data = datas.get(position);
        holder.name.setText(data.getFamName());
        // Each "../" in the path returned by getImageUrl becomes "/view/" before
        // Constants_Api.BaseURL is put in front; e.g. a returned "../p.jpg" becomes BaseURL +
        // "/view/p.jpg".
        String photo = ImageUtils.getImageUrl(data.getFamPhoto()).replace("../", "/view/");
        ImageUtils.ShowCircleIV(holder.icon, Constants_Api.BaseURL + photo);
        return convertView;
    }

    static class ViewHolder {
        CircleImageView icon;
        TextView name;
    }
}
