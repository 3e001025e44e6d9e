/*
 * Shows a grid of plugin entries and opens the screen tied to the one the user taps. getInstance
 * stores the plugin list and an office flag in the arguments. onCreateView inflates the layout,
 * binds views, then runs initView, which pads and loads the list into the grid, and initEvent,
 * which maps each tap to an activity. In office mode, text mode types choose the target. Otherwise
 * the mode type is parsed as a number. When an activity is chosen, it receives the plugin's api
 * url and name.
 */
package com.elterel.txsupermanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.module.AllRankingActivity;
import com.elterel.txsupermanager.activity.module.ContainerActivity;
import com.elterel.txsupermanager.activity.module.course.ClassCourseActivity;
import com.elterel.txsupermanager.activity.module.follow.ParentFollowActivity;
import com.elterel.txsupermanager.activity.module.leave.AllSimpleRcvActivity;
import com.elterel.txsupermanager.activity.module.statistic.AllStatisticActivity;
import com.elterel.txsupermanager.activity.module.statistic.HomeClassActivity;
import com.elterel.txsupermanager.activity.module.statistic.OfficeStatisticActivity;
import com.elterel.txsupermanager.activity.module.statistic.StatisticActivity;
import com.elterel.txsupermanager.activity.module.statistic.WebReleaseActivitty;
import com.elterel.txsupermanager.adapter.AllTabGridViewAdapter;
import com.elterel.txsupermanager.bean.PluginBean;

import java.util.ArrayList;
import java.util.List;

