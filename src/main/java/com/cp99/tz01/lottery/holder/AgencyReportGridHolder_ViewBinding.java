/*
 * Assigns the two text views of an AgencyReportGridHolder from the cell view on construction, and
 * clears them again on unbind.
 */
package com.cp99.tz01.lottery.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AgencyReportGridHolder_ViewBinding implements Unbinder {
  private AgencyReportGridHolder target;

  @UiThread
  public AgencyReportGridHolder_ViewBinding(AgencyReportGridHolder target, View source) {
    this.target = target;

    // This fails if the id is missing or the view is not a TextView.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_agency_report_item_name, "field 'nameText'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.text_agency_report_item_value, "field 'valueText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyReportGridHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.valueText = null;
  }
}
