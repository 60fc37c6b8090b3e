/*
 * Posts a notification with a title, text and tap action through the system NotificationManager,
 * using the application context. On Android O and later it first creates the low-importance
 * "channel_message" channel and builds with the platform builder; earlier versions use
 * NotificationCompat with the same fields. It is posted under the tag "pushMessage" with the given
 * id, so a later call with the same id replaces it.
 */
package com.welvenor.sharemall.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.sharemall.R;

public class NotificationHelper {

    //显示消息通知
    public static void showNotification(int code, int id, String title, String content, PendingIntent pendingIntent) {
        Context context = MApplication.getAppContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel_message";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, "示例应用", importance);
            // Creating a channel that already exists is allowed by the platform, so this can run
            // on every call.
            notificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(context)
                    .setChannelId(channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setChannelId("channel_message")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // Assigning flags replaces whatever the builder set and leaves only auto-cancel, so
        // tapping the notification dismisses it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        if (notificationManager != null) {
            notificationManager.notify("pushMessage", id, notification);
        }
    }
}
