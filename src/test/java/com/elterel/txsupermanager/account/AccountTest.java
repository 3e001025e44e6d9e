/*
 * Tests the account flow against Backend: start-up with and without network, login and its
 * refusals, automatic login from saved preferences, settings, password change, logging out, the
 * update check with its download, and the emergency screen driven by the status table. Each test
 * seeds login state with loggedInAs or types into the login screen, then follows the activities
 * that start. Tests that change Backend's tables restore them in finally blocks.
 */
package com.elterel.txsupermanager.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elterel.txsupermanager.AppTestBase;
import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.EmergencyActivity;
import com.elterel.txsupermanager.activity.EnterActivity;
import com.elterel.txsupermanager.activity.account.LoginActivity;
import com.elterel.txsupermanager.activity.module.MainChooseActivity;
import com.elterel.txsupermanager.activity.module.Set.ChangePWDActivity;
import com.elterel.txsupermanager.activity.module.Set.SetActivity;
import com.elterel.txsupermanager.application.Constants;
import com.elterel.txsupermanager.dialog.BaseConfirmCancelDialogFragment;
import com.elterel.txsupermanager.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {
    /**
     * Must match a users row; login expects that row to give serid 9001, truename 王主任 and
     * uppercode U100.
     */
    private static final String PHONE = "13800000001";
    private static final String PWD = "123456";

    @Test
    public void startWithNoNetwork() {
        // With no active network info the app sees no connection, so EnterActivity shows the
        // network dialog instead of moving on.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EnterActivity confirmed = Robolectric.buildActivity(EnterActivity.class).setup().get();
        BaseConfirmCancelDialogFragment dialog = dialog(confirmed);
        assertEquals(confirmed.getString(R.string.set_net), text(dialog, R.id.tv));
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        // Confirm opens the wireless settings and finishes the screen; cancel below finishes it
        // without starting anything.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(confirmed).getNextStartedActivity().getAction());
        assertTrue(confirmed.isFinishing());

        EnterActivity cancelled = Robolectric.buildActivity(EnterActivity.class).setup().get();
        dialog(cancelled).getView().findViewById(R.id.btn_cancel).performClick();
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void login() {
        LoginActivity login = next(Robolectric.buildActivity(EnterActivity.class).setup().get(), LoginActivity.class);
        type(login, PHONE, PWD);
        next(login, MainChooseActivity.class);
        // The password is stored under the key spelled "passwrod", the same key loggedInAs writes.
        assertEquals(PWD, prefs().getString("passwrod", ""));
        assertEquals("9001", prefs().getString("serid", ""));
        assertEquals("王主任", prefs().getString("truename", ""));
        assertEquals("U100", prefs().getString("uppercode", ""));
    }

    @Test
    public void loginRefusals() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "1380000", PWD);
        // A seven-digit phone and an empty password are refused without a reply, so their toasts
        // are read at once. An unknown phone and a wrong password are refused only after the
        // reply, so those toasts are waited for.
        assertEquals(login.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        type(login, PHONE, "");
        assertEquals(login.getString(R.string.pwd_not_null), ShadowToast.getTextOfLatestToast());
        type(login, "13900000009", PWD);
        toast(login.getString(R.string.login_tip_null));
        type(login, PHONE, "000000");
        toast(login.getString(R.string.login_tip_error));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // No refused attempt may leave credentials in the preferences.
        assertFalse(prefs().contains("passwrod"));
    }

    @Test
    public void autoLogin() {
        loggedInAs(PHONE);
        next(Robolectric.buildActivity(EnterActivity.class).setup().get(), MainChooseActivity.class);

        // A saved password Backend does not hold makes automatic login fail: the entry screen
        // falls back to login and shows the error toast.
        prefs().edit().putString("passwrod", "654321").commit();
        next(Robolectric.buildActivity(EnterActivity.class).setup().get(), LoginActivity.class);
        toast(RuntimeEnvironment.getApplication().getString(R.string.login_tip_error));
    }

    @Test
    public void settings() {
        loggedInAs(PHONE);
        SetActivity set = settingsScreen();
        RecyclerView rcy = (RecyclerView) set.findViewById(R.id.rcy);
        // The settings list fills asynchronously; two children means both rows are laid out.
        waitFor(() -> rcy.getChildCount() == 2);
        assertEquals("当前账号", text(rcy.getChildAt(0), R.id.tv_name));
        assertEquals("王主任 " + PHONE, text(rcy.getChildAt(0), R.id.tv_value));
        assertEquals("修改密码", text(rcy.getChildAt(1), R.id.tv_name));
        rcy.getChildAt(1).performClick();
        next(set, ChangePWDActivity.class);
    }

    @Test
    public void changePassword() {
        loggedInAs(PHONE);
        ChangePWDActivity change = changeScreen();
        // The password is put back in finally, so later tests still log in with PWD.
        try {
            LoginActivity login = change(change, "abc123", "abc123");
            toast("修改密码成功！！");
            assertEquals("abc123", backend.first("users", "phone", PHONE).get("password"));
            // After the change, the old password is refused and the new one accepted.
            type(login, PHONE, PWD);
            toast(login.getString(R.string.login_tip_error));
            type(login, PHONE, "abc123");
            next(login, MainChooseActivity.class);
        } finally {
            backend.first("users", "phone", PHONE).put("password", PWD);
        }
    }

    @Test
    public void changePasswordRefusals() {
        loggedInAs(PHONE);
        ChangePWDActivity change = changeScreen();
        // Mismatched entries and two empty entries both give the same toast. The length check,
        // tested with the five-character "abc12", gives its own toast. None of the three changes
        // Backend's password.
        for (String[] entries : Arrays.asList(new String[]{"abc123", "abc124"}, new String[]{"", ""})) {
            ShadowToast.reset();
            enter(change, entries[0], entries[1]);
            assertEquals("两次密码不一致,或者不能为空！", ShadowToast.getTextOfLatestToast());
        }
        enter(change, "abc12", "abc12");
        assertEquals("密码位数低于6位数！", ShadowToast.getTextOfLatestToast());
        assertEquals(PWD, backend.first("users", "phone", PHONE).get("password"));
    }

    @Test
    public void autoLoginAfterPasswordChange() {
        loggedInAs(PHONE);
        try {
            change(changeScreen(), "abc123", "abc123");
            // Automatic login now reaches the main screen, which passes only if the change also
            // saved the new password where automatic login reads it.
            next(Robolectric.buildActivity(EnterActivity.class).setup().get(), MainChooseActivity.class);
        } finally {
            backend.first("users", "phone", PHONE).put("password", PWD);
        }
    }

    @Test
    public void logOut() {
        loggedInAs(PHONE);
        SetActivity set = settingsScreen();
        set.findViewById(R.id.tv_login_out).performClick();
        // Cancelling keeps the account and the screen. Confirming below clears every preference,
        // opens login and finishes settings.
        dialog(set).getView().findViewById(R.id.btn_cancel).performClick();
        assertEquals(PHONE, prefs().getString("phone", ""));
        assertFalse(set.isFinishing());

        set.findViewById(R.id.tv_login_out).performClick();
        dialog(set).getView().findViewById(R.id.btn_confirm).performClick();
        next(set, LoginActivity.class);
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(set.isFinishing());
    }

    @Test
    public void updateCheck() throws Exception {
        // This versions row is what makes the home screen offer an update; noNewerVersion shows
        // that without it no dialog appears.
        Map<String, Object> newer = new HashMap<>();
        newer.put("type", "XBSuper");
        newer.put("version", "1.0.2");
        newer.put("content", "1.新增版本检查:2.修复下载问题");
        backend.table("versions").add(newer);
        // The download is expected at Constants.SAVE_FILE_NAME, and the file is deleted in
        // finally.
        File saved = new File(Constants.SAVE_FILE_NAME);
        try {
            MainChooseActivity home = homeAfterLogin();
            BaseConfirmCancelDialogFragment dialog = dialog(home);
            assertEquals("是否确认更新?", text(dialog, R.id.tv_tip));
            // The colon in the row's content becomes a line break in the dialog.
            assertEquals("1.新增版本检查\n2.修复下载问题", text(dialog, R.id.tv));
            dialog.getView().findViewById(R.id.btn_confirm).performClick();
            assertEquals("开启后台下载", ShadowToast.getTextOfLatestToast());
            Intent service = shadowOf(home).getNextStartedService();
            assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());

            // The service is driven by hand with the intent the activity queued, since Robolectric
            // only records started services.
            Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
            // The install intent is started from the application context, so it is awaited on the
            // application's shadow rather than the home screen's.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Uri.fromFile(saved), install.getData());
            // The saved file must equal, byte for byte, the apk file Backend serves.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/superManager.apk")),
                    Files.readAllBytes(saved.toPath()));
        } finally {
            backend.table("versions").remove(newer);
            saved.delete();
        }
    }

    @Test
    public void noNewerVersion() throws Exception {
        loggedInAs(PHONE);
        MainChooseActivity home = Robolectric.buildActivity(MainChooseActivity.class).setup().get();
        // Drains the looper for a second, then checks that no update dialog appeared.
        idle(1000);
        assertNull(find(home));
    }

    @Test
    public void emergency() throws Exception {
        loggedInAs(PHONE);
        MainChooseActivity home = Robolectric.buildActivity(MainChooseActivity.class).setup().get();
        idle(1000);
        assertNull(shadowOf(home).getNextStartedActivity());
        try {
            // With the status row at "1", opening settings leads on to EmergencyActivity, which
            // stays open while the status holds.
            backend.table("status").get(0).put("status", "1");
            home.findViewById(R.id.set).performClick();
            SetActivity set = next(home, SetActivity.class);
            ActivityController<EmergencyActivity> emergency = follow(set, EmergencyActivity.class);
            assertEquals(emergency.get().getString(R.string.emergency_title), text(emergency.get(), R.id.tv_title));
            idle(1000);
            assertFalse(emergency.get().isFinishing());

            backend.table("status").get(0).put("status", "0");
            // After the status returns to "0", the test waits just over ten seconds and cycles
            // pause and resume; only then must the screen finish.
            idle(10100);
            emergency.pause().resume();
            waitFor(() -> emergency.get().isFinishing());
        } finally {
            backend.table("status").get(0).put("status", "0");
        }
    }

    /** Logs in through the login screen, then destroys it as Android does after its finish(): once home has resumed. */
    private static MainChooseActivity homeAfterLogin() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), PHONE, PWD);
        waitFor(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(MainChooseActivity.class.getName(), intent.getComponent().getClassName());
        // Mirrors Android's order: login pauses, home creates, starts and resumes, and only then
        // is login stopped and destroyed.
        login.pause();
        ActivityController<MainChooseActivity> home = Robolectric.buildActivity(MainChooseActivity.class, intent)
                .create().start().resume();
        login.stop().destroy();
        return home.visible().get();
    }

    private static SetActivity settingsScreen() {
        MainChooseActivity home = Robolectric.buildActivity(MainChooseActivity.class).setup().get();
        home.findViewById(R.id.set).performClick();
        return next(home, SetActivity.class);
    }

    private static ChangePWDActivity changeScreen() {
        SetActivity set = settingsScreen();
        RecyclerView rcy = (RecyclerView) set.findViewById(R.id.rcy);
        // Waits until both settings rows exist before tapping the second, the password row.
        waitFor(() -> rcy.getChildCount() == 2);
        rcy.getChildAt(1).performClick();
        return next(set, ChangePWDActivity.class);
    }

    /** Enters a valid change and returns the login screen it leads to. */
    private static LoginActivity change(ChangePWDActivity change, String pwd, String again) {
        enter(change, pwd, again);
        return next(change, LoginActivity.class);
    }

    private static void enter(ChangePWDActivity change, String pwd, String again) {
        ((EditText) change.findViewById(R.id.set_new_ed_pwd)).setText(pwd);
        ((EditText) change.findViewById(R.id.set_new_ed_pwd_too)).setText(again);
        change.findViewById(R.id.set_new_pwd_btn).performClick();
    }

    private static void type(LoginActivity login, String phone, String pwd) {
        // Clears earlier toasts, so the next toast read comes from this attempt.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.phoneET)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordET)).setText(pwd);
        login.findViewById(R.id.loginBT).performClick();
    }

    private static void toast(String text) {
        // Polls until the latest toast equals the text, which catches toasts posted after a reply.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Like next, but returns the controller so a test can drive pause and resume itself.
     */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    private static BaseConfirmCancelDialogFragment dialog(AppCompatActivity activity) {
        // Waits until a dialog with a view exists, so its texts and buttons can be read.
        waitFor(() -> find(activity) != null);
        return find(activity);
    }

    private static BaseConfirmCancelDialogFragment find(AppCompatActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // Fragments whose view is not created yet are skipped; the first matching dialog wins.
            if (f instanceof BaseConfirmCancelDialogFragment && f.getView() != null) {
                return (BaseConfirmCancelDialogFragment) f;
            }
        }
        return null;
    }

    private static String text(BaseConfirmCancelDialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }


    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the main looper for a while, for what must NOT happen. */
    private static void idle(long millis) throws InterruptedException {
        // Always runs for the full period, draining the looper every 20 ms, so something that does
        // not happen can be shown not to.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
