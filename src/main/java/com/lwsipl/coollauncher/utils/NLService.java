/*
 * Recounts all active notifications whenever the listener connects or a notification is posted or
 * removed. It publishes the per-package totals and asks every home icon to refresh its badge.
 */
package com.lwsipl.coollauncher.utils;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lwsipl.coollauncher.Launcher;

import java.util.HashMap;

import app.callback.SharedState;
import app.math.AppItemHost;

/**
 * Counts the active notifications of each package into SharedState.badgeCounts, which the home
 * icons and folders show as badges.
 */
public class NLService extends NotificationListenerService {
    @Override
    public void onListenerConnected() {
        countNotifications();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        countNotifications();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        countNotifications();
    }

    public void countNotifications() {
        // A fresh map is built each time, so a package whose last notification went away drops out
        // instead of keeping a stale count.
        HashMap<String, Integer> counts = new HashMap<>();
        StatusBarNotification[] active = getActiveNotifications();
        // getActiveNotifications can return null, so the loop is guarded and an empty map is
        // published.
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                Integer count = counts.get(sbn.getPackageName());
                // Two notifications from one package and one from another give a map of 2 and 1.
                counts.put(sbn.getPackageName(), count == null ? 1 : count + 1);
            }
        }
        SharedState.badgeCounts = counts;
        // If the icons do not exist yet, only the counts are stored.
        if (Launcher.viewRegistry.iconViews != null) {
            for (AppItemHost host : Launcher.viewRegistry.iconViews) {
                host.refreshBadge();
            }
        }
    }
}
