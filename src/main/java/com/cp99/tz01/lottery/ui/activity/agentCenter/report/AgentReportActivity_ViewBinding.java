/*
 * Finds the report screen's title, date, day selector and seven total texts by id. Clicks on the
 * day selector and back views go through one debouncing listener to the activity's onClick. unbind
 * may run only once; it nulls the fields and removes both listeners.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;

/**
 * Binds the views and click handlers for AgentReportActivity.
 */
public class AgentReportActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a second call sees null and throws.
     */
    private AgentReportActivity target;

    /**
     * Kept for unbind only; the back view has no field in the activity.
     */
    private View viewBack;
    private View viewSelectDay;

    @UiThread
    public AgentReportActivity_ViewBinding(final AgentReportActivity target, View source) {
        this.target = target;

        // One listener serves both click views, and onClick tells them apart by id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // Each required lookup throws, naming the quoted field, if the layout lacks the id or the
        // view has another type, so a layout change fails when the screen opens.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_agent_report_title, "field 'titleText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.text_agent_report_date, "field 'dateText'", TextView.class);
        // The day selector is both a field and a click target: it is found once, cast to TextView,
        // and then given the listener.
        viewSelectDay = Utils.findRequiredView(source, R.id.text_agent_report_selectDay, "field 'selectDayText' and method 'onClick'");
        target.selectDayText = Utils.castView(viewSelectDay, R.id.text_agent_report_selectDay, "field 'selectDayText'", TextView.class);
        viewSelectDay.setOnClickListener(click);
        target.profitLossText = Utils.findRequiredViewAsType(source, R.id.text_agent_report_profit_loss, "field 'profitLossText'", TextView.class);
        target.buyText = Utils.findRequiredViewAsType(source, R.id.text_agent_report_buy, "field 'buyText'", TextView.class);
        target.prizeText = Utils.findRequiredViewAsType(source, R.id.text_agent_report_prize, "field 'prizeText'", TextView.class);
        target.rebateText = Utils.findRequiredViewAsType(source, R.id.text_agent_report_rebate, "field 'rebateText'", TextView.class);
        target.rechargeText = Utils.findRequiredViewAsType(source, R.id.text_agent_report_recharge, "field 'rechargeText'", TextView.class);
        target.takeFeeText = Utils.findRequiredViewAsType(source, R.id.text_agent_report_take_fee, "field 'takeFeeText'", TextView.class);
        target.fanliText = Utils.findRequiredViewAsType(source, R.id.text_agent_report_fanli, "field 'fanliText'", TextView.class);
        viewBack = Utils.findRequiredView(source, R.id.back_agent_report, "method 'onClick'");
        viewBack.setOnClickListener(click);
    }

    @CallSuper
    @Override
    public void unbind() {
        AgentReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity must not touch these fields after unbind.
        target.titleText = null;
        target.dateText = null;
        target.selectDayText = null;
        target.profitLossText = null;
        target.buyText = null;
        target.prizeText = null;
        target.rebateText = null;
        target.rechargeText = null;
        target.takeFeeText = null;
        target.fanliText = null;

        // Removing the listeners drops the views' references back into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSelectDay.setOnClickListener(null);
        viewSelectDay = null;
    }
}
