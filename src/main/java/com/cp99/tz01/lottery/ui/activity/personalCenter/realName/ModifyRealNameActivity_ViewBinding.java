/*
 * Binds ModifyRealNameActivity's old name label, new name field and confirm button. Clicks on the
 * confirm and back views go through debouncing listeners to the activity's onClick. unbind clears
 * the three fields and detaches both listeners, and throws if called again.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.realName;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ModifyRealNameActivity_ViewBinding implements Unbinder {
    private ModifyRealNameActivity target;

    private View backView;
    private View sureView;

    @UiThread
    public ModifyRealNameActivity_ViewBinding(ModifyRealNameActivity target, View source) {
        this.target = target;

        View view;
        target.oldNameText = Utils.findRequiredViewAsType(source, R.id.text_modify_realname_oldname, "field 'oldNameText'", TextView.class);
        target.newnameEdit = Utils.findRequiredViewAsType(source, R.id.edit_modify_realname_newname, "field 'newnameEdit'", EditText.class);
        // The confirm button is both a field and a click target, so one lookup is cast for sureBtn
        // and also kept as sureView.
        view = Utils.findRequiredView(source, R.id.btn_modify_realname_sure, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = Utils.castView(view, R.id.btn_modify_realname_sure, "field 'sureBtn'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_mofify_realname, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyRealNameActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldNameText = null;
        target.newnameEdit = null;
        target.sureBtn = null;

        // Listeners are detached before the references are dropped, so the released activity
        // receives no more clicks.
        sureView.setOnClickListener(null);
        sureView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
