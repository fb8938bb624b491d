/*
 * Connects the activity to its layout. The constructor finds each required view by id, stores it
 * in the matching activity field, and gives the four clickable ones a listener that forwards to
 * the activity's onClick. References to those four views are kept so unbind can detach their
 * listeners. unbind also nulls every view field and refuses a second call.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.commission;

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

public class AgentCommissionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private AgentCommissionActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131296313;

  private View view2131297123;

  private View view2131297124;

  private View view2131297119;

  @UiThread
  public AgentCommissionActivity_ViewBinding(final AgentCommissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the one view serves as both the
    // beginDateText field and a click source.
    view = Utils.findRequiredView(source, R.id.text_agent_commission_beginDate, "field 'beginDateText' and method 'onClick'");
    target.beginDateText = Utils.castView(view, R.id.text_agent_commission_beginDate, "field 'beginDateText'", TextView.class);
    view2131297123 = view;
    // The library's debouncing listener filters rapid repeated clicks before doClick hands the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agent_commission_endDate, "field 'endDateText' and method 'onClick'");
    target.endDateText = Utils.castView(view, R.id.text_agent_commission_endDate, "field 'endDateText'", TextView.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agent_commission_selectDay, "field 'selectDayText' and method 'onClick'");
    target.selectDayText = Utils.castView(view, R.id.text_agent_commission_selectDay, "field 'selectDayText'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no click listener, so unbind needs no stored reference to them.
    target.countDayText = Utils.findRequiredViewAsType(source, R.id.text_agent_commission_countDay, "field 'countDayText'", TextView.class);
    target.commissionText = Utils.findRequiredViewAsType(source, R.id.text_agent_commission_commission, "field 'commissionText'", TextView.class);
    target.betMoneyText = Utils.findRequiredViewAsType(source, R.id.text_agent_commission_bet_money, "field 'betMoneyText'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_agent_commission, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_agent_commission, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_agent_commission, "method 'onClick'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentCommissionActivity target = this.target;
    // A second call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beginDateText = null;
    target.endDateText = null;
    target.selectDayText = null;
    target.countDayText = null;
    target.commissionText = null;
    target.betMoneyText = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // released activity.
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
