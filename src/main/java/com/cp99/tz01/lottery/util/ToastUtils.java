/*
 * Shows toasts through one shared Toast instance, so a new message replaces the text of the
 * current one instead of queueing behind it.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Created with the first caller's context and reused by every method; gravity and duration set
     * on it persist.
     */
    private static Toast toast;

    /**
     * Does not reset gravity, so after a centered call this toast also appears centered.
     */
    public static void showToast(CharSequence cs, Context context) {

        if (toast == null) {
            toast = Toast.makeText(context, cs, Toast.LENGTH_SHORT);
        } else {
            toast.setText(cs);
        }

        toast.show();

    }

    public static void showToastResId(int stringResId, Context context) {

        showToast(context.getText(stringResId), context);

    }


    public static void showCenteredToast(CharSequence cs, Context context) {

        if (toast == null) {
            toast = Toast.makeText(context, cs, Toast.LENGTH_SHORT);
        } else {
            toast.setText(cs);
        }

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    /**
     * duration applies only when the shared toast is first created; a reused toast keeps its
     * earlier duration.
     */
    public static void showToastWithDuration(CharSequence cs, int duration, Context context) {

        if (toast == null) {
            toast = Toast.makeText(context, cs, duration);
        } else {
            toast.setText(cs);
        }

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }


    public static void showCenteredToastResId(int stringResId, Context context) {

        if (toast == null) {
            toast = Toast.makeText(context, stringResId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(stringResId);
        }

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

}
