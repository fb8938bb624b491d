/*
 * Fills the four view fields of a ChargeViewHolder from a root view by resource id, and nulls them
 * on unbind. Each lookup checks the view's type, so a renamed or retyped view in the layout fails
 * when the holder is built. Unbind is valid exactly once per binding.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ChargeViewHolder_ViewBinding implements Unbinder {
  private ChargeViewHolder target;

  @UiThread
  public ChargeViewHolder_ViewBinding(ChargeViewHolder target, View source) {
    this.target = target;

    // The container is checked as a RelativeLayout; if the layout switches to another container
    // type, this line throws rather than returning a wrongly typed view.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_recharge_item, "field 'itemLayout'", RelativeLayout.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.image_recharge_item, "field 'avatarImage'", ImageView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_recharge_item_tip, "field 'tipText'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.text_recharge_item_desc, "field 'descText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeViewHolder target = this.target;
    // A second unbind throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.avatarImage = null;
    target.tipText = null;
    target.descText = null;
  }
}
