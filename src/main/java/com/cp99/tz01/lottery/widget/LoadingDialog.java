/*
 * Wraps one ProgressDialog, created on the first showLoading and reused after.
 */
package com.cp99.tz01.lottery.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog with a message, shown while a long task runs.
 */
public class LoadingDialog {

    private Context context;
    private ProgressDialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void showLoading(int messageRes, boolean cancelable) {
        // Created lazily, so isShowing and dismiss do nothing until the first showLoading.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
        }
        // Message and cancelable are applied on every call, so a shown dialog can be updated.
        dialog.setMessage(context.getString(messageRes));
        dialog.setCancelable(cancelable);
        // Only back can cancel it, and only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
