/*
 * Builds full-width banner layout params whose height is a fixed fraction of the screen width.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;
import android.widget.RelativeLayout;

public class LayoutParamsUtils {

    public static RelativeLayout.LayoutParams createBannerLayoutParams(Context context) {

        int bannerWidth = ScreenUtils.getScreenWidth(context);
        // The cast truncates rather than rounds: a 1080 px screen gives 398 px.
        int bannerHeight = (int) (bannerWidth * 0.3688853247794707);

        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight);

    }

}
