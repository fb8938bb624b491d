/*
 * Looks up the seven views of an AgentExtensionViewHolder in the row view and assigns them to its
 * fields, and can clear them later. unbind first checks that it has not run before, then drops its
 * own reference and nulls every field of the holder.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AgentExtensionViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private AgentExtensionViewHolder target;

  @UiThread
  public AgentExtensionViewHolder_ViewBinding(AgentExtensionViewHolder target, View source) {
    this.target = target;

    // Each call searches source by id and casts the view to the given class. It throws, with the
    // quoted field name in the message, if the view is missing or of another type.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_extension_item, "field 'itemLayout'", LinearLayout.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.text_extension_item_invitation_code, "field 'codeText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_extension_item_type, "field 'typeText'", TextView.class);
    target.rebateText = Utils.findRequiredViewAsType(source, R.id.text_extension_item_rebate, "field 'rebateText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_extension_item_status, "field 'statusText'", TextView.class);
    target.modifyCard = Utils.findRequiredViewAsType(source, R.id.card_extension_item_modify, "field 'modifyCard'", CardView.class);
    target.deleteCard = Utils.findRequiredViewAsType(source, R.id.card_extension_item_detail, "field 'deleteCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentExtensionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.codeText = null;
    target.typeText = null;
    target.rebateText = null;
    target.statusText = null;
    // Both card fields are nulled as well, so no view stays reachable from the holder after
    // unbind.
    target.modifyCard = null;
    target.deleteCard = null;
  }
}
