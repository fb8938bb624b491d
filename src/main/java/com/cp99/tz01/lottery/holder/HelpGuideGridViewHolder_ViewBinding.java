/*
 * Fills the image and text fields of a HelpGuideGridViewHolder from a cell view by resource id,
 * and clears both on unbind. Each lookup checks the expected widget class. Unbind works only once
 * per binding.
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

public class HelpGuideGridViewHolder_ViewBinding implements Unbinder {
  private HelpGuideGridViewHolder target;

  @UiThread
  public HelpGuideGridViewHolder_ViewBinding(HelpGuideGridViewHolder target, View source) {
    this.target = target;

    // The image field keeps the spelling avartarImage, and the name string passed here must match
    // it for the error message to point at the right field.
    target.avartarImage = Utils.findRequiredViewAsType(source, R.id.image_help_guide_item, "field 'avartarImage'", ImageView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_help_guide_item_name, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpGuideGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the guard rejects further calls, and the two fields are released below.
    this.target = null;

    target.avartarImage = null;
    target.contentText = null;
  }
}
