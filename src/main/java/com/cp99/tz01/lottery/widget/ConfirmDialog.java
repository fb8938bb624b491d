package com.cp99.tz01.lottery.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm dialog wrapper: title, message or custom content, and up to two buttons whose listeners
 * decide themselves whether to dismiss. The settings are stored and applied on the first show().
 */
public class ConfirmDialog {

    /**
     * Static flag shared by every instance: show() sets it, and it is cleared when the dialog is
     * dismissed in any way.
     */
    public static boolean isShowing = false;

    private Context context;
    private AlertDialog dialog;

    private int titleRes;
    private CharSequence message;
    private int messageRes;
    private View contentView;
    private boolean cancelable;

    private int positiveTextRes;
    private View.OnClickListener positiveListener;
    private int negativeTextRes;
    private View.OnClickListener negativeListener;

    private DialogInterface.OnDismissListener dismissListener;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog setTitle(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public ConfirmDialog setMessage(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public ConfirmDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Replaces the message area with a custom view.
     */
    public ConfirmDialog setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public ConfirmDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        this.positiveTextRes = textRes;
        this.positiveListener = listener;
        return this;
    }

    public ConfirmDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        this.negativeTextRes = textRes;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Whether back and a touch outside close the dialog; false unless set.
     */
    public ConfirmDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Unlike the other setters, this one also reaches a dialog that is already built.
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    public ConfirmDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /**
     * The first call builds the dialog from the stored settings; later calls reshow it.
     */
    public void show() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // A resource id of 0 means the title was not set. The button texts below follow the
            // same rule.
            if (titleRes != 0) {
                builder.setTitle(titleRes);
            }
            // Text set with setMessage(CharSequence) wins over a message resource.
            if (message != null) {
                builder.setMessage(message);
            } else if (messageRes != 0) {
                builder.setMessage(messageRes);
            }
            if (contentView != null) {
                builder.setView(contentView);
            }
            // The buttons get their View listeners after show(), so a click does not close the
            // dialog by itself.
            if (positiveTextRes != 0) {
                // A null handler still creates the button, and the real listener is attached
                // below.
                builder.setPositiveButton(positiveTextRes, null);
            }
            if (negativeTextRes != 0) {
                builder.setNegativeButton(negativeTextRes, null);
            }
            dialog = builder.create();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Back, a touch outside and dismiss() all end here, so the flag is cleared
                    // however the dialog closes.
                    isShowing = false;
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialogInterface);
                    }
                }
            });
            dialog.show();
            // getButton only returns the buttons once the dialog has been shown. A null listener
            // leaves the button doing nothing and not closing the dialog.
            if (positiveTextRes != 0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
            }
            if (negativeTextRes != 0) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
            }
        } else {
            // Reuses the dialog that was built first. Changes made after the first show, other
            // than cancelable, do not appear.
            dialog.show();
        }
        isShowing = true;
    }

    public void dismiss() {
        // Calling this before the first show() only clears the flag.
        isShowing = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Null until the first show().
     */
    public Dialog getDialog() {
        return dialog;
    }
}
