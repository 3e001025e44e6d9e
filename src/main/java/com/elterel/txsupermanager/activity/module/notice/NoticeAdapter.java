/*
 * Feeds a RecyclerView with notices, one row per NoticeBean. Each row shows a time, a decoded
 * title with a colored prefix chosen by type, the sender, and a mark describing the notice
 * content. The adapter keeps the caller's list: setDatas clears it for page 1 and appends
 * otherwise, and getDatas returns it. Binding stores the position as each row's tag, and the click
 * listener reads it back; onCreateViewHolder attaches that listener only when one was set
 * beforehand. The context supplies the colors for the spans and the mark.
 */
package com.elterel.txsupermanager.activity.module.notice;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.NoticeBean;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    private List<NoticeBean> datas;
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;
    private Context context;

    public NoticeAdapter(Context context, List<NoticeBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        if (onItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, (int) v.getTag());
                }
            });
        }
        ViewHolder viewHolder = new NoticeAdapter.ViewHolder(v);
        return viewHolder;
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<NoticeBean> getDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        NoticeBean noticeInfo = datas.get(position);
        // Only T is replaced before DateUtil.getYear. Its result is shown exactly as it comes
        // back, with no further character replacement.
        String date = noticeInfo.getDatetime().replace("T", " ");
        date = DateUtil.getYear(date);
        holder.timeTV.setText(date);

        // Each branch below sets content again, so this first value is always replaced.
        holder.content.setText(DecodeUtil.getUtf8Str(noticeInfo.getTitle()));
        holder.sendUser.setText("通知人 " + noticeInfo.getTeaname());
        String type=noticeInfo.getTypes();
        // Type 1 shows the bare title. Type 7 gets the school-notice prefix in the unread color,
        // and any other value, null included, gets the system-notice prefix in blue.
        if ("1".equals(type)){
            holder.content.setText(DecodeUtil.getUtf8Str(noticeInfo.getTitle()));
        } else if ("7".equals(type)) {
            String title = "【校级通知】";
            SpannableString str = new SpannableString(title + DecodeUtil.getUtf8Str(noticeInfo.getTitle()));
            // Both spans run from 0 to the prefix length, six characters, so only the bracketed
            // prefix is colored and set in bold italic, not the title after it.
            str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.unread)),
                    0, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            str.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),
                    0, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.content.setText(str);

        }else {
            String title = "【系统通知】";
            SpannableString str = new SpannableString(title + DecodeUtil.getUtf8Str(noticeInfo.getTitle()));
            str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)),
                    0, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            str.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),
                    0, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.content.setText(str);
        }
        // The mark is shown only for filetype "1". An empty file URL reads as a text notice,
        // anything else as a picture notice.
        if (noticeInfo.getFiletype().equals("1")) {
            if (TextUtils.isEmpty(noticeInfo.getFileurl())) {
                holder.markTV.setText("文本通知");
                holder.markTV.setTextColor(context.getResources().getColor(R.color.noticeT));
                holder.mark.setBackgroundColor(context.getResources().getColor(R.color.noticeT));
            } else {
                holder.markTV.setText("图文通知");
                holder.markTV.setTextColor(context.getResources().getColor(R.color.toolbar_color));
                holder.mark.setBackgroundColor(context.getResources().getColor(R.color.toolbar_color));
            }
        } else {
            // A recycled row drops the mark of the notice it showed before.
            holder.markTV.setText("");
            holder.mark.setBackgroundColor(context.getResources().getColor(R.color.noticeT));
        }


    }

    public void setDatas(int page, List<NoticeBean> datas) {
        // Page 1 replaces the whole list. Any other page number appends, including 0 or a repeat
        // of a page already loaded, which lists its items twice.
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
     * Holds the row's views so that binding does not look them up again each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.timeTV)
        TextView timeTV;
        @Bind(R.id.mark)
        ImageView mark;
        @Bind(R.id.markTV)
        TextView markTV;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.sendUser)
        TextView sendUser;


        /**
         * ButterKnife.bind fills the five annotated fields from itemView, and fails if the layout
         * lacks one of them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
