/*
 * Connects an AgencyReportActivity to its inflated layout. The constructor looks up each required
 * view in source, stores six of them in the activity's fields, and gives five clickable views a
 * debouncing listener that forwards to target.onClick. Those five clicked views are also kept here
 * so unbind can remove their listeners. unbind must run once after construction: it nulls the
 * activity's fields and this binding's references, and a second call throws because target is
 * already null.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.angecyReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.NestingLineMarginGridView;

public class AgencyReportActivity_ViewBinding implements Unbinder {
  private AgencyReportActivity target;

  /**
   * Clicked views are held only so unbind can detach their listeners; the back and search views
   * have no matching field on the activity.
   */
  private View viewBack;

  private View viewBeginDate;

  private View viewEndDate;

  private View viewSelectDay;

  private View viewSearch;

  /**
   * Each findRequired call fails when the id is absent from source, and the quoted text names the
   * field or method in that error; castView also checks the view's type.
   */
  @UiThread
  public AgencyReportActivity_ViewBinding(final AgencyReportActivity target, View source) {
    this.target = target;

    View view;
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_agency_report_search, "field 'searchLayout'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_agency_report_query, "field 'searchEdit'", EditText.class);
    // One lookup serves both a field and a click handler, so the same View is cast into the field
    // and also kept in viewBeginDate.
    view = Utils.findRequiredView(source, R.id.text_agency_report_starttime, "field 'beginDateText' and method 'onClick'");
    target.beginDateText = Utils.castView(view, R.id.text_agency_report_starttime, "field 'beginDateText'", TextView.class);
    viewBeginDate = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agency_report_endtime, "field 'endDateText' and method 'onClick'");
    target.endDateText = Utils.castView(view, R.id.text_agency_report_endtime, "field 'endDateText'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agency_report_selectDay, "field 'selectDayText' and method 'onClick'");
    target.selectDayText = Utils.castView(view, R.id.text_agency_report_selectDay, "field 'selectDayText'", TextView.class);
    viewSelectDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_agency_report, "field 'mGridView'", NestingLineMarginGridView.class);
    view = Utils.findRequiredView(source, R.id.back_agency_report, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agent_bet_record_search, "method 'onClick'");
    viewSearch = view;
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
    AgencyReportActivity target = this.target;
    // Nulling target first marks the binding cleared, which is what makes a repeated unbind throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.searchEdit = null;
    target.beginDateText = null;
    target.endDateText = null;
    target.selectDayText = null;
    target.mGridView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable through its view.
    viewBeginDate.setOnClickListener(null);
    viewBeginDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewSelectDay.setOnClickListener(null);
    viewSelectDay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
