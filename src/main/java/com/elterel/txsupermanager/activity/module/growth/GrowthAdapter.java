/*
 * Shows GrowthBean records in a RecyclerView, one item_growth_record row per record.
 * onBindViewHolder fills a row with a student name followed by a smaller, coloured class name, a
 * relative time, an avatar, and decoded title and content. It also adds an optional photo grid
 * that opens PhotoVPagerActivity and a type label coloured by its value. Each row stores its
 * position as a tag, which the optional item click listener reads back, and the share button
 * reports its record through OnGrowthClickManagerListener. setDatas replaces the list on page 1
 * and appends on later pages. It does not notify the RecyclerView.
 */
package com.elterel.txsupermanager.activity.module.growth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.adapter.ItemGradAdapter;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.GrowthBean;
import com.elterel.txsupermanager.customerview.WrapGridView;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.elterel.txsupermanager.utils.ImageUtils;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GrowthAdapter extends RecyclerView.Adapter<GrowthAdapter.ViewHolder> {

    private Context context;
    private List<GrowthBean> datas;
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    public GrowthAdapter(Context context, List<GrowthBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_growth_record, parent, false);
        // The click listener is attached only to holders created after setOnItemClickListener was
        // called, so that setter has to run before rows are first created.
        if (onItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the position written by the latest onBindViewHolder for this
                    // recycled view, so the reported index follows the row's current record.
                    onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            });
        }
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<GrowthBean> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set on every bind, because a recycled holder may now show a different position.
        holder.itemView.setTag(position);
        final GrowthBean growthInfo = datas.get(position);
        // Name and class are joined by two spaces, and both spans start at the stuname length. For
        // stuname "Li" and classname "3A", the text "Li  3A" gets 13dp size and font_value colour
        // over indices 2 to 6, covering the spaces and the class name.
        String name = growthInfo.getStuname() +"  "+ growthInfo.getClassname();
        SpannableString str = new SpannableString(name);
        //设置字体大小和颜色
        str.setSpan(new AbsoluteSizeSpan(13, true), growthInfo.getStuname().length(), str.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_value)), growthInfo.getStuname().length(), str.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvName.setText(str);


        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Brings the server value to the pattern above: a "T" separator becomes a space and
            // slashes become dashes. Both ISO-style and slash-separated dates then parse.
            String time = growthInfo.getEditdate().replace("T", " ").replace("/", "-");
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // an unparseable date falls back to the raw value
        String time = date != null ? DateUtil.getDescriptionTimeFromTimestamp(date.getTime()) : growthInfo.getEditdate();
        holder.tvDate.setText(time);

        // The avatar URL comes from the same imgurl field as the photo grid: it is passed through
        // ImageUtils.getImageUrl and then prefixed with Constants_Api.BaseURL.
        String photo = ImageUtils.getImageUrl(growthInfo.getImgurl());
        photo = Constants_Api.BaseURL + photo;
        ImageUtils.ShowCircleIV(holder.ivUser, photo);
        holder.title.setText(DecodeUtil.getUtf8Str(growthInfo.getTitle()));
        final String[] image;
        // An empty imgurl, or the literal "alse", hides the grid. Otherwise imgurl is split on
        // "|", so "a.jpg|b.jpg" gives two cells.
        if (TextUtils.isEmpty(growthInfo.getImgurl()) || "alse".equals(growthInfo.getImgurl())) {
            holder.gridView.setVisibility(View.GONE);
        } else {
            image = growthInfo.getImgurl().split("\\|");
            holder.gridView.setVisibility(View.VISIBLE);
            ItemGradAdapter adapter = new ItemGradAdapter(image, context, "", "", 20);
            holder.gridView.setWrapAdapter(adapter);
            // A tap passes the tapped cell's index as "position" and the whole image array as
            // "img". This inner position shadows the row position.
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, PhotoVPagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putStringArray("img", image);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        holder.content.setText(DecodeUtil.getUtf8Str(growthInfo.getContents()));

        String mark = growthInfo.getStype();

        // The label shows the raw stype text. The switch below chooses only its colour.
        holder.type.setText(mark);
        // A null stype throws NullPointerException in this switch. Types not listed get the plain
        // list text colour.
        switch (mark) {
            case "校园活动":
                holder.type.setTextColor(context.getResources().getColor(R.color.tiyu));
                break;
            case "硕果累累":
                holder.type.setTextColor(context.getResources().getColor(R.color.zhengzhi));
                break;
            case "我的选课":
                holder.type.setTextColor(context.getResources().getColor(R.color.noticeT));
                break;
            case "社会实践":
                holder.type.setTextColor(context.getResources().getColor(R.color.dili));
                break;
            case "课外阅读":
                holder.type.setTextColor(context.getResources().getColor(R.color.read));
                break;
            default:
                holder.type.setTextColor(context.getResources().getColor(R.color.lists_text));
                break;
        }
        // These values are captured for this bind, so a share tap reports the record the row
        // showed when last bound.
        final String serid = growthInfo.getSerid();
        final String title = growthInfo.getTitle();

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping share does nothing.
                if (listener != null) {
                    listener.onShareCiclkListener(serid, title, growthInfo.getStuname());
                }
            }
        });
    }

    /**
     * Page 1 clears the list before appending, and any other page appends. datas is the same list
     * object passed to the constructor, so the caller's list changes too and must be mutable.
     */
    public void setDatas(int page, List<GrowthBean> datas) {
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
        @Bind(R.id.iv_user)
        CircleImageView ivUser;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.gridView)
        WrapGridView gridView;
        @Bind(R.id.share)
        RelativeLayout share;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.schName)
        TextView schTxt;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional. The share button checks it on each tap, so it can be set or replaced at any time.
     */
    private OnGrowthClickManagerListener listener;

    public void setListener(OnGrowthClickManagerListener listener) {
        this.listener = listener;
    }

    public interface OnGrowthClickManagerListener {
        void onShareCiclkListener(String serId, String title, String stuName);
    }
}
