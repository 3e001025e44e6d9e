/*
 * Decodes an image file at full size; BitmapFactory.decodeFile returns null when the file can't be
 * decoded.
 */
package com.elterel.txsupermanager.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapHelp {

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
