/*
 * Feeds a RecyclerView with class-circle posts, one ClassWorkBean per row inflated from
 * item_class_work. onBindViewHolder fills the author name, the class and school names when flag is
 * 105, the title, a relative time, the names of people who liked the post and a comment list
 * flattened by processData. A switch on the post's modular code then shows the matching media
 * area: image grid, video placeholder, voice player, plain text or link. Taps on media start
 * viewer activities directly, while taps on a comment row or the more icon go through the listener
 * given to setListener. setDatas replaces the backing list on page 1 and appends on later pages.
 */
package com.elterel.txsupermanager.activity.module.classwork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.IncludeWebActivity;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.activity.PlayerVideoActivity;
import com.elterel.txsupermanager.adapter.CommentAdapter;
import com.elterel.txsupermanager.adapter.ItemGradAdapter;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.AllLikeBean;
import com.elterel.txsupermanager.bean.ClassWorkBean;
import com.elterel.txsupermanager.bean.CommitBean;
import com.elterel.txsupermanager.bean.CommitBeanChild;
import com.elterel.txsupermanager.customerview.NoScollListView;
import com.elterel.txsupermanager.customerview.WrapGridView;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.elterel.txsupermanager.utils.DensityUtil;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.elterel.txsupermanager.utils.PlayerMeidaVoice;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 班级圈适配器
 */
