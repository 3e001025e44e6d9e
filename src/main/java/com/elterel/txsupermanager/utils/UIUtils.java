/*
 * Shows a short toast from any thread: on the main thread directly, otherwise by posting it to the
 * main looper, because a toast needs a looper thread.
 */
package com.elterel.txsupermanager.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UIUtils {

    public static void showSafeToast(final Context context, final String msg) {
        // Comparing loopers tells whether the caller is on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.showShort(context, msg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShort(context, msg);
                }
            });
        }
    }
}
