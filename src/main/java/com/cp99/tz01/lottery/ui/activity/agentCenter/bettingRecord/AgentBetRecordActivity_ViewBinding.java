/*
 * Binds the agent bet-record screen's views into fields of the activity and sends clicks from six
 * views to the activity's single onClick. It also loads two string arrays for the tabs. The
 * constructor does every lookup against the given source view. unbind reverses it: it clears the
 * activity's view fields and detaches each listener. Views with click handlers are kept in this
 * object's own fields so unbind can reach them. unbind works once; a second call throws.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.bettingRecord;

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

public class AgentBetRecordActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private AgentBetRecordActivity target;

    /**
     * These six views are held only so unbind can remove their click listeners. The first three
     * are also cast into activity fields; back, search and all-lottery are not.
     */
    private View beginDateView;
    private View endDateView;
    private View selectDayView;
    private View backView;
    private View searchView;
    private View allLotteryView;

    @UiThread
    public AgentBetRecordActivity_ViewBinding(AgentBetRecordActivity target, View source) {

        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.allLotteryText = Utils.findRequiredViewAsType(source, R.id.text_agent_bet_record_all_lottery, "field 'allLotteryText'", TextView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_agent_bet_record_all_search, "field 'searchLayout'", LinearLayout.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit_agent_bet_record_query, "field 'searchEdit'", EditText.class);
        // The view is found once and stored in beginDateView for later listener removal, then cast
        // to TextView for the activity field. The end-date and select-day views follow the same
        // pattern.
        target.beginDateText = Utils.castView(beginDateView = Utils.findRequiredView(source, R.id.text_agent_bet_record_starttime, "field 'beginDateText' and method 'onClick'"), R.id.text_agent_bet_record_starttime, "field 'beginDateText'", TextView.class);
        // Every listener here forwards to the same target.onClick, so the activity must tell the
        // clicked views apart by their ids.
        beginDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.endDateText = Utils.castView(endDateView = Utils.findRequiredView(source, R.id.text_agent_bet_record_endtime, "field 'endDateText' and method 'onClick'"), R.id.text_agent_bet_record_endtime, "field 'endDateText'", TextView.class);
        endDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.selectDayText = Utils.castView(selectDayView = Utils.findRequiredView(source, R.id.text_agent_bet_record_selectDay, "field 'selectDayText' and method 'onClick'"), R.id.text_agent_bet_record_selectDay, "field 'selectDayText'", TextView.class);
        selectDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_agent_bet_record, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_agent_bet_record, "field 'mViewPager'", ViewPager.class);

        // The back, search and all-lottery views must exist in the layout but get no activity
        // field; they are only wired to onClick.
        backView = Utils.findRequiredView(source, R.id.back_agent_bet_record, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        searchView = Utils.findRequiredView(source, R.id.text_agent_bet_record_search, "method 'onClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        allLotteryView = Utils.findRequiredView(source, R.id.layout_agent_bet_record_all_lottery, "method 'onClick'");
        allLotteryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The tab titles and values are read from the resources of the source view's context and
        // assigned directly; unbind does not clear them.
        Resources res = source.getContext().getResources();
        target.mTitles = res.getStringArray(R.array.lottery_order_tab_menu_name);
        target.mValues = res.getStringArray(R.array.lottery_order_tab_menu_value);
    }

    @CallSuper
    @Override
    public void unbind() {
        AgentBetRecordActivity target = this.target;
        // target is nulled before anything else so that a repeated call reaches this check and
        // throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each view field the constructor set, so the activity no longer references the
        // bound views; mTitles and mValues are left in place.
        target.allLotteryText = null;
        target.searchLayout = null;
        target.searchEdit = null;
        target.beginDateText = null;
        target.endDateText = null;
        target.selectDayText = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // The listeners are anonymous classes that capture target, so each is detached before the
        // reference is dropped; otherwise the view would keep the activity reachable.
        beginDateView.setOnClickListener(null);
        beginDateView = null;

        endDateView.setOnClickListener(null);
        endDateView = null;

        selectDayView.setOnClickListener(null);
        selectDayView = null;

        backView.setOnClickListener(null);
        backView = null;

        searchView.setOnClickListener(null);
        searchView = null;

        allLotteryView.setOnClickListener(null);
        allLotteryView = null;
    }
}
