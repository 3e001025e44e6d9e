/*
 * Cleans relative image paths and loads images into ImageViews with Glide, caching the downloaded
 * source data on disk.
 */
package com.elterel.txsupermanager.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elterel.txsupermanager.R;

public class ImageUtils {

    public static String getImageUrl(String path) {
        if (path == null) {
            return "";
        }
        // Removes every occurrence of the two-level parent prefix; null becomes an empty string.
        return path.replace("../..", "");
    }

    public static void ShowCircleIV(ImageView imageView, String url) {
        // One drawable is shown both while loading and on failure; dontAnimate skips the fade-in.
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.touxiangm)
                .error(R.drawable.touxiangm)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .into(imageView);
    }

    public static void ShowIV(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }
}
