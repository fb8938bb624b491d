/*
 * Resolves the frame and two image views of an icon cell into a ChangeUserIconHolder and clears
 * them on unbind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class ChangeUserIconHolder_ViewBinding implements Unbinder {
  private ChangeUserIconHolder target;

  @UiThread
  public ChangeUserIconHolder_ViewBinding(ChangeUserIconHolder target, View source) {
    this.target = target;

    // The three lookups are independent, so their order has no effect on the result.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.icon_frame, "field 'mFrameLayout'", FrameLayout.class);
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.image_default_icon, "field 'mImageViewAvatar'", ImageView.class);
    target.mImageViewCirlce = Utils.findRequiredViewAsType(source, R.id.circle_orange, "field 'mImageViewCirlce'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets target be nulled first while the fields are still cleared through
    // the copy.
    ChangeUserIconHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mImageViewAvatar = null;
    target.mImageViewCirlce = null;
  }
}
