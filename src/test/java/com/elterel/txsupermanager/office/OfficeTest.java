/*
 * Tests a school's page reached from the 学校详情 school list: the office and home-school tabs, the
 * banner, the office module grid and each module's screens, with monthly charts, ranking lists,
 * one teacher's leaves and a leave's details with its photos. openSchool follows the user's path
 * tap by tap. chartOf recomputes the expected monthly counts from Backend's rows for school 101
 * and compares them with the bar chart. The helpers wait for asynchronous loads before reading
 * views.
 */
package com.elterel.txsupermanager.office;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.elterel.txsupermanager.AppTestBase;
import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.MainActivity;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.activity.module.AllRankingActivity;
import com.elterel.txsupermanager.activity.module.ContainerActivity;
import com.elterel.txsupermanager.activity.module.leave.AllSimpleRcvActivity;
import com.elterel.txsupermanager.activity.module.leave.LeaveContentActivity;
import com.elterel.txsupermanager.adapter.AllSchoolAdapter;
import com.elterel.txsupermanager.bean.SchoolBean;
import com.elterel.txsupermanager.customerview.BottomTabButton;
import com.elterel.txsupermanager.fragment.AllLoadMoreFragment;
import com.elterel.txsupermanager.fragment.MainFragment;
import com.elterel.txsupermanager.fragment.OfficeFragment;
import com.elterel.txsupermanager.fragment.OfficeMonthStatisticFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A school's page and its office tab, from the school list of 学校详情. */
public class OfficeTest extends AppTestBase {

