/*
 * Started service that passes each download request on to the Aria download library. onCreate
 * stores the external storage root in path. onStartCommand reads the "url" and "path" extras and
 * starts an Aria download of that URL to that file path.
 */
package com.yc.apebusiness.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.arialyy.aria.core.Aria;

import java.io.File;

public class DownloadService extends Service {

    private NotificationManager mNotificationManager;
    private final int NOTIFY_ID = 1;
    private NotificationCompat.Builder mBuilder;
    private String path;

    public DownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        path = Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can be handed a null intent; in that case nothing is downloaded.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String url = intent.getStringExtra("url");
        String savePath = intent.getStringExtra("path");
        String name = url.substring(url.lastIndexOf("/") + 1, url.length());
        // The download is tied to this service as its Aria owner, and setFilePath takes the full
        // target file path from the "path" extra.
        Aria.download(this)
                .load(url)
                .setFilePath(savePath)
                .start();
        return super.onStartCommand(intent, flags, startId);
    }

}