public class ModuleFragment extends BaseFragment {
    private AllTabGridViewAdapter adapter;
    @Bind(R.id.gridview)
    GridView gridview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false so the inflated view is not attached here. The fragment manager adds the
        // returned view to the container.
        View v = inflater.inflate(R.layout.fragement_all_tab, container, false);
        // Binding must come before initView and initEvent, because both use gridview.
        ButterKnife.bind(this, v);
        initView();
        initEvent();
        return v;
    }

    /**
     * The list is cast to ArrayList for the bundle, so callers must pass an ArrayList. Any other
     * List type throws ClassCastException here.
     */
    public static ModuleFragment getInstance(List<PluginBean> datas, boolean isOffice) {
        ModuleFragment fragment = new ModuleFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("plugin_data", (ArrayList<? extends Parcelable>) datas);
        b.putBoolean("isOffice", isOffice);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * When the fragment has no arguments, the grid gets no adapter and the adapter field stays
     * null.
     */
    @Override
    protected void initView() {
        // Worked sizes: 2 items get 2 blanks for 4 cells, 6 items get 2 blanks for 8, 10 items get
        // 2 blanks for 12. Past 12 the count is negative and nothing is added. Padding is added to
        // a copy of the list read back from the arguments, so a recreated view pads the plugins
        // alone again.
        if (getArguments() != null) {
            List<PluginBean> datas = new ArrayList<>(getArguments().<PluginBean>getParcelableArrayList("plugin_data"));
            // pad the grid with empty items up to a full row of 4
            if (datas.size() < 4) {
                int size = datas.size();
                int count = 4 - size;
                for (int i = 0; i < count; i++) {
                    datas.add(new PluginBean());
                }
            } else if (datas.size() < 8) {
                int size = datas.size();
                int count = 8 - size;
                for (int i = 0; i < count; i++) {
                    datas.add(new PluginBean());
                }
            } else {
                int size = datas.size();
                int count = 12 - size;
                for (int i = 0; i < count; i++) {
                    datas.add(new PluginBean());
                }
            }
            // The adapter is kept in a field so the click handler can read items back by position
            // from the padded list.
            adapter = new AllTabGridViewAdapter(getActivity(), datas);
            gridview.setAdapter(adapter);
        }
    }

    @Override
    protected void initEvent() {
        // Positions index the padded list, so taps on blank cells also reach this handler.
        gridview.setOnItemClickListener((parent, view, position, id) -> {
            PluginBean data = adapter.getDatas().get(position);
            // Taps on items whose mode type is null or empty open nothing.
            if (!TextUtils.isEmpty(data.getModetype())) {
                Intent intent = null;
                // The office flag from the arguments chooses which code table applies. The same
                // mode type string means different things in the two branches.
                if (getArguments().getBoolean("isOffice")) {
                    // Text codes not listed here leave intent null, so the tap does nothing.
                    switch (data.getModetype()) {
                        case "bgtzgg":
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            // setFlags replaces every flag on the intent with this number. For
                            // entries that share AllRankingActivity, this number is the only thing
                            // that sets them apart.
                            intent.setFlags(8);
                            break;
                        case "bggzap":
                            intent = new Intent(getActivity(), ContainerActivity.class);
                            intent.setFlags(0);
                            break;
                        case "bgzxbx":
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(9);
                            break;
                        case "bgqj":
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(10);
                            break;
                    }
                } else {
                    // Outside office mode the mode type must be a decimal integer, or parseInt
                    // throws NumberFormatException inside the click handler.
                    int type = Integer.parseInt(data.getModetype());
                    // The flag number does not always follow the code. For example, type 2 gives
                    // AllRankingActivity with flags 2, but type 3 gives flags 1 and type 10 gives
                    // flags 6. Numbers with no case leave intent null.
                    switch (type) {
                        case 1:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(0);
                            break;
                        case 2:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(2);
                            break;
                        case 3:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(1);
                            break;
                        case 4:
                            // No setFlags call here, so the intent keeps its default flags.
                            intent=new Intent(getActivity(),ClassCourseActivity.class);
                            break;
                        case 5:
                            intent = new Intent(getActivity(), StatisticActivity.class);
                            break;
                        case 6:
                            intent = new Intent(getActivity(), ParentFollowActivity.class);
                            break;
                        case 7:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(3);
                            break;
                        case 8:
                            intent = new Intent(getActivity(), AllSimpleRcvActivity.class);
                            intent.setFlags(1);
                            break;
                        case 9:
                            intent = new Intent(getActivity(), AllSimpleRcvActivity.class);
                            intent.setFlags(0);
                            break;
                        case 10:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(6);
                            break;
                        case 11:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(4);
                            break;
                        case 12:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(5);
                            break;
                        case 13:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(7);
                            break;
                        case 14:
                            intent = new Intent(getActivity(), AllSimpleRcvActivity.class);
                            // Only this case also passes the raw mode type as an extra, along with
                            // flags 10.
                            intent.putExtra("modetype",data.getModetype());
                            intent.setFlags(10);
                            break;
                        case 101:
                            intent = new Intent(getActivity(), AllStatisticActivity.class);
                            break;
                        case 102:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            // From 102 through 109, the flag number equals the type code.
                            intent.setFlags(102);
                            break;
                        case 103:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(103);
                            break;
                        case 104:
                            intent = new Intent(getActivity(), AllSimpleRcvActivity.class);
                            intent.setFlags(104);
                            break;
                        case 105:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(105);
                            break;
                        case 106:
                            intent = new Intent(getActivity(), AllRankingActivity.class);
                            intent.setFlags(106);
                            break;
                        case 107:
                            intent = new Intent(getActivity(), HomeClassActivity.class);
                            intent.setFlags(107);
                            break;
                        case 108:
                            intent = new Intent(getActivity(), OfficeStatisticActivity.class);
                            intent.setFlags(108);
                            break;
                        case 109:
                            intent = new Intent(getActivity(), WebReleaseActivitty.class);
                            intent.setFlags(109);
                            break;
                    }
                }

                // The plugin's api url and name are added only when a case picked an activity. The
                // name goes under both the "plugname" and "name" keys.
                if (intent != null) {
                    intent.putExtra("apiurl", data.getApiurl());
                    intent.putExtra("plugname", data.getPlugname());
                    intent.putExtra("name", data.getPlugname());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The parent clears the Rx subscriptions first. Then unbind sets gridview back to null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
