/*
 * Pages full-screen through image paths passed by the launching intent, starting at a given index.
 * initView reads the "img" array into images, attaches the inner PhotoAdapter and jumps to
 * "position". The adapter builds one ImageView per page and loads it with Glide from the address
 * getUrl builds. The adapter reads the images field that the activity fills, so it must be set
 * before setAdapter.
 */
package com.elterel.txsupermanager.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.utils.ImageUtils;

/**
 * Full-screen pager over the "img" paths, opened at "position".
 */
public class PhotoVPagerActivity extends BaseActivity {
    private ViewPager viewPager;
    private String[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, because window features must be
        // requested before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_vpager);
        viewPager = (ViewPager) findViewById(R.id.vp_photo);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        setTranColor();
        images = getIntent().getStringArrayExtra("img");
        viewPager.setAdapter(new PhotoAdapter());
        // Called after setAdapter so the pager has pages to move to; a missing "position" extra
        // opens the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void initEvent() {

    }

    /**
     * Builds the address of one image from the application's image host when getImgUrl is
     * non-empty, otherwise from Constants_Api.BaseURL, followed by ImageUtils.getImageUrl(path);
     * e.g. with getImgUrl returning H, path p yields H + getImageUrl(p).
     */
    private String getUrl(String path) {
        String imgUrl = ImageUtils.getImageUrl(path);
        String url = Constants_Api.BaseURL + imgUrl;
        if (!TextUtils.isEmpty(ManagerApplication.getInstance().getImgUrl())) {
            url = ManagerApplication.getInstance().getImgUrl() + imgUrl;
        }
        return url;
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoVPagerActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView);
            Glide.with(PhotoVPagerActivity.this).load(getUrl(images[position]))
                    .fitCenter()
                    .error(R.drawable.iv_img_loading)
                    .placeholder(R.drawable.iv_img_loading)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Cancels this page's Glide request before removal, so a late result is not put into a
            // view that has left the pager.
            Glide.clear((View) object);
            container.removeView((View) object);
        }
    }
}
