/*
 * Downloads an app update in a started Android service and shows its progress in a notification.
 * startUpdate shows a toast and sends an intent carrying a file name and a URL. onStart checks the
 * action and passes both values to startDownload, which first posts the progress notification
 * under id 0 and then starts a FileDownloader task. The task's listener updates that notification
 * as bytes arrive. On error it swaps the notification for a failure notice under id 1. On
 * completion it posts a NameHolder with the save path to the default EventBus and removes the
 * notification. The notification, its manager and the pending intent are fields shared by the
 * setup step and the listener callbacks, and destroying the service pauses every FileDownloader
 * task.
 */
package com.cp99.tz01.lottery.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.AppConstants;
import com.cp99.tz01.lottery.model.NameHolder;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.text.DecimalFormat;

/**
 * 启动app更新服务
 *
 */
public class AppUpdateService extends Service {

    /**
     * onStart acts only on intents with this action; any other action is ignored.
     */
    public static final String ACTION_GET_UPDATE = "com.cp99.hope.life.service.action.getUpdate";

    /**
     * Extra keys read back in onStart; the file name value is the versionName argument of
     * startUpdate.
     */
    public static final String EXTRA_FILE_NAME = "com.cp99.hope.life.service.extra.file.name";
    public static final String EXTRA_URL = "com.cp99.hope.life.service.extra.url";

    /**
     * Set in showDownloadNotification and read by the download listener; they stay null if that
     * setup threw before assigning them.
     */
    private PendingIntent contentPendingIntent;
    private Notification notification;
    private NotificationManager notificationManager;
    private NotificationChannel channel;

    /**
     * 启动APP更新动作.
     *
     * @param context the context
     */
    public static void startUpdate(Context context, String versionName, String updateUrl) {
        // The toast appears right away on the caller's side, while the download begins only when
        // the service handles the intent in onStart.
        ToastUtils.showCenteredToastResId(R.string.downloading_donot_close, context);
        Intent intent = new Intent(context, AppUpdateService.class);
        intent.setAction(ACTION_GET_UPDATE);
        intent.putExtra(EXTRA_FILE_NAME, versionName);
        intent.putExtra(EXTRA_URL, updateUrl);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound, so all work arrives
        // through onStart.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null intent or another action leaves the service with no notification and no download.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_GET_UPDATE.equals(action)) {
                final String fileName = intent.getStringExtra(EXTRA_FILE_NAME);
                final String url = intent.getStringExtra(EXTRA_URL);
                startDownload(fileName, url);
            }
        }
    }

    private void startDownload(String versionName, String updateUrl) {
        // The notification is posted before the download starts, so the first progress callback
        // finds a non-null notification to update.
        showDownloadNotification();
        downloadFile(versionName, updateUrl);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showDownloadNotification() {
        try {
            // The manager is fetched once and reused on later starts.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }
            // From Android O on, the notification needs a channel whose id matches the "lottery"
            // id given to the builder; the null sound keeps the repeated progress updates silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel = new NotificationChannel("lottery", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                channel.setSound(null, null);
            }
            notification = new NotificationCompat.Builder(this, "lottery")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_download_ing)
                    .setDefaults(8)
                    .build();
            Intent ii = new Intent(this, RemoteViews.class);
            contentPendingIntent = PendingIntent.getActivity(this, 0,
                    ii, 0);
            notification.contentIntent = contentPendingIntent;
            // The custom layout holds the progress bar, percentage text and title that the
            // progress callback rewrites later.
            notification.contentView = new RemoteViews(getApplication().getPackageName(),
                    R.layout.progress);

            // The bar starts with max 100 and value 0; the progress callback later replaces max
            // with the total byte count.
            notification.contentView.setProgressBar(R.id.progressBar1, 100, 0, false);
            notification.contentView.setTextViewText(R.id.textView1, "0%");
            notification.contentView.setTextViewText(R.id.text_update_name, getString(R.string.downloading) + getString(R.string.app_name));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            if (notificationManager != null) {
                notificationManager.notify(0, notification);
            }
        } catch (Exception e) {
            // A setup failure is only printed and the download still starts; the listener's null
            // checks then skip the updates.
            e.printStackTrace();
        }
    }

    private void downloadFile(String fileName, String mVersionDownloadUrl) {
        // The same path is published on completion; force re-download fetches the file again even
        // if it exists, with up to five automatic retries before error is called.
        final String savePath = AppConstants.downloadPath;
        FileDownloader.getImpl().create(mVersionDownloadUrl)
                .setForceReDownload(true)
                .setPath(savePath)
                .setAutoRetryTimes(5)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Float division keeps fractions, so 2,500,000 of 10,000,000 bytes gives
                        // 25.0 and the "0" pattern shows "25%"; with totalBytes 0 it yields NaN or
                        // infinity instead of throwing.
                        float progress = ((float) soFarBytes / totalBytes) * 100;
                        DecimalFormat decimalFormat = new DecimalFormat("0");
                        if (notification != null) {
                            // The bar takes raw byte counts as max and value, so it needs no
                            // rescaling to match the percentage.
                            notification.contentView.setProgressBar(
                                    R.id.progressBar1, totalBytes, soFarBytes, false);
                            notification.contentView.setTextViewText(R.id.textView1, decimalFormat.format(progress) + "%");
                            notification.contentIntent = contentPendingIntent;
                            if (notificationManager != null) {
                                // Reposting under id 0 replaces the existing notification instead
                                // of adding another.
                                notificationManager.notify(0, notification);
                            }
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // 下载完成，发布下载路径事件
                        NameHolder holder = new NameHolder();
                        // Subscribers get the download directory from AppConstants, not a path
                        // built from the file name.
                        holder.setName(savePath);
                        org.greenrobot.eventbus.EventBus.getDefault().post(holder);
                        if (notificationManager!=null) {
                            notificationManager.cancel(0);
                        }
                    }

                    @RequiresApi(api = 16)
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        //下载失败
                        Notification notify = new Notification.Builder(AppUpdateService.this)
                                .setContentTitle(getString(R.string.app_name))
                                .setContentText(getString(R.string.download_failed))
                                .setSmallIcon(R.mipmap.download).build();
                        // Id 0 is removed and the failure notice gets id 1, so the failure notice
                        // stays separate from the progress notification.
                        if (notificationManager!=null) {
                            notificationManager.cancel(0);
                            notificationManager.notify(1, notify);
                        }
                    }
                }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pauses all FileDownloader tasks, not just the one this service started.
        FileDownloader.getImpl().pauseAll();
    }
}
