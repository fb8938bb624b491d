/*
 * Binds the trend view of TrendFragment's layout into its mTrendView field and clears it again on
 * unbind. findRequiredViewAsType looks up R.id.trend_view in the source view and casts it; unbind
 * may run only once, and a second call throws IllegalStateException.
 */
package com.cp99.tz01.lottery.ui.fragment.trend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.trend.LottoTrendView;

public class TrendFragment_ViewBinding implements Unbinder {
  private TrendFragment target;

  @UiThread
  public TrendFragment_ViewBinding(TrendFragment target, View source) {
    this.target = target;

    target.mTrendView = Utils.findRequiredViewAsType(source, R.id.trend_view, "field 'mTrendView'", LottoTrendView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrendView = null;
  }
}
