/*
 * Robolectric tests for the super-administrator's home grid. open logs in by phone, builds
 * MainChooseActivity, taps a tile by its label and returns the screen the tap started. Most
 * expected lists are not written out: the helpers below compute them from the backend tables with
 * the same period and school filters the screens use. eventually then compares them with the
 * screen, failing with a plain assertEquals diff. Paging tests add rows to reach page limits and
 * remove them in finally, while withEmpty clears one table for a single step and then puts its
 * rows back.
 */
package com.elterel.txsupermanager.superadmin;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.elterel.txsupermanager.AppTestBase;
import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.IncludeWebActivity;
import com.elterel.txsupermanager.activity.MainActivity;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.activity.module.AllRankingActivity;
import com.elterel.txsupermanager.activity.module.MainChooseActivity;
import com.elterel.txsupermanager.activity.module.leave.AllSimpleRcvActivity;
import com.elterel.txsupermanager.activity.module.statistic.AllStatisticActivity;
import com.elterel.txsupermanager.activity.module.statistic.HomeClassActivity;
import com.elterel.txsupermanager.activity.module.statistic.HomeClassDetailActivity;
import com.elterel.txsupermanager.activity.module.statistic.OfficeStaticeDetailActivity;
import com.elterel.txsupermanager.activity.module.statistic.OfficeStatisticActivity;
import com.elterel.txsupermanager.activity.module.statistic.ThreeActicity;
import com.elterel.txsupermanager.activity.module.statistic.WebReleaseActivitty;
import com.elterel.txsupermanager.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The super-administrator's home grid (王主任, upper code U100) and each of its modules, from the home screen. */
public class SuperAdminTest extends AppTestBase {
    /**
     * Login used by most tests; the expected values below are filtered to upper code U100 to match
     * it.
     */
    private static final String ADMIN = "13800000001";

    @Test
    public void dataStatisticsForTodayThisWeekAndAll() {
        AllStatisticActivity stats = open(ADMIN, "数据统计", AllStatisticActivity.class);
        assertEquals("数据统计", text(stats, R.id.tv_title));
        // The three segments are today (1), the last seven days (7) and all time (0), in the days
        // form that records() takes.
        int[] days = {1, 7, 0};
        String[] states = {"今日注册数：", "本周注册数：", null};
        for (int i = 0; i < 3; i++) {
            // The first segment is selected on opening, so only the others are tapped.
            if (i > 0) {
                ((ViewGroup) stats.findViewById(R.id.seg)).getChildAt(i).performClick();
            }
            // visits and regs hold the period's records and all holds every registration; teachers
            // and parents split the period's registrations by usertype T and P.
            List<Map<String, Object>> visits = records("visits", "time", days[i], "U100");
            List<Map<String, Object>> regs = records("registrations", "time", days[i], "U100");
            List<Map<String, Object>> all = records("registrations", "time", 0, "U100");
            int teachers = of(regs, "T"), parents = of(regs, "P");
            // The seven texts are, in order: visits, distinct visiting users, all-time teachers,
            // all-time parents, all registrations, and the period's teachers and parents.
            eventually(Arrays.asList(visits.size() + "", users(visits) + "", of(all, "T") + "", of(all, "P") + "", all.size() + "",
                    teachers + "", parents + ""), () -> texts(stats, R.id.tv_come, R.id.tv_live_user, R.id.tv_teacher, R.id.tv_parent,
                    R.id.text_all_num2, R.id.tv_teacher_today, R.id.tv_parent_today));
            // The today layout shows only for the first two periods.
            assertEquals(i < 2, stats.findViewById(R.id.lyt_today).getVisibility() == View.VISIBLE);
            if (states[i] != null) {
                // The state label's number is the period's registrations, teachers plus parents.
                assertEquals(Arrays.asList(states[i], teachers + parents + ""), texts(stats, R.id.txt_state, R.id.txt_state2));
            }
        }
    }

