/*
 * Binds the one TextView of a GuideDetailViewHolder by id with a type check and nulls it on
 * unbind. Unbind may run once after construction.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class GuideDetailViewHolder_ViewBinding implements Unbinder {
  private GuideDetailViewHolder target;

  @UiThread
  public GuideDetailViewHolder_ViewBinding(GuideDetailViewHolder target, View source) {
    this.target = target;

    // Throws with the field name if the row layout lacks this id or holds a non-TextView under it.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_guide_detail_item_content, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the guard and throw.
    this.target = null;

    target.nameText = null;
  }
}