public class ClassWorkAdapter extends RecyclerView.Adapter<ClassWorkAdapter.ViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; setDatas clears and extends it in
     * place, so it must be a modifiable list.
     */
    private List<ClassWorkBean> datas;
    private Context context;
    /**
     * Stays null until setListener is called; only the more-icon click checks it for null.
     */
    private OnClassCircleClickManagerListener listener;
    /**
     * Zero unless passed to the three-argument constructor or to setDatas; 105 adds the class name
     * after the teacher name and shows the school name.
     */
    private int flag; // 105 时显示班级名和学校名

    public ClassWorkAdapter(List<ClassWorkBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public ClassWorkAdapter(List<ClassWorkBean> datas, Context context,int flag) {
        this.datas = datas;
        this.context = context;
        this.flag = flag;
    }

    /**
     * Every row uses the same layout whatever the viewType; the ViewHolder constructor binds its
     * views.
     */
    public ClassWorkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //最外层链接的xml布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_work, parent, false);
        return new ViewHolder(v);
    }

    public void setListener(OnClassCircleClickManagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are reused, so visibility, text and listeners are set again on each bind rather
        // than assumed from the layout.
        final ClassWorkBean data = datas.get(position);
        String photo = ImageUtils.getImageUrl(data.getTeaPhoto());
        // The avatar URL is BaseURL followed by the path that ImageUtils.getImageUrl returns.
        ImageUtils.ShowCircleIV(holder.userTX, Constants_Api.BaseURL + photo);
        String name = data.getTeaName() + " " + "老师";
        if (flag == 105){
            name = name + "  " +data.getClassname();
        }
        SpannableString str = new SpannableString(name);
        // The 13 sp size (true means dip units) starts right after the teacher name, so only the
        // suffix is smaller: for teaName "Li" the name is "Li 老师" and the span covers indexes 2 to
        // 5; with flag 105 it also covers the two spaces and the class name.
        str.setSpan(new AbsoluteSizeSpan(13, true), data.getTeaName().length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.userName.setText(str);
        if (flag == 105){
            holder.schTxt.setVisibility(View.VISIBLE);
            holder.schTxt.setText(data.getSchname());
        } else {
            holder.schTxt.setVisibility(View.GONE);
        }
        final String title = data.getTitle();

        // The modular switch below sets the title's visibility again for each type from 1 to 5, so
        // this choice only stands for other codes.
        if (title.length() != 0) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(DecodeUtil.getUtf8Str(title));
        }else {
            holder.title.setVisibility(View.GONE);
        }


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Server times may use "T" between date and time or "/" in the date. Both are
            // normalized to the pattern above. If parsing fails, date stays null and timeTV is
            // cleared.
            String time = data.getDatetime().replace("T", " ").replace("/", "-");
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The parsed epoch milliseconds go to DateUtil.getDescriptionTimeFromTimestamp to build
        // the displayed time text.
        if (date != null && !TextUtils.isEmpty(date.getTime() + "")) {
            String time = DateUtil.getDescriptionTimeFromTimestamp(date.getTime());
            holder.timeTV.setText(time);
        } else {
            holder.timeTV.setText("");
        }


         /*视频*/
        holder.VideoIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoUrl = Constants_Api.BaseNoURL + ImageUtils.getImageUrl(data.getUrl());
                final Intent intent = new Intent(context, PlayerVideoActivity.class);
                intent.putExtra("VIDEOURL", videoUrl);
                context.startActivity(intent);
            }
        });

        //点赞数据
        List<AllLikeBean> likeDatas = data.getPrlist();
        // A non-null, non-empty like list shows the icon and names; otherwise both are hidden so a
        // reused row does not keep another post's names.
        if (likeDatas != null && likeDatas.size() != 0) {
            holder.praisePeople.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            if (likeDatas.size() == 0) {
                String parise = likeDatas.get(0).getTeaName();
                holder.praisePeople.setText(parise);
            } else {
                StringBuilder sb = new StringBuilder();
                // Entries with an empty teaName are dropped first so commas only fall between
                // shown names: likers Wang (T), an empty name and Chen (P) give "Wang老师,Chen家长". A
                // user type other than T or P gets no suffix.
                List<AllLikeBean> hasData = new ArrayList<>();

                for (int i = 0; i < likeDatas.size(); i++) {
                    if (!TextUtils.isEmpty(likeDatas.get(i).getTeaName())) {
                        hasData.add(likeDatas.get(i));
                    }
                }
                /*T 教师 P 家长*/
                for (int i = 0; i < hasData.size(); i++) {
                    sb.append(hasData.get(i).getTeaName());
                    if ("T".equals(hasData.get(i).getUserType())) {
                        sb.append("老师");
                    } else if ("P".equals(hasData.get(i).getUserType())) {
                        sb.append("家长");
                    }
                    if (i != hasData.size() - 1) {
                        sb.append(",");
                    }
                }
                holder.praisePeople.setText(sb);
            }
        } else {
            holder.praisePeople.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
        }

        final String serid = data.getSerID();
        final String userid =data.getUserid();
        final int changePosition = position;
        // processData turns a null comment list into an empty one, so a post without comments
        // simply hides lv.
        final List<CommitBean> commentInfoList = processData(data.getAclist());
        if (commentInfoList.size() == 0) {
            //没有评论数据
            holder.lv.setVisibility(View.GONE);
        } else {
            //有评论数据
            holder.lv.setVisibility(View.VISIBLE);
           /* lv 点击Item,实现评论功能*/
            final CommentAdapter adapter = new CommentAdapter(commentInfoList, context);
            holder.lv.setAdapter(adapter);
        }

        // position is used as an index into commentInfoList, the same list handed to
        // CommentAdapter; for a reply row the replySerId argument is its parent comment's SerID,
        // since processData copies that into each reply. titleMsg is passed empty.
        holder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                listener.onCommitClick(serid, commentInfoList.get(position).getUserSerID(),
                        commentInfoList.get(position).getUserName(),
                        "", commentInfoList.get(position).getSerID(), changePosition);

            }
        });

        // isVideo is true only for modular "2", and the name passed gets the 老师 suffix with no
        // space, unlike the header text.
        holder.ivShowPop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShowMoreClick(holder.ivShowPop,
                            serid, title, userid, changePosition, "2".equals(data.getModular()),
                            data.getTeaName()+"老师");
                }
            }
        });


        //活动类型  （1.图文 2.视频 3.语音 4.文字 5.链接）
        String fileType = data.getModular();
        // A switch on a String throws NullPointerException if getModular returns null; an unknown
        // code falls to default and leaves the media views as the reused holder had them.
        switch (fileType) {
            case "1":
                holder.title.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.VISIBLE);
                holder.voice.setVisibility(View.GONE);
                holder.VideoIMG.setVisibility(View.GONE);
                holder.rlLink.setVisibility(View.GONE);
                holder.typeTX.setText("图文活动");
                holder.typeTX.setTextColor(context.getResources().getColor(R.color.noticeT));
                holder.typeView.setBackgroundResource(R.color.noticeT);
                String url = data.getUrl();
                // The url field holds image paths joined by "|", a regex metacharacter and so
                // escaped: "a.jpg|b.jpg" yields two grid cells.
                final String[] urlArray = url.split("\\|");
                final ItemGradAdapter morePicAdapter = new ItemGradAdapter(urlArray, context, "", "", 20);
                holder.gridView.setWrapAdapter(morePicAdapter);

                /* 九宫格事件*/
                //gridView单击事件
                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // 浏览图片的跳转
                        Intent intent = new Intent(context, PhotoVPagerActivity.class);
                        Bundle bundle = new Bundle();

                        // The viewer gets the tapped index together with the whole array, so it
                        // can open on that image with the rest of the post's images available.
                        bundle.putInt("position", position);
                        bundle.putStringArray("img", urlArray);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                });

                break;

            case "2":
                holder.title.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.GONE);
                holder.voice.setVisibility(View.GONE);
                holder.VideoIMG.setVisibility(View.VISIBLE);
                holder.rlLink.setVisibility(View.GONE);
                holder.typeTX.setText("视频活动");
                holder.typeTX.setTextColor(context.getResources().getColor(R.color.zhengzhi));
                holder.typeView.setBackgroundResource(R.color.zhengzhi);
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels- DensityUtil.dip2px(context, 30);
                Drawable drawable = context.getResources().getDrawable(R.drawable.vdimg);
                int maxHeight = DensityUtil.dip2px(context, 220);
                // 按占位图宽高比计算高度
                int height = (int) ((float) width / drawable.getMinimumWidth() * drawable.getMinimumHeight());
                if (height>maxHeight){
                    height = maxHeight;
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                holder.VideoIMG.setLayoutParams(layoutParams);
                holder.VideoIMG.setImageResource(R.drawable.vdimg);
                break;

            case "3":
                holder.title.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.GONE);
                holder.voice.setVisibility(View.VISIBLE);
                holder.VideoIMG.setVisibility(View.GONE);
                holder.rlLink.setVisibility(View.GONE);
                holder.typeTX.setText("语音活动");
                holder.typeTX.setTextColor(context.getResources().getColor(R.color.xinxi));
                holder.typeView.setBackgroundResource(R.color.xinxi);
                String voiceUrl = Constants_Api.BaseNoURL + ImageUtils.getImageUrl(data.getUrl());

                // PlayerMeidaVoice itself is the click listener, built with the voice URL and the
                // voicePlay icon; a new one is created on each bind.
                holder.voice.setOnClickListener(new PlayerMeidaVoice(context, voiceUrl, holder.voicePlay));
                break;

            case "4":
                holder.title.setVisibility(View.VISIBLE);
                holder.gridView.setVisibility(View.GONE);
                holder.voice.setVisibility(View.GONE);
                holder.VideoIMG.setVisibility(View.GONE);
                holder.rlLink.setVisibility(View.GONE);
                holder.typeTX.setText("文字活动");
                holder.typeTX.setTextColor(context.getResources().getColor(R.color.read));
                holder.typeView.setBackgroundResource(R.color.read);

                break;
            case "5":
                holder.title.setVisibility(View.GONE);
                holder.gridView.setVisibility(View.GONE);
                holder.voice.setVisibility(View.GONE);
                holder.VideoIMG.setVisibility(View.GONE);
                holder.rlLink.setVisibility(View.VISIBLE);
                holder.typeTX.setText("链接活动");
                holder.typeTX.setTextColor(context.getResources().getColor(R.color.classwork_link));
                holder.typeView.setBackgroundResource(R.color.classwork_link);
                // For links the title is shown as the link text instead of in title, and the url
                // field goes unchanged to IncludeWebActivity, without the base URL prefix used for
                // video and voice.
                holder.txtLink.setText(DecodeUtil.getUtf8Str(title));
                holder.txtLink.setEnabled(false);
                holder.rlLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, IncludeWebActivity.class);
                        Bundle b = new Bundle();
                        b.putString("url", data.getUrl());
                        intent.putExtras(b);
                        context.startActivity(intent);
                    }
                });
                break;

            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The row count reads datas directly, so changes made by setDatas show up once the
        // RecyclerView is notified.
        return datas.size();
    }

    /**
     * Page 1 clears the list before adding, so a refresh replaces it; higher pages append. No
     * notify call is made here.
     */
    public void setDatas(int page, List<ClassWorkBean> datas) {
        if (page == 1) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
    }

    /**
     * Same paging rule, and it also replaces flag, which each row uses on its next bind.
     */
    public void setDatas(int page, List<ClassWorkBean> datas,int flag) {
        if (page == 1) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
        this.flag = flag;
    }

    /**
     * 点击事件回调接口
     */
    public interface OnClassCircleClickManagerListener {

        /**
         * WorkSerId is the post SerID; replySerId is the SerID of the tapped comment row, which
         * for a reply row is its parent comment's.
         */
        void onCommitClick(String WorkSerId, String userSerId, String UserName, String titleMsg, String replySerId, int position);

        /**
         * Called with the tapped icon view, the post's SerID, its raw title, the author's userid,
         * the position at bind time, whether the post is a video and the display name.
         */
        void onShowMoreClick(View v, String WorkSerId, String titleMsg, String userSerId, int position, boolean isVideo, String name);
    }

    /*ViewHolder*/
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.praisePeople)
        TextView praisePeople;
        @Bind(R.id.userTX)
        CircleImageView userTX;
        @Bind(R.id.userName)
        TextView userName;
        @Bind(R.id.typeView)
        View typeView;
        @Bind(R.id.typeTX)
        TextView typeTX;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.VideoIMG)
        ImageView VideoIMG;
        @Bind(R.id.iv_show_pop)
        ImageView ivShowPop;
        @Bind(R.id.gridView)
        WrapGridView gridView;
        @Bind(R.id.voice_play)
        ImageView voicePlay;
        @Bind(R.id.voice)
        RelativeLayout voice;
        @Bind(R.id.timeTV)
        TextView timeTV;
        @Bind(R.id.lv)
        NoScollListView lv;
        @Bind(R.id.txtLink)
        TextView txtLink;
        @Bind(R.id.rlLink)
        RelativeLayout rlLink;
        @Bind(R.id.schName)
        TextView schTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    // 处理评论数据
    private List<CommitBean> processData(List<CommitBean> commentInfoList) {
        // Flattens two levels of comments into one list in display order: top comments A (with
        // replies r1, r2) and B give [A, r1, r2, B]. Each reply becomes a new CommitBean that
        // keeps the parent's SerID, stores its own SerID as RealSerID and its SendUserName as
        // ReUsername. A null input gives an empty list.
        List<CommitBean> datas = new ArrayList<CommitBean>();
        if (commentInfoList != null) {
            for (int i = 0; i < commentInfoList.size(); i++) {
                datas.add(commentInfoList.get(i));
                if (commentInfoList.get(i).getAclist1().size() > 0) {
                    for (int j = 0; j < commentInfoList.get(i).getAclist1().size(); j++) {
                        CommitBean data = new CommitBean();
                        CommitBeanChild childData = commentInfoList.get(i).getAclist1().get(j);
                        data.setUserName(childData.getUserName());
                        data.setReUsername(childData.getSendUserName());
                        data.setSerID(commentInfoList.get(i).getSerID());
                        data.setUserSerID(childData.getUserSerID());
                        data.setReMsg(childData.getReMsg());
                        data.setRealSerID(childData.getSerID());
                        datas.add(data);
                    }
                }
            }
        }
        return datas;
    }
}
