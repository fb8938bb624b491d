/*
 * Binds the number text, name text and delete image of a SimpleBetCartViewHolder to views found by
 * id under source, and later releases them. The constructor stores the holder first and then
 * assigns each field. unbind() reverses this by dropping the holder and nulling the three fields.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class SimpleBetCartViewHolder_ViewBinding implements Unbinder {
  private SimpleBetCartViewHolder target;

  @UiThread
  public SimpleBetCartViewHolder_ViewBinding(SimpleBetCartViewHolder target, View source) {
    this.target = target;

    target.numberText = Utils.findRequiredViewAsType(source, R.id.text_dialog_simple_bet_cart_item_number, "field 'numberText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_dialog_simple_bet_cart_item_name, "field 'nameText'", TextView.class);
    // The delete view is looked up as an ImageView, so a view of any other class under that id
    // makes the call throw.
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.image_dialog_simple_bet_cart_item_delete, "field 'deleteImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleBetCartViewHolder target = this.target;
    // Fails when an earlier unbind has already cleared target, so each binding must be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberText = null;
    target.nameText = null;
    target.deleteImage = null;
  }
}
