/*
 * Base for the app's Robolectric tests. It starts Backend once per JVM and resets its status row
 * before each test. Its helpers seed login preferences, make a table's requests fail, drain the
 * main looper until a condition holds, follow the activities the app starts and read texts from
 * views and lists. Replies arrive asynchronously and are delivered only when the main looper is
 * idled, so tests build a screen, then go through next or waitFor before asserting.
 */
package com.elterel.txsupermanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once per JVM; helpers to follow the app's own intents and wait for its Rx results. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every subclass and every test in the JVM, so a test that changes a table must undo
     * the change, as the tests do in finally blocks.
     */
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.startOnce();
    }

    @Before
    public void normalStatus() {
        // Row 0 of the status table goes back to "0" before each test, so a test that sets it to
        // "1" cannot leak into the next one.
        backend.table("status").get(0).put("status", "0");
    }

    protected static SharedPreferences prefs() {
        // "useraccount" is the preference file the tests seed and read as the app's saved login.
        return RuntimeEnvironment.getApplication().getSharedPreferences("useraccount", Context.MODE_PRIVATE);
    }

    /** The preferences a successful login of this phone leaves (BaseLoginActivity.commitData and LoginActivity). */
    protected static void loggedInAs(String phone) {
        // Copies the user's row into the keys the app stores, including the key spelled "passwrod"
        // and supercode taken from SuperType. commit writes synchronously, so an activity built
        // next already sees them.
        Map<String, Object> u = backend.first("users", "phone", phone);
        prefs().edit().putString("phone", phone).putString("passwrod", Backend.str(u.get("password")))
                .putString("serid", Backend.str(u.get("SerID"))).putString("schserid", Backend.str(u.get("SchSerID")))
                .putString("teaserid", Backend.str(u.get("TeaSerID"))).putString("username", Backend.str(u.get("UserName")))
                .putString("truename", Backend.str(u.get("TrueName"))).putString("uppercode", Backend.str(u.get("UpperCode")))
                .putString("supercode", Backend.str(u.get("SuperType"))).commit();
    }

    /** Runs the step and lets its requests end while the stand-in's table holds a row it cannot read: they fail. */
    protected static void failing(String table, Runnable step) {
        // The unreadable null row is added before the step and removed in finally even if the step
        // throws. settle gives the failing replies a second to arrive while the row is still
        // present.
        backend.table(table).add(null);
        try {
            step.run();
            settle();
        } finally {
            backend.table(table).remove(null);
        }
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms: each round first drains the main looper so posted callbacks run, then
        // tests the condition. A condition already true still costs one idle.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 20 s");
    }

    /** Runs the main looper for a second, for a reply that changes nothing on the screen. */
    protected static void settle() {
        // The deadline is fixed before waiting and the condition turns true only after it, so the
        // looper is drained about fifty times across the second.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the activity to start another one, checks its class and builds it from the app's own intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // peek leaves the intent queued and getNext then removes it, so a second next on the same
        // activity waits for a further start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the new activity the extras the app itself put
        // in.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at position, bound by the list's own adapter. */
    protected static View row(RecyclerView rcv, int position) {
        // Creates and binds a fresh holder instead of reading laid-out children, so rows beyond
        // the visible area can be read too. The returned view is not attached to the RecyclerView.
        RecyclerView.Adapter adapter = rcv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rcv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static List<String> texts(RecyclerView rcv) {
        List<String> out = new ArrayList<>();
        // A list whose adapter is not set yet yields an empty list.
        if (rcv.getAdapter() != null) {
            for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
                out.addAll(texts(row(rcv, i)));
            }
        }
        return out;
    }

    /** The non-empty texts of the visible text views under view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Depth-first: a view's own text comes before its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The date offset days from today, as the stand-in writes it. */
    protected static String day(int offset) {
        // Year-month-day form; for example, -6 gives the date six days before today.
        return LocalDate.now().plusDays(offset).toString();
    }
}