    @Test
    public void visitRankingByTimeAndSchoolType() {
        AllRankingActivity ranking = open(ADMIN, "访问量排行", AllRankingActivity.class);
        assertEquals("访问量排行", text(ranking, R.id.tv_title));
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.seg_school).getVisibility());
        // visitRanking("1", 1) is today's visits for type-1 schools, most visited first; seg then
        // switches to all time, and seg_school switches to type 2.
        eventually(visitRanking("1", 1), () -> texts(list(ranking)));
        ((ViewGroup) ranking.findViewById(R.id.seg)).getChildAt(1).performClick();
        eventually(visitRanking("1", 0), () -> texts(list(ranking)));
        ((ViewGroup) ranking.findViewById(R.id.seg_school)).getChildAt(1).performClick();
        eventually(visitRanking("2", 0), () -> texts(list(ranking)));
        // Pins the type-2 list to the one school and its all-time visits; the label keeps its two
        // spaces after the colon.
        assertEquals("[第二中学, 访问 :  " + records("visits", "time", 0, "102").size() + "]", texts(list(ranking)).toString());
    }

    @Test
    public void activityRankingForEachSchoolType() {
        AllRankingActivity ranking = open(ADMIN, "活跃度排行", AllRankingActivity.class);
        assertEquals("活跃度排行", text(ranking, R.id.tv_title));
        for (int i = 0; i < 3; i++) {
            ((ViewGroup) ranking.findViewById(R.id.seg)).getChildAt(i).performClick();
            String types = String.valueOf(i + 1);
            List<Map<String, Object>> schools = schools("U100", types);
            // Negating the key sorts by activity, highest first.
            schools.sort(Comparator.comparingDouble((Map<String, Object> s) -> -activity(s)));
            List<String> rows = new ArrayList<>();
            // Each row pairs a school's name with its activity rounded to a whole percent; 3
            // visitors out of 4 registered, for example, gives 75.0 and is shown as 75%.
            schools.forEach(s -> rows.addAll(Arrays.asList(Backend.str(s.get("SchName")), "活跃度 :  " + Math.round(activity(s)) + "%")));
            eventually(rows, () -> texts(list(ranking)));
        }
        // The loop ends on type 3, whose only school is at 100%.
        assertEquals("[阳光幼儿园, 活跃度 :  100%]", texts(list(ranking)).toString());
    }

    @Test
    public void schoolDetailsListsTheTypesSchoolsAndOpensOne() {
        AllSimpleRcvActivity list = open(ADMIN, "学校详情", AllSimpleRcvActivity.class);
        assertEquals("学校详情", text(list, R.id.tv_title));
        RecyclerView rcv = (RecyclerView) list.findViewById(R.id.rcv);
        eventually(Arrays.asList("实验小学", "育才小学"), () -> texts(rcv));
        ViewGroup types = (ViewGroup) list.findViewById(R.id.school_details);
        // Type button 2 lists one school, which answers a tap with a toast and starts nothing;
        // type button 0 lists two schools, and the second one opens.
        types.getChildAt(2).performClick();
        eventually(Arrays.asList("阳光幼儿园"), () -> texts(rcv));
        row(rcv, 0).performClick();
        // eventually also works with a String supplier, here waiting for the toast text.
        eventually("该学校暂时没开通权限", ShadowToast::getTextOfLatestToast);
        assertNull(shadowOf(list).getNextStartedActivity());

        types.getChildAt(0).performClick();
        eventually(Arrays.asList("实验小学", "育才小学"), () -> texts(rcv));
        row(rcv, 1).performClick();
        MainActivity school = next(list, MainActivity.class);
        // Opening 育才小学 stores its id 104 in the preferences and shows a home-school grid of two
        // plugins.
        assertEquals("104", prefs().getString("schid", null));
        assertEquals(Arrays.asList("统计", "网站发布"), texts(homeSchoolGrid(school)));
    }

    @Test
    public void schoolDetailsRefreshKeepsTheChosenType() {
        AllSimpleRcvActivity list = open(ADMIN, "学校详情", AllSimpleRcvActivity.class);
        RecyclerView rcv = (RecyclerView) list.findViewById(R.id.rcv);
        RadioGroup types = (RadioGroup) list.findViewById(R.id.school_details);
        eventually(Arrays.asList("实验小学", "育才小学"), () -> texts(rcv));
        types.getChildAt(2).performClick();
        eventually(Arrays.asList("阳光幼儿园"), () -> texts(rcv));
        // A refresh must reload the chosen type rather than fall back to the first one, which is
        // checked both on the checked button and on the rows.
        list.onRefresh();
        waitFor(() -> list.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertEquals(types.getChildAt(2).getId(), types.getCheckedRadioButtonId());
        assertEquals(Arrays.asList("阳光幼儿园"), texts(rcv));
    }

    @Test
    public void schoolDetailsEmptyTypeThenAFullOneHidesTheEmptyView() {
        // The second phone sees one school of the first type and none of the second; coming back
        // to the full type after the empty one must hide the empty view.
        AllSimpleRcvActivity list = open("13800000002", "学校详情", AllSimpleRcvActivity.class);
        RecyclerView rcv = (RecyclerView) list.findViewById(R.id.rcv);
        View empty = list.findViewById(R.id.ll_loading_empty);
        eventually(Arrays.asList("城南小学"), () -> texts(rcv));
        ((ViewGroup) list.findViewById(R.id.school_details)).getChildAt(1).performClick();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        ((ViewGroup) list.findViewById(R.id.school_details)).getChildAt(0).performClick();
        waitFor(() -> list.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("城南小学"), texts(rcv));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void bestClassActivitiesPagedTenWithImagesAndLinks() {
        AllRankingActivity best = open(ADMIN, "精彩班级", AllRankingActivity.class);
        assertEquals("精彩班级", text(best, R.id.tv_title));
        assertEquals(View.GONE, best.findViewById(R.id.seg).getVisibility());
        // U100's class activities, newest first, give the expected first row; the first page has
        // ten rows.
        List<Map<String, Object>> works = newest(records("classworks", "datetime", 0, "U100"), "datetime");
        RecyclerView rcv = list(best);
        assertEquals(10, rcv.getAdapter().getItemCount());
        Map<String, Object> first = works.get(0);
        List<String> shown = texts(row(rcv, 0));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(teacher(first) + " 老师  " + name("classes", "classid", first.get("classid"), "classname"),
                name("schools", "SchSerID", first.get("schserid"), "SchName"))));
        rcv.scrollToPosition(9);
        // Scrolling to the tenth row asks for page two, which brings the count to twenty, or to
        // all there are when fewer.
        waitFor(() -> rcv.getAdapter().getItemCount() == Math.min(20, works.size()));

        View sports = row(rcv, indexOf(rcv, "春季运动会"));
        assertTrue(texts(sports).containsAll(Arrays.asList("张丽 老师  一年级一班", "实验小学", "图文活动", "刘强老师,王妈妈家长")));
        ListView comments = (ListView) sports.findViewById(R.id.lv);
        assertEquals(Arrays.asList("王爸爸 : 孩子们跑得真快！", "张丽回复王爸爸 : 谢谢家长支持"), comments(sports));
        // Tapping the first comment sets the input hint to a reply to that parent; the sent reply
        // must then appear under the sender's name.
        comments.performItemClick(comments.getChildAt(0), 0, 0);
        assertEquals("回复王爸爸", ((EditText) best.findViewById(R.id.edt_send)).getHint().toString());
        // stored is the comment count before sending, so the wait sees the new row, and finally
        // removes every row past it.
        int stored = backend.table("classwork_comments").size();
        try {
            ((EditText) best.findViewById(R.id.edt_send)).setText("加油");
            best.findViewById(R.id.tv_send).performClick();
            waitFor(() -> backend.table("classwork_comments").size() > stored);
            // The row is looked up again by its title, because the list may rebind its rows after
            // the reply.
            waitFor(() -> comments(row(rcv, indexOf(rcv, "春季运动会"))).contains("王主任回复王爸爸 : 加油"));
        } finally {
            backend.table("classwork_comments").subList(stored, backend.table("classwork_comments").size()).clear();
        }
        GridView images = (GridView) sports.findViewById(R.id.gridView);
        assertEquals(2, images.getAdapter().getCount());
        // AdapterView.performItemClick still calls the listener with a null view; position 1 must
        // open the viewer on page 1.
        images.performItemClick(null, 1, 1);
        PhotoVPagerActivity photos = next(best, PhotoVPagerActivity.class);
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.vp_photo)).getCurrentItem());
        row(rcv, indexOf(rcv, "安全教育专题")).findViewById(R.id.rlLink).performClick();
        // The link row opens IncludeWebActivity with the record's url extra.
        assertEquals("http://127.0.0.1:18080/safety.html", next(best, IncludeWebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void studentGrowthAcrossSchoolsPagedTen() {
        // Copies of the oldest record make two full pages, so the third comes back empty.
        List<Map<String, Object>> copies = new ArrayList<>();
        // Adds copies of record 6012 until U100's growth records number 20, two full pages, each
        // copy with serid 69 followed by its index so the copies differ; none are added if there
        // are already 20 or more.
        while (records("growths", "editdate", 0, "U100").size() + copies.size() < 20) {
            Map<String, Object> copy = new LinkedHashMap<>(backend.first("growths", "serid", "6012"));
            copy.put("serid", "69" + copies.size());
            copies.add(copy);
        }
        backend.table("growths").addAll(copies);
        try {
            AllRankingActivity growth = open(ADMIN, "学生成长", AllRankingActivity.class);
            // Sorts the growth records by editdate, newest first, to get the record the first row
            // must show.
            List<Map<String, Object>> records = newest(records("growths", "editdate", 0, "U100"), "editdate");
            RecyclerView rcv = list(growth);
            assertEquals(10, rcv.getAdapter().getItemCount());
            Map<String, Object> first = records.get(0);
            assertTrue(texts(row(rcv, 0)).containsAll(Arrays.asList(Backend.str(first.get("title")), Backend.str(first.get("stype")),
                    name("schools", "SchSerID", first.get("schserid"), "SchName"))));
            rcv.scrollToPosition(9);
            // Scrolling to index 9 asks for page two, which brings the list to its full twenty
            // rows.
            waitFor(() -> rcv.getAdapter().getItemCount() == 20);
            View reading = row(rcv, indexOf(rcv, "第一次当护旗手"));
            assertTrue(texts(reading).containsAll(Arrays.asList("王小明  一年级一班", "实验小学", "今天我在升旗仪式上担任护旗手。", "校园活动")));
            assertEquals(1, ((GridView) reading.findViewById(R.id.gridView)).getAdapter().getCount());
            rcv.scrollToPosition(19);
            settle();
            assertEquals(20, rcv.getAdapter().getItemCount());
            // The empty view sits two levels above the list, in the visible page; it must stay
            // gone after the empty third page.
            assertEquals(View.GONE, ((View) rcv.getParent().getParent()).findViewById(R.id.ll_loading_empty).getVisibility());
        } finally {
            backend.table("growths").removeAll(copies);
        }
    }

    @Test
    public void homeSchoolPublicationsPerModuleSchoolClassAndMember() {
        HomeClassActivity home = open(ADMIN, "家校发布", HomeClassActivity.class);
        assertEquals("家校发布", text(home, R.id.tv_title));
        RecyclerView modules = (RecyclerView) home.findViewById(R.id.homeclassrcv);
        // homeModules(1) gives each module's name and today's count, two texts per row, so
        // row(modules, 9) is the tenth module.
        eventually(homeModules(1), () -> texts(modules));
        row(modules, 9).performClick();
        assertEquals("尚未发布", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        row(modules, 2).performClick();
        HomeClassDetailActivity notices = next(home, HomeClassDetailActivity.class);
        assertEquals("班级通知", text(notices, R.id.tv_title));
        RecyclerView schools = (RecyclerView) notices.findViewById(R.id.classhomedetailmrv);
        // Schools with class notices and their counts, then the first school's counts by class
        // and, on the second segment, by teacher.
        eventually(Arrays.asList("实验小学", "2", "育才小学", "1"), () -> texts(schools));
        row(schools, 0).performClick();
        ThreeActicity school = next(notices, ThreeActicity.class);
        assertEquals("班级通知", text(school, R.id.tv_title));
        RecyclerView rows = (RecyclerView) school.findViewById(R.id.rcv);
        eventually(Arrays.asList("一年级一班", "1", "一年级二班", "1"), () -> texts(rows));
        ((ViewGroup) school.findViewById(R.id.seg)).getChildAt(1).performClick();
        eventually(Arrays.asList("张丽", "1", "刘强", "1"), () -> texts(rows));
        // 育才小学's only notice names no teacher: its 按人员 is empty and the class row goes.
        Map<String, Object> post = backend.rows("home_publish_posts", r -> "2".equals(r.get("mid")) && "104".equals(r.get("schserid"))).get(0);
        post.put("teaserid", "");
        try {
            row(schools, 1).performClick();
            ThreeActicity other = next(notices, ThreeActicity.class);
            RecyclerView otherRows = (RecyclerView) other.findViewById(R.id.rcv);
            // A size of 2 means one class row, a name and a count.
            waitFor(() -> texts(otherRows).size() == 2);
            ((ViewGroup) other.findViewById(R.id.seg)).getChildAt(1).performClick();
            eventually(new ArrayList<String>(), () -> texts(otherRows));
        } finally {
            post.put("teaserid", "5006");
        }

        ((ViewGroup) home.findViewById(R.id.seg)).getChildAt(1).performClick();
        // The second segment is all time, so the module counts cover every publication.
        eventually(homeModules(0), () -> texts(modules));
        assertEquals("所有家校发布汇总", text(home, R.id.tv_home));
        row(modules, 3).performClick();
        HomeClassDetailActivity growth = next(home, HomeClassDetailActivity.class);
        RecyclerView growthSchools = (RecyclerView) growth.findViewById(R.id.classhomedetailmrv);
        waitFor(() -> growthSchools.getAdapter() != null);
        // texts holds two strings per row, so halving the index of the school's name gives its
        // row: index 2 is row 1.
        row(growthSchools, texts(growthSchools).indexOf("实验小学") / 2).performClick();
        ThreeActicity growth101 = next(growth, ThreeActicity.class);
        RecyclerView classes = (RecyclerView) growth101.findViewById(R.id.rcv);
        // grouped gives 实验小学's growth records counted by class, then by student, most first,
        // matching the screen's two segments.
        eventually(grouped("classid", "classes", "classname"), () -> texts(classes));
        ((ViewGroup) growth101.findViewById(R.id.seg)).getChildAt(1).performClick();
        eventually(grouped("stuserid", "students", "stuname"), () -> texts(classes));
        // No modules for 今日: the rows of 所有 go.
        withEmpty("home_publish_modules", () -> {
            ((ViewGroup) home.findViewById(R.id.seg)).getChildAt(0).performClick();
            eventually(new ArrayList<String>(), () -> texts(modules));
        });
    }

    @Test
    public void homeSchoolPublicationsOfASchoolPageOnAfterAnEmptyPage() {
        // A new school with forty classes, each with a homework and a growth record of its own teacher and student
        // today: 按班级 ends on an empty third page, then 按人员 pages on from its first twenty.
        Map<String, List<Map<String, Object>>> added = new LinkedHashMap<>();
        // The rows added to each table are kept, so finally removes exactly those.
        for (String table : new String[]{"schools", "classes", "teachers", "students", "home_publish_posts", "growths"}) {
            added.put(table, new ArrayList<>());
        }
        // The new school is a copy of school 201 with id 109 and its own name.
        Map<String, Object> school = new LinkedHashMap<>(backend.first("schools", "SchSerID", "201"));
        school.put("SchSerID", "109");
        school.put("SchName", "新建小学");
        added.get("schools").add(school);
        String today = LocalDate.now() + " 08:00:00";
        // i runs from 10 to 49, forty classes; ids are 109 followed by i, such as 10910, and
        // teacher and student ids follow the same pattern with 509 and 709.
        for (int i = 10; i < 50; i++) {
            added.get("classes").add(record("classid", "109" + i, "classname", "班级" + i, "schserid", "109"));
            added.get("teachers").add(record("teaserid", "509" + i, "teaname", "老师" + i, "teaphoto", "upload/t5001.png", "schserid", "109"));
            added.get("students").add(record("stuserid", "709" + i, "stuname", "学生" + i, "stuphoto", "upload/s7001.png",
                    "classid", "109" + i, "schserid", "109"));
            // Each class gets one post with mid 4 and one growth record, both dated today, so each
            // by-class and by-person list reaches forty rows.
            added.get("home_publish_posts").add(record("mid", "4", "schserid", "109", "classid", "109" + i, "teaserid", "509" + i, "datetime", today));
            Map<String, Object> growth = new LinkedHashMap<>(backend.first("growths", "serid", "6001"));
            growth.putAll(record("serid", "609" + i, "schserid", "109", "classid", "109" + i, "stuserid", "709" + i, "editdate", today));
            added.get("growths").add(growth);
        }
        added.forEach((table, rows) -> backend.table(table).addAll(rows));
        try {
            HomeClassActivity home = open(ADMIN, "家校发布", HomeClassActivity.class);
            RecyclerView modules = (RecyclerView) home.findViewById(R.id.homeclassrcv);
            waitFor(() -> texts(modules).size() > 10);
            // Module rows 4 and 3 are checked in turn, each paging through its own table, the one
            // failed below.
            for (int module : new int[]{4, 3}) {
                row(modules, module).performClick();
                HomeClassDetailActivity detail = next(home, HomeClassDetailActivity.class);
                RecyclerView schools = (RecyclerView) detail.findViewById(R.id.classhomedetailmrv);
                waitFor(() -> texts(schools).contains("新建小学"));
                row(schools, texts(schools).indexOf("新建小学") / 2).performClick();
                ThreeActicity screen = next(detail, ThreeActicity.class);
                RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rcv);
                waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
                // Page 2 fails (a row the stand-in cannot read): the next scroll asks for it again.
                failing(module == 4 ? "home_publish_posts" : "growths", () -> rows.scrollToPosition(19));
                assertEquals(20, rows.getAdapter().getItemCount());
                rows.scrollToPosition(0);
                waitFor(() -> !rows.canScrollVertically(-1));
                rows.scrollToPosition(19);
                waitFor(() -> rows.getAdapter().getItemCount() == 40);
                // Forty rows are all there are, so the third page is empty and the count must stay
                // at 40.
                rows.scrollToPosition(39);
                settle();
                assertEquals(40, rows.getAdapter().getItemCount());
                ((ViewGroup) screen.findViewById(R.id.seg)).getChildAt(1).performClick();
                waitFor(() -> rows.getAdapter().getItemCount() == 20);
                rows.scrollToPosition(19);
                waitFor(() -> rows.getAdapter().getItemCount() == 40);
            }
        } finally {
            added.forEach((table, rows) -> backend.table(table).removeAll(rows));
        }
    }

    @Test
    public void moduleWithNothingTodayAfterOneWithPostsShowsItsMessage() {
        HomeClassActivity home = open(ADMIN, "家校发布", HomeClassActivity.class);
        RecyclerView modules = (RecyclerView) home.findViewById(R.id.homeclassrcv);
        eventually(homeModules(1), () -> texts(modules));
        // Each round first opens module 4, which has posts, and then taps an empty module;
        // ShadowToast.reset clears earlier toasts, so only the toast of that tap is seen.
        for (int empty : new int[]{5, 8}) {
            row(modules, 4).performClick();
            next(home, HomeClassDetailActivity.class);
            ShadowToast.reset();
            row(modules, empty).performClick();
            assertEquals("尚未发布", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        // The same check on the office screen: module row 8 has posts and row 9 has none today.
        OfficeStatisticActivity office = open(ADMIN, "办公发布", OfficeStatisticActivity.class);
        RecyclerView officeModules = (RecyclerView) office.findViewById(R.id.officestatistic);
        eventually(officeModules(1), () -> texts(officeModules));
        row(officeModules, 8).performClick();
        next(office, OfficeStaticeDetailActivity.class);
        ShadowToast.reset();
        row(officeModules, 9).performClick();
        assertEquals("尚未发布", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(office).getNextStartedActivity());
    }

    @Test
    public void officePublicationsPerModuleAndSchools() {
        OfficeStatisticActivity office = open(ADMIN, "办公发布", OfficeStatisticActivity.class);
        assertEquals("办公发布", text(office, R.id.tv_title));
        RecyclerView modules = (RecyclerView) office.findViewById(R.id.officestatistic);
        eventually(officeModules(1), () -> texts(modules));
        row(modules, 0).performClick();
        OfficeStaticeDetailActivity notices = next(office, OfficeStaticeDetailActivity.class);
        assertEquals("通知公告", text(notices, R.id.tv_title));
        // The first office module's detail lists two schools with one notice each.
        eventually(Arrays.asList("实验小学", "1", "第二中学", "1"), () -> texts((RecyclerView) notices.findViewById(R.id.classhomedetailmrv)));

        ((ViewGroup) office.findViewById(R.id.seg)).getChildAt(1).performClick();
        eventually(officeModules(0), () -> texts(modules));
        // On all time, row 9 opens a detail with one school.
        row(modules, 9).performClick();
        OfficeStaticeDetailActivity cars = next(office, OfficeStaticeDetailActivity.class);
        eventually(Arrays.asList("第二中学", "1"), () -> texts((RecyclerView) cars.findViewById(R.id.classhomedetailmrv)));
        // No modules for 今日: the rows of 所有 go.
        withEmpty("office_publish_modules", () -> {
            ((ViewGroup) office.findViewById(R.id.seg)).getChildAt(0).performClick();
            eventually(new ArrayList<String>(), () -> texts(modules));
        });
    }

    @Test
    public void webReleaseRankingFromASchoolsPluginList() {
        AllSimpleRcvActivity list = open(ADMIN, "学校详情", AllSimpleRcvActivity.class);
        RecyclerView rcv = (RecyclerView) list.findViewById(R.id.rcv);
        eventually(Arrays.asList("实验小学", "育才小学"), () -> texts(rcv));
        // Reaches the web-release screen from 育才小学's grid, item 1, which the school-details test
        // shows as 网站发布.
        row(rcv, 1).performClick();
        MainActivity school = next(list, MainActivity.class);
        GridView grid = homeSchoolGrid(school);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        WebReleaseActivitty web = next(school, WebReleaseActivitty.class);
        assertEquals("网站发布", text(web, R.id.tv_title));
        RecyclerView rows = (RecyclerView) web.findViewById(R.id.webreleasercv);
        // webReleases counts over every school in the table, not only the schools under U100.
        eventually(webReleases(1), () -> texts(rows));
        ((ViewGroup) web.findViewById(R.id.seg)).getChildAt(1).performClick();
        eventually(webReleases(0), () -> texts(rows));
        assertEquals("育才小学", texts(rows).get(0));
        // No schools: the rows of the other period go.
        withEmpty("schools", () -> {
            ((ViewGroup) web.findViewById(R.id.seg)).getChildAt(0).performClick();
            eventually(new ArrayList<String>(), () -> texts(rows));
        });
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheHomeScreen() {
        loggedInAs(ADMIN);
        MainChooseActivity home = Robolectric.buildActivity(MainChooseActivity.class).setup().get();
        // The first back press only shows the toast; a second press right after finishes the
        // activity.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // ---- what the stand-in's records imply ----------------------------------------------------

    /** Rows of the table whose date lies in the last days days (0: any) and whose school is, or is under, school. */
    private static List<Map<String, Object>> records(String table, String date, int days, String school) {
        // Collects the ids of school itself and of every school whose UpSerID is school: U100
        // gives all the schools under it, while 101 gives 101; rows are then kept by schserid and
        // date.
        Set<String> ids = backend.rows("schools", s -> school.equals(s.get("UpSerID")) || school.equals(s.get("SchSerID"))).stream()
                .map(s -> Backend.str(s.get("SchSerID"))).collect(Collectors.toSet());
        return backend.rows(table, r -> ids.contains(Backend.str(r.get("schserid"))) && within(r.get(date), days));
    }

    private static boolean within(Object time, int days) {
        // Compares only the yyyy-MM-dd part: days 1 keeps today, days 7 keeps today and the six
        // days before, and days 0 keeps every row.
        return days == 0 || !LocalDate.parse(Backend.str(time).substring(0, 10)).isBefore(LocalDate.now().minusDays(days - 1));
    }

    private static List<Map<String, Object>> schools(String upper, String types) {
        // types is compared as a string, such as "1".
        return backend.rows("schools", s -> upper.equals(s.get("UpSerID")) && types.equals(s.get("types")));
    }

    private static int of(List<Map<String, Object>> rows, String userType) {
        // Counts the rows whose usertype equals userType, such as T or P.
        return (int) rows.stream().filter(r -> userType.equals(r.get("usertype"))).count();
    }

    private static long users(List<Map<String, Object>> visits) {
        // Counts distinct userid values, so repeat visits by one user count once.
        return visits.stream().map(v -> v.get("userid")).distinct().count();
    }

    private static List<String> visitRanking(String types, int days) {
        List<Map<String, Object>> schools = schools("U100", types);
        // Orders type schools under U100 by their visit count in the period, most first; the count
        // is computed again for each row's label.
        schools.sort(Comparator.comparingInt((Map<String, Object> s) -> -records("visits", "time", days, Backend.str(s.get("SchSerID"))).size()));
        List<String> rows = new ArrayList<>();
        schools.forEach(s -> rows.addAll(Arrays.asList(Backend.str(s.get("SchName")),
                "访问 :  " + records("visits", "time", days, Backend.str(s.get("SchSerID"))).size())));
        return rows;
    }

    /** Percent of the school's registered users seen in the last seven days. */
    private static double activity(Map<String, Object> school) {
        // Returns a double so the ranking can sort on the exact value and round only for display.
        String id = Backend.str(school.get("SchSerID"));
        return 100.0 * users(records("visits", "time", 7, id)) / records("registrations", "time", 0, id).size();
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String date) {
        // Sorts the given list in place by the date string, newest first; strings in
        // year-month-day hour:minute:second form sort in the same order as their times.
        rows.sort(Comparator.comparing((Map<String, Object> r) -> Backend.str(r.get(date))).reversed());
        return rows;
    }

    /** Each home-school module's name and its publications today (1) or in all (0), over every school. */
    private static List<String> homeModules(int days) {
        List<String> rows = new ArrayList<>();
        for (Map<String, Object> m : backend.table("home_publish_modules")) {
            // Each module row names its table and, when set, its date column, otherwise datetime;
            // only home_publish_posts holds several modules and is split by mid.
            String table = Backend.str(m.get("table"));
            String date = m.containsKey("date") ? Backend.str(m.get("date")) : "datetime";
            rows.add(Backend.str(m.get("name")));
            rows.add(String.valueOf(backend.rows(table, r -> (!table.equals("home_publish_posts") || r.get("mid").equals(m.get("mid")))
                    && within(r.get(date), days)).size()));
        }
        return rows;
    }

    private static List<String> officeModules(int days) {
        List<String> rows = new ArrayList<>();
        for (Map<String, Object> m : backend.table("office_publish_modules")) {
            rows.add(Backend.str(m.get("name")));
            // Office modules are all counted in office_publish_posts, matched by bgid and filtered
            // on datetime.
            rows.add(String.valueOf(backend.rows("office_publish_posts", r -> r.get("bgid").equals(m.get("bgid")) && within(r.get("datetime"), days)).size()));
        }
        return rows;
    }

    /** 实验小学's growth records of all time by class or by student, most first. */
    private static List<String> grouped(String key, String entities, String field) {
        // Groups 实验小学's records by key, keeping first-seen order, then sorts by count, most first,
        // and looks up each key's name in entities.
        Map<Object, Long> counts = records("growths", "editdate", 0, "101").stream()
                .collect(Collectors.groupingBy(r -> r.get(key), java.util.LinkedHashMap::new, Collectors.counting()));
        List<String> rows = new ArrayList<>();
        counts.entrySet().stream().sorted(Map.Entry.<Object, Long>comparingByValue().reversed())
                .forEach(e -> rows.addAll(Arrays.asList(name(entities, key, e.getKey(), field), String.valueOf(e.getValue()))));
        return rows;
    }

    private static List<String> webReleases(int days) {
        // Copies the schools table so the sort leaves it untouched, then orders schools by the
        // period's web releases, most first.
        List<Map<String, Object>> schools = new ArrayList<>(backend.table("schools"));
        schools.sort(Comparator.comparingInt((Map<String, Object> s) -> -records("web_releases", "datetime", days, Backend.str(s.get("SchSerID"))).size()));
        List<String> rows = new ArrayList<>();
        schools.forEach(s -> rows.addAll(Arrays.asList(Backend.str(s.get("SchName")),
                String.valueOf(records("web_releases", "datetime", days, Backend.str(s.get("SchSerID"))).size()))));
        return rows;
    }

    /** A record of the given keys and values. */
    /** Runs the step while the stand-in's table is empty, then puts its rows back. */
    private static void withEmpty(String table, Runnable step) {
        // The rows are copied before clearing so they can be added back, in their old order, even
        // when the step fails.
        List<Map<String, Object>> rows = new ArrayList<>(backend.table(table));
        backend.table(table).clear();
        try {
            step.run();
        } finally {
            backend.table(table).addAll(rows);
        }
    }

    private static Map<String, Object> record(String... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Reads the arguments in pairs as key, then value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private static String name(String table, String key, Object id, String field) {
        // Looks up the first row of table whose key equals id and returns its field as a string.
        return Backend.str(backend.first(table, key, id).get(field));
    }

    private static String teacher(Map<String, Object> row) {
        return name("teachers", "teaserid", row.get("teaserid"), "teaname");
    }

    // ---- the user's path ----------------------------------------------------------------------

    /** Logs in, taps the tile of the home grid and builds the screen it starts. */
    private static <T extends Activity> T open(String phone, String tile, Class<T> screen) {
        loggedInAs(phone);
        MainChooseActivity home = Robolectric.buildActivity(MainChooseActivity.class).setup().get();
        GridView grid = grid(fragment(home, MainFragment.class));
        // Finds the tile by its label among all grid items; the click passes that position's child
        // view.
        int i = texts(grid).indexOf(tile);
        grid.performItemClick(grid.getChildAt(i), i, i);
        return next(home, screen);
    }

    /** The school's page after tapping its 家校 tab: the grid of its plugins. */
    private static GridView homeSchoolGrid(MainActivity school) {
        // Taps the 家校 tab first, so MainFragment shows the school's plugin grid.
        school.findViewById(R.id.bbtn_home_school).performClick();
        return grid(fragment(school, MainFragment.class));
    }

    private static GridView grid(MainFragment main) {
        // Waits until the grid has child views, so a click has one to pass.
        waitFor(() -> main.getView().findViewById(R.id.gridview) != null
                && ((GridView) main.getView().findViewById(R.id.gridview)).getChildCount() > 0);
        return (GridView) main.getView().findViewById(R.id.gridview);
    }

    /** The list of the pager page the user sees, once it has rows. */
    private static RecyclerView list(AllRankingActivity screen) {
        // A one-element array carries the found list out of the lambda, which cannot assign a
        // local.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Picks the fragment whose user-visible hint is set, the page on screen, once its
                // list has an adapter.
                if (f.getUserVisibleHint() && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rcv)).getAdapter() != null) {
                    found[0] = f.getView().findViewById(R.id.rcv);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    // ---- reading the screen ---------------------------------------------------------------------

    /** Waits for the screen to show what is expected; if it never does, fails showing what it shows. */
    private static <T> void eventually(T expected, Supplier<T> shown) {
        try {
            waitFor(() -> expected.equals(shown.get()));
        } catch (AssertionError | RuntimeException e) {
            // On timeout this reports the expected value next to what the screen shows; catching
            // RuntimeException as well gives errors during the wait the same report.
            assertEquals(expected, shown.get());
        }
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type, or null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }


    private static List<String> texts(Activity activity, int... ids) {
        List<String> out = new ArrayList<>();
        // Reads the listed TextViews in the order of ids.
        for (int id : ids) {
            out.add(text(activity, id));
        }
        return out;
    }


    private static int indexOf(RecyclerView rcv, String text) {
        // Each row is bound through row(...) and matched on any of its texts; the first match
        // wins.
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            if (texts(row(rcv, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The comment lines of a class-activity row. */
    private static List<String> comments(View row) {
        ListView comments = (ListView) row.findViewById(R.id.lv);
        List<String> lines = new ArrayList<>();
        // Builds a view for every comment from the adapter, so comments off screen count too.
        for (int i = 0; i < comments.getAdapter().getCount(); i++) {
            lines.addAll(texts(comments.getAdapter().getView(i, null, comments)));
        }
        return lines;
    }
}
