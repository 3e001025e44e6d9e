/*
 * Shows the posts of the class circle in a RecyclerView, one row per entry of a list the caller
 * owns. onBindViewHolder fills each row with the avatar, the name with role and class, the title,
 * a relative time, the module text and the post's media. A post whose url names an mp4 file shows
 * a placeholder image. A thumbnail for it is then made on an io thread and set on the main thread,
 * and tapping the image or its play icon opens PlayerVideoActivity. Any other non-empty url list
 * fills a picture grid that opens PhotoVPagerActivity. setData, addData and setDatas change the
 * shared list in place.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.activity.PlayerVideoActivity;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.bean.AllClassCircleInfo;
import com.elterel.txsupermanager.customerview.NoScollListView;
import com.elterel.txsupermanager.customerview.WrapGridView;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.elterel.txsupermanager.utils.DensityUtil;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.elterel.txsupermanager.utils.VideoUtil;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 校园圈Adapter
 */
public class ClassCircleAdapter extends RecyclerView.Adapter<ClassCircleAdapter.ViewHolder> {


    /**
     * Held by reference, so setData, addData and setDatas also change the caller's list, and the
     * caller's own changes show up here.
     */
    private List<AllClassCircleInfo> list;
    private OnClassCircleClickManagerListener listener;

    private String userId;
    /**
     * Each thumbnail load is added here, so the owner can unsubscribe all pending loads together.
     */
    private CompositeSubscription compositeSubscription;


    public ClassCircleAdapter(CompositeSubscription compositeSubscription, List<AllClassCircleInfo> list,
                              OnClassCircleClickManagerListener listener, String userId) {
        this.compositeSubscription = compositeSubscription;
        this.list = list;
        this.listener = listener;
        this.userId = userId;
    }

    public void setListener(OnClassCircleClickManagerListener listener) {
        this.listener = listener;
    }


    public interface OnClassCircleClickManagerListener {

        void onCommitClick(String classCircleId, String content,
                           String touserId, String toinfoId, String toclassId);

        void onCommitLongClick(String commitId);

        void onDeleteClick(String classCircleId);

        void onShowMoreClick(View view, final String classCircleId, final String userId,
                             final String classId, final boolean isFavor, String Number);
    }


