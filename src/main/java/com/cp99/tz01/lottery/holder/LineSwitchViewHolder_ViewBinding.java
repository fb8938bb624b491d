/*
 * Fills and clears the view fields of a LineSwitchViewHolder. The constructor looks up each id
 * inside the source view and writes the result into the holder. unbind later sets the same five
 * fields back to null and may run only once per instance.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LineSwitchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, and that null marks the bindings as cleared.
   */
  private LineSwitchViewHolder target;

  /**
   * The annotation marks the constructor for the main thread, where view lookups belong.
   */
  @UiThread
  public LineSwitchViewHolder_ViewBinding(LineSwitchViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view found has another type; fields assigned before a failing lookup keep
    // their values.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.layout_line_switch_item, "field 'itemLayout'", LinearLayout.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.image_line_switch, "field 'iconImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_line_switch_name, "field 'nameText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_line_switch, "field 'progressBar'", MaterialProgressBar.class);
    target.delayText = Utils.findRequiredViewAsType(source, R.id.text_line_switch_delay, "field 'delayText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineSwitchViewHolder target = this.target;
    // Guards against a second call: the target is read into a local and this.target cleared first,
    // so a repeat call fails here and does nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.iconImage = null;
    target.nameText = null;
    target.progressBar = null;
    target.delayText = null;
  }
}
