/*
 * Decodes an image file and re-encodes it as JPEG in memory, lowering the quality until it fits a
 * size limit; the caller owns the returned stream.
 */
package com.elterel.txsupermanager.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageFactory {

    public static ByteArrayOutputStream compressAndGenImage(String imgPath, int maxSizeKb) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + imgPath);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Quality steps through 100, 90, ..., 10, so there are at most nine recompressions. Size
        // is counted in whole KB, so up to 1023 bytes over the limit still pass, and at quality 10
        // the result may still be too large.
        while (os.toByteArray().length / 1024 > maxSizeKb && quality > 10) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        // Frees the full-size pixels; only the encoded bytes are returned.
        bitmap.recycle();
        return os;
    }
}
