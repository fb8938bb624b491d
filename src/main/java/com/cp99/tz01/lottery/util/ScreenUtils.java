/*
 * Measures the screen width once through the WindowManager and caches it, along with the Point and
 * the manager, in static fields.
 */
package com.cp99.tz01.lottery.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

public class ScreenUtils {

    private static Point size;

    private static WindowManager windowManager;

    private static int screenWidth;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getScreenWidth(Context context) {

        // Zero means not yet measured; after the first call, the stored width is returned even if
        // the display later changes.
        if (screenWidth == 0) {

            if (size == null) {
                size = new Point();
            }

            // getRealSize includes the system bars and needs API 17.
            getWindowManager(context.getApplicationContext()).getDefaultDisplay().getRealSize(size);

            screenWidth = size.x;

            return screenWidth;
        }

        return screenWidth;

    }

    /**
     * Takes the application context from getScreenWidth, so the cached manager does not hold the
     * caller's activity.
     */
    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        return windowManager;
    }

}
