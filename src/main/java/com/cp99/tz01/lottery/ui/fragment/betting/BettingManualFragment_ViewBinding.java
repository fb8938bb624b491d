/*
 * Binds BettingManualFragment's manual-input EditText and clears it on unbind. The constructor
 * throws if that view is missing or has another type.
 */
package com.cp99.tz01.lottery.ui.fragment.betting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class BettingManualFragment_ViewBinding implements Unbinder {
  private BettingManualFragment target;

  @UiThread
  public BettingManualFragment_ViewBinding(BettingManualFragment target, View source) {
    this.target = target;

    target.manualEdit = Utils.findRequiredViewAsType(source, R.id.edit_betting_manual_input, "field 'manualEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingManualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than nulling the fields again.
    this.target = null;

    target.manualEdit = null;
  }
}
