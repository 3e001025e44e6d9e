/*
 * Supplies image cells for a grid of picture paths and loads each one through Glide. getView sizes
 * each cell from the screen width minus a margin given in dp. With more than one image it splits
 * that width into three columns; a single image gets the whole width. Each address is built from
 * the application's image base url when one is set, and from Constants_Api.BaseURL otherwise.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.utils.DensityUtil;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ItemGradAdapter extends BaseAdapter {
    private Context mContext;
    private String apiUrl;
    private String doname;
    private String[] imagePath;
    /**
     * Margin in dp that is subtracted from the screen width before it is divided into cells.
     */
    private int space;

    public ItemGradAdapter(String[] imagePath, Context context, String apiUrl, String doname, int space) {
        this.imagePath = imagePath;
        this.mContext = context;
        this.apiUrl = apiUrl;
        this.doname = doname;
        this.space = space;
    }

    @Override
    public int getCount() {
        return imagePath.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ImageView imageView;
        int width;
        if (converView == null) {
            // A recycled view is reused as it is; its size and image are reset below for the new
            // position.
            imageView = new ImageView(mContext);
        } else {
            imageView = (ImageView) converView;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        width = dm.widthPixels - DensityUtil.dip2px(mContext, space);
        // Example: on a 1080 px screen where dip2px gives 24 px for space 8 and 21 px for 7,
        // several images give (1080-24)/3-21 = 331 px per cell, and a single image gives 1056-21 =
        // 1035 px.
        width = width / (getCount() > 1 ? 3 : getCount()) - DensityUtil.dip2px(mContext, 7);
        int hight = width;
        // A single image keeps the full width but gets a fixed 200 dp height; in every other case
        // the cell is square.
        if (getCount() == 1) {
            hight = DensityUtil.dip2px(mContext, 200);
        }
        imageView.setLayoutParams(new AbsListView.LayoutParams(width, hight));
        String imgUrl = imagePath[position];
        imgUrl = ImageUtils.getImageUrl(imgUrl);
        String url = Constants_Api.BaseURL + imgUrl;
        // A non-empty image url held by ManagerApplication takes precedence over BaseURL.
        if (!TextUtils.isEmpty(ManagerApplication.getInstance().getImgUrl())) {
            url = ManagerApplication.getInstance().getImgUrl() + imgUrl;
        }
        // centerCrop fills the cell, the loading drawable is shown both while loading and on
        // error, and the original download is cached on disk.
        Glide.with(mContext).load(url)
                .centerCrop()
                .error(R.drawable.iv_img_loading)
                .placeholder(R.drawable.iv_img_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(imageView);
        return imageView;
    }
}
