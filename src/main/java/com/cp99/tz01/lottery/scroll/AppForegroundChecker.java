/*
 * Tracks whether any activity of the app is visible by counting onActivityStarted calls minus
 * onActivityStopped calls. isAppInForeground returns true while that count is above zero. The
 * count is static, so every instance shares it and it can be read without one.
 */
package com.cp99.tz01.lottery.scroll;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 判断应用是否在前台: counts the started activities; LotteryApplication registers it.
 */
public class AppForegroundChecker implements Application.ActivityLifecycleCallbacks {

    /**
     * Example: start A gives 1, start B before A stops gives 2, stop A gives 1, so the app is
     * still in the foreground.
     */
    private static int startedCount;

    public static boolean isAppInForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
