/*
 * Connects UserNoticeActivity to its layout. The constructor looks up four views by id into the
 * activity's fields and routes clicks on the back button to onClick. unbind undoes this by nulling
 * the fields and removing the listener, and it may run only once.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

public class UserNoticeActivity_ViewBinding implements Unbinder {
  private UserNoticeActivity target;

  /**
   * Kept so that unbind can remove the click listener again.
   */
  private View viewBackNotice;

  @UiThread
  public UserNoticeActivity_ViewBinding(final UserNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing or wrongly typed view fails here, and the quoted text
    // names the field in the error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_notice_title, "field 'titleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_notice, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutNoDataRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_data_records, "field 'layoutNoDataRecords'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_notice, "method 'onClick'");
    viewBackNotice = view;
    // The debouncing listener drops clicks that come in rapid succession.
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
    UserNoticeActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.titleText = null;
    target.mRecyclerView = null;
    target.layoutNoDataRecords = null;

    viewBackNotice.setOnClickListener(null);
    viewBackNotice = null;
  }
}
