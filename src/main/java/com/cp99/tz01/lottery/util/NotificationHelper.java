/*
 * Posts status-bar notifications whose tap opens a chosen activity. showNotificationWithText picks
 * a route by whether the app is in the foreground: a lone activity intent, or a two-intent stack
 * with MainActivity beneath the target. Both routes then call postNotification, which fills a
 * missing title and builds for the running API level. showRemoteNotification is a separate path
 * that renders HTML text into a custom layout. A static counter shared by all instances feeds the
 * pending-intent request codes.
 */
package com.cp99.tz01.lottery.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.scroll.AppForegroundChecker;
import com.cp99.tz01.lottery.ui.activity.MainActivity;

public class NotificationHelper {

    /** Counts the notifications posted, so two in the same millisecond still get their own request codes. */
    private static int requestCount;

    /**
     * Used for system services and resources, and as the owner of every pending intent; it is kept
     * for the helper's lifetime.
     */
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /*
    无标题的通知
     */
    public void showNotification(String text, Class<?> clazz, Bundle bundle) {

        // A null title makes postNotification fall back to the app name.
        showNotificationWithText(null, text, clazz, bundle);

    }

    /**
     * 显示通知栏信息
     *
     * @param title 通知标题
     * @param text 通知内容
     * @param clazz 点击通知后跳转的Activity
     * @param bundle 传给Activity的附加数据
     */
    public void showNotificationWithText(String title, String text, Class<?> clazz, Bundle bundle) {

        // Foreground taps open just the target activity. Background taps start a stack with
        // MainActivity under the target, so Back from the target lands in MainActivity.
        if (AppForegroundChecker.isAppInForeground()) {
            sendToActivity(title, text, clazz, bundle);
        } else {
            sendWithBackStack(title, text, clazz, bundle);
        }

    }



    private void sendToActivity(String title, String text, Class<?> clazz, Bundle bundle) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent activityIntent = new Intent();
        if (clazz != null)
            activityIntent.setClass(context, clazz);

        if (bundle != null)
            activityIntent.putExtras(bundle);

        // A distinct request code per notification keeps the extras of earlier pending intents
        // from being replaced.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis() + requestCount++, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        postNotification(title, text, notificationManager, pendingIntent);

    }

    /**
     * Builds the same target intent as sendToActivity but puts a MainActivity intent before it in
     * an array; getActivities starts them in order, so the last one ends up on top.
     */
    private void sendWithBackStack(String title, String text, Class<?> clazz, Bundle bundle) {


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        Intent activityIntent = new Intent();
        Intent mainIntent = new Intent();

        if (clazz != null)
            activityIntent.setClass(context, clazz);


        if (bundle != null)
            activityIntent.putExtras(bundle);

        mainIntent.setClass(context,MainActivity.class);


        // Order matters: index 0 becomes the bottom of the task, and index 1 is the screen the
        // user sees.
        Intent[] intents =  new Intent[2];
        intents[0] = mainIntent;
        intents[1] = activityIntent;


        // Uses the same distinct request-code scheme as sendToActivity, drawing on the shared
        // counter.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, (int) System.currentTimeMillis() + requestCount++,intents, PendingIntent.FLAG_UPDATE_CURRENT);

        postNotification(title, text, notificationManager, pendingIntent);

    }



    /**
     * Fills a missing title, then builds and posts the notification with auto-cancel, default
     * sound, vibration and lights, and the given tap intent.
     */
    private void postNotification(String title, String text, NotificationManager notificationManager, PendingIntent pendingIntent) {

        // Both null and empty titles fall back to the app name.
        if (TextUtils.isEmpty(title)){
            title = context.getString(R.string.app_name);
        }

        // From Android 8 a notification must name a channel, so this branch registers the lottery
        // channel and passes its id to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            /* 创建 通知 通道 面向 8.0+的用户 */
            NotificationChannel channel = new NotificationChannel("lottery", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);


            Notification notification = new NotificationCompat.Builder(context, "lottery")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .build();

            if (notificationManager != null) {
                // Creating a channel that already exists does not reset its importance, so calling
                // this on each post keeps the existing channel.
                notificationManager.createNotificationChannel(channel);
                // The id is a random integer from 1 to 1000; posting with an id that is already
                // showing replaces that notification.
                notificationManager.notify((int) (Math.random() * 1000 + 1), notification);
            }

        } else {

            // Below Android 8 channels do not exist, so the builder takes no channel id.
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .build();

            if (notificationManager != null) {
                notificationManager.notify((int) (Math.random() * 1000 + 1), notification);
            }

        }
    }

    /**
     * Shows HTML text in the layout_push view as the expanded content, with no title or plain
     * text. When the app is not in the foreground, a tap opens the launch intent of the package
     * named here; otherwise the intent is empty.
     */
    public void showRemoteNotification(String text) {

        Intent activityIntent = new Intent();

        if (!AppForegroundChecker.isAppInForeground()) {
            activityIntent = context.getPackageManager().getLaunchIntentForPackage("com.cp99.hope.life");
        }

        // Request code 0 is fixed, so matching intents share one pending intent, and
        // FLAG_UPDATE_CURRENT overwrites its extras on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_push);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // The text is parsed twice: the first pass turns escaped markup into plain text and
            // the second renders it. For example, &lt;b&gt;hi&lt;/b&gt; becomes <b>hi</b>, then
            // bold hi.
            contentView.setTextViewText(R.id.text_push_content, Html.fromHtml(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));

        } else {

            // Does the same two-pass parse through the pre-N fromHtml overload.
            contentView.setTextViewText(R.id.text_push_content, Html.fromHtml(Html.fromHtml(text).toString()));

        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            /* 创建 通知 通道 面向 8.0+的用户 */
            NotificationChannel channel = new NotificationChannel("lottery", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);


            // Only the big content view is set, so the custom layout appears when the notification
            // is expanded.
            Notification notification = new NotificationCompat.Builder(context, "lottery")
                    .setCustomBigContentView(contentView)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .build();

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                // Random id from 1 to 1000, as in postNotification.
                notificationManager.notify((int) (Math.random() * 1000 + 1), notification);
            }

        } else {

            Notification notification = new NotificationCompat.Builder(context)
                    .setCustomBigContentView(contentView)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .build();

            if (notificationManager != null) {
                notificationManager.notify((int) (Math.random() * 1000 + 1), notification);
            }
        }
    }
}
