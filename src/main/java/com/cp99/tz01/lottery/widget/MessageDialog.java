/*
 * Builds its dialog on the first show and reuses it after; the confirm button never closes it by
 * itself.
 */
package com.cp99.tz01.lottery.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.cp99.tz01.lottery.R;

/**
 * One-time tip dialog with a fixed message and a confirm button; the confirm listener decides
 * whether to dismiss.
 */
public class MessageDialog {

    private Context context;
    private AlertDialog dialog;
    private View.OnClickListener confirmListener;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public MessageDialog setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public void show() {
        if (dialog == null) {
            // setCancelable(false) leaves dismiss() or the confirm listener as the only ways to
            // close it.
            dialog = new AlertDialog.Builder(context)
                    .setMessage(R.string.widget_message_dialog_message)
                    .setPositiveButton(R.string.confirm, null)
                    .setCancelable(false)
                    .create();
            dialog.show();
            // The button exists only after show(); a listener set here replaces the default one
            // that would dismiss. The listener is read only at this first show.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(confirmListener);
        } else {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
