/*
 * Connects TransactionDetailActivity's annotated fields to views in its layout, loads its two
 * string arrays and routes clicks on five views to its onClick method. Each lookup is required, so
 * a missing id or a wrong view type throws while binding runs and is not left to surface later as
 * a null field. The clickable views are kept in their own fields so unbind can remove their
 * listeners and release every reference.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.transaction;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.flyco.tablayout.CommonTabLayout;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees that and throws.
   */
  private TransactionDetailActivity target;

  /**
   * These five fields keep the views that got click listeners, so unbind can remove them.
   */
  private View backView;

  private View searchView;

  private View endTimeView;

  private View selectDayView;

  private View startTimeView;

  @UiThread
  public TransactionDetailActivity_ViewBinding(final TransactionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_agent_bet_record_title, "field 'titleText'", TextView.class);
    target.allLotteryLayout = Utils.findRequiredViewAsType(source, R.id.layout_agent_bet_record_all_lottery, "field 'allLotteryLayout'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_agent_bet_record_query, "field 'searchEdit'", EditText.class);
    // This view is bound both as the beginDateText field and as an onClick source, so one lookup
    // serves both and the error message names both.
    view = Utils.findRequiredView(source, R.id.text_agent_bet_record_starttime, "field 'beginDateText' and method 'onClick'");
    target.beginDateText = Utils.castView(view, R.id.text_agent_bet_record_starttime, "field 'beginDateText'", TextView.class);
    startTimeView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before its re-enable
    // post runs, so a fast double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agent_bet_record_endtime, "field 'endDateText' and method 'onClick'");
    target.endDateText = Utils.castView(view, R.id.text_agent_bet_record_endtime, "field 'endDateText'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agent_bet_record_selectDay, "field 'selectDayText' and method 'onClick'");
    target.selectDayText = Utils.castView(view, R.id.text_agent_bet_record_selectDay, "field 'selectDayText'", TextView.class);
    selectDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_agent_bet_record, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_agent_bet_record, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_agent_bet_record, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agent_bet_record_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Both arrays are loaded from resources here, before onCreate's initTabs reads them by
    // matching index.
    target.mTitles = res.getStringArray(R.array.transaction_detail_tab_menu_name);
    target.mValues = res.getStringArray(R.array.transaction_detail_tab_menu_value);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.allLotteryLayout = null;
    target.searchEdit = null;
    target.beginDateText = null;
    target.endDateText = null;
    target.selectDayText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Each stored view loses its listener before its reference is dropped, so a view that outlives
    // the binding no longer calls into the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    selectDayView.setOnClickListener(null);
    selectDayView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
