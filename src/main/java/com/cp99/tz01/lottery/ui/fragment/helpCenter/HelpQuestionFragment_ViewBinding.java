/*
 * Binds HelpQuestionFragment's recycler view and its "more" text. Clicks on the text go through a
 * debouncing listener to the fragment's package-private onClick, which therefore cannot be made
 * private. unbind removes that listener, clears the fields, and throws if the binding was already
 * cleared.
 */
package com.cp99.tz01.lottery.ui.fragment.helpCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class HelpQuestionFragment_ViewBinding implements Unbinder {
  private HelpQuestionFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View moreView;

  @UiThread
  public HelpQuestionFragment_ViewBinding(final HelpQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_help_question, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_help_question_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // fragment through the anonymous listener.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
