/*
 * Supplies the three pages of AllRankingActivity's ViewPager, choosing a fragment class and its
 * arguments from the module type and the page position. The first constructor carries an API url
 * for list modules; the second carries timeType and types for type 102. FragmentStatePagerAdapter
 * calls getItem only when it needs to create a page's fragment, so setTimeType and setTypes affect
 * only pages created after the call.
 */
package com.elterel.txsupermanager.activity.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elterel.txsupermanager.fragment.AllFragment;
import com.elterel.txsupermanager.fragment.AllLoadMoreFragment;
import com.elterel.txsupermanager.fragment.OfficeMonthStatisticFragment;

public class AllViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Module flag, with the same values as AllRankingActivity's flag.
     */
    private int type;
    /**
     * Stays null when the adapter is built with the timeType/types constructor; only the 102
     * branch runs without it.
     */
    private String apiUrl;

    /**
     * These two stay null under the apiUrl constructor; only the 102 branch of getItem reads them.
     */
    public String  timeType;
    public String  types;

    public void setTypes(String types) {
        this.types = types;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public AllViewPagerAdapter(FragmentManager fm, int type, String apiUrl) {
        super(fm);
        this.type = type;
        this.apiUrl = apiUrl;
    }

    public AllViewPagerAdapter(FragmentManager fm, int type, String timeType, String types) {
        super(fm);
        this.type = type;
        this.timeType = timeType;
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Page mapping. Type 6: page 0 is AllFragment and later pages are AllLoadMoreFragment with
        // their position. Types 8 to 10: page 0 is OfficeMonthStatisticFragment. Any unlisted
        // type: page 0 is AllLoadMoreFragment without a position, and pages 1 and 2 are
        // AllFragment.
        switch (type) {
            case 6:
                if (position == 0) {
                    fragment = AllFragment.getInstance(position, type, apiUrl);
                } else {
                    fragment = AllLoadMoreFragment.getInstance(type, apiUrl, position);
                }
                break;
            case 8:
            case 9:
            case 10:
                if (position == 0) {
                    fragment = OfficeMonthStatisticFragment.newInstance(type);
                } else {
                    fragment = AllLoadMoreFragment.getInstance(type, apiUrl,  position);
                }
                break;
            case 102:
                // No position is passed, so all three pages for type 102 receive identical
                // arguments.
                fragment = AllLoadMoreFragment.getInstance(type, timeType,types);
                break;
            case 105:
                fragment = AllLoadMoreFragment.getInstance(type, apiUrl, position);
                break;
            case 106:
                fragment = AllLoadMoreFragment.getInstance(type, apiUrl, position);
                break;
            default:
                if (position == 0) {
                    fragment = AllLoadMoreFragment.getInstance(type, apiUrl);
                } else {
                    fragment = AllFragment.getInstance(position, type, apiUrl);
                }
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at three for every type, matching the three pages the activity's segment can
        // select (positions 0 to 2).
        return 3;
    }
}
