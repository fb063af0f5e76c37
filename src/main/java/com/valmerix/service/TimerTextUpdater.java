/*
 * On API 24 and later, where setChronometerCountDown exists, turns off count-down mode for the
 * timer view in the given RemoteViews, then removes notification 6432, the id TimerStarter posts
 * its countdown under.
 */
package com.valmerix.service;

import android.app.NotificationManager;
import android.os.Build;
import android.widget.RemoteViews;

import com.valmerix.ViewIds;

public final class TimerTextUpdater implements Runnable {
    public final RemoteViews remoteViews;
    public final NotificationManager notificationManager;

    public TimerTextUpdater(RemoteViews remoteViews, NotificationManager notificationManager) {
        this.remoteViews = remoteViews;
        this.notificationManager = notificationManager;
    }

    @Override
    public final void run() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            remoteViews.setChronometerCountDown(ViewIds.timerTV, false);
        }
        notificationManager.cancel(6432);
    }
}
