/*
 * Feeds data messages to the messaging service and counts the notifications posted. One appears
 * only for this app's package with a known topic action and, for hourly actions, in the current
 * hour. deliver() puts the message as extras on the start intent, sets the service's target hour
 * directly and returns the total posted so far.
 */
package com.gardadex.playservicesupdate.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.common.ad.cmp.CmpMainActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Push messages. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a data message the way the messaging host does, with the given target hour. */
    private int deliver(String packageName, String topicAction, Integer targetHour) {
        // The sender is the topic path built from the action, and the target package goes in
        // pkg_name.
        Intent message = new Intent().putExtra("from", "/topics/" + topicAction)
                .putExtra("pkg_name", packageName).putExtra("topic_action", topicAction);
        ServiceController<MyFirebaseMessagingService> service =
                Robolectric.buildService(MyFirebaseMessagingService.class, message).create();
        // Set after create() and before the start command, so the message is handled with this
        // hour; null gives no target hour.
        service.get().targetHour = targetHour;
        service.startCommand(0, 1);
        // The notification manager is shared across calls within a test, so this counts every
        // notification posted so far, not only this one.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size();
    }

    @Test
    public void aTopicMessageForThisAppPostsTheUpdateNotification() throws Exception {
        assertEquals(1, deliver(app.getPackageName(), "mainline", 15));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Check for updates", shadowOf(notification).getContentTitle().toString());
        assertEquals("A new Google Play system update may be available.", shadowOf(notification).getContentText().toString());
        assertEquals(2131165367, notification.getSmallIcon().getResId());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CmpMainActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the notification opens CmpMainActivity with the topic action passed on.
        assertEquals("mainline", opened.getStringExtra("topic_action"));
        // Posting also creates the update_notifications channel.
        assertTrue(manager.getNotificationChannel("update_notifications") != null);
    }

    @Test
    public void hourlyActionsNotifyOnlyInTheTargetHourAndOtherMessagesNever() {
        // (hour + 1) % 24 is always a different hour, wrapping 23 to 0.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals(0, deliver(app.getPackageName(), "playservices_hourly", (hour + 1) % 24));
        assertEquals(0, deliver(app.getPackageName(), "appupdate_hourly", null));
        assertEquals(0, deliver("com.example.other", "playservices", hour));
        assertEquals(0, deliver(app.getPackageName(), "unknown", hour));
        // The four calls above posted nothing, so a count of 1 means only this matching-hour call
        // notified.
        assertEquals(1, deliver(app.getPackageName(), "playservices_hourly", hour));
    }
}
