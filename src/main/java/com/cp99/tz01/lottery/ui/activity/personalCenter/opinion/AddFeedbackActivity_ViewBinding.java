/*
 * Connects the add-feedback layout to AddFeedbackActivity. It looks up the two text fields and the
 * commit area, stores them in the activity's fields, and routes clicks on the commit area and the
 * back button to the activity's onClick. The constructor must run on an inflated layout, because
 * each lookup is required to succeed. unbind reverses every assignment and every listener.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class AddFeedbackActivity_ViewBinding implements Unbinder {
  private AddFeedbackActivity target;

  /**
   * Both clicked views are kept so that unbind can detach the listeners from the same views it set
   * them on.
   */
  private View commitView;

  private View backView;

  @UiThread
  public AddFeedbackActivity_ViewBinding(final AddFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.edit_opinion_feedback_add_title, "field 'titleEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.edit_opinion_feedback_add_content, "field 'contentEdit'", EditText.class);
    // The commit area is used twice: as the commitLayout field the activity recolours, and as a
    // click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.layout_opinion_feedback_add_commit, "field 'commitLayout' and method 'onClick'");
    target.commitLayout = Utils.castView(view, R.id.layout_opinion_feedback_add_commit, "field 'commitLayout'", RelativeLayout.class);
    commitView = view;
    // The debouncing listener ignores a repeat click until the first one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_opinion_feedback_add, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFeedbackActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEdit = null;
    target.contentEdit = null;
    target.commitLayout = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
