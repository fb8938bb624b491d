/*
 * Looks up the six TextViews of a GroupViewHolder by resource id and stores them in the holder,
 * then releases them on unbind. Every lookup checks the view type and throws with the field name
 * if the id is absent. Construction must come first, and unbind can be called once.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class GroupViewHolder_ViewBinding implements Unbinder {
  private GroupViewHolder target;

  @UiThread
  public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order. If one fails, the exception stops the constructor, so the
    // earlier fields are set and the later ones stay null.
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_agent_manage_parent_username, "field 'usernameText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_agent_manage_parent_type, "field 'typeText'", TextView.class);
    target.rebateText = Utils.findRequiredViewAsType(source, R.id.text_agent_manage_parent_rebate, "field 'rebateText'", TextView.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.text_agent_manage_parent_balance, "field 'balanceText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.text_agent_manage_parent_count, "field 'countText'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.text_agent_manage_parent_detail, "field 'detailText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupViewHolder target = this.target;
    // Rejects a repeated unbind, so a holder cannot be released twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the six assignments in the constructor one for one; any field added there must also
    // be cleared here.
    target.usernameText = null;
    target.typeText = null;
    target.rebateText = null;
    target.balanceText = null;
    target.countText = null;
    target.detailText = null;
  }
}
