/*
 * Wires the order screen's layout to its fragment: it looks up each required view, stores some in
 * the fragment's fields, and routes clicks from seven views to the fragment's single onClick,
 * which must tell them apart by view id. Two string arrays are read from resources into the
 * fragment at the same time. unbind reverses this, clearing the fields, detaching every listener
 * and refusing a second call.
 */
package com.cp99.tz01.lottery.ui.fragment.lotteryOrder;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.BackButton;
import com.flyco.tablayout.CommonTabLayout;

public class LotteryOrderFragment_ViewBinding implements Unbinder {
    private LotteryOrderFragment target;

    /**
     * Clickable views are kept here because most of them have no field in the fragment, and unbind
     * still has to remove their listeners.
     */
    private View backOrderView;
    private View loginView;
    private View registerView;
    private View startTimeView;
    private View endTimeView;
    private View allLotteryView;
    private View clearView;

    /**
     * Must run on the UI thread; every binding happens in this constructor.
     */
    @UiThread
    public LotteryOrderFragment_ViewBinding(final LotteryOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_lottery_order, "field 'backOrderBtn' and method 'onClick'");
        // The back button is both a bound field and a click source, so one lookup feeds both.
        target.backOrderBtn = Utils.castView(view, R.id.back_lottery_order, "field 'backOrderBtn'", BackButton.class);
        backOrderView = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are only stored in fields; none of them gets a listener here.
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.layout_lottery_order_login, "field 'loginLayout'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_lottery_order, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_lottery_order, "field 'mTabLayout'", CommonTabLayout.class);
        target.noLoginLayout = Utils.findRequiredViewAsType(source, R.id.layout_lottery_order_no_login, "field 'noLoginLayout'", LinearLayout.class);
        target.beginDateText = Utils.findRequiredViewAsType(source, R.id.text_lottery_order_starttime, "field 'beginDateText'", TextView.class);
        target.endDateText = Utils.findRequiredViewAsType(source, R.id.text_lottery_order_endtime, "field 'endDateText'", TextView.class);
        target.allLotteryText = Utils.findRequiredViewAsType(source, R.id.tet_lottery_order_all_lottery, "field 'allLotteryText'", TextView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.layout_lottery_order_top, "field 'topLayout'", LinearLayout.class);
        // Views bound only for clicks are looked up with findRequiredView and never cast, since
        // only their listener matters.
        view = Utils.findRequiredView(source, R.id.btn_lottery_order_login, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lottery_order_register, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lottery_order_starttime, "method 'onClick'");
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lottery_order_endtime, "method 'onClick'");
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lottery_order_all_lottery, "method 'onClick'");
        allLotteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_lottery_order_clear, "method 'onClick'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The arrays come from the source view's context and are read once, at bind time.
        Resources res = source.getContext().getResources();
        target.mTitles = res.getStringArray(R.array.lottery_order_tab_menu_name);
        target.mValues = res.getStringArray(R.array.lottery_order_tab_menu_value);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryOrderFragment target = this.target;
        // Clearing target first makes any second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's views be released once the view hierarchy is
        // gone.
        target.backOrderBtn = null;
        target.loginLayout = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.noLoginLayout = null;
        target.beginDateText = null;
        target.endDateText = null;
        target.allLotteryText = null;
        target.topLayout = null;

        // Removing each listener breaks the link from the views back to the fragment through the
        // anonymous listeners.
        backOrderView.setOnClickListener(null);
        backOrderView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        allLotteryView.setOnClickListener(null);
        allLotteryView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