    @Test
    public void schoolPageShowsOfficeTabThenHomeSchoolTab() {
        MainActivity main = openSchool("101");
        // Opening a school saves its id under "schid"; the office tab shows first, with the
        // home-school tab hidden.
        assertEquals("101", prefs().getString("schid", null));
        assertEquals("办公管理", text(main, R.id.tv_title));
        assertTrue(fragment(main, OfficeFragment.class).isVisible());
        assertTrue(fragment(main, MainFragment.class).isHidden());
        BottomTabButton home = (BottomTabButton) main.findViewById(R.id.bbtn_home_school);
        assertEquals("家校", texts(home).get(0));
        home.performClick();
        // Tapping the home-school tab swaps which fragment is visible and changes the title.
        waitFor(() -> fragment(main, MainFragment.class).isVisible());
        assertEquals("家校管理", text(main, R.id.tv_title));
        assertTrue(fragment(main, OfficeFragment.class).isHidden());
        assertTrue(home.isSelected());

        // Recreated from its saved state (rotation, process restore): the two tabs are not added again.
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        // The home-school tab is selected before saving, yet the restored screen shows the office
        // tab again: the fragments are kept but the tab choice is not.
        before.get().findViewById(R.id.bbtn_home_school).performClick();
        Bundle saved = new Bundle();
        before.saveInstanceState(saved).pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        // Exactly two tab fragments means restoring did not add a second pair.
        assertEquals(2, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OfficeFragment || f instanceof MainFragment).count());
        assertTrue(fragment(again, OfficeFragment.class).isVisible());
        assertTrue(fragment(again, MainFragment.class).isHidden());
        // The restored office tab still loads its module grid, whose adapter holds 8 items.
        assertEquals(8, officeGrid(again).getAdapter().getCount());
        // The up button finishes the school page.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.isFinishing());
    }

    @Test
    public void officeBannerPagesTheSchoolsImages() {
        MainActivity main = openSchool("101");
        ViewGroup banner = (ViewGroup) fragment(main, OfficeFragment.class).getView().findViewById(R.id.convenientBanner);
        // The banner's first child is its pager and its second holds one indicator per page;
        // school 101 gives two pages.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void schoolWithoutBannerAsksToContactTheAdministrator() {
        openSchool("102");
        waitFor(() -> "请联系管理员更新最新的服务!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void officeModulesOpenTheirScreens() {
        MainActivity main = openSchool("101");
        GridView grid = officeGrid(main);
        View office = fragment(main, OfficeFragment.class).getView();
        // The tiles read in grid order. Each tile's intent is checked for its screen class, its
        // flags value and a "name" extra equal to the tile's label.
        assertEquals(View.VISIBLE, office.findViewById(R.id.dot_indicator).getVisibility());
        assertEquals("[通知公告, 工作安排, 紧急事件, 请假]", texts(grid).toString());
        Class<?>[] screens = {AllRankingActivity.class, ContainerActivity.class, AllRankingActivity.class, AllRankingActivity.class};
        int[] flags = {8, 0, 9, 10};
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(flags[i], intent.getFlags());
            assertEquals(texts(grid).get(i), intent.getStringExtra("name"));
        }
    }

    @Test
    public void officeNoticesMonthlyChartAndTeachersReadCounts() {
        AllRankingActivity notices = openModule(openSchool("101"), "通知公告", AllRankingActivity.class);
        assertEquals("通知公告", text(notices, R.id.tv_title));
        // chartOf checks that the bar chart shows by default. Segment 1 of the chart's own control
        // shows the line and hides the bar; segment 0 switches back.
        View chart = chartOf(notices, "office_notices", "date");
        ((ViewGroup) chart.findViewById(R.id.seg)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, chart.findViewById(R.id.chart_line).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.chart_bar).getVisibility());
        ((ViewGroup) chart.findViewById(R.id.seg)).getChildAt(0).performClick();
        // Page 1 lists each teacher with unread and read counts.
        assertEquals("[陈静, 未读2, 已读3, 刘强, 未读3, 已读2, 张丽, 未读4, 已读1]", rowsOf(notices, 1).toString());
        // A notice sent meanwhile shows in the chart when the user comes back to it.
        Map<String, Object> added = new LinkedHashMap<>(backend.first("office_notices", "serid", "1"));
        added.put("serid", "8");
        backend.table("office_notices").add(added);
        try {
            ((ViewGroup) notices.findViewById(R.id.seg)).getChildAt(0).performClick();
            chartOf(notices, "office_notices", "date");
        } finally {
            backend.table("office_notices").remove(added);
        }
    }

    @Test
    public void workArrangementMonthlyChart() {
        ContainerActivity work = openModule(openSchool("101"), "工作安排", ContainerActivity.class);
        assertEquals("工作安排", text(work, R.id.tv_title));
        // The work screen shows the same monthly chart for its own table.
        chartOf(work, "work_arrangements", "date");
    }

    @Test
    public void emergenciesMonthlyChartTeachersAndEventTypes() {
        AllRankingActivity emergencies = openModule(openSchool("101"), "紧急事件", AllRankingActivity.class);
        chartOf(emergencies, "emergencies", "date");
        // Page 1 counts per teacher and page 2 per event type, listing types with zero events too.
        assertEquals("[刘强, 3次, 陈静, 1次]", rowsOf(emergencies, 1).toString());
        assertEquals("[设备故障, 3次, 安全事故, 1次, 公共卫生, 0次]", rowsOf(emergencies, 2).toString());
    }

    @Test
    public void leavesMonthlyChartTeachersAndOneLeaveWithItsImages() {
        AllRankingActivity leaves = openModule(openSchool("101"), "请假", AllRankingActivity.class);
        // Leaves are charted by their leave_date field rather than date.
        chartOf(leaves, "leaves", "leave_date");
        AllSimpleRcvActivity list = openLeavesOfFirstTeacher(leaves);
        assertEquals("张丽的请假", text(list, R.id.tv_title));
        // The expected rows follow Backend's dates relative to today: the first leave runs from
        // six to five days ago, the second starts and ends fifty days ago.
        String start = day(-6), end = day(-5);
        assertEquals("[请假时间 : " + start + " 至 " + end + ", 感冒发烧，需要休息, 请假人 张丽, 请假时间 : " + day(-50) + " 至 " + day(-50)
                + ", 家中有事, 请假人 张丽]", texts((RecyclerView) list.findViewById(R.id.rcv)).toString());

        row((RecyclerView) list.findViewById(R.id.rcv), 0).performClick();
        LeaveContentActivity leave = next(list, LeaveContentActivity.class);
        assertEquals("请假详情", text(leave, R.id.tv_title));
        // The detail screen adds the start and end times to the dates.
        assertEquals(start + " 08:00", text(leave, R.id.startTime));
        assertEquals(end + " 17:00", text(leave, R.id.endTime));
        assertEquals("张丽", text(leave, R.id.parent));
        assertEquals("感冒发烧，需要休息", text(leave, R.id.reasonTV));
        GridView images = (GridView) leave.findViewById(R.id.gridView);
        assertEquals(2, images.getAdapter().getCount());
        // Tapping the second image opens the viewer on index 1 with both images available.
        images.performItemClick(images.getChildAt(1), 1, 1);
        PhotoVPagerActivity photos = next(leave, PhotoVPagerActivity.class);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.vp_photo);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void pullToRefreshOfOneTeachersLeavesStops() {
        AllSimpleRcvActivity list = openLeavesOfFirstTeacher(openModule(openSchool("101"), "请假", AllRankingActivity.class));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.swipe_refresh);
        // Sets the spinner and calls onRefresh as a swipe would. The test passes once the screen
        // turns the spinner off, with both leaves still listed.
        refresh.setRefreshing(true);
        list.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }

    // ---- the user's path ----------------------------------------------------------------------

    /** Logs in, opens 学校详情 as the home grid's tile does, picks the school's type, taps the school and follows to its page. */
    private static MainActivity openSchool(String schId) {
        // Seeds the same account the account tests use before opening the list.
        loggedInAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllSimpleRcvActivity.class);
        // The intent carries the flags value and extras the home grid's tile gives, with apiurl
        // null.
        intent.setFlags(104);
        intent.putExtra("apiurl", (String) null);
        intent.putExtra("plugname", "学校详情");
        intent.putExtra("name", "学校详情");
        AllSimpleRcvActivity schools = Robolectric.buildActivity(AllSimpleRcvActivity.class, intent).setup().get();
        RecyclerView rcv = (RecyclerView) schools.findViewById(R.id.rcv);
        waitFor(() -> rcv.getAdapter() instanceof AllSchoolAdapter);
        // The school's types column, counted from 1, picks the child of the school_details bar to
        // tap; for example, types 2 taps child 1.
        int type = Integer.parseInt(Backend.str(backend.first("schools", "SchSerID", schId).get("types")));
        ((ViewGroup) schools.findViewById(R.id.school_details)).getChildAt(type - 1).performClick();
        // Waits until loading is hidden and the school is among the rows. If the id appears more
        // than once, position ends on the last match.
        waitFor(() -> schools.findViewById(R.id.ll_loading).getVisibility() == View.GONE
                && ((AllSchoolAdapter) rcv.getAdapter()).getDatas().stream().anyMatch(s -> schId.equals(s.getSchSerID())));
        List<SchoolBean> rows = ((AllSchoolAdapter) rcv.getAdapter()).getDatas();
        int position = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (schId.equals(rows.get(i).getSchSerID())) {
                position = i;
            }
        }
        // The row comes from a freshly bound holder, whose click listener is set by the adapter's
        // binding.
        row(rcv, position).performClick();
        return next(schools, MainActivity.class);
    }

    private static GridView officeGrid(MainActivity main) {
        View office = fragment(main, OfficeFragment.class).getView();
        ViewPager modules = (ViewPager) office.findViewById(R.id.viewpager);
        // Waits until the module pager has a single page whose grid has laid out children.
        waitFor(() -> modules.getAdapter().getCount() == 1 && modules.findViewById(R.id.gridview) != null
                && ((GridView) modules.findViewById(R.id.gridview)).getChildCount() > 0);
        return (GridView) modules.findViewById(R.id.gridview);
    }

    private static <T extends Activity> T openModule(MainActivity main, String name, Class<T> screen) {
        GridView grid = officeGrid(main);
        // The tile's position is taken as its label's index among the grid's texts.
        int i = texts(grid).indexOf(name);
        grid.performItemClick(grid.getChildAt(i), i, i);
        return next(main, screen);
    }

    private static AllSimpleRcvActivity openLeavesOfFirstTeacher(AllRankingActivity leaves) {
        // The ranking must list 张丽 first with two leaves; her row shows the img_right arrow and
        // opens her leave list.
        assertEquals("[张丽, 请假2次, 陈静, 请假1次]", rowsOf(leaves, 1).toString());
        RecyclerView rcv = (RecyclerView) pageOf(leaves, 1).getView().findViewById(R.id.rcv);
        View first = row(rcv, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_right).getVisibility());
        first.performClick();
        return next(leaves, AllSimpleRcvActivity.class);
    }

    /** Waits for the monthly chart on page 0 and checks it shows the school's records counted by month. */
    private static View chartOf(FragmentActivity screen, String table, String dateField) {
        Fragment chart = fragment(screen, OfficeMonthStatisticFragment.class);
        List<String> labels = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        // A row counts for school 101 whichever of schserid or SchSerID the table uses.
        List<Map<String, Object>> records = backend.rows(table, r -> "101".equals(Backend.str(r.get("schserid")))
                || "101".equals(Backend.str(r.get("SchSerID"))));
        // Six months, oldest first, ending with the current month. A record falls into a month
        // when its date string starts with that month's year-month text.
        for (int i = 5; i >= 0; i--) {
            YearMonth month = YearMonth.now().minusMonths(i);
            labels.add(month.getMonthValue() + "月");
            counts.add((int) records.stream().filter(r -> Backend.str(r.get(dateField)).startsWith(month.toString())).count());
        }
        // Every record must fall inside these six months, or the chart could not account for it.
        assertEquals(records.size(), counts.stream().mapToInt(Integer::intValue).sum());
        List<Integer> shown = new ArrayList<>();
        try {
            waitFor(() -> {
                // The bar dataset is read again on each poll, and shown keeps the last reading.
                shown.clear();
                BarChart shownBar = chart.getView() == null ? null : (BarChart) chart.getView().findViewById(R.id.chart_bar);
                if (shownBar != null && shownBar.getData() != null) {
                    for (Entry e : ((BarDataSet) shownBar.getData().getDataSets().get(0)).getYVals()) {
                        shown.add((int) e.getVal());
                    }
                }
                return counts.equals(shown);
            });
        } catch (AssertionError e) {
            // On timeout the comparison is repeated, so the failure shows the expected and shown
            // counts instead of the bare timeout message.
            assertEquals(counts, shown);
        }
        BarChart bar = (BarChart) chart.getView().findViewById(R.id.chart_bar);
        LineChart line = (LineChart) chart.getView().findViewById(R.id.chart_line);
        // Both charts use the same month labels; the bar chart is shown and the line chart hidden
        // by default.
        assertEquals(labels, bar.getData().getXVals());
        assertEquals(labels, line.getData().getXVals());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, line.getVisibility());
        return chart.getView();
    }

    /** Selects the page's segment on the screen's own segmented control, then reads the page's list rows. */
    private static List<String> rowsOf(AllRankingActivity screen, int position) {
        ((ViewGroup) screen.findViewById(R.id.seg)).getChildAt(position).performClick();
        // Tapping a segment must move the pager to the same position.
        assertEquals(position, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // Waits until the page fragment exists, has its view and its list has an adapter.
        waitFor(() -> pageOf(screen, position) != null && pageOf(screen, position).getView() != null
                && ((RecyclerView) pageOf(screen, position).getView().findViewById(R.id.rcv)).getAdapter() != null);
        return texts((RecyclerView) pageOf(screen, position).getView().findViewById(R.id.rcv));
    }

    private static Fragment pageOf(AllRankingActivity screen, int position) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Pages are AllLoadMoreFragment instances told apart by their "position" argument.
            if (f instanceof AllLoadMoreFragment && f.getArguments().getInt("position") == position) {
                return f;
            }
        }
        return null;
    }

    // ---- reading the screen ---------------------------------------------------------------------

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of that type, or null when none is added yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
