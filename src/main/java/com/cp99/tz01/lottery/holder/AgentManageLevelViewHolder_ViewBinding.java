/*
 * Binds and clears the name text view of an AgentManageLevelViewHolder.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AgentManageLevelViewHolder_ViewBinding implements Unbinder {
  private AgentManageLevelViewHolder target;

  @UiThread
  public AgentManageLevelViewHolder_ViewBinding(AgentManageLevelViewHolder target, View source) {
    this.target = target;

    // Throws, naming nameText, if the row has no TextView with this id.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_agent_manage_level_item_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentManageLevelViewHolder target = this.target;
    // Guards against a second unbind. Target is null after the first call, so this throws rather
    // than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
  }
}
