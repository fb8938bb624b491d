/*
 * Connects SimpleBettingFragment's annotated fields to the views in its inflated layout. The
 * constructor looks up each view by id in the given root and assigns it to the fragment field with
 * the expected type. ButterKnife's Utils reports a missing or wrongly typed view as an error
 * naming the field. unbind clears the target reference first and then nulls every field, so the
 * fragment's null checks see released views.
 */
package com.cp99.tz01.lottery.ui.fragment.betting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.HorizontalComputeRecycler;

public class SimpleBettingFragment_ViewBinding implements Unbinder {
  private SimpleBettingFragment target;

  /**
   * Must run on the UI thread with the root view the fragment inflated. The string passed with
   * each id names the field in any lookup error.
   */
  @UiThread
  public SimpleBettingFragment_ViewBinding(SimpleBettingFragment target, View source) {
    this.target = target;

    target.selNumberLayout = Utils.findRequiredViewAsType(source, R.id.layout_simple_betting_sel_number, "field 'selNumberLayout'", LinearLayout.class);
    target.leftArrowImage = Utils.findRequiredViewAsType(source, R.id.image_simple_betting_left_arrow, "field 'leftArrowImage'", ImageView.class);
    target.rightArrowImage = Utils.findRequiredViewAsType(source, R.id.image_simple_betting_right_arrow, "field 'rightArrowImage'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_simple_betting_horizontal, "field 'mRecyclerView'", HorizontalComputeRecycler.class);
    target.multiLayout = Utils.findRequiredViewAsType(source, R.id.layout_simple_betting_multi, "field 'multiLayout'", LinearLayout.class);
    target.singleBetEdit = Utils.findRequiredViewAsType(source, R.id.edit_simple_betting_single_bet, "field 'singleBetEdit'", EditText.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_simple_betting_tip, "field 'tipText'", TextView.class);
    target.trackingLayout = Utils.findRequiredViewAsType(source, R.id.layout_simple_betting_tracking, "field 'trackingLayout'", LinearLayout.class);
    target.trackMultiEdit = Utils.findRequiredViewAsType(source, R.id.edit_simple_betting_track_multi, "field 'trackMultiEdit'", EditText.class);
    target.trackPeriodEdit = Utils.findRequiredViewAsType(source, R.id.edit_simple_betting_track_period, "field 'trackPeriodEdit'", EditText.class);
    target.trackCheckBox = Utils.findRequiredViewAsType(source, R.id.check_simple_betting_track, "field 'trackCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleBettingFragment target = this.target;
    // target is nulled before the fields, so a second unbind fails here rather than clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selNumberLayout = null;
    target.leftArrowImage = null;
    target.rightArrowImage = null;
    target.mRecyclerView = null;
    target.multiLayout = null;
    target.singleBetEdit = null;
    target.tipText = null;
    target.trackingLayout = null;
    target.trackMultiEdit = null;
    target.trackPeriodEdit = null;
    target.trackCheckBox = null;
  }
}
