/*
 * Fills a ListView with comments, one TextView per CommitBean. Each row reads "name : message", or
 * "name回复reply-name : message" when a reply target is set, with the names drawn in the circle_name
 * color. Rows reuse convertView, and a holder cached in the view's tag keeps the TextView.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.CommitBean;
import com.elterel.txsupermanager.utils.DecodeUtil;

import java.util.List;

/**
 * 评论列表的适配器
 */
public class CommentAdapter extends BaseAdapter {

    private Context context;
    private List<CommitBean> commentInfoList;

    public CommentAdapter(List<CommitBean> commentInfos, Context context) {
        this.commentInfoList = commentInfos;
        this.context = context;
    }


    @Override
    public int getCount() {
        return commentInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated and searched only for a new row. A recycled row gets its TextView
        // back from the tag.
        CommentHolder holder;
        if (convertView == null) {
            holder = new CommentHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_classwork_comment, parent, false);
            holder.comment = (TextView) convertView.findViewById(R.id.commentTV);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }

        CommitBean commentInfo = commentInfoList.get(position);

        String commentStr = DecodeUtil.getUtf8Str(commentInfo.getUserName() + " : " + commentInfo.getReMsg());
        String userStr = DecodeUtil.getUtf8Str(commentInfo.getUserName());
        // Only this reply branch trims the author's name. The plain branch keeps it as given.
        if (!TextUtils.isEmpty(commentInfo.getReUsername())) {
            //有用户评论人，进行替换
            commentStr = DecodeUtil.getUtf8Str(commentInfo.getUserName().trim() + "回复" + commentInfo.getReUsername() + " : " + commentInfo.getReMsg());
            userStr = DecodeUtil.getUtf8Str(commentInfo.getUserName().trim() + "回复" + commentInfo.getReUsername());
        }
        SpannableString ss = new SpannableString(commentStr);
        // userStr is split on "回复". Its offsets are applied to commentStr, which was built with
        // the same text at its start.
        if (userStr.contains("回复")) {
            String[] str = userStr.split("回复");
            // Coloring runs only when the split gives exactly two parts. A name that itself
            // contains "回复" gives more parts and stays uncolored. The second span skips the two
            // characters of "回复": for "AB回复CD" the spans are [0,2) and [4,6).
            if (str.length == 2) {
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.circle_name)),
                        0, str[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.circle_name)),
                        str[0].length()+2, userStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            // Without a reply target, the whole author name from index 0 is colored.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.circle_name)),
                    0, userStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        holder.comment.setText(ss);
        return convertView;
    }

    static class CommentHolder {
        TextView comment;
    }
}
