/*
 * Robolectric tests that open each home-school module of school 101 the way a user does and check
 * what its screens show against data held in the shared backend tables. Every test starts with
 * openModule, which fetches the plugin list over HTTP, starts MainActivity with it, taps the
 * home-school tab and then the named tile, and returns the AllRankingActivity that tile starts.
 * The list, row, rows and text helpers then wait for pages and rows to be laid out and flatten the
 * visible text into strings. Tests that add or change backend rows undo those changes in finally
 * blocks, so later tests see the original tables. Playback state is read from the static
 * PlayerMeidaVoice.playState.
 */
package com.elterel.txsupermanager.school;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elterel.txsupermanager.AppTestBase;
import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.IncludeWebActivity;
import com.elterel.txsupermanager.activity.MainActivity;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.activity.PlayerVideoActivity;
import com.elterel.txsupermanager.activity.module.AllRankingActivity;
import com.elterel.txsupermanager.activity.module.daily.DailyDetailActivity;
import com.elterel.txsupermanager.activity.module.homework.HomeWorkContentActivity;
import com.elterel.txsupermanager.activity.module.notice.NoticeContentActivity;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.bean.PluginBean;
import com.elterel.txsupermanager.fragment.MainFragment;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.PlayerMeidaVoice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home-school tab of school 101: its first modules, each opened from its tile as the user does. */
public class HomeSchoolTest extends AppTestBase {

    @Test
    public void classActivities() {
        // Covers the first segment's list: the ten rows of page one, the picture grid, video, link
        // and voice taps, and a second page that adds two more rows.
        AllRankingActivity screen = openModule("班级活动");
        assertEquals("班级活动", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = list(screen, 0, 10);
        assertTrue(text(row(list, 0)).startsWith("张丽 老师|"));
        assertTrue(text(row(list, 0)).endsWith("|图文活动|春季运动会|刘强老师,王妈妈家长|王爸爸 : 孩子们跑得真快！|张丽回复王爸爸 : 谢谢家长支持"));
        GridView pictures = row(list, 0).findViewById(R.id.gridView);
        // A null view is passed; the test expects position 1 to reach the photo viewer both as the
        // position extra and as the index into the image array.
        pictures.performItemClick(null, 1, 1);
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoVPagerActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("position", -1));
        assertEquals("upload/cw3001b.png", photos.getStringArrayExtra("img")[1]);
        row(list, 1).findViewById(R.id.VideoIMG).performClick();
        assertEquals(Constants_Api.BaseNoURL + "upload/cw_video.mp4", next(screen, PlayerVideoActivity.class).getIntent().getStringExtra("VIDEOURL"));
        row(list, 4).findViewById(R.id.rlLink).performClick();
        assertEquals("http://127.0.0.1:18080/safety.html", next(screen, IncludeWebActivity.class).getIntent().getStringExtra("url"));
        View voice = row(list, 3);
        assertTrue(text(voice).contains("语音活动|朗读录音|王妈妈家长|李妈妈 : 读得真好"));
        // ShadowMediaPlayer plays only data sources registered with addMediaInfo. This registers
        // the voice URL the row will play as a 3000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constants_Api.BaseNoURL + "upload/cw_voice.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        voice.findViewById(R.id.voice).performClick();
        // The first tap starts playback, so both the static flag and the row's frame animation
        // must be on.
        assertTrue(PlayerMeidaVoice.playState && ((AnimationDrawable) voice.findViewById(R.id.voice_play).getBackground()).isRunning());
        // A second tap on the same row stops it again.
        voice.findViewById(R.id.voice).performClick();
        assertFalse(PlayerMeidaVoice.playState);
        // Scrolling to the last of the ten rows asks for page two, which holds two rows, so the
        // count becomes twelve.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(text(row(list, 11)).contains("秋游"));
    }

    @Test
    public void pageCounterResetsWhenTabReloads() {
        // After page two has loaded, leaving the segment and coming back must restart from page
        // one. The next scroll must then ask for page two again and reach twelve rows, not stop at
        // ten.
        AllRankingActivity screen = openModule("班级活动");
        RecyclerView list = list(screen, 0, 10);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        segment(screen, 1);
        segment(screen, 0);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The list is taken back to the top first, so the move to row 9 is a real scroll from the
        // start.
        row(list, 0);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Once rows are shown, the empty or loading view stays hidden.
        assertEquals(View.GONE, page(screen, 0).findViewById(R.id.ll_loading_empty).getVisibility());
    }

