/*
 * Turns local image paths into one upload string. createCompressClearObservable compresses each
 * image with ImageFactory.compressAndGenImage on an IO thread, Base64-encodes the bytes and joins
 * them with "|", then delivers the result on the Android main thread. The private helpers build
 * the same "|"-joined Base64 form synchronously from paths or byte streams.
 */
package com.elterel.txsupermanager.utils;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.elterel.txsupermanager.application.Constants;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtil {

    /**
     * 压缩
     *
     * @param defaultDataArray
     * @return
     */
    public static Observable<String> createCompressClearObservable(List<String> defaultDataArray) {
        // The compressed images are joined as Base64 strings separated by "|". UPLOAD_NORMAL is
        // passed through to ImageFactory.compressAndGenImage.
        return createOnlySizeCompressObservable(Constants.UPLOAD_NORMAL, defaultDataArray);
    }

    /**
     * The list must not be empty: reading the last entry of an empty list throws inside map, and
     * the subscriber receives that as an error.
     */
    private static Observable<String> createOnlySizeCompressObservable(final int maxSizeKb, final List<String> defaultDataArray) {
        return Observable.just(defaultDataArray)
                .subscribeOn(Schedulers.io())
                .map(datas -> {
                    List<String> urls = new ArrayList<>();
                    // The list is copied so that removing the trailing entry leaves the caller's
                    // list unchanged.
                    urls.addAll(datas);
                    // A trailing empty path is dropped. Example: ["a.jpg", "b.jpg", ""] becomes
                    // two paths and yields "A|B", where A and B are their Base64 texts.
                    if (TextUtils.isEmpty(urls.get(urls.size() - 1))) {
                        urls.remove(urls.size() - 1);
                    }
                    // The result stays Constants.OOM_FLAG if an OutOfMemoryError or IOException
                    // stops the loop, so the subscriber gets the flag instead of partial output.
                    String result = Constants.OOM_FLAG;
                    StringBuilder sb = new StringBuilder();
                    try {
                        for (int i = 0; i < urls.size(); i++) {
                            // This reads datas rather than urls. The indices agree because only
                            // the last entry can have been removed.
                            ByteArrayOutputStream compressAndGenImage = ImageFactory.compressAndGenImage(datas.get(i), maxSizeKb);
                            byte[] byteArray = compressAndGenImage.toByteArray();
                            KLog.e("图片大小   "+byteArray.length/1024);
                            // Base64.DEFAULT inserts line breaks into long output.
                            String bitmap2Str = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            sb.append(bitmap2Str);
                            if (urls.size() > 1 && i != urls.size() - 1) {
                                sb.append("|");
                            }
                        }
                        result = sb.toString();
                    } catch (OutOfMemoryError e) {
                        KLog.e("压缩的时候OOM");
                    } catch (IOException e) {
                    }
                    return result;
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    private static String getRemoveAddString(List<String> urls) {
        // Unlike the observable path, this removes the trailing empty entry from the caller's own
        // list and compresses with a fixed 1024.
        if (TextUtils.isEmpty(urls.get(urls.size() - 1))) {
            urls.remove(urls.size() - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < urls.size(); i++) {
            ByteArrayOutputStream bStream = null;
            try {
                bStream = ImageFactory.compressAndGenImage(urls.get(i), 1024);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String bitmap2Str = Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT);
            sb.append(bitmap2Str);
            if (urls.size() > 1 && i != urls.size() - 1) {
                sb.append("|");
            }

        }
        return sb.toString();
    }

    @NonNull
    private static String getString(List<ByteArrayOutputStream> byteArrayOutputStreams) {
        String strFile = "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteArrayOutputStreams.size(); i++) {
            ByteArrayOutputStream bStream = byteArrayOutputStreams.get(i);
            byte[] bytes = bStream.toByteArray();
            // The first encoded stream is appended without a separator and each later one after
            // "|". An empty list yields "".
            if (i == 0) {
                strFile = Base64.encodeToString(bytes, Base64.DEFAULT);
                sb.append(strFile);
            } else {
                sb.append("|");
                strFile = Base64.encodeToString(bytes, Base64.DEFAULT);
                sb.append(strFile);
            }
        }
        return sb.toString();
    }

    @NonNull
    private static List<ByteArrayOutputStream> getSmallByteArrayOutputStreams(List<String> defaultDataArray) {
        Bitmap bitmap;
        List<ByteArrayOutputStream> btlist = new ArrayList<>();
        for (int i = 0; i < defaultDataArray.size(); i++) {
            String path = defaultDataArray.get(i);
            bitmap = BitmapHelp.getBitmap(path);
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            // Each path is decoded with BitmapHelp.getBitmap and re-encoded as JPEG at quality
            // 100, with no size limit.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
            btlist.add(bStream);
        }
        return btlist;
    }
}
