/*
 * ViewPager adapter that pages a PluginBean list, handing each page's slice and the isOffice flag
 * to a new ModuleFragment. getCount and getPlugData both work from datas, which upDateAll refills
 * in place before calling notifyDataSetChanged. Because getItemPosition returns POSITION_NONE,
 * every refresh rebuilds all pages from the new contents.
 */
package com.elterel.txsupermanager.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elterel.txsupermanager.bean.PluginBean;
import com.elterel.txsupermanager.fragment.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述：首页应用支持翻页的（应用）适配器
 * Splits the plugin list into pages of 12, one ModuleFragment per page.
 */
public class AllModuleFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Lets exactly one empty update through without clearing datas; it turns false at the first
     * empty update.
     */
    private boolean isFirst = true;
    private boolean isOffice = false;

    public AllModuleFragmentAdapter(FragmentManager fm, List<PluginBean> datas) {
        super(fm);
        this.datas = datas;
    }

    public AllModuleFragmentAdapter(FragmentManager fm, List<PluginBean> datas, boolean isOffice) {
        super(fm);
        this.datas = datas;
        this.isOffice = isOffice;
    }

    public AllModuleFragmentAdapter(FragmentManager fm, List<PluginBean> datas, boolean isOffice, String schId) {
        super(fm);
        this.datas = datas;
        this.isOffice = isOffice;
    }

    /**
     * 总数据
     */
    private List<PluginBean> datas;

    @Override
    public Fragment getItem(int position) {

        // A new fragment is created for each requested page from that page's current slice.
        return ModuleFragment.getInstance(getPlugData(position), isOffice);

    }

    /**
     * viewpager 的每一页的数据
     */
    @NonNull
    private List<PluginBean> getPlugData(int position) {
        List<PluginBean> childDatas;
        int countSize = datas.size();
        // A list of exactly 12 fills one page, so the whole list is passed without copying.
        if (countSize == 12) {
            childDatas = datas;
        } else {
            // For 30 items getCount is 3: page 0 covers 0 to 12, page 1 covers 12 to 24, and the
            // last page covers 24 to 30.
            int start = position * 12;
            int end;
            if (position + 1 < this.getCount()) {
                end = (position + 1) * 12;
            } else {
                end = countSize;
            }
            // The slice is copied because a subList view of datas stops being usable once
            // upDateAll clears datas.
            childDatas = new ArrayList<>(datas.subList(start, end));
        }
        return childDatas;
    }

    @Override
    public int getCount() {
        // Rounds up: 30 items give 2 full pages plus 1 page for the remainder of 6, 24 items give
        // 2 pages, and 0 items give 0 pages.
        return datas.size() % 12 > 0 ? (datas.size() / 12 + 1) : (datas.size() / 12);
    }

    /**
     * 刷新数据
     */
    public void upDateAll(List<PluginBean> ls) {

        // The single & evaluates both sides. A non-empty first call refreshes but leaves isFirst
        // true, so the first empty call after it is skipped and keeps the old data.
        if (ls.size() == 0 & isFirst) {
            isFirst = false;
        } else {
            datas.clear();
            datas.addAll(ls);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager treat every page as gone on notifyDataSetChanged, so it calls
        // getItem again with the new slices.
        return POSITION_NONE;
    }
}
