package com.cp99.tz01.lottery;

import android.app.Activity;
import android.app.Application;

import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.iMlib.CustomizeMessage;
import com.cp99.tz01.lottery.iMlib.ImConnectionManager;
import com.cp99.tz01.lottery.scroll.AppForegroundChecker;
import com.liulishuo.filedownloader.FileDownloader;

import io.rong.imlib.RongIMClient;

/**
 * description: 应用入口; holds the API address (the saved line, or empty for the default host)
 * and starts the IM client, the foreground tracking and the downloader.
 */
public class LotteryApplication extends Application {

    /** 当前线路的接口地址, read by ApiClient */
    private static String baseUrl;

    /**
     * Static, so the address lasts only as long as the process; ApiClient reads whatever was set
     * last.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * 切换线路
     */
    public static void setLineUrl(String lineUrl) {
        // This changes only the address in memory, not the saved line, so a restart goes back to
        // PrefKeys.lineUrl.
        baseUrl = lineUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The saved line is read before the IM client and the downloader start, so the first
        // request already uses it.
        baseUrl = PrefKeys.lineUrl.get(this);

        ImConnectionManager.init(this);
        // The custom type is registered at start, before any IM message of that type can arrive.
        RongIMClient.registerMessageType(CustomizeMessage.class);

        // 前台判断, 以及 IM 弹窗所用的当前 Activity
        registerActivityLifecycleCallbacks(new AppForegroundChecker() {
            @Override
            public void onActivityResumed(Activity activity) {
                // The last resumed Activity is the one IM pop-ups are shown over; every resume
                // replaces it.
                ImConnectionManager.setActivity(activity);
            }
        });

        FileDownloader.setup(this);
    }
}
