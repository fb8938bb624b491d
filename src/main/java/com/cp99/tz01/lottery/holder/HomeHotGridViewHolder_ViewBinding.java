/*
 * Assigns the three view fields of a HomeHotGridViewHolder by resource id, checking each type, and
 * nulls them on unbind. The constructor must succeed before unbind means anything, and unbind can
 * run once.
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

public class HomeHotGridViewHolder_ViewBinding implements Unbinder {
  private HomeHotGridViewHolder target;

  @UiThread
  public HomeHotGridViewHolder_ViewBinding(HomeHotGridViewHolder target, View source) {
    this.target = target;

    // The image must be an ImageView and the two texts TextViews; a mismatch in the cell layout
    // throws on the first bad lookup.
    target.avartarImage = Utils.findRequiredViewAsType(source, R.id.image_home_hot_avartar, "field 'avartarImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_home_hot_item_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_home_hot_item_content, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotGridViewHolder target = this.target;
    // Turns a repeated unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same three fields, in the same order, that the constructor set.
    target.avartarImage = null;
    target.titleText = null;
    target.contentText = null;
  }
}
