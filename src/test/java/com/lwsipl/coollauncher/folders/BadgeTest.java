/*
 * Checks that NLService, the notification listener, turns posted notifications into badges. A post
 * raises the app's badgeCount, the icon then draws a badge, and a folder made from that app
 * carries the same count. The post helper plays the system's part: it adds an active notification
 * through the Robolectric shadow, then calls onNotificationPosted with the matching
 * StatusBarNotification. Removal is played the same way: cancelNotification, then
 * onNotificationRemoved.
 */
package com.lwsipl.coollauncher.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.lwsipl.coollauncher.utils.NLService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import app.math.AppIconView;

/** the notification listener counts each app's notifications, and its home icon and folder show the count. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BadgeTest extends FoldersTestBase {
    /** A posted notification badges the app's icon, and the folder it then goes into. */
    @Test
    public void postedNotificationBadgesIconAndFolder() {
        // setupService creates the listener and runs its start-up, so its callbacks can be called
        // directly.
        NLService listener = Robolectric.setupService(NLService.class);
        AppIconView mail = icon(homePage(), "Mail");
        // Layout runs before the first drawsBadge so the check is made on a sized icon.
        layout();
        assertFalse(drawsBadge(mail));
        post(listener, "com.example.mail", 1);

        assertEquals(1, mail.getConfiguredApp().badgeCount);
        assertTrue(drawsBadge(mail));
        // Only the icon of the posting package is badged.
        assertFalse(drawsBadge(icon(homePage(), "Maps")));

        // A folder made after the post still shows the app's count.
        AppIconView folder = createFolder("Mail");
        layout();
        assertEquals(1, folder.getConfiguredApp().badgeCount);
        assertTrue(drawsBadge(folder));
    }

    /** The count is the app's active notifications: two give 2, and it drops as they are removed. */
    @Test
    public void countFollowsActiveNotifications() {
        NLService listener = Robolectric.setupService(NLService.class);
        AppIconView mail = icon(homePage(), "Mail");
        // Two ids of one package give two active notifications and a count of 2.
        StatusBarNotification first = post(listener, "com.example.mail", 1);
        post(listener, "com.example.mail", 2);
        assertEquals(2, mail.getConfiguredApp().badgeCount);

        // Cancelled first, so the active list no longer holds it when onNotificationRemoved runs.
        listener.cancelNotification(first.getKey());
        listener.onNotificationRemoved(first);
        assertEquals(1, mail.getConfiguredApp().badgeCount);
    }

    /** The system posts a notification of pkg to the listener. */
    static StatusBarNotification post(NLService listener, String pkg, int id) {
        // A small icon is set because the platform requires one on a posted notification.
        Notification notification = new Notification.Builder(listener, "messages").setSmallIcon(android.R.drawable.ic_dialog_email).build();
        String key = shadowOf(listener).addActiveNotification(pkg, id, notification);
        // The shadow returns only a key. The matching StatusBarNotification is looked up among the
        // active ones so that the callback gets the listener's own entry.
        for (StatusBarNotification posted : listener.getActiveNotifications()) {
            if (posted.getKey().equals(key)) {
                listener.onNotificationPosted(posted);
                return posted;
            }
        }
        // Reached only if the key is not among the active notifications; the key becomes the
        // failure message.
        throw new AssertionError(key);
    }
}
