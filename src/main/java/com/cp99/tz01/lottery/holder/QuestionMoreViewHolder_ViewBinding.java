/*
 * Binds and later releases the one TextView of a QuestionMoreViewHolder. The constructor keeps the
 * holder, then finds the view under source by id and assigns it to nameText. unbind() clears both
 * the holder reference and that field.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class QuestionMoreViewHolder_ViewBinding implements Unbinder {
  private QuestionMoreViewHolder target;

  @UiThread
  public QuestionMoreViewHolder_ViewBinding(QuestionMoreViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_guide_detail_item_content, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionMoreViewHolder target = this.target;
    // Throws if unbind already ran, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
  }
}
