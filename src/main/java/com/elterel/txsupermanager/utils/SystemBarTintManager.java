/*
 * Adds coloured strips behind the translucent status and navigation bars of an activity's window.
 * The constructor checks the window flags once and adds a hidden view to the decor view for each
 * translucent bar; the setters then show, hide or colour those views. The translucent flags must
 * be set before construction, or no views are added and every setter does nothing.
 */
package com.elterel.txsupermanager.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class SystemBarTintManager {

    private View statusBarTintView;
    private View navBarTintView;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();
        int flags = win.getAttributes().flags;
        // Only bars that are already translucent get a tint view.
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            statusBarTintView = addTintView(activity, decorView, "status_bar_height", Gravity.TOP);
        }
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
            navBarTintView = addTintView(activity, decorView, "navigation_bar_height", Gravity.BOTTOM);
        }
    }

    private View addTintView(Activity activity, ViewGroup decorView, String dimenName, int gravity) {
        Resources res = activity.getResources();
        // Looks up the system bar height dimension; 0 means not found, which gives a zero-height
        // view.
        int resId = res.getIdentifier(dimenName, "dimen", "android");
        int height = resId > 0 ? res.getDimensionPixelSize(resId) : 0;
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height);
        // TOP or BOTTOM pins the strip to that edge of the decor view.
        params.gravity = gravity;
        view.setLayoutParams(params);
        // Stays hidden until a setter enables it.
        view.setVisibility(View.GONE);
        decorView.addView(view);
        return view;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (statusBarTintView != null) {
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        if (navBarTintView != null) {
            navBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintResource(int res) {
        if (statusBarTintView != null) {
            statusBarTintView.setBackgroundResource(res);
        }
    }
}
