// Stand-in for the KLog library (not served by any registry): the two e() calls the app makes, logged through android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private KLog() {
    }

    public static void e() {
        StackTraceElement caller = caller();
        Log.e(tag(caller), location(caller) + " execute");
    }

    public static void e(Object msg) {
        StackTraceElement caller = caller();
        Log.e(tag(caller), location(caller) + " " + msg);
    }

    private static StackTraceElement caller() {
        // [0] caller(), [1] e(...), [2] the app code that logged.
        return new Throwable().getStackTrace()[2];
    }

    private static String tag(StackTraceElement caller) {
        String className = caller.getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }

    private static String location(StackTraceElement caller) {
        return "[(" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + "]";
    }
}
