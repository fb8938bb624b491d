/*
 * Connects the feedback list layout to OpinionFeedbackActivity. It fills the activity's date,
 * type, refresh and list fields. It sends clicks from the two date labels, the type label, the
 * back button and the add button to the activity's single onClick, which switches on the view id.
 * Each lookup is required, so a missing id in the inflated layout fails in the constructor rather
 * than later. unbind undoes both the field assignments and the listeners, and it may run only
 * once.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  private OpinionFeedbackActivity target;

  /**
   * The clicked views are kept so unbind can remove exactly the listeners installed here. The
   * refresh layout and the list are not kept, because no listener is set on them in this class.
   */
  private View beginDateView;

  private View endDateView;

  private View typeView;

  private View backView;

  private View addView;

  @UiThread
  public OpinionFeedbackActivity_ViewBinding(final OpinionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The date and type labels are both fields the activity writes text into and click targets, so
    // one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.text_opinion_feedback_beginDate, "field 'beginDateText' and method 'onClick'");
    target.beginDateText = Utils.castView(view, R.id.text_opinion_feedback_beginDate, "field 'beginDateText'", TextView.class);
    beginDateView = view;
    // Debounced so that a fast double tap does not open two pickers or two menus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_opinion_feedback_endDate, "field 'endDateText' and method 'onClick'");
    target.endDateText = Utils.castView(view, R.id.text_opinion_feedback_endDate, "field 'endDateText'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_opinion_feedback_type, "field 'typeText' and method 'onClick'");
    target.typeText = Utils.castView(view, R.id.text_opinion_feedback_type, "field 'typeText'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are only assigned; the activity attaches its own refresh and scroll
    // listeners to them in setupList.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_opinion_feedback, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_opinion_feedback, "field 'mRecyclerView'", RecyclerView.class);
    // The back and add views are bound for clicks only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back_opinion_feedback, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_opinion_feedback_add, "method 'onClick'");
    addView = view;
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
    OpinionFeedbackActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.beginDateText = null;
    target.endDateText = null;
    target.typeText = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // The listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    beginDateView.setOnClickListener(null);
    beginDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
