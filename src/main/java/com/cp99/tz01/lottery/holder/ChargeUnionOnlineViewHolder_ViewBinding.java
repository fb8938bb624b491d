/*
 * Fills the three view fields of a ChargeUnionOnlineViewHolder from a root view, and clears them
 * again when released. The constructor must run before unbind, and unbind may run only once. Each
 * field is matched to its view by resource id and checked against the class passed with it.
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

public class ChargeUnionOnlineViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are still live.
   */
  private ChargeUnionOnlineViewHolder target;

  @UiThread
  public ChargeUnionOnlineViewHolder_ViewBinding(ChargeUnionOnlineViewHolder target,
      View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_charge_union_online, "field 'itemLayout'", LinearLayout.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_charge_union_online_type, "field 'typeText'", TextView.class);
    // The QR code view must be an ImageView; if the layout holds any other view type under this
    // id, the lookup throws here.
    target.qrcodeImage = Utils.findRequiredViewAsType(source, R.id.image_charge_union_online_qrcode, "field 'qrcodeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeUnionOnlineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even if clearing failed part way,
    // a repeat call would still be rejected.
    this.target = null;

    target.itemLayout = null;
    target.typeText = null;
    target.qrcodeImage = null;
  }
}
