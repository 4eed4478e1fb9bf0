/*
 * Receives push messages. A data message that carries topic_action and whose pkg_name matches this
 * app's package posts a silent notification; tapping it opens CmpMainActivity with the action
 * attached. Actions ending in _hourly notify only when the current local hour equals targetHour,
 * while the plain playservices, mainline and appupdate actions notify whenever they arrive. Any
 * other action posts nothing. Notification payloads and new tokens are only logged.
 */
package com.gardadex.playservicesupdate.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.common.ad.cmp.CmpMainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gardadex.playservicesupdate.R;

import java.util.Calendar;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Hour of day from 0 to 23, compared with Calendar.HOUR_OF_DAY in local time; null stops every
     * hourly action from notifying.
     */
    public Integer targetHour = 15;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessaging", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        Map<String, String> dataContent = remoteMessage.getData();
        if (dataContent.size() > 0) {
            Log.d("FirebaseMessaging", "Message data payload: " + remoteMessage.getData());

            // A data message without topic_action skips straight to the notification payload check
            // below.
            if (dataContent.containsKey("topic_action")) {
                String pkgName = dataContent.get("pkg_name");
                String notificationBody = "";

                // Calling equals on getPackageName() means a missing pkg_name fails the test. The
                // return exits the whole method, so the notification payload log below is skipped
                // too.
                if (!getPackageName().equals(pkgName)) {
                    return;
                }

                String topicAction = dataContent.get("topic_action");
                String notificationTitle = "";
                boolean sendNotification = false;
                if ("playservices_hourly".equals(topicAction) || "mainline_hourly".equals(topicAction) || "appupdate_hourly".equals(topicAction)) {
                    notificationTitle = getString(R.string.notification_title_check_update);
                    int currHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    // With targetHour 15, a message at 15:05 gives currHour 15 and notifies, while
                    // one at 16:00 sends nothing. Checking for null first avoids unboxing a null
                    // Integer.
                    if (targetHour != null && currHour == targetHour) {
                        // 정해진 시간에만 push notification 전송
                        sendNotification = true;
                    }
                } else if ("playservices".equals(topicAction) || "mainline".equals(topicAction) || "appupdate".equals(topicAction)) {
                    notificationTitle = getString(R.string.notification_title_check_update);
                    sendNotification = true;
                }

                // The plain and hourly forms of each action share one body string, so they differ
                // only in when they fire.
                if (sendNotification) {
                    if ("playservices".equals(topicAction) || "playservices_hourly".equals(topicAction)) {
                        notificationBody = getString(R.string.notification_topic_playservices_hourly);
                    } else if ("mainline".equals(topicAction) || "mainline_hourly".equals(topicAction)) {
                        notificationBody = getString(R.string.notification_topic_mainline_hourly);
                    } else if ("appupdate".equals(topicAction) || "appupdate_hourly".equals(topicAction)) {
                        notificationBody = getString(R.string.notification_topic_appupdate_hourly);
                    }

                    Intent intent = new Intent(this, CmpMainActivity.class);
                    intent.putExtra("topic_action", topicAction);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ONE_SHOT lets the PendingIntent be sent once, and FLAG_IMMUTABLE stops
                    // the receiver from filling in the intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                    String channelId = getString(R.string.default_notification_channel_id);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
                    notificationBuilder.setSmallIcon(2131165367);
                    notificationBuilder.setContentTitle(notificationTitle);
                    notificationBuilder.setContentText(notificationBody);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setSilent(true);
                    // On API 26 and up, the channel's importance governs in place of this
                    // priority.
                    notificationBuilder.setPriority(2);
                    notificationBuilder.setContentIntent(pendingIntent);

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    // Since android Oreo notification channel is needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(channelId,
                                "Channel human readable title",
                                NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }

                    // The fixed id 0 replaces the last notification this service posted instead of
                    // adding another.
                    notificationManager.notify(0, notificationBuilder.build());
                }
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("FirebaseMessaging", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is only logged; nothing here stores it or sends it anywhere.
        Log.d("FirebaseMessaging", "Refreshed token: " + token);

    }

}
