/*
 * Assigns and later clears the three text fields of a NoticeViewHolder. The constructor resolves
 * each id inside the source view. unbind nulls them and throws if the bindings are already gone.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeViewHolder target;

  @UiThread
  public NoticeViewHolder_ViewBinding(NoticeViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming timeText if the id is missing from source or is not a
    // TextView.
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_notice_item_time, "field 'timeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_notice_item_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_notice_item_content, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeViewHolder target = this.target;
    // Cleared before the fields are nulled, so any later unbind hits the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
    target.titleText = null;
    target.contentText = null;
  }
}
