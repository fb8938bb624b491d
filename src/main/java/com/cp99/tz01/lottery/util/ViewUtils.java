/*
 * Small view helpers: dp-to-pixel conversion, theme color lookup, item inflation and visibility
 * toggles.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {


    public static float dpToPx(float dp, Context context) {

        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // Multiplies dp by the display density: 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);

    }


    public static int dpToPxRounded(float dp, Context context) {

        // Rounds half up: 3 dp at density 1.5 is 4.5 px, returned as 5.
        return Math.round(dpToPx(dp, context));

    }


    public static int getThemeColor(int attr, int fallbackColor, Context context) {

        // Resolves attr against the context's theme; fallbackColor is used when the theme does not
        // define it.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});

        int color = typedArray.getColor(0, fallbackColor);

        // Recycling returns the TypedArray for reuse, so it must not be read afterwards.
        typedArray.recycle();

        return color;

    }


    public static View inflateView(int layoutResId, ViewGroup parent) {

        // attachToRoot is false, so the parent supplies layout params but the caller, such as a
        // RecyclerView adapter, adds the view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);

    }

    public static boolean isVisible(View view) {

        return view.getVisibility() == View.VISIBLE;

    }

    public static void setVisible(View view, boolean visible) {

        // Hidden views are set to GONE and take no space, unlike setInvisible below, which keeps
        // their space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    public static void setInvisible(View view, boolean visible) {

        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    }


}
