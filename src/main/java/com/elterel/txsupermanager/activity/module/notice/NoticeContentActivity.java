/*
 * Shows one notice whose fields all arrive as intent extras. onCreate binds the views, initView
 * fills the title, the sender and time, the content and an optional image grid, and initEvent
 * wires image taps. A tap opens the notice's HTML address through an ACTION_VIEW intent when one
 * was passed; otherwise it opens PhotoVPagerActivity at the tapped image.
 */
package com.elterel.txsupermanager.activity.module.notice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.adapter.ItemGradAdapter;
import com.elterel.txsupermanager.customerview.WrapGridView;
import com.elterel.txsupermanager.utils.DecodeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeContentActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.timeTV)
    TextView timeTV;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.gridView)
    WrapGridView gridView;
    @Bind(R.id.sv)
    ScrollView sv;
    private String sendid, serid, htmlUrl, isRead;
    private String[] image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_conent);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.notice_detail));
        initBackActivity(toolbar);
        Intent intent = getIntent();
        sendid = intent.getStringExtra("SENDID");
        serid = intent.getStringExtra("SERID");
        htmlUrl = intent.getStringExtra("HTMLURL");
        title.setText(DecodeUtil.getUtf8Str(intent.getStringExtra("TITLE")));
        sv.smoothScrollTo(0, 0);
        // TIME must be present, because replace is called on it directly. The T separator becomes
        // a space so the pattern below can parse it.
        String date = intent.getStringExtra("TIME").replace("T", " ");

        // Parsing and re-formatting with the same pattern keeps only the date, hour and minute,
        // because parse reads just the leading part that matches and ignores trailing seconds. On
        // ParseException, date keeps the string with T replaced.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date parsed = format.parse(date);
            date = format.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timeTV.setText(intent.getStringExtra("USERNAME") + "  " + date);
        content.setText(DecodeUtil.getUtf8Str(intent.getStringExtra("CONTENT")));
        isRead = intent.getStringExtra("READ");

        String imageUrl = intent.getStringExtra("URL");
        // URL must be present. Splitting an empty string gives a one-element array holding an
        // empty string, so the check below tests the raw string, not the array length.
        image = intent.getStringExtra("URL").split("\\|");

        if (imageUrl.length() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            ItemGradAdapter adapter = new ItemGradAdapter(image, this, "", "", 10);
            gridView.setWrapAdapter(adapter);
        }
    }

    @Override
    public void initEvent() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A non-empty htmlUrl takes priority: every image tap opens that address, whatever
                // the position.
                if (!TextUtils.isEmpty(htmlUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(htmlUrl));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NoticeContentActivity.this, PhotoVPagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    // image is the array built in initView, so position indexes the same entries
                    // the grid shows.
                    bundle.putStringArray("img", image);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }
}
