/*
 * Displays one homework item and its comment thread. The item arrives as a JSON string in the
 * launching intent. initView parses it, fills the title, publisher, time and content, and lays out
 * any attached images in a grid; tapping an image opens a full-screen pager at that image.
 * queryCommit then fetches the comments, parses the "post" array off the main thread, and flattens
 * each comment together with its replies into one list. Back on the main thread, that list fills
 * the comment section or hides it. The commitCount field is written during flattening and read
 * when the label is drawn.
 */
package com.elterel.txsupermanager.activity.module.homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.adapter.HomeWorkCommitAdapter;
import com.elterel.txsupermanager.adapter.ItemGradAdapter;
import com.elterel.txsupermanager.bean.HomeWorkCommitBean;
import com.elterel.txsupermanager.bean.HomeWorkCommitChildBean;
import com.elterel.txsupermanager.bean.HomeworkBean;
import com.elterel.txsupermanager.customerview.NoScollListView;
import com.elterel.txsupermanager.customerview.WrapGridView;
import com.elterel.txsupermanager.utils.DecodeUtil;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class HomeWorkContentActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.timeTV)
    TextView timeTV;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.fujian)
    LinearLayout fujian;
    @Bind(R.id.gridView)
    WrapGridView gridView;
    @Bind(R.id.readIMG)
    ImageView mReadIMG;
    @Bind(R.id.readTX)
    TextView mReadTX;
    @Bind(R.id.tv_commit_count)
    TextView mTvCommitCount;
    @Bind(R.id.lv)
    NoScollListView mLv;
    @Bind(R.id.ll_commit)
    LinearLayout mLlCommit;

    /**
     * Parsed in initView before queryCommit runs, because the comment request needs this item's
     * ID.
     */
    private HomeworkBean homeworkInfo;
    /**
     * Created on the first non-empty comment result and reused afterwards through setDatas. The
     * ItemGradAdapter in initView is a separate local variable that shadows this field.
     */
    private HomeWorkCommitAdapter adapter;

    /**
     * Holds only the number of top-level comments; replies are not counted. It is set in the
     * flattening step and shown in onNext.
     */
    private int commitCount;//评论数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeworkcontent);
        // Must run before initView, which writes into the bound view fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        // The launching intent must carry the bean's JSON under the extra key "HomeworkBean".
        homeworkInfo = gson.fromJson(getIntent().getExtras().getString("HomeworkBean"), HomeworkBean.class);
        tvTitle.setText(getString(R.string.homework_detail));
        initBackActivity(toolbar);
        title.setText(DecodeUtil.getUtf8Str(homeworkInfo.getTitle()));
        // Swaps the ISO-style "T" separator for a space, so "yyyy-MM-ddTHH:mm" is shown as
        // "yyyy-MM-dd HH:mm" after the publisher name.
        timeTV.setText(homeworkInfo.getPublisher() + "  " + homeworkInfo.getEdittime().replace("T", " "));
        content.setText(DecodeUtil.getUtf8Str(homeworkInfo.getContents()));
        queryCommit();

        String imageUrl = homeworkInfo.getUrl();
        // The URL field is a "|"-separated list of image paths. An empty string means no
        // attachments, so the whole attachment block is hidden.
        if (imageUrl.length() == 0) {
            fujian.setVisibility(View.GONE);
        } else {
            fujian.setVisibility(View.VISIBLE);
            // The pipe is escaped because split takes a regex, where a bare "|" means alternation.
            // For example, "a.jpg|b.jpg" yields two entries.
            final String[] image = imageUrl.split("\\|");
            gridView.setVisibility(View.VISIBLE);
            final ItemGradAdapter adapter = new ItemGradAdapter(image, HomeWorkContentActivity.this, "", "", 30);
            gridView.setWrapAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes both the tapped index and the whole array, so the pager opens on that
                    // image and can still swipe through the others.
                    goVpActivity(position, image);
                }
            });
        }


    }


    @Override
    public void initEvent() {

    }

    //请求作业评论
    private void queryCommit() {
        // The dialog shown here is hidden in stopRefresh below.
        showDialog(getString(R.string.loading));
        // Builds the comment request from this homework's ID. The raw response goes through
        // ResultUtils.getResult before it is parsed.
        addObservable(application.createNameObservable("", "adminwebapppi.ashx",
                ParameterUtil.getHomeWorkCommitStr(homeworkInfo.getID()))
                .map(s -> ResultUtils.getResult(s))
                .map(new Func1<String, List<HomeWorkCommitBean>>() {
                    @Override
                    public List<HomeWorkCommitBean> call(String s) {
                        // If the JSON cannot be parsed or has no "post" array, the method returns
                        // null. The next step then throws on size(), and the stream ends in
                        // onError, which hides the comment section.
                        List<HomeWorkCommitBean> datas = null;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONArray jsonArray = jsonObject.getJSONArray("post");
                            datas = gson.fromJson(jsonArray.toString(), new TypeToken<List<HomeWorkCommitBean>>() {
                            }.getType());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return datas;
                    }
                })
                .map(new Func1<List<HomeWorkCommitBean>, List<HomeWorkCommitBean>>() {
                    @Override
                    public List<HomeWorkCommitBean> call(List<HomeWorkCommitBean> homeWorkCommitBeans) {
                        // Example: two comments, the first with three replies, give commitCount 2
                        // and a flattened list of five rows.
                        commitCount = homeWorkCommitBeans.size();
                        List<HomeWorkCommitBean> datas;
                        if (commitCount > 0) {
                            datas = new ArrayList<>();
                            for (int i = 0; i < homeWorkCommitBeans.size(); i++) {
                                HomeWorkCommitBean data = homeWorkCommitBeans.get(i);
                                datas.add(data);

                                // The reply list may be null or empty. In either case the comment
                                // is added alone.
                                if (data.getAclist1() != null && data.getAclist1().size() > 0) {
                                    for (int j = 0; j < data.getAclist1().size(); j++) {
                                        HomeWorkCommitChildBean childData = data.getAclist1().get(j);
                                        // Each reply is copied into a HomeWorkCommitBean and
                                        // inserted right after its parent, so the adapter handles
                                        // one row type in thread order.
                                        HomeWorkCommitBean newData = new HomeWorkCommitBean(childData.getEdittime()
                                                , childData.getHWID()
                                                , childData.getMsg()
                                                , childData.getSenduserid()
                                                , childData.getSendusername()
                                                , childData.getSenduserphoto()
                                                , childData.getSerID()
                                                , childData.getUrl()
                                                , childData.getUserName()
                                                , childData.getUserphoto()
                                                , childData.getUserserid()
                                                , childData.getUsertype());
                                        datas.add(newData);
                                    }

                                }
                            }
                        } else {
                            datas = new ArrayList<>();
                        }

                        return datas;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<HomeWorkCommitBean>>(this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any failure in the request or parsing, the comment section is hidden
                        // rather than left partly filled.
                        mLlCommit.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<HomeWorkCommitBean> s) {
                        super.onNext(s);
                        // A homework with no comments hides the section and leaves any existing
                        // adapter untouched.
                        if (s.size() == 0) {
                            mLlCommit.setVisibility(View.GONE);
                        } else {
                            mLlCommit.setVisibility(View.VISIBLE);
                            // The first result creates and attaches the adapter; later results
                            // only replace its data.
                            if (adapter == null) {
                                adapter = new HomeWorkCommitAdapter(s, HomeWorkContentActivity.this);
                                mLv.setAdapter(adapter);
                            } else {
                                adapter.setDatas(s);
                            }
                            // Uses the top-level count, not the flattened list size. In the
                            // example above, it shows "评论 2" for five rows.
                            String count = "评论 " + commitCount;
                            mTvCommitCount.setText(count);
                        }

                    }

                    @Override
                    public void stopRefresh() {
                        // Closes the loading dialog opened at the start of queryCommit.
                        hideDialog();
                    }
                }));
    }

    /**
     * Hands the pager the start index under "position", the image paths under "img", and an empty
     * "apiurl".
     */
    private void goVpActivity(int position, String[] image) {
        Intent intent = new Intent(this, PhotoVPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putStringArray("img", image);
        bundle.putString("apiurl", "");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
