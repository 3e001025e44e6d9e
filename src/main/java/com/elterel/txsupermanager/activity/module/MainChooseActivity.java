/*
 * Launcher screen that shows the app title, hosts one MainFragment fed with a fixed list of module
 * entries, and asks a remote endpoint whether a newer version exists. onCreate inflates and binds
 * the layout, then runs initView and initEvent. initView sets up the toolbar, adds the fragment
 * and fires the update request. initEvent opens SetActivity from the settings icon. The update
 * reply is parsed by getDiscripe and shown by showUpdateDialog, whose confirm button starts
 * DownloadService. Back must be pressed twice within WAIT_TIME to leave.
 */
package com.elterel.txsupermanager.activity.module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.module.Set.SetActivity;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.bean.PluginBean;
import com.elterel.txsupermanager.dialog.BaseConfirmCancelDialogFragment;
import com.elterel.txsupermanager.fragment.MainFragment;
import com.elterel.txsupermanager.service.DownloadService;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ToastUtil;
import com.elterel.txsupermanager.utils.VersionUtil;
import com.socks.library.KLog;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainChooseActivity extends BaseActivity {
    /**
     * Window in milliseconds for the second back press; lastBackTime holds the time of the last
     * press that only showed the toast.
     */
    private long WAIT_TIME = 2000;
    private long lastBackTime = 0;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.set)
    ImageView setView;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private MainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.app_name));
        setView.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        initFragment();
        checkUpdate();
    }

    @Override
    public void initEvent() {
        setView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainChooseActivity.this, SetActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 在间隔时间内第二次按返回键才退出
        if (System.currentTimeMillis() - lastBackTime > WAIT_TIME) {
            showToast("再按一次退出程序");
            lastBackTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Adds the fragment only while mainFragment is unset on this instance, and commits only when
     * something was queued, so a repeat call does nothing.
     */
    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mainFragment == null) {
            mainFragment = new MainFragment();
            mainFragment.setArguments(getPluginData());
            transaction.add(R.id.container, mainFragment).show(mainFragment);
        }

        if (!transaction.isEmpty()) {
            transaction.commit();
        }
    }

    /**
     * Builds the ordered module list; each entry takes a key, a display label and a code. The
     * office entry is added only when the app string resource equals "2", placing it between the
     * 107 and 104 entries. The last label comes from a string resource.
     */
    private Bundle getPluginData() {
        Bundle bundle = new Bundle();
        List<PluginBean> datas = new ArrayList<PluginBean>();
        datas.add(new PluginBean("tongji", "数据统计", "101"));
        datas.add(new PluginBean("chenjichaxun", "访问量排行", "102"));
        datas.add(new PluginBean("wenjuandiaoca", "活跃度排行", "103"));
        datas.add(new PluginBean("homeclass", "家校发布", "107"));
        if (getString(R.string.app).equals("2")) {
            datas.add(new PluginBean("officestatic", "办公发布", "108"));
        }
        datas.add(new PluginBean("guanzu", "学校详情", "104"));
        datas.add(new PluginBean("huodong", "精彩班级", "105"));
        datas.add(new PluginBean("chengzhang", ManagerApplication.getInstance().getResources().getString(R.string.module_name), "106"));

        // datas is created as an ArrayList, so this cast holds at run time; the list is stored
        // under the key plugin_data.
        bundle.putParcelableArrayList("plugin_data", (ArrayList<? extends Parcelable>) datas);
        return bundle;
    }

    /**
     * Posts the current version and the update_name string on the IO scheduler and handles the
     * reply on the main thread, keeping the subscription in compositeSubscriptions. Only replies
     * whose text contains post open the dialog. A socket timeout shows a toast, and every error is
     * logged.
     */
    private void checkUpdate() {
        compositeSubscriptions.add(apiService.requestWithUrl("http://cloud.appvendor.example/webapp/MobileApp/AppUpdate.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getUpdateStr(VersionUtil.getVersion(this), getString(R.string.update_name))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.contains("post")) {
                        showUpdateDialog(getDiscripe(result));
                    }
                }, throwable -> {
                    if (throwable instanceof SocketTimeoutException) {
                        ToastUtil.showShort(this, getString(R.string.exception_socket_timeout));
                    }
                    KLog.e(throwable.toString());
                })
        );
    }

    /**
     * Returns the content value of the first post element whose JSON text contains content, or
     * null when nothing matches or parsing throws. For a post array holding {a:1} then
     * {content:x}, it returns x.
     */
    public String getDiscripe(String result) {
        String discripte = null;
        try {
            JSONObject jo = new JSONObject(result);
            JSONArray ja = jo.getJSONArray("post");
            for (int i = 0; i < ja.length(); i++) {
                jo = (JSONObject) ja.get(i);
                if (jo.toString().contains("content")) {
                    discripte = jo.getString("content");
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return discripte;
    }

    /**
     * The view listener fills the tip and body once the custom layout exists; confirm dismisses
     * the dialog and starts DownloadService, cancel only dismisses.
     */
    private void showUpdateDialog(final String description) {
        final BaseConfirmCancelDialogFragment updateDialogFragment = BaseConfirmCancelDialogFragment.getInstance(R.layout.dialog_fragment_double_tv);
        updateDialogFragment.setViewListener(new BaseConfirmCancelDialogFragment.OnViewInItListener() {
            @Override
            public void onSuperInItView(View cusView) {
                TextView tv_tip = (TextView) cusView.findViewById(R.id.tv_tip);
                TextView tv_content = (TextView) cusView.findViewById(R.id.tv);
                tv_tip.setTextSize(17f);
                tv_tip.setText("是否确认更新?");
                tv_content.setTextSize(14f);
                tv_content.setGravity(Gravity.LEFT);
                // A null or empty description, which getDiscripe can return, leaves the body as
                // the layout set it.
                if (!TextUtils.isEmpty(description)) {
                    // 每个冒号分隔的部分单独成行
                    String[] arras = description.split("\\:");
                    // Pieces are joined with newlines and no trailing one, so a:b:c shows as three
                    // lines. split drops trailing empty pieces, so a:b: gives two lines. Text
                    // without a colon is shown unchanged.
                    if (arras.length > 1) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < arras.length; i++) {
                            if (i != arras.length - 1) {
                                sb.append(arras[i] + "\n");
                            } else {
                                sb.append(arras[i]);
                            }
                        }
                        tv_content.setText(sb.toString());
                    } else {
                        tv_content.setText(description);
                    }

                }
            }
        });
        updateDialogFragment.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
            @Override
            public void onConfirmClickListener(View cusView, BaseConfirmCancelDialogFragment dialog) {
                dialog.dismiss();
                ToastUtil.showShort(MainChooseActivity.this, "开启后台下载");
                startService(new Intent(MainChooseActivity.this, DownloadService.class));
            }

            @Override
            public void onCancelClickListener(View cusView, BaseConfirmCancelDialogFragment dialog) {
                dialog.dismiss();
            }
        });
        updateDialogFragment.show(getSupportFragmentManager(), "");
    }
}