    @Test
    public void classActivityStatistics() {
        // Segment 1 ranks classes and segment 2 ranks teachers. The top three of each are listed
        // by count, highest first.
        AllRankingActivity screen = openModule("班级活动");
        assertEquals("一年级一班|发布量 : 5||二年级一班|发布量 : 4||一年级二班|发布量 : 3", rows(screen, 1, 3));
        assertEquals("张丽|发布量 : 5||陈静|发布量 : 4||刘强|发布量 : 3", rows(screen, 2, 3));
        // A plugin's own address, at any domain, is asked at its own host, also after another one.
        String xml = ParameterUtil.getClassWorkStatisticStr("101");
        ManagerApplication.getInstance().createNameObservable("http://127.0.0.1:1/webapp/apps/admin/adminwebapppi.ashx", "", xml);
        // toBlocking().first() blocks until the observable emits its first reply, so the assertion
        // sees the body returned by the second host.
        assertTrue(ManagerApplication.getInstance().createNameObservable(Constants_Api.BaseURL + "webapp/apps/admin/adminwebapppi.ashx", "", xml)
                .toBlocking().first().contains("一年级一班"));
    }

    @Test
    public void replyAndLikeClassActivity() {
        // Table sizes are recorded before the test so restore can drop whatever rows the reply and
        // like add.
        int comments = backend.table("classwork_comments").size();
        int likes = backend.table("classwork_likes").size();
        try {
            AllRankingActivity screen = openModule("班级活动");
            RecyclerView list = list(screen, 0, 10);
            ListView lines = row(list, 0).findViewById(R.id.lv);
            // Tapping the second comment line under the first post opens the reply bar. Its hint
            // names the author of that comment.
            lines.performItemClick(lines.getChildAt(1), 1, 1);
            View bar = page(screen, 0).findViewById(R.id.ll_bottom);
            assertEquals(View.VISIBLE, bar.getVisibility());
            EditText edit = bar.findViewById(R.id.edt_send);
            assertEquals("回复张丽", edit.getHint().toString());
            edit.setText("辛苦了");
            bar.findViewById(R.id.tv_send).performClick();
            waitFor(() -> text(row(list, 0)).contains("王主任回复张丽 : 辛苦了"));
            // This icon adds the current user's like. The like list of the row then grows by that
            // user's name.
            row(list, 0).findViewById(R.id.iv_show_pop).performClick();
            waitFor(() -> text(row(list, 0)).contains("刘强老师,王妈妈家长,王主任老师"));

            // The module is opened anew, so these rows come from the backend again. This shows
            // that the reply and the like were stored, not only drawn on the old screen.
            RecyclerView again = list(openModule("班级活动"), 0, 10);
            // The row text is passed as the failure message, so a mismatch shows what was actually
            // rendered.
            assertTrue(text(row(again, 0)), text(row(again, 0)).endsWith("刘强老师,王妈妈家长,王主任老师|王爸爸 : 孩子们跑得真快！|张丽回复王爸爸 : 谢谢家长支持|王主任回复张丽 : 辛苦了"));
        } finally {
            restore("classwork_comments", comments);
            restore("classwork_likes", likes);
        }
    }

