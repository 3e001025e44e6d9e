/*
 * Returns the external storage root path when storage is mounted, and an empty string otherwise.
 */
package com.elterel.txsupermanager.utils;

import android.os.Environment;

public class ImageTools {

    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";
    }
}
