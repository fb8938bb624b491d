/*
 * Binds the name TextView of a HelpQuestionViewHolder by resource id and clears it on unbind. The
 * lookup fails at construction if the id is missing, and a second unbind throws.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class HelpQuestionViewHolder_ViewBinding implements Unbinder {
  private HelpQuestionViewHolder target;

  @UiThread
  public HelpQuestionViewHolder_ViewBinding(HelpQuestionViewHolder target, View source) {
    this.target = target;

    // Checked as a TextView; any other view type under this id throws here.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_help_question_item_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpQuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target marks this binding as spent.
    this.target = null;

    target.nameText = null;
  }
}
