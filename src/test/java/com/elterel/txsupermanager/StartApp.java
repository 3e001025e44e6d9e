/*
 * Drives the app from its launcher screen for about three seconds and follows each activity it
 * starts. It then prints the last screen's visible texts and hints as an indented tree and writes
 * a 720 by 1280 PNG of that screen. Native graphics mode makes the drawing in shot produce real
 * pixels.
 */
package com.elterel.txsupermanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.txsupermanager.activity.EnterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the app as a user does (ManagerApplication, then the launcher EnterActivity) against the backend
 * stand-in, follows the screens it opens, prints what the last one shows and writes its screenshot to
 * target/screen.png. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started here because this class does not extend AppTestBase.
        Backend.startOnce();
        Activity screen = Robolectric.buildActivity(EnterActivity.class).setup().get();
        // 100 rounds of idling plus a 30 ms sleep give roughly three seconds. Each round switches
        // to any newly started activity, so only the latest screen is kept and earlier ones are
        // never destroyed.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The class is resolved by name from the intent's component, so any activity the
                // app starts can be followed.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(30);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        print(root, "");
        shot(root, "target/screen.png");
        System.out.println("screenshot: target/screen.png");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView tv = (TextView) view;
            System.out.println(indent + tv.getText() + (tv.getHint() != null && tv.getText().length() == 0 ? " (" + tv.getHint() + ")" : ""));
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + "[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children of a RecyclerView get "  - " added to the indent at each nesting level;
            // other groups pass their own indent on unchanged.
            String childIndent = view instanceof RecyclerView ? indent + "  - " : indent;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), childIndent);
            }
        }
    }

    private static void shot(View root, String file) throws IOException {
        // The path is relative, so target/ is created under the working directory.
        new File(file).getParentFile().mkdirs();
        // Exact measure specs and layout make the view tree fill the 720 by 1280 bitmap, whatever
        // display size the test runs with.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect; try-with-resources
            // closes the stream even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
