/*
 * Resolves a charge-type row's layout, image and name by id into a ChargeTypeViewHolder, then on
 * unbind drops the binder's reference and the holder's three view references.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ChargeTypeViewHolder_ViewBinding implements Unbinder {
  private ChargeTypeViewHolder target;

  @UiThread
  public ChargeTypeViewHolder_ViewBinding(ChargeTypeViewHolder target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_charge_type_item, "field 'itemLayout'", LinearLayout.class);
    // Cast to ImageView; an id bound to another widget type makes the lookup throw.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.image_charge_type_item, "field 'avatarImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_charge_type_item_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeTypeViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.avatarImage = null;
    target.nameText = null;
  }
}