    @Override
    public ClassCircleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_classcircle, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AllClassCircleInfo circleInfo = list.get(position);
        // The avatar path is prefixed with the application's image base when one is set, and with
        // Constants_Api.BaseURL when it is empty.
        String url = ImageUtils.getImageUrl(circleInfo.getUserphoto());
        if (!TextUtils.isEmpty(ManagerApplication.getInstance().getImgUrl())){
            url =  ImageUtils.getImageUrl(ManagerApplication.getInstance().getImgUrl())+url;
        }else {
            url = Constants_Api.BaseURL+ url;
        }
        Context context = holder.itemView.getContext();
        ImageUtils.ShowCircleIV(holder.mUserTX, url);
        // The text is name + role label + space + class name. The 13dip size span starts at the
        // end of name and role, so only the space and class name are smaller. Example: a
        // two-character name and a two-character role start the span at index 4.
        SpannableString spannableString = new SpannableString(circleInfo.getTeaName() + getType(circleInfo.getUserType())+" "+circleInfo.getClassname());
        spannableString.setSpan(new AbsoluteSizeSpan(13, true),
                (circleInfo.getTeaName() +  getType(circleInfo.getUserType())).length(),
                spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mUserName.setText(spannableString);
        // Title text is decoded first, and an empty result hides the title view instead of leaving
        // a blank line.
        String title = DecodeUtil.getUtf8Str(circleInfo.getTitle());
        if (title.length() != 0) {
            holder.mTitle.setVisibility(View.VISIBLE);
            holder.mTitle.setText(title);
        } else {
            holder.mTitle.setVisibility(View.GONE);
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Slashes become dashes so a value such as "yyyy/MM/dd HH:mm:ss" fits the dash pattern
            // above.
            date = simpleDateFormat.parse(circleInfo.getEditDate().replace("/", "-"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that does not parse shows no time.
        String shareTime = date == null ? "" : DateUtil.getDescriptionTimeFromTimestamp(date.getTime());
        holder.mTimeTV.setText(shareTime);

        //展示照片
        String pictureUrl = circleInfo.getUrl();

        //分拣出所有图片的路径
        final String[] urlArray = pictureUrl.split("\\|");
        String videoUrl=(TextUtils.isEmpty(ManagerApplication.getInstance().getImgUrl())?Constants_Api.BaseURL:ManagerApplication.getInstance().getImgUrl())+
                ImageUtils.getImageUrl(pictureUrl);
        // Both video views start hidden because a recycled holder may still show a previous video
        // row. The tag names this post's video, so a thumbnail that arrives after the holder was
        // bound to another post is dropped.
        holder.mVideoIMG.setTag(videoUrl);
        holder.mVideoIMG.setVisibility(View.GONE);
        holder.mIvStart.setVisibility(View.GONE);
        // An empty url and the literal "alse" both count as no media, so the grid is hidden.
        if (pictureUrl.length() == 0) {
            //不存在图片
            holder.mGridView.setVisibility(View.GONE);
        } else if ("alse".equals(pictureUrl)) {
            //不存在图片
            holder.mGridView.setVisibility(View.GONE);
        } else {
            // A value counts as a video only when it contains ".mp4" and also ends with "mp4".
            // Everything else goes to the picture grid.
            if (pictureUrl.contains(".mp4") && pictureUrl.endsWith("mp4")) {
                holder.mGridView.setVisibility(View.GONE);
                holder.mIvStart.setVisibility(View.GONE);
                // The width is the screen width less 30dp. The height scales the placeholder's
                // aspect ratio to that width and is capped at 220dp. Example: 1080px at density 3
                // gives 990px; a 400x300 placeholder gives 742px, capped to 660px.
                int widthPixels = holder.itemView.getResources().getDisplayMetrics().widthPixels;
                widthPixels = widthPixels - DensityUtil.dip2px(holder.itemView.getContext(), 30);
                int maxHeight = DensityUtil.dip2px(holder.itemView.getContext(), 220);
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.vdimg);
                int FHeight = (int) (((float) widthPixels / drawable.getMinimumWidth()) * drawable.getMinimumHeight());
                if (FHeight > maxHeight) {
                    FHeight = maxHeight;
                }
                holder.mVideoIMG.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FHeight));
                holder.mVideoIMG.setVisibility(View.VISIBLE);
                // The placeholder stays until the thumbnail arrives. If loading fails, it stays
                // for good.
                holder.mVideoIMG.setImageResource(R.drawable.vdimg);

                // Final copies let the anonymous Func1 below read the computed size.
                final int finalWidth = widthPixels;
                final int finalHeight = FHeight;
                // The thumbnail is decoded on an io thread at the row's size. The view is touched
                // only after observeOn switches back to the main thread, as Android views require.
                compositeSubscription.add(Observable.just(videoUrl)
                        .subscribeOn(Schedulers.io())
                        .map(new Func1<String, Bitmap>() {
                            @Override
                            public Bitmap call(String s) {
                                Bitmap videoThumbnail = VideoUtil.createVideoThumbnail(
                                        s, finalWidth, finalHeight);
                                return videoThumbnail;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Bitmap>() {
                                       @Override
                                       public void call(Bitmap bitmap) {
                                           if (videoUrl.equals(holder.mVideoIMG.getTag())) {
                                               holder.mVideoIMG.setImageBitmap(bitmap);
                                               // The play icon appears only once a thumbnail has
                                               // been set for this same post.
                                               holder.mIvStart.setVisibility(View.VISIBLE);
                                           }
                                       }
                                   }
                                , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Failures are only logged, so the row keeps the placeholder and
                                // the play icon stays hidden.
                                KLog.e(throwable.toString());
                            }
                        }));

            } else {
                holder.mGridView.setVisibility(View.VISIBLE);
                // A fresh grid adapter is built on every bind, so a recycled holder never shows
                // the previous post's pictures.
                ItemGradAdapter morePicAdapter = new ItemGradAdapter(urlArray, holder.itemView.getContext(), "", "", 30);
                holder.mGridView.setWrapAdapter(morePicAdapter);

                // The listener is replaced on each bind, so it always captures this post's
                // urlArray. The tapped index is passed so the pager opens on that picture.
                holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(holder.itemView.getContext(), PhotoVPagerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putStringArray("img", urlArray);
                        bundle.putString("apiurl", "");
                        intent.putExtras(bundle);
                        holder.itemView.getContext().startActivity(intent);
                    }
                });
            }
        }



        holder.mMobile.setText(circleInfo.getModular());

        // Both video listeners are set on every bind and capture this bind's videoUrl and context.
        // Rows without a video keep these views GONE, and GONE views get no clicks.
        holder.mVideoIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPlayVideo(videoUrl,context);
            }
        });
        holder.mIvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPlayVideo(videoUrl,context);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so the list must not be null.
        return list.size();
    }

    /**
     * Passes the full video url to the player under the "VIDEOURL" extra.
     */
    private void goPlayVideo(String url,Context context) {

        Intent intent = new Intent(context,PlayerVideoActivity.class);
        intent.putExtra("VIDEOURL",url);
        context.startActivity(intent);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view. The fields are
     * package-private so the binder can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.userTX)
        CircleImageView mUserTX;
        @Bind(R.id.userName)
        TextView mUserName;
        @Bind(R.id.timeTV)
        TextView mTimeTV;
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.VideoIMG)
        ImageView mVideoIMG;
        @Bind(R.id.iv_start)
        ImageView mIvStart;
        @Bind(R.id.gridView)
        WrapGridView mGridView;
        @Bind(R.id.mobile)
        TextView mMobile;
        @Bind(R.id.icon)
        ImageView mIcon;
        @Bind(R.id.praisePeople)
        TextView mPraisePeople;
        @Bind(R.id.listView)
        NoScollListView mListView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clears the shared list, then refills it, and redraws every row. Because clear runs first,
     * datas must be a different list from the one the adapter holds, or nothing is left to add.
     */
    public void setData(List<AllClassCircleInfo> datas) {
        this.list.clear();
        this.list.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * Appends a page and redraws every row rather than only the inserted range.
     */
    public void addData(List<AllClassCircleInfo> datas) {
        this.list.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * Page 1 replaces the contents, and any other page number appends. No notify is sent here, so
     * the caller must call notifyDataSetChanged afterwards.
     */
    public void setDatas(int page, List<AllClassCircleInfo> data) {
        if (page == 1) {
            this.list.clear();
        }
        this.list.addAll(data);
    }

    /**
     * Maps "T" to the 老师 label and any other value to 家长. A null type throws NullPointerException.
     */
    private String getType(String type){
        return type.equals("T")?"老师":"家长";
    }

}
