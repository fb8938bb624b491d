/*
 * Fills the avatar and name fields of an AllLotteryGridViewHolder from the cell view. On unbind it
 * clears them along with its own target reference.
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

public class AllLotteryGridViewHolder_ViewBinding implements Unbinder {
  private AllLotteryGridViewHolder target;

  @UiThread
  public AllLotteryGridViewHolder_ViewBinding(AllLotteryGridViewHolder target, View source) {
    this.target = target;

    // The view with this id must be an ImageView, or the lookup throws.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.image_all_lottery_grid_item_avatar, "field 'avatarImage'", ImageView.class);
    // The view with this id must be a TextView, since the lookup casts to that class.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.image_all_lottery_grid_item_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLotteryGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind throws.
    this.target = null;

    target.avatarImage = null;
    target.nameText = null;
  }
}
