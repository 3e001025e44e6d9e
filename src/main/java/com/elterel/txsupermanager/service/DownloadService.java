/*
 * Fetches a file over HTTP on a worker thread and writes it under Constants.SAVE_PATH. It then
 * returns to the main thread to open the system package installer and stop the service. Any
 * IOException along the way is logged and stops the service without installing.
 */
package com.elterel.txsupermanager.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.elterel.txsupermanager.application.Constants;
import com.socks.library.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new package from Constants.DOWNLOAD_URL into Constants.SAVE_FILE_NAME on a
 * background thread, then opens the installer and stops itself.
 */
public class DownloadService extends Service {
    /**
     * Bound to the main looper, so installApk and stopSelf run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command spawns its own thread; START_NOT_STICKY means the system does not
        // restart the service after killing it.
        new Thread(mDownApkRunnable).start();
        return START_NOT_STICKY;
    }

    private Runnable mDownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(Constants.DOWNLOAD_URL);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                File file = new File(Constants.SAVE_PATH);
                // Creates the folder chain first, because opening the output file in a missing
                // folder throws FileNotFoundException.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // try-with-resources closes both streams even on failure, and the finally block
                // then disconnects the connection.
                try (InputStream is = conn.getInputStream();
                     FileOutputStream fos = new FileOutputStream(new File(Constants.SAVE_FILE_NAME))) {
                    byte[] buf = new byte[1024];
                    int numread;
                    // read returns -1 at the end of the stream, and only the numread bytes
                    // actually read are written.
                    while ((numread = is.read(buf)) != -1) {
                        fos.write(buf, 0, numread);
                    }
                } finally {
                    conn.disconnect();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        installApk();
                        stopSelf();
                    }
                });
            } catch (IOException e) {
                KLog.e(e.toString());
                stopSelf();
            }
        }
    };

    private void installApk() {
        File apkfile = new File(Constants.SAVE_FILE_NAME);
        // Nothing is launched if the file was not written.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Required because startActivity is called from a Service rather than an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        startActivity(i);
    }
}