    @Test
    public void notices() {
        AllRankingActivity screen = openModule("通知");
        RecyclerView list = list(screen, 0, 5);
        // Only the start and end are fixed. The middle part is a time that differs from run to
        // run.
        assertTrue(text(row(list, 0)), text(row(list, 0)).startsWith("文本通知|") && text(row(list, 0)).endsWith("|明天带彩笔|通知人 张丽"));
        assertEquals("图文通知|" + day(-1) + " 10:00|【校级通知】运动会报名通知|通知人 刘强", text(row(list, 1)));
        row(list, 1).performClick();
        NoticeContentActivity notice = next(screen, NoticeContentActivity.class);
        // The detail screen puts two spaces between the author and the time.
        assertEquals("运动会报名通知|刘强  " + day(-1) + " 10:00|本周五前报名参加秋季运动会。", text(notice.findViewById(R.id.sv)));
        assertEquals(2, ((GridView) notice.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void noticeStatistics() {
        AllRankingActivity screen = openModule("通知");
        assertEquals("一年级一班|发布量 : 3||一年级二班|发布量 : 1||二年级一班|发布量 : 1", rows(screen, 1, 3));
        assertEquals("张丽|发布量 : 2||刘强|发布量 : 2||陈静|发布量 : 1", rows(screen, 2, 3));
    }

    @Test
    public void classHonours() {
        // The third honour row carries two pictures, checked through its grid adapter's count.
        AllRankingActivity screen = openModule("班级荣誉");
        RecyclerView list = list(screen, 0, 3);
        assertEquals("文明班级|一年级一班  张丽 老师|" + day(-1) + " 11:00|本月获评校级文明班级。", text(row(list, 0)));
        assertEquals(2, ((GridView) row(list, 2).findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void honourStatistics() {
        AllRankingActivity screen = openModule("班级荣誉");
        assertEquals("一年级一班|发布量 : 2||一年级二班|发布量 : 1||二年级一班|发布量 : 0", rows(screen, 1, 3));
        assertEquals("张丽|发布量 : 2||刘强|发布量 : 1||陈静|发布量 : 0", rows(screen, 2, 3));
    }

    @Test
    public void growthRecords() {
        // Eleven older copies make two full pages, so the third comes back empty.
        List<Map<String, Object>> added = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // The record is copied into a new LinkedHashMap, so the original row in the table is
            // never changed.
            Map<String, Object> record = new LinkedHashMap<>(backend.first("growths", "serid", "6001"));
            // Ids 690 to 6910 keep each copy distinct. The old edit date makes all copies sort
            // after the seeded records.
            record.put("serid", "69" + i);
            record.put("editdate", "2000-01-01 09:00:00");
            added.add(record);
        }
        backend.table("growths").addAll(added);
        try {
            AllRankingActivity screen = openModule("成长记录");
            RecyclerView list = list(screen, 0, 10);
            String first = text(row(list, 0));
            assertTrue(first, first.startsWith("王小明  一年级一班|") && first.endsWith("|校园活动|第一次当护旗手|今天我在升旗仪式上担任护旗手。|分享"));
            assertTrue(text(row(list, 8)).contains("游泳课"));
            pageToTwentyAndBack(screen, 0);
        } finally {
            // removeAll matches maps by equality. Each copy has its own serid, so only the added
            // copies are removed.
            backend.table("growths").removeAll(added);
        }
    }

    @Test
    public void growthStatistics() {
        AllRankingActivity screen = openModule("成长记录");
        assertEquals("一年级一班|发布量 : 4||一年级二班|发布量 : 3||二年级一班|发布量 : 2", rows(screen, 1, 3));
        assertEquals("张小刚|发布量 : 3||王小明|发布量 : 2||李小红|发布量 : 2||赵小丽|发布量 : 2", rows(screen, 2, 4));
        // Sixteen more students make two full pages, so the third comes back empty and the rows stay; coming back
        // to the tab starts again from the first page and pages on to the last.
        List<Map<String, Object>> added = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            // Each added student copies student 7001 with its own id, 790 to 7915.
            Map<String, Object> student = new LinkedHashMap<>(backend.first("students", "stuserid", "7001"));
            student.put("stuserid", "79" + i);
            added.add(student);
        }
        backend.table("students").addAll(added);
        try {
            // Leaving segment 2 and coming back makes it load again, now with the sixteen extra
            // students.
            segment(screen, 1);
            segment(screen, 2);
            pageToTwentyAndBack(screen, 2);
        } finally {
            backend.table("students").removeAll(added);
        }
    }

    @Test
    public void homework() {
        AllRankingActivity screen = openModule("作业");
        RecyclerView list = list(screen, 0, 4);
        // The row ends with the attachment count: two attachments here.
        assertEquals("语文|背诵古诗|" + day(0) + " 12:00:00|张丽  老师  一年级一班|背诵《静夜思》并录音上传。|附件2个", text(row(list, 0)));
        row(list, 0).performClick();
        HomeWorkContentActivity detail = next(screen, HomeWorkContentActivity.class);
        ListView commits = detail.findViewById(R.id.lv);
        // The detail screen fills its comment list after it opens, so the adapter is awaited
        // before any count is read.
        waitFor(() -> commits.getAdapter() != null);
        assertEquals("评论 3", ((TextView) detail.findViewById(R.id.tv_commit_count)).getText().toString());
        assertEquals(2, ((GridView) detail.findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals(4, commits.getAdapter().getCount());
        // getView with a null convertView builds a fresh row for each item. This does not depend
        // on which rows the ListView has laid out.
        View voice = commits.getAdapter().getView(0, null, commits);
        assertEquals("王爸爸家长|" + day(0) + " 18:00:00|已背诵", text(voice));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.rl_voice).getVisibility());
        assertEquals("张丽老师|" + day(0) + " 20:00:00|背得很流利", text(commits.getAdapter().getView(1, null, commits)));
        View images = commits.getAdapter().getView(2, null, commits);
        assertEquals(2, ((GridView) images.findViewById(R.id.image_grid)).getAdapter().getCount());
    }

    @Test
    public void homeworkStatistics() {
        AllRankingActivity screen = openModule("作业");
        assertEquals("一年级一班|作业提交量 : 2||一年级二班|作业提交量 : 1||二年级一班|作业提交量 : 0", rows(screen, 1, 3));
        assertEquals("张丽|发布量 : 2||刘强|发布量 : 1||陈静|发布量 : 1", rows(screen, 2, 3));
    }

    @Test
    public void surveys() throws IOException {
        AllRankingActivity screen = openModule("问卷调查");
        RecyclerView list = list(screen, 0, 2);
        assertEquals("家长满意度调查|张丽  一年级一班|" + day(-1) + " 10:00|已提交3份", text(row(list, 0)));
        row(list, 0).performClick();
        IncludeWebActivity web = next(screen, IncludeWebActivity.class);
        // The WebView does not render under Robolectric, so only the URL it was last asked to load
        // is checked.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(Constants_Api.BaseURL + "webapp/xdc/ShowQuestionnaire.aspx?qid=7101&userid=9001&schserid=101", url);
        // A null body makes request send a GET. The same page is fetched straight from the backend
        // and its HTML is checked.
        String page = request(url, null);
        assertTrue(page, page.contains("<h3>家长满意度调查</h3><p>张丽  一年级一班  已提交3份</p>")
                && page.contains("<li><p>您对学校的教学质量满意吗？</p><label><input type=\"radio\" name=\"q1\" value=\"满意\">满意</label>"));
    }

    @Test
    public void surveyStatistics() {
        AllRankingActivity screen = openModule("问卷调查");
        assertEquals("一年级一班|提交问卷 : 3||一年级二班|提交问卷 : 1||二年级一班|提交问卷 : 0", rows(screen, 1, 3));
    }

    @Test
    public void todaysSummary() {
        AllRankingActivity screen = openModule("管理日报");
        // The summary page is created after the screen opens, so it is awaited before its list is
        // read.
        waitFor(() -> page(screen, 0) != null);
        RecyclerView list = page(screen, 0).findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter() != null);
        // Yesterday: one visit of five users registered by then, two parents' likes, one parent's comment.
        assertEquals("今日数据汇总|昨日访问总量 1次, 访问人数1人\n昨日用户活跃率 20%\n昨日家长点赞2次, 评论1次\n昨日总点赞2次, 评论1次",
                text(row(list, 0).findViewById(R.id.tv_sch_name)) + "|" + text(row(list, 0).findViewById(R.id.tv_content)));
        assertEquals("班级活动发布2次", text(row(list, 1)));
        row(list, 1).performClick();
        // The ranking screen opened from a summary row is started with no intent flags.
        assertEquals(0, next(screen, AllRankingActivity.class).getIntent().getFlags());
    }

    @Test
    public void dailyReports() {
        AllRankingActivity screen = openModule("管理日报");
        segment(screen, 1);
        RecyclerView list = list(screen, 1, 10);
        assertTrue(text(row(list, 0)).startsWith(day(0) + " 管理日报|"));
        // Scrolling to the last row and letting work settle must leave the list without the empty
        // view.
        row(list, 9);
        settle();
        assertEquals(View.GONE, page(screen, 1).findViewById(R.id.ll_loading_empty).getVisibility());
        row(list, 0).findViewById(R.id.rl_go).performClick();
        DailyDetailActivity detail = next(screen, DailyDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rcv);
        // The detail list is complete when it holds eight rows.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8);
        assertEquals(day(0), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The like count is taken from the first report the backend returns, so the check follows
        // the seeded data instead of a fixed number.
        assertTrue(text(row(rows, 0)).contains("家长点赞" + firstDailyReport().get("fampracon") + "次, 评论1次"));
        assertEquals("班级活动发布2次", text(row(rows, 1)));
    }

    @Test
    public void classCircle() {
        // The newest post's date comes with a T, a form this list does not parse: the row shows no time.
        Map<String, Object> post = backend.first("classcircles", "SerID", "8101");
        // The map is changed in place, so its original date is saved here and put back in finally.
        Object date = post.get("EditDate");
        post.put("EditDate", date.toString().replace(' ', 'T'));
        AllRankingActivity screen;
        RecyclerView list;
        try {
            screen = openModule("班级圈");
            list = list(screen, 0, 5);
            // An empty time text shows the T-form date was not parsed.
            assertEquals("", ((TextView) row(list, 0).findViewById(R.id.timeTV)).getText().toString());
        } finally {
            post.put("EditDate", date);
        }
        // Rows read after the restore were bound while the changed date was in place. Only the
        // non-time text is checked from here on.
        assertTrue(text(row(list, 0)).startsWith("张丽老师 一年级一班|"));
        assertTrue(text(row(list, 0)).endsWith("今天的美术课|手机端"));
        assertEquals(2, ((GridView) row(list, 0).findViewById(R.id.gridView)).getAdapter().getCount());
        assertTrue(text(row(list, 1)).startsWith("张爸爸家长 一年级二班|"));
        row(list, 1).findViewById(R.id.VideoIMG).performClick();
        // The video URL here is built on BaseURL, while the class activity video is built on
        // BaseNoURL.
        assertEquals(Constants_Api.BaseURL + "upload/cw_video.mp4", next(screen, PlayerVideoActivity.class).getIntent().getStringExtra("VIDEOURL"));
    }

    @Test
    public void classCircleStatistics() {
        AllRankingActivity screen = openModule("班级圈");
        assertEquals("一年级一班|发布量 : 3||一年级二班|发布量 : 1||二年级一班|发布量 : 1", rows(screen, 1, 3));
        assertEquals("张丽|发布量 : 2||刘强|发布量 : 1||陈静|发布量 : 1", rows(screen, 2, 3));
    }

    // ---- helpers ---------------------------------------------------------------------------------------

    /** Logs in, opens school 101 as the school list does, taps the 家校 tab and then the module's tile. */
    private static AllRankingActivity openModule(String name) {
        // The plugin request below is made after logging in with this account.
        loggedInAs("13800000001");
        try {
            // The school's module list is fetched with the same request the school list uses. The
            // JSON reply is parsed into PluginBean objects.
            List<PluginBean> plugins = new Gson().fromJson(request(Constants_Api.BaseURL + "webapp/apps/admin/Superwebapi.ashx",
                    ParameterUtil.getSchoolModuleStr("101")), new TypeToken<List<PluginBean>>() {
            }.getType());
            Bundle b = new Bundle();
            // The cast relies on Gson building an ArrayList for a List type. That holds for Gson's
            // default collection handling.
            b.putParcelableArrayList("plugin_data", (ArrayList<? extends Parcelable>) plugins);
            b.putString("schName", "实验小学");
            b.putString("schID", "101");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(b);
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist before the tab is tapped.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            main.findViewById(R.id.bbtn_home_school).performClick();
            // The condition is always true. The call is made for the pending work waitFor lets
            // run, not to wait for a state.
            waitFor(() -> true);
            ViewPager pager = null;
            // The pager is taken from the MainFragment among the activity's fragments.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainFragment) {
                    pager = f.getView().findViewById(R.id.viewpager);
                }
            }
            // ViewPager keeps only nearby pages as children. Each page is therefore made current
            // before the grids are searched.
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i, false);
                waitFor(() -> true);
                for (int c = 0; c < pager.getChildCount(); c++) {
                    GridView grid = pager.getChildAt(c).findViewById(R.id.gridview);
                    for (int p = 0; p < grid.getAdapter().getCount(); p++) {
                        if (name.equals(((PluginBean) grid.getAdapter().getItem(p)).getPlugname())) {
                            // Once the tile is clicked, the started AllRankingActivity is returned
                            // at once. Later pages are not searched.
                            grid.performItemClick(grid.getChildAt(p), p, p);
                            return next(main, AllRankingActivity.class);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Network failures become unchecked so every test can call this helper without a
            // throws clause.
            throw new IllegalStateException(e);
        }
        // This is reached only when no grid on any page has a tile with that plugin name.
        throw new AssertionError("no tile " + name);
    }

    /** The view of the module screen's page at that position (pages lie side by side in the pager). */
    private static View page(AllRankingActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Child order in a ViewPager is not page order, but page n starts at n times the pager
            // width. For example, with a width of 480 the page at position 2 has left 960. Null
            // means that page is not created yet, and callers wait on it.
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits until the page's list shows the given number of rows. */
    private static RecyclerView list(AllRankingActivity screen, int position, int count) {
        waitFor(() -> page(screen, position) != null);
        RecyclerView list = page(screen, position).findViewById(R.id.rcv);
        // The exact count is awaited, so a page still loading, or one with extra rows, keeps the
        // wait going.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Taps a segment, then gives the rows of that page, separated by "||". */
    private static String rows(AllRankingActivity screen, int segment, int count) {
        segment(screen, segment);
        RecyclerView list = list(screen, segment, count);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Three rows "a", "b" and "c" give "a||b||c". Each row is itself joined with single
            // bars by text.
            out.append(i == 0 ? "" : "||").append(text(row(list, i)));
        }
        return out.toString();
    }

    /**
     * From the tab's first ten rows, a failed second page keeps them and is asked again on the next scroll; then
     * scrolls to twenty and on to the empty third page: the rows stay with no empty view.
     * Then 按班级 and back: the list starts again from page 1 and still reaches all twenty.
     */
    private static void pageToTwentyAndBack(AllRankingActivity screen, int tab) {
        // The list is awaited at exactly ten rows, page one, before the failing request is set up.
        RecyclerView list = list(screen, tab, 10);
        // Page 2 fails (a growth record the stand-in cannot read): the rows stay, and the next scroll asks again.
        failing("growths", () -> row(list, 9));
        // After the failed request the count is still ten and no empty view is shown.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page(screen, tab).findViewById(R.id.ll_loading_empty).getVisibility());
        // The list goes to the top and back to row 9, so a new scroll event asks for page two
        // again.
        row(list, 0);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        row(list, 19);
        // The third page is empty. settle lets its reply arrive before the count is checked to
        // still be twenty.
        settle();
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page(screen, tab).findViewById(R.id.ll_loading_empty).getVisibility());
        // Switching away and back resets the list. It must reload from page one, ten rows, and
        // page on to twenty again.
        segment(screen, 1);
        segment(screen, tab);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    private static void segment(AllRankingActivity screen, int index) {
        ((ViewGroup) screen.findViewById(R.id.seg)).getChildAt(index).performClick();
        waitFor(() -> true);
    }

    protected static View row(RecyclerView list, int position) {
        // A view holder exists only once its position has been laid out. The list is scrolled
        // there and then awaited.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the shown TextViews under the view, in layout order, separated by "|". */
    private static String text(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden and gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditTexts are left out so typed text and hints never appear. Empty texts add no entry,
        // so no double bars appear.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null && !(view instanceof GridView)) {
            AdapterView<?> lines = (AdapterView<?>) view;
            for (int i = 0; i < lines.getAdapter().getCount(); i++) {
                collect(((android.widget.Adapter) lines.getAdapter()).getView(i, null, lines), texts);
            }
        } else if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first report of the stand-in's daily report list (t=30) of school 101. */
    private static Map<String, Object> firstDailyReport() {
        try {
            // The XML body asks for the first page of ten reports of school 101.
            String body = request(Constants_Api.BaseURL + "webapp/apps/admin/adminwebapppi.ashx",
                    "<rss><channel><t>30</t><sch>101</sch><top>10</top><pageindex>1</pageindex></channel></rss>");
            List<Map<String, Object>> reports = new Gson().fromJson(body, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            // get(0) throws if the backend returns an empty list.
            return reports.get(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }



    /**
     * Trims a table back to its recorded size. Rows are taken off the end, so only rows added
     * after the size was recorded are removed.
     */
    private static void restore(String table, int size) {
        List<Map<String, Object>> rows = backend.table(table);
        // The trim holds the lock on backend, so it cannot interleave with other code that
        // synchronizes on that object.
        synchronized (backend) {
            while (rows.size() > size) {
                rows.remove(rows.size() - 1);
            }
        }
    }

    /** POSTs the XML body (or GETs when null) to the stand-in and returns the reply. */
    private static String request(String url, String xml) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (xml != null) {
            c.setDoOutput(true);
            // The body goes out as SOAP XML in UTF-8, matching the bytes written below.
            c.setRequestProperty("Content-Type", "application/soap+xml;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws IOException here for an error status, so a failed reply fails
        // the test instead of returning text.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reading stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // The reply bytes are decoded as UTF-8 only after all have been read, so a multi-byte
            // character split across two reads stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
