/*
 * Fills and clears the four view fields of an OpinionFeedbackViewHolder. The constructor finds
 * each id in the source view and checks its class. unbind later sets the same fields to null and
 * allows only one call.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class OpinionFeedbackViewHolder_ViewBinding implements Unbinder {
  private OpinionFeedbackViewHolder target;

  @UiThread
  public OpinionFeedbackViewHolder_ViewBinding(OpinionFeedbackViewHolder target, View source) {
    this.target = target;

    // If this or a later lookup throws IllegalStateException, the fields already assigned stay set
    // and the rest remain as they were.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_opinion_feedback_item, "field 'itemLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_feedback_item_title, "field 'titleText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_feedback_item_status, "field 'statusText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_feedback_item_time, "field 'timeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFeedbackViewHolder target = this.target;
    // A null target means the bindings were cleared before, so the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all four fields so the holder drops its references to the row views.
    target.itemLayout = null;
    target.titleText = null;
    target.statusText = null;
    target.timeText = null;
  }
}
