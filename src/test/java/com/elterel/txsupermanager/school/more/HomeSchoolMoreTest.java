/*
 * Robolectric tests that walk a school's home-school tab the way a user would, from its tiles into
 * each module's screens. openSchool logs in and starts MainActivity with the school's plugin list,
 * which it fetches over HTTP. openTile then pages the tile pager, taps one module and returns the
 * screen it started. Each test follows further screens with next(...) and compares what they show
 * with rows of the shared backend tables. Tests that add or remove backend rows put them back in a
 * finally block, so later tests see the same data. Media tests register a ShadowMediaPlayer create
 * listener before any player is built, and they send the surface callbacks by hand.
 */
package com.elterel.txsupermanager.school.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elterel.txsupermanager.AppTestBase;
import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.MainActivity;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.activity.PlayerVideoActivity;
import com.elterel.txsupermanager.activity.module.AllRankingActivity;
import com.elterel.txsupermanager.activity.module.course.ClassCourseActivity;
import com.elterel.txsupermanager.activity.module.course.ClassCourseContentActivity;
import com.elterel.txsupermanager.activity.module.follow.FocusDetailActivity;
import com.elterel.txsupermanager.activity.module.follow.ParentFollowActivity;
import com.elterel.txsupermanager.activity.module.follow.ShareOtherFollowActivity;
import com.elterel.txsupermanager.activity.module.leave.AllSimpleRcvActivity;
import com.elterel.txsupermanager.activity.module.notice.NoticeContentActivity;
import com.elterel.txsupermanager.activity.module.statistic.StatisticActivity;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.PluginBean;
import com.elterel.txsupermanager.fragment.AllLoadMoreFragment;
import com.elterel.txsupermanager.fragment.MainFragment;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.PlayerMeidaVoice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A school's home-school tab, the other modules: timetables, statistics, follows, leave, attendance, system notices. */
public class HomeSchoolMoreTest extends AppTestBase {

