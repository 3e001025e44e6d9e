/*
 * Displays one timetable picked in ClassCourseActivity: the class name, the teacher with the
 * posting time, and a preview of the image. Tapping the preview opens a full-screen pager.
 * initView reads the extras and stores the image address, which initEvent's click handler later
 * passes on.
 */
package com.elterel.txsupermanager.activity.module.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.utils.ImageUtils;

public class ClassCourseContentActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.sender)
    TextView sender;
    @Bind(R.id.imageview)
    ImageView imageview;

    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_cursor_content);
        ButterKnife.bind(this);

        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);
        tvTitle.setText(getString(R.string.class_course_detail));

        // Expects the extras put by ClassCourseActivity; a missing bundle or datatime throws here.
        Bundle b = getIntent().getExtras();
        imageUrl = b.getString("imageurl");
        title.setText(b.getString("classname") + " 课程表");
        // replace swaps the T separator of the timestamp for a space before display.
        sender.setText(b.getString("teaname") + " 发表于 " + b.getString("datatime").replace("T", " "));

        // The preview is requested through the server's PreImg handler at height 500 rather than
        // loading the raw image.
        String url = Constants_Api.BaseURL + "/apps/PreImg.ashx?preimg=" + ImageUtils.getImageUrl(imageUrl) + "&height=500&mode=H";
        ImageUtils.ShowIV(imageview, url);
    }

    @Override
    public void initEvent() {
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassCourseContentActivity.this, PhotoVPagerActivity.class);
                Bundle bundle = new Bundle();
                // The pager gets a one-element array and starts at index 0.
                bundle.putInt("position", 0);
                bundle.putStringArray("img", new String[]{imageUrl});
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
