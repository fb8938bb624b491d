/*
 * Connects a PromotionViewHolder to four child views of an item layout (a card, a name text, an
 * image and a time text) and later lets them go. The constructor looks each view up under source
 * by resource id and stores it in the holder's public fields. unbind() drops the holder reference
 * and nulls those fields, and it can succeed only once.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class PromotionViewHolder_ViewBinding implements Unbinder {
  private PromotionViewHolder target;

  @UiThread
  public PromotionViewHolder_ViewBinding(PromotionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted field
    // text goes into the error message.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.cardview_promotion_item, "field 'itemView'", CardView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_promotion_item_name, "field 'nameText'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.image_promotion_item, "field 'itemImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_promotion_item_time, "field 'timeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.nameText = null;
    target.itemImage = null;
    target.timeText = null;
  }
}
