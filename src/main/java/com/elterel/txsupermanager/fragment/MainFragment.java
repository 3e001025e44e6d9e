/*
 * Fills a paged plugin pager from the fragment arguments and links a dot indicator to it.
 * onCreateView finds the views and hides the banner; initView then builds the adapter from
 * BUNDLE_PLUGIN_DATA and connects the indicator. initEvent does nothing.
 */
package com.elterel.txsupermanager.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.adapter.AllModuleFragmentAdapter;
import com.elterel.txsupermanager.application.Constants;
import com.elterel.txsupermanager.bean.PluginBean;
import com.elterel.txsupermanager.customerview.AutoViewPager;
import com.elterel.txsupermanager.customerview.vpindicator.CirclePageIndicator;

import java.util.List;

/**
 * 家校 / 首页模块：把参数 plugin_data 里的插件按每页 12 个分页显示，带圆点指示器。
 */
public class MainFragment extends BaseFragment {
    private AutoViewPager viewpager;
    private CirclePageIndicator dotIndicator;
    private LinearLayout llViewpage;

    private AllModuleFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        viewpager = (AutoViewPager) v.findViewById(R.id.viewpager);
        dotIndicator = (CirclePageIndicator) v.findViewById(R.id.dot_indicator);
        llViewpage = (LinearLayout) v.findViewById(R.id.ll_viewpage);
        // This page does not use the banner in fragment_main.
        v.findViewById(R.id.convenientBanner).setVisibility(View.GONE);
        initView();
        initEvent();
        return v;
    }

    @Override
    protected void initView() {
        // The fragment must be created with this list in its arguments, because getArguments is
        // dereferenced directly.
        List<PluginBean> datas = getArguments().getParcelableArrayList(Constants.BUNDLE_PLUGIN_DATA);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        adapter = new AllModuleFragmentAdapter(getChildFragmentManager(), datas, false);
        viewpager.setAdapter(adapter);
        if (adapter.getCount() > 0) {
            llViewpage.setVisibility(View.VISIBLE);
            dotIndicator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the indicator's space in the layout; when there are no pages,
            // llViewpage keeps the visibility set in the layout.
            dotIndicator.setVisibility(View.INVISIBLE);
        }
        // Must come after setAdapter, because setViewPager registers an observer on the pager's
        // adapter.
        dotIndicator.setViewPager(viewpager);
        // Snap makes the filled dot jump once a page is selected instead of sliding with the drag.
        dotIndicator.setSnap(true);
        dotIndicator.setCurrentItem(0);
    }

    @Override
    protected void initEvent() {

    }
}
