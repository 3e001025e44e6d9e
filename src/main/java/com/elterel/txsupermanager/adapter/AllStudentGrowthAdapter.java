/*
 * Shows student growth records as RecyclerView rows built from item_growth_record. The list given
 * to the constructor is kept by reference and is replaced or extended page by page through
 * setDatas. onBindViewHolder fills a row with the name, school, relative time, avatar, decoded
 * title and content, photos and category. It also stores the row position as the view tag, which
 * the row click handler set up in onCreateViewHolder reads back. Taps on a photo open
 * PhotoVPagerActivity, and taps on share go to the OnGrowthClickManagerListener.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.AllStudentGrowthBea;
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

public class AllStudentGrowthAdapter extends
        RecyclerView.Adapter<AllStudentGrowthAdapter.ViewHolder> {
    private Context context;
    private List<AllStudentGrowthBea> datas;
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;
    private OnGrowthClickManagerListener listener;
    public AllStudentGrowthAdapter(Context context,
                                   List<AllStudentGrowthBea> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_growth_record, parent, false);

        // The listener is checked when a row is created, so setOnItemClickListener must be called
        // before rows exist; rows created earlier get no click handler.
        if (onItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            });
        }

        return new ViewHolder(v);
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<AllStudentGrowthBea> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is reset on every bind because a recycled view can move to another position.
        holder.itemView.setTag(position);
        final AllStudentGrowthBea growthInfo = datas.get(position);
        // The student name comes first, then two spaces and the class name. With a three-character
        // student name, both spans run from index 3 to the end, so the spaces and class name are
        // shown at 13dp in font_value while the name keeps the default style.
        String name =growthInfo.getStuName()+"  "+growthInfo.getClassname();
        SpannableString str=new SpannableString(name);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
        str.setSpan(span,growthInfo.getStuName().length(),str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_value)),growthInfo.getStuName().length(),str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvName.setText(str);
        holder.schTxt.setVisibility(View.VISIBLE);
        holder.schTxt.setText(growthInfo.getSchname());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            // The text is made to fit the pattern above: every 'T' becomes a space and every '/' a
            // dash, so text shaped like yyyy/MM/ddTHH:mm:ss parses.
            String time = growthInfo.getEditdate().replace("T", " ").replace(
                    "/", "-");

            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that does not parse shows no time.
        String time = date == null ? "" : DateUtil.getDescriptionTimeFromTimestamp(date.getTime());
        holder.tvDate.setText(time);
        // The avatar URL is whatever ImageUtils derives from imgUrl, prefixed with BaseURL.
        String photo = ImageUtils.getImageUrl(growthInfo.getImgUrl());
        photo = Constants_Api.BaseURL + photo;
        ImageUtils.ShowCircleIV(holder.ivUser, photo);
        holder.title.setText(DecodeUtil.getUtf8Str(growthInfo.getTitle()));
        // When imgUrl is empty or is the literal "alse", the photo grid is hidden.
        if (TextUtils.isEmpty(growthInfo.getImgUrl())
                || "alse".equals(growthInfo.getImgUrl())) {
            holder.gridView.setVisibility(View.GONE);
        } else {
            // split takes a regex, so the pipe is escaped; for example "a.jpg|b.jpg" gives two
            // images. The array is final so the click handler below can capture it.
            final String[] image = growthInfo.getImgUrl().split("\\|");
            holder.gridView.setVisibility(View.VISIBLE);
            ItemGradAdapter adapter = new ItemGradAdapter(image, context, "", "", 20);
            holder.gridView.setWrapAdapter(adapter);
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped index and the full image array go to the viewer under the keys
                    // "position" and "img".
                    Intent intent = new Intent(context, PhotoVPagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putStringArray("img", image);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });
        }
        holder.content.setText(DecodeUtil.getUtf8Str((growthInfo.getContents())));
        String mark = growthInfo.getStype();
        holder.type.setText(mark);
        // Only these five categories set a color; any other value keeps the color the recycled
        // view already had.
        switch (mark) {

            case "课外阅读":
                holder.type.setTextColor(context.getResources().getColor(R.color.read));
                break;
            case "社会实践":
                holder.type.setTextColor(context.getResources().getColor(R.color.dili));
                break;
            case "我的选课":
                holder.type.setTextColor(context.getResources().getColor(R.color.noticeT));
                break;
            case "校园活动":
                holder.type.setTextColor(context.getResources().getColor(R.color.tiyu));
                break;
            case "硕果累累":
                holder.type.setTextColor(context.getResources().getColor(R.color.zhengzhi));
                break;
        }
        // The share click passes the raw title, not the decoded one shown in the row. The listener
        // is read at click time, so setListener can be called at any point.
        final String serid = growthInfo.getSerid();
        final String title = growthInfo.getTitle();
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareCiclkListener(serid,title,growthInfo.getStuName());
                }
            }
        });
    }

    /**
     * Page 1 clears the list before adding, and any other page appends. For example, ten items
     * loaded and then page 2 with ten more gives twenty. The list changed is the one passed to the
     * constructor.
     */
    public void setDatas(int page, List<AllStudentGrowthBea> datas) {
        if (page == 1) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the view binder.
     */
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
    public void setListener(OnGrowthClickManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the record's serid, its raw title and the student name when share is tapped.
     */
    public interface OnGrowthClickManagerListener {
        void onShareCiclkListener(String serid,String title,String name);
    }
}