    /**
     * Opens tile "4" of school 101, whose list holds three timetables; the expected dates are
     * built with day(...) offsets, so they are computed when the test runs, like the rows.
     */
    @Test
    public void timetables() {
        ClassCourseActivity courses = openTile(openSchool("101"), "4", ClassCourseActivity.class);
        assertEquals("班级课程表", text(courses, R.id.tv_title));
        RecyclerView rcy = (RecyclerView) courses.findViewById(R.id.rcy);
        waitFor(() -> rcy.getAdapter() != null);
        assertEquals("[一年级一班 课程表, 张丽, " + day(-6) + " 08:00:00, 一年级二班 课程表, 刘强, " + day(-5) + " 09:30:00, 二年级一班 课程表, 陈静, "
                + day(-4) + " 10:00:00]", texts(rcy).toString());
        // getNextStartedActivity also takes the intent off the queue, so after the tap on the
        // third timetable starts nothing, next(...) sees only the intent from the second row.
        row(rcy, 2).performClick();
        assertNull(shadowOf(courses).getNextStartedActivity());
        row(rcy, 1).performClick();
        ClassCourseContentActivity content = next(courses, ClassCourseContentActivity.class);
        assertEquals("一年级二班 课程表", text(content, R.id.title));
        assertEquals("刘强 发表于 " + day(-5) + " 09:30:00", text(content, R.id.sender));
        ImageView image = (ImageView) content.findViewById(R.id.imageview);
        // The content image loads asynchronously, so the tap waits until a drawable is set; the
        // viewer then holds a single page for that single image.
        waitFor(() -> image.getDrawable() != null);
        image.performClick();
        PhotoVPagerActivity photo = next(content, PhotoVPagerActivity.class);
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.vp_photo)).getAdapter().getCount());
    }

    /**
     * School 102 has no timetables: the adapter is still set once loading ends, with zero items,
     * so the wait is on the adapter rather than on a count.
     */
    @Test
    public void schoolWithoutTimetablesShowsAnEmptyList() {
        ClassCourseActivity courses = openTile(openSchool("102"), "4", ClassCourseActivity.class);
        RecyclerView rcy = (RecyclerView) courses.findViewById(R.id.rcy);
        waitFor(() -> rcy.getAdapter() != null);
        assertEquals(0, rcy.getAdapter().getItemCount());
    }

    /**
     * Taps each of the three seg buttons in turn and checks that period's numbers; the third
     * period checks only five, because its today row is hidden.
     */
    @Test
    public void statistics() {
        StatisticActivity stats = openTile(openSchool("101"), "5", StatisticActivity.class);
        assertEquals("统计", text(stats, R.id.tv_title));
        int[] ids = {R.id.tv_come, R.id.tv_live_user, R.id.tv_percentage, R.id.tv_teacher, R.id.tv_parent, R.id.tv_teacher_today, R.id.tv_parent_today};
        // In every row the percentage is live users over teachers plus parents, rounded: 3 of 7
        // gives 43%, 5 of 7 gives 71%, 6 of 7 gives 86%.
        String[][] shown = {{"4", "3", "43%", "3", "4", "1", "1"}, {"7", "5", "71%", "3", "4", "2", "3"}, {"9", "6", "86%", "3", "4"}};
        for (int period = 0; period < 3; period++) {
            ((ViewGroup) stats.findViewById(R.id.seg)).getChildAt(period).performClick();
            // p copies the loop counter because a lambda may only capture an effectively final
            // local.
            int p = period;
            // Waiting on tv_come alone is enough, since each period's first number differs (4, 7,
            // 9), so figures left over from the previous period cannot pass.
            waitFor(() -> shown[p][0].equals(text(stats, R.id.tv_come)));
            for (int i = 0; i < shown[p].length; i++) {
                assertEquals(shown[p][i], text(stats, ids[i]));
            }
        }
        // The loop ended on the third period, where the today layout is gone; going back to the
        // second period brings it back with the weekly label.
        assertEquals(View.GONE, stats.findViewById(R.id.lyt_today).getVisibility());
        ((ViewGroup) stats.findViewById(R.id.seg)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, stats.findViewById(R.id.lyt_today).getVisibility());
        assertEquals("本周注册数：", text(stats, R.id.txt_state));
    }

    @Test
    public void parentsFollows() {
        // Walks three levels: follow counts per class, then the students of the first class, then
        // the parents of the first student along with an invitation code.
        ParentFollowActivity follow = openTile(openSchool("101"), "6", ParentFollowActivity.class);
        RecyclerView classes = (RecyclerView) follow.findViewById(R.id.rcv);
        waitFor(() -> classes.getAdapter().getItemCount() > 0);
        // tv_count is the sum of the per-class counts listed below: 3 + 1 + 0 = 4.
        assertEquals("4", text(follow, R.id.tv_count));
        assertEquals("[一年级一班, 家长关注 : 3, 一年级二班, 家长关注 : 1, 二年级一班, 家长关注 : 0]", texts(classes).toString());
        row(classes, 0).performClick();
        FocusDetailActivity students = next(follow, FocusDetailActivity.class);
        RecyclerView rcy = (RecyclerView) students.findViewById(R.id.rcy);
        waitFor(() -> rcy.getAdapter().getItemCount() > 0);
        assertEquals("[王小明, 关注亲:2, 李小红, 关注亲:1]", texts(rcy).toString());
        row(rcy, 0).performClick();
        // peek leaves the intent queued, so next(...) can still build the share screen from it.
        assertEquals("王小明", shadowOf(students).peekNextStartedActivity().getStringExtra("stuName"));
        ShareOtherFollowActivity share = next(students, ShareOtherFollowActivity.class);
        GridView parents = (GridView) share.findViewById(R.id.gridView);
        waitFor(() -> parents.getAdapter() != null);
        assertEquals("邀请码：INV7001", text(share, R.id.code));
        assertEquals("[王爸爸, 王妈妈]", texts(parents).toString());
    }

    @Test
    public void leavePerClassThenAClassesLeaves() {
        // Tile "8" lists leave counts per class; tapping the first class opens the same activity
        // class again, now showing that class's leaves.
        AllSimpleRcvActivity classes = openTile(openSchool("101"), "8", AllSimpleRcvActivity.class);
        assertEquals("请假管理", text(classes, R.id.tv_title));
        RecyclerView rcv = list(classes);
        assertEquals("[一年级一班, 请假人数 : 2, 一年级二班, 请假人数 : 1, 二年级一班, 请假人数 : 0]", texts(rcv).toString());
        row(rcv, 0).performClick();
        AllSimpleRcvActivity leaves = next(classes, AllSimpleRcvActivity.class);
        assertEquals("请假详情", text(leaves, R.id.tv_title));
        assertEquals("[请假时间 : " + day(1) + " 至 " + day(2) + ", 家中有事, 请假人 李妈妈, 请假时间 : " + day(-3) + " 至 " + day(-3)
                + ", 感冒发烧, 请假人 王爸爸]", texts(list(leaves)).toString());
    }

    @Test
    public void emptyLeaveListClearsItsEmptyViewWhenALeaveArrives() {
        // The third class has no leave, so its detail list first shows the empty view; a row is
        // then added to the backend, and a pull must hide that view.
        AllSimpleRcvActivity classes = openTile(openSchool("101"), "8", AllSimpleRcvActivity.class);
        row(list(classes), 2).performClick();
        AllSimpleRcvActivity leaves = next(classes, AllSimpleRcvActivity.class);
        View empty = leaves.findViewById(R.id.ll_loading_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The existing leave is copied into a new map, keeping its dates and reason, and the copy
        // is pointed at a class and student through classid and stumid, so the original row stays
        // as it was.
        Map<String, Object> leave = new LinkedHashMap<>(backend.table("student_leaves").get(2));
        leave.put("classid", "1013");
        leave.put("stumid", "7004");
        backend.table("student_leaves").add(leave);
        try {
            pullToRefresh(leaves);
            assertEquals(1, list(leaves).getAdapter().getItemCount());
            assertEquals(View.GONE, empty.getVisibility());
        } finally {
            // Removing the row in finally keeps it out of later tests even when an assertion above
            // fails.
            backend.table("student_leaves").remove(leave);
        }
    }

    @Test
    public void attendancePerClassThenTodayThenOneStudentsRecord() {
        AllSimpleRcvActivity classes = openTile(openSchool("101"), "9", AllSimpleRcvActivity.class);
        assertEquals("考勤管理", text(classes, R.id.tv_title));
        RecyclerView rcv = list(classes);
        assertEquals("[一年级一班, 一年级二班, 二年级一班]", texts(rcv).toString());
        // drawable(...) returns the resource id each tip icon was made from; the third class,
        // shown with unread, answers a tap with a toast and starts nothing.
        assertEquals(R.drawable.read, drawable(row(rcv, 1), R.id.iv_tip));
        assertEquals(R.drawable.unread, drawable(row(rcv, 2), R.id.iv_tip));
        row(rcv, 2).performClick();
        assertEquals("暂时没有考勤", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(classes).getNextStartedActivity());

        row(rcv, 0).performClick();
        AllSimpleRcvActivity today = next(classes, AllSimpleRcvActivity.class);
        assertEquals("今日考勤", text(today, R.id.tv_title));
        RecyclerView students = list(today);
        assertEquals("[王小明, 李小红]", texts(students).toString());
        // late and nomal are drawable names as they stand, one per student row of today's
        // attendance.
        assertEquals(R.drawable.late, drawable(row(students, 0), R.id.check));
        assertEquals(R.drawable.nomal, drawable(row(students, 1), R.id.check));

        row(students, 0).performClick();
        AllSimpleRcvActivity record = next(today, AllSimpleRcvActivity.class);
        assertEquals("考勤记录", text(record, R.id.tv_title));
        // Each attendance kind is followed by its count, so the eight texts come in pairs.
        assertEquals("[迟到, 2 次, 早退, 1 次, 请假, 1 次, 旷课, 1 次]", texts(list(record)).toString());
        // After its first load the record screen's loading view is gone, and a pull on it must
        // also end its spinner, which pullToRefresh checks.
        assertEquals(View.GONE, record.findViewById(R.id.ll_loading).getVisibility());
        pullToRefresh(record);
    }

    @Test
    public void systemNoticesPagedTenThenOneNotice() {
        // Tile "14" lists system notices ten to a page; the test covers a failing second page, a
        // second page of one row, and an empty one.
        AllSimpleRcvActivity notices = openTile(openSchool("101"), "14", AllSimpleRcvActivity.class);
        assertEquals("系统通知", text(notices, R.id.tv_title));
        RecyclerView rcv = list(notices);
        // The first page holds ten notices; scrolling to index 9, the last loaded row, is what
        // asks for the next page.
        assertEquals(10, rcv.getAdapter().getItemCount());
        assertEquals("【系统通知】平台升级通知", text(row(rcv, 0), R.id.content));
        assertEquals("【校级通知】家长会通知", text(row(rcv, 1), R.id.content));
        assertEquals("图文通知", text(row(rcv, 0), R.id.markTV));
        assertEquals("文本通知", text(row(rcv, 1), R.id.markTV));
        // The second page fails (a row the stand-in cannot read): the rows stay, and the next scroll asks for it again.
        failing("system_notices", () -> rcv.scrollToPosition(9));
        // After the failed page, both the row count and the empty view are unchanged.
        assertEquals(10, rcv.getAdapter().getItemCount());
        assertEquals(View.GONE, notices.findViewById(R.id.ll_loading_empty).getVisibility());
        // The list goes back to the top before the next scroll down, so the scroll to 9 is a new
        // move that can ask for the page again.
        rcv.scrollToPosition(0);
        waitFor(() -> !rcv.canScrollVertically(-1));
        rcv.scrollToPosition(9);
        // One notice lies beyond the first ten, so a second page that succeeds makes eleven rows.
        waitFor(() -> rcv.getAdapter().getItemCount() == 11);
        assertEquals("【系统通知】欢迎使用", text(row(rcv, 10), R.id.content));
        // Ten notices: the second page comes back empty, the rows stay, and paging works again after a pull.
        Map<String, Object> last = backend.first("system_notices", "serid", "612");
        backend.table("system_notices").remove(last);
        try {
            pullToRefresh(notices);
            assertEquals(10, rcv.getAdapter().getItemCount());
            rcv.scrollToPosition(9);
            // No count change can be waited on for an empty page, so settle() is used in its
            // place.
            settle();
            assertEquals(10, rcv.getAdapter().getItemCount());
            assertEquals(View.GONE, notices.findViewById(R.id.ll_loading_empty).getVisibility());
        } finally {
            backend.table("system_notices").add(last);
        }
        // Once the notice is back, a pull and a scroll must load the eleventh row again, which
        // shows the empty page did not stop paging.
        pullToRefresh(notices);
        rcv.scrollToPosition(9);
        waitFor(() -> rcv.getAdapter().getItemCount() == 11);

        // Row 1, marked 文本通知 above, opens a notice whose image grid is gone.
        row(rcv, 1).performClick();
        NoticeContentActivity notice = next(notices, NoticeContentActivity.class);
        assertEquals("家长会通知", text(notice, R.id.title));
        assertEquals("张丽  " + day(-1) + " 10:00", text(notice, R.id.timeTV));
        assertEquals("本周五下午召开家长会。", text(notice, R.id.content));
        assertEquals(View.GONE, notice.findViewById(R.id.gridView).getVisibility());
    }

    @Test
    public void photoViewerSwipesThroughAPostsImagesFromTheTappedOne() {
        // The first system notice carries three images; tapping the second one opens the viewer on
        // index 1 with all three pages.
        AllSimpleRcvActivity notices = openTile(openSchool("101"), "14", AllSimpleRcvActivity.class);
        row(list(notices), 0).performClick();
        NoticeContentActivity notice = next(notices, NoticeContentActivity.class);
        GridView images = (GridView) notice.findViewById(R.id.gridView);
        assertEquals(3, images.getAdapter().getCount());
        images.performItemClick(images.getChildAt(1), 1, 1);
        PhotoVPagerActivity photos = next(notice, PhotoVPagerActivity.class);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.vp_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
        // loaded checks every page the pager has created, so after the move to page 2 it waits for
        // the pages kept beside it as well.
        waitFor(() -> loaded(pager));
    }

    @Test
    public void videoPlayerPlaysPausesSeeksAndCloses() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is registered before any player exists, so the player the video screen
        // builds is caught as players.get(0).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AllRankingActivity works = openTile(openSchool("101"), "1", AllRankingActivity.class);
        classWork(works, "视频活动").findViewById(R.id.VideoIMG).performClick();
        String url = shadowOf(works).peekNextStartedActivity().getStringExtra("VIDEOURL");
        assertEquals(Constants_Api.BaseNoURL + "upload/cw_video.mp4", url);
        // Media info is registered for the exact URL before next(...) builds the player screen; a
        // duration of 125000 ms is shown as 2:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        PlayerVideoActivity video = next(works, PlayerVideoActivity.class);
        SurfaceView surface = (SurfaceView) video.findViewById(R.id.surfaceview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The surface is created by hand, telling each callback in turn; the loop runs over a
        // copy, so a callback that adds or removes callbacks does not break it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        waitFor(() -> "2:05".equals(text(video, R.id.tv_all_time)));
        ShadowMediaPlayer player = players.get(0);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        SeekBar seek = (SeekBar) video.findViewById(R.id.seekbar);
        // The player's polling thread also sets the bar's progress, so drag again until the seek lands.
        waitFor(() -> {
            // The seek is sent only while the player is still before 60000 ms, which shows as
            // 1:00; the check accepts any 1:0x, since playback goes on.
            if (player.getCurrentPositionRaw() < 60000) {
                seek.setProgress(60000);
                shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
            }
            return text(video, R.id.tv_now_time).startsWith("1:0");
        });

        // A tap on the surface pauses playback, and the play button then shows start_video;
        // tapping that button starts playback again.
        surface.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        ImageView play = (ImageView) video.findViewById(R.id.iv_play);
        assertEquals(R.drawable.start_video, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Resuming hides the control bar, and the next tap on the surface shows the close button.
        assertEquals(View.GONE, video.findViewById(R.id.ll_control).getVisibility());
        surface.performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_close).getVisibility());
        video.findViewById(R.id.iv_close).performClick();
        assertTrue(video.isFinishing());
        // The close button finishes the activity; surfaceDestroyed is then sent by hand, and the
        // player must end in END.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceDestroyed(holder);
        }
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void voiceClipPlaysAndStopsInPlace() {
        // playState is static, so it is set to false first; a value left over from another test
        // would change what the first tap means.
        PlayerMeidaVoice.playState = false;
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The 8000 ms clip is registered before the screen starts, so its player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constants_Api.BaseNoURL + "upload/cw_voice.mp3"), new ShadowMediaPlayer.MediaInfo(8000, 0));
        AllRankingActivity works = openTile(openSchool("101"), "1", AllRankingActivity.class);
        View voice = classWork(works, "语音活动").findViewById(R.id.voice);
        voice.performClick();
        assertTrue(PlayerMeidaVoice.playState);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Another row bound while it plays: the tap still stops the clip that plays.
        classWork(works, "语音活动");
        voice.performClick();
        assertFalse(PlayerMeidaVoice.playState);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // Neither tap may open another screen.
        assertNull(shadowOf(works).getNextStartedActivity());
    }

    // ---- the user's path ----------------------------------------------------------------------

    /** Logs in and opens the school's page with the intent querySchoolAllModule sends, then taps 家校. */
    static MainActivity openSchool(String schId) {
        loggedInAs("13800000001");
        Bundle b = new Bundle();
        // The bundle carries the school's plugin list, name and id under the keys plugin_data,
        // schName and schID.
        b.putParcelableArrayList("plugin_data", plugins(schId));
        b.putString("schName", String.valueOf(backend.first("schools", "SchSerID", schId).get("SchName")));
        b.putString("schID", schId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtras(b);
        // setup() runs create, start and resume, so the tab can be tapped right away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.bbtn_home_school).performClick();
        // Waiting until MainFragment is visible lets openTile find its pager.
        waitFor(() -> mainFragment(main).isVisible());
        return main;
    }

    /** The plugin list the stand-in gives for the school (Superwebapi.ashx t=3, as querySchoolAllModule asks). */
    private static ArrayList<PluginBean> plugins(String schId) {
        // Posts the module request built for the school and waits for the reply; the JSON array is
        // read into PluginBean objects through a TypeToken, because a plain class literal would
        // lose the element type.
        Request request = new Request.Builder().url("http://127.0.0.1:18080/webapp/apps/admin/Superwebapi.ashx")
                .post(RequestBody.create(MediaType.parse("text/xml"), ParameterUtil.getSchoolModuleStr(schId))).build();
        try {
            return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(),
                    new TypeToken<ArrayList<PluginBean>>() {
                    }.getType());
        } catch (IOException e) {
            // An IOException is rethrown unchecked, so a failed fetch fails the test at once.
            throw new IllegalStateException(e);
        }
    }

    /** Pages the home-school tab to the module's tile, taps it and builds the screen it starts. */
    static <T extends Activity> T openTile(MainActivity main, String modetype, Class<T> screen) {
        ViewPager pager = (ViewPager) mainFragment(main).getView().findViewById(R.id.viewpager);
        List<PluginBean> plugins = main.getIntent().getExtras().<PluginBean>getParcelableArrayList("plugin_data");
        // index is the tile's place in the plugin list; a modetype that is not in the list ends in
        // an IndexOutOfBoundsException from get.
        int index = 0;
        while (!modetype.equals(plugins.get(index).getModetype())) {
            index++;
        }
        // Each pager page holds twelve tiles: index 14, for example, is page 1, position 2.
        pager.setCurrentItem(index / 12);
        int position = index % 12;
        // tile(...) returns a grid only once that page has a child view at position, so the click
        // has a view to pass.
        waitFor(() -> tile(pager, modetype, position) != null);
        GridView grid = tile(pager, modetype, position);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return next(main, screen);
    }

    private static GridView tile(ViewPager pager, String modetype, int position) {
        // Looks through the pages the pager has created; checking the item's modetype tells the
        // wanted page apart from the neighbouring pages it also keeps.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i).findViewById(R.id.gridview);
            if (grid != null && grid.getChildCount() > position
                    && modetype.equals(((PluginBean) grid.getAdapter().getItem(position)).getModetype())) {
                return grid;
            }
        }
        return null;
    }

    private static MainFragment mainFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        // Throwing rather than returning null makes a missing fragment fail at the call.
        throw new AssertionError("no MainFragment");
    }

    /** The first class activity of the list whose type label is the given one. */
    private static View classWork(AllRankingActivity works, String type) {
        Fragment page = null;
        for (Fragment f : works.getSupportFragmentManager().getFragments()) {
            // Takes the AllLoadMoreFragment created for pager position 0; if several match, the
            // last one wins.
            if (f instanceof AllLoadMoreFragment && f.getArguments().getInt("position") == 0) {
                page = f;
            }
        }
        RecyclerView rcv = (RecyclerView) page.getView().findViewById(R.id.rcv);
        // Rows are read only once the adapter has items; each row is matched on its typeTX label,
        // and a missing label fails with its name.
        waitFor(() -> rcv.getAdapter() != null && rcv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            View row = row(rcv, i);
            if (type.equals(text(row, R.id.typeTX))) {
                return row;
            }
        }
        throw new AssertionError("no " + type);
    }

    /** The screen's list once its first load has ended. */
    private static RecyclerView list(AllSimpleRcvActivity screen) {
        // ll_loading being gone marks the end of the first load; the list is returned then,
        // whether it has rows or not.
        waitFor(() -> screen.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        return (RecyclerView) screen.findViewById(R.id.rcv);
    }

    /** The user's pull on the list: the indicator shows and the screen's refresh listener runs; it must stop. */
    /** Scrolls to the top and pulls the list down with a finger, which starts the spinner; waits until the reload has ended. */
    private static void pullToRefresh(AllSimpleRcvActivity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rcv);
        // SwipeRefreshLayout starts a pull only when its child cannot scroll further up, so the
        // list is first brought to the top.
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh);
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The finger goes down at y 10, moves from 30 to 610 in 20 px steps (30 moves), then lifts
        // at 610; the assertion below checks that the drag started the spinner.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 610; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 610, 0));
        assertTrue(refresh.isRefreshing());
        // Robolectric draws no frames, so the spinner's animation never ends to call the listener; call it here.
        screen.onRefresh();
        // Waits for the reload to turn refreshing off again.
        waitFor(() -> !refresh.isRefreshing());
    }

    // ---- reading the screen ---------------------------------------------------------------------


    private static String text(View view, int id) {
        // Throws ClassCastException if the id does not name a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int drawable(View view, int id) {
        // The shadow records the resource a drawable was created from, so icons are compared by
        // their R.drawable ids.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Every page the pager holds shows its image, no longer the loading placeholder. */
    private static boolean loaded(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            if (page.getDrawable() == null || shadowOf(page.getDrawable()).getCreatedFromResId() == R.drawable.iv_img_loading) {
                return false;
            }
        }
        // A pager that has created no pages yet does not count as loaded.
        return pager.getChildCount() > 0;
    }

    private static List<String> texts(GridView grid) {
        List<String> out = new ArrayList<>();
        // Binds a fresh view for every adapter item, not only the items on screen, and joins their
        // texts in order.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.addAll(texts(grid.getAdapter().getView(i, null, grid)));
        }
        return out;
    }
}
