/*
 * Lists homework replies in a ListView-style adapter, with one of two row layouts depending on
 * whether the author's usertype is "T" (teacher) or anything else (parent). getView gets the type
 * from getItemViewType. For a new row it inflates the layout and tags it with a holder; for a
 * recycled row it reuses the tagged holder. It then hands the holder to setData, which fills the
 * avatar, name, date and text. setData also shows either a voice button or an image grid,
 * depending on the item's url field. setDatas replaces the list contents in place and refreshes
 * the view.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.HomeWorkCommitBean;
import com.elterel.txsupermanager.customerview.WrapGridView;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.elterel.txsupermanager.utils.PlayerMeidaVoice;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeWorkCommitAdapter extends BaseAdapter {
    private List<HomeWorkCommitBean> datas;
    private Context mContext;
    /**
     * These are the view type values; because getViewTypeCount returns 2, they must stay 0 and 1.
     */
    private int TEACHER = 0;
    private int PARENT = 1;
    private OnReplyClickListener mOnReplyClickListener;

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        mOnReplyClickListener = onReplyClickListener;
    }

    public HomeWorkCommitAdapter(List<HomeWorkCommitBean> datas, Context context) {
        this.datas = datas;
        mContext = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public HomeWorkCommitBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any usertype other than "T", null included, counts as a parent row.
        return "T".equals(getItem(position).getUsertype()) ? TEACHER : PARENT;
    }

    @Override
    public int getViewTypeCount() {

        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        TeacherViewHolder teacherViewHolder = null;
        ParentViewHolder parentViewHolder = null;
        // Because two view types are declared, a recycled convertView always comes from a row of
        // the same type, so the tag cast below matches the holder class created here.
        if (convertView == null) {
            if (itemViewType == TEACHER) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homework_commit_teacher, parent, false);
                teacherViewHolder = new TeacherViewHolder(convertView);
                convertView.setTag(teacherViewHolder);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homework_commit_parent, parent, false);
                parentViewHolder = new ParentViewHolder(convertView);
                convertView.setTag(parentViewHolder);
            }
        } else {
            if (itemViewType == TEACHER) {
                teacherViewHolder = (TeacherViewHolder) convertView.getTag();
            } else {
                parentViewHolder = (ParentViewHolder) convertView.getTag();
            }
        }
        // Exactly one of the two holders is non-null here, the one that matches itemViewType.
        if (itemViewType == TEACHER) {
            setData(teacherViewHolder,datas.get(position));
        } else {
            setData(parentViewHolder,datas.get(position));
        }

        return convertView;
    }
    /**
     * Holds the views shared by both row layouts; the teacher and parent subclasses add no fields,
     * so setData handles them the same way.
     */
    static class ViewHolder{
        @Bind(R.id.iv)
        CircleImageView mIv;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.image_grid)
        WrapGridView mImageGrid;
        @Bind(R.id.iv_voice)
        ImageView ivVoice;
        @Bind(R.id.rl_voice)
        RelativeLayout rlVoice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    static class TeacherViewHolder extends ViewHolder {
        TeacherViewHolder(View view) {
            super(view);
        }
    }

    static class ParentViewHolder extends ViewHolder {
        ParentViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 设置数据
     *
     * @param viewHolder
     * @param homeWorkCommitBean
     */
    private void setData(ViewHolder viewHolder, HomeWorkCommitBean homeWorkCommitBean) {
        // The avatar path goes through ImageUtils.getImageUrl and is then prefixed with BaseNoURL
        // to form the address that is loaded.
        String photo = ImageUtils.getImageUrl(homeWorkCommitBean.getUserphoto());
        photo = Constants_Api.BaseNoURL + photo;
        ImageUtils.ShowCircleIV(viewHolder.mIv, photo);
        String type = homeWorkCommitBean.getUsertype();
        // Uses the same test as getItemViewType, so the role word always matches the layout that
        // was chosen.
        if ("T".equals(type) ) {
            type = "老师";
        } else {
            type = "家长";
        }
        // The role word follows the user name directly, with no separator.
        viewHolder.mTvName.setText(homeWorkCommitBean.getUserName() + type);
        viewHolder.mTvDate.setText(homeWorkCommitBean.getEdittime());
        viewHolder.mTvContent.setText(DecodeUtil.getUtf8Str(homeWorkCommitBean.getMsg()));
        // Both attachment views are hidden first, because a recycled row may still show the
        // previous item's grid or voice button.
        viewHolder.mImageGrid.setVisibility(View.GONE);
        viewHolder.rlVoice.setVisibility(View.GONE);
        String url = homeWorkCommitBean.getUrl();

        // An empty or null url leaves both attachment views hidden.
        if (!TextUtils.isEmpty(url)){
            //展示图片
            final String[] urlArray = homeWorkCommitBean.getUrl().split("\\|");
            if (!"alse".equals(url)) {

                // A url counts as voice only if it contains ".mp3" and ends with "mp3", e.g.
                // "a/b.mp3". "x.jpg|y.jpg" goes to the grid instead, split into two cells.
                if (url.contains(".mp3") && url.endsWith("mp3")) {
                    viewHolder.mImageGrid.setVisibility(View.GONE);
                    viewHolder.rlVoice.setVisibility(View.VISIBLE);
                    //显示语音
                    String voiceUrl = Constants_Api.BaseNoURL + ImageUtils.getImageUrl(homeWorkCommitBean.getUrl());
                    // setOnClickListener replaces any listener left on a recycled row, so the icon
                    // plays this item's voice address.
                    viewHolder.ivVoice.setOnClickListener(new PlayerMeidaVoice(mContext,voiceUrl,viewHolder.ivVoice));
                } else {
                    viewHolder.mImageGrid.setVisibility(View.VISIBLE);
                    // The grid gets the split parts with an empty api url and name, and a space of
                    // 8 dp that ItemGradAdapter subtracts from the screen width.
                    ItemGradAdapter itemGradAdapter = new ItemGradAdapter(urlArray, mContext, "", "", 8);
                    viewHolder.mImageGrid.setWrapAdapter(itemGradAdapter);
                    viewHolder.mImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(mContext, PhotoVPagerActivity.class);
                            Bundle bundle = new Bundle();
                            // The tapped index and the url parts as split are passed to
                            // PhotoVPagerActivity under "position" and "img"; no base address is
                            // added to the parts.
                            bundle.putInt("position", position);
                            bundle.putStringArray("img", urlArray);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Clears and refills the list the adapter was built with, so the caller's list object changes
     * too. newDatas must not be that same list, since clearing it first would leave nothing to
     * copy.
     */
    public void setDatas(List<HomeWorkCommitBean> newDatas) {
        datas.clear();
        datas.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Callback for commit and delete actions on a reply, each carrying one string.
     */
    public interface OnReplyClickListener {

        void onCommitClickListener(String data);

        void onDeleteClickListener(String data);
    }
}
